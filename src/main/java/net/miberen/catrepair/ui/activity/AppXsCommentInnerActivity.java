/*
 * Hosts the comment reply screen. It places XsCommentInnersFragment, built from the "json" extra,
 * in fl_container and prepares SmileyParser with this display's size and metrics. Going back to
 * the first fragment finishes the activity, and fragment changes slide horizontally.
 */
package net.miberen.catrepair.ui.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.core.app.ActivityCompat;

import com.renlaria.fragmentation.SupportActivity;
import com.renlaria.fragmentation.anim.DefaultHorizontalAnimator;
import com.renlaria.fragmentation.anim.FragmentAnimator;

import net.miberen.catrepair.R;
import net.miberen.catrepair.base.BaseMainFragment;
import net.miberen.catrepair.emoji.SmileyParser;
import net.miberen.catrepair.ui.fragment.activityfragment.xscommentInner.XsCommentInnersFragment;
import net.miberen.catrepair.util.NetUtil;

public class AppXsCommentInnerActivity extends SupportActivity implements BaseMainFragment.OnBackToFirstListener {
    private static final String ARG_TYPE = "arg_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        setContentView(R.layout.activity_xs);
        String json = getIntent().getStringExtra("json");

        // After recreation the fragment manager restores the fragment, so loading it again would
        // stack a second copy.
        if (findFragment(XsCommentInnersFragment.class) == null) {
            loadRootFragment(R.id.fl_container, XsCommentInnersFragment.newInstance(json));
        }
        initEmoji();
    }

    /** The reply sheet's emoji panel reads SmileyParser, set up here as on each screen with one. */
    private void initEmoji() {
        // Only a positive screen size replaces SmileyParser.SCREEN_INCH.
        double screenInch = getDensity();
        if (screenInch > 0) {
            SmileyParser.SCREEN_INCH = screenInch;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // getMetrics may report less than getRealSize, because it can leave out system decoration.
        SmileyParser.init(getBaseContext(), metrics);
    }

    /** The screen's diagonal in inches (its real pixels over xdpi and ydpi). */
    public double getDensity() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(point);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // For example, 1080 by 2400 real pixels at an xdpi and ydpi of 400 gives 2.7 and 6.0
        // inches, so the result is sqrt(7.29 + 36) ≈ 6.58.
        return Math.sqrt(Math.pow(point.x / metrics.xdpi, 2) + Math.pow(point.y / metrics.ydpi, 2));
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
        // Ends the activity, running its exit transition where one is set.
        ActivityCompat.finishAfterTransition(this);
    }
}
