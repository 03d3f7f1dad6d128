package e.d.c.q;

import java.util.Map;

/** Stand-in for Firebase's received message: c() its data, h() its notification, each or null. */
public final class b_2 {
    public final Map<String, String> data;
    public final Notification notification;

    public b_2(Map<String, String> data, Notification notification) {
        this.data = data;
        this.notification = notification;
    }

    public Map<String, String> c() {
        return data;
    }

    public Notification h() {
        return notification;
    }

    /** a is the title, b the body. */
    public static final class Notification {
        public final String a;
        public final String b;

        public Notification(String a, String b) {
            this.a = a;
            this.b = b;
        }
    }
}
