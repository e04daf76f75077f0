/*
 * Binds a ranked list of games, one row per item, showing rank badge, icon, names, one numeric
 * value, collect icon and up to four tags. The shared `type` field picks which value and label
 * each row shows. The collect icon starts from the item's own flag and is then overridden by the
 * signed-in user's collect list. Row, collect and tag clicks all go to the single
 * `ChinesListener`, which must be set before rows are tapped.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.graphics.Rect;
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

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.GamePaiHandData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.util.UIUtil;

/**
 * Items come from the library base adapter. Each row is drawn by the inner ViewHolder using
 * adapter-wide state: context, type and listener.
 */
public class XsPaiHangListByAdapter extends BaseByRecyclerViewAdapter<GamePaiHandData, BaseByViewHolder<GamePaiHandData>> {

    private ChinesListener chinesListener;
    private int type = 1;//1-价格，2-steam在线，3-期待值

    /**
     * Used both by Glide for icons and to size the tag rows' layout managers and spacing.
     */
    private Context context;
    public XsPaiHangListByAdapter(Context context) {
        this.context=context;

    }

    public XsPaiHangListByAdapter(Context context, List<GamePaiHandData> mlist) {
        super(mlist);
        this.context=context;
    }

    @NonNull
    @Override
    public BaseByViewHolder<GamePaiHandData> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_paihanglist);
    }

    /**
     * Only stores the mode. Rows already on screen keep their old label and value until they are
     * bound again.
     */
    public void setType(int type){
        this.type=type;
    }

    /**
     * Non-static inner class, so each bind reads the adapter's current type, context and listener
     * rather than copies taken at creation.
     */
    private class ViewHolder extends BaseByViewHolder<GamePaiHandData> {

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        /**
         * Runs on every bind, including for recycled rows, so every view that varies per item is
         * set again here.
         */
        protected void onBaseBindView(BaseByViewHolder<GamePaiHandData> holder, GamePaiHandData data, int position) {

            TextView tv_mark = holder.getView(R.id.tv_mark);
            ConstraintLayout cl_mark=holder.getView(R.id.cl_mark);
            ImageView civ_img = holder.getView(R.id.civ_img);
            TextView tv_title=holder.getView(R.id.tv_title);
            TextView tv_eName=holder.getView(R.id.tv_eName);
            //数值
            TextView tv_expectTime=holder.getView(R.id.tv_expectTime);
            //收藏按钮
            ImageView iv_collect=holder.getView(R.id.iv_collect);
            //游戏标签列表
            RecyclerView rv_tag=holder.getView(R.id.rv_tag);
            //数值标题
            TextView tv_expectTitle=holder.getView(R.id.expectTitle);


            //页面赋值
            if (type == 1){
                tv_expectTitle.setText("价格：");
                // String concatenation turns the price into text whatever its type. For any type
                // other than 1, 2 or 3, neither the label nor the value is set in this block.
                tv_expectTime.setText(""+data.getPrice());
            }else if (type == 2){
                tv_expectTitle.setText("steam在线：");
                // Modes 2 and 3 differ only in the label; both show the hits value.
                tv_expectTime.setText(data.getHits());
            }else if (type == 3){
                tv_expectTitle.setText("期待值：");
                tv_expectTime.setText(data.getHits());
            }
            //游戏图标
            SetPicParams(data.getImg(),civ_img);

            // Rank is the zero-based position plus one, so position 0 shows "1".
            tv_mark.setText((position+1)+"");

            //排号处理
            if (position == 0){
                // The first three ranks each get their own background. Position 3 and later share
                // xs_ph0.
                cl_mark.setBackgroundResource(R.mipmap.xs_ph1);
            }else if (position == 1){
                cl_mark.setBackgroundResource(R.mipmap.xs_ph2);
            }else if (position == 2){
                cl_mark.setBackgroundResource(R.mipmap.xs_ph3);
            }else {
                cl_mark.setBackgroundResource(R.mipmap.xs_ph0);
            }

            //游戏名字
            tv_title.setText(data.getName());
            tv_eName.setText(data.getEname());
            //收藏按钮点亮
            boolean collected = data.getCollect();
            // Default icon state from the item itself, before the user's own collect records are
            // consulted.
            if (data.getCollect()){
                iv_collect.setImageResource(R.mipmap.newxs_set_a);
            }else {
                iv_collect.setImageResource(R.mipmap.newxs_set);
            }

            // Only records with type "1" whose entity id equals this item's id count. A record
            // with a null status is skipped. When several records match, the last one in the list
            // decides both the icon and `collected`.
            if (DataHelper.getInstance().getUserinfo() != null && DataHelper.getInstance().getUserinfo().getCollectList() != null){
                for (int i = 0; i < DataHelper.getInstance().getUserinfo().getCollectList().size(); i++){
                    CollectData collPage = DataHelper.getInstance().getUserinfo().getCollectList().get(i);
                    if (collPage.getType().equals("1")){
                        if (collPage.getEntityid().equals(data.getId())){
                            if (collPage.getStatus() != null){
                                collected = collPage.getStatus().equals("1");
                                if (collPage.getStatus().equals("1")){
                                    iv_collect.setImageResource(R.mipmap.newxs_set_a);
                                }else {
                                    iv_collect.setImageResource(R.mipmap.newxs_set);
                                }
                            }
                        }
                    }
                }
            }


            // Sends "0" when the displayed state is collected and "1" otherwise. It uses the same
            // state as the icon, including the collect-list status applied above. Needs a listener
            // set through setChinesListener, because it is called without a null check.
            final boolean isCollected = collected;
            iv_collect.setOnClickListener(v -> {
                //点击后,如果已收藏则为取消收藏，反之收藏
                chinesListener.clickCollect(data.getId(),isCollected?"0":"1",position,data.getName());
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

            //游戏标签

             String tagStr=data.getTags();
            // Comma-separated tags become a list with empty pieces dropped. For example, "a,,b"
            // gives [a, b], and a null or empty string gives no tags.
            List<String> taglist = new ArrayList<>();
            //解析tag数组
            if(tagStr==null||"".equals(tagStr)){

            }else{
                String[] tagArray = tagStr.split(",");
                for(int i=0;i<tagArray.length;i++){
                    if(tagArray[i]==null||"".equals(tagArray[i])){
                    }else{
                        taglist.add(tagArray[i]);
                    }
                }
            }
            // Keeps only the first four tags. Six parsed tags show the first four.
            List<String> tempList = new ArrayList<>();
            for(int i=0;i<taglist.size();i++){
                if(i<4){
                    tempList.add(taglist.get(i));
                }
            }

            // A fresh horizontal layout manager and tag adapter are attached on each bind, so a
            // recycled row never shows the previous item's tags.
            LinearLayoutManager tagManager=new LinearLayoutManager(context);
            tagManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_tag.setLayoutManager(tagManager);

            // Rows are recycled, so the decoration is added only once per tag list. Adding it on
            // every bind would stack the spacing.
            if(rv_tag.getItemDecorationCount()==0){
                rv_tag.addItemDecoration(new RecyclerView.ItemDecoration() {
                    // 8dp is converted to pixels once, when the decoration is created, and added
                    // to the right of every tag.
                    int space= UIUtil.dip2px(context,8);
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.right=space;
                    }
                });
            }

            // Tag taps are forwarded unchanged to the adapter's listener.
            CatRepairTagAdapter tagAdapter=new CatRepairTagAdapter();
            tagAdapter.setTagListener(new CatRepairTagAdapter.TagListener() {
                @Override
                public void clickTag(String name) {
                    chinesListener.clickTag(name);
                }
            });
            tagAdapter.setTagList(tempList);
            rv_tag.setAdapter(tagAdapter);

            //条目点击事件
           holder.itemView.setOnClickListener(v -> {
                // A tap anywhere on the row reports the game's id and name. The collect icon
                // handles its own taps.
                chinesListener.clickItem(data.getId(),data.getName());
               ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

        }
    }
    //加载图片
    private void SetPicParams(String url,ImageView img){
        // The same icon serves as placeholder and error image. Nothing is written to the disk
        // cache, and the image appears without a fade.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.ic_error);
        Glide.with(context).load(url).apply(requestOptions).into(img);

    }


    public void setChinesListener(ChinesListener chinesListener){
        this.chinesListener=chinesListener;
    }
    /**
     * Callbacks are delivered by the adapter. For clickCollect, status is "1" to collect and "0"
     * to uncollect, and pos is the row's adapter position at bind time.
     */
    public interface ChinesListener{
        void clickItem(String id,String name);
        //收藏或取消收藏
        void clickCollect(String id,String status,int pos,String name);
        //点击标签
        void clickTag(String name);
    }

}
