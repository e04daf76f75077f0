/*
 * Lets the user rate a game and write or edit a comment on it, then sends it to the server.
 * onCreate reads the game id, name, earlier score and saledate list from the Intent, sets up the
 * views in initView, then asks for any existing comment through a NetThread tagged what 19.
 * Replies come back to myHandler on the main thread. A what 19 reply goes to getXSFocusData, which
 * prefills the form through updateFocusview, and a what 15 reply after a send goes to
 * getXSSendData. The send button reads three pieces of shared state: iswan, the seek bar progress
 * and the selected saledate entry.
 */
package net.miberen.catrepair.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.CommentPtAdapter;
import net.miberen.catrepair.data.XSFocusDataDTO;
import net.miberen.catrepair.data.XSOdayData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityCommentBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.view.OnDoubleClickListener;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AppXsCommentActivity extends AppCompatActivity {
    private ActivityCommentBinding binding;
    private String gameId;
    private String gameName;
    /**
     * -1 means no button has been chosen yet. It is sent as "-1" if the user never taps one and no
     * earlier comment is loaded.
     */
    private int iswan = -1;//	0从未 1在玩 2玩过
    /**
     * Score passed in by the caller. It is -1 when the "score" extra is absent, which leaves the
     * seek bar and label untouched.
     */
    private int score = 0;
    private CommentPtAdapter ptAdapter;
    /**
     * The isSelect flags on these entries hold the selection state. The send button reads them,
     * and the adapter is given the list again after each change.
     */
    private List<XSOdayData.XSSaledate> saledateList = new ArrayList<>();
    /**
     * Set by getXSFocusData from the prefill reply; updateFocusview reads it.
     */
    private XSFocusDataDTO xsFocusDataDTO;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // Hands the launching Intent to the analytics push helper before the activity is set up.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        binding= ActivityCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        // The game id travels in the "json" extra.
        gameId=getIntent().getStringExtra("json");
        gameName=getIntent().getStringExtra("gameName");
        score=getIntent().getIntExtra("score",-1);
        // Unchecked cast of a Serializable extra. It is null when the caller sent no list, and
        // that hides the saledate row in initView.
        saledateList = (List<XSOdayData.XSSaledate>) getIntent().getSerializableExtra("saledateList");
        initView();
        // Must come after initView, because the reply path reaches updateFocusview, which uses the
        // ptAdapter that initView creates.
        readXSFocusdata();
    }
    private void initView() {
        binding.left.setOnClickListener((v) -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The three iswan buttons act as a radio group: each highlights itself, resets the other
        // two and stores its own value (0, 1 or 2) in iswan.
        binding.textWanun.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.textWanun.setBackgroundResource(R.drawable.btn_dialog_codesend);
                binding.textWanun.setTextColor(getResources().getColor(R.color.dn_color_white));

                binding.textWaning.setBackgroundResource(R.drawable.bg_wan_radius_999);
                binding.textWaning.setTextColor(getResources().getColor(R.color.dn_color_list_title));

                binding.textWaned.setBackgroundResource(R.drawable.bg_wan_radius_999);
                binding.textWaned.setTextColor(getResources().getColor(R.color.dn_color_list_title));

                iswan=0;
            }

        });

        binding.textWaning.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.textWaning.setBackgroundResource(R.drawable.btn_dialog_codesend);
                binding.textWaning.setTextColor(getResources().getColor(R.color.dn_color_white));

                binding.textWanun.setBackgroundResource(R.drawable.bg_wan_radius_999);
                binding.textWanun.setTextColor(getResources().getColor(R.color.dn_color_list_title));

                binding.textWaned.setBackgroundResource(R.drawable.bg_wan_radius_999);
                binding.textWaned.setTextColor(getResources().getColor(R.color.dn_color_list_title));

                iswan=1;
            }

        });

        binding.textWaned.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.textWaned.setBackgroundResource(R.drawable.btn_dialog_codesend);
                binding.textWaned.setTextColor(getResources().getColor(R.color.dn_color_white));

                binding.textWanun.setBackgroundResource(R.drawable.bg_wan_radius_999);
                binding.textWanun.setTextColor(getResources().getColor(R.color.dn_color_list_title));

                binding.textWaning.setBackgroundResource(R.drawable.bg_wan_radius_999);
                binding.textWaning.setTextColor(getResources().getColor(R.color.dn_color_list_title));

                iswan=2;
            }

        });

        // Reads the trimmed text and the seek bar value. When a saledate list exists, a selected
        // entry is required and the first selected entry's pt is sent. Without a list, pt stays
        // the empty string.
        binding.textSend.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String content=binding.content.getText().toString().trim();
                int starvalue=binding.userScoreValue.getProgress();

                String pt = "";
                if(saledateList != null && saledateList.size() > 0){
                    boolean anyOneSelect = false;
                    for (int i = 0; i < saledateList.size(); i++) {
                        if(saledateList.get(i).isSelect()){
                            pt = saledateList.get(i).getPt();
                            anyOneSelect = true;
                            break;
                        }
                    }
                    // No entry is selected, so show a toast and stop before the request and the
                    // analytics events.
                    if(!anyOneSelect) {
                        GlobalToast.showToastShort("请选择平台");
                        return;
                    }

                }

                // iswan and star go as strings; for example, iswan 1 and progress 8 become "1" and
                // "8". The reply comes back tagged what 15.
                NetSendComment(content,iswan+"",starvalue+"",pt);
                // These analytics events fire as soon as the request thread starts, before the
                // server answers.
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details", "打分的游戏名", gameName);
                GlobalStatistics.SendStatisticsInfo(9,"游戏",gameName,"","0",0);
            }

        });

        // Keeps the number label in step with the seek bar on every change, whether it comes from
        // the user or from setProgress.
        binding.userScoreValue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                binding.gameScore.setText(progress+"");

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reports the finished drag to analytics as a click on the seek bar.
                ThinkingDataAutoTrackHelper.trackViewOnClick(seekBar,"");

            }
        });

        // Score 7 puts the bar at 7 and the label at "7". Score 0 puts the bar at 0 but shows "-",
        // because that text is set after setProgress and overrides the listener. The default -1
        // changes neither.
        if(score>0){
            binding.userScoreValue.setProgress(score);
            binding.gameScore.setText(score+"");

        }else if(score==0){
            binding.userScoreValue.setProgress(score);
            binding.gameScore.setText("-");
        }

        // 平台
        if(saledateList==null||saledateList.size()==0){
            // With no saledate list there is nothing to choose, and a send then uses an empty pt.
            binding.clPlat.setVisibility(View.GONE);

        } else {
            binding.clPlat.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager llm = new LinearLayoutManager(AppXsCommentActivity.this);
        llm.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvPlat.setLayoutManager(llm);
        // Adds the spacing decoration only when none is attached, so the gap is never doubled.
        if (binding.rvPlat.getItemDecorationCount() == 0)
            binding.rvPlat.addItemDecoration(new RecyclerView.ItemDecoration() {
                // 14 dp is converted to pixels once, when the decoration is built.
                final int right = UIUtil.dip2px(AppXsCommentActivity.this,14);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                    int allChildCount = state.getItemCount();
                    int adapterPosition = parent.getChildLayoutPosition(view);
                    // RecyclerView.NO_POSITION: the view has no layout position, so it gets no
                    // offset.
                    if (adapterPosition == -1) {
                        return;
                    }
                    // Adds a gap to the right of every item but the last. With 3 items, positions
                    // 0 and 1 get 14 dp and position 2 gets none.
                    if (adapterPosition != (allChildCount - 1)) {
                        outRect.right = right;
                    }
                }
            });
        ptAdapter = new CommentPtAdapter(AppXsCommentActivity.this);
        ptAdapter.setClickItemListener(new CommentPtAdapter.ClickItemListener() {
            @Override
            public void clickItem(XSOdayData.XSSaledate item,int pos) {
                if(item==null){
                    return;
                }
                // Keeps one entry selected: the tapped position is set, every other is cleared,
                // and then the whole row is redrawn.
                for (int i = 0; i < saledateList.size(); i++) {
                    if(pos==i){
                        saledateList.get(i).setSelect(true);
                    }else {
                        saledateList.get(i).setSelect(false);
                    }
                }

                ptAdapter.setSaledateList(saledateList);
                ptAdapter.notifyDataSetChanged();

            }
        });
        // This first list may be null; updateFocusview hands it over again after the prefill.
        ptAdapter.setSaledateList(saledateList);
        binding.rvPlat.setAdapter(ptAdapter);


    }
    //编辑发表评论页面初始化控件
    private void updateFocusview(){
        // If any level of the reply is missing (the DTO, the focus data or the comment), the form
        // stays as initView set it.
        if(xsFocusDataDTO==null){
            return;
        }
        XSFocusDataDTO.FocusDataDTO focusDataDTO=xsFocusDataDTO.getFocusDataDTO();
        if(focusDataDTO==null){
            return;
        }

        XSFocusDataDTO.FocusDataDTO.CommentData commentData=focusDataDTO.getCommentData();
        if(commentData==null){
            return;
        }

        // The saved star replaces the score that came from the Intent.
        binding.gameScore.setText(commentData.getStar()+"");
        binding.userScoreValue.setProgress(commentData.getStar());
        // Only the matching button is highlighted. An iswan outside 0 to 2 is still stored but
        // lights no button.
        iswan=commentData.getIswan();
        if(commentData.getIswan()==0){
            binding.textWanun.setBackgroundResource(R.drawable.btn_dialog_codesend);
            binding.textWanun.setTextColor(getResources().getColor(R.color.dn_color_white));
        }else if(commentData.getIswan()==1){
            binding.textWaning.setBackgroundResource(R.drawable.btn_dialog_codesend);
            binding.textWaning.setTextColor(getResources().getColor(R.color.dn_color_white));
        }else if(commentData.getIswan()==2){
            binding.textWaned.setBackgroundResource(R.drawable.btn_dialog_codesend);
            binding.textWaned.setTextColor(getResources().getColor(R.color.dn_color_white));
        }

        binding.content.setText(commentData.getContent());

        binding.lwlPlat.removeAllViews();
        for (int i = 0; saledateList != null && i < saledateList.size(); i++) {
            // Marks each entry whose pt equals the saved playpt; a null or empty playpt marks
            // none. Send later takes the first selected entry.
            if(commentData.getPlaypt()!=null&&!"".equals(commentData.getPlaypt()) && commentData.getPlaypt().equals(saledateList.get(i).getPt())){
                saledateList.get(i).setSelect(true);
            }

        }
        ptAdapter.setSaledateList(saledateList);
        ptAdapter.notifyDataSetChanged();

    }
    //读取“编辑发表评论页面初始化”的接口
    private void readXSFocusdata(){
        NetThread t = new NetThread(myHandler);
        // what 19 tags the reply so that myHandler routes it to getXSFocusData. The token comes
        // from the stored user info.
        t.SetParamByXSFocus(19, DataHelper.getInstance().getUserinfo().getToken(),gameId);
        t.start();
    }

    //编辑发表评论的接口
    private void NetSendComment(String content, String iswan,String star,String playpt) {
        NetThread t = new NetThread(myHandler);
        // what 15 routes the reply to getXSSendData.
        t.SetXsFocusComment(15,DataHelper.getInstance().getUserinfo().getToken(),gameId,content,iswan,star,playpt);
        t.start();
    }

    /**
     * 禁止edittext输入emoj
     */
    private class EmojiExcludeFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Checks each inserted char. A single surrogate or OTHER_SYMBOL char rejects the whole
            // insertion by returning "", while returning null keeps the input as typed. Pasting
            // "ab" followed by an emoji drops all of it, since the emoji is a surrogate pair.
            for (int index = start; index < end; index++) {

                int type = Character.getType(source.charAt(index));

                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {

                    GlobalToast.showToastShort("请输入字符");
                    return "";
                }
            }

            return null;
        }
    }

    /**
     * Built with no Looper argument, so it binds to the thread creating the activity, the main
     * thread; replies handled here may touch views.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Drops replies that arrive once the screen is closing, so no view or toast work runs
            // on an activity that is going away.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 19://编辑发表评论页面初始化
                    String json19= msg.getData().getString("json");
                    getXSFocusData(json19);
                    break;

                case 15://编辑发表评论
                    String json15= msg.getData().getString("json");
                    getXSSendData(json15);
                    break;
                case 0:
                    String json0= msg.getData().getString("json");
                    break;
            }
            super.handleMessage(msg);
        }

    };
    //编辑发表评论页面初始化后台返回的数据
    private void getXSFocusData(String json){
        if(json.isEmpty())
            return;

        try {
            JSONObject jsonObject1 = new JSONObject(json);
            // The code is read with org.json first, then the same text is mapped by Gson, and the
            // DTO's code must also be 200 for the form to be prefilled. A malformed body or a
            // missing code ends in the empty catch and leaves the form unchanged.
            int code = jsonObject1.getInt("code");
            if(code==200){
                if(json!=null&&!"".equals(json)){
                    Gson gson=new Gson();
                    xsFocusDataDTO=gson.fromJson(json,XSFocusDataDTO.class);
                    if(xsFocusDataDTO!=null){
                        if(xsFocusDataDTO.getCode()==200)
                            updateFocusview();

                    }
                }

            }

        } catch (JSONException e) {
        }

    }
    //“编辑发表评论”的页面返回数据
    private void getXSSendData(String json){
        if(json.isEmpty()){
            return;
        }

        try {
            JSONObject jsonObject1 = new JSONObject(json);
            // Code 200 shows the server's data text, returns result code 1 to the caller and
            // closes the screen. Any other code shows msg and keeps the form open for another try.
            // A missing data or msg key ends in the catch, and nothing is shown.
            int code = jsonObject1.getInt("code");
            if(code==200){
                String data=jsonObject1.getString("data");
                GlobalToast.showToastShort(data);
                setResult(1);
                AppXsCommentActivity.this.finish();
            }else{
                String msg=jsonObject1.getString("msg");
                GlobalToast.showToastShort(msg);
            }
        }catch (JSONException e) {
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes an Intent that reaches this already running activity to the analytics push
        // helper.
        TAPushTrackHelper.onNewIntent(this,intent);
    }
}
