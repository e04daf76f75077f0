/*
 * Binds the views of the filterdialogfragment layout to typed final fields, including two
 * WheelView widgets and a RecyclerView. Both inflate methods inflate the layout, optionally add it
 * to a parent, and pass the root to bind. bind looks up thirteen IDs in a fixed order and builds
 * the binding only when all are present; the first one missing ends binding with a
 * NullPointerException that names it. The root must be a RelativeLayout, because bind casts it to
 * one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.ui.dialog.wheelview.WheelView;

/**
 * Obtainable only through bind, since the constructor is private; each instance refers into one
 * inflated view tree.
 */
public final class FilterdialogfragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bigtext;

  @NonNull
  public final RelativeLayout layoutOk;

  @NonNull
  public final ImageView left;

  @NonNull
  public final TextView okText;

  @NonNull
  public final RecyclerView recyclerTag;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final TextView textSxPf;

  @NonNull
  public final TextView textSxRd;

  @NonNull
  public final TextView textSxTime;

  @NonNull
  public final TextView timeinfo;

  /**
   * Declared as a LinearLayout despite its name; bind checks it is present by ID and casts it to
   * that type.
   */
  @NonNull
  public final LinearLayout wheelview;

  @NonNull
  public final WheelView wvBirthMonth;

  @NonNull
  public final WheelView wvBirthYear;

  /**
   * Stores references that bind has already confirmed are non-null.
   */
  private FilterdialogfragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView bigtext,
      @NonNull RelativeLayout layoutOk, @NonNull ImageView left, @NonNull TextView okText,
      @NonNull RecyclerView recyclerTag, @NonNull TextView resetText, @NonNull TextView textSxPf,
      @NonNull TextView textSxRd, @NonNull TextView textSxTime, @NonNull TextView timeinfo,
      @NonNull LinearLayout wheelview, @NonNull WheelView wvBirthMonth,
      @NonNull WheelView wvBirthYear) {
    this.rootView = rootView;
    this.bigtext = bigtext;
    this.layoutOk = layoutOk;
    this.left = left;
    this.okText = okText;
    this.recyclerTag = recyclerTag;
    this.resetText = resetText;
    this.textSxPf = textSxPf;
    this.textSxRd = textSxRd;
    this.textSxTime = textSxTime;
    this.timeinfo = timeinfo;
    this.wheelview = wheelview;
    this.wvBirthMonth = wvBirthMonth;
    this.wvBirthYear = wvBirthYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterdialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes from the XML are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterdialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root, and attachment
    // is handled just below.
    View root = inflater.inflate(R.layout.filterdialogfragment, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterdialogfragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its ID.
    int id;
    // A failed lookup breaks out with id set to the failing ID; the error path after the block
    // then reports it.
    missingId: {
      // Order matters only for the report: if bigtext and timeinfo were both missing, bigtext
      // alone is named.
      id = R.id.bigtext;
      TextView bigtext = rootView.findViewById(id);
      if (bigtext == null) {
        break missingId;
      }

      id = R.id.layout_ok;
      RelativeLayout layoutOk = rootView.findViewById(id);
      if (layoutOk == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ok_text;
      TextView okText = rootView.findViewById(id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.recycler_tag;
      RecyclerView recyclerTag = rootView.findViewById(id);
      if (recyclerTag == null) {
        break missingId;
      }

      id = R.id.reset_text;
      TextView resetText = rootView.findViewById(id);
      if (resetText == null) {
        break missingId;
      }

      id = R.id.text_sx_pf;
      TextView textSxPf = rootView.findViewById(id);
      if (textSxPf == null) {
        break missingId;
      }

      id = R.id.text_sx_rd;
      TextView textSxRd = rootView.findViewById(id);
      if (textSxRd == null) {
        break missingId;
      }

      id = R.id.text_sx_time;
      TextView textSxTime = rootView.findViewById(id);
      if (textSxTime == null) {
        break missingId;
      }

      id = R.id.timeinfo;
      TextView timeinfo = rootView.findViewById(id);
      if (timeinfo == null) {
        break missingId;
      }

      id = R.id.wheelview;
      LinearLayout wheelview = rootView.findViewById(id);
      if (wheelview == null) {
        break missingId;
      }

      // Each WheelView is found by findViewById and cast to WheelView; a view with this ID of
      // another type would fail the cast.
      id = R.id.wv_birth_month;
      WheelView wvBirthMonth = rootView.findViewById(id);
      if (wvBirthMonth == null) {
        break missingId;
      }

      id = R.id.wv_birth_year;
      WheelView wvBirthYear = rootView.findViewById(id);
      if (wvBirthYear == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout, even
      // when every child was found.
      return new FilterdialogfragmentBinding((RelativeLayout) rootView, bigtext, layoutOk, left,
          okText, recyclerTag, resetText, textSxPf, textSxRd, textSxTime, timeinfo, wheelview,
          wvBirthMonth, wvBirthYear);
    }
    // getResourceName gives a name such as package:id/ok_text for the ID left in id, so the thrown
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
