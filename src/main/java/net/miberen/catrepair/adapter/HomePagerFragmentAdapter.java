/*
 * Serves a fixed set of pager pages, pairing each fragment with the title at the same index. The
 * constructor checks both lists, and after that every getter only indexes into them.
 */
package net.miberen.catrepair.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HomePagerFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public HomePagerFragmentAdapter(
        @NonNull FragmentManager fm,
        @NonNull List<Fragment> fragments,
        @NonNull List<String> titles
    ) {
        super(fm);
        // The @NonNull annotations only guide tools, so nulls are also rejected here at run time.
        if (fragments == null || titles == null) {
            throw new IllegalArgumentException("fragments and titles must not be null");
        }
        // Equal sizes keep getPageTitle in range for every position that getCount allows.
        if (fragments.size() != titles.size()) {
            throw new IllegalArgumentException("fragments and titles must have the same size");
        }
        // Both lists are kept by reference, so later changes made by the caller show up in the
        // pager.
        mFragments = fragments;
        mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
