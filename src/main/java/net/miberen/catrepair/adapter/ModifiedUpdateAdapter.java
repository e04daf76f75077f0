/*
 * Lists LastUpdateData records. Each row loads the record's crosspic image and shows its name,
 * version and a formatted date. The record's type decides which of two label views is visible, and
 * whole-row taps go to an optional ClickListener. Data enters only through setList, and Glide
 * loads use the context given to the constructor.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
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
import net.miberen.catrepair.data.LastUpdateData;
import net.miberen.catrepair.databinding.AdapterModifiedUpdaterecordBinding;
import net.miberen.catrepair.tool.NumberParseUtil;

public class ModifiedUpdateAdapter extends RecyclerView.Adapter<ModifiedUpdateAdapter.ViewHolder> {
    private Context context;
    private List<LastUpdateData> list = new ArrayList<>();

    private ClickListener clickListener;

    public ModifiedUpdateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterModifiedUpdaterecordBinding binding = AdapterModifiedUpdaterecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // See SetPicParams for the placeholder, error and cache options.
        SetPicParams(list.get(position).getCrosspic(), holder.binding.civImg);
        // Type "yixiu" shows tvEdit and hides tvChin, and "laomao" does the reverse. Any other
        // value, including null, changes neither view, so a reused row keeps the visibility from
        // its previous record.
        if ("yixiu".equals(list.get(position).getType())) {
            holder.binding.tvEdit.setVisibility(View.VISIBLE);
            holder.binding.tvChin.setVisibility(View.GONE);
        } else if ("laomao".equals(list.get(position).getType())) {
            holder.binding.tvEdit.setVisibility(View.GONE);
            holder.binding.tvChin.setVisibility(View.VISIBLE);
        }
        holder.binding.tvName.setText(list.get(position).getName());
        holder.binding.tvSupportVersion.setText(list.get(position).getVersion());
        // Pxtime is a string of seconds; null or empty leaves the update-time text untouched.
        if (list.get(position).getPxtime() != null && !"".equals(list.get(position).getPxtime())) {
            // Multiplied by 1000 because Date takes milliseconds: "30" becomes 30000.
            long timeStr = NumberParseUtil.parseLong(list.get(position).getPxtime(), 0) * 1000L;
            Date date = new Date(timeStr);
            // A new formatter on each bind prints year, month and day in the device's default time
            // zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE);
            holder.binding.tvUpdateTime.setText(simpleDateFormat.format(date));
        }

        // Uses the position captured at bind time; the tap reaches the analytics helper even with
        // no listener set.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.clickItem(list.get(position));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // A null list from setList is treated as zero rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterModifiedUpdaterecordBinding binding;

        public ViewHolder(AdapterModifiedUpdaterecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Keeps the caller's list without copying; notifying the adapter is left to the caller.
     */
    public void setList(List<LastUpdateData> list) {
        this.list = list;
    }

    public interface ClickListener {
        void clickItem(LastUpdateData data);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The error mipmap serves as both placeholder and failure image, animation is off, priority is
     * high and the disk cache is bypassed.
     */
    private void SetPicParams(String url, ImageView view) {
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_error).priority(Priority.HIGH).
                dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.ic_error);
        Glide.with(context).load(url).apply(options).into(view);
    }
}
