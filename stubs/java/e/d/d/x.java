package e.d.d;

import com.google.gson.LongSerializationPolicy;

/** Stand-in for the JSON library's setting of how long values are written. */
public enum x {
    DEFAULT(LongSerializationPolicy.DEFAULT);

    public final LongSerializationPolicy policy;

    x(LongSerializationPolicy policy) {
        this.policy = policy;
    }
}
