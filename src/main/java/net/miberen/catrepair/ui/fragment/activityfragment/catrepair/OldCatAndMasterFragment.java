/*
 * Shows a paged list for one of two catalogues, picked by the "type" argument ("1" or "2"), each
 * with its own adapter and list model. onCreateView reads the type, sets up the RecyclerView and
 * adapter, and requests the first page. Every request runs on a NetThread built with myHandler,
 * which sends list replies (what 1000) to getJson and collect replies (1, 2, 17) to
 * RetSendComment. s_page holds the paging state: load-more raises it and loadMoreFail lowers it
 * again. A collect tap stores the row index and action in fields so the later reply can update
 * that row.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.catrepair;

import android.app.Activity;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.gson.Gson;
import com.renlaria.fragmentation.SupportFragment;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.MasterIcosuAdapter;
import net.miberen.catrepair.adapter.OldCatChinesizationAdapter;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.catrepair.LmaoListData;
import net.miberen.catrepair.data.catrepair.YixiuListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentOldcatandmasterBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.Private_popWindow;

import org.json.JSONException;
import org.json.JSONObject;

public class OldCatAndMasterFragment extends SupportFragment {
    private static final String ARG_TYPE = "arg_type";
    private static final String ARG_JSON = "arg_json";

    private FragmentOldcatandmasterBinding binding;
    /**
     * onCreateView overwrites this default from the arguments. For any value other than "1" or
     * "2", no adapter is created and getJson and load-more do nothing.
     */
    private String type = "1";//1:老猫汉化 2:一修大师
    private String json = "";
    /**
     * One-based page index. When it is 1, getJson replaces the list. When it is above 1, getJson
     * appends to it.
     */
    private int s_page = 1;
    private OldCatChinesizationAdapter oldCatAdapter;
    private MasterIcosuAdapter masterAdapter;
    /**
     * Together with actions, this holds only the most recent collect tap. RetSendComment reads
     * both when the reply arrives, so a second tap before the first reply changes which row that
     * reply updates.
     */
    private int position;
    private String actions;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so list
     * and collect replies are handled on that thread.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Replies can arrive after the screen is closing. They are dropped here because every
            // branch touches views or adapters.
            if (getActivity() == null || getActivity().isFinishing()
                    || getActivity().isDestroyed())
                return;
            switch (msg.what) {
                case 0:
                    String json = msg.getData().getString("json");
                    break;
                // Replies with codes 1, 17 and 2 all go to the same collect handler, which reads
                // the shared position and actions fields.
                case 1:
                    String userJson = msg.getData().getString("json");
                    RetSendComment(userJson);
                    break;
                case 17:
                    String hopejson = msg.getData().getString("json");
                    RetSendComment(hopejson);
                    break;
                case 2:
                    String lovejson = msg.getData().getString("json");
                    RetSendComment(lovejson);
                    break;
                // 1000 is the code that getMoreList passes with its list request.
                case 1000:
                    String listJson = msg.getData().getString("json");
                    getJson(listJson);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Stores both values in the arguments bundle so they survive re-creation of the fragment. Only
     * ARG_TYPE is read back, in onCreateView.
     */
    public static OldCatAndMasterFragment newInstance(String type, String json) {
        OldCatAndMasterFragment fragment = new OldCatAndMasterFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TYPE, type);
        bundle.putString(ARG_JSON, json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOldcatandmasterBinding.inflate(inflater, container, false);
        // getArguments() is non-null only when the fragment was built through newInstance.
        type = getArguments().getString(ARG_TYPE);
        initView();
        // The first request uses the initial s_page of 1, so its reply replaces the list rather
        // than appending.
        getMoreList();
        return binding.getRoot();
    }

    private void initView() {
        binding.left.setOnClickListener(view -> {
            getActivity().finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        if ("1".equals(type)) {
            binding.tvTitle.setText("老猫汉化");
        } else if ("2".equals(type)) {
            binding.tvTitle.setText("一修大师");
        }
        // The decoration is added only when none is present, so the 12 dp spacing cannot stack if
        // this runs again on the same list.
        if (binding.brvList.getItemDecorationCount() == 0) {
            binding.brvList.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(context, 12);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Only the bottom is offset, so each row, including the last, gets a 12 dp gap
                    // below it and none above.
                    outRect.bottom = space;
                }
            });
        }
        binding.brvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // An empty adapter means the first page has not loaded yet, so load-more is ignored rather
        // than asking for page 2 early. Example: after page 1 arrives, a scroll raises s_page to 2
        // and requests page 2.
        binding.brvList.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if ("1".equals(type)) {
                    if (oldCatAdapter.getItemCount() <= 0) {
                        return;
                    }
                    s_page++;
                    getMoreList();
                } else if ("2".equals(type)) {
                    if (masterAdapter.getItemCount() <= 0) {
                        return;
                    }
                    s_page++;
                    getMoreList();
                }
            }
        });
        // Only the adapter matching the type is created and the other stays null. That is why
        // onActivityResult checks both for null.
        if ("1".equals(type)) {
            oldCatAdapter = new OldCatChinesizationAdapter(getContext());
            oldCatAdapter.setOldCatListener(new OldCatChinesizationAdapter.OldCatListener() {
                @Override
                public void clickItem(String id,String statistictag) {
                    //游戏详情
                    Intent intent = new Intent();
                    intent.putExtra("json", id);
                    intent.setClass(context, AppXsActivity.class);
                    intent.putExtra("isorigin", 0);
                    intent.putExtra("statisticsaction", 2);
                    intent.putExtra("statisticsad", "0");
                    intent.putExtra("statisticschannel", "游戏");
                    intent.putExtra("statisticstab", statistictag);
                    // Request code 101 is matched in onActivityResult, which redraws the list when
                    // the detail screen returns.
                    startActivityForResult(intent, 101);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page","最近更新进入的游戏名",statistictag);
                }

                @Override
                public void clickTag(String statistictag) {

                }

                //收藏
                @Override
                public void clickCollect(String id, String action, int pos,String statistictag) {
                    // A null or empty token means the user is not logged in. No request is sent,
                    // and the login or consent flow opens instead.
                    if (DataHelper.getInstance().getUserinfo()
                            .getToken() == null
                            || DataHelper.getInstance().getUserinfo()
                            .getToken().isEmpty()) {
                        getProtocolLogin();
                    } else {
                        // The index and action are saved before the request starts so
                        // RetSendComment can find the row when the reply arrives.
                        position = pos;
                        actions = action;
                        // Request kind 1 marks this catalogue. The 0/1 action is passed through as
                        // the last flag.
                        NetSendCollect(1, "1", id, action);
                        //收藏
                        if ("1".equals(action)) {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page","最近更新关注的游戏名",statistictag);
                        }
                        // Only when collecting (action "1") are the extra 8, 7 and 9 requests sent
                        // and the two CollectData records stored on the user info. Uncollecting
                        // sends just the request above.
                        if ("1".equals(action)) {
                            //用户收藏状态
                            CollectData collectdata = new CollectData();
                            collectdata.setType("8");
                            collectdata.setEntityid(id);
                            collectdata.setStatus(actions);
                            NetSendHope("8", id, action);
                            DataHelper.getInstance().getUserinfo()
                                    .setCollectData(collectdata);
                            ////////用户喜欢
                            CollectData likedata = new CollectData();
                            likedata.setType("7");
                            likedata.setEntityid(id);
                            likedata.setStatus(actions);
                            NetSendHope2("7", id, action);
                            DataHelper.getInstance().getUserinfo()
                                    .setCollectData(likedata);
                            // The update request always sends "1" as its action, whatever the
                            // tapped action was.
                            NetSendUPDATE("9", id, "1");
                        }
                    }
                }
            });
            binding.brvList.setAdapter(oldCatAdapter);
        } else if ("2".equals(type)) {
            masterAdapter = new MasterIcosuAdapter(getContext());
            masterAdapter.setMasterIcosuListener(new MasterIcosuAdapter.MasterIcosuListener() {
                @Override
                public void clickItem(String id,String statistictag) {
                    //游戏详情
                    Intent intent = new Intent();
                    intent.putExtra("json", id);
                    intent.setClass(context, AppXsActivity.class);
                    intent.putExtra("isorigin", 0);
                    intent.putExtra("statisticsaction", 2);
                    intent.putExtra("statisticsad", "0");
                    intent.putExtra("statisticschannel", "游戏");
                    intent.putExtra("statisticstab", statistictag);
                    startActivityForResult(intent, 101);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }

                @Override
                public void clickTag(String id) {

                }

                // Same flow as the first catalogue's collect handler, but with request kind 2 and
                // no analytics event.
                @Override
                public void clickCollect(String id, String action, int pos) {
                    if (DataHelper.getInstance().getUserinfo()
                            .getToken() == null
                            || DataHelper.getInstance().getUserinfo()
                            .getToken().isEmpty()) {
                        getProtocolLogin();
                    } else {
                        position = pos;
                        actions = action;
                        NetSendCollect(2, "1", id, action);
                        if ("1".equals(action)) {
                            //用户收藏状态
                            CollectData collectdata = new CollectData();
                            collectdata.setType("8");
                            collectdata.setEntityid(id);
                            collectdata.setStatus(actions);
                            NetSendHope("8", id, action);
                            DataHelper.getInstance().getUserinfo()
                                    .setCollectData(collectdata);
                            ////////用户喜欢
                            CollectData likedata = new CollectData();
                            likedata.setType("7");
                            likedata.setEntityid(id);
                            likedata.setStatus(actions);
                            NetSendHope2("7", id, action);
                            DataHelper.getInstance().getUserinfo()
                                    .setCollectData(likedata);
                            NetSendUPDATE("9", id, "1");
                        }
                    }
                }
            });
            binding.brvList.setAdapter(masterAdapter);
        }
    }

    /**
     * The reply is posted back with what 1000 and handled by getJson. The token is passed as is,
     * so a logged-out user's null or empty token goes along with the request.
     */
    private void getMoreList() {
        NetThread netThread = new NetThread(myHandler);
        netThread.getMXMore(1000, DataHelper.getInstance().getUserinfo()
                .getToken(), s_page, type);
        netThread.start();
    }

    /**
     * The int parameter hides the String field of the same name: here it is the request kind (1 or
     * 2) passed to NetThread. The target URL is always empty.
     */
    private void NetSendCollect(int type, String collectuse, String entityid,
                                String isdelete) {
        String tourl = "";
        NetThread netthread = new NetThread(myHandler);
        netthread.SetPostParamByUserCollectOper(type, DataHelper
                        .getInstance().getUserinfo().getToken(), collectuse, entityid,
                isdelete, tourl);
        netthread.start();
    }

    /**
     * The three helpers below differ only in the fixed request kind they pass (104, 105, 106).
     * Each starts its own thread, so their replies can arrive in any order.
     */
    private void NetSendHope(String aimsType, String entityId, String action) {
        String tourl = "";
        NetThread Netthread = new NetThread(myHandler);
        Netthread.SetPostParamByUserCollectOper(104, DataHelper.getInstance()
                        .getUserinfo().getToken(), aimsType, entityId, action,
                tourl);
        Netthread.start();
    }

    private void NetSendHope2(String aimsType, String entityId, String action) {
        String tourl = "";
        NetThread Netthread = new NetThread(myHandler);
        Netthread.SetPostParamByUserCollectOper(105, DataHelper.getInstance()
                        .getUserinfo().getToken(), aimsType, entityId, action,
                tourl);
        Netthread.start();
    }

    private void NetSendUPDATE(String aimsType, String entityId, String action) {
        String tourl = "";
        NetThread Netthread = new NetThread(myHandler);
        Netthread.SetPostParamByUserCollectOper(106, DataHelper.getInstance()
                        .getUserinfo().getToken(), aimsType, entityId, action,
                tourl);
        Netthread.start();
    }

    /**
     * A null or empty body counts as a failed load. A non-200 code does too. A 200 reply whose
     * body or data parses to null returns without touching the list.
     */
    private void getJson(String json) {
        if (json == null || "".equals(json)) {
            loadMoreFail();
            return;
        }
        int code = GsonCodeUtil.getInstance().parseCode(json);
        if (code == 200) {
            if ("1".equals(type)) {
                LmaoListData data = new Gson().fromJson(json, LmaoListData.class);
                if (data == null) {
                    return;
                }
                if (data.getData() == null) {
                    return;
                }
                // Example: the first load has s_page 1, so the list is replaced. After one
                // load-more, s_page is 2, so the rows are appended and the load-more footer is
                // told it has finished.
                if (s_page == 1) {
                    oldCatAdapter.setLmaoList(data.getData());
                } else {
                    oldCatAdapter.addLmaoList(data.getData());
                    if (binding.brvList != null) {
                        binding.brvList.loadMoreComplete();
                    }
                }
                // The full redraw runs after both replacing and appending, so the adapter does not
                // need to report inserted ranges itself.
                oldCatAdapter.notifyDataSetChanged();
            } else if ("2".equals(type)) {
                YixiuListData data = new Gson().fromJson(json, YixiuListData.class);
                if (data == null) {
                    return;
                }
                if (data.getData() == null) {
                    return;
                }
                if (s_page == 1) {
                    masterAdapter.setList(data.getData());
                } else {
                    masterAdapter.addList(data.getData());
                    if (binding.brvList != null) {
                        binding.brvList.loadMoreComplete();
                    }
                }
                masterAdapter.notifyDataSetChanged();
            }
        } else {
            loadMoreFail();
        }
    }

    /**
     * Undoes the load-more increment so the next scroll asks for the same page again. Example:
     * page 3 fails, s_page drops to 2, and the next load-more raises it back to 3. Page 1 is never
     * lowered to 0.
     */
    private void loadMoreFail() {
        if (s_page > 1) {
            s_page -= 1;
        }
        if (binding.brvList != null) {
            binding.brvList.loadMoreFail();
        }
    }

    /**
     * On code 200, sets the collect flag of the row at the saved position: false for action "0",
     * true for any other action. It records a type "1" CollectData and toasts the reply's "data"
     * string; otherwise it toasts "msg". Any exception, such as malformed JSON or a position no
     * longer in the list, is only printed, and no toast appears.
     */
    private void RetSendComment(String strResult) {
        JSONObject obj;
        int code;
        String msg;
        try {
            obj = new JSONObject(strResult);
            code = obj.getInt("code");
            if (code == 200) {
                msg = obj.getString("data");

                CollectData data = new CollectData();
                data.setType("1");
                // Any type other than "1" goes to the second catalogue's list. If that adapter was
                // never created, the null access is caught below.
                if ("1".equals(type)) {
                    data.setEntityid(oldCatAdapter.getLmaoList().get(position).getId());
                    if ("0".equals(actions)) {
                        oldCatAdapter.getLmaoList().get(position).setCollect(false);
                        data.setStatus("0");
                    } else {
                        oldCatAdapter.getLmaoList().get(position).setCollect(true);
                        data.setStatus("1");
                    }
                    // Only the one changed row is redrawn, not the whole list.
                    oldCatAdapter.notifyItemChanged(position);
                } else {
                    data.setEntityid(masterAdapter.getList().get(position).getId());
                    if ("0".equals(actions)) {
                        masterAdapter.getList().get(position).setCollect(false);
                        data.setStatus("0");
                    } else {
                        masterAdapter.getList().get(position).setCollect(true);
                        data.setStatus("1");
                    }
                    masterAdapter.notifyItemChanged(position);
                }
                DataHelper.getInstance().getUserinfo()
                        .setCollectData(data);

            } else {
                msg = obj.getString("msg");
            }
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the protocol has not been accepted, a consent popup opens. Choice 0 does nothing. Any
     * other choice saves acceptance, runs the application's third-party setup and opens login. If
     * the protocol was already accepted, login opens directly.
     */
    private void getProtocolLogin() {
        boolean flag = DataHelper.getInstance().getProtocol();
        if (!flag) {
            Private_popWindow.OnItemClickListener onItemClickListener = postion -> {
                if (postion == 0) {
                    //取消
                } else {
                    //同意
                    DataHelper.getInstance().saveProtocol(true);
                    App app = ApplicationUtil.getUILApplication(getActivity());
                    if (app != null) {
                        app.initThird();
                    }
                    Intent intent = new Intent(getContext(), AppLoginActivity.class);
                    startActivity(intent);
                }
            };
            Private_popWindow popWindow = new Private_popWindow(onItemClickListener, getContext());
            // Showing the popup is deferred 30 ms through the root view's message queue instead of
            // running inside the click callback.
            binding.clAll.postDelayed(() -> popWindow.showAsDropDown(binding.clAll), 30);
        } else {
            Intent intent = new Intent(getContext(), AppLoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * After the detail screen opened with request 101 returns, whichever adapter exists redraws
     * its rows from the data it already holds. No new page is fetched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (requestCode == 101) {
            if (oldCatAdapter != null) {
                oldCatAdapter.notifyDataSetChanged();
            }
            if (masterAdapter != null) {
                masterAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only delegates to the superclass, like onStop below.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
