/*
 * Shows one category of the signed-in user's orders in a paged list and lets the user open, cancel
 * or delete an order. Each request runs on a NetThread that reports back through myHandler under a
 * fixed message code: 115 for a list page, 117 for a cancel, 127 for a delete, and 0 for a plain
 * toast. A list reply fills or extends the adapter according to the shared page counter. A
 * successful cancel or delete, or a detail screen that returns result 100, does not reload the
 * list here; it asks the hosting MyOrderActivity to refresh through freshView.
 */
package net.miberen.catrepair.store.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.FragmentTrackHelper;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.gson.Gson;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentOrderBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.store.adapter.OrderAdapter;
import net.miberen.catrepair.store.data.OrderListData;
import net.miberen.catrepair.store.data.OrderListResult;
import net.miberen.catrepair.store.data.OrderResultData;
import net.miberen.catrepair.store.ui.MyOrderActivity;
import net.miberen.catrepair.store.ui.OrderDetailActivity;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.dialog.CustomDialog;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UIUtil;

public class OrderFragment extends Fragment {
    private static final String ARG_TYPE = "arg_type";
    private static final String ARG_JSON = "arg_json";
    private FragmentOrderBinding binding;

    /**
     * Order category sent with every list request; it is overwritten from the ARG_TYPE argument in
     * onCreateView.
     */
    private int type = 1;
    /**
     * One-based page counter shared by the load-more listener, getOrderListData and refreshData;
     * page 1 replaces the adapter contents, and any later page appends.
     */
    private int page = 1;
    private OrderAdapter adapter;
    /**
     * Last parsed list reply, kept as a field and replaced on every list response.
     */
    private OrderListResult data;
    // 接口回调
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Drops replies that arrive after the host activity has gone, so the handlers below
            // never touch views of a dead screen.
            if(getActivity() == null||getActivity().isFinishing()||getActivity().isDestroyed()){
                return;
            }
            Bundle b = null;
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    b = msg.getData();
                    String msg2 = b.getString("json");
                    GlobalToast.showToastShort(msg2);
                    break;

                case 115:
                    b = msg.getData();
                    String orderlist = b.getString("json");
                    getOrderListData(orderlist);

                    break;

                case 117:
                    b = msg.getData();
                    String orderCancel = b.getString("json");
                    getOrderCancel(orderCancel);
                    break;

