package net.miberen.catrepair.ui.fragment.home;

import android.os.Bundle;
import android.view.View;

import net.miberen.catrepair.R;
import net.miberen.catrepair.base.BaseMainFragment;
import net.miberen.catrepair.ui.fragment.home.child.ViewPagerHomeFragment;

/**
 * Host for the home tab. On first lazy init it puts a ViewPagerHomeFragment into
 * fl_second_container, unless one was restored there.
 */
public class HomeMainFragment extends BaseMainFragment {

    public static HomeMainFragment newInstance() {
        Bundle args = new Bundle();
        HomeMainFragment fragment = new HomeMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (findChildFragment(ViewPagerHomeFragment.class) == null) {
            loadRootFragment(R.id.fl_second_container, ViewPagerHomeFragment.newInstance());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }
}
