package net.miberen.catrepair.tool;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 用于RecyclerView拖动pos的监听接口
 */
public interface ItemDragTouchHelper {

    /**
     * item点击时触发
     */
    void onItemSelect(RecyclerView.ViewHolder viewHolder);

    /**
     * 在拖动过程中，on hover执行时触发<br/>
     * 根据条件不断交换p1和p2
     */
    void onItemMove(RecyclerView.ViewHolder holder1, RecyclerView.ViewHolder holder2);

    /**
     * 执行拖动动画之后触发，一般为事件清理操作
     */
    void onItemClear(RecyclerView.ViewHolder viewHolder);
}
