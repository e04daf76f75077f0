/*
 * Hosts one ContentInnerFragment in the fl_second_container of the content_main layout and hands
 * it this fragment's own arguments unchanged. newInstance stores the Bundle, and onActivityCreated
 * creates and loads the child only when no such child is already attached.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.content;

import android.os.Bundle;
import android.view.View;

import net.miberen.catrepair.R;
import net.miberen.catrepair.base.BaseMainFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.content.child.ContentInnerFragment;

public class ContentFragment extends BaseMainFragment {
    private static final String ARG_TYPE="arg_type";
    private static final String ARG_ID="arg_id";
    private ContentInnerFragment contentInnerFragment;
    /**
     * The Bundle set here is the one later passed on to the inner fragment.
     */
    public static ContentFragment newInstance(Bundle args){
        ContentFragment fragment=new ContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.content_main;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(findChildFragment(ContentInnerFragment.class)==null){
            contentInnerFragment=ContentInnerFragment.newInstance(getArguments());
            loadRootFragment(R.id.fl_second_container,contentInnerFragment);

        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }


    /**
     * Set only when this instance created the child in onActivityCreated; if an existing child was
     * found there, this returns null.
     */
    public ContentInnerFragment getContentInnerFragment() {
        return contentInnerFragment;
    }
}
