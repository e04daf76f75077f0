/*
 * Binds the adapter_aigl_chatshare_select layout: it inflates or accepts a root ConstraintLayout
 * and resolves nine child views by id, including a selection ImageView and a message container.
 * The inflate overloads hand the new root to bind, which checks each child in the listed order
 * before the private constructor stores them as final public fields. A missing child stops binding
 * with a NullPointerException naming that id, so a partly bound instance is never returned.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class AdapterAiglChatshareSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImageText;

  @NonNull
  public final ConstraintLayout clAi;

  @NonNull
  public final ConstraintLayout clAiImageText;

  @NonNull
  public final LinearLayout clAiText;

  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvAnswerText;

  @NonNull
  public final TextView tvUserQues;

  private AdapterAiglChatshareSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImageText, @NonNull ConstraintLayout clAi,
      @NonNull ConstraintLayout clAiImageText, @NonNull LinearLayout clAiText,
      @NonNull ConstraintLayout clMsg, @NonNull ConstraintLayout clUser,
      @NonNull ImageView ivSelect, @NonNull TextView tvAnswerText, @NonNull TextView tvUserQues) {
    this.rootView = rootView;
    this.civImageText = civImageText;
    this.clAi = clAi;
    this.clAiImageText = clAiImageText;
    this.clAiText = clAiText;
    this.clMsg = clMsg;
    this.clUser = clUser;
    this.ivSelect = ivSelect;
    this.tvAnswerText = tvAnswerText;
    this.tvUserQues = tvUserQues;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAiglChatshareSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAiglChatshareSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent but not attached, and it is added afterwards only on
    // request. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.adapter_aigl_chatshare_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAiglChatshareSelectBinding bind(@NonNull View rootView) {
    // The id tracks the lookup in progress. When one of the null checks breaks out of the labelled
    // block, control skips the return and reaches the error code with id still set to the missing
    // view.
    int id;
    missingId: {
      id = R.id.civ_imageText;
      CornerImageView civImageText = rootView.findViewById(id);
      if (civImageText == null) {
        break missingId;
      }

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
      // findViewById's generic result is cast to the declared type on assignment, so the view with
      // id cl_ai_text must be a LinearLayout or subclass, otherwise a ClassCastException is thrown
      // here.
      LinearLayout clAiText = rootView.findViewById(id);
      if (clAiText == null) {
        break missingId;
      }

      id = R.id.cl_msg;
      ConstraintLayout clMsg = rootView.findViewById(id);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.cl_user;
      ConstraintLayout clUser = rootView.findViewById(id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_answer_text;
      TextView tvAnswerText = rootView.findViewById(id);
      if (tvAnswerText == null) {
        break missingId;
      }

      id = R.id.tv_userQues;
      TextView tvUserQues = rootView.findViewById(id);
      if (tvUserQues == null) {
        break missingId;
      }

      // This is reached only when all nine lookups returned non-null. The root cast still requires
      // the inflated root to be a ConstraintLayout.
      return new AdapterAiglChatshareSelectBinding((ConstraintLayout) rootView, civImageText, clAi,
          clAiImageText, clAiText, clMsg, clUser, ivSelect, tvAnswerText, tvUserQues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
