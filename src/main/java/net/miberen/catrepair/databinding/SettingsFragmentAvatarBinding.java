/*
 * Wraps the views of the settings_fragment_avatar layout in one object, so callers reach each view
 * through a typed final field instead of repeated findViewById calls. The static inflate methods
 * build the view tree from the layout resource and pass its root to bind. bind looks up each
 * required id under that root in a fixed order and hands the results to the private constructor.
 * The first id that cannot be found stops the lookup, and bind then throws a NullPointerException
 * naming that resource, so a binding either holds every view or is never created. After
 * construction the object holds only final references into the inflated hierarchy and has no
 * mutable state of its own.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.ProjectionConstraintLayout;

/**
 * Implements ViewBinding so code that works on any binding can reach the root through getRoot. The
 * constructor is private, so instances come only from bind, directly or through the inflate
 * methods.
 */
public final class SettingsFragmentAvatarBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the same root object to RelativeLayout,
     * so a layout whose root is another view type fails with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A ByRecyclerView from the me.jingbin library. snrRecyclerView and snrRecyclerViewComment
     * share this type, while rvTablist is a plain RecyclerView, so the library's extra API can
     * only be called on the ByRecyclerView fields.
     */
    @NonNull
    public final ByRecyclerView brvGamelist;

    @NonNull
    public final ConstraintLayout clImageView2;

    @NonNull
    public final ConstraintLayout clPointStore;

    @NonNull
    public final ConstraintLayout clPointStoreGet;

    @NonNull
    public final ConstraintLayout clTask;

    @NonNull
    public final ConstraintLayout clTaskCenter;

    @NonNull
    public final ConstraintLayout clTaskGet;

    @NonNull
    public final TextView dataFir;

    @NonNull
    public final TextView dataSec;

    @NonNull
    public final TextView dataThr;

    @NonNull
    public final FrameLayout frameImg;

    @NonNull
    public final ImageView imageBg;

    @NonNull
    public final ImageView imageMessage;

    @NonNull
    public final ImageView imageSetting;

    @NonNull
    public final ImageView imageSetting2;

    /**
     * CornerImageView is a project view type. imageView2 and steamImg have the same type, so code
     * written for one of the three can also take the others.
     */
    @NonNull
    public final CornerImageView imageView;

    @NonNull
    public final CornerImageView imageView2;

    @NonNull
    public final ImageView imgFrame;

    @NonNull
    public final ImageView ivImgCircle;

    @NonNull
    public final ImageView ivPointStore;

    @NonNull
    public final ImageView ivPointStoreGet;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final ImageView ivSendMsgNew;

    @NonNull
    public final ImageView ivTaskLogo;

    @NonNull
    public final FrameLayout laySlip;

    @NonNull
    public final LinearLayout layoutClockIn;

    @NonNull
    public final LinearLayout layoutCollect;

    @NonNull
    public final LinearLayout layoutFans;

    @NonNull
    public final LinearLayout layoutFollow;

    @NonNull
    public final LinearLayout layoutFollowFans;

    @NonNull
    public final RelativeLayout layoutMsg;

    @NonNull
    public final LinearLayout layoutOrders;

    @NonNull
    public final LinearLayout layoutPost;

    @NonNull
    public final LinearLayout layoutReply;

    @NonNull
    public final RelativeLayout layoutSetting;

    @NonNull
    public final LinearLayout layoutUsername;

    /**
     * ConsecutiveScrollerLayout from the com.donkingliang library, found by the line_scroll id
     * like the other fields.
     */
    @NonNull
    public final ConsecutiveScrollerLayout lineScroll;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final LinearLayout llEmptyGamelist;

    @NonNull
    public final LinearLayout llGameNum;

    @NonNull
    public final LinearLayout llGamelistCreate;

    @NonNull
    public final LinearLayout llSteamTime;

    @NonNull
    public final LinearLayout llValue;

    @NonNull
    public final LinearLayout logined;

    @NonNull
    public final LinearLayout lyTitle;

    @NonNull
    public final TextView moneytag;

    @NonNull
    public final RelativeLayout newSteampsnLogin;

    @NonNull
    public final RelativeLayout newSteampsnNotlogin;

    @NonNull
    public final ImageView nocommentImg;

    @NonNull
    public final ImageView nocommentImgGamelist;

    @NonNull
    public final TextView nocommentText;

    @NonNull
    public final TextView nocommentTextGamelist;

    /**
     * Typed as the project's ProjectionConstraintLayout, not the androidx ConstraintLayout used by
     * the cl fields. A layout change that swaps the tag class at pcl_bindSteam would make the
     * lookup in bind throw a ClassCastException.
     */
    @NonNull
    public final ProjectionConstraintLayout pclBindSteam;

    /**
     * SmartRefreshLayout from the com.scwang library. Its id is the last one bind looks up before
     * it takes rlAll from the root.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Not looked up by id. bind assigns the root view itself here, so rlAll and getRoot() return
     * the same object and changes to one are visible through the other.
     */
    @NonNull
    public final RelativeLayout rlAll;

    @NonNull
    public final RelativeLayout rlMessage;

    @NonNull
    public final RelativeLayout rlSetting;

    @NonNull
    public final RecyclerView rvTablist;

    @NonNull
    public final LinearLayout scanScan;

    @NonNull
    public final ImageView setting;

    @NonNull
    public final ByRecyclerView snrRecyclerView;

    @NonNull
    public final ByRecyclerView snrRecyclerViewComment;

    @NonNull
    public final TextView steamGrade;

    @NonNull
    public final CornerImageView steamImg;

    @NonNull
    public final TextView steamOnline;

    @NonNull
    public final TextView steamTime;

    @NonNull
    public final TextView steamname;

    /**
     * Material TabLayout found by the plain id tab. It shares nothing with rvTablist except the
     * word in the name, and bind links the two in no way.
     */
    @NonNull
    public final TabLayout tab;

    @NonNull
    public final TextView textSend;

    @NonNull
    public final TextView thrtag;

    /**
     * The id here is R.id.title. Android ids are per layout file, so this field always refers to
     * the view with that id under this root.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleSec;

    @NonNull
    public final TextView titleThr;

    @NonNull
    public final TextView tvBadge;

    @NonNull
    public final TextView tvBind;

    @NonNull
    public final TextView tvBindSteamTitle;

    @NonNull
    public final TextView tvGamelistCreate;

    @NonNull
    public final TextView tvPointStoreGet;

    @NonNull
    public final TextView tvTask;

    @NonNull
    public final TextView tvTaskGet;

    @NonNull
    public final TextView tvUserGrade;

    @NonNull
    public final TextView userCollect;

    @NonNull
    public final TextView userFocus;

    @NonNull
    public final RelativeLayout userImginfo;

    @NonNull
    public final ImageView userMedal;

    /**
     * A RelativeLayout, unlike username further down, which is a TextView, and layoutUsername,
     * which is a LinearLayout. The three differ only in case or prefix, but their distinct types
     * make most mix-ups fail to compile.
     */
    @NonNull
    public final RelativeLayout userName;

    @NonNull
    public final ImageView userTaskIcon;

    @NonNull
    public final TextView userTaskMsg;

    @NonNull
    public final TextView userZan;

    @NonNull
    public final TextView username;

    /**
     * Typed as plain View, so only the base View API is available here without a cast. viewSlipMax
     * has the same type.
     */
    @NonNull
    public final View viewSlipFront;

    @NonNull
    public final View viewSlipMax;

    /**
     * Only bind calls this, and by then every argument has passed a null check. The parameter
     * order must match the argument list in bind exactly. Several parameters share a type, so
     * swapping two of them in either place would still compile but bind the wrong views.
     */
    private SettingsFragmentAvatarBinding(@NonNull RelativeLayout rootView,
            @NonNull ByRecyclerView brvGamelist, @NonNull ConstraintLayout clImageView2,
            @NonNull ConstraintLayout clPointStore, @NonNull ConstraintLayout clPointStoreGet,
            @NonNull ConstraintLayout clTask, @NonNull ConstraintLayout clTaskCenter,
            @NonNull ConstraintLayout clTaskGet, @NonNull TextView dataFir, @NonNull TextView dataSec,
            @NonNull TextView dataThr, @NonNull FrameLayout frameImg, @NonNull ImageView imageBg,
            @NonNull ImageView imageMessage, @NonNull ImageView imageSetting,
            @NonNull ImageView imageSetting2, @NonNull CornerImageView imageView,
            @NonNull CornerImageView imageView2, @NonNull ImageView imgFrame,
            @NonNull ImageView ivImgCircle, @NonNull ImageView ivPointStore,
            @NonNull ImageView ivPointStoreGet, @NonNull ImageView ivRefresh,
            @NonNull ImageView ivScan, @NonNull ImageView ivSendMsgNew,
            @NonNull ImageView ivTaskLogo, @NonNull FrameLayout laySlip,
            @NonNull LinearLayout layoutClockIn, @NonNull LinearLayout layoutCollect,
            @NonNull LinearLayout layoutFans, @NonNull LinearLayout layoutFollow,
            @NonNull LinearLayout layoutFollowFans, @NonNull RelativeLayout layoutMsg,
            @NonNull LinearLayout layoutOrders, @NonNull LinearLayout layoutPost,
            @NonNull LinearLayout layoutReply, @NonNull RelativeLayout layoutSetting,
            @NonNull LinearLayout layoutUsername, @NonNull ConsecutiveScrollerLayout lineScroll,
            @NonNull LinearLayout llEmpty, @NonNull LinearLayout llEmptyGamelist,
            @NonNull LinearLayout llGameNum, @NonNull LinearLayout llGamelistCreate,
            @NonNull LinearLayout llSteamTime, @NonNull LinearLayout llValue,
            @NonNull LinearLayout logined, @NonNull LinearLayout lyTitle, @NonNull TextView moneytag,
            @NonNull RelativeLayout newSteampsnLogin, @NonNull RelativeLayout newSteampsnNotlogin,
            @NonNull ImageView nocommentImg, @NonNull ImageView nocommentImgGamelist,
            @NonNull TextView nocommentText, @NonNull TextView nocommentTextGamelist,
            @NonNull ProjectionConstraintLayout pclBindSteam,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlAll,
            @NonNull RelativeLayout rlMessage, @NonNull RelativeLayout rlSetting,
            @NonNull RecyclerView rvTablist, @NonNull LinearLayout scanScan,
            @NonNull ImageView setting, @NonNull ByRecyclerView snrRecyclerView,
            @NonNull ByRecyclerView snrRecyclerViewComment, @NonNull TextView steamGrade,
            @NonNull CornerImageView steamImg, @NonNull TextView steamOnline,
            @NonNull TextView steamTime, @NonNull TextView steamname, @NonNull TabLayout tab,
            @NonNull TextView textSend, @NonNull TextView thrtag, @NonNull TextView title,
            @NonNull TextView titleSec, @NonNull TextView titleThr, @NonNull TextView tvBadge,
            @NonNull TextView tvBind, @NonNull TextView tvBindSteamTitle,
            @NonNull TextView tvGamelistCreate, @NonNull TextView tvPointStoreGet,
            @NonNull TextView tvTask, @NonNull TextView tvTaskGet, @NonNull TextView tvUserGrade,
            @NonNull TextView userCollect, @NonNull TextView userFocus,
            @NonNull RelativeLayout userImginfo, @NonNull ImageView userMedal,
            @NonNull RelativeLayout userName, @NonNull ImageView userTaskIcon,
            @NonNull TextView userTaskMsg, @NonNull TextView userZan, @NonNull TextView username,
            @NonNull View viewSlipFront, @NonNull View viewSlipMax) {
        // Each parameter is copied into its same-named final field. A new view therefore needs a
        // field, a parameter, an assignment here, and a lookup plus argument in bind, or the class
        // will not compile or will leave the view unbound.
        this.rootView = rootView;
        this.brvGamelist = brvGamelist;
        this.clImageView2 = clImageView2;
        this.clPointStore = clPointStore;
        this.clPointStoreGet = clPointStoreGet;
        this.clTask = clTask;
        this.clTaskCenter = clTaskCenter;
        this.clTaskGet = clTaskGet;
        this.dataFir = dataFir;
        this.dataSec = dataSec;
        this.dataThr = dataThr;
        this.frameImg = frameImg;
        this.imageBg = imageBg;
        this.imageMessage = imageMessage;
        this.imageSetting = imageSetting;
        this.imageSetting2 = imageSetting2;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imgFrame = imgFrame;
        this.ivImgCircle = ivImgCircle;
        this.ivPointStore = ivPointStore;
        this.ivPointStoreGet = ivPointStoreGet;
        this.ivRefresh = ivRefresh;
        this.ivScan = ivScan;
        this.ivSendMsgNew = ivSendMsgNew;
        this.ivTaskLogo = ivTaskLogo;
        this.laySlip = laySlip;
        this.layoutClockIn = layoutClockIn;
        this.layoutCollect = layoutCollect;
        this.layoutFans = layoutFans;
        this.layoutFollow = layoutFollow;
        this.layoutFollowFans = layoutFollowFans;
        this.layoutMsg = layoutMsg;
        this.layoutOrders = layoutOrders;
        this.layoutPost = layoutPost;
        this.layoutReply = layoutReply;
        this.layoutSetting = layoutSetting;
        this.layoutUsername = layoutUsername;
        this.lineScroll = lineScroll;
        this.llEmpty = llEmpty;
        this.llEmptyGamelist = llEmptyGamelist;
        this.llGameNum = llGameNum;
        this.llGamelistCreate = llGamelistCreate;
        this.llSteamTime = llSteamTime;
        this.llValue = llValue;
        this.logined = logined;
        this.lyTitle = lyTitle;
        this.moneytag = moneytag;
        this.newSteampsnLogin = newSteampsnLogin;
        this.newSteampsnNotlogin = newSteampsnNotlogin;
        this.nocommentImg = nocommentImg;
        this.nocommentImgGamelist = nocommentImgGamelist;
        this.nocommentText = nocommentText;
        this.nocommentTextGamelist = nocommentTextGamelist;
        this.pclBindSteam = pclBindSteam;
        this.refreshLayout = refreshLayout;
        this.rlAll = rlAll;
        this.rlMessage = rlMessage;
        this.rlSetting = rlSetting;
        this.rvTablist = rvTablist;
        this.scanScan = scanScan;
        this.setting = setting;
        this.snrRecyclerView = snrRecyclerView;
        this.snrRecyclerViewComment = snrRecyclerViewComment;
        this.steamGrade = steamGrade;
        this.steamImg = steamImg;
        this.steamOnline = steamOnline;
        this.steamTime = steamTime;
        this.steamname = steamname;
        this.tab = tab;
        this.textSend = textSend;
        this.thrtag = thrtag;
        this.title = title;
        this.titleSec = titleSec;
        this.titleThr = titleThr;
        this.tvBadge = tvBadge;
        this.tvBind = tvBind;
        this.tvBindSteamTitle = tvBindSteamTitle;
        this.tvGamelistCreate = tvGamelistCreate;
        this.tvPointStoreGet = tvPointStoreGet;
        this.tvTask = tvTask;
        this.tvTaskGet = tvTaskGet;
        this.tvUserGrade = tvUserGrade;
        this.userCollect = userCollect;
        this.userFocus = userFocus;
        this.userImginfo = userImginfo;
        this.userMedal = userMedal;
        this.userName = userName;
        this.userTaskIcon = userTaskIcon;
        this.userTaskMsg = userTaskMsg;
        this.userZan = userZan;
        this.username = username;
        this.viewSlipFront = viewSlipFront;
        this.viewSlipMax = viewSlipMax;
    }

    /**
     * The override narrows the ViewBinding return type to RelativeLayout, so callers can use
     * RelativeLayout methods without casting. The object returned is the same one stored in rlAll.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent. With no parent the inflater cannot build LayoutParams for the root, so
     * the root's layout_ attributes in the XML are dropped until the caller adds it to a
     * container.
     */
    @NonNull
    public static SettingsFragmentAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly. When attachToParent is false, parent only supplies LayoutParams and the root is
     * left detached.
     */
    @NonNull
    public static SettingsFragmentAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag given to the inflater is always false, so inflate returns the layout's
        // own root rather than the parent. bind needs that root, and attaching is done on the next
        // lines instead.
        View root = inflater.inflate(R.layout.settings_fragment_avatar, parent, false);
        // Adding the root by hand keeps the inflater's return value fixed to the layout root in
        // both cases. The LayoutParams built against parent during inflation are reused by
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing id throws only once the root is already
        // in parent. The caller is left with an attached but unbound tree in that case.
        return bind(root);
    }

    /**
     * rootView must be the root of settings_fragment_avatar or an equivalent tree. findViewById
     * also matches rootView itself and searches all its descendants. Its result is cast to the
     * declared local type, so a view of an unexpected class at a known id throws
     * ClassCastException rather than yielding null.
     */
    @NonNull
    public static SettingsFragmentAvatarBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so it still holds the id of the failed lookup after
        // a break. The error path after the block reads it.
        int id;
        // Any break out of this labelled block skips the return at its end and falls through to
        // the exception below. Normal completion never reaches that code because the block ends in
        // a return.
        missingId: {
            // Lookups run in alphabetical order of field name. If several ids are missing, only
            // the first in that order is reported. For example, with both cl_task and tv_task
            // absent, the message names cl_task and tv_task is never checked.
            id = R.id.brv_gamelist;
            ByRecyclerView brvGamelist = rootView.findViewById(id);
            if (brvGamelist == null) {
                break missingId;
            }

            id = R.id.cl_imageView2;
            ConstraintLayout clImageView2 = rootView.findViewById(id);
            if (clImageView2 == null) {
                break missingId;
            }

            id = R.id.cl_pointStore;
            ConstraintLayout clPointStore = rootView.findViewById(id);
            if (clPointStore == null) {
                break missingId;
            }

            id = R.id.cl_pointStoreGet;
            ConstraintLayout clPointStoreGet = rootView.findViewById(id);
            if (clPointStoreGet == null) {
                break missingId;
            }

            id = R.id.cl_task;
            ConstraintLayout clTask = rootView.findViewById(id);
            if (clTask == null) {
                break missingId;
            }

            id = R.id.cl_taskCenter;
            ConstraintLayout clTaskCenter = rootView.findViewById(id);
            if (clTaskCenter == null) {
                break missingId;
            }

            id = R.id.cl_taskGet;
            ConstraintLayout clTaskGet = rootView.findViewById(id);
            if (clTaskGet == null) {
                break missingId;
            }

            id = R.id.data_fir;
            TextView dataFir = rootView.findViewById(id);
            if (dataFir == null) {
                break missingId;
            }

            id = R.id.data_sec;
            TextView dataSec = rootView.findViewById(id);
            if (dataSec == null) {
                break missingId;
            }

            id = R.id.data_thr;
            TextView dataThr = rootView.findViewById(id);
            if (dataThr == null) {
                break missingId;
            }

            id = R.id.frame_img;
            FrameLayout frameImg = rootView.findViewById(id);
            if (frameImg == null) {
                break missingId;
            }

            id = R.id.image_bg;
            ImageView imageBg = rootView.findViewById(id);
            if (imageBg == null) {
                break missingId;
            }

            id = R.id.image_message;
            ImageView imageMessage = rootView.findViewById(id);
            if (imageMessage == null) {
                break missingId;
            }

            id = R.id.image_setting;
            ImageView imageSetting = rootView.findViewById(id);
            if (imageSetting == null) {
                break missingId;
            }

            id = R.id.image_setting2;
            ImageView imageSetting2 = rootView.findViewById(id);
            if (imageSetting2 == null) {
                break missingId;
            }

            // The resource names here are imageView and imageView2, written without underscores,
            // unlike most ids in the layout. Renaming them in the XML changes the R.id constants
            // these lines refer to.
            id = R.id.imageView;
            CornerImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView2;
            CornerImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.img_frame;
            ImageView imgFrame = rootView.findViewById(id);
            if (imgFrame == null) {
                break missingId;
            }

            id = R.id.iv_imgCircle;
            ImageView ivImgCircle = rootView.findViewById(id);
            if (ivImgCircle == null) {
                break missingId;
            }

            id = R.id.iv_pointStore;
            ImageView ivPointStore = rootView.findViewById(id);
            if (ivPointStore == null) {
                break missingId;
            }

            id = R.id.iv_pointStoreGet;
            ImageView ivPointStoreGet = rootView.findViewById(id);
            if (ivPointStoreGet == null) {
                break missingId;
            }

            id = R.id.iv_refresh;
            ImageView ivRefresh = rootView.findViewById(id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.iv_scan;
            ImageView ivScan = rootView.findViewById(id);
            if (ivScan == null) {
                break missingId;
            }

            id = R.id.iv_sendMsgNew;
            ImageView ivSendMsgNew = rootView.findViewById(id);
            if (ivSendMsgNew == null) {
                break missingId;
            }

            id = R.id.iv_taskLogo;
            ImageView ivTaskLogo = rootView.findViewById(id);
            if (ivTaskLogo == null) {
                break missingId;
            }

            id = R.id.lay_slip;
            FrameLayout laySlip = rootView.findViewById(id);
            if (laySlip == null) {
                break missingId;
            }

            id = R.id.layout_clockIn;
            LinearLayout layoutClockIn = rootView.findViewById(id);
            if (layoutClockIn == null) {
                break missingId;
            }

            id = R.id.layout_collect;
            LinearLayout layoutCollect = rootView.findViewById(id);
            if (layoutCollect == null) {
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

            id = R.id.layout_follow_fans;
            LinearLayout layoutFollowFans = rootView.findViewById(id);
            if (layoutFollowFans == null) {
                break missingId;
            }

            id = R.id.layout_msg;
            RelativeLayout layoutMsg = rootView.findViewById(id);
            if (layoutMsg == null) {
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

            id = R.id.layout_setting;
            RelativeLayout layoutSetting = rootView.findViewById(id);
            if (layoutSetting == null) {
                break missingId;
            }

            id = R.id.layout_username;
            LinearLayout layoutUsername = rootView.findViewById(id);
            if (layoutUsername == null) {
                break missingId;
            }

            id = R.id.line_scroll;
            ConsecutiveScrollerLayout lineScroll = rootView.findViewById(id);
            if (lineScroll == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = rootView.findViewById(id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.ll_empty_gamelist;
            LinearLayout llEmptyGamelist = rootView.findViewById(id);
            if (llEmptyGamelist == null) {
                break missingId;
            }

            id = R.id.ll_gameNum;
            LinearLayout llGameNum = rootView.findViewById(id);
            if (llGameNum == null) {
                break missingId;
            }

            id = R.id.ll_gamelistCreate;
            LinearLayout llGamelistCreate = rootView.findViewById(id);
            if (llGamelistCreate == null) {
                break missingId;
            }

            id = R.id.ll_steamTime;
            LinearLayout llSteamTime = rootView.findViewById(id);
            if (llSteamTime == null) {
                break missingId;
            }

            id = R.id.ll_value;
            LinearLayout llValue = rootView.findViewById(id);
            if (llValue == null) {
                break missingId;
            }

            // The resource id, R.id.logined, and the field name are spelled the same here. The
            // name check is done only by the compiler, through the R class.
            id = R.id.logined;
            LinearLayout logined = rootView.findViewById(id);
            if (logined == null) {
                break missingId;
            }

            id = R.id.ly_title;
            LinearLayout lyTitle = rootView.findViewById(id);
            if (lyTitle == null) {
                break missingId;
            }

            id = R.id.moneytag;
            TextView moneytag = rootView.findViewById(id);
            if (moneytag == null) {
                break missingId;
            }

            id = R.id.new_steampsn_login;
            RelativeLayout newSteampsnLogin = rootView.findViewById(id);
            if (newSteampsnLogin == null) {
                break missingId;
            }

            id = R.id.new_steampsn_notlogin;
            RelativeLayout newSteampsnNotlogin = rootView.findViewById(id);
            if (newSteampsnNotlogin == null) {
                break missingId;
            }

            id = R.id.nocomment_img;
            ImageView nocommentImg = rootView.findViewById(id);
            if (nocommentImg == null) {
                break missingId;
            }

            id = R.id.nocomment_img_gamelist;
            ImageView nocommentImgGamelist = rootView.findViewById(id);
            if (nocommentImgGamelist == null) {
                break missingId;
            }

            id = R.id.nocomment_text;
            TextView nocommentText = rootView.findViewById(id);
            if (nocommentText == null) {
                break missingId;
            }

            id = R.id.nocomment_text_gamelist;
            TextView nocommentTextGamelist = rootView.findViewById(id);
            if (nocommentTextGamelist == null) {
                break missingId;
            }

            id = R.id.pcl_bindSteam;
            ProjectionConstraintLayout pclBindSteam = rootView.findViewById(id);
            if (pclBindSteam == null) {
                break missingId;
            }

            // The last id-based lookup before the root cast. If it succeeds and the cast below
            // throws, id still holds this value, but the error path is never reached because a
            // ClassCastException is not caught here.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // No null check is needed, because rootView is a non-null parameter. The cast throws
            // ClassCastException if the layout root is not a RelativeLayout.
            RelativeLayout rlAll = (RelativeLayout) rootView;

            // Lookups resume with id-based views after the root assignment, still in alphabetical
            // order by field name.
            id = R.id.rl_message;
            RelativeLayout rlMessage = rootView.findViewById(id);
            if (rlMessage == null) {
                break missingId;
            }

            id = R.id.rl_setting;
            RelativeLayout rlSetting = rootView.findViewById(id);
            if (rlSetting == null) {
                break missingId;
            }

            id = R.id.rv_tablist;
            RecyclerView rvTablist = rootView.findViewById(id);
            if (rvTablist == null) {
                break missingId;
            }

            id = R.id.scan_scan;
            LinearLayout scanScan = rootView.findViewById(id);
            if (scanScan == null) {
                break missingId;
            }

            id = R.id.setting;
            ImageView setting = rootView.findViewById(id);
            if (setting == null) {
                break missingId;
            }

            // snr_recycler_view and snr_recycler_view_comment are separate ids. Both must be
            // present, and each becomes its own ByRecyclerView field.
            id = R.id.snr_recycler_view;
            ByRecyclerView snrRecyclerView = rootView.findViewById(id);
            if (snrRecyclerView == null) {
                break missingId;
            }

            id = R.id.snr_recycler_view_comment;
            ByRecyclerView snrRecyclerViewComment = rootView.findViewById(id);
            if (snrRecyclerViewComment == null) {
                break missingId;
            }

            id = R.id.steam_grade;
            TextView steamGrade = rootView.findViewById(id);
            if (steamGrade == null) {
                break missingId;
            }

            id = R.id.steam_img;
            CornerImageView steamImg = rootView.findViewById(id);
            if (steamImg == null) {
                break missingId;
            }

            id = R.id.steam_online;
            TextView steamOnline = rootView.findViewById(id);
            if (steamOnline == null) {
                break missingId;
            }

            id = R.id.steam_time;
            TextView steamTime = rootView.findViewById(id);
            if (steamTime == null) {
                break missingId;
            }

            id = R.id.steamname;
            TextView steamname = rootView.findViewById(id);
            if (steamname == null) {
                break missingId;
            }

            id = R.id.tab;
            TabLayout tab = rootView.findViewById(id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.text_send;
            TextView textSend = rootView.findViewById(id);
            if (textSend == null) {
                break missingId;
            }

            id = R.id.thrtag;
            TextView thrtag = rootView.findViewById(id);
            if (thrtag == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_sec;
            TextView titleSec = rootView.findViewById(id);
            if (titleSec == null) {
                break missingId;
            }

            id = R.id.title_thr;
            TextView titleThr = rootView.findViewById(id);
            if (titleThr == null) {
                break missingId;
            }

            id = R.id.tv_badge;
            TextView tvBadge = rootView.findViewById(id);
            if (tvBadge == null) {
                break missingId;
            }

            id = R.id.tv_bind;
            TextView tvBind = rootView.findViewById(id);
            if (tvBind == null) {
                break missingId;
            }

            id = R.id.tv_bindSteamTitle;
            TextView tvBindSteamTitle = rootView.findViewById(id);
            if (tvBindSteamTitle == null) {
                break missingId;
            }

            id = R.id.tv_gamelistCreate;
            TextView tvGamelistCreate = rootView.findViewById(id);
            if (tvGamelistCreate == null) {
                break missingId;
            }

            id = R.id.tv_pointStoreGet;
            TextView tvPointStoreGet = rootView.findViewById(id);
            if (tvPointStoreGet == null) {
                break missingId;
            }

            id = R.id.tv_task;
            TextView tvTask = rootView.findViewById(id);
            if (tvTask == null) {
                break missingId;
            }

            id = R.id.tv_taskGet;
            TextView tvTaskGet = rootView.findViewById(id);
            if (tvTaskGet == null) {
                break missingId;
            }

            id = R.id.tv_userGrade;
            TextView tvUserGrade = rootView.findViewById(id);
            if (tvUserGrade == null) {
                break missingId;
            }

            id = R.id.user_collect;
            TextView userCollect = rootView.findViewById(id);
            if (userCollect == null) {
                break missingId;
            }

            id = R.id.user_focus;
            TextView userFocus = rootView.findViewById(id);
            if (userFocus == null) {
                break missingId;
            }

            id = R.id.user_imginfo;
            RelativeLayout userImginfo = rootView.findViewById(id);
            if (userImginfo == null) {
                break missingId;
            }

            id = R.id.user_medal;
            ImageView userMedal = rootView.findViewById(id);
            if (userMedal == null) {
                break missingId;
            }

            // R.id.user_name resolves to a RelativeLayout, while R.id.username a few lookups below
            // resolves to a TextView. Pairing the wrong id and type would throw ClassCastException
            // when bind runs.
            id = R.id.user_name;
            RelativeLayout userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_task_icon;
            ImageView userTaskIcon = rootView.findViewById(id);
            if (userTaskIcon == null) {
                break missingId;
            }

            id = R.id.user_task_msg;
            TextView userTaskMsg = rootView.findViewById(id);
            if (userTaskMsg == null) {
                break missingId;
            }

            id = R.id.user_zan;
            TextView userZan = rootView.findViewById(id);
            if (userZan == null) {
                break missingId;
            }

            id = R.id.username;
            TextView username = rootView.findViewById(id);
            if (username == null) {
                break missingId;
            }

            // Typed as plain View, so any view class at this id passes the lookup. Only a missing
            // id can fail here.
            id = R.id.view_slip_front;
            View viewSlipFront = rootView.findViewById(id);
            if (viewSlipFront == null) {
                break missingId;
            }

            // The final lookup. Passing it means every required view was found and the constructor
            // call below receives no nulls.
            id = R.id.view_slip_max;
            View viewSlipMax = rootView.findViewById(id);
            if (viewSlipMax == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so the binding stores the same object
            // twice, as rootView and as rlAll.
            return new SettingsFragmentAvatarBinding((RelativeLayout) rootView, brvGamelist,
                    clImageView2, clPointStore, clPointStoreGet, clTask, clTaskCenter, clTaskGet,
                    dataFir, dataSec, dataThr, frameImg, imageBg, imageMessage, imageSetting,
                    imageSetting2, imageView, imageView2, imgFrame, ivImgCircle, ivPointStore,
                    ivPointStoreGet, ivRefresh, ivScan, ivSendMsgNew, ivTaskLogo, laySlip,
                    layoutClockIn, layoutCollect, layoutFans, layoutFollow, layoutFollowFans,
                    layoutMsg, layoutOrders, layoutPost, layoutReply, layoutSetting, layoutUsername,
                    lineScroll, llEmpty, llEmptyGamelist, llGameNum, llGamelistCreate, llSteamTime,
                    llValue, logined, lyTitle, moneytag, newSteampsnLogin, newSteampsnNotlogin,
                    nocommentImg, nocommentImgGamelist, nocommentText, nocommentTextGamelist,
                    pclBindSteam, refreshLayout, rlAll, rlMessage, rlSetting, rvTablist, scanScan,
                    setting, snrRecyclerView, snrRecyclerViewComment, steamGrade, steamImg,
                    steamOnline, steamTime, steamname, tab, textSend, thrtag, title, titleSec,
                    titleThr, tvBadge, tvBind, tvBindSteamTitle, tvGamelistCreate, tvPointStoreGet,
                    tvTask, tvTaskGet, tvUserGrade, userCollect, userFocus, userImginfo, userMedal,
                    userName, userTaskIcon, userTaskMsg, userZan, username, viewSlipFront,
                    viewSlipMax);
        }
        // Runs only after a break, with id set to the failed lookup. getResourceName returns the
        // full package:type/entry form, for example net.miberen.catrepair:id/cl_task for a missing
        // cl_task.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException with a descriptive message is thrown instead of returning null,
        // so callers never receive a binding with missing views. The views found before the
        // failure are discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
