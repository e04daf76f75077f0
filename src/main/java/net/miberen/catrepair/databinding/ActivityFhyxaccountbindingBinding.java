/*
 * Inflates or wraps the activity_fhyxaccountbinding layout and resolves its sixteen child views
 * once into final fields, so callers reach them without further lookups. Both inflate overloads
 * lead into bind, which finds each view by id in a fixed order. It builds the holder only when
 * every lookup succeeds, and otherwise throws with the first missing id. Fields never change after
 * construction, and getRoot hands back the top ConstraintLayout.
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
import net.miberen.catrepair.view.CornerImageView;

public final class ActivityFhyxaccountbindingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the root to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final ImageView ivBindingLogo;

  @NonNull
  public final CornerImageView ivCatrepairlogo;

  @NonNull
  public final CornerImageView ivFhyxlogo;

  @NonNull
  public final ImageView left;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final ConstraintLayout llLogo;

  @NonNull
  public final LinearLayout llPhoneNum;

  @NonNull
  public final RelativeLayout rlCatrepairlogo;

  @NonNull
  public final RelativeLayout rlFhyxlogo;

  @NonNull
  public final RelativeLayout rvTop;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvInputPhoneNum;

  @NonNull
  public final TextView tvLogin;

  /**
   * Private, so bind is the only way to create an instance, and every field is already non-null
   * when a binding exists.
   */
  private ActivityFhyxaccountbindingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edCode, @NonNull ImageView ivBindingLogo,
      @NonNull CornerImageView ivCatrepairlogo, @NonNull CornerImageView ivFhyxlogo,
      @NonNull ImageView left, @NonNull LinearLayout llCode, @NonNull ConstraintLayout llLogo,
      @NonNull LinearLayout llPhoneNum, @NonNull RelativeLayout rlCatrepairlogo,
      @NonNull RelativeLayout rlFhyxlogo, @NonNull RelativeLayout rvTop, @NonNull TextView title,
      @NonNull TextView tvHint, @NonNull TextView tvInputNum, @NonNull TextView tvInputPhoneNum,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.ivBindingLogo = ivBindingLogo;
    this.ivCatrepairlogo = ivCatrepairlogo;
    this.ivFhyxlogo = ivFhyxlogo;
    this.left = left;
    this.llCode = llCode;
    this.llLogo = llLogo;
    this.llPhoneNum = llPhoneNum;
    this.rlCatrepairlogo = rlCatrepairlogo;
    this.rlFhyxlogo = rlFhyxlogo;
    this.rvTop = rvTop;
    this.title = title;
    this.tvHint = tvHint;
    this.tvInputNum = tvInputNum;
    this.tvInputPhoneNum = tvInputPhoneNum;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() into the view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityFhyxaccountbindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFhyxaccountbindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here because LayoutInflater returns the parent, not the new view,
    // when attaching. Attaching by hand below keeps root as the layout's own top view, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.activity_fhyxaccountbinding, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree and searches rootView and its descendants by id.
   */
  @NonNull
  public static ActivityFhyxaccountbindingBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Because the lookups run in this order, only the first absent view is reported. For
      // example, if both ll_code and tv_login are missing, the error names ll_code.
      id = R.id.ed_code;
      EditText edCode = rootView.findViewById(id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.iv_bindingLogo;
      ImageView ivBindingLogo = rootView.findViewById(id);
      if (ivBindingLogo == null) {
        break missingId;
      }

      id = R.id.iv_catrepairlogo;
      CornerImageView ivCatrepairlogo = rootView.findViewById(id);
      if (ivCatrepairlogo == null) {
        break missingId;
      }

      id = R.id.iv_fhyxlogo;
      CornerImageView ivFhyxlogo = rootView.findViewById(id);
      if (ivFhyxlogo == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      ConstraintLayout llLogo = rootView.findViewById(id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.ll_phoneNum;
      LinearLayout llPhoneNum = rootView.findViewById(id);
      if (llPhoneNum == null) {
        break missingId;
      }

      id = R.id.rl_catrepairlogo;
      RelativeLayout rlCatrepairlogo = rootView.findViewById(id);
      if (rlCatrepairlogo == null) {
        break missingId;
      }

      id = R.id.rl_fhyxlogo;
      RelativeLayout rlFhyxlogo = rootView.findViewById(id);
      if (rlFhyxlogo == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RelativeLayout rvTop = rootView.findViewById(id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_inputNum;
      TextView tvInputNum = rootView.findViewById(id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tv_inputPhoneNum;
      TextView tvInputPhoneNum = rootView.findViewById(id);
      if (tvInputPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. Any other root type throws ClassCastException
      // here, even after every lookup has succeeded.
      return new ActivityFhyxaccountbindingBinding((ConstraintLayout) rootView, edCode,
          ivBindingLogo, ivCatrepairlogo, ivFhyxlogo, left, llCode, llLogo, llPhoneNum,
          rlCatrepairlogo, rlFhyxlogo, rvTop, title, tvHint, tvInputNum, tvInputPhoneNum, tvLogin);
    }
    // getResourceName turns the numeric id into its package-qualified name, ending in a form like
    // id/tv_login, so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, naming the view, rather than later as a null field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
