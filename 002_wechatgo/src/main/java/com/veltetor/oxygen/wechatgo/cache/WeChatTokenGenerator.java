package com.veltetor.oxygen.wechatgo.cache;

import com.veltetor.oxygen.wechatgo.service.WechatgoService;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.PreDestroy;
import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;

public class WeChatTokenGenerator implements InitializingBean {

    private static final Logger log = LoggerFactory.getLogger(WeChatTokenGenerator.class);

    @Resource
    private WechatgoTokenCache wechatgoTokenCache;

    @Resource
    private WechatgoService wechatgoService;

    private final ScheduledExecutorService executorService = Executors.newScheduledThreadPool(1);

    @Override
    public void afterPropertiesSet() {
        // With one thread, refresh runs never overlap; a slow run only delays the next.
        // refresh the access token right away and then every 90 minutes
        executorService.scheduleAtFixedRate(new WechatgoTokenThread(wechatgoTokenCache, wechatgoService), 0, 90, TimeUnit.MINUTES);
    }

    @PreDestroy
    public void destroy() {
        executorService.shutdown();
    }
}
