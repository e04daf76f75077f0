/*
 * Holds typed references to the seven required views of the adapter_steaminfo_achievelist layout,
 * under a ConstraintLayout root. inflate builds the view tree and hands it to bind. bind finds the
 * image and six text views by id in a fixed order, then either returns an instance with all of
 * them set or throws naming the first id it could not find.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public final class AdapterSteaminfoAchievelistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the view bind found under its matching id; none is reassigned after
   * construction.
   */
  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFinisTitle;

  @NonNull
  public final TextView tvFinishNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private AdapterSteaminfoAchievelistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView civImg, @NonNull TextView tvDesc, @NonNull TextView tvFinisTitle,
      @NonNull TextView tvFinishNum, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.tvDesc = tvDesc;
    this.tvFinisTitle = tvFinisTitle;
    this.tvFinishNum = tvFinishNum;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSteaminfoAchievelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSteaminfoAchievelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns this layout's root; parent, when
    // given, only supplies layout params unless attachToParent asks for addView, which needs
    // parent non-null.
    View root = inflater.inflate(R.layout.adapter_steaminfo_achievelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also checks rootView itself, so every id is searched across the whole tree passed
   * in.
   */
  @NonNull
  public static AdapterSteaminfoAchievelistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup; if tv_name were absent, id would hold R.id.tv_name at
      // the throw, even though civ_img through tv_finishNum were found.
      id = R.id.civ_img;
      CornerImageView civImg = rootView.findViewById(R.id.civ_img);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_finisTitle;
      TextView tvFinisTitle = rootView.findViewById(R.id.tv_finisTitle);
      if (tvFinisTitle == null) {
        break missingId;
      }

      id = R.id.tv_finishNum;
      TextView tvFinishNum = rootView.findViewById(R.id.tv_finishNum);
      if (tvFinishNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the root is cast here, after them, so
      // a wrong root type shows up only once every id is present.
      return new AdapterSteaminfoAchievelistBinding((ConstraintLayout) rootView, civImg, tvDesc,
          tvFinisTitle, tvFinishNum, tvName, tvTime, tvTitle);
    }
    // Converts the failed id into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
