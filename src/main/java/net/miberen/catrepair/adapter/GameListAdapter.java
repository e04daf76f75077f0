/*
 * Binds game entries into rows of a BaseByRecyclerViewAdapter list. Each row has a rounded cover
 * image, the getOdayname and getEname texts, the sale date, and a collect icon. It also has a
 * horizontal row of platforms from SaleSoonPlatAdapter and a row of at most four tags from
 * CatRepairTagAdapter. The collect icon starts from the entry's isCollect flag and is then
 * overridden by matching entries in the collect list cached in DataHelper's user info. Taps go to
 * the OnItemClickListener: the icon calls collect with the game id, a requested status, the
 * position and the name, and the row calls ClickItem with the id and name.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.games.GameData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.database.UserInfo;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.GlideRoundTransform;

public class GameListAdapter extends BaseByRecyclerViewAdapter<GameData, BaseByViewHolder<GameData>> {
    private Context context;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void ClickItem(String odaid,String gameName);
        void PraiseClick(int position,String id,String type);
        void collect(String id,String status,int position,String type);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public GameListAdapter(Context context){
        this.context=context;
    }
    @Override
    public BaseByViewHolder<GameData> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the adapter_gamelist layout; viewType is ignored.
        return new ViewHolder(parent,R.layout.adapter_gamelist);
    }
    /**
     * Loads the cover with a GlideRoundTransform built with 10, using ic_error as both placeholder
     * and error image. The request has high priority, no animation and DiskCacheStrategy.NONE, so
     * the picture is not written to Glide's disk cache and is fetched again whenever it is not in
     * memory.
     */
    private void SetPicParams(String url,ImageView img){
        GlideRoundTransform roundTransform=new GlideRoundTransform(context,10);
        RequestOptions requestOptions=new RequestOptions().placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(roundTransform).error(R.mipmap.ic_error);
        Glide.with(context).load(url).apply(requestOptions).into(img);

    }

    /**
     * 设置圆形头像
     */
    private void SetRoundHeadIcon(String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }
    /**
     * All child views are looked up by id on every bind, and every setting below is applied on
     * each bind because the base class reuses holders.
     */
    private class ViewHolder extends BaseByViewHolder<GameData>{
        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<GameData> holder, GameData bean, int position) {
            CornerImageView civ_img=holder.getView(R.id.civ_img);
            ImageView iv_label=holder.getView(R.id.iv_label);
            ImageView iv_collect=holder.getView(R.id.iv_collect);
            TextView tv_title=holder.getView(R.id.tv_title);
            TextView tv_eName=holder.getView(R.id.tv_eName);
            TextView tv_updateTime=holder.getView(R.id.tv_updateTime);
            RecyclerView rv_plat=holder.getView(R.id.rv_plat);
            RecyclerView rv_tag=holder.getView(R.id.rv_tag);
            SetPicParams(bean.getOdayimg(),civ_img);
            tv_title.setText(bean.getOdayname());
            tv_eName.setText(bean.getEname());
            // The icon is set in both branches so a recycled row never keeps the previous game's
            // state; the collect-list scan below can then change it.
            if(bean.isCollect()){
                iv_collect.setImageResource(R.mipmap.newxs_set_a);
            }else{
                iv_collect.setImageResource(R.mipmap.newxs_set);
            }
            // Collect entries of type "1" whose entityid equals the game's odayid override the
            // icon. Status "1" shows the filled newxs_set_a, any other non-null status shows the
            // plain one, and a null status leaves the icon as it is. With several matches, the
            // last one wins.
            UserInfo userinfo=DataHelper.getInstance().getUserinfo();
            if(userinfo!=null){
                if(DataHelper.getInstance().getUserinfo().getCollectList()!=null) {
                    for (int j = 0; j < DataHelper.getInstance().getUserinfo().getCollectList().size(); j++) {
                        CollectData collectData=DataHelper.getInstance().getUserinfo().getCollectList().get(j);
                        if (collectData.getType().equals("1")) {
                            if (collectData.getEntityid().equals(bean.getOdayid())) {
                                if(collectData.getStatus()!=null) {
                                    if (collectData.getStatus().equals("1")) {
                                        iv_collect.setImageResource(R.mipmap.newxs_set_a);
                                    } else {
                                        iv_collect.setImageResource(R.mipmap.newxs_set);
                                    }
                                }
                        }
                    }

                }

            }
        }
            // The requested status comes from bean.isCollect() alone: "0" for a collected game and
            // "1" otherwise. For example, an uncollected game sends collect(id, "1", position,
            // name).
            iv_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        if(bean.isCollect()){
                            listener.collect(bean.getOdayid(),"0",position,bean.getOdayname());
                        }else{
                            listener.collect(bean.getOdayid(),"1",position,bean.getOdayname());
                        }
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            tv_updateTime.setText(bean.getSaledate());
            // Both scroll directions are disabled, so the nested platform row never scrolls on its
            // own inside the list item.
            LinearLayoutManager layoutManager=new LinearLayoutManager(context){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rv_plat.setLayoutManager(layoutManager);
            // Decorations stay on a recycled RecyclerView. The count check stops a rebind from
            // adding another decoration and widening the gaps each time.
            if(rv_plat.getItemDecorationCount()==0){
                rv_plat.addItemDecoration(new RecyclerView.ItemDecoration() {
                    int space= UIUtil.dip2px(context,14.0);
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        //除最后一个外，右侧加上间距
                        int itemCount =state.getItemCount()-1;
                        int pos =parent.getChildLayoutPosition(view);
                        if(pos==RecyclerView.NO_POSITION)
                            return;
                        // For three platforms, itemCount is 2, so positions 0 and 1 get the 14dp
                        // right gap (converted by UIUtil.dip2px) and position 2 gets none.
                        if(pos!=itemCount){
                            outRect.right =space;
                        }
                    }
                });
            }


            // A null platform list clears the adapter so a recycled row does not keep the previous
            // game's platforms. Otherwise a fresh SaleSoonPlatAdapter is built on every bind.
            if(bean.getYxpt()!=null){
                SaleSoonPlatAdapter platAdapter=new SaleSoonPlatAdapter(context);
                platAdapter.setPlatList(bean.getYxpt());
                rv_plat.setAdapter(platAdapter);
            }else{
                rv_plat.setAdapter(null);
            }
            if(rv_tag.getItemDecorationCount()==0){
                rv_tag.addItemDecoration(new RecyclerView.ItemDecoration() {
                    int space= UIUtil.dip2px(context,8.0);
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        //除最后一个外，右侧加上间距
                        int itemCount =state.getItemCount()-1;
                        int pos =parent.getChildLayoutPosition(view);
                        if(pos==RecyclerView.NO_POSITION)
                            return;
                        // Same rule with 8dp: every tag except the last gets a right gap.
                        if(pos!=itemCount){
                            outRect.right =space;
                        }
                    }
                });
            }

            // A separate non-scrolling horizontal manager is needed for the tag row, since a
            // LayoutManager can serve only one RecyclerView.
            LinearLayoutManager layoutManager1=new LinearLayoutManager(context){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
            rv_tag.setLayoutManager(layoutManager1);
            if(rv_tag.getItemDecorationCount()==0){
                rv_tag.addItemDecoration(new RecyclerView.ItemDecoration() {
                    int space= UIUtil.dip2px(context,8.0);
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.right =space;
                    }
                });
            }
            // Splits the comma-separated tag string, drops empty pieces, then keeps only the first
            // four. For example, "RPG,,Action,Indie,Co-op,PvP" yields RPG, Action, Indie and
            // Co-op. A null or empty string gives an empty tag row.
            String tag=bean.getTag();
            List<String> tempList0=new ArrayList<>();
            if(tag!=null&&!"".equals(tag)){
                String[] arrTag=tag.split(",");
                for(int i=0;i<arrTag.length;i++){
                    if(arrTag[i]!=null&&!"".equals(arrTag[i])){
                        tempList0.add(arrTag[i]);

                    }
                }
            }
            List<String> tempList1=new ArrayList<>();
            for(int j=0;j<tempList0.size();j++){
                if(j<4){
                    tempList1.add(tempList0.get(j));
                }

            }
            // A new tag adapter is built on each bind with the trimmed list, replacing whatever
            // the recycled row showed.
            CatRepairTagAdapter tagAdapter=new CatRepairTagAdapter();
            tagAdapter.setTagListener(new CatRepairTagAdapter.TagListener() {
                @Override
                public void clickTag(String name) {

                }
            });
            tagAdapter.setTagList(tempList1);
            rv_tag.setAdapter(tagAdapter);
            // A row tap reports the game's odayid and odayname through ClickItem.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.ClickItem(bean.getOdayid(),bean.getOdayname());
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

}
