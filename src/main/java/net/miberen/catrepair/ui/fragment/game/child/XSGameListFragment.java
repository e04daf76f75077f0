/*
 * Shows a ranking list of at most five entries for one type, and lets the user open an entry or
 * follow and unfollow it. onCreateView reads the type, builds the adapter and starts a NetThread
 * request. Every reply comes back through myHandler, keyed by msg.what: 5 for the ranking load and
 * 17 for a follow change. A follow tap keeps its row position and action in collectPos and
 * collectAction until RetSendComment consumes them, so only the latest pending tap is tracked.
 * Logged-out users are sent through the protocol popup or straight to login instead of the network
 * call.
 */
package net.miberen.catrepair.ui.fragment.game.child;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlaria.fragmentation.SupportFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.ranklist.RankData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentXsgamelistBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.ranklist.RankListAdapter;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.view.Private_popWindow;

import org.json.JSONException;
import org.json.JSONObject;

public class XSGameListFragment extends SupportFragment {

    private FragmentXsgamelistBinding binding;
    private static final String ARG_TYPE = "arg_type";

    private RankListAdapter adapter;
    /**
     * The ranking type from ARG_TYPE. It is passed both to adapter.setType and to SetRankList, so
     * rendering and the request use the same type.
     */
    private int cur_type = 1;
    /**
     * Position and action of the most recent follow tap, read back when the code-17 reply arrives.
     * An action of "1" means follow; any other value is handled as unfollow.
     */
    private int collectPos = 0;
    private String collectAction = "0";

