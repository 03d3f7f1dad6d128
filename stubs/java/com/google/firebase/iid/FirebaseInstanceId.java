package com.google.firebase.iid;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

/**
 * Stand-in for Firebase's instance id, which can't be had here: this install's token is made once
 * and kept in the app's preferences.
 */
public final class FirebaseInstanceId {
    static FirebaseInstanceId instance;

    public final FirebaseApp app;

    FirebaseInstanceId(FirebaseApp app) {
        this.app = app;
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
}
