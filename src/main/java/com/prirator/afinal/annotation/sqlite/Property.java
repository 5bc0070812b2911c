/*
 * Field annotation kept at runtime, so reflection can read a column name and a default value for a
 * table field.
 */
package com.prirator.afinal.annotation.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 表的字段 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Property {
    String column() default "";

    String defaultValue() default "";

}
