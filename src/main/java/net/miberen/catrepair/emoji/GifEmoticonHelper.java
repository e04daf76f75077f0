/*
 * A single shared instance opens a GIF from either a file or the app's assets and bounds it to a
 * square in pixels, ready to be placed in a span.
 */
package net.miberen.catrepair.emoji;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Loads the GIF smileys for the text spans of SmileyParser.
 */
public class GifEmoticonHelper {
    private static final GifEmoticonHelper INSTANCE = new GifEmoticonHelper();

    private GifEmoticonHelper() {
    }

    public static GifEmoticonHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The GIF at path (an asset path such as "youxiansmiley/240/x.gif", or an absolute file path)
     * as a square of sizeDp dp. Throws IOException when it can't be read as a GIF; callers then
     * fall back to the static picture.
     */
    public GifDrawable getGifDrawable(Context context, int sizeDp, String path) throws IOException {
        if (path == null || path.isEmpty()) {
            throw new IOException("no gif path");
        }
        GifDrawable drawable;
        // An absolute path is read from the file system; any other path is looked up relative to
        // the assets folder.
        if (new File(path).isAbsolute()) {
            drawable = new GifDrawable(path);
        } else {
            drawable = new GifDrawable(context.getAssets(), path);
        }
        // dip2px scales by screen density, so 24 dp becomes 48 px on a density-2 screen; the
        // bounds are set before returning, so callers get a ready-sized square.
        int size = UIUtil.dip2px(context, sizeDp);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
