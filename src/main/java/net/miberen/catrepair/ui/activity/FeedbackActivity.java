/*
 * Collects a feedback message and a contact number, lets the user attach up to nine images in a
 * horizontal, drag-reorderable strip, and submits the two text fields with the stored user token
 * through a NetThread whose reply comes back to myHandler on the main thread. ImageList holds the
 * picked images: picker results append to it, the close button and drag callbacks edit it, and
 * every change is followed by loadImageData, which rebuilds the adapter items from it. A reply
 * with code 200 shows a thank-you toast and finishes the activity; any other code shows the server
 * message. The SquarePostView callbacks have empty bodies.
 */
package net.miberen.catrepair.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.FeedBackReultData;
import net.miberen.catrepair.data.ImageUploadData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityFeedbackBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.ItemDragTouchHelperCallback;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.view.ImageAdapater;
import net.miberen.catrepair.view.postview.SquarePostImp;
import net.miberen.catrepair.view.postview.SquarePostView;
import net.miberen.catrepair.view.postview.data.PostType;

public class FeedbackActivity extends AppCompatActivity implements SquarePostView {
    private ActivityFeedbackBinding binding;
    /**
     * Request code passed to the image picker; onActivityResult only consumes results that carry
     * this code.
     */
    private int REQUEST_CODE = 17;
    private ImageAdapater imageAdapater;
    private SquarePostImp imp;
    /**
     * Picked images in display order; its size limits further picks to 9 - size and decides
     * whether the add tile is shown.
     */
    private ArrayList<ImageUploadData> ImageList = new ArrayList<>();
    private int pageSize = 50;
    private static final int IMAGEUPLOAD = 100;
    /**
     * What-code given to NetThread.feedBack; the handler routes messages with this code to
     * parseJson.
     */
    private static final int FEEDBACK = 101;
    /**
     * Request code for the system storage permission request started from the permission dialog.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Receives NetThread results, each carrying the response body under the "json" key of the
     * message data. Messages that arrive after the activity is finishing or destroyed are dropped,
     * so parseJson never touches a finished screen.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (isFinishing()||isDestroyed()){
                return;
            }
            int MsgType = msg.what;
            String Json = "";
            switch (MsgType) {
                // Code 0 only reads the payload and does nothing further with it.
                case 0:
                    Bundle bundleVersion = msg.getData();
                    Json = bundleVersion.getString("json");
                    break;
                case FEEDBACK:
                    Bundle bundleVersion2 = msg.getData();
                    Json = bundleVersion2.getString("json");
                    parseJson(Json);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        //状态栏透明
        NetUtil.setWindowStatusBarColor(FeedbackActivity.this, R.color.transparent);
        // The binding must be inflated and set as content before initView, which reads its views.
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView(){
        binding.left.setOnClickListener((View view) -> {
            finish();

            ThinkingDataAutoTrackHelper.trackViewOnClick(view);

        });

        // The presenter is attached to this view before its request is made, so RequestNetData has
        // a view to report to.
        imp=new SquarePostImp(this);
        imp.attachView(this);
        imp.RequestNetData();

        initloadimgs();

        binding.tvSure.setOnClickListener(view -> {
            postFeedBack();

            ThinkingDataAutoTrackHelper.trackViewOnClick(view);

        });
    }

    /**
     * Wires the image strip in order: adapter, horizontal layout, tap handling for the add and
     * close tiles, drag-to-reorder, then a first load that shows only the add tile while ImageList
     * is empty.
     */
    private void initloadimgs(){
        //初始化适配器和点击事件
        imageAdapater = new ImageAdapater(this);
        //设置layoutmanager,这里限制为一行然后水平滚动
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rlvPic.setLayoutManager(manager);
        binding.rlvPic.setAdapter(imageAdapater);
        //设置点击事件
        imageAdapater.setRecItemClick(new RecyclerItemCallback<ImageAdapater.Item, ImageAdapater.ViewHolder>() {
            @Override
            public void onItemClick(int position, ImageAdapater.Item model, int tag, ImageAdapater.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                //根据相应touchevnet来点击事件对应相应方法
                switch (tag) {
                    // Tag 41 is the add tile. The picker opens only when storage permission is
                    // already granted; otherwise verifyStoragePermissions shows its dialog and the
                    // user must tap again. The quota is 9 - ImageList.size(), e.g. 3 picked images
                    // allow 6 more.
                    case 41:
                        //点击添加图片
                        ArrayList<String> selectList = new ArrayList<>();
                        if(verifyStoragePermissions(FeedbackActivity.this)){
                            ImageSelectorUtils.openPhoto(FeedbackActivity.this, REQUEST_CODE,false, 9-ImageList.size(), selectList);
                        }

                        break;
                    // Tag 40 is the close button on an image. Images come before the add tile, so
                    // position indexes ImageList directly; the rebuild brings the add tile back
                    // once the count drops below 9.
                    case 40:
                        //点击关闭
                        ImageList.remove(position);
                        loadImageData(imageAdapater, binding.rlvPic, 1);
                        break;
                }
            }
        });
        //交换数据的监听事件
        imageAdapater.setListener(new ImageAdapater.ChangeDataListener() {
            @Override
            public void ChangeData(int i, int j) {
                // The trailing add tile sits at index ImageList.size(), so this bounds check skips
                // any swap that would reach past the real images.
                if(i<ImageList.size()&&j<ImageList.size()) {
                    Collections.swap(ImageList, i, j);
                }
            }
        });
        //使用itemtouchhelper,条目拖拽移动由callback处理,数据的交换在ChangeDataListener中完成
        ItemDragTouchHelperCallback callback = new ItemDragTouchHelperCallback(imageAdapater);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(binding.rlvPic);
        //加载数据
        loadImageData(imageAdapater, binding.rlvPic, 1);

    }



