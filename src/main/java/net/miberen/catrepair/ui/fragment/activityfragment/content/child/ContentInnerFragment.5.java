package net.miberen.catrepair.ui.fragment.activityfragment.content.child;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.gson.Gson;
import com.renlaria.fragmentation.SupportFragment;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jingbin.library.ByRecyclerView;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.CommentByAdapter;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.CommentData;
import net.miberen.catrepair.data.CommentDataDTO;
import net.miberen.catrepair.data.ContentDataDTO;
import net.miberen.catrepair.data.ImageUploadData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ContentinnerfragmentBinding;
import net.miberen.catrepair.event.CommentLikeStatusEvent;
import net.miberen.catrepair.event.DynamicArticleLikeStatusEcent;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyDialogListener;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyEmoAndPicDialog;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentInnerFragment extends SupportFragment {


    ContentinnerfragmentBinding binding;

    /**
     * Pages start at 1. totalPage stays 0 until the first comment response arrives.
     */
    private int s_page = 1;
    private String mContentID;
    private String mContentType = "";


    private boolean isFocus = false;
    private String uid;
    private String id;
    private boolean isZan = false;
    private int positiveNum;
    private ArrayList<ImageUploadData> ImageList = new ArrayList<>();//动态页回复图片List
    private int replyType = 0;//0表示动态页回复，1表示evaluateReply的回复评论
    private ArrayList<ImageUploadData> ImageList_comment = new ArrayList<>();//评论回复图片imagelist

    private List<CommentData> shenpingList = new ArrayList<>();
    private String commentSort = "hot";//最新：new, 热门：hot
    private CommentByAdapter mAdapter;

    ContentDataDTO contentDataDTO;
    private int totalPage = 0;


    /**
     * Applies one page of comments. The adapter is built on the first call. After that, page 1
     * replaces the list and later pages append to it.
     */
    private void updateCommentview(CommentDataDTO info) {

        // A null list returns before any count or view is updated.
        if (info.getData().getCommentDataLists() == null) {
            return;
        }
        // A response without shenping keeps the previously stored pinned list.
        if (info.getData().getShenping() != null) {
            this.shenpingList = info.getData().shenping;
        }

        binding.commentNum.setText(info.getData().getTotal());

        // A null or empty total leaves barNum as it is. A total that does not parse falls back to
        // 0, which hides barNum.
        if (info.getData().getTotal() != null && !"".equals(info.getData().getTotal())) {
            if (NumberParseUtil.parseInt(info.getData().getTotal(), 0) > 0) {
                binding.barNum.setText(info.getData().getTotal());
                binding.tvPinglunNum.setText(info.getData().getTotal());

            } else {
                binding.barNum.setVisibility(View.GONE);
            }
        }


        if (s_page == 1) {
            if (info.getData().getCommentDataLists().size() == 0) {
                binding.nocommentLayout.setVisibility(View.VISIBLE);
                binding.snrRecyclerView.setVisibility(View.GONE);
            } else {
                binding.nocommentLayout.setVisibility(View.GONE);
                binding.snrRecyclerView.setVisibility(View.VISIBLE);
            }

        } else if (s_page == totalPage) {
            binding.snrRecyclerView.loadMoreEnd();
        }


        if (mAdapter == null) {
            final CommentByAdapter.OnItemClickListener itemClickListener = new CommentByAdapter.OnItemClickListener() {
                @Override
                public void PraiseClick(int type, String extra, String eventid, String pid, int x, int y, int position) {

                    if ("positive".equals(eventid)) {
                        // Converts the tap's y into the animation view's coordinates. For example,
                        // y=800 with a 72px status bar and 15dp = 45px gives 683.
                        int new_y = y - getStatusBarHeight(getContext()) - UIUtil.dip2px(context, 15);
                        binding.lavLike.startAnimation(x, new_y);
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "点赞评论", extra);
                    }
                    NetSendDing(eventid, extra);
                    boolean like = false;
                    // Every eventid except "del" counts as liked.
                    if ("positive".equals(eventid)) {
                        like = true;
                    } else {
                        if (!"del".equals(eventid)) {
                            like = true;
                        } else {
                            like = false;
                        }
                    }

                    EventBus.getDefault().post(new CommentLikeStatusEvent(extra, like, position));

                }


                @Override
                public void HFComment(int type, CommentData data, CommentData data2) {

                    if (DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                        getProtocolLogin();
                        return;
                    }
                    // Marks this as a comment reply, so NetSendComment takes its images from
                    // ImageList_comment.
                    replyType = 1;
                    ReplyDialogListener mDialogListener = new ReplyDialogListener() {

                        @Override
                        public void OnBtnCommentClick(String edit) {

                            // type 1 replies to the top-level comment. type 2 replies to the
                            // sub-reply data2 but keeps data's id as pid, so the reply stays under
                            // the same parent.
                            if (type == 1) {
                                NetSendComment(mContentID, edit, data.getUid(), data.getId(), data.getId(), data.getRootid());
                            }
                            if (type == 2) {
                                NetSendComment(mContentID, edit, data2.getUid(), data.getId(), data2.getId(), data2.getRootid());
                            }

                        }

                        @Override
                        public void OnBtnTempComment(String edit) {

                        }
                    };

                    String replyTxt = "";
                    if (type == 1) {
                        replyTxt = "回复 " + data.getNickname() + " 的评论:";
                    }
                    if (type == 2) {
                        replyTxt = "回复 " + data2.getNickname() + " 的评论:";
                    }
                    showReplyDialog(replyTxt, "", mDialogListener, getContext());
                }


                @Override
                public void OpenInfocenter(String s, String s1, String s2, String s3) {

                }

                @Override
                public void OpenZone(String s, String s1, String s2, String s3) {

                }

                @Override
                public void SharePost(String s, String s1, String s2) {

                }

                @Override
                public void OpenPost(String s, String s1, int i) {

                }

                @Override
                public void LongClick(int type, CommentData data, CommentData data2) {
                    if (DataHelper.getInstance().getUserinfo().getToken() == null || "".equals(DataHelper.getInstance().getUserinfo().getToken())) {
                        getProtocolLogin();
                    } else {
                        openPopupWindow(binding.webbottom, type, data, data2);
                    }
                }

                @Override
                public void login() {
                    getProtocolLogin();
                }

                @Override
                public void clickUser(String id) {
                    Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                    intent.putExtra("arg_id", id);
                    startActivity(intent);
                    // Only content types "1" and "2" send an analytics event. Other types just
                    // open the profile.
                    if ("1".equals(mContentType)) {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "动态跳转他人主页", id);
                    } else if ("2".equals(mContentType)) {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "文章跳转他人主页", id);
                    }
                }
            };

            // Pinned comments are flagged and placed first, and the page is filtered so they do
            // not appear a second time.
            List<CommentData> dataNew = new ArrayList<>();
            if (shenpingList != null && shenpingList.size() > 0) {
                dataNew = new ArrayList<>();
                for (int i = 0; i < shenpingList.size(); i++) {
                    shenpingList.get(i).setShenping(true);
                }
                dataNew.addAll(shenpingList);
                dataNew.addAll(filtrationShenpin(info.getData().getCommentDataLists()));
            } else {
                dataNew = info.getData().getCommentDataLists();
            }
            mAdapter = new CommentByAdapter(getContext(), dataNew, "");


            mAdapter.setListener(itemClickListener);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mAdapter.setHasStableIds(true);
            binding.snrRecyclerView.setItemViewCacheSize(20);
            binding.snrRecyclerView.setDrawingCacheEnabled(true);
            binding.snrRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            binding.snrRecyclerView.setLayoutManager(layoutManager);
            binding.snrRecyclerView.setAdapter(mAdapter);
            binding.snrRecyclerView.setOnLoadMoreListener(true, 8, new ByRecyclerView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {

                    // s_page is advanced before the request, so the response is handled as that
                    // new page.
                    if (s_page < totalPage) {
                        s_page = s_page + 1;
                        readContentCommentdata();
                    } else {
                        binding.snrRecyclerView.loadMoreEnd();
                    }
                }
            }, 10);

        } else {


            // Page 1 reaches this branch again after a sort change or a posted comment resets
            // s_page.
            if (s_page == 1) {

                if (shenpingList != null && shenpingList.size() > 0) {
                    List<CommentData> dataNew = new ArrayList<>();
                    for (int i = 0; i < shenpingList.size(); i++) {
                        shenpingList.get(i).setShenping(true);
                    }
                    dataNew.addAll(shenpingList);
                    dataNew.addAll(filtrationShenpin(info.getData().getCommentDataLists()));
                    mAdapter.setNewData(dataNew);
                } else {
                    mAdapter.setNewData(info.getData().getCommentDataLists());
                }

            } else if (s_page > 1) {
                if (shenpingList != null && shenpingList.size() > 0) {
                    mAdapter.addData(filtrationShenpin(info.getData().getCommentDataLists()));
                } else {
                    mAdapter.addData(info.getData().getCommentDataLists());

                }

                if (binding.snrRecyclerView != null) {
                    binding.snrRecyclerView.loadMoreComplete();
                }
                if (s_page == totalPage) {
                    binding.snrRecyclerView.loadMoreEnd();
                }
            }
        }
    }


    /**
     * Removes from a page of comments any entry whose id is already in shenpingList, so a pinned
     * comment is not listed twice. For example, pinned ids {5, 9} and page ids [3, 5, 7] give [3,
     * 7]. With no pinned list, the result is a copy of the page.
     */
    private List<CommentData> filtrationShenpin(List<CommentData> data) {
        List<CommentData> dataNew = new ArrayList<>();
        if (shenpingList != null && shenpingList.size() > 0) {
            Set newSet = new HashSet();
            for (int i = 0; i < shenpingList.size(); i++) {
                newSet.add(shenpingList.get(i).getId());
            }
            for (int k = 0; k < data.size(); k++) {
                if (!newSet.contains(data.get(k).getId())) {
                    dataNew.add(data.get(k));
                }
            }
        } else {
            dataNew.addAll(data);
        }
        return dataNew;
    }


    private void readContentdata() {
        NetThread thread = new NetThread(myHandler);
        thread.SetParamByContent(3, mContentID, DataHelper.getInstance().getUserinfo().getToken());
        thread.start();

    }

    /**
     * Requests page s_page in the current commentSort order. The result comes back through
     * myHandler.
     */
    private void readContentCommentdata() {
        NetThread thread = new NetThread(myHandler);
        thread.SetParamByComment(5, mContentID, "1", s_page, DataHelper.getInstance().getUserinfo().getToken(), commentSort);
        thread.start();
    }


    String g_tempcomment = "";
    ReplyEmoAndPicDialog.Builder replyDialog = null;
    ReplyEmoAndPicDialog.Builder replyDialog_comment = null;

    /**
     * Sends only images whose status is 1, taken from the list that matches replyType.
     */
    private void NetSendComment(String contentid, String content, String toUid, String pid, String commentid, String rootid) {
        ArrayList<String> imgList = new ArrayList<String>();
        if (replyType == 0) {
            for (int i = 0; i < ImageList.size(); i++) {
                if (ImageList.get(i).status == 1) {
                    imgList.add(ImageList.get(i).imgurl);
                }
            }
        } else if (replyType == 1) {
            for (int i = 0; i < ImageList_comment.size(); i++) {
                if (ImageList_comment.get(i).status == 1) {
                    imgList.add(ImageList_comment.get(i).imgurl);
                }
            }
        }
        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "发布评论", content);
        NetThread thread = new NetThread(myHandler);
        thread.SetContentComment(15, DataHelper.getInstance().getUserinfo().getToken(), contentid, content, toUid, pid, commentid, rootid, imgList);
        thread.start();
        // Kept so a failed send can put the text back into both edit fields.
        g_tempcomment = content;
    }


    //动态评论人点赞
    private void NetSendDing(String eventid, String pid) {
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByFeedearnCommentOper(17, DataHelper.getInstance().getUserinfo().getToken(), "1", pid, eventid, "");
        thread.start();
    }

    private void NetSendDing(String fid, String action, String activityId) {
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByFeedearnCommentOper(19, DataHelper.getInstance().getUserinfo().getToken(), fid, action, activityId, "");
        thread.start();
    }


    private void readImageUploadData(String path, String token) {
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamImage(73, path, token);
        thread.start();
    }

    private void readImageTokenData() {
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamImageToken(72, DataHelper.getInstance().getUserinfo().getToken());
        thread.start();
    }


    private void deleteMsg(String mid) {
        //发送删除消息请求
        NetThread thread = new NetThread(myHandler);
        thread.SetDeletMsg(135, mid, DataHelper.getInstance().getUserinfo().getToken());
        thread.start();
    }

    /**
     * The response must carry code 200 both in the raw JSON and in the parsed DTO. Malformed JSON
     * is ignored silently.
     */
    private void getXSBaseData(String backdata) {
        if (backdata.isEmpty()) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(backdata);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                if (backdata != null && !"".equals(backdata)) {
                    Gson gson = new Gson();
                    contentDataDTO = gson.fromJson(backdata, ContentDataDTO.class);
                    // Content that is missing from the response closes the screen after a toast.
                    if (contentDataDTO == null || contentDataDTO.getContentData() == null) {
                        GlobalToast.showToast("该动态不见了");
                        getActivity().finish();
                    } else {
                        if (contentDataDTO.getCode() == 200) {
                            updatebaseview(contentDataDTO);
                        }
                    }
                }
            }

        } catch (JSONException e) {

        }
    }

    /**
     * Rewrites every match of key in content as a lazily loaded img tag that points at the URL
     * found inside the match. If isCase is false, key is compiled case-insensitively.
     */
    public String getMatchString(String key, String content, boolean isCase) {
        List<String> imageList = new ArrayList<String>();
        List<String> anchorList = new ArrayList<String>();

        Pattern p;
        Matcher m;
        if (isCase) {
            p = Pattern.compile(key);
        } else {
            p = Pattern.compile(key, Pattern.CASE_INSENSITIVE);
        }
        m = p.matcher(content);


        try {
            //添加所有的image
            while (m.find()) {
                String temp = m.group();
                imageList.add(temp);
                // Takes the first http URL inside the matched tag, delimited by a quote, '>' or
                // whitespace. A tag with no such URL makes group() throw, which ends collection
                // here, but the tags already gathered are still rewritten below.
                Matcher anchorMatcher = Pattern.compile("(\"|>|')http?(.*?)(\"|>|\\s+)").matcher(temp);
                anchorMatcher.find();
                String anchor = anchorMatcher.group();
                //添加所有图片的路径
                anchorList.add(anchor.substring(1, anchor.length() - 1));
            }
        } catch (Exception e) {
            Log.e("msg", "出现了错误 " + e.getMessage());
        }


        for (int i = 0; i < imageList.size(); i++) {
            String oldImage = imageList.get(i);
            String imageUrl = "";
            oldImage.replace("/>", "");
            // The tag is added to imageList before its URL is extracted, so imageList can hold one
            // more entry than anchorList. That extra tag gets an empty URL.
            if (i < anchorList.size()) {
                imageUrl = anchorList.get(i);
            }
            Pattern pWidth = Pattern.compile("width=\"(\\d+)\"", Pattern.CASE_INSENSITIVE);
            Pattern pHeight = Pattern.compile("height=\"(\\d+)\"", Pattern.CASE_INSENSITIVE);
            Matcher matchHeight = pHeight.matcher(oldImage);
            Matcher matchWidth = pWidth.matcher(oldImage);
            String width = "100%";
            String height = "auto";
            String newImg = "";
            // Pixel sizes are kept only when the tag has both width and height, e.g. width="640"
            // height="480" gives width:640px;height:480px. Otherwise the image is stretched to
            // full width.
            if (matchWidth.find() && matchHeight.find()) {
                //使用原图片标签中的width和height
                width = matchWidth.group(1);
                height = matchHeight.group(1);
                // The real URL goes in data-original and src points at a bundled placeholder, so
                // the "lazy" class can swap the image in later.
                newImg = "<img " + "style=\"width:" + width + "px !important;height:" + height + "px !important;max-width:100% !important;display:inline !important;margin:0 !important;vertical-align:middle;\" " + " data-original=\"" + imageUrl + "\" src=\"file:///android_asset/ic_error_rectangle.png\" class=\"lazy\" />";
            } else {
                newImg = "<img style=\"width:100%\"  data-original=\"" + imageUrl + "\" src=\"file:///android_asset/ic_error_rectangle.png\" class=\"lazy\" />";
            }
            // String.replace rewrites every occurrence of this exact tag text, not just the one
            // that was matched.
            content = content.replace(oldImage, newImg);
        }
        return content;
    }

    /**
     * Used for a first-page load. It is the only path that updates totalPage, which later-page
     * responses rely on.
     */
    private void getXSCommenetData(String jsonData) {

        if (jsonData.isEmpty()) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                if (jsonData != null && !"".equals(jsonData)) {
                    Gson gson = new Gson();
                    CommentDataDTO info = gson.fromJson(jsonData, CommentDataDTO.class);
                    if (info == null) {
                        return;
                    }

                    if (info.getCode() == 200) {
                        totalPage = info.getData().getTotalpage();
                        updateCommentview(info);

                    }
                }
            }

        } catch (JSONException e) {

        }


    }

    /**
     * Unlike getXSCommenetData, this leaves totalPage unchanged.
     */
    private void getXSCommenetMoreData(String jsonData) {
        if (jsonData.isEmpty()) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                if (jsonData != null && !"".equals(jsonData)) {
                    Gson gson = new Gson();
                    CommentDataDTO info = gson.fromJson(jsonData, CommentDataDTO.class);
                    if (info == null) {
                        return;
                    }

                    if (info.getCode() == 200) {
                        updateCommentview(info);

                    }
                }
            }

        } catch (JSONException e) {

        }


    }

    /**
     * On failure the unsent text goes back into both input fields.
     */
    private void RetSendZan(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            if (jsonObject.getInt("code") == 200) {
                g_tempcomment = "";
                String rxMessage = jsonObject.getString("data");

            } else {
                String rxMessage = jsonObject.getString("msg");
                binding.edit.setText(g_tempcomment);
                binding.headEdit.setText(g_tempcomment);
            }
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * On success the list is reloaded from page 1 so the new comment shows up. The reply images of
     * whichever dialog was used are then cleared.
     */
    private void RetSendComment(String jsonData) {
        try {
            String rxMessage = "";
            JSONObject jsonObject = new JSONObject(jsonData);
            if (jsonObject.getInt("code") == 200) {
                g_tempcomment = "";
                rxMessage = jsonObject.getString("data");

                s_page = 1;
                readContentCommentdata();
                if (replyType == 0) {
                    if (ImageList != null) {
                        ImageList.clear();
                        if (replyDialog != null) {
                            // Refreshes the dialog's thumbnails so the cleared images disappear
                            // from it.
                            replyDialog.changeimgs(ImageList);
                        }
                    }
                } else if (replyType == 1) {
                    if (ImageList_comment != null) {
                        ImageList_comment.clear();
                        if (replyDialog_comment != null) {
                            replyDialog_comment.changeimgs(ImageList_comment);
                        }
                    }
                }

                if ((getActivity() == null || (getActivity() != null && getActivity().isDestroyed() == false)) || (getActivity() != null && getActivity().isFinishing() == false)) {
                    AppContentActivity appContentActivity = (AppContentActivity) getActivity();
                    appContentActivity.updateCommentList(1);
                }


            } else {
                rxMessage = jsonObject.getString("msg");
                binding.edit.setText(g_tempcomment);
                binding.headEdit.setText(g_tempcomment);

            }
            // Shows the server's "data" text on success or its "msg" text on failure.
            GlobalToast.showToastShort(rxMessage);
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Flips the local like state without reading a count from the server. positiveNum is never
     * taken below 0.
     */
    private void RetSendAllComment(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            if (jsonObject.getInt("code") == 200) {
                g_tempcomment = "";
                String rxMessage = jsonObject.getString("data");
                if (isZan) {
                    isZan = false;

                    if (positiveNum > 0) {
                        positiveNum = positiveNum - 1;
                    }
                    binding.tvDing.setText("" + positiveNum);
                    binding.imgDing.setImageResource(R.mipmap.content_positive);
                } else {
                    isZan = true;
                    positiveNum++;
                    binding.tvDing.setText("" + positiveNum);
                    binding.imgDing.setImageResource(R.mipmap.content_positived);
                }
                // Broadcasts the new state so other screens showing this item can match it.
                EventBus.getDefault().post(new DynamicArticleLikeStatusEcent(id, isZan, positiveNum));
            } else {
                String rxMessage = jsonObject.getString("msg");
                binding.edit.setText(g_tempcomment);
                binding.headEdit.setText(g_tempcomment);
            }
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Flips the follow state for uid. The record stored in user info has type "6" and status "1"
     * when followed, "0" when not.
     */
    private void RetSendFocusComment(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            String rxMessage;
            if (jsonObject.getInt("code") == 200) {
                rxMessage = jsonObject.getString("data");
                CollectData data = new CollectData();
                data.setType("6");
                data.setEntityid(uid);
                if (isFocus) {
                    isFocus = false;
                    binding.dyType.setText("关注");
                    binding.dyType.setTextColor(getResources().getColor(R.color.white));
                    binding.dyType.setBackgroundResource(R.drawable.bg_gamelist_recommended);
                    data.setStatus("0");
                } else {
                    isFocus = true;
                    binding.dyType.setText("已关注");
                    binding.dyType.setTextColor(getResources().getColor(R.color.dn_color_task_title2));
                    binding.dyType.setBackgroundResource(R.drawable.bg_focus_ready);
                    data.setStatus("1");
                }
                // Passes the new follow state on to the hosting activity and to SendMainFocusMsg,
                // so they match the button.
                setActivityIsFoucs(isFocus);
                SendMainFocusMsg(isFocus ? 1 : 0);
                DataHelper.getInstance().getUserinfo().setCollectData(data);
            } else {
                rxMessage = jsonObject.getString("msg");
            }
            GlobalToast.showToastShort(rxMessage);
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



}
