/* Stand-in for RichText (not served): how loaded images are kept; "all" keeps the downloaded files in the cache
 * directory for the next time. */
package com.zzhoujay.richtext;

public enum CacheType {
    /**
     * Only all is here. RichText's CacheType also has none and layout.
     */
    all
}
