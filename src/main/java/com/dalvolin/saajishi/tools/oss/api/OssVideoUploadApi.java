/*
 * Uploads a video file described by VideoFile and always asks the storage server to post a JSON
 * record of it to the backend callback endpoint. The constructor checks the file and its path, and
 * names the object with an .mp4 suffix. It builds the callback body from the order, task and
 * template item ids, then starts an asynchronous put on the shared ClientOSSMgr client. The
 * outcome reaches VideoUploadListener through the SDK's completion callback, while progress is
 * only logged.
 */
package com.dalvolin.saajishi.tools.oss.api;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.core.constants.Constants;
import com.dalvolin.saajishi.core.utils.SPUtil;
import com.dalvolin.saajishi.core.utils.StringUtils;
import com.dalvolin.saajishi.modules.details.bean.VideoFile;
import com.dalvolin.saajishi.tools.cache.UserLoginDataUtils;
import com.dalvolin.saajishi.tools.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class OssVideoUploadApi {
    private static final String TAG="OssVideoUploadApi";
    private VideoUploadListener listener;
    /**
     * The listener is called without null checks on the missing-client path and in both completion
     * handlers, so callers must pass one.
     */
    public OssVideoUploadApi(final VideoUploadListener listener, VideoFile videoFile){
        this.listener=listener;
        LogUtil.d(TAG,"--------------StartUpload----------(Video)------");
        // A null file, or an empty path just below, returns before any request is made and without
        // calling the listener.
        if(videoFile==null){
            LogUtil.d(TAG,"上传对象为null");
            return;
        }
        String VideoPath=videoFile.getPath();
        if(TextUtils.isEmpty(VideoPath)){
            LogUtil.d(TAG,"视频路径不存在");
            return;
        }
        final String VideoName= "Android"+StringUtils.getImageNameFromDate()+StringUtils.random(6)+".mp4";
        // The key uses the same layout as the other uploads, with a Video folder.
        String objectKey = "SSRTEST/"+StringUtils.getYearMonthDay(System.currentTimeMillis())+"/"+ SPUtil.getString(Constants.LOGIN_PHONE) +"/Video/"+VideoName;
        final String VideoHttpPath="https://demo-bucket.example/"+objectKey;
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("demo-bucket", objectKey, VideoPath);

        ObjectMetadata metadata = new ObjectMetadata();
        // The content type is the generic binary type, the same one the log upload uses.
        metadata.setContentType("application/octet-stream");
        put.setMetadata(metadata);

        //设置回调参数
        Gson gson = new Gson();

        // The ids keep their own types, and Gson leaves null ones out of content.
        Map<String,Object> callbackConentMap = new HashMap<>();
        callbackConentMap.put("orderId",videoFile.getOrderId());
        callbackConentMap.put("taskId",videoFile.getTaskId());
        callbackConentMap.put("templateItemId",videoFile.getTemplateItemId());
        String callbackContent = gson.toJson(callbackConentMap);

        Map<String, Object> callbackMap = new HashMap<>();
        callbackMap.put("content",callbackContent);
        callbackMap.put("fileName", VideoName);
        callbackMap.put("fileType", "4");
        // uploadTime is concatenated into a String here, so it reaches the JSON as quoted text
        // rather than as the number the voice upload sends.
        callbackMap.put("uploadTime", "" + System.currentTimeMillis());
        callbackMap.put("uploadId", UserLoginDataUtils.getUploadId(MyApplication.getContext()));
        // remarks is always the integer 1, serialized as a JSON number.
        callbackMap.put("remarks", 1);
        callbackMap.put("url", VideoHttpPath);

        Map<String, String> callbackParam = new HashMap<>();
        callbackParam.put("callbackUrl",Constants.BASE_URL + "/callback/oss");
        callbackParam.put("callbackBodyType", "application/json");
        callbackParam.put("callbackBody",gson.toJson(callbackMap));
        // The callback is set unconditionally for every video upload.
        put.setCallbackParam(callbackParam);

        put.setProgressCallback((request, currentSize, totalSize) ->
                LogUtil.d(TAG, "voiceName: " + VideoName + "  Progress:  " + currentSize + "   MaxSize："+totalSize));
        OSS oss = ClientOSSMgr.getOSS();
        if (oss == null) {
            listener.onVideoUploadFailure();
            return;
        }
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The backend's callback reply is logged before the listener is notified; nothing
                // from the result is handed on.
                LogUtil.d(TAG,"serverCallbackReturnJson-->" + result.getServerCallbackReturnBody());
                LogUtil.d(TAG,"---------------UploadVideoSuccess--------------");
                LogUtil.d(TAG,VideoHttpPath);
                listener.onVideoUploadSuccess();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Failure is reported before the error details are logged, which is the reverse of
                // the voice upload's order.
                listener.onVideoUploadFailure();
                LogUtil.d(TAG,"---------------UploadVoiceFailure--------------");
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                    LogUtil.e(TAG, "UploadVideoMessage-->" + clientExcepion.getMessage());
                }
                if (serviceException != null) {
                    LogUtil.e(TAG, "UploadVideoErrorCode-->" + serviceException.getErrorCode());
                    LogUtil.e(TAG, "UploadVideoRequestId-->" + serviceException.getRequestId());
                    LogUtil.e(TAG, "UploadVideoHostId-->" + serviceException.getHostId());
                    LogUtil.e(TAG, "UploadVideoRawMessage-->" + serviceException.getRawMessage());
                }
            }
        });
    }

    public interface VideoUploadListener{
        void onVideoUploadProgress();
        void onVideoUploadSuccess();
        void onVideoUploadFailure();
    }
}
