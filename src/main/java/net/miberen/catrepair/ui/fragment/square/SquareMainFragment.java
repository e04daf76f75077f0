package net.miberen.catrepair.ui.fragment.square;

import android.os.Bundle;
import android.view.View;

import net.miberen.catrepair.R;
import net.miberen.catrepair.base.BaseMainFragment;
import net.miberen.catrepair.ui.fragment.square.child.MessageCenterFragment;

/**
 * Host for the 消息 tab. On first lazy init it puts a MessageCenterFragment into
 * fl_third_container, unless one was restored there.
 */
public class SquareMainFragment extends BaseMainFragment {

    public static SquareMainFragment newInstance() {
        Bundle args = new Bundle();
        SquareMainFragment fragment = new SquareMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (findChildFragment(MessageCenterFragment.class) == null) {
            loadRootFragment(R.id.fl_third_container, new MessageCenterFragment());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.square_fragment_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }
}
