package net.miberen.catrepair.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * 返回数据的检查：顶层 code、是否为 JSON 对象 / 数组
 */
public class GsonCodeUtil {

    private GsonCodeUtil() {}

    public static GsonCodeUtil getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Reads the top-level "code" as an int (a number or a numeric string). Anything else, such
     * as an empty or non-object reply or a missing code, gives -1.
     */
    public int parseCode(String json) {
        JsonElement root = parse(json);
        if (root != null && root.isJsonObject()) {
            JsonElement code = root.getAsJsonObject().get("code");
            if (code != null && code.isJsonPrimitive()) {
                try {
                    return code.getAsInt();
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * 是否为一个 JSON 对象
     */
    public boolean isJSONValid(String json) {
        JsonElement root = parse(json);
        return root != null && root.isJsonObject();
    }

    /**
     * 是否为一个 JSON 数组
     */
    public boolean isJSONValidArr(String json) {
        JsonElement root = parse(json);
        return root != null && root.isJsonArray();
    }

    private JsonElement parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            return JsonParser.parseString(json);
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static final class InstanceHolder {
        static final GsonCodeUtil instance = new GsonCodeUtil();
    }
}
