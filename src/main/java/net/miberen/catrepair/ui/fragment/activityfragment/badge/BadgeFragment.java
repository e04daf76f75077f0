/*
 * Shows one user's badge page: a header with name and round avatar, a four-column grid of up to
 * eight worn badges and a three-column grid of all badges, all inside a scroll view whose position
 * fades in a title bar. initView builds both grids and starts a NetThread fetch. The reply comes
 * back on myHandler, which hands what 1000 to parseJson to fill both adapters and the two list
 * fields. The MORE labels send those fields as JSON to BadgeMoreActivity, and item clicks open
 * BadgeDetailActivity. A return with request 100 fetches the lists again.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.badge;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.renlaria.fragmentation.SupportFragment;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.BadgeAllAdapter;
import net.miberen.catrepair.adapter.BadgeWearableAdapter;
import net.miberen.catrepair.data.badge.BadgeListData;
import net.miberen.catrepair.data.badge.MedalListData;
import net.miberen.catrepair.data.badge.UserMedalData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentBadgeBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.ui.activity.BadgeDetailActivity;
import net.miberen.catrepair.ui.activity.BadgeMoreActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UIUtil;

/**
 * 徽章
 */
public class BadgeFragment extends SupportFragment {
    /**
     * Argument keys; ARG_ID, ARG_JSON and ARG_TYPE are also the extra names put on the intents
     * sent to BadgeMoreActivity and BadgeDetailActivity.
     */
    private static final String ARG_ID = "arg_id";
    private static final String ARG_JSON = "arg_json";

    private static final String ARG_USERNAME = "arg_userName";
    private static final String ARG_HEADER = "arg_userHeader";
    private static final String ARG_TYPE = "arg_type";

    /**
     * Id of the profile owner; null or empty means the logged-in user's own page, which is fetched
     * by token instead of by id.
     */
    private String uid;
    private String uname;
    private String headerImg;
    /**
     * Scroll distance over which the title bar goes from transparent to fully opaque.
     */
    private int img_height = 200;

    private BadgeAllAdapter allAdapter;
    private FragmentBadgeBinding binding;
    private BadgeWearableAdapter wearableAdapter;
    /**
     * Latest lists from parseJson. They start empty and each successful reply replaces them whole;
     * the MORE labels serialize them as they stand at click time.
     */
    private List<MedalListData> medalListDTOList = new ArrayList<MedalListData>();
    private List<UserMedalData> userMedalDTOList = new ArrayList<UserMedalData>();

    /**
     * onCreateView reads these arguments back. A null or empty uid selects the own-profile path.
     */
    public static BadgeFragment newInstance(String uid, String uname, String headerImg) {
        Bundle args = new Bundle();
        args.putString(ARG_ID, uid);
        args.putString(ARG_USERNAME, uname);
        args.putString(ARG_HEADER, headerImg);

        BadgeFragment fragment = new BadgeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBadgeBinding.inflate(inflater, container, false);
        // getArguments() is used without a null check, so the fragment has to be created through
        // newInstance.
        uid = getArguments().getString(ARG_ID);
        uname = getArguments().getString(ARG_USERNAME);
        headerImg = getArguments().getString(ARG_HEADER);

        initView();
        return binding.getRoot();
    }

