/*
 * Converts strings to long, int, float or double, returning the caller's fallback instead of
 * throwing. Each method trims the input first and gives the fallback for null, blank or
 * unparseable text. The float and double versions also reject NaN and infinities, so "NaN" or an
 * overflowing value such as "1e400" yield the fallback.
 */
package net.miberen.catrepair.tool;

/**
 * Centralized numeric parsing helpers for tolerant string-to-number conversion.
 */
public final class NumberParseUtil {

    /**
     * Only static methods; no instances.
     */
    private NumberParseUtil() {
    }

    public static long parseLong(String value, long fallback) {
        if (value == null) {
            return fallback;
        }
        String normalized = value.trim();
        if (normalized.isEmpty()) {
            return fallback;
        }
        try {
            // Out-of-range or decimal text fails: "9223372036854775808" and "3.5" both give the
            // fallback, with no rounding.
            return Long.parseLong(normalized);
        } catch (NumberFormatException ignored) {
            return fallback;
        }
    }

    public static int parseInt(String value, int fallback) {
        if (value == null) {
            return fallback;
        }
        String normalized = value.trim();
        if (normalized.isEmpty()) {
            return fallback;
        }
        try {
            // "2147483648" is out of int range and gives the fallback, while "+7" gives 7.
            return Integer.parseInt(normalized);
        } catch (NumberFormatException ignored) {
            return fallback;
        }
    }

    public static float parseFloat(String value, float fallback) {
        if (value == null) {
            return fallback;
        }
        String normalized = value.trim();
        if (normalized.isEmpty()) {
            return fallback;
        }
        try {
            float parsed = Float.parseFloat(normalized);
            // Float.parseFloat accepts "NaN" and "Infinity", and an overflowing value becomes
            // Infinity, so these are filtered here.
            if (Float.isNaN(parsed) || Float.isInfinite(parsed)) {
                return fallback;
            }
            return parsed;
        } catch (NumberFormatException ignored) {
            return fallback;
        }
    }

    public static double parseDouble(String value, double fallback) {
        if (value == null) {
            return fallback;
        }
        String normalized = value.trim();
        if (normalized.isEmpty()) {
            return fallback;
        }
        try {
            double parsed = Double.parseDouble(normalized);
            // Same filter as parseFloat; "-Infinity" or "1e400" give the fallback.
            if (Double.isNaN(parsed) || Double.isInfinite(parsed)) {
                return fallback;
            }
            return parsed;
        } catch (NumberFormatException ignored) {
            return fallback;
        }
    }
}
