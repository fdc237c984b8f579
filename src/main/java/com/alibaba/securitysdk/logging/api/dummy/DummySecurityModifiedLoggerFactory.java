/*
 * Hands out a new DummySecurityModifiedLogger on every call, ignores any LogConfig, and binds
 * under SecurityModifiedLogger with order 0.
 */
package com.alibaba.securitysdk.logging.api.dummy;

import com.alibaba.securitysdk.logging.api.configurations.LogConfig;
import com.alibaba.securitysdk.logging.api.factories.ILoggerFactory;
import com.alibaba.securitysdk.logging.api.loggers.SecurityModifiedLogger;

/**
 * An no-op implementation of ILoggerFactory that returns fixed logger implementation: {@link DummySecurityModifiedLogger}.
 *
 */
public class DummySecurityModifiedLoggerFactory implements ILoggerFactory<SecurityModifiedLogger> {

    @Override
    public SecurityModifiedLogger getLogger(String name) {
        return new DummySecurityModifiedLogger(name);
    }

    /**
     * Uses the simple name, so an anonymous class gives an empty logger name. A null class throws
     * NullPointerException.
     */
    @Override
    public SecurityModifiedLogger getLogger(Class<?> clazz) {
        return new DummySecurityModifiedLogger(clazz.getSimpleName());
    }

    @Override
    public SecurityModifiedLogger getLogger(String name, LogConfig logConfig) {
        return new DummySecurityModifiedLogger(name);
    }

    /**
     * With order 0, any factory for the same logger class with a negative order replaces this one
     * during binding.
     */
    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public Class<SecurityModifiedLogger> getLoggerClass() {
        return SecurityModifiedLogger.class;
    }
}
