package k;

/** Stand-in for the HTTP client library's callback: b for an HTTP answer, a for a failure. */
public interface d_2<T> {
    void b(b_2<T> call, x<T> response);

    void a(b_2<T> call, Throwable t);
}
