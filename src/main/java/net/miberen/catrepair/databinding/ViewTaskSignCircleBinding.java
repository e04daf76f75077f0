/*
 * Binds the view_task_sign_circle layout: fifteen plain Views with the IDs view_sircle and
 * view_sircle2 through view_sircle15, under a ConstraintLayout root. inflate creates the tree and
 * hands its root to bind. bind finds each View by ID, stops at the first absent one, and throws
 * with its resource name. The fields are typed as View, so any widget class with those IDs is
 * accepted, but callers get no subclass-specific methods.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class ViewTaskSignCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * viewSircle has no number suffix, and the others are numbered 2 to 15. Fields and constructor
   * parameters follow the string order of those names, so 10 to 15 come before 2.
   */
  @NonNull
  public final View viewSircle;

  @NonNull
  public final View viewSircle10;

  @NonNull
  public final View viewSircle11;

  @NonNull
  public final View viewSircle12;

  @NonNull
  public final View viewSircle13;

  @NonNull
  public final View viewSircle14;

  @NonNull
  public final View viewSircle15;

  @NonNull
  public final View viewSircle2;

  @NonNull
  public final View viewSircle3;

  @NonNull
  public final View viewSircle4;

  @NonNull
  public final View viewSircle5;

  @NonNull
  public final View viewSircle6;

  @NonNull
  public final View viewSircle7;

  @NonNull
  public final View viewSircle8;

  @NonNull
  public final View viewSircle9;

  /**
   * Every parameter has type View, so passing two of them in the wrong order still compiles but
   * binds the wrong views to the wrong fields. bind passes them in the same string order as the
   * fields.
   */
  private ViewTaskSignCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewSircle, @NonNull View viewSircle10, @NonNull View viewSircle11,
      @NonNull View viewSircle12, @NonNull View viewSircle13, @NonNull View viewSircle14,
      @NonNull View viewSircle15, @NonNull View viewSircle2, @NonNull View viewSircle3,
      @NonNull View viewSircle4, @NonNull View viewSircle5, @NonNull View viewSircle6,
      @NonNull View viewSircle7, @NonNull View viewSircle8, @NonNull View viewSircle9) {
    this.rootView = rootView;
    this.viewSircle = viewSircle;
    this.viewSircle10 = viewSircle10;
    this.viewSircle11 = viewSircle11;
    this.viewSircle12 = viewSircle12;
    this.viewSircle13 = viewSircle13;
    this.viewSircle14 = viewSircle14;
    this.viewSircle15 = viewSircle15;
    this.viewSircle2 = viewSircle2;
    this.viewSircle3 = viewSircle3;
    this.viewSircle4 = viewSircle4;
    this.viewSircle5 = viewSircle5;
    this.viewSircle6 = viewSircle6;
    this.viewSircle7 = viewSircle7;
    this.viewSircle8 = viewSircle8;
    this.viewSircle9 = viewSircle9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskSignCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskSignCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching through addView
    // afterwards keeps root as the ConstraintLayout, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_task_sign_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskSignCircleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the same string order as the fields, which decides which ID gets reported. If
    // view_sircle2 and view_sircle12 are both missing, view_sircle12 is checked first and named in
    // the exception, and view_sircle2 is never looked up.
    missingId: {
      id = R.id.view_sircle;
      // Assigning to View needs no narrowing cast, so the only way a lookup fails is a null
      // result, meaning no view with that ID anywhere under rootView.
      View viewSircle = rootView.findViewById(id);
      if (viewSircle == null) {
        break missingId;
      }

      id = R.id.view_sircle10;
      View viewSircle10 = rootView.findViewById(id);
      if (viewSircle10 == null) {
        break missingId;
      }

      id = R.id.view_sircle11;
      View viewSircle11 = rootView.findViewById(id);
      if (viewSircle11 == null) {
        break missingId;
      }

      id = R.id.view_sircle12;
      View viewSircle12 = rootView.findViewById(id);
      if (viewSircle12 == null) {
        break missingId;
      }

      id = R.id.view_sircle13;
      View viewSircle13 = rootView.findViewById(id);
      if (viewSircle13 == null) {
        break missingId;
      }

      id = R.id.view_sircle14;
      View viewSircle14 = rootView.findViewById(id);
      if (viewSircle14 == null) {
        break missingId;
      }

      id = R.id.view_sircle15;
      View viewSircle15 = rootView.findViewById(id);
      if (viewSircle15 == null) {
        break missingId;
      }

      id = R.id.view_sircle2;
      View viewSircle2 = rootView.findViewById(id);
      if (viewSircle2 == null) {
        break missingId;
      }

      id = R.id.view_sircle3;
      View viewSircle3 = rootView.findViewById(id);
      if (viewSircle3 == null) {
        break missingId;
      }

      id = R.id.view_sircle4;
      View viewSircle4 = rootView.findViewById(id);
      if (viewSircle4 == null) {
        break missingId;
      }

      id = R.id.view_sircle5;
      View viewSircle5 = rootView.findViewById(id);
      if (viewSircle5 == null) {
        break missingId;
      }

      id = R.id.view_sircle6;
      View viewSircle6 = rootView.findViewById(id);
      if (viewSircle6 == null) {
        break missingId;
      }

      id = R.id.view_sircle7;
      View viewSircle7 = rootView.findViewById(id);
      if (viewSircle7 == null) {
        break missingId;
      }

      id = R.id.view_sircle8;
      View viewSircle8 = rootView.findViewById(id);
      if (viewSircle8 == null) {
        break missingId;
      }

      id = R.id.view_sircle9;
      View viewSircle9 = rootView.findViewById(id);
      if (viewSircle9 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root must still be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new ViewTaskSignCircleBinding((ConstraintLayout) rootView, viewSircle, viewSircle10,
          viewSircle11, viewSircle12, viewSircle13, viewSircle14, viewSircle15, viewSircle2,
          viewSircle3, viewSircle4, viewSircle5, viewSircle6, viewSircle7, viewSircle8, viewSircle9
      );
    }
    // id holds the first ID that was not found, and getResourceName expands it to the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
