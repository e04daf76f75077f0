package net.miberen.catrepair.ui.fragment.activityfragment.content.child;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.renlaria.fragmentation.SupportFragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.miberen.catrepair.R;
import net.miberen.catrepair.data.ContentDataDTO;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ContentinnerfragmentBinding;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.ShowWebImageActivity;
import net.miberen.catrepair.ui.dialog.RewardPointsDialog;
import net.miberen.catrepair.view.X5WebView.X5WebView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ContentInnerFragment extends SupportFragment {
    private String mContentID;
    ContentDataDTO contentDataDTO;
    private PopupWindow popupWindow;
    private PopupWindow popupWindow_report;
    private PopupWindow popupWindow_sort;
    ContentinnerfragmentBinding binding;
    private Bitmap qrCodeBitmap;
    private X5WebView webView;
    private RewardPointsDialog rewardPointsDialog;
    private String uid;
    private String modeTitleColor = "#262626; font-weight: bold";
    private String modeContentColor = "#585858; font-weight: bold";
    private String modeStrongColor = "#585858";
    private String id;
    private boolean isZan = false;
    private List<Integer> bannerHeightList = new ArrayList<Integer>();
    private boolean isFirstLoad =  true;
    boolean isLayouted = false;

    public class JavascriptInterface2 {
        private Context context;

        public JavascriptInterface2(Context c) {
            context = c;
        }

        @JavascriptInterface
        public void openImage(String img, int position) {
            Intent intent = new Intent();
            intent.putExtra("image_urls", img);
            intent.putExtra("position", position);
            intent.putExtra("image_titles", "");
            intent.putExtra("image_type", true);
            intent.setClass(context, ShowWebImageActivity.class);
            intent.putExtra("image_uid",uid);
            context.startActivity(intent);
        }

        @JavascriptInterface
        public void resize(float height) {

        }
    }


    private void XbannerView(final List<String> imgLists) {
        if (!isFirstLoad)return;
        binding.xbanner.setPointsIsVisible(false);
        isLayouted = false;
        binding.xbanner.setPageTransformer(Transformer.Default);
        binding.xbanner.setBannerData(R.layout.my_custom_banner, imgLists);
        if (imgLists.size() > 0) {
            for (int i = 0; i < imgLists.size(); i++) {
                ImageView imageView = new ImageView(context);
                Glide.with(context).load(imgLists.get(i)).override(100,100).into(imageView);
            }
            binding.xbanner.setIsClipChildrenMode(true);
        }
        // 设置导航：indicator样式，类似ViewPager的指示器
        binding.indicatorNaviBlock.setIndicatorStyle(4);
        binding.indicatorNaviBlock.setSlideMode(4);
        binding.indicatorNaviBlock.setSliderColor(getResources().getColor(R.color.dn_color_list_indicator_gray),getResources().getColor(R.color.dn_color_list_title_hot_indicator));
        binding.indicatorNaviBlock.setSliderGap(UIUtil.dip2px(getContext(), 3));
        binding.indicatorNaviBlock.setSliderHeight(UIUtil.dip2px(getContext(), 6));
        binding.indicatorNaviBlock.setCheckedSlideWidth(UIUtil.dip2px(getContext(), 10));
        binding.indicatorNaviBlock.setNormalSlideWidth(UIUtil.dip2px(getContext(), 6));
        if (imgLists.size() > 12) {
            binding.indicatorNaviBlock.setPageSize(13);  //指示点最多13个
        }
        else  binding.indicatorNaviBlock.setPageSize(imgLists.size() );
        binding.indicatorNaviBlock.notifyDataChanged();
        binding.xbanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                if(position > 11){
                    if (position == (imgLists.size() - 1)) {
                        binding.indicatorNaviBlock.setCurrentPosition(12);
                    }
                    else{
                        binding.indicatorNaviBlock.setCurrentPosition(11);
                    }
                }
                else  binding.indicatorNaviBlock.setCurrentPosition(position);
                binding.indicatorNaviBlock.notifyDataChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.indicatorNaviBlock.setVisibility(imgLists.size() <= 1 ? View.GONE : View.VISIBLE);
        binding.xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {

            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Intent intent = new Intent();
                String img = "";
                for (int i = 0; i < imgLists.size(); i++) {
                    img = img + "," + imgLists.get(i);
                }
                intent.putExtra("image_urls", img);
                intent.putExtra("position", position);
                intent.putExtra("image_type", true);
                intent.setClass(context, ShowWebImageActivity.class);
                intent.putExtra("image_uid",uid);
                startActivity(intent);
            }
        });
        bannerHeightList.clear();
        //加载轮播图片
        binding.xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                TextView textView = view.findViewById(R.id.text);
                final ImageView image = view.findViewById(R.id.image);
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.ic_error_rectangle)
                        .priority(Priority.HIGH)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.ic_error_rectangle);

                Glide.with(getContext()).asBitmap()
                        .apply(requestOptions)
                        .load((String) model).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        image.setImageDrawable(circularBitmapDrawable);
                        if (!isLayouted) {
                            int width = UIUtil.getScreenWidth(getContext());
                            int screenheight = UIUtil.getScreenHeight(getContext());
                            int height = width;
                            if (resource.getWidth() > resource.getHeight()) {
                                height = resource.getHeight()*width/resource.getWidth();
                            } else {
                                height = resource.getHeight()*width/resource.getWidth();
                                if (height > screenheight *2/ 3) {
                                    height = screenheight *2/ 3;
                                } else {
                                    height = screenheight *1/2;
                                }
                            }
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                            binding.xbanner.setLayoutParams(params);
                            image.setLayoutParams(params);
                            isLayouted = true;
                        }
                        else image.setLayoutParams(binding.xbanner.getLayoutParams());
                    }


                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_error_rectangle,null);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                        image.setImageDrawable(circularBitmapDrawable);
                        if (!isLayouted) {
                            int width = UIUtil.getScreenWidth(getContext());
                            int screenheight = UIUtil.getScreenHeight(getContext());
                            int height = width;
                            if (bitmap.getWidth() > bitmap.getHeight()) {
                                height = bitmap.getHeight()*width/bitmap.getWidth();
                            } else {
                                height = bitmap.getHeight()*width/bitmap.getWidth();
                                if (height > screenheight *2/ 3) {
                                    height = screenheight *2/ 3;
                                } else {
                                    height = screenheight *1/2;
                                }
                            }
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                            binding.xbanner.setLayoutParams(params);
                            image.setLayoutParams(params);
                            isLayouted = true;
                        }
                        else image.setLayoutParams(binding.xbanner.getLayoutParams());
                    }
                });
            }
        });
    }

    private void updateWebView() {
        String news = DataHelper.getInstance().GetNewsHtmlString(getContext());
        String html = contentDataDTO.getContentData().getContent();
        if(html == null || html.isEmpty() ){
            return;
        }
        html = html.replace("\r\n", "");
        html = html.replace("\n", "<br>");
        html = html.replaceAll("/images/news_img_token.jpg", "data:image/jpeg;base64," +
                encode("newstokensmall.jpg"));
        String color = ("#")
                + Integer.toHexString(getResources().getColor(R.color.dn_color_white)).substring(2, 8);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (nightMode != Configuration.UI_MODE_NIGHT_YES) {
                news = news.replace("<body>", "<body bgcolor=\"" + color + "\">");
                modeTitleColor = "#262626";
                modeContentColor = "#585858";
                modeStrongColor = "#585858";
            } else {
                news = news.replace("<body>", "<body bgcolor=\"" + color + "\">");
                modeTitleColor = "#262626; ";
                modeContentColor = "#585858;";
                modeStrongColor = "#585858";
            }
        }
        String fontSizeString = "26px";
        if (DataHelper.getInstance().GetFontSize() == 14) {
            fontSizeString = "26px";
        } else if (DataHelper.getInstance().GetFontSize() == 16) {
            fontSizeString = "28px";
        } else {
            //大字体
            fontSizeString = "34px";
        }
        String errorStr = "";
        if (html.contains("<img src=\"\" />")) {
            errorStr = html.replace("<img src=\"\" />", "");
        }
        if(errorStr != null && !"".equals(errorStr)){html = errorStr;}
        //给带宽高属性的图片加上强制样式
        if (html.contains("width=\"")  && html.contains("height=\"")) {
            Pattern pattern = Pattern.compile("<img\\s+([^>]*?)>", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(html);
            StringBuffer sb = new StringBuffer();
            while (matcher.find()) {
                // 完整的 img 标签
                String imgTag = matcher.group(0);
                // img 标签内部的属性
                String attrs = matcher.group(1);
                // 匹配高宽
                Pattern widthPattern = Pattern.compile("width=\"(\\d+)\"", Pattern.CASE_INSENSITIVE);
                Pattern heightPattern = Pattern.compile("height=\"(\\d+)\"", Pattern.CASE_INSENSITIVE);
                Matcher wMatcher = widthPattern.matcher(attrs);
                Matcher hMatcher = heightPattern.matcher(attrs);
                String width = "";
                String height = "";
                if (wMatcher.find()) {
                    width = wMatcher.group(1);
                }
                if (hMatcher.find()) {
                    height = hMatcher.group(1);
                }
                if (!width.isEmpty() && !height.isEmpty() && !imgTag.contains("!important")) {
                    String style = "<img style=\"width:" + width + "px !important;height:" + height + "px !important;max-width:100% !important;display:inline !important;margin:0 !important;vertical-align:middle;\" ";
                    imgTag = imgTag.replace("<img ", style);
                }
                // 替换图片标签
                matcher.appendReplacement(sb, Matcher.quoteReplacement(imgTag));
            }
            matcher.appendTail(sb);
            html = sb.toString();
        }
        if (DataHelper.getInstance().GetNetWorkType() == 1) {
            news = String.format(news,  "file:///android_asset/news.css", "file:///android_asset/jQuery.js",
                    "file:///android_asset/lazyLoad.js", "", "", modeTitleColor , "16pt", "", "14px",
                    "", DataHelper.getInstance().GetFontSize(), modeContentColor, fontSizeString,html ,"file:///android_asset/text.js", "file:///android_asset/lazy.js");
        } else {
            news = String.format(news,  "file:///android_asset/news.css", "file:///android_asset/jQuery.js",
                    "file:///android_asset/lazyLoad.js", "", "", modeTitleColor , "16pt", "", "14px",
                    "", DataHelper.getInstance().GetFontSize(), modeContentColor, fontSizeString,html ,"file:///android_asset/picture.js", "file:///android_asset/lazy.js");
        }
        binding.webView.removeAllViews();
        webView = new X5WebView(getContext(), null);
        binding.webView.addView(webView);
        enableX5FullscreenFunc();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JavascriptInterface2(getContext()), "imagelistner");
        webView.loadDataWithBaseURL("", news, "text/html", "utf-8", "");
        webView.setWebViewClient(new MyWebViewClient(getActivity(), "", false));
        webView.setWebChromeClient(new myWebChromeClient());
        webView.setOnDoubleClickListener(new X5WebView.OnDoubleClickListener() {
            @Override
            public void onDoubleClick(float x, float y) {
                if (DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    setActivityIsOperate(true);
                    if(!isZan) {
                        NetSendDing("3", mContentID,"positive");
                    }
                    //状态栏高度
                    int statusBarHeight=getStatusBarHeight(getContext());
                    //宿主activity的底部高度
                    int consLayoutHeight =0;
                    FragmentActivity fragmentActivity = getActivity();
                    if((fragmentActivity != null) && (fragmentActivity instanceof AppContentActivity)){
                        consLayoutHeight =((AppContentActivity)fragmentActivity).getConsLayoutHeight();
                    }
                    int []local=new int[2];
                    webView.getLocationInWindow(local);//控件在窗口中的坐标
                    float newX=x+local[0];
                    binding.lavLike.startAnimation(newX,y-statusBarHeight-consLayoutHeight);
                    setActivityOperateAction("1");
                    DataHelper.getInstance().getUserinfo().AddLikeStatus(1, mContentID);
                }
            }
        });
    }

    private void addImageClickListener2() {
        if (webView == null) return;
        // 遍历所有的img节点并添加onclick函数，点击时调用本地接口传递url
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "var array = new Array();" +
                "for (var j = 0; j < objs.length; j++) { array[j] = objs[j].attributes['data-original'].value;}" +
                "for(var i=0;i<objs.length;i++)" +
                "  {" +
                "    objs[i].pos = i;" +
                "    objs[i].onclick=function()" +
                "      {" +
                "          var pos = this.pos;" +
                "        window.imagelistner.openImage(array.join(\",\"), pos);" +
                "      }" +
                "  }" +
                "})()");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    @Override
    public void onDestroy() {
        destroyvideoweb();
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            try{
                webView.destroy();
            }catch (Throwable e) {

            }
        }
        if(qrCodeBitmap != null){
            qrCodeBitmap.recycle();
        }
        if(rewardPointsDialog != null){
            rewardPointsDialog.dismiss();
        }
        if(popupWindow != null){
            popupWindow.dismiss();
        }
        if(popupWindow_report != null){
            popupWindow_report.dismiss();
        }
        if(popupWindow_sort != null){
            popupWindow_sort.dismiss();
        }
        super.onDestroy();
    }

    private void enableX5FullscreenFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 2);

            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    private String encode(String assetName) {
        String oriImagePath = "";
        AssetManager am = getResources().getAssets();
        InputStream inputStream0;
        try {
            inputStream0 = am.open(assetName);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream0);
            inputStream0.close();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] appicon = baos.toByteArray();
            byte[] encode = Base64.encode(appicon, Base64.DEFAULT);
            oriImagePath = new String(encode);

        } catch (IOException e) {
            e.printStackTrace();
        }

        return oriImagePath;
    }
}
