// Stands in for Glide's GlideException: a failed load, with its cause.
package com.bumptech.glide.load.b;

public class z extends Exception {
    public z(String message, Throwable cause) {
        super(message, cause);
    }
}
