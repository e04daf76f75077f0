/*
 * Middle level of the calendar: each row is a month (ClockInSignMonthData) with a title such as
 * "3月" and a grid of day squares drawn by ClockInSignItemAdapter. The grid is a GridLayoutManager
 * with span count 7 turned horizontal, so the seven spans become rows and the days fill columns
 * from top to bottom. Any day tap is reported upward as a tap on the whole month.
 * ClockInSignListAdapter creates one of these for each year row and sets its list and listener
 * before attaching it.
 */
package net.miberen.catrepair.adapter.clockin;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.data.clockin.ClockInSignDateData;
import net.miberen.catrepair.data.clockin.ClockInSignMonthData;
import net.miberen.catrepair.databinding.AdapterClockinSignlistInnearBinding;
import net.miberen.catrepair.util.UIUtil;

public class ClockInSignListInnearAdapter extends RecyclerView.Adapter<ClockInSignListInnearAdapter.ViewHolder>{

    private List<ClockInSignMonthData> list = new ArrayList<>();
    private Context context;

    private ClickListener clickListener;

    public ClockInSignListInnearAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ClockInSignListInnearAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterClockinSignlistInnearBinding binding = AdapterClockinSignlistInnearBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ClockInSignListInnearAdapter.ViewHolder holder, int position) {
        holder.binding.tvTitle.setText(list.get(position).getMonth()+"月");
        // Splits the month's day count into whole weeks and a remainder, e.g. 31 days gives rowNum
        // 4 and rowImg 3.
        int rowNum = list.get(position).getMonthDayNum()/7;
        int rowImg = list.get(position).getMonthDayNum()%7;
        // With span count 7 and horizontal orientation, each column holds seven days, e.g. 31 days
        // fill 4 full columns plus a column of 3.
        GridLayoutManager manager = new GridLayoutManager(context,7);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        holder.binding.rvList.setLayoutManager(manager);
        ClockInSignItemAdapter adapter = new ClockInSignItemAdapter();
        adapter.setClickListener(new ClockInSignItemAdapter.ClickListener() {
            @Override
            public void clickItem(ClockInSignDateData data) {
                if(clickListener!=null){
                    clickListener.clickItem(list.get(position));
                }
            }
        });
        adapter.setList(list.get(position).getList());
        // The decoration is added only once per RecyclerView. Without this check, every rebind of
        // a recycled holder would stack another 2dp offset onto each square.
        if(holder.binding.rvList.getItemDecorationCount()==0){
            holder.binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
                // Converted once from 2dp to pixels through UIUtil.dip2px when the decoration is
                // created, not on each offset query.
                final int space = UIUtil.dip2px(context,2);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Only right and bottom gaps are set, so squares are separated by 2dp while
                    // the left and top edges of the grid get no gap.
                    outRect.right=space;
                    outRect.bottom=space;
                }
            });
        }
        holder.binding.rvList.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // A null month list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private AdapterClockinSignlistInnearBinding binding;

        public ViewHolder(@NonNull AdapterClockinSignlistInnearBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setList(List<ClockInSignMonthData> list) {
        this.list = list;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener{
        void clickItem(ClockInSignMonthData data);
    }
}
