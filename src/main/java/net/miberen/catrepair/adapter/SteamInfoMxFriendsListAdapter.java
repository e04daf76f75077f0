/*
 * Lists SteamFriendMxData entries, each as either a named friend or an invite slot. The slot is
 * chosen by whether the persona name is null or empty. A named friend gets its avatar loaded
 * through SetPicParams and its name shown. An empty entry shows the invite text and a local
 * default head image instead. The row and the invite text each have their own click handler, and
 * both pass the persona name to the optional ClickListener before tracking the click. The caller
 * sets the data with setList and must notify the adapter itself afterwards.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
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
import net.miberen.catrepair.data.steaminfo.SteamFriendMxData;
import net.miberen.catrepair.databinding.AdapterSteaminfoMxfriendsBinding;
import net.miberen.catrepair.view.GlideRoundTransform;

public class SteamInfoMxFriendsListAdapter extends RecyclerView.Adapter<SteamInfoMxFriendsListAdapter.ViewHolder>{
    /**
     * setList swaps this reference and does not notify the adapter. A null list yields zero rows.
     */
    private List<SteamFriendMxData> list = new ArrayList<>();
    private Context context;
    private ClickListener clickListener;

    public SteamInfoMxFriendsListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        AdapterSteaminfoMxfriendsBinding binding = AdapterSteaminfoMxfriendsBinding.inflate(
                LayoutInflater.from(viewGroup.getContext())
                ,viewGroup,false
        );
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        // An entry with a null or empty persona name becomes an invite slot. Both branches set the
        // visibility of tvInvite and tvName, so a recycled holder never keeps the other mode's
        // views. In the invite branch the header comes from a local resource, not from Glide.
        if (list.get(i).getPersonaname() == null || "".equals(list.get(i).getPersonaname())) {
            viewHolder.binding.tvInvite.setVisibility(View.VISIBLE);
            viewHolder.binding.tvName.setVisibility(View.GONE);
            viewHolder.binding.civHeader.setImageResource(R.mipmap.new_head);
        }
        else{
            SetPicParams(list.get(i).getAvatarfull(), viewHolder.binding.civHeader);
            viewHolder.binding.tvInvite.setVisibility(View.GONE);
            viewHolder.binding.tvName.setText(list.get(i).getPersonaname());
            viewHolder.binding.tvName.setVisibility(View.VISIBLE);
        }

        // tvInvite has its own click listener, so a tap on it is handled here rather than by the
        // row listener. For invite rows the value passed is the null or empty persona name.
        viewHolder.binding.tvInvite.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.clickInvite(list.get(i).getPersonaname());
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        viewHolder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                // The row click also passes the persona name, not a separate id, even though the
                // interface parameter is called id.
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
     * ic_error serves as both placeholder and error image. The load runs at high priority with no
     * crossfade and no disk cache, through a GlideRoundTransform built from the context and 10.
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

    public void setList(List<SteamFriendMxData> list) {
        this.list = list;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Both callbacks receive the persona name of the tapped entry, which can be null or empty for
     * invite rows.
     */
    public interface ClickListener{
        void clickInvite(String id);
        void clickItem(String id);
    }
}
