/*
 * Does decimal arithmetic on doubles and numeric strings by routing each operand through
 * BigDecimal, so 0.1 + 0.2 comes out as 0.3 rather than 0.30000000000000004. Each double operand
 * is first turned into its shortest decimal text with String.valueOf, which keeps the double's
 * binary error out of the calculation. Double overloads convert the result back with doubleValue,
 * and string overloads return BigDecimal.toString. Division and rounding take a scale and one of
 * BigDecimal's ROUND_* constants. All methods are static and share no state.
 */
package com.prironor.main.core.util;

import java.math.BigDecimal;

public class BigDecimalUtils {

    /**
     * 提供（相对）精确的加法运算
     */
    public static double add(double firstCost, double secondCost) {
        // Because the value goes through String.valueOf, NaN or Infinity reach the BigDecimal
        // constructor as text it rejects with NumberFormatException.
        BigDecimal decimalOne = new BigDecimal(String.valueOf(firstCost));
        BigDecimal decimalTwo = new BigDecimal(String.valueOf(secondCost));
        return decimalOne.add(decimalTwo).doubleValue();
    }

    public static double add(double firstCost, double secondCost, double thirdCost){
        BigDecimal decimalOne = new BigDecimal(String.valueOf(firstCost));
        BigDecimal decimalTwo = new BigDecimal(String.valueOf(secondCost));
        BigDecimal decimalThree = new BigDecimal(String.valueOf(thirdCost));
        return decimalOne.add(decimalTwo).add(decimalThree).doubleValue();
    }

    /**
     * Sums any number of values, starting from zero, so an empty call returns 0.0. A call with
     * exactly two or three doubles binds to the fixed overloads above instead.
     */
    public static double add(double ...requiredCost) {
        BigDecimal sum = new BigDecimal(0);
        for (double value: requiredCost) {
            sum = sum.add(new BigDecimal(String.valueOf(value)));
        }
        return sum.doubleValue();
    }

    public static String add(String firstCost, String secondCost, String thirdCost) {
        BigDecimal decimalOne = new BigDecimal(firstCost);
        BigDecimal decimalTwo = new BigDecimal(secondCost);
        BigDecimal decimalThree = new BigDecimal(thirdCost);
        // The result keeps the largest scale among the inputs: "1.10", "2" and "3" give "6.10".
        return decimalOne.add(decimalTwo).add(decimalThree).toString();
    }

    public static String add(String ...requiredCost) {
        BigDecimal sum = new BigDecimal(0);
        for (String value: requiredCost) {
            sum = sum.add(new BigDecimal(value));
        }
        return sum.toString();
    }

    /**
     * 提供（相对）精确的减法运算
     */
    public static double sub(double firstCost, double secondCost) {
        BigDecimal decimalOne = new BigDecimal(String.valueOf(firstCost));
        BigDecimal decimalTwo = new BigDecimal(String.valueOf(secondCost));
        return decimalOne.subtract(decimalTwo).doubleValue();
    }
    public static double sub(double firstCost, double secondCost, double thirdCost){
        BigDecimal decimalOne = new BigDecimal(String.valueOf(firstCost));
        BigDecimal decimalTwo = new BigDecimal(String.valueOf(secondCost));
        BigDecimal decimalThree = new BigDecimal(String.valueOf(thirdCost));
        return decimalOne.subtract(decimalTwo).subtract(decimalThree).doubleValue();
    }
    public static double sub(double ...requiredCost) {
        // The first value seeds the result and the loop skips index 0, so every later value is
        // subtracted from the first: 10, 3, 2 gives 5.0. An empty call throws
        // ArrayIndexOutOfBoundsException here.
        BigDecimal decimalOne = new BigDecimal(String.valueOf(requiredCost[0]));
        for (int i = 0; i < requiredCost.length; i++){
            if (i != 0) {
                BigDecimal decimalTwo = new BigDecimal(String.valueOf(requiredCost[i]));
                decimalOne = decimalOne.subtract(decimalTwo);
            }
        }
        return decimalOne.doubleValue();
    }

