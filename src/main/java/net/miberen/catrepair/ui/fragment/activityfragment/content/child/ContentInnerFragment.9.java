package net.miberen.catrepair.ui.fragment.activityfragment.content.child;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.renlaria.fragmentation.SupportFragment;
import java.util.ArrayList;
import java.util.List;
import net.miberen.catrepair.R;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.ImageUploadData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ContentinnerfragmentBinding;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.NewHtmlWebActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.ShowWebImageActivity;
import net.miberen.catrepair.ui.activity.TopicInnerActivity;
import net.miberen.catrepair.ui.activity.publictest.PublicTestDetailActivity;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyEmoAndPicDialog;
import net.miberen.catrepair.util.ScreenShotUtils;
import net.miberen.catrepair.view.X5WebView.X5WebView;

/**
 * Shows one content item in an X5 web view, with its comments, follow and collect controls, two
 * reply dialogs and fullscreen video. Links from the page are routed to native screens by
 * MyWebViewClient.
 */
public class ContentInnerFragment extends SupportFragment {

    ContentinnerfragmentBinding binding;
    private X5WebView webView;
    private String mContentType = "";
    private int s_page = 1;
    private String id;
    private String uid;
    private boolean isCollect = false;
    private boolean isFocus = false;
    ReplyEmoAndPicDialog.Builder replyDialog = null;
    ReplyEmoAndPicDialog.Builder replyDialog_comment = null;
    private int replyType = 0; //0:主评 1:楼中楼
    private String videoplaydata = "";
    protected boolean bshowplayer = false;
    /**
     * Images pending for the main reply dialog; ImageList_comment holds the ones for the nested
     * reply dialog.
     */
    private ArrayList<ImageUploadData> ImageList = new ArrayList<>();
    private ArrayList<ImageUploadData> ImageList_comment = new ArrayList<>();
    private myWebChromeClient xwebchromeclient;
    private myandroidWebChromeClient xandroidwebchromeclient;
    private String topicId = "";
    /**
     * This is non-null only while a fullscreen video view is shown. onShowCustomView and
     * onHideCustomView both key on it.
     */
    private View xCustomView;
    private WebChromeClient.CustomViewCallback xandroidCustomViewCallback;
    private boolean isFirstLoad = true;

