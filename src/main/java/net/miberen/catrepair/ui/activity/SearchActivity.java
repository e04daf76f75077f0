/*
 * Runs a search screen: it shows saved history keywords, popular games and articles, and live word
 * suggestions as the user types, then shows full search results in five swipeable tabs. Each
 * network call builds a NetThread with myHandler and starts it, and myHandler routes each reply by
 * msg.what: 4 for a full search, 5 for the popular lists, 80 for suggestions. A full search that
 * finds anything saves its keyword to a comma-joined SharedPreferences string, which feeds the
 * history views. The first result set creates the tab fragments, and later searches pass the new
 * keyword to the same fragments. The fields keyword, isSearchIng, isResultShowing and
 * shouldRelevance are shared by the text watchers and the handler, and decide whether a late
 * suggestion reply is still shown.
 */
package net.miberen.catrepair.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renlaria.fragmentation.SupportActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.AssociatedWordAdapter;
import net.miberen.catrepair.adapter.HotSearchListAdapter;
import net.miberen.catrepair.adapter.search.HotSearchArtListAdapter;
import net.miberen.catrepair.data.GameInfoData;
import net.miberen.catrepair.data.SearchData;
import net.miberen.catrepair.data.SquareGameData;
import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.data.TopicInfoData;
import net.miberen.catrepair.data.UserInfoData;
import net.miberen.catrepair.data.XSPaiHangData;
import net.miberen.catrepair.data.search.SearchAllListData;
import net.miberen.catrepair.data.search.SearchRecommentListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivitySearchBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.aichat.AIGLActivity;
import net.miberen.catrepair.ui.fragment.activityfragment.search.SearchAllFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.search.SearchDynamicFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.search.SearchGameFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.search.SearchTopicFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.search.SearchUserFragment;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.util.loadDialogUtils;
import net.miberen.catrepair.view.MyFlowLayout;
import net.miberen.catrepair.view.Private_popWindow;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives clicks for the clear-text icon, the search/cancel text, the history delete icon and the
 * back arrow, all routed through onClick.
 */
public class SearchActivity extends SupportActivity implements View.OnClickListener{
    private ActivitySearchBinding binding;
    /**
     * Request code handed to NetThread for the full search; myHandler matches the reply on the
     * same value, so the two must stay equal.
     */
    public static final int THREAD_SEARCH = 4; //搜索
    /**
     * Request code for the popular games and articles list; its reply is parsed by parseJson.
     */
    public static final int RECOMMENTLIST = 5; //推荐游戏热门
    /**
     * myHandler has a case for this code, but the case does nothing.
     */
    public static final int HOTATRTICLE = 6; //推荐文章热门
    /**
     * Keyword strings shown in the history flow layout; freshHislist rebuilds this list from
     * lstAllHistory on every call.
     */
    private List<String> lstHistory = new ArrayList<>(); //历史记录显示列表
    /**
     * Parsed form of the saved history string, holding at most 15 entries because
     * readSearchHistory stops there.
     */
    private List<SearchData> lstAllHistory = new ArrayList<>();//总搜索历史记录列表
    /**
     * Used both as the SharedPreferences file name and as the key of the comma-joined history
     * string inside that file.
     */
    private static final String SEARCH_HISTORY = "search_history"; //搜索历史记录
    /**
     * While false, freshHislist copies at most 15 entries into lstHistory; changeTab sets it back
     * to false.
     */
    private boolean isClearHisBtn = false;
    /**
     * Passed as the first argument of the history flow layout's setData call.
     */
    private int isNewsOrGL = 0;//新闻搜索：0；游戏搜索：1
    /**
     * Decides what Enter does on an empty trimmed input: 0 shows a toast and 1 calls
     * opensearchswitch.
     */
    private int isnewsearchType = 0; //0新闻搜索 1游戏搜索
    /**
     * Created when a search starts with no other search pending, and closed when the THREAD_SEARCH
     * reply arrives.
     */
    private Dialog mDialog;//loading对话框
    /**
     * Reset to 1 by each StartSearch call.
     */
    private int resultpage = 1;//搜索结果页
    private HotSearchListAdapter hotSearchGameListAdapter;//热门游戏
    private HotSearchArtListAdapter hotArtSearchListAdapter;//热门文章

