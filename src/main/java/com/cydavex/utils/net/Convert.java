/*
 * Wraps one shared Gson instance behind static helpers: each fromJson and toJson overload fetches
 * it through create() and passes its arguments on unchanged, so all conversions use default Gson
 * settings. The two formatJson methods parse JSON into a tree with JsonParser and write it out
 * again through JsonConvertor's shared instance. The String form starts from raw text, while the
 * Object form first serialises the object with toJson.
 */
package com.cydavex.utils.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.readystatesoftware.chuck.internal.support.JsonConvertor;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {
    /**
     * Reads the field of GsonHolder, which is initialised only on this first access; JVM class
     * initialisation guarantees the Gson is built once, even when several threads call in at the
     * same time.
     */
    private static Gson create() {
        return Convert.GsonHolder.gson;
    }
    public static <T> T fromJson(String json, Class<T> clazz) throws JsonIOException, JsonSyntaxException {
        return Convert.create().fromJson(json, clazz);
    }
    public static <T> T fromJson(String json, Type typeOfT) {
        return Convert.create().fromJson(json, typeOfT);
    }
    public static <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return Convert.create().fromJson(reader, typeOfT);
    }
    public static <T> T fromJson(Reader json, Class<T> clazz) throws JsonSyntaxException, JsonIOException {
        return Convert.create().fromJson(json, clazz);
    }
    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return Convert.create().fromJson(json, typeOfT);
    }
    public static String toJson(Object src) {
        return Convert.create().toJson(src);
    }
    public static String toJson(Object src, Type typeOfSrc) {
        return Convert.create().toJson(src, typeOfSrc);
    }

    // 解析失败时原样返回输入
    public static String formatJson(String jsonStr) {
        String gson = jsonStr;
        try {
            JsonParser jp = new JsonParser();
            JsonElement je = jp.parse(jsonStr);
            gson = JsonConvertor.getInstance().toJson(je);
            return gson;
        } catch (Exception e) {
        }
        return gson;
    }

    //把json串更换成格式化的json串
    public static String formatJson(Object gson) {

        try {
            JsonParser jp = new JsonParser();
            JsonElement je = jp.parse(toJson(gson));
            return JsonConvertor.getInstance().toJson(je);
        } catch (Exception e) {
            // Unlike the String overload, a failure here yields the exception's message rather
            // than the input or any JSON.
            return e.getMessage();
        }
    }

    private static class GsonHolder {
        private static Gson gson = new Gson();
    }
}
