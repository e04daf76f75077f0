/*
 * Binds the activity_xs layout, whose only bound view is its FrameLayout root. inflate builds the
 * tree, optionally adds it to a parent, and hands it to bind, which wraps the root directly
 * without any ID lookup.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class ActivityXsBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   /**
    * The same object as rootView: bind passes the root for both, so either reference reaches the
    * same FrameLayout.
    */
   @NonNull
   public final FrameLayout flContainer;

   private ActivityXsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
      this.rootView = rootView;
      this.flContainer = flContainer;
   }

   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityXsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityXsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_xs, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityXsBinding bind(@NonNull View rootView) {
      // Casting null does not throw, so without this check a null root would be stored in both
      // fields; the exception message is just the parameter name.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         // Throws ClassCastException if the root is not a FrameLayout.
         FrameLayout flContainer = (FrameLayout)rootView;
         return new ActivityXsBinding((FrameLayout)rootView, flContainer);
      }
   }
}
