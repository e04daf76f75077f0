/*
 * Hosts one XsCommentFragment in fl_second_container and hands it the type string from its own
 * arguments. The child keeps that string as its game id. The back button finishes the activity
 * through ActivityCompat, and OnDoubleClickListener filters quick repeat taps.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.xscomments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import net.miberen.catrepair.R;
import net.miberen.catrepair.base.BaseMainFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.xscomments.child.XsCommentFragment;
import net.miberen.catrepair.view.OnDoubleClickListener;

public class XsCommentsFragment extends BaseMainFragment {
    private static final String ARG_TYPE = "arg_type";
    /**
     * Keeps the type in the arguments bundle so it survives recreation of the fragment.
     */
    public static XsCommentsFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        XsCommentsFragment fragment = new XsCommentsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.xs_comments_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments are read without a null check, so this fragment has to be built through
        // newInstance.
        Bundle bundle = getArguments();
        String type = bundle.getString(ARG_TYPE);
        // A new child is loaded only when none was found, so after recreation the restored child
        // keeps its state instead of being covered by a duplicate.
        XsCommentFragment fragment = findChildFragment(XsCommentFragment.class);
        if(fragment==null){
            loadRootFragment(R.id.fl_second_container, XsCommentFragment.newInstance(type));
        }
    }


}
