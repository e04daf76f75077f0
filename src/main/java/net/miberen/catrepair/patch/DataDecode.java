/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS7 padding, passing ciphertext around
 * as Base64 text. Both methods build the key and IV from the default-charset bytes of the given
 * strings, so the key must come to 16, 24 or 32 bytes and the IV to exactly 16. The two public
 * static fields are 16-character strings of that shape.
 */
package net.miberen.catrepair.patch;

import android.util.Base64;

import java.security.AlgorithmParameters;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DataDecode {

    public static String g_str_config_iv = "YOUR_AES_IV_HERE";
    public static String g_str_config_password = "YOUR_AES_KEY_16B";

    /**
     * Reverses fn_AES_encode: Base64 text goes in, and the decrypted bytes come back as a
     * default-charset String. Any failure, such as bad Base64, a wrong key length or bad padding,
     * is swallowed and returns an empty string.
     */
    public static String fn_AES_decode(String aesData, String aesKey, String aesIv) {
        String strResult = "";
        try {
            byte[] byteMi = Base64.decode(aesData, Base64.DEFAULT);

            SecretKeySpec skeySpec = new SecretKeySpec(aesKey.getBytes(), "AES");
            AlgorithmParameters params = AlgorithmParameters.getInstance("AES");
            params.init(new IvParameterSpec(aesIv.getBytes()));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, params);// 初始化

            byte[] decryptedData = cipher.doFinal(byteMi);
            strResult = new String(decryptedData);
        } catch (Exception localException) {
        }
        return strResult;

    }

    /**
     * Returns the ciphertext Base64-encoded with the DEFAULT flag, which wraps lines at 76
     * characters and adds a trailing newline. On failure it prints the stack trace and returns an
     * empty string.
     */
    public static String fn_AES_encode(String aesData, String aesKey, String aesIv) {
        String strResult = "";
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(aesKey.getBytes(), "AES");
            AlgorithmParameters params = AlgorithmParameters.getInstance("AES");
            params.init(new IvParameterSpec(aesIv.getBytes()));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, params);// 初始化

            byte[] decryptedData = cipher.doFinal(aesData.getBytes());
            strResult = new String(Base64.encode(decryptedData, Base64.DEFAULT));
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return strResult;

    }
}
