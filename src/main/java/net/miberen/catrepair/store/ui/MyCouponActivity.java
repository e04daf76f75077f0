/*
 * Shows the coupon list passed in under the "gamecoupon" extra, lets the user pick one coupon or
 * clear the choice, and reports the result back to the caller. The selection lives in the isSelect
 * flags of the shared GameCoupon objects. changeSelect and clearSelect rewrite those flags, then
 * hand the adapter a fresh list. The top-left button and the back path both return selectCouponId
 * and pos as "couponid" and "position" with result code 100.
 */
package net.miberen.catrepair.store.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.databinding.ActivityMycouponBinding;
import net.miberen.catrepair.store.adapter.CouponAdapter;
import net.miberen.catrepair.store.data.GameCoupon;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UIUtil;

public class MyCouponActivity extends AppCompatActivity {

    private List<GameCoupon> couponList = new ArrayList<>();
    private CouponAdapter adapter;
    /**
     * Null until a coupon is chosen; clearSelect sets it to the empty string, which onBackPressed
     * treats the same as null.
     */
    private String selectCouponId;
    /**
     * Starts at 0 and keeps its last value when a scan finds no flagged coupon.
     */
    private int pos;
    private ActivityMycouponBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivityMycouponBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // When the extra is absent this yields null, and each later use of couponList checks for
        // that.
        couponList = (ArrayList<GameCoupon>) getIntent().getSerializableExtra("gamecoupon");
        initView();
    }

    private void initView() {
        binding.left.setOnClickListener(v -> {
            if(couponList!=null){
                // The scan overwrites on each match, so if several coupons are flagged the last
                // one wins; with none flagged, selectCouponId and pos keep their earlier values.
                for(int i=0;i<couponList.size();i++){
                    if(couponList.get(i).isSelect()){
                        selectCouponId = couponList.get(i).getId();
                        pos=i;
                    }
                }
            }
            Intent intent = new Intent();
            intent.putExtra("couponid",selectCouponId);
            intent.putExtra("position",pos);
            setResult(100, intent);
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvList.setLayoutManager(layoutManager);
        // The guard stops a second spacing decoration from being stacked if this setup runs again
        // on the same RecyclerView.
        if(binding.rvList.getItemDecorationCount()==0){
            binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(MyCouponActivity.this,13);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Index of the last item. For example, 5 items give 4, so positions 0 to 3 get
                    // the 13dp bottom gap and the final row gets none.
                    int itemCount = state.getItemCount() - 1;
                    int itemPosition = parent.getChildLayoutPosition(view);
                    // Views that are being removed can report NO_POSITION; they get no offset.
                    if (itemPosition==RecyclerView.NO_POSITION){
                        return;
                    }
                    if (itemPosition != itemCount) {
                        outRect.bottom = space;
                    }
                }
            });
        }
        adapter = new CouponAdapter(this);
        adapter.setClickViewHolder(new CouponAdapter.ClickViewHolder() {
            @Override
            public void clickGetCoupon(GameCoupon gameCoupon,int position) {
                // Marks the tapped coupon, records its index and returns at once through
                // onBackPressed, so one tap both selects and closes.
                changeSelect(position);
                MyCouponActivity.this.pos=position;
                onBackPressed();
            }

            @Override
            public void clearSelet(int position) {
                // clearSelect leaves selectCouponId empty, so onBackPressed rescans, finds nothing
                // flagged and returns "" with the tapped position.
                clearSelect(position);
                MyCouponActivity.this.pos=position;
                onBackPressed();
            }
        });
        if(couponList!=null){
            adapter.setCouponList(couponList);
        }
        binding.rvList.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // True when the id is null or empty; only then are the item flags consulted to find the
        // choice.
        if((selectCouponId!=null&&"".equals(selectCouponId))||selectCouponId==null){
            if(couponList!=null){
                for(int i=0;i<couponList.size();i++){
                    if(couponList.get(i).isSelect()){
                        this.selectCouponId = couponList.get(i).getId();
                        pos=i;
                    }
                }
            }
        }
        Intent intent = new Intent();
        intent.putExtra("couponid",selectCouponId);
        intent.putExtra("position",pos);
        setResult(100, intent);
        super.onBackPressed();
    }

    public void changeSelect(int position){
        // The same GameCoupon objects are reused, so the flags also change inside couponList. For
        // example, position 2 of four coupons flags only index 2 and stores its id. A null
        // couponList leaves the adapter with an empty list.
        ArrayList<GameCoupon> list = new ArrayList<>();
        if(couponList!=null){
            for(int i=0;i<couponList.size();i++){
                GameCoupon coupon = couponList.get(i);
                if(position==i){
                    coupon.setSelect(true);
                    selectCouponId = couponList.get(position).getId();
                }else{
                    coupon.setSelect(false);
                }
                list.add(coupon);
            }
        }
        adapter.setCouponList(list);
        adapter.notifyDataSetChanged();
    }

    public void clearSelect(int position){
        ArrayList<GameCoupon> list = new ArrayList<>();
        if(couponList!=null){
            for(int i=0;i<couponList.size();i++){
                GameCoupon coupon = couponList.get(i);
                coupon.setSelect(false);
                list.add(coupon);
            }
        }
        selectCouponId="";
        adapter.setCouponList(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this,intent);
    }
}
