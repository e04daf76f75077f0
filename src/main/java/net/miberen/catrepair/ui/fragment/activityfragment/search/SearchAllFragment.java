/*
 * Shows combined search results: a horizontal row of games, up to three users and a paged list of
 * posts, all filled from one search-response JSON. The first response comes from the fragment
 * arguments and is parsed at the end of initView. changeKeyword swaps in a new response and
 * restarts at page 1. Scrolling the post list fetches later pages on a NetThread, whose replies go
 * through myHandler to parseJson, and s_page decides whether a reply replaces every section or
 * only appends posts. Follow and like requests also report back through myHandler by message code
 * and show the server's text as a toast.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.renlaria.fragmentation.SupportFragment;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.InterestlistAdapter;
import net.miberen.catrepair.adapter.SearchGameListAdapter;
import net.miberen.catrepair.adapter.SearchUserListAdapter;
import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.data.UserInfoData;
import net.miberen.catrepair.data.search.SearchAllListData;
import net.miberen.catrepair.data.topic.TopicData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentSearchallBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.activity.SearchActivity;
import net.miberen.catrepair.ui.activity.TopicInnerActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.GlideRoundTransform;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.ShareDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchAllFragment extends SupportFragment {
    /**
     * Bundle keys read in onCreateView for the keyword, the first response JSON and the open type.
     */
    private static final String ARG_KEYWORD = "arg_keyword";
    private static final String ARG_JSON = "arg_json";
    private static final String ARG_OPENTYPE = "arg_opentype";
    private FragmentSearchallBinding binding;
    /**
     * Current result page: 1 makes parseJson replace the game, user and post sections, above 1
     * makes it only append posts. Load-more raises it and changeKeyword resets it.
     */
    private int s_page = 1;
    // Raised on every keyword change, so replies to requests sent for an earlier keyword are dropped.
    private int searchGeneration = 0;
    private String keyword="";
    private String json="";
    /**
     * Sent as the list type of each page request: "all" after a keyword change, then "1" once
     * load-more has run.
     */
    private String type="all";//动态列表类型
    /**
     * "2" makes every statistics call report the channel "游戏"; any other value reports "首页".
     */
    private String openType="1";//打开类型未首页或者游戏转区

    /**
     * Follow action of the latest follow request, stored before sending so RetSendFocusComment can
     * tell follow from unfollow; a second click before the reply overwrites it.
     */
    private String action;
    /**
     * Row index of the latest follow request, read by RetSendFocusComment to update that user row.
     */
    private int actposition;
    private SearchGameListAdapter  gameListAdapter;
    private InterestlistAdapter adapter;
    private SearchUserListAdapter userAdapter;

    /**
     * Routes network replies by message code: 1000 is a search page for parseJson, 17 a like reply
     * for RetSendComment, 101 a follow reply for RetSendFocusComment, and 0 reads the payload but
     * does nothing with it. It returns at once when the activity is missing, finishing or
     * destroyed, so no view is touched after teardown.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msgg) {
            if(getActivity()==null||getActivity().isFinishing()||getActivity().isDestroyed()){
                return;
            }
            Bundle data;
            String val;
            switch (msgg.what) {
                case 0:
                    data = msgg.getData();
                    val = data.getString("json");
                    break;
                case 1000:
                    data = msgg.getData();
                    val = data.getString("json");
                    parseJson(val);
                    break;
                case 17:
                    data = msgg.getData();
                    val = data.getString("json");
                    RetSendComment(val);
                    break;
                case 101:
                    data = msgg.getData();
                    val = data.getString("json");
                    RetSendFocusComment(val);
                default:
                    break;
            }
            super.handleMessage(msgg);
        }
    };

    public static SearchAllFragment newInstance() {
        Bundle args = new Bundle();
        SearchAllFragment fragment = new SearchAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before initView because initView ends by parsing the argument JSON.
        binding=FragmentSearchallBinding.inflate(inflater,container,false);
        keyword=getArguments().getString(ARG_KEYWORD);
        json=getArguments().getString(ARG_JSON);
        openType=getArguments().getString(ARG_OPENTYPE);

        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Game row layout that refuses vertical scrolling, so vertical drags are left to the
        // enclosing scroll view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvGameList.setLayoutManager(linearLayoutManager);
        // Adds the spacing decoration only once, so running initView again on the same
        // RecyclerView does not stack a second gap.
        if (binding.rvGameList.getItemDecorationCount() == 0) {
            binding.rvGameList.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(context, 10);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Gives every item except the last a 10dp right gap: with 4 games, positions 0
                    // to 2 get the gap and position 3 does not. A view with no layout position
                    // gets no offset.
                    final int itemCount = state.getItemCount() - 1;
                    int itemPosition = parent.getChildLayoutPosition(view);
                    if (itemPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (itemPosition != itemCount) {
                        outRect.right = space;
                    }
                }
            });
        }
        gameListAdapter = new SearchGameListAdapter(getContext());

        gameListAdapter.setListener(new SearchGameListAdapter.ClickListener() {
            @Override
            public void clickItem(String gameJson, String gameName) {
                Intent i = new Intent();

                i.putExtra("json", gameJson);
                i.setClass(context, AppXsActivity.class);
                i.putExtra("isorigin", 0);
                i.putExtra("statisticsaction", 2);
                i.putExtra("statisticsad", "0");
                i.putExtra("statisticschannel", "游戏");
                i.putExtra("statisticstab", gameName);
                startActivity(i);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("search", "搜索跳转游戏", gameName);

                if ("2".equals(openType)) {
                    GlobalStatistics.SendStatisticsInfo(2, "游戏", "游戏", gameName, "0", 0);
                } else {
                    GlobalStatistics.SendStatisticsInfo(2, "首页", "游戏", gameName, "0", 0);
                }
            }
        });

        binding.rvGameList.setAdapter(gameListAdapter);
        LinearLayoutManager linearUserLayoutManager = new LinearLayoutManager(getActivity());
        linearUserLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The user list keeps up to 20 off-screen rows and enables high-quality drawing cache.
        binding.brvUserList.setItemViewCacheSize(20);
        binding.brvUserList.setDrawingCacheEnabled(true);
        binding.brvUserList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvUserList.setLayoutManager(linearUserLayoutManager);

        userAdapter = new SearchUserListAdapter(getContext());

        userAdapter.setListener(new SearchUserListAdapter.OnItemClickListener() {
            @Override
            public void itemClick(String id) {
                Intent intent = new Intent(getActivity(), OtherPersonalHomepageActivity.class);
                intent.putExtra("arg_id", id);
                startActivity(intent);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("search", "搜索跳转用户", id);
                if ("2".equals(openType)) {
                    GlobalStatistics.SendStatisticsInfo(2, "游戏", "用户", id, "0", 0);
                } else {
                    GlobalStatistics.SendStatisticsInfo(2, "首页", "用户", id, "0", 0);
                }
            }

            @Override
            public void collectUser(String id, String action, int pos) {
                if (DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    SearchAllFragment.this.action = action;
                    SearchAllFragment.this.actposition = pos;
                    NetSendFocus(id, action);
                } else {
                    getProtocolLogin();
                }
            }

            @Override
            public void OpenPost(String json, String type, int pos) {

            }
        });

        binding.brvUserList.setAdapter(userAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        binding.snrRecyclerView.setItemViewCacheSize(20);
        binding.snrRecyclerView.setDrawingCacheEnabled(true);
        binding.snrRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.snrRecyclerView.setLayoutManager(linearLayoutManager1);
        adapter = new InterestlistAdapter(getContext());

        adapter.setListener(new InterestlistAdapter.OnItemClickListener() {
            @Override
            public void OpenPost(String json, String type, int pos) {
                Intent i = new Intent();
                i.putExtra("json", json);
                i.putExtra("type", type);
                i.setClass(getContext(), AppContentActivity.class);
                // Started from the activity rather than the fragment, so the result with request
                // code 101 goes to the activity's onActivityResult.
                getActivity().startActivityForResult(i, 101);
                if ("1".equals(type)) {
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("search", "搜索跳转动态", json);
                } else if ("2".equals(type)) {
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("search", "搜索跳转文章", json);
                }
                if ("2".equals(openType)) {
                    GlobalStatistics.SendStatisticsInfo(2, "游戏", "动态", json, "0", 0);
                } else {
                    GlobalStatistics.SendStatisticsInfo(2, "首页", "动态", json, "0", 0);
                }
            }

            @Override
            public void OpenZone(String jsonstring, String forumjsonstring, String selectIndex, String from) {

            }

            @Override
            public void ClickUser(String id) {
                Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                intent.putExtra("arg_id", id);
                startActivity(intent);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("search", "搜索跳转用户", id);
                if ("2".equals(openType)) {
                    GlobalStatistics.SendStatisticsInfo(2, "游戏", "用户", id, "0", 0);
                } else {
                    GlobalStatistics.SendStatisticsInfo(2, "首页", "用户", id, "0", 0);
                }
            }

            @Override
            public void OpenInfocenter(String id, String inCode, String blkCode, String type) {

            }

            // Passes blkCode and type as NetSendDing's two arguments; pos and inCode are not used.
            @Override
            public void PraiseClick(int pos, String inCode, String blkCode, String type) {
                NetSendDing(blkCode, type);
            }

            @Override
            public void SharePost(String threadid, String title, String typeid) {

            }

            @Override
            public void login() {
                getProtocolLogin();
            }

            @Override
            public void clickShare(ThreadInfoData share) {
                ShareMsg(share);
            }

            @Override
            public void clickTopic(TopicData topic) {
                if (topic != null) {
                    Intent intent = new Intent(getContext(), TopicInnerActivity.class);
                    intent.putExtra("arg_id", topic.getId());
                    startActivity(intent);
                }
            }

            @Override
            public void clickGame(String jsonString) {
                Intent intent = new Intent();
                intent.putExtra("json", jsonString);
                intent.setClass(getContext(), AppXsActivity.class);
                // Started from the fragment with request code 1, unlike OpenPost, which starts its
                // activity from the host.
                startActivityForResult(intent, 1);
            }
        });

        binding.snrRecyclerView.setAdapter(adapter);

        // Does nothing while the post list is empty. Otherwise it raises the page and switches the
        // list type to "1" before requesting, so the reply is treated as an append page.
        binding.snrRecyclerView.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (adapter.getItemCount() <= 0) {
                    return;
                }
                s_page++;
                type="1";
                getMoreSearchList(type);
            }
        }, 10);

        // Parses the argument JSON as page 1, since s_page starts at 1.
        parseJson(json);

    }

    private void getMoreSearchList(String type){
        // Captures the keyword generation at send time. The wrapping handler forwards the reply
        // only if the generation is unchanged, so a late page for an old keyword is never appended
        // to a new keyword's list. For example, a page-2 request sent at generation 0 whose reply
        // arrives after changeKeyword raised it to 1 is dropped.
        final int generation = searchGeneration;
        NetThread thread_UpdateList = new NetThread(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (generation == searchGeneration) {
                    myHandler.handleMessage(msg);
                }
            }
        });
        // Request code 1000 makes myHandler pass the reply to parseJson. s_page has already been
        // raised by the caller.
        thread_UpdateList.SetParamByAllSearch(1000,s_page,DataHelper.getInstance().getUserinfo().getToken(),type,keyword);
        thread_UpdateList.start();
    }

    /**
     * Acts only on non-empty JSON whose code, read by GsonCodeUtil, is 200. Any exception is
     * swallowed, so a malformed reply leaves every list as it was.
     */
    private void parseJson(String json) {
        try {
            if (json != null && !"".equals(json)) {
                int ret = GsonCodeUtil.getInstance().parseCode(json);
                if (ret == 200) {
                    Gson gson = new Gson();
                    SearchAllListData searchListData = gson.fromJson(json, SearchAllListData.class);
                    if (searchListData != null && searchListData.getData() != null) {
                        // Games are replaced only on the first page and hidden when that page has
                        // none.
                        if (s_page == 1) {
                            //游戏列表
                            if (searchListData.getData().getGameInfo() != null && searchListData.getData().getGameInfo().size() > 0) {
                                binding.rvGameList.setVisibility(View.VISIBLE);
                                gameListAdapter.setGameInfo(searchListData.getData().getGameInfo());
                                gameListAdapter.notifyDataSetChanged();
                            } else {
                                binding.rvGameList.setVisibility(View.GONE);
                            }
                        }
                        //用户列表只取前三个数据，如果是下一页的话就不加载用户列表
                        if (s_page==1) {
                            //用户列表
                            if (searchListData.getData().getUserInfo() != null && searchListData.getData().getUserInfo().size() > 0) {
                                // Copies at most the first three users: a page with 5 users keeps
                                // indexes 0, 1 and 2, and one with 2 keeps both.
                                List<UserInfoData> userInfoDataList=new ArrayList<>();
                                int userLength=searchListData.getData().getUserInfo().size();
                                for (int i=0;i<userLength;i++){
                                    if (i<3){
                                        userInfoDataList.add(searchListData.getData().getUserInfo().get(i));
                                    }
                                }
                                binding.brvUserList.setVisibility(View.VISIBLE);
                                userAdapter.setNewData(userInfoDataList);
                            } else {
                                binding.brvUserList.setVisibility(View.GONE);
                            }
                        }
                        //动态列表
                        if (searchListData.getData().getThreadInfo() != null && searchListData.getData().getThreadInfo().size() > 0) {
                            // A later page appends its posts and ends the load-more spinner; the
                            // first page replaces the list.
                            if (s_page > 1) {
                                adapter.addData(searchListData.getData().getThreadInfo());
                                if (binding.snrRecyclerView != null) {
                                    binding.snrRecyclerView.loadMoreComplete();
                                }
                            } else {
                                adapter.setNewData(searchListData.getData().getThreadInfo());
                            }
                            binding.snrRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            // An empty later page tells the list there is nothing more to load; an
                            // empty first page hides the post list.
                            if (s_page > 1) {
                                if (binding.snrRecyclerView != null) {
                                    binding.snrRecyclerView.loadMoreEnd();
                                }
                            } else {
                                binding.snrRecyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) { }
    }

    /**
     * Resets the page and raises the generation before parsing. That way the new JSON is handled
     * as page 1, and any page request still in flight for the old keyword is dropped on arrival.
     * It then scrolls back to the top. It relies on binding, so it must run after onCreateView.
     */
    public void changeKeyword(String keyword,String json){
        s_page=1;
        searchGeneration++;
        this.keyword=keyword;
        this.json=json;
        type="all";
        parseJson(json);
        binding.lineScroll.scrollTo(0, 0);
    }

    /**
     * Loads an image with a 10-unit rounded-corner transform, high priority, no animation and no
     * disk cache, using the error icon as both placeholder and failure image.
     */
    private void SetPicParams(String url, ImageView img){
        GlideRoundTransform g = new GlideRoundTransform(context, 10);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(g).error(R.mipmap.ic_error);
        Glide.with(context)
                .load(url)
                .apply(options).into(img);
    }

    /**
     * Loads an avatar cropped to a circle.
     */
    private void SetRoundHeadIcon(String url, ImageView header) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(header);
    }

    /**
     * Sends a follow or unfollow POST with category "6". The reply arrives at myHandler with code
     * 101.
     */
    private void NetSendFocus(String userid, String action) {

        NetThread thread_sendcommentdo = new NetThread(myHandler);
        thread_sendcommentdo.SetPostParamByUserCollectOper(101,
                DataHelper.getInstance().getUserinfo().getToken(),
                "6",
                userid,
                action, "");
        thread_sendcommentdo.start();
    }

    /**
     * On code 200, shows the server's "data" text, and when the list is large enough sets the
     * stored row's follow flag: false for action "0", true for anything else. It then refreshes
     * that row and passes the result to the host SearchActivity through updateUser. On any other
     * code it shows "msg". A host that is not a SearchActivity makes the cast throw, which the
     * final catch absorbs after the row is already updated.
     */
    private void RetSendFocusComment(String val) {
        if(getActivity()==null||getActivity().isFinishing()){
            return;
        }
        try {
            String msg="";
            JSONObject jsonObject1;
            jsonObject1 = new JSONObject(val);
            if (jsonObject1.getInt("code") == 200) {
                boolean isfollow = true;
                msg=jsonObject1.getString("data");
                if (userAdapter != null) {
                    if (userAdapter.getData().size() >= actposition) {
                        if (action.equals("0")) {
                            isfollow = false;
                            userAdapter.getData().get(actposition).setIsfollow(false);
                        } else {
                            isfollow = true;
                            userAdapter.getData().get(actposition).setIsfollow(true);
                        }

                        if (userAdapter != null) {
                            userAdapter.notifyItemChanged(actposition);
                        }
                        SearchActivity activity = (SearchActivity) getActivity();
                        if (activity != null) {
                            activity.updateUser(2, isfollow, actposition);
                        }
                    }
                }
            }else
            {
                msg=jsonObject1.getString("msg");

            }
            Toast toast1 = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            toast1.show();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a like POST with operation "3". The reply arrives at myHandler with code 17.
     */
    private void NetSendDing(String inCode, String blkCode) {

        NetThread thread_sendcommentdo = new NetThread(myHandler);
        thread_sendcommentdo.SetPostParamByFeedearnCommentOper(17, DataHelper.getInstance().getUserinfo().getToken(), "3",
                inCode,
                blkCode, "");
        thread_sendcommentdo.start();

    }

    /**
     * Shows the server's "data" text on code 200 and "msg" otherwise; a reply that is not JSON
     * only prints a stack trace.
     */
    private void RetSendComment(String val) {
        String msg="";
        try {
            JSONObject jsonObject1;

            jsonObject1 = new JSONObject(val);
            if (jsonObject1.getInt("code") == 200) {
                msg=jsonObject1.getString("data");
            }else
            {
                msg=jsonObject1.getString("msg");

            }
            Toast toast1 = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            toast1.show();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * If the privacy protocol has not been accepted, shows a popup first. Choice 0 leaves
     * everything unchanged; any other choice saves acceptance, calls initThird on the application
     * and opens login. With the protocol already accepted, login opens directly.
     */
    private void getProtocolLogin() {

        if (!DataHelper.getInstance().getProtocol()) {

            // 实例化popwindow
            Private_popWindow.OnItemClickListener listener = new Private_popWindow.OnItemClickListener() {
                @Override
                public void OnClick(int position) {
                    if (position == 0) {
                        //否，直接返回
                    } else {
                        // 此处写登录事件
                        DataHelper.getInstance().saveProtocol(true);
                        App uiapp = ApplicationUtil.getUILApplication(getActivity());
                        if (uiapp != null) {
                            uiapp.initThird();
                        }

                        Intent login = new Intent();
                        login.setClass(getContext(), AppLoginActivity.class);
                        startActivity(login);
                    }
                }
            };
            Private_popWindow pp = new Private_popWindow(listener, getContext());
            // The popup is shown 30 ms later through a post on clAll, anchored below that view.
            binding.clAll.postDelayed(() -> pp.showAsDropDown(binding.clAll), 30L);
        } else {
            Intent login = new Intent();
            login.setClass(getContext(), AppLoginActivity.class);
            startActivity(login);
        }

    }

    private void ShareMsg(ThreadInfoData data) {
        // Uses the first top image when the post has one, otherwise an empty string.
        String img = data.getTopimg() != null && data.getTopimg().getTotal() > 0 ? data.getTopimg().getPics().get(0) : "";
        ShareDialog.showPost(getActivity(), binding.clAll, data.getId(), data.getType(), data.getTitle(), data.getContent(), img);
    }

    /**
     * Lets the host apply a follow change made elsewhere; an index at or past the list size is
     * ignored.
     */
    public void updateUserList(boolean isfollow, int actionposition) {
        if (userAdapter != null && userAdapter.getData() != null && userAdapter.getData().size() > actionposition) {
            userAdapter.getData().get(actionposition).setIsfollow(isfollow);
            userAdapter.notifyItemChanged(actionposition);
        }
    }

    /**
     * Scrolls the outer container back to the top, skipped when the binding has no scroll view.
     */
    public void scorllToTop(){
        if (binding.lineScroll!=null){
            binding.lineScroll.scrollTo(0, 0);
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
