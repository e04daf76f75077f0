/*
 * Gives one place to reach every view with an id in the adapter_recommentlist_new layout, as typed
 * fields. The two inflate overloads build the view tree and then hand it to bind. Code that
 * already has an inflated tree can call bind directly. bind looks up each id once, in a fixed
 * order, checks that each lookup found something, and passes all results to the private
 * constructor. That constructor stores them in final fields, so a binding never changes after
 * creation. If any required id is absent, no binding is returned and bind throws a
 * NullPointerException that names the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.TagTextView;
import net.miberen.catrepair.view.publictest.CircleProgressView;

/**
 * Implements ViewBinding, so code written against that interface can ask for the root with
 * getRoot. The constructor is private, so every instance comes from bind, either called directly
 * or reached through one of the inflate overloads. Every field below is public and final and is
 * set exactly once, so callers read views straight from the fields and have no setter to call.
 */
public final class AdapterRecommentlistNewBinding implements ViewBinding {
    /**
     * The top of the inflated tree. bind stores this same object in clAll as well, so rootView,
     * clAll and getRoot all refer to one ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.article_title and typed as the project's TagTextView. The layout must
     * declare that class, or a subclass of it, at that id; otherwise the cast in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final TagTextView articleTitle;

    /**
     * Bound from civ_hader_normal. Its siblings come from civ_hader_shenpin and civ_header_vote.
     * Each field name copies its id's spelling, so the "Hader" and "Header" spellings both occur,
     * and a text search for one spelling will not find the other.
     */
    @NonNull
    public final CornerImageView civHaderNormal;

    @NonNull
    public final CornerImageView civHaderShenpin;

    @NonNull
    public final CornerImageView civHeaderVote;

    /**
     * The first of four CornerImageView fields that follow one naming pattern: a base id
     * civ_publicTest plus the suffixes _bigPic, _shenpin and _vote. The same four suffixes appear
     * on the progress, score-number, score-point and message fields below. Code that fills one
     * suffix group usually has three matching groups that may need the same change.
     */
    @NonNull
    public final CornerImageView civPublicTest;

    @NonNull
    public final CornerImageView civPublicTestBigPic;

    @NonNull
    public final CornerImageView civPublicTestShenpin;

    @NonNull
    public final CornerImageView civPublicTestVote;

    /**
     * Bound from civ_simple. It has no suffixed siblings, unlike most CornerImageView fields in
     * this class.
     */
    @NonNull
    public final CornerImageView civSimple;

    /**
     * Not found by id: bind casts the root view itself into this field. clAll and getRoot
     * therefore return the same object, and changing one, for example its visibility or padding,
     * changes the whole row.
     */
    @NonNull
    public final ConstraintLayout clAll;

    @NonNull
    public final ConstraintLayout clBigImg;

    @NonNull
    public final ConstraintLayout clGameLabel;

    /**
     * Declared as a LinearLayout despite the cl prefix. The same holds for clHeaderNormal,
     * clHeaderShenpin, clLabel, clVoteMoreStr and clVoteMoreStrbigImg. Assigning any of them to a
     * ConstraintLayout variable will not compile, and the cast in bind only succeeds because the
     * layout declares a LinearLayout at that id.
     */
    @NonNull
    public final LinearLayout clHeader;

    @NonNull
    public final ConstraintLayout clHeaderBigImg;

    @NonNull
    public final LinearLayout clHeaderNormal;

    @NonNull
    public final LinearLayout clHeaderShenpin;

    @NonNull
    public final LinearLayout clLabel;

    /**
     * The first of eight score containers. Their ids mix two spellings: cl_publicTestScore with
     * its suffixes, and cl_publicTest_scoreMsg with its suffixes. No single rule turns these field
     * names back into ids, so use the id strings in bind when matching a field to the layout.
     */
    @NonNull
    public final ConstraintLayout clPublicTestScore;

    @NonNull
    public final ConstraintLayout clPublicTestScoreBigPic;

    @NonNull
    public final ConstraintLayout clPublicTestScoreMsg;

    @NonNull
    public final ConstraintLayout clPublicTestScoreMsgBigPic;

    @NonNull
    public final ConstraintLayout clPublicTestScoreMsgShenpin;

    @NonNull
    public final ConstraintLayout clPublicTestScoreMsgVote;

    @NonNull
    public final ConstraintLayout clPublicTestScoreShenpin;

    @NonNull
    public final ConstraintLayout clPublicTestScoreVote;

    /**
     * The first of four containers whose ids start with cl_shenpin. bind looks them up in this
     * declaration order, so when more than one is missing the error names cl_shenpin first.
     */
    @NonNull
    public final ConstraintLayout clShenpin;

    @NonNull
    public final ConstraintLayout clShenpinBigImg;

    @NonNull
    public final ConstraintLayout clShenpinBodyBigImg;

    @NonNull
    public final ConstraintLayout clShenpinBodyVote;

    /**
     * Bound from cl_showImg, with clShowMore and clShowMoreBigimg following. The "Bigimg" here is
     * lower case, unlike the BigImg spelling in other fields.
     */
    @NonNull
    public final ConstraintLayout clShowImg;

    @NonNull
    public final ConstraintLayout clShowMore;

    @NonNull
    public final ConstraintLayout clShowMoreBigimg;

    @NonNull
    public final ConstraintLayout clTopicLabel;

    /**
     * The first of the vote containers. The ones without a suffix and the ones with a BigImg
     * suffix come in pairs: clVote and clVoteBigImg, clVoteMore and clVoteMoreBigImg, and so on.
     * The two members of a pair are separate views that bind finds by separate ids.
     */
    @NonNull
    public final ConstraintLayout clVote;

    @NonNull
    public final ConstraintLayout clVoteBigImg;

    @NonNull
    public final ConstraintLayout clVoteMore;

    @NonNull
    public final ConstraintLayout clVoteMoreBigImg;

    @NonNull
    public final LinearLayout clVoteMoreStr;

    @NonNull
    public final LinearLayout clVoteMoreStrbigImg;

    @NonNull
    public final ConstraintLayout clVoteTitle;

    @NonNull
    public final ConstraintLayout clVoteTitleBigImg;

    /**
     * Bound from comment_count. It is distinct from numComment and its two suffixed siblings,
     * which come from the num_comment ids.
     */
    @NonNull
    public final TextView commentCount;

    /**
     * A plain ImageView bound from head_icon_bigImg. Unlike the civ header fields, it is not a
     * CornerImageView.
     */
    @NonNull
    public final ImageView headIconBigImg;

    /**
     * The first of three plain ImageView fields from image_comment, image_comment_shenpin and
     * image_comment_vote. Each is paired with a numComment field of the same suffix.
     */
    @NonNull
    public final ImageView imageComment;

    @NonNull
    public final ImageView imageCommentShenpin;

    @NonNull
    public final ImageView imageCommentVote;

    @NonNull
    public final ImageView imageOk;

    /**
     * The image in the cl_gameLabel group. tvGameName is the text in the same group.
     */
    @NonNull
    public final ImageView ivGameImage;

    @NonNull
    public final ImageView ivShenpinImgBigImg;

    @NonNull
    public final ImageView ivShenpinImgVote;

    @NonNull
    public final ImageView ivTopicImage;

    /**
     * The first of three video ImageView fields, with no suffix, _shenpin and _vote. bind checks
     * all three even if a given row shows only one of them.
     */
    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final ImageView ivVideoShenpin;

    @NonNull
    public final ImageView ivVideoVote;

