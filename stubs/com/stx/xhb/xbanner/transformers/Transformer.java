/* Stand-in for XBanner (com.stx.xhb.xbanner, not served): the page-change animations; Default is the
   ViewPager's plain slide. */
package com.stx.xhb.xbanner.transformers;

public enum Transformer {
    /**
     * Only Default here; XBanner has many more animations.
     */
    Default
}
