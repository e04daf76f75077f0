/*
 * Reflects over an object's own declared instance fields to decide whether any of them carries
 * meaningful data; hasValue gives the rule for each type.
 */
package net.miberen.catrepair.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

public class ObjectUtils {

    /**
     * True when obj is not null and at least one of its own fields holds a value: a non-empty
     * string, collection or map, a non-zero number, true, or any other non-null object. An object
     * that Gson built from "{}" therefore counts as invalid.
     */
    public static boolean isValidObject(Object obj) {
        if (obj == null) {
            return false;
        }
        // getDeclaredFields skips inherited fields, so a value kept only in a superclass does not
        // count.
        for (Field field : obj.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            // A field that cannot be read is skipped rather than failing the whole check.
            try {
                field.setAccessible(true);
                if (hasValue(field.get(obj))) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    private static boolean hasValue(Object value) {
        if (value == null) {
            return false;
        } else if (value instanceof CharSequence) {
            return ((CharSequence) value).length() > 0;
        } else if (value instanceof Number) {
            // Any non-zero value counts: 0 and 0.0 are empty, 0.5 is a value.
            return ((Number) value).doubleValue() != 0;
        } else if (value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof Collection) {
            return !((Collection<?>) value).isEmpty();
        } else if (value instanceof Map) {
            return !((Map<?, ?>) value).isEmpty();
        }
        // Other types, such as Character or a nested object, count even if they are empty
        // themselves.
        return true;
    }
}
