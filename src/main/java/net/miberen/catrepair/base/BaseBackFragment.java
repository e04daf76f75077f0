package net.miberen.catrepair.base;

import com.renlaria.fragmentation.SimpleFragment;

/**
 * Fragment that fills a screen of its own: it inflates getLayoutId() and hands the view to
 * initView(); back is left to the host activity.
 */
public abstract class BaseBackFragment extends SimpleFragment {
}
