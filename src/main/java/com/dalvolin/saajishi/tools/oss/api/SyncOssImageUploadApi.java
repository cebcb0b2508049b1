/*
 * Uploads one local image to OSS entirely inside the constructor and reports the outcome through
 * an optional PicUploadListener. The constructor builds a unique object key and the public URL,
 * then a PutObjectRequest. Depending on isOssCallBack, it may attach a server callback whose JSON
 * body carries the task's order, task and template ids and the capture details. putObject blocks,
 * so the thread that constructs the object waits for the whole upload before the success or
 * failure callback runs.
 */
package com.dalvolin.saajishi.tools.oss.api;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.google.gson.Gson;
import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.core.constants.Constants;
import com.dalvolin.saajishi.core.utils.SPUtil;
import com.dalvolin.saajishi.core.utils.StringUtils;
import com.dalvolin.saajishi.modules.main.bean.ImageInfo;
import com.dalvolin.saajishi.tools.cache.UserLoginDataUtils;
import com.dalvolin.saajishi.tools.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class SyncOssImageUploadApi {
    private static final String TAG = "OSS_UPLOAD_PIC";


    /**
     * May be null; every callback site checks it, so a null listener simply gets no progress or
     * result.
     */
    private PicUploadListener mListener;


    public SyncOssImageUploadApi(ImageInfo info, boolean isOssCallBack, PicUploadListener listener) {
        this.mListener = listener;

        // A null info or an empty path returns after logging only, with no listener callback at
        // all.
        if (info == null) {
            LogUtil.d(TAG, "图片对象不能为null");
            return;
        }

        LogUtil.d(TAG, "--> \n" +
                " 图片名称:" + info.getFileName() + " \n" +
                " 开始上传 " + info.getTaskId());

        String path = info.getLocalImg();
        if (TextUtils.isEmpty(path)) {
            LogUtil.d(TAG, "图片本地路径不能为空");
            return;
        }
        //生成上传对象
        String mainName = "Android" + StringUtils.getImageNameFromDate() + StringUtils.random(6) + ".jpg";
        // The key is a prefix, the current date, the phone stored under LOGIN_PHONE, an Image
        // folder, and then mainName. The date-based name plus the random part keeps two uploads
        // within the same date and phone apart.
        String objectName = "SSRTEST/" + StringUtils.getYearMonthDay(System.currentTimeMillis()) + "/" +
                SPUtil.getString(Constants.LOGIN_PHONE) + "/Image/" + mainName;

        //图片url
        final String imgUrl = "https://sample-bucket.oss.example/" + objectName;
        //上传请求
        PutObjectRequest putObjectRequest = new PutObjectRequest("sample-bucket", objectName, path);

        // The content type is sent as the object's metadata, so OSS serves the file as an image.
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("image/jpg");
        putObjectRequest.setMetadata(metadata);


        Gson gson = new Gson();
        //callback中的自定义参数content
        Map<String, Object> ossCallBackContentParam = new HashMap<>();
        // These ids are serialized into a JSON string and stored as the value of "content", so the
        // callback body holds JSON nested inside JSON.
        ossCallBackContentParam.put("orderId", info.getOrderId());
        ossCallBackContentParam.put("taskId", info.getTaskId());
        ossCallBackContentParam.put("templateItemId", info.getTemplateItemId());

        //callback参数
        Map<String, Object> ossCallBackParam = new HashMap<>();
        ossCallBackParam.put("content", gson.toJson(ossCallBackContentParam));
        ossCallBackParam.put("fileName", mainName);
        // nodeStatus 8 selects fileType "2"; any other value, for example 3, selects "1".
        if (info.getNodeStatus() == 8) {
            ossCallBackParam.put("fileType", "2");//签字
        } else {
            ossCallBackParam.put("fileType", "1");//图片
        }
        ossCallBackParam.put("picSource", info.getPicSource());
        ossCallBackParam.put("latitude", info.getLatitude());
        ossCallBackParam.put("longitude", info.getLongitude());
        // Records when the request is built, not when OSS finishes storing the object.
        ossCallBackParam.put("uploadTime", System.currentTimeMillis());
        ossCallBackParam.put("uploadId", UserLoginDataUtils.getUploadId(MyApplication.getContext()));
        // The same URL is later passed to onPicUploadSuccess, so the server and the caller see one
        // address.
        ossCallBackParam.put("url", imgUrl);


        //oss回调config
        Map<String, Object> map = new HashMap<>();
        // After storing the object, OSS posts callbackBody as JSON to this address on the app's
        // base server.
        map.put("callbackUrl", Constants.BASE_URL + "/callback/oss");//回调url
        map.put("callbackBodyType", "application/json");
        map.put("callbackBody", gson.toJson(ossCallBackParam));
        // When false, the callback map is still built but never attached, so no server
        // notification is sent.
        if (isOssCallBack) {
            putObjectRequest.setCallbackParam(map);
            LogUtil.d(TAG, "--> \n OssCallBackParam: " + gson.toJson(map));
        } else {
            //不使用oss回调
            putObjectRequest.setCallbackParam(null);
        }

        //设置上传进度
        putObjectRequest.setProgressCallback((request, currentSize, totalSize) -> {
            // The SDK calls this repeatedly during the upload with byte counts; totalSize is the
            // file length.
            if (mListener != null) {
                mListener.onPicUploadProgress(currentSize, totalSize);
            }
        });

        //执行上传请求
        OSS oss = ClientOSSMgr.getOSS();
        // A null client means nothing is sent; the failure is reported before any network work.
        if (oss == null) {
            //未实例化oss对象
            if (mListener != null) {
                mListener.onPicUploadFailure("上传服务初始化失败");
            }
            return;
        }
        // Success is reported only if putObject returns without throwing; only ClientException and
        // ServiceException are caught below.
        try {
            /**
             * 执行上传图片
             */
            oss.putObject(putObjectRequest);
            //上传成功
            if (mListener != null) {
                mListener.onPicUploadSuccess(imgUrl);
            }
        } catch (ClientException | ServiceException ce) {
            //客户端异常、服务端异常
            ce.printStackTrace();
            if (mListener != null) {
                // The listener gets a fixed message; the exception details go only to the stack
                // trace.
                mListener.onPicUploadFailure("上传失败");
            }
        }
    }


    /**
     * oss上传图片回调接口
     */
    public interface PicUploadListener {
        //上传成功
        void onPicUploadSuccess(String imgUrl);

        //上传失败
        void onPicUploadFailure(String errormessage);

        //上传图片进度
        void onPicUploadProgress(long currentSize, long totalSize);

    }

}
