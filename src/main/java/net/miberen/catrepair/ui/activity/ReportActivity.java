/*
 * Builds a report screen where the user picks a reason from a bottom popup and attaches up to nine
 * images. ImageList holds the chosen images. After a pick, a delete or the first setup,
 * loadImageData rebuilds the adapter's items from it, with an "add" slot appended while there is
 * room. Drag reorders are copied back into ImageList through the adapter's ChangeDataListener. A
 * SquarePostImp presenter is attached and asked for network data at startup. Of the SquarePostView
 * callbacks implemented here, only ShowToast does anything.
 */
package net.miberen.catrepair.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.donkingliang.imageselector.utils.ImageSelectorUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.ImageUploadData;
import net.miberen.catrepair.databinding.ActivityReportBinding;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.ItemDragTouchHelperCallback;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.view.ImageAdapater;
import net.miberen.catrepair.view.postview.SquarePostImp;
import net.miberen.catrepair.view.postview.SquarePostView;
import net.miberen.catrepair.view.postview.data.PostType;

public class ReportActivity extends AppCompatActivity implements SquarePostView {
    private PopupWindow popupWindow_report;

    private ActivityReportBinding binding;
    private ImageAdapater imageAdapater;

    /**
     * Request code handed to the image selector and matched again in onActivityResult to recognise
     * its result.
     */
    private int REQUEST_CODE=17;
    /**
     * Chosen images in display order. Index i here is adapter position i, because buildImageData
     * emits them first and puts the add slot last.
     */
    private ArrayList<ImageUploadData> ImageList = new ArrayList<>();
    /**
     * Request code sent with the storage permission request raised from the explanation dialog.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    private int pageSize = 50;
    private SquarePostImp imp;
    private static final int IMAGEUPLOAD = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes the launching intent to the push-tracking helper before normal activity creation
        // runs.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        binding = ActivityReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView(){

        binding.ivLeft.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.clReason.setOnClickListener(v -> {
            openReportWindow(v);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The view is attached before RequestNetData is called, so the presenter already has this
        // activity as its view when the request starts.
        imp = new SquarePostImp(this);
        imp.attachView(this);
        imp.RequestNetData();

        initloadimgs();
    }

    private void initloadimgs() {
        imageAdapater = new ImageAdapater(this);
        LinearLayoutManager innerLayoutManager = new LinearLayoutManager(this);
        innerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rlvPic.setLayoutManager(innerLayoutManager);
        binding.rlvPic.setAdapter(imageAdapater);
        // The adapter reports which control was tapped through the tag: 40 for deleting an image,
        // 41 for the add slot.
        imageAdapater.setRecItemClick(new RecyclerItemCallback<ImageAdapater.Item, ImageAdapater.ViewHolder>() {
            @Override
            public void onItemClick(int position, ImageAdapater.Item model, int tag, ImageAdapater.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                switch (tag) {
                    // delete the clicked image
                    case 40:
                        // Positions map straight onto ImageList, since buildImageData puts image i
                        // at adapter position i. The list is then rebuilt so the add slot
                        // reappears after removing from nine.
                        ImageList.remove(position);
                        loadImageData(imageAdapater, binding.rlvPic, 1);
                        break;
                    // pick more images
                    case 41:
                        Activity activity = ReportActivity.this;
                        ArrayList<String> mSelectPath = new ArrayList<>();
                        if (verifyStoragePermissions(activity)) {
                            // The picker limit is whatever is left of nine. With 3 images chosen
                            // it allows 6 more. The add slot only exists while fewer than nine are
                            // chosen, so the limit is at least 1. If permission is missing,
                            // nothing opens and the user must tap again after granting it.
                            ImageSelectorUtils.openPhoto(ReportActivity.this, REQUEST_CODE, false, 9 - ImageList.size(), mSelectPath);
                        }
                        break;
                }
            }
        });

        imageAdapater.setListener(new ImageAdapater.ChangeDataListener() {
            @Override
            public void ChangeData(int start, int end) {
                // The add slot sits at index ImageList.size(), so a move involving it is not
                // copied back. With 3 images, index 3 is the slot and no swap happens.
                if (start < ImageList.size() && end < ImageList.size()) {
                    Collections.swap(ImageList, start, end);
                }
            }
        });
        // Hooks drag handling to the image strip. The callback is given the adapter, which reports
        // moves through the listener set above.
        ItemDragTouchHelperCallback callback = new ItemDragTouchHelperCallback(imageAdapater);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.rlvPic);
        // The first build with an empty list yields just the add slot.
        loadImageData(imageAdapater, binding.rlvPic, 1);
    }

    /**
     * Returns at once while the popup is already showing, so repeated taps on the reason row do
     * not stack windows.
     */
    public void openReportWindow(View parent) {
        if (popupWindow_report != null && popupWindow_report.isShowing())
            return;

        View view_report = LayoutInflater.from(this).inflate(R.layout.popupwindow_innear_report, null);
        popupWindow_report = new PopupWindow(view_report, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable and outside-touchable lets a tap outside
        // the popup, or the back key, dismiss it.
        popupWindow_report.setBackgroundDrawable(new BitmapDrawable());
        popupWindow_report.setFocusable(true);
        popupWindow_report.setOutsideTouchable(true);
        popupWindow_report.setAnimationStyle(R.style.PopupWindow);

        // Reads the system navigation bar height and uses it as the bottom offset, so the popup
        // sits above that bar instead of under it.
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int height = getResources().getDimensionPixelSize(resourceId);

        popupWindow_report.showAtLocation(parent, Gravity.BOTTOM, 0, height);
        // Dismissing restores full window opacity, undoing the 0.5 dim applied once the popup is
        // shown.
        popupWindow_report.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        setOnReportPopupViewClick(view_report);
        setBackgroundAlpha(0.5f);
    }


    /**
     * Changes the alpha of the whole activity window: 0.5 while the reason popup is open, 1 after
     * it closes.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    /**
     * Each reason entry closes the popup and writes its fixed label into tvReasonMsg, which is the
     * only place the chosen reason is kept. Cancel just closes the popup and leaves the previous
     * label unchanged.
     */
    private void setOnReportPopupViewClick(View view) {

        TextView tv_pick_yxzp = view.findViewById(R.id.tv_pick_yxzp);
        TextView tv_pick_sqyh = view.findViewById(R.id.tv_pick_sqyh);
        TextView tv_pick_srmm = view.findViewById(R.id.tv_pick_srmm);
        TextView tv_pick_dygj = view.findViewById(R.id.tv_pick_dygj);
        TextView tv_pick_other = view.findViewById(R.id.tv_pick_other);
        TextView tv_cancel2 = view.findViewById(R.id.tv_cancel2);

        tv_pick_yxzp.setOnClickListener(v -> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            binding.tvReasonMsg.setText("营销诈骗");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_pick_sqyh.setOnClickListener(v -> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            binding.tvReasonMsg.setText("色情淫秽");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_pick_srmm.setOnClickListener(v -> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            binding.tvReasonMsg.setText("骚扰谩骂");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_pick_dygj.setOnClickListener(v -> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            binding.tvReasonMsg.setText("地域攻击");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_pick_other.setOnClickListener(v -> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            binding.tvReasonMsg.setText("其他");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_cancel2.setOnClickListener(v -> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }



    /**
     * Returns true only when write-storage permission is already granted, or when the check itself
     * throws. Otherwise it shows an explanation dialog and returns false at once. The system
     * request is issued only if the user taps the positive button. The camera permission is read,
     * but only the storage result decides the outcome.
     */
    public boolean verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        try {
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permission2 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                builder.setMessage("需要开启储存权限，以上传或保存图片");
                builder.setTitle("申请授权");
                builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(
                                activity,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_EXTERNAL_STORAGE
                        );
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
            }else{
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only results carrying this activity's picker request code and a non-null intent.
        // Each returned path becomes a new entry with status 0, appended after the existing
        // images, and the strip is then rebuilt once.
        if (requestCode == REQUEST_CODE && data != null) {
            // 获取选择器返回的数据
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            for (int i = 0; i < images.size(); i++) {

                ImageUploadData data1 = new ImageUploadData();
                data1.path = images.get(i);
                data1.status = 0;
                ImageList.add(data1);
            }
            loadImageData(imageAdapater, binding.rlvPic, 1);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Messages that arrive after the activity starts finishing or is destroyed are dropped, so no
     * work runs against a dead screen. For what 0, the handler reads a "json" string from the
     * message data.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    String json_uploadpic = msg.getData().getString("json");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Runs the rebuild 30 ms later on the RecyclerView's thread. A page above 1 appends items,
     * while page 1 or below replaces the whole list. Every call shown passes 1, so the list is
     * always replaced.
     */
    private void loadImageData(ImageAdapater adapater, RecyclerView rv, int page) {
        rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<ImageAdapater.Item> items = buildImageData(page);
                if (page > 1) {
                    adapater.addData(items);
                } else {
                    adapater.setData(items);
                }
            }
        }, 30);
    }


    /**
     * Emits one item per chosen image, flagged true and carrying that image's status. It then adds
     * an add slot with an empty path, flag false and status 1. The condition reduces to size < 9:
     * with 4 images it returns 5 items, and with 9 images it returns 9 items and no slot.
     */
    private List<ImageAdapater.Item> buildImageData(int page) {
        List<ImageAdapater.Item> data = new ArrayList<ImageAdapater.Item>();
        String path = "";
        int size = ImageList.size();

        for (int i = 0; i < size; i++) {
            path = ImageList.get(i).path;
            data.add(new ImageAdapater.Item(path, true, ImageList.get(i).status));
        }
        // append the "add image" slot while fewer than 9 images are chosen
        if (size < 9 && size > 0 || size == 0) {
            data.add(new ImageAdapater.Item("", false, 1));
        }
        return data;
    }
    @Override
    public void FinishThis() {


    }

    @Override
    public void navigateToMainActivity(int a, int b) {

    }

    @Override
    public void initMagicIndicator(ArrayList<String> data) {

    }

    @Override
    public void initRecyclerview() {

    }

    @Override
    public void zoneOnclick() {

    }



    @Override
    public void OpenTypeChoose() {

    }

    @Override
    public void PublicPost() {


    }


    @Override
    public void ShrinkTypeChoose() {

    }
    @Override
    public void typeOnclick(PostType ptype) {

    }

    @Override
    public void uploadpic(String v1,String v2) {

    }
    @Override
    public void updatepfdata(int postid, int platorm, String groupname, String grouptopic) {

    }
    @Override
    public void SaveToDraftBox() {


    }
    @Override
    public void submitFinish() {

    }

    @Override
    public void ShowToast(String msg) {
        // Forwards presenter messages to the app-wide toast helper.
        GlobalStatistics.showToast(msg);
    }

    /**
     * Forwards each re-delivered intent to the push-tracking helper after the normal handling.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
