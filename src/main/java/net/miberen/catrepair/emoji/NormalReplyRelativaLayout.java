/*
 * A reply input bar for comments: it inflates emoji_layout_normal into itself, then wires an edit
 * text, an emoji panel and a horizontal strip of picked images. The emoji panel is a ViewPager
 * holding one prebuilt GridView per group in SmileyParser.mAllSmileyDataList, with a
 * MagicIndicator tab strip that follows page changes. The image strip is rebuilt from ImageList
 * through loadImageData and buildImageData. The send buttons and the keyboard's send action check
 * either the text or the upload status of the images, then pass the trimmed text to the
 * OnEmojiView callback. The emoji/keyboard flags are static, so every instance shares them.
 */
package net.miberen.catrepair.emoji;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.donkingliang.imageselector.utils.ImageSelectorUtils;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.ImageUploadData;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.util.Keyboard1Utils;
import net.miberen.catrepair.view.ImageAdapater;
import net.miberen.catrepair.view.OnDoubleClickListener;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Handles its own button clicks, touches on the edit text and the keyboard's send action through
 * the three listener interfaces.
 */
public class NormalReplyRelativaLayout extends RelativeLayout implements View.OnClickListener, View.OnTouchListener, TextView.OnEditorActionListener {
    /**
     * Set to true only when the edit text is touched (see toggle); static, so it is shared by
     * every instance of this view.
     */
    private static boolean isKeyBrodEmoji; // 是否软件盘显示
    /**
     * Read by toggle to decide whether an emoji-button click opens or closes the panel; static, so
     * a panel opened in one instance makes the next emoji click in another instance close instead.
     */
    private static boolean isEmoji; // 表情面板是否显示
    private Context mContext;
    private ImageButton mEmojiBtn;
    private EditText mEmojiEdit;
    private RelativeLayout line_layout;
    private Runnable mShowKeyboardRunnable;
    private View rooView;
    /**
     * When true, the text watcher swaps between the single-line and multi-line picture buttons
     * based on text length.
     */
    private boolean ishowImg = false;
    private ConstraintLayout cl_editMoreLine;
    MagicIndicator smileyIndicator;
    ViewPager settingsPager;
    private List<GridView> gridViewLists = new ArrayList<>();
    private RelativeLayout mEmojiView;
    private LinearLayout layout_delete;
    private ImageView mEmojiDelImg;
    private TextView mEmojiESend,mEmojiTSend;
    /**
     * While false, the global layout listeners from initViewPager keep popping the keyboard; an
     * emoji click or a line_layout layout change sets it to true.
     */
    private boolean isinit=false;
    private String mHint = "";
    private String mContent = "";
    private RecyclerView recyclerView;
    private ImageAdapater imageAdapater;
    /**
     * Source for the image strip; the code treats status 0 as still uploading and 2 as failed, and
     * any other value as done.
     */
    private ArrayList<ImageUploadData> ImageList = new ArrayList<>();
    private ImageButton mPicBtn,mPicBtn2;
    private int pageSize = 50;
    /**
     * Set by showimages(true) and never cleared here; once set, sending checks image upload status
     * instead of refusing empty text.
     */
    private boolean isimagever=false;
    /**
     * Gates the picture buttons and selectPic; when false they show a toast built from
     * cansendgrade instead.
     */
    private boolean cansendimg =true;
    private int cansendgrade=0;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;


    public NormalReplyRelativaLayout(Context context) {
        this(context, null);
    }

