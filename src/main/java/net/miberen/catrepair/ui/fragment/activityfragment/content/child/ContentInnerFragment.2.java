package net.miberen.catrepair.ui.fragment.activityfragment.content.child;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.renlaria.fragmentation.SupportFragment;
import java.util.ArrayList;
import java.util.List;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.VoteShowListAdapter;
import net.miberen.catrepair.adapter.vote.GridSpaceItemDecoration;
import net.miberen.catrepair.adapter.vote.VoteImageListAdapter;
import net.miberen.catrepair.data.ContentData;
import net.miberen.catrepair.data.ContentDataDTO;
import net.miberen.catrepair.data.exchange.ExchangeCommodityData;
import net.miberen.catrepair.data.topic.TopicData;
import net.miberen.catrepair.data.vote.VoteShowData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ContentinnerfragmentBinding;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.tool.TimeCompareUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.activity.ShowWebImageActivity;
import net.miberen.catrepair.ui.activity.integralmall.AppMallDetailActivity;
import net.miberen.catrepair.ui.activity.publictest.PublicTestDetailActivity;
import net.miberen.catrepair.util.LocalHistorySaveUtil;
import net.miberen.catrepair.util.TopicUtils;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.FlowLayout;
import net.miberen.catrepair.view.OnDoubleClickListener;
import net.miberen.catrepair.view.X5WebView.X5WebView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ContentInnerFragment extends SupportFragment {
    ContentinnerfragmentBinding binding;

    private X5WebView webView;
    private String mContentType = "";
    private String bodycolor="#f5f5f5";
    private myWebChromeClient xwebchromeclient;
    private myandroidWebChromeClient xandroidwebchromeclient;
    private View xCustomView;
    //视频播放相关的

    private String videoplaydata = "";
    protected boolean bshowplayer = false;

    private String mContentID;

    private String id;
    private boolean isFocus = false;

    private String uid;
    private boolean isZan = false;
    private int positiveNum;//点赞数量
    private boolean isCollect = false;

    private String action_collect = "";

    private int replyType = 0;

    /********投票索引*********/
    private List<VoteShowData> voteShowDataList = new ArrayList<>();  //投票项目列表
    private VoteShowListAdapter voteAdapter;//投票适配器
    private VoteImageListAdapter voteImageListAdapter;//投票适配器
    private int voteMaxSelect = 1;  //默认单选
    private String topicId = "";
    private String topicName = "";
    private String topicType = "";

    private String gameId = "";
    private String gameName = "";


    public boolean inCustomView() {
        return (xCustomView != null);
    }

    private void destroyvideoweb(){
        if (binding.videowebView != null) {
            ViewParent parent = binding.videowebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(binding.videowebView);
            }
            binding.videowebView.stopLoading();
            binding.videowebView.getSettings().setJavaScriptEnabled(false);
            binding.videowebView.clearHistory();
            binding.videowebView.clearView();
            binding.videowebView.removeAllViews();
            try {
                binding.videowebView.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    public void hideCustomView() {
        if (xwebchromeclient != null) {
            xwebchromeclient.onHideCustomView();
        }
        if (xandroidwebchromeclient != null) {
            xandroidwebchromeclient.onHideCustomView();
        }
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /*
     *更新底层视图
     */
    private void updatebaseview(ContentDataDTO contentDataDTO){
        final ContentData contentData = contentDataDTO.getContentData();
        String xstrdata="动态";
        if("2".equals(mContentType)){
            xstrdata="文章";
        }
        getActivity();
        this.setActivityBaseviewData(contentDataDTO);
        if(contentData != null){
            if("1".equals(mContentType)){
                LocalHistorySaveUtil.getInstance().saveHistory(getContext(),contentData.getId(), LocalHistorySaveUtil.getInstance().removePTags(contentData.getContent()),"1",xstrdata,mContentType);
            }else{
                LocalHistorySaveUtil.getInstance().saveHistory(getContext(),contentData.getId(), contentData.getTitle(),"1",xstrdata,mContentType);
            }

            uid = contentData.getUid() + "";
            AppContentActivity contentActivity = (AppContentActivity) getActivity();
            if (contentActivity != null && !contentActivity.isFinishing()) {
                if(DataHelper.getInstance().getUserinfo().getToken() == null){
                    if("0".equals(contentData.getAnonymity())){
                        contentActivity.setPersonalUid(uid, false);
                    }
                }else{
                    if("0".equals(contentData.getAnonymity())){
                        if(uid.equals(DataHelper.getInstance().getUserinfo().getUid())){
                            contentActivity.setPersonalUid(uid, true);
                        }else{
                            contentActivity.setPersonalUid(uid, false);
                        }
                    }
                }
                // 打卡 不主动获取数据
                if(!TopicUtils.isClockInTopic(contentData.getTopic())) {
                    contentActivity.setRecommenList(0);
                }
            }
            // 匹配到 img 标签处理结果时替换内容
            String regex="<img.*?>";
            String xdata=getMatchString(regex, contentData.getContent(), false);

            if (xdata != null && !"".equals(xdata)) {
                contentData.setContent(xdata);
            }

            id = contentData.getId();
            Glide.with(getContext()).load(contentData.getAvatar()).into(binding.dyColumnImage);
            binding.dyColumnImage.setOnClickListener(view -> {
                if (!"1".equals(contentData.getAnonymity())) {
                    Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                    intent.putExtra("arg_id", contentData.getUid() + "");
                    startActivityForResult(intent, 101);
                    if ("1".equals(mContentType)) {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "动态跳转他人主页", contentData.getUid() + "");
                    } else if ("2".equals(mContentType)) {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "文章跳转他人主页", contentData.getUid() + "");
                    }
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });
            binding.dyAuthor.setText(contentData.getNickname());
            binding.dyAuthor.setOnClickListener(view -> {
                if (!"1".equals(contentData.getAnonymity())) {
                    Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                    intent.putExtra("arg_id", contentData.getUid() + "");
                    startActivityForResult(intent, 101);
                    if ("1".equals(mContentType)) {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "动态跳转他人主页", contentData.getUid() + "");
                    } else if ("2".equals(mContentType)) {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "文章跳转他人主页", contentData.getUid() + "");
                    }
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });
            binding.dyTime.setText(UtilURL.getShortInterval(contentData.getCeil()));
            if(contentData.getGrade() != null && !"".equals(contentData.getGrade())){
                if("1".equals(contentData.getAnonymity())){
                    binding.tvUserGrade2.setVisibility(View.GONE);
                }else{
                    binding.tvUserGrade2.setVisibility(View.VISIBLE);
                }
                binding.tvUserGrade2.setText("Lv." + contentData.getGrade());
                setGradeShow(contentData.getGrade(),binding.tvUserGrade2);
            }else{
                binding.tvUserGrade2.setVisibility(View.GONE);
            }



            if(mContentType.equals("2")){
                binding.articleTitle.setVisibility(View.VISIBLE);
                binding.articleTitle.setText(contentData.getTitle());
                binding.tvShareImgTitle.setText(contentData.getTitle());
                binding.dyAddtime.setVisibility(View.GONE);
                binding.dyColumnImage.setOnClickListener(view -> {
                    if (!"1".equals(contentData.getAnonymity())) {
                        Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                        intent.putExtra("arg_id", contentData.getUid() + "");
                        startActivityForResult(intent, 101);
                        if ("1".equals(mContentType)) {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "动态跳转他人主页", contentData.getUid() + "");
                        } else if ("2".equals(mContentType)) {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "文章跳转他人主页", contentData.getUid() + "");
                        }
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                });
                /**************/
                //显示众测打分区域
                if(TopicUtils.hasZhongceTopic(contentDataDTO.getContentData().getTopic())){
                    binding.clPublicTest.setVisibility(View.VISIBLE);
                    ClipDrawable star = (ClipDrawable) binding.ivMyimageStarO.getDrawable();
                    star.setLevel((int)Float.valueOf(contentDataDTO.getContentData().getCtscore()).floatValue()*1000);
                    binding.tvPublicTestNum.setText(""+contentDataDTO.getContentData().getCtscore());
                    binding.clPublicTest.setOnClickListener(view -> {
                        // 跳转到众测打分页面
                        Intent intent= new Intent(getContext(),PublicTestDetailActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                    });
                }else{
                    binding.clPublicTest.setVisibility(View.GONE);
                }
                /**************/
                if(contentData.getDashangnum() != null
                        && !contentData.getDashangnum().isEmpty()
                        && ! "0".equals(contentData.getDashangnum()) ){
                    binding.tvPointScoreNum.setText(""+contentData.getDashangnum());
                }else{
                    binding.tvPointScoreNum.setText("打赏");
                }



                if(contentData.getTopImgs() != null && contentData.getTopImgs().getTotal() > 0){
                    binding.titleImage.setVisibility(View.VISIBLE);
                    binding.layoutXbanner.setVisibility(View.GONE);
                    binding.rlXbannerIndicator.setVisibility(View.GONE);
                    Glide.with(getContext()).load(contentData.getTopImgs().getPics().get(0)).into(binding.titleImage);
                    binding.webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }else{
                    binding.titleImage.setVisibility(View.GONE);
                    binding.layoutXbanner.setVisibility(View.GONE);
                    binding.rlXbannerIndicator.setVisibility(View.GONE);
                    binding.webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                binding.layoutXbanner.setVisibility(View.GONE);
                binding.rlXbannerIndicator.setVisibility(View.GONE);

                if(!contentData.getIframeurl().isEmpty()){
                    //有嵌套视频信息处理
                    //显示视频
                    bshowplayer = true;
                    binding.titleImage.setVisibility(View.GONE);
                    videoplaydata = "<html>\n" +
                            "<meta charset=\"utf-8\">\n" +
                            "    <meta name=\"viewport\" content=\"width=device-width,user-scalable=no,initial-scale=1.0, maximum-scale=1.0\">\n" +
                            "    <meta name=\"apple-mobile-web-app-status-bar-style\" content=\"white\">\n" +
                            "    <meta name=\"applicable-device\" content=\"mobile\">\n" +
                            "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n" +
                            "    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>\n" +
                            "    <meta http-equiv=\"cache-control\" content=\"no-transform\">\n"
                            + contentData.getIframeurl() + "</html>";
                    binding.videowebView.setBackgroundColor(Color.parseColor(bodycolor));
                    binding.baseview.setBackgroundColor(Color.parseColor(bodycolor));
                    xandroidwebchromeclient=new myandroidWebChromeClient();
                    binding.videowebView.loadDataWithBaseURL("", videoplaydata, "text/html", "utf-8", "");
                    binding.videowebView.setWebViewClient(new WebViewClient());
                    binding.videowebView.setWebChromeClient(xandroidwebchromeclient);
                    binding.baseview.setVisibility(View.VISIBLE);
                    binding.videoback.setVisibility(View.GONE);
                }

                if(TopicUtils.isClockInTopic(TopicUtils.joinTopicIdsFromList(contentData.getTopic()))){
                    //含有打卡相关话题
                    binding.dyDetail.setVisibility(View.GONE);
                    binding.clClockIn.setVisibility(View.VISIBLE);
                    binding.webView.setVisibility(View.GONE);
                    binding.tvClockInGameName.setText("游戏："+contentData.getGname());
                    setActivityClockIn();


                    if(contentData.getGimg() != null && !"".equals(contentData.getGimg())){
                        Glide.with(getContext()).load(contentData.getGimg()).error(R.mipmap.iv_clockin_gamefial).into(binding.civClockIn);
                    }

                    if("1".equals(contentData.getPlaystatus())){
                        //正在玩
                        binding.tvClockInGameStatus.setText("正在玩");
                        binding.ivClockInGameStatus.setImageResource(R.mipmap.iv_clockin_status_playing);
                    }else if("2".equals(contentData.getPlaystatus())){
                        //已通关
                        binding.tvClockInGameStatus.setText("已通关");
                        binding.ivClockInGameStatus.setImageResource(R.mipmap.iv_clockin_status_finish);
                    }else if("3".equals(contentData.getPlaystatus())){
                        //全成就
                        binding.tvClockInGameStatus.setText("全成就");
                        binding.ivClockInGameStatus.setImageResource(R.mipmap.iv_clockin_status_all);
                    }else if("4".equals(contentData.getPlaystatus())){
                        //已放弃
                        binding.tvClockInGameStatus.setText("已放弃");
                        binding.ivClockInGameStatus.setImageResource(R.mipmap.iv_clockin_status_abandon);
                    }
                    binding.tvPlayTime.setText("时长："+contentData.getPlaytime()+"小时");

                    if(contentData.getContent() != null && !"".equals(contentData.getContent())){
                        String tempContent = contentData.getContent();
                        //去除 <p></p> 标签
                        tempContent = tempContent.replace("<p>","").replace("</p>","");
                        binding.tvClockInEvaluate.setText(tempContent);
                    }
                    binding.clClockInTag.setVisibility(View.VISIBLE);
                    binding.clTag.setVisibility(View.VISIBLE);
                    binding.tvClockInTag.setText(contentData.getTopicname());

                    topicName = TopicUtils.joinTopicTitlesFromList(contentData.getTopic());
                    topicId = TopicUtils.joinTopicIdsFromList(contentData.getTopic());
                    topicType = TopicUtils.joinTopicTypeFromList(contentData.getTopic());

                    binding.clClockInTag.setOnClickListener(view -> {
                        jumpTopicInnearActivity(topicId, topicName);
                        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                    });
                    binding.clTag.setOnClickListener(view -> {
                        jumpTopicInnearActivity(topicId, topicName);
                        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                    });


                }else{
                    //显示文章内容以及相关标题
                    binding.webView.setVisibility(View.VISIBLE);
                    binding.clClockIn.setVisibility(View.GONE);
                }


            }else{
                binding.dyDetail.setVisibility(View.VISIBLE);
                binding.articleTitle.setVisibility(View.GONE);
                binding.dyAddtime.setVisibility(View.VISIBLE);
                binding.dyAddtime.setText(UtilURL.getShortInterval(contentData.getCeil()));
                String tempContent = contentData.getContent();
                //去除 <p></p> 标签
                tempContent = tempContent.replace("<p>","").replace("</p>","");
                binding.tvShareImgTitle.setText((tempContent));
                if(contentData.getTopImgs() != null && contentData.getTopImgs().getTotal() > 0){
                    //检查一下是否为 [""]
                    if(contentData.getTopImgs().getTotal() == 1 && "".equals(contentData.getTopImgs().getPics().get(0))){
                        //不显示
                        binding.titleImage.setVisibility(View.GONE);
                        binding.layoutXbanner.setVisibility(View.GONE);
                        binding.rlXbannerIndicator.setVisibility(View.GONE);
                        binding.webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }else{
                        //显示轮播图
                        binding.layoutXbanner.setVisibility(View.VISIBLE);
                        binding.rlXbannerIndicator.setVisibility(View.VISIBLE);
                        binding.webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                        binding.titleImage.setVisibility(View.GONE);
                        //调用轮播图
                        XbannerView(contentData.getTopImgs().getPics());
                    }
                }else{
                    binding.webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    binding.titleImage.setVisibility(View.GONE);
                    binding.layoutXbanner.setVisibility(View.GONE);
                    binding.rlXbannerIndicator.setVisibility(View.GONE);
                }
                // 动态 含游戏信息时显示打卡区域
                if(contentData.getGname() != null && !"".equals(contentData.getGname())){
                    binding.dyDetail.setVisibility(View.GONE);
                    binding.clClockIn.setVisibility(View.VISIBLE);
                    binding.webView.setVisibility(View.GONE);
                    binding.tvClockInGameName.setText("游戏："+contentData.getGname());
                    setActivityClockIn();
                    if(contentData.getGimg() != null && !"".equals(contentData.getGimg())){
                        Glide.with(getContext()).load(contentData.getGimg()).error(R.mipmap.iv_clockin_gamefial).into(binding.civClockIn);
                    }

                    if("1".equals(contentData.getPlaystatus())){
                        //正在玩
                        binding.tvClockInGameStatus.setText("正在玩");
                        binding.ivClockInGameStatus.setImageResource(R.mipmap.iv_clockin_status_playing);
                    }else if("2".equals(contentData.getPlaystatus())){
                        //已通关
                        binding.tvClockInGameStatus.setText("已通关");
                        binding.ivClockInGameStatus.setImageResource(R.mipmap.iv_clockin_status_finish);
                    }else if("3".equals(contentData.getPlaystatus())){
                        //全成就
                        binding.tvClockInGameStatus.setText("全成就");
                        binding.ivClockInGameStatus.setImageResource(R.mipmap.iv_clockin_status_all);
                    }else if("4".equals(contentData.getPlaystatus())){
                        //已放弃
                        binding.tvClockInGameStatus.setText("已放弃");
                        binding.ivClockInGameStatus.setImageResource(R.mipmap.iv_clockin_status_abandon);
                    }
                    binding.tvPlayTime.setText("时长："+contentData.getPlaytime()+"小时");

                    if(contentData.getPlaystar() != null && !contentData.getPlaystar().equals("0")){
                        binding.tvClockInScoreTitle.setVisibility(View.VISIBLE);
                        binding.ivMyimageLine.setVisibility(View.VISIBLE);
                        ClipDrawable star = (ClipDrawable) binding.ivMyimageStarOGamescore.getDrawable();
                        star.setLevel((int)NumberParseUtil.parseFloat(contentData.getPlaystar(),0f)*1000);
                        binding.tvGamePF.setText(contentData.getPlaystar());
                        binding.tvGamePF.setVisibility(View.VISIBLE);
                    }else{
                        binding.tvClockInScoreTitle.setVisibility(View.GONE);
                        binding.ivMyimageLine.setVisibility(View.GONE);
                        binding.tvGamePF.setVisibility(View.GONE);
                    }

                    if(contentData.getContent() != null && !"".equals(contentData.getContent())){
                        String evaluateContent = contentData.getContent();
                        //去除 <p></p> 标签
                        evaluateContent = evaluateContent.replace("<p>","").replace("</p>","");
                        binding.tvClockInEvaluate.setText(evaluateContent);
                    }

                }else{
                    binding.webView.setVisibility(View.VISIBLE);
                    binding.clClockIn.setVisibility(View.GONE);
                }
            }

            binding.commentNum.setText(contentData.getReplies() + "");
            if(contentData.getReplies() > 0){
                binding.tvPinglunNum.setText(""+contentData.getReplies());
            }
            if (contentData.getEvaluate() != null) {
                this.isZan = contentData.isIslike();
                if (isZan) {
                    binding.imgDing.setImageResource(R.mipmap.content_positived);
                } else {
                    binding.imgDing.setImageResource(R.mipmap.content_positive);
                }
                binding.tvDing.setText(contentData.getEvaluate().getPositive() + "");
                positiveNum = contentData.getEvaluate().getPositive();

                binding.clDing.setOnClickListener(new OnDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        if (DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                            getProtocolLogin();
                        } else {
                            setActivityIsOperate(true);
                            if (isZan) {
                                setActivityOperateAction("0");
                                DataHelper.getInstance().getUserinfo().RemoveLikeStatus(1, contentData.getId());
                                NetSendDing("3", contentData.getId(), "del");
                            } else {
                                if ("1".equals(mContentType)) {
                                    GlobalStatistics.SendStatisticsInfo(5, "首页", "动态", mContentID, "0", 0);
                                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "点赞动态", mContentID);
                                } else if ("2".equals(mContentType)) {
                                    GlobalStatistics.SendStatisticsInfo(5, "首页", "文章", mContentID, "0", 0);
                                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "点赞文章", mContentID);
                                }
                                setActivityOperateAction("1");
                                DataHelper.getInstance().getUserinfo().AddLikeStatus(1, contentData.getId());
                                NetSendDing("3", contentData.getId(), "positive");
                                // 动画显示位置
                                int[] location = new int[2];
                                view.getLocationOnScreen(location);
                                int x = location[0] + view.getWidth() / 2;
                                int y = location[1] - view.getHeight() - getStatusBarHeight(getContext());
                                binding.lavLike.startAnimation(x,y);
                            }
                        }
                    }
                });
            }
            binding.llPointScore.setOnClickListener(view -> {
                if(DataHelper.getInstance().getUserinfo().getToken() == null
                        || "".equals(DataHelper.getInstance().getUserinfo().getToken())){
                    getProtocolLogin();
                }else{
                    //可以打赏
                    clickRewardPoints();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });

            isFocus = contentData.isCollect();
            if(DataHelper.getInstance().getUserinfo().getToken() == null || "".equals(DataHelper.getInstance().getUserinfo().getToken())){
                if("1".equals(contentData.getAnonymity())){
                    binding.dyType.setVisibility(View.GONE);
                }else{
                    binding.dyType.setVisibility(View.VISIBLE);
                }
            }else{
                if(DataHelper.getInstance().getUserinfo().getUid().equals(contentData.getUid()+"")){
                    binding.dyType.setVisibility(View.GONE);
                }else{
                    if("1".equals(contentData.getAnonymity())){
                        binding.dyType.setVisibility(View.GONE);
                    }else{
                        binding.dyType.setVisibility(View.VISIBLE);
                    }
                }
            }
            if(isFocus){
                binding.dyType.setText("已关注");
                binding.dyType.setTextColor(getResources().getColor(R.color.dn_color_task_title2));
                binding.dyType.setBackgroundResource(R.drawable.bg_focus_ready);
            }else{
                binding.dyType.setText("关注");
                binding.dyType.setTextColor(getResources().getColor(R.color.white));
                binding.dyType.setBackgroundResource(R.drawable.bg_gamelist_recommended);
            }

            binding.dyType.setOnClickListener(view -> {
                if(DataHelper.getInstance().getUserinfo().getToken() == null
                        || "".equals(DataHelper.getInstance().getUserinfo().getToken())){
                    getProtocolLogin();
                }else{
                    if(isFocus){//点击之后为取消关注
                        NetSendFocus(contentData.getUid() + "","0");
                    }else{
                        NetSendFocus(contentData.getUid() + "","1");
                        GlobalStatistics.SendStatisticsInfo(8,"首页",contentData.getUid()+"",DataHelper.getInstance().getUserinfo().getUid(),"0",0);
                        if ("1".equals(mContentType)) {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "动态被关注", contentData.getUid() + "");
                        } else if ("2".equals(mContentType)) {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "文章被关注", contentData.getUid() + "");
                        }

                    }
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });

            isCollect = contentData.isIsfollow();
            if(isCollect){
                binding.checkButton.setChecked(true);
            }else{
                binding.checkButton.setChecked(false);
            }
            binding.checkButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    if(DataHelper.getInstance().getUserinfo().getToken() == null || "".equals(DataHelper.getInstance().getUserinfo().getToken())){
                        getProtocolLogin();
                    }else{
                        if (isChecked) {
                            action_collect = "1";
                            NetSendCollect(contentData.getId(),"1");
                            if ("1".equals(mContentType)) {
                                GlobalStatistics.SendStatisticsInfo(6, "首页", "动态", mContentID, "0", 0);
                                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "收藏动态", mContentID);
                            } else if ("2".equals(mContentType)) {
                                GlobalStatistics.SendStatisticsInfo(6, "首页", "文章", mContentID, "0", 0);
                                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "收藏文章", mContentID);
                            }
                        } else {
                            action_collect = "0";
                            NetSendCollect(contentData.getId(),"0");
                        }

                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(button,"");
                }
            });

            /*******话题********/
            if(contentData.getTopic() != null && contentData.getTopic().size() > 0){
                topicId = TopicUtils.joinTopicIdsFromList(contentData.getTopic());
                topicName = TopicUtils.joinTopicTitlesFromList(contentData.getTopic());
                topicType = TopicUtils.joinTopicTypeFromList(contentData.getTopic());
                if(TopicUtils.isClockInTopic(contentData.getTopic())){
                    //说明此时为打卡话题
                    binding.clClockInTag.setVisibility(View.VISIBLE);
                    binding.clTag.setVisibility(View.VISIBLE);
                    binding.flTopicContainer.setVisibility(View.GONE);
                    binding.tvClockInTag.setText(topicName == null ? "" : topicName);
                    binding.clClockInTag.setOnClickListener(view -> {
                        if(topicId != null && !topicId.isEmpty()){
                            jumpTopicInnearActivity(topicId, topicName);
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                    });
                    binding.clTag.setOnClickListener(view -> {
                        if(topicId != null && !topicId.isEmpty()){
                            jumpTopicInnearActivity(topicId, topicName);
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                    });

                }else{
                    binding.clClockInTag.setVisibility(View.GONE);
                    binding.clTag.setVisibility(View.GONE);
                    binding.flTopicContainer.setVisibility(View.VISIBLE);
                    binding.flTopicContainer.removeAllViews();
                    for (TopicData ii:contentData.getTopic()){
                        if(ii == null) continue;
                        View inflate  = LayoutInflater.from(context).inflate(R.layout.layout_topic_item, binding.flTopicContainer, false);
                        ConstraintLayout clTopic = inflate.findViewById(R.id.cl_topicItem);
                        TextView tvTitle = inflate.findViewById(R.id.tv_topicName);
                        tvTitle.setText(ii.getTitle() != null ? ii.getTitle() : "");
                        inflate.setTag(ii);
                        binding.flTopicContainer.addView(clTopic);
                    }
                    binding.flTopicContainer.setOnItemClickListener(new FlowLayout.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            if(view != null && getContext() != null){
                                Object topicTag = view.getTag();
                                if(!(topicTag instanceof TopicData)){
                                    return;
                                }
                                TopicData myTopicData = (TopicData) topicTag;
                                if(myTopicData.getId() != null && !"".equals(myTopicData.getId())){
                                    jumpTopicInnearActivity(myTopicData.getId(),myTopicData.getTitle());
                                }
                            }
                        }
                    });

                }

            }else{
                binding.flTopicContainer.setVisibility(View.GONE);
                binding.clClockIn.setVisibility(View.GONE);
                binding.clClockInTag.setVisibility(View.GONE);
            }
            /***********************/

            /**********游戏标签**********/
            if(contentData.getForumid() != null && !"".equals(contentData.getForumid()) && !"0".equals(contentData.getForumid())){
                //a.显示游戏标签
                binding.clGameLabel.setVisibility(View.VISIBLE);
                binding.tvGameName.setText(contentData.getForumname());
                gameId = contentData.getForumid();
                gameName = contentData.getForumname();
                binding.clGameLabel.setOnClickListener(view -> {
                    Intent intent = new Intent();
                    intent.putExtra("json",contentData.getForumid());
                    intent.setClass(context, AppXsActivity.class);
                    intent.putExtra("isorigin",0);
                    intent.putExtra("statisticsaction",2);
                    intent.putExtra("statisticsad","0");
                    intent.putExtra("statisticschannel","游戏");
                    intent.putExtra("statisticstab",contentData.getForumname());
                    startActivityForResult(intent,101);
                    //跳转动画
                    ((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    if ("1".equals(mContentType)) {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "动态跳转游戏", contentData.getForumname());
                    } else if ("2".equals(mContentType)) {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "文章跳转游戏", contentData.getForumname());
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                });
            }else{
                //b.根据游戏名称是否有数据
                if(contentData.getGname() != null && !"".equals(contentData.getGname())){
                    //显示游戏标签
                    binding.tvGameName.setText(contentData.getGname());
                    gameId = contentData.getForumid();
                    gameName = contentData.getGname();
                }else{
                    binding.clGameLabel.setVisibility(View.GONE);
                }
            }

            /***********投票信息************/
            if(contentData.getVoteinfo() != null){
                binding.clVote.setVisibility(View.VISIBLE);
                //显示投票信息
                if(contentData.getVoteinfo().getSid().intValue() == 1){
                    //单选
                    binding.tvVoteTitle.setText(contentData.getVoteinfo().getTitle()+"（单选）");
                }else if(contentData.getVoteinfo().getSid().intValue() == 2){
                    //多选
                    binding.tvVoteTitle.setText(contentData.getVoteinfo().getTitle()+"（选择"+contentData.getVoteinfo().getNum()+"项）");
                }
                String ending= contentData.getVoteinfo().getFtime();

                String subString = ending.replace("-","/");
                binding.tvVoteEndTime.setText("截止日期："+subString);
                //文字列表形式
                if(1 == contentData.getVoteinfo().getCid()){
                    //文字形式
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    binding.rvVoteList.setLayoutManager(manager);
                    voteAdapter = new VoteShowListAdapter(getContext());
                    if(contentData.getVoteinfo().getUservote() != null){
                        voteAdapter.setUserVoteData(contentData.getVoteinfo().getUservote());
                        if(contentData.getVoteinfo().getUservote().getIsvote() == 0){//还未投票
                            voteAdapter.setIsVote(0);
                        }else if(contentData.getVoteinfo().getUservote().getIsvote() == 1){//已投票
                            voteAdapter.setIsVote(1);
                        }
                    }
                    voteMaxSelect = contentData.getVoteinfo().getNum();
                    voteAdapter.setType(contentData.getVoteinfo().getCid());
                    voteAdapter.setClickListener(new VoteShowListAdapter.ClickListener() {
                        @Override
                        public void clickItem(VoteShowData voteItem, int position) {
                            if(contentData.getVoteinfo().getSid()==1){
                                //单选
                                getVoteSelectList(1,position);
                            }else if(contentData.getVoteinfo().getSid()==2){
                                //多选
                                getVoteSelectList(2,position);
                            }
                            voteAdapter.setList(voteShowDataList);
                            voteAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void clickShowImage(VoteShowData voteItem, int position) {
                            //展示单张图片
                            if(voteItem != null){
                                String xdata = voteItem.getImg();
                                Intent intent = new Intent();
                                intent.putExtra("image_urls",xdata);
                                intent.putExtra("position",0);
                                intent.putExtra("image_type",false);
                                intent.setClass(context, ShowWebImageActivity.class);
                                intent.putExtra("image_uid",uid);
                                context.startActivity(intent);

                            }
                        }
                    });
                    voteShowDataList = contentData.getVoteinfo().getItem();
                    voteAdapter.setList(voteShowDataList);
                    binding.rvVoteList.setAdapter(voteAdapter);
                }else if(2 == contentData.getVoteinfo().getCid()){
                    //图文形式
                    GridLayoutManager manager = null;
                    if(contentData.getVoteinfo().getItem().size() == 2 || contentData.getVoteinfo().getItem().size() == 4){
                        manager = new GridLayoutManager(getContext(), 2);
                        binding.rvVoteList.addItemDecoration(new GridSpaceItemDecoration(2,UIUtil.dip2px(getContext(),15),UIUtil.dip2px(getContext(),15)));
                    }else{
                        manager = new GridLayoutManager(getContext(), 3);
                        binding.rvVoteList.addItemDecoration(new GridSpaceItemDecoration(3,UIUtil.dip2px(getContext(),12),UIUtil.dip2px(getContext(),12)));
                    }
                    binding.rvVoteList.setLayoutManager(manager);
                    voteImageListAdapter = new VoteImageListAdapter(getContext());
                    if(contentData.getVoteinfo().getUservote() != null){
                        voteImageListAdapter.setUserVoteData(contentData.getVoteinfo().getUservote());
                        if(contentData.getVoteinfo().getUservote().getIsvote() == 0){//还未投票
                            voteImageListAdapter.setIsVote(0);
                        }else if(contentData.getVoteinfo().getUservote().getIsvote() == 1){//已投票
                            voteImageListAdapter.setIsVote(1);
                        }
                    }
                    voteImageListAdapter.setClickListener(new VoteImageListAdapter.ClickListener() {
                        @Override
                        public void clickItem(VoteShowData voteItem, int position) {
                            if(contentData.getVoteinfo().getSid()==1){
                                //单选
                                getVoteSelectList(1,position);
                            }else if(contentData.getVoteinfo().getSid()==2){
                                //多选
                                getVoteSelectList(2,position);
                            }
                            voteImageListAdapter.setList(voteShowDataList);
                            voteImageListAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void clickShowImage(VoteShowData voteItem, int position) {
                            if(contentData.getVoteinfo().getSid()==1){
                                //单选
                                getVoteSelectList(1,position);
                            }else if(contentData.getVoteinfo().getSid()==2){
                                //多选
                                getVoteSelectList(2,position);
                            }
                            voteImageListAdapter.setList(voteShowDataList);
                            voteImageListAdapter.notifyDataSetChanged();
                        }
                    });
                    voteShowDataList = contentData.getVoteinfo().getItem();
                    voteImageListAdapter.setList(voteShowDataList);
                    binding.rvVoteList.setAdapter(voteImageListAdapter);
                }
                if(TimeCompareUtil.getInstance().compareVoteEnd(ending)){
                    binding.tvVoteSend.setText("已结束");
                    binding.tvVoteSend.setTextColor(getResources().getColor(R.color.dn_color_vote_readytext));
                    binding.tvVoteSend.setBackgroundResource(R.drawable.btn_vote_sendnot);
                    if (1 == contentData.getVoteinfo().getCid()) {
                        voteAdapter.setIsVote(1);
                        voteAdapter.notifyDataSetChanged();
                    } else if (2 == contentData.getVoteinfo().getCid()) {
                        voteImageListAdapter.setIsVote(1);
                        voteImageListAdapter.notifyDataSetChanged();
                    }
                }else{
                    if(contentData.getVoteinfo().getUservote() != null){
                        if(contentData.getVoteinfo().getUservote().getIsvote() == 0){
                            //点击投票
                            binding.tvVoteSend.setText("投票");
                            binding.tvVoteSend.setTextColor(getResources().getColor(R.color.white));
                            binding.tvVoteSend.setBackgroundResource(R.drawable.btn_sendmsg);
                            binding.tvVoteSend.setOnClickListener(view -> {
                                //投票
                                if(DataHelper.getInstance().getUserinfo().getToken() == null || "".equals(DataHelper.getInstance().getUserinfo().getToken())){
                                    getProtocolLogin();
                                }else{
                                    if(voteShowDataList == null) {
                                        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                                        return;
                                    }
                                    String ids="";
                                    boolean isSelect = false;
                                    for(int k=0;k<voteShowDataList.size();k++){
                                        if(voteShowDataList.get(k).isSelect()){
                                            if("".equals(ids)){
                                                ids=voteShowDataList.get(k).getId();
                                            }else{
                                                ids+=","+voteShowDataList.get(k).getId();
                                            }
                                            isSelect = true;
                                        }
                                    }
                                    if(isSelect){
                                        //可以投票
                                        sendVote(contentData.getVoteinfo().getId(),ids);
                                    }else{
                                        GlobalToast.showToastShort("请先选择选项");
                                    }
                                }
                                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                            });
                        }else if(contentData.getVoteinfo().getUservote().getIsvote() == 1){
                            //已投票
                            binding.tvVoteSend.setText("已投票");
                            binding.tvVoteSend.setTextColor(getResources().getColor(R.color.dn_color_vote_readytext));
                            binding.tvVoteSend.setBackgroundResource(R.drawable.btn_vote_sendnot);
                        }
                    }
                }
            }else{
                binding.clVote.setVisibility(View.GONE);
            }

            /***********************商城和游戏信息关联信息*******************/
            if(contentData.getShopdata() != null){
                binding.clShopGame.setVisibility(View.VISIBLE);
                if(contentData.getShopdata().getNewlowest() == 1){
                    binding.tvShopGameFlag.setText("新史低");
                    binding.tvShopGameFlag.setVisibility(View.INVISIBLE);
                    binding.tvShopGameFlag.setBackgroundResource(R.mipmap.icon_newlowest);
                }else if(contentData.getShopdata().getLowest() != null && !"".equals(contentData.getShopdata().getLowest())){
                    binding.tvShopGameFlag.setVisibility(View.INVISIBLE);
                    binding.tvShopGameFlag.setText("史低");
                    binding.tvShopGameFlag.setBackgroundResource(R.mipmap.icon_lowest);
                }else{
                    binding.tvShopGameFlag.setVisibility(View.INVISIBLE);
                }

                Glide.with(context).load(contentData.getShopdata().getImg_src()).into(binding.civShopGameImg);
                binding.tvShopGameName.setText(contentData.getShopdata().getName());
                binding.tvShopGameOldPrice.setText("¥"+contentData.getShopdata().getOldPrice());
                binding.tvShopGameOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线
                if(contentData.getShopdata().getIscoupon() == 1){
                    //有优惠券
                    binding.tvShopGameAfterTicket.setText("券后 ¥"+contentData.getShopdata().getPrice());
                }else if(contentData.getShopdata().getIscoupon() == 0){
                    //没有优惠券
                    binding.tvShopGameAfterTicket.setText("¥"+contentData.getShopdata().getPrice());
                }
                if(contentData.getShopdata().getZk() != null && !"".equals(contentData.getShopdata().getZk())){
                    binding.tvShopGameDiscout.setVisibility(View.VISIBLE);
                    binding.tvShopGameDiscout.setText(contentData.getShopdata().getZk());
                }else{
                    binding.tvShopGameDiscout.setVisibility(View.GONE);
                }
                binding.tvShopGameBuy.setOnClickListener(view -> {
                    //立即购买
                    if(DataHelper.getInstance().getUserinfo() != null &&
                            DataHelper.getInstance().getUserinfo().getToken() != null &&
                            !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                        getFhscMsg(contentData.getShopdata().getGoodid());
                    }else{
                        getProtocolLogin();
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                });
            }else{
                binding.clShopGame.setVisibility(View.GONE);
            }

            /*************积分兑换商品*********************/
            if(contentData.getCoinbuy() != null){
                binding.clPointGame.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(contentData.getCoinbuy().getCimg()).into(binding.civPointGameImg);
                binding.tvPointGameName.setText(contentData.getCoinbuy().getCname());
                binding.tvPointGameOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线
                binding.tvPointGameScore.setText(contentData.getCoinbuy().getCoins()+"");
                binding.tvPointGameBuy.setOnClickListener(view -> {
                    if(DataHelper.getInstance().getUserinfo().getToken() != null &&
                            !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                        Bundle bundle=new Bundle();
                        ExchangeCommodityData mdata = new ExchangeCommodityData();
                        mdata.setId(contentData.getCoinbuy().getId()+"");
                        mdata.setTitle(contentData.getCoinbuy().getCname());
                        mdata.setTotal(contentData.getCoinbuy().getTnum());
                        mdata.setPrize(contentData.getCoinbuy().getCoins());
                        mdata.setGourl(contentData.getCoinbuy().getUrl());
                        mdata.setDimg(contentData.getCoinbuy().getCpic());
                        mdata.setCimg(contentData.getCoinbuy().getCimg());
                        mdata.setContent(contentData.getCoinbuy().getContent());
                        mdata.setSales(contentData.getCoinbuy().getUnum());
                        mdata.setCid(contentData.getCoinbuy().getCid());
                        bundle.putSerializable("data",mdata);
                        bundle.putInt("coins", mdata.getPrize());
                        bundle.putString("id", mdata.getId());
                        Intent intent = new Intent(getContext(), AppMallDetailActivity.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 100);
                    }else{
                        getProtocolLogin();
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                });
            }else{
                binding.clPointGame.setVisibility(View.GONE);
            }


        }
        updateWebView();
        binding.headEdit.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                replyType = 0;
                if (DataHelper.getInstance().getUserinfo().getToken() == null || "".equals(DataHelper.getInstance().getUserinfo().getToken())) {
                    getProtocolLogin();
                } else {
                    showCommentDialog();
                }
            }
        });
        binding.edit.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                replyType = 0;
                if (DataHelper.getInstance().getUserinfo().getToken() == null || "".equals(DataHelper.getInstance().getUserinfo().getToken())) {
                    getProtocolLogin();
                } else {
                    showCommentDialog();
                }
            }
        });
    }


}
