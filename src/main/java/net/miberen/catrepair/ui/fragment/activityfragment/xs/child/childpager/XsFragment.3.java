package net.miberen.catrepair.ui.fragment.activityfragment.xs.child.childpager;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.renlaria.fragmentation.SupportFragment;
import java.util.List;

import me.jingbin.library.ByRecyclerView;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.NewXSFileRecAdapter;
import net.miberen.catrepair.adapter.XSInnearCommentByAdapter;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.RewardPointsData;
import net.miberen.catrepair.data.XSBaseData;
import net.miberen.catrepair.data.XSCommentInnerData;
import net.miberen.catrepair.data.XSFocusDataDTO;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.XsfragmentBinding;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.AppXsCommentInnerActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.dialog.RewardPointsDialog;
import net.miberen.catrepair.util.UIUtil;

/**
 * Game detail page. The fields s_page and totalPage drive comment paging, and the currentShare and
 * reward fields carry the state of one comment action from its click to a later handler.
 */
public class XsFragment extends SupportFragment {

    XsfragmentBinding binding;
    private XSInnearCommentByAdapter mAdapter;
    private XSFocusDataDTO xsFocusDataDTO;
    private XSBaseData gameBaseData;
    private String gameName;
    private String gameId;
    private int s_page = 1;
    private boolean isOperate = false;
    private int currentPoint = 0;
    private String currentShareId = "";
    private String currentShareUid = "";
    private int rewardPos = 0;
    private int totalPage = 0;
    private RewardPointsDialog rewardPointsDialog;

    /**
     * 隐藏价格
     */
    private void hideSteamPrice() {
        // Hides the label, both price layouts and the divider of the Steam row. The three methods
        // below do the same for Epic, Switch and Xbox.
        binding.layoutSteamSd.setVisibility(View.GONE);
        binding.layoutSteamCur.setVisibility(View.GONE);
        binding.textSteam.setVisibility(View.GONE);
        binding.viewSteam.setVisibility(View.GONE);
    }

    private void hideEpicPrice() {
        binding.layoutEpicSd.setVisibility(View.GONE);
        binding.layoutEpicCur.setVisibility(View.GONE);
        binding.textEpic.setVisibility(View.GONE);
        binding.viewEpic.setVisibility(View.GONE);
    }

    private void hideSwitchPrice() {
        binding.layoutSwitchSd.setVisibility(View.GONE);
        binding.layoutSwitchCur.setVisibility(View.GONE);
        binding.textSwitch.setVisibility(View.GONE);
        binding.viewSwitch.setVisibility(View.GONE);
    }

    private void hideXBoxPrice() {
        binding.layoutXboxSd.setVisibility(View.GONE);
        binding.layoutXboxCur.setVisibility(View.GONE);
        binding.textXbox.setVisibility(View.GONE);
        binding.viewXbox.setVisibility(View.GONE);
    }

    private void hideScoreExchange() {
        binding.textPointStore.setVisibility(View.GONE);
        binding.layoutPointStoreCur.setVisibility(View.GONE);
        binding.viewPointStore.setVisibility(View.GONE);
    }

