package net.miberen.catrepair.ui.fragment.activityfragment.sendmsg;

import android.Manifest;
import android.app.Activity;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.thinkingdata.analytics.aop.FragmentTrackHelper;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.google.gson.Gson;
import com.sendtion.xrichtext.RichTextEditor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.AssociatedWordAdapter;
import net.miberen.catrepair.adapter.VoteShowListAdapter;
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
import net.miberen.catrepair.databinding.FragmentSendarticlesBinding;
import net.miberen.catrepair.emoji.EmoConfigManager;
import net.miberen.catrepair.emoji.SimleyAdapter;
import net.miberen.catrepair.emoji.SmileAddAction;
import net.miberen.catrepair.emoji.SmileyParser;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.BitmapUtil;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.HtmlParserUtil;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.SoftKeyBoardListener;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.ShowWebImageActivity;
import net.miberen.catrepair.ui.activity.sendmsg.RelevanceGameActivity;
import net.miberen.catrepair.ui.activity.vote.VoteEditorActivity;
import net.miberen.catrepair.ui.dialog.CustomDoubleButtomDialog;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.ui.dialog.SaveDraftDialog;
import net.miberen.catrepair.ui.dialog.SquareGameStatusDialogFragment;
import net.miberen.catrepair.ui.dialog.SquareTopicAddDialogFragment;
import net.miberen.catrepair.ui.dialog.SquareTopicsDialogFragment;
import net.miberen.catrepair.ui.dialog.sendmsg.DirectSendDialog;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.Keyboard1Utils;
import net.miberen.catrepair.util.TopicUtils;
import net.miberen.catrepair.view.ImageAdapater;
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

public class SendArticlesFragment extends Fragment implements SquarePostView {
    /**
     * Request code that verifyStoragePermissions passes to requestPermissions;
     * onRequestPermissionsResult only reacts when the same code comes back.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Request code for RelevanceGameActivity; onActivityResult reads the "id" and "name" extras of
     * that result and makes them the linked game.
     */
    private static final int RELEVANCE_GAME = 21;
    private FragmentSendarticlesBinding binding;
    private VoteShowListAdapter voteAdapter;
    private AssociatedWordAdapter associatedWordAdapter;

    /**
     * Working copy of the last article response parsed by getXSBaseData; only that method reads
     * it.
     */
    private ContentDataDTO contentDataDTO;

    private ImageAdapater imageAdapater;
    private SendTopicListAdapter topicListAdapter;

    /**
     * Base for the two image-picker request codes: REQUEST_CODE + 1 (18) is the single cover image
     * and REQUEST_CODE + 2 (19) is the multi-image body picker. onActivityResult tells the two
     * results apart by these sums, so changing the base moves both codes together.
     */
    private int REQUEST_CODE = 17;

    /**
     * Every publish, draft and restore branch is guarded by type == 2, so any other value turns
     * those paths into no-ops; showArticle sets it back to 2 when a draft or article is loaded.
     */
    private int type = 2;//默认是2文章
    /**
     * Linked game id, passed as the first argument to PostpostData and saveDraft. "0" is the
     * initial and post-draft value; closing check-in mode sets it to "" instead.
     */
    private String tvGAmeID2 = "0";
    /**
     * Display name paired with tvGAmeID2; each place that links a game sets both fields and
     * restyles the game chip.
     */
    private String tvGameName2 = "";

    /**
     * Presenter created in initView. It holds the local-path-to-URL map that getEditData and
     * getDraftJsonData read, the upload token, the open type and the unique key set before each
     * publish.
     */
    SquarePostImp imp;

    /**
     * The body picker's limit is 9 minus this list's size; uploadpic marks entries whose path
     * matches a finished upload.
     */
    private ArrayList<ImageUploadData> ImageList = new ArrayList<ImageUploadData>();

    /**
     * Draft id from the "id" extra. When it is non-empty, initView requests the draft detail; when
     * isDrafts is "1", it also becomes the presenter's unique key on publish.
     */
    private String draftId = "";

    /**
     * Cover image state. Picking a cover sets path with status 0. A finished upload, a restored
     * draft or a loaded article sets imgurl with status 1. Publish, the draft emptiness check and
     * the leave dialog all count a cover only when status is 1 and imgurl is non-empty.
     */
    ImageUploadData articlepicpath = new ImageUploadData();
    private int pageSize = 50;

    /**
     * Replaced in onCreateView by the "openType" extra (null when the extra is absent) and handed
     * to the presenter in initView.
     */
    private String openType = "1";
    /**
     * Holds the "drafrts" extra; only the value "1" makes the publish paths reuse draftId as the
     * unique key.
     */
    private String isDrafts = "0";
    boolean isopeninput = false;
    /**
     * Tap-versus-drag flag for the body editor's touch listener: set on ACTION_DOWN and cleared
     * once the finger moves more than 10px on either axis.
     */
    boolean isopeninput_article = false;
    float downx;
    float downy;

    /**
     * Coordinates recorded on ACTION_DOWN in the body editor; ACTION_MOVE measures drift from
     * these two values.
     */
    float downx_article;
    float downy_article;
    
    // Emoji相关字段
    private RelativeLayout emojiViewLayout;
    /**
     * Emoji views are looked up by id in initEmojiView rather than read from the binding, and each
     * use is null-checked because the layout may not contain them.
     */
    private LinearLayout ll_mainEmojiBtn;
    private ImageView mainEmojiBtn;
    private MagicIndicator smileyIndicator;
    private ViewPager settingsPager;
    private ImageView emojiDelImg;
    private TextView emojiSendTv;
    private LinearLayout layoutDelete;
    /**
     * One GridView per emoji group whose type is not 1, in the same order as the pager pages and
     * the indicator titles. EmotionPagerAdapter holds this same list, so the grids appended by
     * addNetworkEmojiTabs become pages after notifyDataSetChanged.
     */
    private List<GridView> gridViewLists = new ArrayList<>();
    /**
     * True while the emoji panel is shown and the body has its 248dp bottom margin; hideEmojiPanel
     * does nothing while it is false.
     */
    private boolean isEmojiVisible = false;
    /**
     * Set once a non-empty network emoji group has been added, so later data-ready callbacks skip
     * parsing; a failed or empty parse leaves it false, so a later callback can try again.
     */
    private boolean networkEmojiLoaded = false;

    /**
     * parseJson branches on this after a successful save. Value 2 clears the form, refreshes the
     * host's draft list and keeps the screen open. Value 1 shows the server message and finishes
     * the activity.
     */
    private int saveDraftType = 1;//保存草稿类型 1 点击完成 2点击保存草稿
    private String defaultType = "0";

    /**
     * Rows shown by voteAdapter; getShowList clears and refills it on every setVoteData call.
     */
    private List<VoteShowData> voteShowDataList = new ArrayList<VoteShowData>();

    private int voteMaxSelect = 0;//最多可以投票
    
    private String fromWhere="";//从哪里来
    
    private int isClockIn =0;//是否打卡 0否 1是
    /**
     * Copied from the time field only at publish or draft time, so it stays null until then and is
     * passed as it is to PostpostData.
     */
    private String playtime;//游玩时长
    private String playstatus;//游玩状态  1正在玩  2已通关  3全成就  4已放弃

    
    /**
     * Suggestions from the type-137 keyword search; praseWordjson clears it on each response
     * before refilling it.
     */
    private ArrayList<SquareGameData> associateWordList = new ArrayList<SquareGameData>();//关联游戏
    
    /**
     * One-shot flag that hides the next suggestion list. Setting the game-name text from code
     * fires its TextWatcher, which calls getAssociatedWord and sets this to true; the caller then
     * sets it to false, so when that request answers praseWordjson hides the list and resets the
     * flag to true.
     */
    private boolean shouldRelevanceGame = true;//关联游戏
    
    /**
     * Keyword echoed back in the 137 response bundle; praseWordjson highlights it in each
     * suggestion's showTitle.
     */
    private String gameListkeyword="";
    /**
     * Keyword echoed back in the 108 response; praseGameWordjson links only a result whose name
     * equals it exactly.
     */
    private String gamekeyword = "";
    /**
     * Results of the type-108 exact-name lookup, cleared on each response.
     */
    private ArrayList<SquareGameData> gamelist = new ArrayList<SquareGameData>();//关联游戏
    /**
     * Check-in play status: 0 means none chosen, and 1 to 4 come from the status dialog index or a
     * restored playstatus. Both publish paths refuse to send while it is 0, and it is sent as its
     * decimal string.
     */
    private int clockType = 0;//打卡状态
    /**
     * Current vote, or null for none. Publish and saveDraft flatten it into separate fields plus
     * "|"-joined item and image strings.
     */
    private VoteSetData votedata;
    
    /**
     * From the "openPublicTest" extra; 1 shows the score panel and preselects the public-test
     * score.
     */
    private int openPublicTest = 0;
    
    /**
     * Seek bar value sent as the score string. initView sets it to 5 before the topic extras in
     * onCreateView, draft restore or article restore can override it.
     */
    private int publicTestScore = 0;
    
    /**
     * Decides whether publish and saveDraft include the score; every change to it goes together
     * with a change to the score panel's visibility.
     */
    private boolean isSelectPublicTest = false;
    
    private SquareGameStatusDialogFragment statusDialogFragment;

    
    /**
     * Id of the article being edited, or empty for a new post. It is passed to PostpostData,
     * blocks topic preselection from extras, locks vote editing unless editAddVote is set, and
     * makes FinishThis report result 100. A successful "save draft" reset clears it.
     */
    private String articleId=""; //文章id

    /**
     * Only matters while editing an article: showVote sets it to true when the loaded article has
     * no vote, and only then may a vote be added, opened in the editor, previewed or deleted.
     */
    private boolean editAddVote = false;

