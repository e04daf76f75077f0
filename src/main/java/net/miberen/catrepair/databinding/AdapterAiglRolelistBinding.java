/*
 * Binds the adapter_aigl_rolelist layout, holding its root ConstraintLayout and eleven named
 * views, among them image views, two text views and two plain View elements. inflate produces the
 * root and delegates to bind, which first takes the root itself as clAll and then resolves the
 * remaining ten children by id. Every lookup must succeed before the private constructor runs, so
 * each public field is non-null. The first failed lookup throws a NullPointerException naming its
 * id.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class AdapterAiglRolelistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final FrameLayout frameImg;

  @NonNull
  public final CornerImageView imageView;

  @NonNull
  public final ImageView imgFrame;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivMsgCircle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  private AdapterAiglRolelistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAll, @NonNull ConstraintLayout clBody,
      @NonNull FrameLayout frameImg, @NonNull CornerImageView imageView,
      @NonNull ImageView imgFrame, @NonNull ImageView ivMark, @NonNull ImageView ivMsgCircle,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull View viewBg,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.clBody = clBody;
    this.frameImg = frameImg;
    this.imageView = imageView;
    this.imgFrame = imgFrame;
    this.ivMark = ivMark;
    this.ivMsgCircle = ivMsgCircle;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAiglRolelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAiglRolelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned unattached unless attachToParent is true. In that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.adapter_aigl_rolelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAiglRolelistBinding bind(@NonNull View rootView) {
    // No id is assigned for clAll because the root is taken directly and cannot be missing, so the
    // error path can only report one of the ten child ids.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails at once with a
      // ClassCastException. clAll and getRoot() therefore refer to the same object.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

      id = R.id.cl_body;
      ConstraintLayout clBody = rootView.findViewById(id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.frame_img;
      FrameLayout frameImg = rootView.findViewById(id);
      if (frameImg == null) {
        break missingId;
      }

      id = R.id.imageView;
      CornerImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_frame;
      ImageView imgFrame = rootView.findViewById(id);
      if (imgFrame == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = rootView.findViewById(id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.iv_msgCircle;
      ImageView ivMsgCircle = rootView.findViewById(id);
      if (ivMsgCircle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // viewBg and viewLine are typed as plain View, so any view class carrying these ids binds
      // without a cast failure.
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Passing the root twice stores the same view in rootView and clAll.
      return new AdapterAiglRolelistBinding((ConstraintLayout) rootView, clAll, clBody, frameImg,
          imageView, imgFrame, ivMark, ivMsgCircle, tvDesc, tvName, viewBg, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
