package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's app object, which can't be had here: it holds the application context
 * for the other Firebase stand-ins.
 */
public final class FirebaseApp {
    static FirebaseApp instance;

    public final Context applicationContext;

    FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** One app per application context. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null || instance.applicationContext != context.getApplicationContext()) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("FirebaseApp is not initialized; call initializeApp(Context)");
        }
        return instance;
    }
}
