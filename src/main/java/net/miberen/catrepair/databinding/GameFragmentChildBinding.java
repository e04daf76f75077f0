/*
 * Binds the game_fragment_child layout: a FrameLayout root with a FloatingActionButton, a
 * RecyclerView and a SwipeRefreshLayout found by id. Instances come only from inflate or bind,
 * which fill every field or throw. Callers then read the fields directly; nothing is cached or
 * released here.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.miberen.catrepair.R;

public final class GameFragmentChildBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final RecyclerView recy;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Private, so the static factories are the only callers, and they pass views already checked
     * to be non-null.
     */
    private GameFragmentChildBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton fab,
            @NonNull RecyclerView recy, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.fab = fab;
        this.recy = recy;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameFragmentChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameFragmentChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and adding the root afterwards means the binding
        // always wraps the inflated root itself, whether or not it ends up attached.
        View root = inflater.inflate(R.layout.game_fragment_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameFragmentChildBinding bind(@NonNull View rootView) {
        int id;
        // fab is looked up first and refresh_layout last, so that order decides which id the
        // exception names when several are absent.
        missingId: {
            id = R.id.fab;
            FloatingActionButton fab = rootView.findViewById(id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.recy;
            RecyclerView recy = rootView.findViewById(id);
            if (recy == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new GameFragmentChildBinding((FrameLayout) rootView, fab, recy, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
