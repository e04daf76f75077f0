/*
 * Wraps one inflated R.layout.adapter_recommentlist tree and keeps direct references to its
 * eighteen required child views and its ConstraintLayout root. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order. It then either builds the binding through the
 * private constructor or throws an exception naming the first id it could not find. Callers read
 * the public final fields instead of repeating findViewById, and getRoot returns the root for
 * display.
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
import net.miberen.catrepair.view.TagTextView;

public final class AdapterRecommentlistBinding implements ViewBinding {
  /**
   * Holds the view that bind was given and is read only by getRoot; because of the cast in bind,
   * it is always a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is filled from a successful lookup in bind, the only caller of the private
   * constructor, so no field is null on a built binding.
   */
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clShenpin;

  @NonNull
  public final ConstraintLayout clShenpinBody;

  @NonNull
  public final ConstraintLayout clTypeNormal;

  @NonNull
  public final ConstraintLayout clTypeTopic;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final CornerImageView ivImg;

  @NonNull
  public final ImageView ivJumpAllTopic;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShenpinBottom;

  @NonNull
  public final ImageView ivTopic;

  /**
   * rvTopic is a RecyclerView inside this layout; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final TextView textDing;

  @NonNull
  public final TextView tvEssayLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShenpinMsg;

  /**
   * tvTitle is typed as TagTextView, so if the layout declares some other view class under
   * R.id.tv_title, the assignment in bind fails with ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final TagTextView tvTitle;

  @NonNull
  public final TextView tvTopicTitle;

  /**
   * Receives views that bind has already checked for null; it only stores them and does no
   * checking of its own.
   */
  private AdapterRecommentlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clShenpin,
      @NonNull ConstraintLayout clShenpinBody, @NonNull ConstraintLayout clTypeNormal,
      @NonNull ConstraintLayout clTypeTopic, @NonNull ImageView headIcon,
      @NonNull CornerImageView ivImg, @NonNull ImageView ivJumpAllTopic, @NonNull ImageView ivPlay,
      @NonNull ImageView ivShenpinBottom, @NonNull ImageView ivTopic,
      @NonNull RecyclerView rvTopic, @NonNull TextView textDing, @NonNull TextView tvEssayLabel,
      @NonNull TextView tvName, @NonNull TextView tvShenpinMsg, @NonNull TagTextView tvTitle,
      @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clShenpin = clShenpin;
    this.clShenpinBody = clShenpinBody;
    this.clTypeNormal = clTypeNormal;
    this.clTypeTopic = clTypeTopic;
    this.headIcon = headIcon;
    this.ivImg = ivImg;
    this.ivJumpAllTopic = ivJumpAllTopic;
    this.ivPlay = ivPlay;
    this.ivShenpinBottom = ivShenpinBottom;
    this.ivTopic = ivTopic;
    this.rvTopic = rvTopic;
    this.textDing = textDing;
    this.tvEssayLabel = tvEssayLabel;
    this.tvName = tvName;
    this.tvShenpinMsg = tvShenpinMsg;
    this.tvTitle = tvTitle;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and is attached nowhere.
   */
  @NonNull
  public static AdapterRecommentlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static AdapterRecommentlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to the parent's type
    // without adding the view yet; attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.adapter_recommentlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Running bind on the fresh tree means a layout missing any required id fails here, at
    // inflation, rather than at first use of a field.
    return bind(root);
  }

  @NonNull
  public static AdapterRecommentlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup fails and breaks out of this labelled
    // block it still holds that view's id; the success path returns inside the block, so the code
    // after it runs only on failure.
    missingId: {
      // Lookups stop at the first miss, so only one id is ever reported: if both cl_shenpin and
      // tv_title were absent, the message would name cl_shenpin, because it is checked earlier.
      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(R.id.cl_header);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_shenpin;
      ConstraintLayout clShenpin = rootView.findViewById(R.id.cl_shenpin);
      if (clShenpin == null) {
        break missingId;
      }

      id = R.id.cl_shenpinBody;
      ConstraintLayout clShenpinBody = rootView.findViewById(R.id.cl_shenpinBody);
      if (clShenpinBody == null) {
        break missingId;
      }

      id = R.id.cl_typeNormal;
      ConstraintLayout clTypeNormal = rootView.findViewById(R.id.cl_typeNormal);
      if (clTypeNormal == null) {
        break missingId;
      }

      id = R.id.cl_typeTopic;
      ConstraintLayout clTypeTopic = rootView.findViewById(R.id.cl_typeTopic);
      if (clTypeTopic == null) {
        break missingId;
      }

      id = R.id.head_icon;
      ImageView headIcon = rootView.findViewById(R.id.head_icon);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.iv_img;
      CornerImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_jumpAllTopic;
      ImageView ivJumpAllTopic = rootView.findViewById(R.id.iv_jumpAllTopic);
      if (ivJumpAllTopic == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(R.id.iv_play);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_shenpinBottom;
      ImageView ivShenpinBottom = rootView.findViewById(R.id.iv_shenpinBottom);
      if (ivShenpinBottom == null) {
        break missingId;
      }

      id = R.id.iv_topic;
      ImageView ivTopic = rootView.findViewById(R.id.iv_topic);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.rv_topic;
      RecyclerView rvTopic = rootView.findViewById(R.id.rv_topic);
      if (rvTopic == null) {
        break missingId;
      }

      id = R.id.text_ding;
      TextView textDing = rootView.findViewById(R.id.text_ding);
      if (textDing == null) {
        break missingId;
      }

      id = R.id.tv_essayLabel;
      TextView tvEssayLabel = rootView.findViewById(R.id.tv_essayLabel);
      if (tvEssayLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_shenpinMsg;
      TextView tvShenpinMsg = rootView.findViewById(R.id.tv_shenpinMsg);
      if (tvShenpinMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TagTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topicTitle;
      TextView tvTopicTitle = rootView.findViewById(R.id.tv_topicTitle);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // All eighteen children were found. The root is cast only now, so a root of the wrong type
      // is reported as ClassCastException only after every id is present.
      return new AdapterRecommentlistBinding((ConstraintLayout) rootView, clHeader, clShenpin,
          clShenpinBody, clTypeNormal, clTypeTopic, headIcon, ivImg, ivJumpAllTopic, ivPlay,
          ivShenpinBottom, ivTopic, rvTopic, textDing, tvEssayLabel, tvName, tvShenpinMsg, tvTitle,
          tvTopicTitle);
    }
    // Turns the numeric id into its full package:type/entry resource name for the message; the
    // local may share the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Because inflate calls bind, a layout lacking a required id makes inflate throw this same
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
