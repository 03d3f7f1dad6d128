package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Firebase's messaging, which can't be had here: it keeps the topics this install
 * subscribes to, and no server hears of them.
 */
public final class FirebaseMessaging {
    static FirebaseMessaging instance;

    public final FirebaseInstanceId instanceId;
    public final Set<String> topics = Collections.synchronizedSet(new HashSet<>());

    FirebaseMessaging(FirebaseInstanceId instanceId) {
        this.instanceId = instanceId;
    }

    public static synchronized FirebaseMessaging getInstance() {
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        if (instance == null || instance.instanceId != instanceId) {
            instance = new FirebaseMessaging(instanceId);
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

    /** Kept in the auto_init preference; turning it on makes this install's token when it has none. */
    public void setAutoInitEnabled(boolean enable) {
        instanceId.app.applicationContext.getSharedPreferences("com.google.firebase.messaging", 0)
                .edit().putBoolean("auto_init", enable).apply();
        if (enable) {
            instanceId.startSyncIfNecessary();
        }
    }
}
