/*
 * Lays out a grid of daily sign-in cells from SignListResultData month entries, one cell per day,
 * with the day number taken from the position. Each cell's layout holds several overlapping
 * containers: ready, not-yet, award and replenish. onBindViewHolder picks which of them are
 * visible from the entry's status and from whether the entry carries gift info, and loads any gift
 * image with Glide. Taps go through OnDoubleClickListener and hand the entry to the listener set
 * with setClickListener. The entries come from setList.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.data.grade.SignListResultData;
import net.miberen.catrepair.databinding.AdapterSigngridBinding;
import net.miberen.catrepair.view.OnDoubleClickListener;

public class SignGridAdapter  extends RecyclerView.Adapter<SignGridAdapter.ViewHolder>{

    private ClickListener clickListener;
    /**
     * The list starts empty, so the grid shows no cells until setList is called. The day shown is
     * the index plus one, so entries are read in day order starting at day one.
     */
    private List<SignListResultData.DataDTO.MonthDTO> list=new ArrayList<>();
    /**
     * Used as the Glide request context for the gift images.
     */
    private Context context;

    public SignGridAdapter(Context context) {
        this.context=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterSigngridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // All four day labels get the same number because only one of their containers ends up
        // visible. Position 0 shows "1" and position 29 shows "30".
        holder.binding.tvDayNumToday.setText(""+(position+1));
        holder.binding.tvDayNumAward.setText(""+(position+1));
        holder.binding.tvDayNumReady.setText(""+(position+1));
        holder.binding.tvDayNumReplen.setText(""+(position+1));

        // Puts "+" in front of the coin message and adds a fixed suffix after it, so a coinMsg of
        // "10" reads "+10积分". For statuses 0 and 3, the today and replenish texts are overwritten
        // further down.
        holder.binding.tvScoreToday.setText("+"+list.get(position).getCoinMsg()+"积分");
        holder.binding.tvScoreReady.setText("+"+list.get(position).getCoinMsg()+"积分");
        holder.binding.tvScoreReplen.setText("+"+list.get(position).getCoinMsg()+"积分");

        // Status 0 shows only the not-yet container. The replenish container is set to INVISIBLE
        // rather than GONE, so it keeps its space. The today score text is replaced by the
        // not-signed label.
        if(list.get(position).getStatus()==0){
            //未签到
            holder.binding.clReady.setVisibility(View.GONE);
            holder.binding.clNotGet.setVisibility(View.VISIBLE);
            holder.binding.clAward.setVisibility(View.GONE);

            holder.binding.ivSignReadySign.setVisibility(View.GONE);
            holder.binding.clReplen.setVisibility(View.INVISIBLE);
            holder.binding.ivReplenLogo.setVisibility(View.GONE);
            holder.binding.tvScoreToday.setText("未签到");

            // When a gift is present, the award container replaces the not-yet container and is
            // filled with the gift image and text.
            if(list.get(position).getGiftInfo()!=null){
                holder.binding.clNotGet.setVisibility(View.GONE);
                holder.binding.clAward.setVisibility(View.VISIBLE);
                holder.binding.ivSignReadySign.setVisibility(View.GONE);
                Glide.with(context).load(list.get(position).getGiftInfo().getImg()).into(holder.binding.ivGameImg);
                holder.binding.tvGameName.setText(list.get(position).getGiftInfo().getText());
            }


        }else if(list.get(position).getStatus()==1){
            // Statuses 1 and 2 are bound identically. The ready container is shown, and a gift
            // replaces it with the award container plus the ready sign icon.
            holder.binding.clReady.setVisibility(View.VISIBLE);
            holder.binding.clNotGet.setVisibility(View.GONE);
            holder.binding.clAward.setVisibility(View.GONE);

            holder.binding.ivSignReadySign.setVisibility(View.GONE);
            holder.binding.clReplen.setVisibility(View.INVISIBLE);
            holder.binding.ivReplenLogo.setVisibility(View.GONE);

            if(list.get(position).getGiftInfo()!=null){
                holder.binding.clReady.setVisibility(View.GONE);
                holder.binding.clAward.setVisibility(View.VISIBLE);
                holder.binding.ivSignReadySign.setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(position).getGiftInfo().getImg()).into(holder.binding.ivGameImg);
                holder.binding.tvGameName.setText(list.get(position).getGiftInfo().getText());
            }


        }else if(list.get(position).getStatus()==2 ){
            // Handled the same way as status 1.
            holder.binding.clReady.setVisibility(View.VISIBLE);
            holder.binding.clNotGet.setVisibility(View.GONE);
            holder.binding.clAward.setVisibility(View.GONE);

            holder.binding.ivSignReadySign.setVisibility(View.GONE);
            holder.binding.clReplen.setVisibility(View.INVISIBLE);
            holder.binding.ivReplenLogo.setVisibility(View.GONE);

            if(list.get(position).getGiftInfo()!=null){
                holder.binding.clReady.setVisibility(View.GONE);
                holder.binding.clAward.setVisibility(View.VISIBLE);
                holder.binding.ivSignReadySign.setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(position).getGiftInfo().getImg()).into(holder.binding.ivGameImg);
                holder.binding.tvGameName.setText(list.get(position).getGiftInfo().getText());
            }


        }else if(list.get(position).getStatus()==3){
            //未签到
            holder.binding.clReady.setVisibility(View.GONE);
            // Status 3 hides the ready, not-yet and award containers and shows the replenish
            // container and its logo.
            holder.binding.clNotGet.setVisibility(View.GONE );
            holder.binding.clAward.setVisibility(View.GONE);

            holder.binding.ivSignReadySign.setVisibility(View.GONE);
            holder.binding.clReplen.setVisibility(View.VISIBLE);
            holder.binding.ivReplenLogo.setVisibility(View.VISIBLE);

            // When a gift is present, the replenish container goes back to INVISIBLE and the award
            // container shows the gift. The replenish logo stays visible in this case.
            if(list.get(position).getGiftInfo()!=null){
                holder.binding.clReplen.setVisibility(View.INVISIBLE);
                holder.binding.clAward.setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(position).getGiftInfo().getImg()).into(holder.binding.ivGameImg);
                holder.binding.tvGameName.setText(list.get(position).getGiftInfo().getText());
            }

            // This is set after the gift branch, so for status 3 the replenish score text shows
            // the not-signed label whether or not a gift is present.
            holder.binding.tvScoreReplen.setText("未签到");

        }


        // The tap is handled through the project's OnDoubleClickListener, whose onNoDoubleClick
        // forwards list.get(position), read at click time with the position fixed at bind. No
        // analytics call is made for this tap.
        holder.itemView.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (clickListener != null) {
                    clickListener.ClickItem(list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list from setList gives zero cells.
        if (list==null){
            return 0;
        }else return list.size();
    }


    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterSigngridBinding binding;

        public ViewHolder(AdapterSigngridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ClickListener {
        void ClickItem(SignListResultData.DataDTO.MonthDTO data);
    }

    /**
     * Replaces the reference without notifying the adapter, so the caller must notify it
     * afterwards.
     */
    public void setList(List<SignListResultData.DataDTO.MonthDTO> list) {
        this.list = list;
    }
}
