/*
 * A read-only holder for one patch entry. It has only getters, so its fields get values only by
 * reflection; patchVersion is an int while apkVersion stays text.
 */
package net.miberen.catrepair.patch;

/**
 * One entry of the patch config (PatchBean.patchInfoList): the patch at patchUrl applies to the
 * apk version apkVersion and carries patchVersion.
 */
public class PatchInfo {

    private String apkVersion;
    private int patchVersion;
    private String patchUrl;

    public String getApkVersion() {
        return apkVersion;
    }

    public int getPatchVersion() {
        return patchVersion;
    }

    public String getPatchUrl() {
        return patchUrl;
    }
}
