/*
 * Backs a one-month calendar grid. The constructor builds a list of day numbers with leading
 * zeros, and inserts the same number of placeholder sign records at the front of the caller's
 * record list, so that both lists are read by the same position. The count of leading zeros is
 * DateUtil.getDayofWeek(firstDate) minus one. getView fills each cell from both lists: the day
 * text, hiding of padding cells, and which of three markers shows for the record's status; status
 * 0 cells are also restyled from DateUtil.compareData. Clicks on dated cells whose comparison
 * gives 0 or 1 go to the optional SignListener, and every click is reported to ThinkingData
 * tracking.
 */
package net.miberen.catrepair.view.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.grade.SignListResultData;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.util.DateUtil;

public class AdapterDate extends BaseAdapter {

    private Context context;

    /**
     * Holds one day number per cell position; 0 marks a leading padding cell that has no day.
     */
    private List<Integer> days = new ArrayList<>();

    /**
     * The caller's own list object is kept and changed here, because the constructor inserts
     * placeholders at its front.
     */
    private List<SignListResultData.DataDTO.MonthDTO> list = new ArrayList<>();
    private SignListener signListener;
    private int year;

    private int month;

    /**
     * Besides its own padding, the constructor adds elements to the passed-in list, so the caller
     * sees the inserted placeholders.
     */
    public AdapterDate(Context context, int year, int month, String firstDate, List<SignListResultData.DataDTO.MonthDTO> list) {
        this.context = context;
        this.year = year;
        this.month = month;
        this.list = list;

        //该月总天数
        int daysNum = DateUtil.getMonthLastDay(year, month);

        //日期所在的星期索引值
        int week = DateUtil.getDayofWeek(firstDate) - 1;

        // Example: if week is 3, days starts 0,0,0,1,2,… and three placeholder records are
        // inserted at index 0, which moves the caller's records three positions later.
        for (int i = 0; i < week; i++) {
            days.add(0);
            SignListResultData.DataDTO.MonthDTO monthDTO1=new SignListResultData.DataDTO.MonthDTO();
            monthDTO1.setDate("");
            monthDTO1.setShow(false);
            // Placeholders have an empty date, so the click handler never forwards them.
            list.add(0,monthDTO1);
        }

        for (int i = 1; i <= daysNum; i++) {
            days.add(i);
        }
    }

    @Override
    public int getCount() {
        // The count follows days, so getView needs list to hold at least this many entries.
        return days.size();
    }

    @Override
    public Object getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_calender_dateitem, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // These lookups run on every bind, not only when the view is inflated, so the holder only
        // carries the views found each time.
        holder.tv = (TextView) convertView.findViewById(R.id.tvWeek);
        holder.rlItem=convertView.findViewById(R.id.rlItem);
        holder.iv_reple=convertView.findViewById(R.id.iv_reple);
        holder.tv_signReady=convertView.findViewById(R.id.tv_signReady);
        holder.tv_signReple=convertView.findViewById(R.id.tv_signReple);
        holder.tv.setText("" + days.get(position));

        // Day 0 is a padding cell, so its item container is hidden.
        if (days.get(position) == 0) {
            holder.rlItem.setVisibility(View.GONE);
        }
        // Declared final so the click listener below can capture the record for this cell.
        final SignListResultData.DataDTO.MonthDTO monthDTO = list.get(position);
        if(monthDTO!=null){
            if(monthDTO.getStatus()==0){
                if(monthDTO.getDate()!=null){
                    // Dates are read as year-month-day split on "-"; a part that fails to parse
                    // becomes 0 through the default passed to NumberParseUtil.parseInt.
                    String[] date=monthDTO.getDate().split("-");
                    if(date.length>2){
                        int condition=DateUtil.compareData(NumberParseUtil.parseInt(date[0],0),NumberParseUtil.parseInt(date[1],0),NumberParseUtil.parseInt(date[2],0));
                        // Condition 1 gives a bold 22sp title-coloured number with all markers
                        // hidden, and condition 2 a normal 18sp number; any other value leaves the
                        // cell styling unchanged.
                        if(condition==1){
                            holder.iv_reple.setVisibility(View.INVISIBLE);
                            holder.tv_signReple.setVisibility(View.GONE);
                            holder.tv_signReady.setVisibility(View.INVISIBLE);

                            holder.tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
                            holder.tv.setTypeface(null, Typeface.BOLD);
                            holder.tv.setTextColor(context.getResources().getColor(R.color.dn_color_task_signTitle));
                        }else if(condition==2){
                            holder.tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                            holder.tv.setTypeface(null, Typeface.NORMAL);
                            holder.tv.setTextColor(context.getResources().getColor(R.color.dn_color_calender_date));
                            holder.iv_reple.setVisibility(View.INVISIBLE);
                            holder.tv_signReple.setVisibility(View.GONE);
                            holder.tv_signReady.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }else if(monthDTO.getStatus()==1){
                // Each status from 1 to 3 shows exactly one marker: 1 shows tv_signReady, 2 shows
                // iv_reple and 3 shows tv_signReple.
                holder.tv_signReady.setVisibility(View.VISIBLE);
                holder.tv_signReple.setVisibility(View.GONE);
                holder.iv_reple.setVisibility(View.INVISIBLE);
            }else if(monthDTO.getStatus()==2){
                holder.tv_signReady.setVisibility(View.INVISIBLE);
                holder.tv_signReple.setVisibility(View.GONE);
                holder.iv_reple.setVisibility(View.VISIBLE);
            }else if(monthDTO.getStatus()==3){
                holder.tv_signReady.setVisibility(View.INVISIBLE);
                holder.tv_signReple.setVisibility(View.VISIBLE);
                holder.iv_reple.setVisibility(View.INVISIBLE);

            }
        }

        // A new listener is attached on every bind, so a recycled view always acts for its current
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null or empty dates, such as those of the placeholders, are skipped; only
                // comparison results 0 or 1 are forwarded, as list.get(position), which is the
                // same record as monthDTO.
                if(monthDTO.getDate()!=null&&!"".equals(monthDTO.getDate())){
                    String[] date=monthDTO.getDate().split("-");
                    if(date.length>2){
                        int condition=DateUtil.compareData(NumberParseUtil.parseInt(date[0],0),NumberParseUtil.parseInt(date[1],0),NumberParseUtil.parseInt(date[2],0));
                        if(condition==1||condition==0){
                            if(signListener!=null){
                                signListener.clickSign(list.get(position));
                            }
                        }
                    }
                }
                // The tracking call runs for every click, whether or not the listener was called.
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv;
        ConstraintLayout rlItem;
        ImageView iv_reple;
        TextView tv_signReady;
        TextView tv_signReple;
    }
    /**
     * The listener is optional; while it is null, clicks are only tracked.
     */
    public void setSignListener(SignListener signListener){
        this.signListener=signListener;
    }
    public interface SignListener{
        void clickSign(SignListResultData.DataDTO.MonthDTO monthDTO);
    }
}
