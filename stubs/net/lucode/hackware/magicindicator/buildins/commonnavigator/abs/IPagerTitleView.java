/* Stand-in for MagicIndicator (modified fork, not served): a title (a View) told whether its page is
   selected, and how far the pager has moved into or out of it. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * onLeave and onEnter take no leftToRight flag here, whereas the library passes the scroll
 * direction as a fourth argument.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent);

    void onEnter(int index, int totalCount, float enterPercent);
}
