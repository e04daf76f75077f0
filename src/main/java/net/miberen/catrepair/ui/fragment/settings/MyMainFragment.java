package net.miberen.catrepair.ui.fragment.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import net.miberen.catrepair.R;
import net.miberen.catrepair.base.BaseMainFragment;
import net.miberen.catrepair.ui.fragment.settings.child.AvatarFragment;

/**
 * Host for the 我的 tab. On first lazy init it puts an AvatarFragment into
 * fl_fourth_container_upper, or takes the one restored there.
 */
public class MyMainFragment extends BaseMainFragment {
    private AvatarFragment avatarFragment;

    public static MyMainFragment newInstance() {
        Bundle args = new Bundle();
        MyMainFragment fragment = new MyMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        avatarFragment = findChildFragment(AvatarFragment.class);
        if (avatarFragment == null) {
            avatarFragment = AvatarFragment.newInstance();
            loadRootFragment(R.id.fl_fourth_container_upper, avatarFragment);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_fragment_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    /**
     * MainActivity hands permission results to its fragments; this passes them on to the page
     * (the camera permission of its scan icon).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (avatarFragment != null) {
            avatarFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Null until the tab was first shown.
     */
    public AvatarFragment getAvatarFragment() {
        return avatarFragment;
    }
}
