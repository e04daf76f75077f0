/*
 * Turns a list of LmaoListDTO entries into rows showing the title, English name, update time, game
 * version and a cover image. Each row also has a nested horizontal tag list, built from the
 * comma-separated tag9 field and capped at four tags. The collect icon starts from the entry's
 * isCollect flag. Any type "1" entry in the signed-in user's collect list with the same id
 * overrides that flag. Item, tag and collect clicks go to the OldCatListener, which gets the entry
 * id and name. Neither list setter notifies the adapter, so the caller has to refresh after
 * changing the list.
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
import net.miberen.catrepair.data.LmaoListDTO;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.AdapterOldcatChinesizationBinding;
import net.miberen.catrepair.util.UIUtil;

public class OldCatChinesizationAdapter extends RecyclerView.Adapter<OldCatChinesizationAdapter.ViewHolder> {

    /**
     * Stays null until setOldCatListener is called; the item and collect click handlers check for
     * null before forwarding.
     */
    private OldCatListener oldCatListener;

    //汉化组列表
    private List<LmaoListDTO> lmaoList = new ArrayList<>();

    /**
     * Used for the Glide cover load, the nested tag layout manager and the dp-to-px conversion of
     * tag spacing.
     */
    private Context context;

    public OldCatChinesizationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Holds the generated view binding so onBindViewHolder can reach the row's views without
     * findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        AdapterOldcatChinesizationBinding binding;

        public ViewHolder(AdapterOldcatChinesizationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public OldCatChinesizationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated with attachToRoot false because RecyclerView attaches the row
        // itself.
        return new OldCatChinesizationAdapter.ViewHolder(
                AdapterOldcatChinesizationBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull OldCatChinesizationAdapter.ViewHolder holder, int position) {
        //名称
        holder.binding.tvTitle.setText(lmaoList.get(position).getName());
        //英文名称
        holder.binding.tvEName.setText(lmaoList.get(position).getEname());
        //更新时间
        holder.binding.tvUpdateTime.setText(lmaoList.get(position).getPublishtime());
        //游戏版本
        holder.binding.tvSupportVersion.setText(lmaoList.get(position).getVersion());
        //封面
        SetPicParams(lmaoList.get(position).getVerticalpic(), holder.binding.civImg);
        //TAG标签
        List<String> tagList = new ArrayList<>();
        // Splits tags on commas and drops empty pieces, e.g. "RPG,,Indie," gives ["RPG", "",
        // "Indie"] from split (trailing empties are removed by String.split), and the empty middle
        // one is skipped, leaving two tags.
        String tag = lmaoList.get(position).getTag9();
        if (tag != null && !"".equals(tag)) {
            String[] array = tag.split(",");
            for (int i = 0; i < array.length; i++) {
                if (array[i] != null && !"".equals(array[i])) {
                    tagList.add(array[i]);
                }
            }
        }
        //Collect btn
        if (lmaoList.get(position).isCollect()) {
            holder.binding.ivCollect.setImageResource(R.mipmap.newxs_set_a);
        } else {
            holder.binding.ivCollect.setImageResource(R.mipmap.newxs_set);
        }
        //find collect
        boolean collected = lmaoList.get(position).isCollect();
        // Each type "1" entry whose entity id matches this row resets both the icon and the
        // collected flag, so when several entries match, the last one in the list decides.
        if (DataHelper.getInstance().getUserinfo() != null) {
            if (DataHelper.getInstance().getUserinfo().getCollectList() != null) {
                for (int i = 0; i < DataHelper.getInstance().getUserinfo().getCollectList().size(); i++) {
                    CollectData collectData = DataHelper.getInstance().getUserinfo().getCollectList().get(i);
                    if (collectData.getType().equals("1")) {
                        if (collectData.getEntityid().equals(lmaoList.get(position).getId())) {
                            // Status "1" counts as collected; any other status counts as not
                            // collected.
                            collected = collectData.getStatus().equals("1");
                            if (collectData.getStatus().equals("1")) {
                                holder.binding.ivCollect.setImageResource(R.mipmap.newxs_set_a);
                            } else {
                                holder.binding.ivCollect.setImageResource(R.mipmap.newxs_set);
                            }
                        }
                    }
                }
            }
        }
        //Collect btn on click
        final boolean shownCollect = collected;
        // The request sent is the opposite of the state shown at bind time: a row displayed as
        // collected sends "0", otherwise "1". The position is the one captured at bind time.
        holder.binding.ivCollect.setOnClickListener(view -> {
            if (oldCatListener != null) {
                oldCatListener.clickCollect(
                        lmaoList.get(position).getId(),
                        shownCollect ? "0" : "1",
                        position,
                        lmaoList.get(position).getName()
                );
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        //tag RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.binding.rvTag.setLayoutManager(linearLayoutManager);
        // Add item decorations to the RecyclerView
        if (holder.binding.rvTag.getItemDecorationCount() == 0) {
            holder.binding.rvTag.addItemDecoration(new RecyclerView.ItemDecoration() {
                // Converts 8 dp to pixels once per decoration and uses it as the right-hand gap
                // after each tag chip.
                final int space = UIUtil.dip2px(context, 8);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.right = space;
                }
            });
        }
        // Keeps only the first four tags, e.g. six parsed tags show as tags 0 to 3.
        List<String> tagList1 = new ArrayList<>();
        for (int i = 0; i < tagList.size(); i++) {
            if (i < 4) {
                tagList1.add(tagList.get(i));
            }
        }

        // A fresh tag adapter is made per bind; tag clicks are passed straight to the outer
        // listener.
        CatRepairTagAdapter catRepairLevelTagAdapter = new CatRepairTagAdapter();
        //tag列表点击监听
        catRepairLevelTagAdapter.setTagListener(new CatRepairTagAdapter.TagListener() {
            @Override
            public void clickTag(String tag) {
                oldCatListener.clickTag(tag);
            }
        });
        catRepairLevelTagAdapter.setTagList(tagList1);
        holder.binding.rvTag.setAdapter(catRepairLevelTagAdapter);
        // A tap anywhere on the row reports the entry id and name and is then recorded by the
        // ThinkingData click tracker.
        holder.itemView.setOnClickListener(view -> {
            if (oldCatListener != null) {
                oldCatListener.clickItem(
                        lmaoList.get(position).getId(),
                        lmaoList.get(position).getName()
                );
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    @Override
    public int getItemCount() {
        // Reports zero rows when the list reference is null.
        return lmaoList == null ? 0 : lmaoList.size();
    }

    public void setLmaoList(List<LmaoListDTO> list) {
        // Stores the given list object itself, so later addLmaoList calls append into that same
        // list.
        this.lmaoList = list;
    }

    public void addLmaoList(List<LmaoListDTO> list) {
        this.lmaoList.addAll(list);
    }

    public List<LmaoListDTO> getLmaoList() {
        return lmaoList;
    }

    /**
     * Callback for row events; for clickCollect, collect is the requested new state ("1" collect,
     * "0" uncollect) and position is the row index at bind time.
     */
    public interface OldCatListener {
        void clickItem(String id, String name);

        void clickTag(String tag);

        void clickCollect(String id, String collect, int position, String name);
    }

    public void setOldCatListener(OldCatListener oldCatListener) {
        this.oldCatListener = oldCatListener;
    }

    /**
     * Loads the cover with high priority, no crossfade and no disk caching, using ic_error both
     * while loading and on failure.
     */
    private void SetPicParams(String picurl, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.ic_error);
        Glide.with(context)
                .load(picurl)
                .apply(options)
                .into(imageView);
    }
}
