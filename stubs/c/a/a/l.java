// Stands in for Glide's RequestBuilder. Loads synchronously on the calling thread and decodes for
// real with BitmapFactory; the listener hears of the result, which then goes into the view unless
// the listener returned true.
package c.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import c.a.a.f.a.h;
import c.a.a.f.b;
import c.a.a.f.f;
import c.a.a.f.g;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.b.z;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class l<T> {
    private final Context context;
    private final boolean asBitmap;
    private Object model;
    private f<T> listener;

    l(Context context, boolean asBitmap) {
        this.context = context;
        this.asBitmap = asBitmap;
    }

    public l<T> a(Object model) {
        this.model = model;
        return this;
    }

    public l<T> b(f<T> listener) {
        this.listener = listener;
        return this;
    }

    /** Options change nothing here. */
    public l<T> a(g options) {
        return this;
    }

    /** Loads now and sets the picture into the view unless the listener returned true. */
    public h<T> a(ImageView view) {
        h<T> target = new h<T>() { };
        try {
            T resource = decode();
            if (!succeeded(resource, target)) {
                if (resource instanceof Bitmap) {
                    view.setImageBitmap((Bitmap) resource);
                } else {
                    view.setImageDrawable((Drawable) resource);
                }
            }
        } catch (z e) {
            failed(e, target);
        }
        return target;
    }

    /** Loads now (the size is not applied) and gives a future holding the picture or the failure. */
    public b<T> a(int width, int height) {
        T resource;
        try {
            resource = decode();
        } catch (z e) {
            b<T> future = new b<>(null, e);
            failed(e, future);
            return future;
        }
        b<T> future = new b<>(resource, null);
        succeeded(resource, future);
        return future;
    }

    private boolean succeeded(T resource, h<T> target) {
        DataSource source = String.valueOf(model).startsWith("http") ? DataSource.REMOTE : DataSource.LOCAL;
        return listener != null && listener.a(resource, model, target, source, true);
    }

    private void failed(z error, h<T> target) {
        if (listener != null) {
            listener.a(error, model, target, true);
        }
    }

    @SuppressWarnings("unchecked")
    private T decode() throws z {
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
            throw new z("Failed to load " + model, e);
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
        return new FileInputStream(url);
    }
}