    /**
     * initView must run before the topic extras are applied, because addTopList needs the
     * topicListAdapter that initView creates; the score read from the extras then overrides the
     * default of 5 that initView sets.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentSendarticlesBinding.inflate(inflater,container,false);
        // Every extra comes from the host activity's intent, so getActivity() is assumed non-null
        // while the view is created; getStringExtra yields null for absent keys, and the later
        // checks allow for that.
        draftId = getActivity().getIntent().getStringExtra("id");
        openType = getActivity().getIntent().getStringExtra("openType");
        isDrafts = getActivity().getIntent().getStringExtra("drafrts");
        defaultType = getActivity().getIntent().getStringExtra("defaultType");
        fromWhere = getActivity().getIntent().getStringExtra("fromWhere");
        openPublicTest = getActivity().getIntent().getIntExtra("openPublicTest",0);
        
        articleId =  getActivity().getIntent().getStringExtra("articleId");
        if (openPublicTest == 1){
            isSelectPublicTest = true;
        }
        // initView also starts the draft request when draftId is set; its answer arrives later
        // through myHandler and fills the form in parseDetailJson.
        initView();
        
        // The topic extras are parallel lists split by TopicUtils, matched by index; publicTestNum
        // only matters when one of the restored topics is a public-test topic.
        String topicId = getActivity().getIntent().getStringExtra("topicId");
        String topicName = getActivity().getIntent().getStringExtra("topicName");
        String topicType = getActivity().getIntent().getStringExtra("topicType");
        String publicTestNum = getActivity().getIntent().getStringExtra("publicTestNum");
        if (topicId != null && !"".equals(topicId)){
            List<String> topicIds = TopicUtils.splitTopicIds(topicId);
            List<String> topicNames = TopicUtils.splitTopicNames(topicName);
            List<String> topicTypes = TopicUtils.splitTopicTypes(topicType);
            // Topics are applied only when the id and name lists are both non-empty and the same
            // size; a size mismatch drops all of them rather than pairing ids with the wrong
            // names.
            if (topicIds != null && !topicIds.isEmpty() && topicNames != null && !topicNames.isEmpty() && topicIds.size() == topicNames.size()) {
                for (int i = 0; i < topicIds.size(); i++) {
                    String id = topicIds.get(i);
                    String title = topicNames.get(i);
                    // A missing type becomes "", so a topic without a type is added as an ordinary
                    // topic. This local also hides the field type inside the loop.
                    String type = (topicTypes != null && i < topicTypes.size()) ? topicTypes.get(i) : "";

                    // Ids that are empty or "0" and empty titles are skipped, and preselection
                    // only happens for a new post, since an edited article gets its topics from
                    // the server content in getXSBaseData.
                    if (id != null && !id.isEmpty() && !"0".equals(id) && title != null && !title.isEmpty()){
                        if(articleId == null || articleId.isEmpty()){
                            addTopList(id,title,type);
                        }
                    }
                }
            }

            // If any preselected topic is a public-test topic, the score panel is shown and the
            // score comes from publicTestNum, with 0 as the fallback; for example, "8" sets both
            // the field and the seek bar to 8.
            if (topicListAdapter != null && topicListAdapter.hasZhongceTopic()){
                binding.clPublicTest.setVisibility(View.VISIBLE);
                isSelectPublicTest = true;
                try {
                    publicTestScore = NumberParseUtil.parseInt(publicTestNum,0);
                    binding.userScoreValue.setProgress(publicTestScore);
                }catch (Exception e){
                }
            }
        }
        // Marks the game chip as linked with the selected colour, background and icon. The same
        // four-line styling recurs wherever a game is linked, and the reverse is applied when
        // check-in mode closes and after a draft reset, so style changes must be kept in step
        // across those places.
        if (tvGameName2!=null&&!"".equals(tvGameName2)){
            binding.tvArticlesGameName.setText(tvGameName2);
            binding.tvArticlesGameName.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
            binding.clArticlesGame.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
            binding.ivArticlesGame.setImageResource(R.mipmap.send_game_select);
        }
        
        return binding.getRoot();
    }


    private void initView(){
        // The view is attached before any request starts, so the presenter's callbacks such as
        // uploadpic and FinishThis have a target.
        imp = new SquarePostImp(getContext());
        imp.attachView(this);
        imp.RequestNetData();
        imp.setOpenType(openType);//设置发送渠道

        //文章话题列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Topic chips scroll horizontally; addTopList scrolls to the newest chip after each add.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvTopicList.setLayoutManager(layoutManager);
        topicListAdapter = new SendTopicListAdapter();
        // This callback only updates public-test state: removing a type "7" topic hides the score
        // panel and stops the score being sent. Removing the chip from the list is left to the
        // adapter.
        topicListAdapter.setListener(new SendTopicListAdapter.RemoveTopicListener() {
            @Override
            public void removeTopic(String topicId, String topicType, int position) {
                if (topicId != null && !topicId.isEmpty()){
                    
                    if ("7".equals(topicType)){
                        binding.clPublicTest.setVisibility(View.GONE);
                        isSelectPublicTest = false;
                    }
                }
            }
        });
        binding.rvTopicList.setAdapter(topicListAdapter);

        binding.clArticlesTopic.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // canAddTopic gates opening the picker at all; its toast says the limit is five
                // topics.
                if (topicListAdapter != null){
                    if (topicListAdapter.canAddTopic()){
                        SquareTopicsDialogFragment squareTopicsDialogFragment = new SquareTopicsDialogFragment(getActivity());
                        squareTopicsDialogFragment.setOnItemClickListener(new SquareTopicsDialogFragment.OnItemClickListener() {
                            @Override
                            public void onClosePopwindow() {

                            }

                            @Override
                            public void onClickOKPop(String topicId, String topicName, String  topicType) {
                                // After adding, a type "7" choice shows the score panel. Any other
                                // choice re-checks the adapter, so the panel is hidden only when
                                // no public-test topic remains.
                                addTopList(topicId,topicName, topicType);
                                // The score panel shows while a public-test topic is among the
                                // picked ones.
                                if ("7".equals(topicType)){
                                    binding.clPublicTest.setVisibility(View.VISIBLE);
                                    isSelectPublicTest = true;
                                }else if (!topicListAdapter.hasZhongceTopic()){
                                    binding.clPublicTest.setVisibility(View.GONE);
                                    isSelectPublicTest = false;
                                }
                            }

                            @Override
                            public void onClickAddTopic(List<TopicTypeData> topicTypeDataList) {
                                // The "add topic" sub-dialog creates a new topic and then applies
                                // the same add and panel rules as picking an existing one.
                                SquareTopicAddDialogFragment squareTopicAddDialogFragment = new SquareTopicAddDialogFragment();
                                squareTopicAddDialogFragment.setTopicTypeDataList(topicTypeDataList);
                                squareTopicAddDialogFragment.setListener(new SquareTopicAddDialogFragment.Listener() {
                                    @Override
                                    public void submitTopic(String topicId, String topicName, String topicType) {
                                        addTopList(topicId,topicName,topicType);
                                        if ("7".equals(topicType)){
                                            binding.clPublicTest.setVisibility(View.VISIBLE);
                                            isSelectPublicTest = true;
                                        }else if (!topicListAdapter.hasZhongceTopic()){
                                            binding.clPublicTest.setVisibility(View.GONE);
                                            isSelectPublicTest = false;
                                        }
                                    }
                                });
                                squareTopicAddDialogFragment.show(getChildFragmentManager(),"");
                            }
                        });
                        squareTopicsDialogFragment.show(getChildFragmentManager(),"");
                    }else {
                        GlobalToast.showToast("最多添加五个话题");
                    }
                }
            }
        });
        //关联游戏
        binding.clArticlesGame.setOnClickListener(new OnDoubleClickListener() {
            // The chosen game comes back in onActivityResult under RELEVANCE_GAME and replaces any
            // name typed in check-in mode.
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent(getContext(), RelevanceGameActivity.class);
                startActivityForResult(intent,RELEVANCE_GAME);
            }
        });
        //添加投票
        binding.clArticlesVote.setOnClickListener(v -> {
            // A new post can always open the vote editor (request 101). An existing vote is passed
            // only when it has a non-empty title, so the editor opens prefilled; otherwise it
            // starts empty.
            if (articleId == null || "".equals(articleId)){
                Intent intent = new Intent(getContext(), VoteEditorActivity.class);
                if (votedata !=null&&votedata.getTitle()!=null&&!"".equals(votedata.getTitle())){
                    intent.putExtra("votedata", votedata);
                }
                startActivityForResult(intent,101);
            }else {
                if (editAddVote){
                    Intent intent = new Intent(getContext(), VoteEditorActivity.class);
                    if (votedata !=null&&votedata.getTitle()!=null&&!"".equals(votedata.getTitle())){
                        intent.putExtra("votedata", votedata);
                    }
                    startActivityForResult(intent,101);
                } else {
                    GlobalToast.showToastShort("投票不支持修改哦");
                }
            }
            // The analytics helper call is appended to most click handlers in this file; it
            // records the click and does not change the screen.
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Suggestion list for the check-in game field; praseWordjson attaches a new adapter on
        // each response.
        LinearLayoutManager gameLayoutManager = new LinearLayoutManager(getContext());
        binding.rvGamelist.setLayoutManager(gameLayoutManager);
        
        //设置打卡模式
        binding.clClockInTag.setOnClickListener(view -> {
            // Check-in mode hides the vote, topic and body sections and the body image button and
            // shows the check-in form. Publish and draft then replace the topics with "792" and
            // use the evaluation text as the content.
            isClockIn =1;
            binding.ivClockInTag.setImageResource(R.mipmap.send_clockin_select);
            binding.tvClockInTag.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
            binding.clClockInTag.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
            
            binding.clArticlesVote.setVisibility(View.GONE);
            binding.clArticlesTopic.setVisibility(View.GONE);
            binding.articleContent.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.GONE);
            binding.clClockIn.setVisibility(View.VISIBLE);

            binding.layoutAddpic.setVisibility(View.GONE);
            binding.viewSplit.setVisibility(View.GONE);
            // tvGameName2 is never null in the code shown, so any linked game name is copied into
            // the field. setText fires the field's watcher and starts a suggestion request, and
            // clearing shouldRelevanceGame afterwards makes that response hide its list.
            if (tvGameName2 !=null){
                binding.edClockInGameName.setText(tvGameName2);
                shouldRelevanceGame = false;
            }
            // Reports the switch into check-in mode as an analytics event.
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_record","文章游戏打卡");
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        //关闭打卡模式图标
        binding.ivClockinClose.setOnClickListener(view -> {
            // Closing check-in mode reverses every view change made when it opened and unlinks the
            // game, leaving tvGAmeID2 as "" rather than "0".
            isClockIn =0;
            binding.ivClockInTag.setImageResource(R.mipmap.send_clockin);
            binding.tvClockInTag.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_relevance_title));
            binding.clClockInTag.setBackgroundResource(R.drawable.bg_sendmsg_relevance);

            binding.clArticlesVote.setVisibility(View.VISIBLE);
            binding.clArticlesTopic.setVisibility(View.VISIBLE);
            binding.articleContent.setVisibility(View.VISIBLE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
            binding.clClockIn.setVisibility(View.GONE);

            binding.tvArticlesGameName.setText("关联游戏");
            binding.tvArticlesGameName.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_relevance_title));
            binding.clArticlesGame.setBackgroundResource(R.drawable.bg_sendmsg_relevance);
            binding.ivArticlesGame.setImageResource(R.mipmap.send_game);
            tvGAmeID2 ="";
            tvGameName2="";
            binding.rvGamelist.setVisibility(View.GONE);
            binding.layoutAddpic.setVisibility(View.VISIBLE);
            binding.viewSplit.setVisibility(View.VISIBLE);
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });


        // The emoji panel is set up after the binding exists and before the keyboard listener
        // below, which calls hideEmojiPanel.
        initEmojiView();
        
        // Showing the keyboard closes the emoji panel, so the two never take space at the same
        // time; hiding the keyboard only hides the game suggestions.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (isEmojiVisible) {
                    hideEmojiPanel();
                }
            }

            @Override
            public void keyBoardHide(int height) {
                // 键盘隐藏时，仅隐藏游戏列表，不处理emoji面板
                binding.rvGamelist.setVisibility(View.GONE);
                // emoji面板的显示/隐藏由toggleEmoji方法控制
            }
        });
        

        //插入图片
        binding.rlvArticlePic.setOnClickListener(v-> {
            // Cover picking closes the keyboard first and opens the picker only if storage
            // permission is granted; otherwise verifyStoragePermissions shows its explanation
            // dialog and nothing opens yet.
            closeKeyboard();
            ArrayList<String> select = new ArrayList<>();
            if(verifyStoragePermissions(getActivity())) {
                // Single-choice picker (false, 1) under request 18; onActivityResult uses only the
                // first returned path as the cover.
                ImageSelectorUtils.openPhoto(getActivity(), REQUEST_CODE + 1, false, 1, select);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        //点击标题时隐藏emoji面板
        binding.articleTitle.setOnFocusChangeListener((v, hasFocus) -> {
            // Moving focus to the title closes the emoji panel, so emoji picks cannot land in the
            // body while the user types a title.
            if (hasFocus && isEmojiVisible) {
                hideEmojiPanel();
            }
        });
        
        // 点击标题区域也隐藏emoji面板
        binding.articleTitle.setOnTouchListener((v, event) -> {
            // Returns false, so the title still gets the touch and takes focus normally after the
            // panel closes.
            if (event.getAction() == MotionEvent.ACTION_DOWN && isEmojiVisible) {
                hideEmojiPanel();
            }
            return false;
        });

        //游戏名关键字变化 就会请求关键字数据
        binding.edClockInGameName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke with text starts a type-137 suggestion request; clearing the
                // field hides the list without a request.
                if (charSequence.length()>0){
                    getAssociatedWord(charSequence.toString());
                }else {
                    binding.rvGamelist.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //游戏名输入框焦点变化 就会请求详细数据
        binding.edClockInGameName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Leaving the field with text runs the type-108 exact-name lookup, which links a game
            // whose name matches exactly; focusing the field hides the suggestions.
            public void onFocusChange(View v, boolean hasFocus) {
                String key = binding.edClockInGameName.getText().toString();
                if (!hasFocus) {
                    if (key != null && !"".equals(key)) {
                        getFindGame(key);
                    } else {
                        binding.rvGamelist.setVisibility(View.GONE);
                    }
                } else {
                    binding.rvGamelist.setVisibility(View.GONE);
                }
            }
        });

        //发布贴子
        binding.tvSend.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // When the screen was opened from a draft, the draft id becomes the unique key for
                // this submission; otherwise the key is cleared.
                if ("1".equals(isDrafts)){
                    if (imp != null){
                        imp.setUniqueKey(draftId);
                    }
                }else {
                    if (imp != null){
                        imp.setUniqueKey("");
                    }
                }
                // Validation runs in this order: topics, then title, then either the body or the
                // check-in fields. The first failure shows a toast and returns before anything is
                // sent. Unlike sendMsg, this path does not require a cover image.
                if (type == 2) {

                    String topics = "";
                    if (topicListAdapter != null){
                        topics = topicListAdapter.getAllTopicIds();
                    }
                    
                    if (topics == null || topics.isEmpty()){
                        GlobalStatistics.showToast("请选择话题！");
                        return;
                    }
                    // The topic check above runs before check-in mode replaces the topics with
                    // "792", so at least one topic chip must exist even in check-in mode.
                    String title = binding.articleTitle.getText().toString();
                    if (title.isEmpty()) {
                        GlobalStatistics.showToast("请添加标题！");
                        return;
                    }

                    String content = "";
                    String gamename = "";

                    // In normal mode the content is the HTML that getEditData builds; a body made
                    // only of images that have not finished uploading yields "" and is rejected.
                    if (isClockIn == 0){
                        content = getEditData();
                        if (content.isEmpty()) {
                            GlobalStatistics.showToast("请添加正文内容！");
                            return;
                        }
                    }else if (isClockIn == 1){
                        // Check-in mode needs a game name, a play time and a play status; the
                        // evaluation text is optional and becomes the content, even when empty.
                        String gameNamestr = binding.edClockInGameName.getText().toString();
                        if (gameNamestr == null || gameNamestr.isEmpty()){
                            GlobalStatistics.showToast("请输入游戏名称！");
                            return;
                        }
                        String playtimestr = binding.edClockInGameTime.getText().toString();
                        if (playtimestr == null || playtimestr.isEmpty()){
                            GlobalStatistics.showToast("请输入游戏时长！");
                            return;
                        }
                        playtime = playtimestr;
                        if (clockType==0){
                            GlobalStatistics.showToast("请选择游戏状态！");
                            return;
                        }
                        // The status goes out as its decimal string; for example, clockType 2
                        // becomes "2".
                        playstatus = clockType+"";
                        
                        String contentstr = binding.edClockInEvaluate.getText().toString();
                        if (contentstr == null || "".equals(contentstr)){
                            contentstr ="";
                        }

                        // Topics chosen as chips are discarded in check-in mode; only this fixed
                        // topic id is sent.
                        topics = "792";//自动加上游戏打卡话题
                        content = contentstr;
                        gamename = gameNamestr;
                    }
                    
                    

                    String articlePic = "";
                    // A cover still uploading (status 0) is sent as no cover instead of blocking
                    // the publish.
                    if (articlepicpath != null && !articlepicpath.imgurl.isEmpty() && articlepicpath.status == 1)
                        articlePic = articlepicpath.imgurl;
                    
                    String votetitle = "";
                    int votecid = 0;
                    int votesid = 0;
                    int votenum = 1;
                    String votefTime = "";
                    String votetxt = "";
                    String voteimg = "";
                    // With no vote, the defaults go out: an empty title and strings, cid and sid
                    // 0, and num 1.
                    if (votedata != null) {
                        votetitle = votedata.getTitle();
                        votecid = votedata.getCid();
                        votesid = votedata.getSid();
                        votenum = votedata.getNum();
                        votefTime = votedata.getFtime();
                        // Items are joined with "|"; for example, ["Yes", "No", "Maybe"] becomes
                        // "Yes|No|Maybe". Images are joined the same way below, so the i-th image
                        // belongs to the i-th item.
                        for (int i = 0; i < votedata.getItem().size(); i++) {
                            if ("".equals(votetxt)) {
                                votetxt = votedata.getItem().get(i);
                            } else {
                                votetxt += "|" + votedata.getItem().get(i);
                            }
                        }

                        for (int i = 0; i < votedata.getImg().size(); i++) {
                            if ("".equals(voteimg)) {
                                voteimg = votedata.getImg().get(i);
                            } else {
                                voteimg += "|" + votedata.getImg().get(i);
                            }
                        }
                    }
                    // The score is sent only while public test is selected; otherwise an empty
                    // string goes out.
                    String scoreStr = "";
                    if (isSelectPublicTest){
                        scoreStr = publicTestScore+"";
                    }
                    
                    // The fourth argument "2" marks an article post, and the empty seventh
                    // argument marks a non-anonymous post; the anonymous path passes "1" there.
                    imp.PostpostData(tvGAmeID2, title, content, "2", topics, articlePic,"", votetitle, votecid, votesid,
                            votenum, votefTime, votetxt, voteimg,playtime,playstatus,gamename,scoreStr,articleId,"");

                }
            }
        });
        //匿名发帖
        binding.tvAnonymitySend.setOnClickListener(v -> {
            // Anonymous posting asks for confirmation first. On confirm it repeats the tvSend
            // validation, apart from the title check, and then submits with the anonymous flag.
            CustomDoubleButtomDialog cdb = new CustomDoubleButtomDialog(getContext(),"匿名发帖","是否消耗20积分匿名发帖","确定","取消");
            cdb.setClickDiaogIntface(new CustomDoubleButtomDialog.ClickDiaogIntface() {
                @Override
                public void clickSure() {
                    cdb.dismiss();
                    // The unique key is set the same way as for a normal publish, so a draft being
                    // posted anonymously keeps its draft id.
                    if ("1".equals(isDrafts)){
                        if (imp != null){
                            imp.setUniqueKey(draftId);
                        }
                    }else {
                        if (imp != null){
                            imp.setUniqueKey("");
                        }
                    }
                    if (type == 2) {

                        String topics = "";
                        if (topicListAdapter != null){
                            topics = topicListAdapter.getAllTopicIds();
                        }
                        if (topics == null || topics.isEmpty()){
                            GlobalStatistics.showToast("请选择话题！");
                            return;
                        }
                        
                        // This path reads the title without rejecting an empty one.
                        String title = binding.articleTitle.getText().toString();

                        String content = "";
                        String gamename = "";
                        if (isClockIn == 0){
                            content = getEditData();
                            if (content.isEmpty()) {
                                GlobalStatistics.showToast("请添加正文内容！");
                                return;
                            }
                        }else if (isClockIn == 1){
                            String gameNamestr = binding.edClockInGameName.getText().toString();
                            if (gameNamestr == null || gameNamestr.isEmpty()){
                                GlobalStatistics.showToast("请输入游戏名称！");
                                return;
                            }
                            String playtimestr = binding.edClockInGameTime.getText().toString();
                            if (playtimestr == null || playtimestr.isEmpty()){
                                GlobalStatistics.showToast("请输入游戏时长！");
                                return;
                            }
                            playtime = playtimestr;
                            if (clockType==0){
                                GlobalStatistics.showToast("请选择游戏状态！");
                                return;
                            }
                            playstatus = clockType+"";
                            String contentstr = binding.edClockInEvaluate.getText().toString();
                            if (contentstr == null || "".equals(contentstr)){
                                contentstr ="";
                            }
                            topics = "792";//自动加上游戏打卡话题
                            content = contentstr;
                            gamename = gameNamestr;
                        }
                        
                        String articlePic = "";
                        if (articlepicpath != null && !articlepicpath.imgurl.isEmpty() && articlepicpath.status == 1)
                            articlePic = articlepicpath.imgurl;

                        String votetitle = "";
                        int votecid = 0;
                        int votesid = 0;
                        int votenum = 1;
                        String votefTime = "";
                        String votetxt = "";
                        String voteimg = "";
                        if (votedata != null) {
                            votetitle = votedata.getTitle();
                            votecid = votedata.getCid();
                            votesid = votedata.getSid();
                            votenum = votedata.getNum();
                            votefTime = votedata.getFtime();
                            for (int i = 0; i < votedata.getItem().size(); i++) {
                                if ("".equals(votetxt)) {
                                    votetxt = votedata.getItem().get(i);
                                } else {
                                    votetxt += "|" + votedata.getItem().get(i);
                                }
                            }

                            for (int i = 0; i < votedata.getImg().size(); i++) {
                                if ("".equals(voteimg)) {
                                    voteimg = votedata.getImg().get(i);
                                } else {
                                    voteimg += "|" + votedata.getImg().get(i);
                                }
                            }
                        }
                        
                        String scoreStr = "";
                        if (isSelectPublicTest){
                            scoreStr = publicTestScore+"";
                        }

                        // "1" in the seventh position marks the post as anonymous; every other
                        // argument matches the normal publish.
                        imp.PostpostData(tvGAmeID2, title, content, "2", topics, articlePic, "1", votetitle,
                                votecid, votesid,
                                votenum, votefTime, votetxt, voteimg,playtime,playstatus,gamename,scoreStr,articleId,"");
                    }
                }
                @Override
                public void clickCancel() {
                }
            });
            cdb.show();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        //图文插入图片
        binding.layoutAddpic.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Body images go through the same permission check as the cover, but the picker
                // allows several images.
                closeKeyboard();
                ArrayList<String> select = new ArrayList<>();
                if(verifyStoragePermissions(getActivity())) {
                    // Multi-select under request 19, limited to 9 minus ImageList.size(); with an
                    // empty list the user may pick 9 images.
                    ImageSelectorUtils.openPhoto(getActivity(),REQUEST_CODE+2, false,9-ImageList.size(),select);
                }
            }
        });

        //保存草稿
        binding.tvDraft.setOnClickListener(v -> {
            
            // Type 2 means a successful save clears the form and refreshes the draft list while
            // the screen stays open.
            saveDraftType = 2;
            saveDraft();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The draft logo is a second entry point to the same "save and stay" draft save.
        binding.ivDraftLogo.setOnClickListener(v -> {
            saveDraftType = 2;
            saveDraft();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });




        // The draft is loaded asynchronously with message code 20, and parseDetailJson fills the
        // form when the answer arrives.
        if (draftId != null && !"".equals(draftId)){
            getDraftDetail(draftId);
        }

        binding.articleContent.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View view, MotionEvent event) {

                // Stops the scrolling parent from stealing moves that start inside the editor, so
                // drags inside the body scroll the body.
                view.getParent().requestDisallowInterceptTouchEvent(true);//通知父类不要拦截触摸事件

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        // A touch starts as a tap; ACTION_MOVE clears the flag if the finger
                        // drifts.
                        isopeninput_article = true;

                        downx_article = event.getX();

                        downy_article = event.getY();
                        
                        if (isEmojiVisible) {
                            hideEmojiPanel();
                        }

                        break;

                    case MotionEvent.ACTION_UP:

                        //移动在点击判断范围以内弹出输入框，大于范围则不弹出

                        if (isopeninput_article) {

                            // A tap opens the keyboard on the text block that last had focus. For
                            // example, a release after 4px of movement opens it, while a 15px
                            // vertical drag does not.
                            EditText currentEditExt = binding.articleContent.getLastFocusEdit();
                            openSoftKeyInput(currentEditExt );
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:

                        //判断移动允许范围

                        float xe = event.getX() - downx_article;

                        float ye = event.getY() - downy_article;

                        // The 10px threshold on either axis separates a tap from a scroll.
                        if (Math.abs(xe) > 10 || Math.abs(ye) > 10) {

                            isopeninput_article = false;

                        }



                        break;

                }

                // Returns false, so the rich-text editor still receives the event and places the
                // cursor itself.
                return false;

            }

        });
        // Only the text block that is last-focused at setup time gets this watcher; blocks added
        // later do not, and the title watcher below handles title changes.
        if (binding.articleContent.getLastFocusEdit()!=null){
            binding.articleContent.getLastFocusEdit().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Keeps the host's top button in step with whether the form has any content.
                    showSendButton();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
        

        // Tapping the empty-state text focuses the body and opens the keyboard.
        binding.tvEmpty.setOnClickListener(v -> {
            openSoftKeyInput(binding.articleContent.getLastFocusEdit());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The status dialog sets clockType and the status label; both publish paths refuse to send
        // while clockType is still 0.
        binding.tvClockInGameSatus.setOnClickListener(v -> {
            clickClcokInStatus();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Sets the starting visibility of the score panel; onCreateView may show it again right
        // after this when a preselected topic is a public-test topic.
        if (openPublicTest ==1 ){
            binding.clPublicTest.setVisibility(View.VISIBLE);
        }else {
            binding.clPublicTest.setVisibility(View.GONE);
        }
        
        // Default score, set before any extras or restore paths override it.
        publicTestScore = 5;
        // Every progress change, including setProgress calls from the restore paths, updates both
        // the label and the score; for example, progress 7 shows "7.0" and sets publicTestScore to
        // 7.
        binding.userScoreValue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvPublicTestSocre.setText(progress+".0");
                publicTestScore = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ThinkingDataAutoTrackHelper.trackViewOnClick(seekBar, "");
            }
        });
        // Title edits also refresh the host's top button through showSendButton.
        binding.articleTitle.addTextChangedListener(new TextWatcher() {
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
      
    }

    /**
     * Adds one topic chip. A null id is ignored, the adapter's canAddTopic limit is enforced, and
     * a second type "7" topic is refused with a toast. Otherwise the topic is appended, the list
     * refreshed and scrolled to the end. This method itself rejects no other duplicates.
     */
    private void addTopList(String topicId,String topicName,String topicType){
        if (topicId == null){
            return;
        }
        TopicInfoData topicInfoData = new TopicInfoData();
        topicInfoData.setId(topicId);
        topicInfoData.setTitle(topicName);
        topicInfoData.setType(topicType);
        if (topicListAdapter != null){
            if (topicListAdapter.canAddTopic()){
                // Only one public-test topic may be attached, so a second type "7" topic is
                // refused here.
                if ("7".equals(topicType)){
                    // 选择的是众测话题
                    boolean hasZhongce = topicListAdapter.hasZhongceTopic();
                    if (hasZhongce){
                        // 已经有了众测话题，提示并退出，不添加到列表
                        GlobalToast.showToastSafe("已添加过众测话题");
                    } else {
                        // 添加众测话题到数据源并刷新列表
                        topicListAdapter.addTopic(topicInfoData);
                        topicListAdapter.notifyDataSetChanged();
                        if (binding.rvTopicList != null) {
                            // Scrolls to index getItemCount() - 1, the chip just appended; for
                            // example, the fourth chip is at position 3.
                            binding.rvTopicList.scrollToPosition(topicListAdapter.getItemCount() - 1);
                        }
                    }
                } else {
                    // 普通话题，直接添加到数据源并刷新列表
                    topicListAdapter.addTopic(topicInfoData);
                    topicListAdapter.notifyDataSetChanged();
                    if (binding.rvTopicList != null) {
                        binding.rvTopicList.scrollToPosition(topicListAdapter.getItemCount() - 1);
                    }
                }
            }else {
                GlobalToast.showToastSafe("最多添加五个话题");
            }
        }
    }