                case 127:
                    b = msg.getData();
                    String orderDelete = b.getString("json");
                    getOrderDelete(orderDelete);
                    break;
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= FragmentOrderBinding.inflate(inflater, container, false);
        // The fragment must be created with an arguments bundle, and getInt yields 0 when ARG_TYPE
        // is absent.
        type=getArguments().getInt(ARG_TYPE);
        initView();
        // Fetches the first page as soon as the view exists; the reply lands in getOrderListData
        // through message 115.
        getOrderList();
        return binding.getRoot();
    }

    private void initView() {
        // Keeps at most one spacing decoration on the list, so offsets do not stack if this runs
        // again on the same view.
        if (binding.bcyList.getItemDecorationCount() == 0) {
            binding.bcyList.addItemDecoration(new RecyclerView.ItemDecoration() {

                final int space = UIUtil.dip2px(getContext(), 2);
                final int spaceTop = UIUtil.dip2px(getContext(), 15);

                @Override
                public void getItemOffsets(Rect outRect, View view,
                                           RecyclerView parent, RecyclerView.State state) {
                    // Each row gets 15dp above it and 2dp below it, with dip-to-pixel values
                    // computed once when the decoration is built.
                    outRect.bottom = space;
                    outRect.top = spaceTop;
                }
            });
        }
        adapter = new OrderAdapter(getContext());
        adapter.setClickListener(new OrderAdapter.ClickListener() {
            @Override
            public void clickItem(OrderListData data) {
                if(data!=null) {
                    Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                    intent.putExtra("orderid", data.getOrderNumber());
                    // Request code 101 is matched in onActivityResult, where a result code of 100
                    // triggers a refresh.
                    startActivityForResult(intent, 101);
                }
            }

            @Override
            public void clickCancel(OrderListData data) {
                CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
                builder.setMessage("确定取消订单嘛？");
                builder.setTitle("提示");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if(data!=null) {
                            // The network call runs only after the user confirms in the dialog;
                            // the order number is the identifier sent to the server.
                            cancelOrder(data.getOrderNumber());
                        }
                        ThinkingDataAutoTrackHelper.trackDialog(dialog,which);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ThinkingDataAutoTrackHelper.trackDialog(dialog,which);
                    }
                });
                builder.create().show();
            }

            @Override
            public void clickDelete(OrderListData data) {
                CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
                builder.setMessage("确定删除订单嘛？");
                builder.setTitle("提示");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if(data!=null) {
                            // Same confirm-then-act flow as cancel, but it calls deleteOrder.
                            deleteOrder(data.getOrderNumber());
                        }
                        ThinkingDataAutoTrackHelper.trackDialog(dialog,which);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ThinkingDataAutoTrackHelper.trackDialog(dialog,which);
                    }
                });
                builder.create().show();
            }
        });
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Stable ids only take effect if OrderAdapter overrides getItemId.
        adapter.setHasStableIds(true);
        binding.bcyList.setItemViewCacheSize(20);
        binding.bcyList.setDrawingCacheEnabled(true);
        binding.bcyList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.bcyList.setLayoutManager(manager);
        binding.bcyList.setAdapter(adapter);
        binding.bcyList.setOnLoadMoreListener(true, 8, new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Does not page while the list is empty, so an empty first reply never advances
                // the counter.
                if (adapter.getItemCount() <= 0) {
                    return;
                }
                // The counter is bumped before the request goes out and is not rolled back if the
                // reply fails to parse.
                page++;
                getOrderList();
            }
        }, 10L);

    }

    private void getOrderList() {
        NetThread thread = new NetThread(myHandler);
        // Sends the category as a string, the current page and the stored user token; the reply
        // comes back as message 115.
        thread.SetParamOrderList(115, type + "", page, DataHelper.getInstance().getUserinfo().getToken());
        thread.start();
    }

    /**
     * Interprets one list page against the page counter; malformed JSON is swallowed by the empty
     * catch, so the list stays as it was.
     */
    public void getOrderListData(String json) {
        if (json == null || json.isEmpty())
            return;

        // A payload that passes the array check is treated as "no orders": the empty view on page
        // 1, or the end of loading on later pages.
        boolean IsJSONValid = GsonCodeUtil.getInstance().isJSONValidArr(json);
        if (IsJSONValid == true) {
            if (page == 1) {
                binding.llEmpty.setVisibility(View.VISIBLE);
                binding.bcyList.setVisibility(View.GONE);
            }else {
                binding.bcyList.loadMoreEnd();
            }
            return;
        }

        try {
            //解析json
            Gson g = new Gson();
            data = g.fromJson(json, OrderListResult.class);
            if (data != null) {
                if (data.getCode() == 200 && data.getData() != null) {
                    // A status of 1 means orders were returned. A status of 0 with sum 0 shows the
                    // empty view. Any other combination leaves the screen unchanged.
                    if (data.getData().getStatus() == 1) {
                        if (data.getData().getData() != null) {
                            // The sum is the server's total count for the category, so a zero
                            // total hides the list even on a later page.
                            if (data.getData().getSum() == 0) {
                                binding.llEmpty.setVisibility(View.VISIBLE);
                                binding.bcyList.setVisibility(View.GONE);
                            } else {
                                binding.llEmpty.setVisibility(View.GONE);
                                binding.bcyList.setVisibility(View.VISIBLE);
                                if (page == 1) {
                                    adapter.setNewData(data.getData().getData());
                                    // 数据全部加载完毕
                                    if (data.getData().getData().size() >= data.getData().getSum()) {
                                        binding.bcyList.loadMoreEnd();
                                    }
                                } else {
                                    adapter.addData(data.getData().getData());
                                    // Later pages only stop paging when a page comes back empty,
                                    // not by comparing the accumulated count to the sum.
                                    binding.bcyList.loadMoreComplete();
                                    if (data.getData().getData().size() == 0)
                                        binding.bcyList.loadMoreEnd();
                                }
                            }
                        }
                    } else if (data.getData().getStatus() == 0 && data.getData().getSum() == 0) {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                        binding.bcyList.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    private void cancelOrder(String orderId){
        NetThread thread = new NetThread(myHandler);
        // Uses the same update call as deleteOrder, with "1" instead of "3" as the second
        // argument; the reply arrives as message 117.
        thread.SetParamUpdateform(117, orderId, "1", DataHelper.getInstance().getUserinfo().getToken());
        thread.start();
        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("buy_game","取消订单编号",orderId);
    }

    /**
     * On a status of 1 the host reloads. A non-empty server message is shown whether or not the
     * cancel succeeded.
     */
    private void getOrderCancel(String json) {
        if (json == null || json.isEmpty())
            return;

        try {
            //解析json
            Gson g = new Gson();
            OrderResultData data = g.fromJson(json, OrderResultData.class);
            if (data != null) {
                if(data.getCode() == 200 && data.getData()!=null) {
                    if(data.getData().getStatus()==1){
                        // 刷新列表
                        notRefresh();
                    }
                    if(data.getData().getMsg()!=null&&!data.getData().getMsg().isEmpty()){
                        GlobalToast.showToastShort(data.getData().getMsg());
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    private void deleteOrder(String orderId){
        NetThread thread = new NetThread(myHandler);
        // The reply arrives as message 127.
        thread.SetParamUpdateform(127, orderId, "3", DataHelper.getInstance().getUserinfo().getToken());
        thread.start();
        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("buy_game", "删除订单编号",orderId);
    }

    private void getOrderDelete(String json) {
        if (json == null || json.isEmpty())
            return;

        try {
            //解析json
            Gson g = new Gson();
            OrderResultData data = g.fromJson(json, OrderResultData.class);
            if (data != null) {
                if(data.getCode() == 200 && data.getData()!=null) {
                    if(data.getData().getStatus()==1){
                        // 刷新列表
                        notRefresh();
                    }
                    if(data.getData().getMsg()!=null&&!data.getData().getMsg().isEmpty()){
                        GlobalToast.showToastShort(data.getData().getMsg());
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    public void refreshData() {
        // Resets paging and fetches page 1, whose reply replaces the adapter contents through
        // setNewData.
        page = 1;
        getOrderList();
    }
    /**
     * The host activity must be a MyOrderActivity, otherwise the cast throws; the reload itself is
     * left to that activity.
     */
    public void notRefresh(){
        if(getActivity()==null||getActivity().isFinishing())
            return;
        ((MyOrderActivity)getActivity()).freshView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==101&&resultCode==100){
            notRefresh();
        }
    }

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
