/*
 * Field annotation kept at runtime, holding the values for the selected and unselected states.
 */
package com.prirator.afinal.annotation.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 选中与未选中状态的取值
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Select {
	
	String selected();
	/**
	 * Unlike selected, this value may be left out.
	 */
	String noSelected() default "";
	
}
