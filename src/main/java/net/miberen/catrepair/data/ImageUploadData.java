/*
 * Tracks one upload's local path, status, token, resulting URL and position.
 */
package net.miberen.catrepair.data;

public class ImageUploadData {
    public String path = "";
    public int status = 0;
    public String token = "";
    public String imgurl = "";
    public int position = 0;

}
