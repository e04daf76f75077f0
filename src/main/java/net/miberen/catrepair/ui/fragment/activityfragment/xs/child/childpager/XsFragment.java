package net.miberen.catrepair.ui.fragment.activityfragment.xs.child.childpager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import com.renlaria.fragmentation.SupportFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.NewXSFileRecAdapter;
import net.miberen.catrepair.adapter.NewXsImageAdapter;
import net.miberen.catrepair.adapter.RecommentListAdapter;
import net.miberen.catrepair.adapter.XSInnearCommentByAdapter;
import net.miberen.catrepair.adapter.XsPlatAdapter;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.ImageData;
import net.miberen.catrepair.data.RewardPointsData;
import net.miberen.catrepair.data.XSBaseData;
import net.miberen.catrepair.data.XSFocusDataDTO;
import net.miberen.catrepair.data.XSOdayData;
import net.miberen.catrepair.data.XSSettings;
import net.miberen.catrepair.data.XSToolsDetailData;
import net.miberen.catrepair.data.modified.ModifiedData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.XsfragmentBinding;
import net.miberen.catrepair.store.data.GameCoupon;
import net.miberen.catrepair.store.data.GameCouponData;
import net.miberen.catrepair.store.data.GameProduct;
import net.miberen.catrepair.store.myview.GameDetailSelectGoodsNewDialog;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppXsCommentActivity;
import net.miberen.catrepair.ui.dialog.RewardPointsDialog;
import net.miberen.catrepair.ui.dialog.SaleTimeDialogFragment;
import net.miberen.catrepair.util.UIUtil;

public class XsFragment extends SupportFragment {

    private static final String ARG_TYPE = "arg_type";
    private static final int REQUEST_EXTERNAL_STORAGE = 11;
    private static final int REQUEST_EXTERNAL_FHYXBIND = 12;
    private int rewardPos = 0;
    private List<XSOdayData.XSSaledate> saledateList = new ArrayList<>();
    private GameCouponData coupon = new GameCouponData();
    private List<GameCoupon> currentCouponList = new ArrayList<>();
    private RewardPointsData rewardData;
    private static final int APPSEND = 100;
    public static final String INTENT_EXTRA_COMMODITY_ID = "commodityId";
    private String commodityIdInt;
    private GameProduct gameProduct;
    private String idStr;
    private ModifiedData modifiedData;
    private String priceStr;

    XsfragmentBinding binding;
    private String gameId,gameName;
    private XSBaseData gameBaseData;
    private XSFocusDataDTO xsFocusDataDTO;
    private int currentPoint = 0;
    private int totalPage = 0;
    private RewardPointsDialog rewardPointsDialog;
    private XSInnearCommentByAdapter mAdapter;
    private SaleTimeDialogFragment saleTimeDialogFragment;
    private String currentShareId = "";
    private String currentShareUid = "";
    private Bitmap qrCodeBitmap;
    private boolean isGetReq = false;
    private Toast showToast;
    private GameDetailSelectGoodsNewDialog mSelectNewDialog;
    private RecommentListAdapter adapter;
    NewXSFileRecAdapter adapterFileAD;
    private ByRecyclerView commentHotRecycler;
    private XsPlatAdapter platAdapter;
    private int s_page = 1;
    boolean isexpand = false;
    XSSettings xsSettings = new XSSettings();
    public ArrayList<Integer> vImgs = new ArrayList<>();
    private ArrayList<String> vmytags = new ArrayList<>();
    private NewXsImageAdapter imageAdapter = null;
    private int curPageChoose = 0;
    private ArrayList<ImageData> imageArray = new ArrayList<>();
    private boolean isOperate = false;
    private ArrayList<XSToolsDetailData> gjData = new ArrayList<>();
    private String bgColor = "";
    private String order = "1";

