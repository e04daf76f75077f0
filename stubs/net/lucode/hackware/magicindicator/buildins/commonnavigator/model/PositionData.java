/* Stand-in for MagicIndicator (modified fork, not served): where one title sits in the navigator:
   its bounds and the bounds of its text. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

import android.graphics.Rect;

public class PositionData {

    public final Rect bounds = new Rect();
    public final Rect content = new Rect();

    public int centerX() {
        return bounds.centerX();
    }
}
