/*
 * Observes Glide request outcomes without handling them. Both callbacks return false, which under
 * Glide's listener contract leaves Glide to show the error or hand the resource to the target as
 * usual.
 */
package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener {
    @java.lang.Override
    public boolean onLoadFailed(GlideException e, java.lang.Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @java.lang.Override
    public boolean onResourceReady(java.lang.Object resource, java.lang.Object model, Target target,
            DataSource dataSource, boolean isFirstResource) {
                Drawable drawable = (Drawable) resource;
                return false;
    }
}
