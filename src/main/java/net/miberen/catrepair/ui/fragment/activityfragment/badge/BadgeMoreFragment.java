/*
 * Shows one user's full badge list in a three-column grid and is reached from the badge page's
 * MORE labels. initView reads the type and user id from the host activity's intent, wires the back
 * icons and the scroll-driven title fade, then calls loadData. The reply reaches parseJson through
 * myHandler and fills the grid. Tapping a badge opens BadgeDetailActivity with request 100, and a
 * return with that code fetches again.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.badge;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.BadgeAllAdapter;
import net.miberen.catrepair.adapter.BadgeWearableAdapter;
import net.miberen.catrepair.base.BaseBackFragment;
import net.miberen.catrepair.data.badge.BadgeListData;
import net.miberen.catrepair.data.badge.MedalListData;
import net.miberen.catrepair.data.badge.UserMedalData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.ui.activity.BadgeDetailActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UIUtil;

public class BadgeMoreFragment extends BaseBackFragment {
    private static final String ARG_ID = "arg_id";
    private static final String ARG_JSON = "arg_json";
    private static final String ARG_TYPE = "arg_type";

    private BadgeWearableAdapter wearableAdapter;
    private BadgeAllAdapter allAdapter;
    private RecyclerView rv_wearable;
    private RecyclerView rv_allBadge;
    private ConsecutiveScrollerLayout line_scroll;
    private LinearLayout ly_title;
    private ImageView iv_back;
    private ImageView iv_back2;

    /**
     * 1 means worn badges and 2 means all badges. initView reads it from the intent and defaults
     * to 1.
     */
    private int type = 1; //1佩戴 2所有
    private String uid;
    private String json;

    private List<MedalListData> medalListDTOList = new ArrayList<MedalListData>();
    private List<UserMedalData> userMedalDTOList = new ArrayList<UserMedalData>();
    private int img_height = 200;

    /**
     * Stores type and id as arguments; username is not stored. initView reads both values from the
     * host activity's intent, not from these arguments.
     */
    public static BadgeMoreFragment newInstance(int type, String username, String id) {
        Bundle args = new Bundle();

        BadgeMoreFragment fragment = new BadgeMoreFragment();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // getActivity() must be non-null here. The extras are the ones the badge page's MORE
        // labels put on their intent.
        type = getActivity().getIntent().getIntExtra(ARG_TYPE, 1);
        uid = getActivity().getIntent().getStringExtra(ARG_ID);

        iv_back = (ImageView) rootView.findViewById(R.id.iv_back);
        iv_back2 = (ImageView) rootView.findViewById(R.id.iv_back2);
        rv_wearable = (RecyclerView) rootView.findViewById(R.id.rv_wearable);
        rv_allBadge = (RecyclerView) rootView.findViewById(R.id.rv_allBadge);
        line_scroll = (ConsecutiveScrollerLayout) rootView.findViewById(R.id.line_scroll);
        ly_title = (LinearLayout) rootView.findViewById(R.id.ly_title);

        // Both back icons close the host activity. They call getActivity() directly, so the
        // fragment has to be attached.
        iv_back.setOnClickListener(v -> {
            getActivity().finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        iv_back2.setOnClickListener(v -> {
            getActivity().finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        initScrollListener();

        // Only the all-badge grid is made visible, whatever type is, and wearableAdapter is never
        // created in this class.
        rv_allBadge.setVisibility(View.VISIBLE);
        rv_wearable.setVisibility(View.GONE);

        allAdapter = new BadgeAllAdapter(getContext());
        // A plain GridLayoutManager, so this grid keeps its default scrolling.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rv_allBadge.setLayoutManager(layoutManager);
        if (rv_allBadge.getItemDecorationCount() == 0) {
            // Added only once; it gives a 16dp bottom gap between rows and none between columns.
            rv_allBadge.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(context, 16); //dp为单位的值

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.bottom = space;
                }
            });
        }

        allAdapter.setClickListener(new BadgeAllAdapter.ClickListener() {
            @Override
            public void clickItem(MedalListData item) {
                // Passes status "0", the ishave and iswear flags and the viewed user's id, the
                // same extras as the badge page's all-badge click.
                Intent intent = new Intent(getContext(), BadgeDetailActivity.class);
                intent.putExtra("title", item.getName());
                intent.putExtra("id", item.getId());
                intent.putExtra("description", item.getDescription());
                intent.putExtra("img", item.getImg());
                intent.putExtra("status", "0");
                intent.putExtra("cover", item.getCover());
                intent.putExtra("ishave", item.isIshave()); //判断是否点亮
                intent.putExtra("iswear", item.isIswear()); //判断是否佩戴

                intent.putExtra(ARG_ID, uid);
                startActivityForResult(intent, 100);
            }
        });

        rv_allBadge.setAdapter(allAdapter);

        // The own list is fetched by the logged-in user's token, another user's by uid.
        loadData();
    }

    /**
     * An empty uid fetches by login token, which needs stored user info. Any other uid fetches
     * that user's list. myHandler parses only what 1000, the value passed here.
     */
    private void loadData() {
        NetThread thd = new NetThread(myHandler);
        if (uid == null || "".equals(uid)) {
            thd.getBadgeList(1000, DataHelper.getInstance().getUserinfo().getToken());
        } else {
            thd.getBadgeOtherList(1000, uid);
        }
        thd.start();
    }

    /**
     * Fetch replies arrive here. A reply that comes after the host activity is finishing or
     * destroyed is dropped, so no view of a closed screen is touched.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            int msgWhat = msg.what;
            switch (msgWhat) {
                case 0:
                    String jsonString = msg.getData().getString("json");
                    break;
                case 1000:
                    String jsonString1 = msg.getData().getString("json");
                    parseJson(jsonString1);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Empty bodies and codes other than 200 are ignored. Each list present in the reply replaces
     * the stored one, and the grid refreshes from medalListDTOList.
     */
    private void parseJson(String jsonString) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (jsonString == null || "".equals(jsonString)) return;
        int code = GsonCodeUtil.getInstance().parseCode(jsonString);
        if (code != 200) {
            return;
        }
        Gson gson = new Gson();
        BadgeListData listData = gson.fromJson(jsonString, BadgeListData.class);

        if (listData != null && listData.getData() != null) {
            if (listData.getData().getMedalList() != null) {
                medalListDTOList = listData.getData().getMedalList();
                allAdapter.setMedalList(medalListDTOList);
                allAdapter.notifyDataSetChanged();
            }

            if (listData.getData().getUserMedal() != null) {
                //显示内容
                userMedalDTOList = listData.getData().getUserMedal();
                int size = listData.getData().getUserMedal().size();
                List<UserMedalData> list = new ArrayList<>();
                // Copies at most the first eight worn badges. For example, 3 worn badges give all
                // 3, and 12 give indices 0–7.
                for (int i = 0; i < size; i++) {
                    if (i < 8) {
                        list.add(listData.getData().getUserMedal().get(i));
                    }
                }
                // the wearable list is hidden here and has no adapter
                if (wearableAdapter != null) {
                    wearableAdapter.setUserMedalDTOList(list);
                    wearableAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void initScrollListener() {
        line_scroll.setOnVerticalScrollChangeListener((view, scrollY, oldScrollY, scrollState) -> {
            Log.d("scrollY:", "    " + scrollY);
            if (scrollY < 30) {
                ly_title.setVisibility(View.GONE);
            } else {
                ly_title.setVisibility(View.VISIBLE);
            }
            // For example, scrollY 50 with img_height 200 gives alpha 0.25, but below 30 the bar
            // is also removed from layout.
            if (scrollY < img_height) {
                ly_title.setAlpha((scrollY * 100f / img_height / 100f));
            } else {
                ly_title.setAlpha(1);
            }
        });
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a detail screen started with request 100 refetches, whatever resultCode
        // is.
        if (requestCode == 100) {
            loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_badgemore;
    }
}
