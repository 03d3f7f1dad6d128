package app.image;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.network.PlaceholderIds;

import e.c.a.q.h.g_2;
import e.c.a.q.i.d_2;

/**
 * Puts each drawable it is given into the placeholder_image view. That view is looked up on every
 * call, not cached.
 */
public final class PlaceholderTarget extends g_2 {
    public final FrameLayout placeholderLayout;

    public PlaceholderTarget(FrameLayout placeholderLayout) {
        super();
        this.placeholderLayout = placeholderLayout;
    }

    @java.lang.Override
    public void c(java.lang.Object resource, d_2 transition) {
        // The resource must be a Drawable, or this cast throws.
        Drawable drawable = (Drawable) resource;
        ((ImageView) placeholderLayout.findViewById(PlaceholderIds.placeholder_image)).setImageDrawable(drawable);
    }

    @java.lang.Override
    public void d(Drawable drawable) {
        ((ImageView) placeholderLayout.findViewById(PlaceholderIds.placeholder_image)).setImageDrawable(drawable);
    }
}
