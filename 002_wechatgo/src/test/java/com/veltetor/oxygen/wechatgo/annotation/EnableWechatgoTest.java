/*
 * Integration tests for @EnableWechatgo against a local HTTP stub of the token endpoint, started
 * once as a separate java process. Each test builds a new context with app id "app" and token
 * "token" and varies the secret. The tests check token caching at startup, error propagation,
 * signature checking and event dispatch.
 */
package com.veltetor.oxygen.wechatgo.annotation;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;

import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import com.veltetor.oxygen.wechatgo.cache.WechatgoTokenCache;
import com.veltetor.oxygen.wechatgo.exception.WechatgoException;
import com.veltetor.oxygen.wechatgo.handler.WechatgoEventHandler;
import com.veltetor.oxygen.wechatgo.pojo.constant.WechatgoConstants;
import com.veltetor.oxygen.wechatgo.pojo.entity.WeChatEventBody;
import com.veltetor.oxygen.wechatgo.service.WechatgoService;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.cache.concurrent.ConcurrentMapCacheManager;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;

class EnableWechatgoTest {

    /**
     * Shared by all tests and set in startStub before any of them run.
     */
    private static Process stub;

    private static String apiUrl;

    @EnableCaching
    @EnableWechatgo
    @Import(ConcurrentMapCacheManager.class)
    static class App {

        /**
         * This mock replaces the empty default handler from WechatgoAutoConfiguration, so the
         * tests can verify calls on it.
         */
        @Bean
        WechatgoEventHandler eventHandler() {
            return mock(WechatgoEventHandler.class);
        }
    }

    @BeforeAll
    static void startStub() throws Exception {
        // Port 0 lets the stub choose a free port, and "app"/"secret" are the only credentials it
        // accepts. The relative path depends on the module directory being the working directory.
        stub = new ProcessBuilder("java", "../stubs/WeChatApiStub.java", "0", "app", "secret").start();
        // The stub's first output line is its bound port, printed after the server starts.
        // readLine blocks until then, so the stub is reachable before any test runs.
        apiUrl = "http://127.0.0.1:" + new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine();
    }

    @AfterAll
    static void stopStub() {
        stub.destroy();
    }

    /**
     * The keys use the oxygen.wechatgo prefix, and api-url points the service at the stub instead
     * of the real API.
     */
    private static ApplicationContextRunner app(String secret) {
        return new ApplicationContextRunner().withUserConfiguration(App.class).withPropertyValues(
                "oxygen.wechatgo.app-id=app", "oxygen.wechatgo.app-secret=" + secret,
                "oxygen.wechatgo.token=token", "oxygen.wechatgo.api-url=" + apiUrl);
    }

    private static WeChatEventBody push(String event) throws Exception {
        // Builds XML shaped like a WeChat push for the given event. The empty EventKey is one
        // element WeChatEventBody ignores.
        return new XmlMapper().readValue("<xml><ToUserName><![CDATA[gh]]></ToUserName><FromUserName><![CDATA[openid]]>"
                + "</FromUserName><CreateTime>1</CreateTime><MsgType><![CDATA[event]]></MsgType><Event><![CDATA["
                + event + "]]></Event><EventKey><![CDATA[]]></EventKey></xml>", WeChatEventBody.class);
    }

    @Test
    void cachesTheAccessTokenAtStart() {
        app("secret").run(context -> {
            WechatgoTokenCache cache = context.getBean(WechatgoTokenCache.class);
            // The token may arrive after the context has started, so this polls up to 100 times at
            // 100 ms, about ten seconds, until a token is cached.
            for (int i = 0; i < 100 && cache.getToken(WechatgoConstants.ENV) == null; i++) {
                Thread.sleep(100);
            }
            assertThat(cache.getToken(WechatgoConstants.ENV)).isNotBlank();
        });
    }

    @Test
    void wrongSecretThrowsWeChatsError() {
        // With the wrong secret the stub returns errcode 40125, which getAccessToken turns into a
        // WechatgoException carrying errmsg.
        app("wrong").run(context -> assertThatThrownBy(() -> context.getBean(WechatgoService.class).getAccessToken())
                .isInstanceOf(WechatgoException.class).hasMessageContaining("invalid appid or appsecret"));
    }

    @Test
    void checksTheSignature() {
        app("secret").run(context -> {
            WechatgoService service = context.getBean(WechatgoService.class);
            // The expected hex is the test's SHA-1 of "12token", the sorted join of timestamp 1,
            // nonce 2 and token "token".
            assertThat(service.checkWeChat("6d7149e287208afb17c14861c125053fd80c0f86", "1", "2")).isTrue();
            assertThat(service.checkWeChat("wrong", "1", "2")).isFalse();
        });
    }

    @Test
    void handsEventsToTheHandler() {
        app("secret").run(context -> {
            WechatgoEventHandler handler = context.getBean(WechatgoEventHandler.class);
            WechatgoService service = context.getBean(WechatgoService.class);
            service.handlerWechatEvent(push("CLICK"));
            // CLICK hits the default branch, so the mock must see no calls at all.
            verifyNoInteractions(handler);
            service.handlerWechatEvent(push("subscribe"));
            // "openid" comes from the FromUserName CDATA built in push.
            verify(handler).subscribeEvent(argThat(body -> body.fromUserName().equals("openid")));
        });
    }
}
