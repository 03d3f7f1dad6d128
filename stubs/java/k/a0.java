package k;

/** Stand-in for the HTTP client library's checks. */
public final class a0 {
    public static <T> T b(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }
}
