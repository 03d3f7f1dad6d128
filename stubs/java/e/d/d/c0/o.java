package e.d.d.c0;

/** Stand-in for the JSON library's exclusion settings; j is its default, which Gson keeps. */
public final class o {
    public static final o j = new o();
}
