/*
 * Binds the views of R.layout.activity_prizeexchange to typed public fields, so callers reach each
 * view without doing their own lookups. The two inflate overloads build the view tree from the
 * layout and pass its root to bind. bind looks up each required id in a fixed order and constructs
 * the binding only when every lookup returns a view. If an id is absent, bind stops at the first
 * missing one and throws a NullPointerException that names it, so a returned binding never holds a
 * null field. The root RelativeLayout is kept privately and returned by getRoot, and the same
 * object also fills the public rlAll field.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.ui.activity.integralmall.FixTypeXRecyclerView;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.ProjectionConstraintLayout;

/**
 * Instances hold only references fixed at construction and nothing reassigns them, so a binding
 * stays tied to the one view tree it was built from. The constructor is private, so bind is the
 * only way to get an instance, and both inflate overloads end in bind. Each newly inflated tree
 * needs its own binding, because the final fields cannot be pointed at other views.
 */
public final class ActivityPrizeexchangeBinding implements ViewBinding {
    /**
     * Comes from R.id.cl_exchangeRecords. The cast in bind requires the view with that id to be a
     * LinearLayout or a subclass; any other type throws ClassCastException at the cast, before the
     * null check runs.
     */
    public final LinearLayout clExchangeRecords;
    /**
     * clLotteryList and clPrizeList are both NestedScrollView and sit next to each other in the
     * constructor. Swapping their arguments would still compile, so the order of arguments at the
     * final return in bind must be kept in step with the parameter list by hand.
     */
    public final NestedScrollView clLotteryList;
    public final NestedScrollView clPrizeList;
    public final LinearLayout clPrizeRecords;
    /**
     * Holds the view with id cl_socrelottery. The field name is the id with the underscore dropped
     * and the letter after it upper-cased, and the rest of the spelling is kept as written.
     */
    public final ConstraintLayout clSocrelottery;
    public final ImageView imageBg;
    /**
     * Declared as the project class CornerImageView, so the layout must place that class or a
     * subclass at R.id.imageView2; a plain ImageView there makes the cast in bind throw. In bind,
     * the local that happens to be called imageView2 is a different view, the one found at
     * iv_left.
     */
    public final CornerImageView imageView2;
    public final ImageView ivLeft;
    public final ImageView ivLogo;
    /**
     * ivLottery0 to ivLottery7 are eight separate fields, not an array. Each comes from its own
     * id, iv_lottery_0 to iv_lottery_7, so code that steps through them by index has to list them
     * itself. They share their digit suffixes with tvLottery0–7 and lotteryCell0–7.
     */
    public final ImageView ivLottery0;
    public final ImageView ivLottery1;
    public final ImageView ivLottery2;
    public final ImageView ivLottery3;
    public final ImageView ivLottery4;
    public final ImageView ivLottery5;
    public final ImageView ivLottery6;
    public final ImageView ivLottery7;
    /**
     * Comes from R.id.iv_scoreRule, the 18th of the 70 id lookups in bind. A missing view here is
     * reported only if all 17 earlier lookups succeeded.
     */
    public final ImageView ivScoreRule;
    /**
     * ivTri1 to ivTri6 are numbered from 1, while the lottery groups are numbered from 0. Any
     * index arithmetic shared between the two kinds of field has to allow for that difference of
     * one.
     */
    public final ImageView ivTri1;
    public final ImageView ivTri2;
    public final ImageView ivTri3;
    public final ImageView ivTri4;
    public final ImageView ivTri5;
    public final ImageView ivTri6;
    /**
     * Comes from R.id.left, which is a separate id from iv_left and tv_left. The fields left,
     * ivLeft and tvLeft refer to three different views, and tvLeft is a RelativeLayout rather than
     * an ImageView.
     */
    public final ImageView left;
    /**
     * Typed ConstraintLayout, while the neighbouring llRecyBody and llTabTitle are LinearLayout.
     * The name is no guide to the type; the cast in bind is what fixes it.
     */
    public final ConstraintLayout llBottom;
    public final LinearLayout llRecyBody;
    public final LinearLayout llTabTitle;
    /**
     * lotteryCell0 to lotteryCell7 are FrameLayout fields, one for each digit 0 to 7, the same
     * digits used by the ivLottery and tvLottery fields.
     */
    public final FrameLayout lotteryCell0;
    public final FrameLayout lotteryCell1;
    public final FrameLayout lotteryCell2;
    public final FrameLayout lotteryCell3;
    public final FrameLayout lotteryCell4;
    public final FrameLayout lotteryCell5;
    public final FrameLayout lotteryCell6;
    public final FrameLayout lotteryCell7;
    /**
     * bind fetches the three row containers in the order bottom, mid, top (lookups 37 to 39). If
     * more than one is absent, the error names lottery_row_bottom, because that lookup fails first
     * and skips the rest.
     */
    public final LinearLayout lotteryRowBottom;
    public final LinearLayout lotteryRowMid;
    public final LinearLayout lotteryRowTop;
    public final LinearLayout lyTitle;
    /**
     * Typed as the project class ProjectionConstraintLayout. As with the other custom types, the
     * layout element at this id must be that class or a subclass for the cast in bind to succeed.
     */
    public final ProjectionConstraintLayout pclBindSteam;
    /**
     * Never looked up by id. bind fills it with the root view cast to RelativeLayout, so rlAll and
     * the private rootView are the same object, and getRoot() == rlAll holds for every instance
     * bind returns.
     */
    public final RelativeLayout rlAll;
    public final RelativeLayout rlHeader;
    /**
     * Typed as the project class FixTypeXRecyclerView, unlike rvLotteryPrizeList and
     * rvLotteryRules, which are plain RecyclerView. Only R.id.rv_list has to hold that class for
     * bind to succeed.
     */
    public final FixTypeXRecyclerView rvList;
    public final RecyclerView rvLotteryPrizeList;
    public final RecyclerView rvLotteryRules;
    /**
     * The only private field. It is reachable only through getRoot, and it is assigned first in
     * the constructor even though it is declared among the public fields.
     */
    private final RelativeLayout rootView;
    /**
     * Comes from R.id.title, the 46th lookup in bind. It runs after the three recycler view
     * lookups, so a missing title is reported only if those all succeed.
     */
    public final TextView title;
    public final TextView tvBottomTitle;
    /**
     * Typed RelativeLayout even though it sits among the TextView fields, because bind casts the
     * view at tv_left to RelativeLayout. TextView methods cannot be called on it without a further
     * check and cast.
     */
    public final RelativeLayout tvLeft;
    /**
     * tvLottery0 to tvLottery7 come from tv_lottery_0 to tv_lottery_7 in ascending order, as
     * lookups 49 to 56. They are assigned from the locals textView3 to textView10.
     */
    public final TextView tvLottery0;
    public final TextView tvLottery1;
    public final TextView tvLottery2;
    public final TextView tvLottery3;
    public final TextView tvLottery4;
    public final TextView tvLottery5;
    public final TextView tvLottery6;
    public final TextView tvLottery7;
    /**
     * These five lottery TextView fields are lookups 57 to 61. The sub-title is fetched before the
     * rule title, so if both ids are missing the error names tv_lotteryRuleSubTitle.
     */
    public final TextView tvLotteryPrize;
    public final TextView tvLotteryRuleSubTitle;
    public final TextView tvLotteryRuleTitle;
    public final TextView tvLotteryStart;
    public final TextView tvLotteryTip;
    public final TextView tvRewardGet;
    /**
     * The five score TextView fields are adjacent in both the field list and the constructor. At
     * the final return they are paired by position with textView17 to textView21, so reordering
     * either list silently moves text between views.
     */
    public final TextView tvScoreDetail;
    public final TextView tvScoreGet;
    public final TextView tvScoreNum;
    public final TextView tvScoreTitle;
    public final TextView tvScoreUse;
    /**
     * Comes from R.id.user_imginfo and fills the third ConstraintLayout local, constraintLayout3.
     * It is lookup 68 of 70.
     */
    public final ConstraintLayout userImginfo;
    /**
     * viewLeft and viewRight are plain View, and bind applies no cast to them, so any view class
     * at view_left or view_right is accepted. They are the last two lookups, 69 and 70.
     */
    public final View viewLeft;
    public final View viewRight;

