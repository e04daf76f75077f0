/*
 * Gives typed access to the views of the activity_sendmsg layout. A caller either inflates that
 * layout through one of the inflate methods, which hand the new root to bind, or passes an already
 * inflated root straight to bind. bind looks up each required child by id in a fixed order. Only
 * when every lookup succeeds does it pass them all to the private constructor, which stores them
 * in final fields; the first missing id instead ends the search with a NullPointerException naming
 * that id. Each instance holds only these view references and no other state, so it stays usable
 * for as long as that view tree is in use.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sendtion.xrichtext.RichTextEditor;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

/**
 * Instances exist only through inflate or bind, since the constructor is private. Every field
 * points into the tree under rootView, so a binding kept after its screen is gone keeps that whole
 * tree reachable.
 */
public final class ActivitySendmsgBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot. Its type is ConstraintLayout because bind casts the
   * view it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both article_content and dynamic_content are bound as RichTextEditor from the xrichtext
   * library; any setup of their content is left to the caller.
   */
  @NonNull
  public final RichTextEditor articleContent;

  /**
   * Uses the app's own CornerImageView class, so the layout's article_img view must be that class
   * or a subclass, or the lookup in bind fails with a cast error.
   */
  @NonNull
  public final CornerImageView articleImg;

  @NonNull
  public final ImageView articlePicAdd;

  @NonNull
  public final TextView articleText;

  /**
   * The only field typed as EditText, so EditText methods can be called on it without a cast.
   */
  @NonNull
  public final EditText articleTitle;

  /**
   * The ConstraintLayout fields are containers nested inside the root. They are bound as their
   * concrete class so ConstraintLayout methods can be called on them, and each is a different view
   * from rootView itself.
   */
  @NonNull
  public final ConstraintLayout clArticleVoteBody;

  @NonNull
  public final ConstraintLayout clArticlesGame;

  @NonNull
  public final ConstraintLayout clArticlesTopic;

  @NonNull
  public final ConstraintLayout clArticlesVote;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clBodyDynamic;

  @NonNull
  public final ConstraintLayout clBodySendArticles;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clDrafts;

  @NonNull
  public final ConstraintLayout clDynamicGame;

  @NonNull
  public final ConstraintLayout clDynamicTopic;

  @NonNull
  public final ConstraintLayout clDynamicVote;

  @NonNull
  public final ConstraintLayout clDynamicVoteBody;

  @NonNull
  public final ConstraintLayout clFinish;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RichTextEditor dynamicContent;

  /**
   * ImageView fields are bound by type only. No image or listener is set in this class, so their
   * content and behaviour come from the layout file and the caller.
   */
  @NonNull
  public final ImageView ivArticlesGame;

  @NonNull
  public final ImageView ivArticlesTopic;

  @NonNull
  public final ImageView ivArticlesVote;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDraftLogo;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivTopic;

  @NonNull
  public final ImageView ivVote;

  @NonNull
  public final LinearLayout layoutAddpic;

  /**
   * A RelativeLayout, while rlvDynamicPic below is a RecyclerView. The shared prefix does not mean
   * a shared type, so check the declared type before calling list methods on either.
   */
  @NonNull
  public final RelativeLayout rlvArticlePic;

  @NonNull
  public final RecyclerView rlvDynamicPic;

  /**
   * Neither vote list RecyclerView gets an adapter or layout manager here; the caller must set
   * both before any items can appear.
   */
  @NonNull
  public final RecyclerView rvArticleVotelist;

  @NonNull
  public final RecyclerView rvDynamicVotelist;

  /**
   * TextView fields keep whatever text the layout gives them until the caller changes it; this
   * class never writes to any view.
   */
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

  /**
   * tvDraft and tvDrafts are different views, bound from tv_draft and tv_drafts. Their names
   * differ by one letter, so check which one a change is meant for.
   */
  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvDrafts;

  @NonNull
  public final TextView tvDraftsNum;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvDynamicVoteDelete;

  @NonNull
  public final TextView tvDynamicVoteEndTime;

  @NonNull
  public final TextView tvDynamicVoteTitle;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendArticles;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvVote;

  /**
   * These fields are declared as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View viewArticleLine;

  @NonNull
  public final View viewArticleVoteLine;

  @NonNull
  public final View viewDynamic;

  @NonNull
  public final View viewDynamicVoteLine;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSendArticles;

  @NonNull
  public final View viewSplit;

  /**
   * Parameters mirror the fields one for one. Many share a type, so swapping two of them, here or
   * in the call inside bind, still compiles but binds the wrong views. Adding a view means adding
   * a field, a parameter, an assignment, a lookup in bind and a place in that call, all in
   * matching positions.
   */
  private ActivitySendmsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RichTextEditor articleContent, @NonNull CornerImageView articleImg,
      @NonNull ImageView articlePicAdd, @NonNull TextView articleText,
      @NonNull EditText articleTitle, @NonNull ConstraintLayout clArticleVoteBody,
      @NonNull ConstraintLayout clArticlesGame, @NonNull ConstraintLayout clArticlesTopic,
      @NonNull ConstraintLayout clArticlesVote, @NonNull ConstraintLayout clBody,
      @NonNull ConstraintLayout clBodyDynamic, @NonNull ConstraintLayout clBodySendArticles,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clDrafts,
      @NonNull ConstraintLayout clDynamicGame, @NonNull ConstraintLayout clDynamicTopic,
      @NonNull ConstraintLayout clDynamicVote, @NonNull ConstraintLayout clDynamicVoteBody,
      @NonNull ConstraintLayout clFinish, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clTitle, @NonNull RichTextEditor dynamicContent,
      @NonNull ImageView ivArticlesGame, @NonNull ImageView ivArticlesTopic,
      @NonNull ImageView ivArticlesVote, @NonNull ImageView ivBack, @NonNull ImageView ivDraftLogo,
      @NonNull ImageView ivGame, @NonNull ImageView ivTopic, @NonNull ImageView ivVote,
      @NonNull LinearLayout layoutAddpic, @NonNull RelativeLayout rlvArticlePic,
      @NonNull RecyclerView rlvDynamicPic, @NonNull RecyclerView rvArticleVotelist,
      @NonNull RecyclerView rvDynamicVotelist, @NonNull TextView tvAnonymitySend,
      @NonNull TextView tvArticleVoteDelete, @NonNull TextView tvArticleVoteEndTime,
      @NonNull TextView tvArticleVoteTitle, @NonNull TextView tvArticlesGameName,
      @NonNull TextView tvArticlesTopic, @NonNull TextView tvArticlesVote,
      @NonNull TextView tvDraft, @NonNull TextView tvDrafts, @NonNull TextView tvDraftsNum,
      @NonNull TextView tvDynamic, @NonNull TextView tvDynamicVoteDelete,
      @NonNull TextView tvDynamicVoteEndTime, @NonNull TextView tvDynamicVoteTitle,
      @NonNull TextView tvFinish, @NonNull TextView tvGameName, @NonNull TextView tvSend,
      @NonNull TextView tvSendArticles, @NonNull TextView tvTopic, @NonNull TextView tvVote,
      @NonNull View viewArticleLine, @NonNull View viewArticleVoteLine, @NonNull View viewDynamic,
      @NonNull View viewDynamicVoteLine, @NonNull View viewLine, @NonNull View viewSendArticles,
      @NonNull View viewSplit) {
    // All fields are final, so each must be assigned exactly once here. Nothing is checked for
    // null at this point because bind has already rejected any missing view before calling the
    // constructor.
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
    this.clBody = clBody;
    this.clBodyDynamic = clBodyDynamic;
    this.clBodySendArticles = clBodySendArticles;
    this.clBottom = clBottom;
    this.clDrafts = clDrafts;
    this.clDynamicGame = clDynamicGame;
    this.clDynamicTopic = clDynamicTopic;
    this.clDynamicVote = clDynamicVote;
    this.clDynamicVoteBody = clDynamicVoteBody;
    this.clFinish = clFinish;
    this.clHeader = clHeader;
    this.clTitle = clTitle;
    this.dynamicContent = dynamicContent;
    this.ivArticlesGame = ivArticlesGame;
    this.ivArticlesTopic = ivArticlesTopic;
    this.ivArticlesVote = ivArticlesVote;
    this.ivBack = ivBack;
    this.ivDraftLogo = ivDraftLogo;
    this.ivGame = ivGame;
    this.ivTopic = ivTopic;
    this.ivVote = ivVote;
    this.layoutAddpic = layoutAddpic;
    this.rlvArticlePic = rlvArticlePic;
    this.rlvDynamicPic = rlvDynamicPic;
    this.rvArticleVotelist = rvArticleVotelist;
    this.rvDynamicVotelist = rvDynamicVotelist;
    this.tvAnonymitySend = tvAnonymitySend;
    this.tvArticleVoteDelete = tvArticleVoteDelete;
    this.tvArticleVoteEndTime = tvArticleVoteEndTime;
    this.tvArticleVoteTitle = tvArticleVoteTitle;
    this.tvArticlesGameName = tvArticlesGameName;
    this.tvArticlesTopic = tvArticlesTopic;
    this.tvArticlesVote = tvArticlesVote;
    this.tvDraft = tvDraft;
    this.tvDrafts = tvDrafts;
    this.tvDraftsNum = tvDraftsNum;
    this.tvDynamic = tvDynamic;
    this.tvDynamicVoteDelete = tvDynamicVoteDelete;
    this.tvDynamicVoteEndTime = tvDynamicVoteEndTime;
    this.tvDynamicVoteTitle = tvDynamicVoteTitle;
    this.tvFinish = tvFinish;
    this.tvGameName = tvGameName;
    this.tvSend = tvSend;
    this.tvSendArticles = tvSendArticles;
    this.tvTopic = tvTopic;
    this.tvVote = tvVote;
    this.viewArticleLine = viewArticleLine;
    this.viewArticleVoteLine = viewArticleVoteLine;
    this.viewDynamic = viewDynamic;
    this.viewDynamicVoteLine = viewDynamicVoteLine;
    this.viewLine = viewLine;
    this.viewSendArticles = viewSendArticles;
    this.viewSplit = viewSplit;
  }

  /**
   * Implements ViewBinding, so code that works with any binding can reach the root through this
   * method without knowing this class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typically for setContentView or for adding to
    // a container.
    return rootView;
  }

  @NonNull
  public static ActivitySendmsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so it
    // ignores the root's layout_ attributes. Nothing is attached here, so the caller must attach
    // the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendmsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true,
    // LayoutInflater returns the parent rather than the new root, and bind would then search and
    // cast the wrong view. Passing parent still lets the inflater build layout parameters suited
    // to that container.
    View root = inflater.inflate(R.layout.activity_sendmsg, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all required ids, not only a freshly inflated one.
   * findViewById checks the view itself and its descendants, and returns the first match it finds
   * when an id occurs more than once.
   */
  @NonNull
  public static ActivitySendmsgBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error below.
    int id;
    // A failed lookup leaves the block at once through break, skipping the constructor call; the
    // only normal exit is the return at its end. Lookups run in a fixed order and only the first
    // missing one is reported. For example, if both cl_body and tv_send were absent, the error
    // would name cl_body, because it is checked earlier.
    missingId: {
      id = R.id.article_content;
      // findViewById is generic, so this assignment casts to the declared type. A view with this
      // id but of an incompatible class throws ClassCastException here, not the
      // NullPointerException used for missing views.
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

      id = R.id.cl_body;
      ConstraintLayout clBody = rootView.findViewById(id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.cl_body_dynamic;
      ConstraintLayout clBodyDynamic = rootView.findViewById(id);
      if (clBodyDynamic == null) {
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

      id = R.id.cl_drafts;
      ConstraintLayout clDrafts = rootView.findViewById(id);
      if (clDrafts == null) {
        break missingId;
      }

      id = R.id.cl_dynamic_game;
      ConstraintLayout clDynamicGame = rootView.findViewById(id);
      if (clDynamicGame == null) {
        break missingId;
      }

      id = R.id.cl_dynamic_topic;
      ConstraintLayout clDynamicTopic = rootView.findViewById(id);
      if (clDynamicTopic == null) {
        break missingId;
      }

      id = R.id.cl_dynamic_vote;
      ConstraintLayout clDynamicVote = rootView.findViewById(id);
      if (clDynamicVote == null) {
        break missingId;
      }

      id = R.id.cl_dynamic_voteBody;
      ConstraintLayout clDynamicVoteBody = rootView.findViewById(id);
      if (clDynamicVoteBody == null) {
        break missingId;
      }

      id = R.id.cl_finish;
      ConstraintLayout clFinish = rootView.findViewById(id);
      if (clFinish == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.dynamic_content;
      RichTextEditor dynamicContent = rootView.findViewById(id);
      if (dynamicContent == null) {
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

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_draftLogo;
      ImageView ivDraftLogo = rootView.findViewById(id);
      if (ivDraftLogo == null) {
        break missingId;
      }

      id = R.id.iv_game;
      ImageView ivGame = rootView.findViewById(id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.iv_topic;
      ImageView ivTopic = rootView.findViewById(id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.iv_vote;
      ImageView ivVote = rootView.findViewById(id);
      if (ivVote == null) {
        break missingId;
      }

      id = R.id.layout_addpic;
      LinearLayout layoutAddpic = rootView.findViewById(id);
      if (layoutAddpic == null) {
        break missingId;
      }

      id = R.id.rlv_articlePic;
      RelativeLayout rlvArticlePic = rootView.findViewById(id);
      if (rlvArticlePic == null) {
        break missingId;
      }

      id = R.id.rlv_dynamicPic;
      RecyclerView rlvDynamicPic = rootView.findViewById(id);
      if (rlvDynamicPic == null) {
        break missingId;
      }

      id = R.id.rv_article_votelist;
      RecyclerView rvArticleVotelist = rootView.findViewById(id);
      if (rvArticleVotelist == null) {
        break missingId;
      }

      id = R.id.rv_dynamic_votelist;
      RecyclerView rvDynamicVotelist = rootView.findViewById(id);
      if (rvDynamicVotelist == null) {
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

      id = R.id.tv_draft;
      TextView tvDraft = rootView.findViewById(id);
      if (tvDraft == null) {
        break missingId;
      }

      id = R.id.tv_drafts;
      TextView tvDrafts = rootView.findViewById(id);
      if (tvDrafts == null) {
        break missingId;
      }

      id = R.id.tv_draftsNum;
      TextView tvDraftsNum = rootView.findViewById(id);
      if (tvDraftsNum == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = rootView.findViewById(id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_voteDelete;
      TextView tvDynamicVoteDelete = rootView.findViewById(id);
      if (tvDynamicVoteDelete == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_voteEndTime;
      TextView tvDynamicVoteEndTime = rootView.findViewById(id);
      if (tvDynamicVoteEndTime == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_voteTitle;
      TextView tvDynamicVoteTitle = rootView.findViewById(id);
      if (tvDynamicVoteTitle == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_gameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_sendArticles;
      TextView tvSendArticles = rootView.findViewById(id);
      if (tvSendArticles == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_vote;
      TextView tvVote = rootView.findViewById(id);
      if (tvVote == null) {
        break missingId;
      }

      // From here on the targets are plain View, so a view of any class with these ids is accepted
      // and no cast can fail.
      id = R.id.view_article_line;
      View viewArticleLine = rootView.findViewById(id);
      if (viewArticleLine == null) {
        break missingId;
      }

      id = R.id.view_article_voteLine;
      View viewArticleVoteLine = rootView.findViewById(id);
      if (viewArticleVoteLine == null) {
        break missingId;
      }

      id = R.id.view_dynamic;
      View viewDynamic = rootView.findViewById(id);
      if (viewDynamic == null) {
        break missingId;
      }

      id = R.id.view_dynamic_voteLine;
      View viewDynamicVoteLine = rootView.findViewById(id);
      if (viewDynamicVoteLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_sendArticles;
      View viewSendArticles = rootView.findViewById(id);
      if (viewSendArticles == null) {
        break missingId;
      }

      id = R.id.view_split;
      View viewSplit = rootView.findViewById(id);
      if (viewSplit == null) {
        break missingId;
      }

      // Reached only when all 62 lookups succeed. The root cast comes last, so a root that is not
      // a ConstraintLayout fails with ClassCastException only when every child id was found;
      // otherwise the missing-id error is raised first.
      return new ActivitySendmsgBinding((ConstraintLayout) rootView, articleContent, articleImg,
          articlePicAdd, articleText, articleTitle, clArticleVoteBody, clArticlesGame,
          clArticlesTopic, clArticlesVote, clBody, clBodyDynamic, clBodySendArticles, clBottom,
          clDrafts, clDynamicGame, clDynamicTopic, clDynamicVote, clDynamicVoteBody, clFinish,
          clHeader, clTitle, dynamicContent, ivArticlesGame, ivArticlesTopic, ivArticlesVote, ivBack,
          ivDraftLogo, ivGame, ivTopic, ivVote, layoutAddpic, rlvArticlePic, rlvDynamicPic,
          rvArticleVotelist, rvDynamicVotelist, tvAnonymitySend, tvArticleVoteDelete,
          tvArticleVoteEndTime, tvArticleVoteTitle, tvArticlesGameName, tvArticlesTopic,
          tvArticlesVote, tvDraft, tvDrafts, tvDraftsNum, tvDynamic, tvDynamicVoteDelete,
          tvDynamicVoteEndTime, tvDynamicVoteTitle, tvFinish, tvGameName, tvSend, tvSendArticles,
          tvTopic, tvVote, viewArticleLine, viewArticleVoteLine, viewDynamic, viewDynamicVoteLine,
          viewLine, viewSendArticles, viewSplit);
    }
    // getResourceName gives the full "package:type/entry" form. For the cl_body lookup, the
    // message would end with "net.miberen.catrepair:id/cl_body". Since id always comes from R.id,
    // the name should resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The error is a NullPointerException, so callers that want to
    // recover must catch that type, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
