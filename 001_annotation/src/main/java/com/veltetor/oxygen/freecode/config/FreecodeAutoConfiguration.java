/*
 * Empty Spring configuration class; importing it registers one bean and nothing else.
 */
package com.veltetor.oxygen.freecode.config;

import org.springframework.context.annotation.Configuration;

@Configuration
public class FreecodeAutoConfiguration {
}
