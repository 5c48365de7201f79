// Stands in for androidx's ViewPager: shows the selected page of its adapter, switching at once
// (no swiping); only the selected page exists.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int current;
    private Object page;
    private int pagePosition;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            destroyPage();
            this.adapter.pager = null;
        }
        this.adapter = adapter;
        current = 0;
        if (adapter != null) {
            adapter.pager = this;
            showPage();
        }
    }

    /** Selects the page and tells the listeners when the selection changes. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current && page != null) {
            return;
        }
        current = item;
        showPage();
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
            listener.onPageScrolled(item, 0f, 0);
        }
    }

    public int getCurrentItem() {
        return current;
    }

    /** Adds a page change listener. */
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /** Keeps the shown page only when the adapter reports it unchanged and it is still selected. */
    void dataSetChanged() {
        int count = adapter.getCount();
        current = Math.max(0, Math.min(current, count - 1));
        if (page != null && (adapter.getItemPosition(page) != -1 || pagePosition != current || current >= count)) {
            destroyPage();
        }
        if (page == null) {
            showPage();
        }
    }

    private void showPage() {
        destroyPage();
        if (current < adapter.getCount()) {
            pagePosition = current;
            page = adapter.instantiateItem(this, current);
        }
    }

    private void destroyPage() {
        if (page != null) {
            adapter.destroyItem(this, pagePosition, page);
            page = null;
        }
    }

    /** Page change listener. */
    public interface OnPageChangeListener {
        /** The scroll state changed. */
        void onPageScrollStateChanged(int state);

        /** The pager scrolled: position of the first page shown, and how far the next one is in. */
        void onPageScrolled(int position, float offset, int offsetPx);

        /** The page at this position was selected. */
        void onPageSelected(int position);
    }
}
