// Stands in for androidx's Fragment: a view-making part of a host activity, with arguments.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    private Bundle arguments;
    FragmentActivity host;
    int containerId;
    View view;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    /** The arguments. */
    public final Bundle getArguments() {
        return arguments;
    }

    /** The host activity, or null before the fragment is added. */
    public final FragmentActivity getActivity() {
        return host;
    }

    /** The context: the host activity. */
    public final Context getContext() {
        return host;
    }

    /** The host's resources. */
    public final Resources getResources() {
        return requireHost().getResources();
    }

    /** Lifecycle hook; does nothing here. */
    public void X() {
    }

    /** Lifecycle hook; does nothing here. */
    public void ca() {
    }

    /** Starts an activity from the host. */
    public void startActivity(Intent intent) {
        requireHost().startActivity(intent);
    }

    /** Asks for the permissions; the answer comes to this fragment's onRequestPermissionsResult. */
    public final void requestPermissions(String[] permissions, int requestCode) {
        requireHost().requestPermissionsFromFragment(this, permissions, requestCode);
    }

    /** Result of this fragment's permission request, handed on by the host. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public View getView() {
        return view;
    }

    private FragmentActivity requireHost() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }
}
