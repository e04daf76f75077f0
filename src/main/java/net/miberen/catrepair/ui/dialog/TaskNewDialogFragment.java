/*
 * Shows MissionData items in a vertical list inside a dialog and forwards each tapped item to the
 * registered OnItemClickListener. The context and list come in through the constructor and are
 * bound to a TaskListAdapter in initView. The close icon stops the fragment and dismisses it.
 */
package net.miberen.catrepair.ui.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.TaskListAdapter;
import net.miberen.catrepair.data.grade.MissionData;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.BaseDialogFragment;
import net.miberen.catrepair.view.OnDoubleClickListener;

/**
 * fragment任务界面
 */

public class TaskNewDialogFragment extends BaseDialogFragment {
    private ImageView left;
    private RecyclerView rv_list;

    private List<MissionData> list = new ArrayList<>();

    private TaskListAdapter adapter;

    private OnItemClickListener mListener;

    /**
     * Context from the constructor, used for the dp conversion, the adapter and the layout manager
     * instead of the fragment's own context.
     */
    private Context context;

    /**
     * Keeps the default empty list, so the dialog shows no items until a list is given through the
     * other constructor.
     */
    public TaskNewDialogFragment(Context context){
        this.context = context;
    }

    public TaskNewDialogFragment(Context context,List<MissionData> list){
        this.context = context;
        this.list = list;
    }

    @Override
    protected void attachView(){
    }



    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_tasknew;
    }

    @Override
    protected void initView(View view) {
        left = (ImageView)view.findViewById(R.id.left);
        left.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The handler's onNoDoubleClick calls onStop directly and then dismisses the
                // dialog.
                onStop();
                dismiss();
            }
        });
        rv_list = (RecyclerView)view.findViewById(R.id.rv_list);

        // The decoration is added only once and puts 9dp below every item, the last one included.
        if(rv_list.getItemDecorationCount()==0){
            rv_list.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(context,9);//item底部间隔
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.bottom = space;
                }

            });
        }
        adapter = new TaskListAdapter(context);
        adapter.setList(list);
        adapter.setClickListener(new TaskListAdapter.ClickListener() {
            @Override
            public void clickTask(MissionData data) {
                // Taps are dropped when no listener has been set.
                if(mListener!=null){
                    mListener.clickItem(data);
                }
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(adapter);

    }

    public interface OnItemClickListener {
        void clickItem(MissionData data);

        void onClosePopwindow();
    }
    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }
}
