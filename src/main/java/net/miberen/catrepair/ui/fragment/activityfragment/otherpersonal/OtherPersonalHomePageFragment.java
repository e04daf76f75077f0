/*
 * Shows another user's profile page: the header, the follow and message buttons, a Steam block,
 * and three tabs listing the user's posts, reviews and game lists. onCreateView reads the uid from
 * the arguments, builds the views and starts a NetThread request. Every network reply comes back
 * through myHandler and is routed by its `what` code: 1001 is the profile, 2 the game list, 101
 * follow, 19 post praise and 138 game-list praise. The page and gameListPage counters decide
 * whether a reply replaces or appends list data. The collect flag mirrors the follow button and
 * chooses the next follow request.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.otherpersonal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.renlaria.fragmentation.SupportFragment;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.CommentPostAdapter;
import net.miberen.catrepair.adapter.SquarePostByAdapter;
import net.miberen.catrepair.adapter.gamelist.GameListAdapter;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.CommentList;
import net.miberen.catrepair.data.DyNamicList;
import net.miberen.catrepair.data.MyData;
import net.miberen.catrepair.data.gamelist.GameListListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentOtherpersonalhomepageBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.AppXsCommentInnerActivity;
import net.miberen.catrepair.ui.activity.BadgeActivity;
import net.miberen.catrepair.ui.activity.ChatActivity;
import net.miberen.catrepair.ui.activity.HistoryActivity;
import net.miberen.catrepair.ui.activity.InviteNewUsersActvitiy;
import net.miberen.catrepair.ui.activity.LikeAndCollectActivity;
import net.miberen.catrepair.ui.activity.MyGamesActivity;
import net.miberen.catrepair.ui.activity.aichat.AIGLActivity;
import net.miberen.catrepair.ui.activity.gamelist.GameListEditActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.ShareDialog;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A SupportFragment that must be created through newInstance, because onCreateView reads its
 * arguments without a null check.
 */
public class OtherPersonalHomePageFragment extends SupportFragment {

    /**
     * Inflated in onCreateView; every view access in the class goes through it.
     */
    private FragmentOtherpersonalhomepageBinding binding;
    /**
     * Scroll distance over which the title bar fades in; at scrollY 50 the alpha is 0.25, and from
     * 200 on it stays 1.
     */
    private int img_height = 200;
    /**
     * Created in initView in the order 0, 1, 2; the tab listener in updateview relies on those
     * positions (posts, reviews, game lists).
     */
    private TabLayout.Tab mChildTab1;
    private TabLayout.Tab mChildTab2;
    private TabLayout.Tab mChildTab3;
    /**
     * Posts adapter, created on the first ShowDynamicRecyclerView call and then reused for
     * replacing or appending pages.
     */
    private SquarePostByAdapter mAdapter;
    /**
     * Game-list grid adapter, created once in initView with an empty list and filled by
     * parseGameList.
     */
    private GameListAdapter gameListAdapter;
    /**
     * Reviews adapter, created on the first ShowCommentsRecyceview call; later calls replace its
     * whole list.
     */
    private CommentPostAdapter commentAdapter;

    /**
     * uid comes from the arguments; uname and headerImg stay null until a page-1 profile reply has
     * been applied, and the badge screen receives them as they are at click time.
     */
    private String uid, uname, headerImg;
    /**
     * ARG_ID keys the fragment argument and also the uid extra for BadgeActivity and ChatActivity;
     * ARG_USERNAME and ARG_HEADER are used only as BadgeActivity extras.
     */
    private static final String ARG_ID = "arg_id";
    private static final String ARG_USERNAME = "arg_userName";
    private static final String ARG_HEADER = "arg_userHeader";
    private static final String ARG_OPENTYPE = "arg_opentype";
    /**
     * True while the logged-in user follows this profile; the follow button sends "0" when it is
     * true and "1" when it is false, and a successful reply flips it.
     */
    private boolean collect = false;
    /**
     * Read from the arguments; only 0 sends the profile-view statistics event.
     */
    private int openType = 0;
    /**
     * Request code for GameListEditActivity; onActivityResult answers it by redrawing the grid.
     */
    private static final int GAMELIST = 103;

    /**
     * Sort order sent with every game-list request.
     */
    private String orderType = "new";
    /**
     * 1-based game-list page; load-more increments it before requesting, and loadMoreFail rolls it
     * back.
     */
    private int gameListPage = 1;
    /**
     * Position and action of the latest game-list praise, kept so RetSendGameComment can update
     * that item; a second click before the reply overwrites both.
     */
    private int gamePosition = 0;
    private String gameActionStr = "";

