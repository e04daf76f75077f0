/*
 * Inflates the adapter_aigl_chatshare layout, or wraps one already inflated, and keeps final
 * references to its root ConstraintLayout and nine child views so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, which looks up every child by id in a
 * fixed order and only then calls the private constructor, so an instance exists only when all
 * nine views were found. If a view is missing, bind throws a NullPointerException that names its
 * resource id. No field changes after construction, so each instance stays tied to one view tree.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class AdapterAiglChatshareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImageText;

  @NonNull
  public final ConstraintLayout clAi;

  @NonNull
  public final ConstraintLayout clAiImageText;

  @NonNull
  public final ConstraintLayout clAiText;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ConstraintLayout clWelText;

  @NonNull
  public final LinearLayout llWelText;

  @NonNull
  public final TextView tvAnswerText;

  @NonNull
  public final TextView tvUserQues;

  @NonNull
  public final TextView tvWelText;

  private AdapterAiglChatshareBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImageText, @NonNull ConstraintLayout clAi,
      @NonNull ConstraintLayout clAiImageText, @NonNull ConstraintLayout clAiText,
      @NonNull ConstraintLayout clUser, @NonNull ConstraintLayout clWelText,
      @NonNull LinearLayout llWelText, @NonNull TextView tvAnswerText, @NonNull TextView tvUserQues,
      @NonNull TextView tvWelText) {
    this.rootView = rootView;
    this.civImageText = civImageText;
    this.clAi = clAi;
    this.clAiImageText = clAiImageText;
    this.clAiText = clAiText;
    this.clUser = clUser;
    this.clWelText = clWelText;
    this.llWelText = llWelText;
    this.tvAnswerText = tvAnswerText;
    this.tvUserQues = tvUserQues;
    this.tvWelText = tvWelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAiglChatshareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAiglChatshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view, and the call returns the new root rather than the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.adapter_aigl_chatshare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAiglChatshareBinding bind(@NonNull View rootView) {
    // The id always holds the most recent lookup, so after a break it names the first view not
    // found. For example, if civ_imageText and cl_ai are found but cl_aiImageText is not, the
    // message names cl_aiImageText.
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
      ConstraintLayout clAiText = rootView.findViewById(id);
      if (clAiText == null) {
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

      id = R.id.ll_welText;
      LinearLayout llWelText = rootView.findViewById(id);
      if (llWelText == null) {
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

      id = R.id.tv_welText;
      TextView tvWelText = rootView.findViewById(id);
      if (tvWelText == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException instead of the missing-view error.
      return new AdapterAiglChatshareBinding((ConstraintLayout) rootView, civImageText, clAi,
          clAiImageText, clAiText, clUser, clWelText, llWelText, tvAnswerText, tvUserQues,
          tvWelText);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
