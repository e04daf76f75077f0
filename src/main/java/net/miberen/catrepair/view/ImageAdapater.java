/*
 * Shows picked images plus an add slot in a RecyclerView, with per-image upload state, removal,
 * retry and drag-to-reorder. Each Item holds an image string, a flag that separates real images
 * from the add slot, and an upload status. onBindViewHolder makes every cell a ShowPicSize square
 * and shows or hides widgets by those fields. Clicks go to the base adapter's item-click callback
 * with action codes 40, 41 and 42. Reordering goes through onItemMove, which swaps entries in the
 * shared data list and tells the ChangeDataListener; removal also edits that list in place.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.RecyclerAdapter;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.VideoDiscussData;
import net.miberen.catrepair.tool.ItemDragTouchHelper;
import net.miberen.catrepair.util.UIUtil;

public class ImageAdapater extends RecyclerAdapter<ImageAdapater.Item, ImageAdapater.ViewHolder> implements ItemDragTouchHelper {
    public Context mContext;

    /**
     * Told of each accepted swap in onItemMove; while it is null, swaps happen without notice.
     */
    private ImageAdapater.ChangeDataListener listener;

    /**
     * Side length in pixels of every cell, computed once in the constructor.
     */
    private int ShowPicSize;

    public interface ChangeDataListener{
        public void ChangeData(int fromPositon,int toPosition);
    }

    public ImageAdapater(Context context) {
        super(context);
        mContext = context;
        // Integer arithmetic runs left to right: on a 1080 px wide screen 1080*51*3 = 165240, /375
        // = 440, /2 = 220, and then UIUtil.dip2px(mContext, 7) is added.
        ShowPicSize = UIUtil.getScreenWidth(context) * 51 * 3/375/2+ UIUtil.dip2px(mContext, 7);
    }

    public static class ViewHolder extends BaseHolder {

        FrameLayout frameLayout;
        ImageView iv_showpic, show_finish, iv_remove;

        FrameLayout flUploadProgress;
        ProgressBar pbUploading;
        TextView tvUploadFailed;

        public ViewHolder(int layoutId, ViewGroup parent, int viewType) {
            super(layoutId, parent, viewType);
            frameLayout = (FrameLayout) itemView.findViewById(R.id.image);
            iv_showpic = (ImageView) itemView.findViewById(R.id.show_img);
            show_finish = (ImageView) itemView.findViewById(R.id.show_finish);
            iv_remove = (ImageView) itemView.findViewById(R.id.remove_img);

            flUploadProgress = (FrameLayout) itemView.findViewById(R.id.fl_uploading_progress);
            pbUploading = (ProgressBar) itemView.findViewById(R.id.pb_uploading);
            tvUploadFailed = (TextView) itemView.findViewById(R.id.tv_upload_failed);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Image items and the add slot share one layout and differ only in which children
        // onBindViewHolder shows.
        return new ViewHolder(R.layout.image_adapter, parent, viewType);
    }

    public void changechilditem(ViewHolder holder, int position, ArrayList<VideoDiscussData> list){

    }

    @Override
    public void onBindViewHolder(ImageAdapater.ViewHolder holders, final int position) {

        ViewGroup.LayoutParams layoutParams = holders.frameLayout.getLayoutParams();

        // Width and height are both ShowPicSize, so every cell is square.
        layoutParams.width = ShowPicSize;
        layoutParams.height = ShowPicSize;
        holders.frameLayout.setLayoutParams(layoutParams);

        final Item item = data.get(position);
        if (item.isImg()) {
            holders.iv_remove.setVisibility(View.VISIBLE);
            // Glide loads only a non-empty image string; a failed load, or one taking longer than
            // 5000 ms, shows ic_error instead.
            if (item.getImg() != null && !"".equals(item.getImg())) {

                Glide.with(mContext).load(item.getImg()).timeout(5000).error(R.mipmap.ic_error)
                        .into(holders.show_finish);
            }

            holders.iv_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is looked up from the item when the click happens, because earlier
                    // removals or swaps may have shifted it since binding. The item is reported
                    // with code 40 and removed only when a click listener is set.
                    if (getRecItemClick() != null) {
                        getRecItemClick().onItemClick(data.indexOf(item), item, 40, holders);

                        data.remove(item);
                        ImageAdapater.this.notifyDataSetChanged();
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
            // Status 1 shows show_finish and hides the progress frame. Status 0 shows the frame
            // with the spinner, 2 shows the frame with the failure text, and any other value shows
            // the frame with neither.
            int status = item.getIsstatus();
            holders.show_finish.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
            holders.flUploadProgress.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
            holders.pbUploading.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
            holders.tvUploadFailed.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
            holders.tvUploadFailed.setOnClickListener(v -> {
                // Setting the status to 0 before notifying redraws the cell as uploading at once;
                // the listener then gets code 42 and the item's current index.
                item.setIsstatus(0);
                ImageAdapater.this.notifyDataSetChanged();
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(data.indexOf(item), item, 42, holders);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            // The add slot hides the upload, remove and finish widgets and shows the fixed add_pic
            // image.
            holders.flUploadProgress.setVisibility(View.GONE);
            holders.iv_showpic.setVisibility(View.VISIBLE);
            holders.iv_remove.setVisibility(View.GONE);
            holders.show_finish.setVisibility(View.GONE);
            holders.iv_showpic.setImageResource(R.mipmap.add_pic);
            holders.iv_showpic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getRecItemClick() != null) {
                        // Reports the position captured at bind time, with code 41.
                        getRecItemClick().onItemClick(position, item, 41, holders);
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
        }
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        int fromPosition = srcHolder.getBindingAdapterPosition();
        int toPosition = targetHolder.getBindingAdapterPosition();
        // A move is accepted only between two in-range image items, so the add slot can neither be
        // dragged nor displaced. For example, with items [A, B, add], dragging B onto add changes
        // nothing.
        if (fromPosition >= 0 && toPosition >= 0 && fromPosition < data.size() && toPosition < data.size()) {
            if (data.get(fromPosition).isImg() && data.get(toPosition).isImg()) {
                // The data swap and notifyItemMoved happen together, and the listener receives the
                // same two indices.
                Collections.swap(data, fromPosition, toPosition);
                notifyItemMoved(fromPosition, toPosition);
                if(listener != null){
                    listener.ChangeData(fromPosition, toPosition);
                }
            }
        }
        // Scale is reset after every move attempt, accepted or not, undoing the enlargement from
        // onItemSelect.
        onItemClear(srcHolder);
    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder srcHolder) {
        // Enlarges the picked cell by 20% while it is dragged.
        srcHolder.itemView.setScaleX(1.2f);
        srcHolder.itemView.setScaleY(1.2f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder srcHolder) {
        srcHolder.itemView.setScaleX(1.0f);
        srcHolder.itemView.setScaleY(1.0f);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class Item {
        /**
         * False marks the add slot; true marks a real image whose string and status are used when
         * binding.
         */
        private boolean isImg = false;

        private String img;

        private int isstatus = 0; //  0上传中  1 上传成功  2上传失败

        public Item(String img, boolean isImg) {
            this.img = img;
            this.isImg = isImg;
        }

        public Item(String img, boolean isImg, int isstatus) {
            this.img = img;
            this.isImg = isImg;
            this.isstatus = isstatus;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public boolean isImg() {
            return isImg;
        }

        /**
         * This setImg overload changes the image/add-slot flag, not the image string.
         */
        public void setImg(boolean img) {
            isImg = img;
        }

        public int getIsstatus() {
            return isstatus;
        }

        public void setIsstatus(int isstatus) {
            this.isstatus = isstatus;
        }
    }


    /**
     * Only swaps made after registration are reported.
     */
    public void setListener(ImageAdapater.ChangeDataListener listener) {
        this.listener = listener;
    }
}
