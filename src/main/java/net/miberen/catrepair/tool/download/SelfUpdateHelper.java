/*
 * Fetches an XML update descriptor from UtilURL.GetNewUpdateUrl() on the network pool and fills
 * one shared UpdateInfo from it. On the main thread it then tells the OnUpdateListener whether the
 * parsed version number is higher than this build's fixed version code. The listener then calls
 * showUpdateDialog, which either downloads at once or first shows a dialog and checks storage
 * permission. startDownload builds the file URL from UpdateInfo and the app's channel meta-data,
 * posts a progress notification and hands the URL to DownloadManager2; the download callbacks
 * refresh that notification and, on finish, send the result to the Handler given at registration.
 * The order matters: UpdateInfo is filled only after the check completes, and processNotification
 * relies on the builder and manager that initNotification sets.
 */
package net.miberen.catrepair.tool.download;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;

import net.miberen.catrepair.R;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.PermissionHelper;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.ui.dialog.CustomUpdateDialog;
import net.miberen.catrepair.util.UtilURL;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class SelfUpdateHelper {
    private static final String TAG = "SelfUpdateHelper";
    private static final String CHANNEL_ID = "net.miberen.YX";
    /**
     * One id is shared by initNotification, processNotification and onFinish, so each progress
     * update replaces the same notification and the finish callback removes it.
     */
    private static final int NOTIFICATION_ID = 111123;
    private final OnUpdateListener mOnUpdateListener;
    private Activity activity = null;
    private Handler handler = null;
    NotificationManager notificationManager;
    NotificationCompat.Builder builder;
    private String channelname = "";
    Notification notification;
    /**
     * Written by parseUpdateInfoXml on a network thread and read afterwards on the main thread;
     * this same instance is passed to the listener and returned by getUpdateInfo.
     */
    private final UpdateInfo mUpdateInfo = new UpdateInfo();

    /**
     * Starting the check from the constructor means each instance sends exactly one request; there
     * is no way to run it again on the same helper.
     */
    private SelfUpdateHelper(OnUpdateListener listener, Activity activity, Handler handler) {
        mOnUpdateListener = listener;
        this.activity = activity;
        this.handler = handler;
        checkUpdate();
    }

    /**
     * The new helper is not returned; the caller reaches it only through the listener's helper
     * argument, once a check succeeds.
     */
    public static void register(OnUpdateListener listener, Activity activity, Handler handler) {
        new SelfUpdateHelper(listener, activity, handler);
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        // The whole request, read and parse run on the network pool; only the final comparison
        // goes back to the main thread.
        Runnable checkTask = () -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(UtilURL.GetNewUpdateUrl()).openConnection();
                // Connect and read are each limited to 5000 ms, so a stalled server fails within
                // about that time and ends in the catch below.
                connection.setReadTimeout(5000);
                connection.setConnectTimeout(5000);
                connection.setRequestProperty("Charset", "UTF-8");
                connection.setRequestMethod("GET");
                int code = connection.getResponseCode();
                // Only a 200 reply reaches the listener. Other codes below 400 are dropped without
                // a trace, and codes from 400 up only log the error body, so in those cases
                // onUpdate is never called.
                if (code == HttpURLConnection.HTTP_OK) {
                    String data = readStream(connection.getInputStream());
                    parseUpdateInfoXml(data);
                    // compareVersion runs on the main thread through ui(), so the listener may
                    // show dialogs directly; posting through the Handler also makes the fields
                    // parsed on this thread visible there.
                    ThreadPoolManager.getInstance().ui().execute(() -> {
                        compareVersion();
                    });
                } else if (code >= 400) {
                    //出现错误
                    String data = readStream(connection.getErrorStream());
                    Log.e(TAG, data);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        ThreadPoolManager.getInstance().network().execute(checkTask);
    }

    /**
     * Lines are appended without their separators, so a multi-line reply becomes a single line.
     * The reader uses the platform default charset, not the Charset request property.
     */
    private String readStream(InputStream is) throws IOException {
        StringBuilder sb = new StringBuilder();
        String line;
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        return sb.toString();
    }

    /**
     * For each start tag whose name is a known field, the element's text is read with nextText.
     * Matching ignores depth, so a tag of that name anywhere in the tree sets the field, and a
     * repeated tag overwrites the earlier value. If parsing fails, fields read so far stay set and
     * the rest keep their defaults.
     */
    private void parseUpdateInfoXml(String data) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = factory.newPullParser();
            xmlPullParser.setInput(new StringReader(data));
            int eventType = xmlPullParser.getEventType();
            String nodeName;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                nodeName = xmlPullParser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG: {
                        switch (nodeName) {
                            case "version":
                                mUpdateInfo.setVersion(xmlPullParser.nextText());
                                break;
                            case "name":
                                mUpdateInfo.setName(xmlPullParser.nextText());
                                break;
                            case "vname":
                                mUpdateInfo.setVname(xmlPullParser.nextText());
                                break;
                            case "message":
                                mUpdateInfo.setMessage(xmlPullParser.nextText());
                                break;
                            case "url":
                                mUpdateInfo.setUrl(xmlPullParser.nextText());
                                break;
                            case "forced_update":
                                // forced_update is stored as utype, with 0 passed as the fallback;
                                // for example "1" gives 1.
                                mUpdateInfo.setUtype(NumberParseUtil.parseInt(xmlPullParser.nextText(), 0));
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case XmlPullParser.END_TAG: {
                        break;
                    }
                    default:
                        break;
                }
                // After nextText the parser stands on the element's END_TAG, so this call moves
                // past it to the following event.
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }

    public UpdateInfo getUpdateInfo() {
        return mUpdateInfo;
    }

    /**
     * The comparison is numeric, not by string. A version of "69" gives 69 > 68, so need is true;
     * "68" or the default "0" give false.
     */
    private void compareVersion() {
        boolean need = NumberParseUtil.parseInt(mUpdateInfo.getVersion(), 0) > getVersionCode(activity);
        mOnUpdateListener.onUpdate(this, mUpdateInfo, need);
    }

    public interface OnUpdateListener {
        /**
         * @param helper 辅助类
         * @param info   更新信息
         * @param need   是否需要更新 会自动帮助你比较版本号
         */
        void onUpdate(SelfUpdateHelper helper, UpdateInfo info, boolean need);
    }

    /**
     * With isInstall true the dialog is skipped and the download starts at once. Otherwise the
     * user must confirm, and the download starts only if storage write permission is already
     * granted.
     */
    public void showUpdateDialog(boolean isInstall, Activity context) {
        if (isInstall) {
            startDownload(context);
        } else {
            final CustomUpdateDialog.Builder builder1 = new CustomUpdateDialog.Builder(context);
            builder1.setMessage(mUpdateInfo.getMessage());
            builder1.setTitle(mUpdateInfo.getVname());
            builder1.setNegativeButton("立即更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    builder1.setFocuseUpdate(null, false);
                    dialog.dismiss();
                    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    PermissionHelper permissionHelper = new PermissionHelper(context);
                    if (permissionHelper.checkPermissionAllGranted(mPermissionList)) {
                        startDownload(context);
                    } else {
                        CustomPermissionDialog.Builder presBuilder = new CustomPermissionDialog.Builder(context);
                        presBuilder.setMessage("需要开启存储权限，以更新APP到最新版本");
                        presBuilder.setTitle("申请授权");
                        presBuilder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                                // This branch only issues the request with code 1; it does not
                                // call startDownload itself.
                                permissionHelper.requestPermissionAllGranted(mPermissionList, 1);
                                ThinkingDataAutoTrackHelper.trackDialog(dialog, i);
                            }
                        });
                        presBuilder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                                ThinkingDataAutoTrackHelper.trackDialog(dialog, i);
                            }
                        });
                        presBuilder.create().show();
                    }
                    // This runs for every click on the update button, whichever permission branch
                    // was taken.
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, i);
                }
            });
            builder1.create().show();
        }
    }

    /**
     * Both branches build the same progress notification at 0 of 100. From Android O on it goes
     * through a low-importance channel with no sound; before that, silence comes from setVibrate
     * and setSound(null) on the notification itself.
     */
    private void initNotification(Activity context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel("net.miberen.catrepair", "猫修", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new NotificationCompat.Builder(context);
            builder.setContentTitle("正在更新...")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(false)
                    .setContentText("下载进度:0%")
                    .setProgress(100, 0, false);
            // This must match the id of the channel created above, or the notification is not
            // shown on O and later.
            builder.setChannelId("net.miberen.catrepair");
            notification = builder.build();
        } else {
            builder = new NotificationCompat.Builder(context);
            builder.setContentTitle("正在更新...")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(false)
                    .setVibrate(new long[]{0L})
                    .setSound(null)
                    .setContentText("下载进度:0%")
                    .setProgress(100, 0, false);
            notification = builder.build();
        }
        // Posting under NOTIFICATION_ID shows the 0% notification before any progress arrives.
        notificationManager.notify(NOTIFICATION_ID, notification);
    }


    /**
     * The retained builder is updated and reposted under the same id, which replaces the previous
     * notification. The percentage is truncated: progress 250 of totalbyte 1000 gives
     * (250/1000)*100 = 25, and 999 of 1000 gives 99.
     */
    private void processNotification(int totalbyte, int progress) {
        builder.setProgress(totalbyte, progress, false);
        builder.setContentText("下载进度:" + (int) (((double) progress / totalbyte) * 100) + "%");
        notification = builder.build();
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * The URL joins the info url, the channel meta-data and the file name, adding only one slash.
     * For example, url "base/", channel "c1" and name "app.apk" give "base/c1/app.apk", so the url
     * from the XML must end with its own separator.
     */
    public void startDownload(Activity context) {
        Toast.makeText(context, "开始下载更新...", Toast.LENGTH_SHORT).show();
        String utm = UtilURL.getAppMetaData(context, "UMENG_CHANNEL");
        String url = mUpdateInfo.getUrl() + utm + "/" + mUpdateInfo.getName();
        // This must run before the listener is registered, because onProgress and onFinish use the
        // builder and manager it sets.
        initNotification(context);
        DownloadManager2.getInstance().add(url, new DownloadListener2() {
            // The timer starts when the listener is created, so the first progress update appears
            // at least 500 ms after startDownload.
            private long lastNotification = System.currentTimeMillis();

            @Override
            public void onProgress(String url, long current, long total) {
                // Notification updates are limited to one every 500 ms. Progress reported in
                // between is dropped, so the last figure may never show before onFinish removes
                // the notification.
                if (System.currentTimeMillis() - lastNotification >= 500) {
                    processNotification((int) current, (int) total);
                    lastNotification = System.currentTimeMillis();
                }
            }

            @Override
            public void onPause(String url) {

            }

            @Override
            public void onCancel(String url) {

            }

            @Override
            public void onFinish(String url, String json) {
                // The progress notification is removed first. Then the json result goes to the
                // Handler passed to register, as message 1213 with bundle key "json".
                notificationManager.cancel(NOTIFICATION_ID);
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("json", json);
                message.setData(bundle);
                message.what = 1213;
                handler.sendMessage(message);
            }

            @Override
            public void onError(String url, Exception e) {

            }
        });
        // The listener was added for this same url before download is called on it.
        DownloadManager2.getInstance().download(url);

    }

    /**
     * Returns a fixed number and ignores context, so compareVersion always compares against 68.
     */
    private int getVersionCode(Context context) {
        return 68;
    }

}
