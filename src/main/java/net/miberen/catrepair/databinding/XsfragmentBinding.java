/*
 * Binds the views of the R.layout.xsfragment layout to typed, final fields, so callers can reach
 * each one without doing their own lookups. Control enters through one of the two inflate methods,
 * which inflate the layout and hand its root to bind, or goes straight to bind when the view tree
 * already exists. bind looks up every required id in a fixed order under the root. It reaches the
 * private constructor only after all of them were found, so a finished instance never holds a null
 * field. When any lookup comes back empty, bind throws instead and names the first absent id in
 * that order. The instance keeps no state beyond these references, and getRoot returns the same
 * RelativeLayout that bind received.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.droidlover.xrecyclerview.XRecyclerView;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.HeightNestedRecyclerView;
import net.miberen.catrepair.view.LineWrapLayout;
import net.miberen.catrepair.view.MyHorizontalScrollView_xs_img_pt;
import net.miberen.catrepair.view.MyHorizontalScrollView_xs_tag;
import net.miberen.catrepair.view.ScrollLayout.ScrollLayout;
import net.miberen.catrepair.view.ScrollLayout.content.ContentScrollView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements ViewBinding, whose contract is getRoot; everything else is public final view
 * references plus the static factories. The constructor is private, so no instance can be built
 * from outside, and bind is the one place where the null checks happen. The fields are final and
 * assigned once, so a binding stays tied to a single inflated tree. Inflating the layout again
 * needs a new binding. Keeping a binding after its tree is dropped keeps that whole tree reachable
 * through these fields.
 */
