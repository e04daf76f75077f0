/*
 * Shows Steam details for one game: price and review text, player counts, two line charts (price
 * and online players over time) and a list of prices by country. onCreate reads the "gameid" extra
 * and starts two NetThread requests that report back through myHandler: what 1 carries the game's
 * base data and what 48 carries the user's own play time. SteamData parses the base-data JSON into
 * BaseData and the chart and price-list arrays, then calls freshView, which fills the text views,
 * builds whichever charts have data and loads the country list into the recycler. Every parse and
 * view update runs on the thread that created the handler, so the shared fields are touched from
 * one thread.
 */
package net.miberen.catrepair.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.PriceSVGRecAdapter;
import net.miberen.catrepair.data.XSSettings;
import net.miberen.catrepair.data.steaminfo.SteamGameTimeData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.view.customchart.DayAxisValueFormatter;
import net.miberen.catrepair.view.customchart.MyAxisPeopleValueFormatter;
import net.miberen.catrepair.view.customchart.MyAxisValueFormatter;
import net.miberen.catrepair.view.customchart.MyPeopleMarkerView;
import net.miberen.catrepair.view.customchart.MyPriceMarkerView;
import net.miberen.catrepair.view.customchart.curveX;
import net.miberen.catrepair.view.customchart.priceData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance handles one game; its lists are filled by the first base-data response and then
 * read by the chart and list builders.
 */
public class AppSteamDatasInfoActivity extends Activity {
    private TextView text_title;
    XRecyclerView recyclerView;
    PriceSVGRecAdapter adapterIncome;
    /**
     * Number of price-list rows per page; buildAnnounceData uses it only to compute where a page
     * starts.
     */
    private int pageSize = 100;
    static final int MAX_PAGE = 10;
    private String title = "";
    private String gameId = "";
    private String steamgameId="";
    /**
     * Holds the scalar base-data fields as strings; most default to "" so freshView can test them
     * with isEmpty().
     */
    private BaseData baseData = new BaseData();
    //价格趋势信息
    private ArrayList<Float> vYPrice = new ArrayList<Float>();
    /**
     * One x-axis entry per plotted point, holding its date label and an isshow flag.
     */
    private ArrayList<curveX> vXPrice = new ArrayList<curveX>();
    /**
     * The plotted price values; each index i pairs with vXPrice.get(i).
     */
    private ArrayList<Float> vYValuePrice = new ArrayList<Float>();
    //玩家人数趋势信息
    private ArrayList<Float> vYPeople = new ArrayList<Float>();
    private ArrayList<curveX> vXPeople = new ArrayList<curveX>();
    private ArrayList<Float> vYValuePeople = new ArrayList<Float>();
    /**
     * Rows for the per-country price list, in response order.
     */
    private ArrayList<priceData> vPriceList = new ArrayList<priceData>();

    private RelativeLayout layout_price,layout_time;
    private TextView text_steamper;
    private TextView text_price_cur, text_price_min,text_online;
    private TextView text_price_fhyx;
    private RelativeLayout layout_fhyx;
    private FrameLayout frame_zk;
    private TextView text_price_fhyx_zk;

    private LinearLayout layout_online;
    private TextView text_online_cur, text_online_max ,text_online_more;
    private TextView text_online_pj;

    private  LineChart chart_price,chart_people;
    /**
     * Total play time in minutes, taken from playtime_forever in jsonSteamData and formatted by
     * SteamView.
     */
    private int playTime = 0;

