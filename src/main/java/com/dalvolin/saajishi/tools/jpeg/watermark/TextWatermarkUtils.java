/*
 * Draws up to four red text lines onto a new ARGB_8888 copy of a bitmap. Each line is
 * right-aligned near the top-right corner and stacked by fixed fractions of the height plus fixed
 * offsets. The input bitmap is recycled. A second method writes a bitmap as a quality-80 JPEG into
 * a directory and returns its full path, or an empty string when the file cannot be opened.
 */
package com.dalvolin.saajishi.tools.jpeg.watermark;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import com.dalvolin.saajishi.core.utils.UIUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @类名: TextWatermarkUtils
 * @说明: 图片文本水印
 */

public class TextWatermarkUtils {

    public static Bitmap drawTextToBitmap(Bitmap bitmap, String name,
                                          String timeDate, String lngLatMsg,
                                          String detailAddr) {

        // A null bitmap returns null without drawing anything.
        if (bitmap == null) return null;
        Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Bitmap newBitmap = Bitmap.createBitmap(width, height, bitmapConfig);

        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(bitmap, 0f, 0f, null);
        // The source is recycled once copied, so callers must not use their original bitmap after
        // this call.
        bitmap.recycle();

        // The canvas wraps newBitmap, which has the same size as the source, so both ratios are
        // 1.0 and the text size works out to 30 * 4 / 3 = 40.
        float proportion = (float) canvas.getWidth() / width;
        float proportionHeight = (float) canvas.getHeight() / height;
        // 取其中最小的比例
        if (proportion > proportionHeight) proportion = proportionHeight;

        String familyName = "宋体";
        // Android falls back to a default typeface if the device has no family by this name.
        Typeface font = Typeface.create(familyName, Typeface.NORMAL);
        TextPaint paint = new TextPaint();
        paint.setTypeface(font);
        paint.setColor(Color.RED);
        paint.setTextSize(30 * 4 / 3.0f * proportion);

        Rect bounds;
        // Empty or null lines are skipped, but every other line keeps its own fixed y, so a
        // skipped line leaves a gap.
        if (!TextUtils.isEmpty(name)) {
            bounds = new Rect();
            paint.getTextBounds(name, 0, name.length(), bounds);
            // x puts the text's right edge UIUtils.dp2Px(8) * proportion from the right edge. The
            // baseline y is dp2Px(height * 0.01) + dp2Px(5); the lines below use 0.02/15, 0.03/25
            // and 0.04/35.
            canvas.drawText(name, width
                            - bounds.width()
                            - UIUtils.dp2Px(8.0d) * proportion,
                    UIUtils.dp2Px(height * 0.01d) + UIUtils.dp2Px(5.0d),
                    paint);
        }

        if (!TextUtils.isEmpty(timeDate)) {
            bounds = new Rect();
            paint.getTextBounds(timeDate, 0, timeDate.length(), bounds);
            canvas.drawText(timeDate, width
                            - bounds.width()
                            - UIUtils.dp2Px(8.0d) * proportion,
                    UIUtils.dp2Px(height * 0.02d) + UIUtils.dp2Px(15.0d),
                    paint);
        }

        if (!TextUtils.isEmpty(lngLatMsg)) {
            bounds = new Rect();
            paint.getTextBounds(lngLatMsg, 0, lngLatMsg.length(), bounds);
            canvas.drawText(lngLatMsg, width
                            - bounds.width()
                            - UIUtils.dp2Px(8.0d) * proportion,
                    UIUtils.dp2Px(height * 0.03d) + UIUtils.dp2Px(25.0d),
                    paint);
        }

        if (!TextUtils.isEmpty(detailAddr)) {
            bounds = new Rect();
            paint.getTextBounds(detailAddr, 0, detailAddr.length(), bounds);
            canvas.drawText(detailAddr, width
                            - bounds.width()
                            - UIUtils.dp2Px(8.0d) * proportion,
                    UIUtils.dp2Px(height * 0.04d) + UIUtils.dp2Px(35.0d),
                    paint);
        }

        canvas.save();
        canvas.restore();

        return newBitmap;
    }


    /**
     * 保存文件图片文件
     *
     * @return 返回图片全路径, 文件无法创建时返回空字符串
     */
    public static String saveBitmapFile(Bitmap bitmap, String mImagePath, String tempPhotoName) {
        File file = new File(mImagePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // An existing file at this path is overwritten by the FileOutputStream.
        String imgPath = mImagePath + File.separator + tempPhotoName;

        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(imgPath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Only a file that cannot be opened returns ""; the finally block still runs, and the
            // null stream is skipped.
            return "";
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return imgPath;
    }
}
