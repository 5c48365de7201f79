/*
 * Feeds a ViewPager one FileGridFragment per creation entry, handing each page the entry's name
 * and path through its argument bundle.
 */
package com.talnedor.photoframe;

import android.os.Bundle;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class CreationPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, so changes to the caller's list show up in getCount and getItem.
     */
    private ArrayList<MyCreationActivity.CreationItem> creations ;
    CreationPagerAdapter(FragmentManager fm, ArrayList<MyCreationActivity.CreationItem> list) {
        super(fm);
        creations = list;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes notifyDataSetChanged treat all current
        // pages as removed, so the pager instantiates them again after the list changes.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public int getCount() {
        return creations.size();
    }

    @Override
    public Fragment getItem(int position) {
        FileGridFragment fileGridFragment = new FileGridFragment();
        Bundle bundle = new Bundle();

        bundle.putString("name", creations.get(position).name);
        bundle.putString("path", creations.get(position).path);
        fileGridFragment.setArguments(bundle);
        return fileGridFragment;
    }
}
