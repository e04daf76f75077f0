/*
 * Scrolls a RecyclerView so the item at a position sits in its vertical middle. scrollToCenter
 * compares the item's on-screen rectangle with the list's and scrolls by the difference. If the
 * item is not laid out yet, it jumps there first and retries in a posted callback.
 * smoothScrollToCenter starts a smooth scroll toward the item and calls scrollToCenter 300 ms
 * later to correct the final offset. The layout manager must be a LinearLayoutManager or a
 * subclass for the casts to succeed.
 */
package net.miberen.catrepair.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtils {

    /*
     *将指定position的item滚到中央
     * */
    public static void scrollToCenter(RecyclerView recyclerView, int position) {
        if (recyclerView == null || position < 0) return;

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return;

        View targetView = layoutManager.findViewByPosition(position);
        if (targetView == null) {
            // An out-of-range position returns here instead of posting another retry.
            if (position >= layoutManager.getItemCount()) return;
            // 如果目标View还未加载，先滚动到该位置
            recyclerView.scrollToPosition(position);
            // 延迟执行，等待View加载完成
            recyclerView.post(() -> scrollToCenter(recyclerView, position));
            return;
        }

        Rect recyclerViewRect = new Rect();
        recyclerView.getGlobalVisibleRect(recyclerViewRect);
        int recyclerViewHeight = recyclerViewRect.height();

        Rect targetRect = new Rect();
        targetView.getGlobalVisibleRect(targetRect);
        // Both rectangles are in screen coordinates and cover only visible parts. A list with top
        // 100 and height 1000 and an item at top 700 with height 200 give centeredTop 500 and a
        // scroll of 200, which moves the content up.
        int targetHeight = targetRect.height();

        // 目标View居中时其顶部应处的位置
        int centeredTop = recyclerViewRect.top + (recyclerViewHeight - targetHeight) / 2;

        // 计算滚动距离，使目标View与父容器中心对齐
        int scrollDistance = targetRect.top - centeredTop;

        // 平滑滚动
        recyclerView.smoothScrollBy(0, scrollDistance);
    }

    /*
     *平滑将指定position的 item 滚到 RecyclerView 的垂直中央
     * */
    public static void smoothScrollToCenter(RecyclerView recyclerView, int position) {
        if (recyclerView == null || position < 0) return;

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return;

        // 先平滑滚动到目标位置
        recyclerView.smoothScrollToPosition(position);

        // 延迟执行精确居中滚动，给一些时间让初步滚动完成
        recyclerView.postDelayed(() -> scrollToCenter(recyclerView, position), 300);
    }

}
