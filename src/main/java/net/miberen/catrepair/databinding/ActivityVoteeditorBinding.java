/*
 * Binds the activity_voteeditor layout to 21 final fields: constraint layouts, an EditText,
 * images, a RecyclerView and text views, each found by ID. inflate turns the layout resource into
 * a view tree, adds it to a parent when asked, and hands it to bind. bind looks up every view
 * under the root in a fixed order and builds the object only when none is missing; otherwise it
 * throws with the first missing ID. The private constructor means callers always get a binding
 * through inflate or bind, with every field set.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class ActivityVoteeditorBinding implements ViewBinding {
   /**
    * Holds the view passed to bind and is reachable only through getRoot; it is cast to
    * ConstraintLayout, so the layout's outermost element must be one.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout clEdnTime;

   @NonNull
   public final ConstraintLayout clHeader;

   @NonNull
   public final ConstraintLayout clSelectMax;

   @NonNull
   public final ConstraintLayout clSelectType;

   @NonNull
   public final ConstraintLayout clTitle;

   /**
    * Typed as EditText, so the view with ID et_title must be an EditText or a subclass; EditText
    * is itself a TextView, but keeping the narrower type gives callers editing methods without a
    * cast.
    */
   @NonNull
   public final EditText etTitle;

   @NonNull
   public final ImageView ivBack;

   @NonNull
   public final ImageView ivImg;

   @NonNull
   public final ImageView ivLogo;

   /**
    * Typed as ConstraintLayout even though its name starts like a RelativeLayout's; bind casts the
    * view found for rl_addVote to ConstraintLayout, so the layout element must match that type.
    */
   @NonNull
   public final ConstraintLayout rlAddVote;

   /**
    * bind only stores the reference; it sets no adapter or layout manager, so the list shows
    * nothing until someone assigns them.
    */
   @NonNull
   public final RecyclerView rvList;

   @NonNull
   public final TextView tvBodyTitle;

   @NonNull
   public final TextView tvEndTime;

   @NonNull
   public final TextView tvEndTimeTitle;

   @NonNull
   public final TextView tvPicType;

   @NonNull
   public final TextView tvSelectMax;

   @NonNull
   public final TextView tvSelectMaxTitle;

   @NonNull
   public final TextView tvSelectType;

   @NonNull
   public final TextView tvSelectTypeTitle;

   @NonNull
   public final TextView tvSure;

   @NonNull
   public final TextView tvTextType;

   /**
    * Private so that only bind creates instances, after checking every argument for null;
    * arguments are stored unchanged in fields of the same name.
    */
   private ActivityVoteeditorBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clEdnTime, @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clSelectMax, @NonNull ConstraintLayout clSelectType, @NonNull ConstraintLayout clTitle, @NonNull EditText etTitle, @NonNull ImageView ivBack, @NonNull ImageView ivImg, @NonNull ImageView ivLogo, @NonNull ConstraintLayout rlAddVote, @NonNull RecyclerView rvList, @NonNull TextView tvBodyTitle, @NonNull TextView tvEndTime, @NonNull TextView tvEndTimeTitle, @NonNull TextView tvPicType, @NonNull TextView tvSelectMax, @NonNull TextView tvSelectMaxTitle, @NonNull TextView tvSelectType, @NonNull TextView tvSelectTypeTitle, @NonNull TextView tvSure, @NonNull TextView tvTextType) {
      this.rootView = rootView;
      this.clEdnTime = clEdnTime;
      this.clHeader = clHeader;
      this.clSelectMax = clSelectMax;
      this.clSelectType = clSelectType;
      this.clTitle = clTitle;
      this.etTitle = etTitle;
      this.ivBack = ivBack;
      this.ivImg = ivImg;
      this.ivLogo = ivLogo;
      this.rlAddVote = rlAddVote;
      this.rvList = rvList;
      this.tvBodyTitle = tvBodyTitle;
      this.tvEndTime = tvEndTime;
      this.tvEndTimeTitle = tvEndTimeTitle;
      this.tvPicType = tvPicType;
      this.tvSelectMax = tvSelectMax;
      this.tvSelectMaxTitle = tvSelectMaxTitle;
      this.tvSelectType = tvSelectType;
      this.tvSelectTypeTitle = tvSelectTypeTitle;
      this.tvSure = tvSure;
      this.tvTextType = tvTextType;
   }

   /**
    * Returns the exact view bind received, which for inflate is the inflated root whether or not
    * it was attached.
    */
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Inflates with no parent, so the root element's layout attributes have no parent to produce
    * layout parameters from, and the tree stays detached.
    */
   @NonNull
   public static ActivityVoteeditorBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Inflates, optionally attaches, then binds; attaching first does not change what bind finds,
    * because every lookup starts at the inflated root.
    */
   @NonNull
   public static ActivityVoteeditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // false keeps the inflater from attaching, so it returns the layout's root and not the
      // parent; the parent, if given, only supplies layout parameters here.
      View root = inflater.inflate(R.layout.activity_voteeditor, parent, false);
      // attachToParent true requires a non-null parent, since addView is called on it; the root is
      // added as the parent's last child.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Searches rootView and its descendants for each required ID in turn, nesting each lookup
    * inside the null check of the one before it so the first failure stops the search.
    */
   @NonNull
   public static ActivityVoteeditorBinding bind(@NonNull View rootView) {
      // id holds the ID of the lookup in progress. For example, if the first five layouts are
      // found but et_title is not, control leaves the nest with id equal to R.id.et_title, and
      // that name is reported.
      int id = R.id.cl_ednTime;
      // The cast throws ClassCastException if the matching view is not a ConstraintLayout, which
      // is a separate failure from the missing-view exception at the end.
      ConstraintLayout clEdnTime = (ConstraintLayout)rootView.findViewById(R.id.cl_ednTime);
      if (clEdnTime != null) {
         id = R.id.cl_header;
         ConstraintLayout clHeader = (ConstraintLayout)rootView.findViewById(R.id.cl_header);
         if (clHeader != null) {
            id = R.id.cl_selectMax;
            ConstraintLayout clSelectMax = (ConstraintLayout)rootView.findViewById(R.id.cl_selectMax);
            if (clSelectMax != null) {
               id = R.id.cl_selectType;
               ConstraintLayout clSelectType = (ConstraintLayout)rootView.findViewById(R.id.cl_selectType);
               if (clSelectType != null) {
                  id = R.id.cl_title;
                  ConstraintLayout clTitle = (ConstraintLayout)rootView.findViewById(R.id.cl_title);
                  if (clTitle != null) {
                     id = R.id.et_title;
                     EditText etTitle = (EditText)rootView.findViewById(R.id.et_title);
                     if (etTitle != null) {
                        id = R.id.iv_back;
                        ImageView ivBack = (ImageView)rootView.findViewById(R.id.iv_back);
                        if (ivBack != null) {
                           id = R.id.iv_img;
                           ImageView ivImg = (ImageView)rootView.findViewById(R.id.iv_img);
                           if (ivImg != null) {
                              id = R.id.iv_logo;
                              ImageView ivLogo = (ImageView)rootView.findViewById(R.id.iv_logo);
                              if (ivLogo != null) {
                                 id = R.id.rl_addVote;
                                 ConstraintLayout rlAddVote = (ConstraintLayout)rootView.findViewById(R.id.rl_addVote);
                                 if (rlAddVote != null) {
                                    id = R.id.rv_list;
                                    RecyclerView rvList = (RecyclerView)rootView.findViewById(R.id.rv_list);
                                    if (rvList != null) {
                                       id = R.id.tv_bodyTitle;
                                       TextView tvBodyTitle = (TextView)rootView.findViewById(R.id.tv_bodyTitle);
                                       if (tvBodyTitle != null) {
                                          id = R.id.tv_endTime;
                                          TextView tvEndTime = (TextView)rootView.findViewById(R.id.tv_endTime);
                                          if (tvEndTime != null) {
                                             id = R.id.tv_endTimeTitle;
                                             TextView tvEndTimeTitle = (TextView)rootView.findViewById(R.id.tv_endTimeTitle);
                                             if (tvEndTimeTitle != null) {
                                                id = R.id.tv_picType;
                                                TextView tvPicType = (TextView)rootView.findViewById(R.id.tv_picType);
                                                if (tvPicType != null) {
                                                   id = R.id.tv_selectMax;
                                                   TextView tvSelectMax = (TextView)rootView.findViewById(R.id.tv_selectMax);
                                                   if (tvSelectMax != null) {
                                                      id = R.id.tv_selectMaxTitle;
                                                      TextView tvSelectMaxTitle = (TextView)rootView.findViewById(R.id.tv_selectMaxTitle);
                                                      if (tvSelectMaxTitle != null) {
                                                         id = R.id.tv_selectType;
                                                         TextView tvSelectType = (TextView)rootView.findViewById(R.id.tv_selectType);
                                                         if (tvSelectType != null) {
                                                            id = R.id.tv_selectTypeTitle;
                                                            TextView tvSelectTypeTitle = (TextView)rootView.findViewById(R.id.tv_selectTypeTitle);
                                                            if (tvSelectTypeTitle != null) {
                                                               id = R.id.tv_sure;
                                                               TextView tvSure = (TextView)rootView.findViewById(R.id.tv_sure);
                                                               if (tvSure != null) {
                                                                  id = R.id.tv_textType;
                                                                  TextView tvTextType = (TextView)rootView.findViewById(R.id.tv_textType);
                                                                  if (tvTextType != null) {
                                                                     // Reached only after all 21 lookups succeeded;
                                                                     // rootView is cast here, so a root of another type
                                                                     // fails even though every child was found.
                                                                     return new ActivityVoteeditorBinding((ConstraintLayout)rootView, clEdnTime, clHeader, clSelectMax, clSelectType, clTitle, etTitle, ivBack, ivImg, ivLogo, rlAddVote, rvList, tvBodyTitle, tvEndTime, tvEndTimeTitle, tvPicType, tvSelectMax, tvSelectMaxTitle, tvSelectType, tvSelectTypeTitle, tvSure, tvTextType);
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null. For example, a layout without tv_sure gives
      // "Missing required view with ID: net.miberen.catrepair:id/tv_sure".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
