/*
 * Lets the user pick games from two lists and adds the picked ids to the game list whose id
 * arrives in the intent. A paged list of games loads at start into brvNormal (message 108 for the
 * first page, 110 for later pages). A keyword search fills brvSearch (message 4). Each list keeps
 * its selection in the items' isSelect flags, and clearing the search box folds the selected
 * search ids into searchListStr. The add button joins all selected ids with commas and sends them
 * through addGameList; a success reply (message 3) sets result 100 and closes the screen. Every
 * network call runs on a NetThread that posts back to myHandler, which routes each reply by its
 * message code.
 */
package net.miberen.catrepair.ui.activity.gamelist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.gamelist.GameListSearchAdapter;
import net.miberen.catrepair.adapter.gamelist.GameListSearchNomalAdapter;
import net.miberen.catrepair.data.GameInfoData;
import net.miberen.catrepair.data.NewXSPaiHangData;
import net.miberen.catrepair.data.NewXSTag;
import net.miberen.catrepair.data.ResultData;
import net.miberen.catrepair.data.search.SearchAllListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityGamelistSearchBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.ui.dialog.CustomDialog;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.loadDialogUtils;
import net.miberen.catrepair.view.OnDoubleClickListener;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameListSearchActivity extends AppCompatActivity {

    private ActivityGamelistSearchBinding binding;
    /**
     * Replaced in onCreate by the intent's id extra, which is null when the caller gives none. It
     * is the target list of every add request.
     */
    private String gameListId = "";
    private GameListSearchNomalAdapter nomalAdapter;
    private GameListSearchAdapter searchAdapter;
    /**
     * Filter values passed unchanged to each normal-list request in loadData and
     * ReadMoreGamesData; nothing in this class changes them.
     */
    private String game_ss = "1", game_dz = "1", game_tid = "", game_ym = "", game_px = "td", game_pt = "pc";
    /**
     * game_curpage pages the normal list and search_page pages the search list. Both start at 1
     * and are raised before each load-more request; search_page goes back to 1 on a new search and
     * steps down in loadMoreFail.
     */
    private int game_curpage = 1, search_page = 1;
    /**
     * Loading dialog for a search; myHandler closes it when message 4 arrives, and onDestroy
     * dismisses it if it is still showing.
     */
    private Dialog mDialog;
    /**
     * Trimmed search text taken at the last Enter press; later search pages reuse it until the
     * next Enter.
     */
    private String keyword = "";
    /**
     * Names are matched case-insensitively against each item's yxpt entries, and index z pairs
     * with ptimgs[z], so both arrays must keep the same length (29) and order.
     */
    private String[] ptnames = {"PC", "PS3", "PS2", "XBOX360", "Wii", "NGC", "PSP", "NDS", "3DS", "PSV", "Wii U", "PS4", "XBOXONE",
            "HTCVive", "OculusRift", "PlayStationVR", "3Glasses", "GearVR", "ANTVR", "RazerOSVR", "DeePoon", "CardBoard", "Switch", "VR", "PS5","Xbox Series X","XSX","XBOXSERIESX","Switch2"};
    /**
     * Icon for the ptnames entry at the same index; several names share one icon, e.g. PS3, PS2
     * and PS4 all map to xs_ps.
     */
    private int[] ptimgs = {R.mipmap.xs_pc, R.mipmap.xs_ps, R.mipmap.xs_ps, R.mipmap.xs_xbox, R.mipmap.xs_wiiu, R.mipmap.xs_other, R.mipmap.xs_psv, R.mipmap.xs_psv, R.mipmap.xs_3ds,
            R.mipmap.xs_psv, R.mipmap.xs_wiiu, R.mipmap.xs_ps, R.mipmap.xs_xbox,
            R.mipmap.xs_vr, R.mipmap.xs_vr, R.mipmap.xs_ps, R.mipmap.xs_vr, R.mipmap.xs_vr, R.mipmap.xs_vr, R.mipmap.xs_vr, R.mipmap.xs_vr, R.mipmap.xs_vr, R.mipmap.xs_switch, R.mipmap.xs_vr,R.mipmap.xs_ps,R.mipmap.xs_xbox,R.mipmap.xs_xbox,R.mipmap.xs_xbox,R.mipmap.xs_switch2
    };

    /**
     * Gathers every item MoreGamesData parses, across all pages, next to the adapter's own copy.
     */
    private ArrayList<NewXSPaiHangData> vnewxsPaiHangLists = new ArrayList<>();
    private ArrayList<NewXSPaiHangData> vnewxsPaiHangNewLists = new ArrayList<>();
    /**
     * Only ever 0 in this class, so pressing Enter on an empty box always shows the empty-input
     * toast.
     */
    private int isnewsearchType = 0;
    private int selectType = 0;//0普通状态下选择；1搜索状态下选择
    /**
     * Rebuilt each time the search box is emptied, and appended to the add request when it is not
     * empty.
     */
    private String searchListStr = "";//搜索出来并选择的游戏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivityGamelistSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // hasGames comes from the caller; when it is false the toolbar back button and the back
        // key stay blocked until a game is added.
        if (getIntent() != null) {
            gameListId = getIntent().getStringExtra("id");
            hasGames = getIntent().getBooleanExtra("has_games", false);
        }
        // initView must run before loadData, because the first page's reply goes into
        // nomalAdapter, which initRecyclerViewNormal creates.
        initView();
        loadData();
    }

    private void initView() {
        // The back button follows the same rule as onBackPressed; the tracking call runs after
        // either branch.
        binding.left.setOnClickListener(v -> {
            if (!hasGames) {
                // 没有游戏，拦截返回并弹窗提示
                showExitWarning();
            } else {
                // 有游戏，正常返回
                finish();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        initRecyclerViewNormal();
        initRecyclerViewSearch();
        initEvent();
    }

    /**
     * Set only from the intent and never set to true here, so with false the screen closes only
     * after addDataResult gets a success reply.
     */
    boolean hasGames = false;

    @Override
    public void onBackPressed() {
        // Without games the back key opens the warning instead of closing the activity.
        if (!hasGames) {
            showExitWarning();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows a one-button dialog asking for at least one game; dismissing it leaves the activity
     * open.
     */
    private void showExitWarning() {
        CustomDialog.Builder cb = new CustomDialog.Builder(this);
        cb.setMessage("请至少添加一款游戏！");
        cb.setTitle("提示");
        cb.setPositiveButton("知道了", (dialog, which) -> {
            dialog.dismiss();
            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
        });
        cb.create().show();
    }

    private void initEvent() {
        binding.tvAddGame.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // In the normal state only normal-list flags are read. Search picks reach the
                // request through searchListStr, which was built when the box was cleared.
                if(selectType == 0){//在普通状态下
                    String gameId = "";
                    boolean firstFlag = true;
                    boolean isSelected = false;
                    if (nomalAdapter != null) {
                        if(nomalAdapter.getData() != null) {
                            if(nomalAdapter.getData().size() >0){
                                // Joins the ids of selected items with commas, e.g. items 7 and 9
                                // selected give "7,9"; firstFlag keeps a comma from leading the
                                // string.
                                for (int i=0;i<nomalAdapter.getData().size();i++){
                                    if(nomalAdapter.getData().get(i).isSelect){
                                        if (firstFlag){
                                            gameId = nomalAdapter.getData().get(i).id;
                                            firstFlag = false;
                                        }else{
                                            gameId += ","+nomalAdapter.getData().get(i).id;
                                        }
                                        isSelected = true;
                                    }
                                }
                            }
                            // In this branch isSelected depends only on normal-list items, so
                            // picks held only in searchListStr still lead to the "please select"
                            // toast.
                            if(isSelected){
                                if(searchListStr != null && !"".equals(searchListStr)){//如果选择了搜索框的内容
                                    // For example "7,9" plus a searchListStr of "12" sends
                                    // "7,9,12".
                                    gameId += ","+searchListStr;
                                }
                                addGameList(gameId);
                            }else{
                                GlobalToast.showToastShort("请选择游戏");
                            }
                        }else{
                            GlobalToast.showToastShort("暂无内容");
                        }
                    }
                }else if(selectType == 1 && searchAdapter != null){//在搜索状态下
                    String gameId = "";
                    boolean firstFlag = true;
                    boolean isSelected = false;
                    if(searchAdapter.getData() != null){//搜索列表
                        for (int i=0;i<searchAdapter.getData().size();i++){
                            if(searchAdapter.getData().get(i).isSelect){
                                if (firstFlag){
                                    gameId = searchAdapter.getData().get(i).getId();
                                    firstFlag = false;
                                }else{
                                    gameId += ","+searchAdapter.getData().get(i).getId();
                                }
                                isSelected = true;
                            }
                        }
                    }
                    if (nomalAdapter != null) {//普通列表
                        if(nomalAdapter.getData() != null) {
                            for (int i=0;i<nomalAdapter.getData().size();i++){
                                if(nomalAdapter.getData().get(i).isSelect){
                                    if (firstFlag){
                                        gameId = nomalAdapter.getData().get(i).id;
                                        firstFlag = false;
                                    }else{
                                        gameId += ","+nomalAdapter.getData().get(i).id;
                                    }
                                    isSelected = true;
                                }
                            }
                        }else{
                            GlobalToast.showToastShort("暂无内容");
                        }
                    }
                    // A selected item in either list allows the add; searchListStr adds picks kept
                    // from earlier searches.
                    if(isSelected){
                        if(searchListStr != null && !"".equals(searchListStr)){//如果选择了搜索框的内容
                            gameId += ","+searchListStr;
                        }
                        addGameList(gameId);
                    }else{
                        GlobalToast.showToastShort("请选择游戏");
                    }

                }
            }
        });

    }

    /**
     * Sets up the search list's layout, spacing, selection toggling and paging, plus the search
     * box listeners that switch between the two lists.
     */
    private void initRecyclerViewSearch() {
        LinearLayoutManager layoutManager_search = new LinearLayoutManager(this);//布局方向
        layoutManager_search.setOrientation(LinearLayoutManager.VERTICAL);
        binding.brvSearch.setItemViewCacheSize(20);
        binding.brvSearch.setDrawingCacheEnabled(true);
        binding.brvSearch.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvSearch.setLayoutManager(layoutManager_search);
        if (binding.brvSearch.getItemDecorationCount() == 0) {//不添加多次
            binding.brvSearch.addItemDecoration(new RecyclerView.ItemDecoration() {
                // 8 dp is converted to pixels once, when the decoration is created.
                final int space = UIUtil.dip2px(GameListSearchActivity.this, 8);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    state.getItemCount();
                    final int childLayoutPosition = parent.getChildLayoutPosition(view);
                    // Views without a layout position keep a zero offset; every other row gets 8
                    // dp of space below it.
                    if (childLayoutPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    outRect.bottom = space;
                }
            });
        }
        searchAdapter = new GameListSearchAdapter(this, new ArrayList<>());
        searchAdapter.setHasStableIds(true);
        searchAdapter.setListener(new GameListSearchAdapter.OnItemClickListener() {
            @Override
            public void clickItem(int position, GameInfoData bean) {
                // Flips isSelect on the adapter's item at that position and redraws only that row;
                // the add button reads this flag later.
                if (null != bean) {
                    if (bean.isSelect) {
                        searchAdapter.getData().get(position).isSelect = false;
                        searchAdapter.notifyItemChanged(position);
                    } else {
                        searchAdapter.getData().get(position).isSelect = true;
                        searchAdapter.notifyItemChanged(position);
                    }
                }
            }

            @Override
            public void clickGame(int position) {

            }
        });

        binding.brvSearch.setAdapter(searchAdapter);
        binding.brvSearch.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Fetches the next page for the current keyword; if the reply fails, loadMoreFail
                // steps the page back.
                search_page += 1;
                loadSearchData();
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an emptied box switches back to the normal list and the normal selection
                // mode; other edits leave the view as it is until Enter is pressed.
                if (s.length() == 0) {
                    binding.brvNormal.setVisibility(View.VISIBLE);
                    binding.brvSearch.setVisibility(View.GONE);
                    binding.llEmpty.setVisibility(View.GONE);
                    selectType = 0;

                    //把之前搜索的游戏列表的已选择的拼接起来
                    if (searchAdapter != null) {
                        if (searchAdapter.getData() != null) {
                            // Rebuilds searchListStr without duplicates: saved ids first, then
                            // each id in the current results is removed and added back only if it
                            // is selected. Saved "3,5" with results 5 (unselected) and 8
                            // (selected) gives "3,8".
                            List<String> ids = new ArrayList<>();
                            if (!TextUtils.isEmpty(searchListStr)) {
                                for (String savedId : searchListStr.split(",")) {
                                    if (!ids.contains(savedId)) {
                                        ids.add(savedId);
                                    }
                                }
                            }
                            for (int i = 0; i < searchAdapter.getData().size(); i++) {
                                String itemId = searchAdapter.getData().get(i).getId();
                                // Removing first lets unselecting a result drop an id that an
                                // earlier search had saved.
                                ids.remove(itemId);
                                if (searchAdapter.getData().get(i).isSelect && !ids.contains(itemId)) {
                                    ids.add(itemId);
                                }
                            }
                            // TextUtils.join gives an empty string when no ids remain, which the
                            // add button treats as nothing extra to send.
                            searchListStr = TextUtils.join(",", ids);
                        }
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release counts, so one Enter press starts one search rather than
                // two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //回车键
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard using the focused view's window token before reading
                    // the text.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // 获取Search Text
                    keyword = binding.etSearch.getText()
                            .toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        //提示搜索内容为空
                        if (isnewsearchType == 0) {
                            GlobalToast.showToast("输入框为空，请输入");
                        }
                    } else {
                            // The dialog is closed in myHandler when message 4 arrives, whatever
                            // the reply holds.
                            mDialog = loadDialogUtils.createLoadingDialog(GameListSearchActivity.this, "搜索中...");

                            //请求网络搜索
                            search_page = 1;
                            loadSearchData();
                            // selectType 1 makes the add button read the search list as well as
                            // the normal list.
                            selectType = 1;
                            binding.brvNormal.setVisibility(View.GONE);
                            binding.brvSearch.setVisibility(View.VISIBLE);

                    }
                }

                // Returning false lets the text field handle the key itself as well.
                return false;
            }
        });
    }

    /**
     * Sets up the paged normal list, its spacing and item selection; load-more requests go out as
     * message 110.
     */
    private void initRecyclerViewNormal() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);//布局方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.brvNormal.setItemViewCacheSize(20);
        binding.brvNormal.setDrawingCacheEnabled(true);
        binding.brvNormal.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvNormal.setLayoutManager(layoutManager);
        if (binding.brvNormal.getItemDecorationCount() == 0) {//不添加多次
            binding.brvNormal.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(GameListSearchActivity.this, 8);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    state.getItemCount();
                    final int childLayoutPosition = parent.getChildLayoutPosition(view);
                    if (childLayoutPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    outRect.bottom = space;
                }
            });
        }
        nomalAdapter = new GameListSearchNomalAdapter(this, new ArrayList<>());
        nomalAdapter.setHasStableIds(true);
        nomalAdapter.setType(0);
        nomalAdapter.setListener(new GameListSearchNomalAdapter.OnItemClickListener() {
            @Override
            public void clickItem(int position, NewXSPaiHangData bean) {
                // Same toggle as the search list: flips isSelect on the adapter's item and redraws
                // that row.
                if (null != bean) {
                    if (bean.isSelect) {
                        nomalAdapter.getData().get(position).isSelect = false;
                        nomalAdapter.notifyItemChanged(position);
                    } else {
                        nomalAdapter.getData().get(position).isSelect = true;
                        nomalAdapter.notifyItemChanged(position);
                    }
                }
            }

            @Override
            public void clickGame(int position) {

            }
        });
        binding.brvNormal.setAdapter(nomalAdapter);
        binding.brvNormal.setOnLoadMoreListener(true, 10, new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request; MoreGamesData ends loading when a
                // page holds other than 5 items.
                game_curpage += 1;
                ReadMoreGamesData();
            }
        });
    }

    /**
     * Requests the first page as message 108. It reads the token without a null check, so user
     * info must already be stored.
     */
    private void loadData() {
        Log.e("msg", "请求 " + game_ss + "   " + game_curpage);
        NetThread myThread = new NetThread(myHandler);
        myThread.SetFindXSGames(108, game_ss, game_dz, game_pt, game_ym, game_tid, game_px, game_curpage, DataHelper.getInstance().getUserinfo().getToken());
        myThread.start();
    }

    /**
     * Parses one page, a top-level JSON array of games, into NewXSPaiHangData items and appends
     * them to the normal list.
     */
    private void MoreGamesData(String json) {
        Log.e("msg", "当前的返回json " + json);
        // An empty reply returns at once and leaves the list and its load-more state unchanged.
        if (json.isEmpty()) return;
        List<NewXSPaiHangData> nexCurList = new ArrayList<>();
        try {
            // A JSONException from any required field jumps to the catch, and nothing from this
            // page reaches the adapter, because addData runs only after the loop.
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                NewXSPaiHangData nexPaiHang = new NewXSPaiHangData();
                // getString and getBoolean throw on missing keys, so these seven fields are
                // required; tag, yxpt, pics and fhyx are optional.
                nexPaiHang.id = jsonObject.getString("odayid");
                nexPaiHang.title = jsonObject.getString("odayname");
                nexPaiHang.desc = jsonObject.getString("content");
                nexPaiHang.img = jsonObject.getString("odayimg");
                nexPaiHang.saledate = jsonObject.getString("odaysaledate");
                nexPaiHang.pf = jsonObject.getString("odaypf");
                nexPaiHang.collect = jsonObject.getBoolean("collect");
                // Replaces the raw seconds value with its formatted date, so saledate holds
                // display text from here on.
                nexPaiHang.saledate = getcShortDateToString(nexPaiHang.saledate);
                if (!jsonObject.isNull("tag")) {
                    // tag is read only when it is an array; a value of any other type is skipped.
                    if (jsonObject.get("tag") instanceof JSONArray) {
                        JSONArray js = jsonObject.getJSONArray("tag");
                        for (int j = 0; j < js.length(); j++) {
                            JSONObject t = js.getJSONObject(j);
                            NewXSTag xsTag = new NewXSTag();
                            xsTag.isSelected = false;
                            xsTag.id = t.getString("id");
                            xsTag.name = t.getString("tname");
                            nexPaiHang.vxstags.add(xsTag);
                        }
                    }
                }
                if (!jsonObject.isNull("yxpt")) {
                    if (jsonObject.get("yxpt") instanceof JSONArray) {
                        JSONArray jsonArray_yxpt = jsonObject.getJSONArray("yxpt");
                        for (int k = 0; k < jsonArray_yxpt.length(); k++) {
                            // Each platform string is compared with every name. An icon is added
                            // only when isfind returns false for it, so "PS3" and "PS4" together
                            // add xs_ps once.
                            for (int z = 0; z < ptnames.length; z++) {
                                if (ptnames[z].toLowerCase().equals(jsonArray_yxpt.getString(k).toLowerCase())) {
                                    if (!nexPaiHang.isfind(ptimgs[z]))
                                        nexPaiHang.vImgs.add(ptimgs[z]);
                                }
                            }
                        }
                    }
                }
                if (!jsonObject.isNull("pics")) {
                    if (jsonObject.get("pics") instanceof JSONArray) {
                        JSONArray jsonArray_pics = jsonObject.getJSONArray("pics");
                        for (int k = 0; k < jsonArray_pics.length(); k++) {
                            String e = jsonArray_pics.getString(k);
                            nexPaiHang.vPics.add(e);
                        }
                    }
                }
                if (!jsonObject.isNull("fhyx")) {
                    if (jsonObject.get("fhyx") instanceof JSONObject) {
                        // An empty fhyx object is skipped, leaving the four price fields at their
                        // defaults.
                        if (((JSONObject) jsonObject.get("fhyx")).length() > 0) {
                            JSONObject jsonfhyx = jsonObject.getJSONObject("fhyx");
                            nexPaiHang.fhyxlowest = jsonfhyx.getString("lowest");
                            nexPaiHang.fhyxoldprice = jsonfhyx.getString("old_price");
                            nexPaiHang.fhyxprice = jsonfhyx.getString("price");
                            nexPaiHang.fhyxurl = jsonfhyx.getString("url");
                        }
                    }
                }
                vnewxsPaiHangLists.add(nexPaiHang);
                nexCurList.add(nexPaiHang);
            }
            // Page size is taken as 5: a page of exactly 5 items leaves load-more open, 3 items
            // end it, and an empty page ends it too.
            if (nexCurList.size() > 0) {
                nomalAdapter.addData(nexCurList);
                binding.brvNormal.loadMoreComplete();
                if (jsonArray.length() != 5) binding.brvNormal.loadMoreEnd();
            } else {
                binding.brvNormal.loadMoreEnd();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request as loadData but with code 110, and an empty token when no user info is stored.
     */
    public void ReadMoreGamesData() {
        String token = "";
        if (DataHelper.getInstance().getUserinfo() != null) {
            token = DataHelper.getInstance().getUserinfo().getToken();
        }
        NetThread myThread = new NetThread(myHandler);
        myThread.SetFindXSGames(110, game_ss, game_dz, game_pt, game_ym, game_tid, game_px, game_curpage, token);
        myThread.start();
    }

    /**
     * Sends the comma-joined ids for the list gameListId; the reply comes back as message 3.
     */
    private void addGameList(String info) {
        NetThread myThread = new NetThread(myHandler);
        myThread.SetAddGameListGame(3, gameListId, info, "", DataHelper.getInstance().getUserinfo().getToken());
        myThread.start();
    }

    /**
     * Counts as success only when code is 200 and data equals the success text exactly. Any other
     * 200 reply shows data as a toast, other codes show msg, and parse errors are dropped with no
     * feedback.
     */
    private void addDataResult(String json) {
        if (json != null && !"".equals(json)) {
            try {
                Gson gson = new Gson();
                ResultData resultData = gson.fromJson(json, ResultData.class);
                if (resultData == null) {
                    return;
                }
                if (resultData.getCode() == 200) {
                    if ("加入成功".equals(resultData.getData())) {
                        // setResult comes before finish so the caller receives 100.
                        setResult(100);
                        finish();
                    } else {
                        if (!TextUtils.isEmpty(resultData.getData())) {
                            GlobalToast.showToastSafe(resultData.getData());
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(resultData.getMsg())) {
                        GlobalToast.showToastSafe(resultData.getMsg());
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    //获取搜索结果
    public void loadSearchData() {
        // Requests the current page for keyword as message 4; the "2" argument is passed through
        // unchanged.
        NetThread myThread = new NetThread(myHandler);
        myThread.SetParamByAllSearch(4, search_page, DataHelper.getInstance().getUserinfo().getToken(), "2", keyword);
        myThread.start();
    }

    /**
     * Undoes the page step from onLoadMore so the next attempt asks for the same page again; page
     * 1 is never lowered. A failed page 3 sets search_page back to 2.
     */
    private void loadMoreFail() {
        if (search_page > 1) {
            search_page--;
        }
        binding.brvSearch.loadMoreFail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a loading dialog that is still showing when the activity is torn down.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    //请求搜索内容的网络数据返回处理
    private void GetGameList(String json) {
        // Returns early once the activity is closing, so no views are touched after teardown.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (json != null && !"".equals(json)) {
            // The status code is read before the full parse. A non-200 code, an empty reply or any
            // exception all go through loadMoreFail.
            int status = GsonCodeUtil.getInstance().parseCode(json);
            if (status == 200) {
                try {
                    Gson gson = new Gson();
                    SearchAllListData searchData = gson.fromJson(json, SearchAllListData.class);
                    if (null == searchData) return;
                    if (null == searchData.getData()) return;
                    // Page 1 replaces the list and shows the empty view when no games come back;
                    // later pages append and close the load-more footer first.
                    if (search_page == 1) {
                        if(searchData.getData().getGameInfo().size() == 0){
                            binding.llEmpty.setVisibility(View.VISIBLE);
                        }else{
                            binding.llEmpty.setVisibility(View.GONE);
                        }
                        searchAdapter.setNewData(searchData.getData().getGameInfo());
                        // Fewer than 10 results marks the last page, e.g. 7 items ends loading.
                        if (searchData.getData().getGameInfo().size() < 10) {
                            if (binding.brvSearch != null)
                                binding.brvSearch.loadMoreEnd();
                        }
                    } else {
                        if (binding.brvSearch != null)
                            binding.brvSearch.loadMoreComplete();
                        searchAdapter.addData(searchData.getData().getGameInfo());
                        if (searchData.getData().getGameInfo().size() < 10) {
                            if (binding.brvSearch != null)
                                binding.brvSearch.loadMoreEnd();
                        }
                    }
                } catch (Exception e) {
                    loadMoreFail();
                }
            } else {
                loadMoreFail();
            }
        } else {
            loadMoreFail();
        }
    }

    /**
     * Takes the input as Unix seconds, multiplies by 1000 for milliseconds and formats year, month
     * and day with Chinese unit characters in the device's default time zone; 0L is given to
     * parseLong as its fallback. For example "1600000000" becomes 1600000000000 ms.
     */
    public String getcShortDateToString(String long_time) {
        long new_time = NumberParseUtil.parseLong(long_time, 0L) * 1000L;
        Date date = new Date(new_time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE);
        return format.format(date);
    }

    /**
     * Created with the no-argument constructor while the activity is built, so it runs on that
     * thread's looper. Replies are dropped once the activity is finishing or destroyed; 108 and
     * 110 go to MoreGamesData, 3 to addDataResult and 4 to GetGameList.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    String gameListJson = msg.getData().getString("json");
                    break;
                case 108:
                    String gameListJson_108 = msg.getData().getString("json");
                    MoreGamesData(gameListJson_108);
                    break;
                case 110:
                    String gameListJson_110 = msg.getData().getString("json");
                    MoreGamesData(gameListJson_110);
                    break;
                case 3:
                    String gameListJson_3 = msg.getData().getString("json");
                    addDataResult(gameListJson_3);
                    break;
                case 4:
                    String gameListJson_4 = msg.getData().getString("json");
                    // The search dialog closes before the reply is checked, so it also goes away
                    // when the reply is empty and only the network toast is shown.
                    loadDialogUtils.closeDialog(mDialog);
                    if (!TextUtils.isEmpty(gameListJson_4)) {
                        GetGameList(gameListJson_4);
                    } else {
                        Toast.makeText(getApplicationContext(), "网络不给力，请检查网络环境", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands each new intent to the tracking helper, as onCreate does with the first one.
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
