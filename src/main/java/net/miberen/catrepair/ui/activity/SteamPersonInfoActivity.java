/*
 * Shows a profile page for the user's bound game account. It sends one request on a background
 * NetThread and receives the reply through the main-thread myHandler. From that reply it fills the
 * avatar, level, value, games, friends, wish list, achievements and two charts. initView sets up
 * the five RecyclerView adapters and the back and unbind buttons before getSteamInfo starts the
 * request, so they are ready when the reply arrives. initData fills the six curve field lists
 * before the chart builders read them. Unbinding goes through a confirm dialog and a second
 * NetThread request, and a successful reply finishes the activity with result code 1.
 */
package net.miberen.catrepair.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.SteamInfoAchieveAdapter;
import net.miberen.catrepair.adapter.SteamInfoMxFriendsListAdapter;
import net.miberen.catrepair.adapter.SteamInfoMyGamesListAdapter;
import net.miberen.catrepair.adapter.SteamInfoMyWishsListAdapter;
import net.miberen.catrepair.adapter.SteamInfoSteamFriendsListAdapter;
import net.miberen.catrepair.data.UnBindSteamData;
import net.miberen.catrepair.data.steaminfo.SetamCurveinfoDTO;
import net.miberen.catrepair.data.steaminfo.SteamBaseInfoData;
import net.miberen.catrepair.data.steaminfo.SteamFriendData;
import net.miberen.catrepair.data.steaminfo.SteamFriendMxData;
import net.miberen.catrepair.data.steaminfo.SteamGameInfoData;
import net.miberen.catrepair.data.steaminfo.SteamInfoResultData;
import net.miberen.catrepair.data.steaminfo.SteamMyachieveData;
import net.miberen.catrepair.data.steaminfo.SteamMywishData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivitySteampersonalinfoBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.dialog.CustomDialog;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.GlideRoundTransform;
import net.miberen.catrepair.view.customchart.DayAxisValueFormatter;
import net.miberen.catrepair.view.customchart.MyAxisValueFormatter;
import net.miberen.catrepair.view.customchart.MyPriceMarkerView;
import net.miberen.catrepair.view.customchart.curveX;

public class SteamPersonInfoActivity extends AppCompatActivity {
    /**
     * Request codes passed to NetThread and matched against Message.what in myHandler. They must
     * stay distinct from each other and from the 0 case handled there.
     */
    private static final int STEAMINFO = 100;
    private static final int UNBINDSTEAM = 101;
    private ActivitySteampersonalinfoBinding binding;
    private SteamInfoMyGamesListAdapter gamesListAdapter;
    private SteamInfoSteamFriendsListAdapter steamFriendsListAdapter;
    private SteamInfoMxFriendsListAdapter mxFriendsListAdapter;
    private SteamInfoMyWishsListAdapter wishsListAdapter;
    private SteamInfoAchieveAdapter achieveAdapter;
    /**
     * Scroll distance over which the title bar fades in. It is compared directly with the raw
     * scrollY pixels, not converted from dp, so a scrollY of 50 gives alpha 0.25.
     */
    private int img_height=200;//背景图高度

