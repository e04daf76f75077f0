/*
 * Gives each cell of a grid with mSpanCount columns left and right offsets, so that every gap
 * between columns is mColumnSpacing wide and the outer edges have none. Every row except the first
 * gets mRowSpacing above it.
 */
package net.miberen.catrepair.adapter.vote;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpanCount;   //列数
    private int mRowSpacing;   //行间距
    private int mColumnSpacing; //列间距

    public GridSpaceItemDecoration(int mSpanCount,int mRowSpacing, int mColumnSpacing) {
        this.mSpanCount = mSpanCount;
        this.mRowSpacing = mRowSpacing;
        this.mColumnSpacing = mColumnSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取当前图片位置
        int position = parent.getChildAdapterPosition(view);
        //获取所在列数
        int column = position % mSpanCount;
        // Each cell gives up an equal total share of the gap. Example with 3 columns and spacing
        // 30: column 0 gets left 0 and right 20, column 1 gets 10 and 10, column 2 gets 20 and 0.
        // A right offset plus the next left offset always sums to 30.
        outRect.left = mColumnSpacing*column/mSpanCount;
        outRect.right = mColumnSpacing-(column+1)*mColumnSpacing/mSpanCount;
        // The first mSpanCount positions form the top row, which gets no top offset so the grid
        // starts flush.
        if (position>=mSpanCount){
            outRect.top = mRowSpacing;  //图片上距
        }
    }
}
