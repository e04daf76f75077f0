/*
 * Binds ranked items into rows that show a title, an image, a rank badge and number, a text line,
 * a description and an optional horizontal strip built from the item's integer list.
 * onCreateViewHolder inflates the rows and onBindViewHolder fills them from the data list
 * inherited from RecyclerAdapter. Clicks on a row's container are forwarded to the base class's
 * item-click listener along with TAG_CLICK.
 */
package net.miberen.catrepair.ui.activity.ranklist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.RecyclerAdapter;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.HorizontalScrollViewAdapter_xs_pt;
import net.miberen.catrepair.view.MyHorizontalScrollView_xs_pt;

public class PaiHangRecAdapterhotb extends RecyclerAdapter<PaiHangRecAdapterhotb.Item, PaiHangRecAdapterhotb.ViewHolder> {

    private Context mcontext=null;
    /**
     * Tag passed with every row click so the listener can tell which action fired; it is the only
     * tag this adapter sends.
     */
    public static final int TAG_CLICK = 0;


    public PaiHangRecAdapterhotb(Context context)

    {
        super(context);
        mcontext=context;
    }

    @NonNull
    @Override
    public PaiHangRecAdapterhotb.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.phhotb_view_item_data,parent,false);

        return new PaiHangRecAdapterhotb.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PaiHangRecAdapterhotb.ViewHolder holder, final int position) {

        // Items are read by adapter position, so the order of the data list is the rank order
        // shown.
        final PaiHangRecAdapterhotb.Item item = data.get(position);

        holder.textTitle.setText(item.tvtitle);
        Glide.with(mcontext).load(item.tvimg).into(holder.imageView);

        holder.line_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is set, the click is only recorded by the tracking helper.
                if(getRecItemClick()!=null)
                {
                    getRecItemClick().onItemClick(position,item,TAG_CLICK,holder);
                }
                /** 自动埋点代码段 start **/
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                /** 自动埋点代码段 end **/
            }
        });



        // Positions 0 to 2 get their own badge images at text size 18; every later row shares one
        // badge at size 16 in bold.
        if(position==0){
            holder.image_ph.setImageResource(R.mipmap.xs_ph1);
            holder.textPFmax.setTextSize(18);
            holder.textPFmax.setTextColor(Color.parseColor("#ffffff"));

        }else if(position==1){
            holder.image_ph.setImageResource(R.mipmap.xs_ph2);
            holder.textPFmax.setTextSize(18);
            holder.textPFmax.setTextColor(Color.parseColor("#ffffff"));

        }else if(position==2){
            holder.image_ph.setImageResource(R.mipmap.xs_ph3);
            holder.textPFmax.setTextSize(18);
            holder.textPFmax.setTextColor(Color.parseColor("#ffffff"));

        }else {
            holder.image_ph.setImageResource(R.mipmap.xs_ph0);
            holder.textPFmax.setTypeface(Typeface.DEFAULT_BOLD);
            holder.textPFmax.setTextSize(16);
            holder.textPFmax.setTextColor(Color.parseColor("#ffffff"));
        }

        // The displayed rank is one-based, so position 0 shows 1 and position 9 shows 10.
        holder.textPFmax.setText((position+1)+"");

        holder.textQiDai.setText(item.getTvqidai());
        // A fresh strip adapter is built from the item's list on each bind; an empty list hides
        // the strip with GONE so it takes no space.
        if(item.vPTlists.size()>0){

            holder.myPT.setVisibility(View.VISIBLE);
            holder.mPTAdapter=new HorizontalScrollViewAdapter_xs_pt(mcontext,item.vPTlists);
            holder.myPT.initDatas(holder.mPTAdapter);

        }else {
            holder.myPT.setVisibility(View.GONE);
        }

        holder.desctext.setText(item.getTvdesc());

    }

    /**
     * Looks up the row's views once per inflated row, so binding needs no further findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout line_ad=null;
        public TextView textNum=null;
        public CornerImageView imageView=null;
        public TextView textTitle=null;
        public TextView textQiDai=null;
        public TextView desctext=null;
        public TextView textPFmax=null;
        public MyHorizontalScrollView_xs_pt myPT=null;
        public HorizontalScrollViewAdapter_xs_pt mPTAdapter;
        public ImageView image_ph;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            line_ad=itemView.findViewById(R.id.line_ad);
            imageView=itemView.findViewById(R.id.imageview);
            textTitle=itemView.findViewById(R.id.title);
            textQiDai=itemView.findViewById(R.id.qidaitext);
            desctext=itemView.findViewById(R.id.desctext);
            image_ph=itemView.findViewById(R.id.image_ph);
            textPFmax=itemView.findViewById(R.id.pfmax);
            myPT=itemView.findViewById(R.id.pt_horizontalScrollView);
        }
    }


    /**
     * Row model for one ranked entry; tvpf is stored but not displayed by this adapter.
     */
    public static class Item {
        private String tvtitle;
        private String tvimg;
        private String tvpf;
        private String tvqidai;
        private String tvdesc;
        private ArrayList<Integer> vPTlists;

        /**
         * Argument order differs from field order: the image URL comes fifth, after the
         * description.
         */
        public Item(String tvtitle,String tvpf,String tvqidai,String tvdesc ,String tvimg,ArrayList<Integer> vPTlist)
        {
            this.tvtitle=tvtitle;
            this.tvimg=tvimg;
            this.tvpf=tvpf;
            this.tvqidai=tvqidai;
            this.tvdesc=tvdesc;
            // The list is kept by reference, so later changes to the caller's list appear on the
            // next bind.
            this.vPTlists=vPTlist;

        }

        public String getTvtitle() {
            return tvtitle;
        }

        public void setTvtitle(String tvtitle) {
            this.tvtitle = tvtitle;
        }

        public String getTvimg() {
            return tvimg;
        }

        public void setTvimg(String tvimg) {
            this.tvimg = tvimg;
        }

        public String getTvpf() {
            return tvpf;
        }

        public void setTvpf(String tvpf) {
            this.tvpf = tvpf;
        }

        public String getTvqidai() {
            return tvqidai;
        }

        public void setTvqidai(String tvqidai) {
            this.tvqidai = tvqidai;
        }

        public String getTvdesc() {
            return tvdesc;
        }

        public void setTvdesc(String tvdesc) {
            this.tvdesc = tvdesc;
        }

        public ArrayList<Integer> getvPTlists() {
            return vPTlists;
        }

        public void setvPTlists(ArrayList<Integer> vPTlists) {
            this.vPTlists = vPTlists;
        }

    }



}
