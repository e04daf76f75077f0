/*
 * Binds the orderdetail layout to one object. The inflate overloads build the view tree, and bind
 * searches it by id for every child the class exposes, from bottom_info through
 * view_line_orderTime. Each result is stored in a final public field. The searches run in a fixed
 * order inside a labelled block. The first absent id ends the search and becomes a
 * NullPointerException that names the resource, so a partly bound object is never built. The
 * private constructor only stores references, so bind is the single place where the views are
 * checked.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.store.myview.MyListView;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.ObservableScrollView;

public final class OrderdetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind. getRoot is the only accessor, and it
   * returns the same object that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bottomInfo;

  @NonNull
  public final CornerImageView civGame;

  @NonNull
  public final ConstraintLayout clCdk;

  @NonNull
  public final TextView ivAddress;

  @NonNull
  public final RelativeLayout ivAddresslayout;

  @NonNull
  public final CornerImageView ivImage;

  @NonNull
  public final ImageView ivLineImage;

  @NonNull
  public final LinearLayout ivLineKd;

  @NonNull
  public final TextView ivName;

  @NonNull
  public final TextView ivPhone;

  @NonNull
  public final TextView ivWl;

  @NonNull
  public final TextView ivWlInfo;

  @NonNull
  public final ImageView left;

  @NonNull
  public final LinearLayout lineAddr;

  @NonNull
  public final FrameLayout lineHeader;

  @NonNull
  public final RelativeLayout lineKd;

  @NonNull
  public final RelativeLayout lineName;

  @NonNull
  public final LinearLayout lineSteamName;

  /**
   * bind assigns the result of findViewById to this custom type, so the view at listView_order
   * must be a MyListView or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final MyListView listViewOrder;

  @NonNull
  public final RelativeLayout llAllowanceMoney;

  @NonNull
  public final LinearLayout lvLineOrder;

  @NonNull
  public final RelativeLayout lvLineStatus;

  @NonNull
  public final TextView lvOrderCreditsMoeny;

  @NonNull
  public final TextView lvOrderDesc;

  @NonNull
  public final TextView lvOrderDescContent;

  @NonNull
  public final RelativeLayout lvOrderInfo;

  @NonNull
  public final TextView lvOrderKd;

  @NonNull
  public final TextView lvOrderTimeTitle;

  @NonNull
  public final RelativeLayout lvOrderidInfo;

  @NonNull
  public final TextView lvPayTimeTitle;

  @NonNull
  public final ImageView lvWlImage;

  @NonNull
  public final TextView ordercopy;

  /**
   * As with listViewOrder, the view at scroll_list must be an ObservableScrollView or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final ObservableScrollView scrollList;

  @NonNull
  public final TextView steamName;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameNum;

  @NonNull
  public final TextView tvGamePrice;

  @NonNull
  public final TextView tvKeyValue;

  @NonNull
  public final TextView tvKeyValueCopy;

  @NonNull
  public final TextView tvModifyAddress;

  @NonNull
  public final TextView tvOrderAllowanceMoney;

  @NonNull
  public final TextView tvOrderNumTitle;

  @NonNull
  public final TextView tvOrderOrderid;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderPriceInfo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTotal;

  @NonNull
  public final TextView tvOrderZhekou;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvSdkTitle;

  @NonNull
  public final TextView tvWarn;

  /**
   * Typed as plain View, so any widget class at view_line_orderId satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View viewLineOrderId;

  @NonNull
  public final View viewLineOrderTime;

  /**
   * The arguments are positional, and dozens of them share the TextView type. Two swapped
   * arguments would still compile but fill the wrong fields, so the call in bind must follow this
   * parameter order name for name. No checks happen here; the non-null guarantee comes entirely
   * from bind.
   */
  private OrderdetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bottomInfo, @NonNull CornerImageView civGame,
      @NonNull ConstraintLayout clCdk, @NonNull TextView ivAddress,
      @NonNull RelativeLayout ivAddresslayout, @NonNull CornerImageView ivImage,
      @NonNull ImageView ivLineImage, @NonNull LinearLayout ivLineKd, @NonNull TextView ivName,
      @NonNull TextView ivPhone, @NonNull TextView ivWl, @NonNull TextView ivWlInfo,
      @NonNull ImageView left, @NonNull LinearLayout lineAddr, @NonNull FrameLayout lineHeader,
      @NonNull RelativeLayout lineKd, @NonNull RelativeLayout lineName,
      @NonNull LinearLayout lineSteamName, @NonNull MyListView listViewOrder,
      @NonNull RelativeLayout llAllowanceMoney, @NonNull LinearLayout lvLineOrder,
      @NonNull RelativeLayout lvLineStatus, @NonNull TextView lvOrderCreditsMoeny,
      @NonNull TextView lvOrderDesc, @NonNull TextView lvOrderDescContent,
      @NonNull RelativeLayout lvOrderInfo, @NonNull TextView lvOrderKd,
      @NonNull TextView lvOrderTimeTitle, @NonNull RelativeLayout lvOrderidInfo,
      @NonNull TextView lvPayTimeTitle, @NonNull ImageView lvWlImage, @NonNull TextView ordercopy,
      @NonNull ObservableScrollView scrollList, @NonNull TextView steamName,
      @NonNull RelativeLayout title, @NonNull TextView tvBottom, @NonNull TextView tvGameName,
      @NonNull TextView tvGameNum, @NonNull TextView tvGamePrice, @NonNull TextView tvKeyValue,
      @NonNull TextView tvKeyValueCopy, @NonNull TextView tvModifyAddress,
      @NonNull TextView tvOrderAllowanceMoney, @NonNull TextView tvOrderNumTitle,
      @NonNull TextView tvOrderOrderid, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOrderPriceInfo, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderTime, @NonNull TextView tvOrderTotal,
      @NonNull TextView tvOrderZhekou, @NonNull TextView tvPayTime, @NonNull TextView tvPriceSymbol,
      @NonNull TextView tvSdkTitle, @NonNull TextView tvWarn, @NonNull View viewLineOrderId,
      @NonNull View viewLineOrderTime) {
    this.rootView = rootView;
    this.bottomInfo = bottomInfo;
    this.civGame = civGame;
    this.clCdk = clCdk;
    this.ivAddress = ivAddress;
    this.ivAddresslayout = ivAddresslayout;
    this.ivImage = ivImage;
    this.ivLineImage = ivLineImage;
    this.ivLineKd = ivLineKd;
    this.ivName = ivName;
    this.ivPhone = ivPhone;
    this.ivWl = ivWl;
    this.ivWlInfo = ivWlInfo;
    this.left = left;
    this.lineAddr = lineAddr;
    this.lineHeader = lineHeader;
    this.lineKd = lineKd;
    this.lineName = lineName;
    this.lineSteamName = lineSteamName;
    this.listViewOrder = listViewOrder;
    this.llAllowanceMoney = llAllowanceMoney;
    this.lvLineOrder = lvLineOrder;
    this.lvLineStatus = lvLineStatus;
    this.lvOrderCreditsMoeny = lvOrderCreditsMoeny;
    this.lvOrderDesc = lvOrderDesc;
    this.lvOrderDescContent = lvOrderDescContent;
    this.lvOrderInfo = lvOrderInfo;
    this.lvOrderKd = lvOrderKd;
    this.lvOrderTimeTitle = lvOrderTimeTitle;
    this.lvOrderidInfo = lvOrderidInfo;
    this.lvPayTimeTitle = lvPayTimeTitle;
    this.lvWlImage = lvWlImage;
    this.ordercopy = ordercopy;
    this.scrollList = scrollList;
    this.steamName = steamName;
    this.title = title;
    this.tvBottom = tvBottom;
    this.tvGameName = tvGameName;
    this.tvGameNum = tvGameNum;
    this.tvGamePrice = tvGamePrice;
    this.tvKeyValue = tvKeyValue;
    this.tvKeyValueCopy = tvKeyValueCopy;
    this.tvModifyAddress = tvModifyAddress;
    this.tvOrderAllowanceMoney = tvOrderAllowanceMoney;
    this.tvOrderNumTitle = tvOrderNumTitle;
    this.tvOrderOrderid = tvOrderOrderid;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderPriceInfo = tvOrderPriceInfo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTotal = tvOrderTotal;
    this.tvOrderZhekou = tvOrderZhekou;
    this.tvPayTime = tvPayTime;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvSdkTitle = tvSdkTitle;
    this.tvWarn = tvWarn;
    this.viewLineOrderId = viewLineOrderId;
    this.viewLineOrderTime = viewLineOrderTime;
  }

  /**
   * Returns the same RelativeLayout that bind cast and stored, which satisfies the ViewBinding
   * contract with a narrower return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container. With a null parent, the root's layout params from the XML are
   * not resolved against any parent, and nothing is attached.
   */
  @NonNull
  public static OrderdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here because inflate with attachToRoot true would return the parent
    // rather than the inflated root, and bind must receive the root.
    View root = inflater.inflate(R.layout.orderdetail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call, since
      // the annotation does not enforce non-null.
      parent.addView(root);
    }
    // Binding after attaching means the stored references point at views already in the parent's
    // hierarchy when attachToParent is true.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids, for example a root inflated elsewhere,
   * but the root itself must be a RelativeLayout. Each step writes its id into id before
   * searching, so the failure path after the block always knows which lookup failed.
   */
  @NonNull
  public static OrderdetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups follow this fixed order. If several views are absent, only the earliest in the
      // sequence is reported: with both iv_name and tv_warn missing, the exception names iv_name.
      id = R.id.bottom_info;
      // findViewById checks the root view itself as well as its descendants, so an id set on the
      // root would also satisfy a lookup.
      ConstraintLayout bottomInfo = rootView.findViewById(id);
      if (bottomInfo == null) {
        break missingId;
      }

      id = R.id.civ_game;
      CornerImageView civGame = rootView.findViewById(id);
      if (civGame == null) {
        break missingId;
      }

      id = R.id.cl_cdk;
      ConstraintLayout clCdk = rootView.findViewById(id);
      if (clCdk == null) {
        break missingId;
      }

      // iv_address, iv_name, iv_phone, iv_wl and iv_wl_info are all assigned to TextView, so the
      // layout must declare a TextView or a subclass for each, whatever their prefix suggests.
      id = R.id.iv_address;
      TextView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_addresslayout;
      RelativeLayout ivAddresslayout = rootView.findViewById(id);
      if (ivAddresslayout == null) {
        break missingId;
      }

      // civ_game and iv_image both need the custom CornerImageView class or a subclass; a plain
      // ImageView at either id throws ClassCastException.
      id = R.id.iv_image;
      CornerImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_line_image;
      ImageView ivLineImage = rootView.findViewById(id);
      if (ivLineImage == null) {
        break missingId;
      }

      // iv_line_kd is read as a LinearLayout, while line_kd is a RelativeLayout; each id must
      // match its own container type.
      id = R.id.iv_line_kd;
      LinearLayout ivLineKd = rootView.findViewById(id);
      if (ivLineKd == null) {
        break missingId;
      }

      id = R.id.iv_name;
      TextView ivName = rootView.findViewById(id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      TextView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_wl;
      TextView ivWl = rootView.findViewById(id);
      if (ivWl == null) {
        break missingId;
      }

      id = R.id.iv_wl_info;
      TextView ivWlInfo = rootView.findViewById(id);
      if (ivWlInfo == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.line_addr;
      LinearLayout lineAddr = rootView.findViewById(id);
      if (lineAddr == null) {
        break missingId;
      }

      id = R.id.line_header;
      FrameLayout lineHeader = rootView.findViewById(id);
      if (lineHeader == null) {
        break missingId;
      }

      id = R.id.line_kd;
      RelativeLayout lineKd = rootView.findViewById(id);
      if (lineKd == null) {
        break missingId;
      }

      id = R.id.line_name;
      RelativeLayout lineName = rootView.findViewById(id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.line_steam_name;
      LinearLayout lineSteamName = rootView.findViewById(id);
      if (lineSteamName == null) {
        break missingId;
      }

      // A missing listView_order only breaks out of the block. A wrong widget type at this id is
      // different: it throws ClassCastException at this assignment, not the NullPointerException
      // built after the block.
      id = R.id.listView_order;
      MyListView listViewOrder = rootView.findViewById(id);
      if (listViewOrder == null) {
        break missingId;
      }

      id = R.id.ll_allowanceMoney;
      RelativeLayout llAllowanceMoney = rootView.findViewById(id);
      if (llAllowanceMoney == null) {
        break missingId;
      }

      id = R.id.lv_line_order;
      LinearLayout lvLineOrder = rootView.findViewById(id);
      if (lvLineOrder == null) {
        break missingId;
      }

      id = R.id.lv_line_status;
      RelativeLayout lvLineStatus = rootView.findViewById(id);
      if (lvLineStatus == null) {
        break missingId;
      }

      id = R.id.lv_order_creditsMoeny;
      TextView lvOrderCreditsMoeny = rootView.findViewById(id);
      if (lvOrderCreditsMoeny == null) {
        break missingId;
      }

      id = R.id.lv_order_desc;
      TextView lvOrderDesc = rootView.findViewById(id);
      if (lvOrderDesc == null) {
        break missingId;
      }

      id = R.id.lv_order_desc_content;
      TextView lvOrderDescContent = rootView.findViewById(id);
      if (lvOrderDescContent == null) {
        break missingId;
      }

      id = R.id.lv_order_info;
      RelativeLayout lvOrderInfo = rootView.findViewById(id);
      if (lvOrderInfo == null) {
        break missingId;
      }

      id = R.id.lv_order_kd;
      TextView lvOrderKd = rootView.findViewById(id);
      if (lvOrderKd == null) {
        break missingId;
      }

      id = R.id.lv_order_time_title;
      TextView lvOrderTimeTitle = rootView.findViewById(id);
      if (lvOrderTimeTitle == null) {
        break missingId;
      }

      id = R.id.lv_orderid_info;
      RelativeLayout lvOrderidInfo = rootView.findViewById(id);
      if (lvOrderidInfo == null) {
        break missingId;
      }

      id = R.id.lv_pay_time_title;
      TextView lvPayTimeTitle = rootView.findViewById(id);
      if (lvPayTimeTitle == null) {
        break missingId;
      }

      id = R.id.lv_wl_image;
      ImageView lvWlImage = rootView.findViewById(id);
      if (lvWlImage == null) {
        break missingId;
      }

      id = R.id.ordercopy;
      TextView ordercopy = rootView.findViewById(id);
      if (ordercopy == null) {
        break missingId;
      }

      id = R.id.scroll_list;
      ObservableScrollView scrollList = rootView.findViewById(id);
      if (scrollList == null) {
        break missingId;
      }

      id = R.id.steam_name;
      TextView steamName = rootView.findViewById(id);
      if (steamName == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_gameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_gameNum;
      TextView tvGameNum = rootView.findViewById(id);
      if (tvGameNum == null) {
        break missingId;
      }

      id = R.id.tv_gamePrice;
      TextView tvGamePrice = rootView.findViewById(id);
      if (tvGamePrice == null) {
        break missingId;
      }

      id = R.id.tv_keyValue;
      TextView tvKeyValue = rootView.findViewById(id);
      if (tvKeyValue == null) {
        break missingId;
      }

      id = R.id.tv_keyValueCopy;
      TextView tvKeyValueCopy = rootView.findViewById(id);
      if (tvKeyValueCopy == null) {
        break missingId;
      }

      id = R.id.tv_modifyAddress;
      TextView tvModifyAddress = rootView.findViewById(id);
      if (tvModifyAddress == null) {
        break missingId;
      }

      id = R.id.tv_order_allowanceMoney;
      TextView tvOrderAllowanceMoney = rootView.findViewById(id);
      if (tvOrderAllowanceMoney == null) {
        break missingId;
      }

      id = R.id.tv_orderNumTitle;
      TextView tvOrderNumTitle = rootView.findViewById(id);
      if (tvOrderNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_orderid;
      TextView tvOrderOrderid = rootView.findViewById(id);
      if (tvOrderOrderid == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_price_info;
      TextView tvOrderPriceInfo = rootView.findViewById(id);
      if (tvOrderPriceInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_total;
      TextView tvOrderTotal = rootView.findViewById(id);
      if (tvOrderTotal == null) {
        break missingId;
      }

      id = R.id.tv_order_zhekou;
      TextView tvOrderZhekou = rootView.findViewById(id);
      if (tvOrderZhekou == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_priceSymbol;
      TextView tvPriceSymbol = rootView.findViewById(id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_sdkTitle;
      TextView tvSdkTitle = rootView.findViewById(id);
      if (tvSdkTitle == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tvWarn = rootView.findViewById(id);
      if (tvWarn == null) {
        break missingId;
      }

      // The last two lookups accept any View subclass, so they fail only when the id is absent,
      // never because of the view's type.
      id = R.id.view_line_orderId;
      View viewLineOrderId = rootView.findViewById(id);
      if (viewLineOrderId == null) {
        break missingId;
      }

      id = R.id.view_line_orderTime;
      View viewLineOrderTime = rootView.findViewById(id);
      if (viewLineOrderTime == null) {
        break missingId;
      }

      // Every lookup has succeeded by now, so each argument is non-null. The RelativeLayout cast
      // is checked last, so a wrong root type surfaces only after all the searches have run.
      return new OrderdetailBinding((RelativeLayout) rootView, bottomInfo, civGame, clCdk,
          ivAddress, ivAddresslayout, ivImage, ivLineImage, ivLineKd, ivName, ivPhone, ivWl,
          ivWlInfo, left, lineAddr, lineHeader, lineKd, lineName, lineSteamName, listViewOrder,
          llAllowanceMoney, lvLineOrder, lvLineStatus, lvOrderCreditsMoeny, lvOrderDesc,
          lvOrderDescContent, lvOrderInfo, lvOrderKd, lvOrderTimeTitle, lvOrderidInfo,
          lvPayTimeTitle, lvWlImage, ordercopy, scrollList, steamName, title, tvBottom, tvGameName,
          tvGameNum, tvGamePrice, tvKeyValue, tvKeyValueCopy, tvModifyAddress, tvOrderAllowanceMoney,
          tvOrderNumTitle, tvOrderOrderid, tvOrderPrice, tvOrderPriceInfo, tvOrderStatus, tvOrderTime,
          tvOrderTotal, tvOrderZhekou, tvPayTime, tvPriceSymbol, tvSdkTitle, tvWarn, viewLineOrderId,
          viewLineOrderTime);
    }
    // Reached only through a break, with id holding the first missing id. getResourceName turns it
    // into a package:type/entry name; if only tv_warn is absent, the name ends in id/tv_warn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind. Both inflate overloads
    // pass through bind, so they throw the same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
