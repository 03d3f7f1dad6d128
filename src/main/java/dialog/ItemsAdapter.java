/*
 * Binds the item strings of a MaterialDialog's builder to RecyclerView rows. onCreateViewHolder
 * inflates the given layout and gives each row a selector background. onBindViewHolder reads the
 * builder on every bind for text, color, font and disabled state, sets radio or checkbox state by
 * list type, and mirrors the row's children for right-to-left cases. ItemHolder turns clicks into
 * calls on itemListener, which has to be the MaterialDialog itself.
 */
package dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.b.k.r;

public class ItemsAdapter extends RecyclerView.Adapter {
    public final MaterialDialog dialog;
    public final int layoutRes;
    /**
     * Copied from the builder once in the constructor, so a later change to builder.gravity does
     * not reach this adapter.
     */
    public final GravityEnum gravity;
    /**
     * A null value drops all clicks. ItemListener declares no methods, so any value set here must
     * also be a MaterialDialog, or the click handlers throw ClassCastException.
     */
    public ItemsAdapter.ItemListener itemListener;

    public ItemsAdapter(MaterialDialog dialog, int layoutRes) {
        this.dialog = dialog;
        this.layoutRes = layoutRes;
        this.gravity = dialog.builder.gravity;
    }

    @Override
    public int getItemCount() {
        return this.dialog.builder.items != null ? this.dialog.builder.items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutRes, parent, false);
        // A non-zero selectorRes loads that drawable from the builder context's resources.
        // Otherwise the md_list_selector attribute is tried with the builder context and, when
        // that gives null, again with the dialog's own context.
        int selectorRes = this.dialog.builder.selectorRes;
        Context context = this.dialog.builder.context;
        Drawable disabled;
        if (selectorRes != 0) {
            disabled = r.z0(context.getResources(), this.dialog.builder.selectorRes, null);
        } else {
            disabled = r.b2(context, Attrs.md_list_selector);
            if (disabled == null) {
                disabled = r.b2(this.dialog.getContext(), Attrs.md_list_selector);
            }
        }

