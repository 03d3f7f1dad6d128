/*
 * Static helpers: AndroidX lookups for colour lists and drawables, a null check that throws, and a
 * Glide request that loads a URL through ImageLoadListener into a PlaceholderTarget wrapping a
 * frame layout.
 */
package app.res.compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;

import app.image.ImageLoadListener;
import app.image.PlaceholderTarget;

import com.bumptech.glide.Glide;

public final class Utils {

    public static ColorStateList getColorStateList(Context context, int id) {
        // AppCompatResources also resolves colour lists that use theme attributes on older
        // platform versions.
        return AppCompatResources.getColorStateList(context, id);
    }

    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        // Returns null rather than throwing when the id has no drawable; theme may be null.
        return ResourcesCompat.getDrawable(resources, id, theme);
    }

    /**
     * Throws NullPointerException with message only when obj is null; otherwise does nothing.
     */
    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Loads the image at url into the layout's placeholder_image view.
     */
    public static void loadBackground(FrameLayout placeholderLayout, String url) {
        // Glide.with(view) ties the request to the view's lifecycle, so it is dropped when that
        // view's host goes away.
        Glide.with(placeholderLayout)
                .load(url)
                .listener(new ImageLoadListener())
                .into(new PlaceholderTarget(placeholderLayout));
    }
}