    private void initView() {
        // The title bar starts fully transparent; the scroll listener raises its alpha as the page
        // scrolls.
        binding.lyTitle.setAlpha(0);
        initScrollListener();

        binding.ivBack.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.ivBack2.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Span 4..5 covers only the '+' of "MORE+", so just that character takes the accent color.
        // The same SpannableString is set on both MORE labels.
        SpannableString ss = new SpannableString("MORE+");
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.dn_color_badge_moreAdd))
                , 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvWearableMore.setText(ss);
        // Sends the full worn list, not only the eight shown, with type 1. It is started without a
        // result, so coming back from it does not refetch.
        binding.tvWearableMore.setOnClickListener(v -> {
            if(userMedalDTOList!=null) {
                String jsonString = new Gson().toJson(userMedalDTOList);
                Intent intent = new Intent(getContext(), BadgeMoreActivity.class);
                intent.putExtra(ARG_TYPE, 1);
                intent.putExtra(ARG_JSON, jsonString);
                intent.putExtra(ARG_ID, uid);
                startActivity(intent);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvAllBadgeMore.setText(ss);
        // Type 2 sends the full badge list and uses request 100, so onActivityResult refetches on
        // return.
        binding.tvAllBadgeMore.setOnClickListener(v -> {
            if(medalListDTOList!=null) {
                String jsonString = new Gson().toJson(medalListDTOList);
                Intent intent = new Intent(getContext(), BadgeMoreActivity.class);
                intent.putExtra(ARG_TYPE, 2);
                intent.putExtra(ARG_JSON, jsonString);
                intent.putExtra(ARG_ID, uid);
                startActivityForResult(intent, 100);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        //Wearable
        GridLayoutManager layoutManager2 = new GridLayoutManager(getContext(), 4) {
            // Returning false in both directions stops the grid from scrolling itself, so it moves
            // only with lineScroll.
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.rvWearable.setLayoutManager(layoutManager2);
        // The count check stops a second spacing decoration from stacking if this RecyclerView is
        // set up again.
        if (binding.rvWearable.getItemDecorationCount() == 0) {
            binding.rvWearable.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(context, 12); //dp为单位的值

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Only the bottom is offset, which gives a 12dp gap between rows and none
                    // between columns.
                    outRect.bottom = space;
                }
            });
        }

        wearableAdapter = new BadgeWearableAdapter(getContext());
        wearableAdapter.setClickListener(new BadgeWearableAdapter.ClickListener() {
            @Override
            public void clickItem(UserMedalData item) {
                // A worn badge passes its own status. Badges from the all-badge grid pass "0"
                // together with the ishave and iswear flags instead.
                Intent intent = new Intent(getContext(), BadgeDetailActivity.class);
                intent.putExtra("title", item.getName());
                intent.putExtra("id", item.getPropid());
                intent.putExtra("description", item.getDescription());
                intent.putExtra("img", item.getCover());
                intent.putExtra("status", item.getStatus());
                intent.putExtra(ARG_ID, uid);
                startActivity(intent);
            }
        });
        binding.rvWearable.setAdapter(wearableAdapter);

        //All Badge
        allAdapter = new BadgeAllAdapter(getContext());
        // Three columns with scrolling turned off, like the worn grid, and a 16dp gap between
        // rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.rvAllBadge.setLayoutManager(layoutManager);
        if (binding.rvAllBadge.getItemDecorationCount() == 0) {
            binding.rvAllBadge.addItemDecoration(new RecyclerView.ItemDecoration() {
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
                // Request 100 makes a return from the detail screen trigger a refetch in
                // onActivityResult.
                startActivityForResult(intent, 100);
            }
        });
        binding.rvAllBadge.setAdapter(allAdapter);

        // On the own page the list is fetched by token, and the name and avatar come from the
        // stored user info, replacing the arguments. Otherwise the argument values given with uid
        // stay. loadData only starts a thread, so the header lines below still see the replaced
        // values.
        if (uid == null || "".equals(uid)) {
            loadData();
            if (DataHelper.getInstance() != null && DataHelper.getInstance().getUserinfo() != null) {
                uname = DataHelper.getInstance().getUserinfo().getUsername();
                headerImg = DataHelper.getInstance().getUserinfo().getImg();
            }
        } else {
            loadOtherData(uid);
        }

        //Header Info
        binding.username.setText(uname);
        // The avatar is loaded only for a non-empty URL. The header image and the title-bar image
        // both get the same circle-cropped picture.
        if (headerImg != null && !"".equals(headerImg)) {
            SetRoundHeadIcon(headerImg, binding.imageView);
            SetRoundHeadIcon(headerImg, binding.imageView2);
        }
    }

    private void initScrollListener() {
        binding.lineScroll.setOnVerticalScrollChangeListener((view, scrollY, oldScrollY, scrollState) -> {
            Log.d("scrollY:", "    " + scrollY);
            // Below 30 the bar is removed from layout, so the low alpha values of the first 30
            // units never show.
            if (scrollY < 30) {
                binding.lyTitle.setVisibility(View.GONE);
            } else {
                binding.lyTitle.setVisibility(View.VISIBLE);
            }
            // Alpha grows linearly with scroll. For example, scrollY 100 with img_height 200 gives
            // 100*100/200/100 = 0.5. From 200 upward it stays 1.
            if (scrollY < img_height) {
                binding.lyTitle.setAlpha((scrollY * 100f / img_height / 100f));
            } else {
                binding.lyTitle.setAlpha(1);
            }
        });
    }

    /**
     * Fetches the own list by login token, which needs stored user info. myHandler parses only
     * messages whose what is 1000, the value passed here.
     */
    private void loadData() {
        NetThread thd = new NetThread(myHandler);
        thd.getBadgeList(1000, DataHelper.getInstance().getUserinfo().getToken());
        thd.start();
    }

    private void loadOtherData(String id) {
        NetThread thd = new NetThread(myHandler);
        thd.getBadgeOtherList(1000, id);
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
     * Empty bodies and any code other than 200 are ignored, which leaves the previous lists on
     * screen. Each list present in the reply replaces the stored one and refreshes its adapter. A
     * list missing from the reply keeps its old data.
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
                int size = listData.getData().getMedalList().size();
                allAdapter.setMedalList(medalListDTOList);
                allAdapter.notifyDataSetChanged();
            }

            if (listData.getData().getUserMedal() != null) {
                //显示内容
                userMedalDTOList = listData.getData().getUserMedal();
                int size = listData.getData().getUserMedal().size();
                List<UserMedalData> list = new ArrayList<>();
                // Only the first eight worn badges, two rows of four, go to the grid. For example,
                // 11 worn badges give indices 0–7 on screen, while userMedalDTOList keeps all 11
                // for the MORE screen.
                for (int i = 0; i < size; i++) {
                    if (i < 8) {
                        list.add(listData.getData().getUserMedal().get(i));
                    }
                }
                wearableAdapter.setUserMedalDTOList(list);
                wearableAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Glide loads the URL into the view with a circle-crop transform, so the avatar appears round.
     */
    private void SetRoundHeadIcon(String url, ImageView iv) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv);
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
        // Request 100 comes from both the all-badge detail and the all-badge MORE screen. Either
        // one reloads the same way as initView, by token for the own profile and by uid otherwise.
        if (requestCode == 100) {
            if (uid == null || "".equals(uid)) {
                loadData();
            } else {
                loadOtherData(uid);
            }
        }
    }
}
