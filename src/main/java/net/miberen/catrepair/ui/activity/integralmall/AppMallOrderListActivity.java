/*
 * Shows the signed-in user's points-mall exchange records and lets them act on each one. onCreate
 * wires the pull-to-refresh header and back button, builds the adapter, then starts a NetThread
 * request with the user's token. The thread reports back through myHandler, which passes the JSON
 * to parseJson; parseJson either shows the empty layout or turns each record into an adapter row.
 * A row's "use" action goes to another screen chosen by a keyword, and a row's "copy" action puts
 * its code on the clipboard. Screens opened with request code 100 trigger a fresh fetch when they
 * return.
 */
package net.miberen.catrepair.ui.activity.integralmall;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.data.exchange.ExchangeListData;
import net.miberen.catrepair.data.exchange.ExchangeRecordData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityMallOrderlistBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.ui.activity.InviteNewUsersActvitiy;
import net.miberen.catrepair.ui.activity.NotificationSettingsActivity;
import net.miberen.catrepair.ui.activity.PersonalSettingActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.publictest.PublicTestHomeActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.customheader.ClassicsHeader;

public class AppMallOrderListActivity extends Activity {
    private ActivityMallOrderlistBinding binding;
    private int MAX_PAGE = 10;
    private int pageSize = 10;
    private int curPage = 1;
    /**
     * Holds the last mybuy list received; it is swapped out whole on each successful response, not
     * appended to.
     */
    private List<ExchangeRecordData> arrayAnnonceList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // Hands the launching intent to the push tracking helper; onNewIntent does the same for
        // intents that arrive later.
        cn.thinkingdata.analytics.aop.push.TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);

        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivityMallOrderlistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The pull gesture on the outer refresh layout is passed to msgRecycler.onRefresh, whose
        // listener is set in initAdapter.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.msgRecycler.onRefresh();
            }
        });
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setHeaderHeight(60);
        binding.left.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // initAdapter must run before any response is handled, because intiData calls
        // adapterIncome.setData with no null check.
        initAdapter();

        getExchangeListData();


    }

    private void getExchangeListData() {
        NetThread NetThread;
        // Each call makes and starts a new thread, so repeated refreshes can overlap and each one
        // delivers its own response.
        NetThread = new NetThread(myHandler);

        // The handler's case 1000 uses the same value that is passed here as the request id.
        NetThread.SetParamExchangeList(1000, DataHelper.getInstance().getUserinfo().getToken());
        NetThread.start();
    }

    /**
     * A Handler built with no arguments uses the Looper of the thread that creates the activity,
     * so handleMessage runs on the UI thread and can touch views.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // The network thread can answer after the user leaves, so replies to a finishing or
            // destroyed activity are dropped before any view is touched.
            if (isDestroyed() || isFinishing()) {
                return;
            }
            switch (msg.what) {

                case 1000:
                    // The refresh spinner is stopped before parsing, so it also stops when the
                    // reply turns out empty or failed.
                    binding.refreshLayout.finishRefresh();
                    Bundle bundle00 = msg.getData();
                    String json = bundle00.getString("json");
                    parseJson(json);
                    break;
                case 0:
                    Bundle bundle01 = msg.getData();
                    String json01 = bundle01.getString("json");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Three cases show the empty layout: a null or "" reply, a code other than 200, or a body with
     * no data object. If data exists but its mybuy is null, the list becomes visible but keeps its
     * old rows.
     */
    private void parseJson(String jsonString) {
        if (jsonString == null || "".equals(jsonString)) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.msgRecycler.setVisibility(View.GONE);
            return;
        }
        // Only the status code is read first; the full ExchangeListData is parsed only when the
        // code is 200.
        int code = GsonCodeUtil.getInstance().parseCode(jsonString);
        if (code == 200) {
            Gson gson = new Gson();
            ExchangeListData data = gson.fromJson(jsonString, ExchangeListData.class);
            if (data != null && data.getData() != null) {
                binding.llEmpty.setVisibility(View.GONE);
                binding.msgRecycler.setVisibility(View.VISIBLE);
                intiData(data);
            } else {
                binding.llEmpty.setVisibility(View.VISIBLE);
                binding.msgRecycler.setVisibility(View.GONE);
            }
        } else {
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.msgRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Turns each record into an adapter Item, keeping the server's order. The prize is turned into
     * text by concatenation, so a prize of 50 becomes "50", and the fifth argument is always 0.
     */
    private void intiData(ExchangeListData data) {
        if (data.getData().getMybuy() != null) {
            arrayAnnonceList = data.getData().getMybuy();
            List<MallOrderRecAdapter.Item> list = new ArrayList<>();
            for (int i = 0; i < arrayAnnonceList.size(); i++) {
                ExchangeRecordData itemData = arrayAnnonceList.get(i);
                list.add(new MallOrderRecAdapter.Item(itemData.getCimg(), itemData.getTitle(), itemData.getTime(), itemData.getPrize() + "", 0, itemData.getGourl(),itemData.getCid(), itemData.getPcode(), itemData.getStatus()));

            }
            adapterIncome.setData(list);
        }
    }


    /**
     * 时间转化函数 需要 时间戳 的 String格式
     */
    public String getDateToString(String str) {
        // Turns a seconds timestamp into milliseconds: "120" becomes 120000. Text that cannot be
        // parsed falls back to 0, which is the epoch. The result is formatted in the device's
        // default time zone.
        long milSecond = NumberParseUtil.parseLong(str, 0) * 1000;
        Date date = new Date(milSecond);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        return sf.format(date);
    }

    MallOrderRecAdapter adapterIncome;

    /**
     * Can be called more than once. The adapter is made only once, and the spacing decoration is
     * added only when none is present, so repeat calls do not stack extra offsets.
     */
    private void initAdapter() {
        if (adapterIncome == null) {
            adapterIncome = new MallOrderRecAdapter(this);
        }
        binding.msgRecycler.verticalLayoutManager(this).setAdapter(adapterIncome);
        adapterIncome.setClickListener(new MallOrderRecAdapter.ClickListener() {
            @Override
            public void clickUse(MallOrderRecAdapter.Item item) {
                jumpToActivity(item.getGurl());
            }

            @Override
            public void clickCopy(MallOrderRecAdapter.Item item) {
                // 获取剪贴板的服务
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the row's pcode, not its title or link.
                clipboard.setText(item.getPcode());
                GlobalToast.showToastShort("复制成功");
            }

            @Override
            public void clickItem(MallOrderRecAdapter.Item item) {
            }
        });
        if (binding.msgRecycler.getItemDecorationCount() == 0)
            binding.msgRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                // 7dp is converted to pixels once, when the decoration is built.
                int space = UIUtil.dip2px(AppMallOrderListActivity.this, 7);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Only the first row gets a top offset, so the gap appears above the list and
                    // not between rows. NO_POSITION can come up for views being removed, and those
                    // get no offset.
                    int pos = parent.getChildLayoutPosition(view);
                    if (pos == RecyclerView.NO_POSITION) return;
                    if (pos == 0) {
                        outRect.top = space;
                    }
                }
            });
        binding.msgRecycler.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getExchangeListData();
            }

            @Override
            public void onLoadMore(int curPage) {

            }
        });
        // A refresh resets curPage to 1 and then fetches again. onLoadMore does nothing, so
        // everything shown comes from a single response.
        binding.msgRecycler.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                curPage = 1;
                getExchangeListData();
            }

            @Override
            public void onLoadMore(int curPage) {
            }
        });
    }

    /**
     * Chooses a screen by keyword. A null gURL throws NullPointerException from the string switch,
     * and unknown keywords do nothing. Keywords for main-app tabs open MainActivity with
     * turngroup, plus turnSecond for a sub-tab (for example, "feed" gives 0 and 3), set
     * FLAG_ACTIVITY_NEW_TASK and finish this screen. The other screens are started for result with
     * code 100, so their return triggers a refresh.
     */
    private void jumpToActivity(String gURL) {
        switch (gURL) {
            case "crowd":
                Intent i = new Intent(this, PublicTestHomeActivity.class);//公测

                startActivityForResult(i, 100);
                break;
            case "mine":
                Intent it = new Intent(this, MainActivity.class);
                it.putExtra("turngroup", 4);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it);
                finish();
                break;
            case "lmao":
                Intent it23 = new Intent(this, MainActivity.class);
                it23.putExtra("turngroup", 2);
                it23.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it23);
                finish();
                break;
            case "feed":
                Intent it21 = new Intent(this, MainActivity.class);
                it21.putExtra("turngroup", 0);
                it21.putExtra("turnSecond", 3);
                it21.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it21);
                finish();
                break;
            case "square":
                Intent it2 = new Intent(this, MainActivity.class);
                it2.putExtra("turngroup", 0);
                it2.putExtra("turnSecond", 2);
                it2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it2);
                finish();
                break;
            case "index":
                Intent it22 = new Intent(this, MainActivity.class);
                it22.putExtra("turngroup", 0);
                it22.putExtra("turnSecond", 1);
                it22.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it22);
                finish();
                break;
            case "msgopen":
                Intent it1 = new Intent(this, NotificationSettingsActivity.class);
                startActivityForResult(it1, 100);
                // 开启通知
                break;
            case "thread":
                Intent intent = new Intent();
                intent.setClass(this, SendMsgNewActivity.class);
                startActivityForResult(intent, 100);
                // 发帖
                break;
            case "myinfo":
                Intent it4 = new Intent(this, PersonalSettingActivity.class);
                startActivityForResult(it4, 100);
                break;//个人信息
            case "oday":
                Intent it5 = new Intent(this, MainActivity.class);
                it5.putExtra("turngroup", 1);
                it5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it5);
                finish();
                break;
            case "friend":
                Intent it6 = new Intent(this, InviteNewUsersActvitiy.class);
                startActivityForResult(it6, 100);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Any screen launched with code 100 causes a full refetch when it returns, whatever its
        // resultCode.
        if (requestCode == 100) {
            //刷新页面
            getExchangeListData();

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards intents that reach the running activity to the push tracking helper.
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
