/*
 * Shows dynamic-post search results for a keyword in a paged vertical list and handles taps on
 * them. onCreateView reads the keyword and open type from the arguments, then initView builds the
 * list and requests page 1. NetThread replies arrive on myHandler, which sends list replies (what
 * 1000) to parseJson and praise replies (what 17) to RetSendComment. s_page is shared state:
 * load-more raises it before a request, loadMoreFail lowers it again, and changeKeyword resets it
 * to 1. Taps on items open other screens, send analytics, start a praise request, open the share
 * dialog or lead to login.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.search;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renlaria.fragmentation.SupportFragment;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.adapter.InterestlistAdapter;
import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.data.search.SearchAllListData;
import net.miberen.catrepair.data.topic.TopicData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentSearchdynamicBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.activity.TopicInnerActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.ShareDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchDynamicFragment extends SupportFragment {

    private static final String ARG_KEYWORD = "arg_keyword";
    private static final String ARG_OPENTYPE = "arg_opentype";
    private FragmentSearchdynamicBinding binding;
    private InterestlistAdapter adapter;
    /**
     * Page sent with each list request; parseJson compares it with 1 to choose between replacing
     * the list and appending to it.
     */
    private int s_page=1;//浏览页码
    private String keyword="";//关键字
    /**
     * Compared only with "2" in OpenPost, to choose which channel the statistics report.
     */
    private String openType="1";
    public static SearchDynamicFragment newInstance() {

        Bundle args = new Bundle();

        SearchDynamicFragment fragment = new SearchDynamicFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchdynamicBinding.inflate(inflater,container,false);
        // Both values come from the arguments Bundle, so initView, which needs the keyword for the
        // first request, must run after these reads.
        keyword = getArguments().getString(ARG_KEYWORD);
        openType = getArguments().getString(ARG_OPENTYPE);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        LinearLayoutManager _LinearLayoutManager =new LinearLayoutManager(getActivity());
        _LinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.brvDynamicList.setItemViewCacheSize(20);
        binding.brvDynamicList.setDrawingCacheEnabled(true);
        binding.brvDynamicList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvDynamicList.setLayoutManager(_LinearLayoutManager);
        // Guarded so that a second onCreateView on the same RecyclerView does not stack another
        // spacing decoration.
        if (binding.brvDynamicList.getItemDecorationCount() == 0) {
            binding.brvDynamicList.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(context, 10);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Every item except the last gets a 10dp bottom gap; with 5 items, maxP is 4,
                    // so positions 0 to 3 get the gap and position 4 does not.
                    int maxP = state.getItemCount() - 1;
                    int pos = parent.getChildLayoutPosition(view);
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    //除了最后一条，都加底部间距
                    if ((pos != maxP)) {
                        outRect.bottom = space;
                    }
                }
            });
        }
        // The listener below turns adapter events into navigation, analytics, praise requests,
        // sharing or login.
        adapter = new InterestlistAdapter(getContext());
        adapter.setListener(new InterestlistAdapter.OnItemClickListener() {
            public void clickTopic(TopicData data) {
                if (data != null) {
                    Intent intent = new Intent(getContext(), TopicInnerActivity.class);
                    intent.putExtra("arg_id", data.getId());
                    startActivity(intent);
                }
            }
            // Started for a result with request code 1, which the fragment itself receives.
            public void clickGame(String gameid) {
                Intent intent = new Intent();
                intent.putExtra("json", gameid);
                intent.setClass(getContext(), AppXsActivity.class);
                startActivityForResult(intent, 1);
            }
            public void clickShare(ThreadInfoData data) {
                ShareMsg(data);
            }
            public void ClickUser(String id) {
                Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                intent.putExtra("arg_id", id);
                startActivity(intent);
            }

            // Fired by the adapter when an action needs a logged-in user.
            public void login() {
                getProtocolLogin();
            }

            @Override
            public void OpenPost(String id, String type, int POSITION) {
                Intent intent = new Intent();
                intent.putExtra("json",id);
                intent.putExtra("type", type);
                intent.setClass(getContext(), AppContentActivity.class);
                // Started through the host activity with request code 101, so the result goes to
                // the activity and not to this fragment.
                getActivity().startActivityForResult(intent,101);

                // Type "1" is logged as a jump to a dynamic post and "2" as a jump to an article;
                // any other type sends no event.
                if("1".equals(type)){
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("search","搜索跳转动态",id);
                }else if("2".equals(type)){
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("search","搜索跳转文章",id);
                }
                // Open type "2" reports the game channel; every other value, null included,
                // reports the home channel.
                if("2".equals(openType)){
                    GlobalStatistics.SendStatisticsInfo(2,"游戏","动态",id,"0",0);
                }else{
                    GlobalStatistics.SendStatisticsInfo(2,"首页","动态",id,"0",0);
                }
            }

            @Override
            public void PraiseClick(int POSITION,String id, String objectType, String zantype) {
                // The object type and praise type are passed on as NetSendDing's two arguments,
                // and the reply comes back as what 17.
                NetSendDing(objectType, zantype);
            }

            @Override
            public void SharePost(String id, String sharetitle, String sharecontent) {

            }

            @Override
            public void OpenInfocenter(String sharepicurl, String sharetitle, String sharecontent, String url) {

            }

            @Override
            public void OpenZone(String sharepicurl, String sharetitle, String sharecontent, String url) {

            }
        });
        binding.brvDynamicList.setAdapter(adapter);
        binding.brvDynamicList.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // An empty list never asks for more, so s_page stays at 1 until page 1 has shown
                // data.
                if (adapter.getItemCount() <= 0) {
                    return;
                }
                s_page++;
                getDynamicList();
            }
        }, 10);
        // First request for page 1; its reply arrives later through myHandler.
        getDynamicList();
    }

    /**
     * Receives NetThread replies on the thread the Handler was created on, so parseJson and
     * RetSendComment can update views.
     */
    Handler myHandler =new Handler(){
        public void handleMessage(Message msg){
            // Drops replies that arrive after the host activity is gone or finishing, so no views
            // or Toasts are touched then.
            if (getActivity() == null || getActivity().isFinishing()
                    || getActivity().isDestroyed()) {
                return;
            }
            switch(msg.what){
                case 17://点赞返回
                    String sendcomment = msg.getData().getString("json");
                    RetSendComment(sendcomment);
                    break;
                case 1000:
                    String json = msg.getData().getString("json");
                    parseJson(json);
                    break;
                // The payload is read and discarded; nothing is shown for this code.
                case 0:
                    msg.getData().getString("json");
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * An empty reply or a code other than 200 counts as a failed load; a body with no data is
     * ignored without changing the list or s_page.
     */
    private void parseJson(String json) {
        if(json==null||"".equals(json)){
            loadMoreFail();
            return;
        }
        if(GsonCodeUtil.getInstance().parseCode(json)!=200){
            loadMoreFail();
            return;
        }
        SearchAllListData s=new Gson().fromJson(json, SearchAllListData.class);
        if(s==null||s.getData()==null){
            return;
        }
        // Later pages append, or end load-more when empty; page 1 replaces the data, or swaps the
        // list for the empty view when it has no items.
        if(s_page>1){
            if(s.getData().getThreadInfo().size()==0){
                binding.brvDynamicList.loadMoreEnd();
            }else{
                adapter.addData(s.getData().getThreadInfo());

                if(binding.brvDynamicList!=null){
                    binding.brvDynamicList.loadMoreComplete();
                }
            }
        }else{
            if(s.getData().getThreadInfo().size()==0){
                binding.llEmpty.setVisibility(View.VISIBLE);
                binding.brvDynamicList.setVisibility(View.GONE);
            }else{
                binding.llEmpty.setVisibility(View.GONE);
                binding.brvDynamicList.setVisibility(View.VISIBLE);
                adapter.setNewData(s.getData().getThreadInfo());
            }
        }
    }

    /**
     * Builds an operation request with action "3" tagged 17, so myHandler passes the reply to
     * RetSendComment.
     */
    private void NetSendDing(String id, String objectType) {
        NetThread t = new NetThread(myHandler);
        t.SetPostParamByFeedearnCommentOper(17,
                DataHelper.getInstance().getUserinfo().getToken(),
                "3",
                id,
                objectType,
                "");
        t.start();
    }
    /**
     * Toasts the "data" string when code is 200, otherwise the "msg" string; malformed JSON only
     * prints a stack trace.
     */
    private void RetSendComment(String json) {
        try {
            JSONObject mjson = new JSONObject(json);
            String _ret = "";
            if (mjson.getInt("code") == 200) {
                _ret = mjson.getString("data");
            } else {
                _ret = mjson.getString("msg");
            }
            Toast.makeText(getContext(),_ret,Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Lowers the page so that the next load-more asks for the same page again: a failure on page 3
     * sets s_page to 2, and the retry raises it back to 3.
     */
    private void loadMoreFail(){
        if(s_page>1){
            s_page--;
        }
        if(binding.brvDynamicList!=null){
            binding.brvDynamicList.loadMoreFail();
        }
    }
    /**
     * Search type "1" with the current page and keyword; the reply comes back tagged 1000.
     */
    private void getDynamicList() {
        NetThread t = new NetThread(myHandler);
        t.SetParamByAllSearch(1000, s_page, DataHelper.getInstance().getUserinfo().getToken(),"1",keyword);
        t.start();
    }
    //刷新关键字
    public void changeKeyword(String keyword){
        // Reset first so that parseJson treats the reply as page 1 and replaces the old results.
        s_page=1;
        this.keyword=keyword;
        getDynamicList();
        // Scroll only when items are shown; the new results replace them when the reply arrives.
        if(adapter!=null&&adapter.getItemCount()>0){
            binding.brvDynamicList.scrollToPosition(0);
        }
    }
    /**
     * Before the protocol is accepted, a popup comes first and login opens only after the user
     * accepts it; once accepted, login opens directly.
     */
    private void getProtocolLogin(){
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener listener = type -> {
                // A non-zero type counts as acceptance: it is saved, third-party setup runs on the
                // App, then login opens.
                if (type != 0) {
                    DataHelper.getInstance().saveProtocol(true);
                    App uilApplication = ApplicationUtil.getUILApplication(getActivity());
                    if (uilApplication != null) {
                        uilApplication.initThird();
                    }
                    Intent _LoginIntent = new Intent();
                    _LoginIntent.setClass(getContext(), AppLoginActivity.class);
                    startActivity(_LoginIntent);
                }
            };
            Private_popWindow over_popWindow = new Private_popWindow(listener, getContext());
            // The popup is shown 30ms later, anchored below the root layout.
            binding.clAll.postDelayed(() -> {
                over_popWindow.showAsDropDown(binding.clAll);
            },30);
        } else {
            Intent _LoginIntent = new Intent();
            _LoginIntent.setClass(getContext(), AppLoginActivity.class);
            startActivity(_LoginIntent);
        }
    }

    private void ShareMsg(ThreadInfoData data) {
        // Uses the first top image only when the image count is above zero; otherwise it passes an
        // empty string.
        String img = data.getTopimg() != null && data.getTopimg().getTotal() > 0 ? data.getTopimg().getPics().get(0) : "";
        ShareDialog.showPost(getActivity(), binding.clAll, data.getId(), data.getType(), data.getTitle(), data.getContent(), img);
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
