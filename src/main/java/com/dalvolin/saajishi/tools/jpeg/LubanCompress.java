/*
 * Compresses a picture on a new thread and reports the resulting JPEG file, or the failure, to a
 * listener. picCompress calls onStart on the caller's thread and then starts a thread that runs
 * compress. The result is posted through a Handler bound to the main looper. compress first reads
 * only the bounds and asks sampleSize for a sample size. It then decodes the picture, draws it
 * onto a white opaque copy and encodes that copy.
 */
package com.dalvolin.saajishi.tools.jpeg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.dalvolin.saajishi.core.constants.Constant;
import com.dalvolin.saajishi.tools.listener.CompressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Luban-style compression: the picture is decoded with a sample size picked from its long side and
 * aspect ratio, laid on white (no transparent areas turn black) and saved as a JPEG of quality 60
 * in Constant.IMAGE_COMPRESSION_PATH. onStart runs at once, onSuccess/onError on the main thread.
 */
public class LubanCompress {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void picCompress(Context context, File file, CompressListener listener) {
        listener.onStart();
        new Thread(() -> {
            try {
                File out = compress(file);
                MAIN.post(() -> listener.onSuccess(out));
            } catch (Throwable e) {
                // Throwable is caught, not just IOException, so an OutOfMemoryError while decoding
                // also reaches onError instead of ending the thread unreported.
                MAIN.post(() -> listener.onError(e));
            }
        }, "LubanCompress").start();
    }

    private static File compress(File src) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getAbsolutePath(), o);
        // A bounds-only decode of something that is not a picture leaves outWidth/outHeight at -1,
        // so such files are rejected before the full decode.
        if (o.outWidth <= 0 || o.outHeight <= 0) throw new IOException("Not a picture: " + src);
        o.inSampleSize = sampleSize(o.outWidth, o.outHeight);
        o.inJustDecodeBounds = false;
        Bitmap bmp = BitmapFactory.decodeFile(src.getAbsolutePath(), o);
        if (bmp == null) throw new IOException("Cannot decode " + src);
        // JPEG has no alpha, so the decoded bitmap is drawn over a white ARGB_8888 copy and
        // transparent pixels end up white.
        Bitmap opaque = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(opaque);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bmp, 0, 0, null);
        bmp.recycle();
        File dir = new File(Constant.IMAGE_COMPRESSION_PATH);
        dir.mkdirs();
        // The name comes from the current millis, so two compressions in the same millisecond
        // would write to the same file.
        File out = new File(dir, "luban_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            if (!opaque.compress(Bitmap.CompressFormat.JPEG, 60, fos)) throw new IOException("Cannot encode " + out);
        } finally {
            opaque.recycle();
        }
        return out;
    }

    private static int sampleSize(int width, int height) {
        // Odd sides are first rounded up to even. Example: 3000x4000 gives scale 0.75, which is
        // above 0.5625, and longSide 4000 is below 4990, so the sample size is 2.
        int longSide = Math.max(width + width % 2, height + height % 2);
        int shortSide = Math.min(width + width % 2, height + height % 2);
        float scale = (float) shortSide / longSide;
        if (scale > 0.5625f) {
            if (longSide < 1664) return 1;
            if (longSide < 4990) return 2;
            if (longSide < 10240) return 4;
            return Math.max(1, longSide / 1280);
        }
        if (scale > 0.5f) return Math.max(1, longSide / 1280);
        // For ratios of 0.5 or less the limit grows with the ratio. Example: 1000x4000 gives scale
        // 0.25 and 1280/0.25 = 5120, so ceil(4000/5120) = 1 and the picture is not shrunk.
        return Math.max(1, (int) Math.ceil(longSide / (1280.0 / scale)));
    }
}
