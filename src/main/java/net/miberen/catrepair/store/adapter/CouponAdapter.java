/*
 * Displays game coupons in a RecyclerView with a selection tick on each row. Each bind shows the
 * amount, title and end time, draws the tick from the coupon's select flag and routes row taps to
 * a ClickViewHolder: a selected coupon asks to be cleared, an unselected one asks to be chosen.
 * The list and the callback come in through setters, and the adapter keeps the list reference it
 * is given.
 */
package net.miberen.catrepair.store.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.store.data.GameCoupon;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {
    private List<GameCoupon> couponList = new ArrayList<>();
    private Context context;
    private ClickViewHolder clickViewHolder;

    public CouponAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Amounts containing a decimal point get the part from the point onward drawn at 14dp; for
        // "12.50", index is 2 and length 5, so ".50" is smaller while "12" keeps the layout's
        // size.
        if (couponList.get(position).getMoney().contains(".")) {
            int index = couponList.get(position).getMoney().indexOf(".");
            int length = couponList.get(position).getMoney().length();
            if (index <= length) {
                SpannableString spannableString = SpannableString.valueOf(couponList.get(position).getMoney());
                spannableString.setSpan(new AbsoluteSizeSpan(14, true), index, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_price.setText(spannableString);
                holder.tv_price.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            holder.tv_price.setText(couponList.get(position).getMoney());
        }
        holder.tv_msg.setText(couponList.get(position).getTitle());
        holder.tv_endTime.setText(couponList.get(position).getEndTime());
        // The tick is always shown and the get label hidden, resetting any visibility left on a
        // recycled holder.
        holder.iv_agree.setVisibility(View.VISIBLE);
        holder.tv_get.setVisibility(View.INVISIBLE);
        if (couponList.get(position).isSelect()) {
            holder.iv_agree.setImageResource(R.drawable.bg_login_agree_yes);
        } else {
            holder.iv_agree.setImageResource(R.drawable.bg_login_agree_no);
        }
        // The adapter never flips isSelect itself, so the callback has to update the data and
        // refresh the row for the tick to change.
        holder.itemView.setOnClickListener(v -> {
            if (couponList.get(position).isSelect()) {
                if (clickViewHolder != null) {
                    clickViewHolder.clearSelet(position);
                }
            } else {
                if (clickViewHolder != null) {
                    clickViewHolder.clickGetCoupon(couponList.get(position), position);
                }
            }
            // Reports the click to ThinkingData analytics whether or not a callback is set.
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            // payload为空仍然应该调用onBindViewHolder
            // 必须用super，否则会调用本来的onBindViewHolder(holder,position,payloads)无限循环
            super.onBindViewHolder(holder, position, payloads);
        } else {
            GameCoupon coupon = couponList.get(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list passed to setCouponList shows as zero rows instead of failing here.
        return couponList == null ? 0 : couponList.size();
    }

    /**
     * Does not notify the adapter, so callers refresh the RecyclerView after swapping the list.
     */
    public void setCouponList(List<GameCoupon> couponList) {
        this.couponList = couponList;
    }

    public void setClickViewHolder(ClickViewHolder clickViewHolder) {
        this.clickViewHolder = clickViewHolder;
    }

    /**
     * Looks each row view up once at creation so every bind reuses the same references.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_price, tv_msg, tv_endTime, tv_get;
        private ImageView iv_agree;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_msg = itemView.findViewById(R.id.tv_msg);
            tv_endTime = itemView.findViewById(R.id.tv_endTime);
            tv_get = itemView.findViewById(R.id.tv_get);
            iv_agree = itemView.findViewById(R.id.iv_agree);
        }
    }

    /**
     * Row tap callbacks: clearSelet gets the position of a selected row, clickGetCoupon the coupon
     * and position of an unselected one.
     */
    public interface ClickViewHolder {
        void clearSelet(int position);

        void clickGetCoupon(GameCoupon coupon, int position);
    }
}
