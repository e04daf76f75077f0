/*
 * Shows one store order fetched by its order id, lets the user cancel or delete it depending on
 * its status, and handles the activation key bought with it by claiming, copying or redeeming it
 * through a web page. onCreate reads the order id and starts the detail request. Each network call
 * runs on a NetThread bound to myHandler, and the handler's cases use the same numbers the calls
 * pass in, so every reply is parsed on the main thread. A successful detail reply fills the views
 * in initData, and a successful key claim fetches the detail again so the new key is shown.
 */
package net.miberen.catrepair.store.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.fhyx.FhyxKeyData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.OrderdetailBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.store.data.OrderDetailData;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppWebActivity;
import net.miberen.catrepair.ui.dialog.CustomDialog;
import net.miberen.catrepair.util.NetUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends AppCompatActivity {
    private OrderdetailBinding binding;
    private OrderDetailData detailData;
    private DisplayImageOptions options;
    /**
     * Taken from the "open" intent extra in onCreate, defaulting to 0 when the extra is absent.
     */
    private int isopen=0;
    /**
     * Order id from the launching intent; the detail, key-claim and onActivityResult paths all
     * reuse it.
     */
    private String orderid;
    private String s_status,s_name,s_desc,s_phone,s_time,s_address,s_orderid,s_kd,orderSign,s_goodszhekou;
    private String s_paytime = "";
    private int button_3_status,button_3_isget=0;
    private String allowanceMoney,creditsMoeny;
    private int mAllowanceStatus;
    private int isprize = 0;
    private int g_status = 0;
    private int isShiwu = 0;
    private int s_num = 0;
    private int isrefund = 0;
    private String s_goodstotal;
    private int isEditAddress = 0;
    private int mCanC2cSell = 0;
    private String mAuthKey;
    private String steaminfo_img = "";
    private String steaminfo_name = "";
    private int issteam = 0;
    private int mIsactivityzt = 0;
    private String s_kdcontent = "";
    private String button_3_title = "";
    private String button_3_data = "";
    private String button_3_content = "";
    /**
     * Set while a key claim is in flight so repeated taps on the claim button send only one
     * request; cleared when the reply under case 121 arrives.
     */
    private boolean isreadcode = false;
    private boolean bread = false;


    /**
     * Local message codes posted by the key button's listener to myHandler; they are kept apart
     * from the request numbers 0, 117, 120, 121, 127 and 128 that share the same switch.
     */
    public static final int MSG_CODE = 2;
    public static final int MSG_COPY = 3;
    public static final int MSG_KD = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The push helper is called before super.onCreate, so it sees the launching intent before
        // any other setup runs.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        // The binding must be inflated before setContentView and before any listener below touches
        // its views.
        binding = OrderdetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        GlobalToast.init(getApplication());

        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_stub)
                .showImageForEmptyUri(R.mipmap.ic_empty)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // With no intent, orderid stays null and that null is what the detail request sends.
        Intent it = getIntent();
        if(it!=null){
            orderid = it.getStringExtra("orderid");
            isopen = it.getIntExtra("open",0);
        }

        // The request is asynchronous and its reply is handled on the main thread after onCreate
        // returns, so initView's listener is always set before any reply is parsed.
        readMyOrderDetail();

        initView();
    }

    /**
     * Starts the order-detail request under number 128 with the logged-in user's token; also
     * called again to refresh after a key claim or a return from the web page.
     */
    private void readMyOrderDetail() {
        NetThread thread = new NetThread(myHandler);
        thread.SetParamFormFetail(128, orderid, DataHelper.getInstance().getUserinfo().getToken());
        thread.start();
    }
    /**
     * Parses the detail reply: only an outer code of 200 together with an inner status of 1 leads
     * to initData; any other reply just toasts its non-empty message. Parse errors are swallowed,
     * so a malformed reply leaves the screen as it is.
     */
    private void getOrderDetailJson(String json) {
        // An empty body is dropped before Gson runs.
        if(json.isEmpty()){
            return;
        }
        ///解析json
        try{
            Gson gson = new Gson();
            // The parsed result is kept in detailData because initData, the click listeners and
            // the copy handler all read it later.
            detailData = gson.fromJson(json, OrderDetailData.class);
            if(detailData !=null){
                if(detailData.getCode()==200){
                    if(detailData.getData()!=null){
                        if(detailData.getData().getStatus()==1){
                            initData();
                        }else{//status=0，显示msg
                            // A null or empty message shows no toast.
                            if(detailData.getData().getMsg()!=null&&!detailData.getData().getMsg().isEmpty()){
                                GlobalToast.showToastSafe(detailData.getData().getMsg());
                            }
                        }
                    }
                }else{//code!=200，显示msg
                    if(detailData.getMsg()!=null&&!detailData.getMsg().isEmpty()){
                        GlobalToast.showToastSafe(detailData.getMsg());
                    }
                }
            }

        }catch (Exception e){
        }
    }
    /**
     * Wires the back arrow, which plays the reverse slide animation and closes the screen.
     */
    private void initView(){
        binding.left.setOnClickListener((View v) -> {
            onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
    /**
     * Fills the views from detailData; the same guard as in getOrderDetailJson is repeated so a
     * call with no successful reply changes nothing.
     */
    private void initData() {
        if(detailData==null||detailData.getData()==null||detailData.getData().getStatus()!=1){
            return;
        }

        // Order status codes are strings: "0" is unpaid and offers cancel, "1" to "3" count as a
        // completed trade with the key area shown, and "4" is closed and offers delete. Any other
        // value matches no branch and leaves these views in their layout defaults.
        if("0".equals(detailData.getData().getData().getStatus())){
            binding.clCdk.setVisibility(View.GONE);
            binding.ivLineImage.setImageResource(R.mipmap.iv_store_close);
            binding.tvOrderStatus.setText("未付款");

            binding.bottomInfo.setVisibility(View.VISIBLE);
            binding.tvBottom.setText("取消订单");
            binding.tvBottom.setOnClickListener((View v) -> {
                // Cancelling needs a confirm dialog; only the positive button sends the request.
                CustomDialog.Builder builder = new CustomDialog.Builder(OrderDetailActivity.this);
                builder.setMessage("确定取消订单嘛？");
                builder.setTitle("提示");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The id is read from detailData when the button is pressed, not when the
                        // listener was set.
                        cancelOrder(detailData.getData().getData().getOrderid());
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.create().show();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }else if("1".equals(detailData.getData().getData().getStatus())||"2".equals(detailData.getData().getData().getStatus())||"3".equals(detailData.getData().getData().getStatus())){
            // Only completed orders show the key area and hide the bottom action bar.
            binding.clCdk.setVisibility(View.VISIBLE);
            binding.ivLineImage.setImageResource(R.mipmap.iv_store_succss);
            binding.tvOrderStatus.setText("交易成功");

            binding.bottomInfo.setVisibility(View.GONE);
        }else if("4".equals(detailData.getData().getData().getStatus())){
            // Closed orders hide the key area and turn the same bottom button into delete.
            binding.clCdk.setVisibility(View.GONE);
            binding.ivLineImage.setImageResource(R.mipmap.iv_store_close);
            binding.tvOrderStatus.setText("交易关闭");

            binding.bottomInfo.setVisibility(View.VISIBLE);
            binding.tvBottom.setText("删除订单");
            binding.tvBottom.setOnClickListener((View v) -> {
                // Same confirm flow as cancel, but the positive button calls deleteOrder.
                CustomDialog.Builder builder = new CustomDialog.Builder(OrderDetailActivity.this);
                builder.setMessage("确定删除订单嘛？");
                builder.setTitle("提示");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteOrder(detailData.getData().getData().getOrderid());
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.create().show();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // Label and copy button both use the server's order id.
        binding.tvOrderOrderid.setText(detailData.getData().getData().getOrderid());//购买订单号
        // Copies just the order id, unlike the key button, which copies the full key list.
        binding.ordercopy.setOnClickListener((View v) -> {
            String buyid = detailData.getData().getData().getOrderid();
            ClipboardManager myClipboard;
            myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            myClipboard.setText(buyid);
            GlobalToast.showToastShort("复制成功");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The payment time row is shown only when the server sends a non-empty time; its divider
        // and title are shown or hidden with it.
        binding.tvOrderTime.setText(detailData.getData().getData().getAddtime());//下单时间

        //支付时间
        if(detailData.getData().getData().getOrderTime()!=null&&!detailData.getData().getData().getOrderTime().isEmpty()){
            binding.viewLineOrderTime.setVisibility(View.VISIBLE);
            binding.lvPayTimeTitle.setVisibility(View.VISIBLE);
            binding.tvPayTime.setVisibility(View.VISIBLE);
            binding.tvPayTime.setText(detailData.getData().getData().getOrderTime());//支付时间
        }else{
            binding.viewLineOrderTime.setVisibility(View.GONE);
            binding.lvPayTimeTitle.setVisibility(View.GONE);
            binding.tvPayTime.setVisibility(View.GONE);
        }

        // Without any goods node the method returns here, so the key area and the order total
        // below are left unset.
        if(detailData.getData().getData().getNode()==null||detailData.getData().getData().getNode().size()<=0){
            return;
        }
        // Only the first node is shown, and it is final so the key button's listener can read it.
        final OrderDetailData.DataDTO.DataInnearDTO.NodeDTO nodeDTO = detailData.getData().getData().getNode().get(0);//商品信息节点
        if (nodeDTO !=null){
            //商品信息
            binding.tvOrderPriceInfo.setText("共 "+nodeDTO.getNum()+" 件");//总件数
            // Both price labels show the node's unit price string, while the count comes from
            // getNum.
            binding.tvOrderPrice.setText("￥"+nodeDTO.getPrice());//单件商品价格
            // Glide shows the same error image while loading and on failure.
            Glide.with(OrderDetailActivity.this).load(nodeDTO.getImg()).error(R.mipmap.error_172).placeholder(R.mipmap.error_172).into(binding.civGame);//商品图片
            binding.tvGameName.setText(nodeDTO.getName());//商品信息
            binding.tvGamePrice.setText(nodeDTO.getPrice());//单件商品价格
            binding.tvGameNum.setText("数量 x"+nodeDTO.getNum());//单件商品数

            // Node type decides the key area: "7" uses the redeem-by-link flow, "4" and "5" show
            // account details with no button, and every other type shows a CDKEY with claim or
            // copy.
            if("7".equals(nodeDTO.getType())){
                //type为7使用二取一的逻辑
                binding.tvKeyValueCopy.setVisibility(View.VISIBLE);
                // For type 7 a non-empty key leaves the button and key text as the layout has
                // them; with an empty key, a redeem URL means not yet activated, and no URL means
                // already activated, shown by a grey button.
                if(nodeDTO.getKeystr().equals("")){//为空，有ubi地址值则显示去激活，否则说明已激活，置灰
                    if(!nodeDTO.getUbiurl().isEmpty()){
                        binding.tvKeyValueCopy.setText("去激活");
                        binding.tvKeyValue.setText("激活码未激活");
                    }else{
                        binding.tvKeyValueCopy.setText("已激活");
                        binding.tvKeyValueCopy.setBackgroundResource(R.drawable.btn_sendmsg_gray);
                        binding.tvKeyValueCopy.setTextColor(Color.parseColor("#999999"));
                    }
                }
            }else if("4".equals(nodeDTO.getType())||"5".equals(nodeDTO.getType())){
                //type为4、5显示账号信息，不显示按钮
                binding.tvSdkTitle.setText(nodeDTO.getUserinfo());
                // The title row gets the account info text and the value row gets the username.
                binding.tvKeyValue.setText(nodeDTO.getUsername());
                binding.tvKeyValueCopy.setVisibility(View.GONE);
            }else{
                // Default key flow: the title is fixed to CDKEY and the button is always visible.
                binding.tvSdkTitle.setText("CDKEY");
                binding.tvKeyValueCopy.setVisibility(View.VISIBLE);
                // An empty key means none has been claimed yet, so a masked value and a claim
                // button are shown.
                if(nodeDTO.getKeystr().equals("")){
                    //Keystr为空
                    binding.tvKeyValue.setText("       ****************       ");
                    binding.tvKeyValueCopy.setText("领取激活码");
                }else {
                    //Keystr不为空，只取数组中第一项
                    String temp = nodeDTO.getKeystr().split("\\#\\#ali\\#\\#")[0];
                    // Keys are joined with the ##ali## separator and only the first one is shown;
                    // for "A1##ali##B2,C3" the label reads "A1".
                    binding.tvKeyValue.setText(temp);
                    binding.tvKeyValueCopy.setText("复制");
                }
            }
            // The listener checks the node again when clicked, so the label chosen above and the
            // action taken here follow the same rules.
            binding.tvKeyValueCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //二取一
                    if(nodeDTO.getType().equals("7")){
                        // Type 7 with a redeem URL opens it in AppWebActivity; with no URL the tap
                        // does nothing.
                        if(!nodeDTO.getUbiurl().isEmpty()){
                            //去激活
                            String ubiurl = nodeDTO.getUbiurl();
                            // The URL goes in both the json and redirecturl extras, with
                            // isredirect set to 3.
                            Intent it = new Intent();
                            it.putExtra("json",ubiurl);
                            it.putExtra("redirecturl",ubiurl);
                            it.putExtra("isredirect",3);
                            it.setClass(OrderDetailActivity.this, AppWebActivity.class);
                            // Request code 1212 makes onActivityResult fetch the order again when
                            // the web page closes, picking up the new key state.
                            startActivityForResult(it, 1212);
                        }
                    }else{
                        //复制与领取
                        if(nodeDTO.getKeystr().equals("")){
                            //领取激活码
                            Message msg = new Message();
                            // Claim and copy go through myHandler instead of being done inline, so
                            // the MSG_CODE case can apply the isreadcode guard.
                            Bundle mbundle = new Bundle();
                            // The claim request is made per node, using the node's cid.
                            String cid = nodeDTO.getCid();
                            mbundle.putString("cid",cid);
                            msg.setData(mbundle);
                            msg.what = MSG_CODE;
                            myHandler.sendMessage(msg);
                        }else {
                            //复制
                            Message msg = new Message();
                            // The copy case reads position 0, the same first node shown on screen.
                            Bundle mbundle = new Bundle();
                            mbundle.putInt("pos",0);
                            msg.setData(mbundle);
                            msg.what = MSG_COPY;
                            myHandler.sendMessage(msg);
                        }
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");

                }
            });
        }

        // A failure while setting the total is swallowed, so the rest of the screen stays filled.
        try {
            binding.tvOrderTotal.setText("￥"+detailData.getData().getData().getMoney());
        }catch (Exception e){
        }
    }
    /**
     * Sends an order update under number 117 with action value "1", then records an analytics
     * event with the order id as soon as the request starts, without waiting for its reply.
     */
    private void cancelOrder(String orderId) {
        NetThread thread = new NetThread(myHandler);
        thread.SetParamUpdateform(117, orderId,"1",DataHelper.getInstance().getUserinfo().getToken());
        thread.start();

        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("buy_game", "取消订单编号", orderId);
    }
    /**
     * Same update call as cancel but under number 127 with action value "3"; no analytics event is
     * sent.
     */
    private void deleteOrder(String orderId) {
        NetThread thread = new NetThread(myHandler);
        thread.SetParamUpdateform(127, orderId,"3",DataHelper.getInstance().getUserinfo().getToken());
        thread.start();
    }

    /**
     * Created when the activity is constructed on the main thread, so it handles every NetThread
     * reply and every local message on that thread.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Replies that arrive after the activity is closing are dropped so no view or dialog
            // is touched after that point.
            if(isFinishing()||isDestroyed()){
                return;
            }
            JSONObject rootJson, datajson;
            switch (msg.what) {
                // Case 0 carries a request error text under the same "json" key, which is shown as
                // is.
                case 0:
                    //请求出错
                    String strError = msg.getData().getString("json");
                    GlobalToast.showToastShort(strError);
                    break;
                case 128:
                    String body = msg.getData().getString("json");
                    getOrderDetailJson(body);
                    break;
                // Cancel reply: only code 200 with inner status 1 counts as success, which sets
                // result 100 for the caller and closes; inner failure toasts the server message,
                // and a non-200 code or bad JSON is ignored.
                case 117:
                    //取消订单返回
                    String json = msg.getData().getString("json");
                    try {
                        rootJson = new JSONObject(json);
                        if (rootJson.getInt("code") == 200) {
                            datajson = rootJson.getJSONObject("data");
                            int status = datajson.getInt("status");
                            String msgstr = datajson.getString("msg");

                            if (status == 1) {
                                setResult(100);
                                onBackPressed();
                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                                finish();
                            } else {
                                GlobalToast.showToastShort(msgstr);
                            }
                        }
                    } catch (JSONException e) {
                    }
                    break;
                // Starts payment from a pay reply: inner status 0 toasts the message; otherwise
                // the form id, the hkalipay value and the payment fields are passed on in a new
                // intent.
                case 120:
                    //支付页面开始支付
                    Bundle mbundle = msg.getData();

                    String dataStr =mbundle.getString("json");
                    int type = mbundle.getInt("type");

                    try {
                        rootJson = new JSONObject(dataStr);
                        // This reply is read at its top level for status and data, unlike the
                        // cancel and delete replies, which are nested under code and data.
                        int status = rootJson.getInt("status");
                        if (status == 0){
                            String str =rootJson.getString("msg");
                            GlobalToast.showToastShort(str);
                        }else {
                            datajson =rootJson.getJSONObject("data");
                            String formserial = datajson.getString("formid");
                            String hkalipay = datajson.getString("hkalipay");

                            Intent it = new Intent();
                            it.putExtra("orderid",formserial);
                            it.putExtra("hkalipay",hkalipay);
                            // WeChat pay fields are copied only when a wxpay object is present;
                            // otherwise every one of them is sent as an empty string so the
                            // receiver always finds the keys.
                            if (datajson.has("wxpay")){
                                JSONObject obj = datajson.getJSONObject("wxpay");
                                //响应码中包含微信支付参数
                                String appid = obj.getString("appid");
                                String partnerid = obj.getString("partnerid");
                                String prepayid = obj.getString("prepayid");
                                String packagename = obj.getString("package");
                                String noncestr = obj.getString("noncestr");
                                String timestamp = obj.getString("timestamp");
                                String sign = obj.getString("sign");
                                it.putExtra("appid",appid);
                                it.putExtra("partnerid",partnerid);
                                it.putExtra("prepayid",prepayid);
                                it.putExtra("packagename",packagename);
                                it.putExtra("noncestr",noncestr);
                                it.putExtra("timestamp",timestamp);
                                it.putExtra("sign",sign);
                            }else{
                                //字符串传空
                                it.putExtra("appid","");
                                it.putExtra("partnerid","");
                                it.putExtra("prepayid","");
                                it.putExtra("packagename","");
                                it.putExtra("noncestr","");
                                it.putExtra("timestamp","");
                                it.putExtra("sign","");
                            }
                            // The source is marked as "detail", and issteam carries the type from
                            // the message bundle.
                            it.putExtra("source","detail");
                            it.putExtra("issteam",type);
                            startActivity(it);
                            overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                        }
                    }catch (JSONException e){

                    }
                    break;
                // Delete reply: same success rule as cancel, but a toast is also shown on success,
                // and a JSON error shows a delete failure toast instead of being ignored.
                case 127:
                    //删除订单
                    String msgdelete = msg.getData().getString("json");
                    try {
                        rootJson = new JSONObject(msgdelete);
                        if (rootJson.getInt("code") == 200) {
                            datajson = rootJson.getJSONObject("data");
                            int status = datajson.getInt("status");
                            String msgstr = datajson.getString("msg");

                            if (status == 1) {
                                GlobalToast.showToastShort(msgstr);
                                setResult(100);
                                onBackPressed();
                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                                finish();
                            } else {
                                GlobalToast.showToastShort(msgstr);
                            }
                        }
                    } catch (JSONException e) {
                        GlobalToast.showToastShort("删除失败");
                    }
                    break;
                case 121:
                    // The claim guard is cleared before parsing, so even a failed claim reply lets
                    // the user try again.
                    isreadcode = false;
                    String cdbody = msg.getData().getString("json");
                    getCodeData(cdbody);
                    break;
                case MSG_CODE:

                    // A tap while a claim is pending is ignored; for example, two quick taps send
                    // one request, and the second tap is dropped until case 121 runs.
                    if (!isreadcode) {
                        isreadcode = true;
                        //领取激活码
                        String cid = msg.getData().getString("cid");
                        readCodeData(cid);
                    }
                    break;
                case MSG_COPY:
                    // 点击复制按钮
                    int pos = msg.getData().getInt("pos",0);
                    // Collects every key and value as one text, each on its own line.
                    StringBuilder keys = new StringBuilder("");

                    // Copying is allowed only for completed orders, statuses "1" to "3", which are
                    // the same statuses that show the key area.
                    if(detailData!=null&&("1".equals(detailData.getData().getData().getStatus())||"2".equals(detailData.getData().getData().getStatus())||"3".equals(detailData.getData().getData().getStatus()))&&detailData.getData()!=null&&detailData.getData().getData().getNode().size()>=pos){
                        OrderDetailData.DataDTO.DataInnearDTO.NodeDTO _node = detailData.getData().getData().getNode().get(pos);
                        if(_node!=null){
                            String keystr = _node.getKeystr();
                            // Each ##ali##-separated entry is split on commas; for
                            // "A1##ali##B2,C3" the clipboard gets "A1\nB2\nC3\n", so a key paired
                            // with a value puts each on its own line.
                            String[] spStrs = keystr.split("\\#\\#ali\\#\\#");
                            for (int i=0;i<spStrs.length;i++){
                                String str = spStrs[i];
                                String[] temStrs = str.split(",");
                                if(temStrs.length>1){//激活码和激活值
                                    for(String _temStr:temStrs){
                                        keys.append(_temStr);
                                        keys.append("\n");
                                    }
                                }else{//只是激活码
                                    keys.append(str);
                                    keys.append("\n");
                                }
                            }

                            // The whole list goes to the clipboard, not just the first key shown
                            // on screen.
                            ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            myClipboard.setText(keys);
                            GlobalToast.showToastShort("复制成功");
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("buy_game","复制激活码");

                        }
                    }
                    break;
                default:
                    break;
            }
            // The base Handler is called after every case, including the early-handled ones.
            super.handleMessage(msg);
        }
    };

    /**
     * Claims a key for one node: request number 121 carries the order id and the node's cid, and
     * its reply reaches getCodeData through case 121.
     */
    public void readCodeData(String cid) {
        NetThread thread = new NetThread(myHandler);
        thread.SetParamFetchkey(121, orderid, cid, DataHelper.getInstance(getApplicationContext()).getUserinfo().getToken());
        thread.start();
    }

    /**
     * Parses the claim reply. An inner status of 1 with non-empty data fetches the order again so
     * the claimed key appears; an inner message is toasted whatever the status, and any parse
     * error shows a claim error toast.
     */
    private void getCodeData(String json) {

        if(json.isEmpty()){
            return;
        }
        ///解析json

        try {
            Gson gson = new Gson();
            FhyxKeyData temData = gson.fromJson(json, FhyxKeyData.class);

            if(temData !=null){
                // A non-200 code only toasts the outer message, so the order is not refreshed.
                if(temData.getCode()==200){
                    if(temData.getData()!=null){
                        if(temData.getData().getStatus()==1){
                            if(temData.getData().getData()!=null&&!temData.getData().getData().isEmpty()){
                                readMyOrderDetail();
                            }
                        }

                        if(temData.getData().getMsg()!=null&&!temData.getData().getMsg().isEmpty()){
                            GlobalToast.showToastSafe(temData.getData().getMsg());
                        }
                    }
                }else{//code!=200，显示msg
                    if(temData.getMsg()!=null&&!temData.getMsg().isEmpty()){
                        GlobalToast.showToastSafe(temData.getMsg());
                    }
                }
            }
        } catch (Exception e) {
            e.toString();
            GlobalToast.showToastShort("领取错误");
        }
    }

    /**
     * Handles results from screens started here: 1212 refreshes after the redeem page, result 111
     * is passed up to the caller and closes this screen, 333 with 222 starts a new screen with the
     * order id and closes with 222, and 444 with result 1 refreshes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1212){
            readMyOrderDetail();
        }

        // This check ignores the request code, so result 111 from any started screen closes this
        // one.
        if(resultCode==111){
            setResult(111);
            onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
        }

        if(requestCode==333&&resultCode==222){
            Intent it = new Intent();
            it.putExtra("orderid",orderid);
            startActivityForResult(it, 333);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            setResult(222);
            finish();

        }

        // A result with no data intent does not trigger the refresh.
        if(requestCode==444&&resultCode==1&&data!=null){
            String buyid = data.getStringExtra("buyid");
            readMyOrderDetail();
        }
    }

    /**
     * Lets the push helper see intents delivered to the already running activity as well as the
     * first one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
