/*
 * Plays a "like" effect at a tapped point. Two background rings grow to twice their size and fade,
 * the second starting 200 ms after the first. At the same time the like icon pops from 0.1 to 1.5
 * and back to 1 scale with a short 20-degree wobble. When the pop ends, six small copies of the
 * icon fly outward and fade, while the ripple and like images fade over 600 ms. The pop's end
 * listener reads the burst icons that startAnimation puts in the shared explosionLikes list.
 */
package net.miberen.catrepair.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.util.UIUtil;

public class LikeAnimationView extends FrameLayout{
    private ImageView bgImage,bgImage2;
    private ImageView rippleImage,likeImage;
    private List<ImageView> explosionLikes=new ArrayList<>();
    public LikeAnimationView(Context context) {
        super(context);
        init();
    }

    public LikeAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflates like_animation_layout into this view so the ids below are found among its own
     * children; both constructors call this, so the four image fields are set before
     * startAnimation can run.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.like_animation_layout, this, true);
        bgImage = findViewById(R.id.bg1);
        bgImage2 = findViewById(R.id.bg2);
        rippleImage = findViewById(R.id.ripple);
        likeImage = findViewById(R.id.like);
        explosionLikes =new ArrayList<>();

    }

    /**
     * currentX and currentY are in this view's coordinates, and each image is centred on that
     * point by subtracting half its current size: a 100 px ripple tapped at (300, 400) goes to
     * (250, 350); before the first layout pass sizes are 0 and the top-left corner lands on the
     * point.
     */
    public void startAnimation(float currentX, float currentY) {
        rippleImage.setVisibility(VISIBLE);
        rippleImage.setX(currentX-rippleImage.getWidth()/2);
        rippleImage.setY(currentY-rippleImage.getHeight()/2);
        rippleImage.setScaleX(1f);
        rippleImage.setScaleY(1f);
        rippleImage.setAlpha(1f);

        bgImage.setVisibility(VISIBLE);
        bgImage.setX(currentX-rippleImage.getWidth()/2);
        bgImage.setY(currentY-rippleImage.getHeight()/2);
        bgImage.setScaleX(1f);
        bgImage.setScaleY(1f);
        bgImage.setAlpha(1f);

        // The second ring is placed and reset here but only made visible by the delayed runnable
        // below, so it shows up 200 ms after the first ring.
        bgImage2.setX(currentX-rippleImage.getWidth()/2);
        bgImage2.setY(currentY-rippleImage.getHeight()/2);
        bgImage2.setScaleX(1f);
        bgImage2.setScaleY(1f);
        bgImage2.setAlpha(1f);

        likeImage.setVisibility(VISIBLE);
        likeImage.setX(currentX-likeImage.getWidth()/2);
        likeImage.setY(currentY-likeImage.getHeight()/2);
        // Starting at 0.1 matches the pop animation's first keyframe, so the icon does not jump on
        // the first frame.
        likeImage.setScaleX(0.1f);
        likeImage.setScaleY(0.1f);
        likeImage.setAlpha(1f);

        // 创建动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(bgImage, "scaleX", 1f, 2f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(bgImage, "scaleY", 1f, 2f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(bgImage, "alpha", 1f, 0f);
        ObjectAnimator scaleXAnimator2 = ObjectAnimator.ofFloat(bgImage2, "scaleX", 1f, 2f);
        ObjectAnimator scaleYAnimator2 = ObjectAnimator.ofFloat(bgImage2, "scaleY", 1f, 2f);
        ObjectAnimator alphaAnimator2 = ObjectAnimator.ofFloat(bgImage2, "alpha", 1f, 0f);

        // 动画集合
        AnimatorSet rippleSet = new AnimatorSet();
        rippleSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);
        rippleSet.setDuration(500);

        AnimatorSet rippleSet2 = new AnimatorSet();
        rippleSet2.playTogether(scaleXAnimator2, scaleYAnimator2, alphaAnimator2);
        rippleSet2.setDuration(500);

        // 创建点赞图标的缩放动画

        ObjectAnimator scaleXAnimator6 = ObjectAnimator.ofFloat(likeImage, "scaleX", 0.1f, 1.5f,1f);
        ObjectAnimator scaleYAnimator6 = ObjectAnimator.ofFloat(likeImage, "scaleY", 0.1f, 1.5f,1f);
        // 创建点赞图标的位移和旋转动画

        ObjectAnimator translationYAnimator6 = ObjectAnimator.ofFloat(likeImage, "translationY", 0f, 0f);
        ObjectAnimator rotationAnimator6 = ObjectAnimator.ofFloat(likeImage, "rotation", 0f, 20f,0f);
