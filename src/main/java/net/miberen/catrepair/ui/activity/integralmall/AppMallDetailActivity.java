/*
 * Shows one item from a points-exchange mall and lets the user exchange coins for it. onCreate
 * reads the item id from the launch extras and starts two background NetThread requests, for the
 * coin balance and for the item detail. Each reply comes back to myHandler as a message whose what
 * code matches the request code, with the body under "json", and is parsed on the main thread. The
 * detail reply fills the screen and wires the action button, which confirms in a dialog and then
 * either asks for an address first (result 101) or sends the exchange request (1001). A successful
 * exchange refreshes the balance, records analytics, opens the order list and closes this screen.
 */
package net.miberen.catrepair.ui.activity.integralmall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.stx.xhb.xbanner.OnDoubleClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.data.exchange.ExchangeCommodityData;
import net.miberen.catrepair.data.exchange.ExchangeDetailData;
import net.miberen.catrepair.data.exchange.ExchangeListData;
import net.miberen.catrepair.data.exchange.ExchangeResultData;
import net.miberen.catrepair.data.gson.GsonTypeAdapterFactory;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityMallDetailBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NinePatchUtils;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.InviteNewUsersActvitiy;
import net.miberen.catrepair.ui.activity.NewHtmlWebActivity;
import net.miberen.catrepair.ui.activity.NotificationSettingsActivity;
import net.miberen.catrepair.ui.activity.PersonalSettingActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.ShowWebImageActivity;
import net.miberen.catrepair.ui.activity.prizeexchange.PrizeAddressActivity;
import net.miberen.catrepair.ui.dialog.CustomDoubleButtomDialog;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.htmltext.HtmlImageLoader;
import net.miberen.catrepair.util.htmltext.HtmlText;
import net.miberen.catrepair.util.htmltext.OnTagClickListener;

