// Stand-in for retrofit2.converter.gson.GsonConverterFactory (obfuscated name e.a.a.a_2), on the served Gson.
package e.a.a;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import retrofit2.Converter;

public final class a_2 extends Converter.Factory {
    private final Gson gson = new Gson();

    /** create(). */
    public static a_2 a() {
        return new a_2();
    }

    @Override
    public Object convert(Type type, String body) {
        return gson.fromJson(body, type);
    }
}
