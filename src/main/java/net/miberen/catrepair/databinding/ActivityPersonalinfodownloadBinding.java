/*
 * Binds the activity_personalinfodownload layout, which has an email EditText, text labels, a send
 * text view and several container layouts, to final fields of the matching types. Callers go
 * through inflate, which inflates without attaching and then calls bind, or call bind themselves
 * on a root they already have. bind looks up twelve child IDs in order and throws
 * NullPointerException naming the first one missing, so a returned binding never has a null view.
 * The root is cast to ConstraintLayout and is available through getRoot.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class ActivityPersonalinfodownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditText, so callers can read the entered text directly; the layout view with this ID
   * must be an EditText or a subclass.
   */
  @NonNull
  public final EditText edEmail;

  @NonNull
  public final ImageView left;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Field name keeps the layout ID setphoneNum exactly as written, since ID names map one-to-one
   * onto field names.
   */
  @NonNull
  public final RelativeLayout setphoneNum;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvDownloadTitle;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvSend;

  /**
   * Only bind calls this, after checking every view; arguments are positional, so reordering them
   * would silently swap fields of the same type, for example two TextViews.
   */
  private ActivityPersonalinfodownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edEmail, @NonNull ImageView left, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llHint, @NonNull LinearLayout llInfo,
      @NonNull RelativeLayout setphoneNum, @NonNull RelativeLayout title,
      @NonNull TextView tvDownloadTitle, @NonNull TextView tvEmail, @NonNull TextView tvEmailTitle,
      @NonNull TextView tvInfoTitle, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.edEmail = edEmail;
    this.left = left;
    this.llEmail = llEmail;
    this.llHint = llHint;
    this.llInfo = llInfo;
    this.setphoneNum = setphoneNum;
    this.title = title;
    this.tvDownloadTitle = tvDownloadTitle;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvInfoTitle = tvInfoTitle;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalinfodownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent LayoutParams, which suits passing getRoot() to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalinfodownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; attaching through the inflater
    // would return the parent, which bind cannot use.
    View root = inflater.inflate(R.layout.activity_personalinfodownload, parent, false);
    // Attaching is done by hand after inflating; parent must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalinfodownloadBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup returns null, control jumps past the return statement with id still holding
    // that view's ID.
    missingId: {
      id = R.id.ed_email;
      EditText edEmail = rootView.findViewById(id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = rootView.findViewById(id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = rootView.findViewById(id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      // A lookup of the wrong class, such as a LinearLayout under this ID, throws
      // ClassCastException at this assignment rather than taking the missing-ID path.
      id = R.id.setphoneNum;
      RelativeLayout setphoneNum = rootView.findViewById(id);
      if (setphoneNum == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_downloadTitle;
      TextView tvDownloadTitle = rootView.findViewById(id);
      if (tvDownloadTitle == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_emailTitle;
      TextView tvEmailTitle = rootView.findViewById(id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_infoTitle;
      TextView tvInfoTitle = rootView.findViewById(id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      // Last lookup; the send view is typed as TextView, so a click listener has to be set on it
      // by the caller.
      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ActivityPersonalinfodownloadBinding((ConstraintLayout) rootView, edEmail, left,
          llEmail, llHint, llInfo, setphoneNum, title, tvDownloadTitle, tvEmail, tvEmailTitle,
          tvInfoTitle, tvSend);
    }
    // getResourceName yields the full name, such as net.miberen.catrepair:id/tv_send, and throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