public class AppMallDetailActivity extends Activity {
    private ActivityMallDetailBinding binding;
    /**
     * Replaced in onCreate by the serializable "data" extra, which is null when the launcher did
     * not put one.
     */
    ExchangeCommodityData commodityData = new ExchangeCommodityData();
    /**
     * Set only by parseDetailJson. parseExchangeJson and onActivityResult read it, so they depend
     * on the detail reply having been parsed first.
     */
    private ExchangeDetailData detailData;
    /**
     * False until an exchange succeeds. After that the action button routes through goUrl instead
     * of opening the confirm dialog.
     */
    private boolean readyExchange = false;
    /**
     * Route key taken from the item's gourl and matched by the switch in jumpToActivity.
     */
    private String goUrl = "";
    private String id = "";
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so the
     * parse methods run on the UI thread and may touch views. Each case must match the request
     * code given to a NetThread setter.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    Bundle bundle = msg.getData();
                    String str = bundle.getString("json");
                    parseJson(str);
                    break;
                case 1001:
                    bundle = msg.getData();
                    str = bundle.getString("json");
                    parseExchangeJson(str);
                    break;
                case 1002:
                    bundle = msg.getData();
                    str = bundle.getString("json");
                    parseDetailJson(str);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes this activity's launch intent to the push tracking helper before the normal
        // lifecycle starts.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivityMallDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The launcher must supply extras. The "id" value is the key sent with the detail request.
        Bundle bundle = getIntent().getExtras();
        commodityData = (ExchangeCommodityData) bundle.getSerializable("data");
        id = bundle.getString("id");
        // The back button is wired before any request starts. The two requests run on separate
        // threads, so their replies can arrive in either order, and neither parser depends on the
        // other.
        initview();
        getExchangeListData();
        getDetail();
    }

    private void getDetail() {
        NetThread detailThread = new NetThread(myHandler);
        detailThread.SetParamGetExchangeDetail(1002, id);
        detailThread.start();
    }

    private void parseDetailJson(String json) {
        // A null or empty reply is ignored without any message to the user.
        if (json != null && !"".equals(json)) {
            try {
                // Only this parser registers the custom adapter factory; the balance and exchange
                // replies use a plain Gson.
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                detailData = gson.fromJson(json, ExchangeDetailData.class);
                if (detailData != null) {
                    // Code 200 fills the screen. Any other code shows the server message only if
                    // it is non-empty. Parse errors are caught and only logged.
                    if (detailData.getCode() == 200) {
                        initData(detailData);
                    } else if (detailData.getMsg() != null && !"".equals(detailData.getMsg())) {
                        GlobalToast.showToastShort(detailData.getMsg());
                    }
                }
            } catch (Exception ep) {
                ep.printStackTrace();
            }
        }
    }

    private void initData(ExchangeDetailData detailInfo) {
        // Without a data block nothing is filled in and the action button gets no listener, so
        // tapping it does nothing.
        if (detailInfo.getData() == null) return;
        Glide.with(this).load(detailInfo.getData().getCimg()).into(NinePatchUtils.buildGlideTarget(binding.ivMallImg, R.mipmap.ic_error, 1.5f));
        binding.ivMallTitle.setText(detailInfo.getData().getTitle());
        // Appending "" turns the price into a String. Passing an int to setText would be read as a
        // string resource id instead.
        binding.ivMallCoins.setText(detailInfo.getData().getPrize() + "");
        // Remaining stock is total minus sales. For example, total 50 and sales 12 shows 38. At
        // zero or below, the label keeps its layout text.
        int num = detailInfo.getData().getTotal() - detailInfo.getData().getSales();
        if (num > 0)
            binding.ivMallNum.setText("库存：" + num);
        // Renders the HTML description into ivMallContent. It supplies its own image loader and
        // routes image and link taps to other screens.
        HtmlText.from(detailInfo.getData().getContent()).setImageLoader(new HtmlImageLoader() {

            @Override
            public boolean fitWidth() {
                // Returns false. loadImage below sizes each bitmap itself, using the same width
                // that getMaxWidth reports.
                return false;
            }

            @Override
            public void loadImage(final String url, final Callback callback) {
                // The width is taken once per image, as the screen width minus the content view's
                // horizontal padding.
                final int width = getTextWidth(binding.ivMallContent);
                Glide.with(getApplicationContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // Scale images wider than the text view down to its width
                        if (width < bitmap.getWidth()) {
                            // Worked example: width 1000 and a 2000x1200 bitmap give sca 2.0 and
                            // heigh 600, so the image is requested at 1000x600 and the aspect
                            // ratio is kept.
                            float sca = (float) (bitmap.getWidth() * 1.0 / (width * 1.0));
                            int heigh = (int) (bitmap.getHeight() * 1.0 / sca);
                            // Loads the same URL a second time with override, so the decoded
                            // bitmap handed to the callback already has the target size.
                            Glide.with(getApplicationContext()).asBitmap().load(url).override(width, heigh).into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    callback.onLoadComplete(resource);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }
                            });
                        } else
                            callback.onLoadComplete(bitmap);


                    }
                });
            }

            @Override
            public Drawable getDefaultDrawable() {
                // The placeholder and the error drawable are the same resource.
                return ContextCompat.getDrawable(getApplicationContext(), R.mipmap.ic_error);
            }

            @Override
            public Drawable getErrorDrawable() {
                return ContextCompat.getDrawable(getApplicationContext(), R.mipmap.ic_error);
            }

            @Override
            public int getMaxWidth() {
                return getTextWidth(binding.ivMallContent);
            }

        }).setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onImageClick(Context context, List<String> imageList, int position) {
                Intent intent = new Intent(context, ShowWebImageActivity.class);
                // All image URLs are sent as one comma-joined string, with the tapped index under
                // "position". The receiving screen has to split them again.
                intent.putExtra("image_urls", TextUtils.join(",", imageList));
                intent.putExtra("position", position);
                startActivity(intent);
            }

            @Override
            public void onLinkClick(Context context, String url) {
                Intent intent = new Intent(context, NewHtmlWebActivity.class);
                // Links open in the in-app web screen under the "redirecturl" key.
                intent.putExtra("redirecturl", url);
                startActivity(intent);
            }
        }).into(binding.ivMallContent);
        binding.ivMallAction.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // After a successful exchange, a tap jumps to the item's route instead of
                // exchanging again.
                if (readyExchange) {
                    jumpToActivity(goUrl);
                } else {
                    // A total of 0 skips the stock check, and only an exact zero remainder blocks.
                    // For example, total 10 with sales 10 shows the out-of-stock toast, while
                    // total 0 with sales 3 goes on to the dialog.
                    if (detailInfo.getData().getTotal() != 0) {
                        if (detailInfo.getData().getTotal() - detailInfo.getData().getSales() == 0) {
                            GlobalToast.showToastShort("没有库存了");
                            return;
                        }
                    }
                    // The dialog uses the item title as its heading and a confirm prompt followed
                    // by the title as its body.
                    String desc = "确认兑换" + detailInfo.getData().getTitle();
                    CustomDoubleButtomDialog dialog = new CustomDoubleButtomDialog(AppMallDetailActivity.this,
                            detailInfo.getData().getTitle(),desc,"确定", "取消");
                    dialog.setClickDiaogIntface( new CustomDoubleButtomDialog.ClickDiaogIntface() {

                        @Override
                        public void clickSure() {
                            dialog.dismiss();
                            // Category id "5" needs a delivery address. The picker is started with
                            // request code 101, and onActivityResult sends the exchange with the
                            // chosen address id. Other categories exchange at once with an empty
                            // address id.
                            if("5".equals(detailInfo.getData().getCid())) {
                                Intent intent = new Intent(AppMallDetailActivity.this, PrizeAddressActivity.class);
                                startActivityForResult(intent, 101);
                            }else {
                                getExchange(detailInfo.getData().getId(), "");
                                // This analytics event is sent as soon as the request starts,
                                // before the server has answered.
                                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("check_in","兑换必中券");
                            }
                        }

                        @Override
                        public void clickCancel() {

                        }
                    } );
                    dialog.show();
                }
            }
        });

    }

    /**
     * Exchange request under code 1001. It reads the token from the stored user info, so a
     * logged-in user is required.
     */
    private void getExchange(String goodsId, String aid) {
        NetThread exchangeThread = new NetThread(myHandler);
        exchangeThread.SetParamGetExchange(1001, DataHelper.getInstance().getUserinfo().getToken(), goodsId, aid);
        exchangeThread.start();
    }

    /**
     * The server message is toasted whatever the result code is.
     */
    private void parseExchangeJson(String json) {
        if (json != null && !"".equals(json)) {
            try {
                Gson gson = new Gson();
                ExchangeResultData info = gson.fromJson(json, ExchangeResultData.class);
                if (info != null) {
                    GlobalToast.showToast(info.getMsg());
                    if (info.getCode() == 200) {
                        // Reads the title and price from detailData. That is present here because
                        // the button that starts an exchange is only wired after the detail reply
                        // is parsed.
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("check_in","兑换的奖品", detailData.getData().getTitle());
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("check_in","兑换的积分", detailData.getData().getPrize()+"");
                        // On success the balance is requested again and the button is switched to
                        // its use state. The order list is then opened and this screen is
                        // finished.
                        getExchangeListData();
                        binding.ivMallAction.setText("立即使用");
                        goUrl = detailData.getData().getGourl();
                        readyExchange = true;
                        startActivity(new Intent(this, AppMallOrderListActivity.class));
                        finish();
                    }
                }
            } catch (Exception ep) {
                ep.printStackTrace();
            }
        }
    }

    /**
     * Balance request under code 1000. It runs once at startup and again after each successful
     * exchange.
     */
    private void getExchangeListData() {
        NetThread chatThread = new NetThread(myHandler);
        chatThread.SetParamExchangeList(1000, DataHelper.getInstance().getUserinfo().getToken());
        chatThread.start();
    }

    private void parseJson(String json) {
        // GsonCodeUtil reads just the result code first, and the full model is parsed only when it
        // is 200. The coin count is shown only if data and baseinfo are both present.
        if (json != null && !"".equals(json))
            if (GsonCodeUtil.getInstance().parseCode(json) == 200) {
                ExchangeListData myInfo;
                try {
                    Gson gson = new Gson();
                    myInfo = gson.fromJson(json, ExchangeListData.class);
                    if (myInfo != null && myInfo.getData() != null && myInfo.getData().getBaseinfo() != null)
                        binding.ivMallMycoins.setText(myInfo.getData().getBaseinfo().getCoins() + "");
                } catch (Exception ep) {
                    ep.printStackTrace();
                }
            }

    }

    /**
     * Treats the string as seconds and multiplies by 1000 to get milliseconds; for example, "90"
     * becomes 90000 ms. An unparsable value becomes 0. The date is formatted in the device's
     * default time zone.
     */
    public String getDateToString(String time) {
        long log = (NumberParseUtil.parseLong(time, 0)) * 1000;
        Date d = new Date(log);

        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE).format(d);
    }


    private void initview() {
        // Finishes with a slide-out animation and reports the click to the analytics helper.
        binding.left.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Uses the full screen width rather than the view's measured width, so it gives a usable value
     * even before the view has been laid out.
     */
    private int getTextWidth(TextView textView) {
        return getApplicationContext().getResources().getDisplayMetrics().widthPixels - textView.getPaddingLeft() - textView
                .getPaddingRight();
    }

    /**
     * Replaces each http or https URLSpan in the view's text with a MyURLSpan that carries its own
     * URL plus the list of all such URLs. Other spans are left as they are. Text that is not
     * Spannable, or has no URLSpan, is left untouched.
     */
    private void SetLinkClickIntercept(final TextView view) {
        CharSequence text = view.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) view.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            if (urls.length == 0) {

                return;
            }

            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // A first pass collects every matching URL, so that each replacement span created in
            // the second pass gets the complete list.
            LinkedList<String> imagesSrcList = new LinkedList<>();
            for (URLSpan url : urls) {
                String imgUrl = url.getURL();
                if (imgUrl.indexOf("http://") == 0 || imgUrl.indexOf("https://") == 0) {
                    imagesSrcList.add(imgUrl);
                }
            }

            for (URLSpan url : urls) {
                String imgUrl = url.getURL();
                if (imgUrl.indexOf("http://") == 0 || imgUrl.indexOf("https://") == 0) {
                    MyURLSpan myURLSpan = new MyURLSpan(imgUrl, imagesSrcList);
                    style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The original span is removed from the copy, so only the replacement span
                    // covers that range.
                    style.removeSpan(url);
                }
            }
            view.setText(style);
            // LinkMovementMethod is needed for ClickableSpans in a TextView to receive taps.
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * MainActivity routes pass tab indices in "turngroup" and, for some, "turnSecond", and then
     * finish this screen. The other routes start a screen for result 100 and keep this one open.
     * An unmatched key does nothing.
     */
    private void jumpToActivity(String isType) {
        Intent intent;
        switch (isType) {
            case "feed":
                intent = new Intent(AppMallDetailActivity.this, MainActivity.class);
                intent.putExtra("turngroup", 0);
                intent.putExtra("turnSecond", 3);
                // NEW_TASK is added to every MainActivity route.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppMallDetailActivity.this.startActivity(intent);
                finish();
                break;
            case "thread":
                intent = new Intent();
                intent.setClass(AppMallDetailActivity.this, SendMsgNewActivity.class);
                startActivityForResult(intent, 100);
                break;
            case "mine":
                intent = new Intent(AppMallDetailActivity.this, MainActivity.class);
                intent.putExtra("turngroup", 4);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppMallDetailActivity.this.startActivity(intent);
                finish();
                break;
            case "oday":
                intent = new Intent(AppMallDetailActivity.this, MainActivity.class);
                intent.putExtra("turngroup", 1);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppMallDetailActivity.this.startActivity(intent);
                finish();
                break;
            case "lmao":
                intent = new Intent(AppMallDetailActivity.this, MainActivity.class);
                intent.putExtra("turngroup", 2);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppMallDetailActivity.this.startActivity(intent);
                finish();
                break;
            case "square":
                intent = new Intent(AppMallDetailActivity.this, MainActivity.class);
                intent.putExtra("turngroup", 0);
                intent.putExtra("turnSecond", 2);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppMallDetailActivity.this.startActivity(intent);
                finish();
                break;
            case "index":
                intent = new Intent(AppMallDetailActivity.this, MainActivity.class);
                intent.putExtra("turngroup", 0);
                intent.putExtra("turnSecond", 1);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppMallDetailActivity.this.startActivity(intent);
                finish();
                break;
            case "friend":
                intent = new Intent(AppMallDetailActivity.this, InviteNewUsersActvitiy.class);
                startActivityForResult(intent, 100);
                break;
            case "myinfo":
                intent = new Intent(AppMallDetailActivity.this, PersonalSettingActivity.class);
                startActivityForResult(intent, 100);
                break;
            case "msgopen":
                intent = new Intent(AppMallDetailActivity.this, NotificationSettingsActivity.class);
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address picker must return result code 101, with the chosen address id as the "aid"
        // extra. With no data intent, aid stays empty.
        if(requestCode==101&&resultCode==101) {
            String aid="";
            if(data!=null)
                aid = data.getStringExtra("aid");
            // The exchange is sent only when the detail data block is present.
            if(detailData.getData()!=null)
            getExchange(detailData.getData().getId(), aid);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards a re-delivered intent to the push tracking helper.
        TAPushTrackHelper.onNewIntent(this,intent);
    }

    /**
     * Clickable span built by SetLinkClickIntercept. It holds one link URL and the shared list of
     * every link URL from the same text.
     */
    private class MyURLSpan extends ClickableSpan {
        private String mUrl;
        private LinkedList<String> mUrls;

        MyURLSpan(String url, LinkedList<String> urls) {
            mUrl = url;
            mUrls = urls;
        }

        @Override
        public void onClick(View widget) {

        }
    }


}
