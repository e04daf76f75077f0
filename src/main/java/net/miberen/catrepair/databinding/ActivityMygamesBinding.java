/*
 * Binds the views of the activity_mygames layout to typed fields, so callers can reach each one
 * without looking it up again. Both inflate methods inflate the layout, optionally add it to a
 * parent, and then pass the root to bind. bind looks up every id in a fixed sequence and builds
 * the object only when all of them are found. A missing id stops the sequence and ends in a
 * NullPointerException that names that id, so a binding with a null field is never returned. All
 * fields are final, and getRoot returns the same root view that was given to bind.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMygamesBinding implements ViewBinding {
    /**
     * The root exactly as passed to bind, cast to ConstraintLayout. It is private and reached only
     * through getRoot, so callers attach or set this object as content rather than a copy.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as the app's own CornerImageView type. bind assigns the found view to this type, so
     * the layout must declare that class (or a subclass) under civ_userHeader, or the assignment
     * fails with a ClassCastException.
     */
    @NonNull
    public final CornerImageView civUserHeader;

    /**
     * The ConstraintLayout fields from here to clRvlist only hold references. Constraints and
     * visibility stay as the layout sets them until a caller changes them through these fields.
     */
    @NonNull
    public final ConstraintLayout clAll;

    @NonNull
    public final ConstraintLayout clAllList;

    @NonNull
    public final ConstraintLayout clFinish;

    @NonNull
    public final ConstraintLayout clFinishList;

    @NonNull
    public final ConstraintLayout clGiveUp;

    @NonNull
    public final ConstraintLayout clGiveUpList;

    @NonNull
    public final ConstraintLayout clPlayed;

    @NonNull
    public final ConstraintLayout clPlaying;

    @NonNull
    public final ConstraintLayout clRvlist;

    /**
     * Typed as LinearLayout. The declared field type, not any prefix in the name, decides what
     * bind casts the found view to, so changing the view class in the layout means changing this
     * type too.
     */
    @NonNull
    public final LinearLayout cslSreenView;

    @NonNull
    public final ImageView ivLine;

    @NonNull
    public final ImageView ivQrcode;

    @NonNull
    public final ImageView ivThreepoint;

    @NonNull
    public final LinearLayout layoutCollect;

    @NonNull
    public final LinearLayout layoutUsername;

    /**
     * An ImageView stored under the bare name left, found by the id R.id.left.
     */
    @NonNull
    public final ImageView left;

    @NonNull
    public final LinearLayout llAll;

    @NonNull
    public final LinearLayout llEmptyMonth;

    @NonNull
    public final LinearLayout llFinish;

    @NonNull
    public final LinearLayout llGiveUp;

    /**
     * Declared as a RelativeLayout, unlike the neighbouring ll-prefixed fields, which are
     * LinearLayouts. A maintainer changing layout classes must follow the field type, not the
     * prefix.
     */
    @NonNull
    public final RelativeLayout llHader;

    @NonNull
    public final LinearLayout llPlaying;

    @NonNull
    public final LinearLayout llWeekDay;

    /**
     * Comes from the third-party MagicIndicator library. bind only finds and stores it, and a
     * caller has to configure it before it shows anything.
     */
    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ConstraintLayout plImg;

    /**
     * The RecyclerView fields from here to rvPlayingListBot get no adapter or layout manager in
     * this class. A RecyclerView without a layout manager lays out no items, so the owning screen
     * must set both on each list it uses.
     */
    @NonNull
    public final RecyclerView rvAllList;

    @NonNull
    public final RecyclerView rvAllListBot;

    @NonNull
    public final RecyclerView rvFinishList;

    @NonNull
    public final RecyclerView rvFinishListBot;

    @NonNull
    public final RecyclerView rvGiaveUpList;

    @NonNull
    public final RecyclerView rvGiaveUpListBot;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final RecyclerView rvLogList;

    @NonNull
    public final RecyclerView rvPlayingList;

    @NonNull
    public final RecyclerView rvPlayingListBot;

    /**
     * A plain ScrollView, which by the framework's rule accepts at most one direct child. Any
     * content changes under it must keep that single-child shape.
     */
    @NonNull
    public final ScrollView svAll;

    /**
     * A RelativeLayout found by the id R.id.title, kept only as a reference.
     */
    @NonNull
    public final RelativeLayout title;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvAllNum;

    @NonNull
    public final TextView tvAllNumTitle;

    @NonNull
    public final TextView tvAllTitle;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvFinishNum;

    @NonNull
    public final TextView tvFinishNumTitle;

    @NonNull
    public final TextView tvFinishTitle;

    @NonNull
    public final TextView tvGameMonthTime;

    @NonNull
    public final TextView tvGameMonthTimeTitle;

    @NonNull
    public final TextView tvGameTime;

    @NonNull
    public final TextView tvGameTimeTitle;

    @NonNull
    public final TextView tvGiveUp;

    @NonNull
    public final TextView tvGiveUpNum;

    @NonNull
    public final TextView tvGiveUpNumTitle;

    @NonNull
    public final TextView tvGiveUpTitle;

    @NonNull
    public final TextView tvListTitle;

    @NonNull
    public final TextView tvLogTitle;

    /**
     * The TextView fields here are stored as found. Their text is whatever the layout gives until
     * a caller sets it through these fields.
     */
    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvPlayed;

    @NonNull
    public final TextView tvPlayedTitle;

    @NonNull
    public final TextView tvPlayingNum;

    @NonNull
    public final TextView tvPlayingNumTitle;

    @NonNull
    public final TextView tvQrCodeTitle;

    @NonNull
    public final TextView tvUserGrade;

    @NonNull
    public final TextView userCollect;

    @NonNull
    public final TextView userFocus;

    /**
     * userMedal is an ImageView, while most user_ prefixed fields are TextViews. The type here is
     * what callers can use without casting.
     */
    @NonNull
    public final ImageView userMedal;

    /**
     * userName (id user_name, a RelativeLayout) and username (id username, a TextView) are two
     * different views with different types. Swapping them in a caller would either fail to compile
     * or touch the wrong view.
     */
    @NonNull
    public final RelativeLayout userName;

    @NonNull
    public final TextView userZan;

    @NonNull
    public final TextView username;

    /**
     * Typed only as View, so callers get plain View methods such as visibility and background. The
     * layout may use any View class under view_line without breaking the lookup.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewMonthTime;

    /**
     * The androidx ViewPager, which shows pages only after a caller sets a PagerAdapter.
     * magicIndicator is also kept here, but this class does not link the two.
     */
    @NonNull
    public final ViewPager viewpager;

    /**
     * Private, so the only way to get an instance is through bind (directly or via inflate). It
     * receives one argument per field in the same order as the lookups in bind, and a swapped
     * argument of the same type would compile but bind the wrong view.
     */
    private ActivityMygamesBinding(@NonNull ConstraintLayout rootView, @NonNull CornerImageView civUserHeader,
            @NonNull ConstraintLayout clAll, @NonNull ConstraintLayout clAllList,
            @NonNull ConstraintLayout clFinish, @NonNull ConstraintLayout clFinishList,
            @NonNull ConstraintLayout clGiveUp, @NonNull ConstraintLayout clGiveUpList,
            @NonNull ConstraintLayout clPlayed, @NonNull ConstraintLayout clPlaying,
            @NonNull ConstraintLayout clRvlist, @NonNull LinearLayout cslSreenView,
            @NonNull ImageView ivLine, @NonNull ImageView ivQrcode, @NonNull ImageView ivThreepoint,
            @NonNull LinearLayout layoutCollect, @NonNull LinearLayout layoutUsername,
            @NonNull ImageView left, @NonNull LinearLayout llAll, @NonNull LinearLayout llEmptyMonth,
            @NonNull LinearLayout llFinish, @NonNull LinearLayout llGiveUp,
            @NonNull RelativeLayout llHader, @NonNull LinearLayout llPlaying,
            @NonNull LinearLayout llWeekDay, @NonNull MagicIndicator magicIndicator,
            @NonNull ConstraintLayout plImg, @NonNull RecyclerView rvAllList,
            @NonNull RecyclerView rvAllListBot, @NonNull RecyclerView rvFinishList,
            @NonNull RecyclerView rvFinishListBot, @NonNull RecyclerView rvGiaveUpList,
            @NonNull RecyclerView rvGiaveUpListBot, @NonNull RecyclerView rvList,
            @NonNull RecyclerView rvLogList, @NonNull RecyclerView rvPlayingList,
            @NonNull RecyclerView rvPlayingListBot, @NonNull ScrollView svAll,
            @NonNull RelativeLayout title, @NonNull TextView tvAll, @NonNull TextView tvAllNum,
            @NonNull TextView tvAllNumTitle, @NonNull TextView tvAllTitle, @NonNull TextView tvFinish,
            @NonNull TextView tvFinishNum, @NonNull TextView tvFinishNumTitle,
            @NonNull TextView tvFinishTitle, @NonNull TextView tvGameMonthTime,
            @NonNull TextView tvGameMonthTimeTitle, @NonNull TextView tvGameTime,
            @NonNull TextView tvGameTimeTitle, @NonNull TextView tvGiveUp,
            @NonNull TextView tvGiveUpNum, @NonNull TextView tvGiveUpNumTitle,
            @NonNull TextView tvGiveUpTitle, @NonNull TextView tvListTitle,
            @NonNull TextView tvLogTitle, @NonNull TextView tvNum, @NonNull TextView tvPlayed,
            @NonNull TextView tvPlayedTitle, @NonNull TextView tvPlayingNum,
            @NonNull TextView tvPlayingNumTitle, @NonNull TextView tvQrCodeTitle,
            @NonNull TextView tvUserGrade, @NonNull TextView userCollect,
            @NonNull TextView userFocus, @NonNull ImageView userMedal,
            @NonNull RelativeLayout userName, @NonNull TextView userZan,
            @NonNull TextView username, @NonNull View viewLine, @NonNull View viewMonthTime,
            @NonNull ViewPager viewpager) {
        // Plain assignments with no checks. Every argument has already passed a null test in bind,
        // which is what keeps the @NonNull field annotations true.
        this.rootView = rootView;
        this.civUserHeader = civUserHeader;
        this.clAll = clAll;
        this.clAllList = clAllList;
        this.clFinish = clFinish;
        this.clFinishList = clFinishList;
        this.clGiveUp = clGiveUp;
        this.clGiveUpList = clGiveUpList;
        this.clPlayed = clPlayed;
        this.clPlaying = clPlaying;
        this.clRvlist = clRvlist;
        this.cslSreenView = cslSreenView;
        this.ivLine = ivLine;
        this.ivQrcode = ivQrcode;
        this.ivThreepoint = ivThreepoint;
        this.layoutCollect = layoutCollect;
        this.layoutUsername = layoutUsername;
        this.left = left;
        this.llAll = llAll;
        this.llEmptyMonth = llEmptyMonth;
        this.llFinish = llFinish;
        this.llGiveUp = llGiveUp;
        this.llHader = llHader;
        this.llPlaying = llPlaying;
        this.llWeekDay = llWeekDay;
        this.magicIndicator = magicIndicator;
        this.plImg = plImg;
        this.rvAllList = rvAllList;
        this.rvAllListBot = rvAllListBot;
        this.rvFinishList = rvFinishList;
        this.rvFinishListBot = rvFinishListBot;
        this.rvGiaveUpList = rvGiaveUpList;
        this.rvGiaveUpListBot = rvGiaveUpListBot;
        this.rvList = rvList;
        this.rvLogList = rvLogList;
        this.rvPlayingList = rvPlayingList;
        this.rvPlayingListBot = rvPlayingListBot;
        this.svAll = svAll;
        this.title = title;
        this.tvAll = tvAll;
        this.tvAllNum = tvAllNum;
        this.tvAllNumTitle = tvAllNumTitle;
        this.tvAllTitle = tvAllTitle;
        this.tvFinish = tvFinish;
        this.tvFinishNum = tvFinishNum;
        this.tvFinishNumTitle = tvFinishNumTitle;
        this.tvFinishTitle = tvFinishTitle;
        this.tvGameMonthTime = tvGameMonthTime;
        this.tvGameMonthTimeTitle = tvGameMonthTimeTitle;
        this.tvGameTime = tvGameTime;
        this.tvGameTimeTitle = tvGameTimeTitle;
        this.tvGiveUp = tvGiveUp;
        this.tvGiveUpNum = tvGiveUpNum;
        this.tvGiveUpNumTitle = tvGiveUpNumTitle;
        this.tvGiveUpTitle = tvGiveUpTitle;
        this.tvListTitle = tvListTitle;
        this.tvLogTitle = tvLogTitle;
        this.tvNum = tvNum;
        this.tvPlayed = tvPlayed;
        this.tvPlayedTitle = tvPlayedTitle;
        this.tvPlayingNum = tvPlayingNum;
        this.tvPlayingNumTitle = tvPlayingNumTitle;
        this.tvQrCodeTitle = tvQrCodeTitle;
        this.tvUserGrade = tvUserGrade;
        this.userCollect = userCollect;
        this.userFocus = userFocus;
        this.userMedal = userMedal;
        this.userName = userName;
        this.userZan = userZan;
        this.username = username;
        this.viewLine = viewLine;
        this.viewMonthTime = viewMonthTime;
        this.viewpager = viewpager;
    }

    /**
     * Returns the stored root as a ConstraintLayout, narrowing the View type that ViewBinding
     * declares. Repeated calls give the same object.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent. The inflated root gets no LayoutParams from a parent, and
     * it is not attached anywhere until the caller does so, for example by making it the activity
     * content.
     */
    @NonNull
    public static ActivityMygamesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and then binds. When parent is given but attachToParent is false, the root is
     * returned detached, and the caller adds it later.
     */
    @NonNull
    public static ActivityMygamesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false on purpose, even when attaching. The inflater still uses a non-null parent
        // to build the root's LayoutParams, but returns the inflated root itself instead of the
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_mygames, parent, false);
        // Attaching is done by hand after inflation. When attachToParent is true, parent must be
        // non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Hands the inflated root to bind, so a layout missing any id fails here, right at
        // inflation, rather than later in a caller.
        return bind(root);
    }

    /**
     * Builds a binding from an already inflated view tree. It looks up 72 ids under rootView one
     * after another and returns only when all are found. Otherwise it throws with the name of the
     * first id that came back null. rootView must be a ConstraintLayout, because it is cast to
     * that type at construction.
     */
    @NonNull
    public static ActivityMygamesBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it is still in scope after a break. It always
        // holds the id of the lookup that failed, which the error message uses.
        int id;
        // A labeled block used as an early exit. Any break jumps past the return to the throw at
        // the end, so the constructor is never reached with a null view.
        missingId: {
            // Lookups run in this fixed order, and only the first missing id is reported. If both
            // cl_all and tv_num were absent, the break at cl_all ends the sequence and the message
            // names cl_all alone.
            id = R.id.civ_userHeader;
            // findViewById searches rootView itself and its descendants and returns the first
            // match. If two views share an id, only one of them is bound. The generic result is
            // cast to the local's declared type.
            CornerImageView civUserHeader = rootView.findViewById(id);
            // A null result means the id is not present in this tree, for example when a different
            // layout was inflated. The break leaves id set to this lookup's id.
            if (civUserHeader == null) {
                break missingId;
            }

            id = R.id.cl_all;
            ConstraintLayout clAll = rootView.findViewById(id);
            if (clAll == null) {
                break missingId;
            }

            id = R.id.cl_allList;
            ConstraintLayout clAllList = rootView.findViewById(id);
            if (clAllList == null) {
                break missingId;
            }

            id = R.id.cl_finish;
            ConstraintLayout clFinish = rootView.findViewById(id);
            if (clFinish == null) {
                break missingId;
            }

            id = R.id.cl_finishList;
            ConstraintLayout clFinishList = rootView.findViewById(id);
            if (clFinishList == null) {
                break missingId;
            }

            id = R.id.cl_giveUp;
            ConstraintLayout clGiveUp = rootView.findViewById(id);
            if (clGiveUp == null) {
                break missingId;
            }

            id = R.id.cl_giveUpList;
            ConstraintLayout clGiveUpList = rootView.findViewById(id);
            if (clGiveUpList == null) {
                break missingId;
            }

            id = R.id.cl_played;
            ConstraintLayout clPlayed = rootView.findViewById(id);
            if (clPlayed == null) {
                break missingId;
            }

            id = R.id.cl_playing;
            ConstraintLayout clPlaying = rootView.findViewById(id);
            if (clPlaying == null) {
                break missingId;
            }

            id = R.id.cl_rvlist;
            ConstraintLayout clRvlist = rootView.findViewById(id);
            if (clRvlist == null) {
                break missingId;
            }

            id = R.id.csl_sreenView;
            LinearLayout cslSreenView = rootView.findViewById(id);
            if (cslSreenView == null) {
                break missingId;
            }

            id = R.id.iv_line;
            ImageView ivLine = rootView.findViewById(id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.iv_qrcode;
            ImageView ivQrcode = rootView.findViewById(id);
            if (ivQrcode == null) {
                break missingId;
            }

            id = R.id.iv_threepoint;
            ImageView ivThreepoint = rootView.findViewById(id);
            if (ivThreepoint == null) {
                break missingId;
            }

            id = R.id.layout_collect;
            LinearLayout layoutCollect = rootView.findViewById(id);
            if (layoutCollect == null) {
                break missingId;
            }

            id = R.id.layout_username;
            LinearLayout layoutUsername = rootView.findViewById(id);
            if (layoutUsername == null) {
                break missingId;
            }

            // Looked up by the bare id left. Like every other entry, a null result breaks out with
            // id set to R.id.left.
            id = R.id.left;
            ImageView left = rootView.findViewById(id);
            if (left == null) {
                break missingId;
            }

            id = R.id.ll_all;
            LinearLayout llAll = rootView.findViewById(id);
            if (llAll == null) {
                break missingId;
            }

            id = R.id.ll_empty_month;
            LinearLayout llEmptyMonth = rootView.findViewById(id);
            if (llEmptyMonth == null) {
                break missingId;
            }

            id = R.id.ll_finish;
            LinearLayout llFinish = rootView.findViewById(id);
            if (llFinish == null) {
                break missingId;
            }

            id = R.id.ll_giveUp;
            LinearLayout llGiveUp = rootView.findViewById(id);
            if (llGiveUp == null) {
                break missingId;
            }

            id = R.id.ll_hader;
            RelativeLayout llHader = rootView.findViewById(id);
            if (llHader == null) {
                break missingId;
            }

            id = R.id.ll_playing;
            LinearLayout llPlaying = rootView.findViewById(id);
            if (llPlaying == null) {
                break missingId;
            }

            id = R.id.ll_weekDay;
            LinearLayout llWeekDay = rootView.findViewById(id);
            if (llWeekDay == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = rootView.findViewById(id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.pl_img;
            ConstraintLayout plImg = rootView.findViewById(id);
            if (plImg == null) {
                break missingId;
            }

            id = R.id.rv_allList;
            RecyclerView rvAllList = rootView.findViewById(id);
            if (rvAllList == null) {
                break missingId;
            }

            id = R.id.rv_allListBot;
            RecyclerView rvAllListBot = rootView.findViewById(id);
            if (rvAllListBot == null) {
                break missingId;
            }

            id = R.id.rv_finishList;
            RecyclerView rvFinishList = rootView.findViewById(id);
            if (rvFinishList == null) {
                break missingId;
            }

            id = R.id.rv_finishListBot;
            RecyclerView rvFinishListBot = rootView.findViewById(id);
            if (rvFinishListBot == null) {
                break missingId;
            }

            id = R.id.rv_giaveUpList;
            RecyclerView rvGiaveUpList = rootView.findViewById(id);
            if (rvGiaveUpList == null) {
                break missingId;
            }

            id = R.id.rv_giaveUpListBot;
            RecyclerView rvGiaveUpListBot = rootView.findViewById(id);
            if (rvGiaveUpListBot == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.rv_logList;
            RecyclerView rvLogList = rootView.findViewById(id);
            if (rvLogList == null) {
                break missingId;
            }

            id = R.id.rv_playingList;
            RecyclerView rvPlayingList = rootView.findViewById(id);
            if (rvPlayingList == null) {
                break missingId;
            }

            id = R.id.rv_playingListBot;
            RecyclerView rvPlayingListBot = rootView.findViewById(id);
            if (rvPlayingListBot == null) {
                break missingId;
            }

            id = R.id.sv_all;
            ScrollView svAll = rootView.findViewById(id);
            if (svAll == null) {
                break missingId;
            }

            // The id title resolves to a RelativeLayout here. A layout that declares a different
            // view class under this id fails the cast at this assignment.
            id = R.id.title;
            RelativeLayout title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = rootView.findViewById(id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_allNum;
            TextView tvAllNum = rootView.findViewById(id);
            if (tvAllNum == null) {
                break missingId;
            }

            id = R.id.tv_allNumTitle;
            TextView tvAllNumTitle = rootView.findViewById(id);
            if (tvAllNumTitle == null) {
                break missingId;
            }

            id = R.id.tv_allTitle;
            TextView tvAllTitle = rootView.findViewById(id);
            if (tvAllTitle == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = rootView.findViewById(id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tv_finishNum;
            TextView tvFinishNum = rootView.findViewById(id);
            if (tvFinishNum == null) {
                break missingId;
            }

            id = R.id.tv_finishNumTitle;
            TextView tvFinishNumTitle = rootView.findViewById(id);
            if (tvFinishNumTitle == null) {
                break missingId;
            }

            id = R.id.tv_finishTitle;
            TextView tvFinishTitle = rootView.findViewById(id);
            if (tvFinishTitle == null) {
                break missingId;
            }

            id = R.id.tv_gameMonthTime;
            TextView tvGameMonthTime = rootView.findViewById(id);
            if (tvGameMonthTime == null) {
                break missingId;
            }

            id = R.id.tv_gameMonthTimeTitle;
            TextView tvGameMonthTimeTitle = rootView.findViewById(id);
            if (tvGameMonthTimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_gameTime;
            TextView tvGameTime = rootView.findViewById(id);
            if (tvGameTime == null) {
                break missingId;
            }

            id = R.id.tv_gameTimeTitle;
            TextView tvGameTimeTitle = rootView.findViewById(id);
            if (tvGameTimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_giveUp;
            TextView tvGiveUp = rootView.findViewById(id);
            if (tvGiveUp == null) {
                break missingId;
            }

            id = R.id.tv_giveUpNum;
            TextView tvGiveUpNum = rootView.findViewById(id);
            if (tvGiveUpNum == null) {
                break missingId;
            }

            id = R.id.tv_giveUpNumTitle;
            TextView tvGiveUpNumTitle = rootView.findViewById(id);
            if (tvGiveUpNumTitle == null) {
                break missingId;
            }

            id = R.id.tv_giveUpTitle;
            TextView tvGiveUpTitle = rootView.findViewById(id);
            if (tvGiveUpTitle == null) {
                break missingId;
            }

            id = R.id.tv_listTitle;
            TextView tvListTitle = rootView.findViewById(id);
            if (tvListTitle == null) {
                break missingId;
            }

            id = R.id.tv_logTitle;
            TextView tvLogTitle = rootView.findViewById(id);
            if (tvLogTitle == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_played;
            TextView tvPlayed = rootView.findViewById(id);
            if (tvPlayed == null) {
                break missingId;
            }

            id = R.id.tv_playedTitle;
            TextView tvPlayedTitle = rootView.findViewById(id);
            if (tvPlayedTitle == null) {
                break missingId;
            }

            id = R.id.tv_playingNum;
            TextView tvPlayingNum = rootView.findViewById(id);
            if (tvPlayingNum == null) {
                break missingId;
            }

            id = R.id.tv_playingNumTitle;
            TextView tvPlayingNumTitle = rootView.findViewById(id);
            if (tvPlayingNumTitle == null) {
                break missingId;
            }

            id = R.id.tv_qrCodeTitle;
            TextView tvQrCodeTitle = rootView.findViewById(id);
            if (tvQrCodeTitle == null) {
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

            id = R.id.user_zan;
            TextView userZan = rootView.findViewById(id);
            if (userZan == null) {
                break missingId;
            }

            // Distinct from the user_name lookup above. The two ids differ only by an underscore,
            // so a typo in the layout would make one of them missing and stop bind here.
            id = R.id.username;
            TextView username = rootView.findViewById(id);
            if (username == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_monthTime;
            View viewMonthTime = rootView.findViewById(id);
            if (viewMonthTime == null) {
                break missingId;
            }

            // The last lookup. Reaching the return below means every one of the preceding ids was
            // found.
            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // Casts rootView to ConstraintLayout at this point, so a root of another class throws
            // a ClassCastException even when every child id is present. The argument order must
            // match the constructor's parameter order exactly.
            return new ActivityMygamesBinding((ConstraintLayout) rootView, civUserHeader, clAll,
                    clAllList, clFinish, clFinishList, clGiveUp, clGiveUpList, clPlayed,
                    clPlaying, clRvlist, cslSreenView, ivLine, ivQrcode, ivThreepoint,
                    layoutCollect, layoutUsername, left, llAll, llEmptyMonth, llFinish,
                    llGiveUp, llHader, llPlaying, llWeekDay, magicIndicator, plImg, rvAllList,
                    rvAllListBot, rvFinishList, rvFinishListBot, rvGiaveUpList, rvGiaveUpListBot,
                    rvList, rvLogList, rvPlayingList, rvPlayingListBot, svAll, title, tvAll,
                    tvAllNum, tvAllNumTitle, tvAllTitle, tvFinish, tvFinishNum, tvFinishNumTitle,
                    tvFinishTitle, tvGameMonthTime, tvGameMonthTimeTitle, tvGameTime, tvGameTimeTitle,
                    tvGiveUp, tvGiveUpNum, tvGiveUpNumTitle, tvGiveUpTitle, tvListTitle, tvLogTitle,
                    tvNum, tvPlayed, tvPlayedTitle, tvPlayingNum, tvPlayingNumTitle, tvQrCodeTitle,
                    tvUserGrade, userCollect, userFocus, userMedal, userName, userZan, username,
                    viewLine, viewMonthTime, viewpager);
        }
        // Turns the failing numeric id into its resource name in the package:type/entry form, so
        // the error shows a readable id instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the missing view as a NullPointerException carrying that name. For a tree
        // without view_line, the message ends with the resource name whose entry is view_line.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
