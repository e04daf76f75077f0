/*
 * Lets the user pick a game from a server list and reports the chosen game's odayid and name to a
 * listener. Each request runs on a NetThread that posts its reply to myHandler with a what code: 5
 * for the initial list, 6 for an appended page, 80 for keyword search results and 108 for typing
 * suggestions. The handler parses the JSON into vsquaretopicslist or associateWordList and
 * refreshes the matching RecyclerView. Two flags carry state between requests and replies.
 * issearchcompelete tracks whether the loading dialog is open, and shouldRelevance hides the one
 * suggestion reply that follows a search. Typing fires suggestion requests, while pressing Enter
 * or tapping a suggestion runs a full search.
 */
package net.miberen.catrepair.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.AdapterSquare_Games;
import net.miberen.catrepair.adapter.AssociatedWordAdapter;
import net.miberen.catrepair.data.SquareGameData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.util.loadDialogUtils;
import net.miberen.catrepair.view.BaseDialogFragment;
import net.miberen.catrepair.view.ObservableScrollView;
import net.miberen.catrepair.view.OnDoubleClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SquareGamesDialogFragment extends BaseDialogFragment {
    /**
     * Falls back to getActivity() in initView when the no-argument constructor was used.
     */
    private Context mcontext;
    private RecyclerView recyclerView;
    private ObservableScrollView mycustomscroll;
    private ImageView ivDeleteSearch;
    private EditText etSearch;
    private AdapterSquare_Games adapterSquareTopics;
    /**
     * Same list instance is given to the adapter through setData, so its contents are replaced or
     * appended in place on each reply rather than reassigned.
     */
    private ArrayList<SquareGameData> vsquaretopicslist = new ArrayList<SquareGameData>();
    private LinearLayout ll_empty;
    /**
     * Holds the search text that the network thread echoes back in the reply bundle. praseWordjson
     * reads it to highlight matches, so it must be set before parsing.
     */
    private String keyword = "";
    /**
     * True when no loading dialog is open. StartSearch sets it false when it opens one, and cases
     * 5 and 80 close mDialog and set it true again. Overlapping searches therefore open only one
     * dialog.
     */
    private boolean issearchcompelete = true;
    private TextView tv_cancel;
    private RecyclerView rv_associatedWord;
    private ArrayList<SquareGameData> associateWordList = new ArrayList<>();
    private AssociatedWordAdapter associatedWordAdapter;
    /**
     * One-shot switch. When false, the next suggestion reply is hidden and the flag goes back to
     * true. This keeps a late suggestion reply from covering search results.
     */
    private boolean shouldRelevance=true;
    public SquareGamesDialogFragment(){
    }
    public SquareGamesDialogFragment(Activity context){
        mcontext =context;
    }
    /**
     * Receives every NetThread reply. It returns before touching any view when the host activity
     * is gone or finishing.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            if(getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                // Activity is detached or being destroyed, so just return
                return;
            }
            switch (msg.what) {
                // Code 0 carries a message text in the "json" slot, which is shown as a toast.
                case 0:
                    Bundle b0 = msg.getData();
                    String str0 = b0.getString("json");
                    GlobalToast.showToastShort(str0);
                    break;
                // Initial list reply. It closes the loading dialog only if a search had opened it,
                // and an empty body shows the network-problem toast instead of clearing the list.
                case 5:
                    Bundle b5 = msg.getData();
                    String str5 = b5.getString("json");
                    keyword = b5.getString("keyword");
                    if(!issearchcompelete){
                        issearchcompelete = true;
                        loadDialogUtils.closeDialog(mDialog);
                    }
                    if (!TextUtils.isEmpty(str5)) {
                        GetSquareGames(str5);
                    } else {
                        GlobalToast.showToastShort("网络不给力，请检查网络环境");
                    }
                    break;
                // Next-page reply. Its items are appended to the current list rather than
                // replacing it.
                case 6:
                    Bundle b6 = msg.getData();
                    String str6 = b6.getString("json");
                    if (!TextUtils.isEmpty(str6)) {
                        GetSquareMoreTopics(str6);
                    } else {
                        GlobalToast.showToastShort("网络不给力，请检查网络环境");
                    }
                    break;
                // Search reply. The keyword from the bundle is stored before parsing so each
                // result can be tagged with it.
                case 80:
                    Bundle b80 = msg.getData();
                    String str80 = b80.getString("json");
                    b80.getInt("type");
                    keyword = b80.getString("keyword");
                    if(!issearchcompelete){
                        issearchcompelete = true;
                        loadDialogUtils.closeDialog(mDialog);
                    }
                    if (!TextUtils.isEmpty(str80)) {
                        GetSquareTopics(str80, keyword);
                    } else {
                        GlobalToast.showToastShort("网络不给力，请检查网络环境");
                    }
                    break;
                // Suggestion reply. keyword is updated first because praseWordjson reads the
                // field, and the case falls through into default, which only breaks.
                case 108:
                    Bundle b108 = msg.getData();
                    String str = b108.getString("json");
                    keyword = b108.getString("keyword");
                    praseWordjson(str);
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private Dialog mDialog;
    @Override
    protected void attachView() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.adapter_gamespopwindow;
    }

    @Override
    protected void initView(View view) {
        if (mcontext == null) {
            mcontext = getActivity();
        }
        // The back button closes the dialog without calling any listener method.
        view.findViewById(R.id.left).setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            onStop();
            dismiss();
            }
        });
        recyclerView = view.findViewById(R.id.recycler);
        mycustomscroll = view.findViewById(R.id.mycustomscroll);
        ivDeleteSearch = view.findViewById(R.id.iv_delete_search);
        etSearch = view.findViewById(R.id.et_search);
        ll_empty = view.findViewById(R.id.ll_empty);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        rv_associatedWord = view.findViewById(R.id.rv_associatedWord);
        etSearch.setHint("请输入要搜索游戏的名字...");
        // Listeners are attached before the initial list request starts here. The main list's
        // layout manager is set later, in loadsquaretopics, on the first reply.
        initListener();
        setListener();
        ReadTopicsData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mcontext);
        rv_associatedWord.setLayoutManager(linearLayoutManager);
    }
    private OnItemClickListener mListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onClickOKPop(String odayId , String name);
        void onClickCancel();
        void onClosePopwindow();
    }

    /**
     * An empty string returns without a request. Only the first of overlapping searches creates a
     * loading dialog, and the reply comes back as code 80 for page 1.
     */
    private void StartSearch(int searchType, String search) {
        if(search.equals("")){
            return;
        }
        if(issearchcompelete) {
            issearchcompelete = false;
            mDialog = loadDialogUtils.createLoadingDialog(mcontext, "搜索中...");
        }
        NetThread nettread = new NetThread(myHandler);
        // The request is authenticated with the token from the stored user info in DataHelper.
        nettread.SetParamBySquareGamesSearchData(80, DataHelper.getInstance().getUserinfo().getToken(), search, 1);
        nettread.start();
    }

    /**
     * Passes "0" as the last id to fetch the first page, and its reply (code 5) replaces the whole
     * list.
     */
    private void ReadTopicsData() {
        NetThread nettread = new NetThread(myHandler);
        nettread.SetParamBySquareGamesData(5, DataHelper.getInstance().getUserinfo().getToken(), "0");
        nettread.start();
    }
    /**
     * "0" is treated as having no page to continue from, so no request is made. Otherwise the
     * reply (code 6) appends to the list.
     */
    private void ReadMoreTopicsData(String lastid) {
        if(lastid.equals("0"))
            return;
        NetThread nettread = new NetThread(myHandler);
        nettread.SetParamBySquareGamesData(6, DataHelper.getInstance().getUserinfo().getToken(), lastid);
        nettread.start();
    }
    /**
     * Parses the initial list reply. The list is cleared before the code is checked, so a non-200
     * reply leaves it empty and shows the empty view. A JSONException mid-loop keeps the items
     * parsed so far.
     */
    private void GetSquareGames(String result){
        if(result != null && result != "") {
            JSONObject json;
            try {
                json = new JSONObject(result);
                vsquaretopicslist.clear();
                if (json.getInt("code") == 200) {
                    if (!json.isNull("data")) {
                        JSONArray data = json.getJSONArray("data");
                        JSONObject infoJson;
                        for (int i = 0; i < data.length(); i++) {
                            infoJson = data.getJSONObject(i);
                            SquareGameData info = new SquareGameData();
                            info.id = infoJson.getString("id");
                            info.name = infoJson.getString("name");
                            info.odayid = infoJson.getString("odayid");
                            // odaytype arrives as an int and is stored as text, for example 3
                            // becomes "3".
                            info.odaytype = infoJson.getInt("odaytype")+"";
                            info.weight = infoJson.getInt("weight");
                            info.subtitle = infoJson.getString("subtitle");
                            // icon is optional, and img keeps its default when the key is missing
                            // or null.
                            if (!infoJson.isNull("icon")) {
                                info.img = infoJson.getString("icon");
                            }
                            vsquaretopicslist.add(info);
                        }
                    }
                }
            } catch (JSONException e) {
            }
            // Runs even after a JSONException, so the view always reflects whatever the list now
            // holds.
            loadsquaretopics();
        }
    }
    /**
     * Parses search results into the same list. Unlike GetSquareGames, it skips odaytype and
     * weight and tags each item with the search keyword when that keyword is non-empty.
     */
    private void GetSquareTopics(String result, String keyword) {
        if(result != null && result != "") {
            JSONObject json;
            try {
                json = new JSONObject(result);
                // Set only after the top-level JSON parses. An unparseable reply leaves
                // shouldRelevance unchanged, so the next suggestion reply is not hidden.
                shouldRelevance = false;
                vsquaretopicslist.clear();
                if (json.getInt("code") == 200) {
                    if (!json.isNull("data")) {
                        JSONArray data = json.getJSONArray("data");
                        JSONObject infoJson;
                        for (int i = 0; i < data.length(); i++) {
                            infoJson = data.getJSONObject(i);
                            SquareGameData info = new SquareGameData();
                            info.id = infoJson.getString("id");
                            info.name = infoJson.getString("name");
                            info.odayid = infoJson.getString("odayid");
                            info.subtitle = infoJson.getString("subtitle");
                            if (!infoJson.isNull("icon")) {
                                info.img = infoJson.getString("icon");
                            }
                            if (keyword != null && !keyword.isEmpty()) {
                                info.keyword = keyword;
                            }
                            vsquaretopicslist.add(info);
                        }
                    }
                }

            } catch (JSONException e) {

            }
            loadsquaretopics();
        }

    }
    /**
     * Appends a further page without clearing, so a non-200 or empty reply leaves the current rows
     * as they are.
     */
    private void GetSquareMoreTopics(String result){
        if(result != null && result != "") {
            JSONObject json;
            try {
                json = new JSONObject(result);
                if (json.getInt("code") == 200) {
                    if (!json.isNull("data")) {
                        JSONArray data = json.getJSONArray("data");
                        JSONObject infoJson;
                        for (int i = 0; i < data.length(); i++) {
                            infoJson = data.getJSONObject(i);
                            SquareGameData info = new SquareGameData();
                            info.id = infoJson.getString("id");
                            info.name = infoJson.getString("name");
                            info.odayid = infoJson.getString("odayid");
                            info.subtitle = infoJson.getString("subtitle");
                            if (!infoJson.isNull("icon")) {
                                info.img = infoJson.getString("icon");
                            }
                            vsquaretopicslist.add(info);
                        }
                    }
                }
            } catch (JSONException e) {

            }
            loadsquaretopics();
        }
    }
    /**
     * The first call creates the adapter, layout manager, divider decoration and click handler.
     * Later calls only rebind data and notify. Doing the setup once matters because each
     * addItemDecoration call would add another divider. An empty list swaps the RecyclerView for
     * ll_empty.
     */
    private void loadsquaretopics(){
        if(adapterSquareTopics == null) {
            if (vsquaretopicslist == null || vsquaretopicslist.size() == 0) {
                ll_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }else{
                ll_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            adapterSquareTopics = new AdapterSquare_Games(mcontext);
            adapterSquareTopics.setData(vsquaretopicslist);
            recyclerView.setAdapter(adapterSquareTopics);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mcontext, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addItemDecoration(new RecyclerItemDecoration());
            // Only taps on topic_name_layout count. The item is read from vsquaretopicslist by
            // position, so that list and the adapter's data must stay in step.
            adapterSquareTopics.setOnItemClickListener(new net.miberen.catrepair.view.customadapter.OnItemClickListener<SquareGameData>() {
                @Override
                public void onClick(int position, View v, SquareGameData mdata) {
                    switch (v.getId()) {
                        case R.id.topic_name_layout:
                            if(mListener!=null){
                                mListener.onClickOKPop(vsquaretopicslist.get(position).odayid,vsquaretopicslist.get(position).name);
                            }
                            onStop();
                            dismiss();
                            break;
                    }
                }
            });
        }else{
            if (vsquaretopicslist == null || vsquaretopicslist.size() == 0) {
                ll_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }else{
                ll_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            adapterSquareTopics.setData(vsquaretopicslist);
            adapterSquareTopics.notifyDataSetChanged();
        }
    }
    /**
     * Adds a 10-pixel gap above every row except adapter position 0 and draws a 1-pixel #eaeaea
     * line in that gap.
     */
    private class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
        private Paint mPaint;

        public RecyclerItemDecoration() {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setColor(Color.parseColor("#eaeaea"));
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int p = parent.getChildAdapterPosition(view);
            // For example, position 0 gets no top offset and position 3 gets outRect.top = 10.
            if(p!=0)
                outRect.top = 10;// 第一个节点不绘制分隔线，设置分隔线的宽度
        }
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            Paint paint = mPaint;
            int count = parent.getChildCount();
            Rect rect = new Rect();
            rect.left = parent.getPaddingLeft();// 分隔线距左边的间距，可根据实际情况设置
            rect.right = parent.getWidth() - parent.getPaddingRight();// 分隔线距右边的间距，可根据实际情况设置
            // i counts visible children, not adapter positions, so the skipped child is whichever
            // row is currently topmost on screen.
            for (int i = 1; i < count; i++) {// 第一个节点不绘制分隔线
                View child = parent.getChildAt(i);
                rect.bottom = child.getTop();
                // The line covers the single pixel row just above the child. For a child top of
                // 120, the rectangle spans 119 to 120.
                rect.top = rect.bottom - 1;
                c.drawRect(rect, paint); // 调用canvas的绘制矩形方法绘制矩形
            }
        }
    }

    private void initListener() {
        mycustomscroll.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {

            }
        });
    }

    private void setListener(){
        // Clears the text, refocuses the field and hides the clear icon. The TextWatcher then sees
        // an empty string and hides the suggestion list.
        ivDeleteSearch.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                etSearch.setText("");
                etSearch.requestFocus();
                ivDeleteSearch.setVisibility(View.INVISIBLE);
            }
        });

        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (v.getId() == R.id.et_search) {
                    // Hides the soft keyboard as soon as the field loses focus.
                    if (!hasFocus) {
                        InputMethodManager imm = (InputMethodManager) v.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                }
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-up of Enter, so one press triggers one search. Empty
                // trimmed text reloads the default list, while other text searches and suppresses
                // the next suggestion reply.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager manager = ((InputMethodManager) getActivity().getApplicationContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(((EditText) v)
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String search = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(search)) {
                        ReadTopicsData();
                    } else {
                        StartSearch(1, search);
                        shouldRelevance = false;
                    }
                }
                // Returning false lets the EditText still process the key itself.
                return false;
            }
        });
        // Every non-empty change starts a new suggestion request on its own thread, and replies
        // are handled in arrival order. Programmatic setText calls also fire this watcher.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    getAssociatedWord(s.toString());
                } else {
                    rv_associatedWord.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Notifies and dismisses only when a listener is registered. The click is tracked either
        // way.
        tv_cancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickCancel();
                dismiss();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 获取相关词
     */
    private void getAssociatedWord(String search) {
        // Uses the same search call as StartSearch, but with reply code 108 and no loading dialog.
        if(search.equals("")){
            return;
        }
        NetThread nettread = new NetThread(myHandler);
        nettread.SetParamBySquareGamesSearchData(108, DataHelper.getInstance().getUserinfo().getToken(), search, 1);
        nettread.start();
    }

    /**
     * 解析相关关键词数据
     *
     * @param result
     */
    private void praseWordjson(String result) {
        // Rebuilds the suggestion list from scratch. Each item's showTitle is its name with every
        // occurrence of keyword wrapped in a font tag, for example keyword "cat" turns "cat tale"
        // into "<font size="14" color=#005cff>cat</font> tale". The match is case-sensitive.
        if (result != null && !"".equals(result)) {
            JSONObject json;
            try {
                json = new JSONObject(result);
                associateWordList.clear();
                if (json.getInt("code") == 200) {
                    if (!json.isNull("data")) {
                        JSONArray data = json.getJSONArray("data");
                        JSONObject infoJson;
                        for (int i = 0; i < data.length(); i++) {
                            infoJson = data.getJSONObject(i);
                            SquareGameData info = new SquareGameData();
                            info.id = infoJson.getString("id");
                            info.name = infoJson.getString("name");
                            info.odayid = infoJson.getString("odayid");
                            info.odaytype = infoJson.getInt("odaytype") + "";
                            info.weight = infoJson.getInt("weight");
                            info.subtitle = infoJson.getString("subtitle");
                            if (!infoJson.isNull("icon")) {
                                info.img = infoJson.getString("icon");
                            }
                            String title = "<font size=\"14\" color=#005cff>" + keyword + "</font>";
                            info.showTitle = info.name.replace(keyword, title);
                            associateWordList.add(info);
                        }
                    }
                }
            } catch (JSONException e) {

            }
            if (associateWordList == null || associateWordList.size() == 0) {
                rv_associatedWord.setVisibility(View.GONE);
            }else{
                rv_associatedWord.setVisibility(View.VISIBLE);
            }
            // A new adapter and click handler are created for each reply, replacing the previous
            // ones.
            associatedWordAdapter = new AssociatedWordAdapter(mcontext);
            associatedWordAdapter.setClickListener(new AssociatedWordAdapter.ClickListener() {
                @Override
                public void clickItem(SquareGameData data) {
                    // setText fires the TextWatcher and so requests suggestions again.
                    // shouldRelevance is set false so that the resulting reply stays hidden behind
                    // the search results.
                    if(data!=null){
                        etSearch.setText(data.name);
                        StartSearch(1,data.name);
                        shouldRelevance=false;
                    }
                }
            });
            associatedWordAdapter.setList(associateWordList);
            rv_associatedWord.setAdapter(associatedWordAdapter);
            // Overrides the emptiness check above. When the flag is true the list is shown; when
            // false it is hidden and the flag is reset, so only one reply is ever suppressed.
            if(shouldRelevance)
                rv_associatedWord.setVisibility(View.VISIBLE);
            else{
                rv_associatedWord.setVisibility(View.GONE);
                shouldRelevance= true;
            }

        }
    }
}
