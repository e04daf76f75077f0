/*
 * Adds nothing to FrameLayout; both constructors pass straight through, so it behaves as a plain
 * FrameLayout under its own class name.
 */
package net.miberen.catrepair.view.ScrollLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout holding a page section that scrolls with the page.
 */
public class ScrollLayout extends FrameLayout {

    public ScrollLayout(Context context) {
        super(context);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
