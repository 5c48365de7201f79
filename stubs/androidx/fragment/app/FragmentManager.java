// Stands in for androidx's FragmentManager: puts fragment views into their containers of the host
// activity at once and keeps a back stack of transactions.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity host;
    private final List<Fragment> added = new ArrayList<>();
    private final List<List<Fragment>> backStack = new ArrayList<>();

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /** Begins a transaction. */
    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** The fragment added last to the container with this id, or null. */
    public Fragment findFragmentById(int containerId) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == containerId) {
                return added.get(i);
            }
        }
        return null;
    }

    /** Pops the top back stack entry, removing the views of the fragments it added. */
    public void popBackStack() {
        if (!backStack.isEmpty()) {
            for (Fragment fragment : backStack.remove(backStack.size() - 1)) {
                remove(fragment);
            }
        }
    }

    int commit(List<Fragment> fragments, boolean toBackStack) {
        for (Fragment fragment : fragments) {
            ViewGroup container = host.findViewById(fragment.containerId);
            if (container == null) {
                throw new IllegalArgumentException("No view found for id 0x"
                        + Integer.toHexString(fragment.containerId) + " for fragment " + fragment);
            }
            add(container, fragment);
        }
        if (!toBackStack) {
            return -1;
        }
        backStack.add(fragments);
        return backStack.size() - 1;
    }

    /** Attaches the fragment to the host and adds the view it creates to the container. */
    void add(ViewGroup container, Fragment fragment) {
        fragment.host = host;
        fragment.containerId = container.getId();
        added.add(fragment);
        fragment.view = fragment.onCreateView(LayoutInflater.from(host), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
    }

    /** Takes the fragment's view out of its container; the fragment keeps its host. */
    void remove(Fragment fragment) {
        added.remove(fragment);
        View view = fragment.view;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        fragment.view = null;
    }
}
