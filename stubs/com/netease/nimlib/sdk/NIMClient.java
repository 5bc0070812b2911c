// Stands in for the NIM SDK class NIMClient: hands out the services and keeps the login state.
package com.netease.nimlib.sdk;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();
    /** Login state shared by the services (AuthService sets it). */
    public static StatusCode status = StatusCode.UNLOGIN;
    public static String account;

    public static synchronized <T> T getService(Class<T> c) {
        Object s = services.get(c);
        if (s == null) {
            try {
                s = c.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(c.getName(), e);
            }
            services.put(c, s);
        }
        return c.cast(s);
    }

    public static StatusCode getStatus() {
        return status;
    }
}
