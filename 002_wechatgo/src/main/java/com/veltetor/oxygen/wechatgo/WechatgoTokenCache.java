package com.veltetor.oxygen.wechatgo;

import org.springframework.cache.annotation.CachePut;
import org.springframework.cache.annotation.Cacheable;

public class WechatgoTokenCache {

    // returns the cached token for the environment; an empty string is returned (and cached) on a miss
    @Cacheable(value = "token_cache", key = "#env")
    public String cacheToken(String env) {
        return "";
    }

    /**
     * Always runs and overwrites the entry for env, including an empty string cached by an earlier
     * miss.
     */
    @CachePut(value = "token_cache", key = "#env")
    public String putToken(String env, String token) {
        return token;
    }
}