    /**
     * Both this field and lineAd are LinearLayout containers, and bind requires both to be
     * present.
     */
    @NonNull
    public final LinearLayout layoutDc;

    @NonNull
    public final LinearLayout lineAd;

    @NonNull
    public final LinearLayout lineText;

    @NonNull
    public final LinearLayout lineTextShenpin;

    @NonNull
    public final LinearLayout lineTextVote;

    /**
     * The first of three add-time TextViews with no suffix, _shenpin and _vote. tvTime is a
     * separate field bound from tv_time.
     */
    @NonNull
    public final TextView listViewItemAddtime;

    @NonNull
    public final TextView listViewItemAddtimeShenpin;

    @NonNull
    public final TextView listViewItemAddtimeVote;

    /**
     * The first of three TagTextView content fields. They share the TagTextView type with
     * articleTitle and tvMsg, so all five depend on the same custom class being declared in the
     * layout.
     */
    @NonNull
    public final TagTextView listViewItemContentview;

    @NonNull
    public final TagTextView listViewItemContentviewShenpin;

    @NonNull
    public final TagTextView listViewItemContentviewVote;

    /**
     * The first of three CornerImageView fields from the list_view_item_imageview ids. Each has a
     * matching rlImg container of the same suffix.
     */
    @NonNull
    public final CornerImageView listViewItemImageview;

    @NonNull
    public final CornerImageView listViewItemImageviewShenpin;

    @NonNull
    public final CornerImageView listViewItemImageviewVote;

    /**
     * Only two title views exist, the unsuffixed one and the _shenpin one. Unlike the add-time,
     * content and image trios, there is no _vote title field here.
     */
    @NonNull
    public final TextView listViewItemTitleview;

    @NonNull
    public final TextView listViewItemTitleviewShenpin;

    /**
     * Both llShenpin and llVote are LinearLayout containers. llVoteHeader is a third container,
     * bound from ll_voteHeader.
     */
    @NonNull
    public final LinearLayout llShenpin;

    @NonNull
    public final LinearLayout llVote;

    @NonNull
    public final LinearLayout llVoteHeader;

    /**
     * Bound from the id nickname. tvName, tvNameShenpin and tvNameVote are separate fields with
     * their own ids.
     */
    @NonNull
    public final TextView nickname;

    /**
     * The first of three comment-count TextViews from the num_comment ids. Each one is paired with
     * the image_comment field of the same suffix.
     */
    @NonNull
    public final TextView numComment;

    @NonNull
    public final TextView numCommentShenpin;

    @NonNull
    public final TextView numCommentVote;

    /**
     * The first of four CircleProgressView fields, typed from the project's view.publictest
     * package. They follow the same suffix pattern as civPublicTest, so the four groups line up
     * one to one.
     */
    @NonNull
    public final CircleProgressView pvPublicTest;

    @NonNull
    public final CircleProgressView pvPublicTestBigPic;

    @NonNull
    public final CircleProgressView pvPublicTestShenpin;

    @NonNull
    public final CircleProgressView pvPublicTestVote;

    /**
     * Declared as a ConstraintLayout despite the rl prefix. The same holds for rlImgShenpin and
     * rlImgVote. Only rlOperation below is actually a RelativeLayout.
     */
    @NonNull
    public final ConstraintLayout rlImg;

    @NonNull
    public final ConstraintLayout rlImgShenpin;

    @NonNull
    public final ConstraintLayout rlImgVote;

    /**
     * The only RelativeLayout field. A layout change that turns rl_operation into another
     * container class must change this type, the constructor parameter and the cast in bind
     * together.
     */
    @NonNull
    public final RelativeLayout rlOperation;

    /**
     * Two RecyclerViews, one unsuffixed and one with the BigImg suffix, sitting inside the row.
     * Binding only finds them; it sets no adapter or layout manager, so the caller must configure
     * each one before it shows anything.
     */
    @NonNull
    public final RecyclerView rvVoteList;

    @NonNull
    public final RecyclerView rvVoteListBigImg;

    /**
     * Together with textDing and textShare, these are plain TextViews inside the rl_operation
     * area's id group. bind checks them in the order cai, ding, share.
     */
    @NonNull
    public final TextView textCai;

    @NonNull
    public final TextView textDing;

    @NonNull
    public final TextView textShare;

    @NonNull
    public final TextView tvGameName;

    /**
     * A TagTextView even though most tv fields are plain TextViews. Treat it like articleTitle and
     * the content fields when the custom class changes.
     */
    @NonNull
    public final TagTextView tvMsg;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameShenpin;

    @NonNull
    public final TextView tvNameVote;

    /**
     * The first of four public-test message TextViews. The scoreNum and scorePoint groups that
     * follow each have the same four suffixes, so one public-test variant spans one field from
     * every group.
     */
    @NonNull
    public final TextView tvPublicTestMsg;

    @NonNull
    public final TextView tvPublicTestMsgBigPic;

    @NonNull
    public final TextView tvPublicTestMsgShenpin;

    @NonNull
    public final TextView tvPublicTestMsgVote;

    @NonNull
    public final TextView tvPublicTestScoreNum;

    @NonNull
    public final TextView tvPublicTestScoreNumBigPic;

    @NonNull
    public final TextView tvPublicTestScoreNumShenpin;

    @NonNull
    public final TextView tvPublicTestScoreNumVote;

    @NonNull
    public final TextView tvPublicTestScorePoint;

    @NonNull
    public final TextView tvPublicTestScorePointBigPic;

    @NonNull
    public final TextView tvPublicTestScorePointShenpin;

    @NonNull
    public final TextView tvPublicTestScorePointVote;

    /**
     * The first of four fields from the tv_shenpinMsg and tv_shenpinZan ids. The Msg pair uses the
     * _bigImg and _vote suffixes, while the Zan pair uses no suffix and _vote.
     */
    @NonNull
    public final TextView tvShenpinMsgBigImg;

    @NonNull
    public final TextView tvShenpinMsgVote;

    @NonNull
    public final TextView tvShenpinZan;

    @NonNull
    public final TextView tvShenpinZanVote;

    /**
     * Bound from tv_time. It is separate from the three listViewItemAddtime fields, so code
     * showing a time must choose the view that matches the row's variant.
     */
    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTopicName;

    @NonNull
    public final TextView tvUserGrade;

    /**
     * The first of several vote text fields that come in pairs, one without a suffix and one with
     * a bigImg or BigImg suffix. Each member of a pair sits in its matching cl_voteMore,
     * cl_voteTitle or cl_showMore container.
     */
    @NonNull
    public final TextView tvVoteMoreStr;

    @NonNull
    public final TextView tvVoteMoreStrbigImg;

    @NonNull
    public final TextView tvVoteTitle;

    @NonNull
    public final TextView tvVoteTitleBigImg;

    @NonNull
    public final TextView tvVoteTitleType;

    @NonNull
    public final TextView tvVoteTitleTypeBigImg;

    /**
     * The lower-case "show" in this name and its id comes from tv_voteshowMore. Searching for
     * "ShowMore" finds clShowMore but not this field.
     */
    @NonNull
    public final TextView tvVoteshowMore;

    @NonNull
    public final TextView tvVoteshowMoreBigImg;

