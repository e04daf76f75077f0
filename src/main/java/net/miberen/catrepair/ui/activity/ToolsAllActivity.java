/*
 * Hosts a single ToolsFragment inside the fl_container view and passes it the id string that
 * arrived in the launching intent under arg_id; the activity itself only sets a transparent status
 * bar and inflates its layout.
 */
package net.miberen.catrepair.ui.activity;

import android.os.Bundle;

import com.renlaria.fragmentation.SupportActivity;

import net.miberen.catrepair.R;
import net.miberen.catrepair.databinding.ActivityToolsBinding;
import net.miberen.catrepair.ui.fragment.activityfragment.tools.ToolsFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.xs.XsMainFragment;
import net.miberen.catrepair.util.NetUtil;

public class ToolsAllActivity extends SupportActivity {

    private ActivityToolsBinding binding;
    private String id = "";
    private static final String ARG_ID = "arg_id";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        // getStringExtra yields null when the extra is absent, so the "" default is replaced and
        // ToolsFragment.newInstance may then receive null.
        id = getIntent().getStringExtra(ARG_ID);
        binding = ActivityToolsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The root fragment is loaded only when the fragment manager holds no ToolsFragment.
        if (findFragment(ToolsFragment.class) == null) {
            loadRootFragment(R.id.fl_container, ToolsFragment.newInstance(id));
        }

    }
}
