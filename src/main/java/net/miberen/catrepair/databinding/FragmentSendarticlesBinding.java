/*
 * Wraps the view tree of the fragment_sendarticles layout so callers reach each required child
 * through a typed final field instead of repeated lookups. Control runs from either inflate
 * overload into bind, which looks up each id under the root in a fixed order and then either
 * builds the object through the private constructor or throws on the first id it cannot find.
 * Because bind is the only caller of the constructor and returns only after every lookup
 * succeeded, a returned instance never holds a null field. Apart from the inflation done in
 * inflate, the class only stores references, and getRoot hands back the same root that bind
 * received.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sendtion.xrichtext.RichTextEditor;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements ViewBinding, whose contract is getRoot; all other access goes through the public
 * final fields, which are assigned once in the constructor and never change, so a binding stays
 * tied to the one view tree it was built from. To work with another tree, call bind or inflate
 * again and use the new instance.
 */
public final class FragmentSendarticlesBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot. Its static type
     * ConstraintLayout comes from the cast in bind, so a layout whose root is another class fails
     * there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Editor type from the com.sendtion.xrichtext library; like every field here its type is
     * enforced by the lookup in bind, so the view under article_content must be a RichTextEditor
     * or a subclass of it.
     */
    @NonNull
    public final RichTextEditor articleContent;

    /**
     * Typed as the app's own CornerImageView rather than ImageView, so callers can use that
     * class's members directly; the view under article_img must be of that class.
     */
    @NonNull
    public final CornerImageView articleImg;

    @NonNull
    public final ImageView articlePicAdd;

    @NonNull
    public final TextView articleText;

    @NonNull
    public final EditText articleTitle;

    @NonNull
    public final ConstraintLayout clArticleVoteBody;

    @NonNull
    public final ConstraintLayout clArticlesGame;

    @NonNull
    public final ConstraintLayout clArticlesTopic;

    @NonNull
    public final ConstraintLayout clArticlesVote;

    @NonNull
    public final ConstraintLayout clBodySendArticles;

    @NonNull
    public final ConstraintLayout clBottom;

    /**
     * Declared as LinearLayout even though it shares the cl prefix of the ConstraintLayout fields;
     * the type follows the lookup of cl_clockIn in bind, so code that treats it as a
     * ConstraintLayout will not compile.
     */
    @NonNull
    public final LinearLayout clClockIn;

    @NonNull
    public final ConstraintLayout clClockInTag;

    @NonNull
    public final ConstraintLayout clClockInTagAll;

    @NonNull
    public final ConstraintLayout clPublicTest;

    @NonNull
    public final EditText edClockInEvaluate;

    @NonNull
    public final EditText edClockInGameName;

    @NonNull
    public final EditText edClockInGameTime;

    @NonNull
    public final EditText edClockInOther;

    @NonNull
    public final ImageView emojDelete;

    @NonNull
    public final TextView emojSend;

    @NonNull
    public final RelativeLayout emojiViewLayout;

    @NonNull
    public final ImageView ivArticlesGame;

    @NonNull
    public final ImageView ivArticlesTopic;

    @NonNull
    public final ImageView ivArticlesVote;

    @NonNull
    public final ImageView ivClockInTag;

    @NonNull
    public final ImageView ivClockinClose;

    @NonNull
    public final ImageView ivDraftLogo;

    @NonNull
    public final RelativeLayout layoutAddpic;

    @NonNull
    public final LinearLayout layoutDelete;

    @NonNull
    public final LinearLayout llClockInGameName;

    @NonNull
    public final LinearLayout llClockInGameStatus;

    @NonNull
    public final LinearLayout llClockInGameTime;

    @NonNull
    public final LinearLayout llClockinEvaluate;

    @NonNull
    public final LinearLayout llClockinOther;

    @NonNull
    public final LinearLayout llMainEmojiBtn;

    @NonNull
    public final ImageView mainEmojiBtn;

    @NonNull
    public final RelativeLayout rlvArticlePic;

    /**
     * The three RecyclerView fields arrive with whatever the layout gave them; this class sets no
     * adapter or layout manager, so callers must do that before any items appear.
     */
    @NonNull
    public final RecyclerView rvArticleVotelist;

    @NonNull
    public final RecyclerView rvGamelist;

    @NonNull
    public final RecyclerView rvTopicList;

    /**
     * Plain androidx ViewPager, so adapters and page listeners attached by callers must come from
     * that API.
     */
    @NonNull
    public final ViewPager settingsPager;

    /**
     * Indicator from the net.lucode.hackware.magicindicator library, found under smiley_indicator;
     * any link between it and settingsPager is up to callers, since this class only stores both
     * references.
     */
    @NonNull
    public final MagicIndicator smileyIndicator;

    @NonNull
    public final TextView tvAnonymitySend;

    @NonNull
    public final TextView tvArticleVoteDelete;

    @NonNull
    public final TextView tvArticleVoteEndTime;

    @NonNull
    public final TextView tvArticleVoteTitle;

    @NonNull
    public final TextView tvArticlesGameName;

    @NonNull
    public final TextView tvArticlesTopic;

    @NonNull
    public final TextView tvArticlesVote;

    @NonNull
    public final TextView tvClockInGameNameTitle;

    /**
     * This field and the next come from two distinct ids, tv_clockIn_gameSatus and
     * tv_clockIn_gameStatus; both are required, so removing either from the layout makes bind
     * throw.
     */
    @NonNull
    public final TextView tvClockInGameSatus;

    @NonNull
    public final TextView tvClockInGameStatus;

    @NonNull
    public final TextView tvClockInGameTime;

    @NonNull
    public final TextView tvClockInTag;

    @NonNull
    public final TextView tvClockInTitle;

    @NonNull
    public final TextView tvDraft;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvInputNumEvaluate;

    @NonNull
    public final TextView tvInputNumOther;

    @NonNull
    public final TextView tvPublicTestEvaluate;

    @NonNull
    public final TextView tvPublicTestHint;

    @NonNull
    public final TextView tvPublicTestSocre;

    @NonNull
    public final TextView tvPublicTestTitle;

    @NonNull
    public final TextView tvSend;

    /**
     * AppCompatSeekBar from the appcompat library; its range, progress and listeners are all
     * configured outside this class.
     */
    @NonNull
    public final AppCompatSeekBar userScoreValue;

    /**
     * The fields from here to viewSplit are typed only as View, so bind accepts any view class
     * under those ids and callers get only View methods without a cast.
     */
    @NonNull
    public final View viewArticleLine;

    @NonNull
    public final View viewArticleVoteLine;

    @NonNull
    public final View viewEndPrecent;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewPublicTestBottm;

    @NonNull
    public final View viewPublicTestLine;

    @NonNull
    public final View viewSplit;

    /**
     * Private, so bind is the only way to get an instance, and it passes only values it has
     * already checked for null. Arguments are matched by position, so adding a view means adding a
     * field, a parameter, an assignment, and a lookup plus argument in bind in the same order; two
     * parameters of the same type swapped would still compile and cross the fields.
     */
    private FragmentSendarticlesBinding(@NonNull ConstraintLayout rootView,
            @NonNull RichTextEditor articleContent, @NonNull CornerImageView articleImg,
            @NonNull ImageView articlePicAdd, @NonNull TextView articleText,
            @NonNull EditText articleTitle, @NonNull ConstraintLayout clArticleVoteBody,
            @NonNull ConstraintLayout clArticlesGame, @NonNull ConstraintLayout clArticlesTopic,
            @NonNull ConstraintLayout clArticlesVote, @NonNull ConstraintLayout clBodySendArticles,
            @NonNull ConstraintLayout clBottom, @NonNull LinearLayout clClockIn,
            @NonNull ConstraintLayout clClockInTag, @NonNull ConstraintLayout clClockInTagAll,
            @NonNull ConstraintLayout clPublicTest, @NonNull EditText edClockInEvaluate,
            @NonNull EditText edClockInGameName, @NonNull EditText edClockInGameTime,
            @NonNull EditText edClockInOther, @NonNull ImageView emojDelete,
            @NonNull TextView emojSend, @NonNull RelativeLayout emojiViewLayout,
            @NonNull ImageView ivArticlesGame, @NonNull ImageView ivArticlesTopic,
            @NonNull ImageView ivArticlesVote, @NonNull ImageView ivClockInTag,
            @NonNull ImageView ivClockinClose, @NonNull ImageView ivDraftLogo,
            @NonNull RelativeLayout layoutAddpic, @NonNull LinearLayout layoutDelete,
            @NonNull LinearLayout llClockInGameName, @NonNull LinearLayout llClockInGameStatus,
            @NonNull LinearLayout llClockInGameTime, @NonNull LinearLayout llClockinEvaluate,
            @NonNull LinearLayout llClockinOther, @NonNull LinearLayout llMainEmojiBtn,
            @NonNull ImageView mainEmojiBtn, @NonNull RelativeLayout rlvArticlePic,
            @NonNull RecyclerView rvArticleVotelist, @NonNull RecyclerView rvGamelist,
            @NonNull RecyclerView rvTopicList, @NonNull ViewPager settingsPager,
            @NonNull MagicIndicator smileyIndicator, @NonNull TextView tvAnonymitySend,
            @NonNull TextView tvArticleVoteDelete, @NonNull TextView tvArticleVoteEndTime,
            @NonNull TextView tvArticleVoteTitle, @NonNull TextView tvArticlesGameName,
            @NonNull TextView tvArticlesTopic, @NonNull TextView tvArticlesVote,
            @NonNull TextView tvClockInGameNameTitle, @NonNull TextView tvClockInGameSatus,
            @NonNull TextView tvClockInGameStatus, @NonNull TextView tvClockInGameTime,
            @NonNull TextView tvClockInTag, @NonNull TextView tvClockInTitle,
            @NonNull TextView tvDraft, @NonNull TextView tvEmpty,
            @NonNull TextView tvInputNumEvaluate, @NonNull TextView tvInputNumOther,
            @NonNull TextView tvPublicTestEvaluate, @NonNull TextView tvPublicTestHint,
            @NonNull TextView tvPublicTestSocre, @NonNull TextView tvPublicTestTitle,
            @NonNull TextView tvSend, @NonNull AppCompatSeekBar userScoreValue,
            @NonNull View viewArticleLine, @NonNull View viewArticleVoteLine,
            @NonNull View viewEndPrecent, @NonNull View viewLine,
            @NonNull View viewPublicTestBottm, @NonNull View viewPublicTestLine,
            @NonNull View viewSplit) {
        // Plain reference copies with no checks; the non-null guarantee rests entirely on bind
        // having broken out before calling here whenever a view was missing.
        this.rootView = rootView;
        this.articleContent = articleContent;
        this.articleImg = articleImg;
        this.articlePicAdd = articlePicAdd;
        this.articleText = articleText;
        this.articleTitle = articleTitle;
        this.clArticleVoteBody = clArticleVoteBody;
        this.clArticlesGame = clArticlesGame;
        this.clArticlesTopic = clArticlesTopic;
        this.clArticlesVote = clArticlesVote;
        this.clBodySendArticles = clBodySendArticles;
        this.clBottom = clBottom;
        this.clClockIn = clClockIn;
        this.clClockInTag = clClockInTag;
        this.clClockInTagAll = clClockInTagAll;
        this.clPublicTest = clPublicTest;
        this.edClockInEvaluate = edClockInEvaluate;
        this.edClockInGameName = edClockInGameName;
        this.edClockInGameTime = edClockInGameTime;
        this.edClockInOther = edClockInOther;
        this.emojDelete = emojDelete;
        this.emojSend = emojSend;
        this.emojiViewLayout = emojiViewLayout;
        this.ivArticlesGame = ivArticlesGame;
        this.ivArticlesTopic = ivArticlesTopic;
        this.ivArticlesVote = ivArticlesVote;
        this.ivClockInTag = ivClockInTag;
        this.ivClockinClose = ivClockinClose;
        this.ivDraftLogo = ivDraftLogo;
        this.layoutAddpic = layoutAddpic;
        this.layoutDelete = layoutDelete;
        this.llClockInGameName = llClockInGameName;
        this.llClockInGameStatus = llClockInGameStatus;
        this.llClockInGameTime = llClockInGameTime;
        this.llClockinEvaluate = llClockinEvaluate;
        this.llClockinOther = llClockinOther;
        this.llMainEmojiBtn = llMainEmojiBtn;
        this.mainEmojiBtn = mainEmojiBtn;
        this.rlvArticlePic = rlvArticlePic;
        this.rvArticleVotelist = rvArticleVotelist;
        this.rvGamelist = rvGamelist;
        this.rvTopicList = rvTopicList;
        this.settingsPager = settingsPager;
        this.smileyIndicator = smileyIndicator;
        this.tvAnonymitySend = tvAnonymitySend;
        this.tvArticleVoteDelete = tvArticleVoteDelete;
        this.tvArticleVoteEndTime = tvArticleVoteEndTime;
        this.tvArticleVoteTitle = tvArticleVoteTitle;
        this.tvArticlesGameName = tvArticlesGameName;
        this.tvArticlesTopic = tvArticlesTopic;
        this.tvArticlesVote = tvArticlesVote;
        this.tvClockInGameNameTitle = tvClockInGameNameTitle;
        this.tvClockInGameSatus = tvClockInGameSatus;
        this.tvClockInGameStatus = tvClockInGameStatus;
        this.tvClockInGameTime = tvClockInGameTime;
        this.tvClockInTag = tvClockInTag;
        this.tvClockInTitle = tvClockInTitle;
        this.tvDraft = tvDraft;
        this.tvEmpty = tvEmpty;
        this.tvInputNumEvaluate = tvInputNumEvaluate;
        this.tvInputNumOther = tvInputNumOther;
        this.tvPublicTestEvaluate = tvPublicTestEvaluate;
        this.tvPublicTestHint = tvPublicTestHint;
        this.tvPublicTestSocre = tvPublicTestSocre;
        this.tvPublicTestTitle = tvPublicTestTitle;
        this.tvSend = tvSend;
        this.userScoreValue = userScoreValue;
        this.viewArticleLine = viewArticleLine;
        this.viewArticleVoteLine = viewArticleVoteLine;
        this.viewEndPrecent = viewEndPrecent;
        this.viewLine = viewLine;
        this.viewPublicTestBottm = viewPublicTestBottm;
        this.viewPublicTestLine = viewPublicTestLine;
        this.viewSplit = viewSplit;
    }

    /**
     * Returns the exact view handed to bind; after an inflate call this is the newly inflated
     * layout root, never the parent passed in, even when attachToParent is true.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload that inflates with no parent and without attaching. With a null parent
     * LayoutInflater builds no layout params for the root, so the root's own layout_ attributes
     * are not applied and a later addView without params falls back to the container's defaults.
     */
    @NonNull
    public static FragmentSendarticlesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false here keeps the three-argument overload from reaching addView on the null
        // parent.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, since the addView call
     * below dereferences it; with attachToParent false a null parent is accepted.
     */
    @NonNull
    public static FragmentSendarticlesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot always false, even when attaching is requested. Passing
        // parent still lets LayoutInflater build layout params for the root from the parent's
        // type, and the false flag makes inflate return the layout root itself rather than the
        // parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.fragment_sendarticles, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent, carrying the layout params computed
            // during inflation.
            parent.addView(root);
        }
        // bind runs after addView, so when a required id is missing the exception is thrown after
        // the root has already joined parent, and a caller that catches it will find the view
        // still in the container.
        return bind(root);
    }

    /**
     * Wraps a view that already exists, for example one inflated elsewhere, without inflating
     * anything. Lookups run against rootView and its descendants, so every id must sit inside this
     * tree; findViewById also matches rootView itself.
     */
    @NonNull
    public static FragmentSendarticlesBinding bind(@NonNull View rootView) {
        // Every view is required; the first missing id is reported below.
        int id;
        // The labelled block lets any failed lookup jump straight to the exception code after it,
        // while a full pass returns from inside the block. The label and the String local declared
        // after the block share the name missingId, which Java allows because labels live in a
        // separate namespace.
        missingId: {
            // id is assigned before each lookup so that after a break it still holds the id that
            // failed; moving an assignment below its lookup would report the previous id instead.
            // Which missing view counts as first depends on the order of these lookups, not on
            // where the views sit in the layout.
            id = R.id.article_content;
            // findViewById is generic, so the cast to the declared type happens at this
            // assignment; a view found under the id but of another class throws ClassCastException
            // here instead of taking the missing-id path.
            RichTextEditor articleContent = rootView.findViewById(id);
            if (articleContent == null) {
                break missingId;
            }

            id = R.id.article_img;
            CornerImageView articleImg = rootView.findViewById(id);
            if (articleImg == null) {
                break missingId;
            }

            id = R.id.article_pic_add;
            ImageView articlePicAdd = rootView.findViewById(id);
            if (articlePicAdd == null) {
                break missingId;
            }

            id = R.id.article_text;
            TextView articleText = rootView.findViewById(id);
            if (articleText == null) {
                break missingId;
            }

            id = R.id.article_title;
            EditText articleTitle = rootView.findViewById(id);
            if (articleTitle == null) {
                break missingId;
            }

            id = R.id.cl_article_voteBody;
            ConstraintLayout clArticleVoteBody = rootView.findViewById(id);
            if (clArticleVoteBody == null) {
                break missingId;
            }

            id = R.id.cl_articles_game;
            ConstraintLayout clArticlesGame = rootView.findViewById(id);
            if (clArticlesGame == null) {
                break missingId;
            }

            id = R.id.cl_articles_topic;
            ConstraintLayout clArticlesTopic = rootView.findViewById(id);
            if (clArticlesTopic == null) {
                break missingId;
            }

            id = R.id.cl_articles_vote;
            ConstraintLayout clArticlesVote = rootView.findViewById(id);
            if (clArticlesVote == null) {
                break missingId;
            }

            id = R.id.cl_body_sendArticles;
            ConstraintLayout clBodySendArticles = rootView.findViewById(id);
            if (clBodySendArticles == null) {
                break missingId;
            }

            id = R.id.cl_bottom;
            ConstraintLayout clBottom = rootView.findViewById(id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.cl_clockIn;
            // Looked up as LinearLayout to match the field; if the layout made cl_clockIn a
            // ConstraintLayout, this line would throw ClassCastException.
            LinearLayout clClockIn = rootView.findViewById(id);
            if (clClockIn == null) {
                break missingId;
            }

            id = R.id.cl_clockInTag;
            ConstraintLayout clClockInTag = rootView.findViewById(id);
            if (clClockInTag == null) {
                break missingId;
            }

            id = R.id.cl_clockInTag_all;
            ConstraintLayout clClockInTagAll = rootView.findViewById(id);
            if (clClockInTagAll == null) {
                break missingId;
            }

            id = R.id.cl_publicTest;
            ConstraintLayout clPublicTest = rootView.findViewById(id);
            if (clPublicTest == null) {
                break missingId;
            }

            id = R.id.ed_clockIn_evaluate;
            EditText edClockInEvaluate = rootView.findViewById(id);
            if (edClockInEvaluate == null) {
                break missingId;
            }

            id = R.id.ed_clockIn_gameName;
            EditText edClockInGameName = rootView.findViewById(id);
            if (edClockInGameName == null) {
                break missingId;
            }

            id = R.id.ed_clockIn_gameTime;
            EditText edClockInGameTime = rootView.findViewById(id);
            if (edClockInGameTime == null) {
                break missingId;
            }

            id = R.id.ed_clockIn_other;
            EditText edClockInOther = rootView.findViewById(id);
            if (edClockInOther == null) {
                break missingId;
            }

            id = R.id.emoj_delete;
            ImageView emojDelete = rootView.findViewById(id);
            if (emojDelete == null) {
                break missingId;
            }

            id = R.id.emoj_send;
            TextView emojSend = rootView.findViewById(id);
            if (emojSend == null) {
                break missingId;
            }

            id = R.id.emojiViewLayout;
            RelativeLayout emojiViewLayout = rootView.findViewById(id);
            if (emojiViewLayout == null) {
                break missingId;
            }

            id = R.id.iv_articles_game;
            ImageView ivArticlesGame = rootView.findViewById(id);
            if (ivArticlesGame == null) {
                break missingId;
            }

            id = R.id.iv_articles_topic;
            ImageView ivArticlesTopic = rootView.findViewById(id);
            if (ivArticlesTopic == null) {
                break missingId;
            }

            id = R.id.iv_articles_vote;
            ImageView ivArticlesVote = rootView.findViewById(id);
            if (ivArticlesVote == null) {
                break missingId;
            }

            id = R.id.iv_clockInTag;
            ImageView ivClockInTag = rootView.findViewById(id);
            if (ivClockInTag == null) {
                break missingId;
            }

            id = R.id.iv_clockin_close;
            ImageView ivClockinClose = rootView.findViewById(id);
            if (ivClockinClose == null) {
                break missingId;
            }

            id = R.id.iv_draftLogo;
            ImageView ivDraftLogo = rootView.findViewById(id);
            if (ivDraftLogo == null) {
                break missingId;
            }

            id = R.id.layout_addpic;
            RelativeLayout layoutAddpic = rootView.findViewById(id);
            if (layoutAddpic == null) {
                break missingId;
            }

            id = R.id.layout_delete;
            LinearLayout layoutDelete = rootView.findViewById(id);
            if (layoutDelete == null) {
                break missingId;
            }

            id = R.id.ll_clockIn_gameName;
            LinearLayout llClockInGameName = rootView.findViewById(id);
            if (llClockInGameName == null) {
                break missingId;
            }

            id = R.id.ll_clockIn_gameStatus;
            LinearLayout llClockInGameStatus = rootView.findViewById(id);
            if (llClockInGameStatus == null) {
                break missingId;
            }

            id = R.id.ll_clockIn_gameTime;
            LinearLayout llClockInGameTime = rootView.findViewById(id);
            if (llClockInGameTime == null) {
                break missingId;
            }

            id = R.id.ll_clockin_evaluate;
            LinearLayout llClockinEvaluate = rootView.findViewById(id);
            if (llClockinEvaluate == null) {
                break missingId;
            }

            id = R.id.ll_clockin_other;
            LinearLayout llClockinOther = rootView.findViewById(id);
            if (llClockinOther == null) {
                break missingId;
            }

            id = R.id.ll_mainEmojiBtn;
            LinearLayout llMainEmojiBtn = rootView.findViewById(id);
            if (llMainEmojiBtn == null) {
                break missingId;
            }

            id = R.id.mainEmojiBtn;
            ImageView mainEmojiBtn = rootView.findViewById(id);
            if (mainEmojiBtn == null) {
                break missingId;
            }

            id = R.id.rlv_articlePic;
            RelativeLayout rlvArticlePic = rootView.findViewById(id);
            if (rlvArticlePic == null) {
                break missingId;
            }

            id = R.id.rv_article_votelist;
            RecyclerView rvArticleVotelist = rootView.findViewById(id);
            if (rvArticleVotelist == null) {
                break missingId;
            }

            id = R.id.rv_gamelist;
            RecyclerView rvGamelist = rootView.findViewById(id);
            if (rvGamelist == null) {
                break missingId;
            }

            id = R.id.rv_topicList;
            RecyclerView rvTopicList = rootView.findViewById(id);
            if (rvTopicList == null) {
                break missingId;
            }

            id = R.id.settings_pager;
            ViewPager settingsPager = rootView.findViewById(id);
            if (settingsPager == null) {
                break missingId;
            }

            id = R.id.smiley_indicator;
            MagicIndicator smileyIndicator = rootView.findViewById(id);
            if (smileyIndicator == null) {
                break missingId;
            }

            id = R.id.tv_anonymitySend;
            TextView tvAnonymitySend = rootView.findViewById(id);
            if (tvAnonymitySend == null) {
                break missingId;
            }

            id = R.id.tv_article_voteDelete;
            TextView tvArticleVoteDelete = rootView.findViewById(id);
            if (tvArticleVoteDelete == null) {
                break missingId;
            }

            id = R.id.tv_article_voteEndTime;
            TextView tvArticleVoteEndTime = rootView.findViewById(id);
            if (tvArticleVoteEndTime == null) {
                break missingId;
            }

            id = R.id.tv_article_voteTitle;
            TextView tvArticleVoteTitle = rootView.findViewById(id);
            if (tvArticleVoteTitle == null) {
                break missingId;
            }

            id = R.id.tv_articles_gameName;
            TextView tvArticlesGameName = rootView.findViewById(id);
            if (tvArticlesGameName == null) {
                break missingId;
            }

            id = R.id.tv_articles_topic;
            TextView tvArticlesTopic = rootView.findViewById(id);
            if (tvArticlesTopic == null) {
                break missingId;
            }

            id = R.id.tv_articles_vote;
            TextView tvArticlesVote = rootView.findViewById(id);
            if (tvArticlesVote == null) {
                break missingId;
            }

            id = R.id.tv_clockIn_gameNameTitle;
            TextView tvClockInGameNameTitle = rootView.findViewById(id);
            if (tvClockInGameNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_clockIn_gameSatus;
            TextView tvClockInGameSatus = rootView.findViewById(id);
            if (tvClockInGameSatus == null) {
                break missingId;
            }

            id = R.id.tv_clockIn_gameStatus;
            TextView tvClockInGameStatus = rootView.findViewById(id);
            if (tvClockInGameStatus == null) {
                break missingId;
            }

            id = R.id.tv_clockIn_gameTime;
            TextView tvClockInGameTime = rootView.findViewById(id);
            if (tvClockInGameTime == null) {
                break missingId;
            }

            id = R.id.tv_clockInTag;
            TextView tvClockInTag = rootView.findViewById(id);
            if (tvClockInTag == null) {
                break missingId;
            }

            id = R.id.tv_clockInTitle;
            TextView tvClockInTitle = rootView.findViewById(id);
            if (tvClockInTitle == null) {
                break missingId;
            }

            id = R.id.tv_draft;
            TextView tvDraft = rootView.findViewById(id);
            if (tvDraft == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_inputNum_evaluate;
            TextView tvInputNumEvaluate = rootView.findViewById(id);
            if (tvInputNumEvaluate == null) {
                break missingId;
            }

            id = R.id.tv_inputNum_other;
            TextView tvInputNumOther = rootView.findViewById(id);
            if (tvInputNumOther == null) {
                break missingId;
            }

            id = R.id.tv_publicTestEvaluate;
            TextView tvPublicTestEvaluate = rootView.findViewById(id);
            if (tvPublicTestEvaluate == null) {
                break missingId;
            }

            id = R.id.tv_publicTestHint;
            TextView tvPublicTestHint = rootView.findViewById(id);
            if (tvPublicTestHint == null) {
                break missingId;
            }

            id = R.id.tv_publicTestSocre;
            TextView tvPublicTestSocre = rootView.findViewById(id);
            if (tvPublicTestSocre == null) {
                break missingId;
            }

            id = R.id.tv_publicTestTitle;
            TextView tvPublicTestTitle = rootView.findViewById(id);
            if (tvPublicTestTitle == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.user_score_value;
            // The view under user_score_value must be an AppCompatSeekBar or a subclass; a plain
            // SeekBar, being its superclass, would throw ClassCastException here.
            AppCompatSeekBar userScoreValue = rootView.findViewById(id);
            if (userScoreValue == null) {
                break missingId;
            }

            id = R.id.view_article_line;
            // Typed as View, so this lookup and the ones below it can fail only by returning null,
            // never by finding the wrong class.
            View viewArticleLine = rootView.findViewById(id);
            if (viewArticleLine == null) {
                break missingId;
            }

            id = R.id.view_article_voteLine;
            View viewArticleVoteLine = rootView.findViewById(id);
            if (viewArticleVoteLine == null) {
                break missingId;
            }

            id = R.id.view_endPrecent;
            View viewEndPrecent = rootView.findViewById(id);
            if (viewEndPrecent == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_publicTestBottm;
            View viewPublicTestBottm = rootView.findViewById(id);
            if (viewPublicTestBottm == null) {
                break missingId;
            }

            id = R.id.view_publicTestLine;
            View viewPublicTestLine = rootView.findViewById(id);
            if (viewPublicTestLine == null) {
                break missingId;
            }

            // Last lookup; getting past this check means every id was found.
            id = R.id.view_split;
            View viewSplit = rootView.findViewById(id);
            if (viewSplit == null) {
                break missingId;
            }

            // The cast of rootView runs only after every lookup has succeeded, so a layout with a
            // missing child reports the NullPointerException first, while one whose children are
            // all present but whose root is not a ConstraintLayout throws ClassCastException here.
            return new FragmentSendarticlesBinding((ConstraintLayout) rootView, articleContent,
                    articleImg, articlePicAdd, articleText, articleTitle, clArticleVoteBody,
                    clArticlesGame, clArticlesTopic, clArticlesVote, clBodySendArticles, clBottom,
                    clClockIn, clClockInTag, clClockInTagAll, clPublicTest, edClockInEvaluate,
                    edClockInGameName, edClockInGameTime, edClockInOther, emojDelete, emojSend,
                    emojiViewLayout, ivArticlesGame, ivArticlesTopic, ivArticlesVote, ivClockInTag,
                    ivClockinClose, ivDraftLogo, layoutAddpic, layoutDelete, llClockInGameName,
                    llClockInGameStatus, llClockInGameTime, llClockinEvaluate, llClockinOther,
                    llMainEmojiBtn, mainEmojiBtn, rlvArticlePic, rvArticleVotelist, rvGamelist,
                    rvTopicList, settingsPager, smileyIndicator, tvAnonymitySend,
                    tvArticleVoteDelete, tvArticleVoteEndTime, tvArticleVoteTitle, tvArticlesGameName,
                    tvArticlesTopic, tvArticlesVote, tvClockInGameNameTitle, tvClockInGameSatus,
                    tvClockInGameStatus, tvClockInGameTime, tvClockInTag, tvClockInTitle, tvDraft,
                    tvEmpty, tvInputNumEvaluate, tvInputNumOther, tvPublicTestEvaluate,
                    tvPublicTestHint, tvPublicTestSocre, tvPublicTestTitle, tvSend, userScoreValue,
                    viewArticleLine, viewArticleVoteLine, viewEndPrecent, viewLine,
                    viewPublicTestBottm, viewPublicTestLine, viewSplit);
        }
        // getResourceName returns the full package:type/entry form. If tv_send were missing, the
        // message would end in net.miberen.catrepair:id/tv_send.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, with id still holding the failed lookup. The exception is
        // thrown from bind itself, so no partly filled binding is ever returned to the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
