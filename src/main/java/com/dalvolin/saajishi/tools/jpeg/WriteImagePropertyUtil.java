package com.dalvolin.saajishi.tools.jpeg;

import android.text.TextUtils;
import android.util.Log;

import com.dalvolin.saajishi.core.constants.Constant;
import com.dalvolin.saajishi.tools.jpeg.watermark.WriteExifMetadataUtils;
import com.dalvolin.saajishi.tools.log.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.imaging.ImageReadException;
import org.apache.commons.imaging.ImageWriteException;
import org.apache.commons.imaging.formats.tiff.constants.ExifTagConstants;
import org.apache.commons.imaging.formats.tiff.constants.TiffTagConstants;

/**
 * @类名: WriteImagePropertyUtil
 * @说明: 图片属性工具类: 在图片源文件中写入信息
 */

public class WriteImagePropertyUtil {

    private static final String TAG = "WriteImagePropertyUtil";
    /**
     * The temp file is created in the same directory as the JPEG, so the later renameTo stays
     * within one directory.
     */
    private static final String SUFFIX_TEMP_FILE = ".rewrite-exif";

    /***
     * 写入图片属性信息,并生成带GPS信息的新图片
     *
     * @param save 默认正常情况下为false
     */
    public static void writePicProperty(boolean save, int sign, String imagePath,
                                        String name, String detailAddress,
                                        String yearMonthDay, float dLongitude,
                                        float dLatitude, ProcessingImageListener listener) {

        File jpegFile = new File(imagePath); // 塞进图片属性中的源文件

        try {
            // An exception from building the metadata reaches the outer catch, which reports
            // imagePath as the result.
            JpegInfoBean metadata = new JpegInfoBean(jpegFile);
            try {
                // 【作者】标签
                if (!TextUtils.isEmpty(name)) {
                    metadata.set(TiffTagConstants.TIFF_TAG_ARTIST, name);
                }

                // 【用户评论】标签
                if (!TextUtils.isEmpty(detailAddress)) {
                    // 有地址的时候放入地址,没有地址的时候放定位失败
                    metadata.set(ExifTagConstants.EXIF_TAG_USER_COMMENT, detailAddress);
                } else {
                    // A null or empty address is replaced by the "定位失败" text, so the comment tag
                    // is always set.
                    metadata.set(ExifTagConstants.EXIF_TAG_USER_COMMENT, "定位失败");
                }

                // 【版权信息】标签
                metadata.set(TiffTagConstants.TIFF_TAG_COPYRIGHT, "甲乙软件集团");

                // 【日期时间原值（拍摄时间）】标签
                metadata.set(ExifTagConstants.EXIF_TAG_DATE_TIME_ORIGINAL, yearMonthDay);

                // 处理图片的属性内容: 直接在源文件中处理
                rewriteReplace(metadata, jpegFile);

                // 进行GPS写入操作,生成带GPS信息的新文件
                try {
                    // The file name is the current time in milliseconds, so two calls in the same
                    // millisecond write to the same path.
                    String outPath = Constant.IMAGE_COMPRESSION_PATH + "/" + System.currentTimeMillis() + ".jpg";
                    File destFile = new File(outPath);
                    // This reads imagePath after rewriteReplace has swapped in the retagged file,
                    // so the GPS copy carries both tag sets. The shown method returns destFile
                    // itself.
                    File exifGPSTag = WriteExifMetadataUtils.setExifGPSTag(new File(imagePath), destFile, dLongitude, dLatitude);
                    LogUtil.d(TAG, " WriteExifMetadataUtils setExifGPSTag: " + exifGPSTag);

                    // The source is deleted only when a listener is present; with a null listener
                    // both files remain on disk.
                    if (exifGPSTag.exists()) {
                        if (listener != null) {
                            File fileTrash = new File(imagePath);
                            if (fileTrash.exists()) {
                                fileTrash.delete();
                            }

                            listener.onProcessingImageSuccess(exifGPSTag.getAbsolutePath());
                            LogUtil.d(TAG, " writePicPropertySuccess: " + exifGPSTag.getAbsolutePath());
                        }
                    } else {
                        if (listener != null) {
                            // If the GPS copy is missing, the retagged source is reported instead.
                            listener.onProcessingImageSuccess(imagePath);
                        }
                    }
                } catch (IOException | ImageReadException | ImageWriteException e) {
                    // A GPS write error keeps the already retagged source and reports its path.
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onProcessingImageSuccess(imagePath);
                    }
                }
            } catch (ImageWriteException | ImageReadException | IOException e) {
                // A tag-write error reports the input path, which may or may not have been
                // rewritten, depending on where the error happened.
                e.printStackTrace();
                LogUtil.d(TAG, " ---- writePicFailure ---- ");
                if (listener != null) {
                    listener.onProcessingImageSuccess(imagePath);
                }
            }
        } catch (Exception e) {
            // Catches anything else, including errors from building JpegInfoBean, and again
            // reports the input path.
            e.printStackTrace();

            LogUtil.d(TAG, " ---- writePicFailure ---- ");
            if (listener != null) {
                listener.onProcessingImageSuccess(imagePath);
            }
        }
    }

    // 在临时文件中重写图片属性,再替换源文件
    private static void rewriteReplace(JpegInfoBean jpegImageMetadata, File jpegFile)
            throws IOException, ImageReadException, ImageWriteException {

        // Saved first so the replaced file can carry the original modification time.
        long lastModified = jpegFile.lastModified();
        // The temp name starts with the JPEG's name and ends with SUFFIX_TEMP_FILE, inside the
        // JPEG's parent directory.
        File tempFile = File.createTempFile(jpegFile.getName(), SUFFIX_TEMP_FILE, jpegFile.getParentFile());
        boolean renamed = false;

        try (FileOutputStream fos = new FileOutputStream(tempFile)) {
            jpegImageMetadata.rewrite(jpegFile, fos, true);
            fos.flush();
            // Flushed and closed before renameTo, so the full rewrite is on disk when the temp
            // file takes the source's name.
            fos.close();

            // On success the temp file becomes jpegFile; on failure the IOException reaches
            // writePicProperty's catch.
            renamed = tempFile.renameTo(jpegFile);
            if (!renamed) {
                throw new IOException("Could not replace file " + jpegFile);
            }

            // Failing to restore the time only logs a warning; the new content stays in place.
            if (!jpegFile.setLastModified(lastModified)) {
                Log.w("TAG", "Failed to set last modified time to " + jpegFile.getAbsolutePath());
            }
        } finally {
            // The temp file is deleted only when it did not replace the source; after a successful
            // rename it is the source.
            if (!renamed) {
                if (!tempFile.delete()) {
                    Log.w("TAG", "Could not delete temporary file " + tempFile.getAbsolutePath());
                }
            }
        }
    }
}
