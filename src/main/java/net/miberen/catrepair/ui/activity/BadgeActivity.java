/*
 * Opens the badge screen for one user. The user's id, name and header image come from the Intent
 * and go to BadgeFragment. That fragment is loaded into fl_container unless the fragment manager
 * has already restored it. Fragment changes slide horizontally.
 */
package net.miberen.catrepair.ui.activity;

import android.os.Bundle;

import com.renlaria.fragmentation.SupportActivity;
import com.renlaria.fragmentation.anim.DefaultHorizontalAnimator;
import com.renlaria.fragmentation.anim.FragmentAnimator;

import net.miberen.catrepair.R;
import net.miberen.catrepair.databinding.ActivityBadgeBinding;
import net.miberen.catrepair.ui.fragment.activityfragment.badge.BadgeFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.xs.XsMainFragment;
import net.miberen.catrepair.util.NetUtil;

public class BadgeActivity extends SupportActivity {

    private ActivityBadgeBinding binding;
    private String uid;
    private String uname;
    private String headerImg;
    private static final String ARG_ID = "arg_id";
    private static final String ARG_USERNAME = "arg_userName";
    private static final String ARG_HEADER = "arg_userHeader";
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        binding= ActivityBadgeBinding.inflate(getLayoutInflater());
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        setContentView(binding.getRoot());

        // Any of these three values is null if the caller left that extra out; they are passed on
        // without a check.
        uid = getIntent().getStringExtra(ARG_ID);
        uname =getIntent().getStringExtra(ARG_USERNAME);
        headerImg =getIntent().getStringExtra(ARG_HEADER);
        // Without this check, a recreated activity would add a second BadgeFragment on top of the
        // restored one.
        if (findFragment(BadgeFragment.class) == null) {
            loadRootFragment(R.id.fl_container, BadgeFragment.newInstance(uid,uname,headerImg));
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
