/*
 * Lets the user pick chat messages to share. It receives the messages as a JSON string in the
 * "list" extra and a starting index in "postion", preselects that message and the user question
 * just above it, and shows them in a list where taps toggle selection. The bottom grid lists share
 * targets from ShareIconDataUtil. Tapping a target collects the indices of every selected message
 * and returns them, with the target id, under result code 101. If no message is selected it only
 * shows a toast. The window draws under transparent system bars.
 */
package net.miberen.catrepair.ui.activity.aichat;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.ShareIconListAdapter;
import net.miberen.catrepair.adapter.aigl.AIGLChatShareSelectAdapter;
import net.miberen.catrepair.data.ShareIconData;
import net.miberen.catrepair.data.ai.AIDialogueMessage;
import net.miberen.catrepair.databinding.ActivityAiglChatselectBinding;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.ShareIconDataUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.RecyclerViewUtils;
import net.miberen.catrepair.util.UIUtil;

public class AIGLChatSelectActivity extends AppCompatActivity {
    private ActivityAiglChatselectBinding binding;
    private ShareIconListAdapter iconListAdapter;
    private AIGLChatShareSelectAdapter selectAdapter;
    private List<ShareIconData> iconList=new ArrayList<>();
    /**
     * Index of the message chosen on the previous screen; it defaults to 0 when the extra is
     * missing.
     */
    private int postion=0;//当前用户点击的选择
    /**
     * Replaced by the parsed list; when the extra is missing or fails to parse, it stays this
     * empty list.
     */
    private List<AIDialogueMessage> showList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
         TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColorWhite(this, R.color.transparent);
        // setStatusBarColor and setNavigationBarColor need API 21, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for those colours to apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.TRANSPARENT);
            w.setNavigationBarColor(Color.TRANSPARENT);
        }
        binding= ActivityAiglChatselectBinding.inflate(getLayoutInflater());
        View view=binding.getRoot();
        setContentView(view);
        // initView must run before the list is handled, because it creates selectAdapter, which is
        // used at the end of onCreate.
        initView();
        String listStr=getIntent().getStringExtra("list");
        if(listStr!=null){
           try {
               Gson gson=new Gson();
               // Gson returns null for a JSON "null" string, which the null check below guards
               // against; a parse exception leaves the earlier empty list.
               showList = gson.fromJson(listStr,new TypeToken<List<AIDialogueMessage>>() {}.getType());
           }catch (Exception e){
               e.printStackTrace();
           }
        }
        postion=getIntent().getIntExtra("postion",0);
        // Example: postion 3 with a "user" message at index 2 selects indices 2 and 3; postion 0
        // selects only index 0, since there is no earlier message to check.
        if(showList!=null&&postion<showList.size()){
            if(postion!=0){
                //选中用户问题
                if("user".equals(showList.get(postion-1).getRole())){
                    showList.get(postion-1).setShareSelect(true);
                }
            }
            //选中一个智能体回复
            showList.get(postion).setShareSelect(true);
        }
        selectAdapter.setList(showList);
        // Scrolls so the preselected message sits near the middle of the list.
        RecyclerViewUtils.scrollToCenter(binding.rvList,postion);
    }

    private void initView(){
        binding.left.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.tvCancel.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A solid colour drawable is blurred to form the background behind the share bar.
        MultiTransformation multi = new MultiTransformation<>(
                new BlurTransformation(100));
        ColorDrawable colorDrawable=new ColorDrawable(getResources().getColor(R.color.dn_color_aigl_sharebottom));
        Glide.with(this).load(colorDrawable).
                apply(RequestOptions.bitmapTransform(
                        multi)).into(binding.civSharebg);

        // These ids choose which share targets appear; the grid shows whatever getShareItem
        // returns for them.
        Integer[] ids=new Integer[]{9,10,11,12};
        iconList=ShareIconDataUtil.getInstance().getShareItem(ids,0);

        // Four columns with scrolling disabled both ways, so the icon grid stays fixed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        binding.rvShare.setLayoutManager(gridLayoutManager);
        iconListAdapter=new ShareIconListAdapter();
        iconListAdapter.setList(iconList);
        iconListAdapter.setClickListener(new ShareIconListAdapter.ClickListener() {
            @Override
            public void clickItem(ShareIconData data, int position) {
                // Indices are collected in ascending order, e.g. selections at 2 and 3 give [2,
                // 3], so the caller gets them in chat order.
                ArrayList<Integer> integerList=new ArrayList<>();
                for(int i=0;i<showList.size();i++){
                    if(showList.get(i).isShareSelect()){
                        integerList.add(i);
                    }
                }
                if(integerList.size()==0){
                    GlobalToast.showToastShort("请先选中一个内容");
                    return;
                }
                // With a null target nothing is returned and the activity stays open.
                if(data!=null){
                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    bundle.putIntegerArrayList("selectList",integerList);
                    bundle.putString("type",data.getId());
                    intent.putExtras(bundle);
                    // The result code is 101 rather than RESULT_OK; the extras carry "selectList"
                    // and the target id under "type".
                    setResult(101,intent);
                    finish();
                }
            }
        });
        binding.rvShare.setAdapter(iconListAdapter);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        binding.rvList.setLayoutManager(linearLayoutManager);
        // The count check keeps the spacing decoration from being added a second time, which would
        // stack the gaps.
        if(binding.rvList.getItemDecorationCount()==0){
            binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
                // Adds 24dp below every row, the last one included.
                final int space= UIUtil.dip2px(AIGLChatSelectActivity.this ,24);
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.bottom=space;
                }
            });
        }
        selectAdapter=new AIGLChatShareSelectAdapter(this);
        selectAdapter.setClickListener(new AIGLChatShareSelectAdapter.ClickListener() {
            @Override
            public void clickItem(AIDialogueMessage data, int position) {
                // The bounds check ignores a position that is no longer in showList; a valid
                // position flips that message's selection.
                if(position<showList.size()){
                    if(showList.get(position).isShareSelect()){
                        showList.get(position).setShareSelect(false);
                    }else{
                        showList.get(position).setShareSelect(true);
                    }
                    // Only the toggled row is redrawn, so the list keeps its scroll position.
                    selectAdapter.notifyItemChanged(position);
                }

            }
        });
        binding.rvList.setAdapter(selectAdapter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
         TAPushTrackHelper.onNewIntent(this, intent);
    }
}
