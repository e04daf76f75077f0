/*
 * Outer wrapper: with GameCouponData, coupon lists sit at JSON path coupon, then coupon, then a
 * string key.
 */
package net.miberen.catrepair.store.data;

import com.google.gson.annotations.JsonAdapter;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class GameCouponAllData {
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private GameCouponData coupon;

    public GameCouponData getCoupon() {
        return coupon;
    }

    public void setCoupon(GameCouponData coupon) {
        this.coupon = coupon;
    }
}