    /**
     * Created as a field with the no-argument Handler constructor, so it is bound to the looper of
     * the thread that builds the activity, and messages from the NetThread workers run there.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Responses can arrive after the user leaves; dropping them here keeps the parsers
            // from touching a finishing or destroyed activity.
            if(isFinishing() || isDestroyed()){
                return ;
            }
            String strResult = "";
            switch (msg.what) {
                // what 0 is read but nothing is done with the result.
                case 0:
                    strResult = msg.getData().getString("json");
                    break;
                case 1:
                    strResult = msg.getData().getString("json");
                    // SteamData ends by calling freshView, so the whole screen is rebuilt from
                    // this one response.
                    SteamData(strResult);
                    break;
                case 5:
                    strResult = msg.getData().getString("json") ;
                    // Empty or missing payloads are skipped; otherwise playTime is parsed and the
                    // play-time label redrawn.
                    if (strResult != null && !strResult.isEmpty()) {
                        jsonSteamData(strResult);
                        SteamView();
                    }
                    break;
                case 48:
                    strResult = msg.getData().getString("json");
                    // praseSteamTimeJson handles null and empty input itself.
                    praseSteamTimeJson(strResult) ;
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes the launch intent to the push-tracking helper before the activity is set up.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        setContentView(R.layout.activity_steamdatasinfo);
        // Null when the extra is absent; it is still sent as is to both requests.
        gameId = getIntent().getStringExtra("gameid");
        // Views and the adapter must be ready before the requests start, because the handler
        // callbacks write to them.
        initview();
        initAdapter();
        readSteamBasedata();
        readSteamTime();
    }

    /**
     * Asks for the user's play time only when user info exists and its token is non-empty;
     * otherwise the play-time label keeps its layout text.
     */
    private void readSteamTime() {
        if (DataHelper.getInstance().getUserinfo() != null) {
            if ( !DataHelper.getInstance().getUserinfo().getToken().isEmpty() ) {
                NetThread mNetThread = new NetThread(myHandler);
                // Request code 48 makes the reply come back as msg.what 48, handled by
                // praseSteamTimeJson.
                mNetThread.SetParamBySteamTime(48, gameId, DataHelper.getInstance().getUserinfo().getToken());
                mNetThread.start();
            }
        }
    }

    /**
     * Updates text_online only when the reply parses and its code is 200; any other code, or any
     * exception, which is caught and ignored, leaves the label as it was.
     */
    private void praseSteamTimeJson(String str) {
        try {
            if (str != null && !str.isEmpty()) {
                Gson gson = new Gson();
                SteamGameTimeData data = gson.fromJson(str, SteamGameTimeData.class) ;
                if (data != null) {
                    if (data.getCode() == 200) {
                        if (data.getData() != null && !data.getData().isEmpty()) {
                            // The string "0.00" is treated as no recorded time, the same as empty
                            // data, so both show the no-data text.
                            if ("0.00".equals(data.getData())) {
                                text_online.setText("暂无数据");
                            }
                            else {
                                // The value is shown as sent followed by "h", for example data
                                // "12.5" shows 12.5h.
                                text_online.setText("个人游戏时间：" + data.getData() + "h");
                            }
                        }
                        else {
                            text_online.setText("暂无数据");
                        }
                    }
                }
            }
        }
        catch (Exception e) {
        }
    }

