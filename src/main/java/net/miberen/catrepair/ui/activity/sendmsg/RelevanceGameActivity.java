/*
 * Lets the user pick a game and returns its id and name to the calling screen. Two tab pages show
 * a "my games" and a "hot games" fragment, and the hot page is filled from a game list request.
 * Above them, a search box asks for suggestions on every keystroke and runs a full search on Enter
 * or when a suggestion is tapped. Each request runs on a NetThread that replies to myHandler,
 * whose switch sends the reply to the matching parser by its what code (5, 80, 108, 6). The flags
 * issearchcompelete and shouldRelevance, and the list vsquaretopicslist, are shared by these
 * paths, so the order of replies decides what is shown.
 */
package net.miberen.catrepair.ui.activity.sendmsg;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.AssociatedWordAdapter;
import net.miberen.catrepair.adapter.SendMsgFragmentAdapter;
import net.miberen.catrepair.adapter.sendmsg.RelevanceGameAdapter;
import net.miberen.catrepair.data.SquareGameData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityRelevancegameBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.fragment.activityfragment.sendmsg.RelevanceFragment;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.TabLayoutUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.util.loadDialogUtils;
import net.miberen.catrepair.view.OnDoubleClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RelevanceGameActivity extends AppContentActivity {

    private ActivityRelevancegameBinding binding;
    private TabLayoutUtil tabUtil;
    private SendMsgFragmentAdapter fragmentAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Overwritten by every handler message that carries a "keyword" extra; praseWordjson reads
     * this field, not a parameter, to highlight suggestion names.
     */
    private String keyword = "";
    /**
     * True while no loading dialog is open. StartSearch clears it when it shows the dialog, and
     * handler cases 5 and 80 set it back and close the dialog.
     */
    private boolean issearchcompelete = true;
    /**
     * One list instance shared by the game list parser, the search parser (both clear it first)
     * and GetSquareMoreTopics (appends). The same object is handed to the hot games fragment and
     * to the search results adapter.
     */
    private ArrayList<SquareGameData> vsquaretopicslist = new ArrayList<SquareGameData>();
    private RelevanceGameAdapter adapter;
    private AssociatedWordAdapter associatedWordAdapter;
    /**
     * Decides whether the next suggestion reply may show the suggestion list. An explicit search
     * sets it false, and praseWordjson turns it back to true after hiding the list once.
     */
    private boolean shouldRelevance = true;
    private ArrayList<SquareGameData> associateWordList = new ArrayList<>();
    private Dialog mDialog;
    private RelevanceFragment hotGameFragment;
    private RelevanceFragment myGameFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.dn_color_white);
        binding = ActivityRelevancegameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        setListener();
        ReadTopicsData();
    }

    private void initView() {
        binding.left.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tab.addTab(binding.tab.newTab());
        binding.tab.addTab(binding.tab.newTab());
        // The argument passed to newInstance differs per page (1 for hot, 0 for mine). The list
        // order puts my games at index 0 and hot games at index 1, matching the title order given
        // to the adapter and the index used by setHomeViewPager.
        hotGameFragment = RelevanceFragment.newInstance(1);
        myGameFragment = RelevanceFragment.newInstance(0);
        fragmentList.add(myGameFragment);
        fragmentList.add(hotGameFragment);

        fragmentAdapter = new SendMsgFragmentAdapter(getSupportFragmentManager(), fragmentList, "我的游戏", "热门游戏");
        binding.viewPager.setAdapter(fragmentAdapter);
        binding.tab.setupWithViewPager(binding.viewPager);

        binding.viewPager.setCurrentItem(0);

        tabUtil = TabLayoutUtil.build(binding.tab, 0);
        tabUtil.setTextSizes(16,15);
        tabUtil.enableChangeStyle();
        tabUtil.setOnSelectedListener(new TabLayoutUtil.OnSelectedListener() {
            @Override
            public void onSelected(String tabText) {
            }
        });

        LinearLayoutManager lm = new LinearLayoutManager(this);
        binding.recycler.setLayoutManager(lm);
        // The check keeps the spacing decoration from being added twice to the same RecyclerView,
        // which would double the gap. Each item gets an 11dp bottom offset.
        if (binding.recycler.getItemDecorationCount() == 0) {
            binding.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(RelevanceGameActivity.this, 11);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.bottom = space;
                }
            });
        }
        adapter = new RelevanceGameAdapter(this);
        adapter.setListener(new RelevanceGameAdapter.OnItemClickListener() {
            @Override
            public void ClickItem(String id, String name) {
                // Clicks on items with a null id are ignored; any other click returns result code
                // 101 with "id" and "name" extras and closes the screen.
                if (id != null) {
                    Intent data = new Intent();
                    data.putExtra("id", id);
                    data.putExtra("name", name);
                    setResult(101, data);
                    finish();
                }
            }
        });
        binding.recycler.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvAssociatedWord.setLayoutManager(linearLayoutManager);
    }

    /**
     * Moves to page index 1, the hot games fragment. The size check keeps setCurrentItem from
     * targeting a page that does not exist.
     */
    public void setHomeViewPager() {
        if (fragmentList != null && fragmentList.size() > 1) {
            binding.viewPager.setCurrentItem(1);
        }
    }

    private void setListener() {
        binding.ivDeleteSearch.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Setting empty text fires onTextChanged with length 0, which hides the suggestion
                // and result panes.
                binding.etSearch.setText("");
                binding.etSearch.requestFocus();
                binding.ivDeleteSearch.setVisibility(View.INVISIBLE);
            }
        });

        binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Hides the soft keyboard as soon as the search box loses focus.
                if (v.getId() == R.id.et_search && !hasFocus) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        });

        binding.etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP means one Enter press triggers one request, not one
                // for key down and one for key up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(((EditText) v).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String str = binding.etSearch.getText().toString().trim();
                    //关键字为空时重新请求一次游戏数据
                    if (TextUtils.isEmpty(str)) {
                        // An empty box reloads the game list instead of searching, so the hot
                        // games page gets fresh data.
                        ReadTopicsData();
                    } else {
                        StartSearch(1, str);
                        // Set after the search thread starts. The reply is delivered later on the
                        // main thread, so the flag is already false when any suggestion reply
                        // arrives.
                        shouldRelevance = false;
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default handling.
                return false;
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every non-empty change starts its own suggestion request. Clearing the box hides
                // both the suggestion list and the result pane.
                if (charSequence.length() > 0) {
                    getAssociatedWord(charSequence.toString());
                } else {
                    binding.rvAssociatedWord.setVisibility(View.GONE);
                    binding.llSearchResult.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Clears the box and returns to the recommendation area. Clearing also fires the text
        // watcher's empty branch.
        binding.tvCancel.setOnClickListener(v -> {
            binding.etSearch.setText("");
            binding.llSearchResult.setVisibility(View.GONE);
            binding.clGameRecommend.setVisibility(View.VISIBLE);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    //开始搜索
    private void StartSearch(int category, String keyword) {
        // An empty keyword sends no request, and the dialog state is left untouched.
        if (keyword.equals("")) return;

        // Only the first search while none is pending creates a dialog. Repeated Enter presses
        // therefore start more requests without stacking dialogs; the first reply closes the
        // dialog.
        if (issearchcompelete) {
            issearchcompelete = false;
            mDialog = loadDialogUtils.createLoadingDialog(this, "搜索中...");
        }
        NetThread mthread = new NetThread(myHandler);
        // The first argument, 80, matches the handler case that parses search replies. The
        // suggestion request uses the same call with 108.
        mthread.SetParamBySquareGamesSearchData(80, DataHelper.getInstance().getUserinfo().getToken(), keyword, 1);
        mthread.start();
    }

    //解析搜索结果
    private void GetSquareTopics(String json, String keyword) {
        if (json == null || json == "")
            return;
        try {
            JSONObject jformat = new JSONObject(json);
            shouldRelevance = false;
            // Clearing before the code check means a non-200 reply yields an empty list and thus
            // the empty state. If item three lacks "odayid", getString throws, and the first two
            // items stay and are shown.
            vsquaretopicslist.clear();
            if (jformat.getInt("code") == 200) {
                if (jformat.isNull("data") == false) {
                    JSONArray data = jformat.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        SquareGameData inform = new SquareGameData();
                        inform.id = item.getString("id");
                        inform.name = item.getString("name");
                        inform.odayid = item.getString("odayid");
                        inform.subtitle = item.getString("subtitle");
                        if (item.isNull("icon") == false)
                            inform.img = item.getString("icon");
                        // Each result carries the searched keyword for the adapter.
                        if (keyword != null && !keyword.isEmpty())
                            inform.keyword = keyword;
                        vsquaretopicslist.add(inform);
                    }
                }
            }
        } catch (JSONException e) {

        }
        // Called whether parsing succeeded or not, so the result pane always replaces the
        // recommendation area after a search reply.
        showSearchData();
    }

    //读取游戏数据
    private void ReadTopicsData() {
        NetThread mthread = new NetThread(myHandler);
        // The reply arrives in handler case 5 and is parsed by GetSquareGames.
        mthread.SetParamBySquareGamesData(5, DataHelper.getInstance().getUserinfo().getToken(), "0");
        mthread.start();
    }

    //解析游戏数据
    private void GetSquareGames(String json) {
        if (json == null || json == "")
            return;
        try {
            JSONObject jformat = new JSONObject(json);
            // Unlike search results, this parse also stores odaytype (as a string, e.g. 2 becomes
            // "2") and weight. The result goes only to the hot games fragment.
            vsquaretopicslist.clear();
            if (jformat.getInt("code") == 200) {
                if (jformat.isNull("data") == false) {
                    JSONArray data = jformat.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = null;
                        item = data.getJSONObject(i);
                        SquareGameData inform = new SquareGameData();
                        inform.id = item.getString("id");
                        inform.name = item.getString("name");
                        inform.odayid = item.getString("odayid");
                        inform.odaytype = item.getInt("odaytype") + "";
                        inform.weight = item.getInt("weight");
                        inform.subtitle = item.getString("subtitle");
                        if (item.isNull("icon") == false)
                            inform.img = item.getString("icon");
                        vsquaretopicslist.add(inform);
                    }
                }
            }
        } catch (JSONException e) {

        }
        initHotGame();

    }

    /**
     * Passes the shared list object itself, which a later search reply will clear and refill.
     */
    private void initHotGame() {
        if (vsquaretopicslist != null && hotGameFragment != null) {
            hotGameFragment.setGameData(vsquaretopicslist);
        }
    }

    /**
     * Created with no looper argument while the activity is being constructed, so it runs on the
     * main thread. This lets every case touch views directly. Messages that arrive after the
     * activity starts finishing are dropped.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (isFinishing() || isDestroyed())
                return;
            switch (msg.what) {
                case 0:
                    // Case 0 shows the "json" extra directly as a toast.
                    Bundle data2 = msg.getData();
                    String text2 = data2.getString("json");
                    GlobalToast.showToastShort(text2);
                    break;
                case 5: {
                    Bundle data = msg.getData();
                    String text = data.getString("json");
                    keyword = data.getString("keyword");
                    // Closes the loading dialog if one is open, even though a game list request
                    // never opens one.
                    if (!issearchcompelete) {
                        issearchcompelete = true;
                        loadDialogUtils.closeDialog(mDialog);
                    }
                    if (!TextUtils.isEmpty(text)) {
                        GetSquareGames(text);
                    } else {
                        GlobalToast.showToastShort("网络不给力，请检查网络环境");
                    }
                }
                break;
                case 80: {
                    Bundle data = msg.getData();
                    String text = data.getString("json");
                    data.getInt("type");
                    keyword = data.getString("keyword");
                    // Set before parsing so that a suggestion reply arriving after the search
                    // hides the suggestion list instead of covering the results.
                    shouldRelevance = false;
                    if (!issearchcompelete) {
                        issearchcompelete = true;
                        loadDialogUtils.closeDialog(mDialog);
                    }
                    if (!TextUtils.isEmpty(text)) {
                        GetSquareTopics(text, keyword);
                    } else {
                        GlobalToast.showToastShort("网络不给力，请检查网络环境");
                    }
                    break;
                }
                case 108: {
                    Bundle data = msg.getData();
                    String text = data.getString("json");
                    // The keyword is stored before parsing because praseWordjson highlights with
                    // the field.
                    keyword = data.getString("keyword");
                    praseWordjson(text);
                    break;
                }
                // Appends to the shared list without refreshing any adapter or fragment.
                case 6: {
                    Bundle data = msg.getData();
                    String text = data.getString("json");
                    if (!TextUtils.isEmpty(text)) {
                        GetSquareMoreTopics(text);
                    } else {
                        GlobalToast.showToastShort("网络不给力，请检查网络环境");
                    }
                }
                break;

                default:
                    break;
            }
            // Runs for every handled case, including unknown codes.
            super.handleMessage(msg);
        }
    };

    private void getAssociatedWord(String keyword) {
        // An empty prefix sends no suggestion request.
        if (keyword.equals("")) return;
        NetThread mthread = new NetThread(myHandler);
        mthread.SetParamBySquareGamesSearchData(108, DataHelper.getInstance().getUserinfo().getToken(), keyword, 1);
        mthread.start();
    }

    private void praseWordjson(String json) {
        if (json == null || "".equals(json)) return;
        try {
            JSONObject jformat = new JSONObject(json);
            // Cleared before the code check, so a failed or non-200 reply leaves an empty
            // suggestion list.
            associateWordList.clear();
            if (jformat.getInt("code") == 200) {
                if (jformat.isNull("data") == false) {
                    JSONArray data = jformat.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        SquareGameData inform = new SquareGameData();
                        inform.id = item.getString("id");
                        inform.name = item.getString("name");
                        inform.odayid = item.getString("odayid");
                        inform.odaytype = item.getInt("odaytype") + "";
                        inform.weight = item.getInt("weight");
                        inform.subtitle = item.getString("subtitle");
                        if (!item.isNull("icon"))
                            inform.img = item.getString("icon");
                        // Wraps each literal, case-sensitive match of the keyword in a blue font
                        // tag. For example, keyword "cat" and name "cat run" give showTitle "<font
                        // size="14" color=#005cff>cat</font> run".
                        String replacestr = "<font size=\"14\" color=" + "#005cff" + ">" + keyword + "</font>";
                        inform.showTitle = inform.name.replace(keyword, replacestr);
                        associateWordList.add(inform);
                    }
                }
            }
        } catch (JSONException e) {
        }
        // When suggestions are allowed, a non-empty list replaces the recommendation area and an
        // empty list brings it back. The result pane is hidden in both cases.
        if (shouldRelevance) {
            if (associateWordList == null || associateWordList.size() == 0) {
                binding.rvAssociatedWord.setVisibility(View.GONE);
                binding.clGameRecommend.setVisibility(View.VISIBLE);
            } else {
                binding.rvAssociatedWord.setVisibility(View.VISIBLE);
                binding.clGameRecommend.setVisibility(View.GONE);
            }
            binding.llSearchResult.setVisibility(View.GONE);
        }
        // A new adapter and listener are built for each reply, replacing the previous adapter on
        // the RecyclerView.
        associatedWordAdapter = new AssociatedWordAdapter(this);
        associatedWordAdapter.setClickListener(new AssociatedWordAdapter.ClickListener() {
            @Override
            public void clickItem(SquareGameData data) {
                if (data != null) {
                    // Filling the box fires the text watcher, which starts one more suggestion
                    // request. Clearing the flag makes that reply hide the list instead of showing
                    // it.
                    binding.etSearch.setText(data.name);
                    StartSearch(1, data.name);
                    shouldRelevance = false;
                }
            }
        });
        associatedWordAdapter.setList(associateWordList);
        binding.rvAssociatedWord.setAdapter(associatedWordAdapter);
        // When suppressed, the list is hidden and the flag resets to true. Exactly one suggestion
        // reply is ignored per explicit search, and later typing shows suggestions again.
        if (shouldRelevance) {
            binding.rvAssociatedWord.setVisibility(View.VISIBLE);
        } else {
            binding.rvAssociatedWord.setVisibility(View.GONE);
            shouldRelevance = true;
        }
    }

    //追加更多游戏数据
    private void GetSquareMoreTopics(String json) {
        // Appends to whatever the shared list holds without clearing it. It stores neither
        // odaytype nor weight.
        if (json == null || json == "")
            return;
        try {
            JSONObject jformat = new JSONObject(json);
            if (jformat.getInt("code") == 200) {
                if (jformat.isNull("data") == false) {
                    JSONArray data = jformat.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = null;
                        item = data.getJSONObject(i);
                        SquareGameData inform = new SquareGameData();
                        inform.id = item.getString("id");
                        inform.name = item.getString("name");
                        inform.odayid = item.getString("odayid");
                        inform.subtitle = item.getString("subtitle");
                        if (item.isNull("icon") == false)
                            inform.img = item.getString("icon");
                        vsquaretopicslist.add(inform);
                    }
                }
            }
        } catch (JSONException e) {

        }
    }

    private void showSearchData() {
        // Guards against view updates after the activity begins finishing.
        if (isDestroyed() || isFinishing()) return;
        binding.clGameRecommend.setVisibility(View.GONE);
        binding.llSearchResult.setVisibility(View.VISIBLE);
        binding.rvAssociatedWord.setVisibility(View.GONE);
        // An empty list shows the empty view in place of the results RecyclerView; otherwise the
        // reverse.
        if (vsquaretopicslist == null || vsquaretopicslist.size() == 0) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.recycler.setVisibility(View.GONE);
        } else {
            binding.llEmpty.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.VISIBLE);
        }
        // Hands over the shared list and forces a full refresh.
        adapter.setNewData(vsquaretopicslist);
        adapter.notifyDataSetChanged();
    }
}
