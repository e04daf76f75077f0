/*
 * Builds a bottom-anchored popup whose inflated layout holds three vertical lists, plus a close
 * icon. The constructor splits the caller's entries into three lists by their nType value, binds
 * each list to its RecyclerView through one shared item callback, and then creates the PopupWindow
 * at 90% of the screen height. When an adapter reports a selection through that callback, the
 * string goes to the caller's OnDirSelctedListener and the popup closes. Nothing is shown until
 * showAsDropDown is called on the constructed object.
 */
package net.miberen.catrepair.ui.activity.ranklist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;

import net.miberen.catrepair.R;

public class Sales_Directory_popwindow implements PopupWindow.OnDismissListener{
    private Context mContext;
    private PopupWindow popupWindow;
    /**
     * The caller's list is kept by reference and read only once, by AnalsysData, during
     * construction.
     */
    private ArrayList<ListData> mData;
    /**
     * Filled by AnalsysData and handed to the adapters, so the adapters hold these same list
     * objects.
     */
    private ArrayList<ListData> mPc_Data = new ArrayList<>();
    private ArrayList<ListData> mZj_Data = new ArrayList<>();
    private ArrayList<ListData> mPhone_Data = new ArrayList<>();
    private View preantView;
    private OnDirSelctedListener mListener;
    private View view;
    private AdapterDir pcAdapter=null;
    private AdapterDir zjAdapter=null;
    private AdapterDir phoneAdapter=null;
    private RecyclerView pc_RecyclerView;
    private RecyclerView zj_RecyclerView;
    private RecyclerView phone_RecyclerView;
    private OnDirItemSelcted mItemListener;
    private ImageView iv_close_dir;
    public Sales_Directory_popwindow(Context context, ArrayList<ListData> Datas, OnDirSelctedListener listener){
        mListener=listener;
        mContext = context;
        mData = Datas;
        view = LayoutInflater.from(context).inflate(R.layout.popwindow_sales,null);
        // This must exist before initAdapter runs, because every adapter receives it. It can use
        // popupWindow, which is assigned further down, because it only runs on a selection after
        // construction has finished.
        mItemListener = new OnDirItemSelcted() {
            @Override
            public void DirSelected(String str) {
                mListener.DirSelected(str);
                popupWindow.dismiss();
            }
        };

        iv_close_dir = (ImageView)view.findViewById(R.id.close_dir);
        iv_close_dir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported to the tracking helper after the popup is dismissed.
                popupWindow.dismiss();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        // This has to run before the adapters are built so that they receive filled lists rather
        // than empty ones.
        AnalsysData();

        pc_RecyclerView = (RecyclerView) view.findViewById(R.id.pc_recyvlerview);
        zj_RecyclerView = (RecyclerView) view.findViewById(R.id.zj_recyvlerview);
        phone_RecyclerView= (RecyclerView) view.findViewById(R.id.phone_recyvlerview);
        initAdapter(pc_RecyclerView, pcAdapter, mPc_Data);
        initAdapter(zj_RecyclerView, zjAdapter, mZj_Data);
        initAdapter(phone_RecyclerView, phoneAdapter, mPhone_Data);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int h = mContext.getResources().getDisplayMetrics().heightPixels;
        // This replaces the WRAP_CONTENT height given above. For example, a 2400 px tall display
        // gives Math.round(2160.0f) = 2160 px.
        popupWindow.setHeight(Math.round(h * 0.9f));
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The listener is this object, whose onDismiss does nothing.
        popupWindow.setOnDismissListener(this);
    }

    /**
     * Builds an adapter and a vertical LinearLayoutManager for the view, but only when the adapter
     * argument is null. All three adapters share mItemListener.
     */
    private void initAdapter(RecyclerView recyclerView,AdapterDir adapter,ArrayList<ListData> datas)
    {
        if(adapter == null)
        {
            adapter = new AdapterDir(datas, mContext, mItemListener);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            recyclerView.setLayoutManager(linearLayoutManager);

            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Routes each entry by nType: 1 goes to mPc_Data, 2 to mZj_Data, and 3 to mPhone_Data, while
     * any other value is dropped. For example, types [1, 3, 5, 1] give pc two entries, phone one
     * entry and zj none.
     */
    private void AnalsysData()
    {
        mPc_Data.clear();
        mZj_Data.clear();
        mPc_Data.clear();

        for(int i=0;i<mData.size();i++)
        {
            switch(mData.get(i).nType)
            {
                case 1:
                {
                    mPc_Data.add(mData.get(i));
                    break;
                }
                case 2:
                {
                    mZj_Data.add(mData.get(i));
                    break;
                }
                case 3:
                {
                    mPhone_Data.add(mData.get(i));
                    break;
                }
            }
        }
    }

    /**
     * Despite its name, this shows the popup at the bottom of the window that holds parent, with
     * zero offsets, rather than under parent. Being focusable and outside-touchable lets a touch
     * outside the popup close it.
     */
    public void showAsDropDown(View parent)
    {
        preantView = parent;
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        if(Build.VERSION.SDK_INT!=Build.VERSION_CODES.N) popupWindow.update();
        popupWindow.showAtLocation(preantView, Gravity.BOTTOM, 0,0);
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Only DirSelected is called from this class. share is never invoked here.
     */
    public interface OnDirSelctedListener{
        public void DirSelected(String str);
        public void share();
    }

    public interface OnDirItemSelcted{
        public void DirSelected(String str);
    }

    /**
     * Only nType is read in this class. It decides which of the three lists an entry joins.
     */
    public static class ListData
    {
        String strName;
        int nType;
        int nChosed;

    }
}
