/* Stand-in for the Sophix hot-fix SDK (outside service, not served): the callback that reports the
 * outcome of a patch query. */
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
