/*
 * Holds two lazily built Retrofit instances that share one base URL: one decodes responses as JSON
 * with Gson, the other as XML with Simple XML. Each is built on its first call, and the same
 * object is returned afterwards.
 */
package com.pelrorex.guru.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

import org.simpleframework.xml.core.Persister;

public final class ApiClient {
    private static Retrofit retrofit = null;
    private static Retrofit xmlRetrofit = null;

    public static Retrofit getRetrofit() {
        if (null == retrofit) retrofit = new Retrofit.Builder()
                .baseUrl("http://www.feedhost.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }

    public static Retrofit getXmlRetrofit() {
        // Relative URLs passed to FeedService methods resolve against this base.
        if (null == xmlRetrofit) xmlRetrofit = new Retrofit.Builder()
                .baseUrl("http://www.feedhost.example/")
                .addConverterFactory(SimpleXmlConverterFactory.create(new Persister()))
                .build();
        return xmlRetrofit;
    }
}
