/*
 * Binds each YixiuListDTO into a card with its name, English name, publish time, version, a
 * vertical picture loaded with Glide, a support count, a collect icon and up to four tags. The
 * collect state starts from the item itself and is overridden by matching type "1" entries in the
 * signed-in user's collect list. Taps on the collect icon, on a tag or on the card go to one
 * MasterIcosuListener. The listener must be set before any tap, because it is called without a
 * null check.
 */
package net.miberen.catrepair.adapter;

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
import net.miberen.catrepair.data.YixiuListDTO;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.AdapterMasterIcosuBinding;
import net.miberen.catrepair.util.UIUtil;

public class MasterIcosuAdapter extends RecyclerView.Adapter<MasterIcosuAdapter.ViewHolder> {
    /**
     * Starts empty; addList appends to whichever list is held at the time, and getList returns
     * that same instance.
     */
    private List<YixiuListDTO> list = new ArrayList<>();
    private Context context;
    private MasterIcosuListener masterIcosuListener;

    public MasterIcosuAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MasterIcosuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        AdapterMasterIcosuBinding binding = AdapterMasterIcosuBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MasterIcosuAdapter.ViewHolder viewHolder, int i) {
        viewHolder.binding.tvTitle.setText(list.get(i).getName());
        viewHolder.binding.tvEName.setText(list.get(i).getEname());
        viewHolder.binding.tvUpdateTime.setText(list.get(i).getPublishtime());
        viewHolder.binding.tvSupportVersion.setText(list.get(i).getVersion());
        SetPicParams(list.get(i).getVerticalpic(), viewHolder.binding.civImg);
        // tag9 is split on commas and empty pieces are dropped, e.g. "a,,b" becomes ["a", "b"]; a
        // null or empty value gives no tags.
        String tag = list.get(i).getTag9();
        List<String> tagString = new ArrayList<>();
        if(tag != null && !"".equals(tag)){
            String [] t = tag.split(",");
            for(int j = 0; j < t.length; j++){
                if(t[j] != null && !"".equals(t[j])){
                    tagString.add(t[j]);
                }
            }
        }
        viewHolder.binding.tvSupportNum.setText("支持" + list.get(i).getNum() + "项修改");
        // The icon first follows the item's own flag and may be overridden by the user's collect
        // list below.
        if(list.get(i).isCollect()){
            viewHolder.binding.ivCollect.setImageResource(R.mipmap.newxs_set_a);
        }else{
            viewHolder.binding.ivCollect.setImageResource(R.mipmap.newxs_set);
        }

        // Each entry of type "1" whose entity id equals this item's id sets the state to whether
        // its status is "1". The loop never breaks, so the last matching entry wins, and with no
        // signed-in user the item's own flag stands.
        boolean collected = list.get(i).isCollect();
        if(DataHelper.getInstance().getUserinfo() != null){
            if(DataHelper.getInstance().getUserinfo().getCollectList() != null){
                for (int t = 0; t < DataHelper.getInstance().getUserinfo().getCollectList().size(); t++){
                    CollectData collectData = DataHelper.getInstance().getUserinfo().getCollectList().get(t);
                    if(collectData.getType().equals("1")){//1：大师
                        if(collectData.getEntityid().equals(list.get(i).getId())){
                            collected = collectData.getStatus().equals("1");
                            if(collectData.getStatus().equals("1")){
                                viewHolder.binding.ivCollect.setImageResource(R.mipmap.newxs_set_a);
                            }else{
                                viewHolder.binding.ivCollect.setImageResource(R.mipmap.newxs_set);
                            }
                        }
                    }
                }
            }
        }

        // The state is captured at bind time, so the status sent on tap follows the icon drawn now
        // until the row is bound again.
        final boolean shownCollect = collected;
        viewHolder.binding.ivCollect.setOnClickListener(v -> {
            // The status sent follows the icon: "0" when shown collected, otherwise "1".
            masterIcosuListener.clickCollect(list.get(i).getId(), shownCollect ? "0" :  "1", i);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A fresh horizontal layout manager is set on every bind, including recycled holders.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.binding.rvTag.setLayoutManager(linearLayoutManager);

        // Recycled holders keep their decorations, so the spacing is added only once; adding it on
        // every bind would stack another 8dp gap each time.
        if(viewHolder.binding.rvTag.getItemDecorationCount() == 0){
            viewHolder.binding.rvTag.addItemDecoration(new RecyclerView.ItemDecoration() {
                // 8dp is turned into pixels once per decoration and placed to the right of every
                // tag.
                final int space = UIUtil.dip2px(context, 8);
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.right = space;
                }
            });
        }

        // Only the first four tags are kept, e.g. six parsed tags show as the first four.
        List<String> tag5 =  new ArrayList<>();
        for(int j = 0; j < tagString.size(); j++){
            if(j < 4){
                tag5.add(tagString.get(j));
            }
        }
        CatRepairTagAdapter catRepairTagAdapter =  new CatRepairTagAdapter();
        catRepairTagAdapter.setTagListener(new CatRepairTagAdapter.TagListener() {
            @Override
            public void clickTag(String tag) {
                // Tag taps are forwarded with the tag text unchanged.
                masterIcosuListener.clickTag(tag);
            }
        });
        catRepairTagAdapter.setTagList(tag5);
        viewHolder.binding.rvTag.setAdapter(catRepairTagAdapter);


        viewHolder.itemView.setOnClickListener(v -> {
            // The card tap sends the id and name of the position captured when the row was bound.
            masterIcosuListener.clickItem(list.get(i).getId(), list.get(i).getName());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        AdapterMasterIcosuBinding binding;
        public ViewHolder(@NonNull AdapterMasterIcosuBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public void setList(List<YixiuListDTO> list){
        this.list = list;
    }

    /**
     * Appends to the held list itself, so a list given earlier through setList is changed as well;
     * the caller notifies the adapter afterwards.
     */
    public void addList(List<YixiuListDTO> list){
        this.list.addAll(list);
    }

    public List<YixiuListDTO> getList(){
        return this.list;
    }

    public void setMasterIcosuListener(MasterIcosuListener listener){
        this.masterIcosuListener = listener;
    }

    /**
     * Loads the picture with ic_error as both placeholder and error image. With the disk cache
     * off, each load comes from the source or the memory cache.
     */
    private void SetPicParams(String url, ImageView iv){
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)//设置优先级
                .dontAnimate()  //避免使用动画
                .diskCacheStrategy(DiskCacheStrategy.NONE)	//禁用磁盘缓存
                .error(R.mipmap.ic_error);//错误提示
        Glide.with(context).load(url)
                .apply(options)
                .into(iv);
    }

    /**
     * clickCollect receives the item id, the status to request ("0" or "1") and the adapter
     * position; clickItem receives the item id and its name.
     */
    public interface MasterIcosuListener{
        void clickCollect(String id, String collectStatus, int position);
        void clickTag(String tag);
        void clickItem(String uid, String name);
    }
}
