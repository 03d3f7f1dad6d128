package dialog;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;

public enum GravityEnum {
    START,
    CENTER,
    END;

    /**
     * Read once, when the class loads.
     */
    public static final boolean isRtlSupported = Build.VERSION.SDK_INT >= 17;

    private GravityEnum() {
    }

    @SuppressLint({"RtlHardcoded"})
    public int getGravity() {
        // START and END return a different constant when isRtlSupported. The default branch cannot
        // be reached with these three values.
        switch(this.ordinal()) {
            case 0:
                return isRtlSupported ? 8388611 : 3;
            case 1:
                return 1;
            case 2:
                return isRtlSupported ? 8388613 : 5;
            default:
                throw new IllegalStateException("Invalid gravity constant");
        }
    }

    @TargetApi(17)
    public int getTextGravity() {
        // Any ordinal not listed falls back to the same value as START.
        byte textGravity;
        switch(this.ordinal()) {
            case 0:
                textGravity = 5;
                break;
            case 1:
                textGravity = 4;
                break;
            case 2:
                textGravity = 6;
                break;
            default:
                textGravity = 5;
        }

        return textGravity;
    }
}