        view.setBackground(disabled);
        return new ItemsAdapter.ItemHolder(view, this);
    }

    @TargetApi(17)
    public final boolean isRtl() {
        return Build.VERSION.SDK_INT < 17 ? false : this.dialog.builder.context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        ItemsAdapter.ItemHolder holder = (ItemsAdapter.ItemHolder) viewHolder;
        View itemView = holder.itemView;
        Integer[] disabledIndices = this.dialog.builder.disabledIndices;
        boolean isDisabled = false;
        // This is a linear scan of disabledIndices in which index is boxed for equals. A null
        // element in the array would throw a NullPointerException here.
        if (disabledIndices != null && disabledIndices.length != 0) {
            for (Integer i : disabledIndices) {
                if (i.equals(index)) {
                    isDisabled = true;
                    break;
                }
            }
        }

        int color = this.dialog.builder.itemColor;
        if (isDisabled) {
            color = r.a(color, 0.4F);
        }

        boolean isEnabled = !isDisabled;
        itemView.setEnabled(isEnabled);
        // Ordinal 1 binds the control as a RadioButton, checked when the row index equals
        // builder.selectedIndex. Ordinal 2 binds it as a CheckBox, checked when
        // dialog.selectedIndices contains the index. Any other list type leaves the control
        // untouched. The casts require the layout for these types to hold the matching widget
        // under md_control.
        switch(this.dialog.listType.ordinal()) {
            case 1: {
                RadioButton control = (RadioButton)holder.control;
                boolean checked = this.dialog.builder.selectedIndex == index;
                ColorStateList colorStateList = this.dialog.builder.colorStateList;
                if (colorStateList != null) {
                    r.y2(control, colorStateList);
                } else {
                    int widgetColor = this.dialog.builder.widgetColor;
                    int unselectedColor = r.x0(control.getContext());
                    // Without a builder colorStateList, a four-row state list is built. Enabled
                    // and unchecked uses the colorControlNormal attribute, enabled and checked
                    // uses widgetColor, and both disabled rows use unselectedColor. A negative
                    // attribute means that state must be absent, and the first matching row wins.
                    colorStateList = new ColorStateList(new int[][]{{android.R.attr.state_enabled, -android.R.attr.state_checked}, {android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}}, new int[]{r.Y1(control.getContext(), Attrs.colorControlNormal), widgetColor, unselectedColor, unselectedColor});
                    r.y2(control, colorStateList);
                }

                control.setChecked(checked);
                control.setEnabled(!isDisabled);
                break;
            }
            case 2: {
                CheckBox control = (CheckBox)holder.control;
                boolean checked = this.dialog.selectedIndices.contains(index);
                ColorStateList colorStateList = this.dialog.builder.colorStateList;
                if (colorStateList != null) {
                    r.w2(control, colorStateList);
                } else {
                    r.v2(control, this.dialog.builder.widgetColor);
                }

                control.setChecked(checked);
                control.setEnabled(isEnabled);
                break;
            }
        }

        holder.title.setText(this.dialog.builder.items.get(index));
        holder.title.setTextColor(color);
        this.dialog.setTypeface(holder.title, this.dialog.builder.itemFont);
        LinearLayout parent = (LinearLayout)itemView;
        parent.setGravity(this.gravity.getGravity() | Gravity.CENTER_VERTICAL);
        CompoundButton control;
        TextView title;
        // For a row with a control and a title, END gravity in left-to-right turns [control,
        // title] into [title, control], and START in right-to-left does the reverse. In both cases
        // the title's left and right padding are swapped. The instanceof check on the child
        // position stops a recycled row that was already reordered from being flipped again.
        if (parent.getChildCount() == 2) {
            if (this.gravity == GravityEnum.END && !this.isRtl() && parent.getChildAt(0) instanceof CompoundButton) {
                control = (CompoundButton)parent.getChildAt(0);
                parent.removeView(control);
                title = (TextView)parent.getChildAt(0);
                parent.removeView(title);
                title.setPadding(title.getPaddingRight(), title.getPaddingTop(), title.getPaddingLeft(), title.getPaddingBottom());
                parent.addView(title);
                parent.addView(control);
            } else if (this.gravity == GravityEnum.START && this.isRtl() && parent.getChildAt(1) instanceof CompoundButton) {
                control = (CompoundButton)parent.getChildAt(1);
                parent.removeView(control);
                title = (TextView)parent.getChildAt(0);
                parent.removeView(title);
                title.setPadding(title.getPaddingRight(), title.getPaddingTop(), title.getPaddingLeft(), title.getPaddingBottom());
                parent.addView(control);
                parent.addView(title);
            }
        }

        int[] itemIds = this.dialog.builder.itemIds;
        if (itemIds != null) {
            // Rows past the end of itemIds get -1, which is View.NO_ID; a null itemIds leaves the
            // view's id unchanged.
            itemView.setId(index < itemIds.length ? itemIds[index] : -1);
        }

        // On API 21 and up, whichever child is the CompoundButton loses its own background. When
        // neither child is one, the method returns early, which skips nothing else because this is
        // the last step.
        if (Build.VERSION.SDK_INT >= 21 && parent.getChildCount() == 2) {
            View button;
            if (parent.getChildAt(0) instanceof CompoundButton) {
                button = parent.getChildAt(0);
            } else {
                if (!(parent.getChildAt(1) instanceof CompoundButton)) {
                    return;
                }

                button = parent.getChildAt(1);
            }

            button.setBackground(null);
        }

    }

    public interface ItemListener {
    }

    public static class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final TextView title;
        public final CompoundButton control;
        public final ItemsAdapter adapter;

        public ItemHolder(View itemView, ItemsAdapter adapter) {
            super(itemView);
            // findViewById returns null when the layout has no md_control; only the radio and
            // checkbox binds cast and use it.
            this.control = (CompoundButton)itemView.findViewById(Ids.md_control);
            this.title = (TextView)itemView.findViewById(Ids.md_title);
            this.adapter = adapter;
            itemView.setOnClickListener(this);
            // Long clicks are wired only when builder.itemLongListener is set, yet onLongClick
            // itself dispatches through itemListener.
            if (adapter.dialog.builder.itemLongListener != null) {
                itemView.setOnLongClickListener(this);
            }

        }

        @Override
        public void onClick(View v) {
            if (this.adapter.itemListener != null) {
                // A result of -1 from getAdapterPosition() drops the click.
                if (this.getAdapterPosition() != -1) {
                    CharSequence text = null;
                    // The text stays null when items is null or the position lies beyond the
                    // builder's items.
                    if (this.adapter.dialog.builder.items != null && this.getAdapterPosition() < this.adapter.dialog.builder.items.size()) {
                        text = this.adapter.dialog.builder.items.get(this.getAdapterPosition());
                    }

                    ((MaterialDialog)this.adapter.itemListener).onItemClick(this.adapter.dialog, v, this.getAdapterPosition(), text, false);
                }

            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (this.adapter.itemListener == null) {
                return false;
            } else if (this.getAdapterPosition() == -1) {
                return false;
            } else {
                CharSequence text = null;
                if (this.adapter.dialog.builder.items != null && this.getAdapterPosition() < this.adapter.dialog.builder.items.size()) {
                    text = this.adapter.dialog.builder.items.get(this.getAdapterPosition());
                }

                // The final true marks a long click, and the listener's result decides whether the
                // press is consumed.
                return ((MaterialDialog)this.adapter.itemListener).onItemClick(this.adapter.dialog, v, this.getAdapterPosition(), text, true);
            }
        }
    }
}