    /**
     * Takes the root first and then every bound view in field order. It only stores references and
     * checks nothing, so the guarantee that no field is null comes entirely from bind, which calls
     * it only after all lookups succeed. Many adjacent parameters share a type, so the compiler
     * cannot catch arguments passed in the wrong order.
     */
    private ActivityPrizeexchangeBinding(RelativeLayout rootView, LinearLayout clExchangeRecords, NestedScrollView clLotteryList, NestedScrollView clPrizeList, LinearLayout clPrizeRecords, ConstraintLayout clSocrelottery, ImageView imageBg, CornerImageView imageView2, ImageView ivLeft, ImageView ivLogo, ImageView ivLottery0, ImageView ivLottery1, ImageView ivLottery2, ImageView ivLottery3, ImageView ivLottery4, ImageView ivLottery5, ImageView ivLottery6, ImageView ivLottery7, ImageView ivScoreRule, ImageView ivTri1, ImageView ivTri2, ImageView ivTri3, ImageView ivTri4, ImageView ivTri5, ImageView ivTri6, ImageView left, ConstraintLayout llBottom, LinearLayout llRecyBody, LinearLayout llTabTitle, FrameLayout lotteryCell0, FrameLayout lotteryCell1, FrameLayout lotteryCell2, FrameLayout lotteryCell3, FrameLayout lotteryCell4, FrameLayout lotteryCell5, FrameLayout lotteryCell6, FrameLayout lotteryCell7, LinearLayout lotteryRowBottom, LinearLayout lotteryRowMid, LinearLayout lotteryRowTop, LinearLayout lyTitle, ProjectionConstraintLayout pclBindSteam, RelativeLayout rlAll, RelativeLayout rlHeader, FixTypeXRecyclerView rvList, RecyclerView rvLotteryPrizeList, RecyclerView rvLotteryRules, TextView title, TextView tvBottomTitle, RelativeLayout tvLeft, TextView tvLottery0, TextView tvLottery1, TextView tvLottery2, TextView tvLottery3, TextView tvLottery4, TextView tvLottery5, TextView tvLottery6, TextView tvLottery7, TextView tvLotteryPrize, TextView tvLotteryRuleSubTitle, TextView tvLotteryRuleTitle, TextView tvLotteryStart, TextView tvLotteryTip, TextView tvRewardGet, TextView tvScoreDetail, TextView tvScoreGet, TextView tvScoreNum, TextView tvScoreTitle, TextView tvScoreUse, ConstraintLayout userImginfo, View viewLeft, View viewRight) {
        // bind passes the same RelativeLayout object twice, once here as rootView and once as the
        // rlAll argument.
        this.rootView = rootView;
        this.clExchangeRecords = clExchangeRecords;
        this.clLotteryList = clLotteryList;
        this.clPrizeList = clPrizeList;
        this.clPrizeRecords = clPrizeRecords;
        this.clSocrelottery = clSocrelottery;
        this.imageBg = imageBg;
        this.imageView2 = imageView2;
        this.ivLeft = ivLeft;
        this.ivLogo = ivLogo;
        // Each assignment stores a reference to the live view, not a copy. Changes made through a
        // field act directly on the inflated tree.
        this.ivLottery0 = ivLottery0;
        this.ivLottery1 = ivLottery1;
        this.ivLottery2 = ivLottery2;
        this.ivLottery3 = ivLottery3;
        this.ivLottery4 = ivLottery4;
        this.ivLottery5 = ivLottery5;
        this.ivLottery6 = ivLottery6;
        this.ivLottery7 = ivLottery7;
        this.ivScoreRule = ivScoreRule;
        this.ivTri1 = ivTri1;
        this.ivTri2 = ivTri2;
        this.ivTri3 = ivTri3;
        this.ivTri4 = ivTri4;
        this.ivTri5 = ivTri5;
        this.ivTri6 = ivTri6;
        this.left = left;
        this.llBottom = llBottom;
        this.llRecyBody = llRecyBody;
        this.llTabTitle = llTabTitle;
        this.lotteryCell0 = lotteryCell0;
        this.lotteryCell1 = lotteryCell1;
        this.lotteryCell2 = lotteryCell2;
        this.lotteryCell3 = lotteryCell3;
        this.lotteryCell4 = lotteryCell4;
        this.lotteryCell5 = lotteryCell5;
        this.lotteryCell6 = lotteryCell6;
        this.lotteryCell7 = lotteryCell7;
        this.lotteryRowBottom = lotteryRowBottom;
        this.lotteryRowMid = lotteryRowMid;
        this.lotteryRowTop = lotteryRowTop;
        this.lyTitle = lyTitle;
        this.pclBindSteam = pclBindSteam;
        // This is the root object again, not a child view, so changing it through rlAll affects
        // the whole tree that getRoot returns.
        this.rlAll = rlAll;
        this.rlHeader = rlHeader;
        this.rvList = rvList;
        this.rvLotteryPrizeList = rvLotteryPrizeList;
        this.rvLotteryRules = rvLotteryRules;
        this.title = title;
        this.tvBottomTitle = tvBottomTitle;
        this.tvLeft = tvLeft;
        this.tvLottery0 = tvLottery0;
        this.tvLottery1 = tvLottery1;
        this.tvLottery2 = tvLottery2;
        this.tvLottery3 = tvLottery3;
        this.tvLottery4 = tvLottery4;
        this.tvLottery5 = tvLottery5;
        this.tvLottery6 = tvLottery6;
        this.tvLottery7 = tvLottery7;
        this.tvLotteryPrize = tvLotteryPrize;
        this.tvLotteryRuleSubTitle = tvLotteryRuleSubTitle;
        this.tvLotteryRuleTitle = tvLotteryRuleTitle;
        this.tvLotteryStart = tvLotteryStart;
        this.tvLotteryTip = tvLotteryTip;
        this.tvRewardGet = tvRewardGet;
        this.tvScoreDetail = tvScoreDetail;
        this.tvScoreGet = tvScoreGet;
        this.tvScoreNum = tvScoreNum;
        this.tvScoreTitle = tvScoreTitle;
        this.tvScoreUse = tvScoreUse;
        this.userImginfo = userImginfo;
        this.viewLeft = viewLeft;
        this.viewRight = viewRight;
    }

