/*
 * Wraps the view tree of one inflated layout and holds a typed, final reference to each view the
 * code needs, so callers reach them as fields instead of calling findViewById again and again.
 * Control runs from either inflate overload into bind. bind looks up each view by id under the
 * root, stops at the first id that finds nothing and throws. Otherwise it passes every reference
 * to the private constructor in one call. The root must be a RelativeLayout: it is cast once to
 * fill rlAll and once for the constructor, so rlAll and getRoot() return the same object.
 * Instances hold no state beyond these view references.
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
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.tabs.TabLayout;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.ProjectionConstraintLayout;

/**
 * Implements ViewBinding so generic code can call getRoot() without knowing the concrete layout.
 * Instances come only from the static factories, because the constructor is private.
 */
public final class FragmentOtherpersonalhomepageBinding implements ViewBinding {
    /**
     * Kept private and read through getRoot(). bind fills it with the same RelativeLayout it also
     * stores in rlAll.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * ByRecyclerView from the me.jingbin library. This is the first id bind checks, so if it is
     * absent it is reported ahead of any other missing id.
     */
    @NonNull
    public final ByRecyclerView brvGamelist;

    @NonNull
    public final ConstraintLayout clAttention;

    /**
     * dataFir, dataSec and dataThr come from three distinct ids, and each is required. The worked
     * example at the throw in bind uses data_sec.
     */
    @NonNull
    public final TextView dataFir;

    @NonNull
    public final TextView dataSec;

    @NonNull
    public final TextView dataThr;

    /**
     * frameImg (a FrameLayout, id frame_img) and imgFrame below (an ImageView, id img_frame) are
     * different views despite the similar names.
     */
    @NonNull
    public final FrameLayout frameImg;

    @NonNull
    public final ImageView imageBg;

    @NonNull
    public final ImageView imageSetting;

    @NonNull
    public final ImageView imageSetting2;

    /**
     * CornerImageView comes from the app's view package. The layout must declare the imageView id
     * on that class, since bind casts the generic findViewById result to the field type.
     */
    @NonNull
    public final CornerImageView imageView;

    @NonNull
    public final CornerImageView imageView2;

    @NonNull
    public final ImageView imgFrame;

    @NonNull
    public final ImageView ivLeft2;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final LinearLayout layoutCollect;

    @NonNull
    public final LinearLayout layoutFans;

    @NonNull
    public final LinearLayout layoutFollow;

    /**
     * Required alongside layoutFollow and layoutFans. bind looks up each one by its own id and
     * does not check how they are nested.
     */
    @NonNull
    public final LinearLayout layoutFollowFans;

    /**
     * Typed RelativeLayout, while most neighbouring layout fields are LinearLayout. The layout
     * must declare layout_msg and layout_setting as RelativeLayout, or the assignment in bind
     * fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout layoutMsg;

    @NonNull
    public final LinearLayout layoutPost;

    @NonNull
    public final LinearLayout layoutReply;

    @NonNull
    public final RelativeLayout layoutSetting;

    @NonNull
    public final LinearLayout layoutUsername;

    @NonNull
    public final ImageView left;

    /**
     * ConsecutiveScrollerLayout from the consecutivescroller library. findViewById searches the
     * whole subtree, so this view can sit at any depth below the root.
     */
    @NonNull
    public final ConsecutiveScrollerLayout lineScroll;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final LinearLayout llGameNum;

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

    /**
     * newSteampsnLogin and newSteampsnNotlogin must both be present in the layout at once. bind
     * only fetches them and sets no visibility on either.
     */
    @NonNull
    public final RelativeLayout newSteampsnLogin;

    @NonNull
    public final RelativeLayout newSteampsnNotlogin;

    @NonNull
    public final ImageView nocommentImg;

    @NonNull
    public final TextView nocommentText;

    /**
     * ProjectionConstraintLayout also comes from the app's view package. A view of another type
     * under this id makes its assignment in bind throw ClassCastException rather than the
     * missing-view exception.
     */
    @NonNull
    public final ProjectionConstraintLayout pclBindSteam;

    /**
     * Not found by id: bind stores the root itself here. This field and getRoot() therefore refer
     * to one object, and a change made through either is visible through both.
     */
    @NonNull
    public final RelativeLayout rlAll;

    @NonNull
    public final LinearLayout scanScan;

