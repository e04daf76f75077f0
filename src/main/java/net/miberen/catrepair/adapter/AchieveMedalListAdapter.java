/*
 * RecyclerView adapter that inflates each row from the AdapterAchievemedaLlistBinding layout and
 * sends a tap on a row to an optional ClickListener. The listener is told only that a row was
 * tapped, not which one. Every tap is also reported to ThinkingData click tracking. The listener
 * can be set or replaced at any time, because the click handler reads the field when the tap
 * happens rather than when the row is bound.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.databinding.AdapterAchievemedaLlistBinding;

public class AchieveMedalListAdapter extends RecyclerView.Adapter<AchieveMedalListAdapter.ViewHolder>
{
    private Context context;
    /**
     * Null until setClickListener is called; taps before then are still tracked but reach no
     * listener.
     */
    private AchieveMedalListAdapter.ClickListener clickListener;

    public AchieveMedalListAdapter(Context context)
    {
        this.context=context;
    }
    @NonNull
    @Override
    public  AchieveMedalListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToParent false, because RecyclerView attaches the
        // row view itself.
        AdapterAchievemedaLlistBinding binding = AdapterAchievemedaLlistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AchieveMedalListAdapter.ViewHolder(binding);
    }

    @Override
    public int getItemCount()
    {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull AchieveMedalListAdapter.ViewHolder holder, int position)
    {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(clickListener!=null)
                {
                    clickListener.clickItem();
                }

                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        private AdapterAchievemedaLlistBinding binding;
        public ViewHolder(@NonNull AdapterAchievemedaLlistBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }


    }

    public void  setClickListener(ClickListener clickListener)
    {
        this.clickListener=clickListener;
    }

    public interface  ClickListener
    {
        /**
         * Takes no arguments, so a receiver cannot tell which row or item was tapped.
         */
        public void clickItem();

    }
}
