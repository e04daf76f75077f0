/*
 * Builds the game tab: a scrolling page of release and popular-game banners, ranking cards, an
 * inventory strip, two price grids, curated game lists and a paged game finder with filters. Each
 * section is loaded by starting a NetThread with myHandler and a request code. handleMessage sends
 * each reply, by that code, to a parser that fills fields and adapters, so replies may arrive in
 * any order. initView must run before the loaders, because the parsers write into the adapters and
 * the animation it creates. The finder keeps its filter in the game_* fields, and every filter
 * change restarts it at page 1 through ReadGamesData.
 */
package net.miberen.catrepair.ui.fragment.game.child;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.renlaria.fragmentation.SupportFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.BannerLayout;
import net.miberen.catrepair.adapter.GameInventoryListAdapter;
import net.miberen.catrepair.adapter.OnSaleListAdapter;
import net.miberen.catrepair.adapter.RankListBannerAdapter;
import net.miberen.catrepair.adapter.SteamDiscountsListAdapter;
import net.miberen.catrepair.adapter.WebBannerAdapter_xs_hot;
import net.miberen.catrepair.adapter.WebBannerAdapter_xs_hprc;
import net.miberen.catrepair.adapter.WebBannerAdapter_xs_rm;
import net.miberen.catrepair.adapter.XsPaiHangListByAdapter;
import net.miberen.catrepair.adapter.gamelist.GameListPageAdapter;
import net.miberen.catrepair.custombanner.GamesFindAdapter;
import net.miberen.catrepair.data.ADData;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.GamePaiHangRetData;
import net.miberen.catrepair.data.NewXSPaiHangData;
import net.miberen.catrepair.data.NewXSTag;
import net.miberen.catrepair.data.XSPaiHangData;
import net.miberen.catrepair.data.gamelist.GameListListData;
import net.miberen.catrepair.data.games.GameReloadEvent;
import net.miberen.catrepair.data.games.OnSaleData;
import net.miberen.catrepair.data.games.SteamDiscountsData;
import net.miberen.catrepair.data.message.MessageNotReadData;
import net.miberen.catrepair.data.message.MessageNotReadResultData;
import net.miberen.catrepair.data.ranklist.InventorylListData;
import net.miberen.catrepair.data.ranklist.SteamSellData;
import net.miberen.catrepair.data.ranklist.SteamSellListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.NewGamesFragmentBinding;
import net.miberen.catrepair.event.TabSelectedEvent;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppAutoRecvGameActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXSGamesListActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.ExploreGamesActivity;
import net.miberen.catrepair.ui.activity.MessageCenterActivity;
import net.miberen.catrepair.ui.activity.NewHtmlWebActivity;
import net.miberen.catrepair.ui.activity.NewXSGamesPDActivity;
import net.miberen.catrepair.ui.activity.SaleSoonInnerActivity;
import net.miberen.catrepair.ui.activity.SearchActivity;
import net.miberen.catrepair.ui.activity.SteamDisCountsActivity;
import net.miberen.catrepair.ui.activity.ToolsAllActivity;
import net.miberen.catrepair.ui.activity.aichat.AIGLActivity;
import net.miberen.catrepair.ui.activity.gamelist.GameListActivity;
import net.miberen.catrepair.ui.activity.gamelist.GameListEditActivity;
import net.miberen.catrepair.ui.activity.onsale.GameOnSaleActivity;
import net.miberen.catrepair.ui.activity.publictest.PublicTestHomeActivity;
import net.miberen.catrepair.ui.activity.ranklist.RankListActivity;
import net.miberen.catrepair.ui.fragment.activityfragment.games.FilterDialogFragment;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.view.HorizontalScrollViewAdapter_newxs_pt;
import net.miberen.catrepair.view.OnDoubleClickListener;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.PublicTestGuideView;
import net.miberen.catrepair.view.customheader.ClassicsHeader;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment owns the view binding, every section adapter and the finder's filter state. View
 * callbacks and myHandler change that state in place. The game_* fields feed both the finder
 * request and loadSteamGamesData.
 */
public class GameChildFragment extends SupportFragment {
    NewGamesFragmentBinding binding;
    /**
     * Screen width in pixels, read once in initView and passed to the three banner adapters that
     * updaterecyview builds on each home reply.
     */
    private int mScreenWidth = 0;
    WebBannerAdapter_xs_hot webBannerAdapterJjss;
    WebBannerAdapter_xs_rm webBannerAdapterjqrm;
    WebBannerAdapter_xs_hprc webBannerAdapterhprc;
    /**
     * Passed unchanged as the "arg_id" extra when the tools entry opens ToolsAllActivity.
     */
    private String toolId = "119";
    /**
     * Records which of the two switchable banner rows is showing. The textJqrm tab sets "0" and
     * the textHprc tab sets "1". zxssMore sends the value as the "actype" extra and picks its
     * statistics labels from it.
     */
    private String ac_type = "0";
    /**
     * Titles of the three ranking pages in ViewPager order. Their count sizes the indicator, and
     * tvRankMore reads one of them as an analytics label.
     */
    private String[] title = {"新游人气榜", "新游期待榜", "年度人气榜"};
    /**
     * Banner rows filled by NewData: this list from the "jqfs" key, the next from "jqrm" and the
     * third from "hprc". A list is cleared only when its key is present, so a reply without a key
     * keeps the earlier rows.
     */
    private ArrayList<XSPaiHangData> vGameJjss = new ArrayList<XSPaiHangData>();
    private ArrayList<XSPaiHangData> vGameJqrm = new ArrayList<XSPaiHangData>();
    private ArrayList<XSPaiHangData> vGameHprc = new ArrayList<XSPaiHangData>();
    /**
     * Discount grid rows from the "steamphb" key. When this list is empty, updaterecyview hides
     * the whole section instead of binding it.
     */
    private ArrayList<SteamDiscountsData> steamDiscountslist = new ArrayList<>();
    /**
     * Sale grid rows from the "zzdz" key. They are handed to onSaleListAdapter on every home
     * reply, even when empty.
     */
    private ArrayList<OnSaleData> onSaleList = new ArrayList<>();
    private SteamDiscountsListAdapter steamDisAdapter;
    private OnSaleListAdapter onSaleListAdapter;
    private AnimationDrawable anim;
    private AnimationDrawable gameanim;
    /**
     * Ranking page code that tvRankMore sends as the "json" extra. onPageSelected sets 2, 3 or 4
     * for pages 0, 1 and 2, so the starting value 2 matches the first page.
     */
    private int selectph = 2;

    /**
     * Platform names compared, ignoring case, with each game's "yxpt" entries. Index k pairs with
     * ptimgs[k], so the two arrays must keep the same length and order; both hold 29 entries now.
     */
    private String[] ptnames = {
            "PC",
            "PS3",
            "PS2",
            "XBOX360",
            "Wii",
            "NGC",
            "PSP",
            "NDS",
            "3DS",
            "PSV",
            "Wii U",
            "PS4",
            "XBOXONE",
            "HTCVive",
            "OculusRift",
            "PlayStationVR",
            "3Glasses",
            "GearVR",
            "ANTVR",
            "RazerOSVR",
            "DeePoon",
            "CardBoard",
            "Switch",
            "VR",
            "PS5",
            "Xbox Series X",
            "XSX",
            "XBOXSERIESX",
            "Switch2"
    };
    /**
     * Icons parallel to ptnames, with several names sharing one icon. Before adding an icon, the
     * parsers ask item.isfind about it and skip the icon when it reports true.
     */
    private int[] ptimgs = {
            R.mipmap.xs_pc,
            R.mipmap.xs_ps,
            R.mipmap.xs_ps,
            R.mipmap.xs_xbox,
            R.mipmap.xs_wiiu,
            R.mipmap.xs_other,
            R.mipmap.xs_psv,
            R.mipmap.xs_psv,
            R.mipmap.xs_3ds,
            R.mipmap.xs_psv,
            R.mipmap.xs_wiiu,
            R.mipmap.xs_ps,
            R.mipmap.xs_xbox,
            R.mipmap.xs_vr,
            R.mipmap.xs_vr,
            R.mipmap.xs_ps,
            R.mipmap.xs_vr,
            R.mipmap.xs_vr,
            R.mipmap.xs_vr,
            R.mipmap.xs_vr,
            R.mipmap.xs_vr,
            R.mipmap.xs_vr,
            R.mipmap.xs_switch,
            R.mipmap.xs_vr,
            R.mipmap.xs_ps,
            R.mipmap.xs_xbox,
            R.mipmap.xs_xbox,
            R.mipmap.xs_xbox,
            R.mipmap.xs_switch2
    };
    /**
     * Finder filters, sent in this order with game_px and game_curpage to SetFindXSGames and
     * SetFeedearnXSGames. game_tid is the chosen tag id and game_ym the chosen year-month; each is
     * "" when nothing is chosen.
     */
    private String game_ss = "1";
    private String game_dz = "1";
    private String game_tid = "";
    private String game_ym = "";

    /**
     * Finder sort key. The three sort buttons set it to "td", "pd" or "hd" and then reload page 1.
     */
    private String game_px = "td";
    /**
     * Platform tab id. loadTagsViews marks the tab with this id as selected, and its click handler
     * replaces the value with the tapped tab's id.
     */
    private String game_pt = "pc";
    /**
     * Finder page number. ReadGamesData resets it to 1, and the load-more callback increments it
     * before ReadMoreGamesData, so it always names the last page requested.
     */
    private int game_curpage = 1;
    FragmentContainerHelper fragmentContainerHelper;

    private int cur_type = 1;
    private int collectPos = 0;
    private String collectAction = "0";

    /**
     * Row index and action of the last finder follow tap ("1" follows, anything else unfollows).
     * They are saved before the code 17 request so that RetSendComment knows which row to update
     * when the reply comes back.
     */
    private int collectPos_gamef = 0;
    private String collectAction_gamef = "0";
    /**
     * Creates the fragment with an empty arguments bundle; no shown code reads any arguments.
     */
    public static GameChildFragment newInstance() {
        Bundle args = new Bundle();
        GameChildFragment fragment = new GameChildFragment();
        fragment.setArguments(args);
        return fragment;
    }
    private GamesFindAdapter gamesFindAdapter;
    private GameInventoryListAdapter gameInventoryListAdapter;
    private RankListBannerAdapter rankListAdapter;
    private GameListPageAdapter gameListPageAdapter;
    private XsPaiHangListByAdapter xsFocusAdapter;
    private XsPaiHangListByAdapter xsOnlineAdapter;
    private XsPaiHangListByAdapter xsPaiHangListByAdapter;
    /**
     * The three ranking pages. initView fills the list only while it is empty, so a re-created
     * view reuses the same instances. The pager adapter, reloadData and notifyFragment all read
     * from this list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Options for the filter dialog, rebuilt by TagsAllData. Index 0 is an "all" entry whose id is
     * "", so choosing it clears game_tid just as choosing no tag does.
     */
    private ArrayList<NewXSTag> vxsfiltertags = new ArrayList<>();
    private GamePaiHangRetData gamePaiHangRetData;
    /**
     * The two ranking cards are stored separately because their replies (codes 1002 and 48) can
     * arrive in either order. showRankCards rebuilds the adapter list from whichever cards are
     * present.
     */
    private SteamSellListData rankSellCard;
    private SteamSellListData rankSteamCard;

