/*
 * Builds its views once from the Builder's public fields in onCreate, then keeps only click state.
 * Single-choice clicks write builder.selectedIndex, multi-choice clicks toggle selectedIndices,
 * and long clicks go to builder.itemLongListener. Buttons, list rows and the input field report
 * back through callbacks stored on the Builder or through helpers given this dialog.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.b.k.r;

import co.melmerix.dtv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog that shows what its Builder holds: title, content and icon, two buttons, the items as
 * a list of listType, and an input field when there is an input callback. Its views are made on the
 * first show(), so listType and selectedIndices may be set until then.
 */
public class MaterialDialog extends Dialog implements ItemsAdapter.ItemListener {
    /**
     * Read again at click time, not only in onCreate: itemLongListener and selectedIndex are used
     * on each item click.
     */
    public final Builder builder;
    /**
     * Picks the row layout in onCreate and decides on each click whether it selects, toggles or
     * does nothing.
     */
    public ListType listType = ListType.REGULAR;
    /**
     * Set only when builder.items is non-null. onItemClick depends on it, so item clicks can only
     * come from this list.
     */
    public RecyclerView listView;
    /**
     * Holds row positions as boxed Integers, toggled one at a time in MULTI mode.
     */
    public List<Integer> selectedIndices = new ArrayList<>();
    /**
     * Set only when there is an input callback, so updateCharCount must not be called otherwise.
     */
    public TextView charCount;

    public MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        // In this order, since a dialog closed by a touch outside is made cancelable too.
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setCancelable(builder.cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since the platform refuses window features once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.md_dialog);
        showText(findViewById(Ids.md_title), builder.title, builder.titleGravity);
        showText(findViewById(Ids.md_content), builder.content, builder.contentGravity);
        // Only a non-null icon is shown. maxIconSize is applied only when positive, so the default
        // of -1 leaves the drawable uncapped.
        if (builder.icon != null) {
            ImageView icon = findViewById(Ids.md_icon);
            icon.setImageDrawable(builder.icon);
            if (builder.maxIconSize > 0) {
                icon.setMaxWidth(builder.maxIconSize);
                icon.setMaxHeight(builder.maxIconSize);
            }
            icon.setVisibility(View.VISIBLE);
        }
        // The colour is passed only when its flag is set; null keeps the button's layout colour.
        showButton(DialogAction.POSITIVE, builder.positiveText, builder.positiveColorSet ? builder.positiveColor : null,
                builder.onPositiveCallback);
        showButton(DialogAction.NEGATIVE, builder.negativeText, builder.negativeColorSet ? builder.negativeColor : null,
                builder.onNegativeCallback);
        ((LinearLayout) getActionButton(DialogAction.POSITIVE).getParent()).setGravity(builder.buttonsGravity.getGravity());

