// Stands in for Glide's RequestManager: starts a drawable request for a model, or a bitmap request.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** A `file:` or `http(s):` URL, or a plain path (relative paths resolve against the working dir). */
    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<Drawable>(context, false).load(url);
    }

    public RequestBuilder<Drawable> load(File file) {
        return new RequestBuilder<Drawable>(context, false).load(file);
    }

    /** A drawable resource id. */
    public RequestBuilder<Drawable> load(Integer drawableId) {
        return new RequestBuilder<Drawable>(context, false).load(drawableId);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context, true);
    }
}
