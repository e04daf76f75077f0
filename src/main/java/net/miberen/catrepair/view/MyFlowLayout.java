/*
 * Fills the wrapping layout with one clickable TextView per search-history keyword. setColorOrBack
 * must be called before setData, since the colors are read only while the views are built. setData
 * replaces all children and sets how many rows show. A tap first tells the KeywordClickListener,
 * then starts a NetThread that runs an all-search for that keyword with the current user's token;
 * the result arrives on the Handler given to setData.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.renlaria.fragmentation.SupportActivity;

import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.util.UIUtil;

/**
 * 搜索历史关键词的流式布局：每个关键词一个文字块，点击后通知 KeywordClickListener
 * 并用传入的 Handler 发起综合搜索（结果以 SearchActivity.THREAD_SEARCH 返回）。
 */
public class MyFlowLayout extends LineWrapLayout {
    /** 与 SearchActivity.THREAD_SEARCH 相同：搜索结果消息的 what */
    private static final int THREAD_SEARCH = 4;
    /**
     * Default keyword text color, an opaque dark gray in ARGB.
     */
    private int textColor = 0xFF333333;
    /**
     * 0 means no background resource is set on the keywords.
     */
    private int backgroundRes = 0;
    private KeywordClickListener keywordClickListener;

    public MyFlowLayout(Context context) {
        super(context);
    }

    public MyFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 关键词的文字颜色和背景 */
    public void setColorOrBack(int textColor, int backgroundRes) {
        this.textColor = textColor;
        this.backgroundRes = backgroundRes;
    }

    public void setKeywordClickListener(KeywordClickListener keywordClickListener) {
        this.keywordClickListener = keywordClickListener;
    }

    /**
     * 重新填充关键词。textSize 单位 sp，内边距、外边距单位 dp（左、上、右、下），maxLines 为最多显示的行数。
     * type 为搜索类型（0 新闻 1 游戏），点击关键词时都做综合搜索。
     */
    public void setData(int type, String[] data, final Handler handler, SupportActivity activity,
                        int textSize, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom,
                        int marginLeft, int marginTop, int marginRight, int marginBottom, int maxLines) {
        // Old keywords are removed before the null check, so a null array leaves the layout empty.
        removeAllViews();
        // Stored in the field LineWrapLayout reads, so rows past this count are left out when
        // measuring and laying out.
        this.maxLines = maxLines;
        if (data == null) {
            return;
        }
        for (final String keyword : data) {
            TextView tv = new TextView(activity);
            tv.setText(keyword);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tv.setTextColor(textColor);
            tv.setSingleLine(true);
            if (backgroundRes != 0) {
                tv.setBackgroundResource(backgroundRes);
            }
            // Padding and margins are given in dp and turned into pixels with UIUtil.dip2px before
            // use.
            tv.setPadding(UIUtil.dip2px(activity, paddingLeft), UIUtil.dip2px(activity, paddingTop),
                    UIUtil.dip2px(activity, paddingRight), UIUtil.dip2px(activity, paddingBottom));
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(UIUtil.dip2px(activity, marginLeft), UIUtil.dip2px(activity, marginTop),
                    UIUtil.dip2px(activity, marginRight), UIUtil.dip2px(activity, marginBottom));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (keywordClickListener != null) {
                        keywordClickListener.clickKeyword(keyword);
                    }
                    NetThread netThread = new NetThread(handler);
                    // The result message carries THREAD_SEARCH as its what, so the Handler's owner
                    // must route that value to its search results.
                    netThread.SetParamByAllSearch(THREAD_SEARCH, 1,
                            DataHelper.getInstance().getUserinfo().getToken(), "all", keyword);
                    netThread.start();
                }
            });
            // Margins take effect because LineWrapLayout reads MarginLayoutParams from every
            // child.
            addView(tv, lp);
        }
        requestLayout();
    }

    public interface KeywordClickListener {
        void clickKeyword(String keyword);
    }
}
