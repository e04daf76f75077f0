/*
 * onAttach picks up the host as OnBackToFirstListener only when the host implements it, and
 * onDetach drops it. onBackPressedSupport returns true when it handled back and false when it has
 * neither a child to pop nor a listener.
 */
package net.miberen.catrepair.base;

import android.content.Context;

import com.renlaria.fragmentation.SimpleFragment;

/**
 * Root fragment of a bottom tab or of a screen. It inflates getLayoutId() and hands the view to
 * initView(). Back first pops its own child stack; at its root it asks the host activity to go
 * back to the first fragment.
 */
public abstract class BaseMainFragment extends SimpleFragment {

    private OnBackToFirstListener mBackToFirstListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnBackToFirstListener) {
            mBackToFirstListener = (OnBackToFirstListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mBackToFirstListener = null;
    }

    @Override
    public boolean onBackPressedSupport() {
        // More than one entry is needed because the bottom entry is the root child: a count of 2
        // pops to 1, and a count of 1 goes to the listener.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            getChildFragmentManager().popBackStack();
        } else if (mBackToFirstListener != null) {
            mBackToFirstListener.onBackToFirstFragment();
        } else {
            // Returning false leaves back to the caller.
            return false;
        }
        return true;
    }

    /**
     * Implemented by the host activity: what back does once a root fragment has nothing left to
     * pop.
     */
    public interface OnBackToFirstListener {
        void onBackToFirstFragment();
    }
}
