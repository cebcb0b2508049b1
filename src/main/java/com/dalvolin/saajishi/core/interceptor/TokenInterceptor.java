package com.dalvolin.saajishi.core.interceptor;

import android.text.TextUtils;

import com.dalvolin.saajishi.core.constants.Constants;
import com.dalvolin.saajishi.core.utils.SPUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the session id that login saved (header "sessionId") with every request. When the developer setting
 * HTTP_URL names a server, every request goes there, the absolute version-check URL included.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String session = SPUtil.getString(Constants.LOGIN_SESSION_ID);
        if (!TextUtils.isEmpty(session)) {
            builder.header("sessionId", session);
        }
        HttpUrl server = HttpUrl.parse(SPUtil.getString(Constants.HTTP_URL));
        if (server != null) {
            builder.url(request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build());
        }
        return chain.proceed(builder.build());
    }
}
