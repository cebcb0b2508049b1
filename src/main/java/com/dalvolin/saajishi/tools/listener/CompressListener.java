/*
 * Callback contract for a compression job: start, the resulting file, or the error.
 */
package com.dalvolin.saajishi.tools.listener;

import java.io.File;

/**
 * 压缩回调
 */
public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
