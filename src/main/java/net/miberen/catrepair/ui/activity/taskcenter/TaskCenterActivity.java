/*
 * Hosts the task center screen: the activity inflates its view-binding layout, makes the status
 * bar transparent through NetUtil, and puts TaskCenterFragment into the fl_container view as the
 * root fragment, with horizontal slide transitions between fragments.
 */
package net.miberen.catrepair.ui.activity.taskcenter;

import android.os.Bundle;

import com.renlaria.fragmentation.SupportActivity;
import com.renlaria.fragmentation.anim.DefaultHorizontalAnimator;
import com.renlaria.fragmentation.anim.FragmentAnimator;

import net.miberen.catrepair.R;
import net.miberen.catrepair.databinding.ActivityTaskcenterBinding;
import net.miberen.catrepair.util.NetUtil;

public class TaskCenterActivity extends SupportActivity {
    private ActivityTaskcenterBinding binding;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaskcenterBinding.inflate(getLayoutInflater());
        NetUtil.setWindowStatusBarColor(this,R.color.transparent);
        setContentView(binding.getRoot());
        // After a recreation the fragment manager restores the earlier fragment itself, so loading
        // the root only on a fresh start keeps a second copy from being added.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, TaskCenterFragment.newInstance());
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }
}
