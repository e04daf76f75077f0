/*
 * Shows a paged, two-column feed of recommended threads and topics. Each request runs on a
 * NetThread, which replies through myHandler with what 1000, and getJson turns the reply into
 * adapter updates. s_page is state shared by these steps: refresh sets it to 1, load-more adds
 * one, and a reply whose code is not 200 takes the increment back. The adapter's login callback
 * goes to getProtocolLogin, which shows a privacy popup before the login screen until the protocol
 * flag has been saved.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.xs.child.childpager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.renlaria.fragmentation.SupportFragment;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.RecommentListAdapter;
import net.miberen.catrepair.data.RecommentListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.view.Private_popWindow;

public class SquareFragment extends SupportFragment {
    /**
     * Key under which newInstance stores the type string; onCreate reads it back from the
     * arguments.
     */
    private static final String ARG_TYPE = "arg_type";
    private String mTitle;

    private ByRecyclerView commentHotRecycler;
    /**
     * 1-based page sent with each request; getJson also reads it to choose between replacing and
     * appending, so it must be set before getRecommendList runs.
     */
    private int s_page = 1;
    private RecommentListAdapter adapter;

    public static SquareFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        SquareFragment fragment = new SquareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was built through newInstance, so this line
        // depends on the factory.
        mTitle = getArguments().getString(ARG_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment_child_pager_recomment, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        commentHotRecycler = view.findViewById(R.id.snr_recycler_view);
        adapter = new RecommentListAdapter(getContext());
        // Two vertical columns, in which items of different heights are placed into the shorter
        // column.
        final StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        adapter.setRecommentListener(new RecommentListAdapter.RecommentListener() {
            @Override
            public void login() {
                // Of the adapter's callbacks, only the login request leads to an action in this
                // fragment.
                getProtocolLogin();
            }

            @Override
            public void jumpAllTopic() {

            }

            @Override
            public void clickUserHead(String userId, String threadId) {

            }

            @Override
            public void clickZan(String threadId, String topicId) {

            }

            @Override
            public void jumpTopicId(int topicId, String topicName) {

            }

            @Override
            public void jumpDetail(String topicId, String threadId, int source) {

            }
        });

        //开启缓存
        commentHotRecycler.setItemViewCacheSize(20);
        commentHotRecycler.setDrawingCacheEnabled(true);
        commentHotRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        commentHotRecycler.setLayoutManager(mLayoutManager);
        commentHotRecycler.setAdapter(adapter);
        //下拉刷新
        commentHotRecycler.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes getJson replace the list instead of appending to it.
                s_page = 1;
                getRecommendList();
            }
        });

        commentHotRecycler.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With nothing loaded yet, load-more is ignored so the page counter cannot run
                // ahead of the first page.
                if (adapter.getItemCount() <= 0) {
                    return;
                }
                // The counter rises before the request. If page 3 comes back with a non-200 code,
                // getJson sets it back to 2, so the next load-more asks for page 3 again.
                s_page = s_page + 1;
                getRecommendList();
            }

        });
        // The first page is requested as soon as the view is built.
        getRecommendList();
    }

    /**
     * Each call starts a new thread. It sends the stored user token and the current s_page, and
     * 1000 is the message code that handleMessage passes to getJson.
     */
    private void getRecommendList() {
        NetThread s = new NetThread(myHandler);
        s.getRecommendList(1000, DataHelper.getInstance().getUserinfo().getToken(), s_page);
        s.start();
    }


    /**
     * A Handler built without a Looper binds to the thread that constructs the fragment, so
     * replies are handled there and not on the NetThread.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Replies that arrive after the host activity is finishing or destroyed are dropped
            // before they reach the adapter.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    Bundle bundle = msg.getData();
                    String json = bundle.getString("json");
                    break;
                case 1000:
                    Bundle bundle1 = msg.getData();
                    String json_info = bundle1.getString("json");
                    getJson(json_info);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void getJson(String json) {
        // A null or empty body only marks load-more as failed and leaves the list as it is.
        if (json == null || "".equals(json)) {
            if (commentHotRecycler != null) {
                commentHotRecycler.loadMoreFail();
            }
            return;
        }
        GsonCodeUtil gsonCode = GsonCodeUtil.getInstance();
        boolean isjson = gsonCode.isJSONValid(json);
        // Malformed JSON is dropped without any change to the list or the loading indicator.
        if (!isjson) {
            return;
        }
        Gson gson = new Gson();
        RecommentListData dataListData = gson.fromJson(json, RecommentListData.class);
        if (dataListData == null || dataListData.getData() == null) {
            return;
        }
        if (dataListData.getCode() == 200) {
            // Later pages append their threads and end the load-more indicator, and page 1
            // replaces the threads; the topic list is replaced in both cases.
            if (s_page > 1) {
                adapter.addData(dataListData.getData().getThreadList());
                adapter.setTopicDTOList(dataListData.getData().getTopic());
                if (commentHotRecycler != null) {
                    commentHotRecycler.loadMoreComplete();
                }
            } else {
                adapter.setNewData(dataListData.getData().getThreadList());
                adapter.setTopicDTOList(dataListData.getData().getTopic());
            }

        } else {
            if (s_page > 1) {
                // Undoes the increment from onLoadMore; page 1 is never lowered.
                s_page = s_page - 1;
            }
            if (commentHotRecycler != null) {
                commentHotRecycler.loadMoreFail();
            }
        }
    }

    private void getProtocolLogin() {
        // While the protocol flag is unsaved, the popup comes first and the login screen opens
        // only from its listener.
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener itemClickListener = index -> {
                // Index 0 does nothing. Any other index saves the flag, runs initThird on the
                // application if there is one, and opens login.
                if (index != 0) {
                    DataHelper.getInstance().saveProtocol(true);
                    App myApplication = ApplicationUtil.getUILApplication(getActivity());
                    if (myApplication != null) {
                        myApplication.initThird();
                    }
                    Intent intent = new Intent(getContext(), AppLoginActivity.class);
                    startActivity(intent);
                }
            };
            Private_popWindow window = new Private_popWindow(itemClickListener, getContext());
            final View view = findViewById(android.R.id.content);
            // Showing is posted to the content view with a 30 ms delay, anchored below that view.
            view.postDelayed(() -> window.showAsDropDown(view), 30);
        } else {
            // Once the flag is saved, login opens directly.
            Intent intent = new Intent(getContext(), AppLoginActivity.class);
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
