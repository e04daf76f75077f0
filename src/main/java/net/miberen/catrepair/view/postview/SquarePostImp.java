/*
 * Acts as presenter for a post editor: it gathers post fields into postPostData, uploads images
 * one after another, signs and sends the post, saves drafts, and routes server replies back
 * through mHandler to the attached SquarePostView. Work runs on NetThread instances or a plain
 * Thread, and replies come back as Messages whose what code (5, 15, 64, 73, 94, 1001, 2019)
 * selects the branch in mHandler. AnalysisTypeData must run before PostpostData, because it fills
 * the two form-hash halves used to build the request token and refills the picture token queue.
 * attachView must come before any reply, because mHandler drops messages while view is null.
 */
package net.miberen.catrepair.view.postview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.miberen.catrepair.data.ImageBase64Data;
import net.miberen.catrepair.data.ImageUploadData;
import net.miberen.catrepair.data.SendMsgResult;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.util.loadDialogUtils;
import net.miberen.catrepair.view.postview.data.PostGetData;
import net.miberen.catrepair.view.postview.data.PostPostData;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SquarePostImp implements SquarePostPresenter{

    private SquarePostView view;
    private Context context;
    private PostPostData postPostData=new PostPostData();
    /**
     * Queue of picture upload tokens, refilled by AnalysisTypeData and handed out front first by
     * getPostPictoken.
     */
    private ArrayList<String> postPictokens=new ArrayList<>();
    private PostGetData postGetData=new PostGetData();
    /**
     * Titles appended by AnalysisJson; the list is not cleared here, so a repeated title reply
     * adds the same titles again.
     */
    private ArrayList<String> EmojTitles=new ArrayList<>();
    /**
     * Maps an upload keyword to the data string the server returned for that image; filled by
     * PostImageData and by SetHashMap.
     */
    private HashMap<String,String> hashMap=new HashMap<String,String>();
    private String uniqueKey;

    /**
     * Images queued by readImageUploadDatas; imgindex below is the position of the upload
     * currently in flight.
     */
    private ArrayList<ImageUploadData> ImageList=new ArrayList<>();
    private int imgindex=0;
    private String gameId="";
    /**
     * Chooses the statistics label after a successful post: "1" reports under the home page, "2"
     * under the user's own page.
     */
    private String openType="1";
    private boolean issearchcompelete=true;
    private SendMsgResult result;
    /**
     * Anonymity flag of the last PostpostData call, kept so the 200 reply can pick the anonymous
     * analytics label.
     */
    private String anonymityStr="";
    private Dialog mDialog;
    /**
     * When true, a successful post also navigates to the main activity, after which the flag is
     * reset to false.
     */
    private boolean taskJump=false;
    private int turnSecond=1;
    /**
     * Placed between the two form-hash halves when PostpostData builds the request token.
     */
    private static final String PRIVATE_KEY = "YOUR_PRIVATE_KEY";

    public ArrayList<String> getPostPictokens() {
        return postPictokens;
    }
    /**
     * Removes and returns the oldest token, or "" when the queue is null or empty, so each token
     * is handed out at most once.
     */
    public String getPostPictoken() {
        String token="";
        if(postPictokens!=null &&postPictokens.size()>0){
            token=postPictokens.get(0);
            postPictokens.remove(0);
        }
        return token;
    }
    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
    public void setOpenType(String openType) {
        this.openType = openType;
    }

    /**
     * Handler bound to the Looper of the thread that builds the presenter, so every reply branch
     * runs there and may touch the view; the presenter must therefore be created on a Looper
     * thread such as the main thread.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(android.os.Message msg) {
            // Replies that arrive after detachView are dropped.
            if(view==null)
            {
                return;
            }
            switch (msg.what)
            {
                // Score data reply, parsed and pushed to the view by NewData.
                case 5:
                    String json=msg.getData().getString("json");
                    if(json!="")
                    {
                        NewData(json);
                    }
                    break;
                // Reply to PostpostData. Whatever the outcome, the dialog is closed and the view may
                // publish again (submitFinish) before the reply is parsed. The screen is finished only
                // on a 200 code, so a refused post keeps the editor and its text.
                case 15:
                    loadDialogUtils.closeDialog(mDialog);
                    view.submitFinish();
                    String json_15=msg.getData().getString("json");
                    if(json_15!=null&&!json_15.equals(""))
                    {
                        try {
                            JSONObject root=new JSONObject(json_15);
                            if(root.getInt("code")==200){
                                view.FinishThis();
                                result=new Gson().fromJson(json_15,SendMsgResult.class);
                                // A post that started from a draft removes that draft on the
                                // server once the post is accepted.
                                if(!postPostData.getUniqueKey().isEmpty()){
                                    deldraftlist(postPostData.getUniqueKey());
                                }

                                // The analytics label is chosen from the post type and
                                // anonymityStr, four combinations in all; other types send
                                // nothing.
                                if(result.getData()!=null&&result.getData().getData() != null) {
                                    if("1".equals(result.getData().getData().getType())){//动态
                                        if("1".equals(anonymityStr)){
                                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_pub","匿名发布动态",result.getData().getData().getId());
                                        }else{
                                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_pub","发布动态",result.getData().getData().getId());
                                        }
                                    }else if("2".equals(result.getData().getData().getType())){//文章
                                        if("1".equals(anonymityStr)){
                                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_pub","匿名发布文章",result.getData().getData().getId());
                                        }else{
                                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_pub","发布文章",result.getData().getData().getId());
                                        }
                                    }
                                }
                                if (result.getData() != null) {
                                    String data = result.getData().getMsg();
                                    if(result.getData().getData()!=null&&"2".equals(openType)){//我的
                                        GlobalStatistics.SendStatisticsInfo(4, "我的",result.getData().getData().getTopicname(), result.getData().getData().getId(),"0",0);
                                    }else if(result.getData().getData()!=null&&"1".equals(openType)){//首页
                                        GlobalStatistics.SendStatisticsInfo(4, "首页",result.getData().getData().getTopicname(), result.getData().getData().getId(),"0",0);
                                    }
                                    // Navigation runs before the toast and FinishThis, and the
                                    // flag is cleared so a later post does not navigate again.
                                    if(taskJump){
                                        view.navigateToMainActivity(0,turnSecond);
                                        taskJump=false;
                                    }
                                    view.ShowToast(data);
                                    view.FinishThis();
                                }
                            }else{
                                RequestNetData();
                                GlobalToast.showToast(root.getString("msg"));
                            }
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                            RequestNetData();
                        }
                    }else {
                        RequestNetData();
                    }
                    break;
                // Title list reply: titles are appended to EmojTitles and the whole list is then
                // handed to the indicator.
                case 64:
                    String Json=msg.getData().getString("json");
                    if(Json!=null&&!Json.equals(""))
                    {
                        AnalysisJson(Json);
                        view.initMagicIndicator(EmojTitles);
                    }
                    break;
                // Result of one image upload; keyword identifies which image it belonged to.
                case 73:
                    Bundle data=msg.getData();
                    String imagestatus=data.getString("json");
                    String keystring=data.getString("keyword");
                    PostImageData(imagestatus,keystring);
                    break;
                // Reply to PostDraftpostData: on status true the draft under the current unique
                // key is deleted on the server, the message is shown and the screen closes;
                // otherwise only the message is toasted.
                case 94:
                    String result=msg.getData().getString("json");
                    if(result!=null&&!result.equals(""))
                    {
                        try {
                            JSONObject json_94= new JSONObject(result);
                            boolean status=json_94.getBoolean("status");
                            if(status)
                            {
                                if(!postPostData.getUniqueKey().isEmpty()){
                                    deldraftlist(postPostData.getUniqueKey());
                                }
                                String msg_s=json_94.getString("msg");
                                view.ShowToast(msg_s);
                                view.FinishThis();
                            }else
                            {
                                String msg_s=json_94.getString("msg");
                                GlobalToast.showToast(msg_s);
                            }
                        }catch (JSONException e)
                        {
                            view.ShowToast("暂时无法连接到服务器，请稍后再试");
                        }
                    }else
                    {
                        view.ShowToast("暂时无法连接到服务器，请稍后再试");
                    }
                    break;
                // Reply to deldraftlist; its content is not used.
                case 1001:
                    String res_deldraft=msg.getData().getString("json");
                    if(res_deldraft!=null&&!res_deldraft.equals("")){

                    }
                    break;
                // Post type setup reply: parsed by AnalysisTypeData before the list is built; a
                // null or empty reply shows a connection error instead.
                case 2019:
                    String typejson=msg.getData().getString("json");
                    if(typejson!=null&&!typejson.equals(""))
                    {
                        AnalysisTypeData(typejson);
                        view.initRecyclerview();
                    }else{
                        view.ShowToast("暂时无法连接到服务器，请稍后再试");
                    }
                    break;
            }
        }
    };

    /**
     * context serves dialogs and NetThread, and AnalysisTypeData casts it to Activity to finish
     * the screen, so it must be an Activity when that path runs.
     */
    public SquarePostImp(Context context)
    {
        this.context=context;
        postGetData=new PostGetData();
        postPostData=new PostPostData();
    }

    @Override
    public void attachView(SquarePostView view) {
        this.view=view;
    }
    @Override
    public void detachView() {
        this.view=null;
    }

    @Override
    public boolean GetLoginState() {
        // Always reports false.
        return false;
    }

    @Override
    public void RequestEmjoTitle() {

    }

    @Override
    public void AnalysisJson(String jsonstr) {
        try {
            JSONArray array = new JSONArray(jsonstr);
            for (int i = 0; i < array.length(); i++) {
                String filesubname = array.getString(i);
                EmojTitles.add(filesubname);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void RequestNetData() {

        NetThread netThread = new NetThread(mHandler);

    }

    /**
     * Single upload started after a 30 ms delay on mHandler's thread; its reply also passes
     * through PostImageData, which advances imgindex and may start the next image still queued in
     * ImageList.
     */
    public void readImageUploadData(final String path, final String keyword) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                NetThread netThread=new NetThread(mHandler);
                netThread.setContext(context);
                netThread.SetPostParamImage(73,path,keyword);
                netThread.start();
            }
        },30);
    }

    /**
     * Starts a sequential upload of the list: only the first image is sent here, and each reply
     * handled in PostImageData starts the next one. A null or empty list sends nothing.
     */
    public void readImageUploadDatas(ArrayList<ImageUploadData> imageUploadDataArrayList) {
        imgindex=0;
        ImageList=imageUploadDataArrayList;
        if(ImageList!=null&&ImageList.size()>0)
        {
            NetThread netThread=new NetThread(mHandler);
            netThread.setContext(context);
            netThread.SetPostParamImage(73,ImageList.get(imgindex).path,ImageList.get(imgindex).token);
            netThread.start();
        }
    }

    /**
     * Continues the chain; an index at or past the end stops it, e.g. with three images the call
     * with index 3 sends nothing.
     */
    public void readImageUploadDatas(int index) {
        if(ImageList!=null&&ImageList.size()>index)
        {
            NetThread netThread=new NetThread(mHandler);
            netThread.setContext(context);
            netThread.SetPostParamImage(73,ImageList.get(index).path,ImageList.get(index).token);
            netThread.start();
        }
    }

    /**
     * Reads status and a data array; with several entries only the last entry's values survive the
     * loop, and with status 0 the defaults 0, 0, "0" and "" are sent.
     */
    public void NewData(String jsonstr) {
        int istj = 0;
        int iswan = 0;
        String star = "0";
        String content = "";
        try {
            JSONObject json = new JSONObject(jsonstr);
            int jsonstatus = json.getInt("status");
            String jsonmsg = json.getString("msg");

            if (jsonstatus != 0) {
                JSONArray jsonArray = json.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonChild = jsonArray.getJSONObject(i);
                    istj = jsonChild.getInt("istj");
                    iswan = jsonChild.getInt("iswan");
                    star = jsonChild.getString("star");
                    content = jsonChild.getString("content");
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // the view is updated with whatever was parsed, even after a parse error
        view.updatepfdata(iswan, istj, star, content);
    }

    @Override
    public void AnalysisTypeData(String jsonstr) {
        try {
            JSONObject root=new JSONObject(jsonstr);
            int code=root.getInt("code");
            if(code==200)
            {

            }else {
                if(root.has("msg")){
                    GlobalToast.showToast(root.getString("msg"));
                }
                ((Activity)context).finish();
            }
            // formHash must hold at least 24 characters: characters 0 to 11 become part A and 12
            // to 23 part B, e.g. a 32-character hash gives two 12-character halves and its last 8
            // are unused. A shorter hash throws StringIndexOutOfBoundsException, which the
            // JSONException handler does not catch.
            JSONObject data=root.getJSONObject("data");
            String fromHash=data.getString("formHash");
            postGetData.setFormhashA(fromHash.substring(0,12));
            postGetData.setFormhashB(fromHash.substring(12,24));
            // Old tokens are cleared first, so when picsTokenArr is missing or its status is false
            // the queue stays empty and getPostPictoken returns "".
            postPictokens.clear();
            if(!data.isNull("picsTokenArr")){
                JSONObject picsTokenArr = data.getJSONObject("picsTokenArr");
                Boolean status = picsTokenArr.getBoolean("status");
                if(status){
                    JSONArray dataArr = picsTokenArr.getJSONArray("data");
                    for (int i = 0; i < dataArr.length(); i++) {
                        postPictokens.add(dataArr.get(i).toString());
                    }
                }else{
                    GlobalStatistics.sendErrorInfo("squarepost","AnalysisTypeData","",jsonstr);
                }
            }else{
                GlobalStatistics.sendErrorInfo("squarepost","AnalysisTypeData","",jsonstr);
            }
        }catch (JSONException e)
        {
            // Any JSON parse failure is reported with its message and the raw reply rather than
            // thrown.
            GlobalStatistics.sendErrorInfo("squarepost","AnalysisTypeData","",e.getMessage() + "***json***" + jsonstr);
        }
    }

    public void SetHashMap(String key,String value)
    {
        hashMap.put(key,value);
    }

    public void ClearHashMap()
    {
        hashMap.clear();
    }

    public  String getHashMap(String key)
    {
        return hashMap.get(key);
    }

    /**
     * On status true with a data field, the result is stored under keystring and sent to the view;
     * on status false or any exception the view receives "" for that keystring.
     */
    private void PostImageData(String imagestatus,String keystring)
    {
        try {
            JSONObject json=new JSONObject(imagestatus);
            boolean status=json.getBoolean("status");
            String msg=json.getString("msg");
            if(status)
            {
                if(json.has("data")) {
                    String json_data = json.getString("data");
                    hashMap.put(keystring, json_data);
                    if (view != null) {
                        view.uploadpic(json_data, keystring);
                    }
                }
            }else
            {
                if (view != null) {
                    view.uploadpic("", keystring);
                }
                GlobalToast.showToast(msg);

            }
        } catch (JSONException e)
        {
            if (view != null) {
                view.uploadpic("", keystring);
            }
        }catch (Exception e)
        {
            if (view != null) {
                view.uploadpic("", keystring);
            }
        }
        // The chain advances whatever the outcome, so one failed image does not stop the uploads
        // after it.
        imgindex++;
        readImageUploadDatas(imgindex);
    }

    public void SetFid(String Fid)
    {
        postGetData.setFid(Fid);
    }

    /**
     * Returns the MD5 digest of the UTF-8 bytes as 32 lowercase hex characters, two per byte, or
     * null if MD5 or UTF-8 is unavailable.
     */
    private String getprivatekey(String inString) {
        MessageDigest md5 = null;
        String result = "";
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bs = md5.digest(inString.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(40);
            for (byte x : bs) {
                // Masking with 0xff turns a negative byte into 0 to 255, e.g. -1 becomes 255 and
                // prints "ff"; without the padding, byte 0x06 would print as "6" and shorten the
                // string.
                if ((x & 0xff) >> 4 == 0) {//小于16的统一用十六进制的0补上，如0x00 0x06 0x08 0x0A 0x0C等
                    sb.append("0").append(Integer.toHexString(x & 0xff));
                } else {
                    sb.append(Integer.toHexString(x & 0xff));
                }
            }
            result=sb.toString();
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds and sends the post with reply code 15. The loading dialog is created for every type
     * other than "1", and for type "1" only when neither pictoken nor imageUrl is given.
     */
    public void PostpostData(String title,String content,String forumid,String type,String gameid,String pictoken,
                             String anonymity,String packageName,int isedit,int atype,int videostatus,
                             String tids, String topicName,String imageUrl,String videoUrl,String vote_id,
                             String location,String address,String lat,String lng) {
        anonymityStr = anonymity;
        if("1".equals(type)){
            if ((pictoken == null || pictoken.isEmpty()) && (imageUrl == null || imageUrl.isEmpty())) {
                mDialog=loadDialogUtils.createLoadingDialogAI(context,"发帖中…");
            }
        }else{
            mDialog = loadDialogUtils.createLoadingDialogAI(context,"发帖中…");
        }
        NetThread netThread = new NetThread(mHandler);
        String userToken = DataHelper.getInstance().getUserinfo().getToken();
        String timelong = String.valueOf(System.currentTimeMillis() / 1000);
        // Token input is formhashA@PRIVATE_KEY@formhashB@seconds, so AnalysisTypeData must have
        // run first; e.g. at 12345678 ms the last part is "12345". The same seconds value is also
        // sent as its own parameter.
        String temp_token = postGetData.getFormhashA() + "@" + PRIVATE_KEY + "@" + postGetData.getFormhashB() + "@" + timelong;
        String token = getprivatekey(temp_token);
        netThread.SetParamBySquareContentData(15, userToken, title, content, forumid, timelong, type, gameid, pictoken,
                token, anonymity, packageName,isedit,atype,videostatus,tids,topicName,imageUrl,videoUrl,vote_id,
                location,address,lat,lng);
        netThread.start();
    }
    /**
     * Asks the server to delete the draft with this key; the reply arrives as 1001 and is ignored.
     */
    private void deldraftlist(String uniqueKey){
        NetThread netThread = new NetThread(mHandler);
        String userToken = DataHelper.getInstance().getUserinfo().getToken();
        netThread.deleteDraftsList(1001,userToken,uniqueKey);
        netThread.start();
    }

    /**
     * Saves the current postPostData as a draft on a plain background thread with Apache
     * HttpClient; a 200 reply is forwarded to mHandler as 94.
     */
    public void PostDraftpostData(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String userToken = DataHelper.getInstance(context).getUserinfo().getToken();
                String uri = UtilURL.GetSquareDraftPostUrl(userToken);
                String title=postPostData.getTitle();
                String content=postPostData.getContent();
                String forumname=postPostData.getForumname();
                String forumid=postPostData .getForumid();
                String forumimg=postPostData .getForumimg();
                String extra=postPostData.getExtra();


                BasicNameValuePair param1 = new BasicNameValuePair("forumid",forumid);
                BasicNameValuePair param2 = new BasicNameValuePair("forumname",forumname);
                BasicNameValuePair param3 = new BasicNameValuePair("forumimg",forumimg);
                BasicNameValuePair param4 = new BasicNameValuePair("title",title);
                BasicNameValuePair param5 = new BasicNameValuePair("content", content);
                BasicNameValuePair param6 = new BasicNameValuePair("extra", extra);

                BasicNameValuePair param7 = new BasicNameValuePair("article",  "" + postPostData.getArticle());
                BasicNameValuePair param8 = new BasicNameValuePair("odayid",  "" + postPostData.getOdayid());
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                // forumid is left out when empty; the other seven fields are always sent, with
                // article and odayid turned into strings.
                if(!forumid.isEmpty()){
                    params.add(param1);
                }
                params.add(param2);
                params.add(param3);
                params.add(param4);
                params.add(param5);
                params.add(param6);
                params.add(param7);
                params.add(param8);
                try {
                    HttpEntity realentity = new UrlEncodedFormEntity(params,HTTP.UTF_8);
                    HttpPost request = new HttpPost(uri);
                    request.setEntity(realentity);
                    HttpClient httpClient = new DefaultHttpClient();
                    HttpResponse response = httpClient.execute(request);
                    // Failures are posted with what 0, which no case in mHandler handles, so
                    // nothing is shown for them.
                    if(response==null)
                    {
                        android.os.Message msg=new android.os.Message();
                        Bundle b=new Bundle();
                        b.putString("json","发送失败，请检查网络");
                        msg.setData(b);
                        msg.what=0;
                        mHandler.sendMessage(msg);
                        return;
                    }
                    // A non-200 status sends no message at all.
                    if(response.getStatusLine().getStatusCode()==200) {
                        HttpEntity entity = response.getEntity();
                        String strResult = EntityUtils.toString(entity, "utf-8");
                        android.os.Message msg=new android.os.Message();
                        Bundle b=new Bundle();
                        b.putString("json",strResult);
                        msg.setData(b);
                        msg.what=94;
                        mHandler.sendMessage(msg);
                    }
                }catch (Exception ex)
                {
                    android.os.Message msg=new android.os.Message();
                    Bundle b=new Bundle();
                    b.putString("json","发送失败，请检查网络");
                    msg.setData(b);
                    msg.what=0;
                    mHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Adds an image, as base64 text with its file name, to postPostData.
     */
    public void AddBase64Image(String imagebase64,String filename)
    {
        ImageBase64Data imageBase64Data=new ImageBase64Data();
        imageBase64Data.setImageName(filename);
        imageBase64Data.setImage64(imagebase64);
        postPostData.AddImageBase64Data(imageBase64Data);
    }

    public void setContent(String content) {
        postPostData.setContent(content);
    }

    public void setArticle(int article) {
        postPostData.setArticle(article);
    }

    public void setOdayId(String odayId) {
        postPostData.setOdayid(odayId);
    }

    public void setExtra(String extra) {
        postPostData.setExtra(extra);
    }

    public void setTitle(String title) {
        postPostData.setTitle(title);
    }

    public void setForumId(String forumId) {
        postPostData.setForumid(forumId);
    }

    public void setForumName(String forumName) {
        postPostData.setForumname(forumName);
    }

    public void setForumImg(String forumImg) {
        postPostData.setForumimg(forumImg);
    }

    /**
     * Stored in postPostData; after a post or draft save is accepted, a non-empty key triggers
     * deldraftlist for it.
     */
    public void setUniqueKey(String uniqueKey) {
        postPostData.setUniqueKey(uniqueKey);
    }

    public String getFid() {
        return postGetData.getFid();
    }

    public PostGetData getPostGetData() {
        return postGetData;
    }

    public PostPostData getPostPostData() {
        return postPostData;
    }

    public void setTypeId(String typeId) {
        postGetData.setTypeid(typeId);
    }

    public SendMsgResult getResult() {
        return result;
    }

    public void setResult(SendMsgResult result) {
        this.result = result;
    }

    /**
     * Returns the field uniqueKey, which is separate from the key setUniqueKey stores in
     * postPostData.
     */
    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setTaskJump(boolean taskJump) {
        this.taskJump = taskJump;
    }

    public int getTurnSecond() {
        return turnSecond;
    }

    public void setTurnSecond(int turnSecond) {
        this.turnSecond = turnSecond;
    }
}
