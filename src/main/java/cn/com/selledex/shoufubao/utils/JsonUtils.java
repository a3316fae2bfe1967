package cn.com.selledex.shoufubao.utils;

import com.google.gson.Gson;

/**
 * Lists and beans to the JSON text that a request parameter carries.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String serialize(Object object) {
        return GSON.toJson(object);
    }
}
