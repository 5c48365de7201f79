package com.talnedor.photoframe;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.talnedor.dual.photo.frame.R;

/**
 * Keeps the two tabs of MyCreationActivity in step with the pager; only onPageSelected reacts.
 */
class CreationPageListener implements ViewPager.OnPageChangeListener {
    final MyCreationActivity activity;

    CreationPageListener(MyCreationActivity myCreationActivity) {
        activity = myCreationActivity;
    }

    @Override
    public void onPageScrollStateChanged(int i2) {
    }

    @Override
    public void onPageScrolled(int i2, float f2, int i3) {
    }

    /**
     * Any index other than 0 counts as the second tab, so a third page would also highlight the
     * Single tab and show its mark.
     */
    @Override
    public void onPageSelected(int i2) {
        // Highlight the tab of the selected page
        if (i2 == 0) {
            activity.dualTab.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            activity.singleTab.setTextColor(activity.getResources().getColor(R.color.windowBackground));
            activity.dualMark.setVisibility(View.VISIBLE);
            activity.singleMark.setVisibility(View.GONE);
        } else {
            activity.singleTab.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            activity.dualTab.setTextColor(activity.getResources().getColor(R.color.windowBackground));
            activity.singleMark.setVisibility(View.VISIBLE);
            activity.dualMark.setVisibility(View.GONE);
        }
    }

}
