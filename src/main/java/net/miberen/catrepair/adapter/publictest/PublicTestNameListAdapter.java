/*
 * Binds a list of user entries into rows showing avatar, username and a follow toggle, and
 * forwards taps to a ClickListener set by the host. The caller supplies rows through setList and
 * must itself notify the adapter, since setList only swaps the reference. During binding, the
 * toggle's text and background come first from the entry's isIsfcs() flag and are then overridden
 * by any matching record in the user's collect list held by DataHelper. That result is written
 * back into the entry, so the next tap sends the matching type.
 */
package net.miberen.catrepair.adapter.publictest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.publictest.PublicTestDetailData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.AdapterPublictestNamelistBinding;
import net.miberen.catrepair.view.OnDoubleClickListener;

public class PublicTestNameListAdapter extends RecyclerView.Adapter<PublicTestNameListAdapter.ViewHolder> {


    private List<PublicTestDetailData.DataDTO.UserDTO> list = new ArrayList<>();
    private Context context;
    private ClickListener clickListener;
    public PublicTestNameListAdapter(Context context) {
        this.context=context;
    }

    @Override
    public PublicTestNameListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterPublictestNamelistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PublicTestNameListAdapter.ViewHolder holder, int position) {

        Glide.with(context).load(list.get(position).getAvatar()).into(holder.binding.civHeader);
        holder.binding.tvName.setText(list.get(position).getUsername());


        // Default state from the entry itself; the collect-list pass below may replace it.
        if (list.get(position).isIsfcs()) {
            holder.binding.tvFocus.setText("已关注");
            holder.binding.tvFocus.setBackgroundResource(R.drawable.btn_publictest_ready);
        } else {
            holder.binding.tvFocus.setText("关注");
            holder.binding.tvFocus.setBackgroundResource(R.drawable.btn_sendmsg);
        }

        // Records whose type equals "6" and whose entityid equals this row's uid take priority
        // over the entry flag: status "1" selects the btn_publictest_ready pair and any other
        // status the btn_sendmsg pair. Each match also stores the flag back into the entry, and if
        // several records match, the last one in the list decides.
        if(DataHelper.getInstance().getUserinfo().getCollectList()!=null){
            for(int i=0;i<DataHelper.getInstance().getUserinfo().getCollectList().size();i++){
                CollectData collectData=DataHelper.getInstance().getUserinfo().getCollectList().get(i);
                if(collectData.getType().equals("6")&&collectData.getEntityid().equals(list.get(position).getUid())){
                    if(collectData.getStatus().equals("1")){
                        holder.binding.tvFocus.setText("已关注");
                        holder.binding.tvFocus.setBackgroundResource(R.drawable.btn_publictest_ready);
                        list.get(position).setIsfcs(true);
                    }else{
                        holder.binding.tvFocus.setText("关注");
                        holder.binding.tvFocus.setBackgroundResource(R.drawable.btn_sendmsg);
                        list.get(position).setIsfcs(false);
                    }
                }
            }
        }

        holder.binding.tvFocus.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if(clickListener!=null){
                    // Sends the opposite of the current flag, so a set flag sends "0" and a
                    // cleared one "1". The adapter does not flip the flag here; the listener gets
                    // uid, type and position and must update the entry and refresh the row itself.
                    String type=list.get(position).isIsfcs()?"0":"1";
                    if (clickListener!=null){
                        clickListener.clickFocus(list.get(position).getUid(),type,position);
                    }
                }
            }
        });

        holder.itemView.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if(clickListener!=null){
                    clickListener.clickUser(list.get(position),position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to setList yields zero rows instead of a crash.
        return list==null?0:list.size();
    }



    public void setList(List<PublicTestDetailData.DataDTO.UserDTO> list) {
        this.list = list;
    }


    /**
     * Returns the adapter's own list rather than a copy, so edits made through it change what the
     * next bind shows.
     */
    public List<PublicTestDetailData.DataDTO.UserDTO> getList() {
        return list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterPublictestNamelistBinding binding;

        public ViewHolder(@NonNull AdapterPublictestNamelistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void clickFocus(String uid, String type, int position);
        void clickUser(PublicTestDetailData.DataDTO.UserDTO dto, int position);
    }

}
