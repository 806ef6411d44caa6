// Stand-in for com.bumptech.glide.RequestManager: starts a load of an image address.
package com.bumptech.glide;

public final class RequestManager {
    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }
}
