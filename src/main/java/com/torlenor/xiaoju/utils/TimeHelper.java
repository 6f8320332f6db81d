/*
 * Formats and parses times in the default time zone and locale. Every call builds its own
 * SimpleDateFormat and Calendar, so no formatter state is shared between threads. isSameDate
 * compares year and day of year, and addDays moves by calendar days; together they let the chat
 * and post labels tell today from yesterday. Some methods take milliseconds and others seconds, so
 * check each one's unit.
 */
package com.torlenor.xiaoju.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing and the time texts the pages show (count-downs, day labels, ages).
 */
public class TimeHelper {

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Midnight of today, in milliseconds.
     */
    public static long getCurrentZeroTimeStamp() {
        // The calendar starts at the current instant in the default zone, so the result follows
        // the device's zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * A count-down as "mm:ss".
     */
    public static String getTimeMinute(long millis) {
        // Minutes aren't capped at 59 and fractions of a second are dropped. Example: 125900 ms
        // gives "02:05", 3700000 ms gives "61:40", and a negative value gives "00:00".
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A count-down as "m分s秒".
     */
    public static String getTimeMinuteSecond(long millis) {
        long seconds = Math.max(0, millis / 1000);
        // Example: 125000 ms gives "2分05秒".
        return String.format(Locale.getDefault(), "%d分%02d秒", seconds / 60, seconds % 60);
    }

    /**
     * Whole seconds left, as "59s".
     */
    public static String getTimeSecond(long millis) {
        // Truncates, so 59999 ms shows "59s".
        return Math.max(0, millis / 1000) + "s";
    }

    /**
     * The span between two instants as "M月d日 HH:mm-HH:mm", or with the end's date too when it
     * falls on another day.
     */
    public static String getTimeDifference(long beginMillis, long endMillis) {
        Date begin = new Date(beginMillis);
        Date end = new Date(endMillis);
        String start = new SimpleDateFormat("M月d日 HH:mm", Locale.getDefault()).format(begin);
        // An end at or before the begin shows only the begin. Example: 14:00 to 15:30 on one day
        // gives the day and then "14:00-15:30"; 23:00 to 01:00 the next day shows a day on both
        // sides.
        if (endMillis <= beginMillis) {
            return start;
        }
        String finish = isSameDate(begin, end)
                ? new SimpleDateFormat("HH:mm", Locale.getDefault()).format(end)
                : new SimpleDateFormat("M月d日 HH:mm", Locale.getDefault()).format(end);
        return start + "-" + finish;
    }

    public static boolean isSameDate(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        // Because only the year and the day of year in the default zone are compared, two instants
        // a minute apart across midnight are different days.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    private static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding to DAY_OF_MONTH rolls over month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * The day num days after date (before it for a negative num), as "M月d日".
     */
    public static String beforeNumDay(Date date, int num) {
        return new SimpleDateFormat("M月d日", Locale.getDefault()).format(addDays(date, num));
    }

    /**
     * The day num days after date (before it for a negative num), as "yyyy-MM-dd".
     */
    public static String beforeNumDayYYMMDD(Date date, int num) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(addDays(date, num));
    }

    /**
     * Parses text in the given pattern; null when it doesn't match.
     */
    public static Date dateFromString(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Parses a day such as "1992-1-1" or "1992-01-01".
     */
    public static Date stringToData(String text) {
        return dateFromString(text, "yyyy-M-d");
    }

    /**
     * Full years from birthday to today; 0 for none or a future day.
     */
    public static int getAge(Date birthday) {
        if (birthday == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTime(birthday);
        if (born.after(now)) {
            return 0;
        }
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        // A year is taken off when this year's birthday hasn't come yet. Example: someone born on
        // the 15th and checked on the 14th of the same month loses one from the plain year
        // difference.
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    /**
     * Seconds since the epoch of a time text in the given pattern; 0 when it doesn't parse.
     */
    public static long convertTimeStr2Seconds(String text, String pattern) {
        Date date = dateFromString(text, pattern);
        // Text that doesn't parse and text naming the epoch itself both give 0.
        return date == null ? 0 : date.getTime() / 1000;
    }

    public static String convertMilliSeconds2TimeStr(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * A chat time stamp from seconds: "HH:mm" today, "昨天 HH:mm", "M月d日 HH:mm" this year, else
     * "yyyy年M月d日 HH:mm".
     */
    public static String getTimeRule1(long seconds) {
        // The input is in seconds, unlike getTimeRule4's milliseconds.
        Date date = new Date(seconds * 1000);
        Date now = new Date();
        String pattern;
        if (isSameDate(date, now)) {
            pattern = "HH:mm";
        } else if (isSameDate(date, addDays(now, -1))) {
            pattern = "昨天 HH:mm";
        } else if (sameYear(date, now)) {
            pattern = "M月d日 HH:mm";
        } else {
            pattern = "yyyy年M月d日 HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * How long ago a post was made, from milliseconds: "刚刚", "n分钟前", "n小时前", "昨天", "M月d日",
     * or "yyyy年M月d日" in an earlier year.
     */
    public static String getTimeRule4(long millis) {
        long diff = System.currentTimeMillis() - millis;
        Date date = new Date(millis);
        Date now = new Date();
        // The checks run from the shortest span: under a minute, under an hour, then by calendar
        // day. Example: 90 s ago gives "1分钟前". A post made at 23:00 and read at 01:00 is two hours
        // old but on another day, so it shows "昨天" rather than "2小时前".
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        if (isSameDate(date, now)) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        if (isSameDate(date, addDays(now, -1))) {
            return "昨天";
        }
        String pattern = sameYear(date, now) ? "M月d日" : "yyyy年M月d日";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static boolean sameYear(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
    }
}
