/*
 * Saves a screenshot of an activity for inspection. The window's decor view is drawn into an ARGB
 * bitmap, which is compressed to a PNG named after the caller's name. The file goes in the
 * directory set by the screens.dir system property, or target/screens, and the written file is
 * returned.
 */
package net.miberen.catrepair;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Draws an activity's decor view into a Bitmap and writes it as a PNG under target/screens/. */
public final class Screens {
    private Screens() {}

    public static File capture(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A view not yet laid out reports 0 width and height, which createBitmap rejects, so 720
        // by 1280 is used then.
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        int h = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        // The result of mkdirs is ignored; if the directory cannot be made, the FileOutputStream
        // below throws IOException.
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
