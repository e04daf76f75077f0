/*
 * Draws a square ring-shaped progress indicator in three passes: a full background ring, then a
 * gradient arc that runs clockwise from the top over progress × 3.6 degrees, then a filled dot
 * over the arc's start. mProgress holds a value from 0 to 100. setProgress clamps it and redraws,
 * while setProgressWithAnimation moves it toward a target over one second. onMeasure keeps the
 * view square and onSizeChanged fits the arc rectangle inside it. onDraw reuses one Paint and sets
 * its shader, colour and style before each pass.
 */
package net.miberen.catrepair.view.publictest;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

//自定义环形进度条
public class CircleProgressView extends View {
    private Paint mPaint;
    private float mProgress = 0f; // 当前进度（0-100）
    private int mStartColor = Color.parseColor("#0062ff"); // 渐变起始颜色
    private int mEndColor = Color.parseColor("#00235c");   // 渐变结束颜色
    private int mBgColor = Color.parseColor("#00235c");    // 背景环颜色
    private float mStrokeWidth = 20f; // 环形宽度
    private RectF mRectF;
    private int mSize = 200; // 默认尺寸

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mRectF = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For an exact spec resolveSize returns the parent's size, for an at-most spec min(200,
        // limit), and otherwise 200. Taking the smaller side keeps the view square: an exact width
        // of 300 with a wrap-content height limited to 500 gives 300 and 200, so the view is
        // 200×200.
        int width = resolveSize(mSize, widthMeasureSpec);
        int height = resolveSize(mSize, heightMeasureSpec);
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stroke is centred on the rectangle's edge, so insetting by half its width keeps it
        // inside the view: a 20px stroke on a 200px view gives a rectangle from 10 to 190.
        float padding = mStrokeWidth / 2;
        mRectF.set(padding, padding, w - padding, h - padding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景环
        mPaint.setShader(null);
        mPaint.setColor(mBgColor);
        mPaint.setStrokeCap(Paint.Cap.BUTT);
        canvas.drawArc(mRectF, -90, 360, false, mPaint);

        // 获取当前进度值的临时变量
        final float progressValue = mProgress;

        // 如果进度值为0，直接返回，不绘制渐变色
        if (progressValue == 0) {
            return;
        }

        // 渐变位置：从0到当前进度
        float[] positions = {0f, progressValue / 100f};
        // Past the last stop the sweep keeps the end colour, so at progress 25 the blend from
        // start to end colour spans the first quarter turn.
        int[] colors = {mStartColor, mEndColor};

        // 创建渐变
        SweepGradient shader = new SweepGradient(
                getWidth() / 2f,  // cx: 中心点x坐标
                getHeight() / 2f, // cy: 中心点y坐标
                colors,
                positions
        );

        // 设置渐变起始角度
        Matrix matrix = new Matrix();
        // A sweep gradient starts at 3 o'clock, so rotating it by -90 degrees around the centre
        // moves its zero to 12 o'clock, where the arc starts.
        matrix.setRotate(-90, getWidth() / 2f, getHeight() / 2f);
        shader.setLocalMatrix(matrix);

        mPaint.setShader(shader);
        mPaint.setStrokeCap(Paint.Cap.BUTT);
        // At progress 25 the arc sweeps 90 degrees and ends at 3 o'clock, and at 100 it closes the
        // full circle.
        canvas.drawArc(mRectF, -90, progressValue * 3.6f, false, mPaint);

        // 绘制起始点的圆形固定大小
        if (progressValue > 0) {
            // 保存当前画笔状态
            Paint.Style originalStyle = mPaint.getStyle();
            Shader originalShader = mPaint.getShader();

            // 绘制实心圆
            mPaint.setStyle(Paint.Style.FILL);  // 设置为填充样式
            mPaint.setShader(null);  // 移除渐变
            mPaint.setColor(mStartColor);

            // The dot sits at the top centre, on the stroke's centre line where the arc starts.
            // Its radius is half the stroke width, so it covers the full stroke width at the arc's
            // flat butt end.
            canvas.drawCircle(
                    getWidth() / 2f,  // x坐标
                    mStrokeWidth / 2,  // y坐标
                    mStrokeWidth / 2,  // 固定半径
                    mPaint
            );

            // 恢复画笔状态
            mPaint.setStyle(originalStyle);
            mPaint.setShader(originalShader);
        }
    }

    // 设置进度值（0-100）
    public void setProgress(float progress) {
        // Values outside the range are clamped: 150 becomes 100 and -5 becomes 0.
        mProgress = Math.min(Math.max(0, progress), 100);
        invalidate();
    }

    // 设置进度值（带动画）
    public void setProgressWithAnimation(float progress) {
        // The animation starts from the value currently shown, so a new target set mid-animation
        // continues from where the ring is.
        ValueAnimator animator = ValueAnimator.ofFloat(mProgress, progress);
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    // 设置渐变色开始和结束颜色
    public void setGradientColors(int startColor, int endColor) {
        this.mStartColor = startColor;
        this.mEndColor = endColor;
        invalidate();
    }

    // 设置环形宽度
    public void setStrokeWidth(float width) {
        this.mStrokeWidth = width;
        mPaint.setStrokeWidth(mStrokeWidth);
        invalidate();
    }
}
