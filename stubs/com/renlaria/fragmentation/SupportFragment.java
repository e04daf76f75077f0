/* Stand-in for the Fragmentation navigation library (renamed, not served): an androidx Fragment that
 * keeps its host activity in `context`, loads child root fragments and tells when it becomes visible
 * (lazy init once, then each time) or invisible, as it is resumed, paused, shown, hidden, paged or as
 * its parent does the same. */
package com.renlaria.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportFragment extends Fragment {

    /** The host activity, from onAttach on. */
    protected Context context;
    private boolean supportVisible;
    private boolean lazyInitDone;
    private Bundle savedState;

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        Fragmentation.loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    public <T extends SupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return Fragmentation.find(getChildFragmentManager(), fragmentClass);
    }

    /** Pops the child back stack down to the fragment of that class (it too when included). */
    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        Fragmentation.pop(getChildFragmentManager(), targetFragmentClass.getName(),
                includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    /** Called the first time the fragment becomes visible, with onCreate's saved state. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /** Called each time the fragment becomes visible, after onLazyInitView the first time. */
    public void onSupportVisible() {
    }

    /** Called each time the visible fragment stops being visible. */
    public void onSupportInvisible() {
    }

    /** Return true to take the back key; false passes it on to the parent or the activity. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** A view of this fragment's layout or, when it has none of that id, of the activity's window. */
    protected <T extends View> T findViewById(int id) {
        T view = getView() != null ? getView().<T>findViewById(id) : null;
        if (view == null && getActivity() != null) {
            view = getActivity().findViewById(id);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        setSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    public final boolean isSupportVisible() {
        return supportVisible;
    }

    private void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean parentVisible = !(parent instanceof SupportFragment) || ((SupportFragment) parent).supportVisible;
        setSupportVisible(isResumed() && !isHidden() && getUserVisibleHint() && parentVisible);
    }

    private void setSupportVisible(boolean visible) {
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateSupportVisible();
                }
            }
        }
    }

    /** The innermost visible SupportFragment, the most recently added first, or null. */
    static SupportFragment findActive(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && ((SupportFragment) fragment).supportVisible) {
                SupportFragment child = findActive(fragment.getChildFragmentManager());
                return child != null ? child : (SupportFragment) fragment;
            }
        }
        return null;
    }
}
