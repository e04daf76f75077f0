/*
 * Adds no behaviour of its own: every constructor passes straight to NormalReplyRelativaLayout, so
 * inflating it from XML with attributes or a style works as it does for the parent.
 */
package net.miberen.catrepair.emoji;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The emoji input with image picking of the comment sheets (comment_dialog_layout_emo). It is
 * NormalReplyRelativaLayout under the name those sheets use.
 */
public class EmojiRelativaLayout extends NormalReplyRelativaLayout {

    public EmojiRelativaLayout(Context context) {
        super(context);
    }

    public EmojiRelativaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiRelativaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Empty sub-interface, so a listener written against this type is also a
     * NormalReplyRelativaLayout.OnEmojiView.
     */
    public interface OnEmojiView extends NormalReplyRelativaLayout.OnEmojiView {
    }
}
