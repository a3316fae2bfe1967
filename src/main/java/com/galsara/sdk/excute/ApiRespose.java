/*
 * Collects reply values by key and turns them into a Key subclass by reflection, passing itself to
 * that class's one-argument constructor.
 */
package com.galsara.sdk.excute;

import com.galsara.sdk.excute.respose.Key;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 描述信息：接口应答的键值，由Excute按Key类声明的字段名从JSON中取出，再构造成该Key
 */
public class ApiRespose {
    /**
     * Insertion order is kept, so Key.getJson lists the keys in the order they were put.
     */
    private final Map<String, String> values = new LinkedHashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    /**
     * 取值，不存在时为""
     */
    public String b(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public Map<String, String> getValues() {
        // Returns the live map, not a copy.
        return values;
    }

    /**
     * 以本应答构造clazz(需有ApiRespose参数的构造方法)，clazz为空时为Key
     */
    public Key toKey(Class clazz) {
        try {
            Class<?> keyClass = clazz == null ? Key.class : clazz;
            return (Key) keyClass.getConstructor(ApiRespose.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            // A missing or failing constructor surfaces as an unchecked error that names the
            // class.
            throw new IllegalStateException("无法构造应答" + clazz, e);
        }
    }
}
