package com.dalvolin.saajishi.tools.log.sdk;

import com.dalvolin.saajishi.core.utils.StringUtils;

import java.io.File;

/**
 * One log file per day (StringUtils.getLogFileName(prefix), e.g. SAA_20240131.log), written line
 * by line. fileSize carries maxExistTimeHours: older files of the prefix are deleted. cacheSize
 * carries expectedMaxCacheHours, which needs no buffer here since lines are written at once.
 */
public class NDateLogImpl extends NLogImpl {
    private long lastCleanDay = -1;

    @Override
    public void init(String rootDirPath, String fileNamePrefix, int maxExistTimeHours, int expectedMaxCacheHours, int logLevel, boolean isDebug, LogInterceptor interceptor) {
        super.init(rootDirPath, fileNamePrefix, maxExistTimeHours, 0, logLevel, isDebug, interceptor);
    }

    @Override
    protected File logFile() {
        return new File(rootDir, StringUtils.getLogFileName(prefix));
    }

    @Override
    protected void beforeWrite(File file) {
        long now = System.currentTimeMillis();
        if (now / 3_600_000L / 24 == lastCleanDay) return;
        lastCleanDay = now / 3_600_000L / 24;
        File[] files = file.getParentFile().listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.getName().startsWith(prefix + "_") && now - f.lastModified() > fileSize * 3_600_000L) f.delete();
        }
    }
}
