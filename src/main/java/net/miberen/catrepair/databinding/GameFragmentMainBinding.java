/*
 * Binds game_fragment_main, whose layout has no looked-up children: the root
 * FitSystemWindowFrameLayout is also exposed as flFirstContainer. bind therefore never searches by
 * id and can fail only on a null or wrongly typed root.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.FitSystemWindowFrameLayout;

public final class GameFragmentMainBinding implements ViewBinding {
    @NonNull
    private final FitSystemWindowFrameLayout rootView;

    /**
     * Identical to the root; getRoot and this field return the same instance.
     */
    @NonNull
    public final FitSystemWindowFrameLayout flFirstContainer;

    private GameFragmentMainBinding(@NonNull FitSystemWindowFrameLayout rootView,
            @NonNull FitSystemWindowFrameLayout flFirstContainer) {
        this.rootView = rootView;
        this.flFirstContainer = flFirstContainer;
    }

    @Override
    @NonNull
    public FitSystemWindowFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.game_fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameFragmentMainBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check a binding with null fields could be
        // built; the message is the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // ClassCastException if the root is any other view type.
        FitSystemWindowFrameLayout flFirstContainer = (FitSystemWindowFrameLayout) rootView;

        return new GameFragmentMainBinding((FitSystemWindowFrameLayout) rootView, flFirstContainer);
    }
}
