package com.pelrorex.guru.util;

import com.google.gson.Gson;
import com.google.gson.f;
import com.google.gson.g;
import com.google.gson.internal.bind.i;
import com.pelrorex.guru.gson.ArrayAdapterFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Parses JSON text into objects of a requested type. Any failure while reading or parsing yields
 * null instead of an exception.
 */
public final class JsonUtils {
    /**
     * The text is encoded as UTF-8 and read back through an InputStreamReader built without an
     * explicit charset.
     */
    private static Reader toReader(String json) {
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(json.toString().getBytes("UTF-8"));
        } catch (Exception e) {
        }
        return new InputStreamReader(byteArrayInputStream);
    }

    /**
     * Uses a default-configured parser. The result is returned as Object, so callers cast it to
     * type. A null jsonObject also ends in null.
     */
    public static <T> Object fromJson(Object jsonObject, Class<T> type) {
        Gson gson = new Gson();

        Reader input = null;
        try {
            input = toReader(jsonObject.toString());
        } catch (Exception e) {
        }

        Object data = null;
        if (input != null) {
            try {
                data = gson.fromJson(input, type);
            } catch (Exception e) {
            }
        }

        return data;
    }

    /**
     * Like fromJson, but the parser is built with ArrayAdapterFactory registered plus any date
     * adapters the builder settings call for.
     */
    public static <T> Object fromJsonWithDateAdapter(Object jsonObject, Class<T> type) {
        g builder = new g();
        ArrayAdapterFactory factory =
                new ArrayAdapterFactory();
        builder.e.add(factory);

        // Builder factories in reverse order, followed by the hierarchy factories in reverse order
        List hierarchyFactories = new ArrayList(builder.e.size() + builder.f.size() + 3);
        hierarchyFactories.addAll(builder.e);
        Collections.reverse(hierarchyFactories);
        List tmpFactories = new ArrayList(builder.f);
        Collections.reverse(tmpFactories);
        hierarchyFactories.addAll(tmpFactories);

        // Date adapters from the builder's date pattern, or else from its date and time styles
        final String datePattern = builder.h;
        final int dateStyle = builder.i;
        final int timeStyle = builder.j;
        com.google.gson.a_2 dateTypeAdapter;
        com.google.gson.a_2 dateTypeAdapter1;
        com.google.gson.a_2 dateTypeAdapter2;
        // A non-blank date pattern takes priority. A pattern holding only whitespace counts as
        // unset.
        if (datePattern != null && !"".equals(datePattern.trim())) {
            dateTypeAdapter = new com.google.gson.a_2(Date.class, datePattern);
            dateTypeAdapter1 = new com.google.gson.a_2(
                    Timestamp.class, datePattern);
            dateTypeAdapter2 = new com.google.gson.a_2(
                    java.sql.Date.class, datePattern);
            hierarchyFactories.add(i.a(Date.class, dateTypeAdapter));
            hierarchyFactories.add(i.a(
                    Timestamp.class, dateTypeAdapter1));
            hierarchyFactories.add(i.a(
                    java.sql.Date.class, dateTypeAdapter2));
        } else if (dateStyle != DateFormat.DEFAULT && timeStyle != DateFormat.DEFAULT) {
            dateTypeAdapter = new com.google.gson.a_2(Date.class, dateStyle, timeStyle);
            dateTypeAdapter1 = new com.google.gson.a_2(
                    Timestamp.class, dateStyle, timeStyle);
            dateTypeAdapter2 = new com.google.gson.a_2(
                    java.sql.Date.class, dateStyle, timeStyle);
            hierarchyFactories.add(i.a(Date.class, dateTypeAdapter));
            hierarchyFactories.add(i.a(
                    Timestamp.class, dateTypeAdapter1));
            hierarchyFactories.add(i.a(
                    java.sql.Date.class, dateTypeAdapter2));
        }

        // The builder's own factory lists are passed together with the combined list assembled
        // above.
        f gson = new f(builder.a, builder.c, builder.d, builder.g, builder.k, builder.o, builder.m, builder.n, builder.p, builder.l, builder.b, builder.h, builder.i, builder.j, builder.e, builder.f, hierarchyFactories);

        Reader input = null;
        try {
            input = toReader(jsonObject.toString());
        } catch (Exception e) {
        }

        // Stays null if parsing throws, matching fromJson.
        Object data = null;
        if (input != null) {
            try {
                data = gson.a(input, type);
            } catch (Exception e) {
            }
        }

        return data;
    }
}
