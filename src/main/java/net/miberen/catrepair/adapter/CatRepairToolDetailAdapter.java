/*
 * Shows one tool group's child entries as a RecyclerView list. Each row gets the child's name and,
 * when the child has a picture URL, an image loaded through Glide. The owner supplies the list
 * with setVgjchilds and a ClickListener before rows are bound. A row tap reports only the row
 * position, so the caller maps it back to a child. setVgjchilds only swaps the reference and never
 * notifies, so refreshing is up to the caller.
 */
package net.miberen.catrepair.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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
import net.miberen.catrepair.databinding.AdapterCatrepairTooldetailBinding;

public class CatRepairToolDetailAdapter extends RecyclerView.Adapter<CatRepairToolDetailAdapter.ViewHolder> {

    /**
     * Rows index straight into this list by adapter position. setVgjchilds may replace it, with
     * null included.
     */
    public ArrayList<GjData.gjchilddata> vgjchilds = new ArrayList<>();
    private Context context;
    private ClickListener clickListener;

    public CatRepairToolDetailAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the generated binding without attaching it, because RecyclerView attaches the
        // row view itself.
        return new ViewHolder(AdapterCatrepairTooldetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.binding.tvName.setText(vgjchilds.get(position).name);

        // The image is requested before the URL check. When the URL is null or empty, the check
        // below hides the view, so the row collapses instead of showing the error image.
        SetPicParams(vgjchilds.get(position).pic, holder.binding.ivImg);

        // Both branches are needed because holders are recycled. Without the VISIBLE reset, a view
        // hidden for one child would stay hidden for the next child bound to that holder.
        if (vgjchilds.get(position).pic == null || vgjchilds.get(position).pic.isEmpty()) {
            holder.binding.ivImg.setVisibility(View.GONE);
        } else {
            holder.binding.ivImg.setVisibility(View.VISIBLE);
        }

        // Passes on the bind-time position captured in the lambda. This is the pattern the
        // RecyclerView lint check flags and the parameter annotation silences.
        holder.itemView.setOnClickListener(v -> {
            clickListener.clickItem(position);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // Guards against setVgjchilds having stored null.
        return vgjchilds == null ? 0 : vgjchilds.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AdapterCatrepairTooldetailBinding binding;

        public ViewHolder(@NonNull AdapterCatrepairTooldetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The placeholder and the error image are both ic_error, and the disk cache is off. asBitmap
     * decodes to a single Bitmap, so an animated source shows as a still frame.
     */
    private void SetPicParams(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.ic_error);
        Glide.with(context).asBitmap().load(url).apply(options).into(imageView);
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

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setVgjchilds(ArrayList<GjData.gjchilddata> vgjchilds) {
        this.vgjchilds = vgjchilds;
    }

    /**
     * Receives only the row index within this adapter's child list.
     */
    public interface ClickListener {
        void clickItem(int position);
    }
}
