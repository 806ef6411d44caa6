package com.pelrorex.guru.net;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Contains essential parameters of an http request like URL, PostData etc
 */

public final class HttpRequest {
    public String url;
    public String method = "GET";
    /**
     * A HashMap, so the order of pairs in the encoded string is unspecified and a repeated key
     * keeps its last value.
     */
    private Map<String, String> params;


    public HttpRequest(){
        params = new HashMap<>();
    }

    // Create HTTP query string of PostData http://host/path?data1=value1&data2=value2
    public final String encodeParams() {
        StringBuilder sb = new StringBuilder();
        String value;
        for ( String key : params.keySet()) {
            value = null;
            try {
                // Only values are encoded, keys are not. A null value throws here and is caught,
                // so it is sent as "key=null".
                value = URLEncoder.encode(params.get(key), "UTF-8");
            } catch (Exception e) {
                // ignore it
            }

            if (sb.length() > 0) {
                sb.append("&");
            }

            // For example a="x y" and b="1&2" give "a=x+y&b=1%262" in some order.
            sb.append(key + "=" + value);
        }
        return sb.toString();
    }

    // Add a request parameter; it is utf8 encoded when the query string is built
    public final void addParam(String key, String value) {
        // Replaces any earlier value stored under the same key.
        this.params.put(key, value);
    }
}
