// Stands in for androidx's ContextCompat: the framework's permission check and colour lookup.
package b.h.a;

import android.content.Context;

public class a_2 {
    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /** The colour of a colour resource. */
    public static int a(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
