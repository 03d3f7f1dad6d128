package k;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the HTTP client library's call: F sends it through okhttp3 without blocking and
 * hands the outcome to the callback executor.
 */
public final class b_2<T> {
    public final Call call;
    public final a converter;
    public final Type type;
    public final Executor callbackExecutor;

    b_2(Call call, a converter, Type type, Executor callbackExecutor) {
        this.call = call;
        this.converter = converter;
        this.type = type;
        this.callbackExecutor = callbackExecutor;
    }

    /** d_2.b when an HTTP answer came; d_2.a when none came or its body could not be read. */
    @SuppressWarnings("unchecked")
    public void F(d_2<T> callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackExecutor.execute(() -> callback.a(b_2.this, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                x<T> result;
                try (ResponseBody body = response.body()) {
                    // Only a 2xx answer's body is read; an empty one reads as null.
                    T value = response.isSuccessful() ? (T) converter.read(body.string(), type) : null;
                    result = new x<>(response.code(), value);
                } catch (Exception e) {
                    callbackExecutor.execute(() -> callback.a(b_2.this, e));
                    return;
                }
                callbackExecutor.execute(() -> callback.b(b_2.this, result));
            }
        });
    }
}
