package net.miberen.catrepair.ui.fragment.activityfragment.xs.child.childpager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;
import com.google.gson.Gson;
import com.renlaria.fragmentation.SupportFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.MyInfoData;
import net.miberen.catrepair.data.RewardPointsData;
import net.miberen.catrepair.data.XSToolsData;
import net.miberen.catrepair.data.XSToolsDetailData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.XsfragmentBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.store.data.GameCommodity;
import net.miberen.catrepair.store.data.GameCoupon;
import net.miberen.catrepair.store.data.GameCouponAllData;
import net.miberen.catrepair.store.data.GameCouponData;
import net.miberen.catrepair.store.data.GameProduct;
import net.miberen.catrepair.store.data.ProductData;
import net.miberen.catrepair.store.myview.GameDetailSelectGoodsNewDialog;
import net.miberen.catrepair.store.ui.BuynowActivity;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.PlatformUtil;
import net.miberen.catrepair.tool.PriceUtil;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.ScreenShotUtils;
import net.miberen.catrepair.view.Private_popWindow;

import org.json.JSONException;
import org.json.JSONObject;

public class XsFragment extends SupportFragment {

    private Toast showToast;
    XsfragmentBinding binding;

    /**
     * Page counter for comment loading. It starts at 1 and is reset to 1 after login.
     */
    private int s_page = 1;

    /**
     * When set, backing out reports result 0x65 to the caller.
     */
    private boolean isOperate = false;  //默认没有操作
    private GameCouponData coupon = new GameCouponData();
    private String priceStr, idStr;
    private ArrayList<XSToolsDetailData> gjData = new ArrayList<>();
    private RewardPointsData rewardData;
    private String bgColor = "";
    /**
     * Fallback commodity to preselect when neither the intent nor actionFromId gives one.
     */
    private String commodityIdInt;
    private GameDetailSelectGoodsNewDialog mSelectNewDialog;
    private GameProduct gameProduct;
    /**
     * Coupons taken from the dialog on confirmation and passed to the buy screen.
     */
    private List<GameCoupon> currentCouponList = new ArrayList<>();//优惠券
    private String gameId;


    private void NetSendHope(String entityid, String value, String account, String type) {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetPostParamByUserCollectOper(104, DataHelper.getInstance().getUserinfo().getToken(), entityid, value, account, type);
        netThread.start();
    }


    private void NetSendDing(String answerid, String commentid, String plat) {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetPostParamByFeedearnCommentOper(17, DataHelper.getInstance().getUserinfo().getToken(), answerid, commentid, plat, "");
        netThread.start();
    }

    private void rewardPoints(RewardPointsData mData) {
        rewardData = mData;
        NetThread netThread = new NetThread(myHandler);
        netThread.SetPostParamByFeedearnCommentOper(91, DataHelper.getInstance().getUserinfo().getToken(), "5", mData.getId(), "positive", mData.getPoint());
        netThread.start();
    }


