/*
 * Shows the signed-in user's liked-and-collected posts as a paged list, fetched with list type
 * "1", and handles the follow, like, share, topic, game and login actions that the list's adapter
 * raises. Each request runs on a NetThread built with myHandler, and the code given to that
 * request picks the switch case that sends the JSON on to parseJson or to one of the Ret* result
 * methods on the main thread. s_page is the shared paging cursor: refresh sets it to 1, load-more
 * raises it, and a failed page lowers it again. Follow state lives in focusUid, focusPos and
 * isFocus, which PraiseClick fills before sending and RetSendFocusComment reads when the answer
 * arrives.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.likeandcollect;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.FragmentTrackHelper;

import com.google.gson.Gson;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.adapter.InterestlistAdapter;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.data.likeandcollect.LikeAndCollectListData;
import net.miberen.catrepair.data.topic.TopicData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentLikeBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.LikeAndCollectActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.activity.TopicInnerActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.ShareDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class LikeListFragment extends Fragment {

    private FragmentLikeBinding binding;

    /**
     * Page number sent with the next list request; it starts at 1, and parseJson treats any value
     * above 1 as an append rather than a replacement.
     */
    private int s_page=1;
    private InterestlistAdapter adapter;
    /**
     * List type sent with every list request; TopicFragment asks the same request with "3".
     */
    private String type="1";
    /**
     * Row index of the post last opened through OpenPost, which onActivityResult uses to update
     * that row's positive count.
     */
    private int positon=0;

    /**
     * Follow state of focusPos's row as it was before the pending follow request: false when
     * following was asked ("1"), true when unfollowing was asked ("0"); RetSendFocusComment flips
     * it once the server answers with 200.
     */
    private boolean isFocus=false;
    private String focusUid="";
    private int gamePosition=0;
    private String gameActionStr="";
    private int gamePositionCollect=0;
    private String action_collect="";
    /**
     * Row of the user in the pending follow request, found in PraiseClick; it equals the list size
     * when no row has that uid.
     */
    private int focusPos=0;
    private String gameListId="";
    public LikeListFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with an empty argument bundle; nothing is read from it, so all state
     * starts from the field defaults.
     */
    public static LikeListFragment newInstance() {
        LikeListFragment fragment = new LikeListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding=FragmentLikeBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    /**
     * Sets up the vertical list, pull-to-refresh, load-more and the adapter callbacks, then asks
     * for page 1; the adapter is attached before that first request because parseJson writes into
     * it.
     */
    private void initView(){
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Keeps up to 20 off-screen rows bound and caches their drawing, trading memory for
        // smoother scrolling.
        binding.brvLikeList.setItemViewCacheSize(20);
        binding.brvLikeList.setDrawingCacheEnabled(true);
        binding.brvLikeList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvLikeList.setLayoutManager(linearLayoutManager);
        binding.brvLikeList.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts over at page 1, so parseJson replaces the rows instead
                // of appending.
                s_page=1;
                getLikeList();
            }
        });

        adapter=new InterestlistAdapter(getContext());
        adapter.setListener(new InterestlistAdapter.OnItemClickListener() {
            @Override
            public void login() {
                getProtocolLogin();
            }

            @Override
            public void SharePost(String status, String id, String cat_id) {

            }

            // Opens a post's detail screen with request code 101 and remembers its row in positon
            // so a returned like action lands on the right item; tid also picks which analytics
            // event is sent.
            @Override
            public void OpenPost(String status, String tid, int result) {
                positon=result;
                Intent intent = new Intent();
                intent.putExtra("json", status);
                intent.putExtra("type",tid);
                intent.setClass(getContext(), AppContentActivity.class);
                startActivityForResult(intent, 101);
                if("1".equals(tid)){
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","赞和收藏跳转动态",status);
                }else if("2".equals(tid)){
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","赞和收藏跳转文章",status);
                }
            }

            @Override
            public void OpenInfocenter(String tid, String json, String cat_id, String juid) {

            }

            @Override
            public void OpenZone(String fid, String tid, String json, String tab) {

            }

            @Override
            public void ClickUser(String name) {
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","赞和收藏跳转他人主页",name);
                Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                intent.putExtra("arg_id", name);
                startActivity(intent);
            }

            @Override
            public void PraiseClick(int status, String type, String value, String action) {
                // status 2 is a like on the post whose id is value; status 1 is a follow toggle on
                // the user whose uid is value; any other status does nothing.
                if (status==2){
                    NetSendDing(value,action);
                }else if(status==1){
                    focusUid=value;
                    // The callback carries no row, so the row is the first one by the followed
                    // user. If there is none, focusPos points past the list and no row is changed.
                    focusPos=adapter.getData().size();
                    for(int i=0;i<adapter.getData().size();i++){
                        if(value!=null&&value.equals(adapter.getData().get(i).getUid())){
                            focusPos=i;
                            break;
                        }
                    }
                    // Records the state before the request: action "1" asks to follow, so the user
                    // is not yet followed; "0" asks to unfollow; any other action leaves isFocus
                    // as it was.
                    if("1".equals(action)){
                        isFocus=false;
                    }else if("0".equals(action)){
                        isFocus=true;
                    }
                    NetSendFocus(value,action);
                }
            }

            @Override
            public void clickTopic(TopicData data) {
                if (data != null) {
                    Intent intent = new Intent(getContext(), TopicInnerActivity.class);
                    intent.putExtra("arg_id", data.getId());
                    startActivity(intent);
                }
            }

            // Opens the game screen with request code 1; onActivityResult has no branch for that
            // code, so nothing in this list changes when it returns.
            @Override
            public void clickGame(String value) {
                Intent intent = new Intent();
                intent.putExtra("json", value);
                intent.setClass(getContext(), AppXsActivity.class);
                startActivityForResult(intent, 1);
            }

            @Override
            public void clickShare(ThreadInfoData rbean) {
                ShareMsg(rbean);
            }
        });
        binding.brvLikeList.setAdapter(adapter);
        binding.brvLikeList.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // An empty list, including the empty-view case, never asks for another page.
                if(adapter.getItemCount()<=0) return;
                // s_page is raised before the request; loadMoreFail lowers it again if that page
                // fails, so the next load-more asks for the same number.
                s_page++;
                getLikeList();
            }
        },10);
        getLikeList();
    }

    /**
     * Routes each NetThread result by the code its request was given: 1000 list page, 101 follow,
     * 17 like, 138 and 139 game actions; the JSON is carried under "json" in the message data.
     */
    Handler myHandler = new Handler(){
        public void handleMessage(Message msg) {
            // Results that arrive after the host activity is finishing or destroyed are dropped,
            // because the handlers below touch views and toasts and cast the activity.
            if(getActivity()!=null&&!getActivity().isFinishing()&&!getActivity().isDestroyed()) {
                String json;
                switch (msg.what) {
                    case 0:
                        json = msg.getData().getString("json");
                        break;
                    case 1000:
                        json = msg.getData().getString("json");
                        parseJson(json);
                        break;
                    case 101:
                        json = msg.getData().getString("json");
                        RetSendFocusComment(json);
                        break;
                    case 17:
                        json = msg.getData().getString("json");
                        RetSendComment(json);
                        break;
                    case 138:
                        json = msg.getData().getString("json");
                        RetSendGameComment(json);
                        break;
                    case 139:
                        json = msg.getData().getString("json");
                        RetSendGameCollectComment(json);
                        break;
                }
                super.handleMessage(msg);
            }
        }
    };

    /**
     * Requests page s_page of list type type with the stored user token; the answer comes back as
     * message 1000.
     */
    private void getLikeList(){
        NetThread nt = new NetThread(myHandler);
        nt.SetParamByLikeAndCollect(1000, DataHelper.getInstance().getUserinfo().getToken(),s_page,type);
        nt.start();
    }

    /**
     * Null or empty JSON, a code other than 200, or a missing data object all go to loadMoreFail.
     * Page 1 replaces the rows or shows the empty view; later pages append, or end paging when
     * empty.
     */
    private void parseJson(String json){
        if(json==null||"".equals(json)){
            loadMoreFail();
            return;
        }
        int code= GsonCodeUtil.getInstance().parseCode(json);
        if(code==200){
            LikeAndCollectListData data=new Gson().fromJson(json,LikeAndCollectListData.class);
            if(data!=null&&data.getData()!=null){
                // For example, page 3 returning 4 threads appends them and completes loading,
                // while page 3 returning none marks the end so page 4 is never asked for.
                if (s_page > 1) {
                    if (data.getData().getThreadList().size() == 0) {
                        binding.brvLikeList.loadMoreEnd();
                    } else {
                        adapter.addData(data.getData().getThreadList());
                        if (binding.brvLikeList != null) {
                            binding.brvLikeList.loadMoreComplete();
                        }
                    }
                }else{
                    if (data.getData().getThreadList().size() == 0) {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                        binding.brvLikeList.setVisibility(View.GONE);
                    }else {
                        binding.llEmpty.setVisibility(View.GONE);
                        binding.brvLikeList.setVisibility(View.VISIBLE);
                        adapter.setNewData(data.getData().getThreadList());
                        // A first page with fewer than 10 threads turns load-more off at once: 7
                        // threads ends paging, while exactly 10 leaves it on and the next
                        // load-more asks for page 2.
                        if (data.getData().getThreadList().size() < 10) {
                            binding.brvLikeList.loadMoreEnd();
                        }
                    }
                }
            }else{
                loadMoreFail();
            }
        }else{
            loadMoreFail();
        }
    }
    /**
     * Undoes the raise made by onLoadMore so a retry asks for the same page; page 1 is never
     * lowered. For example, s_page 3 failing drops to 2, and the next load-more raises it to 3
     * again.
     */
    private void loadMoreFail(){
        if (s_page > 1) {
            s_page--;
        }
        if (binding.brvLikeList != null) {
            binding.brvLikeList.loadMoreFail();
        }
    }

    //点赞操作
    private void NetSendDing(String tid,String action){
        // Sends the like with entity type "3" and the post id as target; the answer arrives as
        // message 17.
        NetThread nt = new NetThread(myHandler);
        nt.SetPostParamByFeedearnCommentOper(17, DataHelper.getInstance().getUserinfo().getToken(),"3", tid,action,"");
        nt.start();
    }

    /**
     * Shows the server's data text on code 200 or its msg text otherwise; JSON that cannot be
     * parsed only prints a stack trace and shows no toast.
     */
    private void RetSendComment(String json) {
        String str;
        try {
            JSONObject obj = new JSONObject(json);

            if (obj.getInt("code") == 200) {
                str = obj.getString("data");
            } else {
                str = obj.getString("msg");
            }
            Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //关注
    private void NetSendFocus(String uid,String action){
        NetThread nt = new NetThread(myHandler);
        // Sends the follow toggle with entity type "6" and the user id; the answer arrives as
        // message 101.
        nt.SetPostParamByUserCollectOper(101, DataHelper.getInstance().getUserinfo().getToken(),"6", uid,action,"");
        nt.start();
    }

    /**
     * On code 200 this sets the matched row's follow flag, flips isFocus to the new state, stores
     * a type "6" CollectData for the user, signals the main handler and the host activity, and
     * toasts the server text. For example, action "1" left isFocus false, so the row becomes
     * followed, isFocus becomes true, status "1" is stored and SendMainFocusMsg gets 1.
     */
    private void RetSendFocusComment(String json) {
        String str = "";
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("code") == 200) {
                str = obj.getString("data");
                CollectData dt=new CollectData();
                dt.setType("6");
                dt.setEntityid(focusUid);
                // The row update is skipped when no row matched, since PraiseClick left focusPos
                // at the list size.
                if(focusPos < adapter.getData().size()) {
                    if (isFocus) {
                        adapter.getItemData(focusPos).setIsfcs(false);
                    } else {
                        adapter.getItemData(focusPos).setIsfcs(true);
                    }
                    adapter.notifyDataSetChanged();
                }
                if(isFocus) {
                    isFocus=false;
                    dt.setStatus("0");
                }else {
                    isFocus=true;
                    dt.setStatus("1");
                }
                SendMainFocusMsg(isFocus?1:0);
                DataHelper.getInstance().getUserinfo().setCollectData(dt);
                // The host must be a LikeAndCollectActivity for this call; an exception here falls
                // to the catch below, and the toast is then not shown.
                if(getActivity()!=null) {
                    ((LikeAndCollectActivity) getActivity()).notification(1);
                }
            } else {
                str = obj.getString("msg");
            }
            GlobalToast.showToastShort(str);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void NetSendGameZan(String id,String action){
        NetThread nt = new NetThread(myHandler);
        nt.SetPostParamByFeedearnCommentOper(138, DataHelper.getInstance().getUserinfo().getToken(),"6", id,action,"");
        nt.start();
    }

    /**
     * Uses the same data-or-msg toast as RetSendComment, and on success also calls notification(1)
     * on the host activity.
     */
    private void RetSendGameComment(String json) {
        String str;
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("code") == 200) {
                str = obj.getString("data");

                if(getActivity()!=null) {
                    ((LikeAndCollectActivity) getActivity()).notification(1);
                }
            } else {
                str = obj.getString("msg");
            }
            Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void NetSendGameCollect(String uid,String action){
        NetThread nt = new NetThread(myHandler);
        nt.SetPostParamByUserCollectOper(139, DataHelper.getInstance().getUserinfo().getToken(),"11", uid,action,"");
        nt.start();
    }

    /**
     * On code 200 this stores a type "11" CollectData whose status follows action_collect ("1" or
     * "0"), but only when gamePositionCollect is inside the list; it then notifies the host and
     * toasts the server text.
     */
    private void RetSendGameCollectComment(String json) {
        String str = "";
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("code") == 200) {
                str = obj.getString("data");
                CollectData dt=new CollectData();
                dt.setType("11");
                dt.setEntityid(gameListId);
                if(adapter!=null && gamePositionCollect<adapter.getItemCount()) {
                    if("1".equals(action_collect)){
                        dt.setStatus("1");
                    }else if("0".equals(action_collect)){
                        dt.setStatus("0");
                    }
                    DataHelper.getInstance().getUserinfo().setCollectData(dt);
                }
                if(getActivity()!=null) {
                    ((LikeAndCollectActivity) getActivity()).notification(1);
                }
            } else {
                str = obj.getString("msg");
            }
            GlobalToast.showToastShort(str);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Until the privacy protocol has been accepted, the protocol popup is shown instead of the
     * login screen. A non-zero choice saves acceptance, runs the app's third-party setup and then
     * opens login, while zero leaves the user on this list.
     */
    private void getProtocolLogin(){

        if(!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener listener = new Private_popWindow.OnItemClickListener() {
                @Override
                public void OnClick(int result) {
                    if (result != 0) {
                        DataHelper.getInstance().saveProtocol(true);
                        App app = ApplicationUtil.getUILApplication(getActivity());
                        if (app != null) app.initThird();

                        startActivity(new Intent(getContext(), AppLoginActivity.class));
                    }
                }
            };

            Private_popWindow popw = new Private_popWindow(listener, getContext());
            // The popup is shown through a 30 ms post on clAll and anchored below that view.
            binding.clAll.postDelayed(()->{
                popw.showAsDropDown(binding.clAll);
            },30);
        }else{
            startActivity(new Intent(getContext(), AppLoginActivity.class));
        }
    }

    /**
     * Shares a post with its first top image when the post reports at least one, and with an empty
     * image string otherwise.
     */
    private void ShareMsg(ThreadInfoData data) {
        String img = data.getTopimg() != null && data.getTopimg().getTotal() > 0 ? data.getTopimg().getPics().get(0) : "";
        ShareDialog.showPost(getActivity(), binding.clAll, data.getId(), data.getType(), data.getTitle(), data.getContent(), img);
    }

    /**
     * For request 101 with result 101, action "1" adds one to the stored row's positive count in
     * place, and any other non-empty action reloads from page 1. Result 201 reloads from page 1
     * and resets the stored row. Request 102 only redraws.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(getActivity()==null||getActivity().isFinishing()) return;
        if (requestCode == 101 && resultCode == 101) {
            // Skips the update when positon is no longer inside the list, for example after a
            // reload while the detail screen was open.
            if(adapter!=null && adapter.getData().size()>positon) {
                String str="";
                if (data!=null) str=data.getExtras().getString("action");
                if(str!=null&&!"".equals(str)){
                    if("1".equals(str)){
                        adapter.getData().get(positon).getEvaluate().setPositive(adapter.getData().get(positon).getEvaluate().getPositive()+1);
                        adapter.notifyDataSetChanged();
                    }else{
                        s_page=1;
                        getLikeList();
                    }
                }
            }
        }
        if (requestCode == 101 && resultCode == 201) {
            s_page=1;
            positon=0;
            getLikeList();
        }
        if (requestCode == 102) {
            if(adapter!=null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Lets the host redraw the rows after shared state changes, without fetching again.
     */
    public void notifyData(){
        if(adapter!=null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 发送主页关注消息
     */
    private void SendMainFocusMsg(int init){
        // Posts message 1002 to the application's main handler, but only while the activity is
        // alive and the application object can be found.
        if(getActivity()==null||getActivity().isDestroyed()||getActivity().isFinishing()) return;
        if(ApplicationUtil.getUILApplication(getActivity())==null)return;
        Handler mainHandler=ApplicationUtil.getUILApplication(getActivity()).getMyMainHandler();
        mainHandler.sendEmptyMessage(1002);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * These overrides pass lifecycle and visibility changes to the analytics fragment tracker, so
     * time on this screen is recorded.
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
