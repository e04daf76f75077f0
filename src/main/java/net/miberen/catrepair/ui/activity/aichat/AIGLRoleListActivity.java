/*
 * Shows the signed-in user's list of AI chat roles and lets them open a chat or pin and unpin a
 * role. Each server call runs on a NetThread that posts its JSON back to myHandler under a request
 * code: 1001 for the list, 1002 for the open-status check and 1003 for pinning. The list reply is
 * enriched from the local SPListUtils cache before it is handed to the adapter. A long press shows
 * an overlay with a pin action that calls setCahtTop. The list reloads after a pin reply, after
 * returning from a chat, and on an AIGLSetTopEvent. EventBus registration in onCreate is undone in
 * onDestroy.
 */
package net.miberen.catrepair.ui.activity.aichat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.aigl.AIGLRoleListAdapter;
import net.miberen.catrepair.data.ai.AIChatListData;
import net.miberen.catrepair.data.ai.AIDialogueMessage;
import net.miberen.catrepair.data.ai.AIGLRoleListData;
import net.miberen.catrepair.data.ai.ApiResultData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityAirolelistBinding;
import net.miberen.catrepair.event.AIGLSetTopEvent;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.SPListUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * AI聊天列表ACt
 */
public class AIGLRoleListActivity extends AppCompatActivity {
    private ActivityAirolelistBinding binding;
    private PopupWindow popupWindow;
    private AIGLRoleListAdapter roleListAdapter;
    private SPListUtils spListUtils;
    /**
     * Owned by this activity: recycled before a new capture replaces it, and again in
     * hideSelectedItem, so at most one capture is held.
     */
    private Bitmap itemBitmap;//列表条目截图
    private List<AIGLRoleListData> roleList = new ArrayList<>();
    /**
     * Nothing shown here changes page, so each list request asks for page 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);

        NetUtil.setWindowStatusBarColorWhite(AIGLRoleListActivity.this, R.color.transparent);
        NetUtil.setNavigationBarColor(AIGLRoleListActivity.this,getResources().getColor(R.color.dn_color_aigl_NavBttom));

        binding = ActivityAirolelistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when it is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        spListUtils = new SPListUtils(this);
        // initView must run before loadData, because RetListData writes into roleListAdapter,
        // which initView creates.
        initView();
        loadData();
        // The reply to this request is only logged by RetAIData.
        loadAIOpen();
    }


    private void initView() {

        binding.left.setOnClickListener(view -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        LinearLayoutManager manage = new LinearLayoutManager(this);
        binding.rvList.setLayoutManager(manage);
        roleListAdapter = new AIGLRoleListAdapter(this);
        roleListAdapter.setClickListener(new AIGLRoleListAdapter.ClickListener() {
            @Override
            public void ClickItem(AIChatListData.DataDTO data, int pos) {
                if (data != null) {
                    Intent intent = new Intent(AIGLRoleListActivity.this, AIGLActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("chatId", data.getId());
                    bundle.putString("tid", data.getTid());
                    intent.putExtras(bundle);
                    // Request code 100 is the value onActivityResult matches to reload the list
                    // when the chat screen closes.
                    startActivityForResult(intent, 100);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                    //数据埋点
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData(
                            "catnest", data.getTitle()
                    );
                }
            }

            @Override
            public void ClickItemLong(View v, AIChatListData.DataDTO data, int pos) {
                // The row at position 0 never opens the pin overlay; only rows from position 1
                // onward do.
                if (data != null&& pos>0) {
                    showShade(v, data);
                }
            }
        });
        binding.rvList.setAdapter(roleListAdapter);
    }

    /**
     * 加载角色列表
     */
    private void loadData() {
        // Sends a request only when user info exists and its token is non-empty. Otherwise the
        // list is left as it is and no request is sent.
        if (DataHelper.getInstance().getUserinfo() != null
                && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            NetThread thread = new NetThread(myHandler);
            // Code 1001 comes back as msg.what, so myHandler routes the reply to RetListData.
            thread.getAIChatList(1001, DataHelper.getInstance().getUserinfo().getToken(), page);
            thread.start();
        }
    }

