/* Stand-in for the ImageSelector fork (not served): the grid of images (tiles built in code, loaded with Glide).
 * Leading tiles are the caller's buttons (setBtnType; "0" camera, "1" album) or a camera tile. A tap on an image
 * selects or unselects it (numbered in order; one at most when single, maxCount at most when above 0), or, with
 * isViewImage, reports OnItemClick; with isNotifyChange every change of the selection is reported. */
package com.donkingliang.imageselector.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.entry.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void OnCameraClick();

        void OnItemClick(Image image, int position);

        void OnPhotoClick(String type, int position);

        void OnChangeItemSelect(ArrayList<String> selectedList);
    }

    private static final int TYPE_BUTTON = 1;
    private static final int TYPE_IMAGE = 2;

    private final Context mContext;
    private final int mMaxCount;
    private final boolean isSingle;
    private final boolean isViewImage;
    private final boolean isNotifyChange;
    private ArrayList<Image> mImages = new ArrayList<>();
    private final ArrayList<String> mSelectPaths = new ArrayList<>();
    private List<String> mBtnType;
    private boolean useCamera;
    private boolean showBtn;
    private OnItemClickListener mListener;

    public ImageAdapter(Context context, int maxCount, boolean isSingle, boolean isViewImage, boolean isNotifyChange) {
        mContext = context;
        mMaxCount = maxCount;
        this.isSingle = isSingle;
        this.isViewImage = isViewImage;
        this.isNotifyChange = isNotifyChange;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setBtnType(List<String> btnType) {
        mBtnType = btnType;
        notifyDataSetChanged();
    }

    /** Shows these images; the button tiles lead when showBtn, else a camera tile when useCamera. */
    public void refresh(ArrayList<Image> data, boolean useCamera, boolean showBtn) {
        mImages = data == null ? new ArrayList<Image>() : data;
        this.useCamera = useCamera;
        this.showBtn = showBtn;
        notifyDataSetChanged();
    }

    public List<Image> getData() {
        return mImages;
    }

    /** Sets the selection to these paths (nulls and empties left out) without reporting it. */
    public void setSelectedImagesSync(ArrayList<String> paths) {
        mSelectPaths.clear();
        if (paths != null) {
            for (String path : paths) {
                if (path != null && !path.isEmpty() && !mSelectPaths.contains(path)) {
                    mSelectPaths.add(path);
                }
            }
        }
        notifyDataSetChanged();
    }

    public ArrayList<String> getSelectImages() {
        return new ArrayList<>(mSelectPaths);
    }

    private int headerCount() {
        if (showBtn && mBtnType != null) return mBtnType.size();
        return useCamera ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return headerCount() + mImages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_BUTTON : TYPE_IMAGE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_BUTTON) {
            final boolean isBtn = showBtn && mBtnType != null;
            final String type = isBtn ? mBtnType.get(position) : "0";
            Glide.with(mContext).clear(holder.image);
            holder.image.setImageDrawable(null);
            holder.itemView.setBackgroundColor(Color.parseColor("#F2F2F2"));
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText("0".equals(type) ? "拍照" : "1".equals(type) ? "相册" : type);
            holder.select.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener == null) return;
                    if (isBtn) {
                        mListener.OnPhotoClick(type, holder.getAdapterPosition());
                    } else {
                        mListener.OnCameraClick();
                    }
                }
            });
            return;
        }
        final int imagePosition = position - headerCount();
        final Image image = mImages.get(imagePosition);
        holder.itemView.setBackgroundColor(Color.LTGRAY);
        holder.label.setVisibility(View.GONE);
        Glide.with(mContext).load(new File(image.getPath())).centerCrop().into(holder.image);
        int index = mSelectPaths.indexOf(image.getPath());
        holder.select.setVisibility(View.VISIBLE);
        holder.select.setText(index >= 0 ? String.valueOf(index + 1) : "");
        ((GradientDrawable) holder.select.getBackground()).setColor(index >= 0 ? Color.parseColor("#0F5EFF") : Color.parseColor("#66000000"));
        holder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(image);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isViewImage) {
                    if (mListener != null) mListener.OnItemClick(image, imagePosition);
                } else {
                    toggle(image);
                }
            }
        });
    }

    private void toggle(Image image) {
        String path = image.getPath();
        if (mSelectPaths.contains(path)) {
            mSelectPaths.remove(path);
        } else if (isSingle) {
            mSelectPaths.clear();
            mSelectPaths.add(path);
        } else if (mMaxCount > 0 && mSelectPaths.size() >= mMaxCount) {
            Toast.makeText(mContext, "最多只能选" + mMaxCount + "张", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelectPaths.add(path);
        }
        notifyDataSetChanged();
        if (isNotifyChange && mListener != null) {
            mListener.OnChangeItemSelect(new ArrayList<>(mSelectPaths));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView label;
        final TextView select;

        ViewHolder(Context context) {
            super(new FrameLayout(context) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // square tiles
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            });
            FrameLayout root = (FrameLayout) itemView;
            int pad = dp(context, 1);
            root.setPadding(pad, pad, pad, pad);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.DKGRAY);
            root.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            select = new TextView(context);
            select.setGravity(Gravity.CENTER);
            select.setTextColor(Color.WHITE);
            select.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setStroke(dp(context, 1), Color.WHITE);
            select.setBackground(circle);
            int size = dp(context, 22);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
            lp.setMargins(0, dp(context, 4), dp(context, 4), 0);
            root.addView(select, lp);
        }

        private static int dp(Context context, float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        }
    }
}
