/*
 * Binds mall order entries to list rows. Each row shows an image loaded by Glide, the title, time
 * and coin text, and an action button whose label, visibility and target depend on the entry's cid
 * and status. Clicks go to one ClickListener set by setClickListener: row and title taps reach
 * clickItem, and the button reaches clickUse or clickCopy. Each handler then reports the view to
 * ThinkingDataAutoTrackHelper. Entries come from the inherited data list, and images are loaded
 * with the inherited context.
 */
package net.miberen.catrepair.ui.activity.integralmall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.RecyclerAdapter;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;

import net.miberen.catrepair.R;

public class MallOrderRecAdapter extends RecyclerAdapter<MallOrderRecAdapter.Item, MallOrderRecAdapter.ViewHolder> {
    /**
     * Every click handler checks this for null, so taps made before setClickListener are only
     * tracked.
     */
    private ClickListener clickListener;
    public MallOrderRecAdapter(Context context) {
        super(context);
    }
    public static final int TAG_CLICK = 0;

    @Override
    public MallOrderRecAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_mall_order,viewGroup,false));
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Item item = data.get(position);
        holder.tv_title.setText(item.tvtitle);
        holder.tv_time.setText(item.tvtime);
        holder.tv_coins.setText(item.tvcoins);
        Glide.with(context).load(item.tvimg).into(holder.new_img);
        // Keeps this holder out of the pool, so it is not reused for another position.
        holder.setIsRecyclable(false);

        // A cid of "5" hides both the button and the code text, and any other cid shows the
        // button. Comparing from the literal side means a null cid does not throw and falls into
        // the else branch.
        if("5".equals(item.cid)){//不能使用
            holder.tv_use.setVisibility(View.GONE);
            holder.tv_code.setVisibility(View.GONE);
        }
        else{
            holder.tv_use.setVisibility(View.VISIBLE);
            // For cid "3" the button shows pcode below it and calls clickCopy with this entry,
            // whatever the status is.
            if("3".equals(item.cid)){//激活码
                holder.tv_code.setVisibility(View.VISIBLE);
                holder.tv_use.setText("复制激活码");
                holder.tv_use.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.clickCopy(item);
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                holder.tv_code.setText(item.pcode);
            }else {
                holder.tv_code.setVisibility(View.GONE);
                // Status 0 wires the button to clickUse. Status 1 only changes the label and
                // switches to the grey background, adding no listener. Any other status leaves the
                // label, background and listener as they were.
                if(item.status==0) {
                    //去使用的情况
                    holder.tv_use.setText("去使用");
                    holder.tv_use.setBackgroundResource(R.drawable.btn_sendmsg);
                    holder.tv_use.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clickListener != null) {
                                clickListener.clickUse(item);
                            }
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }else if(item.status==1) {
                    //已使用的情况
                    holder.tv_use.setText("已使用");
                    holder.tv_use.setBackgroundResource(R.drawable.btn_sendmsg_grayc7);
                }
            }
        }
        // The row layout and the title both forward to clickItem.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.clickItem(item);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.clickItem(item);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setClickListener(ClickListener onClickListener) {
        clickListener =onClickListener;
    }

    // 按钮的点击事件
    public interface ClickListener {
        void clickItem(Item itemParameter);//点击列表
        void clickUse(Item itemParameter);//去使用
        void clickCopy(Item itemParameter);//复制激活码
    }

    /**
     * Looks up the child views once for each inflated row. tv_time is the view with id order_no.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView new_img;
        TextView tv_title,tv_time,tv_coins,tv_use,tv_code;
        RelativeLayout layout;
        public ViewHolder(View itemView) {
            super(itemView);
            new_img = (ImageView) itemView.findViewById(R.id.iv_good_img);
            tv_title = (TextView) itemView.findViewById(R.id.iv_good_name);

            tv_time = (TextView) itemView.findViewById(R.id.order_no);
            tv_coins = (TextView) itemView.findViewById(R.id.iv_good_coins);
            tv_use = (TextView) itemView.findViewById(R.id.tv_use);
            layout = (RelativeLayout)itemView.findViewById(R.id.layout);
            tv_code = (TextView) itemView.findViewById(R.id.tv_code);
        }
    }


    /**
     * Holds one order's values, which are set only through the constructor. Outside code reads
     * only gurl and pcode, while the adapter reads the fields directly. The constructor takes
     * isread after tvcoins and cid before status, an order that differs from the fields.
     */
    public static class Item {
        private String tvimg;
        private int isread;
        private String tvtitle;
        private String tvtime;
        private String tvcoins;
        private String gurl;
        private int status;//兑换状态
        private String cid;//商品类型
        private String pcode;
        public Item(String tvimg,String tvtitle,String tvtime,String tvcoins,
                    int isread,String gurl,String cid,String pcode,int status) {

            this.tvimg = tvimg;
            this.isread = isread;
            this.tvtitle = tvtitle;
            this.tvtime = tvtime;
            this.tvcoins = tvcoins;
            this.gurl = gurl;
            this.status=status;
            this.cid=cid;
            this.pcode=pcode;
        }

        public String getGurl() {
            return gurl;
        }

        public String getPcode() {
            return pcode;
        }
    }


}
