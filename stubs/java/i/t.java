package i;

import java.util.List;

import okhttp3.HttpUrl;

/** Stand-in for the HTTP library's parsed URL, parsed by okhttp3.HttpUrl; f holds its path segments. */
public final class t {
    public final HttpUrl url;
    public final List<String> f;

    t(HttpUrl url) {
        this.url = url;
        this.f = url.pathSegments();
    }

    public static final class a {
        HttpUrl url;

        /** Parses text, against base when there is one; throws IllegalArgumentException when it is no URL. */
        public a e(t base, String text) {
            url = base == null ? HttpUrl.get(text) : base.url.resolve(text);
            return this;
        }

        public t b() {
            return new t(url);
        }
    }
}
