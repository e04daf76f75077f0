/*
 * Drives a grid of picked images for upload plus an add tile, with drag-to-reorder through
 * ItemDragTouchHelper. Each Item marks itself as an image or not: image items show the picture and
 * a remove button, and a non-image item shows the add-picture icon. Taps go to the inherited
 * RecItemClick callback with a code, 40 for remove and 41 for opening a picture or the add tile. A
 * completed drag swap is reported to ChangeDataListener with both positions.
 */
package net.miberen.catrepair.adapter.sendmsg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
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
import net.miberen.catrepair.view.BaseHolder;

/**
 * 描述： 上传图片adapter
 *
 */
public class ImageNewAdapater extends RecyclerAdapter<ImageNewAdapater.Item, ImageNewAdapater.ViewHolder> implements ItemDragTouchHelper {
    public Context mContext;
    /**
     * Side length in pixels applied to both the width and the height of every tile's frame.
     */
    private int ShowPicSize = 0;
    private ChangeDataListener listener;

    public ImageNewAdapater(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        // Integer arithmetic runs left to right, rounding down at each division: on a
        // 1080-pixel-wide screen, 1080*51*3 = 165240, /375 = 440, /2 = 220, and then the pixel
        // value UIUtil.dip2px returns for 7dp is added.
        ShowPicSize = (UIUtil.getScreenWidth(mContext) * 51 * 3) / 375 / 2 + UIUtil.dip2px(mContext, 7f);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id, so the id follows the slot rather than the image and
        // changes when an item moves or an earlier one is removed.
        return position;
    }

    public void changechilditem(ViewHolder holder, int position, ArrayList<VideoDiscussData> videoDiscussDatas) {

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(R.layout.image_adapter, parent, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holders, final int position) {
        // Resizes the existing layout params and reapplies them so the frame becomes a ShowPicSize
        // square whatever size the layout declares.
        ViewGroup.LayoutParams layoutParams = holders.frameLayout.getLayoutParams();
        layoutParams.width = ShowPicSize;
        layoutParams.height = ShowPicSize;
        holders.frameLayout.setLayoutParams(layoutParams);
        final Item item = data.get(position);
        if (item.isImg()) {
            holders.iv_remove.setVisibility(View.VISIBLE);
            if (item.getImg() != null && !"".equals(item.getImg())) {
                Glide.with(mContext).load(item.getImg()).timeout(5000)
                        .error(R.mipmap.ic_error)
                        .into(holders.show_finish);
            }
            holders.iv_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback receives the item before it is removed, and removal happens
                    // only when a callback is registered; notifyDataSetChanged then rebinds every
                    // row so the positions captured in the other handlers match the shortened
                    // list.
                    if (getRecItemClick() != null) {
                        getRecItemClick().onItemClick(holders.getBindingAdapterPosition(), item, 40, holders);
                        data.remove(item);
                        notifyDataSetChanged();
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
            holders.show_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getRecItemClick() != null) {
                        getRecItemClick().onItemClick(holders.getBindingAdapterPosition(), item, 41, holders);
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
            // Visibility is set in both branches because holders are reused between image tiles
            // and the add tile; the upload progress frame is hidden in both.
            holders.show_finish.setVisibility(View.VISIBLE);
            holders.flUploadProgress.setVisibility(View.GONE);
            holders.pbUploading.setVisibility(View.GONE);
            holders.tvUploadFailed.setVisibility(View.GONE);
        } else {
            holders.flUploadProgress.setVisibility(View.GONE);
            holders.iv_showpic.setVisibility(View.VISIBLE);
            holders.iv_remove.setVisibility(View.GONE);
            holders.show_finish.setVisibility(View.GONE);
            holders.iv_showpic.setImageResource(R.mipmap.add_pic);
            holders.iv_showpic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getRecItemClick() != null) {
                        // Uses the bind-time position, while the image handlers read
                        // getBindingAdapterPosition() at tap time.
                        getRecItemClick().onItemClick(position, item, 41, holders);
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
        }
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        int fromPosition = holder.getBindingAdapterPosition();//拖动的item下标
        int toPosition =  target.getBindingAdapterPosition();//目标item下标
        // Only image items are swapped, so the add tile cannot be dragged or displaced; a swap
        // updates the list, animates the move and tells the listener the two positions.
        if (data.get(fromPosition).isImg() && data.get(toPosition).isImg()) {
            if (fromPosition < data.size() && toPosition < data.size()) {
                Collections.swap(data, fromPosition, toPosition); // 更新数据源的List中position位置的数据
                notifyItemMoved(fromPosition, toPosition);
                if (listener!=null){
                    listener.ChangeData(fromPosition,toPosition);
                }
            }
        }
        // Restores normal scale after each move callback, whether or not a swap took place,
        // undoing the 1.2 enlargement from onItemSelect.
        onItemClear(holder);
    }

    //拖动选中Item
    @Override
    public void onItemSelect(RecyclerView.ViewHolder holder) {
        //手指拖动item，选中搜索的item，放大
        holder.itemView.setScaleX(1.2f);
        holder.itemView.setScaleY(1.2f);
    }

    //移动完清除
    @Override
    public void onItemClear(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(1f);
        holder.itemView.setScaleY(1f);
    }


    /**
     * Holds one tile's image path or URL, whether it is a picture or the add tile, and its upload
     * status.
     */
    public static class Item {
        private String img;
        private boolean isImg = false;
        private int isstatus = 0;//0-上传中 1-上传完成
        private int photoPositon = 0;

        public Item(String img, boolean isImg) {
            this.img = img;
            this.isImg = isImg;
        }

        public Item(String img, boolean isImg, int isstatus) {
            this.img = img;
            this.isImg = isImg;
            this.isstatus = isstatus;
        }

        public Item(String img, boolean isImg, int isstatus, int photoPositon) {
            this.img = img;
            this.isImg = isImg;
            this.isstatus = isstatus;
            this.photoPositon = photoPositon;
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
         * This setImg overload takes a boolean and sets the picture/add-tile flag, not the path.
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

    public void setListener(ChangeDataListener listener) {
        this.listener = listener;
    }

    public interface ChangeDataListener{
        void ChangeData(int fromPosition, int toPosition);
    }

    public static class ViewHolder extends BaseHolder {
        /**
         * The views are looked up in field initialisers, which run after the BaseHolder
         * constructor has set itemView.
         */
        FrameLayout frameLayout = (FrameLayout) itemView.findViewById(R.id.image);
        ImageView iv_showpic = (ImageView) itemView.findViewById(R.id.show_img);
        ImageView show_finish = (ImageView) itemView.findViewById(R.id.show_finish);
        ImageView iv_remove = (ImageView) itemView.findViewById(R.id.remove_img);
        FrameLayout flUploadProgress = (FrameLayout) itemView.findViewById(R.id.fl_uploading_progress);
        ProgressBar pbUploading = (ProgressBar) itemView.findViewById(R.id.pb_uploading);
        TextView tvUploadFailed = (TextView) itemView.findViewById(R.id.tv_upload_failed);

        public ViewHolder(@LayoutRes int layoutId, ViewGroup parent, int viewType) {
            super(layoutId, parent, viewType);
        }
    }
}
