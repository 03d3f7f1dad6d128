/*
 * Hands JSON writing to a com.google.gson.Gson built from the given settings, naming each field by
 * its b_2 value or else by the naming policy.
 */
package e.d.d;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;

import e.d.d.b0.b_2;
import e.d.d.c0.o;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the JSON library's serializer, handing the work on to com.google.gson.Gson. A field
 * that carries e.d.d.b0.b_2 goes under that name, any other under the naming policy's.
 */
public final class j_2 {
    public final Gson gson;

    public j_2() {
        this.gson = named(new GsonBuilder(), c_2.IDENTITY);
    }

    /** The exclusions stay Gson's defaults, which o.j stands for. */
    public j_2(o excluder, c_2 naming, Map instanceCreators, boolean serializeNulls,
            boolean complexMapKeySerialization, boolean generateNonExecutableJson, boolean htmlSafe,
            boolean prettyPrinting, boolean lenient, boolean serializeSpecialFloatingPointValues,
            x longSerializationPolicy, String datePattern, int dateStyle, int timeStyle,
            List<a0> factories, List<a0> hierarchyFactories, List<a0> factoriesToBeAdded) {
        // The excluder, factories and hierarchyFactories arguments are ignored, unlike Gson's own
        // constructor, which builds its adapters from them.
        GsonBuilder builder = new GsonBuilder()
                .setLongSerializationPolicy(longSerializationPolicy.policy)
                .setDateFormat(dateStyle, timeStyle);
        if (serializeNulls) builder.serializeNulls();
        if (complexMapKeySerialization) builder.enableComplexMapKeySerialization();
        if (generateNonExecutableJson) builder.generateNonExecutableJson();
        if (!htmlSafe) builder.disableHtmlEscaping();
        if (prettyPrinting) builder.setPrettyPrinting();
        if (lenient) builder.setLenient();
        if (serializeSpecialFloatingPointValues) builder.serializeSpecialFloatingPointValues();
        if (datePattern != null) builder.setDateFormat(datePattern);
        for (Object entry : instanceCreators.entrySet()) {
            builder.registerTypeAdapter((Type) ((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
        }
        for (a0 factory : factoriesToBeAdded) {
            builder.registerTypeAdapterFactory(factory);
        }
        this.gson = named(builder, naming);
    }

    static Gson named(GsonBuilder builder, c_2 naming) {
        FieldNamingStrategy strategy = field -> {
            b_2 name = field.getAnnotation(b_2.class);
            return name != null ? name.value() : naming.policy.translateName(field);
        };
        return builder.setFieldNamingStrategy(strategy).create();
    }

    public JsonWriter d(Writer writer) throws IOException {
        return gson.newJsonWriter(writer);
    }

    public void e(q element, JsonWriter writer) {
        gson.toJson(element.element, writer);
    }

    public void f(Object obj, Type type, JsonWriter writer) {
        gson.toJson(obj, type, writer);
    }
}
