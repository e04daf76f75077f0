/* Stand-in for ByRecyclerView (me.jingbin.library, not served): a RecyclerView with pull-to-refresh
   and load-more. The caller's adapter is shown between a refresh row (only while refreshing) and a
   load-more row (loading / no more / failed, tap to retry), joined with androidx ConcatAdapter. */
package me.jingbin.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ByRecyclerView extends RecyclerView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_END = 2;
    private static final int LOAD_FAIL = 3;

    private final StateRowAdapter refreshRow = new StateRowAdapter();
    private final StateRowAdapter loadMoreRow = new StateRowAdapter();
    private Adapter<?> userAdapter;

    private OnRefreshListener refreshListener;
    private boolean refreshing;
    private float downY = -1;
    private boolean pulledEnough;

    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    private int preloadCount;
    private long loadMoreDelay;
    private int loadMoreState = LOAD_IDLE;
    private boolean checkAfterAnimations;

    public ByRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ByRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ByRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 列表从空变成有数据（或反过来）时，加载更多行跟着出现或消失（等 ConcatAdapter 先处理完这次变动）
    private final AdapterDataObserver itemsObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            post(ByRecyclerView.this::updateRows);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            post(ByRecyclerView.this::updateRows);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            post(ByRecyclerView.this::updateRows);
        }
    };

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (userAdapter != null) {
            userAdapter.unregisterAdapterDataObserver(itemsObserver);
        }
        userAdapter = adapter;
        super.setAdapter(adapter == null ? null : new ConcatAdapter(refreshRow, adapter, loadMoreRow));
        if (adapter != null) {
            adapter.registerAdapterDataObserver(itemsObserver);
        }
        updateRows();
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            // 刷新行和加载更多行占满一行
            final GridLayoutManager grid = (GridLayoutManager) layout;
            final GridLayoutManager.SpanSizeLookup items = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int item = position - refreshRow.getItemCount();
                    if (userAdapter == null || item < 0 || item >= userAdapter.getItemCount()) {
                        return grid.getSpanCount();
                    }
                    return items.getSpanSize(item);
                }
            });
        }
        super.setLayoutManager(layout);
    }

    // ---- refresh ----

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** true: shows the refresh row and calls the listener; false: the refresh is done. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            startRefresh();
        } else if (this.refreshing) {
            this.refreshing = false;
            updateRows();
        }
    }

    private void startRefresh() {
        if (refreshing || refreshListener == null) {
            return;
        }
        refreshing = true;
        updateRows();
        scrollToPosition(0);
        refreshListener.onRefresh();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 在顶部往下拉过 60dp 松手就刷新
        if (refreshListener != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = canScrollVertically(-1) ? -1 : ev.getY();
                    pulledEnough = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (downY >= 0) {
                        pulledEnough = ev.getY() - downY > 60 * getResources().getDisplayMetrics().density;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (pulledEnough) {
                        startRefresh();
                    }
                    downY = -1;
                    pulledEnough = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    downY = -1;
                    pulledEnough = false;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // ---- load more ----

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        setOnLoadMoreListener(false, 0, listener, 0);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener, long delayMillis) {
        setOnLoadMoreListener(false, 0, listener, delayMillis);
    }

    public void setOnLoadMoreListener(boolean preload, int preloadCount, OnLoadMoreListener listener) {
        setOnLoadMoreListener(preload, preloadCount, listener, 0);
    }

    /** preload: asks for the next page when the last preloadCount items come into view. */
    public void setOnLoadMoreListener(boolean preload, int preloadCount, OnLoadMoreListener listener, long delayMillis) {
        this.loadMoreListener = listener;
        this.preloadCount = preload ? Math.max(0, preloadCount) : 0;
        this.loadMoreDelay = delayMillis;
        this.loadMoreEnabled = true;
        updateRows();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (!enabled) {
            loadMoreState = LOAD_IDLE;
        }
        updateRows();
    }

    // 加载的结果（这一页好了 / 没有更多 / 失败）也结束正在进行的刷新
    public void loadMoreComplete() {
        setLoadState(LOAD_IDLE);
    }

    public void loadMoreEnd() {
        setLoadState(LOAD_END);
    }

    public void loadMoreFail() {
        setLoadState(LOAD_FAIL);
    }

    private void setLoadState(int state) {
        loadMoreState = state;
        refreshing = false;
        updateRows();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // 也在每次布局改变可见的行后调用
        super.onScrolled(dx, dy);
        checkLoadMore();
    }

    private void checkLoadMore() {
        if (!canLoadMore()) {
            return;
        }
        if (isAnimating() && getItemAnimator() != null) {
            // 行还在动画里移动（比如加载更多行被新数据挤下去），等动画结束再看
            if (!checkAfterAnimations) {
                checkAfterAnimations = true;
                getItemAnimator().isRunning(() -> {
                    checkAfterAnimations = false;
                    post(this::checkLoadMore);
                });
            }
            return;
        }
        int lastItem = lastShownPosition(this) - refreshRow.getItemCount();
        if (lastItem >= 0 && lastItem >= userAdapter.getItemCount() - 1 - preloadCount) {
            startLoadMore();
        }
    }

    /** the highest adapter position on screen */
    private static int lastShownPosition(RecyclerView view) {
        int last = -1;
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child.getRight() > 0 && child.getLeft() < view.getWidth() && child.getBottom() > 0 && child.getTop() < view.getHeight()) {
                last = Math.max(last, view.getChildAdapterPosition(child));
            }
        }
        return last;
    }

    private boolean canLoadMore() {
        return loadMoreEnabled && loadMoreListener != null && loadMoreState == LOAD_IDLE && !refreshing
                && userAdapter != null && userAdapter.getItemCount() > 0;
    }

    private void startLoadMore() {
        loadMoreState = LOAD_LOADING;
        // 不在布局过程中回调：调用方会改数据
        post(this::updateRows);
        final OnLoadMoreListener listener = loadMoreListener;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadMoreState == LOAD_LOADING && listener == loadMoreListener) {
                    listener.onLoadMore();
                }
            }
        }, loadMoreDelay);
    }

    private void updateRows() {
        // The refresh row in this stub is only a line of text, shown once a refresh has started.
        // In ByRecyclerView the refresh header is already drawn while the list is pulled down and
        // follows the finger; nothing here shows the pull before release.
        refreshRow.show(refreshing ? "正在刷新..." : null);
        boolean footer = loadMoreEnabled && loadMoreListener != null && userAdapter != null && userAdapter.getItemCount() > 0;
        String text = null;
        if (footer) {
            text = loadMoreState == LOAD_END ? "没有更多内容了" : loadMoreState == LOAD_FAIL ? "加载失败，点击重试" : "正在加载...";
        }
        loadMoreRow.show(text);
    }

    /** One row of text, or none. */
    private class StateRowAdapter extends Adapter<ViewHolder> {

        private String text;

        void show(String newText) {
            if (text == null && newText == null) {
                return;
            }
            if (isComputingLayout()) {
                post(() -> show(newText));
                return;
            }
            String old = text;
            text = newText;
            if (old == null) {
                notifyItemInserted(0);
            } else if (newText == null) {
                notifyItemRemoved(0);
            } else if (!old.equals(newText)) {
                notifyItemChanged(0);
            }
        }

        @Override
        public int getItemCount() {
            return text == null ? 0 : 1;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int pad = (int) (14 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(0, pad, 0, pad);
            row.setGravity(Gravity.CENTER);
            row.setTextColor(0xff999999);
            row.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(text);
            if (this == loadMoreRow) {
                holder.itemView.setOnClickListener(v -> {
                    if (loadMoreState == LOAD_FAIL) {
                        loadMoreState = LOAD_IDLE;
                        startLoadMore();
                    }
                });
            }
        }
    }
}
