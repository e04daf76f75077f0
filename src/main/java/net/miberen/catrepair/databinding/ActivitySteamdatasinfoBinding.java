/*
 * Binds the activity_steamdatasinfo layout to typed fields. The root must be a FrameLayout, and it
 * holds twenty-six required views: two LineCharts, an XRecyclerView, an ImageView, sixteen
 * TextViews and several Linear, Relative and Frame layouts. A caller gets a binding from inflate,
 * which builds the tree from the layout resource, or from bind on a tree it already has. bind
 * looks each id up below the root in a fixed order. It then constructs the binding with every
 * reference set, or throws naming the first id it could not find. The fields are public and final,
 * so callers read the views directly, and one binding always refers to one tree.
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
import androidx.viewbinding.ViewBinding;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.github.mikephil.charting.charts.LineChart;

import net.miberen.catrepair.R;

/**
 * The constructor is private, so bind is the only source of instances, and no field is ever null
 * in a returned binding.
 */
public final class ActivitySteamdatasinfoBinding implements ViewBinding {
  /**
   * Handed out by getRoot. It is the same object passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both chart fields use the charting library's LineChart class, so the layout must declare those
   * exact widgets or a subclass for the lookups in bind to succeed.
   */
  @NonNull
  public final LineChart chartPeople;

  @NonNull
  public final LineChart chartPrice;

  /**
   * Typed FrameLayout like the root, but it is a separate child view. The root cast in bind does
   * not apply to it.
   */
  @NonNull
  public final FrameLayout frameZk;

  @NonNull
  public final RelativeLayout layoutFhyx;

  @NonNull
  public final LinearLayout layoutOnline;

  @NonNull
  public final RelativeLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutSteamAllPrice;

  @NonNull
  public final LinearLayout layoutSteamPeople;

  @NonNull
  public final LinearLayout layoutSteamPrice;

  @NonNull
  public final RelativeLayout layoutTime;

  @NonNull
  public final ImageView left;

  /**
   * Declared as XRecyclerView, so the view with id msg_recycler must be that class or a subclass.
   * A plain RecyclerView with the same id would fail when bind assigns it.
   */
  @NonNull
  public final XRecyclerView msgRecycler;

  @NonNull
  public final TextView textOnline;

  @NonNull
  public final TextView textOnlineCur;

  @NonNull
  public final TextView textOnlineMax;

  @NonNull
  public final TextView textOnlinePj;

  @NonNull
  public final TextView textPriceCur;

  @NonNull
  public final TextView textPriceFhyx;

  @NonNull
  public final TextView textPriceFhyxZk;

  @NonNull
  public final TextView textPriceMin;

  @NonNull
  public final TextView textSteamper;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTodayOnlineSp;

  @NonNull
  public final TextView textTodayOnlineValue;

  @NonNull
  public final TextView textYesterdayOnline;

  @NonNull
  public final RelativeLayout title;

