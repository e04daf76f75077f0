/*
 * Runs one AI chat screen. It loads the chat's details, restores or seeds the conversation, sends
 * questions that are typed, held-to-speak or spoken after a wake word, and streams answers into a
 * RecyclerView. NetThread workers post results to myHandler under a numeric what code, and
 * handleMessage routes each code to its parser on the UI thread. Two lists run side by side: list
 * is the role/content context sent to the server, and showList holds the display rows bound to
 * chatAdapter. onDestroy saves both under keys derived from saveId, and clearChatList clears both.
 * Finished answers can be read aloud, and selected rows can be shared as a screenshot.
 */
package net.miberen.catrepair.ui.activity.aichat;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvivel.download.SimpleDownLoadListener;
import com.fenvivel.download.SimpleDownLoadTask;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.xys.libzxing.zxing.encoding.EncodingUtils;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zzhoujay.richtext.RichText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.ShareIconListAdapter;
import net.miberen.catrepair.adapter.aigl.AIGLChatAdapter;
import net.miberen.catrepair.adapter.aigl.AIGLChatShareAdapter;
import net.miberen.catrepair.data.ShareIconData;
import net.miberen.catrepair.data.ai.AIChatDetailData;
import net.miberen.catrepair.data.ai.AIDialogueMessage;
import net.miberen.catrepair.data.ai.AIGLAnswerData;
import net.miberen.catrepair.data.ai.AIGLGamesListData;
import net.miberen.catrepair.data.ai.AIGameData;
import net.miberen.catrepair.data.ai.AIImageTextData;
import net.miberen.catrepair.data.ai.AIMessage;
import net.miberen.catrepair.data.ai.AIMicActData;
import net.miberen.catrepair.data.ai.AIMicTokenData;
import net.miberen.catrepair.data.ai.AISuggestCheckboxItem;
import net.miberen.catrepair.data.ai.AITextToVoiceUrlData;
import net.miberen.catrepair.data.ai.AIVoiceToTextData;
import net.miberen.catrepair.data.ai.ApiResultData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityAichatBinding;
import net.miberen.catrepair.databinding.LayoutAiglChatheadBinding;
import net.miberen.catrepair.download.VoiceDownload;
import net.miberen.catrepair.emoji.UIUtils;
import net.miberen.catrepair.event.AIGLClearChatEvent;
import net.miberen.catrepair.event.AIGLSetTopEvent;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.ImageDownloader;
import net.miberen.catrepair.tool.KeypadAnimatedKt;
import net.miberen.catrepair.tool.ShareIconDataUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.tool.ai.helper.Constants;
import net.miberen.catrepair.tool.ai.helper.MediaPlayerHelper;
import net.miberen.catrepair.tool.ai.helper.String2Voice;
import net.miberen.catrepair.tool.ai.helper.Voice2String;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.ui.dialog.ai.AIAwakenDialog;
import net.miberen.catrepair.ui.dialog.ai.AIInputDialog;
import net.miberen.catrepair.ui.dialog.ai.AISelectGameDialog;
import net.miberen.catrepair.ui.dialog.ai.AISuggestDialog;
import net.miberen.catrepair.util.BitmapUtils;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.SPListUtils;
import net.miberen.catrepair.util.SaveUtils;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.util.loadDialogUtils;
import net.miberen.catrepair.view.ShareAIDialog;
import net.miberen.catrepair.view.ai.AIReplyPopupWindow;
import net.miberen.catrepair.view.ai.AIVoiceView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds all chat state as mutable fields. The main thread, the handler, the TextToSpeech progress
 * callbacks and the loudness-measuring thread started by getNoiseLevel all read and write these
 * fields, so a flag changed in one path is seen by the others without any locking.
 */
