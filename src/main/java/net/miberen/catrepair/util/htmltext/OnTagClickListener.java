/*
 * Receives the taps that HtmlText wires up; context is the tapped TextView's context.
 */
package net.miberen.catrepair.util.htmltext;

import android.content.Context;

import java.util.List;

/**
 * Taps on the images and links of an HtmlText.
 */
public interface OnTagClickListener {

    /**
     * @param imageList every image url of the text, in order
     * @param position  index of the tapped image in imageList
     */
    void onImageClick(Context context, List<String> imageList, int position);

    /**
     * url is the href as the parsed link span holds it.
     */
    void onLinkClick(Context context, String url);
}
