/*
 * Wraps a BroadcastReceiver that, on each delivery, asks NetworkHelper whether the delivering
 * context is connected and passes that answer to the Listener. The receiver is not registered
 * here; whoever holds these fields registers it.
 */
package app.image;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.network.NetworkHelper;

/**
 * On each broadcast that receiver gets, tells the listener whether the network is connected.
 */
public class NetworkReceiver {
    /**
     * Kept for the holder that registers and unregisters receiver. onReceive uses the context it
     * is handed, not this field.
     */
    public final Context context;
    public final BroadcastReceiver receiver;

    public NetworkReceiver(Context context, Listener listener) {
        this.context = context;
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listener.showWifiDialog(NetworkHelper.isNetworkConnected(context));
            }
        };
    }

    /**
     * Called on every broadcast, connected or not; status is true when connected.
     */
    public interface Listener {
        void showWifiDialog(boolean status);
    }
}
