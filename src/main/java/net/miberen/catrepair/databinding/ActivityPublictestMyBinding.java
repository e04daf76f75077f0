/*
 * Binds the activity_publictest_my layout: the inflate overloads build the tree and hand its root
 * to bind, which finds four required children by id and only then wraps them, with the root, in a
 * new binding. Fields are final and set once, and a missing id stops bind with an exception naming
 * it.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.miberen.catrepair.R;

public final class ActivityPublictestMyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView left;

    /**
     * TabLayout from the Material library; the element under tab must be that class or a subclass,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TabLayout tab;

    @NonNull
    public final ConstraintLayout title;

    @NonNull
    public final ViewPager viewPager;

    private ActivityPublictestMyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView left,
            @NonNull TabLayout tab, @NonNull ConstraintLayout title,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.left = left;
        this.tab = tab;
        this.title = title;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPublictestMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublictestMyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root that bind
        // expects; the explicit addView then attaches it only on request and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_publictest_my, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublictestMyBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // Lookups run in field order, left, tab, title, viewPager: if both tab and viewPager
            // are absent, the message names tab, the first one reached.
            id = R.id.left;
            ImageView left = rootView.findViewById(id);
            if (left == null) {
                break missingId;
            }

            id = R.id.tab;
            TabLayout tab = rootView.findViewById(id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.title;
            ConstraintLayout title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast follows the lookups, so a root of another class fails with
            // ClassCastException rather than the missing-id exception.
            return new ActivityPublictestMyBinding((ConstraintLayout) rootView, left, tab, title,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
