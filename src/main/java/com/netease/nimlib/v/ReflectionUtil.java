/*
 * Calls a method by name on an object through reflection and returns its result. Any failure is
 * swallowed and null is returned.
 */
package com.netease.nimlib.v;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class ReflectionUtil {

    public ReflectionUtil() {
    }

    /**
     * Passes null types, so the parameter types are inferred from the arguments.
     */
    public static Object invoke(Object target, String methodName, Object args[]) {
        return invoke(target, methodName, args, null);
    }

    public static Object invoke(Object target, String methodName, Object args[], Class<?> types[]) {
        // A null target or an empty method name returns null before any lookup.
        if (target == null || TextUtils.isEmpty(methodName)) {
            return null;
        }

        Class<?> clz = target.getClass();

        try {
            // derive parameter types from the arguments when none are given
            if (types == null && args != null) {
                // Inferred types are exact runtime classes, so an int argument boxed to Integer
                // does not match a method declared with int. A null element in args throws here,
                // is caught below, and returns null.
                types = new Class[args.length];
                int i = 0;
                while (i < args.length) {
                    types[i] = args[i].getClass();
                    i++;
                }
            }

            Method method;

            // getMethod finds only public methods, inherited ones included.
            method = clz.getMethod(methodName, types);
            method.setAccessible(true);

            return method.invoke(target, args);
        } catch (NoSuchMethodException nosSuchMethodException) {
            com.netease.nimlib.log.b_2.e("ReflectionUtil","method " + methodName + " not found in " + target.getClass().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null also comes from a method that legitimately returns null, so callers cannot tell
        // that apart from a failure.
        return null;
    }

}
