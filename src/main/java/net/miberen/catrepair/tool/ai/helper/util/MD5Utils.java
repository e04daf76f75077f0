/*
 * Turns a string into the 32-character lowercase hex form of its MD5 digest. Two variants are
 * provided, and they differ in the charset used.
 */
package net.miberen.catrepair.tool.ai.helper.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    public static String stringToMD5(String str) {
        byte[] digest;
        try {
            MessageDigest digester = MessageDigest.getInstance("md5");
            // Uses the platform default charset, so non-ASCII input can hash differently here than
            // in md5Encode, which always uses UTF-8.
            digest = digester.digest(str.getBytes());
        } catch (NoSuchAlgorithmException ex) {
            throw new RuntimeException("没有这个md5算法！");
        }
        // BigInteger drops leading zero digits, so the loop pads the result back to 32. A digest
        // whose first byte is 0x0A gives 31 digits, and one zero is added.
        String hexStr = new BigInteger(1, digest).toString(16);
        int d = 32 - hexStr.length();
        for (int i = 0; i < d; i++) {
            hexStr = "0" + hexStr;
        }
        return hexStr;
    }

    public static String md5Encode(String input) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] digest = messageDigest.digest(input.getBytes(StandardCharsets.UTF_8));

            StringBuilder hexString = new StringBuilder(2 * digest.length);
            for (byte b : digest) {
                // Writing two digits per byte keeps leading zeros, so no padding step is needed.
                hexString.append(String.format("%02x", b & 0xFF));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("MD5 algorithm not available", e);
        }
    }

}
