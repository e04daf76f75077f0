/*
 * Wraps the task-center screen's layout in one object that holds a typed, final reference to each
 * of its named views, so callers reach them as fields instead of looking them up by ID. inflate
 * builds the view tree from R.layout.fragment_taskcenter and passes its root to bind; bind can
 * also be called directly on a tree that already exists. bind looks up every ID under the root in
 * a fixed order. At the first ID it cannot find, it stops and throws a NullPointerException naming
 * that ID. Only when all lookups succeed does it call the private constructor, which stores each
 * view unchanged. The root must be a RelativeLayout and is exposed both through getRoot and as
 * rlAll.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.tabs.TabLayout;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

/**
 * Instances are immutable: every field is final and set once by the private constructor. The only
 * way to get one is through bind or the inflate overloads, so every field of an instance that
 * exists is filled. Holding an instance keeps the whole view tree reachable for as long as it is
 * held.
 */
public final class FragmentTaskcenterBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to RelativeLayout. getRoot returns this same object,
     * and rlAll also holds it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under R.id.civ_close and typed as the project's CornerImageView, so members of that
     * class can be used without a cast. civOpen below is found under R.id.civ_open in the same
     * way.
     */
    @NonNull
    public final CornerImageView civClose;

    @NonNull
    public final CornerImageView civOpen;

    @NonNull
    public final ConstraintLayout clAchieve;

    /**
     * The ID R.id.cl_achieveBody mixes camel case into the underscore form, unlike
     * R.id.cl_achieve_login. A field name does not show which form its ID uses, so check the
     * lookup in bind before renaming an ID in the layout.
     */
    @NonNull
    public final ConstraintLayout clAchieveBody;

    @NonNull
    public final ConstraintLayout clAchieveLogin;

    @NonNull
    public final ConstraintLayout clAchieveSign;

    /**
     * Declared as LinearLayout, although most cl-prefixed fields here are ConstraintLayout. The
     * type written in bind must match the view's real class in the layout, or the assignment from
     * findViewById fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout clCalender;

    @NonNull
    public final ConstraintLayout clMonth;

    @NonNull
    public final ConstraintLayout clMonthSign;

    @NonNull
    public final ConstraintLayout clNewUserAward;

    @NonNull
    public final ConstraintLayout clRecord;

    @NonNull
    public final ConstraintLayout clSignBottom;

    @NonNull
    public final ConstraintLayout clSignNot;

    @NonNull
    public final ConstraintLayout clSignNotopen;

    @NonNull
    public final ConstraintLayout clSignRule;

    /**
     * Looked up under R.id.cl_Signcalendar, whose capital S the field name drops. Resource IDs are
     * case-sensitive, so the lookup depends on that exact spelling.
     */
    @NonNull
    public final ConstraintLayout clSigncalendar;

    @NonNull
    public final ConstraintLayout clTask;

    @NonNull
    public final ConstraintLayout clTaskMsg;

    @NonNull
    public final ConstraintLayout clTaskNew;

    @NonNull
    public final ConstraintLayout clTaskNormal;

    @NonNull
    public final FrameLayout frameImg;

    /**
     * Holds a binding object, not a View. bind finds a view under R.id.icl_circle and wraps it
     * with ViewTaskSignCircleBinding.bind, so the views inside it are reached through this field's
     * own members.
     */
    @NonNull
    public final ViewTaskSignCircleBinding iclCircle;

    @NonNull
    public final ImageView imageBg;

    @NonNull
    public final CornerImageView imageView;

    @NonNull
    public final CornerImageView imageView2;

    @NonNull
    public final ImageView imgFrame;

    @NonNull
    public final ImageView ivCalendarLeft;

    @NonNull
    public final ImageView ivCalendarRight;

    @NonNull
    public final ImageView ivExplain;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivNewUserAward;

    @NonNull
    public final ImageView ivRecordLogo;

    @NonNull
    public final ImageView ivRule;

    @NonNull
    public final ImageView ivScoreRule;

    @NonNull
    public final ImageView ivSignLogo;

    @NonNull
    public final LinearLayout layoutLv;

    @NonNull
    public final LinearLayout layoutUsername;

    @NonNull
    public final ImageView left;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     * viewTaskDivide, the last field, is typed the same way.
     */
    @NonNull
    public final View lineRecordView;

    /**
     * A ConsecutiveScrollerLayout from the consecutivescroller library, found under
     * R.id.line_scroll. This class only stores it and configures nothing on it.
     */
    @NonNull
    public final ConsecutiveScrollerLayout lineScroll;

    @NonNull
    public final LinearLayout lyTitle;

    /**
     * This class sets neither the maximum nor the progress, so both keep whatever the layout
     * declares until a caller changes them.
     */
    @NonNull
    public final ProgressBar pbProgress;

    /**
     * Not a separate view. bind fills it by casting the root itself, so it is the same object as
     * rootView and getRoot(), and no R.id lookup backs it.
     */
    @NonNull
    public final RelativeLayout rlAll;

    @NonNull
    public final RelativeLayout rlHeader;

    /**
     * Found under R.id.rv_acieve_login; rvAcieveSign uses R.id.rv_acieve_sign. A RecyclerView lays
     * out no items until a layout manager and an adapter are set on it, and this class sets
     * neither.
     */
    @NonNull
    public final RecyclerView rvAcieveLogin;

    @NonNull
    public final RecyclerView rvAcieveSign;

    @NonNull
    public final RecyclerView rvSignlist;

    @NonNull
    public final RecyclerView rvTaskList;

    /**
     * A TabLayout from the Material components library. It is only stored here, so adding tabs and
     * listeners is left to the caller.
     */
    @NonNull
    public final TabLayout tab;

    @NonNull
    public final TextView tvAchieveLogin;

    @NonNull
    public final TextView tvAchieveSign;

    @NonNull
    public final TextView tvCalendarMonth;

    @NonNull
    public final TextView tvExplain;

    /**
     * Declared as a RelativeLayout, not a TextView, and found under R.id.tv_left. TextView methods
     * such as setText cannot be called on it, and the type in bind must match the view's actual
     * class in the layout.
     */
    @NonNull
    public final RelativeLayout tvLeft;

    @NonNull
    public final TextView tvLv;

    @NonNull
    public final TextView tvMonthsign;

    @NonNull
    public final TextView tvMonthsignNum;

    @NonNull
    public final TextView tvMonthsignTime;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvProgressMsg;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvScoreTitle;

    @NonNull
    public final TextView tvScoreUse;

    @NonNull
    public final TextView tvSign;

    @NonNull
    public final TextView tvSignDay;

    @NonNull
    public final TextView tvSignExperience;

    @NonNull
    public final TextView tvSignMsg;

    @NonNull
    public final TextView tvSignNot;

    @NonNull
    public final TextView tvSignNum;

    @NonNull
    public final TextView tvSignPoints;

    @NonNull
    public final TextView tvSignReplen;

    @NonNull
    public final TextView tvSignTime;

    @NonNull
    public final TextView tvSignTitle;

    @NonNull
    public final TextView tvTaskLv;

    @NonNull
    public final TextView tvTaskNewAward;

    @NonNull
    public final TextView tvTaskNewDetail;

    /**
     * Looked up under R.id.tv_taskNew_finish, which has an underscore before finish, unlike
     * sibling IDs such as tv_taskNewAward. tvTaskNormalFinish follows the same pattern with
     * R.id.tv_taskNormal_finish.
     */
    @NonNull
    public final TextView tvTaskNewFinish;

    @NonNull
    public final TextView tvTaskNewTitle;

    @NonNull
    public final TextView tvTaskNormalAward;

    @NonNull
    public final TextView tvTaskNormalDetail;

    @NonNull
    public final TextView tvTaskNormalFinish;

    @NonNull
    public final TextView tvTaskNormalTitle;

    @NonNull
    public final TextView tvTaskTitle;

    @NonNull
    public final RelativeLayout userImginfo;

    @NonNull
    public final ImageView userMedal;

    /**
     * Found under R.id.user_name and typed as RelativeLayout. The similarly named username field
     * below is a TextView found under R.id.username, which is a different ID.
     */
    @NonNull
    public final RelativeLayout userName;

    @NonNull
    public final TextView username;

    /**
     * The last field. Its position matches the last constructor parameter and the last argument in
     * bind's constructor call.
     */
    @NonNull
    public final View viewTaskDivide;

    /**
     * Private, so instances are built only by bind after every lookup has succeeded. The
     * parameters are positional and many share a type. If two TextView arguments were swapped in
     * bind's call, the code would still compile and each field would silently hold the other's
     * view. The parameter order here and the argument order at the return in bind must change
     * together.
     */
    private FragmentTaskcenterBinding(@NonNull RelativeLayout rootView, @NonNull CornerImageView civClose,
            @NonNull CornerImageView civOpen, @NonNull ConstraintLayout clAchieve,
            @NonNull ConstraintLayout clAchieveBody, @NonNull ConstraintLayout clAchieveLogin,
            @NonNull ConstraintLayout clAchieveSign, @NonNull LinearLayout clCalender,
            @NonNull ConstraintLayout clMonth, @NonNull ConstraintLayout clMonthSign,
            @NonNull ConstraintLayout clNewUserAward, @NonNull ConstraintLayout clRecord,
            @NonNull ConstraintLayout clSignBottom, @NonNull ConstraintLayout clSignNot,
            @NonNull ConstraintLayout clSignNotopen, @NonNull ConstraintLayout clSignRule,
            @NonNull ConstraintLayout clSigncalendar, @NonNull ConstraintLayout clTask,
            @NonNull ConstraintLayout clTaskMsg, @NonNull ConstraintLayout clTaskNew,
            @NonNull ConstraintLayout clTaskNormal, @NonNull FrameLayout frameImg,
            @NonNull ViewTaskSignCircleBinding iclCircle, @NonNull ImageView imageBg,
            @NonNull CornerImageView imageView, @NonNull CornerImageView imageView2, @NonNull ImageView imgFrame,
            @NonNull ImageView ivCalendarLeft, @NonNull ImageView ivCalendarRight, @NonNull ImageView ivExplain,
            @NonNull ImageView ivLeft, @NonNull ImageView ivNewUserAward, @NonNull ImageView ivRecordLogo,
            @NonNull ImageView ivRule, @NonNull ImageView ivScoreRule, @NonNull ImageView ivSignLogo,
            @NonNull LinearLayout layoutLv, @NonNull LinearLayout layoutUsername, @NonNull ImageView left,
            @NonNull View lineRecordView, @NonNull ConsecutiveScrollerLayout lineScroll,
            @NonNull LinearLayout lyTitle, @NonNull ProgressBar pbProgress, @NonNull RelativeLayout rlAll,
            @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvAcieveLogin,
            @NonNull RecyclerView rvAcieveSign, @NonNull RecyclerView rvSignlist, @NonNull RecyclerView rvTaskList,
            @NonNull TabLayout tab, @NonNull TextView tvAchieveLogin, @NonNull TextView tvAchieveSign,
            @NonNull TextView tvCalendarMonth, @NonNull TextView tvExplain, @NonNull RelativeLayout tvLeft,
            @NonNull TextView tvLv, @NonNull TextView tvMonthsign, @NonNull TextView tvMonthsignNum,
            @NonNull TextView tvMonthsignTime, @NonNull TextView tvProgress, @NonNull TextView tvProgressMsg,
            @NonNull TextView tvScore, @NonNull TextView tvScoreTitle, @NonNull TextView tvScoreUse,
            @NonNull TextView tvSign, @NonNull TextView tvSignDay, @NonNull TextView tvSignExperience,
            @NonNull TextView tvSignMsg, @NonNull TextView tvSignNot, @NonNull TextView tvSignNum,
            @NonNull TextView tvSignPoints, @NonNull TextView tvSignReplen, @NonNull TextView tvSignTime,
            @NonNull TextView tvSignTitle, @NonNull TextView tvTaskLv, @NonNull TextView tvTaskNewAward,
            @NonNull TextView tvTaskNewDetail, @NonNull TextView tvTaskNewFinish, @NonNull TextView tvTaskNewTitle,
            @NonNull TextView tvTaskNormalAward, @NonNull TextView tvTaskNormalDetail,
            @NonNull TextView tvTaskNormalFinish, @NonNull TextView tvTaskNormalTitle,
            @NonNull TextView tvTaskTitle, @NonNull RelativeLayout userImginfo, @NonNull ImageView userMedal,
            @NonNull RelativeLayout userName, @NonNull TextView username,
            @NonNull View viewTaskDivide) {
        // Each assignment copies one argument into the field of the same name, with no checks. The
        // @NonNull annotations are hints for tools and are not enforced at run time, so the fields
        // are non-null only because bind checks them.
        this.rootView = rootView;
        this.civClose = civClose;
        this.civOpen = civOpen;
        this.clAchieve = clAchieve;
        this.clAchieveBody = clAchieveBody;
        this.clAchieveLogin = clAchieveLogin;
        this.clAchieveSign = clAchieveSign;
        this.clCalender = clCalender;
        this.clMonth = clMonth;
        this.clMonthSign = clMonthSign;
        this.clNewUserAward = clNewUserAward;
        this.clRecord = clRecord;
        this.clSignBottom = clSignBottom;
        this.clSignNot = clSignNot;
        this.clSignNotopen = clSignNotopen;
        this.clSignRule = clSignRule;
        this.clSigncalendar = clSigncalendar;
        this.clTask = clTask;
        this.clTaskMsg = clTaskMsg;
        this.clTaskNew = clTaskNew;
        this.clTaskNormal = clTaskNormal;
        this.frameImg = frameImg;
        // Stores the nested binding that bind produced, not the included view itself.
        this.iclCircle = iclCircle;
        this.imageBg = imageBg;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imgFrame = imgFrame;
        this.ivCalendarLeft = ivCalendarLeft;
        this.ivCalendarRight = ivCalendarRight;
        this.ivExplain = ivExplain;
        this.ivLeft = ivLeft;
        this.ivNewUserAward = ivNewUserAward;
        this.ivRecordLogo = ivRecordLogo;
        this.ivRule = ivRule;
        this.ivScoreRule = ivScoreRule;
        this.ivSignLogo = ivSignLogo;
        this.layoutLv = layoutLv;
        this.layoutUsername = layoutUsername;
        this.left = left;
        this.lineRecordView = lineRecordView;
        this.lineScroll = lineScroll;
        this.lyTitle = lyTitle;
        this.pbProgress = pbProgress;
        // Receives the same reference as rootView, because bind passes the root for both
        // parameters.
        this.rlAll = rlAll;
        this.rlHeader = rlHeader;
        this.rvAcieveLogin = rvAcieveLogin;
        this.rvAcieveSign = rvAcieveSign;
        this.rvSignlist = rvSignlist;
        this.rvTaskList = rvTaskList;
        this.tab = tab;
        this.tvAchieveLogin = tvAchieveLogin;
        this.tvAchieveSign = tvAchieveSign;
        this.tvCalendarMonth = tvCalendarMonth;
        this.tvExplain = tvExplain;
        this.tvLeft = tvLeft;
        this.tvLv = tvLv;
        this.tvMonthsign = tvMonthsign;
        this.tvMonthsignNum = tvMonthsignNum;
        this.tvMonthsignTime = tvMonthsignTime;
        this.tvProgress = tvProgress;
        this.tvProgressMsg = tvProgressMsg;
        this.tvScore = tvScore;
        this.tvScoreTitle = tvScoreTitle;
        this.tvScoreUse = tvScoreUse;
        this.tvSign = tvSign;
        this.tvSignDay = tvSignDay;
        this.tvSignExperience = tvSignExperience;
        this.tvSignMsg = tvSignMsg;
        this.tvSignNot = tvSignNot;
        this.tvSignNum = tvSignNum;
        this.tvSignPoints = tvSignPoints;
        this.tvSignReplen = tvSignReplen;
        this.tvSignTime = tvSignTime;
        this.tvSignTitle = tvSignTitle;
        this.tvTaskLv = tvTaskLv;
        this.tvTaskNewAward = tvTaskNewAward;
        this.tvTaskNewDetail = tvTaskNewDetail;
        this.tvTaskNewFinish = tvTaskNewFinish;
        this.tvTaskNewTitle = tvTaskNewTitle;
        this.tvTaskNormalAward = tvTaskNormalAward;
        this.tvTaskNormalDetail = tvTaskNormalDetail;
        this.tvTaskNormalFinish = tvTaskNormalFinish;
        this.tvTaskNormalTitle = tvTaskNormalTitle;
        this.tvTaskTitle = tvTaskTitle;
        this.userImginfo = userImginfo;
        this.userMedal = userMedal;
        this.userName = userName;
        this.username = username;
        this.viewTaskDivide = viewTaskDivide;
    }

    /**
     * Implements ViewBinding. The covariant RelativeLayout return type lets callers use
     * RelativeLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The layout_ attributes on the root element are
     * therefore not turned into LayoutParams, and a parent that later adds this view without
     * params applies its own defaults.
     */
    @NonNull
    public static FragmentTaskcenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, it is used only to build LayoutParams for the root from its layout_
     * attributes; attaching is done separately below. If attachToParent is true, parent must be
     * non-null, or parent.addView throws a NullPointerException after inflation.
     */
    @NonNull
    public static FragmentTaskcenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When LayoutInflater.inflate attaches, it returns the
        // parent instead of the inflated root, and bind needs the layout's own root to find its
        // views and cast it to RelativeLayout.
        View root = inflater.inflate(R.layout.fragment_taskcenter, parent, false);
        // Adding the view by hand after inflating gives the same tree as attaching during
        // inflation, while root still points at the layout's root view.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so if an ID is missing the exception is thrown after the
        // view has already been added to the parent.
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a RelativeLayout containing the required IDs, not only
     * one built by inflate, so it can bind a view that already exists. Each findViewById searches
     * the root and its descendants. Views are checked in the order written, and only the first
     * missing ID is reported.
     */
    @NonNull
    public static FragmentTaskcenterBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup failed. The code after the block turns that ID into the error message.
        int id;
        // A labeled block used as a forward jump: any break missingId skips past the return to the
        // error path, so reaching the return means every lookup found its view. The label has the
        // same name as the String declared after the block; labels and variables are in separate
        // namespaces, so both compile.
        missingId: {
            id = R.id.civ_close;
            // findViewById is generic, and its result is cast to the declared type at the
            // assignment. If R.id.civ_close belonged to a view of some other class, this line
            // would throw a ClassCastException instead of reaching the null check.
            CornerImageView civClose = rootView.findViewById(id);
            // Null means no view under the root has this ID. id still equals R.id.civ_close at
            // this point, so the message built after the block names civ_close.
            if (civClose == null) {
                break missingId;
            }

            id = R.id.civ_open;
            CornerImageView civOpen = rootView.findViewById(id);
            if (civOpen == null) {
                break missingId;
            }

            id = R.id.cl_achieve;
            ConstraintLayout clAchieve = rootView.findViewById(id);
            if (clAchieve == null) {
                break missingId;
            }

            id = R.id.cl_achieveBody;
            ConstraintLayout clAchieveBody = rootView.findViewById(id);
            if (clAchieveBody == null) {
                break missingId;
            }

            id = R.id.cl_achieve_login;
            ConstraintLayout clAchieveLogin = rootView.findViewById(id);
            if (clAchieveLogin == null) {
                break missingId;
            }

            id = R.id.cl_achieve_sign;
            ConstraintLayout clAchieveSign = rootView.findViewById(id);
            if (clAchieveSign == null) {
                break missingId;
            }

            id = R.id.cl_calender;
            LinearLayout clCalender = rootView.findViewById(id);
            if (clCalender == null) {
                break missingId;
            }

            id = R.id.cl_month;
            ConstraintLayout clMonth = rootView.findViewById(id);
            if (clMonth == null) {
                break missingId;
            }

            id = R.id.cl_monthSign;
            ConstraintLayout clMonthSign = rootView.findViewById(id);
            if (clMonthSign == null) {
                break missingId;
            }

            id = R.id.cl_newUserAward;
            ConstraintLayout clNewUserAward = rootView.findViewById(id);
            if (clNewUserAward == null) {
                break missingId;
            }

            id = R.id.cl_record;
            ConstraintLayout clRecord = rootView.findViewById(id);
            if (clRecord == null) {
                break missingId;
            }

            id = R.id.cl_signBottom;
            ConstraintLayout clSignBottom = rootView.findViewById(id);
            if (clSignBottom == null) {
                break missingId;
            }

            id = R.id.cl_signNot;
            ConstraintLayout clSignNot = rootView.findViewById(id);
            if (clSignNot == null) {
                break missingId;
            }

            id = R.id.cl_signNotopen;
            ConstraintLayout clSignNotopen = rootView.findViewById(id);
            if (clSignNotopen == null) {
                break missingId;
            }

            id = R.id.cl_signRule;
            ConstraintLayout clSignRule = rootView.findViewById(id);
            if (clSignRule == null) {
                break missingId;
            }

            id = R.id.cl_Signcalendar;
            ConstraintLayout clSigncalendar = rootView.findViewById(id);
            if (clSigncalendar == null) {
                break missingId;
            }

            id = R.id.cl_task;
            ConstraintLayout clTask = rootView.findViewById(id);
            if (clTask == null) {
                break missingId;
            }

            id = R.id.cl_taskMsg;
            ConstraintLayout clTaskMsg = rootView.findViewById(id);
            if (clTaskMsg == null) {
                break missingId;
            }

            id = R.id.cl_taskNew;
            ConstraintLayout clTaskNew = rootView.findViewById(id);
            if (clTaskNew == null) {
                break missingId;
            }

            id = R.id.cl_taskNormal;
            ConstraintLayout clTaskNormal = rootView.findViewById(id);
            if (clTaskNormal == null) {
                break missingId;
            }

            id = R.id.frame_img;
            FrameLayout frameImg = rootView.findViewById(id);
            if (frameImg == null) {
                break missingId;
            }

            id = R.id.icl_circle;
            // Typed as plain View because the view found here is handed whole to
            // ViewTaskSignCircleBinding.bind. That binding, not this class, resolves the views
            // inside it.
            View iclCircle = rootView.findViewById(id);
            if (iclCircle == null) {
                break missingId;
            }
            // Any exception thrown by that bind is not caught here and passes out of this method
            // unchanged.
            ViewTaskSignCircleBinding binding_iclCircle = ViewTaskSignCircleBinding.bind(iclCircle);

            id = R.id.image_bg;
            ImageView imageBg = rootView.findViewById(id);
            if (imageBg == null) {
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

            id = R.id.iv_calendar_left;
            ImageView ivCalendarLeft = rootView.findViewById(id);
            if (ivCalendarLeft == null) {
                break missingId;
            }

            id = R.id.iv_calendar_right;
            ImageView ivCalendarRight = rootView.findViewById(id);
            if (ivCalendarRight == null) {
                break missingId;
            }

            id = R.id.iv_explain;
            ImageView ivExplain = rootView.findViewById(id);
            if (ivExplain == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = rootView.findViewById(id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_newUserAward;
            ImageView ivNewUserAward = rootView.findViewById(id);
            if (ivNewUserAward == null) {
                break missingId;
            }

            id = R.id.iv_recordLogo;
            ImageView ivRecordLogo = rootView.findViewById(id);
            if (ivRecordLogo == null) {
                break missingId;
            }

            id = R.id.iv_rule;
            ImageView ivRule = rootView.findViewById(id);
            if (ivRule == null) {
                break missingId;
            }

            id = R.id.iv_scoreRule;
            ImageView ivScoreRule = rootView.findViewById(id);
            if (ivScoreRule == null) {
                break missingId;
            }

            id = R.id.iv_signLogo;
            ImageView ivSignLogo = rootView.findViewById(id);
            if (ivSignLogo == null) {
                break missingId;
            }

            id = R.id.layout_lv;
            LinearLayout layoutLv = rootView.findViewById(id);
            if (layoutLv == null) {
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

            id = R.id.line_recordView;
            View lineRecordView = rootView.findViewById(id);
            if (lineRecordView == null) {
                break missingId;
            }

            id = R.id.line_scroll;
            ConsecutiveScrollerLayout lineScroll = rootView.findViewById(id);
            if (lineScroll == null) {
                break missingId;
            }

            id = R.id.ly_title;
            LinearLayout lyTitle = rootView.findViewById(id);
            if (lyTitle == null) {
                break missingId;
            }

            id = R.id.pb_progress;
            ProgressBar pbProgress = rootView.findViewById(id);
            if (pbProgress == null) {
                break missingId;
            }

            // No lookup and no null check: the root itself serves as rlAll, and the cast throws a
            // ClassCastException if the root is not a RelativeLayout. The cast sits between the
            // pb_progress and rl_header lookups, so a wrong root type shows up only after all the
            // earlier lookups have succeeded.
            RelativeLayout rlAll = (RelativeLayout) rootView;

            id = R.id.rl_header;
            RelativeLayout rlHeader = rootView.findViewById(id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.rv_acieve_login;
            RecyclerView rvAcieveLogin = rootView.findViewById(id);
            if (rvAcieveLogin == null) {
                break missingId;
            }

            id = R.id.rv_acieve_sign;
            RecyclerView rvAcieveSign = rootView.findViewById(id);
            if (rvAcieveSign == null) {
                break missingId;
            }

            id = R.id.rv_signlist;
            RecyclerView rvSignlist = rootView.findViewById(id);
            if (rvSignlist == null) {
                break missingId;
            }

            id = R.id.rv_taskList;
            RecyclerView rvTaskList = rootView.findViewById(id);
            if (rvTaskList == null) {
                break missingId;
            }

            id = R.id.tab;
            TabLayout tab = rootView.findViewById(id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.tv_achieve_login;
            TextView tvAchieveLogin = rootView.findViewById(id);
            if (tvAchieveLogin == null) {
                break missingId;
            }

            id = R.id.tv_achieve_sign;
            TextView tvAchieveSign = rootView.findViewById(id);
            if (tvAchieveSign == null) {
                break missingId;
            }

            id = R.id.tv_calendar_month;
            TextView tvCalendarMonth = rootView.findViewById(id);
            if (tvCalendarMonth == null) {
                break missingId;
            }

            id = R.id.tv_explain;
            TextView tvExplain = rootView.findViewById(id);
            if (tvExplain == null) {
                break missingId;
            }

            // tv_left is read into a RelativeLayout variable. If the layout's view with that ID
            // were a TextView, this assignment would throw a ClassCastException rather than
            // breaking to the missing-ID path.
            id = R.id.tv_left;
            RelativeLayout tvLeft = rootView.findViewById(id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_lv;
            TextView tvLv = rootView.findViewById(id);
            if (tvLv == null) {
                break missingId;
            }

            id = R.id.tv_monthsign;
            TextView tvMonthsign = rootView.findViewById(id);
            if (tvMonthsign == null) {
                break missingId;
            }

            id = R.id.tv_monthsignNum;
            TextView tvMonthsignNum = rootView.findViewById(id);
            if (tvMonthsignNum == null) {
                break missingId;
            }

            id = R.id.tv_monthsignTime;
            TextView tvMonthsignTime = rootView.findViewById(id);
            if (tvMonthsignTime == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_progressMsg;
            TextView tvProgressMsg = rootView.findViewById(id);
            if (tvProgressMsg == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = rootView.findViewById(id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_scoreTitle;
            TextView tvScoreTitle = rootView.findViewById(id);
            if (tvScoreTitle == null) {
                break missingId;
            }

            id = R.id.tv_scoreUse;
            TextView tvScoreUse = rootView.findViewById(id);
            if (tvScoreUse == null) {
                break missingId;
            }

            id = R.id.tv_sign;
            TextView tvSign = rootView.findViewById(id);
            if (tvSign == null) {
                break missingId;
            }

            id = R.id.tv_signDay;
            TextView tvSignDay = rootView.findViewById(id);
            if (tvSignDay == null) {
                break missingId;
            }

            id = R.id.tv_signExperience;
            TextView tvSignExperience = rootView.findViewById(id);
            if (tvSignExperience == null) {
                break missingId;
            }

            id = R.id.tv_signMsg;
            TextView tvSignMsg = rootView.findViewById(id);
            if (tvSignMsg == null) {
                break missingId;
            }

            id = R.id.tv_signNot;
            TextView tvSignNot = rootView.findViewById(id);
            if (tvSignNot == null) {
                break missingId;
            }

            id = R.id.tv_signNum;
            TextView tvSignNum = rootView.findViewById(id);
            if (tvSignNum == null) {
                break missingId;
            }

            id = R.id.tv_signPoints;
            TextView tvSignPoints = rootView.findViewById(id);
            if (tvSignPoints == null) {
                break missingId;
            }

            id = R.id.tv_signReplen;
            TextView tvSignReplen = rootView.findViewById(id);
            if (tvSignReplen == null) {
                break missingId;
            }

            id = R.id.tv_signTime;
            TextView tvSignTime = rootView.findViewById(id);
            if (tvSignTime == null) {
                break missingId;
            }

            id = R.id.tv_signTitle;
            TextView tvSignTitle = rootView.findViewById(id);
            if (tvSignTitle == null) {
                break missingId;
            }

            id = R.id.tv_taskLv;
            TextView tvTaskLv = rootView.findViewById(id);
            if (tvTaskLv == null) {
                break missingId;
            }

            id = R.id.tv_taskNewAward;
            TextView tvTaskNewAward = rootView.findViewById(id);
            if (tvTaskNewAward == null) {
                break missingId;
            }

            id = R.id.tv_taskNewDetail;
            TextView tvTaskNewDetail = rootView.findViewById(id);
            if (tvTaskNewDetail == null) {
                break missingId;
            }

            id = R.id.tv_taskNew_finish;
            TextView tvTaskNewFinish = rootView.findViewById(id);
            if (tvTaskNewFinish == null) {
                break missingId;
            }

            id = R.id.tv_taskNewTitle;
            TextView tvTaskNewTitle = rootView.findViewById(id);
            if (tvTaskNewTitle == null) {
                break missingId;
            }

            id = R.id.tv_taskNormalAward;
            TextView tvTaskNormalAward = rootView.findViewById(id);
            if (tvTaskNormalAward == null) {
                break missingId;
            }

            id = R.id.tv_taskNormalDetail;
            TextView tvTaskNormalDetail = rootView.findViewById(id);
            if (tvTaskNormalDetail == null) {
                break missingId;
            }

            // The ID is R.id.tv_taskNormal_finish, with the underscore before finish, matching
            // tv_taskNew_finish rather than tv_taskNormalAward.
            id = R.id.tv_taskNormal_finish;
            TextView tvTaskNormalFinish = rootView.findViewById(id);
            if (tvTaskNormalFinish == null) {
                break missingId;
            }

            id = R.id.tv_taskNormalTitle;
            TextView tvTaskNormalTitle = rootView.findViewById(id);
            if (tvTaskNormalTitle == null) {
                break missingId;
            }

            id = R.id.tv_taskTitle;
            TextView tvTaskTitle = rootView.findViewById(id);
            if (tvTaskTitle == null) {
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

            id = R.id.user_name;
            RelativeLayout userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            // R.id.username and the R.id.user_name looked up just above are different IDs. While
            // the layout matches the types written here, swapping them in bind would throw a
            // ClassCastException at the first of the two lookups.
            id = R.id.username;
            TextView username = rootView.findViewById(id);
            if (username == null) {
                break missingId;
            }

            // The last lookup. Getting past it means every required view was found.
            id = R.id.view_taskDivide;
            View viewTaskDivide = rootView.findViewById(id);
            if (viewTaskDivide == null) {
                break missingId;
            }

            // Casts the root again for the rootView parameter and passes rlAll for the rlAll
            // parameter, so both fields hold the same object. The iclCircle parameter receives
            // binding_iclCircle, not the raw iclCircle view. The arguments must follow the
            // constructor's parameter order exactly.
            return new FragmentTaskcenterBinding((RelativeLayout) rootView, civClose, civOpen, clAchieve,
                    clAchieveBody, clAchieveLogin, clAchieveSign, clCalender, clMonth, clMonthSign, clNewUserAward,
                    clRecord, clSignBottom, clSignNot, clSignNotopen, clSignRule, clSigncalendar, clTask,
                    clTaskMsg, clTaskNew, clTaskNormal, frameImg, binding_iclCircle, imageBg, imageView, imageView2,
                    imgFrame, ivCalendarLeft, ivCalendarRight, ivExplain, ivLeft, ivNewUserAward, ivRecordLogo,
                    ivRule, ivScoreRule, ivSignLogo, layoutLv, layoutUsername, left, lineRecordView, lineScroll,
                    lyTitle, pbProgress, rlAll, rlHeader, rvAcieveLogin, rvAcieveSign, rvSignlist, rvTaskList,
                    tab, tvAchieveLogin, tvAchieveSign, tvCalendarMonth, tvExplain, tvLeft, tvLv, tvMonthsign,
                    tvMonthsignNum, tvMonthsignTime, tvProgress, tvProgressMsg, tvScore, tvScoreTitle, tvScoreUse,
                    tvSign, tvSignDay, tvSignExperience, tvSignMsg, tvSignNot, tvSignNum, tvSignPoints, tvSignReplen,
                    tvSignTime, tvSignTitle, tvTaskLv, tvTaskNewAward, tvTaskNewDetail, tvTaskNewFinish,
                    tvTaskNewTitle, tvTaskNormalAward, tvTaskNormalDetail, tvTaskNormalFinish, tvTaskNormalTitle,
                    tvTaskTitle, userImginfo, userMedal, userName, username, viewTaskDivide);
        }
        // Reached only through a break, with id holding the ID of the failed lookup.
        // getResourceName turns it into the package:type/entry form, so a missing tab view gives a
        // message ending in ":id/tab".
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers never receive a
        // partly bound object. String.concat appends the resource name to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
