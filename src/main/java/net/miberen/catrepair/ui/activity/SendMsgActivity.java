/*
 * Runs a compose screen with two tabs: a short post (type 1) and a titled article (type 2). Each
 * tab keeps its own topic, game, image and vote state in paired fields ending in 1 and 2. Button
 * handlers read that state, join image urls and vote fields into strings, and pass them to
 * imp.PostpostData to publish or to NetThread.saveDraft to store a draft. NetThread replies come
 * back through myHandler, keyed by message code, and are parsed on the main thread; image uploads
 * report back through uploadpic, and a finished publish arrives at FinishThis. A draft id from the
 * intent triggers getDraftDetail, whose reply refills the matching tab, while back navigation
 * always goes through showSaveDraftDialog.
 */
package net.miberen.catrepair.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.google.gson.Gson;
import com.sendtion.xrichtext.RichTextEditor;
import com.renlaria.fragmentation.SupportActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.VoteShowListAdapter;
import net.miberen.catrepair.data.ImageUploadData;
import net.miberen.catrepair.data.SendMsgResult;
import net.miberen.catrepair.data.drafts.DraftDetailData;
import net.miberen.catrepair.data.drafts.DraftsListData;
import net.miberen.catrepair.data.drafts.SaveDraftData;
import net.miberen.catrepair.data.topic.TopicTypeData;
import net.miberen.catrepair.data.vote.VoteSetData;
import net.miberen.catrepair.data.vote.VoteShowData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivitySendmsgBinding;
import net.miberen.catrepair.emoji.SmileyParser;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.BitmapUtil;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.ItemDragTouchHelperCallback;
import net.miberen.catrepair.ui.activity.vote.VoteEditorActivity;
import net.miberen.catrepair.ui.dialog.CustomDoubleButtomDialog;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.ui.dialog.SaveDraftDialog;
import net.miberen.catrepair.ui.dialog.SquareGamesDialogFragment;
import net.miberen.catrepair.ui.dialog.SquareTopicAddDialogFragment;
import net.miberen.catrepair.ui.dialog.SquareTopicsDialogFragment;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.Keyboard1Utils;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.view.ImageAdapater;
import net.miberen.catrepair.view.OnDoubleClickListener;
import net.miberen.catrepair.view.postview.SquarePostImp;
import net.miberen.catrepair.view.postview.SquarePostView;
import net.miberen.catrepair.view.postview.data.PostType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendMsgActivity  extends SupportActivity implements SquarePostView{

    /**
     * View binding inflated in onCreate. Every view access below goes through it, so no method
     * that touches views may run before setContentView.
     */
    private ActivitySendmsgBinding binding;

    /**
     * Base picker request code. 17 fills the post image grid, 18 picks the single article cover
     * and 19 inserts images into the article editor; onActivityResult tells them apart by these
     * offsets.
     */
    private int REQUEST_CODE=17;

    /**
     * Adapter for the vote preview list. setVoteData replaces it each time a vote is set or
     * restored.
     */
    private VoteShowListAdapter voteAdapter;

    /**
     * Current tab: 1 for the post editor, 2 for the article editor. Publishing, saving a draft,
     * the exit check and uploadpic all branch on it. showDyanmic and showArticle set it, and so
     * does a restored draft.
     */
    private int type = 1;//1动态 2文章
    /**
     * Game ids use "0" as the no-game marker. saveDraft and showSaveDraftDialog test for it, and
     * the game dialog's cancel and close callbacks reset to it.
     */
    private String tvGAmeID1="0";//游戏id
    private String tvGAmeID2="0";//游戏id
    private String tvGameName1="";//游戏名称
    private String tvGameName2="";//游戏名称
    /**
     * Topic ids start null. onCreate fills tvTopicID1 from the intent or with a built-in default,
     * while tvTopicID2 stays null until the article topic dialog or a restored draft sets it.
     * Sending on either tab requires a non-empty id.
     */
    private String tvTopicID1;//话题id
    private String tvTopicID2;//话题id
    private String tvTopicName1;//话题名称
    private String tvTopicName2;//话题名称
    private ImageAdapater imageAdapater;
    /**
     * Post images in grid order. Each path is the local file handed to imp, and uploadpic fills
     * imgurl and sets status 1 when that path reports back. The picker limits and the placeholder
     * rule in buildImageData keep it at nine or fewer.
     */
    private ArrayList<ImageUploadData> ImageList = new ArrayList<ImageUploadData>();
    /**
     * Id of the draft being edited. When isDrafts is "1", it is passed to imp.setUniqueKey before
     * publishing.
     */
    private String draftId = "";
    /**
     * Article cover state: path is the local file, imgurl the uploaded url, status 0 while pending
     * and 1 once uploaded. Only status 1 with a non-empty url is sent or saved.
     */
    ImageUploadData articlepicpath = new ImageUploadData();
    /**
     * Request code for the storage permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private int pageSize = 50;
    /**
     * Passed to imp.setOpenType in initView; onCreate overwrites it from the "openType" extra,
     * which may leave it null.
     */
    private String openType = "1";
    /**
     * "1" when the screen edits an existing draft; read from the extra spelled "drafrts", both on
     * create and on a new intent.
     */
    private String isDrafts = "0";
    private String playtime;
    private String playstatus;
    /**
     * Touch-down coordinates for each editor. They tell a tap from a drag: movement of more than
     * 10 px on either axis counts as a drag.
     */
    float downx,downy,downx_article,downy_article;
    /**
     * True while the current touch on the post editor still counts as a tap; ACTION_UP opens the
     * keyboard only then. The _article flag does the same for the article editor.
     */
    boolean isopeninput = false;
    boolean isopeninput_article = false;
    /**
     * Created and attached in initView. It receives picked images through readImageUploadDatas,
     * keeps the lookup read by getHashMap and is handed the publish fields in PostpostData,
     * reporting back through the SquarePostView callbacks.
     */
    SquarePostImp imp;
    /**
     * 1 when saving from the exit dialog, where success shows a toast and finishes. 2 when saving
     * from the draft buttons, where success clears the current tab and keeps the screen open.
     */
    private int saveDraftType = 1;
    /**
     * "0" opens on the post tab and "1" on the article tab. Any other value, including a missing
     * extra, leaves the tabs as inflated with type still 1.
     */
    private String defaultType = "0";// 0动态 1文章

    /**
     * Display rows for the vote preview, refilled from votedata by getShowList. The adapter is
     * handed this same list object.
     */
    private List<VoteShowData> voteShowDataList = new ArrayList<>();
    /**
     * Vote attached to the current post, or null. The vote editor result and a restored draft set
     * it; the vote delete buttons and a successful save from the draft buttons clear it.
     */
    private VoteSetData votedata;
    /**
     * Upper limit on selections in multi-choice mode, taken from the vote's num.
     */
    private int voteMaxSelect = 0;

    /**
     * Receives NetThread replies on the main thread. Each message carries the response text under
     * "json", and msg.what is the code given with the request: 20 for draft detail, 1000 for a
     * draft save, 1001 for the draft list.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply can arrive after the user has left, so a finishing or destroyed activity
            // drops it without touching views.
            if(isFinishing() || isDestroyed()) {
                return;
            }
            Bundle bundle;
            switch (msg.what) {
                // Code 0 is read and then ignored.
                case 0:
                    bundle = msg.getData();
                    String result0 = bundle.getString("json");
                    break;
                case 20:
                    bundle = msg.getData();
                    result0 = bundle.getString("json");
                    parseDetailJson(result0);
                    break;
                case 1000:
                    bundle = msg.getData();
                    result0 = bundle.getString("json");
                    parseJson(result0);
                    break;
                case 1001:
                    bundle = msg.getData();
                    result0 = bundle.getString("json");
                    parseDraftJson(result0);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this,R.color.transparent);
        binding =  ActivitySendmsgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Any of these extras may be missing. Then draftId, isDrafts and defaultType stay null,
        // which the later checks tolerate because they test for null or call equals on the
        // literal.
        draftId = getIntent().getStringExtra("id");
        openType = getIntent().getStringExtra("openType");
        isDrafts = getIntent().getStringExtra("drafrts");
        defaultType = getIntent().getStringExtra("defaultType");
        // Game name and id are taken only when present and non-empty; otherwise the fields keep ""
        // and "0".
        if(getIntent().getStringExtra("gameName") != null && !"".equals(getIntent().getStringExtra("gameName"))){
            tvGameName1 = getIntent().getStringExtra("gameName");
        }
        if(getIntent().getStringExtra("gameId")!=null && !"".equals(getIntent().getStringExtra("gameId"))){
            tvGAmeID1 = getIntent().getStringExtra("gameId");
        }
        String topicId = getIntent().getStringExtra("topicId");
        String topicName = getIntent().getStringExtra("topicName");
        // initView wires the listeners and, when draftId is set, requests the draft. That reply
        // goes through myHandler after onCreate returns, so initEmoji below has already set up
        // SmileyParser before restored text passes through it.
        initView();
        initEmoji();
        // An intent topic takes precedence. Without one, the post tab is preselected with a fixed
        // default topic id and name, so a fresh post can be sent without opening the topic dialog.
        if(topicId!=null && !"".equals(topicId)){
            tvTopicName1 = topicName;
            tvTopicID1 = topicId;
            binding.tvTopic.setText(tvTopicName1);
            binding.tvTopic.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
            binding.clDynamicTopic.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
            binding.ivTopic.setImageResource(R.mipmap.send_topic_select);
        }else{
            tvTopicName1 = "闲聊";
            tvTopicID1 = "449";
            binding.tvTopic.setText(tvTopicName1);
            binding.tvTopic.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
            binding.clDynamicTopic.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
            binding.ivTopic.setImageResource(R.mipmap.send_topic_select);
        }

        // Fetches the user's drafts only to show their count on the drafts badge (message 1001).
        getDraftsList();

        // Chooses the starting tab. showDyanmic and showArticle also set type, which decides what
        // the send and save buttons read.
        if("0".equals(defaultType)){
            showDyanmic();
        }else if("1".equals(defaultType)){
            showArticle();
        }
        // Highlights the post tab's game chip when the intent supplied a game name.
        if(tvGameName1!=null && !"".equals(tvGameName1)){
            binding.tvGameName.setText(tvGameName1);
            binding.tvGameName.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
            binding.clDynamicGame.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
            binding.ivGame.setImageResource(R.mipmap.send_game_select);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses this instance for another draft. initView runs again, which creates a new imp,
        // reattaches every listener and, when the new id is non-empty, requests that draft.
        // openType, defaultType and the game and topic extras are not reread.
        draftId = intent.getStringExtra("id");
        isDrafts = intent.getStringExtra("drafrts");
        initView();
    }

    private void initView(){
        // Sets the body container height to the visible window frame height measured now (bottom
        // minus top). For example, a frame from 80 to 2340 gives 2260 px.
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = r.bottom - r.top;
        ViewGroup.LayoutParams layoutParams = binding.clBody.getLayoutParams();
        layoutParams.height = screenHeight;
        // The back arrow and system back share showSaveDraftDialog, so leaving with content always
        // offers to save it.
        binding.ivBack.setOnClickListener(v->{
            showSaveDraftDialog();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Switching tabs hides the keyboard first, so it does not stay over an editor that is
        // about to be hidden.
        binding.tvDynamic.setOnClickListener(v->{
            closeKeyboard();
            showDyanmic();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvSendArticles.setOnClickListener(v->{
            closeKeyboard();
            showArticle();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Returns under request code 100. onActivityResult then refreshes the draft count whatever
        // the result code.
        binding.clDrafts.setOnClickListener(v->{
            Intent intent = new Intent(SendMsgActivity.this,DraftsListActivity.class);
            startActivityForResult(intent,100);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Each initView call builds a fresh helper. attachView registers this activity as the
        // SquarePostView that receives toasts, upload results and FinishThis.
        imp = new SquarePostImp(SendMsgActivity.this);
        imp.attachView(this);
        imp.RequestNetData();

        // Uses the openType value read in onCreate.
        imp.setOpenType(openType);

        // Post-tab topic picker. Its callbacks write tvTopicID1 and tvTopicName1 and restyle the
        // chip as selected.
        binding.clDynamicTopic.setOnClickListener(v->{
            SquareTopicsDialogFragment square_topics = new SquareTopicsDialogFragment(SendMsgActivity.this);
            square_topics.setOnItemClickListener(new SquareTopicsDialogFragment.OnItemClickListener() {
                @Override
                public void onClosePopwindow() {
                    tvTopicID1 = "0";
                    tvTopicName1 = "";
                }

                @Override
                public void onClickOKPop(String topicID, String topicTitleName, String topicTypeName) {
                    binding.tvTopic.setText(topicTitleName);
                    binding.tvTopic.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
                    binding.clDynamicTopic.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
                    binding.ivTopic.setImageResource(R.mipmap.send_topic_select);
                    tvTopicID1 = topicID;
                    tvTopicName1 = topicTitleName;
                }

                // Creating a new topic opens a second dialog; the category id it submits becomes
                // the topic id and the typed text the topic name.
                @Override
                public void onClickAddTopic(List<TopicTypeData> topicTypeDataList) {
                    SquareTopicAddDialogFragment dialog = new SquareTopicAddDialogFragment();
                    dialog.setTopicTypeDataList(topicTypeDataList);
                    dialog.setListener(new SquareTopicAddDialogFragment.Listener() {
                        @Override
                        public void submitTopic(String categoryId, String topic, String categoryText) {
                            binding.tvTopic.setText(topic);
                            binding.tvTopic.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
                            binding.clDynamicTopic.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
                            binding.ivTopic.setImageResource(R.mipmap.send_topic_select);
                            tvTopicID1 = categoryId;
                            tvTopicName1 = topic;
                        }
                    });
                    // Shown through runOnUiThread so the fragment transaction runs on the main
                    // thread even if the callback arrives elsewhere.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.show(getSupportFragmentManager(), "");
                        }
                    });

                }
            });
            square_topics.show(getSupportFragmentManager(),"");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Article-tab topic picker. It mirrors the post tab but writes the fields ending in 2, and
        // OnDoubleClickListener filters repeated taps.
        binding.clArticlesTopic.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SquareTopicsDialogFragment square_topics = new SquareTopicsDialogFragment(SendMsgActivity.this);
                square_topics.setOnItemClickListener(new SquareTopicsDialogFragment.OnItemClickListener() {
                    @Override
                    public void onClosePopwindow() {
                        tvTopicID2 = "0";
                        tvTopicName2 = "";
                    }

                    @Override
                    public void onClickOKPop(String topicID, String topicTitleName, String topicTypeName) {
                        binding.tvArticlesTopic.setText(topicTitleName);
                        binding.tvArticlesTopic.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
                        binding.clArticlesTopic.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
                        binding.ivArticlesTopic.setImageResource(R.mipmap.send_topic_select);
                        tvTopicID2 = topicID;
                        tvTopicName2 = topicTitleName;

                    }

                    @Override
                    public void onClickAddTopic(List<TopicTypeData> topicTypeDataList) {
                        SquareTopicAddDialogFragment dialog = new SquareTopicAddDialogFragment();
                        dialog.setTopicTypeDataList(topicTypeDataList);
                        dialog.setListener(new SquareTopicAddDialogFragment.Listener() {
                            @Override
                            public void submitTopic(String categoryId, String topic, String categoryText) {
                                binding.tvArticlesTopic.setText(topic);
                                binding.tvArticlesTopic.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
                                binding.clArticlesTopic.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
                                binding.ivArticlesTopic.setImageResource(R.mipmap.send_topic_select);
                                tvTopicID2 = categoryId;
                                tvTopicName2 = topic;

                            }
                        });
                        dialog.show(getSupportFragmentManager(), "");
                    }
                });
                square_topics.show(getSupportFragmentManager(),"");
            }
        });

        // Game picker for the post tab. Cancel restores the unselected chip and the "0" id; a pick
        // stores the chosen id and name and highlights the chip.
        binding.clDynamicGame.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SquareGamesDialogFragment square_games = new SquareGamesDialogFragment(SendMsgActivity.this);
                square_games.setOnItemClickListener(new SquareGamesDialogFragment.OnItemClickListener() {
                    @Override
                    public void onClosePopwindow() {
                        tvGAmeID1 = "0";
                        tvGameName1 = "";
                    }

                    @Override
                    public void onClickCancel() {
                        binding.tvGameName.setText("关联游戏");
                        binding.tvGameName.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_relevance_title));
                        binding.clDynamicGame.setBackgroundResource(R.drawable.bg_sendmsg_relevance);
                        binding.ivGame.setImageResource(R.mipmap.send_game);
                        tvGAmeID1 = "0";
                        tvGameName1 = "";
                    }

                    @Override
                    public void onClickOKPop(String gameID, String gameName) {
                        binding.tvGameName.setText(gameName);
                        binding.tvGameName.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
                        binding.clDynamicGame.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
                        binding.ivGame.setImageResource(R.mipmap.send_game_select);
                        tvGAmeID1 = gameID;
                        tvGameName1 = gameName;
                    }


                });
                square_games.show(getSupportFragmentManager(),"");
            }
        });
        // Game picker for the article tab, same rules as the post tab but on the fields ending in
        // 2.
        binding.clArticlesGame.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SquareGamesDialogFragment square_games = new SquareGamesDialogFragment(SendMsgActivity.this);
                square_games.setOnItemClickListener(new SquareGamesDialogFragment.OnItemClickListener() {
                    @Override
                    public void onClosePopwindow() {
                        tvGAmeID2 = "0";
                        tvGameName2 = "";

                    }

                    @Override
                    public void onClickCancel() {
                        binding.tvArticlesGameName.setText("关联游戏");
                        binding.tvArticlesGameName.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_relevance_title));
                        binding.clArticlesGame.setBackgroundResource(R.drawable.bg_sendmsg_relevance);
                        binding.ivArticlesGame.setImageResource(R.mipmap.send_game);
                        tvGAmeID2 = "0";
                        tvGameName2 = "";
                    }

                    @Override
                    public void onClickOKPop(String gameID, String gameName) {
                        binding.tvArticlesGameName.setText(gameName);
                        binding.tvArticlesGameName.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
                        binding.clArticlesGame.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
                        binding.ivArticlesGame.setImageResource(R.mipmap.send_game_select);
                        tvGAmeID2 = gameID;
                        tvGameName2 = gameName;

                    }

                });
                square_games.show(getSupportFragmentManager(),"");
            }
        });
        // Both tabs open the same vote editor with request code 101. An existing vote is passed in
        // only when it has a non-empty title, so otherwise the editor starts blank.
        binding.clDynamicVote.setOnClickListener(view -> {

            Intent intent = new Intent(this, VoteEditorActivity.class);
            if(votedata!=null && votedata.getTitle()!=null && !"".equals(votedata.getTitle())){
                intent.putExtra("votedata", votedata);
            }
            startActivityForResult(intent,101);
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.clArticlesVote.setOnClickListener(view -> {

            Intent intent = new Intent(this, VoteEditorActivity.class);
            if(votedata!=null && votedata.getTitle()!=null && !"".equals(votedata.getTitle())){
                intent.putExtra("votedata", votedata);
            }
            startActivityForResult(intent,101);
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Cover picker: one image, request code 18. When storage permission is missing, the
        // rationale dialog shows instead of the picker.
        binding.rlvArticlePic.setOnClickListener(view -> {
            final ArrayList<String> mSelectPath = new ArrayList<>();
            if (verifyStoragePermissions(SendMsgActivity.this)) {
                ImageSelectorUtils.openPhoto(SendMsgActivity.this, REQUEST_CODE+1, false, 1, mSelectPath);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Builds the image grid and its drag support before any draft reply can fill it.
        initloadimgs();
        // Publish. Both tabs follow the same order: set the draft key, require a topic and a body,
        // join images and vote fields, then call PostpostData with an empty anonymity flag.
        binding.tvSend.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A draft being published passes its id to imp; a new post passes an empty key.
                if("1".equals(isDrafts)){
                    if(imp!=null){
                        imp.setUniqueKey(draftId);
                    }
                }else{
                    if(imp!=null){
                        imp.setUniqueKey("");
                    }
                }
                // Post tab: game id 1, empty title, body from the post editor, type "1", and
                // images from the grid.
                if(type == 1){
                    if(tvTopicID1!=null && !tvTopicID1.isEmpty()){
                        String draftData = getDraftData();
                        // Body text comes from the post editor. An empty body stops here with a
                        // toast and nothing is sent.
                        if(draftData.isEmpty()){
                            GlobalStatistics.showToast("请添加正文内容！");
                            return;
                        }
                        String draftJsonData = getDraftJsonData();
                        String imgurl = "";
                        // Uploaded urls are comma-joined in grid order. For example, entries with
                        // urls u1, u2 and u3 give "u1,u2,u3".
                        for(int i= 0;i<ImageList.size();i++){
                            if(imgurl.isEmpty()){
                                imgurl = ImageList.get(i).imgurl;
                            }else{
                                imgurl = imgurl+","+ImageList.get(i).imgurl;
                            }

                        }
                        // Vote defaults for a post without a vote: empty title, type 0, mode 0,
                        // num 1, empty end time, options and images.
                        String vtitle ="";
                        int vtyoe = 0;
                        int vsid = 0;
                        int vnum = 1;
                        String vftime = "";
                        String vitem ="";
                        String vimg = "";
                        if(votedata!=null){
                            vtitle = votedata.getTitle();
                            vtyoe = votedata.getCid();
                            vsid = votedata.getSid();
                            vnum =  votedata.getNum();
                            vftime = votedata.getFtime();
                            vitem = "";
                            // Options and option images are each joined with "|", e.g. ["A","B"]
                            // gives "A|B". showVote splits on the same character when a draft is
                            // restored.
                            for(int i = 0;i<votedata.getItem().size();i++){
                                if("".equals(vitem)){
                                    vitem = votedata.getItem().get(i);
                                }else{
                                    vitem =vitem+"|"+votedata.getItem().get(i);
                                }
                            }
                            vimg = "";
                            for(int i = 0;i<votedata.getImg().size();i++){
                                if("".equals(vimg)){
                                    vimg = votedata.getImg().get(i);
                                }else{
                                    vimg =vimg+"|"+votedata.getImg().get(i);
                                }
                            }
                        }
                        // The seventh argument is the anonymity flag: "" here and "1" from the
                        // anonymous send dialog. The last four are always empty from this screen.
                        imp.PostpostData(tvGAmeID1,"",draftData, "1",tvTopicID1,imgurl,"",vtitle,vtyoe,vsid,vnum,vftime,vitem,vimg,playstatus,playtime,"","","","");
                    }else{
                        GlobalStatistics.showToast("请选择话题！");
                    }
                } else if(type == 2){
                    // Article tab: game id 2, the typed title, HTML-like body from getEditData,
                    // type "2", and the cover url as the image.
                    if(tvTopicID2!=null && !tvTopicID2.isEmpty()){
                        // The title may be empty; only the body is required.
                        String articleTitle = binding.articleTitle.getText().toString();
                        String editData = getEditData();
                        if(editData.isEmpty()){
                            GlobalStatistics.showToast("请添加正文内容！");
                            return;
                        }
                        String imgurl = "";
                        // The cover goes out only after its upload finished (status 1). A cover
                        // that is still pending is sent as an empty url.
                        if(articlepicpath!=null && !articlepicpath.imgurl.isEmpty() && articlepicpath.status ==1)
                        {
                            imgurl = articlepicpath.imgurl;
                        }
                        String vtitle ="";
                        int vtyoe = 0;
                        int vsid = 0;
                        int vnum = 1;
                        String vftime = "";
                        String vitem ="";
                        String vimg = "";
                        if(votedata!=null){
                            vtitle = votedata.getTitle();
                            vtyoe = votedata.getCid();
                            vsid = votedata.getSid();
                            vnum =  votedata.getNum();
                            vftime = votedata.getFtime();
                            vitem = "";
                            for(int i = 0;i<votedata.getItem().size();i++){
                                if("".equals(vitem)){
                                    vitem = votedata.getItem().get(i);
                                }else{
                                    vitem =vitem+"|"+votedata.getItem().get(i);
                                }
                            }
                            vimg = "";
                            for(int i = 0;i<votedata.getImg().size();i++){
                                if("".equals(vimg)){
                                    vimg = votedata.getImg().get(i);
                                }else{
                                    vimg =vimg+"|"+votedata.getImg().get(i);
                                }
                            }
                        }
                        imp.PostpostData(tvGAmeID2,articleTitle,editData, "2",tvTopicID2,imgurl,"",vtitle,vtyoe,vsid,vnum,vftime,vitem,vimg,playstatus,playtime,"","","","");
                    }else{
                        GlobalStatistics.showToast("请选择话题！");
                    }
                }
            }
        });
        // Anonymous publish. It runs the same flow as tvSend behind a confirmation dialog and
        // differs only in passing "1" as the anonymity flag.
        binding.tvAnonymitySend.setOnClickListener(view -> {
            CustomDoubleButtomDialog dialog = new CustomDoubleButtomDialog(
                    this,
                    "匿名发帖",
                    "是否消耗20积分匿名发帖",
                    "确定",
                    "取消");
            dialog.setClickDiaogIntface(new CustomDoubleButtomDialog.ClickDiaogIntface() {
                @Override
                public void clickSure() {
                    // The dialog is dismissed first, so it closes even when validation returns
                    // early with a toast.
                    dialog.dismiss();
                    if("1".equals(isDrafts)){
                        if(imp!=null){
                            imp.setUniqueKey(draftId);
                        }
                    }else{
                        if(imp!=null){
                            imp.setUniqueKey("");
                        }
                    }
                    if(type == 1){
                        if(tvTopicID1!=null && !tvTopicID1.isEmpty()){
                            String draftData = getDraftData();
                            if(draftData.isEmpty()){
                                GlobalStatistics.showToast("请添加正文内容！");
                                return;
                            }
                            String draftJsonData = getDraftJsonData();
                            String imgurl = "";
                            for(int i= 0;i<ImageList.size();i++){
                                if(imgurl.isEmpty()){
                                    imgurl = ImageList.get(i).imgurl;
                                }else{
                                    imgurl = imgurl+","+ImageList.get(i).imgurl;
                                }

                            }
                            String vtitle ="";
                            int vtyoe = 0;
                            int vsid = 0;
                            int vnum = 1;
                            String vftime = "";
                            String vitem ="";
                            String vimg = "";
                            if(votedata!=null){
                                vtitle = votedata.getTitle();
                                vtyoe = votedata.getCid();
                                vsid = votedata.getSid();
                                vnum =  votedata.getNum();
                                vftime = votedata.getFtime();
                                vitem = "";
                                for(int i = 0;i<votedata.getItem().size();i++){
                                    if("".equals(vitem)){
                                        vitem = votedata.getItem().get(i);
                                    }else{
                                        vitem =vitem+"|"+votedata.getItem().get(i);
                                    }
                                }
                                vimg = "";
                                for(int i = 0;i<votedata.getImg().size();i++){
                                    if("".equals(vimg)){
                                        vimg = votedata.getImg().get(i);
                                    }else{
                                        vimg =vimg+"|"+votedata.getImg().get(i);
                                    }
                                }
                            }
                            // Same as the normal post send except for the "1" anonymity flag.
                            imp.PostpostData(tvGAmeID1,"",draftData, "1",tvTopicID1,imgurl,"1",vtitle,vtyoe,vsid,vnum,vftime,vitem,vimg,playstatus,playtime,"","","","");
                        }else{
                            GlobalStatistics.showToast("请选择话题！");
                        }
                    } else if(type == 2){
                        if(tvTopicID2!=null && !tvTopicID2.isEmpty()){
                            String articleTitle = binding.articleTitle.getText().toString();
                            String editData = getEditData();
                            if(editData.isEmpty()){
                                GlobalStatistics.showToast("请添加正文内容！");
                                return;
                            }
                            String imgurl = "";
                            if(articlepicpath!=null && !articlepicpath.imgurl.isEmpty() && articlepicpath.status ==1)
                            {
                                imgurl = articlepicpath.imgurl;
                            }
                            String vtitle ="";
                            int vtyoe = 0;
                            int vsid = 0;
                            int vnum = 1;
                            String vftime = "";
                            String vitem ="";
                            String vimg = "";
                            if(votedata!=null){
                                vtitle = votedata.getTitle();
                                vtyoe = votedata.getCid();
                                vsid = votedata.getSid();
                                vnum =  votedata.getNum();
                                vftime = votedata.getFtime();
                                vitem = "";
                                for(int i = 0;i<votedata.getItem().size();i++){
                                    if("".equals(vitem)){
                                        vitem = votedata.getItem().get(i);
                                    }else{
                                        vitem =vitem+"|"+votedata.getItem().get(i);
                                    }
                                }
                                vimg = "";
                                for(int i = 0;i<votedata.getImg().size();i++){
                                    if("".equals(vimg)){
                                        vimg = votedata.getImg().get(i);
                                    }else{
                                        vimg =vimg+"|"+votedata.getImg().get(i);
                                    }
                                }
                            }
                            // Same as the normal article send except for the "1" anonymity flag.
                            imp.PostpostData(tvGAmeID2,articleTitle,editData, "2",tvTopicID2,imgurl,"1",vtitle,vtyoe,vsid,vnum,vftime,vitem,vimg,playstatus,playtime,"","","","");
                        }else{
                            GlobalStatistics.showToast("请选择话题！");
                        }
                    }
                    
                }

                @Override
                public void clickCancel() {

                }
            });
            dialog.show();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Picks images to insert into the article body (request 19).
        binding.layoutAddpic.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                final ArrayList<String> mSelectPath = new ArrayList<>();
                if (verifyStoragePermissions(SendMsgActivity.this)) {
                    // The limit is nine minus the post grid count. For example, 4 grid images
                    // allow 5 picks here.
                    int Imgsize = 9-ImageList.size();
                    ImageSelectorUtils.openPhoto(SendMsgActivity.this, REQUEST_CODE+2, false, Imgsize, mSelectPath);
                }
            }
        });
        // Shows the finish bar only while the keyboard has a height above 0.
        Keyboard1Utils.registerKeyboardHeightListener(this, new Keyboard1Utils.KeyboardHeightListener() {
            @Override
            public void onKeyboardHeightChanged(int keyboardHeight) {
                if (keyboardHeight > 0) {
                    binding.clFinish.setVisibility(View.VISIBLE);
                } else {
                    binding.clFinish.setVisibility(View.GONE);
                }
            }
        });
        // The finish bar hides the keyboard using its own window token.
        binding.tvFinish.setOnClickListener(v -> {
            hideKeyboard(v);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Both draft buttons save with saveDraftType 2, so a successful save clears the tab and
        // keeps the screen open.
        binding.tvDraft.setOnClickListener(view -> {
            saveDraftType = 2;
            saveDraft();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.ivDraftLogo.setOnClickListener(view -> {
            saveDraftType = 2;
            saveDraft();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Draft restore is asynchronous; parseDetailJson handles the reply through message 20.
        if(draftId!= null && !"".equals(draftId)){
            getDraftDetail(draftId);
        }

        // Tells a tap from a scroll on the post editor. Down marks a tap, moving more than 10 px
        // on either axis cancels it, and up opens the keyboard on the last focused field only for
        // a tap.
        binding.dynamicContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keeps the parent from intercepting the gesture, so the editor receives the whole
                // touch sequence.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isopeninput = true;
                        downx = event.getX();
                        downy = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if(isopeninput){
                            openSoftKeyInput(binding.dynamicContent.getLastFocusEdit());
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (Math.abs(event.getX() - downx) > 10 ||
                                Math.abs(event.getY() - downy) > 10) {
                            isopeninput = false;
                        }
                        break;
                }
                // Returning false lets the editor handle the event normally; this listener only
                // observes it.
                return false;
            }
        });

        // Same tap detection for the article editor, with its own coordinates and flag.
        binding.articleContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isopeninput_article = true;
                        downx_article = event.getX();
                        downy_article = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if(isopeninput_article){
                            openSoftKeyInput(binding.articleContent.getLastFocusEdit());
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (Math.abs(event.getX() - downx_article) > 10 ||
                                Math.abs(event.getY() - downy_article) > 10) {
                            isopeninput_article = false;
                        }
                        break;
                }
                return false;
            }
        });
    }
    /**
     * Passes the screen diagonal in inches and the display metrics to SmileyParser. A non-positive
     * diagonal keeps whatever SCREEN_INCH already holds.
     */
    private void initEmoji(){
        double size = getDensity();
        if (size > 0) {
            SmileyParser.SCREEN_INCH = size;
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        SmileyParser.init(getBaseContext(), dm);
    }
    /**
     * Diagonal in inches from the full display size: sqrt((w/xdpi)^2 + (h/ydpi)^2). For 1080 x
     * 2340 px at 400 dpi on both axes, that is sqrt(2.7^2 + 5.85^2), about 6.44.
     */
    public double getDensity() {
        Point size = new Point();
        int width, height;
        // getRealSize includes the system bars, unlike the visible frame used in initView.
        getWindowManager().getDefaultDisplay().getRealSize(size);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = size.x;
        height = size.y;
        double x = Math.pow(width / dm.xdpi, 2);
        double y = Math.pow(height / dm.ydpi, 2);
        return Math.sqrt(x + y);
    }

    /**
     * Opens the keyboard on the given field. Nothing happens when no field has had focus yet or
     * the input service is unavailable.
     */
    private void openSoftKeyInput(EditText mEditText) {

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && mEditText != null) {
            // 无论如何都强制弹出输入法
            mEditText.requestFocus();
            // Focus comes first, so the forced show targets this field.
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);

        }
    }
    /**
     * Switches to the post tab: sets type 1, makes its title 16sp bold with the underline shown,
     * dims the article title to 14sp normal, and swaps the body containers. showArticle below is
     * the mirror image.
     */
    private void showDyanmic(){
        type = 1;
        binding.tvDynamic.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_title));
        binding.tvDynamic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        binding.tvDynamic.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.viewDynamic.setVisibility(View.VISIBLE);
        binding.tvSendArticles.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_title_gray));
        binding.tvSendArticles.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        binding.tvSendArticles.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.viewSendArticles.setVisibility(View.INVISIBLE);

        binding.clBodyDynamic.setVisibility(View.VISIBLE);
        binding.clBodySendArticles.setVisibility(View.GONE);
    }
    private void showArticle(){
        type = 2;
        binding.tvDynamic.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_title_gray));
        binding.tvDynamic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        binding.tvDynamic.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.viewDynamic.setVisibility(View.INVISIBLE);

        binding.tvSendArticles.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_title));
        binding.tvSendArticles.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        binding.tvSendArticles.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.viewSendArticles.setVisibility(View.VISIBLE);

        binding.clBodyDynamic.setVisibility(View.GONE);
        binding.clBodySendArticles.setVisibility(View.VISIBLE);
    }

    /**
     * 回退按钮
     */
    @Override
    public void onBackPressedSupport() {
        // System back does not finish directly; the save dialog decides whether to leave.
        showSaveDraftDialog();
    }
    /**
     * Uses the focused view's window token with HIDE_NOT_ALWAYS. It returns quietly when nothing
     * has focus, since there is no token to pass.
     */
    private void closeKeyboard() {
        if(getApplication() == null){
            return;
        }
        InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm==null || getCurrentFocus() == null){
            return;
        }
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
    /**
     * 隐藏虚拟键盘
     */
    private void hideKeyboard(View v) {
        // Uses the given view's token with flags 0; called from the finish bar.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Flattens the article editor into HTML-like text. Text blocks are appended as typed, and
     * images become <img src='url' /> using the getHashMap lookup for their path. For example,
     * text "a", an image mapped to u, then text "b" gives "a<img src='u' />b". Images whose lookup
     * is empty are left out. An exception is printed, and whatever was built so far is returned.
     */
    private String getEditData(){
        StringBuilder stringBuilder = new StringBuilder();
        try {
            List<RichTextEditor.EditData> editList = binding.articleContent.buildEditData();
            for (RichTextEditor.EditData itemData : editList) {
                if (itemData.inputStr != null) {
                    stringBuilder.append(itemData.inputStr);
                } else if (itemData.imagePath != null) {
                    String hashMap = imp.getHashMap(itemData.imagePath);
                    if(!hashMap.isEmpty()){
                        stringBuilder.append("<img src='" + hashMap + "' />");
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Flattens the post editor. Text blocks are appended as typed, and each image block becomes
     * the placeholder word in the append below rather than a url.
     */
    private String getDraftData(){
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
     * Serialises the article editor as a JSON array of blocks: id 1 for text and id 2 for an
     * image, whose content is the url from getHashMap. Once any image has been seen, later empty
     * text blocks are dropped. For example, "hi", an image, then "" gives
     * [{"id":1,"content":"hi"},{"id":2,"content":url}]. No blocks give "". parseDetailJson reads
     * this format back from a draft's extra field.
     */
    private String getDraftJsonData(){
        StringBuilder stringBuilder = new StringBuilder();
        try {
            List<RichTextEditor.EditData> editList = binding.articleContent.buildEditData();

            boolean isPic = false;
            JSONArray jsonArray = new JSONArray();
            for (RichTextEditor.EditData itemData : editList) {
                if (itemData.inputStr != null) {
                    if(!(isPic && itemData.inputStr.isEmpty()))
                    {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("id", 1);
                        jsonObject.put("content", itemData.inputStr);
                        jsonArray.put(jsonObject);
                    }
                } else if (itemData.imagePath != null) {
                    String hashMap = imp.getHashMap(itemData.imagePath);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", 2);
                    jsonObject.put("content", hashMap);
                    jsonArray.put(jsonObject);
                    isPic = true;
                }
            }
            if(jsonArray.length() == 0){
                stringBuilder.append("");
            }else{
                stringBuilder.append(jsonArray.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Builds the post image grid with a fresh adapter. Called from initView and again after a
     * successful save from the draft buttons.
     */
    private void initloadimgs(){
        imageAdapater = new ImageAdapater(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rlvDynamicPic.setLayoutManager(layoutManager);
        binding.rlvDynamicPic.setAdapter(imageAdapater);
        imageAdapater.setRecItemClick(new RecyclerItemCallback<ImageAdapater.Item, ImageAdapater.ViewHolder>() {
            @Override
            public void onItemClick(int position, ImageAdapater.Item model, int tag, ImageAdapater.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Tag 40 is the delete button on a cell, 41 a tap on the cell itself.
                switch (tag) {
                    // 删除图片
                    case 40:
                        {
                            // Removes by adapter position. This lines up with ImageList because
                            // the grid lists ImageList in order with the add placeholder last.
                            ImageList.remove(position);
                            loadImageData(imageAdapater, binding.rlvDynamicPic, 1);
                        }
                        break;
                    // 查看已上传图片，或选择新图片
                    case 41:
                        {
                            // A position at or past the end of ImageList is the add placeholder,
                            // so the picker opens for the remaining slots. For example, 6 images
                            // leave 3.
                            if(ImageList==null || ImageList.size() <= position){
                                final ArrayList<String> mSelectPath = new ArrayList<>();
                                if (verifyStoragePermissions(SendMsgActivity.this)) {
                                    ImageSelectorUtils.openPhoto(SendMsgActivity.this, REQUEST_CODE, false, 9-ImageList.size(), mSelectPath);
                                }
                            }else{
                                // Uploaded images open in the web image viewer; a cell still
                                // uploading, with no url, does nothing.
                                if(ImageList.get(position).imgurl != null && !"".equals(ImageList.get(position).imgurl)){
                                    Intent intent = new Intent(SendMsgActivity.this, ShowWebImageActivity.class);
                                    intent.putExtra("image_urls", ImageList.get(position).imgurl);
                                    intent.putExtra("position", position);
                                    intent.putExtra("image_titles", "");
                                    intent.putExtra("image_type", true);
                                    startActivity(intent);
                                }
                            }
                        }
                        break;
                }
            }
        });
        imageAdapater.setListener(new ImageAdapater.ChangeDataListener() {
            @Override
            public void ChangeData(int fromPosition, int toPosition) {
                // Drag reordering mirrors the swap into ImageList. Moves that touch the
                // placeholder index are ignored, so it stays last.
                if(fromPosition < ImageList.size() && toPosition < ImageList.size()){
                    Collections.swap(ImageList,fromPosition,toPosition);
                }
            }
        });
        // Long-press dragging through ItemTouchHelper, driven by ItemDragTouchHelperCallback on
        // the same adapter.
        ItemDragTouchHelperCallback callback = new ItemDragTouchHelperCallback(imageAdapater);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.rlvDynamicPic);

        // First render, delayed by loadImageData.
        loadImageData(imageAdapater, binding.rlvDynamicPic, 1);
    }

    /**
     * After the storage prompt, this reopens the grid picker (request 17) for the remaining slots.
     * If permission is still missing, verifyStoragePermissions shows the rationale dialog again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            final ArrayList<String> mSelectPath = new ArrayList<>();
            if (verifyStoragePermissions(SendMsgActivity.this)) {
                ImageSelectorUtils.openPhoto(SendMsgActivity.this, REQUEST_CODE, false, 9-ImageList.size(), mSelectPath);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //选择单张文章图片
        if(requestCode==REQUEST_CODE+1 && data != null){
            // Only the first returned path is used. The cover shows at once with status 0;
            // uploadpic later sets imgurl and status 1 when the helper reports this path.
            ArrayList<ImageUploadData> impLst = new ArrayList<ImageUploadData>();
            ArrayList<String> tempList = data.getStringArrayListExtra("select_result");
            if(tempList.size()>0){
                Glide.with(this)
                        .load(tempList.get(0))
                        .into(binding.articleImg);
                binding.articleImg.setVisibility(View.VISIBLE);
                ImageUploadData temp = new ImageUploadData();
                temp.path =tempList.get(0);
                temp.status = 0;
                impLst.add(temp);
                articlepicpath.path = tempList.get(0);
                articlepicpath.status = 0;
            }
            imp.readImageUploadDatas(impLst);
        }
        //选择多张动态图片
        if(requestCode==REQUEST_CODE &&  data != null){
            // New picks are added after the existing images. The grid then refreshes, and the
            // whole list, including entries already uploaded, goes to imp.
            ArrayList<String> tempList = data.getStringArrayListExtra("select_result");
            for(int i = 0;i<tempList.size();i++){
                ImageUploadData temp = new ImageUploadData();
                temp.path =tempList.get(i);
                temp.status = 0;
                ImageList.add(temp);

            }
            loadImageData(imageAdapater, binding.rlvDynamicPic, 1);
            imp.readImageUploadDatas(ImageList);
        }
        //选择多张输入框图片
        if(requestCode==REQUEST_CODE+2 && data != null){
            // Picked paths are inserted into the article editor in order. size and pos let
            // insertImagesSync show its toast once, after the last image.
            ArrayList<String> tempList = data.getStringArrayListExtra("select_result");
            int size = tempList.size();
            int pos = 0;
            ArrayList<ImageUploadData> impLst = new ArrayList<ImageUploadData>();
            for(String path : tempList)
            {
                // Each file is compressed first, and the compressed path is used from then on as
                // the lookup key, the upload path and the editor image.
                String imgurl = BitmapUtil.compressImage(path);//压缩图片
                imp.SetHashMap(imgurl,"");
                ImageUploadData temp = new ImageUploadData();
                temp.path = imgurl;
                temp.status =0;
                // Each upload entry carries the token obtained from imp at this point.
                temp.token = imp.getPostPictoken();
                impLst.add(temp);
                insertImagesSync(imgurl, pos, size);
                pos++;
            }
            imp.readImageUploadDatas(impLst);
        }
        //刷新草稿数量
        if(requestCode == 100)
        {
            // The draft list returned, whatever the result, so the badge count is refetched.
            getDraftsList();
        }
        //投票返回
        if(requestCode == 101 && resultCode == 100)
        {
            // The vote editor reports success with result code 100 and the vote under "votedata".
            // Other results leave the current vote alone.
            VoteSetData temp = (VoteSetData) data.getSerializableExtra("votedata");
            votedata = temp;
            setVoteData(votedata);
        }
        super.onActivityResult(requestCode,resultCode,data);
    }

    /**
     * 延迟加载图片
     *
     * @param adapter
     * @param list
     * @param pageNum
     */
    private void loadImageData(final ImageAdapater adapter, RecyclerView list, final int pageNum) {
        // Rebuilds the grid items 30 ms later on the RecyclerView's queue, so each run reads
        // ImageList as it is then, not at call time. A pageNum above 1 appends; every caller here
        // passes 1, which replaces the items.
        list.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<ImageAdapater.Item> lv = buildImageData(pageNum);
                if (pageNum > 1) {
                    adapter.addData(lv);
                } else {
                    adapter.setData(lv);
                }
            }
        }, 30);
    }
    /**
     * Makes one item per image with its path and status, plus a trailing empty add placeholder
     * while there are fewer than nine images. So 0 images give 1 item, 3 give 4, and 9 give 9.
     */
    private List<ImageAdapater.Item> buildImageData(int pageNum) {
        List<ImageAdapater.Item> date = new ArrayList<>();
        int dsize = ImageList.size();
        for (int index = 0; index < dsize; index++) {
            String path = ImageList.get(index).path;
            date.add(new ImageAdapater.Item(path, true,ImageList.get(index).status));
        }
        // For non-negative sizes this condition is the same as dsize < 9.
        if (((dsize < 9) && (dsize > 0)) || (dsize == 0)) {
            date.add(new ImageAdapater.Item("", false,1));
        }
        return date;
    }
    /**
     * SquarePostView toasts from imp are shown through the shared toast helper.
     */
    @Override
    public void ShowToast(String text) {
        GlobalStatistics.showToast(text);
    }


    /**
     * Emits the path from an io thread and inserts it on the main thread, where the editor view
     * may be changed.
     */
    private void insertImagesSync(final String imagePath, int pos, int size){
        Observable.create((ObservableOnSubscribe<String>) e -> {
            try {
                //将图片插入到EditText中
                e.onNext(imagePath);
                e.onComplete();
            }catch (Exception e1){
                e1.printStackTrace();
                e.onError(e1);
            }
        }).subscribeOn(Schedulers.io())//生成事件
                .observeOn(AndroidSchedulers.mainThread())//消费事件
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(String path) {
                        // Inserted at the editor's measured width.
                        binding.articleContent.insertImage(path, binding.articleContent.getMeasuredWidth());
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onComplete() {
                        // Only the last item of a batch shows the toast: for 3 images, pos 2
                        // equals size - 1.
                        if(pos == size - 1){
                            ShowToast("正在上传图片");
                        }
                    }
                });
    }

    /**
     * Upload result from imp for a local path; an empty imgurl means the upload failed. It updates
     * matching grid entries (the grid is refreshed only on the post tab), the cover when its path
     * matches, and any article editor image with that path.
     */
    @Override
    public void uploadpic(String imgurl, String path) {
        if(type==1){
            for(int i = 0;i < ImageList.size();i++){
                ImageUploadData temp = ImageList.get(i);
                if(temp.path.equals(path)){
                    temp.imgurl = imgurl;
                    temp.status =1;
                }
            }
            if(imageAdapater !=null){
                loadImageData(imageAdapater, binding.rlvDynamicPic, 1);
            }
        }
        if(type==2){
            for(int i = 0;i < ImageList.size();i++){
                ImageUploadData temp = ImageList.get(i);
                if(temp.path.equals(path)){
                    temp.imgurl = imgurl;
                    temp.status =1;
                }
            }
        }

        // The cover takes the url whenever its local path matches, on either tab.
        if(articlepicpath.path.equals(path)){
            articlepicpath.status = 1;
            articlepicpath.imgurl = imgurl;
        }
        //替换文章内容图片
        List<RichTextEditor.EditData> editList = binding.articleContent.buildEditData();
        for (RichTextEditor.EditData editData : editList) {
            if (editData.imagePath != null && editData.imagePath.equals(path)) {
                // Overlay state: 1 for uploaded, 2 for failed. Status is 1 or 2 at this point, so
                // the spinner is hidden; the progress overlay hides on success and stays with the
                // failure label on failure.
                int status =1;
                if(imgurl.isEmpty())
                {
                    status = 2;
                }
                if(editData.flUploadProgress != null)
                {
                    editData.flUploadProgress.setVisibility(status==1?View.GONE:View.VISIBLE);
                }
                if(editData.pbUploading != null)
                {
                    editData.pbUploading.setVisibility(status ==0?View.VISIBLE:View.GONE);
                }
                if(editData.tvUploadFailed != null)
                {
                    editData.tvUploadFailed.setVisibility(status==2?View.VISIBLE:View.GONE);
                }
            }
        }
    }

    /**
     * Called through SquarePostView when publishing is done. When imp has a result, it goes back
     * as JSON under "json" with result code 100; otherwise the activity just finishes.
     */
    @Override
    public void FinishThis() {
        SendMsgResult result = null;
        if(imp!=null){
            result = imp.getResult();
        }
        if (result != null) {
            Gson gson = new Gson();
            String data = gson.toJson(result);
            Intent intent = new Intent();
            intent.putExtra("json", data);
            setResult(100,intent);

        }
        finish();
    }

    /**
     * Returns true when storage write permission is granted or the check throws. Otherwise it
     * shows a rationale dialog whose continue button requests the permission with
     * REQUEST_EXTERNAL_STORAGE, and returns false so the caller does not open the picker now.
     */
    public boolean verifyStoragePermissions(Activity activity) {
        try {
            // 判断写入储存权限
            int permission = ActivityCompat.checkSelfPermission(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Camera permission is read here, but only the storage result decides the return
            // value.
            int permissionCamera = ActivityCompat.checkSelfPermission(activity,Manifest.permission.CAMERA);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                CustomPermissionDialog.Builder builder =new CustomPermissionDialog.Builder(activity);
                builder.setMessage("需要开启储存权限，以上传或保存图片");
                builder.setTitle("申请授权");
                builder.setPositiveButton("继续", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,},REQUEST_EXTERNAL_STORAGE);
                    ThinkingDataAutoTrackHelper.trackDialog(dialogInterface, i);
                });
                builder.setNegativeButton("关闭", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    ThinkingDataAutoTrackHelper.trackDialog(dialogInterface, i);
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
     * Stores the current tab as a draft through NetThread, with reply code 1000 and the user token
     * from DataHelper; parseJson handles the reply. It returns early with a toast when the tab has
     * nothing to save.
     */
    public void saveDraft(){
        NetThread thread = new NetThread(myHandler);
        if(type == 1){//动态
            String draftData = getDraftData();
            // The post tab counts as empty only when topic, images, text and game are all unset.
            if((tvTopicID1==null || tvTopicID1.isEmpty()) && ImageList.size() ==0 && (draftData==null || draftData.isEmpty())){
                if(tvGAmeID1==null || "0".equals(tvGAmeID1)){
                    GlobalToast.showToast("暂无内容");
                    return;
                }
            }
            // Image urls are comma-joined in grid order, as when publishing.
            String imgurl = "";
            for(int i= 0;i<ImageList.size();i++){
                if(imgurl.isEmpty()){
                    imgurl = ImageList.get(i).imgurl;
                }else{
                    imgurl = imgurl+","+ImageList.get(i).imgurl;
                }

            }
            String vtitle ="";
            int vtyoe = 0;
            int vsid = 0;
            int vnum = 1;
            String vftime = "";
            String vitem ="";
            String vimg = "";
            if(votedata!=null){
                vtitle = votedata.getTitle();
                vtyoe = votedata.getCid();
                vsid = votedata.getSid();
                vnum =  votedata.getNum();
                vftime = votedata.getFtime();
                vitem = "";
                for(int i = 0;i<votedata.getItem().size();i++){
                    if("".equals(vitem)){
                        vitem = votedata.getItem().get(i);
                    }else{
                        vitem =vitem+"|"+votedata.getItem().get(i);
                    }
                }
                vimg = "";
                for(int i = 0;i<votedata.getImg().size();i++){
                    if("".equals(vimg)){
                        vimg = votedata.getImg().get(i);
                    }else{
                        vimg =vimg+"|"+votedata.getImg().get(i);
                    }
                }
            }
            // Post drafts send type "1", an empty title and no block JSON. The game and topic
            // names are sent alongside their ids.
            thread.saveDraft(1000,
                    DataHelper.getInstance().getUserinfo().getToken(),
                    tvGAmeID1,
                    tvGameName1,
                    "",
                    draftData,
                    "0",
                    "1",
                    tvTopicID1,
                    tvTopicName1,
                    imgurl,
                    "",
                    vtitle,
                    vtyoe,
                    vsid,
                    vnum,
                    vftime,
                    vitem,
                    vimg,"","","","","","");
        }else//文章
        {
            String articleTitle = binding.articleTitle.getText().toString();
            //文章的图
            String imgurl = "";
            // The cover is included only after its upload finished.
            if(articlepicpath!=null && !articlepicpath.imgurl.isEmpty() && articlepicpath.status ==1)
            {
                imgurl = articlepicpath.imgurl;
            }
            String editData = getEditData();
            String draftJsonData = getDraftJsonData();
            // The article tab counts as empty when topic, uploaded cover, body, game and block
            // JSON are all unset. A block JSON holding a single empty text block, which is what an
            // untouched editor produces, counts as empty.
            if((tvTopicID2==null || tvTopicID2.isEmpty()) && (imgurl==null || imgurl.isEmpty())&& (editData==null || editData.isEmpty())){
                if((tvGAmeID2==null || "0".equals(tvGAmeID2)) && (draftJsonData==null || draftJsonData.isEmpty() || draftJsonData.equals("[{\"id\":1,\"content\":\"\"}]"))){
                    GlobalToast.showToast("暂无内容");
                    return;
                }
            }
            String vtitle ="";
            int vtyoe = 0;
            int vsid = 0;
            int vnum = 1;
            String vftime = "";
            String vitem ="";
            String vimg = "";
            if(votedata!=null){
                vtitle = votedata.getTitle();
                vtyoe = votedata.getCid();
                vsid = votedata.getSid();
                vnum =  votedata.getNum();
                vftime = votedata.getFtime();
                vitem = "";
                for(int i = 0;i<votedata.getItem().size();i++){
                    if("".equals(vitem)){
                        vitem = votedata.getItem().get(i);
                    }else{
                        vitem =vitem+"|"+votedata.getItem().get(i);
                    }
                }
                vimg = "";
                for(int i = 0;i<votedata.getImg().size();i++){
                    if("".equals(vimg)){
                        vimg = votedata.getImg().get(i);
                    }else{
                        vimg =vimg+"|"+votedata.getImg().get(i);
                    }
                }
            }
            // Article drafts send type "2", the HTML-like body and the block JSON. parseDetailJson
            // later rebuilds the editor from that JSON.
            thread.saveDraft(1000,
                    DataHelper.getInstance().getUserinfo().getToken(),
                    tvGAmeID2,
                    tvGameName2,
                    articleTitle,
                    editData,
                    "0",
                    "2",
                    tvTopicID2,
                    tvTopicName2,
                    imgurl,
                    draftJsonData,
                    vtitle,
                    vtyoe,
                    vsid,
                    vnum,
                    vftime,
                    vitem,
                    vimg,"","","","","","");
        }
        // Runs the request; the reply reaches myHandler as message 1000.
        thread.start();
    }
    /**
     * Handles the draft-save reply. On code 200, a save from the draft buttons (saveDraftType 2)
     * clears the current tab's topic, game, vote, images and text and refreshes the badge, while a
     * save from the exit dialog shows the server's data text and finishes. Any other code shows
     * the server message. Invalid JSON or missing data does nothing.
     */
    private void parseJson(String json){
        if (json != null && !"".equals(json)) {
            boolean isJson = GsonCodeUtil.getInstance().isJSONValid(json);
            if (isJson) {
                Gson gson = new Gson();
                SaveDraftData data = gson.fromJson(json, SaveDraftData.class);
                if(data != null && data.getData() != null){
                    int code = data.getCode();//状态码
                    if (code == 200) {
                        if(saveDraftType == 2){
                            if(type == 1){
                                binding.tvTopic.setText("添加话题");
                                binding.tvTopic.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_relevance_title));
                                binding.clDynamicTopic.setBackgroundResource(R.drawable.bg_sendmsg_relevance);
                                binding.ivTopic.setImageResource(R.mipmap.send_topic);
                                // The cleared topic is "", unlike onCreate's default, so the next
                                // send on this tab asks for a topic.
                                tvTopicID1 = "";
                                tvTopicName1 = "";
                                tvGAmeID1 = "0";
                                tvGameName1 = "";
                                votedata = null;
                                binding.clDynamicVoteBody.setVisibility(View.GONE);
                                binding.tvGameName.setText("关联游戏");
                                binding.tvGameName.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_relevance_title));
                                binding.clDynamicGame.setBackgroundResource(R.drawable.bg_sendmsg_relevance);
                                binding.ivGame.setImageResource(R.mipmap.send_game);
                                ImageList.clear();
                                imageAdapater.clearData();
                                // Clearing draftId detaches the form from the saved draft.
                                // initloadimgs then builds a fresh grid with only the add
                                // placeholder.
                                draftId = "";
                                initloadimgs();
                                // clearAllLayout removes every block, so a single empty text field
                                // is added back at index 0 as the editor's starting state.
                                binding.dynamicContent.clearAllLayout();
                                CharSequence charSequence = SmileyParser.getInstance().addSmileySpans(binding.dynamicContent.getLastFocusEdit(), "");
                                binding.dynamicContent.addEditTextAtIndex(0, charSequence);
                            }else{
                                binding.tvArticlesTopic.setText("添加话题");
                                binding.tvArticlesTopic.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_relevance_title));
                                binding.clArticlesTopic.setBackgroundResource(R.drawable.bg_sendmsg_relevance);
                                binding.ivArticlesTopic.setImageResource(R.mipmap.send_topic);
                                tvTopicID2 = "";
                                tvTopicName2 = "";
                                tvGAmeID2 = "0";
                                tvGameName2 = "";
                                votedata = null;
                                binding.clArticleVoteBody.setVisibility(View.GONE);
                                articlepicpath = new ImageUploadData();
                                binding.tvArticlesGameName.setText("关联游戏");
                                binding.tvArticlesGameName.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_relevance_title));
                                binding.clArticlesGame.setBackgroundResource(R.drawable.bg_sendmsg_relevance);
                                binding.ivArticlesGame.setImageResource(R.mipmap.send_game);
                                binding.articleImg.setVisibility(View.GONE);
                                binding.articleImg.setImageDrawable(null);
                                binding.articleTitle.setText("");
                                binding.articleContent.clearAllLayout();
                                CharSequence charSequence = SmileyParser.getInstance().addSmileySpans(binding.dynamicContent.getLastFocusEdit(), "");
                                binding.articleContent.addEditTextAtIndex(0, charSequence);
                            }
                            getDraftsList();
                        }else{
                            GlobalToast.showToast(data.getData());
                            finish();
                        }
                    }else{
                        GlobalToast.showToast(data.getMsg());
                    }
                }
            }
        }
    }

    /**
     * Requests one draft by id. The reply arrives as message 20 and goes to parseDetailJson.
     */
    public void getDraftDetail(String id){
        NetThread thread = new NetThread(myHandler);

        thread.getDraftDetail(20,
                DataHelper.getInstance().getUserinfo().getToken(),
                id);
        thread.start();
    }
    /**
     * Restores a draft into its tab. Type "1" is dynamic and "2" article; any other type leaves
     * the screen as it is. A forum id of "0" means no game. For dynamic drafts, topimg is a comma
     * list of grid urls. For articles, it is the single cover url. Restored images carry the
     * uploaded url and status 1; grid images also take that url as their path.
     */
    private void parseDetailJson(String json){
        if (json != null && !"".equals(json)) {
            // Only a 200 status code is parsed further; other replies leave the screen unchanged.
            int code = GsonCodeUtil.getInstance().parseCode(json);
            if(code == 200){
                Gson gson = new Gson();
                DraftDetailData data = gson.fromJson(json , DraftDetailData.class);
                if(data!=null && data.getData() != null) {
                    if("1".equals(data.getData().getType())){
                        type = 1;
                        showDyanmic();

                        if(data.getData().getForumid()!=null && !"".equals(data.getData().getForumid()) && !"0".equals(data.getData().getForumid())){
                            tvGAmeID1 = data.getData().getForumid();
                            tvGameName1 = data.getData().getForumtitle();
                            // The game chip is highlighted only when a name came with the id.
                            if(tvGameName1!=null && !"".equals(tvGameName1)){
                                binding.tvGameName.setText(tvGameName1);
                                binding.tvGameName.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
                                binding.clDynamicGame.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
                                binding.ivGame.setImageResource(R.mipmap.send_game_select);
                            }
                        }
                        // Post drafts restore their text as a single field with smiley spans
                        // applied.
                        if(data.getData().getContent() != null && !"".equals(data.getData().getContent())){
                            binding.dynamicContent.clearAllLayout();
                            CharSequence charSequence = SmileyParser.getInstance().addSmileySpans(binding.dynamicContent.getLastFocusEdit(), data.getData().getContent());
                            binding.dynamicContent.addEditTextAtIndex(0, charSequence);
                        }
                        if(data.getData().getTopicid() != null && !"".equals(data.getData().getTopicid())){
                            tvTopicID1 = data.getData().getTopicid();
                            tvTopicName1 = data.getData().getTopictitle();
                            binding.tvTopic.setText(tvTopicName1);
                            binding.tvTopic.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
                            binding.clDynamicTopic.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
                            binding.ivTopic.setImageResource(R.mipmap.send_topic_select);
                        }
                        if(data.getData().getTopimg() != null && !"".equals(data.getData().getTopimg())){
                            String imgurls = data.getData().getTopimg();
                            String[] imgurlsArr = imgurls.split(",");
                            List<ImageAdapater.Item> lv = new ArrayList<>();
                            // ImageList is cleared first, so restoring replaces the grid instead
                            // of adding to it. The adapter is set directly rather than through
                            // buildImageData, so no add placeholder item is added.
                            ImageList.clear();
                            if((imgurlsArr != null) && (imgurlsArr.length > 0))
                            {
                                for(int i = 0; i < imgurlsArr.length; i++ ){
                                    ImageAdapater.Item itemdata = new ImageAdapater.Item(imgurlsArr[i],true);
                                    itemdata.setIsstatus(1);
                                    lv.add(itemdata);
                                    ImageUploadData imgdata = new ImageUploadData();
                                    imgdata.imgurl = imgurlsArr[i];
                                    imgdata.path = imgurlsArr[i];
                                    imgdata.status = 1;
                                    ImageList.add(imgdata);
                                }
                            }
                            imageAdapater.setData(lv);
                        }
                        // A vote saved with the draft is rebuilt for the post tab.
                        showVote(1,data);
                    }else if("2".equals(data.getData().getType())){
                        type = 2;
                        showArticle();
                        if(data.getData().getForumid()!=null && !"".equals(data.getData().getForumid()) && !"0".equals(data.getData().getForumid())){
                            tvGAmeID2 = data.getData().getForumid();
                            tvGameName2 = data.getData().getForumtitle();
                            if(tvGameName2!=null && !"".equals(tvGameName2)){
                                binding.tvArticlesGameName.setText(tvGameName2);
                                binding.tvArticlesGameName.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
                                binding.clArticlesGame.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
                                binding.ivArticlesGame.setImageResource(R.mipmap.send_game_select);
                            }
                        }
                        if(data.getData().getTitle() != null && !"".equals(data.getData().getTitle())){
                            binding.articleTitle.setText(data.getData().getTitle());
                        }
                        if(data.getData().getExtra() != null && !"".equals(data.getData().getExtra())){
                            JSONArray jsonArray;
                            try {
                                jsonArray = new JSONArray(data.getData().getExtra());
                                binding.articleContent.clearAllLayout();
                                // Blocks are inserted at their array index in order, so the editor
                                // ends up in the saved order.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    int id = jsonObject.getInt("id");
                                    String content = jsonObject.getString("content");
                                    switch (id) {
                                        case 1:{
                                            CharSequence charSequence = SmileyParser.getInstance().addSmileySpans(binding.articleContent.getLastFocusEdit(), content);
                                            binding.articleContent.addEditTextAtIndex(i, charSequence);
                                            }
                                            break;
                                        case 2:{
                                            // Maps the url to itself so getEditData and
                                            // getDraftJsonData emit it unchanged. Then uploadpic
                                            // with a non-empty url marks the block as uploaded and
                                            // hides its overlay.
                                            imp.SetHashMap(content,content);
                                            binding.articleContent.addImageViewAtIndex(i, content,false);
                                            uploadpic(content,content);
                                        }
                                            break;
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if(data.getData().getTopicid() != null && !"".equals(data.getData().getTopicid())){
                            tvTopicID2 = data.getData().getTopicid();
                            tvTopicName2 = data.getData().getTopictitle();
                            binding.tvArticlesTopic.setText(tvTopicName2);
                            binding.tvArticlesTopic.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
                            binding.clArticlesTopic.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
                            binding.ivArticlesTopic.setImageResource(R.mipmap.send_topic_select);
                        }
                        if(data.getData().getTopimg() != null && !"".equals(data.getData().getTopimg())){
                            // The cover url is shown with Glide straight from the saved url.
                            articlepicpath.imgurl = data.getData().getTopimg();
                            articlepicpath.status = 1;
                            Glide.with(this).load(data.getData().getTopimg()).into(binding.articleImg);
                            binding.articleImg.setVisibility(View.VISIBLE);
                        }
                        // A vote saved with the draft is rebuilt for the article tab.
                        showVote(2,data);
                    }
                }
            }
        }
    }
    /**
     * Exit path. It leaves without asking when the active tab is empty. Otherwise it shows a
     * dialog that can't be dismissed: confirm saves with saveDraftType 1, which finishes on
     * success, and cancel discards and finishes.
     */
    public void showSaveDraftDialog(){
        if(isFinishing() || isDestroyed()) {
            return;
        }
        if(type ==1){//动态
            String draftData = getDraftData();
            if((tvTopicID1==null || tvTopicID1.isEmpty()) && tvGAmeID1.equals("0") && draftData.isEmpty()){
                // With no picked images, buildImageData yields only the placeholder, so an item
                // count of 1, or 0 before the first delayed build, means no images were added.
                if(imageAdapater == null || imageAdapater.getItemCount()==0){
                    finish();
                    return;
                }else if(imageAdapater.getItemCount() == 1){
                    finish();
                    return;
                }
            }
        }else if(type==2)
        {
            //文章的内容
            String editData = getEditData();
            //文章的标题
            String articleTitle = binding.articleTitle.getText().toString();
            //文章的图
            String imgurl = "";
            if(articlepicpath!=null && !articlepicpath.imgurl.isEmpty() && articlepicpath.status ==1)
            {
                imgurl = articlepicpath.imgurl;
            }
            // For articles, the title alone doesn't count as content: topic, game, uploaded cover
            // and body must all be unset for a silent exit.
            if((tvTopicID2==null || tvTopicID2.isEmpty()) && tvGAmeID2.equals("0") && (imgurl==null || imgurl.isEmpty())&& (editData==null || editData.isEmpty()) ){
                finish();
                return;
            }
        }
        SaveDraftDialog dialog = new SaveDraftDialog(SendMsgActivity.this);
        dialog.setListener(new SaveDraftDialog.ClickListener() {
            @Override
            public void sure() {
                saveDraftType = 1;
                saveDraft();
            }
            @Override
            public void cancel() {
                finish();
            }
        });
        // The user has to choose save or discard; back and outside taps do not close it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Asks for the user's draft list only to show its size on the badge (message 1001).
     */
    private void getDraftsList(){
        NetThread thread = new NetThread(myHandler);

        thread.getDraftsList(1001,
                DataHelper.getInstance().getUserinfo().getToken());
        thread.start();
    }
    /**
     * On code 200 the badge shows the number of drafts returned. Any other code hides it and
     * resets it to "0". An empty reply changes nothing.
     */
    private void parseDraftJson(String json){
        if (json != null && !"".equals(json)) {
            int code = GsonCodeUtil.getInstance().parseCode(json);
            if(code == 200){
                Gson gson = new Gson();
                DraftsListData data = gson.fromJson(json, DraftsListData.class);
                if(data!=null && data.getData() != null) {
                    binding.tvDraftsNum.setText(data.getData().size()+"");
                    binding.tvDraftsNum.setVisibility(View.VISIBLE);
                }
            }else{
                binding.tvDraftsNum.setText("0");
                binding.tvDraftsNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds votedata from the flat draft fields for tab 1 or 2. A draft has no vote when vtitle
     * is null and cid is 0. Options and images are split on "|", escaped because split takes a
     * regex; for example "A|B|C" gives three options.
     */
    private void showVote(int tab,DraftDetailData data){
        if(data == null){
            return;
        }
        if(tab == 1){
            if(data.getData().getVtitle() == null && data.getData().getCid() == 0){
                binding.clDynamicVoteBody.setVisibility(View.GONE);
            }else{
                votedata = new VoteSetData();
                votedata.setTitle(data.getData().getVtitle());
                votedata.setCid(data.getData().getCid());
                votedata.setSid(data.getData().getSid());
                votedata.setFtime(data.getData().getFtime());
                votedata.setNum(data.getData().getNum());
                voteMaxSelect = data.getData().getNum();

                List<String> item = new ArrayList<>();
                // When item is empty, the option list is not set on votedata.
                if(data.getData().getItem() !=null && !"".equals(data.getData().getItem())){
                    String[] strings = data.getData().getItem().split("\\|");
                    for(int i = 0;i<strings.length;i++){
                        item.add(strings[i]);
                    }
                    votedata.setItem(item);
                }
                if(data.getData().getImg() !=null && !"".equals(data.getData().getImg())){
                    List<String>  img = new ArrayList<>();
                    String[] strings2 = data.getData().getImg().split("\\|");
                    for(int i = 0;i<strings2.length;i++){
                        img.add(strings2[i]);
                    }
                    votedata.setImg(img);
                }else{
                    // With no image string, one empty image per option keeps the two lists the
                    // same length; for example, 3 options get ["","",""].
                    List<String>  img = new ArrayList<>();
                    for(int i = 0;i<item.size();i++){
                        img.add("");
                    }
                    votedata.setImg(img);
                }
                binding.clDynamicVoteBody.setVisibility(View.VISIBLE);
                // setVoteData binds the preview to the tab given by type, which parseDetailJson
                // has already switched to this tab.
                setVoteData(votedata);
            }

        }
        else if(tab ==2)
        {
            if(data.getData().getVtitle() == null && data.getData().getCid() == 0){
                binding.clArticleVoteBody.setVisibility(View.GONE);
            }else{
                votedata = new VoteSetData();
                votedata.setTitle(data.getData().getVtitle());
                votedata.setCid(data.getData().getCid());
                votedata.setSid(data.getData().getSid());
                votedata.setFtime(data.getData().getFtime());
                votedata.setNum(data.getData().getNum());
                voteMaxSelect = data.getData().getNum();

                List<String> item = new ArrayList<>();
                if(data.getData().getItem() !=null && !"".equals(data.getData().getItem())){
                    String[] strings = data.getData().getItem().split("\\|");
                    for(int i = 0;i<strings.length;i++){
                        item.add(strings[i]);
                    }
                    votedata.setItem(item);
                }
                if(data.getData().getImg() !=null && !"".equals(data.getData().getImg())){
                    List<String>  img = new ArrayList<>();
                    String[] strings2 = data.getData().getImg().split("\\|");
                    for(int i = 0;i<strings2.length;i++){
                        img.add(strings2[i]);
                    }
                    votedata.setImg(img);
                }else{
                    List<String>  img = new ArrayList<>();
                    for(int i = 0;i<item.size();i++){
                        img.add("");
                    }
                    votedata.setImg(img);
                }
                binding.clArticleVoteBody.setVisibility(View.VISIBLE);
                setVoteData(votedata);
            }

        }
    }
    /**
     * Binds a vote to the preview on the current tab. It refills voteShowDataList, sets the
     * adapter mode from cid (1 or 2), shows the title with a single-choice or choose-N suffix
     * based on sid, and shows the end time. It also wires the delete and edit handlers.
     */
    private void setVoteData(VoteSetData vote){
        if(vote!=null){
            // voteMaxSelect is zeroed while the rows are rebuilt, then set to the vote's num.
            voteMaxSelect = 0;
            getShowList(vote);
            voteMaxSelect = vote.getNum();
            voteAdapter = new VoteShowListAdapter(this);
            voteAdapter.setClickListener(new VoteShowListAdapter.ClickListener() {
                @Override
                public void clickItem(VoteShowData item,int pos) {
                    Intent intent = new Intent(SendMsgActivity.this, VoteEditorActivity.class);
                    intent.putExtra("votedata", votedata);
                    startActivityForResult(intent,101);
                }

                @Override
                public void clickShowImage(VoteShowData item, int pos) {
                    if(item != null){
                        String img = item.getImg();
                        Intent intent = new Intent();
                        intent.putExtra("image_urls", img);
                        intent.putExtra("position", 0);
                        intent.putExtra("image_type", false);
                        intent.setClass(SendMsgActivity.this, ShowWebImageActivity.class);
                        startActivity(intent);
                    }
                }
            });
            if(vote.getCid() == 1){
                voteAdapter.setType(1);
            }else if(vote.getCid() == 2){
                voteAdapter.setType(2);
            }
            // The adapter shares voteShowDataList, so later changes to those rows show up in it.
            voteAdapter.setList(voteShowDataList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            if(type ==1){
                binding.clDynamicVoteBody.setVisibility(View.VISIBLE);
                binding.rvDynamicVotelist.setLayoutManager(layoutManager);
                binding.rvDynamicVotelist.setAdapter(voteAdapter);

                // sid 1 marks single choice; sid 2 shows the allowed count, e.g. num 3 shows a
                // choose-3 suffix.
                if(vote.getSid() == 1){
                    binding.tvDynamicVoteTitle.setText(vote.getTitle()+ "（单选）");
                }else if(vote.getSid() == 2){
                    binding.tvDynamicVoteTitle.setText(vote.getTitle()+ "（选择"+ vote.getNum() +"项）");
                }
                binding.tvDynamicVoteEndTime.setText("截止日期：" +vote.getFtime());
                // Delete hides the preview and drops the vote, so a later send or save uses the
                // vote defaults.
                binding.tvDynamicVoteDelete.setOnClickListener(view -> {
                    binding.clDynamicVoteBody.setVisibility(View.GONE);
                    votedata = null;
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                });
                // Tapping the preview reopens the editor with the current vote; its result comes
                // back under request code 101.
                binding.clDynamicVoteBody.setOnClickListener(view -> {
                    Intent intent = new Intent(this, VoteEditorActivity.class);
                    intent.putExtra("votedata", votedata);
                    startActivityForResult(intent,101);
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                });
            }else if( type == 2){
                binding.clArticleVoteBody.setVisibility(View.VISIBLE);
                binding.rvArticleVotelist.setLayoutManager(layoutManager);
                binding.rvArticleVotelist.setAdapter(voteAdapter);

                if(vote.getSid() == 1){
                    binding.tvArticleVoteTitle.setText(vote.getTitle()+ "（单选）");
                }else if(vote.getSid() == 2){
                    binding.tvArticleVoteTitle.setText(vote.getTitle()+ "（选择"+ vote.getNum() +"项）");
                }
                binding.tvArticleVoteEndTime.setText("截止日期：" +vote.getFtime());
                binding.tvArticleVoteDelete.setOnClickListener(view -> {
                    binding.clArticleVoteBody.setVisibility(View.GONE);
                    votedata = null;
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                });
                binding.clArticleVoteBody.setOnClickListener(view -> {
                    Intent intent = new Intent(this, VoteEditorActivity.class);
                    intent.putExtra("votedata", votedata);
                    startActivityForResult(intent,101);
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                });
            }

        }

    }
    /**
     * Refills the shared voteShowDataList with one row per option, attaching the option image at
     * the same index when one exists. The rows land in that field, which setVoteData hands to the
     * adapter.
     */
    private List<VoteShowData> getShowList(VoteSetData votedata){
        voteShowDataList.clear();
        List<VoteShowData> voteList = new ArrayList<>();
        if(votedata != null){
            for(int i = 0;i<votedata.getItem().size();i++){
                VoteShowData vv = new VoteShowData();
                vv.setId("");
                vv.setTitle(votedata.getItem().get(i));
                if(i < votedata.getImg().size()){
                    vv.setImg(votedata.getImg().get(i));
                }
                voteShowDataList.add(vv);
            }
        }

        return voteList;
    }
    /**
     * Applies a selection to the shared rows. Single mode (1) selects only pos and clears the
     * rest. Multi mode (2) unselects a row that is already selected; otherwise it selects pos
     * unless voteMaxSelect rows are already selected. For example, with a limit of 2 and two rows
     * on, a third tap only shows a toast. In multi mode, positions past the end are ignored.
     */
    private List<VoteShowData> getVoteSelectList(int type,int pos){//type 1:单选 2：多选
        if(type == 1 ){
            for(int i = 0;i<voteShowDataList.size();i++){
                if(i == pos){
                    voteShowDataList.get(i).setSelect(true);
                }else{
                    voteShowDataList.get(i).setSelect(false);
                }
            }

        }else if(type == 2){
            if(pos<voteShowDataList.size()){
                if(voteShowDataList.get(pos).isSelect()){
                    voteShowDataList.get(pos).setSelect(false);
                    return voteShowDataList;
                }
                int count = 0;
                for(int i = 0;i<voteShowDataList.size();i++){
                    if(voteShowDataList.get(i).isSelect()){
                        count = count+1;
                    }
                }
                // The count includes every selected row; reaching the limit blocks further
                // selections until one is cleared.
                if (count >= voteMaxSelect) {
                    GlobalToast.showToastShort("超过最大限制");
                }else{
                    for(int i = 0;i<voteShowDataList.size();i++){
                        if(i == pos){
                            voteShowDataList.get(i).setSelect(true);
                        }
                    }
                }

            }

        }

        return voteShowDataList;
    }



    /**
     * SquarePostView callbacks that this screen leaves empty.
     */
    @Override
    public void initRecyclerview() {

    }

    @Override
    public void initMagicIndicator(ArrayList<String> mlist) {

    }

    @Override
    public void navigateToMainActivity(int tab, int fragment) {

    }

    @Override
    public void updatepfdata(int tab, int zone, String zonetag, String areaid) {

    }

    @Override
    public void zoneOnclick() {

    }

    @Override
    public void typeOnclick(PostType type) {

    }

    @Override
    public void OpenTypeChoose() {

    }

    @Override
    public void ShrinkTypeChoose() {

    }

    @Override
    public void SaveToDraftBox() {

    }

    @Override
    public void PublicPost() {

    }

    @Override
    public void submitFinish() {

    }

}
