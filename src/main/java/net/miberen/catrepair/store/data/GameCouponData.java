/*
 * Maps each string key to its list of GameCoupon objects, read from the inner "coupon" object;
 * Gson binds the map through an ErrorHandleAdapterFactory adapter.
 */
package net.miberen.catrepair.store.data;

import com.google.gson.annotations.JsonAdapter;

import java.util.List;
import java.util.Map;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class GameCouponData {
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private Map<String, List<GameCoupon>> coupon;

    public Map<String, List<GameCoupon>> getCoupon() {
        return coupon;
    }

    public void setCoupon(Map<String, List<GameCoupon>> coupon) {
        this.coupon = coupon;
    }
}
