// Stand-in for AppCompatActivity: an Activity with a Toolbar as its action bar and a FragmentManager for its fragments.
package b.b.k;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class l_2 extends Activity {

    private a actionBar;
    private FragmentManager fragments;

    public void setSupportActionBar(Toolbar toolbar) {
        actionBar = toolbar == null ? null : new a(toolbar, getTitle());
    }

    /** The bar that setSupportActionBar set up, or null. */
    public a getSupportActionBar() {
        return actionBar;
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManager(this);
        }
        return fragments;
    }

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