    /**
     * 发布方法
     */
    public void sendMsg(){
        // Like the tvSend handler, the unique key is the draft id when the screen was opened from
        // a draft and empty otherwise.
        if ("1".equals(isDrafts)){
            if (imp != null){
                imp.setUniqueKey(draftId);
            }
        }else {
            if (imp != null){
                imp.setUniqueKey("");
            }
        }

        if (type == 2) {
            String title = binding.articleTitle.getText().toString();
            if (title.isEmpty()) {
                GlobalStatistics.showToast("请添加标题！");
                return;
            }

            // sendMsg requires a cover that has finished uploading; a picked cover still at status
            // 0 fails here with the "add cover" toast.
            if (articlepicpath == null || articlepicpath.imgurl.isEmpty() || articlepicpath.status != 1) {
                GlobalStatistics.showToast("请添加导图！");
                return;
            }

            String topics = "";
            if (topicListAdapter != null) {
                topics = topicListAdapter.getAllTopicIds();
            }

            // With no topics, sendMsg does not refuse: it offers to open the topic picker or to
            // publish anyway.
            if (topics == null || topics.isEmpty()) {
                // 话题为空，给出提示
                DirectSendDialog.Builder builder = new DirectSendDialog.Builder(getContext());
                builder.setMessage("添加话题可以让更多人看到你的帖子");
                builder.setNegativeButton("添加话题", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // 添加话题
                        SquareTopicsDialogFragment squareTopicsDialogFragment = new SquareTopicsDialogFragment(getActivity());
                        squareTopicsDialogFragment.setOnItemClickListener(new SquareTopicsDialogFragment.OnItemClickListener() {
                            @Override
                            public void onClosePopwindow() {

                            }

                            @Override
                            public void onClickOKPop(String topicId, String topicName, String topType) {
                                addTopList(topicId,topicName,topType);
                            }

                            @Override
                            public void onClickAddTopic(List<TopicTypeData> topicTypeDataList) {
                                SquareTopicAddDialogFragment squareTopicAddDialogFragment = new SquareTopicAddDialogFragment();
                                squareTopicAddDialogFragment.setTopicTypeDataList(topicTypeDataList);
                                squareTopicAddDialogFragment.setListener(new SquareTopicAddDialogFragment.Listener() {
                                    @Override
                                    public void submitTopic(String topicId, String topicName, String type) {
                                        addTopList(topicId,topicName,type);
                                    }
                                });
                                // Shows the add dialog on the UI thread through the activity.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        squareTopicAddDialogFragment.show(getChildFragmentManager(),"");
                                    }
                                });
                            }
                        });
                        squareTopicsDialogFragment.show(getChildFragmentManager(),"");
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, id);
                    }
                });
                // "Publish anyway" goes straight to actualluySend, which checks the body or
                // check-in fields but not the topics.
                builder.setPositiveButton("直接发布", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        //发布
                        actualluySend();
                        ThinkingDataAutoTrackHelper.trackDialog(dialogInterface, i);
                    }
                });
                builder.create().show();
            } else {
                actualluySend();
            }
        }
    }



    /**
     * Final step shared by sendMsg: validates the body or check-in fields, gathers the cover, vote
     * and score exactly as the tvSend handler does, and posts as non-anonymous. It assumes sendMsg
     * already checked the title and cover.
     */
    private void actualluySend(){
        String title = binding.articleTitle.getText().toString();
        String content = "";
        String topics = "";
        String gamename = "";

        // Topics are read from the chips only in normal mode; in check-in mode they are replaced
        // by "792" below.
        if (isClockIn == 0){
            content = getEditData();
            if (content.isEmpty()) {
                GlobalStatistics.showToast("请添加正文内容！");
                return;
            }
            if (topicListAdapter != null){
                topics = topicListAdapter.getAllTopicIds();
            }
        }else if (isClockIn == 1){
            String gameNamestr = binding.edClockInGameName.getText().toString();
            if (gameNamestr == null || gameNamestr.isEmpty()){
                GlobalStatistics.showToast("请输入游戏名称！");
                return;
            }
            String playtimestr = binding.edClockInGameTime.getText().toString();
            if (playtimestr == null || playtimestr.isEmpty()){
                GlobalStatistics.showToast("请输入游戏时长！");
                return;
            }
            playtime = playtimestr;
            if (clockType==0){
                GlobalStatistics.showToast("请选择游戏状态！");
                return;
            }
            playstatus = clockType+"";

            String contentstr = binding.edClockInEvaluate.getText().toString();
            if (contentstr == null || "".equals(contentstr)){
                contentstr ="";
            }
            topics = "792";//自动加上游戏打卡话题
            content = contentstr;
            gamename = gameNamestr;
        }

        String articlePic = "";
        if (articlepicpath != null && !articlepicpath.imgurl.isEmpty() && articlepicpath.status == 1)
            articlePic = articlepicpath.imgurl;

        String votetitle = "";
        int votecid = 0;
        int votesid = 0;
        int votenum = 1;
        String votefTime = "";
        String votetxt = "";
        String voteimg = "";
        if (votedata != null) {
            votetitle = votedata.getTitle();
            votecid = votedata.getCid();
            votesid = votedata.getSid();
            votenum = votedata.getNum();
            votefTime = votedata.getFtime();
            for (int i = 0; i < votedata.getItem().size(); i++) {
                if ("".equals(votetxt)) {
                    votetxt = votedata.getItem().get(i);
                } else {
                    votetxt += "|" + votedata.getItem().get(i);
                }
            }

            for (int i = 0; i < votedata.getImg().size(); i++) {
                if ("".equals(voteimg)) {
                    voteimg = votedata.getImg().get(i);
                } else {
                    voteimg += "|" + votedata.getImg().get(i);
                }
            }
        }
        String scoreStr ="";
        if (isSelectPublicTest){
            scoreStr = publicTestScore+"";
        }

        imp.PostpostData(tvGAmeID2, title, content, "2", topics, articlePic, "", votetitle,
                votecid, votesid,
                votenum, votefTime, votetxt, voteimg,playtime,playstatus,gamename,scoreStr,articleId,"");
    }

    /**
     * Reports whether the form has any content: bottomadd becomes 1 when the cover path, title,
     * body or cover URL is non-empty, and 0 otherwise. The binding check covers calls made before
     * onCreateView has run.
     */
    public void showSendButton() {
        if (binding == null) return;
        String title = binding.articleTitle.getText().toString();
        String content = getEditData();
        int bottomadd = 0;
        // A cover counts from the moment it is picked, before its upload finishes, because a
        // non-empty path is enough.
        if ((articlepicpath.path != null && !articlepicpath.path.isEmpty()) ||
                (title != null && !title.isEmpty()) ||
                (content != null && !content.isEmpty()) ||
                (articlepicpath.imgurl != null && !articlepicpath.imgurl.isEmpty())) {
            bottomadd = 1;
        }
        // The host is cast to SendMsgNewActivity, and it is told only while this fragment is the
        // visible page, so a hidden sibling fragment cannot change the host's button.
        if(getActivity() != null && !getActivity().isFinishing()) {
            SendMsgNewActivity msgNewActivity = (SendMsgNewActivity) getActivity();
            if (this.getUserVisibleHint() && msgNewActivity != null)
                msgNewActivity.showTopButton(bottomadd);
        }
    }

    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * true hides the body image button, the divider and the bottom bar; false shows them again.
     */
    public void showFinish(boolean bottomadd) {
        if (bottomadd) {
            binding.layoutAddpic.setVisibility(View.GONE);
            binding.viewSplit.setVisibility(View.GONE);
            binding.clBottom.setVisibility(View.GONE);
        } else {
            binding.layoutAddpic.setVisibility(View.VISIBLE);
            binding.viewSplit.setVisibility(View.VISIBLE);
            binding.clBottom.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Presenter callback after an upload: url is the remote address and img the local path it came
     * from. The restore paths also call it with the same string for both, so remote images already
     * in a draft or article show as uploaded.
     */
    @Override
    public void uploadpic(String url, String img) {

        if (type == 2) {
            // Marks every matching entry, so the same local path picked twice is marked in both
            // entries.
            for (int i=0;i<ImageList.size();i++) {
                ImageUploadData item = ImageList.get(i);
                if (item.path.equals(img)) {
                    item.imgurl = url;
                    item.status = 1;
                }
            }
        }
        if (articlepicpath.path.equals(img)){
            articlepicpath.status = 1;
            articlepicpath.imgurl = url;
        }
        List<RichTextEditor.EditData> editList = binding.articleContent.buildEditData();
        for (RichTextEditor.EditData i : editList){
            if (i.imagePath != null && i.imagePath.equals(img)) {
                // An empty url counts as a failure (status 2) and shows the failure overlay and
                // text; any other url (status 1) hides the overlay. Status 0 never arises here, so
                // this method always hides the spinner.
                int status = url.isEmpty()?2:1;
                if (i.flUploadProgress != null) {
                    i.flUploadProgress.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
                }
                if (i.pbUploading != null) {
                    i.pbUploading.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
                }
                if (i.tvUploadFailed != null) {
                    i.tvUploadFailed.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
                }
            }
        }
    }


    /**
     * The presenter interface requires these callbacks; this screen leaves them empty.
     */
    @Override
    public void updatepfdata(int id, int ontio, String tx, String url) {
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
    public void PublicPost() {
    }

    @Override
    public void initMagicIndicator(ArrayList<String> list) {
    }

    @Override
    public void initRecyclerview() {
    }

    /**
     * The presenter calls this after a successful post. Its result is serialized with Gson into
     * the "json" extra with result code 100, and the activity then finishes.
     */
    @Override
    public void FinishThis() {
        SendMsgResult rslt = null;
        if (imp != null) {
            rslt = imp.getResult();
        }
        if (rslt != null){
            // Gson serializes the presenter's SendMsgResult as it is, so the host reads it back as
            // that same class shape.
            String str = new Gson().toJson(rslt);
            Intent intent = new Intent();
            intent.putExtra("json",str);
            getActivity().setResult(100,intent);
        }

        // In edit mode, setResult(100) without an intent replaces the earlier result, so the host
        // receives code 100 with no data.
        if (articleId!=null&&!articleId.isEmpty()){
            getActivity().setResult(100);
        }
        
        getActivity().finish();
    }

    /**
     * Presenter messages are shown through the same toast helper the validation messages use.
     */
    @Override
    public void ShowToast(String str) {
        GlobalStatistics.showToast(str);
    }

    @Override
    public void SaveToDraftBox() {

    }

    @Override
    public void submitFinish() {
    }

    @Override
    public void navigateToMainActivity(int forumId, int toActivityIndex) {
        
    }

    /**
     * Returns true when write-storage permission is already granted. Otherwise it shows an
     * explanation dialog whose "continue" button requests the permission with code 1, and it
     * returns false so the caller does not open the picker. An exception in the check falls
     * through to true.
     */
    public boolean verifyStoragePermissions(Activity activity) {
        try {
            //检测是否有写的权限
            int permissionwrite = ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.CAMERA);
            // A refusal answers false right away; the picker is reopened only from
            // onRequestPermissionsResult after the user answers the system prompt.
            if (permissionwrite != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                CustomPermissionDialog.Builder ad=new CustomPermissionDialog.Builder(activity);
                ad.setMessage("需要开启储存权限，以上传或保存图片");
                ad.setTitle("申请授权");
                ad.setPositiveButton("继续", (dialog, which) -> {
                    dialog.dismiss();
                    ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_EXTERNAL_STORAGE);
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                });
                ad.setNegativeButton("关闭", (dialog, which) -> {
                    dialog.dismiss();
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                });
                ad.create().show();
                return false;
            }
        }catch (Exception e){
            // Any exception is logged and the method then reports the permission as granted.
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Focuses the given block and forces the keyboard open. The input method manager is only
     * fetched on API 23 and above, so on older versions this does nothing; a null block also does
     * nothing.
     */
    private void openSoftKeyInput(EditText descEditText) {
        InputMethodManager imm = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        }
        if(imm!=null && descEditText != null ) {
            descEditText.requestFocus();
            imm.showSoftInput(descEditText, InputMethodManager.SHOW_FORCED);

        }
    }

    /**
     * 获取文章类型的编辑数据
     * @return
     */
    private String getEditData(){
        // Builds the body HTML in editor order: text blocks are appended as they are, and image
        // blocks become <img src='URL' /> using the presenter's path-to-URL map. For example, a
        // body of "Hi", an image uploaded as U and then "bye" gives "Hi<img src='U' />bye". Images
        // whose mapped URL is still "" are left out.
        StringBuilder content = new StringBuilder();
        try {
            List<RichTextEditor.EditData> editList = binding.articleContent.buildEditData();
            for (RichTextEditor.EditData itemData : editList) {
                if (itemData.inputStr != null) {
                    content.append(itemData.inputStr);
                } else if (itemData.imagePath != null) {
                    // Body images picked in onActivityResult are mapped to "" until their upload
                    // finishes, so content built before then silently lacks them.
                    String imgurl = imp.getHashMap(itemData.imagePath);
                    if (!imgurl.isEmpty())
                        content.append("<img src='" + imgurl + "' />");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return content.toString();
    }

    public void saveDraft() {
        // The reply arrives as message 1000 and is handled by parseJson.
        NetThread mythread = new NetThread(myHandler);
        if (type == 2) {
            // Draft saves are reported as analytics events before any validation.
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_pub","保存文章草稿");
            String title = binding.articleTitle.getText().toString();
            String content = getEditData();
            String articlePic = "";
            if (articlepicpath != null && !articlepicpath.imgurl.isEmpty() && articlepicpath.status == 1)
                articlePic = articlepicpath.imgurl;

            String draftData = getDraftJsonData();
            String topicDatas = "";
            String topicTitles = "";
            String topicTypes = "";
            if (topicListAdapter != null){
                topicDatas = topicListAdapter.getAllTopicIds();
                topicTitles = topicListAdapter.getAllTopicNames();
                topicTypes = topicListAdapter.getAllTopicTypes();
            }
            
            // Refuses to save a completely empty form: normal mode with no topics, no uploaded
            // cover, no content, no game (null or "0"), no title, and an empty draft JSON. The
            // string compared last is exactly what getDraftJsonData produces for an untouched
            // editor with one empty text block.
            if (isClockIn == 0 && (topicDatas == null || topicDatas.isEmpty()) && (articlePic == null || articlePic.isEmpty()) && (content == null || content.isEmpty()) && (tvGAmeID2 == null || "0".equals(tvGAmeID2)) && (title == null || "".equals(title)) && (draftData == null || draftData.isEmpty() || draftData.equals("[{\"id\":1,\"content\":\"\"}]"))){
                GlobalToast.showToast("暂无内容");
                return;
            }
            String votetitle = "";
            int votecid = 0;
            int votesid = 0;
            int votenum = 1;
            String votefTime = "";
            String votetxt = "";
            String voteimg = "";
            if (votedata != null) {
                votetitle = votedata.getTitle();
                votecid = votedata.getCid();
                votesid = votedata.getSid();
                votenum = votedata.getNum();
                votefTime = votedata.getFtime();
                for (int i = 0; i < votedata.getItem().size(); i++) {
                    if ("".equals(votetxt)) {
                        votetxt = votedata.getItem().get(i);
                    } else {
                        votetxt += "|" + votedata.getItem().get(i);
                    }
                }

                for (int i = 0; i < votedata.getImg().size(); i++) {
                    if ("".equals(voteimg)) {
                        voteimg = votedata.getImg().get(i);
                    } else {
                        voteimg += "|" + votedata.getImg().get(i);
                    }
                }
            }
            String gamename = "";
            // A check-in draft stores the fixed check-in topic with its own title and type, so
            // parseDetailJson can recognise it from the topic id alone.
            if (isClockIn == 1){
                topicDatas = "792";//自动加上游戏打卡话题
                topicTitles = "游戏打卡";
                topicTypes = "7";
                
                playtime = binding.edClockInGameTime.getText().toString();
                gamename =  binding.edClockInGameName.getText().toString();
                
                String contentstr = binding.edClockInEvaluate.getText().toString();
                if (contentstr == null || "".equals(contentstr)){
                    contentstr ="";
                }
                content = contentstr;
            }
            // The status is stored in every mode, so a normal draft saves "0".
            playstatus = clockType+"";
            String scoreStr = "";
            if (isSelectPublicTest){
                scoreStr = publicTestScore+"";
            }
            // The draft carries both the flattened HTML content and the block JSON from
            // getDraftJsonData; parseDetailJson rebuilds the editor only from the JSON (the extra
            // field).
            mythread.saveDraft(1000, DataHelper.getInstance().getUserinfo().getToken(), tvGAmeID2,tvGameName2, title, content, "0", "2", topicDatas,topicTitles, articlePic, draftData, votetitle, votecid, votesid,
                    votenum, votefTime, votetxt, voteimg, playtime,playstatus,gamename,scoreStr,"",topicTypes);

        }
        // The request thread starts after the arguments have been set.
        mythread.start();
    }

    /**
     * Handles the draft-save reply (message 1000). Text that is not JSON is ignored. On code 200,
     * saveDraftType chooses between resetting the form and staying open (2) or showing the server
     * message and finishing (1); any other code shows the server's error message.
     */
    private void parseJson(String json){
        if (json == null || "".equals(json)) {
            return;
        }
        // Checks the JSON before Gson parses it, so a malformed reply is ignored rather than
        // thrown.
        if (!GsonCodeUtil.getInstance().isJSONValid(json)){
            return;
        }
        SaveDraftData data = new Gson().fromJson(json,SaveDraftData.class);
        if (data != null && data.getData() != null) {
            // A reply whose data field is null is ignored even when the code is 200.
            if (data.getCode() == 200) {
                if (saveDraftType == 2){
                    if (type == 2) {
                        articleId = "";
                        //清空数据
                        binding.tvArticlesGameName.setText("关联游戏");
                        binding.tvArticlesGameName.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_relevance_title));
                        binding.clArticlesGame.setBackgroundResource(R.drawable.bg_sendmsg_relevance);
                        binding.ivArticlesGame.setImageResource(R.mipmap.send_game);
                        binding.articleImg.setVisibility(View.GONE);
                        binding.articleImg.setImageDrawable(null);
                        // A fresh ImageUploadData drops both the cover's local path and its URL,
                        // so later publishes see no cover.
                        articlepicpath = new ImageUploadData();
                        // Clicking the close button in code undoes the check-in layout; it sets
                        // the game id to "", and the next line then sets it to "0".
                        if (isClockIn == 1){
                            binding.ivClockinClose.callOnClick();
                        }
                        tvGAmeID2 = "0";
                        tvGameName2 = "";
                        clockType = 0;
                        showSendButton();
                        binding.articleTitle.setText("");
                        // After clearing the editor, one empty text block is put back at index 0
                        // so there is still somewhere to type.
                        binding.articleContent.clearAllLayout();

                        CharSequence ss = SmileyParser.getInstance().addSmileySpans(binding.articleContent.getLastFocusEdit(), "");
                        binding.articleContent.addEditTextAtIndex(0, ss);
                        clearVote();
                        isSelectPublicTest = false;
                        binding.clPublicTest.setVisibility(View.GONE);
                    }
                    // The host then reloads its draft list so the newly saved draft appears.
                    getDraftsList();
                }else {
                    // After a "save on leave" the server's message is shown and the screen closes.
                    GlobalToast.showToast(data.getData());
                    getActivity().finish();
                }
            }else {
                GlobalToast.showToast(data.getMsg());
            }
        }
    }


    /**
     * Serializes the editor as a JSON array of {"id":1, text} and {"id":2, image URL} objects in
     * block order. Before the first image, empty text blocks are kept; after it, they are dropped.
     * For example, "", image U, "", "x" gives [{1,""},{2,U},{1,"x"}]. An untouched editor yields
     * [{"id":1,"content":""}].
     */
    private String getDraftJsonData(){
        StringBuilder content = new StringBuilder();
        try {
            List<RichTextEditor.EditData> editList = binding.articleContent.buildEditData();
            boolean hasImg = false;
            JSONArray array = new JSONArray();
            for (RichTextEditor.EditData itemData : editList) {
                if (itemData.inputStr != null) {
                    // The editor seems to keep an empty text block around each image; skipping
                    // those after the first image keeps restored drafts from gaining blank
                    // paragraphs.
                    if (!hasImg || !itemData.inputStr.isEmpty()) {
                        JSONObject json = new JSONObject();
                        json.put("id", 1);
                        json.put("content", itemData.inputStr);
                        array.put(json);
                    }
                } else if (itemData.imagePath != null) {
                    String imgurl = imp.getHashMap(itemData.imagePath);
                    JSONObject json = new JSONObject();
                    json.put("id", 2);
                    json.put("content", imgurl);
                    array.put(json);
                    hasImg = true;
                }
            }
            // An editor with no blocks produces "" rather than "[]", which the emptiness check in
            // saveDraft treats as empty.
            if (array.length() == 0){
                content.append("");
            }else {
                content.append(array.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return content.toString();
    }

    /**
     * 草稿详情
     * @param draftId
     */
    public void getDraftDetail(String draftId){
        // The reply arrives as message 20 and is handled by parseDetailJson.
        NetThread thread = new NetThread(myHandler);
        thread.getDraftDetail(20,DataHelper.getInstance().getUserinfo().getToken(),draftId);
        thread.start();
    }

    /**
     * Restores a draft in this order: article mode, game, title, body blocks, topics, cover, vote,
     * check-in and score. Only code 200 replies whose type is "2" are applied.
     */
    private void parseDetailJson(String json){
        if (json == null || "".equals(json)) {
            return;
        }
        // The code is read before the full Gson parse, so error replies never reach
        // DraftDetailData.
        int code = GsonCodeUtil.getInstance().parseCode(json);
        if (code == 200){
            DraftDetailData data = new Gson().fromJson(json,DraftDetailData.class);
            if (data != null && data.getData() != null) {
                if ("2".equals(data.getData().getType())){
                    type=2;
                    showArticle();
                    //绑定游戏
                    if (data.getData().getForumid() != null && !"".equals(data.getData().getForumid()) && !"0".equals(data.getData().getForumid())) {
                        // Only ids that are non-empty and not "0" link a game; the chip is
                        // restyled only when a name came with the id.
                        tvGAmeID2 = data.getData().getForumid();
                        tvGameName2 = data.getData().getForumtitle();
                        if (tvGameName2 !=null&&!"".equals(tvGameName2)){
                            binding.tvArticlesGameName.setText(tvGameName2);
                            binding.tvArticlesGameName.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
                            binding.clArticlesGame.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
                            binding.ivArticlesGame.setImageResource(R.mipmap.send_game_select);
                        }
                    }
                    
                    //绑定标题
                    if (data.getData().getTitle()!= null && !"".equals(data.getData().getTitle())) {
                        binding.articleTitle.setText(data.getData().getTitle());
                    }
                    //绑定正文
                    if (data.getData().getExtra() != null && !"".equals(data.getData().getExtra())) {
                        // A malformed extra string leaves whatever the editor held before, because
                        // the JSONException is caught before clearAllLayout runs.
                        try {
                            JSONArray article = new JSONArray(data.getData().getExtra());
                            if (article != null) {
                                // The editor is cleared and rebuilt block by block, each inserted
                                // at its array index. Blocks with an unknown id are skipped.
                                binding.articleContent.clearAllLayout();
                                for (int i = 0; i < article.length(); i++) {
                                    JSONObject itemDate = article.getJSONObject(i);
                                    int id = itemDate.getInt("id");
                                    String content = itemDate.getString("content");
                                    switch (id) {
                                        case 1:
                                            CharSequence ss = SmileyParser.getInstance().addSmileySpans(binding.articleContent.getLastFocusEdit(), content);
                                            binding.articleContent.addEditTextAtIndex(i,ss);
                                            break;
                                        case 2:
                                            // Mapping the URL to itself lets getEditData emit
                                            // restored images as they are, without a new upload.
                                            imp.SetHashMap(content,content);
                                            binding.articleContent.addImageViewAtIndex(i,content,false);
                                            // Passing the URL as both arguments marks the restored
                                            // image as uploaded and hides its progress overlay.
                                            uploadpic(content,content);
                                            break;
                                    }
                                }
                                showSendButton();
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                    //绑定话题
                    if (data.getData().getTopicid() !=null && !"".equals(data.getData().getTopicid())){
                        List<String> topicIds = TopicUtils.splitTopicIds(data.getData().getTopicid());
                        List<String> topicNames = TopicUtils.splitTopicNames(data.getData().getTopictitle());
                        List<String> topicTypes = TopicUtils.splitTopicTypes(data.getData().getTopictype());
                        
                        // Same pairing rule as onCreateView: ids and names must be non-empty lists
                        // of equal size, or no topic is restored. Unlike there, topics are
                        // restored whether or not articleId is set.
                        if (topicIds != null && !topicIds.isEmpty() && topicNames != null && !topicNames.isEmpty() && topicIds.size() == topicNames.size()) {
                            for (int i = 0; i < topicIds.size(); i++) {
                                String id = topicIds.get(i);
                                String title = topicNames.get(i);
                                String type = (topicTypes != null && i < topicTypes.size()) ? topicTypes.get(i) : "";

                                Log.e("msg", "执行插入 "+id+"   "+title+"  "+type);
                                if (id != null && !id.isEmpty() && !"0".equals(id) && title != null && !title.isEmpty()){
                                    addTopList(id,title,type);
                                }
                            }
                        }

                    }
                    //封面图
                    if (data.getData().getTopimg() !=null && !"".equals(data.getData().getTopimg())){
                        // The cover is restored as an already-uploaded URL with status 1, so
                        // publish and draft accept it without a new upload.
                        articlepicpath.imgurl = data.getData().getTopimg();
                        articlepicpath.status = 1;
                        Glide.with(getActivity()).load(data.getData().getTopimg()).into(binding.articleImg);
                        binding.articleImg.setVisibility(View.VISIBLE);
                        showSendButton();
                    }
                    //绑定投票
                    showVote(2,data);

                    //绑定打卡
                    if (data.getData() != null && "792".equals(data.getData().getTopicid())){
                        isClockIn =1;
                        binding.clClockIn.setVisibility(View.VISIBLE);
                        binding.ivClockInTag.setImageResource(R.mipmap.send_clockin_select);
                        binding.tvClockInTag.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
                        binding.clClockInTag.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
                        // The click copies tvGameName2 into the game field first; the next line
                        // then replaces it with the saved game name.
                        binding.clClockInTag.callOnClick();
                        binding.edClockInGameName.setText(data.getData().getGname());
                        shouldRelevanceGame = false;
                        binding.edClockInGameTime.setText(data.getData().getPlaytime());
                        // Statuses "1" to "4" set both the label and clockType; any other value
                        // leaves clockType as it was, so publish may still ask for a status.
                        if (data.getData().getPlaystatus() != null && !"".equals(data.getData().getPlaystatus())){
                            playstatus =  data.getData().getPlaystatus();
                            if ("1".equals(data.getData().getPlaystatus())){
                                binding.tvClockInGameSatus.setText("正在玩");
                                clockType = 1;
                            }else if ("2".equals(data.getData().getPlaystatus())){
                                binding.tvClockInGameSatus.setText("已通关");
                                clockType = 2;
                            }else if ("3".equals(data.getData().getPlaystatus())){
                                binding.tvClockInGameSatus.setText("全成就");
                                clockType = 3;
                            }else if ("4".equals(data.getData().getPlaystatus())){
                                binding.tvClockInGameSatus.setText("已放弃");
                                clockType = 4;
                            }
                        }
                        
                    }else {
                        isClockIn =0;
                        binding.clClockIn.setVisibility(View.GONE);
                    }
                    
                    // Any non-empty saved score selects public test and parses the score with 0 as
                    // the fallback; an empty score hides the panel.
                    if (data.getData().getCtscore() != null && !"".equals(data.getData().getCtscore())){
                        try {
                            isSelectPublicTest = true;
                            publicTestScore = NumberParseUtil.parseInt(data.getData().getCtscore(),0);
                            binding.userScoreValue.setProgress(publicTestScore);
                            binding.clPublicTest.setVisibility(View.VISIBLE);
                        }catch (Exception e){
                            isSelectPublicTest = false;
                            binding.clPublicTest.setVisibility(View.GONE);
                        }
                    }else {
                        isSelectPublicTest = false;
                        binding.clPublicTest.setVisibility(View.GONE);
                    }
                }
            }
        }
    }


    /**
     * Looks up the emoji views, wires the toggle, delete and done buttons, registers for network
     * emoji data and then builds the pager and indicator. If the data-ready callback ran during
     * registration, initEmojiViewPager clears gridViewLists and rebuilds it from the full shared
     * list, so the network group is not duplicated.
     */
    private void initEmojiView(){
        // 从binding获取视图引用
        View rootView = binding.getRoot();
        // These ids belong to the emoji panel inside this fragment's layout, and each later use
        // checks for null.
        emojiViewLayout = rootView.findViewById(R.id.emojiViewLayout);
        ll_mainEmojiBtn = rootView.findViewById(R.id.ll_mainEmojiBtn);
        mainEmojiBtn = rootView.findViewById(R.id.mainEmojiBtn);
        smileyIndicator = rootView.findViewById(R.id.smiley_indicator);
        settingsPager = rootView.findViewById(R.id.settings_pager);
        
        // 初始化emoji完成按钮相关视图
        emojiDelImg = rootView.findViewById(R.id.emoj_delete);
        emojiSendTv = rootView.findViewById(R.id.emoj_send);
        layoutDelete = rootView.findViewById(R.id.layout_delete);
        
        // 设置emoji按钮点击事件
        if (ll_mainEmojiBtn != null) {
            // The emoji button toggles between the emoji panel and the keyboard.
            ll_mainEmojiBtn.setOnClickListener(v -> {
                toggleEmoji();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        
        // 初始化emoji相关视图的点击事件
        if (emojiDelImg != null) {

            // Delete removes text from the last focused body block through SmileAddAction; the
            // title is never touched.
            emojiDelImg.setOnClickListener(view -> {
                EditText focusEdit = binding.articleContent.getLastFocusEdit();
                if (focusEdit != null) {
                    SmileAddAction.deleteString(focusEdit);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        
        if (emojiSendTv != null) {

            // The "done" button just toggles the panel closed and brings the keyboard back.
            emojiSendTv.setOnClickListener(view -> {
                toggleEmoji();
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        
        // 加载网络emoji数据
        loadNetworkEmojiData();
        
        // 初始化emoji ViewPager和指示器
        initEmojiViewPager();
        // The indicator's titles depend on the grids built just before, so the pager must be set
        // up first.
        initEmojiMagicIndicator();
    }
    
        /**
     * 切换emoji面板显示/隐藏
     */
    private void toggleEmoji() {
        // Does nothing when the panel views are missing from the layout.
        if (emojiViewLayout == null || ll_mainEmojiBtn == null) return;
        
        // Opening hides the keyboard, pushes the body up with a bottom margin and swaps the icon
        // to a keyboard; closing goes through hideEmojiPanel and then reopens the keyboard on the
        // last focused block.
        if (!isEmojiVisible) {
            // 先隐藏软键盘
            EditText currentEdit = binding.articleContent.getLastFocusEdit();
            if (currentEdit != null) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(currentEdit.getWindowToken(), 0);
            }
            
            // 设置clBody的bottom margin为248dp，把整个布局撑起来
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.clBodySendArticles.getLayoutParams();
            // 248dp is converted with the screen density; for example, at density 3.0 the margin
            // is 744px.
            int bottomMarginDp = 248;
            int bottomMarginPx = (int) (bottomMarginDp * getResources().getDisplayMetrics().density);
            layoutParams.bottomMargin = bottomMarginPx;
            binding.clBodySendArticles.setLayoutParams(layoutParams);
            
            // 显示emoji面板
            emojiViewLayout.setVisibility(View.VISIBLE);
            
            // 更新emoji按钮图标
            mainEmojiBtn.setImageResource(R.mipmap.iv_emo_input_keyboard_grey);
            
            // The flag is set last, after the layout change, so the keyboard listener's
            // hideEmojiPanel call sees the panel as open only once it really is.
            isEmojiVisible = true;
        } else {
            // 隐藏emoji面板
            hideEmojiPanel();
            
            // 显示软键盘
            EditText currentEdit = binding.articleContent.getLastFocusEdit();
            if (currentEdit != null) {
                currentEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(currentEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
    
    /**
     * 隐藏emoji面板
     */
    private void hideEmojiPanel() {
        // Several listeners call this, so the early return keeps a second call from resetting the
        // margin and icon again.
        if (!isEmojiVisible) return;
        
        // 隐藏emoji面板
        emojiViewLayout.setVisibility(View.GONE);
        
        // 设置clBody的bottom margin为0，恢复原状
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.clBodySendArticles.getLayoutParams();
        // A zero margin undoes the 248dp set in toggleEmoji.
        layoutParams.bottomMargin = 0;
        binding.clBodySendArticles.setLayoutParams(layoutParams);
        
        // 更新emoji按钮图标
        mainEmojiBtn.setImageResource(R.mipmap.iv_emo_input_face_grey);
        
        isEmojiVisible = false;
    }
    
    /**
     * EmotionPagerAdapter
     */
    private static class EmotionPagerAdapter extends PagerAdapter {
        /**
         * Holds the same list object as gridViewLists, so grids appended there become pages after
         * notifyDataSetChanged. Each page object is the GridView itself, which is why
         * isViewFromObject compares by identity.
         */
        private List<GridView> gridViewList;
        
        public EmotionPagerAdapter(List<GridView> gridViewList) {
            this.gridViewList = gridViewList;
        }
        
        @Override
        public int getCount() {
            return gridViewList.size();
        }
        
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(gridViewList.get(position));
        }
        
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each GridView is added to the container once per instantiation and removed in
            // destroyItem, since a view can only have one parent.
            container.addView(gridViewList.get(position));
            return gridViewList.get(position);
        }
        
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
    
    /**
     * 初始化emoji ViewPager
     */
    private void initEmojiViewPager() {
        // Rebuilds one 6-column grid per emoji group whose type is not 1, from the shared static
        // list, and installs a new pager adapter.
        if (settingsPager == null) return;
        
        // 清空之前的数据
        gridViewLists.clear();
        
        // 生成GridView列表，跳过type为1的表情组
        for (int i = 0; i < SmileyParser.mAllSmileyDataList.size(); i++) {
            SmileyData data = SmileyParser.mAllSmileyDataList.get(i);
            
            // Type 1 groups are skipped here, in the indicator count and in getNetworkEmojiDataAt
            // alike, so page i and title i refer to the same group.
            if (data.type == 1) {
                continue;
            }
            
            GridView view = (GridView) LayoutInflater.from(getContext())
                    .inflate(R.layout.emojigridw, null)
                    .findViewById(R.id.gridview);
            view.setNumColumns(6); // 设置固定列数为6
            view.setAdapter(new SimleyAdapter(getContext(), data.flag));
            // Binds each grid's item clicks to the body editor through SmileAddAction, keyed by
            // the group's flag.
            new SmileAddAction().addAction(data.flag, view, binding.articleContent, 0);
            
            gridViewLists.add(view);
        }
        
        settingsPager.setAdapter(new EmotionPagerAdapter(gridViewLists));
    }
    
    /**
     * 初始化emoji MagicIndicator
     */
    private void initEmojiMagicIndicator() {
        // The indicator draws one title per visible emoji group: a 40dp cover icon when the group
        // has one, otherwise its flag text; tapping a title selects that page.
        if (smileyIndicator == null || settingsPager == null) return;
        
        smileyIndicator.setBackgroundResource(R.drawable.round_xs_indicator_gray_bg);
        
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is recomputed on every call, so groups appended later are counted
                // after notifyDataSetChanged.
                int count = 0;
                for (SmileyData data : SmileyParser.mAllSmileyDataList) {
                    if (data.type == 1) continue;
                    count++;
                }
                return count;
            }
            
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Maps the title index to its group by skipping type 1 entries, matching the page
                // order.
                SmileyData smileyData = getNetworkEmojiDataAt(index);
                
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#525252"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#f5f5f5"));
                
                // Cover bitmaps are scaled to a square of 40dp; for example, 120px at density 3.0.
                if (smileyData != null && smileyData.bitmapCover != null) {
                    int sizePx = UIUtil.dip2px(context, 40);
                    Bitmap originalBitmap = smileyData.bitmapCover;
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, sizePx, sizePx, true);
                    Drawable drawable = new BitmapDrawable(context.getResources(), scaledBitmap);
                    drawable.setBounds(0, 0, sizePx, sizePx);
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
                // The line indicator is drawn as a full-height highlight behind the selected
                // title, with rounded top corners of 12dp.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                int itemHeightPx = UIUtil.dip2px(context, 47);
                float marginPx = UIUtil.dip2px(context, 0);
                // With a margin of 0 the height is the full 47dp.
                indicator.setLineHeight(itemHeightPx - (2 * marginPx));
                float cornerRadius = UIUtil.dip2px(context, 12);
                indicator.setCornerRadii(cornerRadius, cornerRadius, 0f, 0f);
                indicator.setYOffset(marginPx);
                indicator.setXOffset(marginPx);
                indicator.setColors(Color.parseColor("#EBEBEB"));
                return indicator;
            }
        });
        
        smileyIndicator.setNavigator(commonNavigator);
        
        // A 5dp divider is drawn between titles through the title container's divider drawable.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getContext(), 5);
            }
        });
        
        // Page selection is forwarded to the helper, which animates the indicator with an
        // overshoot over 300ms; scroll offsets are not forwarded, so the indicator moves only when
        // a page settles.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(smileyIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2f));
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
    
    // ==================== 辅助方法 ====================
    
    /**
     * 获取指定索引的emoji数据（跳过type为1的表情组）
     */
    private SmileyData getNetworkEmojiDataAt(int index) {
        // Counts only groups whose type is not 1. For example, with types [1, 0, 2], index 1
        // returns the third group. Past the end it returns null, and the title is then left blank.
        int count = 0;
        for (SmileyData data : SmileyParser.mAllSmileyDataList) {
            if (data.type == 1) continue;
            if (count == index) {
                return data;
            }
            count++;
        }
        return null;
    }

    /**
     * 加载网络emoji数据
     */
    private void loadNetworkEmojiData() {


        // 使用监听器模式注册回调，确保不会重复处理
        EmoConfigManager.getInstance().addOnDataReadyListener(configData -> {
            // Ignores callbacks once a group has been added; a callback that failed leaves the
            // flag clear, so a later one can still add the group.
            if (!networkEmojiLoaded) {
                parseNetworkEmojiData(configData);
            }
        });
    }
    
    /**
     * 解析网络emoji数据
     */
    private void parseNetworkEmojiData(GlobalConfigData configData) {

        // 1. 先检查数据是否有效
        if (configData == null || configData.getEmoji() == null || configData.getEmoji().isEmpty()) {
            // Emoji config that is missing or empty is ignored without marking anything as loaded.
            return;
        }

        try {
            // 2. 构建网络emoji数据
            List<SmileyData> networkEmojiList = buildNetworkSmileyData(configData.getEmoji());

            // The flag is set only after the tabs are added, so an exception partway through
            // leaves it clear.
            if (networkEmojiList != null && !networkEmojiList.isEmpty()) {
                // 3. 将数据添加到UI
                addNetworkEmojiTabs(networkEmojiList);

                // 4. 标记为已加载，避免重复处理
                networkEmojiLoaded = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 构建网络emoji数据 - 使用EmoConfigManager统一管理
    private List<SmileyData> buildNetworkSmileyData(List<List<CatfaceDTO>> emojiList) {
        // Merges every emoji group from the config into one SmileyData flagged "表情" with type 2,
        // returned as a one-element list, or null when there is nothing to use.
        if (emojiList == null || emojiList.isEmpty()) {
            return null;
        }

        // 合并所有分组的emoji
        List<CatfaceDTO> allCatfaceList = new ArrayList<>();
        for (List<CatfaceDTO> catfaceList : emojiList) {
            if (catfaceList != null) {
                allCatfaceList.addAll(catfaceList);
            }
        }

        if (allCatfaceList.isEmpty()) {
            return null;
        }
        // 构建SmileyData
        List<SmileyData> smileyDataList = new ArrayList<>();
        // A single group keeps the network emoji on one tab, no matter how many groups the config
        // sends.
        SmileyData smileyData = new SmileyData();
        smileyData.flag = "表情";
        smileyData.type = 2;

        for (CatfaceDTO catface : allCatfaceList) {
            // 添加空值检查，防止空指针异常
            if (catface == null) {
                continue;
            }

            String emotag = catface.getEmotag();
            String emoimg = catface.getEmoimg();

            if (TextUtils.isEmpty(emotag)) {
                continue;
            }

            smileyData.mSmileyTexts.add(emotag);

            // 优先使用本地emoji文件
            String localPath = EmoConfigManager.getInstance().getLocalEmoImgPath(emoimg);
            // A locally cached file is preferred, with the network address as the fallback;
            // decodeFile cannot read a network address, so emoji that are not cached get no bitmap
            // here.
            String finalPath = localPath != null ? localPath : emoimg; // 优先使用本地路径，回退到网络地址

            smileyData.mSmileyPicPaths.add(finalPath);

            // 创建SmileyPicType
            SmileyPicType smileyPicType = new SmileyPicType();
            smileyPicType.type = 1;
            smileyPicType.path = finalPath;
            smileyPicType.url = emoimg; // 设置原始URL

            try {
                // 尝试加载图片到缓存
                Bitmap bitmap = BitmapFactory.decodeFile(finalPath);
                if (bitmap != null) {
                    if (SmileyParser.getInstance() != null) {
                        bitmap = SmileyParser.getInstance().ZoomToFixShape(bitmap, 60, 60);
                    }
                    smileyPicType.bitmap = bitmap;
                    // mSmileyToShow is keyed by the emoji tag, so a duplicate tag later in the
                    // list replaces the earlier bitmap.
                    smileyData.mSmileyToShow.put(emotag, smileyPicType.bitmap);
                }
            } catch (Exception e) {
                // 忽略加载失败
            }

            // Every emoji with a tag is put in mSmileyToRes, whether or not its bitmap loaded.
            smileyData.mSmileyToRes.put(emotag, smileyPicType);
        }

        // 加载封面图片
        if (!smileyData.mSmileyPicPaths.isEmpty()) {
            // The tab cover is the first emoji's image, decoded and scaled the same way; if it
            // fails, the title falls back to the flag text.
            String coverPath = smileyData.mSmileyPicPaths.get(0);
            try {
                Bitmap coverBitmap = BitmapFactory.decodeFile(coverPath);
                if (coverBitmap != null) {
                    if (SmileyParser.getInstance() != null) {
                        coverBitmap = SmileyParser.getInstance().ZoomToFixShape(coverBitmap, 60, 60);
                    }
                    smileyData.bitmapCover = coverBitmap;
                }
            } catch (Exception e) {
                // 忽略加载失败
            }
        }

        // Only the merged group is returned, even when the config had several groups.
        smileyDataList.add(smileyData);
        return smileyDataList;
    }

    // 将网络emoji数据添加到UI
    private void addNetworkEmojiTabs(List<SmileyData> networkEmojiList) {
        // Appends each new group to the shared static list, and a matching grid to the pager,
        // unless a group with the same flag already exists. The pager, indicator and emoji pattern
        // are refreshed only when something was added.
        if (networkEmojiList == null || networkEmojiList.isEmpty()) {
            return;
        }

        // 记录当前数据数量，用于检查是否有新增数据
        int originalDataCount = SmileyParser.mAllSmileyDataList.size();
        // The shared list is static, so a second instance of this screen finds the "表情" group
        // already present and adds nothing.
        boolean hasNewData = false;

        // 1. 将网络emoji添加到mAllSmileyDataList（避免重复添加）
        for (SmileyData newData : networkEmojiList) {
            // 检查是否已存在相同的emoji数据，根据flag来判断
            boolean exists = false;
            // Duplicates are found by flag alone; a group with the same flag but different emoji
            // is not added.
            for (SmileyData existingData : SmileyParser.mAllSmileyDataList) {
                if (existingData.flag != null && existingData.flag.equals(newData.flag)) {
                    exists = true;
                    break;
                }
            }

            // 只有当数据不存在时才添加
            if (!exists) {
                // The new group goes into the shared static list, so the pager and indicator
                // counts include it after the refresh below.
                SmileyParser.mAllSmileyDataList.add(newData);
                hasNewData = true;

                // 为新添加的数据创建GridView并添加到gridViewLists
                GridView view = (GridView) LayoutInflater.from(getContext())
                        .inflate(R.layout.emojigridw, null)
                        .findViewById(R.id.gridview);
                view.setNumColumns(6);
                view.setAdapter(new SimleyAdapter(getContext(), newData.flag));
                // The new grid is bound to this fragment's editor the same way initEmojiViewPager
                // binds the others.
                new SmileAddAction().addAction(newData.flag, view, binding.articleContent, 0);
                gridViewLists.add(view);
            }
        }

        // 只有当有新数据被添加时才进行刷新操作
        if (hasNewData && SmileyParser.mAllSmileyDataList.size() > originalDataCount) {
            // 2. 通知ViewPager的适配器数据变化
            if (settingsPager != null) {
                // These refreshes only run when the pager exists, including the indicator and
                // pattern updates.
                PagerAdapter adapter = settingsPager.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                // 3. 通知MagicIndicator的导航器数据变化
                if (smileyIndicator != null) {
                    IPagerNavigator navigator = smileyIndicator.getNavigator();
                    if (navigator instanceof CommonNavigator) {
                        ((CommonNavigator) navigator).notifyDataSetChanged();
                    }
                }

                // 4. 更新emoji模式映射，使新emoji能够被正确解析
                SmileyParser smileyParser = SmileyParser.getInstance();
                if (smileyParser != null) {
                    // Rebuilding the parser's pattern lets text that contains the new tags be
                    // turned into emoji spans.
                    smileyParser.updatePattern();
                }
            }
        }
    }



    /**
     * Loads an existing article for editing: articleId is set before the request so the edit-mode
     * rules apply, and the reply arrives as message 3.
     */
    public void readContentdata(String id) {
        articleId = id;
        NetThread myThread = new NetThread(myHandler);
        myThread.SetParamByContent(3,id, DataHelper.getInstance().getUserinfo().getToken());
        myThread.start();
    }

    private void getXSBaseData(String json) {
        // An empty reply is ignored.
        if (json.isEmpty()) return;

        try {

            JSONObject object       = new JSONObject(json);
            int code = object.getInt("code");
            // Only code 200 replies are parsed further; other codes are dropped without a message.
            if (code == 200 && json != null && !"".equals(json)){
                ContentDataDTO dcDTO = new Gson().fromJson(json,ContentDataDTO.class);
                contentDataDTO = dcDTO;
                // A reply without content data shows the "article is gone" toast and closes the
                // screen. Content that is not an article (type other than 2) is silently ignored.
                if (contentDataDTO != null && contentDataDTO.getContentData() != null){
                    if (contentDataDTO.getCode() == 200 && 2 == contentDataDTO.getContentData().getType()) {
                        type = 2;
                        showArticle();
                        if (contentDataDTO.getContentData().getForumid() != null && !"".equals(contentDataDTO.getContentData().getForumid()) && !"0".equals(contentDataDTO.getContentData().getForumid())) {
                            tvGAmeID2 = contentDataDTO.getContentData().getForumid();
                            tvGameName2 = contentDataDTO.getContentData().getForumname();
                            if (tvGameName2 != null && !"".equals(tvGameName2)){
                                binding.tvArticlesGameName.setText(tvGameName2);
                                binding.tvArticlesGameName.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
                                binding.clArticlesGame.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
                                binding.ivArticlesGame.setImageResource(R.mipmap.send_game_select);
                            }
                        }
                        if (contentDataDTO.getContentData().getTitle() != null && !"".equals(contentDataDTO.getContentData().getTitle())) {
                            binding.articleTitle.setText(contentDataDTO.getContentData().getTitle());
                        }

                        try{
                            List<HtmlParserData> list =  HtmlParserUtil.extractContentAndImageSources(contentDataDTO.getContentData().getContent());
                            for (int i = 0;i<list.size();i++){
                                String itemStr = list.get(i).getContent();
                                // This local type holds the block kind (1 for text, 2 for image)
                                // and hides the field type within the loop.
                                int type = list.get(i).getType();
                                switch (type){
                                    case 1:
                                        //文本内容
                                        CharSequence ss = SmileyParser.getInstance().addSmileySpans(binding.articleContent.getLastFocusEdit(), itemStr);
                                        // The last text block is inserted with the extra true
                                        // argument; all other blocks use the two-argument form.
                                        if (i == (list.size()-1)){
                                            binding.articleContent.addEditTextAtIndex(i, ss,true);
                                        }else {
                                            binding.articleContent.addEditTextAtIndex(i, ss);
                                        }
                                        break;
                                    case 2:
                                        //图片地址
                                        imp.SetHashMap(itemStr,itemStr);
                                        binding.articleContent.addImageViewAtIndex(i,itemStr,false);
                                        uploadpic(itemStr,itemStr);
                                        break;

                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        
                        if (contentDataDTO != null && contentDataDTO.getContentData().getTopic() != null && contentDataDTO.getContentData().getTopic().size() >0) {
                                List<TopicData> list = contentDataDTO.getContentData().getTopic();
                                for (TopicData item : list) {
                                    if (item != null){
                                        // Topics come from the server list and go through
                                        // addTopList, so the topic limit and the single
                                        // public-test rule still apply.
                                        addTopList(item.getId(),item.getTitle(),item.getType());
                                    }
                                }
                            
                        }
                        if (contentDataDTO.getContentData().getTopImgs() != null ) {
                            if (contentDataDTO.getContentData().getTopImgs().getTotal() > 0 ){
                                // The cover is the first of the article's top images, used only
                                // when the total is above zero, and is treated as already
                                // uploaded.
                                articlepicpath.imgurl = contentDataDTO.getContentData().getTopImgs().getPics().get(0);
                                articlepicpath.status = 1;
                                Glide.with(getActivity()).load(contentDataDTO.getContentData().getTopImgs().getPics().get(0)).into(binding.articleImg);
                                binding.articleImg.setVisibility(View.VISIBLE);
                                showSendButton();
                            }
                        }          
                        //回显投票
                        showVote(2,contentDataDTO.getContentData().getVoteinfo());

                        
                        //绑定打卡
                        if (TopicUtils.isClockInTopic(TopicUtils.joinTopicIdsFromList(contentDataDTO.getContentData().getTopic()))){
                            // Check-in is detected with TopicUtils on the joined topic ids instead
                            // of the exact "792" comparison used for drafts; the layout switch and
                            // status mapping are the same.
                            isClockIn =1;
                            binding.clClockIn.setVisibility(View.VISIBLE);
                            binding.ivClockInTag.setImageResource(R.mipmap.send_clockin_select);
                            binding.tvClockInTag.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
                            binding.clClockInTag.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
                            // As in draft restore, the click copies the linked game name into the
                            // field and the next line replaces it with the article's game name.
                            binding.clClockInTag.callOnClick();
                            binding.edClockInGameName.setText(contentDataDTO.getContentData().getGname());
                            shouldRelevanceGame = false;
                            binding.edClockInGameTime.setText(contentDataDTO.getContentData().getPlaytime());
                            if (contentDataDTO.getContentData().getPlaystatus() != null && !"".equals(contentDataDTO.getContentData().getPlaystatus())){
                                playstatus =  contentDataDTO.getContentData().getPlaystatus();
                                if ("1".equals(contentDataDTO.getContentData().getPlaystatus())){
                                    binding.tvClockInGameSatus.setText("正在玩");
                                    clockType = 1;
                                }else if ("2".equals(contentDataDTO.getContentData().getPlaystatus())){
                                    binding.tvClockInGameSatus.setText("已通关");
                                    clockType = 2;
                                }else if ("3".equals(contentDataDTO.getContentData().getPlaystatus())){
                                    binding.tvClockInGameSatus.setText("全成就");
                                    clockType = 3;
                                }else if ("4".equals(contentDataDTO.getContentData().getPlaystatus())){
                                    binding.tvClockInGameSatus.setText("已放弃");
                                    clockType = 4;
                                }
                            }
                            
                            
                        }else {
                            isClockIn =0;
                            binding.clClockIn.setVisibility(View.GONE);
                        }
                        
                        

                        
                        // The score comes straight from the article as an int, and the panel is
                        // shown only when the article has a public-test topic.
                        if (TopicUtils.hasZhongceTopic(contentDataDTO.getContentData().getTopic())){
                            binding.clPublicTest.setVisibility(View.VISIBLE);
                            try {
                                isSelectPublicTest = true;
                                // The restored score also moves the seek bar, whose listener
                                // updates the label to match.
                                publicTestScore = contentDataDTO.getContentData().getCtscore();
                                binding.userScoreValue.setProgress(publicTestScore);
                                binding.clPublicTest.setVisibility(View.VISIBLE);
                            }catch (Exception e){
                                isSelectPublicTest = false;
                                binding.clPublicTest.setVisibility(View.GONE);
                            }
                        }else {
                            isSelectPublicTest = false;
                            binding.clPublicTest.setVisibility(View.GONE);
                        }
                        
                    }
                } else {
                    GlobalToast.showToast("该文章不见了");
                    getActivity().finish();
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

    }

    public int showSaveDraftDialog(){

        // A host that is finishing or destroyed gets 1 and no dialog; every other path returns 0.
        if (getActivity().isFinishing() || getActivity().isDestroyed()){
            return 1;
        }

        if (type == 2){
            String content = getEditData();
            String title = binding.articleTitle.getText().toString();
            String articlePic = "";
            if(articlepicpath != null && !articlepicpath.imgurl.isEmpty() && articlepicpath.status == 1)
                articlePic = articlepicpath.imgurl;
            // A form with no title, no uploaded cover and no body closes at once without asking. A
            // cover that is still uploading counts as no cover here.
            if((title == null || title.isEmpty()) && articlePic.isEmpty() && content.isEmpty()) {
                getActivity().finish();
                return 0;
            }
        }

        // The dialog cannot be dismissed by back or outside taps, so the user must choose between
        // saving and discarding.
        SaveDraftDialog saveDraftDialog = new SaveDraftDialog(getContext());
        saveDraftDialog.setListener(new SaveDraftDialog.ClickListener() {
            @Override
            public void sure() {
                // saveDraftType 1 makes parseJson finish the activity after a successful save; a
                // failed save leaves the screen open with an error toast.
                saveDraftType = 1;
                saveDraft();
            }

            @Override
            public void cancel() {
                // Discarding closes the screen without saving.
                getActivity().finish();
            }
        });

        saveDraftDialog.setCancelable(false);
        saveDraftDialog.show();

        return 0;
    }

    /**
     * 获取草稿列表
     */
    private void getDraftsList(){
        
        
        // The draft list is owned by the host activity, which is cast to SendMsgNewActivity;
        // nothing happens when the host is finishing.
        if(getActivity() != null && !getActivity().isFinishing()) {
            SendMsgNewActivity msgNewActivity = (SendMsgNewActivity) getActivity();
            if (msgNewActivity!= null) {
                msgNewActivity.getDraftsList();
            }
        }
    }
    private void parseDraftJson(String json){
        if (json == null || "".equals(json)){
            return;
        }
        int code = GsonCodeUtil.getInstance().parseCode(json);
        if (code == 200){
            DraftsListData data = new Gson().fromJson(json,DraftsListData.class);
            if (data != null){
                data.getData();
            }
        }
    }
    
    private void showArticle(){
        // Switches to article mode and shows the article body; every restore path calls this
        // before filling the fields.
        type = 2;
        binding.clBodySendArticles.setVisibility(View.VISIBLE);
    }

    private void showVote(int type,DraftDetailData dataDT){
        // Builds votedata from a draft's flat vote fields. A draft with no vote title and cid 0
        // has no vote, so the vote card is hidden.
        if (dataDT == null){
            return;
        }
        if (type == 2){
            // Only type 2 is handled; other types leave the vote card unchanged.
            if (dataDT.getData().getVtitle() == null && dataDT.getData().getCid() == 0){
                binding.clArticleVoteBody.setVisibility(View.GONE);
                return;
            }
            votedata = new VoteSetData();
            votedata.setTitle(dataDT.getData().getVtitle());
            votedata.setCid(dataDT.getData().getCid());
            votedata.setSid(dataDT.getData().getSid());
            votedata.setFtime(dataDT.getData().getFtime());
            votedata.setNum(dataDT.getData().getNum());
            voteMaxSelect = dataDT.getData().getNum();
            List<String> voteList = new ArrayList<String>();
            if (dataDT.getData().getItem() != null && !"".equals(dataDT.getData().getItem())){
                // Items are split on "|"; for example, "Yes|No" gives ["Yes", "No"]. String.split
                // drops trailing empty entries, so an image string "x||" gives only ["x"].
                String[] itembye = dataDT.getData().getItem().split("\\|");
                for (int i = 0; i < itembye.length; i++) {
                    voteList.add(itembye[i]);
                }
                votedata.setItem(voteList);
            }
            if (dataDT.getData().getImg() != null && !"".equals(dataDT.getData().getImg())){
                List<String> imglist = new ArrayList<String>();
                String[] imgstrs = dataDT.getData().getImg().split("\\|");
                for (int i = 0; i < imgstrs.length; i++) {
                    imglist.add(imgstrs[i]);
                }
                votedata.setImg(imglist);
            }else {
                // With no image string, one "" is added per item, so the item and image lists have
                // the same length.
                List<String> imglist = new ArrayList<String>();
                for (int i = 0; i < voteList.size(); i++) {
                    imglist.add("");
                }
                votedata.setImg(imglist);
            }

            binding.clArticleVoteBody.setVisibility(View.VISIBLE);
            setVoteData(votedata);

        }
    }

    private void showVote(int type,VoteinfoData dataDT){
        // Builds votedata from an edited article's vote. A missing vote or a missing title sets
        // editAddVote, so the user may add a vote; an existing vote clears it, making the vote
        // read-only.
        if (dataDT == null){
            editAddVote = true;
            return;
        }
        if (type == 2){
            // A vote object without a title counts as no vote, even when other fields are set.
            if (dataDT.getTitle() == null ){
                binding.clArticleVoteBody.setVisibility(View.GONE);
                editAddVote = true;
                return;
            }
            votedata = new VoteSetData();
            votedata.setTitle(dataDT.getTitle());
            votedata.setCid(dataDT.getCid());
            votedata.setSid(dataDT.getSid());
            votedata.setFtime(dataDT.getFtime());
            votedata.setNum(dataDT.getNum());
            voteMaxSelect = dataDT.getNum();
            List<String> voteList = new ArrayList<String>();
            List<String> imgList = new ArrayList<String>();
            // Item titles and images are read from the same item objects, so the two lists stay
            // aligned by index.
            if (dataDT.getItem() != null ){
                for (int i = 0; i < dataDT.getItem().size(); i++) {
                    voteList.add(dataDT.getItem().get(i).getTitle());
                    imgList.add(dataDT.getItem().get(i).getImg());
                }
                votedata.setItem(voteList);
                votedata.setImg(imgList);
            }
            binding.clArticleVoteBody.setVisibility(View.VISIBLE);
            setVoteData(votedata);
            // An article that already has a vote cannot have it edited or deleted here.
            editAddVote = false;

        }
    }

    private void clearVote(){
        // Hides the vote card and empties its title, rows and end time.
        binding.clArticleVoteBody.setVisibility(View.GONE);
        binding.tvArticleVoteTitle.setText("");
        if (voteAdapter != null){
            voteAdapter.setList(new ArrayList<VoteShowData>());
        }
        binding.tvArticleVoteEndTime.setText("");
    }

    /**
     * 回显投票
     * @param vote
     */
    private void setVoteData(VoteSetData vote){
        // Rebuilds the vote card from vote: refills voteShowDataList, creates a new adapter, sets
        // the title suffix and end time, and wires the delete and edit clicks with the same
        // new-post and editAddVote rule used by the vote button.
        if (vote!=null){
            // voteMaxSelect is reset before the rows are rebuilt and then set to the vote's
            // allowed number of choices.
            voteMaxSelect =0;
            getShowList(vote);
            voteMaxSelect = vote.getNum();
            voteAdapter = new VoteShowListAdapter(getContext());
            voteAdapter.setClickListener(new VoteShowListAdapter.ClickListener() {
                @Override
                public void clickItem(VoteShowData data, int position) {
                    if (articleId == null || "".equals(articleId)){
                        Intent intent = new Intent(getContext(), VoteEditorActivity.class);
                        intent.putExtra("votedata", votedata);
                        startActivityForResult(intent,101);
                    }else {
                        if (editAddVote){
                            Intent intent = new Intent(getContext(), VoteEditorActivity.class);
                            intent.putExtra("votedata", votedata);
                            startActivityForResult(intent,101);
                        } else {
                            GlobalToast.showToastShort("投票不支持修改哦");
                        }
                    }
                }

                @Override
                public void clickShowImage(VoteShowData data, int position) {
                    if (data != null) {
                        if (articleId == null || "".equals(articleId)){
                            String imgurl = data.getImg();
                            Intent intent = new Intent();
                            intent.putExtra("image_urls", imgurl);
                            intent.putExtra("position", 0);
                            intent.putExtra("image_type", false);
                            intent.setClass(getContext(), ShowWebImageActivity.class);
                            startActivity(intent);
                        }else {
                            if (editAddVote){
                                String imgurl = data.getImg();
                                Intent intent = new Intent();
                                intent.putExtra("image_urls", imgurl);
                                intent.putExtra("position", 0);
                                intent.putExtra("image_type", false);
                                intent.setClass(getContext(), ShowWebImageActivity.class);
                                startActivity(intent);
                            } else {
                                GlobalToast.showToastShort("投票不支持修改哦");
                            }
                        }
                    }
                }
            });
            
            // cid 1 or 2 chooses the adapter's row style; other values keep the adapter's default.
            if (vote.getCid() == 1){
                voteAdapter.setType(1);
            }else if (vote.getCid() == 2){
                voteAdapter.setType(2);
            }
            
            voteAdapter.setList(voteShowDataList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            if (type == 2){
                binding.clArticleVoteBody.setVisibility(View.VISIBLE);
                binding.rvArticleVotelist.setLayoutManager(linearLayoutManager);
                binding.rvArticleVotelist.setAdapter(voteAdapter);
                // sid 1 appends "（单选）"; sid 2 appends the number of choices, so a title T with num
                // 3 shows "T（选择3项）". Other sid values leave the previous title text.
                if (vote.getSid() == 1) {
                    binding.tvArticleVoteTitle.setText(vote.getTitle()+"（单选）");
                } else if (vote.getSid() == 2) {
                    binding.tvArticleVoteTitle.setText(vote.getTitle() + "（选择" + vote.getNum() + "项）");
                }
                binding.tvArticleVoteEndTime.setText("截止日期："+vote.getFtime());

                
                // Deleting only hides the card and nulls votedata; publish then sends the no-vote
                // defaults.
                binding.tvArticleVoteDelete.setOnClickListener(v -> {
                    if (articleId == null || "".equals(articleId)){
                        binding.clArticleVoteBody.setVisibility(View.GONE);
                        votedata = null;
                    }else {
                        if (editAddVote){
                            binding.clArticleVoteBody.setVisibility(View.GONE);
                            votedata = null;
                        } else {
                            GlobalToast.showToastShort("投票不支持删除哦");
                        }
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
                // Tapping the card opens the editor prefilled with the current vote (request 101)
                // under the same edit-mode rule.
                binding.clArticleVoteBody.setOnClickListener(v -> {
                    
                    if (articleId == null || "".equals(articleId)){
                        Intent intent = new Intent(getContext(), VoteEditorActivity.class);
                        intent.putExtra("votedata", votedata);
                        startActivityForResult(intent,101);
                    }else {
                        if (editAddVote){
                            Intent intent = new Intent(getContext(), VoteEditorActivity.class);
                            intent.putExtra("votedata", votedata);
                            startActivityForResult(intent,101);
                        } else {
                            GlobalToast.showToastShort("投票不支持修改哦");
                        }
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }
    }

    /**
     * 获取投票数据
     * @param vote
     * @return
     */
    private List<VoteShowData> getShowList(VoteSetData vote){
        // Fills voteShowDataList from the vote's items, pairing image i with item i only when that
        // image exists. For example, three items and two images leave the third row with no image.
        voteShowDataList.clear();
        List<VoteShowData> list = new ArrayList<VoteShowData>();
        if (vote != null){
            for (int i =0;i<vote.getItem().size();i++){
                VoteShowData data = new VoteShowData();
                data.setId("");
                data.setTitle(vote.getItem().get(i));
                // An index check protects against an image list shorter than the item list, such
                // as one shortened by split.
                if (i< vote.getImg().size()){
                    data.setImg(vote.getImg().get(i));
                }
                voteShowDataList.add(data);
            }
        }
        return list;
    }


    /**
     * 插入图片
     * @param imagePath
     * @param from
     * @param size
     */
    private void insertImagesSync(final String imagePath, final int from, int size) {

        // Emits the path on an IO thread and inserts the image on the Android main thread at the
        // editor's measured width. from and size are only used to show the upload toast once,
        // after the last image.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) {
                try {
                    emitter.onNext(imagePath);
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String path) {
                        // The editor's measured width is read at insert time; the editor must
                        // already be laid out for a useful size.
                        binding.articleContent.insertImage(path, binding.articleContent.getMeasuredWidth());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // from is the 0-based index in the batch; for example, with 3 images the
                        // toast appears when index 2 completes.
                        if (from == size - 1) {
                            ShowToast("正在上传图片");
                        }
                    }
                });
    }

    private void clickClcokInStatus(){
        // A new status dialog is created each time; its index becomes clockType and its text the
        // status label.
        statusDialogFragment = new SquareGameStatusDialogFragment(getActivity());
        statusDialogFragment.setOnItemClickListener(new SquareGameStatusDialogFragment.OnItemClickListener() {
            @Override
            public void onClosePopwindow() {

            }

            @Override
            public void onClickOKPop(int index,String statusText) {
                // Index 0 would count as "no status", so both publish paths would still refuse.
                clockType = index;
                binding.tvClockInGameSatus.setText(statusText);
            }
        });
        statusDialogFragment.show(getChildFragmentManager(),"");
    }
    
    
    /*---------------------------关联游戏----------------------------*/
    private void getAssociatedWord(String key){
        // An empty keyword sends no request.
        if (key.equals("")){
            return;
        }
        // Each new request re-enables showing the list; programmatic setText callers clear the
        // flag again right after this.
        shouldRelevanceGame = true;
        NetThread mythread = new NetThread(myHandler);
        mythread.SetParamBySquareGamesSearchData(137,DataHelper.getInstance().getUserinfo().getToken(),key,1);
        mythread.start();
    }

    private void praseWordjson(String json){
        if (json == null || "".equals(json)){
            return;
        }
        //输入框为空时不刷新
        String oldKey = binding.edClockInGameName.getText().toString();
        // A reply that arrives after the field was cleared is dropped, so stale suggestions do not
        // reappear.
        if (oldKey==null || "".equals(oldKey)){
            return;
        }
        
        try {
            JSONObject object       = new JSONObject(json);
            // The list is cleared before the code is checked, so an error reply empties the
            // suggestions.
            this.associateWordList.clear();
            int code = object.getInt("code");
            if (code == 200 && !object.isNull("data")){
                JSONArray array = object.getJSONArray("data");
                SquareGameData data;
                for(int i=0;i<array.length();i++) {
                    JSONObject temp = array.getJSONObject(i);
                    data  = new SquareGameData();
                    data.id = temp.getString("id");
                    data.name = temp.getString("name");
                    data.odayid = temp.getString("odayid");
                    data.odaytype = temp.getInt("odaytype")+"";
                    data.weight = temp.getInt("weight");
                    data.subtitle = temp.getString("subtitle");
                    if (!temp.isNull("icon"))
                        data.img = temp.getString("icon");
                    // Every occurrence of the echoed keyword in the name is wrapped in a font tag;
                    // for example, name "Cat Run" with keyword "Cat" becomes the tagged "Cat"
                    // followed by " Run".
                    String replaceStr = "<font size=\"14\" color=#005cff>"+gameListkeyword+"</font>";
                    data.showTitle = data.name.replace(gameListkeyword,replaceStr);
                    associateWordList.add(data);
                }
            }
        } catch (JSONException e1) {
        }

        if (associateWordList!= null && associateWordList.size()!= 0){
            binding.rvGamelist.setVisibility(View.VISIBLE);
        }else {
            binding.rvGamelist.setVisibility(View.GONE);
        }
        
        // A new adapter is created for every reply, so the click listener always sees the current
        // list.
        associatedWordAdapter = new AssociatedWordAdapter(getContext());
        associatedWordAdapter.setClickListener(new AssociatedWordAdapter.ClickListener() {
            @Override
            public void clickItem(SquareGameData data) {
                if (data != null){
                    binding.edClockInGameName.setText(data.name);
                    if (data.name != null) {
                        binding.edClockInGameName.setSelection(data.name.length());
                    }
                    // Picking a suggestion fills the field and links the game; the flag hides the
                    // list when the request started by this setText answers.
                    shouldRelevanceGame = false;
                    binding.tvArticlesGameName.setText(data.name);
                    binding.tvArticlesGameName.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
                    binding.clArticlesGame.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
                    binding.ivArticlesGame.setImageResource(R.mipmap.send_game_select);
                    tvGAmeID2 = data.id;
                    tvGameName2 = data.name;
                    
                }
            }
        });
        
        associatedWordAdapter.setList(associateWordList);
        binding.rvGamelist.setAdapter(associatedWordAdapter);
        // The flag overrides the result-based visibility above, and it is reset after it has
        // hidden one reply.
        if (shouldRelevanceGame){
            binding.rvGamelist.setVisibility(View.VISIBLE);
        }else {
            binding.rvGamelist.setVisibility(View.GONE);
            shouldRelevanceGame = true;
        }
    }


    private void getFindGame(String key){
        // An empty keyword sends no request; the reply arrives as message 108 with the keyword
        // echoed back.
        if (key.equals("")){
            return;
        }
        NetThread mythread = new NetThread(myHandler);
        // Code 108 selects the exact-name lookup, answered in praseGameWordjson, while 137 is the
        // suggestion search; both use the same NetThread call.
        mythread.SetParamBySquareGamesSearchData(108,DataHelper.getInstance().getUserinfo().getToken(),key,1);
        mythread.start();
    }

    private void praseGameWordjson(String json){
        if (json == null || "".equals(json)){
            return;
        }
        
        try {
            // Parses the exact-name lookup and links the first game whose name equals the echoed
            // keyword; if none matches, the linked game stays as it was.
            JSONObject object = new JSONObject(json);
            gamelist.clear();
            int code = object.getInt("code");
            if (code == 200 && !object.isNull("data")) {
                JSONArray array = object.getJSONArray("data");
                SquareGameData gameData;
                for(int i=0;i<array.length();i++) {
                    JSONObject temp = array.getJSONObject(i);
                    gameData  = new SquareGameData();
                    gameData.id = temp.getString("id");
                    gameData.name = temp.getString("name");
                    gameData.odayid = temp.getString("odayid");
                    gameData.odaytype = temp.getInt("odaytype")+"";
                    gameData.weight = temp.getInt("weight");
                    gameData.subtitle = temp.getString("subtitle");
                    if (!temp.isNull("icon"))
                        gameData.img = temp.getString("icon");
                    String replaceStr = "<font size=\"14\" color=#005cff>"+gameListkeyword+"</font>";
                    gameData.showTitle = gameData.name.replace(gameListkeyword,replaceStr);
                    gamelist.add(gameData);
                }
            }
        } catch (JSONException e1) {
        }
        
        // Only an exact, case-sensitive name match links a game; partial matches are left to the
        // suggestion list.
        for (int i = 0; i < gamelist.size();i++){
            if (gamelist.get(i).name.equals(gamekeyword)){
                binding.edClockInGameName.setText(gamelist.get(i).name);
                shouldRelevanceGame = false;
                binding.tvArticlesGameName.setText(gamelist.get(i).name);
                binding.tvArticlesGameName.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
                binding.clArticlesGame.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
                binding.ivArticlesGame.setImageResource(R.mipmap.send_game_select);
                tvGAmeID2 = gamelist.get(i).id;
                tvGameName2 = gamelist.get(i).name;
                return;
            }
        }

    }

    /**
     * 关闭键盘事件
     */
    private void closeKeyboard() {
        // Hides the keyboard for whichever view currently has focus in the activity; with no
        // focused view nothing is hidden.
        if (getActivity() != null && getActivity().isFinishing() || !getActivity().isDestroyed()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View v = getActivity().getCurrentFocus();
            if (v != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles the answer to the storage permission request made in verifyStoragePermissions.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the prompt, the permission is checked again. If it is still missing, the
        // explanation dialog appears again; if granted, the multi-image body picker (request 19)
        // opens.
        if(requestCode == REQUEST_EXTERNAL_STORAGE) {
            ArrayList<String> select = new ArrayList<>();
            closeKeyboard();
            if(verifyStoragePermissions(getActivity())) {
                ImageSelectorUtils.openPhoto(getActivity(), REQUEST_CODE+2,false,9-ImageList.size(),select);
            }
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cover result: only the first selected path is used. It is shown with Glide, recorded as
        // the cover with status 0 and handed to the presenter for upload; uploadpic later supplies
        // its URL.
        if (requestCode == REQUEST_CODE + 1 && data != null) {

            ArrayList<ImageUploadData> upfiles = new ArrayList<>();
            ArrayList<String> datas = data.getStringArrayListExtra("select_result");

            // An empty selection leaves the cover unchanged, though an empty upload list is still
            // passed to the presenter.
            if(datas.size()>0) {
                Glide.with(getActivity()).load(datas.get(0)).into(binding.articleImg);
                binding.articleImg.setVisibility(View.VISIBLE);
                ImageUploadData upData = new ImageUploadData();
                upData.path = datas.get(0);
                upData.status = 0;
                upfiles.add(upData);

                // The cover state is updated in place rather than replaced, so any earlier imgurl
                // stays until the new upload reports back.
                articlepicpath.path = datas.get(0);
                articlepicpath.status = 0;

                showSendButton();
            }
            // The upload result comes back through uploadpic, which sets status 1 and the URL on
            // the matching cover path.
            imp.readImageUploadDatas(upfiles);
        }
        // Body result: each path is compressed, mapped to "" until its upload finishes, tagged
        // with the presenter's upload token, inserted into the editor and then uploaded as one
        // batch.
        if (requestCode == REQUEST_CODE + 2 && data != null){
            ArrayList<String> datas = data.getStringArrayListExtra("select_result");
            int max = datas.size();
            int i = 0;
            ArrayList<ImageUploadData> upfiles = new ArrayList<>();
            for (String path : datas) {
                // Compression returns a new path, and every later step uses it, including the
                // upload map key that uploadpic matches.
                String newPath = BitmapUtil.compressImage(path);
                // The "" placeholder keeps getEditData and getDraftJsonData from sending a local
                // path before the upload finishes.
                imp.SetHashMap(newPath, "");
                ImageUploadData upData = new ImageUploadData();
                upData.path = newPath;
                upData.status = 0;
                upData.token = imp.getPostPictoken();
                upfiles.add(upData);

                // The index and total let insertImagesSync show the upload toast once, after the
                // last image.
                insertImagesSync(newPath, i, max);
                i++;
            }

            imp.readImageUploadDatas(upfiles);
        }else if (requestCode == 100){
            getDraftsList();
        }
        
        // The vote editor returns result code 100 with the edited vote under "votedata"; any other
        // result code leaves the current vote unchanged.
        if (requestCode == 101){
            if (resultCode == 100){
                // The returned vote replaces votedata and rebuilds the card.
                votedata = (VoteSetData)data.getSerializableExtra("votedata");
                setVoteData(votedata);
            }
        }

        // The chosen game replaces the linked game and restyles the chip; the check-in name field
        // is not updated here.
        if (requestCode == RELEVANCE_GAME && data != null){
            String id = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            binding.tvArticlesGameName.setText(name);
            binding.tvArticlesGameName.setTextColor(getResources().getColor(R.color.dn_color_sendmsg_topicTitle));
            binding.clArticlesGame.setBackgroundResource(R.drawable.bg_sendmsg_relevance_select);
            binding.ivArticlesGame.setImageResource(R.mipmap.send_game_select);
            tvGAmeID2 = id;
            tvGameName2 = name;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The keyboard-height listener is unregistered through Keyboard1Utils when the fragment is
        // destroyed.
        super.onDestroy();
        Keyboard1Utils.unregisterKeyboardHeightListener(getActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // These lifecycle overrides only forward hidden, pause, resume, view-created and
        // visibility events to the analytics tracker.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
    
    
    /**
     * Receives every NetThread reply for this fragment; the reply JSON is in the message bundle
     * under "json".
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Replies that arrive after the host started finishing are dropped, so no parse method
            // touches views of a closing screen.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()){
                return;
            }
            // Codes: 1000 draft save, 1001 draft list, 20 draft detail, 3 article content, 108
            // exact game lookup, 137 game suggestions.
            switch (msg.what) {

                case 0:
                {
                    String json = msg.getData().getString("json");
                }
                break;
                case 1000: {
                    String json = msg.getData().getString("json");
                    parseJson(json);
                }
                break;
                case 1001:{
                    String json = msg.getData().getString("json");
                    parseDraftJson(json);
                }
                break;
                case 20:{
                    String json = msg.getData().getString("json");
                    parseDetailJson(json);
                }
                break;
                case 3:
                {
                    String json = msg.getData().getString("json");
                    getXSBaseData(json);
                }
                break;

                case 108 :
                {
                    Bundle bundle = msg.getData();
                    String json = bundle.getString("json");
                    // The keyword is taken from the reply, not from the current field text, so
                    // matching uses the keyword that produced these results.
                    gamekeyword = bundle.getString("keyword");
                    praseGameWordjson(json);
                }
                break;
                case 137 : {
                    Bundle bundle = msg.getData();
                    String json = bundle.getString("json");
                    // Likewise, highlighting uses the keyword this reply was produced for.
                    gameListkeyword = bundle.getString("keyword");
                    praseWordjson(json);
                }
                break;
            }
            super.handleMessage(msg);
        }

    };
    

}
