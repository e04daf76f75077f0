/*
 * Lists exchange records in a dialog fragment. When initView runs, the records passed to the
 * constructor go to an ExchangeRecordsListAdapter in a vertical RecyclerView. The left image
 * closes the dialog. A "use" tap on a row is passed on to the OnItemClickListener set by the
 * caller, while plain row taps do nothing.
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
import net.miberen.catrepair.adapter.ExchangeRecordsListAdapter;
import net.miberen.catrepair.data.exchange.ExchangeRecordData;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.BaseDialogFragment;
import net.miberen.catrepair.view.OnDoubleClickListener;

public class ExchangeRecordsDialogFragment  extends BaseDialogFragment {
    private RecyclerView rv_list;
    private ExchangeRecordsListAdapter adapter;
    private OnItemClickListener mListener;
    private ImageView left;
    private List<ExchangeRecordData> list=new ArrayList<>();
    private Context context;

    public ExchangeRecordsDialogFragment(Context context, List<ExchangeRecordData> list){
        this.context=context;
        this.list=list;
    }

    @Override
    protected void initView(View view) {
        left =  view.findViewById(R.id.left);
        left.setOnClickListener(new OnDoubleClickListener() {//关闭
            @Override
            public void onNoDoubleClick(View v) {
                onStop();
                dismiss();
            }
        });
        rv_list=(RecyclerView) view.findViewById(R.id.rv_list);
        // Offsets from all decorations add up, so adding one only when none exists keeps the 9 dp
        // bottom gap under each row from doubling if initView runs again on the same RecyclerView.
        if(rv_list.getItemDecorationCount() == 0)
        {
            rv_list.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(context,9);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.bottom = space;
                }
            });
        }
        adapter=new ExchangeRecordsListAdapter();
        adapter.setClickListener(new ExchangeRecordsListAdapter.ClickListener() {
            @Override
            public void clickItem() {

            }

            @Override
            public void clickUse(ExchangeRecordData data) {
                // Only clickUse reaches the outer listener. Its clickItem and onClosePopwindow are
                // never called from this class, and with no listener set the tap does nothing.
                if(mListener!=null)mListener.clickUse(data);


            }
        });


        adapter.setList(list);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(adapter);

    }
    /**
     * Can be called before or after the view is built, because the adapter callback reads
     * mListener at click time.
     */
    public void setOnItemClickListener(ExchangeRecordsDialogFragment.OnItemClickListener listener) {
        this.mListener = listener;
    }
    @Override
    protected void attachView() {

    }

    @Override
    protected int getLayoutResId() {
        return  R.layout.dialog_exchangerecords;
    }

    public interface OnItemClickListener {
      void clickItem(String transactionid,String url);
      void clickUse(ExchangeRecordData data);
      void onClosePopwindow();
    }

}
