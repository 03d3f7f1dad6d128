/*
 * Built straight from a data map and a notification, unlike Firebase's class, which is built from
 * a Bundle.
 */
package com.google.firebase.messaging;

import java.util.Map;

/** Stand-in for Firebase's received message: its data and its notification, each or null. */
public final class RemoteMessage {
    public final Map<String, String> data;
    public final Notification notification;

    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data;
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {
        public final String title;
        public final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
