/*
 * Holds typed references to the views of the activity_prizeaddress layout: four EditText inputs
 * plus RelativeLayout rows, TextViews, an ImageView and a ProjectionConstraintLayout. Either
 * inflate overload inflates the layout and hands its root to bind. bind looks up every required
 * view by ID in a fixed order. It then either builds an instance through the private constructor
 * or throws, naming the first ID it could not find. A built instance only exposes the views, and
 * getRoot returns the layout's top ConstraintLayout.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.ProjectionConstraintLayout;

/**
 * Every field is final and assigned once, so a binding stays tied to the one view tree it was
 * created from.
 */
public final class ActivityPrizeaddressBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, kept private and exposed through getRoot; bind obtains it
   * by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field below is non-null in any constructed instance, because bind throws
   * before construction if any lookup returns null.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView left;

  @NonNull
  public final ProjectionConstraintLayout pclBody;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressNum;

  @NonNull
  public final TextView tvAddressStar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaStar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameStar;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneStar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to create an instance; arguments arrive in the order bind
   * found them, and each is stored unchanged.
   */
  private ActivityPrizeaddressBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etAddress,
      @NonNull EditText etArea, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull ImageView left, @NonNull ProjectionConstraintLayout pclBody,
      @NonNull RelativeLayout rlAddress, @NonNull RelativeLayout rlArea,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlTitle, @NonNull TextView title, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressNum, @NonNull TextView tvAddressStar, @NonNull TextView tvArea,
      @NonNull TextView tvAreaStar, @NonNull TextView tvName, @NonNull TextView tvNameStar,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneStar, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etArea = etArea;
    this.etName = etName;
    this.etPhone = etPhone;
    this.left = left;
    this.pclBody = pclBody;
    this.rlAddress = rlAddress;
    this.rlArea = rlArea;
    this.rlName = rlName;
    this.rlPhone = rlPhone;
    this.rlTitle = rlTitle;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvAddressNum = tvAddressNum;
    this.tvAddressStar = tvAddressStar;
    this.tvArea = tvArea;
    this.tvAreaStar = tvAreaStar;
    this.tvName = tvName;
    this.tvNameStar = tvNameStar;
    this.tvPhone = tvPhone;
    this.tvPhoneStar = tvPhoneStar;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object on every call, with no new lookup or inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is created without parent-derived layout
   * params and is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityPrizeaddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrizeaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching is done separately below so that bind receives the layout root in both cases; an
    // attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_prizeaddress, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException rather than returning null when the tree lacks any of the 23
   * required IDs; views with other IDs are ignored.
   */
  @NonNull
  public static ActivityPrizeaddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its ID can be reported.
    int id;
    // Breaking out of this labeled block skips the return, so control reaches the throw with id
    // still holding the ID that failed.
    missingId: {
      // findViewById searches rootView and its descendants, and the lookups run in this order. For
      // example, if et_address and et_area exist but et_name does not, the block exits with id
      // equal to R.id.et_name and no later lookup runs.
      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_area;
      EditText etArea = rootView.findViewById(id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.pcl_body;
      ProjectionConstraintLayout pclBody = rootView.findViewById(id);
      if (pclBody == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = rootView.findViewById(id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_area;
      RelativeLayout rlArea = rootView.findViewById(id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_addressNum;
      TextView tvAddressNum = rootView.findViewById(id);
      if (tvAddressNum == null) {
        break missingId;
      }

      id = R.id.tv_addressStar;
      TextView tvAddressStar = rootView.findViewById(id);
      if (tvAddressStar == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_areaStar;
      TextView tvAreaStar = rootView.findViewById(id);
      if (tvAreaStar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nameStar;
      TextView tvNameStar = rootView.findViewById(id);
      if (tvNameStar == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phoneStar;
      TextView tvPhoneStar = rootView.findViewById(id);
      if (tvPhoneStar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityPrizeaddressBinding((ConstraintLayout) rootView, etAddress, etArea,
          etName, etPhone, left, pclBody, rlAddress, rlArea, rlName, rlPhone, rlTitle, title,
          tvAddress, tvAddressNum, tvAddressStar, tvArea, tvAreaStar, tvName, tvNameStar, tvPhone,
          tvPhoneStar, tvSave, tvTitle);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
