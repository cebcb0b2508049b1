/*
 * Hands out one shared upload pool, created on the first call; the synchronized getter keeps two
 * concurrent first callers from each creating a pool.
 */
package com.dalvolin.saajishi.tools.factory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared thread pools.
 */
public class ThreadPoolProxyFactory {
    private static ExecutorService uploadPool;

    /** Three threads for picture uploads. */
    public static synchronized ExecutorService getUploadThreadPoolProxy() {
        if (uploadPool == null) uploadPool = Executors.newFixedThreadPool(3);
        return uploadPool;
    }
}
