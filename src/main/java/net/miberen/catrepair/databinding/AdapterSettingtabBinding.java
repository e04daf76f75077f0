/*
 * Binds the adapter_settingtab layout to six typed LinearLayout fields so callers skip their own
 * lookups. Both inflate overloads build the view tree and hand it to bind. bind finds each
 * required id under the root and constructs the holder. A view inflated elsewhere can go to bind
 * directly. The fields never change after construction.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class AdapterSettingtabBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to LinearLayout, so a layout with a different
     * top element fails there with a ClassCastException.
     */
    private final LinearLayout rootView;

    public final LinearLayout layoutClockIn;

    public final LinearLayout layoutFans;

    public final LinearLayout layoutFollow;

    public final LinearLayout layoutOrders;

    public final LinearLayout layoutPost;

    public final LinearLayout layoutReply;

    /**
     * Private, so an instance exists only after bind has found all six views non-null.
     */
    private AdapterSettingtabBinding(LinearLayout rootView, LinearLayout layoutClockIn,
            LinearLayout layoutFans, LinearLayout layoutFollow, LinearLayout layoutOrders,
            LinearLayout layoutPost, LinearLayout layoutReply) {
        this.rootView = rootView;
        this.layoutClockIn = layoutClockIn;
        this.layoutFans = layoutFans;
        this.layoutFollow = layoutFollow;
        this.layoutOrders = layoutOrders;
        this.layoutPost = layoutPost;
        this.layoutReply = layoutReply;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSettingtabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSettingtabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root get layout params suited to that parent, while attaching is
        // always left to addView below. If attachToParent is true, parent must be non-null,
        // because addView is called on it directly.
        View root = inflater.inflate(R.layout.adapter_settingtab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSettingtabBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The lookups run in this fixed order, and the first null one breaks out. For example, if
        // layout_fans is absent, id stays R.id.layout_fans and the remaining four ids are never
        // searched.
        missingId: {
            id = R.id.layout_clockIn;
            LinearLayout layoutClockIn = rootView.findViewById(id);
            if (layoutClockIn == null) {
                break missingId;
            }

            id = R.id.layout_fans;
            LinearLayout layoutFans = rootView.findViewById(id);
            if (layoutFans == null) {
                break missingId;
            }

            id = R.id.layout_follow;
            LinearLayout layoutFollow = rootView.findViewById(id);
            if (layoutFollow == null) {
                break missingId;
            }

            id = R.id.layout_orders;
            LinearLayout layoutOrders = rootView.findViewById(id);
            if (layoutOrders == null) {
                break missingId;
            }

            id = R.id.layout_post;
            LinearLayout layoutPost = rootView.findViewById(id);
            if (layoutPost == null) {
                break missingId;
            }

            id = R.id.layout_reply;
            LinearLayout layoutReply = rootView.findViewById(id);
            if (layoutReply == null) {
                break missingId;
            }

            return new AdapterSettingtabBinding((LinearLayout) rootView, layoutClockIn, layoutFans,
                    layoutFollow, layoutOrders, layoutPost, layoutReply);
        }
        // Reached only through a break. getResourceName turns the integer id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
