/*
 * Runs the checkout screen for buying one game order. onCreate reads the order extras, binds the
 * views, and then gets a temporary order in one of two ways: it parses the JSON extra directly, or
 * it requests the order with idstr and price through NetThread. The reply comes back to myHandler,
 * and getBuyTmpData and initData fill the goods views before refreshTotalPrice recomputes the
 * payable total after any coupon. Tapping pay posts the order with the displayed total and the
 * chosen pay mode. A successful reply opens the payment page, and a later result leads to
 * OrderDetailActivity. bPayClick and isGetReq are shared flags that block duplicate requests until
 * myHandler clears them.
 */
package net.miberen.catrepair.store.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.store.data.GameCoupon;
import net.miberen.catrepair.store.data.OrderCreateData;
import net.miberen.catrepair.store.data.OrderData;
import net.miberen.catrepair.store.data.TempOrderData;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.NewHtmlWebActivity;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.view.CornerImageView;

import org.json.JSONObject;

public class BuynowActivity extends AppCompatActivity {
    /**
     * Intent extra keys. When the JSON extra is absent or empty, praseOrderJson falls back to
     * fetching the order with the idstr and price extras. INTENT_EXTRA_BARTER_FLAG holds the same
     * literal key that onCreate reads for mIsBarter.
     */
    public static final String INTENT_EXTRA_JSONDATA = "orderdata";
    public static final String INTENT_EXTRA_IDSTR = "idstr" ;
    public static final String INTENT_EXTRA_PRICE = "price" ;
    public static final String INTENT_EXTRA_BARTER_FLAG = "isBarter";
    private String buyid = ""; // 商品id
    private String buyurl = ""; // 商品地址
    private String phone;
    private String iphone = "";
    private String id;
    private String pidstr;
    private int localtype;


    private ConstraintLayout cl_aliPay, cl_wxPay;
    private ImageView iv_aliPay, iv_wxPay;

    private String s_payInfo;
    private CheckBox cb_buy_normal;
    private CheckBox cb_buy_client;
    private TextView tv_buy_client;
    private LinearLayout line_buy_tj, order_kd_layout;
    private View order_kd_view;
    private TextView textXY, textaddr, tv_yhnouse, textname, textphone, tv_area_code, tv_yhuseing, tv_num;
    private ImageView bt_back;
    private TextView bt_ok;// payment
    private RelativeLayout lv_textgg, lv_textinfo;
    /**
     * Set true when pay is tapped and cleared in myHandler on message 125 or 0. While it is true,
     * further taps on the pay button are ignored.
     */
    private boolean bPayClick = false;
    private int isShiWu = 0;


    private LinearLayout all_choice_layout = null;
    private TextView tv_alltotal, tv_total, tv_Kd, tv_yh;


    private float tv_yhnousemoney = 0;
    private int n_num = 0;
    /**
     * tv_yhmoney is set by refreshTotalPrice from the matching coupon's money, and is 0 when no
     * coupon id is chosen. tv_dikou is added into the discount label beside it.
     */
    private float tv_dikou = 0, tv_yhmoney = 0;// tv_yhmoney: coupon discount
    private int defaultkuaidi = 0;


    private String skdSelected = "", syhSelected = "";

    private IWXAPI api;

    /**
     * Message codes for myHandler, chosen so they don't collide with 0, 1, 6, 7, 124, 125 or 126.
     */
    private static final int SDK_PAY_FLAG = 111;
    private static final int WEIXIN_PAY_FLAG = 222;


    private DisplayImageOptions options;


    /*性能对象更新UI*/
    public static final int MSG_KD = 1;// reload the temporary order
    public static final int MSG_REURL = 6;// open the order detail


    private CornerImageView civ_img;
    private TextView tv_gameName;// 游戏名称
    private TextView tv_gamePrice;// 游戏价格
    private TextView tv_gameNum;// 游戏数量


    private RelativeLayout rl_coupon;// 优惠券布局
    private TextView tv_couponPrice;//优惠券金额
    private TextView tv_counpon;


    private String address, buyname;

