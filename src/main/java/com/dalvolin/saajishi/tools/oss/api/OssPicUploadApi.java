/*
 * Uploads a captured image described by a dbImageTemplate and can have the storage server post a
 * JSON record of it to the backend callback endpoint. The constructor checks the template and its
 * local path, names the object, and builds a two-level JSON callback body. It then starts an
 * asynchronous put on the shared ClientOSSMgr client. The SDK's completion callback gives
 * PicUploadListener either the public URL or an error text, then posts an UploadPicTaskEvent
 * carrying the template's task id.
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
import com.dalvolin.saajishi.core.eventbus.UploadPicTaskEvent;
import com.dalvolin.saajishi.core.utils.EventBusUtils;
import com.dalvolin.saajishi.core.utils.SPUtil;
import com.dalvolin.saajishi.core.utils.StringUtils;
import com.dalvolin.saajishi.greendao.bean.dbImageTemplate;
import com.dalvolin.saajishi.tools.cache.UserLoginDataUtils;
import com.dalvolin.saajishi.tools.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class OssPicUploadApi {
    private static final String TAG="OSS_UPLOAD_PIC";
    private PicUploadListener mListener;

    /**
     * isCallBack only decides whether the callback is attached to the request; the callback body
     * is built either way.
     */
    public OssPicUploadApi(final dbImageTemplate imageTemplate, boolean isCallBack, final PicUploadListener listener){
        mListener = listener;
        // This return and the empty-path return both leave the listener uncalled and post no
        // event.
        if(imageTemplate==null){
            LogUtil.d(TAG,"图片对象不能为null");
            return;
        }
        LogUtil.d(TAG,"-->" +
                " \n 图片名称:"+imageTemplate.getName()+
                " \n 开始上传 "+imageTemplate.getTaskId());
        String localImg = imageTemplate.getLocalImg();
        if (TextUtils.isEmpty(localImg)){
            LogUtil.d(TAG,"图片本地路径不能为空");
            return;
        }
        // The name joins a fixed prefix, a date-based part from StringUtils and
        // StringUtils.random(6), and ends in .jpg.
        final String ImageName = "Android"+ StringUtils.getImageNameFromDate()+StringUtils.random(6)+".jpg";
        String objectKey = "SSRTEST/"+StringUtils.getYearMonthDay(System.currentTimeMillis())+"/"+ SPUtil.getString(Constants.LOGIN_PHONE) +"/Image/"+ImageName;
        final String ImageHttpPath="https://demo-bucket.example/"+objectKey;
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("demo-bucket", objectKey, localImg);

        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("image/jpg");
        put.setMetadata(metadata);

        //设置回调参数
        Gson gson = new Gson();
        // Each id is concatenated onto an empty string so that every value is a String; a null id
        // becomes the text null.
        Map<String,String> callbackContentMap = new HashMap<String, String>();
        callbackContentMap.put("orderId", ""+imageTemplate.getOrderId());//订单
        callbackContentMap.put("taskId", ""+imageTemplate.getTaskId());//任务
        callbackContentMap.put("templateItemId",""+imageTemplate.getTemplateItemId());

        Map<String, Object> callbackMap= new HashMap<>();
        // content holds the id map already serialized, so the final callbackBody carries it as a
        // JSON string nested inside JSON, not as an object.
        callbackMap.put("content",gson.toJson(callbackContentMap));
        callbackMap.put("fileName", ImageName);
        // A nodeStatus of 8 sends fileType 2; any other status sends 1.
        if(imageTemplate.getNodeStatus() == 8){
            callbackMap.put("fileType", "2");
        }else{
            callbackMap.put("fileType", "1");
        }
        callbackMap.put("picSource", imageTemplate.getPicSource());
        callbackMap.put("latitude", imageTemplate.getLatitude());
        callbackMap.put("longitude", imageTemplate.getLongitude());
        // uploadTime is stored as a Long, so it appears in the JSON as a number.
        callbackMap.put("uploadTime", System.currentTimeMillis());
        callbackMap.put("uploadId", UserLoginDataUtils.getUploadId(MyApplication.getContext()));
        // This url is the same address the listener receives on success.
        callbackMap.put("url", ImageHttpPath);
        
        Map<String, String> callbackParam = new HashMap<>();
        callbackParam.put("callbackUrl",Constants.BASE_URL + "/callback/oss");
        callbackParam.put("callbackBodyType", "application/json");
        // The whole callbackMap is serialized again here, becoming the callbackBody string that
        // the server posts to callbackUrl.
        callbackParam.put("callbackBody",gson.toJson(callbackMap));
        if(isCallBack){
            put.setCallbackParam(callbackParam);
            LogUtil.d(TAG,"-->" +
                    " \n OssCallBackParam: " +
                    gson.toJson(callbackParam));
        }else{
            // Passing null leaves the request without a callback, so the put only stores the
            // object.
            put.setCallbackParam(null);
        }
        OSS oss = ClientOSSMgr.getOSS();
        if (oss == null) {
            mListener.onPicUploadFailure("上传服务初始化失败");
            return;
        }
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.d(TAG,"-->" +
                        " \n 图片名称: "+imageTemplate.getName()+
                        " \n TaskId: "+imageTemplate.getTaskId() +
                        " \n PicUrl: "+ImageHttpPath+
                        " \n 上传成功");
                // The listener receives the public URL that was built before the upload; nothing
                // is read from the result.
                if(listener!=null){
                    listener.onPicUploadSuccess(ImageHttpPath);
                }
                //上传成功
                EventBusUtils.post(new UploadPicTaskEvent(1,imageTemplate.getTaskId()));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                LogUtil.d(TAG,imageTemplate.getName()+"  --------------图片上传失败------------"+imageTemplate.getTaskId());
                // errMsg stays empty if neither exception is set; if both are set, the service
                // details overwrite the client message.
                String errMsg = "";
                if (clientException != null) {
                    clientException.printStackTrace();
                    LogUtil.e(TAG, "UploadImageMessage-->" + clientException.getMessage());
                    errMsg = "e.getMessage : "+clientException.getMessage();
                }
                if (serviceException != null) {
                    String errorCode = serviceException.getErrorCode();
                    String requestId = serviceException.getRequestId();
                    String hostId = serviceException.getHostId();
                    String rawMessage = serviceException.getRawMessage();
                    LogUtil.e(TAG, "UploadImageErrorCode-->" + serviceException.getErrorCode());
                    LogUtil.e(TAG, "UploadImageRequestId-->" + serviceException.getRequestId());
                    LogUtil.e(TAG, "UploadImageHostId-->" + serviceException.getHostId());
                    LogUtil.e(TAG, "UploadImageRawMessage-->" + serviceException.getRawMessage());
                    errMsg = " errorCode：  "+errorCode+"    requestId：    "+requestId+"  hostId：   "+hostId+" rawMessage: "+rawMessage;
                }
                // As on success, UploadPicTaskEvent(1, taskId) is posted after the listener call,
                // so subscribers hear that the task ended either way.
                if(listener!=null){
                    listener.onPicUploadFailure(errMsg);
                }
                //到这里表示已经失败了
                EventBusUtils.post(new UploadPicTaskEvent(1,imageTemplate.getTaskId()));
            }
        });
    }
    public interface PicUploadListener{
        void onPicUploadProgress(long currentSize, long totalSize);
        void onPicUploadSuccess(String picUrl);
        void onPicUploadFailure(String failMsg);
    }
}
