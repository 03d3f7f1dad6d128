package e.d.d;

import com.google.gson.TypeAdapterFactory;

/** Stand-in for the JSON library's type adapter factory. */
public interface a0 extends TypeAdapterFactory {
}
