/*
 * Lazily created singleton that hands strings to MD5Utils.md5Encode; the holder class is
 * initialised only on the first getInstance call, which the JVM makes thread-safe.
 */
package net.miberen.catrepair.util;

import net.miberen.catrepair.tool.ai.helper.util.MD5Utils;

public class MD5Util {

    private MD5Util() {}

    public static MD5Util getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * MD5 of the UTF-8 bytes, as 32 lower-case hex digits.
     */
    public String getprivatekey(String str) {
        return MD5Utils.md5Encode(str);
    }

    private static final class InstanceHolder {
        static final MD5Util instance = new MD5Util();
    }
}