    /**
     * 获取AI用户是否开通接口
     */
    private void loadAIOpen() {
        if (DataHelper.getInstance().getUserinfo() == null) {
            return;
        }
        NetThread thread = new NetThread(myHandler);
        thread.getAILoadOpen(1002, DataHelper.getInstance().getUserinfo().getToken());
        thread.start();
    }

    /**
     * The handler is built while the activity is constructed on the main thread, so replies posted
     * from NetThread are handled there and may touch views.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // A reply can arrive after the user has left the screen. Dropping it here keeps it
            // from updating views of a finished or destroyed activity.
            if (isFinishing() || isDestroyed()) {
                // 活动已经finish或者被销毁了
                return;
            }
            // These codes must match the ones passed to getAIChatList, getAILoadOpen and
            // setAIChatTop; an unknown code is ignored.
            switch (msg.what) {
                case 1001:
                    String json1 = msg.getData().getString("json");
                    RetListData(json1);
                    break;
                case 1002:
                    String json2 = msg.getData().getString("json");
                    RetAIData(json2);
                    break;
                case 1003:
                    String json3 = msg.getData().getString("json");
                    RetChatTopData(json3);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 视频广告评论
     */
    private void RetAdComment(String json) {
        if (json != null && !"".equals(json)) {
            boolean iszhen = GsonCodeUtil.getInstance().isJSONValidArr(json);
            if (!iszhen) {
                return;
            }

        }
    }

