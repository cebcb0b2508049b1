/*
 * Copies a JPEG to destFile with GPS longitude and latitude added to its EXIF, using Apache
 * Commons Imaging. Existing EXIF directories are kept when the source has them; otherwise it
 * starts from an empty output set. Read and write errors propagate to the caller, and the method
 * returns destFile.
 */
package com.dalvolin.saajishi.tools.jpeg.watermark;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.imaging.ImageReadException;
import org.apache.commons.imaging.ImageWriteException;
import org.apache.commons.imaging.Imaging;
import org.apache.commons.imaging.formats.jpeg.JpegImageMetadata;
import org.apache.commons.imaging.formats.jpeg.exif.ExifRewriter;
import org.apache.commons.imaging.formats.tiff.TiffImageMetadata;
import org.apache.commons.imaging.formats.tiff.write.TiffOutputSet;

/**
 * @类名: WriteExifMetadataUtils
 * @说明: 给JPEG图片照片增加GPS定位信息
 */

public class WriteExifMetadataUtils {
    public static File setExifGPSTag(File originalFile, File destFile,
                                     double longitude, double latitude)
            throws IOException, ImageReadException, ImageWriteException {

        OutputStream out = null;
        TiffOutputSet outputSet = null;

        try {
            // The result is cast to JPEG metadata, so the file is expected to be a JPEG.
            final JpegImageMetadata jpegMetadata = (JpegImageMetadata) Imaging.getMetadata(originalFile);

            if (null != jpegMetadata) {
                final TiffImageMetadata exif = jpegMetadata.getExif();
                if (null != exif) {
                    outputSet = exif.getOutputSet();
                }
            }

            if (null == outputSet) {
                outputSet = new TiffOutputSet();
            }
            // The argument order is longitude first, then latitude.
            outputSet.setGPSInDegrees(longitude, latitude);

            out = new FileOutputStream(destFile);
            out = new BufferedOutputStream(out);

            // Rewrites only the EXIF segment into out; the compressed image data is copied
            // unchanged.
            new ExifRewriter().updateExifMetadataLossless(originalFile, out, outputSet);
            out.close();
        } finally {
            try {
                // Errors on the final close are ignored; the stream is already closed on the
                // normal path.
                if (out != null) out.close();
            } catch (IOException e1) {
            }
        }

        return destFile;
    }
}