    /**
     * Returns the root held since construction. The return type narrows ViewBinding's View to
     * RelativeLayout, so callers get the concrete type without a cast. It is the same object as
     * rlAll.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the root is created detached. With no parent,
     * LayoutInflater ignores the layout_ attributes on the layout's root element, so layout params
     * have to come from wherever the root is later attached.
     */
    public static ActivityPrizeexchangeBinding inflate(LayoutInflater inflater) {
        // Delegating keeps one inflation path: the single-argument form behaves exactly like the
        // three-argument form with (null, false).
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the root by hand. This lets bind receive
     * the layout's own root; LayoutInflater returns the parent instead when it attaches. A
     * non-null parent still supplies layout params during inflation. When attachToParent is true,
     * parent must not be null, or addView throws NullPointerException.
     */
    public static ActivityPrizeexchangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is fixed here and the caller's flag is not used. Passing true would make inflate
        // return parent, and bind would then search parent and try to cast it to RelativeLayout as
        // the root.
        View root = inflater.inflate(R.layout.activity_prizeexchange, parent, false);
        if (attachToParent) {
            // Attaching happens before bind. If a required id is missing, the root has already
            // been added to parent when bind throws, and this method does not remove it.
            parent.addView(root);
        }
        // Binding always runs on the inflated root and never on parent, so the lookups search only
        // this layout's own tree.
        return bind(root);
    }

