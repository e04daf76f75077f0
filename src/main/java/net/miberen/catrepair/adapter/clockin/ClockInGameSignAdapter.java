/*
 * Renders clock-in records (ClockInSignData) as cards with an optional image, the add time as
 * title, a play-status label, the play time in hours, the game name and an optional evaluation
 * text. The image and evaluation sections are hidden when their fields are null or empty, and
 * shown again otherwise, so a recycled card always matches its current record. Taps on the image
 * area or on the game name go to the optional ClickListener with the row's record and are then
 * reported to ThinkingDataAutoTrackHelper. No click handler is set on the rest of the card here.
 */
package net.miberen.catrepair.adapter.clockin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.data.clockin.ClockInSignData;
import net.miberen.catrepair.databinding.AdapterClockinGamesignBinding;

public class ClockInGameSignAdapter extends RecyclerView.Adapter<ClockInGameSignAdapter.ViewHolder>{

    private List<ClockInSignData> list = new ArrayList<>();
    private Context context;
    private ClickListener clickListener;

    public ClockInGameSignAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ClockInGameSignAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterClockinGamesignBinding binding = AdapterClockinGamesignBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ClockInGameSignAdapter.ViewHolder holder, int position) {
        // Null and empty image strings both collapse the plImg container, so Glide is only asked
        // to load a non-empty value.
        if(list.get(position).getOdayimg()!=null && !"".equals(list.get(position).getOdayimg())){
            holder.binding.plImg.setVisibility(View.VISIBLE);
            Glide.with(context).load(list.get(position).getOdayimg()).into(holder.binding.civClockIn);
        }else{
            holder.binding.plImg.setVisibility(View.GONE);
        }
        holder.binding.tvTitle.setText(list.get(position).getAddtime());
        // playstatus is compared as a string, with the literal first so a null value does not
        // throw. Codes "1" to "4" each get a fixed label, and any other value sets no text in this
        // method.
        if("1".equals(list.get(position).getPlaystatus())){
            holder.binding.tvClockInGameStatus.setText("正在玩");
        }else if("2".equals(list.get(position).getPlaystatus())){
            holder.binding.tvClockInGameStatus.setText("已通关");
        }else if("3".equals(list.get(position).getPlaystatus())){
            holder.binding.tvClockInGameStatus.setText("全成就");
        }else if("4".equals(list.get(position).getPlaystatus())){
            holder.binding.tvClockInGameStatus.setText("已放弃");
        }
        // The play time is placed between a fixed prefix and an hours suffix, e.g. 12 becomes
        // "游戏时长： 12小时".
        holder.binding.tvPlayTime.setText("游戏时长： "+list.get(position).getPlaytime()+"小时");
        holder.binding.tvClockInGameName.setText(list.get(position).getOdayname());
        if(list.get(position).getContent()!=null && !"".equals(list.get(position).getContent())){
            holder.binding.llClockInEvaluate.setVisibility(View.VISIBLE);
            // Only literal <p> and </p> tags are removed, e.g. "<p>fun</p>" is shown as fun, while
            // any other markup stays in the text as typed.
            String content = list.get(position).getContent().replace("<p>","").replace("</p>","");
            holder.binding.tvClockInEvaluate.setText(content);
        }else{
            holder.binding.llClockInEvaluate.setVisibility(View.GONE);
        }

        // The image container and the name text report the same record, so either tap leads to the
        // same handling by the listener.
        holder.binding.plImg.setOnClickListener(view -> {
            if(clickListener!=null){
                clickListener.clickItem(list.get(position));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        holder.binding.tvClockInGameName.setOnClickListener(view -> {
            if(clickListener!=null){
                clickListener.clickItem(list.get(position));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterClockinGamesignBinding binding;
        public ViewHolder(@NonNull AdapterClockinGamesignBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setList(List<ClockInSignData> list) {
        this.list = list;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener{
        void clickItem(ClockInSignData data);
    }
}
