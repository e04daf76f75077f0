/* Stand-in for the ImageSelector fork (not served): one image of the media store, with the caller's position mark. */
package com.donkingliang.imageselector.entry;

public class Image {

    private final String path;
    private final long time;
    private final String name;
    private int position = -1;

    public Image(String path, long time, String name) {
        this.path = path;
        this.time = time;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public long getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
