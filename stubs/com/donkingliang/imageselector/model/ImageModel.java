/* Stand-in for the ImageSelector fork (not served): reads the device's images from MediaStore, newest first, on a
 * background thread, and hands back the folders: "全部图片" (all of them) first, then one per directory. */
package com.donkingliang.imageselector.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.donkingliang.imageselector.entry.Folder;
import com.donkingliang.imageselector.entry.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ImageModel {

    public interface DataCallback {
        void onSuccess(ArrayList<Folder> folders);
    }

    public static void loadImageForSDCard(final Context context, final DataCallback callback) {
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(splitFolder(queryImages(appContext.getContentResolver())));
            }
        }, "ImageModel").start();
    }

    private static ArrayList<Image> queryImages(ContentResolver resolver) {
        ArrayList<Image> images = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED};
        Cursor cursor = null;
        try {
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || path.isEmpty()) continue;
                images.add(new Image(path, cursor.getLong(2), cursor.getString(1)));
            }
        } catch (RuntimeException e) {
            // no permission or no media provider: no images
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return images;
    }

    private static ArrayList<Folder> splitFolder(ArrayList<Image> images) {
        ArrayList<Folder> folders = new ArrayList<>();
        folders.add(new Folder("全部图片", images));
        Map<String, ArrayList<Image>> byDir = new LinkedHashMap<>();
        for (Image image : images) {
            File parent = new File(image.getPath()).getParentFile();
            String dir = parent == null ? "" : parent.getName();
            ArrayList<Image> list = byDir.get(dir);
            if (list == null) {
                list = new ArrayList<>();
                byDir.put(dir, list);
            }
            list.add(image);
        }
        for (Map.Entry<String, ArrayList<Image>> entry : byDir.entrySet()) {
            folders.add(new Folder(entry.getKey(), entry.getValue()));
        }
        return folders;
    }
}
