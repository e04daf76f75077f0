/*
 * Binds game search results (GameInfoData) to rows of one layout. Each row shows a selection
 * marker, icon, name, release date, a horizontal strip of platform icons and a horizontal strip of
 * tags. Platform names from the item are matched, ignoring case, against ptnames, and the icon at
 * the same index in ptimgs is collected at most once per distinct image. A row click goes to the
 * listener from setListener and then to the analytics click tracker.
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

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.GameInfoData;
import net.miberen.catrepair.view.CornerImageView;

public class GameListSearchAdapter extends BaseByRecyclerViewAdapter<GameInfoData, BaseByViewHolder<GameInfoData>> {

    private Context context;
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Parallel to ptimgs: the name at index j maps to ptimgs[j], and both arrays hold 29 entries.
     * A new platform needs an entry at the same position in both arrays.
     */
    private String[] ptnames={"PC","PS3","PS2","XBOX360","Wii","NGC","PSP","NDS","3DS","PSV","Wii U","PS4","XBOXONE","HTCVive","OculusRift","PlayStationVR","3Glasses","GearVR","ANTVR","RazerOSVR","DeePoon","CardBoard","Switch","VR","PS5","Xbox Series X","XSX", "XBOXSERIESX", "Switch2"};

    /**
     * Several names share one image; for example PS3 (index 1) and PS2 (index 2) both map to
     * xs_ps.
     */
    private int[] ptimgs= new int[]{R.mipmap.xs_pc,R.mipmap.xs_ps,R.mipmap.xs_ps,R.mipmap.xs_xbox,R.mipmap.xs_wiiu,R.mipmap.xs_other,R.mipmap.xs_psv,R.mipmap.xs_psv,R.mipmap.xs_3ds,R.mipmap.xs_psv,
            R.mipmap.xs_wiiu,R.mipmap.xs_ps,R.mipmap.xs_xbox,R.mipmap.xs_vr,R.mipmap.xs_vr,R.mipmap.xs_ps,R.mipmap.xs_vr,R.mipmap.xs_vr,R.mipmap.xs_vr,R.mipmap.xs_vr,
            R.mipmap.xs_vr,R.mipmap.xs_vr,R.mipmap.xs_switch,R.mipmap.xs_vr,R.mipmap.xs_ps,R.mipmap.xs_xbox,R.mipmap.xs_xbox,R.mipmap.xs_xbox,R.mipmap.xs_switch2};


    public GameListSearchAdapter(Context context, List<GameInfoData> data) {
        super(data);
        this.context = context;
    }

    @Override
    public BaseByViewHolder<GameInfoData> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType.
        return new SquareViewHolder(parent, R.layout.adapter_gamelist_searchnormal);
    }


    private class SquareViewHolder extends BaseByViewHolder<GameInfoData> {
        SquareViewHolder(ViewGroup parent, @LayoutRes int layout) {
            super(parent, layout);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<GameInfoData> holder, GameInfoData item, int pos) {
            ImageView iv_img = holder.getView(R.id.iv_img);
            CornerImageView civ_img = holder.getView(R.id.civ_img);
            TextView tv_name = holder.getView(R.id.tv_name);
            TextView tv_type = holder.getView(R.id.tv_type);
            RecyclerView rv_plat = holder.getView(R.id.rv_plat);
            TextView tv_timeTitle = holder.getView(R.id.tv_timeTitle);
            TextView tv_time = holder.getView(R.id.tv_time);
            RecyclerView rv_tagList = holder.getView(R.id.rv_tagList);

            // Both branches set an image, so a recycled row never keeps the marker from its
            // previous item.
            if(item.isSelect){
                iv_img.setImageResource(R.mipmap.iv_gamelist_select);
            }else{
                iv_img.setImageResource(R.drawable.bg_gamelist_notselect);
            }

            Glide.with(context).load(item.getIcon()).into(civ_img);
            tv_name.setText(item.getName());
            // A fresh layout manager and adapter are made on each bind, so a recycled row lists
            // only this item's platforms and tags.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_plat.setLayoutManager(linearLayoutManager);
            // Example: yxpt ["ps4", "PS5", "Switch"] matches index 11 (xs_ps), then index 24
            // (xs_ps again, skipped by isfind), then index 22 (xs_switch), giving [xs_ps,
            // xs_switch] in yxpt order. Names must match whole, so "wii u" matches only "Wii U"
            // and not "Wii".
            ArrayList<Integer> imgarray=new ArrayList<>();
            for(int i=0;i<item.getYxpt().size();i++){
                for(int j=0;j<ptnames.length;j++){
                    if(ptnames[j].toLowerCase().equals(item.getYxpt().get(i).toLowerCase()) && !isfind(ptimgs[j],imgarray)){
                        imgarray.add(ptimgs[j]);
                    }
                }
            }
            GameListPlatAdapter gameListPlatAdapter=new GameListPlatAdapter(context);
            gameListPlatAdapter.setvImgs(imgarray);
            rv_plat.setAdapter(gameListPlatAdapter);
            tv_time.setText(item.getSaledate());
            LinearLayoutManager linearLayoutManagerTag = new LinearLayoutManager(context);
            linearLayoutManagerTag.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_tagList.setLayoutManager(linearLayoutManagerTag);
            // Tags go through GameListTagSearchAdapter, which reads each tag's tname field.
            GameListTagSearchAdapter gameListTagAdapter=new GameListTagSearchAdapter();
            gameListTagAdapter.setVxstags(item.getTag());
            rv_tagList.setAdapter(gameListTagAdapter);



            // The listener is read when the click happens, so one set after binding still receives
            // clicks. pos is the position at bind time.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.clickItem(pos, item);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * This adapter only ever calls clickItem.
     */
    public interface OnItemClickListener {
        void clickItem(int pos, GameInfoData data);

        void clickGame(int pos);


    }

    /**
     * Linear scan of the collected images. array.get(i) is unboxed before the == compare, so
     * values are compared, not Integer objects.
     */
    public boolean isfind(int img,ArrayList<Integer> array){
        for(int i=0;i<array.size();i++){
            if(array.get(i)==img){
                return true;
            }
        }
        return false;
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
