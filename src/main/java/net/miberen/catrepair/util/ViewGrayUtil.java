/*
 * Renders a view in grayscale through a zero-saturation colour filter on a hardware layer. The
 * single instance is reached through getInstance and carries no state.
 */
package net.miberen.catrepair.util;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

public class ViewGrayUtil {
    private static ViewGrayUtil instance;

    private ViewGrayUtil(){

    }

    public static ViewGrayUtil getInstance(){
        if (instance == null){
            synchronized(ViewGrayUtil.class){
                instance = new ViewGrayUtil();
            }
        }

        return instance;
    }

    public void setViewGray(View view, boolean is) {
        // A saturation of 0 maps every colour to grey; the filter applies only through the layer's
        // paint, and with a false flag the view is left unchanged.
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(filter);
        if(is){
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }
}
