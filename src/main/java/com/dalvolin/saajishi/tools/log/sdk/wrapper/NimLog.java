/*
 * Offers two entry points that each pick a backend, NLogImpl or NDateLogImpl, and hand it with the
 * caller's settings to the shared init.
 */
package com.dalvolin.saajishi.tools.log.sdk.wrapper;

import com.dalvolin.saajishi.tools.log.sdk.LogBase;
import com.dalvolin.saajishi.tools.log.sdk.NDateLogImpl;
import com.dalvolin.saajishi.tools.log.sdk.NLogImpl;

public class NimLog extends AbsNimLog {

    public static void initNLog(String process, String rootDirPath, String fileNamePrefix, int fileSize, int cacheSize, int logLevel, boolean isDebug, LogBase.LogInterceptor interceptor) {
        init(new NLogImpl(), process, rootDirPath, fileNamePrefix, fileSize, cacheSize, logLevel, isDebug, interceptor);
    }

    /**
     * The two hour limits travel in the slots that initNLog uses for file size and cache size.
     */
    public static void initDateNLog(String process, String rootDirPath, String fileNamePrefix, int maxExistTimeHours, int expectedMaxCacheHours, int logLevel, boolean isDebug, LogBase.LogInterceptor interceptor) {
        init(new NDateLogImpl(), process, rootDirPath, fileNamePrefix, maxExistTimeHours, expectedMaxCacheHours, logLevel, isDebug, interceptor);
    }
}
