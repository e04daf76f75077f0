package net.miberen.catrepair.tool;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 滑动删除
 */
public interface OnSwipeListener<T> {
    /**
     * item滑动时调用
     *
     * @param direction RIGHT LEFT
     */
    void onSwiping(RecyclerView.ViewHolder viewHolder, float dX, int direction);

    /**
     * item滑出屏幕时调用
     *
     * @param pos  将被移除的item在数据列表中的位置
     * @param item 将被移除的item的数据对象
     */
    void onSwiped(RecyclerView.ViewHolder viewHolder, T item, int pos);

    /**
     * item clear
     */
    void onSwipedClear();
}
