/* Stand-in for RichText (not served): told which image of the text was tapped, with all the text's image sources. */
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {

    void imageClicked(List<String> imageUrls, int position);
}
