package e.d.d;

import com.google.gson.FieldNamingPolicy;

/** Stand-in for the JSON library's naming policy of fields that carry no name of their own. */
public enum c_2 {
    IDENTITY(FieldNamingPolicy.IDENTITY);

    public final FieldNamingPolicy policy;

    c_2(FieldNamingPolicy policy) {
        this.policy = policy;
    }
}
