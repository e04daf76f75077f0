/* Stand-in for MagicIndicator (modified fork, not served): a text title in the normal or the selected
   colour; the fork adds a text size and a typeface style for each state and an icon per state. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Does not implement IMeasurablePagerTitleView as the library's title does; CommonNavigator here
 * measures TextView titles itself.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    protected int mNormalColor;
    protected int mSelectedColor;
    private float mNormalSize;
    private float mSelectedSize;
    private int mBold = Typeface.NORMAL;
    private int normalResId;
    private int selectedResId;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        // The library's title also sets end ellipsizing; here text too long for the view is cut
        // off without an ellipsis.
        setSingleLine();
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        show(mSelectedSize, mBold, selectedResId);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        show(mNormalSize, Typeface.NORMAL, normalResId);
    }

    private void show(float sizeSp, int style, int iconRes) {
        if (sizeSp > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
        setTypeface(Typeface.defaultFromStyle(style));
        if (normalResId != 0 || selectedResId != 0) {
            setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent) {
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    /** text size (sp) when not selected */
    public void setmNormalSize(float normalSize) {
        mNormalSize = normalSize;
    }

    /** text size (sp) when selected */
    public void setmSelectedSize(float selectedSize) {
        mSelectedSize = selectedSize;
    }

    /** typeface style (Typeface.BOLD...) when selected */
    public void setmBold(int bold) {
        mBold = bold;
    }

    /** left icon when not selected / when selected */
    public void setResourceID(int normalResId, int selectedResId) {
        this.normalResId = normalResId;
        this.selectedResId = selectedResId;
        setCompoundDrawablesWithIntrinsicBounds(normalResId, 0, 0, 0);
    }
}
