/*
 * Runs a screen for composing a game clock-in post, with a game name backed by search suggestions,
 * a play time, one of four play statuses, a score slider, an evaluation text and a reorderable
 * image strip. It can prefill the form from a saved draft (intent extra "id") or from an existing
 * post (readContentdata), and both replies arrive through myHandler, routed by the request code
 * each NetThread was started with. ImageList is the shared image state: the picker and the camera
 * append to it, the adapter is rebuilt from it, and the uploader fills in remote URLs. Publishing
 * and saving a draft take the same path, uploadImgFirst then imp.readImageUploadDatas, then one
 * uploadpic callback per image, then finishLoadPic. uploadType then decides whether sendMsg or
 * saveDraft runs once every image has a URL.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.sendmsg;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.thinkingdata.analytics.aop.FragmentTrackHelper;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.AssociatedWordAdapter;
import net.miberen.catrepair.adapter.sendmsg.ImageNewAdapater;
import net.miberen.catrepair.data.ContentDataDTO;
import net.miberen.catrepair.data.ImageUploadData;
import net.miberen.catrepair.data.SendMsgResult;
import net.miberen.catrepair.data.SquareGameData;
import net.miberen.catrepair.data.drafts.DraftDetailData;
import net.miberen.catrepair.data.drafts.SaveDraftData;
import net.miberen.catrepair.data.tools.HtmlParserData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentGameclockinSendmsgBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.HtmlParserUtil;
import net.miberen.catrepair.tool.ItemDragTouchHelperCallback;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.ShowWebImageActivity;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.ui.dialog.SaveDraftDialog;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.loadDialogUtils;
import net.miberen.catrepair.view.postview.SquarePostImp;
import net.miberen.catrepair.view.postview.SquarePostView;
import net.miberen.catrepair.view.postview.data.PostType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the view side of SquarePostImp. The presenter calls back into the SquarePostView
 * methods below, chiefly uploadpic after each image upload and FinishThis or
 * navigateToMainActivity after posting. Many callbacks are left empty because this form has no
 * matching widget.
 */
public class GameClockInFragment extends Fragment implements SquarePostView {


    /**
     * Set in onCreateView before anything touches a view, and every later method dereferences it.
     * showSendButton is the only method that checks it for null, because text watchers can fire
     * during setup.
     */
    private FragmentGameclockinSendmsgBinding binding;

    /**
     * Created in initView. It owns the network post call and the image uploads, so it must exist
     * before showSendWarn or showSaveDraftDialog can start an upload.
     */
    SquarePostImp imp;
    private ImageNewAdapater imageAdapater;
    /**
     * Request codes 16 and 18 are matched in onRequestPermissionsResult. Code 19 tags the camera
     * intent, and REQUEST_CODE (17) tags the image picker; both are matched in onActivityResult.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 16;
    private static final int PERMISSION_CAMERA_REQUEST_CODE = 18;
    private static final int CAMERA_REQUEST_CODE = 19;
    private int REQUEST_CODE = 17;
    /**
     * Controls whether the suggestion list is shown when a search reply arrives. Setting the game
     * name text programmatically fires onTextChanged synchronously, and that resets this flag to
     * true through getAssociatedWord. Callers therefore set it to false after setText, so that the
     * pending reply hides the list instead of popping it up.
     */
    private boolean shouldRelevanceGame = true;
    private ArrayList<SquareGameData> associateWordList = new ArrayList<>();
    private AssociatedWordAdapter associatedWordAdapter;
    /**
     * "0" stands for no game chosen. parseDetailJson and getXSBaseData keep "0" when the loaded
     * forum id is empty or "0", and showSaveDraftDialog treats "0" as an untouched form.
     */
    private String tvGAmeID1 = "0"; //游戏id
    private String tvGameName1 = "";//游戏名字
    /**
     * Filled from the "keyword" the search reply echoes back, so the highlight in praseWordjson
     * matches the query that produced the reply, not the current text.
     */
    private String gameListkeyword = "";
    private String tvTopicID1; //默认话题id
    private String tvTopicName1;//规定话题
    private String playstatus;
    private String playtime;
    /**
     * Id of the existing post being edited. It is set by readContentdata and passed to both the
     * post call and the draft call, and while it is non-empty the first search reply is swallowed.
     */
    private String dynamicId;
    /**
     * One-shot latch used with dynamicId in praseWordjson. It drops only the search reply
     * triggered by filling the game name from the loaded post.
     */
    private boolean isEditFirst = true;
    /**
     * Every assignment in this class sets it to 1, and saveDraft, uploadpic and
     * showSaveDraftDialog only act inside their type == 1 branch.
     */
    private int type = 1;// 1 - 动态帖
    private ContentDataDTO contentDataDTO;
    private String openType = "1";
    /**
     * Each entry holds a local path (picked or captured), a remote imgurl (after upload, or
     * straight from a draft or post) and a status, where 0 means pending and 1 means uploaded.
     * Adapter items follow this order, plus one trailing add-image slot.
     */
    private ArrayList<ImageUploadData> ImageList = new ArrayList<>();
    ImageUploadData articlepicpath = new ImageUploadData();
    private int pageSize = 50;
    private ArrayList<String> mSelectedImages = new ArrayList<>();
    /**
     * Absolute path of the file handed to the camera app. onActivityResult reads it back, because
     * the camera result intent does not carry it.
     */
    private String mPhotoPath;
    private int saveDraftType = 1;
    /**
     * Becomes 0 only when a draft's play status cannot be parsed, and showSendWarn then blocks
     * publishing until a status is tapped.
     */
    private int clockType = 1;//1-进行中，2-即将完成，3-已通关，4-放弃
    String content = "";
    String actuallyTopic = "";
    String gameNameInput = "";
    /**
     * Read in finishLoadPic and uploadImgFirst to choose between sendMsg and saveDraft once the
     * images are ready.
     */
    private int uploadType = 1;//1-发布，2-保存草稿
    private String draftId = "";//草稿ID
    /**
     * Loading dialog created only when there are images to upload. It is dismissed in
     * finishLoadPic once all uploads are done, or in onDestroy.
     */
    private Dialog uploadDialog;
    private boolean taskJump = false;//任务跳转


