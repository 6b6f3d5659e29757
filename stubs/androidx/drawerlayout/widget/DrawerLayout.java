// Stand-in for AndroidX's DrawerLayout: a child with layout_gravity start (or end) is a drawer, shown when open, hidden when closed.
package androidx.drawerlayout.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {

    /**
     * AndroidX's DrawerListener also declares onDrawerStateChanged(int), which this stub lacks.
     */
    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (side(child) != 0) {
            // Drawers are hidden as GONE; AndroidX keeps closed drawers laid out off screen.
            child.setVisibility(GONE);
        }
    }

    /** Gravity.LEFT or RIGHT for a drawer, else 0. */
    private int side(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return gravity != LayoutParams.UNSPECIFIED_GRAVITY && (side == Gravity.LEFT || side == Gravity.RIGHT) ? side : 0;
    }

    private View drawer(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            if (side(getChildAt(i)) == side) {
                return getChildAt(i);
            }
        }
        throw new IllegalArgumentException("No drawer view found with gravity " + Gravity.toString(gravity));
    }

    /** Colours the window's status bar. */
    public void setStatusBarBackgroundColor(int color) {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().setStatusBarColor(color);
        }
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    /** Is the drawer at this gravity open? */
    public boolean isDrawerOpen(int gravity) {
        // Throws when no drawer has this gravity, where AndroidX returns false.
        return drawer(gravity).getVisibility() == VISIBLE;
    }

    /** Opens the drawer at this gravity. */
    public void openDrawer(int gravity) {
        show(drawer(gravity), true);
    }

    /** Closes the drawer at this gravity. */
    public void closeDrawer(int gravity) {
        show(drawer(gravity), false);
    }

    /** Closes all drawers. */
    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            if (side(getChildAt(i)) != 0) {
                show(getChildAt(i), false);
            }
        }
    }

    private void show(View drawer, boolean open) {
        if ((drawer.getVisibility() == VISIBLE) == open) {
            return;
        }
        // Changes happen at once with no slide animation, so listeners get only offsets 0 and 1.
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (open) {
            drawer.bringToFront();
        }
        for (DrawerListener listener : new ArrayList<>(listeners)) {
            listener.onDrawerSlide(drawer, open ? 1 : 0);
            if (open) {
                listener.onDrawerOpened(drawer);
            } else {
                listener.onDrawerClosed(drawer);
            }
        }
    }
}
