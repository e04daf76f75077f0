/*
 * Hosts one pager fragment for a game id and passes it an optional open type. The factories put
 * the id, and sometimes the open type, into the arguments Bundle. onActivityCreated reads them
 * back and loads the pager into the second container.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.xs;

import android.os.Bundle;
import android.view.View;

import net.miberen.catrepair.R;
import net.miberen.catrepair.base.BaseMainFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.xs.child.ViewPagerXSFragment;

public class XsMainFragment extends BaseMainFragment {
    private static final String ARG_TYPE = "arg_type";
    private static final String ARG_OPENTYPE = "openType";

    public static XsMainFragment newInstance(String gameId){
        Bundle args = new Bundle();
        args.putString(ARG_TYPE,gameId);
        XsMainFragment fragment = new XsMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static XsMainFragment newInstance(String gameId, int opentype){
        Bundle args = new Bundle();
        args.putString(ARG_TYPE,gameId);
        args.putInt(ARG_OPENTYPE,opentype);
        XsMainFragment fragment = new XsMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xs_fragment_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The one-argument factory stores no open type, so getInt returns 0 here and the pager is
        // built with its one-argument factory.
        String gameId = getArguments().getString(ARG_TYPE);
        int openType = getArguments().getInt(ARG_OPENTYPE);


        // A pager is loaded only when no pager child exists, so a repeated call can't stack a
        // second one into the container. Only an open type of 2 is forwarded.
        if (findChildFragment(ViewPagerXSFragment.class) == null) {
            if(openType==2)loadRootFragment(R.id.fl_second_container, ViewPagerXSFragment.newInstance(gameId,openType));
            else loadRootFragment(R.id.fl_second_container, ViewPagerXSFragment.newInstance(gameId));
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);


    }
}
