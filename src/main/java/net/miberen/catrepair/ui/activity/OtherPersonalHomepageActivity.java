/*
 * Hosts one OtherPersonalHomePageFragment for the user id passed in the intent under ARG_ID, using
 * horizontal slide animations between fragments.
 */
package net.miberen.catrepair.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.renlaria.fragmentation.SupportActivity;
import com.renlaria.fragmentation.anim.DefaultHorizontalAnimator;
import com.renlaria.fragmentation.anim.FragmentAnimator;

import net.miberen.catrepair.R;
import net.miberen.catrepair.databinding.ActivityOtherpersonalhomepageBinding;
import net.miberen.catrepair.ui.fragment.activityfragment.otherpersonal.OtherPersonalHomePageFragment;
import net.miberen.catrepair.util.NetUtil;

public class OtherPersonalHomepageActivity extends SupportActivity {
    private static final String ARG_ID = "arg_id";
    private ActivityOtherpersonalhomepageBinding  binding;
    private String uid = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // default.
        uid = getIntent().getStringExtra(ARG_ID);
        binding = ActivityOtherpersonalhomepageBinding.inflate(getLayoutInflater());
        NetUtil.setWindowStatusBarColor(OtherPersonalHomepageActivity.this, R.color.transparent);
        setContentView(binding.getRoot());

        // When the activity is recreated, the fragment manager restores the existing fragment, so
        // this check stops a second root fragment from being added.
        if(findFragment(OtherPersonalHomePageFragment.class) == null){
            loadRootFragment(R.id.fl_container,  OtherPersonalHomePageFragment.newInstance(uid, 0));
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Horizontal transitions apply to every fragment started from this activity.
        return new DefaultHorizontalAnimator();
    }
}
