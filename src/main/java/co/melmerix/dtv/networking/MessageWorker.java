/*
 * Runs on WorkManager's background thread. It makes sure the notification channel exists on API 26
 * and later, posts one notification keyed by the work id, and returns success after posting.
 */
package co.melmerix.dtv.networking;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import co.melmerix.dtv.R;

/**
 * Shows a push's messageTitle and messageContent as a notification, one for each piece of work.
 */
public class MessageWorker extends Worker
{
    /**
     * Names the notification channel, and is also passed to the builder, which older platforms
     * ignore.
     */
    public static final String CHANNEL_ID = "DTV";

    public MessageWorker(@NonNull Context context, @NonNull WorkerParameters workerParams)
    {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork()
    {
        Context context = getApplicationContext();
        // The notification service, used both to create the channel and to post.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26 on. Creating one that already exists keeps its first
        // settings, so repeating this on every run changes nothing.
        if (Build.VERSION.SDK_INT >= 26)
        {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The id comes from the work's UUID, so separate work items post separate notifications
        // instead of replacing each other. A missing input key leaves that text null.
        manager.notify(getId().hashCode(), new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(getInputData().getString("messageTitle"))
                .setContentText(getInputData().getString("messageContent"))
                .setAutoCancel(true)
                .build());
        return Result.success();
    }
}
