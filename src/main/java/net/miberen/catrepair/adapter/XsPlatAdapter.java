/*
 * Shows a row of platform images from a list of URLs. Each image has a fixed height and a width
 * derived from the loaded image's aspect ratio. Each holder keeps its current Glide target so that
 * a recycled row cancels its old load before starting a new one.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.databinding.AdapterXsPlatlistsBinding;

public class XsPlatAdapter extends RecyclerView.Adapter<XsPlatAdapter.ViewHolder> {

    /**
     * Never null after setList, which turns null into an empty list.
     */
    private List<String> list = new ArrayList<>();
    private Context context;

    public XsPlatAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterXsPlatlistsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Height is fixed at the dp_15 dimension. Width stays WRAP_CONTENT until the image arrives and
     * is then set from the image's proportions.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 检查位置是否有效
        if (list == null || position < 0 || position >= list.size()) {
            // Out-of-range positions leave the row as it was.
            return;
        }

        String imageUrl = list.get(position);
        ImageView iv = holder.binding.ivPlat;

        // 设置初始布局参数
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        // Creates params when the view has none. Otherwise it resets the width, because a recycled
        // holder may still carry the previous image's computed width.
        if (params == null) {
            params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    context.getResources().getDimensionPixelSize(R.dimen.dp_15)
            );
        } else {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = context.getResources().getDimensionPixelSize(R.dimen.dp_15);
        }
        iv.setLayoutParams(params);

        // Keeps a reference the callback can capture. The callback later changes its width in
        // place.
        ViewGroup.LayoutParams finalParams = params;
        // Cancels the request still tied to this holder, so an earlier URL's result cannot land in
        // the rebound row.
        Glide.with(context).clear(holder.target);
        holder.target = Glide.with(context)
                .load(imageUrl)
                .fitCenter()
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // 检查控件是否仍然有效
                        if (iv == null || context == null) {
                            return;
                        }

                        iv.setImageDrawable(resource);

                        // 计算图片原始宽高比
                        int intrinsicWidth = resource.getIntrinsicWidth();
                        int intrinsicHeight = resource.getIntrinsicHeight();

                        // Drawables without a fixed size report non-positive sizes. In that case
                        // the width stays WRAP_CONTENT.
                        if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                            // 按固定高度等比计算宽度
                            float aspectRatio = (float) intrinsicWidth / intrinsicHeight;
                            // Width is height times width-to-height ratio, truncated. For example,
                            // a 45px height and a 200×100 image give 45 × 2.0 = 90px.
                            int newWidth = (int) (finalParams.height * aspectRatio);
                            finalParams.width = newWidth;
                            iv.setLayoutParams(finalParams);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Called when the request is cleared, such as on the next bind. It shows
                        // the given placeholder, which is null when none was configured.
                        iv.setImageDrawable(placeholder);
                    }
                });
    }
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Does not notify, so the caller must refresh the view after setting the list.
     */
    public void setList(List<String> list) {
        this.list = list != null ? list : new ArrayList<>();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterXsPlatlistsBinding binding;
        /**
         * Glide target for the load currently tied to this holder, cleared at the start of each
         * bind.
         */
        private CustomTarget<Drawable> target;

        public ViewHolder(AdapterXsPlatlistsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