    /**
     * Date handed to the filter dialog. "0000-00" or "" means no date, and the dialog then opens
     * on the current year and month; any other value is split on "-" into year and month.
     */
    private String ptdate = "0000-00";
    /**
     * Selected tag index in vxsfiltertags, or -1 for none. It is passed into the dialog and stored
     * back from the dialog's callback.
     */
    private int ptnum = -1;

    /**
     * Every finder row loaded since the last reset, the first page plus appended pages. The click
     * handlers check positions against this list and read rows from it.
     */
    private ArrayList<NewXSPaiHangData> vnewxsPaiHangLists = new ArrayList<>();
    /**
     * Holds only the first page's rows. It is handed to gamesFindAdapter when the adapter is
     * created or reset.
     */
    private ArrayList<NewXSPaiHangData> vnewxsPaiHangNewLists = new ArrayList<>();

    /**
     * The four platform tabs, replaced on each call to loadTagsViews. While the list is empty the
     * filter button does nothing.
     */
    private ArrayList<NewXSTag> tagList = new ArrayList<>();

    private int gameLposition = 0;
    private String gameLactionStr = "";
    /**
     * Sort for the game-list section, "hot" or "new". loadGameListData sends it, and the more
     * buttons turn it into "selectType" 2 for "new" and 1 for anything else.
     */
    private String gameOrder = "hot";

    // Dispatches network results by message code while the host activity is alive
    Handler myHandler = new Handler() {
        // The handler uses the looper of the thread that built the fragment. Each case passes the
        // message bundle's "json" string to the parser that belongs to that request code.
        @Override
        public void handleMessage(Message msg) {
            // Replies can arrive after the user has left. Dropping them while the activity is
            // finishing or destroyed keeps the parsers from touching views or starting activities
            // on a dead host.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            Bundle data = msg.getData();
            String json = data.getString("json");
            // Codes match the ones the loaders give NetThread: 2 game lists, 3 home sections, 17
            // follow result, 48 second ranking card, 108 finder first page, 109 tags, 110 finder
            // next page, 113 unread counts, 138 game-list like result, 1001 ad, 1002 first ranking
            // card, 1003 inventory strip. Code 20 is ignored.
            switch (msg.what) {
                case 2:
                    getGameListJson(json);
                    break;
                case 3:
                    data.getString("keyword");
                    // The pull-to-refresh spinner ends when the home reply arrives, even if other
                    // sections are still loading.
                    if (binding.srl != null && binding.srl.isRefreshing()) {
                        binding.srl.finishRefresh();
                    }
                    // An empty reply leaves the full-page loading layout on screen.
                    if (json != "") {
                        binding.allLoadingLayout.setVisibility(View.GONE);
                        if (anim != null && anim.isRunning()) {
                            anim.stop();
                        }
                        NewData(json);
                    }
                    break;
                case 17:
                    RetSendComment(json);
                    break;
                case 20:
                    break;
                case 48:
                    RetSteamListData(json);
                    break;
                case 108:
                    // An empty first-page reply leaves the finder's loading layout and animation
                    // running.
                    if (json == "") {
                        break;
                    }
                    binding.gameLoadingLayout.setVisibility(View.GONE);
                    if (gameanim != null && gameanim.isRunning()) {
                        gameanim.stop();
                    }
                    GamesData(json);
                    break;
                case 109:
                    TagsAllData(json);
                    break;
                case 110:
                    MoreGamesData(json);
                    break;
                case 113:
                    parseNotReadJson(json);
                    break;
                case 138:
                    RetSendGameComment(json);
                    break;
                case 1001:
                    RetAdComment(json);
                    break;
                case 1002:
                    RetSteamSellComment(json);
                    break;
                case 1003:
                    RetInventoryList(json);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated first, because initView and every reply parser work through it.
        binding = NewGamesFragmentBinding.inflate(inflater);

        // The check is needed because onDestroyView unregisters and a new view registers again.
        // EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView must come before the loaders: it creates the adapters and starts gameanim,
        // which the reply parsers and ReadGamesData both use.
        initView();

        // All section requests start here at once. Each reply is handled on its own by its code,
        // and the two ranking cards keep a fixed order through showRankCards whichever arrives
        // first.
        ReadHomeData();

        loadAd();

        loadInventoryList();

        loadSteamSell();

        loadSteamGamesData();

        ReadGamesData();

        findGamesTags("");

        loadTagsViews();

        getNotReadList();

        loadGameListData();
        return binding.getRoot();
    }

    private void initView(){

        binding.searchLayout.setOnClickListener(v-> {
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("openType", "2");
                // Most screens opened from this page use request code 101. When they return,
                // onActivityResult redraws the ranking pages and both list adapters.
                startActivityForResult(intent, 101);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("search", "游戏搜索页面");
        });

        binding.srl.setRefreshHeader(new ClassicsHeader(getContext()));

        binding.srl.setHeaderHeight(60);
        // Runs the same loads as onCreateView. Unlike reloadData it also refreshes the unread dot
        // and the game lists, but it does not reload the three ranking pages.
        binding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                ReadHomeData();

                loadAd();

                loadInventoryList();

                loadSteamSell();

                loadSteamGamesData();

                ReadGamesData();

                findGamesTags("");

                loadTagsViews();

                getNotReadList();

                loadGameListData();
            }
        });

        mScreenWidth = UIUtil.getScreenWidth(context);

        // The logo's drawable must be an AnimationDrawable or this cast throws. The animation
        // loops until the first finder page arrives under code 108.
        gameanim = (AnimationDrawable) binding.gameloadinglogo.getDrawable();
        gameanim.setOneShot(false);
        gameanim.start();

