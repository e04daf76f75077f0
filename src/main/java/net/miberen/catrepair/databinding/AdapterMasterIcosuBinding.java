/*
 * Holds typed references to the views of the adapter_master_icosu layout, so callers can reach
 * each child without repeated ID lookups. A caller gets an instance in one of two ways: through an
 * inflate overload, which always ends in bind, or by passing an already inflated root to bind
 * directly. bind looks up every required child by ID and throws a NullPointerException naming the
 * first ID it cannot find. Otherwise it passes every found view to the private constructor, which
 * stores them in final fields. getRoot returns the same root view that bind received.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class AdapterMasterIcosuBinding implements ViewBinding {

  public final CornerImageView civImg;

  public final ConstraintLayout clSupportNum;

  public final ConstraintLayout clSupportVersion;

  public final ConstraintLayout clUpdateTime;

  public final ImageView ivCollect;

  public final RecyclerView rvTag;

  public final TextView timeTitle;

  public final TextView tvEName;

  public final TextView tvSupportNum;

  public final TextView tvSupportVersion;

  public final TextView tvTitle;

  public final TextView tvUpdateTime;

  public final TextView versionTitle;

  /**
   * The inflated root itself; bind casts it to ConstraintLayout, so a layout whose root is another
   * view type fails with a ClassCastException, and only after every child lookup has succeeded.
   */
  private final ConstraintLayout rootView;

  private AdapterMasterIcosuBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull ConstraintLayout clSupportNum,
      @NonNull ConstraintLayout clSupportVersion, @NonNull ConstraintLayout clUpdateTime,
      @NonNull ImageView ivCollect, @NonNull RecyclerView rvTag, @NonNull TextView timeTitle,
      @NonNull TextView tvEName, @NonNull TextView tvSupportNum,
      @NonNull TextView tvSupportVersion, @NonNull TextView tvTitle, @NonNull TextView tvUpdateTime,
      @NonNull TextView versionTitle) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.clSupportNum = clSupportNum;
    this.clSupportVersion = clSupportVersion;
    this.clUpdateTime = clUpdateTime;
    this.ivCollect = ivCollect;
    this.rvTag = rvTag;
    this.timeTitle = timeTitle;
    this.tvEName = tvEName;
    this.tvSupportNum = tvSupportNum;
    this.tvSupportVersion = tvSupportVersion;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
    this.versionTitle = versionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMasterIcosuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached from any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMasterIcosuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout params. Attaching separately below means bind always receives the layout's
    // own root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.adapter_master_icosu, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMasterIcosuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the code after the block can name it; the block is left normally only through the return.
    // Lookups run in a fixed order: if both rv_tag and tv_title are absent, rv_tag is tried first,
    // so it is the one reported.
    missingId: {
      id = R.id.civ_img;
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.cl_supportNum;
      ConstraintLayout clSupportNum = rootView.findViewById(id);
      if (clSupportNum == null) {
        break missingId;
      }

      id = R.id.cl_supportVersion;
      ConstraintLayout clSupportVersion = rootView.findViewById(id);
      if (clSupportVersion == null) {
        break missingId;
      }

      id = R.id.cl_updateTime;
      ConstraintLayout clUpdateTime = rootView.findViewById(id);
      if (clUpdateTime == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = rootView.findViewById(id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.tv_eName;
      TextView tvEName = rootView.findViewById(id);
      if (tvEName == null) {
        break missingId;
      }

      id = R.id.tv_supportNum;
      TextView tvSupportNum = rootView.findViewById(id);
      if (tvSupportNum == null) {
        break missingId;
      }

      id = R.id.tv_supportVersion;
      TextView tvSupportVersion = rootView.findViewById(id);
      if (tvSupportVersion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_updateTime;
      TextView tvUpdateTime = rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.versionTitle;
      TextView versionTitle = rootView.findViewById(id);
      if (versionTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so no field of the new instance is null.
      return new AdapterMasterIcosuBinding((ConstraintLayout) rootView, civImg, clSupportNum,
          clSupportVersion, clUpdateTime, ivCollect, rvTag, timeTitle, tvEName, tvSupportNum,
          tvSupportVersion, tvTitle, tvUpdateTime, versionTitle);
    }
    // getResourceName gives the full name in package:type/entry form; for example, when tv_eName
    // is absent, the name ends in id/tv_eName.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a partly filled binding; a layout that lacks a required child fails
    // here, at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