    /**
     * 组装关注、修改器、汉化信息
     */
    private void updateFocusview() {
        // If the DTO or its inner focus data is missing, nothing here changes, so the views keep
        // their layout defaults.
        if (xsFocusDataDTO != null && xsFocusDataDTO.getFocusDataDTO() != null) {
            if (xsFocusDataDTO.getFocusDataDTO().getCommentData() != null) {
                binding.llScoreNot.setVisibility(View.GONE);
                binding.clScoreReady.setVisibility(View.VISIBLE);
                // A star of 0 counts as not rated. The score text is hidden, but the clip level
                // and description are left as they were.
                if (xsFocusDataDTO.getFocusDataDTO().getCommentData().getStar() != 0) {
                    ClipDrawable drawable = (ClipDrawable) binding.ivMyimageStarO.getDrawable();
                    // ClipDrawable levels run from 0 to 10000. The int cast applies before the
                    // multiply, so a star of 4.5 becomes 4 and then level 4000.
                    drawable.setLevel((int) Float.valueOf(xsFocusDataDTO.getFocusDataDTO().getCommentData().getStar()).floatValue() * 1000);
                    binding.tvReadyScore.setText(xsFocusDataDTO.getFocusDataDTO().getCommentData().getStar() + "");
                    binding.tvReadyScore.setVisibility(View.VISIBLE);
                    binding.tvScoreDesc.setText(xsFocusDataDTO.getFocusDataDTO().getCommentData().getContent());
                }else {
                    binding.tvReadyScore.setVisibility(View.GONE);
                }
            } else {
                binding.llScoreNot.setVisibility(View.VISIBLE);
                binding.clScoreReady.setVisibility(View.GONE);
            }

            if (xsFocusDataDTO.getFocusDataDTO().getOday() == 0) {
                binding.imgFollow.setImageResource(R.mipmap.ic_exploregame_wantplay);
            } else {
                binding.imgFollow.setImageResource(R.mipmap.newxs_set_a_xs);
            }

            // The listener reads oday when clicked, not when bound. Each click therefore acts on
            // the latest DTO, and the same listener works across refreshes.
            binding.imgFollow.setOnClickListener(v -> {
                // A null or empty token means logged out. The login flow opens and no request is
                // sent.
                if (DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    getProtocolLogin();
                } else {
                    if (xsFocusDataDTO != null && xsFocusDataDTO.getFocusDataDTO() != null) {
                        isOperate = true;
                        CollectData collectData = new CollectData();
                        collectData.setType("1");
                        collectData.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                        // This toggles the follow state. Oday 0 sends "1" to follow, anything else
                        // sends "0" to unfollow. The CollectData saved below records the same
                        // status.
                        if (xsFocusDataDTO.getFocusDataDTO().getOday() == 0) {
                            NetSendCollect(gameBaseData.getData().getXsOdayData().getID(), "1");
                            collectData.setStatus("1");
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details", "游戏详情页关注", gameName);
                        } else {
                            NetSendCollect(gameBaseData.getData().getXsOdayData().getID(), "0");
                            collectData.setStatus("0");
                        }
                        DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                    }

                    // This reads the oday value from before the request above. A click that
                    // unfollows stops here. Tracking has to be called before return because the
                    // call at the end is skipped.
                    if (xsFocusDataDTO.getFocusDataDTO().getOday() == 1) {
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    } else { //点击修改器
                        xsFocusDataDTO.getFocusDataDTO().getYixiu();
                        // Only a follow click gets here. If modifier data exists, an update
                        // request (type 9) is sent. Otherwise a modifier request (type 8) is sent.
                        // Each one is sent only while its flag is still 0, so a flag already set
                        // is never re-sent.
                        if (gameBaseData.getData().getMxinfo() != null && gameBaseData.getData().getMxinfo().getYixiuData() != null) {
                            if (xsFocusDataDTO != null && xsFocusDataDTO.getFocusDataDTO() != null && xsFocusDataDTO.getFocusDataDTO().getQiugengxin() == 0) {
                                CollectData collectData1 = new CollectData();
                                collectData1.setType("9");
                                collectData1.setEntityid(gameId);
                                collectData1.setStatus("1");
                                DataHelper.getInstance().getUserinfo().setCollectData(collectData1);
                                NetSendUPDATE("9", gameId, "1", "0");
                            }

                        } else {
                            if (xsFocusDataDTO.getFocusDataDTO().getQiuxiugai() == 0) {
                                binding.textUnRepairSet.setText("求修改器");
                                CollectData collectData1 = new CollectData();
                                collectData1.setType("8");
                                collectData1.setEntityid(gameId);
                                collectData1.setStatus("1");
                                NetSendHope("8", gameId, "1", "0");
                                DataHelper.getInstance().getUserinfo().setCollectData(collectData1);
                            }
                        }
                    }
                    // A follow click also sends a translation request (type 7), unless one was
                    // already made.
                    if (xsFocusDataDTO.getFocusDataDTO().getQiuhanhua() == 0) {
                        binding.textUnCatSet.setText("求汉化");
                        CollectData collectData1 = new CollectData();
                        collectData1.setType("7");
                        collectData1.setEntityid(gameId);
                        NetSendHope("7", gameId, "1", "0");
                        DataHelper.getInstance().getUserinfo().setCollectData(collectData1);
                    }

                    if (xsFocusDataDTO != null && xsFocusDataDTO.getFocusDataDTO() != null) {
                        xsFocusDataDTO.getFocusDataDTO().getLmao();
                    }
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            // These labels come from the DTO flags only. The requests above do not change them
            // until new data arrives and this method runs again.
            if (xsFocusDataDTO.getFocusDataDTO().getYixiu() == 0) {
                binding.textRepairSet.setText("关注");
            } else {
                binding.textRepairSet.setText("已关注");
            }
            if (xsFocusDataDTO.getFocusDataDTO().getLmao() == 0) {
                binding.textCatSet.setText("关注");
            } else {
                binding.textCatSet.setText("已关注");
            }
            if (xsFocusDataDTO.getFocusDataDTO().getQiuhanhua() == 0) {
                binding.textUnCatSet.setText("求汉化");
            } else {
                binding.textUnCatSet.setText("已求汉化");
            }
            if (xsFocusDataDTO.getFocusDataDTO().getQiuxiugai() == 0) {
                binding.textUnRepairSet.setText("求修改器");
            } else {
                binding.textUnRepairSet.setText("已求修改器");
            }
            if (xsFocusDataDTO.getFocusDataDTO().getQiugengxin() == 0) {
                binding.tvEditerUpdate.setText("求更新");
            } else {
                binding.tvEditerUpdate.setText("已请求");
            }
        }
    }

    /**
     * 游戏评论信息数据
     */
    private void updateCommentview(List<XSCommentInnerData> commentInnerDataList) {
        // The first call builds the adapter, listeners and load-more hook once. Later calls only
        // swap or append data, based on s_page.
        if (mAdapter == null) {
            XSInnearCommentByAdapter.OnItemClickListener onItemListainer = new XSInnearCommentByAdapter.OnItemClickListener() {
                @Override
                public void SharePost(String commentID, String myuid, String title) {
                }

                @Override
                public void OpenInfocenter(String title, String url, String linkurl, String shareUrl) {
                }

                @Override
                public void OpenZone(String json, String id, String ename, String title) {
                }

                @Override
                public void OpenPost(String dapan, String tuid, int save) {
                    Intent intent = new Intent();
                    intent.putExtra("json", dapan);
                    intent.setClass(XsFragment.this.getContext(), AppXsCommentInnerActivity.class);
                    // Request code 1 is used both for opening a comment and for opening an
                    // article.
                    startActivityForResult(intent, 1);
                }

                @Override
                public void PraiseClick(int praiseResult, String jsonStr, String url) {
                    NetSendDing("" + praiseResult, jsonStr, url);
                }

                /**
                 * 分享评论
                 * @param data 评论数据
                 */
                @Override
                public void clickShare(XSCommentInnerData data) {
                    if (data != null) {
                        //设置内容。
                        Glide.with(getActivity()).load(data.getAvatar()).into(binding.dyColumnImageShare);
                        binding.dyAuthorShare.setText(data.getUname());
                        // getStar() must not be null here, since equals is called on it. "0" hides
                        // the score and its divider line.
                        if (!data.getStar().equals("0")) {
                            ClipDrawable drawable = (ClipDrawable) binding.ivMyimageStarOShare.getDrawable();
                            // The parse falls back to 0 when the text is not a number. The int
                            // cast truncates, so "3.5" gives level 3000.
                            drawable.setLevel((int) NumberParseUtil
                                    .parseFloat(data.getStar(), 0f) * 1000);
                            binding.textPf.setText(data.getStar() + "");
                            binding.ivMyimageLine.setVisibility(View.VISIBLE);
                            binding.textPf.setVisibility(View.VISIBLE);
                        } else {
                            if (data.getStar().equals("0")) {
                                binding.textPf.setText(data.getStar() + "");
                                binding.ivMyimageLine.setVisibility(View.GONE);
                                binding.textPf.setVisibility(View.GONE);
                            } else {
                                binding.ivMyimageLine.setVisibility(View.GONE);
                                binding.textPf.setVisibility(View.GONE);
                            }
                        }
                        binding.tvShareContent.setText(data.getContent());
                        // The ids are set before the post, so ShareMsg sees this comment and not
                        // an earlier one. ShareMsg runs 200 ms after the share views are filled
                        // in.
                        currentShareUid = data.getUid();
                        currentShareId = data.getId();
                        myHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ShareMsg();
                            }
                        }, 200);
                    }
                }

                @Override
                public void clickRewardPoint(XSCommentInnerData data, int position) {
                    // The position is stored even when data is null. A later handler may then see
                    // a stale or unrelated rewardPos.
                    rewardPos = position;
                    if (data != null) {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("present", "打赏");
                        if (DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                            getProtocolLogin();
                        } else {
                            // The dialog takes currentPoint at creation. A change after it opens
                            // does not reach it.
                            rewardPointsDialog = new RewardPointsDialog(getActivity(), R.style.MyDialog, currentPoint);
                            rewardPointsDialog.setClickListener(new RewardPointsDialog.ClickListener() {
                                @Override
                                public void clickSend(RewardPointsData data) {
                                    if (data != null) {
                                        rewardPoints(data);
                                    }
                                }
                            });
                            rewardPointsDialog.setData(null, data.getId());
                            rewardPointsDialog.show();

                        }
                    }
                }

                @Override
                public void clickArticle(XSCommentInnerData data, int position) {
                    if (data != null) {
                        Intent intent = new Intent(getContext(), AppContentActivity.class);
                        intent.putExtra("json", data.getId());
                        intent.putExtra("type", "2");
                        startActivityForResult(intent, 1);
                    }
                }

                @Override
                public void ClickUser(String json) {
                    // The argument is a user id. One id is excluded and opens nothing. Every other
                    // id opens that user's homepage.
                    if (!"8080580".equals(json)) { //用户个人主页
                        Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                        intent.putExtra("arg_id", json);
                        startActivity(intent);
                    }
                }

                @Override
                public void login() {
                    getProtocolLogin();
                }
            };

            mAdapter = new XSInnearCommentByAdapter(getContext(), commentInnerDataList);
            mAdapter.setListener(onItemListainer);
            //RecyclerView的管理器
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            // RecyclerView throws if stable ids are changed after an adapter has observers. So
            // this call must stay before setAdapter.
            mAdapter.setHasStableIds(true);
            binding.snrRecyclerView.setItemViewCacheSize(20);
            binding.snrRecyclerView.setDrawingCacheEnabled(true);
            binding.snrRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            binding.snrRecyclerView.setLayoutManager(linearLayoutManager);
            binding.snrRecyclerView.setAdapter(mAdapter);
            binding.snrRecyclerView.setOnLoadMoreListener(
                    true, 8,
                    new ByRecyclerView.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            // totalPage starts at 0. Until a response sets it, load-more ends at
                            // once instead of asking for page 2.
                            if (s_page < totalPage) {
                                s_page++;
                                readXSCommentdata();
                            } else {
                                binding.snrRecyclerView.loadMoreEnd();
                            }
                        }
                    }, 10);
        } else {
            if (s_page == 1) {
                // An empty first page keeps the old rows. The empty-state view below hides them
                // anyway.
                if (commentInnerDataList != null && commentInnerDataList.size() > 0) {
                    mAdapter.setNewData(commentInnerDataList);
                }
            } else if (s_page > 1) {
                if (commentInnerDataList != null && commentInnerDataList.size() > 0) {
                    mAdapter.addData(commentInnerDataList);
                } else {
                    mAdapter.addData(commentInnerDataList);
                }
                if (binding.snrRecyclerView != null)
                    binding.snrRecyclerView.loadMoreComplete();
                // On the last page the footer is told the list is complete. The check after this
                // if/else sends the same signal again.
                if (s_page == totalPage) {
                    binding.snrRecyclerView.loadMoreEnd();
                }
            }
        }

        // The empty state is decided only on page 1. A later empty page leaves the shown list as
        // it is.
        if (s_page == 1) {
            if (commentInnerDataList.size() == 0) {
                binding.nocommentLayout.setVisibility(View.VISIBLE);
                binding.snrRecyclerView.setVisibility(View.GONE);
            } else {
                binding.nocommentLayout.setVisibility(View.GONE);
                binding.snrRecyclerView.setVisibility(View.VISIBLE);
            }
        }else if (s_page == totalPage){
            binding.snrRecyclerView.loadMoreEnd();
        }
        binding.nocommentLayout.setOnClickListener(v -> ThinkingDataAutoTrackHelper.trackViewOnClick(v));
    }



    NewXSFileRecAdapter adapterFileAD;
    /**
     * 初始化-广告adapter
     */
    private void initAdAdapter() {
        // The adapter is created once and reused across calls, so its items survive a rebind.
        if (adapterFileAD == null)
            adapterFileAD = new NewXSFileRecAdapter(getContext());
        binding.adRecycler.horizontalLayoutManager(getContext())//添加布局方式
                .setAdapter(adapterFileAD);
        binding.adRecycler.setHasFixedSize(true);
        binding.adRecycler.setNestedScrollingEnabled(false);
        binding.adRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int space = UIUtil.dip2px(getContext(), 14);
            private final int spaceStart = UIUtil.dip2px(getContext(), 15);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The first card gets a 15dp left margin. Every card gets 14dp on the right, which
                // also pads the end of the row.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = spaceStart;
                }
                outRect.right = space;
            }
        });
        adapterFileAD.setRecItemClick(new RecyclerItemCallback<NewXSFileRecAdapter.Item, NewXSFileRecAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, NewXSFileRecAdapter.Item item, int tag, NewXSFileRecAdapter.ViewHolder holder) {
                super.onItemClick(position, item, tag, holder);

                if (tag == 0) {
                    Intent intent = new Intent();
                    // The click position indexes getTjyxes() directly. Adapter items must be in
                    // the same order as that list and no longer than it.
                    intent.putExtra("json", gameBaseData.getData().getTjyxes().get(position).getId());
                    intent.putExtra("index", 0);
                    intent.setClass(getContext(), AppXsActivity.class);
                    startActivity(intent);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","游戏详情跳转",gameBaseData.getData().getTjyxes().get(position).getName());
                }
            }
        });
    }

    /**
     * 加载广告数据
     *
     * @param page 请求页面
     */
    private void loadAdData(int page) {
        // This runs 30 ms later on the view's thread. The page argument is captured, so calls made
        // quickly one after another keep their own page numbers.
        binding.adRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A page above 1 appends. Page 1 or lower replaces all items.
                List<NewXSFileRecAdapter.Item> data = buildAdData(page);

                //2.1、如果是加载更多
                if (page > 1) {
                    //2.1.1、将数据加入到适配器
                    adapterFileAD.addData(data);
                }
                //2.2、如果是首次加载
                else {
                    //2.2.1、更新适配器数据
                    adapterFileAD.setData(data);
                }

                binding.adRecycler.setPage(page, 100);
            }
        }, 30);


    }
}
