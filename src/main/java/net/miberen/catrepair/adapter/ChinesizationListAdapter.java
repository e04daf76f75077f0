/*
 * Renders a ranked list of HanhuaHopeDTO entries. Each row has a poster, a rank badge, two names,
 * a count text and up to four tags in a nested horizontal list. The type field switches each row
 * between a collect icon (0) and a request button (1). Both start from the item's isCollect flag,
 * then matching records in the DataHelper user's collect list override them. Row, icon, button and
 * tag taps go to the ChinesListener as ids, names, tag text or a requested "0"/"1" state. Nothing
 * here changes any state after a tap.
 */
package net.miberen.catrepair.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.HanhuaHopeDTO;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.AdapterChinesizationlistBinding;
import net.miberen.catrepair.util.UIUtil;

public class ChinesizationListAdapter extends RecyclerView.Adapter<ChinesizationListAdapter.ViewHolder> {

    /**
     * Held by reference. getList returns this same object, and setList replaces it without
     * notifying.
     */
    List<HanhuaHopeDTO> list = new ArrayList<>();

    private Context context;
    private ChinesListener chinesListener;
    /**
     * Values other than 0 and 1 leave both views at whatever visibility the recycled row last had.
     */
    private int type = 0;//0:显示收藏图标 1:显示求汉化按钮

    public ChinesizationListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterChinesizationlistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        SetPicParams(list.get(position).getVerticalpic(), holder.binding.civImg);

        // The rank is the 1-based position. Positions 0 to 2 get their own badge backgrounds and
        // every later position shares xs_ph0, so position 5 shows "6" on xs_ph0.
        holder.binding.tvMark.setText((position + 1) + "");
        if (position == 0) {
            holder.binding.clMark.setBackgroundResource(R.mipmap.xs_ph1);
        } else if (position == 1) {
            holder.binding.clMark.setBackgroundResource(R.mipmap.xs_ph2);
        } else if (position == 2) {
            holder.binding.clMark.setBackgroundResource(R.mipmap.xs_ph3);
        } else {
            holder.binding.clMark.setBackgroundResource(R.mipmap.xs_ph0);
        }
        holder.binding.tvTitle.setText(list.get(position).getName());
        holder.binding.tvEName.setText(list.get(position).getEname());
        holder.binding.tvExpectTime.setText(list.get(position).getHopenum());

        // This icon state is only a default. A matching collect record in the loop below can
        // replace it.
        if (list.get(position).isCollect()) {
            holder.binding.ivCollect.setImageResource(R.mipmap.newxs_set_a);
        } else {
            holder.binding.ivCollect.setImageResource(R.mipmap.newxs_set);
        }

        if (type == 0) {
            holder.binding.ivCollect.setVisibility(View.VISIBLE);
            holder.binding.tvHanhua.setVisibility(View.GONE);
        } else if (type == 1) {
            holder.binding.ivCollect.setVisibility(View.GONE);
            holder.binding.tvHanhua.setVisibility(View.VISIBLE);
        }

        // The button text, background and colour are always reset from isCollect, even when the
        // button is hidden, so recycled rows start from the item's own flag.
        if (list.get(position).isCollect()) {
            holder.binding.tvHanhua.setText("已请求");
            holder.binding.tvHanhua.setBackgroundResource(R.drawable.bg_editcollect_ready);
            holder.binding.tvHanhua.setTextColor(context.getResources().getColor(R.color.dn_color_send_content));
        } else {
            holder.binding.tvHanhua.setText("求汉化");
            holder.binding.tvHanhua.setBackgroundResource(R.drawable.bg_editcollect_normal);
            holder.binding.tvHanhua.setTextColor(context.getResources().getColor(R.color.white));
        }