    /**
     * Creates the fragment with the given string in its arguments. Creating it this way is
     * required because onCreate reads ARG_TYPE from them.
     */
    public static XsFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TYPE, type);
        XsFragment fragment = new XsFragment() ;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance stores its string under ARG_TYPE, so that string is used as the game id. A
        // fragment built without newInstance has no arguments to read here.
        gameId = getArguments().getString(ARG_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initView, which wires every view through it. Its root is
        // the view this fragment returns.
        binding= XsfragmentBinding.inflate(inflater);
        initView();
        initMapWebView();
        getAllPoint();
        return binding.getRoot();
    }

    private void initView() {
        binding.imgFollow.setOnClickListener(view -> {
            // Until base data with its inner data has loaded, the click only tracks.
            if(gameBaseData!=null&&gameBaseData.getData()!=null){
                // A user counts as logged in when the token is non-null and non-empty; otherwise
                // the login prompt is shown.
                if(DataHelper.getInstance().getUserinfo().getToken()!=null&&!DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                    // With no focus data held, the click does nothing beyond tracking.
                    XSFocusDataDTO.FocusDataDTO focusXSData = (xsFocusDataDTO != null)?xsFocusDataDTO.getFocusDataDTO():null;
                    if(focusXSData!=null){
                        isOperate = true;
                        CollectData collec = new CollectData();
                        collec.setType("1");
                        collec.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                        // An oday value of 0 means not followed, so "1" is sent and stored; any
                        // other value sends and stores "0". The stored status always matches what
                        // was sent.
                        if(focusXSData.getOday()==0) {
                            NetSendCollect(gameBaseData.getData().getXsOdayData().getID(), "1");
                            collec.setStatus("1");
                        }else {
                            NetSendCollect(gameBaseData.getData().getXsOdayData().getID(), "0");
                            collec.setStatus("0");
                        }

                        // This is recorded before the unfollow return below, so both directions
                        // are stored in the user info.
                        DataHelper.getInstance().getUserinfo().setCollectData(collec);

                        // Unfollowing: no further requests are sent
                        if(focusXSData.getOday()==1){
                            // The tracking call is repeated because this return skips the one at
                            // the end of the listener.
                            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        focusXSData.getYixiu();

                        // The update request (type 9) and the modifier request (type 8) are
                        // alternatives chosen by whether yixiu data exists. The type 7 request
                        // below runs in either case. Each fires only when its flag on focusXSData
                        // is 0.
                        if(gameBaseData.getData().getMxinfo()!=null&&gameBaseData.getData().getMxinfo().getYixiuData()!=null){
                            if(focusXSData.getQiugengxin()==0){
                                NetSendUPDATE("9",gameId,"1","0");
                            }
                        }else{
                            if(focusXSData.getQiuxiugai()==0){
                                binding.textUnRepairSet.setText("求修改器");
                                CollectData collec1 = new CollectData();
                                collec1.setType("8");
                                collec1.setEntityid(gameId);
                                collec1.setStatus("1");
                                NetSendHope("8",gameId,"1","0");
                                DataHelper.getInstance().getUserinfo().setCollectData(collec1);
                            }
                        }
                        if(focusXSData.getQiuhanhua()==0) {
                            binding.textUnCatSet.setText("求汉化");
                            CollectData collec1 = new CollectData();
                            collec1.setType("7");
                            collec1.setEntityid(gameId);
                            collec1.setStatus("1");
                            NetSendHope("7",gameId,"1","0");
                            DataHelper.getInstance().getUserinfo().setCollectData(collec1);
                        }
                        focusXSData.getLmao();
                    }
                }else{
                    getProtocolLogin();
                }
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        platAdapter = new XsPlatAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rlvPlat.setLayoutManager(layoutManager);
        //添加item之间的间隔
        if (binding.rlvPlat.getItemDecorationCount() == 0) {
            binding.rlvPlat.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(context, 14);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.right = space;
                }
            });
        }
        platAdapter = new XsPlatAdapter(getContext());
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rlvPlat2.setAdapter(platAdapter);
        binding.rlvPlat2.setLayoutManager(layoutManager2);
        //添加item之间的间隔
        if (binding.rlvPlat2.getItemDecorationCount() == 0) {
            binding.rlvPlat2.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(context, 14);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.right = space;
                }
            });
        }

        // Both rows end up on the same adapter instance, the one created second, so updating
        // platAdapter changes both lists.
        binding.rlvPlat.setAdapter(platAdapter);
        binding.rlvPlat2.setAdapter(platAdapter);



        // The score label starts from the seek bar's current progress.
        binding.textScoreValue.setText(binding.userScoreValue.getProgress()+"");

        binding.publicPost.setOnClickListener(view -> {
            if (null != DataHelper.getInstance().getUserinfo().getToken()
                    && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                Intent i = new Intent();
                i.putExtra("json", gameId);
                i.putExtra("gameName", gameName);
                // The cast relies on saledateList being an ArrayList, as it is when initialized.
                i.putExtra("saledateList", (Serializable) saledateList);
                i.setClass(getContext(), AppXsCommentActivity.class);
                // The result comes back with request code 1.
                startActivityForResult(i, 1);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","进入游戏评分");
            } else {
                getProtocolLogin();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        // These loads start only after the follow, post and adapter setup above, so their results
        // find views and adapters in place.
        readXSBasedata();
        readXSFocusdata();
        readXSCommentdata();

        // The three sort tabs set order "1", "2" and "3" for tvScreenCom, tvScreenNew and
        // tvScreenHot. Each tab highlights itself and clears the other two.
        binding.tvScreenCom.setOnClickListener((v) -> {
            binding.tvScreenCom.setBackgroundResource(R.drawable.bg_white_radius_4);
            binding.tvScreenCom.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvScreenCom.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title_s));
            binding.tvScreenNew.setBackgroundResource(0);
            binding.tvScreenNew.setTypeface(Typeface.DEFAULT);
            binding.tvScreenNew.setTextColor(context.getResources().getColor(R.color.white));
            binding.tvScreenHot.setBackgroundResource(0);
            binding.tvScreenHot.setTypeface(Typeface.DEFAULT);
            binding.tvScreenHot.setTextColor(context.getResources().getColor(R.color.white));
            // Page and scroll are reset so results for the new order start fresh from page 1
            // instead of continuing the old paging.
            s_page = 1;
            order = "1";
            readXSCommentdata();
            binding.snrRecyclerView.scrollToPosition(0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.tvScreenNew.setOnClickListener((v) -> {
            binding.tvScreenCom.setBackgroundResource(0);
            binding.tvScreenCom.setTypeface(Typeface.DEFAULT);
            binding.tvScreenCom.setTextColor(context.getResources().getColor(R.color.white));
            binding.tvScreenNew.setBackgroundResource(R.drawable.bg_white_radius_4);
            binding.tvScreenNew.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvScreenNew.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title_s));
            binding.tvScreenHot.setBackgroundResource(0);
            binding.tvScreenHot.setTypeface(Typeface.DEFAULT);
            binding.tvScreenHot.setTextColor(context.getResources().getColor(R.color.white));
            s_page = 1;
            order = "2";
            readXSCommentdata();
            binding.snrRecyclerView.scrollToPosition(0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvScreenHot.setOnClickListener((v) -> {
            binding.tvScreenCom.setBackgroundResource(0);
            binding.tvScreenCom.setTypeface(Typeface.DEFAULT);
            binding.tvScreenCom.setTextColor(context.getResources().getColor(R.color.white));
            binding.tvScreenNew.setBackgroundResource(0);
            binding.tvScreenNew.setTypeface(Typeface.DEFAULT);
            binding.tvScreenNew.setTextColor(context.getResources().getColor(R.color.white));
            binding.tvScreenHot.setBackgroundResource(R.drawable.bg_white_radius_4);
            binding.tvScreenHot.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvScreenHot.setTextColor(context.getResources().getColor(R.color.dn_color_xs_list_pc_title_s));
            s_page = 1;
            order = "3";
            readXSCommentdata();
            binding.snrRecyclerView.scrollToPosition(0);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    // Routes network results to their parsers by message code
    Handler myHandler = new Handler(){
        @Override
        public void handleMessage(android.os.Message msg){
            // Messages can arrive after the hosting activity is finishing or destroyed, so
            // handling stops here and no parser touches views of a screen that is going away.
            if(getActivity()==null||getActivity().isFinishing()||getActivity().isDestroyed()){
                return;
            }
            switch(msg.what){
                case 0:
                    msg.getData().getString("json");
                    break;
                case 3:
                    String jsonbase = msg.getData().getString("json");
                    getXSBaseData(jsonbase);
                    break;
                case 1000:
                    String jsonxs = msg.getData().getString("json");
                    getJson(jsonxs);
                    break;
                case 19:
                    String jsonxsfocus = msg.getData().getString("json");
                    getXSFocusData(jsonxsfocus);
                    break;
                case 104:
                    String hopejson = msg.getData().getString("json");
                    RetSendHopeComment(hopejson);
                    break;
                case 5:
                    String jsoncomment = msg.getData().getString("json");
                    getXSCommenetData(jsoncomment);
                    break;
                case 17:
                    String jsonsendcomment = msg.getData().getString("json");
                    RetSendComment(jsonsendcomment);
                    break;
                // Codes 101 and 102 share one result parser.
                case 101:
                case 102:
                    String jsonsendfocuscomment = msg.getData().getString("json");
                    RetSendFocusComment(jsonsendfocuscomment);
                    break;
                case 106:
                    String jsonsendmodcomment = msg.getData().getString("json");
                    RetModMsg(jsonsendmodcomment);
                    break;
                case 105:
                    String jsonsendupdatecomment = msg.getData().getString("json");
                    RetSendUpdateComment(jsonsendupdatecomment);
                    break;
                case 6:
                    String jsoncommentmore = msg.getData().getString("json");
                    getXSCommenetMoreData(jsoncommentmore);
                    break;
                case 48:
                    String jsonsteamgametm = msg.getData().getString("json");
                    praseSteamTimeJson(jsonsteamgametm);
                    break;
                case 148:
                    String exjsoncomment = msg.getData().getString("json");
                    praseDeleteCommentsJson(exjsoncomment);
                    break;
                case 124:
                    // The pending flag is cleared as soon as the code 124 answer arrives, before
                    // parsing, so a failure inside getBuyTmpData still leaves a new request
                    // possible.
                    isGetReq = false;
                    Bundle bdl = msg.getData();
                    String s1 = bdl.getString("json");
                    bdl.getInt("type");
                    getBuyTmpData(s1);
                    break;
                case 91:
                    String jsonpointrule = msg.getData().getString("json");
                    getRewardPointJson(jsonpointrule);
                    break;
                case 20:
                    String jsonREWARDPOINTS = msg.getData().getString("json");
                    parseInfoJson(jsonREWARDPOINTS);
                    break;
                case 88:
                    String jsonUSR = msg.getData().getString("json");
                    praseUserPointJson(jsonUSR);
                    break;
                case 123:
                    String jsondetail = msg.getData().getString("json");
                    parseFHDetailJson(jsondetail);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
