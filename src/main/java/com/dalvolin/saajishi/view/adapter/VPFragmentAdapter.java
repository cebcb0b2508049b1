/*
 * Backs a ViewPager with a caller-supplied list of fragments and a separate list of tab titles.
 * The page count comes only from the fragment list. Titles are looked up by position and fall back
 * to an empty string when the title list is null or too short.
 */
package com.dalvolin.saajishi.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

//实现tabLayout和viewpager之间的切换
public class VPFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> tabTitles;

    /**
     * Uses FragmentPagerAdapter's default lifecycle behavior. The second constructor lets the
     * caller choose it.
     */
    public VPFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragments,
                             List<String> tabTitles) {
        super(fm);
        this.fragments = fragments;
        this.tabTitles = tabTitles;
    }

    public VPFragmentAdapter(FragmentManager fm, int behavior, List<Fragment> fragments,
                             List<String> tabTitles) {
        super(fm, behavior);
        this.fragments = fragments;
        this.tabTitles = tabTitles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself. The lists are kept by reference, so later changes
        // made by the caller show up here.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The fragment list must be non-null; unlike tabTitles, it is not checked.
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Only positions 0 to 3 can return a title. Position 4 or higher returns "" even when the
        // title list holds that many entries; for example, with 5 titles, position 4 shows an
        // empty tab.
        if (tabTitles != null && tabTitles.size() > position) {
            if (position == 0) {
                return tabTitles.get(0);
            }
            if (position == 1) {
                return tabTitles.get(1);
            }
            if (position == 2) {
                return tabTitles.get(2);
            }
            if(position==3){
                return tabTitles.get(3);
            }
        }
        return "";
    }
}
