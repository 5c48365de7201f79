// Stands in for Glide's Target: what a load was for, handed to the listener.
package com.bumptech.glide.request.target;

public interface Target<R> {
}