  /**
   * Takes the root followed by twenty-six views in the order bind supplies them. Many neighbouring
   * parameters share a type, so the two lists must stay in step, or views land in the wrong fields
   * without any compile error.
   */
  private ActivitySteamdatasinfoBinding(@NonNull FrameLayout rootView,
      @NonNull LineChart chartPeople, @NonNull LineChart chartPrice, @NonNull FrameLayout frameZk,
      @NonNull RelativeLayout layoutFhyx, @NonNull LinearLayout layoutOnline,
      @NonNull RelativeLayout layoutPrice, @NonNull LinearLayout layoutSteamAllPrice,
      @NonNull LinearLayout layoutSteamPeople, @NonNull LinearLayout layoutSteamPrice,
      @NonNull RelativeLayout layoutTime, @NonNull ImageView left,
      @NonNull XRecyclerView msgRecycler, @NonNull TextView textOnline,
      @NonNull TextView textOnlineCur, @NonNull TextView textOnlineMax,
      @NonNull TextView textOnlinePj, @NonNull TextView textPriceCur,
      @NonNull TextView textPriceFhyx, @NonNull TextView textPriceFhyxZk,
      @NonNull TextView textPriceMin, @NonNull TextView textSteamper, @NonNull TextView textTitle,
      @NonNull TextView textTodayOnlineSp, @NonNull TextView textTodayOnlineValue,
      @NonNull TextView textYesterdayOnline, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.chartPeople = chartPeople;
    this.chartPrice = chartPrice;
    this.frameZk = frameZk;
    this.layoutFhyx = layoutFhyx;
    this.layoutOnline = layoutOnline;
    this.layoutPrice = layoutPrice;
    this.layoutSteamAllPrice = layoutSteamAllPrice;
    this.layoutSteamPeople = layoutSteamPeople;
    this.layoutSteamPrice = layoutSteamPrice;
    this.layoutTime = layoutTime;
    this.left = left;
    this.msgRecycler = msgRecycler;
    this.textOnline = textOnline;
    this.textOnlineCur = textOnlineCur;
    this.textOnlineMax = textOnlineMax;
    this.textOnlinePj = textOnlinePj;
    this.textPriceCur = textPriceCur;
    this.textPriceFhyx = textPriceFhyx;
    this.textPriceFhyxZk = textPriceFhyxZk;
    this.textPriceMin = textPriceMin;
    this.textSteamper = textSteamper;
    this.textTitle = textTitle;
    this.textTodayOnlineSp = textTodayOnlineSp;
    this.textTodayOnlineValue = textTodayOnlineValue;
    this.textYesterdayOnline = textYesterdayOnline;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored root unchanged on each call, which is what an activity passes to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivitySteamdatasinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML produce no layout params, so
    // the caller must set params when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySteamdatasinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so that the inflater can create layout params that fit it. With attach
    // false the call returns the layout's own root, which bind needs as a FrameLayout, instead of
    // returning parent.
    View root = inflater.inflate(R.layout.activity_steamdatasinfo, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs. If a required view is missing, the exception leaves
    // the root already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout. The cast in the final return throws ClassCastException
   * otherwise, but only after all twenty-six lookups have succeeded.
   */
  @NonNull
  public static ActivitySteamdatasinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The generic findViewById result is checked against the local's declared type on
      // assignment. A view of the wrong class throws ClassCastException here rather than reaching
      // the null check.
      id = R.id.chart_people;
      LineChart chartPeople = rootView.findViewById(id);
      if (chartPeople == null) {
        break missingId;
      }

      id = R.id.chart_price;
      LineChart chartPrice = rootView.findViewById(id);
      if (chartPrice == null) {
        break missingId;
      }

      id = R.id.frame_zk;
      FrameLayout frameZk = rootView.findViewById(id);
      if (frameZk == null) {
        break missingId;
      }

      id = R.id.layout_fhyx;
      RelativeLayout layoutFhyx = rootView.findViewById(id);
      if (layoutFhyx == null) {
        break missingId;
      }

      id = R.id.layout_online;
      LinearLayout layoutOnline = rootView.findViewById(id);
      if (layoutOnline == null) {
        break missingId;
      }

      id = R.id.layout_price;
      RelativeLayout layoutPrice = rootView.findViewById(id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_steam_all_price;
      LinearLayout layoutSteamAllPrice = rootView.findViewById(id);
      if (layoutSteamAllPrice == null) {
        break missingId;
      }

      id = R.id.layout_steam_people;
      LinearLayout layoutSteamPeople = rootView.findViewById(id);
      if (layoutSteamPeople == null) {
        break missingId;
      }

      id = R.id.layout_steam_price;
      LinearLayout layoutSteamPrice = rootView.findViewById(id);
      if (layoutSteamPrice == null) {
        break missingId;
      }

      id = R.id.layout_time;
      RelativeLayout layoutTime = rootView.findViewById(id);
      if (layoutTime == null) {
        break missingId;
      }

      // left also appears in other layouts' bindings, but the search is limited to rootView's
      // subtree, so only this tree's view with that id can match.
      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      // A view with this id that is not an XRecyclerView fails at this assignment with
      // ClassCastException, not with the missing-view message.
      id = R.id.msg_recycler;
      XRecyclerView msgRecycler = rootView.findViewById(id);
      if (msgRecycler == null) {
        break missingId;
      }

      id = R.id.text_online;
      TextView textOnline = rootView.findViewById(id);
      if (textOnline == null) {
        break missingId;
      }

      id = R.id.text_online_cur;
      TextView textOnlineCur = rootView.findViewById(id);
      if (textOnlineCur == null) {
        break missingId;
      }

      id = R.id.text_online_max;
      TextView textOnlineMax = rootView.findViewById(id);
      if (textOnlineMax == null) {
        break missingId;
      }

      id = R.id.text_online_pj;
      TextView textOnlinePj = rootView.findViewById(id);
      if (textOnlinePj == null) {
        break missingId;
      }

      id = R.id.text_price_cur;
      TextView textPriceCur = rootView.findViewById(id);
      if (textPriceCur == null) {
        break missingId;
      }

      id = R.id.text_price_fhyx;
      TextView textPriceFhyx = rootView.findViewById(id);
      if (textPriceFhyx == null) {
        break missingId;
      }

      id = R.id.text_price_fhyx_zk;
      TextView textPriceFhyxZk = rootView.findViewById(id);
      if (textPriceFhyxZk == null) {
        break missingId;
      }

      id = R.id.text_price_min;
      TextView textPriceMin = rootView.findViewById(id);
      if (textPriceMin == null) {
        break missingId;
      }

      id = R.id.text_steamper;
      TextView textSteamper = rootView.findViewById(id);
      if (textSteamper == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_today_online_sp;
      TextView textTodayOnlineSp = rootView.findViewById(id);
      if (textTodayOnlineSp == null) {
        break missingId;
      }

      id = R.id.text_today_online_value;
      TextView textTodayOnlineValue = rootView.findViewById(id);
      if (textTodayOnlineValue == null) {
        break missingId;
      }

      id = R.id.text_yesterday_online;
      TextView textYesterdayOnline = rootView.findViewById(id);
      if (textYesterdayOnline == null) {
        break missingId;
      }

      // Final check. A tree that lacks only title still runs the twenty-five earlier lookups
      // before it fails.
      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned views, so every argument here is
      // non-null.
      return new ActivitySteamdatasinfoBinding((FrameLayout) rootView, chartPeople, chartPrice,
          frameZk, layoutFhyx, layoutOnline, layoutPrice, layoutSteamAllPrice, layoutSteamPeople,
          layoutSteamPrice, layoutTime, left, msgRecycler, textOnline, textOnlineCur,
          textOnlineMax, textOnlinePj, textPriceCur, textPriceFhyx, textPriceFhyxZk, textPriceMin,
          textSteamper, textTitle, textTodayOnlineSp, textTodayOnlineValue, textYesterdayOnline,
          title);
    }
    // getResourceName turns the numeric id into a readable name, for example
    // "net.miberen.catrepair:id/chart_price", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in the lookup order is reported. If chart_price and title were both
    // missing, the message would name chart_price alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
