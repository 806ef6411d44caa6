// Stand-in for com.google.gson.internal.bind.TypeAdapters.newFactory(Class, TypeAdapter) (obfuscated name
// com.google.gson.internal.bind.i): a factory giving the adapter for exactly that type.
package com.google.gson.internal.bind;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.a_2;
import com.google.gson.reflect.TypeToken;

public final class i {
    @SuppressWarnings("unchecked")
    public static TypeAdapterFactory a(Class<?> type, a_2 adapter) {
        return new TypeAdapterFactory() {
            @Override
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token) {
                return token.getRawType() == type ? (TypeAdapter<T>) (TypeAdapter<?>) adapter : null;
            }
        };
    }
}
