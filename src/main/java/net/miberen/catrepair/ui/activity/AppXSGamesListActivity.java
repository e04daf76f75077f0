/*
 * Shows a paged list of games of one kind, chosen by the "actype" extra ("0" for the hot list, "1"
 * for the well rated list), with a filter popup that changes the platform key sent with each
 * request. ReadNewData asks for page 1 on a NetThread and ReadMoreNewData asks for the next page;
 * the replies reach myHandler on the main thread, which passes them to GamesData or MoreGamesData.
 * GamesData rebuilds both item lists and calls updateviews, which builds the adapter and the
 * refresh and load-more listeners on its first run and only swaps in new data after that. Tapping
 * a row opens AppXsActivity with that game's id.
 */
package net.miberen.catrepair.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.XsGamesByAdapter;
import net.miberen.catrepair.data.NewXSPaiHangData;
import net.miberen.catrepair.data.NewXSTag;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.view.FilterPopwindow;
import net.miberen.catrepair.view.ScrollViewNestedRecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppXSGamesListActivity extends Activity{
    private ConstraintLayout cl_screen;
    private ByRecyclerView recyclerView;
    private ScrollViewNestedRecyclerView mycustomscroll;
    /**
     * Holds every item shown so far, first page plus each appended page, so that the row click
     * handler can read the id and title by adapter position.
     */
    private ArrayList<NewXSPaiHangData> vnewxsPaiHangLists = new ArrayList<>();
    /**
     * Holds only the first page and is the list handed to the adapter; MoreGamesData does not
     * append to it.
     */
    private ArrayList<NewXSPaiHangData> vxsPaiHangLists = new ArrayList<>();
    XsGamesByAdapter webBannerAdapterjjss;
    /**
     * 1-based page number; onLoadMore raises it before a request, and the handler lowers it again
     * when that request returns an empty reply.
     */
    private int game_curpage=1;
    private boolean allowMore=true;
    /**
     * Key sent with every list request; onCreate replaces it by the list type and the filter popup
     * replaces it again.
     */
    private String game_pt="pc";
    private String ac_type="0";
    /**
     * Index last chosen in the filter popup, passed back to the popup so it can reopen on that
     * choice; -1 means nothing chosen yet.
     */
    private int ptnum=-1;
    /**
     * "0000-00" and "" both mean no date was chosen, so the filter opens on the current year and
     * month.
     */
    private String ptdate="0000-00";
    /**
     * Platform names matched case-insensitively against each game's "yxpt" entries; the index of a
     * match picks the icon at the same index in ptimgs.
     */
    private String [] ptnames={"PC","PS3","PS2","XBOX360","Wii","NGC","PSP","NDS","3DS","PSV","Wii U","PS4","XBOXONE","HTCVive","OculusRift","PlayStationVR","3Glasses","GearVR","ANTVR","RazerOSVR","DeePoon","CardBoard","Switch","VR","PS5","Xbox Series X","XSX","XBOXSERIESX","Switch2"};
    /**
     * Parallel to ptnames, 29 entries each, so ptnames[k] always has ptimgs[k]; several names
     * share one icon, e.g. "PS4" and "PS5" both map to xs_ps.
     */
    private int [] ptimgs={R.mipmap.xs_pc,R.mipmap.xs_ps,R.mipmap.xs_ps,R.mipmap.xs_xbox,R.mipmap.xs_wiiu,
            R.mipmap.xs_other,R.mipmap.xs_psv,R.mipmap.xs_psv,R.mipmap.xs_3ds,R.mipmap.xs_psv,R.mipmap.xs_wiiu,
            R.mipmap.xs_ps,R.mipmap.xs_xbox,R.mipmap.xs_vr,R.mipmap.xs_vr,R.mipmap.xs_ps,R.mipmap.xs_vr,R.mipmap.xs_vr,
            R.mipmap.xs_vr,R.mipmap.xs_vr,R.mipmap.xs_vr,R.mipmap.xs_vr,R.mipmap.xs_switch,R.mipmap.xs_vr,
            R.mipmap.xs_ps,R.mipmap.xs_xbox,R.mipmap.xs_xbox,R.mipmap.xs_xbox,R.mipmap.xs_switch2};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the push tracking helper sees the launching intent.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this,R.color.transparent);
        setContentView(R.layout.activity_newxs_games_list);
        // The list type has to be read before setupViews, which sets the title from it, and before
        // ReadNewData, which picks the endpoint from it.
        ac_type=getIntent().getStringExtra("actype");
        // Any value other than "0" or "1" leaves game_pt at its initial "pc".
        if(ac_type.equals("0")){
            game_pt="jqrm";
        }else if(ac_type.equals("1")){
            game_pt="hprc";
        }
        setupViews();
        initListener();
        ImageView back=findViewById(R.id.left);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed plays the slide-out animation set in the override below before
                // finish() runs.
                onBackPressed();
                finish();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
            }
        });
        // Runs after setupViews because the reply ends in updateviews, which needs recyclerView to
        // be found first.
        ReadNewData();
    }

    private void setupViews(){
        TextView text_title=findViewById(R.id.text_title);
        if(ac_type.equals("0")){

            text_title.setText("近期热门");
        }else if(ac_type.equals("1")){
            text_title.setText("好评如潮");
        }
        recyclerView =findViewById(R.id.snr_recycler_view);
        mycustomscroll =findViewById(R.id.mycustomscroll);

        cl_screen=findViewById(R.id.cl_screen);
        cl_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View anchorView=v;
                // With no date chosen yet, the popup opens on today's year and a month number of 1
                // to 12, since Calendar.MONTH counts from 0.
                Calendar c= Calendar.getInstance();
                String ptyear=c.get(Calendar.YEAR)+"";
                String ptmonth=(c.get(Calendar.MONTH)+1)+"";
                boolean setdate=false;
                if(!ptdate.equals("")&&!ptdate.equals("0000-00")){
                    setdate=true;
                    // A stored value such as "2023-05" splits into the year and the month strings
                    // handed to the popup.
                    String[] dates=ptdate.split("-");
                    if(dates.length!=0){
                        ptyear=dates[0];
                        ptmonth=dates[1];
                    }
                }

                FilterPopwindow filterPopwindow=new FilterPopwindow(AppXSGamesListActivity.this,ptnum,ptyear,ptmonth,setdate);
                filterPopwindow.setAnimationStyle(R.style.popWindow_anim_style);
                filterPopwindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.dn_color_white)));
                // Measures the popup content and gives it a minimum height reaching from the
                // anchor to the bottom of the screen before it is shown.
                calculatePopWindowPos(anchorView,filterPopwindow.getContentView());
                filterPopwindow.showAtLocation(anchorView, Gravity.BOTTOM, 0,  0);
                filterPopwindow.setBirthdayListener(new FilterPopwindow.OnBirthListener() {
                    @Override
                    public void onClick(int index,String year, String month,boolean bysetdate) {
                        // The list's request takes the platform ("PC", "PS4" ... "ALL") only.
                        ptnum=index;
                        // The second callback value becomes the request key, and every new filter
                        // choice reloads from page 1.
                        game_pt=year;
                        ReadNewData();
                    }
                });
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void updateviews(){
        // The adapter and its listeners are built on the first reply only; later first-page loads
        // just give it the refreshed list.
        if(webBannerAdapterjjss==null){
            webBannerAdapterjjss =new XsGamesByAdapter(this, vxsPaiHangLists);
            webBannerAdapterjjss.setOnBannerItemClickListener(new XsGamesByAdapter.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent();
                    // vnewxsPaiHangLists, not the adapter's own list, is read here, because it is
                    // the one that also gets the appended pages, so positions past the first page
                    // still resolve.
                    intent.putExtra("json", vnewxsPaiHangLists.get(position).id);
                    intent.setClass(AppXSGamesListActivity.this, AppXsActivity.class);
                    intent.putExtra("isorigin",0);
                    intent.putExtra("statisticsaction", 2);
                    intent.putExtra("statisticsad","0");
                    intent.putExtra("statisticschannel","游戏");
                    intent.putExtra("statisticstab",vnewxsPaiHangLists.get(position).title);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }

                @Override
                public void onChildItemClick(int position) {

                }

                @Override
                public void onChildTagItemClick(int position, int index) {

                }
            });
            recyclerView.setAdapter(webBannerAdapterjjss);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            recyclerView.setItemViewCacheSize(20);
            recyclerView.setDrawingCacheEnabled(true);
            recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // The adapter item count is checked first: a first page of 1 to 4 items is shorter
            // than the page size of 5, so no later page is requested.
            recyclerView.setOnLoadMoreListener(true, 4, new ByRecyclerView.OnLoadMoreListener(){
                @Override
                public void onLoadMore() {
                    int betterAdapterCount=webBannerAdapterjjss.getItemCount();
                    if(betterAdapterCount>0 && betterAdapterCount<5){
                        recyclerView.loadMoreEnd();
                        return;
                    }
                    // Moves to the next page before asking for it; an empty reply in case 6 of
                    // myHandler moves it back so a retry asks for the same page again.
                    game_curpage++;
                    ReadMoreNewData();
                }
            }, 10);
            recyclerView.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pulling to refresh goes back to page 1 and replaces the list, just as a new
                    // filter choice does.
                    ReadNewData();
                }
            });
        }else{
            webBannerAdapterjjss.setNewData(vxsPaiHangLists);
        }
    }

    private void ReadNewData(){
        // Resets paging so that the next load-more after this reply asks for page 2.
        game_curpage=1;
        allowMore=true;
        NetThread net2=new NetThread(myHandler);
        if(ac_type.equals("0")){
            // The 5 passed here pairs with case 5 in myHandler, which parses a full first page.
            net2.SetFeedearnXSGamesList_hot(5,game_pt,game_curpage);
        }else if(ac_type.equals("1")){
            net2.SetFeedearnXSGamesList_hprc(5,game_pt,game_curpage);
        }
        net2.start();
    }

    private void ReadMoreNewData(){
        allowMore=false;
        NetThread net1=new NetThread(myHandler);
        if(ac_type.equals("0")){
            // The 6 passed here pairs with case 6 in myHandler, which appends a page.
            net1.SetFeedearnXSGamesList_hot(6,game_pt,game_curpage);
        }else if(ac_type.equals("1")){
            net1.SetFeedearnXSGamesList_hprc(6,game_pt,game_curpage);
        }
        net1.start();
    }
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Replies can come back after the screen has started closing; they are dropped then so
            // nothing touches views that are being torn down.
            if (!AppXSGamesListActivity.this.isFinishing()&&!AppXSGamesListActivity.this.isDestroyed()) {
                Bundle data;
                String json;
                switch (msg.what) {
                    case 0:
                        data = msg.getData();
                        // Case 0 shows the message text sent in the reply bundle as a toast.
                        GlobalToast.showToastShort(data.getString("json"));
                        break;
                    case 5:
                        data = msg.getData();
                        json = data.getString("json");
                        if(!TextUtils.isEmpty(json)){
                            GamesData(json);
                        }else{
                            GlobalToast.showToastShort("网络不给力，请检查网络环境");
                        }
                        break;
                    case 6:
                        data = msg.getData();
                        json = data.getString("json");
                        if(!TextUtils.isEmpty(json)){
                            MoreGamesData(json);
                        }else{
                            // Undoes the page increment from onLoadMore and ends this load-more
                            // round, so the list can ask for the same page again.
                            game_curpage--;
                            recyclerView.loadMoreComplete();
                            GlobalToast.showToastShort("网络不给力，请检查网络环境");
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        }
    };
    /**
     * Turns a Unix time in seconds, given as a string, into a date in the "yyyy年MM月dd日" pattern;
     * the value is multiplied by 1000 because Date takes milliseconds.
     */
    public String getcShortDateToString(String timeStr){
        // A string that cannot be parsed falls back to 0, which formats as the epoch day rather
        // than throwing.
        long time=NumberParseUtil.parseLong(timeStr,0)*1000;
        Date dat=new Date(time);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE);
        return sdf.format(dat);
    }

    /**
     * Replaces both lists with the parsed first page, but only when the reply has code 200; with
     * any other code or a JSON error the lists keep their old items.
     */
    void GamesData(String json){
        if(json.isEmpty()) return;
        try
        {
            JSONObject obj = new JSONObject(json);
            int code = obj.getInt("code");
            if(code==200){
                JSONArray jarry=obj.getJSONArray("data");
                // Clearing before the loop lets a refresh or a filter change replace the list
                // instead of adding to it.
                vnewxsPaiHangLists.clear();
                vxsPaiHangLists.clear();
                for(int i=0;i<jarry.length();i++){
                    JSONObject jobj=jarry.getJSONObject(i);
                    NewXSPaiHangData newxsPaiHangData=new NewXSPaiHangData();
                    newxsPaiHangData.id=jobj.getString("odayid");
                    newxsPaiHangData.title=jobj.getString("odayname");
                    newxsPaiHangData.img=jobj.getString("odayimg");
                    newxsPaiHangData.saledate=jobj.getString("odaysaledate");
                    newxsPaiHangData.pf=jobj.getString("odaypf");
                    // "hits", "goods", "tag", "yxpt" and "pics" are optional; an absent or null
                    // key leaves the model field at its default, while the five "oday" keys are
                    // required and a missing one aborts the parse.
                    if(!jobj.isNull("hits")){
                        newxsPaiHangData.hits=jobj.getString("hits");
                    }
                    if(!jobj.isNull("goods")){
                        // A score such as "92" is stored as "92%好评".
                        newxsPaiHangData.goods=jobj.getString("goods")+"%好评";
                    }
                    newxsPaiHangData.saledate=getcShortDateToString(newxsPaiHangData.saledate);
                    if(!jobj.isNull("tag")){
                        // The type check skips a "tag" value that is present but is not an array.
                        if(jobj.get("tag") instanceof JSONArray){
                            JSONArray tagarray=jobj.getJSONArray("tag");
                            for(int j=0;j<tagarray.length();j++){
                                JSONObject tagjobj=tagarray.getJSONObject(j);
                                NewXSTag tag=new NewXSTag();
                                tag.isSelected=false;
                                tag.id=tagjobj.getString("id");
                                tag.name=tagjobj.getString("tname");
                                newxsPaiHangData.vxstags.add(tag);
                            }
                        }
                    }
                    if(!jobj.isNull("yxpt")){
                        if(jobj.get("yxpt") instanceof JSONArray){
                            JSONArray tagarray=jobj.getJSONArray("yxpt");
                            for(int j=0;j<tagarray.length();j++){
                                for (int k=0;k<ptnames.length;k++){
                                    // Every name is compared with every platform string ignoring
                                    // case, so "ps4" matches "PS4"; a name that matches nothing
                                    // adds no icon.
                                    if(ptnames[k].toLowerCase().equals(tagarray.getString(j).toLowerCase())){
                                        //有相同的 找image
                                        if(!newxsPaiHangData.isfind(ptimgs[k])){
                                            newxsPaiHangData.vImgs.add(ptimgs[k]);
                                        }
                                    }
                                }

                            }
                        }
                    }
                    if(!jobj.isNull("pics")){
                        if(jobj.get("pics") instanceof JSONArray){
                            JSONArray tagarray=jobj.getJSONArray("pics");
                            for(int j=0;j<tagarray.length();j++){
                                newxsPaiHangData.vPics.add(tagarray.getString(j));
                            }
                        }
                    }
                    vnewxsPaiHangLists.add(newxsPaiHangData);
                    vxsPaiHangLists.add(newxsPaiHangData);
                }
            }
        } catch ( JSONException e )
        {
            e.printStackTrace();
        }
        // Runs even after a JSON error or a code other than 200, so the view is redrawn with
        // whatever the lists hold.
        updateviews();
    }

    /**
     * Parses the next page the same way GamesData does, but appends to the adapter instead of
     * replacing, and decides whether more pages are left.
     */
    void MoreGamesData(String json){
        if(json.isEmpty()) return;
        try
        {
            JSONObject obj = new JSONObject(json);
            int code = obj.getInt("code");
            if(code==200){
                JSONArray jarry=obj.getJSONArray("data");
                ArrayList<NewXSPaiHangData> newxsPaiHangDataArrayList=new ArrayList<>();
                for(int i=0;i<jarry.length();i++){
                    JSONObject jobj=jarry.getJSONObject(i);
                    NewXSPaiHangData newxsPaiHangData=new NewXSPaiHangData();
                    newxsPaiHangData.id=jobj.getString("odayid");
                    newxsPaiHangData.title=jobj.getString("odayname");
                    newxsPaiHangData.img=jobj.getString("odayimg");
                    newxsPaiHangData.saledate=jobj.getString("odaysaledate");
                    newxsPaiHangData.pf=jobj.getString("odaypf");
                    if(!jobj.isNull("hits")){
                        newxsPaiHangData.hits=jobj.getString("hits");
                    }
                    if(!jobj.isNull("goods")){
                        newxsPaiHangData.goods=jobj.getString("goods")+"%好评";
                    }
                    newxsPaiHangData.saledate=getcShortDateToString(newxsPaiHangData.saledate);
                    if(!jobj.isNull("tag")){
                        if(jobj.get("tag") instanceof JSONArray){
                            JSONArray tagarray=jobj.getJSONArray("tag");
                            for(int j=0;j<tagarray.length();j++){
                                JSONObject tagjobj=tagarray.getJSONObject(j);
                                NewXSTag tag=new NewXSTag();
                                tag.isSelected=false;
                                tag.id=tagjobj.getString("id");
                                tag.name=tagjobj.getString("tname");
                                newxsPaiHangData.vxstags.add(tag);
                            }
                        }
                    }
                    if(!jobj.isNull("yxpt")){
                        if(jobj.get("yxpt") instanceof JSONArray){
                            JSONArray tagarray=jobj.getJSONArray("yxpt");
                            for(int j=0;j<tagarray.length();j++){
                                for (int k=0;k<ptnames.length;k++){
                                    if(ptnames[k].toLowerCase().equals(tagarray.getString(j).toLowerCase())){
                                        //有相同的 找image
                                        if(!newxsPaiHangData.isfind(ptimgs[k])){
                                            newxsPaiHangData.vImgs.add(ptimgs[k]);
                                        }
                                    }
                                }

                            }
                        }
                    }
                    if(!jobj.isNull("pics")){
                        if(jobj.get("pics") instanceof JSONArray){
                            JSONArray tagarray=jobj.getJSONArray("pics");
                            for(int j=0;j<tagarray.length();j++){
                                newxsPaiHangData.vPics.add(tagarray.getString(j));
                            }
                        }
                    }
                    // Each new item goes into the full list too, so click positions past the first
                    // page line up with what the adapter shows.
                    vnewxsPaiHangLists.add(newxsPaiHangData);
                    newxsPaiHangDataArrayList.add(newxsPaiHangData);
                }
                if(newxsPaiHangDataArrayList.size()>0){
                    webBannerAdapterjjss.addData(newxsPaiHangDataArrayList);
                    // A full page of 5 leaves load-more on; a short page such as 3 items is shown
                    // and then ends paging, and an empty page ends it with nothing added.
                    recyclerView.loadMoreComplete();
                    if(newxsPaiHangDataArrayList.size()!=5){
                        recyclerView.loadMoreEnd();
                    }
                }else{
                    recyclerView.loadMoreEnd();
                }
            }
        } catch ( JSONException e )
        {
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }

    /**
     * Puts the popup below the anchor when it fits, else above it, always against the right edge
     * of the screen, and returns that position as {x, y}.
     */
    private int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int screenHeight = displayMetrics.heightPixels;
        final int screenWidth = displayMetrics.widthPixels;
        // 计算contentView的高宽
        contentView.measure(0, 0);
        final int contentHeight = contentView.getMeasuredHeight();
        final int contentWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < contentHeight);
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - contentWidth;
            windowPos[1] = anchorLoc[1] - contentHeight;
        } else {
            windowPos[0] = screenWidth - contentWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        // Stretches the content to at least the space from the anchor's top to the screen bottom;
        // in the example above that is 220.
        contentView.setMinimumHeight(screenHeight - anchorLoc[1]);
        return windowPos;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 2 from a screen opened here closes this list as well.
        if(resultCode==2) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    private void initListener() {

    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
