package com.google.firebase.iid;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for Firebase's instance id, which can't be had here: this install's token is made once
 * and kept in the app's preferences.
 */
public final class FirebaseInstanceId {
    static FirebaseInstanceId instance;

    public final FirebaseApp app;
    public final AutoInit autoInit;

    FirebaseInstanceId(FirebaseApp app) {
        this.app = app;
        this.autoInit = new AutoInit(this);
    }

    public static synchronized FirebaseInstanceId getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseInstanceId(app);
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        String token = token();
        return Tasks.forResult(() -> token);
    }

    /** Makes this install's token when it has none. */
    public void startSyncIfNecessary() {
        token();
    }

    synchronized String token() {
        SharedPreferences preferences = app.applicationContext.getSharedPreferences("com.google.android.gms.appid", 0);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
        }
        return token;
    }

    /**
     * Whether messaging starts by itself: the auto_init preference once set; while it is unset, a
     * data-collection default change starts a sync through the handler.
     */
    public static final class AutoInit {
        public final FirebaseInstanceId instanceId;
        public final Subscriber subscriber = new Subscriber();
        public Runnable dataCollectionDefaultChangeEventHandler;
        public Boolean autoInitEnabled;
        boolean initialized;

        AutoInit(FirebaseInstanceId instanceId) {
            this.instanceId = instanceId;
        }

        public synchronized void initialize() {
            if (initialized) {
                return;
            }
            SharedPreferences preferences = instanceId.app.applicationContext
                    .getSharedPreferences("com.google.firebase.messaging", 0);
            if (preferences.contains("auto_init")) {
                autoInitEnabled = preferences.getBoolean("auto_init", true);
            } else {
                dataCollectionDefaultChangeEventHandler = instanceId::startSyncIfNecessary;
                subscriber.subscribe(com.google.firebase.DataCollectionDefaultChange.class,
                        dataCollectionDefaultChangeEventHandler);
            }
            initialized = true;
        }
    }

    /** The handlers of Firebase's events, by event type. */
    public static final class Subscriber {
        public final Map<Class<?>, Set<Runnable>> handlers = new HashMap<>();

        public synchronized void subscribe(Class<?> type, Runnable handler) {
            if (!handlers.containsKey(type)) {
                handlers.put(type, new HashSet<>());
            }
            handlers.get(type).add(handler);
        }

        public synchronized void unsubscribe(Class<?> type, Runnable handler) {
            if (handlers.containsKey(type)) {
                handlers.get(type).remove(handler);
            }
        }
    }
}