    /**
     * onCreateView reads the type from the arguments, so create the fragment through this method,
     * which always sets them.
     */
    public static XSGameListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        XSGameListFragment fragment = new XSGameListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initView, because initView configures
        // binding.recyclerGame.
        binding = FragmentXsgamelistBinding.inflate(inflater, container, false);
        Bundle args = getArguments();
        cur_type = args.getInt(ARG_TYPE);
        initView();
        // page is still 1 here, from its field initializer. The request runs on its own thread,
        // and the result arrives later in myHandler.
        loadData(page);
        return binding.getRoot();
    }

    private void initView() {
        adapter = new RankListAdapter(getContext());
        adapter.setChinesListener(new RankListAdapter.ChinesListener() {
            @Override
            public void clickTag(String orderBy) {

            }

            @Override
            public void clickCollect(String gameid, String action, int pos,String  gamename) {
                // A null or empty token counts as logged out. The login flow runs instead, and no
                // follow request is sent.
                if (DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                    getProtocolLogin();
                    return;
                }
                collectPos = pos;
                collectAction = action;
                // The analytics event is sent only for a follow, not for an unfollow.
                if ("1".equals(action)){
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "排行榜关注游戏", gamename);
                }
                NetSendCollect(gameid, action);
            }

            @Override
            public void clickItem(String param, String tab) {
                // Opens AppXsActivity with the item's JSON and fixed statistics extras. Request
                // code 101 is matched in onActivityResult to refresh the list on return.
                Intent intent = new Intent();
                intent.putExtra("json", param);
                intent.setClass(getContext(), AppXsActivity.class);
                intent.putExtra("isorigin",0);
                intent.putExtra("statisticsaction",2);
                intent.putExtra("statisticsad","0");
                intent.putExtra("statisticschannel","游戏");
                intent.putExtra("statisticstab",tab);
                startActivityForResult(intent, 101);
                ((Activity) getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                GlobalStatistics.SendStatisticsInfo(2,"游戏", tab,"", "0", 0);
            }
        });
        adapter.setType(cur_type);
        // This must come before setAdapter, because RecyclerView rejects a stable-id change once
        // the adapter has registered observers.
        adapter.setHasStableIds(true);
        binding.recyclerGame.setItemViewCacheSize(20);
        binding.recyclerGame.setDrawingCacheEnabled(true);
        binding.recyclerGame.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
        binding.recyclerGame.setLayoutManager(layoutManager);

        // Paging is off, so only page 1 is ever requested; reloadData resets page to 1 before
        // loading.
        binding.recyclerGame.setLoadMoreEnabled(false);
        binding.recyclerGame.setAdapter(adapter);
    }

    /**
     * Current page number. NewData reads it to decide whether an empty reply hides the list.
     */
    private int page = 1;
    private void loadData(int page) {
        // Each load uses a new thread bound to myHandler. The 5 passed first is the msg.what the
        // ranking reply comes back under.
        NetThread thread = new NetThread(myHandler);
        thread.SetRankList(5, cur_type, page, DataHelper.getInstance().getUserinfo().getToken());
        thread.start();
    }

    /**
     * Public entry point for refreshing the list from the first page.
     */
    public void reloadData() {
        page = 1;
        loadData(page);
    }

    /**
     * Created without a Looper, the Handler binds to the thread that builds the fragment, so
     * handleMessage runs there and can touch views directly.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Replies can arrive after the activity is finishing or destroyed. They are dropped so
            // no view or Toast is touched then.
            if (getActivity() ==null || getActivity().isFinishing() || getActivity().isDestroyed()){
                return;
            }
            String retMassage;

            switch(msg.what) {
                // The JSON is read here but nothing further is done with it.
                case 0:
                    retMassage = msg.getData().getString("json");
                    break;
                case  5:
                    retMassage = msg.getData().getString("json");
                    if (retMassage == "") {
                        return;
                    }
                    NewData(retMassage);
                    break;
                // Reply to NetSendCollect, which posts with code 17.
                case 17: // 关注
                    retMassage = msg.getData().getString("json");
                    RetSendComment(retMassage);
                    break;
            }

            super.handleMessage(msg);
        }
    };

    private void NewData(String data){
        // With no data, the list is hidden on the first page and left visible on later pages.
        if(data==null||"".equals(data)) {
            if (page == 1) {
                binding.recyclerGame.setVisibility(View.GONE);
            } else {
                binding.recyclerGame.setVisibility(View.VISIBLE);
            }
            return;
        }
        // A payload that is not a JSON array is ignored, and the current list stays as it is.
        if(!GsonCodeUtil.getInstance().isJSONValidArr(data)){ return;} //校验数据
        Type listType = new TypeToken<List<RankData>>() {}.getType();
        Gson gson = new Gson();
        List<RankData> ret = gson.fromJson(data, listType);
        List<RankData> newlist = new ArrayList<>();
        if (ret!=null){
            // Only the first five entries are kept. For example, a reply of 8 entries keeps
            // indices 0 to 4, and one of 3 keeps all 3.
            for (int i = 0; i < ret.size(); i++){
                if(i<5){
                    newlist.add(ret.get(i));
                }
            }
            binding.recyclerGame.setVisibility(View.VISIBLE);
            // setNewData replaces the adapter contents with the trimmed list.
            adapter.setNewData(newlist);
        }
    }
    private void NetSendCollect(String value1, String value2){
        NetThread thread = new NetThread(myHandler);
        // Posts the follow change with type "1", the game id and the action. The reply lands in
        // myHandler case 17.
        thread.SetPostParamByUserCollectOper(17, DataHelper.getInstance().getUserinfo().getToken(), "1", value1, value2, "");
        thread.start();
    }
    private void RetSendComment(String retMassage){
        try {
            JSONObject jsonobj = new JSONObject(retMassage);
            String ts;
            // A missing or non-integer code throws JSONException, which is caught below, so no
            // toast is shown.
            int retCode = jsonobj.getInt("code");
            if (retCode == 200) {
                ts = jsonobj.getString("data");
                if(adapter.getItemCount() >= collectPos){
                    CollectData collect = new CollectData();
                    collect.setType("1");
                    // The item at the stored position supplies the entity id through getOdayid.
                    // Its follow flag and the collect status are then set from collectAction.
                    collect.setEntityid(adapter.getItemData(collectPos).getOdayid());
                    if (collectAction.equals("1")){
                        //关注
                        adapter.getItemData(collectPos).setCollect(true);
                        collect.setStatus("1");
                        GlobalStatistics.SendStatisticsInfo(8,"游戏", "",adapter.getItemData(collectPos).getName(), "0", 0);
                    }else {
                        //取消
                        adapter.getItemData(collectPos).setCollect(false);
                        collect.setStatus("0");
                    }
                    // Stores the change on the user info held by DataHelper, alongside the row
                    // update.
                    DataHelper.getInstance().getUserinfo().setCollectData(collect);
                    // Redraws only the affected row instead of the whole list.
                    adapter.notifyItemChanged(collectPos);
                }
            } else {
                ts = jsonobj.getString("msg");
            }
            // The toast shows the server's data on code 200 and its msg on any other code.
            Toast.makeText(getContext(), ts, Toast.LENGTH_SHORT).show();
        }
        catch(JSONException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }
    private void NetSendHope(String value1, String value2, String value3){
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByUserCollectOper(104, DataHelper.getInstance().getUserinfo().getToken(), value1, value2, value3, "0");
        thread.start();
    }
    private void NetSendHope2(String value1, String value2, String value3){
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByUserCollectOper(105, DataHelper.getInstance().getUserinfo().getToken(), value1, value2, value3, "0");
        thread.start();
    }
    private void NetSendUPDATE(String value1, String value2, String value3){
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByUserCollectOper(106, DataHelper.getInstance().getUserinfo().getToken(), value1, value2, value3, "0");
        thread.start();
    }
    private void getProtocolLogin(){
        // If the protocol has not been accepted yet, the popup is shown first. Choice 0 does
        // nothing, and any other choice saves acceptance, calls initThird and opens login.
        if (!DataHelper.getInstance().getProtocol()){
            Private_popWindow.OnItemClickListener itemClickListener = pos -> {
                if (pos == 0){

                }else {
                    DataHelper.getInstance().saveProtocol(true);
                    App uilApplication = ApplicationUtil.getUILApplication(getActivity());
                    if (uilApplication != null){
                        uilApplication.initThird();
                    }
                    Intent intent = new Intent();
                    intent.setClass(getContext(), AppLoginActivity.class);
                    startActivity(intent);
                }
            };
            Private_popWindow privatePopWindow = new Private_popWindow(itemClickListener, getContext());
            // Posting on clAll delays the popup by 30 ms and shows it anchored below clAll.
            binding.clAll.postDelayed(() ->{
                privatePopWindow.showAsDropDown(binding.clAll);
            }, 30);
            return;
        }

        // Once the protocol is accepted, login opens directly.
        Intent intent = new Intent();
        intent.setClass(getContext(), AppLoginActivity.class);
        startActivity(intent);
    }
    /**
     * The null check allows this to be called before onCreateView has built the adapter.
     */
    public void notifyAdapter(){
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only returns from the request-101 detail screen refresh the rows and the parent,
        // whatever the resultCode is.
        if (getActivity() != null && !getActivity().isFinishing() && requestCode == 101){
            if (adapter != null){
                adapter.notifyDataSetChanged();
            }
            notifyFragment();
        }
    }



    public void notifyFragment(){
        // The cast requires this fragment to be hosted inside a GameChildFragment, and throws
        // otherwise.
        GameChildFragment parentFragment = (GameChildFragment) getParentFragment();
        if (parentFragment != null){
            parentFragment.notifyFragment();
        }
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
