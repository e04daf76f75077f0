/* Stand-in for MagicIndicator (modified fork, not served): gives CommonNavigator its titles and its
   indicator. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Unlike the library's adapter, this one has no notifyDataSetChanged or observer registration, so
 * the navigator learns of changes only through its own notifyDataSetChanged.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** null: no indicator under the titles */
    public abstract IPagerIndicator getIndicator(Context context);
}
