/*
 * Sums the sizes of all files under the internal and external cache folders and prints the total
 * in binary units.
 */
package com.dalvolin.saajishi.core.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

public class CleanCacheUtil {

    /**
     * Size of the internal and external cache folders, e.g. "1.25MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        String[] units = {"B", "KB", "MB", "GB"};
        double s = size;
        int i = 0;
        // For example, 1,310,720 bytes is divided twice to 1.25 with i = 2, giving "1.25MB"; the
        // division stops at GB.
        while (s >= 1024 && i < units.length - 1) {
            s /= 1024;
            i++;
        }
        // Totals below 1024 bytes print the whole number, e.g. 512 gives "512B".
        return i == 0 ? size + "B" : String.format(Locale.US, "%.2f%s", s, units[i]);
    }

    private static long getFolderSize(File file) {
        // A missing external cache folder (null) counts as zero bytes.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) for (File f : files) size += getFolderSize(f);
        return size;
    }
}
