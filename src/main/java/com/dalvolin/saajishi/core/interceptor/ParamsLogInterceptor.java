/*
 * Logs each OkHttp exchange after it completes: the URL and method, the request body as text, a
 * copy of the response body, and the elapsed milliseconds. The response is obtained first, so none
 * of these lines appear until the rest of the chain has returned. It logs under the same tag as
 * LogInterceptor.
 */
package com.dalvolin.saajishi.core.interceptor;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class ParamsLogInterceptor implements Interceptor {
    private static final String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Elapsed time covers everything after this interceptor in the chain, including the
        // network round trip; for example, timestamps 1000 and 1250 log 250 ms.
        long t1 = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        long t2 = System.currentTimeMillis();

        String content = "";
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            // peekBody() copies the body for logging, so the original response is returned
            // untouched.
            content = response.peekBody(Long.MAX_VALUE).string();
        }
        Log.d(TAG, "Request  | ---->\n"
                + " Url: " + request.url() + "  \n"
                + " Method: " + request.method());
        RequestBody requestBody = request.body();

        if (requestBody != null) {
            printParams(requestBody);
        }
        Log.d(TAG, "Response | <----\n" + content);
        Log.d(TAG, "----------请求耗时:" + (t2 - t1) + "毫秒----------");
        return response;
    }


    /**
     * Serialises the body into a fresh buffer and decodes it with the content type's charset,
     * defaulting to UTF-8; an empty result is not logged and write failures are only printed.
     */
    private void printParams(RequestBody body) {

        Buffer requestBuffer = new Buffer();
        try {
            body.writeTo(requestBuffer);
            Charset charset = StandardCharsets.UTF_8;

            String params = null;
            MediaType type = body.contentType();
            if (type != null) {
                charset = type.charset(StandardCharsets.UTF_8);
            }
            if (charset != null) {
                params = requestBuffer.readString(charset);
            }
            if (!TextUtils.isEmpty(params)) {
                Log.d(TAG, "Params   | ---->\n" + params);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
