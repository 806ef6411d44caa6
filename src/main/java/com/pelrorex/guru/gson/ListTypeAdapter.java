/*
 * Reads the JSON value for a List field into an ArrayList of elementType, accepting either one
 * object or an array of objects, so a feed that sends a single item still yields a list.
 */
package com.pelrorex.guru.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ListTypeAdapter<T> extends TypeAdapter {
    private Class<T> elementType;

    public ListTypeAdapter(Class<T> elementType) {
        this.elementType = elementType;
    }

    @Override
    public final void write(JsonWriter writer, Object value) {

    }

    /** Reads a single object or an array of objects into a list; anything else is skipped. */
    @Override
    public final Object read(JsonReader reader) throws IOException {
        List arrayList = new ArrayList();
        // A fresh default Gson decodes each element, so adapters registered elsewhere,
        // ArrayAdapterFactory included, are not applied to the elements.
        Gson gson = new Gson();
        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
            arrayList.add(gson.fromJson(reader, elementType));
        } else if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                arrayList.add(gson.fromJson(reader, elementType));
            }
            reader.endArray();
        } else {
            // Null, strings and numbers are consumed and give an empty list.
            reader.skipValue();
        }
        return arrayList;
    }
}
