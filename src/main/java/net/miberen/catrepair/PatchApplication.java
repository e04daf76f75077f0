/*
 * Alternate host Application built on TinkerApplication that delegates to App by its class name.
 * Once the base context is attached, it logs the class of the active class loader.
 */
package net.miberen.catrepair;

import android.content.Context;
import android.util.Log;

import com.fenvivel.patchtinker.tinker.TinkerApplication;

/**
 * 热修复入口 Application，实际的应用逻辑由 App 代理
 */
public class PatchApplication extends TinkerApplication {
    public static final String TAG = "PatchApplication";


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Log.d(TAG, "attachBaseContext: " + getClassLoader().getClass());
    }

    @Override
    public String getApplicationLikeClassName() {
        return "net.miberen.catrepair.App";
    }
}
