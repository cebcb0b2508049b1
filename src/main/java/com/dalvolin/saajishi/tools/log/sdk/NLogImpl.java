/*
 * Buffers formatted log lines in memory and hands batches to one daemon thread that appends them
 * to a file. log filters by level, root folder and interceptor, appends a line under the buffer
 * lock, and calls tryFlush when the buffer is full or the line is a warning or error. tryFlush
 * takes the buffered text under the same lock and queues the write. On the writer thread, logFile
 * picks the target and beforeWrite may rotate it; subclasses override both, as NDateLogImpl does.
 */
package com.dalvolin.saajishi.tools.log.sdk;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Logs to rootDir/prefix.log. Lines are kept in memory until cacheSize chars are buffered (a
 * warning or error is written at once); once the file passes fileSize bytes it is moved to
 * prefix.log.bak and a new one is started. Files are written on one background thread.
 */
public class NLogImpl implements LogBase {
    protected String rootDir;
    protected String prefix;
    /**
     * Byte limit checked by beforeWrite here; NDateLogImpl reads the same field as hours instead.
     */
    protected int fileSize;
    private int cacheSize;
    private int logLevel;
    private boolean isDebug;
    private LogInterceptor interceptor;
    private final StringBuilder buffer = new StringBuilder();
    /**
     * A single thread means batches reach the file in the order tryFlush queued them. Being a
     * daemon, it does not keep the process alive.
     */
    private final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "NLog");
        t.setDaemon(true);
        return t;
    });
    private final SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    @Override
    public void init(String rootDirPath, String fileNamePrefix, int fileSize, int cacheSize, int logLevel, boolean isDebug, LogInterceptor interceptor) {
        // An empty path turns file output off: log and tryFlush both return early when rootDir is
        // null, while logcat output still follows isDebug.
        this.rootDir = TextUtils.isEmpty(rootDirPath) ? null : rootDirPath;
        this.prefix = fileNamePrefix;
        this.fileSize = fileSize;
        this.cacheSize = cacheSize;
        this.logLevel = logLevel;
        this.isDebug = isDebug;
        this.interceptor = interceptor;
    }

    /** The file the next lines go to. */
    protected File logFile() {
        return new File(rootDir, prefix + ".log");
    }

    /** Runs on the writer thread before each write. */
    protected void beforeWrite(File file) {
        // With fileSize 1048576, a file of 1048577 bytes is moved to prefix.log.bak and the next
        // append starts a fresh prefix.log. An older .bak is deleted first so the rename has a
        // free target.
        if (file.length() > fileSize) {
            File bak = new File(file.getPath() + ".bak");
            bak.delete();
            file.renameTo(bak);
        }
    }

    private void log(int level, String tag, String msg, Throwable tr) {
        if (msg == null) msg = "";
        // The stack trace becomes part of msg, so logcat, the interceptor and the file all see it.
        if (tr != null) msg = msg + '\n' + Log.getStackTraceString(tr);
        if (isDebug) Log.println(level, String.valueOf(tag), msg);
        // Logcat gets every level when isDebug is set; only file output is filtered by logLevel
        // and the interceptor.
        if (level < logLevel || rootDir == null) return;
        if (interceptor != null && !interceptor.checkValidBeforeWrite(level, tag, msg)) return;
        synchronized (buffer) {
            // The letter is picked by offset from Log.VERBOSE (2): DEBUG (3) gives 'D', ERROR (6)
            // gives 'E'.
            buffer.append(time.format(new Date())).append(' ').append("VDIWE".charAt(level - Log.VERBOSE))
                    .append('/').append(tag).append(": ").append(msg).append('\n');
            // Lines below WARN wait until the buffer holds cacheSize chars; with cacheSize 0 every
            // line is flushed at once.
            if (buffer.length() < cacheSize && level < Log.WARN) return;
        }
        tryFlush();
    }

    @Override
    public void tryFlush() {
        final String text;
        synchronized (buffer) {
            // Copy and clear happen under the same lock as the appends, so no line is lost or
            // written twice between them.
            if (buffer.length() == 0 || rootDir == null) return;
            text = buffer.toString();
            buffer.setLength(0);
        }
        writer.execute(() -> {
            File file = logFile();
            // Parent folders are made on every write, so the log folder is recreated if it was
            // removed.
            file.getParentFile().mkdirs();
            beforeWrite(file);
            // The file is opened in append mode; an IOException drops only this batch and is
            // reported to logcat.
            try (Writer w = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
                w.write(text);
            } catch (IOException e) {
                Log.w("NLogImpl", "write " + file + ": " + e);
            }
        });
    }

    @Override
    public void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg, null);
    }

    @Override
    public void v(String tag, String msg, Throwable tr) {
        log(Log.VERBOSE, tag, msg, tr);
    }

    @Override
    public void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    @Override
    public void d(String tag, String msg, Throwable tr) {
        log(Log.DEBUG, tag, msg, tr);
    }

    @Override
    public void i(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    @Override
    public void i(String tag, String msg, Throwable tr) {
        log(Log.INFO, tag, msg, tr);
    }

    @Override
    public void w(String tag, String msg) {
        log(Log.WARN, tag, msg, null);
    }

    @Override
    public void w(String tag, String msg, Throwable tr) {
        log(Log.WARN, tag, msg, tr);
    }

    @Override
    public void e(String tag, String msg) {
        log(Log.ERROR, tag, msg, null);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        log(Log.ERROR, tag, msg, tr);
    }
}
