package net.miberen.catrepair.ui.fragment.activityfragment.content.child;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import com.google.gson.Gson;
import com.xys.libzxing.zxing.encoding.EncodingUtils;
import com.renlaria.fragmentation.SupportFragment;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import net.miberen.catrepair.data.ResultData;
import net.miberen.catrepair.data.RewardPointsData;
import net.miberen.catrepair.data.ai.ApiResultData;
import net.miberen.catrepair.data.grade.GradeResultData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ContentinnerfragmentBinding;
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
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.PlatformUtil;
import net.miberen.catrepair.tool.PriceUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.fhyx.FhyxAccountbindingActivity;
import net.miberen.catrepair.ui.dialog.RewardPointsDialog;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyEmoAndPicDialog;
import net.miberen.catrepair.util.ScreenShotUtils;
import net.miberen.catrepair.view.ShareImgContentDialog;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentInnerFragment extends SupportFragment {

    ContentinnerfragmentBinding binding;

    /**
     * Comment paging starts at 1 and is reset to 1 after a delete.
     */
    private int s_page = 1;
    //帖子id
    private String id;
    private String mContentID;
    //帖子类型
    private String mContentType = "";
    private String commodityIdInt;
    private int replyType = 0;  //0-帖子评论  1-回复评论
    ReplyEmoAndPicDialog.Builder replyDialog = null;
    ReplyEmoAndPicDialog.Builder replyDialog_comment = null;

    //	仙玉商城数据
    private GameCouponData coupon = new GameCouponData();
    private List<GameCoupon> currentCouponList = new ArrayList<GameCoupon>();
    private String topicId = "";
    private String topicName = "";
    private String gameId = "";
    private String gameName = "";

    //赏分数据
	private Bitmap qrCodeBitmap;
    private RewardPointsDialog rewardPointsDialog;
 	private  int currentPoint = 0;
 	/**
 	 * Guards createTempOrder against sending a second order request.
 	 */
 	private boolean isGetReq = false;
     private RewardPointsData rewardData;
     /**
      * priceStr and idStr are filled when a commodity is bought. They are sent with the order
      * request and passed on to the purchase screen.
      */
     private String priceStr = "";
     private String idStr = "";

    private void parseReportJson(String json){
        // Null or empty responses are ignored, and parse failures are dropped without a message.
        // Code 200 shows the data text; any other code shows msg.
        if (json == null || "".equals(json)) {
            return;
        }
        Gson gson = new Gson();
        try {
            ResultData rs = gson.fromJson(json, ResultData.class);
            if (rs != null) {
                if (rs.getCode() == 200) {
                    GlobalToast.showToastShort(rs.getData());
                } else {
                    GlobalToast.showToastShort(rs.getMsg());
                }
            }
        } catch (Exception e) {

        }
    }

    private void parseDeleteJson(String json){
        if (json == null || "".equals(json)) {
            return;
        }
        Gson gson = new Gson();
        try {
            ResultData rs = gson.fromJson(json, ResultData.class);
            if (rs != null) {
                if (rs.getCode() == 200) {
                    GlobalToast.showToastShort(rs.getData());
                    // The result is set before finish, so the launching screen receives 201 and
                    // knows the post was deleted.
                    getActivity().setResult(201);
                    getActivity().finish();
                } else {
                    GlobalToast.showToastShort(rs.getMsg());
                }
            }
        } catch (Exception e) {

        }
    }

    private void parseSendVoteJson(String json){
        if (json == null || "".equals(json)) {
            return;
        }
        Gson gson = new Gson();
        try {
            ResultData rs = gson.fromJson(json, ResultData.class);
            if (rs != null) {
                if (rs.getCode() == 200) {
                    GlobalToast.showToastShort(rs.getData());
                    // A successful vote reloads the content so the vote counts shown are
                    // refreshed.
                    readContentdata();
                } else {
                    GlobalToast.showToastShort(rs.getMsg());
                }
            }

        } catch (Exception e) {

        }
    }

    public void getFhscMsg(String gameid) {
        // Requests are sent only for a logged-in user with a non-empty token. Without one, the
        // call does nothing.
        if (DataHelper.getInstance().getUserinfo() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            NetThread fhThread = new NetThread(myHandler);
            fhThread.SetParamGetFHGamedetail(123, DataHelper.getInstance().getUserinfo().getToken(), gameid);
            fhThread.start();
        }
    }

    private void parseFHDetailJson(String jsonData) {
        if (jsonData != null && !"".equals(jsonData)) {
            Gson gson = new Gson();
            try {
                ProductData productData = gson.fromJson(jsonData,ProductData.class);
                if(productData != null){
                    // Status 1 means success and opens the buy dialog with the platform grouping.
                    // Any other status shows the server message when it is non-empty.
                    if(productData.getStatus() == 1){
                        if(productData.getData() != null ){
                            // The data check is repeated here. The second test never changes the
                            // result.
                            if(productData.getData() != null){
                                gameProduct = new GameProduct();
                                Map<String, List<GameCommodity>>  plat = PlatformUtil.groupByPlatform(productData);
                                gameProduct.setPlat(plat);
                                showSelectDialogNew(gameProduct,1,null);
                            }
                        }
                    }else{
                        if (productData.getMsg() !=null && !productData.getMsg().isEmpty()){
                            GlobalToast.showToast(productData.getMsg());
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    private void praseCouponJson(String json) {
        if (json != null && !"".equals(json)) {
            Gson gson = new Gson();
            try {
                GameCouponAllData cd = gson.fromJson(json, GameCouponAllData.class);
                if (cd != null) {
                    // coupon is replaced only after a successful parse. Until then it keeps the
                    // empty GameCouponData it started with.
                    coupon = cd.getCoupon();
                }

            } catch (Exception e) {
                Log.e("msg", "Error " + e.getMessage());
            }
        }
    }

    private GameDetailSelectGoodsNewDialog mSelectNewDialog;
    private GameProduct gameProduct;

    /**
     * Picks which commodity the buy dialog preselects. With no cimdationid, the intent's
     * "commodityId" extra is used when it is non-empty. Otherwise the platform lists are searched
     * for a commodity with that exact id. In both cases an empty result falls back to
     * commodityIdInt. Any exception during the lookup is swallowed, which leaves the fallback in
     * place.
     */
    private void showSelectDialogNew(final GameProduct product, int coupon_id, String cimdationid) {
        //根据cimdationid获取cimdationid所属的 对应commodityid
        String commodityId_Now = null;
        try {
            if (cimdationid == null) {
                String commodityId = getActivity().getIntent().getStringExtra("commodityId");
                commodityId_Now = (commodityId != null && (!"".equals(commodityId))) ? commodityId : null;
            } else if (product != null) {
                Map<String, List<GameCommodity>> plat = product.getPlat();
                if (plat != null && (!plat.isEmpty())) {
                    Collection<List<GameCommodity>> platList = plat.values();
                    for (List<GameCommodity> commodityList : platList) {
                        if (commodityList != null && (!commodityList.isEmpty())) {
                            String commodityId = null;
                            for (GameCommodity commodity : commodityList) {
                                // Only an exact id match counts, so the id found is always equal
                                // to cimdationid. The search only confirms that the id exists in
                                // some platform list.
                                if (commodity != null && TextUtils.equals(cimdationid, commodity.getCommodityid())) {
                                    commodityId = commodity.getCommodityid();
                                    break;
                                }
                            }
                            //结束每一个平台中循环
                            if (commodityId != null) {
                                commodityId_Now = commodityId;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        // A caller that names a commodity clears the existing dialog's product and platform
        // selection first, so an old choice is not carried over.
        if (cimdationid != null) {
            if (mSelectNewDialog != null) {
                mSelectNewDialog.setmCurrentProduct(null);
                mSelectNewDialog.setmCurrentPlat(null);
            }
        }
        if (commodityId_Now == null || "".equals(commodityId_Now)) {
            commodityId_Now = commodityIdInt;
        }
        // An open dialog is left as it is. It is neither rebuilt nor given the new preselection
        // until it is dismissed.
        if (mSelectNewDialog != null && mSelectNewDialog.isShowing()) {
            //如果已经在显示则不在赋值和显示
        } else {
            // The dialog captures the coupon object held at this moment. A coupon response parsed
            // later does not reach a dialog that is already built.
            mSelectNewDialog = new GameDetailSelectGoodsNewDialog(getContext(), coupon).setCallback(new GameDetailSelectGoodsNewDialog.OnClickBuyListener() {
                @Override
                public boolean onClickBuy(String tag, GameCommodity select, int couponId) {
                    // 在这里处理选择商品的点击事件
                    String commodityId = getActivity().getIntent().getStringExtra("commodityId");
                    // If the commodity named by the intent's "commodityId" extra has store status
                    // 0 on any platform, return before any order is created. The return value is
                    // the same true as on the normal path.
                    if (gameProduct != null) {
                        Map<String, List<GameCommodity>> plataform = gameProduct.getPlat();
                        if (plataform != null && (!plataform.isEmpty())) {
                            for (List<GameCommodity> platList : plataform.values()) {
                                if (platList != null && !platList.isEmpty()) {
                                    for (GameCommodity platInfo : platList) {
                                        if (platInfo != null && TextUtils.equals(commodityId, platInfo.getCommodityid())) {
                                            if (platInfo.getStoreStatus() != null && platInfo.getStoreStatus().intValue() == 0) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }

                        }

                        String couponid = mSelectNewDialog.getCouponid();
                        currentCouponList = mSelectNewDialog.getGameCoupons();
                        if (select != null) {
                            //仙玉
                            idStr = select.getCommodityid() + "-" + couponId;
                            priceStr = PriceUtil.calculateTotalPrice(select.getCouponPrice(), couponId);
                            createTempOrder();
                        }
                    }
                    return true;
                }
            });
            mSelectNewDialog.setPreSelectedCommodityIfNotExists(commodityId_Now)
                    .setProduct(product)
                    .show();
        }

    }

    private void jumpToBuyNowActivity(String commodityId, String couponId, String orderNum) {
        Intent intent = new Intent(getActivity(), BuynowActivity.class);
        intent.putExtra("id", commodityId);
        intent.putExtra("couponid", couponId);
        // The extra needs a Serializable value. The initial ArrayList is one, but the list from
        // the dialog must be one too, or this cast throws.
        intent.putExtra("gamecoupon", (Serializable) currentCouponList);
        intent.putExtra("price", priceStr);
        intent.putExtra("idstr", idStr);
        intent.putExtra("orderdata", orderNum);
        startActivity(intent);
    }

    public void deleteComments(String commentid) {
        if (DataHelper.getInstance().getUserinfo() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            NetThread feddbackThread = new NetThread(myHandler);
            feddbackThread.SetDeleteComments(148, commentid, DataHelper.getInstance().getUserinfo().getToken());
            feddbackThread.start();
        }
    }

    private void praseDeleteCommentsJson(String jsonData) {
        if (jsonData != null && !jsonData.isEmpty()) {
            Gson gson = new Gson();
            try {
                ApiResultData feedbackResult = gson.fromJson(jsonData, ApiResultData.class);
                if (feedbackResult != null) {
                    if (feedbackResult.getCode() == 200) {
                        GlobalToast.showToastShort(feedbackResult.getData());
                        // Deleting a comment reloads comments from the first page, so paging
                        // starts over.
                        s_page = 1;
                        readContentCommentdata();
                        // Activity-side updates are meant to run only while the host is alive. The
                        // host must be an AppContentActivity for the cast to succeed.
                        if ((getActivity() != null && !getActivity().isDestroyed()) || !getActivity().isFinishing()) {
                            AppContentActivity activity = (AppContentActivity) getActivity();
                            activity.updateCommentList(1);
                            activity.setResult(201);
                        }
                    } else {
                        if (feedbackResult.getMsg() != null) {
                            GlobalToast.showToastShort(feedbackResult.getMsg());
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    //请求创建订单
    private void createTempOrder(){
        // Only the first call sends an order request. Nothing in this class sets isGetReq back to
        // false, so later calls while this fragment lives do nothing.
        if(!isGetReq){
            isGetReq = true;
            NetThread netThread2 = new NetThread(myHandler);
            netThread2.SetParamGetFHOrderSet(124, DataHelper.getInstance().getUserinfo().getToken(), idStr, priceStr);
            netThread2.start();
        }
    }

    //获取创建订单数据
    public void getBuyTmpData(String tmpdata){
        if (tmpdata !=null && !tmpdata.isEmpty()){
            Gson gson = new Gson();
            try {
                TempOrderData tmpData = gson.fromJson(tmpdata,TempOrderData.class);
                if(tmpData != null){
                    if(tmpData.getCode() == 200){
                        if(tmpData.getData() != null){
                            if( tmpData.getData().getStatus() == 1){
                                if(tmpData.getData().getData() != null && tmpData.getData().getData().getOrder() != null){
                                    String commodityId = tmpData.getData().getData().getOrder().getCommodityId();
                                    // The whole raw response string goes to the next screen as
                                    // "orderdata", and the coupon id is passed as an empty string.
                                    jumpToBuyNowActivity(commodityId,"",tmpdata);
                                }
                            }else if( tmpData.getData().getStatus() == 0){
                                // The exact server message "未登录" means not logged in. It opens
                                // account binding under request code 12 instead of showing a
                                // toast. Any other status-0 message is shown as text.
                                if("未登录".equals(tmpData.getData().getMsg())){
                                  Intent intent_FH = new Intent(getContext(), FhyxAccountbindingActivity.class);
                                  startActivityForResult(intent_FH, 12);
                                }else if(tmpData.getData().getMsg() != null && !tmpData.getData().getMsg().isEmpty()){
                                  GlobalToast.showToastSafe(tmpData.getData().getMsg());
                                }
                            }else{
                                if(tmpData.getData().getMsg() != null && !tmpData.getData().getMsg().isEmpty()){
                                    GlobalToast.showToastSafe(tmpData.getData().getMsg());
                                }
                            }
                        }
                    }else{
                        if(tmpData.getMsg() != null && !tmpData.getMsg().isEmpty()){
                            GlobalToast.showToastSafe(tmpData.getMsg());
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // An empty result array, as when the request is interrupted, does nothing.
                // Otherwise every requested permission must be granted before the action runs.
                if (grantResults.length > 0) {
                    boolean isPermission = true;
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            isPermission = false;
                            break;
                        }
                    }
                    if (isPermission) {
                        // replyType decides which reply dialog opens the picture picker: 0 for the
                        // post reply dialog, 1 for the comment reply dialog.
                        if (replyType == 0) {
                            if (replyDialog != null) {
                                replyDialog.selectPic();
                            }
                        } else if (replyType == 1) {
                            if (replyDialog_comment != null) {
                                replyDialog_comment.selectPic();
                            }
                        }
                    }
                }
            }
            break;
            case 22: {
                if (grantResults.length > 0) {
                    boolean isPermission = true;
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            isPermission = false;
                            break;
                        }
                    }
                    if (isPermission) {
                        // Storage permission is checked again before writing the screenshot. The
                        // toast reports only the result of the save call.
                        if (verifyStoragePermissions(getActivity(), 1)) {
                            boolean isSuccess = ScreenShotUtils.shotScreenView2(binding.svAll, getActivity(), 1, "");
                            if (isSuccess) {
                                GlobalToast.showToast("保存成功");
                            } else {
                                GlobalToast.showToast("保存出错了");
                            }
                        } else {
                            GlobalToast.showToast("存储权限获取失败");
                        }
                    }
                }
            }
            break;
        }
    }

    private void ShareMsg() {
        final ShareImgContentDialog shareDialog = new ShareImgContentDialog(getContext(), net.miberen.catrepair.R.style.MyDialog, 1);
        Window window = shareDialog.getWindow();
        // The dialog window draws behind the status bar, so the status bar colour can be set
        // below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //透明状态栏
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Colour 0 is fully transparent. setStatusBarColor exists only from Lollipop on.
            window.setStatusBarColor(0);
        }
        int size = UIUtil.dip2px(getContext(), 100);
        // The QR code links to the comment form of the address when mContentType is "1" and to the
        // news form otherwise. It is a square of 100dp converted to pixels.
        qrCodeBitmap = EncodingUtils.createQRCode("1".equals(mContentType)?"https://www.app.example/mobile/transfer?commentid="+id:"https://www.app.example/mobile/transfer?newsid="+id, size, size, null);
        binding.ivQrcode.setImageBitmap(qrCodeBitmap);
        shareDialog.setImgType(1);
        shareDialog.setShareMsg("猫修app 让游戏更简单", "游戏打卡", "", "", "","");
        shareDialog.setType(6);
        shareDialog.shareMsg();
        // The image path is set from a screenshot of svAll taken when the dialog opens. Sharing
        // takes a fresh screenshot each time.
        shareDialog.setImgPath(ScreenShotUtils.shotScreenBitmap(binding.svAll,getActivity(),1,""));
        shareDialog.setClickListener(new ShareImgContentDialog.ClickListener() {

            public void clickSaveImg()/*截图保存*/ {
                if(shareDialog!=null) shareDialog.dismiss();
                shotSreen();

            }

            @Override
            public void clickShareFriend() {

            }

            @Override
            public void clickDelete(int pic_id) {

            }

            @Override
            public void clickPic() {

            }

            @Override
            public void clickReport() {
            }

            @Override
            public void clickBlackList() {

            }

            @Override
            public void clickCollect() {

            }

            @Override
            public void clickCopyUrl() {
            }

            @Override
            public void shareResult() {
            }

            public void clickShareType(int type) /*分享*/ {
                if (type == 1) {
                    if(shareDialog!=null)shareDialog.sharePicture(ScreenShotUtils.shotScreenBitmap(binding.svAll,getActivity(),1,""),0);
                }else if (type == 2) {
                    if(shareDialog!=null)shareDialog.sharePicture(ScreenShotUtils.shotScreenBitmap(binding.svAll,getActivity(),1,""),1);
                }else if (type ==3){
                    // QQ sharing needs a saved file. If the screenshot gives no path, nothing is
                    // shared.
                    String picPath = ScreenShotUtils.shotScreenView(binding.svAll,getActivity(), 1,"");
                    if (picPath != null && (!"".equals(picPath))) {
                        if(shareDialog!=null) shareDialog.shareQQPic(getContext(),"猫修",picPath,1);
                    }
                }else if (type ==4){
                    String picPath = ScreenShotUtils.shotScreenView(binding.svAll,getActivity(), 1,"");
                    if (picPath != null && (!"".equals(picPath))) {
                        if(shareDialog!=null && picPath!=null) shareDialog.shareQQPic(getContext(),"猫修",picPath,2);
                    }
                }

            }

            public void clickSendToDynamic()/*发送至动态*/ {
                if(shareDialog!=null) shareDialog.dismiss();
                Intent intent = new Intent();
                if (gameId != null && !"".equals(gameId)) {
                    intent.putExtra("gameId", gameId);
                    intent.putExtra("gameName", gameName);
                }
                if (topicId != null && !"".equals(topicId)) {
                    intent.putExtra("topicId", topicId);
                    intent.putExtra("topicName", topicName);
                }
                 String picPath = ScreenShotUtils.shotScreenView(binding.svAll,getActivity(), 1,"");
                intent.putExtra("bitmapPath",picPath);
                // The "topicId" extra is always set here, even when it is empty, which overrides
                // the conditional put above.
                intent.putExtra("topicId", topicId);
                intent.setClass(getContext(), SendMsgNewActivity.class);
                startActivity(intent);
                if(shareDialog!=null) shareDialog.dismiss();

            }
        });
        shareDialog.show();
    }

    public void shotSreen(){
        if (verifyStoragePermissions(getActivity(),1)) {

            boolean isSuccess = ScreenShotUtils.shotScreenView2(binding.svAll,getActivity(),1,"");
            if (isSuccess) {
                GlobalToast.showToast("保存成功");
            } else {
                GlobalToast.showToast("保存出错了");
            }
        }
    }


    private void clickRewardPoints(){
        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("present", "打赏");
        // A non-empty token leads to the reward dialog. Otherwise the login flow starts.
        if (DataHelper.getInstance().getUserinfo().getToken() != null && DataHelper.getInstance().getUserinfo().getToken().isEmpty() == false) {
             rewardPointsDialog = new RewardPointsDialog(getActivity(), net.miberen.catrepair.R.style.MyDialog,currentPoint);
            rewardPointsDialog.setClickListener(new RewardPointsDialog.ClickListener() {

                @Override
                public void clickSend(RewardPointsData data) {
                    if (data != null) {
                        rewardPoints(data);
                    }
                }
            });
            // The dialog is opened with the current post id. currentPoint is read once, when the
            // dialog is constructed.
            rewardPointsDialog.setData(null,mContentID);
            rewardPointsDialog.show();
        } else {
            //登录页面
            getProtocolLogin();
        }
    }

    private void rewardPoints(RewardPointsData data) {
        rewardData = data;
        NetThread okListNetThread = new NetThread(myHandler);
        okListNetThread.SetPostParamByFeedearnCommentOper(91, DataHelper.getInstance().getUserinfo().getToken() , "7", data.getId(), "positive", data.getPoint());
        okListNetThread.start();
    }

    private void getRewardPointJson(String json) {
        try {
            String msg;
            JSONObject obj = new JSONObject(json);
            // A response without "code" or "data"/"msg" throws JSONException here. It is only
            // logged, so the user sees no toast.
            int code = obj.getInt("code");
            if (code == 200) {
                msg = obj.getString("data"); 
                //打赏成功后增加赏分评论的个数
                String tv_curpoint_getMessage = binding.tvPointScoreNum.getText().toString();
                // An empty label or the plain "打赏" caption means no count is shown yet, so the
                // first reward shows "1".
                if (tv_curpoint_getMessage == null || "".equals(tv_curpoint_getMessage) || "打赏".equals(tv_curpoint_getMessage)) {
                    binding.tvPointScoreNum.setText("1");
                }else{
                    // Unparseable text counts as 0, so "5" becomes "6" and unreadable text becomes
                    // "1".
                    int curpoint = NumberParseUtil.parseInt(tv_curpoint_getMessage,0);
                    curpoint++;
                    binding.tvPointScoreNum.setText(curpoint+"");
                }
                // rewardData is the object stored by rewardPoints just before the request was
                // sent.
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("present", "打赏成功",rewardData.getPoint()); 
            } else {
                msg = obj.getString("msg");
            }
            GlobalToast.showToastShort(msg);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
 
	private void getAllPoint(){
		if (DataHelper.getInstance().getUserinfo() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
			NetThread userInfoThread = new NetThread(myHandler);
			userInfoThread.SetParamGradeBaseMsg(88, DataHelper.getInstance().getUserinfo().getToken());
			userInfoThread.start();
		} 
	} 
	private void praseUserPointJson(String jsondata) {
		if (jsondata != null && !"".equals(jsondata)) {
			Gson gson = new Gson();
			try {
				GradeResultData cd = gson.fromJson(jsondata, GradeResultData.class);
				if (cd != null) { 
					if(cd.getData() != null ){
						if(cd.getCode() == 200){
							//请求成功 
							if(cd.getData().getBaseinfo() != null){ 
								// This is the balance handed to RewardPointsDialog. It stays 0
								// until this response has been parsed.
								currentPoint = cd.getData().getBaseinfo().getCoins();
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
