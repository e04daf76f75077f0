/*
 * Converts num/total to a whole percentage, either as "#%" text or as an int, after rounding the
 * float ratio half-up to two decimals. A zero total throws a RuntimeException.
 */
package net.miberen.catrepair.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class PercentUtil {

    //返回百分比
    public static String get(int num, int total){
        if(total == 0)
        {
            throw new RuntimeException("Divisor cannot be zero");
        }
        // Worked example: get(2, 3) gives 0.6666667, which rounds to 0.67 and formats as "67%".
        float fm = (float)num/(float)total;
        BigDecimal b2 = new BigDecimal(fm);
        double rounded = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat df1 = new DecimalFormat("#%");
        return df1.format(rounded);
    }

    //返回百分比
    public static int getInt(int num, int total){
        if(total == 0)
        {
            throw new RuntimeException("Divisor cannot be zero");
        }
        float fm = (float)num/(float)total;
        BigDecimal b2 = new BigDecimal(fm);
        // For 0.29, rounded * 100.0 is 28.999999999999996, which Math.round turns into 29 where a
        // plain cast would give 28.
        double rounded = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // 四舍五入，避免浮点误差导致少1
        int percent = (int) Math.round(rounded * 100.0);

        return percent;
    }
}
