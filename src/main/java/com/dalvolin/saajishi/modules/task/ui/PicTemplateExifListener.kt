/*
 * Receives the result of reading a photo's Exif data and passes the photo on to the activity's
 * onProcessingImage. On success, the Exif time, address and coordinates are used. On failure, it
 * falls back to saved location values and the current time. For any source other than the camera,
 * it asks the user a question first. Each path the user completes ends in one onProcessingImage
 * call, and the calls differ only in the flag and the values passed.
 */
package com.dalvolin.saajishi.modules.task.ui

import com.dalvolin.saajishi.core.constants.Constant
import com.dalvolin.saajishi.core.utils.SPUtil
import com.dalvolin.saajishi.core.utils.StringUtils
import com.dalvolin.saajishi.tools.jpeg.bean.ExifInfo
import com.dalvolin.saajishi.tools.jpeg.watermark.PhotoLocationUtils
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.view.dialog.WarningDialog

/**
 * 照片Exif信息回调监听
 */
class PicTemplateExifListener(
    private val activity: PicTemplateActivity,
    private val originalPath: String,
    private val compressPath: String,
    private val source: String,
    private val sourceType: Int
) : PhotoLocationUtils.PhotoExifInfoListener {

    /**
     * The Exif fields are passed through unchanged, with no null or range check, so whatever
     * ExifInfo holds reaches the activity.
     */
    override fun onPhotoExifInfoSuccess(exifInfo: ExifInfo) {
        val datetime = exifInfo.datetime
        val latitude = exifInfo.latitude
        val longitude = exifInfo.longitude
        val detailAddress = exifInfo.detailAddress
        activity.onProcessingImage(
            originalPath, compressPath, source,
            sourceType, true, detailAddress, longitude, latitude, datetime
        )
    }

    override fun onPhotoExifInfoFailure() {
        LogUtil.d("PicTemplateActivity", "---- onPhotoExifInfoFailure ---- $originalPath")
        // The fallback location comes from values saved in SPUtil under lng, lat and address, not
        // from the photo.
        val longitude = SPUtil.getFloat("lng")
        val latitude = SPUtil.getFloat("lat")
        val locationAddress = SPUtil.getString("address")
        // The current time replaces the missing capture time and is formatted by
        // StringUtils.getDateHHMMSS.
        val datetime = StringUtils.getDateHHMMSS(System.currentTimeMillis())

        //判断是否是相机拍照, 相机拍照直接加水印
        if (Constant.TYPE_IMAGE_PHOTO == sourceType) {
            LogUtil.d("PicTemplateActivity", "相机")
            activity.onProcessingImage(
                originalPath, compressPath, source, sourceType,
                true, locationAddress, longitude, latitude, datetime
            )
        } else {
            // The user is asked whether the image already carries a watermark. The two lambdas are
            // the callbacks for the two choices, in the order that WarningDialog assigns them.
            WarningDialog("已有水印", "无水印").showDialog(
                activity,
                "提醒",
                "请确认照片是否已自带水印？",
                false, false,
                { _ ->
                    LogUtil.d("PicTemplateActivity", "加水印--否")
                    // This choice first shows a notice that on-site watermarks are required for
                    // settlement. Processing with the flag true continues only after that notice
                    // is acknowledged.
                    WarningDialog(
                        "我知道了"
                    ).showDialog(
                        activity,
                        "提醒",
                        "您好，此单照片要求必须有现场拍照水印，如无现场水印信息，将会影响结算，具体以次月对账为准，烦请后续注意。"
                    ) { _ ->
                        LogUtil.d("PicTemplateActivity", "我知道了")
                        activity.onProcessingImage(
                            originalPath, compressPath, source,
                            sourceType, true, locationAddress, longitude, latitude, datetime
                        )
                    }
                }, { _ ->
                    LogUtil.d("PicTemplateActivity", "不加水印--是")
                    // This choice skips the notice and processes at once with the flag false,
                    // still passing the fallback location and time.
                    activity.onProcessingImage(
                        originalPath, compressPath, source,
                        sourceType, false, locationAddress, longitude, latitude, datetime
                    )
                })
        }
    }
}
