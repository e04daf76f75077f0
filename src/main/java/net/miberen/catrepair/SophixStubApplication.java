/*
 * Forwards the SDK's patch-load callbacks to whatever listener the static field holds when each
 * callback arrives. The stub is registered once, in the static initializer. Setting or replacing
 * the field later needs no new registration, and a callback that finds the field null is dropped.
 */
package net.miberen.catrepair;

import android.app.Application;

import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 * Holder for the hot-patch SDK: patch load results are handed to the listener that
 * SophixUpdateUtil stores in patchLoadStatusListener.
 */
public class SophixStubApplication extends Application {

    /**
     * Public and static: any code may set or clear it, and the latest value wins.
     */
    public static PatchLoadStatusListener patchLoadStatusListener;

    static {
        // Registered when the class is first used, which is when SophixUpdateUtil sets the field
        // just before its query.
        SophixManager.getInstance().setPatchLoadStatusStub(new PatchLoadStatusListener() {
            @Override
            public void onLoad(int mode, int code, String info, int handlePatchVersion) {
                // Read once into a local so that clearing the field between the null check and the
                // call cannot cause a NullPointerException.
                PatchLoadStatusListener listener = patchLoadStatusListener;
                if (listener != null) {
                    listener.onLoad(mode, code, info, handlePatchVersion);
                }
            }
        });
    }
}
