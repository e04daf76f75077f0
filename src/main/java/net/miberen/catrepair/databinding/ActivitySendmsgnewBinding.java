/*
 * Finds and holds typed references to the views of the activity_sendmsgnew layout: a
 * ConstraintLayout root and eleven required children, among them a TabLayout and a ViewPager.
 * Callers get an instance from inflate, which builds the view tree and passes it to bind, or call
 * bind on a tree they already have. bind resolves the ids in a fixed order and either returns a
 * binding whose fields are all non-null or throws naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.miberen.catrepair.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and each public field
 * has passed a null check before it is stored.
 */
public final class ActivitySendmsgnewBinding implements ViewBinding {
  /**
   * Private and handed out through getRoot, the one method the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clDrafts;

  @NonNull
  public final ConstraintLayout clFinish;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvDrafts;

  @NonNull
  public final TextView tvDraftsNum;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after every lookup has succeeded. Parameters follow the field order, so
   * adding a view means changing the field, this signature, the assignments and the call in bind
   * together.
   */
  private ActivitySendmsgnewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull ConstraintLayout clDrafts,
      @NonNull ConstraintLayout clFinish, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView ivBack, @NonNull TabLayout tab, @NonNull TextView tvDrafts,
      @NonNull TextView tvDraftsNum, @NonNull TextView tvFinish, @NonNull TextView tvSend,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.clDrafts = clDrafts;
    this.clFinish = clFinish;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.tab = tab;
    this.tvDrafts = tvDrafts;
    this.tvDraftsNum = tvDraftsNum;
    this.tvFinish = tvFinish;
    this.tvSend = tvSend;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendmsgnewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not applied and the caller supplies params when it adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendmsgnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params suited to parent, yet
    // it still returns the inflated root itself rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_sendmsgnew, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before bind runs, so if bind throws, the view stays attached to parent.
    return bind(root);
  }

  /**
   * findViewById checks rootView itself and then its descendants. rootView must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivitySendmsgnewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If both tab and tv_send were
      // absent, the checks stop at tab, and only that name appears in the message.
      id = R.id.cl_body;
      ConstraintLayout clBody = rootView.findViewById(id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.cl_drafts;
      ConstraintLayout clDrafts = rootView.findViewById(id);
      if (clDrafts == null) {
        break missingId;
      }

      id = R.id.cl_finish;
      ConstraintLayout clFinish = rootView.findViewById(id);
      if (clFinish == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_drafts;
      TextView tvDrafts = rootView.findViewById(id);
      if (tvDrafts == null) {
        break missingId;
      }

      id = R.id.tv_draftsNum;
      TextView tvDraftsNum = rootView.findViewById(id);
      if (tvDraftsNum == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new ActivitySendmsgnewBinding((ConstraintLayout) rootView, clBody, clDrafts, clFinish,
          clHeader, ivBack, tab, tvDrafts, tvDraftsNum, tvFinish, tvSend, viewPager);
    }
    // The full resource name is reported, for example "net.miberen.catrepair:id/tv_send".
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller gets either a complete binding or
    // an exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
