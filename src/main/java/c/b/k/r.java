package c.b.k;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.CompoundButtonCompat;

import dialog.Attrs;

/**
 * Resource and tint helpers of the dialog library's item rows.
 */
public final class r {

    public static Drawable z0(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }

    /** The drawable that the theme gives the attribute, or null. */
    public static Drawable b2(Context context, int attr) {
        TypedArray values = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return values.getDrawable(0);
        } finally {
            values.recycle();
        }
    }

    /** The colour with its alpha multiplied by factor. */
    public static int a(int color, float factor) {
        return Color.argb(Math.round(Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color));
    }

    /** The colour that the theme gives the attribute, or 0. */
    public static int Y1(Context context, int attr) {
        TypedArray values = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return values.getColor(0, 0);
        } finally {
            values.recycle();
        }
    }

    /** The colour of a disabled control: the theme's foreground, faded. */
    public static int x0(Context context) {
        return a(Y1(context, android.R.attr.colorForeground), 0.3F);
    }

    public static void y2(RadioButton radioButton, ColorStateList colors) {
        CompoundButtonCompat.setButtonTintList(radioButton, colors);
    }

    public static void w2(CheckBox checkBox, ColorStateList colors) {
        CompoundButtonCompat.setButtonTintList(checkBox, colors);
    }

    /** Checked in color, unchecked in colorControlNormal, disabled in the disabled colour. */
    public static void v2(CheckBox checkBox, int color) {
        Context context = checkBox.getContext();
        w2(checkBox, new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_checked}, {}},
                new int[]{x0(context), color, Y1(context, Attrs.colorControlNormal)}));
    }
}