        // A non-null but empty list still builds and shows the list view.
        if (builder.items != null) {
            listView = findViewById(Ids.md_contentRecyclerView);
            // SINGLE gives the single-choice row and MULTI the multi-choice row; REGULAR or
            // anything else gives the plain row.
            int layout = listType == ListType.SINGLE ? R.layout.md_listitem_singlechoice
                    : listType == ListType.MULTI ? R.layout.md_listitem_multichoice : R.layout.md_listitem;
            ItemsAdapter adapter = new ItemsAdapter(this, layout);
            // This dialog's onItemClick receives the adapter's row clicks.
            adapter.itemListener = this;
            // Falls back to a vertical LinearLayoutManager and stores it in the builder.
            if (builder.scroller == null) {
                builder.scroller = new LinearLayoutManager(getContext());
            }
            listView.setLayoutManager(builder.scroller);
            listView.setAdapter(adapter);
            listView.setVisibility(View.VISIBLE);
            listView.getViewTreeObserver().addOnGlobalLayoutListener(new SelectionScrollListener(this));
        }
        if (builder.inputCallback != null) {
            EditText input = findViewById(android.R.id.input);
            charCount = findViewById(Ids.md_minMax);
            input.setVisibility(View.VISIBLE);
            charCount.setVisibility(View.VISIBLE);
            // The field starts empty, so the positive button starts enabled only when an empty
            // input is allowed.
            getActionButton(DialogAction.POSITIVE).setEnabled(builder.inputAllowEmpty);
            // The count starts at 0, and it is marked empty exactly when the positive button is
            // off.
            updateCharCount(0, !builder.inputAllowEmpty);
            input.addTextChangedListener(new InputTextWatcher(this));
        }
    }

    /**
     * A null text hides the view, yet the text, gravity and alignment are still set on it.
     */
    public final void showText(TextView view, CharSequence text, GravityEnum gravity) {
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        view.setText(text);
        view.setGravity(gravity.getGravity());
        view.setTextAlignment(gravity.getTextGravity());
    }

    /** A button shows when it has a text; a click calls its callback, then closes the dialog. */
    public final void showButton(DialogAction which, CharSequence text, ColorStateList color, SingleButtonCallback callback) {
        TextView button = getActionButton(which);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setText(text);
        // A null colour leaves the button's current text colour as it is.
        if (color != null) {
            button.setTextColor(color);
        }
        // The dialog closes on every click, even when there is no callback.
        button.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick(this, which);
            }
            dismiss();
        });
    }

    public TextView getActionButton(DialogAction which) {
        // POSITIVE maps to the positive button id; any other value maps to the negative one.
        return findViewById(which == DialogAction.POSITIVE ? Ids.md_buttonDefaultPositive : Ids.md_buttonDefaultNegative);
    }

    /** Shows the input's length, dimmed while the positive button is off for an empty input. */
    public void updateCharCount(int count, boolean isEmpty) {
        charCount.setText(String.valueOf(count));
        // The view is enabled only while isEmpty is false.
        charCount.setEnabled(!isEmpty);
    }

    public void setTypeface(TextView view, Typeface typeface) {
        // A null typeface keeps the view's current typeface.
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }

    /**
     * A click selects a single-choice row or toggles a multi-choice one; a long click goes to the
     * builder's itemLongListener.
     */
    public boolean onItemClick(MaterialDialog dialog, View view, int position, CharSequence text, boolean longPress) {
        // With no long listener this returns false, leaving the long press unconsumed; otherwise
        // it returns the listener's answer.
        if (longPress) {
            return builder.itemLongListener != null
                    && builder.itemLongListener.onLongSelection(dialog, view, position, text);
        }
        if (listType == ListType.SINGLE) {
            builder.selectedIndex = position;
        } else if (listType == ListType.MULTI && !selectedIndices.remove((Integer) position)) {
            selectedIndices.add(position);
        }
        // Rebinds every row so they reflect the new selection. REGULAR clicks also reach here and
        // return true without changing any state.
        listView.getAdapter().notifyDataSetChanged();
        return true;
    }

    public enum ListType {
        REGULAR,
        SINGLE,
        MULTI
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    public interface ListLongCallback {
        /**
         * The boolean is returned from onItemClick as whether the long press was consumed.
         */
        boolean onLongSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    /**
     * A plain holder of public fields with no setters. What onCreate reads takes effect only if
     * set before the first show.
     */
    public static class Builder {
        public final Context context;
        public CharSequence title, content, positiveText, negativeText;
        public Drawable icon;
        /**
         * -1 means no cap; onCreate applies a size only when it is above 0.
         */
        public int maxIconSize = -1;
        public ColorStateList positiveColor, negativeColor;
        /**
         * Only these flags decide whether positiveColor and negativeColor are applied.
         */
        public boolean positiveColorSet, negativeColorSet;
        public SingleButtonCallback onPositiveCallback, onNegativeCallback;
        /**
         * Title and content default to the start side, and the button row to the end.
         */
        public GravityEnum titleGravity = GravityEnum.START, contentGravity = GravityEnum.START,
                buttonsGravity = GravityEnum.END, gravity = GravityEnum.START;
        public boolean cancelable = true, canceledOnTouchOutside = true;

        public List<CharSequence> items;
        /**
         * -1 means nothing is selected; single-choice clicks overwrite it.
         */
        public int selectedIndex = -1;
        public Integer[] disabledIndices;
        public int itemColor, widgetColor;
        public ColorStateList colorStateList;
        public int selectorRes;
        public Typeface itemFont;
        public int[] itemIds;
        public ListLongCallback itemLongListener;
        /**
         * Left null, it is filled in by onCreate.
         */
        public RecyclerView.LayoutManager scroller;

        /**
         * inputAllowEmpty defaults to false, so an input dialog starts with its positive button
         * off.
         */
        public boolean inputAllowEmpty, hasInputCallback;
        /**
         * Non-null turns on the input field and the character count.
         */
        public InputCallback inputCallback;

        public Builder(Context context) {
            this.context = context;
            // r.Y1 reads the theme attribute and gives 0 when the theme does not set it.
            this.itemColor = r.Y1(context, android.R.attr.textColorPrimary);
            this.widgetColor = r.Y1(context, android.R.attr.colorAccent);
        }
    }
}
