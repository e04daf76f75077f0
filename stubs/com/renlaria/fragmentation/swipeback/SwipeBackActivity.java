/* Stand-in for the Fragmentation swipe-back module (renamed, not served): a SupportActivity whose
 * window content sits in a SwipeBackLayout, so a drag from the screen edge closes it. */
package com.renlaria.fragmentation.swipeback;

import android.os.Bundle;

import com.renlaria.fragmentation.SupportActivity;

public class SwipeBackActivity extends SupportActivity {

    private SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackLayout.attachToActivity(this);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
