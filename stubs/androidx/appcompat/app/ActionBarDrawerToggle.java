// Stand-in for AppCompat's ActionBarDrawerToggle: the toolbar's navigation button opens and closes the start drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final int openRes, closeRes;
    private final Icon icon;
    private boolean indicatorEnabled = true;
    private View.OnClickListener navigationListener;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openRes, int closeRes) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openRes = openRes;
        this.closeRes = closeRes;
        icon = new Icon(activity, 0);
        toolbar.setNavigationOnClickListener(v -> {
            // Unlike AppCompat, where a click toggles the drawer while the indicator is enabled
            // and calls the set listener only when it is disabled, this stub calls a set listener
            // first in either state. It also ignores drawer lock modes.
            if (navigationListener != null) {
                navigationListener.onClick(v);
            } else if (indicatorEnabled) {
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                } else {
                    drawer.openDrawer(Gravity.START);
                }
            }
        });
    }

    /** Turns the three bars toward an arrow as the drawer opens. */
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        icon.setProgress(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        icon.setProgress(1);
        // AppCompat changes the description here only while the indicator is enabled; this stub
        // always changes it.
        toolbar.setNavigationContentDescription(closeRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        icon.setProgress(0);
        toolbar.setNavigationContentDescription(openRes);
    }

    /** With the indicator the button shows the bars; without it, an up arrow. */
    public void setDrawerIndicatorEnabled(boolean enable) {
        indicatorEnabled = enable;
        syncState();
    }

    /** Runs when the navigation button is clicked, in place of the toggle. */
    public void setToolbarNavigationClickListener(View.OnClickListener listener) {
        navigationListener = listener;
    }

    /** Shows the icon and description that fit the drawer's state. */
    public void syncState() {
        boolean open = drawer.isDrawerOpen(Gravity.START);
        icon.setProgress(open || !indicatorEnabled ? 1 : 0);
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationContentDescription(open ? closeRes : openRes);
    }

    /** Three bars at progress 0, an arrow pointing back at 1. */
    static class Icon extends Drawable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;
        private float progress;

        Icon(Context context, float progress) {
            float density = context.getResources().getDisplayMetrics().density;
            size = Math.round(24 * density);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(2 * density);
            this.progress = progress;
        }

        void setProgress(float progress) {
            this.progress = progress;
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float left = b.left + b.width() * 0.2f, right = b.right - b.width() * 0.2f;
            float mid = b.exactCenterY(), gap = b.height() * 0.25f, half = (right - left) / 2;
            canvas.drawLine(left, mid, right, mid, paint);
            for (int side = -1; side <= 1; side += 2) {
                canvas.drawLine(left, mid + side * gap * (1 - progress), lerp(right, left + half),
                        mid + side * (gap * (1 - progress) + half * progress), paint);
            }
        }

        private float lerp(float from, float to) {
            return from + (to - from) * progress;
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter filter) {
            paint.setColorFilter(filter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
