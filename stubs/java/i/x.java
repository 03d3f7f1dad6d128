package i;

import okhttp3.OkHttpClient;

/** Stand-in for the HTTP library's client: an okhttp3 client with its defaults. */
public final class x {
    public final OkHttpClient client;

    public x(b_2 builder) {
        this.client = builder.builder.build();
    }

    public static final class b_2 {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    }
}
