/*
 * Lets the signed-in user view and edit a profile: avatar, name, sex, birthday and a short
 * introduction. On creation it starts a profile fetch on a NetThread. Every network reply comes
 * back through myHandler, which dispatches on the request code to the matching parse method: 20
 * for the profile, 103 for the avatar upload and 18 for the save. Profile replies fill the views
 * and the shared DataHelper user record. An avatar change runs from the permission check to the
 * picker, then onActivityResult, then uploadDatas. The save button sends the fields' current text,
 * and a successful save triggers a fresh profile fetch so the views and the cache match what the
 * server stored.
 */
package net.miberen.catrepair.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.MyInfoData;
import net.miberen.catrepair.data.ResultData;
import net.miberen.catrepair.data.UploadHeaderData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityPersonalsettingBinding;
import net.miberen.catrepair.emoji.SmileyParser;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyDialog;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyDialogListener;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyImageDialogListener;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.ImageUtils;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.view.ChangeDatePopwindow;
import net.miberen.catrepair.view.GlideRoundTransform;

public class PersonalSettingActivity extends AppCompatActivity {

    private ActivityPersonalsettingBinding binding;
    /**
     * Intent extra key under which the caller passes an id; onCreate reads it into id.
     */
    private static final String ARG_ID = "arg_id";
    private String id;
    /**
     * Request code handed to the image picker; onActivityResult handles only results that carry
     * this code.
     */
    private int REQUEST_CODE = 17; //选择头像
    /**
     * Held so openReportWindow can refuse to open a second sex picker while one is showing, and so
     * the item clicks can dismiss it.
     */
    private PopupWindow popupWindow_sex;
    private ArrayList<String> imagelist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this,R.color.transparent);
        id = getIntent().getStringExtra(ARG_ID);
        binding = ActivityPersonalsettingBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        initView();
        // Starts the async profile fetch. Its reply arrives as message 20 and reaches initData, so
        // the gender, birthday, save and intro listeners attached there exist only after that
        // reply.
        getMyInfo();
        GlobalStatistics.SendStatisticsInfo(2,"我的","个人信息","", "0", 0);
        // Sets up SmileyParser with this screen's physical size and display metrics.
        initEmoji();
    }

    private void initView(){
        binding.left.setOnClickListener(v -> {finish();
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.tvEditHeader.setOnClickListener(v -> {
            setPicPermission();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);});

        binding.frameImg.setOnClickListener(v -> {
            setPicPermission();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Shows the cached avatar at once, and only when a user record with a non-empty token
        // exists; the later profile reply does not reload the avatar.
        if(DataHelper.getInstance().getUserinfo() != null){
            if(!DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                SetPicParams(DataHelper.getInstance().getUserinfo().getImg(), binding.imageView);
            }
        }

        // Rejects any typed or pasted chunk in the name field that contains emoji-like characters;
        // see EmojiExcludeFilter.
        binding.etName.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
    }
    private void setPicPermission(){
        // Opens the cropping picker only when storage access is already held; otherwise the
        // permission dialog takes over and onRequestPermissionsResult opens the picker later.
        if(verifyStoragePermissions(this)){
            ImageSelectorUtils.openPhotoAndClip(this, REQUEST_CODE);
        }
    }

    private void initEmoji(){
        // getDensity returns the screen diagonal in inches, not a density; a zero result leaves
        // SmileyParser.SCREEN_INCH at its previous value.
        double screenInch = getDensity(); // 屏幕尺寸
        if(screenInch > 0.0)
            SmileyParser.SCREEN_INCH = screenInch;
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        SmileyParser.init(getBaseContext(),dm);
    }
    public double getDensity(){
        Point outSize = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(outSize);
        DisplayMetrics dm =getResources().getDisplayMetrics();
        // Width and height in inches are pixels divided by dots per inch, combined by Pythagoras.
        // For example, 1080x2340 px at 400 dpi on both axes gives sqrt(2.7^2 + 5.85^2), about
        // 6.44.
        double density = Math.sqrt(Math.pow(outSize.x/dm.xdpi,2.0)
                +Math.pow(outSize.y/dm.ydpi,2.0));
        return density;
    }
    private void parseJson(String getjson)
    {
        // Replies can land while the screen is closing, so this returns before any view is
        // touched.
        if(isFinishing()||isDestroyed())
            return;
        if(getjson == null||"".equals(getjson))
            return;
        // Malformed JSON is dropped without a message, so such an upload reply shows nothing to
        // the user.
        if(!GsonCodeUtil.getInstance().isJSONValid(getjson)){
            return;
        }
        UploadHeaderData searchInfo = new Gson().fromJson(getjson, UploadHeaderData.class);
        if(searchInfo == null){
            return;
        }
        if(searchInfo.getData() == null )
            return;
        // On success the reply data is the new avatar URL. It is stored in the shared user record
        // first and then displayed; a false status leaves both unchanged and shows no toast.
        if(searchInfo.isStatus() == true)
        {
            DataHelper.getInstance().getUserinfo().setImg(searchInfo.getData());
            GlobalToast.showToast(searchInfo.getMsg());
            SetPicParams(searchInfo.getData(),binding.imageView);
        }
    }
    /**
     * Loads an image with corners rounded by GlideRoundTransform(10), showing ic_error while
     * loading and on failure. The disk cache is skipped, so an avatar replaced at the same URL is
     * not read back from disk.
     */
    private void SetPicParams(String url,ImageView imageView){
        GlideRoundTransform glideRoundTransform = new GlideRoundTransform(this, 10);
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(glideRoundTransform)
                .error(R.mipmap.ic_error);
        Glide.with(this)
                .load(url)
                .apply(mRequestOptions)
                .into(imageView);
    }

    /**
     * Circle-cropped counterpart of SetPicParams, with Glide's default caching and no placeholder
     * or error image.
     */
    private void SetRoundHeadIcon(String url,ImageView imageView){

        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());

        Glide.with(this)
                .load(url)
                .apply(options)
                .into(imageView);
    }
    /**
     * Returns true when write-storage permission is held, and false after showing an explanation
     * dialog. The dialog's continue button requests the permission with REQUEST_EXTERNAL_STORAGE,
     * whose answer comes back in onRequestPermissionsResult; the close button only dismisses. Any
     * exception is printed and the method then returns true.
     */
    public boolean verifyStoragePermissions(Activity activity) {
        try {
            // 检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                builder.setMessage("图片选择器需要授予访问存储权限");
                builder.setTitle("申请授权");
                builder.setPositiveButton("继续", (dialog, which) -> {
                    dialog.dismiss();
                    // 没有写的权限，去申请写的权限，会弹出对话框
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_EXTERNAL_STORAGE);
                    ThinkingDataAutoTrackHelper.trackDialog(dialog,which);
                });
                builder.setNegativeButton("关闭", (dialog, which) -> {
                    dialog.dismiss();
                    ThinkingDataAutoTrackHelper.trackDialog(dialog,which);
                });
                builder.create().show();
                // False tells the caller not to open the picker yet.
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
       }
        return true;
    }
    /**
     * Request code for the storage permission prompt, kept distinct from the picker's REQUEST_CODE
     * of 17.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                // Checks the permission again instead of reading grantResults; if the user
                // refused, this shows the explanation dialog once more.
                if(verifyStoragePermissions(this)) {
                    ImageSelectorUtils.openPhotoAndClip(this, REQUEST_CODE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any reply with this code and a non-null intent is handled, whatever the result code, and
        // only the first selected path is used.
        if(requestCode == REQUEST_CODE && data!=null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if(images != null && images.size()>=1){
                //压缩
                String str = ImageUtils.bitmapToString(images.get(0));
                uploadDatas(str);
            }
        }
    }


   // 上传头像
    public void uploadDatas(String imgpath){
        if(imgpath == null || "".equals(imgpath))
            return;
        // The thread posts its reply to myHandler as message 103, which calls parseJson.
        NetThread netThread = new NetThread(myHandler);
        netThread.getUploadHeader(103,DataHelper.getInstance().getUserinfo().getToken(),imgpath);
        netThread.start();
    }

    /**
     * Created without an explicit looper, so it binds to the thread that constructs the activity,
     * and handleMessage runs there and may touch views. Each case reads the reply JSON from the
     * message bundle under the key json; code 0 reads it and does nothing more.
     */
    Handler myHandler = new Handler() {
        // 重写消息处理函数
        public void handleMessage(Message msg) {
            // Drops replies that arrive while or after the activity closes, which also covers
            // parseInfoJson, since that method has no such check of its own.
            if(isFinishing()||isDestroyed())
                return;
            Bundle bundle = null;
            String jsondata = "";
            switch (msg.what) {
                case 0:
                    bundle = msg.getData();
                    jsondata = bundle.getString("json");
                    break;
                case 103:
                    bundle = msg.getData();
                    jsondata = bundle.getString("json");
                    parseJson(jsondata);
                    break;
                case 18:
                    bundle = msg.getData();
                    jsondata = bundle.getString("json");
                    parseSaveJson(jsondata);
                    break;
                case 20:
                    bundle = msg.getData();
                    jsondata = bundle.getString("json");
                    parseInfoJson(jsondata);
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Assumes DataHelper holds a user record; with an empty token no request is sent.
     */
    public void getMyInfo(){
        if(!DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            NetThread netThread = new NetThread(myHandler);
            netThread.getMyInfo(20, DataHelper.getInstance().getUserinfo().getToken());
            netThread.start();
        }
    }

    private void parseInfoJson(String getjson){
        if(getjson == null||"".equals(getjson))
            return;
        // Only replies with code 200 are parsed; other codes are ignored, and any exception thrown
        // below is swallowed.
        int code = GsonCodeUtil.getInstance().parseCode(getjson);
        if(code != 200)
            return;
        try{
            MyInfoData infoData = new Gson().fromJson(getjson, MyInfoData.class);
            if(infoData != null){
                if(infoData.getData() != null) {
                    // Views are filled before the shared record is updated. initData returns early
                    // when the screen is closing, but the cache updates after it still run.
                    initData(infoData);
                    DataHelper.getInstance().getUserinfo().setUsername(infoData.getData().getUserName());
                    DataHelper.getInstance().getUserinfo().setSteamid(infoData.getData().getSteamid());
                    DataHelper.getInstance().getUserinfo().setAlertsignin(infoData.getData().getAlertsignin());
                    // Sex is cached as an index: 男 maps to 1 and any other non-empty value maps to
                    // 0. A null or empty value keeps the cached index.
                    if (infoData.getData().getSex() != null && !"".equals(infoData.getData().getSex())) {
                        int sexindex = 0;
                        if ("男".equals(infoData.getData().getSex())) {
                            sexindex = 1;
                        }
                        DataHelper.getInstance().getUserinfo().setSex(sexindex);
                    }
                }
            }
        }catch (Exception e){
            return;
        }
    }


    private void initData(MyInfoData infoData) {
        if(isFinishing()||isDestroyed())
            return;
        String phonenumber = infoData.getData().getMobile();
        String username = infoData.getData().getUserName();
        if(username != null){
           // Removes each backslash followed by a newline from the name before showing it.
           username = username.replace("\\\n","");
        }
        binding.etName.setText(username);
        binding.tvSex.setText(infoData.getData().getSex());
        binding.tvBirthday.setText(infoData.getData().getBirthday());
        binding.etIntro.setText(infoData.getData().getIntro());

        // These listeners are attached on every profile reply, each replacing the one before;
        // until the first reply these rows do nothing.
        binding.llMedalWall.setOnClickListener(v -> {
            Intent intent = new Intent(this, BadgeActivity.class);
            startActivity(intent);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.clGender.setOnClickListener(v -> {
            openReportWindow(v);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 生日填充
        binding.clBirthday.setOnClickListener(v -> {
            // The picker defaults to 2000-01-01 when no birthday is shown or it reads 0000-00-00.
            // Otherwise the shown text is split on dashes into three parts; for example,
            // 1995-07-23 gives 1995, 07 and 23.
            String year = "2000";
            String month = "01";
            String day = "01";
            String Datestr = binding.tvBirthday.getText().toString();
            if(!Datestr.equals("") && !Datestr.equals("0000-00-00")){
                String arr[] = Datestr.split("-");
                if(arr.length!=0){
                    year = arr[0];
                    month = arr[1];
                    day = arr[2];
                }
            }
            String[] strings = new String[10];
            ChangeDatePopwindow popwindow = new ChangeDatePopwindow(this, year,month,day);
            // 设置popWindow的显示和消失动画
            popwindow.setAnimationStyle(R.style.popWindow_anim_style);
            // 设置popWindow弹出窗体的背景
            popwindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 弹窗的位置，这里是底部显示
            popwindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

            // The listener is set after the popup is shown. Its click drops the last character of
            // each part and joins the parts with dashes, the same form split above when the picker
            // next opens.
            popwindow.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {

                @Override
                public void onClick(String year, String month, String day) {
                    String year_substr = year.substring(0, year.length() - 1);
                    String month_substr = month.substring(0, month.length() - 1);
                    String day_substr = day.substring(0, day.length() - 1);
                    strings[0] = year + "/" + month + "/" + day;
                    strings[1] = year_substr + "-" + month_substr + "-" + day_substr;
                    binding.tvBirthday.setText(strings[1]);
                }
            });
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.tvChange.setOnClickListener(v -> {
            saveInfo();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.clIntroduction.setOnClickListener(v -> {
            showDialog();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Sends the four editable fields as currently displayed, with sex as its text and birthday as
     * shown; the four remaining arguments are empty. The reply arrives as message 18. With an
     * empty token nothing is sent, and the two statistics events are not recorded either.
     */
    private void saveInfo(){

        String username = binding.etName.getText().toString();
        String userinfo = binding.etIntro.getText().toString();
        String sex = binding.tvSex.getText().toString();
        String date = binding.tvBirthday.getText().toString();

        if(!DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            NetThread netThread = new NetThread(myHandler);
            netThread.SetMyInfo(18,
                    DataHelper.getInstance().getUserinfo().getToken(),
                    username,
                    sex,
                    date,
                    userinfo,
                    "",
                    "",
                    "",
                    "");
            netThread.start();
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page", "修改个人信息");
            GlobalStatistics.SendStatisticsInfo(2,"我的","个人信息","保存", "0", 0);
        }
    }
    private void parseSaveJson(String getjson){
        if(isFinishing()||isDestroyed())
            return;
        if(getjson == null||"".equals(getjson))
            return;
        try{
            ResultData resultData = new Gson().fromJson(getjson, ResultData.class);
            if(resultData == null)
                return;
            // On success the reply data becomes the toast text and the profile is fetched again,
            // so the views and the cached record reflect what the server stored.
            if(resultData.getCode() == 200){
                binding.etName.clearFocus();
                GlobalToast.showToast(resultData.getData());
                getMyInfo();
            }
            else
            {
                GlobalToast.showToastShort(resultData.getMsg());
            }
        }catch (Exception e){
            return;
        }
    }

    private void showDialog(){
        String userinfo = binding.etIntro.getText().toString();
        if(userinfo == null || "".equals(userinfo))
            userinfo = "";
        showDialog("介绍一下自己", userinfo, new ReplyImageDialogListener() {
            @Override
            public void OnBtnCommentClick(String content) {

                if(content != null){
                    // An introduction over 20 characters is refused with a toast, and the field
                    // keeps its old text.
                    if(content.length() > 20){//超过20字
                        GlobalToast.showToast("字数超过了20哦");
                    }
                    else{
                        binding.etIntro.setText(content);
                    }
                }
            }

            @Override
            public void OnBtnTempComment(String userid) {

            }

            @Override
            public void OnBtnReUploadImage(int index) {

            }
        }, this);

    }
    private ReplyDialog.Builder replyDialog;
    /**
     * Opens a non-cancelable ReplyDialog (CreateDialog(false)) prefilled with the text and hint,
     * passing it the listener; the builder is kept in replyDialog.
     */
    private void showDialog(String Hint, String text, ReplyDialogListener listener, Context context) {
        replyDialog = ReplyDialog.NewBuilder(context);
        replyDialog.CreateDialog(false).SetHint(Hint).SetText(text).SetListener(listener).ShowDialog().build();
    }
    public void openReportWindow(View v) {
        // Stops a second picker from stacking over one that is already showing.
        if (popupWindow_sex != null && popupWindow_sex.isShowing()) return;
        View contentview = LayoutInflater.from(this).inflate(R.layout.pop_sexselect_dialog_layout, null);
        popupWindow_sex = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 如果不设置PopupWindow的背景，有些版本就会出现一个问题：无论是点击外部还是Back键都无法dismiss弹框
        popupWindow_sex.setBackgroundDrawable(new BitmapDrawable());
        // 设置好参数之后再show
        popupWindow_sex.setFocusable(true);
        popupWindow_sex.setOutsideTouchable(true);
        popupWindow_sex.setAnimationStyle(R.style.PopupWindow);
        // Looks up the system navigation bar height and uses it as the offset from the bottom, so
        // the popup sits above the bar.
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int navigationBarHeight = getResources().getDimensionPixelSize(resourceId);
        popupWindow_sex.showAtLocation(v, Gravity.BOTTOM, 0, navigationBarHeight);
        // Whatever dismisses the popup, whether an item, cancel, an outside touch or back, this
        // restores the window opacity that is lowered below.
        popupWindow_sex.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        setOnReportPopupViewClick(contentview);

        // Dims the whole activity window to half opacity while the picker is open.
        setBackgroundAlpha(0.5f);
    }
    public void setBackgroundAlpha(float f) { //设置Alpha
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }
    /**
     * Each choice writes 女 or 男 into tvSex as plain text, which saveInfo later sends unchanged;
     * cancel only dismisses.
     */
    private void setOnReportPopupViewClick(View view) {
        TextView woman_item = (TextView) view.findViewById(R.id.tv_pick_woman);
        TextView man_item = (TextView) view.findViewById(R.id.tv_pick_man);
        TextView btn_close = (TextView) view.findViewById(R.id.tv_cancel2);
        woman_item.setOnClickListener(v -> {
            binding.tvSex.setText("女");
            if(popupWindow_sex != null) {
                popupWindow_sex.dismiss();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        man_item.setOnClickListener(v -> {
            binding.tvSex.setText("男");
            if(popupWindow_sex != null) {
                popupWindow_sex.dismiss();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });


        btn_close.setOnClickListener(v -> {
            if(popupWindow_sex != null) {
                popupWindow_sex.dismiss();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private class EmojiExcludeFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Checks every char of the inserted range: an emoji outside the BMP arrives as a
            // surrogate pair, and many symbol emoji are OTHER_SYMBOL. One match replaces the whole
            // insertion with an empty string and shows a toast, while null keeps the input as
            // typed. For example, pasting ab😀 inserts nothing.
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    GlobalToast.showToast("请输入字符");
                    return "";
                }
            }

            return null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
