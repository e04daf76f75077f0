package net.miberen.catrepair.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 签到日历用的日期计算，月份从 1 开始
 */
public class DateUtil {

    /**
     * 该月的天数，例如 2024 年 2 月为 29
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 日期（yyyy-MM-dd）是星期几：星期日为 1，星期六为 7；无法解析时为 1
     */
    public static int getDayofWeek(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (Exception e) {
            return Calendar.SUNDAY;
        }
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 与今天比较：早于今天为 0，今天为 1，晚于今天为 2
     */
    public static int compareData(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        int now = today.get(Calendar.YEAR) * 10000 + (today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH);
        int date = year * 10000 + month * 100 + day;
        if (date < now) {
            return 0;
        } else if (date == now) {
            return 1;
        }
        return 2;
    }
}
