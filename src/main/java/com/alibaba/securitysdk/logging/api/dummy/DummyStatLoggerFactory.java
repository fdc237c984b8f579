/*
 * Builds a new DummyStatLogger on each getLogger call and binds under StatLogger with order 0.
 */
package com.alibaba.securitysdk.logging.api.dummy;

import com.alibaba.securitysdk.logging.api.configurations.LogConfig;
import com.alibaba.securitysdk.logging.api.factories.ILoggerFactory;
import com.alibaba.securitysdk.logging.api.loggers.StatLogger;

/**
 * An no-op implementation of ILoggerFactory that returns fixed logger implementation: {@link DummyStatLogger}.
 *
 */
public class DummyStatLoggerFactory implements ILoggerFactory<StatLogger> {
    @Override
    public StatLogger getLogger(String name) {
        return new DummyStatLogger(name);
    }

    /**
     * Takes the logger name from the class's simple name.
     */
    @Override
    public StatLogger getLogger(Class<?> clazz) {
        return new DummyStatLogger(clazz.getSimpleName());
    }

    /**
     * Unlike the dummy security factory, this factory forwards the LogConfig to the logger's
     * constructor.
     */
    @Override
    public StatLogger getLogger(String name, LogConfig logConfig) {
        return new DummyStatLogger(name, logConfig);
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public Class<StatLogger> getLoggerClass() {
        return StatLogger.class;
    }
}
