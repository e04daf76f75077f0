/*
 * Binds the adapter_shareiconlist layout to typed fields: a ConstraintLayout root holding an
 * ImageView, a LinearLayout and a TextView. The inflate overloads create the tree and delegate to
 * bind. bind resolves the three ids in order and either returns an immutable holder or throws,
 * naming the first id it did not find.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class AdapterShareiconlistBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivImg;

    public final LinearLayout llReport;

    public final TextView tvTitle;

    private AdapterShareiconlistBinding(ConstraintLayout rootView, ImageView ivImg,
            LinearLayout llReport, TextView tvTitle) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.llReport = llReport;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterShareiconlistBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterShareiconlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false. When attachToParent is true, the root is added by
        // hand on the next line, which needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_shareiconlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterShareiconlistBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The ids are checked in the order iv_img, ll_report, tv_title. If ll_report and tv_title
        // were both missing, only ll_report would be reported.
        missingId: {
            id = R.id.iv_img;
            ImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.ll_report;
            LinearLayout llReport = rootView.findViewById(id);
            if (llReport == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root view of the layout to be a ConstraintLayout.
            return new AdapterShareiconlistBinding((ConstraintLayout) rootView, ivImg, llReport,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
