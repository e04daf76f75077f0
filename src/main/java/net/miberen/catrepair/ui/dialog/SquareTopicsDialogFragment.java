/*
 * Lets the user pick a topic from category tabs and pages, or from a search box that suggests
 * matching titles while typing and shows a paged result list after Enter or a tap on a suggestion.
 * Each request runs on a NetThread given myHandler, and its response comes back as a Message whose
 * what code is the code the request passed: 2 for categories, 80 for a search, 5 for the topic
 * list, 6 for a next page and 108 for suggestions. The handler parses each response into
 * vsquaretopicslist, the category lists or associateWordList and refreshes the matching view. The
 * shared fields keyword, searchkeyword, searchpage, issearchcompelete and shouldRelevance link
 * these responses to later requests and to what is shown. A picked topic or an add-topic tap is
 * reported through the OnItemClickListener set by setOnItemClickListener.
 */
package net.miberen.catrepair.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.AdapterSquare_Topics_new;
import net.miberen.catrepair.adapter.AssociatedWordTopicAdapter;
import net.miberen.catrepair.data.SquareTopicData;
import net.miberen.catrepair.data.topic.TopicRecommendData;
import net.miberen.catrepair.data.topic.TopicRecommendListData;
import net.miberen.catrepair.data.topic.TopicTypeData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.ui.fragment.activityfragment.topic.TopicRecommendFragment;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.loadDialogUtils;
import net.miberen.catrepair.view.BaseDialogFragment;
import net.miberen.catrepair.view.ObservableScrollView;
import net.miberen.catrepair.view.OnDoubleClickListener;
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
 * 选择话题的弹窗
 */
public class SquareTopicsDialogFragment extends BaseDialogFragment {

    /**
     * Context used for adapters, layout managers and the loading dialog; it is set by the Activity
     * constructor or, when still null, by onAttach.
     */
    private Context mcontext;
    private RecyclerView recyclerView;
    private AdapterSquare_Topics_new adapterSquareTopics;
    private ImageView ivDeleteSearch;
    private EditText etSearch;

    private OnItemClickListener mListener;

    /**
     * Topics shown in recyclerView, the search result list; GetSquareTopics replaces its content,
     * GetSquareMoreTopics appends to it, and its last item's id is the cursor for the next
     * topic-list page.
     */
    private ArrayList<TopicRecommendData> vsquaretopicslist = new ArrayList<>();

    /**
     * Keyword carried by the latest search, topic-list or suggestion response; GetSrelevancyTopics
     * reads it to highlight matches, so whichever of these responses arrived last decides the
     * highlight.
     */
    private String keyword = "";
    /**
     * The keyword and page of the search whose results the list shows, for loading its next page;
     * the keyword is empty while the list shows the topic list.
     */
    private String searchkeyword = "";
    /**
     * Page of the current search last requested; each new search result resets it to 1 and each
     * next-page request raises it first, e.g. after a search the first scroll to the end asks for
     * page 2 and the second for page 3.
     */
    private int searchpage = 1;
    /**
     * True while no search loading dialog is open; StartSearch sets it false when it opens
     * mDialog, and a search or topic-list response sets it back and closes that dialog, so
     * repeated Enter presses during one search open a single dialog.
     */
    private boolean issearchcompelete = true;
    private Dialog mDialog;
    /**
     * Scroll container holding the search results; it is visible only while a search is shown,
     * with cl_normal hidden, and reaching its end loads more.
     */
    private ObservableScrollView mycustomscroll;

    private MagicIndicator magicIndicator;
    private ViewPager vp_topic; //分类ViewPager

    /**
     * mNavList, topicTypeDataList and fragments are appended together in initFragment, so index i
     * in each refers to the same category.
     */
    private List<String> mNavList = new ArrayList<>(); //数据源
    private List<TopicTypeData> topicTypeDataList = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private ConstraintLayout cl_normal, cl_addTopic; //正常数据
    private LinearLayout ll_empty; //空态

