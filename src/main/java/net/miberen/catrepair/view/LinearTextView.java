/*
 * A one-line text row that inflates layout_linear_item into itself. setData puts a string into
 * tv_msg and attaches a click handler that passes the same string to the registered ClickListener,
 * then reports the click to ThinkingData tracking.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.R;

public class LinearTextView extends LinearLayout {
    private ClickListener clickListener;
    private int type=1;
    public LinearTextView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_linear_item,this);
    }

    /**
     * Each call replaces both the shown text and the click handler, so a click reports the most
     * recent item.
     */
    public void setData(final String item){
        TextView tvMsg=findViewById(R.id.tv_msg);
        tvMsg.setText(item);
        tvMsg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so it can be set before or after
                // setData; with none set, only the tracking call runs.
                if (clickListener != null) {
                    clickListener.clickItem(item);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setType(int type){
        this.type=type;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void clickItem(String item);
    }
}
