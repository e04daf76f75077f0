/*
 * Edits a list of vote options, where each VoteInputData is either a text option (type 1) with a
 * number and an input field, or an image option (type 2) with an input field and either a picture
 * or an add-image placeholder. Typing in either field writes the text back into the item at the
 * holder's current position and into contentMap, so getList returns the edited content. Taps to
 * add or change an image, to delete an option or on the row itself go to the ClickListener. That
 * listener is expected to change the list and refresh the adapter.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.vote.VoteInputData;
import net.miberen.catrepair.databinding.AdapterVotelistBinding;

public class VoteListAdapter extends RecyclerView.Adapter<VoteListAdapter.ViewHolder> {
    /**
     * Never reassigned; setList copies into it, so getList always hands out this same list object.
     */
    private List<VoteInputData> list = new ArrayList<>();
    private ClickListener clickListener;
    private Context context;
    /**
     * Maps an adapter position to the latest text typed at that position; only the text watchers
     * write to it.
     */
    private HashMap<Integer, String> contentMap = new HashMap<>();

    public VoteListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public VoteListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterVotelistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VoteListAdapter.ViewHolder holder, int position) {
        // Types other than 1 and 2 change neither container, so such a row keeps whatever
        // visibility it had.
        if(list.get(position).getType()==1){
            holder.binding.clText.setVisibility(View.VISIBLE);
            holder.binding.clImg.setVisibility(View.GONE);
            holder.binding.edInput.setText(list.get(position).getContent());
            // Options are numbered from one, so position 0 shows "1" and position 3 shows "4".
            holder.binding.tvText.setText((position+1)+"");

        }else if (list.get(position).getType()==2){
            holder.binding.clText.setVisibility(View.GONE);
            holder.binding.clImg.setVisibility(View.VISIBLE);
            holder.binding.edInputImg.setText(list.get(position).getContent());
            // Null and the empty string both mean no picture, which shows the add-image
            // placeholder. With a picture, the placeholder becomes INVISIBLE rather than GONE, so
            // it still takes up its space in the layout.
            if(list.get(position).getPic()!=null && !"".equals(list.get(position).getPic())){
                holder.binding.ivImgSrc.setVisibility(View.VISIBLE);
                holder.binding.rlImg.setVisibility(View.INVISIBLE);
                if(list.get(position).getPic().startsWith("http")){
                    Glide.with(context).load(list.get(position).getPic()).error(R.mipmap.ic_error).into(holder.binding.ivImgSrc);
                }else {
                    Uri uri = Uri.fromFile(new File(list.get(position).getPic()));
                    Glide.with(context).load(uri).error(R.mipmap.ic_error).into(holder.binding.ivImgSrc);
                }
            }else{
                holder.binding.ivImgSrc.setVisibility(View.GONE);
                holder.binding.rlImg.setVisibility(View.VISIBLE);
            }
        }
        // A watcher goes on both inputs, so edits are captured whichever of the two containers is
        // visible.
        holder.binding.edInput.addTextChangedListener(new MyTextChangedListener(holder, contentMap));
        holder.binding.edInputImg.addTextChangedListener(new MyTextChangedListener(holder, contentMap));
        holder.binding.rlImg.setOnClickListener(view -> {
            if(clickListener!=null){
                clickListener.clickAddImg(list.get(position),position);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        holder.binding.ivImgSrc.setOnClickListener(view -> {
            if(clickListener!=null){
                clickListener.changeImg(list.get(position),position);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Both delete icons report only the position; removing the item is left to the listener.
        holder.binding.ivDelete.setOnClickListener(view -> {
            if(clickListener!=null){
                clickListener.clickDelete(position);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        holder.binding.ivDeleteImg.setOnClickListener(view -> {
            if(clickListener!=null){
                clickListener.clickDelete(position);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        holder.itemView.setOnClickListener(view -> {
            if(clickListener!=null){
                clickListener.clickItem();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setList(List<VoteInputData> data) {
        // The old contents are cleared before the new ones are added; passing null for data makes
        // addAll throw a NullPointerException.
        if (list != null) {
            list.clear();
        }
        list.addAll(data);
    }

    /**
     * Returns the live list, including text typed into the rows; changes a caller makes to it show
     * up on the next bind.
     */
    public List<VoteInputData> getList() {
        return list;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterVotelistBinding binding;

        public ViewHolder(AdapterVotelistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class MyTextChangedListener implements TextWatcher {

        public ViewHolder holder;
        public HashMap<Integer, String> contents;

        public MyTextChangedListener(ViewHolder holder, HashMap<Integer, String> contents) {
            this.holder = holder;
            this.contents = contents;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (holder != null && contents != null) {
                // The position is read when the text changes, not when the row was bound, so the
                // edit goes to the item the row shows at that moment. The size check skips writing
                // to the list when the position lies past its end.
                int p = holder.getAdapterPosition();
                if (p < list.size()) {
                    list.get(p).setContent(s.toString());
                }
                contents.put(p, s.toString());
            }

        }

    }

    /**
     * clickItem carries no data; the other callbacks give the item and/or position captured when
     * the row was bound.
     */
    public interface ClickListener {
        void clickItem();
        void clickAddImg(VoteInputData data,int position);
        void changeImg(VoteInputData data,int position);
        void clickDelete(int position);
    }
}
