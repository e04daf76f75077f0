/*
 * Shows a popup where the user picks one of eight tile buttons and a date, either year only, year
 * and month, or no date, and passes the choice to an OnBirthListener when ok_text is tapped. The
 * constructor inflates the layout, seeds the date fields through setDate, fills the year and month
 * lists and wires every listener. setDate, setYear, setMonth and calDays share two plain string
 * fields: month holds the highest month that may be chosen, and day holds the day limit. The three
 * mode tabs set datetype and the bissetdate flag, and the confirm branch reads both to build and
 * report the result.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.stx.xhb.xbanner.OnDoubleClickListener;

import java.util.ArrayList;
import java.util.Calendar;

import net.miberen.catrepair.R;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.ui.dialog.wheelview.AbstractWheelTextAdapter1;
import net.miberen.catrepair.ui.dialog.wheelview.OnWheelChangedListener;
import net.miberen.catrepair.ui.dialog.wheelview.OnWheelScrollListener;
import net.miberen.catrepair.ui.dialog.wheelview.WheelView;

public class FilterPopwindow extends PopupWindow implements View.OnClickListener {
    private Context context ;
    private WheelView wvYear;
    private WheelView wvMonth;
    private TextView btnSure;
    private TextView btnCancel;
    private TextView bgtext;
    /**
     * Holds the code of the highlighted tile. selectPT stores the code here and resetPT puts it
     * back to -1, which getSelectPt reports as "ALL".
     */
    private int ptnum=-1;
    /**
     * Passed to the listener as its last argument. It becomes true when a wheel stops scrolling or
     * the first or second tab is chosen, and false in the third tab or after tapping bigtext.
     */
    private boolean bissetdate=true;
    private String mDataList[] ={"按年","按月","最近3个月"};
    private CalendarTextAdapter mYearAdapter;
    private CalendarTextAdapter mMonthAdapter;
    private CalendarTextAdapter mDaydapter;
    private OnBirthListener onBirthListener;
    /**
     * Takes the value 1, 2 or 3 from selectsxtype and decides how the confirm branch builds the
     * date string. The default 2 matches the tab the constructor clicks at the end.
     */
    private int datetype=2;
    /**
     * The adapters keep references to these lists and read their size live. initMonths and
     * initDays therefore clear and refill them in place.
     */
    private ArrayList<String> arry_years = new ArrayList<String>();
    private ArrayList<String> arry_months = new ArrayList<String>();
    private ArrayList<String> arry_days = new ArrayList<String>();
    /**
     * These initialisers run before the constructor body. The getters they call only read
     * Calendar, so they do not depend on any other field being set.
     */
    private String currentYear = getYear();
    private String currentMonth = getMonth();
    private String currentDay = getDay();
    RelativeLayout filter_pc;
    RelativeLayout filter_ps;
    RelativeLayout filter_xone;
    RelativeLayout filter_game;
    RelativeLayout filter_switch;
    RelativeLayout filter_ps5;
    RelativeLayout filter_xsx;
    RelativeLayout filter_all;


    /**
     * selectYear, selectMonth and selectDay keep their suffix character, as in "Y年". month and day
     * are bare numbers: month is the month limit for currentYear, and day is the limit calDays
     * computed.
     */
    private String selectYear,selectMonth,selectDay,month,day ;
    // 当前Htextview字体大小
    private int maxTextSize = 15;
    // 除当前Htextview其他的字体大小
    private int minTextSize = 11;
    /**
     * Assigned once in the constructor. resetPT and selectPT look up child views through it on
     * every call.
     */
    final View view;
    private boolean issetdata = false;

    private LinearLayout wheelview_layout;
    private TextView text_sx_time,text_sx_pf,text_sx_rd;
    TextView textBigView;


    /**
     * itemtext and ifsetdate go to setDate as the year and month strings, so itemtext must not be
     * null because setDate calls equals on it. setDate has to run before initMonths, since it sets
     * the month field that initMonths reads. The final performClick selects the second tab, which
     * sets bissetdate to true and so replaces issetuserselectdate before the popup appears.
     */
    public FilterPopwindow(Context context, int ptnum,String itemtext,String ifsetdate,boolean issetuserselectdate) {
        super(context);
        this.context = context;
        this.ptnum = ptnum;
        bissetdate=issetuserselectdate;
        view = View.inflate(context, R.layout.filterpopwindow, null);
        wvYear =  view.findViewById(R.id.wv_birth_year);
        wvMonth =  view.findViewById(R.id.wv_birth_month);
        wheelview_layout= view.findViewById(R.id.wheelview);
        text_sx_time=(TextView)view.findViewById(R.id.text_sx_time);
        text_sx_time.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Each tab highlights itself and clears the other two, where resource 0 removes
                // the background. The other tab fields are read at click time, so assigning them
                // after this listener is built is fine.
                selectsxtype(0);
                text_sx_time.setBackgroundResource(R.drawable.newxs_shuaixuan_white);
                text_sx_time.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title_s));
                text_sx_pf.setBackgroundResource(0);
                text_sx_pf.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title));
                text_sx_rd.setBackgroundResource(0);
                text_sx_rd.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title));

            }
        });
        text_sx_pf=(TextView)view.findViewById(R.id.text_sx_pf);
        text_sx_pf.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                selectsxtype(1);
                text_sx_pf.setBackgroundResource(R.drawable.newxs_shuaixuan_white);
                text_sx_pf.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title_s));
                text_sx_time.setBackgroundResource(0);
                text_sx_time.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title));
                text_sx_rd.setBackgroundResource(0);
                text_sx_rd.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title));
            }
        });
        text_sx_rd=(TextView)view.findViewById(R.id.text_sx_rd);
        text_sx_rd.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                selectsxtype(2);
                text_sx_rd.setBackgroundResource(R.drawable.newxs_shuaixuan_white);
                text_sx_rd.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title_s));
                text_sx_time.setBackgroundResource(0);
                text_sx_time.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title));
                text_sx_pf.setBackgroundResource(0);
                text_sx_pf.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title));

            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Alpha 0xb0 gives a translucent black behind the content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        // Returning true consumes touches that reach the root view itself, such as taps on empty
        // parts of the panel. Child views still receive their own touches first.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Day "1" is passed because only the year and month wheels are shown.
        setDate(itemtext,ifsetdate,"1");
        initYears();
        // setYear turns the year text into a list index. With current year Y the list starts at
        // Y+1, so Y sits at index 1.
        mYearAdapter = new CalendarTextAdapter(context, arry_years, setYear(currentYear), maxTextSize,minTextSize);
        wvYear.setVisibleItems(5);
        wvYear.setWheelBackground(R.color.transparent);
        wvYear.setWheelForeground(R.color.transparent);
        wvYear.setDrawShadows(false);
        wvYear.setViewAdapter(mYearAdapter);
        wvYear.setCurrentItem(setYear(currentYear));

        // Fills 1月 up to the month limit setDate stored. For the current year that limit is
        // today's month; for any other year it is 12.
        initMonths(NumberParseUtil.parseInt(month,0));
        // setMonth maps month M to index M-1 as long as M is within the limit. For example, "3"
        // with a limit of 12 gives index 2.
        mMonthAdapter = new CalendarTextAdapter(context, arry_months, setMonth(currentMonth), maxTextSize,minTextSize);
        wvMonth.setVisibleItems(5);
        wvMonth.setWheelBackground(R.color.transparent);
        wvMonth.setWheelForeground(R.color.transparent);
        wvMonth.setDrawShadows(false);
        wvMonth.setViewAdapter(mMonthAdapter);
        wvMonth.setCurrentItem(setMonth(currentMonth));

        // 添加change事件
        wvYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reads the text of the newly centred entry, such as "Y年", rather than using
                // newValue directly.
                String currentText = (String) mYearAdapter.getItemText(wheel.getCurrentItem());
                selectYear=currentText;
                setTextviewSize(currentText, mYearAdapter);
                // Strips the trailing year character to leave only the digits.
                currentYear = currentText.substring(0,currentText.length()-1).toString();
                Log.d("currentYear==", currentYear);
                // Called for its side effect: month becomes "12" for any year other than the
                // current one. For the current year setYear leaves month as it was.
                setYear(currentYear);
                initMonths(NumberParseUtil.parseInt(month,0));
                // The month list is rebuilt for the new year and the month wheel is sent back to
                // its first entry.
                mMonthAdapter = new CalendarTextAdapter(context, arry_months, 0, maxTextSize,minTextSize);
                wvMonth.setVisibleItems(5);
                wvMonth.setViewAdapter(mMonthAdapter);
                wvMonth.setCurrentItem(0);
                calDays(currentYear, month);
            }
        });

        wvYear.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Restyles the entries once scrolling settles, and marks a date as chosen.
                String currentText = (String) mYearAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, mYearAdapter);
                bissetdate=true;
            }
        });

        // 添加change事件
        wvMonth.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mMonthAdapter.getItemText(wheel.getCurrentItem());
                selectMonth=currentText;
                setTextviewSize(currentText, mMonthAdapter);
                // The returned index is not used. The call matters because of calDays, which it
                // runs to update day before initDays refills arry_days to that count.
                setMonth(currentText.substring(0,1));
                initDays(NumberParseUtil.parseInt(day,0));
                mDaydapter = new CalendarTextAdapter(context, arry_days, 0, maxTextSize, minTextSize);

            }
        });

        wvMonth.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mMonthAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, mMonthAdapter);
                bissetdate=true;
            }
        });
        // All eight tiles route to this class's onClick, which maps each view id to a tile code.
        filter_pc = view.findViewById(R.id.filter_pc);
        filter_pc.setOnClickListener(this);
        filter_ps = view.findViewById(R.id.filter_ps);
        filter_ps.setOnClickListener(this);
        filter_xone = view.findViewById(R.id.filter_xone);
        filter_xone.setOnClickListener(this);
        filter_game = view.findViewById(R.id.filter_game);
        filter_game.setOnClickListener(this);
        filter_switch = view.findViewById(R.id.filter_switch);
        filter_switch.setOnClickListener(this);
        filter_ps5 = view.findViewById(R.id.filter_ps5);
        filter_ps5.setOnClickListener(this);
        filter_xsx = view.findViewById(R.id.filter_xsx);
        filter_xsx.setOnClickListener(this);
        filter_all = view.findViewById(R.id.filter_all);
        filter_all.setOnClickListener(this);
        // Highlights the tile whose code was passed in, clearing all the others first.
        selectPT(ptnum);
        textBigView = (TextView) view.findViewById(R.id.bigtext);
        textBigView.setOnClickListener(this);
        ((TextView) view.findViewById(R.id.ok_text)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.reset_text)).setOnClickListener(this);


        ((ImageView)view.findViewById(R.id.pop_del)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
        text_sx_pf.performClick();

    }

    /**
     * Mode 0 shows only the year wheel, mode 1 shows both wheels, and mode 2 hides the wheel area
     * and clears bissetdate. Both wheels are then moved back to currentYear and currentMonth, even
     * when they are hidden.
     */
    private void selectsxtype(int sxtype)
    {
        switch (sxtype){
            case 0:
                wheelview_layout.setVisibility(View.VISIBLE);
                wvYear.setVisibility(View.VISIBLE);
                wvMonth.setVisibility(View.GONE);
                bissetdate=true;
                datetype=1;
            break;
            case 1:
                wheelview_layout.setVisibility(View.VISIBLE);
                wvYear.setVisibility(View.VISIBLE);
                wvMonth.setVisibility(View.VISIBLE);
                bissetdate=true;
                datetype=2;
                break;
            case 2:
                wheelview_layout.setVisibility(View.GONE);
                wvYear.setVisibility(View.GONE);
                wvMonth.setVisibility(View.GONE);
                bissetdate=false;
                datetype=3;
                break;
        }
        wvYear.setCurrentItem(setYear(currentYear));
        wvMonth.setCurrentItem(setMonth(currentMonth));
    }

    public TextView getBgtext() {
        return bgtext;
    }

    /**
     * Adds one entry per year from Y+1 down to 1951 inclusive, where Y is the current year, giving
     * Y+1-1950 entries. It appends without clearing, so a second call would add a duplicate run;
     * the constructor calls it once.
     */
    public void initYears() {
        for (int i = NumberParseUtil.parseInt(getYear(),0)+1; i > 1950; i--) {
            arry_years.add(i + "年");
        }
    }



    /**
     * Produces entries 1月 through monthnum月, and an empty list when monthnum is 0 or less.
     */
    public void initMonths(int monthnum) {
        arry_months.clear();
        for (int i = 1; i <= monthnum; i++) {
           arry_months.add(i+"月");
        }
    }

    /**
     * Same pattern as initMonths, using the 日 suffix, for 1 through daysnum.
     */
    public void initDays(int daysnum) {
        arry_days.clear();
        for (int i = 1; i <= daysnum; i++) {
            arry_days.add(i+"日");
        }
    }
    /**
     * Wraps one of the string lists for a WheelView. The base adapter inflates item_birth_year,
     * writes each entry's text into tempValue and receives the two text sizes used for the centred
     * and other entries.
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter1 {
        ArrayList<String> list;

        protected CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, 0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            // Reads the list's current size, so a list refilled in place shows its new length once
            // it is attached again.
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Appending "" turns the stored String into the CharSequence the base class expects.
            return list.get(index) + "";
        }
    }

   /**
    * If no listener is set, the confirm button only dismisses the popup.
    */
   public void setBirthdayListener(OnBirthListener onBirthListener) {
        this.onBirthListener = onBirthListener;
    }

    public interface OnBirthListener {
        /**
         * type receives the tile code, pt its label from getSelectPt, str the date text built in
         * onClick, and ifsetdate the bissetdate flag.
         */
        void onClick(int type,String pt, String str,boolean ifsetdate);
    }


    /**
     * Restores every tile's gray background, default text colour and default icon, and sets ptnum
     * to -1. filter_all has no icon, so only its background and text are reset.
     */
    private void resetPT(){
        ptnum=-1;
        filter_pc.setBackgroundResource(R.drawable.btn_newtag_filter_gray);
        ((TextView)view.findViewById(R.id.pc_text)).setTextColor(context.getResources().getColor(R.color.dn_color_list_title));
        ((ImageView)view.findViewById(R.id.pc_img)).setImageResource(R.mipmap.xs_pc);
        filter_ps.setBackgroundResource(R.drawable.btn_newtag_filter_gray);
        ((TextView)view.findViewById(R.id.ps_text)).setTextColor(context.getResources().getColor(R.color.dn_color_list_title));
        ((ImageView)view.findViewById(R.id.ps_img)).setImageResource(R.mipmap.xs_ps);
        filter_xone.setBackgroundResource(R.drawable.btn_newtag_filter_gray);
        ((TextView)view.findViewById(R.id.xone_text)).setTextColor(context.getResources().getColor(R.color.dn_color_list_title));
        ((ImageView)view.findViewById(R.id.xone_img)).setImageResource(R.mipmap.xs_xbox);
        filter_game.setBackgroundResource(R.drawable.btn_newtag_filter_gray);
        ((TextView)view.findViewById(R.id.game_text)).setTextColor(context.getResources().getColor(R.color.dn_color_list_title));
        ((ImageView)view.findViewById(R.id.game_img)).setImageResource(R.mipmap.xs_psv);
        filter_switch.setBackgroundResource(R.drawable.btn_newtag_filter_gray);
        ((TextView)view.findViewById(R.id.switch_text)).setTextColor(context.getResources().getColor(R.color.dn_color_list_title));
        ((ImageView)view.findViewById(R.id.switcch_img)).setImageResource(R.mipmap.xs_switch);
        filter_ps5.setBackgroundResource(R.drawable.btn_newtag_filter_gray);
        ((TextView)view.findViewById(R.id.ps5_text)).setTextColor(context.getResources().getColor(R.color.dn_color_list_title));
        ((ImageView)view.findViewById(R.id.ps5_img)).setImageResource(R.mipmap.xs_ps);
        filter_xsx.setBackgroundResource(R.drawable.btn_newtag_filter_gray);
        ((TextView)view.findViewById(R.id.xsx_text)).setTextColor(context.getResources().getColor(R.color.dn_color_list_title));
        ((ImageView)view.findViewById(R.id.xsx_img)).setImageResource(R.mipmap.xs_xbox);
        filter_all.setBackgroundResource(R.drawable.btn_newtag_filter_gray);
        ((TextView)view.findViewById(R.id.all_text)).setTextColor(context.getResources().getColor(R.color.dn_color_list_title));
    }
    /**
     * Calls resetPT first so that at most one tile stays highlighted. Codes 0 to 7 each select one
     * tile, with 5 selecting filter_all. Any other code leaves every tile gray but is still stored
     * in ptnum.
     */
    private void selectPT(int ptnum){
        resetPT();
        this.ptnum=ptnum;
        switch(ptnum){
            case 0:
                filter_pc.setBackgroundResource(R.drawable.btn_newtag_filter_black);
                ((TextView)view.findViewById(R.id.pc_text)).setTextColor(Color.parseColor("#ffffff"));
                ((ImageView)view.findViewById(R.id.pc_img)).setImageResource(R.mipmap.xs_pc);
                break;
            case 1:
                filter_ps.setBackgroundResource(R.drawable.btn_newtag_filter_black);
                ((TextView)view.findViewById(R.id.ps_text)).setTextColor(Color.parseColor("#ffffff"));
                ((ImageView)view.findViewById(R.id.ps_img)).setImageResource(R.mipmap.newxs_ps_b);
                break;
            case 2:
                filter_xone.setBackgroundResource(R.drawable.btn_newtag_filter_black);
                ((TextView)view.findViewById(R.id.xone_text)).setTextColor(Color.parseColor("#ffffff"));
                ((ImageView)view.findViewById(R.id.xone_img)).setImageResource(R.mipmap.newxs_xbox_b);
                break;
            case 3:
                filter_game.setBackgroundResource(R.drawable.btn_newtag_filter_black);
                ((TextView)view.findViewById(R.id.game_text)).setTextColor(Color.parseColor("#ffffff"));
                ((ImageView)view.findViewById(R.id.game_img)).setImageResource(R.mipmap.xs_psv);
                break;
            case 4:
                filter_switch.setBackgroundResource(R.drawable.btn_newtag_filter_black);
                ((TextView)view.findViewById(R.id.switch_text)).setTextColor(Color.parseColor("#ffffff"));
                ((ImageView)view.findViewById(R.id.switcch_img)).setImageResource(R.mipmap.newxs_switch_b);
                break;
            case 5:
                filter_all.setBackgroundResource(R.drawable.btn_newtag_filter_black);
                ((TextView)view.findViewById(R.id.all_text)).setTextColor(Color.parseColor("#ffffff"));
                break;
            case 6:
                filter_ps5.setBackgroundResource(R.drawable.btn_newtag_filter_black);
                ((TextView)view.findViewById(R.id.ps5_text)).setTextColor(Color.parseColor("#ffffff"));
                ((ImageView)view.findViewById(R.id.ps5_img)).setImageResource(R.mipmap.newxs_ps_b);
                break;
            case 7:
                filter_xsx.setBackgroundResource(R.drawable.btn_newtag_filter_black);
                ((TextView)view.findViewById(R.id.xsx_text)).setTextColor(Color.parseColor("#ffffff"));
                ((ImageView)view.findViewById(R.id.xsx_img)).setImageResource(R.mipmap.newxs_xbox_b);
                break;
        }
    }
    /**
     * Dispatches on the clicked view's id. The tracking call at the end runs for every branch.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only clears the flag; the mode and the wheels are left as they are.
            case R.id.bigtext:
                bissetdate=false;
                break;
            // Builds the date text from the stored selections rather than from the wheels. In mode
            // 1 it is "Y年-0月", and in modes 2 and 3 it is "Y年-M月", such as "Y年-3月". The popup is
            // dismissed whether or not a listener is set.
            case R.id.ok_text:
                if (onBirthListener!=null) {
                    String str = "";
                    //平台筛选
                   String selectyearpt =getSelectPt(ptnum);
                    switch (datetype){
                        case 1:
                            str = selectYear + "-0月";
                            onBirthListener.onClick(ptnum,selectyearpt, str, bissetdate);
                            break;
                        case 2:
                            str = selectYear + "-" + selectMonth;
                            onBirthListener.onClick(ptnum,selectyearpt, str, bissetdate);
                            break;
                        case 3:
                            str = selectYear + "-" + selectMonth;
                            onBirthListener.onClick(ptnum,selectyearpt,str, bissetdate);
                            break;
                    }
                    Log.d("cy",selectYear+selectMonth+selectDay);
                }
                dismiss();
                break;
            case R.id.filter_pc:
                selectPT(0);
                break;
            case R.id.filter_ps:
                selectPT(1);
                break;
            case R.id.filter_xone:
                selectPT(2);
                break;
            case R.id.filter_game:
                selectPT(3);
                break;
            case R.id.filter_switch:
                selectPT(4);
                break;
            case R.id.filter_all:
                selectPT(5);
                break;
            case R.id.filter_ps5:
                selectPT(6);
                break;
            case R.id.filter_xsx:
                selectPT(7);
                break;
            case R.id.reset_text:
                wvYear.setVisibility(View.VISIBLE);
                wvMonth.setVisibility(View.VISIBLE);
                bissetdate=true;
                datetype=2;
                // Calendar.MONTH is zero-based, which is why 1 is added before passing it to
                // setDate.
                Calendar cd = Calendar.getInstance();
                int year = cd.get(Calendar.YEAR);
                int month =cd.get(Calendar.MONTH);
                setDate(year+"",month+1+"","1");
                wvYear.setCurrentItem(setYear(currentYear));
                wvMonth.setCurrentItem(setMonth(currentMonth));
                // Clears the tiles and then clicks the second tab, which sets the year and month
                // mode again.
                resetPT();
                text_sx_pf.performClick();
                break;
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
    }
    /**
     * Maps codes 0 to 4, 6 and 7 to fixed label strings. Every other code, including 5 and -1,
     * returns "ALL".
     */
    private String getSelectPt(int ptnum) {
        String ptname = "";
        if (ptnum == 0)
            ptname = "PC";
        else if (ptnum == 1)
            ptname = "PS4";
        else if (ptnum == 2)
            ptname = "XONE";
        else if (ptnum == 3)
            ptname = "OTH";
        else if (ptnum == 4)
            ptname = "SWITCH";
        else if (ptnum == 6)
            ptname = "PS5";
        else if (ptnum == 7)
            ptname = "XSX";
        else
            ptname = "ALL";
        return ptname;
    }
    /**
     * Compares each text view the adapter has created against the given text, such as "Y年". The
     * matching view gets maxTextSize and a gray background; every other view gets minTextSize and
     * no background.
     */
    public void setTextviewSize(String currentItemText,
                                CalendarTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        TextView textvew;
        for (int i = 0; i < size; i++) {
            textvew = (TextView) arrayList.get(i);
            if (currentItemText.equals(textvew.getText().toString())) {
                textvew.setTextSize(maxTextSize);
                textvew.setBackgroundResource(R.drawable.btn_gray_gj);
            } else {
                textvew.setTextSize(minTextSize);
                textvew.setBackgroundResource(0);
            }
        }
    }

    /**
     * 获取当前的年
     * @return
     */
    public String getYear(){
        // Each call reads the clock again, so the result can change if the year rolls over while
        // the popup is open.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        return year+"";
    }
    /**
     * 获取当前的月
     * @return
     */
    public String getMonth(){
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH runs from 0 to 11, so adding 1 gives 1 to 12.
        int month =c.get(Calendar.MONTH)+1;
        return month+"";
    }
    /**
     * 获取当前的日
     * @return
     */
    public String getDay(){
        Calendar c = Calendar.getInstance();
        int day =c.get(Calendar.DATE);
        return day+"";
    }
    /**
     * Overwrites currentDay and currentMonth with "1" after setDate has run. The month and day
     * limits computed from today are therefore kept, while a later setMonth(currentMonth) selects
     * index 0.
     */
    public void initData(){
        setDate(getYear(), getMonth(), getDay());
        currentDay = "1";
        currentMonth = "1";
    }

    /**
     * Stores the suffixed texts and the bare current values. It then sets the month limit to
     * today's month for the current year and to 12 otherwise, and ends by calling calDays. For
     * example, setDate(Y, "3", "1") in the current year gives selectYear "Y年" and selectMonth
     * "3月".
     */
    public void setDate(String tempyear,String tempmonth,String tempdata){
        selectYear=tempyear+"年";
        selectMonth=tempmonth+"月";
        selectDay=tempdata+"日";
        issetdata=true;

        currentYear=tempyear;
        currentMonth=tempmonth;
        currentDay=tempdata;
        if(currentYear.equals(getYear())){
            month = getMonth();
        }else{
            month = "12";
        }
        calDays(tempyear,tempmonth);
    }

    /**
     * 设置年份
     * @param year
     */
    public int setYear(String year){
        if(!year.equals(getYear())){
            month = "12";
        }
        int year_num= NumberParseUtil.parseInt(getYear(),0);
        int year_index = 0;
        for(int i = (year_num+1);i>1950;i--){
            if(i== NumberParseUtil.parseInt(year,0)){
                return year_index;
            }else{
                year_index ++;
            }
        }
        return year_index;

    }

    /**
     * 设置月份
     * @param month
     */
    public int setMonth(String month){
       // Runs calDays for the given month, which updates day. In the loop, this.month is the month
       // limit and the bare parameter month is the one being located.
       calDays(currentYear, month);
        int month_num=1;
        int month_index = 0;
        // Months below the limit return their zero-based index. A month equal to or above the
        // limit, or one that does not match, ends the loop and returns limit-1.
        for( ; month_num < NumberParseUtil.parseInt(this.month,0); month_num++){

            if(NumberParseUtil.parseInt(month,0) == month_num){
                return month_index;
            }else{
                month_index ++;
            }
        }

        return month_index;

    }
    /**
     * 计算每月多少天
     * @param month
     */
    public void calDays(String year, String month){
        boolean leayear = false;
        // Leap years here are years divisible by 4 and not by 100. For example, a year Y with
        // Y%4==0 and Y%100!=0 gives "29" for month 2.
        if( NumberParseUtil.parseInt(year,0) % 4 == 0 &&  NumberParseUtil.parseInt(year,0) % 100 != 0){
            leayear = true;
        }else{
            leayear = false;
        }
        for(int i = 1; i <= 12; i++){
            // A month outside 1 to 12 matches no case and leaves day unchanged.
            switch(NumberParseUtil.parseInt(month,0)){
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    this.day = "31";
                    break;
                case 2:
                    if(leayear){
                        this.day = "29";
                    }else{
                        this.day = "28";
                    }
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    this.day = "30";
                    break;
            }
        }
        // For the current year and month, the limit becomes today's date instead of the month
        // length.
        if(year.equals(getYear())&&month.equals(getMonth())){
            this.day = getDay();
        }

    }

}
