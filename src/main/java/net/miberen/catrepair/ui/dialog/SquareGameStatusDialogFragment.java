/*
 * Shows a dialog with a fixed vertical list of four game statuses and reports the one the user
 * picks. initView builds the entries locally, each with a numeric status code and a label, and
 * hands them to ClockInStatusAdapter. Tapping an entry passes its code and label to the
 * OnItemClickListener, if one is registered, and then closes the dialog. The close icon dismisses
 * the dialog without notifying the listener.
 */
package net.miberen.catrepair.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.clockin.ClockInStatusAdapter;
import net.miberen.catrepair.data.clockin.ClockInGameStatusData;
import net.miberen.catrepair.view.BaseDialogFragment;

public class SquareGameStatusDialogFragment extends BaseDialogFragment {
    /**
     * Set only by the Activity constructor and used as the context for the list's layout manager,
     * so it stays null when the no-argument constructor is used.
     */
    private Context mcontext;
    private RecyclerView recyclerView;
    private ImageView iv_close;
    public SquareGameStatusDialogFragment(){
    }
    public SquareGameStatusDialogFragment(Activity context){
        mcontext =context;
    }
    private ClockInStatusAdapter adapter;
    @Override
    protected int getLayoutResId() {
        return R.layout.adapter_gamestatuspopwindow;
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.rv_list);
        iv_close = view.findViewById(R.id.iv_close);
        // Calls onStop before dismiss, then reports the click to the ThinkingData auto-tracker.
        iv_close.setOnClickListener((v) -> {
                onStop();
                dismiss();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mcontext);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The list shows entries in insertion order, not by status code, so rows appear with codes
        // 2, 1, 3, 4 from top to bottom.
        ClockInGameStatusData pass = new ClockInGameStatusData();
        ClockInGameStatusData playing = new ClockInGameStatusData();
        ClockInGameStatusData comple = new ClockInGameStatusData();
        ClockInGameStatusData abandon = new ClockInGameStatusData();
        pass.setStatus(2);
        pass.setName("已通关");
        playing.setStatus(1);
        playing.setName("正在玩");
        comple.setStatus(3);
        comple.setName("全成就");
        abandon.setStatus(4);
        abandon.setName("已放弃");

        List<ClockInGameStatusData> list = new ArrayList<>();
        list.add(pass);
        list.add(playing);
        list.add(comple);
        list.add(abandon);
        adapter = new ClockInStatusAdapter();
        adapter.setList(list);
        // A null item is ignored entirely. A non-null item always dismisses the dialog, and the
        // listener is told first only when one is set.
        adapter.setClickListener((item) -> {
            if (item!=null){
                if(mListener!=null){
                    mListener.onClickOKPop(item.getStatus(),item.getName());
                }
                dismiss();
            }
        });

        recyclerView.setAdapter(adapter);
    }
    private OnItemClickListener mListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onClickOKPop(int status , String str);
        void onClosePopwindow();
    }

    @Override
    protected void attachView() {

    }
}
