/*
 * Binds the activity_unsubscribeaccount layout's eight ID'd views, a CheckBox, two layouts, an
 * image and four text views, to final fields. inflate builds the tree from the layout resource,
 * adds it to a parent if asked and passes it to bind. bind finds each view under the root in a
 * fixed order and throws, naming the first one missing, if any lookup fails.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class ActivityUnsubscribeaccountBinding implements ViewBinding {
   /**
    * Holds the view given to bind and is exposed only by getRoot; bind casts it to
    * ConstraintLayout, so the layout's root element must be one.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final CheckBox cbBox;

   @NonNull
   public final ConstraintLayout clAgreement;

   @NonNull
   public final ImageView left;

   @NonNull
   public final RelativeLayout title;

   @NonNull
   public final TextView tvAgreement;

   @NonNull
   public final TextView tvMsg;

   @NonNull
   public final TextView tvSend;

   @NonNull
   public final TextView tvTitle;

   private ActivityUnsubscribeaccountBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbBox, @NonNull ConstraintLayout clAgreement, @NonNull ImageView left, @NonNull RelativeLayout title, @NonNull TextView tvAgreement, @NonNull TextView tvMsg, @NonNull TextView tvSend, @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.cbBox = cbBox;
      this.clAgreement = clAgreement;
      this.left = left;
      this.title = title;
      this.tvAgreement = tvAgreement;
      this.tvMsg = tvMsg;
      this.tvSend = tvSend;
      this.tvTitle = tvTitle;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityUnsubscribeaccountBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * The inflater is told not to attach so it returns the layout's own root rather than the
    * parent; the root is then added by addView, which needs a non-null parent when attachToParent
    * is true.
    */
   @NonNull
   public static ActivityUnsubscribeaccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_unsubscribeaccount, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityUnsubscribeaccountBinding bind(@NonNull View rootView) {
      // id tracks the lookup in progress. For example, with cb_box and cl_agreement found but left
      // absent, the nest is left while id is R.id.left, and that name goes into the exception.
      int id = R.id.cb_box;
      CheckBox cbBox = (CheckBox)rootView.findViewById(R.id.cb_box);
      if (cbBox != null) {
         id = R.id.cl_agreement;
         ConstraintLayout clAgreement = (ConstraintLayout)rootView.findViewById(R.id.cl_agreement);
         if (clAgreement != null) {
            id = R.id.left;
            ImageView left = (ImageView)rootView.findViewById(R.id.left);
            if (left != null) {
               id = R.id.title;
               RelativeLayout title = (RelativeLayout)rootView.findViewById(R.id.title);
               if (title != null) {
                  id = R.id.tv_agreement;
                  TextView tvAgreement = (TextView)rootView.findViewById(R.id.tv_agreement);
                  if (tvAgreement != null) {
                     id = R.id.tv_msg;
                     TextView tvMsg = (TextView)rootView.findViewById(R.id.tv_msg);
                     if (tvMsg != null) {
                        id = R.id.tv_send;
                        TextView tvSend = (TextView)rootView.findViewById(R.id.tv_send);
                        if (tvSend != null) {
                           id = R.id.tv_title;
                           TextView tvTitle = (TextView)rootView.findViewById(R.id.tv_title);
                           if (tvTitle != null) {
                              // Reached only when all eight lookups succeeded; the root cast here
                              // throws ClassCastException if the outermost view is not a
                              // ConstraintLayout.
                              return new ActivityUnsubscribeaccountBinding((ConstraintLayout)rootView, cbBox, clAgreement, left, title, tvAgreement, tvMsg, tvSend, tvTitle);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // For example, a layout without tv_send yields "Missing required view with ID:
      // net.miberen.catrepair:id/tv_send".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