    private RecyclerView rv_associatedWord; //关联词
    private AssociatedWordTopicAdapter associatedWordTopicAdapter;
    private ArrayList<SquareTopicData> associateWordList = new ArrayList<>();
    /**
     * Lets exactly one suggestion response be hidden: it is set false when a search starts, then
     * the next GetSrelevancyTopics hides the list and sets it back to true.
     */
    private boolean shouldRelevance = true; //是否应该展示关联词

    /**
     * Callbacks to the host: onClickAddTopic receives the category list, onClickOKPop the picked
     * topic's id, title and type.
     */
    public interface OnItemClickListener {
        void onClickAddTopic(List<TopicTypeData> typeList);

        void onClickOKPop(String id, String title, String type);

        void onClosePopwindow();
    }

    public SquareTopicsDialogFragment(Activity context) {
        this.mcontext = context;
    }

    /**
     * No-argument constructor leaves mcontext for onAttach to fill.
     */
    public SquareTopicsDialogFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps a context passed to the other constructor and takes the attach context only when
        // none was given.
        if (mcontext == null) {
            mcontext = context;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.adapter_topicspopwindow;
    }

    @Override
    protected void initView(View v) {
        // Closes the dialog without reporting any topic.
        ImageView left = (ImageView) v.findViewById(R.id.left);
        left.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onStop();
                dismiss();
            }
        });

        recyclerView = v.findViewById(R.id.recycler);
        mycustomscroll = v.findViewById(R.id.mycustomscroll);
        ivDeleteSearch = v.findViewById(R.id.iv_delete_search);
        etSearch = v.findViewById(R.id.et_search);
        etSearch.setHint("请输入要搜索的话题名字...");

        magicIndicator = v.findViewById(R.id.magic_indicator);
        vp_topic = v.findViewById(R.id.vp_topic);
        cl_normal = v.findViewById(R.id.cl_normal);
        ll_empty = v.findViewById(R.id.ll_empty);
        cl_addTopic = v.findViewById(R.id.cl_addTopic);
        rv_associatedWord = v.findViewById(R.id.rv_associatedWord);

        // Listeners are set after all views are found because they use them; the category request
        // goes last so its response finds the views ready.
        initListener();
        setListener();
        getTopicAllData();
    }

    /**
     * 初始化MagicIndicator
     * 0 为空  1 展示
     */
    private void initMagicIndicator(int type) {
        // Type 0 hides tabs and pages; any other value shows them and builds the navigator from
        // mNavList, so mNavList must be filled before this call.
        if (type == 0) {
            magicIndicator.setVisibility(View.GONE);
            vp_topic.setVisibility(View.GONE);
            return;
        }
        magicIndicator.setVisibility(View.VISIBLE);
        vp_topic.setVisibility(View.VISIBLE);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mNavList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.dn_color_magic_normal3));  //默认颜色
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.dn_color_magic_sel));  //选中颜色
                // Title text grows from 14 when unselected to 18 when selected; getIndicator below
                // returns null, so no indicator shape is drawn for the selected tab.
                simplePagerTitleView.setmNormalSize(14);
                simplePagerTitleView.setmSelectedSize(18);
                simplePagerTitleView.setmBold(Typeface.BOLD);
                simplePagerTitleView.setText(mNavList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp_topic.setCurrentItem(index);  //手动点击上tab时，viewPager切换到目的地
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
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider placed between titles reports zero intrinsic width, so it adds no space
        // between them.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return 0;
            }
        });
        // Animates the indicator's selection with an overshoot of tension 2.0 over 300 ms; it is
        // driven from onPageSelected, so a swipe updates the tabs just as a tab tap updates the
        // page.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        // setOnPageChangeListener holds a single listener and replaces any earlier one.
        vp_topic.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                fragmentContainerHelper.handlePageSelected(i); //当 View Pager 页面选中后，也应该让 magicIndicator 跟着选中
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Pager adapter over the fragment list it is given; mList holds that same list object, not a
     * copy, so additions to fragments appear after notifyDataSetChanged.
     */
    class SliderPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> mList = new ArrayList<>();
        private int curpos = 0;

        public SliderPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            mList = list;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        /**
         * POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged
         * instead of keeping old pages in place.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * A Handler built without a Looper binds to the thread creating the fragment, so these cases
     * run on that thread and can touch views.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Responses can arrive after the host activity is gone; they are then dropped so no
            // view or toast is touched.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) return;
            Bundle data;
            switch (msg.what) {
                // The error text arrives under the "json" key, like the response bodies.
                case 0: //错误提示
                    GlobalToast.showToastShort(msg.getData().getString("json"));
                    break;
                case 2: //话题分类列表
                    String topicjson = msg.getData().getString("json");
                    if (!TextUtils.isEmpty(topicjson)) {
                        parseJson(topicjson);
                    }
                    break;
                case 5://话题列表
                    data = msg.getData();
                    String listjson = data.getString("json");
                    // A topic-list response ends search mode: searchkeyword is cleared so the next
                    // scroll to the end pages by last id, and an open search loading dialog is
                    // closed.
                    keyword = data.getString("keyword");
                    searchkeyword = "";
                    if (!issearchcompelete) {
                        issearchcompelete = true;
                        loadDialogUtils.closeDialog(mDialog);
                    }
                    if (!TextUtils.isEmpty(listjson)) {
                        GetSquareTopics(listjson);
                    } else {
                        GlobalToast.showToastShort("网络不给力，请检查网络环境");
                    }
                    break;
                // Next-page response for either mode; it appends to the list, and searchpage stays
                // as ReadMoreTopicsData already raised it.
                case 6:
                    String morelistjson = msg.getData().getString("json");
                    if (!TextUtils.isEmpty(morelistjson)) {
                        GetSquareMoreTopics(morelistjson);
                    } else {
                        GlobalToast.showToastShort("网络不给力，请检查网络环境");
                    }
                    break;
                case 80://搜索话题
                    data = msg.getData();
                    String serachjson = data.getString("json");
                    int stype = data.getInt("type");
                    keyword = data.getString("keyword");
                    // A new search result starts search paging at page 1 for this keyword.
                    searchkeyword = keyword;
                    searchpage = 1;
                    if (!issearchcompelete) {//进来搜索，结束正在搜索的loading
                        issearchcompelete = true;
                        loadDialogUtils.closeDialog(mDialog);
                    }
                    if (!TextUtils.isEmpty(serachjson)) {
                        GetSquareTopics(serachjson, keyword);
                    } else {
                        GlobalToast.showToastShort("网络不给力，请检查网络环境");
                    }
                    break;
                case 108://关联词
                    data = msg.getData();
                    String relevancyjson = data.getString("json");
                    int type = data.getInt("type");
                    // Stores the typed text so GetSrelevancyTopics can highlight it in each
                    // suggestion.
                    keyword = data.getString("keyword");
                    if (!TextUtils.isEmpty(relevancyjson)) {
                        GetSrelevancyTopics(relevancyjson);
                    }
                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Requests page 1 of a search with what code 80; an empty keyword sends nothing, and the
     * loading dialog opens only if none is already open.
     */
    private void StartSearch(int type, String keyword) {
        if (keyword.equals("")) return;
        if (issearchcompelete) {
            issearchcompelete = false;
            mDialog = loadDialogUtils.createLoadingDialog(mcontext, "搜索中...");
        }
        NetThread thread = new NetThread(myHandler);
        thread.SetParamBySquareTopicsSearchData(80, DataHelper.getInstance().getUserinfo().getToken(), keyword, 1);
        thread.start();
    }

    /**
     * Requests the topic list from id "0" with what code 5; the response fills the result list and
     * ends search mode.
     */
    private void ReadTopicsData() {
        NetThread thread = new NetThread(myHandler);
        thread.SetParamBySquareTopicsData(5, DataHelper.getInstance().getUserinfo().getToken(), "0");
        thread.start();
    }

    //滚动到底时加载更多
    private void ReadMoreTopicsData(String id) {
        // "0" is never sent as a cursor. In search mode the id only passes this check, and the
        // request uses searchkeyword and the next page number instead; both modes use what code 6.
        if (id.equals("0")) return;
        NetThread thread = new NetThread(myHandler);
        if (searchkeyword.equals("")) {
            thread.SetParamBySquareTopicsData(6, DataHelper.getInstance().getUserinfo().getToken(), id);
        } else {
            thread.SetParamBySquareTopicsSearchData(6, DataHelper.getInstance().getUserinfo().getToken(), searchkeyword, ++searchpage);
        }
        thread.start();
    }

    /**
     * Requests the category list with what code 2; parseJson turns the response into tabs and
     * pages.
     */
    private void getTopicAllData() {
        NetThread thread = new NetThread(myHandler);
        thread.getTopicAllList(2);
        thread.start();
    }

    private void parseJson(String json) {
        if (json == null || "".equals(json)) {
            GlobalToast.showToast("加载出错了");
            return;
        }
        // Only code 200 is parsed; other codes and an empty body show the same error toast, while
        // a 200 body without data is ignored silently.
        int code = GsonCodeUtil.getInstance().parseCode(json);
        if (code == 200) {
            Gson gson = new Gson();
            TopicRecommendListData topicRecommendListData = gson.fromJson(json, TopicRecommendListData.class);
            if (topicRecommendListData == null || topicRecommendListData.getData() == null) return;

            initFragment(topicRecommendListData);

        } else {
            GlobalToast.showToast("加载出错了");
        }
    }

    /**
     * For each category a TopicTypeData, a tab title and a TopicRecommendFragment built from the
     * category re-serialized to JSON are appended in the same order; the pager is set up only when
     * at least one category exists.
     */
    private void initFragment(TopicRecommendListData data) {
        int size = data.getData().size();
        for (int i = 0; i < size; i++) {
            String type = data.getData().get(i).getType() + "";
            String Typename = data.getData().get(i).getTypename();
            String dataString = new Gson().toJson(data.getData().get(i));

            TopicTypeData typeData = new TopicTypeData();
            typeData.setType(data.getData().get(i).getType());
            typeData.setTypename(Typename);
            topicTypeDataList.add(typeData);

            mNavList.add(Typename);
            TopicRecommendFragment topicRecommendFragment = TopicRecommendFragment.newInstance(type, dataString, "2");
            fragments.add(topicRecommendFragment);
        }
        //初始化
        if (mNavList.size() > 0) {
            initMagicIndicator(1);
            // Clears views left in the pager before the new adapter lays out its pages.
            vp_topic.removeAllViewsInLayout();
            vp_topic.setAdapter(new SliderPagerAdapter(getChildFragmentManager(), fragments));
            // Keeps up to five pages on each side of the current one alive, so switching among
            // nearby categories does not rebuild them.
            vp_topic.setOffscreenPageLimit(5);
            vp_topic.setVisibility(View.VISIBLE);
            vp_topic.setCurrentItem(0);
        }
    }

    /**
     * Replaces the result list with the parsed search response and redraws it, the same way as the
     * one-argument overload.
     */
    private void GetSquareTopics(String strSquareData, String keyword) {
        if (strSquareData == null || strSquareData == "") return;
        try {
            JSONObject squareinfo = new JSONObject(strSquareData);
            // The list is cleared only after the body parses as JSON: malformed text throws first
            // and leaves the old results, while a non-200 code leaves the list empty and shows the
            // empty state.
            vsquaretopicslist.clear();
            if (squareinfo.getInt("code") == 200) {
                if (!squareinfo.isNull("data")) {
                    JSONArray msqlinfoarray = squareinfo.getJSONArray("data");
                    for (int j = 0; j < msqlinfoarray.length(); j++) {
                        JSONObject m = msqlinfoarray.getJSONObject(j);
                        TopicRecommendData track1 = new TopicRecommendData();
                        // "id" is required: a missing one throws, stops the loop and keeps only
                        // the items parsed before it; the other fields are set only when present.
                        track1.setId(m.getString("id"));
                        if (m.has("title"))
                            track1.setTitle(m.getString("title"));
                        if (m.has("brief"))
                            track1.setBrief(m.getString("brief"));
                        if (m.has("bgimg"))
                            track1.setBgimg(m.getString("bgimg"));
                        if (m.has("activity"))
                            track1.setActivity(m.getString("activity"));
                        if (m.has("tips"))
                            track1.setTips(m.getString("tips"));
                        if (m.has("type"))
                            track1.setType(m.getString("type"));
                        vsquaretopicslist.add(track1);
                    }
                }
            }
        } catch (JSONException e) {
        }
        // Runs even after a parse failure so the views match whatever the list now holds.
        loadsquaretopics();
    }

    /**
     * Same parsing as the two-argument overload, used for the topic-list response.
     */
    private void GetSquareTopics(String strSquareData) {
        if (strSquareData == null || strSquareData == "") return;
        try {
            JSONObject squareinfo = new JSONObject(strSquareData);
            vsquaretopicslist.clear();
            if (squareinfo.getInt("code") == 200) {

                if (!squareinfo.isNull("data")) {
                    JSONArray msqlinfoarray = squareinfo.getJSONArray("data");
                    for (int j = 0; j < msqlinfoarray.length(); j++) {
                        JSONObject m = msqlinfoarray.getJSONObject(j);
                        TopicRecommendData track1 = new TopicRecommendData();
                        track1.setId(m.getString("id"));
                        if (m.has("title"))
                            track1.setTitle(m.getString("title"));
                        if (m.has("brief"))
                            track1.setBrief(m.getString("brief"));
                        if (m.has("bgimg"))
                            track1.setBgimg(m.getString("bgimg"));
                        if (m.has("activity"))
                            track1.setActivity(m.getString("activity"));
                        if (m.has("tips"))
                            track1.setTips(m.getString("tips"));
                        if (m.has("type"))
                            track1.setType(m.getString("type"));
                        vsquaretopicslist.add(track1);
                    }
                }
            }
        } catch (JSONException e) {
        }
        loadsquaretopics();
    }

    /**
     * Appends a next page without clearing, so an error or empty page keeps what is already shown.
     */
    private void GetSquareMoreTopics(String strSquareData) {
        if (strSquareData == null || strSquareData == "") return;
        try {
            JSONObject squareinfo = new JSONObject(strSquareData);
            if (squareinfo.getInt("code") == 200) {

                if (!squareinfo.isNull("data")) {
                    JSONArray msqlinfoarray = squareinfo.getJSONArray("data");
                    for (int j = 0; j < msqlinfoarray.length(); j++) {
                        JSONObject m = msqlinfoarray.getJSONObject(j);
                        TopicRecommendData track1 = new TopicRecommendData();
                        track1.setId(m.getString("id"));
                        if (m.has("title"))
                            track1.setTitle(m.getString("title"));
                        if (m.has("brief"))
                            track1.setBrief(m.getString("brief"));
                        if (m.has("bgimg"))
                            track1.setBgimg(m.getString("bgimg"));
                        if (m.has("activity"))
                            track1.setActivity(m.getString("activity"));
                        if (m.has("tips"))
                            track1.setTips(m.getString("tips"));
                        if (m.has("type"))
                            track1.setType(m.getString("type"));
                        vsquaretopicslist.add(track1);
                    }
                }
            }
        } catch (JSONException e) {
        }
        loadsquaretopics();
    }

    /**
     * The first call builds the adapter, layout manager, divider decoration and item click; later
     * calls only hand over the list and refresh, so the decoration is added once. Either way an
     * empty list shows ll_empty in place of the list.
     */
    private void loadsquaretopics() {
        if (adapterSquareTopics == null) {
            if (vsquaretopicslist == null || vsquaretopicslist.size() == 0) {
                ll_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                ll_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            adapterSquareTopics = new AdapterSquare_Topics_new(mcontext);
            adapterSquareTopics.setData(vsquaretopicslist);
            recyclerView.setAdapter(adapterSquareTopics);
            LinearLayoutManager manager = new LinearLayoutManager(mcontext,
                    LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(new RecyclerItemDecoration());
            adapterSquareTopics.setOnItemClickListener(new net.miberen.catrepair.view.customadapter.OnItemClickListener<TopicRecommendData>() {
                @Override
                public void onClick(final int position, View view, TopicRecommendData data) {
                    switch (view.getId()) {
                        // Only a tap on the cl_topicall view picks a topic; the dialog closes even
                        // when no listener is set.
                        case R.id.cl_topicall:
                            if (mListener != null) {
                                mListener.onClickOKPop(data.getId(), data.getTitle(), data.getType());
                            }
                            onStop();
                            dismiss();
                            break;
                    }
                }
            });
        } else {
            if (vsquaretopicslist == null || vsquaretopicslist.size() == 0) {
                ll_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                ll_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            adapterSquareTopics.setData(vsquaretopicslist);
            adapterSquareTopics.notifyDataSetChanged();
        }
    }

    /**
     * Reports a topic picked outside this class's list and closes the dialog; with no listener set
     * it does nothing and the dialog stays open.
     */
    public void clickTopic(String id, String title, String type) {
        if (mListener != null) {
            mListener.onClickOKPop(id, title, type);
            onStop();
            dismiss();
        }
    }

    @Override
    protected void attachView() {
    }

    private void initListener() {
        mycustomscroll.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void
            onScrollChanged(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Scroll range of the container: content 2400 px high in a 1600 px view gives maxY
                // 800, and a next page is requested each time y equals exactly that.
                int maxY = scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight();
                if (y == maxY) {
                    // More pages are requested only once over 10 items are shown: the next page of
                    // the same search, or of the topic list after the last item's id.
                    if (vsquaretopicslist.size() > 10) {
                        ReadMoreTopicsData(vsquaretopicslist.get(vsquaretopicslist.size() - 1).getId());
                    }
                }
            }
        });
        // Passes the category types to the host; the dialog closes only when a listener is set,
        // but the click is tracked either way.
        cl_addTopic.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClickAddTopic(topicTypeDataList);
                onStop();
                dismiss();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Separates result items with a 10 px gap and a 1 px #eaeaea line in that gap, with none above
     * the first item.
     */
    private class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
        private Paint mPaint = new Paint();

        public RecyclerItemDecoration() {
            mPaint.setAntiAlias(true);
            mPaint.setColor(Color.parseColor("#eaeaea"));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The offset uses adapter position, so only the first item of the data has no gap
            // above it.
            if (parent.getChildAdapterPosition(view) != 0) //第一个没有offset
                outRect.top = 10;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int childCount = parent.getChildCount();
            Rect r = new Rect();
            r.left = parent.getPaddingLeft();
            r.right = parent.getWidth() - parent.getPaddingRight();
            // Draws by child index from the second visible child on; for a child whose top is at
            // 200, the line fills y 199 to 200 across the width inside the padding.
            for (int i = 1; i < childCount; i++) {
                r.bottom = parent.getChildAt(i).getTop();
                r.top = r.bottom - 1;
                c.drawRect(r, mPaint);
            }
        }
    }

    private void setListener() {
        ivDeleteSearch.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Clearing the text fires both TextWatchers, so the results give way to the
                // categories and the suggestion list hides.
                etSearch.setText("");
                etSearch.requestFocus();
                ivDeleteSearch.setVisibility(View.INVISIBLE);
            }
        });

        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Hides the keyboard when the search box loses focus.
                if (view.getId() == R.id.et_search && !b) {
                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Emptying the box leaves search mode and shows the category tabs again.
                if (charSequence.length() == 0) {
                    mycustomscroll.setVisibility(View.GONE);
                    cl_normal.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Handles Enter once per press, on key release; returning false leaves the event
                // unconsumed either way.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager cod = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden unless the user opened it explicitly.
                    cod.hideSoftInputFromWindow(((EditText) view).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // Local trimmed text, separate from the keyword field; blank input returns to
                    // the categories without searching.
                    String keyword = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        cl_normal.setVisibility(View.VISIBLE);
                        mycustomscroll.setVisibility(View.GONE);
                    } else {
                        mycustomscroll.setVisibility(View.VISIBLE);
                        cl_normal.setVisibility(View.GONE);
                        StartSearch(1, keyword);
                        // Hides the next suggestion response, which can still arrive from typing
                        // done before Enter.
                        shouldRelevance = false;
                    }
                    return false;
                }
                return false;
            }
        });
        // Each change to non-empty text sends a suggestion request, so every keystroke starts one;
        // clearing the box hides the list without a request.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    relevancyTopic(s.toString());
                } else {
                    rv_associatedWord.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mcontext);
        rv_associatedWord.setLayoutManager(layoutManager);
    }

    //关联词
    private void relevancyTopic(String keyword) {
        // Uses the search request at page 1 but with what code 108, so suggestions are the first
        // page of search results for the text so far.
        if (keyword.equals("")) return;
        NetThread thread = new NetThread(myHandler);
        thread.SetParamBySquareTopicsSearchData(108, DataHelper.getInstance().getUserinfo().getToken(), keyword, 1);
        thread.start();
    }

    //关联词
    private void GetSrelevancyTopics(String strSquareData) {
        // Rebuilds the suggestion list: name wraps the title in '#', copyname keeps it plain,
        // showTitle marks the keyword with HTML font tags, and a new adapter is set on each
        // response.
        if (strSquareData == null || strSquareData == "") return;
        try {
            JSONObject squareinfo = new JSONObject(strSquareData);
            associateWordList.clear();
            if (squareinfo.getInt("code") == 200) {

                if (!squareinfo.isNull("data")) {
                    JSONArray msqlinfoarray = squareinfo.getJSONArray("data");
                    for (int j = 0; j < msqlinfoarray.length(); j++) {
                        JSONObject m = msqlinfoarray.getJSONObject(j);
                        SquareTopicData track1 = new SquareTopicData();
                        track1.id = m.getString("id");
                        //add # #
                        String temptitle = m.getString("title");
                        track1.name = "#" + temptitle + "#";
                        //add # #
                        track1.copyname = m.getString("title");
                        // bgimg is optional, while id and title are required and a missing one
                        // stops the loop.
                        if (!m.isNull("bgimg"))
                            track1.img = m.getString("bgimg");
                        if (keyword != null && !keyword.isEmpty())
                            track1.keyword = keyword;
                        // 关键词 颜色替换
                        String temp = "<font size=\"14\" color=" + "#005cff" + ">" + keyword + "</font>";
                        // Every match of the keyword in the title is wrapped; keyword "cat" and
                        // title "cat care" give showTitle "<font size="14"
                        // color=#005cff>cat</font> care".
                        track1.showTitle = track1.copyname.replace(keyword, temp);
                        associateWordList.add(track1);
                    }
                }
            }
        } catch (JSONException e) {
        }

        associatedWordTopicAdapter = new AssociatedWordTopicAdapter(mcontext);
        associatedWordTopicAdapter.setClickListener(new AssociatedWordTopicAdapter.ClickListener() {
            @Override
            public void clickItem(SquareTopicData topicData) {
                if (topicData != null) {
                    // Setting the text fires the TextWatchers, which send another suggestion
                    // request; the shouldRelevance flag set below hides that response.
                    etSearch.setText(topicData.copyname); //复转到输入框中
                    mycustomscroll.setVisibility(View.VISIBLE);
                    cl_normal.setVisibility(View.GONE);
                    StartSearch(1, topicData.copyname);
                    shouldRelevance = false;
                }
            }
        });
        associatedWordTopicAdapter.setList(associateWordList);
        rv_associatedWord.setAdapter(associatedWordTopicAdapter);
        // Shows the list unless a search has just started; in that case only this one response
        // stays hidden and later ones show again.
        if (shouldRelevance) {
            rv_associatedWord.setVisibility(View.VISIBLE);
        } else {
            rv_associatedWord.setVisibility(View.GONE);
            shouldRelevance = true;
        }
    }

}
