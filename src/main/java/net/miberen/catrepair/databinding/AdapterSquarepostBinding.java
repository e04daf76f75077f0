/*
 * Wraps one inflated copy of the adapter_squarepost layout, whose root must be a LinearLayout, and
 * exposes each named child view as a final public field so callers can read and update the views
 * without repeated lookups. The static inflate overloads turn the layout resource into a view tree
 * and pass it to bind. bind looks up each child by its R.id, checks that it exists, and only then
 * calls the private constructor. Because of this, every instance comes from bind and every public
 * field of an instance is non-null. getRoot hands back the top of the tree so the caller can
 * attach or display it.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.FlowLayout;
import net.miberen.catrepair.view.ProjectionConstraintLayout;
import net.miberen.catrepair.view.TagTextView;
import net.miberen.catrepair.view.publictest.CircleProgressView;

/**
 * Implements the ViewBinding contract, whose only required method here is getRoot. The class holds
 * no mutable state: every field is final and set once in the constructor. A binding therefore
 * stays tied for its whole life to the single view tree it was built from. Binding another tree
 * means calling bind again and getting a new object; an existing instance can't be pointed at
 * different views.
 */
public final class AdapterSquarepostBinding implements ViewBinding {

    /**
     * LinearLayout found by findViewById under R.id.adapter. It is a separate field from rootView,
     * which holds the tree's top view. findViewById also tests the view it is called on, so if the
     * root itself carried this id, the same object would end up in both places.
     */
    public final LinearLayout adapter;
    /**
     * Title and description are typed TagTextView rather than TextView. bind casts each found view
     * to that class, so if either element in the layout becomes an unrelated class, bind throws
     * ClassCastException at that lookup, before any binding exists. A subclass of TagTextView
     * would still pass the cast.
     */
    public final TagTextView articleDescribe;
    public final TagTextView articleTitle;
    /**
     * The CornerImageView fields here and on the next five lines follow the same rule as the
     * TagTextView ones. bind casts each found view to CornerImageView, so the layout element for
     * each id must be that class or a subclass of it. A missing element is reported by id; an
     * element of the wrong class fails with ClassCastException instead.
     */
    public final CornerImageView civClockIn;
    public final CornerImageView civFirst;
    public final CornerImageView civPublicTest;
    public final CornerImageView civSecond;
    public final CornerImageView civSimple;
    public final CornerImageView civThree;
    /**
     * ConstraintLayout containers, running through clThreeImage. Each is checked only for presence
     * and class, never for which children it holds. The cast accepts ConstraintLayout or any
     * subclass, so moving one of these ids onto a different container class requires changing both
     * the field type and the cast in bind.
     */
    public final ConstraintLayout clClickInGame;
    public final ConstraintLayout clClockInTag;
    public final ConstraintLayout clGameLabel;
    public final ConstraintLayout clImageNum;
    public final ConstraintLayout clLabel;
    public final ConstraintLayout clPublicTestScore;
    public final ConstraintLayout clPublicTestScoreMsg;
    public final ConstraintLayout clShenpin;
    public final ConstraintLayout clShenpinBody;
    public final ConstraintLayout clShowImg;
    public final ConstraintLayout clTag;
    public final ConstraintLayout clThreeImage;
    /**
     * The TextView fields accept any TextView subclass, such as a Button, because bind only casts
     * to TextView. The text they show is set elsewhere; this class never touches content or
     * visibility.
     */
    public final TextView commentCount;
    /**
     * Declared as plain View, like viewClockInLine, viewImg and viewLine. bind stores these views
     * without a cast, so the layout may use any view class for their ids. Code that needs more
     * than the View API has to cast the field itself.
     */
    public final View cutView;
    /**
     * FlowLayout is cast the same way as the other custom view classes. An element with this id of
     * any other class makes bind throw ClassCastException.
     */
    public final FlowLayout flTopicContainer;
    public final ImageView headIcon;
    public final ImageView imageOk;
    public final ImageView ivClockInTag;
    public final ImageView ivGameImage;
    /**
     * The field name matches the id iv_iamgeNum exactly as that id is spelled. bind refers to
     * R.id.iv_iamgeNum, so renaming the id in the layout breaks compilation of this file until the
     * reference in bind is changed to match.
     */
    public final ImageView ivIamgeNum;
    public final ImageView ivShenpinImg;
    public final ImageView ivShenpinZan;
    public final TextView lastPost;
    /**
     * layoutDc and llNickname are LinearLayout containers, separate from both the root and the
     * adapter field. Like every container here, they are checked only for existence and class.
     */
    public final LinearLayout layoutDc;
    public final LinearLayout llNickname;
    public final TextView nickname;
    /**
     * ProjectionConstraintLayout and CircleProgressView are custom view classes that bind casts to
     * directly. Replacing either in the layout with its parent class would fail the cast even
     * though the id still resolves.
     */
    public final ProjectionConstraintLayout plImg;
    public final CircleProgressView pvPublicTest;
    /**
     * textCai, textDing and textShare are plain TextView references. Use the names exactly as they
     * stand: each field name mirrors its layout id, and bind pairs them one to one.
     */
    public final TextView textCai;
    public final TextView textDing;
    public final TextView textShare;
    /**
     * The tv fields from here through tvUserGrade are declared in the same order in which bind
     * looks them up and passes them to the constructor. Keeping that order in all three places
     * makes a wrong pairing of arguments easier to notice during an edit.
     */
    public final TextView tvClockInGameName;
    public final TextView tvClockInGameStatus;
    public final TextView tvClockInTag;
    public final TextView tvGameName;
    public final TextView tvImageNum;
    public final TextView tvPlayTime;
    public final TextView tvPublicTestMsg;
    public final TextView tvPublicTestScoreNum;
    public final TextView tvPublicTestScorePoint;
    public final TextView tvShenpinMsg;
    public final TextView tvTag;
    public final TextView tvUserGrade;
    /**
     * viewClockInLine, viewImg and viewLine are stored as plain View with no cast. The only way
     * their lookup can fail is a missing id.
     */
    public final View viewClockInLine;
    public final View viewImg;
    public final View viewLine;
    /**
     * Despite the view prefix it shares with the plain View fields above, this one is typed
     * ImageView and cast to ImageView in bind. The layout element with id view_triangle must
     * therefore be an ImageView or a subclass of it.
     */
    public final ImageView viewTriangle;
    /**
     * Top of the inflated tree, the same object that was passed to bind. It is kept private and
     * exposed only through getRoot. Its LinearLayout type is enforced by the cast in the
     * constructor call at the end of bind.
     */
    private final LinearLayout rootView;

