// Stand-in for AndroidX's FragmentTransaction: replace operations that commit() runs at once.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {

    private final FragmentManager manager;
    private final List<Runnable> operations = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        operations.add(() -> manager.replace(containerViewId, fragment));
        return this;
    }

    /** Runs the operations; returns -1 as nothing goes on a back stack. */
    public int commit() {
        // Runs at once, whereas AndroidX's commit runs later.
        for (Runnable operation : operations) {
            operation.run();
        }
        operations.clear();
        return -1;
    }
}
