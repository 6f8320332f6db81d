/*
 * Runs decimal arithmetic on numeric strings with BigDecimal and then converts the result to
 * double or int, and formats numbers as strings without needless decimal zeros. Each operand is
 * built as "" + value, so a null argument becomes the text "null" and throws
 * NumberFormatException. Division rounds half-up to a fixed scale, and a zero divisor throws
 * ArithmeticException.
 */
package com.torlenor.xiaoju.utils;

import com.anbetter.log.MLog;

import java.math.BigDecimal;

/**
 * BigDecimal通常所说的业务数值计算类
 */

public class BigDecimalUtil {


    /**
     * 加法
     *
     * @param value1 值1
     * @param value2 值2
     * @return 返回相加总和
     */
    public static double add(String value1, String value2) {
        BigDecimal b1 = new BigDecimal("" + value1);
        BigDecimal b2 = new BigDecimal("" + value2);
        // The exact decimal sum is turned into double only at the end; for example "0.1" + "0.2"
        // gives 0.3, not 0.30000000000000004.
        return b1.add(b2).doubleValue();
    }

    /**
     * 减法
     *
     * @param value1 值1
     * @param value2 值2
     * @return 差值
     */
    public static double subtract(String value1, String value2) {
        BigDecimal b1 = new BigDecimal("" + value1);
        BigDecimal b2 = new BigDecimal("" + value2);
        return b1.subtract(b2).doubleValue();
    }

    public static int subtractInt(String value1, String value2) {
        BigDecimal b1 = new BigDecimal("" + value1);
        BigDecimal b2 = new BigDecimal("" + value2);
        // intValue drops any fraction, so "5.9" - "1" gives 4.9 and returns 4.
        return b1.subtract(b2).intValue();
    }


    /**
     * 乘法
     *
     * @param value1 值1
     * @param value2 值2
     * @return 值
     */
    public static double multiply(String value1, String value2) {
        BigDecimal b1 = new BigDecimal("" + value1);
        BigDecimal b2 = new BigDecimal("" + value2);
        return b1.multiply(b2).doubleValue();
    }

    public static int multiplyInt(String value1, String value2) {
        BigDecimal b1 = new BigDecimal("" + value1);
        BigDecimal b2 = new BigDecimal("" + value2);
        // intValue truncates the fraction and keeps only the low 32 bits of a larger product.
        return b1.multiply(b2).intValue();
    }


    /**
     * 除法
     *
     * @param value1 值1
     * @param value2 值2
     * @return 值
     */
    public static double division(String value1, String value2) {
        BigDecimal b1 = new BigDecimal("" + value1);
        BigDecimal b2 = new BigDecimal("" + value2);
        //等比例进行四舍五入保留2位小数
        return b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static int divisionInt(String value1, String value2) {
        BigDecimal b1 = new BigDecimal("" + value1);
        BigDecimal b2 = new BigDecimal("" + value2);
        //等比例进行四舍五入保留2位小数
        return b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).intValue();
    }


    /**
     * 除法-按指定位数保留小数
     *
     * @param value1 值1
     * @param value2 值2
     * @param scale  保留小点位数
     * @return 值
     */
    public static double division(String value1, String value2, int scale) {
        BigDecimal b1 = new BigDecimal("" + value1);
        BigDecimal b2 = new BigDecimal("" + value2);
        // For example "1" / "8" with scale 1 gives 0.125 rounded half-up to 0.1.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 剔除 float double 形式价格末尾多余的0,四舍五入
     *
     * @param value 任意类型的值
     * @return 结果
     */
    public static String valueFormat(Object value) {
        return valueFormat(value, 2, BigDecimal.ROUND_HALF_UP);
    }

    public static String valueFormat(Object value, int scale) {
        return valueFormat(value, scale, BigDecimal.ROUND_HALF_UP);
    }

    /***
     * @param value           int,long,float,double 类型
     * @param scale           保留小点位数,必须符合 >=0，否则返回空字符串
     * @param roundingMode    尾数舍入模式 {@link BigDecimal#ROUND_UP}
     * @return  String 以scale的形式输出字符串
     */
    public static String valueFormat(Object value, int scale, int roundingMode) {
        //BigDecimal.ROUND_HALF_UP 与excel round结果保持一致，四舍五入
        String result = "";
        try {
            // The value goes through its toString form, so a Double prints its shortest decimal
            // text; null or non-numeric values raise an exception that is logged, and "" is
            // returned.
            BigDecimal decimal = new BigDecimal(value.toString());
            BigDecimal rounded = decimal.setScale(0, roundingMode);
            BigDecimal scaled = decimal.setScale(scale, roundingMode);
            // If rounding to a whole number and to scale give the same number, the integer form
            // wins: 3.0 with scale 2 gives "3", while 3.456 gives "3.46" and 3.5 gives "3.50",
            // because HALF_UP rounds 3.5 up to 4.
            if (rounded.compareTo(scaled) == 0) {
                result = rounded.toString();
            } else {
                result = scaled.toString();
            }
        } catch (Exception e) {
            MLog.e(e.toString());
        }
        return result;
    }


   /**
    * An instance method, unlike the static ones above, that rounds half away from zero by adding
    * or subtracting 0.5 before truncating: 2.5 gives (25 + 5) / 10 = 3, 2.4 gives 2.9, which
    * becomes 2, and -2.5 gives -3.
    */
   public int floatToInt(float f) {
       float diff = 0.5f;

       if(f > 0) {
           int n = (int) ((f * 10 + diff*10) / 10);
           return n;
       }else if(f < 0) {
           int n = (int)((f*10 -diff*10) / 10);
           return n;
       }else {
           return 0;
       }
   }

}
