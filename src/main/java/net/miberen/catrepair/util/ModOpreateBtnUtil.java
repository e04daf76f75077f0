/*
 * Turns a comma-separated list of numeric key codes into a readable shortcut label, such as
 * "'Ctrl'+A" for "17,65". getBtnMsg splits the input and joins with '+' the name that getMsg
 * returns for each code. getMsg is a fixed table and maps any code it lacks to an empty string.
 * The lazily created shared instance holds no state.
 */
package net.miberen.catrepair.util;

public class ModOpreateBtnUtil {
    private ModOpreateBtnUtil() {}

    private static ModOpreateBtnUtil instance;

    /**
     * The inner null test stops a thread that waited on the lock from creating a second instance
     * after another thread already did.
     */
    public static ModOpreateBtnUtil getInstance() {
        if (instance == null) {
            synchronized (ModOpreateBtnUtil.class) {
                if (instance == null) {
                    instance = new ModOpreateBtnUtil();
                }
            }
        }
        return instance;
    }


    /**
     * Null or empty input yields an empty string. Input without a comma is looked up whole, and
     * codes are matched exactly with no trimming, so "65" gives "A" and "65 " gives "".
     */
    public String getBtnMsg(String keys) {
        if (keys == null || "".equals(keys))
            return "";
        String result = "";
        if (keys.contains(",")) {
            // split drops trailing empty pieces, so "17,65," still gives "'Ctrl'+A". Because the
            // loop tests whether result is empty, not its position, unknown leading codes are
            // skipped without a '+': "999,65" gives "A". An unknown later code still adds a
            // separator, so "65,999" gives "A+".
            String[] keyList = keys.split(",");
            for (String key : keyList) {
                if ("".equals(result))
                    result = getMsg(key);
                else
                    result += "+" + getMsg(key);
            }
        } else {
            result = getMsg(keys);
        }
        return result;
    }

    /**
     * Matches the decimal code string exactly against the table. 48-57 and 65-90 map to the digit
     * and letter characters, 96-111 except 108 map to numeric-pad names, and 112-123 map to
     * F1-F12. The Ctrl name is returned wrapped in single quotes. Any code without a case,
     * including "", falls through to an empty string.
     */
    private String getMsg(String key) {
        switch (key) {
            case "8":
                return "BackSpace";
            case "9":
                return "Tab";
            case "13":
                return "Enter";
            case "16":
                return "Shift";
            case "17":
                return "'Ctrl'";
            case "18":
                return "Alt";
            case "19":
                return "Pause";
            case "20":
                return "CapesLock";
            case "27":
                return "Esc";
            case "32":
                return "SpaceBar";
            case "33":
                return "PageUp";
            case "34":
                return "Pagedown";
            case "35":
                return "End";
            case "36":
                return "Home";
            case "37":
                return "Left";
            case "38":
                return "Up";
            case "39":
                return "Right";
            case "40":
                return "Down";
            case "45":
                return "Insert";
            case "46":
                return "Delete";
            case "48":
                return "0";
            case "49":
                return "1";
            case "50":
                return "2";
            case "51":
                return "3";
            case "52":
                return "4";
            case "53":
                return "5";
            case "54":
                return "6";
            case "55":
                return "7";
            case "56":
                return "8";
            case "57":
                return "9";
            case "65":
                return "A";
            case "66":
                return "B";
            case "67":
                return "C";
            case "68":
                return "D";
            case "69":
                return "E";
            case "70":
                return "F";
            case "71":
                return "G";
            case "72":
                return "H";
            case "73":
                return "I";
            case "74":
                return "J";
            case "75":
                return "K";
            case "76":
                return "L";
            case "77":
                return "M";
            case "78":
                return "N";
            case "79":
                return "O";
            case "80":
                return "P";
            case "81":
                return "Q";
            case "82":
                return "R";
            case "83":
                return "S";
            case "84":
                return "T";
            case "85":
                return "U";
            case "86":
                return "V";
            case "87":
                return "W";
            case "88":
                return "X";
            case "89":
                return "Y";
            case "90":
                return "Z";
            case "91":
                return "LWinKey";
            case "92":
                return "RWinKey";
            case "93":
                return "AppsKey";
            case "96":
                return "Num0";
            case "97":
                return "Num1";
            case "98":
                return "Num2";
            case "99":
                return "Num3";
            case "100":
                return "Num4";
            case "101":
                return "Num5";
            case "102":
                return "Num6";
            case "103":
                return "Num7";
            case "104":
                return "Num8";
            case "105":
                return "Num9";
            case "106":
                return "Num*";
            case "107":
                return "Num+";
            case "109":
                return "Num-";
            case "110":
                return "Num.";
            case "111":
                return "Num/";
            case "112":
                return "F1";
            case "113":
                return "F2";
            case "114":
                return "F3";
            case "115":
                return "F4";
            case "116":
                return "F5";
            case "117":
                return "F6";
            case "118":
                return "F7";
            case "119":
                return "F8";
            case "120":
                return "F9";
            case "121":
                return "F10";
            case "122":
                return "F11";
            case "123":
                return "F12";
            case "144":
                return "NumLock";
            case "145":
                return "ScrollLock";
            case "186":
                return ";";
            case "187":
                return "=";
            case "188":
                return ",";
            case "189":
                return "-";
            case "190":
                return ".";
            case "191":
                return "/";
            case "192":
                return "`";
            case "219":
                return "[";
            case "220":
                return "\\";
            case "221":
                return "]";
            case "222":
                return "'";
        }
        return "";
    }
}
