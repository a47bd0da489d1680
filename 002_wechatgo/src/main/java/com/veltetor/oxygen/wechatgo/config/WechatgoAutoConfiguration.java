/*
 * Registers the wechatgo beans, binding WechatgoProperties from configuration: a token cache, a
 * token generator and the service. The service is handed the context's WechatgoEventHandler bean
 * when one exists. Otherwise it gets an anonymous handler that overrides nothing.
 */
package com.veltetor.oxygen.wechatgo.config;

import com.veltetor.oxygen.wechatgo.cache.WeChatTokenGenerator;
import com.veltetor.oxygen.wechatgo.cache.WechatgoTokenCache;
import com.veltetor.oxygen.wechatgo.handler.WechatgoEventHandler;
import com.veltetor.oxygen.wechatgo.service.WechatgoService;
import com.veltetor.oxygen.wechatgo.service.impl.WechatgoServiceImpl;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@EnableConfigurationProperties(WechatgoProperties.class)
public class WechatgoAutoConfiguration {

    @Bean
    public WechatgoTokenCache wechatgoTokenCache() {
        return new WechatgoTokenCache();
    }

    @Bean
    public WechatgoService wechatgoService(WechatgoProperties properties, ObjectProvider<WechatgoEventHandler> eventHandler) {
        // getIfAvailable calls the supplier only when no handler bean is present. In the test, the
        // mocked handler bean is used instead.
        return new WechatgoServiceImpl(properties, eventHandler.getIfAvailable(() -> new WechatgoEventHandler() {
        }));
    }

    @Bean
    public WeChatTokenGenerator weChatTokenGenerator() {
        return new WeChatTokenGenerator();
    }
}
