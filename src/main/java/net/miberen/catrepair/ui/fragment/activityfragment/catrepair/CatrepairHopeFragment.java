/*
 * Shows one of two ranked "hope" lists, chosen by the type argument, from a server reply passed in
 * as JSON, and lets a logged-in user vote on entries. initView parses the JSON into data, then
 * attaches a ChinesizationListAdapter for type "1" or an EditListAdapter for type "2" and wires
 * their callbacks. A vote first checks for a login token and may offer a boost dialog when the
 * user's boost count is positive. It then starts NetThread requests whose replies come back
 * through myHandler and are routed by message code to the Ret* methods. Those methods flip the
 * flag on the tapped row, using position and action fields saved at tap time, and refresh the
 * stored user info through getMyInfo.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.catrepair;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renlaria.fragmentation.SupportFragment;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.ChinesizationListAdapter;
import net.miberen.catrepair.adapter.EditListAdapter;
import net.miberen.catrepair.data.CatRepairData;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.MyInfoData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentCatrepairhopeBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.dialog.CustomDoubleButtomDialog;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.Private_popWindow;

import org.json.JSONException;
import org.json.JSONObject;

public class CatrepairHopeFragment extends SupportFragment {
    private static final String ARG_TYPE = "arg_type";
    private static final String ARG_JSON = "arg_json";
    private String type = "1";//1=汉化期望，2=修改器期望
    private String json = "";
    /**
     * Parsed list response. It stays null when the JSON is empty or its code is not 200, and in
     * that case no adapter is ever attached.
     */
    private CatRepairData data;
    private FragmentCatrepairhopeBinding binding;
    private ChinesizationListAdapter chinesAdapter;
    private EditListAdapter editAdapter;
    /**
     * Row and action of the latest favourite tap. RetSendComment reads them when reply code 17
     * arrives, so a reply is applied to whichever tap set them last.
     */
    private int position;
    private String actions;
    /**
     * Row and action of the latest localization-list hope vote, read by RetSendHopeComment2 on
     * reply code 107.
     */
    private int pos_chin = 0;
    private String action_chin = "";
    /**
     * Row and action of the latest update request on the edit list, read by RetSendUpdateComment
     * on reply code 105.
     */
    private int pos_edit_update = 0;
    private String action_edit_update = "";
    /**
     * Row and action of the latest hope vote on the edit list, read by RetSendHopeComment on reply
     * code 104.
     */
    private int pos_edit = 0;
    private String action_edit = "";

    /**
     * Intended way to create this fragment. onCreateView reads both keys from getArguments(),
     * which is null for an instance built without a bundle, so a plain constructor call would
     * crash there.
     */
    public static CatrepairHopeFragment newInstance(String type, String json) {
        Bundle bundle = new Bundle();
        CatrepairHopeFragment fragment = new CatrepairHopeFragment();
        bundle.putString(ARG_TYPE, type);
        bundle.putString(ARG_JSON, json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view itself and the
        // framework adds it to the container.
        binding = FragmentCatrepairhopeBinding.inflate(inflater,container,false);
        // The arguments must be read before initView, because initView branches on type and json.
        type = getArguments().getString(ARG_TYPE);
        json = getArguments().getString(ARG_JSON);
        initView();
        return binding.getRoot();
    }
    private void initView() {
        // The back arrow finishes the whole host activity rather than popping this fragment.
        binding.left.setOnClickListener(v -> {
            getActivity().finish();
        });

        // A type other than "1" or "2" leaves the title as laid out, and no adapter is attached
        // below.
        if("1".equals(type)){
            binding.tvTitle.setText("汉化期望榜单");
        }else if("2".equals(type)){
            binding.tvTitle.setText("修改器期望榜单");
        }

        // With null or empty JSON the list gets no decoration, layout manager or adapter and stays
        // blank.
        if(json != null && !"".equals(json)) {
            getJson(json);

            // The guard stops a repeat call on the same RecyclerView from stacking a second gap
            // under each row.
            if (binding.brvList.getItemDecorationCount() == 0) {
                binding.brvList.addItemDecoration(new RecyclerView.ItemDecoration() {
                    // 12 dp is converted to pixels once per decoration. For example, on a screen
                    // with density 3 each row gets a 36 px gap.
                    final int space = UIUtil.dip2px(context, 12);

                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Only the bottom offset is set, so the gap also appears under the last
                        // row.
                        outRect.bottom = space;
                    }
                });
            }
            binding.brvList.setLayoutManager(new LinearLayoutManager(getContext()));
            if("1".equals(type)) {
                chinesAdapter = new ChinesizationListAdapter(getContext());
                // If getJson rejected the reply, the adapter object still exists but is never
                // attached, so none of its callbacks can fire.
                if(data != null && data.getData() != null) {
                    chinesAdapter.setType(1);
                    chinesAdapter.setList(data.getData().getHanhuaHope());
                    chinesAdapter.setChinesListener(new ChinesizationListAdapter.ChinesListener() {
                        @Override
                        public void clickTag(String name) {

                        }

                        @Override
                        public void clickItem(String json,String gamename) {
                            Intent intent = new Intent();
                            intent.putExtra("json", json);
                            intent.setClass(context, AppXsActivity.class);
                            intent.putExtra("isorigin", 0);
                            intent.putExtra("statisticsaction", 2);
                            intent.putExtra("statisticsad", "0");
                            intent.putExtra("statisticschannel", "游戏");
                            intent.putExtra("statisticstab", gamename);
                            startActivityForResult(intent, 101);
                            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page", "汉化期望榜打开的游戏名", gamename);
                        }

                        @Override
                        public void clickCollect(String id,String action,int position,String gamename) {
                            if (DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                                // Both pairs of fields are set here: pos_chin/action_chin for the
                                // hope reply (107), and position/actions for the favourite reply
                                // (17) that is also requested when action is "1".
                                pos_chin = position;
                                action_chin = action;
                                CatrepairHopeFragment.this.position = position;
                                actions = action;
                                if("1".equals(action)){
                                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page", "求汉化", gamename);
                                }
                                try {
                                    // parseInt falls back to 0, so a missing or non-numeric boost
                                    // count skips the dialog and sends the vote without a boost.
                                    int reelnum =  NumberParseUtil.parseInt(DataHelper.getInstance().getUserinfo().getReelnum(),0);
                                    if(reelnum > 0){
                                        // The remaining count is embedded in the dialog text. A
                                        // reelnum of 2 puts "2" into the message.
                                        String show_msg = "是否使用加速服务,本次加速期望值*3,剩余加速次数" + reelnum + "次 ";
                                        CustomDoubleButtomDialog customDoubleButtomDialog = new CustomDoubleButtomDialog(getContext(), "期望值加速", show_msg, "是", "否");
                                        customDoubleButtomDialog.setCanceledOnTouchOutside(false);//点击外界不能退出
                                        customDoubleButtomDialog.setClickDiaogIntface(new CustomDoubleButtomDialog.ClickDiaogIntface() {
                                            @Override
                                            public void clickSure() {
                                                // Confirming sends the hope request with add "1"
                                                // whatever the action, and cancelling sends "0".
                                                // Both then record the operation locally and, for
                                                // action "1", also send the favourite.
                                                NetSendHope2("7", id, action,"1");
                                                setCollectData("7", id, action);
                                                if("1".equals(action)) {
                                                    NetSendCollect(id, action);
                                                }
                                            }
                                            @Override
                                            public void clickCancel() {
                                                NetSendHope2("7", id, action,"0");
                                                setCollectData("7", id, action);
                                                if("1".equals(action)) {
                                                    NetSendCollect(id, action);
                                                }
                                            }
                                        });
                                        customDoubleButtomDialog.show();
                                    } else {
                                        NetSendHope2("7", id, action,"0");
                                        setCollectData("7", id, action);
                                        if("1".equals(action)) {
                                            NetSendCollect(id, action);
                                        }
                                    }
                                }catch (Exception e){
                                    NetSendHope2("7", id, action,"0");
                                    setCollectData("7", id, action);
                                    if("1".equals(action)) {
                                        NetSendCollect(id, action);
                                    }
                                }
                            }else{
                                getProtocolLogin();
                            }
                        }
                    });
                    binding.brvList.setAdapter(chinesAdapter);
                }
            } else if("2".equals(type) && data != null && data.getData() != null){
                editAdapter = new EditListAdapter(getContext());
                editAdapter.setType(1);
                editAdapter.setList(data.getData().getModHope());
                editAdapter.setChinesListener(new EditListAdapter.ChinesListener() {
                    @Override
                    public void clickItem(String json,String gamename) {
                        Intent intent = new Intent();
                        intent.putExtra("json", json);
                        intent.setClass(context, AppXsActivity.class);
                        intent.putExtra("isorigin", 0);
                        intent.putExtra("statisticsaction", 2);
                        intent.putExtra("statisticsad", "0");
                        intent.putExtra("statisticschannel", "游戏");
                        intent.putExtra("statisticstab", gamename);
                        startActivityForResult(intent, 101);
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page", "修改器期望榜打开的游戏名", gamename);
                    }
                    @Override
                    public void clickTag(String name) {
                    }

                    /**
                     *
                     * @param id Id
                     * @param action 是否要点赞/取消点赞
                     * @param position 列表位置
                     */
                    @Override
                    public void clickCollect(String id, String action,int position) {
                        // This favourite has no boost step. The saved position and action are read
                        // by RetSendComment, which takes its editAdapter branch because type is
                        // "2".
                        if (DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                            CatrepairHopeFragment.this.position = position;
                            actions = action;
                            NetSendCollect(id, action);
                            if("1".equals(action)){//先不提交加速
                            }
                        }else{
                            getProtocolLogin();
                        }
                    }

                    @Override
                    public void clickUpdate(String id, String action,boolean upload,int position,String name) {
                        if (DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                            if("1".equals(action)){
                                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page", "求更新", name);
                            }
                            if(upload){
                                try {
                                    int reelnum =  NumberParseUtil.parseInt(DataHelper.getInstance().getUserinfo().getReelnum(),0);
                                    if(reelnum > 0){
                                        String show_msg = "是否使用加速服务,本次加速期望值*3,剩余加速次数" + reelnum + "次 ";
                                        CustomDoubleButtomDialog customDoubleButtomDialog = new CustomDoubleButtomDialog(getContext(), "期望值加速", show_msg, "是", "否");
                                        customDoubleButtomDialog.setCanceledOnTouchOutside(false);//点击外界不能退出
                                        customDoubleButtomDialog.setClickDiaogIntface(new CustomDoubleButtomDialog.ClickDiaogIntface() {
                                            @Override
                                            public void clickSure() {
                                                // In this branch the row and action are saved only
                                                // once a dialog button is pressed, so an open dialog
                                                // leaves the earlier values in place.
                                                pos_edit_update = position;
                                                action_edit_update = action;
                                                // The boost flag is "1" only when the user confirms
                                                // and the action is "1". Confirming with action "0"
                                                // still sends "0".
                                                String status = "";
                                                if("1".equals(action)){
                                                    status = "1";
                                                }else{
                                                    status = "0";
                                                }
                                                NetSendUPDATE("9", id, action,status);
                                                setCollectData("9", id, action);
                                            }
                                            @Override
                                            public void clickCancel() {
                                                pos_edit_update = position;
                                                action_edit_update = action;
                                                NetSendUPDATE("9", id, action,"0");
                                                setCollectData("9", id, action);
                                            }
                                        });
                                        customDoubleButtomDialog.show();
                                    } else {
                                        pos_edit_update = position;
                                        action_edit_update = action;
                                        NetSendUPDATE("9", id, action,"0");
                                        setCollectData("9", id, action);
                                    }
                                }catch (Exception e){
                                    pos_edit_update = position;
                                    action_edit_update = action;
                                    NetSendUPDATE("9", id, action,"0");
                                    setCollectData("9", id, action);
                                }
                            }else{
                                // These are set right away because the favourite reply (17) in
                                // this branch reads them, whichever dialog button is chosen.
                                CatrepairHopeFragment.this.position = position;
                                actions = action;
                                try {
                                    int reelnum =  NumberParseUtil.parseInt(DataHelper.getInstance().getUserinfo().getReelnum(),0);
                                    if(reelnum > 0){
                                        String show_msg = "是否使用加速服务,本次加速期望值*3,剩余加速次数" + reelnum + "次 ";
                                        CustomDoubleButtomDialog customDoubleButtomDialog = new CustomDoubleButtomDialog(getContext(), "期望值加速", show_msg, "是", "否");
                                        customDoubleButtomDialog.setCanceledOnTouchOutside(false);//点击外界不能退出
                                        customDoubleButtomDialog.setClickDiaogIntface(new CustomDoubleButtomDialog.ClickDiaogIntface() {
                                            @Override
                                            public void clickSure() {
                                                // pos_edit is taken from this callback's position
                                                // argument. RetSendHopeComment updates that row.
                                                pos_edit = position;
                                                action_edit = action;
                                                // The favourite and the hope request run on separate
                                                // threads, so their replies can arrive in either
                                                // order. Each one sets the collect flag of the same
                                                // row.
                                                NetSendCollect(id, action);
                                                String status = "";
                                                if("1".equals(action)){
                                                    status = "1";
                                                }else{
                                                    status = "0";
                                                }
                                                NetSendHope("8", id, action,status);
                                                setCollectData("8", id, action);
                                            }
                                            @Override
                                            public void clickCancel() {
                                                pos_edit = position;
                                                action_edit = action;
                                                NetSendCollect(id, action);
                                                NetSendHope("8", id, action,"0");
                                                setCollectData("8", id, action);
                                            }
                                        });
                                        customDoubleButtomDialog.show();
                                    } else {
                                        pos_edit = position;
                                        action_edit = action;
                                        NetSendCollect(id, action);
                                        NetSendHope("8", id, action,"0");
                                        setCollectData("8", id, action);
                                    }
                                }catch (Exception e){
                                    pos_edit = position;
                                    action_edit = action;
                                    NetSendCollect(id, action);
                                    NetSendHope("8", id, action,"0");
                                    setCollectData("8", id, action);
                                }

                            }
                        }else{
                            getProtocolLogin();
                        }
                    }
                });
                binding.brvList.setAdapter(editAdapter);
            }
        }
    }

    /**
     * GsonCodeUtil reads the reply's status code. Only a 200 reply is deserialized into data;
     * otherwise data keeps its previous value, which is null on first use.
     */
    private void getJson(String json) {
        if(json != null && !"".equals(json)){
            boolean result = true;
            if(GsonCodeUtil.getInstance().parseCode(json) != 200){
                result = false;
            }
            if(result) {
                Gson gson = new Gson();
                data = gson.fromJson(json, CatRepairData.class);
            }
        }
    }

    /**
     * Built when the fragment is constructed, so it is bound to that thread's Looper. The fragment
     * is normally constructed on the main thread, where the Ret* methods can touch views. Each
     * request method passes NetThread the same code that a case below handles. Replies that arrive
     * after the activity is finishing or destroyed are dropped.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                switch (msg.what) {
                    // Code 0 reads its payload but does nothing with it.
                    case 0:
                        String json = msg.getData().getString("json");
                        break;
                    case 17:
                        String j1 = msg.getData().getString("json");
                        RetSendComment(j1);
                        break;
                    case 104:
                        String j2 = msg.getData().getString("json");
                        RetSendHopeComment(j2);
                        break;
                    case 107://汉化
                        String j_2 = msg.getData().getString("json");
                        RetSendHopeComment2(j_2);
                        break;
                    case 105:
                        String j3 = msg.getData().getString("json");
                        RetSendUpdateComment(j3);
                        break;
                    case 20:
                        String json_info = msg.getData().getString("json");
                        parseInfoJson(json_info);
                        break;
                }
                super.handleMessage(msg);


            }
        }
    };
    /**
     * Handles the favourite reply (code 17). On 200 the server's data string becomes the toast
     * text, the row's collect flag follows actions ("0" clears it, anything else sets it), and a
     * type "1" record is stored. Unlike the other reply handlers it has no bounds check, so a
     * stale position throws, the exception is caught below, and no toast appears.
     */
    private void RetSendComment(String json){
        try {
            JSONObject jo = new JSONObject(json);
            int code = jo.getInt("code");
            String msg = "";

            CollectData collectData = new CollectData();
            collectData.setType("1");
            if(code == 200){
                msg = jo.getString("data");
                // Branches on the fragment's list type, not on which request was made, because
                // both lists send favourites through code 17.
                if("1".equals(type)) {
                    collectData.setEntityid(chinesAdapter.getList().get(position).getId());
                    if("0".equals(actions)) {
                        chinesAdapter.getList().get(position).setCollect(false);
                        collectData.setStatus("0");
                    } else {
                        chinesAdapter.getList().get(position).setCollect(true);
                        collectData.setStatus("1");
                    }
                    // Only the changed row is redrawn.
                    chinesAdapter.notifyItemChanged(position);
                }else{
                    collectData.setEntityid(editAdapter.getList().get(position).getId());
                    if("0".equals(actions)) {
                        editAdapter.getList().get(position).setCollect(false);
                        collectData.setStatus("0");
                    } else {
                        editAdapter.getList().get(position).setCollect(true);
                        collectData.setStatus("1");
                    }
                    editAdapter.notifyItemChanged(position);
                }
                // Replaces the single collect record held in the stored user info.
                DataHelper.getInstance().getUserinfo().setCollectData(collectData);
            }else{
                msg = jo.getString("msg");
            }

            // The toast is shown for both outcomes: server data on success, the msg field
            // otherwise.
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Favourite request, type "1" with an empty add flag, answered on code 17.
     */
    private void NetSendCollect(String id,String action) {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetPostParamByUserCollectOper(17, DataHelper.getInstance().getUserinfo().getToken(), "1", id, action, "");
        netThread.start();
    }
    /**
     * The three sender methods below call the same operation and differ only in the reply code:
     * 104 for this one, 107 for NetSendHope2 and 105 for NetSendUPDATE.
     */
    private void NetSendHope(String type,String id,String action,String add){
        NetThread netThread = new NetThread(myHandler);
        netThread.SetPostParamByUserCollectOper(104, DataHelper.getInstance().getUserinfo().getToken(), type, id, action, add);
        netThread.start();
    }
    private void NetSendHope2(String type,String id,String action,String add){
        NetThread netThread = new NetThread(myHandler);
        netThread.SetPostParamByUserCollectOper(107, DataHelper.getInstance().getUserinfo().getToken(), type, id, action, add);
        netThread.start();
    }
    private void NetSendUPDATE(String type,String id,String action,String add){
        NetThread netThread = new NetThread(myHandler);
        netThread.SetPostParamByUserCollectOper(105, DataHelper.getInstance().getUserinfo().getToken(), type, id, action, add);
        netThread.start();
    }
    /**
     * Handles the update-request reply (code 105) by setting or clearing the row's upload flag
     * from action_edit_update.
     */
    private void RetSendUpdateComment(String json){
        try {
            JSONObject jo = new JSONObject(json);
            int code = jo.getInt("code");
            String msg = "";
            if(code == 200){
                // The profile is re-requested on success so the stored boost count, which a
                // boosted request may have used, is current for the next dialog.
                getMyInfo();
                msg = jo.getString("data");
                if(editAdapter != null){
                    // The index is checked against the list size, so a position beyond the current
                    // list is ignored instead of throwing.
                    if(pos_edit_update < editAdapter.getList().size()) {
                        if ("0".equals(action_edit_update)) {
                            editAdapter.getList().get(pos_edit_update).setUpload(false);
                        } else {
                            editAdapter.getList().get(pos_edit_update).setUpload(true);
                        }
                        // The whole list is redrawn, not only the changed row.
                        editAdapter.notifyDataSetChanged();
                    }
                }

            }else{
                msg = jo.getString("msg");
            }
            Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Handles the edit-list hope reply (code 104). It sets or clears the collect flag of row
     * pos_edit and refreshes the profile.
     */
    private void RetSendHopeComment(String json){
        try {
            JSONObject jo = new JSONObject(json);
            int code = jo.getInt("code");
            String msg = "";
            if(code == 200){
                getMyInfo();
                msg = jo.getString("data");
                if(editAdapter != null){
                    if(pos_edit < editAdapter.getList().size()) {
                        if ("0".equals(action_edit)) {
                            editAdapter.getList().get(pos_edit).setCollect(false);
                        } else {
                            editAdapter.getList().get(pos_edit).setCollect(true);
                            // The statistics event is sent only when the flag is set, not when it
                            // is cleared.
                            GlobalStatistics.SendStatisticsInfo(11,"猫修","求修改器",
                                editAdapter.getList().get(pos_edit).getId(),"0",0);
                        }
                        editAdapter.notifyDataSetChanged();
                    }
                }
            }else{
                msg = jo.getString("msg");
            }
            Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Handles the localization-list hope reply (code 107). It mirrors RetSendHopeComment but uses
     * chinesAdapter and pos_chin, with its own statistics label.
     */
    private void RetSendHopeComment2(String json){
        try {
            JSONObject jo = new JSONObject(json);
            int code = jo.getInt("code");
            String msg = "";

            if(code == 200){
                getMyInfo();
                msg = jo.getString("data");
                if(chinesAdapter != null){
                    if(pos_chin < chinesAdapter.getList().size()) {
                        if ("0".equals(action_chin)) {
                            chinesAdapter.getList().get(pos_chin).setCollect(false);
                        } else {
                            chinesAdapter.getList().get(pos_chin).setCollect(true);
                            GlobalStatistics.SendStatisticsInfo(11,"猫修","求汉化",
                                    chinesAdapter.getList().get(pos_chin).getId(),"0",0);
                        }
                        chinesAdapter.notifyDataSetChanged();
                    }
                }
            }else{
                msg = jo.getString("msg");
            }
            Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Requests the user's profile. The reply comes back on code 20 and is stored by parseInfoJson.
     * Nothing is sent without stored user info and a non-empty token.
     */
    public void getMyInfo(){
        if (DataHelper.getInstance().getUserinfo() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            NetThread netThread = new NetThread(myHandler);
            netThread.getMyInfo(20, DataHelper.getInstance().getUserinfo().getToken());
            netThread.start();
        }

    }
    /**
     * Copies the profile fields into the stored user info, but only for a reply with code 200 and
     * a data object.
     */
    private void parseInfoJson(String json){
        if(json != null && !"".equals(json)){
            boolean result = true;
            if(GsonCodeUtil.getInstance().parseCode(json) != 200){
                result = false;
            }
            if(result){
                Gson gson = new Gson();
                MyInfoData myInfoData = gson.fromJson(json,MyInfoData.class);
                if(myInfoData != null){
                    if(myInfoData.getData() != null){
                        DataHelper.getInstance().getUserinfo().setUsername(myInfoData.getData().getUserName());
                        // A null or empty sex value leaves the stored sex unchanged.
                        if(myInfoData.getData().getSex() != null && !"".equals(myInfoData.getData().getSex())){
                            int sex;
                            // Only the exact value 男 maps to 1. Every other non-empty value maps
                            // to 0.
                            if("男".equals(myInfoData.getData().getSex()))
                                sex= 1;
                            else
                                sex = 0;
                            DataHelper.getInstance().getUserinfo().setSex(sex);
                        }
                        // This refreshed boost count is what the next vote's parseInt reads to
                        // decide whether to offer the dialog.
                        DataHelper.getInstance().getUserinfo().setReelnum(myInfoData.getData().getReelnum());
                    }
                }
            }
        }
    }
    /**
     * Before the login screen, the user must accept the protocol once. After acceptance is saved,
     * later calls go straight to login.
     */
    private void getProtocolLogin(){
        if(!DataHelper.getInstance().getProtocol()){
            Private_popWindow.OnItemClickListener onItemClickListener = pos -> {
                // Choice 0 leaves the protocol unaccepted and opens nothing. Any other choice
                // saves acceptance, runs the app's third-party setup and opens login.
                if (pos != 0) {
                    DataHelper.getInstance().saveProtocol(true);
                    App myApp = ApplicationUtil.getUILApplication(getActivity());
                    if (myApp != null) {
                        myApp.initThird();
                    }
                    startActivity(new Intent(getContext(), AppLoginActivity.class));
                }
            };
            Private_popWindow protocolPop = new Private_popWindow(onItemClickListener,getContext());
            // The popup is posted through the root layout with a 30 ms delay, so it is shown after
            // the current click handling returns, anchored below that layout.
            binding.clAll.postDelayed(()->{
                protocolPop.showAsDropDown(binding.clAll);
            }, 30);
        }else {
            startActivity(new Intent(getContext(), AppLoginActivity.class));
        }
    }

    /**
     * Stores the latest operation (type "7", "8" or "9" here, "1" in RetSendComment) in user info.
     * The action string is used as its status.
     */
    private void setCollectData(String type, String id, String status) {
        CollectData collectData = new CollectData();
        collectData.setType(type);
        collectData.setEntityid(id);
        collectData.setStatus(status);
        DataHelper.getInstance().getUserinfo().setCollectData(collectData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(getActivity() != null && !getActivity().isFinishing()){
            if (requestCode == 101) {
                if (chinesAdapter != null) {
                    chinesAdapter.notifyDataSetChanged();
                }
                if (editAdapter != null) {
                    editAdapter.notifyDataSetChanged();
                }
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
}
