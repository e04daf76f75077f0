/*
 * Fills each row of a ranked list of ModHopeDTO entries with a cover image, a rank badge, names,
 * times, a collect icon, a request button and up to four tags. setType picks which control a row
 * shows: the collect icon in mode 0, the request button in mode 1. Each entry's own flags set the
 * starting state, and the current user's collect list from DataHelper, when present, then
 * overrides it. Clicks on the icon, button, tags and row go to the ChinesListener with the entry
 * id and the status to switch to. setList does not refresh the view, so the caller notifies the
 * adapter after swapping data.
 */
package net.miberen.catrepair.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.ModHopeDTO;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.AdapterEditlistBinding;
import net.miberen.catrepair.util.UIUtil;

public class EditListAdapter extends RecyclerView.Adapter<EditListAdapter.ViewHolder> {
    /**
     * Rows are indexed straight from this list by adapter position; setList replaces it wholesale.
     */
    List<ModHopeDTO> list = new ArrayList<>();
    private Context context;
    /**
     * Receives every click from a row; the click handlers call it directly, so it must be set
     * before any row can be tapped.
     */
    private ChinesListener chinesListener;
    /**
     * 0 shows the collect icon and hides the request button, and 1 does the reverse; any other
     * value changes neither view's visibility, so a recycled row keeps its previous state.
     */
    private int type = 0;

