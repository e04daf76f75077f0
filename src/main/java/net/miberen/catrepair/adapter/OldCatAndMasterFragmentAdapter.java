/*
 * Pager adapter for OldCatAndMasterFragment pages. Position 0 creates a fragment with type "2",
 * position 1 with type "1", and any other position falls back to "2". The page count and titles
 * come from the titles varargs, so three titles give three pages, the third using type "2".
 */
package net.miberen.catrepair.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import net.miberen.catrepair.ui.fragment.activityfragment.catrepair.OldCatAndMasterFragment;

public class OldCatAndMasterFragmentAdapter extends FragmentPagerAdapter {

    private String[] mTitles;


    public OldCatAndMasterFragmentAdapter(FragmentManager fm, String... titles) {
        super(fm);
        this.mTitles = titles;
    }


    @Override
    public Fragment getItem(int position) {

        if (position == 0) {
            return OldCatAndMasterFragment.newInstance("2", "");

        } else if (position == 1) {
            return OldCatAndMasterFragment.newInstance("1", "");
        }
        return OldCatAndMasterFragment.newInstance("2", "");// 返回一个fragment对象
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