    /**
     * Private, so only bind can create a binding, and that guarantees each argument was checked
     * for null first. It takes the root followed by one argument per public field, in
     * field-declaration order. Many neighbouring parameters share a type, so swapping two TextView
     * or ConstraintLayout arguments would still compile but wire fields to the wrong views. Any
     * edit here must keep the call in bind aligned position by position.
     */
    private AdapterSquarepostBinding(LinearLayout linearLayout, LinearLayout adapter, TagTextView articleDescribe, TagTextView articleTitle
            , CornerImageView civClockIn, CornerImageView civFirst, CornerImageView civPublicTest, CornerImageView civSecond, CornerImageView civSimple,
                                     CornerImageView civThree, ConstraintLayout clClickInGame, ConstraintLayout clClockInTag, ConstraintLayout clGameLabel,
                                     ConstraintLayout clImageNum, ConstraintLayout clLabel, ConstraintLayout clPublicTestScore, ConstraintLayout clPublicTestScoreMsg,
                                     ConstraintLayout clShenpin, ConstraintLayout clShenpinBody, ConstraintLayout clShowImg, ConstraintLayout clTag, ConstraintLayout clThreeImage,
                                     TextView commentCount, View cutView, FlowLayout flTopicContainer, ImageView headIcon, ImageView imageOk, ImageView ivClockInTag, ImageView ivGameImage,
                                     ImageView ivIamgeNum, ImageView ivShenpinImg, ImageView ivShenpinZan, TextView lastPost, LinearLayout layoutDc, LinearLayout llNickname,
                                     TextView nickname, ProjectionConstraintLayout plImg, CircleProgressView pvPublicTest, TextView textCai, TextView textDing, TextView textShare,
                                     TextView tvClockInGameName, TextView tvClockInGameStatus, TextView tvClockInTag, TextView tvGameName, TextView tvImageNum, TextView tvPlayTime,
                                     TextView tvPublicTestMsg, TextView tvPublicTestScoreNum, TextView tvPublicTestScorePoint, TextView tvShenpinMsg, TextView tvTag, TextView tvUserGrade,
                                     View viewClockInLine, View viewImg, View viewLine, ImageView viewTriangle) {
        // Plain assignments with no checks. The constructor relies entirely on bind having
        // rejected null views before it gets here.
        this.rootView = linearLayout;
        // Each parameter has the same name as its field, so the this. prefix is what tells the
        // field apart from the parameter on every line below.
        this.adapter = adapter;
        this.articleDescribe = articleDescribe;
        this.articleTitle = articleTitle;
        this.civClockIn = civClockIn;
        this.civFirst = civFirst;
        this.civPublicTest = civPublicTest;
        this.civSecond = civSecond;
        this.civSimple = civSimple;
        this.civThree = civThree;
        this.clClickInGame = clClickInGame;
        this.clClockInTag = clClockInTag;
        this.clGameLabel = clGameLabel;
        this.clImageNum = clImageNum;
        this.clLabel = clLabel;
        this.clPublicTestScore = clPublicTestScore;
        this.clPublicTestScoreMsg = clPublicTestScoreMsg;
        this.clShenpin = clShenpin;
        this.clShenpinBody = clShenpinBody;
        this.clShowImg = clShowImg;
        this.clTag = clTag;
        this.clThreeImage = clThreeImage;
        this.commentCount = commentCount;
        this.cutView = cutView;
        this.flTopicContainer = flTopicContainer;
        this.headIcon = headIcon;
        this.imageOk = imageOk;
        this.ivClockInTag = ivClockInTag;
        this.ivGameImage = ivGameImage;
        this.ivIamgeNum = ivIamgeNum;
        this.ivShenpinImg = ivShenpinImg;
        this.ivShenpinZan = ivShenpinZan;
        this.lastPost = lastPost;
        this.layoutDc = layoutDc;
        this.llNickname = llNickname;
        this.nickname = nickname;
        this.plImg = plImg;
        this.pvPublicTest = pvPublicTest;
        this.textCai = textCai;
        this.textDing = textDing;
        this.textShare = textShare;
        this.tvClockInGameName = tvClockInGameName;
        this.tvClockInGameStatus = tvClockInGameStatus;
        this.tvClockInTag = tvClockInTag;
        this.tvGameName = tvGameName;
        this.tvImageNum = tvImageNum;
        this.tvPlayTime = tvPlayTime;
        this.tvPublicTestMsg = tvPublicTestMsg;
        this.tvPublicTestScoreNum = tvPublicTestScoreNum;
        this.tvPublicTestScorePoint = tvPublicTestScorePoint;
        this.tvShenpinMsg = tvShenpinMsg;
        this.tvTag = tvTag;
        this.tvUserGrade = tvUserGrade;
        this.viewClockInLine = viewClockInLine;
        this.viewImg = viewImg;
        this.viewLine = viewLine;
        this.viewTriangle = viewTriangle;
    }