    /**
     * Looks up every view field once; the other methods assume these are non-null.
     */
    private void initview() {
        text_title = findViewById(R.id.text_title);
        recyclerView = findViewById(R.id.msg_recycler);
        ImageView imageBack = (ImageView) findViewById(R.id.left);
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { finish();
                AppSteamDatasInfoActivity.this.overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");}
        });
        layout_time = findViewById(R.id.layout_time);
        layout_price= findViewById(R.id.layout_price);
        layout_online = findViewById(R.id.layout_online);
        text_steamper = (TextView)findViewById(R.id.text_steamper);
        text_online =  (TextView)findViewById(R.id.text_online);
        text_online_more  =   (TextView)findViewById(R.id.text_online_more);
        text_price_cur = findViewById(R.id.text_price_cur);
        text_price_min = findViewById(R.id.text_price_min);
        text_price_fhyx = findViewById(R.id.text_price_fhyx);
        layout_fhyx = findViewById(R.id.layout_fhyx);
        frame_zk = findViewById(R.id.frame_zk);
        text_price_fhyx_zk = findViewById(R.id.text_price_fhyx_zk);
        text_online_cur = findViewById(R.id.text_online_cur);
        text_online_max = findViewById(R.id.text_online_max);
        text_online_pj = findViewById(R.id.text_online_pj);
        chart_price = findViewById(R.id.chart_price);
        chart_people = findViewById(R.id.chart_people);
    }

    /**
     * Builds the screen from baseData and the curve and price lists, so it must run after
     * SteamData has filled them; with no local price and no current player count the whole top
     * section is hidden.
     */
    private void freshView() {
        if (isFinishing()) {return;}
        if (!baseData.localPrice.isEmpty() || !baseData.playRightNow.isEmpty()) {
            layout_online.setVisibility(View.VISIBLE);
            layout_time.setVisibility(View.VISIBLE);
            // layout_price is hidden in both branches, so it never shows from this method.
            layout_price.setVisibility(View.GONE);
            // Price labels share one rule: empty shows "-", exactly "0" shows the free label, and
            // anything else gets a yen sign, for example "48" becomes ¥48.
            if (baseData.localPrice.isEmpty()) {
                text_price_cur.setText("-");
            }
            else {
                if (baseData.localPrice.equals("0")) {
                    text_price_cur.setText("免费");
                }
                else {
                    text_price_cur.setText( "¥" + baseData.localPrice);
                }
            }
            if (baseData.lowPrice.isEmpty()) {
                text_price_min.setText("-");
            }
            else {
                if (baseData.lowPrice.equals("0")) {
                    text_price_min.setText("免费");
                }
                else {
                    text_price_min.setText( "¥" + baseData.lowPrice);
                }
            }
            if (baseData.positiveReviewsPer.isEmpty()) {
                // INVISIBLE, not GONE, so the review line still takes its space in the layout.
                text_steamper.setVisibility(View.INVISIBLE);
            }
            else {
                text_steamper.setText("Steam好评率：" + baseData.positiveReviewsPer);
            }
            // zk other than empty or "0" shows the badge with zk, and lowest replaces that text
            // when present.
            if (!baseData.zk.isEmpty() && !baseData.zk.equals("0")) {
                frame_zk.setVisibility(View.VISIBLE);
                text_price_fhyx_zk.setText(baseData.zk);
                if (!baseData.lowest.isEmpty()) {
                    text_price_fhyx_zk.setText(baseData.lowest);
                }
            }
            else {
                frame_zk.setVisibility(View.INVISIBLE);
                if (!baseData.lowest.isEmpty()) {
                    frame_zk.setVisibility(View.VISIBLE);
                    text_price_fhyx_zk.setText(baseData.lowest);
                }
                else {
                    frame_zk.setVisibility(View.INVISIBLE);
                }
            }
            // This runs after the zk branch, so by the end of the method frame_zk is visible
            // exactly when lowest is non-empty, and then shows lowest.
            if (!baseData.lowest.isEmpty()) {
                frame_zk.setVisibility(View.VISIBLE);
                text_price_fhyx_zk.setText(baseData.lowest);
            }
            else {
                frame_zk.setVisibility(View.INVISIBLE);
            }
            if (baseData.fhyxprice.isEmpty()) {
                text_price_fhyx.setText("暂无");
            }
            else {
                // Unlike the two prices above, this one is compared with "0.00", so a value "0"
                // would print as ¥0.
                if (baseData.fhyxprice.equals("0.00")) {
                    text_price_fhyx.setText("免费");
                }
                else {
                    text_price_fhyx.setText( "¥" + baseData.fhyxprice);
                }
            }
            // Player counts are shown as raw strings, with "-" for empty.
            if (baseData.playRightNow.isEmpty()) {
                text_online_cur.setText("-");
            }
            else {
                text_online_cur.setText(baseData.playRightNow);
            }
            if (baseData.play24HourPeak.isEmpty()) {
                text_online_max.setText("-");
            }
            else {
                text_online_max.setText(baseData.play24HourPeak);
            }
            if (baseData.avg30DayPeople.isEmpty()) {
                text_online_pj.setText("-");
            }
            else {
                text_online_pj.setText(baseData.avg30DayPeople);
            }
        }
        else {
            layout_online.setVisibility(View.GONE);
            layout_time.setVisibility(View.GONE);
            layout_price.setVisibility(View.GONE);
        }


        // Each chart is built only when its plotted list has values; otherwise its whole container
        // is hidden.
        if (vYValuePrice.size() == 0) {
            LinearLayout steam_price = (LinearLayout) findViewById(R.id.layout_steam_price);
            steam_price.setVisibility(View.GONE);
        } else {
            // initpricechart reads vYPrice.get(0) and its last element, so a non-empty
            // vYValuePrice with an empty vYPrice would throw here.
            initpricechart();
        }
        if (vYValuePeople.size() == 0) {
            LinearLayout steam_people = (LinearLayout) findViewById(R.id.layout_steam_people);
            steam_people.setVisibility(View.GONE);
        } else {
            initpeoplechart();
        }
        if (vPriceList.size() == 0) {
            LinearLayout steam_pricelist = (LinearLayout) findViewById(R.id.layout_steam_all_price);
            steam_pricelist.setVisibility(View.GONE);
        } else {
            // Page 1 replaces the adapter's contents with the full country list.
            loadAnnounceData(1);
        }

    }


    /**
     * 初始化时间价格走势图
     */
    private void initpricechart() {
        // background color
        chart_price.setBackgroundColor(Color.TRANSPARENT);
        // disable description text
        chart_price.setDrawBorders(false);
        // Touch stays on while drag, scale and pinch are off, so taps can still select points and
        // show the marker.
        chart_price.getDescription().setEnabled(false);
        chart_price.setTouchEnabled(true);
        chart_price.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });
        chart_price.setDrawGridBackground(false);
        // The marker view uses the shared custom_marker_view layout; setChartView lets it stay
        // inside the chart's bounds.
        MyPriceMarkerView mv = new MyPriceMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(chart_price); // For bounds control
        chart_price.setMarker(mv); // Set the marker to the chart
        // disable scaling and dragging
        chart_price.setDragEnabled(false);
        chart_price.setScaleEnabled(false);
        // if disabled, scaling can be done on x- and y-axis separately
        chart_price.setPinchZoom(false);

        chart_price.setDrawGridBackground(false);
        chart_price.getDescription().setEnabled(false);
        chart_price.setDrawBorders(false);

        XAxis xAxis = chart_price.getXAxis();
        xAxis.setGridColor(getResources().getColor(R.color.dn_color_list_title));
        xAxis.setTextColor(getResources().getColor(R.color.dn_color_list_title));
        xAxis.setAxisLineColor(getResources().getColor(R.color.dn_color_list_title));
        // Labels x positions from vXPrice; each Entry's x is its list index, so label i belongs to
        // vXPrice.get(i).
        DayAxisValueFormatter xFormatter = new DayAxisValueFormatter(chart_price,vXPrice);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // only intervals of 1 day
        // Asks for one label per date; the chart library may still cap or thin this.
        xAxis.setLabelCount(vXPrice.size());
        xAxis.setValueFormatter(xFormatter);

        YAxis leftAxis = chart_price.getAxisLeft();
        leftAxis.setGridColor(getResources().getColor(R.color.dn_color_list_title));
        leftAxis.setTextColor(getResources().getColor(R.color.dn_color_list_title));
        leftAxis.setZeroLineColor(getResources().getColor(R.color.dn_color_list_title));
        MyAxisValueFormatter left_yFormatter = new MyAxisValueFormatter();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);
        // One label per y step; false leaves the count as a hint rather than forcing exact
        // positions.
        leftAxis.setLabelCount(vYPrice.size(), false);
        leftAxis.setValueFormatter(left_yFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // The axis range comes from the server's step list, not from the data, for example steps
        // [0, 50, 100] give an axis from 0 to 100.
        leftAxis.setAxisMinimum(vYPrice.get(0));

        YAxis rightAxis = chart_price.getAxisRight();
        rightAxis.setEnabled(false);

        // The minimum is set a second time after the maximum; both come from the same list, so the
        // result is the same.
        leftAxis.setAxisMaximum(vYPrice.get(vYPrice.size() - 1));
        leftAxis.setAxisMinimum(vYPrice.get(0));
        //设置数据

        setpriceData();

        Legend l = chart_price.getLegend();
        // The legend is turned off, so the form setting below has no visible effect.
        l.setEnabled(false);
        l.setForm(Legend.LegendForm.LINE);
    }

    /**
     * 设置时间价格走势数据
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setpriceData() {
        ArrayList<Entry> values = new ArrayList<Entry>();
        // A single point cannot form a line, so with 0 or 1 values the chart keeps whatever data
        // it had.
        if (vYValuePrice.size() <= 1) {
            return;
        }
        for (int i = 0; i < vYValuePrice.size(); i++) {
            // Each point gets x = index i, the price as y, a star icon (not drawn, since icons are
            // turned off) and its date string as data for the marker.
            values.add(new Entry(i, vYValuePrice.get(i), getResources().getDrawable(R.mipmap.star), vXPrice.get(i).date));
        }

        LineDataSet set1;

        // On a rebuild the existing style is kept; setEntries plus the three notify calls make the
        // chart recompute its bounds from the new entries.
        if (chart_price.getData() != null &&
                chart_price.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chart_price.getData().getDataSetByIndex(0);
            set1.setEntries(values);
            set1.notifyDataSetChanged();
            chart_price.getData().notifyDataChanged();
            chart_price.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setMode(LineDataSet.Mode.LINEAR);

            // line and point color
            set1.setColor(Color.parseColor("#0f5eff"));
            set1.setCircleColor(Color.parseColor("#0f5eff"));

            // line thickness and point size
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);

            set1.setDrawCircleHole(false);
            set1.setDrawCircles(false);

            // text size of values
            set1.setValueTextSize(9f);
            set1.setDrawValues(false);

            // draw selection line as dashed
            set1.enableDashedHighlightLine(10f, 5f, 0f);

            // set the filled area
            set1.setDrawFilled(true);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // Fills from the line down to the axis minimum rather than to zero, matching
                    // the range that starts at vYPrice.get(0).
                    return chart_price.getAxisLeft().getAxisMinimum();
                }
            });

            // set color of filled area
            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_red);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.parseColor("#0f5eff"));
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            // set data
            chart_price.setData(data);
        }
        // Sends a synthetic tap, DOWN then UP, to the chart; the point comes from getRight() and
        // getTop(), which are in the parent's coordinates, offset by 5 pixels.
        chart_price.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, chart_price.getRight() + 5, chart_price.getTop() + 5, 0));
        chart_price.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, chart_price.getRight() + 5, chart_price.getTop() + 5, 0));

    }

    /**
     * 初始化 历史在线玩家走势图
     */
    private void initpeoplechart() {
        // background color
        chart_people.setBackgroundColor(Color.TRANSPARENT);

        // disable description text
        chart_people.setDrawBorders(false);
        chart_people.getDescription().setEnabled(false);
        chart_people.setTouchEnabled(true);
        chart_people.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });
        chart_people.setDrawGridBackground(false);
        MyPeopleMarkerView mv = new MyPeopleMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(chart_people); // For bounds control
        chart_people.setMarker(mv); // Set the marker to the chart
        // disable scaling and dragging
        chart_people.setDragEnabled(false);
        chart_people.setScaleEnabled(false);
        // if disabled, scaling can be done on x- and y-axis separately
        chart_people.setPinchZoom(false);

        chart_people.setDrawGridBackground(false);
        chart_people.getDescription().setEnabled(false);
        chart_people.setDrawBorders(false);

        XAxis xAxis = chart_people.getXAxis();
        xAxis.setGridColor(getResources().getColor(R.color.dn_color_list_title));
        xAxis.setTextColor(getResources().getColor(R.color.dn_color_list_title));
        xAxis.setAxisLineColor(getResources().getColor(R.color.dn_color_list_title));
        DayAxisValueFormatter xFormatter = new DayAxisValueFormatter(chart_people,vXPeople);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setLabelCount(vXPeople.size());
        xAxis.setValueFormatter(xFormatter);

        YAxis leftAxis = chart_people.getAxisLeft();
        leftAxis.setGridColor(getResources().getColor(R.color.dn_color_list_title));
        leftAxis.setTextColor(getResources().getColor(R.color.dn_color_list_title));
        leftAxis.setZeroLineColor(getResources().getColor(R.color.dn_color_list_title));
        MyAxisPeopleValueFormatter left_yFormatter = new MyAxisPeopleValueFormatter();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setLabelCount(vYPeople.size(), false);
        leftAxis.setValueFormatter(left_yFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // vYPeople must be non-empty; its first and last steps become the axis minimum and
        // maximum, for example [0, 2000, 4000] gives 0 to 4000.
        leftAxis.setAxisMinimum(vYPeople.get(0));

        YAxis rightAxis = chart_people.getAxisRight();
        rightAxis.setEnabled(false);

        leftAxis.setAxisMaximum(vYPeople.get(vYPeople.size() - 1));
        leftAxis.setAxisMinimum(vYPeople.get(0));
        //设置数据

        setpeopleData();
        Legend l = chart_people.getLegend();
        l.setEnabled(false);
        l.setForm(Legend.LegendForm.LINE);
    }

    /**
     * 设置历史在线玩家走势数据
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setpeopleData() {
        ArrayList<Entry> values = new ArrayList<Entry>();
        if (vYValuePeople.size() <= 1) {
            return;
        }
        for (int i = 0; i < vYValuePeople.size(); i++) {
            // vXPeople must have at least as many entries as vYValuePeople, since each point reads
            // its date label by the same index.
            values.add(new Entry(i, vYValuePeople.get(i), getResources().getDrawable(R.mipmap.star), vXPeople.get(i).date));
        }
        LineDataSet set1;

        if (chart_people.getData() != null &&
                chart_people.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chart_people.getData().getDataSetByIndex(0);
            set1.setEntries(values);
            set1.notifyDataSetChanged();
            chart_people.getData().notifyDataChanged();
            chart_people.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setMode(LineDataSet.Mode.LINEAR);

            // line and point color
            set1.setColor(Color.parseColor("#0f5eff"));
            set1.setCircleColor(Color.parseColor("#0f5eff"));

            // line thickness and point size
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);

            set1.setDrawCircleHole(false);
            set1.setDrawCircles(false);

            // text size of values
            set1.setValueTextSize(9f);
            set1.setDrawValues(false);

            // draw selection line as dashed
            set1.enableDashedHighlightLine(10f, 5f, 0f);

            // set the filled area
            set1.setDrawFilled(true);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // The fill ends at the player axis minimum, so the shaded area lines up with
                    // the axis floor.
                    return chart_people.getAxisLeft().getAxisMinimum();
                }
            });

            // set color of filled area
            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_red);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.parseColor("#0f5eff"));
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            // set data
            chart_people.setData(data);
        }
        // Same synthetic DOWN/UP tap as on the price chart, at 5 pixels past its right and top
        // edges.
        chart_people.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, chart_people.getRight() + 5, chart_people.getTop() + 5, 0));
        chart_people.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, chart_people.getRight() + 5, chart_people.getTop() + 5, 0));

    }



    /**
     * Requests the base data with code 1, so the reply lands in SteamData; getUserinfo() must be
     * non-null here, unlike in readSteamTime, which checks it.
     */
    private void readSteamBasedata() {
        NetThread mNetThread = new NetThread(myHandler);
        mNetThread.SetParamBySteamData(1,DataHelper.getInstance().getUserinfo().getToken(),gameId);
        mNetThread.start();
    }

    /**
     * Reads a code/data JSON reply. Only code 200 fills the fields, and freshView runs afterwards
     * whatever the outcome, including after a JSONException.
     */
    void SteamData(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            int ret = jsonObject.getInt("code");
            if (ret == 200) {
                JSONObject data = jsonObject.getJSONObject("data");
                // Fields absent or JSON null keep their defaults, which freshView reads as no
                // data.
                if (!data.isNull("positiveReviewsPer")) {
                    baseData.positiveReviewsPer = data.getString("positiveReviewsPer");
                }

                if (!data.isNull("localPrice")) {
                    baseData.localPrice = data.getString("localPrice");
                }
                if (!data.isNull("lowPrice")) {
                    baseData.lowPrice = data.getString("lowPrice");
                }
                // fhyx must be an object when present; any other type throws JSONException, which
                // ends parsing early but still reaches freshView.
                if (!data.isNull("fhyx")) {
                    if (!data.getJSONObject("fhyx").isNull("zk")) {
                        baseData.zk = data.getJSONObject("fhyx").getString("zk");
                    }
                    if (!data.getJSONObject("fhyx").isNull("price")) {
                        baseData.fhyxprice = data.getJSONObject("fhyx").getString("price");
                    }
                    if (!data.getJSONObject("fhyx").isNull("lowest")) {
                        baseData.lowest = data.getJSONObject("fhyx").getString("lowest");
                    }
                    if (!data.getJSONObject("fhyx").isNull("url")) {
                        baseData.buysrc = data.getJSONObject("fhyx").getString("url");
                    }
                }
                if (!data.isNull("playRightNow")) {
                    baseData.playRightNow = data.getString("playRightNow");
                }
                if (!data.isNull("play24HourPeak")) {
                    baseData.play24HourPeak = data.getString("play24HourPeak");
                }
                if (!data.isNull("avg30DayPeople")) {
                    baseData.avg30DayPeople = data.getString("avg30DayPeople");
                }
                // Items of curvePriceX are either [date, isshow] pairs or a plain date, which gets
                // isshow 1; for example ["01-02", "0"] gives date 01-02 with isshow 0.
                if (!data.isNull("curvePriceX")) {
                    JSONArray curvePriceX = data.getJSONArray("curvePriceX");
                    for (int i = 0; i < curvePriceX.length(); i++) {
                        if (curvePriceX.get(i) instanceof JSONArray) {
                            JSONArray subJson = (JSONArray) curvePriceX.get(i);
                            curveX mcurveX = new curveX();
                            mcurveX.date = subJson.get(0).toString();
                            // isshow is parsed with a default of 0 passed to NumberParseUtil.
                            mcurveX.isshow = NumberParseUtil.parseInt(subJson.get(1).toString(), 0);
                            // Lists are appended to, never cleared, so a second successful reply
                            // would add to the points already held.
                            vXPrice.add(mcurveX);
                        } else {
                            curveX mcurveX = new curveX();
                            mcurveX.date = curvePriceX.get(i).toString();
                            mcurveX.isshow = 1;
                            vXPrice.add(mcurveX);
                        }
                    }
                }
                if (!data.isNull("curvePriceBight")) {
                    JSONArray curvePriceBight = data.getJSONArray("curvePriceBight");
                    for (int i = 0; i < curvePriceBight.length(); i++) {
                        // Each plotted value is parsed from its string form with 0 as the default,
                        // so one odd item still keeps its index and lines up with the date at that
                        // position.
                        vYValuePrice.add(NumberParseUtil.parseFloat(curvePriceBight.get(i).toString(), 0));
                    }
                }
                if (!data.isNull("curvePriceY")) {
                    JSONArray curvePriceY = data.getJSONArray("curvePriceY");
                    for (int i = 0; i < curvePriceY.length(); i++) {
                        // These are the axis steps read by initpricechart, separate from the
                        // plotted values.
                        vYPrice.add(NumberParseUtil.parseFloat(curvePriceY.get(i).toString(), 0));
                    }
                }
                if (!data.isNull("curvePeopleX")) {
                    JSONArray curvePeopleX = data.getJSONArray("curvePeopleX");
                    for (int i = 0; i < curvePeopleX.length(); i++) {
                        // Same pair-or-plain-date format as the price x list.
                        if (curvePeopleX.get(i) instanceof JSONArray) {
                            JSONArray subJson = (JSONArray) curvePeopleX.get(i);
                            curveX mcurveX = new curveX();
                            mcurveX.date = subJson.get(0).toString();
                            mcurveX.isshow = NumberParseUtil.parseInt(subJson.get(1).toString(), 0);
                            vXPeople.add(mcurveX);
                        } else {
                            curveX mcurveX = new curveX();
                            mcurveX.date = curvePeopleX.get(i).toString();
                            mcurveX.isshow = 1;
                            vXPeople.add(mcurveX);
                        }
                    }
                }
                if (!data.isNull("curvePeopleBight")) {
                    JSONArray curvePeopleBight = data.getJSONArray("curvePeopleBight");
                    for (int i = 0; i < curvePeopleBight.length(); i++) {
                        vYValuePeople.add(NumberParseUtil.parseFloat(curvePeopleBight.get(i).toString(), 0));
                    }
                }
                if (!data.isNull("curvePeopleY")) {
                    JSONArray curvePeopleY = data.getJSONArray("curvePeopleY");
                    for (int i = 0; i < curvePeopleY.length(); i++) {
                        vYPeople.add(NumberParseUtil.parseFloat(curvePeopleY.get(i).toString(), 0));
                    }
                }
                //各国价格
                if (!data.isNull("priceList")) {
                    JSONArray priceList = data.getJSONArray("priceList");
                    for (int i = 0; i < priceList.length(); i++) {
                        JSONObject subJson = priceList.getJSONObject(i);
                        priceData subData = new priceData();
                        // countryName and iconUrl are required in each item; a missing one throws
                        // and stops the remaining parsing, while localPrice may be absent.
                        subData.countryName = subJson.getString("countryName");
                        subData.iconUrl = subJson.getString("iconUrl");
                        if (!subJson.isNull("localPrice")) {
                            subData.localPrice = subJson.getString("localPrice");
                        }

                        vPriceList.add(subData);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        freshView();
    }

    /**
     * Returns the lowercase hex MD5 of the input's UTF-8 bytes, or null if MD5 or UTF-8 is
     * unavailable.
     */
    private String getprivatekey(String curtime) {
        String privatekey = "";
        byte[] secretBytes = null;
        try {
            secretBytes = MessageDigest.getInstance("MD5").digest(
                    curtime.getBytes("UTF-8"));
            StringBuilder md5Hex = new StringBuilder(
                    secretBytes.length * 2);
            for (byte byteCur : secretBytes) {
                // Masks to 0..255 so negative bytes print as two hex digits, and pads values under
                // 16 with a leading zero, for example 0x0a becomes "0a" and -1 becomes "ff".
                int digits = byteCur & 0xff;
                if (digits < 16) {
                    md5Hex.append("0");
                }
                md5Hex.append(Integer.toHexString(digits));
            }
            privatekey = md5Hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            privatekey = null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            privatekey = null;
        }

        return privatekey;
    }

    /**
     * 获取Steam数据
     */
    private void jsonSteamData(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            int ret = jsonObject.getInt("status");
            String msg = jsonObject.getString("msg");
            if (ret == 0) {

            } else {
                if (!jsonObject.isNull("data")) {
                    JSONObject steamdata = jsonObject.getJSONObject("data");
                    if (!steamdata.isNull("playtime_forever")) {
                        playTime = steamdata.getInt("playtime_forever");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns playTime minutes into an hour label. A remainder under 3 minutes shows whole hours;
     * otherwise 3 minutes are added and the total is shown to one decimal.
     */
    private void SteamView() {
        if(text_online!=null){
            String totalTime = "";
            int hour = playTime / 60;
            int second= playTime % 60;
            // Example: 121 minutes gives remainder 1 and shows "2h"; 125 gives remainder 5, so
            // (125+3)/60 = 2.13 and it shows "2.1h".
            if (second < 3)
                totalTime = hour+"h";
            else
                totalTime = String.format("%.1f", (playTime + 3) * 1.0 / 60) + "h";
            text_online.setText("个人游戏时间：" + totalTime);
        }


    }




    /**
     * Takes a count of seconds as a string and formats it as date and time in the default time
     * zone; text that cannot be parsed falls back to 0 seconds, which is the epoch.
     */
    public String getDateToString(String times) {
        long time = NumberParseUtil.parseLong(times, 0) * 1000;
        Date d = new Date(time);
        // The pattern puts three spaces between the date and the time.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd   HH:mm", Locale.CHINESE);
        return sf.format(d);
    }

    /**
     * Creates the adapter only once, then gives the recycler a vertical layout, fixed size and a
     * list divider.
     */
    private void initAdapter() {
        if (adapterIncome == null) {
            adapterIncome = new PriceSVGRecAdapter(this);
        }
        recyclerView.verticalLayoutManager(this).setAdapter(adapterIncome);
        recyclerView.setHasFixedSize(true);
        recyclerView.horizontalDivider(R.color.dn_color_list_split, R.dimen.divider_height);
    }

    /**
     * Waits 30 ms on the recycler's queue before filling it; page 1 replaces the adapter's data
     * and later pages append to it.
     */
    private void loadAnnounceData(final int page) {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<PriceSVGRecAdapter.Item> data = buildAnnounceData(page);
                if (page > 1) {
                    adapterIncome.addData(data);
                } else {
                    adapterIncome.setData(data);
                }
                // Logs the adapter's item count at error level after each load.
                Log.e("msg", "全部内容 " + adapterIncome.getItemCount());
            }
        }, 30);
    }

    /**
     * Starts at (page-1)*pageSize, so page 1 starts at 0 and page 2 at 100, and copies every entry
     * from there to the end of vPriceList, not just one page.
     */
    private List<PriceSVGRecAdapter.Item> buildAnnounceData(final int page) {
        int showPageIndex = (page-1)* pageSize;
        List<PriceSVGRecAdapter.Item> array = new ArrayList<>() ;
        for(int j=showPageIndex;j<vPriceList.size();j++){
            priceData  subData = vPriceList.get(j);
            array.add(new PriceSVGRecAdapter.Item(subData.countryName,subData.iconUrl,subData.localPrice));
        }
        return array;
    }

    /**
     * Plain holder for values from the base-data reply; only some fields are written by SteamData,
     * and title and the other null-default fields are not read in this activity.
     */
    private class BaseData {
        public String title;
        public String etitle;
        public String content;
        /**
         * pf and isss default to "0", not empty.
         */
        public String pf = "0";
        public String buysrc = "";
        public String pfms;
        public String pfpx;
        public String pftj;
        public String tag;
        public String id;
        public String cover;
        public String isss = "0";
        public String fhyxprice = "";
        public String zk = "";
        public String lowest = "";
        public String localPrice = "";
        public String lowPrice = "";
        public String play24HourPeak = "";
        public String playRightNow = "";
        public String avg30DayPeople = "";
        public String positiveReviewsPer = "" ;
        public String  steamGameID;
        /**
         * Built eagerly with each BaseData.
         */
        public XSSettings XsSettingData = new XSSettings();
    }

    /**
     * Forwards each new intent to the push-tracking helper after the default handling; gameId and
     * the loaded data stay as they were.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
