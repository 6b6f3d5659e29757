// Stand-in for AndroidX's ViewPager: shows the current page that its PagerAdapter makes and tells listeners of page changes.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int current = -1;
    private Object page;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            show(-1);
            this.adapter.pager = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.pager = this;
            dataSetChanged();
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /** Shows the page at item, kept within the pages there are; pages change at once. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current) {
            return;
        }
        // smoothScroll is ignored, and onPageScrolled and onPageScrollStateChanged are never
        // called, unlike ViewPager, which scrolls and reports them.
        show(item);
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
    }

    void dataSetChanged() {
        int item = Math.min(Math.max(current, 0), adapter.getCount() - 1);
        if (item != current) {
            show(item);
        }
    }

    private void show(int item) {
        if (page != null) {
            adapter.destroyItem(this, current, page);
        }
        current = item;
        // Only the current page exists; ViewPager also keeps its neighbours (offscreen limit 1).
        page = item < 0 ? null : adapter.instantiateItem(this, item);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(page != null && adapter.isViewFromObject(getChildAt(i), page) ? VISIBLE : GONE);
        }
    }
}
