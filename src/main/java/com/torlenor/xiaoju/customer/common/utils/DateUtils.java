/*
 * Static helpers for times and dates: formatting a Calendar's time of day, moving a Date forward
 * by hour * 1000 milliseconds, and parsing a string with a caller-supplied SimpleDateFormat
 * pattern.
 */
package com.torlenor.xiaoju.customer.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间转换工具类
 */

public class DateUtils {

    public static final String DATE_FORMAT_YMD_HM = "yyyy-MM-dd HH:mm";

    /**
     * @param m
     * @return 转换为String格式(HH:mm)
     */
    public static String getHHDD(Calendar m) {
        // Uses the 24-hour field and pads each part to two digits, so 9:05 in the evening gives
        // "21:05" and 7:03 in the morning gives "07:03".
        int hour = m.get(Calendar.HOUR_OF_DAY);
        int mi = m.get(Calendar.MINUTE);

        StringBuilder builder = new StringBuilder();

        if (hour < 10) {
            builder.append("0");
        }
        builder.append(hour);
        builder.append(":");

        if (mi < 10) {
            builder.append("0");
        }
        builder.append(mi);

        return builder.toString();
    }

    public static Date dateAfterHours(Date date, int hour) {
        System.out.println("before: " + (date.getTime() + hour * 1000));
        // Adds hour * 1000 milliseconds to the epoch time, so hour = 3 moves the date 3000 ms
        // later.
        long second = date.getTime() + hour * 1000;
        System.out.println("after: " + second);
        return new Date(second);
    }

    public static Date stringTodate(String str, String regex) {
        SimpleDateFormat sdf = new SimpleDateFormat(regex);
        Date date = null;
        String tempstr = "";
        // A null or empty string yields the current time cut to the pattern's precision by
        // formatting and then reparsing; with DATE_FORMAT_YMD_HM the seconds are dropped. On a
        // ParseException the stack trace is printed and null is returned.
        if (str == null || str.equals("")) {
            tempstr = sdf.format(new Date());
            try {
                date = sdf.parse(tempstr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Parsing, formatting and parsing again normalises the value to the pattern, since
                // SimpleDateFormat is lenient by default.
                date = sdf.parse(str);
                tempstr = sdf.format(date);
                date = sdf.parse(tempstr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }
}
