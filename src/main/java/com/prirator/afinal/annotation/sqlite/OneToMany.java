package com.prirator.afinal.annotation.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 表示此属性为一对多的“一”的一方, 此注解可配合@ManyToOne一起使用.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OneToMany {
    /** 以此属性进行多方的关联 */
    String manyColumn();
}
