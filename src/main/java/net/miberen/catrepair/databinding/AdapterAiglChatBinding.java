/*
 * Turns the adapter_aigl_chat layout into a holder of 40 views for one chat row, plus the root.
 * The row has a welcome area, a user-question area and AI text or picture answers with their
 * buttons. Both inflate overloads feed the inflated root to bind. bind looks up 39 views by id in
 * field-name order and uses the root itself for clAll, then hands all of them to the private
 * constructor. bind stops at the first view it cannot find and throws a NullPointerException that
 * names that view's id. Once an instance exists, every field refers to a live view inside the
 * root.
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
import net.miberen.catrepair.view.LineWrapLayout;

/**
 * Binding for adapter_aigl_chat. One row of the AI guide chat: welcome text, user question, or AI
 * answer (text or picture) with its buttons, suggested questions and games. clAll is the root
 * itself.
 */
public final class AdapterAiglChatBinding implements ViewBinding {
  /**
   * The same object as clAll, because bind passes rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civGame;

  @NonNull
  public final CornerImageView civImageText;

  @NonNull
  public final ConstraintLayout clAi;

  @NonNull
  public final ConstraintLayout clAiImageText;

  @NonNull
  public final ConstraintLayout clAiText;

  /**
   * Because bind sets this to the root itself, changing its visibility or padding changes the
   * whole row that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clAnswerReply;

  @NonNull
  public final ConstraintLayout clAnswerTextBtn;

  @NonNull
  public final ConstraintLayout clDislike;

  @NonNull
  public final ConstraintLayout clImageTextDownload;

  @NonNull
  public final ConstraintLayout clImageTextShare;

  @NonNull
  public final ConstraintLayout clLike;

  @NonNull
  public final ConstraintLayout clOtherGames;

  @NonNull
  public final ConstraintLayout clPlayVoice;

  @NonNull
  public final ConstraintLayout clPlayVoice2;

  @NonNull
  public final ConstraintLayout clRecommendedGame;

  @NonNull
  public final ConstraintLayout clShareReply;

  @NonNull
  public final ConstraintLayout clSuggest;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ConstraintLayout clWelText;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final ImageView ivImageTextLoadBg;

  @NonNull
  public final ImageView ivImageTextLoading;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivPlayVoice;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llAiImageTextReply;

  @NonNull
  public final LinearLayout llGame;

  @NonNull
  public final LinearLayout llMoreInters;

  @NonNull
  public final LinearLayout llWelText;

  @NonNull
  public final LineWrapLayout lwlGamelist;

  @NonNull
  public final RelativeLayout rlCopyReply;

  @NonNull
  public final RecyclerView rvInterested;

  @NonNull
  public final TextView tvAiCreateHint;

  @NonNull
  public final TextView tvAnswerText;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvImageTextLoading;

  @NonNull
  public final TextView tvUserQues;

  @NonNull
  public final TextView tvWelText;

  /**
   * Parameters follow field-name order. Many share the ConstraintLayout, ImageView or TextView
   * type, so swapping two arguments in the call from bind still compiles but puts the wrong view
   * in a field.
   */
  private AdapterAiglChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civGame, @NonNull CornerImageView civImageText,
      @NonNull ConstraintLayout clAi, @NonNull ConstraintLayout clAiImageText,
      @NonNull ConstraintLayout clAiText, @NonNull ConstraintLayout clAll,
      @NonNull ConstraintLayout clAnswerReply, @NonNull ConstraintLayout clAnswerTextBtn,
      @NonNull ConstraintLayout clDislike, @NonNull ConstraintLayout clImageTextDownload,
      @NonNull ConstraintLayout clImageTextShare, @NonNull ConstraintLayout clLike,
      @NonNull ConstraintLayout clOtherGames, @NonNull ConstraintLayout clPlayVoice,
      @NonNull ConstraintLayout clPlayVoice2, @NonNull ConstraintLayout clRecommendedGame,
      @NonNull ConstraintLayout clShareReply, @NonNull ConstraintLayout clSuggest,
      @NonNull ConstraintLayout clUser, @NonNull ConstraintLayout clWelText,
      @NonNull ImageView ivDislike, @NonNull ImageView ivImageTextLoadBg,
      @NonNull ImageView ivImageTextLoading, @NonNull ImageView ivLoading,
      @NonNull ImageView ivPlayVoice, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llAiImageTextReply, @NonNull LinearLayout llGame,
      @NonNull LinearLayout llMoreInters, @NonNull LinearLayout llWelText,
      @NonNull LineWrapLayout lwlGamelist, @NonNull RelativeLayout rlCopyReply,
      @NonNull RecyclerView rvInterested, @NonNull TextView tvAiCreateHint,
      @NonNull TextView tvAnswerText, @NonNull TextView tvGameName,
      @NonNull TextView tvImageTextLoading, @NonNull TextView tvUserQues,
      @NonNull TextView tvWelText) {
    // The fields hold references, not copies, so any change made through a field shows at once in
    // the row under rootView.
    this.rootView = rootView;
    this.civGame = civGame;
    this.civImageText = civImageText;
    this.clAi = clAi;
    this.clAiImageText = clAiImageText;
    this.clAiText = clAiText;
    this.clAll = clAll;
    this.clAnswerReply = clAnswerReply;
    this.clAnswerTextBtn = clAnswerTextBtn;
    this.clDislike = clDislike;
    this.clImageTextDownload = clImageTextDownload;
    this.clImageTextShare = clImageTextShare;
    this.clLike = clLike;
    this.clOtherGames = clOtherGames;
    this.clPlayVoice = clPlayVoice;
    this.clPlayVoice2 = clPlayVoice2;
    this.clRecommendedGame = clRecommendedGame;
    this.clShareReply = clShareReply;
    this.clSuggest = clSuggest;
    this.clUser = clUser;
    this.clWelText = clWelText;
    this.ivDislike = ivDislike;
    this.ivImageTextLoadBg = ivImageTextLoadBg;
    this.ivImageTextLoading = ivImageTextLoading;
    this.ivLoading = ivLoading;
    this.ivPlayVoice = ivPlayVoice;
    this.ivSelect = ivSelect;
    this.llAiImageTextReply = llAiImageTextReply;
    this.llGame = llGame;
    this.llMoreInters = llMoreInters;
    this.llWelText = llWelText;
    this.lwlGamelist = lwlGamelist;
    this.rlCopyReply = rlCopyReply;
    this.rvInterested = rvInterested;
    this.tvAiCreateHint = tvAiCreateHint;
    this.tvAnswerText = tvAnswerText;
    this.tvGameName = tvGameName;
    this.tvImageTextLoading = tvImageTextLoading;
    this.tvUserQues = tvUserQues;
    this.tvWelText = tvWelText;
  }

  /**
   * Declared as ConstraintLayout rather than ViewBinding's View return type, so callers get the
   * root's real type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAiglChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes get no LayoutParams until some parent
    // gives it its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAiglChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it returns the new root rather than the parent, and the root
    // is then added by hand. A null parent together with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_aigl_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAiglChatBinding bind(@NonNull View rootView) {
    // id holds the id of the latest lookup, so a break names the first view that is missing.
    int id;
    // Every failed lookup breaks out of this block, and the return inside it runs only after all
    // 39 lookups succeed. Reaching the code after the block therefore always means a view is
    // missing.
    missingId: {
      // findViewById checks rootView and then its descendants and returns the first match. If two
      // views in the row share an id, the one found first in the tree is the one bound.
      id = R.id.civ_game;
      CornerImageView civGame = rootView.findViewById(id);
      if (civGame == null) {
        break missingId;
      }

      id = R.id.civ_imageText;
      CornerImageView civImageText = rootView.findViewById(id);
      if (civImageText == null) {
        break missingId;
      }

      // Lookups run in field-name order: civ, cl, iv, ll, lwl, rl, rv, then tv, not in screen
      // order. For example, if both cl_ai and tv_answer_text are missing, the message names cl_ai.
      id = R.id.cl_ai;
      ConstraintLayout clAi = rootView.findViewById(id);
      if (clAi == null) {
        break missingId;
      }

      id = R.id.cl_aiImageText;
      ConstraintLayout clAiImageText = rootView.findViewById(id);
      if (clAiImageText == null) {
        break missingId;
      }

      id = R.id.cl_ai_text;
      ConstraintLayout clAiText = rootView.findViewById(id);
      if (clAiText == null) {
        break missingId;
      }

      // clAll is the root itself.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

      // No lookup is made for clAll, so id is not changed for it. At this point id still holds
      // cl_ai_text, and this line overwrites it.
      id = R.id.cl_answer_reply;
      ConstraintLayout clAnswerReply = rootView.findViewById(id);
      if (clAnswerReply == null) {
        break missingId;
      }

      id = R.id.cl_answer_text_btn;
      ConstraintLayout clAnswerTextBtn = rootView.findViewById(id);
      if (clAnswerTextBtn == null) {
        break missingId;
      }

      id = R.id.cl_dislike;
      ConstraintLayout clDislike = rootView.findViewById(id);
      if (clDislike == null) {
        break missingId;
      }

      id = R.id.cl_image_text_download;
      ConstraintLayout clImageTextDownload = rootView.findViewById(id);
      if (clImageTextDownload == null) {
        break missingId;
      }

      id = R.id.cl_image_text_share;
      ConstraintLayout clImageTextShare = rootView.findViewById(id);
      if (clImageTextShare == null) {
        break missingId;
      }

      id = R.id.cl_like;
      ConstraintLayout clLike = rootView.findViewById(id);
      if (clLike == null) {
        break missingId;
      }

      id = R.id.cl_other_games;
      ConstraintLayout clOtherGames = rootView.findViewById(id);
      if (clOtherGames == null) {
        break missingId;
      }

      id = R.id.cl_play_voice;
      ConstraintLayout clPlayVoice = rootView.findViewById(id);
      if (clPlayVoice == null) {
        break missingId;
      }

      id = R.id.cl_play_voice2;
      ConstraintLayout clPlayVoice2 = rootView.findViewById(id);
      if (clPlayVoice2 == null) {
        break missingId;
      }

      id = R.id.cl_recommended_game;
      ConstraintLayout clRecommendedGame = rootView.findViewById(id);
      if (clRecommendedGame == null) {
        break missingId;
      }

      id = R.id.cl_share_reply;
      ConstraintLayout clShareReply = rootView.findViewById(id);
      if (clShareReply == null) {
        break missingId;
      }

      id = R.id.cl_suggest;
      ConstraintLayout clSuggest = rootView.findViewById(id);
      if (clSuggest == null) {
        break missingId;
      }

      id = R.id.cl_user;
      ConstraintLayout clUser = rootView.findViewById(id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.cl_welText;
      ConstraintLayout clWelText = rootView.findViewById(id);
      if (clWelText == null) {
        break missingId;
      }

      // A failure from here on can only be reported after all the cl lookups above have passed. So
      // a missing iv_dislike is never seen while any cl_ view is also missing.
      id = R.id.iv_dislike;
      ImageView ivDislike = rootView.findViewById(id);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.iv_image_text_load_bg;
      ImageView ivImageTextLoadBg = rootView.findViewById(id);
      if (ivImageTextLoadBg == null) {
        break missingId;
      }

      id = R.id.iv_image_text_loading;
      ImageView ivImageTextLoading = rootView.findViewById(id);
      if (ivImageTextLoading == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_play_voice;
      ImageView ivPlayVoice = rootView.findViewById(id);
      if (ivPlayVoice == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_ai_image_text_reply;
      LinearLayout llAiImageTextReply = rootView.findViewById(id);
      if (llAiImageTextReply == null) {
        break missingId;
      }

      id = R.id.ll_game;
      LinearLayout llGame = rootView.findViewById(id);
      if (llGame == null) {
        break missingId;
      }

      id = R.id.ll_more_inters;
      LinearLayout llMoreInters = rootView.findViewById(id);
      if (llMoreInters == null) {
        break missingId;
      }

      id = R.id.ll_welText;
      LinearLayout llWelText = rootView.findViewById(id);
      if (llWelText == null) {
        break missingId;
      }

      // findViewById has a generic return type, so this assignment carries a hidden cast. A view
      // with this id but a class other than LineWrapLayout would fail here with
      // ClassCastException, not NullPointerException.
      id = R.id.lwl_gamelist;
      LineWrapLayout lwlGamelist = rootView.findViewById(id);
      if (lwlGamelist == null) {
        break missingId;
      }

      id = R.id.rl_copy_reply;
      RelativeLayout rlCopyReply = rootView.findViewById(id);
      if (rlCopyReply == null) {
        break missingId;
      }

      id = R.id.rv_interested;
      // The same hidden cast applies: the view found for rv_interested must be a RecyclerView, or
      // the assignment throws ClassCastException.
      RecyclerView rvInterested = rootView.findViewById(id);
      if (rvInterested == null) {
        break missingId;
      }

      id = R.id.tv_ai_create_hint;
      TextView tvAiCreateHint = rootView.findViewById(id);
      if (tvAiCreateHint == null) {
        break missingId;
      }

      id = R.id.tv_answer_text;
      TextView tvAnswerText = rootView.findViewById(id);
      if (tvAnswerText == null) {
        break missingId;
      }

      id = R.id.tv_gameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_image_text_loading;
      TextView tvImageTextLoading = rootView.findViewById(id);
      if (tvImageTextLoading == null) {
        break missingId;
      }

      id = R.id.tv_userQues;
      TextView tvUserQues = rootView.findViewById(id);
      if (tvUserQues == null) {
        break missingId;
      }

      id = R.id.tv_welText;
      TextView tvWelText = rootView.findViewById(id);
      if (tvWelText == null) {
        break missingId;
      }

      // The root was already cast to ConstraintLayout for clAll, after the first five lookups.
      // With a wrong root type, a missing view among those five is reported first; otherwise the
      // clAll cast fails before any later lookup.
      return new AdapterAiglChatBinding((ConstraintLayout) rootView, civGame, civImageText, clAi,
          clAiImageText, clAiText, clAll, clAnswerReply, clAnswerTextBtn, clDislike,
          clImageTextDownload, clImageTextShare, clLike, clOtherGames, clPlayVoice, clPlayVoice2,
          clRecommendedGame, clShareReply, clSuggest, clUser, clWelText, ivDislike,
          ivImageTextLoadBg, ivImageTextLoading, ivLoading, ivPlayVoice, ivSelect,
          llAiImageTextReply, llGame, llMoreInters, llWelText, lwlGamelist, rlCopyReply,
          rvInterested, tvAiCreateHint, tvAnswerText, tvGameName, tvImageTextLoading, tvUserQues,
          tvWelText);
    }
    // getResourceName turns the int id into a name of the form package:type/entry. If only
    // tv_welText were missing, the message would end in id/tv_welText rather than show a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding with a null field is never returned. Each throw reports only
    // one missing view, so fixing it can reveal the next missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
