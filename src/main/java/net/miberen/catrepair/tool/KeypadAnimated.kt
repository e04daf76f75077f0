/*
 * Watches every global layout of the activity window to detect the soft keyboard and slide the
 * given views up by its height. The keyboard height is the decor view height minus the bottom of
 * the visible frame. The activity's isShowKeypad flag makes the slide run once per keyboard
 * appearance. The body view's tag marks the layout pass caused by this listener's own padding
 * change, so that pass is skipped.
 */
package net.miberen.catrepair.tool

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import net.miberen.catrepair.R
import net.miberen.catrepair.ui.activity.aichat.AIGLActivity

/**
 * isAnimatedCall is asked only once the keyboard is first seen as shown; returning false still
 * records the keyboard as shown but skips the padding change and the animation.
 */
fun AIGLActivity.setKeypadAnimated(
    isAnimatedCall: () -> Boolean = { true },
    vararg views: View
) {
    (window.decorView).viewTreeObserver.addOnGlobalLayoutListener {
        val r = Rect()
        window.decorView.getWindowVisibleDisplayFrame(r)
        val screenHeight = window.decorView.height
        // For example, a height of 2000 with a visible bottom of 1200 gives 800; with no keyboard
        // the value is near zero.
        val keypadHeight  = screenHeight - r.bottom
        val ll_body = (window.decorView as ViewGroup)
            .findViewById<View>(R.id.ll_body)
        val bodyHeight = ll_body.height
        val container = ll_body.findViewById<View>(R.id.cl_chatList)
        val recyclerView = ll_body.findViewById<View>(R.id.rv_chatList)
        val containerHeight = container.height
        val rvHeight = recyclerView.height
        //1.判断控件是ViewGroup
        if (ll_body is ViewGroup) {
            // A layout triggered by this listener's own padding change is ignored once, and the
            // marker is cleared.
            if(ll_body.tag==true){
                ll_body.tag = null
                return@addOnGlobalLayoutListener
            }
            //2.判断键盘高度大于屏幕高度15%，表示键盘显示状态
            if ((keypadHeight) > (screenHeight * 0.15)) {
                //如果已经显示，就不需要进行下列动画了
                if (isShowKeypad) {
                    return@addOnGlobalLayoutListener
                }
                //设置标志键盘显示
                isShowKeypad = true

                // The flag is already set at this point, so a declined animation is not asked for
                // again until the keyboard hides.
                if (!isAnimatedCall()) {
                    return@addOnGlobalLayoutListener
                }

                //3.开始计算ViewGroup的内部padding
                val vg = ll_body
                val oldPaddingTop = vg.paddingTop
                val oldPaddingBottom = vg.paddingBottom
                val oldPaddingLeft = vg.paddingLeft
                val oldPaddingReight = vg.paddingRight

                // Marks the layout pass that the following padding change triggers, so the check
                // above skips it.
                ll_body.tag = true
                // The bottom padding is lowered by the keyboard height while the slide runs, for
                // example 16 becomes 16 - 800 = -784.
                vg.setPadding(
                    oldPaddingLeft,
                    oldPaddingTop,
                    oldPaddingReight,
                    oldPaddingBottom - keypadHeight
                )

                //4.设置动画，内容随键盘高度上移
                val animator = ValueAnimator.ofFloat(0f, keypadHeight.toFloat())
                // On each frame every passed view moves up by the current value, reaching
                // -keypadHeight at the end.
                animator.addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    views.forEach {
                        it.translationY = -value
                    }
                }
                animator.setDuration(200)
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {

                    }

                    // The original padding is restored and all translations return to 0; the tag
                    // is set again so the layout pass this causes is skipped.
                    override fun onAnimationEnd(p0: Animator) {
                        ll_body.tag = true
                        vg.setPadding(
                            oldPaddingLeft,
                            oldPaddingTop,
                            oldPaddingReight,
                            oldPaddingBottom
                        )
                        views.forEach {
                            it.translationY = 0f
                        }
                    }

                    override fun onAnimationCancel(p0: Animator) {
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                    }

                })
                animator.start()
            } else {
                //键盘隐藏,重置标志位
                isShowKeypad = false
            }

        }
    }
}
