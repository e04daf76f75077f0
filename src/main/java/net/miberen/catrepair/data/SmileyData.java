/*
 * Public-field holder for a cover, a flag, two string lists and two string-keyed maps, one to
 * SmileyPicType records and one to bitmaps.
 */
package net.miberen.catrepair.data;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SmileyData {
    /**
     * type starts at 1, and the collections start empty, so they are never null unless reassigned.
     */
    public int type=1;
    public String cover;
    public Bitmap bitmapCover;
    public String flag;
    public List<String> mSmileyPicPaths = new ArrayList<String>();
    public List<String> mSmileyTexts = new ArrayList<String>();
    public HashMap<String, SmileyPicType> mSmileyToRes = new HashMap<String, SmileyPicType>();
    public HashMap<String, Bitmap> mSmileyToShow = new HashMap<String, Bitmap>();
}
