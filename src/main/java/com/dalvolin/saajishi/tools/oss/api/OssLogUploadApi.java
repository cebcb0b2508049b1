/*
 * Uploads one local log file to the bucket as a single asynchronous put with no backend callback,
 * and reports the outcome through LogUploadListener. All of the work happens in the constructor.
 * It builds a dated object key, attaches metadata and a progress logger, and fetches the shared
 * client from ClientOSSMgr. It then hands the request to the SDK, whose completion callback later
 * calls the listener with success or failure.
 */
package com.dalvolin.saajishi.tools.oss.api;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dalvolin.saajishi.core.constants.Constants;
import com.dalvolin.saajishi.core.utils.SPUtil;
import com.dalvolin.saajishi.core.utils.StringUtils;
import com.dalvolin.saajishi.tools.log.LogUtil;

public class OssLogUploadApi {
    private static final String TAG="OssLogUploadApi";
    /**
     * The completion callbacks below read the constructor parameter, which shadows this field;
     * both refer to the same listener.
     */
    private LogUploadListener listener;
    public OssLogUploadApi(final LogUploadListener listener, String path){
        this.listener=listener;
        LogUtil.d(TAG,"--------------StartUpload----------(log)------");
        // A null path ends the constructor before any request is built, and the listener is never
        // notified in that case.
        if(path==null){
            LogUtil.d(TAG,"上传对象为null");
            return;
        }
        final String logFileName= StringUtils.getLogFileName("SAA");
        // The key is joined from a fixed prefix, the current day, the stored login phone, a Logcat
        // folder and the generated name, so logs from one phone on one day share a folder.
        String objectKey = "SSRTEST/"+StringUtils.getYearMonthDay(System.currentTimeMillis())+"/"+ SPUtil.getString(Constants.LOGIN_PHONE) +"/Logcat/"+logFileName;
        // This address is only written to the success log; the listener is not given it.
        final String LogHttpPath="https://demo-bucket.example/"+objectKey;
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("demo-bucket", objectKey, path);

        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream");
        put.setMetadata(metadata);

        // Progress is only logged and is never forwarded to the listener.
        put.setProgressCallback((request, currentSize, totalSize) ->
                LogUtil.d(TAG, "voiceName: " + logFileName + "  Progress:  " + currentSize + "   MaxSize："+totalSize));
        OSS oss = ClientOSSMgr.getOSS();
        // Without a client, failure is reported while the constructor is still running, so a
        // listener can be called before construction returns.
        if (oss == null) {
            listener.onLogUploadFailure();
            return;
        }
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.d(TAG, "serverCallbackReturnJson-->" + result.getServerCallbackReturnBody());
                LogUtil.d(TAG,"---------------UploadLogSuccess--------------");
                LogUtil.d(TAG,LogHttpPath);
                listener.onLogUploadSuccess();
            }
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                listener.onLogUploadFailure();
                LogUtil.d(TAG,"---------------UploadVoiceFailure--------------");
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                    LogUtil.e(TAG, "UploadLogMessage-->" + clientExcepion.getMessage());
                }
                if (serviceException != null) {
                    LogUtil.e(TAG, "UploadLogErrorCode-->" + serviceException.getErrorCode());
                    LogUtil.e(TAG, "UploadLogRequestId-->" + serviceException.getRequestId());
                    LogUtil.e(TAG, "UploadLogHostId-->" + serviceException.getHostId());
                    LogUtil.e(TAG, "UploadLogRawMessage-->" + serviceException.getRawMessage());
                }
            }
        });

    }

    public interface LogUploadListener{
        void onLogUploadProgress();
        void onLogUploadSuccess();
        void onLogUploadFailure();
    }
}
