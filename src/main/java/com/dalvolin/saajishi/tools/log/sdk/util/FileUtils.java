package com.dalvolin.saajishi.tools.log.sdk.util;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    /** Cache folder for pictures the app draws itself (external cache when mounted). */
    public static File getCachePhotoDir(Context context) {
        File cache = context.getExternalCacheDir();
        return new File(cache != null ? cache : context.getCacheDir(), "photo");
    }

    /** prefix + "_" + the current time to the millisecond, e.g. "电子工单_20240131103015123". */
    public static String getDateName(String prefix) {
        return prefix + "_" + new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }
}
