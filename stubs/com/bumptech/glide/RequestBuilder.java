// Stands in for Glide's RequestBuilder. Loads synchronously on the calling thread and decodes for
// real with BitmapFactory; the listener hears of the result, which then goes into the view unless
// the listener returned true.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RequestBuilder<T> {
    private final Context context;
    private final boolean asBitmap;
    private Object model;
    private RequestListener<T> listener;

    RequestBuilder(Context context, boolean asBitmap) {
        this.context = context;
        this.asBitmap = asBitmap;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> listener(RequestListener<T> listener) {
        this.listener = listener;
        return this;
    }

    /** Options change nothing here. */
    public RequestBuilder<T> apply(RequestOptions options) {
        return this;
    }

    /** Loads now and sets the picture into the view unless the listener returned true. */
    public Target<T> into(ImageView view) {
        Target<T> target = new Target<T>() { };
        try {
            T resource = decode();
            if (!succeeded(resource, target)) {
                if (resource instanceof Bitmap) {
                    view.setImageBitmap((Bitmap) resource);
                } else {
                    view.setImageDrawable((Drawable) resource);
                }
            }
        } catch (GlideException e) {
            failed(e, target);
        }
        return target;
    }

    /** Loads now (the size is not applied) and gives a future holding the picture or the failure. */
    public FutureTarget<T> submit(int width, int height) {
        T resource;
        try {
            resource = decode();
        } catch (GlideException e) {
            FutureTarget<T> future = new FutureTarget<>(null, e);
            failed(e, future);
            return future;
        }
        FutureTarget<T> future = new FutureTarget<>(resource, null);
        succeeded(resource, future);
        return future;
    }

    private boolean succeeded(T resource, Target<T> target) {
        // The source comes only from the model's text here: a string starting with "http" is
        // REMOTE and anything else is LOCAL, so this stub never reports a cache source as Glide
        // can.
        DataSource source = String.valueOf(model).startsWith("http") ? DataSource.REMOTE : DataSource.LOCAL;
        return listener != null && listener.onResourceReady(resource, model, target, source, true);
    }

    private void failed(GlideException error, Target<T> target) {
        // The listener's return value is ignored in this stub, and nothing is set into the view on
        // failure.
        if (listener != null) {
            listener.onLoadFailed(error, model, target, true);
        }
    }

    @SuppressWarnings("unchecked")
    private T decode() throws GlideException {
        try {
            if (model instanceof Integer) {
                int id = (Integer) model;
                Object resource = asBitmap ? BitmapFactory.decodeResource(context.getResources(), id)
                        : context.getResources().getDrawable(id, context.getTheme());
                if (resource == null) {
                    throw new IOException("cannot decode resource " + id);
                }
                return (T) resource;
            }
            Bitmap bitmap;
            try (InputStream in = open()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("not a picture: " + model);
            }
            return (T) (asBitmap ? bitmap : new BitmapDrawable(context.getResources(), bitmap));
        } catch (Exception e) {
            throw new GlideException("Failed to load " + model, e);
        }
    }

    private InputStream open() throws IOException {
        if (model == null) {
            throw new IOException("no model");
        }
        if (model instanceof File) {
            return new FileInputStream((File) model);
        }
        String url = model.toString();
        if (url.startsWith("http:") || url.startsWith("https:")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            return connection.getInputStream();
        }
        if (url.startsWith("file:")) {
            url = Uri.decode(url.replaceFirst("^file:(//)?", ""));
        }
        // Any other text, content: URIs included, is opened as a file path in this stub, so it
        // fails where Glide would resolve such a URI.
        return new FileInputStream(url);
    }
}
