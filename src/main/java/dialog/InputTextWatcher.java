/*
 * Keeps a MaterialDialog's input state in step with its text. On each change it disables the
 * positive button for empty text unless builder.inputAllowEmpty is set, updates the character
 * count, and passes the text to builder.inputCallback when hasInputCallback is true.
 */
package dialog;

import android.text.Editable;
import android.text.TextWatcher;

public class InputTextWatcher implements TextWatcher {
    public final MaterialDialog dialog;

    public InputTextWatcher(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = s.toString().length();
        // The flag stays false when empty input is allowed, so updateCharCount is then never told
        // that the text is empty.
        boolean isEmpty = false;
        if (!this.dialog.builder.inputAllowEmpty) {
            isEmpty = length == 0;
            this.dialog.getActionButton(DialogAction.POSITIVE).setEnabled(!isEmpty);
        }

        this.dialog.updateCharCount(length, isEmpty);
        if (this.dialog.builder.hasInputCallback) {
            this.dialog.builder.inputCallback.onInput(this.dialog, s);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
