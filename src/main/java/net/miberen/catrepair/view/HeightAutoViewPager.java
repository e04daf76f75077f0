/*
 * Measures the pager normally, then, unless the height is exact, measures the current page with
 * unbounded height and measures again at that height plus padding. A page change requests a new
 * layout. After layout, if the page found at the current position differs from the one the height
 * came from, another layout is posted. currentPage finds the current item's view from its laid-out
 * position.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose height, unless fixed by its layout, is the height of the page shown now; it
 * resizes when another page is selected or the page's content changes.
 */
public class HeightAutoViewPager extends ViewPager {

    /** the page the last measure took its height from */
    private View mMeasuredPage;
    /** whether the last measure chose the height itself */
    private boolean mAutoHeight;

    public HeightAutoViewPager(Context context) {
        super(context);
        init();
    }

    public HeightAutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A new page may need a different height, so a new measure is requested.
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super adds the pages around the current item and measures them
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mMeasuredPage = null;
        // An exact height from the layout is kept as it is; only AT_MOST and UNSPECIFIED are
        // adjusted.
        mAutoHeight = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY;
        if (!mAutoHeight) {
            return;
        }
        View page = currentPage();
        if (page == null) {
            return;
        }
        // Keeps the page's width but lets its height be whatever its content needs.
        page.measure(MeasureSpec.makeMeasureSpec(page.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = page.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            // Under AT_MOST the height never goes past the parent's limit.
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        mMeasuredPage = page;
        // The second pass measures the pager and its pages at the chosen exact height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A page added since the last layout had no place yet when it was measured; once laid
        // out it can be told apart, so measure again if the height came from another page.
        View page = currentPage();
        // The layout is posted, not requested at once, so it is not asked for in the middle of the
        // current layout pass.
        if (mAutoHeight && page != null && page != mMeasuredPage) {
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    /**
     * The current item's page: ViewPager places page i at i times (page width + margin) from the
     * left padding. Before the first layout every page sits at 0, and the first one added, which
     * ViewPager adds for the current item, is taken.
     */
    private View currentPage() {
        // With width 1080, no padding and no margin, current item 2 gives left 2160.
        int pageWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft() + getCurrentItem() * (pageWidth + getPageMargin());
        View first = null;
        boolean laidOut = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Decor views and gone children are never pages.
            if (((LayoutParams) child.getLayoutParams()).isDecor || child.getVisibility() == GONE) {
                continue;
            }
            // A child with zero width has not been laid out, so it cannot match by position.
            if (child.getLeft() == left && child.getRight() > child.getLeft()) {
                return child;
            }
            if (child.getRight() > child.getLeft()) {
                laidOut = true;
            }
            if (first == null) {
                first = child;
            }
        }
        // If some pages are laid out but none sits at the current position, no page is returned
        // and the measured height is left unchanged.
        return laidOut ? null : first;
    }
}
