/*
 * Converts topic IDs, names and types between comma-separated strings and lists, and searches
 * TopicData lists for given IDs or for topics whose type is "7". Splitting trims each entry and
 * drops blank ones. Joining plain string lists keeps every entry as given, while joining from
 * TopicData lists skips null topics and empty fields. Containment checks use exact string
 * equality, so the values must already be trimmed. Every method is static and keeps no state.
 */
package net.miberen.catrepair.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.miberen.catrepair.data.topic.TopicData;

/**
 * 话题ID工具类
 * 用于处理多选话题的ID解析和判断
 */
public class TopicUtils {

    /**
     * 将逗号分隔的ID字符串解析为ID列表
     * @param idString 逗号分隔的ID字符串，如 "792,798"
     * @return ID列表
     */
    public static List<String> splitTopicIds(String idString) {
        // Always returns a new mutable list, empty for null or empty input, so callers can add to
        // it.
        List<String> idList = new ArrayList<>();
        if (TextUtils.isEmpty(idString)) {
            return idList;
        }

        // Entries are trimmed and blank ones dropped; for example " 792, ,798 " gives ["792",
        // "798"].
        String[] ids = idString.split(",");
        for (String id : ids) {
            String trimmedId = id.trim();
            if (!TextUtils.isEmpty(trimmedId)) {
                idList.add(trimmedId);
            }
        }

        return idList;
    }

    /**
     * 将逗号分隔的名称字符串解析为名称列表
     * @param nameString 逗号分隔的名称字符串
     * @return 名称列表
     */
    public static List<String> splitTopicNames(String nameString) {
        List<String> nameList = new ArrayList<>();
        if (TextUtils.isEmpty(nameString)) {
            return nameList;
        }

        // Same splitting rule as splitTopicIds; a name that itself contains a comma comes back as
        // two entries.
        String[] names = nameString.split(",");
        for (String name : names) {
            String trimmedName = name.trim();
            if (!TextUtils.isEmpty(trimmedName)) {
                nameList.add(trimmedName);
            }
        }

        return nameList;
    }
    /**
     * 将逗号分隔的类型字符串解析为类型列表
     * @param typeString 逗号分隔的类型字符串
     * @return 类型列表
     */
    public static List<String> splitTopicTypes(String typeString) {
        List<String> typeList = new ArrayList<>();
        if (TextUtils.isEmpty(typeString)) {
            return typeList;
        }

        // Same splitting rule as splitTopicIds, applied to type values.
        String[] types = typeString.split(",");
        for (String type : types) {
            String trimmedType = type.trim();
            if (!TextUtils.isEmpty(trimmedType)) {
                typeList.add(trimmedType);
            }
        }

        return typeList;
    }

    /**
     * 将ID列表拼接为逗号分隔的字符串
     * @param idList ID列表
     * @return 逗号分隔的ID字符串
     */
    public static String joinTopicIds(List<String> idList) {
        // Entries are neither trimmed nor filtered, so ["792", "", "798"] gives "792,,798", which
        // splitTopicIds reads back as two IDs.
        if (idList == null || idList.isEmpty()) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < idList.size(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(idList.get(i));
        }
        return builder.toString();
    }