    public static String sub(String ...requiredCost) {
        BigDecimal decimalOne = new BigDecimal(requiredCost[0]);
        for (int i = 0; i < requiredCost.length; i++){
            if (i != 0) {
                BigDecimal decimalTwo = new BigDecimal(requiredCost[i]);
                decimalOne = decimalOne.subtract(decimalTwo);
            }
        }
        return decimalOne.toString();
    }

    /**
     * 提供（相对）精确的乘法运算
     */
    public static double mul(double firstCost, double secondCost) {
        BigDecimal decimalOne = new BigDecimal(String.valueOf(firstCost));
        BigDecimal decimalTwo = new BigDecimal(String.valueOf(secondCost));
        return decimalOne.multiply(decimalTwo).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算
     */
    public static double div(double firstCost, double secondCost) {
        // Defaults to two decimals with half-up rounding: 10 / 3 gives 3.33 and 2 / 3 gives 0.67.
        // A zero divisor makes BigDecimal throw ArithmeticException.
        return div(firstCost, secondCost, 2);
    }

    public static double div(double firstCost, double secondCost, int scare) {
        BigDecimal decimalOne = new BigDecimal(String.valueOf(firstCost));
        BigDecimal decimalTwo = new BigDecimal(String.valueOf(secondCost));
        return decimalOne.divide(decimalTwo, scare , BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double div(double firstCost, double secondCost, int scare, int roundingModel) {
        BigDecimal decimalOne = new BigDecimal(String.valueOf(firstCost));
        BigDecimal decimalTwo = new BigDecimal(String.valueOf(secondCost));
        // roundingModel must be one of BigDecimal's ROUND_* values, otherwise BigDecimal throws
        // IllegalArgumentException.
        return decimalOne.divide(decimalTwo, scare, roundingModel).doubleValue();
    }

    /**
     * 计算百分比字符串
     */
    public static String getDivRateString(double firstCost, double secondCost, int scare, int roundModeling) {
        BigDecimal decimalOne = new BigDecimal(String.valueOf(firstCost));
        BigDecimal decimalTwo = new BigDecimal(String.valueOf(secondCost));
        BigDecimal decimalThree = new BigDecimal(100);
        // Multiplying by 100 before dividing applies the scale to the percent figure: 1 and 3 with
        // scale 2 give "33.33%".
        return decimalOne.multiply(decimalThree).divide(decimalTwo, scare, roundModeling).toString() + "%";
    }

    public static String getDivRateString(BigDecimal totalRevenue, BigDecimal defaultRevenue, int scare, int roundModel) {
        // A divisor whose double value is zero returns "0%" at once instead of letting divide
        // throw. The double overload above has no such check.
        if (defaultRevenue.doubleValue() == 0.0) {
            return "0%";
        }

        return totalRevenue.multiply(new BigDecimal(100)).divide(defaultRevenue, scare, roundModel).toString() + "%";
    }

    /**
     * 精确到小数点后几位,默认远离零进位
     */
    public static double round(double number, int scare) {
        if (scare < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal firstCost = new BigDecimal(Double.toString(number));
        BigDecimal secondCost = new BigDecimal("1");
        // Dividing by 1 is how the scale and rounding mode get applied. ROUND_UP moves away from
        // zero, so 1.231 at scale 2 gives 1.24 and -1.231 gives -1.24.
        return firstCost.divide(secondCost, scare, BigDecimal.ROUND_UP).doubleValue();
    }
    /**
     * 精确到小数点后几位
     */
    public static double round(double number, int scare, int roundModel) {
        if (scare < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal firstCost = new BigDecimal(Double.toString(number));
        BigDecimal secondCost = new BigDecimal("1");
        return firstCost.divide(secondCost, scare, roundModel).doubleValue();
    }



}