public final class XsfragmentBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed only through getRoot. bind stores this same
     * object in layoutAll, so the two always refer to one RelativeLayout. Changing the root's type
     * in the layout means changing both field declarations, the getRoot return type and both casts
     * in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is declared with the concrete class that the lookup in bind casts to. Four
     * lists run in the same order: the field declarations, the constructor parameters, the lookup
     * blocks in bind and the arguments of the constructor call. A view added to or removed from
     * this class has to be changed in all four places, plus its assignment in the constructor
     * body. Keeping the positions aligned is what keeps each field pointing at the intended
     * widget.
     */
    @NonNull
    public final TextView aboutRecommend;

    /**
     * One of two XRecyclerView references; the other is recyclerGameImage. The binding only finds
     * the view. It sets no adapter, layout manager or listener, so that work falls to whatever
     * code uses the binding after bind returns.
     */
    @NonNull
    public final XRecyclerView adRecycler;

    /**
     * A ConstraintLayout Barrier is a View subclass, so it is looked up and required like any
     * visible widget. Deleting it from the layout makes bind throw, even though callers may never
     * touch this field.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Three fields use CornerImageView: civShareGameImg, dyColumnImageShare and gameImg.
     * findViewById's generic result is cast to the declared type at the assignment in bind. If the
     * layout put a plain ImageView under one of these ids, bind would fail with ClassCastException
     * at that line instead of reaching the missing-view message.
     */
    @NonNull
    public final CornerImageView civShareGameImg;

    /**
     * The cl-prefixed fields from here through clToolBody are all ConstraintLayout containers. The
     * binding applies no constraints, visibility or content to them. Whatever shows, hides or
     * fills them works on these references after bind has returned.
     */
    @NonNull
    public final ConstraintLayout clAddTag;

    @NonNull
    public final ConstraintLayout clAigl;

    @NonNull
    public final ConstraintLayout clChinBody;

    @NonNull
    public final ConstraintLayout clEditBody;

    @NonNull
    public final ConstraintLayout clGetChina;

    @NonNull
    public final ConstraintLayout clGetEditBtn;

    @NonNull
    public final ConstraintLayout clScoreMsg;

    @NonNull
    public final ConstraintLayout clScoreReady;

    @NonNull
    public final ConstraintLayout clSharebg;

    @NonNull
    public final ConstraintLayout clShareimgBtnlogo;

    @NonNull
    public final ConstraintLayout clTool;

    @NonNull
    public final ConstraintLayout clToolBody;

    /**
     * Bound from the id named comment. It is separate from the commentHotRecycler2,
     * commentIndicator2 and commentLine2 ids below, and each of those is its own required lookup.
     */
    @NonNull
    public final TextView comment;

    /**
     * ByRecyclerView from the me.jingbin library; snrRecyclerView is the only other field of this
     * type. Like every list view in this binding, it arrives with no adapter attached by this
     * class.
     */
    @NonNull
    public final ByRecyclerView commentHotRecycler2;

    /**
     * MagicIndicator from the net.lucode.hackware library. bind only locates it and leaves all
     * configuration to the code using the binding.
     */
    @NonNull
    public final MagicIndicator commentIndicator2;

    @NonNull
    public final LinearLayout commentLine2;

    /**
     * cvWebview is a CardView, and webTools further down is a WebView. They are two independent
     * lookups, so nothing in this binding records whether the WebView sits inside this card.
     */
    @NonNull
    public final CardView cvWebview;

    @NonNull
    public final LinearLayout discussLayout2;

    @NonNull
    public final TextView dyAuthorShare;

    @NonNull
    public final CornerImageView dyColumnImageShare;

    @NonNull
    public final LinearLayout dyDetailShare;

    @NonNull
    public final TextView gameEngName;

    @NonNull
    public final CornerImageView gameImg;

    @NonNull
    public final TextView gameIntroTitle;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final TextView gameSaleDate;

    @NonNull
    public final TextView gameScore;

    @NonNull
    public final TextView gameScoreName;

    @NonNull
    public final TextView gameVideoTitle;

    @NonNull
    public final ImageView imgCat;

    @NonNull
    public final ImageView imgFollow;

    @NonNull
    public final ImageView imgRepair;

    @NonNull
    public final TextView introContent;

    @NonNull
    public final ImageView ivAddTag;

    @NonNull
    public final ImageView ivAigl;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivLine;

    /**
     * Despite the iv prefix, this field is a ConstraintLayout, and ivMyimageLineShare below is a
     * FrameLayout. Go by the declared types. ImageView methods will not compile on them, and
     * switching the layout element under this id to an ImageView would make bind throw
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout ivMyimageLine;

    @NonNull
    public final FrameLayout ivMyimageLineShare;

    /**
     * The star fields come in pairs, and each Share twin is bound from its own id ending in
     * _share. Setting ivMyimageStarG leaves ivMyimageStarGShare unchanged, so code that keeps a
     * twin in step has to update both.
     */
    @NonNull
    public final ImageView ivMyimageStarG;

    @NonNull
    public final ImageView ivMyimageStarGShare;

    @NonNull
    public final ImageView ivMyimageStarO;

    @NonNull
    public final ImageView ivMyimageStarOShare;

    @NonNull
    public final ImageView ivQrcode;

    @NonNull
    public final ImageView ivQuotes;

    /**
     * layoutAll is not looked up by id. bind casts the root itself into it, so layoutAll and
     * getRoot() return the same object, and any change made through one is visible through the
     * other.
     */
    @NonNull
    public final RelativeLayout layoutAll;

    @NonNull
    public final RelativeLayout layoutCat;

    @NonNull
    public final LinearLayout layoutCatContent;

    @NonNull
    public final LinearLayout layoutContent;

    /**
     * These layout fields come in Cur and Sd pairs that share a prefix, through layoutXboxSd.
     * layoutPointStoreCur is the exception and has no Sd partner. Each member of a pair is a
     * separate required lookup.
     */
    @NonNull
    public final LinearLayout layoutEpicCur;

    @NonNull
    public final LinearLayout layoutEpicSd;

    @NonNull
    public final LinearLayout layoutFhscCur;

    @NonNull
    public final LinearLayout layoutFhscSd;

    @NonNull
    public final RelativeLayout layoutGame;

    @NonNull
    public final RelativeLayout layoutNewtime;

    @NonNull
    public final LinearLayout layoutOnline;

    @NonNull
    public final LinearLayout layoutPointStoreCur;

    @NonNull
    public final RelativeLayout layoutPrice;

    @NonNull
    public final ConstraintLayout layoutSalesdate;

    @NonNull
    public final LinearLayout layoutSteamCur;

    @NonNull
    public final LinearLayout layoutSteamSd;

    @NonNull
    public final LinearLayout layoutSwitchCur;

    @NonNull
    public final LinearLayout layoutSwitchSd;

    @NonNull
    public final RelativeLayout layoutTime;

    @NonNull
    public final RelativeLayout layoutVideo;

    @NonNull
    public final LinearLayout layoutWanandplayed;

    @NonNull
    public final LinearLayout layoutXboxCur;

    @NonNull
    public final LinearLayout layoutXboxSd;

    /**
     * lineScroll is a HeightNestedRecyclerView, and lineScroll2 is a ContentScrollView from the
     * ScrollLayout.content package. Despite the shared name they are unrelated types, so code
     * written against one cannot be pointed at the other without changing the field type.
     */
    @NonNull
    public final HeightNestedRecyclerView lineScroll;

    @NonNull
    public final ContentScrollView lineScroll2;

    @NonNull
    public final LinearLayout llScoreNot;

    @NonNull
    public final LinearLayout llToolCheckMap;

    /**
     * LineWrapLayout is a project container class; the binding adds no children to it, so any
     * items shown in it are added by callers through this reference.
     */
    @NonNull
    public final LineWrapLayout lwlTaglist;

    @NonNull
    public final MyHorizontalScrollView_xs_tag myviewTag;

    @NonNull
    public final ImageView nocommentImg;

    @NonNull
    public final ImageView nocommentImg2;

    /**
     * nocommentLayout and nocommentLayout2, with their img and text partners, form two sets of
     * views whose ids differ only by the trailing 2. Changing visibility or text on one set has no
     * effect on the other.
     */
    @NonNull
    public final LinearLayout nocommentLayout;

    @NonNull
    public final LinearLayout nocommentLayout2;

    @NonNull
    public final TextView nocommentText;

    @NonNull
    public final TextView nocommentText2;

    /**
     * ptHorizontalScrollView and ptScrollView share the MyHorizontalScrollView_xs_img_pt type but
     * come from the ids pt_horizontalScrollView and pt_ScrollView. They are two separate views,
     * and code that fills one leaves the other as the layout declares it.
     */
    @NonNull
    public final MyHorizontalScrollView_xs_img_pt ptHorizontalScrollView;

    @NonNull
    public final MyHorizontalScrollView_xs_img_pt ptScrollView;

    @NonNull
    public final ImageView publicPost;

    @NonNull
    public final XRecyclerView recyclerGameImage;

    @NonNull
    public final RelativeLayout rlShareScore;

    /**
     * rlvPlat, rlvPlat2 and rvToolsList are plain androidx RecyclerViews, unlike the library list
     * types elsewhere in this class. Each is bound without an adapter or layout manager.
     */
    @NonNull
    public final RecyclerView rlvPlat;

    @NonNull
    public final RecyclerView rlvPlat2;

    @NonNull
    public final RecyclerView rvToolsList;

    /**
     * scrollLayout is the project's ScrollLayout and is looked up separately from lineScroll2. The
     * binding does not connect the two, so any link between the container and its content view has
     * to be made by callers.
     */
    @NonNull
    public final ScrollLayout scrollLayout;

    @NonNull
    public final LinearLayout snrLinelayout;

    @NonNull
    public final ByRecyclerView snrRecyclerView;

    /**
     * Required as a ScrollView. The platform ScrollView accepts one direct child, which the layout
     * has to respect; bind itself does not check the child count.
     */
    @NonNull
    public final ScrollView svAll;

    @NonNull
    public final LinearLayout tagGallery;

    @NonNull
    public final TextView textCat;

    @NonNull
    public final TextView textCatModify;

    @NonNull
    public final TextView textCatModifyValue;

    @NonNull
    public final TextView textCatSet;

    @NonNull
    public final TextView textCatTime;

    @NonNull
    public final TextView textCatTimeValue;

    @NonNull
    public final TextView textCatVer;

    @NonNull
    public final TextView textCatVerValue;

    @NonNull
    public final TextView textCommentsAll;

    @NonNull
    public final TextView textCurprice;

    @NonNull
    public final TextView textEpic;

    @NonNull
    public final TextView textEpicCur;

    @NonNull
    public final TextView textEpicSd;

    @NonNull
    public final TextView textFhsc;

    @NonNull
    public final TextView textFhscSd;

    @NonNull
    public final TextView textFxName;

    @NonNull
    public final TextView textGameCat;

    @NonNull
    public final TextView textGameData;

    @NonNull
    public final TextView textGamePrice;

    @NonNull
    public final TextView textGamepriceMore;

    @NonNull
    public final TextView textInfoFx;

    @NonNull
    public final TextView textInfoPt;

    @NonNull
    public final TextView textInfoTime;

    @NonNull
    public final TextView textInfoZz;

    @NonNull
    public final TextView textOnline;

    @NonNull
    public final TextView textOnlineCur;

    @NonNull
    public final TextView textOnlineMax;

    @NonNull
    public final TextView textOnlineMore;

    @NonNull
    public final TextView textOnlineMorea;

    @NonNull
    public final TextView textOnlinePj;

    @NonNull
    public final TextView textPf;

    @NonNull
    public final TextView textPointStore;

    @NonNull
    public final TextView textPt;

    @NonNull
    public final TextView textRepair;

    @NonNull
    public final TextView textRepairModify;

    @NonNull
    public final TextView textRepairModifyValue;

    @NonNull
    public final TextView textRepairSet;

    @NonNull
    public final TextView textRepairTime;

    @NonNull
    public final TextView textRepairTimeValue;

    @NonNull
    public final TextView textRepairVer;

    @NonNull
    public final TextView textRepairVerValue;

    @NonNull
    public final TextView textScoreValue;

    @NonNull
    public final TextView textSdprice;

    @NonNull
    public final TextView textSetting;

    @NonNull
    public final TextView textSteam;

    @NonNull
    public final TextView textSteamCur;

    @NonNull
    public final TextView textSteamSd;

    @NonNull
    public final TextView textSwitch;

    @NonNull
    public final TextView textSwitchCur;

    @NonNull
    public final TextView textSwtichSd;

    @NonNull
    public final TextView textTimeName;

    @NonNull
    public final TextView textUnCat;

    @NonNull
    public final TextView textUnCatSet;

    @NonNull
    public final TextView textUnRepair;

    @NonNull
    public final TextView textUnRepairSet;

    @NonNull
    public final TextView textXbox;

    @NonNull
    public final TextView textXboxCur;

    @NonNull
    public final TextView textXboxSd;

    @NonNull
    public final TextView textZzName;

    @NonNull
    public final TextView tvChineseUpdate;

    @NonNull
    public final TextView tvEditerCheck;

    @NonNull
    public final TextView tvEditerUpdate;

    @NonNull
    public final TextView tvFhscBuy;

    @NonNull
    public final TextView tvFhscPrice;

    @NonNull
    public final TextView tvFhscTicketTitle;

    @NonNull
    public final TextView tvGetChine;

    @NonNull
    public final TextView tvGetEdit;

    @NonNull
    public final TextView tvHistoryVersion;

    @NonNull
    public final TextView tvImageNum;

    @NonNull
    public final TextView tvJoinNum;

    @NonNull
    public final TextView tvPointStoreBuy;

    /**
     * Typed as ImageView, although its name starts with tv like the TextViews around it. setText
     * is not available on it, and the lookup in bind casts to ImageView.
     */
    @NonNull
    public final ImageView tvPointStoreLogo;

    @NonNull
    public final TextView tvPointStoreScore;

    @NonNull
    public final TextView tvQrCodeTitle;

    @NonNull
    public final TextView tvReadyScore;

    @NonNull
    public final TextView tvSaleDateTitle;

    @NonNull
    public final TextView tvScoreDesc;

    @NonNull
    public final TextView tvScreenCom;

    @NonNull
    public final TextView tvScreenHot;

    @NonNull
    public final TextView tvScreenNew;

    @NonNull
    public final TextView tvSecondScore;

    @NonNull
    public final TextView tvShareContent;

    @NonNull
    public final TextView tvShareGameEName;

    @NonNull
    public final TextView tvShareGameName;

    @NonNull
    public final TextView tvShareScore;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvToolTitle;

    @NonNull
    public final TextView userScore;

    /**
     * userScoreValue is an AppCompatSeekBar, not a TextView, so any value read from it comes
     * through the SeekBar progress methods such as getProgress. userScore just above is the
     * TextView.
     */
    @NonNull
    public final AppCompatSeekBar userScoreValue;

    /**
     * Bound from R.id.view and typed as plain View, like most view-prefixed fields after it. Only
     * View methods such as setVisibility or setBackgroundColor are available on these without a
     * cast.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View viewEpic;

    @NonNull
    public final View viewFhsc;

    @NonNull
    public final View viewPointStore;

    /**
     * Plain View like its neighbours; any widget class in the layout under this id passes bind,
     * because the lookup casts only to View.
     */
    @NonNull
    public final View viewShade;

    @NonNull
    public final View viewShareImgLine;

    @NonNull
    public final View viewSteam;

    @NonNull
    public final View viewSwitch;

    /**
     * viewToTop2 is a RelativeLayout and the only view-prefixed field that is not a plain View, so
     * ViewGroup methods such as addView are available on it.
     */
    @NonNull
    public final RelativeLayout viewToTop2;

    @NonNull
    public final View viewXbox;

    /**
     * WebView held in a final field. The binding never loads a URL or changes its settings, and
     * the WebView stays referenced for as long as the binding object is kept.
     */
    @NonNull
    public final WebView webTools;

    /**
     * Last field and last lookup in bind. A new required view needs a lookup block placed before
     * the constructor call, plus a constructor parameter and argument at matching positions.
     */
    @NonNull
    public final LinearLayout zkGallery;

    private XsfragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutRecommend,
            @NonNull XRecyclerView adRecycler, @NonNull Barrier barrier,
            @NonNull CornerImageView civShareGameImg, @NonNull ConstraintLayout clAddTag,
            @NonNull ConstraintLayout clAigl, @NonNull ConstraintLayout clChinBody,
            @NonNull ConstraintLayout clEditBody, @NonNull ConstraintLayout clGetChina,
            @NonNull ConstraintLayout clGetEditBtn, @NonNull ConstraintLayout clScoreMsg,
            @NonNull ConstraintLayout clScoreReady, @NonNull ConstraintLayout clSharebg,
            @NonNull ConstraintLayout clShareimgBtnlogo, @NonNull ConstraintLayout clTool,
            @NonNull ConstraintLayout clToolBody, @NonNull TextView comment,
            @NonNull ByRecyclerView commentHotRecycler2, @NonNull MagicIndicator commentIndicator2,
            @NonNull LinearLayout commentLine2, @NonNull CardView cvWebview,
            @NonNull LinearLayout discussLayout2, @NonNull TextView dyAuthorShare,
            @NonNull CornerImageView dyColumnImageShare, @NonNull LinearLayout dyDetailShare,
            @NonNull TextView gameEngName, @NonNull CornerImageView gameImg,
            @NonNull TextView gameIntroTitle, @NonNull TextView gameName,
            @NonNull TextView gameSaleDate, @NonNull TextView gameScore,
            @NonNull TextView gameScoreName, @NonNull TextView gameVideoTitle,
            @NonNull ImageView imgCat, @NonNull ImageView imgFollow, @NonNull ImageView imgRepair,
            @NonNull TextView introContent, @NonNull ImageView ivAddTag, @NonNull ImageView ivAigl,
            @NonNull ImageView ivEdit, @NonNull ImageView ivLine,
            @NonNull ConstraintLayout ivMyimageLine, @NonNull FrameLayout ivMyimageLineShare,
            @NonNull ImageView ivMyimageStarG, @NonNull ImageView ivMyimageStarGShare,
            @NonNull ImageView ivMyimageStarO, @NonNull ImageView ivMyimageStarOShare,
            @NonNull ImageView ivQrcode, @NonNull ImageView ivQuotes,
            @NonNull RelativeLayout layoutAll, @NonNull RelativeLayout layoutCat,
            @NonNull LinearLayout layoutCatContent, @NonNull LinearLayout layoutContent,
            @NonNull LinearLayout layoutEpicCur, @NonNull LinearLayout layoutEpicSd,
            @NonNull LinearLayout layoutFhscCur, @NonNull LinearLayout layoutFhscSd,
            @NonNull RelativeLayout layoutGame, @NonNull RelativeLayout layoutNewtime,
            @NonNull LinearLayout layoutOnline, @NonNull LinearLayout layoutPointStoreCur,
            @NonNull RelativeLayout layoutPrice, @NonNull ConstraintLayout layoutSalesdate,
            @NonNull LinearLayout layoutSteamCur, @NonNull LinearLayout layoutSteamSd,
            @NonNull LinearLayout layoutSwitchCur, @NonNull LinearLayout layoutSwitchSd,
            @NonNull RelativeLayout layoutTime, @NonNull RelativeLayout layoutVideo,
            @NonNull LinearLayout layoutWanandplayed, @NonNull LinearLayout layoutXboxCur,
            @NonNull LinearLayout layoutXboxSd, @NonNull HeightNestedRecyclerView lineScroll,
            @NonNull ContentScrollView lineScroll2, @NonNull LinearLayout llScoreNot,
            @NonNull LinearLayout llToolCheckMap, @NonNull LineWrapLayout lwlTaglist,
            @NonNull MyHorizontalScrollView_xs_tag myviewTag, @NonNull ImageView nocommentImg,
            @NonNull ImageView nocommentImg2, @NonNull LinearLayout nocommentLayout,
            @NonNull LinearLayout nocommentLayout2, @NonNull TextView nocommentText,
            @NonNull TextView nocommentText2,
            @NonNull MyHorizontalScrollView_xs_img_pt ptHorizontalScrollView,
            @NonNull MyHorizontalScrollView_xs_img_pt ptScrollView, @NonNull ImageView publicPost,
            @NonNull XRecyclerView recyclerGameImage, @NonNull RelativeLayout rlShareScore,
            @NonNull RecyclerView rlvPlat, @NonNull RecyclerView rlvPlat2,
            @NonNull RecyclerView rvToolsList, @NonNull ScrollLayout scrollLayout,
            @NonNull LinearLayout snrLinelayout, @NonNull ByRecyclerView snrRecyclerView,
            @NonNull ScrollView svAll, @NonNull LinearLayout tagGallery, @NonNull TextView textCat,
            @NonNull TextView textCatModify, @NonNull TextView textCatModifyValue,
            @NonNull TextView textCatSet, @NonNull TextView textCatTime,
            @NonNull TextView textCatTimeValue, @NonNull TextView textCatVer,
            @NonNull TextView textCatVerValue, @NonNull TextView textCommentsAll,
            @NonNull TextView textCurprice, @NonNull TextView textEpic, @NonNull TextView textEpicCur,
            @NonNull TextView textEpicSd, @NonNull TextView textFhsc, @NonNull TextView textFhscSd,
            @NonNull TextView textFxName, @NonNull TextView textGameCat,
            @NonNull TextView textGameData, @NonNull TextView textGamePrice,
            @NonNull TextView textGamepriceMore, @NonNull TextView textInfoFx,
            @NonNull TextView textInfoPt, @NonNull TextView textInfoTime,
            @NonNull TextView textInfoZz, @NonNull TextView textOnline,
            @NonNull TextView textOnlineCur, @NonNull TextView textOnlineMax,
            @NonNull TextView textOnlineMore, @NonNull TextView textOnlineMorea,
            @NonNull TextView textOnlinePj, @NonNull TextView textPf,
            @NonNull TextView textPointStore, @NonNull TextView textPt,
            @NonNull TextView textRepair, @NonNull TextView textRepairModify,
            @NonNull TextView textRepairModifyValue, @NonNull TextView textRepairSet,
            @NonNull TextView textRepairTime, @NonNull TextView textRepairTimeValue,
            @NonNull TextView textRepairVer, @NonNull TextView textRepairVerValue,
            @NonNull TextView textScoreValue, @NonNull TextView textSdprice,
            @NonNull TextView textSetting, @NonNull TextView textSteam,
            @NonNull TextView textSteamCur, @NonNull TextView textSteamSd,
            @NonNull TextView textSwitch, @NonNull TextView textSwitchCur,
            @NonNull TextView textSwtichSd, @NonNull TextView textTimeName,
            @NonNull TextView textUnCat, @NonNull TextView textUnCatSet,
            @NonNull TextView textUnRepair, @NonNull TextView textUnRepairSet,
            @NonNull TextView textXbox, @NonNull TextView textXboxCur, @NonNull TextView textXboxSd,
            @NonNull TextView textZzName, @NonNull TextView tvChineseUpdate,
            @NonNull TextView tvEditerCheck, @NonNull TextView tvEditerUpdate,
            @NonNull TextView tvFhscBuy, @NonNull TextView tvFhscPrice,
            @NonNull TextView tvFhscTicketTitle, @NonNull TextView tvGetChine,
            @NonNull TextView tvGetEdit, @NonNull TextView tvHistoryVersion,
            @NonNull TextView tvImageNum, @NonNull TextView tvJoinNum,
            @NonNull TextView tvPointStoreBuy, @NonNull ImageView tvPointStoreLogo,
            @NonNull TextView tvPointStoreScore, @NonNull TextView tvQrCodeTitle,
            @NonNull TextView tvReadyScore, @NonNull TextView tvSaleDateTitle,
            @NonNull TextView tvScoreDesc, @NonNull TextView tvScreenCom,
            @NonNull TextView tvScreenHot, @NonNull TextView tvScreenNew,
            @NonNull TextView tvSecondScore, @NonNull TextView tvShareContent,
            @NonNull TextView tvShareGameEName, @NonNull TextView tvShareGameName,
            @NonNull TextView tvShareScore, @NonNull TextView tvTitle,
            @NonNull TextView tvToolTitle, @NonNull TextView userScore,
            @NonNull AppCompatSeekBar userScoreValue, @NonNull View view,
            @NonNull View viewEpic, @NonNull View viewFhsc, @NonNull View viewPointStore,
            @NonNull View viewShade, @NonNull View viewShareImgLine, @NonNull View viewSteam,
            @NonNull View viewSwitch, @NonNull RelativeLayout viewToTop2, @NonNull View viewXbox,
            @NonNull WebView webTools, @NonNull LinearLayout zkGallery) {
        // Copies each argument into the field of the same name and checks nothing. The @NonNull
        // marks serve static analysis and are not enforced at run time, so the no-null guarantee
        // comes entirely from bind. Arguments are positional and most share the TextView type. Two
        // arguments swapped in the call in bind would still compile and would silently bind the
        // wrong widgets.
        this.rootView = rootView;
        this.aboutRecommend = aboutRecommend;
        this.adRecycler = adRecycler;
        this.barrier = barrier;
        this.civShareGameImg = civShareGameImg;
        this.clAddTag = clAddTag;
        this.clAigl = clAigl;
        this.clChinBody = clChinBody;
        this.clEditBody = clEditBody;
        this.clGetChina = clGetChina;
        this.clGetEditBtn = clGetEditBtn;
        this.clScoreMsg = clScoreMsg;
        this.clScoreReady = clScoreReady;
        this.clSharebg = clSharebg;
        this.clShareimgBtnlogo = clShareimgBtnlogo;
        this.clTool = clTool;
        this.clToolBody = clToolBody;
        this.comment = comment;
        this.commentHotRecycler2 = commentHotRecycler2;
        this.commentIndicator2 = commentIndicator2;
        this.commentLine2 = commentLine2;
        this.cvWebview = cvWebview;
        this.discussLayout2 = discussLayout2;
        this.dyAuthorShare = dyAuthorShare;
        this.dyColumnImageShare = dyColumnImageShare;
        this.dyDetailShare = dyDetailShare;
        this.gameEngName = gameEngName;
        this.gameImg = gameImg;
        this.gameIntroTitle = gameIntroTitle;
        this.gameName = gameName;
        this.gameSaleDate = gameSaleDate;
        this.gameScore = gameScore;
        this.gameScoreName = gameScoreName;
        this.gameVideoTitle = gameVideoTitle;
        this.imgCat = imgCat;
        this.imgFollow = imgFollow;
        this.imgRepair = imgRepair;
        this.introContent = introContent;
        this.ivAddTag = ivAddTag;
        this.ivAigl = ivAigl;
        this.ivEdit = ivEdit;
        this.ivLine = ivLine;
        this.ivMyimageLine = ivMyimageLine;
        this.ivMyimageLineShare = ivMyimageLineShare;
        this.ivMyimageStarG = ivMyimageStarG;
        this.ivMyimageStarGShare = ivMyimageStarGShare;
        this.ivMyimageStarO = ivMyimageStarO;
        this.ivMyimageStarOShare = ivMyimageStarOShare;
        this.ivQrcode = ivQrcode;
        this.ivQuotes = ivQuotes;
        // Receives the same reference as rootView above, because bind passes the root, cast to
        // RelativeLayout, for both parameters.
        this.layoutAll = layoutAll;
        this.layoutCat = layoutCat;
        this.layoutCatContent = layoutCatContent;
        this.layoutContent = layoutContent;
        this.layoutEpicCur = layoutEpicCur;
        this.layoutEpicSd = layoutEpicSd;
        this.layoutFhscCur = layoutFhscCur;
        this.layoutFhscSd = layoutFhscSd;
        this.layoutGame = layoutGame;
        this.layoutNewtime = layoutNewtime;
        this.layoutOnline = layoutOnline;
        this.layoutPointStoreCur = layoutPointStoreCur;
        this.layoutPrice = layoutPrice;
        this.layoutSalesdate = layoutSalesdate;
        this.layoutSteamCur = layoutSteamCur;
        this.layoutSteamSd = layoutSteamSd;
        this.layoutSwitchCur = layoutSwitchCur;
        this.layoutSwitchSd = layoutSwitchSd;
        this.layoutTime = layoutTime;
        this.layoutVideo = layoutVideo;
        this.layoutWanandplayed = layoutWanandplayed;
        this.layoutXboxCur = layoutXboxCur;
        this.layoutXboxSd = layoutXboxSd;
        this.lineScroll = lineScroll;
        this.lineScroll2 = lineScroll2;
        this.llScoreNot = llScoreNot;
        this.llToolCheckMap = llToolCheckMap;
        this.lwlTaglist = lwlTaglist;
        this.myviewTag = myviewTag;
        this.nocommentImg = nocommentImg;
        this.nocommentImg2 = nocommentImg2;
        this.nocommentLayout = nocommentLayout;
        this.nocommentLayout2 = nocommentLayout2;
        this.nocommentText = nocommentText;
        this.nocommentText2 = nocommentText2;
        this.ptHorizontalScrollView = ptHorizontalScrollView;
        this.ptScrollView = ptScrollView;
        this.publicPost = publicPost;
        this.recyclerGameImage = recyclerGameImage;
        this.rlShareScore = rlShareScore;
        this.rlvPlat = rlvPlat;
        this.rlvPlat2 = rlvPlat2;
        this.rvToolsList = rvToolsList;
        this.scrollLayout = scrollLayout;
        this.snrLinelayout = snrLinelayout;
        this.snrRecyclerView = snrRecyclerView;
        this.svAll = svAll;
        this.tagGallery = tagGallery;
        this.textCat = textCat;
        this.textCatModify = textCatModify;
        this.textCatModifyValue = textCatModifyValue;
        this.textCatSet = textCatSet;
        this.textCatTime = textCatTime;
        this.textCatTimeValue = textCatTimeValue;
        this.textCatVer = textCatVer;
        this.textCatVerValue = textCatVerValue;
        this.textCommentsAll = textCommentsAll;
        this.textCurprice = textCurprice;
        this.textEpic = textEpic;
        this.textEpicCur = textEpicCur;
        this.textEpicSd = textEpicSd;
        this.textFhsc = textFhsc;
        this.textFhscSd = textFhscSd;
        this.textFxName = textFxName;
        this.textGameCat = textGameCat;
        this.textGameData = textGameData;
        this.textGamePrice = textGamePrice;
        this.textGamepriceMore = textGamepriceMore;
        this.textInfoFx = textInfoFx;
        this.textInfoPt = textInfoPt;
        this.textInfoTime = textInfoTime;
        this.textInfoZz = textInfoZz;
        this.textOnline = textOnline;
        this.textOnlineCur = textOnlineCur;
        this.textOnlineMax = textOnlineMax;
        this.textOnlineMore = textOnlineMore;
        this.textOnlineMorea = textOnlineMorea;
        this.textOnlinePj = textOnlinePj;
        this.textPf = textPf;
        this.textPointStore = textPointStore;
        this.textPt = textPt;
        this.textRepair = textRepair;
        this.textRepairModify = textRepairModify;
        this.textRepairModifyValue = textRepairModifyValue;
        this.textRepairSet = textRepairSet;
        this.textRepairTime = textRepairTime;
        this.textRepairTimeValue = textRepairTimeValue;
        this.textRepairVer = textRepairVer;
        this.textRepairVerValue = textRepairVerValue;
        this.textScoreValue = textScoreValue;
        this.textSdprice = textSdprice;
        this.textSetting = textSetting;
        this.textSteam = textSteam;
        this.textSteamCur = textSteamCur;
        this.textSteamSd = textSteamSd;
        this.textSwitch = textSwitch;
        this.textSwitchCur = textSwitchCur;
        this.textSwtichSd = textSwtichSd;
        this.textTimeName = textTimeName;
        this.textUnCat = textUnCat;
        this.textUnCatSet = textUnCatSet;
        this.textUnRepair = textUnRepair;
        this.textUnRepairSet = textUnRepairSet;
        this.textXbox = textXbox;
        this.textXboxCur = textXboxCur;
        this.textXboxSd = textXboxSd;
        this.textZzName = textZzName;
        this.tvChineseUpdate = tvChineseUpdate;
        this.tvEditerCheck = tvEditerCheck;
        this.tvEditerUpdate = tvEditerUpdate;
        this.tvFhscBuy = tvFhscBuy;
        this.tvFhscPrice = tvFhscPrice;
        this.tvFhscTicketTitle = tvFhscTicketTitle;
        this.tvGetChine = tvGetChine;
        this.tvGetEdit = tvGetEdit;
        this.tvHistoryVersion = tvHistoryVersion;
        this.tvImageNum = tvImageNum;
        this.tvJoinNum = tvJoinNum;
        this.tvPointStoreBuy = tvPointStoreBuy;
        this.tvPointStoreLogo = tvPointStoreLogo;
        this.tvPointStoreScore = tvPointStoreScore;
        this.tvQrCodeTitle = tvQrCodeTitle;
        this.tvReadyScore = tvReadyScore;
        this.tvSaleDateTitle = tvSaleDateTitle;
        this.tvScoreDesc = tvScoreDesc;
        this.tvScreenCom = tvScreenCom;
        this.tvScreenHot = tvScreenHot;
        this.tvScreenNew = tvScreenNew;
        this.tvSecondScore = tvSecondScore;
        this.tvShareContent = tvShareContent;
        this.tvShareGameEName = tvShareGameEName;
        this.tvShareGameName = tvShareGameName;
        this.tvShareScore = tvShareScore;
        this.tvTitle = tvTitle;
        this.tvToolTitle = tvToolTitle;
        this.userScore = userScore;
        this.userScoreValue = userScoreValue;
        this.view = view;
        this.viewEpic = viewEpic;
        this.viewFhsc = viewFhsc;
        this.viewPointStore = viewPointStore;
        this.viewShade = viewShade;
        this.viewShareImgLine = viewShareImgLine;
        this.viewSteam = viewSteam;
        this.viewSwitch = viewSwitch;
        this.viewToTop2 = viewToTop2;
        this.viewXbox = viewXbox;
        this.webTools = webTools;
        // After this last assignment the object is complete. No listener, adapter or text is set
        // here, so a freshly bound layout shows whatever the XML declares until callers fill it.
        this.zkGallery = zkGallery;
    }

    /**
     * Returns the root stored at construction. The return type narrows ViewBinding's View to
     * RelativeLayout, so callers get the concrete class without casting; the same object is also
     * reachable as layoutAll.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Overload for callers with no container at hand. The result's root is detached and has to be
     * added to a view hierarchy before it can be shown.
     */
    @NonNull
    public static XsfragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false. No parent supplies LayoutParams, so the layout_
        // attributes on the layout's root element are not turned into LayoutParams here. The
        // caller must add getRoot() to a container itself, or pass it to an API that does.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.xsfragment under an optional parent, attaches it if asked, then binds. Any
     * exception from bind, whether a missing id or a failed cast, propagates to the caller, and no
     * binding is returned in that case.
     */
    @NonNull
    public static XsfragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attachToParent is true. With true,
        // LayoutInflater.inflate would return the parent rather than the new root, and bind needs
        // the layout's own root. A non-null parent still supplies LayoutParams for the root's
        // layout_ attributes.
        View root = inflater.inflate(R.layout.xsfragment, parent, false);
        // Attaching by hand afterwards gives the same tree as inflating with attach set, while
        // root keeps pointing at the layout's own root. parent must be non-null whenever
        // attachToParent is true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach. If it throws for a missing id, the root added above stays
        // inside parent, because nothing in this method removes it.
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a RelativeLayout and that contains every required id,
     * whether it came from inflate or was built elsewhere. Each lookup is a separate search
     * starting at the root. Calling bind again on the same tree repeats all of those searches, so
     * keeping the returned binding avoids the repeated cost.
     */
    @NonNull
    public static XsfragmentBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so it stays in scope after a break. Each lookup sets
        // it first, so on exit from the block it holds the id that failed.
        int id;
        // Labeled block used as a forward jump. break missingId skips the rest of the block,
        // including the return, and lands on the error path below. If all lookups succeed, the
        // return inside the block leaves the method and the code after the block never runs.
        missingId: {
            // Example: if cl_tool were the only absent id, the lookups from about_recommend
            // through cl_shareimg_btnlogo would succeed. id would then be set to R.id.cl_tool,
            // findViewById would return null and the break would fire. The thrown message would
            // end with that id's resource name. Views found before the failure are dropped along
            // with their local variables.
            id = R.id.about_recommend;
            // findViewById checks the root and its descendants. Its generic result is cast to
            // TextView at this assignment, so a view with this id but another class throws
            // ClassCastException here instead of reaching the missing-id path.
            TextView aboutRecommend = rootView.findViewById(id);
            if (aboutRecommend == null) {
                break missingId;
            }

            id = R.id.ad_recycler;
            XRecyclerView adRecycler = rootView.findViewById(id);
            if (adRecycler == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = rootView.findViewById(id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.civ_shareGameImg;
            CornerImageView civShareGameImg = rootView.findViewById(id);
            if (civShareGameImg == null) {
                break missingId;
            }

            id = R.id.cl_addTag;
            ConstraintLayout clAddTag = rootView.findViewById(id);
            if (clAddTag == null) {
                break missingId;
            }

            id = R.id.cl_aigl;
            ConstraintLayout clAigl = rootView.findViewById(id);
            if (clAigl == null) {
                break missingId;
            }

            id = R.id.cl_chinBody;
            ConstraintLayout clChinBody = rootView.findViewById(id);
            if (clChinBody == null) {
                break missingId;
            }

            id = R.id.cl_editBody;
            ConstraintLayout clEditBody = rootView.findViewById(id);
            if (clEditBody == null) {
                break missingId;
            }

            id = R.id.cl_getChina;
            ConstraintLayout clGetChina = rootView.findViewById(id);
            if (clGetChina == null) {
                break missingId;
            }

            id = R.id.cl_getEditBtn;
            ConstraintLayout clGetEditBtn = rootView.findViewById(id);
            if (clGetEditBtn == null) {
                break missingId;
            }

            id = R.id.cl_scoreMsg;
            ConstraintLayout clScoreMsg = rootView.findViewById(id);
            if (clScoreMsg == null) {
                break missingId;
            }

            id = R.id.cl_scoreReady;
            ConstraintLayout clScoreReady = rootView.findViewById(id);
            if (clScoreReady == null) {
                break missingId;
            }

            id = R.id.cl_sharebg;
            ConstraintLayout clSharebg = rootView.findViewById(id);
            if (clSharebg == null) {
                break missingId;
            }

            id = R.id.cl_shareimg_btnlogo;
            ConstraintLayout clShareimgBtnlogo = rootView.findViewById(id);
            if (clShareimgBtnlogo == null) {
                break missingId;
            }

            id = R.id.cl_tool;
            ConstraintLayout clTool = rootView.findViewById(id);
            if (clTool == null) {
                break missingId;
            }

            id = R.id.cl_toolBody;
            ConstraintLayout clToolBody = rootView.findViewById(id);
            if (clToolBody == null) {
                break missingId;
            }

            // Matching is by id only. A TextView elsewhere in the tree with another id satisfies
            // nothing here, whatever its text or position.
            id = R.id.comment;
            TextView comment = rootView.findViewById(id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.comment_hot_recycler2;
            ByRecyclerView commentHotRecycler2 = rootView.findViewById(id);
            if (commentHotRecycler2 == null) {
                break missingId;
            }

            id = R.id.comment_indicator2;
            MagicIndicator commentIndicator2 = rootView.findViewById(id);
            if (commentIndicator2 == null) {
                break missingId;
            }

            id = R.id.comment_line2;
            LinearLayout commentLine2 = rootView.findViewById(id);
            if (commentLine2 == null) {
                break missingId;
            }

            id = R.id.cv_webview;
            CardView cvWebview = rootView.findViewById(id);
            if (cvWebview == null) {
                break missingId;
            }

            id = R.id.discuss_layout2;
            LinearLayout discussLayout2 = rootView.findViewById(id);
            if (discussLayout2 == null) {
                break missingId;
            }

            id = R.id.dy_author_share;
            TextView dyAuthorShare = rootView.findViewById(id);
            if (dyAuthorShare == null) {
                break missingId;
            }

            id = R.id.dy_column_image_share;
            CornerImageView dyColumnImageShare = rootView.findViewById(id);
            if (dyColumnImageShare == null) {
                break missingId;
            }

            id = R.id.dy_detail_share;
            LinearLayout dyDetailShare = rootView.findViewById(id);
            if (dyDetailShare == null) {
                break missingId;
            }

            id = R.id.game_eng_name;
            TextView gameEngName = rootView.findViewById(id);
            if (gameEngName == null) {
                break missingId;
            }

            id = R.id.game_img;
            CornerImageView gameImg = rootView.findViewById(id);
            if (gameImg == null) {
                break missingId;
            }

            id = R.id.game_intro_title;
            TextView gameIntroTitle = rootView.findViewById(id);
            if (gameIntroTitle == null) {
                break missingId;
            }

            id = R.id.game_name;
            TextView gameName = rootView.findViewById(id);
            if (gameName == null) {
                break missingId;
            }

            id = R.id.game_sale_date;
            TextView gameSaleDate = rootView.findViewById(id);
            if (gameSaleDate == null) {
                break missingId;
            }

            id = R.id.game_score;
            TextView gameScore = rootView.findViewById(id);
            if (gameScore == null) {
                break missingId;
            }

            id = R.id.game_score_name;
            TextView gameScoreName = rootView.findViewById(id);
            if (gameScoreName == null) {
                break missingId;
            }

            id = R.id.game_video_title;
            TextView gameVideoTitle = rootView.findViewById(id);
            if (gameVideoTitle == null) {
                break missingId;
            }

            id = R.id.img_cat;
            ImageView imgCat = rootView.findViewById(id);
            if (imgCat == null) {
                break missingId;
            }

            id = R.id.img_follow;
            ImageView imgFollow = rootView.findViewById(id);
            if (imgFollow == null) {
                break missingId;
            }

            id = R.id.img_repair;
            ImageView imgRepair = rootView.findViewById(id);
            if (imgRepair == null) {
                break missingId;
            }

            id = R.id.intro_content;
            TextView introContent = rootView.findViewById(id);
            if (introContent == null) {
                break missingId;
            }

            id = R.id.iv_addTag;
            ImageView ivAddTag = rootView.findViewById(id);
            if (ivAddTag == null) {
                break missingId;
            }

            id = R.id.iv_aigl;
            ImageView ivAigl = rootView.findViewById(id);
            if (ivAigl == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = rootView.findViewById(id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_line;
            ImageView ivLine = rootView.findViewById(id);
            if (ivLine == null) {
                break missingId;
            }

            // Cast to ConstraintLayout to match the field type; the iv prefix in the id plays no
            // part in the lookup.
            id = R.id.iv_myimage_line;
            ConstraintLayout ivMyimageLine = rootView.findViewById(id);
            if (ivMyimageLine == null) {
                break missingId;
            }

            id = R.id.iv_myimage_line_share;
            FrameLayout ivMyimageLineShare = rootView.findViewById(id);
            if (ivMyimageLineShare == null) {
                break missingId;
            }

            id = R.id.iv_myimage_star_g;
            ImageView ivMyimageStarG = rootView.findViewById(id);
            if (ivMyimageStarG == null) {
                break missingId;
            }

            id = R.id.iv_myimage_star_g_share;
            ImageView ivMyimageStarGShare = rootView.findViewById(id);
            if (ivMyimageStarGShare == null) {
                break missingId;
            }

            id = R.id.iv_myimage_star_o;
            ImageView ivMyimageStarO = rootView.findViewById(id);
            if (ivMyimageStarO == null) {
                break missingId;
            }

            id = R.id.iv_myimage_star_o_share;
            ImageView ivMyimageStarOShare = rootView.findViewById(id);
            if (ivMyimageStarOShare == null) {
                break missingId;
            }

            id = R.id.iv_qrcode;
            ImageView ivQrcode = rootView.findViewById(id);
            if (ivQrcode == null) {
                break missingId;
            }

            id = R.id.iv_quotes;
            ImageView ivQuotes = rootView.findViewById(id);
            if (ivQuotes == null) {
                break missingId;
            }

            // The root is used directly instead of being searched for. This cast runs only after
            // every earlier lookup has succeeded. A root that is not a RelativeLayout makes bind
            // throw ClassCastException here, unless an earlier id was already missing, in which
            // case the missing-id exception is thrown first.
            RelativeLayout layoutAll = (RelativeLayout) rootView;

            id = R.id.layout_cat;
            RelativeLayout layoutCat = rootView.findViewById(id);
            if (layoutCat == null) {
                break missingId;
            }

            id = R.id.layout_cat_content;
            LinearLayout layoutCatContent = rootView.findViewById(id);
            if (layoutCatContent == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = rootView.findViewById(id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_epic_cur;
            LinearLayout layoutEpicCur = rootView.findViewById(id);
            if (layoutEpicCur == null) {
                break missingId;
            }

            id = R.id.layout_epic_sd;
            LinearLayout layoutEpicSd = rootView.findViewById(id);
            if (layoutEpicSd == null) {
                break missingId;
            }

            id = R.id.layout_fhsc_cur;
            LinearLayout layoutFhscCur = rootView.findViewById(id);
            if (layoutFhscCur == null) {
                break missingId;
            }

            id = R.id.layout_fhsc_sd;
            LinearLayout layoutFhscSd = rootView.findViewById(id);
            if (layoutFhscSd == null) {
                break missingId;
            }

            id = R.id.layout_game;
            RelativeLayout layoutGame = rootView.findViewById(id);
            if (layoutGame == null) {
                break missingId;
            }

            id = R.id.layout_newtime;
            RelativeLayout layoutNewtime = rootView.findViewById(id);
            if (layoutNewtime == null) {
                break missingId;
            }

            id = R.id.layout_online;
            LinearLayout layoutOnline = rootView.findViewById(id);
            if (layoutOnline == null) {
                break missingId;
            }

            id = R.id.layout_pointStore_cur;
            LinearLayout layoutPointStoreCur = rootView.findViewById(id);
            if (layoutPointStoreCur == null) {
                break missingId;
            }

            id = R.id.layout_price;
            RelativeLayout layoutPrice = rootView.findViewById(id);
            if (layoutPrice == null) {
                break missingId;
            }

            id = R.id.layout_salesdate;
            ConstraintLayout layoutSalesdate = rootView.findViewById(id);
            if (layoutSalesdate == null) {
                break missingId;
            }

            id = R.id.layout_steam_cur;
            LinearLayout layoutSteamCur = rootView.findViewById(id);
            if (layoutSteamCur == null) {
                break missingId;
            }

            id = R.id.layout_steam_sd;
            LinearLayout layoutSteamSd = rootView.findViewById(id);
            if (layoutSteamSd == null) {
                break missingId;
            }

            id = R.id.layout_switch_cur;
            LinearLayout layoutSwitchCur = rootView.findViewById(id);
            if (layoutSwitchCur == null) {
                break missingId;
            }

            id = R.id.layout_switch_sd;
            LinearLayout layoutSwitchSd = rootView.findViewById(id);
            if (layoutSwitchSd == null) {
                break missingId;
            }

            id = R.id.layout_time;
            RelativeLayout layoutTime = rootView.findViewById(id);
            if (layoutTime == null) {
                break missingId;
            }

            id = R.id.layout_video;
            RelativeLayout layoutVideo = rootView.findViewById(id);
            if (layoutVideo == null) {
                break missingId;
            }

            id = R.id.layout_wanandplayed;
            LinearLayout layoutWanandplayed = rootView.findViewById(id);
            if (layoutWanandplayed == null) {
                break missingId;
            }

            id = R.id.layout_xbox_cur;
            LinearLayout layoutXboxCur = rootView.findViewById(id);
            if (layoutXboxCur == null) {
                break missingId;
            }

            id = R.id.layout_xbox_sd;
            LinearLayout layoutXboxSd = rootView.findViewById(id);
            if (layoutXboxSd == null) {
                break missingId;
            }

            id = R.id.line_scroll;
            HeightNestedRecyclerView lineScroll = rootView.findViewById(id);
            if (lineScroll == null) {
                break missingId;
            }

            id = R.id.line_scroll2;
            ContentScrollView lineScroll2 = rootView.findViewById(id);
            if (lineScroll2 == null) {
                break missingId;
            }

            id = R.id.ll_scoreNot;
            LinearLayout llScoreNot = rootView.findViewById(id);
            if (llScoreNot == null) {
                break missingId;
            }

            id = R.id.ll_toolCheckMap;
            LinearLayout llToolCheckMap = rootView.findViewById(id);
            if (llToolCheckMap == null) {
                break missingId;
            }

            // Cast to the project's LineWrapLayout; a generic ViewGroup under lwl_taglist in the
            // layout would fail this cast even though it could hold the same children.
            id = R.id.lwl_taglist;
            LineWrapLayout lwlTaglist = rootView.findViewById(id);
            if (lwlTaglist == null) {
                break missingId;
            }

            id = R.id.myview_tag;
            MyHorizontalScrollView_xs_tag myviewTag = rootView.findViewById(id);
            if (myviewTag == null) {
                break missingId;
            }

            id = R.id.nocomment_img;
            ImageView nocommentImg = rootView.findViewById(id);
            if (nocommentImg == null) {
                break missingId;
            }

            id = R.id.nocomment_img2;
            ImageView nocommentImg2 = rootView.findViewById(id);
            if (nocommentImg2 == null) {
                break missingId;
            }

            id = R.id.nocomment_layout;
            LinearLayout nocommentLayout = rootView.findViewById(id);
            if (nocommentLayout == null) {
                break missingId;
            }

            id = R.id.nocomment_layout2;
            LinearLayout nocommentLayout2 = rootView.findViewById(id);
            if (nocommentLayout2 == null) {
                break missingId;
            }

            id = R.id.nocomment_text;
            TextView nocommentText = rootView.findViewById(id);
            if (nocommentText == null) {
                break missingId;
            }

            id = R.id.nocomment_text2;
            TextView nocommentText2 = rootView.findViewById(id);
            if (nocommentText2 == null) {
                break missingId;
            }

            // findViewById returns the first match in its traversal. If the layout repeated this
            // id, only one of the repeated views would be bound, and the others would stay
            // unreachable through this class.
            id = R.id.pt_horizontalScrollView;
            MyHorizontalScrollView_xs_img_pt ptHorizontalScrollView = rootView.findViewById(id);
            if (ptHorizontalScrollView == null) {
                break missingId;
            }

            id = R.id.pt_ScrollView;
            MyHorizontalScrollView_xs_img_pt ptScrollView = rootView.findViewById(id);
            if (ptScrollView == null) {
                break missingId;
            }

            id = R.id.public_post;
            ImageView publicPost = rootView.findViewById(id);
            if (publicPost == null) {
                break missingId;
            }

            id = R.id.recycler_game_image;
            XRecyclerView recyclerGameImage = rootView.findViewById(id);
            if (recyclerGameImage == null) {
                break missingId;
            }

            id = R.id.rl_shareScore;
            RelativeLayout rlShareScore = rootView.findViewById(id);
            if (rlShareScore == null) {
                break missingId;
            }

            id = R.id.rlv_plat;
            RecyclerView rlvPlat = rootView.findViewById(id);
            if (rlvPlat == null) {
                break missingId;
            }

            id = R.id.rlv_plat2;
            RecyclerView rlvPlat2 = rootView.findViewById(id);
            if (rlvPlat2 == null) {
                break missingId;
            }

            id = R.id.rv_toolsList;
            RecyclerView rvToolsList = rootView.findViewById(id);
            if (rvToolsList == null) {
                break missingId;
            }

            id = R.id.scroll_layout;
            ScrollLayout scrollLayout = rootView.findViewById(id);
            if (scrollLayout == null) {
                break missingId;
            }

            id = R.id.snr_linelayout;
            LinearLayout snrLinelayout = rootView.findViewById(id);
            if (snrLinelayout == null) {
                break missingId;
            }

            id = R.id.snr_recycler_view;
            ByRecyclerView snrRecyclerView = rootView.findViewById(id);
            if (snrRecyclerView == null) {
                break missingId;
            }

            // A HorizontalScrollView under sv_all would fail this cast, because it does not extend
            // ScrollView.
            id = R.id.sv_all;
            ScrollView svAll = rootView.findViewById(id);
            if (svAll == null) {
                break missingId;
            }

            id = R.id.tag_gallery;
            LinearLayout tagGallery = rootView.findViewById(id);
            if (tagGallery == null) {
                break missingId;
            }

            id = R.id.text_cat;
            TextView textCat = rootView.findViewById(id);
            if (textCat == null) {
                break missingId;
            }

            id = R.id.text_cat_modify;
            TextView textCatModify = rootView.findViewById(id);
            if (textCatModify == null) {
                break missingId;
            }

            id = R.id.text_cat_modify_value;
            TextView textCatModifyValue = rootView.findViewById(id);
            if (textCatModifyValue == null) {
                break missingId;
            }

            id = R.id.text_cat_set;
            TextView textCatSet = rootView.findViewById(id);
            if (textCatSet == null) {
                break missingId;
            }

            id = R.id.text_cat_time;
            TextView textCatTime = rootView.findViewById(id);
            if (textCatTime == null) {
                break missingId;
            }

            id = R.id.text_cat_time_value;
            TextView textCatTimeValue = rootView.findViewById(id);
            if (textCatTimeValue == null) {
                break missingId;
            }

            id = R.id.text_cat_ver;
            TextView textCatVer = rootView.findViewById(id);
            if (textCatVer == null) {
                break missingId;
            }

            id = R.id.text_cat_ver_value;
            TextView textCatVerValue = rootView.findViewById(id);
            if (textCatVerValue == null) {
                break missingId;
            }

            id = R.id.text_comments_all;
            TextView textCommentsAll = rootView.findViewById(id);
            if (textCommentsAll == null) {
                break missingId;
            }

            id = R.id.text_curprice;
            TextView textCurprice = rootView.findViewById(id);
            if (textCurprice == null) {
                break missingId;
            }

            id = R.id.text_epic;
            TextView textEpic = rootView.findViewById(id);
            if (textEpic == null) {
                break missingId;
            }

            id = R.id.text_epic_cur;
            TextView textEpicCur = rootView.findViewById(id);
            if (textEpicCur == null) {
                break missingId;
            }

            id = R.id.text_epic_sd;
            TextView textEpicSd = rootView.findViewById(id);
            if (textEpicSd == null) {
                break missingId;
            }

            id = R.id.text_fhsc;
            TextView textFhsc = rootView.findViewById(id);
            if (textFhsc == null) {
                break missingId;
            }

            id = R.id.text_fhsc_sd;
            TextView textFhscSd = rootView.findViewById(id);
            if (textFhscSd == null) {
                break missingId;
            }

            id = R.id.text_fx_name;
            TextView textFxName = rootView.findViewById(id);
            if (textFxName == null) {
                break missingId;
            }

            id = R.id.text_game_cat;
            TextView textGameCat = rootView.findViewById(id);
            if (textGameCat == null) {
                break missingId;
            }

            id = R.id.text_game_data;
            TextView textGameData = rootView.findViewById(id);
            if (textGameData == null) {
                break missingId;
            }

            id = R.id.text_game_price;
            TextView textGamePrice = rootView.findViewById(id);
            if (textGamePrice == null) {
                break missingId;
            }

            id = R.id.text_gameprice_more;
            TextView textGamepriceMore = rootView.findViewById(id);
            if (textGamepriceMore == null) {
                break missingId;
            }

            id = R.id.text_info_fx;
            TextView textInfoFx = rootView.findViewById(id);
            if (textInfoFx == null) {
                break missingId;
            }

            id = R.id.text_info_pt;
            TextView textInfoPt = rootView.findViewById(id);
            if (textInfoPt == null) {
                break missingId;
            }

            id = R.id.text_info_time;
            TextView textInfoTime = rootView.findViewById(id);
            if (textInfoTime == null) {
                break missingId;
            }

            id = R.id.text_info_zz;
            TextView textInfoZz = rootView.findViewById(id);
            if (textInfoZz == null) {
                break missingId;
            }

            id = R.id.text_online;
            TextView textOnline = rootView.findViewById(id);
            if (textOnline == null) {
                break missingId;
            }

            id = R.id.text_online_cur;
            TextView textOnlineCur = rootView.findViewById(id);
            if (textOnlineCur == null) {
                break missingId;
            }

            id = R.id.text_online_max;
            TextView textOnlineMax = rootView.findViewById(id);
            if (textOnlineMax == null) {
                break missingId;
            }

            id = R.id.text_online_more;
            TextView textOnlineMore = rootView.findViewById(id);
            if (textOnlineMore == null) {
                break missingId;
            }

            id = R.id.text_online_morea;
            TextView textOnlineMorea = rootView.findViewById(id);
            if (textOnlineMorea == null) {
                break missingId;
            }

            id = R.id.text_online_pj;
            TextView textOnlinePj = rootView.findViewById(id);
            if (textOnlinePj == null) {
                break missingId;
            }

            id = R.id.text_pf;
            TextView textPf = rootView.findViewById(id);
            if (textPf == null) {
                break missingId;
            }

            id = R.id.text_pointStore;
            TextView textPointStore = rootView.findViewById(id);
            if (textPointStore == null) {
                break missingId;
            }

            id = R.id.text_pt;
            TextView textPt = rootView.findViewById(id);
            if (textPt == null) {
                break missingId;
            }

            id = R.id.text_repair;
            TextView textRepair = rootView.findViewById(id);
            if (textRepair == null) {
                break missingId;
            }

            id = R.id.text_repair_modify;
            TextView textRepairModify = rootView.findViewById(id);
            if (textRepairModify == null) {
                break missingId;
            }

            id = R.id.text_repair_modify_value;
            TextView textRepairModifyValue = rootView.findViewById(id);
            if (textRepairModifyValue == null) {
                break missingId;
            }

            id = R.id.text_repair_set;
            TextView textRepairSet = rootView.findViewById(id);
            if (textRepairSet == null) {
                break missingId;
            }

            id = R.id.text_repair_time;
            TextView textRepairTime = rootView.findViewById(id);
            if (textRepairTime == null) {
                break missingId;
            }

            id = R.id.text_repair_time_value;
            TextView textRepairTimeValue = rootView.findViewById(id);
            if (textRepairTimeValue == null) {
                break missingId;
            }

            id = R.id.text_repair_ver;
            TextView textRepairVer = rootView.findViewById(id);
            if (textRepairVer == null) {
                break missingId;
            }

            id = R.id.text_repair_ver_value;
            TextView textRepairVerValue = rootView.findViewById(id);
            if (textRepairVerValue == null) {
                break missingId;
            }

            id = R.id.text_score_value;
            TextView textScoreValue = rootView.findViewById(id);
            if (textScoreValue == null) {
                break missingId;
            }

            id = R.id.text_sdprice;
            TextView textSdprice = rootView.findViewById(id);
            if (textSdprice == null) {
                break missingId;
            }

            id = R.id.text_setting;
            TextView textSetting = rootView.findViewById(id);
            if (textSetting == null) {
                break missingId;
            }

            id = R.id.text_steam;
            TextView textSteam = rootView.findViewById(id);
            if (textSteam == null) {
                break missingId;
            }

            id = R.id.text_steam_cur;
            TextView textSteamCur = rootView.findViewById(id);
            if (textSteamCur == null) {
                break missingId;
            }

            id = R.id.text_steam_sd;
            TextView textSteamSd = rootView.findViewById(id);
            if (textSteamSd == null) {
                break missingId;
            }

            id = R.id.text_switch;
            TextView textSwitch = rootView.findViewById(id);
            if (textSwitch == null) {
                break missingId;
            }

            id = R.id.text_switch_cur;
            TextView textSwitchCur = rootView.findViewById(id);
            if (textSwitchCur == null) {
                break missingId;
            }

            id = R.id.text_swtich_sd;
            TextView textSwtichSd = rootView.findViewById(id);
            if (textSwtichSd == null) {
                break missingId;
            }

            id = R.id.text_time_name;
            TextView textTimeName = rootView.findViewById(id);
            if (textTimeName == null) {
                break missingId;
            }

            id = R.id.text_un_cat;
            TextView textUnCat = rootView.findViewById(id);
            if (textUnCat == null) {
                break missingId;
            }

            id = R.id.text_un_cat_set;
            TextView textUnCatSet = rootView.findViewById(id);
            if (textUnCatSet == null) {
                break missingId;
            }

            id = R.id.text_un_repair;
            TextView textUnRepair = rootView.findViewById(id);
            if (textUnRepair == null) {
                break missingId;
            }

            id = R.id.text_un_repair_set;
            TextView textUnRepairSet = rootView.findViewById(id);
            if (textUnRepairSet == null) {
                break missingId;
            }

            id = R.id.text_xbox;
            TextView textXbox = rootView.findViewById(id);
            if (textXbox == null) {
                break missingId;
            }

            id = R.id.text_xbox_cur;
            TextView textXboxCur = rootView.findViewById(id);
            if (textXboxCur == null) {
                break missingId;
            }

            id = R.id.text_xbox_sd;
            TextView textXboxSd = rootView.findViewById(id);
            if (textXboxSd == null) {
                break missingId;
            }

            id = R.id.text_zz_name;
            TextView textZzName = rootView.findViewById(id);
            if (textZzName == null) {
                break missingId;
            }

            id = R.id.tv_chineseUpdate;
            TextView tvChineseUpdate = rootView.findViewById(id);
            if (tvChineseUpdate == null) {
                break missingId;
            }

            id = R.id.tv_editerCheck;
            TextView tvEditerCheck = rootView.findViewById(id);
            if (tvEditerCheck == null) {
                break missingId;
            }

            id = R.id.tv_editerUpdate;
            TextView tvEditerUpdate = rootView.findViewById(id);
            if (tvEditerUpdate == null) {
                break missingId;
            }

            id = R.id.tv_fhsc_buy;
            TextView tvFhscBuy = rootView.findViewById(id);
            if (tvFhscBuy == null) {
                break missingId;
            }

            id = R.id.tv_fhsc_price;
            TextView tvFhscPrice = rootView.findViewById(id);
            if (tvFhscPrice == null) {
                break missingId;
            }

            id = R.id.tv_fhsc_ticketTitle;
            TextView tvFhscTicketTitle = rootView.findViewById(id);
            if (tvFhscTicketTitle == null) {
                break missingId;
            }

            id = R.id.tv_getChine;
            TextView tvGetChine = rootView.findViewById(id);
            if (tvGetChine == null) {
                break missingId;
            }

            id = R.id.tv_getEdit;
            TextView tvGetEdit = rootView.findViewById(id);
            if (tvGetEdit == null) {
                break missingId;
            }

            id = R.id.tv_historyVersion;
            TextView tvHistoryVersion = rootView.findViewById(id);
            if (tvHistoryVersion == null) {
                break missingId;
            }

            id = R.id.tv_imageNum;
            TextView tvImageNum = rootView.findViewById(id);
            if (tvImageNum == null) {
                break missingId;
            }

            id = R.id.tv_joinNum;
            TextView tvJoinNum = rootView.findViewById(id);
            if (tvJoinNum == null) {
                break missingId;
            }

            id = R.id.tv_pointStore_buy;
            TextView tvPointStoreBuy = rootView.findViewById(id);
            if (tvPointStoreBuy == null) {
                break missingId;
            }

            // Cast to ImageView to match the field. A TextView placed under tv_pointStore_logo in
            // the layout would fail here with ClassCastException.
            id = R.id.tv_pointStore_logo;
            ImageView tvPointStoreLogo = rootView.findViewById(id);
            if (tvPointStoreLogo == null) {
                break missingId;
            }

            id = R.id.tv_pointStore_score;
            TextView tvPointStoreScore = rootView.findViewById(id);
            if (tvPointStoreScore == null) {
                break missingId;
            }

            id = R.id.tv_qrCodeTitle;
            TextView tvQrCodeTitle = rootView.findViewById(id);
            if (tvQrCodeTitle == null) {
                break missingId;
            }

            id = R.id.tv_readyScore;
            TextView tvReadyScore = rootView.findViewById(id);
            if (tvReadyScore == null) {
                break missingId;
            }

            id = R.id.tv_sale_dateTitle;
            TextView tvSaleDateTitle = rootView.findViewById(id);
            if (tvSaleDateTitle == null) {
                break missingId;
            }

            id = R.id.tv_scoreDesc;
            TextView tvScoreDesc = rootView.findViewById(id);
            if (tvScoreDesc == null) {
                break missingId;
            }

            id = R.id.tv_screen_com;
            TextView tvScreenCom = rootView.findViewById(id);
            if (tvScreenCom == null) {
                break missingId;
            }

            id = R.id.tv_screen_hot;
            TextView tvScreenHot = rootView.findViewById(id);
            if (tvScreenHot == null) {
                break missingId;
            }

            id = R.id.tv_screen_new;
            TextView tvScreenNew = rootView.findViewById(id);
            if (tvScreenNew == null) {
                break missingId;
            }

            id = R.id.tv_secondScore;
            TextView tvSecondScore = rootView.findViewById(id);
            if (tvSecondScore == null) {
                break missingId;
            }

            id = R.id.tv_shareContent;
            TextView tvShareContent = rootView.findViewById(id);
            if (tvShareContent == null) {
                break missingId;
            }

            id = R.id.tv_shareGameEName;
            TextView tvShareGameEName = rootView.findViewById(id);
            if (tvShareGameEName == null) {
                break missingId;
            }

            id = R.id.tv_shareGameName;
            TextView tvShareGameName = rootView.findViewById(id);
            if (tvShareGameName == null) {
                break missingId;
            }

            id = R.id.tv_shareScore;
            TextView tvShareScore = rootView.findViewById(id);
            if (tvShareScore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_toolTitle;
            TextView tvToolTitle = rootView.findViewById(id);
            if (tvToolTitle == null) {
                break missingId;
            }

            id = R.id.user_score;
            TextView userScore = rootView.findViewById(id);
            if (userScore == null) {
                break missingId;
            }

            // Cast to AppCompatSeekBar. AppCompatSeekBar extends SeekBar, so a view of plain
            // SeekBar class under this id would fail the cast.
            id = R.id.user_score_value;
            AppCompatSeekBar userScoreValue = rootView.findViewById(id);
            if (userScoreValue == null) {
                break missingId;
            }

            // The id is literally view, and the result is cast only to View. Any widget class
            // placed under this id therefore satisfies bind, and only its presence is checked.
            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view_epic;
            View viewEpic = rootView.findViewById(id);
            if (viewEpic == null) {
                break missingId;
            }

            id = R.id.view_fhsc;
            View viewFhsc = rootView.findViewById(id);
            if (viewFhsc == null) {
                break missingId;
            }

            id = R.id.view_pointStore;
            View viewPointStore = rootView.findViewById(id);
            if (viewPointStore == null) {
                break missingId;
            }

            id = R.id.view_shade;
            View viewShade = rootView.findViewById(id);
            if (viewShade == null) {
                break missingId;
            }

            id = R.id.view_shareImgLine;
            View viewShareImgLine = rootView.findViewById(id);
            if (viewShareImgLine == null) {
                break missingId;
            }

            id = R.id.view_steam;
            View viewSteam = rootView.findViewById(id);
            if (viewSteam == null) {
                break missingId;
            }

            id = R.id.view_switch;
            View viewSwitch = rootView.findViewById(id);
            if (viewSwitch == null) {
                break missingId;
            }

            // Cast to RelativeLayout, unlike the plain View lookups around it, so the element
            // under this id has to be a RelativeLayout or a subclass of one.
            id = R.id.view_toTop2;
            RelativeLayout viewToTop2 = rootView.findViewById(id);
            if (viewToTop2 == null) {
                break missingId;
            }

            id = R.id.view_xbox;
            View viewXbox = rootView.findViewById(id);
            if (viewXbox == null) {
                break missingId;
            }

            // WebView accepts only a WebView or a subclass; a plain View placeholder under
            // web_tools in the layout would fail this cast.
            id = R.id.web_tools;
            WebView webTools = rootView.findViewById(id);
            if (webTools == null) {
                break missingId;
            }

            // Last required lookup. Once it passes, every local above is non-null and the
            // constructor call below can run.
            id = R.id.zk_gallery;
            LinearLayout zkGallery = rootView.findViewById(id);
            if (zkGallery == null) {
                break missingId;
            }

            // Builds the binding only after all lookups have passed. The root is cast to
            // RelativeLayout again for the rootView parameter, and layoutAll, already the same
            // object, goes in its own position, so both fields point at the root.
            return new XsfragmentBinding((RelativeLayout) rootView, aboutRecommend, adRecycler,
                    barrier, civShareGameImg, clAddTag, clAigl, clChinBody, clEditBody, clGetChina,
                    clGetEditBtn, clScoreMsg, clScoreReady, clSharebg, clShareimgBtnlogo, clTool,
                    clToolBody, comment, commentHotRecycler2, commentIndicator2, commentLine2,
                    cvWebview, discussLayout2, dyAuthorShare, dyColumnImageShare, dyDetailShare,
                    gameEngName, gameImg, gameIntroTitle, gameName, gameSaleDate, gameScore,
                    gameScoreName, gameVideoTitle, imgCat, imgFollow, imgRepair, introContent,
                    ivAddTag, ivAigl, ivEdit, ivLine, ivMyimageLine, ivMyimageLineShare,
                    ivMyimageStarG, ivMyimageStarGShare, ivMyimageStarO, ivMyimageStarOShare,
                    ivQrcode, ivQuotes, layoutAll, layoutCat, layoutCatContent, layoutContent,
                    layoutEpicCur, layoutEpicSd, layoutFhscCur, layoutFhscSd, layoutGame,
                    layoutNewtime, layoutOnline, layoutPointStoreCur, layoutPrice,
                    layoutSalesdate, layoutSteamCur, layoutSteamSd, layoutSwitchCur, layoutSwitchSd,
                    layoutTime, layoutVideo, layoutWanandplayed, layoutXboxCur, layoutXboxSd,
                    lineScroll, lineScroll2, llScoreNot, llToolCheckMap, lwlTaglist, myviewTag,
                    nocommentImg, nocommentImg2, nocommentLayout, nocommentLayout2, nocommentText,
                    nocommentText2, ptHorizontalScrollView, ptScrollView, publicPost,
                    recyclerGameImage, rlShareScore, rlvPlat, rlvPlat2, rvToolsList, scrollLayout,
                    snrLinelayout, snrRecyclerView, svAll, tagGallery, textCat, textCatModify,
                    textCatModifyValue, textCatSet, textCatTime, textCatTimeValue, textCatVer,
                    textCatVerValue, textCommentsAll, textCurprice, textEpic, textEpicCur,
                    textEpicSd, textFhsc, textFhscSd, textFxName, textGameCat, textGameData,
                    textGamePrice, textGamepriceMore, textInfoFx, textInfoPt, textInfoTime,
                    textInfoZz, textOnline, textOnlineCur, textOnlineMax, textOnlineMore,
                    textOnlineMorea, textOnlinePj, textPf, textPointStore, textPt, textRepair,
                    textRepairModify, textRepairModifyValue, textRepairSet, textRepairTime,
                    textRepairTimeValue, textRepairVer, textRepairVerValue, textScoreValue,
                    textSdprice, textSetting, textSteam, textSteamCur, textSteamSd, textSwitch,
                    textSwitchCur, textSwtichSd, textTimeName, textUnCat, textUnCatSet, textUnRepair,
                    textUnRepairSet, textXbox, textXboxCur, textXboxSd, textZzName, tvChineseUpdate,
                    tvEditerCheck, tvEditerUpdate, tvFhscBuy, tvFhscPrice, tvFhscTicketTitle,
                    tvGetChine, tvGetEdit, tvHistoryVersion, tvImageNum, tvJoinNum,
                    tvPointStoreBuy, tvPointStoreLogo, tvPointStoreScore, tvQrCodeTitle,
                    tvReadyScore, tvSaleDateTitle, tvScoreDesc, tvScreenCom, tvScreenHot,
                    tvScreenNew, tvSecondScore, tvShareContent, tvShareGameEName, tvShareGameName,
                    tvShareScore, tvTitle, tvToolTitle, userScore, userScoreValue, view, viewEpic,
                    viewFhsc, viewPointStore, viewShade, viewShareImgLine, viewSteam, viewSwitch,
                    viewToTop2, viewXbox, webTools, zkGallery);
        }
        // This line is reached only through a break out of the missingId block, so id holds the
        // first required id that was not found. getResourceName turns it into the full
        // "package:type/entry" form. For example, when the first lookup fails the message ends in
        // net.miberen.catrepair:id/about_recommend, which names the layout entry that needs to be
        // restored.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException is thrown directly and not caught here, so it propagates out of
        // bind and out of either inflate method to the caller. getResourceName on the line above
        // can itself throw Resources.NotFoundException if the root's resources hold no entry for
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