    /**
     * Stops at the first empty field with a toast, then starts a NetThread that posts with the
     * FEEDBACK code. The result arrives later through myHandler and parseJson.
     */
    private void postFeedBack(){
        String qq_num=binding.edQqNum.getText().toString();
        if(qq_num==null||"".equals(qq_num)){
            GlobalToast.showToast("请输入qq号码");
            return;
        }
        String reason_msg=binding.edReasonMsg.getText().toString();
        if(reason_msg==null||"".equals(reason_msg)){
            GlobalToast.showToast("请输入您的意见或建议");
            return;
        }
        NetThread thread = new NetThread(myHandler);
        // Requires a stored user record; the token is read at send time.
        String token=DataHelper.getInstance().getUserinfo().getToken();
        thread.feedBack(FEEDBACK,token,qq_num,reason_msg);
        thread.start();
    }

    /**
     * 解析json数据
     * @param Json json数据
     */
    private void parseJson(String Json) {
        // Empty or malformed responses are ignored, leaving the form as it is so the user can
        // submit again.
        if (Json == null || "".equals(Json)) {
            return;
        }
        boolean isJSONValid = GsonCodeUtil.getInstance().isJSONValid(Json);
        if(!isJSONValid){
            return;
        }
        Gson gson = new Gson();
        FeedBackReultData data = gson.fromJson(Json, FeedBackReultData.class);
        if (data != null) {
            // Only code 200 counts as success; the message field is cleared before the activity
            // finishes.
            if (data.getCode() == 200) {
                GlobalToast.showToast("感谢您的反馈");
                binding.edReasonMsg.setText("");
                finish();
            } else {
                GlobalToast.showToast(data.getMsg());
            }
        }
    }

    /**
     * 检查存储权限，这里封装成方法，如果需要用对应的功能直接调用方法
     * @param activity activity
     * @return boolean
     */
    public boolean verifyStoragePermissions(Activity activity) {
        // Returns true when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it shows an
        // explanatory dialog and returns false at once, so the caller does not open the picker
        // now. Tapping continue starts the system request with REQUEST_EXTERNAL_STORAGE. The
        // picker does not open on its own after a grant, and any exception during the check falls
        // through to return true.
        try {
            //判断是否具有Write_external的写入权限
            int permission = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                builder.setMessage("需要开启储存权限，以上传或保存图片");
                builder.setTitle("申请授权");
                builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //没有写权限，去申请写权限
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, REQUEST_EXTERNAL_STORAGE);

                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);

                    }
                });

                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);

                    }
                });
                builder.create().show();
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Rebuilds the items 30 ms later on the UI thread through postDelayed. Each call schedules its
     * own rebuild, which reads ImageList as it stands when it runs. Page 1 replaces all items
     * through setData, and higher pages append; every caller here passes 1.
     */
    private void loadImageData(final ImageAdapater imageAdapater, final RecyclerView recyclerView, final int page) {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                //延迟构建图片数据并刷新适配器
                List<ImageAdapater.Item> items = buildImageData(page);
                if (page > 1) {
                    imageAdapater.addData(items);
                } else {
                    imageAdapater.setData(items);
                }
            }
        }, 30);
    }

    /**
     * Maps each ImageList entry to an image item (path, true, its status) in order. When fewer
     * than 9 images exist, it appends one empty add tile ("", false, 1). For example, 0 images
     * give just the add tile, 4 give 5 items, and 9 give 9 items with no add tile. The page
     * argument plays no part.
     */
    private List<ImageAdapater.Item> buildImageData(int page) {
        int max = ImageList.size();
        String img = "";
        List<ImageAdapater.Item> items = new ArrayList<>();
        for (int i = 0; i < max; i++) {
            img = ImageList.get(i).path;
            items.add(new ImageAdapater.Item(img, true,ImageList.get(i).status));
        }
        // Equivalent to max < 9.
        if((max<9&&max>0)||max==0) {
            items.add(new ImageAdapater.Item("", false,1));
        }
        return items;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are accepted whenever data is present. Each returned path becomes a new entry
        // with status 0, appended after the existing ones, and then the strip is rebuilt.
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> selectList = data.getStringArrayListExtra("select_result");
            ImageUploadData info;
            for(int i=0;i<selectList.size();i++){
                info=new ImageUploadData();
                info.path=selectList.get(i);
                info.status=0;
                ImageList.add(info);
            }
            loadImageData(imageAdapater, binding.rlvPic, 1);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * These SquarePostView callbacks have empty bodies; the presenter is used only for its
     * RequestNetData call in initView.
     */
    @Override
    public void initMagicIndicator(ArrayList<String> tabs) {

    }

    @Override
    public void updatepfdata(int code, int typeId, String typeName, String typeLog) {

    }

    @Override
    public void uploadpic(String url, String fileId) {

    }

    @Override
    public void initRecyclerview() {

    }

    @Override
    public void OpenTypeChoose() {

    }

    @Override
    public void ShrinkTypeChoose() {

    }

    @Override
    public void typeOnclick(PostType type) {

    }

    @Override
    public void PublicPost() {

    }

    @Override
    public void zoneOnclick() {

    }

    @Override
    public void SaveToDraftBox() {

    }

    @Override
    public void FinishThis() {

    }

    @Override
    public void submitFinish() {

    }

    @Override
    public void navigateToMainActivity(int tabid, int channelid) {

    }

    @Override
    public void ShowToast(String content) {

    }

    /**
     * Forwards new intents to push tracking after the standard handling.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);

    }
}
