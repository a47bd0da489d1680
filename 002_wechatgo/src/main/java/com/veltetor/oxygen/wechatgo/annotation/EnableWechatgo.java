/*
 * Placing this annotation on a class makes Spring import WechatgoAutoConfiguration when it
 * processes that class.
 */
package com.veltetor.oxygen.wechatgo.annotation;

import com.veltetor.oxygen.wechatgo.config.WechatgoAutoConfiguration;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * Runtime retention lets Spring find the Import meta-annotation by reflection.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Import({WechatgoAutoConfiguration.class})
@Documented
public @interface EnableWechatgo {
}
