// Stands in for androidx's PagerAdapter: makes the pages a ViewPager shows.
package androidx.viewpager.widget;

import android.view.ViewGroup;

public abstract class PagerAdapter {
    public static final int POSITION_NONE = -2;
    ViewPager pager;

    public abstract int getCount();

    /** Adds the page at this position to the container and returns the object standing for it. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Takes the page made by instantiateItem out of the container. */
    public abstract void destroyItem(ViewGroup container, int position, Object page);

    /** Where the page is now: POSITION_NONE when it has to be made again; -1 when it is unchanged. */
    public int getItemPosition(Object page) {
        return -1;
    }

    public void notifyDataSetChanged() {
        if (pager != null) {
            pager.dataSetChanged();
        }
    }
}
