/*
 * Shows a paged, pull-to-refresh list of hot review threads and handles taps on its items.
 * onCreateView registers with EventBus, builds the list in initView and calls loadData, which
 * starts a NetThread that reports back to myHandler as Message objects. getJson turns each page
 * reply into list content: page 1 replaces the items and later pages are appended. Paging state
 * lives in s_page and lastid, which are changed by refresh, load-more, tab selection and login
 * results. Like taps send a comment operation whose reply is shown as a toast, and shares first
 * pass a privacy-consent popup.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.publictest;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.analytics.aop.FragmentTrackHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.InterestlistAdapter;
import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.data.gson.GsonTypeAdapterFactory;
import net.miberen.catrepair.data.publictest.PublicTestHotThreadData;
import net.miberen.catrepair.data.topic.TopicData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentPublictestHotreiewBinding;
import net.miberen.catrepair.event.TabSelectedEvent;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.activity.TopicInnerActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.ShareDialog;
import net.miberen.catrepair.view.customheader.ClassicsHeader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公测 热门测评
 */
public class PublicTestHotReviewFragment extends Fragment {
    /**
     * View binding created in onCreateView; every view access in this class goes through it.
     */
    private FragmentPublictestHotreiewBinding binding;
    private InterestlistAdapter adapter;
    /**
     * Adapter position of the post last opened through OpenPost.
     */
    private int positon = 0;

