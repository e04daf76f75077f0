/*
 * Backs a tab pager whose pages are four MyPublicTestFragment instances, built once in the
 * constructor with the arguments "0" to "3". The page count and the page titles come from the
 * titles passed in, and getFragments hands out the same list that the pager reads.
 */
package net.miberen.catrepair.adapter.publictest;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.ui.fragment.activityfragment.publictest.MyPublicTestFragment;

public class MyPublicTestPageFragmentAdapter extends FragmentPagerAdapter {

    private String[] mTitles;
    private List<Fragment> fragments = new ArrayList<>();
    public MyPublicTestPageFragmentAdapter(FragmentManager fm, String... titles) {
        super(fm);
        this.mTitles = titles;

        fragments.add(MyPublicTestFragment.newInstance("0"));
        fragments.add(MyPublicTestFragment.newInstance("1"));
        fragments.add(MyPublicTestFragment.newInstance("2"));
        fragments.add(MyPublicTestFragment.newInstance("3"));

    }

    @Override
    public Fragment getItem(int position){
        // Positions at or past the size of the fragment list give null. Because getCount uses the
        // titles array, passing more than four titles makes the pager reach this branch.
        if(fragments==null||position>=fragments.size()){
            return null;
        }
        if(position==0){
            return fragments.get(0);
        }else if(position==1){
            return fragments.get(1);
        }else if(position==2){
            return fragments.get(2);
        }
        return fragments.get(3);
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    public List<Fragment> getFragments(){
        return fragments;
    }
}
