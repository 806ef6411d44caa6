// Stand-in for com.google.gson.annotations.SerializedName (obfuscated name com.google.gson.a.c_2); element a is value.
// The served Gson does not know it: com.google.gson.f reads it through its field naming strategy.
package com.google.gson.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface c_2 {
    String a();
}
