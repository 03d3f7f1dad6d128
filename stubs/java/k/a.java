package k;

import java.lang.reflect.Type;

/**
 * Stand-in for the HTTP client library's built-in converter factory, and the type of each factory
 * in its list. The built-in one handles none of the app's body types, so the next one is asked.
 */
public class a {
    public boolean handles(Type type) {
        return false;
    }

    public Object read(String body, Type type) {
        throw new UnsupportedOperationException("No body converter for " + type);
    }

    public String write(Object value) {
        throw new UnsupportedOperationException("No body converter for " + value.getClass());
    }
}
