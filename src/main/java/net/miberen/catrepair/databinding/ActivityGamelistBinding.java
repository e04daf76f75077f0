/*
 * Same view-holder scheme for the activity_gamelist layout, with nine child views. Each inflate
 * overload inflates the layout without attaching, optionally adds it to the parent, then calls
 * bind. bind resolves every id in order and either returns a fully populated, immutable binding or
 * throws with the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;

public final class ActivityGamelistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView brvList;

  @NonNull
  public final ImageView ivThreepoint;

  @NonNull
  public final ImageView left;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ImageView nocommentImg;

  @NonNull
  public final TextView nocommentText;

  @NonNull
  public final TabLayout tab;

  /**
   * Here title is a RelativeLayout, while the account-binding layout uses the same R.id.title for
   * a TextView. Which type comes back depends on the layout being bound.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvRecommed;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityGamelistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView brvList, @NonNull ImageView ivThreepoint, @NonNull ImageView left,
      @NonNull LinearLayout llEmpty, @NonNull ImageView nocommentImg,
      @NonNull TextView nocommentText, @NonNull TabLayout tab, @NonNull RelativeLayout title,
      @NonNull TextView tvRecommed) {
    this.rootView = rootView;
    this.brvList = brvList;
    this.ivThreepoint = ivThreepoint;
    this.left = left;
    this.llEmpty = llEmpty;
    this.nocommentImg = nocommentImg;
    this.nocommentText = nocommentText;
    this.tab = tab;
    this.title = title;
    this.tvRecommed = tvRecommed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGamelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Caller-placed variant: no parent, so the root's layout parameters stay for whoever adds it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done explicitly below so that the returned View is the inflated root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_gamelist, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamelistBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The order is fixed: with both tab and tv_recommed absent, the exception names tab because
      // it is checked first.
      id = R.id.brv_list;
      ByRecyclerView brvList = rootView.findViewById(id);
      if (brvList == null) {
        break missingId;
      }

      id = R.id.iv_threepoint;
      ImageView ivThreepoint = rootView.findViewById(id);
      if (ivThreepoint == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.nocomment_img;
      ImageView nocommentImg = rootView.findViewById(id);
      if (nocommentImg == null) {
        break missingId;
      }

      id = R.id.nocomment_text;
      TextView nocommentText = rootView.findViewById(id);
      if (nocommentText == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_recommed;
      TextView tvRecommed = rootView.findViewById(id);
      if (tvRecommed == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new ActivityGamelistBinding((ConstraintLayout) rootView, brvList, ivThreepoint, left,
          llEmpty, nocommentImg, nocommentText, tab, title, tvRecommed);
    }
    // Converts the int id into its resource name so the message identifies the view in readable
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
