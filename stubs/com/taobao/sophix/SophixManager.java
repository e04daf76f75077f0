/* Stand-in for the Sophix hot-fix SDK (outside service, not served): there is no patch server, so a
 * query answers "no new patch" at once through the registered status listener. */
package com.taobao.sophix;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixManager {

    /** Status code of a query that found no new patch. */
    private static final int CODE_REQ_NOUPDATE = 6;

    private static final SophixManager INSTANCE = new SophixManager();

    private PatchLoadStatusListener patchLoadStatusStub;

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.patchLoadStatusStub = listener;
        return this;
    }

    public void queryAndLoadNewPatch() {
        PatchLoadStatusListener listener = patchLoadStatusStub;
        if (listener != null) {
            // Answers at once on the caller's thread; the SDK answers after asking its server.
            listener.onLoad(0, CODE_REQ_NOUPDATE, "no new patch", 0);
        }
    }
}