    /**
     * False from the time a loading dialog is opened until the search reply arrives, so a second
     * search started in between does not open a second dialog.
     */
    private boolean issearchcompelete = true;//搜索请求是否执行完毕
    /**
     * Passed to changeTab each time the input gains focus; any value other than 0 makes changeTab
     * clear the input text.
     */
    private int columnSelectIndex = 0; //0新闻,1游戏
    /**
     * Current search term. It is set by Enter, a history click, a suggestion click or a matching
     * suggestion reply, and it is used to save history and to build the result tabs.
     */
    private String keyword = "";
    /**
     * Last full-search result that parsed; loadData turns it back into JSON for the combined tab.
     */
    private SearchAllListData searchAllListData;//综合搜索返回的json
    private String newsearchtid;
    /**
     * Tab titles. Their order must match the order in which loadData adds fragments: combined,
     * dynamic, game, user, topic.
     */
    private String[] mNavList = new String[]{"综合", "动态", "游戏", "用户", "话题"};
    private SharedPreferences sp;
    /**
     * Filled only once, on the first result; afterwards its size is above zero, so loadData
     * updates the fragments in place.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private SearchAllFragment fragment_all;
    private SearchDynamicFragment fragment_dynamic;
    private SearchUserFragment fragment_user;
    private SearchTopicFragment fragment_topic;
    private SearchGameFragment fragment_game;
    /**
     * Read from the "openType" extra; it picks the channel label sent with search statistics in
     * StartSearch.
     */
    private String openType = "1";//2为游戏，3为猫修，其余为首页
    private AssociatedWordAdapter associatedWordAdapter;
    /**
     * Cleared and refilled on every suggestion reply, then handed to a new AssociatedWordAdapter.
     */
    private ArrayList<SquareGameData> associateWordList = new ArrayList<>(); //关联搜索集合
    /**
     * A full-search reply sets this to false so that the suggestion reply triggered by rewriting
     * the input is hidden once; praseWordjson then sets it back to true.
     */
    private boolean shouldRelevance = true;
    /**
     * True from StartSearch until the THREAD_SEARCH reply; praseWordjson ignores suggestion
     * replies in this window.
     */
    private boolean isSearchIng = false; //是否正在搜索
    /**
     * Set to true when a search reply arrives and set to false by any text change; code 80 replies
     * are dropped while it is true.
     */
    private boolean isResultShowing = false; //搜索结果是否展示
    private ArrayList<XSPaiHangData> vGameJqrm = new ArrayList<> () ;//热门游戏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The default "1" (home page) is kept unless the extra is present and not empty.
        if(getIntent().getStringExtra("openType") != null && !"".equals(getIntent().getStringExtra("openType"))){
            openType = getIntent().getStringExtra("openType");
        }
        // initView creates both popular-list adapters, and initData opens sp before the history is
        // read, so all of this must finish before listeners fire or the popular-list reply comes
        // back.
        initView();
        initData();
        setListener();
        // The reply arrives later through myHandler under RECOMMENTLIST, and parseJson fills the
        // adapters created in initView.
        getRecommentList();
    }
    /**
     * Sets up the AI banner, the two fixed popular lists, the suggestion list and the text watcher
     * that asks for suggestions.
     */
    private void initView(){
        // The banner is shown only when a picture URL is stored; otherwise it is hidden along with
        // its click handler.
        if(DataHelper.getInstance().getSearchaipic() != null && !DataHelper.getInstance().getSearchaipic().isEmpty()){
            binding.clSearchAdv.setVisibility(View.VISIBLE);
            Glide.with(this).load(DataHelper.getInstance().getSearchaipic()).into(binding.ivSearchAdv);
            binding.tvSearchAdv.setText(DataHelper.getInstance().getSearchaiword());
            binding.clSearchAdv.setOnClickListener(v -> {
                // A non-empty token counts as logged in and opens the AI chat with chatId "1" and
                // tid "0"; with no token, the protocol and login flow runs instead. Both paths
                // send the analytics event.
                if(DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                    Intent intent = new Intent(SearchActivity.this, AIGLActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("chatId", "1");
                    bundle.putString("tid", "0");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                }else {
                    getProtocolLogin();
                }
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catnest","搜索页进入");
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }else {
            binding.clSearchAdv.setVisibility(View.GONE);
        }
        // Both scroll directions are turned off and nested scrolling is disabled, so the list
        // never scrolls on its own.
        LinearLayoutManager mHotSquartTitleManager = new LinearLayoutManager(SearchActivity.this){
            //禁止滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.rvHotList.setLayoutManager(mHotSquartTitleManager);
        binding.rvHotList.setNestedScrollingEnabled(false);
        // Adds a 20 dp bottom gap under each item except the last. With 3 items, positions 0 and 1
        // get 20 dp and position 2 gets none.
        binding.rvHotList.addItemDecoration(new RecyclerView.ItemDecoration() {
            int space = UIUtil.dip2px(SearchActivity.this,20);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int count = state.getItemCount();
                int currPos = parent.getChildLayoutPosition(view);
                // getChildLayoutPosition returns -1 for a view that has no layout position yet;
                // such a view gets no offset.
                if(currPos == -1){
                    return;
                }
                if(currPos != count-1) {
                    outRect.bottom = space;
                }
            }
        });
        hotArtSearchListAdapter = new HotSearchArtListAdapter(this);
        // A tap on a popular article opens AppContentActivity, passing the tid as "json" and type
        // "2", with request code 1. An empty tid does nothing.
        hotArtSearchListAdapter.setListener(new HotSearchArtListAdapter.ClickListener() {
            @Override
            public void clickItem(String tid) {
                if(tid != null && !"".equals(tid)){
                    Intent article = new Intent();
                    article.putExtra("json",tid);
                    article.putExtra("type","2");
                    article.setClass(SearchActivity.this, AppContentActivity.class);
                    startActivityForResult(article, 1);
                    overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("search","热门文章",tid);
                }
            }
        });
        binding.rvHotList.setAdapter(hotArtSearchListAdapter);

        // Focus and the keyboard are requested through a delayed post rather than at once.
        openSoftKeyInput(binding.etSearch);
        LinearLayoutManager mTitleManager = new LinearLayoutManager(SearchActivity.this){
            //禁止滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.rvHotGame.setLayoutManager(mTitleManager);
        binding.rvHotGame.setNestedScrollingEnabled(false);
        // Same 20 dp spacing rule as the article list: every item except the last gets a bottom
        // gap.
        binding.rvHotGame.addItemDecoration(new RecyclerView.ItemDecoration() {
            int space = UIUtil.dip2px(SearchActivity.this, 20);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int count = state.getItemCount();
                int currPos = parent.getChildLayoutPosition(view);
                if(currPos == -1){
                    return;
                }
                if(currPos != count-1) {
                    outRect.bottom = space;
                }
            }
        });
        hotSearchGameListAdapter = new HotSearchListAdapter(this);
        // A tap on a popular game opens AppXsActivity with statistics extras: action 2, ad "0",
        // channel "游戏" and the game name as the tab. An empty json does nothing.
        hotSearchGameListAdapter.setListener(new HotSearchListAdapter.ClickListener() {
            @Override
            public void clickItem(String json,String name) {
                if(json != null && !"".equals(json)){
                    Intent detail = new Intent();
                    detail.putExtra("json",json);
                    detail.setClass(SearchActivity.this, AppXsActivity.class);
                    detail.putExtra("isorigin",0);
                    detail.putExtra("statisticsaction",2);
                    detail.putExtra("statisticsad","0");
                    detail.putExtra("statisticschannel","游戏");
                    detail.putExtra("statisticstab",name);
                    startActivityForResult(detail, 1);
                    overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("search","热门游戏",json);
                }
            }
        });
        binding.rvHotGame.setAdapter(hotSearchGameListAdapter);
        // One of two watchers on the input. Any edit clears isResultShowing so that suggestion
        // replies can show again, and non-empty text asks the server for suggestions.
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isResultShowing = false;
                if(s.length()>0){
                    binding.rvAssociatedWord.setVisibility(View.VISIBLE);
                    getAssociatedWord(s.toString());
                }else {
                    binding.rvAssociatedWord.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Only the layout manager is set here; praseWordjson builds a new adapter on each
        // suggestion reply.
        LinearLayoutManager mAssociatedWordManager = new LinearLayoutManager(this);
        binding.rvAssociatedWord.setLayoutManager(mAssociatedWordManager);
    }
    /**
     * Reloads the history and shows or hides the history section. It runs once at creation and
     * again each time the input gains focus.
     */
    private void initData(){
        binding.etSearch.setHint("请输入搜索内容");
        // The history string lives under key SEARCH_HISTORY inside a private preferences file of
        // the same name.
        sp = getSharedPreferences(SEARCH_HISTORY, Context.MODE_PRIVATE);//获取执行SharedPreferences的方法
        readSearchHistory();
        freshHislist();
        // An empty history hides the list and both history containers; a non-empty one shows only
        // the containers.
        if (lstHistory.size() < 1) {
            binding.lvHistory.setVisibility(View.GONE);
            binding.layoutHis.setVisibility(View.GONE);
            binding.layoutHisContent.setVisibility(View.GONE);
        } else {
            binding.layoutHis.setVisibility(View.VISIBLE);
            binding.layoutHisContent.setVisibility(View.VISIBLE);
        }
    }
    private void openSoftKeyInput(final EditText item) {
        // Focus is requested and the keyboard shown 100 ms later, from the EditText's own message
        // queue, rather than during initView.
        item.postDelayed(new Runnable() {
            public void run() {
                item.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService can return null, so the keyboard is shown only when a manager
                // is available.
                if (imm != null) {
                    imm.showSoftInput(item, 0);
                }
            }
        }, 100);
    }

    public void readSearchHistory() {
        // Clearing first keeps repeated calls from adding entries twice.
        if (lstAllHistory.size() > 0)
            lstAllHistory.clear();
        // 读取保存的历史记录，如果没有就用后面的默认值取代
        String shistory = sp.getString(SEARCH_HISTORY, "");
        // A missing or empty string leaves lstAllHistory empty.
        if (TextUtils.isEmpty(shistory))
            return;
        // A trailing comma adds no entry, because String.split drops trailing empty strings:
        // "cat,dog," gives ["cat", "dog"].
        String[] shis = shistory.split(",");
        // Only the first 15 tokens are loaded; a string with 20 tokens loads indices 0 to 14.
        int len = 15;//展示历史记录个数
        if (shis.length <= len)
            len = shis.length;
        for (int i = 0; i < len; i++) {
            lstAllHistory.add(new SearchData().setContent(shis[i]));
        }
    }

    /**
     * Rebuilds lstHistory from lstAllHistory and pushes the result to the flow layout, so
     * lstAllHistory must be read first.
     */
    public void freshHislist() {
        lstHistory.clear();
        // The first 15 entries are copied only when there are more than 15 and isClearHisBtn is
        // false; otherwise every entry is copied.
        if (lstAllHistory.size() > 15 && !isClearHisBtn) {
            int len = 15;
            for (int i = 0; i < len; i++)
                lstHistory.add(lstAllHistory.get(i).getContent());
        } else {
            for (int i = 0; i < lstAllHistory.size(); i++)
                lstHistory.add(lstAllHistory.get(i).getContent());
        }
        inithisdata(lstHistory);
    }

    private void inithisdata(List<String> lstHistory) {
        // The flow layout takes an array, so the list is copied into one sized to match.
        String[] pHisStr = lstHistory.toArray(new String[lstHistory.size()]);
        binding.lvHistory.setColorOrBack(getResources().getColor(R.color.dn_color_search_history), R.drawable.flow_mark_white);
        // Along with the keyword array, the layout receives isNewsOrGL, myHandler and this
        // activity, followed by its fixed size arguments.
        binding.lvHistory.setData(isNewsOrGL, pHisStr, myHandler, SearchActivity.this,
                14, 14, 4, 14, 4, 5, 4, 5, 4, 3);
    }

    /**
     * Attaches click handlers, the focus listener, the second text watcher, the Enter key handler
     * and the history keyword click handler.
     */
    private void setListener(){
        binding.ivDeleteSearch.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        binding.imgHisDelete.setOnClickListener(this);
        binding.left.setOnClickListener(this);
        // Gaining focus reloads history and resets the view through changeTab; losing focus hides
        // the keyboard for this field.
        binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                switch (v.getId()){
                    case R.id.et_search:
                        if(hasFocus){
                            initData();
                            changeTab(columnSelectIndex);
                        }else {
                            // A null input method manager skips hiding the keyboard instead of
                            // throwing.
                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            }
                        }
                        break;
                }
            }
        });
        // This second watcher filters history, toggles the clear icon and relabels the right-hand
        // button; the watcher from initView handles suggestions.
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                performFiltering(s);
                if (s.length() > 0) {
                    binding.ivDeleteSearch.setVisibility(View.VISIBLE);
                    GetSearchWord(s.toString());
                } else {
                    // With empty text the clear icon is made INVISIBLE, so it keeps its layout
                    // space, and the right-hand button reads "取消".
                    binding.ivDeleteSearch.setVisibility(View.INVISIBLE);
                    binding.tvSearch.setText("取消");
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Enter starts a full search with the trimmed text, so "  cat " searches for "cat".
        // Returning false lets the key event go on to normal handling.
        binding.etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A key press reaches onKey as both ACTION_DOWN and ACTION_UP; checking only
                // ACTION_UP acts once per press.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    View view = getCurrentFocus();
                    if (imm != null && view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // The trimmed text becomes the shared keyword before any check, so an empty
                    // keyword also replaces the previous term.
                    keyword = binding.etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        if (isnewsearchType == 0)
                            GlobalToast.showToastShort("输入框为空，请输入");
                        else if (isnewsearchType == 1)
                            opensearchswitch();
                    }else {
                        StartSearch(1, keyword);
                    }
                }
                return false;
            }
        });
        // A tap on a history keyword opens the loading dialog if none is pending, stores the
        // keyword and shows the back arrow.
        binding.lvHistory.setKeywordClickListener(new MyFlowLayout.KeywordClickListener() {
            @Override
            public void clickKeyword(String keyword) {
                if (issearchcompelete) {
                    issearchcompelete = false;
                    mDialog = loadDialogUtils.createLoadingDialog(SearchActivity.this, "搜索中...");
                }
                SearchActivity.this.keyword = keyword;
                binding.left.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Wipes the stored history, rereads the now empty list, pushes an empty array to the
            // flow layout and hides the history section.
            case R.id.img_his_delete: //清空历史记录
                clearAllSearchHistory();
                readSearchHistory();
                if (lstHistory.size() > 0)
                    lstHistory.clear();
                freshHislist();
                binding.lvHistory.setVisibility(View.GONE);
                binding.layoutHis.setVisibility(View.GONE);
                binding.layoutHisContent.setVisibility(View.GONE);
                GlobalToast.showToastShort("清空历史记录成功");
                break;
            case R.id.iv_delete_search://删除搜索文字
                // Setting empty text fires both watchers, which hide the suggestions and rebuild
                // the full history list.
                binding.etSearch.setText("");
                binding.etSearch.requestFocus();
                binding.ivDeleteSearch.setVisibility(View.INVISIBLE);
                break;
            // The back arrow leaves result mode: it hides itself, empties the input and gives
            // focus back to the input.
            case R.id.left:
                binding.left.setVisibility(View.GONE);
                binding.etSearch.setText("");
                binding.etSearch.requestFocus();
                binding.ivDeleteSearch.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_search://返回/取消
                // A visible back arrow means results are showing, so this button resets to input
                // mode; otherwise it leaves the activity.
                if(binding.left.getVisibility() == View.VISIBLE){
                    binding.left.setVisibility(View.GONE);
                    binding.etSearch.setText("");
                    binding.etSearch.requestFocus();
                    binding.ivDeleteSearch.setVisibility(View.INVISIBLE);
                }else {
                    super.onBackPressed();
                    SearchActivity.this.finish();
                }
                break;
        }
        // Every click routed here, from any of the four views, is also reported to the analytics
        // click tracker.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
    }

    /**
     * 检索过滤
     * @param constraint 输入的文字
     */
    public void performFiltering(CharSequence constraint) {
        // Empty input rebuilds the whole history list.
        if (TextUtils.isEmpty(constraint)) {
            if (lstHistory.size() > 0)
                lstHistory.clear();
            freshHislist();
        } else {
            constraint = constraint.toString().toLowerCase();
            int count = lstAllHistory.size();
            List<SearchData> matches = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                String content = lstAllHistory.get(i).getContent();
                String valueText = content.toLowerCase();
                if (valueText.contains(constraint)) {

                }
                if (valueText.startsWith(constraint.toString())) {
                    matches.add(new SearchData().setContent(valueText));
                } else {
                    final String[] words = valueText.split(" ");
                    final int wordCount = words.length;
                    for (int k = 0; k < wordCount; k++) {
                        if (words[k].startsWith(constraint.toString())) {
                            matches.add(new SearchData().setContent(content));
                            break;
                        }
                    }
                }
            }
            // The shown list is then rebuilt from lstAllHistory through freshHislist.
            if (lstHistory.size() > 0)
                lstHistory.clear();
            freshHislist();
        }
        // lvHistory is shown only while lstHistory has entries, whichever branch ran.
        if (lstHistory.size() < 1) {
            binding.lvHistory.setVisibility(View.GONE);
        } else {
            binding.lvHistory.setVisibility(View.VISIBLE);
        }
    }
    private void GetSearchWord(String keyword) {
        if (keyword.equals(""))
            return;
        NetThread netThread = new NetThread(myHandler);
    }

    // 搜索动作
    private void StartSearch(int istype, String keyword) {
        // An empty keyword returns before any dialog, flag or view changes.
        if (keyword.equals(""))
            return;
        // A search started while another is pending keeps the dialog already on screen and opens
        // no new one.
        if (issearchcompelete) {
            issearchcompelete = false;
            mDialog = loadDialogUtils.createLoadingDialog(SearchActivity.this, "搜索中...");
        }
        // The visible back arrow marks result mode; onClick checks it to decide between resetting
        // the input and closing the activity.
        binding.left.setVisibility(View.VISIBLE);
        resultpage = 1;
        NetThread netThread = new NetThread(myHandler);
        // Set before the thread starts, so any suggestion reply that arrives before the search
        // reply is ignored by praseWordjson.
        isSearchIng = true;
        // Asks for the first page of scope "all" with the current user's token; the reply comes
        // back under THREAD_SEARCH.
        netThread.SetParamByAllSearch(THREAD_SEARCH,1, DataHelper.getInstance().getUserinfo().getToken(),"all",keyword);
        netThread.start();
        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("search","搜索",keyword);
        // The statistics channel comes from openType: "2" sends 游戏, "3" sends 猫修, and any other
        // value, including the default "1", sends 首页.
        if("2".equals(openType)){
            GlobalStatistics.SendStatisticsInfo(2,"游戏",
                    "搜索",keyword,"0",0);//搜索
        }else if("3".equals(openType)){
            GlobalStatistics.SendStatisticsInfo(2,"猫修",
                    "搜索",keyword,"0",0);//搜索
        }else {
            GlobalStatistics.SendStatisticsInfo(2,"首页",
                    "搜索",keyword,"0",0);//搜索
        }
    }
    /**
     * 实现tab切换
     */
    public void changeTab(int position) {
        binding.refreshView.setVisibility(View.GONE);
        // Any position other than 0 also clears the input, which fires both text watchers.
        if(position!=0)
            binding.etSearch.setText("");
        if (lstAllHistory.size() > 0) {
            binding.layoutHis.setVisibility(View.VISIBLE);
            binding.layoutHisContent.setVisibility(View.VISIBLE);
        } else {
            binding.layoutHis.setVisibility(View.GONE);
            binding.layoutHisContent.setVisibility(View.GONE);
        }
        isClearHisBtn = false;
        freshHislist();
    }
    /**
     * Handles a full-search reply: it hides suggestions, parses the result, saves the keyword when
     * anything was found, then builds or updates the tabs.
     */
    private void GetAllList(String json) {
        if (isFinishing() || isDestroyed())
            return;
        binding.rvAssociatedWord.setVisibility(View.GONE);
        // Rewriting the input further down fires the suggestion watcher; this flag makes that next
        // suggestion reply stay hidden.
        shouldRelevance = false;
        if(json != null && !"".equals(json)){
            try {
                // The reply is deserialized only when its code is 200.
                if (GsonCodeUtil.getInstance().parseCode(json) == 200) {
                    searchAllListData = new Gson().fromJson(json, SearchAllListData.class);
                    if(searchAllListData != null && searchAllListData.getData() != null){
                        binding.etSearch.clearFocus();
                        SearchAllListData.DataDTO data = searchAllListData.getData();
                        List<GameInfoData> gameInfoData = data.getGameInfo();
                        List<ThreadInfoData> threadInfoData = data.getThreadInfo();
                        List<UserInfoData> userInfoData = data.getUserInfo();
                        List<TopicInfoData> topicInfoData = data.getTopicInfo();
                        // A null list counts as 0 items.
                        int gamesize = gameInfoData == null ? 0 : gameInfoData.size();
                        int threadsize = threadInfoData == null ? 0 : threadInfoData.size();
                        int usersize = userInfoData == null ? 0 : userInfoData.size();
                        int topicsize = topicInfoData == null ? 0 : topicInfoData.size();
                        // All four counts at 0 means nothing was found: a toast is shown, the tab
                        // bar and results are hidden, and the method returns before history is
                        // saved or tabs are built. With games 0 and threads 2 the search goes
                        // ahead.
                        if(gamesize == 0 && threadsize == 0 && usersize == 0 && topicsize == 0 ){
                            GlobalToast.showToastShort("未搜到相关内容");
                            initMagicIndicator(0);
                            binding.refreshView.setVisibility(View.GONE);
                            return;
                        }
                        binding.tvSearch.setText("取消");
                        binding.refreshView.setVisibility(View.VISIBLE);
                        // Only searches that return something are saved, then the history is
                        // reread and shown again.
                        saveSearchHistory(keyword);
                        readSearchHistory();
                        if (lstHistory.size() > 0)
                            lstHistory.clear();
                        freshHislist();
                        // setText fires both watchers, which clears isResultShowing and asks for
                        // suggestions; shouldRelevance, set above, hides that reply once.
                        binding.etSearch.setText(keyword);
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // Runs for non-200 codes, syntax errors and null data as well as for real results; only
        // the all-empty case returned earlier.
        loadData();
    }
    /**
     * Fills the popular games and articles lists from the recommendation reply; any exception
     * while parsing is caught and printed.
     */
    private void parseJson(String json){
        if(json != null && !"".equals(json)){
            if (GsonCodeUtil.getInstance().parseCode(json) == 200) {
                try {
                    SearchRecommentListData data = new Gson().fromJson(json, SearchRecommentListData.class);
                    if(data != null  && data.getData() != null){
                        // The outer container is shown only when both lists are present; each
                        // list's own title and view are shown when that list alone is present.
                        if(data.getData().getOday() != null && data.getData().getThread() != null){
                            binding.clHot.setVisibility(View.VISIBLE);
                        }else {
                            binding.clHot.setVisibility(View.GONE);
                        }
                        if(data.getData().getOday() != null){
                            binding.tvHotGame.setVisibility(View.VISIBLE);
                            binding.rvHotGame.setVisibility(View.VISIBLE);
                            hotSearchGameListAdapter.setList(data.getData().getOday());
                            hotSearchGameListAdapter.notifyDataSetChanged();
                        }
                        if(data.getData().getThread() != null){
                            binding.tvHotTitle.setVisibility(View.VISIBLE);
                            binding.rvHotList.setVisibility(View.VISIBLE);
                            hotArtSearchListAdapter.setList(data.getData().getThread());
                            hotArtSearchListAdapter.notifyDataSetChanged();
                        }
                    }else {
                        binding.clHot.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Rebuilds the tab bar on each call; an argument of 0 hides it and any other value shows it.
     */
    private void initMagicIndicator(int i) {
        MagicIndicator magicIndicator =  findViewById(R.id.magic_indicator);
        if(i == 0){
            magicIndicator.setVisibility(View.GONE);
        }else {
            magicIndicator.setVisibility(View.VISIBLE);
        }
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One title per entry in mNavList, which must stay the same length as the fragment
                // list.
                return mNavList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.dn_color_magic_normal3));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.dn_color_magic_sel));
                // Titles are 14 normal and 18 when selected, and bold.
                colorTransitionPagerTitleView.setmNormalSize(14);
                colorTransitionPagerTitleView.setmSelectedSize(18);
                colorTransitionPagerTitleView.setmBold(1);
                colorTransitionPagerTitleView.setText(mNavList[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title tap moves the pager to that tab's index.
                        binding.viewpager.setCurrentItem(index);
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator line under the titles.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Puts a 15 dp divider between titles, with none before the first or after the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(SearchActivity.this,15);
            }
        });
        // The helper animates the tab bar on each page selection with an overshoot curve, tension
        // 2.0, over 300 ms.
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));//类似于回弹曲线
        fragmentContainerHelper.setDuration(300);
        // setOnPageChangeListener keeps only one listener, so each rebuild replaces the previous
        // helper's listener with the new one.
        binding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * 保存搜索的关键字
     */
    private void saveSearchHistory(String keyword) {
        //提取关键字
        String longhistory = sp.getString(SEARCH_HISTORY, "");//获取所有历史记录
        // An empty stored string splits to [""], a list of size 1, so the following branch always
        // runs.
        String[] longhis = longhistory.split(",");//设置分割符获取数组元素
        List<String> longhislist = new ArrayList<>(Arrays.asList(longhis));//把数组元素全部添加到list中
        // Removes one earlier copy of the keyword and puts the keyword first. With stored
        // "cat,dog," and keyword "dog", the list goes ["cat","dog"] to ["cat"] to ["dog","cat"]
        // and is written as "dog,cat,".
        if (longhislist.size() > 0) {
            for (int i = 0; i < longhislist.size(); i++) {
                if (keyword.equals(longhislist.get(i))) {
                    longhislist.remove(i);
                    break;
                }
            }
            longhislist.add(0, keyword);
        }

        if (longhislist.size() > 0) {
            StringBuilder longhisbuf = new StringBuilder();
            // Only the first 15 entries are written, so the oldest ones fall off the end.
            int len = 15;
            if (longhislist.size() <= len)
                len = longhislist.size();
            for (int i = 0; i < len; i++) {
                longhisbuf.append(longhislist.get(i) + ",");
            }
            //在很多进行数据永久存储操作的时候，比如向SharedPreferences中添加数据，需要在最后调用commit()方法提交所有的存储请求，否则添加的数据将不会生效的。
            sp.edit().putString(SEARCH_HISTORY, longhisbuf.toString()).commit();
        } else {
            sp.edit().putString(SEARCH_HISTORY, keyword + ",").commit();
        }
    }

    //删除所有历史记录
    public void clearAllSearchHistory() {
        // Editor.clear removes every key in this preferences file, and commit writes the change at
        // once.
        SharedPreferences.Editor localEditor = sp.edit();
        localEditor.clear();
        localEditor.commit();
    }

    /**
     * The first call creates the five tab fragments. Later calls send the new keyword to the
     * existing fragments and return to the first tab.
     */
    private void loadData() {
        if (isFinishing())
            return;
        initMagicIndicator(1);
        if (fragments.size() <= 0) {
            fragment_all = SearchAllFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("arg_keyword", keyword);
            // The combined tab gets the parsed result serialized back to JSON; Gson writes "null"
            // when the field is null.
            bundle.putString("arg_json", new Gson().toJson(searchAllListData));
            bundle.putString("arg_opentype", openType);
            fragment_all.setArguments(bundle);
            fragments.add(fragment_all);

            fragment_dynamic = SearchDynamicFragment.newInstance();
            Bundle bundle_dy = new Bundle();
            bundle_dy.putString("arg_keyword", keyword);
            bundle_dy.putString("arg_opentype", openType);
            fragment_dynamic.setArguments(bundle_dy);
            fragments.add(fragment_dynamic);

            fragment_game = SearchGameFragment.newInstance();
            Bundle bundle_game = new Bundle();
            bundle_game.putString("arg_keyword", keyword);
            bundle_game.putString("arg_opentype", openType);
            fragment_game.setArguments(bundle_game);
            fragments.add(fragment_game);

            fragment_user = SearchUserFragment.newInstance();
            Bundle bundle_user = new Bundle();
            bundle_user.putString("arg_keyword", keyword);
            bundle_user.putString("arg_opentype", openType);
            fragment_user.setArguments(bundle_user);
            fragments.add(fragment_user);

            fragment_topic = SearchTopicFragment.newInstance();
            Bundle bundle_topic = new Bundle();
            bundle_topic.putString("arg_keyword", keyword);
            // The topic fragment gets only the keyword, with no opentype argument.
            fragment_topic.setArguments(bundle_topic);
            fragments.add(fragment_topic);

            // Old page views are taken out of the pager before the new adapter is set.
            binding.viewpager.removeAllViewsInLayout();
            binding.viewpager.setAdapter(new SliderPagerAdapter(getSupportFragmentManager(), fragments));
            // A limit of 5 covers the 4 pages next to any page, so all five fragments stay loaded.
            binding.viewpager.setOffscreenPageLimit(5);
            binding.viewpager.setVisibility(View.VISIBLE);
        }else {
            // Later searches reuse the same fragments. Only the combined tab also receives the new
            // result JSON.
            fragment_all.changeKeyword(keyword,new Gson().toJson(searchAllListData));
            fragment_dynamic.changeKeyword(keyword);
            fragment_game.changeKeyword(keyword);
            fragment_user.changeKeyword(keyword);
            fragment_topic.changeKeyword(keyword);
            binding.viewpager.setCurrentItem(0);
        }
    }

    private void getRecommentList() {
        // The recommendation request runs on its own thread and posts its reply to myHandler under
        // RECOMMENTLIST.
        NetThread thread = new NetThread(myHandler);
        thread.getSearchRecommentList(RECOMMENTLIST);
        thread.start();
    }

    /**
     * Receives NetThread replies by msg.what; each reply carries its payload in the Bundle under
     * "json".
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Replies that arrive once the activity is finishing or destroyed are dropped before
            // any view is touched.
            if (isFinishing() || isDestroyed())
                return;
            switch (msg.what) {
                case THREAD_SEARCH: //搜索返回综合信息
                    String json = msg.getData().getString("json");
                    // The pending flag, the dialog and isSearchIng are reset before parsing, so a
                    // failed or empty reply still unlocks the next search.
                    issearchcompelete = true;
                    loadDialogUtils.closeDialog(mDialog);
                    isSearchIng = false;
                    isResultShowing = true;
                    if(json != null && !"".equals(json)){
                        GetAllList(json);
                    }else {
                        // A null or empty payload shows the network toast and does not change any
                        // results.
                        GlobalToast.showToastShort("网络不给力，请检查网络环境");
                    }
                    break;
                case RECOMMENTLIST://热门推荐
                    String json2 =  msg.getData().getString("json");
                    if(json2 != null && !"".equals(json2)) {
                        parseJson(json2);
                    }
                    break;
                case HOTATRTICLE:
                    break;
                case 0: {
                    // A message with code 0 shows its "json" string directly as a toast.
                    String lastestlogo = msg.getData().getString("json");
                    GlobalToast.showToastShort(lastestlogo);
                    break;
                }
                case 80:
                    Bundle associateWord = msg.getData();
                    String str = associateWord.getString("json");
                    String inputKey = associateWord.getString("keyword");
                    // Suggestion replies are ignored while results are showing.
                    if(isResultShowing){
                        return;
                    }
                    String inputStrTwo = binding.etSearch.getText() == null ? "" :binding.etSearch.getText().toString();
                    // A reply whose keyword no longer equals the input is stale. After typing "ca"
                    // and then "cat", the "ca" reply returns here.
                    if(inputKey == null || !(inputKey.equals(inputStrTwo))){
                        return;
                    }
                    // The shared keyword now matches the input that praseWordjson will highlight.
                    keyword = inputKey;
                    praseWordjson(str);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private void getAssociatedWord(String keyword){
        if (keyword.equals(""))
            return;
        NetThread thread = new NetThread(myHandler);
        // Code 80 sends the reply to the suggestion case, which needs the "keyword" entry from the
        // reply's Bundle for its staleness check.
        thread.SetParamBySquareGamesSearchData(80,DataHelper.getInstance().getUserinfo().getToken(),keyword,1);
        thread.start();

    }
    private void praseWordjson(String json){
        if(json != null && !"".equals(json)) {
            // Suggestions are not drawn while a full search is in flight.
            if(isSearchIng){
                return;
            }
            String inputStr =  binding.etSearch.getText().toString();
            // Input that was emptied before the reply arrived hides the list.
            if(inputStr == null || "".equals(inputStr)){
                binding.rvAssociatedWord.setVisibility(View.GONE);
                return;
            }
            try {
                JSONObject msgObj = new JSONObject(json);
                // The list is cleared before parsing, so a non-200 code, a null data field or an
                // early exception leaves it with no new items.
                associateWordList.clear();
                int code = msgObj.getInt("code");
                if(code == 200){
                    if(!msgObj.isNull("data")) {
                        JSONArray dataArm = msgObj.getJSONArray("data");
                        for (int i = 0; i < dataArm.length(); i++) {
                            JSONObject data = dataArm.getJSONObject(i);
                            SquareGameData suggest = new SquareGameData();
                            suggest.id = data.getString("id");
                            suggest.name = data.getString("name");
                            suggest.odayid = data.getString("odayid");
                            // odaytype is stored as a string, built from the integer in the JSON.
                            suggest.odaytype = ""+ data.getInt("odaytype");
                            suggest.weight = data.getInt("weight");
                            suggest.subtitle = data.getString("subtitle");
                            if(!data.isNull("icon")) {
                                suggest.img = data.getString("icon");
                            }
                            // String.replace wraps every case-sensitive match of the keyword in a
                            // #005cff font tag. For keyword "cat", the name "cat cat" gets both
                            // matches wrapped.
                            String colorKey = "<font size=\"14\" color=#005cff>" + keyword + "</font>";
                            suggest.showTitle = suggest.name.replace(keyword,colorKey);
                            associateWordList.add(suggest);
                        }
                    }
                }
            } catch (JSONException e) {
            }
            // Visibility here follows the list size; the shouldRelevance check below can change it
            // again.
            if(associateWordList == null || associateWordList.size()==0){
                binding.rvAssociatedWord.setVisibility(View.GONE);
            }else {
                binding.rvAssociatedWord.setVisibility(View.VISIBLE);
            }
            // Each reply gets a new adapter. A tap fills the input, starts the search and sets
            // shouldRelevance to false.
            associatedWordAdapter = new AssociatedWordAdapter(this);
            associatedWordAdapter.setClickListener(new AssociatedWordAdapter.ClickListener() {
                @Override
                public void clickItem(SquareGameData data) {
                    if(data != null){
                        binding.etSearch.setText(data.name);
                        keyword = data.name;
                        StartSearch(1, data.name);
                        shouldRelevance = false;
                    }
                }
            });
            associatedWordAdapter.setList(associateWordList);
            binding.rvAssociatedWord.setAdapter(associatedWordAdapter);
            // When shouldRelevance is true the list is shown. When it is false the list is hidden
            // once and the flag is set back, so later replies show again.
            if(shouldRelevance){
                binding.rvAssociatedWord.setVisibility(View.VISIBLE);
            }else {
                binding.rvAssociatedWord.setVisibility(View.GONE);
                shouldRelevance = true;
            }
        }
    }

    /**
     * Shows the login screen; the first time, the privacy popup must be accepted before it opens.
     */
    private void getProtocolLogin(){
        if(!DataHelper.getInstance().getProtocol()){
            Private_popWindow.OnItemClickListener listener = index -> {
                // Any index other than 0 counts as accepting: it stores acceptance, asks the
                // application to start its third-party setup, then opens login. Index 0 only
                // closes the popup.
                if(index != 0){
                    DataHelper.getInstance().saveProtocol(true);
                    App uilApplication = ApplicationUtil.getUILApplication(SearchActivity.this);
                    if(uilApplication != null){
                        uilApplication.initThird();
                    }
                    Intent login = new Intent();
                    login.setClass(SearchActivity.this, AppLoginActivity.class);
                    startActivity(login);
                    overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                }
            };
            Private_popWindow popMenu = new Private_popWindow(listener, SearchActivity.this);
            // The popup is shown 30 ms later, anchored below clAll.
            binding.clAll.postDelayed(() -> {
                popMenu.showAsDropDown(binding.clAll);
            }, 30);
        }else {
            Intent login = new Intent();
            login.setClass(SearchActivity.this, AppLoginActivity.class);
            startActivity(login);
            overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 201 for request 101 repeats the current keyword's search.
        if(resultCode == 201 && requestCode == 101){
            StartSearch(1, keyword);
        }
    }

    /**
     * Pager adapter over the shared fragment list, which it uses without copying.
     */
    class SliderPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> mList;
        private int curpos = 0;

        public SliderPagerAdapter(FragmentManager fm, ArrayList<Fragment> mWeatherItems) {
            super(fm);
            mList = mWeatherItems;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            return super.instantiateItem(viewGroup, i);
        }

        @Override
        public int getCount() {

            return mList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager treat every page as changed when data changes, so
            // pages are rebuilt instead of reused.
            return POSITION_NONE;
        }
    }
    /**
     * Passes a follow change for a user to the combined tab when type is 1, or to the user tab
     * when type is 2. Any other type does nothing, and so does a call before the first results
     * exist.
     */
    public void updateUser(int type, boolean attention, int userid){
        if(type == 1){
            if(fragment_all != null){
                fragment_all.updateUserList(attention,userid);
            }
        }else  if(type == 2){
            if(fragment_user != null){
                fragment_user.updateUserList(attention,userid);
            }
        }
    }

    private void opensearchswitch() {

    }
}
