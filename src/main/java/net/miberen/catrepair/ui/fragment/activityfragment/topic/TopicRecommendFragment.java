/*
 * Shows a list of topics decoded from a JSON string passed in as an argument. It makes no request
 * of its own. onCreateView reads the arguments, sets up the list and adapter in initView, then
 * feeds the JSON to parseJson; myHandler sends a later what-1000 reply through the same parseJson.
 * The innear argument decides what a tap does: "2" passes the chosen topic to the parent
 * SquareTopicsDialogFragment, and any other value opens TopicInnerActivity for it.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.topic;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renlaria.fragmentation.SupportFragment;

import net.miberen.catrepair.adapter.TopicRecommendAdapter;
import net.miberen.catrepair.data.topic.TopicRecommendListData;
import net.miberen.catrepair.databinding.FragmentTopicrecommendBinding;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.TopicInnerActivity;
import net.miberen.catrepair.ui.dialog.SquareTopicsDialogFragment;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UIUtil;

public class TopicRecommendFragment extends SupportFragment {
    private FragmentTopicrecommendBinding binding;

    private static final String ARG_TYPE="arg_type";
    private static final String ARG_JSON="arg_json";
    private static final String ARG_INNEAR="arg_innear";

    private String type="1";
    private String json="";
    private String innear = "1";
    private TopicRecommendAdapter adapter;

    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            String json;
            switch (msg.what) {
                case 0:
                    json = msg.getData().getString("json");
                    break;
                case 1000:
                    json = msg.getData().getString("json");
                    parseJson(json);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Packs type, the topic JSON and the innear mode into arguments that onCreateView reads back.
     */
    public static TopicRecommendFragment newInstance(String type,String json,String innear) {
        Bundle args = new Bundle();
        TopicRecommendFragment fragment = new TopicRecommendFragment();
        args.putString(ARG_TYPE,type);
        args.putString(ARG_JSON,json);
        args.putString(ARG_INNEAR,innear);
        fragment.setArguments(args);
        return fragment;
    }

    public TopicRecommendFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentTopicrecommendBinding.inflate(inflater, container, false);
        type= getArguments().getString(ARG_TYPE);
        // The list is filled from this JSON argument, not from a network request.
        json= getArguments().getString(ARG_JSON);
        innear= getArguments().getString(ARG_INNEAR);

        initView();

        parseJson(json);

        return binding.getRoot();
    }

    private void initView() {
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(RecyclerView.VERTICAL);
        binding.brvTopicList.setItemViewCacheSize(20);
        binding.brvTopicList.setDrawingCacheEnabled(true);
        binding.brvTopicList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvTopicList.setLayoutManager(lm);
        // Guards against adding a second spacing decoration to the same list.
        if(binding.brvTopicList.getItemDecorationCount() == 0)
            binding.brvTopicList.addItemDecoration(new RecyclerView.ItemDecoration() {
                // 26 dp is converted to pixels once, when the decoration is created.
                final int space = UIUtil.dip2px(getContext(), 26);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // 除最后一项外都设底部间距
                    int allcount  = state.getItemCount()-1;
                    // Example: 5 items give allcount 4, so positions 0 to 3 get the 26 dp gap
                    // below them and the last gets none. Views with no layout position are left
                    // alone.
                    int index = parent.getChildLayoutPosition(view);
                    if(index == RecyclerView.NO_POSITION)   return;

                    if(index!=allcount) {
                        outRect.bottom = space;
                    }
                }
            });

        adapter = new TopicRecommendAdapter();

        adapter.setClickListener(new TopicRecommendAdapter.ClickListener() {
            @Override
            public void ClickItem(String id,String name,String json) {
                if("1".equals(innear)){//进入话题详情页
                    Intent intent = new Intent(getContext(), TopicInnerActivity.class);
                    intent.putExtra("arg_id", id);
                    startActivity(intent);
                }else if ("2".equals(innear)){
                    try {//选择话题进入发动态页
                        // The cast throws when the parent is another fragment type; the empty
                        // catch swallows that, and the tap only sends the analytics event.
                        SquareTopicsDialogFragment SquareTopicsDialogFragment = ((SquareTopicsDialogFragment) getParentFragment());
                        if (null != SquareTopicsDialogFragment) {
                            SquareTopicsDialogFragment.clickTopic(id, name, json);
                        }
                    } catch (Exception e) {

                    }
                }else {
                    Intent intent = new Intent(getContext(), TopicInnerActivity.class);
                    intent.putExtra("arg_id", id);
                    startActivity(intent);
                }
                // Sent for every tap, whatever innear is.
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("topics","话题详情",name);
            }
        });

        binding.brvTopicList.setAdapter(adapter);
    }

    private void parseJson(String json){
        if(json == null || "".equals(json)){

        }else {
            // Invalid JSON, like null or empty input, leaves the list unchanged.
            if(GsonCodeUtil.getInstance().isJSONValid(json)){
                Gson gson = new Gson();
                // The JSON is read directly as a DataDTO, not as a whole TopicRecommendListData.
                TopicRecommendListData.DataDTO dataDTO = gson.fromJson(json,TopicRecommendListData.DataDTO.class);
                if(dataDTO !=null && dataDTO.getData() !=null){
                    adapter.setDataList(dataDTO.getData());
                    // The DTO's type is passed to the adapter as a string before the redraw.
                    adapter.setType(dataDTO.getType()+"");
                    adapter.notifyDataSetChanged();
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
