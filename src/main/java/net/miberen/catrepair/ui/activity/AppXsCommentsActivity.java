/*
 * Hosts the comment list. XsCommentsFragment, built from the "json" extra, is loaded into
 * fl_container on first creation, and fragment changes slide horizontally. Returning to the first
 * fragment finishes the activity after its exit transition.
 */
package net.miberen.catrepair.ui.activity;

import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.renlaria.fragmentation.SupportActivity;
import com.renlaria.fragmentation.anim.DefaultHorizontalAnimator;
import com.renlaria.fragmentation.anim.FragmentAnimator;

import net.miberen.catrepair.R;
import net.miberen.catrepair.base.BaseMainFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.xscomments.XsCommentsFragment;
import net.miberen.catrepair.util.NetUtil;

public class AppXsCommentsActivity extends SupportActivity implements BaseMainFragment.OnBackToFirstListener {
    private static final String ARG_TYPE = "arg_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        setContentView(R.layout.activity_xs);
        String json = getIntent().getStringExtra("json");

        // Skipped when the fragment manager has already restored the fragment after recreation;
        // loading again would stack a duplicate.
        if (findFragment(XsCommentsFragment.class) == null) {
            loadRootFragment(R.id.fl_container, XsCommentsFragment.newInstance(json));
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

    @Override
    public void onBackToFirstFragment() {
        ActivityCompat.finishAfterTransition(this);
    }
}
