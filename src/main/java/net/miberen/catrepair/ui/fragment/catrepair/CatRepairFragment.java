/*
 * Hosts the cat-repair tab by filling its layout with a pager child. newInstance attaches an empty
 * argument bundle, and getLayoutId supplies the layout resource to the BaseMainFragment base. The
 * pager is added only from onLazyInitView, on first lazy init, rather than from initView.
 */
package net.miberen.catrepair.ui.fragment.catrepair;

import android.os.Bundle;
import android.view.View;

import net.miberen.catrepair.R;
import net.miberen.catrepair.base.BaseMainFragment;
import net.miberen.catrepair.ui.fragment.home.HomeMainFragment;

/**
 * Host for the cat-repair tab. On first lazy init it puts a CatRepairPagerFragment titled 猫修 into
 * fl_second_container, but only when findChildFragment finds no CatRepairPagerFragment child.
 */
public class CatRepairFragment extends BaseMainFragment {

    public static CatRepairFragment newInstance() {
        Bundle args = new Bundle();
        CatRepairFragment fragment = new CatRepairFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Looking for an existing child first means a repeated lazy init, or one after the child
        // fragments were restored, does not stack a second pager into the container.
        CatRepairPagerFragment fragment = findChildFragment(CatRepairPagerFragment.class);
        if (fragment == null) {
            loadRootFragment(R.id.fl_second_container, CatRepairPagerFragment.newInstance("猫修"));

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.catrepair_fragment;
    }

    /**
     * Left empty, since all child setup happens in onLazyInitView.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }



    /**
     * Only delegates to the base class.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

}
