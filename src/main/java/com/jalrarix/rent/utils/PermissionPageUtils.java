/*
 * Static helpers that report whether the device has a secure lock screen and whether its build
 * brand is one of a fixed list. The brand checks compare the lowercased Build.BRAND exactly, so
 * "Meizu" matches but "meizu2" does not.
 */
package com.jalrarix.rent.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class PermissionPageUtils {

    /**
     * Calls the hidden LockPatternUtils.isSecure by reflection. A missing class or method, a
     * blocked access or a thrown call all end in false.
     */
    private static boolean isSecured(Context mContext) {
        try {
            Class<?> mClass = Class.forName("com.android.internal.widget.LockPatternUtils");
            Constructor<?> constructor = mClass.getConstructor(Context.class);
            Object instance = constructor.newInstance(mContext);
            Method method = mClass.getMethod("isSecure");
            Object result = method.invoke(instance);
            return (Boolean) result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when a PIN, pattern or password is set, or the SIM is locked. A null manager or any
     * exception gives false.
     */
    public static boolean isKeyguardSecure(Context mContext) {
        boolean isKeyguardSecure = false;
        try {
            KeyguardManager mKeyguardManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
            if (mKeyguardManager != null) {
                isKeyguardSecure = mKeyguardManager.isKeyguardSecure();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isKeyguardSecure;
    }

    public static boolean isMeizu() {
        String brand = android.os.Build.BRAND;
        if (brand.toLowerCase().equals("meizu")) {
            return true;
        }
        return false;
    }

    /**
     * Matches vivo, Meizu, Xiaomi or Redmi, in any letter case.
     */
    public static boolean isFilter() {
        String brand = android.os.Build.BRAND;
        if (brand.toLowerCase().equals("vivo") || brand.toLowerCase().equals("meizu") || brand.toLowerCase().equals("xiaomi") || brand.toLowerCase().equals("redmi")) {
            return true;
        }
        return false;
    }
}
