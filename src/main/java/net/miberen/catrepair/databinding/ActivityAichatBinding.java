/*
 * Binds the views of the activity_aichat layout to typed public fields, including app views such
 * as AIVoiceView and CornerImageView and a nested binding for an included header. Both inflate
 * overloads inflate the layout and hand its root to bind. bind checks ids one by one in a fixed
 * order and throws on the first one that is missing. The root itself fills clAll without any
 * lookup, and the view found under cl_header is turned into a LayoutAiglChatheadBinding before it
 * is stored. Only when every check has passed does the private constructor record all thirty-eight
 * views.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.ai.AIVoiceView;

/**
 * Instances come only from bind, and the constructor is private.
 */
public final class ActivityAichatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An app-defined view type, looked up under R.id.ai_voice; bind requires it to be present like
     * every other field.
     */
    @NonNull
    public final AIVoiceView aiVoice;

    @NonNull
    public final CornerImageView civShareHeader;

    /**
     * This is the root view itself, the same object that getRoot returns. bind assigns it by cast
     * and never looks it up by id.
     */
    @NonNull
    public final ConstraintLayout clAll;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clChatList;

    /**
     * This holds a binding object, not a view. Its own fields give access to the views inside the
     * cl_header view.
     */
    @NonNull
    public final LayoutAiglChatheadBinding clHeader;

    @NonNull
    public final ConstraintLayout clInput;

    @NonNull
    public final ConstraintLayout clShareBottom;

    @NonNull
    public final ConstraintLayout clSharetop;

    @NonNull
    public final ConstraintLayout clStop;

    @NonNull
    public final ConstraintLayout cslSreenView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivClearChat;

    @NonNull
    public final ImageView ivInputLogo;

    @NonNull
    public final ImageView ivMicrophone;

    /**
     * Although its prefix is iv, this field is a CornerImageView, so it can be used wherever an
     * ImageView is accepted only if CornerImageView extends ImageView.
     */
    @NonNull
    public final CornerImageView ivQrcode;

    @NonNull
    public final ImageView ivRollToBottom;

    @NonNull
    public final ImageView ivShareBottom;

    @NonNull
    public final ImageView ivShareLogo;

    @NonNull
    public final ImageView ivShareShade;

    @NonNull
    public final ImageView ivStop;

    @NonNull
    public final LinearLayout llBody;

    @NonNull
    public final LinearLayout llCustom;

    /**
     * rlShareList and rvSharelist are two separate RecyclerViews, bound to R.id.rl_shareList and
     * R.id.rv_sharelist, and they must not be swapped.
     */
    @NonNull
    public final RecyclerView rlShareList;

    @NonNull
    public final RecyclerView rvChatList;

    /**
     * A second chat RecyclerView with its own id, R.id.rv_chatList2, separate from rvChatList.
     */
    @NonNull
    public final RecyclerView rvChatList2;

    @NonNull
    public final RecyclerView rvSharelist;

    @NonNull
    public final NestedScrollView svAll;

    /**
     * The field name follows the resource id tv_inpoutVoice exactly as spelled; renaming either
     * one breaks the lookup.
     */
    @NonNull
    public final TextView tvInpoutVoice;

    @NonNull
    public final TextView tvInput;

    @NonNull
    public final TextView tvShareAIDesc;

    @NonNull
    public final TextView tvShareAIName;

    @NonNull
    public final TextView tvShareDesc;

    @NonNull
    public final TextView tvStop;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so the layout may use any view class for R.id.view_empty and
     * view_shareLine.
     */
    @NonNull
    public final View viewEmpty;

    @NonNull
    public final View viewShareLine;

    /**
     * Thirty-eight positional parameters with long runs of the same type; the compiler would
     * accept two swapped ImageViews or RecyclerViews. The call in bind must follow this exact
     * order, and the same root object arrives as both rootView and clAll.
     */
    private ActivityAichatBinding(@NonNull ConstraintLayout rootView, @NonNull AIVoiceView aiVoice,
            @NonNull CornerImageView civShareHeader, @NonNull ConstraintLayout clAll,
            @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clChatList, @NonNull LayoutAiglChatheadBinding clHeader,
            @NonNull ConstraintLayout clInput, @NonNull ConstraintLayout clShareBottom,
            @NonNull ConstraintLayout clSharetop, @NonNull ConstraintLayout clStop,
            @NonNull ConstraintLayout cslSreenView, @NonNull EditText etInput, @NonNull ImageView ivBg,
            @NonNull ImageView ivClearChat, @NonNull ImageView ivInputLogo, @NonNull ImageView ivMicrophone,
            @NonNull CornerImageView ivQrcode, @NonNull ImageView ivRollToBottom, @NonNull ImageView ivShareBottom,
            @NonNull ImageView ivShareLogo, @NonNull ImageView ivShareShade, @NonNull ImageView ivStop,
            @NonNull LinearLayout llBody, @NonNull LinearLayout llCustom, @NonNull RecyclerView rlShareList,
            @NonNull RecyclerView rvChatList, @NonNull RecyclerView rvChatList2, @NonNull RecyclerView rvSharelist,
            @NonNull NestedScrollView svAll, @NonNull TextView tvInpoutVoice, @NonNull TextView tvInput,
            @NonNull TextView tvShareAIDesc, @NonNull TextView tvShareAIName, @NonNull TextView tvShareDesc,
            @NonNull TextView tvStop, @NonNull TextView tvTitle, @NonNull View viewEmpty,
            @NonNull View viewShareLine) {
        this.rootView = rootView;
        this.aiVoice = aiVoice;
        this.civShareHeader = civShareHeader;
        this.clAll = clAll;
        this.clBottom = clBottom;
        this.clChatList = clChatList;
        this.clHeader = clHeader;
        this.clInput = clInput;
        this.clShareBottom = clShareBottom;
        this.clSharetop = clSharetop;
        this.clStop = clStop;
        this.cslSreenView = cslSreenView;
        this.etInput = etInput;
        this.ivBg = ivBg;
        this.ivClearChat = ivClearChat;
        this.ivInputLogo = ivInputLogo;
        this.ivMicrophone = ivMicrophone;
        this.ivQrcode = ivQrcode;
        this.ivRollToBottom = ivRollToBottom;
        this.ivShareBottom = ivShareBottom;
        this.ivShareLogo = ivShareLogo;
        this.ivShareShade = ivShareShade;
        this.ivStop = ivStop;
        this.llBody = llBody;
        this.llCustom = llCustom;
        this.rlShareList = rlShareList;
        this.rvChatList = rvChatList;
        this.rvChatList2 = rvChatList2;
        this.rvSharelist = rvSharelist;
        this.svAll = svAll;
        this.tvInpoutVoice = tvInpoutVoice;
        this.tvInput = tvInput;
        this.tvShareAIDesc = tvShareAIDesc;
        this.tvShareAIName = tvShareAIName;
        this.tvShareDesc = tvShareDesc;
        this.tvStop = tvStop;
        this.tvTitle = tvTitle;
        this.viewEmpty = viewEmpty;
        this.viewShareLine = viewShareLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object stored in clAll.
        return rootView;
    }

    @NonNull
    public static ActivityAichatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAichatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root; with true it would return
        // the parent, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.activity_aichat, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAichatBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The first check. If both ai_voice and tv_title are missing, the message names
            // ai_voice.
            id = R.id.ai_voice;
            // findViewById searches rootView itself and all of its descendants.
            AIVoiceView aiVoice = rootView.findViewById(id);
            if (aiVoice == null) {
                break missingId;
            }

            id = R.id.civ_shareHeader;
            CornerImageView civShareHeader = rootView.findViewById(id);
            if (civShareHeader == null) {
                break missingId;
            }

            // There is no null check and id is not updated, because rootView cannot be missing.
            // The cast comes after only two lookups, so a root that is not a ConstraintLayout
            // fails here with ClassCastException once ai_voice and civ_shareHeader are found,
            // before any later id is checked.
            ConstraintLayout clAll = (ConstraintLayout) rootView;

            id = R.id.cl_bottom;
            ConstraintLayout clBottom = rootView.findViewById(id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.cl_chatList;
            ConstraintLayout clChatList = rootView.findViewById(id);
            if (clChatList == null) {
                break missingId;
            }

            id = R.id.cl_header;
            // Looked up as a plain View because only the nested binding needs its concrete type.
            View clHeader = rootView.findViewById(id);
            if (clHeader == null) {
                // The null check runs first, so LayoutAiglChatheadBinding.bind is never handed
                // null.
                break missingId;
            }
            // The nested binding is built at this point in the sequence, so any failure inside it
            // happens before cl_input and every later id are checked.
            LayoutAiglChatheadBinding binding_clHeader = LayoutAiglChatheadBinding.bind(clHeader);

            id = R.id.cl_input;
            ConstraintLayout clInput = rootView.findViewById(id);
            if (clInput == null) {
                break missingId;
            }

            id = R.id.cl_shareBottom;
            ConstraintLayout clShareBottom = rootView.findViewById(id);
            if (clShareBottom == null) {
                break missingId;
            }

            id = R.id.cl_sharetop;
            ConstraintLayout clSharetop = rootView.findViewById(id);
            if (clSharetop == null) {
                break missingId;
            }

            id = R.id.cl_stop;
            ConstraintLayout clStop = rootView.findViewById(id);
            if (clStop == null) {
                break missingId;
            }

            id = R.id.csl_sreenView;
            ConstraintLayout cslSreenView = rootView.findViewById(id);
            if (cslSreenView == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_clearChat;
            ImageView ivClearChat = rootView.findViewById(id);
            if (ivClearChat == null) {
                break missingId;
            }

            id = R.id.iv_inputLogo;
            ImageView ivInputLogo = rootView.findViewById(id);
            if (ivInputLogo == null) {
                break missingId;
            }

            id = R.id.iv_microphone;
            ImageView ivMicrophone = rootView.findViewById(id);
            if (ivMicrophone == null) {
                break missingId;
            }

            id = R.id.iv_qrcode;
            CornerImageView ivQrcode = rootView.findViewById(id);
            if (ivQrcode == null) {
                break missingId;
            }

            id = R.id.iv_rollToBottom;
            ImageView ivRollToBottom = rootView.findViewById(id);
            if (ivRollToBottom == null) {
                break missingId;
            }

            id = R.id.iv_shareBottom;
            ImageView ivShareBottom = rootView.findViewById(id);
            if (ivShareBottom == null) {
                break missingId;
            }

            id = R.id.iv_shareLogo;
            ImageView ivShareLogo = rootView.findViewById(id);
            if (ivShareLogo == null) {
                break missingId;
            }

            id = R.id.iv_shareShade;
            ImageView ivShareShade = rootView.findViewById(id);
            if (ivShareShade == null) {
                break missingId;
            }

            id = R.id.iv_stop;
            ImageView ivStop = rootView.findViewById(id);
            if (ivStop == null) {
                break missingId;
            }

            id = R.id.ll_body;
            LinearLayout llBody = rootView.findViewById(id);
            if (llBody == null) {
                break missingId;
            }

            id = R.id.ll_custom;
            LinearLayout llCustom = rootView.findViewById(id);
            if (llCustom == null) {
                break missingId;
            }

            id = R.id.rl_shareList;
            // This is the rl_shareList lookup; rv_sharelist is looked up separately further down.
            RecyclerView rlShareList = rootView.findViewById(id);
            if (rlShareList == null) {
                break missingId;
            }

            id = R.id.rv_chatList;
            RecyclerView rvChatList = rootView.findViewById(id);
            if (rvChatList == null) {
                break missingId;
            }

            id = R.id.rv_chatList2;
            RecyclerView rvChatList2 = rootView.findViewById(id);
            if (rvChatList2 == null) {
                break missingId;
            }

            id = R.id.rv_sharelist;
            RecyclerView rvSharelist = rootView.findViewById(id);
            if (rvSharelist == null) {
                break missingId;
            }

            id = R.id.sv_all;
            NestedScrollView svAll = rootView.findViewById(id);
            if (svAll == null) {
                break missingId;
            }

            id = R.id.tv_inpoutVoice;
            TextView tvInpoutVoice = rootView.findViewById(id);
            if (tvInpoutVoice == null) {
                break missingId;
            }

            id = R.id.tv_input;
            TextView tvInput = rootView.findViewById(id);
            if (tvInput == null) {
                break missingId;
            }

            id = R.id.tv_shareAIDesc;
            TextView tvShareAIDesc = rootView.findViewById(id);
            if (tvShareAIDesc == null) {
                break missingId;
            }

            id = R.id.tv_shareAIName;
            TextView tvShareAIName = rootView.findViewById(id);
            if (tvShareAIName == null) {
                break missingId;
            }

            id = R.id.tv_shareDesc;
            TextView tvShareDesc = rootView.findViewById(id);
            if (tvShareDesc == null) {
                break missingId;
            }

            id = R.id.tv_stop;
            TextView tvStop = rootView.findViewById(id);
            if (tvStop == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_empty;
            // Any View type under view_empty satisfies this check, since the variable is typed
            // View.
            View viewEmpty = rootView.findViewById(id);
            if (viewEmpty == null) {
                break missingId;
            }

            id = R.id.view_shareLine;
            View viewShareLine = rootView.findViewById(id);
            if (viewShareLine == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeds. rootView is cast again here and also
            // passed as clAll, so both constructor arguments hold the same object.
            return new ActivityAichatBinding((ConstraintLayout) rootView, aiVoice, civShareHeader, clAll, clBottom,
                    clChatList, binding_clHeader, clInput, clShareBottom, clSharetop, clStop, cslSreenView, etInput,
                    ivBg, ivClearChat, ivInputLogo, ivMicrophone, ivQrcode, ivRollToBottom, ivShareBottom, ivShareLogo,
                    ivShareShade, ivStop, llBody, llCustom, rlShareList, rvChatList, rvChatList2, rvSharelist, svAll,
                    tvInpoutVoice, tvInput, tvShareAIDesc, tvShareAIName, tvShareDesc, tvStop, tvTitle, viewEmpty,
                    viewShareLine);
        }
        // The message carries the full resource name, such as "net.miberen.catrepair:id/ai_voice".
        // It names only the first missing id, even when several views are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
