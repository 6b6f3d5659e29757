// Stand-in for AndroidX's FragmentManager: the fragments an AppCompatActivity shows, one per container view.
package androidx.fragment.app;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class FragmentManager {

    private final Activity activity;
    private final Map<Integer, Fragment> shown = new LinkedHashMap<>();

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Shows the fragment in the container in place of the one there: its view is made and added. */
    void replace(int containerViewId, Fragment fragment) {
        ViewGroup container = activity.findViewById(containerViewId);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerViewId)
                    + " for fragment " + fragment);
        }
        Fragment old = shown.put(containerViewId, fragment);
        if (old != null) {
            old.onPause();
            container.removeView(old.view);
            old.onDestroy();
            old.host = null;
        }
        fragment.host = activity;
        fragment.view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
    }

    /** The activity pauses: so do its fragments. */
    public void dispatchPause() {
        for (Fragment fragment : new ArrayList<>(shown.values())) {
            fragment.onPause();
        }
    }

    /** The activity is destroyed: so are its fragments. */
    public void dispatchDestroy() {
        for (Fragment fragment : new ArrayList<>(shown.values())) {
            fragment.onDestroy();
        }
        shown.clear();
    }
}
