/*
 * Binds the dialog_signrule layout to typed fields so callers reach its views without repeated
 * lookups. Both inflate overloads build the layout and pass its root to bind. bind resolves five
 * child views by ID in a fixed order and, if every one is found, wraps them with the root in a new
 * instance. All fields are final and set once in the private constructor, so a returned binding
 * never changes which views it points to.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class DialogSignruleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It can be typed as ConstraintLayout because
   * bind casts the view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ScrollView slMode;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRuleDetail;

  @NonNull
  public final TextView tvRuleDetailSL;

  private DialogSignruleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull ScrollView slMode, @NonNull TextView title, @NonNull TextView tvRuleDetail,
      @NonNull TextView tvRuleDetailSL) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.slMode = slMode;
    this.title = title;
    this.tvRuleDetail = tvRuleDetail;
    this.tvRuleDetailSL = tvRuleDetailSL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static DialogSignruleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignruleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching, so parent here only supplies layout
    // params. Attaching happens in the next step, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_signrule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignruleBinding bind(@NonNull View rootView) {
    // On the first missing required view, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.sl_mode;
      ScrollView slMode = (ScrollView) rootView.findViewById(id);
      if (slMode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_ruleDetail;
      TextView tvRuleDetail = (TextView) rootView.findViewById(id);
      if (tvRuleDetail == null) {
        break missingId;
      }

      id = R.id.tv_ruleDetailSL;
      TextView tvRuleDetailSL = (TextView) rootView.findViewById(id);
      if (tvRuleDetailSL == null) {
        break missingId;
      }

      return new DialogSignruleBinding((ConstraintLayout) rootView, imgClose, slMode, title,
          tvRuleDetail, tvRuleDetailSL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
