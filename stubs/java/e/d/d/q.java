package e.d.d;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

/** Stand-in for the JSON library's element; a is JSON null. */
public final class q {
    public static final q a = new q(JsonNull.INSTANCE);

    public final JsonElement element;

    q(JsonElement element) {
        this.element = element;
    }
}
