/* Stand-in for the ImageSelector fork (not served): a named group of images (the first is all images); two folders
 * are equal when their names are. */
package com.donkingliang.imageselector.entry;

import java.util.ArrayList;

public class Folder {

    private final String name;
    private final ArrayList<Image> images;
    private boolean useCamera;

    public Folder(String name, ArrayList<Image> images) {
        this.name = name;
        this.images = images == null ? new ArrayList<Image>() : images;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public boolean isUseCamera() {
        return useCamera;
    }

    public void setUseCamera(boolean useCamera) {
        this.useCamera = useCamera;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Folder)) return false;
        String other = ((Folder) o).name;
        return name == null ? other == null : name.equals(other);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
