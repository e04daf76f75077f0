/*
 * Holds one media item's URL, video details and selection flag in public mutable fields with
 * non-null defaults.
 */
package net.miberen.catrepair.data;

public class ImageData {
    public String ImageUrl = "";
    public Boolean isVideo = false;
    public int videotype = 0;
    public Boolean isChoosed = false;
    public String videoAddress = "";
    public String videodesc = "";
    public String videotime = "";
}
