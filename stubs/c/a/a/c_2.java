// Stands in for Glide's entry point (Glide.with): hands out a request manager for a context.
package c.a.a;

import android.content.Context;

public class c_2 {
    public static n a(Context context) {
        return new n(context);
    }

    public static n b(Context context) {
        return new n(context);
    }
}
