/*
 * A Runnable that fetches a fresh access token from the service and stores it in the cache under
 * WechatgoConstants.ENV. It logs failures instead of throwing them.
 */
package com.veltetor.oxygen.wechatgo.cache;

import com.veltetor.oxygen.wechatgo.pojo.constant.WechatgoConstants;
import com.veltetor.oxygen.wechatgo.service.WechatgoService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public record WechatgoTokenThread(WechatgoTokenCache wechatgoTokenCache, WechatgoService wechatgoService)
        implements Runnable {

    private static final Logger log = LoggerFactory.getLogger(WechatgoTokenThread.class);

    @Override
    public void run() {
        try {
            // The remote call runs first, so if it fails, cacheToken is not called and the cache
            // is left as it was.
            wechatgoTokenCache.cacheToken(WechatgoConstants.ENV, wechatgoService.getAccessToken().accessToken());
        } catch (Exception e) {
            // Only the message is logged, not the stack trace, and the exception does not leave
            // run.
            log.error("wechatgo access token refresh failed: {}", e.getMessage());
        }
    }
}
