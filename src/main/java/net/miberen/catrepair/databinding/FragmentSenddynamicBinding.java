/*
 * Holds typed references to the views of the fragment_senddynamic layout so callers can reach them
 * without their own findViewById calls. Both inflate overloads build the view tree from
 * R.layout.fragment_senddynamic and pass its root to bind. bind looks up each required child by
 * id, casts it to the field's type, and hands all of them, with the root, to the private
 * constructor. bind either returns a binding whose every field is filled or throws, so no instance
 * exists with a null view. Apart from these references the binding keeps no state, and getRoot
 * returns the outer ConstraintLayout.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sendtion.xrichtext.RichTextEditor;

import net.miberen.catrepair.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentSenddynamicBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It is the view given to bind, cast to
     * ConstraintLayout, so a layout whose root has another class fails in bind with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier helper, looked up under barrier_bottom like any other child, so
     * the layout must declare it with that id.
     */
    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final ConstraintLayout clBody;

    @NonNull
    public final ConstraintLayout clBodyDynamic;

    @NonNull
    public final ConstraintLayout clBottom;

    /**
     * Declared as LinearLayout, not ConstraintLayout. bind casts the view with id cl_clockIn to
     * LinearLayout, so changing that element's class in the layout breaks bind with
     * ClassCastException until this type is changed to match.
     */
    @NonNull
    public final LinearLayout clClockIn;

    @NonNull
    public final ConstraintLayout clClockInTag;

    @NonNull
    public final ConstraintLayout clClockInTagAll;

    @NonNull
    public final ConstraintLayout clDynamicGame;

    @NonNull
    public final ConstraintLayout clDynamicTopic;

    @NonNull
    public final ConstraintLayout clDynamicVote;

    @NonNull
    public final ConstraintLayout clDynamicVoteBody;

    @NonNull
    public final ConstraintLayout clFunction;

    @NonNull
    public final ConstraintLayout clNoPermmiss;

    /**
     * Typed as the RichTextEditor class from the com.sendtion.xrichtext library. The layout
     * element with id dynamic_content must therefore be that class or a subclass.
     */
    @NonNull
    public final RichTextEditor dynamicContent;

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

    /**
     * Held as a TextView even though the other emoj_ field is an ImageView. Each field's type
     * follows the cast in bind, not a naming pattern.
     */
    @NonNull
    public final TextView emojSend;

    @NonNull
    public final RelativeLayout emojiViewLayout;

    @NonNull
    public final ImageView ivClockInTag;

    @NonNull
    public final ImageView ivClockinClose;

    @NonNull
    public final ImageView ivDraftLogo;

    @NonNull
    public final ImageView ivGame;

    @NonNull
    public final ImageView ivNoPermmiss;

    @NonNull
    public final ImageView ivTopic;

    @NonNull
    public final ImageView ivVote;

    /**
     * Public and final like the other view fields: callers cannot swap the reference but can
     * freely change the view it points to.
     */
    @NonNull
    public final LinearLayout layoutDelete;

    @NonNull
    public final LinearLayout llBottomPhoto;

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

    /**
     * Separate from mainEmojiBtn below: the two have different ids and types, and bind requires
     * both to be present.
     */
    @NonNull
    public final LinearLayout llMainEmojiBtn;

    @NonNull
    public final ImageView mainEmojiBtn;

    /**
     * One of five RecyclerView fields, each found under its own id. The binding sets no adapter or
     * layout manager on any of them, so that setup is left to the caller.
     */
    @NonNull
    public final RecyclerView rlvDynamicPic;

    @NonNull
    public final RecyclerView rvDynamicVotelist;

    @NonNull
    public final RecyclerView rvGamelist;

    @NonNull
    public final RecyclerView rvPhoto;

    @NonNull
    public final RecyclerView rvTopicList;

    /**
     * A ViewPager from androidx.viewpager. The cast in bind needs the layout element under
     * settings_pager to be that class and not ViewPager2.
     */
    @NonNull
    public final ViewPager settingsPager;

    /**
     * Typed as MagicIndicator from net.lucode.hackware.magicindicator, the one field whose type
     * comes from that library.
     */
    @NonNull
    public final MagicIndicator smileyIndicator;

    @NonNull
    public final TextView tvAnonymitySend;

    @NonNull
    public final TextView tvClockInGameNameTitle;

    /**
     * Not the same field as tvClockInGameStatus below. Each is found under its own id
     * (tv_clockIn_gameSatus and tv_clockIn_gameStatus), so the layout must define both, or bind
     * throws.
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
    public final TextView tvDynamicVoteDelete;

    @NonNull
    public final TextView tvDynamicVoteEndTime;

    @NonNull
    public final TextView tvDynamicVoteTitle;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvInputNumEvaluate;

    @NonNull
    public final TextView tvInputNumOther;

    @NonNull
    public final TextView tvNoPermmiss;

    @NonNull
    public final TextView tvOpenPernmiss;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvTopic;

    @NonNull
    public final TextView tvVote;

    /**
     * Held as a plain View, as are viewEmoLine and viewLine. bind does no cast for these three, so
     * any view class under those ids is accepted.
     */
    @NonNull
    public final View viewDynamicVoteLine;

    @NonNull
    public final View viewEmoLine;

    @NonNull
    public final View viewLine;

    /**
     * Stores references only. Many parameters share a type, so two same-typed arguments swapped in
     * the call inside bind would still compile and silently wire the wrong views. The argument
     * order there must track this parameter list.
     */
    private FragmentSenddynamicBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierBottom,
            @NonNull ConstraintLayout clBody, @NonNull ConstraintLayout clBodyDynamic,
            @NonNull ConstraintLayout clBottom, @NonNull LinearLayout clClockIn,
            @NonNull ConstraintLayout clClockInTag, @NonNull ConstraintLayout clClockInTagAll,
            @NonNull ConstraintLayout clDynamicGame, @NonNull ConstraintLayout clDynamicTopic,
            @NonNull ConstraintLayout clDynamicVote, @NonNull ConstraintLayout clDynamicVoteBody,
            @NonNull ConstraintLayout clFunction, @NonNull ConstraintLayout clNoPermmiss,
            @NonNull RichTextEditor dynamicContent, @NonNull EditText edClockInEvaluate,
            @NonNull EditText edClockInGameName, @NonNull EditText edClockInGameTime,
            @NonNull EditText edClockInOther, @NonNull ImageView emojDelete, @NonNull TextView emojSend,
            @NonNull RelativeLayout emojiViewLayout, @NonNull ImageView ivClockInTag,
            @NonNull ImageView ivClockinClose, @NonNull ImageView ivDraftLogo, @NonNull ImageView ivGame,
            @NonNull ImageView ivNoPermmiss, @NonNull ImageView ivTopic, @NonNull ImageView ivVote,
            @NonNull LinearLayout layoutDelete, @NonNull LinearLayout llBottomPhoto,
            @NonNull LinearLayout llClockInGameName, @NonNull LinearLayout llClockInGameStatus,
            @NonNull LinearLayout llClockInGameTime, @NonNull LinearLayout llClockinEvaluate,
            @NonNull LinearLayout llClockinOther, @NonNull LinearLayout llMainEmojiBtn,
            @NonNull ImageView mainEmojiBtn, @NonNull RecyclerView rlvDynamicPic,
            @NonNull RecyclerView rvDynamicVotelist, @NonNull RecyclerView rvGamelist,
            @NonNull RecyclerView rvPhoto, @NonNull RecyclerView rvTopicList, @NonNull ViewPager settingsPager,
            @NonNull MagicIndicator smileyIndicator, @NonNull TextView tvAnonymitySend,
            @NonNull TextView tvClockInGameNameTitle, @NonNull TextView tvClockInGameSatus,
            @NonNull TextView tvClockInGameStatus, @NonNull TextView tvClockInGameTime,
            @NonNull TextView tvClockInTag, @NonNull TextView tvClockInTitle, @NonNull TextView tvDraft,
            @NonNull TextView tvDynamicVoteDelete, @NonNull TextView tvDynamicVoteEndTime,
            @NonNull TextView tvDynamicVoteTitle, @NonNull TextView tvEmpty, @NonNull TextView tvGameName,
            @NonNull TextView tvInputNumEvaluate, @NonNull TextView tvInputNumOther,
            @NonNull TextView tvNoPermmiss, @NonNull TextView tvOpenPernmiss, @NonNull TextView tvSend,
            @NonNull TextView tvTopic, @NonNull TextView tvVote, @NonNull View viewDynamicVoteLine,
            @NonNull View viewEmoLine, @NonNull View viewLine) {
        this.rootView = rootView;
        this.barrierBottom = barrierBottom;
        this.clBody = clBody;
        this.clBodyDynamic = clBodyDynamic;
        this.clBottom = clBottom;
        this.clClockIn = clClockIn;
        this.clClockInTag = clClockInTag;
        this.clClockInTagAll = clClockInTagAll;
        this.clDynamicGame = clDynamicGame;
        this.clDynamicTopic = clDynamicTopic;
        this.clDynamicVote = clDynamicVote;
        this.clDynamicVoteBody = clDynamicVoteBody;
        this.clFunction = clFunction;
        this.clNoPermmiss = clNoPermmiss;
        this.dynamicContent = dynamicContent;
        this.edClockInEvaluate = edClockInEvaluate;
        this.edClockInGameName = edClockInGameName;
        this.edClockInGameTime = edClockInGameTime;
        this.edClockInOther = edClockInOther;
        this.emojDelete = emojDelete;
        this.emojSend = emojSend;
        this.emojiViewLayout = emojiViewLayout;
        this.ivClockInTag = ivClockInTag;
        this.ivClockinClose = ivClockinClose;
        this.ivDraftLogo = ivDraftLogo;
        this.ivGame = ivGame;
        this.ivNoPermmiss = ivNoPermmiss;
        this.ivTopic = ivTopic;
        this.ivVote = ivVote;
        this.layoutDelete = layoutDelete;
        this.llBottomPhoto = llBottomPhoto;
        this.llClockInGameName = llClockInGameName;
        this.llClockInGameStatus = llClockInGameStatus;
        this.llClockInGameTime = llClockInGameTime;
        this.llClockinEvaluate = llClockinEvaluate;
        this.llClockinOther = llClockinOther;
        this.llMainEmojiBtn = llMainEmojiBtn;
        this.mainEmojiBtn = mainEmojiBtn;
        this.rlvDynamicPic = rlvDynamicPic;
        this.rvDynamicVotelist = rvDynamicVotelist;
        this.rvGamelist = rvGamelist;
        this.rvPhoto = rvPhoto;
        this.rvTopicList = rvTopicList;
        this.settingsPager = settingsPager;
        this.smileyIndicator = smileyIndicator;
        this.tvAnonymitySend = tvAnonymitySend;
        this.tvClockInGameNameTitle = tvClockInGameNameTitle;
        this.tvClockInGameSatus = tvClockInGameSatus;
        this.tvClockInGameStatus = tvClockInGameStatus;
        this.tvClockInGameTime = tvClockInGameTime;
        this.tvClockInTag = tvClockInTag;
        this.tvClockInTitle = tvClockInTitle;
        this.tvDraft = tvDraft;
        this.tvDynamicVoteDelete = tvDynamicVoteDelete;
        this.tvDynamicVoteEndTime = tvDynamicVoteEndTime;
        this.tvDynamicVoteTitle = tvDynamicVoteTitle;
        this.tvEmpty = tvEmpty;
        this.tvGameName = tvGameName;
        this.tvInputNumEvaluate = tvInputNumEvaluate;
        this.tvInputNumOther = tvInputNumOther;
        this.tvNoPermmiss = tvNoPermmiss;
        this.tvOpenPernmiss = tvOpenPernmiss;
        this.tvSend = tvSend;
        this.tvTopic = tvTopic;
        this.tvVote = tvVote;
        this.viewDynamicVoteLine = viewDynamicVoteLine;
        this.viewEmoLine = viewEmoLine;
        this.viewLine = viewLine;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout. Callers get the root's own type
     * without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach. With no parent, LayoutInflater does not apply
     * the root element's layout_ attributes as layout params. Use the three-argument form when a
     * container is known.
     */
    @NonNull
    public static FragmentSenddynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because the attach step
     * calls parent.addView directly. A null parent with false behaves like the single-argument
     * overload.
     */
    @NonNull
    public static FragmentSenddynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, even when attaching is asked for. Passing true here would
        // make inflate return the parent instead of the layout root, and bind would then search
        // and cast the wrong view. The parent is still passed so the root receives layout params
        // built from it.
        View root = inflater.inflate(R.layout.fragment_senddynamic, parent, false);
        // Attaching after inflation keeps root as the layout's own top view while still adding it
        // to the parent. addView uses the layout params that the inflater already set from the
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing id surfaces here as the NullPointerException thrown by bind. A half-built
        // tree is then left attached to parent if attachToParent was true.
        return bind(root);
    }

    /**
     * Preconditions: rootView must be a ConstraintLayout and must contain a view for every id
     * below, each of the cast type. findViewById searches rootView and its descendants and returns
     * the first match, so a repeated id binds whichever view the search reaches first. Lookups run
     * in a fixed order, and the first absent one ends the search.
     */
    @NonNull
    public static FragmentSenddynamicBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be named in the exception.
        int id;
        // Labeled block: every failed check breaks out of it, skipping the return and falling
        // through to the throw after it. The only normal exit is the return at the end of the
        // block.
        missingId: {
            // Worked case: if barrier_bottom is found but cl_body is absent, id holds R.id.cl_body
            // when the break happens. The exception then names cl_body, not a view looked up
            // earlier.
            id = R.id.barrier_bottom;
            // The cast runs before the null check. A view present under this id but of another
            // class raises ClassCastException here instead of the missing-view message.
            Barrier barrierBottom = (Barrier) rootView.findViewById(id);
            if (barrierBottom == null) {
                break missingId;
            }

            id = R.id.cl_body;
            ConstraintLayout clBody = (ConstraintLayout) rootView.findViewById(id);
            if (clBody == null) {
                break missingId;
            }

            id = R.id.cl_body_dynamic;
            ConstraintLayout clBodyDynamic = (ConstraintLayout) rootView.findViewById(id);
            if (clBodyDynamic == null) {
                break missingId;
            }

            id = R.id.cl_bottom;
            ConstraintLayout clBottom = (ConstraintLayout) rootView.findViewById(id);
            if (clBottom == null) {
                break missingId;
            }

            // The cast to LinearLayout has to agree with the field's declared type. A
            // ConstraintLayout under cl_clockIn would fail here despite the id's prefix.
            id = R.id.cl_clockIn;
            LinearLayout clClockIn = (LinearLayout) rootView.findViewById(id);
            if (clClockIn == null) {
                break missingId;
            }

            id = R.id.cl_clockInTag;
            ConstraintLayout clClockInTag = (ConstraintLayout) rootView.findViewById(id);
            if (clClockInTag == null) {
                break missingId;
            }

            id = R.id.cl_clockInTag_all;
            ConstraintLayout clClockInTagAll = (ConstraintLayout) rootView.findViewById(id);
            if (clClockInTagAll == null) {
                break missingId;
            }

            id = R.id.cl_dynamic_game;
            ConstraintLayout clDynamicGame = (ConstraintLayout) rootView.findViewById(id);
            if (clDynamicGame == null) {
                break missingId;
            }

            id = R.id.cl_dynamic_topic;
            ConstraintLayout clDynamicTopic = (ConstraintLayout) rootView.findViewById(id);
            if (clDynamicTopic == null) {
                break missingId;
            }

            id = R.id.cl_dynamic_vote;
            ConstraintLayout clDynamicVote = (ConstraintLayout) rootView.findViewById(id);
            if (clDynamicVote == null) {
                break missingId;
            }

            id = R.id.cl_dynamic_voteBody;
            ConstraintLayout clDynamicVoteBody = (ConstraintLayout) rootView.findViewById(id);
            if (clDynamicVoteBody == null) {
                break missingId;
            }

            id = R.id.cl_function;
            ConstraintLayout clFunction = (ConstraintLayout) rootView.findViewById(id);
            if (clFunction == null) {
                break missingId;
            }

            id = R.id.cl_noPermmiss;
            ConstraintLayout clNoPermmiss = (ConstraintLayout) rootView.findViewById(id);
            if (clNoPermmiss == null) {
                break missingId;
            }

            // A view found under dynamic_content but not a RichTextEditor fails at this cast.
            id = R.id.dynamic_content;
            RichTextEditor dynamicContent = (RichTextEditor) rootView.findViewById(id);
            if (dynamicContent == null) {
                break missingId;
            }

            id = R.id.ed_clockIn_evaluate;
            EditText edClockInEvaluate = (EditText) rootView.findViewById(id);
            if (edClockInEvaluate == null) {
                break missingId;
            }

            id = R.id.ed_clockIn_gameName;
            EditText edClockInGameName = (EditText) rootView.findViewById(id);
            if (edClockInGameName == null) {
                break missingId;
            }

            id = R.id.ed_clockIn_gameTime;
            EditText edClockInGameTime = (EditText) rootView.findViewById(id);
            if (edClockInGameTime == null) {
                break missingId;
            }

            id = R.id.ed_clockIn_other;
            EditText edClockInOther = (EditText) rootView.findViewById(id);
            if (edClockInOther == null) {
                break missingId;
            }

            id = R.id.emoj_delete;
            ImageView emojDelete = (ImageView) rootView.findViewById(id);
            if (emojDelete == null) {
                break missingId;
            }

            id = R.id.emoj_send;
            TextView emojSend = (TextView) rootView.findViewById(id);
            if (emojSend == null) {
                break missingId;
            }

            id = R.id.emojiViewLayout;
            RelativeLayout emojiViewLayout = (RelativeLayout) rootView.findViewById(id);
            if (emojiViewLayout == null) {
                break missingId;
            }

            id = R.id.iv_clockInTag;
            ImageView ivClockInTag = (ImageView) rootView.findViewById(id);
            if (ivClockInTag == null) {
                break missingId;
            }

            id = R.id.iv_clockin_close;
            ImageView ivClockinClose = (ImageView) rootView.findViewById(id);
            if (ivClockinClose == null) {
                break missingId;
            }

            id = R.id.iv_draftLogo;
            ImageView ivDraftLogo = (ImageView) rootView.findViewById(id);
            if (ivDraftLogo == null) {
                break missingId;
            }

            id = R.id.iv_game;
            ImageView ivGame = (ImageView) rootView.findViewById(id);
            if (ivGame == null) {
                break missingId;
            }

            id = R.id.iv_noPermmiss;
            ImageView ivNoPermmiss = (ImageView) rootView.findViewById(id);
            if (ivNoPermmiss == null) {
                break missingId;
            }

            id = R.id.iv_topic;
            ImageView ivTopic = (ImageView) rootView.findViewById(id);
            if (ivTopic == null) {
                break missingId;
            }

            id = R.id.iv_vote;
            ImageView ivVote = (ImageView) rootView.findViewById(id);
            if (ivVote == null) {
                break missingId;
            }

            id = R.id.layout_delete;
            LinearLayout layoutDelete = (LinearLayout) rootView.findViewById(id);
            if (layoutDelete == null) {
                break missingId;
            }

            id = R.id.ll_bottomPhoto;
            LinearLayout llBottomPhoto = (LinearLayout) rootView.findViewById(id);
            if (llBottomPhoto == null) {
                break missingId;
            }

            id = R.id.ll_clockIn_gameName;
            LinearLayout llClockInGameName = (LinearLayout) rootView.findViewById(id);
            if (llClockInGameName == null) {
                break missingId;
            }

            id = R.id.ll_clockIn_gameStatus;
            LinearLayout llClockInGameStatus = (LinearLayout) rootView.findViewById(id);
            if (llClockInGameStatus == null) {
                break missingId;
            }

            id = R.id.ll_clockIn_gameTime;
            LinearLayout llClockInGameTime = (LinearLayout) rootView.findViewById(id);
            if (llClockInGameTime == null) {
                break missingId;
            }

            id = R.id.ll_clockin_evaluate;
            LinearLayout llClockinEvaluate = (LinearLayout) rootView.findViewById(id);
            if (llClockinEvaluate == null) {
                break missingId;
            }

            id = R.id.ll_clockin_other;
            LinearLayout llClockinOther = (LinearLayout) rootView.findViewById(id);
            if (llClockinOther == null) {
                break missingId;
            }

            // llMainEmojiBtn and mainEmojiBtn are looked up separately. Removing either from the
            // layout makes bind throw, naming whichever of the two is missing.
            id = R.id.ll_mainEmojiBtn;
            LinearLayout llMainEmojiBtn = (LinearLayout) rootView.findViewById(id);
            if (llMainEmojiBtn == null) {
                break missingId;
            }

            id = R.id.mainEmojiBtn;
            ImageView mainEmojiBtn = (ImageView) rootView.findViewById(id);
            if (mainEmojiBtn == null) {
                break missingId;
            }

            id = R.id.rlv_dynamicPic;
            RecyclerView rlvDynamicPic = (RecyclerView) rootView.findViewById(id);
            if (rlvDynamicPic == null) {
                break missingId;
            }

            id = R.id.rv_dynamic_votelist;
            RecyclerView rvDynamicVotelist = (RecyclerView) rootView.findViewById(id);
            if (rvDynamicVotelist == null) {
                break missingId;
            }

            id = R.id.rv_gamelist;
            RecyclerView rvGamelist = (RecyclerView) rootView.findViewById(id);
            if (rvGamelist == null) {
                break missingId;
            }

            id = R.id.rv_photo;
            RecyclerView rvPhoto = (RecyclerView) rootView.findViewById(id);
            if (rvPhoto == null) {
                break missingId;
            }

            id = R.id.rv_topicList;
            RecyclerView rvTopicList = (RecyclerView) rootView.findViewById(id);
            if (rvTopicList == null) {
                break missingId;
            }

            // The cast targets androidx ViewPager. A ViewPager2 element under settings_pager would
            // throw ClassCastException here.
            id = R.id.settings_pager;
            ViewPager settingsPager = (ViewPager) rootView.findViewById(id);
            if (settingsPager == null) {
                break missingId;
            }

            id = R.id.smiley_indicator;
            MagicIndicator smileyIndicator = (MagicIndicator) rootView.findViewById(id);
            if (smileyIndicator == null) {
                break missingId;
            }

            id = R.id.tv_anonymitySend;
            TextView tvAnonymitySend = (TextView) rootView.findViewById(id);
            if (tvAnonymitySend == null) {
                break missingId;
            }

            id = R.id.tv_clockIn_gameNameTitle;
            TextView tvClockInGameNameTitle = (TextView) rootView.findViewById(id);
            if (tvClockInGameNameTitle == null) {
                break missingId;
            }

            // The id is tv_clockIn_gameSatus, spelled as shown, and is distinct from the
            // tv_clockIn_gameStatus lookup that follows.
            id = R.id.tv_clockIn_gameSatus;
            TextView tvClockInGameSatus = (TextView) rootView.findViewById(id);
            if (tvClockInGameSatus == null) {
                break missingId;
            }

            id = R.id.tv_clockIn_gameStatus;
            TextView tvClockInGameStatus = (TextView) rootView.findViewById(id);
            if (tvClockInGameStatus == null) {
                break missingId;
            }

            id = R.id.tv_clockIn_gameTime;
            TextView tvClockInGameTime = (TextView) rootView.findViewById(id);
            if (tvClockInGameTime == null) {
                break missingId;
            }

            id = R.id.tv_clockInTag;
            TextView tvClockInTag = (TextView) rootView.findViewById(id);
            if (tvClockInTag == null) {
                break missingId;
            }

            id = R.id.tv_clockInTitle;
            TextView tvClockInTitle = (TextView) rootView.findViewById(id);
            if (tvClockInTitle == null) {
                break missingId;
            }

            id = R.id.tv_draft;
            TextView tvDraft = (TextView) rootView.findViewById(id);
            if (tvDraft == null) {
                break missingId;
            }

            id = R.id.tv_dynamic_voteDelete;
            TextView tvDynamicVoteDelete = (TextView) rootView.findViewById(id);
            if (tvDynamicVoteDelete == null) {
                break missingId;
            }

            id = R.id.tv_dynamic_voteEndTime;
            TextView tvDynamicVoteEndTime = (TextView) rootView.findViewById(id);
            if (tvDynamicVoteEndTime == null) {
                break missingId;
            }

            id = R.id.tv_dynamic_voteTitle;
            TextView tvDynamicVoteTitle = (TextView) rootView.findViewById(id);
            if (tvDynamicVoteTitle == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = (TextView) rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_gameName;
            TextView tvGameName = (TextView) rootView.findViewById(id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tv_inputNum_evaluate;
            TextView tvInputNumEvaluate = (TextView) rootView.findViewById(id);
            if (tvInputNumEvaluate == null) {
                break missingId;
            }

            id = R.id.tv_inputNum_other;
            TextView tvInputNumOther = (TextView) rootView.findViewById(id);
            if (tvInputNumOther == null) {
                break missingId;
            }

            id = R.id.tv_noPermmiss;
            TextView tvNoPermmiss = (TextView) rootView.findViewById(id);
            if (tvNoPermmiss == null) {
                break missingId;
            }

            id = R.id.tv_openPernmiss;
            TextView tvOpenPernmiss = (TextView) rootView.findViewById(id);
            if (tvOpenPernmiss == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = (TextView) rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tv_topic;
            TextView tvTopic = (TextView) rootView.findViewById(id);
            if (tvTopic == null) {
                break missingId;
            }

            id = R.id.tv_vote;
            TextView tvVote = (TextView) rootView.findViewById(id);
            if (tvVote == null) {
                break missingId;
            }

            // No cast is needed because the field type is View. Only a missing id can fail this
            // step and the two like it after it.
            id = R.id.view_dynamic_voteLine;
            View viewDynamicVoteLine = rootView.findViewById(id);
            if (viewDynamicVoteLine == null) {
                break missingId;
            }

            id = R.id.view_emoLine;
            View viewEmoLine = rootView.findViewById(id);
            if (viewEmoLine == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. The root cast here is the
            // last check, so a non-ConstraintLayout root with all children present still fails,
            // with ClassCastException. The arguments are positional and must follow the
            // constructor's parameter order exactly.
            return new FragmentSenddynamicBinding((ConstraintLayout) rootView, barrierBottom, clBody,
                    clBodyDynamic, clBottom, clClockIn, clClockInTag, clClockInTagAll, clDynamicGame,
                    clDynamicTopic, clDynamicVote, clDynamicVoteBody, clFunction, clNoPermmiss,
                    dynamicContent, edClockInEvaluate, edClockInGameName, edClockInGameTime, edClockInOther,
                    emojDelete, emojSend, emojiViewLayout, ivClockInTag, ivClockinClose, ivDraftLogo,
                    ivGame, ivNoPermmiss, ivTopic, ivVote, layoutDelete, llBottomPhoto, llClockInGameName,
                    llClockInGameStatus, llClockInGameTime, llClockinEvaluate, llClockinOther, llMainEmojiBtn,
                    mainEmojiBtn, rlvDynamicPic, rvDynamicVotelist, rvGamelist, rvPhoto, rvTopicList,
                    settingsPager, smileyIndicator, tvAnonymitySend, tvClockInGameNameTitle, tvClockInGameSatus,
                    tvClockInGameStatus, tvClockInGameTime, tvClockInTag, tvClockInTitle, tvDraft, tvDynamicVoteDelete,
                    tvDynamicVoteEndTime, tvDynamicVoteTitle, tvEmpty, tvGameName, tvInputNumEvaluate,
                    tvInputNumOther, tvNoPermmiss, tvOpenPernmiss, tvSend, tvTopic, tvVote,
                    viewDynamicVoteLine, viewEmoLine, viewLine);
        }
        // Only reached through a break, so id holds the first id whose lookup returned null.
        // getResourceName gives the full package:type/entry name, for example one ending in
        // id/cl_body, which is easier to trace than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here makes a layout that lacks a view fail at bind time, before any caller can
        // touch a missing field. The message is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
