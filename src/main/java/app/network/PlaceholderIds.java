/*
 * Exposes the placeholder_image view id as a plain constant.
 */
package app.network;

import co.melmerix.dtv.R;

public final class PlaceholderIds {
    public static final int placeholder_image = R.id.placeholder_image;
}
