package cn.com.selledex.shoufubao.apicomm;

import com.google.gson.Gson;

/**
 * Reads a JSON text into a class; an unreadable text gives null.
 */
class JSONUtils {

    static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
