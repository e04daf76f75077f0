/*
 * Supplies two kinds of page to a ViewPager: position 0 is an XsFragment and every other position
 * a CommunityFragment, both created in the constructor for the same id. The titles array sets the
 * page count and labels. instantiateItem keeps the community reference pointed at the fragment
 * actually attached, so setGameName reaches it when the FragmentManager reuses an existing
 * instance.
 */
package net.miberen.catrepair.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import net.miberen.catrepair.ui.fragment.activityfragment.xs.child.childpager.CommunityFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.xs.child.childpager.XsFragment;

public class XSPagerFragmentAdapter extends FragmentPagerAdapter {

    private String[] mTitles;
    private String mId;

    private String gameName;

    private XsFragment xsFragment;

    private CommunityFragment communityFragment;

    /**
     * Both fragments are made eagerly; with more than two titles, every position above 0 returns
     * the same CommunityFragment.
     */
    public XSPagerFragmentAdapter(FragmentManager fm, String id, String... titles) {
        super(fm);
        this.mId = id;
        this.mTitles = titles;


        xsFragment = XsFragment.newInstance(mId);
        communityFragment = CommunityFragment.newInstance(mId);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (xsFragment != null) {
                return xsFragment;
            }
        } else {
            if (communityFragment != null) {
                return communityFragment;
            }
        }

        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // FragmentPagerAdapter may hand back a fragment already held by the FragmentManager
        // instead of calling getItem, so the field is replaced with that instance.
        if (position != 0 && item instanceof CommunityFragment) {
            communityFragment = (CommunityFragment) item;
        }
        return item;
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }


    /**
     * The name is kept and forwarded at once when a community fragment exists.
     */
    public void setGameName(String gameName) {
        this.gameName = gameName;

        if (communityFragment != null) {
            communityFragment.setGameName(gameName);
        }

    }
}
