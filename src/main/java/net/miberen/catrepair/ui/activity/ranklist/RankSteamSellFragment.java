/*
 * Shows the sale list as pages of SteamSellListData JSON, fetched on a NetThread and bound by
 * RankSteamSellAdapter. Replies come back through myHandler (code 5) into NewData. NewData
 * replaces the list on page 1, appends on later pages and ends load-more when a page has fewer
 * than 10 items. Tapping a card opens AppActivitySales with the item id, the title and a start-end
 * range formatted from its timestamps. Lifecycle callbacks are forwarded to FragmentTrackHelper.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.FragmentTrackHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.data.ranklist.SteamSellListData;
import net.miberen.catrepair.databinding.FragmentRanksellBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.util.GsonCodeUtil;

public class RankSteamSellFragment extends Fragment {
    private FragmentRanksellBinding binding;

    private int page = 1;

    /**
     * Context used to start the sales screen. It is set by the one-argument constructor or,
     * failing that, by onAttach, and is cast to Activity on click.
     */
    private Context m_context;

    /**
     * From the "tid" argument (default 1). It is only passed to the adapter, not to the list
     * request.
     */
    private int tid;

    private View m_view = null;

    private RankSteamSellAdapter adapter;

    public RankSteamSellFragment(){
    }

    public RankSteamSellFragment(Context context){
        m_context = context;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context given to the constructor is kept over the attached one.
        if (m_context == null) {
            m_context = context;
        }
    }

    /**
     * time is taken as seconds, so "90" becomes 90000 ms. The result is month.day with two digits
     * each, in the device's default time zone.
     */
    public String getDateToString(String time) {
        long timestamp=(NumberParseUtil.parseLong(time, 0))*1000;
        Date date = new Date(timestamp);
        SimpleDateFormat sd = new SimpleDateFormat("MM.dd", Locale.CHINESE);
        return sd.format(date);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRanksellBinding.inflate(inflater, container, false);
        // Arguments must be set, and tid is read before initView because the adapter setup uses
        // it.
        tid = getArguments().getInt("tid", 1);
        initView();
        loadData(page);
        return binding.getRoot();
    }

    /**
     * The parameter shadows the page field. The code 5 given to SetSteamSellList is the case that
     * myHandler sends to NewData.
     */
    private void loadData(int page) {

        NetThread mThread = new NetThread(myHandler);

        mThread.SetSteamSellList(5, page);

        mThread.start();
    }

    private void initView(){
        binding.recyclerGame.setItemViewCacheSize(20);
        binding.recyclerGame.setDrawingCacheEnabled(true);
        binding.recyclerGame.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.recyclerGame.setLayoutManager(layoutManager);
        binding.recyclerGame.setLoadMoreEnabled(false);
        // Load-more requests are ignored while the adapter is empty. Otherwise the page field is
        // advanced before the request.
        binding.recyclerGame.setOnLoadMoreListener(true, 4, new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (adapter.getItemCount() <= 0) {
                    return;
                }
                page += 1;
                loadData(page);
            }
        }, 10);
        adapter = new RankSteamSellAdapter(getContext());
        adapter.setType(tid);
        adapter.setHasStableIds(true);
        adapter.setChinesListener(new RankSteamSellAdapter.ChinesListener() {
            @Override
            public void clickItem(SteamSellListData data) {
                Intent intent = new Intent();
                intent.putExtra("id", data.getId());
                intent.putExtra("title", data.getTitle());
                String sdate = data.getSdate();
                String edate = data.getEdate();

                // Both timestamps go through getDateToString and are joined with a hyphen, giving
                // the form "MM.dd-MM.dd".
                intent.putExtra("time", (getDateToString(sdate) + "-" + getDateToString(edate)));
                // Started from the host activity, so that activity, not this fragment, receives
                // the result for request code 1.
                intent.setClass(m_context, AppActivitySales.class);
                ((Activity) m_context).startActivityForResult(intent, 1);
            }
        });
        binding.recyclerGame.setAdapter(adapter);
    }

    private void NewData(String json) {
        // Empty reply: on page 1 the no-data view replaces the list. On later pages only the
        // visibility is reset, and load-more is not ended.
        if (json == null || "".equals(json)) {
            if (page == 1) {
                binding.recyclerGame.setVisibility(View.GONE);
                binding.lineNodata.setVisibility(View.VISIBLE);
                return;
            } else {
                binding.recyclerGame.setVisibility(View.VISIBLE);
                binding.lineNodata.setVisibility(View.GONE);
            }
            return;
        }
        // Replies that are not a JSON array, or that decode to null, leave the list untouched.
        if (GsonCodeUtil.getInstance().isJSONValidArr(json)) {
            Type type = new TypeToken<List<SteamSellListData>>() {
            }.getType();
            List<SteamSellListData> lst = new Gson().fromJson(json, type);
            if (lst != null) {
                if (page == 1) {
                    adapter.setNewData(lst);
                    // A page with fewer than 10 items is the last one. For example, page 1 with 6
                    // items shows them and ends load-more, and page 3 with 4 items appends them,
                    // completes the pending load, then ends it.
                    if (lst.size() < 10) {
                        binding.recyclerGame.loadMoreEnd();
                    }
                } else {
                    adapter.addAll(lst);
                    if (binding.recyclerGame != null) {
                        binding.recyclerGame.loadMoreComplete();
                    }
                    if (lst.size() < 10) {
                        binding.recyclerGame.loadMoreEnd();
                    }
                }
            }
        }
    }

    /**
     * Bound to the looper of the thread that constructs the fragment. Replies that arrive after
     * the host activity is finishing or destroyed are dropped, and only code 5 is handled.
     */
    Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            switch (msg.what) {

                case 5: {
                    Bundle bn = msg.getData();
                    String json = bn.getString("json");

                    if (json != "") {
                        NewData(json);
                    }
                    break;
                }
            }
        }
    };

    /**
     * The lifecycle overrides below call the framework first, then forward the event to
     * FragmentTrackHelper.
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
