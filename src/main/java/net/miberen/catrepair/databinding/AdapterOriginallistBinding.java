/*
 * Holds typed references to every view of the adapter_originallist layout, including the custom
 * CornerImageView, ProjectionConstraintLayout and CircleProgressView types. inflate turns the
 * layout resource into a view tree and passes its root to bind, and bind can also be called
 * directly on a root that is already inflated. bind resolves each required ID in turn and only
 * then builds the binding, so all public fields are non-null. If any view is missing, no instance
 * is created and an exception naming the missing ID is thrown.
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
import net.miberen.catrepair.view.ProjectionConstraintLayout;
import net.miberen.catrepair.view.publictest.CircleProgressView;

public final class AdapterOriginallistBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is stored separately from the looked-up
   * children because bind takes it as given rather than searching for it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final CornerImageView civPublicTest;

  @NonNull
  public final CornerImageView civSimple;

  @NonNull
  public final ConstraintLayout clPublicTestScore;

  @NonNull
  public final ConstraintLayout clPublicTestScoreMsg;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ConstraintLayout consLayout;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ProjectionConstraintLayout pclNormal;

  @NonNull
  public final CircleProgressView pvPublicTest;

  @NonNull
  public final TextView textDing;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPublicTestMsg;

  @NonNull
  public final TextView tvPublicTestScoreNum;

  @NonNull
  public final TextView tvPublicTestScorePoint;

  private AdapterOriginallistBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articleTitle, @NonNull CornerImageView civPublicTest,
      @NonNull CornerImageView civSimple, @NonNull ConstraintLayout clPublicTestScore,
      @NonNull ConstraintLayout clPublicTestScoreMsg, @NonNull TextView commentCount,
      @NonNull ConstraintLayout consLayout, @NonNull TextView nickname,
      @NonNull ProjectionConstraintLayout pclNormal, @NonNull CircleProgressView pvPublicTest,
      @NonNull TextView textDing, @NonNull TextView tvNameTitle, @NonNull TextView tvPublicTestMsg,
      @NonNull TextView tvPublicTestScoreNum, @NonNull TextView tvPublicTestScorePoint) {
    this.rootView = rootView;
    this.articleTitle = articleTitle;
    this.civPublicTest = civPublicTest;
    this.civSimple = civSimple;
    this.clPublicTestScore = clPublicTestScore;
    this.clPublicTestScoreMsg = clPublicTestScoreMsg;
    this.commentCount = commentCount;
    this.consLayout = consLayout;
    this.nickname = nickname;
    this.pclNormal = pclNormal;
    this.pvPublicTest = pvPublicTest;
    this.textDing = textDing;
    this.tvNameTitle = tvNameTitle;
    this.tvPublicTestMsg = tvPublicTestMsg;
    this.tvPublicTestScoreNum = tvPublicTestScoreNum;
    this.tvPublicTestScorePoint = tvPublicTestScorePoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOriginallistBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller must place getRoot into
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOriginallistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater: passing false lets it use
    // parent only for layout params, and the explicit addView below does the attaching. A null
    // parent is allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.adapter_originallist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is complete at this point, so bind can find views nested at any depth below the
    // root.
    return bind(root);
  }

  @NonNull
  public static AdapterOriginallistBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID that was searched,
    // and the code after the block reports it. Lookups run top to bottom, so if both article_title
    // and nickname are absent, article_title is reported.
    missingId: {
      id = R.id.article_title;
      TextView articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.civ_publicTest;
      CornerImageView civPublicTest = rootView.findViewById(id);
      if (civPublicTest == null) {
        break missingId;
      }

      id = R.id.civ_simple;
      CornerImageView civSimple = rootView.findViewById(id);
      if (civSimple == null) {
        break missingId;
      }

      id = R.id.cl_publicTestScore;
      ConstraintLayout clPublicTestScore = rootView.findViewById(id);
      if (clPublicTestScore == null) {
        break missingId;
      }

      id = R.id.cl_publicTest_scoreMsg;
      ConstraintLayout clPublicTestScoreMsg = rootView.findViewById(id);
      if (clPublicTestScoreMsg == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.consLayout;
      ConstraintLayout consLayout = rootView.findViewById(id);
      if (consLayout == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.pcl_normal;
      // findViewById is generic, so a view found under this ID but of another class fails with
      // ClassCastException at this assignment, not at the null check.
      ProjectionConstraintLayout pclNormal = rootView.findViewById(id);
      if (pclNormal == null) {
        break missingId;
      }

      id = R.id.pv_publicTest;
      CircleProgressView pvPublicTest = rootView.findViewById(id);
      if (pvPublicTest == null) {
        break missingId;
      }

      id = R.id.text_ding;
      TextView textDing = rootView.findViewById(id);
      if (textDing == null) {
        break missingId;
      }

      id = R.id.tv_nameTitle;
      TextView tvNameTitle = rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_publicTestMsg;
      TextView tvPublicTestMsg = rootView.findViewById(id);
      if (tvPublicTestMsg == null) {
        break missingId;
      }

      id = R.id.tv_publicTest_scoreNum;
      TextView tvPublicTestScoreNum = rootView.findViewById(id);
      if (tvPublicTestScoreNum == null) {
        break missingId;
      }

      id = R.id.tv_publicTest_scorePoint;
      TextView tvPublicTestScorePoint = rootView.findViewById(id);
      if (tvPublicTestScorePoint == null) {
        break missingId;
      }

      // Cast is valid only if the layout's root element is a ConstraintLayout; the root itself is
      // never searched for by ID.
      return new AdapterOriginallistBinding((ConstraintLayout) rootView, articleTitle,
          civPublicTest, civSimple, clPublicTestScore, clPublicTestScoreMsg, commentCount,
          consLayout, nickname, pclNormal, pvPublicTest, textDing, tvNameTitle, tvPublicTestMsg,
          tvPublicTestScoreNum, tvPublicTestScorePoint);
    }
    // Only runs after a break; getResourceName converts the int ID into a readable name such as
    // package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
