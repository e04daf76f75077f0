/*
 * Kotlin extension helpers for Android contexts and views: toasts, activity and browser launches,
 * a time-gated click listener, a touch-driven click listener, layout-param, margin and padding
 * setters, view inflation, dp/sp/px conversion and exception-catching wrappers. The functions do
 * not depend on each other. The listeners keep their state in variables captured by the closure
 * that each call creates. The inline wrappers run their lambdas in the caller, so a return inside
 * a block returns from the enclosing function.
 */
package com.fenvivel.base.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.LayoutRes

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper

/**
 * Both ifElseReturn variants run only the chosen lambda and return its value unchanged.
 */
inline fun <T> ifElseReturn(condition: Boolean, ifCall: () -> T, elseCall: () -> T): T {
    return if (condition) {
        ifCall()
    } else elseCall()
}

inline fun <T> ifElseReturnNotNull(condition: Boolean, ifCall: () -> T, elseCall: () -> T): T {
    return if (condition) {
        ifCall()
    } else elseCall()
}

/**
 * Keeps the low 32 bits, so a hex Long colour such as 0xFFFF0000 becomes the ARGB Int -65536.
 */
fun toColorInt(num: Number): Int {
    return num.toInt()
}

fun Number.toColor(): Int {
    return this.toInt()
}

fun Context.toastShort(string: String) {
    Toast.makeText(this, string, Toast.LENGTH_SHORT).show()
}

fun Context.toastLong(string: String) {
    Toast.makeText(this, string, Toast.LENGTH_LONG).show()
}

fun Context.startUrlForBrowser(url: String){
    val intent = Intent(Intent.ACTION_VIEW)
    // NEW_TASK lets a non-Activity context start the browser. If no app handles the URI,
    // startActivity throws ActivityNotFoundException.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    intent.addCategory(Intent.CATEGORY_BROWSABLE)
    val uri = Uri.parse(url)
    intent.data = uri
    startActivity(intent)
}

//默认点击间隔为1秒
fun View.setSafeClickListener(delay:Long = 1000,listener: View.OnClickListener){
    // Captured once per call, so each view gets its own timer, and setting the listener again
    // starts it over at 0.
    var lastClickTime: Long = 0
    val myListener = View.OnClickListener {
        val clickTime = SystemClock.uptimeMillis()
        // The comparison is strict. With the default 1000 ms, clicks at 5000 and 5600 fire only
        // the first, a click at 6000 is still dropped, and one at 6001 fires.
        if (clickTime - lastClickTime > delay) {
            lastClickTime = clickTime
            listener.onClick(it)
        }
        // Runs on every tap, including taps the time gate drops.
        ThinkingDataAutoTrackHelper.trackViewOnClick(it, "")
    }
    setOnClickListener(myListener)
}

//onTouchReturn ：初始化为true ，当为true时 当手指按住这个view 开始向上移动手指后 不会触发点击事件
//onTouchReturn ：初始化为false ，就算手指按住这个view 开始向上移动手指后 仍触发点击事件，值需要在手指松开的时候，才不触发事件
fun View.setTouchClickListener(onTouchReturn: Boolean = true,listener: View.OnClickListener){
    // Cleared during a move once the finger leaves the view and reset only on ACTION_UP, so
    // dragging out and back in still cancels the click.
    var canClick: Boolean = true
    val onTouchListener = View.OnTouchListener { v, event ->
        val x: Float = event.x//获取手指相对视图的X坐标
        val y: Float = event.y//获取手指相对视图的Y坐标
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                //判断手指的坐标是都在view上
                 if (canClick) {
                    canClick = if (onTouchReturn && v != null) {
                        // The bounds check allows 1 px of slack and uses the receiver view's own
                        // width and height.
                        x >= -1 && y >= -1 && x <= width + 1 && y <= height + 1
                    } else  true
                 }
            }
            MotionEvent.ACTION_UP -> {
                if (canClick) {
                    canClick = true
                    listener.onClick(v)
                }
                canClick = true
            }
        }
        // Returning true consumes the event, so the view's ordinary click handling does not also
        // run. With onTouchReturn false, every event passes on and canClick stays true.
        return@OnTouchListener onTouchReturn && canClick
    }
    setOnTouchListener(onTouchListener)
}


fun View.setSize(w:Int,h:Int){
    // Reuses the existing params so that parent-specific fields survive. A MarginLayoutParams is
    // created only when none are set yet.
    var lp:ViewGroup.LayoutParams? = layoutParams
    if (lp == null) {
        lp=ViewGroup.MarginLayoutParams(w,h)
    }
    lp.width = w
    lp.height = h
    // Reassigning through the setter makes the view lay out again with the new size.
    layoutParams = lp
}

