/*
 * Shows a list of media thumbnails, each described by an immutable Item holding an image URL, a
 * video flag and a chosen flag. Binding loads the URL with Glide, or sets a solid placeholder when
 * the URL is null or empty. A play overlay is shown only for video items, and taps go to
 * RecyclerAdapter's item-click callback with the IMAGE_CHOOSE tag and the holder.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.droidlover.xrecyclerview.RecyclerAdapter;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.BaseHolder;

public class NewXsImageAdapter  extends RecyclerAdapter<NewXsImageAdapter.Item,NewXsImageAdapter.ViewHolder> {

    /**
     * Passed as the tag argument of onItemClick, so the listener can tell which action the tap
     * came from.
     */
    public final static int IMAGE_CHOOSE = 1;

    /**
     * Becomes true once any row has been bound and is never reset in this adapter.
     */
    private Boolean imageInit = false;

    private Context mContext;


    public NewXsImageAdapter(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public NewXsImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewXsImageAdapter.ViewHolder(R.layout.item_xsimage_adapter,parent,viewType);
    }

    @Override
    public void onBindViewHolder(final NewXsImageAdapter.ViewHolder holder, final int position) {

        // data is the item list held by RecyclerAdapter; position must be within it.
        final Item item = data.get(position);

        imageInit = true;

        if(item.isVideo){
            holder.image_play.setVisibility(View.VISIBLE);
        }else{
            holder.image_play.setVisibility(View.GONE);
        }

        if(item.imgUrl!=null && !item.imgUrl.equals("")){
            Glide.with(mContext).load(item.imgUrl).into(holder.img);
        }else{
            holder.img.setImageResource(R.drawable.umeng_socialize_shape_solid_black);
        }


        // The position and item are captured at bind time and passed on with the holder, so the
        // listener can update that row directly.
        holder.all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getRecItemClick()!=null){
                    getRecItemClick().onItemClick(position,item,IMAGE_CHOOSE,holder);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
            }
        });


    }


    public static class ViewHolder extends BaseHolder {
        /**
         * Field initializers run after the super constructor returns, so itemView is already
         * inflated from resId when these lookups happen.
         */
        ImageView imageChoose = (ImageView)itemView.findViewById(R.id.image_choose);
        ImageView img = (ImageView)itemView.findViewById(R.id.img);
        LinearLayout imageBg = (LinearLayout)itemView.findViewById(R.id.image_bg);
        LinearLayout all = (LinearLayout) itemView.findViewById(R.id.all);
        ImageView image_play = (ImageView)itemView.findViewById(R.id.play_video);



        public ViewHolder(int resId, ViewGroup viewGroup, int itemType) {
            super(resId,viewGroup,itemType);
        }
    }


    /**
     * No setters, so a change such as toggling isChoosed means replacing the Item.
     */
    public static class Item{

        public Item(String imgUrl,boolean vedio,boolean isChoosed) {
            this.imgUrl = imgUrl;
            isVideo = vedio;
            this.isChoosed = isChoosed;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public boolean isVideo() {
            return isVideo;
        }

        public boolean isChoosed() {
            return isChoosed;
        }

        private boolean isVideo;
        private boolean isChoosed;
        private String imgUrl;
    }



}
