/*
 * Shows game lists as cards with a cover, a name and a like count, keeping its data in a plain
 * list passed in with setList. Binding wires a like toggle and a row click. The like state is read
 * from and written to DataHelper's user info under kind 5, the icon, count text and item flag
 * change at once, and OnItemClickListener reports the change. getList returns the same list
 * object, so callers see the iszan flags changed by clicks.
 */
package net.miberen.catrepair.adapter.gamelist;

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
import net.miberen.catrepair.data.gamelist.GameListListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.AdapterGamelistGamepageBinding;
import net.miberen.catrepair.tool.NumberParseUtil;

public class GameListPageAdapter extends RecyclerView.Adapter<GameListPageAdapter.ViewHolder> {
    private Context context;
    private OnItemClickListener listener;
    /**
     * Package-visible and replaced wholesale by setList; a null value makes getItemCount return 0.
     */
    List<GameListListData.DataDTO> list=new ArrayList<>();
    public GameListPageAdapter(Context context) {
        this.context=context;
    }
    public interface OnItemClickListener {
        void PraiseClick(int pos,String id,String type,String title);
        void clickItem(int pos,GameListListData.DataDTO game);
    }
    public void setListener(OnItemClickListener listener) {
        this.listener=listener;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(AdapterGamelistGamepageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The cover loads with Glide's default options; the name and count are set from the raw
        // strings.
        Glide.with(context).load(list.get(position).getGlimg()).into(holder.binding.civImg);
        holder.binding.tvName.setText(list.get(position).getGlname());
        holder.binding.tvNum.setText(list.get(position).getZan());
        // The initial icon follows the item's iszan flag; the click handler decides from
        // DataHelper instead.
        if (list.get(position).isIszan()){
            holder.binding.ivZan.setImageResource(R.mipmap.iv_gamelist_zan);
        }else{
            holder.binding.ivZan.setImageResource(R.mipmap.iv_gamelist_zan_nomal);
        }
        holder.binding.clZan.setOnClickListener(v->{
            // Position is captured at bind time and list.get(position) is reread on click, so the
            // handler acts on whatever item sits at that index then.
            if(DataHelper.getInstance().getUserinfo().isFindLikeStatus(5,list.get(position).getId())){
                holder.binding.ivZan.setImageResource(R.mipmap.iv_gamelist_zan_nomal);
                DataHelper.getInstance().getUserinfo().RemoveLikeStatus(5,list.get(position).getId());
                // The count text is parsed with a fallback of 0 and drops by one only above zero,
                // e.g. "5" becomes "4" and "0" stays "0".
                int zan=NumberParseUtil.parseInt(holder.binding.tvNum.getText().toString(),0);
                if(zan>0){
                    zan--;
                    holder.binding.tvNum.setText(zan+"");
                }
                list.get(position).setIszan(false);
                if(listener!=null){
                    listener.PraiseClick(position,list.get(position).getId(),"del",list.get(position).getGlname());
                }
            }else{
                holder.binding.ivZan.setImageResource(R.mipmap.iv_gamelist_zan);
                DataHelper.getInstance().getUserinfo().AddLikeStatus(5,list.get(position).getId());
                // Adding a like raises the shown count by one in a single step, e.g. "5" becomes
                // "6".
                int zan=NumberParseUtil.parseInt(holder.binding.tvNum.getText().toString(),0)+1;
                holder.binding.tvNum.setText(zan+"");

                list.get(position).setIszan(true);
                if(listener!=null){
                    listener.PraiseClick(position,list.get(position).getId(),"positive",list.get(position).getGlname());
                }
            }
            // The click is reported to ThinkingData analytics after the state change and the
            // listener call.
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.itemView.setOnClickListener(v->{
            if(listener!=null){
                listener.clickItem(position,list.get(position));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

    }
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterGamelistGamepageBinding binding;
        public ViewHolder(AdapterGamelistGamepageBinding binding){
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    /**
     * Does not notify the RecyclerView; callers must refresh after replacing the list.
     */
    public void setList( List<GameListListData.DataDTO> _list){
        this.list =_list;
    };
    public List<GameListListData.DataDTO> getList(){
        return this.list;
    };
}
