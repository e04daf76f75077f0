/*
 * Adds nothing to ScrollView; both constructors only pass through, so it behaves as a plain
 * ScrollView, including the rule of at most one direct child.
 */
package net.miberen.catrepair.view.ScrollLayout.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The vertical scroll view holding a ScrollLayout page's content.
 */
public class ContentScrollView extends ScrollView {

    public ContentScrollView(Context context) {
        super(context);
    }

    public ContentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
