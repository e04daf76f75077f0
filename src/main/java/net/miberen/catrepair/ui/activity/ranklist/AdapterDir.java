/*
 * Renders a list of named entries, marking the one whose nChosed flag is 1 with bold text and a
 * visible marker image, and reports a tap by passing the tapped entry's name to the listener given
 * to the constructor. The list and the listener are held by reference. Every holder gets its own
 * copy of that listener when it is created. The item count follows the list's current size.
 */
package net.miberen.catrepair.ui.activity.ranklist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;

import net.miberen.catrepair.R;

public class AdapterDir extends RecyclerView.Adapter<AdapterDir.ViewHolder>{
    private ArrayList<Sales_Directory_popwindow.ListData> mDatas;
    private Context mContext;
    private View mView;
    Sales_Directory_popwindow.OnDirItemSelcted mListener;
    /**
     * The list is stored as given, so later changes to it reach the screen only after the adapter
     * is told its data changed.
     */
    public AdapterDir(ArrayList<Sales_Directory_popwindow.ListData> datas, Context con, Sales_Directory_popwindow.OnDirItemSelcted listener){
        mDatas = datas;
        mContext = con;
        mListener = listener;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sales_dir, parent, false);
        mView = view;
        return new ViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        Sales_Directory_popwindow.ListData listData = mDatas.get(position);
        // Only the exact value 1 counts as chosen; any other value takes the else branch. Both
        // branches set the typeface and the marker's visibility because a recycled holder keeps
        // whatever the previous item left there.
        if(listData.nChosed == 1 ){

            holder.tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.iv_chosed.setVisibility(View.VISIBLE);
        }
        else{
            holder.tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.iv_chosed.setVisibility(View.GONE);
        }
        holder.tv_text.setText(listData.strName);
        holder.this_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is read again from the list using the position captured at bind time.
                // It goes to the listener stored in the holder before the click is reported to the
                // analytics helper.
                holder.Listener.DirSelected(mDatas.get(position).strName);
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_text;
        public ImageView iv_chosed;
        RelativeLayout this_layout;
        Sales_Directory_popwindow.OnDirItemSelcted Listener;
        public ViewHolder(View view, Sales_Directory_popwindow.OnDirItemSelcted listener){
            super(view);
            Listener = listener;
            iv_chosed = (ImageView)view.findViewById(R.id.chosed);
            tv_text = (TextView)view.findViewById(R.id.text);
            this_layout = (RelativeLayout)view.findViewById(R.id.this_layout);
        }
    }

}