    /**
     * 将名称列表拼接为逗号分隔的字符串
     * @param nameList 名称列表
     * @return 逗号分隔的名称字符串
     */
    public static String joinTopicNames(List<String> nameList) {
        if (nameList == null || nameList.isEmpty()) {
            return "";
        }
        // Same joining rule as joinTopicIds; a name containing a comma cannot be recovered whole
        // by splitTopicNames.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < nameList.size(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(nameList.get(i));
        }
        return builder.toString();
    }
    
    /**
     * 将字符串数组转换为列表
     * @param array 字符串数组
     * @return 字符串列表
     */
    public static List<String> arrayToList(String[] array) {
        if (array == null || array.length == 0) {
            return new ArrayList<>();
        }
        // Copying into an ArrayList makes the result resizable, unlike the fixed-size list
        // Arrays.asList returns.
        return new ArrayList<>(Arrays.asList(array));
    }

    /**
     * 检查ID列表中是否包含指定的ID
     * @param idString 逗号分隔的ID字符串
     * @param targetId 目标ID
     * @return 是否包含
     */
    public static boolean containsTopicId(String idString, String targetId) {
        // targetId is compared as given, not trimmed: containsTopicId("792, 798", "798") is true,
        // but a target of " 798" would not match.
        if (TextUtils.isEmpty(idString) || TextUtils.isEmpty(targetId)) {
            return false;
        }

        List<String> idList = splitTopicIds(idString);
        return idList.contains(targetId);
    }

    /**
     * 获取ID列表的长度
     * @param idString 逗号分隔的ID字符串
     * @return ID列表的长度
     */
    public static int getTopicIdCount(String idString) {
        // Counts only non-blank entries, so "792,,798" gives 2.
        if (TextUtils.isEmpty(idString)) {
            return 0;
        }

        List<String> idList = splitTopicIds(idString);
        return idList.size();
    }

    /**
     * 获取第一个ID
     * @param idString 逗号分隔的ID字符串
     * @return 第一个ID，如果没有则返回null
     */
    public static String getFirstTopicId(String idString) {
        // Null or empty input yields an empty list from splitTopicIds, so this returns null rather
        // than throwing.
        List<String> idList = splitTopicIds(idString);
        return idList.isEmpty() ? null : idList.get(0);
    }

    /**
     * 检查话题列表中是否包含指定ID的话题
     * @param topicList 话题列表
     * @param targetId 目标话题ID
     * @return 是否包含
     */
    public static boolean hasTopicId(List<TopicData> topicList, String targetId) {
        // Matches getId exactly with equals; null topics in the list are skipped.
        if (topicList == null || topicList.isEmpty() || TextUtils.isEmpty(targetId)) {
            return false;
        }
        
        for (TopicData topic : topicList) {
            if (topic != null && targetId.equals(topic.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查webTopic字符串中是否包含指定的话题ID
     * @param webTopic 逗号分隔的话题ID字符串
     * @param targetId 目标话题ID
     * @return 是否包含
     */
    public static boolean hasTopicId(String webTopic, String targetId) {
        // Same check as containsTopicId, with an empty or null argument giving false.
        if (TextUtils.isEmpty(webTopic) || TextUtils.isEmpty(targetId)) {
            return false;
        }
        
        List<String> topicIds = splitTopicIds(webTopic);
        return topicIds.contains(targetId);
    }

    /**
     * 检查话题列表中是否包含打卡话题
     * @param topicList 话题列表
     * @return 是否包含打卡话题
     */
    public static boolean isClockInTopic(List<TopicData> topicList) {
        // Delegates to hasTopicId with the fixed ID "792"; the String overload below does the same
        // check on a comma-separated string.
        return hasTopicId(topicList, "792");
    }

    /**
     * 检查webTopic字符串中是否包含打卡话题
     * @param webTopic 逗号分隔的话题ID字符串
     * @return 是否包含打卡话题
     */
    public static boolean isClockInTopic(String webTopic) {
        return hasTopicId(webTopic, "792");
    }

    /**
     * 从话题列表中提取ID并拼接为逗号分隔的字符串
     * @param topicList 话题列表
     * @return 逗号分隔的ID字符串
     */
    public static String joinTopicIdsFromList(List<TopicData> topicList) {
        if (topicList == null || topicList.isEmpty()) {
            return "";
        }
        
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < topicList.size(); i++) {
            TopicData topic = topicList.get(i);
            // The separator is decided by the builder's length, so skipped entries leave no stray
            // commas; IDs "1", a null topic and "3" give "1,3".
            if (topic == null || TextUtils.isEmpty(topic.getId())) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(topic.getId());
        }
        return builder.toString();
    }

    /**
     * 从话题列表中提取标题并拼接为逗号分隔的字符串
     * @param topicList 话题列表
     * @return 逗号分隔的标题字符串
     */
    public static String joinTopicTitlesFromList(List<TopicData> topicList) {
        if (topicList == null || topicList.isEmpty()) {
            return "";
        }
        
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < topicList.size(); i++) {
            TopicData topic = topicList.get(i);
            // Same skipping and separator rule as joinTopicIdsFromList, applied to titles.
            if (topic == null || TextUtils.isEmpty(topic.getTitle())) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(topic.getTitle());
        }
        return builder.toString();
    }

    /**
     * 从话题列表中提取类型并拼接为逗号分隔的字符串
     * @param topicList 话题列表
     * @return 逗号分隔的类型字符串
     */
    public static String joinTopicTypeFromList(List<TopicData> topicList) {
        if (topicList == null || topicList.isEmpty()) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < topicList.size(); i++) {
            TopicData topic = topicList.get(i);
            // Same skipping and separator rule as joinTopicIdsFromList, applied to types.
            if (topic == null || TextUtils.isEmpty(topic.getType())) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(topic.getType());
        }
        return builder.toString();
    }
    /**
     * 检查话题列表中是否包含众测话题（类型="7"）
     * @param topicList 话题列表
     * @return 是否包含众测话题
     */
    public static boolean hasZhongceTopic(List<TopicData> topicList) {
        if (topicList == null || topicList.isEmpty()) {
            return false;
        }
        for (TopicData topic : topicList) {
            // The type must equal the string "7" exactly; null topics and null types never match.
            if (topic != null && "7".equals(topic.getType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取话题列表中第一个众测话题（类型="7"）
     * @param topicList 话题列表
     * @return 第一个众测话题，没有则返回null
     */
    public static TopicData getFirstZhongceTopic(List<TopicData> topicList) {
        if (topicList == null || topicList.isEmpty()) {
            return null;
        }
        // Returns the earliest match in list order, or null when none matches.
        for (TopicData topic : topicList) {
            if (topic != null && "7".equals(topic.getType())) {
                return topic;
            }
        }
        return null;
    }

    /**
     * 获取话题列表中众测话题的数量
     * @param topicList 话题列表
     * @return 众测话题数量
     */
    public static int getZhongceTopicCount(List<TopicData> topicList) {
        if (topicList == null || topicList.isEmpty()) {
            return 0;
        }
        int count = 0;
        // Counts every matching topic, so duplicates are each counted.
        for (TopicData topic : topicList) {
            if (topic != null && "7".equals(topic.getType())) {
                count++;
            }
        }
        return count;
    }
}
