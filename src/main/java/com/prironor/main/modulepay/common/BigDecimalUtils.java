/*
 * Performs double arithmetic through BigDecimal values built from each operand's String.valueOf
 * text and converts the result back to double. For example, add(0.1, 0.2) returns 0.3 rather than
 * 0.30000000000000004. Division rounds half up to a fixed scale. NaN or an infinite operand makes
 * the BigDecimal constructor throw NumberFormatException.
 */
package com.prironor.main.modulepay.common;

import java.math.BigDecimal;

public class BigDecimalUtils {
    /**
     * The sum is exact in BigDecimal, and doubleValue is the only rounding step.
     */
    public static double add(double num1, double num2) {
        return new BigDecimal(String.valueOf(num1))
                .add(new BigDecimal(String.valueOf(num2)))
                .doubleValue();
    }
    public static double add(double num1, double num2,double num3) {
        BigDecimal bigDecimal1 = new BigDecimal(String.valueOf(num1));
        BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(num2));
        BigDecimal bigDecimal3 = new BigDecimal(String.valueOf(num3));
        return bigDecimal1.add(bigDecimal2).add(bigDecimal3).doubleValue();
    }

    public static double sub(double num1, double num2) {
        return new BigDecimal(String.valueOf(num1)).subtract(new BigDecimal(String.valueOf(num2))).doubleValue();
    }

    public static double sub(double num1, double num2,double num3) {
        // Each operand is built from its shortest decimal form, so 0.1 stays exactly 0.1.
        BigDecimal bigDecimal1 = new BigDecimal(String.valueOf(num1));
        BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(num2));
        BigDecimal bigDecimal3 = new BigDecimal(String.valueOf(num3));
        return bigDecimal1.subtract(bigDecimal2).subtract(bigDecimal3).doubleValue();
    }

    /**
     * No scale is applied, so mul(1.1, 1.1) returns exactly 1.21.
     */
    public static double mul(double num1, double num2) {
        return new BigDecimal(String.valueOf(num1)).multiply(new BigDecimal(String.valueOf(num2))).doubleValue();
    }

    /**
     * 利润计算使用：相乘后再除以100
     */
    public static double mul4Profit(double num1, double num2) {
        // The product is exact. The only rounding happens in div at two places, so
        // mul4Profit(12.345, 1) computes 12.345 / 100 = 0.12345 and returns 0.12.
        double numMul = new BigDecimal(String.valueOf(num1)).multiply(new BigDecimal(String.valueOf(num2))).doubleValue();
        return div(numMul, 100d);
    }

    /**
     * Defaults to two decimal places with HALF_UP, so div(2, 3) returns 0.67 and div(10, 3)
     * returns 3.33. A zero divisor makes BigDecimal.divide throw ArithmeticException.
     */
    public static double div(double num1, double num2) {
        return div(num1, num2, 2);
    }

    public static double div(double num1, double num2, int scale) {

        // HALF_UP rounds a tie away from zero, so div(1, 8, 2) turns 0.125 into 0.13.
        return new BigDecimal(String.valueOf(num1)).divide(new BigDecimal(String.valueOf(num2)), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    /**
     * mode is a BigDecimal rounding-mode constant. The operands are built from their shortest
     * decimal forms.
     */
    public static double div(double num1, double num2, int scale,int mode) {

        return new BigDecimal(String.valueOf(num1)).divide(new BigDecimal(String.valueOf(num2)), scale, mode).doubleValue();
    }

    public static double ceil(double num1) {
        // Uses Math.ceil directly with no BigDecimal step, so ceil(-1.5) returns -1.0.
        return Math.ceil(num1);
    }

    /**
     * 保留scale位小数，向远离零的方向进位
     * @param v 需要处理的数字
     * @param scale 不能为负数
     * @return 处理后的结果
     */
    public static double round(double v, int scale) {
        // A negative scale would round to the left of the decimal point, so it is rejected before
        // any arithmetic.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v));
        // Dividing by one leaves the value unchanged and only applies the scale and rounding mode.
        BigDecimal b2 = new BigDecimal("1");
        // Rounds away from zero at scale places, e.g. at 2 places 1.231 gives 1.24 and -1.231
        // gives -1.24.
        return b1.divide(b2, scale, BigDecimal.ROUND_UP).doubleValue();
    }

}
