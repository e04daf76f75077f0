/*
 * Holds a single string test that treats whitespace-only text as empty.
 */
package net.miberen.catrepair.push.jpush;

public class ExampleUtil {

    /**
     * null、空串或只有空白时为 true
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
