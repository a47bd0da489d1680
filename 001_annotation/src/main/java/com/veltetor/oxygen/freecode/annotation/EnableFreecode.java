/*
 * Marker annotation that, placed on a class, imports FreecodeAutoConfiguration into the Spring
 * context.
 */
package com.veltetor.oxygen.freecode.annotation;

import com.veltetor.oxygen.freecode.config.FreecodeAutoConfiguration;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Import({ FreecodeAutoConfiguration.class })
@Documented
public @interface EnableFreecode {

}