public class AIGLActivity extends AppCompatActivity {
    /**
     * Request code used when any header view opens AIGLChatDetailActivity. onActivityResult only
     * checks REQUEST_EXTERNAL_CHATSELECT, so a result returned for this code has no effect here.
     */
    private static final int CHATDETAIL = 3;
    /**
     * Delay in milliseconds before startCountDownWelCome appends its idle greeting. The
     * CountDownTimer ticks every 1000 ms, but onTick is empty, so only the 10 s finish matters.
     */
    private static final long COUNTDOWN_TIME = 10000L;
    /**
     * Request code that onActivityResult matches. When the result code is 101, the returned intent
     * carries "selectList" (row indices) and "type" (a share icon id), which go straight into
     * createShareMsg.
     */
    private static final int REQUEST_EXTERNAL_CHATSELECT = 2;
    /**
     * Request code passed when asking for WRITE_EXTERNAL_STORAGE in verifyStoragePermissions.
     * onRequestPermissionsResult has no case for it, so after granting, the user must trigger the
     * save again.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Edge length in pixels of the square thumbnail that sharePicture and sharePicyureWx scale
     * each shared bitmap to, before PNG-encoding it into thumbData.
     */
    private static final int THUMB_SIZE = 150;
    private ActivityAichatBinding binding;
    private LayoutAiglChatheadBinding headBinding;
    private AIReplyPopupWindow aiReplyPopupWindow;
    /**
     * Game id sent with every streamed answer request. It is cleared to "" before each fresh user
     * question, set when the user picks a game (clickOtherGame, showSelectGame) and overwritten by
     * the game id carried in a streamed chunk.
     */
    private String gameId = "";
    /**
     * Flipped by ivInputLogo. It becomes 1 only after RECORD_AUDIO is known to be granted, either
     * right away in checkPermission or in permission result 101.
     */
    private int inputType = 0;//0-键盘，1-语音
    private AIGLChatAdapter chatAdapter;
    /**
     * Conversation context sent to the server, with roles "user" and "assistant". While an answer
     * streams, the last assistant entry's content is overwritten with the text gathered so far.
     * Welcome lines are never added here, only to showList.
     */
    private List<AIMessage> list = new ArrayList<>();
    /**
     * Display rows bound to chatAdapter. A row is added for each user question and each assistant
     * answer, plus welcome and greeting rows. The parsers always update the last row, so an answer
     * in progress must stay at the end of this list.
     */
    private List<AIDialogueMessage> showList = new ArrayList<>();
    private MediaPlayerHelper mediaPlayerHelper;
    private AIInputDialog.Builder inputDialog;
    private AISuggestDialog.Builder suggestDialog;
    private AISelectGameDialog.Builder selcetDialog;
    private CountDownTimer countDownTimer;
    private RecordManager recordManager;
    /**
     * The AIVoiceView callbacks store this before the recorded file has been transcribed.
     * parseVoiceJson reads it when the 1003 result arrives to decide whether to send, ignore or
     * fill the text back into the panel.
     */
    private int aiType = 1;//1-识别后直接发送，2-不处理，3-识别结果回填
    /**
     * Device identifier passed to SetParamAIMicToken by getMicDeviceToken at startup.
     */
    private String androidId = "YOUR_DEVICE_ID";
    private Voice2String voice2String;
    private String2Voice string2Voice;
    /**
     * Token taken from a 1007 reply. It is also copied into Constants.authorizationToken before
     * voice2String.init() runs, so the helper starts with the token already in place.
     */
    private String authorization = "";
    private String region = "eastasia";
    /**
     * Two-second silence timer used while listening for the wake word. Each new reading that
     * counts as speech cancels and recreates it, so the wake-word recording ends only after 2 s
     * without speech.
     */
    private CountDownTimer awakenCountDownTimer;
    private TextToSpeech textToSpeech;
    /**
     * While false, a JSON chunk in parseJson closes out what has been gathered instead of
     * appending to it, and "onClosed" only clears isGetAnswer. "onOpen" sets it; stream close, the
     * stop button and onBackPressed clear it.
     */
    private boolean openReceive = false;//是否开始接收数据
    /**
     * Answer text gathered from streamed tokens, with image markdown spliced in once complete. It
     * is copied into the last assistant entry of both lists on each token and reset to "" on open
     * and close.
     */
    private String currentReceiveStr = "";
    /**
     * Holds the pieces of a markdown image link while they arrive across several tokens. It is
     * appended to currentReceiveStr only once a closing parenthesis arrives.
     */
    private String currentReceiverStrImg = "";
    /**
     * Keeps the AudioRecord loop in getNoiseLevel running. getNoiseLevel returns early while it is
     * true, so at most one loop is started per call sequence; clearing it lets the current loop
     * finish its pass and exit.
     */
    private boolean isGetVoiceRun = false;
    /**
     * Remembered along with voicePlayMsg and playVoicePoition, so permission result 102 can repeat
     * the play request that triggered the permission dialog.
     */
    private int voicePlayType = 0;//1-本地朗读，2-在线合成语音
    private String voicePlayMsg = "";
    /**
     * A value of -1 marks the wake dialog as closed or the wake word as just matched. The
     * RecordResultListener in initRecordManager then uploads nothing for the file it gets.
     */
    private int voiceRecordType = 0;//0-按住说话 1-唤醒词监听 2-唤醒后提问
    private AIAwakenDialog.Builder awakenDialog;
    /**
     * Read by getAwakenWordListener and getAwakenLongListener. At 0 the first speech reading
     * starts a recording and moves to 1; at 1 each speech reading extends the silence timer; at 2
     * readings only cancel the timers.
     */
    private int awakenRunStatus = 0;//0-初始状态 1-正在说话 2-已经结束
    /**
     * Makes parseGameJson open a new AISelectGameDialog (1) or refresh the list inside the open
     * one (2).
     */
    private int searchGameType = 1;//1-第一次获取游戏列表，2-搜索获取游戏列表
    private String serachGHint = "";
    private String awakenVoiceMsg = "";
    /**
     * Set by the dialog's stop action. The next JSON chunk in wake mode closes the current answer
     * and returns to wake-word listening instead of being appended, and then the flag is cleared.
     */
    private boolean isBreakResult = false;//是否打断结果
    /**
     * Loudness baseline. The first reading above 20 becomes the baseline, and calculateVoice
     * treats only readings more than 12 above it as speech. Resetting it to 0 makes the next loop
     * measure a new baseline.
     */
    private int baseVoiceValue=0;//基本语音数据
    /**
     * Checked by the delayed runnables in the noise listeners and in handler case 130, so
     * recordings do not start after the wake dialog has been closed.
     */
    private boolean isAwakenDialogShow=false;//是否在唤醒状态
    private int keyboardHeight;
    private int lastKeyboardHeight;
    /**
     * Height of clChatList captured once after the first layout pass in initView.
     */
    private int originalHeight;
    public boolean isShowKeypad=false;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    /**
     * True while the active list is scrolled to its end, or is shorter than its container.
     * Streaming updates scroll the list down only when it is true, so a user reading earlier rows
     * is not pulled away.
     */
    private boolean shouldBottom=true;
    /**
     * Blocks the send paths, the voice button and the microphone while an answer is pending.
     * getAnswer sets it; a "stop" finish, "onClosed", the stop button and the wake dialog's stop
     * action clear it.
     */
    private boolean isGetAnswer=false;
    /**
     * Token-parsing state: true while the pieces of an image link are being collected into
     * currentReceiverStrImg.
     */
    private boolean isReceiveImg=false;
    /**
     * True for the token that closed an image link. That token is not also appended as plain text,
     * and the scroll after it is delayed by 300 ms.
     */
    private boolean isImageEnd=false;
    private CountDownTimer countDownTimerWelCome;
    private boolean isCountingDown = false;//是否在等待
    private String aiglLongTimeStr="";//长时间未提问时的欢迎语
    /**
     * Set by initData from whether saved history exists, and cleared when the idle greeting fires.
     * While it is true, game-list, feedback and answer events cancel the pending idle greeting.
     */
    private boolean isFirstIn=true;//是否第一次进入
    /**
     * Raw welcome text split on "|" into at most three rows. It is kept so resetWel can rebuild
     * the welcome rows after the chat is cleared.
     */
    private String fwcword;
    /**
     * Role id sent with each streamed answer request. initData replaces it with the detail
     * response's role id.
     */
    private String roleStr="gl";
    /**
     * A value of "1" maps to the fixed storage keys "aigl_list" and "ques_list". Any other value
     * is appended, giving for example "aigl_57" and "ques_57" for "57".
     */
    private String saveId="";//存储id
    private SPListUtils spListUtils;
    /**
     * Chat id from the launching intent. It is used for the detail request, for marking the chat
     * as top when a stream opens, for the greeting mark, and for the detail screen.
     */
    private String chatId="";
    /**
     * Chat type. "1" uses rvChatList2 and the background image; other values use rvChatList. "2"
     * sends questions through getAiImageText instead of the streamed answer. initDetailData
     * overwrites the intent value with the server's.
     */
    private String tid="";
    private List<ShareIconData> iconList = new ArrayList<>();
    private ShareIconListAdapter iconListAdapter;
    /**
     * Text stored on every welcome row as its gongluewenti field. parseAIChatDetail sets it before
     * any welcome row is built.
     */
    private String mbwordStr="";
    /**
     * Only clickPlayVoice sets this. The TextToSpeech callbacks use it to mark and unmark the
     * speaking row.
     */
    private int playVoicePoition=0;//点击播放的语音位置
    /**
     * The recorder the current loudness loop reads from. A loop thread keeps running only while
     * its own recorder is still in this field, so replacing or nulling it makes an older loop
     * exit.
     */
    private AudioRecord mAudioRecord;
    private Dialog mCreateDialog;
    private AIGLChatShareAdapter aiglChatShareAdapter;
    private ShareAIDialog shareImgDialog;
    private Bitmap codeLogBitmap;
    private Bitmap qrCodeBitmap;
    private Bitmap thumbBmp;
    private IWXAPI wxapi;
    private static final int SAMPLE_RATE_IN_HZ = 8000; // 采样率 - 8kHz
    /**
     * Minimum buffer size in bytes for 8 kHz, default channel, 16-bit capture. getNoiseLevel uses
     * the same number as the length of its short array and as its read size.
     */
    private static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);
    /**
     * Detail id from the server, sent with each streamed answer request and each image-text
     * request.
     */
    private String id = "";
    /**
     * When true, picking a share icon shares the single image at directShareImgUrl instead of a
     * screenshot of the selected rows. showLongClickPop resets it, and the QQ branch resets it in
     * its callbacks.
     */
    private boolean directShareImg=false;//是否直接分享图片
    private String directShareImgUrl="";//分享图片的url
    private boolean isScrolling = false;
    /**
     * A value of 1 turns into the boolean passed to SetParamAIGL in getAnswer.
     */
    private int isshowmb=0;//是否展示引导提示
    /**
     * Created during construction on the main thread, so it runs on the main looper. NetThread
     * results and timer messages are handled on the UI thread, and each what code maps either to a
     * JSON parser or to a RecordManager command.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Drops late network or timer messages once the activity is closing, so parsers do not
            // touch views that are being torn down.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0: {
                    msg.getData().getString("json");
                }
                break;
                // Speech was detected in wake-word mode. Recording starts, and the
                // RecordResultListener later uploads the file under code 1008.
                case 129: {
                    RecordManager.getInstance().start();
                }
                break;
                // Wake-word silence timer expired. Stopping the recorder hands the file to the
                // result listener. isGetVoiceRun was already cleared by the timer, so the loop
                // thread exits. After 300 ms a fresh loop is started if the dialog is still open.
                case 130: {
                    baseVoiceValue=0;
                    awakenRunStatus = 2;
                    RecordManager.getInstance().stop();
                    myHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isAwakenDialogShow){
                                awakenRunStatus=0;
                                getNoiseLevel();
                            }
                        }
                    },300);
                }
                break;
                // Stops the wake-word recording without restarting the loop. Sent when the dialog
                // closes and when the wake word has matched.
                case 131: {
                    RecordManager.getInstance().stop();
                }
                break;
                // Switches to question mode before starting. The resulting file is uploaded under
                // 1009, and later loudness readings go to getAwakenLongListener.
                case 132: {
                    voiceRecordType = 2;
                    RecordManager.getInstance().start();
                }
                break;
                // Question silence ended, or the listener was stopped. Clearing isGetVoiceRun ends
                // the loop, and stopping the recorder hands the question file to the result
                // listener.
                case 133: {
                    isGetVoiceRun = false;
                    baseVoiceValue=0;
                    RecordManager.getInstance().stop();
                }
                break;
                // Sent when the dialog closes during question mode. Status 2 makes any further
                // readings only cancel the question timer.
                case 134: {
                    RecordManager.getInstance().stop();
                    awakenRunStatus=2;
                }
                break;
                // Codes 143 to 146 are one-shot REST replies, each handed whole to its parser.
                case 143: {
                    String json = msg.getData().getString("json");
                    parseAIChatDetail(json);
                }
                break;
                case 144: {
                    String json = msg.getData().getString("json");
                    parseAIImageText(json);
                }
                break;
                case 145: {
                    String json = msg.getData().getString("json");
                    RetChatTopData(json);
                }
                break;
                case 146: {
                    String json = msg.getData().getString("json");
                    RetAIMarkData(json);
                }
                break;
                // Every event of the streamed answer arrives under this code: the literal
                // "onOpen", the literal "onClosed", or a JSON chunk.
                case 1000: {
                    String json = msg.getData().getString("json");
                    parseJson(json);
                }
                break;
                // A game-list reply counts as activity while isFirstIn is true, so the pending
                // idle greeting is cancelled.
                case 1001: {
                    String json = msg.getData().getString("json");
                    parseGameJson(json);
                    if(isFirstIn){
                        resetCountDown();
                    }
                }
                break;
                // Feedback replies also cancel the idle greeting while isFirstIn is true.
                case 1002: {
                    String json = msg.getData().getString("json");
                    parseFeedBack(json);
                    if(isFirstIn){
                        resetCountDown();
                    }
                }
                break;
                case 1003: {
                    String json = msg.getData().getString("json");
                    Log.e("msg", "转换结果 " + json);
                    parseVoiceJson(json);
                }
                break;
                case 1004: {
                    String json = msg.getData().getString("json");
                    parseTextToVoiceJson(json);
                }
                break;
                // Codes 1006 to 1009 carry the speech-service token replies and the two wake-mode
                // transcriptions.
                case 1006: {
                    String json = msg.getData().getString("json");
                    parseMicTokenJson(json);
                }
                break;
                case 1007: {
                    String json = msg.getData().getString("json");
                    parseMicActTokenJson(json);
                }
                break;
                case 1008: {
                    String json = msg.getData().getString("json");
                    parseAwakenVoiceJson(json);
                }
                break;
                case 1009: {
                    String json = msg.getData().getString("json");
                    parseAwakenActiveVoiceJson(json);
                }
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
        NetUtil.setWindowStatusBarColorWhite(this, R.color.transparent);
        NetUtil.setNavigationBarColor(this, getResources().getColor(R.color.dn_color_aigl_NavBttom));
        // The binding is created and set as content first, because every later step reads views
        // through binding and headBinding.
        setContentView((binding = ActivityAichatBinding.inflate(getLayoutInflater())).getRoot());
        headBinding = binding.clHeader;
        // Guards against registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Read before loadData, because the detail request is keyed by chatId.
        chatId = getIntent().getStringExtra("chatId");
        tid=getIntent().getStringExtra("tid");
        spListUtils = new SPListUtils(this);
        // Only starts the detail request. The chat list is filled once code 143 is handled.
        loadData();
        initView();
        initRecordManager();
        RichText.initCacheDir(this);
        mediaPlayerHelper = new MediaPlayerHelper();
        string2Voice = new String2Voice();
        // Starts the 1006 request at startup, so its reply is handled while the user is still on
        // this screen.
        getMicDeviceToken();
        Tencent.setIsPermissionGranted(true);
    }




    /**
     * Picks the storage keys for this chat. It then either restores the saved conversation or
     * seeds welcome rows, and optionally appends a greeting. Both branches end with showList bound
     * to chatAdapter.
     */
    private void initData(AIChatDetailData data) {
        roleStr=data.getData().getRoleid();
        saveId=data.getData().getId();
        fwcword=data.getData().getFwcword();
        Type type = new TypeToken<List<AIDialogueMessage>>() {
        }.getType();
        List<AIDialogueMessage> saveList = new ArrayList<>();
        String saveKey="";
        String quesSaveKey="";
        // Example: saveId "1" reads "aigl_list" and "ques_list"; saveId "57" reads "aigl_57" and
        // "ques_57". clearChatList and onDestroy build the same keys, so all three must stay in
        // step.
        if("1".equals(saveId)){
            saveKey="aigl_list";
            quesSaveKey="ques_list";
        }else {
            saveKey="aigl_" + saveId;
            quesSaveKey="ques_" + saveId;
        }

        saveList = spListUtils.getList(saveKey, type);
        // An empty saved display list counts as a first visit, even if a context list is stored
        // under the other key.
        if (saveList == null || saveList.size() == 0) {
            isFirstIn=true;
            initFirstInit(data);
        } else {
            isFirstIn=false;
            showList = saveList;
            type = new TypeToken<List<AIMessage>>() {
            }.getType();
            list = spListUtils.getList(quesSaveKey, type);
            // Restored rows may have been saved while selectable or marked as playing. Those flags
            // are reset, and each row takes the current tid, which initDetailData has just set
            // from the server.
            for (int i = 0; i < showList.size(); i++) {
                showList.get(i).setTid(tid);
                showList.get(i).setTestSelectable(false);
                showList.get(i).setPlayingVoice(false);
            }
            initLocalInit(data);
        }
        // Greeting only when needts is "1" and ltndword is non-empty. The chat is then marked
        // through code 146, and only the new last row is refreshed.
        if("1".equals(data.getData().getNeedts())){
            if(data.getData().getLtndword()!=null&&!data.getData().getLtndword().isEmpty()){
                setWelComeStr(data.getData().getLtndword(),false,false);
                setAIGreatMark(chatId);
                chatAdapter.setList(showList);
                chatAdapter.notifyItemChanged(showList.size()-1);//刷新显示
            }
        }
    }

    /**
     * Wires every control on the screen. It also picks rvChatList2 or rvChatList from the current
     * tid and sets up the share grid, TextToSpeech and the keyboard animation.
     */
    private void initView() {
        headBinding.left.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.etInput.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.etInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // The keyboard's send action submits the text. Returning true consumes the event so the
        // input is not handled a second time. An Enter key that arrives without IME_ACTION_SEND
        // falls through to the final return false.
        binding.etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 处理发送操作
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        // A question sent while an answer is streaming would be mixed into the
                        // same last assistant row, so it is refused with a toast.
                        if(isGetAnswer){
                            GlobalToast.showToastShort("正在回答，请稍后");
                            return  true;
                        }
                        String input = binding.etInput.getText().toString();
                        if (input == null || "".equals(input)) {
                            GlobalToast.showToastShort("请先输入内容");
                            return  true;
                        } else {
                            String hintName=headBinding.tvName.getText().toString();
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catnest","点击发送",hintName);
                            // A new typed question is not tied to the game chosen for the previous
                            // answer.
                            gameId = "";
                            sendNewQues(input);
                            binding.etInput.setText("");
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        binding.ivInputLogo.setOnClickListener(V -> {
            // Switching to voice hides the keyboard first. checkPermission changes the input UI
            // only when RECORD_AUDIO is already granted; otherwise it asks, and permission result
            // 101 makes the switch.
            if (inputType == 0) {//切换为语音
                UIUtils.hindInput(binding.etInput, this);
                checkPermission();
            } else if (inputType == 1) {//切换为输入
                inputType = 0;
                binding.ivInputLogo.setImageResource(R.mipmap.iv_ai_voice);
                binding.tvInput.setVisibility(View.GONE);
                binding.tvInpoutVoice.setVisibility(View.GONE);
                binding.etInput.setVisibility(View.VISIBLE);
                UIUtils.showInput(binding.etInput, this);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(V);
        });
        binding.tvInput.setOnClickListener(V -> {
            if(isGetAnswer){
                GlobalToast.showToastShort("正在回答，请稍后再试");
                ThinkingDataAutoTrackHelper.trackViewOnClick(V);
                return;
            }
            showInputDialog();
            ThinkingDataAutoTrackHelper.trackViewOnClick(V);
        });
        // The hold-to-talk label takes touches through the listener below instead of clicks.
        binding.tvInpoutVoice.setClickable(false);
        binding.tvInpoutVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true while busy still consumes the gesture, so no recording starts.
                if(isGetAnswer){
                    GlobalToast.showToastShort("正在回答，请稍后再试");
                    return true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Mode 0 makes the RecordResultListener upload the finished file under
                        // code 1003, the plain speech-to-text path.
                        voiceRecordType = 0;
                        // Only the first DOWN, while the panel is hidden, resets and shows it.
                        // Every event is then forwarded so AIVoiceView can follow the drag and
                        // decide through its callbacks whether to record, cancel or send.
                        if (binding.aiVoice.getVisibility() == View.GONE) {
                            binding.aiVoice.resetView();
                            binding.aiVoice.setVisibility(View.VISIBLE);
                            binding.aiVoice.responseTouchEvent(event);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (binding.aiVoice.getVisibility() == View.VISIBLE) {
                            binding.aiVoice.responseTouchEvent(event);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (binding.aiVoice.getVisibility() == View.VISIBLE) {
                            binding.aiVoice.responseTouchEvent(event);
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        // AIVoiceView drives RecordManager through these callbacks. The aiType value each one
        // passes is stored before the transcription returns, and parseVoiceJson reads it then.
        binding.aiVoice.setCallBack(new AIVoiceView.CallBack() {
            @Override
            public void startRecord() {
                RecordManager.getInstance().start();
            }

            @Override
            public void stopRecord() {
                RecordManager.getInstance().stop();
            }

            // Hides the panel after stopping. Whatever aiType is passed here is what
            // parseVoiceJson consults if a transcription still arrives.
            @Override
            public void cancelRecord(int aItype) {
                aiType = aItype;
                RecordManager.getInstance().stop();
                binding.aiVoice.setVisibility(View.GONE);
            }

            @Override
            public void getVoiceResult(int aItype) {
                aiType = aItype;
            }

            @Override
            public void getVoiceResSend(int aItype) {
                if (binding.aiVoice.getVisibility() == View.VISIBLE) {
                    binding.aiVoice.setVisibility(View.GONE);
                }
                aiType = aItype;
            }

            // Sends text the panel already holds, clearing gameId like any fresh question.
            @Override
            public void sendFormerRecord(int aItype, String msg) {
                if (binding.aiVoice.getVisibility() == View.VISIBLE) {
                    binding.aiVoice.setVisibility(View.GONE);
                }
                aiType = aItype;
                gameId = "";
                sendNewQues(msg);
            }

            @Override
            public void sendRecord(String msg) {
                if (binding.aiVoice.getVisibility() == View.VISIBLE) {
                    binding.aiVoice.setVisibility(View.GONE);
                }
                gameId = "";
                sendNewQues(msg);
            }

            @Override
            public void dismiss(int aItype) {
                binding.aiVoice.setVisibility(View.GONE);
                aiType = aItype;
            }
        });
        // One adapter serves both RecyclerViews; only the one matching tid is attached below.
        chatAdapter = new AIGLChatAdapter(this);
        chatAdapter.setClickListener(new AIGLChatAdapter.ClickListener() {
            @Override
            public void clickChangeGame(AIGameData name) {
                if (name != null) {
                    searchGameType = 1;
                    serachGHint = name.getName();
                    getGameList(name.getName());
                }

            }

            // Removes the newest assistant entry from both lists and shows a fresh empty answer
            // row. After 500 ms it adds an empty assistant entry to the context and asks again: by
            // image text for tid "2", otherwise by the streamed answer.
            @Override
            public void clickReanswer() {
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catnest","重新回答");
                for (int i = list.size() - 1; i >= 0; i--) {
                    if ("assistant".equals(list.get(i).getRole())) {
                        list.remove(i);
                        break;
                    }
                }
                // The question text is only needed for the image-text path, which sends a single
                // message instead of the whole context.
                String ques = "";
                if ("user".equals(list.get(list.size() - 1).getRole())) {
                    ques = list.get(list.size() - 1).getContent();
                }
                for (int i = showList.size() - 1; i >= 0; i--) {
                    if ("assistant".equals(showList.get(i).getRole())) {
                        showList.remove(i);
                        // setAnswerView appends the new empty assistant row right after the
                        // removal, so the reply lands in the same place at the end of showList.
                        setAnswerView();
                        break;
                    }
                }
                String finalQues = ques;
                // The empty assistant entry added here is left out of the request by
                // getActullyList, which drops a trailing empty assistant message. Later chunks
                // still have a last "assistant" entry in list to write into.
                myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AIMessage aiMessage2 = new AIMessage();
                        aiMessage2.setRole("assistant");
                        aiMessage2.setContent("");
                        list.add(aiMessage2);
                        if("2".equals(tid)){
                            getAiImageText(finalQues);
                        }else {
                            getAnswer();
                        }
                    }
                }, 500);
            }

            @Override
            public void clickLike(int status, String msg, int pos) {
                setFeedback(status, pos, msg, "", DataHelper.getInstance().getUserinfo().getUid(), "");
            }

            @Override
            public void clickSuggest(String msg, int pos) {
                showSuggest(msg, pos);
            }

            // Same retry flow as clickReanswer, but it first stores the chosen game's id so the
            // new request asks about that game, and it scrolls the active list to its end.
            @Override
            public void clickOtherGame(AIGameData data) {
                if (data != null) {
                    gameId = "" + data.getId();
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if ("assistant".equals(list.get(i).getRole())) {
                            list.remove(i);
                            break;
                        }
                    }
                    for (int i = showList.size() - 1; i >= 0; i--) {
                        if ("assistant".equals(showList.get(i).getRole())) {
                            showList.remove(i);
                            chatAdapter.setList(showList);
                            chatAdapter.notifyDataSetChanged();
                            if("1".equals(tid)){
                                binding.rvChatList2.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                            }else {
                                binding.rvChatList.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                            }
                            setAnswerView();
                            break;
                        }
                    }
                    myHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AIMessage aiMessage2 = new AIMessage();
                            aiMessage2.setRole("assistant");
                            aiMessage2.setContent("");
                            list.add(aiMessage2);
                            getAnswer();
                        }
                    }, 500);
                }
            }

            // The type, text and row are stored before the permission check, so permission result
            // 102 can repeat the request. operateType 1 starts playback and 2 stops it.
            @Override
            public void clickPlayVoice(int playType, String msg, int poisition, int operateType) {
                voicePlayType = playType;
                voicePlayMsg = msg;
                playVoicePoition = poisition;
                if (operateType == 1) {
                    checkVoicePermission(playType, msg, poisition);
                } else if (operateType == 2) {
                    speakStop();
                }
            }

            @Override
            public void clickRecoQues(String msg) {
                if (msg == null || "".equals(msg)) {
                    return;
                }
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catnest","可能想问",msg);
                sendNewQues(msg);
            }

            @Override
            public void clickCopyAnswer(String msg) {
                try {
                    // Any clipboard failure is logged and the success toast is skipped.
                    ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(msg);
                    GlobalToast.showToastShort("复制成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Enters share-selection mode with the tapped answer selected. The row just above is
            // also selected when it is the user's question, and it is above 0. Example: tapping
            // row 5 selects 5, plus 4 when row 4 has role "user".
            @Override
            public void clickShareAnswer(String msg,int poisition) {
                if(poisition<showList.size()){
                    int tempPos=poisition-1;
                    if(tempPos>0&&tempPos<showList.size()){
                        if("user".equals(showList.get(tempPos).getRole())){
                            showList.get(tempPos).setShareSelect(true);
                        }
                    }
                    showList.get(poisition).setShareSelect(true);
                }
                // Swaps the header and bottom bar to the share controls. The empty spacer and
                // clear button are hidden so the share bar is not covered.
                chatAdapter.setShareSelect(true);
                chatAdapter.setList(showList);
                chatAdapter.notifyDataSetChanged();
                binding.viewEmpty.setVisibility(View.GONE);
                binding.ivClearChat.setVisibility(View.GONE);
                binding.clShareBottom.setVisibility(View.VISIBLE);
                headBinding.clChat.setVisibility(View.INVISIBLE);
                headBinding.titleShare.setVisibility(View.VISIBLE);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catnest","分享对话");
            }



            @Override
            public void clickMoreInter() {

            }

            @Override
            public void clickLong(String answer, int postion, int type, TextView textView, MotionEvent event) {
                // Long presses on rows with no text, such as an answer still loading, open no
                // popup.
                if (answer == null || answer.isEmpty()) {
                    return;
                }
                showLongClickPop(answer, postion, type, textView, event);
            }

            @Override
            public void loadLoadImage(String imgUrl,int type) {
                // Without storage permission, this returns after showing the explanation dialog,
                // and the save is dropped.
                if (!verifyStoragePermissions(AIGLActivity.this)) {
                    return;
                }
                String fileName;
                if (imgUrl.endsWith(".gif")) {
                    fileName = Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".gif";
                } else {
                    fileName = Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".png";
                }

                try {
                    // getImagePath blocks on a Glide download, so the fetch and the album save run
                    // on a new thread instead of the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String resultPath=getImagePath(imgUrl);//获取图片本地路径
                            SaveUtils.saveImgFileToAlbumText(AIGLActivity.this, resultPath, "猫修AI生成");
                        }
                    }).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void clickShareImage(String mUrl,int postion) {
                // Marks the next share icon tap as a single-image share of this url, which the
                // directShareImg branch in the icon listener reads.
                directShareImg=true;
                directShareImgUrl=mUrl;
                shareImageDialog(mUrl);
            }

            @Override
            public void clickAIImageItem(String mHint, int postion) {
                // Opens the full-screen viewer only for a non-empty url.
                if(mHint!=null){
                    if(!mHint.isEmpty()){
                        Intent intent = new Intent(AIGLActivity.this, AIGLImageShowActivity.class);
                        intent.putExtra("url", mHint);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void operateTextFinish(int position) {
                // Turns selection off for the row that finished text selection; rows beyond the
                // list are ignored.
                if(position<showList.size()){
                    showList.get(position).setTestSelectable(false);
                }
            }

            // Shows the shade only while no row is selected, and hides it as soon as any row is
            // selected.
            @Override
            public void clickSelectItem(String content, int position) {
                boolean selectChat=false;
                for(int i=0;i<showList.size();i++){
                    if(showList.get(i).isShareSelect()){
                        selectChat=true;
                    }
                }
                if(selectChat){
                   binding.ivShareShade.setVisibility(View.GONE);
                }else {
                    binding.ivShareShade.setVisibility(View.VISIBLE);
                }
            }


        });
        chatAdapter.setList(showList);
        // tid "1" uses rvChatList2, which has no spacing after its last row. Other chats use
        // rvChatList, which adds spacing after every row.
        if("1".equals(tid)){
            if(binding.rvChatList2.getItemDecorationCount()==0){
                binding.rvChatList2.addItemDecoration(new RecyclerView.ItemDecoration() {
                    final int space = UIUtil.dip2px(AIGLActivity.this, 24);

                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Example: with 5 items, size is 4, so rows 0 to 3 get the 24 dp bottom
                        // gap and row 4 gets none. A position of -1 means the view is being
                        // removed, and it is skipped.
                        int size = state.getItemCount() - 1;
                        int pos = parent.getChildLayoutPosition(view);
                        if (pos == -1) return;
                        if (pos != size) {
                            outRect.bottom = space;
                        }
                    }
                });
            }
            LinearLayoutManager manager2 = new LinearLayoutManager(this);
            // Stacking from the end keeps a short conversation pinned next to the input bar
            // instead of at the top.
            manager2.setStackFromEnd(true);
            binding.rvChatList2.setLayoutManager(manager2);
            binding.rvChatList2.setAdapter(chatAdapter);
            ((SimpleItemAnimator) binding.rvChatList2.getItemAnimator()).setSupportsChangeAnimations(false);//抖动解决
            int dp_10 = UIUtil.dip2px(this, 10);
            int dp_5 = UIUtil.dip2px(this, 5);
            int dp_18 = UIUtil.dip2px(this, 18);
            binding.rvChatList2.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Any upward scroll hides the empty spacer.
                    if (dy < 0) {
                        binding.viewEmpty.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    int lastVisibleItem  = manager2.getItemCount();
                    int lastCompleteItem = manager2.findLastCompletelyVisibleItemPosition();
                    // "At bottom" is judged only when the list is at least as tall as its
                    // container. A shorter list always counts as at the bottom and hides the
                    // roll-down button.
                    if(binding.rvChatList2.getMeasuredHeight()>=binding.clChatList.getMeasuredHeight()){
                        // At the end means the list can no longer scroll down but can still scroll
                        // up.
                        if (!recyclerView.canScrollVertically(1) && recyclerView.canScrollVertically(-1)) {//已滚动到底部
                            binding.ivRollToBottom.setVisibility(View.INVISIBLE);
                            shouldBottom=true;
                            // The empty spacer comes back at the bottom, unless share selection is
                            // active.
                            if(chatAdapter.isShareSelect()){
                                binding.viewEmpty.setVisibility(View.GONE);
                            }else {
                                binding.viewEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.ivRollToBottom.setVisibility(View.VISIBLE);
                            shouldBottom=false;
                            if("1".equals(tid) && ((LinearLayoutManager) binding.rvChatList2.getLayoutManager()).getStackFromEnd()){
                                Runnable scrollRunnable = new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                };

                                if (showList.size() > 0 && binding.rvChatList2 != null) {
                                    binding.rvChatList2.postDelayed(scrollRunnable, 10);
                                }
                            }
                        }
                    }else{
                        shouldBottom=true;
                        binding.ivRollToBottom.setVisibility(View.INVISIBLE);
                    }
                    // The keyboard is closed as soon as the user drags or a fling settles the
                    // list.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 没有拖动或者滚动
                        isScrolling = false;
                    } else if ((newState == RecyclerView.SCROLL_STATE_DRAGGING) || (newState == RecyclerView.SCROLL_STATE_SETTLING)) {
                        // 正在拖动或者滚动
                        isScrolling = true;
                        closeKeyboard();
                    }
                }
            });

            binding.ivRollToBottom.setOnClickListener(v -> {
                // Scrolls to the last row only when the list and adapter exist and there are rows
                // to scroll to.
                if (binding.rvChatList2 != null && chatAdapter != null && chatAdapter.getItemCount() != 0) {
                    binding.rvChatList2.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                    binding.ivRollToBottom.setVisibility(View.INVISIBLE);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }else{
            if(binding.rvChatList.getItemDecorationCount()==0){
                binding.rvChatList.addItemDecoration(new RecyclerView.ItemDecoration() {
                    final int space = UIUtil.dip2px(AIGLActivity.this, 24);

                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        outRect.bottom = space;
                    }
                });
            }
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setStackFromEnd(true);
            binding.rvChatList.setLayoutManager(manager);
            binding.rvChatList.setAdapter(chatAdapter);
            ((SimpleItemAnimator) binding.rvChatList.getItemAnimator()).setSupportsChangeAnimations(false);//抖动解决
            int dp_10 = UIUtil.dip2px(this, 10);
            int dp_5 = UIUtil.dip2px(this, 5);
            int dp_18 = UIUtil.dip2px(this, 18);
            binding.rvChatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // For each visible row whose top has scrolled above the list, moves the
                    // iv_select checkbox down inside the row so it stays on screen. Example at
                    // density 1: row 300 tall, top -100, checkbox 40. Then 58 < 300 and 200 > 50,
                    // so the top margin becomes 105.
                    int childCount=manager.getChildCount();
                    int firstVisibleItemPosition=manager.findFirstVisibleItemPosition();
                    for (int i = firstVisibleItemPosition; i< firstVisibleItemPosition+childCount; i++){
                        View childView=manager.findViewByPosition(i);
                        if(childView!=null){
                            if(childView.getTop()<0){
                               ImageView ivCheckbox =childView.findViewById(R.id.iv_select);
                                if(ivCheckbox!=null){
                                    if(ivCheckbox.getVisibility()==View.VISIBLE){
                                        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) ivCheckbox.getLayoutParams();
                                        if((ivCheckbox.getHeight()+dp_18)<childView.getHeight()){//底部展示空间足够
                                            if((childView.getHeight()+childView.getTop())>(ivCheckbox.getHeight()+dp_10)){
                                                lp.setMargins(0, Math.abs(childView.getTop()) +dp_5, 0, 0);
                                            }else {
                                                // Once the visible part of the row is too short for
                                                // the checkbox, it is held at the row's bottom:
                                                // height minus 10 dp minus its own height.
                                                lp.setMargins(0, childView.getHeight()-dp_10-ivCheckbox.getHeight(), 0, 0);
                                            }
                                            ivCheckbox.setLayoutParams(lp);
                                        }else {
                                            // A row too short to hold the checkbox plus 18 dp
                                            // keeps it at a 5 dp top margin.
                                            lp.setMargins(0, dp_5, 0, 0);
                                            ivCheckbox.setLayoutParams(lp);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Same end-of-list logic as rvChatList2. Reaching the end also restores
                    // stacking from the end, so new rows keep the list pinned to the bottom.
                    if(binding.rvChatList.getMeasuredHeight()>=binding.clChatList.getMeasuredHeight()){
                        LinearLayoutManager lm = (LinearLayoutManager) binding.rvChatList.getLayoutManager();
                        if (!recyclerView.canScrollVertically(1) && recyclerView.canScrollVertically(-1)) {//已滚动到底部
                            binding.ivRollToBottom.setVisibility(View.INVISIBLE);
                            shouldBottom=true;
                            if(!lm.getStackFromEnd()){
                                ((LinearLayoutManager) binding.rvChatList.getLayoutManager()).setStackFromEnd(true);
                            }
                            binding.clChatList.setFitsSystemWindows(true);
                        } else {
                            binding.ivRollToBottom.setVisibility(View.VISIBLE);
                            shouldBottom=false;
                            lm.getStackFromEnd();
                        }
                    }else{
                        shouldBottom=true;
                        binding.ivRollToBottom.setVisibility(View.INVISIBLE);
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 没有拖动或者滚动
                        isScrolling = false;
                    } else if ((newState == RecyclerView.SCROLL_STATE_DRAGGING) || (newState == RecyclerView.SCROLL_STATE_SETTLING)) {
                        // 正在拖动或者滚动
                        isScrolling = true;
                        closeKeyboard();
                    }
                }
            });
            binding.ivRollToBottom.setOnClickListener(v -> {
                if (binding.rvChatList != null && chatAdapter != null && chatAdapter.getItemCount() != 0) {
                    binding.rvChatList.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                    binding.ivRollToBottom.setVisibility(View.INVISIBLE);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // The microphone starts wake-word mode. It is refused while an answer is pending, because
        // a spoken question would be sent into the running stream.
        binding.ivMicrophone.setOnClickListener(V -> {
            if(isGetAnswer){
                GlobalToast.showToastShort("正在回答，请稍后再试");
                ThinkingDataAutoTrackHelper.trackViewOnClick(V);
                return;
            }
            checkAwakenPermission();
            ThinkingDataAutoTrackHelper.trackViewOnClick(V);
        });


        // Created here but only initialized in parseMicActTokenJson, once a token has arrived.
        voice2String = new Voice2String();
        // The stop button only flips the flags. The next JSON chunk then takes the not-receiving
        // branch of parseJson, which closes the current text once, and a later "onClosed" only
        // clears isGetAnswer.
        binding.clStop.setOnClickListener(v -> {
            openReceive=false;
            isGetAnswer=false;
            binding.clStop.setVisibility(View.GONE);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The keyboard listener is installed only for first visits; onDestroy removes it when it
        // was set.
        if(isFirstIn){
            setupKeyboardListener();
        }

        binding.ivClearChat.setOnClickListener(v -> {
            // Clearing is refused while an answer streams, because the stream writes into the last
            // rows of both lists.
            if (!openReceive) {//在回答中，不能清除列表
                clearChatList();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Icon ids 9 to 12 are the values both the direct-image branch below and createShareMsg
        // switch on.
        Integer[] iconArray = new Integer[]{9, 10, 11, 12};
        iconList = ShareIconDataUtil.getInstance().getShareItem(iconArray, 0);
        // Four fixed columns with scrolling turned off, so the icon grid is laid out at full size
        // inside the share bar.
        GridLayoutManager manager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvSharelist.setLayoutManager(manager);
        iconListAdapter = new ShareIconListAdapter();
        iconListAdapter.setList(iconList);
        iconListAdapter.setClickListener(new ShareIconListAdapter.ClickListener() {
            @Override
            public void clickItem(ShareIconData data, int poisition) {
                if (data != null) {
                    // A direct image share downloads the url and shares it at once. Otherwise the
                    // selected row indices are collected in display order and rendered into a
                    // screenshot by createShareMsg.
                    if(directShareImg){
                        String iconId=data.getId();
                        switch (iconId) {
                            case "9"://APP内分享
                                Intent intent = new Intent(AIGLActivity.this, SendMsgNewActivity.class);
                                intent.putExtra("defaultType", "0");
                                intent.putExtra("bitmapPath", directShareImgUrl);
                                startActivity(intent);
                                break;
                            case "10"://微信分享
                                // Glide decodes the url into a Bitmap on its own schedule. Sharing
                                // happens in the callback with scene 0; the branch below uses
                                // scene 1.
                                try {
                                    Glide.with(AIGLActivity.this)
                                            .asBitmap()
                                            .load(directShareImgUrl)
                                            .into(new CustomTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                    // 回调中，bitmap是可用的
                                                    if(resource!=null&&!resource.isRecycled()){
                                                        BitmapUtils.bitmapToTempPath(AIGLActivity.this,resource);
                                                        sharePicture(resource, 0);
                                                    }
                                                }

                                                @Override
                                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                                }
                                                @Override
                                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                }
                                            });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case "11"://微信朋友圈
                                try {
                                    Glide.with(AIGLActivity.this)
                                            .asBitmap()
                                            .load(directShareImgUrl)
                                            .into(new CustomTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                    // 回调中，bitmap是可用的
                                                    if(resource!=null&&!resource.isRecycled()){
                                                        BitmapUtils.bitmapToTempPath(AIGLActivity.this,resource);
                                                        sharePicture(resource, 1);
                                                    }
                                                }

                                                @Override
                                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                                }
                                                @Override
                                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                }
                                            });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case "12"://QQ推荐
                                // The image is fetched to a local file, which the QQ share needs.
                                // The direct-share flags are cleared in both callbacks. The other
                                // branches leave them set until showLongClickPop clears them.
                                ImageDownloader downloader = null;
                                try {
                                    downloader = new ImageDownloader(AIGLActivity.this);
                                    downloader.getImagePathAsync(directShareImgUrl, new ImageDownloader.PathCallback() {
                                        @Override
                                        public void onSuccess(String path) {
                                            // 在这里处理获取到的图片路径
                                            shareQQPic(AIGLActivity.this, "猫修", path, 1);
                                            directShareImg=false;
                                            directShareImgUrl="";
                                        }

                                        @Override
                                        public void onError(String error) {
                                            // 处理错误
                                            Log.e("msg", "error " + error);
                                            directShareImg=false;
                                            directShareImgUrl="";
                                        }
                                    });
                                } catch (Exception e) {
                                }
                                break;
                            default:
                                break;
                        }
                        // Returns the header and bottom bar to chat mode right after the share
                        // starts, whichever icon was picked.
                        binding.ivClearChat.setVisibility(View.GONE);
                        headBinding.clChat.setVisibility(View.VISIBLE);
                        headBinding.titleShare.setVisibility(View.INVISIBLE);
                        binding.clShareBottom.setVisibility(View.GONE);
                    }else {
                        // Row indices are gathered in display order, so the screenshot keeps the
                        // conversation order.
                        ArrayList<Integer> selectList = new ArrayList<>();
                        for (int i = 0; i < showList.size(); i++) {
                            if (showList.get(i).isShareSelect()) {
                                selectList.add(i);
                            }
                        }
                        createShareMsg(selectList, data.getId());
                    }
                }
            }
        });
        binding.rvSharelist.setAdapter(iconListAdapter);

        // Engine setup is asynchronous. onInit applies the Chinese locale once the engine reports
        // success and only logs when language data is missing or unsupported.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    //TTS初始化成功
                    Log.d("msg", "onInit: TTS初始化成功");
                    int result = textToSpeech.setLanguage(Locale.CHINESE);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.d("msg", "onInit: 当前设置的语言不支持哦");
                    }
                } else {
                    Log.d("msg", "TTS初始化失败 ");
                }
            }
        });
        textToSpeech.setLanguage(Locale.CHINESE);
        // Slower than normal speech (0.6) and a higher pitch (1.2).
        textToSpeech.setSpeechRate(0.6f);
        textToSpeech.setPitch(1.2f);
        // Progress callbacks arrive off the UI thread, so the row flag and adapter update are
        // posted with runOnUiThread. The finishing check avoids posting into a closing activity.
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                // 开始说话
                if (isFinishing()) return;
                if (isDestroyed()) return;
                AIGLActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checks the bound because the list may have shrunk, for example after
                        // clearChatList, between the tap and the start of speech.
                        if (playVoicePoition < showList.size()) {
                            showList.get(playVoicePoition).setPlayingVoice(true);
                            chatAdapter.notifyItemChanged(playVoicePoition);
                        }
                    }
                });
            }

            @Override
            public void onDone(String s) {
                // 说话结束
                if (isFinishing()) return;
                if (isDestroyed()) return;
                AIGLActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (playVoicePoition < showList.size()) {
                            showList.get(playVoicePoition).setPlayingVoice(false);
                            chatAdapter.notifyItemChanged(playVoicePoition);
                        }
                    }
                });
            }

            @Override
            public void onError(String s) {
                // An error clears the speaking indicator the same way a normal finish does.
                onDone(s);
            }
        });
        // Leaving share mode clears every row's selection and turns the adapter's selection UI off
        // before rebinding all rows.
        headBinding.leftShare.setOnClickListener(v -> {
            headBinding.clChat.setVisibility(View.VISIBLE);
            headBinding.titleShare.setVisibility(View.INVISIBLE);
            binding.clShareBottom.setVisibility(View.GONE);
            if(showList!=null){
                for(int i=0;i<showList.size();i++){
                    showList.get(i).setShareSelect(false);
                }
                chatAdapter.setShareSelect(false);
                chatAdapter.setList(showList);
                chatAdapter.notifyDataSetChanged();
                binding.ivClearChat.setVisibility(View.GONE);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        headBinding.tvCancelShare.setOnClickListener(v -> {
            headBinding.clChat.setVisibility(View.VISIBLE);
            headBinding.titleShare.setVisibility(View.INVISIBLE);
            binding.clShareBottom.setVisibility(View.GONE);
            if(showList!=null){
                for(int i=0;i<showList.size();i++){
                    showList.get(i).setShareSelect(false);
                }
                chatAdapter.setShareSelect(false);
                chatAdapter.setList(showList);
                chatAdapter.notifyDataSetChanged();
                binding.ivClearChat.setVisibility(View.GONE);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The listener lets the shade consume taps, so they do not reach the views beneath it.
        binding.ivShareShade.setOnClickListener(v -> {
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Posted so the height is read after the first layout pass; read earlier it would be 0.
        binding.clChatList.post(() -> {
            originalHeight = binding.clChatList.getHeight();
        });
        getWindow().getDecorView();

        // Tells the keyboard animation whether the chat should move with the keypad. For tid "1"
        // it never does. Otherwise it moves only when the list fills its container and the
        // roll-down button is hidden, meaning the user is at the end.
        KeypadAnimatedKt.setKeypadAnimated(this, new Function0<Boolean>() {
            @Override
            public Boolean invoke() {
                Boolean isScroll=false;
                if("1".equals(tid)){
                    return false;
                }else{
                    if(binding.clChatList.getMeasuredHeight()>binding.rvChatList.getMeasuredHeight()){
                        return false;
                    }else {
                        if( binding.ivRollToBottom.getVisibility()!=View.VISIBLE){
                            isScroll=true;
                        }
                    }
                }
                return isScroll;
            }
        }, binding.clBottom, binding.clChatList);
    }

    private void animateLayoutSize(int targetHeight) {
        // 为高度变化设置动画
        ValueAnimator animator = ValueAnimator.ofInt(originalHeight, originalHeight - keyboardHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 更新布局高度
                int animatedValue = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = binding.clChatList.getLayoutParams();
                layoutParams.height = animatedValue;
                binding.clChatList.setLayoutParams(layoutParams);
            }
        });

        // 设置动画持续时间和插值器
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        // 开始动画
        animator.start();
    }

    // 恢复布局的原始大小
    private void resetLayoutSize() {
        ValueAnimator animator = ValueAnimator.ofInt(binding.clChatList.getHeight(), originalHeight);
        animator.addUpdateListener(animation -> {
            int animatedValue = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = binding.clChatList.getLayoutParams();
            layoutParams.height = animatedValue;
            binding.clChatList.setLayoutParams(layoutParams);
        });

        animator.setDuration(300);

        animator.start();
    }


    public void speakOut(final String str, int poisition) {
        // QUEUE_FLUSH drops whatever is being spoken, so tapping another row replaces the current
        // speech. Every utterance uses the same id.
        textToSpeech.speak(str, TextToSpeech.QUEUE_FLUSH, null, "UniqueID");
    }

    public void speakStop() {
        textToSpeech.stop();
    }

    private void loadData() {
        // Without a logged-in user and token, no detail request is made, and the screen stays
        // without header data or history.
        if (DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            return;
        }

        NetThread thread = new NetThread(myHandler);
        thread.getAIChatDetail(143, DataHelper.getInstance().getUserinfo().getToken(), chatId);
        thread.start();
    }

    /**
     * Acts only on code 200. mbwordStr and isshowmb are stored first because welcome rows and
     * answer requests read them. initDetailData runs before initData so tid is already set when
     * rows are built.
     */
    private void parseAIChatDetail(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        try {
            Gson gson = new Gson();
            AIChatDetailData response = gson.fromJson(json, AIChatDetailData.class);
            if (response != null) {
                if (response.getCode() == 200) {
                    mbwordStr=response.getData().getMbword();
                    isshowmb=response.getData().getIsshowmb();
                    initDetailData(response);
                    initData(response);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the greeting for this chat through code 146 when a logged-in user's token is
     * available.
     */
    private void setAIGreatMark(String id){
        if (DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            return;
        }

        NetThread thread = new NetThread(myHandler);
        thread.setAIMark(146, id, DataHelper.getInstance().getUserinfo().getToken());
        thread.start();
    }

    private void RetAIMarkData(String json) {
        if (json == null || json.isEmpty()) return;
        try {
            Gson gson = new Gson();
            ApiResultData response = gson.fromJson(json, ApiResultData.class);
        } catch (Exception e) {

        }

    }

    /**
     * Copies tid and id from the server, fills the chat and share headers, and makes the avatar,
     * name, description and menu all open the detail screen.
     */
    private void initDetailData(AIChatDetailData response) {
        if (response.getData() != null) {
            tid=response.getData().getTid();
            id=response.getData().getId();
            Glide.with(this).load(response.getData().getDpic()).into(headBinding.civHeader);
            headBinding.tvName.setText(response.getData().getTitle());
            Glide.with(this).load(response.getData().getDpic()).into(binding.civShareHeader);
            binding.tvShareAIName.setText(response.getData().getTitle());
            binding.tvShareAIDesc.setText(response.getData().getIntro());

            headBinding.civHeader.setOnClickListener(v -> {
                Intent intent = new Intent(AIGLActivity.this, AIGLChatDetailActivity.class);
                intent.putExtra("chatId", chatId);
                startActivityForResult(intent, CHATDETAIL);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            headBinding.tvName.setOnClickListener(v -> {
                Intent intent = new Intent(AIGLActivity.this, AIGLChatDetailActivity.class);
                intent.putExtra("chatId", chatId);
                startActivityForResult(intent, CHATDETAIL);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            headBinding.tvDesc.setOnClickListener(v -> {
                Intent intent = new Intent(AIGLActivity.this, AIGLChatDetailActivity.class);
                intent.putExtra("chatId", chatId);
                startActivityForResult(intent, CHATDETAIL);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            headBinding.ivThreepoint.setOnClickListener(v -> {
                Intent intent = new Intent(AIGLActivity.this, AIGLChatDetailActivity.class);
                intent.putExtra("chatId", chatId);
                startActivityForResult(intent, CHATDETAIL);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            // The description shows a fixed label when the title equals "2"; otherwise it shows
            // the intro.
            if("2".equals(response.getData().getTitle())){
                headBinding.tvDesc.setText("图片");
            }else {
                headBinding.tvDesc.setText(response.getData().getIntro());
            }

            // tid "1" loads the background image and shows the empty spacer; tid "2" hides the
            // spacer.
            if("1".equals(response.getData().getTid())){
                Glide.with(this).load(response.getData().getBpic()).into(binding.ivBg);
                binding.viewEmpty.setVisibility(View.VISIBLE);
            }else if("2".equals(response.getData().getTid())){
                binding.viewEmpty.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Splits the welcome text on "|" into at most three rows, shown at 0 s, 1 s and 2 s. Example:
     * "A|B|C|D" shows A at once, B after 1 s with the loading flag, C after 2 s with loading and
     * recommended flags, and drops D.
     */
    private void initFirstInit(AIChatDetailData response) {
        if (response != null) {
            if (response.getData().getFwcword() != null && !response.getData().getFwcword().isEmpty()) {

                String fwcword = response.getData().getFwcword();
                String[] firstWelStrs = new String[0];
                try {
                    // split takes a regular expression, so the pipe must be escaped to be matched
                    // literally.
                    firstWelStrs = fwcword.split("\\|");
                } catch (Exception e) {

                }

                for (int i = 0; i < firstWelStrs.length; i++) {
                    if (i == 0) {
                        setWelComeStr(firstWelStrs[0],false,false);
                        chatAdapter.setList(showList);
                        chatAdapter.notifyItemChanged(showList.size() - 1);//刷新显示
                    } else if (i == 1) {
                        // No delayed rows are scheduled once the activity is finishing, so
                        // setWelComeStr does not run after teardown.
                        if (isFinishing() || isDestroyed()) return;
                        if (myHandler != null) {
                            String[] finalFirstWelStrs = firstWelStrs;
                            myHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setWelComeStr(finalFirstWelStrs[1],false,true);
                                    chatAdapter.setList(showList);
                                    chatAdapter.notifyItemChanged(showList.size() - 1);//刷新显示
                                }
                            }, 1000);
                        }else {
                            return;
                        }
                    } else if (i == 2) {
                        if (isFinishing() || isDestroyed()) return;
                        if (myHandler != null) {
                            String[] finalFirstWelStrs = firstWelStrs;
                            myHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setWelComeStr(finalFirstWelStrs[2],true,true);
                                    chatAdapter.setList(showList);
                                    chatAdapter.notifyItemChanged(showList.size() - 1);//刷新显示
                                }
                            }, 2000);
                        }else {
                            return;
                        }
                    }
                }
            }
        }else {
            if (DataHelper.getInstance().getGongluehuanyinci1()!=null&&!DataHelper.getInstance().getGongluehuanyinci1().isEmpty()) {
                String gongluhuanyince1 = DataHelper.getInstance().getGongluehuanyinci1();
                String[] firstWelStrs = new String[0];
                try {
                    firstWelStrs = gongluhuanyince1.split("\\|");
                } catch (Exception e) {

                }

                for (int i = 0; i < firstWelStrs.length; i++) {
                    if (i == 0) {
                        setWelComeStr(firstWelStrs[0],false,false);
                    } else if (i == 1) {
                        if (isFinishing() || isDestroyed()) return;
                        if (myHandler != null) {
                            String[] finalFirstWelStrs = firstWelStrs;
                            myHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setWelComeStr(finalFirstWelStrs[1],false,true);
                                    chatAdapter.setList(showList);
                                    chatAdapter.notifyItemChanged(showList.size() - 1);//刷新显示
                                }
                            }, 1000);
                        }else {
                            return;
                        }
                    } else if (i == 2) {
                        if (isFinishing() || isDestroyed()) return;
                        if (myHandler != null) {
                            String[] finalFirstWelStrs = firstWelStrs;
                            myHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setWelComeStr(finalFirstWelStrs[2],true,true);
                                    chatAdapter.setList(showList);
                                    chatAdapter.notifyItemChanged(showList.size() - 1);//刷新显示
                                }
                            }, 2000);
                        }else {
                            return;
                        }
                    }
                }
            }
            if(DataHelper.getInstance().getGongluehuanyinci2()!=null){
                aiglLongTimeStr=DataHelper.getInstance().getGongluehuanyinci2();
                startCountDownWelCome(aiglLongTimeStr);//开始倒计时
            }
        }
    }

    /**
     * Restored history is shown by rebinding the whole adapter.
     */
    private void initLocalInit(AIChatDetailData response) {
        if (response!= null) {
            chatAdapter.setList(showList);//刷新显示
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Long-pressing a row cancels any pending direct image share, so a share picked from this
     * popup uses the row-screenshot path.
     */
    private void showLongClickPop(String msg, int position, int type, TextView textView, MotionEvent event) {
        directShareImg=false;
        directShareImgUrl="";
        aiReplyPopupWindow = new AIReplyPopupWindow(this, msg, position);
        aiReplyPopupWindow.setOnConfirmListener(new AIReplyPopupWindow.OnConfirmListener() {
            @Override
            public void clickLike(int status, String msg) {
                setFeedback(status, position, msg, "", DataHelper.getInstance().getUserinfo().getUid(), "");
            }

            @Override
            public void clickCopy(String msg) {

                try {
                    ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(msg);
                    GlobalToast.showToastShort("复制成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void clickGetText(String msg, int position) {
                // Makes the row selectable, then replays the long-press touch on its TextView so
                // the system selection handles appear.
                if (position < showList.size()) {
                    showList.get(position).setTestSelectable(true);
                    getPartText(textView,event);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catnest","选取文字");
                }
            }

            @Override
            public void clickShare(String msg, int position2) {
                // Type 0 enters multi-row share selection with the answer and the question above
                // it; type 1 treats the text as an image url to share.
                if (type == 0) {
                    if(position2<showList.size()){
                        int tempPos=position2-1;
                        if(tempPos>0&&tempPos<showList.size()){
                            if("user".equals(showList.get(tempPos).getRole())){
                                showList.get(tempPos).setShareSelect(true);
                            }
                        }
                        showList.get(position2).setShareSelect(true);
                    }
                    chatAdapter.setShareSelect(true);
                    chatAdapter.setList(showList);
                    chatAdapter.notifyDataSetChanged();
                    binding.viewEmpty.setVisibility(View.GONE);
                    binding.ivClearChat.setVisibility(View.GONE);
                    binding.clShareBottom.setVisibility(View.VISIBLE);
                    headBinding.clChat.setVisibility(View.INVISIBLE);
                    headBinding.titleShare.setVisibility(View.VISIBLE);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catnest","分享对话");
                } else if (type == 1) {
                    shareImageDialog(msg);
                }
            }

            @Override
            public void clickSuggest(String msg,int postion) {
                showSuggest(msg,position);
            }



        });
        aiReplyPopupWindow.show();
    }

    // 模拟点击以唤起文字选择
    private  void getPartText(TextView textView,MotionEvent event) {
        // Replays down, move and up twice, using copies of the original event, with a 10 ms sleep
        // in each pass. This blocks the UI thread for about 20 ms.
        if (textView != null && event != null) {
            MotionEvent eventCopy = MotionEvent.obtain(event);
            for (int i = 0; i < 2; i++) {
                try {
                    MotionEvent eventDown = MotionEvent.obtain(eventCopy);
                    eventDown.setAction(MotionEvent.ACTION_DOWN);
                    textView.onTouchEvent(eventDown);

                    MotionEvent eventSwitch = MotionEvent.obtain(eventCopy);
                    eventSwitch.setAction(MotionEvent.ACTION_MOVE);
                    textView.onTouchEvent(eventSwitch);

                    Thread.sleep(10);
                    MotionEvent eventUp = MotionEvent.obtain(eventCopy);
                    eventUp.setAction(MotionEvent.ACTION_UP);
                    textView.onTouchEvent(eventUp);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }


    /**
     * Only switches the header and bottom bar to share mode. The image itself is shared when the
     * user then picks an icon, through the directShareImg branch.
     */
    private void shareImageDialog(String url) {
        if (url != null) {
            binding.clShareBottom.setVisibility(View.VISIBLE);
            headBinding.clChat.setVisibility(View.INVISIBLE);
            headBinding.titleShare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Welcome rows are added only to showList, never to list, so they are not sent to the server
     * as context. firstType 1 marks the row as a welcome row for the adapter.
     */
    private void setWelComeStr(String msg,boolean isRecommend,boolean isLoading) {
        AIDialogueMessage aiDialogueMessage4 = new AIDialogueMessage();
        aiDialogueMessage4.setRole("assistant");
        aiDialogueMessage4.setContent(msg);
        if(isRecommend){
            aiDialogueMessage4.setFirstRecom(1);
        }else {
            aiDialogueMessage4.setFirstRecom(0);
        }
        if(isLoading){
            aiDialogueMessage4.setFirstLoading(1);
        }else {
            aiDialogueMessage4.setFirstLoading(0);
        }
        aiDialogueMessage4.setGongluewenti(mbwordStr);
        aiDialogueMessage4.setFirstType(1);
        aiDialogueMessage4.setTid(tid);
        showList.add(aiDialogueMessage4);
    }

    /**
     * Any running greeting timer is cancelled first, so only one idle greeting can be pending.
     * After 10 s the message is appended, and the first-visit state ends.
     */
    private void startCountDownWelCome(String msg) {
        if (msg == null || "".equals(msg)) {
            return;
        }
        if (countDownTimerWelCome != null) {
            countDownTimerWelCome.cancel();
        }
        countDownTimerWelCome = new CountDownTimer(COUNTDOWN_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                setWelComeStr(msg,false,false);
                chatAdapter.setList(showList);
                chatAdapter.notifyItemChanged(showList.size() - 1);//刷新显示
                isCountingDown=false;
                isFirstIn=false;
            }
        };
        countDownTimerWelCome.start();
        isCountingDown = true;
    }
    /**
     * Cancels the idle greeting without clearing the timer reference or isFirstIn.
     */
    private void resetCountDown() {
        if (countDownTimerWelCome != null) {
            countDownTimerWelCome.cancel();
        }
        isCountingDown=false;
    }

    /**
     * Decides open or closed by comparing the root view's height with the visible frame. Example:
     * root 2000 px and visible 1200 px gives 800 > 200, so the keyboard is open. Only changes of
     * state get past the early return.
     */
    private void setupKeyboardListener() {
        final View rootView = getWindow().getDecorView();
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect r = new Rect();
            private final int visibleThreshold = 200; // 高度差超过此阈值认为软键盘弹出
            private boolean wasOpened = false; // 之前键盘状态保存

            @Override
            public void onGlobalLayout() {
                rootView.getWindowVisibleDisplayFrame(r);

                boolean isOpen = rootView.getRootView().getHeight() - r.height() > visibleThreshold;

                int top = r.top;
                int bottom = r.bottom;
                binding.clAll.getWindowVisibleDisplayFrame(r);
                int screenHeight = binding.clAll.getHeight();
                int chatScrollHeight = binding.rvChatList.getMeasuredHeight();
                int headHeight=headBinding.clHeader.getMeasuredHeight();
                int bottomHeight=binding.clBottom.getMeasuredHeight();
                int mbHeight=UIUtil.dip2px(AIGLActivity.this, 10);

                if (isOpen == wasOpened) {
                    return; // 状态没有变化，直接返回
                }
                wasOpened = isOpen;

                int headHeight2=headBinding.clHeader.getMeasuredHeight();
                int bottomHeight2=binding.clBottom.getMeasuredHeight();
                int mbHeight2=UIUtil.dip2px(AIGLActivity.this, 10);
                if (!isOpen && binding.ivRollToBottom.getVisibility()==View.INVISIBLE && "1".equals(tid)) {
                    LinearLayoutManager lm2 = (LinearLayoutManager) binding.rvChatList2.getLayoutManager();
                }
            }
        };

        // The same listener object is kept in keyboardLayoutListener so onDestroy can remove it.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    private void onKeyboardShow() {
        // Called from getAnswer while isFirstIn is true. It cancels the pending idle greeting and
        // drops the timer, so asking a question stops the greeting from appearing.
        if (countDownTimerWelCome != null&&isCountingDown) {
            countDownTimerWelCome.cancel();
            countDownTimerWelCome = null;
            isCountingDown=false;
        }
    }

    private void onKeyboardHide() {
        resetCountDown();
    }

    /**
     * RecordManager is a process-wide singleton. This sets WAV format, 16000 Hz, 8-bit PCM and a
     * cache subfolder, and replaces its result listener with one bound to this activity.
     */
    private void initRecordManager() {
        recordManager = RecordManager.getInstance();
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.WAV);
        RecordManager.getInstance().changeRecordConfig(recordManager.getRecordConfig().setSampleRate(16000));//音频采样率
        RecordManager.getInstance().changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_8BIT));
        RecordManager.getInstance().changeRecordDir(getCacheDir().getAbsolutePath() + "/recordWav/");
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                if (result != null) {
                    // The mode at the time the file is finished picks the upload code: 0 goes to
                    // 1003, 1 to 1008 and 2 to 1009. Any other value, such as -1, uploads nothing.
                    if (voiceRecordType == 0) {
                        sendVoice(result);
                    } else if (voiceRecordType == 1) {
                        sendAwakenVoice(result);
                    } else if (voiceRecordType == 2) {
                        sendAwakenActiveVoice(result);
                    }
                }
            }
        });
    }

    /**
     * Text typed in the dialog goes through the same sendNewQues path as the inline input, and
     * clears gameId first.
     */
    private void showInputDialog() {
        inputDialog = AIInputDialog.NewBuilder(this);
        AIInputDialog.Builder.ClickListener listener = new AIInputDialog.Builder.ClickListener() {
            @Override
            public void clickChangeType() {

            }

            @Override
            public void clickSend(String msg) {
                if (msg == null || "".equals(msg)) {
                    GlobalToast.showToastShort("请先输入内容");
                } else {
                    String hintName=headBinding.tvName.getText().toString();
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catnest","点击发送",hintName);
                    gameId = "";
                    sendNewQues(msg);
                }
            }

            @Override
            public void clickVoice() {
                checkAwakenPermission();
            }

            @Override
            public void clickDismiss() {
                if (binding.aiVoice.getVisibility() == View.VISIBLE) {
                    binding.aiVoice.setVisibility(View.GONE);
                }
            }
        };
        inputDialog.CreateDialog().SetHint("请输入内容").setClickListener(listener).ShowDialog().build();

    }

    /**
     * Joins the titles of checked options with commas. Example: options 0 and 2 checked gives
     * "A,C". If option index 5 is also checked, the joined list is replaced by "", and only the
     * typed text is sent with status 3.
     */
    private void showSuggest(String comment,int postion) {
        suggestDialog = AISuggestDialog.NewBuilder(this);
        AISuggestDialog.Builder.AISuggestDialogListener listener = new AISuggestDialog.Builder.AISuggestDialogListener() {
            @Override
            public void cliclSend(String msg, List<AISuggestCheckboxItem> ischeckList) {
                String isCheckMst = "";
                boolean isOther = false;
                for (int i = 0; i < ischeckList.size(); i++) {
                    if (ischeckList.get(i).isChecked()) {
                        if (isCheckMst.isEmpty()) {
                            isCheckMst = ischeckList.get(i).getTitle();
                        } else {
                            isCheckMst = isCheckMst + "," + ischeckList.get(i).getTitle();
                        }
                        if (i == 5) {
                            isOther = true;
                        }
                    }
                }
                if (isOther) {
                    isCheckMst = "";//不展示问题选择
                }
                setFeedback(3, postion, comment, msg, DataHelper.getInstance().getUserinfo().getUid(), isCheckMst);
            }
        };
        suggestDialog.CreateDialog().SetContent(comment).setListener(listener).ShowDialog().build();
    }

    /**
     * Picking a game stores its id, replaces the newest answer row with a fresh empty one and
     * requests again. The search box sets mode 2, so parseGameJson refreshes this dialog instead
     * of opening another.
     */
    private void showSelectGame(List<AIGameData> rList) {
        selcetDialog = AISelectGameDialog.NewBuilder(this);
        AISelectGameDialog.Builder.AISelectGameDialogListener listener = new AISelectGameDialog.Builder.AISelectGameDialogListener() {
            @Override
            public void clickGame(AIGameData data) {
                if (data != null) {
                    gameId = "" + data.getId();
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if ("assistant".equals(list.get(i).getRole())) {
                            list.remove(i);
                            break;
                        }
                    }
                    for (int i = showList.size() - 1; i >= 0; i--) {
                        if ("assistant".equals(showList.get(i).getRole())) {
                            showList.remove(i);
                            setAnswerView();
                            break;
                        }
                    }
                    getAnswer();
                }
            }

            @Override
            public void searchGame(String mst) {
                searchGameType = 2;
                getGameList(mst);
            }
        };
        selcetDialog.CreateDialog().setList(rList, serachGHint).setListener(listener).ShowDialog().build();

    }

    /**
     * Enters wake-word mode and starts the loudness loop before the dialog is built, so listening
     * begins while the dialog opens.
     */
    private void showAwakenDialog() {
        voiceRecordType = 1;
        getNoiseLevel();
        awakenDialog = AIAwakenDialog.NewBuilder(this);
        AIAwakenDialog.Builder.AIAwakenDialogListener listener = new AIAwakenDialog.Builder.AIAwakenDialogListener() {
            @Override
            public void clickClose() {
                // Closing stops whichever recording mode is active through the handler, cancels
                // both silence timers and releases the recorder. The loop thread sees the field
                // change and exits.
                isAwakenDialogShow=false;
                isGetVoiceRun = false;
                if (voiceRecordType == 1) {
                    voiceRecordType = -1;
                    isGetVoiceRun = false;
                    awakenRunStatus = 2;
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("pos", 0);
                    message.setData(bundle);
                    message.what = 131;
                    myHandler.sendMessage(message);
                } else if (voiceRecordType == 2) {
                    voiceRecordType = -1;
                    isGetVoiceRun = false;
                    Message message = new Message();
                    message.what = 134;
                    myHandler.sendMessage(message);
                }
                if (awakenCountDownTimer != null) {
                    awakenCountDownTimer.cancel();
                }
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if(mAudioRecord!=null){
                    try {
                        mAudioRecord.release();
                        mAudioRecord=null;
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void clickStop() {
                // The next JSON chunk in wake mode then closes the answer and returns to wake-word
                // listening instead of adding text.
                isBreakResult = true;//清除后不再显示结果
                isGetAnswer=false;
            }

            @Override
            public void cliclStopListener() {
                // Ends question recording at once through code 133, the same path the 3 s silence
                // timer takes.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putInt("pos", 0);
                message.setData(bundle);
                message.what = 133;
                myHandler.sendMessage(message);
            }


        };
        awakenDialog.CreateDialog().setListener(listener).ShowDialog().build();
        isAwakenDialogShow=true;
    }

    private void getMicDeviceToken() {
        NetThread thread = new NetThread(myHandler);
        thread.SetParamAIMicToken(1006, androidId);
        thread.start();
    }

    /**
     * Marks the screen busy, builds the trimmed context and starts the streamed request under code
     * 1000. While isFirstIn is true, asking cancels the pending idle greeting.
     */
    public void getAnswer() {
        isGetAnswer=true;
        List<AIMessage> finnalList = getActullyList();
        NetThread thread = new NetThread(myHandler);
        boolean isShowMb=false;
        if(isshowmb==1){
            isShowMb=true;
        }
        thread.SetParamAIGL(1000, gameId, finnalList, true, DataHelper.getInstance().getUserinfo().getUid(), roleStr,id,isShowMb);
        thread.start();
        if(isFirstIn){
            onKeyboardShow();
        }
    }

    /**
     * Counts user messages. With more than 9, it keeps at most the last 18 entries; otherwise it
     * keeps all of them. A trailing assistant entry with empty content is then dropped. Example:
     * 12 questions and 24 entries keeps indices 6 to 23.
     */
    private List<AIMessage> getActullyList() {
        List<AIMessage> fianalList = new ArrayList<>();
        int askIndex = 0;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {//总提问数
                if ("user".equals(list.get(i).getRole())) {
                    askIndex++;
                }
            }
        }
        if (askIndex > 9) {//提问超过9个时只取最近18条

            for (int i = list.size() - 1; i > 0; i--) {
                if (fianalList.size() < 18) {
                    fianalList.add(0, list.get(i));
                }
            }
        } else {
            fianalList.addAll(list);
        }
        // The placeholder added before a request has empty content. Dropping it means the server
        // receives the history ending with the user's question.
        if (fianalList.get(fianalList.size() - 1) != null) {
            if ("assistant".equals(fianalList.get(fianalList.size() - 1).getRole())) {
                if (fianalList.get(fianalList.size() - 1).getContent() == null || "".equals(fianalList.get(fianalList.size() - 1).getContent())) {
                    fianalList.remove(fianalList.size() - 1);
                }
            }
        }
        return fianalList;
    }

    /**
     * Results come back under code 1001; searchGameType decides how they are shown.
     */
    private void getGameList(String msg) {
        NetThread thread = new NetThread(myHandler);
        thread.SetParamAIGameList(1001, msg);
        thread.start();
    }


    public void sendVoice(File file) {
        if (file == null) {
            return;
        }
        // Uploads a hold-to-talk recording for speech-to-text. The reply arrives under 1003.
        NetThread thread = new NetThread(myHandler);
        thread.SetParamAIVoiceToText(1003, file);
        thread.start();
    }

    /**
     * Maps a display position to the context entry two places before it, and sends that entry only
     * when it is a user message. Example: position 5 becomes 4, which passes the bounds check,
     * then 3, and list[3] is sent if its role is "user".
     */
    private void setFeedback(int status, int poistion, String answer, String textCheck, String uid, String questType) {
        List<String> questtionList = new ArrayList<>();
        poistion = poistion - 1;
        if (poistion < list.size() && poistion > 0) {
            poistion--;
            if ("user".equals(list.get(poistion).getRole())) {
                questtionList.add(list.get(poistion).getContent());
            }
        }
        NetThread thread = new NetThread(myHandler);
        thread.SetParamAIFeedBack(1002, gameId, questtionList, answer, status, textCheck, uid, questType);
        thread.start();
    }

    /**
     * Empty text is ignored. Otherwise the text goes through filtrationVoicePic and is spoken with
     * QUEUE_FLUSH.
     */
    private void playVoice(String msg, int position) {
        if (msg == null || "".equals(msg)) {
            return;
        }
        String mst = filtrationVoicePic(msg);
        speakOut(mst, position);
    }

    public String filtrationVoicePic(String mst) {
        String msg = "";
        boolean isRemove = false;
        for (int i = 0; i < mst.length(); i++) {
            if ("!".equals(mst.charAt(i))) {
                isRemove = true;
            } else if (")".equals(mst.charAt(i)) && !isRemove) {
                msg = msg + mst.charAt(i);
            }
        }
        if (!msg.isEmpty()) {
            mst = msg;
        }
        return mst;
    }

    private void getActuallyToken(String mst) {
        if (mst == null || "".equals(mst)) {
            return;
        }
    }

    public void sendAwakenVoice(File file) {
        if (file == null) {
            return;
        }
        // Wake-word recordings come back under 1008 and are checked for the wake phrases.
        NetThread thread = new NetThread(myHandler);
        thread.SetParamAIVoiceToText(1008, file);
        thread.start();
    }

    public void sendAwakenActiveVoice(File file) {
        if (file == null) {
            return;
        }
        // Question recordings made after the wake word come back under 1009 and are sent as a new
        // question.
        NetThread thread = new NetThread(myHandler);
        thread.SetParamAIVoiceToText(1009, file);
        thread.start();
    }


    /**
     * Adds an empty assistant row to showList only. The caller adds the matching empty entry to
     * list, if one is needed.
     */
    private void setAnswerView() {
        AIMessage aiMessage2 = new AIMessage();
        aiMessage2.setRole("assistant");
        aiMessage2.setContent("");
        AIDialogueMessage aiDialogueMessage2 = new AIDialogueMessage();
        aiDialogueMessage2.setRole(aiMessage2.getRole());
        aiDialogueMessage2.setContent(aiMessage2.getContent());
        aiDialogueMessage2.setTid(tid);
        if (showList != null) {
            showList.add(aiDialogueMessage2);
            chatAdapter.setList(showList);
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Image-text chats send just the one question text, not the history. The reply comes back
     * whole under code 144 instead of as a stream.
     */
    public void getAiImageText(String msg) {
        if (msg == null || "".equals(msg)) {
            return;
        }
        NetThread thread = new NetThread(myHandler);
        thread.setAIChatImageText(144, msg, DataHelper.getInstance().getUserinfo().getUid(), DataHelper.getInstance().getUserinfo().getToken(), id);
        thread.start();
    }


    /**
     * Called when each stream opens. It marks this chat as top; code 145 on success posts
     * AIGLSetTopEvent.
     */
    private void setCahtTop(String id) {
        if (DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            return;
        }

        NetThread thread = new NetThread(myHandler);
        thread.setAIChatTop(145, DataHelper.getInstance().getUserinfo().getToken(), id, "zx");
        thread.start();
    }

    /**
     * On code 200 this tells other screens through EventBus; any other code shows the server
     * message.
     */
    private void RetChatTopData(String json) {

        try {

            Gson gson = new Gson();
            ApiResultData response = gson.fromJson(json, ApiResultData.class);
            if (response != null) {
                if (response.getCode() == 200) {
                    EventBus.getDefault().post(new AIGLSetTopEvent( 0));
                } else {
                    GlobalToast.showToastShort(response.getMsg());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles one stream event. "onOpen" begins an answer, "onClosed" ends it, and any other valid
     * JSON is a chunk with a delta, an optional finish reason, a game and recommendations. Text
     * and images are gathered into currentReceiveStr and copied into the last assistant entry of
     * both lists.
     */
    private void parseJson(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        // A new stream shows the stop button, empties both buffers and marks the chat as top.
        if (json.equals("onOpen")) {
            binding.clStop.setVisibility(View.VISIBLE);
            openReceive = true;
            currentReceiveStr = "";
            currentReceiverStrImg = "";
            setCahtTop(chatId);
        } else if (json.equals("onClosed")) {
            isGetAnswer=false;
            // Closes out only when the stream was still being received. If the stop button already
            // ended it, only isGetAnswer is cleared.
            if (openReceive) {
                if (showList != null) {
                    int listSize = showList.size();
                    if (listSize > 0) {
                        if ("assistant".equals(showList.get(listSize - 1).getRole())) {
                            showList.get(listSize - 1).setLoadFinish(true);
                            if(isFirstIn){
                                resetCountDown();
                            }
                        }
                    }
                    if (chatAdapter != null) {
                        chatAdapter.setAnswer(currentReceiveStr);
                        chatAdapter.notifyItemChanged(showList.size() - 1);
                        if("1".equals(tid)){
                            if (binding.rvChatList2.getMeasuredHeight() >= binding.clChatList.getMeasuredHeight()) {
                                if(shouldBottom){
                                    // Scrolling down by 400 dp moves to the end of an answer that
                                    // just grew, and only when the user was already at the bottom.
                                    int dx = UIUtil.dip2px(this, 400);
                                    binding.rvChatList2.scrollBy(0, dx);
                                }
                            }
                        }else {
                            if (binding.rvChatList.getMeasuredHeight() >= binding.clChatList.getMeasuredHeight()) {
                                if(shouldBottom){
                                    int dx = UIUtil.dip2px(this, 400);
                                    binding.rvChatList.scrollBy(0, dx);
                                }
                            }
                        }
                    }

                    //唤醒模式
                    if (voiceRecordType == 2) {
                        playVoice(currentReceiveStr, -1);
                        if(awakenDialog!=null){
                            awakenDialog.setReset();
                        }
                        voiceRecordType = 1;
                        awakenRunStatus=0;
                        baseVoiceValue=0;
                        isGetVoiceRun=false;
                        getNoiseLevel();
                    }
                }
                openReceive = false;
                binding.clStop.setVisibility(View.GONE);
                currentReceiveStr = "";
                currentReceiverStrImg = "";
            }
            if(isFirstIn){
                resetCountDown();
            }
        } else {
            // Anything that is not valid JSON is ignored.
            if (GsonCodeUtil.getInstance().isJSONValid(json)) {
                try {
                    // A chunk arriving after the wake dialog's stop action closes the current text
                    // once, resets to wake-word listening and returns without adding the chunk.
                    if (voiceRecordType == 2) {
                        if (isBreakResult) {
                            if (showList != null) {
                                int listSize = showList.size();
                                if (listSize > 0) {
                                    if ("assistant".equals(showList.get(listSize - 1).getRole())) {
                                        showList.get(listSize - 1).setLoadFinish(true);
                                        if(isFirstIn){
                                            resetCountDown();
                                        }
                                    }
                                }
                                if (chatAdapter != null) {
                                    chatAdapter.setAnswer(currentReceiveStr);
                                    chatAdapter.notifyItemChanged(showList.size() - 1);
                                    if("1".equals(tid)){
                                        if (binding.rvChatList2.getMeasuredHeight() >= binding.clChatList.getMeasuredHeight()) {
                                            if(shouldBottom){
                                                int dx = UIUtil.dip2px(this, 400);
                                                binding.rvChatList2.scrollBy(0, dx);
                                            }
                                        }
                                    }else {
                                        if (binding.rvChatList.getMeasuredHeight() >= binding.clChatList.getMeasuredHeight()) {
                                            if(shouldBottom){
                                                int dx = UIUtil.dip2px(this, 400);
                                                binding.rvChatList.scrollBy(0, dx);
                                            }
                                        }
                                    }

                                    if (awakenDialog != null) {
                                        awakenDialog.setReset();
                                        voiceRecordType = 1;
                                        awakenRunStatus=0;
                                        baseVoiceValue=0;
                                        isGetVoiceRun=false;
                                        getNoiseLevel();
                                    }
                                }
                            }
                            openReceive = false;
                            currentReceiveStr = "";
                            currentReceiverStrImg = "";
                            isBreakResult = false;
                            return;
                        }
                    }
                    Gson gson = new Gson();
                    AIGLAnswerData response = gson.fromJson(json, AIGLAnswerData.class);
                    if (response == null || response.getChoices() == null) {
                        return;
                    }
                    if (openReceive) {
                        if (response.getChoices().size() > 0) {
                            AIGLAnswerData.ChoicesDTO choicesDTO = response.getChoices().get(0);
                            if (choicesDTO != null) {
                                if (choicesDTO.getDelta() != null) {
                                    // A "stop" finish closes the row, attaches any recommended
                                    // questions and, in wake mode, resets to wake-word listening,
                                    // all before returning.
                                    if (choicesDTO.getFinishReason() != null && "stop".equals(choicesDTO.getFinishReason())) {
                                        isGetAnswer=false;
                                        if (openReceive) {
                                            if (showList != null) {
                                                int listSize = showList.size();
                                                if (listSize > 0) {
                                                    if ("assistant".equals(showList.get(listSize - 1).getRole())) {
                                                        showList.get(listSize - 1).setLoadFinish(true);
                                                        if(choicesDTO.getRecommend_question()!=null&&choicesDTO.getRecommend_question().size()>0){
                                                            showList.get(listSize - 1).setRecommendList(choicesDTO.getRecommend_question());
                                                        }
                                                        if(isFirstIn){
                                                            resetCountDown();
                                                        }
                                                    }
                                                }
                                                if (chatAdapter != null) {
                                                    chatAdapter.setAnswer(currentReceiveStr);
                                                    chatAdapter.notifyItemChanged(showList.size() - 1);
                                                    if("1".equals(tid)){
                                                        if (binding.rvChatList2.getMeasuredHeight() >= binding.clChatList.getMeasuredHeight()) {
                                                            if(shouldBottom){
                                                                int dx = UIUtil.dip2px(this, 400);
                                                                binding.rvChatList2.scrollBy(0, dx);
                                                            }
                                                        }
                                                    }else {
                                                        if (binding.rvChatList.getMeasuredHeight() >= binding.clChatList.getMeasuredHeight()) {
                                                            if(shouldBottom){
                                                                int dx = UIUtil.dip2px(this, 400);
                                                                binding.rvChatList.scrollBy(0, dx);
                                                            }
                                                        }
                                                    }
                                                }
                                                //唤醒模式
                                                if (voiceRecordType == 2) {
                                                    if (awakenDialog != null) {
                                                        awakenDialog.setReset();
                                                    }
                                                    voiceRecordType = 1;
                                                    awakenRunStatus=0;
                                                    baseVoiceValue=0;
                                                    isGetVoiceRun=false;
                                                    getNoiseLevel();
                                                }
                                            }
                                            openReceive = false;
                                            binding.clStop.setVisibility(View.GONE);
                                            currentReceiveStr = "";
                                            currentReceiverStrImg = "";
                                        }
                                        return;
                                    }
                                    // Image links can arrive split across tokens. Example: "Here
                                    // ", "![img", "](u)", " more" gives "Here \n\n![img](u) more".
                                    // "![img" starts buffering, "](u)" closes the link, which is
                                    // given a blank-line prefix and appended, and " more" is added
                                    // as text.
                                    if (choicesDTO.getDelta().getContent() != null) {
                                        String token = choicesDTO.getDelta().getContent();
                                        isImageEnd=false;
                                        if ((token.contains("!")||token.contains("!["))&& !isReceiveImg) {
                                            isReceiveImg = true;
                                            int index = token.indexOf("!");
                                            // Text before the "!" in the same token is moved onto
                                            // its own line, and it stays in the image buffer.
                                            if (index > 0) {
                                                String beforeTitle = token.substring(0, index);
                                                String afterTitle = token.substring(index);
                                                token = beforeTitle + "\n" + afterTitle;
                                            }
                                            currentReceiverStrImg = token;
                                        }
                                        if (token.contains(")") && isReceiveImg) {
                                            if ((!token.contains("!")&&!token.contains("!["))) {
                                                currentReceiverStrImg = currentReceiverStrImg + token;
                                            }else {
                                                String[] splitArr = token.split("\\)");
                                                if (splitArr.length >= 2) {
                                                    currentReceiverStrImg = currentReceiverStrImg + splitArr[0] + ")";
                                                }
                                            }
                                            // A closing token with no line feed puts two newlines
                                            // before the link, so the image starts a new
                                            // paragraph.
                                            if (token.indexOf((char) 10) == -1){
                                                currentReceiverStrImg = "\n" + "\n" + currentReceiverStrImg;
                                            }
                                            currentReceiveStr = currentReceiveStr + currentReceiverStrImg;
                                            isReceiveImg = false;
                                            currentReceiverStrImg = "";
                                            isImageEnd=true;
                                        }
                                        if (isReceiveImg) {//图片接收中
                                            if ((!token.contains("!")&&!token.contains("!["))) {
                                                currentReceiverStrImg = currentReceiverStrImg + token;
                                            }
                                        } else {
                                            // The token that closed an image was already added
                                            // through the buffer, so it is not added again as
                                            // text.
                                            if(!isImageEnd){
                                                currentReceiveStr = currentReceiveStr + token;
                                            }
                                        }
                                        // A token that both closes one link and starts another
                                        // restarts buffering with the text after the first ")".
                                        if(token.contains(")")&&(token.contains("!")||token.contains("!["))){
                                            String[] splitArr = token.split("\\)");
                                            if(splitArr.length>=2){
                                                isReceiveImg = true;
                                                currentReceiverStrImg = splitArr[1];
                                            }
                                        }

                                        // The context entry mirrors the displayed text, so a later
                                        // getActullyList call sends the full answer received so
                                        // far.
                                        if (list != null) {
                                            int size = list.size();
                                            if (size > 0) {
                                                if ("assistant".equals(list.get(size - 1).getRole())) {
                                                    list.get(size - 1).setContent(currentReceiveStr);
                                                }
                                            }
                                        }
                                        if (showList != null) {
                                            int listSize = showList.size();
                                            if (listSize > 0) {
                                                if ("assistant".equals(showList.get(listSize - 1).getRole())) {
                                                    showList.get(listSize - 1).setContent(currentReceiveStr);
                                                }
                                            }
                                            // A named game and the other-game suggestions from the
                                            // chunk are attached to the answer row for the adapter
                                            // to show.
                                            if (choicesDTO.getGame() != null && choicesDTO.getGame().getName() != null && !"".equals(choicesDTO.getGame().getName())) {
                                                showList.get(listSize - 1).setGame(choicesDTO.getGame());
                                            }
                                            if (choicesDTO.getOther_games() != null && choicesDTO.getOther_games().size() > 0) {
                                                showList.get(listSize - 1).setOther_games(choicesDTO.getOther_games());
                                            }
                                        }
                                        if (chatAdapter != null) {
                                            chatAdapter.setAnswer(currentReceiveStr);
                                            chatAdapter.notifyItemChanged(showList.size() - 1);
                                            if("1".equals(tid)){
                                                if (binding.rvChatList2.getMeasuredHeight() >= binding.clChatList.getMeasuredHeight()) {
                                                    if(shouldBottom){
                                                        // When an image just closed, the scroll is delayed
                                                        // by 300 ms so it runs after the row change has been
                                                        // handled. Plain text scrolls at once.
                                                        if(isImageEnd){
                                                            myHandler.postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    int dx = UIUtil.dip2px(AIGLActivity.this, 400);
                                                                    binding.rvChatList2.scrollBy(0, dx);
                                                                }
                                                            }, 300);
                                                        }else {
                                                            int dx = UIUtil.dip2px(this, 400);
                                                            binding.rvChatList2.scrollBy(0, dx);
                                                        }
                                                    }
                                                }
                                            }else {
                                                if (binding.rvChatList.getMeasuredHeight() >= binding.clChatList.getMeasuredHeight()) {
                                                    if(shouldBottom){
                                                        if(isImageEnd){
                                                            myHandler.postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    int dx = UIUtil.dip2px(AIGLActivity.this, 400);
                                                                    binding.rvChatList.scrollBy(0, dx);
                                                                }
                                                            }, 300);
                                                        }else {
                                                            int dx = UIUtil.dip2px(this, 400);
                                                            binding.rvChatList.scrollBy(0, dx);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The game named in the response becomes gameId, so a
                                    // follow-up question stays on that game unless a new question
                                    // clears it.
                                    if (response.getChoices().get(0).getGame() != null) {
                                        gameId = "" + response.getChoices().get(0).getGame().getId();
                                    }
                                }
                            }
                        }
                    } else {
                        // Chunks that arrive after the stop button are not added. The first one
                        // closes the row with what was already received, and later chunks find the
                        // buffer empty and do nothing.
                        if (!"".equals(currentReceiveStr)) {
                            if (showList != null) {
                                int listSize = showList.size();
                                if (listSize > 0) {
                                    if ("assistant".equals(showList.get(listSize - 1).getRole())) {
                                        showList.get(listSize - 1).setLoadFinish(true);
                                        if(isFirstIn){
                                            resetCountDown();
                                        }
                                    }
                                }
                                if (chatAdapter != null) {
                                    chatAdapter.setAnswer(currentReceiveStr);
                                    chatAdapter.notifyItemChanged(showList.size() - 1);
                                    if("1".equals(tid)){
                                        if (binding.rvChatList2.getMeasuredHeight() >= binding.clChatList.getMeasuredHeight()) {
                                            if(shouldBottom){
                                                int dx = UIUtil.dip2px(this, 400);
                                                binding.rvChatList2.scrollBy(0, dx);
                                            }
                                        }
                                    }else {
                                        if (binding.rvChatList.getMeasuredHeight() >= binding.clChatList.getMeasuredHeight()) {
                                            if(shouldBottom){
                                                int dx = UIUtil.dip2px(this, 400);
                                                binding.rvChatList.scrollBy(0, dx);
                                            }
                                        }
                                    }
                                }
                            }

                            openReceive = false;
                            binding.clStop.setVisibility(View.GONE);
                            currentReceiveStr = "";
                            currentReceiverStrImg = "";
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only code 200 with data is used. Mode 1 opens the picker and mode 2 refreshes the list in
     * the open picker; parse errors are ignored.
     */
    private void parseGameJson(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        try {
            Gson gson = new Gson();
            AIGLGamesListData response = gson.fromJson(json, AIGLGamesListData.class);
            if (response != null) {
                if (response.getCode() == 200) {
                    if (response.getData() != null) {
                        if (searchGameType == 1) {
                            showSelectGame(response.getData());
                        } else if (searchGameType == 2) {
                            if (selcetDialog != null) {
                                selcetDialog.setSearchList(response.getData());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows the server message whatever the result code is; invalid JSON is dropped silently.
     */
    private void parseFeedBack(String json) {
        if (json == null || "".equals(json) || !GsonCodeUtil.getInstance().isJSONValid(json)) {
            return;
        }
        try {
            Gson gson = new Gson();
            ApiResultData response = gson.fromJson(json, ApiResultData.class);
            if (response != null) {
                if (response.getCode() == 200) {
                    GlobalToast.showToastShort(response.getMsg());
                } else {
                    GlobalToast.showToastShort(response.getMsg());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Acts on a 1003 transcription according to aiType. Empty text hides the panel with a toast. 1
     * sends the text as a new question, 3 fills it into the visible panel, and 2 does nothing.
     */
    private void parseVoiceJson(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        try {
            Gson gson = new Gson();
            AIVoiceToTextData response = gson.fromJson(json, AIVoiceToTextData.class);
            if (response != null) {
                if (response.getCode() == 200 && response.getData() != null) {
                    String mst = response.getData().getTxt();
                    Log.e("msg", "录音结果 " + mst);
                    if (mst == null || "".equals(mst)) {
                        GlobalToast.showToastShort("未识别到文字");
                        if (binding.aiVoice.getVisibility() == View.VISIBLE) {
                            binding.aiVoice.setVisibility(View.GONE);
                        }
                        return;
                    }
                    if (aiType == 1) {
                        gameId = "";
                        sendNewQues(mst);
                    } else if (aiType == 3) {
                        if (binding.aiVoice.getVisibility() == View.VISIBLE) {
                            binding.aiVoice.setVoiceResult(mst);
                        }
                    }
                } else {
                    // A failed transcription closes the panel, unless aiType is 2.
                    if (aiType != 2 && binding.aiVoice.getVisibility() == View.VISIBLE) {
                        binding.aiVoice.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * A synthesized voice url is downloaded and played by downLoadVoice. A parse failure shows a
     * retry toast.
     */
    private void parseTextToVoiceJson(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        try {
            Gson gson = new Gson();
            AITextToVoiceUrlData response = gson.fromJson(json, AITextToVoiceUrlData.class);
            if (response != null) {
                if (response.getCode() == 200) {
                    if (response.getData() != null) {
                        downLoadVoice(response.getData().getAudioUrl());
                    }
                }
            }
        } catch (Exception e) {
            GlobalToast.showToastShort("出错了，请稍后重试");
        }
    }

    private void parseMicTokenJson(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        try {
            Gson gson = new Gson();
            AIMicTokenData response = gson.fromJson(json, AIMicTokenData.class);
            if (response != null) {
                if (response.getCode() == 200) {
                    if (response.getData() != null) {
                        String authorization = response.getData().getAuthorization();
                        getActuallyToken(authorization);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The reply's data string is the token itself. An empty string is ignored, and voice2String is
     * not initialized then.
     */
    private void parseMicActTokenJson(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        try {
            Gson gson = new Gson();
            AIMicActData response = gson.fromJson(json, AIMicActData.class);
            if (response != null) {
                if (response.getCode() == 200 && response.getData() != null) {
                    if (!"".equals(response.getData())) {
                        authorization = response.getData();
                        Constants.authorizationToken = authorization;
                        voice2String.init();//拿到token后初始化
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Checks a 1008 transcription for any of the wake phrases. On a match, the dialog text and
     * gathered question are cleared, wake recording is stopped through 131, and the loop restarts
     * in question mode. The question recording starts 300 ms later through setAwaken.
     */
    private void parseAwakenVoiceJson(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        try {
            Gson gson = new Gson();
            AIVoiceToTextData response = gson.fromJson(json, AIVoiceToTextData.class);
            if (response != null) {
                if (response.getCode() == 200 && response.getData() != null) {
                    String mst = response.getData().getTxt();
                    // A transcription without a match does nothing here. Listening resumes because
                    // handler case 130 already started a new loop for wake-word mode.
                    if (mst.contains("老猫老猫") || mst.contains("老猫") || mst.contains("老毛") || mst.contains("老帽") || mst.contains("老妈")) {
                        if (awakenDialog != null) {
                            awakenDialog.setConent("");
                        }
                        awakenVoiceMsg = "";
                        voiceRecordType = -1;
                        awakenRunStatus = 2;
                        isGetVoiceRun = false;
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putInt("pos", 0);
                        message.setData(bundle);
                        message.what = 131;
                        myHandler.sendMessage(message);
                        myHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setAwaken();
                            }
                        }, 300);
                        // getNoiseLevel creates a new recorder, so the previous loop thread sees
                        // that its recorder is no longer current and stops.
                        isGetVoiceRun = false;
                        baseVoiceValue=0;
                        voiceRecordType = 2;
                        awakenRunStatus=0;
                        getNoiseLevel();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("msg", "唤醒词解析错误 " + e.getMessage());
        }
    }

    /**
     * Each transcribed question is appended to the dialog text and sent. voiceRecordType stays 2,
     * so the stream's close returns the dialog to wake-word listening.
     */
    private void parseAwakenActiveVoiceJson(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        try {
            Gson gson = new Gson();
            AIVoiceToTextData response = gson.fromJson(json, AIVoiceToTextData.class);
            if (response != null) {
                if (response.getCode() == 200) {
                    String mst = response.getData().getTxt();
                    awakenVoiceMsg = awakenVoiceMsg + mst;
                    if (awakenDialog != null) {
                        awakenDialog.setVoiceMsg(awakenVoiceMsg);
                    }
                    gameId = "";
                    sendNewQues(mst);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Image-text replies arrive whole. The last assistant row is closed and the data is handed to
     * the adapter in one step; a code other than 200 shows the server message.
     */
    private void parseAIImageText(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        try {
            Gson gson = new Gson();
            AIImageTextData response = gson.fromJson(json, AIImageTextData.class);
            if (response.getCode() == 200) {
                if (showList != null) {
                    int listSize = showList.size();
                    if (listSize > 0) {
                        if ("assistant".equals(showList.get(listSize - 1).getRole())) {
                            showList.get(listSize - 1).setLoadFinish(true);
                        }
                    }
                    if (chatAdapter != null) {
                        chatAdapter.setImageTestAnswer(response.getData());
                        chatAdapter.notifyItemChanged(showList.size() - 1);
                        if("1".equals(tid)){
                            if (binding.rvChatList2.getMeasuredHeight() >= binding.clChatList.getMeasuredHeight()) {
                                if(shouldBottom){
                                    int dx = UIUtil.dip2px(this, 400);
                                    binding.rvChatList2.scrollBy(0, dx);
                                }
                            }
                        }else {
                            if (binding.rvChatList.getMeasuredHeight() >= binding.clChatList.getMeasuredHeight()) {
                                if(shouldBottom){
                                    int dx = UIUtil.dip2px(this, 400);
                                    binding.rvChatList.scrollBy(0, dx);
                                }
                            }
                        }
                    }
                }
            }else {
                GlobalToast.showToastShort(response.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The user entry goes into the context at once. Display gets the question plus an empty answer
     * row. After 500 ms, which also covers the smooth scroll, the empty assistant entry is added
     * to list and the request is sent.
     */
    private void sendNewQues(String msg) {
        if (list != null) {
            AIMessage aiMessage = new AIMessage();
            aiMessage.setRole("user");
            aiMessage.setContent(msg);
            list.add(aiMessage);
            AIDialogueMessage aiDialogueMessage = new AIDialogueMessage();
            aiDialogueMessage.setRole(aiMessage.getRole());
            aiDialogueMessage.setContent(aiMessage.getContent());
            aiDialogueMessage.setTid(tid);


            AIMessage aiMessage2 = new AIMessage();
            aiMessage2.setRole("assistant");
            aiMessage2.setContent("");
            AIDialogueMessage aiDialogueMessage2 = new AIDialogueMessage();
            aiDialogueMessage2.setRole(aiMessage2.getRole());
            aiDialogueMessage2.setContent(aiMessage2.getContent());
            aiDialogueMessage2.setTid(tid);


            if (showList != null) {
                showList.add(aiDialogueMessage);
                showList.add(aiDialogueMessage2);
                if (chatAdapter != null) {
                    chatAdapter.setList(showList);
                    // With more than 4 rows, the row that was last before this question is also
                    // rebound. Example: 5 rows grow to 7, so rows 6 and 4 are notified.
                    chatAdapter.notifyItemChanged(showList.size() - 1);
                    if (showList.size() > 4) {
                        chatAdapter.notifyItemChanged(showList.size() - 3);
                    }
                    if("1".equals(tid)){
                        if (binding.rvChatList2 != null) {
                            myHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.rvChatList2.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                                    if (binding.rvChatList2.getMeasuredHeight() >= binding.clChatList.getMeasuredHeight()) {
                                        if (shouldBottom == true) {
                                        }
                                    }
                                    // The placeholder is added inside the delayed runnable, so the
                                    // parsers always find an "assistant" entry at the end of list
                                    // to write streamed text into.
                                    list.add(aiMessage2);
                                    if("2".equals(tid)){
                                        getAiImageText(msg);
                                    }else {
                                        getAnswer();
                                    }
                                }
                            }, 500);
                        }
                    }else {
                        if (binding.rvChatList != null) {
                            myHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.rvChatList.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                                    if (binding.rvChatList.getMeasuredHeight() >= binding.clChatList.getMeasuredHeight()) {
                                        if (shouldBottom == true) {
                                        }
                                    }
                                    list.add(aiMessage2);
                                    if("2".equals(tid)){
                                        getAiImageText(msg);
                                    }else {
                                        getAnswer();
                                    }
                                }
                            }, 500);
                        }
                    }
                }
            }
        }
    }


    /**
     * On success, playback of the downloaded file starts on a new thread; download errors are only
     * logged.
     */
    private void downLoadVoice(String msg) {
        VoiceDownload.getInstance().get(this).download(msg, new SimpleDownLoadListener() {
            @Override
            public void onError(SimpleDownLoadTask sdt, Exception e) {
                Log.e("msg", "语音下载onError " + e.getMessage());
            }

            @Override
            public void onSuccess(SimpleDownLoadTask sdt) {
                File file = sdt.getFile();
                if (file != null) {
                    try {
                        new Thread() {
                            @Override
                            public void run() {
                                mediaPlayerHelper.getPlayFile(file.getAbsolutePath());
                            }
                        }.start();
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * When RECORD_AUDIO is missing, an explanation dialog is shown first, and the system request
     * uses code 101. When it is already granted, the input bar switches to hold-to-talk right
     * away.
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // 权限尚未授予，弹窗向用户解释并请求权限
            CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(this);
            builder.setMessage("需要申请录音权限，用于实现语音发送。");
            builder.setTitle("申请授权");
            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    // 用户点击继续，请求权限
                    ActivityCompat.requestPermissions(AIGLActivity.this,
                            new String[]{Manifest.permission.RECORD_AUDIO},
                            101);
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, id);
                }
            });
            builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, id);
                }
            });
            builder.create().show();
        } else {
            inputType = 1;
            binding.ivInputLogo.setImageResource(R.mipmap.iv_ai_keyb);
            binding.tvInput.setVisibility(View.GONE);
            binding.etInput.setVisibility(View.GONE);
            binding.tvInpoutVoice.setVisibility(View.VISIBLE);
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catnest","语音输入");
        }
    }

    /**
     * Uses code 102 when asking. When the permission is already granted, type 1 reads the text
     * aloud locally and type 2 hands it to String2Voice.
     */
    public void checkVoicePermission(int msgType, String msg, int position) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // 权限尚未授予，弹窗向用户解释并请求权限
            CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(this);
            builder.setMessage("需要申请麦克风权限，实现语音播放。");
            builder.setTitle("申请授权");
            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    // 用户点击继续，请求权限
                    ActivityCompat.requestPermissions(AIGLActivity.this,
                            new String[]{Manifest.permission.RECORD_AUDIO},
                            102);
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, id);
                }
            });
            builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, id);
                }
            });
            builder.create().show();
        } else {
            if (msgType == 1) {//本地朗读
                playVoice(msg, position);
            } else if (msgType == 2) {//文字转换为语音
                micTextToVoice(msg);
            }
        }
    }

    /**
     * Uses code 103 when asking. When the permission is already granted, the wake dialog opens
     * starting from status 0.
     */
    public void checkAwakenPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // 权限尚未授予，弹窗向用户解释并请求权限
            CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(this);
            builder.setMessage("需要申请麦克风权限，获取录音。");
            builder.setTitle("申请授权");
            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    // 用户点击继续，请求权限
                    ActivityCompat.requestPermissions(AIGLActivity.this,
                            new String[]{Manifest.permission.RECORD_AUDIO},
                            103);
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, id);
                }
            });
            builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, id);
                }
            });
            builder.create().show();
        } else {
            awakenRunStatus = 0;
            showAwakenDialog();
        }
    }

    private void micTextToVoice(String msg) {
        // Synthesis is handled inside String2Voice with the named voice. The three callbacks here
        // ignore their arguments.
        string2Voice.speakForResult(msg, "zh-CN-XiaoxiaoNeural", "", new Function2<byte[], Integer, Unit>() {
            @Override
            public Unit invoke(byte[] bytes, Integer integer) {
                return null;
            }
        }, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                return null;
            }
        }, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                return null;
            }
        });
    }

    /**
     * Routed through the handler so RecordManager.start runs on the main thread, even though
     * speech is detected on the loop thread.
     */
    private void setAwakenWord() {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", 0);
        message.setData(bundle);
        message.what = 129;
        if (myHandler != null) {
            myHandler.sendMessage(message);
        }
    }

    private void setAwaken() {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", 0);
        message.setData(bundle);
        message.what = 132;
        myHandler.sendMessage(message);
    }

    // 唤醒词静音2秒后结束录音
    private void setAwakenWordCountTimer() {
        // CountDownTimer needs a thread with a Looper, and this is called from the loudness
        // thread, so the timer is created on the UI thread. When it finishes, 2 s after the last
        // speech reading, it ends the loop and posts 130.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                awakenCountDownTimer = new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        isGetVoiceRun = false;
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putInt("pos", 0);
                        message.setData(bundle);
                        message.what = 130;
                        myHandler.sendMessage(message);
                    }
                };
                awakenCountDownTimer.start();
            }
        });
    }

    // 提问静音3秒后结束录音
    private void setCountTimer() {
        // Same pattern with 3 s: when it finishes without a new speech reading, it posts 133 to
        // end the question recording.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                countDownTimer = new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putInt("pos", 0);
                        message.setData(bundle);
                        message.what = 133;
                        myHandler.sendMessage(message);
                    }
                };
                countDownTimer.start();
            }
        });
    }

    // 音量高于基准值12分贝以上视为在说话
    private boolean calculateVoice(int volume) {
        // Example: with baseline 30, a reading of 45 gives 33 > 30, which is speech, while 40
        // gives 28, which is not.
        return volume - 12 > baseVoiceValue;
    }

    /**
     * Starts a new recorder and a thread that keeps measuring loudness. Each pass sums the squared
     * samples, divides by the count read and takes 10·log10. Readings over 20 go to the listener
     * for the current mode.
     */
    public void getNoiseLevel() {
        if (isGetVoiceRun) {
            Log.e("msg", "正在录制");
            return;
        }
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE_IN_HZ,
                AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);
        if (mAudioRecord == null) {
            Log.e("msg", "mAudioRecord初始化失败");
        }
        isGetVoiceRun = true;
        final AudioRecord record = mAudioRecord;
        new Thread(new Runnable() {
            @Override
            public void run() {
                record.startRecording();
                short[] buffer = new short[BUFFER_SIZE];
                // The loop stops when isGetVoiceRun is cleared or when mAudioRecord no longer
                // refers to this thread's recorder, so replacing the recorder stops any older
                // loop.
                while (isGetVoiceRun && record == mAudioRecord) {
                    if (mAudioRecord != null) {
                        int r = record.read(buffer, 0, BUFFER_SIZE);
                        long v = 0;
                        // 计算平方和
                        for (int i = 0; i < BUFFER_SIZE; i++) {
                            v += buffer[i] * buffer[i];
                        }
                        // 平方和除以数据长度得到音量分贝值
                        int volume = (int) (10 * Math.log10(v / (double) r));
                        // The first reading above 20 becomes the baseline for calculateVoice.
                        // Readings of 20 or less set nothing and are not passed on.
                        if (baseVoiceValue == 0 && volume > 20) {
                            baseVoiceValue = volume;
                        }
                        if (volume > 20) {
                            if (voiceRecordType == 1) {
                                getAwakenWordListener(volume);
                            } else if (voiceRecordType == 2) {
                                getAwakenLongListener(volume);
                            }
                        }
                    }
                }
                // The loop only stops its own recorder; releasing it is left to clickClose,
                // onBackPressed and onDestroy.
                try {
                    if (record != null) {
                        record.stop();
                    }
                } catch (Exception e) {

                }
            }
        }).start();
    }

    /**
     * Runs on the loudness thread. At status 0 the first speech reading schedules the wake
     * recording to start 300 ms later and starts the 2 s silence timer. At 1 each speech reading
     * restarts that timer, and at 2 the timer is cancelled.
     */
    private void getAwakenWordListener(int volume) {
        boolean isSpeaking = calculateVoice(volume);
        if (awakenRunStatus == 0) {
            if (isSpeaking) {
                // The delayed start checks the dialog flag, so a recording is not started after
                // the dialog was closed in those 300 ms.
                myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAwakenDialogShow) {
                            setAwakenWord();
                        }
                    }
                }, 300);
                awakenRunStatus = 1;
                if (awakenCountDownTimer != null) {
                    awakenCountDownTimer.cancel();
                }
                setAwakenWordCountTimer();
            }
        } else if (awakenRunStatus == 1) {
            if (isSpeaking) {
                if (awakenCountDownTimer != null) {
                    awakenCountDownTimer.cancel();
                }
                setAwakenWordCountTimer();
            }
        } else if (awakenRunStatus == 2) {
            if (awakenCountDownTimer != null) {
                awakenCountDownTimer.cancel();
            }
        }
    }

    /**
     * Question-mode version of the wake-word listener. Speech starts the recording 300 ms later
     * through setAwaken and keeps extending the 3 s silence timer until setCountTimer ends the
     * question.
     */
    private void getAwakenLongListener(int volume) {
        boolean isSpeaking = calculateVoice(volume);
        if (awakenRunStatus == 0) {
            if (isSpeaking) {
                myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAwakenDialogShow) {
                            awakenRunStatus = 0;
                            setAwaken();
                        }
                    }
                }, 300);
                awakenRunStatus = 1;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                setCountTimer();
            }
        } else if (awakenRunStatus == 1) {
            if (isSpeaking) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                setCountTimer();
            }
        } else if (awakenRunStatus == 2) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * 101, 102 and 103 match the requests in checkPermission, checkVoicePermission and
     * checkAwakenPermission. 101 and 103 look at the grant results.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101: {
                // Switches to hold-to-talk only when every requested permission was granted.
                if (grantResults.length > 0) {
                    boolean allPermissionsGranted = true;
                    for (int grantResult : grantResults) {
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            allPermissionsGranted = false;
                            break;
                        }
                    }

                    if (allPermissionsGranted) {
                        // 所有权限都已授予，切换为语音输入
                        inputType = 1;
                        binding.ivInputLogo.setImageResource(R.mipmap.iv_ai_keyb);
                        binding.tvInput.setVisibility(View.GONE);
                        binding.etInput.setVisibility(View.GONE);
                        binding.tvInpoutVoice.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            case 102: {
                if (voicePlayType == 1) {
                    playVoice(voicePlayMsg, playVoicePoition);
                } else if (voicePlayType == 2) {
                    micTextToVoice(voicePlayMsg);
                }
                break;
            }
            case 103: {
                // Only the first result is checked, which matches the single RECORD_AUDIO request.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showAwakenDialog();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Ends stream handling and both kinds of recording before the activity closes, so no
        // callback starts audio work while it goes away.
        openReceive = false;
        if (recordManager != null) {
            recordManager.stop();
        }
        if(mAudioRecord!=null){
            isGetVoiceRun=false;
            try {
                mAudioRecord.release();
                mAudioRecord=null;
            } catch (Exception e) {

            }
        }
        if (recordManager != null) {
            recordManager.stop();
        }
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        // Voice helpers and the question timer stop when the screen is hidden. The loudness loop
        // is left running until back, close or destroy.
        if (voice2String != null) {
            voice2String.stop();
        }
        if (string2Voice != null) {
            string2Voice.stop();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onStop();
    }

    /**
     * Delivered on the main thread, so clearing can touch the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AIGLClearChatEvent event) {
        if (event != null) {
            clearChatList();
        }
    }

    /**
     * Clears the context and saves the empty list, then rebuilds the display with welcome rows and
     * saves that. Each list is saved only if it had entries, and the storage keys match those in
     * initData.
     */
    public void clearChatList() {
        if (list != null) {
            if (list.size() > 0) {
                list.clear();
                if (spListUtils != null) {
                    Type type = new TypeToken<List<AIMessage>>() {
                    }.getType();
                    String saveKey="";
                    if("1".equals(saveId)){
                      saveKey="ques_list";
                    }else{
                        saveKey="ques_" + saveId;
                    }
                    spListUtils.replaceList(saveKey, list, type);
                }
            }
        }
        if (showList != null) {
            if (showList.size() > 0) {
                List<AIDialogueMessage> tempList = new ArrayList<>();
                if (showList.size() > 0) {
                    showList.clear();
                    // The chat is shown again with its welcome rows right away, with no delays.
                    resetWel();
                }
                if (showList != null) {
                    chatAdapter.setList(showList);
                    chatAdapter.notifyDataSetChanged();
                }
                if (spListUtils != null) {
                    Type type = new TypeToken<List<AIDialogueMessage>>() {
                    }.getType();
                    String saveKey="";
                    if("1".equals(saveId)){
                        saveKey="aigl_list";
                    }else{
                        saveKey="aigl_" + saveId;
                    }

                    spListUtils.replaceList(saveKey, showList, type);
                }
            }
        }
    }

    /**
     * Rebuilds up to three welcome rows at once from fwcword, with the same loading and
     * recommended flags as the timed rows in initFirstInit.
     */
    public void resetWel() {
        if (fwcword == null || fwcword.isEmpty()) {
            return;
        }
        String fwcword = this.fwcword;
        String[] firstWelStrs = new String[0];
        try {
            firstWelStrs = fwcword.split("\\|");
        } catch (Exception e) {

        }
        for (int i = 0; i < firstWelStrs.length; i++) {
            if (i == 0) {
                setWelComeStr(firstWelStrs[0],false,false);
            } else if (i == 1) {
                setWelComeStr(firstWelStrs[1],false,true);
            } else if (i == 2) {
                if (isFinishing() || isDestroyed()) return;
                if (myHandler == null) {
                    return;
                }
                setWelComeStr(firstWelStrs[2],true,true);

            }
        }
    }

    /**
     * Returns false after showing the explanation dialog. Returns true when permission is already
     * granted, or when checking throws, so callers go ahead in that case.
     */
    public boolean verifyStoragePermissions(Activity activity) {
        try {
            boolean hasPermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;

            if (!hasPermission) {
                // 权限尚未授予，弹窗向用户解释并请求权限
                CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                builder.setMessage("需要开启储存权限，以上传或保存图片");
                builder.setTitle("申请授权");
                builder.setPositiveButton("继续", (dialog, id) -> {
                    dialog.dismiss();
                    // 用户点击继续，请求权限
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_EXTERNAL_STORAGE);
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, id);
                });
                builder.setNegativeButton("关闭", (dialog, id) -> {
                    dialog.dismiss();
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, id);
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
     * Blocks until Glide has downloaded the original-size file. Callers must run it off the main
     * thread. It returns null when the download is interrupted or fails.
     */
    private String getImagePath(String msg) {
        FutureTarget<File> futureTarget = Glide.with(this)
                .load(msg)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        try {
            File imgFile = futureTarget.get(); // 获取下载的File
            return imgFile.getAbsolutePath();  // 返回图片的本地路径
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Builds the share preview: the selected rows in an off-screen list, plus a QR code. After 500
     * ms the scroll view is captured as a bitmap and sent to the target chosen by the icon id.
     * Every row's selection is cleared first.
     */
    private void createShareMsg(ArrayList<Integer> selectList, String id) {
        mCreateDialog = loadDialogUtils.createLoadingDialogAI(AIGLActivity.this, "正在生成截图…");
        // 消除选中
        for (int i = 0; i < showList.size(); i++) {
            showList.get(i).setShareSelect(false);
        }
        List<AIDialogueMessage> finalShowList = new ArrayList<>();
        String mst = "";
        // Indices are matched in the order given, so the preview follows selectList's order; each
        // index adds at most one row.
        for (int i = 0; i < selectList.size(); i++) {
            for (int j = 0; j < showList.size(); j++) {
                if (selectList.get(i) == j) {
                    finalShowList.add(showList.get(j));
                    mst = mst + showList.get(j).getContent();
                }
            }
        }

        // Nested scrolling is disabled so the capture reads the full scroll view.
        binding.svAll.setNestedScrollingEnabled(false);//取消滑动
        int qrSize = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(this, 100);
        codeLogBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        qrCodeBitmap = EncodingUtils.createQRCode("https://www.catapp.example/mobile/apptg", qrSize, qrSize, codeLogBitmap);
        binding.ivQrcode.setImageBitmap(qrCodeBitmap);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rlShareList.setLayoutManager(linearLayoutManager);
        if(binding.rlShareList.getItemDecorationCount() == 0) {
            binding.rlShareList.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(AIGLActivity.this, 21);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int size = state.getItemCount() - 1;
                    int pos = parent.getChildLayoutPosition(view);
                    if (pos == -1) return;
                    if (pos != size) {
                        outRect.bottom = space;
                    }
                }
            });
        }
        aiglChatShareAdapter = new AIGLChatShareAdapter(this);
        aiglChatShareAdapter.setList(finalShowList);
        binding.rlShareList.setAdapter(aiglChatShareAdapter);
        if (id == null) {
            return;
        }

        // The 500 ms delay gives the share list time to bind and lay out before BitmapUtils
        // captures it.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (id) {
                    case "9"://APP内分享
                        BitmapUtils.getBitmapFromScrollView(binding.svAll, new BitmapUtils.OnBitmapReadyListener() {
                            @Override
                            public void onBitmapReady(Bitmap bitmap) {
                                // 回调中，bitmap是可用的
                                String path = BitmapUtils.saveBitmapToTempFile(AIGLActivity.this, bitmap);
                                Intent intent = new Intent(AIGLActivity.this, SendMsgNewActivity.class);
                                intent.putExtra("defaultType", "0");
                                intent.putExtra("bitmapPath", path);
                                startActivity(intent);
                                if (mCreateDialog != null) {
                                    mCreateDialog.dismiss();
                                }
                            }

                            @Override
                            public void onError(String errorMessage) {
                                Log.e("msg", "获取bitmap失败: " + errorMessage);
                                GlobalToast.showToastShort(errorMessage);
                                if (mCreateDialog != null) {
                                    mCreateDialog.dismiss();
                                }
                            }
                        });
                        break;
                    case "10"://微信分享
                        try {
                            BitmapUtils.getBitmapFromScrollView(binding.svAll, new BitmapUtils.OnBitmapReadyListener() {
                                @Override
                                public void onBitmapReady(Bitmap bitmap) {
                                    // 回调中，bitmap是可用的
                                    boolean isNotBelowN = checkAndroidNotBelowN();
                                    boolean isSupport = checkVersionValid(AIGLActivity.this);
                                    if (isSupport && isNotBelowN) {
                                        // 存储为临时文件后传递路径
                                        String path = BitmapUtils.saveBitmapToTempFile(AIGLActivity.this, bitmap);
                                        File pictureFile = new File(path);
                                        String fileUri = getFileUri(AIGLActivity.this, pictureFile);
                                        sharePicyureWx(fileUri, bitmap, 0);
                                    } else {//传递bitmap
                                        sharePicture(bitmap, 0);
                                    }
                                    if (mCreateDialog != null) {
                                        mCreateDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onError(String errorMessage) {
                                    Log.e("msg", "获取bitmap失败: " + errorMessage);
                                    GlobalToast.showToastShort(errorMessage);
                                    if (mCreateDialog != null) {
                                        mCreateDialog.dismiss();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "11"://微信朋友圈
                        try {
                            BitmapUtils.getBitmapFromScrollView(binding.svAll, new BitmapUtils.OnBitmapReadyListener() {
                                @Override
                                public void onBitmapReady(Bitmap bitmap) {
                                    // 回调中，bitmap是可用的
                                    boolean isNotBelowN = checkAndroidNotBelowN();
                                    boolean isSupport = checkVersionValid(AIGLActivity.this);
                                    if (isSupport && isNotBelowN) {
                                        // 存储为临时文件后传递路径
                                        String path = BitmapUtils.saveBitmapToTempFile(AIGLActivity.this, bitmap);
                                        File pictureFile = new File(path);
                                        String fileUri = getFileUri(AIGLActivity.this, pictureFile);
                                        sharePicyureWx(fileUri, bitmap, 1);
                                    } else {//传递bitmap
                                        sharePicture(bitmap, 1);
                                    }
                                    if (mCreateDialog != null) {
                                        mCreateDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onError(String errorMessage) {
                                    Log.e("msg", "获取bitmap失败: " + errorMessage);
                                    GlobalToast.showToastShort(errorMessage);
                                    if (mCreateDialog != null) {
                                        mCreateDialog.dismiss();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "12"://QQ推荐
                        try {
                            BitmapUtils.getBitmapFromScrollView(binding.svAll, new BitmapUtils.OnBitmapReadyListener() {
                                @Override
                                public void onBitmapReady(Bitmap bitmap) {
                                    // 回调中，bitmap是可用的
                                    if (bitmap != null) {
                                        String pathSava = BitmapUtils.bitmapToTempPath(AIGLActivity.this, bitmap);
                                        shareQQPic(AIGLActivity.this, "猫修", pathSava, 1);
                                    }
                                    if (mCreateDialog != null) {
                                        mCreateDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onError(String errorMessage) {
                                    Log.e("msg", "获取bitmap失败: " + errorMessage);
                                    if (mCreateDialog != null) {
                                        mCreateDialog.dismiss();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "13"://QQ个人
                        try {
                            BitmapUtils.getBitmapFromScrollView(binding.svAll, new BitmapUtils.OnBitmapReadyListener() {
                                @Override
                                public void onBitmapReady(Bitmap bitmap) {
                                    // 回调中，bitmap是可用的
                                    if (bitmap != null) {
                                        String pathSava = BitmapUtils.bitmapToTempPath(AIGLActivity.this, bitmap);
                                        shareQQPic(AIGLActivity.this, "猫修", pathSava, 2);
                                    }
                                    if (mCreateDialog != null) {
                                        mCreateDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onError(String errorMessage) {
                                    Log.e("msg", "获取bitmap失败: " + errorMessage);
                                    if (mCreateDialog != null) {
                                        mCreateDialog.dismiss();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
                // Returns the screen to chat mode right after capture starts, without waiting for
                // the share callbacks.
                chatAdapter.setShareSelect(false);
                chatAdapter.notifyDataSetChanged();
                binding.ivClearChat.setVisibility(View.GONE);
                headBinding.clChat.setVisibility(View.VISIBLE);
                headBinding.titleShare.setVisibility(View.INVISIBLE);
                binding.clShareBottom.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * Embeds the full bitmap and adds a 150×150 thumbnail made from a copy. The type value is used
     * as the share scene, 0 or 1, as the trailing comment notes.
     */
    public void sharePicture(Bitmap bitmap, int type) {
        Bitmap copyBitmap = Bitmap.createBitmap(bitmap);
        if (isFinishing() || isDestroyed()) return;
        if (bitmap == null) {
            GlobalToast.showToastShort("保存图片出错啦");
        }
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        if (!wxapi.isWXAppInstalled()) {
            GlobalToast.showToast("您还没有安装微信");
            return;
        }
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // 设置缩略图
        thumbBmp = Bitmap.createScaledBitmap(copyBitmap, THUMB_SIZE, THUMB_SIZE, true);
        copyBitmap.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;
        req.scene = type;//  分享的作用域  SendMessageToWX.Req.WXSceneTimeline：朋友圈 SendMessageToWX.Req.WXSceneSession：好友
        wxapi.sendReq(req);
    }

    /**
     * Shares by file path instead of pixels. The thumbnail is still scaled from the bitmap, and
     * the scene is set the same way as in sharePicture.
     */
    public void sharePicyureWx(String pictureUrl, Bitmap bitmap, int type) {
        if (isFinishing() || isDestroyed()) return;
        if (pictureUrl == null || "".equals(pictureUrl)) {
            GlobalToast.showToastShort("保存图片出错啦");
        }
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        if (!wxapi.isWXAppInstalled()) {
            GlobalToast.showToast("您还没有安装微信");
            return;
        }
        WXImageObject wxObject = new WXImageObject();
        wxObject.setImagePath(pictureUrl);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxObject;
        // 设置缩略图
        thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = bmpToByteArray(thumbBmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;
        req.scene = type; //  分享的作用域  SendMessageToWX.Req.WXSceneTimeline：朋友圈 SendMessageToWX.Req.WXSceneSession：好友
        wxapi.sendReq(req);
    }

    /**
     * Returns null for a missing file. Otherwise it builds a content uri under
     * "<package>.fileProvider" and grants the receiving app read access to it.
     */
    public String getFileUri(Context context, File imageFile) {
        if (imageFile == null || !imageFile.exists()) {
            return null;
        }
        // 使用 FileProvider 获取文件的 Uri
        Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", imageFile);
        context.grantUriPermission("com.tencent.mm", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return fileUri.toString();
    }

    /**
     * Compares the installed app's supported API level against the fixed threshold that decides
     * between path-based and bitmap-based sharing.
     */
    public boolean checkVersionValid(Context context) {
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // 获取微信的 API 支持级别
        int wxSdkVersion = wxapi.getWXAppSupportAPI();
        // 至少需要微信 SDK 版本 0x27000D00
        return wxSdkVersion >= 654314752;
    }

    public boolean checkAndroidNotBelowN() {
        // 检测Android版本为N及以上
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion < Build.VERSION_CODES.N) {
            return false;
        }
        return true;
    }

    /**
     * Appends the current time in milliseconds to the prefix so each request gets a distinct
     * transaction id; a null prefix gives the time alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public byte[] bmpToByteArray(Bitmap thumbBmp) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the bytes.
        thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * onlyQZone 1 sends the app name and local image path; any other value sends the path with
     * cflag 1. Both use req_type 5, and warning -19 shows a toast asking the user to grant file
     * read access.
     */
    public void shareQQPic(Context context, String appName, String tempPath, int onlyQZone) {
        if (context == null) {
            return;
        }

        Activity activity = (Activity) context;
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext(),
                "net.miberen.catrepair.fileProvider");
        Bundle params = new Bundle();
        if (onlyQZone == 1) {
            int req_type = 5;
            params.putString("appName", appName);
            params.putString("imageLocalUrl", tempPath);
            params.putInt("req_type", req_type);
            mTencent.shareToQQ(activity, params, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                }

                @Override
                public void onError(UiError uiError) {
                    Log.e("msg", "错误 " + uiError);
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onWarning(int i) {
                    if (i == -19) {
                        GlobalToast.showToastShort("onWarning: 请授权手Q访问分享的文件的读取权限!");
                    }
                }

            });

        } else {
            int req_type = 5;
            params.putInt("req_type", req_type);
            params.putString("imageLocalUrl", tempPath);
            params.putInt("cflag", 1);
            mTencent.shareToQQ(activity, params, new IUiListener() {
                @Override
                public void onComplete(Object o) {

                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onWarning(int i) {
                    if (i == -19) {
                        GlobalToast.showToastShort("onWarning: 请授权手Q访问分享的文件的读取权限!");
                    }
                }
            });

        }
    }

    /**
     * Hides the keyboard only when some view has focus, using the decor view's window token.
     */
    private void closeKeyboard() {
        if (isFinishing() || isDestroyed()) return;
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Saves both lists and releases every resource. A trailing assistant entry that is null or
     * empty is dropped first. Display rows are saved only when more than one exists, and all are
     * marked finished so restored rows do not show as loading.
     */
    @Override
    protected void onDestroy() {
        RichText.clear(this);
        if (list != null) {
            if (list.size() > 0) {
                if ("assistant".equals(list.get(list.size() - 1).getRole())) {
                    if (list.get(list.size() - 1).getContent() != null) {
                        if (list.get(list.size() - 1).getContent().isEmpty()) {
                            list.remove(list.size() - 1);
                        }
                    } else {//无返回内容
                        list.remove(list.size() - 1);
                    }
                }
                if (spListUtils != null) {
                    Type type = new TypeToken<List<AIMessage>>() {
                    }.getType();
                    String saveKey="";
                    if("1".equals(saveId)){
                        saveKey="ques_list";
                    }else{
                        saveKey="ques_" + saveId;
                    }

                    spListUtils.replaceList(saveKey, list, type);
                }
            }
        }
        if (showList != null) {
            if (showList.size() > 1) {
                if ("assistant".equals(showList.get(showList.size() - 1).getRole())) {
                    if (showList.get(showList.size() - 1).getContent() != null) {
                        if (showList.get(showList.size() - 1).getContent().isEmpty()) {
                            showList.remove(showList.size() - 1);
                        }
                    } else {//无返回内容
                        showList.remove(showList.size() - 1);
                    }
                }
                for(int i=0;i<showList.size();i++){
                    showList.get(i).setLoadFinish(true);
                }
                if (spListUtils != null) {
                    Type type = new TypeToken<List<AIDialogueMessage>>() {
                    }.getType();
                    String saveKey="";
                    if("1".equals(saveId)){
                        saveKey="aigl_list";
                    }else{
                        saveKey="aigl_" + saveId;
                    }

                    spListUtils.replaceList(saveKey, showList, type);
                }
            }
        }
        if (mediaPlayerHelper != null) {
            mediaPlayerHelper.onDestroy();
        }
        if (voice2String != null) {
            voice2String.destroy();
        }
        if (string2Voice != null) {
            string2Voice.onDestroy();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (countDownTimerWelCome != null) {
            countDownTimerWelCome.cancel();
            countDownTimerWelCome=null;
        }
        isGetVoiceRun = false;
        if (mAudioRecord != null) {
            try {
                mAudioRecord.release();
                mAudioRecord = null;
            } catch (Exception e) {

            }
        }
        // Removes the global layout listener added in setupKeyboardListener, so the decor view
        // stops calling back into this activity.
        if (keyboardLayoutListener != null) {
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        if (aiReplyPopupWindow != null) {
            aiReplyPopupWindow.dismiss();
        }
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        if(codeLogBitmap!=null&&!codeLogBitmap.isRecycled()){
            codeLogBitmap.recycle();
        }
        if(qrCodeBitmap!=null&&!qrCodeBitmap.isRecycled()){
            qrCodeBitmap.recycle();
        }
        if(thumbBmp!=null&&!thumbBmp.isRecycled()){
            thumbBmp.recycle();
        }
        // Unregisters from EventBus before super.onDestroy, matching the registration in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chat-select request is handled. It needs result code 101 and non-null data, and
        // then renders the returned selection as a share image.
        if (requestCode == REQUEST_EXTERNAL_CHATSELECT) {
            if (resultCode == 101) {
                if (data != null) {
                    ArrayList<Integer> selectList = data.getIntegerArrayListExtra("selectList");
                    String type = data.getStringExtra("type");
                    createShareMsg(selectList, type);
                }
            }
        }
    }

    private void setImageText(String mst){

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes each new launch intent to the push tracker, as onCreate does with the first one.
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