    /**
     * Opens the topic page by topicId. dataid is used only for the analytics event, which is
     * labelled by mContentType "1" or "2"; any other type sends no event. Failures are printed and
     * swallowed.
     */
    private void jumpTopicInnearActivity(String topicId, String dataid) {
        try {
            Intent intent = new Intent(getContext(), TopicInnerActivity.class);
            intent.putExtra("arg_id", topicId);
            startActivity(intent);
            Activity activity = getActivity();
            if (activity != null){
                activity.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                if ("1".equals(mContentType)){
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read","动态跳转话题",dataid);
                }else if ("2".equals(mContentType)){
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read","文章跳转话题",dataid);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive after the host is gone or finishing are ignored, since every branch
        // below touches binding or the activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Any result that gets past the check above clears isFirstLoad.
        isFirstLoad = false;
        // Follow and collect state is re-synced from the cached user info, and then the content
        // and its comments are reloaded.
        if (requestCode == 101) {
            if (DataHelper.getInstance().getUserinfo() != null && DataHelper.getInstance().getUserinfo().getCollectList() != null) {
                for (int i = 0; i < DataHelper.getInstance().getUserinfo().getCollectList().size(); i++) {
                    CollectData collect = (CollectData) DataHelper.getInstance().getUserinfo().getCollectList().get(i);
                    // Entries of type "6" for uid drive the follow button: status "1" means
                    // followed, and anything else means not followed.
                    if (collect.getType().equals("6") && collect.getEntityid().equals(uid)) {
                        if (collect.getStatus().equals("1")) {
                            binding.dyType.setText("已关注");
                            binding.dyType.setTextColor(getResources().getColor(R.color.dn_color_task_title2));
                            binding.dyType.setBackgroundResource(R.drawable.bg_gamelist_recommended);
                            isFocus = true;
                        } else {
                            binding.dyType.setText("关注");
                            binding.dyType.setTextColor(getResources().getColor(R.color.white));
                            binding.dyType.setBackgroundResource(R.drawable.bg_focus_ready);
                            isFocus = false;
                        }
                        setActivityIsFoucs(isFocus);
                    }
                    // Entries of type "4" for id drive checkButton; only status "0" unchecks it.
                    if (collect.getType().equals("4") && collect.getEntityid().equals(id)) {
                        if (collect.getStatus().equals("0")) {
                            isCollect = false;
                            binding.checkButton.setChecked(false);
                        } else {
                            isCollect = true;
                            binding.checkButton.setChecked(true);
                        }
                    }
                }
            }
            readContentdata();
            // The page counter is reset before the comments are read, so they restart at the first
            // page.
            s_page = 1;
            readContentCommentdata();
        }

        if (requestCode == 17) {
            // Picked images are taken only while one of the reply dialogs is showing; otherwise
            // the result is dropped.
            boolean noshow = true;
            if ((replyDialog != null) && (replyDialog.isShowing())) {
                noshow = false;
            }
            if ((replyDialog_comment != null) && (replyDialog_comment.isShowing())) {
                noshow = false;
            }
            if (!noshow) {
                if (data != null) {
                    ArrayList<String> mSelected = data.getStringArrayListExtra("select_result");
                    // replyType picks the list: 0 is the main reply, 1 is the nested reply. New
                    // images start with status 0 and are appended after the ones the dialog
                    // already holds.
                    if (replyType == 0) {
                        for (int i = 0; i < mSelected.size(); i++) {
                            ImageUploadData imgs = new ImageUploadData();
                            imgs.path = mSelected.get(i);
                            imgs.status = 0;
                            ImageList.add(imgs);
                        }
                    } else if (replyType == 1) {
                        for (int i = 0; i < mSelected.size(); i++) {
                            ImageUploadData imgs = new ImageUploadData();
                            imgs.path = mSelected.get(i);
                            imgs.status = 0;
                            ImageList_comment.add(imgs);
                        }
                    }
                    // Uploading starts before the open dialog is refreshed with its image list.
                    uploadallimages();
                    if (replyType == 0) {
                        if (replyDialog != null) {
                            replyDialog.changeimgs(ImageList);
                        }
                    } else if (replyType == 1) {
                        if (replyDialog_comment != null) {
                            replyDialog_comment.changeimgs(ImageList_comment);
                        }
                    }
                }
            }
        }

        // Codes 11 and 22 return from the all-files access screen. On R and later, the screenshot
        // is taken only if that access is now granted; below R nothing happens. Code 22 saves
        // svAll instead of the whole screen.
        if (requestCode == 11) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager())
                    //当前app拥有所有文件访问权限
                {
                    if (ScreenShotUtils.shotScreen(getActivity())) {
                        GlobalToast.showToast("截屏成功");
                    } else {
                        GlobalToast.showToast("截屏出错了");
                    }
                } else {
                    GlobalToast.showToast("存储权限获取失败");
                }
            }

        }

        if (requestCode == 22) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager())
                    //当前app拥有所有文件访问权限
                {
                    if (ScreenShotUtils.shotScreenView2(binding.svAll, getActivity(), 1, "")) {
                        GlobalToast.showToast("保存成功");
                    } else {
                        GlobalToast.showToast("保存出错了");
                    }
                } else {
                    GlobalToast.showToast("存储权限获取失败");
                }
            }

        }

        // A result of 100 from request 33 finishes the host activity with result 201.
        if (requestCode == 33) {
            if (resultCode == 100) {
                getActivity().setResult(201);
                getActivity().finish();
            }
        }

        // A result of 100 from request 12 goes on to createTempOrder.
        if (requestCode == 12) {
            if (resultCode == 100) {
                createTempOrder();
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

    private void SendMainMsg() {}

    public class myWebChromeClient extends com.tencent.smtt.sdk.WebChromeClient {
        int pos = 0;

        @Override
        public boolean onJsAlert(com.tencent.smtt.sdk.WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(null, url, message, result);
        }

        @Override
        public boolean onJsConfirm(com.tencent.smtt.sdk.WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }


        @Override
        public void onHideCustomView() {
            // Only the orientation is restored here, because this client keeps no fullscreen view
            // of its own.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        @Override
        public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(com.tencent.smtt.sdk.WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        /**
         * This walk is depth-first and pre-order: each child is added before its own descendants.
         * For a parent with children A (holding A1) and B, the list is A, A1, B. pos counts every
         * visited view across the recursion and only numbers the log lines.
         */
        public List<View> getAllChildViews(View view) {
            List<View> allchildren = new ArrayList<View>();
            if (view instanceof ViewGroup) {
                ViewGroup vp = (ViewGroup) view;
                for (int i = 0; i < vp.getChildCount(); i++) {
                    View viewchild = vp.getChildAt(i);


                    Log.d("hhc", "ClassName: " + viewchild.getAccessibilityClassName().toString() + "  i=" + pos);
                    if (viewchild.getAccessibilityClassName().toString().equals("android.widget.TextView")) {

                        Log.d("hhc", "TextName: " + ((TextView) viewchild).getText() + "  i=" + pos);
                    }

                    allchildren.add(viewchild);
                    pos = pos + 1;
                    //再次 调用本身（递归）
                    allchildren.addAll(getAllChildViews(viewchild));
                }
            }
            return allchildren;
        }


    }

    /**
     * Chrome client for the system web view. It plays fullscreen video by moving the player view
     * into videoFullView in landscape.
     */
    public class myandroidWebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, android.webkit.JsResult result) {
            return super.onJsAlert(null, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, android.webkit.JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onHideCustomView() {
            // This acts only after onShowCustomView stored a view and callback. A repeated call
            // finds xCustomView null and returns, so the callback is signalled once per session.
            if (xCustomView == null || xandroidCustomViewCallback == null) {
                return;
            }
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            xCustomView.setVisibility(View.GONE);
            binding.videoFullView.removeView(xCustomView);
            xCustomView = null;
            binding.videoFullView.setVisibility(View.GONE);
            binding.videobackFull.setVisibility(View.GONE);
            // The callback is told only after the view is detached from videoFullView. The inline
            // player is made visible again last.
            xandroidCustomViewCallback.onCustomViewHidden();
            binding.videowebView.setVisibility(View.VISIBLE);
        }

        int pos = 0;

        @Override
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // pos is reset so that each fullscreen session logs its views from zero.
            pos = 0;
            List<View> xx = getAllChildViews(view);
            // The fullscreen view tree is flattened depth-first by getAllChildViews, and the
            // listed indexes are positions in that flattened order. The views are hidden only when
            // the tree holds exactly 26 or 29 descendants; any other layout is shown untouched.
            // Changing how the list is built shifts every index.
            if (xx.size() == 26) {
                xx.get(12).setVisibility(View.INVISIBLE);
                xx.get(13).setVisibility(View.INVISIBLE);
                xx.get(14).setVisibility(View.INVISIBLE);
                xx.get(23).setVisibility(View.INVISIBLE);


            } else if (xx.size() == 29) {
                xx.get(15).setVisibility(View.INVISIBLE);
                xx.get(16).setVisibility(View.INVISIBLE);
                xx.get(17).setVisibility(View.INVISIBLE);
                xx.get(26).setVisibility(View.INVISIBLE);

            }

            binding.videowebView.setVisibility(View.INVISIBLE);

            // A second fullscreen request while one is already shown is refused at once through
            // its own callback, and the current view stays in place.
            if (xCustomView != null) {
                customViewCallback.onCustomViewHidden();
                return;
            }
            binding.videobackFull.setVisibility(View.GONE);
            // The back control hides fullscreen through whichever chrome client is set; each is
            // checked because either may be null.
            binding.videobackFull.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (xwebchromeclient != null) {
                        xwebchromeclient.onHideCustomView();
                    }
                    if (xandroidwebchromeclient != null) {
                        xandroidwebchromeclient.onHideCustomView();
                    }
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            });
            view.setVisibility(View.VISIBLE);
            binding.videoFullView.addView(view);
            xCustomView = view;
            xCustomView.setVisibility(View.VISIBLE);
            xandroidCustomViewCallback = customViewCallback;
            binding.videoFullView.setVisibility(View.VISIBLE);

        }

        public List<View> getAllChildViews(View view) {
            List<View> allchildren = new ArrayList<View>();
            if (view instanceof ViewGroup) {
                ViewGroup vp = (ViewGroup) view;
                for (int i = 0; i < vp.getChildCount(); i++) {
                    View viewchild = vp.getChildAt(i);


                    Log.d("hhc", "ClassName: " + viewchild.getAccessibilityClassName().toString() + "  i=" + pos);
                    if (viewchild.getAccessibilityClassName().toString().equals("android.widget.TextView")) {

                        Log.d("hhc", "TextName: " + ((TextView) viewchild).getText() + "  i=" + pos);
                    }

                    allchildren.add(viewchild);
                    pos = pos + 1;
                    //再次 调用本身（递归）
                    allchildren.addAll(getAllChildViews(viewchild));
                }
            }
            return allchildren;
        }
    }


    /**
     * Exposed to page script. openImage passes the image string and index to ShowWebImageActivity
     * together with this fragment's uid.
     */
    public class JavascriptInterface2 {
        private Context context;

        public JavascriptInterface2(Context context) {
            this.context = context;
        }


        @JavascriptInterface
        public void resize(final float height) {

        }

        @JavascriptInterface
        public void openImage(String img, int pos) {
            Intent intent = new Intent();
            intent.putExtra("image_urls", img);
            intent.putExtra("position", pos);
            intent.putExtra("image_titles", "");
            intent.putExtra("image_type", true);
            intent.setClass(context, ShowWebImageActivity.class);
            intent.putExtra("image_uid", uid);
            context.startActivity(intent);
        }


    }


    /**
     * Routes page links. The custom prefixes videohttp:, detailhttp:, releasehttp:,
     * gamedetailhttp:, topicdetailhttp: and crowdtestinghttp: open native screens, and plain http
     * or https links open in NewHtmlWebActivity. Every link is consumed, so the content page
     * itself never navigates away.
     */
    private class MyWebViewClient extends com.tencent.smtt.sdk.WebViewClient {

        private Activity bundle;
        private String urlNew = "";
        private String html = "";
        private boolean bzlName = false;

        public MyWebViewClient(Activity bundle, String html, boolean bzlName) {
            this.html = html;
            this.bundle = bundle;
            this.bzlName = bzlName;
        }

        public boolean checkURL(String url) {
            boolean isRighturl = false;
            // Only http: and https: links count; shouldOverrideUrlLoading consumes links with
            // other schemes without opening anything.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                isRighturl = true;
            }
            url.startsWith("http://www.gamesite.example/showbigpic.html?");
            return isRighturl;
        }

        public String checkVideoUrl(String url) {
            // A link like videohttp:abc yields abc, and any other link yields an empty string.
            // shouldOverrideUrlLoading reads the empty string as "not a video".
            if (url.startsWith("videohttp")) {
                return url.replace("videohttp:", "");
            } else {
                return "";
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(final com.tencent.smtt.sdk.WebView view, final String url) {
            return null;
        }


        @Override
        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String webUrl) {
            urlNew = webUrl;
            //如果是视频链接，拦截处理
            if (!checkVideoUrl(urlNew).equals("")) {
                binding.baseview.setVisibility(View.VISIBLE);
                binding.videoback.setVisibility(View.GONE);


                // 转义引号和尖括号，防止链接内容注入到 iframe 的 HTML 中
                String videoCode = checkVideoUrl(urlNew)
                        .replace("\"", "%22").replace("<", "%3C").replace(">", "%3E");
                // The video code goes into the player iframe's path. The page is stored in
                // videoplaydata before message 77 is sent, so the message handler can read it.
                // bshowplayer then marks the player as open.
                videoplaydata =
                        "<html>\n" +
                                "<meta charset=\"utf-8\">\n" +
                                "    <meta name=\"viewport\" content=\"width=device-width,user-scalable=no,initial-scale=1.0, maximum-scale=1.0\">\n" +
                                "    <meta name=\"apple-mobile-web-app-status-bar-style\" content=\"white\">\n" +
                                "    <meta name=\"applicable-device\" content=\"mobile\">\n" +
                                "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n" +
                                "    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>\n" +
                                "    <meta http-equiv=\"cache-control\" content=\"no-transform\">\n" +
                                "<iframe src=\"https://player.youku.com/embed/" + videoCode + "?client_id=YOUR_YOUKU_CLIENT_ID&password=&autoplay=true\" width=\"100%\" height=\"100%\" newPlayer=\"true\" allowFullScreen=\"true\" wmode=\"transparent\" \" frameborder=\"no\" border=\"0\" marginwidth=\"0\" marginheight=\"0\"></iframe>\n" +
                                "</html>";
                myHandler.sendEmptyMessage(77);
                bshowplayer = true;
                return true;
            }

            if (webUrl.startsWith("detailhttp:")) {
                // For example, detailhttp:0-abc gives pValue 0 and json abc and opens with type 1.
                // pValue 1 maps to type 2, and any other pValue sends no type. Without a second
                // part nothing opens, but the link is still consumed.
                String[] split = webUrl.replace("detailhttp:", "").split("-");
                String pValue = "";
                String json = "";
                if (split.length > 0) {
                    pValue = split[0];
                }
                if (split.length > 1) {
                    json = split[1];
                }
                if (json != null && !"".equals(json)) {
                    Intent intent = new Intent(getActivity(), AppContentActivity.class);
                    intent.putExtra("json", json);
                    if ("0".equals(pValue)) {
                        intent.putExtra("type", "1");
                    } else if ("1".equals(pValue)) {
                        intent.putExtra("type", "2");
                    }
                    startActivityForResult(intent, 1);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }

                return true;
            }

            if (webUrl.startsWith("releasehttp:")) {
                //话题发帖
                String value = webUrl.replace("releasehttp:", "");
                Intent intent = new Intent(getActivity(), SendMsgNewActivity.class);
                intent.putExtra("defaultType", value);
                intent.putExtra("topicId", topicId);
                startActivityForResult(intent, 1);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;
            }


            if (webUrl.startsWith("gamedetailhttp:")) {
                String gameValue = webUrl.replace("gamedetailhttp:", "");
                Intent intent = new Intent(getContext(), AppXsActivity.class);
                intent.putExtra("json", gameValue);
                startActivityForResult(intent, 1);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;
            }

            //激活话题详情页
            if (webUrl.startsWith("topicdetailhttp:")) {
                String urlDetailValue = webUrl.replace("topicdetailhttp:", "");
                Intent intent = new Intent(getContext(), TopicInnerActivity.class);
                intent.putExtra("arg_id", urlDetailValue);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;
            }
            // "crowdtestinghttp:"众测详情链接
            if (webUrl.startsWith("crowdtestinghttp:")) {
                String id = webUrl.replace("crowdtestinghttp:", "");
                Intent intent = new Intent(getContext(), PublicTestDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;
            }
            if (checkURL(urlNew)) {
                Intent intent = new Intent(getContext(), NewHtmlWebActivity.class);
                intent.putExtra("redirecturl", urlNew);
                intent.putExtra("isredirect", 0);
                startActivity(intent);
            }

            return true;
        }


        @Override
        public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {

            // When the host is gone or finishing, only the base handler runs and the image and
            // click setup is skipped.
            if (getActivity() == null || getActivity().isFinishing()) {
                super.onPageFinished(webView, s);
                return;
            }
            // Any network-image block is lifted once the page finishes, and then the image click
            // hooks are attached.
            ContentInnerFragment.this.webView.getSettings().setBlockNetworkImage(false);
            addImageClickListener2();
            super.onPageFinished(webView, s);
        }

        @Override
        public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {

            // JavaScript is switched on at the start of every page load, ahead of the click hooks
            // added when the page finishes.
            webView.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onReceivedError(com.tencent.smtt.sdk.WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
        }

        @Override
        public void onLoadResource(com.tencent.smtt.sdk.WebView webView, String s) {

        }


    }

}
