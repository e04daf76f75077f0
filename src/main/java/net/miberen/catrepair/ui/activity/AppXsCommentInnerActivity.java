package net.miberen.catrepair.ui.activity;

import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.renlaria.fragmentation.SupportActivity;
import com.renlaria.fragmentation.anim.DefaultHorizontalAnimator;
import com.renlaria.fragmentation.anim.FragmentAnimator;

import net.miberen.catrepair.R;
import net.miberen.catrepair.base.BaseMainFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.xscommentInner.XsCommentInnersFragment;
import net.miberen.catrepair.util.NetUtil;

/**
 * Hosts XsCommentInnersFragment and passes the "json" extra to it unchanged.
 */
public class AppXsCommentInnerActivity extends SupportActivity implements BaseMainFragment.OnBackToFirstListener {
    private static final String ARG_TYPE = "arg_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        setContentView(R.layout.activity_xs);
        String json = getIntent().getStringExtra("json");

        // After recreation the fragment manager restores the fragment itself. Loading the root
        // again would stack a duplicate.
        if (findFragment(XsCommentInnersFragment.class) == null) {
            loadRootFragment(R.id.fl_container, XsCommentInnersFragment.newInstance(json));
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

    /**
     * When back navigation reaches the first fragment, the activity is closed with its exit
     * transition.
     */
    @Override
    public void onBackToFirstFragment() {
        ActivityCompat.finishAfterTransition(this);
    }
}