        //判断是否有收藏
        boolean collected = list.get(position).isCollect();
        // The loop checks every record and never breaks, so the last matching record wins. In type
        // 1 mode only type "7" records matter and they set the button. In any other mode only type
        // "1" records matter and they set the icon.
        if (DataHelper.getInstance().getUserinfo() != null && DataHelper.getInstance().getUserinfo().getCollectList() != null) {
            for (int i = 0; i < DataHelper.getInstance().getUserinfo().getCollectList().size(); i++) {
                CollectData collectData = DataHelper.getInstance().getUserinfo().getCollectList().get(i);
                if (1 == type) {
                    if (collectData.getType().equals("7") && collectData.getEntityid().equals(list.get(position).getId())) {
                        // A null status leaves the isCollect-based button styling in place.
                        if (collectData.getStatus() != null) {
                            if (collectData.getStatus().equals("1")) {
                                holder.binding.tvHanhua.setText("已请求");
                                holder.binding.tvHanhua.setTextColor(context.getResources().getColor(R.color.dn_color_send_content));
                                holder.binding.tvHanhua.setBackgroundResource(R.drawable.bg_editcollect_ready);
                            } else {
                                holder.binding.tvHanhua.setText("求汉化");
                                holder.binding.tvHanhua.setTextColor(context.getResources().getColor(R.color.white));
                                holder.binding.tvHanhua.setBackgroundResource(R.drawable.bg_editcollect_normal);
                            }
                        }
                    }
                } else {
                    if (collectData.getType().equals("1") && collectData.getEntityid().equals(list.get(position).getId())) {
                        // Example: isCollect is false but a type "1" record for this id has status
                        // "1". The icon turns to newxs_set_a, collected becomes true, and an icon
                        // tap then sends "0".
                        collected = collectData.getStatus().equals("1");
                        if (collectData.getStatus().equals("1")) {
                            holder.binding.ivCollect.setImageResource(R.mipmap.newxs_set_a);
                        } else {
                            holder.binding.ivCollect.setImageResource(R.mipmap.newxs_set);
                        }
                    }
                }
            }
        }

        // The lambda needs an effectively final copy because collected is reassigned inside the
        // loop.
        final boolean shownCollect = collected;
        holder.binding.ivCollect.setOnClickListener(v -> {
            // The icon requests the inverse of the state it shows, "0" when collected and "1"
            // otherwise. The button requests the inverse of the item's isCollect flag.
            chinesListener.clickCollect(list.get(position).getId(), shownCollect ? "0" : "1", position, list.get(position).getName());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Example: a type "7" record with status "1" shows "已请求". If isCollect is false, a tap
        // here still sends "1", because this request reads only isCollect.
        holder.binding.tvHanhua.setOnClickListener(v -> {
            chinesListener.clickCollect(list.get(position).getId(), list.get(position).isCollect() ? "0" : "1", position, list.get(position).getName());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // tag9 is a comma-separated list, and empty pieces are skipped. For example, "a,,b,c,d,e"
        // yields a, b, c, d and e.
        String tag9 = list.get(position).getTag9();
        List<String> vTag = new ArrayList<>();
        if (tag9 != null && !"".equals(tag9)) {
            String[] secontag = tag9.split(",");
            for (int i = 0; i < secontag.length; i++) {
                if (secontag[i] != null && !"".equals(secontag[i])) vTag.add(secontag[i]);
            }
        }

        // Keeps at most the first four tags, so the example above shows a, b, c and d.
        List<String> second = new ArrayList<>();
        for (int i = 0; i < vTag.size(); i++) {
            if (i < 4) second.add(vTag.get(i));
        }

        // Each bind installs a new horizontal layout manager on the nested tag list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.binding.rvTag.setLayoutManager(layoutManager);

        // The guard stops recycled rows from stacking another 8dp right offset on every rebind.
        if (holder.binding.rvTag.getItemDecorationCount() == 0) {
            holder.binding.rvTag.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(context, 8);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.right = space;
                }
            });
        }

        // A fresh tag adapter per bind forwards each tapped tag's text to the ChinesListener.
        CatRepairTagAdapter tagAdapter = new CatRepairTagAdapter();
        tagAdapter.setTagListener(new CatRepairTagAdapter.TagListener() {
            @Override
            public void clickTag(String tagName) {
                chinesListener.clickTag(tagName);
            }
        });
        tagAdapter.setTagList(second);
        holder.binding.rvTag.setAdapter(tagAdapter);

        // A tap on the row reports the entry id and name.
        holder.itemView.setOnClickListener(v -> {
            chinesListener.clickItem(list.get(position).getId(), list.get(position).getName());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // Guards against setList having stored null.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AdapterChinesizationlistBinding binding;

        public ViewHolder(@NonNull AdapterChinesizationlistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Same Glide options as the other adapters: ic_error placeholder and error image, disk cache
     * off, no animation.
     */
    private void SetPicParams(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.ic_error);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public void setList(List<HanhuaHopeDTO> list) {
        this.list = list;
    }

    public List<HanhuaHopeDTO> getList() {
        return list;
    }

    public void setChinesListener(ChinesListener chinesListener) {
        this.chinesListener = chinesListener;
    }

    /**
     * Read at bind time, so rows already on screen keep their mode until they are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }

    public interface ChinesListener {
        void clickItem(String id, String name);

        /**
         * The type argument is the requested state: "1" to collect or request, "0" to undo.
         */
        void clickCollect(String id, String type, int position, String name);

        void clickTag(String tagName);
    }
}