    public NormalReplyRelativaLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalReplyRelativaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both shorter constructors chain here, so init runs exactly once per instance whatever
        // constructor is used.
        init(context);
    }

    /**
     * The callback gets the text to send and reupload requests; send paths call it directly, so it
     * must be set before the user can send.
     */
    public void setOnEmojiView(OnEmojiView onEmojiView) {
        mOnEmojiView = onEmojiView;
    }

    private OnEmojiView mOnEmojiView;

    /**
     * Order matters: views are looked up from rooView before any listener is set, rooView is added
     * to this layout, then the buttons, the emoji pages and finally the tab strip (which adds a
     * page listener to settingsPager) are wired.
     */
    private void init(Context context) {
        mContext = context;

        rooView = LayoutInflater.from(context).inflate(R.layout.emoji_layout_normal, null);
        line_layout = rooView.findViewById(R.id.line_layout);
        mEmojiEdit = rooView.findViewById(R.id.emojiEt);
        mEmojiBtn = rooView.findViewById(R.id.mainEmojiBtn);
        mPicBtn=rooView.findViewById(R.id.mainPicBtn);
        mPicBtn2=rooView.findViewById(R.id.mainPicBtn2);
        cl_editMoreLine=rooView.findViewById(R.id.cl_editMoreLine);
        mEmojiView = rooView.findViewById(R.id.emojiViewLayout);
        layout_delete = rooView.findViewById(R.id.layout_delete);
        mEmojiDelImg = rooView.findViewById(R.id.emoj_delete);
        mEmojiTSend = rooView.findViewById(R.id.emoj_send);
        smileyIndicator=rooView.findViewById(R.id.smiley_indicator);
        settingsPager=rooView.findViewById(R.id.settings_pager);
        mEmojiESend = rooView.findViewById(R.id.edit_send);
        mEmojiEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only in image mode: text under 14 chars keeps the single-line row with mPicBtn;
                // at 14 or more the multi-line block and mPicBtn2 show, e.g. 13 chars hides
                // cl_editMoreLine.
                if (ishowImg){
                    if (s.length()<14){
                        cl_editMoreLine.setVisibility(GONE);
                        mPicBtn.setVisibility(VISIBLE);
                        mPicBtn2.setVisibility(GONE);
                    }
                    else {
                        cl_editMoreLine.setVisibility(VISIBLE);
                        mPicBtn.setVisibility(GONE);
                        mPicBtn2.setVisibility(VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        recyclerView= rooView.findViewById(R.id.recyclerview_image);
        imageAdapater= new ImageAdapater(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(imageAdapater);
        imageAdapater.setRecItemClick(new RecyclerItemCallback<ImageAdapater.Item, ImageAdapater.ViewHolder>() {
            @Override
            public void onItemClick(int position, ImageAdapater.Item model, int tag, ImageAdapater.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Tags come from the adapter: 41 is the add slot, 40 removes an image, 42 asks the
                // host to reupload the image at that position.
                switch (tag) {
                    case 41:
                        ArrayList<String> uploadpath = new ArrayList<>();
                        if (verifyStoragePermissions((Activity) mContext)) {
                            // Request code 17; the last count is how many more images may be
                            // picked, e.g. with 3 images already listed the picker allows 6.
                            ImageSelectorUtils.openPhoto((Activity) mContext, 17, false, 9-ImageList.size(), uploadpath);
                        }

                        break;
                    case 40:
                        // Adapter positions match ImageList indices because buildImageData lists
                        // the images in order and appends the add slot last.
                        ImageList.remove(position);
                        loadImageData(imageAdapater, recyclerView, 1);
                        break;
                    case 42:
                        if (mOnEmojiView!=null) mOnEmojiView.reuploadimage(position);
                        break;


                }
            }

        });
        // With an empty ImageList this loads no items at all, not even the add slot.
        loadImageData(imageAdapater, recyclerView, 1);

        addView(rooView);
        initoper();

        // 初始化表情
        initViewPager();
        initMagicIndicator();

    }

    /**
     * Builds one tab per smiley group, each showing the group's cover bitmap as a left drawable;
     * tapping a tab moves the pager, and page selection moves the indicator.
     */
    private void initMagicIndicator(){
        smileyIndicator.setBackgroundResource(R.drawable.round_xs_indicator_gray_bg);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return SmileyParser.mAllSmileyDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#525252"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#f5f5f5"));
                BitmapDrawable bitmapDrawable=new BitmapDrawable(context.getResources(),SmileyParser.mAllSmileyDataList.get(index).bitmapCover);
                simplePagerTitleView.setCompoundDrawablesWithIntrinsicBounds(bitmapDrawable,null,null,null);
                simplePagerTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        settingsPager .setCurrentItem(index);
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator fills the 40dp bar minus a 1dp border at top and bottom: 40 - 2 ×
                // 1 = 38dp tall, offset 1dp so it sits inside the border.
                float navigatorHeight = UIUtil.dip2px(context, 40);
                float borderWidth = UIUtil.dip2px(context, 1);
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(7);
                indicator.setYOffset(borderWidth);
                indicator.setXOffset(borderWidth);
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        });
        smileyIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Overriding the intrinsic width turns an empty ColorDrawable into a 5dp gap between tabs.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getContext(), 5);
            }
        });
        // The helper animates the indicator with a 300ms overshoot when handlePageSelected is
        // called from the pager listener below.
        final FragmentContainerHelper fragmentContainerHelper=new FragmentContainerHelper(smileyIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        settingsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {


            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int arg0) {
                fragmentContainerHelper.handlePageSelected(arg0);
                // Each page selection also sets the delete button's bottom margin to 20dp.
                RelativeLayout.LayoutParams layoutParams = (LayoutParams) layout_delete.getLayoutParams();
                layoutParams.bottomMargin= UIUtil.dip2px(mContext,20);
                layout_delete.setLayoutParams(layoutParams);

            }

        });

    }
    /**
     * Returns true when WRITE_EXTERNAL_STORAGE is granted (checkSelfPermission returns 0), so
     * callers open the picker at once; otherwise shows an explanatory dialog whose positive button
     * requests the permission with code 1 and returns false, so the user has to tap again after
     * granting. Any exception returns true.
     */
    public boolean verifyStoragePermissions(Activity activity) {
        try {
            int permission = ActivityCompat.checkSelfPermission(activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            ActivityCompat.checkSelfPermission(activity,
                    "android.permission.CAMERA");

            if (permission != 0) {
                CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                builder.setMessage("需要开启储存权限，以上传或保存图片");
                builder.setTitle("申请授权");
                builder.setPositiveButton("继续", (dialog, which) -> {
                            dialog.dismiss();
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{ "android.permission.WRITE_EXTERNAL_STORAGE"},
                                    REQUEST_EXTERNAL_STORAGE
                            );
                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                        });

                builder.setNegativeButton("关闭", (dialog, which) -> {
                    dialog.dismiss();
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, which);

                });
                builder.create().show();
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Returns false when content height equals the visible height; otherwise true if the text is
     * scrolled away from the top or not yet at the bottom, e.g. content 300, visible 200:
     * difference 100, so scrollY 0 gives 0 < 99, true.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if(scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * Shows both picture buttons together; the text watcher then hides one of them on the next
     * text change. isimagever is set only on the true branch.
     */
    public void showimages(boolean showImg){
        this.ishowImg = showImg;
        if (recyclerView!=null){
            if (showImg){
                isimagever = true;
                recyclerView.setVisibility(VISIBLE);
                mPicBtn.setVisibility(VISIBLE);
                mPicBtn2.setVisibility(VISIBLE);
            }
            else {
                recyclerView.setVisibility(GONE);
                mPicBtn.setVisibility(GONE);
                mPicBtn2.setVisibility(GONE);
            }
        }
    }
    public void cansendImages(boolean isvalid){
        this.cansendimg = isvalid;

    }
    public void cansendGrade(int grade){
        this.cansendgrade = grade;

    }
    /**
     * 显示键盘（跟其他的输入框点击可以切换），不触发mEmojiBtn的点击
     */
    public void showKeyboard() {
        if (mEmojiEdit == null) {
            return;
        }
        // Focus is made possible and requested before the delayed show, since showSoftInput acts
        // on the focused view.
        mEmojiEdit.setFocusable(true);
        mEmojiEdit.setFocusableInTouchMode(true);
        mEmojiEdit.requestFocus();
        final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The 200ms runnable is kept in mShowKeyboardRunnable so cancelShowKeyboard can remove it
        // before it fires.
        mEmojiEdit.postDelayed(mShowKeyboardRunnable = new Runnable() {
            @Override
            public void run() {
                if (imm != null) {
                    imm.showSoftInput(mEmojiEdit, InputMethodManager.SHOW_FORCED);
                }
            }
        }, 200);
    }

    /**
     * 取消显示键盘(避免在键盘未弹出时调用InputMethodManager的hideSoftInputFromWindow无效)
     */
    public void cancelShowKeyboard() {
        // Removing the pending runnable keeps a keyboard from appearing after the caller has
        // already decided to hide it.
        if (mEmojiEdit != null && mShowKeyboardRunnable != null) {
            mEmojiEdit.removeCallbacks(mShowKeyboardRunnable);
            mShowKeyboardRunnable = null;
        }
    }

    /**
     * Each smiley group becomes a 5-column grid whose adapter and SmileAddAction are bound to that
     * group's flag, so taps insert that group's smileys into mEmojiEdit.
     */
    private void initViewPager() {
        for (int pagerNo = 0; pagerNo < SmileyParser.mAllSmileyDataList.size(); pagerNo++) {
            GridView gridView= (GridView) LayoutInflater.from(mContext).inflate(R.layout.emojigridw,null).findViewById(R.id.gridview);
            gridView.setNumColumns(5);
            gridView.setAdapter(new SimleyAdapter(mContext,SmileyParser.mAllSmileyDataList.get(pagerNo).flag));
            SmileAddAction action=new SmileAddAction();
            action.addAction(SmileyParser.mAllSmileyDataList.get(pagerNo).flag,gridView,mEmojiEdit,0);
            mEmojiEdit.setFocusable(true);
            mEmojiEdit.requestFocus();
            // One listener is added per group, so with N groups each layout pass while isinit is
            // false posts N delayed showSoftInput calls.
            mEmojiEdit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //当EditText获得焦点以及不在初始化的时候 在弹出键盘
                    if (!isinit&&mEmojiEdit.isFocusable()) {
                        InputMethodManager show = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        mEmojiEdit.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                show.showSoftInput(mEmojiEdit, 0);
                            }
                        }, 100);
                    }
                }
            });

            gridViewLists.add(gridView);
        }
        EmotionPagerAdapter pagerAdapter = new EmotionPagerAdapter(gridViewLists);
        settingsPager.setAdapter(pagerAdapter);
        line_layout.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldbottom) {
                // A zero bottom means no real layout yet, so only two real layouts count; a bottom
                // that stays the same or moves up, e.g. 1800 to 1000 when the keyboard opens, sets
                // isinit and stops the auto-show.
                if (oldbottom != 0 && bottom != 0){
                    if ((oldbottom - bottom) >=0) {
                        isinit=true;
                    }
                }
            }
        });
    }

    //初始加按钮的事件
    private void initoper() {
        mEmojiBtn.setOnClickListener(this);
        // OnDoubleClickListener only delivers onNoDoubleClick, and both picture buttons then run
        // the same gate as selectPic.
        mPicBtn.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (cansendimg){
                    ArrayList<String> uploadpath = new ArrayList<>();
                    if (verifyStoragePermissions((Activity) mContext)) {
                        ImageSelectorUtils.openPhoto((Activity) mContext, 17, false, 9 - ImageList.size(), uploadpath);
                    }
                }
                else {
                    String str="用户等级"+cansendgrade+"级解锁，签到评论提升等级";
                    Toast.makeText(mContext,str,Toast.LENGTH_SHORT).show();

                    return;
                }
            }
        });
        mPicBtn2.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (cansendimg){
                    ArrayList<String> uploadpath = new ArrayList<>();
                    if (verifyStoragePermissions((Activity) mContext)) {
                        ImageSelectorUtils.openPhoto((Activity) mContext, 17, false, 9 - ImageList.size(), uploadpath);
                    }
                }
                else {
                    String str="用户等级"+cansendgrade+"级解锁，签到评论提升等级";
                    Toast.makeText(mContext,str,Toast.LENGTH_SHORT).show();

                    return;
                }
            }
        });
        mEmojiEdit.setOnTouchListener(this);
        mEmojiEdit.setOnEditorActionListener(this);
        mEmojiDelImg.setOnClickListener(this);
        mEmojiTSend.setOnClickListener(this);
        mEmojiESend.setOnClickListener(this);
    }
    /**
     * Public entry for the same picker flow as the two picture buttons: checks cansendimg, then
     * storage permission, then opens the picker for the remaining 9 - ImageList.size() slots.
     */
    public void selectPic(){
        if (cansendimg){
            ArrayList<String> uploadpath = new ArrayList<>();
            if (verifyStoragePermissions((Activity) mContext)) {
                ImageSelectorUtils.openPhoto((Activity) mContext, 17, false, 9 - ImageList.size(), uploadpath);
            }
        }
        else {
            String str="用户等级"+cansendgrade+"级解锁，签到评论提升等级";
            Toast.makeText(mContext,str,Toast.LENGTH_SHORT).show();

            return;
        }
    }

    @Override
    public void onClick(View v) {
        // Switching on view ids keeps one handler for the emoji button, both send buttons and the
        // delete button.
        switch (v.getId()) {
            case R.id.mainEmojiBtn:
                // isinit is set before toggle so the layout change from closing the keyboard does
                // not trigger the auto-show listeners.
                isinit = true;
                toggle(v, true);
                break;
            case R.id.edit_send:
            case R.id.emoj_send:
                String msg = mEmojiEdit.getText().toString().trim();

                // In image mode the text may be empty; sending happens only when imageuploadstatus
                // reports no pending or failed image, and the toasts prepend the typed text to the
                // message.
                if (isimagever){
                    int status=imageuploadstatus();
                    if (status==0) mOnEmojiView.setText(msg);
                    else if (status==1) Toast.makeText(mContext, msg
                            + "图片正在上传中，请等待", Toast.LENGTH_LONG).show();
                    else if (status==2) Toast.makeText(mContext, msg
                            + "图片上传失败，请重试或删除对应的图片", Toast.LENGTH_LONG).show();
                }
                else {
                    // Outside image mode, text that is empty after trimming is refused with a
                    // toast.
                    if (TextUtils.isEmpty(msg)) {
                        Toast.makeText(mContext, msg
                                + "不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        mOnEmojiView.setText(msg);
                    }
                }

                break;
            case R.id.emoj_delete:
                // Removes from the edit text through SmileAddAction, the same helper that inserts
                // smileys.
                SmileAddAction.deleteString(mEmojiEdit);
                break;
        }
        // Every click reaches the analytics call, whichever case ran.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }
    /**
     * Returns 2 at the first failed image, else 1 if any image is still uploading, else 0; an
     * empty list gives 0. Example: statuses [1, 0, 2] give 1 at index 1, then 2 at index 2 and
     * stop.
     */
    private int imageuploadstatus(){
        int result=0;
        for (int i=0;i<ImageList.size();i++){
            if (ImageList.get(i).status==2){
                result=2;
                break;
            }
            if (ImageList.get(i).status==0) result=1;
        }
        return  result;
    }

    /**
     * flag true comes from the emoji button and flips the panel; flag false comes from touching
     * the edit text and always closes it and marks keyboard mode.
     */
    private void toggle(View v, boolean flag) {
        if (flag) {
            if (!isEmoji) {
                if (mContext instanceof Activity) {
                    // Sizing the panel to the current keyboard height lets it take the keyboard's
                    // place without the layout jumping; a height of 0 leaves the panel size
                    // unchanged.
                    int keyboardHeight = Keyboard1Utils.getCurrentKeyboardHeight((Activity) mContext);
                    if (keyboardHeight > 0) {
                        ViewGroup.LayoutParams ps1 = mEmojiView.getLayoutParams();
                        ps1.height = keyboardHeight;
                        mEmojiView.setLayoutParams(ps1);
                    }
                }

                UIUtils.hindInput(mEmojiEdit, mContext);
                mEmojiView.setVisibility(View.VISIBLE);
                mEmojiBtn.setBackgroundResource(R.mipmap.emoji_select);

                isEmoji = true;
            } else {
                mEmojiView.setVisibility(View.GONE);
                // Closing from the emoji button resets the height to WRAP_CONTENT, which the touch
                // path below does not do.
                ViewGroup.LayoutParams ps1 = mEmojiView.getLayoutParams();
                ps1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mEmojiView.setLayoutParams(ps1);
                mEmojiBtn.setBackgroundResource(R.mipmap.emoji_gone);
                isEmoji = false;
            }
        } else {
            mEmojiBtn.setBackgroundResource(R.mipmap.emoji_gone);
            mEmojiView.setVisibility(View.GONE);
            isEmoji = false;
            isKeyBrodEmoji = true;
        }
    }

    /**
     * Returning false leaves the touch unconsumed, so the edit text still moves the cursor and
     * takes focus.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == mEmojiEdit.getId()) {
            toggle(mEmojiEdit, false);
        }
        return false;
    }

    /**
     * Only IME_ACTION_SEND is handled, with the same rules as the send buttons; true is returned
     * only when empty text is refused, and every other path returns false.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            String msg = v.getText().toString().trim();
            if (isimagever){
                int status=imageuploadstatus();
                if (status==0) mOnEmojiView.setText(msg);
                else if (status==1) Toast.makeText(mContext, msg
                        + "图片正在上传中，请等待", Toast.LENGTH_LONG).show();
                else if (status==2) Toast.makeText(mContext, msg
                        + "图片上传失败，请重试或删除对应的图片", Toast.LENGTH_LONG).show();
            }
            else {
                if (TextUtils.isEmpty(msg)) {
                    Toast.makeText(mContext, msg
                            + "不能为空", Toast.LENGTH_SHORT).show();
                    return true;
                } else {
                    mOnEmojiView.setText(msg);
                }
            }
        }
        return false;
    }

    /**
     * If any char in the incoming chunk is a surrogate or OTHER_SYMBOL, the whole chunk is dropped
     * by returning ""; returning null keeps the input as typed.
     */
    private class EmojiExcludeFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int index = start; index < end; index++) {
                int type = Character.getType(source.charAt(index));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    GlobalToast.showToast("请输入字符");
                    return "";
                }
            }
            return null;
        }
    }
    /**
     * Returns the raw, untrimmed text, or "" when the edit text is absent.
     */
    public String getcontent(){
        String result="";
        if (mEmojiEdit!=null){
            result = mEmojiEdit.getText().toString();
        }
        return result;
    }
    /**
     * The hint is stored even when the edit text is absent.
     */
    public void SetHint(String hint) {
        mHint = hint;
        if (mEmojiEdit != null) {
            mEmojiEdit.setHint(mHint);
        }
    }

    /**
     * content must not be null, since equals is called on it; an empty string is stored but leaves
     * the edit text as it is.
     */
    public void SetText(String content) {
        mContent = content;
        if (mEmojiEdit != null && !content.equals("")) {
            // Newlines become <br> before smiley parsing, and the <br> text is also what is set
            // when no parser instance exists; the cursor is then placed at the end.
            mContent = mContent.replace("\n", "<br>");
            if (SmileyParser.getInstance() != null) {
                CharSequence charSequence = SmileyParser.getInstance().addSmileySpans(mEmojiEdit, mContent);
                mEmojiEdit.setText(charSequence);
                mEmojiEdit.setSelection(charSequence.length());

            } else {
                mEmojiEdit.setText(mContent);
                mEmojiEdit.setSelection(mContent.length());
            }
        }

    }
    /**
     * The host receives the text to send and the index of an image to upload again.
     */
    public interface OnEmojiView {
        void setText(String msg);
        void reuploadimage(int uploadpos);
    }
    /**
     * Pages are the prebuilt grids themselves: instantiateItem attaches the grid and returns it as
     * the page key, isViewFromObject compares by identity, and destroyItem only detaches it, so a
     * page coming back reuses the same grid.
     */
    public static class EmotionPagerAdapter extends PagerAdapter {
        private List<GridView> recyclerViewList;
        public EmotionPagerAdapter(List<GridView> recyclerViewList) {
            this.recyclerViewList = recyclerViewList;
        }

        @Override
        public int getCount() {
            return recyclerViewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(recyclerViewList.get(position));
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            container.addView(recyclerViewList.get(position));
            return recyclerViewList.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }
    /**
     * Returns the live list, so changes made through it reach the strip only after setImageList or
     * a delete reloads it.
     */
    public ArrayList<ImageUploadData> getImageList() {
        return ImageList;
    }

    /**
     * Replaces the list reference and rebuilds the strip from page 1 when the strip exists.
     */
    public void setImageList(ArrayList<ImageUploadData> mImageList) {
        ImageList = mImageList;
        if (imageAdapater!=null&&recyclerView!=null){
            loadImageData(imageAdapater,recyclerView, 1);
        }
    }
    /**
     * The 30ms post means the items are built from ImageList as it is when the runnable runs; page
     * 1 replaces the adapter data and higher pages append.
     */
    private void loadImageData(ImageAdapater adapter, RecyclerView recyclerView, int page) {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<ImageAdapater.Item> newinfos = buildImageData(page);
                if (page > 1) {
                    adapter.addData(newinfos);
                } else {
                    adapter.setData(newinfos);
                }

            }
        }, 30);
    }

    /**
     * Each image becomes an item carrying its path and status in list order; with 1 to 8 images an
     * empty add-slot item follows, e.g. 3 images give 4 items with the slot at index 3, while 0 or
     * 9 images give no slot.
     */
    private List<ImageAdapater.Item> buildImageData(int page) {
        List<ImageAdapater.Item> data = new ArrayList<>();
        int num = ImageList.size();
        for (int i = 0; i < num; i++) {
            String url=ImageList.get(i).path;
            ImageAdapater.Item item =new ImageAdapater.Item(url,true,ImageList.get(i).status);
            data.add(item);
        }
        if (num<9&&num>0){
            ImageAdapater.Item item =new ImageAdapater.Item("",false,1);
            data.add(item);
        }



        return data;
    }

}
