/*
 * Maps three alignment choices to Android layout gravity and text-alignment values. getGravity
 * returns START or END when the API level is 17 or higher and LEFT or RIGHT below that; the level
 * is read once into isRtlSupported when the class loads. getTextGravity returns the View
 * text-alignment constants. Both methods switch on ordinal(), so reordering START, CENTER and END
 * would swap their mappings.
 */
package dialog;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

public enum GravityEnum {
    START,
    CENTER,
    END;

    public static final boolean isRtlSupported = Build.VERSION.SDK_INT >= 17;

    private GravityEnum() {
    }

    @SuppressLint({"RtlHardcoded"})
    public int getGravity() {
        switch(this.ordinal()) {
            case 0:
                return isRtlSupported ? Gravity.START : Gravity.LEFT;
            case 1:
                return Gravity.CENTER_HORIZONTAL;
            case 2:
                return isRtlSupported ? Gravity.END : Gravity.RIGHT;
            default:
                throw new IllegalStateException("Invalid gravity constant");
        }
    }

    @TargetApi(17)
    public int getTextGravity() {
        int textGravity;
        switch(this.ordinal()) {
            case 0:
                textGravity = View.TEXT_ALIGNMENT_VIEW_START;
                break;
            case 1:
                textGravity = View.TEXT_ALIGNMENT_CENTER;
                break;
            case 2:
                textGravity = View.TEXT_ALIGNMENT_VIEW_END;
                break;
            // Unreachable for the three constants; the default branch keeps textGravity definitely
            // assigned.
            default:
                textGravity = View.TEXT_ALIGNMENT_VIEW_START;
        }

        return textGravity;
    }
}
