/*
 * Declares a method annotation readable at runtime through reflection, with optional module and
 * expected-return strings that default to empty.
 */
package com.rentedex.cap.interfacetrace.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自定义实现注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface InterfaceTrace {
    String module() default "";

    String expectReturn() default "";
}
