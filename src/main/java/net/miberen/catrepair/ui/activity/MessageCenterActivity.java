/*
 * Hosts MessageCenterFragment as the root of fl_container under a transparent status bar, loading
 * it only when the fragment manager does not already hold one, as after recreation.
 */
package net.miberen.catrepair.ui.activity;

import android.os.Bundle;

import com.renlaria.fragmentation.SupportActivity;

import net.miberen.catrepair.R;
import net.miberen.catrepair.databinding.ActivityMessagecenterBinding;
import net.miberen.catrepair.ui.fragment.activityfragment.xs.XsMainFragment;
import net.miberen.catrepair.ui.fragment.square.child.MessageCenterFragment;
import net.miberen.catrepair.util.NetUtil;

public class MessageCenterActivity extends SupportActivity {

    private ActivityMessagecenterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this,R.color.transparent);
        binding = ActivityMessagecenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        // The check keeps a restored fragment from being stacked under a second copy.
        if (findFragment(MessageCenterFragment.class) == null) {
            //未找到已有根fragment时加载根fragment
            loadRootFragment(R.id.fl_container, new MessageCenterFragment());
        }
    }
}
