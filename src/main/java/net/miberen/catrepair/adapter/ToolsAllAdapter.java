/*
 * Shows a list of tool categories. Each row has an image, a title and a nested two-column grid of
 * the category's child tools. onBindViewHolder gives each row a new GridLayoutManager and a new
 * CatRepairToolDetailAdapter fed from the row's vgjchilds, and the grid is limited to its first
 * four entries. A row click reports the category to ToolListener.clickItem. A click inside the
 * grid reports the category plus the child's position to clickTool. setToolListener must be called
 * before the first click, since both callbacks are used without a null check.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.tools.GjData;
import net.miberen.catrepair.databinding.AdapterToolsallBinding;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.GlideRoundTransform;

/**
 * 功能 全部工具
 */
public class ToolsAllAdapter extends RecyclerView.Adapter<ToolsAllAdapter.ViewHolder> {
    private Context context;
    /**
     * Replaced by setGjDataArrayList without any change notification; a null list counts as empty.
     */
    private ArrayList<GjData> gjDataArrayList = new ArrayList<>();
    private ToolListener toolListener;

    public interface ToolListener {
        void clickItem(GjData data);

        void clickTool(GjData data, int pos);
    }

    public ToolsAllAdapter(Context mcontext) {
        context = mcontext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterToolsallBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Capping getItemCount at 4 makes the grid lay out at most four children in two rows of
        // two, however many vgjchilds the category has.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2) {
            @Override
            public int getItemCount() {
                return Math.min(super.getItemCount(), 4);
            }
        };
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // Positions from 4 on get span size 0; with the count capped above, they are not reached.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position >= 4) {
                    return 0;
                }
                return 1;
            }
        });
        // A new layout manager on each bind replaces the one a recycled holder already had.
        holder.binding.rvTool.setLayoutManager(gridLayoutManager);
        //保证不重复添加间距装饰
        if (holder.binding.rvTool.getItemDecorationCount() == 0) {
            holder.binding.rvTool.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(context, 9.0);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.right = space;
                    outRect.bottom = space;
                }
            });
        }

        SetPicParams(gjDataArrayList.get(position).gpic, holder.binding.civImg);

        holder.binding.tvTitle.setText(gjDataArrayList.get(position).name);

        // A fresh child adapter on each bind; its click gives position2 within vgjchilds, which is
        // forwarded together with the outer category.
        CatRepairToolDetailAdapter catRepairToolDetailAdapter = new CatRepairToolDetailAdapter(context);
        catRepairToolDetailAdapter.setClickListener(new CatRepairToolDetailAdapter.ClickListener() {
            @Override
            public void clickItem(int position2) {
                // position is the outer row index captured when this row was bound.
                toolListener.clickTool(gjDataArrayList.get(position), position2);
            }
        });
        catRepairToolDetailAdapter.setVgjchilds(gjDataArrayList.get(position).vgjchilds);
        holder.binding.rvTool.setAdapter(catRepairToolDetailAdapter);
        holder.itemView.setOnClickListener(view -> {
            toolListener.clickItem(gjDataArrayList.get(position));
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    @Override
    public int getItemCount() {
        if (gjDataArrayList == null) {
            return 0;
        }
        return gjDataArrayList.size();
    }

    public void setToolListener(ToolListener toolListener) {
        this.toolListener = toolListener;
    }

    public void setGjDataArrayList(ArrayList<GjData> gjDataArrayList) {
        this.gjDataArrayList = gjDataArrayList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterToolsallBinding binding;

        public ViewHolder(@NonNull AdapterToolsallBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * This loader differs from the list's other image loaders: it decodes as a bitmap and caches
     * both the original and the transformed image on disk.
     */
    private void SetPicParams(String url, ImageView view) {
        GlideRoundTransform roundTransform = new GlideRoundTransform(context, 10);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(roundTransform)
                .error(R.mipmap.ic_error);

        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(view);
    }

    private void SetRoundHeadIcon(String url, ImageView view) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(view);
    }

}
