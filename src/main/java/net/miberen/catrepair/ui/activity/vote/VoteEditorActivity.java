/*
 * Lets the user build a vote with a title, a list of text or image options, single or multiple
 * choice, a choice limit and an end time, then returns it as a VoteSetData extra on the launching
 * intent. Text and image options are kept in two separate lists, and the one RecyclerView adapter
 * is pointed at whichever list matches voteType, so switching type keeps what was typed in each.
 * An existing VoteSetData passed in under "votedata" pre-fills the screen. Image options go
 * through a permission check, then a photo picker, then a background upload whose JSON reply comes
 * back through myHandler and parseJson.
 */
package net.miberen.catrepair.ui.activity.vote;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.VoteListAdapter;
import net.miberen.catrepair.data.UploadHeaderData;
import net.miberen.catrepair.data.vote.VoteInputData;
import net.miberen.catrepair.data.vote.VoteSetData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityVoteeditorBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.ui.dialog.VoteSelectMaxDialogFragment;
import net.miberen.catrepair.ui.dialog.VoteSelectTypeDialogFragment;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UIUtil;

public class VoteEditorActivity extends AppCompatActivity {
    private ActivityVoteeditorBinding binding;

    /**
     * Options for text votes; initData seeds it with two blank rows, and rlAddVote, deleteInput
     * and the adapter change it in place.
     */
    private List<VoteInputData> inputList = new ArrayList<>();
    /**
     * Options for image votes, kept apart from inputList so switching between the two types does
     * not lose either set of rows.
     */
    private List<VoteInputData> inputList_img = new ArrayList<>();

    private VoteListAdapter adapter;

    private int voteType = 1;//1文字类型， 2图片类型
    private int selectType = 1;//1单选 2多选

    /**
     * Vote passed in by the caller; a non-empty title here makes initData restore the screen from
     * it instead of starting blank.
     */
    private VoteSetData votedata;

    /**
     * Local path of the most recently picked image, kept until the upload reply arrives so
     * parseJson can show it next to the uploaded address.
     */
    private String imageUrl;
    /**
     * Row index the picked image belongs to; it is set when an image row is tapped and read again
     * when the upload reply is parsed.
     */
    private int imgPos = 0;

    private VoteSelectTypeDialogFragment selectTypeDialogFragment;
    private VoteSelectMaxDialogFragment maxDialogFragment;

    /**
     * Holds 1, 2 or 3 from the date check so the time listener knows whether any time is allowed,
     * only a time later than now, or none at all.
     */
    private int timeflag;//判断时间选择符合逻辑
    private int myear;
    private int mmonth;
    private int showMonth;
    private int mday;
    private int mhour;
    private int mmin;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private int REQUEST_CODE = 17;

