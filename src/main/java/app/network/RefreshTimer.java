/*
 * Runs a countdown that does nothing on each tick. When the countdown expires, it shows the
 * activity's progress bar and asks the activity's presenter to reload the selected messages. It
 * holds the activity so it can reach those two fields.
 */
package app.network;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import co.melmerix.dtv.MainActivity;

public class RefreshTimer extends CountDownTimer {

    public final MainActivity activity;
    public RefreshTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {
    }

    @Override
    public void onFinish() {
        Log.e("/////", "//////// refresh messages  " );
        activity.progressBar.setVisibility(View.VISIBLE);
        // The application context is passed rather than the activity, to satisfy the loader's
        // connectivity check.
        activity.presenter.loadSelectedMessages(activity.getApplicationContext());
    }
}
