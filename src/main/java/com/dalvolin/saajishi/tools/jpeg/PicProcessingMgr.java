/*
 * Stamps a captured photo with the current staff name, the car number for some node names, the
 * node name, the capture time, the coordinates and the address. It then hands the file on to
 * WriteImagePropertyUtil, which writes the EXIF tags and GPS data and reports the final path
 * through the listener. The watermark switches and text live in static fields that are overwritten
 * at the start of each call, so every call shares them. When watermarking is on, the text is drawn
 * onto a copy of the image, and that copy is saved under the compression directory with the
 * source's file name.
 */
package com.dalvolin.saajishi.tools.jpeg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.core.constants.Constant;
import com.dalvolin.saajishi.core.constants.Constants;
import com.dalvolin.saajishi.core.utils.SPUtil;
import com.dalvolin.saajishi.modules.login.bean.UserLoginInfo;
import com.dalvolin.saajishi.tools.cache.UserLoginDataUtils;
import com.dalvolin.saajishi.tools.jpeg.watermark.TextWatermarkUtils;

import java.io.File;

/**
 * @类名: PicProcessingMgr
 * @说明: 获取到图片信息后,给图片添加一些信息,并重新生成新图
 */

public class PicProcessingMgr {

    /**
     * Display switches for the watermark; onProcessingImage resets each one before it builds the
     * text.
     */
    private static boolean isShow;
    private static boolean isNodeName;
    private static boolean isTime;
    private static boolean isName;
    private static boolean isAddress;
    private static boolean isLngLat;

    /**
     * Watermark text pieces, built fresh on each call except mStaffName, which keeps its earlier
     * value when no login data is found.
     */
    private static String mStaffName;
    private static String mDetailAddress;
    private static String mYearMonthDay;
    private static String mLngLat;
    private static String mImageNodeName;

    public static void onPicProcessing(String originalPath, String imagePath, int waterMarkPosition
            , String imageNodeName, Context context, boolean isWaterMark, String address, float lng
            , float lat, String yearMonthDay, ProcessingImageListener listener) {
        // Only imagePath is checked; a missing file ends the flow with the failure callback and
        // nothing is written.
        File imgFile = new File(imagePath);
        if (!imgFile.exists()) {
            listener.onProcessingImageFailure();
        } else {
            onProcessingImage(waterMarkPosition, listener, imagePath, imageNodeName, address
                    , lng, lat, yearMonthDay, isWaterMark);
        }
    }

    /**
     * 处理图片（添加水印）并写入图片属性
     */
    private static void onProcessingImage(int waterMarkPosition,
                                          ProcessingImageListener listener,
                                          String srcPath, String imageNodeName,
                                          String address, float lng, float lat,
                                          String yearMonthDay, boolean isWaterMarkPhoto) {
        // 水印内容的显示开关
        isShow = false;
        // With these fixed values, every text piece is built from the call's arguments and the
        // login data.
        isNodeName = true;
        isTime = true;
        isName = true;
        isAddress = true;
        isLngLat = true;

        // 水印内容
        UserLoginInfo userLoginData = UserLoginDataUtils.getLoginData(MyApplication.getContext());
        // With no login data, mStaffName keeps the previous call's value; on the first call it is
        // null and concatenates as "null".
        if (userLoginData != null) {
            mStaffName = userLoginData.getStaffName();
        }
        // Decoded up front but used only in the watermark branch below.
        Bitmap bit = BitmapFactory.decodeFile(srcPath);
        // 隐藏所有水印内容
        if (isShow) {
            mImageNodeName = "";
            mStaffName = "";
            mYearMonthDay = "";
            mDetailAddress = "";
            mLngLat = "";
        }

        // 如果显示名字,在前面添加"前缀",部分节点再附加车牌号
        if (isName) {
            // The stored car number is appended only for the three node names tested below; any
            // other node gets the prefix alone.
            String mAppCarNo = SPUtil.getString(Constants.CAR_NO);
            if (Constants.OIL_REGISTER_GALLEY.equals(imageNodeName)) {
                mStaffName = "救援师傅: " + mStaffName + "  (" + mAppCarNo + ")+";
            } else if (Constants.OIL_REGISTER_CAMERA.equals(imageNodeName)) {
                mStaffName = "救援师傅: " + mStaffName + "  (" + mAppCarNo + ")+";
            } else if (Constants.REGISTER_CAR_MILEAGE.equals(imageNodeName)) {
                mStaffName = "救援师傅: " + mStaffName + "  (" + mAppCarNo + ")+";
            } else {
                mStaffName = "救援师傅: " + mStaffName;
            }
        } else {
            mStaffName = "";
        }

        if (isNodeName) {
            mImageNodeName = imageNodeName;
        } else {
            mImageNodeName = "";
        }

        // 如果显示经纬度
        if (isLngLat) {
            // Floats are printed with Java's default formatting, e.g. lng 116.4f and lat 39.9f
            // give "经度：116.4  纬度：39.9".
            mLngLat = "经度：" + lng + "  纬度：" + lat;
        } else {
            mLngLat = "";
        }

        if (isTime) {
            mYearMonthDay = yearMonthDay;
        } else {
            mYearMonthDay = "";
        }

        if (isAddress) {
            mDetailAddress = address;
        } else {
            mDetailAddress = "";
        }

        File srcPathFile = new File(srcPath);
        String srcName = srcPathFile.getName();
        // The node name and date are joined into one watermark line, e.g. "NodeA  2020-01-01
        // 10:00".
        String str3 = mImageNodeName + "  " + mYearMonthDay;
        Bitmap newBitmap;
        // Without a watermark, the EXIF tags go into the source file itself, because photoPath
        // stays srcPath.
        String photoPath = srcPath;
        if (isWaterMarkPhoto) {
            // 给图片内容添加水印
            newBitmap = TextWatermarkUtils.drawTextToBitmap(bit, mStaffName, str3, mLngLat, mDetailAddress);
            // The copy keeps srcName, so a later call with the same name overwrites it. The EXIF
            // step then gets the prefixed staff name but the raw address and date.
            photoPath = TextWatermarkUtils.saveBitmapFile(newBitmap, Constant.IMAGE_COMPRESSION_PATH, srcName);
        }

        // 写入图片属性信息
        WriteImagePropertyUtil.writePicProperty(false, waterMarkPosition, photoPath
                , mStaffName, address, yearMonthDay, lng, lat, listener);
    }
}
