// Stands in for Glide's RequestManager: starts a drawable request for a model, or a bitmap request.
package c.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public class n {
    private final Context context;

    n(Context context) {
        this.context = context;
    }

    /** A `file:` or `http(s):` URL, or a plain path (relative paths resolve against the working dir). */
    public l<Drawable> a(String url) {
        return new l<Drawable>(context, false).a(url);
    }

    public l<Drawable> a(File file) {
        return new l<Drawable>(context, false).a(file);
    }

    /** A drawable resource id. */
    public l<Drawable> a(Integer drawableId) {
        return new l<Drawable>(context, false).a(drawableId);
    }

    public l<Drawable> a(int drawableId) {
        return a(Integer.valueOf(drawableId));
    }

    public l<Bitmap> b() {
        return new l<>(context, true);
    }
}
