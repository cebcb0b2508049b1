/*
 * Base class for presenters: it gives every instance one shared Retrofit API and tracks each
 * presenter's own Rx subscriptions. The first construction builds the static client with logging
 * and token interceptors, a disk cache and timeouts, while later constructions reuse it.
 * Subclasses wrap JSON strings with getBody, register subscriptions through addSubscribe, and call
 * detachView to cancel them.
 */
package com.dalvolin.saajishi.core;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.core.constants.Constants;
import com.dalvolin.saajishi.core.http.ResponseInfoAPI;
import com.dalvolin.saajishi.core.interceptor.ParamsLogInterceptor;
import com.dalvolin.saajishi.core.interceptor.TokenInterceptor;
import com.dalvolin.saajishi.core.utils.SPUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BasePresenter {
    /**
     * Static, so every presenter shares it; only the first constructor call assigns it.
     */
    protected static ResponseInfoAPI responseInfoAPI;
    private CompositeDisposable compositeDisposable;
    public Gson gson;

    public BasePresenter() {
        // Rewritten on every construction: the server set under HTTP_URL (developer options), else the
        // built-in one. The Retrofit client below is built only once; TokenInterceptor sends each
        // request to the current HTTP_URL.
        String server = SPUtil.getString(Constants.HTTP_URL);
        Constants.BASE_URL = TextUtils.isEmpty(server) ? "https://api.service.example" : server;
        // The null check stops rebuilding, so the Retrofit baseUrl stays the BASE_URL value from
        // the first construction.
        if (responseInfoAPI == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(httpClient(builder))
                    .baseUrl(Constants.BASE_URL)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            responseInfoAPI = retrofit.create(ResponseInfoAPI.class);
        }
        gson = new Gson();
    }

    protected RequestBody getBody(String str) {
        return RequestBody.Companion
                .create(str, MediaType.Companion.parse("application/json;charset=utf-8"));
    }

    /**
     * Created lazily on the first subscription; presenters that never subscribe allocate nothing.
     */
    protected void addSubscribe(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public void detachView() {
        if (compositeDisposable != null) {
            // clear() cancels the current subscriptions but keeps the container usable, so
            // addSubscribe still works after detaching.
            compositeDisposable.clear();
        }
    }



    private OkHttpClient httpClient(OkHttpClient.Builder builder) {
        // 50 * 1024 * 1024 = 52,428,800 bytes, stored in a "cache" folder under the app's cache
        // directory.
        Cache cache = new Cache(new File(MyApplication.getContext().getCacheDir(), "cache"), 50 * 1024 * 1024);
        // OkHttp runs application interceptors in the order they are added, so the logging
        // interceptor sees each request before TokenInterceptor.
        builder.addInterceptor(new ParamsLogInterceptor());
        builder.addInterceptor(new TokenInterceptor());
        builder.cache(cache);
        builder.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        return builder.build();
    }
}
