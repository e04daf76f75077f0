/*
 * Shows MissionData tasks as rows, each with a label and a status button. onBindViewHolder builds
 * the label from the title, progress, experience and points, and tints the reward part with a
 * colour span. It picks the button's text and look from num and total, then wires the button to
 * the ClickListener and to analytics. setList and setType only store their values and call no
 * notify method, so they affect only rows bound after the call.
 */
package net.miberen.catrepair.adapter.publictest;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.grade.MissionData;
import net.miberen.catrepair.databinding.AdapterTasklistBinding;
import net.miberen.catrepair.tool.TDAnlyticsUtil;

public class PublicTestExchangeTaskAdapter extends RecyclerView.Adapter<PublicTestExchangeTaskAdapter.ViewHolder>{
    /**
     * Starts empty and is replaced by reference in setList. A null list is handled only by
     * getItemCount.
     */
    private List<MissionData> list = new ArrayList<>();
    private Context context;
    /**
     * Read only for single-step tasks whose title is not the fixed check-in title. A value of 1
     * leaves out the experience part, and any other value shows both experience and points.
     */
    private int type=0;
    private ClickListener clickListener;
    public PublicTestExchangeTaskAdapter(Context context) {
        this.context = context;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private AdapterTasklistBinding binding;
        public ViewHolder(AdapterTasklistBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterTasklistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Index where the colour span begins; everything from here to the end of the label gets
        // the detail colour.
        int start;
        SpannableString spannableString = null;
        String mtitle = null;
        // Multi-step tasks show their progress. Example: title "Login", num 1, total 3, experience
        // 5 and prize 20 give "Login(1/3)  +5经验 +20积分 ". The detail string "Login(1/3) " has
        // length 11, so the span starts at the second space and covers the rewards.
        if(list.get(position).getTotal()>1){
            mtitle=list.get(position).getTitle()+"("+list.get(position).getNum()+"/"+list.get(position).getTotal()+")" +
                    "  +"+list.get(position).getExperience()+"经验 +"+list.get(position).getPrize()+"积分 ";
            spannableString=new SpannableString(mtitle);
            String detail =list.get(position).getTitle()+"("+list.get(position).getNum()+"/"+list.get(position).getTotal()+") ";
            start=detail.length();
        }else{
            // Single-step labels are coloured from the space right after the title.
            start=list.get(position).getTitle().length();
            // The fixed check-in title shows a points range instead of the prize value, whatever
            // type is.
            if("每日游戏打卡".equals(list.get(position).getTitle())) {
                mtitle = list.get(position).getTitle() + " +" + list.get(position).getExperience() + "经验 +10~100积分 ";
            }else{
                if(type==0) {
                    mtitle = list.get(position).getTitle() + " +" + list.get(position).getExperience() + "经验 +" + list.get(position).getPrize() + "积分 ";
                }else if(type==1){
                    mtitle = list.get(position).getTitle()+" +" + list.get(position).getPrize() + "积分 ";
                }else{
                    mtitle = list.get(position).getTitle() + " +" + list.get(position).getExperience() + "经验 +" + list.get(position).getPrize() + "积分 ";
                }
            }
            spannableString=new SpannableString(mtitle);
        }
        int end=mtitle.length();
        // Every label starts with the title, plus the progress text on the multi-step path, so
        // start cannot pass the label length as the label is built now.
        if(start<=end) {
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.dn_color_task_normalDetail)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.binding.tvTaskMsg.setText(spannableString);
        // Total 0 marks a one-off task, which counts as done once num is non-zero. A total above 0
        // counts as done when num equals total. A negative total matches no branch, so a recycled
        // row keeps the previous row's button look.
        if(list.get(position).getTotal()==0&&list.get(position).getNum()==0){
            holder.binding.ivLogo.setImageResource(R.mipmap.iv_task_exclamation);
            holder.binding.tvTaskStatus.setText("去完成");
            holder.binding.tvTaskStatus.setTextColor(context.getResources().getColor(R.color.dn_color_task_signTitle));
            holder.binding.tvTaskStatus.setBackgroundResource(R.drawable.bg_task_todo);
        }else if(list.get(position).getTotal()==0&&list.get(position).getNum()!=0){
            holder.binding.ivLogo.setImageResource(R.mipmap.iv_task_exclamation);
            holder.binding.tvTaskStatus.setText("已完成");
            holder.binding.tvTaskStatus.setTextColor(context.getResources().getColor(R.color.white));
            holder.binding.tvTaskStatus.setBackgroundResource(R.drawable.bg_task_finish);
        }else if(list.get(position).getTotal()>0&&list.get(position).getNum()==list.get(position).getTotal()){
            holder.binding.ivLogo.setImageResource(R.mipmap.iv_task_exclamation);
            holder.binding.tvTaskStatus.setText("已完成");
            holder.binding.tvTaskStatus.setTextColor(context.getResources().getColor(R.color.white));
            holder.binding.tvTaskStatus.setBackgroundResource(R.drawable.bg_task_finish);
        }else if(list.get(position).getTotal()>0){
            holder.binding.ivLogo.setImageResource(R.mipmap.iv_task_exclamation);
            holder.binding.tvTaskStatus.setText("去完成");
            holder.binding.tvTaskStatus.setTextColor(context.getResources().getColor(R.color.dn_color_task_signTitle));
            holder.binding.tvTaskStatus.setBackgroundResource(R.drawable.bg_task_todo);
        }
        // The listener captures the position from bind time and reads the list at that index when
        // tapped. A tap on the check-in title also sends a game_record analytics event.
        holder.binding.tvTaskStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener!=null){
                    clickListener.clickTask(list.get(position));
                }
                if("每日游戏打卡".equals(list.get(position).getTitle())){
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_record","打卡任务");
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list ==null?0: list.size();
    }

    public void setList(List<MissionData> l){
        list = l;
    }
    public void setType(int type){
        this.type=type;
    }
    /**
     * Receives the tapped task. With no listener set, a tap only triggers the analytics calls.
     */
    public interface ClickListener{
        public void clickTask(MissionData missionData);
    }
    public void setClickListener(ClickListener clickListener){
        this.clickListener=clickListener;
    }

}
