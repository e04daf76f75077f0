/*
 * Shows a dialog where the user types a topic name and picks a topic type from a horizontal list,
 * then sends both to the server and reports the result to the caller. The caller supplies the type
 * list through setTopicTypeDataList and a Listener through setListener before the view is built.
 * initView hands the list to a TopicTypeAdapter, and item clicks update the selection flags and
 * the chosen type. Submitting validates the input and starts a NetThread with myHandler, which
 * passes the reply to getJson; on code 200 it notifies the listener and closes the dialog,
 * otherwise it shows the server message.
 */
package net.miberen.catrepair.ui.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.TopicTypeAdapter;
import net.miberen.catrepair.data.topic.TopicAddData;
import net.miberen.catrepair.data.topic.TopicTypeData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.BaseDialogFragment;

/**
 * 论坛创建话题fragment
 */

public class SquareTopicAddDialogFragment extends BaseDialogFragment {
    private LinearLayout ll_close;
    private EditText ed_input;
    private RecyclerView rv_topicType;
    private TextView tv_submit;

    private Listener listener;

    /**
     * Holds the filtered types; the same list is given to the adapter and is changed in place by
     * clearState when the selection moves.
     */
    private List<TopicTypeData> topicTypeDataList = new ArrayList<>();
    private TopicTypeAdapter adapter;

    /**
     * Kept by addTopic so getJson can pass the submitted name to the listener once the reply
     * arrives.
     */
    private String topicName;

    /**
     * -1 means no type has been picked; submit refuses to send until an item click sets it to that
     * item's type.
     */
    private int topicType = -1;

    @Override
    protected void attachView() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.adapter_topicsadd_popwindow;
    }

    @Override
    protected void initView(View view) {
        ll_close = (LinearLayout)view.findViewById(R.id.ll_close);
        ed_input = (EditText)view.findViewById(R.id.ed_input);
        rv_topicType = (RecyclerView)view.findViewById(R.id.rv_topicType);
        tv_submit = (TextView)view.findViewById(R.id.tv_submit);

        ll_close.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Adds the spacing decoration only when none exists, so running initView again on the same
        // RecyclerView does not stack offsets.
        if(rv_topicType.getItemDecorationCount()==0){
            rv_topicType.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int left = UIUtil.dip2px(getContext(),15);//第一个Item左边的间隔
                final int right = UIUtil.dip2px(getContext(),11);//横向间隔

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int itemPosition = parent.getChildLayoutPosition(view);
                    if (itemPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Only the first item gets the left inset while every item gets the right gap;
                    // three items lay out as 15dp, item, 11dp, item, 11dp, item, 11dp.
                    if(itemPosition == 0){
                        outRect.left = left;
                    }
                    outRect.right = right;
                }

            });

        }

        if(topicTypeDataList!=null){
            adapter = new TopicTypeAdapter(getContext());
            adapter.setTopicTypeDataList(topicTypeDataList);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_topicType.setLayoutManager(manager);
            adapter.setClickListener(new TopicTypeAdapter.ClickListener() {
                @Override
                public void clickItem(TopicTypeData data, int position) {
                    // Both the selection flags and topicType come from the same tapped item, so
                    // the highlighted type is the one that is submitted.
                    clearState(position);
                    topicType = data.getType();
                }
            });
            rv_topicType.setAdapter(adapter);

        }

        tv_submit.setOnClickListener(v -> {
            String s = ed_input.getText().toString();
            // The name is checked before the type, so an empty name with no type shows only the
            // name prompt; the click is tracked in every branch.
            if(s==null||"".equals(s)){
               GlobalToast.showToast("请输入话题名称");
            }else if(topicType==-1){
                GlobalToast.showToast("请选择话题类型");
            }else {
                addTopic(s,topicType);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // After 100 ms, focuses the input and asks the input method to show the keyboard; if no
        // InputMethodManager is returned, only the focus is set.
        ed_input.postDelayed(new Runnable() {
            @Override
            public void run() {
                ed_input.requestFocus();
                InputMethodManager imm= (InputMethodManager) getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm!=null){
                    imm.showSoftInput(ed_input, 0);
                }
            }
        },100);

    }

    /**
     * 设置话题列表
     * @param list 列表
     */
    public void setTopicTypeDataList(List<TopicTypeData> list){
        // Builds a new list without items of type 0 or 7, so types [0, 3, 7, 5] keep [3, 5]; list
        // must not be null, and this must run before initView because initView hands the field to
        // the adapter.
        List<TopicTypeData> topicTypeDataList = new ArrayList<>();
        for(int i=0;i<list.size();i++){
            if(list.get(i).getType()==0||list.get(i).getType()==7){
                
            }else{
                topicTypeDataList.add(list.get(i));
            }
        }
        this.topicTypeDataList = topicTypeDataList;
    }

    private void addTopic(String name, int type){
        topicName = name;
        // The first argument, 5, is the same value myHandler's switch answers by parsing the json
        // reply; the token comes from the stored user info.
        NetThread thread = new NetThread(myHandler);
        thread.addTopic(5,topicName,type, DataHelper.getInstance().getUserinfo().getToken());
        thread.start();
    }



    private void getJson(String json){
        // A null, empty or invalid JSON reply is dropped with no message, and the dialog stays
        // open.
        if(json!=null&&!"".equals(json)&& GsonCodeUtil.getInstance().isJSONValid(json)){
            Gson gson = new Gson();
            TopicAddData data = gson.fromJson(json, TopicAddData.class);
            if(data.getCode()==200){
                if(listener!=null){
                    // The type is passed as its decimal string, so type 3 becomes "3".
                    listener.submitTopic(data.getData(),topicName,topicType+"");
                }
                dismiss();
            }else {
                GlobalToast.showToast(data.getMsg());
            }
        }
    }

    private void clearState(int position){
        // Marks only the tapped position; position 1 of four items gives false, true, false,
        // false, and then the whole adapter is refreshed.
        int size = topicTypeDataList.size();
        for(int i=0;i<size;i++){
            if(i==position){
                topicTypeDataList.get(i).setSelect(true);
            }else {
                topicTypeDataList.get(i).setSelect(false);
            }
        }
        if(adapter!=null){
            adapter.setTopicTypeDataList(topicTypeDataList);
            adapter.notifyDataSetChanged();
        }
    }

    public interface Listener{
        void submitTopic(String data, String topicTitle, String typeId);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Replies that arrive after the host activity is gone or finishing are ignored, so no
            // toast or dismiss runs on it.
            if(getActivity()==null||getActivity().isFinishing()||getActivity().isDestroyed()){
                return;
            }

            switch (msg.what) {
                // Case 0 shows the bundle's "json" string as a short toast instead of parsing it.
                case 0: {
                    GlobalToast.showToastShort(msg.getData().getString("json"));
                    break;
                }
                case 5: {
                    String json = msg.getData().getString("json");
                    getJson(json);
                    break;
                }
                default:break;
            }
            super.handleMessage(msg);
        }
    };
}
