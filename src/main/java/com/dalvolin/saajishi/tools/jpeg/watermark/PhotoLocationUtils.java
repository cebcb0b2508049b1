/*
 * Reads capture time, make, model and GPS tags from a photo's EXIF and turns the rational
 * degree/minute/second coordinates into signed decimal degrees. It then starts an AMap
 * reverse-geocoding query. The filled ExifInfo reaches the listener only from the asynchronous
 * geocode callback with a non-null result. Missing GPS tags, a null stream, read or parse errors,
 * a null geocode result and forward-geocode callbacks all report failure instead. From Android Q
 * on, imagePath is opened as a content Uri with the original requested; before that it is read as
 * a plain file path.
 */
package com.dalvolin.saajishi.tools.jpeg.watermark;

import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.tools.jpeg.bean.ExifInfo;
import com.dalvolin.saajishi.tools.log.LogUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * @类名: PhotoLocationUtils
 * @说明: 获取图片信息
 */

public class PhotoLocationUtils {

    private final static String TAG = "PhotoLocationUtils";

    /**
     * Callback for getPhotoExifInfo. On a successful geocode, success arrives after the method has
     * returned.
     */
    public interface PhotoExifInfoListener {
        void onPhotoExifInfoSuccess(ExifInfo exifInfo);

        void onPhotoExifInfoFailure();
    }

    /**
     * 在 Android 10（API 级别 29）及更高版本中获取某些 Exif 标签需要 ACCESS_MEDIA_LOCATION 权限：
     * <uses-permission android:name="android.permission.ACCESS_MEDIA_LOCATION" />
     * <p>
     * TAG_GPS_LATITUDE、TAG_GPS_LONGITUDE：存储格式为字符串，刻度使用格式：度/1,分/1,秒/1
     */
    public static void getPhotoExifInfo(Context context, String imagePath, PhotoExifInfoListener listener) {
        // A new search object per call; its listener is set before any query is issued, so the
        // result cannot arrive unhandled.
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        ExifInfo exifInfo = new ExifInfo();

        // The callback fills the same exifInfo that the EXIF fields were written into before the
        // query started.
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // Only a null result counts as failure here; the address comes from the result's
                // formatted address.
                if (regeocodeResult != null) {
                    String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();

                    // With a null listener the address is dropped and nothing is reported.
                    if (listener != null) {
                        exifInfo.setDetailAddress(formatAddress);

                        String deviceModel = exifInfo.getDeviceModel();
                        String deviceName = exifInfo.getDeviceName();
                        String datetime = exifInfo.getDatetime();
                        float latitude = exifInfo.getLatitude();
                        float longitude = exifInfo.getLongitude();
                        String detailAddress = exifInfo.getDetailAddress();

                        LogUtil.d(TAG, "--- datetime: " + datetime);
                        LogUtil.d(TAG, "--- deviceName: " + deviceName + "  deviceModel: " + deviceModel);
                        LogUtil.d(TAG, "--- latitude: " + latitude + "  longitude: " + longitude);
                        LogUtil.d(TAG, "--- detailAddress: " + detailAddress);

                        LogUtil.d(TAG, "--- onPhotoExifInfoSuccess ----- ");
                        listener.onPhotoExifInfoSuccess(exifInfo);
                    }
                } else {
                    if (listener != null) {
                        listener.onPhotoExifInfoFailure();
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                if (listener != null) {
                    listener.onPhotoExifInfoFailure();
                }
            }
        });

        ExifInterface exifInterface = null;
        // Android Q以上支持
        try {
            // On Q and above, imagePath must be a content Uri string; a plain path fails to open
            // and falls into the IOException catch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri photoUri = Uri.parse(imagePath);
                // Requests the original media so the location tags are not stripped; per the
                // Javadoc, Android 10 and later need ACCESS_MEDIA_LOCATION for these tags.
                photoUri = MediaStore.setRequireOriginal(photoUri);

                // 打开要读取其 EXIF 数据的文件。
                InputStream stream = MyApplication.getContext().getContentResolver().openInputStream(photoUri);
                if (stream != null) {
                    try {
                        exifInterface = new ExifInterface(stream);
                    } finally {
                        // Don't reuse the stream associated with
                        // the instance of "ExifInterface."
                        stream.close();
                    }
                } else if (listener != null) {
                    // A null stream leaves exifInterface null, so the block below is skipped and
                    // this is the only report.
                    listener.onPhotoExifInfoFailure();
                }
            } else {
                // Android Q previous
                exifInterface = new ExifInterface(imagePath);
            }

            if (exifInterface != null) {
                // 属性存储格式为字符串，刻度使用格式：度/1,分/1,秒/1
                String strDatetime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                String strMake = exifInterface.getAttribute(ExifInterface.TAG_MAKE);
                String strModel = exifInterface.getAttribute(ExifInterface.TAG_MODEL);
                String strLatitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
                String strLongitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
                String strLatitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
                String strLongitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);

                exifInfo.setDatetime(strDatetime);
                exifInfo.setDeviceName(strMake);
                exifInfo.setDeviceModel(strModel);

                // All four GPS values must be present; if any one is missing, the call reports
                // failure and no query is sent.
                if ((strLatitude != null && strLatitudeRef != null)
                        && (strLongitude != null && strLongitudeRef != null)) {
                    float lat = convertRationalLatLonToFloat(strLatitude, strLatitudeRef);
                    float lng = convertRationalLatLonToFloat(strLongitude, strLongitudeRef);

                    exifInfo.setLatitude(lat);
                    exifInfo.setLongitude(lng);

                    // Converts the float coordinates to AMap's query point.
                    LatLng latLng = new LatLng(lat, lng);
                    LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                    // 500 is the search radius, and "autonavi" is passed as the query's coordinate
                    // type.
                    RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, "autonavi");
                    // Asynchronous; the result arrives later through the listener set above.
                    geocodeSearch.getFromLocationAsyn(query);
                } else {
                    if (listener != null) {
                        listener.onPhotoExifInfoFailure();
                    }
                }
            }
        } catch (IOException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
            // Read errors and parse errors from convertRationalLatLonToFloat are reported as
            // failure.
            e.printStackTrace();
            if (listener != null) {
                listener.onPhotoExifInfoFailure();
            }
        }
    }

    // 辅助函数: 将Exif有理数格式的经纬度转换为浮点数
    private static float convertRationalLatLonToFloat(String rationalString, String ref) {
        // Expects exactly three comma-separated rationals. Fewer parts throw
        // ArrayIndexOutOfBoundsException, and bad numbers throw NumberFormatException; the
        // caller's catch turns both into failure.
        String[] parts = rationalString.split(",");

        String[] pair;
        pair = parts[0].split("/");
        double degrees = Double.parseDouble(pair[0].trim()) / Double
                .parseDouble(pair[1].trim());

        pair = parts[1].split("/");
        double minutes = Double.parseDouble(pair[0].trim()) / Double
                .parseDouble(pair[1].trim());

        pair = parts[2].split("/");
        double seconds = Double.parseDouble(pair[0].trim()) / Double
                .parseDouble(pair[1].trim());

        // Example: "39/1,54/1,2700/100" gives 39 + 54/60 + 27/3600 = 39.9075.
        double result = degrees + minutes / 60 + seconds / 3600;
        // South and west refs make the value negative, e.g. the same string with "S" gives
        // -39.9075.
        if ((ref.equals("S") || ref.equals("W"))) {
            return (float) -result;
        }
        return (float) result;
    }
}