    /**
     * Looks up 70 views by id, one at a time. Each lookup is nested inside the success of the one
     * before, and only the innermost branch builds the binding. A null result at any step skips
     * every later lookup and goes straight to the throw at the end. rootView must not be null,
     * since the first findViewById call would then fail with no id in the message, and rootView
     * must itself be a RelativeLayout.
     */
    public static ActivityPrizeexchangeBinding bind(View rootView) {
        // id is set before each lookup, so when control reaches the throw it holds the id that
        // returned null. It starts at cl_exchangeRecords, so if the very first lookup fails, the
        // error names that id.
        int id = R.id.cl_exchangeRecords;
        // findViewById searches rootView and its descendants and returns null if no view has the
        // id. The cast runs before the null check, so a view of the wrong class throws
        // ClassCastException instead of the missing-view error.
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.cl_exchangeRecords);
        if (linearLayout != null) {
            id = R.id.cl_lotteryList;
            // Lookup 2 of 70. The two NestedScrollView lookups use separate ids; if both are
            // absent, only cl_lotteryList is reported.
            NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(R.id.cl_lotteryList);
            if (nestedScrollView != null) {
                id = R.id.cl_prizeList;
                NestedScrollView nestedScrollView2 = (NestedScrollView) rootView.findViewById(R.id.cl_prizeList);
                if (nestedScrollView2 != null) {
                    id = R.id.cl_prizeRecords;
                    // Lookup 4. The number in a local name such as linearLayout2 counts the locals
                    // of that type in this method; it has no link to the layout's ids.
                    LinearLayout linearLayout2 = (LinearLayout) rootView.findViewById(R.id.cl_prizeRecords);
                    if (linearLayout2 != null) {
                        id = R.id.cl_socrelottery;
                        // Lookup 5. Ids are matched exactly, so a layout id spelled any other way
                        // leaves this null, and bind throws naming cl_socrelottery.
                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(R.id.cl_socrelottery);
                        if (constraintLayout != null) {
                            id = R.id.image_bg;
                            // Lookup 6 fills the local imageView, the first of the 19 ImageView
                            // locals, which ends up in the imageBg field.
                            ImageView imageView = (ImageView) rootView.findViewById(R.id.image_bg);
                            if (imageView != null) {
                                id = R.id.imageView2;
                                // Lookup 7 casts to CornerImageView, so a plain ImageView at this
                                // id fails here with ClassCastException rather than the
                                // NullPointerException used for missing views.
                                CornerImageView cornerImageView = (CornerImageView) rootView.findViewById(R.id.imageView2);
                                if (cornerImageView != null) {
                                    id = R.id.iv_left;
                                    // Lookup 8. This local imageView2 holds the iv_left view and
                                    // is passed to the ivLeft parameter. It is not the imageView2
                                    // field, which receives cornerImageView.
                                    ImageView imageView2 = (ImageView) rootView.findViewById(R.id.iv_left);
                                    if (imageView2 != null) {
                                        id = R.id.iv_logo;
                                        // Lookup 9 fills imageView3, which is passed to the ivLogo
                                        // parameter.
                                        ImageView imageView3 = (ImageView) rootView.findViewById(R.id.iv_logo);
                                        if (imageView3 != null) {
                                            id = R.id.iv_lottery_0;
                                            // Lookups 10 to 17 fetch iv_lottery_0 to iv_lottery_7
                                            // in ascending order into imageView4 to imageView11.
                                            // The local's number is the digit plus four, so
                                            // iv_lottery_3 lands in imageView7.
                                            ImageView imageView4 = (ImageView) rootView.findViewById(R.id.iv_lottery_0);
                                            if (imageView4 != null) {
                                                id = R.id.iv_lottery_1;
                                                ImageView imageView5 = (ImageView) rootView.findViewById(R.id.iv_lottery_1);
                                                if (imageView5 != null) {
                                                    id = R.id.iv_lottery_2;
                                                    ImageView imageView6 = (ImageView) rootView.findViewById(R.id.iv_lottery_2);
                                                    if (imageView6 != null) {
                                                        id = R.id.iv_lottery_3;
                                                        ImageView imageView7 = (ImageView) rootView.findViewById(R.id.iv_lottery_3);
                                                        if (imageView7 != null) {
                                                            id = R.id.iv_lottery_4;
                                                            // Lookup 14. If only iv_lottery_4 is absent, lookups
                                                            // 15 onward never run, and the message names
                                                            // iv_lottery_4.
                                                            ImageView imageView8 = (ImageView) rootView.findViewById(R.id.iv_lottery_4);
                                                            if (imageView8 != null) {
                                                                id = R.id.iv_lottery_5;
                                                                ImageView imageView9 = (ImageView) rootView.findViewById(R.id.iv_lottery_5);
                                                                if (imageView9 != null) {
                                                                    id = R.id.iv_lottery_6;
                                                                    ImageView imageView10 = (ImageView) rootView.findViewById(R.id.iv_lottery_6);
                                                                    if (imageView10 != null) {
                                                                        id = R.id.iv_lottery_7;
                                                                        ImageView imageView11 = (ImageView) rootView.findViewById(R.id.iv_lottery_7);
                                                                        if (imageView11 != null) {
                                                                            id = R.id.iv_scoreRule;
                                                                            // Lookup 18 fills imageView12, which becomes
                                                                            // ivScoreRule.
                                                                            ImageView imageView12 = (ImageView) rootView.findViewById(R.id.iv_scoreRule);
                                                                            if (imageView12 != null) {
                                                                                id = R.id.iv_tri1;
                                                                                // iv_tri1 to iv_tri6 are lookups 19 to 24, stored in
                                                                                // imageView13 to imageView18. The local's number is
                                                                                // the digit plus twelve, so iv_tri6 ends up in
                                                                                // imageView18.
                                                                                ImageView imageView13 = (ImageView) rootView.findViewById(R.id.iv_tri1);
                                                                                if (imageView13 != null) {
                                                                                    id = R.id.iv_tri2;
                                                                                    ImageView imageView14 = (ImageView) rootView.findViewById(R.id.iv_tri2);
                                                                                    if (imageView14 != null) {
                                                                                        id = R.id.iv_tri3;
                                                                                        ImageView imageView15 = (ImageView) rootView.findViewById(R.id.iv_tri3);
                                                                                        if (imageView15 != null) {
                                                                                            id = R.id.iv_tri4;
                                                                                            ImageView imageView16 = (ImageView) rootView.findViewById(R.id.iv_tri4);
                                                                                            if (imageView16 != null) {
                                                                                                id = R.id.iv_tri5;
                                                                                                ImageView imageView17 = (ImageView) rootView.findViewById(R.id.iv_tri5);
                                                                                                if (imageView17 != null) {
                                                                                                    id = R.id.iv_tri6;
                                                                                                    ImageView imageView18 = (ImageView) rootView.findViewById(R.id.iv_tri6);
                                                                                                    if (imageView18 != null) {
                                                                                                        id = R.id.left;
                                                                                                        // Lookup 25 and the last ImageView local,
                                                                                                        // imageView19, which fills the left field.
                                                                                                        ImageView imageView19 = (ImageView) rootView.findViewById(R.id.left);
                                                                                                        if (imageView19 != null) {
                                                                                                            id = R.id.ll_bottom;
                                                                                                            // Lookup 26 casts ll_bottom to ConstraintLayout and
                                                                                                            // stores it in constraintLayout2, the second of the
                                                                                                            // three ConstraintLayout locals.
                                                                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView.findViewById(R.id.ll_bottom);
                                                                                                            if (constraintLayout2 != null) {
                                                                                                                id = R.id.ll_recyBody;
                                                                                                                // Lookups 27 and 28 fill linearLayout3 and
                                                                                                                // linearLayout4, which become llRecyBody and
                                                                                                                // llTabTitle in that order.
                                                                                                                LinearLayout linearLayout3 = (LinearLayout) rootView.findViewById(R.id.ll_recyBody);
                                                                                                                if (linearLayout3 != null) {
                                                                                                                    id = R.id.ll_tabTitle;
                                                                                                                    LinearLayout linearLayout4 = (LinearLayout) rootView.findViewById(R.id.ll_tabTitle);
                                                                                                                    if (linearLayout4 != null) {
                                                                                                                        id = R.id.lottery_cell_0;
                                                                                                                        // lottery_cell_0 to lottery_cell_7 are lookups 29 to
                                                                                                                        // 36, stored in frameLayout to frameLayout8. The
                                                                                                                        // first local has no number, so from cell 1 on the
                                                                                                                        // local's number is the digit plus one;
                                                                                                                        // lottery_cell_5 ends up in frameLayout6.
                                                                                                                        FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.lottery_cell_0);
                                                                                                                        if (frameLayout != null) {
                                                                                                                            id = R.id.lottery_cell_1;
                                                                                                                            FrameLayout frameLayout2 = (FrameLayout) rootView.findViewById(R.id.lottery_cell_1);
                                                                                                                            if (frameLayout2 != null) {
                                                                                                                                id = R.id.lottery_cell_2;
                                                                                                                                FrameLayout frameLayout3 = (FrameLayout) rootView.findViewById(R.id.lottery_cell_2);
                                                                                                                                if (frameLayout3 != null) {
                                                                                                                                    id = R.id.lottery_cell_3;
                                                                                                                                    FrameLayout frameLayout4 = (FrameLayout) rootView.findViewById(R.id.lottery_cell_3);
                                                                                                                                    if (frameLayout4 != null) {
                                                                                                                                        id = R.id.lottery_cell_4;
                                                                                                                                        FrameLayout frameLayout5 = (FrameLayout) rootView.findViewById(R.id.lottery_cell_4);
                                                                                                                                        if (frameLayout5 != null) {
                                                                                                                                            id = R.id.lottery_cell_5;
                                                                                                                                            FrameLayout frameLayout6 = (FrameLayout) rootView.findViewById(R.id.lottery_cell_5);
                                                                                                                                            if (frameLayout6 != null) {
                                                                                                                                                id = R.id.lottery_cell_6;
                                                                                                                                                FrameLayout frameLayout7 = (FrameLayout) rootView.findViewById(R.id.lottery_cell_6);
                                                                                                                                                if (frameLayout7 != null) {
                                                                                                                                                    id = R.id.lottery_cell_7;
                                                                                                                                                    FrameLayout frameLayout8 = (FrameLayout) rootView.findViewById(R.id.lottery_cell_7);
                                                                                                                                                    if (frameLayout8 != null) {
                                                                                                                                                        id = R.id.lottery_row_bottom;
                                                                                                                                                        // The rows are lookups 37, 38 and 39, in the order
                                                                                                                                                        // bottom, mid, top, stored in linearLayout5,
                                                                                                                                                        // linearLayout6 and linearLayout7. At the return
                                                                                                                                                        // they fill lotteryRowBottom, lotteryRowMid and
                                                                                                                                                        // lotteryRowTop in that same order.
                                                                                                                                                        LinearLayout linearLayout5 = (LinearLayout) rootView.findViewById(R.id.lottery_row_bottom);
                                                                                                                                                        if (linearLayout5 != null) {
                                                                                                                                                            id = R.id.lottery_row_mid;
                                                                                                                                                            LinearLayout linearLayout6 = (LinearLayout) rootView.findViewById(R.id.lottery_row_mid);
                                                                                                                                                            if (linearLayout6 != null) {
                                                                                                                                                                id = R.id.lottery_row_top;
                                                                                                                                                                LinearLayout linearLayout7 = (LinearLayout) rootView.findViewById(R.id.lottery_row_top);
                                                                                                                                                                if (linearLayout7 != null) {
                                                                                                                                                                    id = R.id.ly_title;
                                                                                                                                                                    // Lookup 40 fills linearLayout8, the last
                                                                                                                                                                    // LinearLayout local, which becomes lyTitle.
                                                                                                                                                                    LinearLayout linearLayout8 = (LinearLayout) rootView.findViewById(R.id.ly_title);
                                                                                                                                                                    if (linearLayout8 != null) {
                                                                                                                                                                        id = R.id.pcl_bindSteam;
                                                                                                                                                                        // Lookup 41 casts to the project class
                                                                                                                                                                        // ProjectionConstraintLayout, so the element at this
                                                                                                                                                                        // id must be that class or a subclass.
                                                                                                                                                                        ProjectionConstraintLayout projectionConstraintLayout = (ProjectionConstraintLayout) rootView.findViewById(R.id.pcl_bindSteam);
                                                                                                                                                                        if (projectionConstraintLayout != null) {
                                                                                                                                                                            // The root cast sits between lookups 41 and 42, with
                                                                                                                                                                            // no null check and no update to id. If rootView is
                                                                                                                                                                            // not a RelativeLayout, the ClassCastException
                                                                                                                                                                            // appears only after the first 41 lookups pass; a
                                                                                                                                                                            // missing view among them would be reported first.
                                                                                                                                                                            RelativeLayout relativeLayout = (RelativeLayout) rootView;
                                                                                                                                                                            id = R.id.rl_header;
                                                                                                                                                                            // Lookup 42 fills relativeLayout2. This is a child
                                                                                                                                                                            // found by id, not the root held in relativeLayout.
                                                                                                                                                                            RelativeLayout relativeLayout2 = (RelativeLayout) rootView.findViewById(R.id.rl_header);
                                                                                                                                                                            if (relativeLayout2 != null) {
                                                                                                                                                                                id = R.id.rv_list;
                                                                                                                                                                                // Lookup 43 casts to FixTypeXRecyclerView. Lookups
                                                                                                                                                                                // 44 and 45 that follow cast to plain RecyclerView,
                                                                                                                                                                                // so only rv_list needs the project class.
                                                                                                                                                                                FixTypeXRecyclerView fixTypeXRecyclerView = (FixTypeXRecyclerView) rootView.findViewById(R.id.rv_list);
                                                                                                                                                                                if (fixTypeXRecyclerView != null) {
                                                                                                                                                                                    id = R.id.rv_lotteryPrizeList;
                                                                                                                                                                                    RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_lotteryPrizeList);
                                                                                                                                                                                    if (recyclerView != null) {
                                                                                                                                                                                        id = R.id.rv_lotteryRules;
                                                                                                                                                                                        RecyclerView recyclerView2 = (RecyclerView) rootView.findViewById(R.id.rv_lotteryRules);
                                                                                                                                                                                        if (recyclerView2 != null) {
                                                                                                                                                                                            id = R.id.title;
                                                                                                                                                                                            // Lookup 46. The TextView locals run from textView
                                                                                                                                                                                            // to textView21 with no gap; tv_left, looked up in
                                                                                                                                                                                            // between, is a RelativeLayout and goes to
                                                                                                                                                                                            // relativeLayout3 instead.
                                                                                                                                                                                            TextView textView = (TextView) rootView.findViewById(R.id.title);
                                                                                                                                                                                            if (textView != null) {
                                                                                                                                                                                                id = R.id.tv_bottomTitle;
                                                                                                                                                                                                TextView textView2 = (TextView) rootView.findViewById(R.id.tv_bottomTitle);
                                                                                                                                                                                                if (textView2 != null) {
                                                                                                                                                                                                    id = R.id.tv_left;
                                                                                                                                                                                                    // Lookup 48 casts tv_left to RelativeLayout. Apart
                                                                                                                                                                                                    // from rl_header, it is the only RelativeLayout
                                                                                                                                                                                                    // found by id; together with the root that makes
                                                                                                                                                                                                    // three RelativeLayout locals.
                                                                                                                                                                                                    RelativeLayout relativeLayout3 = (RelativeLayout) rootView.findViewById(R.id.tv_left);
                                                                                                                                                                                                    if (relativeLayout3 != null) {
                                                                                                                                                                                                        id = R.id.tv_lottery_0;
                                                                                                                                                                                                        // tv_lottery_0 to tv_lottery_7 are lookups 49 to 56,
                                                                                                                                                                                                        // stored in textView3 to textView10. The local's
                                                                                                                                                                                                        // number is the digit plus three, so tv_lottery_7
                                                                                                                                                                                                        // ends up in textView10.
                                                                                                                                                                                                        TextView textView3 = (TextView) rootView.findViewById(R.id.tv_lottery_0);
                                                                                                                                                                                                        if (textView3 != null) {
                                                                                                                                                                                                            id = R.id.tv_lottery_1;
                                                                                                                                                                                                            TextView textView4 = (TextView) rootView.findViewById(R.id.tv_lottery_1);
                                                                                                                                                                                                            if (textView4 != null) {
                                                                                                                                                                                                                id = R.id.tv_lottery_2;
                                                                                                                                                                                                                TextView textView5 = (TextView) rootView.findViewById(R.id.tv_lottery_2);
                                                                                                                                                                                                                if (textView5 != null) {
                                                                                                                                                                                                                    id = R.id.tv_lottery_3;
                                                                                                                                                                                                                    TextView textView6 = (TextView) rootView.findViewById(R.id.tv_lottery_3);
                                                                                                                                                                                                                    if (textView6 != null) {
                                                                                                                                                                                                                        id = R.id.tv_lottery_4;
                                                                                                                                                                                                                        TextView textView7 = (TextView) rootView.findViewById(R.id.tv_lottery_4);
                                                                                                                                                                                                                        if (textView7 != null) {
                                                                                                                                                                                                                            id = R.id.tv_lottery_5;
                                                                                                                                                                                                                            TextView textView8 = (TextView) rootView.findViewById(R.id.tv_lottery_5);
                                                                                                                                                                                                                            if (textView8 != null) {
                                                                                                                                                                                                                                id = R.id.tv_lottery_6;
                                                                                                                                                                                                                                TextView textView9 = (TextView) rootView.findViewById(R.id.tv_lottery_6);
                                                                                                                                                                                                                                if (textView9 != null) {
                                                                                                                                                                                                                                    id = R.id.tv_lottery_7;
                                                                                                                                                                                                                                    TextView textView10 = (TextView) rootView.findViewById(R.id.tv_lottery_7);
                                                                                                                                                                                                                                    if (textView10 != null) {
                                                                                                                                                                                                                                        id = R.id.tv_lotteryPrize;
                                                                                                                                                                                                                                        // Lookup 57 fills textView11, which becomes
                                                                                                                                                                                                                                        // tvLotteryPrize.
                                                                                                                                                                                                                                        TextView textView11 = (TextView) rootView.findViewById(R.id.tv_lotteryPrize);
                                                                                                                                                                                                                                        if (textView11 != null) {
                                                                                                                                                                                                                                            id = R.id.tv_lotteryRuleSubTitle;
                                                                                                                                                                                                                                            // Lookup 58 runs before tv_lotteryRuleTitle (59), so
                                                                                                                                                                                                                                            // textView12 holds the sub-title and textView13 the
                                                                                                                                                                                                                                            // rule title, matching the order of the constructor
                                                                                                                                                                                                                                            // parameters.
                                                                                                                                                                                                                                            TextView textView12 = (TextView) rootView.findViewById(R.id.tv_lotteryRuleSubTitle);
                                                                                                                                                                                                                                            if (textView12 != null) {
                                                                                                                                                                                                                                                id = R.id.tv_lotteryRuleTitle;
                                                                                                                                                                                                                                                TextView textView13 = (TextView) rootView.findViewById(R.id.tv_lotteryRuleTitle);
                                                                                                                                                                                                                                                if (textView13 != null) {
                                                                                                                                                                                                                                                    id = R.id.tv_lotteryStart;
                                                                                                                                                                                                                                                    // Lookups 60 and 61 fill textView14 and textView15,
                                                                                                                                                                                                                                                    // which become tvLotteryStart and tvLotteryTip.
                                                                                                                                                                                                                                                    TextView textView14 = (TextView) rootView.findViewById(R.id.tv_lotteryStart);
                                                                                                                                                                                                                                                    if (textView14 != null) {
                                                                                                                                                                                                                                                        id = R.id.tv_lotteryTip;
                                                                                                                                                                                                                                                        TextView textView15 = (TextView) rootView.findViewById(R.id.tv_lotteryTip);
                                                                                                                                                                                                                                                        if (textView15 != null) {
                                                                                                                                                                                                                                                            id = R.id.tv_rewardGet;
                                                                                                                                                                                                                                                            // Lookup 62 fills textView16, which becomes
                                                                                                                                                                                                                                                            // tvRewardGet.
                                                                                                                                                                                                                                                            TextView textView16 = (TextView) rootView.findViewById(R.id.tv_rewardGet);
                                                                                                                                                                                                                                                            if (textView16 != null) {
                                                                                                                                                                                                                                                                id = R.id.tv_scoreDetail;
                                                                                                                                                                                                                                                                // The five score text views are lookups 63 to 67,
                                                                                                                                                                                                                                                                // stored in textView17 to textView21, the last
                                                                                                                                                                                                                                                                // TextView locals.
                                                                                                                                                                                                                                                                TextView textView17 = (TextView) rootView.findViewById(R.id.tv_scoreDetail);
                                                                                                                                                                                                                                                                if (textView17 != null) {
                                                                                                                                                                                                                                                                    id = R.id.tv_scoreGet;
                                                                                                                                                                                                                                                                    TextView textView18 = (TextView) rootView.findViewById(R.id.tv_scoreGet);
                                                                                                                                                                                                                                                                    if (textView18 != null) {
                                                                                                                                                                                                                                                                        id = R.id.tv_scoreNum;
                                                                                                                                                                                                                                                                        TextView textView19 = (TextView) rootView.findViewById(R.id.tv_scoreNum);
                                                                                                                                                                                                                                                                        if (textView19 != null) {
                                                                                                                                                                                                                                                                            id = R.id.tv_scoreTitle;
                                                                                                                                                                                                                                                                            TextView textView20 = (TextView) rootView.findViewById(R.id.tv_scoreTitle);
                                                                                                                                                                                                                                                                            if (textView20 != null) {
                                                                                                                                                                                                                                                                                id = R.id.tv_scoreUse;
                                                                                                                                                                                                                                                                                TextView textView21 = (TextView) rootView.findViewById(R.id.tv_scoreUse);
                                                                                                                                                                                                                                                                                if (textView21 != null) {
                                                                                                                                                                                                                                                                                    id = R.id.user_imginfo;
                                                                                                                                                                                                                                                                                    // Lookup 68. Its failure is reported only when all
                                                                                                                                                                                                                                                                                    // TextView lookups before it have succeeded.
                                                                                                                                                                                                                                                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) rootView.findViewById(R.id.user_imginfo);
                                                                                                                                                                                                                                                                                    if (constraintLayout3 != null) {
                                                                                                                                                                                                                                                                                        id = R.id.view_left;
                                                                                                                                                                                                                                                                                        // Lookup 69 has no cast, so the local keeps the View
                                                                                                                                                                                                                                                                                        // type and is named after the call; any view class
                                                                                                                                                                                                                                                                                        // at view_left passes.
                                                                                                                                                                                                                                                                                        View findViewById = rootView.findViewById(R.id.view_left);
                                                                                                                                                                                                                                                                                        if (findViewById != null) {
                                                                                                                                                                                                                                                                                            id = R.id.view_right;
                                                                                                                                                                                                                                                                                            // Lookup 70, the last one. Control reaches the
                                                                                                                                                                                                                                                                                            // return only if this result is also non-null.
                                                                                                                                                                                                                                                                                            View findViewById2 = rootView.findViewById(R.id.view_right);
                                                                                                                                                                                                                                                                                            if (findViewById2 != null) {
                                                                                                                                                                                                                                                                                                // Runs only when all 70 lookups returned views, so
                                                                                                                                                                                                                                                                                                // every field of the new binding is non-null.
                                                                                                                                                                                                                                                                                                // Arguments are matched by position, and
                                                                                                                                                                                                                                                                                                // relativeLayout appears twice, as rootView and as
                                                                                                                                                                                                                                                                                                // rlAll. Local names do not follow field names:
                                                                                                                                                                                                                                                                                                // imageView2 is iv_left and textView3 is
                                                                                                                                                                                                                                                                                                // tv_lottery_0. Check each argument against the id
                                                                                                                                                                                                                                                                                                // it was looked up with, not against its name.
                                                                                                                                                                                                                                                                                                return new ActivityPrizeexchangeBinding(relativeLayout, linearLayout, nestedScrollView, nestedScrollView2, linearLayout2, constraintLayout, imageView, cornerImageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15, imageView16, imageView17, imageView18, imageView19, constraintLayout2, linearLayout3, linearLayout4, frameLayout, frameLayout2, frameLayout3, frameLayout4, frameLayout5, frameLayout6, frameLayout7, frameLayout8, linearLayout5, linearLayout6, linearLayout7, linearLayout8, projectionConstraintLayout, relativeLayout, relativeLayout2, fixTypeXRecyclerView, recyclerView, recyclerView2, textView, textView2, relativeLayout3, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, constraintLayout3, findViewById, findViewById2);
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check. id holds the last value assigned, which is the id
        // whose lookup returned null. getResourceName returns a name in the form package:id/entry,
        // so a missing iv_tri4 is reported with a name ending in id/iv_tri4.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws a NullPointerException on purpose instead of returning null, so callers never
        // receive a partly filled binding. The message is the fixed prefix followed by the
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
