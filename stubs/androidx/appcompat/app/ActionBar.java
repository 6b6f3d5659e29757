// Stand-in for AppCompat's ActionBar as getSupportActionBar() gives it: it sets a Toolbar's title and navigation button.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

public class ActionBar {

    private final Toolbar toolbar;
    private CharSequence title;
    private boolean showTitle = true;

    ActionBar(Toolbar toolbar, CharSequence title) {
        this.toolbar = toolbar;
        this.title = title;
        toolbar.setTitle(title);
    }

    /** Shows the up arrow on the navigation button, or no button. */
    public void setDisplayHomeAsUpEnabled(boolean homeAsUp) {
        toolbar.setNavigationIcon(homeAsUp ? new ActionBarDrawerToggle.Icon(toolbar.getContext(), 1) : null);
    }

    /** Enables the home button: a toolbar's navigation button always is, so nothing changes. */
    public void setHomeButtonEnabled(boolean enabled) {
    }

    /** Shows or hides the title. */
    public void setDisplayShowTitleEnabled(boolean show) {
        showTitle = show;
        toolbar.setTitle(show ? title : null);
    }

    public void setTitle(int titleRes) {
        title = toolbar.getContext().getText(titleRes);
        if (showTitle) {
            toolbar.setTitle(title);
        }
    }
}
