// Stand-in for AndroidX's PagerAdapter: makes the pages that a ViewPager shows.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    ViewPager pager;

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    /** Adds the page's view to the container and returns what stands for the page. */
    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    /** Removes the page's view from the container. */
    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    /** The data changed: the pager shows a page that still exists. */
    public void notifyDataSetChanged() {
        // Unlike AndroidX, getItemPosition is never consulted.
        if (pager != null) {
            pager.dataSetChanged();
        }
    }
}
