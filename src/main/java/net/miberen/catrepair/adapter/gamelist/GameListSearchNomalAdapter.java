/*
 * Fills the same search row layout from NewXSPaiHangData, whose platform images (vImgs) and tags
 * (vxstags) come already prepared, so no platform name matching happens here. The type field
 * decides whether the selection marker is drawn. A row click goes to the listener from setListener
 * and then to the analytics click tracker.
 */
package net.miberen.catrepair.adapter.gamelist;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.NewXSPaiHangData;
import net.miberen.catrepair.view.CornerImageView;

public class GameListSearchNomalAdapter extends BaseByRecyclerViewAdapter<NewXSPaiHangData, BaseByViewHolder<NewXSPaiHangData>> {

    private Context context;
    private OnItemClickListener listener;
    /**
     * 0, the default, draws the selection marker on each bind; any other value leaves iv_img as
     * the layout or an earlier bind left it.
     */
    private int type=0;



    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public GameListSearchNomalAdapter(Context context,List<NewXSPaiHangData> data) {
        super(data);
        this.context=context;
    }


    @Override
    public BaseByViewHolder<NewXSPaiHangData> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SquareViewHolder(parent, R.layout.adapter_gamelist_searchnormal);
    }

    private class SquareViewHolder extends BaseByViewHolder<NewXSPaiHangData> {
        SquareViewHolder(ViewGroup parent, @LayoutRes int layout) {
            super(parent, layout);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<NewXSPaiHangData> holder, NewXSPaiHangData item, int pos) {
            ImageView iv_img = holder.getView(R.id.iv_img);
            CornerImageView civ_img = holder.getView(R.id.civ_img);
            TextView tv_name = holder.getView(R.id.tv_name);
            TextView tv_type = holder.getView(R.id.tv_type);
            RecyclerView rv_plat = holder.getView(R.id.rv_plat);
            TextView tv_timeTitle = holder.getView(R.id.tv_timeTitle);
            TextView tv_time = holder.getView(R.id.tv_time);
            RecyclerView rv_tagList = holder.getView(R.id.rv_tagList);

            // The marker is only touched when type is 0; see the type field.
            if (type==0) {
                if (item.isSelect) {
                    iv_img.setImageResource(R.mipmap.iv_gamelist_select);
                } else {
                    iv_img.setImageResource(R.drawable.bg_gamelist_notselect);
                }
            }

            // Loaded with Glide's default options, without the placeholder and error image that
            // SetPicParams sets up.
            Glide.with(context).load(item.img).into(civ_img);
            tv_name.setText(item.title);
            // New layout managers and adapters per bind keep a recycled row from showing the
            // previous item's platforms or tags.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_plat.setLayoutManager(linearLayoutManager);
            GameListPlatAdapter gameListPlatAdapter=new GameListPlatAdapter(context);
            // vImgs is taken as a ready list of image resources and handed over as is.
            gameListPlatAdapter.setvImgs((item.vImgs));
            rv_plat.setAdapter(gameListPlatAdapter);
            tv_time.setText(item.saledate);
            LinearLayoutManager linearLayoutManagerTag = new LinearLayoutManager(context);
            linearLayoutManagerTag.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_tagList.setLayoutManager(linearLayoutManagerTag);
            // Unlike the GameInfoData search adapter, this uses GameListTagAdapter, which reads
            // each tag's name field rather than tname.
            GameListTagAdapter gameListTagAdapter=new GameListTagAdapter();
            gameListTagAdapter.setVxstags((item.vxstags));
            rv_tagList.setAdapter(gameListTagAdapter);

            // pos is fixed at bind time; the listener is read at click time, so it may be set
            // after binding.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.clickItem(pos, item);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Does not notify the adapter, so rows already bound keep their marker state until they are
     * bound again.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * This adapter only ever calls clickItem.
     */
    public interface OnItemClickListener {
        void clickItem(int pos, NewXSPaiHangData data);

        void clickGame(int pos);

    }

    /**
     * Loads src into view at high priority without animation, caching on disk, and shows ic_error
     * both while loading and on failure.
     */
    private void SetPicParams(String src, ImageView view) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)  //缓存策略
                .error(R.mipmap.ic_error);

        Glide
                .with(context)
                .load(src)
                .apply(requestOptions)
                .into(view);
    }

}
