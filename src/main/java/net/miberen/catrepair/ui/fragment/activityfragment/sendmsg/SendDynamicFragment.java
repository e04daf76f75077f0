/*
 * Runs the screen for composing a post or a game clock-in, saving it as a draft, and reopening a
 * draft or an existing post for editing. A post holds rich text with emoji, pictures, topics, a
 * linked game and an optional vote. Server replies come back through myHandler by msg.what and are
 * parsed straight into the views. Publishing goes through the SquarePostImp presenter, which calls
 * back through the SquarePostView methods. Pictures live in ImageList, and any entry without a
 * server URL is uploaded first (uploadImgFirst, then uploadpic, then finishLoadPic) before sendMsg
 * or saveDraft runs, as uploadType selects. The bottom strip shows a gallery grid once storage
 * access is granted and trades places with an emoji panel built from the shared SmileyParser list
 * plus emoji from remote config.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.sendmsg;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.thinkingdata.analytics.aop.FragmentTrackHelper;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.donkingliang.imageselector.adapter.ImageAdapter;
import com.donkingliang.imageselector.entry.Folder;
import com.donkingliang.imageselector.entry.Image;
import com.donkingliang.imageselector.model.ImageModel;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.google.gson.Gson;
import com.sendtion.xrichtext.RichTextEditor;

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
import net.miberen.catrepair.adapter.VoteShowListAdapter;
import net.miberen.catrepair.adapter.sendmsg.ImageNewAdapater;
import net.miberen.catrepair.adapter.sendmsg.SendTopicListAdapter;
import net.miberen.catrepair.data.ContentDataDTO;
import net.miberen.catrepair.data.GlobalConfigData;
import net.miberen.catrepair.data.ImageUploadData;
import net.miberen.catrepair.data.SendMsgResult;
import net.miberen.catrepair.data.SmileyData;
import net.miberen.catrepair.data.SmileyPicType;
import net.miberen.catrepair.data.SquareGameData;
import net.miberen.catrepair.data.TopicInfoData;
import net.miberen.catrepair.data.drafts.DraftDetailData;
import net.miberen.catrepair.data.drafts.DraftsListData;
import net.miberen.catrepair.data.drafts.SaveDraftData;
import net.miberen.catrepair.data.emo.CatfaceDTO;
import net.miberen.catrepair.data.tools.HtmlParserData;
import net.miberen.catrepair.data.topic.TopicData;
import net.miberen.catrepair.data.topic.TopicTypeData;
import net.miberen.catrepair.data.vote.VoteSetData;
import net.miberen.catrepair.data.vote.VoteShowData;
import net.miberen.catrepair.data.vote.VoteinfoData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentSenddynamicBinding;
import net.miberen.catrepair.emoji.EmoConfigManager;
import net.miberen.catrepair.emoji.SimleyAdapter;
import net.miberen.catrepair.emoji.SmileAddAction;
import net.miberen.catrepair.emoji.SmileyParser;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.HtmlParserUtil;
import net.miberen.catrepair.tool.ItemDragTouchHelperCallback;
import net.miberen.catrepair.tool.SoftKeyBoardListener;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.ShowWebImageActivity;
import net.miberen.catrepair.ui.activity.sendmsg.RelevanceGameActivity;
import net.miberen.catrepair.ui.activity.vote.VoteEditorActivity;
import net.miberen.catrepair.ui.dialog.CustomDoubleButtomDialog;
import net.miberen.catrepair.ui.dialog.CustomNewDialog;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.ui.dialog.SaveDraftDialog;
import net.miberen.catrepair.ui.dialog.SquareGameStatusDialogFragment;
import net.miberen.catrepair.ui.dialog.SquareTopicAddDialogFragment;
import net.miberen.catrepair.ui.dialog.SquareTopicsDialogFragment;
import net.miberen.catrepair.ui.dialog.sendmsg.DirectSendDialog;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.Keyboard1Utils;
import net.miberen.catrepair.util.TopicUtils;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.util.loadDialogUtils;
import net.miberen.catrepair.view.OnDoubleClickListener;
import net.miberen.catrepair.view.postview.SquarePostImp;
import net.miberen.catrepair.view.postview.SquarePostView;
import net.miberen.catrepair.view.postview.data.PostType;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendDynamicFragment extends Fragment implements SquarePostView {

    /**
     * Set in onCreateView. showSendButton checks it for null because the host activity can call
     * that method when no view exists.
     */
    private FragmentSenddynamicBinding binding;

    /**
     * Presenter that uploads pictures and publishes. initView attaches this fragment as its view
     * so it can call back uploadpic, submitFinish, FinishThis and the other SquarePostView
     * methods.
     */
    SquarePostImp imp;

    private MagicIndicator smileyIndicator;
    private ViewPager settingsPager;
    private RelativeLayout emojiViewLayout;
    private ImageView mainEmojiBtn;
    private LinearLayout ll_mainEmojiBtn;
    private ImageView emojiDelImg;
    private TextView emojiSendTv;
    private LinearLayout layoutDelete;
    /**
     * One GridView per emoji page. EmotionPagerAdapter keeps a reference to this same list, so
     * pages that addNetworkEmojiTabs appends later appear after the adapter is notified.
     */
    private List<GridView> gridViewLists = new ArrayList<>();

    /**
     * True while the emoji panel is open. The touch handler and the keyboard listener read it so
     * they can close the panel before the keyboard takes its space.
     */
    private boolean isEmojiVisible = false;

    /**
     * Set once remote emoji have been added as a page, so later onDataReady callbacks return at
     * once instead of building the page again.
     */
    private boolean networkEmojiLoaded = false;


    /**
     * Request code for the album picker. onActivityResult reads the "select_result" path list
     * returned under this code.
     */
    private int REQUEST_CODE = 17;

    /**
     * Id of the linked game, sent with every post and draft. "0" is the no-game default, and
     * saveDraft's empty-content check tests for it.
     */
    private String tvGAmeID1 = "0";
    private String tvGAmeID2 = "0";

    /**
     * Display name of the linked game. It is always set together with tvGAmeID1, whether from the
     * intent, the game picker, a suggestion, a draft or the edited post.
     */
    private String tvGameName1 = "";
    private String tvGameName2 = "";
    /**
     * Pictures attached to the post, in display order. An entry with status 0 has only a local
     * path and still has to be uploaded. An entry with status 1 has a server imgurl, and after an
     * upload it also keeps its path. Posts and drafts send the imgurl values joined with commas.
     */
    private ArrayList<ImageUploadData> ImageList = new ArrayList<>();
    /**
     * Draft id from the intent. When it is present, initView loads that draft, and sends made with
     * isDrafts "1" pass it to the presenter as the unique key.
     */
    private String draftId = "";
    /**
     * uploadpic checks this entry alongside ImageList. It changes only when its path equals the
     * local path that was just uploaded.
     */
    ImageUploadData articlepicpath = new ImageUploadData();

    private int pageSize = 50;

    /**
     * Horizontal strip of attached pictures with a trailing add tile. loadImageData rebuilds it
     * from ImageList, and parseJson replaces it with a fresh adapter through initloadimgs.
     */
    private ImageNewAdapater imageAdapater;
    /**
     * Vote attached to the post, or null when there is none. When sent, its item and img lists are
     * each joined with "|".
     */
    private VoteSetData votedata;
    private VoteShowListAdapter voteAdapter;
    /**
     * Loading dialog created by uploadImgFirst while pictures upload. finishLoadPic dismisses it
     * once no picture is pending, and onDestroy also dismisses it.
     */
    private Dialog uploadDialog;

    /**
     * Clock-in status as text, "1" to "4". It is copied from clockType before a post or draft is
     * sent, or read from a loaded draft or post.
     */
    private String playstatus;

    /**
     * Gallery folder currently shown in the photo grid. setFolder compares against it so that
     * reloading the same folder does nothing.
     */
    private Folder mFolder;

    /**
     * Permission request codes: 1 reopens the album once storage is granted, 18 opens the camera,
     * and 19 updates the bottom gallery. RELEVANCE_GAME also has the value 19, but it is an
     * activity request code, so it is handled in onActivityResult and never meets the permission
     * code.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Activity request code for the camera capture, matched in onActivityResult.
     */
    private static final int CAMERA_REQUEST_CODE = 16;
    private static final int PERMISSION_CAMERA_REQUEST_CODE = 18;
    private static final int REQUEST_EXTERNAL_STORAGE_START = 19;
    private static final int RELEVANCE_GAME = 19;

    /**
     * Picture passed in the intent. A web address is added as already uploaded, and anything else
     * is added as a local file.
     */
    private String bitmapPath;


    /**
     * Rows for the vote preview. getShowList refills this list from the vote data, and setVoteData
     * gives the same list to the adapter.
     */
    private List<VoteShowData> voteShowDataList = new ArrayList<>();

    /**
     * Number of choices the vote allows, copied from the vote data each time the vote is shown.
     */
    private int voteMaxSelect = 0;


    /**
     * Kept so onDestroy can dismiss the clock-in status picker if it is still open.
     */
    private SquareGameStatusDialogFragment statusDialogFragment;

    /**
     * Suggestions from the latest type-ahead search (what 137), shown in rvGamelist under the game
     * name field.
     */
    private ArrayList<SquareGameData> associateWordList = new ArrayList<>();
    private AssociatedWordAdapter associatedWordAdapter;


    /**
     * Results of the exact-name search that runs when the game field loses focus (what 108).
     */
    private ArrayList<SquareGameData> gamelist = new ArrayList<>();


    /**
     * When an existing post is being edited, the first suggestion reply is dropped so that the
     * game name filled in from the server does not pop up a list.
     */
    private boolean isEditFirst = true;

    /**
     * Clock-in play time text, copied from its field before sending or saving.
     */
    private String playtime;


    /**
     * Whether the gallery grid's first folder gets a camera tile. It is refreshed from the camera
     * permission each time the gallery is loaded.
     */
    private boolean useCamera = false;
    /**
     * Absolute path of the file the camera app writes to. It is read back when the capture returns
     * RESULT_OK.
     */
    private String mPhotoPath;
    /**
     * 选中的图片列表
     */
    private ArrayList<String> mSelectedImages = new ArrayList<>();


    /**
     * Gallery grid in the bottom strip. resetPhotoSelect keeps its selection in step with
     * ImageList.
     */
    private ImageAdapter photoAdapter;

    /**
     * Text passed in the intent as contentData. onCreateView loads it into the editor when it is
     * not null.
     */
    private String contentStr = "";

    /**
     * Id of an existing post being edited. When it is non-empty, topic extras are ignored, vote
     * changes depend on editAddVote, and the id goes out with every post and draft; parseJson
     * clears it after a stay-on-screen draft save.
     */
    private String dynamicId;

    /**
     * Receives network replies, with the reply body under "json" and, for the two game searches,
     * the searched text under "keyword". Every request in this class uses one of the numbers
     * handled here: 3 for the edited post, 20 for a draft, 1000 for a draft save, 1001 for the
     * draft list, 108 for the exact game search and 137 for the type-ahead. The no-argument
     * Handler binds to the looper of the thread that creates the fragment.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {

            // A reply can arrive after the screen has closed. Such replies are dropped once the
            // activity is finishing or destroyed, so no parser touches a dead view.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
                return;
            switch (msg.what) {
                case 0:
                    msg.getData().getString("json");
                    break;
                case 3:
                    String json3 = msg.getData().getString("json");
                    getXSBaseData(json3);

                    break;
                case 20:
                    String json20 = msg.getData().getString("json");
                    parseDetailJson(json20);
                    break;
                case 1000:
                    String json1000 = msg.getData().getString("json");
                    parseJson(json1000);
                    break;
                case 1001:
                    String json1001 = msg.getData().getString("json");
                    parseDraftJson(json1001);
                    break;
                case 108:
                    Bundle bundle108 = msg.getData();
                    String json108 = bundle108.getString("json");
                    // Stored so that praseGameWordjson picks only the result whose name equals
                    // exactly what was searched.
                    gamekeyword = bundle108.getString("keyword");
                    praseGameWordjson(json108);
                    break;
                case 137:
                    Bundle bundle137 = msg.getData();
                    String json137 = bundle137.getString("json");
                    // Stored so that suggestion titles can highlight the searched text.
                    gameListkeyword = bundle137.getString("keyword");
                    praseWordjson(json137);
                    break;
                default:
                    break;


            }
            super.handleMessage(msg);
        }
    };
    /**
     * Touch-down position in the editor. ACTION_MOVE compares against it to tell a tap from a
     * drag.
     */
    float downx;
    float downx_article;
    float downy;
    float downy_article;


    /**
     * Gallery folders from the last scan. Only the first one is shown in the grid.
     */
    private ArrayList<Folder> mFolders;


    /**
     * Launch extras, overwritten in onCreateView. Each becomes null when its extra is absent, so
     * the defaults here apply only until then. isDrafts is "1" when the screen was opened from the
     * draft list.
     */
    private String openType = "1";
    private String isDrafts = "0";

    /**
     * Stays true from ACTION_DOWN until the finger moves more than 10 px, and ACTION_UP then opens
     * the keyboard only for a tap.
     */
    boolean isopeninput = false;
    boolean isopeninput_article = false;

    /**
     * parseJson reads this: 1 shows the server message and finishes the screen after a save, and 2
     * clears the editor and stays on the screen.
     */
    private int saveDraftType = 1; //  1 发送完回首页 2 发送完回详情页


    private String defaultType = "0";


    private String fromWhere = "";

    /**
     * 0 for a normal post, 1 when the clock-in form replaces the editor. It decides which fields
     * are checked and what is sent as content and topic.
     */
    private int isClockIn = 0;

    /**
     * Clock-in status picked by the user. 0 means none yet, and sending refuses that. 1 to 4 match
     * the four labels that loading a draft or post sets on tvClockInGameSatus.
     */
    private int clockType = 0;

    /**
     * Whether the next type-ahead reply may show its list. Code that fills the game field sets it
     * to false right after setText, because setText starts a new search that sets it back to true.
     * praseWordjson then hides that one list and resets the flag to true.
     */
    private boolean shouldRelevanceGame = true;
    private String gameListkeyword = "";
    private String gamekeyword = "";

    /**
     * For an edited post, true when the post had no vote, so one may be added, changed or removed.
     * False when it already had one, which then cannot be changed.
     */
    private boolean editAddVote = false;


    /**
     * What finishLoadPic does once every picture has a URL: 1 publishes through sendMsg, 2 saves
     * through saveDraft.
     */
    private int uploadType = 1;

    /**
     * False once a draft or existing post is opened. The keyboard-hide listener then keeps the
     * bottom photo strip hidden.
     */
    private boolean isShowPhoto = true;

    /**
     * Set true just before a post is handed to the presenter and back to false in submitFinish.
     * finishLoadPic checks it so that extra upload callbacks cannot publish twice.
     */
    private boolean isSubmit = false;

    /**
     * "1" for the paid anonymous post and empty otherwise. It is kept in a field so the value
     * survives the upload wait until sendMsg runs.
     */
    private String anonymity = "";

    private boolean taskJump = false;

    /**
     * Reads the launch extras before initView, because initView passes openType to the presenter
     * and loads the draft named by draftId. It then preloads the topics, the game, the text and an
     * optional picture from the intent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSenddynamicBinding.inflate(inflater, container, false);
        draftId = getActivity().getIntent().getStringExtra("id");
        openType = getActivity().getIntent().getStringExtra("openType");
        isDrafts = getActivity().getIntent().getStringExtra("drafrts");
        defaultType = getActivity().getIntent().getStringExtra("defaultType");
        fromWhere = getActivity().getIntent().getStringExtra("fromWhere");
        contentStr = getActivity().getIntent().getStringExtra("contentData");
        taskJump = getActivity().getIntent().getBooleanExtra("taskJump", false);

        // Only a non-empty extra replaces the default, so tvGAmeID1 stays "0" when no game is
        // passed.
        if (getActivity().getIntent().getStringExtra("gameName") != null && !"".equals(getActivity().getIntent().getStringExtra("gameName"))) {
            tvGameName1 = getActivity().getIntent().getStringExtra("gameName");
        }

        if (getActivity().getIntent().getStringExtra("gameId") != null && !"".equals(getActivity().getIntent().getStringExtra("gameId"))) {
            tvGAmeID1 = getActivity().getIntent().getStringExtra("gameId");
        }

        String topicId = getActivity().getIntent().getStringExtra("topicId");
        String topicName = getActivity().getIntent().getStringExtra("topicName");
        String topicType = getActivity().getIntent().getStringExtra("topicType");

        dynamicId = getActivity().getIntent().getStringExtra("dynamicId");
        initView();


        // TopicUtils splits the topic extras into parallel id and name lists. Id 792 is the topic
        // clock-in posts use, so it never becomes a chip. Pairs are added only when both lists
        // have the same size, entries with an empty id, id "0" or an empty name are skipped, and
        // nothing is added when editing a post, whose topics come from the server.
        if (topicId != null && !"".equals(topicId) && !"792".equals(topicId)) {
            List<String> topicIdList = TopicUtils.splitTopicIds(topicId);
            List<String> topicNameList = TopicUtils.splitTopicNames(topicName);
            TopicUtils.splitTopicTypes(topicType);
            if (topicIdList != null && !topicIdList.isEmpty() && topicNameList != null && !topicNameList.isEmpty() && topicIdList.size() == topicNameList.size()) {
                for (int i = 0; i < topicIdList.size(); i++) {
                    String id = topicIdList.get(i);
                    String name = topicNameList.get(i);
                    if (id != null && !id.isEmpty() && !"0".equals(id) && name != null && !name.isEmpty()) {
                        if (dynamicId == null || dynamicId.isEmpty()) {
                            addTopList(id, name);
                        }

                    }
                }
            }
        }

        // A game passed in the intent is shown with the selected look right away.
        if(tvGameName1!=null&&!"".equals(tvGameName1)){
            binding.tvGameName.setText(tvGameName1);
            binding.tvGameName.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
            binding.clDynamicGame.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
            binding.ivGame.setImageResource(R.mipmap.send_game_select);
        }

        if (contentStr != null) {

            binding.dynamicContent.setContentData(contentStr);

        }
        // The picture extra is read after initView so that imageAdapater already exists when
        // loadImageData runs.
        bitmapPath = getActivity().getIntent().getStringExtra("bitmapPath");

        if (bitmapPath != null) {
            ImageUploadData imageUploadData = new ImageUploadData();
            // Status 0 marks a local file that still has to be uploaded before publishing; a web
            // address (the AI's picture) is already on the server: status 1 with imgurl set.
            if (bitmapPath.startsWith("http")) {
                imageUploadData.imgurl = bitmapPath;
                imageUploadData.status = 1;
            } else {
                imageUploadData.path = bitmapPath;
                imageUploadData.status = 0;
            }
            ImageList.add(imageUploadData);
            loadImageData(imageAdapater, binding.rlvDynamicPic, 1);
        }


        return binding.getRoot();
    }

    /**
     * Wires every control on the screen. Order matters: the presenter must exist before any send
     * or draft load, initloadimgs must create imageAdapater before the draft code fills it, and
     * photoAdapter is set on the grid before loadImageForSdCard refreshes it.
     */
    private void initView() {

        imp = new SquarePostImp(getContext());
        imp.attachView(this);
        imp.RequestNetData();
        // The presenter receives the open type and task flag read from the intent before anything
        // is published.
        imp.setOpenType(openType);
        imp.setTaskJump(taskJump);
        imp.setTurnSecond(1);
        UtilURL.getAppMetaData(getContext(), "UMENG_CHANNEL");


        binding.dynamicContent.addBottomHintView("@喵小修 并输入问题，AI攻略助手就会回答你的问题");
        binding.tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSoftKeyInput(binding.dynamicContent.getLastFocusEdit());
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // Initialize topic list
        LinearLayoutManager topicLayoutManager = new LinearLayoutManager(getContext());
        topicLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvTopicList.setLayoutManager(topicLayoutManager);
        topicListAdapter = new SendTopicListAdapter();
        binding.rvTopicList.setAdapter(topicListAdapter);
        
        // The topic picker opens only while the adapter still allows another topic; otherwise a
        // toast is shown. Its second dialog lets the user create a topic. Both dialogs add through
        // addTopList, which checks the cap again.
        binding.clDynamicTopic.setOnClickListener(v -> {
            if (topicListAdapter != null) {
                if (topicListAdapter.canAddTopic()) {
                    SquareTopicsDialogFragment fragment = new SquareTopicsDialogFragment(getActivity());
                    fragment.setOnItemClickListener(new SquareTopicsDialogFragment.OnItemClickListener() {
                        @Override
                        public void onClickOKPop(String topicId, String topicName, String topicType) {
                            addTopList(topicId, topicName);
                        }

                        @Override
                        public void onClosePopwindow() {
                        }

                        @Override
                        public void onClickAddTopic(List<TopicTypeData> list) {
                            SquareTopicAddDialogFragment fragment = new SquareTopicAddDialogFragment();
                            fragment.setTopicTypeDataList(list);
                            fragment.setListener(new SquareTopicAddDialogFragment.Listener() {
                                @Override
                                public void submitTopic(String topicId, String topicName, String topicType) {
                                    addTopList(topicId, topicName);
                                }
                            });
                            getActivity().runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                fragment.show(getChildFragmentManager(), "");
                                                            }
                                                        }
                            );

                        }
                    });
                    fragment.show(getChildFragmentManager(), "");
                } else {
                    GlobalToast.showToast("最多添加五个话题");
                }
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        

        // The game picker's choice comes back in onActivityResult with resultCode 101, carrying
        // "id" and "name".
        binding.clDynamicGame.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent(getContext(), RelevanceGameActivity.class);
                startActivityForResult(intent, RELEVANCE_GAME);
            }
        });
        

        // A new post can always open the vote editor. For an edited post, only editAddVote allows
        // it, which means the post had no vote. An existing vote is passed in only when it has a
        // non-empty title. The result comes back under code 101.
        binding.clDynamicVote.setOnClickListener(v -> {
            if (dynamicId != null && !"".equals(dynamicId)) {
                if (editAddVote) {
                    Intent intent1 = new Intent(getContext(), VoteEditorActivity.class);
                    if (votedata != null && votedata.getTitle() != null && !"".equals(votedata.getTitle())) {
                        intent1.putExtra("votedata", votedata);
                    }

                    startActivityForResult(intent1, 101);
                } else {
                    GlobalToast.showToastShort("投票不支持修改哦");
                }

            } else {

                Intent intent1 = new Intent(getContext(), VoteEditorActivity.class);
                if (votedata != null && votedata.getTitle() != null && !"".equals(votedata.getTitle())) {
                    intent1.putExtra("votedata", votedata);
                }

                startActivityForResult(intent1, 101);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Vertical list used for game-name suggestions under the clock-in name field.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvGamelist.setLayoutManager(layoutManager);


        // Switches to clock-in mode: hides the vote, topic and text editor and shows the clock-in
        // form. The text editor's content stays as it is but is not sent while isClockIn is 1.
        binding.clClockInTag.setOnClickListener(v -> {
            isClockIn = 1;


            binding.ivClockInTag.setImageResource(R.mipmap.send_clockin_select);
            binding.tvClockInTag.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
            binding.clClockInTag.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
            binding.clDynamicVote.setVisibility(View.GONE);
            binding.clDynamicTopic.setVisibility(View.GONE);
            binding.dynamicContent.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.GONE);
            binding.clClockIn.setVisibility(View.VISIBLE);

            // The setText call fires the name watcher, which starts a search and sets
            // shouldRelevanceGame to true. Setting it to false afterwards makes praseWordjson hide
            // that reply's list, so a prefilled name does not pop suggestions. Editing a post
            // skips the prefill because the server's game name is filled in later.
            if (tvGameName1 != null) {
                if (dynamicId == null || "".equals(dynamicId)) {
                    binding.edClockInGameName.setText(tvGameName1);
                    shouldRelevanceGame = false;
                }


            }

            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_record", "动态游戏打卡");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Leaves clock-in mode, restores the normal editor and unlinks the game by setting its id
        // and name to empty, so a clock-in game is not carried into a normal post.
        binding.ivClockinClose.setOnClickListener(v -> {
            isClockIn = 0;
            binding.ivClockInTag.setImageResource(R.mipmap.send_clockin);
            binding.tvClockInTag.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_relevance_title));
            binding.clClockInTag.setBackgroundResource(R.drawable.bg_sendmsg_relevance);
            binding.clDynamicVote.setVisibility(View.VISIBLE);
            binding.clDynamicTopic.setVisibility(View.VISIBLE);
            binding.dynamicContent.setVisibility(View.VISIBLE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
            binding.clClockIn.setVisibility(View.GONE);
            binding.tvGameName.setText("关联游戏");
            binding.tvGameName.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_relevance_title));
            binding.clDynamicGame.setBackgroundResource(R.drawable.bg_sendmsg_relevance);
            binding.ivGame.setImageResource(R.mipmap.send_game);
            tvGAmeID1 = "";
            tvGameName1 = "";
            binding.rvGamelist.setVisibility(View.GONE);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);

        });

        initloadimgs();
        initEmojiView();

        // The keyboard and the bottom panels share the same space. Showing the keyboard closes the
        // emoji panel and hides the gallery row, and hiding it restores whichever bottom view the
        // permission state and isShowPhoto allow.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (isEmojiVisible) {

                    hideEmojiPanel();

                }
                // With storage granted the gallery grid is hidden; without it, the "open
                // permission" block is hidden instead.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    binding.rvPhoto.setVisibility(View.GONE);
                } else {
                    binding.clNoPermmiss.setVisibility(View.GONE);
                }

            }

            @Override
            public void keyBoardHide(int height) {
                // Suggestions are hidden with the keyboard. The photo strip returns only when the
                // emoji panel is closed and the screen is not showing a loaded draft or post.
                binding.rvGamelist.setVisibility(View.GONE);
                if (!isEmojiVisible) {
                    if (isShowPhoto) {
                        binding.llBottomPhoto.setVisibility(View.VISIBLE);
                    } else {
                        binding.llBottomPhoto.setVisibility(View.GONE);
                    }

                }

                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    binding.rvPhoto.setVisibility(View.VISIBLE);
                    binding.clNoPermmiss.setVisibility(View.GONE);
                } else {
                    binding.clNoPermmiss.setVisibility(View.VISIBLE);
                    binding.rvPhoto.setVisibility(View.GONE);
                }
            }
        });

        // Each change to the clock-in game name starts a type-ahead search, so typing "abc" sends
        // three requests and the replies replace the list in turn. Clearing the field hides the
        // list without a request.
        binding.edClockInGameName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    getAssociatedWord(s.toString());
                } else {
                    binding.rvGamelist.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Losing focus with text in the field runs the exact-name search, which links the game
        // only when a result's name matches exactly. Gaining focus hides the suggestion list.
        binding.edClockInGameName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String keywords = binding.edClockInGameName.getText().toString();
                if (!hasFocus) {

                    if (keywords != null && !"".equals(keywords)) {
                        getFindGame(keywords);
                    } else {
                        binding.rvGamelist.setVisibility(View.GONE);
                    }

                } else {
                    binding.rvGamelist.setVisibility(View.GONE);
                }
            }
        });


        // Publishes without the topic prompt that showSendWarn shows. A normal post needs at least
        // one topic and some text; a clock-in needs a game name, a play time and a status.
        binding.tvSend.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {

                // Sends from a draft carry the draft id as the presenter's unique key, and other
                // sends clear it, so a key left from an earlier send is not reused.
                if ("1".equals(isDrafts)) {
                    if (imp != null) {
                        imp.setUniqueKey(draftId);
                    }
                } else {
                    if (imp != null) {

                        imp.setUniqueKey("");
                    }
                }

                if (type == 1) {
                    String topList = "";
                    if (topicListAdapter != null) {
                        topList = topicListAdapter.getAllTopicIds();
                    }
                    String content = "";
                    String gameName = "";

                    // Each failed check shows a toast and returns before anything is uploaded or
                    // sent.
                    if (isClockIn == 0) {
                        if (topList == null || topList.isEmpty()) {
                            GlobalStatistics.showToast("请选择话题！");
                            return;

                        }
                        content = getDraftData();
                        if (content.isEmpty()) {
                            GlobalStatistics.showToast("请添加正文内容！");
                            return;
                        }

                    } else if (isClockIn == 1) {
                        gameName = binding.edClockInGameName.getText().toString();
                        if (gameName == null || gameName.isEmpty()) {
                            GlobalStatistics.showToast("请输入游戏名称！");
                            return;
                        }

                        String gameTime = binding.edClockInGameTime.getText().toString();
                        if (gameTime == null || gameTime.isEmpty()) {
                            GlobalStatistics.showToast("请输入游戏时长！");
                            return;
                        }
                        playtime = gameTime;

                        if (clockType == 0) {
                            GlobalStatistics.showToast("请选择游戏状态！");
                            return;
                        }
                        playstatus = clockType + "";
                        content = binding.edClockInEvaluate.getText().toString();
                        if (content == null || "".equals(content)) {
                            content = "";
                        }
                        // Clock-in posts are always sent under topic id 792, whatever chips exist.
                        topList = "792";

                    }

                    // Any picture still lacking a server URL sends control through the upload
                    // path. finishLoadPic later calls sendMsg with uploadType 1, and sendMsg
                    // checks the fields again, since the user may edit while pictures upload.
                    if (hasPendingImage()) {
                        anonymity = "";
                        uploadType = 1;
                        uploadImgFirst();
                        return;
                    }
                    // Joins the server URLs with commas; for example, URLs "a" and "b" become
                    // "a,b". No picture gives an empty string.
                    String imagesString = "";
                    for (int i = 0; i < ImageList.size(); i++) {
                        if (imagesString.isEmpty()) {
                            imagesString = ImageList.get(i).imgurl;
                        } else {
                            imagesString = imagesString + "," + ImageList.get(i).imgurl;
                        }
                    }
                    String voteTitle = "";
                    int cid = 0;
                    int sid = 0;
                    String items = "";
                    String imgs = "";

                    int num = 1;

                    String ftime = "";
                    // Vote options and option pictures are joined with "|". For example, options
                    // ["A","B"] give "A|B", and pictures ["", "p"] give "|p". With no vote, the
                    // defaults are sent: an empty title, cid 0, sid 0 and num 1.
                    if (votedata != null) {
                        voteTitle = votedata.getTitle();
                        cid = votedata.getCid();
                        sid = votedata.getSid();
                        num = votedata.getNum();
                        ftime = votedata.getFtime();
                        for (int i = 0; i < votedata.getItem().size(); i++) {
                            if ("".equals(items)) {
                                items = votedata.getItem().get(i);
                            } else {
                                items = items + "|" + votedata.getItem().get(i);
                            }

                        }
                        for (int i = 0; i < votedata.getImg().size(); i++) {

                            if ("".equals(imgs)) {
                                imgs = votedata.getImg().get(i);
                            } else {
                                imgs = imgs + "|" + votedata.getImg().get(i);
                            }

                        }
                    }
                    // When every image already has a server URL, this button posts directly,
                    // without the confirmation step used by showSendWarn.
                    imp.PostpostData(tvGAmeID1, "", content, "1", topList, imagesString, "", voteTitle, cid, sid, num, ftime, items, imgs, playtime, playstatus, gameName, "", dynamicId, "");
                }
            }
        });

        // Anonymous publishing first asks for confirmation, because the dialog says it costs 20
        // points. After that it repeats the checks of the send button and sends anonymity "1",
        // either directly or through the upload path with the field set.
        binding.tvAnonymitySend.setOnClickListener(v -> {

            CustomDoubleButtomDialog dailog = new CustomDoubleButtomDialog(getContext(), "匿名发帖", "是否消耗20积分匿名发帖", "确定", "取消");

            dailog.setClickDiaogIntface(new CustomDoubleButtomDialog.ClickDiaogIntface() {
                @Override
                public void clickSure() {
                    dailog.dismiss();

                    if ("1".equals(isDrafts)) {
                        if (imp != null) {
                            imp.setUniqueKey(draftId);
                        }
                    } else {
                        if (imp != null) {

                            imp.setUniqueKey("");
                        }
                    }

                    if (type == 1) {
                        String topList = "";
                        if (topicListAdapter != null) {
                            topList = topicListAdapter.getAllTopicIds();
                        }
                        String content = "";
                        String gameName = "";

                        if (isClockIn == 0) {
                            if (topList == null || topList.isEmpty()) {
                                GlobalStatistics.showToast("请选择话题！");
                                return;

                            }
                            content = getDraftData();
                            if (content.isEmpty()) {
                                GlobalStatistics.showToast("请添加正文内容！");
                                return;
                            }

                        } else if (isClockIn == 1) {
                            gameName = binding.edClockInGameName.getText().toString();
                            if (gameName == null || gameName.isEmpty()) {
                                GlobalStatistics.showToast("请输入游戏名称！");
                                return;
                            }

                            String gameTime = binding.edClockInGameTime.getText().toString();
                            if (gameTime == null || gameTime.isEmpty()) {
                                GlobalStatistics.showToast("请输入游戏时长！");
                                return;
                            }
                            playtime = gameTime;

                            if (clockType == 0) {
                                GlobalStatistics.showToast("请选择游戏状态！");
                                return;
                            }
                            playstatus = clockType + "";
                            content = binding.edClockInEvaluate.getText().toString();
                            if (content == null || "".equals(content)) {
                                content = "";
                            }
                            topList = "792";

                        }

                        if (hasPendingImage()) {
                            anonymity = "1";
                            uploadType = 1;
                            uploadImgFirst();
                            return;
                        }
                        String imagesString = "";
                        for (int i = 0; i < ImageList.size(); i++) {
                            if (imagesString.isEmpty()) {
                                imagesString = ImageList.get(i).imgurl;
                            } else {
                                imagesString = imagesString + "," + ImageList.get(i).imgurl;
                            }
                        }
                        String voteTitle = "";
                        int cid = 0;
                        int sid = 0;
                        String items = "";
                        String imgs = "";

                        int num = 1;

                        String ftime = "";
                        if (votedata != null) {
                            voteTitle = votedata.getTitle();
                            cid = votedata.getCid();
                            sid = votedata.getSid();
                            num = votedata.getNum();
                            ftime = votedata.getFtime();
                            for (int i = 0; i < votedata.getItem().size(); i++) {
                                if ("".equals(items)) {
                                    items = votedata.getItem().get(i);
                                } else {
                                    items = items + "|" + votedata.getItem().get(i);
                                }

                            }
                            for (int i = 0; i < votedata.getImg().size(); i++) {

                                if ("".equals(imgs)) {
                                    imgs = votedata.getImg().get(i);
                                } else {
                                    imgs = imgs + "|" + votedata.getImg().get(i);
                                }

                            }
                        }
                        imp.PostpostData(tvGAmeID1, "", content, "1", topList, imagesString, "1", voteTitle, cid, sid, num, ftime, items, imgs, playtime, playstatus, gameName, "", dynamicId, "");
                    }

                }

                @Override
                public void clickCancel() {

                }
            });
            dailog.show();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);

        });
        binding.tvDraft.setOnClickListener(v -> {
            // saveDraftType 2 keeps the user on this screen after saving. parseJson then clears
            // the editor and refreshes the draft list. As the back prompt's save, the pictures
            // are uploaded first (uploadType 2 saves once they are).
            saveDraftType = 2;
            uploadType = 2;
            uploadImgFirst();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Same action as the draft text button.
        binding.ivDraftLogo.setOnClickListener(v -> {
            saveDraftType = 2;
            uploadType = 2;
            uploadImgFirst();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Tracks taps in the rich editor so that a plain tap opens the keyboard on the last
        // focused box and closes the emoji panel on touch-down.
        binding.dynamicContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops parent views from taking the gesture, so the editor's own scrolling and
                // selection keep working.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        isopeninput = true;
                        downx = event.getX();
                        downy = event.getY();

                        if (isEmojiVisible) {
                            hideEmojiPanel();
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // A move of more than 10 px on either axis counts as a drag. For example,
                        // a touch-down at (100,100) and a move to (100,115) cancels the keyboard
                        // opening.
                        if (Math.abs(event.getX() - downx) > 10 || Math.abs(event.getY() - downy) > 10) {
                            isopeninput = false;
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        if (isopeninput) {
                            openSoftKeyInput(binding.dynamicContent.getLastFocusEdit());
                        }
                        break;
                }
                // Returning false lets the editor handle the same touch normally.
                return false;
            }
        });


        // Updates the activity's top send button as the first text box changes.
        if (binding.dynamicContent.getLastFocusEdit() != null) {
            binding.dynamicContent.getLastFocusEdit().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    showSendButton();

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }


        // A View holds one click listener, so this one replaces the listener set on tvEmpty at the
        // start of initView. It makes the box focusable first so that requestFocus succeeds.
        binding.tvEmpty.setOnClickListener(v -> {
            binding.dynamicContent.getLastFocusEdit().setFocusable(true);
            binding.dynamicContent.getLastFocusEdit().setFocusableInTouchMode(true);
            binding.dynamicContent.getLastFocusEdit().requestFocus();
            openSoftKeyInput(binding.dynamicContent.getLastFocusEdit());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);

        });
        binding.edClockInEvaluate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                // Live counter label; for example, 12 characters show "12/500".
                binding.tvInputNumEvaluate.setText(length + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.edClockInOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                binding.tvInputNumOther.setText(length + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.tvClockInGameSatus.setOnClickListener(v -> {
            clickClcokInStatus();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.dynamicContent.setChangeListener(new RichTextEditor.TextChangeListener() {
            @Override
            public void textChangeListener(String text) {
            }
        });

        // 初始化快捷图片选择器
        GridLayoutManager photoLayoutManager = new GridLayoutManager(getContext(), 4);
        // Tile types for the gallery grid: "0" is the camera tile and "1" the album tile, matching
        // OnPhotoClick below.
        List<String> btnType = new ArrayList<>();
        btnType.add("0");
        btnType.add("1");
        binding.rvPhoto.setLayoutManager(photoLayoutManager);
        photoAdapter = new ImageAdapter(getContext(), 0, false, false, true);
        photoAdapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void OnCameraClick() {

            }

            @Override
            public void OnItemClick(Image image, int position) {

            }

            @Override
            public void OnPhotoClick(String type, int position) {
                // The camera tile asks for camera permission first. The album tile opens the
                // picker with the local paths already attached, so server-only pictures, which
                // have no path, are not preselected.
                if ("0".equals(type)) {
                    checkPermissionAndCamera();
                } else if ("1".equals(type)) {
                    // 打开相册
                    ArrayList<String> selectedImagesLists = new ArrayList<>();

                    for (int j = 0; j < ImageList.size(); j++) {
                        if (ImageList.get(j).path != null && !"".equals(ImageList.get(j).path)) {
                            ImageList.get(j).position = position;
                            selectedImagesLists.add(ImageList.get(j).path);
                        }
                    }
                    if (verifyStoragePermissions(getActivity())) {
                        ImageSelectorUtils.openPhoto(getActivity(), REQUEST_CODE, false, 0, selectedImagesLists);
                    }
                }
            }

            // The grid's selection becomes the whole image list. Every entry is rebuilt as a local
            // picture with status 0, so it will be uploaded before the next send.
            @Override
            public void OnChangeItemSelect(ArrayList<String> selectedList) {
                ArrayList<ImageUploadData> List = new ArrayList<>();

                if (selectedList != null) {
                    for (int i = 0; i < selectedList.size(); i++) {

                        ImageUploadData imageUploadData = new ImageUploadData();
                        imageUploadData.path = selectedList.get(i);
                        imageUploadData.status = 0;
                        List.add(imageUploadData);

                    }
                    ImageList = List;
                    loadImageData(imageAdapater, binding.rlvDynamicPic, 1);
                }
                showSendButton();
            }
        });
        photoAdapter.setBtnType(btnType);
        binding.rvPhoto.setAdapter(photoAdapter);

        // An opened draft hides the gallery strip and fills the form from the server. A new post
        // shows the gallery when storage is granted and otherwise explains and asks for it.
        if (draftId != null && !"".equals(draftId)) {
            isShowPhoto = false;
            getDraftDetail(draftId);
            binding.llBottomPhoto.setVisibility(View.GONE);
        } else {


            binding.llBottomPhoto.setVisibility(View.VISIBLE);


            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                // The camera tile appears only when camera permission is also already granted.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    useCamera = true;
                } else {
                    useCamera = false;
                }

                loadImageForSdCard();
                binding.rvPhoto.setVisibility(View.VISIBLE);
                binding.clNoPermmiss.setVisibility(View.GONE);
            } else {
                binding.rvPhoto.setVisibility(View.GONE);
                binding.clNoPermmiss.setVisibility(View.VISIBLE);

                // 弹出对话框提示用户，需要授予SD卡读写权限
                CustomNewDialog.Builder builder = new CustomNewDialog.Builder(getContext());
                builder.setMessage("图片选择器需要授予访问存储权限");
                builder.setTitle("提示");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Log.e("msg", " dialog  " + getActivity());
                        // 请求权限
                        ActivityCompat.requestPermissions(SendDynamicFragment.this.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE_START);
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });


                builder.create().show();
            }
        }

        // Same explanation and request as the new-post path, for users who declined earlier.
        binding.tvOpenPernmiss.setOnClickListener(v -> {
            CustomNewDialog.Builder builder = new CustomNewDialog.Builder(getContext());
            builder.setMessage("图片选择器需要授予访问存储权限");
            builder.setTitle("提示");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    // 请求权限
                    ActivityCompat.requestPermissions(SendDynamicFragment.this.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE_START);
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.create().show();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Tells the host activity to enable its top button (1) when there is any text or at least one
     * picture, and to disable it (0) otherwise. The host must be a SendMsgNewActivity, and nothing
     * is sent while the fragment is not the visible page.
     */
    public void showSendButton() {
        if (binding == null) {
            return;
        }
        String getDraftData = getDraftData();
        int show = 0;
        if((getDraftData != null && !getDraftData.isEmpty()) || ( ImageList != null && ImageList.size() >= 1)) {
            show = 1;
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            SendMsgNewActivity activity = (SendMsgNewActivity) getActivity();
            if (getUserVisibleHint() && activity != null) {
                activity.showTopButton(show);
            }
        }
    }

    private SendTopicListAdapter topicListAdapter;

    /**
     * Adds a topic chip and scrolls to it. A null id is ignored, and the adapter's canAddTopic
     * decides the cap, showing a toast when it is reached. Name and id are stored as given.
     */
    private void addTopList(String id, String name) {
        if(id == null) {
            return;
        }
        TopicInfoData topicInfoData = new TopicInfoData();
        topicInfoData.setId(id);
        topicInfoData.setTitle(name);
        if (topicListAdapter != null) {
            if (topicListAdapter.canAddTopic()) {
                topicListAdapter.addTopic(topicInfoData);
                topicListAdapter.notifyDataSetChanged();
                if (binding.rvTopicList != null) {
                    binding.rvTopicList.scrollToPosition(topicListAdapter.getItemCount() - 1);
                }
            } else {
                GlobalToast.showToastSafe("最多添加五个话题");
            }
        }
    }

    /**
     * Scans device pictures and shows the first folder in the grid. The result is moved to the UI
     * thread before any view is touched, and is dropped if the activity is closing. A pending
     * selection in mSelectedImages is applied once and then cleared, after which resetPhotoSelect
     * syncs the grid with ImageList.
     */
    private void loadImageForSdCard() {
        ImageModel.loadImageForSDCard(getContext(), new ImageModel.DataCallback() {
            @Override
            public void onSuccess(ArrayList<Folder> folders) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
                    return;
                SendDynamicFragment.this.mFolders = folders;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mFolders != null && !mFolders.isEmpty()) {
                            mFolders.get(0).setUseCamera(useCamera);
                            setFolder(mFolders.get(0));
                            if (mSelectedImages != null && photoAdapter != null) {
                                photoAdapter.setSelectedImagesSync(mSelectedImages);
                                mSelectedImages = null;
                            }
                            resetPhotoSelect();
                        }
                    }
                });
            }
        });
    }

    /**
     * Refreshes the grid only for a different folder. It scrolls to the top only when the grid had
     * no data.
     */
    private void setFolder(Folder folder) {
        if (folder != null && photoAdapter != null && !folder.equals(mFolder)) {
            mFolder = folder;
            if (photoAdapter.getData() != null && photoAdapter.getData().size() == 0) {
                binding.rvPhoto.scrollToPosition(0);
            }
            photoAdapter.refresh(folder.getImages(), folder.isUseCamera(), true);
        }
    }

    /**
     * Hides the keyboard for the given view's window. It does nothing once the fragment is
     * detached.
     */
    private void hideKeyboard(View view) {
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides or restores the game, topic and vote rows and the bottom bar together, for the host
     * activity to call.
     */
    public void showFinish(boolean isShow) {
        if (isShow) {
            binding.clDynamicGame.setVisibility(View.GONE);
            binding.clDynamicTopic.setVisibility(View.GONE);
            binding.clDynamicVote.setVisibility(View.GONE);
            binding.clBottom.setVisibility(View.GONE);
        } else {
            binding.clDynamicGame.setVisibility(View.VISIBLE);
            binding.clDynamicTopic.setVisibility(View.VISIBLE);
            binding.clDynamicVote.setVisibility(View.VISIBLE);
            binding.clBottom.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Creates the picture strip, its tap and drag handling, and an initial add tile. parseJson
     * calls it again to reset the strip after a stay-on-screen save.
     */
    private void initloadimgs() {
        imageAdapater = new ImageNewAdapater(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rlvDynamicPic.setLayoutManager(layoutManager);
        binding.rlvDynamicPic.setAdapter(imageAdapater);
        imageAdapater.setRecItemClick(new RecyclerItemCallback<ImageNewAdapater.Item, ImageNewAdapater.ViewHolder>() {
            @Override
            public void onItemClick(int position, ImageNewAdapater.Item model, int tag, ImageNewAdapater.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                switch (tag) {
                    // delete
                    case 40:
                        // Tag 40 is the delete button. The entry is removed from ImageList first,
                        // then the strip is rebuilt and the gallery selection updated.
                        ImageList.remove(position);
                        loadImageData(imageAdapater, binding.rlvDynamicPic, 1);
                        resetPhotoSelect();
                        break;
                    // detail
                    case 41:

                        // Tag 41 on an existing picture previews it when it has a local path. A
                        // picture known only by URL does nothing here.
                        if (ImageList != null && ImageList.size() > position) {
                            if (ImageList.get(position).path != null && !"".equals(ImageList.get(position).path)) {
                                Intent intent = new Intent(getContext(), ShowWebImageActivity.class);
                                intent.putExtra("image_urls", ImageList.get(position).path);
                                intent.putExtra("position", position);
                                intent.putExtra("image_titles", "");
                                intent.putExtra("image_type", true);

                                startActivity(intent);
                            }
                        } else {

                            ArrayList<String> selectedImagesLists = new ArrayList<>();
                            for (int j = 0; j < ImageList.size(); j++) {
                                if (ImageList.get(j).path != null && !"".equals(ImageList.get(j).path)) {
                                    selectedImagesLists.add(ImageList.get(j).path);
                                    ImageList.get(j).position = position;
                                }
                            }
                            resetPhotoSelect();
                            hideKeyboard(binding.dynamicContent.getLastFocusEdit());
                            // 打开相册
                            if (verifyStoragePermissions(getActivity())) {
                                ImageSelectorUtils.openPhoto(getActivity(), REQUEST_CODE, false, 0, selectedImagesLists);
                            }
                        }
                        break;
                }
            }
        });


        imageAdapater.setListener(new ImageNewAdapater.ChangeDataListener() {
            @Override
            public void ChangeData(int position, int targetPosition) {

                // Drag reordering swaps ImageList only when both positions are real pictures, so
                // the add tile never moves into the list. For example, with two pictures, a swap
                // with position 2 is ignored.
                if (position < ImageList.size() && targetPosition < ImageList.size()) {
                    Collections.swap(ImageList, position, targetPosition);
                }
            }
        });


        // The drag helper moves items inside the adapter; the listener above keeps ImageList in
        // the same order for sending.
        ItemDragTouchHelperCallback itemDragTouchHelperCallback = new ItemDragTouchHelperCallback(imageAdapater);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(binding.rlvDynamicPic);


        loadImageData(imageAdapater, binding.rlvDynamicPic, 1);
    }

    /**
     * Post kind. Only 1, this form, is handled, and the send, save and load paths check it.
     */
    private int type = 1;


    /**
     * Called when the user leaves the screen. It returns 1 when the activity is already gone and 0
     * otherwise. With no text and no pictures it finishes at once; otherwise it asks whether to
     * save, where saving uploads first and then finishes through parseJson, and declining just
     * finishes.
     */
    public int showSaveDraftDialog() {
        // 检查activity是否有效且未finishing
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return 1;
        }

        if (type == 1) {
            String content = getDraftData();
            if ((content == null || content.isEmpty()) &&
                    (ImageList == null || ImageList.size() == 0)) {
                // 没有内容时安全关闭Activity
                getActivity().finish();
                return 0;
            }
        }


        SaveDraftDialog saveDraftDialog = new SaveDraftDialog(getContext());
        saveDraftDialog.setListener(new SaveDraftDialog.ClickListener() {
            @Override
            public void sure() {
                saveDraftType = 1;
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
     * Asks the host activity to reload its draft list. It does nothing while the activity is
     * finishing.
     */
    private void getDraftsList() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        SendMsgNewActivity activity = (SendMsgNewActivity) getActivity();
        if (activity != null) {
            activity.getDraftsList();
        }
    }

    /**
     * Sends the form as a draft; the reply is handled under what 1000 by parseJson. It is reached
     * after uploads, so ImageList holds server URLs by then.
     */
    public void saveDraft() {
        NetThread httpEnigine = new NetThread(myHandler);
        if (type == 1) {
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_pub", "保存动态草稿");

            String draftContent = getDraftData();
            String topListData = "";
            String topListName = "";
            if (topicListAdapter != null) {
                topListData = topicListAdapter.getAllTopicIds();
                topListName = topicListAdapter.getAllTopicNames();
            }
            if (isClockIn == 0) {
                // A normal draft with no topics, no pictures and no text is refused only when no
                // game is linked. For example, a draft with only a game id "15" is still saved.
                if ((topListData == null || topListData.isEmpty()) && ImageList.size() == 0 && (draftContent == null || draftContent.isEmpty())) {
                    if (tvGAmeID1 == null || "0".equals(tvGAmeID1)) {
                        GlobalToast.showToast("暂无内容");
                        return;
                    }

                }
            }

            String imagesString = "";
            for (int i = 0; i < ImageList.size(); i++) {
                if (imagesString.isEmpty()) {
                    imagesString = ImageList.get(i).imgurl;
                } else {
                    imagesString = imagesString + "," + ImageList.get(i).imgurl;
                }
            }
            String voteTitle = "";
            int cid = 0;
            int sid = 0;
            String items = "";
            String imgs = "";

            int num = 1;

            String ftime = "";
            if (votedata != null) {
                voteTitle = votedata.getTitle();
                cid = votedata.getCid();
                sid = votedata.getSid();
                num = votedata.getNum();
                ftime = votedata.getFtime();
                for (int i = 0; i < votedata.getItem().size(); i++) {
                    if ("".equals(items)) {
                        items = votedata.getItem().get(i);
                    } else {
                        items = items + "|" + votedata.getItem().get(i);
                    }

                }
                for (int i = 0; i < votedata.getImg().size(); i++) {

                    if ("".equals(imgs)) {
                        imgs = votedata.getImg().get(i);
                    } else {
                        imgs = imgs + "|" + votedata.getImg().get(i);
                    }

                }
            }
            // A clock-in draft replaces the topic with id 792 and its fixed name, and takes its
            // text, play time and game name from the clock-in fields instead of the editor.
            String gameName = "";
            if(isClockIn == 1) {
                topListName = "游戏打卡";
                topListData = "792";
                draftContent = binding.edClockInEvaluate.getText().toString();
                playtime = binding.edClockInGameTime.getText().toString();
                gameName = binding.edClockInGameName.getText().toString();
            }
            playstatus = clockType + "";
            httpEnigine.saveDraft(1000, DataHelper.getInstance().getUserinfo().getToken(), tvGAmeID1, tvGameName1, "", draftContent, "0", "1", topListData, topListName, imagesString,  "", voteTitle, cid, sid, num, ftime, items, imgs,playtime, playstatus, gameName, dynamicId, "", "");
        }
        httpEnigine.start();
    }

    /**
     * Handles the draft-save reply. Nothing happens unless the JSON is valid and has a data field.
     * On code 200, saveDraftType 2 empties the form for a new post and refreshes the draft list,
     * while 1 shows the server's message and closes the screen. Other codes show the server's msg.
     */
    private void parseJson(String json) {

        if (json == null || "".equals(json)) {
            return;
        }
        if (!GsonCodeUtil.getInstance().isJSONValid(json)) {
            return;
        }
        SaveDraftData saveDraftData = new Gson().fromJson(json, SaveDraftData.class);
        if (saveDraftData != null && saveDraftData.getData() != null) {
            if (saveDraftData.getCode() == 200) {


                if (saveDraftType == 2) {

                    if (type == 1) {
                        // Clearing dynamicId and draftId makes the next send a new post. Otherwise
                        // it would still edit the old post or carry the old draft key.
                        dynamicId = "";
                        tvGAmeID1 = "0";
                        tvGameName1 = "";
                        binding.tvGameName.setText("关联游戏");
                        binding.tvGameName.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_relevance_title));
                        binding.clDynamicGame.setBackgroundResource(R.drawable.bg_sendmsg_relevance);
                        binding.ivGame.setImageResource(R.mipmap.send_game);
                        // ImageList is emptied before initloadimgs so that the new strip shows
                        // only the add tile. The editor is then cleared and given one blank text
                        // box at index 0, so typing can resume.
                        ImageList.clear();
                        imageAdapater.clearData();
                        draftId = "";
                        initloadimgs();
                        binding.dynamicContent.clearAllLayout();
                        CharSequence content = SmileyParser.getInstance().addSmileySpans(binding.dynamicContent.getLastFocusEdit(), "");
                        binding.dynamicContent.addEditTextAtIndex(0, content);
                        clearVote();
                    }

                    getDraftsList();


                } else {
                    GlobalToast.showToast(saveDraftData.getData());
                    getActivity().finish();
                }


            } else {
                GlobalToast.showToast(saveDraftData.getMsg());
            }
        }


    }


    /**
     * Hides the gallery strip and requests the draft; the reply is handled under what 20 by
     * parseDetailJson.
     */
    public void getDraftDetail(String id) {
        isShowPhoto = false;
        binding.llBottomPhoto.setVisibility(View.GONE);
        NetThread httpEnigine = new NetThread(myHandler);
        httpEnigine.getDraftDetail(20, DataHelper.getInstance().getUserinfo().getToken(), id);
        httpEnigine.start();
    }

    /**
     * Fills the form from a draft when code is 200 and the draft type is "1": game, text with
     * emoji spans, topics, pictures, vote and, for topic id 792, the clock-in fields. It then
     * updates the host's send button.
     */
    private void parseDetailJson(String json) {

        if (json == null || "".equals(json)) {
            return;
        }
        int code = GsonCodeUtil.getInstance().parseCode(json);
        if (code == 200) {
            DraftDetailData draftDetailData = new Gson().fromJson(json, DraftDetailData.class);
            if (draftDetailData != null && draftDetailData.getData() != null) {
                if ("1".equals(draftDetailData.getData().getType())) {
                    type = 1;
                    showDyanmic();
                    if (draftDetailData.getData().getForumid() != null && !"".equals(draftDetailData.getData().getForumid()) && !"0".equals(draftDetailData.getData().getForumid())) {
                        tvGAmeID1 = draftDetailData.getData().getForumid();
                        tvGameName1 = draftDetailData.getData().getForumtitle();
                        if (tvGameName1 != null && !"".equals(tvGameName1)) {
                            binding.tvGameName.setText(tvGameName1);
                            binding.tvGameName.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
                            binding.clDynamicGame.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
                            binding.ivGame.setImageResource(R.mipmap.send_game_select);
                        }
                    }
                    // The stored text replaces the editor's content as one text box with emoji
                    // spans applied.
                    if (draftDetailData.getData().getContent() != null && !"".equals(draftDetailData.getData().getContent())) {
                        binding.dynamicContent.clearAllLayout();
                        CharSequence content = SmileyParser.getInstance().addSmileySpans(binding.dynamicContent.getLastFocusEdit(), draftDetailData.getData().getContent());
                        binding.dynamicContent.addEditTextAtIndex(0, content);
                    }

                    if (draftDetailData.getData().getTopicid() != null && !"".equals(draftDetailData.getData().getTopicid())) {
                        List<String> topicIdList = TopicUtils.splitTopicIds(draftDetailData.getData().getTopicid());
                        List<String> topicNameList = TopicUtils.splitTopicNames(draftDetailData.getData().getTopictitle());
                        // Draft topics are stored as parallel id and name strings, and they are
                        // added only when both split lists have the same length.
                        if (topicIdList != null && !topicIdList.isEmpty() && topicNameList != null && !topicNameList.isEmpty() && topicIdList.size() == topicNameList.size()) {
                            for (int i = 0; i < topicIdList.size(); i++) {
                                String id = topicIdList.get(i);
                                String name = topicNameList.get(i);
                                if (id != null && !id.isEmpty() && !"0".equals(id) && name != null && !name.isEmpty()) {
                                    addTopList(id, name);
                                }
                            }
                        }
                    }

                    // Draft pictures are server URLs joined with commas. Each becomes an uploaded
                    // entry with status 1, so no upload is needed before sending. For example,
                    // "u1,u2" gives two strip items plus the add tile.
                    if (draftDetailData.getData().getTopimg() != null && !"".equals(draftDetailData.getData().getTopimg())) {
                        String imgstrings[] = draftDetailData.getData().getTopimg().split(",");
                        List<ImageNewAdapater.Item> items = new ArrayList<>();
                        ImageList.clear();
                        if (imgstrings != null && imgstrings.length > 0) {
                            for (int i = 0; i < imgstrings.length; i++) {
                                ImageNewAdapater.Item item = new ImageNewAdapater.Item(imgstrings[i], true);
                                item.setIsstatus(1);
                                items.add(item);
                                ImageUploadData imageUploadData = new ImageUploadData();
                                imageUploadData.imgurl = imgstrings[i];
                                imageUploadData.status = 1;
                                ImageList.add(imageUploadData);

                            }
                        }
                        items.add(new ImageNewAdapater.Item("", false, 1));
                        imageAdapater.setData(items);

                    }


                    showVote(1, draftDetailData);

                    if (draftDetailData.getData() != null) {
                        // Only a topic id exactly equal to "792" opens the clock-in form.
                        if ("792".equals(draftDetailData.getData().getTopicid())) {
                            isClockIn = 1;
                            binding.clClockIn.setVisibility(View.VISIBLE);
                            binding.ivClockInTag.setImageResource(R.mipmap.send_clockin_select);
                            binding.tvClockInTag.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
                            binding.clClockInTag.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
                            // callOnClick runs the clock-in tag's click handler, which switches
                            // the form and records its analytics event. The draft's game name is
                            // set after it, so it overwrites any name the handler filled in.
                            binding.clClockInTag.callOnClick();
                            binding.edClockInGameName.setText(draftDetailData.getData().getGname());
                            shouldRelevanceGame = false;
                            binding.edClockInGameTime.setText(draftDetailData.getData().getPlaytime());
                            if (draftDetailData.getData().getPlaystatus() != null && !"".equals(draftDetailData.getData().getPlaystatus())) {
                                playstatus = draftDetailData.getData().getPlaystatus();
                                // Maps the stored status to its label and to clockType, so a draft
                                // reopened with status "3" can be sent without picking the status
                                // again.
                                if ("1".equals(draftDetailData.getData().getPlaystatus())) {
                                    binding.tvClockInGameSatus.setText("正在玩");
                                    clockType = 1;
                                } else if ("2".equals(draftDetailData.getData().getPlaystatus())) {
                                    binding.tvClockInGameSatus.setText("已通关");
                                    clockType = 2;
                                } else if ("3".equals(draftDetailData.getData().getPlaystatus())) {
                                    binding.tvClockInGameSatus.setText("全成就");
                                    clockType = 3;
                                } else if ("4".equals(draftDetailData.getData().getPlaystatus())) {
                                    binding.tvClockInGameSatus.setText("已放弃");
                                    clockType = 4;
                                }


                            }
                        } else {
                            isClockIn = 0;
                            binding.clClockIn.setVisibility(View.GONE);
                        }
                    }
                    showSendButton();
                }
            }
        }

    }

    /**
     * Switches to editing an existing post and requests it; the reply is handled under what 3 by
     * getXSBaseData. The id is stored before the request so that later sends update this post.
     */
    public void readContentdata(String dynamicId) {
        isShowPhoto = false;
        this.dynamicId = dynamicId;
        NetThread httpEnigine = new NetThread(myHandler);
        httpEnigine.SetParamByContent(3, dynamicId, DataHelper.getInstance().getUserinfo().getToken());
        httpEnigine.start();
    }

    private ContentDataDTO contentDataDTO;

    /**
     * Handles the draft-list reply (what 1001). Only a code of 200 leads to parsing.
     */
    private void parseDraftJson(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        int code = GsonCodeUtil.getInstance().parseCode(json);
        if (code == 200) {
            DraftsListData draftsListData = new Gson().fromJson(json, DraftsListData.class);
            if (draftsListData != null) {
                draftsListData.getData();


            }
        }

    }

    /**
     * Fills the form from an existing post, in the same order as parseDetailJson, when code is 200
     * and the type is 1. The JSON is read once for the code and again with Gson for the content. A
     * JSONException leaves the form as filled so far.
     */
    private void getXSBaseData(String json) {


        if (json.isEmpty())
            return;
        try {
            JSONObject jsonObj = new JSONObject(json);
            int status_code = jsonObj.getInt("code");
            if(status_code == 200)
            {
                if (json == null || "".equals(json)) {
                    return;
                }

                contentDataDTO = new Gson().fromJson(json, ContentDataDTO.class);
                if (contentDataDTO != null && contentDataDTO.getContentData() != null) {
                    if (1 == contentDataDTO.getContentData().getType()) {
                        type = 1;
                        showDyanmic();
                        if (contentDataDTO.getContentData().getForumid() != null && !"".equals(contentDataDTO.getContentData().getForumid()) && !"0".equals(contentDataDTO.getContentData().getForumid())) {
                            tvGAmeID1 = contentDataDTO.getContentData().getForumid();
                            tvGameName1 = contentDataDTO.getContentData().getForumname();
                            if (tvGameName1 != null && !"".equals(tvGameName1)) {
                                binding.tvGameName.setText(tvGameName1);
                                binding.tvGameName.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
                                binding.clDynamicGame.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
                                binding.ivGame.setImageResource(R.mipmap.send_game_select);
                            }
                        }
                        if (contentDataDTO.getContentData().getContent() != null && !"".equals(contentDataDTO.getContentData().getContent())) {
                            binding.dynamicContent.clearAllLayout();

                            try {
                                // The post body is HTML, and only the text of the first piece
                                // HtmlParserUtil returns is put back into the editor. Any failure
                                // in parsing is caught and leaves the editor empty.
                                List<HtmlParserData> htmlParserDataList = HtmlParserUtil.extractContentAndImageSources(contentDataDTO.getContentData().getContent());
                                if (htmlParserDataList != null && htmlParserDataList.size() > 0) {
                                    String htmlText=htmlParserDataList.get(0).getContent();
                                    CharSequence content = htmlText;
                                    binding.dynamicContent.addEditTextAtIndex(0, content);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        if (contentDataDTO.getContentData().getTopic() != null &&
                                contentDataDTO.getContentData().getTopic().size() > 0) {
                            // Topics come as objects here rather than joined strings, and each
                            // non-null one goes through addTopList and its cap.
                            for (TopicData data : contentDataDTO.getContentData().getTopic()) {
                                if (data != null) {
                                    addTopList(data.getId(), data.getTitle());
                                }
                            }
                        }

                        // Server pictures are loaded as uploaded entries. The strip is rebuilt
                        // after 50 ms, and loadImageData adds its own delays on top of that.
                        if (contentDataDTO.getContentData().getTopImgs() != null && contentDataDTO.getContentData().getTopImgs().getTotal() > 0) {
                            List<ImageNewAdapater.Item> items = new ArrayList<>();
                            ImageList.clear();
                            for (int i = 0; i < contentDataDTO.getContentData().getTopImgs().getPics().size(); i++) {
                                ImageNewAdapater.Item item = new ImageNewAdapater.Item(contentDataDTO.getContentData().getTopImgs().getPics().get(i), true);
                                item.setIsstatus(1);
                                items.add(item);
                                ImageUploadData imageUploadData = new ImageUploadData();
                                imageUploadData.imgurl = contentDataDTO.getContentData().getTopImgs().getPics().get(i);
                                imageUploadData.status = 1;
                                ImageList.add(imageUploadData);
                            }
                            items.add(new ImageNewAdapater.Item("", false, 1));
                            binding.rlvDynamicPic.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadImageData(imageAdapater,binding.rlvDynamicPic, 1);
                                }

                            },50);

                        }
                        // The post's vote decides editAddVote: a post without a vote may get one,
                        // and an existing vote is locked.
                        showVote(1, contentDataDTO.getContentData().getVoteinfo());

                        if (contentDataDTO.getContentData() != null) {
                            if ("792".equals(contentDataDTO.getContentData().getTopicid())) {
                                isClockIn = 1;
                                binding.clClockIn.setVisibility(View.VISIBLE);
                                binding.ivClockInTag.setImageResource(R.mipmap.send_clockin_select);
                                binding.tvClockInTag.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
                                binding.clClockInTag.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
                                binding.clClockInTag.callOnClick();
                                binding.edClockInGameName.setText(contentDataDTO.getContentData().getGname());
                                shouldRelevanceGame = false;
                                binding.edClockInGameTime.setText(contentDataDTO.getContentData().getPlaytime());
                                if (contentDataDTO.getContentData().getPlaystatus() != null && !"".equals(contentDataDTO.getContentData().getPlaystatus())) {
                                    playstatus = contentDataDTO.getContentData().getPlaystatus();
                                    if ("1".equals(contentDataDTO.getContentData().getPlaystatus())) {
                                        binding.tvClockInGameSatus.setText("正在玩");
                                        clockType = 1;
                                    } else if ("2".equals(contentDataDTO.getContentData().getPlaystatus())) {
                                        binding.tvClockInGameSatus.setText("已通关");
                                        clockType = 2;
                                    } else if ("3".equals(contentDataDTO.getContentData().getPlaystatus())) {
                                        binding.tvClockInGameSatus.setText("全成就");
                                        clockType = 3;
                                    } else if ("4".equals(contentDataDTO.getContentData().getPlaystatus())) {
                                        binding.tvClockInGameSatus.setText("已放弃");
                                        clockType = 4;

                                    }


                                }

                                // The clock-in comment is stored as HTML, so paragraph tags are
                                // stripped for the text field; for example, "<p>fun</p>" becomes
                                // "fun".
                                String evaluate = contentDataDTO.getContentData().getContent().replace("<p>","");
                                evaluate = evaluate.replace("</p>","");
                                binding.edClockInEvaluate.setText(evaluate);
                            } else {
                                isClockIn = 0;
                                binding.clClockIn.setVisibility(View.GONE);
                            }
                        }
                        showSendButton();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }




    }


    /**
     * Focuses the box and forces the keyboard open. The input service is fetched only on API 23
     * and above, so on older versions nothing happens.
     */
    private void openSoftKeyInput(EditText editText) {
        InputMethodManager inputManager = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (inputManager != null && editText != null) {
            editText.requestFocus();
            inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Shows the post body area and sets the post kind to 1.
     */
    private void showDyanmic() {
        type = 1;
        binding.clBodyDynamic.setVisibility(View.VISIBLE);
    }


    /**
     * Rebuilds the vote from a draft's flat fields. The box is hidden when the title is null and
     * cid is 0. Otherwise the "|"-joined options and pictures are split, and the vote is shown
     * through setVoteData.
     */
    private void showVote(int type, DraftDetailData draftDetailData) {
        if (draftDetailData == null) {
            return;
        }
        if (type == 1) {
            if (draftDetailData.getData().getVtitle() == null && draftDetailData.getData().getCid() == 0) {
                binding.clDynamicVoteBody.setVisibility(View.GONE);
            } else {
                votedata = new VoteSetData();
                votedata.setTitle(draftDetailData.getData().getVtitle());
                votedata.setCid(draftDetailData.getData().getCid());
                votedata.setSid(draftDetailData.getData().getSid());
                votedata.setFtime(draftDetailData.getData().getFtime());
                votedata.setNum(draftDetailData.getData().getNum());
                voteMaxSelect = draftDetailData.getData().getNum();
                List<String> items = new ArrayList<>();
                if (draftDetailData.getData().getItem() != null && !"".equals(draftDetailData.getData().getItem())) {
                    // split takes a regular expression, so the bar must be escaped. For example,
                    // "A|B|C" gives ["A","B","C"].
                    String imgstrings[] = draftDetailData.getData().getItem().split("\\|");
                    for (int i = 0; i < imgstrings.length; i++) {

                        items.add(imgstrings[i]);
                    }
                    votedata.setItem(items);
                }

                if (draftDetailData.getData().getImg() != null && !"".equals(draftDetailData.getData().getImg())) {

                    List<String> imgList = new ArrayList<>();

                    String imgstrings[] = draftDetailData.getData().getImg().split("\\|");
                    for (int i = 0; i < imgstrings.length; i++) {

                        imgList.add(imgstrings[i]);
                    }
                    votedata.setImg(imgList);
                } else {
                    // Without stored option pictures, one empty string per option keeps the
                    // picture list the same length as the options, which getShowList and the sent
                    // "|"-joined string rely on.
                    List<String> imgList = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        imgList.add("");
                    }
                    votedata.setImg(imgList);
                }


                binding.clDynamicVoteBody.setVisibility(View.VISIBLE);
                setVoteData(votedata);


            }

        }
    }

    /**
     * Rebuilds the vote from an edited post's vote info and sets editAddVote. A missing vote or a
     * null title means one may be added (true); a shown vote is locked (false).
     */
    private void showVote(int type, VoteinfoData voteinfoData) {
        if (voteinfoData == null) {
            editAddVote = true;
            return;
        }
        if (type == 1) {
            if (voteinfoData.getTitle() == null) {
                binding.clDynamicVoteBody.setVisibility(View.GONE);
                editAddVote = true;

            } else {
                votedata = new VoteSetData();
                votedata.setTitle(voteinfoData.getTitle());
                votedata.setCid(voteinfoData.getCid());
                votedata.setSid(voteinfoData.getSid());
                votedata.setFtime(voteinfoData.getFtime());
                votedata.setNum(voteinfoData.getNum());
                voteMaxSelect = voteinfoData.getNum();
                List<String> items = new ArrayList<>();
                List<String> imgList = new ArrayList<>();
                if (voteinfoData.getItem() != null) {
                    for (int i = 0; i < voteinfoData.getItem().size(); i++) {
                        items.add(voteinfoData.getItem().get(i).getTitle());
                        imgList.add(voteinfoData.getItem().get(i).getImg());
                    }
                    votedata.setItem(items);
                    votedata.setImg(imgList);
                }


                binding.clDynamicVoteBody.setVisibility(View.VISIBLE);
                setVoteData(votedata);
                editAddVote = false;

            }

        }
    }

    /**
     * Empties and hides the vote box, used when the form is reset after a draft save.
     */
    private void clearVote() {

        binding.clDynamicVoteBody.setVisibility(View.GONE);
        binding.tvDynamicVoteTitle.setText("");
        if (voteAdapter != null) {
            voteAdapter.setList(new ArrayList<>());
        }
        binding.tvDynamicVoteEndTime.setText("");
    }


    /**
     * Shows the presenter's messages through the app-wide toast helper.
     */
    @Override
    public void ShowToast(String message) {

        GlobalStatistics.showToast(message);
    }

    /**
     * Called for each uploaded picture with its server address and the local path it came from.
     * The matching entry gets the URL and status 1, the strip is rebuilt, and finishLoadPic
     * decides whether everything is done.
     */
    @Override
    public void uploadpic(String imagePath, String img) {

        if (type == 1) {
            for (int i = 0; i < ImageList.size(); i++) {
                ImageUploadData data = ImageList.get(i);
                // Entries are matched by local path, so the same file attached twice gets the same
                // URL.
                if (data.path.equals(img)) {
                    data.imgurl = imagePath;
                    data.status = 1;
                }

            }
            if(imageAdapater != null) {
                loadImageData(imageAdapater, binding.rlvDynamicPic, 1);
            }
            finishLoadPic();
        }
        if (articlepicpath.path.equals(img)) {
            articlepicpath.status = 1;
            articlepicpath.imgurl = imagePath;

        }


    }

    /**
     * This screen has no work to do for the SquarePostView callbacks from here down to
     * typeOnclick; they exist to satisfy the interface.
     */
    @Override
    public void PublicPost() {

    }

    @Override
    public void updatepfdata(int cid, int sid, String ntime, String reason) {

    }

    @Override
    public void zoneOnclick() {

    }

    @Override
    public void ShrinkTypeChoose() {

    }

    @Override
    public void OpenTypeChoose() {

    }

    @Override
    public void initRecyclerview() {

    }

    @Override
    public void initMagicIndicator(ArrayList<String> titleList) {

    }

    @Override
    public void SaveToDraftBox() {

    }

    @Override
    public void typeOnclick(PostType postType) {
    }

    /**
     * The presenter calls this when a publish attempt ends, which allows the next send through
     * finishLoadPic.
     */
    @Override
    public void submitFinish() {
        isSubmit = false;
    }

    /**
     * Opens the main screen on the given group and second-level tab. The new-task flag lets the
     * start work from a non-activity context.
     */
    @Override
    public void navigateToMainActivity(int garden, int post_id) {
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.putExtra("turngroup", garden);
        intent.putExtra("turnSecond", post_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * True when any entry lacks a server URL, which means it still has to be uploaded. An empty
     * list gives false. For example, [url "a", url ""] gives true.
     */
    private boolean hasPendingImage() {
        for (int i = 0; i < ImageList.size(); i++) {
            if (ImageList.get(i).imgurl == null || ImageList.get(i).imgurl.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs after each upload callback and acts only when no picture is pending. With three
     * pictures, the first two calls do nothing and the third dismisses the dialog and publishes or
     * saves as uploadType says.
     */
    public void finishLoadPic() {

        boolean isFishushload = ImageList != null && !hasPendingImage();

        if (isFishushload) {
            if (uploadDialog != null) {
                uploadDialog.dismiss();
            }
            if (uploadType == 1) {
                if (!isSubmit) {
                    sendMsg();
                }
            } else if (uploadType == 2) {

                saveDraft();
            }

        }


    }

    /**
     * Returns the presenter's publish result to the caller as JSON under "json" with result code
     * 100, when there is one, and closes the screen.
     */
    @Override
    public void FinishThis() {
        SendMsgResult result =null;
        if(imp != null) {
            result = imp.getResult();
        }
        if(result != null) {
            String data =  new Gson().toJson(result);
            Intent intent1 = new Intent();
            intent1.putExtra("json", data);
            getActivity().setResult(100, intent1);
        }
        getActivity().finish();
    }

    /**
     * Publish entry point with a topic prompt, for the host activity to call. A normal post must
     * have text. With no topics, a dialog offers to add one through the same pickers as the topic
     * row or to publish directly; either way, publishing goes through uploadImgFirst and then
     * sendMsg, which checks the rest.
     */
    public void showSendWarn() {
        anonymity = "";
        String getDraftData = getDraftData();
        if(isClockIn == 0 && getDraftData.isEmpty()) {
            GlobalStatistics.showToast("请添加正文内容！");
            return;
        }
        String topList = "";
        if(topicListAdapter != null) {
            topList = topicListAdapter.getAllTopicIds();
        }
        if(topList == null || topList.isEmpty()) {
            DirectSendDialog.Builder dialog = new DirectSendDialog.Builder(getContext());
            dialog.setMessage("添加话题可以让更多人看到你的帖子");
            dialog.setNegativeButton("添加话题", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    SquareTopicsDialogFragment fragment = new SquareTopicsDialogFragment(getActivity());
                    fragment.setOnItemClickListener(new SquareTopicsDialogFragment.OnItemClickListener() {
                        @Override
                        public void onClickOKPop(String topicId, String topicName, String topicType) {
                            addTopList(topicId, topicName);
                        }

                        @Override
                        public void onClosePopwindow() {
                        }
                        @Override
                        public void onClickAddTopic(List<TopicTypeData> list) {
                            SquareTopicAddDialogFragment fragment = new SquareTopicAddDialogFragment();
                            fragment.setTopicTypeDataList(list);
                            fragment.setListener(new SquareTopicAddDialogFragment.Listener() {
                                @Override
                                public void submitTopic(String topicId, String topicName, String topicType) {
                                    addTopList(topicId, topicName);
                                }
                            });
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    fragment.show(getChildFragmentManager(), "");
                                }
                            });

                        }
                    });
                    fragment.show(getChildFragmentManager(), "");
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            dialog.setPositiveButton("直接发布", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    uploadType = 1;
                    uploadImgFirst();
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                }

            });
            dialog.create().show();
        } else {
            uploadType = 1;
            uploadImgFirst();
        }
    }

    /**
     * Final publish step, reached once every picture has a URL. It checks the fields again because
     * the user can edit during an upload. Topics are optional here, unlike the send button.
     * isSubmit is set before handing everything to the presenter so that a late upload callback
     * cannot send again.
     */
    public void sendMsg() {


        if ("1".equals(isDrafts)) {
            if (imp != null) {
                imp.setUniqueKey(draftId);
            }
        } else {
            if (imp != null) {

                imp.setUniqueKey("");
            }
        }

        String topList = "";
        String content = "";
        String gameName = "";
        if (type == 1) {
            if (isClockIn == 0) {
                content = getDraftData();
                if (content.isEmpty()) {
                    GlobalStatistics.showToast("请添加正文内容！");
                    return;
                }
                if (topicListAdapter != null) {
                    topList = topicListAdapter.getAllTopicIds();
                }
            } else if (isClockIn == 1) {
                gameName = binding.edClockInGameName.getText().toString();
                if (gameName == null || gameName.isEmpty()) {
                    GlobalStatistics.showToast("请输入游戏名称！");
                    return;
                }

                String gameTime = binding.edClockInGameTime.getText().toString();
                if (gameTime == null || gameTime.isEmpty()) {
                    GlobalStatistics.showToast("请输入游戏时长！");
                    return;
                }
                playtime = gameTime;

                if (clockType == 0) {
                    GlobalStatistics.showToast("请选择游戏状态！");
                    return;
                }
                playstatus = clockType + "";

                content = binding.edClockInEvaluate.getText().toString();
                if (content == null || "".equals(content)) {
                    content = "";
                }
                // As on the send button, clock-in posts use topic id 792.
                topList = "792";
            }


            String imagesString = "";
            for (int i = 0; i < ImageList.size(); i++) {
                if (imagesString.isEmpty()) {
                    imagesString = ImageList.get(i).imgurl;
                } else {
                    imagesString = imagesString + "," + ImageList.get(i).imgurl;
                }
            }
            String voteTitle = "";
            int cid = 0;
            int sid = 0;
            String items = "";
            String imgs = "";

            int num = 1;

            String ftime = "";
            if (votedata != null) {
                voteTitle = votedata.getTitle();
                cid = votedata.getCid();
                sid = votedata.getSid();
                num = votedata.getNum();
                ftime = votedata.getFtime();
                for (int i = 0; i < votedata.getItem().size(); i++) {
                    if ("".equals(items)) {
                        items = votedata.getItem().get(i);
                    } else {
                        items = items + "|" + votedata.getItem().get(i);
                    }

                }
                for (int i = 0; i < votedata.getImg().size(); i++) {

                    if ("".equals(imgs)) {
                        imgs = votedata.getImg().get(i);
                    } else {
                        imgs = imgs + "|" + votedata.getImg().get(i);
                    }

                }
            }
            isSubmit = true;
            imp.PostpostData(tvGAmeID1, "", content, "1", topList, imagesString, anonymity, voteTitle, cid, sid, num, ftime, items, imgs, playtime, playstatus, gameName, "", dynamicId, "");
        }

    }


    /**
     * 检查权限
     */
    public boolean verifyStoragePermissions(Activity activity) {
        // Returns true when storage may be written. Otherwise it shows an explanation whose
        // continue button asks with code 1, and onRequestPermissionsResult then reopens the album.
        // Any exception counts as allowed.
        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                builder.setMessage("需要开启储存权限，以上传或保存图片");
                builder.setTitle("申请授权");
                builder.setPositiveButton("继续", (dialog, which) -> {
                    dialog.dismiss();
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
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
     * Rebuilds a picture strip from ImageList. The list is built 30 ms later on the view's queue
     * and applied another 300 ms later on myHandler, so ImageList changes made in between are
     * missed until the next call. Page 1 replaces the adapter's data, and every call in this class
     * passes 1. These are posted runnables, so the activity check in handleMessage does not apply
     * to them.
     */
    private void loadImageData(ImageNewAdapater adapater, RecyclerView recyclerView, int page) {
        if (adapater == null || recyclerView == null) {
            return;
        }
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<ImageNewAdapater.Item> items = buildImageData(page);
                myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (page > 1) {
                            adapater.addData(items);
                        } else {
                            adapater.setData(items);
                        }
                    }
                }, 300);



            }

        }, 30);
    }

    /**
     * One item per picture plus a trailing add tile. An uploaded entry shows its local file when
     * it has one, so no download is needed, and otherwise its URL. A pending entry shows its path.
     * For example, [local "/a.jpg" status 0, URL "u" status 1] gives "/a.jpg", "u" and the add
     * tile.
     */
    private List<ImageNewAdapater.Item> buildImageData(int page) {
        String avatar = "";
        List<ImageNewAdapater.Item> items = new ArrayList<>();
        for (int i = 0, j = ImageList.size(); i < j; i++) {

            if (ImageList.get(i).status == 1) {
                if (ImageList.get(i).path != null && !"".equals(ImageList.get(i).path)) {
                    avatar = ImageList.get(i).path;
                } else {
                    avatar = ImageList.get(i).imgurl;
                }
            } else {
                avatar = ImageList.get(i).path;
            }


            items.add(new ImageNewAdapater.Item(avatar, true, ImageList.get(i).status));
        }
        items.add(new ImageNewAdapater.Item("", false, 1));

        return items;

    }


    /**
     * Flattens the rich editor into plain text: text boxes are appended in order and each inline
     * image becomes a 【图片】 placeholder, after its path is handed to the presenter's getHashMap. An
     * exception returns whatever was built so far, and an empty editor gives "".
     */
    private String getDraftData() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            List<RichTextEditor.EditData> editList = binding.dynamicContent.buildEditData();
            for (RichTextEditor.EditData itemData : editList) {
                if (itemData.inputStr != null) {
                    stringBuilder.append(itemData.inputStr);


                } else if (itemData.imagePath != null) {
                    imp.getHashMap(itemData.imagePath);

                    stringBuilder.append("【图片】");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();


        }
        return stringBuilder.toString();
    }

    /**
     * Shows a vote in the post body and wires its taps. Option and picture taps follow the same
     * rule as the vote row: a new post may always edit, and an edited post only with editAddVote.
     * cid 1 or 2 sets the adapter's display type, and sid 1 marks single choice while sid 2 shows
     * "choose num".
     */
    private void setVoteData(VoteSetData voteSetData) {
        if (voteSetData != null) {

            voteMaxSelect = 0;
            // Rows are rebuilt into voteShowDataList, which the adapter then receives.
            getShowList(voteSetData);
            voteMaxSelect = voteSetData.getNum();
            voteAdapter = new VoteShowListAdapter(getContext());
            voteAdapter.setClickListener(new VoteShowListAdapter.ClickListener() {
                @Override
                public void clickItem(VoteShowData data, int postion) {

                    if (dynamicId != null && !"".equals(dynamicId)) {
                        if (editAddVote) {
                            Intent intent1 = new Intent(getContext(), VoteEditorActivity.class);
                            intent1.putExtra("votedata", votedata);
                            startActivityForResult(intent1, 101);
                        } else {
                            GlobalToast.showToastShort("投票不支持修改哦");
                        }
                    } else {
                        Intent intent1 = new Intent(getContext(), VoteEditorActivity.class);
                        intent1.putExtra("votedata", votedata);
                        startActivityForResult(intent1, 101);
                    }

                }

                @Override
                public void clickShowImage(VoteShowData data, int postion) {
                    if (data != null) {
                        if (dynamicId != null && !"".equals(dynamicId)) {
                            if (editAddVote) {
                                String img = data.getImg();
                                Intent intent = new Intent();
                                intent.putExtra("image_urls", img);
                                intent.putExtra("position", 0);
                                intent.putExtra("image_type", false);
                                intent.setClass(getContext(), ShowWebImageActivity.class);
                                startActivity(intent);
                            } else {
                                GlobalToast.showToastShort("投票不支持修改哦");
                            }
                        } else {
                            String img = data.getImg();
                            Intent intent = new Intent();
                            intent.putExtra("image_urls", img);
                            intent.putExtra("position", 0);
                            intent.putExtra("image_type", false);
                            intent.setClass(getContext(), ShowWebImageActivity.class);
                            startActivity(intent);
                        }

                    }

                }
            });
            if (voteSetData.getCid() == 1) {
                voteAdapter.setType(1);
            } else if (voteSetData.getCid() == 2) {
                voteAdapter.setType(2);
            }
            voteAdapter.setList(voteShowDataList);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            if (type == 1) {
                binding.clDynamicVoteBody.setVisibility(View.VISIBLE);

                binding.rvDynamicVotelist.setLayoutManager(mLayoutManager);
                binding.rvDynamicVotelist.setAdapter(voteAdapter);
                if (voteSetData.getSid() == 1) {
                    binding.tvDynamicVoteTitle.setText(voteSetData.getTitle() + "（单选）");
                } else if (voteSetData.getSid() == 2) {
                    binding.tvDynamicVoteTitle.setText(voteSetData.getTitle() + "（选择" + voteSetData.getNum() + "项）");
                }
                binding.tvDynamicVoteEndTime.setText("截止日期：" + voteSetData.getFtime());
                // Deleting the vote only hides the box and sets votedata to null, so later sends
                // carry no vote. An existing post's vote cannot be deleted.
                binding.tvDynamicVoteDelete.setOnClickListener(v -> {
                    if (dynamicId != null && !"".equals(dynamicId)) {
                        if (editAddVote) {
                            binding.clDynamicVoteBody.setVisibility(View.GONE);
                            votedata = null;
                        } else {
                            GlobalToast.showToastShort("投票不支持删除哦");
                        }

                    } else {
                        binding.clDynamicVoteBody.setVisibility(View.GONE);
                        votedata = null;
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });

                binding.clDynamicVoteBody.setOnClickListener(view -> {
                    if (dynamicId != null && !"".equals(dynamicId)) {
                        if (editAddVote) {
                            Intent intent1 = new Intent(getContext(), VoteEditorActivity.class);
                            intent1.putExtra("votedata", votedata);
                            startActivityForResult(intent1, 101);
                        } else {
                            GlobalToast.showToastShort("投票不支持修改哦");
                        }
                    } else {
                        Intent intent1 = new Intent(getContext(), VoteEditorActivity.class);
                        intent1.putExtra("votedata", votedata);
                        startActivityForResult(intent1, 101);
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                });
            }


        }
    }

    /**
     * Refills voteShowDataList with one row per option, adding the option's picture when the
     * picture list is long enough. The returned list is a new empty list; the rows are in the
     * field.
     */
    private List<VoteShowData> getShowList(VoteSetData data) {
        voteShowDataList.clear();
        List<VoteShowData> list = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.getItem().size(); i++) {
                VoteShowData voteShowData = new VoteShowData();
                voteShowData.setId("");
                voteShowData.setTitle(data.getItem().get(i));
                if (i < data.getImg().size()) {
                    voteShowData.setImg(data.getImg().get(i));
                }


                voteShowDataList.add(voteShowData);
            }
        }
        return list;
    }

    /**
     * Opens the status picker. The choice sets clockType, which sending turns into playstatus, and
     * the label shown next to it.
     */
    private void clickClcokInStatus() {
        statusDialogFragment = new SquareGameStatusDialogFragment(getActivity());
        statusDialogFragment.setOnItemClickListener(new SquareGameStatusDialogFragment.OnItemClickListener() {
            @Override
            public void onClickOKPop(int clockType, String text) {
                SendDynamicFragment.this.clockType = clockType;
                binding.tvClockInGameSatus.setText(text);
            }

            @Override
            public void onClosePopwindow() {

            }
        });
        statusDialogFragment.show(getChildFragmentManager(), "");
    }

    /**
     * Starts a type-ahead search for the clock-in game name; the reply is handled under what 137
     * by praseWordjson. The flag is set first so that the reply may show its list.
     */
    private void getAssociatedWord(String key) {
        if (key.equals("")) {
            return;
        }
        shouldRelevanceGame = true;
        NetThread httpEnigine = new NetThread(myHandler);

        httpEnigine.SetParamBySquareGamesSearchData(137, DataHelper.getInstance().getUserinfo().getToken(), key, 1);

        httpEnigine.start();

    }

    /**
     * Turns the type-ahead reply into the suggestion list. The first reply while editing a post is
     * dropped, and a reply that arrives after the field was cleared is ignored. A missing field in
     * any entry throws, which stops parsing but keeps the entries already read.
     */
    private void praseWordjson(String json) {
        if (json == null || "".equals(json)) {
            return;
        }

        if (dynamicId != null && !"".equals(dynamicId) && isEditFirst) {
            isEditFirst = false;
            return;
        }

        String keywords = binding.edClockInGameName.getText().toString();
        if (keywords == null || "".equals(keywords)) {
            return;
        }

        try {
            JSONObject object = new JSONObject(json);
            associateWordList.clear();
            int status_code = object.getInt("code");
            if (status_code == 200 && !object.isNull("data")) {
                JSONArray array = object.getJSONArray("data");
                for (int i = 0; i < array.length(); ++i) {
                    JSONObject objectChild = array.getJSONObject(i);
                    SquareGameData itemData = new SquareGameData();
                    itemData.id = objectChild.getString("id");

                    itemData.name = objectChild.getString("name");
                    itemData.odayid = objectChild.getString("odayid");
                    itemData.odaytype = "" + objectChild.getInt("odaytype");
                    itemData.weight = objectChild.getInt("weight");
                    itemData.subtitle = objectChild.getString("subtitle");
                    if (!objectChild.isNull("icon")) {
                        itemData.img = objectChild.getString("icon");
                    }


                    // Wraps every match of the searched text in a blue font tag. For example, the
                    // name "abcd" with keyword "bc" becomes "a<font size=\"14\"
                    // color=#005cff>bc</font>d".
                    String showTitle = "<font size=\"14\" color=#005cff>" + gameListkeyword + "</font>";
                    itemData.showTitle = itemData.name.replace(gameListkeyword, showTitle);

                    associateWordList.add(itemData);
                }

            }

        } catch (JSONException e) {
        }

        if (associateWordList == null || associateWordList.size() == 0) {
            binding.rvGamelist.setVisibility(View.GONE);
        } else {
            binding.rvGamelist.setVisibility(View.VISIBLE);
        }

        // A new adapter is made for every reply. Picking a suggestion fills the field, moves the
        // cursor to the end and links that game; the flag stops the search that setText starts
        // from reopening the list.
        associatedWordAdapter = new AssociatedWordAdapter(getContext());

        associatedWordAdapter.setClickListener(new AssociatedWordAdapter.ClickListener() {
            @Override
            public void clickItem(SquareGameData data) {
                if (data != null) {
                    binding.edClockInGameName.setText(data.name);
                    if (data.name != null) {
                        binding.edClockInGameName.setSelection(data.name.length());
                    }
                    shouldRelevanceGame = false;
                    binding.tvGameName.setText(data.name);
                    binding.tvGameName.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
                    binding.clDynamicGame.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
                    binding.ivGame.setImageResource(R.mipmap.send_game_select);
                    tvGAmeID1 = data.id;
                    tvGameName1 = data.name;
                }
            }
        });
        associatedWordAdapter.setList(associateWordList);

        binding.rvGamelist.setAdapter(associatedWordAdapter);

        // A fill that came from code hides this reply's list once and then lets later replies show
        // theirs.
        if (shouldRelevanceGame) {
            binding.rvGamelist.setVisibility(View.VISIBLE);
        } else {
            binding.rvGamelist.setVisibility(View.GONE);
            shouldRelevanceGame = true;
        }

    }

    /**
     * Runs the exact-name game search; the reply is handled under what 108 by praseGameWordjson.
     */
    private void getFindGame(String key) {
        if (key.equals("")) {
            return;
        }
        NetThread httpEnigine = new NetThread(myHandler);

        httpEnigine.SetParamBySquareGamesSearchData(108, DataHelper.getInstance().getUserinfo().getToken(), key, 1);

        httpEnigine.start();

    }

    /**
     * Links a game only when a result's name equals the searched text exactly, so "abc" does not
     * link "abcd". With no match, the linked game stays as it was. Titles are highlighted with
     * gameListkeyword, the text of the last type-ahead search.
     */
    private void praseGameWordjson(String json) {
        if (json == null || "".equals(json)) {
            return;
        }

        try {
            JSONObject object = new JSONObject(json);
            gamelist.clear();
            int status_code = object.getInt("code");
            if (status_code == 200 && !object.isNull("data")) {
                JSONArray array = object.getJSONArray("data");
                for (int i = 0; i < array.length(); ++i) {
                    JSONObject objectChild = array.getJSONObject(i);
                    SquareGameData itemData = new SquareGameData();
                    itemData.id = objectChild.getString("id");

                    itemData.name = objectChild.getString("name");
                    itemData.odayid = objectChild.getString("odayid");
                    itemData.odaytype = "" + objectChild.getInt("odaytype");
                    itemData.weight = objectChild.getInt("weight");
                    itemData.subtitle = objectChild.getString("subtitle");
                    if (!objectChild.isNull("icon")) {
                        itemData.img = objectChild.getString("icon");
                    }


                    String showTitle = "<font size=\"14\" color=#005cff>" + gameListkeyword + "</font>";
                    itemData.showTitle = itemData.name.replace(gameListkeyword, showTitle);
                    gamelist.add(itemData);
                }

            }

        } catch (JSONException e) {
        }
        for (int i = 0; i < gamelist.size(); i++) {
            if (gamelist.get(i).name.equals(gamekeyword)) {
                binding.edClockInGameName.setText(gamelist.get(i).name);
                shouldRelevanceGame = false;
                binding.tvGameName.setText(gamelist.get(i).name);
                binding.tvGameName.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
                binding.clDynamicGame.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
                binding.ivGame.setImageResource(R.mipmap.send_game_select);
                tvGAmeID1 = gamelist.get(i).id;
                tvGameName1 = gamelist.get(i).name;
                break;


            }
        }


    }

    /**
     * Opens the camera when access is already granted. Otherwise it explains why access is needed
     * and asks with code 18, and onRequestPermissionsResult opens the camera or shows the settings
     * prompt.
     */
    private void checkPermissionAndCamera() {
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            com.donkingliang.imageselector.view.CustomPermissionDialog.Builder builder = new com.donkingliang.imageselector.view.CustomPermissionDialog.Builder(getContext());
            builder.setMessage("为了拍摄照片或者视频,需要使用摄像头");
            builder.setTitle("申请授权");
            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // 请求权限
                    ActivityCompat.requestPermissions(SendDynamicFragment.this.getActivity(), new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });

            builder.create().show();

        } else {
            openCamera();
        }

    }

    /**
     * Explains that access was refused and offers to open this app's system settings page.
     */
    private void showExceptionDialog(boolean isPermissionRequestPending) {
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
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        startAppSettings();
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).show();
    }

    /**
     * Opens the system details page of this app, where the user can grant the refused access.
     */
    private void startAppSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getContext().getPackageName()));
        startActivity(intent);
    }


    /**
     * Starts the camera app only when one can handle the intent and a target file could be
     * created. The FileProvider authority used here, package name plus ".fileProvider", must match
     * the provider the app declares, or getUriForFile throws. The write grant lets the camera app
     * write the file.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (photoFile != null) {
                mPhotoPath = photoFile.getAbsolutePath();
                String packageName = getContext().getPackageName();
                Uri photoUri = FileProvider.getUriForFile(getContext(),
                        packageName + ".fileProvider", photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, CAMERA_REQUEST_CODE);
            }
        }
    }

    /**
     * Names the file "JPEG_" plus a yyyyMMdd_HHmmss timestamp in the public Pictures folder. It
     * returns null when that storage is not mounted, and openCamera then does nothing. Two
     * captures in the same second get the same name.
     */
    private File createImageFile() throws IOException {
        SimpleDateFormat timeStampFormat = new SimpleDateFormat(
                "yyyyMMdd_HHmmss", Locale.CHINESE);
        String filename = timeStampFormat.format(new Date());
        filename = String.format("JPEG_%s.jpg", filename);
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, filename);
        String state = EnvironmentCompat.getStorageState(tempFile);
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return tempFile;
        }
        return null;
    }

    /**
     * Pushes the paths of all attached pictures into the gallery grid's selection and keeps a copy
     * in mSelectedImages, so a gallery reload can apply it again. Server-only pictures add a null
     * path. It also updates the host's send button.
     */
    private void resetPhotoSelect() {


        if (ImageList != null) {
            ArrayList<String> items = new ArrayList<>();
            for (int i = 0; i < ImageList.size(); i++) {
                ImageUploadData uploadData = ImageList.get(i);
                items.add(uploadData.path);
            }
            mSelectedImages = items;
            photoAdapter.setSelectedImagesSync(items);
        }
        showSendButton();
    }


    /**
     * Sets each gallery image's position against the given paths, to its own index on a match and
     * to -1 otherwise, comparing with the paths one after another.
     */
    private void syncSelect(ArrayList<String> items) {
        if (mFolder != null && mFolder.getImages() != null) {
            for (int i = 0; i < mFolder.getImages().size(); i++) {
                for (int j = 0; j < items.size(); j++) {
                    if (items.get(j).equals(mFolder.getImages().get(i).getPath())) {
                        mFolder.getImages().get(i).setPosition(i);
                    } else {
                        mFolder.getImages().get(i).setPosition(-1);
                    }
                }

            }
        }

    }

    /**
     * Index of the gallery image with this path in the current folder, the last one if several
     * match, or -1 for a null or empty path, no folder, or no match.
     */
    private int getSelectPostion(String path) {
        int postion = -1;

        if (path != null && !"".equals(path) && mFolder != null && mFolder.getImages() != null) {
            for (int i = 0; i < mFolder.getImages().size(); i++) {

                if (path.equals(mFolder.getImages().get(i).getPath())) {
                    postion = i;
                }


            }
        }
        return postion;
    }


    /**
     * Requests in this class are made through the activity, so results reach this method only when
     * the host activity passes them on. Code 1 reopens the album with the attached pictures
     * preselected; if storage is still refused, verifyStoragePermissions asks again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            ArrayList<String> items = new ArrayList<>();
            for (int i = 0; i < ImageList.size(); i++) {
                if (ImageList.get(i).path != null && !"".equals(ImageList.get(i).path)) {
                    items.add(ImageList.get(i).path);

                    int postion = getSelectPostion(ImageList.get(i).path);
                    ImageList.get(i).position = postion;
                }

            }
            syncSelect(items);
            // 打开相册
            if (verifyStoragePermissions(getActivity())) {
                ImageSelectorUtils.openPhoto(getActivity(), REQUEST_CODE, false, 0, items);
            }
        } else if (requestCode == PERMISSION_CAMERA_REQUEST_CODE) {
            // 如果请求被取消，那么结果数组将为空。
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                showExceptionDialog(false);
            }
        } else if (requestCode == REQUEST_EXTERNAL_STORAGE_START) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                isStoragePermissionGranted = true;
            }
            // Marked pending before handling, so that if the fragment has no activity at this
            // moment, onAttach handles the result later.
            isPermissionRequestPending = true;

            handlePermissionResult();

        }
    }

    /**
     * Outcome of the code-19 storage request, read by handlePermissionResult.
     */
    private boolean isStoragePermissionGranted = false;


    private boolean isCameraPermissionGranted = false;

    private boolean isPermissionRequestPending = false;

    /**
     * Replays a storage result that arrived while no activity was attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (isPermissionRequestPending) {
            handlePermissionResult();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Updates the bottom gallery after the code-19 answer. When access was granted it shows the
     * strip, unless a draft or post is open, and loads the gallery; otherwise it shows the "open
     * permission" block. It clears the pending flag only after running, and returns early with the
     * flag still set when there is no activity.
     */
    private void handlePermissionResult() {
        if (getActivity() == null) {

            return;
        }

        if (isStoragePermissionGranted) {
            // 存储权限已授予，可以进行相关操作
            if (isShowPhoto) {
                if (binding != null) {
                    binding.llBottomPhoto.setVisibility(View.VISIBLE);
                }


            }


            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    useCamera = true;
                } else {
                    useCamera = false;
                }


                loadImageForSdCard();
                binding.rvPhoto.setVisibility(View.VISIBLE);
                binding.clNoPermmiss.setVisibility(View.GONE);
            } else {
                binding.rvPhoto.setVisibility(View.GONE);
                binding.clNoPermmiss.setVisibility(View.VISIBLE);
            }

            loadImageForSdCard();

        } else {

            binding.rvPhoto.setVisibility(View.GONE);
            binding.clNoPermmiss.setVisibility(View.VISIBLE);
        }

        isPermissionRequestPending = false;
    }


    /**
     * Starts a publish or save. With pictures, a loading dialog matching uploadType is shown and
     * the presenter uploads ImageList, and finishLoadPic continues once all have URLs. Without
     * pictures, it goes straight to sendMsg or saveDraft. The keyboard is hidden first.
     */
    private void uploadImgFirst() {
        hideKeyboard(binding.dynamicContent.getLastFocusEdit());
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
     * Merges results from the pickers and editors started here. Album and camera pictures are
     * added as pending uploads, skipping paths already attached, and the selection and strip are
     * refreshed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 检查相册选择图片成功
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            syncSelect(images);
            for (int i = 0; i < images.size(); i++) {


                ImageUploadData imageUploadData = new ImageUploadData();
                imageUploadData.path = images.get(i);
                imageUploadData.status = 0;
                imageUploadData.position = getSelectPostion(images.get(i));
                boolean isContains = false;
                // Keeps each path only once. For example, if /a is attached and the picker returns
                // /a and /b, only /b is added.
                for (int j = 0; j < ImageList.size(); j++) {
                    if (ImageList.get(j).path.equals(images.get(i))) {
                        isContains = true;
                    }
                }
                if (!isContains) {
                    ImageList.add(imageUploadData);
                }


            }
            loadImageData(imageAdapater, binding.rlvDynamicPic, 1);
            resetPhotoSelect();
        }
        // A screen opened with code 100 caused a refresh of the host's draft list.
        if (requestCode == 100) {
            getDraftsList();
        }

        // The vote editor returns result code 100 with the vote under "votedata", which replaces
        // any vote shown.
        if (requestCode == 101 && resultCode == 100) {

            votedata = (VoteSetData) data.getSerializableExtra("votedata");

            setVoteData(votedata);

        }
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                //插入到系统图库

                getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(mPhotoPath))));

                ArrayList<String> images = new ArrayList<>();
                images.add(mPhotoPath);
                for (int i = 0; i < images.size(); i++) {


                    ImageUploadData imageUploadData = new ImageUploadData();
                    imageUploadData.path = images.get(i);
                    imageUploadData.status = 0;

                    boolean isContains = false;
                    for (int j = 0; j < ImageList.size(); j++) {
                        if (ImageList.get(j).path.equals(images.get(i))) {
                            isContains = true;
                        }
                    }
                    if (!isContains) {
                        ImageList.add(imageUploadData);
                    }


                }
                loadImageData(imageAdapater, binding.rlvDynamicPic, 1);
                loadImageForSdCard();
            }
        }
        // The game picker answers with result code 101 and the chosen id and name, which link the
        // game.
        if (requestCode == RELEVANCE_GAME && resultCode == 101) {
            if (data != null) {
                String id = data.getStringExtra("id");
                String name = data.getStringExtra("name");
                binding.tvGameName.setText(name);
                binding.tvGameName.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
                binding.clDynamicGame.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
                binding.ivGame.setImageResource(R.mipmap.send_game_select);
                tvGAmeID1 = id;
                tvGameName1 = name;
            }
        }

    }


    /**
     * For the host activity to call once storage access may have changed. When granted, it updates
     * the camera tile and reloads and shows the gallery; otherwise it does nothing.
     */
    public void getNewPhoto() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                useCamera = true;
            } else {
                useCamera = false;
            }
            resetPhotoSelect();
            loadImageForSdCard();
            binding.rvPhoto.setVisibility(View.VISIBLE);
            binding.clNoPermmiss.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the emoji panel views in the inflated layout, each of which may be absent and is then
     * skipped. It wires the toggle, delete and close buttons and builds the pages and tabs. The
     * remote emoji listener is registered before the pages are built.
     */
    private void initEmojiView() {
        View rootView = binding.getRoot();

        emojiViewLayout = (RelativeLayout) rootView.findViewById(R.id.emojiViewLayout);
        ll_mainEmojiBtn = (LinearLayout) rootView.findViewById(R.id.ll_mainEmojiBtn);
        mainEmojiBtn = (ImageView) rootView.findViewById(R.id.mainEmojiBtn);
        smileyIndicator = (MagicIndicator) rootView.findViewById(R.id.smiley_indicator);
        settingsPager = (ViewPager) rootView.findViewById(R.id.settings_pager);
        emojiDelImg = (ImageView) rootView.findViewById(R.id.emoj_delete);
        emojiSendTv = (TextView) rootView.findViewById(R.id.emoj_send);
        layoutDelete = (LinearLayout) rootView.findViewById(R.id.layout_delete);

        if (ll_mainEmojiBtn != null) {
            ll_mainEmojiBtn.setOnClickListener(v -> {
                toggleEmoji();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        if (emojiDelImg != null) {
            emojiDelImg.setOnClickListener(v -> {
                EditText curEditText = binding.dynamicContent.getCurFocusEdit();
                if (curEditText != null) {
                    // Deletes backwards in the focused text box, treating an emoji as one unit as
                    // SmileAddAction decides.
                    SmileAddAction.deleteString(curEditText);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        if (emojiSendTv != null) {
            emojiSendTv.setOnClickListener(v -> {
                toggleEmoji();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        loadNetworkEmojiData();

        initEmojiViewPager();
        initEmojiMagicIndicator();
    }

    /**
     * Opens or closes the emoji panel. Opening hides the keyboard first, because the keyboard-show
     * listener would close the panel again, and hides the photo strip. Closing restores the strip
     * and refocuses the text box, then shows the keyboard 150 ms later once focus has settled.
     */
    private void toggleEmoji() {
        if (emojiViewLayout == null || ll_mainEmojiBtn == null) {
            return;
        }

        if (!isEmojiVisible) {
            EditText curEditText = binding.dynamicContent.getCurFocusEdit();
            if (curEditText != null) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(curEditText.getWindowToken(), 0);
            }

            emojiViewLayout.setVisibility(View.VISIBLE);
            mainEmojiBtn.setImageResource(R.mipmap.iv_emo_input_keyboard_grey);
            isEmojiVisible = true;
            binding.llBottomPhoto.setVisibility(View.GONE);
            binding.rvPhoto.setVisibility(View.GONE);
        } else {
            hideEmojiPanel();

            // 重新请求焦点和显示键盘
            EditText curEditText = binding.dynamicContent.getCurFocusEdit();
            if (curEditText != null && getActivity() != null) {
                // 先请求焦点，然后延迟显示键盘，确保焦点已经获取
                curEditText.requestFocus();
                curEditText.postDelayed(() -> {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(curEditText, InputMethodManager.SHOW_IMPLICIT);
                    }
                }, 150);
            }
        }
    }

    /**
     * 隐藏表情面板并恢复图片选择器
     */
    private void hideEmojiPanel() {
        // Returns at once when the panel is already closed, so callers can call it whenever the
        // keyboard appears.
        if (!isEmojiVisible) {
            return;
        }
        emojiViewLayout.setVisibility(View.GONE);
        mainEmojiBtn.setImageResource(R.mipmap.iv_emo_input_face_grey);
        isEmojiVisible = false;

        // 恢复底部图片选择器显示（先显示容器，再根据权限显示 rvPhoto）
        binding.llBottomPhoto.setVisibility(View.VISIBLE);
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            binding.rvPhoto.setVisibility(View.VISIBLE);
            binding.clNoPermmiss.setVisibility(View.GONE);
        } else {
            // 没有权限时显示"打开权限"按钮
            binding.clNoPermmiss.setVisibility(View.VISIBLE);
            binding.rvPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * One six-column grid page for each entry of the shared emoji list whose type is not 1. Each
     * grid inserts its emoji into the rich editor. The page order must match getNetworkEmojiDataAt
     * and the tab count.
     */
    private void initEmojiViewPager() {
        if (settingsPager == null) {
            return;
        }

        gridViewLists.clear();

        for (int i = 0; i < SmileyParser.mAllSmileyDataList.size(); i++) {
            SmileyData smileyData = SmileyParser.mAllSmileyDataList.get(i);
            if (smileyData.type != 1) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.emojigridw, null);
                GridView radioGroup = view.findViewById(R.id.gridview);
                radioGroup.setNumColumns(6);
                radioGroup.setAdapter(new SimleyAdapter(getContext(), smileyData.flag));
                new SmileAddAction().addAction(smileyData.flag, radioGroup, binding.dynamicContent, 0);
                gridViewLists.add(radioGroup);
            }
        }

        settingsPager.setAdapter(new EmotionPagerAdapter(gridViewLists));
    }

    /**
     * Builds the emoji tabs over the pager. The count uses the same type-not-1 filter as the
     * pages, and each tab shows its set's cover picture at 40 dp, or the set's flag text when
     * there is no cover.
     */
    private void initEmojiMagicIndicator() {
        if (smileyIndicator == null || settingsPager == null) {
            return;
        }

        smileyIndicator.setBackgroundResource(R.drawable.round_xs_indicator_gray_bg);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                int count = 0;
                for (SmileyData data : SmileyParser.mAllSmileyDataList) {
                    if (data.type != 1) {
                        count++;
                    }
                }
                return count;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SmileyData smileyData = getNetworkEmojiDataAt(index);

                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#525252"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#f5f5f5"));


                if (smileyData != null && smileyData.bitmapCover != null) {
                    int size = UIUtil.dip2px(context, 40);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(smileyData.bitmapCover, size, size, true);
                    Drawable drawable = new BitmapDrawable(context.getResources(), scaledBitmap);
                    drawable.setBounds(0, 0, size, size);
                    simplePagerTitleView.setCompoundDrawables(drawable, null, null, null);
                } else if (smileyData != null) {
                    simplePagerTitleView.setText(smileyData.flag);
                }

                simplePagerTitleView.setOnClickListener(v -> {
                    settingsPager.setCurrentItem(index);
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = UIUtil.dip2px(context, 47);
                float borderWidth = UIUtil.dip2px(context, 0);
                // With a 0 border, the line is the full 47 dp navigator height, a rounded
                // highlight block behind the selected tab.
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                float radius = UIUtil.dip2px(context, 12);
                indicator.setCornerRadii(radius, radius, 0, 0);
                indicator.setYOffset(borderWidth);
                indicator.setXOffset(borderWidth);
                indicator.setColors(Color.parseColor("#EBEBEB"));
                return indicator;
            }
        });

        smileyIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        // A 5 dp transparent divider separates the tabs.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getContext(), 5);
            }
        });

        // The pager's page changes drive the tab highlight with an overshoot animation over 300
        // ms.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(smileyIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);

        settingsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Maps a tab index to its emoji set by counting only entries whose type is not 1, matching the
     * page order. For types [1,0,2], index 0 gives the second entry and index 1 the third. Out of
     * range gives null.
     */
    private SmileyData getNetworkEmojiDataAt(int index) {
        int currentIndex = 0;
        for (SmileyData data : SmileyParser.mAllSmileyDataList) {
            if (data.type != 1) {
                if (currentIndex == index) {
                    return data;
                }
                currentIndex++;
            }
        }
        return null;
    }

    /**
     * Registers for remote config. When its emoji list is ready and not empty, one extra page is
     * built and added. The loaded flag makes later callbacks return at once, and build errors are
     * caught and leave the panel as it was.
     */
    private void loadNetworkEmojiData() {
        EmoConfigManager.getInstance().addOnDataReadyListener(new EmoConfigManager.OnDataReadyListener() {
            @Override
            public void onDataReady(GlobalConfigData configData) {
                if (networkEmojiLoaded) {
                    return;
                }

                List<List<CatfaceDTO>> emojiList = configData.getEmoji();
                if (emojiList == null || emojiList.isEmpty()) {
                    return;
                }

                try {
                    List<SmileyData> smileyDataList = buildNetworkSmileyData(emojiList);
                    if (smileyDataList != null && !smileyDataList.isEmpty()) {
                        addNetworkEmojiTabs(smileyDataList);
                        networkEmojiLoaded = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Merges every group of remote emoji into one set with type 2. For each entry with a tag, it
     * records the tag, a local file path or the URL when no local copy exists, and a 60x60 bitmap
     * when the file decodes. The first picture becomes the tab cover. It returns null when there
     * is nothing to show.
     */
    private List<SmileyData> buildNetworkSmileyData(List<List<CatfaceDTO>> emojiList) {
        if (emojiList == null || emojiList.isEmpty()) {
            return null;
        }

        List<CatfaceDTO> allEmojis = new ArrayList<>();
        for (List<CatfaceDTO> group : emojiList) {
            if (group != null) {
                allEmojis.addAll(group);
            }
        }

        if (allEmojis.isEmpty()) {
            return null;
        }

        List<SmileyData> result = new ArrayList<>();

        SmileyData mSmileyData = new SmileyData();
        mSmileyData.flag = "表情";
        mSmileyData.type = 2;

        for (CatfaceDTO emoji : allEmojis) {
            if (emoji == null) {
                continue;
            }

            String tag = emoji.getEmotag();
            String imgUrl = emoji.getEmoimg();

            if (TextUtils.isEmpty(tag)) {
                continue;
            }

            mSmileyData.mSmileyTexts.add(tag);

            // Falls back to the URL when no local copy is known. BitmapFactory.decodeFile then
            // returns null for it, so that emoji has no bitmap, while its tag and path are still
            // recorded.
            String localPath = EmoConfigManager.getInstance().getLocalEmoImgPath(imgUrl);
            if (localPath == null) {
                localPath = imgUrl;
            }

            mSmileyData.mSmileyPicPaths.add(localPath);

            SmileyPicType smileyPicType = new SmileyPicType();
            smileyPicType.type = 1;
            smileyPicType.path = localPath;
            smileyPicType.url = imgUrl;

            try {
                Bitmap bitmap = BitmapFactory.decodeFile(localPath);
                if (bitmap != null) {
                    if (SmileyParser.getInstance() != null) {
                        bitmap = SmileyParser.ZoomToFixShape(bitmap, 60, 60);

                    }
                    smileyPicType.bitmap = bitmap;
                    mSmileyData.mSmileyToShow.put(tag, smileyPicType.bitmap);
                }
            } catch (Exception e) {
            }

            mSmileyData.mSmileyToRes.put(tag, smileyPicType);
        }

        if (!mSmileyData.mSmileyPicPaths.isEmpty()) {
            String firstPicPath = mSmileyData.mSmileyPicPaths.get(0);
            try {
                Bitmap coverBitmap = BitmapFactory.decodeFile(firstPicPath);
                if (coverBitmap != null) {
                    if (SmileyParser.getInstance() != null) {
                        coverBitmap = SmileyParser.ZoomToFixShape(coverBitmap, 60, 60);

                    }
                    mSmileyData.bitmapCover = coverBitmap;
                }
            } catch (Exception e) {
            }
        }

        result.add(mSmileyData);
        return result;
    }

    /**
     * Appends remote sets to the shared static emoji list, skipping any flag already there.
     * Because the list outlives this screen, a second opening finds the set present and
     * initEmojiViewPager has already built its page. For each new set it adds a grid page, then
     * notifies the pager and tabs and makes the parser rebuild its pattern so the new tags are
     * recognised.
     */
    private void addNetworkEmojiTabs(List<SmileyData> newEmojiList) {
        if (newEmojiList == null || newEmojiList.isEmpty()) {
            return;
        }

        int originalCount = SmileyParser.mAllSmileyDataList.size();

        for (SmileyData newEmoji : newEmojiList) {
            boolean exists = false;
            for (SmileyData existing : SmileyParser.mAllSmileyDataList) {
                if (existing.flag != null && existing.flag.equals(newEmoji.flag)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                SmileyParser.mAllSmileyDataList.add(newEmoji);

                View view = LayoutInflater.from(getContext()).inflate(R.layout.emojigridw, null);
                GridView radioGroup = view.findViewById(R.id.gridview);
                radioGroup.setNumColumns(6);
                radioGroup.setAdapter(new SimleyAdapter(getContext(), newEmoji.flag));
                new SmileAddAction().addAction(newEmoji.flag, radioGroup, binding.dynamicContent, 0);
                gridViewLists.add(radioGroup);
            }
        }

        // Views are refreshed only when something was actually added.
        if (SmileyParser.mAllSmileyDataList.size() > originalCount) {
            if (settingsPager != null) {
                PagerAdapter adapter = settingsPager.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                if (smileyIndicator != null) {
                    IPagerNavigator navigator = smileyIndicator.getNavigator();
                    if (navigator instanceof CommonNavigator) {
                        ((CommonNavigator) navigator).notifyDataSetChanged();
                    }
                }

                SmileyParser smileyParser = SmileyParser.getInstance();
                if (smileyParser != null) {
                    smileyParser.updatePattern();
                }
            }
        }
    }

    /**
     * Pages the emoji grids directly as views. It keeps the caller's list object, so pages
     * appended to gridViewLists count after notifyDataSetChanged. Each page's object is its
     * GridView, which isViewFromObject compares by identity.
     */
    private static class EmotionPagerAdapter extends PagerAdapter {
        private List<GridView> gridViewList;

        public EmotionPagerAdapter(List<GridView> gridViewList) {
            this.gridViewList = gridViewList;
        }

        @Override
        public int getCount() {
            return gridViewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(gridViewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(gridViewList.get(position));
            return gridViewList.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }


    /**
     * Removes the keyboard height listener and closes dialogs that could still be showing, so they
     * do not outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Keyboard1Utils.unregisterKeyboardHeightListener(getActivity());
        if(statusDialogFragment != null) {
            statusDialogFragment.dismiss();
        }
        if(uploadDialog != null) {
            uploadDialog.dismiss();
        }
    }


    /**
     * These lifecycle overrides only forward visibility changes to the analytics helper after the
     * default behaviour.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);

    }

}
