/*
 * Wraps a reply object in JsonResponse, whose getters read fields by name and fall back to
 * defaults instead of throwing. JsonParser turns fields into typed objects through one shared
 * Gson.
 */
package com.raldelor.xunpao.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.List;

/**
 * Reads the server's replies: one JSON object whose payload fields sit beside "code" and
 * "message".
 */
public class JsonHelper {
    /**
     * Holds no state; each parse call makes a new wrapper.
     */
    private static final JsonHelper INSTANCE = new JsonHelper();

    public static JsonHelper getInstance() {
        return INSTANCE;
    }

    public JsonResponse parse(JsonObject json) {
        return new JsonResponse(json);
    }

    /**
     * The opt getters answer 0, "" or null for a field that is missing, null or of another kind.
     */
    public static class JsonResponse {
        private final JsonObject data;

        JsonResponse(JsonObject data) {
            this.data = data;
        }

        private JsonElement opt(String name) {
            JsonElement element = data.get(name);
            // A JSON null counts as absent, so every getter treats {"x": null} like a missing "x".
            return element == null || element.isJsonNull() ? null : element;
        }

        private BigDecimal optNumber(String name) {
            JsonElement element = opt(name);
            try {
                // Going through the text accepts 5, "5" and 5.0 alike; a string such as "abc" or a
                // boolean throws NumberFormatException and gives 0.
                return element != null && element.isJsonPrimitive() ? new BigDecimal(element.getAsString()) : BigDecimal.ZERO;
            } catch (NumberFormatException e) {
                return BigDecimal.ZERO;
            }
        }

        public int optInt(String name) {
            // The fraction is cut off (2.9 gives 2), and a value too big for int keeps only its
            // low 32 bits.
            return optNumber(name).intValue();
        }

        public long optLong(String name) {
            return optNumber(name).longValue();
        }

        public double optDouble(String name) {
            return optNumber(name).doubleValue();
        }

        public String optString(String name) {
            JsonElement element = opt(name);
            // An object or array comes back as its JSON text, e.g. {"a":1}.
            return element == null ? "" : element.isJsonPrimitive() ? element.getAsString() : element.toString();
        }

        public JsonArray optJsonArray(String name) {
            JsonElement element = opt(name);
            return element != null && element.isJsonArray() ? element.getAsJsonArray() : null;
        }

        public <T> T optObject(String name, Class<T> type) {
            JsonElement element = opt(name);
            // Unlike the other getters, this one does not fall back to a default: Gson throws when
            // the element does not fit the type.
            return element == null ? null : JsonParser.<T>fromJson(element, type);
        }

        /**
         * The array of that name as a list of type (a List type), or null when there is none.
         */
        public <T> List<T> getList(String name, Type type) {
            JsonArray array = optJsonArray(name);
            // An array that is present but empty gives an empty list, not null.
            return array == null ? null : JsonParser.<List<T>>fromJson(array, type);
        }

        public JsonObject getData() {
            // Returns the wrapped object itself, so changes to it show through this response.
            return data;
        }

        public String toJsonString() {
            return data.toString();
        }
    }

    public static class JsonParser {
        /**
         * Shared by all callers; a Gson instance may be used from several threads at once.
         */
        private static final Gson GSON = new Gson();

        public static <T> T fromJson(JsonElement json, Type type) {
            return GSON.fromJson(json, type);
        }

        public static <T> T fromJson(String json, Type type) {
            return GSON.fromJson(json, type);
        }

        public static String toJson(Object object) {
            return GSON.toJson(object);
        }
    }
}
