/*
 * A runtime annotation that RxBus.register reads; it pairs code() with the method's parameter type
 * to decide which events the method gets.
 */
package com.dating.rxbus.annotation;

import com.dating.rxbus.thread.ThreadMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a one-parameter method of an object registered on {@link com.dating.rxbus.RxBus}: it
 * receives the events posted with its {@link #code()} whose type its parameter accepts.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    /** The code of the events posted without one. */
    int DEFAULT_CODE = -1;

    /**
     * A method matches only events posted with exactly this code; post(Object) uses DEFAULT_CODE.
     */
    int code() default DEFAULT_CODE;

    /**
     * MAIN is the only ThreadMode there is.
     */
    ThreadMode threadMode() default ThreadMode.MAIN;
}
