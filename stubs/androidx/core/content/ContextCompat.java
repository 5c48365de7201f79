// Stands in for androidx's ContextCompat: the framework's permission check and colour lookup.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /** The colour of a colour resource. */
    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