    /**
     * These six lists feed the two charts. initData appends the response's axis labels, axis
     * values and points into them, and the chart builders read them back. The first and last
     * elements of each Y list become the axis minimum and maximum.
     */
    private ArrayList<Float> vYPrice = new ArrayList<Float>();//价格是 Y轴是价格
    private ArrayList<curveX> vXPrice = new ArrayList<curveX>();//价格是 X轴是时间
    private ArrayList<Float> vYValuePrice = new ArrayList<Float>();//价格是 走势点
    private ArrayList<Float> vYTime = new ArrayList<Float>();//时长是 Y轴是时长
    private ArrayList<curveX> vXTime = new ArrayList<curveX>();//时长是 X轴是类型
    private ArrayList<Float> vYValueTime = new ArrayList<Float>();//时长是 走势点
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        // Push-tracking hook for the launching intent, called before super.onCreate.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        // The binding must be inflated and set as content before initView, because every listener
        // and adapter there reaches views through binding. getSteamInfo runs last so its reply
        // finds the adapters in place.
        binding=ActivitySteampersonalinfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initScrollListener();
        getSteamInfo();
    }

    private void initView() {
        // The paired views ivLeft/ivLeft2 and ivThreepoint/ivThreepoint2 get identical handlers,
        // so a change to one handler must be mirrored on its twin.
        binding.ivLeft.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.ivLeft2.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.ivThreepoint.setOnClickListener(v -> {
            // This only opens the confirm dialog. The unbind request itself starts only from the
            // dialog's positive button.
            showUnbindDialog();
            GlobalStatistics.SendStatisticsInfo(2, "我的", "绑定steam", "解绑", "0", 0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.ivThreepoint2.setOnClickListener(v -> {
            showUnbindDialog();
            GlobalStatistics.SendStatisticsInfo(2, "我的", "绑定steam", "解绑", "0", 0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.rvMyGame.setLayoutManager(new LinearLayoutManager(this));
        gamesListAdapter =new SteamInfoMyGamesListAdapter(this);
        // The guard stops a second decoration being stacked on the same RecyclerView if this setup
        // ran again, which would double the gap between rows.
        if (binding.rvMyGame.getItemDecorationCount() == 0) {
            binding.rvMyGame.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space= UIUtil.dip2px(SteamPersonInfoActivity.this,11);
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // itemCount here is the last adapter position, so every child except the last
                    // gets a bottom gap. With 4 items, positions 0, 1 and 2 get 11dp each and
                    // position 3 gets none, leaving no trailing gap under the list.
                    int itemCount = state.getItemCount() - 1;
                    int childAdapterPosition = parent.getChildLayoutPosition(view);
                    // A position of -1 means the view currently has no layout position. Returning
                    // leaves outRect untouched, so that view gets no offset.
                    if (childAdapterPosition == -1) {
                        return;
                    }
                    if (childAdapterPosition != itemCount) {

                        outRect.bottom = space;

                    }
                }
            });
        }
        gamesListAdapter.setListener(new SteamInfoMyGamesListAdapter.ClickListener() {
            @Override
            public void clickItem(SteamGameInfoData data) {
                // Games without an Odayid are not clickable: a null or empty id returns before any
                // intent is built.
                if(data.getOdayid()==null || "".equals(data.getOdayid())) return;
                // The detail screen receives the id in the "json" extra plus fixed statistics
                // extras, and statisticstab carries the game's display name.
                Intent intent = new Intent();
                intent.putExtra("json", data.getOdayid());
                intent.setClass(SteamPersonInfoActivity.this, AppXsActivity.class);
                intent.putExtra("isorigin", 0);
                intent.putExtra("statisticsaction", 2);
                intent.putExtra("statisticsad", "0");
                intent.putExtra("statisticschannel", "游戏");
                intent.putExtra("statisticstab", data.getName());
                startActivity(intent);
                // The slide animation pair must be set right after startActivity to apply to this
                // transition.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        binding.rvMyGame.setAdapter(gamesListAdapter);


        binding.rvSteamFriends.setLayoutManager(new LinearLayoutManager(this));
        if (binding.rvSteamFriends.getItemDecorationCount() == 0) {
            binding.rvSteamFriends.addItemDecoration(new RecyclerView.ItemDecoration() {
                // Same spacing rule as the games list, with a 15dp gap between friend rows and
                // none after the last one.
                final int space= UIUtil.dip2px(SteamPersonInfoActivity.this,15);
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int itemCount = state.getItemCount() - 1;
                    int childAdapterPosition = parent.getChildLayoutPosition(view);
                    if (childAdapterPosition == -1) {
                        return;
                    }
                    if (childAdapterPosition != itemCount) {

                        outRect.bottom = space;

                    }
                }
            });
        }
        steamFriendsListAdapter =new SteamInfoSteamFriendsListAdapter(this);
        // Friend row taps are accepted but do nothing.
        steamFriendsListAdapter.setClickListener(new SteamInfoSteamFriendsListAdapter.ClickListener() {
            @Override
            public void clickItem(String steamid) {
            }
        });
        binding.rvSteamFriends.setAdapter(steamFriendsListAdapter);

        binding.rvMxFriends.setLayoutManager(new LinearLayoutManager(this));
        if (binding.rvMxFriends.getItemDecorationCount() == 0) {
            binding.rvMxFriends.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space= UIUtil.dip2px(SteamPersonInfoActivity.this,15);
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int itemCount = state.getItemCount() - 1;
                    int childAdapterPosition = parent.getChildLayoutPosition(view);
                    if (childAdapterPosition == -1) {
                        return;
                    }
                    if (childAdapterPosition != itemCount) {

                        outRect.bottom = space;

                    }
                }
            });
        }
        mxFriendsListAdapter =new SteamInfoMxFriendsListAdapter(this);
        mxFriendsListAdapter.setClickListener(new SteamInfoMxFriendsListAdapter.ClickListener() {
            @Override
            public void clickInvite(String steamid) {
                Intent intent=new Intent(SteamPersonInfoActivity.this,InviteNewUsersActvitiy.class);
                startActivity(intent);
            }

            @Override
            public void clickItem(String steamid) {
            }
        });
        binding.rvMxFriends.setAdapter(mxFriendsListAdapter);

        binding.rvMyWishs.setLayoutManager(new LinearLayoutManager(this));
        if (binding.rvMyWishs.getItemDecorationCount() == 0) {
            binding.rvMyWishs.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space= UIUtil.dip2px(SteamPersonInfoActivity.this,15);
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int itemCount = state.getItemCount() - 1;
                    int childAdapterPosition = parent.getChildLayoutPosition(view);
                    if (childAdapterPosition == -1) {
                        return;
                    }
                    if (childAdapterPosition != itemCount) {

                        outRect.bottom = space;

                    }
                }
            });
        }
        // Same click rule as the games list: a wish without an Odayid is ignored, otherwise the
        // detail screen opens with the same extras.
        wishsListAdapter =new SteamInfoMyWishsListAdapter(this);
        wishsListAdapter.setListener(new SteamInfoMyWishsListAdapter.ClickListener() {
            @Override
            public void clickItem(SteamMywishData data) {
                if(data.getOdayid()==null || "".equals(data.getOdayid())) return;
                Intent intent = new Intent();
                intent.putExtra("json", data.getOdayid());
                intent.setClass(SteamPersonInfoActivity.this, AppXsActivity.class);
                intent.putExtra("isorigin", 0);
                intent.putExtra("statisticsaction", 2);
                intent.putExtra("statisticsad", "0");
                intent.putExtra("statisticschannel", "游戏");
                intent.putExtra("statisticstab", data.getName());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        binding.rvMyWishs.setAdapter(wishsListAdapter);

        // Achievements are laid out in a five-column vertical grid filled row by row, so 12
        // achievements take three rows, the last one holding two.
        GridLayoutManager rv_game_rating_layoutManager = new GridLayoutManager(this,5);
        rv_game_rating_layoutManager.setOrientation(RecyclerView.VERTICAL);
        achieveAdapter=new SteamInfoAchieveAdapter(this);
        binding.rvAcieve.setLayoutManager(rv_game_rating_layoutManager);
        binding.rvAcieve.setAdapter(achieveAdapter);

    }
    private void initScrollListener(){
        // The title bar is hidden below 30 px of scroll and fades in up to img_height. For
        // example, scrollY 20 hides it, 30 shows it at alpha 0.15, 100 gives 0.5, and 200 or more
        // gives full opacity. The expression reduces to scrollY / img_height in float math.
        binding.lineScroll.setOnVerticalScrollChangeListener((v, scrollY, oldScrollX, oldScrollY) -> {
            Log.d("scrollY:", "    " + scrollY);
            if (scrollY<30){
                binding.lyTitle.setVisibility(View.GONE);
            }else{
                binding.lyTitle.setVisibility(View.VISIBLE);
            }
            if (scrollY<img_height){

                binding.lyTitle.setAlpha(100f * scrollY / img_height / 100);
            }else{
                binding.lyTitle.setAlpha(1.0f);
            }
        });
    }
    private void getSteamInfo(){
        // The request is sent only when a login token exists. With an empty token nothing loads
        // and this class never makes the content sections visible.
        if(!DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
            // NetThread is given myHandler so its reply comes back as a Message on the main
            // thread. The request must be configured before start() is called.
            NetThread mth=new NetThread(myHandler);
            mth.getSteamInfo(STEAMINFO, DataHelper.getInstance().getUserinfo().getToken(),1);
            mth.start();
        }
    }
    /**
     * The handler is built with the no-argument constructor while the activity is being
     * constructed on the main thread, so handleMessage runs on the main Looper where views can be
     * changed. Each reply is read from the "json" string in the message's data bundle.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // A reply can arrive after the user has left the page. Skipping it avoids touching
            // views of a finishing or destroyed activity.
            if(isFinishing() || isDestroyed()){
                return;
            }
            switch (msg.what) {
                case 0:
                    String json = msg.getData().getString("json");
                    break;
                case STEAMINFO://获取steam信息
                    String info_json=msg.getData().getString("json");
                    getJson(info_json);
                    break;
                case UNBINDSTEAM://解绑steam
                    String unbind_json=msg.getData().getString("json");
                    getUnBindJson(unbind_json);
                    break;

            }
            super.handleMessage(msg);
        }
    };

    private void getJson(String json){
        if(isFinishing() || isDestroyed()){
            return;
        }
        // The reply is parsed only when it is non-empty and GsonCodeUtil reports code 200. Any
        // other reply is dropped silently and the page keeps its current state.
        if(json!=null && !"".equals(json) && GsonCodeUtil.getInstance().parseCode(json)==200){
            SteamInfoResultData data= new Gson().fromJson(json, SteamInfoResultData.class);
            // initData calls getData() everywhere without null checks, so it is entered only when
            // both the wrapper and its payload exist.
            if(data!=null && data.getData()!=null){
                initData(data);
            }
        }
    }
    private void showUnbindDialog() {
        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(this);
        dialogBuilder.setMessage("是否解除steam绑定？");
        dialogBuilder.setTitle("提示");
        // The positive button logs the event, dismisses the dialog, then sends the unbind request.
        // The result arrives later in myHandler under UNBINDSTEAM.
        dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","点击解绑steam");
                dialog.dismiss();
                unBindSteam();
                ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        dialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        dialogBuilder.create().show();

    }
    private void unBindSteam() {
        // Same token guard as getSteamInfo; with no token the confirm dialog closes and nothing is
        // sent.
        if(!DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
            NetThread mth=new NetThread(myHandler);
            mth.unBindSteamInfo(UNBINDSTEAM, DataHelper.getInstance().getUserinfo().getToken());
            mth.start();
        }
    }
    private void getUnBindJson(String json){
        if(isFinishing() || isDestroyed()){
            return;
        }
        if(json!=null && !"".equals(json)){
            // Malformed text is dropped before Gson sees it, because fromJson throws on invalid
            // JSON instead of returning null.
            if(!GsonCodeUtil.getInstance().isJSONValid(json))return;
            UnBindSteamData data=new Gson().fromJson(json,UnBindSteamData.class);
            if(data!=null){
                // A status of 1 means the unbind succeeded: result code 1 goes back to the caller
                // and the activity finishes. The server message is toasted in every case,
                // including right after finishing.
                if(data.getStatus()==1){
                    setResult(1);
                    finish();
                }
                GlobalToast.showToast(data.getMsg());
            }
        }
    }
    private void initData(SteamInfoResultData data){
        // Each section below is filled only when its part of the payload is non-null, and only
        // then is its container made visible. Sections without data keep whatever visibility the
        // layout gives them.
        if(data.getData().getBaseinfo()!=null){
            SteamBaseInfoData baseinfo=data.getData().getBaseinfo();
            // The same avatar URL is loaded into both header image views.
            SetPicParams(baseinfo.getAvatarfull(),binding.imageView);
            SetPicParams(baseinfo.getAvatarfull(),binding.imageView2);

            binding.username.setText(baseinfo.getPersonaname());
            // Units are appended to the raw numbers, so level 12 shows as "12级" and a game age of
            // 3 shows as "3年".
            binding.tvGrade.setText(baseinfo.getLevel()+"级");
            binding.time.setText(baseinfo.getGameage()+"年");
        }
        //我的价值
        String my_value=data.getData().getGameprice();
        // The value string is shown as received; a null value leaves the view with empty text.
        binding.tvValue.setText(my_value);
        // The games section also needs a non-zero game count, so a gameinfo object reporting 0
        // games stays hidden.
        if(data.getData().getGameinfo()!=null && data.getData().getGameinfo().getGamenum()!=0){
            SteamInfoResultData.DataDTO.GameinfoDTO gameinfo=data.getData().getGameinfo();
            binding.tvTime.setText(gameinfo.getPlaytime()+"");
            binding.tvGameNum.setText(gameinfo.getGamenum()+"");
            binding.clMyGames.setVisibility(View.VISIBLE);
            gamesListAdapter.setList(data.getData().getGameinfo().getMygame());
            gamesListAdapter.notifyDataSetChanged();
            binding.tvGameAll.setText("游戏（"+gameinfo.getGamenum()+"款）");
            // Both "more" views share one body. It captures this response's gameinfo and passes
            // the game count as the "num" extra to the full games list.
            binding.tvGameMore.setOnClickListener(v -> {
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","我的游戏更多");
                Intent intent=new Intent(SteamPersonInfoActivity.this,SteamInfoMyGamesActivity.class);
                intent.putExtra("num",gameinfo.getGamenum());
                SteamPersonInfoActivity.this.startActivity(intent);
                GlobalStatistics.SendStatisticsInfo(2, "我的", "绑定steam", "游戏", "0", 0);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            binding.tvGameMoreSymbol.setOnClickListener(v -> {
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","我的游戏更多");
                Intent intent=new Intent(SteamPersonInfoActivity.this,SteamInfoMyGamesActivity.class);
                intent.putExtra("num",gameinfo.getGamenum());
                SteamPersonInfoActivity.this.startActivity(intent);
                GlobalStatistics.SendStatisticsInfo(2, "我的", "绑定steam", "游戏", "0", 0);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // Two parallel lists are built, with one entry per friend at the same index. A friend
        // without Mx data gets a placeholder with an empty avatar and name, so both lists keep the
        // same length and alignment. For example, with 3 friends where only the second has Mx
        // data, the Mx list is [blank, data, blank].
        if(data.getData().getMyfriend()!=null){
            binding.clFriends.setVisibility(View.VISIBLE);
            List<SteamFriendData> steamfrienddata=new ArrayList<>();
            List<SteamFriendMxData> mxfrienddata=new ArrayList<>();
            int size=data.getData().getMyfriend().size();
            for(int i=0;i<size;i++){
                steamfrienddata.add(data.getData().getMyfriend().get(i).getSteam());
                SteamFriendMxData mxFriendData;
                if(data.getData().getMyfriend().get(i).getMx()!=null){
                    mxFriendData=new SteamFriendMxData();
                    mxFriendData.setAvatarfull(data.getData().getMyfriend().get(i).getMx().getAvatarfull());
                    mxFriendData.setPersonaname(data.getData().getMyfriend().get(i).getMx().getPersonaname());
                }else{
                    mxFriendData=new SteamFriendMxData();
                    mxFriendData.setAvatarfull("");
                    mxFriendData.setPersonaname("");
                }
                mxfrienddata.add(mxFriendData);
            }
            steamFriendsListAdapter.setList(steamfrienddata);
            steamFriendsListAdapter.notifyDataSetChanged();
            mxFriendsListAdapter.setList(mxfrienddata);
            mxFriendsListAdapter.notifyDataSetChanged();
            binding.tvFriendsMore.setOnClickListener(v -> {
                startActivity(new Intent(this,SteamInfoFriendsActivity.class));
                GlobalStatistics.SendStatisticsInfo(2, "我的", "绑定steam", "好友", "0", 0);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            binding.tvFriendsSymbol.setOnClickListener(v -> {
                startActivity(new Intent(this,SteamInfoFriendsActivity.class));
                GlobalStatistics.SendStatisticsInfo(2, "我的", "绑定steam", "好友", "0", 0);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // The wish count is shown in the header and read again from data when a "more" view is
        // tapped, then passed as the "num" extra.
        if(data.getData().getWishinfo()!=null){
            binding.clMyWishs.setVisibility(View.VISIBLE);
            binding.tvMyWishsNum.setText("游戏（"+ data.getData().getWishinfo().getWishnum()+"）");
            wishsListAdapter.setList(data.getData().getWishinfo().getMywish());
            wishsListAdapter.notifyDataSetChanged();
            binding.tvMyWishsMore.setOnClickListener(v -> {
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","我的心愿单更多");
                Intent intent=new Intent(SteamPersonInfoActivity.this,SteamInfoMyWishsActivity.class);
                intent.putExtra("num",data.getData().getWishinfo().getWishnum());
                SteamPersonInfoActivity.this.startActivity(intent);
                GlobalStatistics.SendStatisticsInfo(2, "我的", "绑定steam", "心愿单", "0", 0);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            binding.tvMyWishsSymbol.setOnClickListener(v -> {
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","我的心愿单更多");
                Intent intent=new Intent(SteamPersonInfoActivity.this,SteamInfoMyWishsActivity.class);
                intent.putExtra("num",data.getData().getWishinfo().getWishnum());
                SteamPersonInfoActivity.this.startActivity(intent);
                GlobalStatistics.SendStatisticsInfo(2, "我的", "绑定steam", "心愿单", "0", 0);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if(data.getData().getMyachieve()!=null){
            binding.clMyAchieveAll.setVisibility(View.VISIBLE);
            //设置数据
            achieveAdapter.setList(data.getData().getMyachieve());
            achieveAdapter.notifyDataSetChanged();
            // Tapping any achievement opens the same full achievement screen; the tapped item is
            // not passed on.
            achieveAdapter.setClickListener(new SteamInfoAchieveAdapter.ClickListener() {
                @Override
                public void clickItem(SteamMyachieveData myachieve) {
                    Intent intent=new Intent(SteamPersonInfoActivity.this,SteamInfoAchieveActivity.class);
                    startActivity(intent);
                    GlobalStatistics.SendStatisticsInfo(2, "我的", "绑定steam", "成就", "0", 0);
                }
            });
            binding.clAchieve.setOnClickListener(v -> {
                startActivity(new Intent(this,SteamInfoAchieveActivity.class));
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

        }
        if(data.getData().getCurveinfo()!=null){
            binding.clGameMsg.setVisibility(View.VISIBLE);
            // The two tabs toggle each other. The tapped tab gets the selected background and bold
            // text, the other is cleared, and only its chart stays visible. Which chart shows
            // first comes from the layout.
            binding.tvGameTime.setOnClickListener(v -> {
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","游戏分布tap切换：时长");
                binding.tvGameTime.setBackgroundResource(R.drawable.bg_steaminfo_tab_select);
                binding.tvGameTime.setTypeface(null, Typeface.BOLD);
                binding.tvGamePrice.setBackgroundResource(0);
                binding.tvGamePrice.setTypeface(null, Typeface.NORMAL);
                binding.chartTime.setVisibility(View.VISIBLE);
                binding.chartPrice.setVisibility(View.GONE);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            binding.tvGamePrice.setOnClickListener(v -> {
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","游戏分布tap切换：价格");
                binding.tvGamePrice.setBackgroundResource(R.drawable.bg_steaminfo_tab_select);
                binding.tvGamePrice.setTypeface(null, Typeface.BOLD);
                binding.tvGameTime.setBackgroundResource(0);
                binding.tvGameTime.setTypeface(null, Typeface.NORMAL);
                binding.chartTime.setVisibility(View.GONE);
                binding.chartPrice.setVisibility(View.VISIBLE);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            SetamCurveinfoDTO curveinfo=data.getData().getCurveinfo();
            //时长X轴
            for (int i=0;i<curveinfo.getCurveTimeX().size();i++){
                curveX curveItem=new curveX();
                curveItem.date=curveinfo.getCurveTimeX().get(i);
                curveItem.isshow= 1;
                vXTime.add(curveItem);
            }
            //时长Y轴左边
            for (int x=0;x<curveinfo.getCurveTimeY().size();x++){
                vYTime.add(curveinfo.getCurveTimeY().get(x).floatValue());
            }
            //时长走势点
            for (int y=0;y<curveinfo.getCurveTimeBight().size();y++){
                vYValueTime.add(curveinfo.getCurveTimeBight().get(y).floatValue());
            }
            // The time chart is built only after its three lists are filled, because initTimechart
            // and setTimeData read them.
            initTimechart();

            //价格X轴
            for (int i=0;i<curveinfo.getCurvePriceX().size();i++){
                curveX curveItem=new curveX();
                curveItem.date=curveinfo.getCurvePriceX().get(i);
                curveItem.isshow= 1;
                vXPrice.add(curveItem);
            }
            //价格Y轴左边
            for (int x=0;x<curveinfo.getCurvePriceY().size();x++){
                vYPrice.add(curveinfo.getCurvePriceY().get(x).floatValue());
            }
            //价格走势点
            for (int y=0;y<curveinfo.getCurvePriceBight().size();y++){
                vYValuePrice.add(curveinfo.getCurvePriceBight().get(y).floatValue());
            }
            initpricechart();
        }
        //数据全都为空时显示空页面
        if(data.getData().getMyfriend()==null && data.getData().getWishinfo()==null && data.getData().getMyachieve()==null&& data.getData().getCurveinfo()==null){
            if(data.getData().getGameinfo()==null || data.getData().getGameinfo().getGamenum()==0){
                binding.llEmpty.setVisibility(View.VISIBLE);
            }else{
                binding.llEmpty.setVisibility(View.GONE);
            }
        }else{
            binding.llEmpty.setVisibility(View.GONE);
        }


    }
    /**
     * @param url 图片的路径
     * @param imageView 显示的 imageView
     * */
    private void SetPicParams(String url, ImageView imageView) {
        //加载图片
        GlideRoundTransform glideRoundTransform = new GlideRoundTransform(this, 10);
        // The placeholder and error image are the same icon. DiskCacheStrategy.NONE keeps the
        // image off disk, so each new load fetches it again unless Glide's memory cache holds it.
        // dontAnimate makes the image appear without a fade.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)//跳过磁盘缓存
                .transform(glideRoundTransform)
                .error(R.mipmap.ic_error);
        Glide.with(this)
                .load(url)
                .apply(options)
                .into(imageView);

    }
    private void initTimechart(){
        //初始化时长的走势图
        binding.chartTime.setBackgroundColor(Color.TRANSPARENT);
        binding.chartTime.setDrawBorders(false);
        Description description = binding.chartTime.getDescription();
        description.setEnabled(false);
        // Touch is off, so bars cannot be tapped or highlighted and the two empty selection
        // callbacks are never reached.
        binding.chartTime.setTouchEnabled(false);
        binding.chartTime.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });

        binding.chartTime.setDrawGridBackground(false);
        binding.chartTime.setDragEnabled(false);
        binding.chartTime.setScaleEnabled(false);
        //是否用手势缩放
        binding.chartTime.setPinchZoom(false);

        XAxis xAxis = binding.chartTime.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Starting the axis at -0.5 leaves half a unit of room left of the first bar. That bar is
        // centred at x = 0 and, at width 0.2, spans -0.1 to 0.1.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setTextSize(9f);
        // One label is requested per category, matching the number of bars.
        xAxis.setLabelCount(vXTime.size());

        final List<String> labelList = new ArrayList<>();
        for (int i=0;i<vXTime.size();i++){
            labelList.add(vXTime.get(i).date);
        }
        // Axis positions are truncated to an index into the category labels. For example, 2.0
        // shows the third label, and any position at or past the end shows an empty string.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index= (int) value;
                if(index<labelList.size()){
                    return labelList.get((int)value);
                }
                return "";
            }
        });

        YAxis leftAxis = binding.chartTime.getAxisLeft();
        // The last vYTime value is the axis maximum and the first is the minimum, so the list is
        // expected in ascending order. An empty curveTimeY list leaves the axis bounds automatic.
        if (!vYTime.isEmpty()) {
            leftAxis.setAxisMaximum(vYTime.get(vYTime.size()-1));
            leftAxis.setAxisMinimum(vYTime.get(0));
        }
        // The label count equals the number of Y values, spread between the minimum and maximum
        // set above.
        leftAxis.setLabelCount(vYTime.size());
        leftAxis.setTextSize(9f);

        YAxis rightAxis = binding.chartTime.getAxisRight();
        //取消右侧的坐标轴
        rightAxis.setEnabled(false);

        Legend legend = binding.chartTime.getLegend();

        // modify the legend ...
        legend.setEnabled(false);
        legend.setForm(Legend.LegendForm.LINE);
        legend.setFormSize(9f);
        legend.setTextSize(9f);

        legend.setDrawInside(true);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);

        // Data is attached last, after all axis bounds and formatters are set.
        setTimeData();

    }

    private void setTimeData() {
        //时长的图
        List<IBarDataSet> bardataSetList=new ArrayList<>();
        List<BarEntry> values1 = new ArrayList<>();
        for (int i=0;i<vYValueTime.size();i++){
            // Bar i sits at x = i with height vYValueTime[i], which lines it up with the i-th
            // category label.
            BarEntry o=new BarEntry(i,vYValueTime.get(i));
            values1.add(o);
        }
        BarDataSet barDataSet = new BarDataSet(values1, "");
        barDataSet.setValueTextColor(Color.parseColor("#687bae"));
        barDataSet.setValueTextSize(9f);
        barDataSet.setColor(Color.parseColor("#687bae"));
        barDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Labels above bars use Java's float-to-string form, so a value of 12 is drawn as
                // "12.0".
                return ""+value;
            }
        });
        bardataSetList.add(barDataSet);
        BarData data = new BarData(bardataSetList);
        // Bar width is a fraction of the one-unit spacing between categories, so 0.2 leaves 0.8
        // units of gap.
        data.setBarWidth(0.2f);
        binding.chartTime.setData(data);
        // invalidate forces a redraw so the new data appears immediately.
        binding.chartTime.invalidate();
    }

    private void initpricechart() {
        //价格的图
        binding.chartPrice.setBackgroundColor(Color.TRANSPARENT);

        binding.chartPrice.setDrawBorders(false);
        Description description = binding.chartPrice.getDescription();
        description.setEnabled(false);
        // Unlike the time chart, touch stays on so tapping the line highlights a point and shows
        // MyPriceMarkerView. Drag and zoom are turned off just below.
        binding.chartPrice.setTouchEnabled(true);
        binding.chartPrice.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });

        binding.chartPrice.setDrawGridBackground(false);
        MyPriceMarkerView mv = new MyPriceMarkerView(this, R.layout.custom_marker_view);
        // Set the marker to the chart
        mv.setChartView(binding.chartPrice);
        binding.chartPrice.setMarker(mv);

        binding.chartPrice.setDragEnabled(false);
        binding.chartPrice.setScaleEnabled(false);
        binding.chartPrice.setPinchZoom(false);

        binding.chartPrice.setDrawGridBackground(false);
        binding.chartPrice.getDescription().setEnabled(false);
        binding.chartPrice.setDrawBorders(false); //外边框

        XAxis xAxis = binding.chartPrice.getXAxis();
        xAxis.setGridColor( getResources().getColor(R.color.dn_color_list_title));
        xAxis.setTextColor(getResources().getColor(R.color.dn_color_list_title));

        xAxis.setAxisLineColor(getResources().getColor(R.color.dn_color_list_title));
        // The formatter is built from vXPrice, so the price X labels come from the same list
        // initData filled.
        DayAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(binding.chartPrice, vXPrice);
        xAxis.setDrawAxisLine(true); //绘制x轴轴线

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps labels on whole x steps, matching the entry indexes 0 to n-1
        // used in setpriceData.
        xAxis.setGranularity(1f);

        xAxis.setLabelCount(vXPrice.size());
        xAxis.setValueFormatter(xAxisFormatter);

        YAxis leftAxis = binding.chartPrice.getAxisLeft();
        leftAxis.setGridColor(getResources().getColor(R.color.dn_color_list_title));
        leftAxis.setTextColor( getResources().getColor(R.color.dn_color_list_title));
        leftAxis.setZeroLineColor(getResources().getColor(R.color.dn_color_list_title));
        final MyAxisValueFormatter custom = new MyAxisValueFormatter();
        leftAxis.setDrawAxisLine(true); //绘制y轴轴线


        leftAxis.setDrawGridLines(false);

        // Passing false means the label count is a target, not forced onto exact positions.
        leftAxis.setLabelCount(vYPrice.size(), false);
        leftAxis.setValueFormatter(custom);


        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // The first vYPrice value becomes the axis minimum and the last becomes the maximum (see
        // below). So vYPrice is expected in ascending order; an empty list leaves the axis
        // bounds automatic.
        if (!vYPrice.isEmpty()) leftAxis.setAxisMinimum(vYPrice.get(0));

        YAxis rightAxis = binding.chartPrice.getAxisRight();
        rightAxis.setEnabled(false);
        // Together with the minimum set above, this fixes the axis range to the first and last
        // vYPrice values.
        if (!vYPrice.isEmpty()) leftAxis.setAxisMaximum(vYPrice.get(vYPrice.size()-1));


        // Data is attached before the legend is set up; the legend is disabled either way.
        setpriceData();

        Legend legend = binding.chartPrice.getLegend();

        // modify the legend ...
        legend.setEnabled(false);
        legend.setForm(Legend.LegendForm.LINE);

    }

    private void setpriceData() {
        ArrayList<Entry> values1 = new ArrayList<Entry>();
        // Precondition: vXPrice must be at least as long as vYValuePrice, because each point takes
        // its date from vXPrice.get(i). With 0 or 1 points the method returns at once, so the
        // price chart gets no data and no simulated tap.
        if(vYValuePrice.size()<=1) return;
        for (int i = 0; i < vYValuePrice.size(); i++) {
            float val = vYValuePrice.get(i);
            // Each point carries its index as x, the value, a star icon and its date string as
            // entry data. The icon is not drawn because setDrawIcons(false) is set on the data
            // set.
            values1.add(new Entry(i, val, getResources().getDrawable(R.mipmap.star),vXPrice.get(i).date));
        }

        LineDataSet set1;

        // If the chart already holds a data set, its entries are swapped in and the chart is
        // notified, keeping the existing styling. Otherwise a new styled set is created.
        if (binding.chartPrice.getData() != null &&
                binding.chartPrice.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) binding.chartPrice.getData().getDataSetByIndex(0);
            set1.setEntries(values1);
            set1.notifyDataSetChanged();
            binding.chartPrice.getData().notifyDataChanged();
            binding.chartPrice.notifyDataSetChanged();
        } else {
             set1 = new LineDataSet(values1, "");
            set1.setDrawIcons(false);
            set1.setMode(LineDataSet.Mode.LINEAR);
            set1.setColor(Color.parseColor("#0f5eff"));
            set1.setCircleColor(Color.parseColor("#0f5eff"));
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setDrawCircles(false);
            set1.setValueTextSize(9f);
            set1.setDrawValues(false);

           //价格填充
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setDrawFilled(true);
            // The fill runs from the line down to the current left-axis minimum. For example, with
            // vYPrice starting at 0, the shaded area reaches down to the zero line.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return binding.chartPrice.getAxisLeft().getAxisMinimum();
                }
            });

            // Gradient drawable fills need API 18 or above; older devices get a solid fill in the
            // line colour.
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_red);
                set1.setFillDrawable(drawable);
            }
            else {
                set1.setFillColor(Color.parseColor("#0f5eff"));
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            binding.chartPrice.setData(data);
        }
        // 模拟一次点击
        binding.chartPrice.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, binding.chartPrice.getRight()+5, binding.chartPrice.getTop()+5, 0));
        // The down and up events share one timestamp and are dispatched after either branch, so
        // the simulated tap happens on every call that gets past the early return. Their
        // coordinates come from getRight() and getTop(), which are in the parent's coordinates.
        binding.chartPrice.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, binding.chartPrice.getRight()+5, binding.chartPrice.getTop()+5, 0));
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents delivered to this running activity are passed to push tracking after the
        // framework handles them.
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
