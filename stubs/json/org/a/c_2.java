// Stand-in for org.json.JSONObject (bundled copy, obfuscated name org.a.c_2), handing on to the framework's org.json.
package org.a;

import org.json.JSONArray;
import org.json.JSONObject;

public class c_2 {
    private final JSONObject object;

    public c_2(String text) {
        this(b_2.of(() -> new JSONObject(text)));
    }

    c_2(JSONObject object) {
        this.object = object;
    }

    /** getJSONObject. */
    public c_2 f(String name) {
        return new c_2(b_2.of(() -> object.getJSONObject(name)));
    }

    /** optJSONObject. */
    public c_2 j(String name) {
        JSONObject value = object.optJSONObject(name);
        return value == null ? null : new c_2(value);
    }

    /** getJSONArray. */
    public a_2 e(String name) {
        return new a_2(b_2.of(() -> object.getJSONArray(name)));
    }

    /** getString. */
    public String g(String name) {
        return b_2.of(() -> object.getString(name));
    }

    /** getInt. */
    public int d(String name) {
        return b_2.of(() -> object.getInt(name));
    }

    /** optString(name, fallback). */
    public String a(String name, String fallback) {
        return object.optString(name, fallback);
    }

    /** opt(name), with objects and arrays as c_2 and a_2. */
    public Object a(String name) {
        Object value = object.opt(name);
        if (value instanceof JSONObject) return new c_2((JSONObject) value);
        return value instanceof JSONArray ? new a_2((JSONArray) value) : value;
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
