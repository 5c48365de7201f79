// Stands in for Glide's FutureTarget: the load already ran, get() gives its picture or failure.
package com.bumptech.glide.request;

import com.bumptech.glide.request.target.Target;

import java.util.concurrent.ExecutionException;

public class FutureTarget<T> implements Target<T> {
    private final T resource;
    private final Exception error;

    public FutureTarget(T resource, Exception error) {
        this.resource = resource;
        this.error = error;
    }

    public T get() throws ExecutionException {
        if (error != null) {
            throw new ExecutionException(error);
        }
        return resource;
    }
}
