/* Stand-in for the Swipecards fork (not served): shows the first cards of its adapter as a stack, item 0 on top.
 * The top card follows a drag (reporting onScroll with the sideways progress, -1..1, and the vertical offset); let go
 * past a quarter of the width it leaves to that side, unless setContinue(false) holds it, else it returns.
 * swipeLeft/swipeRight send the top card out at once. A card leaving asks the listener to remove the first item,
 * then reports the side with that item, then the items left. A tap on the top card reports onItemClicked. */
package com.lorentzos.flingswipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

public class SwipeFlingAdapterView extends AdapterView<Adapter> {

    public interface onFlingListener {
        void removeFirstObjectInAdapter();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onScroll(float scrollProgressPercent, float translationY);
    }

    public interface OnItemClickListener {
        void onItemClicked(MotionEvent event, View v, Object dataObject);
    }

    /**
     * Fixed at four cards, where Swipecards reads the count from its max_visible attribute.
     */
    private static final int MAX_VISIBLE = 4;

    private Adapter mAdapter;
    private onFlingListener mFlingListener;
    private OnItemClickListener mItemClickListener;
    private boolean isNeedSwipe = true;
    private boolean isContinue = true;
    private boolean mDirty = true;
    private View mTopCard;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private final int mTouchSlop;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDirty = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            mDirty = true;
            requestLayout();
        }
    };

    public SwipeFlingAdapterView(Context context) {
        this(context, null);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (mAdapter != null) mAdapter.registerDataSetObserver(mObserver);
        mDirty = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return mTopCard;
    }

    @Override
    public void setSelection(int position) {
        throw new UnsupportedOperationException("the top card is always item 0");
    }

    public void setFlingListener(onFlingListener listener) {
        mFlingListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /** Whether the top card can be dragged. */
    public void setIsNeedSwipe(boolean isNeedSwipe) {
        this.isNeedSwipe = isNeedSwipe;
    }

    /** Whether a released drag may send the card out. */
    public void setContinue(boolean isContinue) {
        this.isContinue = isContinue;
    }

    public void swipeLeft() {
        exit(true);
    }

    public void swipeRight() {
        exit(false);
    }

    /**
     * The card leaves at once with no fly-off animation, where Swipecards animates it off screen
     * before these listener calls.
     */
    private void exit(boolean left) {
        if (mAdapter == null || mAdapter.getCount() == 0 || mFlingListener == null) return;
        Object item = mAdapter.getItem(0);
        mFlingListener.removeFirstObjectInAdapter();
        if (left) {
            mFlingListener.onLeftCardExit(item);
        } else {
            mFlingListener.onRightCardExit(item);
        }
        mFlingListener.onAdapterAboutToEmpty(mAdapter.getCount());
        mDirty = true;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mDirty) {
            mDirty = false;
            removeAllViewsInLayout();
            mTopCard = null;
            int count = mAdapter == null ? 0 : Math.min(mAdapter.getCount(), MAX_VISIBLE);
            // the last added is drawn on top, so item 0 goes in last
            for (int i = count - 1; i >= 0; i--) {
                View child = mAdapter.getView(i, null, this);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                if (lp == null) lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                addViewInLayout(child, -1, lp, true);
                float step = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
                child.setTranslationY(step * i);
                child.setScaleX(1f - 0.04f * i);
                mTopCard = child;
            }
        }
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int ws = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), getPaddingLeft() + getPaddingRight(), lp.width);
            int hs = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), getPaddingTop() + getPaddingBottom(), lp.height);
            child.measure(ws, hs);
            int l = getPaddingLeft() + (width - getPaddingLeft() - getPaddingRight() - child.getMeasuredWidth()) / 2;
            child.layout(l, getPaddingTop(), l + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    private boolean onTopCard(MotionEvent event) {
        return mTopCard != null && event.getX() >= mTopCard.getLeft() && event.getX() <= mTopCard.getRight()
                && event.getY() >= mTopCard.getTop() && event.getY() <= mTopCard.getBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // the top card's touches are all handled here: drag and tap
        return event.getActionMasked() == MotionEvent.ACTION_DOWN && onTopCard(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!onTopCard(event)) return false;
                mDownX = event.getX();
                mDownY = event.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) mDragging = true;
                if (mDragging && isNeedSwipe && mTopCard != null) {
                    mTopCard.setTranslationX(dx);
                    mTopCard.setTranslationY(dy);
                    mTopCard.setRotation(getWidth() == 0 ? 0 : 15f * dx / getWidth());
                    if (mFlingListener != null) {
                        float half = Math.max(1, getWidth() / 2f);
                        mFlingListener.onScroll(Math.max(-1f, Math.min(1f, dx / half)), dy);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                float dx = event.getX() - mDownX;
                if (!mDragging) {
                    if (mItemClickListener != null && mTopCard != null && mAdapter != null && mAdapter.getCount() > 0) {
                        mItemClickListener.onItemClicked(event, mTopCard, mAdapter.getItem(0));
                    }
                } else if (isNeedSwipe && isContinue && Math.abs(dx) > getWidth() / 4f) {
                    exit(dx < 0);
                } else {
                    resetTopCard();
                }
                mDragging = false;
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                resetTopCard();
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * The card snaps back at once, where Swipecards animates its return to the middle.
     */
    private void resetTopCard() {
        if (mTopCard == null) return;
        mTopCard.setTranslationX(0);
        mTopCard.setTranslationY(0);
        mTopCard.setRotation(0);
        if (mFlingListener != null) mFlingListener.onScroll(0f, 0f);
    }
}
