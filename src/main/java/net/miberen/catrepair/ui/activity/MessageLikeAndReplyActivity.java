/*
 * Shows either the like list or the reply list, chosen by the arg_type extra: "1" gives likes and
 * any other value gives replies. It then sets up the emoji parser with the screen's physical
 * diagonal and metrics. Activity results are forwarded to the fragment created here.
 */
package net.miberen.catrepair.ui.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.renlaria.fragmentation.SupportActivity;
import com.renlaria.fragmentation.SupportFragment;

import net.miberen.catrepair.R;
import net.miberen.catrepair.databinding.ActivityMessagelikeandreplyBinding;
import net.miberen.catrepair.emoji.SmileyParser;
import net.miberen.catrepair.ui.fragment.activityfragment.message.MessageLikeFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.message.MessageReplyAndMyFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.xs.XsMainFragment;
import net.miberen.catrepair.util.NetUtil;

// 点赞或者回复
public class MessageLikeAndReplyActivity extends SupportActivity {

    /**
     * Key of the string extra that picks the list.
     */
    private static final String ARG_TYPE = "arg_type";
    private String type = "1";
    private ActivityMessagelikeandreplyBinding binding;
    /**
     * Assigned only when this activity loads a root fragment; it stays null when one was restored.
     */
    private SupportFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this,R.color.transparent);
        type = getIntent().getStringExtra(ARG_TYPE);
        binding = ActivityMessagelikeandreplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // If either fragment already exists, none is loaded, so a restored list is kept.
        if (findFragment(MessageLikeFragment.class) == null && findFragment(MessageReplyAndMyFragment.class) == null) {
            if (type.equals("1")){
                //点赞
                loadRootFragment(R.id.fl_container, fragment = MessageLikeFragment.newInstance());
            } else {
                //回复
                loadRootFragment(R.id.fl_container, fragment = MessageReplyAndMyFragment.newInstance());
            }
        }
        initEmoji();
    }

    private void initEmoji() {
        double screenInch = getDensity();

        // SCREEN_INCH is overwritten only for a positive size, which leaves the parser's existing
        // value in place otherwise.
        if (screenInch > 0) {
            SmileyParser.SCREEN_INCH = screenInch;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        SmileyParser.init(getBaseContext(), metrics);
    }

    //用于计算屏幕英寸
    public double getDensity() {

        Point point = new Point();
        // getRealSize includes system bars, so this is the full panel size in pixels.
        getWindowManager().getDefaultDisplay().getRealSize(point);
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // Pixels divided by dpi gives inches per axis; the result is the diagonal. Example:
        // 1080×2400 at 400 dpi gives 2.7 and 6.0, and sqrt(7.29 + 36) is about 6.58.
        double diagonalPixels = Math.sqrt(Math.pow(point.x / metrics.xdpi, 2)
                + Math.pow(point.y / metrics.ydpi, 2)) ;

        return diagonalPixels;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the fragment held in the field, not to every fragment.
        if (fragment != null){
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}
