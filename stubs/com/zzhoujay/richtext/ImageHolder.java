/* Stand-in for RichText (not served): one image of the rendered text: its source and its place among the images. */
package com.zzhoujay.richtext;

public class ImageHolder {

    public enum ScaleType {
        /**
         * RichText's ScaleType has many more values. Only center_crop is here.
         */
        center_crop
    }

    private final String source;
    private final int position;

    public ImageHolder(String source, int position) {
        this.source = source;
        this.position = position;
    }

    public String getSource() {
        return source;
    }

    public int getPosition() {
        return position;
    }
}