    /**
     * Declared as a plain View, so bind needs no cast for it. Any widget class at view_line passes
     * the lookup.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLineBigImg;

    /**
     * The private constructor takes the root and then one argument per field, in the same order as
     * the field declarations. bind passes every argument by position. Many neighbouring parameters
     * share a type, such as the runs of TextView and ConstraintLayout, so swapping two arguments
     * in bind would still compile and silently connect a field to the wrong view.
     */
    private AdapterRecommentlistNewBinding(@NonNull ConstraintLayout rootView, @NonNull TagTextView articleTitle,
            @NonNull CornerImageView civHaderNormal, @NonNull CornerImageView civHaderShenpin,
            @NonNull CornerImageView civHeaderVote, @NonNull CornerImageView civPublicTest,
            @NonNull CornerImageView civPublicTestBigPic, @NonNull CornerImageView civPublicTestShenpin,
            @NonNull CornerImageView civPublicTestVote, @NonNull CornerImageView civSimple,
            @NonNull ConstraintLayout clAll, @NonNull ConstraintLayout clBigImg,
            @NonNull ConstraintLayout clGameLabel, @NonNull LinearLayout clHeader,
            @NonNull ConstraintLayout clHeaderBigImg, @NonNull LinearLayout clHeaderNormal,
            @NonNull LinearLayout clHeaderShenpin, @NonNull LinearLayout clLabel,
            @NonNull ConstraintLayout clPublicTestScore, @NonNull ConstraintLayout clPublicTestScoreBigPic,
            @NonNull ConstraintLayout clPublicTestScoreMsg,
            @NonNull ConstraintLayout clPublicTestScoreMsgBigPic,
            @NonNull ConstraintLayout clPublicTestScoreMsgShenpin,
            @NonNull ConstraintLayout clPublicTestScoreMsgVote,
            @NonNull ConstraintLayout clPublicTestScoreShenpin,
            @NonNull ConstraintLayout clPublicTestScoreVote, @NonNull ConstraintLayout clShenpin,
            @NonNull ConstraintLayout clShenpinBigImg, @NonNull ConstraintLayout clShenpinBodyBigImg,
            @NonNull ConstraintLayout clShenpinBodyVote, @NonNull ConstraintLayout clShowImg,
            @NonNull ConstraintLayout clShowMore, @NonNull ConstraintLayout clShowMoreBigimg,
            @NonNull ConstraintLayout clTopicLabel, @NonNull ConstraintLayout clVote,
            @NonNull ConstraintLayout clVoteBigImg, @NonNull ConstraintLayout clVoteMore,
            @NonNull ConstraintLayout clVoteMoreBigImg, @NonNull LinearLayout clVoteMoreStr,
            @NonNull LinearLayout clVoteMoreStrbigImg, @NonNull ConstraintLayout clVoteTitle,
            @NonNull ConstraintLayout clVoteTitleBigImg, @NonNull TextView commentCount,
            @NonNull ImageView headIconBigImg, @NonNull ImageView imageComment,
            @NonNull ImageView imageCommentShenpin, @NonNull ImageView imageCommentVote,
            @NonNull ImageView imageOk, @NonNull ImageView ivGameImage,
            @NonNull ImageView ivShenpinImgBigImg, @NonNull ImageView ivShenpinImgVote,
            @NonNull ImageView ivTopicImage, @NonNull ImageView ivVideo,
            @NonNull ImageView ivVideoShenpin, @NonNull ImageView ivVideoVote,
            @NonNull LinearLayout layoutDc, @NonNull LinearLayout lineAd, @NonNull LinearLayout lineText,
            @NonNull LinearLayout lineTextShenpin, @NonNull LinearLayout lineTextVote,
            @NonNull TextView listViewItemAddtime, @NonNull TextView listViewItemAddtimeShenpin,
            @NonNull TextView listViewItemAddtimeVote, @NonNull TagTextView listViewItemContentview,
            @NonNull TagTextView listViewItemContentviewShenpin,
            @NonNull TagTextView listViewItemContentviewVote,
            @NonNull CornerImageView listViewItemImageview,
            @NonNull CornerImageView listViewItemImageviewShenpin,
            @NonNull CornerImageView listViewItemImageviewVote,
            @NonNull TextView listViewItemTitleview, @NonNull TextView listViewItemTitleviewShenpin,
            @NonNull LinearLayout llShenpin, @NonNull LinearLayout llVote,
            @NonNull LinearLayout llVoteHeader, @NonNull TextView nickname,
            @NonNull TextView numComment, @NonNull TextView numCommentShenpin,
            @NonNull TextView numCommentVote, @NonNull CircleProgressView pvPublicTest,
            @NonNull CircleProgressView pvPublicTestBigPic,
            @NonNull CircleProgressView pvPublicTestShenpin,
            @NonNull CircleProgressView pvPublicTestVote, @NonNull ConstraintLayout rlImg,
            @NonNull ConstraintLayout rlImgShenpin, @NonNull ConstraintLayout rlImgVote,
            @NonNull RelativeLayout rlOperation, @NonNull RecyclerView rvVoteList,
            @NonNull RecyclerView rvVoteListBigImg, @NonNull TextView textCai,
            @NonNull TextView textDing, @NonNull TextView textShare, @NonNull TextView tvGameName,
            @NonNull TagTextView tvMsg, @NonNull TextView tvName, @NonNull TextView tvNameShenpin,
            @NonNull TextView tvNameVote, @NonNull TextView tvPublicTestMsg,
            @NonNull TextView tvPublicTestMsgBigPic, @NonNull TextView tvPublicTestMsgShenpin,
            @NonNull TextView tvPublicTestMsgVote, @NonNull TextView tvPublicTestScoreNum,
            @NonNull TextView tvPublicTestScoreNumBigPic,
            @NonNull TextView tvPublicTestScoreNumShenpin,
            @NonNull TextView tvPublicTestScoreNumVote,
            @NonNull TextView tvPublicTestScorePoint,
            @NonNull TextView tvPublicTestScorePointBigPic,
            @NonNull TextView tvPublicTestScorePointShenpin,
            @NonNull TextView tvPublicTestScorePointVote, @NonNull TextView tvShenpinMsgBigImg,
            @NonNull TextView tvShenpinMsgVote, @NonNull TextView tvShenpinZan,
            @NonNull TextView tvShenpinZanVote, @NonNull TextView tvTime, @NonNull TextView tvTopicName,
            @NonNull TextView tvUserGrade, @NonNull TextView tvVoteMoreStr,
            @NonNull TextView tvVoteMoreStrbigImg, @NonNull TextView tvVoteTitle,
            @NonNull TextView tvVoteTitleBigImg, @NonNull TextView tvVoteTitleType,
            @NonNull TextView tvVoteTitleTypeBigImg, @NonNull TextView tvVoteshowMore,
            @NonNull TextView tvVoteshowMoreBigImg, @NonNull View viewLine,
            @NonNull View viewLineBigImg) {
        // No checks run here. @NonNull is only an annotation, so the non-null guarantee for every
        // field rests on bind having rejected each null lookup before calling this constructor.
        this.rootView = rootView;
        this.articleTitle = articleTitle;
        this.civHaderNormal = civHaderNormal;
        this.civHaderShenpin = civHaderShenpin;
        this.civHeaderVote = civHeaderVote;
        this.civPublicTest = civPublicTest;
        this.civPublicTestBigPic = civPublicTestBigPic;
        this.civPublicTestShenpin = civPublicTestShenpin;
        this.civPublicTestVote = civPublicTestVote;
        this.civSimple = civSimple;
        // Receives the same object as rootView, because bind passes the cast root both as the
        // first argument and as clAll.
        this.clAll = clAll;
        this.clBigImg = clBigImg;
        this.clGameLabel = clGameLabel;
        this.clHeader = clHeader;
        this.clHeaderBigImg = clHeaderBigImg;
        this.clHeaderNormal = clHeaderNormal;
        this.clHeaderShenpin = clHeaderShenpin;
        this.clLabel = clLabel;
        this.clPublicTestScore = clPublicTestScore;
        this.clPublicTestScoreBigPic = clPublicTestScoreBigPic;
        this.clPublicTestScoreMsg = clPublicTestScoreMsg;
        this.clPublicTestScoreMsgBigPic = clPublicTestScoreMsgBigPic;
        this.clPublicTestScoreMsgShenpin = clPublicTestScoreMsgShenpin;
        this.clPublicTestScoreMsgVote = clPublicTestScoreMsgVote;
        this.clPublicTestScoreShenpin = clPublicTestScoreShenpin;
        this.clPublicTestScoreVote = clPublicTestScoreVote;
        this.clShenpin = clShenpin;
        this.clShenpinBigImg = clShenpinBigImg;
        this.clShenpinBodyBigImg = clShenpinBodyBigImg;
        this.clShenpinBodyVote = clShenpinBodyVote;
        this.clShowImg = clShowImg;
        this.clShowMore = clShowMore;
        this.clShowMoreBigimg = clShowMoreBigimg;
        this.clTopicLabel = clTopicLabel;
        this.clVote = clVote;
        this.clVoteBigImg = clVoteBigImg;
        this.clVoteMore = clVoteMore;
        this.clVoteMoreBigImg = clVoteMoreBigImg;
        this.clVoteMoreStr = clVoteMoreStr;
        this.clVoteMoreStrbigImg = clVoteMoreStrbigImg;
        this.clVoteTitle = clVoteTitle;
        this.clVoteTitleBigImg = clVoteTitleBigImg;
        this.commentCount = commentCount;
        this.headIconBigImg = headIconBigImg;
        this.imageComment = imageComment;
        this.imageCommentShenpin = imageCommentShenpin;
        this.imageCommentVote = imageCommentVote;
        this.imageOk = imageOk;
        this.ivGameImage = ivGameImage;
        this.ivShenpinImgBigImg = ivShenpinImgBigImg;
        this.ivShenpinImgVote = ivShenpinImgVote;
        this.ivTopicImage = ivTopicImage;
        this.ivVideo = ivVideo;
        this.ivVideoShenpin = ivVideoShenpin;
        this.ivVideoVote = ivVideoVote;
        this.layoutDc = layoutDc;
        this.lineAd = lineAd;
        this.lineText = lineText;
        this.lineTextShenpin = lineTextShenpin;
        this.lineTextVote = lineTextVote;
        this.listViewItemAddtime = listViewItemAddtime;
        this.listViewItemAddtimeShenpin = listViewItemAddtimeShenpin;
        this.listViewItemAddtimeVote = listViewItemAddtimeVote;
        this.listViewItemContentview = listViewItemContentview;
        this.listViewItemContentviewShenpin = listViewItemContentviewShenpin;
        this.listViewItemContentviewVote = listViewItemContentviewVote;
        this.listViewItemImageview = listViewItemImageview;
        this.listViewItemImageviewShenpin = listViewItemImageviewShenpin;
        this.listViewItemImageviewVote = listViewItemImageviewVote;
        this.listViewItemTitleview = listViewItemTitleview;
        this.listViewItemTitleviewShenpin = listViewItemTitleviewShenpin;
        this.llShenpin = llShenpin;
        this.llVote = llVote;
        this.llVoteHeader = llVoteHeader;
        this.nickname = nickname;
        this.numComment = numComment;
        this.numCommentShenpin = numCommentShenpin;
        this.numCommentVote = numCommentVote;
        this.pvPublicTest = pvPublicTest;
        this.pvPublicTestBigPic = pvPublicTestBigPic;
        this.pvPublicTestShenpin = pvPublicTestShenpin;
        this.pvPublicTestVote = pvPublicTestVote;
        this.rlImg = rlImg;
        this.rlImgShenpin = rlImgShenpin;
        this.rlImgVote = rlImgVote;
        this.rlOperation = rlOperation;
        this.rvVoteList = rvVoteList;
        this.rvVoteListBigImg = rvVoteListBigImg;
        this.textCai = textCai;
        this.textDing = textDing;
        this.textShare = textShare;
        this.tvGameName = tvGameName;
        this.tvMsg = tvMsg;
        this.tvName = tvName;
        this.tvNameShenpin = tvNameShenpin;
        this.tvNameVote = tvNameVote;
        this.tvPublicTestMsg = tvPublicTestMsg;
        this.tvPublicTestMsgBigPic = tvPublicTestMsgBigPic;
        this.tvPublicTestMsgShenpin = tvPublicTestMsgShenpin;
        this.tvPublicTestMsgVote = tvPublicTestMsgVote;
        this.tvPublicTestScoreNum = tvPublicTestScoreNum;
        this.tvPublicTestScoreNumBigPic = tvPublicTestScoreNumBigPic;
        this.tvPublicTestScoreNumShenpin = tvPublicTestScoreNumShenpin;
        this.tvPublicTestScoreNumVote = tvPublicTestScoreNumVote;
        this.tvPublicTestScorePoint = tvPublicTestScorePoint;
        this.tvPublicTestScorePointBigPic = tvPublicTestScorePointBigPic;
        this.tvPublicTestScorePointShenpin = tvPublicTestScorePointShenpin;
        this.tvPublicTestScorePointVote = tvPublicTestScorePointVote;
        this.tvShenpinMsgBigImg = tvShenpinMsgBigImg;
        this.tvShenpinMsgVote = tvShenpinMsgVote;
        this.tvShenpinZan = tvShenpinZan;
        this.tvShenpinZanVote = tvShenpinZanVote;
        this.tvTime = tvTime;
        this.tvTopicName = tvTopicName;
        this.tvUserGrade = tvUserGrade;
        this.tvVoteMoreStr = tvVoteMoreStr;
        this.tvVoteMoreStrbigImg = tvVoteMoreStrbigImg;
        this.tvVoteTitle = tvVoteTitle;
        this.tvVoteTitleBigImg = tvVoteTitleBigImg;
        this.tvVoteTitleType = tvVoteTitleType;
        this.tvVoteTitleTypeBigImg = tvVoteTitleTypeBigImg;
        this.tvVoteshowMore = tvVoteshowMore;
        this.tvVoteshowMoreBigImg = tvVoteshowMoreBigImg;
        this.viewLine = viewLine;
        this.viewLineBigImg = viewLineBigImg;
    }

