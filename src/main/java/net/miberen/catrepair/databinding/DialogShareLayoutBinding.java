/*
 * Binds the views of the dialog_share_layout resource to typed, final fields, so callers reach
 * each view without looking it up themselves. Either inflate overload builds the view tree and
 * hands its root to bind, and bind can also be called directly on a tree inflated elsewhere. bind
 * resolves the twenty-nine child ids in a fixed order and calls the private constructor only once
 * every lookup has succeeded, so no field of a finished instance is null. The root must be a
 * LinearLayout, because bind casts it to that type.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing the concrete layout.
 * Every view reference is final and set once, in the constructor.
 */
public final class DialogShareLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llBlacklist;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llCpoyUrl;

  @NonNull
  public final LinearLayout llCpoyUrl2;

  @NonNull
  public final LinearLayout llCpoyUrlShare;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llNormalEmpty;

  @NonNull
  public final LinearLayout llOnlyCopy;

  @NonNull
  public final LinearLayout llOnlySavePic;

  @NonNull
  public final LinearLayout llOnlySavePicBody;

  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llSaveImg;

  @NonNull
  public final LinearLayout llUrlShare;

  /**
   * The only RecyclerView in this binding. Nothing here sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout shareFriends;

  @NonNull
  public final LinearLayout shareQq;

  @NonNull
  public final LinearLayout shareQqzone;

  @NonNull
  public final LinearLayout shareWeixin;

  @NonNull
  public final LinearLayout shareWeixinf;

  @NonNull
  public final LinearLayout shareWeobo;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDelete;

  /**
   * Typed as a plain View, so bind accepts a view of any class under view_line.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, after all lookups have returned non-null. It only
   * stores each reference and checks nothing itself.
   */
  private DialogShareLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llBlacklist, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llCpoyUrl,
      @NonNull LinearLayout llCpoyUrl2, @NonNull LinearLayout llCpoyUrlShare,
      @NonNull LinearLayout llCustom, @NonNull LinearLayout llDelete, @NonNull LinearLayout llImg,
      @NonNull LinearLayout llNormal, @NonNull LinearLayout llNormalEmpty,
      @NonNull LinearLayout llOnlyCopy, @NonNull LinearLayout llOnlySavePic,
      @NonNull LinearLayout llOnlySavePicBody, @NonNull LinearLayout llPic,
      @NonNull LinearLayout llReport, @NonNull LinearLayout llSaveImg,
      @NonNull LinearLayout llUrlShare, @NonNull RecyclerView rvList,
      @NonNull LinearLayout shareFriends, @NonNull LinearLayout shareQq,
      @NonNull LinearLayout shareQqzone, @NonNull LinearLayout shareWeixin,
      @NonNull LinearLayout shareWeixinf, @NonNull LinearLayout shareWeobo,
      @NonNull TextView tvCollect, @NonNull TextView tvDelete, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llBlacklist = llBlacklist;
    this.llBottom = llBottom;
    this.llCollect = llCollect;
    this.llCpoyUrl = llCpoyUrl;
    this.llCpoyUrl2 = llCpoyUrl2;
    this.llCpoyUrlShare = llCpoyUrlShare;
    this.llCustom = llCustom;
    this.llDelete = llDelete;
    this.llImg = llImg;
    this.llNormal = llNormal;
    this.llNormalEmpty = llNormalEmpty;
    this.llOnlyCopy = llOnlyCopy;
    this.llOnlySavePic = llOnlySavePic;
    this.llOnlySavePicBody = llOnlySavePicBody;
    this.llPic = llPic;
    this.llReport = llReport;
    this.llSaveImg = llSaveImg;
    this.llUrlShare = llUrlShare;
    this.rvList = rvList;
    this.shareFriends = shareFriends;
    this.shareQq = shareQq;
    this.shareQqzone = shareQqzone;
    this.shareWeixin = shareWeixin;
    this.shareWeixinf = shareWeixinf;
    this.shareWeobo = shareWeobo;
    this.tvCollect = tvCollect;
    this.tvDelete = tvDelete;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same object that was passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. Without a parent, LayoutInflater cannot build LayoutParams
   * for the root, so the root's own layout_width and layout_height attributes are not applied.
   */
  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the inflater returns the layout root itself and
    // not the parent, which bind needs. The parent is used only to build matching LayoutParams.
    View root = inflater.inflate(R.layout.dialog_share_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Checks the freshly inflated tree, so a layout that lacks any required id fails here,
    // straight after inflation.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root is a LinearLayout. findViewById searches the root
   * view as well as its descendants.
   */
  @NonNull
  public static DialogShareLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // In this labelled block, each failed lookup breaks past the constructor call to the error
    // code below, and id still holds the id that failed. When every lookup succeeds, the method
    // returns from inside the block.
    missingId: {
      id = R.id.iv_img;
      // findViewById is generic, so this assignment casts implicitly. A view of the wrong class
      // under this id throws ClassCastException, not the missing-view error.
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_blacklist;
      LinearLayout llBlacklist = rootView.findViewById(id);
      if (llBlacklist == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_cpoyUrl;
      LinearLayout llCpoyUrl = rootView.findViewById(id);
      if (llCpoyUrl == null) {
        break missingId;
      }

      id = R.id.ll_cpoyUrl2;
      LinearLayout llCpoyUrl2 = rootView.findViewById(id);
      if (llCpoyUrl2 == null) {
        break missingId;
      }

      id = R.id.ll_cpoyUrlShare;
      LinearLayout llCpoyUrlShare = rootView.findViewById(id);
      if (llCpoyUrlShare == null) {
        break missingId;
      }

      id = R.id.ll_custom;
      LinearLayout llCustom = rootView.findViewById(id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout llNormal = rootView.findViewById(id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.ll_normalEmpty;
      LinearLayout llNormalEmpty = rootView.findViewById(id);
      if (llNormalEmpty == null) {
        break missingId;
      }

      id = R.id.ll_onlyCopy;
      LinearLayout llOnlyCopy = rootView.findViewById(id);
      if (llOnlyCopy == null) {
        break missingId;
      }

      id = R.id.ll_onlySavePic;
      LinearLayout llOnlySavePic = rootView.findViewById(id);
      if (llOnlySavePic == null) {
        break missingId;
      }

      id = R.id.ll_onlySavePicBody;
      LinearLayout llOnlySavePicBody = rootView.findViewById(id);
      if (llOnlySavePicBody == null) {
        break missingId;
      }

      id = R.id.ll_pic;
      LinearLayout llPic = rootView.findViewById(id);
      if (llPic == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = rootView.findViewById(id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_saveImg;
      LinearLayout llSaveImg = rootView.findViewById(id);
      if (llSaveImg == null) {
        break missingId;
      }

      id = R.id.ll_urlShare;
      LinearLayout llUrlShare = rootView.findViewById(id);
      if (llUrlShare == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.share_friends;
      LinearLayout shareFriends = rootView.findViewById(id);
      if (shareFriends == null) {
        break missingId;
      }

      id = R.id.share_qq;
      LinearLayout shareQq = rootView.findViewById(id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qqzone;
      LinearLayout shareQqzone = rootView.findViewById(id);
      if (shareQqzone == null) {
        break missingId;
      }

      id = R.id.share_weixin;
      LinearLayout shareWeixin = rootView.findViewById(id);
      if (shareWeixin == null) {
        break missingId;
      }

      id = R.id.share_weixinf;
      LinearLayout shareWeixinf = rootView.findViewById(id);
      if (shareWeixinf == null) {
        break missingId;
      }

      id = R.id.share_weobo;
      LinearLayout shareWeobo = rootView.findViewById(id);
      if (shareWeobo == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are absent. For example, if
      // ll_collect and tv_collect are both missing, the error names ll_collect, because it is
      // checked earlier.
      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a LinearLayout throws
      // ClassCastException, and only after all child lookups have passed.
      return new DialogShareLayoutBinding((LinearLayout) rootView, ivImg, llBlacklist, llBottom,
          llCollect, llCpoyUrl, llCpoyUrl2, llCpoyUrlShare, llCustom, llDelete, llImg, llNormal,
          llNormalEmpty, llOnlyCopy, llOnlySavePic, llOnlySavePicBody, llPic, llReport, llSaveImg,
          llUrlShare, rvList, shareFriends, shareQq, shareQqzone, shareWeixin, shareWeixinf,
          shareWeobo, tvCollect, tvDelete, viewLine);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so a
    // missing ll_delete gives a message ending in id/ll_delete.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so code that handles this failure has to
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
