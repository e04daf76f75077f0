/*
 * Holds typed references to the 22 views of the view_ai_voice layout under its ConstraintLayout
 * root. inflate builds the layout and passes its root to bind. bind looks each view up by ID in a
 * fixed order, stops at the first one that is absent, and throws with that ID's resource name. The
 * binding is built only when every lookup succeeds. The fields are final and set once in the
 * private constructor, so a binding keeps the views it was built from.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class ViewAiVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final ConstraintLayout clResultBack;

  @NonNull
  public final ConstraintLayout clResultFormer;

  @NonNull
  public final ConstraintLayout clResultSure;

  @NonNull
  public final ConstraintLayout clText;

  @NonNull
  public final ConstraintLayout clVoice;

  @NonNull
  public final EditText etResult;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivCancelLogo;

  /**
   * Typed as ConstraintLayout, not ImageView, to match the type bind uses for the iv_loading
   * lookup. Code using this field gets a container.
   */
  @NonNull
  public final ConstraintLayout ivLoading;

  @NonNull
  public final ImageView ivLoadingLogo;

  @NonNull
  public final ImageView ivLoadingbg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivResultFormer;

  @NonNull
  public final ImageView ivTextLogo;

  @NonNull
  public final TextView tvChangeTitle;

  @NonNull
  public final TextView tvToast;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  /**
   * Parameters follow the field order, root first, and bind passes them in that same order. Adding
   * or removing a view means changing the fields, this constructor and bind together.
   */
  private ViewAiVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCancel, @NonNull ConstraintLayout clResult,
      @NonNull ConstraintLayout clResultBack, @NonNull ConstraintLayout clResultFormer,
      @NonNull ConstraintLayout clResultSure, @NonNull ConstraintLayout clText,
      @NonNull ConstraintLayout clVoice, @NonNull EditText etResult, @NonNull ImageView ivBack,
      @NonNull ImageView ivBottom, @NonNull ImageView ivCancel, @NonNull ImageView ivCancelLogo,
      @NonNull ConstraintLayout ivLoading, @NonNull ImageView ivLoadingLogo,
      @NonNull ImageView ivLoadingbg, @NonNull ImageView ivLogo,
      @NonNull ImageView ivResultFormer, @NonNull ImageView ivTextLogo,
      @NonNull TextView tvChangeTitle, @NonNull TextView tvToast, @NonNull View viewLeft,
      @NonNull View viewRight) {
    this.rootView = rootView;
    this.clCancel = clCancel;
    this.clResult = clResult;
    this.clResultBack = clResultBack;
    this.clResultFormer = clResultFormer;
    this.clResultSure = clResultSure;
    this.clText = clText;
    this.clVoice = clVoice;
    this.etResult = etResult;
    this.ivBack = ivBack;
    this.ivBottom = ivBottom;
    this.ivCancel = ivCancel;
    this.ivCancelLogo = ivCancelLogo;
    this.ivLoading = ivLoading;
    this.ivLoadingLogo = ivLoadingLogo;
    this.ivLoadingbg = ivLoadingbg;
    this.ivLogo = ivLogo;
    this.ivResultFormer = ivResultFormer;
    this.ivTextLogo = ivTextLogo;
    this.tvChangeTitle = tvChangeTitle;
    this.tvToast = tvToast;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params during inflation. Attaching happens afterwards
    // through addView, so root stays the inflated ConstraintLayout rather than the parent that
    // inflate would return with attach set. attachToParent may be true only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_ai_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so when a break leaves the block, id
    // names the view that was missing. For example, if iv_back is absent, clCancel through
    // etResult have already been found, the exception reports iv_back, and the later IDs are never
    // checked.
    missingId: {
      id = R.id.cl_cancel;
      // findViewById searches rootView and all its descendants, and the result is cast to the
      // declared type. A view with the right ID but an unrelated class therefore throws
      // ClassCastException instead of breaking.
      ConstraintLayout clCancel = rootView.findViewById(id);
      if (clCancel == null) {
        break missingId;
      }

      id = R.id.cl_result;
      ConstraintLayout clResult = rootView.findViewById(id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.cl_result_back;
      ConstraintLayout clResultBack = rootView.findViewById(id);
      if (clResultBack == null) {
        break missingId;
      }

      id = R.id.cl_result_former;
      ConstraintLayout clResultFormer = rootView.findViewById(id);
      if (clResultFormer == null) {
        break missingId;
      }

      id = R.id.cl_result_sure;
      ConstraintLayout clResultSure = rootView.findViewById(id);
      if (clResultSure == null) {
        break missingId;
      }

      id = R.id.cl_text;
      ConstraintLayout clText = rootView.findViewById(id);
      if (clText == null) {
        break missingId;
      }

      id = R.id.cl_voice;
      ConstraintLayout clVoice = rootView.findViewById(id);
      if (clVoice == null) {
        break missingId;
      }

      id = R.id.et_result;
      EditText etResult = rootView.findViewById(id);
      if (etResult == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_cancelLogo;
      ImageView ivCancelLogo = rootView.findViewById(id);
      if (ivCancelLogo == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      // The view carrying iv_loading must be a ConstraintLayout or a subclass, because it is
      // assigned to a ConstraintLayout variable.
      ConstraintLayout ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_loadingLogo;
      ImageView ivLoadingLogo = rootView.findViewById(id);
      if (ivLoadingLogo == null) {
        break missingId;
      }

      id = R.id.iv_loadingbg;
      ImageView ivLoadingbg = rootView.findViewById(id);
      if (ivLoadingbg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_result_former;
      ImageView ivResultFormer = rootView.findViewById(id);
      if (ivResultFormer == null) {
        break missingId;
      }

      id = R.id.iv_textLogo;
      ImageView ivTextLogo = rootView.findViewById(id);
      if (ivTextLogo == null) {
        break missingId;
      }

      id = R.id.tv_changeTitle;
      TextView tvChangeTitle = rootView.findViewById(id);
      if (tvChangeTitle == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = rootView.findViewById(id);
      if (tvToast == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = rootView.findViewById(id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = rootView.findViewById(id);
      if (viewRight == null) {
        break missingId;
      }

      // This cast requires the layout's top view to be a ConstraintLayout. Binding any other root
      // throws ClassCastException here, and only after all 22 lookups have passed.
      return new ViewAiVoiceBinding((ConstraintLayout) rootView, clCancel, clResult, clResultBack,
          clResultFormer, clResultSure, clText, clVoice, etResult, ivBack, ivBottom, ivCancel,
          ivCancelLogo, ivLoading, ivLoadingLogo, ivLoadingbg, ivLogo, ivResultFormer, ivTextLogo,
          tvChangeTitle, tvToast, viewLeft, viewRight);
    }
    // Reached only through a break, since the success path returns inside the block.
    // getResourceName gives the full package:type/entry name, so the message ends in id/ plus the
    // missing ID, for example id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
