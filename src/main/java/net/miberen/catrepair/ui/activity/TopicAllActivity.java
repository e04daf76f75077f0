/*
 * Shows topic categories as swipeable pages and lets the user search topics by keyword. On start
 * it requests the category list, and the reply reaches myHandler, which builds one
 * TopicRecommendFragment per category and a title strip above the pager. Each change to the search
 * box text fires a suggestion request, and its reply fills the rvAssociatedWord list. Pressing
 * Enter or tapping a suggestion runs a full search, and its reply replaces the pager with the
 * rvResult list. Every network reply comes back as a Message whose what value picks the branch in
 * myHandler, and keyword, the result lists and the search flags are shared between the request
 * side and the reply side.
 */
package net.miberen.catrepair.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.gson.Gson;
import com.renlaria.fragmentation.SupportActivity;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.AdapterSquare_AllTopics;
import net.miberen.catrepair.adapter.AssociatedWordTopicAdapter;
import net.miberen.catrepair.data.SquareTopicData;
import net.miberen.catrepair.data.topic.TopicRecommendListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityTopicallBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.ui.fragment.activityfragment.topic.TopicRecommendFragment;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.util.loadDialogUtils;
import net.miberen.catrepair.view.customadapter.OnItemClickListener;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for the delete icon, the search/cancel label and the back view through onClick.
 */
public class TopicAllActivity extends SupportActivity implements View.OnClickListener{

    private ActivityTopicallBinding binding;

    // 搜索关键字
    private String keyword = "";
    // 搜索第几页
    private int resultpage = 1;
    // 网络搜索
    public final static int THREAD_SEARCH = 4;

    private int s_page = 1;
    private AdapterSquare_AllTopics adapterSquareTopics;

    /**
     * True while no search is pending. StartSearch clears it when it opens the loading dialog, and
     * the search reply (what 80) sets it back and closes that dialog, so several searches started
     * before a reply open at most one dialog.
     */
    private boolean issearchcompelete = true;

    // 用于保存搜索结果
    private ArrayList<SquareTopicData> vsquaretopicslist = new ArrayList<>();

    /**
     * Category titles for the indicator, kept index-aligned with fragments by initFragment.
     */
    private List<String> mNavList = new ArrayList<>();

    /**
     * Category pages in the same order as mNavList; the pager adapter holds this same list object.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private AssociatedWordTopicAdapter associatedWordTopicAdapter;
    /**
     * Suggestions from the latest reply with what 108; they are cleared and refilled on each such
     * reply and handed to a fresh adapter.
     */
    private ArrayList<SquareTopicData> associateWordList = new ArrayList<>();

    /**
     * Cleared when a suggestion is tapped, because setting the search box text then fires another
     * suggestion request. The next suggestion reply sees false, hides the list instead of showing
     * it, and sets the flag back to true.
     */
    private boolean shouldRelevance = true;