    /**
     * Overrides the View return type of ViewBinding with the narrower LinearLayout, so callers can
     * use LinearLayout methods without casting. It returns the same object on every call: the one
     * bind received.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attachment. With no parent, LayoutInflater builds no
     * LayoutParams for the top view, so the root's width and height attributes take effect only
     * once a caller adds the view to a container.
     */
    public static AdapterSquarepostBinding inflate(LayoutInflater layoutInflater) {
        // Passing false means viewGroup is never used in the overload below, so the null parent
        // cannot cause an error on this path.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null, because addView is called on it directly. When z
     * is false, viewGroup may be null or a parent used only to build layout parameters. In both
     * cases the result comes from bind, so a layout that lacks any required id fails here with
     * NullPointerException.
     */
    public static AdapterSquarepostBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, even when z is true. With true, LayoutInflater would
        // return viewGroup rather than the layout's own root, and bind would then cast and search
        // the wrong view. Passing viewGroup still lets the inflater create LayoutParams that suit
        // that parent's class.
        View viewInflate = layoutInflater.inflate(R.layout.adapter_squarepost, viewGroup, false);
        // Attaching happens here, after inflation but before bind. If bind then throws, the new
        // view has already been added to viewGroup.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        // bind receives the inflated root, not viewGroup, so lookups stay within this layout's own
        // tree even after it has been attached to a larger parent.
        return bind(viewInflate);
    }

