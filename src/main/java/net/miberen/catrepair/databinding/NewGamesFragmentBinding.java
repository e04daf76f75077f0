/*
 * Holds typed references to every view that the new_games_fragment layout must contain, with a
 * RelativeLayout as its root. An instance is made by inflate, which inflates that layout and
 * passes its root to bind. It can also be made by calling bind directly on a view that was
 * inflated elsewhere. bind looks up each required id in a fixed order. It either builds the
 * instance through the private constructor or throws on the first id it cannot find, so a returned
 * binding never holds a null view. The fields are final and set once, so they keep pointing at the
 * same view objects even if the hierarchy changes later.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.HeightAutoViewPager;
import net.miberen.catrepair.view.MyHorizontalScrollView_newxs_pt;
import net.miberen.catrepair.view.ProjectionConstraintLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements ViewBinding so that code written against that interface can reach the root through
 * getRoot without knowing this layout's view types.
 */
public final class NewGamesFragmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. The public rlAll field refers to the same object,
   * because bind passes the root in for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor. The NonNull promise is backed
   * by bind, which never constructs an instance when any lookup returns null. Field names follow
   * the layout ids with underscores dropped and the next letter capitalised, for example
   * all_loading_layout becomes allLoadingLayout and cl_onSale becomes clOnSale. To find a field's
   * view in the layout, search for that id form.
   */
  @NonNull
  public final LinearLayout allLoadingLayout;

  @NonNull
  public final ConstraintLayout clMessage;

  /**
   * Shares the cl prefix with clMessage but is typed LinearLayout, not ConstraintLayout. The view
   * class is checked by the cast at its assignment in bind, not by the name.
   */
  @NonNull
  public final LinearLayout clOnSale;

  /**
   * Typed as TextView, so bind accepts a TextView or any subclass at this id, and callers see only
   * the TextView API unless they cast.
   */
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final LinearLayout gameLoadingLayout;

  @NonNull
  public final TextView gamelistMore;

  @NonNull
  public final TextView gamelitPlus;

  @NonNull
  public final ImageView gameloadinglogo;

  @NonNull
  public final ImageView imageFindGame;

  @NonNull
  public final ImageView imageGamelist;

  @NonNull
  public final ImageView imageMessage;

  @NonNull
  public final ImageView imageMxzc;

  @NonNull
  public final ImageView imagePublicTest;

  @NonNull
  public final ImageView imageRankList;

  @NonNull
  public final ImageView imageTsyx;

  @NonNull
  public final ImageView imageYjlq;

  @NonNull
  public final ImageView imageYxgj;

  @NonNull
  public final ImageView imgHprc;

  @NonNull
  public final ImageView imgJqrm;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivDeleteSearch;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivFindGameIcon;

  @NonNull
  public final ImageView ivImgCircle;

  @NonNull
  public final ImageView ivPublicTestCircle;

  @NonNull
  public final TextView jqrmMore;

  @NonNull
  public final TextView jqrmPlus;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final ConstraintLayout layoutHdAll2;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutPc;

  @NonNull
  public final RelativeLayout layoutShuaixuan;

  @NonNull
  public final ConstraintLayout lineFindGame;

  @NonNull
  public final ConstraintLayout lineGamelist;

  @NonNull
  public final ConstraintLayout lineMxzc;

  @NonNull
  public final ConstraintLayout linePublicTest;

  @NonNull
  public final ConstraintLayout lineRankList;

  @NonNull
  public final ConstraintLayout lineTsyx;

  /**
   * Unlike the neighbouring line fields, this one is a RelativeLayout. If the view class in the
   * layout changes without this type changing, bind throws ClassCastException at the matching
   * assignment.
   */
  @NonNull
  public final RelativeLayout lineYjlq;

  @NonNull
  public final ConstraintLayout lineYxgj;

  @NonNull
  public final ImageView loadinglogo;

  /**
   * Typed as the app's own scroll view class. As with the library types, the layout must declare
   * exactly this class or a subclass at mhslv_pt, or bind fails on the cast.
   */
  @NonNull
  public final MyHorizontalScrollView_newxs_pt mhslvPt;

  @NonNull
  public final MagicIndicator paihangIndicator;

  /**
   * Three fields share the ProjectionConstraintLayout type. Each is matched by its own id, not by
   * type, so swapping two of these ids in the layout would swap which section each field points
   * at, with no error.
   */
  @NonNull
  public final ProjectionConstraintLayout pclFindGameTitle;

  @NonNull
  public final ProjectionConstraintLayout pclGamelist;

  @NonNull
  public final ProjectionConstraintLayout pclSteamDiscount;

  @NonNull
  public final LinearLayout plGallery;

  /**
   * The plain RecyclerView fields only refer to views. bind attaches no adapter to any of them, so
   * anything they show is set by the code that uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerBannerHprc;

  @NonNull
  public final RecyclerView recyclerBannerJjss;

  @NonNull
  public final RecyclerView recyclerBannerJqrm;

  /**
   * recyclerGame, rvOnSaleList and rvSetamList use the library's ByRecyclerView type, while the
   * other lists are plain RecyclerView. Only these three fields give access to ByRecyclerView
   * methods without a cast.
   */
  @NonNull
  public final ByRecyclerView recyclerGame;

  /**
   * Not found by id. bind stores the root view itself here, so rlAll and getRoot() are the same
   * object, and any change made through rlAll affects the whole layout.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RecyclerView rvGame30List;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final ByRecyclerView rvOnSaleList;

  @NonNull
  public final RecyclerView rvRanklist;

  @NonNull
  public final ByRecyclerView rvSetamList;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout searchLayoutInfo;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textGamelistHot;

  @NonNull
  public final TextView textGamelistNew;

  @NonNull
  public final TextView textHprc;

  @NonNull
  public final TextView textJjfs;

  @NonNull
  public final TextView textJqrm;

  @NonNull
  public final TextView textOnSale;

  @NonNull
  public final TextView textSteamDiscounts;

  @NonNull
  public final TextView textYx;

  @NonNull
  public final TextView tvOnSaleMore;

  @NonNull
  public final TextView tvRankMore;

  @NonNull
  public final TextView tvRankPlus;

  @NonNull
  public final TextView tvScreenHeat;

  @NonNull
  public final TextView tvScreenScore;

  @NonNull
  public final TextView tvScreenSynthesis;

  @NonNull
  public final TextView tvSteamDiscountsMore;

  @NonNull
  public final TextView tvSteamDiscountsPlus;

  /**
   * Typed as plain View. The lookups for view_gamelist, view_line and view_zxss therefore cannot
   * fail on type, only on absence.
   */
  @NonNull
  public final View viewGamelist;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewZxss;

  @NonNull
  public final HeightAutoViewPager viewpager;

  @NonNull
  public final TextView zxssMore;

  @NonNull
  public final TextView zxssPlus;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null. The
   * parameters are positional and many share a type. The call in bind must list them in exactly
   * this order, because swapping two TextView arguments still compiles and silently cross-wires
   * the fields.
   */
  private NewGamesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allLoadingLayout, @NonNull ConstraintLayout clMessage,
      @NonNull LinearLayout clOnSale, @NonNull TextView etSearch,
      @NonNull LinearLayout gameLoadingLayout, @NonNull TextView gamelistMore,
      @NonNull TextView gamelitPlus, @NonNull ImageView gameloadinglogo,
      @NonNull ImageView imageFindGame, @NonNull ImageView imageGamelist,
      @NonNull ImageView imageMessage, @NonNull ImageView imageMxzc,
      @NonNull ImageView imagePublicTest, @NonNull ImageView imageRankList,
      @NonNull ImageView imageTsyx, @NonNull ImageView imageYjlq, @NonNull ImageView imageYxgj,
      @NonNull ImageView imgHprc, @NonNull ImageView imgJqrm, @NonNull ImageView ivAd,
      @NonNull ImageView ivDeleteSearch, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivFindGameIcon, @NonNull ImageView ivImgCircle,
      @NonNull ImageView ivPublicTestCircle, @NonNull TextView jqrmMore,
      @NonNull TextView jqrmPlus, @NonNull RelativeLayout layoutEmpty,
      @NonNull ConstraintLayout layoutHdAll2, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutPc, @NonNull RelativeLayout layoutShuaixuan,
      @NonNull ConstraintLayout lineFindGame, @NonNull ConstraintLayout lineGamelist,
      @NonNull ConstraintLayout lineMxzc, @NonNull ConstraintLayout linePublicTest,
      @NonNull ConstraintLayout lineRankList, @NonNull ConstraintLayout lineTsyx,
      @NonNull RelativeLayout lineYjlq, @NonNull ConstraintLayout lineYxgj,
      @NonNull ImageView loadinglogo, @NonNull MyHorizontalScrollView_newxs_pt mhslvPt,
      @NonNull MagicIndicator paihangIndicator, @NonNull ProjectionConstraintLayout pclFindGameTitle,
      @NonNull ProjectionConstraintLayout pclGamelist,
      @NonNull ProjectionConstraintLayout pclSteamDiscount, @NonNull LinearLayout plGallery,
      @NonNull RecyclerView recyclerBannerHprc, @NonNull RecyclerView recyclerBannerJjss,
      @NonNull RecyclerView recyclerBannerJqrm, @NonNull ByRecyclerView recyclerGame,
      @NonNull RelativeLayout rlAll, @NonNull RecyclerView rvGame30List,
      @NonNull RecyclerView rvGameList, @NonNull ByRecyclerView rvOnSaleList,
      @NonNull RecyclerView rvRanklist, @NonNull ByRecyclerView rvSetamList,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull LinearLayout searchLayout,
      @NonNull LinearLayout searchLayoutInfo, @NonNull SmartRefreshLayout srl,
      @NonNull TextView textEmpty, @NonNull TextView textGamelistHot,
      @NonNull TextView textGamelistNew, @NonNull TextView textHprc, @NonNull TextView textJjfs,
      @NonNull TextView textJqrm, @NonNull TextView textOnSale, @NonNull TextView textSteamDiscounts,
      @NonNull TextView textYx, @NonNull TextView tvOnSaleMore, @NonNull TextView tvRankMore,
      @NonNull TextView tvRankPlus, @NonNull TextView tvScreenHeat,
      @NonNull TextView tvScreenScore, @NonNull TextView tvScreenSynthesis,
      @NonNull TextView tvSteamDiscountsMore, @NonNull TextView tvSteamDiscountsPlus,
      @NonNull View viewGamelist, @NonNull View viewLine, @NonNull View viewZxss,
      @NonNull HeightAutoViewPager viewpager, @NonNull TextView zxssMore,
      @NonNull TextView zxssPlus) {
    // Plain field stores with no checks or side effects. The order of these lines does not matter;
    // only the parameter order does.
    this.rootView = rootView;
    this.allLoadingLayout = allLoadingLayout;
    this.clMessage = clMessage;
    this.clOnSale = clOnSale;
    this.etSearch = etSearch;
    this.gameLoadingLayout = gameLoadingLayout;
    this.gamelistMore = gamelistMore;
    this.gamelitPlus = gamelitPlus;
    this.gameloadinglogo = gameloadinglogo;
    this.imageFindGame = imageFindGame;
    this.imageGamelist = imageGamelist;
    this.imageMessage = imageMessage;
    this.imageMxzc = imageMxzc;
    this.imagePublicTest = imagePublicTest;
    this.imageRankList = imageRankList;
    this.imageTsyx = imageTsyx;
    this.imageYjlq = imageYjlq;
    this.imageYxgj = imageYxgj;
    this.imgHprc = imgHprc;
    this.imgJqrm = imgJqrm;
    this.ivAd = ivAd;
    this.ivDeleteSearch = ivDeleteSearch;
    this.ivEmpty = ivEmpty;
    this.ivFindGameIcon = ivFindGameIcon;
    this.ivImgCircle = ivImgCircle;
    this.ivPublicTestCircle = ivPublicTestCircle;
    this.jqrmMore = jqrmMore;
    this.jqrmPlus = jqrmPlus;
    this.layoutEmpty = layoutEmpty;
    this.layoutHdAll2 = layoutHdAll2;
    this.layoutHeader = layoutHeader;
    this.layoutPc = layoutPc;
    this.layoutShuaixuan = layoutShuaixuan;
    this.lineFindGame = lineFindGame;
    this.lineGamelist = lineGamelist;
    this.lineMxzc = lineMxzc;
    this.linePublicTest = linePublicTest;
    this.lineRankList = lineRankList;
    this.lineTsyx = lineTsyx;
    this.lineYjlq = lineYjlq;
    this.lineYxgj = lineYxgj;
    this.loadinglogo = loadinglogo;
    this.mhslvPt = mhslvPt;
    this.paihangIndicator = paihangIndicator;
    this.pclFindGameTitle = pclFindGameTitle;
    this.pclGamelist = pclGamelist;
    this.pclSteamDiscount = pclSteamDiscount;
    this.plGallery = plGallery;
    this.recyclerBannerHprc = recyclerBannerHprc;
    this.recyclerBannerJjss = recyclerBannerJjss;
    this.recyclerBannerJqrm = recyclerBannerJqrm;
    this.recyclerGame = recyclerGame;
    this.rlAll = rlAll;
    this.rvGame30List = rvGame30List;
    this.rvGameList = rvGameList;
    this.rvOnSaleList = rvOnSaleList;
    this.rvRanklist = rvRanklist;
    this.rvSetamList = rvSetamList;
    this.scrollerLayout = scrollerLayout;
    this.searchLayout = searchLayout;
    this.searchLayoutInfo = searchLayoutInfo;
    this.srl = srl;
    this.textEmpty = textEmpty;
    this.textGamelistHot = textGamelistHot;
    this.textGamelistNew = textGamelistNew;
    this.textHprc = textHprc;
    this.textJjfs = textJjfs;
    this.textJqrm = textJqrm;
    this.textOnSale = textOnSale;
    this.textSteamDiscounts = textSteamDiscounts;
    this.textYx = textYx;
    this.tvOnSaleMore = tvOnSaleMore;
    this.tvRankMore = tvRankMore;
    this.tvRankPlus = tvRankPlus;
    this.tvScreenHeat = tvScreenHeat;
    this.tvScreenScore = tvScreenScore;
    this.tvScreenSynthesis = tvScreenSynthesis;
    this.tvSteamDiscountsMore = tvSteamDiscountsMore;
    this.tvSteamDiscountsPlus = tvSteamDiscountsPlus;
    this.viewGamelist = viewGamelist;
    this.viewLine = viewLine;
    this.viewZxss = viewZxss;
    this.viewpager = viewpager;
    this.zxssMore = zxssMore;
    this.zxssPlus = zxssPlus;
  }

  /**
   * The RelativeLayout return type narrows the View that the interface declares, so callers need
   * no cast. It returns the same object that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Layout params declared on the XML root are not turned into params for
   * it, and it is not attached anywhere, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static NewGamesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewGamesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. Passing the
    // parent still lets the inflater build layout params for the root from the parent's type.
    // Attaching by hand afterwards keeps the value returned by inflate equal to the layout root
    // rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.new_games_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. When it is false, parent may be null, as the one-argument overload passes.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups search from the layout root downward, so attaching first does not change which
    // views bind finds.
    return bind(root);
  }

  /**
   * Accepts a view inflated anywhere, such as by a fragment's own inflation. The view must be a
   * RelativeLayout and must contain every id below with the declared view class, or this throws.
   */
  @NonNull
  public static NewGamesFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break, the error message can then name
    // exactly the view that was missing.
    int id;
    // A labelled block used as the single failure exit. Each null lookup breaks out to the throw
    // below and skips the constructor, so only the first missing id in this sequence is reported.
    // Example: if both cl_message and et_search are absent, id is left at R.id.cl_message and only
    // that name appears in the message.
    missingId: {
      // id is set before each lookup, never after, so on a break it always matches the
      // findViewById that returned null.
      id = R.id.all_loading_layout;
      // findViewById is generic, and its result is cast to the local's declared type at this
      // assignment. A view of the wrong class at this id therefore throws ClassCastException
      // instead of reaching the null check.
      LinearLayout allLoadingLayout = rootView.findViewById(R.id.all_loading_layout);
      if (allLoadingLayout == null) {
        break missingId;
      }

      id = R.id.cl_message;
      ConstraintLayout clMessage = rootView.findViewById(R.id.cl_message);
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.cl_onSale;
      LinearLayout clOnSale = rootView.findViewById(R.id.cl_onSale);
      if (clOnSale == null) {
        break missingId;
      }

      // Any TextView subclass passes this cast, so the layout may use a more specific widget here
      // without breaking bind.
      id = R.id.et_search;
      TextView etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.game_loading_layout;
      LinearLayout gameLoadingLayout = rootView.findViewById(R.id.game_loading_layout);
      if (gameLoadingLayout == null) {
        break missingId;
      }

      id = R.id.gamelist_more;
      TextView gamelistMore = rootView.findViewById(R.id.gamelist_more);
      if (gamelistMore == null) {
        break missingId;
      }

      id = R.id.gamelit_plus;
      TextView gamelitPlus = rootView.findViewById(R.id.gamelit_plus);
      if (gamelitPlus == null) {
        break missingId;
      }

      id = R.id.gameloadinglogo;
      ImageView gameloadinglogo = rootView.findViewById(R.id.gameloadinglogo);
      if (gameloadinglogo == null) {
        break missingId;
      }

      id = R.id.image_findGame;
      ImageView imageFindGame = rootView.findViewById(R.id.image_findGame);
      if (imageFindGame == null) {
        break missingId;
      }

      id = R.id.image_gamelist;
      ImageView imageGamelist = rootView.findViewById(R.id.image_gamelist);
      if (imageGamelist == null) {
        break missingId;
      }

      id = R.id.image_message;
      ImageView imageMessage = rootView.findViewById(R.id.image_message);
      if (imageMessage == null) {
        break missingId;
      }

      id = R.id.image_mxzc;
      ImageView imageMxzc = rootView.findViewById(R.id.image_mxzc);
      if (imageMxzc == null) {
        break missingId;
      }

      id = R.id.image_publicTest;
      ImageView imagePublicTest = rootView.findViewById(R.id.image_publicTest);
      if (imagePublicTest == null) {
        break missingId;
      }

      id = R.id.image_rankList;
      ImageView imageRankList = rootView.findViewById(R.id.image_rankList);
      if (imageRankList == null) {
        break missingId;
      }

      id = R.id.image_tsyx;
      ImageView imageTsyx = rootView.findViewById(R.id.image_tsyx);
      if (imageTsyx == null) {
        break missingId;
      }

      id = R.id.image_yjlq;
      ImageView imageYjlq = rootView.findViewById(R.id.image_yjlq);
      if (imageYjlq == null) {
        break missingId;
      }

      id = R.id.image_yxgj;
      ImageView imageYxgj = rootView.findViewById(R.id.image_yxgj);
      if (imageYxgj == null) {
        break missingId;
      }

      id = R.id.img_hprc;
      ImageView imgHprc = rootView.findViewById(R.id.img_hprc);
      if (imgHprc == null) {
        break missingId;
      }

      id = R.id.img_jqrm;
      ImageView imgJqrm = rootView.findViewById(R.id.img_jqrm);
      if (imgJqrm == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = rootView.findViewById(R.id.iv_ad);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_delete_search;
      ImageView ivDeleteSearch = rootView.findViewById(R.id.iv_delete_search);
      if (ivDeleteSearch == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(R.id.iv_empty);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_findGameIcon;
      ImageView ivFindGameIcon = rootView.findViewById(R.id.iv_findGameIcon);
      if (ivFindGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_imgCircle;
      ImageView ivImgCircle = rootView.findViewById(R.id.iv_imgCircle);
      if (ivImgCircle == null) {
        break missingId;
      }

      id = R.id.iv_publicTestCircle;
      ImageView ivPublicTestCircle = rootView.findViewById(R.id.iv_publicTestCircle);
      if (ivPublicTestCircle == null) {
        break missingId;
      }

      id = R.id.jqrm_more;
      TextView jqrmMore = rootView.findViewById(R.id.jqrm_more);
      if (jqrmMore == null) {
        break missingId;
      }

      id = R.id.jqrm_plus;
      TextView jqrmPlus = rootView.findViewById(R.id.jqrm_plus);
      if (jqrmPlus == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      RelativeLayout layoutEmpty = rootView.findViewById(R.id.layout_empty);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_hd_all2;
      ConstraintLayout layoutHdAll2 = rootView.findViewById(R.id.layout_hd_all2);
      if (layoutHdAll2 == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = rootView.findViewById(R.id.layout_header);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_pc;
      LinearLayout layoutPc = rootView.findViewById(R.id.layout_pc);
      if (layoutPc == null) {
        break missingId;
      }

      id = R.id.layout_shuaixuan;
      RelativeLayout layoutShuaixuan = rootView.findViewById(R.id.layout_shuaixuan);
      if (layoutShuaixuan == null) {
        break missingId;
      }

      id = R.id.line_findGame;
      ConstraintLayout lineFindGame = rootView.findViewById(R.id.line_findGame);
      if (lineFindGame == null) {
        break missingId;
      }

      id = R.id.line_gamelist;
      ConstraintLayout lineGamelist = rootView.findViewById(R.id.line_gamelist);
      if (lineGamelist == null) {
        break missingId;
      }

      id = R.id.line_mxzc;
      ConstraintLayout lineMxzc = rootView.findViewById(R.id.line_mxzc);
      if (lineMxzc == null) {
        break missingId;
      }

      id = R.id.line_publicTest;
      ConstraintLayout linePublicTest = rootView.findViewById(R.id.line_publicTest);
      if (linePublicTest == null) {
        break missingId;
      }

      id = R.id.line_rankList;
      ConstraintLayout lineRankList = rootView.findViewById(R.id.line_rankList);
      if (lineRankList == null) {
        break missingId;
      }

      id = R.id.line_tsyx;
      ConstraintLayout lineTsyx = rootView.findViewById(R.id.line_tsyx);
      if (lineTsyx == null) {
        break missingId;
      }

      id = R.id.line_yjlq;
      RelativeLayout lineYjlq = rootView.findViewById(R.id.line_yjlq);
      if (lineYjlq == null) {
        break missingId;
      }

      id = R.id.line_yxgj;
      ConstraintLayout lineYxgj = rootView.findViewById(R.id.line_yxgj);
      if (lineYxgj == null) {
        break missingId;
      }

      id = R.id.loadinglogo;
      ImageView loadinglogo = rootView.findViewById(R.id.loadinglogo);
      if (loadinglogo == null) {
        break missingId;
      }

      // Uses the same cast rule for the app's own view class, so renaming or moving that class
      // requires the layout and this type to change together.
      id = R.id.mhslv_pt;
      MyHorizontalScrollView_newxs_pt mhslvPt = rootView.findViewById(R.id.mhslv_pt);
      if (mhslvPt == null) {
        break missingId;
      }

      id = R.id.paihang_indicator;
      MagicIndicator paihangIndicator = rootView.findViewById(R.id.paihang_indicator);
      if (paihangIndicator == null) {
        break missingId;
      }

      id = R.id.pcl_findGameTitle;
      ProjectionConstraintLayout pclFindGameTitle = rootView.findViewById(R.id.pcl_findGameTitle);
      if (pclFindGameTitle == null) {
        break missingId;
      }

      id = R.id.pcl_gamelist;
      ProjectionConstraintLayout pclGamelist = rootView.findViewById(R.id.pcl_gamelist);
      if (pclGamelist == null) {
        break missingId;
      }

      id = R.id.pcl_steamDiscount;
      ProjectionConstraintLayout pclSteamDiscount = rootView.findViewById(R.id.pcl_steamDiscount);
      if (pclSteamDiscount == null) {
        break missingId;
      }

      id = R.id.pl_gallery;
      LinearLayout plGallery = rootView.findViewById(R.id.pl_gallery);
      if (plGallery == null) {
        break missingId;
      }

      id = R.id.recycler_banner_hprc;
      RecyclerView recyclerBannerHprc = rootView.findViewById(R.id.recycler_banner_hprc);
      if (recyclerBannerHprc == null) {
        break missingId;
      }

      id = R.id.recycler_banner_jjss;
      RecyclerView recyclerBannerJjss = rootView.findViewById(R.id.recycler_banner_jjss);
      if (recyclerBannerJjss == null) {
        break missingId;
      }

      id = R.id.recycler_banner_jqrm;
      RecyclerView recyclerBannerJqrm = rootView.findViewById(R.id.recycler_banner_jqrm);
      if (recyclerBannerJqrm == null) {
        break missingId;
      }

      // A layout that declares a plain RecyclerView at recycler_game fails the cast here, because
      // ByRecyclerView is the narrower type.
      id = R.id.recycler_game;
      ByRecyclerView recyclerGame = rootView.findViewById(R.id.recycler_game);
      if (recyclerGame == null) {
        break missingId;
      }

      // Taken from the root directly rather than searched, so no null check is needed. The cast
      // throws ClassCastException if the inflated root is not a RelativeLayout. That only happens
      // once every lookup above has succeeded, because an earlier missing id breaks out first.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.rv_game30List;
      RecyclerView rvGame30List = rootView.findViewById(R.id.rv_game30List);
      if (rvGame30List == null) {
        break missingId;
      }

      id = R.id.rv_gameList;
      RecyclerView rvGameList = rootView.findViewById(R.id.rv_gameList);
      if (rvGameList == null) {
        break missingId;
      }

      id = R.id.rv_onSaleList;
      ByRecyclerView rvOnSaleList = rootView.findViewById(R.id.rv_onSaleList);
      if (rvOnSaleList == null) {
        break missingId;
      }

      id = R.id.rv_ranklist;
      RecyclerView rvRanklist = rootView.findViewById(R.id.rv_ranklist);
      if (rvRanklist == null) {
        break missingId;
      }

      id = R.id.rv_setamList;
      ByRecyclerView rvSetamList = rootView.findViewById(R.id.rv_setamList);
      if (rvSetamList == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout = rootView.findViewById(R.id.scrollerLayout);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(R.id.search_layout);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_layout_info;
      LinearLayout searchLayoutInfo = rootView.findViewById(R.id.search_layout_info);
      if (searchLayoutInfo == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(R.id.srl);
      if (srl == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = rootView.findViewById(R.id.text_empty);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.text_gamelist_hot;
      TextView textGamelistHot = rootView.findViewById(R.id.text_gamelist_hot);
      if (textGamelistHot == null) {
        break missingId;
      }

      id = R.id.text_gamelist_new;
      TextView textGamelistNew = rootView.findViewById(R.id.text_gamelist_new);
      if (textGamelistNew == null) {
        break missingId;
      }

      id = R.id.text_hprc;
      TextView textHprc = rootView.findViewById(R.id.text_hprc);
      if (textHprc == null) {
        break missingId;
      }

      id = R.id.text_jjfs;
      TextView textJjfs = rootView.findViewById(R.id.text_jjfs);
      if (textJjfs == null) {
        break missingId;
      }

      id = R.id.text_jqrm;
      TextView textJqrm = rootView.findViewById(R.id.text_jqrm);
      if (textJqrm == null) {
        break missingId;
      }

      id = R.id.text_onSale;
      TextView textOnSale = rootView.findViewById(R.id.text_onSale);
      if (textOnSale == null) {
        break missingId;
      }

      id = R.id.text_steamDiscounts;
      TextView textSteamDiscounts = rootView.findViewById(R.id.text_steamDiscounts);
      if (textSteamDiscounts == null) {
        break missingId;
      }

      id = R.id.text_yx;
      TextView textYx = rootView.findViewById(R.id.text_yx);
      if (textYx == null) {
        break missingId;
      }

      id = R.id.tv_onSaleMore;
      TextView tvOnSaleMore = rootView.findViewById(R.id.tv_onSaleMore);
      if (tvOnSaleMore == null) {
        break missingId;
      }

      id = R.id.tv_rankMore;
      TextView tvRankMore = rootView.findViewById(R.id.tv_rankMore);
      if (tvRankMore == null) {
        break missingId;
      }

      id = R.id.tv_rankPlus;
      TextView tvRankPlus = rootView.findViewById(R.id.tv_rankPlus);
      if (tvRankPlus == null) {
        break missingId;
      }

      id = R.id.tv_screen_heat;
      TextView tvScreenHeat = rootView.findViewById(R.id.tv_screen_heat);
      if (tvScreenHeat == null) {
        break missingId;
      }

      id = R.id.tv_screen_score;
      TextView tvScreenScore = rootView.findViewById(R.id.tv_screen_score);
      if (tvScreenScore == null) {
        break missingId;
      }

      id = R.id.tv_screen_synthesis;
      TextView tvScreenSynthesis = rootView.findViewById(R.id.tv_screen_synthesis);
      if (tvScreenSynthesis == null) {
        break missingId;
      }

      id = R.id.tv_steamDiscountsMore;
      TextView tvSteamDiscountsMore = rootView.findViewById(R.id.tv_steamDiscountsMore);
      if (tvSteamDiscountsMore == null) {
        break missingId;
      }

      id = R.id.tv_steamDiscountsPlus;
      TextView tvSteamDiscountsPlus = rootView.findViewById(R.id.tv_steamDiscountsPlus);
      if (tvSteamDiscountsPlus == null) {
        break missingId;
      }

      // Plain View lookups can only fail when the view is absent, since any view class can be
      // assigned to View.
      id = R.id.view_gamelist;
      View viewGamelist = rootView.findViewById(R.id.view_gamelist);
      if (viewGamelist == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_zxss;
      View viewZxss = rootView.findViewById(R.id.view_zxss);
      if (viewZxss == null) {
        break missingId;
      }

      id = R.id.viewpager;
      HeightAutoViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.zxss_more;
      TextView zxssMore = rootView.findViewById(R.id.zxss_more);
      if (zxssMore == null) {
        break missingId;
      }

      id = R.id.zxss_plus;
      TextView zxssPlus = rootView.findViewById(R.id.zxss_plus);
      if (zxssPlus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the first parameter
      // and also passed as rlAll, so both fields name one object. The arguments must follow the
      // constructor's parameter order exactly.
      return new NewGamesFragmentBinding((RelativeLayout) rootView, allLoadingLayout, clMessage,
          clOnSale, etSearch, gameLoadingLayout, gamelistMore, gamelitPlus, gameloadinglogo,
          imageFindGame, imageGamelist, imageMessage, imageMxzc, imagePublicTest, imageRankList,
          imageTsyx, imageYjlq, imageYxgj, imgHprc, imgJqrm, ivAd, ivDeleteSearch, ivEmpty,
          ivFindGameIcon, ivImgCircle, ivPublicTestCircle, jqrmMore, jqrmPlus, layoutEmpty,
          layoutHdAll2, layoutHeader, layoutPc, layoutShuaixuan, lineFindGame, lineGamelist,
          lineMxzc, linePublicTest, lineRankList, lineTsyx, lineYjlq, lineYxgj, loadinglogo,
          mhslvPt, paihangIndicator, pclFindGameTitle, pclGamelist, pclSteamDiscount, plGallery,
          recyclerBannerHprc, recyclerBannerJjss, recyclerBannerJqrm, recyclerGame, rlAll,
          rvGame30List, rvGameList, rvOnSaleList, rvRanklist, rvSetamList, scrollerLayout,
          searchLayout, searchLayoutInfo, srl, textEmpty, textGamelistHot, textGamelistNew,
          textHprc, textJjfs, textJqrm, textOnSale, textSteamDiscounts, textYx, tvOnSaleMore,
          tvRankMore, tvRankPlus, tvScreenHeat, tvScreenScore, tvScreenSynthesis, tvSteamDiscountsMore,
          tvSteamDiscountsPlus, viewGamelist, viewLine, viewZxss, viewpager, zxssMore, zxssPlus);
    }
    // Turns the numeric id back into its full resource name, in the package:type/entry form that
    // getResourceName returns. A failure then names the layout id, for example search_layout,
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the NonNull contract of the fields. Binding the
    // wrong layout or a layout missing one id fails here at bind time, not later at the first use
    // of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
