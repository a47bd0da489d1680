/*
 * Checks that the @EnableFreecode annotation alone is enough to put a FreecodeAutoConfiguration
 * bean into a Spring context.
 */
package com.veltetor.oxygen.freecode.annotation;

import static org.assertj.core.api.Assertions.assertThat;

import com.veltetor.oxygen.freecode.config.FreecodeAutoConfiguration;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

class EnableFreecodeTest {

    @EnableFreecode
    static class App {
    }

    @Test
    void importsFreecodeAutoConfiguration() {
        // Each run builds a new context with App as its only user configuration, so the bean can
        // only arrive through the annotation.
        new ApplicationContextRunner().withUserConfiguration(App.class)
                .run(context -> assertThat(context).hasSingleBean(FreecodeAutoConfiguration.class));
    }
}
