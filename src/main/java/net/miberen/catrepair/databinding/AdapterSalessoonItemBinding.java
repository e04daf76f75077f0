/*
 * Binds the children of the adapter_salessoon_item layout, including a CornerImageView and a
 * nested RecyclerView, to eleven typed final fields plus the ConstraintLayout root. Inflation
 * always goes through bind, which checks the eleven ids one by one and constructs the binding only
 * when all of them resolve; otherwise it reports the first absent id.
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

public final class AdapterSalessoonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final ConstraintLayout clScore;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final RecyclerView rvPlat;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvEName;

  @NonNull
  public final TextView tvMxTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSaleTime;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final View viewLine;

  private AdapterSalessoonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull ConstraintLayout clScore,
      @NonNull ImageView ivCollect, @NonNull RecyclerView rvPlat, @NonNull TextView tvClassName,
      @NonNull TextView tvEName, @NonNull TextView tvMxTitle, @NonNull TextView tvName,
      @NonNull TextView tvSaleTime, @NonNull TextView tvScore, @NonNull View viewLine) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.clScore = clScore;
    this.ivCollect = ivCollect;
    this.rvPlat = rvPlat;
    this.tvClassName = tvClassName;
    this.tvEName = tvEName;
    this.tvMxTitle = tvMxTitle;
    this.tvName = tvName;
    this.tvSaleTime = tvSaleTime;
    this.tvScore = tvScore;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSalessoonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no parent and the caller
    // adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSalessoonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout params to the root
    // without adding it; adding happens only in the branch below.
    View root = inflater.inflate(R.layout.adapter_salessoon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSalessoonItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.civ_img;
      // findViewById checks rootView and every descendant, so each required view may sit at any
      // depth. The assignment casts to the declared type, so a view of the wrong class under this
      // id fails with ClassCastException rather than the missing-view error.
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.cl_score;
      ConstraintLayout clScore = rootView.findViewById(id);
      if (clScore == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.rv_plat;
      // rv_plat is only located here; the binding sets no adapter or layout manager on it, so the
      // caller must supply them.
      RecyclerView rvPlat = rootView.findViewById(id);
      if (rvPlat == null) {
        break missingId;
      }

      id = R.id.tv_className;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_eName;
      TextView tvEName = rootView.findViewById(id);
      if (tvEName == null) {
        break missingId;
      }

      id = R.id.tv_mxTitle;
      TextView tvMxTitle = rootView.findViewById(id);
      if (tvMxTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_saleTime;
      TextView tvSaleTime = rootView.findViewById(id);
      if (tvSaleTime == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The arguments must follow the constructor's
      // parameter order, since several share the TextView type and a swap would still compile.
      return new AdapterSalessoonItemBinding((ConstraintLayout) rootView, civImg, clScore, ivCollect,
          rvPlat, tvClassName, tvEName, tvMxTitle, tvName, tvSaleTime, tvScore, viewLine);
    }
    // id still holds the last value assigned before the break, which is exactly the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
