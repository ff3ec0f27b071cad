/*
 * Static money helpers that work on BigDecimal and round each result half-up to scale decimal
 * places; two return a double and one returns the BigDecimal itself.
 */
package com.lorrolor.xcedu.utils;

import java.math.BigDecimal;

/**
 * 金额计算：用 BigDecimal 算，结果保留 scale 位小数（四舍五入），避免 double 的误差，
 * 如 0.1 + 0.2 为 0.3，"12.50" × 3 为 37.5
 */
public class AmountUtil {

    public static double multiply(String price, int num, int scale) {
        // The trimmed string is parsed exactly, so "12.50" times 3 at scale 2 gives 37.50,
        // returned as 37.5; a string that is not a number throws NumberFormatException.
        return new BigDecimal(price.trim()).multiply(BigDecimal.valueOf(num))
                .setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * BigDecimal.valueOf uses the shortest decimal form of each double, so 0.1 stays 0.1; v2 is a
     * boxed Double and must not be null.
     */
    public static BigDecimal multiply(double v1, Double v2, int scale) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2))
                .setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    public static double add(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2))
                .setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
