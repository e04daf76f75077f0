package net.miberen.catrepair.ui.fragment.activityfragment.content.child;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import com.renlaria.fragmentation.SupportFragment;
import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.data.ContentData;
import net.miberen.catrepair.data.vote.VoteShowData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ContentinnerfragmentBinding;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.ShareIconDataUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.util.ScreenShotUtils;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.ShareDialog;

/**
 * This fragment shows one content item, where mContentType "1" is tracked as a dynamic post and
 * "2" as an article. It also handles follow, vote selection and the share menu for that item.
 */
public class ContentInnerFragment extends SupportFragment {
    ContentinnerfragmentBinding binding;
    /**
     * isFocus and isCollect hold the current follow and collect state, and they decide which
     * action value is sent.
     */
    private boolean isFocus = false;
    private boolean isCollect = false;
    private String action_collect = "";
    private String mContentID;
    private String mContentType = "";
    private String reportType = "2";
    private String reportId = "";
    private String reportContent = "";
    private List<VoteShowData> voteShowDataList = new ArrayList<>();
    private int voteMaxSelect = 1;//投票可选择的最大数量
    private String topicId = "";
    private String topicName = "";
    private String topicType = "";

    /**
     * This toggles the follow state: it sends "0" when isFocus is true and "1" otherwise, and
     * sends statistics only on follow. isFocus is not changed here. A null or empty token routes
     * to the login prompt instead.
     */
    public void setHeadFocus(String uid){
        // A null or empty token means the user is not logged in.
        if(DataHelper.getInstance().getUserinfo().getToken() != null && !"".equals(DataHelper.getInstance().getUserinfo().getToken())){
            if (isFocus) {
                NetSendFocus(uid + "", "0");
            } else {
                NetSendFocus(uid + "", "1");
                GlobalStatistics.SendStatisticsInfo(8, "首页", uid + "", DataHelper.getInstance().getUserinfo().getUid(), "0", 0);
                if ("1".equals(mContentType)) {
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "动态被关注", uid + "");
                } else if ("2".equals(mContentType)) {
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "文章被关注", uid + "");
                }
            }
        }else{
            getProtocolLogin();//未登录
        }
    }

    /**
     * @param type 1单选 2多选
     * @param position 选中的条目位置
     * @return 返回选中数据 (因在数据源中设置选中状态 所以这里直接返回原数据源 )
     * */
    private List<VoteShowData> getVoteSelectList(int type,int position){
        // Single select marks only the tapped position and clears all others, so an out-of-range
        // position leaves nothing selected.
        if(type == 1){//单选
            for(int i = 0; i < voteShowDataList.size(); i++) {
                if(i == position){
                    voteShowDataList.get(i).setSelect(true);
                }else{
                    voteShowDataList.get(i).setSelect(false);
                }
            }
        }else if(type == 2){//多选
            // In multi-select, a position past the end leaves the selection untouched.
            if(position >= voteShowDataList.size()){
                return voteShowDataList;
            }else{
                if(voteShowDataList.get(position).isSelect()){//点击的是选中的 则直接取消选中
                    voteShowDataList.get(position).setSelect(false);
                    return voteShowDataList;
                }else{//点击的是未选中的
                    // Selections are counted before adding one. For example, with voteMaxSelect 3
                    // and three items already selected, the tap is refused with a toast and
                    // nothing changes.
                    int count = 0;
                    for(int i = 0; i < voteShowDataList.size(); i++) {
                        if(voteShowDataList.get(i).isSelect()){
                            count++;
                        }
                    }
                    if(count >= voteMaxSelect){//如果超过最大限制 则直接返回源数据
                        GlobalToast.showToast("超过最大限制");
                    }else{
                        // Only the tapped item is switched on, and the other items keep their
                        // state.
                        for(int i = 0; i < voteShowDataList.size(); i++) {
                            if(i == position){
                                voteShowDataList.get(i).setSelect(true);
                            }
                        }
                    }
                }
            }
        }

        // Every branch returns the same list instance, so callers read the selection state
        // straight from voteShowDataList.
        return voteShowDataList;
    }

    /**
     * @param txtGrade 要显示等级的文本
     * @param text     显示的等级
     */
    private void setGradeShow(String text, TextView txtGrade) {
        // Any exception is swallowed, and the text view keeps whatever style it had.
        try {
            int grade = NumberParseUtil.parseInt(text, 0);
            // Bands are inclusive at the top: up to 3, 4-6, 7-9, 10-12, 13-15, 16-18, 19-21 and
            // 22-25. For example, grade 12 gets the twelve style and 13 gets the fifteen style.
            // Zero and negative grades fall into the lowest band.
            if (grade <= 3) {
                txtGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                txtGrade.setBackgroundResource(R.drawable.bg_grade_three);
            }
            if (grade > 3 && grade <= 6) {
                txtGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                txtGrade.setBackgroundResource(R.drawable.bg_grade_six);
            }
            if (grade > 6 && grade <= 9) {
                txtGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_white));
                txtGrade.setBackgroundResource(R.drawable.bg_grade_nine);
            }
            if (grade > 9 && grade <= 12) {
                txtGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twelve));
                txtGrade.setBackgroundResource(R.drawable.bg_grade_twelve);
            }
            if (grade > 12 && grade <= 15) {
                txtGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_fifteen));
                txtGrade.setBackgroundResource(R.drawable.bg_grade_fifteen);
            }

            if (grade > 15 && grade <= 18) {
                txtGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_eighteen));
                txtGrade.setBackgroundResource(R.drawable.bg_grade_eightteen);
            }
            if (grade > 18 && grade <= 21) {
                txtGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyone));
                txtGrade.setBackgroundResource(R.drawable.bg_grade_twentyone);
            }
            if (grade > 21 && grade <= 25) {
                txtGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                txtGrade.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }
            // Any grade above 25 reuses the colour and background of the 22-25 band.
            if (grade > 25) {
                txtGrade.setTextColor(context.getResources().getColor(R.color.dn_color_grade_text_twentyfive));
                txtGrade.setBackgroundResource(R.drawable.bg_grade_twentyfive);
            }
        } catch (Exception e) {

        }
    }
    /**
     * The share menu opens directly once the privacy protocol has been accepted. Otherwise the
     * protocol popup comes first.
     */
    public void clickThreePoint(ContentData mTopInner,View v) {
        if (!DataHelper.getInstance().getProtocol()) {
            // Any non-zero menu value counts as acceptance. It is persisted, third-party init
            // runs, and the share menu opens. A value of 0 leaves everything unchanged, so the
            // popup appears again next time.
            Private_popWindow.OnItemClickListener onItemClickListener = menu -> {
                if (menu != 0) {
                    DataHelper.getInstance().saveProtocol(true);
                    App uilApplication = ApplicationUtil.getUILApplication(getActivity());
                    if (uilApplication!= null) {
                        uilApplication.initThird();
                    }
                    ShareMsg(mTopInner,v);
                }
            };
            Private_popWindow privatePopWindow = new Private_popWindow(onItemClickListener, getContext());
            // The popup is posted on clAll and shown 30 ms later, anchored below that view.
            binding.clAll.postDelayed(() -> {
                privatePopWindow.showAsDropDown(binding.clAll);
            }, 30);
        } else {
            ShareMsg(mTopInner,v);
        }
    }
    private void ShareMsg(ContentData contentData,View v) {
        // With null content, no dialog is shown.
        if(contentData ==null) return;
        ShareDialog dialog = new ShareDialog(getActivity(),R.style.BottomSheetEdit);
        String content = String.valueOf(Html.fromHtml(contentData.getContent()));//去掉html标签
        // Only types "1" and "2" get a share message. Other types still open the dialog without
        // one.
        if("2".equals(mContentType)){
            String imgUrl = "";
            // The first top image becomes the share image with image type 0. With no images, type
            // 1 and an empty image URL are used.
            if (contentData.getTopImgs() != null && contentData.getTopImgs().getTotal() >0){
                imgUrl = (String) contentData.getTopImgs().getPics().get(0);
                dialog.setImgType(0);
            }else{
                dialog.setImgType(1);
            }
            String url = UtilURL.getContentShareUrl(mContentID, mContentType);
            dialog.setShareMsg(contentData.getTitle(), content, imgUrl, url, "","");
        }else if("1".equals(mContentType)){
            String imgUrl = "";
            if (contentData.getTopImgs() != null && contentData.getTopImgs().getTotal() >0){
                imgUrl = (String) contentData.getTopImgs().getPics().get(0);
                dialog.setImgType(0);
            }else{
                dialog.setImgType(1);
            }
            // Dynamics share under a fixed app slogan instead of their own title.
            dialog.setShareMsg("猫修app 让游戏更简单",content,imgUrl, UtilURL.getContentShareUrl(mContentID, mContentType),"","");
        }
        dialog.setCollect(isCollect);

        // flagMine is true both for the viewer's own post and for anonymous posts. Both cases hide
        // the follow button and put code 8 into the icon list.
        boolean flagMine = false;
        // The content uid is concatenated into a String because the comparison is string equality
        // with the stored user uid.
        if (DataHelper.getInstance().getUserinfo().getUid().equals(""+contentData.getUid())){
            dialog.setType(7);//我的头像隐藏关注按钮
            flagMine = true;
        }else if(!"1".equals(contentData.getAnonymity())){
            dialog.setType(1);
        }else{
            dialog.setType(7);//匿名发布同样隐藏关注按钮
            flagMine = true;
        }
        dialog.shareMsg();
        //管理权限 删除类型
        int entityType = 0;
        if ("1".equals(mContentType)){
            //dynamic
            dialog.setStatistics(7, "首页", "动态", mContentID, "0", 0);
            dialog.setDeleteType(1);
            entityType = 1;
        }else if ("2".equals(mContentType)){
            //article
            dialog.setStatistics(7, "首页", "文章", mContentID, "0", 0);
            dialog.setDeleteType(2);
            entityType = 2;
        }
        int isNotCertified = 0;
        if (flagMine){
            isNotCertified = 8;
        }
        // The last code is 8 for own or anonymous posts and 0 otherwise. entityType stays 0 when
        // the content type is neither "1" nor "2".
        Integer[] codes = new Integer[]{1,2,3,isNotCertified};
        dialog.setIconList(ShareIconDataUtil.getInstance().getShareItem(codes,entityType));
        ContentData innerData = contentData;
        dialog.setClickListener(new ShareDialog.ClickListener() {
            @Override
            public void clickCollect() {
                // The checkbox and action_collect are set before the network call. isCollect
                // itself is not flipped here.
                if (DataHelper.getInstance().getUserinfo().getToken() != null && !"".equals(DataHelper.getInstance().getUserinfo().getToken())) {
                    if (isCollect) {//已经收藏
                        action_collect = "0";
                        binding.checkButton.setChecked(false);
                        NetSendCollect(innerData.getId(),"0");
                    } else {//未收藏
                        action_collect = "1";
                        binding.checkButton.setChecked(true);
                        NetSendCollect(innerData.getId(),"1");
                        if ("1".equals(mContentType)) {
                            GlobalStatistics.SendStatisticsInfo(6, "首页", "动态", mContentID, "0", 0);
                        } else {
                            GlobalStatistics.SendStatisticsInfo(6, "首页", "文章", mContentID, "0", 0);
                        }
                    }
                }else{
                    getProtocolLogin();//未登录
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void clickReport() {
                if (DataHelper.getInstance().getUserinfo().getToken() != null && !"".equals(DataHelper.getInstance().getUserinfo().getToken())) {
                    // Report state is retargeted to this post before the window opens, so earlier
                    // report fields are overwritten.
                    reportType = "4";//举报帖子
                    reportId = innerData.getId();
                    reportContent = "";//评论设置成空
                    openReportWindow(v,"");
                }else{
                    getProtocolLogin();//未登录
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void clickPic() {
                // The share dialog closes only when verifyStoragePermissions returns true.
                // Otherwise it stays open.
                if (verifyStoragePermissions(getActivity(), 0)) {
                    if (ScreenShotUtils.shotScreen(getActivity())){
                        GlobalToast.showToast("截屏成功");
                    } else{
                        GlobalToast.showToast("截屏出错了");
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void clickCopyUrl() {
                String url = UtilURL.getContentShareUrl(mContentID,mContentType);
                ClipboardManager clipboard = (ClipboardManager) getActivity().getApplicationContext().getSystemService(
                        Context.CLIPBOARD_SERVICE);
                clipboard.setText(url);
                GlobalToast.showToastShort("复制成功");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void clickSaveImg() {

            }

            @Override
            public void clickBlackList() {//拉黑用户
                // Blacklisting sends action "1" for the author and has no login check, unlike
                // collect, report and edit.
                NetSendBalck(innerData.getUid() + "","1");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void clickShareFriend() {

            }

            @Override
            public void clickDelete(int type) {
                // The share dialog closes first. Deletion runs only from the confirm button of the
                // second dialog.
                if (dialog != null) {
                    dialog.dismiss();
                }
                String title = "";
                String content = "";
                // Any other type gives a confirm dialog with an empty title and message.
                if (type == 1){//dynamic
                    title = "删除动态";
                    content = "确定删除此篇动态嘛!";
                }else if (type == 2){
                    title = "删除文章";
                    content = "确定删除此篇文章嘛!";
                }
                CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(getContext());
                builder.setMessage(content);
                builder.setTitle(title);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteMsg(innerData.getId());
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.setNegativeButton("关闭",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                builder.create().show();
            }

            @Override
            public void shareResult() {
                getShare();
            }

            @Override
            public void clickShareType(int type) {
                if ("1".equals(mContentType)) {
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "分享动态", mContentID);
                } else if ("2".equals(mContentType)) {
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "分享文章", mContentID);
                }
            }

            @Override
            public void clickEdit() {
                // The content id goes under "dynamicId" for type "1" or "articleId" for type "2".
                // Articles also get defaultType "1", and the topic extras are always added.
                if (DataHelper.getInstance().getUserinfo().getToken() != null && !"".equals(DataHelper.getInstance().getUserinfo().getToken())) {
                    Intent intent = new Intent(getContext(), SendMsgNewActivity.class);
                    if ("1".equals(mContentType)) {
                        intent.putExtra("dynamicId", mContentID);
                    } else if ("2".equals(mContentType)) {
                        intent.putExtra("defaultType", "1");
                        intent.putExtra("articleId", mContentID);
                    }
                    intent.putExtra("topicId",topicId);
                    intent.putExtra("topicName",topicName);
                    intent.putExtra("topicType",topicType);
                    // The public-test count is passed only when its row is visible and its text is
                    // non-empty. Any failure while reading it is logged, and the editor still
                    // opens.
                    try {
                        if(binding.clPublicTest != null && binding.clPublicTest.getVisibility() == View.VISIBLE){
                            CharSequence txtPublicTest = binding.tvPublicTestNum.getText();
                            if(txtPublicTest != null && txtPublicTest.length() > 0){
                                intent.putExtra("publicTestNum", txtPublicTest.toString());//公测数量
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // Request code 33 identifies this edit launch in the result callback.
                    startActivityForResult(intent, 33);
                }else{
                    getProtocolLogin();//未登录
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }
}
