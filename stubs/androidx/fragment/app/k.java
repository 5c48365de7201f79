// Stands in for androidx's FragmentActivity: an activity with a fragment manager, handing
// permission results on to its fragments.
package androidx.fragment.app;

import android.app.Activity;

public class k extends Activity {
    private final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager p() {
        return fragments;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : fragments.added()) {
            fragment.a(requestCode, permissions, grantResults);
        }
    }
}
