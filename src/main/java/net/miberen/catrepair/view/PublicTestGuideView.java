/*
 * Dims the whole activity with a translucent black mask, cuts a circular hole over one target view
 * and can draw a description image below that hole. show() attaches this view to the window's
 * decor view at full size, and any click dismisses it. Each onDraw fills an offscreen bitmap with
 * the mask, clears the circle at the target's position relative to this view, copies the bitmap to
 * the screen and then draws the description image. Setters store a value and invalidate. Detaching
 * recycles and nulls every bitmap, so the description image must be set again before the view is
 * shown again.
 */
package net.miberen.catrepair.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.util.UIUtil;

public class PublicTestGuideView extends FrameLayout {

    private Paint mPaint;
    private Canvas mCanvas;
    private Bitmap mBitmap;
    private View mTargetView;

    private int mPadding = 10;
    private int mRadius = 10;
    private float mAlpha = 0.7f;
    private Bitmap mDescriptionBitmap; // 描述图片的Bitmap
    private Bitmap mHeaderBitmap;
    private int mDescPadding = 20; // 默认间距20dp
    /**
     * Computed on the first draw that has an image and then reused; only the two
     * setDescriptionImage overloads and setDescriptionPadding reset it.
     */
    private RectF mDescRect; // 缓存描述图片的区域
    private RectF mHeaderRect;
    public PublicTestGuideView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The offscreen bitmap is made again at each new size. The hole is cut in this bitmap so
        // that CLEAR erases only mask pixels and not what the view canvas already holds.
        if (w > 0 && h > 0) {
            if (mBitmap != null) {
                mBitmap.recycle();
            }
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 如果没有目标 View，不显示遮罩
        if (mTargetView == null) {
            canvas.drawColor(Color.TRANSPARENT);
            return;
        }
        // Covers draws made before onSizeChanged has run, or after onDetachedFromWindow has set
        // the bitmap to null.
        if (mBitmap == null) {
            if (getWidth() <= 0 || getHeight() <= 0) {
                return;
            }
            mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
        }

        // 清空 Canvas
        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // 绘制半透明背景
        mPaint.setColor(Color.BLACK);
        // The default 0.7 gives 178.5, which truncates to 178.
        mPaint.setAlpha((int) (mAlpha * 255));
        mCanvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);

        // 获取目标 View 的位置和大小
        int[] location = new int[2];
        mTargetView.getLocationOnScreen(location);

        int[] parentLocation = new int[2];
        this.getLocationOnScreen(parentLocation);

        RectF targetRect = new RectF(
                location[0] - parentLocation[0] - mPadding,
                location[1] - parentLocation[1] - mPadding,
                location[0] - parentLocation[0] + mTargetView.getWidth() + mPadding,
                location[1] - parentLocation[1] + mTargetView.getHeight() + mPadding
        );

        // 绘制透明的圆形区域
        mPaint.setColor(Color.WHITE);
        // CLEAR removes the mask pixels under the circle, so the target shows through once the
        // bitmap is copied onto the view canvas.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        float cx = (float) ((location[0] - parentLocation[0]+mTargetView.getWidth()+mPadding - (location[0] - parentLocation[0]-mPadding))/2.0);
        float cy = (float) ((location[1] - parentLocation[1]+mTargetView.getHeight()+mPadding - (location[1] - parentLocation[1]-mPadding))/2.0);
        // Example: target at screen (100,300) with this view at (0,0), size 200x80 and padding 10
        // gives the rect (90,290)-(310,390). The centre is then (90+110, 290+50-1dp), and the
        // radius is 50. The radius comes only from the padded height, so on a wider target the
        // ends fall outside the hole.
        mCanvas.drawCircle(cx+location[0] - parentLocation[0]-mPadding, cy+location[1] - parentLocation[1]-mPadding-UIUtil.dip2px(PublicTestGuideView.this.getContext(), 1.0),
                (float) ((location[1] - parentLocation[1]+mTargetView.getHeight()+mPadding - (location[1] - parentLocation[1]-mPadding))/2.0), mPaint);
        // Without this reset, the description bitmap drawn later with the same paint would erase
        // pixels instead of drawing them.
        mPaint.setXfermode(null);

        // 将 Bitmap 绘制到画布上
        canvas.drawBitmap(mBitmap, 0, 0, null);

        // 描述图片绘制逻辑
        if (mDescriptionBitmap != null && !mDescriptionBitmap.isRecycled()) {
            if (mDescRect == null) {
                // 初始化描述图片绘制区域
                float bitmapWidth = mDescriptionBitmap.getWidth();
                float bitmapHeight = mDescriptionBitmap.getHeight();
                // The image's left edge sits 83/322 of its width left of the hole's centre, so a
                // 322 px wide image starts 83 px left of centre. The top sits mDescPadding dp
                // below the padded target rect.
                float left = targetRect.centerX() - 83*bitmapWidth/322;
                float top = targetRect.bottom + dp2px(mDescPadding);
                mDescRect = new RectF(left, top, left + bitmapWidth, top + bitmapHeight);
            }
            // 绘制描述图片
            canvas.drawBitmap(mDescriptionBitmap, null, mDescRect, mPaint);
        }
    }

    // 显示引导层
    public void show(Activity activity, View targetView) {
        mTargetView = targetView;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Giving the view a click listener also makes it clickable, so touches on the mask are
        // consumed and do not reach the views underneath.
        this.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    // 隐藏引导层
    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    // 设置蒙版透明度
    public void setMaskAlpha(float alpha) {
        mAlpha = alpha;
        invalidate();
    }

    // 设置镂空区域大小
    public void setHighlightPadding(int padding) {
        mPadding = padding;
        invalidate();
    }

    // 设置圆角半径
    public void setHighlightRadius(int radius) {
        mRadius = radius;
        invalidate();
    }

    // 设置描述图片 仅限资源
    public void setDescriptionImage(int drawableRes) {
        if (mDescriptionBitmap != null) {
            mDescriptionBitmap.recycle();
        }
        mDescriptionBitmap = BitmapFactory.decodeResource(getContext().getResources(), drawableRes);
        mDescRect = null; // 重置描述图片绘制区域
        invalidate();
    }

    // 重载方法，支持设置 Bitmap
    public void setDescriptionImage(Bitmap bitmap) {
        if (mDescriptionBitmap != null) {
            mDescriptionBitmap.recycle();
        }
        mDescriptionBitmap = bitmap;
        mDescRect = null; // 重置描述图片绘制区域
        invalidate();
    }

    // 设置头部图片 仅限资源
    public void setmHeaderBitmap(int drawableRes) {
        if (mHeaderBitmap != null) {
            mHeaderBitmap.recycle();
        }
        mHeaderBitmap = BitmapFactory.decodeResource(getContext().getResources(), drawableRes);
        mHeaderRect = null; // 重置头部图片绘制区域
        invalidate();
    }

    /**
     * 设置描述图片与镂空区域的间距（dp）
     * @param paddingDp 间距值，单位 dp
     */
    public void setDescriptionPadding(int paddingDp) {
        this.mDescPadding = paddingDp;
        mDescRect = null; // 重置描述图片绘制区域
        invalidate();
    }


    // 将 dp 转换为 px
    private int dp2px(float dp) {
        final float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. For example, 20 dp at density 2.75 gives 55.5,
        // which becomes 55.
        return (int) (dp * density + 0.5f);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
        if (mDescriptionBitmap != null) {
            mDescriptionBitmap.recycle();
            mDescriptionBitmap = null;
        }
        if (mHeaderBitmap != null) {
            mHeaderBitmap.recycle();
            mHeaderBitmap = null;
        }
    }
}
