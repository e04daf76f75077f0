/*
 * Binds the activity_topicinner layout to one final field for each of the 25 views it needs by ID.
 * inflate builds the view tree from the layout resource, adds it to a parent if asked, and passes
 * the tree to bind. bind finds every view under the root and creates the object only when all of
 * them are present; otherwise it throws, naming the first one missing. The constructor is private
 * and the fields never change after it runs, so a binding always comes from inflate or bind and
 * never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.ProjectionConstraintLayout;

/**
 * Implementing ViewBinding lets code that handles any binding reach the root view through getRoot
 * without knowing this class.
 */
public final class ActivityTopicinnerBinding implements ViewBinding {
   /**
    * Holds the view that bind received. It is private and reached only through getRoot, and bind
    * casts it to ConstraintLayout, so the layout's outermost element must be a ConstraintLayout or
    * a subclass of it.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout clActivity;

   @NonNull
   public final ConstraintLayout clActivityTitle;

   @NonNull
   public final ConstraintLayout clGameLabel;

   @NonNull
   public final ConstraintLayout clNormal;

   /**
    * Typed as LinearLayout, unlike the ConstraintLayout fields around it; bind casts the view
    * found for cl_tab to LinearLayout, so changing that element's type in the layout means
    * changing this field, the constructor parameter and the cast together.
    */
   @NonNull
   public final LinearLayout clTab;

   @NonNull
   public final ImageView imageOk;

   @NonNull
   public final ImageView ivBg;

   @NonNull
   public final ImageView ivGameImage;

   @NonNull
   public final ImageView left;

   @NonNull
   public final ConsecutiveScrollerLayout lineScroll;

   @NonNull
   public final ProjectionConstraintLayout plIvbg;

   @NonNull
   public final SmartRefreshLayout refreshLayout;

   @NonNull
   public final RelativeLayout rlOperation;

   @NonNull
   public final TabLayout tab;

   @NonNull
   public final TextView textSend;

   @NonNull
   public final RelativeLayout title;

   @NonNull
   public final TextView tvActivityDetail;

   @NonNull
   public final TextView tvCollectActivity;

   @NonNull
   public final TextView tvCollectNormal;

   @NonNull
   public final TextView tvContent;

   @NonNull
   public final TextView tvGameName;

   @NonNull
   public final TextView tvIntroductionTitle;

   @NonNull
   public final TextView tvTitleActivity;

   @NonNull
   public final TextView tvTitleNormal;

   @NonNull
   public final ConsecutiveViewPager viewpager;

