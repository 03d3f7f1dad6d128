package k.b0.a;

import java.lang.reflect.Type;

/** Stand-in for the HTTP client library's JSON converter factory: the serializer reads and writes every body. */
public final class a extends k.a {
    public final e.d.d.j_2 gson;

    public a(e.d.d.j_2 gson) {
        this.gson = gson;
    }

    @Override
    public boolean handles(Type type) {
        return true;
    }

    @Override
    public Object read(String body, Type type) {
        return gson.gson.fromJson(body, type);
    }

    @Override
    public String write(Object value) {
        return gson.gson.toJson(value);
    }
}