    /**
     * Sent to postBuyOrder as a string ("1" or "2"). The two pay-row click listeners change it,
     * and initData changes it for Hong Kong orders through performClick.
     */
    private int paymode = 2;// 1 alipay, 2 weixinpay
    private String paydata;


    private ImageView iv_agree;// agree button


    private int isSteam = 0;
    private int isSteamOK = 1;


    /**
     * Uses the same numbering as the cbnum switch in GetPhone.
     */
    private int nCurAreaCodeType = 0;// area code type: 0 +86; 1 +852; 2 +853; 3 +886


    // wechat pay request parameters
    private String timestamp = "";//timestamp
    private String noncestr = "";// random str
    /**
     * weixinPay copies these fields, together with packagename, prepayid, sign and appid, into a
     * PayReq field for field.
     */
    private String partnerid = "";// partner id

    private String packagename = "";
    private String prepayid = "";// prepay id
    private String sign = "";// sign
    private String appid = "";


    private int cbselected = 1;


    /**
     * initView reads both switches to show or hide the pay rows. initData sets pay_wx to 0 when
     * the order is flagged as Hong Kong.
     */
    private int pay_hkali = 1;// Whether the switch of Hong Kong alipay is turned on, 0 is turned off, 1 is turned on
    private int pay_wx = 1;// whether the switch of wechat is turned on, 0 is off, 1 is on


    private String tempPhone = "";//临时号码

    private boolean showbuytj = false;
    private boolean isShowInfo = false;
    private String showtextinfo = "";


    private int creditshow = 0;
    private float creditsprice = 0;
    private String creditinfo = "";
    private int isusecredit = 1;


    private boolean isshowusercard = false;
    private String lv_edit_hint = "";


    /**
     * refreshTotalPrice adds this amount to the displayed discount only while mUseAllowance is
     * true.
     */
    private float mUseAllowanceF;

    private boolean mUseAllowance;

    private String mUseAllowanceNum;
    private TextView mTvAllowanceInfo;
    private int mShowAllowance;

    private final boolean bUse = false;


    private boolean mIsBarter = false;// barter exclusive tag
    private boolean isShowCoupon = false;// show counpon or not
    private List<GameCoupon> couponList;// counpon list
    /**
     * Starts from the intent extra and is replaced by the MyCouponActivity result.
     * refreshTotalPrice matches it against each coupon's getId().
     */
    private String couponid = "";// couponid

    private String createNewUrl ="" ;
    private String tn = "";



    private String callbackurl ="" ;
    private boolean isAgree = false;
    private String couponStr = "";// counpon string

    /**
     * Set when a temp-order request starts and cleared by myHandler case 124, so only one fetch is
     * in flight at a time.
     */
    private boolean isGetReq = false;

    /**
     * The goods price string taken from the order's getCouponPrice(). refreshTotalPrice parses it,
     * falling back to 0 if it isn't a number.
     */
    private String goodsTotalMoney;
    private String priceStr = "", idstr = "", tempOrderJson = "";

    /**
     * The whole parsed reply. Order details sit three levels down at
     * getData().getData().getOrder().
     */
    private TempOrderData tempOrderData;


    /**
     * Filled from the create-order reply and passed as "orderid" to OrderDetailActivity on every
     * path that opens it.
     */
    private String formid;// order id


