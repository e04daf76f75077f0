/*
 * Runs a swipeable stack of game cards loaded from the server and lets the user filter and rank
 * them by up to three selected tags. onCreate wires views and adapters in initView, then
 * getGameExplore starts a NetThread whose reply comes back to myHandler as a Message; a message's
 * what value chooses getJson, getMoreJson or RetSendComment. A tag click or delete edits
 * tagDataList, and getSameNumList then re-ranks the deck by how many of each card's tags are
 * selected. A right exit needs a login token and posts status "2" or "0" through NetSendComment,
 * depending on isPlayed. The flags isPlayed, isLoading, isFirstLoad and isLoginLaunched carry
 * state between the listeners and the handler.
 */
package net.miberen.catrepair.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.ExploreGamesTagAddAdapter;
import net.miberen.catrepair.adapter.ExploreGamesTagsListAdapter;
import net.miberen.catrepair.adapter.GameExploreListAdapter;
import net.miberen.catrepair.data.TagData;
import net.miberen.catrepair.data.explore.ExploreData;
import net.miberen.catrepair.data.explore.ExploreListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityExploregamesBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.ExploreGameGuideWindow;
import net.miberen.catrepair.view.Private_popWindow;
import net.center.blurview.ShapeBlurView;

import org.json.JSONException;
import org.json.JSONObject;

