// Stand-in for AppCompatActivity: an Activity with a Toolbar as its action bar and a FragmentManager for its fragments.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {

    private ActionBar actionBar;
    private FragmentManager fragments;

    public void setSupportActionBar(Toolbar toolbar) {
        actionBar = toolbar == null ? null : new ActionBar(toolbar, getTitle());
    }

    /** The bar that setSupportActionBar set up, or null. */
    public ActionBar getSupportActionBar() {
        return actionBar;
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManager(this);
        }
        return fragments;
    }

    /**
     * Only pause and destroy reach fragments here; AndroidX forwards every lifecycle step.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (fragments != null) {
            fragments.dispatchPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fragments != null) {
            fragments.dispatchDestroy();
        }
    }
}