    /**
     * purchase of game
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The push-tracking helper is given the launching intent before super.onCreate runs.
        TAPushTrackHelper.onCreateIntent(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.buy_now_a);

        NetUtil.setWindowStatusBarColor(this, R.color.white);


        // Loading, empty and failure states all use the same mipmap, and images are cached in both
        // memory and disk.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.error_172) // the load is default pict
                .showImageForEmptyUri(R.mipmap.error_172) // the none is default pict
                .showImageOnFail(R.mipmap.error_172)// the fail is default pict
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();//create configuration


        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            buyurl = getIntent().getStringExtra("url");
            isSteam = getIntent().getIntExtra("issteam", 0);
            mIsBarter = getIntent().getBooleanExtra("isBarter", false);
            isShowCoupon = getIntent().getBooleanExtra("showCoupon", false);
            couponid = getIntent().getStringExtra("couponid");
            // The extra must be a serializable List of GameCoupon or the cast fails. It is null
            // when the extra is absent, which the coupon checks below handle.
            couponList = (ArrayList<GameCoupon>) getIntent().getSerializableExtra("gamecoupon");
            idstr = getIntent().getStringExtra(INTENT_EXTRA_IDSTR);// the idstr of directly purchase
            priceStr = getIntent().getStringExtra(INTENT_EXTRA_PRICE);// the price of directly purchase
            tempOrderJson = getIntent().getStringExtra(INTENT_EXTRA_JSONDATA);
        }

        // Sets the starting coupon label to either the coupons-available text or the no-coupons
        // text, depending on whether the list has entries.
        if (couponList != null && couponList.size() != 0) {
            couponStr = "有优惠券可使用";
        } else {
            couponStr = "暂无优惠券";
        }

        // initView must run first. praseOrderJson can reach initData and refreshTotalPrice
        // straight away, and both write to views that are bound only in initView.
        initView();
        praseOrderJson(tempOrderJson);


    }



    /**
     * Binds every view the screen uses and wires the coupon, back, pay, agreement-link and
     * pay-method clicks. It also sets which pay rows are visible from the two switches.
     */
    private void initView(){

        civ_img=findViewById(R.id.civ_img);// game view
        tv_gameName=findViewById(R.id.tv_gameName);// game name
        tv_gamePrice=findViewById(R.id.tv_gamePrice);// game price
        tv_gameNum=findViewById(R.id.tv_gameNum);// game number


        iv_agree= findViewById(R.id.iv_agree);

        // counpon
        rl_coupon=findViewById(R.id.rl_coupon);
        tv_couponPrice=findViewById(R.id.tv_couponPrice);

        // Opens the coupon picker with request code 100. onActivityResult acts on the choice only
        // when the result code is also 100.
        rl_coupon.setOnClickListener(v->{ // open to counpon page
            Intent intent = new Intent(BuynowActivity.this, MyCouponActivity.class);
            intent.putExtra("gamecoupon", (Serializable) couponList);
            startActivityForResult(intent, 100);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });



        tv_alltotal = (TextView) findViewById(R.id.tv_buy_total); // pament total amount
        tv_total = (TextView) findViewById(R.id.textView1); // estimate total amount
        tv_num = (TextView) findViewById(R.id.lv_goods_num); // goods number
        bt_back = (ImageView) findViewById(R.id.left); // back button
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onBackPressed already ends the activity; the slide-out animation is applied
                // after it and finish is called again.
                onBackPressed();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
        bt_ok = (TextView) findViewById(R.id.tv_buy_ok); // payment button
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The total is read back from the displayed text, so it is only meaningful after
                // refreshTotalPrice has run. Before the temporary order loads, nothing is posted.
                String  PayTotal = "";
                if (tv_alltotal != null) {
                    PayTotal = tv_alltotal.getText().toString();
                }
                if (PayTotal == null || PayTotal.equals("")) {
                    PayTotal = "";
                }
                // An empty total means the order data has not been shown yet. A set flag means a
                // create-order request is still pending.
                if (bPayClick || PayTotal.equals("")) {
                    return;
                }
                // Set before the request starts so that a quick second tap cannot post a second
                // order.
                bPayClick = true;
                postBuyOrder(PayTotal,paymode+"");
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });


        all_choice_layout = (LinearLayout) findViewById(R.id.all_choice_layout);



        TextView textggurl = findViewById(R.id.textggurl);
        textggurl.setOnClickListener(v -> {
            Intent intent = new Intent(this, NewHtmlWebActivity.class);
            intent.putExtra("redirecturl", "https://shop.example/electronic_service.html");
            intent.putExtra("title", "");
            intent.putExtra("isredirect", 3);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });





        cl_aliPay = (ConstraintLayout) findViewById(R.id.cl_aliPay);
        cl_wxPay = (ConstraintLayout) findViewById(R.id.cl_wxPay);
        iv_aliPay = (ImageView) findViewById(R.id.iv_aliPay);
        iv_wxPay = (ImageView) findViewById(R.id.iv_wxPay);

        // Both switches start at 1, so both rows show and paymode keeps its default of 2 unless
        // the user taps the Alipay row.
        if (pay_hkali == 1){
            cl_aliPay.setVisibility(View.VISIBLE);
        }else{
            cl_aliPay.setVisibility(View.GONE);
        }
        if (pay_wx == 1){
            cl_wxPay.setVisibility(View.VISIBLE);
            // With the Alipay row hidden, WeChat is the only option, so paymode is forced to 2.
            if (pay_hkali != 1){
                paymode = 2;
            }
        }else{
            cl_wxPay.setVisibility(View.GONE);
        }



        cl_aliPay.setOnClickListener(v -> {
            // Selection is shown only by swapping the checked and unchecked icons of the two rows.
            iv_aliPay.setImageResource(R.mipmap.coupon_ed);iv_wxPay.setImageResource(R.mipmap.coupon_un);
            paymode = 1;
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        cl_wxPay.setOnClickListener(v -> {
            iv_aliPay.setImageResource(R.mipmap.coupon_un);iv_wxPay.setImageResource(R.mipmap.coupon_ed);
            paymode = 2;
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        getHighCoupons();// get counpon data

    }






    /**
     * Fetches the temporary order for a direct purchase. A missing idstr or price shows an error
     * toast and sends nothing.
     */
    public void readBuyTmpData(String idstr,String price){
        if (idstr == null || price == null){
            GlobalToast.showToastSafe("出错了");
            return;
        }

        if (!isGetReq) {
            isGetReq = true;
            // myHandler case 124 parses the reply and clears isGetReq, which lets a later call
            // fetch again.
            NetThread n = new NetThread(myHandler);
            n.SetParamGetFHOrderSet(124, DataHelper.getInstance().getUserinfo().getToken(),idstr,price);
            n.start();
        }

    }



    public void payMethod(){

    }



    public void getHighCoupons() {

    }

    public void createNewBuyTmpData(String buystr) {
        NetThread n = new NetThread(myHandler);
        n.start();
    }

    /**
     * Posts the create-order request with the total text, the user's phone, the pay mode and the
     * token, then logs the paid amount to analytics. myHandler case 125 handles the reply.
     */
    public void postBuyOrder(String totalstr,String paymode) {

        String phoneStr ;
        // A null phone is sent as an empty string.
        if (DataHelper.getInstance().getUserinfo().getPhone() != null){
            phoneStr = DataHelper.getInstance().getUserinfo().getPhone();// phone number
        }else{
            phoneStr = "";
        }

        NetThread n = new NetThread(myHandler);
        n.SetParamCreateform(125, totalstr,phoneStr,paymode , DataHelper.getInstance().getUserinfo().getToken());
        n.start();

        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("buy_game","支付金额" , tv_alltotal.getText().toString());

    }

    /**
     * Reads the create-order reply, which has three levels: outer code 200, inner status 1, then
     * an innermost object holding orderid and payurl. For example, code 200 with status 1 and a
     * non-empty payurl opens the payment page. Status 0 shows the inner msg, and code 500 shows
     * the outer msg. Parse errors are swallowed, so a malformed reply changes nothing; bPayClick
     * is still cleared by the handler.
     */
    public void getBuyOrder(String backStr) {

        if (backStr == null || backStr.isEmpty()){
            return;
        }

        try{



            OrderCreateData data = new Gson().fromJson(backStr, OrderCreateData.class);
            if (data != null) {
                if (data.getCode() == 200) {
                    if (data.getData() != null){
                        if (data.getData().getStatus() == 1){

                            if (data.getData().getData() != null) {
                                // Stored before the payment page opens so that onActivityResult
                                // can pass it to the order detail screen.
                                formid = data.getData().getData().getOrderid();
                                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("buy_game","订单编号" , formid);
                                if (data.getData().getData().getPayurl() != null && !data.getData().getData().getPayurl().isEmpty()) {

                                    String payurl = data.getData().getData().getPayurl();// payment url

                                    Intent intent = new Intent(this,WebActivity_Transparent.class);
                                    intent.putExtra("isWebBuy",true );
                                    intent.putExtra("json", payurl);
                                    // Request code 101. onActivityResult opens the order detail
                                    // when the result code is 102 or 103.
                                    startActivityForResult(intent, 101);


                                }
                            }


                        }else{
                            if (data.getData().getMsg() != null && !data.getData().getMsg().isEmpty()){
                                GlobalToast.showToastSafe(data.getData().getMsg());
                            }
                        }
                    }
                }else{
                    if (data.getMsg() != null && !data.getMsg().isEmpty()){
                        GlobalToast.showToastSafe(data.getMsg());
                    }
                }
            }
        }catch (Exception e){

        }

    }

    /**
     * Uses the same three-level checks as getBuyOrder. Only a full success with a non-null
     * innermost object reaches initData. tempOrderData is overwritten on every parse, including
     * failed ones.
     */
    public void getBuyTmpData(String backStr){
        if (backStr == null || backStr.isEmpty()){
            return;
        }
        try{
            Gson gson = new Gson();
            tempOrderData = gson.fromJson(backStr, TempOrderData.class);
            if (tempOrderData != null) {
                if (tempOrderData.getCode() == 200) {
                    if (tempOrderData.getData() != null){
                        if (tempOrderData.getData().getStatus() == 1){
                            // the connnection success
                            if (tempOrderData.getData().getData() != null) {
                                initData();
                            }
                        }else{
                            if (tempOrderData.getData().getMsg() != null && !tempOrderData.getData().getMsg().isEmpty()){
                                GlobalToast.showToastSafe(tempOrderData.getData().getMsg());
                            }
                        }
                    }
                }else{
                    if (tempOrderData.getMsg() != null && !tempOrderData.getMsg().isEmpty()){
                        GlobalToast.showToastSafe(tempOrderData.getMsg());
                    }
                }
            }

        }catch (Exception e){

        }
    }

    /**
     * parse data from json
     * @param json
     */
    public void praseOrderJson(String json){
        // A null or empty JSON string means no pre-fetched order, so a network fetch is started
        // instead.
        if (json == null || json.isEmpty()){
            // connect by no data
            readBuyTmpData(idstr,priceStr);

        }else{
            getBuyTmpData(json);
        }

    }



    private void initData(){

        // Returns early when any level is missing, leaving the views and totals as they were.
        if (tempOrderData == null || tempOrderData.getData() == null || tempOrderData.getData().getData() == null){
            return;
        }

        if (tempOrderData.getData().getData().getOrder() != null){
            OrderData order = tempOrderData.getData().getData().getOrder();
            Glide.with(this)
                    .load(order.getImg())
                    .placeholder(R.mipmap.error_172)
                    .error(R.mipmap.error_172)
                    .into(civ_img);
            tv_gameName.setText(order.getName());
            tv_gamePrice.setText(order.getPrice());
            tv_gameNum.setText("数量 *" + order.getNum());
            tv_num.setText(order.getNum() + " 件");
            tv_total.setText("￥" + order.getCouponPrice());
            goodsTotalMoney = order.getCouponPrice();// raw total money ,one line
            // This raw value is overwritten by the two-decimal total from refreshTotalPrice at the
            // end of this method.
            tv_alltotal.setText(order.getCouponPrice());// final price,two line

            // Only the string "1" counts as a Hong Kong order. A null flag compares false and
            // leaves both pay rows alone.
            if ("1".equals(tempOrderData.getData().getData().getOrder().getIsHK())){
                // Hong Kong order: wechat pay is not offered, select alipay
                pay_wx = 0;
                cl_wxPay.setVisibility(View.GONE);// invisible
                if (pay_hkali == 1){
                    // performClick runs the Alipay row's listener, which sets paymode to 1 and
                    // swaps the icons.
                    cl_aliPay.performClick();
                }
            }

        }

        // Runs even without an order object, so the coupon label and total are set from whatever
        // goodsTotalMoney holds.
        refreshTotalPrice();

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with no data Intent ends here, including request 101, so payment results must
        // carry an Intent to reach the order detail.
        if (data == null) {
            return;
        }
        if (requestCode == 100 && resultCode == 100) {

            // getExtras() is assumed non-null whenever the picker returns result code 100.
            couponid = data.getExtras().getString("couponid");
            // An empty or missing id means the user cleared the coupon. Every coupon is deselected
            // and the label goes back to the availability text.
            if (couponid == null || couponid.equals("")) {
                if (couponList != null && couponList.size() != 0) {
                    couponStr = "有优惠券可使用";
                } else {
                    couponStr = "暂无优惠券";
                }
                tv_couponPrice.setText(couponStr);
                if (couponList != null) {
                    for (int i = 0; i < couponList.size(); i++) {
                        couponList.get(i).setSelect(false);
                    }
                }
            }

            // Runs for both a cleared and a chosen coupon. For a chosen id it marks the match and
            // recomputes the total.
            refreshTotalPrice();

        }

        if (requestCode == 101 && (resultCode == 102 || resultCode == 103)){
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("orderid", formid);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();
        }

        // The superclass is called last, after this activity has handled both of its request
        // codes.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 0 shows the view and 1 hides it; any other value leaves its visibility unchanged.
     */
    public void setBackgroundBlack(View v, int pager) {
        switch (pager) {
            case 0:
                v.setVisibility(View.VISIBLE);
                break;
            case 1:
                v.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Prefixes the number with its area code. For example, cbnum 1 and "12345678" give
     * "+85212345678". A cbnum outside 0 to 3 returns an empty string.
     */
    private String GetPhone(int cbnum, String phone) {
        String temp = "";
        switch (cbnum) {
            case 0:// 中国
                temp = "+86" + phone;
                break;
            case 1:// 香港
                temp = "+852" + phone;
                break;
            case 2:// 澳门
                temp = "+853" + phone;
                break;
            case 3:// 台湾
                temp = "+886" + phone;
                break;
        }
        return temp;
    }




    // 根据优惠券重新计算价钱
    private void refreshTotalPrice() {

        // With no coupon id the discount is 0. Otherwise the loop below sets it from the coupon
        // whose id matches.
        if (couponid == null || "".equals(couponid)) {
            if (couponList != null && couponList.size() != 0) {
                couponStr = "有优惠券可使用";
            } else {
                couponStr = "暂无优惠券";
            }
            tv_couponPrice.setText(couponStr);
            tv_yhmoney = 0;

        } else {
            if (couponList != null) {
                for (int i = 0; i < couponList.size(); i++) {
                    // Each coupon is marked selected only if its id matches, so exactly the
                    // matches end up selected. If no coupon matches, tv_yhmoney keeps its previous
                    // value. If several match, the last one's money is used.
                    if (couponid.equals(couponList.get(i).getId())) {

                        try{
                            // A money string that can't be parsed counts as 0, and the label then
                            // shows the availability text instead of an amount.
                            tv_yhmoney = NumberParseUtil.parseFloat(couponList.get(i).getMoney(), 0.0f);

                            if (couponList != null && couponList.size() != 0) {
                                couponStr = "有优惠券可使用" ;
                            } else {
                                couponStr = "暂无优惠券" ;
                            }

                            if (tv_yhmoney == 0){
                                tv_couponPrice.setText(couponStr);
                            }else{
                                tv_couponPrice.setText("-" + "￥" + tv_yhmoney);
                            }


                            couponList.get(i).setSelect(true);
                        }catch (Exception e){

                        }


                    }else{
                        couponList.get(i).setSelect(false);
                    }
                }
            }




        }

        // An unset or non-numeric goods price is treated as 0.
        float goodsPriceF = 0;
        try{
            goodsPriceF = NumberParseUtil.parseFloat(goodsTotalMoney, 0.0f);
        }catch (Exception e){

        }
        // Example: goods "30.00" with a coupon of "5" gives 25.0, shown as "25.00". A coupon
        // larger than the price gives a negative total such as "-2.00".
        float totalPriceF = goodsPriceF - tv_yhmoney;
        String Pricestr = new DecimalFormat("0.00").format(totalPriceF);
        tv_alltotal.setText(String.valueOf(Pricestr));

        // the final
        float discount =  tv_dikou + tv_yhmoney + (mUseAllowance ? mUseAllowanceF : 0);
        String discountStr = new DecimalFormat("0.00").format(discount);


        if (couponList != null && couponList.size() != 0) {
            couponStr = "有优惠券可使用";
        } else {
            couponStr = "暂无优惠券";
        }

        // When there is no discount, the label shows whether any coupons exist instead of an
        // amount.
        if (discount == 0){
            tv_couponPrice.setText(couponStr);
        }else{
            tv_couponPrice.setText("-" + "¥" + discountStr);
        }

    }


    /**
     * Registers appid with the WeChat SDK and sends a PayReq built from the stored prepay fields.
     * Any exception is shown as a short toast with its message.
     */
    public void weixinPay(){
        try {
            // appRegister your app id to wechat
            api = WXAPIFactory.createWXAPI(this, appid);
            //registering your wechat pay app ID with wechat
            api.registerApp(appid);
            // Construct a Req
            PayReq req = new PayReq();
            req.appId = appid;//appID
            req.partnerId = partnerid;//partner id
            req.prepayId = prepayid;//prepay id
            req.nonceStr = noncestr;//Random string
            req.timeStamp = timestamp;
            req.packageValue = packagename;
            req.sign = sign;
            req.extData = "app data"; // optional

            //Report your request through api
            api.sendReq(req);
        } catch (Exception e) {
            GlobalToast.showToastShort("异常：" + e.getMessage());
        }


    }



    /**
     * Parses the query data
     * @param answerjson "status": "1", "msg": ""
     */
    private void readQueryData(String answerjson) {


        // Status "0" shows msg, sets result 3, opens the order detail for formid and finishes.
        // Status "1" only finishes. Any other value, or no status at all, leaves the screen open.
        // JSON errors are swallowed.
        if (answerjson == null || "".equals(answerjson)) {
            return;
        }

        if (answerjson == null || "".equals(answerjson)) {
            return;
        }

        try {

            JSONObject obj = new JSONObject(answerjson);
            String status = "";
            String umsg = "";

            if (obj.has("status")) {
                status = obj.getString("status");
            }
            if (obj.has("msg")) {
                umsg = obj.getString("msg");
            }

            if ("0".equals(status)) {
                GlobalToast.showToast(umsg);
                Intent intent = new Intent(this,OrderDetailActivity.class);
                intent.putExtra("orderid", formid);
                setResult(3);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            } else if ("1".equals(status)) {
                finish();
            }

        } catch (Exception e) {

        }


    }



    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that builds the activity, and NetThread replies are handled there. The reply JSON arrives in
     * the message bundle under "json".
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_KD:
                    readBuyTmpData(idstr, priceStr);
                    break;

                case MSG_REURL:// open the order detail

                    Intent intent = new Intent(BuynowActivity.this, OrderDetailActivity.class);
                    intent.putExtra("orderid", formid);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    finish();
                    break;

                case 7:
                    Bundle bundle7 = msg.getData();
                    String json7 = bundle7.getString("json");
                    break;

                case 124:
                    // Cleared before parsing so a new fetch can start even if this reply fails to
                    // parse.
                    isGetReq = false;
                    Bundle bundle123 = msg.getData();
                    String json123 = bundle123.getString("json");
                    int type123 = bundle123.getInt("type");
                    getBuyTmpData(json123);
                    break;
                case 125:
                    String json125 = msg.getData().getString("json");// json backstr
                    getBuyOrder(json125);// get order id
                    // Cleared after the reply is handled, which re-enables the pay button whether
                    // or not the order succeeded.
                    bPayClick = false;
                    break;

                case 126:
                    Bundle bundle126 = msg.getData();
                    String json126 = bundle126.getString("json");
                    break;


                // Request failures carry their message under "json", which is toasted. The pay
                // button is re-enabled, but isGetReq is not cleared.
                case 0:// error
                    Bundle bundle2 = msg.getData();
                    String json2 = bundle2.getString("json");
                    GlobalToast.showToastShort(json2);
                    bPayClick = false;
                    break;


                case SDK_PAY_FLAG: {

                    break;
                }

                case WEIXIN_PAY_FLAG: {

                    break;
                }
            }
            // The superclass is called after every case, including codes that no case matches.
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes each new intent to the push-tracking helper after the superclass has handled it.
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
