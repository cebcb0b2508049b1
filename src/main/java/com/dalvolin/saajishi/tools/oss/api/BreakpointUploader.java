/*
 * Starts a resumable image upload entirely from the constructor. It makes sure a local record
 * directory exists, builds a dated object key from the login phone and a random file name, and
 * hands the request to the shared OSS client. Progress and outcome only go to the log; nothing is
 * returned to the caller.
 */
package com.dalvolin.saajishi.tools.oss.api;

import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.dalvolin.saajishi.core.constants.Constants;
import com.dalvolin.saajishi.core.utils.SPUtil;
import com.dalvolin.saajishi.core.utils.StringUtils;
import com.dalvolin.saajishi.modules.main.bean.ImageInfo;
import com.dalvolin.saajishi.tools.log.LogUtil;

import java.io.File;

public class BreakpointUploader {

    private static final String TAG = "BreakpointUploader";

    public BreakpointUploader(ImageInfo mImageInfo) {
        //文件夹路径，用来存放断点续传记录文件的地方
        String recordDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/oss_record/";
        File recordDir = new File(recordDirectory);
        // 要保证此文件夹存在
        if (!recordDir.exists()) {
            recordDir.mkdirs();
        }

        //获取本地路径
        String localPath = mImageInfo.getLocalImg();
        // An empty path ends the constructor with only a log line, before any request is built.
        if (TextUtils.isEmpty(localPath)) {
            LogUtil.d(TAG, "图片本地路径不能为空");
            return;
        }

        //Android+日期+随机六位数字.jpg
        String fileName = "Android" + StringUtils.getImageNameFromDate() + StringUtils.random(6) + ".jpg";

        //填写Object名称
        String objectKey = "https://oss-bucket.example/SaaRescue/" + StringUtils.getYearMonthDay(System.currentTimeMillis()) + "/"
                + SPUtil.getString(Constants.LOGIN_PHONE) + "/Image/" + fileName;
        LogUtil.d(TAG, "objectKey: " + objectKey);

        // The request targets bucket "jn-ssr" with the built key, the local file and the record
        // directory.
        ResumableUploadRequest request = new ResumableUploadRequest("jn-ssr", objectKey, localPath, recordDirectory);

        //设置元信息的 ObjectMeta
        ObjectMetadata metadata = new ObjectMetadata();
        String contentType = "image/jpg";
        metadata.setContentType(contentType);
        // The content type is set to image/jpg whatever the file's actual format is.
        request.setMetadata(metadata);
        //取消上传时不删除已上传的分片
        request.setDeleteUploadOnCancelling(false);
        //不设置上传完成后的回调
        request.setCallbackParam(null);
        //设置上传进度回调
        request.setProgressCallback((request1, currentSize, totalSize) ->
                LogUtil.d(TAG, "currentSize: " + currentSize + " totalSize: " + totalSize));

        // initOSS creates the client on a background thread, so this can still be null early on;
        // the upload is then dropped with no log line or callback.
        OSS oss = ClientOSSMgr.getOSS();
        if (oss == null) {
            return;
        }
        // Success logs the object key and failure logs both exceptions; neither outcome is
        // reported any further.
        oss.asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                LogUtil.d(TAG, "success!: " + objectKey);
            }

            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
                LogUtil.d(TAG, "onFailure: " + clientException + " " + serviceException);
            }
        });
    }
}
