/*
 * Wraps an inflated activity_enter layout, whose LinearLayout root holds four buttons exposed as
 * final fields. inflate passes the root to bind, which checks btn_flow, btn_test, btn_wechat and
 * btn_zhihu in that order. bind throws naming the first one absent; otherwise the private
 * constructor stores all four, and they are never reassigned.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

/**
 * Binding wrapper for the entry layout.
 *
 * <p>Inflates `R.layout.activity_enter` and binds the four buttons.
 */
public final class ActivityEnterBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root it receives to that type.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final Button btnFlow;
    @NonNull public final Button btnTest;
    @NonNull public final Button btnWechat;
    @NonNull public final Button btnZhihu;

    private ActivityEnterBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnFlow,
            @NonNull Button btnTest,
            @NonNull Button btnWechat,
            @NonNull Button btnZhihu) {
        this.rootView = rootView;
        this.btnFlow = btnFlow;
        this.btnTest = btnTest;
        this.btnWechat = btnWechat;
        this.btnZhihu = btnZhihu;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEnterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no parent layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, so bind receives the layout root; with
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_enter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEnterBinding bind(@NonNull View rootView) {
        // Keeps the ID of the latest lookup so that, after a break, the message names the missing
        // button.
        int id;
        missingId:
        {
            id = R.id.btn_flow;
            Button btnFlow = rootView.findViewById(id);
            if (btnFlow == null) break missingId;

            id = R.id.btn_test;
            Button btnTest = rootView.findViewById(id);
            if (btnTest == null) break missingId;

            id = R.id.btn_wechat;
            Button btnWechat = rootView.findViewById(id);
            if (btnWechat == null) break missingId;

            id = R.id.btn_zhihu;
            Button btnZhihu = rootView.findViewById(id);
            if (btnZhihu == null) break missingId;

            // Throws ClassCastException if the root is not a LinearLayout, even when all four
            // buttons exist.
            return new ActivityEnterBinding(
                (LinearLayout) rootView, btnFlow, btnTest, btnWechat, btnZhihu);
        }
        // Resolves the ID to its resource name, so a missing btn_zhihu is reported by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
