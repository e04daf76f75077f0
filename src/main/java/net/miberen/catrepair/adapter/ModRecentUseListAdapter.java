/*
 * Binds a list of RecentUseData rows into a RecyclerView. Each row shows a remote image, title,
 * secondary name, version, a formatted update date and a collect icon, and collect, use and
 * whole-row taps go to an optional ClickListener. A row's collect state starts from its own flag
 * and is then overridden by any matching entry in the collect list of the user info held by
 * DataHelper. That same resolved state decides which value a collect tap requests. Rows change
 * only through setList, so callers must notify the adapter after replacing the list.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.RecentUseData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.AdapterRecentuseListBinding;
import net.miberen.catrepair.tool.NumberParseUtil;

public class ModRecentUseListAdapter extends RecyclerView.Adapter<ModRecentUseListAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty, but setList may later store any list, including null.
     */
    private List<RecentUseData> list = new ArrayList<>();

    /**
     * Optional; when unset, taps are only passed to the analytics helper.
     */
    private ClickListener clickListener;

    public ModRecentUseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterRecentuseListBinding binding = AdapterRecentuseListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Loads the row's picture through Glide; SetPicParams below sets the placeholder, error
        // and cache options.
        SetPicParams(list.get(position).getPic(), holder.binding.civImg);
        holder.binding.tvTitle.setText(list.get(position).getGame());
        holder.binding.tvEName.setText(list.get(position).getEname());
        // Uptime is a string of seconds; a null or empty value skips the date and leaves the
        // update-time text as it was.
        if (list.get(position).getUptime() != null && !"".equals(list.get(position).getUptime())) {
            // Date takes milliseconds, so the parsed seconds are multiplied by 1000: "90" gives
            // 90000.
            long timeStr = NumberParseUtil.parseLong(list.get(position).getUptime(), 0) * 1000L;
            Date date = new Date(timeStr);
            // A new formatter is built on each bind and renders year, month and day in the
            // device's default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE);
            holder.binding.tvUpdateTime.setText(simpleDateFormat.format(date));
        }
        holder.binding.tvSupportVersion.setText(list.get(position).getVersion());
        // First pass sets the icon from the row's own collect flag; the loop below may replace it.
        if(list.get(position).isCollect()){
            holder.binding.ivCollect.setImageResource(R.mipmap.newxs_set_a);
        }
        else
            holder.binding.ivCollect.setImageResource(R.mipmap.newxs_set);
        // Seeded from the row flag so the value stays correct when no collect entry matches.
        boolean collected = list.get(position).isCollect();
        // If the user info or its collect list is null, the row's own flag decides both the icon
        // and the collect state.
        if(DataHelper.getInstance().getUserinfo()!=null&&DataHelper.getInstance().getUserinfo().getCollectList()!=null){
            for(int i = 0; i< DataHelper.getInstance().getUserinfo().getCollectList().size(); i++){
                CollectData data=DataHelper.getInstance().getUserinfo().getCollectList().get(i);
                // Only entries of type "1" whose entity id equals the row's oid count, and status
                // "1" means collected. The loop does not stop at a match, so when several entries
                // match, the last one sets both the icon and collected.
                if(data.getType().equals("1")&&data.getEntityid().equals(list.get(position).getOid())){
                    collected = data.getStatus().equals("1");
                    if(data.getStatus().equals("1"))
                        holder.binding.ivCollect.setImageResource(R.mipmap.newxs_set_a);
                    else
                        holder.binding.ivCollect.setImageResource(R.mipmap.newxs_set);
                }
            }
        }


        // Copied to a final local so the click lambda uses the same state that chose the icon.
        final boolean shownCollect = collected;
        // The lambdas capture the position passed to this bind and look up list.get at that index
        // when tapped.
        holder.binding.ivCollect.setOnClickListener(v -> {
            if (clickListener != null) {
                // The requested state is the inverse of the shown icon state: "0" when the row is
                // collected, "1" otherwise. It reads the same state used for the icon.
                clickListener.clickCollect(list.get(position).getOid(), shownCollect ? "0" : "1", position,list.get(position));
            }
            // The tap is handed to the analytics auto-track helper whether or not a listener is
            // set.
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        holder.binding.tvUse.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.clickUse(list.get(position));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.clickItem(list.get(position));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // setList accepts null, so a null list reports zero rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Stores the caller's list itself, with no copy and no notify; call a notify method afterwards
     * so the rows are rebound.
     */
    public void setList(List<RecentUseData> list) {
        this.list = list;
    }

    public List<RecentUseData> getList() {
        return list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterRecentuseListBinding binding;

        public ViewHolder(AdapterRecentuseListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ClickListener {
        void clickCollect(String id, String type, int position, RecentUseData data);

        void clickUse(RecentUseData data);

        void clickItem(RecentUseData data);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The error mipmap is shown while loading and on failure, animation is off, priority is high
     * and the disk cache is skipped, so images are not read from or written to disk. Requests
     * follow the lifecycle of the constructor's context.
     */
    private void SetPicParams(String url, ImageView view) {
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_error).priority(Priority.HIGH).
                dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.ic_error);
        Glide.with(context).load(url).apply(options).into(view);
    }
}
