/*
 * Uploads a work order's local image to OSS in one put request started from the constructor. It
 * reports progress, the public URL on success, or an error text through PicUploadListener. The
 * object key combines a fixed folder, the current day, the login phone and a random file name.
 * When isCallback is true, OSS is also asked to post the order details and URL to the app's
 * /callback/oss endpoint. The listener may be null, and every notification checks it first.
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
import com.dalvolin.saajishi.modules.workorder.bean.WorkOrderBean;
import com.dalvolin.saajishi.tools.cache.UserLoginDataUtils;
import com.dalvolin.saajishi.tools.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class OssDigitReportUploadApi {

    private static final String TAG = "OssDigitReportUploadApi";
    private PicUploadListener mListener;

    public OssDigitReportUploadApi(WorkOrderBean workOrder, boolean isCallback, PicUploadListener mListener) {
        this.mListener = mListener;

        // A null bean returns without calling the listener. The caller gets no failure callback
        // in that case.
        if (workOrder == null) {
            LogUtil.d(TAG, "图片对象不能为null");
            return;
        }

        LogUtil.d(TAG, "--> \n 图片名称:" + workOrder.getImgName() + " \n " + "开始上传 " + workOrder.getTaskId());
        String localPath = workOrder.getLocalImg();//获取本地路径
        // An empty local path is reported to the listener as a failure before any key or request
        // is built.
        if (TextUtils.isEmpty(localPath)) {
            LogUtil.d(TAG, "图片本地路径不能为空");
            if (mListener != null) {
                mListener.onPicUploadFailure("图片本地路径不能为空");
            }
            return;
        }
        //随机fileName
        String fileName = "Android" + StringUtils.getImageNameFromDate() + StringUtils.random(6) + ".jpg";

        //objectKey：为图片上传的OSS时的在storage空间中的路径
        String objectKey = "SSRTEST/" + StringUtils.getYearMonthDay(System.currentTimeMillis()) + "/"
                + SPUtil.getString(Constants.LOGIN_PHONE) + "/Image/" + fileName;

        // Forms the public address of the upload by appending the object key to the fixed bucket
        // host, so a key such as SSRTEST/<day>/<phone>/Image/Android<date><random>.jpg ends the
        // URL. The same string goes to onPicUploadSuccess and into the server callback.
        String ImageHttpPath = "https://oss-bucket.example/" + objectKey;

        //新建上传数据的请求对象
        PutObjectRequest request = new PutObjectRequest("jn-ssr", objectKey, localPath);

        ObjectMetadata metadata = new ObjectMetadata();
        String contentType = "image/jpg";

        metadata.setContentType(contentType);
        request.setMetadata(metadata);

        //设置callback参数
        Gson gson = new Gson();
        //Callback部分参数设置
        Map<String, String> callbackBodyMap = new HashMap<>();
        // Ids are turned into strings by appending "", so task id 42 becomes "42". This map is
        // then serialized to a JSON string and stored under "content", so the callback body
        // carries JSON text nested inside JSON.
        callbackBodyMap.put("imgName", workOrder.getImgName());
        callbackBodyMap.put("taskId", workOrder.getTaskId() + "");
        callbackBodyMap.put("orderId", workOrder.getOrderId() + "");

        Map<String, Object> callbackMap = new HashMap<>();
        callbackMap.put("content", gson.toJson(callbackBodyMap));
        callbackMap.put("url", ImageHttpPath);
        callbackMap.put("fileName", fileName);
        callbackMap.put("fileType", workOrder.getFileType());
        // uploadTime is the current time in milliseconds since the epoch, and uploadId comes from
        // the cached login data.
        callbackMap.put("uploadTime", System.currentTimeMillis());
        callbackMap.put("uploadId", UserLoginDataUtils.getUploadId(MyApplication.getContext()));


        //设置OSS callBackUrl, callbackBody
        Map<String, String> callbackParaMap = new HashMap<>();
        // After a successful put, OSS posts the JSON-serialized callbackMap to the app's BASE_URL
        // plus /callback/oss.
        callbackParaMap.put("callbackUrl", Constants.BASE_URL + "/callback/oss");
        callbackParaMap.put("callbackBodyType", "application/json");
        callbackParaMap.put("callbackBody", gson.toJson(callbackMap));

        // The callback maps are built in either case; with isCallback false the request carries no
        // callback parameter, so OSS posts nothing to the server.
        if (isCallback) {
            request.setCallbackParam(callbackParaMap);
            LogUtil.d(TAG, "--> \n OssCallBackParam: " + gson.toJson(callbackParaMap));
        } else {
            request.setCallbackParam(null);
        }

        //上传数据进度回调函数
        request.setProgressCallback((request1, currentSize, totalSize) -> {
            //currentSize：本次上传的大小，totalSize：完整的文件大小
            if (mListener != null) {
                // Called repeatedly while the put runs; both sizes are passed to the listener
                // unchanged.
                mListener.onPicUploadProgress(currentSize, totalSize);
            }

        });

        OSS oss = ClientOSSMgr.getOSS();
        // Unlike the null-bean return above, a client not yet built is reported to the listener as
        // a failure.
        if (oss == null) {
            if (mListener != null) {
                mListener.onPicUploadFailure("上传服务初始化失败");
            }
            return;
        }

        // The put runs asynchronously, and its outcome arrives in one of the two methods below.
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            /**
             * 上传成功回调函数
             */
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.d(TAG, "--> \n " +
                        "图片名称: " + workOrder.getImgName() +
                        " \n TaskId: " + workOrder.getTaskId() +
                        " \n PicUrl: " + ImageHttpPath + " \n 上传成功");
                //上传成功后，返回该图片的网络路径
                if (mListener != null) {
                    // Success reports the precomputed URL, not anything read from the result.
                    mListener.onPicUploadSuccess(ImageHttpPath);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                LogUtil.d(TAG, workOrder.getImgName() + "  --------------" +
                        "UploadImageFailure------------" + workOrder.getTaskId());
                // Starts empty, so the listener receives an empty string if both exceptions are
                // null.
                String error = "";
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常，如网络异常等
                    clientExcepion.printStackTrace();
                    LogUtil.e(TAG, "UploadImageMessage-->" + clientExcepion.getMessage());
                    error = "e.getMessage : " + clientExcepion.getMessage();
                }

                // A service exception overwrites any client message, so when both are present only
                // the service details reach the listener, in the "errorCode: <code> requestId:
                // <id> ..." form built below.
                if (serviceException != null) {
                    // 服务异常
                    String errorCode = serviceException.getErrorCode();
                    String requestId = serviceException.getRequestId();
                    String hostId = serviceException.getHostId();
                    String rawMessage = serviceException.getRawMessage();
                    LogUtil.e(TAG, "UploadImageErrorCode-->" + serviceException.getErrorCode());
                    LogUtil.e(TAG, "UploadImageRequestId-->" + serviceException.getRequestId());
                    LogUtil.e(TAG, "UploadImageHostId-->" + serviceException.getHostId());
                    LogUtil.e(TAG, "UploadImageRawMessage-->" + serviceException.getRawMessage());
                    error = " errorCode：  " + errorCode + "    requestId：    " + requestId +
                            "  hostId：   " + hostId + " rawMessage: " + rawMessage;
                }

                if (mListener != null) {
                    mListener.onPicUploadFailure(error);
                }
            }
        });
    }

    /**
     * Receives the upload's callbacks: progress while sending, the public URL on success, or an
     * error text on failure. These run on whatever thread the OSS SDK or the constructor uses.
     */
    public interface PicUploadListener {

        void onPicUploadProgress(long currentSize, long totalSize);

        void onPicUploadSuccess(String Url);

        void onPicUploadFailure(String error);
    }

}
