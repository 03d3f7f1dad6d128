package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import e.d.c.q.b_2;

/**
 * Stand-in for Firebase's messaging service, which can't be had here: Firebase would hand it each
 * new token (g) and each received message (e); here only a caller of these two does.
 */
public abstract class FirebaseMessagingService extends Service {

    public void g(String token) {
    }

    public void e(b_2 message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
