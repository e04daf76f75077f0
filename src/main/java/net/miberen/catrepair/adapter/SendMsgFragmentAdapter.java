/*
 * Hands the caller's fragment list to a ViewPager by index; the page count always follows the
 * list. Titles are matched by index, and a position past the titles array gets an empty title. For
 * example, three fragments with two titles give "" for the third page.
 */
package net.miberen.catrepair.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages built by the caller, one title each, in the same order.
 */
public class SendMsgFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Held as given, so later changes to the caller's list affect getItem and getCount.
     */
    private final List<Fragment> fragmentList;
    private final String[] mTitles;

    public SendMsgFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, String... titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < mTitles.length ? mTitles[position] : "";
    }
}
