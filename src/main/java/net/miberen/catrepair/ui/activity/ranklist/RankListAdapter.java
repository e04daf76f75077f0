/*
 * Binds ranking entries (RankData) into adapter_paihanglist rows. Each row gets a position-based
 * rank badge, a value label chosen by type, a cover loaded with Glide and up to four tags in a
 * nested horizontal list. The collect icon starts from the item's own flag and is then corrected
 * from the logged-in user's collect list in DataHelper. Row, collect and tag taps go to the
 * ChinesListener, so setChinesListener must be called before any row is tapped.
 */
package net.miberen.catrepair.ui.activity.ranklist;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.CatRepairTagAdapter;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.ranklist.RankData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.util.UIUtil;

public class RankListAdapter extends BaseByRecyclerViewAdapter<RankData, BaseByViewHolder<RankData>> {

    /**
     * Selects the label shown before the value: 1 price, 2 expectation, and 3 or 4 popularity. Any
     * other value leaves whatever text the layout or a recycled row already holds.
     */
    private int type = 1;
    private Context context;

    public RankListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseByViewHolder<RankData> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_paihanglist);
    }
    public void setType(int type) {
        this.type = type;
    }
    private class ViewHolder extends BaseByViewHolder<RankData> {

        ViewHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<RankData> holder, RankData item, int position) {
            TextView tv_mark = holder.getView(R.id.tv_mark);
            ConstraintLayout cl_mark = holder.getView(R.id.cl_mark);
            ImageView civ_img = holder.getView(R.id.civ_img);
            TextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_eName = holder.getView(R.id.tv_eName);
            TextView tv_expectTime = holder.getView(R.id.tv_expectTime);
            ImageView iv_collect = holder.getView(R.id.iv_collect);
            RecyclerView rv_tag = holder.getView(R.id.rv_tag);
            TextView tv_title2 = holder.getView(R.id.expectTitle);
            if (type == 1) {
                tv_title2.setText("价格：");
            } else if (type == 2) {
                tv_title2.setText("期待值：");
            } else if (type == 3) {
                tv_title2.setText("人气值：");
            } else if (type == 4) {
                tv_title2.setText("人气值：");
            }
            // getNum fills the value beside that label.
            tv_expectTime.setText(item.getNum());
            SetPicParams(item.getImg(),civ_img);
            // Positions are zero-based, so the first row shows "1".
            tv_mark.setText(position + 1 + "");
            // The first three rows get distinct badge backgrounds (xs_ph1, xs_ph2, xs_ph3); all
            // later rows share xs_ph0.
            if (position == 0) {
                cl_mark.setBackgroundResource(R.mipmap.xs_ph1);
            } else if (position == 1) {
                cl_mark.setBackgroundResource(R.mipmap.xs_ph2);
            } else if (position == 2) {
                cl_mark.setBackgroundResource(R.mipmap.xs_ph3);
            } else {
                cl_mark.setBackgroundResource(R.mipmap.xs_ph0);
            }
            tv_title.setText(item.getName());
            tv_eName.setText(item.getEname());
            if (item.isCollect()) {
                iv_collect.setImageResource(R.mipmap.newxs_set_a);
            } else {
                iv_collect.setImageResource(R.mipmap.newxs_set);
            }
            // Only entries with type "1" whose entityid equals the item's odayid are applied.
            // Status "1" marks the item collected, any other non-null status clears it, and a null
            // status leaves it unchanged. Writing the result back into the item keeps the next
            // collect tap sending the right toggle. The loop does not stop at a match, so the last
            // matching entry wins.
            if(DataHelper.getInstance().getUserinfo()!=null&& DataHelper.getInstance().getUserinfo().getCollectList()!=null)
            {
                for (int j=0;j<DataHelper.getInstance().getUserinfo().getCollectList().size();j++)
                {
                    CollectData collectData=DataHelper.getInstance().getUserinfo().getCollectList().get(j);
                    if(collectData.getType().equals("1")&&collectData.getEntityid().equals(item.getOdayid()))
                    {
                        Log.e("msg","更新内容 "+new Gson().toJson(collectData));
                        if(collectData.getStatus()!=null)
                        {
                            if(collectData.getStatus().equals("1"))
                            {
                                item.setCollect(true);
                                iv_collect.setImageResource(R.mipmap.newxs_set_a);
                            }else{
                                item.setCollect(false);
                                iv_collect.setImageResource(R.mipmap.newxs_set);
                            }
                        }
                    }
                }
            }
            iv_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends "0" to remove a collected item and "1" to add one, with the row
                    // position so the caller can refresh just that row.
                    chinesListener.clickCollect(item.getOdayid(), item.isCollect() ? "0" : "1", position, item.getName());
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Caps the tags at the first four; an item with six tags shows only the first four.
            List<String> tagArr = item.getTag();
            List<String> newTagArr = new ArrayList<>();
            for(int i = 0; i < tagArr.size(); i++) {
                if(i < 4) {
                    newTagArr.add(tagArr.get(i));
                }else {
                    break;
                }
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rv_tag.setLayoutManager(layoutManager);
            // Recycled rows reuse the same tag RecyclerView, so without this check every rebind
            // would stack another 8dp right offset.
            if(rv_tag.getItemDecorationCount()==0)
            {
                rv_tag.addItemDecoration(new RecyclerView.ItemDecoration() {
                    int space= UIUtil.dip2px(context,8);
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.right = space;
                    }
                });
            }
            // A new tag adapter is made on each bind, and its tag taps are forwarded to the same
            // ChinesListener.
            CatRepairTagAdapter tagAdapter = new CatRepairTagAdapter();
            tagAdapter.setTagListener(new CatRepairTagAdapter.TagListener() {
                @Override
                public void clickTag(String tag) {
                    chinesListener.clickTag(tag);
                }
            });
            tagAdapter.setTagList(newTagArr);
            rv_tag.setAdapter(tagAdapter);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chinesListener.clickItem(item.getOdayid(), item.getName());
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public interface ChinesListener {
        void clickItem(String odayid, String name);

        void clickCollect(String odayid, String collectStatus, int position, String oldname);

        void clickTag(String tag);
    }

    private ChinesListener chinesListener;

    public void setChinesListener(ChinesListener chinesListener) {
        this.chinesListener = chinesListener;
    }
    /**
     * Loads the cover with high priority and no fade. Disk caching is off, so an image not held in
     * memory is fetched again. ic_error fills the view both while loading and when loading fails.
     */
    private void SetPicParams(String url,ImageView img)
    {
        RequestOptions mRequestOption = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.ic_error);
        Glide.with(context).load(url)
                .apply(mRequestOption)
                .into(img);
    }
}
