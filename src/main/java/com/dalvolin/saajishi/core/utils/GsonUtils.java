/*
 * Serializes objects to JSON with one shared Gson and wraps JSON text as an OkHttp request body.
 */
package com.dalvolin.saajishi.core.utils;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    /**
     * A JSON request body (application/json;charset=utf-8).
     */
    public static RequestBody getBody(String json) {
        // The Companion calls reach OkHttp's Kotlin factory functions from Java.
        return RequestBody.Companion.create(json, MediaType.Companion.parse("application/json;charset=utf-8"));
    }

    public static String toString(Object object) {
        return GSON.toJson(object);
    }
}
