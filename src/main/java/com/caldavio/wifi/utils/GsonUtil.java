/*
 * Converts JSON text into a bean or a typed list, and a map into JSON text, using a new Gson per
 * call. Every method prints the exception it catches and returns null.
 */
package com.caldavio.wifi.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 解析json字符串的工具类
 */
public class GsonUtil {

    /**
     * 解析json成bean对象
     */
    public static <T> T parseJsonToBean(String jsonString, Class<T> cls) {
        T t = null;
        Gson gson = new Gson();
        try {
            t = gson.fromJson(jsonString, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Json转换为List<T>
     */
    public static <T> List<T> fromJsonArray(String json, Class<T> cls) {
        List<T> list = null;
        try {
            list = new ArrayList<>();
            JsonParser parser = new JsonParser();
            // getAsJsonArray throws IllegalStateException for valid JSON that is not an array.
            // Only JsonSyntaxException is caught below, so that case reaches the caller.
            JsonArray arry = parser.parse(json).getAsJsonArray();
            Gson gson = new Gson();
            for (JsonElement jsonElement : arry) {
                // Each element is converted on its own. A JSON null element adds a null entry, so
                // [{...},null] gives a list of two items.
                list.add(gson.fromJson(jsonElement, cls));
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
        return list;
    }

    /**
     * 从map对象解析成json字符串
     */
    public static String parseMapToJson(Map<?, ?> map) {
        try {
            Gson gson = new Gson();
            return gson.toJson(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
