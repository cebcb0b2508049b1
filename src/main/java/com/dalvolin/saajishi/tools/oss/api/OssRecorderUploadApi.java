/*
 * Uploads a recorded audio file described by RecordFile and always asks the storage server to post
 * a JSON record of it to the backend callback endpoint. The constructor validates the record and
 * its path, names the object, and builds the callback body from the record's fields. It then
 * attaches a progress logger and starts an asynchronous put on the shared ClientOSSMgr client.
 * VoiceUploadListener is told of success or failure from the SDK's completion callback.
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
import com.dalvolin.saajishi.modules.task.bean.RecordFile;
import com.dalvolin.saajishi.tools.cache.UserLoginDataUtils;
import com.dalvolin.saajishi.tools.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class OssRecorderUploadApi {
    private static final String TAG="OssRecorderUploadApi";
    private VoiceUploadListener listener;
    public OssRecorderUploadApi(final VoiceUploadListener listener, RecordFile recordFile){
        this.listener=listener;
        LogUtil.d(TAG,"--------------StartUpload----------------");
        // A null record, or an empty path further down, returns quietly without notifying the
        // listener.
        if(recordFile==null){
            LogUtil.d(TAG,"上传对象为null");
            return;
        }

        String VoicePath=recordFile.getPath();
        if(TextUtils.isEmpty(VoicePath)){
            LogUtil.d(TAG,"音频路径不存在");
            return;
        }
        // The .mp3 name is built the same way as image names: a date-based part plus
        // StringUtils.random(6).
        final String VoiceName= "Android"+StringUtils.getImageNameFromDate()+StringUtils.random(6)+".mp3";
        String objectKey = "SSRTEST/"+StringUtils.getYearMonthDay(System.currentTimeMillis())+"/"+ SPUtil.getString(Constants.LOGIN_PHONE) +"/Voice/"+VoiceName;
        final String VoiceHttpPath="https://demo-bucket.example/"+objectKey;
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("demo-bucket", objectKey, VoicePath);

        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("audio/mp3");
        put.setMetadata(metadata);

        //设置回调参数
        Gson gson = new Gson();

        // Values keep their own types here, so numeric fields become JSON numbers, and Gson's
        // default settings leave null fields out.
        Map<String,Object> callbackConentMap = new HashMap<>();
        callbackConentMap.put("uuid",recordFile.getUuid());
        callbackConentMap.put("orderId",recordFile.getOrderId());
        callbackConentMap.put("taskId",recordFile.getTaskId());
        callbackConentMap.put("nodeStatus",recordFile.getNodeStatus());
        callbackConentMap.put("recordSize",recordFile.getRecordSize());
        callbackConentMap.put("duration",recordFile.getDuration());
        // The content map is serialized first and stored as a string, so the backend receives it
        // as JSON text inside the outer JSON.
        String callbackContent = gson.toJson(callbackConentMap);

        Map<String, Object> callbackMap = new HashMap<>();
        callbackMap.put("content",callbackContent);
        callbackMap.put("fileName", VoiceName);
        // fileType is fixed at 5 for voice, and latitude and longitude are sent as empty strings.
        callbackMap.put("fileType", "5");
        callbackMap.put("latitude", "");
        callbackMap.put("longitude", "");
        callbackMap.put("uploadTime", System.currentTimeMillis());
        callbackMap.put("uploadId", UserLoginDataUtils.getUploadId(MyApplication.getContext()));
        callbackMap.put("remarks", recordFile.getRemarks());
        callbackMap.put("url", VoiceHttpPath);

        Map<String, String> callbackParam = new HashMap<>();
        callbackParam.put("callbackUrl",Constants.BASE_URL + "/callback/oss");
        callbackParam.put("callbackBodyType", "application/json");
        callbackParam.put("callbackBody",gson.toJson(callbackMap));
        // The callback is set on every voice upload; there is no switch like the image upload's
        // isCallBack.
        put.setCallbackParam(callbackParam);
        LogUtil.d(TAG, "VoiceUploadInfo: " +
                gson.toJson(callbackParam));


        put.setProgressCallback((request, currentSize, totalSize) ->
                LogUtil.d(TAG, "voiceName: " + VoiceName + "  Progress:  " + currentSize + "   MaxSize："+totalSize));
        OSS oss = ClientOSSMgr.getOSS();
        if (oss == null) {
            // The listener is null-checked here and in both completion handlers, so a null
            // listener only means that notifications are skipped.
            if (listener != null) {
                listener.onVoiceUploadFailure();
            }
            return;
        }
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // getServerCallbackReturnBody holds the backend's reply to the callback post; it
                // is logged but not passed on.
                LogUtil.d(TAG,"serverCallbackReturnJson-->" + result.getServerCallbackReturnBody());
                if(listener!=null){
                    listener.onVoiceUploadSuccess();
                }
                LogUtil.d(TAG,"---------------UploadVoiceSuccess--------------");
                LogUtil.d(TAG,VoiceHttpPath);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                LogUtil.d(TAG,"---------------UploadVoiceFailure--------------");
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                    LogUtil.e(TAG,"UploadVoiceMessage-->" + clientExcepion.getMessage());
                }
                if (serviceException != null) {
                    LogUtil.e(TAG,"UploadVoiceErrorCode-->" + serviceException.getErrorCode());
                    LogUtil.e(TAG,"UploadVoiceRequestId-->" + serviceException.getRequestId());
                    LogUtil.e(TAG,"UploadVoiceHostId-->" + serviceException.getHostId());
                    LogUtil.e(TAG,"UploadVoiceRawMessage-->" + serviceException.getRawMessage());
                }
                // The listener is notified only after the error details have been logged.
                if(listener!=null) {
                    listener.onVoiceUploadFailure();
                }
            }
        });
    }
    public interface VoiceUploadListener{
        void onVoiceUploadProgress();
        void onVoiceUploadSuccess();
        void onVoiceUploadFailure();
    }
}