    public EditListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public EditListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EditListAdapter.ViewHolder(AdapterEditlistBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull EditListAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Starts an asynchronous Glide load of the entry's vertical picture into the row image.
        SetPicParams(list.get(position).getVerticalpic(),holder.binding.civImg);
        // The rank text is one-based, so position 0 shows "1" and position 9 shows "10".
        holder.binding.tvMark.setText((position + 1) +"");
        // The first three ranks get their own badge backgrounds, xs_ph1 to xs_ph3; position 3 and
        // beyond all share xs_ph0.
        if (position == 0){
            holder.binding.clMark.setBackgroundResource(R.mipmap.xs_ph1);
        }else if (position == 1){
            holder.binding.clMark.setBackgroundResource(R.mipmap.xs_ph2);
        }else if (position == 2){
            holder.binding.clMark.setBackgroundResource(R.mipmap.xs_ph3);
        }else{
            holder.binding.clMark.setBackgroundResource(R.mipmap.xs_ph0);
        }

        holder.binding.tvTitle.setText(list.get(position).getName());
        holder.binding.tvEName.setText(list.get(position).getEname());
        holder.binding.tvUpdateTime.setText(list.get(position).getUptime());
        holder.binding.tvExpectTime.setText(list.get(position).getHopenum());

        // The starting collect icon comes from the entry's own flag; the collect-list loop below
        // may replace it.
        if (list.get(position).isCollect()) {
            holder.binding.ivCollect.setImageResource(R.mipmap.newxs_set_a);
        }else{
            holder.binding.ivCollect.setImageResource(R.mipmap.newxs_set);
        }

        if (type == 0){
            holder.binding.ivCollect.setVisibility(View.VISIBLE);
            holder.binding.tvXiugai.setVisibility(View.GONE);
        }else if (type == 1){
            holder.binding.ivCollect.setVisibility(View.GONE);
            holder.binding.tvXiugai.setVisibility(View.VISIBLE);
        }

        // Sets the starting request-button state. Game entries are keyed on isUpload and fall back
        // to 求更新, other entries are keyed on isCollect and fall back to 求修改器. Either flag set
        // shows 已请求 with the ready background and muted text.
        if (list.get(position).isIsgame()){
            if (list.get(position).isUpload()) {
                holder.binding.tvXiugai.setText("已请求");
                holder.binding.tvXiugai.setBackgroundResource(R.drawable.bg_editcollect_ready);
                holder.binding.tvXiugai.setTextColor(context.getResources().getColor(R.color.dn_color_send_content));
            }else{
                holder.binding.tvXiugai.setText("求更新");
                holder.binding.tvXiugai.setBackgroundResource(R.drawable.bg_editcollect_normal);
                holder.binding.tvXiugai.setTextColor(context.getResources().getColor(R.color.white));
            }
        }else {
            if (list.get(position).isCollect()) {
                holder.binding.tvXiugai.setText("已请求");
                holder.binding.tvXiugai.setBackgroundResource(R.drawable.bg_editcollect_ready);
                holder.binding.tvXiugai.setTextColor(context.getResources().getColor(R.color.dn_color_send_content));
            }else{
                holder.binding.tvXiugai.setText("求修改器");
                holder.binding.tvXiugai.setBackgroundResource(R.drawable.bg_editcollect_normal);
                holder.binding.tvXiugai.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
        //收藏状态同步
        boolean collected = list.get(position).isCollect();
        // Walks the whole collect list and lets every matching entry overwrite the views, so if
        // several entries match the same id the last one wins. With no user or no collect list,
        // the flag-based state set above stands.
        if (DataHelper.getInstance().getUserinfo() != null && DataHelper.getInstance().getUserinfo().getCollectList() != null){
            for (int j = 0; j < DataHelper.getInstance().getUserinfo().getCollectList().size(); j++) {
                CollectData collectData = DataHelper.getInstance().getUserinfo().getCollectList().get(j);
                // Mode 1 only touches the request button, matching on entityid: type "9" entries
                // apply to game rows and type "8" entries apply to other rows.
                if (type == 1) {
                    //求修改器
                    if (list.get(position).isIsgame()){
                        //游戏
                        if (collectData.getType().equals("9")){
                            if (collectData.getEntityid().equals(list.get(position).getId())) {
                                // A null status leaves the label from the flags in place, while
                                // any non-null value other than "1" resets it to 求更新.
                                if (collectData.getStatus() != null){
                                    if (collectData.getStatus().equals("1")) {
                                        holder.binding.tvXiugai.setText("已请求");
                                        holder.binding.tvXiugai.setBackgroundResource(R.drawable.bg_editcollect_ready);
                                        holder.binding.tvXiugai.setTextColor(context.getResources().getColor(R.color.dn_color_send_content));
                                    }else{
                                        holder.binding.tvXiugai.setText("求更新");
                                        holder.binding.tvXiugai.setBackgroundResource(R.drawable.bg_editcollect_normal);
                                        holder.binding.tvXiugai.setTextColor(context.getResources().getColor(R.color.white));
                                    }
                                }
                            }
                        }
                    }else{
                        //非游戏
                        if (collectData.getType().equals("8")){
                            if (collectData.getEntityid().equals(list.get(position).getId())) {
                                // This null-tolerant compare treats a null status as not
                                // requested, so it resets the label to 求修改器 instead of skipping
                                // it.
                                if ("1".equals(collectData.getStatus())) {
                                    holder.binding.tvXiugai.setText("已请求");
                                    holder.binding.tvXiugai.setBackgroundResource(R.drawable.bg_editcollect_ready);
                                    holder.binding.tvXiugai.setTextColor(context.getResources().getColor(R.color.dn_color_send_content));
                                }else{
                                    holder.binding.tvXiugai.setText("求修改器");
                                    holder.binding.tvXiugai.setBackgroundResource(R.drawable.bg_editcollect_normal);
                                    holder.binding.tvXiugai.setTextColor(context.getResources().getColor(R.color.white));
                                }
                            }
                        }
                    }
                }else{
                    // Other modes sync only type "1" entries, updating both the collect icon and
                    // the collected value that the click handler relies on.
                    if (collectData.getType().equals("1")){
                        if (collectData.getEntityid().equals(list.get(position).getId())) {
                            collected = "1".equals(collectData.getStatus());
                            if ("1".equals(collectData.getStatus())) {
                                holder.binding.ivCollect.setImageResource(R.mipmap.newxs_set_a);
                            }else{
                                holder.binding.ivCollect.setImageResource(R.mipmap.newxs_set);
                            }
                        }
                    }
                }
            }
        }

        // Copies the final collect state into a final local for the lambda. A tap asks for the
        // opposite status: "0" when the row shows as collected, "1" otherwise.
        final boolean shownCollect = collected;
        holder.binding.ivCollect.setOnClickListener(v -> {
            chinesListener.clickCollect(list.get(position).getId(),shownCollect ? "0" : "1",position);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Unlike the icon, the request toggle takes its status from the entry's own isUpload or
        // isCollect flag, not from the collect-list sync above.
        holder.binding.tvXiugai.setOnClickListener(v -> {
            if (list.get(position).isIsgame()) {
                chinesListener.clickUpdate(list.get(position).getId(),list.get(position).isUpload() ? "0" : "1",list.get(position).isIsgame(),position,list.get(position).getName());
            }else{
                chinesListener.clickUpdate(list.get(position).getId(),list.get(position).isCollect() ? "0" : "1",list.get(position).isIsgame(),position,list.get(position).getName());
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // tag9 is a comma-separated string. Empty pieces are dropped and only the first four are
        // kept, so "a,,b,c,d,e" gives a, b, c, d, and a null or empty string gives no tags.
        String dotString = list.get(position).getTag9();
        List<String> alllist = new ArrayList<>();

        if (dotString != null && !"".equals(dotString)) {
            String[] lists = dotString.split(",");
            for (int k = 0; k < lists.length; k++) {
                if (lists[k] != null && !"".equals(lists[k])) {
                    alllist.add(lists[k]);
                }
            }
        }
        List<String> taglist = new ArrayList<>();
        for (int i = 0; i < alllist.size(); i++) {
            if (i <4) {
                taglist.add(alllist.get(i));
            }
        }

        // A new horizontal layout manager and tag adapter are set on every bind, so the nested
        // list always shows this row's tags and not those of a recycled row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.binding.rvTag.setLayoutManager(linearLayoutManager);
        // Holders are recycled, so the 8dp right spacing is added only when the view has no
        // decoration yet; otherwise each rebind would stack another offset.
        if (holder.binding.rvTag.getItemDecorationCount() == 0)
            holder.binding.rvTag.addItemDecoration(new RecyclerView.ItemDecoration() {
                private final int space = UIUtil.dip2px(context, 8);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.right = space;
                }
            });
        CatRepairTagAdapter tagAdapter = new CatRepairTagAdapter();
        // Tag taps are forwarded unchanged to the row listener.
        tagAdapter.setTagListener(new CatRepairTagAdapter.TagListener() {
            @Override
            public void clickTag(String tag) {
                chinesListener.clickTag(tag);
            }
        });
        tagAdapter.setTagList(taglist);
        holder.binding.rvTag.setAdapter(tagAdapter);

        // A tap on the whole row passes the id and name. Each handler here also reports the tap to
        // ThinkingData auto-tracking.
        holder.itemView.setOnClickListener(v -> {
            chinesListener.clickItem(list.get(position).getId(),list.get(position).getName());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // A null list, which setList can store, counts as zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Stores the reference as given and does not notify, so notifyDataSetChanged or a similar call
     * must follow.
     */
    public void setList(List<ModHopeDTO> list) {
        this.list = list;
    }

    /**
     * Returns the live backing list, so changes made through it show on the next bind.
     */
    public List<ModHopeDTO> getList() {
        return this.list;
    }

    /**
     * Callbacks for row actions. The status arguments carry the value to switch to, "0" or "1".
     */
    public interface ChinesListener{
        void clickItem(String id,String name);
        void clickCollect(String id,String status,int position);
        void clickUpdate(String id,String status,boolean isgame,int position,String name);
        void clickTag(String tag);
    }
    public void setChinesListener(ChinesListener chinesListener){
        this.chinesListener = chinesListener;
    }

    public void setType(int type){
        this.type = type;
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        AdapterEditlistBinding binding;
        public ViewHolder(@NonNull AdapterEditlistBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
        }
    }

    /**
     * Shows ic_error both while loading and when loading fails, and loads at high priority with no
     * transition animation.
     */
    private void SetPicParams(String url, ImageView imageView) {
        RequestOptions havePic = new RequestOptions().
                placeholder(R.mipmap.ic_error).
                priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不设置缓存
                .error(R.mipmap.ic_error);
        Glide.with(context).load(url).apply(havePic).into(imageView);
    }
}
