/*
 * Shows the user's attention list or fans list, chosen by the "arg_type" argument, in a
 * RecyclerView. Requests run on NetThread instances that report back to myHandler: what 1000
 * carries the list JSON to parseJson, and what 101 carries the follow/unfollow result to
 * RetSendComment. A click stores its row and action in uPostion and uAction, and the later 101
 * response reads them back. A successful change updates the row, stores a CollectData on the
 * cached user info, tells the host AttentionAndFansActivity to refresh a list and posts message
 * 1002 to the application's main handler.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.attentionandfans;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.FragmentTrackHelper;

import com.google.gson.Gson;

import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.adapter.FansListAdapter;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.attentionandfans.AttentionAndFansListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentFanslistBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AttentionAndFansActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FansListFragment extends Fragment {

    /**
     * Created in onCreateView; every view update in the parsing and response methods goes through
     * it, so they assume onCreateView has already run.
     */
    private FragmentFanslistBinding binding;

    private static final String ARG_TYPE = "arg_type";
    /**
     * Copied from the arguments and passed to both the list request and the adapter. "1" removes a
     * row after a successful change, while "2" flips that row's follow flag instead.
     */
    private String type = "1";
    private FansListAdapter adapter;

    /**
     * Row and action of the latest click. A second click before the first response arrives
     * overwrites them, so that response is applied to the later row.
     */
    private int uPostion;
    private String uAction = "";


    public FansListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFanslistBinding.inflate(inflater, container, false);
        // Assumes arguments were set; if getArguments() returns null this throws, and a missing
        // key leaves type null.
        type = getArguments().getString(ARG_TYPE);
        initView();
        // Starts the fetch right away; the result comes back on myHandler as what 1000.
        getList();
        return binding.getRoot();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvList.setLayoutManager(layoutManager);
        // Adds the spacing decoration only when the RecyclerView has none yet, so the gap is not
        // stacked.
        if (binding.rvList.getItemDecorationCount() == 0) {
            binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
                // 12dp is converted to pixels once when the decoration is created.
                final int space = UIUtil.dip2px(getContext(), 12);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Uses the adapter item count from the layout state. With 5 items, rows 0 to 3
                    // get the bottom gap and row 4 gets none.
                    int lastPosition = state.getItemCount() - 1;

                    int position = parent.getChildLayoutPosition(view);
                    // getChildLayoutPosition returns -1 (NO_POSITION) for a view that has no
                    // position yet, so no offset is set for it.
                    if (position == -1) {
                        return;
                    }
                    // Spacing below every item except the last
                    if (position != lastPosition) {
                        outRect.bottom = space;
                    }
                }
            });
        }
        adapter = new FansListAdapter(getContext(), type);
        adapter.setListener(new FansListAdapter.ClickListener() {
            @Override
            public void clickUser(String uid) {
                Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                intent.putExtra("arg_id", uid);
                // Request code 101 is matched in onActivityResult to redraw the rows when the
                // profile screen closes. It is a different channel from handler message 101.
                startActivityForResult(intent, 101);
            }

            @Override
            public void clickCollect(String uid, String op, int position) {
                // Saved before the request starts, because the response handler has no other way
                // to know which row and action it belongs to.
                uPostion = position;
                uAction = op;
                NetSendCollect(uid, op);
            }
        });
        binding.rvList.setAdapter(adapter);
    }

    private void getList() {
        // Each call builds and starts a new thread; the request id 1000 returns as msg.what.
        NetThread g_curThread = new NetThread(myHandler);
        g_curThread.getAttentionAndFans(
                1000,
                DataHelper.getInstance().getUserinfo().getToken(),
                this.type
        );
        g_curThread.start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * handleMessage runs there.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Drops results that arrive after the host activity is finishing or destroyed, so
            // views of a dead screen are not touched.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    break;
                case 1000:
                    String jsonback = msg.getData().getString("json");
                    parseJson(jsonback);
                    break;
                case 101:
                    String json = msg.getData().getString("json");
                    RetSendComment(json);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void parseJson(String jsonback) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A null or empty response leaves the current views exactly as they were.
        if (jsonback == null || "".equals(jsonback)) {
        } else {
            // Any code other than 200 shows the empty layout in place of the list.
            int code = GsonCodeUtil.getInstance().parseCode(jsonback);
            if (code == 200) {
                Gson gson = new Gson();
                AttentionAndFansListData rb = gson.fromJson(jsonback, AttentionAndFansListData.class);
                // A null body, a null list and an empty list all lead to the same empty state.
                if (rb == null || rb.getData() == null) {
                    binding.clBody.setVisibility(View.GONE);
                    binding.llEmpty.setVisibility(View.VISIBLE);
                } else {
                    if (rb.getData().size() == 0) {
                        binding.clBody.setVisibility(View.GONE);
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.clBody.setVisibility(View.VISIBLE);
                        binding.llEmpty.setVisibility(View.GONE);
                        initDta(rb);
                    }
                }
            } else {
                binding.clBody.setVisibility(View.GONE);
                binding.llEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initDta(AttentionAndFansListData list) {
        // Replaces the adapter's whole list, then redraws every row.
        adapter.setList(list.getData());
        adapter.notifyDataSetChanged();
    }

    private void NetSendCollect(String relate_id,
                                String action) {
        NetThread g_curThread = new NetThread(myHandler);
        // Request id 101 routes the reply to RetSendComment. The "6" matches the type stored in
        // CollectData on success.
        g_curThread.SetPostParamByUserCollectOper(
                101,
                DataHelper.getInstance().getUserinfo().getToken(),
                "6",
                relate_id,
                action,
                ""
        );
        g_curThread.start();
    }

    private void RetSendComment(String jsonback) {
        try {
            JSONObject m_oJSONObj = new JSONObject(jsonback);
            // A non-200 response changes no state and no views.
            if (m_oJSONObj.getInt("code") == 200) {
                // Throws JSONException when "data" is absent, which skips the whole success
                // branch.
                m_oJSONObj.getString("data");
                CollectData data = new CollectData();
                data.setType("6");

                // The attention list only unfollows: the entry is removed from the list
                boolean onlyCancelAttention = false;
                if ("1".equals(this.type)) {
                    onlyCancelAttention = true;
                    if (uAction.equals("0")) {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page", "关注列表取关");
                    } else {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page", "关注列表关注");
                    }
                }

                if (onlyCancelAttention) {
                    // Bounds check before removal. With a 3-row list and uPostion 3, nothing is
                    // removed and the entity id stays unset.
                    if (adapter.getList().size() > uPostion) {
                        data.setEntityid(adapter.getList().get(uPostion).getUid());
                        data.setStatus("0");
                        // Removing the row shifts later rows up; notifyDataSetChanged rebinds them
                        // so later clicks report the new positions.
                        adapter.getList().remove(uPostion);
                        adapter.notifyDataSetChanged();
                    }
                    // Runs even when nothing was removed, so the empty layout always reflects the
                    // current list size.
                    if (adapter.getList().size() == 0) {
                        binding.clBody.setVisibility(View.GONE);
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.llEmpty.setVisibility(View.GONE);
                        binding.clBody.setVisibility(View.VISIBLE);
                    }
                } else {
                    if ("2".equals(this.type)) {
                        data.setEntityid(adapter.getList().get(uPostion).getUid());
                        if (uAction.equals("0")) {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page", "粉丝列表取关");
                            // Flips the flag on the item in place; notifyItemChanged below redraws
                            // the row.
                            adapter.getList().get(uPostion).setIsfollow(false);
                            data.setStatus("0");
                        } else {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page", "粉丝列表关注");

                            adapter.getList().get(uPostion).setIsfollow(true);
                            data.setStatus("1");
                        }
                    }
                }
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ((AttentionAndFansActivity) getActivity()).updateList(type.equals("1") ? 0 : 1);
                }
                SendMainFocusMsg();

                // For a type other than "1" or "2", the stored CollectData carries only type "6".
                DataHelper.getInstance().getUserinfo().setCollectData(data);

                adapter.notifyItemChanged(uPostion);
            } else {
                m_oJSONObj.getString("msg");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-fetches the full list; parseJson then replaces the adapter contents.
     */
    public void updateList() {
        getList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Redraws every row after the profile screen started by clickUser returns, whatever the
        // result code.
        if (requestCode == 101) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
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

    private void SendMainFocusMsg() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Sends 1002 only when the application object is available.
        if (ApplicationUtil.getUILApplication(getActivity()) != null) {
            ApplicationUtil.getUILApplication(getActivity()).getMyMainHandler().sendEmptyMessage(1002);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This and the following lifecycle hooks forward visibility, pause, resume and view
        // creation to the analytics tracking helper.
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
