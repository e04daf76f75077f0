/* Stand-in for XRecyclerView (cn.droidlover.xrecyclerview, not served): what a RecyclerAdapter
   reports when a row (or a part of it, told by tag) is clicked. */
package cn.droidlover.xrecyclerview;

public abstract class RecyclerItemCallback<T, F> {

    public void onItemClick(int position, T model, int tag, F holder) {
    }
}
