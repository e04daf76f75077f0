/*
 * Holds typed references to the views of the activity_gamelist_edit layout so callers can reach
 * them without their own findViewById calls. Either inflate overload builds the view tree from
 * that layout, optionally adds it to a parent, and hands the root to bind. bind looks up each
 * required child by id, stops at the first one that is absent, and only when all are present calls
 * the private constructor, which stores them in final fields. The root itself must be a
 * ConstraintLayout and is exposed both through getRoot and through clAll. Once built, an instance
 * never changes which views it references.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.ExpandableTextView;

/**
 * Every field ending in Share has a counterpart without the suffix, looked up by its own id (for
 * example iv_collect and iv_collect_share), so changing one never touches the other; of those
 * pairs only tvTime and tvTimeShare differ in declared type.
 */
public final class ActivityGamelistEditBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; typed as ConstraintLayout because bind casts the root to
   * that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView brvList;

  @NonNull
  public final RecyclerView brvListShare;

  @NonNull
  public final CornerImageView civHeader;

  @NonNull
  public final CornerImageView civHeaderShare;

  @NonNull
  public final CornerImageView civImg;

  @NonNull
  public final CornerImageView civImgShare;

  /**
   * Not found by id: bind stores the root view itself here, so this is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clImageView2;

  @NonNull
  public final ConstraintLayout clShareTop;

  /**
   * Declared as LinearLayout, so whatever the layout holds under csl_sreenView must be a
   * LinearLayout or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final LinearLayout cslSreenView;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageBgShare;

  @NonNull
  public final CornerImageView imageView2;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCollectShare;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDing;

  @NonNull
  public final ImageView ivDingShare;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLeftShare;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivThreepoint;

  @NonNull
  public final ImageView leftTitle;

  @NonNull
  public final ConsecutiveScrollerLayout lineScroll;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llEmptyShare;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llHeaderShare;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final ImageView nocommentImg;

  @NonNull
  public final ImageView nocommentImgShare;

  @NonNull
  public final TextView nocommentText;

  @NonNull
  public final TextView nocommentTextShare;

  @NonNull
  public final RelativeLayout rlBody;

  @NonNull
  public final RelativeLayout rlBodyShare;

  @NonNull
  public final ScrollView svAll;

  @NonNull
  public final TextView tvAddGame;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescShare;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowShare;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameShare;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvQrCodeTitle;

  @NonNull
  public final TextView tvShareMore;

  /**
   * An ExpandableTextView, while its counterpart tvTimeShare only has to be some TextView.
   */
  @NonNull
  public final ExpandableTextView tvTime;

  @NonNull
  public final TextView tvTimeShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleShare;

  @NonNull
  public final View viewHeader;

  @NonNull
  public final View viewHeaderShare;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineShare;

  /**
   * Private so that instances come only from bind, which has already checked every child argument
   * for null before this runs; it does no lookups of its own.
   */
  private ActivityGamelistEditBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView brvList,
      @NonNull RecyclerView brvListShare, @NonNull CornerImageView civHeader,
      @NonNull CornerImageView civHeaderShare, @NonNull CornerImageView civImg,
      @NonNull CornerImageView civImgShare, @NonNull ConstraintLayout clAll,
      @NonNull ConstraintLayout clImageView2, @NonNull ConstraintLayout clShareTop,
      @NonNull LinearLayout cslSreenView, @NonNull ImageView imageBg, @NonNull ImageView imageBgShare,
      @NonNull CornerImageView imageView2, @NonNull ImageView ivCollect,
      @NonNull ImageView ivCollectShare, @NonNull ImageView ivDelete, @NonNull ImageView ivDing,
      @NonNull ImageView ivDingShare, @NonNull ImageView ivLeft, @NonNull ImageView ivLeftShare,
      @NonNull ImageView ivLine, @NonNull ImageView ivQrcode, @NonNull ImageView ivThreepoint,
      @NonNull ImageView leftTitle, @NonNull ConsecutiveScrollerLayout lineScroll,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llEmptyShare,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llHeaderShare,
      @NonNull LinearLayout lyTitle, @NonNull ImageView nocommentImg,
      @NonNull ImageView nocommentImgShare, @NonNull TextView nocommentText,
      @NonNull TextView nocommentTextShare, @NonNull RelativeLayout rlBody,
      @NonNull RelativeLayout rlBodyShare, @NonNull ScrollView svAll, @NonNull TextView tvAddGame,
      @NonNull TextView tvDesc, @NonNull TextView tvDescShare, @NonNull TextView tvFollow,
      @NonNull TextView tvFollowShare, @NonNull TextView tvName, @NonNull TextView tvNameShare,
      @NonNull TextView tvOpen, @NonNull TextView tvQrCodeTitle, @NonNull TextView tvShareMore,
      @NonNull ExpandableTextView tvTime, @NonNull TextView tvTimeShare,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleShare, @NonNull View viewHeader,
      @NonNull View viewHeaderShare, @NonNull View viewLine, @NonNull View viewLineShare) {
    // Plain reference stores in parameter order; many parameters share a type, so two same-typed
    // arguments swapped in bind's call would still compile and silently point a field at the wrong
    // view.
    this.rootView = rootView;
    this.brvList = brvList;
    this.brvListShare = brvListShare;
    this.civHeader = civHeader;
    this.civHeaderShare = civHeaderShare;
    this.civImg = civImg;
    this.civImgShare = civImgShare;
    this.clAll = clAll;
    this.clImageView2 = clImageView2;
    this.clShareTop = clShareTop;
    this.cslSreenView = cslSreenView;
    this.imageBg = imageBg;
    this.imageBgShare = imageBgShare;
    this.imageView2 = imageView2;
    this.ivCollect = ivCollect;
    this.ivCollectShare = ivCollectShare;
    this.ivDelete = ivDelete;
    this.ivDing = ivDing;
    this.ivDingShare = ivDingShare;
    this.ivLeft = ivLeft;
    this.ivLeftShare = ivLeftShare;
    this.ivLine = ivLine;
    this.ivQrcode = ivQrcode;
    this.ivThreepoint = ivThreepoint;
    this.leftTitle = leftTitle;
    this.lineScroll = lineScroll;
    this.llEmpty = llEmpty;
    this.llEmptyShare = llEmptyShare;
    this.llHeader = llHeader;
    this.llHeaderShare = llHeaderShare;
    this.lyTitle = lyTitle;
    this.nocommentImg = nocommentImg;
    this.nocommentImgShare = nocommentImgShare;
    this.nocommentText = nocommentText;
    this.nocommentTextShare = nocommentTextShare;
    this.rlBody = rlBody;
    this.rlBodyShare = rlBodyShare;
    this.svAll = svAll;
    this.tvAddGame = tvAddGame;
    this.tvDesc = tvDesc;
    this.tvDescShare = tvDescShare;
    this.tvFollow = tvFollow;
    this.tvFollowShare = tvFollowShare;
    this.tvName = tvName;
    this.tvNameShare = tvNameShare;
    this.tvOpen = tvOpen;
    this.tvQrCodeTitle = tvQrCodeTitle;
    this.tvShareMore = tvShareMore;
    this.tvTime = tvTime;
    this.tvTimeShare = tvTimeShare;
    this.tvTitle = tvTitle;
    this.tvTitleShare = tvTitleShare;
    this.viewHeader = viewHeader;
    this.viewHeaderShare = viewHeaderShare;
    this.viewLine = viewLine;
    this.viewLineShare = viewLineShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, LayoutInflater has nothing to
   * build layout params from, so the root's layout_ attributes in the XML are not applied and the
   * view stays unattached.
   */
  @NonNull
  public static ActivityGamelistEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamelistEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when a parent is given: the parent still generates
    // layout params for the root, but inflate returns the inflated root itself rather than the
    // parent, which is what bind must search.
    View root = inflater.inflate(R.layout.activity_gamelist_edit, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly. Example: inflate(inflater, container, true) gives the root layout params from
    // container, appends it as container's last child, then binds.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Works on any inflated view, such as the one from inflate above. Each lookup uses
   * View.findViewById, which checks rootView itself and then its descendants. The result is
   * assigned through the generic return type, so a view of a different class under a known id
   * throws ClassCastException instead of yielding null.
   */
  @NonNull
  public static ActivityGamelistEditBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in this fixed order, so when several views are missing the message names the
    // earliest one; if both tv_time and view_line are absent, tv_time is reported.
    missingId: {
      // id is reassigned before each lookup, so at any break it names exactly the view that came
      // back null.
      id = R.id.brv_list;
      RecyclerView brvList = rootView.findViewById(id);
      if (brvList == null) {
        break missingId;
      }

      id = R.id.brv_list_share;
      RecyclerView brvListShare = rootView.findViewById(id);
      if (brvListShare == null) {
        break missingId;
      }

      id = R.id.civ_header;
      CornerImageView civHeader = rootView.findViewById(id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.civ_header_share;
      CornerImageView civHeaderShare = rootView.findViewById(id);
      if (civHeaderShare == null) {
        break missingId;
      }

      id = R.id.civ_img;
      CornerImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.civ_img_share;
      CornerImageView civImgShare = rootView.findViewById(id);
      if (civImgShare == null) {
        break missingId;
      }

      // No null check is needed since this is the root itself. If the root is some other class,
      // this cast throws ClassCastException, and that only happens once the six lookups above have
      // all succeeded; a missing earlier child is reported first as a NullPointerException.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

      id = R.id.cl_imageView2;
      ConstraintLayout clImageView2 = rootView.findViewById(id);
      if (clImageView2 == null) {
        break missingId;
      }

      id = R.id.cl_shareTop;
      ConstraintLayout clShareTop = rootView.findViewById(id);
      if (clShareTop == null) {
        break missingId;
      }

      id = R.id.csl_sreenView;
      LinearLayout cslSreenView = rootView.findViewById(id);
      if (cslSreenView == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_bg_share;
      ImageView imageBgShare = rootView.findViewById(id);
      if (imageBgShare == null) {
        break missingId;
      }

      id = R.id.imageView2;
      CornerImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_collect_share;
      ImageView ivCollectShare = rootView.findViewById(id);
      if (ivCollectShare == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_ding;
      ImageView ivDing = rootView.findViewById(id);
      if (ivDing == null) {
        break missingId;
      }

      id = R.id.iv_ding_share;
      ImageView ivDingShare = rootView.findViewById(id);
      if (ivDingShare == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_left_share;
      ImageView ivLeftShare = rootView.findViewById(id);
      if (ivLeftShare == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_threepoint;
      ImageView ivThreepoint = rootView.findViewById(id);
      if (ivThreepoint == null) {
        break missingId;
      }

      id = R.id.left_title;
      ImageView leftTitle = rootView.findViewById(id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.line_scroll;
      ConsecutiveScrollerLayout lineScroll = rootView.findViewById(id);
      if (lineScroll == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty_share;
      LinearLayout llEmptyShare = rootView.findViewById(id);
      if (llEmptyShare == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_header_share;
      LinearLayout llHeaderShare = rootView.findViewById(id);
      if (llHeaderShare == null) {
        break missingId;
      }

      id = R.id.ly_title;
      LinearLayout lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.nocomment_img;
      ImageView nocommentImg = rootView.findViewById(id);
      if (nocommentImg == null) {
        break missingId;
      }

      id = R.id.nocomment_img_share;
      ImageView nocommentImgShare = rootView.findViewById(id);
      if (nocommentImgShare == null) {
        break missingId;
      }

      id = R.id.nocomment_text;
      TextView nocommentText = rootView.findViewById(id);
      if (nocommentText == null) {
        break missingId;
      }

      id = R.id.nocomment_text_share;
      TextView nocommentTextShare = rootView.findViewById(id);
      if (nocommentTextShare == null) {
        break missingId;
      }

      id = R.id.rl_body;
      RelativeLayout rlBody = rootView.findViewById(id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.rl_body_share;
      RelativeLayout rlBodyShare = rootView.findViewById(id);
      if (rlBodyShare == null) {
        break missingId;
      }

      id = R.id.sv_all;
      ScrollView svAll = rootView.findViewById(id);
      if (svAll == null) {
        break missingId;
      }

      id = R.id.tv_addGame;
      TextView tvAddGame = rootView.findViewById(id);
      if (tvAddGame == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_share;
      TextView tvDescShare = rootView.findViewById(id);
      if (tvDescShare == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_share;
      TextView tvFollowShare = rootView.findViewById(id);
      if (tvFollowShare == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_share;
      TextView tvNameShare = rootView.findViewById(id);
      if (tvNameShare == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_qrCodeTitle;
      TextView tvQrCodeTitle = rootView.findViewById(id);
      if (tvQrCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_shareMore;
      TextView tvShareMore = rootView.findViewById(id);
      if (tvShareMore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      // Whatever sits under tv_time must be an ExpandableTextView, whereas tv_time_share at the
      // next lookup may be any TextView.
      ExpandableTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_share;
      TextView tvTimeShare = rootView.findViewById(id);
      if (tvTimeShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_share;
      TextView tvTitleShare = rootView.findViewById(id);
      if (tvTitleShare == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.view_header_share;
      View viewHeaderShare = rootView.findViewById(id);
      if (viewHeaderShare == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_share;
      View viewLineShare = rootView.findViewById(id);
      if (viewLineShare == null) {
        break missingId;
      }

      // rootView is cast again rather than reusing clAll; both casts yield the same object, so
      // getRoot and clAll stay identical.
      return new ActivityGamelistEditBinding((ConstraintLayout) rootView, brvList, brvListShare,
          civHeader, civHeaderShare, civImg, civImgShare, clAll, clImageView2, clShareTop,
          cslSreenView, imageBg, imageBgShare, imageView2, ivCollect, ivCollectShare, ivDelete,
          ivDing, ivDingShare, ivLeft, ivLeftShare, ivLine, ivQrcode, ivThreepoint, leftTitle,
          lineScroll, llEmpty, llEmptyShare, llHeader, llHeaderShare, lyTitle, nocommentImg,
          nocommentImgShare, nocommentText, nocommentTextShare, rlBody, rlBodyShare, svAll,
          tvAddGame, tvDesc, tvDescShare, tvFollow, tvFollowShare, tvName, tvNameShare, tvOpen,
          tvQrCodeTitle, tvShareMore, tvTime, tvTimeShare, tvTitle, tvTitleShare, viewHeader,
          viewHeaderShare, viewLine, viewLineShare);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName gives
    // the full "package:type/entry" form, for example net.miberen.catrepair:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing in place of a return means a caller never receives a binding with any field left
    // null; the exception type is NullPointerException, with the resource name appended to the
    // fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
