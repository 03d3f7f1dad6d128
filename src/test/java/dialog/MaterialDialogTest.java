/*
 * Drives MaterialDialog under Robolectric on a bare Activity. Each test sets fields of a fresh
 * Builder directly, builds a dialog with a chosen list type, shows it, and runs the main looper
 * before reading views by their Ids. List rows are reached through the RecyclerView's view
 * holders, so a row must be laid out before row() can find it. Rows are tapped with real touch
 * events so that their enabled state counts, while action buttons are clicked directly. The last
 * test checks GravityEnum's mapping on its own.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import co.melmerix.dtv.R;

@RunWith(RobolectricTestRunner.class)
public class MaterialDialogTest {
    Activity activity;
    MaterialDialog.Builder builder;

    /**
     * Each test starts from a new Activity and a new Builder, so builder settings never carry from
     * one test to the next.
     */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        builder = new MaterialDialog.Builder(activity);
    }

    /**
     * The main looper is paused in these tests; idling it runs the queued layout passes and posted
     * work before assertions read any view.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap, which a disabled view does not turn into a click. */
    static void tap(View view) {
        // Both events share one down time, and the up comes 10 ms later, well short of a long
        // press, so the pair reads as a plain tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /**
     * Every dialog in a test is built from the same builder, so a second show() reuses its
     * settings and callbacks; the list type is set on the dialog before show().
     */
    MaterialDialog show(MaterialDialog.ListType listType) {
        MaterialDialog dialog = new MaterialDialog(builder);
        dialog.listType = listType;
        dialog.show();
        idle();
        return dialog;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so this throws
     * for off-screen rows; callers scroll first.
     */
    static View row(MaterialDialog dialog, int position) {
        return dialog.listView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void basicDialogShowsItsBuilderAndEachButtonCallsBackAndCloses() {
        List<DialogAction> clicked = new ArrayList<>();
        builder.title = "Title";
        builder.content = "Content";
        builder.icon = activity.getDrawable(R.drawable.wifi_disabled);
        builder.maxIconSize = 20;
        builder.positiveText = "Yes";
        builder.negativeText = "No";
        builder.positiveColor = ColorStateList.valueOf(Color.RED);
        builder.positiveColorSet = true;
        builder.onPositiveCallback = (dialog, which) -> clicked.add(which);
        builder.onNegativeCallback = (dialog, which) -> clicked.add(which);
        builder.titleGravity = GravityEnum.END;
        builder.contentGravity = GravityEnum.CENTER;
        builder.buttonsGravity = GravityEnum.START;
        builder.cancelable = false;
        MaterialDialog dialog = show(MaterialDialog.ListType.REGULAR);

        TextView title = dialog.findViewById(Ids.md_title);
        assertEquals("Title", title.getText().toString());
        assertEquals(Gravity.END, title.getGravity() & Gravity.END);
        TextView content = dialog.findViewById(Ids.md_content);
        assertEquals("Content", content.getText().toString());
        assertEquals(Gravity.CENTER_HORIZONTAL, content.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        ImageView icon = dialog.findViewById(Ids.md_icon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // maxIconSize of 20 must bound both sides, while a width above 0 shows the icon was scaled
        // down rather than dropped.
        assertTrue(icon.getWidth() <= 20 && icon.getHeight() <= 20 && icon.getWidth() > 0);
        assertEquals(Color.RED, dialog.getActionButton(DialogAction.POSITIVE).getCurrentTextColor());
        assertEquals(Gravity.START, ((LinearLayout) dialog.getActionButton(DialogAction.POSITIVE).getParent()).getGravity() & Gravity.START);
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        // The negative click closed the first dialog, so a second one is shown to click positive;
        // both callbacks append to clicked, giving NEGATIVE then POSITIVE.
        dialog = show(MaterialDialog.ListType.REGULAR);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList(DialogAction.NEGATIVE, DialogAction.POSITIVE), clicked);
    }

    @Test
    public void singleChoiceListScrollsToTheSelectionAndSelectsClickedEnabledRows() {
        List<Integer> longClicked = new ArrayList<>();
        builder.items = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            builder.items.add("Item " + i);
        }
        // With 40 items, row 35 lies far below the first screen; the shown list is expected to
        // start scrolled so that row 35 already has a view holder.
        builder.selectedIndex = 35;
        builder.disabledIndices = new Integer[]{1};
        builder.itemLongListener = (dialog, view, position, text) -> longClicked.add(position);
        MaterialDialog dialog = show(MaterialDialog.ListType.SINGLE);

        assertNotNull(dialog.listView.findViewHolderForAdapterPosition(35));
        assertTrue(((RadioButton) row(dialog, 35).findViewById(Ids.md_control)).isChecked());
        // Scrolling back to the top is needed before rows 0 to 3 can be fetched with row().
        dialog.listView.scrollToPosition(0);
        idle();
        assertEquals("Item 0", ((TextView) row(dialog, 0).findViewById(Ids.md_title)).getText().toString());

        View disabled = row(dialog, 1);
        assertFalse(disabled.isEnabled());
        int dimmed = ((TextView) disabled.findViewById(Ids.md_title)).getCurrentTextColor();
        // A disabled row's title is drawn with a lower alpha than the builder's itemColor.
        assertTrue(Color.alpha(dimmed) < Color.alpha(builder.itemColor));
        // performClick would run the row's listener even while it is disabled, so only a tap shows
        // that selection is refused; selectedIndex stays 35.
        tap(disabled);
        assertEquals(35, builder.selectedIndex);

        // Tapping an enabled row writes its position into builder.selectedIndex and checks that
        // row's radio button.
        tap(row(dialog, 2));
        assertEquals(2, builder.selectedIndex);
        assertTrue(((RadioButton) row(dialog, 2).findViewById(Ids.md_control)).isChecked());
        // The long-click listener receives the adapter position, here 3.
        row(dialog, 3).performLongClick();
        assertEquals(Arrays.asList(3), longClicked);
    }

    @Test
    public void multiChoiceListTogglesRowsAndEndGravityPutsTheControlOnTheRight() {
        builder.items = Arrays.asList("One", "Two", "Three");
        builder.gravity = GravityEnum.END;
        MaterialDialog dialog = new MaterialDialog(builder);
        dialog.listType = MaterialDialog.ListType.MULTI;
        dialog.selectedIndices.add(2);
        dialog.show();
        idle();

        assertTrue(((CheckBox) row(dialog, 2).findViewById(Ids.md_control)).isChecked());
        // With END gravity, the CompoundButton is expected as the row's second child, after the
        // title.
        assertTrue(((LinearLayout) row(dialog, 0)).getChildAt(1) instanceof CompoundButton);
        tap(row(dialog, 0));
        // Selections are appended in click order: the preselected 2, then 0, gives [2, 0]; tapping
        // 2 again removes it, leaving [0].
        assertEquals(Arrays.asList(2, 0), dialog.selectedIndices);
        assertTrue(((CheckBox) row(dialog, 0).findViewById(Ids.md_control)).isChecked());
        tap(row(dialog, 2));
        assertEquals(Arrays.asList(0), dialog.selectedIndices);
        assertFalse(((CheckBox) row(dialog, 2).findViewById(Ids.md_control)).isChecked());
    }

    @Test
    public void inputKeepsThePositiveButtonOffWhileEmptyCountsAndCallsBack() {
        List<String> inputs = new ArrayList<>();
        builder.positiveText = "OK";
        builder.inputCallback = (dialog, input) -> inputs.add(input.toString());
        builder.hasInputCallback = true;
        MaterialDialog dialog = show(MaterialDialog.ListType.REGULAR);
        EditText input = dialog.findViewById(android.R.id.input);
        TextView positive = dialog.getActionButton(DialogAction.POSITIVE);
        // With inputAllowEmpty unset, an empty field keeps the positive button disabled from the
        // start.
        assertFalse(positive.isEnabled());

        input.setText("abc");
        assertTrue(positive.isEnabled());
        // charCount shows the current length: 3 for "abc", then 0 once the field is cleared.
        assertEquals("3", dialog.charCount.getText().toString());
        input.setText("");
        assertFalse(positive.isEnabled());
        assertEquals("0", dialog.charCount.getText().toString());
        // The callback fires on each text change, including the change to empty text.
        assertEquals(Arrays.asList("abc", ""), inputs);

        // The flag is set on the shared builder, so the next dialog keeps its positive button
        // enabled after the text goes from "x" back to empty.
        builder.inputAllowEmpty = true;
        dialog = show(MaterialDialog.ListType.REGULAR);
        input = dialog.findViewById(android.R.id.input);
        input.setText("x");
        input.setText("");
        assertTrue(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
    }

    @Test
    public void gravityEnumGivesGravityAndTextAlignment() {
        assertEquals(Gravity.START, GravityEnum.START.getGravity());
        assertEquals(Gravity.CENTER_HORIZONTAL, GravityEnum.CENTER.getGravity());
        assertEquals(Gravity.END, GravityEnum.END.getGravity());
        assertEquals(View.TEXT_ALIGNMENT_VIEW_START, GravityEnum.START.getTextGravity());
        assertEquals(View.TEXT_ALIGNMENT_CENTER, GravityEnum.CENTER.getTextGravity());
        assertEquals(View.TEXT_ALIGNMENT_VIEW_END, GravityEnum.END.getTextGravity());
    }
}
