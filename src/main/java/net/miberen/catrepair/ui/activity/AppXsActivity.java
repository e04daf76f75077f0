/*
 * Hosts the game detail screen: a fragment container that loads XsMainFragment as its root, built
 * from the "json" and "arg_type" extras. Fragment changes slide horizontally, and going back past
 * the first fragment closes the activity with its exit transition.
 */
package net.miberen.catrepair.ui.activity;

import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.renlaria.fragmentation.SupportActivity;
import com.renlaria.fragmentation.anim.DefaultHorizontalAnimator;
import com.renlaria.fragmentation.anim.FragmentAnimator;

import net.miberen.catrepair.R;
import net.miberen.catrepair.base.BaseMainFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.xs.XsMainFragment;
import net.miberen.catrepair.util.NetUtil;

public class AppXsActivity extends SupportActivity implements BaseMainFragment.OnBackToFirstListener{
    private static final String ARG_TYPE="arg_type";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColorTopBottom(this, R.color.transparent);
        setContentView(R.layout.activity_xs);

        String json=getIntent().getStringExtra("json");
        int arg_type=getIntent().getIntExtra(ARG_TYPE,0);
        // Looks for a fragment restored from saved state, for example after a rotation, so that a
        // second root is not loaded on top of it.
        XsMainFragment fragment =   findFragment(XsMainFragment.class);

        if (fragment == null) {
            // Only arg_type 2 is passed on to the fragment; any other value uses the factory
            // method that takes the "json" string alone.
            if(arg_type==2){
                loadRootFragment(R.id.fl_container, XsMainFragment.newInstance(json,arg_type));
            }else{
                loadRootFragment(R.id.fl_container, XsMainFragment.newInstance(json));
            }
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
