/*
 * Binds the R.layout.adapter_sales_volume tree, whose FrameLayout root contains twenty-four
 * required children. These include text views, image views, a RecyclerView, an
 * ObservableScrollView and container layouts. inflate hands the new tree to bind, which finds each
 * child by id in a fixed order from back to tvRank. bind stops at the first absent id and throws a
 * NullPointerException naming it. Otherwise it passes all the views to the private constructor, so
 * every public field on a built binding is non-null and stays fixed for its lifetime.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.ObservableScrollView;

public final class AdapterSalesVolumeBinding implements ViewBinding {
  /**
   * Kept only for getRoot; it is always a FrameLayout because bind casts the given root to that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bbs;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView directory;

  @NonNull
  public final ImageView downImg;

  @NonNull
  public final TextView gameChsName;

  /**
   * gameDetail, lineScroll and titleBar are containers, but bind still looks up every required
   * child from the root, so no child depends on first reading one of these fields.
   */
  @NonNull
  public final LinearLayout gameDetail;

  @NonNull
  public final TextView gameEngName;

  @NonNull
  public final CornerImageView gameImg;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final TextView gemePlatform;

  @NonNull
  public final TextView gemePublic;

  @NonNull
  public final TextView gemeType;

  @NonNull
  public final ImageView imgRank;

  /**
   * Typed as the app's ObservableScrollView; a different view class under R.id.line_scroll fails
   * at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ObservableScrollView lineScroll;

  /**
   * Nothing in this binding sets this RecyclerView's adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView says;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView shop;

  @NonNull
  public final TextView split;

  @NonNull
  public final TextView time;

  /**
   * title and gameTitle are separate views under separate ids, R.id.title and R.id.game_title.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvRank;

  /**
   * Only stores the views that bind has already checked; the argument order must match the order
   * in the call in bind, because many parameters share the TextView or ImageView type and would
   * otherwise be swapped without any error.
   */
  private AdapterSalesVolumeBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull TextView bbs, @NonNull ImageView bgImg, @NonNull TextView directory,
      @NonNull ImageView downImg, @NonNull TextView gameChsName, @NonNull LinearLayout gameDetail,
      @NonNull TextView gameEngName, @NonNull CornerImageView gameImg, @NonNull TextView gameTitle,
      @NonNull TextView gemePlatform, @NonNull TextView gemePublic, @NonNull TextView gemeType,
      @NonNull ImageView imgRank, @NonNull ObservableScrollView lineScroll,
      @NonNull RecyclerView recyclerView, @NonNull TextView says, @NonNull ImageView share,
      @NonNull TextView shop, @NonNull TextView split, @NonNull TextView time,
      @NonNull TextView title, @NonNull RelativeLayout titleBar, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.back = back;
    this.bbs = bbs;
    this.bgImg = bgImg;
    this.directory = directory;
    this.downImg = downImg;
    this.gameChsName = gameChsName;
    this.gameDetail = gameDetail;
    this.gameEngName = gameEngName;
    this.gameImg = gameImg;
    this.gameTitle = gameTitle;
    this.gemePlatform = gemePlatform;
    this.gemePublic = gemePublic;
    this.gemeType = gemeType;
    this.imgRank = imgRank;
    this.lineScroll = lineScroll;
    this.recyclerView = recyclerView;
    this.says = says;
    this.share = share;
    this.shop = shop;
    this.split = split;
    this.time = time;
    this.title = title;
    this.titleBar = titleBar;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSalesVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Passing parent with false lets inflation
   * pick layout params for the parent's type before the explicit addView.
   */
  @NonNull
  public static AdapterSalesVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_sales_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflation is checked here, so a layout that lacks any of the twenty-four ids fails
    // during inflate.
    return bind(root);
  }

  @NonNull
  public static AdapterSalesVolumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches the whole subtree, so a child nested inside titleBar or lineScroll is
    // found the same way as a direct child of the root; the first miss breaks out with id naming
    // it.
    missingId: {
      // Order matters only for reporting: if back and tv_rank were both absent, the message would
      // name back, because back is checked first.
      id = R.id.back;
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.bbs;
      TextView bbs = rootView.findViewById(R.id.bbs);
      if (bbs == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(R.id.bg_img);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.directory;
      TextView directory = rootView.findViewById(R.id.directory);
      if (directory == null) {
        break missingId;
      }

      id = R.id.down_img;
      ImageView downImg = rootView.findViewById(R.id.down_img);
      if (downImg == null) {
        break missingId;
      }

      id = R.id.game_chs_name;
      TextView gameChsName = rootView.findViewById(R.id.game_chs_name);
      if (gameChsName == null) {
        break missingId;
      }

      id = R.id.game_detail;
      LinearLayout gameDetail = rootView.findViewById(R.id.game_detail);
      if (gameDetail == null) {
        break missingId;
      }

      id = R.id.game_eng_name;
      TextView gameEngName = rootView.findViewById(R.id.game_eng_name);
      if (gameEngName == null) {
        break missingId;
      }

      id = R.id.game_img;
      CornerImageView gameImg = rootView.findViewById(R.id.game_img);
      if (gameImg == null) {
        break missingId;
      }

      id = R.id.game_title;
      TextView gameTitle = rootView.findViewById(R.id.game_title);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.geme_platform;
      TextView gemePlatform = rootView.findViewById(R.id.geme_platform);
      if (gemePlatform == null) {
        break missingId;
      }

      id = R.id.geme_public;
      TextView gemePublic = rootView.findViewById(R.id.geme_public);
      if (gemePublic == null) {
        break missingId;
      }

      id = R.id.geme_type;
      TextView gemeType = rootView.findViewById(R.id.geme_type);
      if (gemeType == null) {
        break missingId;
      }

      id = R.id.img_rank;
      ImageView imgRank = rootView.findViewById(R.id.img_rank);
      if (imgRank == null) {
        break missingId;
      }

      id = R.id.line_scroll;
      ObservableScrollView lineScroll = rootView.findViewById(R.id.line_scroll);
      if (lineScroll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.says;
      TextView says = rootView.findViewById(R.id.says);
      if (says == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      id = R.id.shop;
      TextView shop = rootView.findViewById(R.id.shop);
      if (shop == null) {
        break missingId;
      }

      id = R.id.split;
      TextView split = rootView.findViewById(R.id.split);
      if (split == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(R.id.tv_rank);
      if (tvRank == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the root cast comes last, so a wrong
      // root type appears as ClassCastException only when every id exists.
      return new AdapterSalesVolumeBinding((FrameLayout) rootView, back, bbs, bgImg, directory,
          downImg, gameChsName, gameDetail, gameEngName, gameImg, gameTitle, gemePlatform,
          gemePublic, gemeType, imgRank, lineScroll, recyclerView, says, share, shop, split, time,
          title, titleBar, tvRank);
    }
    // Resolves the numeric id to its package:type/entry name for the message; the local may reuse
    // the label's name because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
