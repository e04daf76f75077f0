/*
 * Shows a server-provided sales ranking as a vertically paged list and lets the user share its
 * page link. onCreate starts a background NetThread request with the intent's id. The reply
 * arrives on myHandler as message 39, AlansysJson parses it into mSalesDatas and the share URL,
 * and initAdapter then binds that list to SalesAdapter. The directory listener handed to the
 * adapter either scrolls to a chosen section or starts sharing. Sharing shows a privacy popup
 * until the protocol flag is saved as accepted, and only then opens the bottom-sheet share dialog.
 * transparentNavBar lets the layout extend behind a transparent navigation bar.
 */
package net.miberen.catrepair.ui.activity.ranklist;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.stx.xhb.xbanner.OnDoubleClickListener;

import java.util.ArrayList;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.ThirdPartyConfig;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.viewpager.ViewPagerLayoutManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivitySales extends Activity{

    /**
     * Paged vertically by ViewPagerLayoutManager once initAdapter runs, and scrolled by index from
     * the directory listener.
     */
    RecyclerView mRecyclerView;
    /**
     * Shared by reference with SalesAdapter, so items appended by AlansysJson are what the adapter
     * shows; each parsed response adds one SalesData.
     */
    ArrayList<SalesAdapter.SalesData> mSalesDatas = new ArrayList<SalesAdapter.SalesData>();
    SalesAdapter mAdapter = null;
    /**
     * Index of the section last chosen in the directory; it is kept across selections, so a name
     * with no match scrolls back to the previously chosen section, or to 0 if none was chosen yet.
     */
    private int nSkip = 0;
    String title;
    String time;
    /**
     * Link copied by the share sheet; empty until AlansysJson has read the main path from a
     * response.
     */
    String urlAddress = "";
    /**
     * Created in onCreate and handed to SalesAdapter in initAdapter, so it exists before the
     * adapter can call it.
     */
    Sales_Directory_popwindow.OnDirSelctedListener mlistener;
    /**
     * Held as a field so each button's click handler can dismiss the sheet that showPopShareDialog
     * built most recently.
     */
    BottomSheetDialog dialogshare;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes the launching intent to the push tracking helper before the normal Activity
        // setup.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColorWhite(this,R.color.transparent);
        transparentNavBar(this);
        setContentView(R.layout.activtity_sales_volume);
        ThirdPartyConfig.getInstance().initUm();
        mRecyclerView = (RecyclerView)findViewById(R.id.recyclerView);

        mlistener = new Sales_Directory_popwindow.OnDirSelctedListener() {
            @Override
            public void DirSelected(String name) {
                // Linear search by title in which the first match wins; for example, titles [A, B,
                // B] and name B give nSkip 1.
                for (int i = 0; i < mSalesDatas.size(); i++) {
                    if (mSalesDatas.get(i).title.equals(name)) {
                        nSkip = i;
                        break;
                    }
                }
                mRecyclerView.scrollToPosition(nSkip);
            }

            @Override
            public void share() {
                // Until the privacy protocol has been accepted, sharing goes through the privacy
                // popup; once it is accepted, the share sheet opens straight away.
                if (DataHelper.getInstance().getProtocol() == false) {
                    Private_popWindow.OnItemClickListener listen = new Private_popWindow.OnItemClickListener() {
                        @Override
                        public void OnClick(int i) {
                            // Option 0 only shows the permission notice for the matching channel
                            // and neither saves acceptance nor opens the share sheet; any other
                            // option does both.
                            if (i == 0) {
                                // The channel is read from the app's manifest metadata, and the
                                // notice appears only for one specific channel value.
                                String str = UtilURL.getAppMetaData(getApplicationContext(), "UMENG_CHANNEL");
                                if ("qihoo".equals(str)) {
                                    CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(AppActivitySales.this);
                                    builder.setMessage("需要开启读取位置信息权限，以提供推送信息");
                                    builder.setTitle("申请授权");
                                    builder.setPositiveButton("继续",new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            /** 自动埋点代码段 start **/
                                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                                            /** 自动埋点代码段 end **/
                                        }
                                    } );
                                    builder.setNegativeButton("关闭",  (dialog, which) -> {
                                        dialog.dismiss();
                                        /** 自动埋点代码段 start **/
                                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                                        /** 自动埋点代码段 end **/
                                    });
                                    builder.create().show();
                                }
                            } else {
                                String str = UtilURL.getAppMetaData(getApplicationContext(), "UMENG_CHANNEL");
                                if ("qihoo".equals(str)) {
                                    CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(AppActivitySales.this);
                                    builder.setMessage("需要开启读取位置信息权限，以提供推送信息");
                                    builder.setTitle("申请授权");
                                    builder.setPositiveButton("继续",new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            /** 自动埋点代码段 start **/
                                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                                            /** 自动埋点代码段 end **/
                                        }
                                    } );
                                    builder.setNegativeButton("关闭",  (dialog, which) -> {
                                        dialog.dismiss();
                                        /** 自动埋点代码段 start **/
                                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                                        /** 自动埋点代码段 end **/
                                    });
                                    builder.create().show();
                                }
                                // Acceptance is saved before initThird and the share sheet, so the
                                // next share skips the popup.
                                DataHelper.getInstance().saveProtocol(true);
                                App Application = ApplicationUtil.getUILApplication(AppActivitySales.this);
                                // If getUILApplication returns null, third-party initialization is
                                // skipped but sharing still proceeds.
                                if (Application != null) {
                                    Application.initThird();
                                }
                                showPopShareDialog();
                            }
                        }
                    };

                    Private_popWindow privacyProtocolPopWindow = new Private_popWindow(listen,getApplicationContext());
                    // Posting through the RecyclerView runs the show call on the UI thread 30 ms
                    // later, after the current click handling has returned.
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            privacyProtocolPopWindow.showAsDropDown(mRecyclerView);
                        }
                    }, 30);
                } else {
                    showPopShareDialog();
                }
            }
        };
        // The request starts before title and time are read, which works because myHandler belongs
        // to this main thread. Its reply cannot be handled until onCreate returns, so initAdapter
        // sees both values.
        Intent intent = getIntent();
        GetSalesData(intent.getExtras().getString("id"));
        title = intent.getExtras().getString("title");
        time = intent.getExtras().getString("time");
    }

    /**
     * Overload that applies the Window version to this activity's window.
     */
    public static void transparentNavBar(Activity activity) {
        transparentNavBar(activity.getWindow());
    }

    public static void transparentNavBar(Window window) {
        // The layout flags set at the end need API 16, so older systems are left unchanged.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29 and later the system would otherwise draw a contrast scrim behind the
            // navigation bar, covering the transparent color.
            window.setNavigationBarContrastEnforced(false);
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Color 0 is fully transparent (ARGB all zero). KitKat has no navigation-bar color
            // setter, so it falls back to the translucent flag, added only if it is not already
            // set.
            window.setNavigationBarColor(0);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = window.getAttributes();
            if ((localLayoutParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) == 0) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
        View vDecorView = window.getDecorView();
        // Flags are OR-ed into the current value so existing ones are kept; they lay content out
        // under the system bars while keeping insets stable.
        vDecorView.setSystemUiVisibility(vDecorView.getSystemUiVisibility() |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );
    }


    /**
     * Created on the main thread with that thread's looper, so handleMessage runs on the UI
     * thread; the same handler is passed to NetThread and SalesAdapter.
     */
    Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg)  {
            // A reply can arrive after the user has left, so it is dropped rather than touching
            // the views or adapter of a finishing or destroyed activity.
            if ((AppActivitySales.this.isFinishing()) || (AppActivitySales.this.isDestroyed())) {
                return;
            }
            // 39 matches the request code given to SetSteamSellDetail in GetSalesData; other
            // message codes are ignored here.
            if(msg.what == 39)
            {
                Bundle bundle = msg.getData();
                String json = bundle.getString("json");
                if(json != ""){

                    // Parsing must come first, because initAdapter binds mSalesDatas as it stands
                    // and builds the adapter only on its first call.
                    AlansysJson(json);
                    initAdapter();
                }
            }
        };

    };

    /**
     * Reads one response: main.path becomes the share link, and source becomes one SalesData whose
     * arrayGameData holds one GameData per element of source.game. A missing key or wrong type
     * throws JSONException, which is only logged. The item is added only after the loop, so a
     * failure adds nothing to mSalesDatas, though urlAddress may already have changed.
     */
    private void AlansysJson(String Json){
        try {
            JSONObject jsonObject = new JSONObject(Json);

            JSONObject jsonObject1 = jsonObject.getJSONObject("main");
            urlAddress = "http://3g.gamesite.example/top/" + jsonObject1.getString("path");
            JSONObject jsonObject2 = jsonObject.getJSONObject("source");

            SalesAdapter.SalesData mItem = new SalesAdapter.SalesData();
            mItem.title = jsonObject2.getString("title");
            mItem.bgColor = jsonObject2.getString("bcolor");
            mItem.bgImg = jsonObject2.getString("bpic");
            mItem.pid = jsonObject2.getInt("bid");
            JSONArray jsonArray = jsonObject2.getJSONArray("game");
            for(int i=0; i<jsonArray.length(); i++){
                JSONObject game = jsonArray.getJSONObject(i);
                SalesAdapter.GameData mGame = new SalesAdapter.GameData();
                mGame.bbsUrl = game.getString("bbsurl");
                mGame.shopUrl = game.getString("buysrc");
                mGame.odayid = game.getString("odayid");
                mGame.gameChiName = game.getString("bname");
                mGame.gameEngName = game.getString("ename");
                mGame.descripType = game.getString("gt1");
                mGame.descripPlatform = game.getString("gt2");
                mGame.descripPublic = game.getString("gt3");
                mGame.Img = game.getString("img");
                // Rank fields arrive as strings and are converted through NumberParseUtil, with 0
                // given as the default.
                mGame.rank_change_type = NumberParseUtil.parseInt(game.getString("pmc"),0);    //排名浮动
                mGame.rank_level = NumberParseUtil.parseInt(game.getString("pmz"),0);            //排名等级
                // While DataHelper reports the app as under examination, the purchase link is
                // blanked for every game in this response.
                if(DataHelper.getInstance().isUnderExamination(this))
                {
                    mGame.shopUrl="";
                }
                mItem.arrayGameData.add(mGame);
            }
            mSalesDatas.add(mItem);
        }catch (JSONException e)
        {
            e.printStackTrace();
        }


    }

    /**
     * Runs the request off the UI thread; NetThread reports back by sending message 39 to
     * myHandler.
     */
    private void GetSalesData( String id)
    {
        NetThread thread = new NetThread(myHandler);
        thread.SetSteamSellDetail(39,id);
        thread.start();
    }

    /**
     * The null check makes the setup one-time: a later call leaves the existing adapter and layout
     * manager as they are.
     */
    private void initAdapter()
    {
        if(mAdapter == null) {
            // The adapter receives the shared list, the title and time from the launching intent,
            // and myHandler.
            mAdapter = new SalesAdapter(mSalesDatas, AppActivitySales.this, title, time, myHandler);
            mAdapter.setOnDirListener(mlistener);
            ViewPagerLayoutManager newsViewPagerLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
            mRecyclerView.setLayoutManager(newsViewPagerLayoutManager);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setNestedScrollingEnabled(false);
        }
    }
    /**
     * Builds a new bottom sheet on every call and replaces the one held in dialogshare.
     */
    private void showPopShareDialog() {
        dialogshare = new BottomSheetDialog(AppActivitySales.this,R.style.BottomSheetEdit);
        View view = LayoutInflater.from(AppActivitySales.this).inflate(R.layout.pop_shareex_layout, null);
        LinearLayout shareweibo = (LinearLayout) view.findViewById(R.id.share_weobo);
        LinearLayout shareqq = (LinearLayout) view.findViewById(R.id.share_qq);
        LinearLayout shareqzone = (LinearLayout) view.findViewById(R.id.share_qqzone);
        LinearLayout shareweixin = (LinearLayout) view.findViewById(R.id.share_weixin);
        LinearLayout shareweixinf = (LinearLayout) view.findViewById(R.id.share_weixinf);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_comment_cancel);
        LinearLayout copyLayout = (LinearLayout) view.findViewById(R.id.share_copyurl);
        // Only the copy entry acts, putting urlAddress on the clipboard; the five other share
        // entries and cancel just dismiss the sheet and record the click.
        copyLayout.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                ClipboardManager cm = (ClipboardManager)getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                //将文本内容放到系统剪贴板里。
                cm.setText(urlAddress);
                Toast.makeText(getApplicationContext(),"复制成功",Toast.LENGTH_SHORT).show();
                dialogshare.dismiss();
            }
        });
        shareweibo.setOnClickListener(v -> {
            dialogshare.dismiss();
            /** 自动埋点代码段 start **/
            ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            /** 自动埋点代码段 end **/
        });
        shareqq.setOnClickListener(v -> {
            dialogshare.dismiss();
            /** 自动埋点代码段 start **/
            ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            /** 自动埋点代码段 end **/
        });
        shareqzone.setOnClickListener(v -> {
            dialogshare.dismiss();
            /** 自动埋点代码段 start **/
            ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            /** 自动埋点代码段 end **/
        });
        shareweixin.setOnClickListener(v -> {
            dialogshare.dismiss();
            /** 自动埋点代码段 start **/
            ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            /** 自动埋点代码段 end **/
        });
        shareweixinf.setOnClickListener(v -> {
            dialogshare.dismiss();
            /** 自动埋点代码段 start **/
            ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            /** 自动埋点代码段 end **/
        });
        dialogshare.setContentView(view);
        // Clearing the sheet container's background leaves only the inflated layout's own
        // background visible.
        dialogshare.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        // The view's parent is the bottom-sheet container only after setContentView, so this
        // lookup must follow that call.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        // measure(0,0) passes UNSPECIFIED specs and yields the content's natural height; using
        // that as the peek height shows the whole sheet when it opens.
        view.measure(0,0);
        behavior.setPeekHeight(view.getMeasuredHeight());
        cancel.setOnClickListener(v -> {
            dialogshare.dismiss();
            /** 自动埋点代码段 start **/
            ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            /** 自动埋点代码段 end **/
        });
        dialogshare.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the push tracker is told about the new intent; the page keeps the data it loaded
        // from the first intent's id.
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