    /**
     * Returns the stored root without a lookup, so repeated calls return the same instance.
     * Declaring ConstraintLayout instead of View narrows the interface's return type, which Java
     * allows for an overriding method.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root's layout_ attributes are not turned into
     * LayoutParams. The caller gets a detached row that still needs to be added somewhere.
     */
    @NonNull
    public static AdapterRecommentlistNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Use this overload when the parent is known. The parent provides the LayoutParams for the
     * root, and attachToParent decides whether the row is also added to it.
     */
    @NonNull
    public static AdapterRecommentlistNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent is used here only to build
        // LayoutParams for the root, and attachment, if requested, happens in the next step
        // instead.
        View root = inflater.inflate(R.layout.adapter_recommentlist_new, parent, false);
        // When attachToParent is true, parent must not be null; otherwise the addView call throws
        // a NullPointerException. A RecyclerView adapter should pass false, because RecyclerView
        // adds item views itself.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView. If an id is missing, the exception is thrown after the row has
        // already been attached to the parent.
        return bind(root);
    }

    /**
     * Builds a binding from a tree that has already been inflated. Callers include both inflate
     * overloads. Each lookup searches down from rootView, and all lookups run on every call, so
     * the cost is paid once per bind rather than on each later access to a field.
     */
    @NonNull
    public static AdapterRecommentlistNewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the error path after the block can still read
        // the id of the lookup that failed.
        int id;
        // A labeled block: any break missingId skips the return and falls through to the error
        // code after the block. The label and the later String variable can share the name
        // missingId because Java keeps labels and variables in separate namespaces.
        missingId:
        {
            id = R.id.article_title;
            // If the id exists but the view there is not a TagTextView, the cast throws a
            // ClassCastException at this line. The null check and the missing-id message only
            // cover an id that is absent from the tree.
            TagTextView articleTitle = (TagTextView) rootView.findViewById(id);
            if (articleTitle == null) {
                break missingId;
            }

            // Each step first writes the id and then looks it up. The id variable therefore always
            // holds the id of the most recent lookup, which is the one the error path reports.
            id = R.id.civ_hader_normal;
            CornerImageView civHaderNormal = (CornerImageView) rootView.findViewById(id);
            if (civHaderNormal == null) {
                break missingId;
            }

            id = R.id.civ_hader_shenpin;
            CornerImageView civHaderShenpin = (CornerImageView) rootView.findViewById(id);
            if (civHaderShenpin == null) {
                break missingId;
            }

            id = R.id.civ_header_vote;
            CornerImageView civHeaderVote = (CornerImageView) rootView.findViewById(id);
            if (civHeaderVote == null) {
                break missingId;
            }

            id = R.id.civ_publicTest;
            CornerImageView civPublicTest = (CornerImageView) rootView.findViewById(id);
            if (civPublicTest == null) {
                break missingId;
            }

            id = R.id.civ_publicTest_bigPic;
            CornerImageView civPublicTestBigPic = (CornerImageView) rootView.findViewById(id);
            if (civPublicTestBigPic == null) {
                break missingId;
            }

            id = R.id.civ_publicTest_shenpin;
            CornerImageView civPublicTestShenpin = (CornerImageView) rootView.findViewById(id);
            if (civPublicTestShenpin == null) {
                break missingId;
            }

            id = R.id.civ_publicTest_vote;
            CornerImageView civPublicTestVote = (CornerImageView) rootView.findViewById(id);
            if (civPublicTestVote == null) {
                break missingId;
            }

            id = R.id.civ_simple;
            CornerImageView civSimple = (CornerImageView) rootView.findViewById(id);
            if (civSimple == null) {
                break missingId;
            }

            // The root is cast directly, with no lookup and no null check. A layout whose root is
            // not a ConstraintLayout throws a ClassCastException here, before any later id is
            // checked.
            ConstraintLayout clAll = (ConstraintLayout) rootView;

            // Lookups resume from here in declaration order. As an example, if both cl_bigImg and
            // tv_time are missing, the break happens here first, so the exception names cl_bigImg
            // and never reaches tv_time.
            id = R.id.cl_bigImg;
            ConstraintLayout clBigImg = (ConstraintLayout) rootView.findViewById(id);
            if (clBigImg == null) {
                break missingId;
            }

            id = R.id.cl_gameLabel;
            ConstraintLayout clGameLabel = (ConstraintLayout) rootView.findViewById(id);
            if (clGameLabel == null) {
                break missingId;
            }

            // Cast to LinearLayout. If the layout is changed to another class at cl_header, this
            // cast, the constructor parameter and the field must all change together.
            id = R.id.cl_header;
            LinearLayout clHeader = (LinearLayout) rootView.findViewById(id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.cl_header_bigImg;
            ConstraintLayout clHeaderBigImg = (ConstraintLayout) rootView.findViewById(id);
            if (clHeaderBigImg == null) {
                break missingId;
            }

            id = R.id.cl_header_normal;
            LinearLayout clHeaderNormal = (LinearLayout) rootView.findViewById(id);
            if (clHeaderNormal == null) {
                break missingId;
            }

            id = R.id.cl_header_shenpin;
            LinearLayout clHeaderShenpin = (LinearLayout) rootView.findViewById(id);
            if (clHeaderShenpin == null) {
                break missingId;
            }

            id = R.id.cl_label;
            LinearLayout clLabel = (LinearLayout) rootView.findViewById(id);
            if (clLabel == null) {
                break missingId;
            }

            id = R.id.cl_publicTestScore;
            ConstraintLayout clPublicTestScore = (ConstraintLayout) rootView.findViewById(id);
            if (clPublicTestScore == null) {
                break missingId;
            }

            id = R.id.cl_publicTestScore_bigPic;
            ConstraintLayout clPublicTestScoreBigPic = (ConstraintLayout) rootView.findViewById(id);
            if (clPublicTestScoreBigPic == null) {
                break missingId;
            }

            id = R.id.cl_publicTest_scoreMsg;
            ConstraintLayout clPublicTestScoreMsg = (ConstraintLayout) rootView.findViewById(id);
            if (clPublicTestScoreMsg == null) {
                break missingId;
            }

            id = R.id.cl_publicTest_scoreMsg_bigPic;
            ConstraintLayout clPublicTestScoreMsgBigPic = (ConstraintLayout) rootView.findViewById(id);
            if (clPublicTestScoreMsgBigPic == null) {
                break missingId;
            }

            id = R.id.cl_publicTest_scoreMsg_shenpin;
            ConstraintLayout clPublicTestScoreMsgShenpin = (ConstraintLayout) rootView.findViewById(id);
            if (clPublicTestScoreMsgShenpin == null) {
                break missingId;
            }

            id = R.id.cl_publicTest_scoreMsg_vote;
            ConstraintLayout clPublicTestScoreMsgVote = (ConstraintLayout) rootView.findViewById(id);
            if (clPublicTestScoreMsgVote == null) {
                break missingId;
            }

            id = R.id.cl_publicTestScore_shenpin;
            ConstraintLayout clPublicTestScoreShenpin = (ConstraintLayout) rootView.findViewById(id);
            if (clPublicTestScoreShenpin == null) {
                break missingId;
            }

            id = R.id.cl_publicTestScore_vote;
            ConstraintLayout clPublicTestScoreVote = (ConstraintLayout) rootView.findViewById(id);
            if (clPublicTestScoreVote == null) {
                break missingId;
            }

            id = R.id.cl_shenpin;
            ConstraintLayout clShenpin = (ConstraintLayout) rootView.findViewById(id);
            if (clShenpin == null) {
                break missingId;
            }

            id = R.id.cl_shenpin_bigImg;
            ConstraintLayout clShenpinBigImg = (ConstraintLayout) rootView.findViewById(id);
            if (clShenpinBigImg == null) {
                break missingId;
            }

            id = R.id.cl_shenpinBody_bigImg;
            ConstraintLayout clShenpinBodyBigImg = (ConstraintLayout) rootView.findViewById(id);
            if (clShenpinBodyBigImg == null) {
                break missingId;
            }

            id = R.id.cl_shenpinBody_vote;
            ConstraintLayout clShenpinBodyVote = (ConstraintLayout) rootView.findViewById(id);
            if (clShenpinBodyVote == null) {
                break missingId;
            }

            id = R.id.cl_showImg;
            ConstraintLayout clShowImg = (ConstraintLayout) rootView.findViewById(id);
            if (clShowImg == null) {
                break missingId;
            }

            id = R.id.cl_showMore;
            ConstraintLayout clShowMore = (ConstraintLayout) rootView.findViewById(id);
            if (clShowMore == null) {
                break missingId;
            }

            id = R.id.cl_showMore_bigimg;
            ConstraintLayout clShowMoreBigimg = (ConstraintLayout) rootView.findViewById(id);
            if (clShowMoreBigimg == null) {
                break missingId;
            }

            id = R.id.cl_topicLabel;
            ConstraintLayout clTopicLabel = (ConstraintLayout) rootView.findViewById(id);
            if (clTopicLabel == null) {
                break missingId;
            }

            id = R.id.cl_vote;
            ConstraintLayout clVote = (ConstraintLayout) rootView.findViewById(id);
            if (clVote == null) {
                break missingId;
            }

            id = R.id.cl_vote_bigImg;
            ConstraintLayout clVoteBigImg = (ConstraintLayout) rootView.findViewById(id);
            if (clVoteBigImg == null) {
                break missingId;
            }

            id = R.id.cl_voteMore;
            ConstraintLayout clVoteMore = (ConstraintLayout) rootView.findViewById(id);
            if (clVoteMore == null) {
                break missingId;
            }

            id = R.id.cl_voteMore_bigImg;
            ConstraintLayout clVoteMoreBigImg = (ConstraintLayout) rootView.findViewById(id);
            if (clVoteMoreBigImg == null) {
                break missingId;
            }

            id = R.id.cl_voteMore_str;
            LinearLayout clVoteMoreStr = (LinearLayout) rootView.findViewById(id);
            if (clVoteMoreStr == null) {
                break missingId;
            }

            id = R.id.cl_voteMore_strbigImg;
            LinearLayout clVoteMoreStrbigImg = (LinearLayout) rootView.findViewById(id);
            if (clVoteMoreStrbigImg == null) {
                break missingId;
            }

            id = R.id.cl_voteTitle;
            ConstraintLayout clVoteTitle = (ConstraintLayout) rootView.findViewById(id);
            if (clVoteTitle == null) {
                break missingId;
            }

            id = R.id.cl_voteTitle_bigImg;
            ConstraintLayout clVoteTitleBigImg = (ConstraintLayout) rootView.findViewById(id);
            if (clVoteTitleBigImg == null) {
                break missingId;
            }

            // The checks continue in field-declaration order. When more than one id is missing,
            // the message always reports the earliest one in this sequence.
            id = R.id.comment_count;
            TextView commentCount = (TextView) rootView.findViewById(id);
            if (commentCount == null) {
                break missingId;
            }

            id = R.id.head_icon_bigImg;
            ImageView headIconBigImg = (ImageView) rootView.findViewById(id);
            if (headIconBigImg == null) {
                break missingId;
            }

            id = R.id.image_comment;
            ImageView imageComment = (ImageView) rootView.findViewById(id);
            if (imageComment == null) {
                break missingId;
            }

            id = R.id.image_comment_shenpin;
            ImageView imageCommentShenpin = (ImageView) rootView.findViewById(id);
            if (imageCommentShenpin == null) {
                break missingId;
            }

            id = R.id.image_comment_vote;
            ImageView imageCommentVote = (ImageView) rootView.findViewById(id);
            if (imageCommentVote == null) {
                break missingId;
            }

            id = R.id.image_ok;
            ImageView imageOk = (ImageView) rootView.findViewById(id);
            if (imageOk == null) {
                break missingId;
            }

            id = R.id.iv_gameImage;
            ImageView ivGameImage = (ImageView) rootView.findViewById(id);
            if (ivGameImage == null) {
                break missingId;
            }

            id = R.id.iv_shenpinImg_bigImg;
            ImageView ivShenpinImgBigImg = (ImageView) rootView.findViewById(id);
            if (ivShenpinImgBigImg == null) {
                break missingId;
            }

            id = R.id.iv_shenpinImg_vote;
            ImageView ivShenpinImgVote = (ImageView) rootView.findViewById(id);
            if (ivShenpinImgVote == null) {
                break missingId;
            }

            id = R.id.iv_topicImage;
            ImageView ivTopicImage = (ImageView) rootView.findViewById(id);
            if (ivTopicImage == null) {
                break missingId;
            }

            id = R.id.iv_video;
            ImageView ivVideo = (ImageView) rootView.findViewById(id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.iv_video_shenpin;
            ImageView ivVideoShenpin = (ImageView) rootView.findViewById(id);
            if (ivVideoShenpin == null) {
                break missingId;
            }

            id = R.id.iv_video_vote;
            ImageView ivVideoVote = (ImageView) rootView.findViewById(id);
            if (ivVideoVote == null) {
                break missingId;
            }

            // Searches the whole subtree from the root. A view nested inside any container still
            // counts as present, however deep it sits.
            id = R.id.layout_dc;
            LinearLayout layoutDc = (LinearLayout) rootView.findViewById(id);
            if (layoutDc == null) {
                break missingId;
            }

            id = R.id.line_ad;
            LinearLayout lineAd = (LinearLayout) rootView.findViewById(id);
            if (lineAd == null) {
                break missingId;
            }

            id = R.id.line_text;
            LinearLayout lineText = (LinearLayout) rootView.findViewById(id);
            if (lineText == null) {
                break missingId;
            }

            id = R.id.line_text_shenpin;
            LinearLayout lineTextShenpin = (LinearLayout) rootView.findViewById(id);
            if (lineTextShenpin == null) {
                break missingId;
            }

            id = R.id.line_text_vote;
            LinearLayout lineTextVote = (LinearLayout) rootView.findViewById(id);
            if (lineTextVote == null) {
                break missingId;
            }

            id = R.id.list_view_item_addtime;
            TextView listViewItemAddtime = (TextView) rootView.findViewById(id);
            if (listViewItemAddtime == null) {
                break missingId;
            }

            id = R.id.list_view_item_addtime_shenpin;
            TextView listViewItemAddtimeShenpin = (TextView) rootView.findViewById(id);
            if (listViewItemAddtimeShenpin == null) {
                break missingId;
            }

            id = R.id.list_view_item_addtime_vote;
            TextView listViewItemAddtimeVote = (TextView) rootView.findViewById(id);
            if (listViewItemAddtimeVote == null) {
                break missingId;
            }

            id = R.id.list_view_item_contentview;
            TagTextView listViewItemContentview = (TagTextView) rootView.findViewById(id);
            if (listViewItemContentview == null) {
                break missingId;
            }

            id = R.id.list_view_item_contentview_shenpin;
            TagTextView listViewItemContentviewShenpin = (TagTextView) rootView.findViewById(id);
            if (listViewItemContentviewShenpin == null) {
                break missingId;
            }

            id = R.id.list_view_item_contentview_vote;
            TagTextView listViewItemContentviewVote = (TagTextView) rootView.findViewById(id);
            if (listViewItemContentviewVote == null) {
                break missingId;
            }

            // The three list image views below are cast to CornerImageView. A plain ImageView at
            // any of these ids fails the cast rather than the null check.
            id = R.id.list_view_item_imageview;
            CornerImageView listViewItemImageview = (CornerImageView) rootView.findViewById(id);
            if (listViewItemImageview == null) {
                break missingId;
            }

            id = R.id.list_view_item_imageview_shenpin;
            CornerImageView listViewItemImageviewShenpin = (CornerImageView) rootView.findViewById(id);
            if (listViewItemImageviewShenpin == null) {
                break missingId;
            }

            id = R.id.list_view_item_imageview_vote;
            CornerImageView listViewItemImageviewVote = (CornerImageView) rootView.findViewById(id);
            if (listViewItemImageviewVote == null) {
                break missingId;
            }

            id = R.id.list_view_item_titleview;
            TextView listViewItemTitleview = (TextView) rootView.findViewById(id);
            if (listViewItemTitleview == null) {
                break missingId;
            }

            id = R.id.list_view_item_titleview_shenpin;
            TextView listViewItemTitleviewShenpin = (TextView) rootView.findViewById(id);
            if (listViewItemTitleviewShenpin == null) {
                break missingId;
            }

            id = R.id.ll_shenpin;
            LinearLayout llShenpin = (LinearLayout) rootView.findViewById(id);
            if (llShenpin == null) {
                break missingId;
            }

            id = R.id.ll_vote;
            LinearLayout llVote = (LinearLayout) rootView.findViewById(id);
            if (llVote == null) {
                break missingId;
            }

            id = R.id.ll_voteHeader;
            LinearLayout llVoteHeader = (LinearLayout) rootView.findViewById(id);
            if (llVoteHeader == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = (TextView) rootView.findViewById(id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.num_comment;
            TextView numComment = (TextView) rootView.findViewById(id);
            if (numComment == null) {
                break missingId;
            }

            id = R.id.num_comment_shenpin;
            TextView numCommentShenpin = (TextView) rootView.findViewById(id);
            if (numCommentShenpin == null) {
                break missingId;
            }

            id = R.id.num_comment_vote;
            TextView numCommentVote = (TextView) rootView.findViewById(id);
            if (numCommentVote == null) {
                break missingId;
            }

            // The CircleProgressView casts follow. They depend on the layout naming that same
            // class from the view.publictest package at each pv id.
            id = R.id.pv_publicTest;
            CircleProgressView pvPublicTest = (CircleProgressView) rootView.findViewById(id);
            if (pvPublicTest == null) {
                break missingId;
            }

            id = R.id.pv_publicTest_bigPic;
            CircleProgressView pvPublicTestBigPic = (CircleProgressView) rootView.findViewById(id);
            if (pvPublicTestBigPic == null) {
                break missingId;
            }

            id = R.id.pv_publicTest_shenpin;
            CircleProgressView pvPublicTestShenpin = (CircleProgressView) rootView.findViewById(id);
            if (pvPublicTestShenpin == null) {
                break missingId;
            }

            id = R.id.pv_publicTest_vote;
            CircleProgressView pvPublicTestVote = (CircleProgressView) rootView.findViewById(id);
            if (pvPublicTestVote == null) {
                break missingId;
            }

            // Cast to ConstraintLayout even though the id starts with rl_. The declared class in
            // the layout, not the prefix, decides which cast succeeds.
            id = R.id.rl_img;
            ConstraintLayout rlImg = (ConstraintLayout) rootView.findViewById(id);
            if (rlImg == null) {
                break missingId;
            }

            id = R.id.rl_img_shenpin;
            ConstraintLayout rlImgShenpin = (ConstraintLayout) rootView.findViewById(id);
            if (rlImgShenpin == null) {
                break missingId;
            }

            id = R.id.rl_img_vote;
            ConstraintLayout rlImgVote = (ConstraintLayout) rootView.findViewById(id);
            if (rlImgVote == null) {
                break missingId;
            }

            // The only RelativeLayout cast in bind, which matches the type of the rlOperation
            // field.
            id = R.id.rl_operation;
            RelativeLayout rlOperation = (RelativeLayout) rootView.findViewById(id);
            if (rlOperation == null) {
                break missingId;
            }

            // Both RecyclerView lookups must succeed even if a given row never shows one of the
            // lists.
            id = R.id.rv_voteList;
            RecyclerView rvVoteList = (RecyclerView) rootView.findViewById(id);
            if (rvVoteList == null) {
                break missingId;
            }

            id = R.id.rv_voteList_bigImg;
            RecyclerView rvVoteListBigImg = (RecyclerView) rootView.findViewById(id);
            if (rvVoteListBigImg == null) {
                break missingId;
            }

            id = R.id.text_cai;
            TextView textCai = (TextView) rootView.findViewById(id);
            if (textCai == null) {
                break missingId;
            }

            id = R.id.text_ding;
            TextView textDing = (TextView) rootView.findViewById(id);
            if (textDing == null) {
                break missingId;
            }

            id = R.id.text_share;
            TextView textShare = (TextView) rootView.findViewById(id);
            if (textShare == null) {
                break missingId;
            }

            id = R.id.tv_gameName;
            TextView tvGameName = (TextView) rootView.findViewById(id);
            if (tvGameName == null) {
                break missingId;
            }

            // The only TagTextView lookup among the tv ids. It follows the same cast rule as
            // article_title and the content views.
            id = R.id.tv_msg;
            TagTextView tvMsg = (TagTextView) rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name_shenpin;
            TextView tvNameShenpin = (TextView) rootView.findViewById(id);
            if (tvNameShenpin == null) {
                break missingId;
            }

            id = R.id.tv_name_vote;
            TextView tvNameVote = (TextView) rootView.findViewById(id);
            if (tvNameVote == null) {
                break missingId;
            }

            id = R.id.tv_publicTestMsg;
            TextView tvPublicTestMsg = (TextView) rootView.findViewById(id);
            if (tvPublicTestMsg == null) {
                break missingId;
            }

            id = R.id.tv_publicTestMsg_bigPic;
            TextView tvPublicTestMsgBigPic = (TextView) rootView.findViewById(id);
            if (tvPublicTestMsgBigPic == null) {
                break missingId;
            }

            id = R.id.tv_publicTestMsg_shenpin;
            TextView tvPublicTestMsgShenpin = (TextView) rootView.findViewById(id);
            if (tvPublicTestMsgShenpin == null) {
                break missingId;
            }

            id = R.id.tv_publicTestMsg_vote;
            TextView tvPublicTestMsgVote = (TextView) rootView.findViewById(id);
            if (tvPublicTestMsgVote == null) {
                break missingId;
            }

            // The score-number, score-point and message lookups run through all four suffix
            // groups. Each group must be fully present for bind to get past them.
            id = R.id.tv_publicTest_scoreNum;
            TextView tvPublicTestScoreNum = (TextView) rootView.findViewById(id);
            if (tvPublicTestScoreNum == null) {
                break missingId;
            }

            id = R.id.tv_publicTest_scoreNum_bigPic;
            TextView tvPublicTestScoreNumBigPic = (TextView) rootView.findViewById(id);
            if (tvPublicTestScoreNumBigPic == null) {
                break missingId;
            }

            id = R.id.tv_publicTest_scoreNum_shenpin;
            TextView tvPublicTestScoreNumShenpin = (TextView) rootView.findViewById(id);
            if (tvPublicTestScoreNumShenpin == null) {
                break missingId;
            }

            id = R.id.tv_publicTest_scoreNum_vote;
            TextView tvPublicTestScoreNumVote = (TextView) rootView.findViewById(id);
            if (tvPublicTestScoreNumVote == null) {
                break missingId;
            }

            id = R.id.tv_publicTest_scorePoint;
            TextView tvPublicTestScorePoint = (TextView) rootView.findViewById(id);
            if (tvPublicTestScorePoint == null) {
                break missingId;
            }

            id = R.id.tv_publicTest_scorePoint_bigPic;
            TextView tvPublicTestScorePointBigPic = (TextView) rootView.findViewById(id);
            if (tvPublicTestScorePointBigPic == null) {
                break missingId;
            }

            id = R.id.tv_publicTest_scorePoint_shenpin;
            TextView tvPublicTestScorePointShenpin = (TextView) rootView.findViewById(id);
            if (tvPublicTestScorePointShenpin == null) {
                break missingId;
            }

            id = R.id.tv_publicTest_scorePoint_vote;
            TextView tvPublicTestScorePointVote = (TextView) rootView.findViewById(id);
            if (tvPublicTestScorePointVote == null) {
                break missingId;
            }

            id = R.id.tv_shenpinMsg_bigImg;
            TextView tvShenpinMsgBigImg = (TextView) rootView.findViewById(id);
            if (tvShenpinMsgBigImg == null) {
                break missingId;
            }

            id = R.id.tv_shenpinMsg_vote;
            TextView tvShenpinMsgVote = (TextView) rootView.findViewById(id);
            if (tvShenpinMsgVote == null) {
                break missingId;
            }

            id = R.id.tv_shenpinZan;
            TextView tvShenpinZan = (TextView) rootView.findViewById(id);
            if (tvShenpinZan == null) {
                break missingId;
            }

            id = R.id.tv_shenpinZan_vote;
            TextView tvShenpinZanVote = (TextView) rootView.findViewById(id);
            if (tvShenpinZanVote == null) {
                break missingId;
            }

            // Lookups near the end of the sequence are reported only when every id before them was
            // found.
            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_topicName;
            TextView tvTopicName = (TextView) rootView.findViewById(id);
            if (tvTopicName == null) {
                break missingId;
            }

            id = R.id.tv_userGrade;
            TextView tvUserGrade = (TextView) rootView.findViewById(id);
            if (tvUserGrade == null) {
                break missingId;
            }

            id = R.id.tv_voteMore_str;
            TextView tvVoteMoreStr = (TextView) rootView.findViewById(id);
            if (tvVoteMoreStr == null) {
                break missingId;
            }

            id = R.id.tv_voteMore_strbigImg;
            TextView tvVoteMoreStrbigImg = (TextView) rootView.findViewById(id);
            if (tvVoteMoreStrbigImg == null) {
                break missingId;
            }

            id = R.id.tv_voteTitle;
            TextView tvVoteTitle = (TextView) rootView.findViewById(id);
            if (tvVoteTitle == null) {
                break missingId;
            }

            id = R.id.tv_voteTitle_bigImg;
            TextView tvVoteTitleBigImg = (TextView) rootView.findViewById(id);
            if (tvVoteTitleBigImg == null) {
                break missingId;
            }

            id = R.id.tv_voteTitleType;
            TextView tvVoteTitleType = (TextView) rootView.findViewById(id);
            if (tvVoteTitleType == null) {
                break missingId;
            }

            id = R.id.tv_voteTitleType_bigImg;
            TextView tvVoteTitleTypeBigImg = (TextView) rootView.findViewById(id);
            if (tvVoteTitleTypeBigImg == null) {
                break missingId;
            }

            id = R.id.tv_voteshowMore;
            TextView tvVoteshowMore = (TextView) rootView.findViewById(id);
            if (tvVoteshowMore == null) {
                break missingId;
            }

            // This is the last TextView lookup. Only the two view_line ids remain after it.
            id = R.id.tv_voteshowMore_bigImg;
            TextView tvVoteshowMoreBigImg = (TextView) rootView.findViewById(id);
            if (tvVoteshowMoreBigImg == null) {
                break missingId;
            }

            // No cast is needed because the field is a plain View. The only possible failure here
            // is a missing id, which the null check catches.
            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The final check. Passing it means every lookup in the block found a view.
            id = R.id.view_line_bigImg;
            View viewLineBigImg = rootView.findViewById(id);
            if (viewLineBigImg == null) {
                break missingId;
            }

            // Reached only when every lookup passed its null check, so every argument is non-null.
            // The root is cast a second time here for the first parameter, which is the same
            // object already stored in clAll.
            return new AdapterRecommentlistNewBinding((ConstraintLayout) rootView, articleTitle, civHaderNormal,
                    civHaderShenpin, civHeaderVote, civPublicTest, civPublicTestBigPic, civPublicTestShenpin,
                    civPublicTestVote, civSimple, clAll, clBigImg, clGameLabel, clHeader, clHeaderBigImg,
                    clHeaderNormal, clHeaderShenpin, clLabel, clPublicTestScore, clPublicTestScoreBigPic,
                    clPublicTestScoreMsg, clPublicTestScoreMsgBigPic, clPublicTestScoreMsgShenpin,
                    clPublicTestScoreMsgVote, clPublicTestScoreShenpin, clPublicTestScoreVote, clShenpin,
                    clShenpinBigImg, clShenpinBodyBigImg, clShenpinBodyVote, clShowImg, clShowMore,
                    clShowMoreBigimg, clTopicLabel, clVote, clVoteBigImg, clVoteMore, clVoteMoreBigImg,
                    clVoteMoreStr, clVoteMoreStrbigImg, clVoteTitle, clVoteTitleBigImg, commentCount,
                    headIconBigImg, imageComment, imageCommentShenpin, imageCommentVote, imageOk, ivGameImage,
                    ivShenpinImgBigImg, ivShenpinImgVote, ivTopicImage, ivVideo, ivVideoShenpin, ivVideoVote,
                    layoutDc, lineAd, lineText, lineTextShenpin, lineTextVote, listViewItemAddtime,
                    listViewItemAddtimeShenpin, listViewItemAddtimeVote, listViewItemContentview,
                    listViewItemContentviewShenpin, listViewItemContentviewVote, listViewItemImageview,
                    listViewItemImageviewShenpin, listViewItemImageviewVote, listViewItemTitleview,
                    listViewItemTitleviewShenpin, llShenpin, llVote, llVoteHeader, nickname, numComment,
                    numCommentShenpin, numCommentVote, pvPublicTest, pvPublicTestBigPic, pvPublicTestShenpin,
                    pvPublicTestVote, rlImg, rlImgShenpin, rlImgVote, rlOperation, rvVoteList, rvVoteListBigImg,
                    textCai, textDing, textShare, tvGameName, tvMsg, tvName, tvNameShenpin, tvNameVote,
                    tvPublicTestMsg, tvPublicTestMsgBigPic, tvPublicTestMsgShenpin, tvPublicTestMsgVote,
                    tvPublicTestScoreNum, tvPublicTestScoreNumBigPic, tvPublicTestScoreNumShenpin,
                    tvPublicTestScoreNumVote, tvPublicTestScorePoint, tvPublicTestScorePointBigPic,
                    tvPublicTestScorePointShenpin, tvPublicTestScorePointVote, tvShenpinMsgBigImg,
                    tvShenpinMsgVote, tvShenpinZan, tvShenpinZanVote, tvTime, tvTopicName, tvUserGrade,
                    tvVoteMoreStr, tvVoteMoreStrbigImg, tvVoteTitle, tvVoteTitleBigImg, tvVoteTitleType,
                    tvVoteTitleTypeBigImg, tvVoteshowMore, tvVoteshowMoreBigImg, viewLine, viewLineBigImg);
        }
        // Reached only through a break, with id holding the first id that failed. getResourceName
        // returns the name in package:type/entry form, for example one ending in id/tv_time when
        // tv_time is the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException leaves bind, and through bind the inflate overloads too. No
        // binding is returned, so a caller cannot get one with some fields unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