    /**
     * Stores only the uid and the open type; the user name and avatar are loaded from the server
     * afterwards.
     */
    public static OtherPersonalHomePageFragment newInstance(String id, int openType) {
        Bundle args = new Bundle();
        OtherPersonalHomePageFragment fragment = new OtherPersonalHomePageFragment();
        args.putString(ARG_ID, id);
        args.putInt(ARG_OPENTYPE, openType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOtherpersonalhomepageBinding.inflate(inflater, container, false);

        uid = getArguments().getString(ARG_ID);
        this.openType = getArguments().getInt(ARG_OPENTYPE);
        // initView runs first because it creates gameListAdapter, which parseGameList uses when
        // the game-list request started by readUserInfo replies.
        initView();
        readUserInfo();
        if(this.openType == 0)
            SendStatisticsInfo();
        return binding.getRoot();
    }

    private void initView() {
        // Both back buttons, the one on the header and the one on the fading title bar, close the
        // host activity.
        binding.left.setOnClickListener(v -> {
            getActivity().finish();
        });
        binding.ivLeft2.setOnClickListener(v -> {
            getActivity().finish();
        });

        //默认为0
        binding.lyTitle.setAlpha(0f);

        initScrollListener();

        // Tab text is set here once; updateview later rewrites the first tab's label with the post
        // total.
        mChildTab1  = binding.tab.newTab();
        mChildTab2  = binding.tab.newTab();
        mChildTab3  = binding.tab.newTab();
        mChildTab1.setText("动态");
        mChildTab2.setText("点评");
        mChildTab3.setText("游戏单");
        binding.tab.addTab(mChildTab1);
        binding.tab.addTab(mChildTab2);
        binding.tab.addTab(mChildTab3);

        // Before the first profile reply, uname and headerImg are still null in these extras.
        binding.tvBadge.setOnClickListener(v -> {
            Intent badgeIntent = new Intent(getActivity(), BadgeActivity.class);
            badgeIntent.putExtra(ARG_ID,uid);
            badgeIntent.putExtra(ARG_USERNAME,uname);
            badgeIntent.putExtra(ARG_HEADER,headerImg);
            startActivity(badgeIntent);
        });

        // The four stat areas open other screens with request code 101; on return onActivityResult
        // re-reads the follow state and reloads page 1 when the result code is 200.
        binding.layoutPost.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), HistoryActivity.class);
            startActivityForResult(intent, 101);
        });

        binding.layoutReply.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), LikeAndCollectActivity.class);
            startActivityForResult(intent, 101);
        });

        binding.layoutFollow.setOnClickListener(view ->{
            Intent intent = new Intent(getActivity(), MyGamesActivity.class);
            startActivityForResult(intent, 101);
        });

        binding.layoutFans.setOnClickListener(view ->{
            Intent intent = new Intent(getActivity(), InviteNewUsersActvitiy.class);
            startActivityForResult(intent, 101);
        });

        // The grid and its load-more listener are set up once here; profile replies never rebuild
        // it.
        ShowGameListRecyceview();
    }

    private void initScrollListener() {
        binding.lineScroll.setOnVerticalScrollChangeListener((v, scrollY, oldScrollY, oldScrollX) -> {

            Log.d("scrollY:",  "    " + scrollY );
            // Below 30 the title bar is removed from layout entirely; the alpha below only shows
            // once it is visible.
            if(scrollY < 30) {
                binding.lyTitle.setVisibility(View.GONE);
            } else {
                binding.lyTitle.setVisibility(View.VISIBLE);
            }

            //动态显示透明度
            if (scrollY < img_height) {
                // The alpha is scrollY divided by img_height, for example (100 * 100 / 200) / 100
                // = 0.5 at scrollY 100; when the bar first appears at scrollY 30 it starts at
                // 0.15.
                binding.lyTitle.setAlpha((scrollY * 100f / img_height) / 100f);
            } else {
                binding.lyTitle.setAlpha(1f);
            }
        });
    }

    /**
     * Sends the view event only for a logged-in user (non-null, non-empty token), passing the
     * viewed uid and the viewer's uid.
     */
    public void SendStatisticsInfo(){
        if(DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty())
            GlobalStatistics.SendStatisticsInfo(2,"个人",uid,DataHelper.getInstance().getUserinfo().getUid(),"0",0);
    }

    /**
     * The last parsed profile reply; each 1001 reply replaces it before updateview reads it.
     */
    private MyData mdata;

    /**
     * Handles a 1001 reply; non-200 codes and replies without a data block are dropped silently.
     * updateview is run through runOnUiThread.
     */
    private void parseJson(String response) {
        if (getActivity() == null) {
            return;
        }
        // The code is read from the raw string first, so the full Gson parse happens only for 200
        // replies.
        int code = GsonCodeUtil.getInstance().parseCode(response);
        if (code == 200) {
            Gson gg = new Gson();
            mdata = gg.fromJson(response, MyData.class);
            if (mdata != null && mdata.getData() != null)
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateview();
                    }
                });
        }

    }

    /**
     * Requests the profile together with posts page `page`; the reply arrives as what 1001.
     */
    private void readUserInfo() {

        NetThread thread = new NetThread(myHandler);
        thread.getOtherInfo(1001, DataHelper.getInstance().getUserinfo().getToken(), uid, page);
        thread.start();

        // A page-1 call also requests the game list again from its first page; dynamic-list paging
        // leaves the game list alone.
        if (page == 1) {
            gameListPage = 1;
            loadGameList();
        }
    }

    /**
     * On page 1 this rebuilds the header, follow button, Steam block, tab listener and reviews,
     * then applies the posts; on later pages it only appends posts.
     */
    private void updateview() {
        if (mdata == null || mdata.getCode() != 200)
            return ;

        if(page == 1){
            if (mdata.getData().getUserMine() != null) {
                uname = mdata.getData().getUserMine().getUsername();
                headerImg = mdata.getData().getUserMine().getAvatar();
                SetRoundHeadIcon(mdata.getData().getUserMine().getAvatar(), binding.imageView);
                SetRoundHeadIcon(mdata.getData().getUserMine().getAvatar(), binding.imageView2);
                if (mdata.getData().getUserMine().getUsername() != null) {
                    // When the profile's user name equals the logged-in user's, the page is the
                    // user's own: follow and message are hidden (INVISIBLE keeps their space) and
                    // the game-list adapter gets open type 1.
                    if (mdata.getData().getUserMine().getUsername().equals(DataHelper.getInstance().getUserinfo().getUsername())) {
                        binding.tvAttention.setVisibility(View.INVISIBLE);
                        binding.tvPrivateMsg.setVisibility(View.INVISIBLE);
                        if(gameListAdapter !=null){
                            gameListAdapter.setOpenType(1);
                        }
                    }
                    else {
                        binding.tvAttention.setVisibility(View.VISIBLE);
                        binding.tvPrivateMsg.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    binding.tvAttention.setVisibility(View.VISIBLE);
                    binding.tvPrivateMsg.setVisibility(View.VISIBLE);
                }

                binding.username.setText(mdata.getData().getUserMine().getUsername());
                binding.userCollect.setText(mdata.getData().getUserMine().getFollow());
                binding.userFocus.setText(mdata.getData().getUserMine().getFans());
                binding.userZan.setText(mdata.getData().getUserMine().getBepraised());
                // A non-empty grade shows "Lv." plus the grade, styled by setGradeShow; a null or
                // empty grade hides the badge.
                if(mdata.getData().getUserMine().getGrade() != null && !"".equals(mdata.getData().getUserMine().getGrade())){
                    binding.tvUserGrade.setVisibility(View.VISIBLE);
                    binding.tvUserGrade.setText("Lv." + mdata.getData().getUserMine().getGrade());
                    setGradeShow(mdata.getData().getUserMine().getGrade());
                }else {
                    binding.tvUserGrade.setVisibility(View.GONE);
                }
            }
            if (mdata.getData().getMedalList() != null) {
                if(mdata.getData().getMedalList().getWearables().size() > 0) {
                    Glide.with(getContext()).load(mdata.getData().getMedalList().getWearables().get(0).getImg());
                }
            }
            // A null Steam block shows the not-linked layout; otherwise the avatar, name, level,
            // account age and online status are filled in.
            if (mdata.getData().getSteamInfo() == null) {
                binding.newSteampsnLogin.setVisibility(View.GONE);
                binding.newSteampsnNotlogin.setVisibility(View.VISIBLE);
                binding.logined.setVisibility(View.GONE);
            } else {
                binding.newSteampsnNotlogin.setVisibility(View.GONE);
                binding.newSteampsnLogin.setVisibility(View.VISIBLE);
                binding.logined.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(mdata.getData().getSteamInfo().getAvatar()).into(binding.steamImg);
                binding.steamname.setText(mdata.getData().getSteamInfo().getPersonaname());
                binding.steamGrade.setText(mdata.getData().getSteamInfo().getLevel());
                binding.steamTime.setText(mdata.getData().getSteamInfo().getGameage());
                binding.steamOnline.setText(mdata.getData().getSteamInfo().getOnline());
            }

            // A missing follow flag is treated as not following, so collect is false and the
            // button offers to follow.
            if (mdata.getData().getCollect() != null) {
                if (mdata.getData().getCollect()) {
                    binding.tvAttention.setBackgroundResource(R.drawable.btn_attention_ready_radius_6);
                    binding.tvAttention.setText("已关注");
                    binding.tvAttention.setTextColor(getResources().getColor(R.color.dn_color_my_attention_ready));
                    collect = mdata.getData().getCollect();
                } else {
                    binding.tvAttention.setBackgroundResource(R.drawable.btn_attention_radius_6);
                    binding.tvAttention.setText("关注");
                    binding.tvAttention.setTextColor(getResources().getColor(R.color.white));
                    collect = mdata.getData().getCollect();
                }
            } else {
                binding.tvAttention.setBackgroundResource(R.drawable.btn_attention_radius_6);
                binding.tvAttention.setText("关注");
                binding.tvAttention.setTextColor(getResources().getColor(R.color.white));
                collect = false;
            }
            // The listener reads collect at click time, so it follows the flips made by
            // RetSendComment and onActivityResult; without a token it goes to the login flow.
            binding.tvAttention.setOnClickListener(view -> {
                if (DataHelper.getInstance().getUserinfo().getToken() != null && !"".equals(DataHelper.getInstance().getUserinfo().getToken())) {
                    if (collect == true) {
                        NetSendCollect(uid, "0");
                    } else {
                        NetSendCollect(uid, "1");
                    }

                } else {
                    getProtocolLogin();
                }
            });
            binding.tvPrivateMsg.setOnClickListener(view ->{
                if (DataHelper.getInstance().getUserinfo().getToken() != null && !"".equals(DataHelper.getInstance().getUserinfo().getToken())) {
                    // This one uid opens AIGLActivity with fixed chatId "1" and tid "0"; every
                    // other uid opens ChatActivity. Both paths then send the "私信" statistics
                    // event.
                    if("3661".equals(uid)) {
                        Intent intent = new Intent(getContext(), AIGLActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("chatId", "1");
                        bundle.putString("tid", "0");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    else {
                        Intent intent = new Intent(getContext(), ChatActivity.class);
                        intent.putExtra(ARG_ID, uid);
                        startActivity(intent);
                    }
                    GlobalStatistics.SendStatisticsInfo(2,"私信",uid,DataHelper.getInstance().getUserinfo().getUid(),"0",0);
                } else {
                    getProtocolLogin();
                }
            });

            if (mdata.getData().getSteamInfo() != null) {
                binding.dataFir.setText(mdata.getData().getSteamInfo().getGameprice());
                binding.dataThr.setText(mdata.getData().getSteamInfo().getPlaytime());
                binding.dataSec.setText(mdata.getData().getSteamInfo().getGamenum());
            }
            // The post total is appended after two spaces, e.g. a total of 12 gives "动态  12"; a
            // total of 0 restores the plain label.
            if(mdata.getData().getDyNamic().getTotal() > 0){
                mChildTab1.setText("动态  " + mdata.getData().getDyNamic().getTotal());
            }
            else {
                mChildTab1.setText("动态");
            }
            // Each branch shows the selected tab's list, or llEmpty in its place when that adapter
            // holds no items.
            binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
            {
                @Override
                public void onTabSelected(TabLayout.Tab tab)
                {
                    if(tab.getPosition() == 0){
                        binding.snrRecyclerView.setVisibility(View.VISIBLE);
                        binding.snrRecyclerViewComment.setVisibility(View.GONE);
                        if(mAdapter.getItemCount() == 0) {
                            binding.llEmpty.setVisibility(View.VISIBLE);
                            binding.snrRecyclerView.setVisibility(View.GONE);
                        }
                        else {
                            binding.llEmpty.setVisibility(View.GONE);
                            binding.snrRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                    else if(tab.getPosition() == 1){
                        binding.snrRecyclerView.setVisibility(View.GONE);
                        binding.snrRecyclerViewComment.setVisibility(View.VISIBLE);
                        if(commentAdapter.getItemCount() == 0) {
                            binding.llEmpty.setVisibility(View.VISIBLE);
                            binding.snrRecyclerViewComment.setVisibility(View.GONE);
                        }
                        else {
                            binding.llEmpty.setVisibility(View.GONE);
                            binding.snrRecyclerViewComment.setVisibility(View.VISIBLE);
                        }
                    }else if(tab.getPosition() == 2){
                        // The game-list branch hides both other lists; if gameListAdapter were
                        // null nothing would be shown for this tab.
                        binding.snrRecyclerView.setVisibility(View.GONE);
                        binding.snrRecyclerViewComment.setVisibility(View.GONE);

                        binding.llEmpty.setVisibility(View.GONE);
                        if(gameListAdapter != null){
                            if(gameListAdapter.getData() == null || gameListAdapter.getData().size() == 0) {
                                binding.llEmpty.setVisibility(View.VISIBLE);
                                binding.brvGamelist.setVisibility(View.GONE);
                            }
                            else {
                                binding.llEmpty.setVisibility(View.GONE);
                                binding.brvGamelist.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab){
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab){
                }
            });

            // Reviews are read only from page-1 replies; paging the posts never touches them.
            ShowCommentsRecyceview(mdata.getData().getComments().getList());
        }

        // Runs for every page; the current value of page decides whether this list replaces or
        // extends the posts.
        ShowDynamicRecyclerView(mdata.getData().getDyNamic().getList());
    }

    /**
     * Maps the numeric grade to a text color and background in bands: up to 3, 4–6, 7–9, 10–12,
     * 13–15, 16–18, 19–21 and 22–25, with anything above 25 reusing the 25 style. For example,
     * "14" gets the fifteen resources. The grade is parsed with 0 as the fallback, so text that is
     * not a number gets the lowest band.
     */
    private void setGradeShow(String grade){
        try{
            int grade_var = NumberParseUtil.parseInt(grade,0);
            if(grade_var <= 3) {
                binding.tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_white));
                binding.tvUserGrade.setBackgroundResource(R.drawable.bg_grade_three);
            }
            if(grade_var > 3 && grade_var <= 6) {
                binding.tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_white));
                binding.tvUserGrade.setBackgroundResource(R.drawable.bg_grade_six);
            }
            if(grade_var > 6 && grade_var <= 9) {
                binding.tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_white));
                binding.tvUserGrade.setBackgroundResource(R.drawable.bg_grade_nine);
            }
            if(grade_var > 9 && grade_var <= 12) {
                binding.tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_twelve));
                binding.tvUserGrade.setBackgroundResource(R.drawable.bg_grade_twelve);
            }
            if(grade_var > 12 && grade_var <= 15) {
                binding.tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_fifteen));
                binding.tvUserGrade.setBackgroundResource(R.drawable.bg_grade_fifteen);
            }
            if(grade_var > 15 && grade_var <= 18) {
                binding.tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_eighteen));
                binding.tvUserGrade.setBackgroundResource(R.drawable.bg_grade_eightteen);
            }
            if(grade_var > 18 && grade_var <= 21) {
                binding.tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_twentyone));
                binding.tvUserGrade.setBackgroundResource(R.drawable.bg_grade_twentyone);
            }
            if(grade_var > 21 && grade_var <= 25) {
                binding.tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                binding.tvUserGrade.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }
            if(grade_var > 25) {
                binding.tvUserGrade.setTextColor(getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                binding.tvUserGrade.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }
        }
        catch (Exception e){

        }
    }

    /**
     * Requests game-list page gameListPage for this uid with orderType and the user's token; the
     * reply arrives as what 2. Without a uid no request is made.
     */
    private void loadGameList() {
        if(uid == null || "".equals(uid))
            return;

        uid.equals(DataHelper.getInstance().getUserinfo().getUid());

        NetThread thread = new NetThread(myHandler);
        thread.SetGameList(2, orderType, gameListPage, uid, DataHelper.getInstance().getUserinfo().getToken());
        thread.start();
    }

    /**
     * Handles a what-2 reply; an empty string returns without touching the page counter. A null
     * parse or any exception goes to loadMoreFail.
     */
    private void parseGameList(String response) {
        if (response == null || "".equals(response))
            return;

        try {
            Gson gg = new Gson();
            GameListListData data = gg.fromJson(response, GameListListData.class);
            if (data == null) {
                loadMoreFail();
                return;
            }

            if (data.getCode() == 200) {
                // On page 1, only non-empty data replaces the grid; an empty first page leaves
                // whatever the adapter already held.
                if (gameListPage == 1) {
                    if (data.getData() != null && data.getData().size() != 0) {
                        gameListAdapter.setNewData(data.getData());
                    }
                } else if (gameListPage > 1) {
                    // A later page appends and completes the load; an empty later page also calls
                    // loadMoreEnd, so the grid stops asking for more.
                    if (data.getData() != null && data.getData().size() != 0) {
                        gameListAdapter.addData(data.getData());
                        binding.brvGamelist.loadMoreComplete();
                    } else {
                        binding.brvGamelist.loadMoreComplete();
                        binding.brvGamelist.loadMoreEnd();
                    }
                }
            } else {
                // Non-200 replies only show the server's msg; gameListPage keeps its incremented
                // value.
                GlobalToast.showToastShort(data.getMsg());
            }
        } catch (Exception e) {
            loadMoreFail();
        }
    }

    /**
     * Undoes the increment made before the failed request, so the next load-more asks for the same
     * page again; for example, a failed page 3 drops back to 2, and the next scroll retries 3. The
     * guard keeps the counter from going below 0.
     */
    private void loadMoreFail() {
        if (gameListPage > 0) {
            gameListPage--;
        }

        if (binding.brvGamelist != null) {
            binding.brvGamelist.loadMoreFail();
        }
    }

    /**
     * 1-based posts page; the load-more listener increments it, and onActivityResult resets it to
     * 1 before reloading.
     */
    private int page = 1;

    /**
     * The first call creates the adapter with this list whatever page is; after that, page 1
     * replaces the list and later pages append to it.
     */
    public void ShowDynamicRecyclerView(List<DyNamicList> DyNamicList){
        if (mAdapter == null) {
            mAdapter = new SquarePostByAdapter(getActivity(),DyNamicList);
            SquarePostByAdapter.OnItemClickListener myDynamicListener = new SquarePostByAdapter.OnItemClickListener() {

                @Override
                public void OpenPost(String json, String type,int openType) {
                    Intent intent = new Intent();
                    intent.putExtra("json", json);
                    intent.putExtra("type", type);
                    intent.setClass(getContext(), AppContentActivity.class);
                    // Post details open with request code 101, so returning with result 200
                    // reloads the profile from page 1.
                    startActivityForResult(intent, 101);
                }

                //点赞
                @Override
                public void PraiseClick(int pos, String id, String positive_negative, String jsondata) {
                    // Praising needs a non-empty token; the reply comes back as what 19 and only
                    // shows a toast.
                    if (DataHelper.getInstance().getUserinfo().getToken() != null && !"".equals(DataHelper.getInstance().getUserinfo().getToken())) {
                        NetSendDing(id, positive_negative);
                    } else {
                        getProtocolLogin();
                    }
                }

                @Override
                public void OpenZone(String json, String type,String zone_title,String tab) {

                }

                @Override
                public void OpenInfocenter(String uid, String username, String header,String tab) {

                }

                @Override
                public void login() {
                    getProtocolLogin();
                }
                @Override
                public void SharePost(String id,String type,String tab) {

                }
                // The channel argument is not passed on; ShareMsg builds the share dialog from the
                // post alone.
                @Override
                public void shareMsg(DyNamicList dyNamicList, String channel)
                {
                    ShareMsg(dyNamicList);
                }
            };
            mAdapter.setListener(myDynamicListener);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // Set before setAdapter below, since RecyclerView rejects changing stable ids once an
            // adapter has observers.
            mAdapter.setHasStableIds(true);

            binding.snrRecyclerView.setItemViewCacheSize(20);
            binding.snrRecyclerView.setDrawingCacheEnabled(true);
            binding.snrRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            binding.snrRecyclerView.setLayoutManager(layoutManager);
            binding.snrRecyclerView.setAdapter(mAdapter);
            // llEmpty is hidden only when the first list is non-empty; otherwise it keeps its
            // layout state until a tab is selected.
            if(mAdapter.getItemCount() > 0) {
                binding.llEmpty.setVisibility(View.GONE);
                binding.snrRecyclerView.setVisibility(View.VISIBLE);
            }

            binding.snrRecyclerView.setOnLoadMoreListener(true, 8, new ByRecyclerView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // The next page goes through readUserInfo; because page is no longer 1, the
                    // game list is not requested again.
                    page++;
                    readUserInfo();
                }
            },10);
        }
        else if(page == 1)
            mAdapter.setNewData(DyNamicList);
        else
        {
            // The load is completed even for an empty page; an empty page then calls loadMoreEnd
            // so paging stops.
            mAdapter.addData(DyNamicList);
            binding.snrRecyclerView.loadMoreComplete();
            if(DyNamicList == null || DyNamicList.size() == 0) {
                binding.snrRecyclerView.loadMoreEnd();
            }
        }
    }

    /**
     * Shows the profile's reviews. The first call builds the adapter, listener and layout; later
     * calls only replace the data, and the list has no paging.
     */
    public void ShowCommentsRecyceview(List<CommentList> GameList){
        if (commentAdapter == null) {
            commentAdapter = new CommentPostAdapter(getActivity(),GameList);
            CommentPostAdapter.OnItemClickListener myDynamicListener = new CommentPostAdapter.OnItemClickListener() {

                @Override
                public void OpenPost(String json, String type,int openType) {
                    // Opens the review detail with the review JSON; only "json" is passed, unlike
                    // the posts list, which also passes "type".
                    Intent intent = new Intent();
                    intent.putExtra("json", json);
                    intent.setClass(getContext(), AppXsCommentInnerActivity.class);
                    startActivityForResult(intent, 101);
                }

                @Override
                public void PraiseClick(int pos, String id, String positive_negative) {

                }

                @Override
                public void OpenZone(String json, String type,String zone_title,String tab) {

                }

                @Override
                public void OpenInfocenter(String uid, String username, String header,String tab) {

                }

                @Override
                public void WantPlay(String id) {

                }
                @Override
                public void SharePost(String id,String type,String tab) {

                }

                @Override
                public void ClickGame(String json,String tab)
                {
                    // Opens the game page with statistics extras (action 2, ad "0", channel "游戏",
                    // the given tab) and a slide-in transition.
                    Intent intent = new Intent();
                    intent.putExtra("json", json);
                    intent.setClass(context, AppXsActivity.class);
                    intent.putExtra("isorigin",0);
                    intent.putExtra("statisticsaction",2);
                    intent.putExtra("statisticsad","0");
                    intent.putExtra("statisticschannel","游戏");
                    intent.putExtra("statisticstab",tab);
                    startActivityForResult(intent, 101);
                    ((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            };

            commentAdapter.setListener(myDynamicListener);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            commentAdapter.setHasStableIds(true);

            binding.snrRecyclerViewComment.setItemViewCacheSize(20);
            binding.snrRecyclerViewComment.setDrawingCacheEnabled(true);
            binding.snrRecyclerViewComment.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            binding.snrRecyclerViewComment.setLayoutManager(layoutManager);
            binding.snrRecyclerViewComment.setAdapter(commentAdapter);
        }
        else
            commentAdapter.setNewData(GameList);
    }

    /**
     * Builds the three-column game-list grid, empty until parseGameList delivers page 1.
     */
    public void ShowGameListRecyceview(){
        gameListAdapter = new GameListAdapter(getActivity(),new ArrayList<GameListListData.DataDTO>());
        gameListAdapter.setListener(new GameListAdapter.OnItemClickListener() {
            @Override
            public void PraiseClick(int position, String id, String positive_negative, String jsonData) {
                if (DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    // Position and action are stored before the request because the what-138 reply
                    // carries neither.
                    gamePosition = position;
                    gameActionStr = positive_negative;
                    NetSendGameDian(id, positive_negative);
                }else{
                    getProtocolLogin();
                }
            }

            @Override
            public void clickItem(int position, GameListListData.DataDTO item) {
                if(item != null){
                    Intent intent = new Intent(getContext(), GameListEditActivity.class);
                    intent.putExtra("id", item.getId());
                    // Uses the GAMELIST request code, so returning from the editor redraws the
                    // grid with notifyDataSetChanged.
                    startActivityForResult(intent, GAMELIST);
                }
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        //设置item间隔
        binding.brvGamelist.setItemViewCacheSize(20);
        binding.brvGamelist.setDrawingCacheEnabled(true);
        binding.brvGamelist.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvGamelist.setLayoutManager(layoutManager);
        // The count check keeps a second call from stacking another spacing decoration.
        if (binding.brvGamelist.getItemDecorationCount() == 0) {
            binding.brvGamelist.addItemDecoration(new RecyclerView.ItemDecoration() {
                int space = UIUtil.dip2px(getContext(), 10);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                           RecyclerView.State state) {
                    // col = position % 3, left = space·col/3 and right = space − (col+1)·space/3.
                    // With space 30 the columns get 0/20, 10/10 and 20/0, so every item loses 20
                    // px, outer edges stay flush and both inner gaps are 30.
                    int layoutPosition = parent.getChildLayoutPosition(view) % 3;
                    outRect.left = space * layoutPosition / 3;
                    outRect.right = space - (layoutPosition + 1) * space / 3;
                    // Every item also gets a full space below it, separating the rows.
                    outRect.bottom = space;
                }
            });
        }
        binding.brvGamelist.setAdapter(gameListAdapter);
        binding.brvGamelist.setOnLoadMoreListener(true, 10, new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 加载更多
                if (gameListAdapter != null && gameListAdapter.getItemCount() <= 0) {
                    return;
                }
                gameListPage++;
                loadGameList();
            }
        });
    }


    /**
     * Loads the URL with Glide and crops it to a circle; it is used for both header avatars.
     */
    private void SetRoundHeadIcon(String pic_url, ImageView item) {
        Glide.with(context)
                .load(pic_url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(item);
    }

    /**
     * Receives every NetThread reply, keyed by `what`, with the response body under "json".
     * Replies that arrive after the host activity is finishing or destroyed are dropped.
     */
    Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if(getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() ){
                return ;
            }

            String strResult = "";
            switch (msg.what) {
                case 1001:
                    if (null != msg.getData()) {
                        strResult = msg.getData().getString("json");
                        parseJson(strResult);
                    }
                    break;
                // Code 0 is accepted and ignored.
                case 0:
                    break;
                case 2:
                    if (null != msg.getData()) {
                        strResult = msg.getData().getString("json");
                        parseGameList(strResult);
                    }
                    break;
                case 101:
                    if (null != msg.getData()) {
                        strResult = msg.getData().getString("json");
                        RetSendComment(strResult);
                    }
                    break;
                case 19:
                    if (null != msg.getData()) {
                        strResult = msg.getData().getString("json");
                        RetSendZanComment(strResult);
                    }
                    break;
                case 138:
                    if (null != msg.getData()) {
                        strResult = msg.getData().getString("json");
                        RetSendGameComment(strResult);
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Handles the follow reply (what 101). On 200 it flips collect and the button instead of
     * reading the state from the reply, and shows the data text as a toast. A non-200 reply only
     * toasts msg.
     */
    private void RetSendComment(String json) {
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("code") == 200) {

                msg = jsonObject.getString("data");
                // Type "6" with this uid as entity id is the same pairing that onActivityResult
                // searches for in the collect list.
                CollectData cd = new CollectData();
                cd.setEntityid(uid);
                cd.setType("6");//用户
                if (collect == true) {
                    collect = false;
                    binding.tvAttention.setBackgroundResource(R.drawable.btn_attention_radius_6);
                    binding.tvAttention.setText("关注");
                    binding.tvAttention.setTextColor(getResources().getColor(R.color.white));
                    cd.setStatus("0");
                } else {
                    collect = true;
                    binding.tvAttention.setBackgroundResource(R.drawable.btn_attention_ready_radius_6);
                    binding.tvAttention.setText("已关注");
                    binding.tvAttention.setTextColor(getResources().getColor(R.color.dn_color_my_attention_ready));
                    cd.setStatus("1");
                }
                int ifNew = 0;
                if (collect == true) {
                    ifNew = 1;
                }
                // The new status is stored in DataHelper's user info before the main handler is
                // told about the change.
                DataHelper.getInstance().getUserinfo().setCollectData(cd);
                SendMainFocusMsg(ifNew);
            } else {
                msg = jsonObject.getString("msg");
            }
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the post praise reply (what 19); it only toasts the data or msg text and leaves the
     * posts list as it is.
     */
    private void RetSendZanComment(String json) {
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("code") == 200) {
                msg = jsonObject.getString("data");
            } else {
                msg = jsonObject.getString("msg");
            }
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * status "1" follows and "0" unfollows, as chosen by the button from collect; the reply
     * arrives as what 101.
     */
    private void NetSendCollect(String id,String status){
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByUserCollectOper(101, DataHelper.getInstance().getUserinfo().getToken(), "6", id, status, "");
        thread.start();
    }

    /**
     * Praise on a post uses entity type "3"; the reply arrives as what 19.
     */
    private void NetSendDing(String id,String type){
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByFeedearnCommentOper(19, DataHelper.getInstance().getUserinfo().getToken(), "3", id, type, "");
        thread.start();
    }

    /**
     * Praise on a game list uses entity type "6"; the reply arrives as what 138 and is matched to
     * the item through gamePosition.
     */
    private void NetSendGameDian(String id,String type){
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByFeedearnCommentOper(138, DataHelper.getInstance().getUserinfo().getToken(), "6", id, type, "");
        thread.start();
    }

    /**
     * On 200, the item at gamePosition gets iszan true for "positive" and false for "del"; any
     * other action, or a position beyond the current item count, leaves the data unchanged.
     */
    private void RetSendGameComment(String json) {
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("code") == 200) {
                msg = jsonObject.getString("data");
                if(gameListAdapter != null && gamePosition < gameListAdapter.getItemCount()) {
                    if("positive".equals(gameActionStr))
                        gameListAdapter.getData().get(gamePosition).setIszan(true);
                    else if("del".equals(gameActionStr))
                        gameListAdapter.getData().get(gamePosition).setIszan(false);
                }
            } else {
                msg = jsonObject.getString("msg");
            }
            GlobalToast.showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the privacy protocol has not been accepted, a popup is shown 30 ms later, anchored under
     * rlAll. Any choice other than 0 saves the acceptance, runs initThird and opens login; choice
     * 0 does nothing. Once accepted, login opens directly.
     */
    private void getProtocolLogin() {
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener pp_listener = which -> {
                if (which != 0) {
                    DataHelper.getInstance().saveProtocol(true);
                    App uilapp = ApplicationUtil.getUILApplication(getActivity());
                    if (uilapp != null) {
                        uilapp.initThird();
                    }
                    Intent intent = new Intent();
                    intent.setClass(getContext(), AppLoginActivity.class);
                    startActivity(intent);
                }
            };
            Private_popWindow privatePop = new Private_popWindow(pp_listener, getContext());

            binding.rlAll.postDelayed(() -> privatePop.showAsDropDown(binding.rlAll), 30L);
        }
        else
        {
            Intent intent = new Intent();
            intent.setClass(getContext(), AppLoginActivity.class);
            startActivity(intent);
        }
    }

    private void ShareMsg(DyNamicList data) {
        // Uses the first top image when the post reports a positive image total; otherwise the
        // share gets an empty image string.
        String img = data.getTopimg() != null && data.getTopimg().getTotal() > 0 ? data.getTopimg().getPics().get(0) : "";
        ShareDialog.showPost(getActivity(), binding.rlAll, data.getId(), data.getType(), data.getTitle(), data.getContent(), img);
    }

    /**
     * For request 101 it syncs the follow button from the stored collect list; for GAMELIST it
     * redraws the grid.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(getActivity() == null || getActivity().isFinishing()){
            return ;
        }

        if (requestCode == 101){
            if (DataHelper.getInstance().getUserinfo() != null) {
                if (DataHelper.getInstance().getUserinfo().getCollectList() != null) {
                    for (int i = 0; i < DataHelper.getInstance().getUserinfo().getCollectList().size(); i++) {
                        CollectData cd = DataHelper.getInstance().getUserinfo().getCollectList().get(i);
                        // Only type "6" entries for this uid matter; entries with a null status
                        // are skipped, and if several match, the last one decides.
                        if (cd.getType().equals("6") && cd.getEntityid().equals(uid)) {
                            if (cd.getStatus() != null) {
                                if (cd.getStatus().equals("1")) {
                                    binding.tvAttention.setBackgroundResource(R.drawable.btn_attention_ready_radius_6);
                                    binding.tvAttention.setText("已关注");
                                    binding.tvAttention.setTextColor(getResources().getColor(R.color.dn_color_my_attention_ready));
                                    collect = true;
                                } else {
                                    binding.tvAttention.setBackgroundResource(R.drawable.btn_attention_radius_6);
                                    binding.tvAttention.setText("关注");
                                    binding.tvAttention.setTextColor(getResources().getColor(R.color.white));
                                    collect = false;
                                }
                            }
                        }
                    }
                }
            }
            // Result code 200 resets posts paging and reloads the profile, which also restarts the
            // game list at page 1.
            if(resultCode == 200)
            {
                page = 1;
                readUserInfo();
            }
        }
        else if(requestCode == GAMELIST){
            if(gameListAdapter != null){
                gameListAdapter.notifyDataSetChanged();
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

    /**
     * Tells the application's main handler about the follow change with an empty message 1002; the
     * focus value is not included in the message.
     */
    private void SendMainFocusMsg(int focus) {
        if(getActivity() == null || getActivity().isFinishing()){
            return ;
        }

        if(ApplicationUtil.getUILApplication(getActivity()) != null)
            ApplicationUtil.getUILApplication(getActivity()).getMyMainHandler().sendEmptyMessage(1002);
    }

    /**
     * Sets the follow button from outside: 0 means not following and any other value means
     * following. Nothing changes unless a user is logged in with a non-empty token.
     */
    public void updateFocus(int focuse) {
        if (DataHelper.getInstance().getUserinfo() != null && DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            if (focuse == 0){
                binding.tvAttention.setBackgroundResource(R.drawable.btn_attention_radius_6);
                binding.tvAttention.setText("关注");
                binding.tvAttention.setTextColor(getResources().getColor(R.color.white));
                collect = false;
            } else {
                binding.tvAttention.setBackgroundResource(R.drawable.btn_attention_ready_radius_6);
                binding.tvAttention.setText("已关注");
                binding.tvAttention.setTextColor(getResources().getColor(R.color.dn_color_my_attention_ready));
                collect = true;
            }
        }
    }
}
