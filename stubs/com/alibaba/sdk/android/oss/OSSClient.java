// Stand-in for Aliyun OSS's OSSClient: stores objects in the backend stand-in and posts the upload callback.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Each object goes to PUT /oss/<bucket>/<key> on the server the app's HTTP_URL setting names (never the endpoint written
 * in the code), signed with the STS token the credential provider fetches; then the request's callback body is posted
 * to its callbackUrl, as OSS does, and the reply is the result's server callback body.
 */
public class OSSClient implements OSS {
    private final Context context;
    private final OSSCredentialProvider provider;
    private final ClientConfiguration conf;
    private final ExecutorService executor;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider provider, ClientConfiguration conf) {
        this.context = context.getApplicationContext();
        this.provider = provider;
        this.conf = conf == null ? new ClientConfiguration() : conf;
        this.executor = Executors.newFixedThreadPool(this.conf.getMaxConcurrentRequest(), r -> {
            Thread t = new Thread(r, "oss-upload");
            t.setDaemon(true);
            return t;
        });
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        return upload(request, new PutObjectResult());
    }

    @Override
    public void asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        run(request, new PutObjectResult(), callback);
    }

    @Override
    public void asyncResumableUpload(ResumableUploadRequest request, OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> callback) {
        // The whole file is sent in one PUT, as in putObject, while the SDK uploads it in parts
        // and can resume from a recorded checkpoint.
        run(request, new ResumableUploadResult(), callback);
    }

    private <R extends OSSRequest<R>, T extends PutObjectResult> void run(R request, T result, OSSCompletedCallback<R, T> callback) {
        executor.execute(() -> {
            try {
                callback.onSuccess(request, upload(request, result));
            } catch (ClientException e) {
                callback.onFailure(request, e, null);
            } catch (ServiceException e) {
                callback.onFailure(request, null, e);
            }
        });
    }

    /**
     * One attempt is made and maxErrorRetry is never read, while the SDK retries a failed request
     * up to that count.
     */
    private <R extends OSSRequest<R>, T extends PutObjectResult> T upload(R request, T result) throws ClientException, ServiceException {
        String server = context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("HTTP_URL", "").replaceAll("/+$", "");
        if (server.isEmpty()) throw new ClientException("No OSS server: the HTTP_URL setting is empty");
        OSSFederationToken token = provider.getFederationToken();
        if (token == null) throw new ClientException("Can't get a federation token");
        try {
            byte[] data = read(new FileInputStream(new File(request.getUploadFilePath())));
            String name = request.getBucketName() + "/" + request.getObjectKey(), type = request.getMetadata() == null ? null : request.getMetadata().getContentType();
            StringBuilder path = new StringBuilder();
            for (String part : name.split("/", -1)) path.append('/').append(URLEncoder.encode(part, "UTF-8").replace("+", "%20"));
            HttpURLConnection c = open(server + "/oss" + path, "PUT", type == null ? "application/octet-stream" : type);
            // Only the verb and /bucket/key are signed and no Date header is sent. Real OSS
            // signing also covers Content-MD5, Content-Type, Date and the x-oss- headers.
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(token.getTempSK().getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            c.setRequestProperty("Authorization", "OSS " + token.getTempAK() + ":"
                    + Base64.getEncoder().encodeToString(mac.doFinal(("PUT\n/" + name).getBytes(StandardCharsets.UTF_8))));
            c.setRequestProperty("x-oss-security-token", token.getSecurityToken());
            c.setFixedLengthStreamingMode(data.length);
            try (OutputStream out = c.getOutputStream()) {
                for (int off = 0; off < data.length; off += 8192) {
                    out.write(data, off, Math.min(8192, data.length - off));
                    if (request.getProgressCallback() != null)
                        request.getProgressCallback().onProgress(request, Math.min(off + 8192, data.length), data.length);
                }
            }
            result.statusCode = c.getResponseCode();
            if (result.statusCode / 100 != 2) throw error(result.statusCode, read(c.getErrorStream()));
            Map<String, ?> callback = request.getCallbackParam();
            // The device posts the callback itself, where real OSS has its own server do it. Only
            // ${bucket}, ${object}, ${size} and ${mimeType} are filled in, so others such as
            // ${etag} stay as written.
            if (callback != null && callback.get("callbackUrl") != null) {
                String body = String.valueOf(callback.get("callbackBody")).replace("${bucket}", request.getBucketName())
                        .replace("${object}", request.getObjectKey()).replace("${size}", String.valueOf(data.length)).replace("${mimeType}", String.valueOf(type));
                Object bodyType = callback.get("callbackBodyType");
                HttpURLConnection cb = open(String.valueOf(callback.get("callbackUrl")), "POST", bodyType == null ? "application/x-www-form-urlencoded" : bodyType.toString());
                try (OutputStream out = cb.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                if (cb.getResponseCode() / 100 != 2) throw new ServiceException(203, "Callback failed", "CallbackFailed", "", "", new String(read(cb.getErrorStream()), StandardCharsets.UTF_8));
                result.serverCallbackReturnBody = new String(read(cb.getInputStream()), StandardCharsets.UTF_8);
            }
            return result;
        } catch (IOException | java.security.GeneralSecurityException e) {
            throw new ClientException(e.toString(), e);
        }
    }

    private HttpURLConnection open(String url, String method, String contentType) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(conf.getConnectionTimeout());
        c.setReadTimeout(conf.getSocketTimeout());
        c.setRequestMethod(method);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", contentType);
        c.setRequestProperty("Connection", "close"); // a kept-alive connection the server has dropped fails an upload
        return c;
    }

    /**
     * The error body is read as JSON, with empty fields if that fails, while real OSS error bodies
     * are XML.
     */
    private static ServiceException error(int status, byte[] body) {
        JSONObject e = new JSONObject();
        try {
            e = new JSONObject(new String(body, StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
        return new ServiceException(status, e.optString("Message"), e.optString("Code"), e.optString("RequestId"), e.optString("HostId"), new String(body, StandardCharsets.UTF_8));
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in == null) return new byte[0];
        try (InputStream i = in) {
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
