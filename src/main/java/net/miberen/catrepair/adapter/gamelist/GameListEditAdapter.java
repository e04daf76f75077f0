/*
 * Renders the games of one game list as rows, each built from a GameListGameData whose getOday()
 * holds the game details and getOcon() the recommendation text. Binding fills the name, cover,
 * sale date and play-state label. It also builds two nested horizontal lists: platform icons
 * through GameListPlatAdapter and tags through GameListTagEditAdapter. The type field switches
 * between normal rows and edit rows, which show the three-point and edit icons and make the
 * recommendation area open editMsg. Callers supply data with setList and the mode with setType,
 * then refresh the RecyclerView themselves, since neither setter notifies it.
 */
package net.miberen.catrepair.adapter.gamelist;

import android.content.Context;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.gamelist.GameListGameData;
import net.miberen.catrepair.databinding.AdapterGamelistEditBinding;
import net.miberen.catrepair.tool.NumberParseUtil;

public class GameListEditAdapter extends RecyclerView.Adapter<GameListEditAdapter.ViewHolder> {
    private Context context;
    private OnItemClickListener listener;
    private int type=1;//1普通样式，0编辑样式
    private List<GameListGameData> list =new ArrayList<>();
    /**
     * Platform names are matched case-insensitively against the game's getYxpt() entries. ptimgs
     * holds the icon for each name at the same index, so the two arrays must keep the same length
     * and order. Several names share one icon, e.g. PS3, PS4 and PS5 all map to xs_ps.
     */
    private String[] ptnames={"PC","PS3","PS2","XBOX360","Wii","NGC","PSP","NDS","3DS","PSV","Wii U",
            "PS4","XBOXONE","HTCVive","OculusRift","PlayStationVR","3Glasses","GearVR",
            "ANTVR","RazerOSVR","DeePoon","CardBoard","Switch","VR","PS5","Xbox Series X", "XSX", "XBOXSERIESX", "Switch2"};
    private int[] ptimgs={R.mipmap.xs_pc,R.mipmap.xs_ps,R.mipmap.xs_ps,R.mipmap.xs_xbox,R.mipmap.xs_wiiu,
            R.mipmap.xs_other,R.mipmap.xs_psv,R.mipmap.xs_psv,R.mipmap.xs_3ds,R.mipmap.xs_psv,R.mipmap.xs_wiiu,
            R.mipmap.xs_ps,R.mipmap.xs_xbox,R.mipmap.xs_vr,R.mipmap.xs_vr,R.mipmap.xs_ps,R.mipmap.xs_vr,
            R.mipmap.xs_vr,R.mipmap.xs_vr,R.mipmap.xs_vr,R.mipmap.xs_vr,R.mipmap.xs_vr,R.mipmap.xs_switch,
            R.mipmap.xs_vr,R.mipmap.xs_ps,R.mipmap.xs_xbox,R.mipmap.xs_xbox,R.mipmap.xs_xbox,R.mipmap.xs_switch2};
    public GameListEditAdapter(Context context) {
        this.context=context;
    }
    public interface OnItemClickListener {
        void clickItem(int pos, GameListGameData data);
        void clickGame(int pos, GameListGameData data);
        void delete(int pos,GameListGameData data);
        void editMsg(int pos,GameListGameData data);
    }
    public void setListener(OnItemClickListener listener) {
        this.listener=listener;
    }
    @NonNull
    @Override
    public GameListEditAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new GameListEditAdapter.ViewHolder(AdapterGamelistEditBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GameListEditAdapter.ViewHolder holder, int position) {
        // In normal mode the edit icon is hidden before the details check, so it is hidden also
        // for rows without game details.
        if (type==1){
            holder.binding.ivEdit.setVisibility(View.GONE);
        }
        // Entries without getOday() are shown blank.
        if (list.get(position).getOday()!=null){
            holder.binding.tvName.setText(list.get(position).getOday().getOdayname());
            // Loaded with Glide's default options, so no placeholder or error image applies here.
            Glide.with(context).load(list.get(position).getOday().getOdayimg()).into(holder.binding.civImg);
            // Each bind builds a fresh horizontal layout manager and adapter for the nested
            // platform list, so nothing from a recycled row's list carries over.
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            holder.binding.rvPlat.setLayoutManager(linearLayoutManager);
            ArrayList<Integer> iconList=new ArrayList<>();
            // Builds the icon list in the order platforms first appear; the inner loop checks
            // every name, and isfind keeps each icon once. Example: yxpt ["pc", "PS4", "ps5"]
            // gives [xs_pc, xs_ps], because PS4 and PS5 share one icon.
            for(int i=0;i<list.get(position).getOday().getYxpt().size();i++){
                for(int j=0;j<ptnames.length;j++){
                    if(ptnames[j].toLowerCase().equals(list.get(position).getOday().getYxpt().get(i).toLowerCase())){
                        if(!isfind(ptimgs[j],iconList)){
                            iconList.add(ptimgs[j]);
                        }
                    }
                }

            }
            GameListPlatAdapter gameListPlatAdapter=new GameListPlatAdapter(context);
            gameListPlatAdapter.setvImgs(iconList);
            holder.binding.rvPlat.setAdapter(gameListPlatAdapter);
            holder.binding.tvTime.setText(list.get(position).getOday().getSaledate());
            LinearLayoutManager linearLayoutManagerTag=new LinearLayoutManager(context);
            linearLayoutManagerTag.setOrientation(RecyclerView.HORIZONTAL);
            holder.binding.rvTagList.setLayoutManager(linearLayoutManagerTag);
            GameListTagEditAdapter gameListTagEditAdapter=new GameListTagEditAdapter();
            gameListTagEditAdapter.setVxstags(list.get(position).getOday().getTag());
            holder.binding.rvTagList.setAdapter(gameListTagEditAdapter);
            // Recommendation text is shown only when it is non-null and non-empty.
            if(list.get(position).getOcon()!=null&&!"".equals(list.get(position).getOcon())){
                holder.binding.tvMsg.setText(list.get(position).getOcon());
                holder.binding.clMsg.setVisibility(View.VISIBLE);
            }else{
                holder.binding.clMsg.setVisibility(View.GONE);
            }
            // Edit mode shows the three-point and edit icons and makes the message area open
            // editMsg. It also shows that area when the text is empty, with a prompt to enter a
            // recommendation in its place.
            if (type==0){
                // The listeners capture position as bound and reread list.get(position) when
                // clicked.
                holder.binding.clMsg.setOnClickListener(v->{
                    if(listener!=null){
                        listener.editMsg(position,list.get(position));
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
                holder.binding.ivThreepoint.setVisibility(View.VISIBLE);
                holder.binding.ivEdit.setVisibility(View.VISIBLE);
                if(list.get(position).getOcon()==null||"".equals(list.get(position).getOcon())){
                    holder.binding.clMsg.setVisibility(View.VISIBLE);
                    holder.binding.tvMsg.setText("输入推荐语");
                }
            }else{
                holder.binding.ivThreepoint.setVisibility(View.GONE);
                holder.binding.ivEdit.setVisibility(View.GONE);
            }
            // getIswan() picks the play-state label: "1" playing, "0" want to play, "2" played;
            // null or any other value hides the label.
            if("1".equals(list.get(position).getOday().getIswan())){
                holder.binding.textIswan.setVisibility(View.VISIBLE);
                holder.binding.textIswan.setText("在玩");
            }else if("0".equals(list.get(position).getOday().getIswan())){
                holder.binding.textIswan.setVisibility(View.VISIBLE);
                holder.binding.textIswan.setText("想玩");
            }else if("2".equals(list.get(position).getOday().getIswan())){
                holder.binding.textIswan.setVisibility(View.VISIBLE);
                holder.binding.textIswan.setText("玩过");
            }else{
                holder.binding.textIswan.setVisibility(View.GONE);
            }
            // The three-point icon reports delete; it is wired in both modes but visible only in
            // edit mode.
            holder.binding.ivThreepoint.setOnClickListener(v->{
                if(listener!=null){
                    listener.delete(position,list.get(position));
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            holder.itemView.setOnClickListener(v->{
                if(listener!=null){
                    listener.clickItem(position,list.get(position));
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }else{
            // A recycled holder may still show another row's image, nested adapters and click
            // handlers, so each is cleared here; Glide's clear also cancels a pending load into
            // civImg.
            holder.binding.tvName.setText("");
            Glide.with(context).clear(holder.binding.civImg);
            holder.binding.rvPlat.setAdapter(null);
            holder.binding.tvTime.setText("");
            holder.binding.rvTagList.setAdapter(null);
            holder.binding.clMsg.setVisibility(View.GONE);
            holder.binding.clMsg.setOnClickListener(null);
            holder.binding.textIswan.setVisibility(View.GONE);
            holder.binding.ivThreepoint.setVisibility(View.GONE);
            holder.binding.ivThreepoint.setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
        }
    }
    /**
     * Formats a timestamp string in seconds as a year-month-day date in Chinese form. The value is
     * multiplied by 1000 because Date takes milliseconds, 0 is passed as the parse fallback, and
     * the device's default time zone applies.
     */
    public String getcShortDateToString(String data) {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE);
        long mLong = NumberParseUtil.parseLong(data,0);
        Date mDate = new Date(mLong*1000);
        return mSimpleDateFormat.format(mDate);
    }
    /**
     * Linear search for an icon id; list.get(i)==id unboxes the Integer, so this compares values,
     * not references.
     */
    private boolean isfind(int id,ArrayList<Integer> list){
        for(int i=0;i<list.size();i++){
            if(list.get(i)==id){
                return true;
            }
        }
        return false;
    }
    @Override
    public int getItemCount() {
        // A null list from setList counts as empty.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterGamelistEditBinding binding;
        public ViewHolder(AdapterGamelistEditBinding binding){
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    /**
     * Stores the caller's list reference as is, without notifying the RecyclerView.
     */
    public void setList( List<GameListGameData> _list){
        this.list =_list;
    };
    /**
     * Any value other than 0 gets the normal-mode layout for rows with game details.
     */
    public void setType(int type){
        this.type=type;
    }
    /**
     * Error image as placeholder and on failure, no transition animation, and full disk caching.
     */
    private void SetPicParams(String url, ImageView img){
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_error).priority(Priority.HIGH).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)//磁盘缓存策略
                .error(R.mipmap.ic_error);//加载失败时显示的图片

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(img);
    }
}
