/*
 * Lists community posts for one game id in a pull-to-refresh, load-more list sorted by one of
 * three orders, and handles posting, sharing, praising and login from it. Every list fetch goes
 * through getCommunityList. It tags each request with a counter and forwards only the newest reply
 * to myHandler, and getJson then replaces or appends adapter data depending on s_page. The shared
 * state is s_page and order. Refresh, the sort buttons and returns from other screens reset s_page
 * to 1, load-more raises it, and loadMoreFail lowers it again. Praise replies bypass the counter
 * and reach myHandler as message 17.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.xs.child.childpager;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.gson.Gson;
import com.renlaria.fragmentation.SupportFragment;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.CommunityListAdapter;
import net.miberen.catrepair.data.CommunityListData;
import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentCommunityBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.ShareDialog;
import net.miberen.catrepair.view.customheader.ClassicsHeader;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityFragment extends SupportFragment {

    private CommunityListAdapter adapter;

    /**
     * Request code for the post composer. A return with this code reloads page 1, whatever the
     * result code.
     */
    private static final int APPSEND = 100;
    /**
     * One-based page number. Replies for pages above 1 are appended to the list, and a reply for
     * page 1 replaces it.
     */
    private int s_page = 1;
    /**
     * Sort key sent with every list request. The three sort buttons set it to "com", "new" or
     * "hot".
     */
    private String order = "com";
    /**
     * Counts list requests. Only the reply to the newest one is handled.
     */
    private int listRequest = 0;

    private static final String ARG_TYPE = "arg_id";
    private String id;
    private String gameName;

    private FragmentCommunityBinding binding;

    public static CommunityFragment newInstance(String gameId){
        Bundle args = new Bundle();
        CommunityFragment fragment = new CommunityFragment();
        args.putString(ARG_TYPE,gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCommunityBinding.inflate(inflater, container, false);
        // The id must be read before initView, because initView starts the first list request with
        // it.
        id = getArguments().getString(ARG_TYPE);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // A refresh waits 100 ms, then restarts at page 1. The header closes right after the
        // request starts, not when its reply arrives.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> binding.refreshLayout.getLayout().postDelayed(()->{
            s_page=1;
            getCommunityList();
            binding.refreshLayout.finishRefresh();
        },100));

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setHeaderHeight(60);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter=new CommunityListAdapter(getContext());
        adapter.setListener(new CommunityListAdapter.OnItemClickListener() {
            @Override
            public void OpenPost(String json, String type, int position) {
                Intent intent = new Intent();
                intent.putExtra("json", json);
                intent.putExtra("type",type);
                intent.setClass(getContext(), AppContentActivity.class);
                startActivityForResult(intent, 101);
            }

            @Override
            public void SharePost(String id, String gameId, String gameName) {
                // Matches on id only and ignores the gameId and gameName arguments. Every list
                // item with that id opens a share dialog.
                for (ThreadInfoData data : adapter.getData()) {
                    if (id.equals(data.getId())) {
                        ShareMsg(data);
                    }
                }
            }

            @Override
            public void PraiseClick(int position,String id, String commentid) {
                // The adapter's commentid becomes NetSendDing's second argument. The reply returns
                // as message 17 and is shown as a toast.
                NetSendDing(id,commentid);
            }

            @Override
            public void ClickUser(String loginName) {
                Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                intent.putExtra("arg_id",loginName);
                startActivity(intent);
            }

            @Override
            public void OpenZone(String gameId, String gameName, String gameIcon, String confineLevel) {

            }

            @Override
            public void OpenInfocenter(String gameId, String gameName, String gameIcon, String confineLevel) {

            }

            @Override
            public void login() {
                getProtocolLogin();
            }
        });

        binding.brvCommunityList.setItemViewCacheSize(20);
        binding.brvCommunityList.setDrawingCacheEnabled(true);
        binding.brvCommunityList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvCommunityList.setLayoutManager(layoutManager);
        binding.brvCommunityList.setAdapter(adapter);
        binding.brvCommunityList.setOnLoadMoreListener(true, 8, new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No next page is requested while the list is empty, so load-more can't run ahead
                // of the first page.
                if (adapter.getItemCount() <= 0) {
                    return;
                }
                // The page number is raised before the request is sent. If the request fails,
                // loadMoreFail lowers it again, so the next attempt asks for the same page.
                s_page=s_page+1;
                getCommunityList();
            }
        },10);

        // The first load uses page 1 and the default "com" order.
        getCommunityList();

        //发帖
        binding.textSend.setOnClickListener(view -> {
            // Posting needs a non-empty token. The composer gets the game id and the name stored
            // by setGameName, which is still null if setGameName has not been called.
            if( DataHelper.getInstance().getUserinfo().getToken() !=null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                Intent intent = new Intent();
                intent.putExtra("openType","3");
                intent.putExtra("gameId",id);
                intent.putExtra("gameName",gameName);
                intent.putExtra("fromWhere","游戏");
                intent.setClass(getContext(), SendMsgNewActivity.class);
                startActivityForResult(intent, APPSEND);
            }else{
                getProtocolLogin();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        //默认排序
        binding.tvScreenCom.setOnClickListener(view -> {
            binding.tvScreenCom.setBackgroundResource(R.drawable.bg_white_radius_4);
            binding.tvScreenCom.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvScreenCom.setTextColor(getContext().getResources().getColor(R.color.dn_color_xs_list_pc_title_s));
            binding.tvScreenNew.setBackgroundResource(0);
            binding.tvScreenNew.setTypeface(Typeface.DEFAULT);
            binding.tvScreenNew.setTextColor(getContext().getResources().getColor(R.color.white));
            binding.tvScreenHot.setBackgroundResource(0);
            binding.tvScreenHot.setTypeface(Typeface.DEFAULT);
            binding.tvScreenHot.setTextColor(getContext().getResources().getColor(R.color.white));

            // Each sort button highlights itself and resets the other two. It then restarts at
            // page 1 with its own order and scrolls to the top. The three handlers differ only in
            // which button they highlight and which order they set.
            s_page=1;
            order="com";
            getCommunityList();
            binding.brvCommunityList.scrollToPosition(0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        //最新
        binding.tvScreenNew.setOnClickListener(view -> {
            binding.tvScreenCom.setBackgroundResource(0);
            binding.tvScreenCom.setTypeface(Typeface.DEFAULT);
            binding.tvScreenCom.setTextColor(getContext().getResources().getColor(R.color.white));
            binding.tvScreenNew.setBackgroundResource(R.drawable.bg_white_radius_4);
            binding.tvScreenNew.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvScreenNew.setTextColor(getContext().getResources().getColor(R.color.dn_color_xs_list_pc_title_s));
            binding.tvScreenHot.setBackgroundResource(0);
            binding.tvScreenHot.setTypeface(Typeface.DEFAULT);
            binding.tvScreenHot.setTextColor(getContext().getResources().getColor(R.color.white));

            s_page=1;
            order="new";
            getCommunityList();
            binding.brvCommunityList.scrollToPosition(0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        //热门
        binding.tvScreenHot.setOnClickListener(view -> {
            binding.tvScreenCom.setBackgroundResource(0);
            binding.tvScreenCom.setTypeface(Typeface.DEFAULT);
            binding.tvScreenCom.setTextColor(getContext().getResources().getColor(R.color.white));
            binding.tvScreenNew.setBackgroundResource(0);
            binding.tvScreenNew.setTypeface(Typeface.DEFAULT);
            binding.tvScreenNew.setTextColor(getContext().getResources().getColor(R.color.white));
            binding.tvScreenHot.setBackgroundResource(R.drawable.bg_white_radius_4);
            binding.tvScreenHot.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvScreenHot.setTextColor(getContext().getResources().getColor(R.color.dn_color_xs_list_pc_title_s));

            s_page=1;
            order="hot";
            getCommunityList();
            binding.brvCommunityList.scrollToPosition(0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }


    private void getCommunityList() {
        // Each call takes a new number, and the wrapper forwards a reply only if no later request
        // has started. For example, tapping "new" (request 2) and then "hot" (request 3) drops the
        // late reply to request 2, so it can't overwrite the "hot" list.
        final int request = ++listRequest;
        NetThread thread = new NetThread(new Handler() {
            public void handleMessage(Message msg) {
                if (request == listRequest) {
                    myHandler.handleMessage(msg);
                }
            }
        });
        // Message code 1000 matches the case 1000 branch in myHandler, which passes the reply to
        // getJson.
        thread.SetParamByCommunityList(1000,s_page,id,order);
        thread.start();
    }

    private void getJson(String strResult) {
        if (strResult != null && !"".equals(strResult)) {
            // Any failure goes to loadMoreFail: an empty reply, a code other than 200, or a
            // missing data object.
            int code = GsonCodeUtil.getInstance().parseCode(strResult);
            if (code == 200) {
                Gson gson =new Gson();
                CommunityListData data =gson.fromJson(strResult, CommunityListData.class);
                if (data != null && data.getData()!=null) {
                    // Pages after the first are appended and close the load-more footer. An empty
                    // page also marks the end of the list.
                    if(s_page>1){
                        adapter.addData(data.getData().getThreadList());
                        if (binding.brvCommunityList != null) {
                            binding.brvCommunityList.loadMoreComplete();
                        }
                        if (data.getData().getThreadList().size() == 0) {
                            binding.brvCommunityList.loadMoreEnd();
                        }
                    }else{
                        // For page 1, an empty result swaps the list for the empty view. Otherwise
                        // the list is shown and its data is replaced.
                        if(data.getData().getThreadList().size()==0){
                            binding.llEmpty.setVisibility(View.VISIBLE);
                            binding.brvCommunityList.setVisibility(View.GONE);
                        }else{
                            binding.llEmpty.setVisibility(View.GONE);
                            binding.brvCommunityList.setVisibility(View.VISIBLE);
                            adapter.setNewData(data.getData().getThreadList());
                        }
                    }
                }else{
                    loadMoreFail();
                }
            }else{
                loadMoreFail();
            }
        } else {
            loadMoreFail();
        }
    }

    //下一页失败
    private void loadMoreFail(){
        // Undoes the increment made by onLoadMore, and page 1 is never lowered. For example, a
        // failed page 3 leaves s_page at 2, so the next load-more asks for page 3 again.
        if(s_page>1){
            s_page=s_page-1;
        }
        if (binding.brvCommunityList != null) {
            binding.brvCommunityList.loadMoreFail();
        }
    }

    /**
     * Bound to the looper of the thread that constructs the fragment. Replies are dropped once the
     * activity is missing, finishing or destroyed. Message 1000 carries a list page and message 17
     * a praise result, each under the key "json".
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg)

        {
            if(getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()){

            }else{

                switch (msg.what) {
                    case 0:
                        String strResult = msg.getData().getString("json");
                        break;
                    //游戏动态
                    case 1000:
                        String strResultByDetail = msg.getData().getString("json");
                        getJson(strResultByDetail);
                        break;
                    case 17:
                        String strResultByDing = msg.getData().getString("json");
                        RetSendComment(strResultByDing);
                        break;

                }
                super.handleMessage(msg);
            }


        }
    };

    private void NetSendDing(String id,String feedType){
        // Uses request code 17, which myHandler routes to RetSendComment. Unlike list requests it
        // isn't filtered by listRequest, so every reply is shown.
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByFeedearnCommentOper(17,  DataHelper.getInstance().getUserinfo().getToken(),"3",id,feedType,"");
        thread.start();
    }

    private void RetSendComment(String strResult){
        String msg ="";
        try {
            // On code 200 the toast shows the "data" string, and otherwise the "msg" string. If
            // the reply isn't JSON or lacks those fields, the exception is caught and no toast
            // appears.
            JSONObject jsonobj = new JSONObject(strResult);
            int code = jsonobj.getInt("code");
            if (code == 200) {
                msg =jsonobj.getString("data");
            }else {
                msg =jsonobj.getString("msg");
            }
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stores the name. It is read when the post button is tapped, so a later call still
     * applies to the next post.
     */
    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    private void getProtocolLogin() {
        // Until the protocol is accepted, a popup comes first. Any choice other than position 0
        // records acceptance, runs initThird on the app and opens login, while position 0 changes
        // nothing. Once the protocol is accepted, login opens directly.
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener listener = position -> {
                if (position != 0) {
                    DataHelper.getInstance().saveProtocol(true);
                    App appTmp = ApplicationUtil.getUILApplication(getActivity());
                    if(appTmp!=null)appTmp.initThird();
                    Intent intent = new Intent();
                    intent.setClass(getContext(), AppLoginActivity.class);
                    startActivity(intent);
                }
            };
            Private_popWindow menuWindow = new Private_popWindow(listener, getContext());
            View rootView = findViewById(android.R.id.content);
            // The popup is shown 30 ms later by posting to the content view, rather than at once.
            rootView.postDelayed(() -> menuWindow.showAsDropDown(rootView), 30);
        } else {
            Intent intent = new Intent();
            intent.setClass(getContext(), AppLoginActivity.class);
            startActivity(intent);
        }
    }

    private void ShareMsg(ThreadInfoData data) {
        // The share image is the first picture only when topimg exists with a total above 0.
        // Otherwise an empty string is passed.
        String img = data.getTopimg() != null && data.getTopimg().getTotal() > 0 ? data.getTopimg().getPics().get(0) : "";
        ShareDialog.showPost(getActivity(), binding.getRoot(), data.getId(), data.getType(), data.getTitle(), data.getContent(), img);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode,data);
        // Returning from the composer reloads page 1 for any result code. Returning from a post
        // (request 101) reloads only when it reports 201.
        if (requestCode == APPSEND) {
            s_page=1;
            getCommunityList();
        }
        if (requestCode == 101 && resultCode == 201) {
            s_page=1;
            getCommunityList();
        }


    }
}
