/*
 * Shows the tools screen for one game id: a list of GjData groups, each with up to six tool links,
 * plus an optional AI group placed first. onCreateView starts two NetThread requests whose replies
 * reach myHandler: what 1001 carries the tools JSON array for getToolJson, and what 1002 carries
 * ad configuration for RetAdComment. Both write into the shared datas list and refresh the
 * adapter. Taps on a group or a tool lead to the AI screens, a game page or a web page; signed-out
 * users are sent to getProtocolLogin, which may first show the protocol popup.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlaria.fragmentation.SupportFragment;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.ToolsAllAdapter;
import net.miberen.catrepair.data.ADData;
import net.miberen.catrepair.data.tools.GjData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentToolBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.NewHtmlWebActivity;
import net.miberen.catrepair.ui.activity.aichat.AIGLActivity;
import net.miberen.catrepair.ui.activity.aichat.AIGLRoleListActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.view.Private_popWindow;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolsFragment extends SupportFragment {
    /**
     * Argument key for the game id that newInstance stores and onCreateView reads.
     */
    private static final String ARG_ID = "arg_id";
    private FragmentToolBinding binding;
    private String id="";
    private ToolsAllAdapter adapter;
    /**
     * Shared list filled by both network replies; the same list is handed to the adapter after
     * each change.
     */
    private ArrayList<GjData> datas = new ArrayList<>();
    public static ToolsFragment newInstance(String id) {
        Bundle args = new Bundle();
        ToolsFragment fragment = new ToolsFragment();
        args.putString(ARG_ID,id);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        binding=FragmentToolBinding.inflate(inflater,container,false);
        id=getArguments().getString(ARG_ID);
        initView();
        // Both requests start here and run in parallel, so their replies can reach myHandler in
        // either order.
        loadAd();
        getToolsData(id);
        return binding.getRoot();
    }
    private void initView(){
        // The back button closes the host activity.
        binding.left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvTool.setLayoutManager(layoutManager);
        adapter = new ToolsAllAdapter(getContext());
        adapter.setToolListener(new ToolsAllAdapter.ToolListener() {
            @Override
            public void clickItem(GjData data) {
                if(data!=null){
                    // adListType 1 marks the AI group built in RetAdComment; opening the AI role
                    // list needs a user with a non-empty token, and anyone else goes to the login
                    // flow.
                    if(data.adListType==1){//ai
                        if(DataHelper.getInstance().getUserinfo()==null||DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            getProtocolLogin();
                        }else{
                            Intent intent=new Intent(getContext(), AIGLRoleListActivity.class);
                            startActivity(intent);
                            ((Activity)context).overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                        }
                    }else{
                        // For ordinary groups, only mobilegame "0" opens AppXsActivity with the
                        // group's xbid as the json extra; any other value makes a group tap do
                        // nothing.
                        if("0".equals(data.mobilegame)){
                            Intent intent = new Intent();
                            intent.putExtra("json", data.xbid);
                            intent.setClass(context, AppXsActivity.class);
                            intent.putExtra("isorigin", 0);
                            //埋点
                            intent.putExtra("statisticsaction", 2);
                            intent.putExtra("statisticsad", "0");
                            intent.putExtra("statisticschannel", "游戏");
                            intent.putExtra("statisticstab", data.name);
                            startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            // Records the game-page visit with the group name once the activity
                            // has been started.
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page", "游戏工具", data.name);
                        }
                    }
                }
            }

            // position indexes the group's vgjchilds. login "1" forces the sign-in check before
            // any jump. adtype 1 opens AI chat through jumpAIGl, passing url as the chat id and
            // shortcut as the tid; other types open NewHtmlWebActivity with the url and the
            // group's gname as the title.
            @Override
            public void clickTool(GjData data,int position) {
                //判断是否需要登录
                if("1".equals(data.vgjchilds.get(position).login)){
                    if(DataHelper.getInstance().getUserinfo()==null||DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                        getProtocolLogin();
                    }else{
                        if(data.vgjchilds.get(position).adtype==1){
                            jumpAIGl(data.vgjchilds.get(position).url,data.vgjchilds.get(position).shortcut);
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catnest","工具进入",data.vgjchilds.get(position).name);
                        }else{
                            Intent intent=new Intent();
                            intent.putExtra("title",data.gname);
                            intent.putExtra("redirecturl",data.vgjchilds.get(position).url);
                            intent.putExtra("isredirect",0);
                            intent.setClass(getContext(), NewHtmlWebActivity.class);
                            startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    }
                }else{
                    if(data.vgjchilds.get(position).adtype==1){
                        jumpAIGl(data.vgjchilds.get(position).url,data.vgjchilds.get(position).shortcut);
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catnest","工具进入",data.vgjchilds.get(position).name);
                    }else{
                        Intent intent=new Intent();
                        intent.putExtra("title",data.gname);
                        intent.putExtra("redirecturl",data.vgjchilds.get(position).url);
                        // For tools that do not require login, isredirect is 3 when signed out and
                        // 0 when signed in; tools that require login always send 0, since they are
                        // reached only when signed in.
                        if(DataHelper.getInstance().getUserinfo()==null||DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            intent.putExtra("isredirect",3);
                        }else
                            intent.putExtra("isredirect",0);
                        intent.setClass(getContext(), NewHtmlWebActivity.class);
                        startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }
                // Logged for every tool tap, including taps that end in the login flow instead of
                // a jump.
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page","游戏工具链接",data.vgjchilds.get(position).url);
            }
        });
        binding.rvTool.setAdapter(adapter);
    }

    //判断是否需要登录
    private void jumpAIGl(String id,String tid){
        if(DataHelper.getInstance().getUserinfo()==null||DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
            getProtocolLogin();
        }else{
            Intent intent = new Intent(getContext(), AIGLActivity.class);
            Bundle b = new Bundle();
            b.putString("chatId", id);
            b.putString("tid", tid);
            intent.putExtras(b);
            startActivity(intent);
            ((Activity)context).overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
        }
    }
    private void getToolsData(String odayid){
        NetThread netThread=new NetThread(myHandler);
        // Request code 1001 is the what value myHandler matches to route the reply to getToolJson.
        netThread.getTools(1001,odayid);
        netThread.start();
    }
    /**
     * Built with the no-argument constructor, so replies are handled on the looper of the thread
     * that constructs the fragment.
     */
    Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Ignores replies once the host activity is closing or destroyed.
            if(getActivity()==null||getActivity().isFinishing()||getActivity().isDestroyed())return;
            switch (msg.what) {
                case 1001:
                    Bundle d1 = msg.getData();
                    String jsonLast=d1.getString("json");
                    getToolJson(jsonLast);
                    break;
                //广告界面
                case 1002: {
                    Bundle d3 = msg.getData();
                    String json = d3.getString("json");
                    RetAdComment(json);
                    break;
                }
                case 0:{
                    Bundle d0 = msg.getData();
                    String res=d0.getString("json");
                    break;
                }
            }
            super.handleMessage(msg);
        }

    };
    /**
     * Each element of the JSON array becomes one GjData group. getString throws when a key is
     * absent, which ends the whole parse in the catch block; groups added before that point stay
     * in datas.
     */
    private void getToolJson(String jsonLast){
        try {
            JSONArray mReturnData1 = new JSONArray(jsonLast);
            // The list is kept only when it holds exactly one entry. If the ad reply arrived
            // first, that entry is the AI group, so the tools are appended after it; if the tools
            // arrive first, RetAdComment later inserts the AI group at index 0.
            if(datas==null||datas.size()!=1)
                datas.clear();
            for (int i = 0; i < mReturnData1.length(); i++) {
                JSONObject jn = mReturnData1.getJSONObject(i);
                GjData data = new GjData();
                data.gname = jn.getString("gname");
                data.id = jn.getString("id");
                data.modelid = jn.getString("modelid");
                data.name = jn.getString("name");
                data.gpic = jn.getString("gpic");
                data.xbid = jn.getString("xbid");
                data.mobilegame = jn.getString("mobilegame");
                // Reads tool slots 1 to 6: gjname1 to gjname6 with the matching gjlogo, gjurl and
                // transparent keys, all of which must be present.
                for(int j=1;j<7;j++ ){
                    String tmp_name="",tmp_pic="",tmp_url="",tmp_transparent="";
                    String shortcut="",shortcutlogo="";
                    String login = "0";
                    tmp_name=jn.getString("gjname"+j);
                    tmp_pic=jn.getString("gjlogo"+j);
                    tmp_url=jn.getString("gjurl"+j);
                    tmp_transparent = jn.getString("transparent"+j);
                    // shortcut is optional; shortcutlogo is read only when a shortcut value
                    // exists, and in that case it must be present.
                    if(jn.has("shortcut"+j)){
                        shortcut = jn.getString("shortcut" + j);//跳转图标id
                    }
                    if(!shortcut.isEmpty()){//如果有tid再找logo
                        shortcutlogo = jn.getString("shortcutlogo" + j);//跳转图标logo
                    }
                    // login defaults to "0", so a tool without a login key opens without the
                    // sign-in check.
                    if(jn.has("login"+j)){
                        login = jn.getString("login"+j);
                    }else{
                        login = "0";
                    }
                    // Example: if gjurl3 is empty, slot 3 is skipped while slots 4 to 6 are still
                    // read.
                    if(!tmp_name.isEmpty()&&!tmp_pic.isEmpty()&&!tmp_url.isEmpty())//如果有一个为空不显示改子项
                        data.addchilddata(tmp_name,tmp_url,tmp_pic,tmp_transparent,shortcut,shortcutlogo,login);

                }
                datas.add(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Also runs after a parse error, so the adapter shows whatever groups were collected.
        adapter.setGjDataArrayList(datas);
        adapter.notifyDataSetChanged();
    }
    private void loadAd(){//发送网络请求拿广告结构
        String adid ="153";
        NetThread netThread=new NetThread(myHandler);
        // Request code 1002 routes the reply to RetAdComment.
        netThread.getAdMsg(1002,adid);
        netThread.start();
    }

    /**
     * Uses only the first ADData in the array, and only when toolsaiclose is "1". It builds one AI
     * group whose children come from comma lists: toolsaiid gives one child per entry, and
     * toolsaibuttonword and toolsaitid are matched by index, defaulting to empty when shorter.
     * Example: ids "a,b,c", words "x,y", tids "t1" give children (x,a,t1), (y,b,""), ("",c,"").
     */
    private void RetAdComment(String result){
        if(result==null||"".equals(result))return;
        // A reply that is not a valid JSON array is ignored, and no AI group is added.
        if(!GsonCodeUtil.getInstance().isJSONValidArr(result)){
            return;
        }
        Gson gson = new Gson();
        try{
            java.lang.reflect.Type type = new TypeToken<List<ADData>>() {}.getType(); //想把一个json字符串想要变成java对象就要新建一个type原型对象
            List<ADData> advertData = gson.fromJson(result, type);
            if(advertData!=null&&advertData.size()>0){
                ADData adData = advertData.get(0);
                if(adData!=null&&"1".equals(adData.getToolsaiclose())){//如果不为空且显示ai按钮
                    String toolsAiButtonWord = adData.getToolsaibuttonword();
                    String toolsaiId = adData.getToolsaiid();
                    String toolsAiImg = adData.getToolsaiimg();
                    String toolsAiWord = adData.getToolsaiword();
                    String toolsAiTid = adData.getToolsaitid();
                    GjData aiData = new GjData();
                    aiData.gpic = toolsAiImg;
                    aiData.name = toolsAiWord;
                    aiData.adListType = 1;
                    // An empty or missing id list means no AI group at all.
                    if(toolsaiId!=null&&!toolsaiId.isEmpty()){
                        try {
                            String[] img = toolsaiId.split(",");
                            String[] words = toolsAiButtonWord.split(",");
                            String[] tids = toolsAiTid.split(",");
                            for (int i = 0; i < img.length; i++) {
                                GjData.gjchilddata childdata = new GjData.gjchilddata();
                                String tmp_img = img[i];
                                String tmp_words = "";
                                String tmp_tid = "";
                                if(i<words.length){
                                    tmp_words = words[i];
                                }
                                if(i<tids.length){
                                    tmp_tid = tids[i];
                                }
                                int adType = 1;
                                childdata.setAdtype(1);
                                // Each child is added with login "1" and ad type 1; clickTool
                                // reads login "1" as needing sign-in and adtype 1 as a jump to AI
                                // chat.
                                aiData.addchilddata(tmp_words, tmp_img, "", "", tmp_tid,"","1", adType);
                            }
                            // Inserted at index 0 so the AI group is listed first, whichever reply
                            // arrived first.
                            datas.add(0,aiData);
                            adapter.setGjDataArrayList(datas);
                            adapter.notifyDataSetChanged();
                        }catch (Exception e){
                            // A null word or tid list throws during split and lands here, leaving
                            // no AI group.
                            e.printStackTrace();
                        }
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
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
    /**
     * Before the privacy protocol has been accepted, shows Private_popWindow first. Any choice
     * other than position 0 saves acceptance, calls initThird on the App instance, and opens
     * AppLoginActivity with request code 101. Once the protocol has been accepted, the login
     * screen opens directly.
     */
    private void getProtocolLogin(){
        if(!DataHelper.getInstance().getProtocol()){
            Private_popWindow.OnItemClickListener itemsOnClick = position -> {
                if (position != 0){
                    DataHelper.getInstance().saveProtocol(true);
                    App appInstance = ApplicationUtil.getUILApplication(getActivity());
                    if (appInstance != null) {
                        appInstance.initThird();
                    }
                    Intent it = new Intent(getContext(), AppLoginActivity.class);
                    startActivityForResult(it, 101);
                }
            };
            Private_popWindow popupWindow = new Private_popWindow(itemsOnClick,getContext());
            // The popup is posted on clAll with a 30 ms delay rather than shown at once, and is
            // anchored below clAll.
            binding.clAll.postDelayed(new Runnable() {
                @Override
                public void run() {
                    popupWindow.showAsDropDown(binding.clAll);
                }
            },30);
        }else{
            Intent it = new Intent(getContext(), AppLoginActivity.class);
            startActivityForResult(it, 101);
        }
    }

    /**
     * A result for request code 101 gets no handling beyond super, so the list is not reloaded
     * after signing in.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
