/*
 * Shows vote options as image tiles in one of two modes chosen through setIsVote. In mode 0, a
 * tile's border follows the option's isSelect flag and taps are reported through clickItem. In
 * mode 1, the border marks options whose id is in the user's vote tids, and the vote count and
 * percentage are shown. Image taps go to clickShowImage whenever an image is present. The setters
 * store values without notifying, so callers set the list, the user vote data and the mode before
 * refreshing.
 */
package net.miberen.catrepair.adapter.vote;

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

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.vote.VoteShowData;
import net.miberen.catrepair.data.vote.VoteinfoData;
import net.miberen.catrepair.databinding.AdapterVoteshowImgBinding;
import net.miberen.catrepair.tool.NumberParseUtil;

public class VoteImageListAdapter extends RecyclerView.Adapter<VoteImageListAdapter.ViewHolder> {
    private List<VoteShowData> list = new ArrayList<>();
    private VoteinfoData.UservoteDTO userVoteData;
    /**
     * Only 0 and 1 are handled; any other value binds just the image and the title.
     */
    private int isVote = 0;//0 未投票   1已投票
    private ClickListener clickListener;
    /**
     * Glide loads are made against this context rather than the parent view's.
     */
    private Context context;

    public VoteImageListAdapter(Context context){
        this.context = context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterVoteshowImgBinding binding = AdapterVoteshowImgBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With no image, the recycled view's Glide load is cleared and its tap handler removed, so
        // the tile neither shows nor opens an earlier row's image.
        if (list.get(position).getImg() != null){
            Glide.with(context).load(list.get(position).getImg())
                    .error(R.mipmap.ic_error)
                    .into(holder.binding.civImg);
            holder.binding.civImg.setOnClickListener(v -> {
                if (clickListener != null){
                    clickListener.clickShowImage(list.get(position),position);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            Glide.with(context).clear(holder.binding.civImg);
            holder.binding.civImg.setOnClickListener(null);
            holder.binding.civImg.setClickable(false);
        }
        holder.binding.tvMsg.setText(list.get(position).getTitle());


        // Mode 0 only draws the border from isSelect. Changing the selection is left to the
        // listener, which must update the flag and refresh the row.
        if (isVote == 0){
            holder.binding.tvVoteNum.setVisibility(View.GONE);
            if (list.get(position).isSelect()){
                holder.binding.viewBorder.setVisibility(View.VISIBLE);
            }else {
                holder.binding.viewBorder.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(v -> {
                if (clickListener != null){
                    clickListener.clickItem(list.get(position),position);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }else if (isVote == 1){
            // If the user vote data or its tids are null, the border visibility is left as it was.
            if (userVoteData != null && userVoteData.getTids() != null){
                boolean isSelect = false;
                // Scans every tid without stopping early; the tile is bordered if any tid equals
                // the option's id. The option's id must be non-null here.
                for (int i = 0; i < userVoteData.getTids().size(); i ++){
                    if (list.get(position).getId().equals(userVoteData.getTids().get(i))){
                        isSelect = true;
                    }
                }

                if (isSelect){
                    holder.binding.viewBorder.setVisibility(View.VISIBLE);
                }else {
                    holder.binding.viewBorder.setVisibility(View.GONE);
                }
            }
            holder.binding.tvVoteNum.setVisibility(View.VISIBLE);
            String votepct = list.get(position).getVotepct();
            try {
                NumberParseUtil.parseInt(votepct.replace("%", ""), 0);
            } catch (Exception ignored) {
            }
            // Example: a votenum of 12 and a votepct of "30%" display as "12人 / 30%".
            holder.binding.tvVoteNum.setText(list.get(position).getVotenum()+"人 / "+list.get(position).getVotepct());
        }
    }

    @Override
    public int getItemCount() {
        if (list == null){
            return 0;
        }else {
            return list.size();
        }
    }

    public void setList(List<VoteShowData> list) {
        this.list = list;
    }

    public void setUserVoteData(VoteinfoData.UservoteDTO userVoteData) {
        this.userVoteData = userVoteData;
    }

    public void setIsVote(int isVote) {
        this.isVote = isVote;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private AdapterVoteshowImgBinding binding;

        public ViewHolder(AdapterVoteshowImgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ClickListener{
        public void clickItem(VoteShowData data,int pst);

        public void clickShowImage(VoteShowData data,int pst);
    }
}
