// Stands in for Glide's FutureTarget: the load already ran, get() gives its picture or failure.
package c.a.a.f;

import c.a.a.f.a.h;

import java.util.concurrent.ExecutionException;

public class b<T> implements h<T> {
    private final T resource;
    private final Exception error;

    public b(T resource, Exception error) {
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
