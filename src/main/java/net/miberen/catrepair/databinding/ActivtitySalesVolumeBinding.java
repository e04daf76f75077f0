/*
 * Binds the activtity_sales_volume layout: a LinearLayout root and one RecyclerView found by ID.
 * inflate creates the tree from the layout resource, adds it to a parent when asked, and passes it
 * to bind, which throws if the RecyclerView is missing.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class ActivtitySalesVolumeBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final RecyclerView recyclerView;

   private ActivtitySalesVolumeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivtitySalesVolumeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivtitySalesVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // false makes the inflater return the layout's root rather than the parent; attaching is
      // done by addView, which needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.activtity_sales_volume, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivtitySalesVolumeBinding bind(@NonNull View rootView) {
      // Keeps the looked-up ID for the message. For example, a layout without recyclerView fails
      // with "Missing required view with ID: net.miberen.catrepair:id/recyclerView".
      int id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView)rootView.findViewById(R.id.recyclerView);
      if (recyclerView != null) {
         // The root is cast to LinearLayout, so a layout whose outermost element is of another
         // type throws ClassCastException even when the RecyclerView is found.
         return new ActivtitySalesVolumeBinding((LinearLayout)rootView, recyclerView);
      } else {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
   }
}
