/*
 * Checks a phone number string against PHONE after trimming surrounding spaces; null is rejected,
 * and the single instance is created lazily under the class lock.
 */
package net.miberen.catrepair.util;

import java.util.regex.Pattern;

/**
 * 手机号格式校验：11 位，1 开头，第二位 3-9
 */
public class PhoneVerifyUtil {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static PhoneVerifyUtil instance;

    private PhoneVerifyUtil() {
    }

    public static synchronized PhoneVerifyUtil getInstance() {
        if (instance == null) {
            instance = new PhoneVerifyUtil();
        }
        return instance;
    }

    public boolean verifyPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }
}
