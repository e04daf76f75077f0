/*
 * Binds the activity_autorecvgame layout, whose top view is a FrameLayout. The layout holds
 * parallel groups of views: get-data, no-data and XRecyclerView lists for two sources, plus a
 * cookie row, three all-toggle images with their labels, a logo, a back image and a title bar.
 * inflate produces the tree and passes it to bind. bind resolves nineteen required children in a
 * fixed order and fails fast with the resource name of the first one that is absent.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.droidlover.xrecyclerview.XRecyclerView;

import net.miberen.catrepair.R;

/**
 * Each of the nineteen public view fields is final and set once, so a binding stays tied to the
 * tree it was built from. Inflate a new binding rather than reusing one across trees.
 */
public final class ActivityAutorecvgameBinding implements ViewBinding {
  /**
   * The top view of the layout. getRoot returns it typed as FrameLayout, which differs from the
   * ConstraintLayout roots of the sibling bindings.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chCookieAll;

  @NonNull
  public final ImageView chEpicAll;

  @NonNull
  public final ImageView chSteamAll;

  /**
   * A ConstraintLayout nested inside the FrameLayout root, looked up by id like any other child.
   */
  @NonNull
  public final ConstraintLayout clChangeAccount;

  @NonNull
  public final RelativeLayout epicGetData;

  @NonNull
  public final RelativeLayout epicNoData;

  /**
   * List widget from the cn.droidlover xrecyclerview library; steamRecycler below has the same
   * type.
   */
  @NonNull
  public final XRecyclerView epicRecycler;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout layoutCookie;

  @NonNull
  public final ImageView left;

  @NonNull
  public final RelativeLayout steamGetData;

  @NonNull
  public final RelativeLayout steamNoData;

  /**
   * Looked up by id like the others, so a layout variant that drops this list makes bind throw
   * instead of leaving the field null.
   */
  @NonNull
  public final XRecyclerView steamRecycler;

  @NonNull
  public final TextView textCookieAll;

  @NonNull
  public final TextView textEpicAll;

  @NonNull
  public final TextView textEpicGet;

  @NonNull
  public final TextView textSteamAll;

  @NonNull
  public final TextView textSteamGet;

  @NonNull
  public final RelativeLayout title;

  /**
   * Parameter order mirrors the alphabetical order of the ids in bind, and both lists must stay in
   * step when a view is added or removed.
   */
  private ActivityAutorecvgameBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView chCookieAll, @NonNull ImageView chEpicAll, @NonNull ImageView chSteamAll,
      @NonNull ConstraintLayout clChangeAccount, @NonNull RelativeLayout epicGetData,
      @NonNull RelativeLayout epicNoData, @NonNull XRecyclerView epicRecycler,
      @NonNull ImageView ivLogo, @NonNull RelativeLayout layoutCookie, @NonNull ImageView left,
      @NonNull RelativeLayout steamGetData, @NonNull RelativeLayout steamNoData,
      @NonNull XRecyclerView steamRecycler, @NonNull TextView textCookieAll,
      @NonNull TextView textEpicAll, @NonNull TextView textEpicGet, @NonNull TextView textSteamAll,
      @NonNull TextView textSteamGet, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.chCookieAll = chCookieAll;
    this.chEpicAll = chEpicAll;
    this.chSteamAll = chSteamAll;
    this.clChangeAccount = clChangeAccount;
    this.epicGetData = epicGetData;
    this.epicNoData = epicNoData;
    this.epicRecycler = epicRecycler;
    this.ivLogo = ivLogo;
    this.layoutCookie = layoutCookie;
    this.left = left;
    this.steamGetData = steamGetData;
    this.steamNoData = steamNoData;
    this.steamRecycler = steamRecycler;
    this.textCookieAll = textCookieAll;
    this.textEpicAll = textEpicAll;
    this.textEpicGet = textEpicGet;
    this.textSteamAll = textSteamAll;
    this.textSteamGet = textSteamGet;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutorecvgameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutorecvgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is left to the explicit addView below so
    // the inflater never attaches twice.
    View root = inflater.inflate(R.layout.activity_autorecvgame, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutorecvgameBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id to id before searching, so the single failure path after the
    // block knows which view was missing.
    missingId: {
      // Lookups run alphabetically by id name. Example: if ch_cookie_all exists but ch_epic_all
      // does not, bind stops on the second check and never searches for ch_steam_all or later ids.
      id = R.id.ch_cookie_all;
      ImageView chCookieAll = rootView.findViewById(id);
      if (chCookieAll == null) {
        break missingId;
      }

      id = R.id.ch_epic_all;
      ImageView chEpicAll = rootView.findViewById(id);
      if (chEpicAll == null) {
        break missingId;
      }

      id = R.id.ch_steam_all;
      ImageView chSteamAll = rootView.findViewById(id);
      if (chSteamAll == null) {
        break missingId;
      }

      id = R.id.cl_changeAccount;
      ConstraintLayout clChangeAccount = rootView.findViewById(id);
      if (clChangeAccount == null) {
        break missingId;
      }

      id = R.id.epic_get_data;
      RelativeLayout epicGetData = rootView.findViewById(id);
      if (epicGetData == null) {
        break missingId;
      }

      id = R.id.epic_no_data;
      RelativeLayout epicNoData = rootView.findViewById(id);
      if (epicNoData == null) {
        break missingId;
      }

      id = R.id.epic_recycler;
      XRecyclerView epicRecycler = rootView.findViewById(id);
      if (epicRecycler == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_cookie;
      RelativeLayout layoutCookie = rootView.findViewById(id);
      if (layoutCookie == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.steam_get_data;
      RelativeLayout steamGetData = rootView.findViewById(id);
      if (steamGetData == null) {
        break missingId;
      }

      id = R.id.steam_no_data;
      RelativeLayout steamNoData = rootView.findViewById(id);
      if (steamNoData == null) {
        break missingId;
      }

      id = R.id.steam_recycler;
      XRecyclerView steamRecycler = rootView.findViewById(id);
      if (steamRecycler == null) {
        break missingId;
      }

      id = R.id.text_cookie_all;
      TextView textCookieAll = rootView.findViewById(id);
      if (textCookieAll == null) {
        break missingId;
      }

      id = R.id.text_epic_all;
      TextView textEpicAll = rootView.findViewById(id);
      if (textEpicAll == null) {
        break missingId;
      }

      id = R.id.text_epic_get;
      TextView textEpicGet = rootView.findViewById(id);
      if (textEpicGet == null) {
        break missingId;
      }

      id = R.id.text_steam_all;
      TextView textSteamAll = rootView.findViewById(id);
      if (textSteamAll == null) {
        break missingId;
      }

      id = R.id.text_steam_get;
      TextView textSteamGet = rootView.findViewById(id);
      if (textSteamGet == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated top view is not a FrameLayout.
      return new ActivityAutorecvgameBinding((FrameLayout) rootView, chCookieAll, chEpicAll,
          chSteamAll, clChangeAccount, epicGetData, epicNoData, epicRecycler, ivLogo, layoutCookie,
          left, steamGetData, steamNoData, steamRecycler, textCookieAll, textEpicAll, textEpicGet,
          textSteamAll, textSteamGet, title);
    }
    // Reached only through a break, with id naming the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
