/*
 * Shows one ranking list chosen by the "tid" argument. Pages of RankData JSON are fetched on a
 * NetThread and fed into a RankListAdapter inside a ByRecyclerView. Replies come back through
 * myHandler, which sends list pages (code 5) to NewData and follow replies (code 17) to
 * RetSendComment. Tapping follow needs a login token; without one the user goes through the
 * protocol popup or straight to the login screen. The row position and action of the latest follow
 * tap are kept in fields so the reply can update that row. Lifecycle callbacks are forwarded to
 * ThinkingData's FragmentTrackHelper.
 */
package net.miberen.catrepair.ui.activity.ranklist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.FragmentTrackHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.ranklist.RankData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentRanklistBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.view.Private_popWindow;

import org.json.JSONException;
import org.json.JSONObject;

public class RankListFragment extends Fragment {
    private FragmentRanklistBinding binding;
    private View view = null;
    /**
     * Position and action of the most recent follow tap, read back by RetSendComment when the
     * reply arrives. A second tap before the first reply overwrites them.
     */
    private int collectPos = 0;
    private String collectAction = "0";
    private Context mcontext;
    /**
     * Last page requested. It starts at 1 and only grows through onLoadMore, and NewData compares
     * it with 1 to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Ranking id from the "tid" argument, sent with every page request and handed to the adapter.
     */
    private int tid;
    private RankListAdapter adapter;

    public RankListFragment() {
    }

    public RankListFragment(Context context) {
        this.mcontext = context;
    }

