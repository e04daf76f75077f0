package net.miberen.catrepair.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/**
 * 字符串压缩：gzip 后转成 Base64
 */
public class CompressStrUtil {

    private CompressStrUtil() {}

    public static CompressStrUtil getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The result goes into a URL query as it is (UtilURL.getErrorRepot), so it uses the URL-safe
     * Base64 alphabet on one line.
     */
    public String compress(String str) throws IOException {
        if (str == null || str.isEmpty()) {
            return str;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(str.getBytes(StandardCharsets.UTF_8));
        gzip.close();
        return Base64.encodeToString(out.toByteArray(), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    private static final class InstanceHolder {
        static final CompressStrUtil instance = new CompressStrUtil();
    }
}
