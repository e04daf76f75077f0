/*
 * Binds the views of the activity_accountandsecurity layout to typed public fields. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up seventeen ids in a fixed
 * order, and the first one that is missing ends the search with an exception. Only when every view
 * is found does it call the private constructor, which stores each view once and never changes it
 * afterwards. getRoot then returns the same root object that bind received.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

/**
 * Instances come only from bind, and the constructor is private.
 */
public final class ActivityAccountandsecurityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ImageView, looked up under R.id.img_right.
     */
    @NonNull
    public final ImageView imgRight;

    /**
     * Despite its name this field is an ImageView, not a text view; the phone number text is in
     * tvPhoneNum.
     */
    @NonNull
    public final ImageView ivPhoneNum;

    @NonNull
    public final ImageView left;

    @NonNull
    public final LinearLayout llBindFhyx;

    @NonNull
    public final LinearLayout llSetNotify;

    @NonNull
    public final LinearLayout llUnsubscribe;

    @NonNull
    public final LinearLayout llWechatQQ;

    /**
     * The set-prefixed fields are RelativeLayout rows, not methods; each one is looked up under
     * the id spelled as in the layout, such as R.id.set_bindFhyx.
     */
    @NonNull
    public final RelativeLayout setBindFhyx;

    @NonNull
    public final RelativeLayout setNotify;

    @NonNull
    public final RelativeLayout setQQ;

    @NonNull
    public final RelativeLayout setUnsubscribe;

    @NonNull
    public final RelativeLayout setWechat;

    /**
     * Its id, R.id.setphoneNum, has no underscore, unlike the other set_ ids; the lookup must use
     * that exact spelling.
     */
    @NonNull
    public final RelativeLayout setphoneNum;

    @NonNull
    public final RelativeLayout title;

    @NonNull
    public final TextView tvBindFhyx;

    @NonNull
    public final TextView tvPhoneNum;

    /**
     * TextView, looked up under R.id.userinfo_modify.
     */
    @NonNull
    public final TextView userinfoModify;

    /**
     * Parameters are positional and include runs of the same type, such as six RelativeLayouts in
     * a row. The compiler would accept a swapped pair, so the argument order in bind must match
     * this list exactly.
     */
    private ActivityAccountandsecurityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgRight,
            @NonNull ImageView ivPhoneNum, @NonNull ImageView left, @NonNull LinearLayout llBindFhyx,
            @NonNull LinearLayout llSetNotify, @NonNull LinearLayout llUnsubscribe, @NonNull LinearLayout llWechatQQ,
            @NonNull RelativeLayout setBindFhyx, @NonNull RelativeLayout setNotify, @NonNull RelativeLayout setQQ,
            @NonNull RelativeLayout setUnsubscribe, @NonNull RelativeLayout setWechat,
            @NonNull RelativeLayout setphoneNum, @NonNull RelativeLayout title, @NonNull TextView tvBindFhyx,
            @NonNull TextView tvPhoneNum, @NonNull TextView userinfoModify) {
        this.rootView = rootView;
        this.imgRight = imgRight;
        this.ivPhoneNum = ivPhoneNum;
        this.left = left;
        this.llBindFhyx = llBindFhyx;
        this.llSetNotify = llSetNotify;
        this.llUnsubscribe = llUnsubscribe;
        this.llWechatQQ = llWechatQQ;
        this.setBindFhyx = setBindFhyx;
        this.setNotify = setNotify;
        this.setQQ = setQQ;
        this.setUnsubscribe = setUnsubscribe;
        this.setWechat = setWechat;
        this.setphoneNum = setphoneNum;
        this.title = title;
        this.tvBindFhyx = tvBindFhyx;
        this.tvPhoneNum = tvPhoneNum;
        this.userinfoModify = userinfoModify;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountandsecurityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountandsecurityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout root; with true it
        // would return the parent, and bind would look for ids in the wrong view.
        View root = inflater.inflate(R.layout.activity_accountandsecurity, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountandsecurityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Checks run top to bottom. If both img_right and title are absent, the exception
            // names img_right, because it is checked first.
            id = R.id.img_right;
            // findViewById searches rootView and its descendants, including rootView itself.
            ImageView imgRight = rootView.findViewById(id);
            if (imgRight == null) {
                break missingId;
            }

            id = R.id.iv_phoneNum;
            ImageView ivPhoneNum = rootView.findViewById(id);
            if (ivPhoneNum == null) {
                break missingId;
            }

            id = R.id.left;
            ImageView left = rootView.findViewById(id);
            if (left == null) {
                break missingId;
            }

            id = R.id.ll_bindFhyx;
            LinearLayout llBindFhyx = rootView.findViewById(id);
            if (llBindFhyx == null) {
                break missingId;
            }

            id = R.id.ll_setNotify;
            LinearLayout llSetNotify = rootView.findViewById(id);
            if (llSetNotify == null) {
                break missingId;
            }

            id = R.id.ll_unsubscribe;
            LinearLayout llUnsubscribe = rootView.findViewById(id);
            if (llUnsubscribe == null) {
                break missingId;
            }

            id = R.id.ll_wechatQQ;
            LinearLayout llWechatQQ = rootView.findViewById(id);
            if (llWechatQQ == null) {
                break missingId;
            }

            id = R.id.set_bindFhyx;
            RelativeLayout setBindFhyx = rootView.findViewById(id);
            if (setBindFhyx == null) {
                break missingId;
            }

            id = R.id.set_notify;
            RelativeLayout setNotify = rootView.findViewById(id);
            if (setNotify == null) {
                break missingId;
            }

            id = R.id.set_QQ;
            RelativeLayout setQQ = rootView.findViewById(id);
            if (setQQ == null) {
                break missingId;
            }

            id = R.id.set_unsubscribe;
            RelativeLayout setUnsubscribe = rootView.findViewById(id);
            if (setUnsubscribe == null) {
                break missingId;
            }

            id = R.id.set_wechat;
            RelativeLayout setWechat = rootView.findViewById(id);
            if (setWechat == null) {
                break missingId;
            }

            id = R.id.setphoneNum;
            RelativeLayout setphoneNum = rootView.findViewById(id);
            if (setphoneNum == null) {
                break missingId;
            }

            // R.id.title is the same int in every layout that uses that id, but the lookup
            // searches only this rootView, so views in other layouts cannot match.
            id = R.id.title;
            RelativeLayout title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_bindFhyx;
            TextView tvBindFhyx = rootView.findViewById(id);
            if (tvBindFhyx == null) {
                break missingId;
            }

            id = R.id.tv_phoneNum;
            TextView tvPhoneNum = rootView.findViewById(id);
            if (tvPhoneNum == null) {
                break missingId;
            }

            id = R.id.userinfo_modify;
            TextView userinfoModify = rootView.findViewById(id);
            if (userinfoModify == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed. The cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new ActivityAccountandsecurityBinding((ConstraintLayout) rootView, imgRight, ivPhoneNum, left,
                    llBindFhyx, llSetNotify, llUnsubscribe, llWechatQQ, setBindFhyx, setNotify, setQQ, setUnsubscribe,
                    setWechat, setphoneNum, title, tvBindFhyx, tvPhoneNum, userinfoModify);
        }
        // The reported name has the form "net.miberen.catrepair:id/img_right". NullPointerException
        // is thrown even though nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
