/*
 * Hosts the game tab by filling its layout with a GameChildFragment. newInstance attaches an empty
 * argument bundle, and getLayoutId supplies the layout resource to the BaseMainFragment base. The
 * child is added only from onLazyInitView, on first lazy init, into fl_first_container.
 */
package net.miberen.catrepair.ui.fragment.game;

import android.os.Bundle;
import android.view.View;

import net.miberen.catrepair.R;
import net.miberen.catrepair.base.BaseMainFragment;
import net.miberen.catrepair.ui.fragment.game.child.GameChildFragment;
import net.miberen.catrepair.ui.fragment.home.HomeMainFragment;

/**
 * Host for the game tab. On first lazy init it puts a GameChildFragment into fl_first_container,
 * but only when findChildFragment finds no GameChildFragment child.
 */
public class GameMainFragment extends BaseMainFragment {

    public static GameMainFragment newInstance() {
        Bundle args = new Bundle();
        GameMainFragment fragment = new GameMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Checking for an existing GameChildFragment keeps a repeated or restored lazy init from
        // adding a second child on top of the first.
        GameChildFragment fragment = findChildFragment(GameChildFragment.class);
        if (fragment == null) {
            loadRootFragment(R.id.fl_first_container, GameChildFragment.newInstance());
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.game_fragment_main;
    }

    /**
     * Left empty, since the child is loaded in onLazyInitView instead.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }



    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

}
