/*
 * Shows a list of AISuggestCheckboxItem check boxes in which the last item is an exclusive choice:
 * checking it clears all the others, and checking any other item clears it. Checked state lives in
 * the items themselves, so bind copies the title and checked flag to the view, and
 * getSelectedItems reads them back. isLastItemSelected records whether the last item was checked
 * through a click. Each click updates the models and refreshes the affected rows, then notifies
 * the optional listener and the analytics helper.
 */
package net.miberen.catrepair.adapter.aigl;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.data.ai.AISuggestCheckboxItem;
import net.miberen.catrepair.databinding.AdapterAisuugestCheckboxBinding;

public class AISuggestCheckboxAdapter extends RecyclerView.Adapter<AISuggestCheckboxAdapter.ViewHolder> {

    /**
     * The caller's list, used directly and changed by clicks; it must not be null, because
     * getItemCount reads its size.
     */
    private List<AISuggestCheckboxItem> items;

    private OnItemClickListener listener;
    /**
     * Set only by clicks, so it starts false whatever checked state the items arrive with.
     */
    private boolean isLastItemSelected = false;

    public AISuggestCheckboxAdapter(List<AISuggestCheckboxItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterAisuugestCheckboxBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AISuggestCheckboxItem item = items.get(position);
        holder.binding.checkBox.setText(item.getTitle());
        // The checked state is reapplied on every bind, so a recycled check box shows the model
        // rather than its last click.
        holder.binding.checkBox.setChecked(item.isChecked());
        holder.binding.checkBox.setOnClickListener(v -> {
            // willCheck is the new state; for example, with 4 items where items 0 and 2 are
            // checked, clicking item 3 gives isClickLast true and willCheck true.
            boolean isClickLast = (position == items.size() - 1);
            boolean willCheck = !item.isChecked();

            // Continuing the example, items 0, 1 and 2 are unchecked, the flag is set and all rows
            // are redrawn; item 3 is then set checked below, before the handler returns.
            if (isClickLast && willCheck) {
                // 勾选最后一项时，其他全取消
                for (int i = 0; i < items.size() - 1; i++) {
                    items.get(i).setChecked(false);
                }
                isLastItemSelected = true;
                notifyDataSetChanged();
            } else if (!isClickLast && willCheck) {
                // Checking a non-last item unchecks the last one only when the flag says it was
                // chosen, and then redraws just that row; unchecking any item skips both branches
                // and only updates the item itself.
                if (isLastItemSelected) {
                    // 如果最后一项已选，自动取消它
                    items.get(items.size() - 1).setChecked(false);
                    isLastItemSelected = false;
                    notifyItemChanged(items.size() - 1);
                }
            }

            // 设置当前项
            item.setChecked(willCheck);

            // The listener gets the clicked item after its checked state has been updated.
            if (listener != null) {
                listener.onItemClick(item);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(AISuggestCheckboxItem item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private AdapterAisuugestCheckboxBinding binding;
        ViewHolder(AdapterAisuugestCheckboxBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    /**
     * Returns a new list of the checked items in list order, or an empty list when none is
     * checked.
     */
    public List<AISuggestCheckboxItem> getSelectedItems() {
        List<AISuggestCheckboxItem> selectedItems = new ArrayList<>();
        for (AISuggestCheckboxItem item : items) {
            if (item.isChecked()) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

}
