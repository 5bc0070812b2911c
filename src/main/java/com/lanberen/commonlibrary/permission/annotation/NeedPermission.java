package com.lanberen.commonlibrary.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The method needs these permissions; permissionTitle and permissionDesc tell the user why.
 * methodName repeats the method's name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NeedPermission {
    String methodName();

    String permissionTitle();

    String permissionDesc();

    String[] permissions();
}
