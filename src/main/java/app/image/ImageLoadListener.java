package app.image;

import android.graphics.drawable.Drawable;

import e.c.a.m.v.r;
import e.c.a.q.d_2;
import e.c.a.q.h.i_2;

/**
 * Both callbacks return false and keep no state, so one instance can serve many loads.
 */
public final class ImageLoadListener implements d_2 {
    @java.lang.Override
    public boolean b(r e, java.lang.Object model, i_2 target, boolean isFirstResource) {
        return false;
    }

    @java.lang.Override
    public boolean a(java.lang.Object resource, java.lang.Object model, i_2 target,
            e.c.a.m.a dataSource, boolean isFirstResource) {
                // Throws ClassCastException if the resource is not a Drawable.
                Drawable drawable = (Drawable) resource;
                return false;
    }
}
