/*
 * Shows a paged list of on-sale game items and drives a purchase flow from it. Every network call
 * runs on a NetThread that posts its reply to myHandler, keyed by the request code: 1000 for list
 * pages, 123 for product detail and 124 for a temporary order. The list code fills the adapter
 * page by page. Tapping buy checks the login token, fetches the product, opens a selection dialog
 * and then creates the temporary order before opening BuynowActivity. idStr, priceStr and
 * currentCouponList carry the user's choice from the dialog through to that launch and to any
 * retry after account binding.
 */
package net.miberen.catrepair.ui.activity.onsale;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.GameOnSaleListAdapter;
import net.miberen.catrepair.data.games.OnSaleData;
import net.miberen.catrepair.data.games.OnSaleListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityGameonsaleBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.store.data.GameCommodity;
import net.miberen.catrepair.store.data.GameCoupon;
import net.miberen.catrepair.store.data.GameCouponAllData;
import net.miberen.catrepair.store.data.GameCouponData;
import net.miberen.catrepair.store.data.GameProduct;
import net.miberen.catrepair.store.data.ProductData;
import net.miberen.catrepair.store.data.TempOrderData;
import net.miberen.catrepair.store.myview.GameDetailSelectGoodsNewDialog;
import net.miberen.catrepair.store.ui.BuynowActivity;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.PlatformUtil;
import net.miberen.catrepair.tool.PriceUtil;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.fhyx.FhyxAccountbindingActivity;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.util.loadDialogUtils;
import net.miberen.catrepair.view.Private_popWindow;

public class GameOnSaleActivity extends AppCompatActivity {
    private ActivityGameonsaleBinding binding;
    /**
     * One-based page index sent with each list request; load-more increments it and each tab click
     * resets it to 1, and parseJson uses it to choose between replacing and appending rows.
     */
    private int page = 1;
    private GameOnSaleListAdapter adapter;
    private Dialog mDialog;
    public static final String INTENT_EXTRA_COMMODITY_ID = "commodityId";
    private GameProduct gameProduct;
    /**
     * Set together in the dialog callback: idStr as commodity id, a dash and quantity (for example
     * "A12-2"), priceStr as the computed total; both are sent by createTempOrder and forwarded to
     * BuynowActivity.
     */
    private String idStr,priceStr;
    private GameDetailSelectGoodsNewDialog mSelectNewDialog;
    /**
     * Coupon data handed to each new selection dialog; it starts empty and is replaced only by
     * praseCouponJson2.
     */
    private GameCouponData coupon = new GameCouponData();
    private List<GameCoupon> currentCouponList = new ArrayList<>();
    /**
     * True while a temporary-order request is in flight, so repeated confirms cannot start a
     * second one; the 124 reply clears it.
     */
    private boolean isGetReq = false;
    private String commodityIdInt;

