/*
 * Stores an access token per environment in Spring's "token_cache": cacheToken always writes the
 * entry, and getToken reads it.
 */
package com.veltetor.oxygen.wechatgo.cache;

import org.springframework.cache.annotation.CachePut;
import org.springframework.cache.annotation.Cacheable;

public class WechatgoTokenCache {

    /**
     * One field shared by all environments; getToken returns it only when the cache misses.
     */
    private String token;

    @Cacheable(value = "token_cache", key = "#env")
    public String getToken(String env) {
        return token;
    }

    @CachePut(value = "token_cache", key = "#env")
    public String cacheToken(String env, String token) {
        this.token = token;
        return token;
    }
}