    /**
     * AI开通接口返回数据
     */
    private void RetAIData(String json) {
        try {
            if (json != null && !"".equals(json)) {
                Log.i("msg", "ai info " + json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载角色列表数据
     */
    private void RetListData(String json) {
        try {
            if (json != null && !"".equals(json)) {
                AIChatListData listData = new Gson().fromJson(json, AIChatListData.class);
                if (listData != null) {
                    // Only a response code of 200 updates the list. Any other code, or a null data
                    // list, leaves the adapter unchanged.
                    if (listData.getCode().intValue() == 200) {
                        if (listData.getData() != null) {

                            /** 从本地缓存取最后一条回复作为简介 */
                            try {
                                // For each role, the last cached reply is looked up under a key
                                // built from the id. For example, id "57" reads "aigl_57", while
                                // id "1" first has its chatId emptied and then reads "aigl_list".
                                for (int i = 0; i < listData.getData().size(); i++) {
                                    Type listType = new TypeToken<List<AIDialogueMessage>>() {
                                    }.getType();
                                    String chatId = listData.getData().get(i).getId();
                                    if ("1".equals(chatId)) {
                                        chatId = "";
                                    }
                                    String key2 = "aigl_" + chatId;
                                    if ("1".equals(listData.getData().get(i).getId())) {
                                        key2 = "aigl_list" + chatId;
                                    }
                                    List<AIDialogueMessage> allContact = spListUtils.getList(key2, listType);
                                    if (allContact != null) {
                                        // The server intro is replaced only when the cache is
                                        // non-empty, its last message has role "assistant", and
                                        // that message's firstType is not 1. Otherwise the intro
                                        // from the server stays.
                                        if (allContact.size() > 0 && "assistant".equals(allContact.get(allContact.size() - 1).getRole())) {
                                            if (allContact.get(allContact.size() - 1).getFirstType() != 1) {
                                                listData.getData().get(i).setIntro(allContact.get(allContact.size() - 1).getContent());
                                            }
                                        }
                                    }
                                }
                            } catch (Exception o) {
                                o.printStackTrace();
                            }


                            // setList replaces the whole adapter list, so each reload shows the
                            // server order afresh, for example after a pin change.
                            roleListAdapter.setList(listData.getData());
                            roleListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置AI聊天置顶
     */
    private void setCahtTop(String id, String flag) {
        // The same token check as loadData applies. The flag chosen in showShade is sent as-is,
        // and the reply returns under code 1003.
        if (DataHelper.getInstance().getUserinfo() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            NetThread netThread = new NetThread(myHandler);
            netThread.setAIChatTop(1003, DataHelper.getInstance().getUserinfo().getToken(), id, flag);
            netThread.start();
        }
    }

    /**
     * 处理AI聊天置顶结果
     */
    private void RetChatTopData(String json) {
        try {
            // Gson returns null for a null string, so a missing reply shows no toast and does not
            // reload.
            ApiResultData resultData = new Gson().fromJson(json, ApiResultData.class);
            if (resultData != null) {
                if (resultData.getCode() == 200) {
                    // On code 200 the reply's data text is shown and the list reloads. On any
                    // other code the server msg is shown instead.
                    GlobalToast.showToastShort(resultData.getData());
                    //重新加载列表
                    loadData();
                } else {
                    GlobalToast.showToastShort(resultData.getMsg());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which matches the thread that handler
     * replies run on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AIGLSetTopEvent data) {
        //置顶状态变化  更新数据
        if (data != null) {
            loadData();
        }

    }


    //获取置顶阴影显示
    private void showShade(View selectedItemView, AIChatListData.DataDTO data) {
        // The pressed row's window position is read first, so the overlay row can be placed at the
        // same height further down.
        int[] location = new int[2];
        selectedItemView.getLocationInWindow(location);
        Glide.with(this).load(data.getDpic()).into(binding.imageView);
        binding.tvName.setText(data.getTitle());
        binding.tvDesc.setText(data.getIntro());

        //列表条目点击启用置顶
        binding.llPinned.setOnClickListener(view -> {
            // Pinned roles (zding "1") get the unpin flag and unpinned roles ("2") get the pin
            // flag. Any other zding leaves action empty, so no request is sent, but the overlay is
            // still hidden.
            String action = "";
            if ("1".equals(data.getZding())) {
                //取消置顶
                action = "qx";
            } else if ("2".equals(data.getZding())) {
                //设置置顶
                action = "zd";
            }
            if(!action.isEmpty()){
                setCahtTop(data.getId(), action);
            }

            //隐藏置顶页面
            hideSelectedItem();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        //收起置顶页面
        binding.clShade.setOnClickListener(view -> {
            hideSelectedItem();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        //显示文字
        if ("1".equals(data.getZding())) {
            //取消置顶
            binding.tvPinned.setText("取消置顶");
        } else if ("2".equals(data.getZding())) {
            //设置置顶
            binding.tvPinned.setText("置顶");
        }

        //设置onShade View 条目选中位置
        ConstraintLayout.LayoutParams shadeParams =
                (ConstraintLayout.LayoutParams) binding.llShadeItem.getLayoutParams();
        // The row's y in the window becomes the overlay row's top margin. For example, a row at y
        // 480 px gets a top margin of 480.
        shadeParams.topMargin = location[1];
        binding.llShadeItem.setLayoutParams(shadeParams);
        binding.clShade.setVisibility(View.VISIBLE);
    }

    //获取截屏
    private void showShadeImageView(View selectedItemView, AIGLRoleListData data) {


        int[] location = new int[2];
        selectedItemView.getLocationInWindow(location);

        // The earlier capture is recycled before a new one replaces it, so the field never points
        // at a bitmap about to be lost.
        if (itemBitmap != null && !itemBitmap.isRecycled()) {
            itemBitmap.recycle();
            itemBitmap = null;
        }

        itemBitmap = createBitmapFromView(selectedItemView);

        //收起阴影界面
        binding.clShade.setOnClickListener(view -> {
            hideSelectedItem();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        //点击置顶
        binding.llPinned.setOnClickListener(view -> {
            GlobalToast.showToastShort("点击置顶");

            hideSelectedItem();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        // The capture is null for a view with zero width or height. In that case the overlay is
        // not shown, although the click listeners above are already replaced.
        if (itemBitmap != null) {
            binding.civImg.setImageBitmap(itemBitmap);

            //设置onShade View 条目选中位置
            ConstraintLayout.LayoutParams shadeParams =
                    (ConstraintLayout.LayoutParams) binding.llShadeItem.getLayoutParams();
            shadeParams.topMargin = location[1];
            binding.llShadeItem.setLayoutParams(shadeParams);
            binding.clShade.setVisibility(View.VISIBLE);
        }
    }

    //透明图层阴影
    private void createTransView(View selectedItemView, AIGLRoleListData data) {
        int[] location = new int[2];
        // This uses screen coordinates, unlike showShade, so the position includes any offset of
        // the window on screen.
        selectedItemView.getLocationOnScreen(location);
        //隐藏
        binding.clShade.setOnClickListener(view -> {
            hideSelectedItem();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.llPinned.setOnClickListener(view -> {
            GlobalToast.showToastShort("点击置顶");
            hideSelectedItem();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        //创建与条目一样的layut圆角矩形, 即原来条目
        View transparentView = new View(this);
        Drawable drawableTrans = ContextCompat.getDrawable(this, R.drawable.rounded_transparent_bg);
        transparentView.setBackground(drawableTrans);

        ConstraintLayout.LayoutParams viewTransparentParams =
                (ConstraintLayout.LayoutParams) binding.viewBg.getLayoutParams();
        // viewBg takes the pressed row's exact size and its x and y, so the rounded transparent
        // background outlines that row.
        viewTransparentParams.width = selectedItemView.getWidth();
        viewTransparentParams.height = selectedItemView.getHeight();
        // 设置View的位置
        viewTransparentParams.topMargin = location[1];
        viewTransparentParams.leftMargin = location[0];
        binding.viewBg.setLayoutParams(viewTransparentParams);
        binding.clShade.setVisibility(View.VISIBLE);
    }

    //隐藏阴影View
    private void hideSelectedItem() {
        // The image is detached from civImg before the bitmap is recycled, so the view never draws
        // a recycled bitmap.
        binding.clShade.setVisibility(View.GONE);
        binding.civImg.setImageBitmap(null);
        //回收Bitmap
        if (itemBitmap != null && !itemBitmap.isRecycled()) {
            itemBitmap.recycle();
            itemBitmap = null;
        }
    }

    //截取条目图
    private Bitmap createBitmapFromView(View view) {
        // Bitmap.createBitmap rejects a zero width or height, so such views return null instead.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawing cache is turned off while drawing into the canvas and restored in finally,
        // even if draw throws.
        boolean enabled = view.isDrawingCacheEnabled();
        try {
            view.setDrawingCacheEnabled(false);
            view.draw(canvas);
        } finally {
            view.setDrawingCacheEnabled(enabled);
        }
        return bitmap;

    }

    //截取条目圆角图
    public Bitmap createBitmapFromView(View view, Context context) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // 创建一个与 View 大小相同的 Bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        // 创建一个 Canvas 对象，将 Bitmap 作为画布
        Canvas canvas = new Canvas(bitmap);

        // 创建一个路径，用于裁剪圆角
        Path path = new Path();
        // The corner radius comes from the dp_14 dimension, converted to whole pixels.
        float radius = context.getResources().getDimensionPixelSize(R.dimen.dp_14); // 圆角半径

        // 定义圆角矩形
        RectF rect = new RectF(0, 0, view.getWidth(), view.getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);

        // 裁剪 canvas 到圆角矩形
        canvas.save();
        // save and restore bracket the clip, so the rounded clip applies only to this draw. Pixels
        // outside the rounded rectangle stay transparent in the ARGB_8888 bitmap.
        canvas.clipPath(path);

        // 将 View 的内容绘制到 Bitmap 上
        view.draw(canvas);

        // 恢复画布
        canvas.restore();

        return bitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads whenever the chat screen opened with code 100 returns, whatever its
        // resultCode.
        if (100 == requestCode) {
            // 从聊天页返回后刷新列表
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // hideSelectedItem also recycles any held capture, so no bitmap outlives the activity.
        hideSelectedItem();
        // This pairs with the guarded register in onCreate, so this activity receives no events
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }

}
