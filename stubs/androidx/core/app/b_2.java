// Stands in for androidx's ActivityCompat: the framework's permission calls.
package androidx.core.app;

import android.app.Activity;

public class b_2 {
    /** Whether to show the reason for asking the permission. */
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /** Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
