/* Stand-in for the ImageSelector fork (not served): starts the picker for a result; the chosen paths come back
 * as the string-array-list extra "select_result". */
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public class ImageSelectorUtils {

    public static final String SELECT_RESULT = "select_result";

    /** Opens the picker; maxSelectCount 0 or less means no limit, selected is the preselection. */
    public static void openPhoto(Activity activity, int requestCode, boolean isSingle, int maxSelectCount,
                                 ArrayList<String> selected) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.KEY_MAX_SELECT_COUNT, maxSelectCount);
        intent.putExtra(ImageSelectorActivity.KEY_IS_SINGLE, isSingle);
        intent.putStringArrayListExtra(ImageSelectorActivity.KEY_SELECTED, selected);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opens the picker for one image, which comes back cut to a square. */
    public static void openPhotoAndClip(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.KEY_IS_SINGLE, true);
        intent.putExtra(ImageSelectorActivity.KEY_CLIP, true);
        activity.startActivityForResult(intent, requestCode);
    }
}
