/*
 * Binds the comment_bottom layout: inflate inflates it, and bind looks up six child views by id in
 * order, failing on the first absent one with a NullPointerException that names it. The seventh
 * field, webbottom, is not searched for: it is the LinearLayout root itself, so it and getRoot
 * return the same object. A returned instance therefore has every field set to a view in that
 * tree.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class CommentBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout barIv;

  @NonNull
  public final TextView barNum;

  @NonNull
  public final CheckBox checkButton;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView imgDing;

  @NonNull
  public final ImageView pinglun;

  @NonNull
  public final LinearLayout webbottom;

  private CommentBottomBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout barIv,
      @NonNull TextView barNum, @NonNull CheckBox checkButton, @NonNull TextView edit,
      @NonNull ImageView imgDing, @NonNull ImageView pinglun, @NonNull LinearLayout webbottom) {
    this.rootView = rootView;
    this.barIv = barIv;
    this.barNum = barNum;
    this.checkButton = checkButton;
    this.edit = edit;
    this.imgDing = imgDing;
    this.pinglun = pinglun;
    this.webbottom = webbottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns the layout root rather than the
    // parent. A given parent still supplies layout parameters, and the addView below attaches the
    // root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.comment_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentBottomBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one not found breaks out with its id.
    int id;
    // Each id is recorded before its lookup, so a break leaves id naming the view that was not
    // found. For example, if img_ding is absent, the lookups for bar_iv through edit have already
    // passed and the message names img_ding.
    missingId: {
      id = R.id.bar_iv;
      RelativeLayout barIv = rootView.findViewById(R.id.bar_iv);
      if (barIv == null) {
        break missingId;
      }

      id = R.id.bar_num;
      TextView barNum = rootView.findViewById(R.id.bar_num);
      if (barNum == null) {
        break missingId;
      }

      id = R.id.checkButton;
      // The lookup's type comes from the variable, so a view with this id that is not a CheckBox
      // throws ClassCastException here rather than reaching the missing-view path.
      CheckBox checkButton = rootView.findViewById(R.id.checkButton);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = rootView.findViewById(R.id.edit);
      if (edit == null) {
        break missingId;
      }

      id = R.id.img_ding;
      ImageView imgDing = rootView.findViewById(R.id.img_ding);
      if (imgDing == null) {
        break missingId;
      }

      id = R.id.pinglun;
      ImageView pinglun = rootView.findViewById(R.id.pinglun);
      if (pinglun == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      LinearLayout webbottom = (LinearLayout) rootView;

      return new CommentBottomBinding((LinearLayout) rootView, barIv, barNum, checkButton, edit,
          imgDing, pinglun, webbottom);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
