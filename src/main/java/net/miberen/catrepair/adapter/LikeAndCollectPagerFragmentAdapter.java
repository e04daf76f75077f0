/*
 * Serves the like, collect and topic pages of a pager, making a new fragment for each page when
 * the pager asks for it. The page count and titles come from the titles passed in.
 */
package net.miberen.catrepair.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import net.miberen.catrepair.ui.fragment.activityfragment.likeandcollect.CollectListFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.likeandcollect.LikeListFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.likeandcollect.TopicFragment;

public class LikeAndCollectPagerFragmentAdapter extends FragmentPagerAdapter {
    private String[] mTitles;

    public LikeAndCollectPagerFragmentAdapter(FragmentManager manager, String... titles) {
        super(manager);
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives the like list and 1 the collect list; every other position falls
        // through to the topic page.
        if(position == 0){
            return LikeListFragment.newInstance();
        }else if(position == 1){
            return CollectListFragment.newInstance();
        }else{
            return TopicFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // Titles are expected in the same order as the pages above, one per page.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
