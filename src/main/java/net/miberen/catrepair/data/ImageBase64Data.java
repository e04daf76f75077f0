/*
 * Holds an image's base64 text with its name and a flag, all starting as empty strings or false
 * rather than null. The setters accept null and overwrite those defaults.
 */
package net.miberen.catrepair.data;

public class ImageBase64Data {
    private String image64 = "";
    private String imageName = "";
    private boolean isEmoj = false;

    public String getImage64() {
        return image64;
    }

    public void setImage64(String image64) {
        this.image64 = image64;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public boolean isEmoj() {
        return isEmoj;
    }

    public void setEmoj(boolean emoj) {
        isEmoj = emoj;
    }
}
