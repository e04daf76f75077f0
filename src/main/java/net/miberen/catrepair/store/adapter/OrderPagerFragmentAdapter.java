/*
 * Feeds a ViewPager fixed lists of fragments and titles, matched by index.
 */
package net.miberen.catrepair.store.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The order tabs: one fragment per order state, titled in the same order.
 */
public class OrderPagerFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] mTitles;

    public OrderPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String... titles) {
        super(fm);
        // The list is held, not copied, so later changes to it show in getItem and getCount;
        // nothing here calls notifyDataSetChanged.
        this.fragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be fewer than fragments, and a page without one gets an empty title. For
        // example, three fragments with titles "A" and "B" give "" for page 2, and an empty titles
        // array gives all empty.
        return position < mTitles.length ? mTitles[position] : "";
    }
}