    @NonNull
    public final ImageView setting;

    /**
     * snrRecyclerView and snrRecyclerViewComment are two separate ByRecyclerView instances with
     * different ids, and both must exist in the layout.
     */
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
     * TabLayout from the Material Components library.
     */
    @NonNull
    public final TabLayout tab;

    @NonNull
    public final TextView thrtag;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleSec;

    @NonNull
    public final TextView titleThr;

    @NonNull
    public final TextView tvAttention;

    @NonNull
    public final TextView tvBadge;

    @NonNull
    public final TextView tvBind;

    @NonNull
    public final TextView tvBindSteamTitle;

    @NonNull
    public final TextView tvPrivateMsg;

    @NonNull
    public final TextView tvUserGrade;

    @NonNull
    public final TextView userCollect;

    @NonNull
    public final TextView userFocus;

    @NonNull
    public final ImageView userImg;

    @NonNull
    public final RelativeLayout userImginfo;

    /**
     * userName is a RelativeLayout and username below is a TextView. They come from different ids,
     * user_name and username, so the near-identical names never refer to the same view.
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

    private FragmentOtherpersonalhomepageBinding(@NonNull RelativeLayout rootView,
                                                 @NonNull ByRecyclerView brvGamelist, @NonNull ConstraintLayout clAttention,
                                                 @NonNull TextView dataFir, @NonNull TextView dataSec, @NonNull TextView dataThr,
                                                 @NonNull FrameLayout frameImg, @NonNull ImageView imageBg,
                                                 @NonNull ImageView imageSetting, @NonNull ImageView imageSetting2,
                                                 @NonNull CornerImageView imageView, @NonNull CornerImageView imageView2,
                                                 @NonNull ImageView imgFrame, @NonNull ImageView ivLeft2,
                                                 @NonNull ImageView ivRefresh, @NonNull LinearLayout layoutCollect,
                                                 @NonNull LinearLayout layoutFans, @NonNull LinearLayout layoutFollow,
                                                 @NonNull LinearLayout layoutFollowFans, @NonNull RelativeLayout layoutMsg,
                                                 @NonNull LinearLayout layoutPost, @NonNull LinearLayout layoutReply,
                                                 @NonNull RelativeLayout layoutSetting, @NonNull LinearLayout layoutUsername,
                                                 @NonNull ImageView left, @NonNull ConsecutiveScrollerLayout lineScroll,
                                                 @NonNull LinearLayout llEmpty, @NonNull LinearLayout llGameNum,
                                                 @NonNull LinearLayout llSteamTime, @NonNull LinearLayout llValue,
                                                 @NonNull LinearLayout logined, @NonNull LinearLayout lyTitle,
                                                 @NonNull TextView moneytag, @NonNull RelativeLayout newSteampsnLogin,
                                                 @NonNull RelativeLayout newSteampsnNotlogin, @NonNull ImageView nocommentImg,
                                                 @NonNull TextView nocommentText,
                                                 @NonNull ProjectionConstraintLayout pclBindSteam,
                                                 @NonNull RelativeLayout rlAll, @NonNull LinearLayout scanScan,
                                                 @NonNull ImageView setting, @NonNull ByRecyclerView snrRecyclerView,
                                                 @NonNull ByRecyclerView snrRecyclerViewComment, @NonNull TextView steamGrade,
                                                 @NonNull CornerImageView steamImg, @NonNull TextView steamOnline,
                                                 @NonNull TextView steamTime, @NonNull TextView steamname,
                                                 @NonNull TabLayout tab, @NonNull TextView thrtag,
                                                 @NonNull TextView title, @NonNull TextView titleSec,
                                                 @NonNull TextView titleThr, @NonNull TextView tvAttention,
                                                 @NonNull TextView tvBadge, @NonNull TextView tvBind,
                                                 @NonNull TextView tvBindSteamTitle, @NonNull TextView tvPrivateMsg,
                                                 @NonNull TextView tvUserGrade, @NonNull TextView userCollect,
                                                 @NonNull TextView userFocus, @NonNull ImageView userImg,
                                                 @NonNull RelativeLayout userImginfo, @NonNull RelativeLayout userName,
                                                 @NonNull ImageView userTaskIcon, @NonNull TextView userTaskMsg,
                                                 @NonNull TextView userZan,
                                                 @NonNull TextView username) {
        this.rootView = rootView;
        this.brvGamelist = brvGamelist;
        this.clAttention = clAttention;
        this.dataFir = dataFir;
        this.dataSec = dataSec;
        this.dataThr = dataThr;
        this.frameImg = frameImg;
        this.imageBg = imageBg;
        this.imageSetting = imageSetting;
        this.imageSetting2 = imageSetting2;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imgFrame = imgFrame;
        this.ivLeft2 = ivLeft2;
        this.ivRefresh = ivRefresh;
        this.layoutCollect = layoutCollect;
        this.layoutFans = layoutFans;
        this.layoutFollow = layoutFollow;
        this.layoutFollowFans = layoutFollowFans;
        this.layoutMsg = layoutMsg;
        this.layoutPost = layoutPost;
        this.layoutReply = layoutReply;
        this.layoutSetting = layoutSetting;
        this.layoutUsername = layoutUsername;
        this.left = left;
        this.lineScroll = lineScroll;
        this.llEmpty = llEmpty;
        this.llGameNum = llGameNum;
        this.llSteamTime = llSteamTime;
        this.llValue = llValue;
        this.logined = logined;
        this.lyTitle = lyTitle;
        this.moneytag = moneytag;
        this.newSteampsnLogin = newSteampsnLogin;
        this.newSteampsnNotlogin = newSteampsnNotlogin;
        this.nocommentImg = nocommentImg;
        this.nocommentText = nocommentText;
        this.pclBindSteam = pclBindSteam;
        // Receives the same object as rootView above, because bind passes the root for both.
        this.rlAll = rlAll;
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
        this.thrtag = thrtag;
        this.title = title;
        this.titleSec = titleSec;
        this.titleThr = titleThr;
        this.tvAttention = tvAttention;
        this.tvBadge = tvBadge;
        this.tvBind = tvBind;
        this.tvBindSteamTitle = tvBindSteamTitle;
        this.tvPrivateMsg = tvPrivateMsg;
        this.tvUserGrade = tvUserGrade;
        this.userCollect = userCollect;
        this.userFocus = userFocus;
        this.userImg = userImg;
        this.userImginfo = userImginfo;
        this.userName = userName;
        this.userTaskIcon = userTaskIcon;
        this.userTaskMsg = userTaskMsg;
        this.userZan = userZan;
        this.username = username;
    }

    /**
     * Returns RelativeLayout rather than View, which the covariant override of ViewBinding.getRoot
     * allows, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root element's layout_ attributes have no parent to build
     * layout parameters from, and the tree stays unattached. The caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static FragmentOtherpersonalhomepageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOtherpersonalhomepageBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that its layout parameters apply, but attachment is always
        // refused here. As a result inflate returns the layout's own root rather than the parent,
        // and that root is what bind needs.
        View root = inflater.inflate(R.layout.fragment_otherpersonalhomepage, parent, false);
        // Attaching by hand afterwards keeps the returned root as the value handed to bind. If
        // attachToParent is true while parent is null, addView is called on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and any attachment both finish before bind runs. If bind then throws, the new
        // tree has already been added to parent.
        return bind(root);
    }

    /**
     * Can also be called directly on a tree inflated elsewhere, as long as its root is a
     * RelativeLayout and every listed id resolves below it. Lookups run in a fixed order, and each
     * one first writes its id into id. When a lookup returns null, the break therefore leaves id
     * holding exactly the id that failed.
     */
    @NonNull
    public static FragmentOtherpersonalhomepageBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value can still be read after a break, to
        // build the error message.
        int id;
        // The label only names this block for the break statements. Java keeps labels apart from
        // variable names, so the String missingId declared later does not clash with it.
        missingId:
        {
            // Each step follows one pattern: record the id, look it up, break on null. The order
            // of the steps decides which id is reported when more than one is absent.
            id = R.id.brv_gamelist;
            // findViewById is generic, so the result is cast to ByRecyclerView on assignment. A
            // view of another type under this id throws ClassCastException here instead of
            // reaching the missing-view path.
            ByRecyclerView brvGamelist = rootView.findViewById(id);
            if (brvGamelist == null) {
                break missingId;
            }

            id = R.id.cl_attention;
            ConstraintLayout clAttention = rootView.findViewById(id);
            if (clAttention == null) {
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

            id = R.id.iv_left2;
            ImageView ivLeft2 = rootView.findViewById(id);
            if (ivLeft2 == null) {
                break missingId;
            }

            id = R.id.iv_refresh;
            ImageView ivRefresh = rootView.findViewById(id);
            if (ivRefresh == null) {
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

            id = R.id.left;
            ImageView left = rootView.findViewById(id);
            if (left == null) {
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

            id = R.id.ll_gameNum;
            LinearLayout llGameNum = rootView.findViewById(id);
            if (llGameNum == null) {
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

            id = R.id.nocomment_text;
            TextView nocommentText = rootView.findViewById(id);
            if (nocommentText == null) {
                break missingId;
            }

            id = R.id.pcl_bindSteam;
            ProjectionConstraintLayout pclBindSteam = rootView.findViewById(id);
            if (pclBindSteam == null) {
                break missingId;
            }

            // No lookup and no null check: the root itself becomes rlAll. The cast throws
            // ClassCastException if the root is not a RelativeLayout. Because it sits between the
            // pclBindSteam and scanScan lookups, that error appears only after the earlier lookups
            // have succeeded. A root of another type with an earlier id missing gets the
            // missing-view exception instead.
            RelativeLayout rlAll = (RelativeLayout) rootView;

            id = R.id.scan_scan;
            LinearLayout scanScan = rootView.findViewById(id);
            if (scanScan == null) {
                break missingId;
            }

            // The id setting is distinct from image_setting, image_setting2 and layout_setting.
            // Each resolves to its own view, and all four must exist.
            id = R.id.setting;
            ImageView setting = rootView.findViewById(id);
            if (setting == null) {
                break missingId;
            }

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

            id = R.id.thrtag;
            TextView thrtag = rootView.findViewById(id);
            if (thrtag == null) {
                break missingId;
            }

            // title, title_sec and title_thr are three separate ids, and none is optional.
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

            id = R.id.tv_attention;
            TextView tvAttention = rootView.findViewById(id);
            if (tvAttention == null) {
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

            id = R.id.tv_privateMsg;
            TextView tvPrivateMsg = rootView.findViewById(id);
            if (tvPrivateMsg == null) {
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

            id = R.id.user_img;
            ImageView userImg = rootView.findViewById(id);
            if (userImg == null) {
                break missingId;
            }

            id = R.id.user_imginfo;
            RelativeLayout userImginfo = rootView.findViewById(id);
            if (userImginfo == null) {
                break missingId;
            }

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

            // Last lookup. Reaching the return below means every id above resolved to a non-null
            // view of the expected type.
            id = R.id.username;
            TextView username = rootView.findViewById(id);
            if (username == null) {
                break missingId;
            }

            // Casts rootView again for the first parameter. This cast cannot fail here, because
            // the same cast already succeeded for rlAll.
            return new FragmentOtherpersonalhomepageBinding((RelativeLayout) rootView, brvGamelist,
                    clAttention, dataFir, dataSec, dataThr, frameImg, imageBg, imageSetting,
                    imageSetting2, imageView, imageView2, imgFrame, ivLeft2, ivRefresh, layoutCollect,
                    layoutFans, layoutFollow, layoutFollowFans, layoutMsg, layoutPost, layoutReply,
                    layoutSetting, layoutUsername, left, lineScroll, llEmpty, llGameNum, llSteamTime,
                    llValue, logined, lyTitle, moneytag, newSteampsnLogin, newSteampsnNotlogin,
                    nocommentImg, nocommentText, pclBindSteam, rlAll, scanScan, setting,
                    snrRecyclerView, snrRecyclerViewComment, steamGrade, steamImg, steamOnline,
                    steamTime, steamname, tab, thrtag, title, titleSec, titleThr, tvAttention,
                    tvBadge, tvBind, tvBindSteamTitle, tvPrivateMsg, tvUserGrade, userCollect,
                    userFocus, userImg, userImginfo, userName, userTaskIcon, userTaskMsg,
                    userZan, username);
        }
        // Reached only through a break, with id still set to the first id whose lookup gave null.
        // getResourceName turns that id into the full package:type/entry name; for example, if
        // data_sec were absent, the name would end in id/data_sec. getResourceName itself throws
        // Resources.NotFoundException if the resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that name. Because of this throw, bind
        // either returns a binding with every field set or fails, and never builds a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
