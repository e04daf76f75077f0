/*
 * Hosts a single XsCommentInnerFragment child inside fl_second_container and passes on the type
 * string it receives through its arguments. The back button finishes the host activity through
 * ActivityCompat, and OnDoubleClickListener filters quick repeat taps. The three-point button
 * forwards to the child's deleteMsg through the commentInnerFragment reference. onActivityCreated
 * fills that reference in one of two ways: it creates and loads a new child, or after recreation
 * it reuses the child the fragment manager already restored.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.xscommentInner;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.R;
import net.miberen.catrepair.base.BaseMainFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.xscommentInner.child.XsCommentInnerFragment;
import net.miberen.catrepair.view.OnDoubleClickListener;

public class XsCommentInnersFragment extends BaseMainFragment {

    /**
     * Bundle key under which newInstance stores the type and onActivityCreated reads it back.
     */
    private static final String ARG_TYPE = "arg_type";
    private XsCommentInnerFragment commentInnerFragment;

    /**
     * The type goes into the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment from saved state.
     */
    public static XsCommentInnersFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        XsCommentInnersFragment fragment = new XsCommentInnersFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.xs_commentinners_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new OnDoubleClickListener(){
            @Override
            public void onNoDoubleClick(View v) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        });
        ((ImageView) findViewById(R.id.iv_threepoint)).setOnClickListener(v -> {
            // The field is set in onActivityCreated, to a new child or to the restored one. Until
            // then it stays null and the tap only records the click.
            if(commentInnerFragment!=null){
                commentInnerFragment.deleteMsg();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments is read without a null check, so this fragment must be created through
        // newInstance.
        String type = bundle.getString(ARG_TYPE);
        // Looking for an existing child first keeps a second child from being stacked over the one
        // restored after a configuration change.
        XsCommentInnerFragment fragment = findChildFragment(XsCommentInnerFragment.class);
        if(fragment==null){
            commentInnerFragment = XsCommentInnerFragment.newInstance(type);
            loadRootFragment(R.id.fl_second_container,commentInnerFragment);
        }else{
            commentInnerFragment = fragment;
        }
    }


}
