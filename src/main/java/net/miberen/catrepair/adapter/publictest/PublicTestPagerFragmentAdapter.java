/*
 * Supplies pages for a tabbed pager: position 0 builds a fresh activity fragment and every other
 * position builds a hot-review fragment, while the page count and tab titles come from the titles
 * passed to the constructor.
 */
package net.miberen.catrepair.adapter.publictest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import net.miberen.catrepair.ui.fragment.activityfragment.publictest.PublicTestActivityFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.publictest.PublicTestHotReviewFragment;

public class PublicTestPagerFragmentAdapter extends FragmentPagerAdapter {

    private String[] mTitles;

    public PublicTestPagerFragmentAdapter(FragmentManager fm, String... mTitles) {
        super(fm);
        this.mTitles=mTitles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return PublicTestActivityFragment.newInstance();
        } else {
            return PublicTestHotReviewFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // The page count follows the title array, so passing three titles would show the
        // hot-review fragment at both positions 1 and 2.
        return mTitles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
