// Stand-in for com.google.gson.GsonBuilder (obfuscated name com.google.gson.g): only its settings, which
// JsonUtils reads and hands to com.google.gson.f. Defaults are GsonBuilder's.
package com.google.gson;

import com.google.gson.internal.Excluder;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class g {
    public Excluder a = Excluder.DEFAULT;
    public LongSerializationPolicy b = LongSerializationPolicy.DEFAULT;
    public FieldNamingStrategy c = FieldNamingPolicy.IDENTITY;
    public Map<Type, InstanceCreator<?>> d = new HashMap<>();
    public List<TypeAdapterFactory> e = new ArrayList<>();
    public List<TypeAdapterFactory> f = new ArrayList<>();
    public boolean g;
    public String h;
    public int i = DateFormat.DEFAULT;
    public int j = DateFormat.DEFAULT;
    public boolean k;
    public boolean l;
    public boolean m = true;
    public boolean n;
    public boolean o;
    public boolean p;
}
