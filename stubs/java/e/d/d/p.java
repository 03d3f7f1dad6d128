package e.d.d;

import com.google.gson.JsonParseException;

/** Stand-in for the JSON library's unchecked I/O error. */
public final class p extends JsonParseException {
    public p(Throwable cause) {
        super(cause);
    }
}
