/*
 * Binds sale cards for a vertical list. Each card is sized from the screen width and gets a left
 * panel and a right translucent cover, both coloured from the item's comma-separated bgcolor. It
 * also shows the split title, a picture loaded by Glide and up to three top entries with rank
 * icons. All binding after sizing runs in one try block, so a failure stops the remaining steps
 * for that card. Taps go to the ChinesListener set by the owner and are then reported to
 * ThinkingData.
 */
package net.miberen.catrepair.ui.activity.ranklist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.ranklist.SteamSellListData;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.view.CornerImageView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class RankSteamSellAdapter extends BaseByRecyclerViewAdapter<SteamSellListData,
        BaseByViewHolder<SteamSellListData>> {

    private int type = 1;
    private List<SteamSellListData> list = new ArrayList<>();
    private Context context;

    public RankSteamSellAdapter(Context context){
        this.context = context;
    }

    @Override
    public BaseByViewHolder<SteamSellListData> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses adapter_sell_sort regardless of viewType.
        return new ViewHolder(parent, R.layout.adapter_sell_sort);
    }
    private class ViewHolder extends BaseByViewHolder<SteamSellListData> {

        ViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<SteamSellListData> baseViewHolder,
                                      final SteamSellListData data,
                                      int adapterPosition) {

            LinearLayout sellItem = baseViewHolder.getView(R.id.sell_item);
            RelativeLayout bgLeft = baseViewHolder.getView(R.id.bg_left);
            TextView gameNameFir = baseViewHolder.getView(R.id.game_name_fir);
            TextView gameNameSec = baseViewHolder.getView(R.id.game_name_sec);
            TextView gameNameThr = baseViewHolder.getView(R.id.game_name_thr);
            TextView year = baseViewHolder.getView(R.id.year);
            TextView publicNum = baseViewHolder.getView(R.id.public_num);
            View imgCover = baseViewHolder.getView(R.id.img_cover);
            CornerImageView imgPictrue = baseViewHolder.getView(R.id.img_pictrue);

            ImageView ivNormal = baseViewHolder.getView(R.id.iv_normal);
            ImageView ivNormal2 = baseViewHolder.getView(R.id.iv_normal2);
            ImageView ivNormal3 = baseViewHolder.getView(R.id.iv_normal3);
            ViewGroup.LayoutParams params = sellItem.getLayoutParams();
            // Width is the screen width minus 32 dp, and height keeps a 344:90 ratio with integer
            // division. For example, 1080 px at density 3 gives 1080 - 96 = 984 wide and 984 * 90
            // / 344 = 257 high.
            params.width = UIUtil.getScreenWidth(context) - UIUtil.dip2px(context,32);
            params.height = params.width * 90 / 344;
            sellItem.setLayoutParams(params);

            try {
                // Titles longer than 4 characters are split at 年, so "AB年CD" shows "AB年" and "CD".
                // Shorter titles, or titles without that character, leave both texts as they were.
                if (data.getTitle() != null && data.getTitle().length() > 4) {
                    String[] temp = data.getTitle().split("年");
                    if (temp.length > 1) {
                        year.setText(temp[0] + "年");
                        publicNum.setText(temp[1]);
                    }
                }
                // bgcolor holds "r,g,b,a". The first three parts give the opaque left colour, and
                // the cover reuses them with alpha a * 255 truncated, so "40,60,80,0.5" yields
                // alpha 127. Fewer than four parts throws, and the catch then skips the rest of
                // the binding, picture and names included.
                String[] temp_bg = data.getBgcolor().split(",");
                int bgcolor_int = Color.rgb(NumberParseUtil.parseInt(temp_bg[0],0), NumberParseUtil.parseInt(temp_bg[1],0),NumberParseUtil.parseInt(temp_bg[2],0));
                int cover_int = Color.argb(Float.valueOf(NumberParseUtil.parseFloat(temp_bg[3],0) * 255).intValue(),NumberParseUtil.parseInt(temp_bg[0],0), NumberParseUtil.parseInt(temp_bg[1],0),NumberParseUtil.parseInt(temp_bg[2],0));
                GradientDrawable gradientDrawable = new GradientDrawable();
                //左侧背景，左上角和左下角圆角半径为5
                gradientDrawable.setCornerRadii(new float[]{5, 5, 0, 0,0,0,5,5});
                gradientDrawable.setStroke(1, Color.parseColor("#434135"));
                gradientDrawable.setColor(bgcolor_int);
                bgLeft.setBackgroundDrawable(gradientDrawable);

                Glide.with(context).load(data.getPic()).into(imgPictrue);
                // Each of the three names is set only when the list has that many entries. Its
                // rank icon is set only when pmc is non-empty.
                if (data.getTop3() != null) {
                    if (data.getTop3().size() > 0) {
                        gameNameFir.setText("1." + data.getTop3().get(0).getCname());
                        if (data.getTop3().get(0).getPmc() != null && !"".equals(data.getTop3().get(0).getPmc())) {
                            setImageView(ivNormal,NumberParseUtil.parseInt(data.getTop3().get(0).getPmc(),0));
                        }
                    }
                    if (data.getTop3().size() > 1) {
                        gameNameSec.setText("2." + data.getTop3().get(1).getCname());
                        if (data.getTop3().get(1).getPmc() != null && !"".equals(data.getTop3().get(1).getPmc())) {
                            setImageView(ivNormal2,NumberParseUtil.parseInt(data.getTop3().get(1).getPmc(),0));
                        }
                    }
                    if (data.getTop3().size() > 2) {
                        gameNameThr.setText("3." + data.getTop3().get(2).getCname());
                        if (data.getTop3().get(2).getPmc() != null && !"".equals(data.getTop3().get(2).getPmc())) {
                            setImageView(ivNormal3,NumberParseUtil.parseInt(data.getTop3().get(2).getPmc(),0));
                        }
                    }
                }
                GradientDrawable gradientDrawable1 = new GradientDrawable();
                //右侧遮罩，右上角和右下角圆角半径为5
                gradientDrawable1.setCornerRadii(new float[]{0, 0, 5, 5,5,5,0,0});
                gradientDrawable1.setStroke(1, Color.parseColor("#00000000"));
                gradientDrawable1.setColor(cover_int);
                imgCover.setBackgroundDrawable(gradientDrawable1);
            } catch (Exception e) {
            }

            // The listener is read at click time, so it may be set after binding. Analytics
            // tracking runs even when no listener is set.
            baseViewHolder.itemView.setOnClickListener(v -> {
                if (chinesListener != null) {
                    chinesListener.clickItem(data);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

        }
    }


    /**
     * Ranks 1 to 3 each get their own icon; any other value, including 0, gets z4.
     */
    private void setImageView(ImageView iv, int pm) {
        switch (pm) {
            case 1:
                iv.setImageResource(R.mipmap.z1);
                break;
            case 2:
                iv.setImageResource(R.mipmap.z2);
                break;
            case 3:
                iv.setImageResource(R.mipmap.z3);
                break;
            default:
                iv.setImageResource(R.mipmap.z4);

        }
    }

    public void setType(int type) {
        this.type = type;
    }

    private ChinesListener chinesListener;

    public void setChinesListener(ChinesListener chinesListener) {
        this.chinesListener = chinesListener;
    }

    /**
     * Implemented by RankSteamSellFragment to open the sales screen for the tapped item.
     */
    public interface ChinesListener {
        void clickItem(SteamSellListData data);
    }
}
