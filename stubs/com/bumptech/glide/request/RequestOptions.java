// Stands in for Glide's RequestOptions: options change nothing in the stand-in loader.
package com.bumptech.glide.request;

public class RequestOptions {
    public RequestOptions b() {
        return this;
    }
}
