/*
 * Shows a two-page pager of picture and video fragments with a tab indicator above it, built from
 * a JSON list of ImageData passed in the "imageData" intent extra. onCreate parses that list
 * first, because initData serializes it back into the arguments shared by both fragments.
 * initdefaulttable then fills vgavs with the two tab descriptors, which initIndictor's navigator
 * reads for its count and titles. Tab index and page index must stay aligned: tab 0 is the picture
 * page and tab 1 the video page. jumpVideo runs last, once the adapter is attached, so it can
 * switch straight to the video page. The public hide/show navigation methods toggle system-bar
 * visibility for immersive viewing.
 */
package net.miberen.catrepair.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.ImageData;
import net.miberen.catrepair.data.xsgavdata;
import net.miberen.catrepair.ui.fragment.activityfragment.xs.child.childpager.XSImageShowFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.xs.child.childpager.XSVideoShowFragment;
import net.miberen.catrepair.util.NetUtil;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ImageVideoAllActivity extends FragmentActivity {
    private ConstraintLayout cl_all;
    private ImageView back;
    private TextView tv_title;
    private MagicIndicator magicIndicator;
    private ViewPager viewpager;
    private FrameLayout video_fullView;
    /**
     * Tab descriptors read by the navigator adapter; its count and order must match fragments,
     * since clicking tab i selects pager page i.
     */
    private ArrayList<xsgavdata> vgavs = new ArrayList<xsgavdata>();
    /**
     * Copied into every tab descriptor's qid; nothing in this class assigns it, so it stays empty
     * here.
     */
    private String gameId = "";
    private FragmentContainerHelper mFragmentContainerHelper = null;
    /**
     * Index of the page last reported by onPageSelected.
     */
    private int curfragpos = 0;
    /**
     * Page fragments in pager order: index 0 shows pictures and index 1 shows videos.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * List decoded from the intent extra, which jumpVideo scans for a chosen video.
     */
    ArrayList<ImageData> imageArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes the launching intent to the push-tracking helper before the normal activity setup
        // runs.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagevideo_show);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        String imageData = getIntent().getStringExtra("imageData");
        // An anonymous TypeToken subclass keeps the generic List<ImageData> type, so Gson builds
        // ImageData objects rather than generic maps.
        Type listType = new TypeToken<List<ImageData>>() { }.getType();
        imageArray = new Gson().fromJson(imageData,  listType);
        initView();
        // Calls run in a fixed order: views must exist before initData attaches the adapter, and
        // vgavs must be filled before the navigator asks for its count.
        initData();
        initdefaulttable();
        initIndictor();
        jumpVideo();
    }

    private void initView() {
        cl_all=(ConstraintLayout) findViewById(R.id.cl_all);
        back=(ImageView) findViewById(R.id.back);
        tv_title=(TextView)findViewById(R.id.all_title);
        // The back icon only closes this screen; the click is then reported to analytics.
        back.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        magicIndicator=(MagicIndicator)findViewById(R.id.magic_indicator);
        viewpager=(ViewPager) findViewById(R.id.viewpager);
        video_fullView=(FrameLayout) findViewById(R.id.video_fullView);
    }

    private void initData() {
        Bundle args = new Bundle();
        // Both fragments receive the same Bundle holding the re-serialized list under the key
        // "imageArragy"; each fragment decides which items to show.
        args.putString("imageArragy",new Gson().toJson(imageArray));
        XSImageShowFragment xsImageShowFragment = new XSImageShowFragment();
        xsImageShowFragment.setArguments(args);
        fragments.add(xsImageShowFragment);

        XSVideoShowFragment videoShowFragment = new XSVideoShowFragment();
        videoShowFragment.setArguments(args);
        fragments.add(videoShowFragment);

        // Clears any child views the pager already holds before the new adapter is attached.
        viewpager.removeAllViewsInLayout();
        SliderPagerAdapter sliderPagerAdapter = new SliderPagerAdapter(this.getSupportFragmentManager(),fragments);
        viewpager.setAdapter(sliderPagerAdapter);
        viewpager.setVisibility(View.VISIBLE);
    }

    private void initIndictor() {
        CommonNavigator commonNavigator=new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns vgavs.size(), which is two after initdefaulttable, so one title is built
                // per pager page.
                return vgavs.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView mytitleview=new SimplePagerTitleView(context);
                mytitleview.setNormalColor(getResources().getColor(R.color.dn_color_list_assist));
                mytitleview.setSelectedColor(getResources().getColor(R.color.dn_color_magic_sel));
                mytitleview.setmNormalSize(12.0f);
                mytitleview.setmSelectedSize(15.0f);
                mytitleview.setPadding(10,0,10,7);
                mytitleview.setmBold(1);
                mytitleview.setText(vgavs.get(index).tabname);
                mytitleview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selecting the pager page with the same index makes the tab and page
                        // agree; onPageSelected then moves the indicator.
                        viewpager.setCurrentItem(index);
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    }
                });
                return mytitleview;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives the underline a fixed width of 20 dp instead of the title's
                // width. It is 3 dp tall and drawn in black.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(3);
                indicator.setYOffset(4);
                indicator.setColors(Color.parseColor("#000000"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer =commonNavigator.getTitleContainer();
        // SHOW_DIVIDER_MIDDLE places the divider only between titles, so two tabs get a single 10
        // dp gap and no space at the outer edges.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no colour draws nothing visible; overriding its intrinsic width
        // turns it into a pure spacer.
        titleContainer.setDividerDrawable(new ColorDrawable(){
            @Override
            public int getIntrinsicWidth(){
                return UIUtil.dip2px(ImageVideoAllActivity.this, 10);
            }
        });
        // The helper moves the indicator with an overshoot curve (tension 2.0) over 300 ms, driven
        // only by handlePageSelected calls.
        mFragmentContainerHelper =new FragmentContainerHelper(magicIndicator);
        mFragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        mFragmentContainerHelper.setDuration(300);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                // Records the new page and forwards it to the helper, which animates the indicator
                // to that tab.
                curfragpos = i;
                mFragmentContainerHelper.handlePageSelected(i);
            }
            private boolean flag;
            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        viewpager.getCurrentItem();

                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        flag = true;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        flag = true;

                        break;
                }
            }
        });
    }

    private void initdefaulttable() {
        // Fills the two tab descriptors in page order: first the picture tab with type "1", then
        // the video tab with type "2". Their URL and share fields are left empty.
        xsgavdata gavdata = new xsgavdata();
        gavdata.qid = gameId;
        gavdata.tabname = "图片";
        gavdata.type = "1";
        gavdata.url = "";
        gavdata.openshare = "";
        vgavs.add(gavdata);
        gavdata = new xsgavdata();
        gavdata.qid = gameId;
        gavdata.tabname = "视频";
        gavdata.type = "2";
        gavdata.url = "";
        gavdata.openshare = "";
        vgavs.add(gavdata);
    }

    /**
     * Serves fragments straight from the supplied list, so its order decides the pages.
     */
    class SliderPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mList;
        private int curpos = 0;

        public SliderPagerAdapter(FragmentManager fm, ArrayList<Fragment> mList) {
            super(fm);
            this.mList = mList;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
        @Override
        public int getCount() {
            return mList.size();
        }
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed whenever
            // notifyDataSetChanged runs, so it drops and rebuilds the pages instead of keeping
            // them.
            return POSITION_NONE;
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the adapter saves no page state of its own.
            return null;
        }
    }

    /**
     * Scans the list in order and stops at the first entry that is both chosen and a video. It
     * switches to page 1, the video fragment. If no entry matches, page 0 stays selected. For
     * example, if the second of three items has isChoosed and isVideo set, the loop stops at i = 1
     * and the video page opens.
     */
    public void jumpVideo(){
        for (int i = 0; i < imageArray.size(); i++) {
            ImageData entity = imageArray.get(i);
            if (entity.isChoosed && entity.isVideo){
              if (viewpager!=null){
                  viewpager.setCurrentItem(1);
              }
              break;
            }
        }
    }

    public void hideBottomNavigation() {
        // Only SDK levels strictly between Honeycomb and KitKat take this branch. Levels up to
        // Honeycomb match neither branch and change nothing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            // Hides the navigation and status bars. IMMERSIVE_STICKY lets a swipe from the edge
            // reveal them briefly, after which they hide again without clearing these flags.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    public void showBottomNavigation() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.VISIBLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            // Keeps only the fullscreen flag, so the navigation bar returns while the status bar
            // stays hidden.
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }

        // Applies the transparent status-bar colour again after the visibility flags are reset.
        NetUtil.setWindowStatusBarColor(ImageVideoAllActivity.this, R.color.transparent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs only when the activity handles a configuration change itself rather than being
        // recreated, and resets the root background to white.
        cl_all.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes a reused activity's new intent to the push-tracking helper.
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
