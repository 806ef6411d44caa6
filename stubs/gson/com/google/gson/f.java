// Stand-in for com.google.gson.Gson (obfuscated name com.google.gson.f): holds a served Gson built by
// GsonBuilder from the same settings, with names taken from com.google.gson.a.c_2 where a field has it.
package com.google.gson;

import com.google.gson.a.c_2;
import com.google.gson.internal.Excluder;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public final class f {
    private final Gson gson;

    /**
     * Gson(excluder, ...): as in Gson, factories already holds the builder's factories and the date
     * adapters; builderFactories, hierarchyFactories and the date settings were kept only for newBuilder().
     */
    public f(Excluder excluder, FieldNamingStrategy naming, Map<Type, InstanceCreator<?>> creators,
            boolean serializeNulls, boolean complexMapKeys, boolean nonExecutable, boolean htmlSafe,
            boolean pretty, boolean lenient, boolean specialFloats, LongSerializationPolicy longPolicy,
            String datePattern, int dateStyle, int timeStyle, List<TypeAdapterFactory> builderFactories,
            List<TypeAdapterFactory> hierarchyFactories, List<TypeAdapterFactory> factories) {
        GsonBuilder builder = new GsonBuilder().setFieldNamingStrategy(names(naming)).setLongSerializationPolicy(longPolicy);
        creators.forEach(builder::registerTypeAdapter);
        if (serializeNulls) builder.serializeNulls();
        if (complexMapKeys) builder.enableComplexMapKeySerialization();
        if (nonExecutable) builder.generateNonExecutableJson();
        if (!htmlSafe) builder.disableHtmlEscaping();
        if (pretty) builder.setPrettyPrinting();
        if (lenient) builder.setLenient();
        if (specialFloats) builder.serializeSpecialFloatingPointValues();
        // GsonBuilder.create() reverses what was registered, so register backwards to keep the given order.
        for (int i = factories.size() - 1; i >= 0; i--) builder.registerTypeAdapterFactory(factories.get(i));
        gson = builder.registerTypeAdapterFactory(excluder).create();
    }

    private static FieldNamingStrategy names(FieldNamingStrategy naming) {
        return field -> {
            c_2 name = field.getAnnotation(c_2.class);
            return name != null ? name.a() : naming.translateName(field);
        };
    }

    /** fromJson(Reader, Class). */
    public <T> T a(Reader json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
