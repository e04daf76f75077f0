/*
 * Shows a paged list of upcoming releases for one category, read from the "type" argument, and
 * lets the user collect or uncollect entries. Requests run on NetThread workers that post replies
 * back to myHandler, which routes request code 1000 to parseJson and 102 to RetSendCollectComment.
 * The first page replaces the adapter data and scrolls to the entry nearest the current month, and
 * later pages are appended. A collect tap stores its row indexes, action and game name in fields
 * that the reply handler reads later, so a second tap before the reply overwrites them.
 */
package net.miberen.catrepair.ui.fragment.salesoon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.FragmentTrackHelper;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.SaleSoonListAdapter;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.SaleSoonJsonData;
import net.miberen.catrepair.data.SaleSoonListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentSalesoonInnerBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.SaleSoonInnerActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.Private_popWindow;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发售内的子频道
 */
public class SaleSoonInnerFragment extends Fragment implements SaleSoonListAdapter.ClickListener{
    /**
     * Inflated in onCreateView and null before it, so every view access here assumes onCreateView
     * has run.
     */
    private FragmentSalesoonInnerBinding binding;
    /**
     * One-based page number: load-more increments it, initView resets it to 1, and loadMoreFail
     * steps it back.
     */
    private int s_page = 1;
    /**
     * Sent unchanged with every list request, next to type.
     */
    private String three = "jqfs";
    /**
     * Replaced by the "type" argument in onCreateView before the first request goes out.
     */
    private String type = "pc";
    private SaleSoonListAdapter adapter;// 适配器

