// Stands in for androidx's FragmentTransaction: collects fragments to add and commits them at once.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Fragment> fragments = new ArrayList<>();
    private boolean toBackStack, committed;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** Adds the fragment's view to the container with this id on commit. */
    public FragmentTransaction add(int containerId, Fragment fragment) {
        fragment.containerId = containerId;
        fragments.add(fragment);
        return this;
    }

    /** Puts this transaction on the back stack, so that popping it removes its fragments. */
    public FragmentTransaction addToBackStack(String name) {
        toBackStack = true;
        return this;
    }

    /** Runs the transaction now; returns its back stack index, or -1 when not on the back stack. */
    public int commit() {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        return manager.commit(fragments, toBackStack);
    }
}
