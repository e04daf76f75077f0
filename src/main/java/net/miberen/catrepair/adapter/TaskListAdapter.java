/*
 * Shows a list of tasks, each as one line of text with its reward and a status button.
 * onBindViewHolder builds that line from MissionData. Tasks with a total above 1 also show a
 * num/total counter, and the reward part is coloured with a span. The button reads "去完成" or "已完成"
 * depending on num and total. Tapping it passes the task to the click listener and sends
 * analytics, with an extra event for the daily game check-in task. setList swaps the data without
 * notifying, so the caller triggers the refresh.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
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

/**
 * 功能 任务列表
 */
public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.ViewHolder> {
    private Context context;
    /**
     * Replaced wholesale by setList, which may pass null; getItemCount treats null as an empty
     * list.
     */
    private List<MissionData> list = new ArrayList<>();
    private ClickListener clickListener;

    public interface ClickListener {
        void clickTask(MissionData data);
    }

    public TaskListAdapter(Context mcontext) {
        context = mcontext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterTasklistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SpannableString spannableString;
        // startindex and endindex bound the coloured reward part of the text.
        int startindex = 0;
        int endindex = 0;

        // Tasks needing more than one completion show progress. For example, title "A", num 1,
        // total 3, experience 10 and prize 5 gives "A(1/3)  +10经验 +5积分 ".
        if (list.get(position).getTotal() > 1) {
            String detail = list.get(position).getTitle() + "(" + list.get(position).getNum() + "/" + list.get(position).getTotal() + ")" + "  " + "+" + list.get(position).getExperience() + "经验" + " " + "+" + list.get(position).getPrize() + "积分" + " ";
            spannableString = new SpannableString(detail);
            // The prefix counts the title, the counter and one of the two spaces. In the example,
            // startindex is 7, so the colour runs from the second space to the end and "A(1/3)"
            // stays uncoloured.
            startindex = (list.get(position).getTitle() + "(" + list.get(position).getNum() + "/" + list.get(position).getTotal() + ")" + " ").length();
            endindex = detail.length();
        } else {
            // The daily game check-in task shows a fixed "+5~50积分" range in place of its prize
            // value.
            if ("每日游戏打卡".equals(list.get(position).getTitle())) {
                String detail = list.get(position).getTitle() + " +" + list.get(position).getExperience() + "经验 " + "+5~50积分" + " ";
                spannableString = new SpannableString(detail);
                // In the single-completion cases, colouring starts right after the title, at the
                // space before "+".
                startindex = (list.get(position).getTitle()).length();
                endindex = detail.length();
            } else if (list.get(position).getExperience() == 0) {
                String detail = list.get(position).getTitle() + " +" + list.get(position).getPrize() + "积分" + " ";
                spannableString = new SpannableString(detail);
                startindex = (list.get(position).getTitle()).length();
                endindex = detail.length();
            } else {
                String detail = list.get(position).getTitle() + " +" + list.get(position).getExperience() + "经验" + " +" + list.get(position).getPrize() + "积分" + " ";
                spannableString = new SpannableString(detail);
                startindex = (list.get(position).getTitle()).length();
                endindex = detail.length();
            }

        }

        if (startindex <= endindex)
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.dn_color_task_normalDetail)), startindex, endindex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        holder.binding.tvTaskMsg.setText(spannableString);
        // With total 0, a task counts as done once num is non-zero. With a positive total, it is
        // done only when num equals total; for example, 2 of 3 still shows "去完成".
        if (list.get(position).getTotal() == 0) {
            if (list.get(position).getNum() == 0) {
                holder.binding.ivLogo.setImageResource(R.mipmap.iv_task_exclamation);
                holder.binding.tvTaskStatus.setText("去完成");
                holder.binding.tvTaskStatus.setTextColor(context.getResources().getColor(R.color.dn_color_task_signTitle));
                holder.binding.tvTaskStatus.setBackgroundResource(R.drawable.bg_task_todo);
            } else {
                holder.binding.ivLogo.setImageResource(R.mipmap.iv_task_exclamation);
                holder.binding.tvTaskStatus.setText("已完成");
                holder.binding.tvTaskStatus.setTextColor(context.getResources().getColor(R.color.white));
                holder.binding.tvTaskStatus.setBackgroundResource(R.drawable.bg_task_finish);
            }
        } else if (list.get(position).getTotal() > 0) {
            if (list.get(position).getNum() == list.get(position).getTotal()) {
                holder.binding.ivLogo.setImageResource(R.mipmap.iv_task_exclamation);
                holder.binding.tvTaskStatus.setText("已完成");
                holder.binding.tvTaskStatus.setTextColor(context.getResources().getColor(R.color.white));
                holder.binding.tvTaskStatus.setBackgroundResource(R.drawable.bg_task_finish);
            } else {
                holder.binding.ivLogo.setImageResource(R.mipmap.iv_task_exclamation);
                holder.binding.tvTaskStatus.setText("去完成");
                holder.binding.tvTaskStatus.setTextColor(context.getResources().getColor(R.color.dn_color_task_signTitle));
                holder.binding.tvTaskStatus.setBackgroundResource(R.drawable.bg_task_todo);
            }
        }

        //设置监听
        holder.binding.tvTaskStatus.setOnClickListener(view -> {
            if (clickListener != null)
                clickListener.clickTask(list.get(position));
            // After the listener call, taps on the daily check-in task also send a "game_record"
            // event through TDAnlyticsUtil.
            if("每日游戏打卡".equals(list.get(position).getTitle())) {
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_record","打卡任务");
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * No change notification here; the caller must refresh the adapter.
     */
    public void setList(List<MissionData> list) {
        this.list = list;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterTasklistBinding binding;

        public ViewHolder(@NonNull AdapterTasklistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