    /**
     * Runs on the main thread and takes the NetThread reply; messages that arrive after the
     * activity is finishing or destroyed are dropped so views are not touched.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (VoteEditorActivity.this.isFinishing() || VoteEditorActivity.this.isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    break;
                case 73:
                    // Code 73 matches the code given to SetPostParamImage in uploadDatas, and the
                    // reply body is read from the "json" key of the message bundle.
                    String json = msg.getData().getString("json");
                    parseJson(json);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(VoteEditorActivity.this,R.color.transparent);
        binding = ActivityVoteeditorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Read before initView and initData because initData decides from this value whether to
        // restore a vote or start empty.
        votedata = (VoteSetData) getIntent().getSerializableExtra("votedata");

        // initView must run first, since initData uses the adapter it creates to show the restored
        // or default rows.
        initView();
        initData();
    }

    private void initView(){
        binding.ivBack.setOnClickListener(view -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.tvTextType.setOnClickListener(view -> {
            // Highlights the text tab and points the adapter at the stored text list, so rows
            // typed earlier appear again.
            voteType = 1;
            binding.tvTextType.setTextColor(getResources().getColor(R.color.white));
            binding.tvTextType.setBackgroundResource(R.drawable.btn_sendmsg);
            binding.tvPicType.setTextColor(getResources().getColor(R.color.dn_color_search_history));
            binding.tvPicType.setBackgroundResource(R.drawable.bg_drafts_logo);

            //切换显示过的list
            if(inputList != null){
                adapter.setList(inputList);
                adapter.notifyDataSetChanged();
            }else {
                resetText();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.tvPicType.setOnClickListener(view -> {
            // Same as the text tab but for image rows; rows that were already uploaded keep their
            // pictures because inputList_img is never cleared here.
            voteType = 2;
            binding.tvTextType.setTextColor(getResources().getColor(R.color.dn_color_search_history));
            binding.tvTextType.setBackgroundResource(R.drawable.bg_drafts_logo);
            binding.tvPicType.setTextColor(getResources().getColor(R.color.white));
            binding.tvPicType.setBackgroundResource(R.drawable.btn_sendmsg);
            //切换显示过的list
            if(inputList_img != null){
                adapter.setList(inputList_img);
                adapter.notifyDataSetChanged();
            }else {
                resetImg();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvList.setLayoutManager(manager);
        // The decoration count is checked so that a second call does not add the spacing a second
        // time.
        if (binding.rvList.getItemDecorationCount() == 0) {
            binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(VoteEditorActivity.this, 11);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Every row except the last gets an 11dp bottom gap; with 3 items count is 2,
                    // so rows 0 and 1 get the gap and row 2 does not.
                    final int count = state.getItemCount() - 1;
                    final int pos = parent.getChildLayoutPosition(view);
                    // A view that is being removed can report -1 as its layout position and gets
                    // no offset.
                    if (pos == -1) {
                        return;
                    }
                    if (pos != count) {
                        outRect.bottom = space;
                    }
                }
            });
        }
        adapter = new VoteListAdapter(this);

        adapter.setClickListener(new VoteListAdapter.ClickListener() {
            @Override
            public void clickItem() {

            }

            @Override
            public void clickDelete(int pos) {
                deleteInput(pos);
            }

            @Override
            public void clickAddImg(VoteInputData data,int pos) {
                // The row index is saved before the permission check so the picker, including one
                // opened later from onRequestPermissionsResult, fills the right row.
                imgPos = pos;
                if(!verifyStoragePermissions(VoteEditorActivity.this)){
                    return;
                }
                // The result comes back in onActivityResult under REQUEST_CODE.
                ImageSelectorUtils.openPhotoAndClip(VoteEditorActivity.this,REQUEST_CODE);
            }

            @Override
            public void changeImg(VoteInputData data, int pos) {
                imgPos = pos;
                if(!verifyStoragePermissions(VoteEditorActivity.this)){
                    return;
                }
                ImageSelectorUtils.openPhotoAndClip(VoteEditorActivity.this,REQUEST_CODE);
            }
        });
        binding.rvList.setAdapter(adapter);

        // Before a blank option is added, the list for the current type is refilled from the
        // adapter's list so the new row is appended after what the adapter holds.
        binding.rlAddVote.setOnClickListener(view -> {
            if(voteType == 1){
                if(adapter.getList() != null){
                    if(inputList != null){
                        inputList.clear();
                    }
                    inputList.addAll(adapter.getList());
                }
                addInput();
            }else if(voteType == 2){
                if(adapter.getList() != null){
                    if(inputList_img != null){
                        inputList_img.clear();
                    }
                    inputList_img.addAll(adapter.getList());
                }
                addInput();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.clSelectType.setOnClickListener(view -> {
            selectTypeDialogFragment = new VoteSelectTypeDialogFragment(this);
            selectTypeDialogFragment.setOnItemClickListener(new VoteSelectTypeDialogFragment.OnItemClickListener() {
                @Override
                public void clickType(int type) {
                    selectType = type;
                    selectTypeDialogFragment.dismiss();
                    // Multiple choice shows the choice-limit row and single choice hides it; the
                    // chosen type is stored in selectType and is used again on submit.
                    if(type == 1){
                        binding.tvSelectType.setText("单选");
                        binding.clSelectMax.setVisibility(View.GONE);
                    }else if(type == 2){
                        binding.tvSelectType.setText("多选");
                        binding.clSelectMax.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onClosePopwindow() {

                }
            });
            selectTypeDialogFragment.show(getSupportFragmentManager(),"");
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.clEdnTime.setOnClickListener(view -> {
            // 获取当前的时间
            final Calendar c = Calendar.getInstance();
            myear = c.get(Calendar.YEAR);
            mmonth = c.get(Calendar.MONTH);
            // DatePicker months start at 0, so showMonth keeps the 1-based month to compare with
            // the picker month plus one in the positive button handler.
            showMonth = c.get(Calendar.MONTH) + 1;
            mday = c.get(Calendar.DAY_OF_MONTH);
            mhour = c.get(Calendar.HOUR_OF_DAY);
            mmin = c.get(Calendar.MINUTE);

            DatePickerDialog.OnDateSetListener mDateListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    myear = year;
                    mmonth = month;
                    showMonth = month;
                    mday = dayOfMonth;
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view,"");
                }
            };
            // Overrides onDateChanged to snap the picker back to the opening date whenever the
            // user scrolls to an earlier year, month or day, so a past date cannot stay selected.
            final DatePickerDialog mDialog = new DatePickerDialog(this, mDateListener, myear, mmonth, mday) {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    if (year < myear) {
                        view.updateDate(myear, mmonth, mday);
                    }
                    if (monthOfYear < mmonth && year == myear) {
                        view.updateDate(myear, mmonth, mday);
                    }
                    if (dayOfMonth < mday && year == myear && monthOfYear == mmonth) {
                        view.updateDate(myear, mmonth, mday);
                    }
                }
            };
            mDialog.show();
            // The positive button is given its own listener after show(), because getButton
            // returns null until the dialog is shown; it reads the picker directly and goes on to
            // the time step.
            mDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int mchoosyear = mDialog.getDatePicker().getYear();
                    int mchoosmonth = mDialog.getDatePicker().getMonth() + 1;
                    int mchoosday = mDialog.getDatePicker().getDayOfMonth();

                    final String month = String.format("%02d", mchoosmonth);
                    final String day = String.format("%02d", mchoosday);

                    // Compares the picked date with today: later dates give 1, the same day gives
                    // 2, earlier dates give 3.
                    if(mchoosyear>myear){
                        timeflag = 1;
                    }else if(mchoosyear == myear){
                        if(mchoosmonth>showMonth){
                            timeflag = 1;
                        }
                        else if(mchoosmonth == showMonth){
                            if(mchoosday>mday){
                                timeflag = 1;
                            }else if(mchoosday == mday){
                                timeflag = 2;
                            }else {
                                timeflag = 3;
                            }
                        }else {
                            timeflag = 3;
                        }
                    }else {
                        timeflag = 3;
                    }
                    // The date dialog closes before the time dialog opens, and the time dialog
                    // starts at the current hour and minute in 24-hour mode.
                    mDialog.dismiss();
                    TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            // With flag 1 any time is accepted and zero-padded; with flag 2 the
                            // time must be after now, so with the clock at 14:30, picking 14:30
                            // shows the minute toast and 14:31 is accepted; flag 3 only shows a
                            // toast.
                            switch(timeflag){
                                case 1:
                                    final String hour = String.format("%02d", hourOfDay);
                                    final String min = String.format("%02d", minute);
                                    binding.tvEndTime.setText(mchoosyear + "-" + month + "-" + day + " " + hour + ":" + min);
                                    break;
                                case 2:
                                    if(hourOfDay>mhour){
                                        binding.tvEndTime.setText(mchoosyear + "-" + month + "-" + day + " " + hourOfDay + ":" + minute);
                                    }
                                    else if(hourOfDay == mhour){
                                        if(minute>mmin){
                                            binding.tvEndTime.setText(mchoosyear + "-" + month + "-" + day + " " + hourOfDay + ":" + minute);
                                        }else {
                                            GlobalToast.showToastShort("请选择大于现在时刻的分钟");
                                        }
                                    }else {
                                        GlobalToast.showToastShort("请选择大于现在时刻的小时");
                                    }
                                    break;
                                case 3:
                                    GlobalToast.showToastShort("请先设置正确的日期");
                                    break;
                            }
                            ThinkingDataAutoTrackHelper.trackViewOnClick(view,"");
                        }
                    };

                    new TimePickerDialog(VoteEditorActivity.this, onTimeSetListener, mhour, mmin, true).show();
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Builds the choices for the limit picker from the option count of the current type: 4
        // options give 2, 3 and 4, and fewer than 2 options give an empty list.
        binding.tvSelectMax.setOnClickListener(view -> {
            List<Integer> personlist = new ArrayList<>();
            if(voteType == 1){
                int size = inputList.size();
                if(size>=2){
                    for(int i=1;i<size;i++){
                        personlist.add(i+1);
                    }
                }
            }else if(voteType == 2){
                int size = inputList_img.size();
                if(size>=2){
                    for(int i=1;i<size;i++){
                        personlist.add(i+1);
                    }
                }
            }
            maxDialogFragment = new VoteSelectMaxDialogFragment(this,personlist);
            maxDialogFragment.setOnItemClickListener(new VoteSelectMaxDialogFragment.OnItemClickListener() {
                @Override
                public void clickNum(int num) {
                    binding.tvSelectMax.setText(num+"");
                    maxDialogFragment.dismiss();
                }

                @Override
                public void onClosePopwindow() {

                }
            });
            maxDialogFragment.show(getSupportFragmentManager(),"");
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Checks in order that there is a title, that every option is complete, that an end time
        // is set and, for multiple choice, that a limit is set; the first failure shows a toast
        // and stops.
        binding.tvSure.setOnClickListener(view -> {
            String title = binding.etTitle.getText().toString();
            if(title == null || "".equals(title)){
                GlobalToast.showToastShort("请先输入标题");
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if(!getItemStatus()){
                GlobalToast.showToastShort("请先补充完整投票选项");
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            String ftime = binding.tvEndTime.getText().toString();
            if(ftime == null ||"".equals(ftime)){
                GlobalToast.showToastShort("请选择截至日期");
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Single choice always sends a limit of 1; only multiple choice reads the limit from
            // the screen.
            int num = 1;
            if(selectType == 2) {
                String maxnum = binding.tvSelectMax.getText().toString();
                if (maxnum == null || "".equals(maxnum)) {
                    GlobalToast.showToastShort("请输入多选上限");
                    return;
                } else {
                    // 0 is given as the fallback when the text does not parse; a limit above the
                    // option count, such as 4 with 3 options, is refused.
                    num = NumberParseUtil.parseInt(maxnum, 0);
                    if(voteType == 1){
                        if(num>inputList.size()){
                            GlobalToast.showToastShort("多选上限不能超过投票选项数量");
                            return;
                        }
                    }else if(voteType == 2){
                        if(num>inputList_img.size()){
                            GlobalToast.showToastShort("多选上限不能超过投票选项数量");
                            return;
                        }
                    }

                }
            }

            // cid carries voteType and sid carries selectType, the same pair initData reads back
            // when the editor is opened again with this data.
            VoteSetData data = new VoteSetData();
            data.setTitle(title);
            data.setCid(voteType);
            data.setFtime(ftime);
            data.setNum(num);
            data.setSid(selectType);

            List<String> item = new ArrayList<>();
            List<String> img = new ArrayList<>();
            // Text votes send each row's pic field, while image votes send upPic, the address
            // returned by the upload, rather than the local path.
            if(voteType == 1){
                for(int j=0;j<inputList.size();j++){
                    item.add(inputList.get(j).getContent());
                    img.add(inputList.get(j).getPic());
                }
            }else if(voteType == 2){
                for(int k=0;k<inputList_img.size();k++){
                    item.add(inputList_img.get(k).getContent());
                    img.add(inputList_img.get(k).getUpPic());
                }
            }
            data.setItem(item);
            data.setImg(img);

            // The launching intent is reused as the result, with the built vote under "votedata"
            // and result code 100.
            Intent intent = getIntent();
            intent.putExtra("votedata",data);
            setResult(100,intent);
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private void initData(){
        // Restores only when a vote with a non-empty title was passed in; otherwise two blank rows
        // are created for each type.
        if(votedata != null && votedata.getTitle()!= null && !"".equals(votedata.getTitle())){
            voteType = votedata.getCid();
            if(voteType == 1){
                binding.tvTextType.setTextColor(getResources().getColor(R.color.white));
                binding.tvTextType.setBackgroundResource(R.drawable.btn_sendmsg);
                binding.tvPicType.setTextColor(getResources().getColor(R.color.dn_color_search_history));
                binding.tvPicType.setBackgroundResource(R.drawable.bg_drafts_logo);
            }else if(voteType == 2){
                binding.tvTextType.setTextColor(getResources().getColor(R.color.dn_color_search_history));
                binding.tvTextType.setBackgroundResource(R.drawable.bg_drafts_logo);
                binding.tvPicType.setTextColor(getResources().getColor(R.color.white));
                binding.tvPicType.setBackgroundResource(R.drawable.btn_sendmsg);
            }

            // The limit text is only filled for multiple choice; single choice hides that row.
            selectType = votedata.getSid();
            if(selectType == 1){
                binding.tvSelectType.setText("单选");
                binding.clSelectMax.setVisibility(View.GONE);
            }else if(selectType == 2){
                binding.tvSelectType.setText("多选");
                binding.tvSelectMax.setText(votedata.getNum()+"");
                binding.clSelectMax.setVisibility(View.VISIBLE);
            }

            binding.etTitle.setText(votedata.getTitle());
            binding.tvEndTime.setText(votedata.getFtime());

            imgPos = 0;
            if(voteType == 1){
                // Rebuilds one row per saved option, copying the saved image into both pic and
                // upPic so submitting again sends the same image values; item and img are read by
                // the same index.
                for(int i=0;i<votedata.getItem().size();i++){
                    VoteInputData inputData = new VoteInputData();
                    inputData.setType(voteType);
                    inputData.setPos(i);
                    inputData.setContent(votedata.getItem().get(i));
                    inputData.setPic(votedata.getImg().get(i));
                    inputData.setUpPic(votedata.getImg().get(i));
                    inputList.add(inputData);
                }
                if(adapter != null){
                    adapter.setList(inputList);
                    adapter.notifyDataSetChanged();
                }

                // The type not in use gets two blank rows so switching tabs shows a fresh list
                // instead of an empty one.
                inputList_img.clear();
                VoteInputData v1 = new VoteInputData();
                v1.setPos(0);
                v1.setContent("");
                v1.setType(2);
                inputList_img.add(v1);
                VoteInputData v2 = new VoteInputData();
                v2.setPos(0);
                v2.setContent("");
                v2.setType(2);
                inputList_img.add(v2);
            }else if(voteType ==2){
                for(int i=0;i<votedata.getItem().size();i++){
                    VoteInputData inputData = new VoteInputData();
                    inputData.setType(voteType);
                    inputData.setPos(i);
                    inputData.setContent(votedata.getItem().get(i));
                    inputData.setPic(votedata.getImg().get(i));
                    inputData.setUpPic(votedata.getImg().get(i));
                    inputList_img.add(inputData);
                }
                if(adapter != null){
                    adapter.setList(inputList_img);
                    adapter.notifyDataSetChanged();
                }

                inputList.clear();
                VoteInputData v3 = new VoteInputData();
                v3.setPos(0);
                v3.setContent("");
                v3.setType(1);
                inputList.add(v3);
                VoteInputData v4 = new VoteInputData();
                v4.setPos(0);
                v4.setContent("");
                v4.setType(1);
                inputList.add(v4);
            }
        }else {
            // New vote: text is the default type, with two empty rows shown and two empty image
            // rows kept ready for the image tab.
            VoteInputData inputData1 = new VoteInputData();
            inputData1.setPos(0);
            inputData1.setType(1);
            inputData1.setContent("");
            inputList.add(inputData1);
            VoteInputData inputData2 = new VoteInputData();
            inputData2.setPos(0);
            inputData2.setType(1);
            inputData2.setContent("");
            inputList.add(inputData2);
            if(adapter!= null){
                adapter.setList(inputList);
                adapter.notifyDataSetChanged();
            }

            VoteInputData inputData3 = new VoteInputData();
            inputData3.setPos(0);
            inputData3.setContent("");
            inputData3.setType(2);
            inputList_img.add(inputData3);
            VoteInputData inputData4 = new VoteInputData();
            inputData4.setPos(0);
            inputData4.setType(2);
            inputData4.setContent("");
            inputList_img.add(inputData4);
        }
    }

    /**
     * Replaces the text list with two blank rows and shows it.
     */
    private void resetText(){
        inputList.clear();
        VoteInputData inputData1 = new VoteInputData();
        inputData1.setPos(0);
        inputData1.setContent("");
        inputData1.setType(1);
        inputList.add(inputData1);
        VoteInputData inputData2 = new VoteInputData();
        inputData2.setPos(0);
        inputData2.setContent("");
        inputData2.setType(1);
        inputList.add(inputData2);
        if(adapter!= null){
            adapter.setList(inputList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the image list with two blank rows and shows it.
     */
    private void resetImg(){
        inputList_img.clear();
        VoteInputData inputData1 = new VoteInputData();
        inputData1.setPos(0);
        inputData1.setContent("");
        inputData1.setType(2);
        inputList_img.add(inputData1);
        VoteInputData inputData2 = new VoteInputData();
        inputData2.setPos(0);
        inputData2.setContent("");
        inputData2.setType(2);
        inputList_img.add(inputData2);
        if(adapter!= null){
            adapter.setList(inputList_img);
            adapter.notifyDataSetChanged();
        }
    }

    //添加问题时判断前面选项是否填完
    private Boolean getLastStatus(){
        // Returns false only when the last text option has null or empty content; an empty list
        // counts as complete.
        Boolean result = true;
        if(inputList != null && inputList.size()>0){
            VoteInputData inputData = inputList.get(inputList.size()-1);
            if(inputData != null){
                if(inputData.getContent() == null || "".equals(inputData.getContent())){
                    result = false;
                }
            }
        }
        return result;
    }

    //判断输入的选项是否完整
    private boolean getItemStatus(){
        // Returns false at the first incomplete row of the current type: text rows need content,
        // image rows need both content and a picked picture.
        boolean result = true;
        if(voteType == 1){
            for(int i=0;i<inputList.size();i++){
                String s = inputList.get(i).getContent();
                if(s== null || "".equals(s)){
                    result = false;
                    break;
                }
            }
        }else if(voteType == 2){
            for(int i=0;i<inputList_img.size();i++){
                String s = inputList_img.get(i).getContent();
                String pic = inputList_img.get(i).getPic();
                if(s== null || "".equals(s)||pic== null || "".equals(pic)){
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Appends one blank row to the list of the current type, with pos set to its index in that
     * list, and refreshes the adapter.
     */
    private void addInput(){
        VoteInputData inputData = new VoteInputData();
            inputData.setContent("");
            if(voteType == 1){
                inputData.setPos(inputList.size());
                inputData.setType(1);
                inputList.add(inputData);
                if(adapter != null){
                    adapter.setList(inputList);
                    adapter.notifyDataSetChanged();
                }
            }else if(voteType == 2){
                inputData.setPos(inputList_img.size());
                inputData.setType(2);
                inputList_img.add(inputData);
                if(adapter != null){
                    adapter.setList(inputList_img);
                    adapter.notifyDataSetChanged();
                }
            }
    }

    /**
     * Ignores indexes past the end and never goes below two rows, so deleting from a two-row list
     * does nothing.
     */
    public void deleteInput(int pos){
        if(voteType == 1){
            if(pos < inputList.size()){
                if(inputList.size()>2){
                    inputList.remove(pos);
                    if(adapter != null){
                        adapter.setList(inputList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }else if(voteType == 2){
            if(pos < inputList_img.size()){
                if(inputList_img.size()>2){
                    inputList_img.remove(pos);
                    if(adapter != null){
                        adapter.setList(inputList_img);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }

        //删除条目后，选择多选且选中条数恢复默认
        if(selectType == 2){
            binding.tvSelectMax.setText("");
        }
    }

    /**
     * 检查读写权限
     */
    public boolean verifyStoragePermissions(Activity activity) {
        // Returns false and shows an explanation dialog when write storage permission is missing;
        // "Continue" then sends the system request that comes back in onRequestPermissionsResult.
        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int Camerapermission = ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.CAMERA);
            // Only the write permission decides the result; the camera permission is read but does
            // not affect it.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                CustomPermissionDialog.Builder cb = new CustomPermissionDialog.Builder(activity);
                cb.setMessage("需要开启储存权限，以上传或保存图片");
                cb.setTitle("申请授权");
                cb.setPositiveButton("继续",
                        (dialog, which) -> {
                            dialog.dismiss();
                            // 没有写的权限，去申请写的权限，会弹出对话框
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                        });
                cb.setNegativeButton("关闭",
                        (dialog, which) -> {
                            dialog.dismiss();
                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                        });
                cb.create().show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                // Checks again after the system dialog; when granted the picker opens for the row
                // saved in imgPos, otherwise the explanation dialog is shown once more.
                if (verifyStoragePermissions(this)) {
                    //拿到读写权限 做相关操作 带截取图片
                    ImageSelectorUtils.openPhotoAndClip(VoteEditorActivity.this,REQUEST_CODE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns its paths under "select_result"; only the first path is used, and
        // nothing happens when the list is missing or empty.
        if(requestCode == REQUEST_CODE){
            if(data != null){
                ArrayList<String> result = data.getStringArrayListExtra("select_result");
                if(result!= null && result.size()>=1){
                    String url = result.get(0);
                    imageUrl = url;
                    uploadDatas(url);
                }
            }
        }
    }

    /**
     * Empty paths are skipped; otherwise a NetThread posts the image with the stored user token
     * and reports to myHandler with code 73.
     */
    public void uploadDatas(String url) {
        if (url == null || "".equals(url))
            return;
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamImage(73, url, DataHelper.getInstance().getUserinfo().getToken());
        thread.start();
    }

    /**
     * Checks the activity state again because the upload can finish after the screen is closed;
     * empty or invalid JSON is ignored.
     */
    private void parseJson(String json) {
        if (isFinishing() || isDestroyed())
            return;
        if (json == null || "".equals(json))
            return;
        if(!GsonCodeUtil.getInstance().isJSONValid(json))
            return;
        Gson gson = new Gson();
        UploadHeaderData data = gson.fromJson(json, UploadHeaderData.class);
        if(data != null && data.getData()!= null){
            // The reply is applied only when status is true, data is present, the image tab is
            // active and imgPos is still inside the image list.
            if(data.isStatus()){
                if(voteType == 2){
                    if(imgPos<inputList_img.size()){
                        // pic gets the local path for display, and upPic gets the returned address
                        // that the submit step sends.
                        inputList_img.get(imgPos).setPic(imageUrl);
                        inputList_img.get(imgPos).setUpPic(data.getData());
                        if(adapter != null){
                            adapter.setList(inputList_img);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed with state loss allowed, since the activity's state may already be
        // saved at this point.
        super.onDestroy();
        if(selectTypeDialogFragment != null){
            selectTypeDialogFragment.dismissAllowingStateLoss();
        }
        if(maxDialogFragment != null){
            maxDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the new intent to the push tracking helper, as onCreate does for the first intent.
        TAPushTrackHelper.onNewIntent(this,intent);
    }
}
