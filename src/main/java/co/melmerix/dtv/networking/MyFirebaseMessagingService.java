/*
 * Receives Firebase Cloud Messaging pushes and hands their title and text to MessageWorker as
 * background work through WorkManager. A new registration token is only logged, not sent anywhere.
 * A data payload contributes its "title" and "body" entries, and a notification payload
 * contributes its own title and body. Each present payload becomes a separate OneTimeWorkRequest
 * whose input data holds the keys messageTitle and messageContent, so MessageWorker reads the same
 * two keys either way. Work is enqueued through WorkManagerImpl.getInstance(), which must already
 * be initialised.
 */
package co.melmerix.dtv.networking;

import android.util.Log;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    @Override
    public void onNewToken(String token)
    {
        // The token is written to the error log only; nothing here stores or uploads it.
        Log.e("MyFirebaseMsgService", "////// Refreshed token: " + token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A message with both data and a notification enqueues two work requests, one per branch,
        // each carrying messageTitle and messageContent.
        if (remoteMessage.getData() != null)
        {
            HashMap<String, Object> keyParams = new HashMap<>();
            // get returns null when the "title" or "body" key is absent from the data map.
            keyParams.put("messageTitle", remoteMessage.getData().get("title"));
            keyParams.put("messageContent", remoteMessage.getData().get("body"));

            Data inputData = new Data.Builder().putAll(keyParams).build();

            // The request runs MessageWorker once, with no constraints or delay set.
            WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(MessageWorker.class);
            requestBuilder.setInputData(inputData);
            WorkRequest workRequest = requestBuilder.build();

            WorkManager workManager = WorkManagerImpl.getInstance();
            // When WorkManagerImpl.getInstance() returns null this throws, and any later branch for
            // the same message is skipped.
            if (workManager == null)
            {
                throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
            }
            workManager.enqueue(workRequest);
        }

        if (remoteMessage.getNotification() != null)
        {
            HashMap<String, Object> keyParams = new HashMap<>();
            // The notification branch reads the notification's own title and body fields rather
            // than the data map.
            keyParams.put("messageTitle", remoteMessage.getNotification().getTitle());
            keyParams.put("messageContent", remoteMessage.getNotification().getBody());

            Data inputData = new Data.Builder().putAll(keyParams).build();

            WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(MessageWorker.class);
            requestBuilder.setInputData(inputData);
            WorkRequest workRequest = requestBuilder.build();

            WorkManager workManager = WorkManagerImpl.getInstance();
            if (workManager == null)
            {
                throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
            }
            // Each branch enqueues its own request, so MessageWorker may run twice for one push.
            workManager.enqueue(workRequest);
        }
    }
}
