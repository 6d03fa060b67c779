package com.raldelor.xunpao.util;

import android.util.Log;

/**
 * Debug log of the app under one tag.
 */
public class Logger {
    private static final String TAG = "xunpao";

    public static void log(Object message) {
        // String.valueOf turns null into "null", since Log throws on a null message.
        Log.v(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    /**
     * Logs the object as JSON.
     */
    public static void logObject(Object object) {
        // Serialised with the shared Gson, which writes null as "null".
        Log.d(TAG, JsonHelper.JsonParser.toJson(object));
    }

    /**
     * Logs a JSON text or JSON element as it is.
     */
    public static void logJson(Object json) {
        Log.d(TAG, String.valueOf(json));
    }
}