    /**
     * Builds a binding from an existing tree, whether it came from inflate or from some other
     * inflation. Each child is found with findViewById, which searches the view and all its
     * descendants. Each lookup must succeed before the next one runs; because of the nesting, the
     * constructor is reached only when all of them return a view. Nothing is cached, so every call
     * repeats every lookup and returns a new instance.
     */
    public static AdapterSquarepostBinding bind(View view) {
        // i always holds the id being looked up at that moment, because it is assigned just before
        // each findViewById. When a check fails, control skips every deeper block and reaches the
        // error code at the bottom with i naming exactly the missing id. Starting i at
        // R.id.adapter covers a failure of the very first lookup.
        int i = R.id.adapter;
            // A wrong class throws ClassCastException on this line, not the NullPointerException
            // at the end; only a missing view is reported by id name. Casting a null result
            // succeeds in Java, so the null check that follows still sees absence correctly.
            LinearLayout adapter = (LinearLayout) view.findViewById(R.id.adapter);
            // When several ids are missing, only the first in this order is reported. For example,
            // if both article_title and nickname are absent, the article_title check fails first,
            // i equals R.id.article_title, and the nickname lookup never runs.
            if (adapter != null) {
                i = R.id.article_describe;
                TagTextView articleDescribe = (TagTextView) view.findViewById(R.id.article_describe);
                if (articleDescribe != null) {
                    i = R.id.article_title;
                    TagTextView articleTitle = (TagTextView) view.findViewById(R.id.article_title);
                    if (articleTitle != null) {
                        i = R.id.civ_clockIn;
                        CornerImageView civClockIn = (CornerImageView) view.findViewById(R.id.civ_clockIn);
                        if (civClockIn != null) {
                            i = R.id.civ_first;
                            CornerImageView civFirst = (CornerImageView) view.findViewById(R.id.civ_first);
                            if (civFirst != null) {
                                i = R.id.civ_publicTest;
                                CornerImageView civPublicTest = (CornerImageView) view.findViewById(R.id.civ_publicTest);
                                if (civPublicTest != null) {
                                    i = R.id.civ_second;
                                    CornerImageView civSecond = (CornerImageView) view.findViewById(R.id.civ_second);
                                    if (civSecond != null) {
                                        i = R.id.civ_simple;
                                        CornerImageView civSimple = (CornerImageView) view.findViewById(R.id.civ_simple);
                                        if (civSimple != null) {
                                            i = R.id.civ_three;
                                            CornerImageView civThree = (CornerImageView) view.findViewById(R.id.civ_three);
                                            if (civThree != null) {
                                                i = R.id.cl_clickInGame;
                                                ConstraintLayout clClickInGame = (ConstraintLayout) view.findViewById(R.id.cl_clickInGame);
                                                if (clClickInGame != null) {
                                                    i = R.id.cl_clockInTag;
                                                    ConstraintLayout clClockInTag = (ConstraintLayout) view.findViewById(R.id.cl_clockInTag);
                                                    if (clClockInTag != null) {
                                                        i = R.id.cl_gameLabel;
                                                        ConstraintLayout clGameLabel = (ConstraintLayout) view.findViewById(R.id.cl_gameLabel);
                                                        if (clGameLabel != null) {
                                                            i = R.id.cl_imageNum;
                                                            ConstraintLayout clImageNum = (ConstraintLayout) view.findViewById(R.id.cl_imageNum);
                                                            if (clImageNum != null) {
                                                                i = R.id.cl_label;
                                                                ConstraintLayout clLabel = (ConstraintLayout) view.findViewById(R.id.cl_label);
                                                                if (clLabel != null) {
                                                                    i = R.id.cl_publicTestScore;
                                                                    ConstraintLayout clPublicTestScore = (ConstraintLayout) view.findViewById(R.id.cl_publicTestScore);
                                                                    if (clPublicTestScore != null) {
                                                                        i = R.id.cl_publicTest_scoreMsg;
                                                                        ConstraintLayout clPublicTestScoreMsg = (ConstraintLayout) view.findViewById(R.id.cl_publicTest_scoreMsg);
                                                                        if (clPublicTestScoreMsg != null) {
                                                                            i = R.id.cl_shenpin;
                                                                            ConstraintLayout clShenpin = (ConstraintLayout) view.findViewById(R.id.cl_shenpin);
                                                                            if (clShenpin != null) {
                                                                                i = R.id.cl_shenpinBody;
                                                                                ConstraintLayout clShenpinBody = (ConstraintLayout) view.findViewById(R.id.cl_shenpinBody);
                                                                                if (clShenpinBody != null) {
                                                                                    i = R.id.cl_showImg;
                                                                                    ConstraintLayout clShowImg = (ConstraintLayout) view.findViewById(R.id.cl_showImg);
                                                                                    if (clShowImg != null) {
                                                                                        i = R.id.cl_tag;
                                                                                        ConstraintLayout clTag = (ConstraintLayout) view.findViewById(R.id.cl_tag);
                                                                                        if (clTag != null) {
                                                                                            i = R.id.cl_threeImage;
                                                                                            ConstraintLayout clThreeImage = (ConstraintLayout) view.findViewById(R.id.cl_threeImage);
                                                                                            if (clThreeImage != null) {
                                                                                                // From here the chain moves on to TextView and plain
                                                                                                // View lookups. Each still follows the same pattern:
                                                                                                // set i, find the view, cast it, then continue only
                                                                                                // if it is non-null.
                                                                                                i = R.id.comment_count;
                                                                                                TextView commentCount = (TextView) view.findViewById(R.id.comment_count);
                                                                                                if (commentCount != null) {
                                                                                                    i = R.id.cut_view;
                                                                                                    // Fetched without a cast, so an element of any class
                                                                                                    // with id cut_view passes; only a missing id can
                                                                                                    // stop the chain at this step.
                                                                                                    View cutView = view.findViewById(R.id.cut_view);
                                                                                                    if (cutView != null) {
                                                                                                        i = R.id.fl_topicContainer;
                                                                                                        FlowLayout flTopicContainer = (FlowLayout) view.findViewById(R.id.fl_topicContainer);
                                                                                                        if (flTopicContainer != null) {
                                                                                                            i = R.id.head_icon;
                                                                                                            ImageView headIcon = (ImageView) view.findViewById(R.id.head_icon);
                                                                                                            if (headIcon != null) {
                                                                                                                i = R.id.image_ok;
                                                                                                                ImageView imageOk = (ImageView) view.findViewById(R.id.image_ok);
                                                                                                                if (imageOk != null) {
                                                                                                                    i = R.id.iv_clockInTag;
                                                                                                                    ImageView ivClockInTag = (ImageView) view.findViewById(R.id.iv_clockInTag);
                                                                                                                    if (ivClockInTag != null) {
                                                                                                                        i = R.id.iv_gameImage;
                                                                                                                        ImageView ivGameImage = (ImageView) view.findViewById(R.id.iv_gameImage);
                                                                                                                        if (ivGameImage != null) {
                                                                                                                            // Looks up R.id.iv_iamgeNum, spelled like the field.
                                                                                                                            // Because i is set to that id first, a missing
                                                                                                                            // element is reported under that resource name.
                                                                                                                            i = R.id.iv_iamgeNum;
                                                                                                                            ImageView ivIamgeNum = (ImageView) view.findViewById(R.id.iv_iamgeNum);
                                                                                                                            if (ivIamgeNum != null) {
                                                                                                                                i = R.id.iv_shenpinImg;
                                                                                                                                ImageView ivShenpinImg = (ImageView) view.findViewById(R.id.iv_shenpinImg);
                                                                                                                                if (ivShenpinImg != null) {
                                                                                                                                    i = R.id.iv_shenpinZan;
                                                                                                                                    ImageView ivShenpinZan = (ImageView) view.findViewById(R.id.iv_shenpinZan);
                                                                                                                                    if (ivShenpinZan != null) {
                                                                                                                                        i = R.id.last_post;
                                                                                                                                        TextView lastPost = (TextView) view.findViewById(R.id.last_post);
                                                                                                                                        if (lastPost != null) {
                                                                                                                                            i = R.id.layout_dc;
                                                                                                                                            LinearLayout layoutDc = (LinearLayout) view.findViewById(R.id.layout_dc);
                                                                                                                                            if (layoutDc != null) {
                                                                                                                                                i = R.id.ll_nickname;
                                                                                                                                                LinearLayout llNickname = (LinearLayout) view.findViewById(R.id.ll_nickname);
                                                                                                                                                if (llNickname != null) {
                                                                                                                                                    i = R.id.nickname;
                                                                                                                                                    TextView nickname = (TextView) view.findViewById(R.id.nickname);
                                                                                                                                                    if (nickname != null) {
                                                                                                                                                        i = R.id.pl_img;
                                                                                                                                                        // The casts to ProjectionConstraintLayout and, two
                                                                                                                                                        // lookups later, to CircleProgressView require those
                                                                                                                                                        // exact classes or their subclasses, as declared on
                                                                                                                                                        // the fields.
                                                                                                                                                        ProjectionConstraintLayout plImg = (ProjectionConstraintLayout) view.findViewById(R.id.pl_img);
                                                                                                                                                        if (plImg != null) {
                                                                                                                                                            i = R.id.pv_publicTest;
                                                                                                                                                            CircleProgressView pvPublicTest = (CircleProgressView) view.findViewById(R.id.pv_publicTest);
                                                                                                                                                            if (pvPublicTest != null) {
                                                                                                                                                                i = R.id.text_cai;
                                                                                                                                                                TextView textCai = (TextView) view.findViewById(R.id.text_cai);
                                                                                                                                                                if (textCai != null) {
                                                                                                                                                                    i = R.id.text_ding;
                                                                                                                                                                    TextView textDing = (TextView) view.findViewById(R.id.text_ding);
                                                                                                                                                                    if (textDing != null) {
                                                                                                                                                                        i = R.id.text_share;
                                                                                                                                                                        TextView textShare = (TextView) view.findViewById(R.id.text_share);
                                                                                                                                                                        if (textShare != null) {
                                                                                                                                                                            i = R.id.tv_clockIn_gameName;
                                                                                                                                                                            TextView tvClockInGameName = (TextView) view.findViewById(R.id.tv_clockIn_gameName);
                                                                                                                                                                            if (tvClockInGameName != null) {
                                                                                                                                                                                i = R.id.tv_clockIn_gameStatus;
                                                                                                                                                                                TextView tvClockInGameStatus = (TextView) view.findViewById(R.id.tv_clockIn_gameStatus);
                                                                                                                                                                                if (tvClockInGameStatus != null) {
                                                                                                                                                                                    i = R.id.tv_clockInTag;
                                                                                                                                                                                    TextView tvClockInTag = (TextView) view.findViewById(R.id.tv_clockInTag);
                                                                                                                                                                                    if (tvClockInTag != null) {
                                                                                                                                                                                        i = R.id.tv_gameName;
                                                                                                                                                                                        TextView tvGameName = (TextView) view.findViewById(R.id.tv_gameName);
                                                                                                                                                                                        if (tvGameName != null) {
                                                                                                                                                                                            i = R.id.tv_imageNum;
                                                                                                                                                                                            TextView tvImageNum = (TextView) view.findViewById(R.id.tv_imageNum);
                                                                                                                                                                                            if (tvImageNum != null) {
                                                                                                                                                                                                i = R.id.tv_playTime;
                                                                                                                                                                                                TextView tvPlayTime = (TextView) view.findViewById(R.id.tv_playTime);
                                                                                                                                                                                                if (tvPlayTime != null) {
                                                                                                                                                                                                    i = R.id.tv_publicTestMsg;
                                                                                                                                                                                                    TextView tvPublicTestMsg = (TextView) view.findViewById(R.id.tv_publicTestMsg);
                                                                                                                                                                                                    if (tvPublicTestMsg != null) {
                                                                                                                                                                                                        i = R.id.tv_publicTest_scoreNum;
                                                                                                                                                                                                        TextView tvPublicTestScoreNum = (TextView) view.findViewById(R.id.tv_publicTest_scoreNum);
                                                                                                                                                                                                        if (tvPublicTestScoreNum != null) {
                                                                                                                                                                                                            i = R.id.tv_publicTest_scorePoint;
                                                                                                                                                                                                            TextView tvPublicTestScorePoint = (TextView) view.findViewById(R.id.tv_publicTest_scorePoint);
                                                                                                                                                                                                            if (tvPublicTestScorePoint != null) {
                                                                                                                                                                                                                i = R.id.tv_shenpinMsg;
                                                                                                                                                                                                                TextView tvShenpinMsg = (TextView) view.findViewById(R.id.tv_shenpinMsg);
                                                                                                                                                                                                                if (tvShenpinMsg != null) {
                                                                                                                                                                                                                    i = R.id.tv_tag;
                                                                                                                                                                                                                    TextView tvTag = (TextView) view.findViewById(R.id.tv_tag);
                                                                                                                                                                                                                    if (tvTag != null) {
                                                                                                                                                                                                                        i = R.id.tv_userGrade;
                                                                                                                                                                                                                        TextView tvUserGrade = (TextView) view.findViewById(R.id.tv_userGrade);
                                                                                                                                                                                                                        if (tvUserGrade != null) {
                                                                                                                                                                                                                            i = R.id.view_clockInLine;
                                                                                                                                                                                                                            // The last four lookups. viewClockInLine, viewImg
                                                                                                                                                                                                                            // and viewLine are not cast, while viewTriangle is
                                                                                                                                                                                                                            // cast to ImageView, matching the field types.
                                                                                                                                                                                                                            View viewClockInLine = view.findViewById(R.id.view_clockInLine);
                                                                                                                                                                                                                            if (viewClockInLine != null) {
                                                                                                                                                                                                                                i = R.id.view_img;
                                                                                                                                                                                                                                View viewImg = view.findViewById(R.id.view_img);
                                                                                                                                                                                                                                if (viewImg != null) {
                                                                                                                                                                                                                                    i = R.id.view_line;
                                                                                                                                                                                                                                    View viewLine = view.findViewById(R.id.view_line);
                                                                                                                                                                                                                                    if (viewLine != null) {
                                                                                                                                                                                                                                        i = R.id.view_triangle;
                                                                                                                                                                                                                                        ImageView viewTriangle = (ImageView) view.findViewById(R.id.view_triangle);
                                                                                                                                                                                                                                        if (viewTriangle != null) {
                                                                                                                                                                                                                                            // Reached only when all lookups found a view. The
                                                                                                                                                                                                                                            // root is cast to LinearLayout here, at the very
                                                                                                                                                                                                                                            // end, so a layout whose root is another class still
                                                                                                                                                                                                                                            // runs every lookup and then fails with
                                                                                                                                                                                                                                            // ClassCastException rather than with the missing-id
                                                                                                                                                                                                                                            // message. The argument order must match the
                                                                                                                                                                                                                                            // constructor's parameter list one to one.
                                                                                                                                                                                                                                            return new AdapterSquarepostBinding((LinearLayout) view, adapter, articleDescribe, articleTitle, civClockIn, civFirst, civPublicTest, civSecond, civSimple, civThree, clClickInGame, clClockInTag, clGameLabel, clImageNum, clLabel, clPublicTestScore, clPublicTestScoreMsg, clShenpin, clShenpinBody, clShowImg, clTag, clThreeImage, commentCount, cutView, flTopicContainer, headIcon, imageOk, ivClockInTag, ivGameImage, ivIamgeNum, ivShenpinImg, ivShenpinZan, lastPost, layoutDc, llNickname, nickname, plImg, pvPublicTest, textCai, textDing, textShare, tvClockInGameName, tvClockInGameStatus, tvClockInTag, tvGameName, tvImageNum, tvPlayTime, tvPublicTestMsg, tvPublicTestScoreNum, tvPublicTestScorePoint, tvShenpinMsg, tvTag, tvUserGrade, viewClockInLine, viewImg, viewLine, viewTriangle);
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
        // Reached only when some lookup returned null, since the only return is in the innermost
        // block. getResourceName turns the numeric id in i into its full name in the form
        // package:type/entry. For example, a missing tv_tag produces a name ending in id/tv_tag,
        // which makes the message readable.
        String missingId = view.getResources().getResourceName(i);
        // Throwing instead of returning null means callers never get a partly built binding. The
        // message names only the first missing id in lookup order, so after one fix a rerun may
        // report another missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