// 动画集合
        AnimatorSet likeSet5 = new AnimatorSet();
        likeSet5.playTogether(scaleXAnimator6, scaleYAnimator6, rotationAnimator6);
        likeSet5.setDuration(500);
        likeSet5.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Icon i travels 50 px along angle 60*i degrees, so the six icons spread at 0, 60,
                // …, 300 degrees; for example i=1 ends at about (25, 43.3). Screen Y grows
                // downward, so the angles turn clockwise. The translation is measured from the
                // margin position set when the icon was added.
                for(int i=0;i<explosionLikes.size();i++){
                    ImageView imageView=explosionLikes.get(i);
                    imageView.setVisibility(VISIBLE);
                    imageView.setScaleX(0.1f);
                    imageView.setScaleY(0.1f);
                    imageView.setAlpha(1f);
                    // The radius is in raw pixels, not dp, so the burst is smaller on denser
                    // screens.
                    float radius=50;

                    int angle=60*i;
                    float endX = (float) (radius * Math.cos(Math.toRadians(angle)));
                    float endY = (float) (radius * Math.sin(Math.toRadians(angle)));

                    // 动画参数
                    ObjectAnimator translateXAnimator = ObjectAnimator.ofFloat(imageView, "translationX", 0, endX);
                    ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(imageView, "translationY", 0, endY);
                    ObjectAnimator scaleXAnimator6 = ObjectAnimator.ofFloat(imageView, "scaleX", 0.1f, 0.1f);
                    ObjectAnimator scaleYAnimator6 = ObjectAnimator.ofFloat(imageView, "scaleY", 0.1f, 0.1f);
                    ObjectAnimator alphaAnimator6= ObjectAnimator.ofFloat(imageView, "alpha", 1f,0);
// 动画集合
                    AnimatorSet likeSet5 = new AnimatorSet();
                    likeSet5.playTogether(translateXAnimator, translateYAnimator, scaleXAnimator6,scaleYAnimator6,alphaAnimator6);
                    likeSet5.setDuration(300);
                    likeSet5.start();

                    // The 600 ms fade of the ripple and like image outlasts the 300 ms burst, so
                    // both remain visible while the icons fly out.
                    ObjectAnimator alphaAnimator4 = ObjectAnimator.ofFloat(rippleImage, "alpha", 1f, 0f);
                    ObjectAnimator likeAlphaAnimator= ObjectAnimator.ofFloat(likeImage, "alpha", 1f,0);
                    AnimatorSet rippleSet3 = new AnimatorSet();
                    rippleSet3.playTogether(likeAlphaAnimator, alphaAnimator4);
                    rippleSet3.setDuration(600);
                    rippleSet3.start();
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // The end listener reads this list when the pop finishes, so it holds only the icons added
        // by the latest call; the previous call's icons are taken out of the layout first.
        for (ImageView old : explosionLikes) {
            removeView(old);
        }
        explosionLikes.clear();
        int imageLength=UIUtil.dip2px(getContext(),4);
        int imageLength2=UIUtil.dip2px(getContext(),3);
        //得到bitmap实例，参数为资源
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The decode fills options.outWidth and options.outHeight with the icon's pixel size, and
        // the returned bitmap is not kept; those sizes centre the burst icons on the tap point.
        BitmapFactory.decodeResource(getResources(),R.mipmap.iv_zan_like, options);
// 获取 Bitmap 的高度
        int bitmapHeight = options.outHeight;
// 获取 Bitmap 的宽度
        int bitmapWidth = options.outWidth;
        int radius1=rippleImage.getWidth()/2;
        int radius2=rippleImage.getHeight()/2;
        // bitmapWidth/2 is integer division done before the subtraction: a 31 px icon tapped at
        // x=300 starts at 285.
        float startX=currentX-(bitmapWidth)/2;
        float startY=currentY-(bitmapHeight)/2;

// 创建6个ImageView并添加到布局中
        for (int i = 0; i < 6; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.mipmap.iv_zan_like);
            // INVISIBLE keeps each copy in the layout but hidden until the pop's end listener
            // shows it.
            imageView.setVisibility(INVISIBLE);

            // 计算每个ImageView的位置
            float x =startX;
            float y =startY;

            // 设置ImageView的位置
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Every copy gets the same margins, so all six start stacked on the tap point and
            // separate only through the translation in the end listener; the margins are truncated
            // to whole pixels.
            layoutParams.setMargins((int) x, (int) y, 0, 0);
            imageView.setLayoutParams(layoutParams);

            // 将ImageView添加到布局中
            addView(imageView);
            explosionLikes.add(imageView);
        }
        // The burst icons are added before the pop starts, so the list is filled by the time
        // likeSet5's end listener reads it.
        rippleSet.start();
        try {
                // new Handler() binds to the calling thread's Looper, so the second ring's delayed
                // start runs on the thread that called startAnimation.
                new Handler().postDelayed(new Runnable(){
                public void run() {
                    bgImage2.setVisibility(VISIBLE);
                    rippleSet2.start();
                }
            }, 200);
        }catch (Exception e){}
        likeSet5.start();
    }
}
