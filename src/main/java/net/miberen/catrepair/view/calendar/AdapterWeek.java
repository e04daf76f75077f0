/*
 * Feeds seven cells to the calendar header, one per entry of WEEKS; getItem returns the label
 * string and getItemId the index. Cells are inflated through view binding, and the binding is kept
 * as the view's tag, so a reused cell is rebound without inflating again.
 */
package net.miberen.catrepair.view.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import net.miberen.catrepair.databinding.AdapterCalenderWeekitemBinding;

/**
 * Header row of the sign-in calendar: the seven weekday names, Sunday first, matching the columns
 * AdapterDate fills.
 */
public class AdapterWeek extends BaseAdapter {

    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};
    private final Context context;

    public AdapterWeek(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return WEEKS.length;
    }

    @Override
    public Object getItem(int position) {
        return WEEKS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterCalenderWeekitemBinding binding;
        if (convertView == null) {
            binding = AdapterCalenderWeekitemBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (AdapterCalenderWeekitemBinding) convertView.getTag();
        }
        // The week cell layout also has a status icon; it is hidden for every header cell, reused
        // ones included.
        binding.ivStatus.setVisibility(View.GONE);
        binding.tvWeek.setText(WEEKS[position]);
        return convertView;
    }
}
