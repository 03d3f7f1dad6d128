/*
 * Handles the getShortCodeMessage response on behalf of a MessageLoader and reports to the
 * loader's view, which it casts to MainActivity. On success it shows the first short code;
 * otherwise it shows (false, null). A successful response with a null body returns without
 * notifying the view.
 */
package app.network;

import co.melmerix.dtv.MainActivity;

import app.model.ShortcodeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShortCodeCallback implements Callback<ShortcodeResponse>
{
    public final MessageLoader loader;
    public ShortCodeCallback(MessageLoader loader)
    {
        this.loader = loader;
    }

    @Override
    public void onResponse(Call<ShortcodeResponse> call, Response<ShortcodeResponse> response)
    {
        if (response.isSuccessful())
        {
            if (response.body() == null) return;
            // An empty shortcode list falls through to showShortCode(false, null), the same as an
            // unsuccessful status.
            if (!response.body().shortcode.isEmpty())
            {
                ((MainActivity) loader.view).showShortCode(true, response.body().shortcode.get(0));
                return;
            }
        }
        ((MainActivity) loader.view).showShortCode(false, null);
    }

    @Override
    public void onFailure(Call<ShortcodeResponse> call, Throwable t)
    {
        // A transport failure is logged and then reported the same way as an empty or unsuccessful
        // result.
        NetworkHelper.logJson("shortCode", "faild " + t);
        ((MainActivity) loader.view).showShortCode(false, null);
    }
}
