package k;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for the HTTP client library's platform: callbacks run on Android's main thread. It
 * adds no call adapters or converters of its own.
 */
public final class u {
    public static final u a = new u();

    public Executor b() {
        return new Handler(Looper.getMainLooper())::post;
    }

    public List a(Executor callbackExecutor) {
        return Collections.emptyList();
    }

    public List c() {
        return Collections.emptyList();
    }

    public int d() {
        return c().size();
    }
}
