/*
 * Parses JSON text into an object of a given class. The input's toString is encoded as UTF-8
 * bytes, wrapped in a reader and handed to Gson. Every exception is swallowed, so a failure shows
 * up only as a null result. The two public methods differ only in the Gson instance they build.
 */
package com.pelrorex.guru.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelrorex.guru.gson.ArrayAdapterFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public final class JsonUtils {
    private static Reader toReader(String json) {
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(json.toString().getBytes("UTF-8"));
        } catch (Exception e) {
        }
        return new InputStreamReader(byteArrayInputStream);
    }

    /**
     * The result is typed Object, so callers must cast it. A null jsonObject throws at toString
     * inside the try, which leaves input null and returns null.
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
                // Malformed JSON or a type mismatch is caught here and also yields null.
                data = gson.fromJson(input, type);
            } catch (Exception e) {
            }
        }

        return data;
    }

    /**
     * Like fromJson, but the parser is built with ArrayAdapterFactory registered.
     */
    public static <T> Object fromJsonWithDateAdapter(Object jsonObject, Class<T> type) {
        // A new Gson is built on every call, and nothing is cached between calls.
        GsonBuilder builder = new GsonBuilder();
        ArrayAdapterFactory factory =
                new ArrayAdapterFactory();
        builder.registerTypeAdapterFactory(factory);
        Gson gson = builder.create();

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
}
