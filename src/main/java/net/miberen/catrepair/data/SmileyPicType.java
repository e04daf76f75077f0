/*
 * Public-field record of a path, a URL, a bitmap and an int type.
 */
package net.miberen.catrepair.data;

import android.graphics.Bitmap;

public class SmileyPicType {
	public String path;
	public String url;
	public Bitmap bitmap;
	public int type;
}
