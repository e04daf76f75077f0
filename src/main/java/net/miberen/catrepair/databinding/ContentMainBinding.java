/*
 * Wraps the content_main layout in a typed holder: both inflate overloads inflate the layout and
 * pass its root to bind, which builds the instance. The root is also the only named view, so
 * getRoot and flSecondContainer return the same object.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.WindowInsetsFrameLayout;

public final class ContentMainBinding implements ViewBinding {
    @NonNull
    private final WindowInsetsFrameLayout rootView;

    @NonNull
    public final WindowInsetsFrameLayout flSecondContainer;

    private ContentMainBinding(@NonNull WindowInsetsFrameLayout rootView,
            @NonNull WindowInsetsFrameLayout flSecondContainer) {
        this.rootView = rootView;
        this.flSecondContainer = flSecondContainer;
    }

    @Override
    @NonNull
    public WindowInsetsFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params but returns the
        // layout's own root rather than parent, and bind needs that root; when attachToParent is
        // true, the next line attaches it and parent must then be non-null.
        View root = inflater.inflate(R.layout.content_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentMainBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is done here; the cast throws ClassCastException if the root is not a
        // WindowInsetsFrameLayout.
        WindowInsetsFrameLayout flSecondContainer = (WindowInsetsFrameLayout) rootView;

        return new ContentMainBinding((WindowInsetsFrameLayout) rootView, flSecondContainer);
    }
}
