/*
 * Scrolls a MaterialDialog's list to its selection once, after the list's first layout, removing
 * itself first. A single-choice list goes to builder.selectedIndex when that is at least 0. A
 * multi-choice list sorts dialog.selectedIndices in place and goes to the smallest, so [5, 2, 9]
 * becomes [2, 5, 9] and row 2. The scroll is posted to run after the current layout pass, with
 * focus requested first.
 */
package dialog;

import android.view.ViewTreeObserver;

import java.util.Collections;

public class SelectionScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MaterialDialog dialog;

    public SelectionScrollListener(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onGlobalLayout() {
        MaterialDialog.ListType singleType = MaterialDialog.ListType.SINGLE;
        this.dialog.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (this.dialog.listType == singleType || this.dialog.listType == MaterialDialog.ListType.MULTI) {
            int position = singleType == this.dialog.listType ? this.dialog.builder.selectedIndex : -1;
            if (this.dialog.listType != singleType) {
                if (this.dialog.selectedIndices == null || this.dialog.selectedIndices.size() == 0) {
                    return;
                }

                Collections.sort(this.dialog.selectedIndices);
                position = ((Integer)this.dialog.selectedIndices.get(0)).intValue();
            } else if (position < 0) {
                return;
            }

            // A local copy is needed because the anonymous Runnable can only capture effectively
            // final variables.
            int finalPosition = position;
            this.dialog.listView.post(new Runnable() {
                @Override
                public void run() {
                    SelectionScrollListener.this.dialog.listView.requestFocus();
                    SelectionScrollListener.this.dialog.builder.scroller.scrollToPosition(finalPosition);
                }
            });
        }
    }
}
