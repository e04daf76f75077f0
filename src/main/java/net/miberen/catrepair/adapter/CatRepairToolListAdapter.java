/*
 * Renders a list of GjData groups. Each row shows the group picture and name above a nested,
 * sideways-scrolling grid of the group's children, drawn by a CatRepairToolDetailAdapter. Every
 * bind builds a fresh child adapter. Its clicks are routed back to the ToolListener together with
 * the parent GjData, so the listener receives both the group and the child index. A tap elsewhere
 * on the row reports just the group. The caller sets the group list and the listener, and
 * setGjDataArrayList never notifies.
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
import net.miberen.catrepair.databinding.AdapterCatrepairToollistBinding;
import net.miberen.catrepair.util.UIUtil;

public class CatRepairToolListAdapter extends RecyclerView.Adapter<CatRepairToolListAdapter.ViewHolder> {

    private Context context;
    /**
     * Each element's vgjchilds list feeds the nested child adapter for that row.
     */
    private ArrayList<GjData> gjDataArrayList = new ArrayList<>();
    private ToolListener toolListener;

    public CatRepairToolListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterCatrepairToollistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // In a horizontal GridLayoutManager the span count is the number of rows, so children fill
        // two rows and scroll sideways. For example, 5 children take three columns holding 2, 2
        // and 1.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        holder.binding.rvTool.setLayoutManager(manager);

        // Decorations persist on a recycled RecyclerView. Without this guard, each rebind would
        // add another 9dp offset and the gaps would keep growing.
        if (holder.binding.rvTool.getItemDecorationCount() == 0) {
            holder.binding.rvTool.addItemDecoration(new RecyclerView.ItemDecoration() {
                // Converted to pixels once per decoration. Every cell then gets this right and
                // bottom margin.
                final int space = UIUtil.dip2px(context, 9);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.right = space;
                    outRect.bottom = space;
                }
            });
        }

        // Loads the group's gpic with Glide's default decode type. Unlike the child rows, the view
        // is not hidden when the URL is empty.
        SetPicParams(gjDataArrayList.get(position).gpic, holder.binding.civImg);
        holder.binding.tvTitle.setText(gjDataArrayList.get(position).name);

        // A new child adapter per bind means no child state carries over between rows sharing a
        // holder.
        CatRepairToolDetailAdapter adapter = new CatRepairToolDetailAdapter(context);
        adapter.setClickListener(new CatRepairToolDetailAdapter.ClickListener() {
            @Override
            public void clickItem(int childPosition) {
                // Combines the captured parent position with the child's index. For example,
                // tapping the second child of the third group reports the GjData at index 2 and
                // childPosition 1.
                toolListener.clickTool(gjDataArrayList.get(position), childPosition);
            }
        });
        // The child adapter shares this GjData's list by reference.
        adapter.setVgjchilds(gjDataArrayList.get(position).vgjchilds);
        holder.binding.rvTool.setAdapter(adapter);

        holder.itemView.setOnClickListener(v -> {
            toolListener.clickItem(gjDataArrayList.get(position));
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // Guards against setGjDataArrayList having stored null.
        return gjDataArrayList == null ? 0 : gjDataArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AdapterCatrepairToollistBinding binding;

        public ViewHolder(@NonNull AdapterCatrepairToollistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private void SetPicParams(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.ic_error);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Loads the URL with a circular crop and no placeholder or cache settings.
     */
    private void SetRoundHeadIcon(String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }

    public void setGjDataArrayList(ArrayList<GjData> gjDataArrayList) {
        this.gjDataArrayList = gjDataArrayList;
    }

    public void setToolListener(ToolListener toolListener) {
        this.toolListener = toolListener;
    }

    /**
     * clickItem fires for a tap on the group row. clickTool fires for a tap on one child and
     * carries that child's index within the group.
     */
    public interface ToolListener {
        void clickItem(GjData gjData);

        void clickTool(GjData gjData, int position);
    }
}
