/*
 * Adapts RecyclerView's ItemTouchHelper to ItemDragTouchHelper so items can be reordered by
 * long-press drag in four directions, with swiping off. When a drag starts, the helper's
 * onItemSelect is called; each hover swap calls onItemMove, and the release calls onItemClear
 * unless RecyclerView is computing layout at that moment. None of these fire until an
 * ItemTouchHelper built with this callback is attached to the RecyclerView.
 */
package net.miberen.catrepair.tool;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 外部调用接口，添加CallBack
 */
public class ItemDragTouchHelperCallback extends ItemTouchHelper.Callback {

    private ItemDragTouchHelper helper;

    public ItemDragTouchHelperCallback(ItemDragTouchHelper helper) {
        this.helper = helper;
    }

    /**
     * 设置拖动方向
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // All four directions let an item move across columns as well as rows, as in a grid.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

        // Swipe flags are 0, so no swipe gesture is tracked.
        return makeMovementFlags(dragFlags, 0);
    }

    /**
     * 是否允许滑动
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * 是否允许长按拖动操作
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * 传递move操作
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
        helper.onItemMove(viewHolder, viewHolder1);
        // Returning true tells ItemTouchHelper the move took place; the helper has to swap the
        // data for the list to match.
        return true;
    }

    /**
     * Never reached, because swipe flags are 0 and swipe is disabled.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

    /**
     * 传递事件操作滑动结束
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Adapter notifications made during layout throw IllegalStateException, so in that state
        // onItemClear is skipped altogether rather than deferred.
        if (!recyclerView.isComputingLayout()) {
            helper.onItemClear(viewHolder);
        }
    }

    /**
     * 传递事件操作滑动激活
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
        super.onSelectedChanged(viewHolder, i);
        // This is also called with ACTION_STATE_IDLE (and a null holder) when a drag ends, so only
        // an active drag reaches onItemSelect.
        if (i != ItemTouchHelper.ACTION_STATE_IDLE) {
            helper.onItemSelect(viewHolder);
        }
    }
}
