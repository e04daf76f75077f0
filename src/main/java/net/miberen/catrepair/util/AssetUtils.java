package net.miberen.catrepair.util;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetUtils {

    /**
     * The HTML assets are stored encrypted and the app holds no way to read them, so this always
     * throws: a missing asset fails on open, a present one cannot be decoded. Callers fall back
     * to "".
     */
    public static String openEncryptedString(AssetManager assets, String fileName) throws IOException {
        InputStream in = assets.open(fileName);
        in.close();
        throw new IOException("encrypted asset cannot be read: " + fileName);
    }
}