public class ExploreGamesActivity extends AppCompatActivity {
    /**
     * Request type given to NetThread; it returns as msg.what in myHandler. GAMELIST replies go to
     * getJson, which appends the page as received, and GAMEMORELIST replies go to getMoreJson,
     * which re-ranks the page before appending it.
     */
    private  static final int GAMELIST= 100;
    private  static final int GAMEMORELIST= 101;
    private GameExploreListAdapter listAdapter;
    private ActivityExploregamesBinding binding;
    /**
     * Comma-joined ids of the selected tags, rebuilt by getGameExplore before every request and
     * left as an empty string when nothing is selected.
     */
    private  String tag = "";
    private SwipeFlingAdapterView.onFlingListener onFlingListener;
    int currentPos =0;
    private ExploreGamesTagsListAdapter  tagAdapter;//可用标签
    private ExploreGamesTagAddAdapter tagAddAdapter;//已用标签
    /**
     * Selected tags, newest first. ClickTag refuses additions once it holds three entries,
     * addNewTagList keeps ids unique, and getSameNumList scores cards against it.
     */
    private List<TagData> tagDataList= new ArrayList<>();
    /**
     * Only the first non-empty page fills the detail panel; later pages are appended while the
     * panel keeps showing the current top card.
     */
    private boolean isFirstLoad = true;///是否是第一次加载数据
    private Toast showToast;//显示toast
    private ExploreGameGuideWindow guideWindow;
    /**
     * Set by the Played button just before swipeRight and read and reset in onRightCardExit. A
     * right fling made by hand leaves it false, so that swipe sends status "0".
     */
    private boolean isPlayed = false;//是否点击过玩过
    /**
     * Raised when a request starts and cleared when a list reply arrives, so onAdapterAboutToEmpty
     * does not start overlapping page fetches.
     */
    private boolean isLoading = false;
    /**
     * Lets onScroll open the login flow only once per drag, until translationY returns to zero or
     * below.
     */
    private boolean isLoginLaunched = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(ExploreGamesActivity.this, R.color.transparent);
        binding = ActivityExploregamesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Views and adapters must exist before the first fetch, because the reply handler writes
        // into listAdapter and the bindings.
        initView();
        getGameExplore(GAMELIST);
    }
    private void initView(){
        binding.ivLeft.setOnClickListener(view -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        //  加载 可用标签
        tagAdapter  = new  ExploreGamesTagsListAdapter();
        tagAdapter.setListener(new ExploreGamesTagsListAdapter.ClickListener() {
            @Override
            public void ClickTag(TagData tagData) {
                if (tagDataList!=null){
                    if (tagDataList.size()>=3)  return;//超过三个不能添加
                    addNewTagList(tagData);
                    tagAddAdapter.setList(tagDataList);
                    tagAddAdapter.notifyDataSetChanged();
                    if (listAdapter!=null){//按照选中标签重新筛选
                        // getSameNumList returns null for an empty deck, which skips the refresh
                        // and the get(0) call.
                        List<ExploreData>  tempList = getSameNumList(listAdapter.getData());
                        if (tempList!= null){
                            listAdapter.setData(tempList);
                            listAdapter.notifyDataSetChanged();
                            setViewData(tempList.get(0));
                        }
                    }
                }
            }
        });
        // The guard stops a second decoration from stacking on the strip if this code runs again,
        // which would add the 13dp gap twice.
        if (binding.rvTagNamelist.getItemDecorationCount() == 0) {
            binding.rvTagNamelist.addItemDecoration(new RecyclerView.ItemDecoration() {

                private final int space = UIUtil.dip2px(ExploreGamesActivity.this, 13);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Only the right edge gets spacing, so neighbouring items in the horizontal
                    // strip sit 13dp apart.
                    outRect.right = space;
                }
            });
        }
        // 首先创建一个LinearLayoutManager对象
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 设置布局管理器的方向为水平
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // 然后将这个布局管理器设置给RecyclerView
        binding.rvTagNamelist.setLayoutManager(layoutManager);
        binding.rvTagNamelist.setAdapter(tagAdapter);
        //已用标签
        tagAddAdapter  = new  ExploreGamesTagAddAdapter();
        tagAddAdapter.setListener(new ExploreGamesTagAddAdapter.ClickListener() {
            @Override
            public void ClickDeleteTag(TagData tagData,int pos) {
                if (tagDataList!=null){
                    tagDataList.remove(pos);
                    tagAddAdapter.setList(tagDataList);
                    tagAddAdapter.notifyDataSetChanged();
                    if (listAdapter!=null){//按照选中标签重新筛选
                        List<ExploreData>  tempList = getSameNumList(listAdapter.getData());
                        if (tempList!= null){
                            listAdapter.setData(tempList);
                            listAdapter.notifyDataSetChanged();
                            setViewData(tempList.get(0));
                        }
                    }
                }
            }
        });
        // Same single-decoration guard as above, here with an 8dp right gap between selected tags.
        if (binding.rvTagAddlist.getItemDecorationCount() == 0) {
            binding.rvTagAddlist.addItemDecoration(new RecyclerView.ItemDecoration() {

                private final int space = UIUtil.dip2px(ExploreGamesActivity.this, 8);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.right = space;
                }
            });
        }
        // 首先创建一个LinearLayoutManager对象
        LinearLayoutManager layoutManagerAdd = new LinearLayoutManager(this);
        // 设置布局管理器的方向为水平
        layoutManagerAdd.setOrientation(LinearLayoutManager.HORIZONTAL);
        // 然后将这个布局管理器设置给RecyclerView
        binding.rvTagAddlist.setLayoutManager(layoutManagerAdd);
        binding.rvTagAddlist.setAdapter(tagAddAdapter);

        binding.blurview.refreshView(ShapeBlurView.build(this)
                        .setBlurMode(0)
                        .setBlurRadius(0.05f));
        listAdapter = new GameExploreListAdapter(this);
        binding.swipeView.setAdapter(listAdapter);
        binding.swipeView.setIsNeedSwipe(true);
        binding.swipeView.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {
            @Override
            public void removeFirstObjectInAdapter() {
                if (listAdapter!=null)  listAdapter.remove(0);
            }
            @Override
            public void onLeftCardExit(Object dataObject) {
                // A skip sends no request; the next card fills the panel and the skip image toast
                // appears. With an empty deck nothing is updated.
                if (listAdapter.getCount()>0){
                    setViewData(listAdapter.getItem(0));
                    showTostView(0);
                }

            }
            @Override
            public void onRightCardExit(Object dataObject) {
                // Without a token no status is posted and the login flow starts instead; the
                // exited card is not put back here.
                if (DataHelper.getInstance().getUserinfo().getToken()== null
                        ||DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                    getProtocolLogin();
                    return;
                }
                ExploreData itemData= (ExploreData)dataObject;
                if (itemData!=null){
                    // Status "2" is sent after the Played button and "0" otherwise; only the "0"
                    // path shows the want image toast.
                    if (isPlayed) {
                        NetSendComment(itemData.getOdayid(), "2");
                    }else{
                        NetSendComment(itemData.getOdayid(), "0");
                        showTostView(1);
                    }
                    // Reset so the next right swipe defaults to "0" unless Played is tapped again.
                    isPlayed= false;
                }
                if (listAdapter.getCount()>0){
                    setViewData(listAdapter.getItem(0));
                }
            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
                // With 20 or fewer cards left and no request in flight, another GAMELIST page is
                // fetched with the current tag filter. For example, 20 remaining triggers a fetch
                // and 21 does not.
                if(itemsInAdapter <= 20 && !isLoading){
                    getGameExplore(GAMELIST);
                }
            }

            @Override
            public void onScroll(float scrollProgressPercent, float translationY) {
                // A translationY of zero or below lets the gesture continue and rearms the login
                // prompt. A positive value stops continuation for a logged-in user. A user without
                // a token gets getProtocolLogin once per drag.
                if (translationY<=0){
                    isLoginLaunched = false;
                    binding.swipeView.setContinue(true);
                }else {
                    if (DataHelper.getInstance().getUserinfo().getToken()!= null
                            &&!DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                        binding.swipeView.setContinue(false);
                    }else if (!isLoginLaunched) {
                        isLoginLaunched = true;
                        getProtocolLogin();
                    }
                }
            }
        });
        binding.swipeView.setOnItemClickListener(new SwipeFlingAdapterView.OnItemClickListener() {
            @Override
            public void onItemClicked(MotionEvent motionEvent, View v, Object dataObject) {
                // Opens the detail screen for the tapped card, passing its Odayid under the "json"
                // key along with fixed statistics extras and the card name as the tab value.
                ExploreData bean = (ExploreData)dataObject;
                if (bean!=null){
                    Intent it=new Intent();
                    it.putExtra("json",bean.getOdayid());
                    it.setClass(ExploreGamesActivity.this, AppXsActivity.class);
                    it.putExtra("isorigin",0);
                    it.putExtra("statisticsaction",2);
                    it.putExtra("statisticsad","0");
                    it.putExtra("statisticschannel","游戏");
                    it.putExtra("statisticstab",bean.getOdayname());
                    startActivityForResult(it,1);
                    ExploreGamesActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });
    }
    private void getGameExplore(int type){
        // Ids are joined in list order, which is newest first because addNewTagList inserts at
        // index 0. For example, selecting id 7 and then id 3 gives "3,7".
        if (tagDataList.size()!= 0){
            tag = "";
            for (int i =0; i<tagDataList.size();i++){
                if (i==0){
                    tag = tagDataList.get(i).getId();
                }else {
                    tag =tag+","+tagDataList.get(i).getId();
                }
            }
        }else {//无标签
            tag ="";
        }
        // Each call makes a new NetThread bound to myHandler, and type comes back as the reply's
        // msg.what. isLoading is raised before start().
        NetThread mGLista = new NetThread(myHandler);
        mGLista.getGameExplore(type, DataHelper.getInstance().getUserinfo().getToken(),tag);
        isLoading = true;
        mGLista.start();
    }
    //    用于获取网络请求回复的内容,相当于http协议的回调
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Replies that arrive after the activity is finishing or destroyed are dropped, so
            // views of a closed screen are never updated.
            if(isFinishing() || isDestroyed())  return;
            switch (msg.what) {
                case 0:
                    String netjson = msg.getData().getString("json");

                    break;
                case GAMELIST://游戏资讯
                    isLoading = false;
                    String gameJson = msg.getData().getString("json");
                    getJson(gameJson);
                    break;
                case GAMEMORELIST://游戏更多资讯
                    isLoading = false;
                    String morejson = msg.getData().getString("json");
                    getMoreJson(morejson);
                    break;
                // 15 is the request code passed by NetSendComment, so status-submission replies
                // land here.
                case 15:
                    String rjson = msg.getData().getString("json");
                    RetSendComment(rjson);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void getJson(String json){
        if (isFinishing() || isDestroyed()) return;
        if (json!=null&&!"".equals(json)){
            // Only a parsed code of 200 is handled. Any other code, or a null or empty body,
            // leaves the deck unchanged, with isLoading already cleared by the handler.
            int code = GsonCodeUtil.getInstance().parseCode(json);
            switch (code){
                case 200:
                    ExploreListData exploreListData = new Gson().fromJson(json, ExploreListData.class);
                    if (exploreListData!= null){
                        if (exploreListData.getData()!= null)
                            initData(exploreListData);
                    }
                    break;
            }

        }
    }

    private void getMoreJson(String json){
        if (isFinishing() || isDestroyed()) return;
        if (json!=null&&!"".equals(json)){
            int code = GsonCodeUtil.getInstance().parseCode(json);
            switch (code){
                case 200:
                    ExploreListData exploreListData = new Gson().fromJson(json, ExploreListData.class);
                    if (exploreListData!= null){
                        if (exploreListData.getData()!= null&&listAdapter!= null) {
                            // Only the new page is ranked against tagDataList before it is
                            // appended, so the ordering holds within the page, not across the
                            // whole deck.
                            List<ExploreData> tempList = getSameNumList(exploreListData.getData());
                            if (tempList!= null) {
                                listAdapter.addAll(tempList);
                                listAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * A non-empty page shows the four sections, appends its cards and binds the three buttons
     * again, replacing the listeners from earlier pages. An empty page hides those sections.
     */
    private void initData(ExploreListData exploreListData){
        if (exploreListData.getData().size()>0){
            binding.clTags.setVisibility(View.VISIBLE);
            binding.clGameImg.setVisibility(View.VISIBLE);
            binding.clGameMsg.setVisibility(View.VISIBLE);
            binding.clBtn.setVisibility(View.VISIBLE);
            listAdapter.addAll(exploreListData.getData());
            listAdapter.notifyDataSetChanged();
            if (isFirstLoad) {
                setViewData(exploreListData.getData().get(0));
                isFirstLoad = false;
            }
            //想玩
            binding.clWantPlay.setOnClickListener(view -> {
                if (DataHelper.getInstance().getUserinfo().getToken()!= null
                        &&!DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                    binding.swipeView.swipeRight();
                }else {
                    getProtocolLogin();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });
            //玩过
            binding.clPlayed.setOnClickListener(view -> {
                if (DataHelper.getInstance().getUserinfo().getToken()!= null
                        &&!DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                    isPlayed = true;
                    binding.swipeView.swipeRight();
                }else {
                    getProtocolLogin();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });
            //跳过
            binding.clSkip.setOnClickListener(view -> {
                // Skipping needs no login, because the left exit posts nothing.
                binding.swipeView.swipeLeft();
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });
            // The guide shows only while the stored flag is false, so it appears once until app
            // data is cleared.
            if (!hasShowedGuide(ExploreGamesActivity.this)){
                showGudiePopupWindow();
            }
        }else{
            binding.clTags.setVisibility(View.GONE);
            binding.clGameImg.setVisibility(View.GONE);
            binding.clGameMsg.setVisibility(View.GONE);
            binding.clBtn.setVisibility(View.GONE);
        }
}

    /**
     * Fills the detail panel from one card; a null card leaves the panel as it is.
     */
    private void setViewData(ExploreData data){
        if (data== null) return;
        binding.tvGameName.setText(data.getOdayname());
        binding.tvEname.setText(data.getEname());
        binding.tvTime.setText(data.getSaledate());
        String mxScore=data.getOdaypf();
        if (data.getOdaypf()!= null&&!"".equals(data.getOdaypf())){
            // The score is split at dots: "8.5" shows "8" and ".5", "9" shows "9" and an empty
            // tail, and "8.5.1" shows "8" and ".5", since only the first two parts are used.
            String[] scoreArr = data.getOdaypf().split("\\.");
            if (scoreArr.length>=2){
                binding.tvMxscoreOne.setText(scoreArr[0]);
                binding.tvMxscoreTwo.setText("."+scoreArr[1]);
            }else {
                binding.tvMxscoreOne.setText(scoreArr.length>0?scoreArr[0]:"");
                binding.tvMxscoreTwo.setText("");
            }
        }else {
            binding.tvMxscoreOne.setText("");
            binding.tvMxscoreTwo.setText("");
        }
        // The second rating shows only when it is non-empty and not "0"; otherwise the placeholder
        // view shows. Its text is set either way, so the hidden view still holds the value.
        if (data.getIgnPf()!=null&&!"".equals(data.getIgnPf())&&!"0".equals(data.getIgnPf())){//如何有ign评分就展示 有则显示，没有则显示“暂无”
            binding.tvScoreIGN.setVisibility(View.VISIBLE);
            binding.tvScoreIGNNot.setVisibility(View.GONE);
        }else {
            binding.tvScoreIGN.setVisibility(View.GONE);
            binding.tvScoreIGNNot.setVisibility(View.VISIBLE);
        }
        binding.tvScoreIGN.setText(data.getIgnPf());
        // "93%" shows "93" next to the sign view, while "0%" shows the placeholder. A value
        // without "%" also shows the placeholder, although its raw text is still set.
        if (data.getPositiveReviewsPer()!=null&&data.getPositiveReviewsPer().contains("%")){
            String  oldSteamScore = data.getPositiveReviewsPer().replace("%","");
            binding.tvSteamScore.setText(oldSteamScore);
            if ("0".equals(oldSteamScore)){//0%处理
                binding.tvSteamScore.setVisibility(View.GONE);
                binding.tvSteamScoreSign.setVisibility(View.GONE);
                binding.tvSteamScoreNot.setVisibility(View.VISIBLE);
            }else {
                binding.tvSteamScore.setVisibility(View.VISIBLE);
                binding.tvSteamScoreSign.setVisibility(View.VISIBLE);
                binding.tvSteamScoreNot.setVisibility(View.GONE);
            }
        }else {
            binding.tvSteamScore.setText(data.getPositiveReviewsPer());
            binding.tvSteamScore.setVisibility(View.GONE);
            binding.tvSteamScoreSign.setVisibility(View.GONE);
            binding.tvSteamScoreNot.setVisibility(View.VISIBLE);
        }
        // The tag strip follows the card in the panel, so tags offered for selection come from
        // that card. A card with no tag list leaves the previous card's tags in place.
        if (data.getTag()!= null&&tagAdapter!= null){
            tagAdapter.setList(data.getTag());
            tagAdapter.notifyDataSetChanged();
        }
    }
    //提交想玩/玩过状态
    private void NetSendComment(String oid,String recmid) {
        // The reply returns with what 15 to RetSendComment; recmid is the status chosen in
        // onRightCardExit.
        NetThread mCom = new NetThread(myHandler);
        mCom.SetXsComment2(15,DataHelper.getInstance().getUserinfo().getToken(),oid,recmid);
        mCom.start();
    }
    //处理提交结果的返回内容
    private void RetSendComment(String json) {
        JSONObject rjson2;
        try {
            rjson2 = new JSONObject(json);
            int code= rjson2.getInt("code");
            if(code==200) {
                String msg= rjson2.getString("data");

            }else {
                String msg= rjson2.getString("msg");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves an already selected tag, matched by id, to the front, or inserts a new one there, so
     * ids never repeat. For example, [A,B] plus B gives [B,A], and plus C gives [C,A,B]. The
     * three-tag limit is enforced by the caller.
     */
    private  List<TagData> addNewTagList(TagData tagData){
        boolean hasSame = false;
        int index = 0;
        List<TagData> tempList = new ArrayList<>();
        for (int i =0; i<tagDataList.size();i++) {
            if (tagData.getId().equals(tagDataList.get(i).getId())) {
                hasSame=true;
                index = i;
                break;
            }
        }
        if (hasSame){
            tagDataList.remove(index);
            tagDataList.add(0,tagData);
        }else {
            tagDataList.add(0,tagData);
        }
        return tempList;
    }
    //获取标签相关页面排列
    public List<ExploreData> getSameNumList( List<ExploreData> dataList){
        if(dataList == null) return dataList;
        if (dataList.size()==0){//无数据
            for (int i =0 ;i<dataList.size();i++){
                dataList.get(i).setSameNum(0);
            }
            dataList = getOrderList(dataList);
            return dataList;
        }
        // Counts are reset first, so repeated calls on the same objects do not add to earlier
        // totals.
        for (int j = 0; j<dataList.size();j++){//重新计数前先清零
            dataList.get(j).setSameNum(0);
        }
        for (int i = 0; i<tagDataList.size();i++){
            TagData tagData= tagDataList.get(i);//先判断 哪个标签
            for (int j = 0; j<dataList.size();j++){
                ExploreData exploreData= dataList.get(j);//再判断数据符合tag的个数
                // Cards with no tag list keep a count of 0 and fall to the last group.
                if (exploreData.getTag()== null) continue;
                for (int k = 0; k<exploreData.getTag().size();k++){
                    TagData listTagData= exploreData.getTag().get(k);
                    if (tagData.getId().equals(listTagData.getId())){
                        exploreData.setSameNum(exploreData.getSameNum()+1);
                    }
                }
            }
        }
       // 排序 按符合标签个数从多到少，个数相同的按数据传回顺序
        dataList = getOrderList(dataList);
        return  dataList;
    }

    /**
     * Makes one pass over the list for each count from 3 down to 0, collecting matching cards in
     * their original order. Only counts 0 through 3 are collected, which matches the three-tag
     * cap.
     */
    private List<ExploreData> getOrderList(List<ExploreData> dataList){
        if (dataList.size()==0) return null;
        List<ExploreData> orderDataList = new ArrayList<>();
        for (int i =3;i>=0;i--){
            for (int j = 0;j<dataList.size();j++){
                if (i==dataList.get(j).getSameNum()){
                    orderDataList.add(dataList.get(j));
                }
            }
        }
        return orderDataList;
    }

    /**
     * The previous toast is cancelled first, so quick swipes do not queue images. Type 1 shows the
     * want image, type 0 the skip image, and any other value an empty image view.
     */
    public void showTostView(int type){//0 跳过 1 想去
        if (showToast!= null){
            showToast.cancel();
        }
        showToast= new Toast(ExploreGamesActivity.this);
        ImageView imageView = new ImageView(ExploreGamesActivity.this);
        if (1==type){
            imageView.setImageResource(R.mipmap.iv_exploregame_want);
        }else if (type==0){
            imageView.setImageResource(R.mipmap.iv_exploregame_jump);
        }
        showToast.setView(imageView); //添加视图文件
        showToast.setDuration(Toast.LENGTH_SHORT);
        showToast.setGravity(Gravity.CENTER,0,0);
        showToast.show();       //将Toast显示出来
    }

    /**
     * The window is created at most once per activity. The preference is written as soon as it
     * shows, so later pages and later visits skip it.
     */
    private void showGudiePopupWindow() {
        if (guideWindow == null) {
            guideWindow = new ExploreGameGuideWindow(ExploreGamesActivity.this);
            guideWindow.setClippingEnabled(false);//扩充PopupWindow大小
            guideWindow.setAnimationStyle(R.style.popWindow_anim_style);
            guideWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            if (!guideWindow.isShowing()) {
                guideWindow.showAtLocation(binding.clAll, Gravity.TOP, 0, 0);
                setShowedGuide(ExploreGamesActivity.this);
            }
        }
    }

    //判断是否展示引导
    public boolean hasShowedGuide(Context context){
        //获取SharedPreferences对象
        SharedPreferences sharedPreferences = context.getSharedPreferences("explpregame_guide", Context.MODE_PRIVATE);
        //用getBoolean获取值
        return sharedPreferences.getBoolean("explpregame_guide_detail", false);
    }
    //记录已展示引导
    public void setShowedGuide(Context context){
        //获取SharedPreferences对象
        SharedPreferences sharedPreferences = context.getSharedPreferences("explpregame_guide", Context.MODE_PRIVATE);
        //获取编辑器
        SharedPreferences.Editor editor = sharedPreferences.edit();
        //存入数据
        editor.putBoolean("explpregame_guide_detail",true);
        //提交修改
        editor.apply();
    }

    /**
     * If the protocol has not been accepted yet, an agreement popup is shown. A nonzero choice
     * saves acceptance, calls initThird on the app and opens login, while a choice of 0 does
     * nothing. Once accepted, login opens directly.
     */
    private void getProtocolLogin() {
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener listener = flag -> {
                if (flag!=0) {
                    DataHelper.getInstance().saveProtocol(true);
                    App app = ApplicationUtil.getUILApplication(ExploreGamesActivity.this);
                    if (app!=null) app.initThird();
                    Intent it =new Intent();
                    it.setClass(ExploreGamesActivity.this, AppLoginActivity.class);
                    startActivity(it);
                }
            };
            Private_popWindow popWindow =new Private_popWindow(listener,ExploreGamesActivity.this);
            // The popup is posted to the root view's queue with a 30 ms delay rather than shown
            // inside the current callback.
            binding.clAll.postDelayed(() -> popWindow.showAsDropDown(binding.clAll),30);
        }else{
            Intent it =new Intent();
            it.setClass(ExploreGamesActivity.this, AppLoginActivity.class);
            startActivity(it);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is handed to the push-tracking helper after the normal handling.
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
