/* Stand-in for the Fragmentation navigation library (renamed, not served): an AppCompatActivity that
 * loads root fragments, switches between several roots and routes the back key through the visible
 * fragments before onBackPressedSupport(). */
package com.renlaria.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renlaria.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        Fragmentation.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    /**
     * Adds all fragments to the container, off the back stack; only the one at showPosition is shown.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            SupportFragment fragment = toFragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        Fragmentation.commit(fm, ft);
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        if (showFragment == hideFragment) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().show(showFragment);
        if (hideFragment != null) {
            ft.hide(hideFragment);
        }
        Fragmentation.commit(fm, ft);
    }

    /** The fragment of that class loaded by loadRootFragment / loadMultipleRootFragment, or null. */
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return Fragmentation.find(getSupportFragmentManager(), fragmentClass);
    }

    /** Pops the top entry of the activity's back stack. */
    public void pop() {
        Fragmentation.pop(getSupportFragmentManager(), null, 0);
    }

    /**
     * The back key first goes to the innermost visible fragment and then to its parents; when none
     * of them takes it, onBackPressedSupport() runs.
     */
    @Override
    public void onBackPressed() {
        SupportFragment fragment = SupportFragment.findActive(getSupportFragmentManager());
        while (fragment != null) {
            if (fragment.onBackPressedSupport()) {
                return;
            }
            Fragment parent = fragment.getParentFragment();
            fragment = parent instanceof SupportFragment ? (SupportFragment) parent : null;
        }
        onBackPressedSupport();
    }

    /** Pops a started fragment, or closes the activity at its root. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /** Transition for fragment changes; this stand-in runs no fragment animations. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }
}