    /**
     * Request code for the account-binding screen, matched in onActivityResult to retry the order.
     */
    private static final int REQUEST_EXTERNAL_FHYXBIND = 12;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The push-tracking helper receives the launching intent before the activity initializes.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivityGameonsaleBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        initView();
        // The loading dialog is created before the first request so the 1000 reply can close it.
        mDialog = loadDialogUtils.createLoadingDialog(GameOnSaleActivity.this,"加载中...");
        loadData();

    }

    private void initView(){
        // Back button closes the screen; the click is also reported to the analytics helper.
        binding.left.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvList.setLayoutManager(layoutManager);
        binding.rvList.setItemViewCacheSize(20);
        binding.rvList.setDrawingCacheEnabled(true);
        binding.rvList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Adds the decoration only if none exists, so re-running initView does not stack
        // decorations.
        if (binding.rvList.getItemDecorationCount() == 0) {

            binding.rvList.addItemDecoration(
                    new RecyclerView.ItemDecoration() {
                        int space = UIUtil.dip2px(GameOnSaleActivity.this, 5.0f);

                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

                            int childAdapterPosition = parent.getChildLayoutPosition(view);

                            if (childAdapterPosition == RecyclerView.NO_POSITION) {
                            }
                        }
                    });
        }

        // Item taps open the detail screen using the item's odayid; buy taps go to login when no
        // token is stored, otherwise to the product-detail request.
        adapter = new GameOnSaleListAdapter(this);
        adapter.setClickListener(new GameOnSaleListAdapter.ClickListener() {
            @Override
            public void clickItem(OnSaleData data) {
                if(data!= null) {
                    Intent intent = new Intent();
                    intent.putExtra("json", data.getOdayid());
                    intent.setClass(GameOnSaleActivity.this, AppXsActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }

            @Override
            public void clickBuy(OnSaleData data) {
                if(data!= null) {
                    // A null or empty token counts as logged out and sends the user through the
                    // protocol and login path instead of fetching the product.
                    if(DataHelper.getInstance().getUserinfo().getToken()==null||DataHelper.getInstance().getUserinfo().getToken().isEmpty())
                    {
                        getProtocolLogin();
                    }else{
                        //判断是否支持
                        getFhscMsg(data.getGoodid());
                    }
                }
            }
        });

        // Each load-more callback advances the page and requests it; parseJson then appends the
        // rows or ends load-more.
        binding.rvList.setOnLoadMoreListener(true, 4, new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载更多回调
                page = page + 1;
                loadData();
            }
        }, 10);

        binding.rvList.setAdapter(adapter);

        // The two tabs swap highlight colours and backgrounds, and both restart at page 1 scrolled
        // to the top before reloading.
        binding.tvDiscount.setOnClickListener(v -> {
            binding.tvDiscount.setTextColor(getResources().getColor(R.color.dn_color_topic_collect));
            binding.tvDiscount.setBackgroundResource(R.drawable.bg_topic_activitydetail);
            binding.tvNewList.setTextColor(getResources().getColor(R.color.dn_color_chat_otherName));
            binding.tvNewList.setBackgroundResource(R.drawable.bg_onsale_selectnormal);
            page = 1;
            binding.rvList.scrollToPosition(0);
            loadData();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvNewList.setOnClickListener(v -> {
            binding.tvDiscount.setTextColor(getResources().getColor(R.color.dn_color_chat_otherName));
            binding.tvDiscount.setBackgroundResource(R.drawable.bg_onsale_selectnormal);
            binding.tvNewList.setTextColor(getResources().getColor(R.color.dn_color_topic_collect));
            binding.tvNewList.setBackgroundResource(R.drawable.bg_topic_activitydetail);
            page = 1;
            binding.rvList.scrollToPosition(0);
            loadData();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    /**
     * The request always uses code 1000 and the current page, so its reply goes to the 1000 branch
     * of myHandler.
     */
    private void loadData() {
        NetThread thread = new NetThread(myHandler);
        thread.SetParamOnSaleList(1000, page);
        thread.start();
    }

    /**
     * A Handler built with no looper argument binds to the thread that creates it, here the main
     * thread during activity construction, so every reply is handled on the UI thread.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Replies that arrive after the activity is finishing or destroyed are dropped so no
            // views are touched.
            if (isDestroyed()||isFinishing()) {
                return;
            }
            switch (msg.what) {
                // Product-detail reply from getFhscMsg.
                case 123:
                    String json = msg.getData().getString("json");
                    parseFHDetailJson(json);
                    break;
                case 0:
                    String curver = msg.getData().getString("json");
                    break;
                case 124:
                    // The in-flight flag is cleared before parsing, so a later retry from
                    // onActivityResult can send the order again.
                    isGetReq = false;
                    Bundle bundle = msg.getData();
                    String json2 = bundle.getString("json");
                    int code = bundle.getInt("type");
                    getBuyTmpData(json2);
                    break;
                // List-page reply: the loading dialog is closed first, then the page is parsed.
                case 1000:
                    loadDialogUtils.closeDialog(mDialog);
                    String json1 = msg.getData().getString("json");
                    parseJson(json1);
                    break;
            }
            super.handleMessage(msg);

        }
    };

    /**
     * Parses a list page with Gson and updates the list or the empty view.
     */
    private void parseJson(String json) {
        // An empty reply leaves the list and the empty view unchanged.
        if (json == null || "".equals(json)) return;

        try {
            Gson gson = new Gson();
            OnSaleListData data = gson.fromJson(json, OnSaleListData.class);

            if (data != null && data.getCode() == 200) {
                if (data.getData() != null && data.getData().size() != 0) {
                    binding.llEmpty.setVisibility(View.GONE);
                    binding.rvList.setVisibility(View.VISIBLE);

                    // Page 1 replaces the adapter contents, which covers both first load and tab
                    // switches; later pages append and finish the load-more spinner.
                    if (page == 1) {
                        adapter.setNewData(data.getData());

                    } else {
                        adapter.addData(data.getData());
                        binding.rvList.loadMoreComplete();
                        if (data.getData().size() == 0) {
                            //没有更多内容
                            binding.rvList.loadMoreEnd();

                        }
                    }

                } else if (page > 1) {
                    //没有更多内容
                    binding.rvList.loadMoreEnd();
                } else {
                    // An empty first page shows the empty view instead of the list.
                    binding.llEmpty.setVisibility(View.VISIBLE);
                    binding.rvList.setVisibility(View.GONE);
                }

            } else {
                // A reply whose code is not 200 also hides the list, even on later pages.
                binding.llEmpty.setVisibility(View.VISIBLE);
                binding.rvList.setVisibility(View.GONE);
            }

        } catch (Exception ex) {
            // Malformed JSON is handled like an empty result: the empty view is shown.
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.rvList.setVisibility(View.GONE);
        }

    }

    /**
     * Fetches product detail for the tapped good with request code 123; nothing is sent unless
     * user info exists and the token is non-empty.
     */
    public void getFhscMsg(String goodId) {
        if (DataHelper.getInstance().getUserinfo() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            NetThread thread = new NetThread(myHandler);
            thread.SetParamGetFHGamedetail(123,DataHelper.getInstance().getUserinfo().getToken(),goodId);
            thread.start();
        }
    }

    /**
     * Handles the product-detail reply: on status 1 it groups the product data by platform and
     * opens the selection dialog; otherwise it toasts the server message if there is one.
     */
    private void parseFHDetailJson(String json) {

        if (json == null || "".equals(json)) return;

        try {
            Gson gson = new Gson();
            ProductData data = gson.fromJson(json, ProductData.class);

            if (data != null) {

                // Status 1 means success; any other status only shows a message, and parse errors
                // are silently ignored.
                if(data.getStatus()==1) {
                    if(data.getData()!=null && data.getData()!=null)
                    {
                        gameProduct = new GameProduct();
                        // The grouped platform map is what the dialog shows and what the dialog
                        // callback searches for stock status.
                        gameProduct.setPlat(PlatformUtil.groupByPlatform(data));
                        showSelectDialogNew(gameProduct, 1, null);

                    }
                }else{
                    // Messages that are null or empty are not toasted.
                    if(data.getMsg()!=null&&!data.getMsg().isEmpty())
                    {
                        GlobalToast.showToast(data.getMsg());
                    }
                }

            }

        } catch (Exception ex) {
        }
    }

    /**
     * Replaces the coupon data used by later dialogs; on a parse error it logs the message and
     * keeps the previous coupon.
     */
    private void praseCouponJson2(String json) {
        if (json == null || "".equals(json)) return;

        try {
            Gson gson = new Gson();
            GameCouponAllData data = gson.fromJson(json, GameCouponAllData.class);

            if (data != null) {
                coupon = data.getCoupon();

            }

        } catch (Exception ex) {
            Log.e("msg","错误 "+ex.getMessage());
        }
    }



    /**
     * Chooses the commodity to preselect, then opens a single selection dialog whose callback
     * starts the order.
     */
    private void showSelectDialogNew(GameProduct gameProduct, int from, String commodityId) {

        // Resolution order: with no commodityId, the intent extra; with one, its first match in
        // the platform map, or null when there is none; an empty result falls back to
        // commodityIdInt.
        String id = commodityIdInt;
        try {
            // 未传 commodityId：从 Intent 取
            if (commodityId == null) {
                // parseFHDetailJson passes null here, so on that path the preselection comes from
                // the launching intent's commodityId extra.
                id = getIntent().getStringExtra(INTENT_EXTRA_COMMODITY_ID);
            }
            // 传了 commodityId：只有在 plat 中存在时才使用
            else if (gameProduct != null) {
                // The outer loop stops at the first list containing a match, so the first matching
                // platform wins.
                Map<String, List<GameCommodity>> plat = gameProduct.getPlat();
                if (plat != null && !plat.isEmpty()) {
                    String validated = null;
                    for (List<GameCommodity> list : plat.values()) {
                        if (list == null || list.isEmpty()) {
                            continue;
                        }
                        for (GameCommodity c : list) {
                            if (c != null && TextUtils.equals(commodityId, c.getCommodityid())) {
                                validated = c.getCommodityid();
                                break;
                            }
                        }
                        if (validated != null) {
                            break;
                        }
                    }
                    // When the map has entries but none match, validated stays null and the
                    // fallback below applies.
                    id = validated;
                }
            }
        } catch (Exception ignored) {}

        // 指定了 commodityId 时清除上次的选中状态
        if (commodityId != null && mSelectNewDialog != null) {
            // The old selection is cleared only when an explicit commodityId is given, and this
            // happens even if the open dialog is kept by the check below.
            mSelectNewDialog.setmCurrentProduct(null);
            mSelectNewDialog.setmCurrentPlat(null);
        }
        if (id == null || "".equals(id)) {
            id = commodityIdInt;
        }

        // A dialog that is already showing is left as it is, so fast repeated buy taps do not
        // stack dialogs.
        if (mSelectNewDialog != null && mSelectNewDialog.isShowing()) {
            return;
        }
        // The callback returns true on every path; the two cases differ only in whether an order
        // is started.
        mSelectNewDialog = new GameDetailSelectGoodsNewDialog(this, coupon)
                .setCallback((id2, item, num) -> {
                    // Stock is checked against the intent's commodity id, not the chosen item, by
                    // scanning every platform list.
                    String targetId = getIntent().getStringExtra(INTENT_EXTRA_COMMODITY_ID);
                    if (this.gameProduct != null) {
                        Map<String, List<GameCommodity>> plat = this.gameProduct.getPlat();
                        if (plat != null && !plat.isEmpty()) {
                            for (List<GameCommodity> list : plat.values()) {
                                if (list == null || list.isEmpty()) {
                                    continue;
                                }
                                for (GameCommodity c : list) {
                                    // 目标商品 storeStatus 为 0 时不下单
                                    if (c != null && TextUtils.equals(targetId, c.getCommodityid())
                                            && c.getStoreStatus() != null && c.getStoreStatus() == 0) {
                                        // A storeStatus of exactly 0 on the target stops the flow
                                        // before any order is created; a null status does not.
                                        return true;
                                    }
                                }
                            }
                        }
                        mSelectNewDialog.getCouponid();
                        // Stores the dialog's coupon list so jumpToBuyNowActivity can pass it on.
                        currentCouponList = mSelectNewDialog.getGameCoupons();

                        if(item != null ) {
                            // Example: commodity "A12" with quantity 2 gives idStr "A12-2", and
                            // the total comes from PriceUtil using the item's coupon price and the
                            // quantity.
                            idStr = item.getCommodityid() + "-" + num;
                            // No order is created when the dialog reports no item.
                            priceStr = PriceUtil.calculateTotalPrice(item.getCouponPrice(), num);
                            createTempOrder();
                        }
                    }

                    return true;
                });
        mSelectNewDialog.setPreSelectedCommodityIfNotExists(id).setProduct(gameProduct).show();
    }



    /**
     * Launches checkout with the order's commodity id, the chosen coupons, idStr, priceStr and the
     * raw order JSON.
     */
    private void jumpToBuyNowActivity(String id,String couponId,String orderData ){
        Intent intent = new Intent(GameOnSaleActivity.this, BuynowActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("couponid",couponId);
        intent.putExtra("gamecoupon",(Serializable) currentCouponList);
        intent.putExtra("price",priceStr);
        intent.putExtra("idstr",idStr);
        intent.putExtra("orderdata",orderData);
        startActivity(intent);
    }
    /**
     * When the privacy protocol has not been accepted, a popup asks first; otherwise the login
     * screen opens at once with request code 1.
     */
    private void getProtocolLogin() {
        if (!DataHelper.getInstance().getProtocol()) {
            // Any index other than 0 counts as acceptance: it is saved, third-party setup runs if
            // the App instance is available, and then login opens.
            Private_popWindow.OnItemClickListener listener = i -> {
                if (i != 0) {
                    DataHelper.getInstance().saveProtocol(true);
                    App uilApplication = ApplicationUtil.getUILApplication(GameOnSaleActivity.this);
                    if (uilApplication != null) {
                        uilApplication.initThird();
                    }
                    Intent intent = new Intent();
                    intent.setClass(GameOnSaleActivity.this, AppLoginActivity.class);
                    startActivityForResult(intent, 1);
                }
            };
            Private_popWindow popWindow = new Private_popWindow(listener, this);
            // The popup is posted to run 30 ms later, anchored under the root layout, instead of
            // being shown inline.
            binding.clAll.postDelayed(()->{
                popWindow.showAsDropDown(binding.clAll);
            },30);

        } else {
            Intent intent = new Intent();
            intent.setClass(GameOnSaleActivity.this, AppLoginActivity.class);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Sends idStr and priceStr with the stored token as request 124; both fields must already be
     * set by the dialog callback.
     */
    private void createTempOrder() {
        // Skipped while a previous order request is still pending.
        if(isGetReq) return;

        isGetReq = true;
        NetThread thread = new NetThread(myHandler);
        thread.SetParamGetFHOrderSet(124,DataHelper.getInstance().getUserinfo().getToken(),idStr,priceStr);
        thread.start();
    }


    /**
     * Reads the temporary-order reply; errors are nested at two levels and each level's message is
     * toasted when it is non-empty.
     */
    public void getBuyTmpData(String json){
        if(json==null || json.isEmpty()) return;

        try{
            Gson gson = new Gson();
            TempOrderData data = gson.fromJson(json, TempOrderData.class);

            if(data != null){
                // Code 200 is the outer success; the inner status then chooses checkout (1),
                // binding or a message (0), or a message (any other value).
                if(data.getCode() == 200){

                    if(data.getData() != null){
                        if(data.getData().getStatus() == 1){
                            //数据正确

                            if (data.getData().getData() != null && data.getData().getData().getOrder()!=null) {
                                // Checkout opens only when the inner data has an order, and passes
                                // an empty coupon id with the full reply JSON.
                                jumpToBuyNowActivity(data.getData().getData().getOrder().getCommodityId(),"",json);
                            }

                        }else if(data.getData().getStatus() == 0){
                            // When the inner message equals this exact not-logged-in text, the
                            // account-binding screen opens and its result drives a retry.
                            if("未登录".equals(data.getData().getMsg())){
                                Intent intent = new Intent(this, FhyxAccountbindingActivity.class);
                                startActivityForResult(intent, REQUEST_EXTERNAL_FHYXBIND);
                            }else {
                                if(data.getData().getMsg() != null && !data.getData().getMsg().isEmpty()){
                                    GlobalToast.showToastSafe(data.getData().getMsg());
                                }
                            }
                        }else {
                            if(data.getData().getMsg() != null && !data.getData().getMsg().isEmpty()){
                                GlobalToast.showToastSafe(data.getData().getMsg());
                            }
                        }
                    }
                }else{
                    if(data.getMsg() != null && !data.getMsg().isEmpty()){
                        GlobalToast.showToastSafe(data.getMsg());
                    }
                }
            }
        }catch (Exception e){}
    }

    /**
     * Only the binding request is handled here; results for request code 1 from login fall through
     * the switch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_EXTERNAL_FHYXBIND:
                // Result code 100 from the binding screen resends the order with the idStr and
                // priceStr saved before binding.
                if(resultCode== 100){//外部账号绑定页面返回
                    createTempOrder();
                }
                break;
        }
    }
    /**
     * A new intent delivered to this running activity is passed to the push-tracking helper as
     * well.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
