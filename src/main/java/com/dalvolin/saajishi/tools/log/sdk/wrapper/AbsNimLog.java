/*
 * Keeps one process-wide LogBase and a process name in static fields. init stores both and
 * configures the backend. Every level method rewrites the tag through buildTag and the message
 * through buildMessage, then delegates to the backend. init must run before any level method,
 * since only tryFlush checks for an unset backend.
 */
package com.dalvolin.saajishi.tools.log.sdk.wrapper;

import android.text.TextUtils;

import com.dalvolin.saajishi.tools.log.sdk.LogBase;

public abstract class AbsNimLog {
    private static LogBase log;
    private static String process;

    /**
     * Stores the backend and process name first, then passes the remaining settings unchanged to
     * the backend's own init.
     */
    protected static void init(LogBase log, String process, String rootDirPath, String fileNamePrefix, int fileSize, int cacheSize, int logLevel, boolean isDebug, LogBase.LogInterceptor interceptor) {
        AbsNimLog.log = log;
        AbsNimLog.process = process;
        log.init(rootDirPath, fileNamePrefix, fileSize, cacheSize, logLevel, isDebug, interceptor);
    }

    public static void tryFlush() {
        if (log != null) {
            log.tryFlush();
        }
    }

    protected static LogBase getLog() {
        return log;
    }

    public static void v(String tag, String msg) {
        log.v(buildTag(tag), buildMessage(msg));
    }

    public static void v(String tag, String msg, Throwable tr) {
        log.v(buildTag(tag), buildMessage(msg), tr);
    }

    public static void d(String tag, String msg) {
        log.d(buildTag(tag), buildMessage(msg));
    }

    public static void d(String tag, String msg, Throwable tr) {
        log.d(buildTag(tag), buildMessage(msg), tr);

    }

    public static void i(String tag, String msg) {
        log.i(buildTag(tag), buildMessage(msg));
    }

    public static void i(String tag, String msg, Throwable tr) {
        log.i(buildTag(tag), buildMessage(msg), tr);

    }

    public static void w(String tag, String msg) {
        log.w(buildTag(tag), buildMessage(msg));
    }

    public static void w(String tag, String msg, Throwable tr) {
        log.w(buildTag(tag), buildMessage(msg), tr);

    }

    /**
     * Logs only the throwable, sending an empty message through buildMessage.
     */
    public static void w(String tag, Throwable tr) {
        log.w(buildTag(tag), buildMessage(""), tr);
    }

    public static void e(String tag, String msg) {
        log.e(buildTag(tag), buildMessage(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        log.e(buildTag(tag), buildMessage(msg), tr);
    }

    /**
     * The ui, core and test shortcuts use fixed tags; ui and core log at info level, test at debug
     * level.
     */
    public static void ui(String msg) {
        log.i(buildTag("ui"), buildMessage(msg));
    }

    public static void core(String msg) {
        log.i(buildTag("core"), buildMessage(msg));
    }

    public static void test(String msg) {
        log.d(buildTag("test"), buildMessage(msg));
    }

    /**
     * With process "push" and tag "Net" the result is "[push]Net"; a null or empty process leaves
     * the tag unchanged.
     */
    protected static String buildTag(String tag) {
        return !TextUtils.isEmpty(process) ? "[" + process + "]" + tag : tag;
    }

    protected static String buildMessage(String msg) {
        return msg;
    }
}
