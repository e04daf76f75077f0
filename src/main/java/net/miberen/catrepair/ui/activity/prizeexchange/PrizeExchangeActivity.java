/*
 * Runs a points screen with two tabs: an eight-cell lottery ring and a grid of prizes that can be
 * exchanged for points. Each network request starts a NetThread that carries myHandler and a
 * numeric code, and the handler routes each reply by that code to one parse method on the main
 * thread. The exchange-list reply sets the avatar, the point balance and the prize grid, and the
 * lottery base-data reply fills the cells' labels, images and rules. A winning draw reply starts a
 * timed spin that walks the highlight around the ring and stops on the returned cell, then shows
 * the prize and reloads the exchange list so the balance updates. Winning replies that arrive
 * mid-spin are queued and replayed one per finished spin.
 */
package net.miberen.catrepair.ui.activity.prizeexchange;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.PrizeExchangeListAdapter;
import net.miberen.catrepair.adapter.socrelottery.LotteryRecordAdapter;
import net.miberen.catrepair.adapter.socrelottery.LotteryRuleAdapter;
import net.miberen.catrepair.data.exchange.CoinRuleData;
import net.miberen.catrepair.data.exchange.ExchangeBaseinfoData;
import net.miberen.catrepair.data.exchange.ExchangeCommodityData;
import net.miberen.catrepair.data.exchange.ExchangeListData;
import net.miberen.catrepair.data.exchange.ExchangeResultData;
import net.miberen.catrepair.data.scorelottery.ScoreLotteryBaseData;
import net.miberen.catrepair.data.scorelottery.ScoreLotteryResultData;
import net.miberen.catrepair.data.scorelottery.ScorelotteryData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityPrizeexchangeBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.integralmall.AppMallDetailActivity;
import net.miberen.catrepair.ui.activity.integralmall.AppMallOrderListActivity;
import net.miberen.catrepair.ui.activity.integralmall.FixTypeXRecyclerView;
import net.miberen.catrepair.ui.activity.integralmall.ScoreRecordsActivity;
import net.miberen.catrepair.ui.activity.taskcenter.TaskCenterActivity;
import net.miberen.catrepair.ui.dialog.scorelotterydialog.ScoreLotteryResultDialog;
import net.miberen.catrepair.ui.dialog.scorelotterydialog.SocreLotterydialog;
import net.miberen.catrepair.ui.dialog.signdialog.SignRuleDialog;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class PrizeExchangeActivity extends AppCompatActivity {
    private ActivityPrizeexchangeBinding binding;
    private ExchangeListData listData;

    /**
     * Kept in a field so the item decoration built in loadListData reads the 4dp spacing set
     * there.
     */
    private int horizontalSpace;
    private PrizeExchangeListAdapter adapter;
    private int pos;
    /**
     * Last point balance from the exchange-list reply. It is shown in the header and the lottery
     * tip, and passed to the prize detail page.
     */
    private long coins;
    private int img_height = 200;
    /**
     * Cell ids in ring order: index i is the i-th stop of the spin, and lotteryIconIds and
     * lotteryTextIds use the same index for that cell's icon and label.
     */
    private final int[] lotteryCellIds = new int[]{
            R.id.lottery_cell_0,
            R.id.lottery_cell_1,
            R.id.lottery_cell_2,
            R.id.lottery_cell_3,
            R.id.lottery_cell_4,
            R.id.lottery_cell_5,
            R.id.lottery_cell_6,
            R.id.lottery_cell_7
    };
    private final int[] lotteryIconIds = new int[]{
            R.id.iv_lottery_0,
            R.id.iv_lottery_1,
            R.id.iv_lottery_2,
            R.id.iv_lottery_3,
            R.id.iv_lottery_4,
            R.id.iv_lottery_5,
            R.id.iv_lottery_6,
            R.id.iv_lottery_7
    };
    private final int[] lotteryTextIds = new int[]{
            R.id.tv_lottery_0,
            R.id.tv_lottery_1,
            R.id.tv_lottery_2,
            R.id.tv_lottery_3,
            R.id.tv_lottery_4,
            R.id.tv_lottery_5,
            R.id.tv_lottery_6,
            R.id.tv_lottery_7
    };
    /**
     * Filled in initLotteryPrizeViews from the id arrays. The size of 8 has to match the length of
     * lotteryCellIds, which every loop uses as its bound.
     */
    private final ImageView[] lotteryIconViews = new ImageView[8];
    private final TextView[] lotteryTextViews = new TextView[8];
    private LotteryRuleAdapter lotteryRuleAdapter;
    private LotteryRecordAdapter lotteryRecordAdapter;
    /**
     * Eight prize labels in cell order from the base-data reply. The list is empty until that
     * reply arrives, and runLotteryTick only shows a result when the target index falls inside it.
     */
    private List<String> lotteryPrizeLabels = new ArrayList<>();
    private List<String> lotteryPrizeImgs = new ArrayList<>();
    /**
     * The draw reply whose spin is running or last ran, read at spin end for the prize name.
     * Queued replies do not overwrite it until they are replayed.
     */
    private ScoreLotteryResultData lotteryResultData;
    /**
     * Draw replies that arrived while a spin was running, played in order once it ends.
     */
    private final List<String> pendingLotteryJsons = new ArrayList<>();
    //记录滚动次数
    private int lotteryStepCounter = 0;
    /**
     * True from startLotterySpin until the final tick. It blocks a second spin and sends new
     * winning replies to the queue.
     */
    private boolean lotterySpinning = false;

    private long lotterySpinStartMs = 0;

    /**
     * Cell currently highlighted, or -1 before the first spin. It is kept after a spin, so the
     * next spin starts where the last one stopped.
     */
    private int lotteryStepIndex = -1;
    /**
     * Zero-based cell the current spin must stop on, already clamped to 0..7 by
     * parseScoreLotteryJson.
     */
    private int lotteryTargetIndex = 0;
    /**
     * Number of one-cell moves in the current spin. The spin ends when lotteryStepCounter reaches
     * it.
     */
    private int lotteryTotalSteps = 0;

    /**
     * Delay after each move, with one entry per step, summing to about two seconds.
     */
    private long[] lotteryStepDurations = new long[0];

    /**
     * A single Runnable instance, so removeCallbacks in runLotteryTick and onDestroy cancels
     * exactly the tick that was posted.
     */
    private final Runnable lotteryTickRunnable = this::runLotteryTick;
    /**
     * Gates rebuilding the prize grid in intiData. It is true at start and again after a prize
     * detail page is opened, and cleared once the grid is built, so other list reloads only
     * refresh the header.
     */
    private boolean shouldRefrshList = true;
    /**
     * Created on the main thread, so messages sent to it are handled there. Messages arriving
     * after the activity is finishing or destroyed are dropped; the version check exists because
     * isDestroyed only exists from API 17. Each case reads the reply text from the bundle key json
     * and matches the code its request passed.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if ((isDestroyed() || isFinishing())) {
                    return;
                }
            }
            switch (msg.what) {
                case 1000:
                    String json = msg.getData().getString("json");
                    parseJson(json);
                    break;
                case 1001:
                    String json2 = msg.getData().getString("json");
                    parseExchangeJson(json2);
                    break;
                case 1002:
                    String json3 = msg.getData().getString("json");
                    parseRuleJson(json3);
                    break;
                case 5: {
                    String json5 = msg.getData().getString("json");
                    parseScoreDataJson(json5);

                    break;
                }
                case 150: {
                    String json6 = msg.getData().getString("json");
                    parseScoreRecordsJson(json6);
                    break;
                }
                case 0:
                    msg.getData().getString("json");
                    break;
                case 151: {
                    String json7 = msg.getData().getString("json");
                    parseScoreLotteryJson(json7);
                    break;
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        // The binding is inflated before anything uses it. setContentView must run before initView
        // and initLotteryModule, because initLotteryPrizeViews and updateLotteryHighlight find
        // views by id.
        binding = ActivityPrizeexchangeBinding.inflate(getLayoutInflater());
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        setContentView(binding.getRoot());
        initView();
        initLotteryModule();
        // The three requests below run independently, so their replies can arrive in any order.
        getExchangeListData();
        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("check_in", "使用积分页");
        getRuleStr();
        getSocreLotteryBaseData();
    }

    private void initView() {
        binding.left.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.ivLeft.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The title bar starts invisible, and nothing in this class changes its alpha afterwards.
        binding.lyTitle.setAlpha(0);
    }

    /**
     * Wires the tab buttons and the start button, then sets the opening state. The lottery tab is
     * shown, no cell is lit (-1 matches no index), and 10000 appears in the tip until intiData
     * replaces it with the real balance.
     */
    private void initLotteryModule() {
        binding.tvScoreUse.setOnClickListener(v -> {
            switchToLotteryTab();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvRewardGet.setOnClickListener(v -> {
            switchToExchangeTab();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Each tap sends a draw request. The button is disabled while a spin runs, so it cannot
        // start another during the spin.
        binding.tvLotteryStart.setOnClickListener(v -> {
            getSocreLottery();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        initLotteryPrizeViews();
        initLotteryRuleList();
        initLotteryRecordList();
        switchToLotteryTab();
        updateLotteryHighlight(-1);
        updateLotteryTip(10000);

    }

    /**
     * Must run after setContentView. Views that are not found stay null, and
     * setLotteryPrizeContent skips them.
     */
    private void initLotteryPrizeViews() {
        for (int i = 0; i < lotteryCellIds.length; i++) {
            lotteryIconViews[i] = findViewById(lotteryIconIds[i]);
            lotteryTextViews[i] = findViewById(lotteryTextIds[i]);
        }
    }

    /**
     * Labels and images are matched to cells by index. A missing label leaves the cell's old text,
     * and a missing or empty image URL clears the icon. Before layout a view reports zero size, so
     * 56dp bounds the decoded image instead.
     */
    public void setLotteryPrizeContent(List<String> imgUrls, List<String> labels) {
        int defaultSize = UIUtil.dip2px(this, 56);
        for (int i = 0; i < lotteryCellIds.length; i++) {
            if (lotteryTextViews[i] != null && labels != null && i < labels.size()) {
                lotteryTextViews[i].setText(labels.get(i));
            }
            if (lotteryIconViews[i] != null) {
                if (imgUrls != null && imgUrls.size() > i && !TextUtils.isEmpty(imgUrls.get(i))) {
                    ImageView imageView = lotteryIconViews[i];
                    int width = imageView.getWidth() > 0 ? imageView.getWidth() : defaultSize;
                    int height = imageView.getHeight() > 0 ? imageView.getHeight() : defaultSize;
                    Glide.with(imageView)
                            .load(imgUrls.get(i))
                            .thumbnail(0.25f) // 设置缩略图
                            .diskCacheStrategy(DiskCacheStrategy.ALL) // 缓存原始图片和转换后的图片
                            .dontAnimate() // 不使用加载动画
                            .override(width, height) // 限制图片加载的大小
                            .into(imageView);
                } else {
                    lotteryIconViews[i].setImageDrawable(null);
                }
            }
        }
    }

    private void initLotteryRuleList() {
        lotteryRuleAdapter = new LotteryRuleAdapter();
        binding.rvLotteryRules.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLotteryRules.setAdapter(lotteryRuleAdapter);
    }

    private void initLotteryRecordList() {
        lotteryRecordAdapter = new LotteryRecordAdapter();
        binding.rvLotteryPrizeList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLotteryPrizeList.setAdapter(lotteryRecordAdapter);
        // Seeds the record list with one fixed item.
        lotteryRecordAdapter.setRecords(Arrays.asList(
                new LotteryRecordAdapter.RecordItem("“积分*10”“积分*30”“积分*50”“积分*100”“积分*200”“随机游戏”“随机游戏”“最新大作”")
        ));
    }

    /**
     * The text before the number is five characters long, so the coloured span starts at 5. For
     * example, a balance of 120 colours 5..8, and a negative balance shows as 0.
     */
    private void updateLotteryTip(long remainingCoins) {
        String coinText = String.valueOf(Math.max(remainingCoins, 0));
        SpannableStringBuilder builder = new SpannableStringBuilder("当前剩余：" + coinText + "积分");
        int start = 5;
        int end = start + coinText.length();
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dn_color_login_otherNum)), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvLotteryTip.setText(builder);
    }

    /**
     * Shows the ring and the prize-records entry. Both tab labels get the same colour, so only the
     * bold weight marks the active tab.
     */
    private void switchToLotteryTab() {
        binding.clLotteryList.setVisibility(View.VISIBLE);
        binding.clPrizeList.setVisibility(View.GONE);
        binding.clPrizeRecords.setVisibility(View.VISIBLE);
        binding.clExchangeRecords.setVisibility(View.GONE);
        binding.tvScoreUse.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        binding.tvRewardGet.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        binding.tvScoreUse.setTextColor(getResources().getColor(R.color.dn_color_list_title));
        binding.tvRewardGet.setTextColor(getResources().getColor(R.color.dn_color_list_title));
    }

    /**
     * Shows the prize grid and the exchange-records entry, with the same colour rule as the
     * lottery tab.
     */
    private void switchToExchangeTab() {
        binding.clLotteryList.setVisibility(View.GONE);
        binding.clPrizeList.setVisibility(View.VISIBLE);
        binding.clPrizeRecords.setVisibility(View.GONE);
        binding.clExchangeRecords.setVisibility(View.VISIBLE);
        binding.tvScoreUse.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        binding.tvRewardGet.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        binding.tvScoreUse.setTextColor(getResources().getColor(R.color.dn_color_list_title));
        binding.tvRewardGet.setTextColor(getResources().getColor(R.color.dn_color_list_title));
    }

    private void startLotterySpin(int targetIndex) {
        // A draw reply that arrives while a spin is running waits in pendingLotteryJsons, and the
        // start button is also disabled until the spin ends.
        if (lotterySpinning) {
            return;
        }
        lotterySpinning = true;
        lotterySpinStartMs = System.currentTimeMillis();
        // On the first spin no cell is lit yet, so the walk starts at cell 0 and the distance is
        // counted from there.
        if (lotteryStepIndex < 0) {
            lotteryStepIndex = 0;
            updateLotteryHighlight(lotteryStepIndex);
        }
        lotteryTargetIndex = targetIndex;
        lotteryStepCounter = 0;
        // Three full laps plus the distance to the target, spread over 2000ms in total.
        int minLaps = 3;
        lotteryTotalSteps = calculateTotalSteps(lotteryStepIndex, targetIndex, minLaps);
        long minDuration = 2000L;
        lotteryStepDurations = buildStepDurations(lotteryTotalSteps, minDuration);
        binding.tvLotteryStart.setEnabled(false);
        // The first tick runs now, so the highlight moves one cell at once. Later ticks follow the
        // per-step delays, and the button is enabled again on the final tick.
        runLotteryTick();
    }

    /**
     * Each tick moves the highlight one cell and posts the next tick after that step's delay.
     * After lotteryTotalSteps moves, the index sits on lotteryTargetIndex, because
     * calculateTotalSteps made the total equal the distance modulo 8. The next tick then finishes
     * the spin.
     */
    private void runLotteryTick() {
        if (!lotterySpinning) {
            return;
        }
        // Finishing happens once the last step's delay has elapsed. Clearing lotterySpinning
        // before replaying the queue lets a queued reply start a new spin.
        if (lotteryStepCounter >= lotteryTotalSteps) {
            lotterySpinning = false;
            updateLotteryHighlight(lotteryStepIndex);
            binding.tvLotteryStart.setEnabled(true);
            // Once base data has loaded the list has 8 entries, so any clamped target passes. If
            // base data never loaded, no dialog is shown and the list is not reloaded.
            if (lotteryTargetIndex < lotteryPrizeLabels.size()) {
                if (lotteryResultData != null && lotteryResultData.getData() != null) {
                    new ScoreLotteryResultDialog(this, lotteryResultData.getData().getPname()).show();
                }
                // Reloads so the header and the lottery tip show the balance after the draw.
                getExchangeListData();
                playNextPendingLottery();
                return;
            }
            playNextPendingLottery();
            return;
        }
        lotteryStepIndex = (lotteryStepIndex + 1) % lotteryCellIds.length;
        updateLotteryHighlight(lotteryStepIndex);
        long delay = lotteryStepDurations[lotteryStepCounter++];
        // Removing first keeps at most one tick pending.
        binding.getRoot().removeCallbacks(lotteryTickRunnable);
        binding.getRoot().postDelayed(lotteryTickRunnable, delay);
    }

    /**
     * Replays only the oldest queued reply. It starts a new spin, and the rest wait for that spin
     * to end.
     */
    private void playNextPendingLottery() {
        if (!pendingLotteryJsons.isEmpty()) {
            parseScoreLotteryJson(pendingLotteryJsons.remove(0));
        }
    }

    /**
     * distance is how many forward moves reach targetIndex from startIndex on the 8-cell ring.
     * Example: start 6 and target 2 give (2-6+8)%8 = 4, so 3*8+4 = 28 steps, ending on (6+28)%8 =
     * 2. With minLaps of 3 the max keeps the first term; the floor of one lap plus distance only
     * matters for minLaps below 1.
     */
    private int calculateTotalSteps(int startIndex, int targetIndex, int minLaps) {
        int size = lotteryCellIds.length;
        int distance = (targetIndex - startIndex + size) % size;
        int totalSteps = minLaps * size + distance;//步长多少
        return Math.max(totalSteps, size + distance);
    }

    /**
     * Weights are 1/(0.35+0.65*sin(pi*ratio)) over ratio 0..1, so the first and last steps weigh
     * about 2.86 and the middle one 1. The spin starts slow, speeds up and slows to a stop. Each
     * step gets its share of totalDuration, rounded and floored at 16ms.
     */
    private long[] buildStepDurations(int totalSteps, long totalDuration) {
        if (totalSteps <= 0) {
            return new long[0];
        }
        double[] weights = new double[totalSteps];
        double sum = 0d;
        for (int i = 0; i < totalSteps; i++) {
            double ratio = totalSteps == 1 ? 1d : (double) i / (totalSteps - 1);
            double easeInOut = 0.35 + 0.65 * Math.sin(Math.PI * ratio);
            double weight = 1d / easeInOut;
            weights[i] = weight;
            sum += weight;
        }
        long[] durations = new long[totalSteps];
        long assigned = 0L;
        for (int i = 0; i < totalSteps; i++) {
            long duration = Math.round(weights[i] / sum * totalDuration);//计算每一步的持续时间
            duration = Math.max(duration, 16L);
            durations[i] = duration;
            assigned += duration;
        }
        // Rounding and the 16ms floor can make the sum drift from totalDuration, so the last step
        // absorbs the difference, itself floored at 16ms. With one step, ratio is 1 and that step
        // gets the whole 2000ms.
        int last = totalSteps - 1;
        durations[last] = Math.max(16L, durations[last] + (totalDuration - assigned));
        return durations;
    }

    /**
     * Lights only the cell at activeIndex, so -1 or any out-of-range value clears all eight. Cells
     * are looked up on each call rather than cached.
     */
    private void updateLotteryHighlight(int activeIndex) {
        for (int i = 0; i < lotteryCellIds.length; i++) {
            View cell = findViewById(lotteryCellIds[i]);
            if (cell != null) {
                if (i == activeIndex) {
                    cell.setBackgroundResource(R.drawable.bg_lottery_cell_selected);
                } else {
                    cell.setBackgroundResource(R.drawable.bg_lottery_cell_normal);
                }
            }
        }
    }

    /**
     * The reply returns as code 1000 to parseJson, and the request uses the stored user token.
     */
    private void getExchangeListData() {
        NetThread nt = new NetThread(myHandler);
        nt.SetParamExchangeList(1000, DataHelper.getInstance().getUserinfo().getToken());
        nt.start();
    }

    /**
     * Only a reply whose code parses as 200 updates listData and the screen. Anything else is
     * ignored silently.
     */
    private void parseJson(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        if (GsonCodeUtil.getInstance().parseCode(json) == 200) {
            listData = new Gson().fromJson(json, ExchangeListData.class);
            if (listData != null && listData.getData() != null) {
                intiData(listData);
            }
        }
    }

    /**
     * The reply returns as code 1002 to parseRuleJson.
     */
    private void getRuleStr() {
        NetThread nt = new NetThread(myHandler);
        nt.SetParamCoinRule(1002);
        nt.start();
    }

    /**
     * A parsed reply makes the rule icon open a dialog with the rule text, where show() runs
     * before setRule. Parse errors are swallowed and leave the icon without a click handler.
     */
    private void parseRuleJson(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        try {
            CoinRuleData data = new Gson().fromJson(json, CoinRuleData.class);
            if (data != null) {
                binding.ivScoreRule.setOnClickListener(v -> {
                    if (data != null) {
                        SignRuleDialog signRuleDialog = new SignRuleDialog(this);
                        signRuleDialog.show();
                        signRuleDialog.setRule(data.getRule());
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Called on every successful list reply. The avatar, balance and lottery tip update each time,
     * but the grid is rebuilt only while shouldRefrshList is true.
     */
    private void intiData(ExchangeListData data) {
        if (data.getData().getBaseinfo() != null) {
            ExchangeBaseinfoData baseinfo = data.getData().getBaseinfo();
            Glide.with(this).load(baseinfo.getAvatar()).into(binding.imageView2);
            coins = baseinfo.getCoins();
            binding.tvScoreNum.setText(coins + "");
            updateLotteryTip(coins);
        }
        binding.tvScoreDetail.setOnClickListener(v -> {
            Intent intent = new Intent(PrizeExchangeActivity.this, ScoreRecordsActivity.class);
            startActivity(intent);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvScoreGet.setOnClickListener(v -> {
            Intent intent = new Intent(PrizeExchangeActivity.this, TaskCenterActivity.class);
            startActivity(intent);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The exchange-records entry opens the order list only when the reply has a mybuy section.
        // Returning from that list reloads the data through onActivityResult.
        if (data.getData().getMybuy() != null) {
            binding.clExchangeRecords.setOnClickListener((v) -> {//点击兑换记录区域时调用
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("check_in", "兑换记录");
                Intent intent = new Intent(PrizeExchangeActivity.this, AppMallOrderListActivity.class);//创建活动意图
                startActivityForResult(intent, 100);//启动兑换记录界面并等待返回结果，100是请求码
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        binding.clPrizeRecords.setOnClickListener(v -> {
            getSocreLotteryRecord();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // When idle, the bottom bar shows while the grid is at its top and hides once it can
        // scroll back up. During scrolling it hides while the grid is at least as tall as its
        // container.
        binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.canScrollVertically(1);//向下滚动检查
                    if (recyclerView.canScrollVertically(-1)) {//向上滚动检查
                        binding.llBottom.setVisibility(View.GONE);
                    } else {
                        binding.llBottom.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (binding.rvList.getMeasuredHeight() >= binding.llRecyBody.getMeasuredHeight()) {
                    binding.llBottom.setVisibility(View.GONE);
                } else {
                    binding.llBottom.setVisibility(View.VISIBLE);
                }
            }
        });
        // listData is the same object as data here, because parseJson assigns it before calling
        // this method.
        if (data.getData().getCommodity() != null && shouldRefrshList) {
            loadListData(listData.getData().getCommodity(), binding.rvList);
            shouldRefrshList = false;
        }
    }

    /**
     * Sends an exchange request for the given commodity id, and the reply returns as code 1001.
     */
    private void getExchange(String id) {
        NetThread nt = new NetThread(myHandler);
        nt.SetParamGetExchange(1001, DataHelper.getInstance().getUserinfo().getToken(), id, "");
        nt.start();
    }

    /**
     * Shows the reply message whatever the code. On code 200, the commodity at index pos in
     * listData is marked as exchanged.
     */
    private void parseExchangeJson(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        ExchangeResultData data = new Gson().fromJson(json, ExchangeResultData.class);
        if (data != null) {
            GlobalToast.showToast(data.getMsg());
            if (data.getCode() == 200) {
                if (listData != null && listData.getData() != null && listData.getData().getCommodity() != null) {
                    if (pos > listData.getData().getCommodity().size()) {
                        return;
                    }
                    for (int i = 0; i < listData.getData().getCommodity().size(); i++) {
                        if (pos == i) {
                            listData.getData().getCommodity().get(i).setStatus(true);
                        }
                    }
                }
            }
        }

    }

    /**
     * The reply returns as code 5 to parseScoreDataJson.
     */
    private void getSocreLotteryBaseData() {
        NetThread nt = new NetThread(myHandler);
        nt.SetParamGetDiyeavsdata(5, "159");
        nt.start();
    }

    /**
     * The reply is a JSON array, and only its first element is used. Its eight price and image
     * fields fill cells 0..7 in order. Rule text with no non-blank CRLF-separated line hides the
     * rule title and list. Parse errors are logged and leave the previous contents.
     */
    private void parseScoreDataJson(String json) {
        if (json == null || json.isEmpty()) {
            return;
        }
        try {
            Type type = new TypeToken<List<ScoreLotteryBaseData>>() {
            }.getType();
            List<ScoreLotteryBaseData> baseData = new Gson().fromJson(json, type);
            if (baseData != null && !baseData.isEmpty()) {
                ScoreLotteryBaseData data = baseData.get(0);
                if (data != null) {
                    lotteryPrizeLabels.clear();
                    lotteryPrizeLabels.add(data.getPrice1());
                    lotteryPrizeLabels.add(data.getPrice2());
                    lotteryPrizeLabels.add(data.getPrice3());
                    lotteryPrizeLabels.add(data.getPrice4());
                    lotteryPrizeLabels.add(data.getPrice5());
                    lotteryPrizeLabels.add(data.getPrice6());
                    lotteryPrizeLabels.add(data.getPrice7());
                    lotteryPrizeLabels.add(data.getPrice8());
                    lotteryPrizeImgs.clear();
                    lotteryPrizeImgs.add(data.getImg1());
                    lotteryPrizeImgs.add(data.getImg2());
                    lotteryPrizeImgs.add(data.getImg3());
                    lotteryPrizeImgs.add(data.getImg4());
                    lotteryPrizeImgs.add(data.getImg5());
                    lotteryPrizeImgs.add(data.getImg6());
                    lotteryPrizeImgs.add(data.getImg7());
                    lotteryPrizeImgs.add(data.getImg8());
                    setLotteryPrizeContent(lotteryPrizeImgs, lotteryPrizeLabels);
                    List<String> rules = splitRuleByNewLine(data.getRule());
                    if (rules == null || rules.size() == 0) {
                        binding.tvLotteryRuleSubTitle.setVisibility(View.GONE);
                        binding.rvLotteryRules.setVisibility(View.GONE);
                    } else {
                        binding.tvLotteryRuleSubTitle.setVisibility(View.VISIBLE);
                        binding.rvLotteryRules.setVisibility(View.VISIBLE);
                        lotteryRuleAdapter.setRules(rules);
                    }
                }
            }

        } catch (Exception e) {
            Log.e("msg", "错误 " + e.getMessage());
        }
    }

    /**
     * The reply returns as code 151 to parseScoreLotteryJson.
     */
    private void getSocreLottery() {
        NetThread nt = new NetThread(myHandler);
        nt.SetParamGetCoinsprizing(151, DataHelper.getInstance().getUserinfo().getToken());
        nt.start();
    }

    /**
     * A status of 1 starts a spin to the returned position. Any other status only shows the
     * reply's message, even during a spin.
     */
    private void parseScoreLotteryJson(String json) {
        if (json == null || json.isEmpty()) {
            return;
        }
        try {
            ScoreLotteryResultData result = new Gson().fromJson(json, ScoreLotteryResultData.class);
            // A draw reply that arrives during a spin waits until that spin ends.
            if (lotterySpinning && result != null && result.getStatus() == 1) {
                pendingLotteryJsons.add(json);
                return;
            }
            lotteryResultData = result;
            if (lotteryResultData.getStatus() == 1) {
                // A status-1 reply without a position starts no spin and shows nothing.
                if (lotteryResultData.getData() != null && !TextUtils.isEmpty(lotteryResultData.getData().getPosition())) {
                    String posStr = lotteryResultData.getData().getPosition();
                    // The position is 1-based and becomes a 0-based cell clamped to 0..7: "3"
                    // gives 2, "12" gives 7, and "0" gives 0.
                    int targetIndex = NumberParseUtil.parseInt(posStr, 0) - 1;
                    if (targetIndex < 0) {
                        targetIndex = 0;
                    } else if (targetIndex >= lotteryCellIds.length) {
                        targetIndex = lotteryCellIds.length - 1;
                    }
                    startLotterySpin(targetIndex);
                }
            } else {
                if (lotteryResultData.getMsg() != null && !lotteryResultData.getMsg().isEmpty()) {
                    GlobalToast.showToastSafe(lotteryResultData.getMsg());
                }
            }
        } catch (Exception e) {
            Log.e("msg", " error  " + e.getMessage());
        }

    }

    /**
     * The reply returns as code 150 and opens a dialog listing the records.
     */
    private void getSocreLotteryRecord() {
        NetThread nt = new NetThread(myHandler);
        nt.SetParamGetCoinsprizegift(150, DataHelper.getInstance().getUserinfo().getToken());
        nt.start();
    }

    /**
     * Parse errors are ignored, so a bad reply opens no dialog.
     */
    private void parseScoreRecordsJson(String json2) {
        if (json2 == null || json2.isEmpty()) {
            return;
        }
        try {
            ScorelotteryData data = new Gson().fromJson(json2, ScorelotteryData.class);
            if (data != null) {
                new SocreLotterydialog(this, data).show();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Builds a new adapter on each call. Every item gets 4dp on both sides and 10dp below, and the
     * decoration is added only once so the spacing does not stack across rebuilds.
     */
    private void loadListData(List<ExchangeCommodityData> dataList, FixTypeXRecyclerView recycler) {
        horizontalSpace = UIUtil.dip2px(this, 4);
        int itemSpace = UIUtil.dip2px(this, 10);
        RecyclerView.ItemDecoration itemDeco = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = horizontalSpace;
                outRect.right = horizontalSpace;
                outRect.bottom = itemSpace;
            }
        };
        if (recycler.getItemDecorationCount() == 0)//没有间距装饰时才添加，避免重复
            recycler.addItemDecoration(itemDeco);
        recycler.verticalStaggeredLayoutManager(2);
        //创建列表适配器,将数据填入列表中
        adapter = new PrizeExchangeListAdapter(this);
        adapter.setList(dataList);
        // Opening a detail page passes the commodity, the current balance and its id. It also sets
        // shouldRefrshList, so the reload on return rebuilds the grid.
        adapter.setClickListener(new PrizeExchangeListAdapter.ClickListener() {
            @Override
            public void clickItem(ExchangeCommodityData data) {
                if (data != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", data);
                    bundle.putLong("coins", coins);
                    bundle.putString("id", data.getId());
                    Intent intent = new Intent(PrizeExchangeActivity.this, AppMallDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 100);
                    shouldRefrshList = true;
                }
            }
        });
        recycler.setAdapter(adapter);
    }

    /**
     * Splits only on CRLF pairs, so a lone newline stays inside a line. Lines are trimmed and
     * blank ones dropped: "a\r\n\r\n b " gives [a, b], and null or empty input gives an empty
     * list.
     */
    private List<String> splitRuleByNewLine(String rule) {
        List<String> rules = new ArrayList<>();
        if (rule == null || rule.isEmpty()) {
            return rules;
        }
        String content = rule;
        String[] parts = content.split("\\r\\n");
        for (String part : parts) {
            if (part == null) {
                continue;
            }
            String value = part.trim();
            if (!value.isEmpty()) {
                rules.add(value);
            }
        }
        return rules;
    }

    @Override//返回结果
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 comes from both the detail page and the order list. Any result code
        // triggers a list reload.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            getExchangeListData();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending spin tick so it cannot run against the destroyed activity.
        binding.getRoot().removeCallbacks(lotteryTickRunnable);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New launch intents also go to push-open tracking.
        TAPushTrackHelper.onNewIntent(this, intent);
    }

}
