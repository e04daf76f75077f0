/*
 * Draws the pull-to-refresh header as one centered label. The refresh layout reports each state
 * change to onStateChanged, which sets the label, and calls onFinish when a refresh ends; the
 * value onFinish returns is how long the result text stays.
 */
package net.miberen.catrepair.view.customheader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 下拉刷新头：一行文字跟随刷新状态变化。
 */
public class ClassicsHeader extends SimpleComponent implements RefreshHeader {
    private final TextView titleText;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        // The third argument is the default style attribute, 0 here, so no theme style is applied.
        super(context, attrs, 0);
        titleText = new TextView(context);
        titleText.setTextSize(14);
        titleText.setTextColor(0xFF666666);
        titleText.setText("下拉刷新");
        // Relative layout params let the label stay centered in the header whatever height the
        // pull gives it.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(titleText, lp);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States not listed fall to default and keep the current label, so the text set by
        // onFinish stays while the header closes.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleText.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                titleText.setText("释放立即刷新");
                break;
            case RefreshReleased:
            case Refreshing:
                titleText.setText("正在刷新...");
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        titleText.setText(success ? "刷新完成" : "刷新失败");
        // 结果文字停留 500ms 后再收起
        return 500;
    }
}
