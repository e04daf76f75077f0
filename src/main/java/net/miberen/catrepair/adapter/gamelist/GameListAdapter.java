/*
 * Binds game-list summary rows (cover, name, like count, like icon and an optional private marker)
 * through the BaseByRecyclerViewAdapter library. SquareViewHolder binds each row from a
 * GameListListData.DataDTO, loads its cover with Glide and wires two click targets. Tapping the
 * like area flips the like state kept in DataHelper's user info under kind 5. It then updates the
 * icon, the count text and the item's flag, and reports the change through
 * OnItemClickListener.PraiseClick. Tapping the row reports clickItem, and the listener and
 * openType are set after construction and read at bind or click time.
 */
package net.miberen.catrepair.adapter.gamelist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.gamelist.GameListListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.view.CornerImageView;

public class GameListAdapter extends BaseByRecyclerViewAdapter<GameListListData.DataDTO, BaseByViewHolder<GameListListData.DataDTO>> {
    private Context context;
    private OnItemClickListener listener;
    /**
     * Only the value 1 makes binding touch tv_open; any other value leaves that view as the layout
     * or an earlier bind left it.
     */
    private int openType=0;
    @Override
    public BaseByViewHolder<GameListListData.DataDTO> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same holder and layout.
        return new SquareViewHolder(parent, R.layout.adapter_gamelist_all);
    }
    public GameListAdapter(Context context, List<GameListListData.DataDTO> plist) {
        super(plist);
        this.context=context;
    }
    public interface OnItemClickListener {
        /**
         * type is "positive" when a like was added and "del" when it was removed; pos is the bound
         * position and title the list's name.
         */
        void PraiseClick(int pos,String id,String type,String title);
        void clickItem(int pos,GameListListData.DataDTO game);
    }
    public void setListener(OnItemClickListener listener) {
        this.listener=listener;
    }
    public void setOpenType(int type){
        this.openType=type;
    }
    private class SquareViewHolder extends BaseByViewHolder<GameListListData.DataDTO> {


        SquareViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        /**
         * Looks up the row's views on every bind and fills them from dataDTO; i is the adapter
         * position, captured by both click lambdas.
         */
        @Override
        protected void onBaseBindView(BaseByViewHolder<GameListListData.DataDTO> baseByViewHolder, GameListListData.DataDTO dataDTO, int i) {

            CornerImageView civ_img=(CornerImageView) baseByViewHolder.getView(R.id.civ_img);
            TextView tv_name=(TextView) baseByViewHolder.getView(R.id.tv_name);
            ConstraintLayout cl_zan=(ConstraintLayout) baseByViewHolder.getView(R.id.cl_zan);

            ImageView iv_zan=(ImageView) baseByViewHolder.getView(R.id.iv_zan);
            TextView tv_num=(TextView) baseByViewHolder.getView(R.id.tv_num);
            TextView tv_open=(TextView) baseByViewHolder.getView(R.id.tv_open);
            SetPicParams(dataDTO.getGlimg(),civ_img);
            tv_name.setText(dataDTO.getGlname());
            tv_num.setText(dataDTO.getZan());
            // The icon at bind time follows the item's own iszan flag, while the click handler
            // below decides from DataHelper's stored like status instead.
            if (dataDTO.isIszan()){
                iv_zan.setImageResource(R.mipmap.iv_gamelist_zan);
            }else{
                iv_zan.setImageResource(R.mipmap.iv_gamelist_zan_nomal);
            }
            // The marker shows only when onlymyself is the string "1"; "0", null or any other
            // value hides it.
            if (openType==1){
               if("1".equals(dataDTO.getOnlymyself())){
                   tv_open.setVisibility(View.VISIBLE);
               }else if ("0".equals(dataDTO.getOnlymyself())){
                   tv_open.setVisibility(View.GONE);
               }else{
                   tv_open.setVisibility(View.GONE);
               }
            }
            cl_zan.setOnClickListener(view->{
                // Like state for kind 5 and this id is read from DataHelper, so a liked row is
                // un-liked and an un-liked row is liked.
                if(DataHelper.getInstance().getUserinfo().isFindLikeStatus(5,dataDTO.getId())){
                    iv_zan.setImageResource(R.mipmap.iv_gamelist_zan_nomal);
                    DataHelper.getInstance().getUserinfo().RemoveLikeStatus(5,dataDTO.getId());
                    // The new count is derived from the text now shown, with 0 passed as the parse
                    // fallback; e.g. "3" becomes "2".
                    int zan=NumberParseUtil.parseInt(tv_num.getText().toString(),0);
                    // A count of 0 is left untouched, so the shown number never goes below zero.
                    if(zan>0){
                        zan--;
                        tv_num.setText(zan+"");
                    }
                    dataDTO.setIszan(false);
                    if(listener!=null){
                        listener.PraiseClick(i,dataDTO.getId(),"del",dataDTO.getGlname());
                    }
                }else{

                    iv_zan.setImageResource(R.mipmap.iv_gamelist_zan);
                    DataHelper.getInstance().getUserinfo().AddLikeStatus(5,dataDTO.getId());
                    // Liking adds one to the shown count, e.g. "3" becomes "4".
                    int zan=NumberParseUtil.parseInt(tv_num.getText().toString(),0);
                    zan++;
                    tv_num.setText(zan+"");
                    dataDTO.setIszan(true);
                    if(listener!=null){
                        listener.PraiseClick(i,dataDTO.getId(),"positive",dataDTO.getGlname());
                    }
                }
                // The click is reported to ThinkingData analytics after the state change and the
                // listener call.
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });
            baseByViewHolder.itemView.setOnClickListener(view->{
                if(listener!=null){
                    listener.clickItem(i,dataDTO);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);

            });


        }
    }
    private void SetType(String type,TextView textView) {
        textView.setText(type);
    }
    private void SetPicParams(String url, ImageView img){
        // Uses the error image both as placeholder and on failure, skips Glide's transition
        // animation, and caches both the source and the transformed image on disk.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_error).priority(Priority.HIGH).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)//磁盘缓存策略
                .error(R.mipmap.ic_error);//加载失败时显示的图片

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(img);
    }
}
