/*
 * Does price arithmetic on decimal strings with BigDecimal and returns results as plain strings
 * without trailing zeros. Null or empty inputs count as "0", but whitespace is not trimmed, so "
 * 5" cannot be parsed. On unparseable input the arithmetic methods return "0", comparePrice
 * returns 0, isValidPrice returns false and parseToBigDecimal returns ZERO. Each arithmetic method
 * passes its result through formatPrice.
 */
package net.miberen.catrepair.tool;

import java.math.BigDecimal;

public class PriceUtil {
    /**
     * 计算总价
     */
    public static String calculateTotalPrice(String price, int count) {
        try {
            // 如果price为空字符串或null，使用"0"
            if (price == null || price.isEmpty()) {
                price = "0";
            }
            BigDecimal priceDecimal = new BigDecimal(price);
            BigDecimal countDecimal = new BigDecimal(count);
            // Example: "12.50" times 3 gives 37.50, which formatPrice turns into "37.5".
            BigDecimal totalPrice = priceDecimal.multiply(countDecimal);
            String result = totalPrice.toString();
            // 清理尾随零
            return formatPrice(result);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as "abc" as price, gives "0", indistinguishable from a real zero.
            return "0";
        }
    }
    
    /**
     * 计算总价（支持指定小数点位数）
     */
    public static String calculateTotalPrice(String price, int count, int scale) {
        try {
            // 如果price为空字符串或null，使用"0"
            if (price == null || price.isEmpty()) {
                price = "0";
            }
            BigDecimal priceDecimal = new BigDecimal(price);
            BigDecimal countDecimal = new BigDecimal(count);
            BigDecimal totalPrice = priceDecimal.multiply(countDecimal)
                    .setScale(scale, BigDecimal.ROUND_HALF_UP);
            String result = totalPrice.toString();
            // 清理尾随零
            return formatPrice(result);
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }
    
    /**
     * 计算折扣价格
     */
    public static String calculateDiscountPrice(String price, double discount) {
        try {
            // 如果price为空字符串或null，使用"0"
            if (price == null || price.isEmpty()) {
                price = "0";
            }
            BigDecimal priceDecimal = new BigDecimal(price);
            // Going through String.valueOf makes 0.8 the exact decimal 0.8 rather than the long
            // binary expansion new BigDecimal(0.8) would give; "100" times 0.8 is 80.0, returned
            // as "80".
            BigDecimal discountDecimal = new BigDecimal(String.valueOf(discount));
            BigDecimal discountPrice = priceDecimal.multiply(discountDecimal);
            String result = discountPrice.toString();
            // 清理尾随零
            return formatPrice(result);
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }
    
    /**
     * 计算优惠券使用后的价格
     */
    public static String calculateCouponPrice(String originalPrice, String couponRecord) {
        try {
            // 如果originalPrice为空字符串或null，使用"0"
            if (originalPrice == null || originalPrice.isEmpty()) {
                originalPrice = "0";
            }
            // 如果couponRecord为空字符串或null，使用"0"
            if (couponRecord == null || couponRecord.isEmpty()) {
                couponRecord = "0";
            }
            BigDecimal price = new BigDecimal(originalPrice);
            BigDecimal couponRecordDecimal = new BigDecimal(couponRecord);
            BigDecimal couponPrice = price.subtract(couponRecordDecimal);
            
            // 确保价格不小于0
            if (couponPrice.compareTo(BigDecimal.ZERO) < 0) {
                // A coupon larger than the price clamps to zero: "30" minus "50" is -20 and
                // returns "0".
                couponPrice = BigDecimal.ZERO;
            }
            
            String result = couponPrice.toString();
            // 清理尾随零
            return formatPrice(result);
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }
    
    /**
     * 格式化价格，去除尾随零
     */
    public static String formatPrice(String price) {
        try {
            BigDecimal decimal = new BigDecimal(price);
            // 使用 stripTrailingZeros 移除尾随零，然后使用 toPlainString 避免科学计数法
            decimal = decimal.stripTrailingZeros();
            return decimal.toPlainString();
        } catch (Exception e) {
            // Unparseable input is returned unchanged, not as "0".
            return price;
        }
    }
    
    /**
     * 将字符串转换为BigDecimal，空值或异常时返回ZERO
     */
    public static BigDecimal parseToBigDecimal(String priceStr) {
        try {
            if (priceStr == null || priceStr.isEmpty()) {
                return BigDecimal.ZERO;
            }
            return new BigDecimal(priceStr);
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * 比较两个价格
     * @param price1 第一个价格
     * @param price2 第二个价格
     * @return 如果price1 > price2返回正数，如果price1 < price2返回负数，如果相等返回0
     */
    public static int comparePrice(String price1, String price2) {
        try {
            // 如果price1为null或空字符串，使用"0"
            if (price1 == null || price1.isEmpty()) {
                price1 = "0";
            }
            // 如果price2为null或空字符串，使用"0"
            if (price2 == null || price2.isEmpty()) {
                price2 = "0";
            }
            BigDecimal decimal1 = new BigDecimal(price1);
            BigDecimal decimal2 = new BigDecimal(price2);
            // compareTo ignores scale, so "1.0" and "1.00" compare as 0; the result is -1, 0 or 1.
            return decimal1.compareTo(decimal2);
        } catch (Exception e) {
            // If either side cannot be parsed the prices count as equal.
            return 0;
        }
    }
    
    /**
     * 检查价格是否有效（大于等于0）
     * @param price 价格字符串
     * @return 是否有效
     */
    public static boolean isValidPrice(String price) {
        try {
            // 如果price为null或空字符串，使用"0"
            if (price == null || price.isEmpty()) {
                price = "0";
            }
            BigDecimal value = new BigDecimal(price);
            // Null or empty text counts as valid because it is read as 0.
            return value.compareTo(BigDecimal.ZERO) >= 0;
        } catch (Exception e) {
            return false;
        }
    }
}
