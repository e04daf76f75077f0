/*
 * Lists SteamFriendData entries, reusing the same row binding as the invite-capable friends
 * adapter. Each bind loads the friend's full avatar through SetPicParams and shows the persona
 * name. The invite text is never touched here, so it keeps whatever visibility the layout gives
 * it. The caller sets the data with setList and must notify the adapter itself. A row tap passes
 * the persona name to the optional ClickListener and is then tracked.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.steaminfo.SteamFriendData;
import net.miberen.catrepair.databinding.AdapterSteaminfoMxfriendsBinding;
import net.miberen.catrepair.view.GlideRoundTransform;

public class SteamInfoSteamFriendsListAdapter extends RecyclerView.Adapter<SteamInfoSteamFriendsListAdapter.ViewHolder>{
    /**
     * setList swaps this reference without a notify, and getItemCount reads a null list as empty.
     */
    private List<SteamFriendData> list = new ArrayList<>();
    private Context context;

    private ClickListener clickListener;

    public SteamInfoSteamFriendsListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public SteamInfoSteamFriendsListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // This inflates AdapterSteaminfoMxfriendsBinding, the layout that
        // SteamInfoMxFriendsListAdapter also uses, so a change to that layout affects both
        // adapters.
        AdapterSteaminfoMxfriendsBinding binding = AdapterSteaminfoMxfriendsBinding.inflate(
                LayoutInflater.from(viewGroup.getContext())
                ,viewGroup,false
        );
        return new SteamInfoSteamFriendsListAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SteamInfoSteamFriendsListAdapter.ViewHolder viewHolder, int i) {
        // Unlike the Mx friends adapter, there is no branch for an empty name. Every entry gets a
        // Glide avatar load and a name, even when the name is empty.
        SetPicParams(list.get(i).getAvatarfull(),viewHolder.binding.civHeader);
        viewHolder.binding.tvName.setText(list.get(i).getPersonaname());

        viewHolder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                // The persona name is passed as the callback's id argument.
                clickListener.clickItem(list.get(i).getPersonaname());
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private AdapterSteaminfoMxfriendsBinding binding;

        public ViewHolder(AdapterSteaminfoMxfriendsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * ic_error is used as placeholder and error image. The load runs at high priority, without
     * animation or disk cache, and uses a GlideRoundTransform built from the context and 10.
     */
    private void SetPicParams(String pic,ImageView view){
        GlideRoundTransform roundTransform = new GlideRoundTransform(context,10);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.ic_error);
        options.priority(Priority.HIGH);
        options.dontAnimate();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.transform(roundTransform);
        options.error(R.mipmap.ic_error);
        Glide.with(context).load(pic).apply(options).into(view);
    }

    public void setList(List<SteamFriendData> list) {
        this.list = list;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener{
        void clickItem(String id);
    }
}
