/*
 * Builds one process-wide OSS client whose credentials are fetched on demand from the app's own
 * backend as a federation token. initOSS defines the credential provider and the connection
 * settings, then creates the client on a new thread. Because of that thread, getOSS returns null
 * until it has run.
 */
package com.dalvolin.saajishi.tools.oss.api;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.dalvolin.saajishi.core.BasePresenter;
import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.tools.log.LogUtil;
import com.dalvolin.saajishi.tools.oss.bean.OssKey;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * class : Setting up OSS
 */
public class ClientOSSMgr extends BasePresenter {

    private static final String TAG = "ClientOSSMgr";

    private static OSS mOssService;

    private static OSSCredentialProvider mCredentialProvider;

    /**
     * Holds the last token fetched successfully; a failed or non-200 fetch leaves it as is, so the
     * provider may return an older token or null.
     */
    private static OSSFederationToken ossFederationToken;

    /**
     * [Purpose]：Initialization of OSS parameters.
     * OSS并不是直接通过Access Key ID和Access Key Secret来与应用服务器交互的，
     * 应用服务器首先将Access Key ID和Access Key Secret换成一个token发给客户端，客户端利用该token再去向OSS请求上传下载。
     * 其中，服务器利用Access Key Secret进行加密生成签名，
     * 用来保证此次生成的token仅可以用于客户端接下来的一系列操作，
     * 而不可以用来做其他操作。传到客户端的东西除了token之外，在网络上传输的其他数据不涉及到Access Key ID和Access Key Secret。
     */
    public static void initOSS() {
        // The SDK calls this provider when it needs credentials; execute() blocks the calling
        // thread until the backend responds.
        mCredentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                // 从自定义服务获取token的逻辑，此处获取的是oss的token
                Call<OssKey> call = responseInfoAPI.ossToken();
                try {
                    Response<OssKey> response = call.execute();
                    OssKey ossKey = response.body();
                    // Only a status of 200 with non-null content replaces the stored token; an
                    // IOException is printed and the old token is kept.
                    if (ossKey != null && ossKey.getStatus() == 200) {
                        OssKey.ContentBean ossKeyContent = ossKey.getContent();
                        if (ossKeyContent != null) {
                            String accessKeyId = ossKeyContent.getAccessKeyId();
                            String accessKeySecret = ossKeyContent.getAccessKeySecret();
                            String expiration = ossKeyContent.getExpiration();
                            String securityToken = ossKeyContent.getSecurityToken();
                            LogUtil.i(TAG, "ossKeySuccess");
                            ossFederationToken = new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return ossFederationToken;
            }
        };

        // Connections and sockets time out after 60 seconds, at most 5 requests run at once, and a
        // failed request is retried up to 3 times.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(60 * 1000); // 连接超时
        conf.setSocketTimeout(60 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(3); // 失败后最大重试次数

        Thread mThread = new Thread(() -> {
            // The null check keeps the first client. A later initOSS replaces the provider field,
            // but the existing client keeps the provider and settings it was built with.
            if (mOssService == null) {
                mOssService = new OSSClient(MyApplication.getContext(), "https://oss-cn-shanghai.aliyuncs.com",
                        mCredentialProvider, conf);
            }
        });

        mThread.start();
    }

    //获取OSSClient
    public static OSS getOSS() {
        return mOssService;
    }

}
