package com.dalvolin.saajishi.tools.log;

import android.util.Log;

import com.dalvolin.saajishi.tools.log.sdk.wrapper.NimLog;

/**
 * App log: logcat plus a daily file SAA_yyyyMMdd.log in the log folder once init has run
 * (logcat only before).
 */
public class LogUtil {
    /** Log file name prefix; StringUtils.getLogFileName("SAA") names today's file. */
    private static final String PREFIX = "SAA";
    /** Days a log file is kept. */
    private static final int KEEP_HOURS = 7 * 24;
    private static boolean initialized;

    /**
     * @param dir   log folder
     * @param level lowest android.util.Log level written to the file
     */
    public static void init(String dir, int level) {
        NimLog.initDateNLog(null, dir, PREFIX, KEEP_HOURS, 24, level, true, null);
        initialized = true;
    }

    public static void d(String tag, String msg) {
        if (initialized) NimLog.d(tag, msg);
        else Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (initialized) NimLog.i(tag, msg);
        else Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (initialized) NimLog.w(tag, msg);
        else Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (initialized) NimLog.e(tag, msg);
        else Log.e(tag, String.valueOf(msg));
    }
}
