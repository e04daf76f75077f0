/*
 * Shows a filter dialog where the user picks one platform tag from a four-column grid and a date
 * mode (year only, year and month, or a third mode that hides both wheels and turns the date
 * filter off), then passes the choice to an OnBirthListener when the OK text is tapped. initView
 * wires every view. setDate, setYear, setMonth and calDays share currentYear, currentMonth, month
 * (how many months the month wheel lists) and day, so setDate must run before the wheel lists and
 * adapters are built. The wheels rewrite the selectYear and selectMonth strings that OK sends.
 * Reset restores today's year and month and clears the platform choice.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.games;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.stx.xhb.xbanner.OnDoubleClickListener;

import java.util.ArrayList;
import java.util.Calendar;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.WebBannerAdapter_xs_filter;
import net.miberen.catrepair.data.NewXSTag;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.ui.dialog.wheelview.AbstractWheelTextAdapter1;
import net.miberen.catrepair.ui.dialog.wheelview.OnWheelChangedListener;
import net.miberen.catrepair.ui.dialog.wheelview.OnWheelScrollListener;
import net.miberen.catrepair.ui.dialog.wheelview.WheelView;
import net.miberen.catrepair.view.BaseDialogFragment;

public class FilterDialogFragment extends BaseDialogFragment implements View.OnClickListener{
	private Context context;
	private TextView bgtext;
	private TextView btnSure;
	private TextView btnCancel;
	private LinearLayout wheelview_layout;
	private WheelView wvYear;
	private WheelView wvMonth;
    /**
     * Grid position of the chosen tag, -1 when none; getSelectPt turns it into the code sent on
     * OK, and -1 gives ALL.
     */
    private int ptnum=-1;
	private View view;
	private OnBirthListener onBirthListener;
	private CalendarTextAdapter mYearAdapter;
	private CalendarTextAdapter mMonthAdapter;
	private CalendarTextAdapter mDaydapter;
	/**
	 * Whether a date filter applies; sent with OK. Tapping bigtext clears it, while choosing mode
	 * 0 or 1 or finishing a wheel scroll sets it.
	 */
	private boolean bissetdate=true;
	private String[] mDataList={"按年","按月","最近3个月"};
	/**
	 * Date mode read on OK: 1 year only, 2 year and month, 3 wheels hidden.
	 */
	private int datetype=2;


	private ArrayList<String> arry_years = new ArrayList<>();			//显示的数据列表
	private ArrayList<String> arry_months = new ArrayList<>();			//显示的数据列表
	private ArrayList<String> arry_days = new ArrayList<>();			//显示的数据列表
	private String currentYear = getYear();
	private String currentMonth = getMonth();
	private String currentDay = getDay();
	private String selectYear;
	private String selectMonth;
	private String selectDay;
	private int maxTextSize = 16;
	private int minTextSize = 12;
	/**
	 * How many months the month wheel lists, as a string: the current month when the chosen year
	 * is this year, otherwise 12.
	 */
	private String month;
	/**
	 * Days in the chosen month as computed by calDays, or today's day of month when the chosen
	 * year and month are the current ones.
	 */
	private String day;
	private boolean issetdata=false;


	ArrayList<NewXSTag> vTags;
	private OnItemClickListener mListener;
	
	WebBannerAdapter_xs_filter webBannerAdapterjjss;


	TextView textBigView;
	private TextView text_sx_time;
	private TextView text_sx_pf;
	private TextView text_sx_rd;
	String sYear;
	String sMonth;
	/**
	 * _sYear and _sMonth are bare numbers; setDate appends the 年 and 月 suffixes in initView.
	 * _bissetdate picks the first bigtext icon.
	 */
	public FilterDialogFragment(Context _context,ArrayList<NewXSTag> _vTags,int _ptnum,String _sYear,String _sMonth,boolean _bissetdate)
	{
		context=_context;
		ptnum=_ptnum;
		vTags=_vTags;
		bissetdate=_bissetdate;
		sYear=_sYear;
		sMonth=_sMonth;

	}

	/**
	 * Used by the system to rebuild a shown dialog (rotation, process restore). Such a dialog has
	 * no tags, dates or listener, so initView closes it.
	 */
	public FilterDialogFragment()
	{
	}

	RelativeLayout filter_all;
	RelativeLayout filter_game;
	RelativeLayout filter_xone;
	RelativeLayout filter_pc;
	RelativeLayout filter_ps;
	RelativeLayout filter_switch;
	RelativeLayout filter_ps5;
	RelativeLayout filter_xsx;

	/**
	 * 0 shows only the year wheel (datetype 1), 1 shows both wheels (datetype 2), and 2 hides both
	 * and clears bissetdate (datetype 3). Any other value changes nothing here, but both wheels
	 * are still re-centred on currentYear and currentMonth.
	 */
	private void selectsxtype(int type)
	{
		switch (type)
		{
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


		wvYear.setCurrentItem( setYear(currentYear));
		wvMonth.setCurrentItem( setMonth(currentMonth));
		
		
		
	}

	@Override
	protected void initView(View _view) {
		if(vTags==null)
		{
			dismiss();
			return;
		}
		view=_view;
		wheelview_layout=(LinearLayout) view.findViewById(R.id.wheelview);
		wvYear = (WheelView) view.findViewById(R.id.wv_birth_year);
		wvMonth = (WheelView) view.findViewById(R.id.wv_birth_month);

          // Each mode tab calls selectsxtype, then highlights itself and resets the other two. The
          // listeners may name text_sx_pf and text_sx_rd before these are assigned because they
          // run only on a later tap.
          text_sx_time=(TextView)view.findViewById(R.id.text_sx_time);
// 设置点击事件
          text_sx_time.setOnClickListener(new OnDoubleClickListener() {
              @Override
              public void onNoDoubleClick(View v) {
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
// 设置点击事件
		text_sx_pf.setOnClickListener(new OnDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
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
// 设置点击事件
		text_sx_rd.setOnClickListener(new OnDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				selectsxtype(2);
				text_sx_rd.setBackgroundResource(R.drawable.newxs_shuaixuan_white);
				text_sx_rd.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title_s));

				text_sx_time.setBackgroundResource(0);
				text_sx_time.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title));
				text_sx_pf.setBackgroundResource(0);
				text_sx_pf.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title));

			}
		});


		ImageView moreIcon = (ImageView) view.findViewById(R.id.left);
		moreIcon.setOnClickListener(new OnDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				onStop();
				dismiss();
			}
		});

		RecyclerView recycler_tag = (RecyclerView)view.findViewById(R.id.recycler_tag);
		webBannerAdapterjjss=new WebBannerAdapter_xs_filter(context,vTags);

		// Single selection: every tag is cleared before the tapped one is marked, and the grid
		// position becomes ptnum, so the platform code sent on OK depends on the order of vTags.
		webBannerAdapterjjss.setOnBannerItemClickListener( new WebBannerAdapter_xs_filter.OnBannerItemClickListener() {
			@Override
			public void onItemClick(int position) {
				ptnum=position;
				for(int i=0;i<vTags.size();i++)
				{
					vTags.get(i).isSelected=false;
				}
				vTags.get(position).isSelected=true;
				if(webBannerAdapterjjss!=null) {
					webBannerAdapterjjss.notifyDataSetChanged();
				}
				
			}
		});
		recycler_tag.setAdapter(webBannerAdapterjjss);
		GridLayoutManager mLayoutManager = new GridLayoutManager(context, 4,GridLayoutManager.VERTICAL,false);
		recycler_tag.setLayoutManager(mLayoutManager);

		
		
		// Must come first: it sets currentYear, currentMonth and the month limit that initYears,
		// setYear and initMonths read below, plus the selectYear and selectMonth that OK sends if
		// no wheel moves.
		setDate(sYear,sMonth,"1");
		initYears();
		// With current year Y the list runs from Y+1 down to 1951, so setYear maps Y to index 1.
		mYearAdapter = new CalendarTextAdapter(context, arry_years, setYear(currentYear), maxTextSize, minTextSize);
		wvYear.setVisibleItems(5);
		wvYear.setWheelBackground(R.color.transparent);
		wvYear.setWheelForeground(R.color.transparent);
		wvYear.setDrawShadows(false);
		wvYear.setViewAdapter(mYearAdapter);
		wvYear.setCurrentItem( setYear(currentYear));
		
		// With a limit of 12 this fills 1月 to 12月; for the current year it stops at the current
		// month.
		initMonths(NumberParseUtil.parseInt(month,0));
		mMonthAdapter = new CalendarTextAdapter(context, arry_months, setMonth(currentMonth), maxTextSize, minTextSize);
		wvMonth.setVisibleItems(5);
		wvMonth.setWheelBackground(R.color.transparent);
		wvMonth.setWheelForeground(R.color.transparent);
		wvMonth.setDrawShadows(false);
		wvMonth.setViewAdapter(mMonthAdapter);
		wvMonth.setCurrentItem( setMonth(currentMonth));
		wvYear.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				String currentText = (String) mYearAdapter.getItemText(wheel.getCurrentItem());
				selectYear = currentText;
				setTextviewSize(currentText, mYearAdapter);
				// Dropping the trailing 年 gives the bare year. setYear is called only so that any
				// year other than the current one raises the month limit to 12, before the month
				// list is rebuilt and the month wheel jumps to its first entry.
				currentYear = currentText.substring(0, currentText.length() - 1).toString();
				Log.d("currentYear==",currentYear);
				setYear(currentYear);
				initMonths(NumberParseUtil.parseInt(month,0));
				mMonthAdapter = new CalendarTextAdapter(context, arry_months, 0, maxTextSize, minTextSize);
				wvMonth.setVisibleItems(5);
				wvMonth.setViewAdapter(mMonthAdapter);
				wvMonth.setCurrentItem(0);
				//更新天
				calDays(currentYear, month);
			}
		});

		wvYear.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {

			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				String currentText = (String) mYearAdapter.getItemText(wheel.getCurrentItem());
				setTextviewSize(currentText, mYearAdapter);
				// Finishing a scroll turns the date filter back on with the closed icon;
				// textBigView is assigned further down, before any scroll can happen.
				Drawable gz=context.getResources().getDrawable(R.mipmap.xs_status_close);
				textBigView.setCompoundDrawablesWithIntrinsicBounds(gz,null,null,null);

				bissetdate=true;
			}
		});


		wvMonth.addChangingListener(new OnWheelChangedListener()
		{
			public void onChanged(WheelView wheel, int oldValue, int newValue)
			{
				String currentText1 = (String) mMonthAdapter.getItemText(wheel.getCurrentItem());
				selectMonth = currentText1;
				setTextviewSize(currentText1, mMonthAdapter);

				// The index returned is ignored; the call runs calDays so that day is fresh before
				// the day list is refilled.
				setMonth(currentText1.substring(0, 1));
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
				Drawable gz=context.getResources().getDrawable(R.mipmap.xs_status_close);
				textBigView.setCompoundDrawablesWithIntrinsicBounds(gz,null,null,null);

				bissetdate=true;
			}
		});
		

		textBigView=(TextView) view.findViewById(R.id.bigtext);
        // Open icon when no date filter applies, closed icon otherwise.
        if(!bissetdate)
        {
            Drawable bg=context.getResources().getDrawable(R.mipmap.xs_status_open);
           
            textBigView.setCompoundDrawablesWithIntrinsicBounds(bg,null,null,null);
        }
		else
        {
            Drawable bg=context.getResources().getDrawable(R.mipmap.xs_status_close);
           
            textBigView.setCompoundDrawablesWithIntrinsicBounds(bg,null,null,null);
        }
		textBigView.setOnClickListener(this);

		btnSure = (TextView) view.findViewById(R.id.ok_text);
		btnCancel = (TextView) view.findViewById(R.id.reset_text);
		btnSure.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		
		// Simulates a tap on the second mode tab, so each opening starts with both wheels shown,
		// datetype 2 and bissetdate true.
		text_sx_pf.performClick();

	}
	
	//生成监听器
	public void setOnItemClickListener(OnItemClickListener listener) {
		mListener = listener;
	}

	/**
	 * 监听点击事件，回调到Activit
	 *
	 */
	public  interface  OnItemClickListener {
		public void onClickOKPop(String pt, String birthYear, String birthMonth);
		public void onClosePopwindow();
	}
	/**
	 * Appends years from next year down to 1951 without clearing first, unlike initMonths and
	 * initDays, so a second call would repeat every year.
	 */
	public void initYears() {
		int i = NumberParseUtil.parseInt(getYear(), 0);
		for(int a = i+1; a > 1950; a--) {
			arry_years.add(a + "年");
		}
	}
	public void initMonths(int _months) {
		arry_months.clear();								//注意防止重复添加的情况
		for(int i = 1; i <= _months; i++) {
			arry_months.add(i + "月");
		}

	}
	public void initDays(int _day) {
		arry_days.clear();
		for(int i = 1; i <= _day; i++) {
			arry_days.add(i + "日");
		}
	}


    // 点击回调接口
	public interface OnBirthListener {
        /**
         * typept is the raw grid position, pt its platform code, time the selected year and month
         * strings joined by a dash, and bissetdate whether the date applies.
         */
        public void onClick(int typept, String pt, String time,boolean bissetdate);
    }
	public void setBirthdayListener(  OnBirthListener birthdayListener) {
		this.onBirthListener = birthdayListener;
	}
    /**
     * Clears every tag and sets ptnum to -1, which getSelectPt reports as ALL.
     */
    private void resetPT()
    {
        ptnum=-1;
        for(int i=0;i<vTags.size();i++)
        {
            vTags.get(i).isSelected=false;
        }
        if(webBannerAdapterjjss!=null)
        {
            webBannerAdapterjjss.notifyDataSetChanged();
        }
       
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Turns the date filter off and shows the open icon; a later wheel scroll turns it
			// back on.
			case R.id.bigtext:
			    bissetdate=false;
	            Drawable bg=context.getResources().getDrawable(R.mipmap.xs_status_open);
	           
	            textBigView.setCompoundDrawablesWithIntrinsicBounds(bg,null,null,null);
				break;
			case R.id.ok_text:
				if (onBirthListener != null) {
					{
						 String pt=getSelectPt(ptnum);
						 int _datetype=datetype;
						 // Year mode sends -0月 in place of a month, e.g. Y年-0月. The other two
						 // modes send e.g. Y年-5月, and mode 3 sends it with bissetdate false.
						 switch (_datetype)
						 {
							 case 1:
								 onBirthListener.onClick(ptnum,pt, selectYear+"-0月",bissetdate);

								 break;
							 case 2:
								 onBirthListener.onClick(ptnum,pt, selectYear+"-"+selectMonth,bissetdate);
								 break;
							 case 3:
								 onBirthListener.onClick(ptnum,pt, selectYear+"-"+selectMonth,bissetdate);
								 break;
						 }
						

						Log.d("cy",selectYear+selectMonth+selectDay);
					}
				}
				
				dismiss();
				break;
			case R.id.reset_text:

                // The tab tap sets bissetdate true, so it must come before the lines that turn the
                // date filter off and force datetype 2.
                text_sx_pf.performClick();
                wvYear.setVisibility(View.VISIBLE);
				wvMonth.setVisibility(View.VISIBLE);
				bissetdate=false;
                datetype=2;
				Calendar cal = Calendar.getInstance();
				setDate(""+cal.get(Calendar.YEAR),""+(cal.get(Calendar.MONTH)+1),"1");

				wvYear.setCurrentItem( setYear(currentYear));
				wvMonth.setCurrentItem( setMonth(currentMonth));
                resetPT();
				break;
		}
		
		// Runs after the switch, so every click handled here, including OK, is reported to
		// ThinkingData tracking.
		ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
	}

    /**
     * Only views the adapter has created so far are restyled. The one whose text equals the label
     * gets the large size and gray background, and all others get the small size and no
     * background.
     */
    public void setTextviewSize(String curriteItemText, CalendarTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView currentText = (TextView) arrayList.get(i);
            if (curriteItemText.equals(currentText.getText().toString())) {
                currentText.setTextSize(maxTextSize);
                currentText.setBackgroundResource(R.drawable.btn_gray_gj);
            } else {
                currentText.setTextSize(minTextSize);
                currentText.setBackgroundResource(0);
            }
        }
    }

	/**
	 * These three read a fresh Calendar on each call, so they follow the device clock at that
	 * moment; the month is 1-based.
	 */
	public String getYear()
	{
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		return ""+year;
	}
	public String getMonth()
	{
		Calendar cal = Calendar.getInstance();
		int month = cal.get(Calendar.MONTH) + 1;
		return ""+month;
	}
	public String getDay()
	{
		Calendar cal = Calendar.getInstance();
		int day = cal.get(Calendar.DAY_OF_MONTH);
		
		return ""+day;
	}
	
	/**
	 * Applies today's date, then sets currentMonth and currentDay to 1, so a later wheel
	 * positioning lands on January while selectMonth keeps the current month.
	 */
	public void initData()
	{
		setDate(getYear(),getMonth(),getDay());
		
	
		currentDay="1";
		currentMonth="1";
	
	}

	/**
	 * Stores the values both bare (current*) and with the 年, 月 and 日 suffixes (select*), then sets
	 * the month limit and day count.
	 */
	public void setDate(String _year,String _month,String _day)
	{
		
		selectYear = _year+"年";
		selectMonth = _month+"月";
		selectDay = _day+"日";

		issetdata=true;

		currentYear=_year;
		currentMonth=_month;
		currentDay=_day;

		if(getYear().equals(_year))
		{
			month=getMonth();
		}
		else
		{
			month="12";
		}
		calDays(_year, _month);
		
	}
	
	/**
	 * Any year other than the current one sets the month limit to 12. A year outside Y+1 to 1951,
	 * or one that cannot be parsed, returns the list size, which is one past the last index.
	 */
	public int setYear(String _year)
	{
		if(!_year.equals(getYear()))
		{
			month="12";
		}

		int i=NumberParseUtil.parseInt(getYear(),0);
		int n=0;
		for(int a = i+1; a > 1950; a--)
		{
			if(a==NumberParseUtil.parseInt(_year,0))
			{
				return n;
			}
			n++;
		}

		return n;
	}
	/**
	 * Refreshes day through calDays, then returns _month minus 1. A month at or above the limit,
	 * 0, or an unparsable value gives the last index instead; for example, limit 12 and "5" give
	 * 4.
	 */
	public int setMonth(String _month)
	{
		calDays(currentYear, _month);

		int n=0;
		for(int a =1; a < NumberParseUtil.parseInt(month,0); a++)
		{
			if(NumberParseUtil.parseInt(_month,0)==a)
			{
				return n;
			}
			n++;
		}

		return n;
	}
	public void calDays(String currentYear,String _month)
	{
		// A year counts as leap when divisible by 4 and not by 100. A month outside 1 to 12 leaves
		// day unchanged, and the current year and month replace it with today's day.
		boolean leayyear = NumberParseUtil.parseInt(currentYear,0)%4 == 0 && NumberParseUtil.parseInt(currentYear,0)%100 != 0;

		for(int i = 1; i <= 12; i++)
		{
			switch (NumberParseUtil.parseInt(_month,0))
			{
				case 1:
				case 3:
				case 5:
				case 7:
				case 8:
				case 10:
				case 12:
					day = "31";
					break;
				case 2:
					day =  leayyear?"29":"28";
					break;
				case 4:
				case 6:
				case 9:
				case 11:
					day = "30";
					break;
			}
		}
		if(currentYear.equals(getYear()) && _month.equals(getMonth()))
		{
			day=getDay();
		}
	}
	
	
	/**
	 * Positions 0 to 4, 6 and 7 have their own codes; 5, -1 and any other value give ALL.
	 */
	private String getSelectPt(int _ptnum) 
	{
		String cpt="";
		if(_ptnum==0)
			cpt="PC";
		else if(_ptnum==1)
			cpt="PS4";
		else if(_ptnum==2)
			cpt="XONE";
		else if(_ptnum==3)
			cpt="OTH";
		else if(_ptnum==4)
			cpt="SWITCH";
		else if(_ptnum==6)
			cpt="PS5";
		else if(_ptnum==7)
			cpt="XSX";
		else
			cpt="ALL";

		return cpt;
	}

	@Override
	protected void attachView() {
		
	}
	@Override
	public int getLayoutResId() {
		return R.layout.filterdialogfragment;
	}

	/**
	 * getItemsCount reads the shared list live, so refilling arry_months changes what an existing
	 * adapter reports. Items use item_birth_year with their text in tempValue.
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
			return list.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			return 	list.get(index) + "";

		}
	}
}
