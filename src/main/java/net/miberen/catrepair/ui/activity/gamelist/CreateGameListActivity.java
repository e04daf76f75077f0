/*
 * Creates a game list from a cover image, a title and an optional summary. Tapping the image
 * checks storage permission and opens a cropping photo picker. The returned paths become
 * ImageUploadData entries in ImageList, and those entries are uploaded one at a time: each upload
 * reply reaches myHandler as what 73, PostImageData records the url, and imgindex then moves to
 * the next entry. Submitting needs an uploaded url and a title and sends what 111. On code 200 it
 * opens GameListEditActivity with the new id and the taskJump flag, then finishes.
 */
package net.miberen.catrepair.ui.activity.gamelist;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.ImageUploadData;
import net.miberen.catrepair.data.ResultData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityCreateGamelistBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.ui.activity.ShowWebImageActivity;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.util.NetUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateGameListActivity extends AppCompatActivity {
    private ActivityCreateGamelistBinding binding;
    /**
     * Picked images in upload order. An entry has status 0 and no imgurl until its upload
     * succeeds, when uploadpic sets imgurl and status 1. The tap handler, the submit check and the
     * upload chain all read this list, and the remove button clears it.
     */
    private ArrayList<ImageUploadData> ImageList = new ArrayList<>();
    private int REQUEST_CODE = 17;
    /**
     * Position in ImageList of the upload in flight; reset to 0 when a chain starts and advanced
     * after every reply, success or not.
     */
    private int imgindex = 0;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    //这个参数用来判断是否从做任务的入口进来的
    private boolean taskJump=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivityCreateGamelistBinding.inflate(getLayoutInflater());
        // Read from the launching intent and only passed on to GameListEditActivity after a
        // successful submit.
        taskJump=getIntent().getBooleanExtra("taskJump",false);
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.left.setOnClickListener((View v) -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.image.setOnClickListener((View v) -> {
            // With no images, tapping opens the picker once storage permission is granted.
            // Otherwise it previews the first entry's uploaded url. If that upload is pending, the
            // tap does nothing; if it failed, the list is cleared and the picker opens again.
            if (ImageList == null || ImageList.size() <= 0) {
                ArrayList<ImageUploadData> imageUploadDatas = new ArrayList<>();
                if (verifyStoragePermissions(this)) {
                    ImageSelectorUtils.openPhotoAndClip(this, REQUEST_CODE);
                }

            } else {
                if (ImageList.get(0).imgurl != null && !"".equals(ImageList.get(0).imgurl)) {
                    Intent intent = new Intent(CreateGameListActivity.this, ShowWebImageActivity.class);
                    intent.putExtra("image_urls", ImageList.get(0).imgurl);
                    intent.putExtra("position", 0);
                    intent.putExtra("image_titles", "");
                    intent.putExtra("image_type",true);
                    startActivity(intent);
                } else if (binding.tvUploadFailed.getVisibility() == View.VISIBLE) {
                    ImageList.clear();
                    if (verifyStoragePermissions(this)) {
                        ImageSelectorUtils.openPhotoAndClip(this, REQUEST_CODE);
                    }
                }
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvSure.setOnClickListener((View v) -> {
            // Uses the last entry with a non-empty imgurl: for entries with urls A, empty, C, the
            // cover is C. Entries still uploading or failed are skipped, so submitting before any
            // upload succeeds gets the cover toast.
            String img = "";
            if (ImageList != null && ImageList.size() > 0) {
                for (int i = 0; i < ImageList.size(); i++) {
                    if (ImageList.get(i).imgurl != null && !"".equals(ImageList.get(i).imgurl)) {
                        img = ImageList.get(i).imgurl;
                    }
                }
            }
            if (img == null || "".equals(img)) {
                GlobalToast.showToastShort("请先上传封面图片");
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The title is checked untrimmed, so a title of only spaces passes; the summary may be
            // empty.
            String title = binding.etTitle.getText().toString();
            if (title == null || "".equals(title)) {
                GlobalToast.showToastShort("请输入标题");
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String msg = binding.etMsg.getText().toString();
            submit(title, msg, img);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * The request takes the image url before the summary, unlike this method's parameter order;
     * its reply returns as what 111 to getJson.
     */
    private void submit(String title, String abstact, String img) {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetCreateGameList(111, title, img, abstact, DataHelper.getInstance().getUserinfo().getToken());
        netThread.start();
    }

    /**
     * On code 200 the reply's data value is forwarded as the new list's "id" and this screen
     * closes; any other code shows the server's message. Empty replies toast a generic error,
     * while parse failures return silently.
     */
    private void getJson(String json) {
        if (json == null || "".equals(json)) {
            GlobalToast.showToastShort("出错啦");
            return;
        }
        try {
            ResultData data = new Gson().fromJson(json, ResultData.class);

            if (data != null) {
                if (data.getCode() == 200) {
                    Intent intent=new Intent(CreateGameListActivity.this,GameListEditActivity.class);
                    intent.putExtra("id",data.getData());
                    intent.putExtra("taskJump",taskJump);
                    startActivity(intent);
                    finish();

                } else {
                    GlobalToast.showToastShort(data.getMsg());
                }
            }
        } catch (Exception e) {
            return;
        }


    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity. For what 73 the bundle's "keyword" is the local path sent with the upload, and
     * uploadpic matches it against entry paths.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(isFinishing()||isDestroyed()){
                return;
            }
            String json;
            switch (msg.what) {
                case 0:
                    json = msg.getData().getString("json");
                    break;
                case 73:
                    Bundle bun = msg.getData();
                    json = bun.getString("json");
                    String path = bun.getString("keyword");
                    PostImageData(json, path);
                    break;
                case 111:
                    json = msg.getData().getString("json");
                    getJson(json);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Replaces ImageList with the given list (onActivityResult passes ImageList itself) and starts
     * the upload chain at entry 0, showing the progress overlay and hiding the failed label. A
     * null or empty list starts nothing and leaves the overlays unchanged.
     */
    public void readImageUploadDatas(ArrayList<ImageUploadData> stringArrayList) {

        imgindex = 0;
        ImageList = stringArrayList;
        if (stringArrayList != null && stringArrayList.size() > 0) {
            NetThread netThread = new NetThread(myHandler);
            netThread.setContext(CreateGameListActivity.this);
            netThread.SetPostParamImage(73, stringArrayList.get(0).path, stringArrayList.get(0).token);
            netThread.start();
            binding.flUploadingProgress.setVisibility(View.VISIBLE);
            binding.tvUploadFailed.setVisibility(View.GONE);
        }
    }

    /**
     * Expects JSON with a boolean status, a string msg and, on success, the url under data. A true
     * status with data hands the url to uploadpic, and a true status without data changes nothing
     * on screen. A false status, a missing field or any parse error marks the upload failed.
     * Because msg is read before status is checked, a reply lacking msg counts as failed even when
     * status is true.
     */
    private void PostImageData(String json, String keyword) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            boolean status = jsonObject.getBoolean("status");
            String msg = jsonObject.getString("msg");
            if (status) {
                if (jsonObject.has("data")) {
                    String imgurl = jsonObject.getString("data");
                    uploadpic(imgurl, keyword);
                }

            } else {
                uploadpic("", keyword);
                GlobalToast.showToast(msg);
            }
        } catch (JSONException e) {
            uploadpic("", keyword);
        } catch (Exception ex) {
            uploadpic("", keyword);
        }
        // Runs after every outcome, so one failed upload does not stop the remaining entries from
        // being sent.
        imgindex = imgindex + 1;
        readImageUploadDatas(imgindex);
    }

    /**
     * An empty url shows both the progress overlay and the failed label and returns, leaving the
     * entry at status 0 with no url, so the next image tap takes the retry branch. A real url
     * swaps the placeholder for the finished preview, shows the remove button and updates every
     * entry whose path matches.
     */
    public void uploadpic(String url, String path) {


        if (url == null || "".equals(url)) {
            binding.flUploadingProgress.setVisibility(View.VISIBLE);
            binding.tvUploadFailed.setVisibility(View.VISIBLE);
            return;
        }


        binding.flUploadingProgress.setVisibility(View.GONE);


        binding.showImg.setVisibility(View.GONE);
        binding.showFinish.setVisibility(View.VISIBLE);
        binding.removeImg.setVisibility(View.VISIBLE);
        binding.tvUpImg.setVisibility(View.GONE);

        // Reassigned on each successful upload; clearing ImageList sends the next tap back to the
        // picker and makes submit ask for a cover again.
        binding.removeImg.setOnClickListener((View v) -> {
            binding.removeImg.setVisibility(View.GONE);
            binding.showFinish.setVisibility(View.GONE);
            binding.showImg.setVisibility(View.VISIBLE);
            binding.tvUpImg.setVisibility(View.VISIBLE);
            ImageList.clear();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });


        for (int i = 0; i < ImageList.size(); i++) {
            ImageUploadData uploadData = ImageList.get(i);
            if (uploadData.path.equals(path)) {
                uploadData.imgurl = url;
                uploadData.status = 1;
                binding.showFinish.setVisibility(View.VISIBLE);
                // The preview loads the local file at path, not the uploaded url.
                Glide.with(this).load(path).into(binding.showFinish);
            }
        }


    }

    /**
     * Uploads the entry at index if it exists; once index reaches the list size the chain ends.
     * With two images, the replies for entries 0 and 1 advance index to 1 and then to 2, which is
     * past the end, so nothing more is sent. Unlike the list overload, this leaves the progress
     * and failed views alone.
     */
    public void readImageUploadDatas(int index) {
        if (ImageList != null && ImageList.size() > index) {
            NetThread netThread = new NetThread(myHandler);
            netThread.setContext(CreateGameListActivity.this);
            netThread.SetPostParamImage(73, ImageList.get(index).path, ImageList.get(index).token);
            netThread.start();
        }
    }

    /**
     * Decides only on the write-storage permission. When it is not granted, an explanation dialog
     * is shown whose confirm button requests the permission, and false is returned so the caller
     * does not open the picker. When it is granted, or the check throws, the result is true.
     */
    public boolean verifyStoragePermissions(Activity activity) {
        try {
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionCamera = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                builder.setMessage("需要开启储存权限，以上传或保存图片");
                builder.setTitle("申请授权");
                builder.setPositiveButton("继续", (DialogInterface dialog, int which) -> {
                    dialog.dismiss();
                    ActivityCompat.requestPermissions(activity,
                            new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            },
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
        } catch (Exception e) {
            e.printStackTrace();
        }


        return true;
    }

    /**
     * Ignores grantResults and checks again: if the permission is now held the picker opens;
     * otherwise the explanation dialog is shown once more.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            ArrayList<ImageUploadData> imageUploadDatas = new ArrayList<>();
            if (verifyStoragePermissions(this)) {
                ImageSelectorUtils.openPhotoAndClip(this, REQUEST_CODE);
            }

        }
    }

    /**
     * The result code is not checked, so any returned intent is read. Each path in "select_result"
     * is appended with status 0 and the current user token, and the upload chain then restarts
     * from entry 0 over the whole list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                ArrayList<String> select_result = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < select_result.size(); i++) {
                    ImageUploadData imageUploadData = new ImageUploadData();
                    imageUploadData.path = select_result.get(i);
                    imageUploadData.status = 0;
                    imageUploadData.token = DataHelper.getInstance().getUserinfo().getToken();
                    ImageList.add(imageUploadData);
                }
                readImageUploadDatas(ImageList);

            }
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
