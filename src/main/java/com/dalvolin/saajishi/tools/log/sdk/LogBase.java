package com.dalvolin.saajishi.tools.log.sdk;

/**
 * A logger that writes to files under rootDirPath (and to logcat when isDebug).
 */
public interface LogBase {

    /** Decides per line whether it is written. */
    interface LogInterceptor {
        /** @return false to drop the line */
        boolean checkValidBeforeWrite(int level, String tag, String msg);
    }

    void init(String rootDirPath, String fileNamePrefix, int fileSize, int cacheSize, int logLevel, boolean isDebug, LogInterceptor interceptor);

    void v(String tag, String msg);

    void v(String tag, String msg, Throwable tr);

    void d(String tag, String msg);

    void d(String tag, String msg, Throwable tr);

    void i(String tag, String msg);

    void i(String tag, String msg, Throwable tr);

    void w(String tag, String msg);

    void w(String tag, String msg, Throwable tr);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable tr);

    /** Writes what is buffered. */
    void tryFlush();
}
