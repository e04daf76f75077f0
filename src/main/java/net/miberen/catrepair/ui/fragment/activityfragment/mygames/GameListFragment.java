/*
 * Shows a paged list of the signed-in user's games for one tab type and lets the user collect or
 * uncollect entries from it. Requests run on NetThread workers and post replies to myHandler,
 * where the message code picks the handler. Code 1000 goes to parseJson, which replaces or appends
 * rows depending on s_page, and code 1001 goes to RetSendComment. The collect callback stores
 * action, acPostion and actionName, which RetSendComment later reads to update that row.
 * RetSendComment then asks the hosting MyGamesActivity to refresh through updateFragment.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.mygames;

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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.FragmentTrackHelper;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.GameListAdapter;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.games.GameListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentGamelistBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.MyGamesActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.customheader.ClassicsHeader;

import org.json.JSONException;
import org.json.JSONObject;

public class GameListFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the tab type that onCreateView reads back.
     */
    private static final String ARG_TYPE = "arg_type";


    private FragmentGamelistBinding binding;
    private GameListAdapter adapter;
    /**
     * One-based page index shared by every request. Refresh and updateList reset it to 1 and
     * load-more increments it. loadMoreFail steps it back, so a failed page is asked for again
     * next time. parseJson uses it to choose between appending rows and replacing the list.
     */
    private int s_page = 1;
    /**
     * Overwritten from the arguments in onCreateView. When it is "1", a successful collect reply
     * also removes the row from the list.
     */
    private String type = "1";
    /**
     * action, actionName and acPostion are filled when a collect button is tapped and read when
     * the 1001 reply arrives. They hold only one pending operation, so a later tap replaces the
     * values an earlier reply would read.
     */
    private String action;
    private String actionName;
    private int acPostion;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentGamelistBinding.inflate(inflater, container, false);
        // getArguments is null unless the fragment was built through newInstance, so that factory
        // is the required way to create it.
        type = getArguments().getString(ARG_TYPE);
        initView();
        return binding.getRoot();
    }

    public static GameListFragment newInstance(String type) {
        Bundle args = new Bundle();
        GameListFragment fg = new GameListFragment();
        args.putString(ARG_TYPE, type);
        fg.setArguments(args);
        return fg;
    }

    private void initView() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes parseJson replace the list rather than append.
                // finishRefresh runs right after the worker thread starts, so the header closes
                // before the data arrives.
                s_page = 1;
                getGameList();
                binding.refreshLayout.finishRefresh();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setHeaderHeight(60);
        // Prevents a second spacing decoration from stacking if the view setup runs again on the
        // same RecyclerView.
        if (binding.brvGameList.getItemDecorationCount() == 0) {
            binding.brvGameList.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(getContext(), 11);

                @Override
                public void getItemOffsets(@NonNull Rect outRect,
                     @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Every row except the last gets an 11dp bottom gap. With 5 items, positions 0
                    // to 3 get the gap and position 4 gets none.
                    final int itemCount = state.getItemCount();
                    final int lastPosition = itemCount - 1;
                    final int childAdapterPosition = parent.getChildLayoutPosition(view);
                    if (childAdapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (childAdapterPosition != lastPosition) {
                        outRect.bottom = space;
                    }
                }
            });
        }
        binding.brvGameList.setItemViewCacheSize(20);
        binding.brvGameList.setDrawingCacheEnabled(true);
        binding.brvGameList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvGameList.setLayoutManager(layoutManager);
        adapter = new GameListAdapter(getContext());
        adapter.setListener(new GameListAdapter.OnItemClickListener() {
            @Override
            public void ClickItem(String json, String gametab) {
                // Opens the game detail screen with the item's JSON and statistics extras. Request
                // code 101 is the one onActivityResult reacts to.
                Intent mIntent = new Intent();
                mIntent.putExtra("json", json);
                mIntent.setClass(getContext(), AppXsActivity.class);
                mIntent.putExtra("isorigin", 0);
                mIntent.putExtra("statisticsaction", 2);
                mIntent.putExtra("statisticsad", "0");
                mIntent.putExtra("statisticschannel", "游戏");
                mIntent.putExtra("statisticstab", gametab);
                startActivityForResult(mIntent, 101);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page", "我的游戏跳转的游戏", gametab);
            }

            @Override
            public void collect(String id, String action, int position, String title) {
                // Captures the tap so RetSendComment can find the row and know which way the
                // toggle went. The reply to the 1001 request is the only one the handler
                // processes.
                GameListFragment.this.action = action;
                acPostion = position;
                actionName = title;
                NetSendCollect(1001, "1", id, GameListFragment.this.action);
                //处理订阅逻辑
                if ("1".equals(GameListFragment.this.action)) {
                    CollectData collectData = new CollectData();
                    collectData.setType("8");
                    collectData.setEntityid(id);
                    collectData.setStatus(action);
                    NetSendHope("8", id, GameListFragment.this.action);
                    DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                    CollectData collectData2 = new CollectData();
                    collectData2.setType("7");
                    collectData2.setEntityid(id);
                    collectData2.setStatus(action);
                    NetSendHope2("7", id, GameListFragment.this.action);
                    DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                    NetSendUPDATE("9", id, "1");
                }
            }

            @Override
            public void PraiseClick(int id, String action, String type) {

            }
        });
        binding.brvGameList.setAdapter(adapter);
        binding.brvGameList.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Skips load-more while the list is empty, so the page counter only advances after
                // a first page has been shown.
                if (adapter.getItemCount() <= 0) {
                    return;
                }
                s_page++;
                getGameList();
            }
        }, 10);
        getGameList();
    }

    /**
     * A null or empty body, or a code other than 200, counts as a failed load. On page 1,
     * loadMoreFail leaves the counter at 1 and only signals failure.
     */
    private void parseJson(String json) {
        if (json == null || "".equals(json)) {
            loadMoreFail();
            return;
        }
        if (GsonCodeUtil.getInstance().parseCode(json) != 200) {
            loadMoreFail();
            return;
        }
        GameListData data = new Gson().fromJson(json, GameListData.class);
        if (data != null && data.getData() != null) {
            // Shows the server's total count with the unit suffix, not the number of rows loaded
            // so far.
            binding.tvGameNum.setText(data.getData().getTotal() + "款");
            if (s_page > 1) {
                adapter.addData(data.getData().getData());
                if (binding.brvGameList != null) {
                    binding.brvGameList.loadMoreComplete();
                }
                // An empty later page tells the list that no more pages exist, which stops further
                // load-more calls.
                if (data.getData().getData().size() == 0) {
                    binding.brvGameList.loadMoreEnd();
                }
            } else {
                // On page 1, an empty result swaps the list and counter for the empty-state
                // layout. Rows come back when a later page-1 load returns data.
                if (data.getData().getData().size() == 0) {
                    binding.llEmpty.setVisibility(View.VISIBLE);
                    binding.brvGameList.setVisibility(View.GONE);
                    binding.tvGameNum.setVisibility(View.GONE);
                } else {
                    binding.llEmpty.setVisibility(View.GONE);
                    binding.brvGameList.setVisibility(View.VISIBLE);
                    adapter.setNewData(data.getData().getData());
                    binding.tvGameNum.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A response without a data section empties the screen on page 1 and is treated as a
            // failed load on later pages.
            if (s_page == 1) {
                binding.llEmpty.setVisibility(View.VISIBLE);
                binding.brvGameList.setVisibility(View.GONE);
                binding.tvGameNum.setVisibility(View.GONE);
            } else {
                loadMoreFail();
            }
        }
    }

    private void getGameList() {
        // Nothing is requested without a user and token, so refresh and load-more leave the list
        // unchanged in that case.
        if (DataHelper.getInstance().getUserinfo() != null && DataHelper.getInstance().getUserinfo().getToken() != null) {
            NetThread thread = new NetThread(myHandler);
            thread.SetParamByMyGames(1000, DataHelper.getInstance().getUserinfo().getToken(), s_page, type);
            thread.start();
        }
    }

    /**
     * Example: if page 3 fails, s_page drops to 2, so the next load-more asks for page 3 again.
     */
    private void loadMoreFail() {
        if (s_page > 1) {
            s_page--;
        }
        if (binding.brvGameList != null) {
            binding.brvGameList.loadMoreFail();
        }
    }

    private void NetSendCollect(int what, String v, String id, String

            action) {
        NetThread thread = new

                NetThread(myHandler);
        thread.SetPostParamByUserCollectOper(what,
                DataHelper.getInstance().getUserinfo(). getToken(), v, id, action, "");
        thread.start();
    }

    /**
     * Replies come from background threads through this handler. Code 0 reads the body and does
     * nothing with it. Codes 104, 105 and 106 match no case, so those replies are ignored.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Drops replies that arrive after the host activity is finishing or gone, so the
            // binding and adapter are not touched.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            String json = null;
            switch (msg.what) {
                case 0:
                    json = msg.getData().getString("json");
                    break;
                case 1000: //获取我的游戏数据
                    json = msg.getData().getString("json");
                    parseJson(json);
                    break;
                case 1001: //关注/取消关注结果
                    json = msg.getData().getString("json");
                    RetSendComment(json);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * On code 200, the toast text comes from the "data" field, and otherwise from "msg". JSON or
     * index errors are only printed and show no toast.
     */
    private void RetSendComment(String str) {
        JSONObject data;
        try {
            data = new JSONObject(str);
            String msg;
            int code = data.getInt("code");
            if (code == 200) {
                msg = data.getString("data");
                CollectData collectData = new CollectData();
                collectData.setType("1");
                // The user-info record uses type "1" and the entity id of the row stored at tap
                // time. Its status follows the reply's action, "0" for uncollect and "1"
                // otherwise.
                collectData.setEntityid(adapter.getData().get(acPostion).getOdayid());
                if ("0".equals(action)) {
                    adapter.getData().get(acPostion).setCollect(false);
                    collectData.setStatus("0");
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page", "我的游戏列表取关", actionName);
                } else {
                    adapter.getData().get(acPostion).setCollect(true);
                    collectData.setStatus("1");
                }
                DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                if (type.equals("1")) {
                    // The counter is set before the removal. With 5 rows it shows "4款", and then
                    // the tapped row is removed.
                    binding.tvGameNum.setText(adapter.getData().size() - 1 + "款");
                    adapter.removeData(acPostion);
                }
                if (adapter.getData().size() == 0) {
                    binding.tvGameNum.setVisibility(View.GONE);
                    binding.llEmpty.setVisibility(View.VISIBLE);
                    binding.brvGameList.setVisibility(View.GONE);
                } else {
                    binding.tvGameNum.setVisibility(View.VISIBLE);
                    binding.llEmpty.setVisibility(View.GONE);
                    binding.brvGameList.setVisibility(View.VISIBLE);
                    // After a removal, acPostion can equal the new count. Example: removing
                    // position 2 of 3 rows leaves a count of 2, so no row is notified.
                    if (acPostion < adapter.getItemCount()) {
                        adapter.notifyItemChanged(acPostion);
                    }
                }
                updateFragment();

            } else {
                msg = data.getString("msg");
            }
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a collect operation under reply code 104. This is used for the v "8" request sent
     * after a collect.
     */
    private void NetSendHope(String v, String id, String action) {
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByUserCollectOper(104, DataHelper.getInstance().getUserinfo(). getToken()
                , v, id, action, "");
        thread.start();
    }

    /**
     * Same operation under reply code 105, used for the v "7" request.
     */
    private void NetSendHope2(String v, String id, String action) {
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByUserCollectOper(105, DataHelper.getInstance().getUserinfo(). getToken()
                , v, id, action, "");
        thread.start();
    }

    /**
     * Same operation under reply code 106, used for the v "9" request that always passes action
     * "1".
     */
    private void NetSendUPDATE(String v, String id, String action) {
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByUserCollectOper(106, DataHelper.getInstance().getUserinfo(). getToken()
                , v, id, action, "");
        thread.start();
    }

    /**
     * Casts the host to MyGamesActivity and passes this tab's type. Any other host activity would
     * throw a ClassCastException here.
     */
    public void updateFragment() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ((MyGamesActivity) getActivity()).updateFragment(type);
    }

    /**
     * Lets the host reload from page 1, which replaces the current rows instead of appending to
     * them.
     */
    public void updateList() {
        s_page = 1;
        getGameList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // On return from the detail screen opened with 101, every row is redrawn and the host is
        // told to update, whatever the result code.
        if (requestCode == 101) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            updateFragment();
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
     * Forwards visibility and lifecycle changes to the ThinkingData fragment tracker, which
     * records page views.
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
