/*
 * Parses text into a JSONObject and reads int and string fields, turning null input and parse
 * failures into defaults instead of exceptions.
 */
package com.dalvolin.saajishi.core.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lenient org.json helpers: bad input gives null, 0 or "".
 */
public class JSONUtils {

    public static JSONObject toJSONObject(String json) {
        if (json == null) return null;
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static int getInt(JSONObject object, String key) {
        // optInt also gives 0 for a missing key or a value that cannot be read as a number, e.g.
        // "abc".
        return object == null ? 0 : object.optInt(key, 0);
    }

    public static String getString(JSONObject object, String key) {
        return object == null ? "" : object.optString(key, "");
    }
}