    private void RetSendComment(String result) {
        try {
            JSONObject dataJson = new JSONObject(result);
            String retstr = "";
            int code = dataJson.getInt("code");
            // On code 200 the "data" string is shown, otherwise "msg". A reply that fails to parse
            // shows nothing.
            if (code == 200) {
                retstr = dataJson.getString("data");
            } else {
                retstr = dataJson.getString("msg");
            }
            showTostView(retstr);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onBackPressedSupport() {
        if (isOperate) {
            Intent intent = new Intent();
            // The result is set before delegating, so it is already in place if the back press
            // closes the activity.
            getActivity().setResult(0x65, intent);
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //登录
        if (requestCode == 1) {
            s_page = 1;
            readXSCommentdata();
            readXSFocusdata();
            if (DataHelper.getInstance().getUserinfo() != null && DataHelper.getInstance().getUserinfo().getCollectList() != null) {
                for (int i = 0; i < DataHelper.getInstance().getUserinfo().getCollectList().size(); i++) {
                    CollectData collectData = DataHelper.getInstance().getUserinfo().getCollectList().get(i);
                    if (collectData.getType().equals("2")) {//猫盘
                        if (collectData.getEntityid().equals(gameId)) {
                            // A null status leaves the label as it was.
                            if (collectData.getStatus() != null)
                                if (collectData.getStatus().equals("1")) {
                                    binding.textCatSet.setText("已关注");
                                } else {
                                    binding.textCatSet.setText("关注");
                                }
                        }
                    } else if (collectData.getType().equals("3")) {//修改器
                        if (collectData.getEntityid().equals(gameId)) {
                            if (collectData.getStatus() != null)
                                if (collectData.getStatus().equals("1")) {
                                    binding.textRepairSet.setText("已关注");
                                } else {
                                    binding.textRepairSet.setText("关注");
                                }
                        }
                    } else if (collectData.getType().equals("7")) {//猫盘
                        if (collectData.getEntityid().equals(gameId)) {
                            if (collectData.getStatus() != null)
                                if (collectData.getStatus().equals("1")) {
                                    binding.textUnCatSet.setText("已求汉化");
                                } else {
                                    binding.textUnCatSet.setText("求汉化");
                                }
                        }
                    } else if (collectData.getType().equals("8")) {//修改器
                        if (collectData.getEntityid().equals(gameId)) {
                            if (collectData.getStatus() != null)
                                if (collectData.getStatus().equals("1")) {
                                    binding.textUnRepairSet.setText("已求修改器");
                                } else {
                                    binding.textUnRepairSet.setText("求修改器");
                                }
                        }
                    }
                }
            }
        }
        //截图权限
        if (requestCode == 11) {
            // Saving is only tried on API 30 and above. On older versions this result does
            // nothing.
            if (Build.VERSION.SDK_INT >= 30) {
                if (Environment.isExternalStorageManager()) {
                    if (ScreenShotUtils.shotScreenView2(binding.svAll, getActivity(),1,bgColor)) {
                        GlobalToast.showToast("保存成功");
                    } else {
                        GlobalToast.showToast("保存出错了");
                    }
                } else {
                    GlobalToast.showToast("存储权限获取失败");
                }
            }
        }

        //购买
        if (requestCode == 12) {
            // Only result code 0x64 from the purchase screen creates the temporary order.
            if (resultCode == 0x64) {
                createTempOrder();
            }
        }
    }

    /**
     * 登录，未同意协议时先弹出协议窗口
     */
    private void getProtocolLogin() {
        // If the protocol has not been accepted, the login screen opens only after the user picks
        // a non-zero option in the popup. Acceptance is saved and third-party setup runs first.
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener itemsOnClick = index -> {
                if (index != 0) {
                    DataHelper.getInstance().saveProtocol(true);
                    App mUilApplication = ApplicationUtil.getUILApplication(getActivity());
                    if (mUilApplication != null) {
                        mUilApplication.initThird();
                    }
                    Intent intent = new Intent();
                    intent.setClass(getContext(), AppLoginActivity.class);
                    startActivityForResult(intent, 1);
                }
            };

            Private_popWindow menuWindow = new Private_popWindow(itemsOnClick, getContext());
            // Posted with a short delay so the anchor view is attached before the popup is shown
            // against it.
            binding.layoutAll.postDelayed(() -> menuWindow.showAsDropDown(binding.layoutAll), 30);
        } else {
            // 登录
            Intent intent = new Intent();
            intent.setClass(getContext(), AppLoginActivity.class);
            startActivityForResult(intent, 1);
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

    public void showTostView(String msg) {
        // The previous toast is cancelled so quick messages replace each other instead of queuing.
        if (showToast != null) {
            showToast.cancel();
        }
        showToast = new Toast(getActivity());
        showToast.setDuration(android.widget.Toast.LENGTH_SHORT);
        int xOffset = 0; // 根據需求自己设置对应的距离
        int yOffset = 0; // 根據需求自己设置对应的距离
        showToast.setGravity(Gravity.CENTER, xOffset, yOffset);
        showToast.setText(msg);
        showToast.show();
    }

    /**
     * 复制网址，提示在浏览器打开
     */
    public void copyUrlOpen() {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // This overwrites whatever the user had on the clipboard.
        clipboard.setText("https://www.shop-portal.example");
        GlobalToast.showToast("已复制网址，请在浏览器打开");
    }


    /**
     * 获取个人信息
     */
    public void getMyInfo() {
        // Nothing is requested without a logged-in user with a non-empty token.
        if (DataHelper.getInstance().getUserinfo() == null)
            return;
        if (!DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            NetThread netThread = new NetThread(myHandler);
            netThread.getMyInfo(20, DataHelper.getInstance().getUserinfo().getToken());
            netThread.start();
        }
    }

    /**
     * 解析我的信息
     */
    private void parseInfoJson(String msg) {
        // Empty or null replies and any code other than 200 leave the stored user info unchanged.
        if (msg != null && !"".equals(msg)) {
            int code = GsonCodeUtil.getInstance().parseCode(msg);
            if (code == 200) {
                Gson gson = new Gson();
                MyInfoData infoData = gson.fromJson(msg, MyInfoData.class);
                if (infoData != null) {
                    if (infoData.getData() != null) {
                        // 保存信息
                        DataHelper.getInstance().getUserinfo().setUsername(infoData.getData().getUserName());
                        DataHelper.getInstance().getUserinfo().setSteamid(infoData.getData().getSteamid());
                        DataHelper.getInstance().getUserinfo().setAlertsignin(infoData.getData().getAlertsignin());
                        if (infoData.getData().getSex() != null && !"".equals(infoData.getData().getSex())) {
                            // Only "男" maps to 1. Any other non-empty value maps to 0, and an
                            // empty or missing sex keeps the stored value.
                            int sex = 0;
                            if ("男".equals(infoData.getData().getSex())) {
                                sex = 1;
                            }
                            DataHelper.getInstance().getUserinfo().setSex(sex);
                        }
                        DataHelper.getInstance().getUserinfo().setReelnum(infoData.getData().getReelnum());
                    }
                }
            }
        }
    }

    public void getFhscMsg(String steamid) {
        if (DataHelper.getInstance().getUserinfo() == null)
            return;
        if (!DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            NetThread netThread = new NetThread(myHandler);
            netThread.SetParamGetFHGamedetail(123, DataHelper.getInstance().getUserinfo().getToken(), steamid);
            netThread.start();
        }
    }

    /**
     * On status 1, replaces gameProduct with the commodities grouped by platform and opens the
     * selection dialog. On any other status, shows the server message if it has one. Parse errors
     * are ignored without any feedback.
     */
    private void parseFHDetailJson(String msg) {
        if (msg != null && !"".equals(msg)) {
            try {
                Gson gson = new Gson();
                ProductData productData = gson.fromJson(msg, ProductData.class);

                if (productData != null) {
                    if (productData.getStatus() == 1) {
                        if (productData.getData() != null) {
                            if (productData != null) {
                                gameProduct = new GameProduct();
                                Map<String, List<GameCommodity>> gameProducts = PlatformUtil.groupByPlatform(productData);
                                gameProduct.setPlat(gameProducts);
                                showSelectDialogNew(gameProduct, 1, null);
                            }
                        }
                    } else {
                        if (productData.getMsg() != null && !productData.getMsg().isEmpty()) {
                            GlobalToast.showToast(productData.getMsg());
                        }
                    }
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Replaces the coupon that the next selection dialog will be built with.
     */
    private void praseCouponJson2(String msg) {
        if (msg != null && !"".equals(msg)) {
            try {
                Gson gson = new Gson();
                GameCouponAllData couponAllData = gson.fromJson(msg, GameCouponAllData.class);
                if (couponAllData != null) {
                    coupon = couponAllData.getCoupon();
                }
            } catch (Exception e) {
                Log.e("msg", "错误 " + e.getMessage());
            }
        }
    }


    private void showSelectDialogNew(GameProduct gameProduct, int fromNo, String actionFromId) {

        String defaultCommodityId = null;

        try {


            // The default commodity is picked in this order: the "commodityId" intent extra when
            // no actionFromId is given, otherwise the first commodity across all platforms whose
            // id equals actionFromId, and finally commodityIdInt.
            if (actionFromId == null) {
                String idIntent = getActivity().getIntent().getStringExtra("commodityId");
                if (idIntent != null && !"".equals(idIntent)) {
                    defaultCommodityId = idIntent;
                }
            } else if (gameProduct != null) {
                Map<String, List<GameCommodity>> gameProducts = gameProduct.getPlat();
                if (gameProducts != null && !gameProducts.isEmpty()) {
                    for (List<GameCommodity> commodityList : gameProducts.values()) {
                        if (commodityList == null || commodityList.isEmpty())
                            continue;
                        for (GameCommodity commodity : commodityList) {
                            if (commodity == null)
                                continue;
                            if (TextUtils.equals(actionFromId, commodity.getCommodityid())) {
                                defaultCommodityId = commodity.getCommodityid();
                                break;
                            }
                        }
                        if (defaultCommodityId != null) {
                            break;
                        }
                    }
                }
            }

        } catch (Exception e) {

        }

        // When a specific commodity is requested, the old dialog's product and platform choice are
        // cleared so the new preselection is not overridden by the last pick.
        if (actionFromId != null && mSelectNewDialog != null) {
            mSelectNewDialog.setmCurrentProduct(null);
            mSelectNewDialog.setmCurrentPlat(null);
        }
        if (defaultCommodityId == null || "".equals(defaultCommodityId)) {
            defaultCommodityId = commodityIdInt;
        }

        // A dialog that is already open is left as it is, so a second product reply neither stacks
        // another dialog nor swaps its data.
        if (mSelectNewDialog != null && mSelectNewDialog.isShowing()) {
            return;
        }


        // The dialog takes the coupon held at creation time, so the coupon reply has to be parsed
        // before this point for it to show.
        mSelectNewDialog = new GameDetailSelectGoodsNewDialog(getContext(), coupon)
                .setCallback((couponid, commodity, number) -> {
                    // The check below uses the intent's commodityId, not the commodity picked in
                    // the dialog. If that commodity has storeStatus 0, the callback returns
                    // without creating an order.
                    String commodityId = getActivity().getIntent().getStringExtra("commodityId");

                    // Nothing is ordered unless a product reply has been parsed into
                    // this.gameProduct.
                    if (this.gameProduct != null) {
                        Map<String, List<GameCommodity>> gameProducts = this.gameProduct.getPlat();
                        if (gameProducts != null && !gameProducts.isEmpty()) {
                            Collection<List<GameCommodity>> collection = gameProducts.values();
                            for (List<GameCommodity> commodityList : collection) {
                                if (commodityList == null || commodityList.isEmpty())
                                    continue;
                                for (GameCommodity mCommodity : commodityList) {
                                    if (mCommodity != null && TextUtils.equals(commodityId, mCommodity.getCommodityid())) {
                                        if (mCommodity.getStoreStatus() != null && mCommodity.getStoreStatus() == 0) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }

                        // The lambda's couponid argument is replaced by the dialog's current
                        // coupon, and the coupon list is kept for the buy screen.
                        couponid = mSelectNewDialog.getCouponid();
                        currentCouponList = mSelectNewDialog.getGameCoupons();

                        if (commodity != null) {
                            // idStr has the form "<commodityid>-<number>", for example commodity
                            // "88" with number 2 gives "88-2". priceStr is the coupon price
                            // multiplied by the number.
                            idStr = commodity.getCommodityid() + "-" + number;
                            priceStr = PriceUtil.calculateTotalPrice(commodity.getCouponPrice(), number);
                            createTempOrder();
                        }
                    }

                    return true;
                });

        mSelectNewDialog.setPreSelectedCommodityIfNotExists(defaultCommodityId)
                .setProduct(gameProduct)
                .show();
    }

    /**
     * Reads priceStr and currentCouponList from the last dialog confirmation. The idStr argument
     * goes out as "id" and the field as "idstr".
     */
    private void jumpToBuyNowActivity(String idStr, String couponid, String orderData) {
        Intent intent = new Intent(getActivity(), BuynowActivity.class);
        intent.putExtra("id", idStr);
        intent.putExtra("couponid", couponid);
        intent.putExtra("gamecoupon", (Serializable) currentCouponList);
        intent.putExtra("price", priceStr);
        intent.putExtra("idstr", this.idStr);
        intent.putExtra("orderdata", orderData);
        startActivity(intent);
    }

    /**
     * Rebuilds gjData from the six numbered tool slots in order. The list is cleared first, so
     * each call replaces the previous tools.
     */
    private void getToolData(XSToolsData data) {
        gjData.clear();
        XSToolsDetailData toolsData = new XSToolsDetailData();
        toolsData.setId(data.getId());
        toolsData.setModelid(data.getModelid());
        toolsData.setXbid(data.getXbid());
        toolsData.setTransparent(data.getTransparent1());
        toolsData.setUrl(data.getGjurl1());
        toolsData.setPic(data.getGjlogo1());
        toolsData.setName(data.getGjname1());
        toolsData.setShortcut(data.getShortcut1());
        toolsData.setShortcutlogo(data.getShortcutlogo1());
        toolsData.setLogin(data.getLogin1());
        // A slot counts as a tool only when its name is non-empty. Unnamed slots are skipped even
        // if the other fields are set.
        if (data.getGjname1() != null && !"".equals(data.getGjname1())) {
            gjData.add(toolsData);
        }

        XSToolsDetailData toolsData2 = new XSToolsDetailData();
        toolsData2.setId(data.getId());
        toolsData2.setModelid(data.getModelid());
        toolsData2.setXbid(data.getXbid());
        toolsData2.setTransparent(data.getTransparent2());
        toolsData2.setUrl(data.getGjurl2());
        toolsData2.setPic(data.getGjlogo2());
        toolsData2.setName(data.getGjname2());
        toolsData2.setShortcut(data.getShortcut2());
        toolsData2.setShortcutlogo(data.getShortcutlogo2());
        toolsData2.setLogin(data.getLogin2());
        if (data.getGjname2() != null && !"".equals(data.getGjname2())) {
            gjData.add(toolsData2);
        }

        XSToolsDetailData toolsData3 = new XSToolsDetailData();
        toolsData3.setId(data.getId());
        toolsData3.setModelid(data.getModelid());
        toolsData3.setXbid(data.getXbid());
        toolsData3.setTransparent(data.getTransparent3());
        toolsData3.setUrl(data.getGjurl3());
        toolsData3.setPic(data.getGjlogo3());
        toolsData3.setName(data.getGjname3());
        toolsData3.setShortcut(data.getShortcut3());
        toolsData3.setShortcutlogo(data.getShortcutlogo3());
        toolsData3.setLogin(data.getLogin3());
        if (data.getGjname3() != null && !"".equals(data.getGjname3())) {
            gjData.add(toolsData3);
        }

        XSToolsDetailData toolsData4 = new XSToolsDetailData();
        toolsData4.setId(data.getId());
        toolsData4.setModelid(data.getModelid());
        toolsData4.setXbid(data.getXbid());
        toolsData4.setTransparent(data.getTransparent4());
        toolsData4.setUrl(data.getGjurl4());
        toolsData4.setPic(data.getGjlogo4());
        toolsData4.setName(data.getGjname4());
        toolsData4.setShortcut(data.getShortcut4());
        toolsData4.setShortcutlogo(data.getShortcutlogo4());
        toolsData4.setLogin(data.getLogin4());
        if (data.getGjname4() != null && !"".equals(data.getGjname4())) {
            gjData.add(toolsData4);
        }

        XSToolsDetailData toolsData5 = new XSToolsDetailData();
        toolsData5.setId(data.getId());
        toolsData5.setModelid(data.getModelid());
        toolsData5.setXbid(data.getXbid());
        toolsData5.setTransparent(data.getTransparent5());
        toolsData5.setUrl(data.getGjurl5());
        toolsData5.setPic(data.getGjlogo5());
        toolsData5.setName(data.getGjname5());
        toolsData5.setShortcut(data.getShortcut5());
        toolsData5.setShortcutlogo(data.getShortcutlogo5());
        toolsData5.setLogin(data.getLogin5());
        if (data.getGjname5() != null && !"".equals(data.getGjname5())) {
            gjData.add(toolsData5);
        }

        XSToolsDetailData toolsData6 = new XSToolsDetailData();
        toolsData6.setId(data.getId());
        toolsData6.setModelid(data.getModelid());
        toolsData6.setXbid(data.getXbid());
        toolsData6.setTransparent(data.getTransparent6());
        toolsData6.setUrl(data.getGjurl6());
        toolsData6.setPic(data.getGjlogo6());
        toolsData6.setName(data.getGjname6());
        toolsData6.setShortcut(data.getShortcut6());
        toolsData6.setShortcutlogo(data.getShortcutlogo6());
        toolsData6.setLogin(data.getLogin6());
        if (data.getGjname6() != null && !"".equals(data.getGjname6())) {
            gjData.add(toolsData6);
        }
    }

    /**
     * 查找是否有地图数据
     */
    private XSToolsDetailData findToolsMap() {
        boolean isFind = false;
        XSToolsDetailData mapData = new XSToolsDetailData();
        if (gjData != null) {
            for (int i = 0; i < gjData.size(); i++) {
                if (gjData.get(i).getName() != null && gjData.get(i).getName().contains("地图")) {
                    mapData = gjData.get(i);
                    isFind = true;
                    break;
                }
            }
        }
        if (isFind) {
            return mapData;
        } else {
            return null;
        }
    }

}