    /**
     * Outer adapter index of the last collect tap; innerPos is the index inside that row's own
     * data list.
     */
    public int position;
    private int innerPos;
    /**
     * "0" takes the uncollect branch in RetSendCollectComment; any other value marks the entry as
     * collected.
     */
    private String action;
    private String gameName;
    /**
     * Gates the scroll-to-current-date step when page 1 arrives with data.
     */
    private boolean isFirst = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSalesoonInnerBinding.inflate(inflater);
        // The fragment must be created with arguments holding "type", or this line throws.
        type = getArguments().getString("type");
        initView();
        return binding.getRoot();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Adds the 13dp bottom gap only when the list has no decoration yet, so each item gets a
        // single gap.
        if (binding.brvSaleSoon.getItemDecorationCount() == 0){
            binding.brvSaleSoon.addItemDecoration(new RecyclerView.ItemDecoration() {
                private final int space = UIUtil.dip2px(getContext(),13);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.bottom = space;
                }
            });
        }
        binding. brvSaleSoon.setItemViewCacheSize(20);
        binding. brvSaleSoon.setDrawingCacheEnabled(true);
        binding. brvSaleSoon.setDrawingCacheQuality( View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvSaleSoon.setLayoutManager(layoutManager);
        adapter = new SaleSoonListAdapter(getContext());
        adapter.setClickListener(this);
        binding.brvSaleSoon.setAdapter(adapter);
        binding.brvSaleSoon.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With an empty adapter the page number is not advanced, so an empty first page
                // never triggers a request for page 2.
                if(adapter.getItemCount()<=0){
                    return;
                }
                s_page++;
                getSaleList();
            }
        }, 10);
        // Starts from page 1 so parseJson takes the replace path rather than the append path.
        s_page = 1;
        getSaleList();

    }

    private void getSaleList() {
        // No request is sent without a stored user and token, and the list and empty view stay as
        // inflated.
        if (DataHelper.getInstance().getUserinfo() != null && DataHelper.getInstance().getUserinfo().getToken()!=null) {
            NetThread netThread = new NetThread(myHandler);
            // Request code 1000 is the message code that myHandler sends on to parseJson.
            netThread.getOnSaleSoonList(1000, DataHelper.getInstance().getUserinfo().getToken(), s_page, three, type);
            netThread.start();
        }
    }
    /**
     * Receives NetThread replies and drops them once the host activity is gone or finishing, so
     * views are not touched after teardown.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            String strContent;
            Bundle bd;
            switch (msg.what) {

                case 0:
                    bd = msg.getData();
                    strContent = bd.getString("json");

                    break;
                case 1000:
                    bd = msg.getData();
                    strContent = bd.getString("json");

                    parseJson(strContent);
                    break;
                case 102:
                    bd = msg.getData();
                    String json = bd.getString("json");

                    RetSendCollectComment(json);
                    break;
            }

            super.handleMessage(msg);
        }
    };
    /**
     * For example, page 1 with no items shows llEmpty, page 1 with items replaces the list, page 3
     * with items appends, and page 3 with no items ends load-more. A non-200 code or missing data
     * calls loadMoreFail.
     */
    private void parseJson(String strContent) {
        if (strContent != null && !"".equals(strContent)) {
            int code = GsonCodeUtil.getInstance().parseCode(strContent);
            if (code==200){
                Gson gson = new Gson();
                SaleSoonJsonData saleSoonJsonData = gson.fromJson(strContent, SaleSoonJsonData.class);

                    if (saleSoonJsonData != null && saleSoonJsonData.getData() != null) {
                        if (s_page==1){//第一页
                            if (saleSoonJsonData.getData().size()==0){//无数据
                                binding.llEmpty.setVisibility(View.VISIBLE);
                                binding. brvSaleSoon.setVisibility(View.GONE);
                            }else{//有数据
                                binding.llEmpty.setVisibility(View.GONE);
                                binding. brvSaleSoon.setVisibility(View.VISIBLE);
                                adapter.setNewData(saleSoonJsonData.getData());
                                // Positions only on the first page, after setNewData, so the
                                // computed index exists in the adapter.
                                if (isFirst){//当前时间定位第一次进去有数据的时候
                                    int pos = compareTime(saleSoonJsonData);
                                    binding. brvSaleSoon.scrollToPosition(pos);
                                    LinearLayoutManager mLayoutManager =
                                            (LinearLayoutManager) binding. brvSaleSoon.getLayoutManager();
                                    // The offset of 0 puts the chosen item at the top edge rather
                                    // than just somewhere on screen.
                                    mLayoutManager.scrollToPositionWithOffset(pos, 0);
                                }

                            }
                        }else{//其他页面
                            if (saleSoonJsonData.getData().size()==0){//无数据
                                // An empty later page tells the list there is nothing more to
                                // load.
                                binding. brvSaleSoon.loadMoreEnd();
                            }else{
                                adapter.addData(saleSoonJsonData.getData());
                                if (binding. brvSaleSoon!=null){
                                    binding. brvSaleSoon.loadMoreComplete();
                                }
                            }
                        }

                    } else {
                        loadMoreFail();
                    }
            }else{
                loadMoreFail();
            }
        }
    }
    /**
     * If page 3 fails, s_page drops back to 2, so the next load-more asks for page 3 again. On
     * page 1 it stays at 1.
     */
    private void loadMoreFail() {
        if (s_page>1){
            s_page--;
        }
        if (binding. brvSaleSoon!=null) {
            binding. brvSaleSoon.loadMoreFail();
        }
    }

    @Override
    public void clickCollect(String id, String action, int position,int pos,String gameName) {
        this.position = position;
        this.innerPos = pos;
        this.action = action;
        this.gameName = gameName;
        if (DataHelper.getInstance().getUserinfo().getToken()==null||DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
            getProtocolLogin();
            return;
        }
        NetSendCollect(id,action);
    }

    @Override
    public void clickItem(String json, String tab) {
        Intent intent = new Intent();
        intent.putExtra("json", json);
        intent.setClass(getContext(), AppXsActivity.class);
        intent.putExtra("isorigin", 0);
        intent.putExtra("statisticsaction", 2);
        intent.putExtra("statisticsad", "0");
        intent.putExtra("statisticschannel", "游戏");
        intent.putExtra("statisticstab", tab);
        startActivityForResult(intent,101);
        ((Activity) getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }

    /**
     * 收藏  取消收藏
     */

    private void NetSendCollect(String id, String action) {
        NetThread netThread = new NetThread(myHandler);
        // Code 102 routes the reply to RetSendCollectComment. The "1" matches the type that the
        // handler writes into CollectData.
        netThread.SetPostParamByUserCollectOper(102, DataHelper.getInstance().getUserinfo().getToken(), "1", id, action, "");
        netThread.start();
    }

    /**
     * 收藏  取消收藏结果处理
     *
     * @param strResult
     */
    private void RetSendCollectComment(String strResult) {
        // On code 200 the toast shows the "data" string, and on any other code it shows "msg". A
        // malformed reply, or indexes that no longer fit the adapter list, lands in a catch block,
        // and then no toast is shown.
        try {
            JSONObject jsonObject = new JSONObject(strResult);
            String strapi = "";
            int code = jsonObject.getInt("code");
            if (code == 200) {
                strapi = jsonObject.getString("data");
                if (adapter != null){
                    CollectData collectData = new CollectData();
                    collectData.setType("1");
                    // Reads the entry at the indexes saved by clickCollect, so those must still
                    // match the current adapter contents.
                    collectData.setEntityid(adapter.getData().get(position).getData().get(innerPos).getOdayid());
                    if("0".equals(action)){
                        adapter.getData().get(position).getData().get(innerPos).setCollect(false);
                        collectData.setStatus("0");
                    }else{
                        adapter.getData().get(position).getData().get(innerPos).setCollect(true);
                        collectData.setStatus("1");
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page","发售时间表关注的游戏名"+gameName);
                    }
                    // Records the changed collect state on the stored user info.
                    DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                    // Redraws only the outer row, then asks the host activity to refresh its other
                    // fragments.
                    adapter.notifyItemChanged(position);
                    updateFragment();

                }

            } else {
                strapi = jsonObject.getString("msg");
            }
            Toast.makeText(getContext(), strapi, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Compares "yyyy-MM" strings of the current time and each item timestamp, in seconds, and
     * returns the first item in the same month. For example, if items 1 and 2 fall in the current
     * month, it returns 1. With no match it falls back to the nearest timestamp.
     */
    private  int compareTime(SaleSoonJsonData saleSoonJsonData) {//判定当前时间定位
        long currentTime = System.currentTimeMillis();
        String c_time = getYearMonth(currentTime/1000);
        boolean isHave = false;
        int minPos = 0;

        for (int i = 0,pos_size = saleSoonJsonData.getData().size(); i <pos_size ; i++) {

            if (c_time.equals(getYearMonth( saleSoonJsonData.getData().get(i).getTimestamp()))){//将时间切割成年月比较，true
                minPos = i;
                isHave = true;
                break;
            }
        }
        if(isHave)
            return minPos;//有相同直接返回
        else //没有相同月则进行查分获得最近
            return getApproachPos(saleSoonJsonData);
    }
    /** 如果没有相同月，则获取最近的条目 :*/
    private int getApproachPos(SaleSoonJsonData saleSoonJsonData){
        // Picks the smallest absolute difference between now and each timestamp, in seconds. For
        // example, with now at 1000 and timestamps 400, 1300 and 900, the differences are 600, 300
        // and 100, so it returns 2. Because the comparison is strict, a tie keeps the earlier
        // index, and an empty list returns 0.
        long currentTime = System.currentTimeMillis()/1000;
        int minPos = 0;
        int minM = 0;
        int temp = 0;

        for (int i = 0,pos_size = saleSoonJsonData.getData().size(); i <pos_size ; i++) {
            temp = (int) Math.abs(currentTime - saleSoonJsonData.getData().get(i).getTimestamp());

            if (i==0){
                minM = temp;
                minPos = 0;
            }else{
                if (minM>temp){
                    minM = temp;
                    minPos = i;
                }
            }
        }
        return minPos;
    }
    /**
     * Multiplies seconds by 1000 to get milliseconds and formats them in the device's default time
     * zone.
     */
    public static String getYearMonth(long time_stamp){//获取年月
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        long currentTime = System.currentTimeMillis();
        return sdf.format(new Date(time_stamp*1000));
    }

    /**
     * 如果协议没同意，登录的时候要把同意协议放最前面
     */
    private void getProtocolLogin() {

        // If the agreement has not been accepted, a popup is shown first. A non-zero tag saves
        // acceptance, runs initThird and opens login, while tag 0 only closes the popup with no
        // login.
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener listener = tag -> {
                if (tag != 0) {
                    DataHelper.getInstance().saveProtocol(true);
                    App uiloader = ApplicationUtil.getUILApplication(getActivity());
                    if (uiloader != null) {
                        uiloader.initThird();
                    }
                    Intent intent = new Intent();
                    intent.setClass(getContext(), AppLoginActivity.class);
                    startActivity(intent);
                }
            };
            Private_popWindow privatePopwindow =
                    new Private_popWindow(listener, getContext());

            // Posting with a 30 ms delay shows the popup after the current message finishes,
            // anchored below clAll.
            binding.clAll.postDelayed(new Runnable() {
                @Override
                public void run() {
                    privatePopwindow.showAsDropDown(binding.clAll);
                }
            },30);
            return;
        }


        // With the agreement already accepted, login opens directly.
        Intent intent = new Intent();
        intent.setClass(getContext(), AppLoginActivity.class);
        startActivity(intent);
    }

    /**
     * Lets other screens redraw every row after the shared data has changed.
     */
    public void updateAdapter(){
        if (adapter!=null)
            adapter.notifyDataSetChanged();
    }

    public void updateFragment() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The host must be SaleSoonInnerActivity, or this cast throws.
        SaleSoonInnerActivity saleSoonInnerActivity = (SaleSoonInnerActivity) getActivity();
        if (saleSoonInnerActivity != null) {
            saleSoonInnerActivity.updateFrgament();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Reacts only to the detail screen opened by clickItem, and redraws every row whatever the
        // resultCode.
        if (requestCode == 101) {
            if (adapter!=null) {
                adapter.notifyDataSetChanged();
                updateFragment();
            }
        }
    }



    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The FragmentTrackHelper calls in these lifecycle overrides pass visibility and lifecycle
     * events to the ThinkingData analytics tracker.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
