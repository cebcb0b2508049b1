package com.dalvolin.saajishi.tools.jpeg;

import org.apache.commons.imaging.ImageReadException;
import org.apache.commons.imaging.ImageWriteException;
import org.apache.commons.imaging.Imaging;
import org.apache.commons.imaging.common.ImageMetadata;
import org.apache.commons.imaging.formats.jpeg.JpegImageMetadata;
import org.apache.commons.imaging.formats.jpeg.exif.ExifRewriter;
import org.apache.commons.imaging.formats.tiff.TiffImageMetadata;
import org.apache.commons.imaging.formats.tiff.constants.TiffDirectoryType;
import org.apache.commons.imaging.formats.tiff.fieldtypes.FieldType;
import org.apache.commons.imaging.formats.tiff.taginfos.TagInfo;
import org.apache.commons.imaging.formats.tiff.write.TiffOutputDirectory;
import org.apache.commons.imaging.formats.tiff.write.TiffOutputField;
import org.apache.commons.imaging.formats.tiff.write.TiffOutputSet;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The EXIF tags of a JPEG (those it has, or an empty set), changed with set and written out with
 * rewrite.
 */
public class JpegInfoBean {
    private final TiffOutputSet outputSet;

    public JpegInfoBean(File jpeg) throws IOException, ImageReadException, ImageWriteException {
        ImageMetadata metadata = Imaging.getMetadata(jpeg);
        TiffImageMetadata exif = metadata instanceof JpegImageMetadata ? ((JpegImageMetadata) metadata).getExif() : null;
        TiffOutputSet set = exif != null ? exif.getOutputSet() : null;
        outputSet = set != null ? set : new TiffOutputSet();
    }

    /** Sets (replaces) a text tag in its own directory (root IFD, EXIF or GPS). */
    public void set(TagInfo tag, String value) throws ImageWriteException {
        TiffOutputDirectory dir = tag.directoryType == TiffDirectoryType.EXIF_DIRECTORY_EXIF_IFD ? outputSet.getOrCreateExifDirectory()
                : tag.directoryType == TiffDirectoryType.EXIF_DIRECTORY_GPS ? outputSet.getOrCreateGPSDirectory()
                : outputSet.getOrCreateRootDirectory();
        FieldType type = tag.dataTypes.get(0);
        byte[] bytes = tag.encodeValue(type, value, outputSet.byteOrder);
        dir.removeField(tag);
        dir.add(new TiffOutputField(tag.tag, tag, type, bytes.length, bytes));
    }

    /**
     * Writes src with these tags to out; lossless keeps the other segments byte for byte.
     */
    public void rewrite(File src, OutputStream out, boolean lossless) throws IOException, ImageReadException, ImageWriteException {
        if (lossless) new ExifRewriter().updateExifMetadataLossless(src, out, outputSet);
        else new ExifRewriter().updateExifMetadataLossy(src, out, outputSet);
    }
}
