/*
 * Hosts BadgeMoreFragment in fl_container. It passes along the arg_type, arg_json and arg_id
 * extras it was started with, and the fragment then runs the screen.
 */
package net.miberen.catrepair.ui.activity;

import android.os.Bundle;

import com.renlaria.fragmentation.SupportActivity;

import net.miberen.catrepair.R;
import net.miberen.catrepair.databinding.ActivityBadgeBinding;
import net.miberen.catrepair.ui.fragment.activityfragment.badge.BadgeMoreFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.xs.XsMainFragment;
import net.miberen.catrepair.util.NetUtil;

public class BadgeMoreActivity extends SupportActivity {
    private ActivityBadgeBinding binding;
    private static final String ARG_TYPE = "arg_type";
    private int type=1;
    private String uid;
    private String json;
    private static final String ARG_JSON="arg_json";
    private static final String ARG_ID="arg_id";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this,R.color.transparent);
        binding= ActivityBadgeBinding.inflate(getLayoutInflater());
        // type falls back to 1 when the extra is absent, while json and uid stay null if not sent
        // and reach newInstance as null.
        type=getIntent().getIntExtra(ARG_TYPE,1);
        json=getIntent().getStringExtra(ARG_JSON);
        uid=getIntent().getStringExtra(ARG_ID);
        setContentView(binding.getRoot());
        // The root fragment is loaded only when findFragment returns no BadgeMoreFragment.
        if (findFragment(BadgeMoreFragment.class) == null) {
            loadRootFragment(R.id.fl_container, BadgeMoreFragment.newInstance(type,json,uid));
        }
    }
}
