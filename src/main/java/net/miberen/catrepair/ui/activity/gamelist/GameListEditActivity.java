/*
 * Shows the detail page of one game list and lets the viewer act on it according to whether they
 * own it. onCreate reads the list id, builds two lists, then starts a NetThread request whose
 * reply comes back through myHandler and is rendered by initData. The owner can add, annotate,
 * delete and make public or private; other users can follow the author, collect and like. Each
 * action posts its own NetThread request, and the matching Ret* method updates the shared state
 * flags and the views when the reply arrives. Sharing captures the page as an image that carries a
 * QR code for the list.
 */
package net.miberen.catrepair.ui.activity.gamelist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.gamelist.GameListEditAdapter;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.ResultData;
import net.miberen.catrepair.data.gamelist.GameListDetailData;
import net.miberen.catrepair.data.gamelist.GameListGameData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityGamelistEditBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.dialog.CustomDialog;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.ui.dialog.GameListRecommendDailog;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyDialogListener;
import net.miberen.catrepair.ui.dialog.signdialog.SignRuleDialog;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.ScreenShotUtils;
import net.miberen.catrepair.view.OnDoubleClickListener;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.ShareDialog;
import net.miberen.catrepair.view.ShareImgDialog;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class GameListEditActivity extends AppCompatActivity {
    /**
     * Scroll distance at which the title bar reaches full opacity; initScrollListener fades the
     * bar in linearly up to this value.
     */
    private int img_height = 200;
    /**
     * Whether the viewer follows the list's author. It is set from the server in initData and
     * flipped by RetSendFocusComment after each successful follow request.
     */
    private boolean isFocus = false;
    /**
     * Whether the viewer has collected this list. It is read by the collect click to choose
     * between adding and removing.
     */
    private boolean isCollect = false;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Collect action last sent, "1" to add and "0" to remove. RetSendCollectComment reads it to
     * decide which icon and status to apply once the server confirms.
     */
    private String action_collect = "";
    private boolean isZan = false;
    /**
     * Like action chosen by the last click, "1" or "0". RetSendAllComment does not read it; it
     * flips isZan instead.
     */
    private String operateAction = "";
    /**
     * Server id of the game list shown. It comes from the launching intent and is reused by every
     * request and refresh.
     */
    private String id = "";
    /**
     * Author uid, captured in initData. It is used as the follow target and as the entity id in
     * the stored follow state.
     */
    private String uid;
    private GameListRecommendDailog.Builder recommendDailog;
    private boolean isMine = false;
    /**
     * Visibility value sent by the last public or private toggle. RetOpenGameList reads it to
     * relabel the button and to write back to gameListDetailData.
     */
    private String openAction = "0";
    private GameListEditAdapter editAdapter;
    /**
     * Adapter for the second, non-scrolling list. That list mirrors at most the first ten games
     * for the shareable layout.
     */
    private GameListEditAdapter editAdapterShare;
    private GameListDetailData gameListDetailData;
    /**
     * When true, the page hands off to MainActivity once a non-empty list has rendered.
     */
    private boolean taskJump = false;
    private ActivityGamelistEditBinding binding;
    /**
     * QR code made for the current share. It is kept so onDestroy can recycle it.
     */
    private Bitmap qrCodeBitmap;

    /**
     * Receives every network reply on the thread whose looper was current when the activity was
     * built. msg.what equals the request code each sender passed to NetThread; for example getData
     * uses 5, so its reply reaches RetData.
     */
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Replies can arrive after the user has left the page. Touching binding or starting
            // dialogs then would act on a dead activity, so such replies are dropped.
            if (GameListEditActivity.this.isFinishing() || GameListEditActivity.this.isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    String ret = msg.getData().getString("json");
                    break;
                case 3: //增加游戏到游戏单
                    String jsonStr11 = msg.getData().getString("json");
                    RetAddGameMsg(jsonStr11);
                    break;
                case 5:
                    String jsonStr = msg.getData().getString("json");
                    RetData(jsonStr);
                    break;
                case 19:
                    String jsonStr1 = msg.getData().getString("json");
                    RetSendAllComment(jsonStr1);
                    break;
                case 135:
                    String jsonStr13 = msg.getData().getString("json");
                    RetSendDelete(jsonStr13);
                    break;
                case 147://删除游戏单
                    String jsonStr17 = msg.getData().getString("json");
                    RetDeleteGameListMsg(jsonStr17);
                    break;
                case 140:
                    String jsonStr12 = msg.getData().getString("json");
                    RetOpenGameList(jsonStr12);
                    break;
                case 101://关注
                    String jsonStr4 = msg.getData().getString("json");
                    RetSendFocusComment(jsonStr4);
                    break;

                case 102://收藏
                    String jsonSt5 = msg.getData().getString("json");
                    RetSendCollectComment(jsonSt5);
                    break;

                default:
                    break;
            }
            // Runs for every message, including those already handled by a case above.
            super.handleMessage(msg);
        }
    };

    /**
     * Reads the intent extras before initView and getData, because both the click handlers and the
     * first request depend on id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lets the push analytics helper inspect the launch intent before the activity sets up its
        // views.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivityGamelistEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // May be null if the caller gave no "id". The value is then sent unchanged with every
        // request.
        id = getIntent().getStringExtra("id");
        taskJump = getIntent().getBooleanExtra("taskJump", false);
        initView();
        // Starts the single detail request. Nothing else is filled in until RetData succeeds.
        getData(id);
    }

    /**
     * Builds both RecyclerViews and their adapters once. The clickable list uses editAdapter, and
     * the share copy uses a layout manager that cannot scroll, so it lays out every row it is
     * given.
     */
    private void initView() {
        // The title bar starts invisible. The scroll listener then raises its alpha as the page
        // scrolls.
        binding.lyTitle.setAlpha(0);
        initScrollListener();
        binding.ivLeft.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.leftTitle.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.brvList.setItemViewCacheSize(20);
        binding.brvList.setDrawingCacheEnabled(true);
        binding.brvList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvList.setLayoutManager(layoutManager);
        // The decoration is added only when none is present, so the 10dp bottom gap is not stacked
        // if this setup runs more than once.
        boolean flag = binding.brvList.getItemDecorationCount() == 0;
        if (flag) {
            binding.brvList.addItemDecoration(new RecyclerView.ItemDecoration() {

                // Converts 10dp to pixels once, when the decoration is created, rather than on
                // each layout pass.
                final int space = UIUtil.dip2px(GameListEditActivity.this, 10);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int itemCount = state.getItemCount();
                    int childLayoutPosition = parent.getChildLayoutPosition(view);
                    // Views that are being removed have no layout position; they get no offset.
                    if (childLayoutPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // 设置底部间隔
                    outRect.bottom = space;
                }
            });
        }
        // Row callbacks give the clicked item. Each handler ignores a row whose data or oday is
        // missing, because every action needs the oday id.
        editAdapter = new GameListEditAdapter(this);
        editAdapter.setListener(new GameListEditAdapter.OnItemClickListener() {
            @Override
            public void clickItem(int pos, GameListGameData data) {
                if (data == null || data.getOday() == null) {
                    return;
                }
                Intent intent = new Intent();
                // The detail screen receives the game's oday id under the "json" key.
                intent.putExtra("json", data.getOday().getOdayid());
                intent.setClass(GameListEditActivity.this, AppXsActivity.class);
                startActivity(intent);
            }

            @Override
            public void editMsg(int pos, GameListGameData data) {
                if (data == null || data.getOday() == null) {
                    return;
                }
                showRecommendDialog(data.getOday().getOdayid());
            }

            @Override
            public void delete(int pos, GameListGameData data) {
                if (data == null || data.getOday() == null) {
                    return;
                }
                CustomDialog.Builder builder = new CustomDialog.Builder(GameListEditActivity.this);
                builder.setMessage("确定删除该游戏嘛？");
                builder.setTitle("提示");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Sends the list id held by the activity together with this game's oday
                        // id. The reply, code 135, reloads the list on success.
                        deleteGame(data.getOday().getOdayid());
                        dialog.dismiss();
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.create().show();
            }

            @Override
            public void clickGame(int pos, GameListGameData data) {

            }

        });
        // Only the visible list is interactive; editAdapterShare gets no listener.
        binding.brvList.setAdapter(editAdapter);

        // Disabling vertical scroll makes the share list measure all of its rows inside the page,
        // so a screenshot of the page includes them instead of a scrolled window.
        LinearLayoutManager layoutShareManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutShareManager.setOrientation(RecyclerView.VERTICAL);
        binding.brvListShare.setItemViewCacheSize(20);
        binding.brvListShare.setDrawingCacheEnabled(true);
        binding.brvListShare.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvListShare.setLayoutManager(layoutShareManager);
        // Gives the share list the same 10dp bottom gap, so the captured image spaces rows like
        // the on-screen list.
        boolean flag1 = binding.brvListShare.getItemDecorationCount() == 0;
        if (flag1) {
            binding.brvListShare.addItemDecoration(new RecyclerView.ItemDecoration() {

                final int space = UIUtil.dip2px(GameListEditActivity.this, 10);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int itemCount = state.getItemCount();
                    int childLayoutPosition = parent.getChildLayoutPosition(view);
                    if (childLayoutPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    outRect.bottom = space;
                }
            });
        }
        // Its type is set to 1 in initData, and it receives a trimmed copy of the games.
        editAdapterShare = new GameListEditAdapter(this);
        binding.brvListShare.setAdapter(editAdapterShare);
    }

    /**
     * Links title-bar visibility and opacity to the scroll offset that the listener passes as its
     * second argument.
     */
    private void initScrollListener() {
        binding.lineScroll.setOnVerticalScrollChangeListener((v, scrollX, scrollY, oldScrollX) -> {
            Log.d("scrollY:", "    " + scrollX);
            // The bar is fully hidden for offsets under 30 so it takes no touches near the top.
            if (scrollX < 30) {
                binding.lyTitle.setVisibility(View.GONE);
            } else {
                binding.lyTitle.setVisibility(View.VISIBLE);
            }
            if (scrollX < img_height) {
                // Linear fade. With img_height 200 and an offset of 100, alpha is
                // (100*100/200)/100 = 0.5; at 200 or more it is clamped to 1.
                binding.lyTitle.setAlpha((scrollX * 100.0F / img_height) / 100.0F);
            } else {
                binding.lyTitle.setAlpha(1);
            }
        });
    }

    /**
     * Sends the user to login with request code 101. If the stored protocol consent is false, it
     * first shows the consent popup and goes to login only after that is accepted.
     */
    private void getProtocolLogin() {
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener itemsOnClick = position -> {
                // Only a non-zero position counts as acceptance. It saves consent, starts the
                // app's third-party setup if the Application is available, then opens login.
                if (position != 0) {// 确定
                    DataHelper.getInstance().saveProtocol(true);
                    App app = ApplicationUtil.getUILApplication(this);
                    if (app != null) {
                        app.initThird();
                    }
                    Intent apkIntent = new Intent(this, AppLoginActivity.class);
                    startActivityForResult(apkIntent, 101);
                }
            };
            Private_popWindow popupWindow = new Private_popWindow(itemsOnClick, this);
            // Showing the popup is posted 30 ms later on clAll, so it anchors to a view that has
            // been laid out.
            binding.clAll.postDelayed(() -> popupWindow.showAsDropDown(binding.clAll), 30);
        } else {
            // Consent is already stored, so login opens straight away.
            Intent apkIntent = new Intent(this, AppLoginActivity.class);
            startActivityForResult(apkIntent, 101);
        }
    }

    /**
     * Posts the detail request under code 5 with the current user's token. It is called on create
     * and again after adds, deletes and returns from the search screen.
     */
    private void getData(String id) {
        NetThread netThread = new NetThread(myHandler);
        // getUserinfo() is dereferenced here without a null check, so it must be non-null when
        // this runs.
        netThread.SetGameListDetail(5, id, DataHelper.getInstance().getUserinfo().getToken());
        netThread.start();
    }

    /**
     * Parses the code-5 reply into GameListDetailData. It renders the page only for code 200 and
     * shows the server's msg otherwise.
     */
    private void RetData(String jsonStr) {
        GameListDetailData baseData;
        // A null or empty body leaves the page and gameListDetailData as they were.
        if (jsonStr == null || "".equals(jsonStr)) {
            return;
        }
        try {
            Gson gson = new Gson();
            baseData = gson.fromJson(jsonStr, GameListDetailData.class);
            // Stored before the code check, so even a non-200 result replaces the cached detail
            // that RetOpenGameList later updates.
            gameListDetailData = baseData;
            if (baseData != null) {
                // Any parse or rendering exception inside initData is caught here and silently
                // ends the refresh.
                if (baseData.getCode() == 200) {
                    initData(baseData);
                } else {
                    GlobalToast.showToastShort(baseData.getMsg());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fills every on-screen view and its "Share" twin from one response and binds all action
     * listeners. It then chooses owner or visitor mode, and may open the add-games screen or hand
     * off to MainActivity.
     */
    private void initData(GameListDetailData data) {

        // When data is null the whole page stays as it was, including click handlers from a
        // previous load.
        if (data.getData() != null) {
            if (data.getData().getInfo() != null) {
                Glide.with(this).load(data.getData().getInfo().getGlimg()).into(binding.civImg);
                Glide.with(this).load(data.getData().getInfo().getGlimg()).into(binding.civImgShare);
                // One blur transformation is reused for both background images, so the on-screen
                // and share headers match.
                final MultiTransformation transformation = new MultiTransformation<Bitmap>(new  BlurTransformation(100));
                Glide.with(this).load(data.getData().getInfo().getGlimg()).apply(RequestOptions.bitmapTransform(transformation)).into(binding.imageBg);
                Glide.with(this).load(data.getData().getInfo().getGlimg()).apply(RequestOptions.bitmapTransform(transformation)).into(binding.imageBgShare);
                binding.tvTitle.setText(data.getData().getInfo().getGlname());
                binding.tvTitleShare.setText(data.getData().getInfo().getGlname());
                String updateTime = "";
                if (data.getData().getInfo().getAddtime() != null) {
                    // Addtime is turned into a string and formatted by getCurrentDateToString,
                    // which expects a seconds or milliseconds timestamp.
                    updateTime = getCurrentDateToString("" + data.getData().getInfo().getAddtime());
                }
                // The label is the creation prefix plus the date, then four spaces and the
                // description when glcon is non-null. With a null glcon it is only the prefix and
                // the date; with a null addtime the date part is empty.
                updateTime = "创建于" + (data.getData().getInfo().getGlcon() != null ? updateTime + "    " + data.getData().getInfo().getGlcon() : updateTime);
                binding.tvTime.setOnClickListener(new OnDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        // Opens the full description in a dialog only when the time view reports
                        // expand state 0 and a non-empty description exists. The dialog is shown
                        // before its title and text are set.
                        if (binding.tvTime.getExpandState() == 0 && data.getData().getInfo().getGlcon() != null && !"".equals(data.getData().getInfo().getGlcon())) {
                            SignRuleDialog ruleDialog=new SignRuleDialog(GameListEditActivity.this);
                            ruleDialog.show();
                            ruleDialog.setTitle(data.getData().getInfo().getGlname());
                            ruleDialog.setRule(data.getData().getInfo().getGlcon());
                        }
                    }
                });
                binding.tvTime.setText(updateTime);
                binding.tvTimeShare.setText(updateTime);
            }
            // Everything that depends on the author, including follow, owner mode and the add and
            // visibility buttons, sits inside this block, so a missing user leaves those controls
            // unbound.
            if (data.getData().getUser() != null) {
                Glide.with(this).load(data.getData().getUser().getAvatar()).into(binding.civHeader);
                Glide.with(this).load(data.getData().getUser().getAvatar()).into(binding.civHeaderShare);
                Glide.with(this).load(data.getData().getUser().getAvatar()).into(binding.imageView2);
                binding.tvName.setText(data.getData().getUser().getUsername());
                binding.tvNameShare.setText(data.getData().getUser().getUsername());
                binding.tvFollow.setVisibility(View.VISIBLE);
                binding.tvFollowShare.setVisibility(View.VISIBLE);
                // Saved in a field because the follow click and RetSendFocusComment read it later,
                // outside this method.
                uid = data.getData().getUser().getUid();

                // The header row, the second avatar and the name all open the author's profile,
                // passing the author uid as "arg_id".
                binding.llHeader.setOnClickListener(v -> {
                    Intent intent = new Intent(this, OtherPersonalHomepageActivity.class);
                    intent.putExtra("arg_id", data.getData().getUser().getUid());
                    startActivity(intent);
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });

                binding.clImageView2.setOnClickListener(v -> {
                    Intent intent = new Intent(this, OtherPersonalHomepageActivity.class);
                    intent.putExtra("arg_id", data.getData().getUser().getUid());
                    startActivity(intent);
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });

                binding.tvName.setOnClickListener(v -> {
                    Intent intent = new Intent(this, OtherPersonalHomepageActivity.class);
                    intent.putExtra("arg_id", data.getData().getUser().getUid());
                    startActivity(intent);
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
                // The share copy always uses adapter type 1, whoever is viewing.
                editAdapterShare.setType(1);
                // Owner and visitor modes apply only to a logged-in user, meaning one with a
                // non-empty token. Logged-out viewers fall to the else branch and get type 1 with
                // no owner buttons.
                if (DataHelper.getInstance().getUserinfo() != null && !TextUtils.isEmpty(DataHelper.getInstance().getUserinfo().getToken())) {
                    // The viewer owns the list when their uid equals the author's. Owners get
                    // delete, add and visibility controls and type-0 rows, which offer the edit
                    // and delete callbacks; follow and collect are hidden.
                    if (DataHelper.getInstance().getUserinfo().getUid().equals(data.getData().getUser().getUid())) {
                        binding.tvFollow.setVisibility(View.GONE);
                        binding.tvFollowShare.setVisibility(View.GONE);
                        binding.ivDelete.setVisibility(View.VISIBLE);
                        editAdapter.setType(0);
                        binding.tvAddGame.setVisibility(View.VISIBLE);
                        binding.tvOpen.setVisibility(View.VISIBLE);
                        binding.ivCollect.setVisibility(View.GONE);
                        // Onlymyself "0" shows the public label and any other value the private
                        // label; RetOpenGameList keeps the two in step.
                        if ("0".equals(data.getData().getInfo().getOnlymyself())) {
                            binding.tvOpen.setText("公开");
                        } else {
                            binding.tvOpen.setText("私密");
                        }
                        // Deleting the whole list asks for confirmation first. Confirming sends
                        // code 147, and on success the page sets result 1 and closes.
                        binding.ivDelete.setOnClickListener(v -> {
                            CustomDialog.Builder builder = new CustomDialog.Builder(GameListEditActivity.this);
                            builder.setMessage("确定删除游戏单嘛？");
                            builder.setTitle("提示");
                            builder.setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            deleteGameList(id);
                                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                                        }
                                    });
                            builder.setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                                        }
                                    });
                            builder.create().show();
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    } else {
                        // Visitors see type-1 rows, the collect button and a follow label taken
                        // from the server's isfcs flag.
                        editAdapter.setType(1);
                        binding.ivDelete.setVisibility(View.GONE);
                        if (data.getData().getUser().getIsfcs()) {
                            isFocus = true;
                            binding.tvFollow.setText("已关注");
                            binding.tvFollowShare.setText("已关注");
                        } else {
                            isFocus = false;
                            binding.tvFollow.setText("关注");
                            binding.tvFollowShare.setText("关注");
                        }
                        binding.ivCollect.setVisibility(View.VISIBLE);
                        binding.tvAddGame.setVisibility(View.GONE);
                        binding.tvOpen.setVisibility(View.GONE);
                    }
                    // A second ownership check uses the info uid rather than the user uid. Only
                    // when it matches does the search screen open with request code 100, told
                    // whether the list already has games.
                    binding.tvAddGame.setOnClickListener(v -> {
                        if (!TextUtils.isEmpty(DataHelper.getInstance().getUserinfo().getUid()) && data.getData().getInfo() != null && DataHelper.getInstance().getUserinfo().getUid().equals("" + data.getData().getInfo().getUid())) {
                            boolean hasGames = data.getData().getGame() != null && data.getData().getGame().size() > 0;
                            Intent intent = new Intent(this, GameListSearchActivity.class);
                            intent.putExtra("has_games", hasGames);
                            intent.putExtra("id",id);
                            startActivityForResult(intent, 100);
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    // Sends the opposite of the current onlymyself value ("0" to "1" and otherwise
                    // to "0") and records it in openAction for RetOpenGameList.
                    binding.tvOpen.setOnClickListener(new OnDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View view) {
                            // Reads onlymyself from the data captured by this listener.
                            // RetOpenGameList writes the new value into gameListDetailData, which
                            // this same object holds when it came from RetData, so the next tap
                            // toggles again.
                            if ("0".equals(data.getData().getInfo().getOnlymyself())) {
                                openAction = "1";
                            } else {
                                openAction = "0";
                            }
                            openGameList(openAction);
                        }
                    });

                } else {
                    editAdapter.setType(1);
                    binding.tvAddGame.setVisibility(View.GONE);
                    binding.tvOpen.setVisibility(View.GONE);
                }
                // A logged-out viewer is sent through consent and login. Otherwise the current
                // isFocus picks unfollow ("0") or follow ("1"), and only a follow is reported to
                // analytics.
                binding.tvFollow.setOnClickListener(v -> {
                    if (DataHelper.getInstance().getUserinfo().getToken() == null || "".equals(DataHelper.getInstance().getUserinfo().getToken())) {
                        getProtocolLogin();
                    } else {
                        if (isFocus) {
                            NetSendFocus("" + uid, "0");
                        } else {
                            NetSendFocus("" + uid, "1");
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("gamelist",
                                    "内页关注");
                        }
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            // The collect icon and isCollect come from the server's isfav flag on each load.
            if (data.getData().getIsfav()) {
                isCollect = true;
                binding.ivCollect.setImageResource(R.mipmap.iv_gamelist_collect);
                binding.ivCollectShare.setImageResource(R.mipmap.iv_gamelist_collect);
            } else {
                binding.ivCollect.setImageResource(R.mipmap.iv_gamelist_collect_normal);
                binding.ivCollectShare.setImageResource(R.mipmap.iv_gamelist_collect_normal);
                isCollect = false;
            }
            // Updates the locally stored like status with key 6 right away. The collect state and
            // icon change only when the code-102 reply succeeds.
            binding.ivCollect.setOnClickListener(v -> {
                if (DataHelper.getInstance().getUserinfo().getToken() == null || "".equals(DataHelper.getInstance().getUserinfo().getToken())) {
                    getProtocolLogin();
                } else {
                    // Flips the stored entry: it is removed if present and added if absent,
                    // whatever the server later answers.
                    if (DataHelper.getInstance().getUserinfo().isFindLikeStatus(6, id)) {
                        DataHelper.getInstance().getUserinfo().RemoveLikeStatus(6, id);
                    } else {
                        DataHelper.getInstance().getUserinfo().AddLikeStatus(6, id);
                    }
                    // The action is saved in action_collect before sending, because the reply
                    // handler decides the final state from it, not from isCollect.
                    if (isCollect) {
                        action_collect = "0";
                        NetSendCollect("" + id, "0");
                    } else {
                        action_collect = "1";
                        NetSendCollect("" + id, "1");
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("gamelist",
                                "内页收藏");
                    }
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Like state comes from the server's iszan flag. The click below toggles stored status
            // key 5 and sends "del" or "positive" under code 19.
            if (data.getData().getIszan()) {
                isZan = true;
                binding.ivDing.setImageResource(R.mipmap.iv_gamelist_zan);
                binding.ivDingShare.setImageResource(R.mipmap.iv_gamelist_zan);
            } else {
                isZan = false;
                binding.ivDing.setImageResource(R.mipmap.iv_gamelist_zan_nomal);
                binding.ivDingShare.setImageResource(R.mipmap.iv_gamelist_zan_nomal);
            }
            binding.ivDing.setOnClickListener(v -> {
                if (DataHelper.getInstance().getUserinfo().getToken() == null || "".equals(DataHelper.getInstance().getUserinfo().getToken())) {
                    getProtocolLogin();
                } else {
                    if (DataHelper.getInstance().getUserinfo().isFindLikeStatus(5, id)) {
                        DataHelper.getInstance().getUserinfo().RemoveLikeStatus(5, id);
                    } else {
                        DataHelper.getInstance().getUserinfo().AddLikeStatus(5, id);
                    }
                    // The request carries type "6". RetSendAllComment flips isZan on success, so
                    // the icon follows the request only if no second tap is made before the reply.
                    if (isZan) {
                        operateAction = "0";
                        NetSendDing("6", id, "del");
                    } else {
                        operateAction = "1";
                        NetSendDing("6", id, "positive");
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("gamelist",
                                "内页点赞");
                    }
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            // With no games, both empty placeholders show and both lists hide.
            if (data.getData().getGame() == null || data.getData().getGame().size() <= 0) {
                binding.llEmpty.setVisibility(View.VISIBLE);
                binding.llEmptyShare.setVisibility(View.VISIBLE);
                binding.brvList.setVisibility(View.GONE);
                binding.brvListShare.setVisibility(View.GONE);
                // An owner with an empty list is sent straight to the search screen with request
                // code 100; returning with result 100 reloads the page.
                if (!TextUtils.isEmpty(DataHelper.getInstance().getUserinfo().getUid()) && data.getData().getInfo() != null && DataHelper.getInstance().getUserinfo().getUid().equals("" + data.getData().getInfo().getUid())) {
                    boolean hasGames = data.getData().getGame() != null && data.getData().getGame().size() > 0;
                    Intent intent = new Intent(this, GameListSearchActivity.class);
                    intent.putExtra("has_games", hasGames);
                    intent.putExtra("id",id);
                    startActivityForResult(intent, 100);
                }
            } else {
                binding.llEmpty.setVisibility(View.GONE);
                binding.llEmptyShare.setVisibility(View.GONE);
                binding.brvList.setVisibility(View.VISIBLE);
                binding.brvListShare.setVisibility(View.VISIBLE);
                editAdapter.setList(data.getData().getGame());
                editAdapter.notifyDataSetChanged();

                // The share list is capped at ten games. For example, 15 games give the first 10
                // and show the "more" hint, while 7 games are passed as is and the hint is hidden.
                List<GameListGameData> temp = new ArrayList<>();
                if (data.getData().getGame().size() > 10) {
                    for (int i = 0; i < 10; i++) {
                        temp.add(data.getData().getGame().get(i));
                    }
                    binding.tvShareMore.setVisibility(View.VISIBLE);
                } else {
                    // The same List instance that editAdapter holds is reused here, not copied.
                    temp = data.getData().getGame();
                    binding.tvShareMore.setVisibility(View.GONE);
                }
                editAdapterShare.setList(temp);
                editAdapterShare.notifyDataSetChanged();
                // TaskJump makes the page open MainActivity with "turngroup" 1 in a new task and
                // then finish. This happens only once a non-empty list has loaded.
                if (taskJump) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("turngroup", 1);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }
            // Sharing needs stored protocol consent. Without it, the consent popup runs first and
            // sharing starts only after acceptance.
            binding.ivThreepoint.setOnClickListener(v -> {
                if (!DataHelper.getInstance().getProtocol()) {
                    Private_popWindow.OnItemClickListener itemsOnClick = position -> {
                        if (position != 0) {// 确定
                            DataHelper.getInstance().saveProtocol(true);
                            App app = ApplicationUtil.getUILApplication(this);
                            if (app != null) {
                                app.initThird();
                            }
                            ShareMsg(v);
                        }
                    };
                    Private_popWindow popupWindow = new Private_popWindow(itemsOnClick, this);
                    binding.clAll.postDelayed(() -> popupWindow.showAsDropDown(binding.clAll), 30);
                } else {
                    ShareMsg(v);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * 时间戳转换成日期格式字符串
     */
    public String getCurrentDateToString(String dateTime) {
        // Formats a timestamp string as yyyy/MM/dd in the device's default time zone. A 10-digit
        // value is taken as seconds and gets "000" appended to become milliseconds; any other
        // length is used as milliseconds.
        String date = "";
        if(dateTime.length() == 10 ){ //若时间戳为秒,转换为毫秒，加3个零，若时间戳为毫秒，则不用
            dateTime = dateTime + "000";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        // A non-numeric string throws NumberFormatException here, which reaches RetData's catch
        // through initData.
        Long times = new Long(dateTime);
        date = format.format(new Date(times));
        return date;
    }

    /**
     * Sends a follow or unfollow request for the author with type "6" and request code 101. Its
     * reply is handled by RetSendFocusComment.
     */
    private void NetSendFocus(String id, String action) {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetPostParamByUserCollectOper(101, DataHelper.getInstance().getUserinfo().getToken(), "6", id, action, "");
        netThread.start();
    }

    /**
     * On code 200 it flips isFocus and both follow labels, and stores a CollectData with type "6"
     * and the author uid holding the new status. It then notifies the main screen and toasts the
     * server's data text; otherwise it toasts msg.
     */
    private void RetSendFocusComment(String jsonStr) {
        try {
            JSONObject obj = new JSONObject(jsonStr);
            if (obj.getInt("code") == 200) {
                String ret = obj.getString("data");
                CollectData collectData = new CollectData();
                collectData.setType("6");
                collectData.setEntityid(uid);
                // The new state is the opposite of isFocus, not the action that was sent. Two
                // quick taps both send the same action, yet each success reply flips the label.
                if (isFocus) {
                    isFocus = false;
                    binding.tvFollow.setText("关注");
                    binding.tvFollowShare.setText("关注");
                    collectData.setStatus("0");
                } else {
                    isFocus = true;
                    binding.tvFollow.setText("已关注");
                    binding.tvFollowShare.setText("已关注");
                    collectData.setStatus("1");
                }
                // Called after the flip, so it passes the new follow state.
                SendMainFocusMsg(isFocus ? 1 : 0);
                DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                GlobalToast.showToastShort(ret);
            } else {
                String ret = obj.getString("msg");
                GlobalToast.showToastShort(ret);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the collect request with type "11" and code 102. The entity is this list's id, and
     * action is "1" to add or "0" to remove.
     */
    private void NetSendCollect(String id, String action) {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetPostParamByUserCollectOper(102, DataHelper.getInstance().getUserinfo().getToken(), "11", id, action, "");
        netThread.start();
    }

    /**
     * On code 200 it sets isCollect, both icons and the stored CollectData (type "11") from
     * action_collect. It then toasts the data text, or toasts msg on failure.
     */
    private void RetSendCollectComment(String jsonStr) {
        try {
            JSONObject obj = new JSONObject(jsonStr);
            if (obj.getInt("code") == 200) {
                CollectData collectData = new CollectData();
                collectData.setType("11");
                collectData.setEntityid(id);
                // Using action_collect means the result matches the request that was last sent.
                // For example, with action "1" the icon becomes the collected one even if
                // isCollect was already true.
                if (action_collect.equals("1")) {
                    collectData.setStatus("1");
                    isCollect = true;
                    binding.ivCollect.setImageResource(R.mipmap.iv_gamelist_collect);
                    binding.ivCollectShare.setImageResource(R.mipmap.iv_gamelist_collect);
                } else {
                    collectData.setStatus("0");
                    isCollect = false;
                    binding.ivCollect.setImageResource(R.mipmap.iv_gamelist_collect_normal);
                    binding.ivCollectShare.setImageResource(R.mipmap.iv_gamelist_collect_normal);
                }
                DataHelper.getInstance().getUserinfo().setCollectData(collectData);

                String ret = obj.getString("data");
                GlobalToast.showToast(ret);
            } else {
                String ret = obj.getString("msg");
                GlobalToast.showToast(ret);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a like or unlike with the given type, id and action under code 19. The reply goes to
     * RetSendAllComment.
     */
    private void NetSendDing(String type, String id, String action) {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetPostParamByFeedearnCommentOper(19, DataHelper.getInstance().getUserinfo().getToken(), type, id, action, "");
        netThread.start();
    }

    /**
     * On code 200 it flips isZan and both like icons and toasts the data text; otherwise it toasts
     * msg. No stored status is written here; the click did that before sending.
     */
    private void RetSendAllComment(String jsonStr) {
        try {
            JSONObject obj = new JSONObject(jsonStr);
            if (obj.getInt("code") == 200) {
                String ret = obj.getString("data");
                // The toggle is relative to the current isZan, not to operateAction.
                if (isZan) {
                    isZan = false;
                    binding.ivDing.setImageResource(R.mipmap.iv_gamelist_zan_nomal);
                    binding.ivDingShare.setImageResource(R.mipmap.iv_gamelist_zan_nomal);
                } else {
                    isZan = true;
                    binding.ivDing.setImageResource(R.mipmap.iv_gamelist_zan);
                    binding.ivDingShare.setImageResource(R.mipmap.iv_gamelist_zan);
                }
                GlobalToast.showToast(ret);
            } else {
                String ret = obj.getString("msg");
                GlobalToast.showToast(ret);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter is the game's oday id, while this.id is the list that contains it; both go to
     * the delete request.
     */
    private void deleteGame(String id) {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetDeleteGameListGame(135, this.id, id, DataHelper.getInstance().getUserinfo().getToken());
        netThread.start();
    }

    /**
     * On code 200 it toasts the result and reloads the whole detail page, so both lists and the
     * empty state are rebuilt from the server.
     */
    private void RetSendDelete(String jsonStr) {
        ResultData baseData;
        if (jsonStr == null || "".equals(jsonStr)) {
            return;
        }
        try {
            Gson gson = new Gson();
            baseData = gson.fromJson(jsonStr, ResultData.class);

            if (baseData != null) {
                if (baseData.getCode() == 200) {
                    GlobalToast.showToastShort(baseData.getData());
                    getData(id);
                } else {
                    GlobalToast.showToastShort(baseData.getMsg());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Asks the server to set the list's visibility to action under code 140.
     */
    private void openGameList(String action) {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetGameListOpen(140, id, action, DataHelper.getInstance().getUserinfo().getToken());
        netThread.start();
    }

    /**
     * On code 200 it relabels the button from openAction, writes it into the cached detail, and
     * stores a CollectData of type "12" for this list. Parse errors are ignored.
     */
    private void RetOpenGameList(String jsonStr) {
        ResultData baseData;
        if (jsonStr == null || "".equals(jsonStr)) {
            return;
        }
        try {
            Gson gson = new Gson();
            baseData = gson.fromJson(jsonStr, ResultData.class);

            if (baseData != null) {
                if (baseData.getCode() == 200) {
                    CollectData collectData = new CollectData();
                    collectData.setType("12");
                    collectData.setEntityid(id);
                    // "0" shows the public label and stores status "0"; any other value shows the
                    // private label and status "1", matching the initData labels.
                    if ("0".equals(openAction)) {
                        binding.tvOpen.setText("公开");
                        collectData.setStatus("0");
                    } else {
                        collectData.setStatus("1");
                        binding.tvOpen.setText("私密");
                    }
                    // Writing back to the cached model lets the next tap on the visibility button
                    // read the updated onlymyself and toggle the other way.
                    if (gameListDetailData != null && gameListDetailData.getData() != null && gameListDetailData.getData().getInfo() != null) {
                        gameListDetailData.getData().getInfo().setOnlymyself(openAction);
                    }
                    DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                    GlobalToast.showToastShort(baseData.getData());
                } else {
                    GlobalToast.showToastShort(baseData.getMsg());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 推荐理由
     */
    public void showRecommendDialog(String gameId) {
        // A new builder is made on each call, replacing the previous one in recommendDailog. Only
        // the submit callback acts; it sends the typed text as the game's recommendation.
        recommendDailog = GameListRecommendDailog.NewBuilder(this);
        recommendDailog.CreateDialog().SetListener(new ReplyDialogListener() {
            @Override
            public void OnBtnCommentClick(String content) {
                GameListEditActivity.this.addGameList(gameId, content);
            }

            @Override
            public void OnBtnTempComment(String comment) {
            }
        }).SetHint("写几句推荐语").ShowDialog().build();
    }

    /**
     * Asks the app's main handler to process message 1002 and refresh follow state elsewhere. The
     * isFocus argument is not put in the message.
     */
    private void SendMainFocusMsg(int isFocus) {
        if (GameListEditActivity.this.isDestroyed() || GameListEditActivity.this.isFinishing()) {
            return;
        }
        App app = ApplicationUtil.getUILApplication(this);
        if (app == null) {
            return;
        }

        // Nothing is sent if the Application cannot be resolved or this page is finishing.
        app.getMyMainHandler().sendEmptyMessage(1002);
    }

    /**
     * Adds or updates a game in this list with a recommendation text, under code 3. RetAddGameMsg
     * reloads the page on success.
     */
    private void addGameList(String gameId, String reason) {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetAddGameListGame(3, id, gameId, reason, DataHelper.getInstance().getUserinfo().getToken());
        netThread.start();
    }

    /**
     * On code 200 it toasts the server text and calls getData again so the edited row shows the
     * new reason.
     */
    private void RetAddGameMsg(String jsonStr) {
        ResultData baseData;
        if (jsonStr == null || "".equals(jsonStr)) {
            return;
        }
        try {
            Gson gson = new Gson();
            baseData = gson.fromJson(jsonStr, ResultData.class);

            if (baseData != null) {
                if (baseData.getCode() == 200) {
                    GlobalToast.showToastShort(baseData.getData());
                    getData(id);
                } else {
                    GlobalToast.showToastShort(baseData.getMsg());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the share dialog and draws the QR code into the page. It then captures binding.svAll
     * as the image that each share target sends.
     */
    private void ShareMsg(View v) {

        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("gamelist",
                "内页分享");


        ShareImgDialog shareDialog = new ShareImgDialog(GameListEditActivity.this, R.style.MyDialog, 1);
        Window window = shareDialog.getWindow();
        // Lets the dialog draw under a transparent status bar instead of a fullscreen window; the
        // colour call exists only from API 21.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//设置状态栏透明
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        int width = UIUtil.dip2px(this, 100);
        int height = width;
        String url = "https://www.share.example/mobile/transfer?yxdid=" + id;
        // The QR code is 100dp square and encodes a link carrying this list's id. It must be set
        // on ivQrcode before the screenshot below, or the capture would not include it.
        qrCodeBitmap = EncodingUtils.createQRCode(url, width, height, null);
        binding.ivQrcode.setImageBitmap(qrCodeBitmap);

        shareDialog.setImgType(1);
        shareDialog.setShareMsg("猫修app 让游戏更简单", "游戏单", "",
                "", "", "");
        shareDialog.setType(6);
        shareDialog.shareMsg();
        // The preview image is taken once here. Each share target below captures the view again so
        // it uses the page as it looks at tap time.
        shareDialog.setImgPath(ScreenShotUtils.shotScreenBitmap(binding.svAll, this, 3,""));
        shareDialog.setClickListener(new ShareDialog.ClickListener() {
            @Override
            public void clickShareType(int type) {

                // Types 1 and 2 share a bitmap with mode 0 or 1. Types 3 and 4 first save the view
                // to a file and share that path with mode 1 or 2, and skip sharing if no path
                // comes back.
                if (type == 1) {
                    if (shareDialog != null) {
                        shareDialog.sharePicture(ScreenShotUtils.shotScreenBitmap(binding.svAll, GameListEditActivity.this, 3,""), 0);
                    }
                } else if (type == 2) {
                    if (shareDialog != null) {
                        shareDialog.sharePicture(ScreenShotUtils.shotScreenBitmap(binding.svAll,GameListEditActivity.this, 3,""), 1);
                    }
                } else if (type == 3) {
                    // ShotScreenView returns a file path; an empty or null path means the capture
                    // failed.
                    String path = ScreenShotUtils.shotScreenView(binding.svAll,GameListEditActivity.this, 3,"");
                    if (path != null && !"".equals(path)) {
                        if (shareDialog != null) {
                            shareDialog.shareQQPic(GameListEditActivity.this, "猫修", path, 1);
                        }
                    }
                } else if (type == 4) {
                    String path = ScreenShotUtils.shotScreenView(binding.svAll, GameListEditActivity.this, 3,"");
                    if (path != null && !"".equals(path)) {
                        if (shareDialog != null) {
                            shareDialog.shareQQPic(GameListEditActivity.this, "猫修", path, 2);
                        }
                    }
                }
            }

            @Override
            public void shareResult() {

            }

            @Override
            public void clickDelete(int position) {

            }

            @Override
            public void clickReport() {

            }

            @Override
            public void clickCopyUrl() {

            }

            @Override
            public void clickBlackList() {

            }

            @Override
            public void clickCollect() {

            }

            @Override
            public void clickEdit() {

            }

            @Override
            public void clickPic() {

            }

            @Override
            public void clickShareFriend() {

            }

            // Saving closes the dialog first, then saves the page if storage permission is held,
            // or starts the permission request.
            @Override
            public void clickSaveImg() {
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
               shotSreen();
            }
        });
        shareDialog.show();
    }

    /**
     * Saves a screenshot of the page when storage permission is present and toasts whether it
     * worked. When permission is missing, the save is retried from onRequestPermissionsResult
     * after the user grants it.
     */
    public void shotSreen() {
        if (verifyStoragePermissions(this)) {
            if (ScreenShotUtils.shotScreenView2(binding.svAll,this, 3,"")) {
                GlobalToast.showToast("保存图片成功");
            } else {
                GlobalToast.showToast("保存图片出错了");
            }
        }
    }

    /**
     * 检查动态权限
     */
    public boolean verifyStoragePermissions(Activity activity) {
        // Returns true only if write permission is held or the check itself throws. If permission
        // is missing, it shows an explanation dialog whose confirm button requests it under
        // REQUEST_EXTERNAL_STORAGE, and returns false.
        try {
            //检测是否有写的权限
            int permission = ContextCompat.checkSelfPermission(activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                builder.setMessage("需要开启储存权限，以上传或保存图片");
                builder.setTitle("申请授权");
                builder.setPositiveButton("继续",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ActivityCompat.requestPermissions(activity, new String[]
                                        {"android.permission.WRITE_EXTERNAL_STORAGE"}, REQUEST_EXTERNAL_STORAGE);
                                ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                builder.setNegativeButton("关闭",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                builder.create().show();
                // False tells the caller not to save now; the grant callback does the saving
                // instead.
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached when checkSelfPermission throws, so callers then go ahead with the save.
        return true;
    }

    /**
     * Deletes the whole list under code 147, with the list id passed in from the delete dialog.
     */
    private void deleteGameList(String id) {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetDeleteGameList(147, id, DataHelper.getInstance().getUserinfo().getToken());
        netThread.start();
    }

    /**
     * On success it sets result code 1 so the caller can tell the list was removed, then closes
     * the page. On failure it toasts msg and stays.
     */
    private void RetDeleteGameListMsg(String jsonStr) {
        ResultData baseData;
        if (jsonStr == null || "".equals(jsonStr)) {
            return;
        }
        try {
            Gson gson = new Gson();
            baseData = gson.fromJson(jsonStr, ResultData.class);

            if (baseData != null) {
                if (baseData.getCode() == 200) {
                    GlobalToast.showToastShort(baseData.getData());
                    // The result is set before finish, so the caller receives it.
                    setResult(1);
                    finish();
                } else {
                    GlobalToast.showToastShort(baseData.getMsg());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After a storage grant, it retries the save that shotSreen could not do. An empty result
     * array, for example after an interrupted request, and any denial both end quietly.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                // Every entry must be granted; one denial sets allGranted to false and nothing is
                // saved.
                if (grantResults.length > 0) {
                    boolean allGranted = true;
                    for (int grant : grantResults) {
                        if (grant != PackageManager.PERMISSION_GRANTED) {
                            allGranted = false;
                            break;
                        }
                    }
                    if (allGranted) {
                        // The permission is checked again before saving. If it still fails, the
                        // explanation dialog appears again and a failure toast is shown.
                        if (verifyStoragePermissions(this)) {
                            if (ScreenShotUtils.shotScreenView2(binding.svAll, this, 3,"")) {
                                GlobalToast.showToast("生成图片成功");
                            } else {
                                GlobalToast.showToast("生成图片出错了");
                            }
                        } else {
                            GlobalToast.showToast("存储权限获取失败");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Only a return from the search screen (request 100) with result 100 triggers a reload. Other
     * results, including login's request 101, change nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 100) {
            getData(id);
        }
    }

    /**
     * Frees the QR bitmap's pixels when the page is destroyed. Nothing may draw qrCodeBitmap after
     * this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (qrCodeBitmap != null) {
            qrCodeBitmap.recycle();
        }
    }

    /**
     * Passes a reused instance's new intent to the push analytics helper. The list is not
     * reloaded, and the new extras are not read.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
