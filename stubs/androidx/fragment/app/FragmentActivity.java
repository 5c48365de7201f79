// Stands in for androidx's FragmentActivity: an activity with a fragment manager, handing the
// result of a fragment's own permission request on to that fragment.
package androidx.fragment.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class FragmentActivity extends Activity {
    private final FragmentManager fragments = new FragmentManager(this);
    private final List<Fragment> permissionRequesters = new ArrayList<>();

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    /** The fragment's place in the list goes in the upper 16 bits of the request code. */
    void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        permissionRequesters.add(fragment);
        requestPermissions(permissions, (permissionRequesters.size() << 16) + (requestCode & 0xffff));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int index = (requestCode >> 16) - 1;
        if (index >= 0 && index < permissionRequesters.size()) {
            permissionRequesters.get(index).onRequestPermissionsResult(requestCode & 0xffff, permissions, grantResults);
        }
    }
}
