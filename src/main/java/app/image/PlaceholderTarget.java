/*
 * Glide target that puts a loaded Drawable into the ImageView with id
 * PlaceholderIds.placeholder_image inside the FrameLayout given at construction, looking that view
 * up on every callback. When Glide clears the request, onLoadCleared swaps in the drawable Glide
 * supplies, so the ImageView stops holding the released resource.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.network.PlaceholderIds;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class PlaceholderTarget extends CustomTarget {
    public final FrameLayout placeholderLayout;

    public PlaceholderTarget(FrameLayout placeholderLayout) {
        super();
        this.placeholderLayout = placeholderLayout;
    }

    @java.lang.Override
    public void onResourceReady(java.lang.Object resource, Transition transition) {
        Drawable drawable = (Drawable) resource;
        ((ImageView) placeholderLayout.findViewById(PlaceholderIds.placeholder_image)).setImageDrawable(drawable);
    }

    @java.lang.Override
    public void onLoadCleared(Drawable drawable) {
        ((ImageView) placeholderLayout.findViewById(PlaceholderIds.placeholder_image)).setImageDrawable(drawable);
    }
}
