package com.pelrorex.guru.network;

import e.s;

import org.simpleframework.xml.core.Persister;

/**
 * Each getter creates its instance on first call and returns that same instance on every later
 * call.
 */
public final class ApiClient {
    private static s retrofit = null;
    private static s xmlRetrofit = null;

    public static s getRetrofit() {
        if (null == retrofit) retrofit = new s.a_2()
                .a("http://www.feedhost.example/")
                .a(e.a.a.a_2.a())
                .a();
        return retrofit;
    }

    /**
     * Same base address as getRetrofit, but built with a Simple XML Persister.
     */
    public static s getXmlRetrofit() {
        if (null == xmlRetrofit) xmlRetrofit = new s.a_2()
                .a("http://www.feedhost.example/")
                .a(new e.a.b.a_2(new Persister()))
                .a();
        return xmlRetrofit;
    }
}
