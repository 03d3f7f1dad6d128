package k;

/** Stand-in for the HTTP client library's response: its status and b, the body read, or null. */
public final class x<T> {
    public final int code;
    public final T b;

    public x(int code, T b) {
        this.code = code;
        this.b = b;
    }

    /** True for a 2xx status. */
    public boolean a() {
        return code >= 200 && code < 300;
    }
}
