// Stand-in for AndroidX's Fragment: a part of a screen that an AppCompatActivity hosts through its FragmentManager.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    Activity host;
    View view;

    /** The activity that hosts this fragment, or null before it is hosted. */
    public final Activity getActivity() {
        return host;
    }

    public final String getString(int resId) {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host.getString(resId);
    }

    /** Makes the fragment's view; the FragmentManager adds it to the container. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
