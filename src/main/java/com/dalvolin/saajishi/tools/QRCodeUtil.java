package com.dalvolin.saajishi.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 二维码生成工具
 */
public class QRCodeUtil {

    /**
     * 生成二维码 Bitmap
     * <p>
     *
     * @param content      字符串内容
     * @param width        二维码宽度    单位 px
     * @param height       二维码高度    单位 px
     * @param character_set 编码方式    为空则不设置
     * @param error_correction 容错级别 枚举:"L","M","Q","H"  为空则不设置
     * @param margin 空白边距           数字,单位 px
     * @param color_black 字符顔色
     * @param color_white 背景顔色
     * @param logo  logo图片            添加logo
     * @param logoPercent 缩放比例      参数值在[0,1]之间  超出范围时为 0.2f
     * @param bitmap  自定义背景图片      二维码合并背景
     * @return 生成的二维码
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height,
                                         String character_set, String error_correction, String margin,
                                         int color_black, int color_white, Bitmap logo, float logoPercent, Bitmap bitmap) {
        /** 1.内容判空 */
        if (TextUtils.isEmpty(content)) {  // 判断是否为空
            return null;
        }
        // Zero or negative sizes are rejected here, so only positive sizes pass on to encoding.
        if (width <= 0 || height <= 0) {
            return null;
        }
        try {
            /** 2.设置二维码相关配置,生成BitMatrix（位矩阵）对象 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(character_set)) {
                hints.put(EncodeHintType.CHARACTER_SET, character_set); // 字符转码格式设置
            }
            if (!TextUtils.isEmpty(error_correction)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);  // 容错级别设置
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);  // 空白边距设置
            }

            /** 3.创建比特矩阵(位矩阵)的QR码编码的字符串 */
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            /** 4.二维码背景图片 */
            Bitmap backBit = null;
            if(bitmap != null){
                // The background is scaled to exactly width×height, so getPixel(x, y) in the loop
                // stays in range. filter=false means no smoothing.
                backBit = Bitmap.createScaledBitmap(bitmap, width, height, false);
            }

            /** 5.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {

                    // Dark modules take the background pixel when a background is given, otherwise
                    // color_black. Light modules always get color_white.
                    if (matrix.get(x, y)) {  // 判断是否为黑点
                        if(backBit != null){
                            // Row-major index: with width 200, pixel (5, 2) goes to 2*200+5 = 405.
                            pixels[y * width + x] = backBit.getPixel(x,y);
                        }else {
                            pixels[y * width + x] = color_black;
                        }

                    } else {
                        pixels[y * width + x] = color_white;   // 背景色
                    }

                }
            }
            /** 6.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值 */
            Bitmap bitmap_tmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            /** 7.像素填充数据 */
            bitmap_tmp.setPixels(pixels, 0, width, 0, 0, width, height);
            /** 8.添加logo */
            if (logo != null) {
                return addLogo(bitmap_tmp, logo, logoPercent);
            }
            return bitmap_tmp;// 二维码信息
        } catch (WriterException e) {
            // An encoding failure is only printed, and the method returns null.
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 在二维码中间添加Logo图案
     *
     * @param src        源
     * @param logo       logo
     * @param logoPercent 缩放比例
     * @return 生成带logo的二维码
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo, float logoPercent) {

        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }
        /** 1.获取图片和logo数据 */
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        /** 2.缩放比例超出 [0,1] 时默认为 0.2 */
        if (logoPercent < 0 || logoPercent > 1) {
           // Out-of-range values fall back to 0.2. Exactly 0 is kept, and it scales the logo to
           // nothing.
           logoPercent = 0.2f;
        }
        /** 3.缩放比例 */
        float lastLogoPercent = srcWidth * logoPercent / logoWidth;
        float lastLogoPercent2 = srcHeight * logoPercent / logoHeight;

        /** 4.logo起始位置，此处是居中显示 */
        float logoX = srcWidth / 2;
        float logoY = srcHeight / 2;

        /** 5.缩放Bitmap,以便于与原图重合 */
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);

        // Scaling about the center keeps a logo that is centered before scaling still centered
        // afterwards. The src image is drawn before scaling, so it is unaffected.
        canvas.scale(lastLogoPercent, lastLogoPercent2, logoX, logoY);
        /** 6.logo绘制 */
        canvas.drawBitmap(logo, logoX - logoWidth / 2, logoY - logoHeight / 2, null);

        return bitmap;
    }

}
