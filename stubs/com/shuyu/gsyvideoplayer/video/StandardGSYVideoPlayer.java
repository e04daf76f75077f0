/* Stand-in for GSYVideoPlayer (not served): only a field type of a binding; a plain View with the constructors. */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plays and draws nothing, unlike GSYVideoPlayer's player view.
 */
public class StandardGSYVideoPlayer extends View {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
