/*
 * Shows a paged feed of threads for the signed-in user in a ByRecyclerView, backed by an
 * InterestlistAdapter whose item callbacks arrive in this fragment. Requests run on NetThread
 * background threads and come back through myHandler, keyed by message code: 1000 for feed pages
 * and 17 for like responses. The s_page field is shared state: refresh and returning results reset
 * it to 1, load-more raises it first, and failures lower it again. Actions that need a token go
 * through getProtocolLogin, which first asks for protocol acceptance if none is stored. EventBus
 * events update like counts and react to tab selection.
 */
package net.miberen.catrepair.ui.fragment.home.child.childpager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.renlaria.fragmentation.SimpleFragment;

import java.util.List;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.InterestlistAdapter;
import net.miberen.catrepair.data.InterestListData;
import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.data.topic.TopicData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.event.DynamicArticleLikeStatusEcent;
import net.miberen.catrepair.event.TabSelectedEvent;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.TopicInnerActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.OnDoubleClickListener;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.ShareDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's listener so that taps on posts, users, likes, games, topics and share
 * buttons are all handled here.
 */
public class FocusPagerFragment extends SimpleFragment implements InterestlistAdapter.OnItemClickListener {
    private ByRecyclerView mRecy;
    private InterestlistAdapter adapter;
    private ConstraintLayout cl_empty;
    private TextView tv_msg;
    private FrameLayout fl_all;
    /**
     * Starts true; onTabSelectedEvent scrolls only when this is false.
     */
    private boolean mAtTop = true;
    private int mScrollTotal;
    private String[] mTitles;
    private String[] mContents;

