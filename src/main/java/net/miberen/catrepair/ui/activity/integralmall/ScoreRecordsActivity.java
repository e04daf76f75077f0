/*
 * Shows the user's points history as a paged list, with income and expend totals above it.
 * onCreate builds the views and adapter, then loadData requests page curPage on a NetThread. The
 * reply reaches myHandler, where parseJson decodes it and initData places it. Load-more raises
 * curPage and calls loadData again, so curPage decides whether a page replaces the list or extends
 * it.
 */
package net.miberen.catrepair.ui.activity.integralmall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.ScoreRecordsAdapter;
import net.miberen.catrepair.data.exchange.CoinRecordListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityScorerecordsBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.util.NetUtil;

/**
 * 积分明细
 */
public class ScoreRecordsActivity extends AppCompatActivity {

	/**
	 * Page to request next. It starts at 1, only onLoadMore raises it, and nothing resets it.
	 */
	private int curPage = 1;
	private ScoreRecordsAdapter adapter;
	private ActivityScorerecordsBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		TAPushTrackHelper.onCreateIntent(this);
		super.onCreate(savedInstanceState);

		NetUtil.setWindowStatusBarColor(this, R.color.transparent);

		binding = ActivityScorerecordsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		initView();
		initAdapter();

		loadData();
	}

	private void initView(){
		binding.left.setOnClickListener(v -> {
			finish();
			ThinkingDataAutoTrackHelper.trackViewOnClick(v);
		});
	}

	private void initAdapter(){
		adapter = new ScoreRecordsAdapter(this);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		binding.brvList.setItemViewCacheSize(20);
		binding.brvList.setDrawingCacheEnabled(true);
		binding.brvList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		binding.brvList.setLayoutManager(linearLayoutManager);
		binding.brvList.setAdapter(adapter);
		binding.brvList.setOnLoadMoreListener(true, 7 ,new ByRecyclerView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// Returns without raising curPage while the list is empty, so the page number only
				// advances once content exists.
				if (adapter.getItemCount() <= 0){
					return;
				}
				curPage = curPage + 1;
				loadData();
			}
		});
	}

	/**
	 * 获取数据
	 */
	private void loadData(){
		NetThread netThread = new NetThread(myHandler);
		// The 1000 here is the same value the handler's case 1000 parses.
		netThread.SetParamCoinList(1000, DataHelper.getInstance().getUserinfo().getToken(), curPage);
		netThread.start();
	}

	Handler myHandler = new Handler(){
		@Override
		public void handleMessage(@NonNull Message msg) {
			// Replies can arrive after the activity has closed, and they are then ignored rather
			// than touching the binding.
			if (isDestroyed() || isFinishing()) {
				return;
			}
			switch (msg.what){
				case 0:
					String json = msg.getData().getString("json");
					break;
				case 1000:
					String json1 = msg.getData().getString("json");
					parseJson(json1);
					break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * 解析json数据
	 * @param json
	 */
	private void parseJson(String json){
		if (json == null || "".equals(json)) {
			binding.llEmpty.setVisibility(View.VISIBLE);
			binding.brvList.setVisibility(View.GONE);
			return;
		}
		try{
			Gson gson = new Gson();
			CoinRecordListData mData = gson.fromJson(json, CoinRecordListData.class);
			// A null result or a non-200 code returns without changing which view is visible.
			if (mData == null || mData.getCode() != 200){
				return;
			}
			if (mData.getData() != null){
				initData(mData);
				binding.llEmpty.setVisibility(View.GONE);
				binding.brvList.setVisibility(View.VISIBLE);
			}
		}catch (Exception e){
			binding.llEmpty.setVisibility(View.VISIBLE);
			binding.brvList.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化数据
	 * @param mData
	 */
	private void initData(CoinRecordListData mData){
		// Only an empty first page shows the empty layout; an empty later page ends up at
		// loadMoreEnd below. The totals are rewritten from every page, so the latest reply wins.
		if (curPage == 1 && mData.getData().getList().size() == 0){
			binding.llEmpty.setVisibility(View.VISIBLE);
			binding.brvList.setVisibility(View.GONE);
			return;
		}
		binding.tvAllTitleNum.setText(mData.getData().getIncome());
		binding.tvUsedNum.setText(mData.getData().getExpend());
		if (mData.getData().getList() != null){
			// Page 1 replaces the adapter contents. Later pages append, call loadMoreComplete, and
			// call loadMoreEnd when the page was empty, for example page 4 returning 0 items.
			if (curPage == 1){
				adapter.setNewData(mData.getData().getList());
			}else {
				adapter.addData(mData.getData().getList());
				binding.brvList.loadMoreComplete();
				if (mData.getData().getList().size() == 0){
					binding.brvList.loadMoreEnd();
				}
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		TAPushTrackHelper.onNewIntent(this, intent);
	}
}
