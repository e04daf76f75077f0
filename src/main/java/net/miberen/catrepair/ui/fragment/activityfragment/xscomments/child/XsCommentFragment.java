/*
 * Shows the paged comments and the overall score for one game, whose id arrives as the arguments
 * string. Each request runs on a new NetThread that posts its JSON reply to myHandler. The handler
 * routes each reply by message code to a parser, and the parser feeds updateCommentview or shows a
 * toast. s_page, s_order and totalPage are shared by the sort buttons, the load-more listener and
 * the parsers. A sort tap resets to page 1 and refetches, while load-more advances the page. The
 * first successful reply builds the adapter; later replies replace or append items. Releasing the
 * score bar opens the comment editor when logged in, otherwise the login path.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.xscomments.child;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.gson.Gson;
import com.renlaria.fragmentation.SupportFragment;

import java.util.ArrayList;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.XSCommentByAdapter;
import net.miberen.catrepair.data.XSCommentData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.XscommentfragmentBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsCommentActivity;
import net.miberen.catrepair.ui.activity.AppXsCommentInnerActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.view.OnDoubleClickListener;
import net.miberen.catrepair.view.Private_popWindow;

import org.json.JSONException;
import org.json.JSONObject;

public class XsCommentFragment extends SupportFragment {

    private static final String ARG_TYPE = "arg_type";
    public static XsCommentFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        XsCommentFragment fragment = new XsCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Page to request, starting at 1. Sort taps reset it to 1 and load-more increments it before
     * each further fetch.
     */
    private int s_page = 1;
    /**
     * Sort order sent with every request: the time button sets 1 and textSxWan sets 2.
     */
    private String s_order = "1";
    /**
     * Never changed here, so every comment request sends 0 as its type.
     */
    private String s_type = "0";

    private String gameId;
    private XSCommentByAdapter mAdapter;

    /**
     * Page count from the latest successful comment reply. s_page is compared with it to stop
     * load-more, for example s_page 3 with totalPage 3 ends loading.
     */
    private int totalPage = 0;
    XscommentfragmentBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The string the host passes as type is kept as the game id for the comment requests and
        // the editor intent.
        gameId = bundle.getString(ARG_TYPE);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. initView starts the first fetch before the view is returned,
        // and the reply arrives later through myHandler.
        binding = XscommentfragmentBinding.inflate(inflater);
        initView();
        return binding.getRoot();
    }


    private void initView() {
        readXSCommentdata();

        // Changing the order restarts from page 1 and empties the list first, so the page-1 reply
        // replaces it. The child-count check keeps mAdapter from being used before the first reply
        // has created it.
        binding.textSxWan.setOnClickListener(new OnDoubleClickListener(){
            @Override
            public void onNoDoubleClick(View v) {
                s_order = "2";
                s_page = 1;
                if(binding.snrRecyclerView!=null&&binding.snrRecyclerView.getChildCount()>0){
                    mAdapter.setNewData(new ArrayList<>());
                }
                readXSCommentdata();
                // Only the active sort button keeps the white background.
                binding.textSxWan.setBackgroundResource(R.drawable.newxs_shuaixuan_white);
                binding.textSxTime.setBackgroundResource(0);
            }
        });
        binding.textSxTime.setOnClickListener(new OnDoubleClickListener(){
            @Override
            public void onNoDoubleClick(View v) {
                s_order = "1";
                s_page = 1;
                if(binding.snrRecyclerView!=null&&binding.snrRecyclerView.getChildCount()>0){
                    mAdapter.setNewData(new ArrayList<>());
                }
                readXSCommentdata();
                binding.textSxTime.setBackgroundResource(R.drawable.newxs_shuaixuan_white);
                binding.textSxWan.setBackgroundResource(0);
            }
        });
    }

    // 更新评论布局内容
    private void updateCommentview(XSCommentData commentData)
    {
        // The score header is refreshed only when the reply carries the summary block.
        if(commentData.getData().getOdayInfo()!=null){
            binding.gameScore.setText(commentData.getData().getOdayInfo().getZhpf());//综合评分
            try{
                NumberParseUtil.parseFloat(commentData.getData().getOdayInfo().getZhpf(), 0.0F);
            }
            catch (EnumConstantNotPresentException e)
            {
            }

            binding.userScoreValue.setProgress(6); //我的评分
        }
        // A page of ten items or fewer counts as the last, so load-more is switched off; for
        // example a first page of 7 or even exactly 10 comments stops further requests.
        if(commentData.getData().getXsCommentInnerDataList().size()<=10){
            binding.snrRecyclerView.loadMoreEnd();
        }
        // First successful reply: the adapter is built from this page's list and the RecyclerView
        // is set up once. Every later reply goes to the else branch.
        if(mAdapter==null)
        {
            XSCommentByAdapter.OnItemClickListener onItemClickListener = new XSCommentByAdapter.OnItemClickListener() {

                // Opens the post screen, passing the thread id under the json key.
                @Override
                public void OpenPost(String threadid, String type, int iFrom) {
                    // 打开评论的 post
                    Intent intent = new Intent();
                    intent.putExtra("json",threadid);
                    intent.setClass(getContext(), AppXsCommentInnerActivity.class);
                    startActivity(intent);
                }

                @Override
                public void OpenInfocenter(String uid,String imgPath,String username,String colorFrame) {
                }

                @Override
                public void PraiseClick(int position, String threadid, String type) {
                    // A like goes out as request code 17. Its reply is shown as a toast by
                    // RetSendComment.
                    NetSendDing(threadid,type);
                }
                @Override
                public void OpenZone(String uid,String imgPath, String username, String colorFrame) {
                }
                @Override
                public void SharePost(String threadid,String realPostId,String content) {
                }

                @Override
                public void Login() {
                    // Items that need an account use the same protocol-then-login path as the
                    // score bar.
                    getProtocolLogin();
                }
            };
            mAdapter = new XSCommentByAdapter(getContext(),commentData.getData().getXsCommentInnerDataList());
            mAdapter.setListener(onItemClickListener);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            // Stable ids let RecyclerView keep item views across the setNewData and addData calls
            // below.
            mAdapter.setHasStableIds(true);
            binding.snrRecyclerView.setItemViewCacheSize(20);
            binding.snrRecyclerView.setDrawingCacheEnabled(true);
            binding.snrRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            binding.snrRecyclerView.setLayoutManager(layoutManager);
            binding.snrRecyclerView.setAdapter(mAdapter);
            // The listener returns early when the list is empty and ends loading at ten items or
            // fewer. Otherwise it fetches the next page, for example moving s_page from 2 to 3
            // when 25 items are shown.
            binding.snrRecyclerView.setOnLoadMoreListener(true,8, new ByRecyclerView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    int curSize = mAdapter.getItemCount();
                    if(curSize<=0){
                        return;
                    }
                    if(curSize<=10) {
                        binding.snrRecyclerView.loadMoreEnd();
                    }
                    else
                    {
                        s_page++;
                        readXSCommentdata();//3. 监听加载更多
                    }
                }
            }, 10);
        }
        else
        {
            // A non-empty page 1, such as after a sort tap, replaces the whole list. An empty page
            // 1 leaves the old items, and the empty-state switch below hides them.
            if(s_page ==1&&commentData.getData().getXsCommentInnerDataList()!=null&&commentData.getData().getXsCommentInnerDataList().size()>0)
            {
                mAdapter.setNewData(commentData.getData().getXsCommentInnerDataList());
            }
            else if(s_page >1)
            {
                if(commentData.getData().getXsCommentInnerDataList()!=null&&commentData.getData().getXsCommentInnerDataList().size()>0)
                {
                    mAdapter.addData(commentData.getData().getXsCommentInnerDataList());
                }
                else
                {
                    mAdapter.addData(commentData.getData().getXsCommentInnerDataList());
                }
                if(binding.snrRecyclerView!=null){
                    binding.snrRecyclerView.loadMoreComplete();
                }
                if(s_page ==totalPage){
                    binding.snrRecyclerView.loadMoreEnd();
                }
            }
        }

        // Only page 1 decides between the empty-state layout and the list.
        if(s_page ==1){
            if(commentData.getData().getXsCommentInnerDataList().size()==0){
                binding.nocommentLayout.setVisibility(View.VISIBLE);
                binding.snrRecyclerView.setVisibility(View.GONE);
            }else{
                binding.nocommentLayout.setVisibility(View.GONE);
                binding.snrRecyclerView.setVisibility(View.VISIBLE);
            }
        }else if(s_page ==totalPage){
            binding.snrRecyclerView.loadMoreEnd();
        }


        // The listener is attached again on every reply. Only the end of a drag acts, and it hands
        // the progress reached to the editor as the score.
        binding.userScoreValue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //        指定 SeekBar 新的位置的通知。拖动过程中不断触发。第二个参数保存了 SeeBar 滑动的进度
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }
            //        通知用户已经开始一个触摸拖动手势。
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            //        通知用户触摸手势已经结束
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A non-null, non-empty token counts as logged in. Without one the login path runs
                // instead of the editor.
                if(DataHelper.getInstance().getUserinfo().getToken()!=null&&!DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                    int score = seekBar.getProgress();
                    {
                        Intent intent = new Intent();
                        intent.putExtra("json",gameId);
                        intent.putExtra("score",score);
                        intent.setClass(getContext(), AppXsCommentActivity.class);
                        // Started for a result with request code 1, carrying the game id and the
                        // score.
                        startActivityForResult(intent,1);
                    }
                }else{
                    getProtocolLogin();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(seekBar, "");
            }
        });
    }



    /**
     * Each call creates and starts a fresh thread, so several requests can be in flight at once.
     * It passes 5, the code under which myHandler treats the reply as a comment page.
     */
    private void readXSCommentdata() {
        NetThread m_netThread = new NetThread(myHandler);
        m_netThread.SetParamByXSComment(5,gameId,s_order,s_type,s_page);
        m_netThread.start();
    }

    private void getRecommendList() {
        NetThread m_netThread = new NetThread(myHandler);
        m_netThread.getRecommendList(1000,DataHelper.getInstance().getUserinfo().getToken(),s_page);
        m_netThread.start();
    }

    /**
     * Created on the thread that builds the fragment, so replies are handled there and the parsers
     * can touch views and show toasts.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Replies that arrive after the activity is finishing or destroyed are dropped,
            // because view and toast calls need a live activity.
            if(getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()){
                return;
            }
            String json = "";
            switch (msg.what)
            {
                // 处理服务器返回的数据
                case 0:
                    json = msg.getData().getString("json");
                    break;
                case 5:
                    json = msg.getData().getString("json");
                    getXSCommenetData(json);
                    break;
                // Code 6 runs the page parser and then shows the same JSON through RetSendComment.
                case 6:
                    json = msg.getData().getString("json");
                    getXSCommenetMoreData(json);
                    json = msg.getData().getString("json");
                    RetSendComment(json);
                    break;
                // Code 17 carries the like result, which is shown as a toast.
                case 17:
                    json = msg.getData().getString("json");
                    RetSendComment(json);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };




    private void getXSCommenetData(String json)
    {
        if(json.isEmpty()){
            return ;
        }
        if(json != null && !"".equals(json)){
            // Text that is not valid JSON is dropped without any message, and the list stays as it
            // was.
            if(!GsonCodeUtil.getInstance().isJSONValid(json))
            {
                return;
            }
            XSCommentData commentData = new Gson().fromJson(json, XSCommentData.class);
            // Only code 200 updates the screen. totalPage is stored first so updateCommentview
            // compares against the current count.
            if(commentData!=null&&commentData.getCode()==200)
            {
                totalPage = commentData.getData().getTotalpage();
                updateCommentview(commentData);
            }
        }
    }

    /**
     * Same steps as getXSCommenetData, but totalPage keeps its previous value.
     */
    private void getXSCommenetMoreData(String json) {
        if(json.isEmpty()){
            return ;
        }
        if(json != null && !"".equals(json)){
            if(!GsonCodeUtil.getInstance().isJSONValid(json))
            {
                return;
            }
            XSCommentData commentData = new Gson().fromJson(json, XSCommentData.class);
            if(commentData!=null&&commentData.getCode()==200)
            {
                updateCommentview(commentData);
            }
        }
    }


    // 点赞
    private void NetSendDing(String threadid,String type) {
        NetThread m_netThread = new NetThread(myHandler);
        // 用户点赞
        m_netThread.SetPostParamByFeedearnCommentOper(17,DataHelper.getInstance().getUserinfo().getToken(),"2",threadid,type,"");
        m_netThread.start();

    }


    /**
     *
     * 解析服务器返回的评论上传
     */
    private void RetSendComment(String json)
    {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int iCode = jsonObject.getInt("code");
            String msgStr = "";
            // On code 200 the data field is shown, otherwise the msg field. A missing key or bad
            // JSON is only logged and no toast appears.
            if(iCode==200)
                msgStr = jsonObject.getString("data");
            else
                msgStr = jsonObject.getString("msg");
            Toast toast= Toast.makeText(getContext(),msgStr, Toast.LENGTH_SHORT);
            toast.show();
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    private void getProtocolLogin(){
        // Until the privacy protocol is accepted, a popup comes first. Position 0 (a tap outside)
        // does nothing. Any other position saves the flag, runs the app's initThird and then opens
        // login.
        if (!DataHelper.getInstance().getProtocol()){
            Private_popWindow.OnItemClickListener listener = position -> {
                switch (position){
                    case 0://点击了空白处
                        break;
                    default://点击了同意
                        DataHelper.getInstance().saveProtocol(true);
                        App mApp = ApplicationUtil.getUILApplication(getActivity());
                        if (mApp!=null){
                            mApp.initThird();
                        }
                        Intent intent = new Intent();
                        intent.setClass(getContext(), AppLoginActivity.class);
                        startActivity(intent);
                        break;
                }
            };
            Private_popWindow popWindow = new Private_popWindow(listener,getContext());
            // The popup is posted on rlAll with a 30 ms delay rather than shown at once, and is
            // anchored below that view.
            binding.rlAll.postDelayed(() -> popWindow.showAsDropDown(binding.rlAll), 30);
        }else {
            Intent intent = new Intent();
            intent.setClass(getContext(), AppLoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