//适用width=-2
fun View.setWidthSize(w:Int){
    var lp:ViewGroup.LayoutParams? = layoutParams
    if (lp == null) {
        lp=ViewGroup.MarginLayoutParams(w,ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    lp.width = w
    layoutParams = lp
}
//适用height=-2
fun View.setHeightSize(h:Int){
    var lp:ViewGroup.LayoutParams? = layoutParams
    if (lp == null) {
        lp=ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,h)
    }
    lp.height = h
    layoutParams = lp
}


fun View.setMarginTop(value:Int){
    // Each margin setter edits the params in place and does nothing when they are null or not
    // MarginLayoutParams.
    val lp = layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
        lp.topMargin = value
    }
}

fun View.setMarginBottom(value:Int){
    val lp = layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
        lp.bottomMargin = value
    }
}

fun View.setMarginLeft(value:Int){
    val lp = layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
        lp.leftMargin = value
    }
}

fun View.setMarginRight(value:Int){
    val lp = layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
        lp.rightMargin = value
    }
}

fun View.setPaddingLeft(value:Int){
    // Each padding setter keeps the other three sides at their current values.
    setPadding(value,paddingTop,paddingRight,paddingBottom)
}

fun View.setPaddingTop(value:Int){
    setPadding(paddingLeft,value,paddingRight,paddingBottom)
}

fun View.setPaddingRight(value:Int){
    setPadding(paddingLeft,paddingTop,value,paddingBottom)
}

fun View.setPaddingBottom(value:Int){
    setPadding(paddingLeft,paddingTop,paddingRight,value)
}

infix fun Context.startActivity(activity: Class<out Activity>) {
    val intent = Intent(this, activity)
    // An Application context has no task of its own, so Android requires NEW_TASK to start an
    // activity from it.
    if (this is Application) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}
//构建View
fun Context.createView(@LayoutRes layoutId: Int):View {
    // With a null root, the inflated root's layout_ attributes from XML are dropped. The ViewGroup
    // variant below passes this as the parent so they are kept, but it does not attach the view.
    return LayoutInflater.from(this).inflate(layoutId, null)
}

fun ViewGroup.createView(@LayoutRes layoutId: Int):View {
    return LayoutInflater.from(context).inflate(layoutId, this,false)
}

fun Number.dp2px(): Int {
    val density = Resources.getSystem().displayMetrics.density
    // Adding 0.5 before truncating rounds the result: 10 dp at density 2.75 gives 27.5 + 0.5 = 28
    // px. Resources.getSystem() reads system-wide metrics, while the Context overloads use the
    // context's own.
    return (this.toDouble() * density + 0.5f).toInt()
}

fun Number.dp2px(context:Context): Int {
    val density = context.resources.displayMetrics.density
    return (this.toDouble() * density + 0.5f).toInt()
}

fun Number.px2dp(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this.toDouble() / density + 0.5f).toInt()
}

fun Number.px2dp(context:Context): Int {
    val density = context.resources.displayMetrics.density
    return (this.toDouble() / density + 0.5f).toInt()
}

fun Number.sp2px(): Int {
    // scaledDensity includes the user's font scale, so sp conversions change with the font-size
    // setting.
    val density = Resources.getSystem().displayMetrics.scaledDensity
    return (this.toDouble() * density + 0.5f).toInt()
}

fun Number.sp2px(context:Context): Int {
    val density = context.resources.displayMetrics.scaledDensity
    return (this.toDouble() * density + 0.5f).toInt()
}

fun Number.px2sp(): Int {
    val density = Resources.getSystem().displayMetrics.scaledDensity
    return (this.toDouble() / density + 0.5f).toInt()
}

fun Number.px2sp(context:Context): Int {
    val density = context.resources.displayMetrics.scaledDensity
    return (this.toDouble() / density + 0.5f).toInt()
}

/**
 * Catches Exception only, so Errors still propagate. The overloads differ in whether the exception
 * is dropped, printed or handed to error, and in whether finallyBlock runs.
 */
inline fun tryCatch(block:() -> Unit){
    try {
        block()
    }catch (e:Exception){
    }
}

inline fun tryCatch(block:() -> Unit,finallyBlock:() -> Unit){
    try {
        block()
    }catch (e:Exception){
    }finally {
        finallyBlock()
    }
}

inline fun tryCatchPrint(block:() -> Unit){
    try {
        block()
    }catch (e:Exception){
        e.printStackTrace()
    }
}

inline fun tryCatchPrint(block:() -> Unit, finallyBlock:() -> Unit){
    try {
        block()
    }catch (e:Exception){
        e.printStackTrace()
    }finally {
        finallyBlock()
    }
}

inline fun tryCatch(block:() -> Unit,error:(e:Exception) -> Unit){
    try {
        block()
    }catch (e:Exception){
        error(e)
    }
}


inline fun tryCatch(block:() -> Unit,error:(e:Exception) -> Unit,finallyBlock:() -> Unit){
    try {
        block()
    }catch (e:Exception){
        error(e)
    }finally {
        finallyBlock()
    }
}
