package net.miberen.catrepair.view.viewpager;

//页面滑动事件回调
public interface OnVideoViewPagerListener {
    /**
     * 初始化完成
     *
     * @param position
     */
    void onInitComplete(int position);

    /**
     * 释放页面
     *
     * @param position
     * @param isNext
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选择页面
     *
     * @param position
     * @param isNext
     */
    void onPageSelected(int position, boolean isNext);
}