    /**
     * The Bundle is empty, and the fragment reads no arguments from it.
     */
    public static FocusPagerFragment newInstance() {
        Bundle args = new Bundle();
        FocusPagerFragment fragment = new FocusPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_child_pager_focus;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the check lets initView run
        // again for a new view without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRecy = findViewById(R.id.recy);
        cl_empty = findViewById(R.id.cl_empty);
        tv_msg = findViewById(R.id.tv_msg);
        fl_all = findViewById(R.id.fl_all);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new InterestlistAdapter(getContext());
        adapter.setListener(this);
        // Keeps up to 20 off-screen item views so that scrolling back does not rebind them.
        mRecy.setItemViewCacheSize(20);
        mRecy.setDrawingCacheEnabled(true);
        mRecy.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecy.setLayoutManager(linearLayoutManager);
        mRecy.setAdapter(adapter);
        mRecy.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes getJson treat the response as a first page, which
                // replaces the list instead of appending to it.
                s_page = 1;
                getInterestList();
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("main_page", "关注刷新");
            }
        });
        mRecy.setOnLoadMoreListener(true, 8, new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With no items there is nothing to page past, so no request is made. The
                // increment comes before the request, and loadMoreFail undoes it if the request
                // fails.
                if (adapter.getItemCount() <= 0) return;
                s_page++;
                getInterestList();
            }
        }, 10);

        TextView tv_send = view.findViewById(R.id.text_send);
        tv_send.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A missing or empty token opens the protocol and login flow instead of the
                // composer.
                if (DataHelper.getInstance().getUserinfo().getToken()==null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    getProtocolLogin();
                    return;
                }
                Intent it = new Intent();
                it.setClass(getContext(), SendMsgNewActivity.class);
                it.putExtra("fromWhere", "关注");
                // onActivityResult acts only on request 101, so nothing is reloaded when the
                // composer returns.
                startActivityForResult(it, 100);
            }
        });
        ImageView iv_sendMsgNew = view.findViewById(R.id.iv_sendMsgNew);
        iv_sendMsgNew.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // This image button does exactly what the text button above does.
                if (DataHelper.getInstance().getUserinfo().getToken()==null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    getProtocolLogin();
                    return;
                }
                Intent it = new Intent();
                it.setClass(getContext(), SendMsgNewActivity.class);
                it.putExtra("fromWhere", "关注");
                startActivityForResult(it, 100);
            }
        });
        getInterestList();
    }

    /**
     * Page sent with the next feed request. Example: it starts at 1, a load-more makes it 2, and
     * if that request fails loadMoreFail sets it back to 1.
     */
    private int s_page = 1;
    /**
     * Records the list position of the last post opened through OpenPost.
     */
    private int positon = 0;

    private void getInterestList() {
        // Without a user or a token, no request is sent: the refresh spinner stops, the list is
        // cleared and the empty view is shown. cl_empty is used without a null check, so this must
        // run after initView has bound the views.
        if (DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            if (mRecy != null)
                mRecy.setRefreshing(false);
            if (adapter != null) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            cl_empty.setVisibility(View.VISIBLE);
            return;
        }
        NetThread thread = new NetThread(myHandler);
        // Message code 1000 makes myHandler send the response to getJson. The current s_page is
        // passed with it.
        thread.getInterestList(1000, DataHelper.getInstance().getUserinfo().getToken(), s_page);
        thread.start();
    }

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that builds the
     * fragment. That is the thread all of the view updates below rely on.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Responses can arrive after the host activity has finished. They are dropped here
            // because every branch below touches views.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) return;
            String json;

            switch (msg.what) {
                // The response is read and then not used.
                case 0:
                    json = msg.getData().getString("json");
                    break;
                // 评论
                case 17:
                    json = msg.getData().getString("json");
                    // Response to a like sent by NetSendDing.
                    RetSendComment(json);
                    break;
                case 1000:
                    json = msg.getData().getString("json");
                    getJson(json);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Handles one feed page. The spinner stops first on every path, and the result goes either
     * into the list or to loadMoreFail.
     */
    private void getJson(String json) {
        if (mRecy != null)
            mRecy.setRefreshing(false);
        // A null or empty response counts as a failed load, so a load-more page number is rolled
        // back.
        if (json == null || "".equals(json)) {
            loadMoreFail();
            return;
        }
        // Only the code from the response decides the branch; the body is fully parsed only for
        // code 200.
        int errCode = GsonCodeUtil.getInstance().parseCode(json);
        switch (errCode) {
            case 200:
                try {
                    Gson gson = new Gson();
                    InterestListData codeData = gson.fromJson(json, InterestListData.class);
                    if (codeData != null && codeData.getData() != null) {
                        // Later pages append. An empty later page calls loadMoreEnd to mark the
                        // end of the feed, and its page number is not rolled back.
                        if (s_page > 1) {
                            if (codeData.getData().getThreadList().size() == 0) {
                                mRecy.loadMoreEnd();
                            } else {
                                adapter.addData(codeData.getData().getThreadList());
                                if (mRecy != null)
                                    mRecy.loadMoreComplete();
                            }
                        } else {
                            // On the first page, a non-empty list replaces the adapter data and
                            // shows the list. An empty one clears the adapter and shows the empty
                            // view.
                            if (codeData.getData().getThreadList().size() > 0) {
                                adapter.setNewData(codeData.getData().getThreadList());
                                cl_empty.setVisibility(View.GONE);
                                mRecy.setVisibility(View.VISIBLE);
                            } else {
                                cl_empty.setVisibility(View.VISIBLE);
                                if (adapter != null) {
                                    adapter.clear();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }

                    } else {
                        loadMoreFail();
                    }
                } catch (Exception e) {
                }
                // Any exception in the parsing or binding block above ends handling, with no
                // further change to the page number or the list.
                break;
            // This code is handled the same way as an empty first page: the empty view shows and
            // the list is cleared.
            case 10029:
                cl_empty.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                // Every other code is treated as a failed load.
                loadMoreFail();
        }
    }

    /**
     * Undoes the increment from onLoadMore so the same page is asked for next time. Example: if
     * page 3 fails, s_page becomes 2 and the next load-more requests 3 again. Page 1 never goes
     * below 1.
     */
    private void loadMoreFail() {
        if (s_page > 1) {
            s_page--;
        }
        if (mRecy != null)
            mRecy.loadMoreFail();
    }

    /**
     * On code 200 the response's "data" string is shown as the toast, and on any other code its
     * "msg" string is shown. A missing field or bad JSON is only printed.
     */
    private void RetSendComment(String retJson) {
        try {
            JSONObject jsonObject = new JSONObject(retJson);
            int code = jsonObject.getInt("code");
            String msg = "";
            if (code == 200)
                msg = jsonObject.getString("data");
            else
                msg = jsonObject.getString("msg");
            GlobalToast.showToast(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scrollToTop() {
        mRecy.smoothScrollToPosition(0);
    }

    @Subscribe
    public void onTabSelectedEvent(TabSelectedEvent event) {
        // Only selection of tab 0 is handled. This subscriber uses the default thread mode, so it
        // runs on the thread that posted the event.
        if (event.position != 0) return;
        if (!mAtTop) {
            scrollToTop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the guarded register in initView, which registers again when a new view is
        // created.
        EventBus.getDefault().unregister(this);
    }

    private void NetSendDing(String tid, String pid) {
        NetThread thread = new NetThread(myHandler);
        // Message code 17 sends the server's reply to RetSendComment, which shows it as a toast.
        // The token is read from the stored user info.
        thread.SetPostParamByFeedearnCommentOper(17, DataHelper.getInstance().getUserinfo().getToken(),
                "3", tid, pid, "");
        thread.start();
    }

    @Override
    public void OpenPost(String json, String type, int position) {
        // Recorded before the post opens. onActivityResult does not use this position.
        positon = position;
        Intent it = new Intent();
        it.putExtra("json", json);
        it.putExtra("type", type);
        it.setClass(getContext(), AppContentActivity.class);
        // Request 101 is the code onActivityResult checks. If the post screen returns result 201,
        // the feed reloads from page 1.
        startActivityForResult(it, 101);
        // Type "1" is counted as a dynamic post and "2" as an article, the same labels ShareMsg
        // uses. Other types open the post but record no statistic.
        if ("1".equals(type)) {
            GlobalStatistics.SendStatisticsInfo(2, "关注", "动态", json, "0", 0);
        } else if ("2".equals(type)) {
            GlobalStatistics.SendStatisticsInfo(2, "关注", "文章", json, "0", 0);
        }
    }

    @Override
    public void PraiseClick(int position, String type, String id, String extra) {
        //点赞
        NetSendDing(id, extra);
    }

    @Override
    public void ClickUser(String userid) {
        //点击跳转个人主页
        Intent it = new Intent(getContext(), OtherPersonalHomepageActivity.class);
        it.putExtra("arg_id", userid);
        startActivity(it);
    }

    @Override
    public void login() {
        getProtocolLogin();
    }

    @Override
    public void clickGame(String gameJson) {
        Intent it = new Intent();
        it.putExtra("json", gameJson);
        it.setClass(getContext(), AppXsActivity.class);
        // The result for request code 1 is not handled in onActivityResult.
        startActivityForResult(it, 1);
    }

    @Override
    public void clickTopic(TopicData topicData) {
        // A null topic is ignored, so nothing opens.
        if (topicData != null) {
            Intent intent = new Intent(getContext(), TopicInnerActivity.class);
            intent.putExtra("arg_id", topicData.getId());
            startActivity(intent);
        }
    }

    @Override
    public void clickShare(ThreadInfoData threadInfoData) {
        //用户协议
        if (!DataHelper.getInstance().getProtocol()) {
            // Any popup choice other than 0 stores protocol acceptance, sets up the app's
            // third-party services and then shares. A choice of 0 closes the flow without sharing.
            Private_popWindow.OnItemClickListener itemsOnClick = type -> {
                if(type != 0){
                    DataHelper.getInstance().saveProtocol(true);
                    App app = ApplicationUtil.getUILApplication(getActivity());
                    if (app != null)
                        app.initThird();
                    ShareMsg(threadInfoData);
                }
            };
            Private_popWindow private_popWindow = new Private_popWindow(itemsOnClick, getContext());
            // Shown after a 30 ms post, anchored under fl_all, instead of at once.
            fl_all.postDelayed(() -> private_popWindow.showAsDropDown(fl_all), 30);
        } else {
           ShareMsg(threadInfoData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabSelectedEvent event) {
        if (event != null) {
            GlobalStatistics.SendStatisticsInfo(2, "首页", "关注", "", "0", 0);
            if (mRecy != null)
                mRecy.setRefreshing(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicArticleLikeStatusEcent(DynamicArticleLikeStatusEcent event) {
        // Lets a like changed on another screen update the same item in this list.
        updateDynaArticLikeStatus(event.getId(), event.isLiked(), event.getLikeCount());
    }

    @Override
    public void OpenInfocenter(String type, String like_cnt, String id, String position) {

    }

    @Override
    public void OpenZone(String type, String like_cnt, String id, String position) {

    }

    @Override
    public void SharePost(String json, String shareType, String position) {

    }

    /**
     * Finds the first item whose id matches and writes likeCount into its evaluate object. Only
     * the count is written, and the whole list is then redrawn. A null id matches nothing.
     */
    private void updateDynaArticLikeStatus(String id, boolean isLiked, int likeCount) {
        if (adapter != null) {
            List<ThreadInfoData> datas = adapter.getData();
            for (int i = 0; i < datas.size(); i++) {
                ThreadInfoData data = datas.get(i);
                if (id != null && data != null && id.equals(data.getId())) {
                    if (data.getEvaluate() != null) {
                        data.getEvaluate().setPositive(likeCount);
                    }
                    adapter.notifyDataSetChanged();
                    // Ids are matched once only, so the loop stops at the first hit.
                    break;
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens login directly if the protocol was already accepted. Otherwise it shows the protocol
     * popup, and any choice other than 0 saves acceptance and sets up the app's third-party
     * services before starting login.
     */
    private void getProtocolLogin() {
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener itemsOnClick = type -> {
                if(type != 0){
                    DataHelper.getInstance().saveProtocol(true);
                    App app = ApplicationUtil.getUILApplication(getActivity());
                    if (app != null)
                        app.initThird();
                    Intent it = new Intent();
                    it.setClass(getContext(), AppLoginActivity.class);
                    startActivity(it);
                }
            };
            Private_popWindow private_popWindow = new Private_popWindow(itemsOnClick, getContext());
            fl_all.postDelayed(() -> private_popWindow.showAsDropDown(fl_all), 30);
        } else {
            Intent it = new Intent();
            it.setClass(getContext(), AppLoginActivity.class);
            startActivity(it);
        }
    }

    /**
     * Builds and shows the share sheet for one item. The message is set before the sheet is shown,
     * and a null item is ignored.
     */
    private void ShareMsg(ThreadInfoData threadInfoData){
        if (threadInfoData == null) {
            return;
        }
        ShareDialog shareDialog=new ShareDialog(getActivity(), R.style.BottomSheetEdit);
        // Html.fromHtml turns the item's HTML content into styled text, and String.valueOf keeps
        // only its plain characters as the share body.
        String content = String.valueOf(Html.fromHtml(threadInfoData.getContent()));
        if ("2".equals(threadInfoData.getType())) { //文章分享
            String imgurl = "";
            // With a top image, its first picture becomes the share image and image type 0 is
            // used.
            if (threadInfoData.getTopimg() != null && threadInfoData.getTopimg().getTotal() > 0) {
                imgurl = threadInfoData.getTopimg().getPics().get(0);
                shareDialog.setImgType(0);
            } else {//默认是猫猫头
                // With no top image, no image is passed; image type 1 makes the sheet use the
                // launcher icon.
                shareDialog.setImgType(1);
            }
            String shareurl = UtilURL.getContentShareUrl(threadInfoData.getId(), threadInfoData.getType());

            // Articles are shared under their own title.
            shareDialog.setShareMsg(threadInfoData.getTitle(), content, imgurl, shareurl, "", "");//分享信息

        }else if( "1".equals(threadInfoData.getType())){ //动态分享
            String imgurl = "";
            if (threadInfoData.getTopimg() != null && threadInfoData.getTopimg().getTotal() > 0) {
                imgurl = threadInfoData.getTopimg().getPics().get(0);
                shareDialog.setImgType(0);
            } else {//默认是猫猫头
                shareDialog.setImgType(1);
            }
            String shareurl = UtilURL.getContentShareUrl(threadInfoData.getId(), threadInfoData.getType());

            // Dynamic posts have no title used here, so a fixed app slogan is the share title.
            // Items of any other type get no share message.
            shareDialog.setShareMsg("猫修app 让游戏更简单", content, imgurl, shareurl, "", "");//分享信息
        }
        shareDialog.setType(3);
        // Called after the message and image type are set and before the listener is attached and
        // the sheet is shown.
        shareDialog.shareMsg();
        if ( "1".equals(threadInfoData.getType())) { //动态分享
        } else if ("2".equals(threadInfoData.getType())) { //文章分享
        }
        // Only report, block list, copy link and collect close the sheet from here. The other
        // callbacks do nothing.
        shareDialog.setClickListener(new ShareDialog.ClickListener() {
            @Override
            public void clickShareFriend() {

            }

            @Override
            public void clickEdit() {

            }

            @Override
            public void clickDelete(int id) {

            }

            @Override
            public void clickPic() {

            }

            @Override
            public void clickShareType(int type) {

            }

            @Override
            public void shareResult() {

            }

            @Override
            public void clickReport() {
                if(shareDialog !=null){
                    shareDialog.dismiss();
                }
            }

            @Override
            public void clickBlackList() {
                // Shows a success toast without making a request in this code.
                GlobalToast.showToastShort("加入黑名单成功");
                if(shareDialog !=null){
                    shareDialog.dismiss();
                }
            }

            @Override
            public void clickCopyUrl() {
                if(shareDialog !=null){
                    shareDialog.dismiss();
                }
            }

            @Override
            public void clickSaveImg() {

            }

            @Override
            public void clickCollect() {
                if(shareDialog !=null){
                    shareDialog.dismiss();
                }
            }
        });
        shareDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a post screen opened by OpenPost that returns 201 reloads the feed. The reload
        // starts again from page 1 and replaces the list.
        if (requestCode == 101 && resultCode == 201) {
            s_page = 1;
            getInterestList();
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
