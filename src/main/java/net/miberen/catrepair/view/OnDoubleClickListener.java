package net.miberen.catrepair.view;

/**
 * 防重复点击：一秒内只放过第一次点击，子类实现 onNoDoubleClick(View)。
 * The click filter itself is the one in com.stx.xhb.xbanner.OnDoubleClickListener.
 */
public abstract class OnDoubleClickListener extends com.stx.xhb.xbanner.OnDoubleClickListener {
}
