/* Stand-in for the Fragmentation navigation library (renamed, not served): the settings the app
 * installs once, and the fragment transactions SupportActivity and SupportFragment share. */
package com.renlaria.fragmentation;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renlaria.fragmentation.helper.ExceptionHandler;

public class Fragmentation {

    private static final String TAG = "Fragmentation";
    private static volatile Fragmentation sInstance;

    private final boolean debug;
    private final ExceptionHandler handler;

    private Fragmentation(FragmentationBuilder builder) {
        debug = builder.debug;
        handler = builder.handler;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    static Fragmentation getDefault() {
        if (sInstance == null) {
            sInstance = new FragmentationBuilder().install();
        }
        return sInstance;
    }

    /**
     * A handler set by the app gets the exception; without one it is thrown in debug mode and
     * logged otherwise.
     */
    void report(RuntimeException e) {
        if (handler != null) {
            handler.onException(e);
        } else if (debug) {
            throw e;
        } else {
            Log.w(TAG, e);
        }
    }

    /** Adds a root fragment, tagged and put on the back stack under its class name. */
    static void loadRoot(FragmentManager fm, int containerId, SupportFragment toFragment) {
        String tag = toFragment.getClass().getName();
        commit(fm, fm.beginTransaction().add(containerId, toFragment, tag).addToBackStack(tag));
    }

    static <T extends SupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        Fragment fragment = fm.findFragmentByTag(fragmentClass.getName());
        return fragmentClass.isInstance(fragment) ? fragmentClass.cast(fragment) : null;
    }

    /** A transaction after the state was saved is reported, then still committed. */
    static void commit(FragmentManager fm, FragmentTransaction ft) {
        if (fm.isStateSaved()) {
            getDefault().report(new IllegalStateException("fragment transaction after onSaveInstanceState"));
        }
        ft.commitAllowingStateLoss();
    }

    /** Pops back to the entry named name (null: the top entry); skipped after the state was saved. */
    static void pop(FragmentManager fm, String name, int flags) {
        if (fm.isStateSaved()) {
            getDefault().report(new IllegalStateException("pop after onSaveInstanceState"));
            return;
        }
        fm.popBackStack(name, flags);
    }

    public static class FragmentationBuilder {
        private boolean debug;
        private ExceptionHandler handler;

        /**
         * This stand-in draws no floating stack view, whatever the mode.
         */
        public FragmentationBuilder stackViewMode(int mode) {
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Fragmentation install() {
            sInstance = new Fragmentation(this);
            return sInstance;
        }
    }
}
