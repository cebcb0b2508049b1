package com.dalvolin.saajishi.tools.log.storage;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * Folders for logs, audio and images under one root (Constant.SAA_PATH).
 */
public class StorageUtil {
    private static String root;

    public static void init(Context context, String rootPath) {
        if (TextUtils.isEmpty(rootPath)) {
            File dir = context.getExternalFilesDir(null);
            rootPath = (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
        }
        root = rootPath.endsWith("/") ? rootPath : rootPath + "/";
    }

    /**
     * The folder of the type, ending in "/", created if missing; "" before init.
     */
    public static String getDirectoryByDirType(StorageType type) {
        if (root == null) return "";
        String path = root + type.getStoragePath();
        new File(path).mkdirs();
        return path;
    }
}
