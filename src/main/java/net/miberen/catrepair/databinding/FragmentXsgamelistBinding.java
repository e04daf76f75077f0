/*
 * Binds the fragment_xsgamelist layout, whose LinearLayout root doubles as the clAll field, plus
 * one ByRecyclerView found by id. inflate builds the tree and delegates to bind, and bind either
 * returns a complete binding or throws.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class FragmentXsgamelistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root view, because bind assigns both from one cast.
     */
    @NonNull
    public final LinearLayout clAll;

    @NonNull
    public final ByRecyclerView recyclerGame;

    private FragmentXsgamelistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clAll,
            @NonNull ByRecyclerView recyclerGame) {
        this.rootView = rootView;
        this.clAll = clAll;
        this.recyclerGame = recyclerGame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentXsgamelistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentXsgamelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_xsgamelist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentXsgamelistBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when recycler_game is present.
        LinearLayout cl_all = (LinearLayout) rootView;

        int id;
        // With a single lookup, the only id the exception can name is recycler_game.
        missingId: {
            id = R.id.recycler_game;
            ByRecyclerView recyclerGame = rootView.findViewById(id);
            if (recyclerGame == null) {
                break missingId;
            }

            return new FragmentXsgamelistBinding((LinearLayout) rootView, cl_all, recyclerGame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
