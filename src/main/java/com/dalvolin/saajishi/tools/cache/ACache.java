/*
 * A single process-wide instance, built on the application context, stores each key in its own
 * file named from the key's hashCode. Each file holds either UTF-8 text or a Java-serialised
 * object. Write errors are printed and dropped, and read errors return null.
 */
package com.dalvolin.saajishi.tools.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * Key/value cache kept as one file per key in the app's cache folder ("ACache").
 */
public class ACache {
    private static ACache instance;
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        // The application context is used so the static instance keeps no Activity.
        if (instance == null) instance = new ACache(new File(context.getApplicationContext().getCacheDir(), "ACache"));
        return instance;
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        // The folder is made again in case the cache folder was cleared after construction.
        dir.mkdirs();
        // Overwrites any earlier value under the key, whether text or object.
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The string stored under key, or null. */
    public String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) return null;
        try (FileInputStream in = new FileInputStream(f)) {
            byte[] b = new byte[(int) f.length()];
            int n = 0;
            // Loops because read may return fewer bytes than asked; an early end keeps the bytes
            // read so far.
            while (n < b.length) {
                int r = in.read(b, n, b.length - n);
                if (r < 0) break;
                n += r;
            }
            return new String(b, 0, n, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public void put(String key, Serializable value) {
        dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The object stored under key, or null when absent or unreadable. */
    public Object getAsObject(String key) {
        File f = file(key);
        if (!f.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            // Callers cast the result; the stored class must still be on the classpath, or null
            // comes back.
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public boolean remove(String key) {
        // False when no file existed or it could not be deleted.
        return file(key).delete();
    }
}
