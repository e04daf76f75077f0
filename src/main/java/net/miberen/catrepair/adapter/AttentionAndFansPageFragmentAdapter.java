/*
 * Supplies fragments and tab titles to a ViewPager from two parallel lists given to the
 * constructor. The page count comes from the titles list, so the fragment list needs at least as
 * many entries. Otherwise getItem throws IndexOutOfBoundsException for the extra pages.
 */
package net.miberen.catrepair.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AttentionAndFansPageFragmentAdapter extends FragmentPagerAdapter {
    private List<String> mTitles=new ArrayList<>();
    private List<Fragment> list=new ArrayList<>();

    public AttentionAndFansPageFragmentAdapter(FragmentManager fm, List<String> mTitles, List<Fragment> list) {
        super(fm);
        this.mTitles = mTitles;
        this.list=list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
