/*
 * Builds a two-page pager of TopicDynamicListFragment instances for one topic id, passing "2" to
 * the first page and "1" to the second. The titles come from the caller, and the page count
 * follows them. refresh and update send the same call to both held fragments, so both pages stay
 * in step.
 */
package net.miberen.catrepair.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.ui.fragment.activityfragment.topic.TopicDynamicListFragment;

public class HotAndNewestPagerAdapter extends FragmentPagerAdapter {
    private String[] mTitles;
    private List<Fragment> fragmentList = new ArrayList<>();
    private String topid;

    public HotAndNewestPagerAdapter(FragmentManager manager, String topid, String... titles) {
        super(manager);
        this.mTitles = titles;
        this.topid = topid;
        // Both fragments are created once here and reused for the adapter's lifetime; getItem
        // hands back these same instances.
        fragmentList.add(TopicDynamicListFragment.newInstance("2", topid));
        fragmentList.add(TopicDynamicListFragment.newInstance("1", topid));
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // fragmentList always holds two entries, so callers pass at most two titles or getItem
        // goes past its end.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }


    /**
     * Calls refresh on each of the two fragments made in the constructor, whether or not its page
     * is on screen.
     */
    public void refresh() {
        if (fragmentList == null) return;
        for (int i = 0; i < fragmentList.size(); i++) {
            TopicDynamicListFragment fragment = (TopicDynamicListFragment) fragmentList.get(i);
            if (fragment != null) {
                fragment.refresh();
            }
        }
    }

    /**
     * Both pages get the same ordertype value.
     */
    public void update(String ordertype) {
        if (fragmentList == null) return;
        for (int i = 0; i < fragmentList.size(); i++) {
            TopicDynamicListFragment fragment = (TopicDynamicListFragment) fragmentList.get(i);
            if (fragment != null) {
                fragment.update(ordertype);
            }
        }
    }
}
