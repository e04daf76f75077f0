/*
 * Shows one page-by-page ranking list of games for the type given to newInstance, and lets the
 * user open or collect an entry. onCreateView reads the type, wires the adapter and load-more, and
 * requests the first page. Every request runs on a NetThread and answers on myHandler by message
 * code: 5 for the first page, 6 for each further page and 17 for a collect result. Shared state
 * links requests to their replies: game_curpage is moved forward before a page request and moved
 * back when the request fails. collectPos and collectAction record the tapped row so that
 * RetSendComment can update it when code 17 arrives.
 */
package net.miberen.catrepair.ui.activity.ranklist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.analytics.aop.FragmentTrackHelper;

import com.google.gson.Gson;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.XsPaiHangListByAdapter;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.GamePaiHangRetData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentRanklistBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.fragment.game.child.GameChildFragment;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.view.Private_popWindow;

import org.json.JSONException;
import org.json.JSONObject;

public class SteamOnlineListFragment extends Fragment  {

    private FragmentRanklistBinding binding;
    private GamePaiHangRetData gamePaiHangRetData;
    private XsPaiHangListByAdapter xsPaiHangListByAdapter;
    private static final String ARG_TYPE = "arg_type";
    /**
     * These query values, together with game_tid, game_ym, game_px and game_pt, go unchanged into
     * every list request. Nothing in this fragment reassigns them.
     */
    private String game_ss = "1";
    private String game_dz = "1";
    private String game_tid = "";
    private String game_ym = "";
    private String game_px = "td";
    private String game_pt = "pc";
    private int cur_type=1;
    /**
     * Starts at 1. onLoadMore raises it before each further request, and MoreGamesData lowers it
     * again on failure, so the next attempt asks for the same page.
     */
    private int game_curpage = 1;
    /**
     * Only the latest collect tap is remembered. A second tap before the first reply arrives
     * overwrites both values.
     */
    private int collectPos = 0;
    private String collectAction = "0";
    /**
     * The type is stored in the arguments Bundle so that it survives the fragment being recreated.
     * onCreateView reads it from there.
     */
    public static SteamOnlineListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        SteamOnlineListFragment fragment = new SteamOnlineListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRanklistBinding.inflate(inflater, container, false);
        // getArguments() is null unless the fragment was made through newInstance.
        cur_type = getArguments().getInt(ARG_TYPE);
        initView();
        // Runs after initView because the reply handler writes into the adapter that initView
        // creates.
        ReadGamesData();
        return binding.getRoot();
    }

    private void initView() {
        xsPaiHangListByAdapter = new XsPaiHangListByAdapter(getContext());
        xsPaiHangListByAdapter.setChinesListener(new XsPaiHangListByAdapter.ChinesListener() {
            @Override
            public void clickCollect(String gameid, String status, int pos,String name) {

                if(DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty())
                {
                    getProtocolLogin();
                }
                else {
                    collectPos = pos;
                    collectAction = status;
                    if("1".equals(status)){
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page","排行榜页面关注",name);
                    }
                    NetSendCollect(gameid,status);
                    if("1".equals(status))
                    {
                        CollectData collectData = new CollectData();
                        collectData.setType("8");
                        collectData.setEntityid(gameid);
                        collectData.setStatus(status);
                        NetSendHope("8", gameid,status);
                        DataHelper.getInstance().getUserinfo().setCollectData(collectData);

                        CollectData collectData2 = new CollectData();
                        collectData2.setType("7");
                        collectData2.setEntityid(gameid);
                        collectData2.setStatus(status);
                        NetSendHope2("7", gameid,status);
                        DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                        NetSendUPDATE("9", gameid,"1");
                    }
                }
            }

            @Override
            public void clickItem(String ali213_ream_id, String tab) {
                Intent intent = new Intent();
                intent.putExtra("json",ali213_ream_id);
                intent.setClass(getContext(), AppXsActivity.class);
                intent.putExtra("isorigin",0);
                intent.putExtra("statisticsaction",2);
                intent.putExtra("statisticsad","0");
                intent.putExtra("statisticschannel","游戏");
                intent.putExtra("statisticstab",tab);
                startActivityForResult(intent,101);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

            @Override
            public void clickTag(String tagJson) {
            }
        });
        xsPaiHangListByAdapter.setType(cur_type);
        // With stable ids, the adapter's getItemId values let the RecyclerView keep rows matched
        // across notifyDataSetChanged.
        xsPaiHangListByAdapter.setHasStableIds(true);
        binding.recyclerGame.setItemViewCacheSize(20);
        binding.recyclerGame.setDrawingCacheEnabled(true);
        binding.recyclerGame.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        binding.recyclerGame.setLayoutManager(linearLayoutManager);
        binding.recyclerGame.setOnLoadMoreListener(true, 4,new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more does nothing until the first page has filled the adapter, so paging
                // always starts after page 1.
                if(xsPaiHangListByAdapter.getItemCount() <= 0){
                    return;
                }
                game_curpage++;
                ReadMoreGamesData(cur_type,game_curpage);

            }
        },10);
        binding.recyclerGame.setAdapter(xsPaiHangListByAdapter);
    }
    public void ReadGamesData(){
        NetThread thread = new NetThread(myHandler);
        // Requests page game_curpage, which is 1 on the first call, with reply code 5.
        thread.SetFeedearnXSGames(5,cur_type,game_ss,game_dz,game_pt,game_ym,game_tid,game_px,game_curpage);
        thread.start();
    }


    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Late network replies are dropped once the host activity is gone, finishing or
            // destroyed, so they never touch views that have been torn down.
            if(getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
                return;
            switch (msg.what) {
                case 0: {
                    Bundle data = msg.getData();
                    // Code 0 reads its payload but takes no action on it.
                    String val = data.getString("json");
                    break;
                }
                case 17: {
                    Bundle data = msg.getData();
                    String val = data.getString("json");
                    RetSendComment(val);
                    break;
                }
                case 5: {
                    Bundle data = msg.getData();
                    String val = data.getString("json");
                    if(val != "")GamesData(val,1);
                    break;
                }

                case 6: {
                    Bundle data = msg.getData();
                    String val = data.getString("json");
                    if(val != "")MoreGamesData(val);
                    break;
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Only a reply whose parsed code is 200 replaces the list. Any other code, or a body that Gson
     * cannot map, leaves the current rows untouched and shows no message.
     */
    void GamesData(String _json,int isOrigin) {
        if(_json.isEmpty())
            return;
        int retCode ;
        if (_json != null && !"".equals(_json)) {
            retCode = GsonCodeUtil.getInstance().parseCode(_json);
            if(retCode == 200) {
                gamePaiHangRetData = new Gson().fromJson(_json, GamePaiHangRetData.class);
                if (gamePaiHangRetData != null) {
                    initData(isOrigin);
                }
            }
        }
    }

    private void initData(int is_origin){

        if (gamePaiHangRetData != null) {
            // setNewData replaces the adapter's contents rather than appending to them.
            xsPaiHangListByAdapter.setNewData(gamePaiHangRetData.getData());
        }
    }


    public void ReadMoreGamesData(int game_type,int page){
        NetThread thread = new NetThread(myHandler);
        // Same query as ReadGamesData, but the reply arrives as code 6 and goes to MoreGamesData.
        thread.SetFeedearnXSGames(6,game_type,game_ss,game_dz,game_pt,game_ym,game_tid,game_px,page);
        thread.start();
    }

    /**
     * Appends a page when both the parsed code and the object's code are 200. A page of exactly 10
     * rows keeps load-more open, a shorter page ends it, and an empty page ends it without adding
     * rows. For example, a page with 7 rows is appended and then loadMoreEnd is called.
     */
    void MoreGamesData(String _json) {
        if(_json.isEmpty())
            return;
        int retCode ;
        if (_json != null && !"".equals(_json)) {
            retCode = GsonCodeUtil.getInstance().parseCode(_json);
            if(retCode == 200) {
               GamePaiHangRetData gamePaiHangRetData = new Gson().fromJson(_json, GamePaiHangRetData.class);
                if (gamePaiHangRetData != null) {
                    if (gamePaiHangRetData.getCode() == 200) {
                        if (gamePaiHangRetData.getData().size() > 0) {
                            xsPaiHangListByAdapter.addData(gamePaiHangRetData.getData());
                            binding.recyclerGame.loadMoreComplete();
                            if(gamePaiHangRetData.getData().size() != 10)
                                binding.recyclerGame.loadMoreEnd();
                        }
                        else
                        {
                            binding.recyclerGame.loadMoreEnd();
                        }
                        return;
                    }
                }
            }

        }
        // Every path that did not return above ends here. For example, if onLoadMore raised the
        // page from 2 to 3 and the request failed, the page goes back to 2 and the next load-more
        // asks for 3 again.
        game_curpage--;
        binding.recyclerGame.loadMoreFail();
    }

    private void NetSendCollect(String Id,String Status)
    {
        NetThread thread = new NetThread(myHandler);
        // The reply comes back as code 17 and is handled by RetSendComment.
        thread.SetPostParamByUserCollectOper(17, DataHelper.getInstance().getUserinfo().getToken(),"1",Id,Status,"");
        thread.start();
    }

    /**
     * On code 200, this toasts the "data" string and updates the row at collectPos according to
     * collectAction. It sets the row's collect flag, stores a type "1" CollectData, sends
     * statistics on a collect, and then refreshes the row and the parent. Any other code toasts
     * "msg". A parse failure or any other exception is only printed, and no toast is shown.
     */
    private void RetSendComment(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            String msg;
            if (code == 200) {
                msg = jsonObject.getString("data");
                if(xsPaiHangListByAdapter.getItemCount() >= collectPos)
                {
                    CollectData collectData = new CollectData();
                    collectData.setType("1");
                    collectData.setEntityid(xsPaiHangListByAdapter.getItemData(collectPos).getId());
                    if(collectAction.equals("1")){
                        xsPaiHangListByAdapter.getItemData(collectPos).setCollect(true);
                        collectData.setStatus("1");
                        GlobalStatistics.SendStatisticsInfo(8,"游戏","",xsPaiHangListByAdapter.getItemData(collectPos).getName(),"0",0);
                    }
                    else{
                        xsPaiHangListByAdapter.getItemData(collectPos).setCollect(false);
                        collectData.setStatus("0");
                    }
                    DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                    xsPaiHangListByAdapter.notifyItemChanged(collectPos);
                    notifyFragment();
                }
            } else {
                msg = jsonObject.getString("msg");
            }
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void NetSendHope(String Type,String Id,String Status)
    {
        NetThread thread = new NetThread(myHandler);
        // The reply uses code 104, which has no case in myHandler, so its result is not acted on.
        // The same holds for 105 and 106 below.
        thread.SetPostParamByUserCollectOper(104, DataHelper.getInstance().getUserinfo().getToken(),Type,Id,Status,"0");
        thread.start();
    }

    private void NetSendHope2(String Type,String Id,String Status)
    {
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByUserCollectOper(105, DataHelper.getInstance().getUserinfo().getToken(),Type,Id,Status,"0");
        thread.start();
    }

    private void NetSendUPDATE(String Type,String Id,String Status)
    {
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByUserCollectOper(106, DataHelper.getInstance().getUserinfo().getToken(),Type,Id,Status,"0");
        thread.start();
    }

    /**
     * If the protocol has not been accepted yet, a Private_popWindow is shown after 30 ms.
     * Choosing any item other than 0 saves the acceptance, calls initThird and opens login, while
     * item 0 does nothing. If the protocol was accepted earlier, login opens directly.
     */
    private void getProtocolLogin()
    {
        if(!DataHelper.getInstance().getProtocol()){
            Private_popWindow.OnItemClickListener itemClickListener=new Private_popWindow.OnItemClickListener() {
                @Override
                public void OnClick(int item) {
                    if(item!=0){
                        DataHelper.getInstance().saveProtocol(true);
                        App MyApp = ApplicationUtil.getUILApplication(getActivity());
                        if(MyApp != null){
                            MyApp.initThird();
                        }
                        Intent intent_login = new Intent();
                        intent_login.setClass(getContext(), AppLoginActivity.class);
                        startActivity(intent_login);
                    }
                }
            };
            Private_popWindow popWindow = new Private_popWindow(itemClickListener, getContext());
            binding.refreshView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    popWindow.showAsDropDown(binding.refreshView);
                }
            },30);
        }else{
            Intent intent = new Intent();
            intent.setClass(getContext(), AppLoginActivity.class);
            startActivity(intent);
        }
    }

    public void notifyAdapter() {
        // The null check is needed because this public method may be called before onCreateView
        // has created the adapter.
        if(xsPaiHangListByAdapter != null){
            xsPaiHangListByAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }
        // Request code 101 comes from clickItem. The list and the parent are refreshed whatever
        // resultCode the screen returned.
        switch (requestCode){
            case 101:{
                if(xsPaiHangListByAdapter != null){
                    xsPaiHangListByAdapter.notifyDataSetChanged();
                }
                notifyFragment();
                break;
            }

        }
    }

    /* 通知父Fragment刷新 */
    public void notifyFragment(){
        // The parent is cast to GameChildFragment, which throws if the fragment sits under another
        // parent type. When the fragment is attached directly to an activity, the parent is null
        // and nothing happens.
        GameChildFragment gameChildFragment = (GameChildFragment)getParentFragment();
        if(gameChildFragment != null){
            gameChildFragment.notifyFragment();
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This hidden-state change, together with the pause, resume, view-created and visible-hint
        // overrides below, only forwards the lifecycle event to the ThinkingData tracking helper
        // after calling super.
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
        // Forwarded after super, so the tracking helper sees the hint value that has already been
        // applied.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