    /**
     * Id of the last item in the adapter after a load-more, or "0" after a refresh, a tab-0
     * selection or a login.
     */
    private String lastid = "0";
    private String orderType = "com";
    /**
     * Page sent to the server, starting at 1; getJson treats 1 as "replace the list" and anything
     * higher as "append".
     */
    private int s_page = 1;

    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Replies can arrive after the host activity has finished, so they are dropped then;
            // binding would otherwise be touched on a dying screen.
            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                String ret;
                switch (msg.what) {
                    case 0:
                        ret = msg.getData().getString("json");
                        break;
                    case 2:
                        {
                            // The refresh spinner is stopped before parsing, so it stops even when
                            // the reply is empty, has a non-200 code or fails to parse.
                            if (binding.refreshLayout != null && binding.refreshLayout.isRefreshing()) {
                                binding.refreshLayout.finishRefresh();
                            }
                            ret = msg.getData().getString("json");
                            getJson(ret);
                        }
                        break;
                    // Reply to NetSendDing, which sends its request with the same code 17.
                    case 17:
                        ret = msg.getData().getString("json");
                        RetSendComment(ret);
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        }
    };

    public PublicTestHotReviewFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty; the fragment needs no parameters.
     */
    public static PublicTestHotReviewFragment newInstance() {
        Bundle args = new Bundle();
        PublicTestHotReviewFragment fragment = new PublicTestHotReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPublictestHotreiewBinding.inflate(inflater, container, false);
        // onCreateView can run again for the same instance after onDestroyView, and EventBus
        // throws when an object is registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        initView();

        // First load uses the current s_page, which is 1 for a new instance.
        loadData();
        return binding.getRoot();
    }

    private void initView() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setHeaderHeight(60f);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                lastid = "0";
                s_page = 1;
                loadData();
            }
        });

        binding.brvRecommend.setItemViewCacheSize(20);
        binding.brvRecommend.setDrawingCacheEnabled(true);
        binding.brvRecommend.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Vertical list whose layout manager refuses horizontal scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.brvRecommend.setLayoutManager(linearLayoutManager);


        adapter = new InterestlistAdapter(getContext());
        adapter.setListener(new InterestlistAdapter.OnItemClickListener() {
            @Override
            public void OpenPost(String tid, String type, int position) {
                positon = position;

                Intent intent = new Intent();
                intent.putExtra("json", tid);
                intent.putExtra("type", type);
                intent.setClass(getContext(), AppContentActivity.class);
                // onActivityResult acts only on request code 100, so coming back from the post
                // triggers no reload.
                startActivityForResult(intent, 101);
                // Type "1" is logged with the label 动态 and type "2" with 文章; other types send only
                // the ThinkingData event below.
                if ("1".equals(type)) {
                    GlobalStatistics.SendStatisticsInfo(2, "关注", "动态", tid, "0", 0);
                } else if ("2".equals(type)) {
                    GlobalStatistics.SendStatisticsInfo(2, "关注", "文章", tid, "0", 0);
                }
                //数数打点 查看测评
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catreviews","查看测评", tid);
            }

            @Override
            public void PraiseClick(int position, String id, String Commentid, String status) {
                // The server reply is handled by RetSendComment as a toast; the list item itself
                // is not changed here.
                NetSendDing(Commentid, status);
            }

            @Override
            public void SharePost(String s, String s1, String s2) {

            }

            @Override
            public void OpenInfocenter(String s, String s1, String s2, String s3) {

            }

            @Override
            public void OpenZone(String s, String s1, String s2, String s3) {

            }

            @Override
            public void ClickUser(String id) {
                Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                intent.putExtra("arg_id", id);
                startActivity(intent);
            }

            @Override
            public void login() {
                Intent intent = new Intent(getContext(), AppLoginActivity.class);
                // Request code 100 makes onActivityResult reload the list when the user comes back
                // with a non-empty token.
                startActivityForResult(intent, 100);
            }

            @Override
            public void clickGame(String json) {
                Intent intent = new Intent();
                intent.putExtra("json", json);
                intent.setClass(getContext(), AppXsActivity.class);
                startActivityForResult(intent, 1);
            }

            @Override
            public void clickTopic(TopicData data) {
                if (data != null) {
                    Intent intent = new Intent(getContext(), TopicInnerActivity.class);
                    intent.putExtra("arg_id", data.getId());
                    startActivity(intent);
                }
            }

            @Override
            public void clickShare(ThreadInfoData data) {
                //点击分享
                if (!DataHelper.getInstance().getProtocol()) {
                    // Without saved consent a popup asks first; any choice other than position 0
                    // saves consent, initializes the third-party components and then shares, while
                    // position 0 does nothing.
                    Private_popWindow.OnItemClickListener popItemClickListener = position -> {
                        if (position != 0) {
                            DataHelper.getInstance().saveProtocol(true);

                            App uilApplication = ApplicationUtil.getUILApplication(getActivity());
                            if (uilApplication != null) {
                                uilApplication.initThird();
                            }
                            ShareMsg(data);
                        }
                    };
                    Private_popWindow privatePopWindow = new Private_popWindow(popItemClickListener,
                            getContext());
                    // The popup is shown 30 ms later, anchored below clAll.
                    binding.clAll.postDelayed(() -> privatePopWindow.showAsDropDown(binding.clAll), 30);
                } else {
                    ShareMsg(data);
                }
            }
        });

        binding.brvRecommend.setAdapter(adapter);

        binding.brvRecommend.setOnLoadMoreListener(true, 7, new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                int itemCount = adapter.getItemCount();
                // With no items there is no last id to read, so s_page is not advanced.
                if (itemCount <= 0) {
                    return;
                }
                // For example, with 20 items loaded, lastid becomes the id of item 19 and s_page
                // goes from 1 to 2 before the request.
                lastid = adapter.getData().get(itemCount - 1).getId();
                s_page++;
                loadData();
            }
        });
    }

    private void loadData() {
        NetThread pthread = new NetThread(myHandler);
        // The 2 here is the what value myHandler routes to getJson; the page and the current
        // user's token go with it.
        pthread.SetPublicTestHotThread(2, s_page, DataHelper.getInstance().getUserinfo().getToken());
        pthread.start();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void getJson(String ret) {
        // Null, empty or non-200 replies leave the list, s_page and the load-more footer
        // untouched.
        if (ret != null && !"".equals(ret)) {
            int code = GsonCodeUtil.getInstance().parseCode(ret);
            if (code == 200) {
                try {
                    // GsonTypeAdapterFactory is registered so PublicTestHotThreadData is parsed
                    // with the project's custom adapters.
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                    PublicTestHotThreadData data = gson.fromJson(ret, PublicTestHotThreadData.class);
                    if (data != null) {
                        // Page 1 replaces everything; an empty first page hides the list and shows
                        // the empty view instead.
                        if (s_page == 1) {
                            //刷新
                            if (data.getData() != null && data.getData().size() > 0) {
                                adapter.clear();
                                adapter.setNewData(data.getData());
                                binding.brvRecommend.setVisibility(View.VISIBLE);
                                binding.llEmpty.setVisibility(View.GONE);
                            } else {
                                binding.brvRecommend.setVisibility(View.GONE);
                                binding.llEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //加载更多
                            binding.brvRecommend.setVisibility(View.VISIBLE);
                            binding.llEmpty.setVisibility(View.GONE);
                            // Items are appended to the adapter's own list and the whole list is
                            // redrawn; an empty later page calls loadMoreEnd on the list instead
                            // of loadMoreComplete.
                            if (data.getData() != null && data.getData().size() > 0) {
                                adapter.getData().addAll(data.getData());
                                adapter.notifyDataSetChanged();
                                if (binding.brvRecommend != null) {
                                    binding.brvRecommend.loadMoreComplete();
                                }
                            } else {
                                binding.brvRecommend.loadMoreEnd();
                            }
                        }
                    } else {
                        // A null parse result or any exception counts as a failed page.
                        loadMoreFail();
                    }
                } catch (Exception e) {
                    loadMoreFail();
                }
            }
        }
    }

    /**
     * Rolls s_page back so the next load-more asks for the same page again, e.g. a failed page 3
     * sets s_page to 2 and the next scroll raises it to 3 again; page 1 stays at 1.
     */
    private void loadMoreFail() {
        if (s_page > 1) {
            s_page--;
        } else {
            s_page = 1;
        }

        if (binding.brvRecommend != null) {
            binding.brvRecommend.loadMoreFail();
        }
    }

    private void NetSendDing(String id, String type) {
        NetThread pthread = new NetThread(myHandler);
        // Uses message code 17, so the reply reaches RetSendComment; the comment id and its status
        // are passed through unchanged.
        pthread.SetPostParamByFeedearnCommentOper(17, DataHelper.getInstance()
                .getUserinfo().getToken(), "3", id, type, "");
        //开启线程
        pthread.start();
    }

    /**
     * 分享
     */
    private void ShareMsg(ThreadInfoData data) {
        // A null thread opens no sheet at all.
        if (data == null) {
            return;
        }
        final ShareDialog shareDialog = new ShareDialog(getActivity(), R.style.BottomSheetEdit);
        // The thread's HTML content is reduced to plain text for the share body.
        String content = String.valueOf(Html.fromHtml(data.getContent()));
        // Type "2" shares under the thread's own title; type "1" uses a fixed app title; for any
        // other type no share message is set, yet the sheet is still configured and shown.
        if ("2".equals(data.getType())) {
            String path = "";
            // setImgType(0) marks path as the first picture of the thread. Otherwise no path is
            // passed and setImgType(1) makes the sheet use the launcher icon.
            if (data.getTopimg() != null && data.getTopimg().getTotal() > 0) {
                //取第一张图片
                path = data.getTopimg().getPics().get(0);

                shareDialog.setImgType(0);
            } else {

                //直接用缺省图作为分享图
                shareDialog.setImgType(1);
            }

            String url = UtilURL.getContentShareUrl(data.getId(), data.getType());

            shareDialog.setShareMsg(data.getTitle(), content, path, url, "", "");
        } else if ("1".equals(data.getType())) {
            String path = "";
            if (data.getTopimg() != null && data.getTopimg().getTotal() > 0) {
                //取第一张图片
                path = data.getTopimg().getPics().get(0);

                shareDialog.setImgType(0);
            } else {

                //直接用缺省图作为分享图
                shareDialog.setImgType(1);
            }

            // Type "1" threads use this fixed app slogan as the share title instead of a thread
            // title.
            String title = "猫修app 让游戏更简单";

            String url = UtilURL.getContentShareUrl(data.getId(), data.getType());

            shareDialog.setShareMsg(title, content, path, url, "", "");
        }

        shareDialog.setType(3);
        shareDialog.shareMsg();

        if ("1".equals(data.getType())) {

        } else if ("2".equals(data.getType())) {

        }
        // Of the sheet's callbacks, only collect, report, copy-URL and blacklist act; each
        // dismisses the sheet, and blacklist also shows a success toast first.
        shareDialog.setClickListener(new ShareDialog.ClickListener() {
            @Override
            public void clickShareType(int shareType) {

            }

            @Override
            public void clickShareFriend() {

            }

            @Override
            public void clickPic() {

            }

            @Override
            public void clickSaveImg() {

            }

            @Override
            public void clickEdit() {

            }

            @Override
            public void clickDelete(int postion) {

            }

            @Override
            public void clickCollect() {
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
            }

            @Override
            public void clickReport() {
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
            }

            @Override
            public void clickCopyUrl() {
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
            }

            @Override
            public void clickBlackList() {
                GlobalToast.showToastShort("加入黑名单成功");
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
            }

            @Override
            public void shareResult() {

            }
        });

        shareDialog.show();
    }


    /**
     * Code 200 shows the reply's data field as a toast, any other code shows its msg field;
     * replies that cannot be parsed only print a stack trace and show nothing.
     */
    private void RetSendComment(String json) {
        JSONObject dataJson2 = null;
        try {
            dataJson2 = new JSONObject(json);
            int retcode = dataJson2.getInt("code");
            String res = "";
            if (retcode == 200) {
                res = dataJson2.getString("data");
            } else {
                res = dataJson2.getString("msg");
            }
            GlobalToast.showToastShort(res);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 确认协议后打开登录
     */
    private void getProtocolLogin() {
        // Same consent flow as sharing, except that consent leads to the login screen with request
        // code 100, which onActivityResult answers with a reload.
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener popItemClickListener = position -> {
                if (position != 0) {
                    DataHelper.getInstance().saveProtocol(true);

                    App uilApplication = ApplicationUtil.getUILApplication(getContext());
                    if (uilApplication != null) {
                        uilApplication.initThird();
                    }
                    Intent intent = new Intent(getContext(), AppLoginActivity.class);
                    startActivityForResult(intent, 100);
                }
            };
            Private_popWindow privatePopWindow = new Private_popWindow(popItemClickListener,
                    getContext());
            binding.clAll.postDelayed(() -> privatePopWindow.showAsDropDown(binding.clAll), 30);
        } else {
            Intent intent = new Intent(getContext(), AppLoginActivity.class);
            startActivityForResult(intent, 100);
        }
    }

    @Subscribe
    public void onTabSelectedEvent(TabSelectedEvent event) {
        // Only tab 0 reloads; lastid is reset but s_page keeps its value, so the request uses the
        // current page.
        switch (event.position) {
            case 0:
                lastid = "0";
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so the next onCreateView can register again
        // without a duplicate subscription.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // A null user info or an empty token means login did not complete, so nothing is
                // reloaded.
                if (DataHelper.getInstance().getUserinfo() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    lastid = "0";
                    loadData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This and the following lifecycle overrides only forward the fragment's visibility
        // changes to ThinkingData's fragment tracking after the normal superclass call.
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
