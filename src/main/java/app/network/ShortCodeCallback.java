package app.network;

import co.melmerix.dtv.MainActivity;

import app.model.ShortcodeResponse;

import k.b_2;
import k.d_2;
import k.x;

/**
 * loader.view is cast to MainActivity, so the loader must hold a MainActivity.
 */
public class ShortCodeCallback implements d_2<ShortcodeResponse>
{
    public final MessageLoader loader;
    public ShortCodeCallback(MessageLoader loader)
    {
        this.loader = loader;
    }

    @Override
    public void b(b_2<ShortcodeResponse> call, x<ShortcodeResponse> response)
    {
        if (response.a())
        {
            // A successful call with a null body returns without updating the view; every other
            // outcome without a shortcode hides it.
            if (response.b == null) return;
            if (!response.b.shortcode.isEmpty())
            {
                ((MainActivity) loader.view).showShortCode(true, response.b.shortcode.get(0));
                return;
            }
        }
        ((MainActivity) loader.view).showShortCode(false, null);
    }

    @Override
    public void a(b_2<ShortcodeResponse> call, Throwable t)
    {
        NetworkHelper.logJson("shortCode", "faild " + t);
        ((MainActivity) loader.view).showShortCode(false, null);
    }
}
