/*
 * Lists search suggestions from SquareGameData items. Each row shows the item's showTitle parsed
 * as HTML, and a tap passes that item to an optional ClickListener before recording the click with
 * ThinkingData. The list is supplied by setList and read at bind time and at tap time. setList
 * only swaps the reference, so RecyclerView sees new content only after it is notified or lays out
 * again.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.data.SquareGameData;
import net.miberen.catrepair.databinding.AdapterAssociatedwordBinding;

public class AssociatedWordAdapter extends RecyclerView.Adapter<AssociatedWordAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty, so getItemCount is 0 before setList is called. setList may also store null,
     * which getItemCount treats as zero rows.
     */
    private List<SquareGameData> list=new ArrayList<>();
    private ClickListener clickListener;

    public AssociatedWordAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterAssociatedwordBinding binding = AdapterAssociatedwordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //高亮显示关键字
        if(list.get(position).showTitle!=null)
        {
            Spanned spanned = Html.fromHtml(list.get(position).showTitle);
            holder.binding.tvTitle.setText(spanned);
        }
        holder.itemView.setOnClickListener(view -> {
            if (clickListener!=null)
            {
                // Uses the position captured at bind time. If the list is replaced without a
                // rebind, the tap sends whichever item now sits at that index.
                clickListener.clickItem(list.get(position));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class  ViewHolder extends RecyclerView.ViewHolder
    {
        private AdapterAssociatedwordBinding binding;
        public ViewHolder(@NonNull AdapterAssociatedwordBinding binding)
        {
            super(binding.getRoot());
            this.binding=binding;

        }
    }

    public  interface  ClickListener
    {
        void clickItem(SquareGameData squareGameData);

    }

    public  void setList(List<SquareGameData> list)
    {
        this.list=list;
    }

    public void setClickListener(ClickListener clickListener)
    {
        this.clickListener=clickListener;
    }

}
