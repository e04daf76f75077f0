/*
 * Maps the views of the adapter_gamelist_searchnormal layout onto typed final fields. Both inflate
 * overloads read that layout and pass its root to bind, which looks up eleven child views by id in
 * a fixed order and throws on the first one it cannot find. The private constructor only stores
 * what bind found, so instances come from bind. getRoot hands back the same ConstraintLayout
 * object that bind received, so the root must be of that type.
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
import net.miberen.catrepair.view.ProjectionConstraintLayout;

public final class AdapterGamelistSearchnormalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which meets the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final ConstraintLayout clScoreIGN;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ProjectionConstraintLayout pclImg;

  @NonNull
  public final RecyclerView rvPlat;

  @NonNull
  public final RecyclerView rvTagList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewLine;

  private AdapterGamelistSearchnormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull ConstraintLayout clScoreIGN,
      @NonNull ImageView ivImg, @NonNull ProjectionConstraintLayout pclImg,
      @NonNull RecyclerView rvPlat, @NonNull RecyclerView rvTagList, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTitle, @NonNull TextView tvType,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.clScoreIGN = clScoreIGN;
    this.ivImg = ivImg;
    this.pclImg = pclImg;
    this.rvPlat = rvPlat;
    this.rvTagList = rvTagList;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvType = tvType;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGamelistSearchnormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGamelistSearchnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params of the right type for the
    // root; attachToRoot stays false and attaching is done by hand below.
    View root = inflater.inflate(R.layout.adapter_gamelist_searchnormal, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGamelistSearchnormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block ends in a return, so the code after it runs only when a lookup breaks out.
    missingId: {
      id = R.id.civ_img;
      // findViewById also checks the root itself, and assigning its result to a typed local throws
      // ClassCastException if the view with this id is of another class.
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.cl_scoreIGN;
      ConstraintLayout clScoreIGN = rootView.findViewById(id);
      if (clScoreIGN == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.pcl_img;
      ProjectionConstraintLayout pclImg = rootView.findViewById(id);
      if (pclImg == null) {
        break missingId;
      }

      id = R.id.rv_plat;
      RecyclerView rvPlat = rootView.findViewById(id);
      if (rvPlat == null) {
        break missingId;
      }

      id = R.id.rv_tagList;
      RecyclerView rvTagList = rootView.findViewById(id);
      if (rvTagList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_timeTitle;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root fails
      // here even though all children were found.
      return new AdapterGamelistSearchnormalBinding((ConstraintLayout) rootView, civImg, clScoreIGN,
          ivImg, pclImg, rvPlat, rvTagList, tvName, tvTime, tvTimeTitle, tvType, viewLine);
    }
    // Lookups run in the order above, so id names the first missing view; with both tv_time and
    // tv_type absent, tv_time is reported and tv_type is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
