/* Stand-in for MZBannerView (com.zhouwei.mzbanner, not served): makes one banner page and binds its
   item. */
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
