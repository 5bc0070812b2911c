package com.jalrarix.rent.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads generic arguments from class declarations.
 */
public class ClassTypeUtil {

    /**
     * The index-th type argument that clazz (or one of its superclasses) gives to the generic
     * interface or class raw; null when none is found.
     */
    public static Type getParameterizedType(Class<?> clazz, Class<?> raw, int index) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            Type[] types = c.getGenericInterfaces();
            Type[] all = new Type[types.length + 1];
            System.arraycopy(types, 0, all, 0, types.length);
            all[types.length] = c.getGenericSuperclass();
            for (Type t : all) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == raw) {
                    return ((ParameterizedType) t).getActualTypeArguments()[index];
                }
            }
        }
        return null;
    }
}
