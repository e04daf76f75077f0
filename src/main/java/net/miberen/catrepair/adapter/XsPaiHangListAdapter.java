/*
 * Shows a numbered ranking of GamePaiHandData entries. Each row has a cover, a rank, two names, an
 * expected time, a collect icon and up to four tags in a horizontal nested RecyclerView. Taps go
 * to the ChinesListener: a row tap or a collect-icon tap passes the entry id, and a tag tap passes
 * the tag text through a CatRepairTagAdapter built on each bind. The whole list is replaced
 * through setList.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import net.miberen.catrepair.data.GamePaiHandData;
import net.miberen.catrepair.databinding.AdapterChinesizationlistBinding;
import net.miberen.catrepair.util.UIUtil;

public class XsPaiHangListAdapter extends RecyclerView.Adapter<XsPaiHangListAdapter.ViewHolder> {
   /**
    * Starts empty, so getItemCount is 0 until setList supplies data.
    */
   List<GamePaiHandData> list=new ArrayList<>();
    private Context context;
    private ChinesListener chinesListener;

    public XsPaiHangListAdapter(Context context){
        this.context=context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterChinesizationlistBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SetPicParams(list.get(position).getImg(),holder.binding.civImg);
        // The rank is 1-based; + evaluates left to right, so position 2 gives 3 + "" = "3".
        holder.binding.tvMark.setText(position + 1 + "");
        holder.binding.tvTitle.setText(list.get(position).getName());
        holder.binding.tvEName.setText(list.get(position).getEname());
        holder.binding.tvExpectTime.setText(list.get(position).getTime());
        // getCollect picks which of the two collect icons is shown.
        if (list.get(position).getCollect()) {
            holder.binding.ivCollect.setImageResource(R.mipmap.newxs_set_a);
        } else {
            holder.binding.ivCollect.setImageResource(R.mipmap.newxs_set);
        }

        holder.binding.ivCollect.setOnClickListener(v -> {
            // Expects setChinesListener to have been called before any tap, since the listener is
            // dereferenced directly.
            chinesListener.clickCollect(list.get(position).getId());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        String tagStr=list.get(position).getTags();
        List<String> tags=new ArrayList<>();
        // Tags come comma-separated, with empty pieces dropped: "a,,b," yields [a, b], because
        // split removes the trailing empty piece and the check filters the one in the middle.
        if(tagStr !=null && !"".equals(tagStr)){
            String[] strs=tagStr.split(",");
            for(int i=0;i<strs.length;i++){
                if(strs[i] !=null && !"".equals(strs[i])){
                    tags.add(strs[i]);
                }
            }
        }

        List<String> finalTags=new ArrayList<>();
        // Keeps only the first four tags; six tags show tags 0 to 3.
        for(int j=0;j<tags.size();j++){
            if(j < 4){
                finalTags.add(tags.get(j));
            }
        }

        // A new horizontal layout manager is set on every bind.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.binding.rvTag.setLayoutManager(linearLayoutManager);
        // The spacing decoration is added only once per RecyclerView; without this check, each
        // rebind of a recycled row would stack another 8 dp gap.
        if (holder.binding.rvTag.getItemDecorationCount()== 0){
            holder.binding.rvTag.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(context,8);
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Only the right edge gets space, so the last tag also has a trailing 8 dp
                    // gap.
                    outRect.right = space;
                }
            });
        }

        // A new tag adapter is built on each bind and forwards tag taps to the same
        // ChinesListener.
        CatRepairTagAdapter catRepairTagAdapter = new CatRepairTagAdapter();
        catRepairTagAdapter.setTagListener(new CatRepairTagAdapter.TagListener() {
            @Override
            public void clickTag(String tag) {
                XsPaiHangListAdapter.this.chinesListener.clickTag(tag);
            }
        });
        catRepairTagAdapter.setTagList(finalTags);
        holder.binding.rvTag.setAdapter(catRepairTagAdapter);

        // A row tap passes the id read from the list at the position captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            chinesListener.clickItem(list.get(position).getId());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, because setList stores whatever reference it is given.
        return list ==null ? 0 : list.size();
    }

    public void setList(List<GamePaiHandData> list) {
        this.list = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AdapterChinesizationlistBinding binding;
        public ViewHolder(AdapterChinesizationlistBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    public void setChinesListener(ChinesListener chinesListener) {
        this.chinesListener = chinesListener;
    }

    public interface ChinesListener{
        void clickItem(String id);
        void clickCollect(String id);
        void clickTag(String tag);
    }

    /**
     * Same Glide options as the cover loader in XsGamesByAdapter: high priority, the same
     * placeholder and error image, no transition animation and no disk caching.
     */
    private void SetPicParams(String _url, ImageView img) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.ic_error);
        Glide.with(context).load(_url).apply(options).into(img);
    }

}
