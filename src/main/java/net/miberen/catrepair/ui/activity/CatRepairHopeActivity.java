/*
 * Hosts CatrepairHopeFragment in fl_container and hands it the arg_type and arg_json strings from
 * the starting intent. From then on, the fragment drives the screen.
 */
package net.miberen.catrepair.ui.activity;

import android.os.Bundle;

import com.renlaria.fragmentation.SupportActivity;

import net.miberen.catrepair.R;
import net.miberen.catrepair.databinding.ActivityCatrepairhopeBinding;
import net.miberen.catrepair.ui.fragment.activityfragment.catrepair.CatrepairHopeFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.xs.XsMainFragment;
import net.miberen.catrepair.util.NetUtil;

public class CatRepairHopeActivity extends SupportActivity {
    private ActivityCatrepairhopeBinding binding;
    private static final String ARG_TYPE="arg_type";
    private static final String ARG_JSON="arg_json";
    /**
     * getStringExtra returns null for a missing extra. These starting values are replaced in
     * onCreate, so null can reach newInstance.
     */
    private String type="1";
    private String json="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this,R.color.transparent);
        type=this.getIntent().getStringExtra(ARG_TYPE);
        json=this.getIntent().getStringExtra(ARG_JSON);
        binding=ActivityCatrepairhopeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The root fragment is loaded only when findFragment returns no CatrepairHopeFragment.
        if (findFragment(CatrepairHopeFragment.class) == null) {
            loadRootFragment(R.id.fl_container, CatrepairHopeFragment.newInstance(type,json));
        }
    }
}
