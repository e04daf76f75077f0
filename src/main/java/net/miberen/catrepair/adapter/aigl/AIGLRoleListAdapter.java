/*
 * Displays chat list entries (AIChatListData.DataDTO) with an avatar, title, description, an
 * optional unread dot and a hot or new badge. Bind derives each of these from the item's fields:
 * zding picks the background, tid and intro pick the description, needts overrides it with
 * ltndword and shows the dot, and mark picks the badge. Taps and long presses go to one
 * ClickListener. Long presses on items whose zding is "0" are consumed without reaching it.
 */
package net.miberen.catrepair.adapter.aigl;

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
import net.miberen.catrepair.data.ai.AIChatListData;
import net.miberen.catrepair.databinding.AdapterAiglRolelistBinding;

public class AIGLRoleListAdapter extends RecyclerView.Adapter<AIGLRoleListAdapter.ViewHolder> {

    /**
     * Context used only for the Glide avatar loads.
     */
    private Context context;
    /**
     * Starts empty; setList replaces it with the caller's list.
     */
    private List<AIChatListData.DataDTO> list = new ArrayList<>();
    private boolean longClick = false;
    private int longPos;
    private ClickListener clickListener;

    public AIGLRoleListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterAiglRolelistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // zding values "0" and "1" get the list-item background with the overlay view at 0.96
        // alpha. Every other value, including null, gets a transparent background and full alpha,
        // which also resets recycled rows.
        if("0".equals(list.get(position).getZding()) || "1".equals(list.get(position).getZding())){ //设置下背景图
            holder.binding.clAll.setBackgroundResource(R.drawable.bg_aigl_listitem);
            holder.binding.viewBg.setAlpha(0.96f);
        }else {
            holder.binding.clAll.setBackgroundResource(R.color.transparent);
            holder.binding.viewBg.setAlpha(1);
        }

        Glide.with(context)
                .load(list.get(position).getDpic())
                .into(holder.binding.imageView);

        holder.binding.tvName.setText(list.get(position).getTitle());
        // For tid "2", an intro that contains "http" anywhere is shown as the fixed text "图片"
        // instead of the raw string; any other intro is shown as it is.
        if("2".equals(list.get(position).getTid())){
            if(list.get(position).getIntro().contains("http")){
                holder.binding.tvDesc.setText("图片");
            }else {
                holder.binding.tvDesc.setText(list.get(position).getIntro());
            }
        }else {
            holder.binding.tvDesc.setText(list.get(position).getIntro());
        }

        // needts equal to 1 overrides whichever description was chosen above with ltndword;
        // concatenating with "" turns a null ltndword into the text "null".
        if(list.get(position).getNeedts() == 1){
            holder.binding.tvDesc.setText(list.get(position).getLtndword() + "");
            holder.binding.ivMsgCircle.setVisibility(View.VISIBLE);
        }else {
            holder.binding.ivMsgCircle.setVisibility(View.GONE);
        }

        // A null or empty mark hides the badge; "hot" and "new" choose their icons, and any other
        // value hides the badge again, so recycled rows never keep a stale one.
        if(list.get(position).getMark() == null || list.get(position).getMark().isEmpty()){ //不为空添加标记
            holder.binding.ivMark.setVisibility(View.GONE);
        }else {
            holder.binding.ivMark.setVisibility(View.VISIBLE);
            if("hot".equals(list.get(position).getMark())){
                holder.binding.ivMark.setImageResource(R.mipmap.iv_aigl_mark_hot);
            }else if("new".equals(list.get(position).getMark())){
                holder.binding.ivMark.setImageResource(R.mipmap.iv_aigl_mark_new);
            }else{
                holder.binding.ivMark.setVisibility(View.GONE);
            }
        }



        // Both handlers use the position captured at this bind, so the list must be rebound after
        // it changes.
        holder.itemView.setOnClickListener(v -> {
            if(clickListener != null){
                clickListener.ClickItem(list.get(position),position);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.itemView.setOnLongClickListener(v -> {
            // Returning true consumes every long press, so items with zding "0" neither reach the
            // listener nor fall back to a normal click.
            if(!"0".equals(list.get(position).getZding())){ //置顶为0的项不响应长按
                if(clickListener != null){
                    // The listener receives clBody rather than the whole item view, together with
                    // the item and its position.
                    clickListener.ClickItemLong(holder.binding.clBody,list.get(position),position);
                }
            }
            return true;
        });

    }

    private void getFirstSetPosition(){

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces the list by reference and does not notify.
     */
    public void setList(List<AIChatListData.DataDTO> list) {
        this.list = list;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private AdapterAiglRolelistBinding binding;
        public ViewHolder(AdapterAiglRolelistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * ClickItem fires on a tap for any item; ClickItemLong fires on a long press only when zding
     * is not "0".
     */
    public interface ClickListener{
        void ClickItem (AIChatListData.DataDTO item, int position);
        void ClickItemLong(View view, AIChatListData.DataDTO item, int position);
    }
}