    void initView(View v) {
        initAdapter();
        loadData(1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments must be set, and a missing "tid" key falls back to 1. It is read before
        // initView because initAdapter and loadData both use it.
        tid = getArguments().getInt("tid", 1);
        binding = FragmentRanklistBinding.inflate(inflater, container, false);
        View contentView = binding.getRoot();
        initView(contentView);
        return contentView;
    }

    private void initAdapter() {
        adapter = new RankListAdapter(getContext());
        adapter.setChinesListener(new RankListAdapter.ChinesListener() {
            @Override
            public void clickTag(String s) {

            }


            @Override
            public void clickCollect(String odayid, String action, int pos, String name) {
                // A null or empty token counts as logged out, so the tap is not recorded and no
                // request is sent.
                if (DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    //启动登入activity
                    getProtocolLogin();
                    return;
                }
                collectPos = pos;
                collectAction = action;
                // Only a follow ("1") is reported to analytics here; other actions go straight to
                // the request.
                if("1".equals(action)) {
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "排行榜页面关注", name);
                }
                NetSendCollect(odayid, action);
            }

            @Override
            public void clickItem(String json, String tabn) {
                Intent intent = new Intent();
                intent.putExtra("json", json);
                intent.setClass(getContext(), AppXsActivity.class);
                intent.putExtra("isorigin", 0);
                //增加用户行为统计 2 游戏详情
                intent.putExtra("statisticsaction", 2);
                intent.putExtra("statisticsad", "0");
                intent.putExtra("statisticschannel", "游戏");
                intent.putExtra("statisticstab", tabn);
                // Request code 101; onActivityResult rebinds every row when this screen returns.
                startActivityForResult(intent, 101);
                ((Activity) getContext()).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                //投放统计
                GlobalStatistics.SendStatisticsInfo(2, "游戏", tabn, "","0",0);
            }
        });
        adapter.setType(tid);
        adapter.setHasStableIds(true);
        binding.recyclerGame.setItemViewCacheSize(20);
        binding.recyclerGame.setDrawingCacheEnabled(true);
        binding.recyclerGame.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.recyclerGame.setLayoutManager(layoutManager);
        // Load-more is ignored while the adapter is empty, so no later page is requested before
        // page 1 has filled the list.
        binding.recyclerGame.setOnLoadMoreListener(true, 4, new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (adapter.getItemCount() <= 0) {
                    return;
                }
                // The field is advanced before the request, so NewData already sees the new page
                // number when the reply arrives.
                page += 1;
                loadData(page);

            }
        }, 10);
        binding.recyclerGame.setAdapter(adapter);
    }

    private void loadData(int p) {
        // Each page uses a new NetThread reporting to myHandler. The code 5 given to SetRankList
        // is the case that myHandler passes to NewData.
        NetThread mThread = new NetThread(myHandler);

        mThread.SetRankList(5, tid, p, DataHelper.getInstance().getUserinfo().getToken());

        mThread.start();
    }

    /**
     * 更新数据
     */
    private void NewData(String json) {
        // Empty reply: on page 1 the no-data view replaces the list. On later pages the list stays
        // visible and load-more is ended.
        if (json == null || "".equals(json)) {
            if (page == 1) {
                binding.recyclerGame.setVisibility(View.GONE);
                binding.lineNodata.setVisibility(View.VISIBLE);
                return;
            } else {
                binding.recyclerGame.setVisibility(View.VISIBLE);
                binding.lineNodata.setVisibility(View.GONE);
                binding.recyclerGame.loadMoreEnd();
            }
            return;
        }
        // A reply that is not a valid JSON array is dropped without changing any view.
        if (GsonCodeUtil.getInstance().isJSONValidArr(json)) {
            Type type = new TypeToken<List<RankData>>() {
            }.getType();
            List<RankData> lst = new Gson().fromJson(json, type);
            // Fewer than 10 items marks the last page. For example, page 2 with 3 rows appends
            // them, completes the pending load and ends load-more. With 10 or more, load-more
            // stays open; page 1 skips loadMoreComplete since it was not started by onLoadMore.
            if (lst == null || lst.size() <= 9) {
                if (page == 1) {
                    adapter.setNewData(lst);

                } else {
                    adapter.addAll(lst);
                }
                if (binding.recyclerGame != null) {
                    binding.recyclerGame.loadMoreComplete();
                }
                binding.recyclerGame.loadMoreEnd();
            } else {
                if (page == 1) {
                    adapter.setNewData(lst);
                } else {
                    adapter.addAll(lst);
                    if (binding.recyclerGame != null) {
                        binding.recyclerGame.loadMoreComplete();
                    }
                }
            }
        }
    }


    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that constructs the fragment. Replies that arrive after the host activity is finishing or
     * destroyed are dropped.
     */
    Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            switch (msg.what) {
                // Replies with code 0 are read but not used.
                case 0: {
                    Bundle b = msg.getData();
                    String json = b.getString("json");

                    break;
                }

                case 5: {
                    Bundle bn = msg.getData();
                    String json = bn.getString("json");

                    if (json != "") {
                        NewData(json);
                    }
                    break;
                }

                // Code 17 matches the follow request sent by NetSendCollect.
                case 17:
                    Bundle bd = msg.getData();
                    String json1 = bd.getString("json");

                    RetSendComment(json1);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void getProtocolLogin() {
        // Until the protocol is accepted, a popup comes first. Choice 0 leaves everything as it
        // is; any other choice stores acceptance, runs initThird and opens the login screen.
        if (!DataHelper.getInstance().getProtocol()) {
            final Private_popWindow.OnItemClickListener itemsOnClick = which -> {
                if (which == 0) {

                } else {
                    DataHelper.getInstance().saveProtocol(true);
                    App uilApplication = ApplicationUtil.getUILApplication(getActivity());
                    if (uilApplication != null) {
                        uilApplication.initThird();
                    }
                    Intent intent = new Intent();
                    intent.setClass(getContext(), AppLoginActivity.class);
                    startActivity(intent);
                }
            };
            Private_popWindow mPrivate_popWindow = new Private_popWindow(itemsOnClick, getContext());
            // Shown 30 ms later through refreshView's message queue, anchored below refreshView.
            binding.refreshView.postDelayed(() -> mPrivate_popWindow.showAsDropDown(binding.refreshView), 30);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getContext(), AppLoginActivity.class);
        startActivity(intent);
    }

    private void NetSendCollect(String odayid, String action) {
        NetThread mThread = new NetThread(myHandler);
        // Code 17 routes the reply to RetSendComment. The same "1" passed here is later stored as
        // the CollectData type.
        mThread.SetPostParamByUserCollectOper(17, DataHelper.getInstance().getUserinfo().getToken(), "1", odayid, action, "");
        mThread.start();

    }
    private void RetSendComment(String ret) {

        try {
            JSONObject obj = new JSONObject(ret);
            String data = "";
            // On code 200 the server's data text is toasted and the remembered row is updated.
            // Otherwise the msg text is toasted and the rows stay unchanged. Any JSON or other
            // exception is printed, and then no toast appears.
            if (obj.getInt("code") == 200) {
                data = obj.getString("data");

                if (adapter.getItemCount() >= collectPos) {
                    // The row's collect flag follows collectAction ("1" sets it, anything else
                    // clears it). The same state is saved on the user info as a CollectData, and
                    // only that row is rebound.
                    CollectData cd = new CollectData();
                    cd.setType("1");
                    cd.setEntityid(adapter.getItemData(collectPos).getOdayid());
                    if (collectAction.equals("1")) {
                        adapter.getItemData(collectPos).setCollect(true);
                        cd.setStatus("1");
                        //投放统计 埋点事件 8 关注
                        GlobalStatistics.SendStatisticsInfo(8, "游戏", "", adapter.getItemData(collectPos).getName(),"0",0);
                    } else {
                        cd.setStatus("0");
                        adapter.getItemData(collectPos).setCollect(false);
                    }
                    DataHelper.getInstance().getUserinfo().setCollectData(cd);
                    adapter.notifyItemChanged(collectPos);
                }
            }else{
                data = obj.getString("msg");
            }
            Toast.makeText(getContext(), data, Toast.LENGTH_SHORT).show();

        } catch (JSONException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Whatever the request or result code, every row is rebound from the adapter's current
        // data once the activity is still alive.
        super.onActivityResult(requestCode, resultCode, data);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * This and the following lifecycle overrides only forward the event to FragmentTrackHelper
     * after the framework call.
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