    /**
     * Reads the launch extras into fields before initView, because initView passes openType and
     * taskJump to the presenter. The draft fetch starts afterwards, so imageAdapater already
     * exists when parseDetailJson fills it.
     */
    @SuppressLint({"InlinedApi", "UseRequireInsteadOfGet"})
    @SuppressWarnings("ReferenceEquality")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGameclockinSendmsgBinding.inflate(inflater, container, false);
        // A null "id" or an empty "id" means a new post; openType may also come back null if the
        // extra is absent.
        draftId = getActivity().getIntent().getStringExtra("id");
        openType = getActivity().getIntent().getStringExtra("openType");
        taskJump = getActivity().getIntent().getBooleanExtra("taskJump",false);
        initView();

        if (draftId != null && !"".equals(draftId)) {
            getDraftDetail(draftId);
        }

        return binding.getRoot();
    }



    /**
     * Wires the presenter and all form listeners, then builds the image strip. Every field watcher
     * ends in showSendButton, so the host's top button tracks whether anything has been entered.
     */
    private void initView() {
        imp = new SquarePostImp(getContext());
        imp.attachView(this);
        // The presenter is attached before its network request so that replies can reach this
        // view; open type, task jump and the turn target are configured right after.
        imp.RequestNetData();
        imp.setOpenType(openType);
        imp.setTaskJump(taskJump);
        imp.setTurnSecond(2);
        // Each non-empty edit starts a new game search. Clearing the field hides the suggestions
        // at once, and any reply that arrives later is ignored by praseWordjson because the field
        // is empty.
        binding.edClockInGameName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    getAssociatedWord(charSequence.toString());
                } else {
                    binding.rvGamelist.setVisibility(View.GONE);
                }

                showSendButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Play time and evaluation only affect the send-button state; their contents are read when
        // posting or saving.
        binding.edClockInGameTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                showSendButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.edClockInEvaluate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                showSendButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });



        // The four status tabs each store their code in clockType (2, 1, 3, 4 in this order) and
        // restyle the tabs so that only the chosen one is highlighted.
        binding.tvReadyFinish.setOnClickListener(view -> {
            clockType = 2;
            showPlayStatus(clockType);
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.tvPlaying.setOnClickListener(view -> {
            clockType = 1;
            showPlayStatus(clockType);
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.tvAllAchieve.setOnClickListener(view -> {
            clockType = 3;
            showPlayStatus(clockType);
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.tvGiveup.setOnClickListener(view -> {
            clockType = 4;
            showPlayStatus(clockType);
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Mirrors the slider value into gameScore as text. sendMsg reads the slider progress,
        // while saveDraft reads this text, so both must stay in step, which parseDetailJson and
        // getXSBaseData keep by setting both.
        binding.userScoreValue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                binding.gameScore.setText(i + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ThinkingDataAutoTrackHelper.trackViewOnClick(seekBar, "");
            }
        });


        initloadimgs();

        // Vertical layout for the suggestion list; its adapter is replaced on each search reply in
        // praseWordjson.
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        binding.rvGamelist.setLayoutManager(layout);

    }

    /**
     * 修改游戏状态的样式
     *
     * @param type
     */
    public void showPlayStatus(int type) {
        // Styles one tab as selected (background, bold, highlight colour) and resets the other
        // three. Any value outside 1 to 4, such as 0 from a failed parse, matches no case and
        // leaves the current styling unchanged.
        switch (type) {
            case 1:
                binding.tvReadyFinish.setBackgroundResource(0);
                binding.tvReadyFinish.setTypeface(Typeface.DEFAULT);
                binding.tvReadyFinish.setTextColor(getResources().getColor(R.color.dn_color_login_inputHint));

                binding.tvPlaying.setBackgroundResource(R.drawable.bg_white_radius_6);
                binding.tvPlaying.setTypeface(Typeface.DEFAULT_BOLD);
                binding.tvPlaying.setTextColor(getResources().getColor(R.color.dn_color_xs_list_comment_hp));

                binding.tvAllAchieve.setBackgroundResource(0);
                binding.tvAllAchieve.setTypeface(Typeface.DEFAULT);
                binding.tvAllAchieve.setTextColor(getResources().getColor(R.color.dn_color_login_inputHint));

                binding.tvGiveup.setBackgroundResource(0);
                binding.tvGiveup.setTypeface(Typeface.DEFAULT);
                binding.tvGiveup.setTextColor(getResources().getColor(R.color.dn_color_login_inputHint));

                break;
            case 2:
                binding.tvReadyFinish.setBackgroundResource(R.drawable.bg_white_radius_6);
                binding.tvReadyFinish.setTypeface(Typeface.DEFAULT_BOLD);
                binding.tvReadyFinish.setTextColor(getResources().getColor(R.color.dn_color_xs_list_comment_hp));

                binding.tvPlaying.setBackgroundResource(0);
                binding.tvPlaying.setTypeface(Typeface.DEFAULT);
                binding.tvPlaying.setTextColor(getResources().getColor(R.color.dn_color_login_inputHint));

                binding.tvAllAchieve.setBackgroundResource(0);
                binding.tvAllAchieve.setTypeface(Typeface.DEFAULT);
                binding.tvAllAchieve.setTextColor(getResources().getColor(R.color.dn_color_login_inputHint));

                binding.tvGiveup.setBackgroundResource(0);
                binding.tvGiveup.setTypeface(Typeface.DEFAULT);
                binding.tvGiveup.setTextColor(getResources().getColor(R.color.dn_color_login_inputHint));

                break;
            case 3:

                binding.tvReadyFinish.setBackgroundResource(0);
                binding.tvReadyFinish.setTypeface(Typeface.DEFAULT);
                binding.tvReadyFinish.setTextColor(getResources().getColor(R.color.dn_color_login_inputHint));

                binding.tvPlaying.setBackgroundResource(0);
                binding.tvPlaying.setTypeface(Typeface.DEFAULT);
                binding.tvPlaying.setTextColor(getResources().getColor(R.color.dn_color_login_inputHint));

                binding.tvAllAchieve.setBackgroundResource(R.drawable.bg_white_radius_6);
                binding.tvAllAchieve.setTypeface(Typeface.DEFAULT_BOLD);
                binding.tvAllAchieve.setTextColor(getResources().getColor(R.color.dn_color_xs_list_comment_hp));

                binding.tvGiveup.setBackgroundResource(0);
                binding.tvGiveup.setTypeface(Typeface.DEFAULT);
                binding.tvGiveup.setTextColor(getResources().getColor(R.color.dn_color_login_inputHint));

                break;
            case 4:

                binding.tvReadyFinish.setBackgroundResource(0);
                binding.tvReadyFinish.setTypeface(Typeface.DEFAULT);
                binding.tvReadyFinish.setTextColor(getResources().getColor(R.color.dn_color_login_inputHint));

                binding.tvPlaying.setBackgroundResource(0);
                binding.tvPlaying.setTypeface(Typeface.DEFAULT);
                binding.tvPlaying.setTextColor(getResources().getColor(R.color.dn_color_login_inputHint));

                binding.tvAllAchieve.setBackgroundResource(0);
                binding.tvAllAchieve.setTypeface(Typeface.DEFAULT);
                binding.tvAllAchieve.setTextColor(getResources().getColor(R.color.dn_color_login_inputHint));

                binding.tvGiveup.setBackgroundResource(R.drawable.bg_white_radius_6);
                binding.tvGiveup.setTypeface(Typeface.DEFAULT_BOLD);
                binding.tvGiveup.setTextColor(getResources().getColor(R.color.dn_color_xs_list_comment_hp));


                break;
        }

    }

    /**
     * Shows the host's top button unless all three text fields are empty and there are no images.
     * For example, empty fields with one picked image still give showTopButton(1). It only reaches
     * the host while the fragment is user-visible, and it assumes the host is SendMsgNewActivity.
     */
    public void showSendButton() {
        if (binding == null) {
            return;
        }
        String gameName = binding.edClockInGameName.getText().toString();
        String gameTime = binding.edClockInGameTime.getText().toString();
        String evaluateText = binding.edClockInEvaluate.getText().toString();
        boolean show = true;
        if ((gameName == null || gameName.isEmpty()) && (gameTime == null || gameTime.isEmpty()) && (evaluateText == null || evaluateText.isEmpty())) {
            if (ImageList == null || ImageList.size() < 1) {
                show = false;
            }
        }

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        SendMsgNewActivity myActivity = (SendMsgNewActivity) getActivity();
        if (getUserVisibleHint() && myActivity != null) {
            myActivity.showTopButton(show ? 1 : 0);
        }
    }

    /**
     * Starts a background search tagged 137, sending the keyword and 1 as the last argument. The
     * reply comes back to myHandler and is parsed by praseWordjson.
     */
    private void getAssociatedWord(String keyword) {
        if (keyword.equals("")) {
            return;
        }
        // Reset on every keystroke so that typed input shows suggestions. Programmatic setters
        // overwrite it afterwards; see the field comment.
        shouldRelevanceGame = true;
        NetThread thread = new NetThread(myHandler);
        thread.SetParamBySquareGamesSearchData(137, DataHelper.getInstance().getUserinfo().getToken(), keyword, 1);
        thread.start();
    }

    /**
     * 发帖允许提示处理
     ***/
    public void showSendWarn() {
        // Validates in a fixed order, game name, then play time, then a non-zero status, and stops
        // at the first failure with a toast. The evaluation and the images are optional.
        String gameName = binding.edClockInGameName.getText().toString();
        if (gameName == null || gameName.isEmpty()) {
            GlobalStatistics.showToast("请输入游戏名称！");
            return;
        }
        String gameTime = binding.edClockInGameTime.getText().toString();
        if (gameTime == null || gameTime.isEmpty()) {
            GlobalStatistics.showToast("请输入游戏时长！");
            return;
        }

        if (clockType == 0) {
            GlobalStatistics.showToast("请选择游戏状态！");
            return;
        }

        // Marks the flow as publishing, so that finishLoadPic calls sendMsg rather than saveDraft
        // after the uploads.
        uploadType = 1;
        uploadImgFirst();
    }

    /**
     * 发送动态朋友圈数据处理
     **/
    public void sendMsg() {
        // Runs only after every image has a remote URL, or when there are none, because topimgs is
        // built from imgurl values.
        gameNameInput = binding.edClockInGameName.getText().toString();
        playtime = binding.edClockInGameTime.getText().toString();
        playstatus = clockType + "";

        String evaluate = binding.edClockInEvaluate.getText().toString();
        // An empty evaluation leaves content at its previous value, which is "" unless an earlier
        // call set it.
        if (evaluate != null && !"".equals(evaluate)) {
            content = evaluate;
        }
        actuallyTopic = "792";
        String topimgs = "";
        // Joins the remote URLs with commas in list order, so ["u1","u2"] becomes "u1,u2" and an
        // empty list gives "". Drag reordering therefore decides the image order in the post.
        for (int i = 0; i < ImageList.size(); i++) {
            if (topimgs.isEmpty()) {
                topimgs = ImageList.get(i).imgurl;
            } else {
                topimgs = topimgs + "," + ImageList.get(i).imgurl;
            }
        }

        int score = binding.userScoreValue.getProgress();
        String playstar = score + "";

        // The topic is fixed to "792", and the score goes as the slider progress in string form.
        // dynamicId is null for a new post and holds the post id when editing.
        imp.PostpostData(tvGAmeID1, "", content, "1", actuallyTopic,topimgs,"","", 0, 0, 1, "", "", "", playtime, playstatus, gameNameInput, "", dynamicId, playstar);

    }

    /**
     * 获取草稿箱详情
     **/
    public void getDraftDetail(String id) {
        // Tags the request 20, so the reply reaches parseDetailJson through myHandler.
        NetThread thread = new NetThread(myHandler);
        thread.getDraftDetail(20, DataHelper.getInstance().getUserinfo().getToken(), id);
        thread.start();
    }

    /**
     * 草稿箱详情解析
     **/
    private void parseDetailJson(String result) {
        // Acts only on a non-empty body whose code parses to 200 and whose draft type is "1";
        // anything else leaves the form as it is.
        if (result != null && !"".equals(result)) {
            int code = GsonCodeUtil.getInstance().parseCode(result);
            if (code == 200) {
                Gson gson = new Gson();
                DraftDetailData data = gson.fromJson(result, DraftDetailData.class);
                if (data != null && data.getData() != null && "1".equals(data.getData().getType())) {
                    type = 1;
                    // A missing forum id or a "0" forum id keeps the current game id, so the draft
                    // then counts as having no linked game.
                    if (data.getData().getForumid() != null && !"".equals(data.getData().getForumid()) && !"0".equals(data.getData().getForumid())) {
                        tvGAmeID1 = data.getData().getForumid();
                        tvGameName1 = data.getData().getForumtitle();
                    }
                    if (data.getData().getContent() != null && !"".equals(data.getData().getContent())) {
                        binding.edClockInEvaluate.setText(data.getData().getContent());
                    }

                    if (data.getData().getTopicid() != null && !"".equals(data.getData().getTopicid())) {
                        tvTopicID1 = data.getData().getTopicid();
                        tvTopicName1 = data.getData().getTopictitle();
                    }
                    // Setting the game name fires the text watcher and starts a search, so
                    // suggestions for the draft's game may appear after loading.
                    binding.edClockInGameName.setText(data.getData().getGname());
                    binding.edClockInGameTime.setText(data.getData().getPlaytime());

                    //游戏状态
                    if (data.getData().getPlaystatus() != null && !data.getData().getPlaystatus().isEmpty()) {
                        // Falls back to 0 on text that cannot be parsed. showPlayStatus(0) then
                        // changes nothing visible, and showSendWarn asks for a status.
                        clockType = NumberParseUtil.parseInt(data.getData().getPlaystatus(), 0);
                        showPlayStatus(clockType);
                    }

                    // Both the label and the slider are set, because saveDraft and sendMsg each
                    // read a different one.
                    if (data.getData().getPlaystar() != null && !data.getData().getPlaystar().isEmpty()) {
                        int playStar = NumberParseUtil.parseInt(data.getData().getPlaystar(), 0);
                        binding.gameScore.setText(data.getData().getPlaystar());
                        binding.userScoreValue.setProgress(playStar);

                    }

                    if (data.getData().getTopimg() != null && !"".equals(data.getData().getTopimg())) {
                        // Draft images are already remote, so each one is stored as an imgurl with
                        // status 1 and no local path. The adapter list gets one item per image
                        // plus the trailing add slot, and it is set directly rather than through
                        // loadImageData.
                        String[] imgs = data.getData().getTopimg().split(",");
                        List<ImageNewAdapater.Item> list = new ArrayList<>();
                        ImageList.clear();
                        if (imgs != null && imgs.length > 0) {
                            for (int i = 0; i < imgs.length; i++) {
                                ImageNewAdapater.Item item = new ImageNewAdapater.Item(imgs[i], true);
                                item.setIsstatus(1);
                                list.add(item);

                                ImageUploadData imageUploadData = new ImageUploadData();
                                imageUploadData.imgurl = imgs[i];
                                imageUploadData.status = 1;
                                ImageList.add(imageUploadData);
                            }
                        }
                        list.add(new ImageNewAdapater.Item("", false,1));
                        imageAdapater.setData(list);
                    }

                    showSendButton();

                }
            }
        }
    }



    /**
     * 读取用户指定dynamicID内容
     **/
    @SuppressWarnings("ReferenceEquality")
    public void readContentdata(String dynamicId) {
        // Stored before the request so that praseWordjson can recognise the search triggered by
        // the game name that getXSBaseData will fill in. The reply is tagged 3.
        this.dynamicId = dynamicId;
        NetThread thread = new NetThread(myHandler);
        thread.SetParamByContent(3, dynamicId, DataHelper.getInstance().getUserinfo().getToken());
        thread.start();
    }

    private void getXSBaseData(String result) {
        // Returns quietly on an empty body or a non-200 code. A reply that is not JSON is caught
        // below and only logged.
        if(result.isEmpty()){
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            int code = json.getInt("code");
            if (code != 200) {
                return;
            }
            if (result != null && !"".equals(result)) {
                Gson gson = new Gson();
                contentDataDTO = gson.fromJson(result, ContentDataDTO.class);
                // Only posts whose type is 1 fill the form. showDyanmic makes the image strip
                // visible before it is populated.
                if (contentDataDTO != null && contentDataDTO.getContentData() != null && 1 == contentDataDTO.getContentData().getType()) {
                    type = 1;
                    showDyanmic();
                    if (contentDataDTO.getContentData().getForumid() != null && !"".equals(contentDataDTO.getContentData().getForumid()) && !"0".equals(contentDataDTO.getContentData().getForumid())) {
                        tvGAmeID1 = contentDataDTO.getContentData().getForumid();
                        tvGameName1 = contentDataDTO.getContentData().getForumname();
                    }
                    if (contentDataDTO.getContentData().getContent() != null && !"".equals(contentDataDTO.getContentData().getContent())) {
                        try {


                            // Takes only the content of the first piece returned by the HTML
                            // extractor. For clock-in posts this text is replaced again further
                            // down by the raw content with its <p> tags stripped.
                            List<HtmlParserData> list = HtmlParserUtil.extractContentAndImageSources(contentDataDTO.getContentData().getContent());
                            if (list != null && list.size() > 0) {
                                String input = list.get(0).getContent();
                                binding.edClockInEvaluate.setText(input);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (contentDataDTO.getContentData().getTopicid() != null && !"".equals(contentDataDTO.getContentData().getTopicid())) {
                        tvTopicID1 = contentDataDTO.getContentData().getTopicid();
                        tvTopicName1 = contentDataDTO.getContentData().getTopicname();
                    }

                    //添加图片展示
                    if (contentDataDTO.getContentData().getTopImgs() != null && contentDataDTO.getContentData().getTopImgs().getTotal() > 0) {

                        List<ImageNewAdapater.Item> list = new ArrayList<>();
                        ImageList.clear();
                        for (int i = 0; i < contentDataDTO.getContentData().getTopImgs().getPics().size(); i++) {
                            ImageNewAdapater.Item item = new ImageNewAdapater.Item(contentDataDTO.getContentData().getTopImgs().getPics().get(i), true);
                            item.setIsstatus(1);
                            list.add(item);

                            ImageUploadData imageUploadData = new ImageUploadData();
                            imageUploadData.imgurl = contentDataDTO.getContentData().getTopImgs().getPics().get(i);
                            imageUploadData.status = 1;
                            ImageList.add(imageUploadData);
                        }
                        list.add(new ImageNewAdapater.Item("", false,1));

                        binding.rlvClockinPic.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadImageData(imageAdapater, binding.rlvClockinPic, 1);
                            }
                        }, 50);


                    }

                    //打卡展示
                    if (contentDataDTO.getContentData() != null && "792".equals(contentDataDTO.getContentData().getTopicid())) {
                        binding.clClockIn.setVisibility(View.VISIBLE);

                        binding.edClockInGameName.setText(contentDataDTO.getContentData().getGname());
                        // Set after setText on purpose: setText has just reset the flag to true
                        // through the watcher, and false here makes the pending reply hide the
                        // suggestions.
                        shouldRelevanceGame = false;
                        binding.edClockInGameTime.setText(contentDataDTO.getContentData().getPlaytime());

                        // Only "1" to "4" select a tab. Any other non-empty value is still kept in
                        // playstatus but leaves clockType unchanged.
                        if (contentDataDTO.getContentData().getPlaystatus() != null && !"".equals(contentDataDTO.getContentData().getPlaystatus())) {
                            playstatus = contentDataDTO.getContentData().getPlaystatus();
                            if ("1".equals(contentDataDTO.getContentData().getPlaystatus())) {
                                clockType = 1;
                                showPlayStatus(1);
                            } else if ("2".equals(contentDataDTO.getContentData().getPlaystatus())) {
                                clockType = 2;
                                showPlayStatus(2);
                            } else if ("3".equals(contentDataDTO.getContentData().getPlaystatus())) {
                                clockType = 3;
                                showPlayStatus(3);
                            } else if ("4".equals(contentDataDTO.getContentData().getPlaystatus())) {
                                clockType = 4;
                                showPlayStatus(4);
                            }

                        }

                        String rawContent = contentDataDTO.getContentData().getContent();
                        String input = rawContent == null ? "" : rawContent.replace("<p>", "").replace("</p>", "");
                        binding.edClockInEvaluate.setText(input);

                        // A score of "0" is skipped, leaving the slider where it was; any other
                        // value that cannot be parsed sets 0.
                        if (contentDataDTO.getContentData().getPlaystar() != null && !contentDataDTO.getContentData().getPlaystar().equals("0")) {
                            int score = NumberParseUtil.parseInt(contentDataDTO.getContentData().getPlaystar(),0);
                            binding.userScoreValue.setProgress(score);
                            binding.gameScore.setText("" + score);
                        }
                        showActivityPage();
                    } else {
                        binding.clClockIn.setVisibility(View.GONE);
                    }
                    showSendButton();

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks the host to switch its pager to index 2, and does nothing if the activity is gone.
     */
    public void showActivityPage() {
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        SendMsgNewActivity myActivity = (SendMsgNewActivity) getActivity();
        if (myActivity != null) {
            myActivity.showViewPager(2);
        }
    }

    private void showDyanmic() {
        type = 1;
        binding.rlvClockinPic.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("ReferenceEquality")
    private void initloadimgs() {
        imageAdapater = new ImageNewAdapater(getContext());
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rlvClockinPic.setLayoutManager(layout);
        binding.rlvClockinPic.setAdapter(imageAdapater);
        imageAdapater.setRecItemClick(new RecyclerItemCallback<ImageNewAdapater.Item, ImageNewAdapater.ViewHolder>() {
            @Override
            public void onItemClick(int position, ImageNewAdapater.Item model, int tag, ImageNewAdapater.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // 40: delete button, 41: item clicked
                switch (tag) {
                    case 40:
                        // Removes by adapter position, which lines up with ImageList because the
                        // add slot is always last, so it never reaches this case.
                        ImageList.remove(position);

                        loadImageData(imageAdapater, binding.rlvClockinPic, 1);
                        showSendButton();
                        break;
                    case 41:


                        // A position at or past the list size is the add slot. With two images,
                        // for example, the adapter has three items, and tapping position 2 opens
                        // the picker.
                        if (ImageList == null || ImageList.size() <= position) {
                            //新增图片
                            ArrayList<String> ImageLists = new ArrayList<>();
                            // Passes only the local paths to the picker; remote-only images from a
                            // draft or post are left out. Each local entry also records the tapped
                            // position.
                            for (int i = 0; i < ImageList.size(); i++) {
                                if (ImageList.get(i).path != null && !"".equals(ImageList.get(i).path)) {
                                    ImageLists.add(ImageList.get(i).path);
                                    ImageList.get(i).position = position;
                                }
                            }
                            showSendButton();
                            closeKeyboard();
                            // If storage permission is missing, a dialog is shown instead, and
                            // onRequestPermissionsResult opens the picker after the request.
                            if (verifyStoragePermissions(getActivity())) {
                                ImageSelectorUtils.openPhoto(getActivity(), REQUEST_CODE, false, 0, ImageLists);
                            }
                        } else {
                            //查看大图
                            if (ImageList.get(position).imgurl != null && !"".equals(ImageList.get(position).imgurl)) {
                                Intent intent = new Intent(getContext(), ShowWebImageActivity.class);
                                intent.putExtra("image_urls", ImageList.get(position).imgurl);
                                intent.putExtra("position", position);
                                intent.putExtra("image_titles", "");
                                intent.putExtra("image_type", true);
                                startActivity(intent);
                            }
                        }


                        break;
                }
            }
        });

        imageAdapater.setListener(new ImageNewAdapater.ChangeDataListener() {
            @Override
            public void ChangeData(int fromPosition, int toPosition) {
                // Swaps only when both indices are real images, so dragging onto or from the add
                // slot (index == size) leaves ImageList unchanged.
                if (fromPosition < ImageList.size() && toPosition < ImageList.size()) {
                    Collections.swap(ImageList, fromPosition, toPosition);
                }
            }
        });

        // Attaches drag handling. Reordering fires ChangeData above, which keeps ImageList in the
        // same order as the strip.
        ItemDragTouchHelperCallback itemDragTouchHelperCallback = new ItemDragTouchHelperCallback(imageAdapater);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(binding.rlvClockinPic);

        loadImageData(imageAdapater, binding.rlvClockinPic, 1);

    }

    /**
     * Rebuilds the adapter from ImageList in two hops, 30 ms on the RecyclerView's queue and then
     * 300 ms on myHandler. Page 1 replaces the items and a higher page appends. Every call here
     * passes 1, so each refresh shows the whole current list.
     */
    private void loadImageData(ImageNewAdapater adapater, RecyclerView rv, int page) {

        if (adapater == null || rv == null) {
            return;
        }
        rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                final List<ImageNewAdapater.Item> list = buildImageData(page);
                myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (page > 1) {
                            adapater.addData(list);
                        } else {
                            adapater.setData(list);
                        }
                    }
                }, 300);
            }
        }, 30);

    }

    /**
     * Maps each entry to an item, using the local path when one is present (status 1) or the
     * remote URL otherwise. Pending entries (status 0) always use the path. For example, [{path
     * "/a", status 0}, {imgurl "u", status 1}] gives "/a", "u", then the empty add slot.
     */
    private List<ImageNewAdapater.Item> buildImageData(int page) {
        List<ImageNewAdapater.Item> list = new ArrayList<>();
        int count = ImageList.size();

        for (int i = 0; i < count; i++) {
            String loadPath = "";
            if (ImageList.get(i).status == 1) {
                if (ImageList.get(i).path != null && !"".equals(ImageList.get(i).path)) {
                    loadPath = ImageList.get(i).path;
                } else {
                    loadPath = ImageList.get(i).imgurl;
                }
            } else {
                loadPath = ImageList.get(i).path;
            }

            list.add(new ImageNewAdapater.Item(loadPath, true, ImageList.get(i).status));
        }
        list.add(new ImageNewAdapater.Item("", false,1));
        return list;
    }

    /**
     * Receives every NetThread reply on the main thread and routes it by the request code it was
     * started with. Replies are dropped once the host activity is finishing or destroyed, so no
     * parser touches views of a closed screen.
     */
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if(getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()){
                return;
            }
            Bundle b = null;

            switch (msg.what) {
                // Code 0 reads the body but does nothing else.
                case 0:
                    b = msg.getData();
                    String result1 = b.getString("json");

                    break;
                case 137:
                    b = msg.getData();
                    String result2 = b.getString("json");
                    // The keyword travels with the reply, so the highlight matches the query that
                    // produced these results even if the user kept typing.
                    gameListkeyword = b.getString("keyword");
                    praseWordjson(result2);
                    break;
                case 3:
                    b = msg.getData();
                    String result3 = b.getString("json");
                    getXSBaseData(result3);
                    break;
                case 20:
                    b = msg.getData();
                    String result5 = b.getString("json");
                    parseDetailJson(result5);
                    break;
                case 1000:
                    b = msg.getData();
                    String result6 = b.getString("json");
                    parseJson(result6);
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * 搜索游戏
     ***/
    private void praseWordjson(String json) {

        // Ignores empty replies, swallows the first reply while editing an existing post, and
        // ignores replies that arrive after the game field was cleared.
        if (json == null || "".equals(json)) {
            return;
        }
        if (dynamicId != null && !"".equals(dynamicId) && isEditFirst) {
            isEditFirst = false;
            return;
        }

        String etContent = binding.edClockInGameName.getText().toString();
        if (etContent == null || "".equals(etContent)) {
            return;
        }

        int code = 0;
        try {
            JSONObject jsonObject = new JSONObject(json);
            code = jsonObject.getInt("code");

            // Cleared only after the guards, so an ignored reply keeps the previous suggestions. A
            // JSON error part-way through keeps the items parsed so far, and the error is
            // swallowed.
            associateWordList.clear();
            if (code == 200) {

                if (!jsonObject.isNull("data")) {
                    JSONArray dataArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject data = dataArray.getJSONObject(i);
                        SquareGameData mWordData = new SquareGameData();
                        mWordData.id = data.getString("id");
                        mWordData.name = data.getString("name");
                        mWordData.odayid = data.getString("odayid");
                        mWordData.odaytype = data.getInt("odaytype") + "";
                        mWordData.weight = data.getInt("weight");
                        mWordData.subtitle = data.getString("subtitle");
                        if (!data.isNull("icon")) {
                            mWordData.img = data.getString("icon");
                        }
                        // Wraps each occurrence of the keyword in the name with a coloured font
                        // tag. For example, keyword "ab" in name "abc" gives "<font size=\"14\"
                        // color=#005cff>ab</font>c" in showTitle.
                        String showName = "<font size=\"14\" color=#005cff>" + gameListkeyword + "</font>";
                        mWordData.showTitle = mWordData.name.replace(gameListkeyword, showName);
                        associateWordList.add(mWordData);
                    }
                }

            }
        } catch (JSONException e) {
        }

        if (associateWordList == null || associateWordList.size() == 0) {
            binding.rvGamelist.setVisibility(View.GONE);
        } else {
            binding.rvGamelist.setVisibility(View.VISIBLE);
        }

        // A new adapter and click listener are built on every reply, replacing the previous ones.
        associatedWordAdapter = new AssociatedWordAdapter(getContext());
        associatedWordAdapter.setClickListener(new AssociatedWordAdapter.ClickListener() {
            @Override
            public void clickItem(SquareGameData model) {
                //填充，隐藏
                if (model != null) {
                    // Filling the field fires the watcher and starts a new search, and
                    // shouldRelevanceGame=false below makes that reply hide the list. The chosen
                    // id and name become the linked game.
                    binding.edClockInGameName.setText(model.name);
                    if (model.name != null) {
                        binding.edClockInGameName.setSelection(model.name.length());
                    }
                    shouldRelevanceGame = false;
                    tvGAmeID1 = model.id;
                    tvGameName1 = model.name;
                }
            }
        });
        associatedWordAdapter.setList(associateWordList);
        binding.rvGamelist.setAdapter(associatedWordAdapter);
        // Overrides the visibility set above. When suppressed, it hides the list and re-arms the
        // flag for the next typed search.
        if (shouldRelevanceGame) {
            binding.rvGamelist.setVisibility(View.VISIBLE);
        } else {
            binding.rvGamelist.setVisibility(View.GONE);
            shouldRelevanceGame = true;
        }
    }


    /**
     * Refreshes the host's drafts list; called when a result with request code 100 returns.
     */
    private void getDraftsList() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        SendMsgNewActivity myActivity = (SendMsgNewActivity) getActivity();
        if (myActivity != null) {
            myActivity.getDraftsList();
        }

    }

    /**
     * 保存动态草稿
     **/
    public void saveDraft() {
        // The thread is started even when type is not 1, in which case no request parameters were
        // set on it. The reply is tagged 1000 and handled by parseJson.
        NetThread thread = new NetThread(myHandler);
        if (type == 1) {
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_pub","保存打卡草稿");
            String evaluate = binding.edClockInEvaluate.getText().toString();

            // Same comma join of remote URLs as sendMsg, so it too relies on every upload having
            // finished.
            String topimgs = "";
            for (int i = 0; i < ImageList.size(); i++) {
                if (topimgs.isEmpty()) {
                    topimgs = ImageList.get(i).imgurl;
                } else {
                    topimgs = topimgs + "," + ImageList.get(i).imgurl;
                }
            }


            String playtime = binding.edClockInGameTime.getText().toString();
            String gameName = binding.edClockInGameName.getText().toString();
            String playstatus = clockType + "";
            String playstar =binding.gameScore.getText().toString();



            // Saves with the fixed topic id "792" and its fixed title. The score comes from the
            // gameScore label text, and dynamicId links the draft to the edited post when there is
            // one.
            thread.saveDraft(1000, DataHelper.getInstance().getUserinfo().getToken(), tvGAmeID1, tvGameName1,
                    "", evaluate, "0", "1", "792", "每日游戏打卡", topimgs,"","", 0, 0, 1, "", "", "", playtime, playstatus, gameName, dynamicId, playstar, "");
        }
        thread.start();
    }

    /**
     * Requires a valid JSON body with a non-null data field. On code 200 it shows data as a toast
     * and closes the host; any other code shows msg.
     */
    private void parseJson(String result) {
        if (result != null && !"".equals(result)) {

            boolean isJsonData = GsonCodeUtil.getInstance().isJSONValid(result);
            if (!isJsonData) {
                return;
            }

            Gson gson = new Gson();
            SaveDraftData data = gson.fromJson(result, SaveDraftData.class);
            if (data != null && data.getData() != null) {
                if (data.getCode() == 200) {
                    GlobalToast.showToastShort(data.getData());
                    getActivity().finish();
                } else {
                    GlobalToast.showToastShort(data.getMsg());
                }
            }

        }
    }

    @Override
    public void ShowToast(String msg) {
        GlobalStatistics.showToast(msg);
    }

    @Override
    public void ShrinkTypeChoose() {

    }

    @Override
    public void OpenTypeChoose() {

    }

    @Override
    public void PublicPost() {

    }

    @Override
    public void SaveToDraftBox() {

    }

    @Override
    public void initMagicIndicator(ArrayList<String> mTitles) {

    }

    @Override
    public void initRecyclerview() {

    }

    @SuppressWarnings("ReferenceEquality")
    @Override
    public void uploadpic(String url, String path) {
        // Marks every entry whose local path equals the uploaded path as uploaded with that URL,
        // refreshes the strip, then checks whether the whole batch is done.
        if (type == 1) {

            for (int i = 0; i < ImageList.size(); i++) {
                ImageUploadData temp = ImageList.get(i);
                if (temp.path.equals(path)) {
                    temp.imgurl = url;
                    temp.status = 1;
                }
            }
            if (imageAdapater != null) {
                loadImageData(imageAdapater, binding.rlvClockinPic, 1);
            }
            finishLoadPic();
        }

        // A separate single image tracked with the same path match; it is not part of ImageList
        // and does not affect finishLoadPic.
        if (articlepicpath.path.equals(path)) {
            articlepicpath.status = 1;
            articlepicpath.imgurl = url;
        }

    }

    /**
     * Called after each upload callback. It proceeds only when every ImageList entry has a
     * non-empty imgurl; with three images of which two are done, it waits for the third callback.
     * An empty list counts as complete.
     */
    public void finishLoadPic() {
        boolean uploadComplete = false;
        //必须所有图片都已经上传完成
        if (ImageList != null) {
            boolean finished = true;
            for (int i = 0; i < ImageList.size(); i++) {
                if (ImageList.get(i).imgurl == null || ImageList.get(i).imgurl.isEmpty()) {
                    finished = false;
                }
            }
            uploadComplete = finished;
        }


        if (uploadComplete) {
            if (uploadDialog != null) {
                uploadDialog.dismiss();
            }


            // The choice made when the flow started (publish or save) decides which call the last
            // finished upload triggers.
            if (uploadType == 1) {
                sendMsg();
            } else if (uploadType == 2) {
                saveDraft();
            }

        }
    }

    @Override
    public void updatepfdata(int pfcount, int pffabu, String groupList, String tagrandomlist) {

    }

    @Override
    public void FinishThis() {
        // Returns the presenter's post result to the caller as JSON under "json" with result code
        // 100, then closes the host. With no result, it only closes.
        SendMsgResult saveResult = null;
        if (imp != null) {
            saveResult = imp.getResult();

        }

        if (saveResult != null) {
            Gson gson = new Gson();
            String json = gson.toJson(saveResult);
            Intent intent = new Intent();
            intent.putExtra("json", json);
            getActivity().setResult(100, intent);
        }
        getActivity().finish();

    }

    @Override
    public void navigateToMainActivity(int turngroup, int turnSecond) {
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-activity context. The two values
        // let MainActivity choose where to land.
        Intent intentTemp = new Intent(getContext(), MainActivity.class);
        intentTemp.putExtra("turngroup", turngroup);
        intentTemp.putExtra("turnSecond", turnSecond);
        intentTemp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intentTemp);
    }

    @Override
    public void submitFinish() {

    }

    @Override
    public void typeOnclick(PostType postType) {

    }

    @Override
    public void zoneOnclick() {

    }


    /**
     * Starts the system camera writing to a file exposed through a FileProvider. Its authority is
     * the package name plus ".fileProvider" and must match the provider declared for the app. The
     * result returns under CAMERA_REQUEST_CODE.
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Does nothing if no camera app can handle the intent or the file could not be created.
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                mPhotoPath = photoFile.getAbsolutePath();
                String authorities = getContext().getPackageName();
                Uri imgUri = FileProvider.getUriForFile(getContext(), authorities + ".fileProvider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
                // Grants the camera app write access to the content URI; without it the capture
                // could not be written.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE);

            }
        }
    }

    /**
     * Names the file "JPEG_" plus a yyyyMMdd_HHmmss timestamp in the public Pictures directory.
     * Two captures within the same second get the same name.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINESE).format(new Date());
        String imageFileName = String.format("JPEG_%s.jpg", timeStamp);
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, imageFileName);

        // Handle the situation that user's external storage is not ready
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

    /**
     * Returns true when write-storage permission is already granted. Otherwise it shows an
     * explanation dialog and returns false, and its continue button requests the permission under
     * REQUEST_EXTERNAL_STORAGE. An exception while checking is logged and treated as granted.
     */
    public boolean verifyStoragePermissions(Activity activity) {
        try {
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                builder.setMessage("需要开启储存权限，以上传或保存图片");
                builder.setTitle("申请授权");
                builder.setPositiveButton("继续",
                        (di, which) -> {
                            di.dismiss();
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    REQUEST_EXTERNAL_STORAGE);
                            ThinkingDataAutoTrackHelper.trackDialog(di, which);

                        });
                builder.setNegativeButton("关闭",
                        (di, which) -> {
                            di.dismiss();
                            ThinkingDataAutoTrackHelper.trackDialog(di, which);
                        });
                builder.create().show();
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return true;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                // After a storage request, the picker is retried with the current local paths. If
                // the permission is still missing, verifyStoragePermissions shows its dialog again
                // instead.
                ArrayList<String> ImageLists = new ArrayList<>();
                for (int i = 0; i < ImageList.size(); i++) {
                    if (ImageList.get(i).path != null && !"".equals(ImageList.get(i).path)) {
                        ImageLists.add(ImageList.get(i).path);
                    }
                }
                closeKeyboard();
                if (verifyStoragePermissions(getActivity())) {
                    ImageSelectorUtils.openPhoto(getActivity(), REQUEST_CODE, false, 0, ImageLists);
                }


                break;
            case PERMISSION_CAMERA_REQUEST_CODE:
                // A granted camera permission opens the camera; a denial or an empty result shows
                // the settings guidance dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    showExceptionDialog(false);
                }
                break;

        }

    }

    /**
     * Non-cancelable. The cancel button only closes the dialog, while the confirm button sends the
     * user to this app's system settings page.
     */
    private void showExceptionDialog(boolean isLoad) {
        new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("该相册需要赋予访问存储和拍照的权限，请到“设置”>“应用”>“权限”中配置权限。")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        startAppSettings();
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI scheme makes the settings screen open on this app's own details page.
        intent.setData(Uri.parse("package:" + getContext().getPackageName()));
        startActivity(intent);
    }


    /**
     * 弹出保存草稿
     */
    public int showSaveDraftDialog() {
        // Returns 1 only when the host is already gone; every other path returns 0.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return 1;
        }


        if (type == 1) {


            String gamename = binding.edClockInGameName.getText().toString();
            String gameTime = binding.edClockInGameTime.getText().toString();
            String gameEvaluate = binding.edClockInEvaluate.getText().toString();


            // With no game linked and all three fields empty, the screen closes without asking
            // when the strip holds nothing or only the add slot (item count 0 or 1).
            if (tvGAmeID1.equals("0") && gamename.isEmpty() && gameEvaluate.isEmpty() && gameTime.isEmpty()) {
                if (imageAdapater == null || imageAdapater.getItemCount() == 0) {
                    getActivity().finish();
                    return 0;
                } else if (imageAdapater.getItemCount() == 1) {
                    getActivity().finish();
                    return 0;
                }
            }

        }
        SaveDraftDialog saveDraftDialog = new SaveDraftDialog(getContext());


        saveDraftDialog.setListener(new SaveDraftDialog.ClickListener() {
            @Override
            public void sure() {
                // Confirming reuses the publish pipeline with uploadType 2, so the images are
                // uploaded before saveDraft runs. Declining closes the screen without saving.
                uploadType = 2;
                uploadImgFirst();
            }

            @Override
            public void cancel() {
                getActivity().finish();
            }
        });
        saveDraftDialog.setCancelable(false);
        saveDraftDialog.show();
        return 0;
    }

    /**
     * 首次调用上传图片方法
     */
    private void uploadImgFirst() {

        // With images, it shows a loading dialog labelled for the current flow and hands the whole
        // list to the presenter, whose per-image uploadpic callbacks end in finishLoadPic. Without
        // images, it goes straight to sendMsg or saveDraft.
        if (ImageList != null && ImageList.size() > 0) {

            if (uploadType == 1) {
                uploadDialog = loadDialogUtils.createLoadingDialogAI(getContext(), "发帖中…");
            } else if (uploadType == 2) {
                uploadDialog = loadDialogUtils.createLoadingDialogAI(getContext(), "保存中…");
            }

            imp.readImageUploadDatas(ImageList);
        } else {

            if (uploadType == 1) {
                sendMsg();
            } else if (uploadType == 2) {
                saveDraft();
            }
        }

    }

    /**
     * Hides the soft keyboard from whichever view holds focus, so it does not cover the picker; it
     * does nothing when nothing is focused.
     */
    private void closeKeyboard() {
        if (getActivity() != null && getActivity().isFinishing() || !getActivity().isDestroyed()) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getActivity().getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        0);
            }
        }

    }

    @Override
    @SuppressWarnings("ReferenceEquality")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked images are appended as pending entries (status 0) after the existing ones, then
        // the strip and the send button are refreshed.
        if (requestCode == REQUEST_CODE && data != null) {
            //获取选择器返回的数据
            ArrayList<String> images = data
                    .getStringArrayListExtra("select_result");

            for (int i = 0; i < images.size(); i++) {
                ImageUploadData temp = new ImageUploadData();
                temp.path = images.get(i);
                temp.status = 0;
                ImageList.add(temp);
            }

            loadImageData(imageAdapater, binding.rlvClockinPic, 1);
            showSendButton();
        }

        // Result code 100 from a child screen triggers a reload of the host's drafts list.
        if (requestCode == 100) {
            getDraftsList();
        }

        if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Asks the media scanner to index the new photo so it shows up in galleries, then
            // appends it as a pending entry like a picked image.
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(mPhotoPath))));

            String[] images = new String[]{mPhotoPath};
            ArrayList<String> lists = new ArrayList<>();
            for (int i = 0; i < images.length; i++) {
                lists.add(images[i]);
            }
            for (int i = 0; i < lists.size(); i++) {
                ImageUploadData temp = new ImageUploadData();
                temp.path = lists.get(i);
                temp.status = 0;
                ImageList.add(temp);
            }

            loadImageData(imageAdapater, binding.rlvClockinPic, 1);
            showSendButton();

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so the loading dialog does not outlive the fragment when the screen
        // closes during an upload.
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
    }

    /**
     * These lifecycle overrides only forward each event to the analytics page-tracking helper
     * after the normal handling.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
