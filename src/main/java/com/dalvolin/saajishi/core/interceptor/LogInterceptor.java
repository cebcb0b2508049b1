/*
 * Logs each OkHttp exchange in two steps: first the request URL with its body read as UTF-8 text,
 * then the URL and full response body. The request is forwarded from the finally block, so the
 * call still proceeds when reading the request body throws. The response body is buffered and a
 * clone of it is decoded, which leaves the bytes for the downstream reader.
 */
package com.dalvolin.saajishi.core.interceptor;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class LogInterceptor implements Interceptor {
    private static final String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();

        // Stays empty when there is no body or writing it fails, so the fallback log shows a blank
        // parameter.
        String param = "";
        try {
            Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
            }
            param = buffer.readUtf8();
            Log.d(TAG, "--> \n Request: " + request.url() + "\n Parameter: " + param);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "--> \n Request: " + request.url() + "\n Parameter: " + param);
        } finally {
            Request build = request.newBuilder().build();
            Response response = chain.proceed(build);
            ResponseBody body = response.body();
            if (body != null) {
                try {
                    BufferedSource source = body.source();
                    // Requesting Long.MAX_VALUE bytes pulls the whole body into the source's
                    // buffer before it is read.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.buffer();
                    // Falls back to the platform default charset when the content type is absent
                    // or has no charset parameter.
                    Charset charset = Charset.defaultCharset();

                    // The response body is logged for every request, and its charset comes from
                    // the response's content type.
                    MediaType contentType = body.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(charset);
                    }

                    if (charset != null) {
                        // Reading from a clone leaves the buffered bytes in place, so the caller
                        // can still consume the body.
                        String response1 = buffer.clone().readString(charset);
                        Log.d(TAG, "<--\n Response: " + build.url() + "\n Body: " + response1);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return response;
        }
    }

}
