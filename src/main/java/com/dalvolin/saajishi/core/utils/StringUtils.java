package com.dalvolin.saajishi.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.io.File;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

public class StringUtils {
    private static final Random RANDOM = new SecureRandom();
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /** Mainland mobile number: 11 digits starting 13x-19x. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** A random non-negative int, used as the JPush request sequence. */
    public static int UUID() {
        return java.util.UUID.randomUUID().hashCode() & 0x7fffffff;
    }

    /** Random letters and digits. */
    public static String random(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return sb.toString();
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void delFile(File file) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) for (File f : children) delFile(f);
        file.delete();
    }

    /** Two decimals with a dot, e.g. 12.345 -> "12.35". */
    public static String formatAfter2(float value) {
        return String.format(Locale.US, "%.2f", value);
    }

    public static String getCurrentTime() {
        return getDateHHMMSS(System.currentTimeMillis());
    }

    /** "yyyy-MM-dd HH:mm" */
    public static String getDateFromMileSecond(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public static String getDateHHMMSS(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    /** "yyyy-MM-dd" */
    public static String getYearMonthDay(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** "yyyyMMddHHmmss" of now. */
    public static String getImageNameFromDate() {
        return format("yyyyMMddHHmmss", System.currentTimeMillis());
    }

    /** Name of today's log file, e.g. "SAA_20240131.log". */
    public static String getLogFileName(String prefix) {
        return prefix + "_" + format("yyyyMMdd", System.currentTimeMillis()) + ".log";
    }

    /** Seconds as "HH:mm:ss"; zero or less gives "00:00:00". */
    public static String getTimeFromSecond(long seconds) {
        if (seconds < 0) seconds = 0;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public static String getTimeFromSecond(int seconds) {
        return getTimeFromSecond((long) seconds);
    }

    /** "星期一" .. "星期日" */
    public static String getWeekOfDate(Date date) {
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return weeks[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** The text with every occurrence of keyword in the given color. */
    public static SpannableString getHightLightText(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) return s;
        for (int i = text.indexOf(keyword); i >= 0; i = text.indexOf(keyword, i + keyword.length())) {
            s.setSpan(new ForegroundColorSpan(color), i, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    public static boolean isApkInDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** True for null, "", blanks and "null". */
    public static boolean isEmptyStr(String str) {
        return str == null || str.trim().isEmpty() || "null".equalsIgnoreCase(str.trim());
    }

    /** Checks a mainland mobile number; a wrong one is told to the user. */
    public static boolean judgePhoneNum(Context context, String phone) {
        if (phone != null && PHONE.matcher(phone.trim()).matches()) return true;
        ToastUtils.showToastCenter("请输入正确的手机号码");
        return false;
    }
}
