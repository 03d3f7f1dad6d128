/*
 * Drives the news and message lists by a fixed step on every tick: both news lists move -20 pixels
 * horizontally and the message list moves 20 pixels down. When the countdown ends, it calls
 * MainActivity.startScrollTimer with the same activity.
 */
package app.network;

import android.os.CountDownTimer;
import android.util.Log;

import co.melmerix.dtv.MainActivity;

public class ScrollTimer extends CountDownTimer
{
    public final MainActivity activity;

    public ScrollTimer(MainActivity activity, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick (long l)
    {
        activity.newsFirstList.smoothScrollBy(-20, 0);
        activity.newsSecondList.smoothScrollBy(-20, 0);
        activity.messageList.smoothScrollBy(0, 20);
    }

    @Override
    public void onFinish()
    {
        Log.e("/////", "//////// finish " );
        // The timer hands control back to the activity's static starter; it does not reschedule
        // itself.
        MainActivity.startScrollTimer(activity);
    }
}