    /**
     * Loading dialog opened by StartSearch and closed when the search reply arrives.
     */
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivityTopicallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // This call only starts a thread; the pager and indicator are built later, when the reply
        // reaches myHandler.
        getTopicAllData();
        setListener();
    }

    private void initView() {

        binding.etSearch.setHint("请输入要搜索的话题名字...");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvAssociatedWord.setLayoutManager(linearLayoutManager);
        //搜索框监听
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Each change that leaves text in the box, including every keystroke, starts a new
                // suggestion request; emptying the box hides the suggestion list without a
                // request.
                if (s.length() > 0) {
                    // 请求关联话题
                    binding.rvAssociatedWord.setVisibility(View.VISIBLE);
                    relevancyTopic(s.toString());
                } else {
                    binding.rvAssociatedWord.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Routes the three clickable views to onClick and wires focus, text and key handling for the
     * search box.
     */
    private void setListener(){
        binding.ivDeleteSearch.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        binding.left.setOnClickListener(this);
        //EditText失去焦点时隐藏软键盘
        binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (v.getId() == R.id.et_search && !hasFocus) {
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                    }
                }
            }
        });

        // A second watcher on the same box. Every added watcher runs, so this one runs next to the
        // suggestion watcher from initView and only toggles the delete icon and the label.
        binding.etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 0) {
                    binding.ivDeleteSearch.setVisibility(View.VISIBLE);
                } else {
                    binding.ivDeleteSearch.setVisibility(View.INVISIBLE);
                    // An empty box also switches the label beside it to 取消 (cancel).
                    binding.tvSearch.setText("取消");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acts on key release only, so one Enter press starts one search rather than two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // The text is trimmed, so input made only of spaces counts as empty and shows
                    // the toast instead of searching.
                    keyword = binding.etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        GlobalToast.showToastShort("输入框为空，请输入");
                    } else {
                        // 不是空的，开始 搜索
                        StartSearch(1, keyword);
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // Enter itself.
                return false;
            }
        });
    }

    /**
     * 初始化移动指示器，status 显示是搜索结果还是 所有的话题
     * status ： 0 搜索结果，1 全部话题
     * @param status
     */
    private void initMagicIndicator(int status) {
        MagicIndicator magicindicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        // Mode 0 hides the category pager and indicator and shows rvResult. Mode 1 does the
        // reverse and also builds a new navigator on each call, replacing the previous one.
        if (status == 0){
            magicindicator.setVisibility(View.GONE);
            binding.vpTopic.setVisibility(View.GONE);
            binding.rvResult.setVisibility(View.VISIBLE);
        } else {
            magicindicator.setVisibility(View.VISIBLE);
            binding.vpTopic.setVisibility(View.VISIBLE);
            binding.rvResult.setVisibility(View.GONE);
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // The title count follows mNavList, giving one title per category fragment.
                    return mNavList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                    simplePagerTitleView.setNormalColor(getResources().getColor(R.color.dn_color_magic_normal3));
                    simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.dn_color_magic_sel));
                    simplePagerTitleView.setmNormalSize(14);
                    simplePagerTitleView.setmSelectedSize(18);
                    simplePagerTitleView.setmBold(Typeface.BOLD);
                    simplePagerTitleView.setText(mNavList.get(index));
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a title switches the pager page, and the page-change
                            // listener below then moves the indicator.
                            binding.vpTopic.setCurrentItem(index);
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    return null;
                }
            });
            magicindicator.setNavigator(commonNavigator);

            LinearLayout titleContainer = commonNavigator.getTitleContainer();

            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // A transparent divider of zero intrinsic width, so SHOW_DIVIDER_MIDDLE adds no space
            // between titles.
            titleContainer.setDividerDrawable(new ColorDrawable() {
                @Override
                public int getIntrinsicWidth() {
                    return 0;
                }
            });

            // Animates the indicator's selection from the pager's selected page, over 300 ms with
            // an overshoot of tension 2.
            FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicindicator);
            fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
            fragmentContainerHelper.setDuration(300);
            // setOnPageChangeListener replaces any listener from an earlier call, so repeated
            // rebuilds in mode 1 leave a single listener on the pager.
            binding.vpTopic.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
    }

    private void getTopicAllData(){
        NetThread netThread = new NetThread(myHandler);
        // Request code 2 is the value myHandler's category-list case switches on, and that case
        // passes the reply to parseJson.
        netThread.getTopicAllList( 2);
        netThread.start();
    }

    private void parseJson(String strResult){
        // A null or empty reply and any code other than 200 show the same load-error toast. A 200
        // reply whose data is null is dropped without a toast.
        if(strResult == null || "".equals(strResult)){
            GlobalToast.showToast("加载出错了");
        }else{
            if(GsonCodeUtil.getInstance().parseCode(strResult) == 200){
                TopicRecommendListData listData = new Gson().fromJson(strResult,TopicRecommendListData.class);
                if(listData != null && listData.getData() != null){
                    initFragment(listData);
                }
            }else{
                GlobalToast.showToast("加载出错了");
            }
        }
    }

    /**
     * 初始化 话题分类 fragment
     * @param listData
     */
    private void initFragment(TopicRecommendListData listData){

        // Each category entry becomes one title and one TopicRecommendFragment, which gets its
        // type as a string, the entry re-serialised to JSON, and a fixed third argument of 1. For
        // example, three entries give three titles and three pages in the same order.
        for (int i = 0; i < listData.getData().size(); i++){
            String type = listData.getData().get(i).getType() + "";
            String typeName = listData.getData().get(i).getTypename();
            String data = new Gson().toJson(listData.getData().get(i));
            mNavList.add(typeName);
            Fragment fragment = TopicRecommendFragment.newInstance(type,data,"1");
            fragments.add(fragment);
        }

        // With no categories, the pager and indicator are left as they are.
        if(mNavList.size() > 0){
            initMagicIndicator(1);
            binding.vpTopic.removeAllViewsInLayout();
            binding.vpTopic.setAdapter(new SliderPagerAdapter(getSupportFragmentManager(),fragments));
            // Keeps up to five pages on each side of the current one alive, instead of the default
            // of one.
            binding.vpTopic.setOffscreenPageLimit(5);
            binding.vpTopic.setVisibility(View.VISIBLE);
            binding.vpTopic.setCurrentItem(0);
        }
    }

    /**
     * 开始搜索话题
     * @param page 第几页
     * @param ks   关键字
     */
    private void StartSearch(int page, String ks) {

        // An empty keyword returns before any dialog or request is made, so issearchcompelete and
        // the loading dialog stay untouched.
        if (ks.equals("")){
            return;
        }

        // 提示正在搜索请耐心等待
        if (issearchcompelete) {
            // Clearing the flag here means a second search made before the reply reuses the dialog
            // that is already showing.
            issearchcompelete = false;
            mDialog=loadDialogUtils.createLoadingDialog(this,"搜索中...");
        }

        // 向服务器发送搜索关键字和相应的网络请求，结果在 myHandler 中处理
        GlobalStatistics.SendStatisticsInfo(2, "首页", "大家都在聊",
                ks, "0", 0);
        NetThread netThread = new NetThread(myHandler);
        // Request code 80 is the value myHandler's search case switches on. The token comes from
        // the stored user info.
        netThread.SetParamBySquareTopicsSearchData(80, DataHelper.getInstance().getUserinfo().getToken(), ks, 1);
        netThread.start();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            // Clearing the box fires both text watchers, which hide the suggestion list and set
            // the label to 取消; the pager and indicator are then set back to mode 1.
            case R.id.iv_delete_search:
                binding.etSearch.setText("");
                binding.etSearch.requestFocus();
                binding.ivDeleteSearch.setVisibility( View.INVISIBLE);
                initMagicIndicator(1);
                break;
            // The search label behaves like the delete icon: it clears the box and returns to the
            // category pages rather than running a search.
            case R.id.tv_search:
                binding.etSearch.setText("");
                binding.etSearch.requestFocus();
                binding.ivDeleteSearch.setVisibility( View.INVISIBLE);
                initMagicIndicator(1);
                break;
            case R.id.left:
                finish();
                break;
        }
        // Reports every click, including back, to the analytics helper after it has been handled.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * it is bound to the main looper and every reply is handled on the UI thread.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Drops replies that arrive after the activity is finishing or destroyed, so no view
            // or dialog is touched after that point.
            if (isFinishing() || isDestroyed())
                return;
            String json = "";
            int type = 0;
            Bundle bundle;
            switch (msg.what) {
                // Category list reply; an empty json is ignored without a toast.
                case 2:
                    json = msg.getData().getString("json");
                    if (!TextUtils.isEmpty(json)) {
                        parseJson(json);
                    }
                    break;
                case 108:
                    // 关联话题
                    bundle = msg.getData();
                    json = bundle.getString("json");
                    type = bundle.getInt("type");
                    // keyword is overwritten with the value carried by the reply, and
                    // GetSrelevancyTopics highlights that value.
                    keyword = bundle.getString("keyword");
                    if (!TextUtils.isEmpty(json)) {
                        GetSrelevancyTopics(json);
                    }
                    break;
                case 80:
                    // 根据关键字搜索
                    bundle = msg.getData();
                    json = bundle.getString("json");
                    type = bundle.getInt("type");
                    keyword = bundle.getString("keyword");
                    // Only the first reply after the dialog was opened closes it, and the dialog
                    // closes even when the reply json is empty.
                    if (issearchcompelete == false) {
                        issearchcompelete = true;
                        loadDialogUtils.closeDialog(mDialog);
                    }
                    if (!TextUtils.isEmpty(json)) {
                        GetSquareTopics(json, keyword);
                    } else {
                        GlobalToast.showToastShort("网络不给力，请检查网络环境");
                    }
                    break;
                // Code 0 carries a message text in json, which is shown directly as a toast.
                case 0:
                    json = msg.getData().getString("json");
                    GlobalToast.showToastShort(json);
                    break;

            }

            super.handleMessage(msg);
        }

    };

    /**
     * viewpager适配器
     */
    class SliderPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Returns the fragments built in initFragment directly, by position.
         */
        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and re-create all pages
            // instead of keeping them.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        private int curpos = 0;

        /**
         * Holds the very list passed to the constructor, so fragments added to that list later
         * become pages after the next notifyDataSetChanged.
         */
        private ArrayList<Fragment> mList;

        public SliderPagerAdapter(FragmentManager fm,  ArrayList<Fragment> list) {

            super(fm);
            this.mList = list;
            notifyDataSetChanged();
        }

    }

    // 处理搜索到的内容
    private void GetSquareTopics(String strResult, String keytitle){
        // Runs only for a non-empty reply. A JSON parsing failure still falls through to
        // loadsquaretopics, which then shows whatever results were added before the failure.
        if(strResult!=null&&strResult!="") {

            try {
                JSONObject jsonObject = null;
                jsonObject = new JSONObject(strResult);	
                // Results are cleared before the code is checked, so a reply with any code other
                // than 200 shows an empty result list.
                vsquaretopicslist.clear();
                if (jsonObject.getInt("code") == 200) {
                    if (!jsonObject.isNull("data")) {
                        JSONArray jsonarray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject result = jsonarray.getJSONObject(i);
                            SquareTopicData squaretopics = new SquareTopicData();
                            squaretopics.id = result.getString("id");

                            // name wraps the title in # marks for display, so the title Cats
                            // becomes #Cats#, while copyname keeps the bare title.
                            squaretopics.name = "#" + result.getString("title") + "#";

                            squaretopics.copyname = result.getString("title");
                            // 图片可能为空
                            if (!result.isNull("bgimg")) {
                                squaretopics.img = result.getString("bgimg");
                            }
                            // The search keyword is attached to each result only when one was
                            // given.
                            if (keytitle != null && !keytitle.isEmpty()) {
                                squaretopics.keyword = keytitle;
                            }
                            vsquaretopicslist.add(squaretopics);
                        }
                    }
                }


            } catch (JSONException e) {
            }

            // 更新UI

            loadsquaretopics();
        }
    }

    /**
     * 请求关联话题
     * @param s
     */
    private void relevancyTopic(String s){

        if(s.equals("")){
            return;
        }

        NetThread netThread = new NetThread(myHandler);
        // Uses the same search call as StartSearch but with request code 108, so the reply goes to
        // the suggestion case in myHandler instead of the results case.
        netThread.SetParamBySquareTopicsSearchData(108, DataHelper.getInstance().getUserinfo().getToken(), s, 1);
        netThread.start();
    }

    private void GetSrelevancyTopics(String strResult) {
        if(strResult!=null&&strResult!="") {
            // 检查搜索框有无内容 没内容不用关联
            String targetString = binding.etSearch.getText().toString();
            if(targetString == null || "".equals(targetString)){
                binding.rvAssociatedWord.setVisibility(View.GONE);
                return;
            }
            try {
                JSONObject jsonObject = null;
                jsonObject = new JSONObject(strResult);
                // Cleared before the code check, so a non-200 reply empties the suggestions and
                // the list is hidden below.
                associateWordList.clear();
                if (jsonObject.getInt("code") == 200) {
                    if (!jsonObject.isNull("data")) {
                        JSONArray jsonarray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject result = jsonarray.getJSONObject(i);
                            SquareTopicData squaretopics = new SquareTopicData();
                            squaretopics.id = result.getString("id");
                            squaretopics.name = "#" + result.getString("title") + "#";
                            squaretopics.copyname = result.getString("title");

                            // 图片可能为空
                            if (!result.isNull("bgimg")) {
                                squaretopics.img = result.getString("bgimg");
                            }
                            if (keyword != null && !keyword.isEmpty()) {
                                squaretopics.keyword = keyword;
                            }
                            // 设置标题的显示内容
                            String curkk = "<font size=\"14\" color=#005cff>" + keyword + "</font>";
                            // Every occurrence of keyword in the title is wrapped in a blue font
                            // tag. For example, keyword cat and title cat care give <font
                            // size="14" color=#005cff>cat</font> care.
                            squaretopics.showTitle = squaretopics.copyname.replace(keyword, curkk);
                            associateWordList.add(squaretopics);
                        }
                    }
                }

            } catch (JSONException e) {
            }

            // The list is shown only when at least one suggestion was parsed, but the
            // shouldRelevance check below can still hide it.
            if (associateWordList != null && associateWordList.size() != 0) {
                binding.rvAssociatedWord.setVisibility(View.VISIBLE);
            } else {
                binding.rvAssociatedWord.setVisibility(View.GONE);
            }

            // A new adapter and a new click listener are made for every reply, rather than reusing
            // the old ones.
            associatedWordTopicAdapter = new AssociatedWordTopicAdapter(this);
            associatedWordTopicAdapter.setClickListener(new AssociatedWordTopicAdapter.ClickListener() {
                @Override
                public void clickItem(SquareTopicData data) {

                    if (data != null){
                        // setText fires the text watchers, and so a new suggestion request, before
                        // shouldRelevance is cleared. That request's reply arrives later through
                        // the handler and sees the cleared flag.
                        binding.etSearch.setText(data.copyname);
                        StartSearch(1, data.copyname);
                        shouldRelevance = false;
                    }

                }
            });

            associatedWordTopicAdapter.setList(associateWordList);
            binding.rvAssociatedWord.setAdapter(associatedWordTopicAdapter);
            if(shouldRelevance){
                binding.rvAssociatedWord.setVisibility(View.VISIBLE);
            }else{
                binding.rvAssociatedWord.setVisibility(View.GONE);
                shouldRelevance = true;
            }

        }
    }

    /**
     * 加载搜索到的话题
     */
    private void loadsquaretopics(){

        // Switches to result mode first, which hides the category pager and indicator.
        initMagicIndicator(0);

        // The adapter, layout manager, spacing and click handler are set up on the first search
        // only; later searches pass the refreshed list and notify the adapter.
        if (adapterSquareTopics == null){
            adapterSquareTopics = new AdapterSquare_AllTopics(this);
            adapterSquareTopics.setData(vsquaretopicslist);
            binding.rvResult.setAdapter(adapterSquareTopics);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
            binding.rvResult.setLayoutManager(layoutManager);
            // The count check stops a second spacing decoration from being stacked on the list.
            if(binding.rvResult.getItemDecorationCount() == 0){
                binding.rvResult.addItemDecoration(new RecyclerView.ItemDecoration() {
                    final int space = UIUtil.dip2px(TopicAllActivity.this,26);

                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        int totalItemCount = state.getItemCount();
                        int curPosition = parent.getChildLayoutPosition(view);
                        if (curPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // Every item except the last gets 26 dp of space below it. For four items,
                        // positions 0 to 2 get the gap and position 3 gets none.
                        if (curPosition != (totalItemCount - 1)) {
                            outRect.bottom = space;
                        }
                    }

                });
            }

            adapterSquareTopics.setOnItemClickListener(new OnItemClickListener<SquareTopicData>() {
                @Override
                public void onClick(int pos, View v, SquareTopicData item) {
                    if(v.getId() == R.id.cl_topicall){
                        Intent intent = new Intent(TopicAllActivity.this,TopicInnerActivity.class);
                        // pos indexes vsquaretopicslist, the list the adapter displays; the name
                        // passed on still carries its # marks.
                        intent.putExtra("arg_id",vsquaretopicslist.get(pos).id);
                        intent.putExtra("arg_name",vsquaretopicslist.get(pos).name);
                        startActivity(intent);
                    }
                }

            });
        }else{
            // setData receives the same list object each time, because GetSquareTopics refills
            // that list in place.
            adapterSquareTopics.setData(vsquaretopicslist);
            adapterSquareTopics.notifyDataSetChanged();
        }

    }

    /**
     * Reserves a 10 px gap above every item after adapter position 0 and draws a 1 px #f5f5f5 line
     * in that gap.
     */
    private class RecyclerItemDecoration extends RecyclerView.ItemDecoration{

        private Paint mPaint;

        public RecyclerItemDecoration() {
            super();
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setColor(Color.parseColor("#f5f5f5"));
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if(position != 0){
                outRect.top = 10;
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int top;// 上下坐标
            int count = parent.getChildCount();
            Rect rect = new Rect();
            rect.left = parent.getPaddingLeft();
            rect.right = parent.getWidth()-parent.getPaddingRight();
            // Starts at child 1, so no line is drawn above the first visible child. Each line
            // spans the padded width and runs from one pixel above the child's top edge down to
            // that edge.
            for (int i = 1; i < count; i++) {
                View preView = parent.getChildAt(i);
                rect.bottom = preView.getTop();
                top = rect.bottom - 1;
                rect.top = top;
                c.drawRect(rect, mPaint);
            }
        }
    }

}
