/*
 * Shows a paged, pull-to-refresh feed of thread items and lets the user open an item, open its
 * author's profile, like it or compose a new post. List pages and like requests run on NetThread,
 * and their JSON comes back through myHandler, keyed by the message's what code (2 for list pages,
 * 17 for likes). The field lastid is a paging cursor shared by refresh, load-more and the response
 * parser: "0" means the list is replaced, and any other value means the page is appended. Actions
 * that need a login token go through getProtocolLogin, which may first ask for protocol consent.
 * EventBus events scroll the list to the top and sync like counts from other screens.
 */
package net.miberen.catrepair.ui.fragment.home.child.childpager;

import android.content.Intent;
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

import java.util.List;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.adapter.OriginalAdapter;
import net.miberen.catrepair.data.InterestListData;
import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentOriginalBinding;
import net.miberen.catrepair.event.DynamicArticleLikeStatusEcent;
import net.miberen.catrepair.event.TabSelectedEvent;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.view.Private_popWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself on EventBus while its view exists and reloads the first page when the login
 * screen returns.
 */
public class OriginalFragment extends SupportFragment {


    /**
     * 是否在顶部
     */
    private boolean mAtTop = true;
    private FragmentOriginalBinding binding;
    private OriginalAdapter adapter;
    /**
     * Paging cursor sent with each list request; "0" asks for the first page, otherwise it holds
     * the id of the last item already shown.
     */
    private String lastid = "0";
    /**
     * Receives NetThread results on the thread this Handler was created on, so the list and toasts
     * are touched from there.
     */
    Handler myHandler = new Handler() {
        // 重写消息处理函数
        @Override
        public void handleMessage(Message msg) {
            // Drops late network replies once the host activity is gone, because the handlers
            // below update views and show toasts.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    String retStr0 = msg.getData().getString("json");
                    break;
                case 2:
                    String retStr = msg.getData().getString("json");
                    getJson(retStr);
                    break;
                case 17:
                    String retStr17 = msg.getData().getString("json");
                    RetSendComment(retStr17);
                    break;
            }
            super.handleMessage(msg);
        }

    };
    private static final String ARG_TYPE = "arg_type";
    /**
     * Adapter position of the item last tapped or liked.
     */
    private int positon = 0;

    /**
     * Stores the type string in the arguments bundle, so it is kept when the system re-creates the
     * fragment.
     */
    public static OriginalFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        OriginalFragment fragment = new OriginalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run after the binding is inflated because it configures binding.recy;
        // loadData then asks for the first page, since lastid starts as "0".
        binding = FragmentOriginalBinding.inflate(inflater, container, false);
        initView();
        loadData();
        // EventBus throws if an object registers twice, and initView has already registered, so
        // the check is needed here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    private void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //声明一个LinearLayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new OriginalAdapter(getContext());
        adapter.setListener(new OriginalAdapter.OnItemClickListener() {
            @Override
            public void clickItem(ThreadInfoData threadInfoData, int position) {
                if (threadInfoData != null) {
                    positon = position;
                    Intent intent3 = new Intent(getContext(), AppContentActivity.class);
                    intent3.putExtra("json", threadInfoData.getId());
                    intent3.putExtra("type", threadInfoData.getType());
                    intent3.setClass(getContext(), AppContentActivity.class);
                    // onActivityResult reacts only to request code 102, so returning from the
                    // detail screen does not reload the list.
                    startActivityForResult(intent3, 101);
                }
            }

            @Override
            public void clickUser(ThreadInfoData threadInfoData, int position) {
                if (threadInfoData != null) {
                    positon = position;
                    Intent intent3 = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                    intent3.putExtra("arg_id", threadInfoData.getUid());
                    startActivityForResult(intent3, 101);
                }
            }

            @Override
            public void clickZan(ThreadInfoData threadInfoData, String id, int position) {
                // Without a token the tap starts the login flow instead of sending the like.
                if (DataHelper.getInstance().getUserinfo().getToken()==null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    getProtocolLogin();
                } else {
                    if (threadInfoData != null) {
                        positon = position;
                        // Sends the thread id together with the second id the adapter passes in;
                        // the reply arrives as message 17.
                        NetSendDing(threadInfoData.getId(), id);
                    }
                }

            }

            @Override
            public void clickLogin(ThreadInfoData threadInfoData, int position) {
                if (DataHelper.getInstance().getUserinfo().getToken()==null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    getProtocolLogin();
                }
            }
        });
        // Keeps up to 20 off-screen item views cached to cut rebinding while scrolling.
        binding.recy.setItemViewCacheSize(20);
        binding.recy.setDrawingCacheEnabled(true);
        binding.recy.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.recy.setLayoutManager(linearLayoutManager);
        binding.recy.setAdapter(adapter);
        binding.recy.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor makes getJson replace the list instead of appending to it.
                lastid = "0";
                loadData();
                // Resets the load-more footer, so paging can start again after an earlier end or
                // failure.
                binding.recy.loadMoreComplete();
            }
        });
        binding.recy.setOnLoadMoreListener(true, 7, new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The cursor becomes the id of the last loaded item; with 20 items it is the id at
                // index 19. An empty list has no cursor, so nothing is requested.
                int count = adapter.getItemCount();
                if (count <= 0) return;
                lastid = adapter.getData().get(count - 1).getId();
                loadData();
            }
        });
        binding.ivSendMsgNew.setOnClickListener(view -> {
            if (DataHelper.getInstance().getUserinfo().getToken()==null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                getProtocolLogin();
            } else {
                Intent intent = new Intent();
                intent.setClass(getContext(), SendMsgNewActivity.class);
                intent.putExtra("fromWhere", "原创");
                startActivityForResult(intent, 100);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }


    /**
     * Starts a background request with what code 2 for the page after lastid, sending the current
     * token. The result is parsed in getJson on the handler thread.
     */
    private void loadData() {
        NetThread netthread = new NetThread(myHandler);
        netthread.getOriginalList(2, lastid, DataHelper.getInstance().getUserinfo().getToken());
        netthread.start();
    }

    /**
     * Stops the refresh spinner first, so it ends whatever the response is; an empty or null body
     * counts as a load-more failure.
     */
    private void getJson(String json) {
        if (binding.recy!=null){
            binding.recy.setRefreshing(false);
        }
        if (json == null || "".equals(json)) {
            loadMoreFail();
            return;
        }
        // Only the response code is read here; the full body is parsed with Gson only when the
        // code is 200.
        int ret = GsonCodeUtil.getInstance().parseCode(json);
        if (ret == 200) {
            try {
                InterestListData interestListData = new Gson().fromJson(json, InterestListData.class);
                if (interestListData == null || interestListData.getData() == null) {
                    loadMoreFail();
                    return;
                }
                // First page: a non-empty list replaces the adapter data, and an empty one clears
                // the adapter and shows the empty view.
                if ("0".equals(lastid)) {
                    if (interestListData.getData().getThreadList().size() > 0) {
                        adapter.setNewData(interestListData.getData().getThreadList());
                        binding.clEmpty.setVisibility(View.GONE);
                        binding.recy.setVisibility(View.VISIBLE);
                    } else {
                        binding.clEmpty.setVisibility(View.VISIBLE);
                        if (adapter!=null){
                            adapter.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A later page with no items means paging has reached the end, so the footer
                    // switches to its end state instead of asking again.
                    if (interestListData.getData().getThreadList().size() == 0) {
                        binding.recy.loadMoreEnd();
                    } else {
                        adapter.addData(interestListData.getData().getThreadList());
                        if (binding.recy != null) {
                            binding.recy.loadMoreComplete();
                        }
                    }
                }
            } catch (Exception e) {
            }
        } else if (ret == 10029) {
            // Code 10029 is handled like an empty first page: the empty view is shown and the
            // adapter is cleared.
            binding.clEmpty.setVisibility(View.VISIBLE);
            if (adapter!=null){
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
        } else {
            loadMoreFail();
        }
    }

    //点赞
    private void NetSendDing(String id, String ifereceid) {
        // Posts the like with what code 17, so RetSendComment handles the reply.
        NetThread netthread = new NetThread(myHandler);
        netthread.SetPostParamByFeedearnCommentOper(17, DataHelper.getInstance().getUserinfo().getToken(), "3", id, ifereceid, "");
        netthread.start();
    }

    /**
     * Shows the server's "data" text on code 200 and its "msg" text otherwise. Malformed JSON only
     * prints a stack trace and shows no toast.
     */
    private void RetSendComment(String json) {
        String retmsg = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            int ret = jsonObject.getInt("code");
            if (ret == 200) {
                retmsg = jsonObject.getString("data");
            } else {
                retmsg = jsonObject.getString("msg");
            }
            Toast.makeText(getContext(), retmsg, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null-checked so a failed response arriving without the list view does nothing.
     */
    private void loadMoreFail() {
        if (binding.recy != null) {
            binding.recy.loadMoreFail();
        }
    }

    private void getProtocolLogin() {
        // Before the protocol has been accepted, a consent popup is shown. Choice 0 only closes
        // it. Any other choice saves consent, runs the app's initThird setup and opens the login
        // screen.
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener itemsOnClick = v -> {
                switch (v) {
                    case 0:
                        break;
                    default:
                        DataHelper.getInstance().saveProtocol(true);
                        App uilApplication = ApplicationUtil.getUILApplication(getActivity());
                        if (uilApplication != null) {
                            uilApplication.initThird();
                        }

                        Intent intent = new Intent();
                        intent.setClass(getContext(), AppLoginActivity.class);
                        startActivityForResult(intent, 102);
                        break;
                }
            };
            Private_popWindow mPrivatePop = new Private_popWindow(itemsOnClick, getContext());
            // The popup is anchored under clAll and shown through a 30 ms postDelayed on that view
            // rather than at once.
            binding.clAll.postDelayed(() -> mPrivatePop.showAsDropDown(binding.clAll), 30);


        } else {
            Intent intent = new Intent();
            intent.setClass(getContext(), AppLoginActivity.class);
            // Request code 102 makes onActivityResult reload the feed after login.
            startActivityForResult(intent, 102);
        }
    }

    /**
     * Registered without a thread mode, so EventBus calls it on the posting thread. Only tab
     * position 0 scrolls, and only while mAtTop is false.
     */
    @Subscribe
    public void onTabSelectedEvent(TabSelectedEvent tabSelectedEvent) {
        if (tabSelectedEvent.position != 0) {
            return;
        }
        if (!mAtTop) {
            scrollToTop();
        }
    }

    private void scrollToTop() {
        // Scrolls with animation; onEventMainThread below jumps to the top without animation.
        binding.recy.smoothScrollToPosition(0);
    }

    /**
     * Gets every TabSelectedEvent on the main thread whatever the position, so both subscribers
     * run for each event. It jumps to the top when items are shown and turns on the refresh
     * indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabSelectedEvent tabSelectedEvent) {
        if (tabSelectedEvent == null || binding.recy == null) {
            return;
        }
        if (binding.recy != null) {
            if (binding.recy.getChildCount() > 0) {
                binding.recy.scrollToPosition(0);
            }
            if (binding.recy != null) {
                binding.recy.setRefreshing(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView, so events stop reaching a fragment whose
        // binding views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it notifies the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicArticleLikeStatusEcent(DynamicArticleLikeStatusEcent event) {
        updateDynaArticLikeStatus(event.getId(), event.isLiked(), event.getLikeCount());
    }

    /*
     * 通过id更新动态/文章点赞状态
     */
    private void updateDynaArticLikeStatus(String id, boolean liked, int count) {
        // Finds the first item whose id equals the event id and writes the new count into its
        // evaluate object, if it has one. It then refreshes the whole list and stops; a null id
        // matches nothing.
        if (adapter != null) {
            List<ThreadInfoData> dataList = adapter.getData();
            for (int i = 0; i < dataList.size(); i++) {
                ThreadInfoData oData = dataList.get(i);
                if (id == null || oData == null || !id.equals(oData.getId())) {
                    continue;
                }
                if(oData.getEvaluate() != null){
                    oData.getEvaluate().setPositive(count);
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request (102) is handled: if a non-empty token now exists, the cursor is
        // reset and the first page is fetched again with that token.
        if (requestCode == 102) {
            if (DataHelper.getInstance().getUserinfo() != null && DataHelper.getInstance().getUserinfo().getToken() != null && !"".equals(DataHelper.getInstance().getUserinfo().getToken())) {
                lastid = "0";
                loadData();
            }
        }
    }

}
