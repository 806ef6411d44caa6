/*
 * Lets Gson read List fields through ListTypeAdapter, so one object or an array both become a
 * list; returning null makes Gson use its default adapter.
 */
package com.pelrorex.guru.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.util.List;

public class ArrayAdapterFactory implements TypeAdapterFactory {
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        try {
            // A raw List, or a List whose element type is itself generic, fails a cast here and
            // falls through to null.
            if (type.getRawType() == List.class) {
                return new ListTypeAdapter<>(
                        (Class<T>) ((ParameterizedType) type.getType()).getActualTypeArguments()[0]
                );
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