        // The two tabs each show one banner row, hide the other and record ac_type. Tapping the
        // tab that is already active repeats the same state.
        binding.textJqrm.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.imgJqrm.setVisibility(View.VISIBLE);
                binding.imgHprc.setVisibility(View.GONE);
                binding.textJqrm.setTextSize(16);
                binding.textHprc.setTextSize(12);
                binding.textJqrm.setTextColor(context.getResources().getColor(R.color.dn_color_list_title_zt_name));
                binding.textHprc.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_title_un));

                binding.recyclerBannerJqrm.setVisibility(View.VISIBLE);
                binding.recyclerBannerHprc.setVisibility(View.GONE);
                ac_type = "0";

                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "点击近期热门");
            }
        });

        binding.textHprc.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.imgJqrm.setVisibility(View.GONE);
                binding.imgHprc.setVisibility(View.VISIBLE);
                binding.textJqrm.setTextSize(12);
                binding.textHprc.setTextSize(16);
                binding.textJqrm.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_title_un));
                binding.textHprc.setTextColor(context.getResources().getColor(R.color.dn_color_list_title_zt_name));

                binding.recyclerBannerJqrm.setVisibility(View.GONE);
                binding.recyclerBannerHprc.setVisibility(View.VISIBLE);
                ac_type = "1";

                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "点击好评如潮");
            }
        });

        // Opens the list that matches the row on screen, and picks the statistics and analytics
        // labels from ac_type ("0" for one row, anything else for the other).
        binding.zxssMore.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("actype", ac_type);
                intent.setClass(getContext(), AppXSGamesListActivity.class);
                startActivityForResult(intent, 101);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                if ("0".equals(ac_type)) {
                    GlobalStatistics.SendStatisticsInfo(2, "游戏", "游戏库", "近期热门", "0", 0);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "进入近期热门列表");
                } else {
                    GlobalStatistics.SendStatisticsInfo(2, "游戏", "游戏库", "好评如潮", "0", 0);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "进入好评如潮列表");
                }
            }
        });

        binding.lineYjlq.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), AppAutoRecvGameActivity.class);

                startActivityForResult(intent, 101);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "点击喜加一");
            }
        });

        binding.lineMxzc.setOnClickListener(v-> {
                GlobalToast.showToast("敬请期待");

        });

        binding.lineTsyx.setOnClickListener(v-> {
                Intent intent = new Intent(getContext(), ExploreGamesActivity.class);
                startActivityForResult(intent, 101);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        });

        // The entry opens the rankings screen with "json" 0, while a card tap below passes its own
        // position.
        binding.lineRankList.setOnClickListener(v-> {
                Intent intent = new Intent(getContext(), RankListActivity.class);
                intent.putExtra("json", 0);
                startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        });

        // The dot shows until the public-test entry is tapped. The tap saves the flag off, so the
        // dot stays hidden on later visits.
        if (DataHelper.getInstance().getPublicTestCircle()) {
            binding.ivPublicTestCircle.setVisibility(View.VISIBLE);
        }else{
            binding.ivPublicTestCircle.setVisibility(View.GONE);
        }

        binding.linePublicTest.setOnClickListener(v-> {
                startActivity(new Intent(getActivity(), PublicTestHomeActivity.class));
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "众测");
                DataHelper.getInstance().savePublicTestCircleShow(false);
                binding.ivPublicTestCircle.setVisibility(View.GONE);
        });


        // Scrolls the page down to the finder section title instead of opening a screen.
        binding.lineFindGame.setOnClickListener(v-> {


                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "点击找游戏");
                binding.scrollerLayout.scrollToChild(binding.pclFindGameTitle);

        });

        binding.lineYxgj.setOnClickListener(v-> {


                Intent intent = new Intent(getActivity(), ToolsAllActivity.class);
                intent.putExtra("arg_id", toolId);
                startActivityForResult(intent, 101);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "点击游戏工具");

        });

        binding.lineGamelist.setOnClickListener(v-> {


                startActivityForResult(new Intent(getActivity(), GameListActivity.class), 101);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "游戏单");


        });

        // Pages are added only while the list is empty, so a re-created view keeps the same three
        // child fragments instead of stacking new ones.
        if (fragments.isEmpty()) {
            fragments.add(XSGameListFragment.newInstance(4));
            fragments.add(XSGameListFragment.newInstance(2));
            fragments.add(XSGameListFragment.newInstance(3));
        }

        initMagicIndicator();




        LinearLayoutManager linearLayoutManager0 = new LinearLayoutManager(this.getContext());
        linearLayoutManager0.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvGame30List.setLayoutManager(linearLayoutManager0);
        // The count check stops offsets from stacking if this setup runs again on the same
        // RecyclerView. The first item gets a 12dp left gap, every item gets an 8dp right gap, and
        // a view with no layout position gets none.
        if (binding.rvGame30List.getItemDecorationCount() == 0) {
            binding.rvGame30List.addItemDecoration(new RecyclerView.ItemDecoration () {
                final int space = UIUtil.dip2px(context, 8);
                final int leftSpace = UIUtil.dip2px(context, 12);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int itemCount = state.getItemCount();

                    int pos = parent.getChildLayoutPosition(view);
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }

                    if (pos == 0){
                        outRect.left = leftSpace;
                    }
                    outRect.right = space;

                }
            });
        }
        gameInventoryListAdapter = new GameInventoryListAdapter(this.getContext());
        gameInventoryListAdapter.setClickListener(new GameInventoryListAdapter.ClickListener() {
            @Override
            public void clickItem(InventorylListData inventorylListData) {
                Intent intent = new Intent(getContext(), NewXSGamesPDActivity.class);
                intent.putExtra("id", inventorylListData.getId());
                intent.putExtra("mid", inventorylListData.getModelid());
                intent.putExtra("title", inventorylListData.getName());
                startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", inventorylListData.getName());

            }
        });
        binding.rvGame30List.setAdapter(gameInventoryListAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this.getContext());
        linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvRanklist.setLayoutManager(linearLayoutManager1);
        // Same pattern as the inventory strip: a 12dp left gap before the first card and a 9dp gap
        // after every card.
        if (binding.rvRanklist.getItemDecorationCount() == 0) {
            binding.rvRanklist.addItemDecoration(new RecyclerView.ItemDecoration () {
                final int right = UIUtil.dip2px(context, 9);
                final int left = UIUtil.dip2px(context, 12);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int pos = parent.getChildLayoutPosition(view);
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (pos == 0){
                        outRect.left = left;
                    }
                    outRect.right = right;
                }
            });
        }
        // Position 0 is the sales card and position 1 the second card, in the order showRankCards
        // builds. Both open RankListActivity with their position as "json".
        rankListAdapter = new RankListBannerAdapter(this.getContext());
        rankListAdapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), RankListActivity.class);
                intent.putExtra("json", position);
                startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                if (position == 0) {
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "STEAM销量排行榜");
                } else if (position == 1) {
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "STEAM在线人数榜");
                }
            }
        });
        binding.rvRanklist.setAdapter(rankListAdapter);

        // selectph is sent as the ranking page to open.
        binding.tvRankMore.setOnClickListener(v-> {
                Intent intent = new Intent(getContext(), RankListActivity.class);

                intent.putExtra("json", selectph);
                startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                int selectIndex = 0;
                // Maps selectph to a title index for analytics only: 2 gives index 1, 4 gives 0, 3
                // gives 2, and any other value leaves 0.
                if (selectph == 2) {
                    selectIndex = 1;
                } else if (selectph == 4) {
                    selectIndex = 0;
                } else if (selectph == 3) {
                    selectIndex = 2;
                }

                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "排行榜页面", title[selectIndex]);


        });

        // Each sort button sets game_px and restarts the finder at page 1 through ReadGamesData.
        // It then restyles all three buttons so only the tapped one is bold on the white
        // background.
        binding.tvScreenSynthesis.setOnClickListener(v-> {
                game_px = "td";
                ReadGamesData();
                binding.tvScreenSynthesis.setBackgroundResource(R.drawable.newxs_shuaixuan_white);
                binding.tvScreenSynthesis.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title_s));
                binding.tvScreenSynthesis.setTypeface(Typeface.DEFAULT_BOLD);

                binding.tvScreenScore.setBackgroundResource(0);
                binding.tvScreenScore.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title));
                binding.tvScreenScore.setTypeface(Typeface.DEFAULT);

                binding.tvScreenHeat.setBackgroundResource(0);
                binding.tvScreenHeat.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title));
                binding.tvScreenHeat.setTypeface(Typeface.DEFAULT);

                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "找游戏切换的综合");

        });

        binding.tvScreenScore.setOnClickListener(v-> {
                game_px = "pd";
                ReadGamesData();
                binding.tvScreenScore.setBackgroundResource(R.drawable.newxs_shuaixuan_white);
                binding.tvScreenScore.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title_s));
                binding.tvScreenScore.setTypeface(Typeface.DEFAULT_BOLD);

                binding.tvScreenSynthesis.setBackgroundResource(0);
                binding.tvScreenSynthesis.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title));
                binding.tvScreenSynthesis.setTypeface(Typeface.DEFAULT);

                binding.tvScreenHeat.setBackgroundResource(0);
                binding.tvScreenHeat.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title));
                binding.tvScreenHeat.setTypeface(Typeface.DEFAULT);

                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "找游戏切换的评分");

        });

        binding.tvScreenHeat.setOnClickListener(v-> {
                game_px = "hd";
                ReadGamesData();
                binding.tvScreenHeat.setBackgroundResource(R.drawable.newxs_shuaixuan_white);
                binding.tvScreenHeat.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title_s));
                binding.tvScreenHeat.setTypeface(Typeface.DEFAULT_BOLD);

                binding.tvScreenSynthesis.setBackgroundResource(0);
                binding.tvScreenSynthesis.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title));
                binding.tvScreenSynthesis.setTypeface(Typeface.DEFAULT);

                binding.tvScreenScore.setBackgroundResource(0);
                binding.tvScreenScore.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title));
                binding.tvScreenScore.setTypeface(Typeface.DEFAULT);

                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "找游戏切换的热度");

        });

        // Opens the filter dialog with the tag options, the current tag index and a year and
        // month.
        binding.layoutShuaixuan.setOnClickListener(new com.stx.xhb.xbanner.OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // tagList is filled by loadTagsViews in onCreateView, so this guard only applies
                // before that has run.
                if (tagList.size() == 0){
                    return;
                }

                Calendar cal = Calendar.getInstance();
                String nowYear =  cal.get(Calendar.YEAR) + "";
                String nowMouth =  (cal.get(Calendar.MONTH) + 1) + "";
                boolean hasDate = false;
                // With the default "0000-00" the current year and month are kept and hasDate stays
                // false. A value of the form year-month overrides both and sets hasDate.
                if (ptdate.equals("") || ptdate.equals("0000-00")){
                } else {
                    String[] Mouths = ptdate.split("-");
                    if (Mouths.length == 0) {
                    } else {
                        nowYear = Mouths[0];
                        nowMouth = Mouths[1];
                    }
                    hasDate = true;
                }

                FilterDialogFragment fragment = new FilterDialogFragment(context, vxsfiltertags, ptnum, nowYear, nowMouth, hasDate);
                fragment.setBirthdayListener(new FilterDialogFragment.OnBirthListener() {
                    @Override
                    public void onClick(int position, String year, String month, boolean hasDate) {
                        // position indexes vxsfiltertags, and -1 means no tag. Either way the
                        // platform strip is redrawn through freshview.
                        ptnum = position;
                        if (position >= 0) {
                            game_tid = vxsfiltertags.get(position).id;
                            binding.mhslvPt.freshview();

                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "找游戏标签", game_tid);
                        } else {
                            game_tid = "";
                            binding.mhslvPt.freshview();
                        }

                        // Without a date the month filter is cleared. Otherwise month is split on
                        // "-" and each of the first two parts loses its last character before they
                        // are rejoined with "-"; a five-character part keeps its first four. Each
                        // part needs at least one character.
                        if (!hasDate){
                            game_ym = "";
                        }else {
                            String[] Mouths = month.split("-");
                            String YearShort = Mouths[0];
                            YearShort = YearShort.substring(0, YearShort.length() - 1);
                            String MouthShort = Mouths[1];
                            MouthShort = MouthShort.substring(0, MouthShort.length() - 1);

                            game_ym = YearShort + "-" + MouthShort;
                        }

                        // Any dialog choice restarts the finder at page 1 with the new tag and
                        // month.
                        ReadGamesData();
                    }
                });
                fragment.show(getChildFragmentManager(), "");


            }
        });

        steamDisAdapter = new SteamDiscountsListAdapter(getContext());
        // Keeps up to 20 off-screen rows bound, so scrolling back does not rebind them.
        binding.rvSetamList.setItemViewCacheSize(20);
        binding.rvSetamList.setDrawingCacheEnabled(true);
        binding.rvSetamList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        binding.rvSetamList.setLayoutManager(gridLayoutManager);
        // Two-column spacing with space = 14dp. For column 0 the left gap is 0 and the right gap
        // is 14 - 1*14/2 = 7; for column 1 the left gap is 1*14/2 = 7 and the right gap is 14 -
        // 2*14/2 = 0. Rows from position 2 on also get a 15dp top gap. Integer division in pixels
        // can make the halves differ by one.
        if (binding.rvSetamList.getItemDecorationCount() == 0) {
            binding.rvSetamList.addItemDecoration(new RecyclerView.ItemDecoration () {
                final int space = UIUtil.dip2px(context, 14);
                final int bottom = UIUtil.dip2px(context, 15);
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int pos = parent.getChildAdapterPosition(view);
                    int spanindex = pos % 2;
                    outRect.left = spanindex * space / 2;
                    outRect.right = space  - (spanindex + 1) * space/2;

                    if (pos >= 2) {
                        outRect.top = bottom;
                    }
                }
            });
        }
        steamDisAdapter.setClickListener(new SteamDiscountsListAdapter.ClickListener() {
            @Override
            public void clickItem(SteamDiscountsData data) {

                // Null rows are ignored. A row opens AppXsActivity with its odayId as "json" and
                // its game id as the statistics tab.
                if (data != null){
                    Intent intent = new Intent();
                    intent.putExtra("json", data.getOdayId());
                    intent.setClass(context, AppXsActivity.class);

                    intent.putExtra("isorigin", 0);

                    intent.putExtra("statisticsaction", 2);
                    intent.putExtra("statisticsad", "0");
                    intent.putExtra("statisticschannel", "游戏");
                    intent.putExtra("statisticstab", data.getGameId());

                    startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }

            }
        });
        binding.rvSetamList.setAdapter(steamDisAdapter);


        binding.tvSteamDiscountsMore.setOnClickListener(v-> {
                Intent intent = new Intent(getContext(), SteamDisCountsActivity.class);
                startActivity(intent);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "进入steam优惠");

        });

        binding.tvSteamDiscountsPlus.setOnClickListener(v-> {
                Intent intent = new Intent(getContext(), SteamDisCountsActivity.class);
                startActivity(intent);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "进入steam优惠");

        });

        onSaleListAdapter = new OnSaleListAdapter(getContext());
        binding.rvOnSaleList.setItemViewCacheSize(20);
        binding.rvOnSaleList.setDrawingCacheEnabled(true);
        binding.rvOnSaleList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(), 2);
        binding.rvOnSaleList.setLayoutManager(gridLayoutManager1);
        // Same two-column offsets as the discount grid: a 7dp gap each side of the middle and a
        // 15dp top gap from the second row on.
        if (binding.rvOnSaleList.getItemDecorationCount() == 0) {
            binding.rvOnSaleList.addItemDecoration(new RecyclerView.ItemDecoration () {
                final int space = UIUtil.dip2px(context, 14);
                final int bottom = UIUtil.dip2px(context, 15);
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int pos = parent.getChildAdapterPosition(view);
                    int spanindex = pos % 2;
                    outRect.left = spanindex * space / 2;
                    outRect.right = space  - (spanindex + 1) * space/2;

                    if (pos >= 2) {
                        outRect.top = bottom;
                    }
                }
            });
        }
        onSaleListAdapter.setClickListener(new OnSaleListAdapter.ClickListener() {
            @Override
            public void clickItem(OnSaleData data) {

                if (data != null){
                    Intent intent = new Intent();
                    intent.putExtra("json", data.getOdayid());
                    intent.setClass(context, AppXsActivity.class);

                    startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }

            }
        });
        binding.rvOnSaleList.setAdapter(onSaleListAdapter);

        // The sale section is hidden while DataHelper reports the app as under examination, and
        // shown otherwise.
        if (DataHelper.getInstance().isUnderExamination(getContext())) {
            binding.clOnSale.setVisibility(View.GONE);
        } else{
            binding.clOnSale.setVisibility(View.VISIBLE);
        }

        binding.tvOnSaleMore.setOnClickListener(v-> {
                Intent intent = new Intent(getContext(), GameOnSaleActivity.class);
                startActivity(intent);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "进入凤凰优惠");

        });

        binding.clMessage.setOnClickListener(v-> {

                // A non-empty token opens the message centre; without one the tap goes through
                // getProtocolLogin.
                if (DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    Intent intent = new Intent(getContext(), MessageCenterActivity.class);



                    startActivity(intent);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("message_page", "进入消息中心", "游戏");
                } else {
                    getProtocolLogin();
                }

        });

        // The hot and new labels swap size (16 and 12) and colour, set gameOrder and reload page 1
        // of the game lists.
        binding.textGamelistHot.setOnClickListener(v-> {
                binding.textGamelistHot.setTextSize(16);
                binding.textGamelistNew.setTextSize(12);
                binding.textGamelistHot.setTextColor(context.getResources().getColor(R.color.dn_color_list_title_zt_name));
                binding.textGamelistNew.setTextColor(context.getResources().getColor(R.color.dn_color_magic_normal));

                gameOrder = "hot";
                loadGameListData();

                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "最热游戏单");

        });

        binding.textGamelistNew.setOnClickListener(v-> {
                binding.textGamelistNew.setTextSize(16);
                binding.textGamelistHot.setTextSize(12);
                binding.textGamelistNew.setTextColor(context.getResources().getColor(R.color.dn_color_list_title_zt_name));
                binding.textGamelistHot.setTextColor(context.getResources().getColor(R.color.dn_color_magic_normal));
                gameOrder = "new";
                loadGameListData();

                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "最新游戏单");

        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvGameList.setLayoutManager(linearLayoutManager);
        // Every card gets a 10dp right gap, the last one included.
        if (binding.rvGameList.getItemDecorationCount() == 0) {
            binding.rvGameList.addItemDecoration(new RecyclerView.ItemDecoration () {
                final int space = UIUtil.dip2px(context, 10);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                      outRect.right = space;
                }
            });
        }

        gameListPageAdapter = new GameListPageAdapter(getContext());
        gameListPageAdapter.setListener(new GameListPageAdapter.OnItemClickListener() {
            @Override
            public void PraiseClick(int position, String data, String action, String id) {
                // Liking needs a non-empty token. The row position and action are saved before
                // NetSendGameListDing sends the code 138 request.
                if (DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    gameLposition = position;
                    gameLactionStr = action;
                    NetSendGameListDing(data, action);
                } else {
                    getProtocolLogin();
                }
            }

            @Override
            public void clickItem(int pos, GameListListData.DataDTO item) {
                if (item != null) {

                    Intent intent = new Intent(getContext(), GameListEditActivity.class);
                    intent.putExtra("id", item.getId());

                    startActivityForResult(intent, 101);

                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "进入游戏单", item.getGlname());
                }
            }
        });
        binding.rvGameList.setAdapter(gameListPageAdapter);

        // If the guide was closed ("1") while the show flag is still set, the flag is cleared
        // here.
        if ("1".equals(DataHelper.getInstance().getZcguideclose()) && DataHelper.getInstance().getPublicTestGuideShow()) {
            DataHelper.getInstance().savePublicTestGuideShow(false);
        }

    }

    /**
     * Lays a mask with alpha 0.7 over the activity, with a round highlight around the public-test
     * entry and the two guide images.
     */
    private void initPublicGuide() {
        PublicTestGuideView view = new PublicTestGuideView(getActivity());
        view.setMaskAlpha(0.7f);
        view.setHighlightPadding(0);
        view.setHighlightRadius(999);
        view.setmHeaderBitmap(R.mipmap.iv_publictest_guide_header);
        view.setDescriptionImage(R.mipmap.iv_publictest_guide);
        view.setDescriptionPadding(10);
        view.show(getActivity(), binding.linePublicTest);
    }


    private void getNotReadList() {
        // Without a user or token there is nothing to ask for, so the dot is hidden and no request
        // is sent.
        if (DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getToken() == null) {
            binding.ivImgCircle.setVisibility(View.GONE);
            return;
        }
        NetThread netThread = new NetThread(myHandler);
        netThread.SetParamByMessageNotRead(113, DataHelper.getInstance().getUserinfo().getToken());
        netThread.start();
    }

    // 消息中心消息是否未读
    private void parseNotReadJson(String json) {
        if (json == null || "".equals(json)) {
            return;
        }

        // Only a reply whose code parses as 200 can change the dot; any other reply leaves it as
        // it was.
        int code = GsonCodeUtil.getInstance().parseCode(json);
        if (code != 200) {
            return;
        }

        MessageNotReadResultData messageNotReadResultData = new Gson().fromJson(json, MessageNotReadResultData.class);
        if (messageNotReadResultData == null || messageNotReadResultData.getData() == null) {
            return;
        }
        MessageNotReadData data = messageNotReadResultData.getData();
        int unReadNumber = 0;
        int unReadTemp = 0;
        // Each of the four counters counts only when present, non-empty and not "0", and it parses
        // with 0 as the fallback. For example, upvote "2", comment "0", follow "" and letter "3"
        // add up to 5, which shows the dot.
        if (data.getUpvoteunread() != null && !"".equals(data.getUpvoteunread()) && !"0".equals(data.getUpvoteunread())) {
            try {
                unReadTemp = NumberParseUtil.parseInt(data.getUpvoteunread(), 0);
            } catch (Exception e) {
                unReadTemp = 0;
            }
            unReadNumber += unReadTemp;
        }

        if(data.getCommentunread() != null && !"".equals(data.getCommentunread()) && !"0".equals(data.getCommentunread())) {
            try {
                unReadTemp = NumberParseUtil.parseInt(data.getCommentunread(), 0);
            } catch (Exception e) {
                unReadTemp = 0;
            }
            unReadNumber += unReadTemp;
        }

        if(data.getFollowunread() != null && !"".equals(data.getFollowunread()) && !"0".equals(data.getFollowunread())) {
            try {
                unReadTemp = NumberParseUtil.parseInt(data.getFollowunread(), 0);
            } catch (Exception e) {
                unReadTemp = 0;
            }
            unReadNumber += unReadTemp;
        }

        if(data.getLetterunread() != null && !"".equals(data.getLetterunread()) && !"0".equals(data.getLetterunread())) {
            try {
                unReadTemp = NumberParseUtil.parseInt(data.getLetterunread(), 0);
            } catch (Exception e) {
                unReadTemp = 0;
            }
            unReadNumber += unReadTemp;
        }

        // Any positive total shows the dot; a total of 0 hides it.
        if(unReadNumber > 0) {
            binding.ivImgCircle.setVisibility(View.VISIBLE);
        } else {
            binding.ivImgCircle.setVisibility(View.GONE);
        }
    }

    /**
     * Reload triggered by GameReloadEvent. It runs the same section loads as the first display
     * except the unread dot and the game lists, and then asks each ranking page to reload.
     */
    public void reloadData(){
        ReadHomeData();

        loadAd();

        loadInventoryList();

        loadSteamSell();

        loadSteamGamesData();

        ReadGamesData();

        findGamesTags("");

        loadTagsViews();

        if (fragments != null){
            for (int j = 0; j < fragments.size(); j++) {
                // The cast holds because initView adds only XSGameListFragment instances to this
                // list.
                XSGameListFragment fragment = (XSGameListFragment) fragments.get(j);
                if (fragment != null){
                    fragment.reloadData();
                }
            }
        }
    }

    /**
     * Connects the three-title indicator to the ViewPager of ranking fragments and keeps selectph
     * in step with the current page.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.dn_color_list_assist));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.dn_color_magic_sel));
                simplePagerTitleView.setmNormalSize(12);
                simplePagerTitleView.setmSelectedSize(16);
                simplePagerTitleView.setmBold(1);

                simplePagerTitleView.setText(title[index]);

                // This analytics event fires each time the navigator builds a title view, not when
                // a title is tapped.
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", title[index]);


                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.viewpager.setCurrentItem(index);
                        ThinkingDataAutoTrackHelper.trackViewOnClick(view,"");
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; the selected title shows only through colour and
                // size (12 normal, 16 selected, bold).
                return null;
            }
        });
        binding.paihangIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider draws nothing; its 5dp intrinsic width only spaces the titles apart.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getContext(), 5);
            }
        });

        // Serves the pages straight from fragments, so the pager shows the same instances that
        // reloadData and notifyFragment reach.
        binding.viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        binding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            private boolean flag;

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                    case ViewPager.SCROLL_STATE_SETTLING:
                        flag = true;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        binding.viewpager.getCurrentItem();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages 0, 1 and 2 map to ranking codes 2, 3 and 4, which tvRankMore sends on.
                if (position == 0) {
                    selectph = 2;
                } else if (position == 1) {
                    selectph = 3;
                } else if (position == 2) {
                    selectph = 4;
                }
            }
        });
        // A limit of 3 covers all three pages, so none is destroyed while the user swipes between
        // them.
        binding.viewpager.setOffscreenPageLimit(3);
        // Keeps the indicator's selection and scroll in step with the pager.
        ViewPagerHelper.bind(binding.paihangIndicator, binding.viewpager);
    }

    /**
     * Called from NewData on every home reply, including failed ones. It builds new adapters for
     * the three banner rows over the current lists, reattaches the more and plus listeners and
     * feeds both price grids, so after a failed parse the earlier rows show again.
     */
    void updaterecyview(){
        webBannerAdapterJjss = new WebBannerAdapter_xs_hot(context,vGameJjss,mScreenWidth);
        webBannerAdapterJjss.setOnBannerItemClickListener(position -> {

            // The tapped row is read from vGameJjss at click time by position. Its id opens the
            // detail screen, and its title serves as both the statistics tab and the statistics
            // event name.
            Intent intent=new Intent();
            intent.putExtra("json", vGameJjss.get(position).id);
            intent.setClass(context, AppXsActivity.class);

            intent.putExtra("isorigin", 0);

            intent.putExtra("statisticsaction", 2);
            intent.putExtra("statisticsad", "0");
            intent.putExtra("statisticschannel", "游戏");
            intent.putExtra("statisticstab", vGameJjss.get(position).title);

            startActivityForResult(intent, 101);
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);


            GlobalStatistics.SendStatisticsInfo(2, "游戏", vGameJjss.get(position).title, "", "0", 0);
        });
        binding.recyclerBannerJjss.setAdapter(webBannerAdapterJjss);
        binding.recyclerBannerJjss.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        binding.jqrmMore.setOnClickListener(v-> {
                startActivityForResult(new Intent(getContext(), SaleSoonInnerActivity.class), 101);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                GlobalStatistics.SendStatisticsInfo(2, "游戏", "游戏库", "发售时间表", "0", 0);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "进入发售时间表");

        });

        binding.jqrmPlus.setOnClickListener(v-> {
                startActivityForResult(new Intent(getContext(), SaleSoonInnerActivity.class), 101);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                GlobalStatistics.SendStatisticsInfo(2, "游戏", "游戏库", "发售时间表", "0", 0);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "进入发售时间表");

        });

        binding.gamelistMore.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent gamelisrintent = new Intent(getContext(), GameListActivity.class);
                // Opens the list screen on the tab matching the current sort: "new" gives 2 and
                // anything else gives 1.
                gamelisrintent.putExtra("selectType", "new".equals(gameOrder)?2:1);
                startActivityForResult(gamelisrintent, 101);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "进入游戏单列表");
            }
        });

        binding.gamelitPlus.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent gamelisrintent = new Intent(getContext(), GameListActivity.class);
                gamelisrintent.putExtra("selectType", "new".equals(gameOrder)?2:1);
                startActivityForResult(gamelisrintent, 101);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "进入游戏单列表");
            }
        });

        webBannerAdapterjqrm = new WebBannerAdapter_xs_rm(context,vGameJqrm,mScreenWidth);
        webBannerAdapterjqrm.setOnBannerItemClickListener(position -> {

            Intent intent=new Intent();
            intent.putExtra("json", vGameJqrm.get(position).id);
            intent.setClass(context, AppXsActivity.class);

            intent.putExtra("isorigin", 0);

            intent.putExtra("statisticsaction", 2);
            intent.putExtra("statisticsad", "0");
            intent.putExtra("statisticschannel", "游戏");
            intent.putExtra("statisticstab", vGameJqrm.get(position).title);

            startActivityForResult(intent, 101);
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);


            GlobalStatistics.SendStatisticsInfo(2, "游戏", vGameJqrm.get(position).title, "", "0", 0);
        });
        binding.recyclerBannerJqrm.setAdapter(webBannerAdapterjqrm);
        binding.recyclerBannerJqrm.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        webBannerAdapterhprc = new WebBannerAdapter_xs_hprc(context,vGameHprc,mScreenWidth);
        webBannerAdapterhprc.setOnBannerItemClickListener(position -> {

            Intent intent=new Intent();
            intent.putExtra("json", vGameHprc.get(position).id);
            intent.setClass(context, AppXsActivity.class);

            intent.putExtra("isorigin", 0);

            intent.putExtra("statisticsaction", 2);
            intent.putExtra("statisticsad", "0");
            intent.putExtra("statisticschannel", "游戏");
            intent.putExtra("statisticstab", vGameHprc.get(position).title);

            startActivityForResult(intent, 101);
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            GlobalStatistics.SendStatisticsInfo(2, "游戏", vGameHprc.get(position).title, "", "0", 0);
        });
        binding.recyclerBannerHprc.setAdapter(webBannerAdapterhprc);
        binding.recyclerBannerHprc.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));


        // The discount section appears only when it has at least one row. Otherwise it is hidden
        // and the adapter keeps its earlier data.
        if (steamDiscountslist != null && steamDiscountslist.size() != 0) {
            binding.pclSteamDiscount.setVisibility(View.VISIBLE);
            steamDisAdapter.setNewData(steamDiscountslist);
        } else {
            binding.pclSteamDiscount.setVisibility(View.GONE);
        }

        // The sale list is bound even when empty; visibility of that section depends only on the
        // examination check in initView.
        onSaleListAdapter.setNewData(onSaleList);

    }

    /**
     * Asks for all home sections under code 3 and shows the full-page loading layout, which case 3
     * hides once a non-empty reply arrives.
     */
    public void ReadHomeData() {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetFeedearnXSHome(3);
        netThread.start();
        binding.allLoadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Ad request under code 1001; RetAdComment uses only the first element of the reply.
     */
    private void loadAd() {
        NetThread thread = new NetThread(myHandler);
        thread.getAdMsg(1001, "153");
        thread.start();
    }

    /**
     * Inventory strip request under code 1003, handled by RetInventoryList.
     */
    private void loadInventoryList() {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetInventoryList(1003, "156");
        netThread.start();
    }

    /**
     * Request for the first ranking card under code 1002, handled by RetSteamSellComment.
     */
    private void loadSteamSell() {
        NetThread thread = new NetThread(myHandler);
        thread.SetSteamSellList(1002, 1);
        thread.start();
    }

    /**
     * Request for the second ranking card under code 48, sent with the finder's current filters
     * and page 1. RetSteamListData keeps the first three rows of the reply.
     */
    private void loadSteamGamesData() {
        NetThread thread = new NetThread(myHandler);
        thread.SetFeedearnXSGames(48,2,game_ss,game_dz,game_pt,game_ym,game_tid,game_px,1);
        thread.start();
    }

    /**
     * Restarts the finder: clears any rows already shown, shows the loading animation, hides the
     * empty layout and asks for page 1 under code 108 with the current filters and the user's
     * token.
     */
    public void ReadGamesData(){
        // The list only has children after GamesData has created gamesFindAdapter, so the adapter
        // is never null inside this branch.
        if (binding.recyclerGame.getChildCount() > 0){
            binding.recyclerGame.removeAllViews();

            vnewxsPaiHangLists.clear();
            gamesFindAdapter.clear();
            gamesFindAdapter.notifyDataSetChanged();

            // Ends any pending load-more state so the new first page starts from a clean footer.
            binding.recyclerGame.loadMoreComplete();
        }

        // Shown here and hidden again by case 108 once a non-empty reply arrives.
        binding.gameLoadingLayout.setVisibility(View.VISIBLE);
        if (!gameanim.isRunning()) {
            gameanim.start();
        }
        binding.layoutEmpty.setVisibility(View.GONE);

        // Falls back to "" when there is no stored user; the stored token itself may still be
        // null.
        String token = "";
        if (DataHelper.getInstance().getUserinfo() != null) {
            token = DataHelper.getInstance().getUserinfo().getToken();
        }

        // The page is reset before the request, so the next load-more asks for page 2.
        game_curpage = 1;
        NetThread netThread = new NetThread(myHandler);
        netThread.SetFindXSGames(108, game_ss, game_dz, game_pt, game_ym, game_tid, game_px, game_curpage, token);
        netThread.start();
    }

    /**
     * Sends the same request as ReadGamesData, but under code 110 and with the already-incremented
     * game_curpage, so MoreGamesData appends the reply instead of replacing the rows.
     */
    public void ReadMoreGamesData(){
        String token = "";
        if (DataHelper.getInstance().getUserinfo() != null) {
            token = DataHelper.getInstance().getUserinfo().getToken();
        }

        NetThread netThread = new NetThread(myHandler);
        netThread.SetFindXSGames(110, game_ss, game_dz, game_pt, game_ym, game_tid, game_px, game_curpage, token);
        netThread.start();
    }

    /**
     * Tag list request under code 109, sent with an empty name; TagsAllData turns the reply into
     * the dialog options.
     */
    public void findGamesTags(String name) {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetFindGamesTags(109, "");
        netThread.start();
    }

    /**
     * Applies the first element of the ad reply: the optional banner image and its click target, a
     * stored close flag, the stored search settings and the optional find-game icon.
     */
    private void RetAdComment(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        // Only a JSON array is accepted; an object or malformed text is dropped without effect.
        if(!GsonCodeUtil.getInstance().isJSONValidArr(json)) {
            return;
        }

        List<ADData> data = new Gson().fromJson(json, new TypeToken<List<ADData>>(){}.getType());
        // An empty array leaves the banner, its listener and the stored search settings as they
        // were.
        if (data != null && data.size() > 0) {
            ADData bean = data.get(0);

            // The banner image loads only when its url is non-empty and aiglclose is "1".
            if (bean.getAiglimg() != null && !"".equals(bean.getAiglimg()) && "1".equals(bean.getAiglclose())) {
                Glide.with(getContext())
                        .load(bean.getAiglimg())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                int w = resource.getIntrinsicWidth();
                                int h = resource.getIntrinsicHeight();

                                ViewGroup.LayoutParams params = binding.ivAd.getLayoutParams();
                                DisplayMetrics dm = new DisplayMetrics();
                                ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                                int width = dm.widthPixels;
                                // Scales the image to the screen width minus 30dp and keeps its
                                // aspect ratio with integer maths. For example, 1080px at density
                                // 3 gives 1080 - 90 = 990, and a 750x300 image then gets a height
                                // of 990*300/750 = 396px.
                                params.height = (width - net.miberen.catrepair.util.UIUtil.dip2px(context, 30)) * h / w;

                                binding.ivAd.setImageDrawable(resource);
                                binding.ivAd.setLayoutParams(params);


                            }
                        });
            }

            // The close flag is stored only when non-empty, so an empty value keeps the earlier
            // one.
            if (bean != null && bean.getQinadaoclose() != null && !"".equals(bean.getQinadaoclose())) {
                DataHelper.getInstance().setQinadaoclose(bean.getQinadaoclose());
            }

            // The click listener is set even when the image did not load. With aigltoken "1" the
            // page opens only for signed-in users, who are sent through getProtocolLogin
            // otherwise; with any other value it opens for everyone.
            binding.ivAd.setOnClickListener(v -> {
                if ("1".equals(bean.getAigltoken())) {

                    if (DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                        Intent intent = new Intent(getContext(), NewHtmlWebActivity.class);

                        intent.putExtra("redirecturl", bean.getAiglurl());
                        intent.putExtra("isredirect", 3);
                        intent.putExtra("title", "AI攻略");
                        startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "游戏业推荐位里的网址", bean.getAiglurl());
                    } else {
                        getProtocolLogin();
                    }
                }else {
                    Intent intent = new Intent(getContext(), NewHtmlWebActivity.class);

                    intent.putExtra("redirecturl", bean.getAiglurl());
                    intent.putExtra("isredirect", 3);
                    intent.putExtra("title", "AI攻略");
                    startActivity(intent);

                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "游戏业推荐位里的网址", bean.getAiglurl());

                }
            });

            // These three values are stored unconditionally, null included, replacing whatever was
            // stored before.
            DataHelper.getInstance().setSearchaiword(bean.getSearchaiword());
            DataHelper.getInstance().setSearchaipic(bean.getSearchaipic());
            DataHelper.getInstance().setGamesearchbuttonpic(bean.getGamesearchbuttonpic());

            // The find-game icon and its listener appear only when the button image url is
            // non-empty.
            if (bean.getGamesearchbuttonpic() != null && !bean.getGamesearchbuttonpic().isEmpty()){
                Glide.with(getContext()).load(bean.getGamesearchbuttonpic()).into(binding.ivFindGameIcon);

                binding.ivFindGameIcon.setOnClickListener(v->{
                    if (DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {

                        Intent intent = new Intent(getContext(), AIGLActivity.class);

                        Bundle bundle = new Bundle();

                        bundle.putString("chatId", "1");
                        bundle.putString("tid", "0");
                        intent.putExtras(bundle);

                        startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else {
                        getProtocolLogin();
                    }

                    // Analytics is sent on every tap, whether or not the user is signed in.
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catnest", "找游戏进入");
                });
            }

        }
    }

    private void RetSteamSellComment(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        // Only a JSON array is accepted; anything else leaves the current cards as they are.
        if(!GsonCodeUtil.getInstance().isJSONValidArr(json)) {
            return;
        }

        List<SteamSellListData> datas = new Gson().fromJson(json, new TypeToken<List<SteamSellListData>>(){}.getType());

        // An empty or null list leaves any earlier sales card in place.
        if (datas != null && datas.size() > 0) {
            // Only the first element is kept, and it is always placed ahead of the steam card.
            // So the sales card sits at position 0 and the card built by RetSteamListData
            // follows, whichever reply arrives first. The click handler labels positions 0 and 1
            // on that basis.
            rankSellCard = datas.get(0);
            showRankCards();
        }
    }

    /**
     * Rebuilds the card list from scratch on every reply, so a repeated reply replaces its card
     * instead of adding a third. If only one card has arrived, it sits at position 0.
     */
    private void showRankCards() {
        List<SteamSellListData> list = new ArrayList<>();
        if (rankSellCard != null) list.add(rankSellCard);
        if (rankSteamCard != null) list.add(rankSteamCard);
        rankListAdapter.setUrlList(list);
        rankListAdapter.notifyDataSetChanged();
    }
    /**
     * Accepts only a JSON array. A non-empty list replaces the strip, and an empty one keeps the
     * old items.
     */
    private void RetInventoryList(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        if(!GsonCodeUtil.getInstance().isJSONValidArr(json)) {
            return;
        }

        List<InventorylListData> datas = new Gson().fromJson(json, new TypeToken<List<InventorylListData>>(){}.getType());
        if (datas != null && datas.size() > 0) {
           gameInventoryListAdapter.setList(datas);
           gameInventoryListAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Builds the second ranking card from the code 48 reply. The reply must parse with code 200
     * and hold a "data" array; a missing field throws JSONException, which is printed and leaves
     * the earlier card showing.
     */
    private void RetSteamListData(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        int code = GsonCodeUtil.getInstance().parseCode(json);
        if (code != 200) {
            return;
        }

        List<SteamSellListData> list = new ArrayList<>();
        SteamSellListData data  = new SteamSellListData();
        // Type 2 marks this card's kind for RankListBannerAdapter; the sales card keeps whatever
        // type its own parse gave it.
        data.setType(2);
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray array = jsonObject.getJSONArray("data");
            SteamSellData sell = null;
            List<SteamSellData> sellDatas = new ArrayList<>();
            for(int i = 0; i < array.length(); i++){
                // Rows past the third are skipped, so the card never holds more than three
                // entries.
                if(i < 3){
                    JSONObject dataObject = array.getJSONObject(i);
                    sell = new SteamSellData();
                    sell.setCname(dataObject.getString("odayname"));
                    sell.setImg(dataObject.getString("odayimg"));
                    sell.setNum(dataObject.getString("hits"));

                    sellDatas.add(sell);

                }
            }

            data.setTop3(sellDatas);
            list.add(data);

            // This card lands after the sales card that RetSteamSellComment puts in front.
            rankSteamCard = data;
            showRankCards();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces the finder with a first page: it parses every row, clears both row lists, fills
     * them with the same items, then shows or sizes the empty layout and calls updateviews. On a
     * parse error the empty layout is shown at full height, and updateviews still runs with
     * whatever the lists hold.
     */
    private void GamesData(String json){

        if(json.isEmpty())
            return;
        try {
            JSONArray jsonArray = new JSONArray(json);
            vnewxsPaiHangLists.clear();
            vnewxsPaiHangNewLists.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                NewXSPaiHangData item = new NewXSPaiHangData();
                String gamesId = jsonObject.getString("odayid");
                String gamesTitle = jsonObject.getString("odayname");
                String gamesDesc = jsonObject.getString("content");
                String gamesImg = jsonObject.getString("odayimg");
                String gamesTimes = jsonObject.getString("odaysaledate");
                // The sale date arrives as seconds since the epoch and is turned into a
                // year-month-day label.
                gamesTimes = getcShortDateToString(gamesTimes);
                String gamesScore = jsonObject.getString("odaypf");
                // getBoolean and getString throw when a key is missing, which stops parsing of the
                // whole page in the catch below.
                boolean gamesCollect = jsonObject.getBoolean("collect");

                item.id = gamesId;
                item.title = gamesTitle;
                item.desc = gamesDesc;
                item.img = gamesImg;
                item.saledate = gamesTimes;
                item.pf = gamesScore;
                item.collect = gamesCollect;

                // Optional arrays are read only when present and actually arrays, so null or other
                // types are skipped without error.
                if (!jsonObject.isNull("tag") && jsonObject.get("tag") instanceof JSONArray) {
                    JSONArray vtagsarr = jsonObject.getJSONArray("tag");
                    for (int j = 0; j < vtagsarr.length(); j++) {
                        JSONObject vtagsitem = vtagsarr.getJSONObject(j);
                        NewXSTag tagitem = new NewXSTag();
                        tagitem.isSelected = false;
                        tagitem.id = vtagsitem.getString("id");
                        tagitem.name = vtagsitem.getString("tname");
                        item.vxstags.add(tagitem);
                    }
                }

                if (!jsonObject.isNull("yxpt") && jsonObject.get("yxpt") instanceof JSONArray) {
                    JSONArray vptsarr = jsonObject.getJSONArray("yxpt");
                    for (int j = 0; j < vptsarr.length(); j++) {
                        for (int k = 0; k < ptnames.length; k++) {
                            // Each yxpt entry is compared, ignoring case, with every entry in
                            // ptnames. A match adds the icon at the same index, unless item.isfind
                            // reports it, so two names that share an icon can add it only once.
                            if (ptnames[k].toLowerCase().equals(vptsarr.getString(j).toLowerCase()) && !item.isfind(ptimgs[k])) {
                                item.vImgs.add(ptimgs[k]);
                            }
                        }
                    }
                }

                if (!jsonObject.isNull("pics") && jsonObject.get("pics") instanceof JSONArray) {
                    JSONArray vptsarr = jsonObject.getJSONArray("pics");
                    for (int j = 0; j < vptsarr.length(); j++) {
                        item.vPics.add(vptsarr.getString(j));
                    }
                }

                // Price fields are read only from a non-empty object, and then all four keys must
                // exist or the page stops parsing.
                if (!jsonObject.isNull("fhyx") && jsonObject.get("fhyx") instanceof JSONObject && ((JSONObject) jsonObject.get("fhyx")).length() > 0) {
                    JSONObject fhyxobject = jsonObject.getJSONObject("fhyx");
                    item.fhyxlowest = fhyxobject.getString("lowest");
                    item.fhyxoldprice = fhyxobject.getString("old_price");
                    item.fhyxprice = fhyxobject.getString("price");
                    item.fhyxurl = fhyxobject.getString("url");
                }

                // The same item goes into both lists: the full list for click lookups and the
                // first-page list for the adapter.
                vnewxsPaiHangLists.add(item);
                vnewxsPaiHangNewLists.add(item);
            }

            if (jsonArray.length() == 0) {
                binding.layoutEmpty.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.layoutEmpty.getLayoutParams();
                // Height for no rows: 270dp*(2 - 0) + 100dp = 640dp. The branch only runs for
                // length 0, so the factor is always 2.
                lp.height = UIUtil.dip2px(context, 270)*(2 - jsonArray.length()) + UIUtil.dip2px(context, 100);
                binding.layoutEmpty.setLayoutParams(lp);
                if (jsonArray.length() == 0) {
                    binding.textEmpty.setVisibility(View.VISIBLE);
                }
            }else{
                binding.layoutEmpty.setVisibility(View.GONE);
            }

        }catch (JSONException e){
            // A parse error gets the same 640dp empty layout and message as an empty page.
            binding.layoutEmpty.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.layoutEmpty.getLayoutParams();
            lp.height = UIUtil.dip2px(context, 270)*2 + UIUtil.dip2px(context, 100);
            binding.layoutEmpty.setLayoutParams(lp);
            binding.textEmpty.setVisibility(View.VISIBLE);
        }

        updateviews();
    }

    /**
     * The first call creates gamesFindAdapter over the first-page list and wires clicks, follows
     * and load-more. Later calls only hand the new first page to setNewData.
     */
    private void updateviews(){
        if (gamesFindAdapter == null) {
            gamesFindAdapter = new GamesFindAdapter(context, vnewxsPaiHangNewLists);
            gamesFindAdapter.setOnBannerItemClickListener(new GamesFindAdapter.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Positions are checked against all loaded rows, because appended pages make
                    // the adapter longer than the first-page list.
                    if (position < vnewxsPaiHangLists.size()) {
                        Intent intent = new Intent();
                        intent.putExtra("json", vnewxsPaiHangLists.get(position).id);
                        intent.setClass(context, AppXsActivity.class);

                        intent.putExtra("isorigin", 0);

                        intent.putExtra("statisticsaction", 2);
                        intent.putExtra("statisticsad", "0");
                        intent.putExtra("statisticschannel", "游戏");
                        intent.putExtra("statisticstab", vnewxsPaiHangLists.get(position).title);

                        startActivityForResult(intent, 101);
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                    }
                }

                @Override
                public void onChildTagItemClick(int position, int pos) {
                    if (position < vnewxsPaiHangLists.size()) {
                        // Tag taps beyond the row's tag count are ignored; valid taps take no
                        // further action here.
                        if (pos >= vnewxsPaiHangLists.get(position).vxstags.size()) {
                            return;
                        }


                    }
                }

                @Override
                public void onChildItemClick(int position) {


                }

                @Override
                public void clickCollect(NewXSPaiHangData item, String action, int idx) {
                    // Following needs a non-empty token. The row index and action are saved for
                    // RetSendComment before the code 17 request; analytics fires only for "1".
                    if (DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                        collectPos_gamef = idx;
                        collectAction_gamef = action;

                        if ("1".equals(action)) {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "找游戏关注", item.title);
                        }

                        NetSendCollect(item.id, action);
                    } else {
                        getProtocolLogin();
                    }
                }

            });
            // Stable ids let the RecyclerView keep item views matched to rows across
            // notifyDataSetChanged.
            gamesFindAdapter.setHasStableIds(true);
            binding.recyclerGame.setItemViewCacheSize(20);
            binding.recyclerGame.setDrawingCacheEnabled(true);
            binding.recyclerGame.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            binding.recyclerGame.setLayoutManager(linearLayoutManager);
            // Each load-more step increments game_curpage and calls ReadMoreGamesData under code
            // 110; MoreGamesData ends loading when a page is short.
            binding.recyclerGame.setOnLoadMoreListener(true, 4, new ByRecyclerView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    game_curpage = game_curpage + 1;

                    ReadMoreGamesData();
                }
            }, 10);
            binding.recyclerGame.setAdapter(gamesFindAdapter);
        }else{
            // Resets the adapter to the first page; appended rows remain only in
            // vnewxsPaiHangLists until the next ReadGamesData clears it.
            gamesFindAdapter.setNewData(vnewxsPaiHangNewLists);

        }
    }

    /**
     * Follow or unfollow request under code 17, with type "1", the item id, the action and the
     * user's token. The reply goes to RetSendComment.
     */
    private void NetSendCollect(String id, String active) {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetPostParamByUserCollectOper(17, DataHelper.getInstance().getUserinfo().getToken(), "1", id, active, "");
        netThread.start();
    }

    /**
     * On code 200, sets the saved row's collect flag from collectAction_gamef, stores a
     * CollectData (type "1", status "1" or "0") on the user info and redraws. The toast shows the
     * server's "data" text on success or "msg" otherwise. Any exception is printed and no toast
     * appears.
     */
    private void RetSendComment(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.getInt("code") + "";
            String msg = "";
            if (code.equals("200")) {
                msg = jsonObject.getString("data");
                if (gamesFindAdapter.getItemCount() >= collectPos_gamef) {

                    CollectData collectData = new CollectData();
                    collectData.setType("1");
                    collectData.setEntityid(gamesFindAdapter.getItemData(collectPos_gamef).id);

                    if (collectAction_gamef.equals("1")) {
                        gamesFindAdapter.getData().get(collectPos_gamef).collect =  true;
                        collectData.setStatus("1");
                    } else {
                        gamesFindAdapter.getData().get(collectPos_gamef).collect =  false;
                        collectData.setStatus("0");
                    }
                    DataHelper.getInstance().getUserinfo().setCollectData(collectData);

                    gamesFindAdapter.notifyDataSetChanged();


                }
            } else {
                msg = jsonObject.getString("msg");
            }
            GlobalToast.showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one more finder page. Rows are parsed like in GamesData, added both to the full list
     * and to a page list, and the page list goes to the adapter.
     */
    private void MoreGamesData(String json){

        if(json.isEmpty())
            return;
        List<NewXSPaiHangData> list = new ArrayList<NewXSPaiHangData>();
        try {
            JSONArray jsonArray = new JSONArray(json);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                NewXSPaiHangData item = new NewXSPaiHangData();
                String gamesId = jsonObject.getString("odayid");
                String gamesTitle = jsonObject.getString("odayname");
                String gamesDesc = jsonObject.getString("content");
                String gamesImg = jsonObject.getString("odayimg");
                String gamesTimes = jsonObject.getString("odaysaledate");

                String gamesScore = jsonObject.getString("odaypf");
                boolean gamesCollect = jsonObject.getBoolean("collect");

                gamesTimes = getcShortDateToString(gamesTimes);

                item.id = gamesId;
                item.title = gamesTitle;
                item.desc = gamesDesc;
                item.img = gamesImg;
                item.saledate = gamesTimes;
                item.pf = gamesScore;
                item.collect = gamesCollect;

                if (!jsonObject.isNull("tag") && jsonObject.get("tag") instanceof JSONArray) {
                    JSONArray vtagsarr = jsonObject.getJSONArray("tag");
                    for (int j = 0; j < vtagsarr.length(); j++) {
                        JSONObject vtagsitem = vtagsarr.getJSONObject(j);
                        NewXSTag tagitem = new NewXSTag();
                        tagitem.isSelected = false;
                        tagitem.id = vtagsitem.getString("id");
                        tagitem.name = vtagsitem.getString("tname");
                        item.vxstags.add(tagitem);
                    }
                }

                if (!jsonObject.isNull("yxpt") && jsonObject.get("yxpt") instanceof JSONArray) {
                    JSONArray vptsarr = jsonObject.getJSONArray("yxpt");
                    for (int j = 0; j < vptsarr.length(); j++) {
                        for (int k = 0; k < ptnames.length; k++) {
                            if (ptnames[k].toLowerCase().equals(vptsarr.getString(j).toLowerCase()) && !item.isfind(ptimgs[k])) {
                                item.vImgs.add(ptimgs[k]);
                            }
                        }
                    }
                }

                if (!jsonObject.isNull("pics") && jsonObject.get("pics") instanceof JSONArray) {
                    JSONArray vptsarr = jsonObject.getJSONArray("pics");
                    for (int j = 0; j < vptsarr.length(); j++) {
                        item.vPics.add(vptsarr.getString(j));
                    }
                }

                if (!jsonObject.isNull("fhyx") && jsonObject.get("fhyx") instanceof JSONObject && ((JSONObject) jsonObject.get("fhyx")).length() > 0) {
                    JSONObject fhyxobject = jsonObject.getJSONObject("fhyx");
                    item.fhyxlowest = fhyxobject.getString("lowest");
                    item.fhyxoldprice = fhyxobject.getString("old_price");
                    item.fhyxprice = fhyxobject.getString("price");
                    item.fhyxurl = fhyxobject.getString("url");
                }


                // The row also joins the full list, so click lookups reach this page.
                vnewxsPaiHangLists.add(item);
                list.add(item);
            }

            if (list.size() > 0) {
                gamesFindAdapter.addData(list);

                binding.recyclerGame.loadMoreComplete();

                // A full page holds 5 rows. Any other length, for example 3, counts as the last
                // page and stops further load-more calls.
                if (jsonArray.length() != 5) {
                    binding.recyclerGame.loadMoreEnd();
                }
            } else {
                // An empty page also ends loading.
                binding.recyclerGame.loadMoreEnd();
            }
        }catch (JSONException e){
            // On a parse error nothing is added to the adapter and the load-more state stays as it
            // was, though rows parsed before the error are already in the full list.
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the dialog options: first an "all" entry with id "", then one tag per reply row
     * with its id and name.
     */
    private void TagsAllData(String json){

        if(json.isEmpty())
            return;
        try {
            JSONArray jsonArray = new JSONArray(json);
            // Cleared only after the reply parses as an array, so bad text keeps the old options,
            // and a row error keeps the entries added so far.
            vxsfiltertags.clear();
            NewXSTag tagAll = new NewXSTag();
            tagAll.isSelected = false;
            tagAll.id = "";
            tagAll.name = "全部";
            vxsfiltertags.add(tagAll);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                NewXSTag itemtag = new NewXSTag();
                itemtag.isSelected = false;
                itemtag.id = jsonObject.getString("id");
                itemtag.name = jsonObject.getString("tname");
                vxsfiltertags.add(itemtag);
            }

        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Builds four fixed platform tabs. Each tab's id becomes game_pt. The tab matching game_pt
     * starts selected, which is PC for game_pt's default of "pc".
     */
    private void loadTagsViews(){

        // Replaced on every call, so reloads rebuild the tabs while keeping the one matching
        // game_pt selected.
        tagList = new ArrayList<>();
        NewXSTag pc = new NewXSTag();
        pc.id = "pc";
        pc.name = "PC";
        pc.isSelected = pc.id.equals(game_pt);
        pc.type = 1;

        NewXSTag ps = new NewXSTag();
        ps.id = "ps";
        ps.name = "PlayStation";
        ps.isSelected = ps.id.equals(game_pt);
        ps.type = 2;

        NewXSTag xb = new NewXSTag();
        xb.id = "xb";
        xb.name = "XBOX";
        xb.isSelected = xb.id.equals(game_pt);
        xb.type = 1;

        NewXSTag ns = new NewXSTag();
        ns.id = "ns";
        ns.name = "NS";
        ns.isSelected = ns.id.equals(game_pt);
        ns.type = 1;

        tagList.add(pc);
        tagList.add(ps);
        tagList.add(xb);
        tagList.add(ns);
        HorizontalScrollViewAdapter_newxs_pt mAdapter = new HorizontalScrollViewAdapter_newxs_pt(context, tagList);
        binding.mhslvPt.initDatas(mAdapter);
        binding.mhslvPt.setOnItemClickListener((view, position) -> {

            // Taps beyond the four tabs are ignored.
            if (position >= tagList.size()) {
                return;
            }
            clearTagsSelected(position);
            tagList.get(position).isSelected = true;

            // A platform change always clears the tag filter but leaves game_ym and ptnum
            // untouched.
            game_tid = "";

            // isSelected was set true just above, so this branch runs on every tap.
            if (tagList.get(position).isSelected){
                game_curpage = 1;
                game_pt = tagList.get(position).id;

            }
            // Reloads page 1 for the new platform; ReadGamesData resets game_curpage again.
            ReadGamesData();


            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "找游戏平台", game_pt);


            boolean isSelect = tagList.get(position).isSelected;

        });
    }

    /**
     * Deselects every tab except idx; the caller then marks idx itself.
     */
    void clearTagsSelected(int idx){
        for (int i = 0; i < tagList.size(); i++) {
            if (i != idx) {
                tagList.get(i).isSelected = false;
            }
        }
    }

    /**
     * 获取游戏单
     */
    private void loadGameListData(){
        // Requests page 1 of game lists in gameOrder under code 2 with the stored user's token.
        NetThread thread = new NetThread(myHandler);
        thread.SetGameList(2, gameOrder, 1, "", DataHelper.getInstance().getUserinfo().getToken());
        thread.start();
    }

    /**
     * Non-200 replies change nothing, an empty list hides the section, and any parse error is
     * ignored.
     */
    public void getGameListJson(String json){
        if (json == null || "".equals(json)) {
            return;
        }

        try {
            GameListListData data = new Gson().fromJson(json, GameListListData.class);
            if (data != null && data.getCode() == 200) {
                if (data.getData() == null || data.getData().size() == 0) {
                    binding.pclGamelist.setVisibility(View.GONE);

                    return;
                }

                binding.pclGamelist.setVisibility(View.VISIBLE);

                if (data.getData() != null) {
                    List<GameListListData.DataDTO> datas = new ArrayList<>();
                    for (int i = 0; i < data.getData().size(); i++) {

                        // Shows at most the first six lists; a reply of 10 keeps indices 0 to 5.
                        if (i < 6) {
                            datas.add(data.getData().get(i));
                        }
                    }
                    gameListPageAdapter.setList(datas);
                    gameListPageAdapter.notifyDataSetChanged();

                }
            }
        }catch (Exception e){

        }
    }
    /**
     * Like or unlike request for a game list under code 138, with type "6", the list id, the
     * action and the user's token.
     */
    private void NetSendGameListDing(String id, String active) {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetPostParamByFeedearnCommentOper(138, DataHelper.getInstance().getUserinfo().getToken(), "6", id, active, "");
        netThread.start();
    }

    /**
     * Shows the server's text as a toast: "data" for code 200, otherwise "msg". A parse error is
     * printed and shows nothing.
     */
    private void RetSendGameComment(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.getInt("code") + "";
            String msg = "";
            if (code.equals("200")) {
                msg = jsonObject.getString("data");
                GlobalToast.showToastShort(msg);
            } else {
                msg = jsonObject.getString("msg");
            }
            GlobalToast.showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the home reply into the five section lists, then always calls updaterecyview, even for
     * a non-200 code or a parse error.
     */
    public void NewData(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            String code = jsonObject.getInt("code") + "";

            // For any other code every list keeps its earlier rows.
            if (code.equals("200")) {
                JSONObject retjsonobj = jsonObject.getJSONObject("data");
                if (retjsonobj.has("jqfs")){
                    vGameJjss.clear();
                    JSONArray retjsonarray = retjsonobj.getJSONArray("jqfs");
                    for (int i = 0; i < retjsonarray.length(); i++) {
                        JSONObject itemobj = retjsonarray.getJSONObject(i);
                        String itemid = itemobj.getString("odayid");
                        String itemname = itemobj.getString("odayname");
                        String pingfen = itemobj.getString("odaypf");
                        String itemtime = itemobj.getString("odaysaledate");
                        String imgstr = itemobj.getString("odayimg");
                        // Release rows put a year/month/day date in qidai, while the two other
                        // rows below put their "hits" value there.
                        itemtime = getShortDateToString(itemtime);
                        XSPaiHangData itemxs = new XSPaiHangData();
                        itemxs.id = itemid;
                        itemxs.title = itemname;
                        itemxs.pf = pingfen;
                        itemxs.qidai = itemtime;
                        itemxs.desc = "";
                        itemxs.img = imgstr;
                        vGameJjss.add(itemxs);
                    }
                }
                if (retjsonobj.has("jqrm")) {
                    vGameJqrm.clear();

                    JSONArray retjsonarray = retjsonobj.getJSONArray("jqrm");
                    for (int i = 0; i < retjsonarray.length(); i++) {
                        JSONObject itemobj = retjsonarray.getJSONObject(i);
                        String itemid = itemobj.getString("odayid");
                        String itemname = itemobj.getString("odayname");
                        String pingfen = itemobj.getString("odaypf");
                        // This row stores "hits" in qidai rather than a date, unlike the release
                        // row above.
                        String itemtime = itemobj.getString("hits");
                        String imgstr = itemobj.getString("odayimg");
                        XSPaiHangData itemxs = new XSPaiHangData();
                        itemxs.id = itemid;
                        itemxs.title = itemname;
                        itemxs.pf = pingfen;
                        itemxs.qidai = itemtime;
                        itemxs.desc = "";
                        itemxs.img = imgstr;
                        vGameJqrm.add(itemxs);
                    }
                }

                if (retjsonobj.has("hprc")) {
                    vGameHprc.clear();

                    JSONArray retjsonarray = retjsonobj.getJSONArray("hprc");
                    for (int i = 0; i < retjsonarray.length(); i++) {
                        JSONObject itemobj = retjsonarray.getJSONObject(i);
                        String itemid = itemobj.getString("odayid");
                        String itemname = itemobj.getString("odayname");
                        String pingfen = itemobj.getString("odaypf");
                        String itemtime = itemobj.getString("hits");
                        String imgstr = itemobj.getString("odayimg");
                        XSPaiHangData itemxs = new XSPaiHangData();
                        itemxs.id = itemid;
                        itemxs.title = itemname;
                        itemxs.pf = pingfen;
                        itemxs.qidai = itemtime;
                        itemxs.desc = "";
                        itemxs.img = imgstr;
                        vGameHprc.add(itemxs);
                    }
                }

                if (retjsonobj.has("steamphb")) {
                    steamDiscountslist.clear();

                    JSONArray retjsonarray = retjsonobj.getJSONArray("steamphb");
                    for (int i = 0; i < retjsonarray.length(); i++) {
                        JSONObject itemobj = retjsonarray.getJSONObject(i);
                        String price = itemobj.getString("price");
                        String discount = itemobj.getString("discount");
                        String img_src = itemobj.getString("img_src");
                        String game_name = itemobj.getString("game_name");
                        String game_id = itemobj.getString("game_id");
                        String odayId = itemobj.getString("odayId");
                        String localPrice = itemobj.getString("localPrice");

                        SteamDiscountsData item = new SteamDiscountsData();
                        item.setPrice(price);
                        item.setDiscount(discount);
                        item.setImgSrc(img_src);
                        item.setGameId(game_id);
                        item.setGameName(game_name);
                        item.setOdayId(odayId);
                        item.setLocalPrice(localPrice);
                        steamDiscountslist.add(item);
                    }
                }

                if (retjsonobj.has("zzdz")) {
                    onSaleList.clear();

                    JSONArray retjsonarray = retjsonobj.getJSONArray("zzdz");
                    for (int i = 0; i < retjsonarray.length(); i++) {
                        JSONObject itemobj = retjsonarray.getJSONObject(i);

                        // Sale fields are optional: absent keys default to "" or 0, unlike the
                        // other sections, where a missing key stops parsing.
                        String name = itemobj.has("name") ? itemobj.getString("name") : "";
                        String lowest = itemobj.has("lowest") ? itemobj.getString("lowest") : "";
                        String price = itemobj.has("price") ? itemobj.getString("price") : "";
                        int iscoupon = itemobj.has("iscoupon") ? itemobj.getInt("iscoupon") : 0;
                        int newlowest = itemobj.has("newlowest") ? itemobj.getInt("newlowest") : 0;
                        String oldPrice = itemobj.has("old_price") ? itemobj.getString("old_price") : "";
                        String goodid = itemobj.has("goodid") ? itemobj.getString("goodid") : "";
                        String zk = itemobj.has("zk") ? itemobj.getString("zk") : "";
                        String odayid = itemobj.has("odayid") ? itemobj.getString("odayid") : "";
                        String img_src = itemobj.has("img_src") ? itemobj.getString("img_src") : "";

                        OnSaleData data = new OnSaleData();
                        data.setName(name);
                        data.setLowest(lowest);
                        data.setPrice(price);
                        data.setIscoupon(iscoupon);
                        data.setNewlowest(newlowest);
                        data.setOldPrice(oldPrice);
                        data.setGoodid(goodid);
                        data.setZk(zk);
                        data.setOdayid(odayid);
                        data.setImgSrc(img_src);
                        onSaleList.add(data);
                    }
                }
            }
        } catch (JSONException err){

        }

        // Runs on every path, so the banner rows are rebuilt from the current lists even after a
        // failed parse.
        updaterecyview();
    }

    /**
     * All three helpers treat the text as seconds since the epoch, multiply by 1000 for Date and
     * format it in the device's time zone, with 0 as the parse fallback. This one gives month.day.
     */
    public String getDateToString(String time) {
        long timestamp = NumberParseUtil.parseLong(time, 0l) * 1000;
        Date d = new Date(timestamp);
        SimpleDateFormat sf = new SimpleDateFormat("MM.dd", Locale.CHINESE);

        return sf.format(d);
    }
    /**
     * Same conversion, formatted as year/month/day.
     */
    public String getShortDateToString(String time) {
        long timestamp = NumberParseUtil.parseLong(time, 0l) * 1000;
        Date d = new Date(timestamp);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINESE);

        return sf.format(d);
    }
    /**
     * Same conversion, formatted as year, month and day, each followed by its Chinese unit
     * character.
     */
    public String getcShortDateToString(String time) {
        long timestamp = NumberParseUtil.parseLong(time, 0l) * 1000;
        Date d = new Date(timestamp);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE);

        return sf.format(d);
    }

    @Subscribe
    public void onTabSelectedEvent(TabSelectedEvent event) {
        if(event.position == 0) {

        }
    }

    /**
     * Delivered on the main thread, so reloadData can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GameReloadEvent event) {
        if (event != null) {
            reloadData();
        }
    }

    /**
     * Pairs with the guarded register in onCreateView, so each new view registers once.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Sends a user who is not signed in to login. If the protocol has not been accepted yet, a
     * popup asks first; otherwise login opens straight away.
     */
    private void getProtocolLogin() {
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener listener = position -> {
                // Any choice other than position 0 accepts the protocol: it is saved,
                // app.initThird runs when the app instance is found, and login opens. Position 0
                // does nothing further here.
                if (position != 0) {
                    DataHelper.getInstance().saveProtocol(true);

                    App app = ApplicationUtil.getUILApplication(getActivity());
                    if (app != null) {
                        app.initThird();
                    }
                    Intent intent = new Intent();
                    intent.setClass(getContext(), AppLoginActivity.class);

                    startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            };

            // The popup is shown below rlAll after a 30ms delay rather than at once.
            Private_popWindow mPopUpWindow = new Private_popWindow(listener, getContext());
            binding.rlAll.postDelayed(()->{
                // 显示窗口
                mPopUpWindow.showAsDropDown(binding.rlAll);
            }, 30);

        } else {
            // The protocol was accepted earlier, so login opens without the popup.
            Intent intent = new Intent();
            intent.setClass(getContext(), AppLoginActivity.class);

            startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results can arrive while the host is closing, so nothing is redrawn then.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) return;
        if (requestCode == 101) {
            notifyFragment();

            if (gamesFindAdapter != null){
                gamesFindAdapter.notifyDataSetChanged();
            }
            if (gameListPageAdapter != null){
                gameListPageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Asks each ranking page to redraw its adapter; the cast holds because only XSGameListFragment
     * pages are added.
     */
    public void notifyFragment(){
        if (fragments != null){
            for (int j = 0; j < fragments.size(); j++) {
                XSGameListFragment fragment = (XSGameListFragment) fragments.get(j);
                if (fragment != null){
                    fragment.notifyAdapter();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // Refreshes the unread dot each time the fragment returns to the foreground.
        super.onResume();
        getNotReadList();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void ReadTagsData() {}
}