   /**
    * Private so that every instance passes through bind, which has already checked each argument
    * for null; each argument is stored unchanged in the field of the same name.
    */
   private ActivityTopicinnerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clActivity, @NonNull ConstraintLayout clActivityTitle, @NonNull ConstraintLayout clGameLabel, @NonNull ConstraintLayout clNormal, @NonNull LinearLayout clTab, @NonNull ImageView imageOk, @NonNull ImageView ivBg, @NonNull ImageView ivGameImage, @NonNull ImageView left, @NonNull ConsecutiveScrollerLayout lineScroll, @NonNull ProjectionConstraintLayout plIvbg, @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlOperation, @NonNull TabLayout tab, @NonNull TextView textSend, @NonNull RelativeLayout title, @NonNull TextView tvActivityDetail, @NonNull TextView tvCollectActivity, @NonNull TextView tvCollectNormal, @NonNull TextView tvContent, @NonNull TextView tvGameName, @NonNull TextView tvIntroductionTitle, @NonNull TextView tvTitleActivity, @NonNull TextView tvTitleNormal, @NonNull ConsecutiveViewPager viewpager) {
      this.rootView = rootView;
      this.clActivity = clActivity;
      this.clActivityTitle = clActivityTitle;
      this.clGameLabel = clGameLabel;
      this.clNormal = clNormal;
      this.clTab = clTab;
      this.imageOk = imageOk;
      this.ivBg = ivBg;
      this.ivGameImage = ivGameImage;
      this.left = left;
      this.lineScroll = lineScroll;
      this.plIvbg = plIvbg;
      this.refreshLayout = refreshLayout;
      this.rlOperation = rlOperation;
      this.tab = tab;
      this.textSend = textSend;
      this.title = title;
      this.tvActivityDetail = tvActivityDetail;
      this.tvCollectActivity = tvCollectActivity;
      this.tvCollectNormal = tvCollectNormal;
      this.tvContent = tvContent;
      this.tvGameName = tvGameName;
      this.tvIntroductionTitle = tvIntroductionTitle;
      this.tvTitleActivity = tvTitleActivity;
      this.tvTitleNormal = tvTitleNormal;
      this.viewpager = viewpager;
   }

   /**
    * Returns the same root object bind was given; for a binding made by inflate, that is the
    * freshly inflated tree whether or not it was added to a parent.
    */
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * With no parent, the inflated root has no parent to build layout parameters from, so the root
    * element's layout attributes give it none until it is added somewhere.
    */
   @NonNull
   public static ActivityTopicinnerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Inflates first, attaches second, binds last; the attach step does not affect which views bind
    * finds, because every lookup starts at the inflated root.
    */
   @NonNull
   public static ActivityTopicinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // false is passed even when attachToParent is true: the parent is used only to create the
      // root's layout parameters, and LayoutInflater would return the parent instead of the
      // inflated root if asked to attach here, which would make bind search the wrong tree.
      View root = inflater.inflate(R.layout.activity_topicinner, parent, false);
      // With attachToParent true the parent must be non-null, since addView is called on it; the
      // root becomes the parent's last child before bind runs.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Looks up each required view under rootView in a fixed order, with each lookup nested inside
    * the null check of the one before it, so the first missing view ends the search.
    */
   @NonNull
   public static ActivityTopicinnerBinding bind(@NonNull View rootView) {
      // id always holds the resource ID of the lookup in progress, so when a check fails, control
      // falls out of the nest with id still naming that view. For example, if cl_activity and
      // cl_activityTitle are found but cl_gameLabel is not, id is R.id.cl_gameLabel when the
      // exception is built.
      int id = R.id.cl_activity;
      // findViewById checks rootView itself and then its descendants. The cast assumes the match
      // is a ConstraintLayout and throws ClassCastException otherwise, which is a separate failure
      // from the missing-view path below.
      ConstraintLayout clActivity = (ConstraintLayout)rootView.findViewById(R.id.cl_activity);
      // Adding a view to this binding takes one more id assignment, lookup and null check at the
      // innermost level, plus a matching field and constructor argument, kept in the same order.
      if (clActivity != null) {
         id = R.id.cl_activityTitle;
         ConstraintLayout clActivityTitle = (ConstraintLayout)rootView.findViewById(R.id.cl_activityTitle);
         if (clActivityTitle != null) {
            id = R.id.cl_gameLabel;
            ConstraintLayout clGameLabel = (ConstraintLayout)rootView.findViewById(R.id.cl_gameLabel);
            if (clGameLabel != null) {
               id = R.id.cl_normal;
               ConstraintLayout clNormal = (ConstraintLayout)rootView.findViewById(R.id.cl_normal);
               if (clNormal != null) {
                  id = R.id.cl_tab;
                  LinearLayout clTab = (LinearLayout)rootView.findViewById(R.id.cl_tab);
                  if (clTab != null) {
                     id = R.id.image_ok;
                     ImageView imageOk = (ImageView)rootView.findViewById(R.id.image_ok);
                     if (imageOk != null) {
                        id = R.id.iv_bg;
                        ImageView ivBg = (ImageView)rootView.findViewById(R.id.iv_bg);
                        if (ivBg != null) {
                           id = R.id.iv_gameImage;
                           ImageView ivGameImage = (ImageView)rootView.findViewById(R.id.iv_gameImage);
                           if (ivGameImage != null) {
                              id = R.id.left;
                              ImageView left = (ImageView)rootView.findViewById(R.id.left);
                              if (left != null) {
                                 id = R.id.line_scroll;
                                 ConsecutiveScrollerLayout lineScroll = (ConsecutiveScrollerLayout)rootView.findViewById(R.id.line_scroll);
                                 if (lineScroll != null) {
                                    id = R.id.pl_ivbg;
                                    ProjectionConstraintLayout plIvbg = (ProjectionConstraintLayout)rootView.findViewById(R.id.pl_ivbg);
                                    if (plIvbg != null) {
                                       id = R.id.refreshLayout;
                                       SmartRefreshLayout refreshLayout = (SmartRefreshLayout)rootView.findViewById(R.id.refreshLayout);
                                       if (refreshLayout != null) {
                                          id = R.id.rl_operation;
                                          RelativeLayout rlOperation = (RelativeLayout)rootView.findViewById(R.id.rl_operation);
                                          if (rlOperation != null) {
                                             id = R.id.tab;
                                             TabLayout tab = (TabLayout)rootView.findViewById(R.id.tab);
                                             if (tab != null) {
                                                id = R.id.text_send;
                                                TextView textSend = (TextView)rootView.findViewById(R.id.text_send);
                                                if (textSend != null) {
                                                   id = R.id.title;
                                                   RelativeLayout title = (RelativeLayout)rootView.findViewById(R.id.title);
                                                   if (title != null) {
                                                      id = R.id.tv_activityDetail;
                                                      TextView tvActivityDetail = (TextView)rootView.findViewById(R.id.tv_activityDetail);
                                                      if (tvActivityDetail != null) {
                                                         id = R.id.tv_collect_activity;
                                                         TextView tvCollectActivity = (TextView)rootView.findViewById(R.id.tv_collect_activity);
                                                         if (tvCollectActivity != null) {
                                                            id = R.id.tv_collect_normal;
                                                            TextView tvCollectNormal = (TextView)rootView.findViewById(R.id.tv_collect_normal);
                                                            if (tvCollectNormal != null) {
                                                               id = R.id.tv_content;
                                                               TextView tvContent = (TextView)rootView.findViewById(R.id.tv_content);
                                                               if (tvContent != null) {
                                                                  id = R.id.tv_gameName;
                                                                  TextView tvGameName = (TextView)rootView.findViewById(R.id.tv_gameName);
                                                                  if (tvGameName != null) {
                                                                     id = R.id.tv_introduction_title;
                                                                     TextView tvIntroductionTitle = (TextView)rootView.findViewById(R.id.tv_introduction_title);
                                                                     if (tvIntroductionTitle != null) {
                                                                        id = R.id.tv_title_activity;
                                                                        TextView tvTitleActivity = (TextView)rootView.findViewById(R.id.tv_title_activity);
                                                                        if (tvTitleActivity != null) {
                                                                           id = R.id.tv_title_normal;
                                                                           TextView tvTitleNormal = (TextView)rootView.findViewById(R.id.tv_title_normal);
                                                                           if (tvTitleNormal != null) {
                                                                              id = R.id.viewpager;
                                                                              ConsecutiveViewPager viewpager = (ConsecutiveViewPager)rootView.findViewById(R.id.viewpager);
                                                                              if (viewpager != null) {
                                                                                 // Reached only after all 25 lookups have succeeded.
                                                                                 // rootView itself is cast here, so a root that is
                                                                                 // not a ConstraintLayout fails at this point even
                                                                                 // though every child was found.
                                                                                 return new ActivityTopicinnerBinding((ConstraintLayout)rootView, clActivity, clActivityTitle, clGameLabel, clNormal, clTab, imageOk, ivBg, ivGameImage, left, lineScroll, plIvbg, refreshLayout, rlOperation, tab, textSend, title, tvActivityDetail, tvCollectActivity, tvCollectNormal, tvContent, tvGameName, tvIntroductionTitle, tvTitleActivity, tvTitleNormal, viewpager);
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
               }
            }
         }
      }

      // Reached only when some lookup returned null. getResourceName gives the
      // "package:type/entry" form, for example "net.miberen.catrepair:id/tab" when the tab view is
      // absent.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing instead of returning null means neither bind nor inflate can hand back a partly
      // filled binding.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
