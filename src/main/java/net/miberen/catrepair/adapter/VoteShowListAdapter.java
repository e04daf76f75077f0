/*
 * Shows the options of a vote in one of two modes chosen by isVote. Choosing mode (0) shows
 * selection marks and reports row taps. Result mode (1) shows a progress bar with the vote
 * percentage and count, and colours the options the user voted for differently. The type field
 * decides whether option images appear. All three settings apply to every row and are read only at
 * bind time, so callers set them and then refresh the adapter.
 */
package net.miberen.catrepair.adapter;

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
import net.miberen.catrepair.databinding.AdapterVoteshowBinding;
import net.miberen.catrepair.tool.NumberParseUtil;

public class VoteShowListAdapter extends RecyclerView.Adapter<VoteShowListAdapter.ViewHolder> {
    private List<VoteShowData> list = new ArrayList<>();
    private ClickListener clickListener;
    private int type = 1; //投票类型 1-文字 2-图片
    private int isVote = 0; //0-可选择 1-显示投票结果
    /**
     * Holds the user's own vote; its tids are matched against option ids to highlight the chosen
     * options in result mode.
     */
    private VoteinfoData.UservoteDTO userVoteData;
    private Context context;

    public VoteShowListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public VoteShowListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterVoteshowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VoteShowListAdapter.ViewHolder holder, int position) {
        if (type == 1) {
            holder.binding.llImg.setVisibility(View.GONE);
        } else if (type == 2) {
            holder.binding.llImg.setVisibility(View.VISIBLE);
            // When there is no image, the pending Glide load is cleared and the tap handler
            // removed, so a recycled row neither shows nor opens the image of an earlier option.
            if(list.get(position).getImg() !=null){
                Glide.with(context).load(list.get(position).getImg()).error(R.mipmap.ic_error).into(holder.binding.civImg);
                holder.binding.llImg.setOnClickListener(view -> {
                    if(clickListener!=null){
                        clickListener.clickShowImage(list.get(position),position);
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                });
            } else {
                Glide.with(context).clear(holder.binding.civImg);
                holder.binding.llImg.setOnClickListener(null);
                holder.binding.llImg.setClickable(false);
            }
        }
        holder.binding.tvMsg.setText(list.get(position).getTitle());
        if (isVote == 0) {
            holder.binding.progress.setVisibility(View.GONE);
            holder.binding.tvPrecentNum.setVisibility(View.GONE);
            holder.binding.ivStatus.setVisibility(View.VISIBLE);
            // The selected mark follows each option's isSelect flag; changing that flag is left to
            // the listener.
            if(list.get(position).isSelect()){
                holder.binding.ivStatusSelect.setVisibility(View.VISIBLE);
            }else {
                holder.binding.ivStatusSelect.setVisibility(View.GONE);
            }
            // Row taps are attached only in choosing mode.
            holder.itemView.setOnClickListener(view -> {
                if(clickListener!=null){
                    clickListener.clickItem(list.get(position),position);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else if (isVote == 1) {
            // If userVoteData or its tids are null, the percentage colour is left unset for this
            // bind.
            if(userVoteData!=null&&userVoteData.getTids()!=null){
                boolean isUserVote = false;
                for (int i=0;i<userVoteData.getTids().size();i++){
                    // Every tid is checked, and any match marks the option as voted. An option
                    // with a null id throws here, so ids must be present in result mode.
                    if(list.get(position).getId().equals(userVoteData.getTids().get(i))){
                        isUserVote = true;
                    }
                }
                if(isUserVote){
                    holder.binding.tvPrecentNum.setTextColor(context.getResources().getColor(R.color.dn_color_exploregame_scoreMX));
                }else{
                    holder.binding.tvPrecentNum.setTextColor(context.getResources().getColor(R.color.dn_color_vote_pb_precent));
                }
            }
            holder.binding.progress.setVisibility(View.VISIBLE);
            holder.binding.tvPrecentNum.setVisibility(View.VISIBLE);
            holder.binding.ivStatus.setVisibility(View.GONE);
            holder.binding.ivStatusSelect.setVisibility(View.GONE);
            // Percentages arrive as text. For example, "37%" becomes "37" and then 37 for the
            // progress bar, with 0 passed as the fallback. A null votepct throws in replace, and
            // the catch turns that into 0 as well.
            int i = 0;
            String votePrecent = list.get(position).getVotepct();
            try {
                i = NumberParseUtil.parseInt(votePrecent.replace("%", ""), 0);
            } catch (Exception e) {
                i = 0;
            }
            holder.binding.progress.setProgress(i);
            // For example, votenum 12 and votepct "37%" produce " 12人 / 37%".
            holder.binding.tvPrecentNum.setText(" " + list.get(position).getVotenum() + "人 / " + list.get(position).getVotepct());
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Stores the caller's list by reference; null is tolerated by getItemCount.
     */
    public void setList(List<VoteShowData> data) {
        list = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIsVote(int isVote) {
        this.isVote = isVote;
    }

    public VoteinfoData.UservoteDTO getUserVoteData() {
        return userVoteData;
    }

    public void setUserVoteData(VoteinfoData.UservoteDTO userVoteData) {
        this.userVoteData = userVoteData;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterVoteshowBinding binding;

        public ViewHolder(AdapterVoteshowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ClickListener {
        void clickItem(VoteShowData data,int position);
        void clickShowImage(VoteShowData data,int position);
    }
}
