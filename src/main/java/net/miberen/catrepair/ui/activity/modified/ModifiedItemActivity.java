/*
 * Shows the ModjianweiData groups handed over by the caller. onCreate reads the "gameid" and
 * "json" extras and decodes the json into a ModlistData with Gson. initView then gives its
 * getModjianwei list to a ModifiedListAdapter on a RecyclerView whose layout manager refuses
 * vertical scrolling. getGameModified starts a NetThread when gameId is non-empty, and a reply
 * with what 2 passes its json to GsonCodeUtil.parseCode. clearEmpty builds a copy of the groups
 * keeping only entries that have a quick-button label.
 */
package net.miberen.catrepair.ui.activity.modified;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.ModifiedListAdapter;
import net.miberen.catrepair.data.modified.ModjianweiData;
import net.miberen.catrepair.data.modified.ModjianweiDetalData;
import net.miberen.catrepair.data.modified.ModlistData;
import net.miberen.catrepair.databinding.ActivityModifieditemBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.ModOpreateBtnUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UIUtil;

public class ModifiedItemActivity extends AppCompatActivity {

    private String gameId,json;
    private ActivityModifieditemBinding binding;
    private ModifiedListAdapter adapter;
    private ModlistData data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding=ActivityModifieditemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        gameId=getIntent().getStringExtra("gameid");
        json=getIntent().getStringExtra("json");
        // initView calls data.getModjianwei(), so data must be set before it runs.
        data = new Gson().fromJson(json, ModlistData.class);
        initView();
    }

    private void initView(){
        binding.left.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The count check stops a second initView call from stacking another spacing decoration.
        if(binding.rvLit.getItemDecorationCount()==0) {
            binding.rvLit.addItemDecoration(new RecyclerView.ItemDecoration() {
                //设置item边界
                final int space = UIUtil.dip2px(ModifiedItemActivity.this, 15);//设置ItemView间的间距

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Puts a 15dp gap under every item except the last. With 3 items, positions 0
                    // and 1 get the gap and position 2 does not. A position of -1 means the view
                    // has no layout position yet, so it gets no offset.
                    int lastPosition = state.getItemCount() - 1;//拿到最后一个item的position
                    int currentPosition = parent.getChildLayoutPosition(view);//拿到当前itemView的position
                    if (currentPosition == -1) {
                        return;
                    }
                    if (currentPosition != lastPosition) {//只要当前itemView的position不是最后一个itemView，就在其底部绘制间隔
                        outRect.bottom = space;//通过矩形对象设置边距
                    }
                }
            });
        }
        adapter=new ModifiedListAdapter(this);
        // Refusing vertical scroll means the list never scrolls itself.
        RecyclerView.LayoutManager manager=new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvLit.setLayoutManager(manager);
        adapter.setContext(this);
        adapter.setList(data.getModjianwei());
        binding.rvLit.setAdapter(adapter);

    }

    private void getGameModified(){
        // The request starts only for a non-null, non-empty gameId.
        if (gameId != null && !"".equals(gameId)) {
            NetThread nt = new NetThread(handler);
            nt.start();
        }
    }

    private void getJsonData(String json){
        // A null or empty reply is dropped before it reaches GsonCodeUtil.
        if (json!=null&&!json.isEmpty()){
            GsonCodeUtil.getInstance().parseCode(json);
        }
    }

    /**
     * 过滤掉没有快捷按钮的数据
     * @param oldList
     * @return
     */
    private List<ModjianweiData> clearEmpty(final List<ModjianweiData>oldList){
        // Builds a new list and leaves oldList unchanged. Groups whose getData is null are
        // dropped. Each kept group is copied with its title and termtype, keeping only entries
        // whose getOptionQuickBtn maps, through ModOpreateBtnUtil.getBtnMsg, to a non-null,
        // non-empty label. A group of 3 entries where one maps to "" keeps 2. A group whose
        // entries all map to empty labels stays in with an empty list.
        List<ModjianweiData> newList=new ArrayList<>();
        for ( int i=0;i<oldList.size();i++){
            if (oldList.get(i).getData()!=null){
                ModjianweiData modjianweiData=new ModjianweiData();
                List<ModjianweiDetalData> data1 = new ArrayList<>();
                List<ModjianweiDetalData> list = oldList.get(i).getData();
                for (int j=0;j<list.size();j++){
                    String optionQuickBtn = ModOpreateBtnUtil.getInstance().getBtnMsg(list.get(j).getOptionQuickBtn());
                    if (optionQuickBtn==null||"".equals(optionQuickBtn))
                        continue;
                    data1.add(list.get(j));
                }
                modjianweiData.setTitle(oldList.get(i).getTitle());
                modjianweiData.setTermtype(oldList.get(i).getTermtype());
                modjianweiData.setData(data1);
                newList.add(modjianweiData);
            }
        }
        return newList;
    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive once the activity is finishing or destroyed are ignored.
            if (isFinishing()||isDestroyed()){
                return;
            }
            switch (msg.what){
                case 2:
                    String json = msg.getData().getString("json");
                    getJsonData(json);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }

}
