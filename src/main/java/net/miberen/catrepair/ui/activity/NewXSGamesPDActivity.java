/*
 * Shows a paged list of games for one category, chosen by the intent's id, mid and title extras,
 * and lets the user collect or uncollect an entry. Network replies arrive on myHandler, which
 * sends first-page JSON to GamesData and later pages to MoreGamesData. GamesData hands the rebuilt
 * list to updateviews, which creates the adapter once and wires item clicks, collect clicks,
 * refresh and load-more. game_curpage is shared between ReadNewData, ReadMoreNewData and the
 * load-more callback. A collect request records collectPos and collectAction first, because
 * RetSendComment reads them later to update the row that was tapped.
 */
package net.miberen.catrepair.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.NewXSGamesPDListAdapter;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.NewXSPaiHangData;
import net.miberen.catrepair.data.NewXSTag;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.ScrollViewNestedRecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewXSGamesPDActivity extends Activity{

    /**
     * Created lazily by updateviews on the first successful parse and null until then, which is
     * why onActivityResult checks it before use.
     */
    NewXSGamesPDListAdapter webBannerAdapterjjss;
    private ByRecyclerView recyclerView;
    /**
     * Accumulates every parsed entry across all pages, so item-click positions can index into it;
     * GamesData clears it and MoreGamesData appends to it.
     */
    private ArrayList<NewXSPaiHangData> vnewxsPaiHangLists = new ArrayList<NewXSPaiHangData>();
    /**
     * Holds only the first page; it is the list given to the adapter's constructor and to
     * setNewData on refresh.
     */
    private ArrayList<NewXSPaiHangData> vxsPaiHangLists = new ArrayList<NewXSPaiHangData>();


    //头图滚动
    private ImageView image_bg;
    private RelativeLayout tv_title,tv_title2;
    private int img_height;
    //网络数据页数查询
    private int game_curpage = 1;
    private String game_id = "0";
    private String game_mid = "0";
    private String game_title = "";
    private ScrollViewNestedRecyclerView mycustomscroll;

    private ConstraintLayout cl_all;

    private int toplayout_title_height = 0;
    /**
     * Row index and action of the pending collect request, saved by clickCollect and read in
     * RetSendComment when the reply arrives.
     */
    private int collectPos = 0;
    private String collectAction = "0";

    /**
     * Platform names matched case-insensitively against the "pt" strings in the JSON; index k here
     * pairs with index k in ptimgs, so both arrays must stay the same length and order (29 entries
     * each).
     */
    private String[] ptnames= {"PC",    "PS3",   "PS2",  "XBOX360",  "Wii",  "NGC",  "PSP",  "NDS",  "3DS",  "PSV",  "Wii U",  "PS4",  "XBOXONE",  "HTCVive",  "OculusRift",   "PlayStationVR",  "3Glasses", "GearVR", "ANTVR",    "RazerOSVR", "DeePoon",    "CardBoard",    "Switch",   "VR" ,   "PS5" ,  "XBOX SERIES X" ,  "XSX" ,   "XBOXSERIESX", "Switch2" };

    /**
     * Icon per platform name; several names share one icon, e.g. "PS3", "PS2" and "PS4" all map to
     * xs_ps.
     */
    private int[] ptimgs = new int[]{     R.mipmap.xs_pc,R.mipmap.xs_ps,R.mipmap.xs_ps,R.mipmap.xs_xbox,R.mipmap.xs_wiiu,R.mipmap.xs_other,R.mipmap.xs_psv,R.mipmap.xs_psv,R.mipmap.xs_3ds,R.mipmap.xs_psv,R.mipmap.xs_wiiu,
            R.mipmap.xs_ps,R.mipmap.xs_xbox,R.mipmap.xs_vr,R.mipmap.xs_vr,R.mipmap.xs_ps,R.mipmap.xs_vr,R.mipmap.xs_vr,R.mipmap.xs_vr, R.mipmap.xs_vr,R.mipmap.xs_vr,R.mipmap.xs_vr,R.mipmap.xs_switch,R.mipmap.xs_vr,R.mipmap.xs_ps , R.mipmap.xs_xbox,    R.mipmap.xs_xbox,R.mipmap.xs_xbox,    R.mipmap.xs_switch2};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The push-tracking helper is called before super.onCreate so it sees the launching
        // intent.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        setContentView(R.layout.activity_newxs_games_pd);

        // getStringExtra returns null when an extra is absent, so these calls replace the "0" and
        // "" defaults with null in that case.
        game_id = getIntent().getStringExtra("id");
        game_mid = getIntent().getStringExtra("mid");
        game_title = getIntent().getStringExtra("title");
        setupViews();
        ImageView left = findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed also plays the reverse slide animation before the activity is
                // finished.
                onBackPressed();
                finish();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
            }
        });

        // Must be found before any collect click, because getProtocolLogin posts its popup onto
        // this view.
        cl_all =(ConstraintLayout)this.findViewById(R.id.cl_all);
        // The first-page request starts here; the list is built only when its reply arrives.
        ReadNewData();
    }

    /**
     * Only sets the title text and finds the list view; the adapter is attached later in
     * updateviews.
     */
    private void setupViews() {
        TextView tv_titile = findViewById(R.id.text_title);
        tv_titile.setText(game_title);
        recyclerView = (ByRecyclerView) findViewById(R.id.brv_list);
    }

    //开始填充控件，设置相关属性
    private void updateviews()
    {
        // Skips the update when a reply arrives while the activity is closing.
        if ( this.isFinishing() )
        {
            return;
        }
        // The first call builds the adapter and listeners; later calls, from pull-to-refresh, only
        // swap in the new first page.
        if (webBannerAdapterjjss==null) {
            webBannerAdapterjjss=new NewXSGamesPDListAdapter(this, vxsPaiHangLists);
            webBannerAdapterjjss.setOnBannerItemClickListener(new NewXSGamesPDListAdapter.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Positions come from the adapter, but lookup goes through vnewxsPaiHangLists,
                    // which holds every page, and the bounds check skips out-of-range taps.
                    if (position< vnewxsPaiHangLists.size())
                    {
                        Intent intent = new Intent();
                        intent.putExtra("json",vnewxsPaiHangLists.get(position).id);
                        intent.setClass(NewXSGamesPDActivity.this, AppXsActivity.class);
                        intent.putExtra("isorigin",0);
                        intent.putExtra("statisticsaction",2);
                        intent.putExtra("statisticsad","0");
                        intent.putExtra("statisticschannel","游戏");
                        intent.putExtra("statisticstab",vnewxsPaiHangLists.get(position).title);
                        // Request code 101 is what onActivityResult checks before redrawing the
                        // list.
                        startActivityForResult(intent,101);
                        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                    }
                }

                @Override
                public void clickCollect(NewXSPaiHangData game,String action,int position) {
                    // A non-empty token is taken as logged in; otherwise the user is sent through
                    // the protocol/login flow and nothing is sent.
                    if(DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                        collectPos = position;
                        collectAction = action;

                        // Action "1" means collect, so only that case records an analytics event
                        // with the game title.
                        if("1".equals(action)){
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData(
                                    "game_page", "奖项名单关注的游戏名", game.title);
                        }
                        NetSendCollect(game.id,action);
                    }else{
                        getProtocolLogin();
                    }

                }

                @Override
                public void onChildItemClick(int position) {

                }

                @Override
                public void onChildTagItemClick(int position, int index) {

                }

            });

            recyclerView.setAdapter(webBannerAdapterjjss);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setItemViewCacheSize(20);
            recyclerView.setDrawingCacheEnabled(true);
            recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // Load-more fires 4 items before the end, with a 10 ms delay argument; the adapter
            // item count decides whether another page is requested.
            recyclerView.setOnLoadMoreListener(true, 4, new ByRecyclerView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    int count = webBannerAdapterjjss.getItemCount();
                    // A short list means the first page was already partial: with 3 items loading
                    // ends, while 12 items, or 0, moves the page from its current value up by one
                    // and fetches.
                    if (count > 0 && count < 5){
                        recyclerView.loadMoreEnd();
                    }else {
                        game_curpage++;
                        ReadMoreNewData();
                    }
                }
            },10);
            recyclerView.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Refresh restarts from page 1, and GamesData then replaces both lists.
                    ReadNewData();
                }
            });
        }else{
            webBannerAdapterjjss.setNewData(vxsPaiHangLists);
        }

    }

    private void ReadNewData()
    {
        // Resetting the page here keeps a later load-more counting from 1 after a pull-to-refresh.
        game_curpage = 1;
        String tok_id="";
        // An absent user info leaves the token as an empty string, so the list request still goes
        // out without a login.
        if(DataHelper.getInstance().getUserinfo()!=null)
        {
            tok_id=DataHelper.getInstance().getUserinfo().getToken();
        }
        NetThread nt = new NetThread(myHandler);
        // The first argument 5 matches the myHandler case that passes the reply to GamesData.
        nt.SetInventoryInnerList(5, game_id,game_mid,game_curpage,tok_id);
        nt.start();
    }

    /**
     * Uses the game_curpage value that onLoadMore has already raised, and does not change it
     * itself.
     */
    private  void ReadMoreNewData(){
        String tok_id="";
        if(DataHelper.getInstance().getUserinfo()!=null)
        {
            tok_id=DataHelper.getInstance().getUserinfo().getToken();
        }
        NetThread nt = new NetThread(myHandler);
        // The first argument 6 matches the myHandler case that passes the reply to MoreGamesData
        // or rolls the page back.
        nt.SetInventoryInnerList(6, game_id,game_mid,game_curpage,tok_id);
        nt.start();
    }

    /**
     * @param inputTime（String 要转换的时间戳
     * @return date  返回转换时间
     */
    @SuppressLint("SimpleDateFormat")
    public String getcShortDateToString(String inputTime) {
        // Formats with a Chinese year-month-day pattern, using the device's default time zone.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE);
        //时间戳转换成时间
        long time=NumberParseUtil.parseLong(inputTime,0l)*1000;
        Date date=new Date(time);
        return sf.format(date);
    }

    /**
     * @param data json数据
     * 解析游戏列表数据
     */
    @SuppressLint("SimpleDateFormat")
    void GamesData(String data) {
        // An empty string leaves the current lists and views untouched, and updateviews is not
        // called.
        if (data.isEmpty()) {
            return;
        }
        JSONArray jsonPays;
        try {
            jsonPays = new JSONArray(data);
            // Both lists are cleared only after the text parses as a JSON array, so malformed
            // input keeps the old data.
            vnewxsPaiHangLists.clear();
            vxsPaiHangLists.clear();
            for (int i = 0; i < jsonPays.length(); i++) {
                JSONObject jsonPay = jsonPays.getJSONObject(i);
                NewXSPaiHangData xs = new NewXSPaiHangData();
                // These keys are read with getString/getBoolean, so a missing key throws
                // JSONException and stops the loop; entries added before it stay in the lists.
                xs.id=jsonPay.getString("ID");
                xs.title = jsonPay.getString("name");
                xs.desc = jsonPay.getString("content");
                xs.img = jsonPay.getString("img");
                xs.saledate = jsonPay.getString("saledate");
                xs.pf = jsonPay.getString("pfz");
                // Optional fields hits and goods keep their default value when the key is missing
                // or JSON null; goods gets a suffix appended (a value of 95 gives "95%好评").
                xs.collect = jsonPay.getBoolean("collect");
                if (!jsonPay.isNull("hits"))
                {
                    xs.hits= jsonPay.getString("hits");
                }
                if (!jsonPay.isNull("goods"))
                {
                    xs.goods= jsonPay.getString("goods")+"%好评";
                }
                // The raw seconds string is replaced in place by its formatted date, so
                // xs.saledate never keeps the raw timestamp.
                xs.saledate=getcShortDateToString(xs.saledate);


                // Tags are read only when "tag" is an array; an object or a string there is
                // ignored without error.
                if (!jsonPay.isNull("tag")) {
                    if (jsonPay.get("tag") instanceof JSONArray) {
                        JSONArray vtag = jsonPay.getJSONArray("tag");
                        for (int j = 0; j < vtag.length(); j++) {
                            JSONObject itag = vtag.getJSONObject(j);
                            NewXSTag tag = new NewXSTag();
                            tag.isSelected = false;
                            tag.id = itag.getString("id");
                            tag.name = itag.getString("tname");
                            xs.vxstags.add(tag);
                        }
                    }
                }

                // Each platform string is compared with every ptnames entry: "ps4" matches index
                // 11 and adds xs_ps, and the icon is added only when xs.isfind returns false for
                // it.
                if (!jsonPay.isNull("pt")) {
                    if (jsonPay.get("pt") instanceof JSONArray) {
                        JSONArray vpt = jsonPay.getJSONArray("pt");
                        for (int j = 0; j < vpt.length(); j++) {
                            String strpt = vpt.getString(j);
                            for(int k = 0; k < ptnames.length; k++){
                                if(ptnames[k].toLowerCase().equals(strpt.toLowerCase())){
                                    if(!xs.isfind(ptimgs[k]))
                                    {
                                        xs.vImgs.add(ptimgs[k]);
                                    }
                                }
                            }
                        }
                    }
                }


                if (!jsonPay.isNull("title")) {
                    if (jsonPay.get("title") instanceof JSONArray) {
                        JSONArray vpt = jsonPay.getJSONArray("title");
                        for (int j = 0; j < vpt.length(); j++) {
                            String strpt = vpt.getString(j);
                            xs.awards.add(strpt);
                        }
                    }
                }
                if (!jsonPay.isNull("pics")) {
                    if (jsonPay.get("pics") instanceof JSONArray) {
                        JSONArray vpics = jsonPay.getJSONArray("pics");
                        for (int j = 0; j < vpics.length(); j++) {
                            String strpt = vpics.getString(j);
                            xs.vPics.add(strpt);
                        }
                    }
                }

                // Price fields are filled only when "fhyx" is a non-empty object; an empty object
                // {} leaves them at their defaults.
                if (!jsonPay.isNull("fhyx")) {
                    if (jsonPay.get("fhyx") instanceof JSONObject && ((JSONObject) jsonPay.get("fhyx")).length() > 0) {
                        JSONObject itag = jsonPay.getJSONObject("fhyx");
                        xs.fhyxlowest = itag.getString("lowest");
                        xs.fhyxoldprice = itag.getString("old_price");
                        xs.fhyxprice = itag.getString("price");
                        xs.fhyxurl = itag.getString("url");
                    }
                }


                vnewxsPaiHangLists.add(xs);
                vxsPaiHangLists.add(xs);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs even after a JSONException, so whatever entries parsed before the error are still
        // shown.
        updateviews();
    }

    /**
     * @param paydata json数据
     * 解析下一页游戏数据
     */
    void MoreGamesData(String paydata) {
        if (paydata.isEmpty()) {
            return;
        }
        JSONArray jsonPays;
        try {
            jsonPays = new JSONArray(paydata);
            // Collects only this page's entries, so they can be appended to the adapter and
            // counted to decide whether more pages exist.
            ArrayList<NewXSPaiHangData> vvPayBills = new ArrayList<NewXSPaiHangData>();
            for (int i = 0; i < jsonPays.length(); i++) {
                JSONObject jsonPay = jsonPays.getJSONObject(i);
                NewXSPaiHangData xs = new NewXSPaiHangData();
                xs.id=jsonPay.getString("ID");
                xs.title = jsonPay.getString("name");
                xs.desc = jsonPay.getString("content");
                xs.img = jsonPay.getString("img");
                xs.saledate = jsonPay.getString("saledate");
                xs.pf = jsonPay.getString("pfz");
                xs.collect = jsonPay.getBoolean("collect");
                if (!jsonPay.isNull("hits"))
                {
                    xs.hits= jsonPay.getString("hits");
                }
                if (!jsonPay.isNull("goods"))
                {
                    xs.goods= jsonPay.getString("goods")+"%好评";
                }
                xs.saledate=getcShortDateToString(xs.saledate);


                if (!jsonPay.isNull("tag")) {
                    if (jsonPay.get("tag") instanceof JSONArray) {
                        JSONArray vtag = jsonPay.getJSONArray("tag");
                        for (int j = 0; j < vtag.length(); j++) {
                            JSONObject itag = vtag.getJSONObject(j);
                            NewXSTag tag = new NewXSTag();
                            tag.isSelected = false;
                            tag.id = itag.getString("id");
                            tag.name = itag.getString("tname");
                            xs.vxstags.add(tag);
                        }
                    }
                }

                if (!jsonPay.isNull("pt")) {
                    if (jsonPay.get("pt") instanceof JSONArray) {
                        JSONArray vpt = jsonPay.getJSONArray("pt");
                        for (int j = 0; j < vpt.length(); j++) {
                            String strpt = vpt.getString(j);
                            for(int k = 0; k < ptnames.length; k++){
                                if(ptnames[k].toLowerCase().equals(strpt.toLowerCase())){
                                    if(!xs.isfind(ptimgs[k]))
                                    {
                                        xs.vImgs.add(ptimgs[k]);
                                    }
                                }
                            }
                        }
                    }
                }

                if (!jsonPay.isNull("pics")) {
                    if (jsonPay.get("pics") instanceof JSONArray) {
                        JSONArray vpics = jsonPay.getJSONArray("pics");
                        for (int j = 0; j < vpics.length(); j++) {
                            String strpt = vpics.getString(j);
                            xs.vPics.add(strpt);
                        }
                    }
                }

                if (!jsonPay.isNull("title")) {
                    if (jsonPay.get("title") instanceof JSONArray) {
                        JSONArray vpt = jsonPay.getJSONArray("title");
                        for (int j = 0; j < vpt.length(); j++) {
                            String strpt = vpt.getString(j);
                            xs.awards.add(strpt);
                        }
                    }
                }
                if (!jsonPay.isNull("fhyx")) {
                    if (jsonPay.get("fhyx") instanceof JSONObject && ((JSONObject) jsonPay.get("fhyx")).length() > 0) {
                        JSONObject itag = jsonPay.getJSONObject("fhyx");
                        xs.fhyxlowest = itag.getString("lowest");
                        xs.fhyxoldprice = itag.getString("old_price");
                        xs.fhyxprice = itag.getString("price");
                        xs.fhyxurl = itag.getString("url");
                    }
                }


                // Entries go into the all-pages list so item clicks on appended rows resolve to
                // the right game.
                vnewxsPaiHangLists.add(xs);
                vvPayBills.add(xs);
            }
            // An empty page ends loading; a page of exactly 5 leaves loading open, and 3 items are
            // appended and then mark the end.
            if(vvPayBills.size()>0){
                webBannerAdapterjjss.addData(vvPayBills);
                //滑动更新数据
                recyclerView.loadMoreComplete();
                if (vvPayBills.size() != 5){
                    recyclerView.loadMoreEnd();
                }
            }else{
                recyclerView.loadMoreEnd();
            }

        } catch (JSONException e) {
            // A parse error here calls none of the load-more end states, so the load-more footer
            // is left as it is.
            e.printStackTrace();
        }

    }



    /**
     * Created during field initialization on the main thread, so handleMessage runs on the main
     * thread and can touch views.
     */
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Replies that arrive after the activity is closing or destroyed are dropped.
            if (isFinishing() || isDestroyed()) return;
            switch (msg.what) {
                case 0:{
                    String retData = msg.getData().getString("json");
                    // Case 0 shows the reply text itself as the toast message.
                    GlobalToast.showToastShort(retData);
                    break;
                }

                case 5:{
                    String retData = msg.getData().getString("json");
                    if (!TextUtils.isEmpty(retData)) {
                        GamesData(retData);
                    } else {
                        GlobalToast.showToastShort("网络不给力，请检查网络环境");
                    }
                    break;
                }
                case 6: {
                    String retData = msg.getData().getString("json");
                    if (!TextUtils.isEmpty(retData)) {
                        MoreGamesData(retData);
                    } else {
                        // The page is rolled back so the next load-more asks for the same page
                        // again, not one page further on.
                        game_curpage--;
                        recyclerView.loadMoreFail();
                        GlobalToast.showToastShort("网络不给力，请检查网络环境");
                    }
                    break;
                }
                case 17:{
                    String retData = msg.getData().getString("json");
                    // Collect replies go to RetSendComment even when empty; the JSONException that
                    // follows is caught there.
                    RetSendComment(retData);
                    break;
                }
            }
            super.handleMessage(msg);
        }
    };



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays a left-to-right slide, the reverse of the transition used when opening a detail
        // screen.
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }

    private void NetSendCollect(String id,String isquxiao)
    {
        NetThread nt = new NetThread(myHandler);
        // Request code 17 matches the myHandler case that routes the reply to RetSendComment;
        // isquxiao carries the "1"/other action chosen in clickCollect.
        nt.SetPostParamByUserCollectOper(17,DataHelper.getInstance().getUserinfo().getToken(),"1",id,isquxiao,"0");
        nt.start();
    }

    private void RetSendComment(String data){
        try {
            JSONObject jsonData = new JSONObject(data);
            String msg = "";
            // Only code 200 updates the row; any other code shows the server's "msg" text and
            // leaves the collect state unchanged.
            if (jsonData.getInt("code") == 200) {
                msg = jsonData.getString("data");
                // Uses collectPos saved when the request was sent; the row's collect flag and the
                // user info's CollectData are both set from collectAction.
                if (webBannerAdapterjjss.getItemCount() >= collectPos) {
                    CollectData collectData = new CollectData();
                    // Type "1" with status "1" records a collect and status "0" an uncollect for
                    // this entity id.
                    collectData.setType("1");
                    collectData.setEntityid(webBannerAdapterjjss.getItemData(collectPos).id);
                    if(collectAction.equals("1")){
                        webBannerAdapterjjss.getData().get(collectPos).collect = true;
                        collectData.setStatus("1");
                    }else{
                        webBannerAdapterjjss.getData().get(collectPos).collect = false;
                        collectData.setStatus("0");
                    }
                    DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                    // Only the changed row is redrawn, not the whole list.
                    webBannerAdapterjjss.refreshNotifyItemChanged(collectPos);
                }
            } else {
                msg = jsonData.getString("msg");
            }
            GlobalToast.showToastShort(msg);

        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        if (this.isFinishing() || this.isDestroyed())
        {
            return;
        }

        // After returning from a detail screen opened with request 101, all rows are redrawn, but
        // only when the adapter exists and the list has child views.
        if (requestCode==101 && webBannerAdapterjjss != null && recyclerView.getChildCount()>0){
            webBannerAdapterjjss.notifyDataSetChanged();

        }
        // A result code of 2 from the child also closes this activity.
        if (resultCode == 2) {
            NewXSGamesPDActivity.this.finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to the push-tracking helper after the standard handling.
        TAPushTrackHelper.onNewIntent(this, intent);
    }

    private void getProtocolLogin(){
        // When the protocol has not been accepted yet, a popup is shown first, and the login
        // screen opens only if the user picks a non-zero item.
        if(!DataHelper.getInstance().getProtocol()){
            Private_popWindow.OnItemClickListener onItemClickListener = item -> {
                if(item != 0){
                    // Acceptance is saved before app.initThird runs, and both happen before the
                    // login screen starts.
                    DataHelper.getInstance().saveProtocol(true);
                    App app = ApplicationUtil.getUILApplication(this);
                    if(app != null){
                        app.initThird();
                    }
                    Intent intent = new Intent();
                    intent.setClass(NewXSGamesPDActivity.this, AppLoginActivity.class);
                    startActivity(intent);
                }
            };
            Private_popWindow window = new Private_popWindow(onItemClickListener,this);
            // The popup is posted to cl_all with a 30 ms delay instead of being shown at once,
            // anchored below that view.
            cl_all.postDelayed(()->{
                window.showAsDropDown(cl_all);
            } ,30);
        }else{
            // With the protocol already accepted, the login screen opens directly.
            Intent intent = new Intent();
            intent.setClass(NewXSGamesPDActivity.this, AppLoginActivity.class);
            startActivity(intent);
        }


    }

}
