/*
 * Reflection helper that reads the class argument a class gives to its direct superclass.
 */
package com.galsara.sdk.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 描述信息：反射工具
 */
public class ClassUtils {

    /**
     * 父类的第一个泛型参数，没有时为Object.class
     */
    public static Class getSuperClassGenricType(Class clazz) {
        Type type = clazz.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] params = ((ParameterizedType) type).getActualTypeArguments();
            // Only a plain class counts: for Base<List<String>> the argument is a
            // ParameterizedType, so Object.class is returned.
            if (params.length > 0 && params[0] instanceof Class) {
                return (Class) params[0];
            }
        }
        return Object.class;
    }
}
