/* Stand-in for MagicIndicator (modified fork, not served): what a MagicIndicator shows and feeds the
   page callbacks to. */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    /**
     * Unlike the library's interface, this one has no onDetachFromMagicIndicator, so a navigator
     * is never told it was taken off.
     */
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
