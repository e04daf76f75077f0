/*
 * Shows a RecyclerView list of users, each row with an avatar, a name, an optional level badge and
 * a follow button. The button's label and style come from three sources: the row's isIsfollow
 * flag, the adapter's type string, and the collect list cached in DataHelper's user info. The list
 * is supplied through setList and read both when binding and again when a click fires, at the
 * position captured during binding. Taps go to the single ClickListener: the row opens the user
 * through clickUser, and the follow button calls clickCollect with the uid, a status string and
 * the position. Each click also records an analytics event through ThinkingDataAutoTrackHelper.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.attentionandfans.FansData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.AdapterFanslistBinding;
import net.miberen.catrepair.tool.NumberParseUtil;

public class FansListAdapter extends RecyclerView.Adapter<FansListAdapter.ViewHolder>{
    private Context context;
    private List<FansData> list=new ArrayList<>();
    /**
     * Single callback receiver. Every click handler checks it for null, so a tap before
     * setListener only records the analytics event.
     */
    private FansListAdapter.ClickListener listener;
    /**
     * Selects the follow-button variant. With "1", non-mutual rows start as followed and every
     * button tap requests status "0". With any other value, they start as not followed and the tap
     * picks "0" or "1" from isIsfollow. It must be non-null, since it is compared with
     * type.equals.
     */
    private String type="1";
    /**
     * The context supplies Glide's lifecycle and the color resources used while binding.
     */
    public FansListAdapter(Context context,String type){
        this.context=context;
        this.type=type;
    }
    @NonNull
    @Override
    public FansListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the row with the parent's context and attachToParent false, because
        // RecyclerView attaches the view itself.
        return new ViewHolder(AdapterFanslistBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull FansListAdapter.ViewHolder holder, int position) {
        // Loads the avatar URL through Glide into civFans, tied to the adapter's context rather
        // than to the row.
        Glide.with(context).load(list.get(position).getUicon()).into(holder.binding.civFans);
        holder.binding.tvUserName.setText(list.get(position).getUname());
        // Mutual followers first get the "互相关注" (mutual follow) style, and the collect-list scan
        // below may override it. Every branch sets text, color and background together because
        // holders are recycled.
        if(list.get(position).isIsfollow()){
            holder.binding.tvAttention.setText("互相关注");
            holder.binding.tvAttention.setTextColor(context.getResources().getColor(R.color.dn_color_search_attention));
            holder.binding.tvAttention.setBackgroundResource(R.drawable.bg_attention_back);
            // Cached collect entries of type "6" whose entityid equals this row's uid override the
            // default. Status "1" keeps the mutual label; any other status switches to the plain
            // "关注" (follow) style. If several entries match, the last one in the list wins. Every
            // entry needs non-null type, and matching ones non-null entityid and status, because
            // equals is called on them.
            if(DataHelper.getInstance().getUserinfo()!=null) {
                if(DataHelper.getInstance().getUserinfo().getCollectList()!=null) {
                    for (int j = 0; j < DataHelper.getInstance().getUserinfo().getCollectList().size(); j++) {
                        if(DataHelper.getInstance().getUserinfo().getCollectList().get(j).getType().equals("6")){
                            if(DataHelper.getInstance().getUserinfo().getCollectList().get(j).getEntityid().equals(list.get(position).getUid())){
                                if(DataHelper.getInstance().getUserinfo().getCollectList().get(j).getStatus().equals("1")){
                                    holder.binding.tvAttention.setText("互相关注");
                                    holder.binding.tvAttention.setTextColor(context.getResources().getColor(R.color.dn_color_search_attention));
                                    holder.binding.tvAttention.setBackgroundResource(R.drawable.bg_attention_back);
                                }else{
                                    holder.binding.tvAttention.setText("关注");
                                    holder.binding.tvAttention.setTextColor(context.getResources().getColor(R.color.white));
                                    holder.binding.tvAttention.setBackgroundResource(R.drawable.bg_attention_ready);
                                }
                            }

                        }
                    }
                }

            }
        }else{
            // Non-mutual rows start as "已关注" (followed) in type "1" lists and as "关注" otherwise.
            // For example, with type "2" and no matching collect entry, the button reads "关注" with
            // white text on the ready background.
            if(type.equals("1")){
                holder.binding.tvAttention.setText("已关注");
                holder.binding.tvAttention.setTextColor(context.getResources().getColor(R.color.dn_color_search_attention));
                holder.binding.tvAttention.setBackgroundResource(R.drawable.bg_attention_back);
            }else{
                holder.binding.tvAttention.setText("关注");
                holder.binding.tvAttention.setTextColor(context.getResources().getColor(R.color.white));
                holder.binding.tvAttention.setBackgroundResource(R.drawable.bg_attention_ready);

            }
            // Same type "6" override as in the mutual branch, except that status "1" here gives
            // "已关注" rather than the mutual label.
            if (DataHelper.getInstance().getUserinfo() != null) {
                if (DataHelper.getInstance().getUserinfo().getCollectList() != null) {
                    for (int j = 0; j < DataHelper.getInstance().getUserinfo().getCollectList().size(); j++) {
                        if (DataHelper.getInstance().getUserinfo().getCollectList().get(j).getType().equals("6")) {
                            if (DataHelper.getInstance().getUserinfo().getCollectList().get(j).getEntityid().equals(list.get(position).getUid())) {
                                if (DataHelper.getInstance().getUserinfo().getCollectList().get(j).getStatus().equals("1")) {
                                    holder.binding.tvAttention.setText("已关注");
                                    holder.binding.tvAttention.setTextColor(context.getResources().getColor(R.color.dn_color_search_attention));
                                    holder.binding.tvAttention.setBackgroundResource(R.drawable.bg_attention_back);
                                } else {
                                    holder.binding.tvAttention.setText("关注");
                                    holder.binding.tvAttention.setTextColor(context.getResources().getColor(R.color.white));
                                    holder.binding.tvAttention.setBackgroundResource(R.drawable.bg_attention_ready);
                                }
                            }

                        }
                    }
                }

            }


        }
        // The badge shows only for a non-null, non-empty grade. For example, grade "7" shows
        // "Lv.7" in the 7–9 band style. Otherwise the badge is GONE, so it takes no space.
        if(list.get(position).getGrade()!=null&&!"".equals(list.get(position).getGrade())){
            holder.binding.tvUserGrade.setVisibility(View.VISIBLE);
            holder.binding.tvUserGrade.setText("Lv."+list.get(position).getGrade());
            setGradeShow(list.get(position).getGrade(),holder.binding.tvUserGrade);
        }else{
            holder.binding.tvUserGrade.setVisibility(View.GONE);
        }
        // The last row hides its view element with INVISIBLE, which keeps its space, while every
        // other row shows it. Both cases are set because a recycled holder may have been the last
        // row before.
        if( position == (list.size())-1){
            holder.binding.view.setVisibility(View.INVISIBLE);
        }else{
            holder.binding.view.setVisibility(View.VISIBLE);
        }
        holder.binding.tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.clickUser(list.get(position).getUid());
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Follow-button tap. In type "1" lists it always requests status "0". Otherwise it sends
        // "0" for a mutual follower and "1" for anyone else, together with the uid and the bound
        // position. It decides only from isIsfollow and type, not from the collect-list override
        // that shaped the label.
        holder.binding.tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type.equals("1")) {

                        if(listener!=null){
                            listener.clickCollect(list.get(position).getUid(),"0",position);
                        }

                }else{
                    if(list.get(position).isIsfollow()){

                            if(listener!=null){
                                listener.clickCollect(list.get(position).getUid(),"0",position);
                            }

                    }else{
                        if(listener!=null){
                            listener.clickCollect(list.get(position).getUid(),"1",position);
                        }
                    }

                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Tapping the row itself reports only the uid through clickUser.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.clickUser(list.get(position).getUid());
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 when setList was given null, so the RecyclerView shows nothing instead of
        // throwing.
        return list==null?0:list.size();
    }
    /**
     * Keeps the view binding so binding code reaches child views without findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private AdapterFanslistBinding binding;
        public ViewHolder(AdapterFanslistBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }
    /**
     * Replaces the backing list by reference without notifying. The caller must trigger a refresh,
     * and later changes to the same list object show up on the next bind.
     */
    public void setList(List<FansData> list){
        this.list=list;
    }

    /**
     * Returns the same list object the adapter binds from, so edits through it change what later
     * binds and clicks read.
     */
    public List<FansData> getList() {
        return list;
    }
    /**
     * Maps the numeric grade to a badge style; NumberParseUtil.parseInt is given 0 as its
     * fallback. The ranges do not overlap and cover every int, so exactly one block applies: up to
     * 3, 4–6, 7–9, 10–12, 13–15, 16–18, 19–21, and 22 and above, which share the twenty-five
     * style. For example, "14" falls in 13–15 and gets the fifteen colors. Any exception is
     * swallowed, leaving whatever style the recycled view had.
     */
    private void setGradeShow(String grade, TextView tvGrade){
        try {
            int gradeValue= NumberParseUtil.parseInt(grade,0);
            if(gradeValue<=3){
                tvGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                tvGrade.setBackgroundResource(R.drawable.bg_grade_three);
            }
            if(gradeValue>3&&gradeValue<=6){
                tvGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                tvGrade.setBackgroundResource(R.drawable.bg_grade_six);
            }
            if(gradeValue>6&&gradeValue<=9){
                tvGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                tvGrade.setBackgroundResource(R.drawable.bg_grade_nine);
            }
            if(gradeValue>9&&gradeValue<=12){
                tvGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twelve));
                tvGrade.setBackgroundResource(R.drawable.bg_grade_twelve);
            }
            if(gradeValue>12&&gradeValue<=15){
                tvGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_fifteen));
                tvGrade.setBackgroundResource(R.drawable.bg_grade_fifteen);
            }
            if(gradeValue>15&&gradeValue<=18){
                tvGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_eighteen));
                tvGrade.setBackgroundResource(R.drawable.bg_grade_eightteen);
            }
            if(gradeValue>18&&gradeValue<=21){
                tvGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyone));
                tvGrade.setBackgroundResource(R.drawable.bg_grade_twentyone);
            }
            if(gradeValue>21&&gradeValue<=25){
                tvGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                tvGrade.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }
            if(gradeValue>25){
                tvGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                tvGrade.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }

        }catch (Exception e){

        }
    }
    /**
     * clickCollect receives the uid, the requested status ("0" or "1") and the adapter position;
     * clickUser receives only the uid.
     */
    public interface ClickListener{
        void clickCollect(String uid,String type,int position);
        void clickUser(String uid);
    }
    public void setListener(ClickListener listener){
        this.listener=listener;
    }

}
