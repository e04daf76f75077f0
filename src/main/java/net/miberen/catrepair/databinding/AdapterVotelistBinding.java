/*
 * Wraps the adapter_votelist layout, whose root is a LinearLayout with nine children: two
 * ConstraintLayouts, two EditTexts, two ImageViews, a CornerImageView, a RelativeLayout and a
 * TextView. Both inflate methods funnel into bind. bind finds every child by ID in a fixed order
 * and passes them to the private constructor. A binding only exists once all nine views were
 * found, so every public field is non-null for its whole life.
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
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class AdapterVotelistBinding implements ViewBinding {
  /**
   * The LinearLayout handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final ConstraintLayout clText;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final EditText edInputImg;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDeleteImg;

  @NonNull
  public final CornerImageView ivImgSrc;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView tvText;

  /**
   * Only assigns fields; presence of every view was checked in bind.
   */
  private AdapterVotelistBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clImg,
      @NonNull ConstraintLayout clText, @NonNull EditText edInput, @NonNull EditText edInputImg,
      @NonNull ImageView ivDelete, @NonNull ImageView ivDeleteImg, @NonNull CornerImageView ivImgSrc,
      @NonNull RelativeLayout rlImg, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.clImg = clImg;
    this.clText = clText;
    this.edInput = edInput;
    this.edInputImg = edInputImg;
    this.ivDelete = ivDelete;
    this.ivDeleteImg = ivDeleteImg;
    this.ivImgSrc = ivImgSrc;
    this.rlImg = rlImg;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVotelistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVotelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only provides layout params. Passing false keeps the returned view
    // as the layout's own root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.adapter_votelist, parent, false);
    // Precondition: a null parent together with attachToParent true fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVotelistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    // The order is cl_img, cl_text, ed_input, ed_input_img, iv_delete, iv_delete_img, iv_imgSrc,
    // rl_img, tv_text. For example, if rl_img is missing, seven lookups succeed and the block
    // exits with id equal to R.id.rl_img, so tv_text is never searched for.
    missingId: {
      id = R.id.cl_img;
      ConstraintLayout clImg = rootView.findViewById(id);
      if (clImg == null) {
        break missingId;
      }

      id = R.id.cl_text;
      ConstraintLayout clText = rootView.findViewById(id);
      if (clText == null) {
        break missingId;
      }

      id = R.id.ed_input;
      EditText edInput = rootView.findViewById(id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.ed_input_img;
      EditText edInputImg = rootView.findViewById(id);
      if (edInputImg == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_delete_img;
      ImageView ivDeleteImg = rootView.findViewById(id);
      if (ivDeleteImg == null) {
        break missingId;
      }

      id = R.id.iv_imgSrc;
      // The assignment needs the view under iv_imgSrc to be a CornerImageView; a view of an
      // unrelated class under that ID throws ClassCastException instead of reaching the
      // missing-view path.
      CornerImageView ivImgSrc = rootView.findViewById(id);
      if (ivImgSrc == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = rootView.findViewById(id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every child was
      // found.
      return new AdapterVotelistBinding((LinearLayout) rootView, clImg, clText, edInput, edInputImg,
          ivDelete, ivDeleteImg, ivImgSrc, rlImg, tvText);
    }
    // getResourceName converts the ID into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
