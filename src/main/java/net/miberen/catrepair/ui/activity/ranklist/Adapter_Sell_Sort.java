/*
 * Builds sales-ranking cards from Item records. Each card is sized from the screen width, tinted
 * from the item's "r,g,b,a" color, and shows a picture, the year, the public_number text and the
 * first three game names with a type icon. Tapping a card opens AppActivitySales.
 * onCreateViewHolder stores the new view in m_view before building the holder, and the holder's
 * field initializers read m_view. That order is what ties each holder to its own views.
 */
package net.miberen.catrepair.ui.activity.ranklist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.miberen.catrepair.R;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.view.CornerImageView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class Adapter_Sell_Sort extends RecyclerView.Adapter<Adapter_Sell_Sort.ViewHolder> {

    /**
     * Used for the screen width, Glide, resources and starting the next screen. The click handler
     * casts it to Activity, so the adapter must be constructed with an Activity.
     */
    private Context m_context=null;
    private View m_view =null;
    private ArrayList<Item> mDatas=null;

    public Adapter_Sell_Sort(Context context, ArrayList<Item>itemList){

        m_context = context;
        mDatas = itemList;
    }

    // Views are looked up in the most recently inflated item view
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These initializers run during construction, before the constructor body, so m_view must
         * already hold this holder's view at that point.
         */
        LinearLayout ly_this_item = (LinearLayout)m_view.findViewById(R.id.sell_item);
        RelativeLayout ly_bg_left = (RelativeLayout)m_view.findViewById(R.id.bg_left);
        TextView tv_game_fir = (TextView)m_view.findViewById(R.id.game_name_fir);
        TextView tv_game_sec = (TextView)m_view.findViewById(R.id.game_name_sec);
        TextView tv_game_thr = (TextView)m_view.findViewById(R.id.game_name_thr);
        TextView tv_year = (TextView)m_view.findViewById(R.id.year);
        TextView tv_public_number = (TextView)m_view.findViewById(R.id.public_num);
        View    tv_cover = m_view.findViewById(R.id.img_cover);
        CornerImageView iv_pic = (CornerImageView)m_view.findViewById(R.id.img_pictrue);
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sell_sort, parent, false);
        // Must happen before the ViewHolder is constructed; otherwise the holder's lookups would
        // use the previous item's view, or fail on the first call while m_view is still null.
        m_view = view;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        ViewGroup.LayoutParams laParams = holder.ly_this_item.getLayoutParams();
        // The card width is the screen width minus 32dp converted to pixels. On a 1080px-wide
        // screen where 32dp becomes 96px, this gives 984.
        int width = UIUtil.getScreenWidth(m_context) - UIUtil.dip2px(m_context, 32);
        // Keeps a 344:90 width-to-height ratio using integer division: 90 * 984 / 344 = 257.4,
        // which is stored as 257.
        int height = (90 * width) / 344;
        laParams.width = width;
        laParams.height = height;
        holder.ly_this_item.setLayoutParams(laParams);
        final Item item = mDatas.get(position);
        holder.tv_year.setText(item.year);
        holder.tv_public_number.setText(item.public_number);
        // bg_color is "r,g,b,a" with alpha as a fraction of 1
        String[] color = item.bg_color.split(",");
        // bg_color must split into at least four parts or the indexing throws. This opaque color
        // uses only the first three parts and fills the left background.
        int colorInt = Color.rgb(NumberParseUtil.parseInt(color[0],0),
                NumberParseUtil.parseInt(color[1],0),
                NumberParseUtil.parseInt(color[2],0));

        // Same RGB with the fourth part scaled to 0–255 and truncated: "0.5" gives 127.5, which
        // becomes 127. The result tints the cover on the right.
        int colorTran = Color.argb(Float.valueOf(
                NumberParseUtil.parseFloat(color[3],0) * 255).intValue()
                ,NumberParseUtil.parseInt(color[0],0),
                NumberParseUtil.parseInt(color[1],0),
                NumberParseUtil.parseInt(color[2],0));
        GradientDrawable bottomRadius = new GradientDrawable();
        // Rounds only the top-left and bottom-left corners by 5px and draws a 1px border around
        // the opaque fill.
        bottomRadius.setCornerRadii(new float[]{5,5,0,0,0,0,5,5});
        bottomRadius.setStroke(1,Color.parseColor("#434135"));
        bottomRadius.setColor(colorInt);
        holder.ly_bg_left.setBackgroundDrawable(bottomRadius);

        Glide.with(m_context).load(item.pic).into(holder.iv_pic);

        // gameItems must hold at least three entries or get() throws; only the first three are
        // shown, prefixed 1. to 3.
        holder.tv_game_fir.setText("1."+item.gameItems.get(0).name);
        setImageView(holder.tv_game_fir,item.gameItems.get(0).type);
        holder.tv_game_sec.setText("2."+item.gameItems.get(1).name);
        setImageView(holder.tv_game_sec,item.gameItems.get(1).type);
        holder.tv_game_thr.setText("3."+item.gameItems.get(2).name);
        setImageView(holder.tv_game_thr,item.gameItems.get(2).type);

        GradientDrawable rightBottom = new GradientDrawable();
        // Rounds only the top-right and bottom-right corners, mirroring the left background; the
        // 1px stroke is fully transparent, so only the translucent fill shows.
        rightBottom.setCornerRadii(new float[]{0,0,5,5,5,5,0,0});
        rightBottom.setStroke(1,Color.parseColor("#00000000"));
        rightBottom.setColor(colorTran);
        holder.tv_cover.setBackgroundDrawable(rightBottom);

        holder.ly_this_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes game_id, title and time as string extras and starts AppActivitySales with
                // request code 1, so the result comes back to the hosting Activity under that
                // code. The click is reported to the analytics helper afterwards.
                Intent intent = new Intent();
                intent.putExtra("id",item.game_id);
                intent.putExtra("title",item.title);
                intent.putExtra("time",item.time);
                intent.setClass(m_context, AppActivitySales.class);
                ((Activity) m_context).startActivityForResult(intent,1);
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class Item {
        public String time;
        public String title;
        public String game_id;
        public String pic;
        public String year;
        public String bg_color;
        public String public_number;
        /**
         * Starts empty, so an Item bound without at least three GameItem entries fails in
         * onBindViewHolder.
         */
        public ArrayList<GameItem>gameItems = new ArrayList<>();
    }
    public static class GameItem{
        public int type;
        public String name;
    }

    /**
     * Types 1, 2 and 3 each get their own icon, and any other value, including 0, gets the fourth.
     * The icon is placed to the right of the text at its intrinsic size. Every call replaces all
     * four compound drawables, so a recycled row never keeps its old icon.
     */
    private void setImageView(TextView textView,int type){
        Drawable iconDrawable;
        switch (type){
            case 1:
                iconDrawable = m_context.getResources().getDrawable(R.mipmap.z1);
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, iconDrawable,null);
                break;
            case 2:
                iconDrawable = m_context.getResources().getDrawable(R.mipmap.z2);
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, iconDrawable,null);
                break;
            case 3:
                iconDrawable = m_context.getResources().getDrawable(R.mipmap.z3);
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, iconDrawable,null);
                break;
            default:
                iconDrawable = m_context.getResources().getDrawable(R.mipmap.z4);
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, iconDrawable,null);
                break;
        }
    }
}
