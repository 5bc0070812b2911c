/*
 * Marks a field, readable by reflection at runtime, as the many side of a one-to-many link, with
 * an optional column name.
 */
package com.prirator.afinal.annotation.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 表示此属性为一对多的“多”的一方 ; 参考OneToMany. */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ManyToOne {
    String column() default "";
}
