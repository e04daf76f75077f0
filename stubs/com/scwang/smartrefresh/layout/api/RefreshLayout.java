/* Stand-in for SmartRefreshLayout 1.x (not served): a thin layer over the served 2.x kernel
   (com.scwang.smart.refresh.layout). The 1.x RefreshLayout is the 2.x one under its old name. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
