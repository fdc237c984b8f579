/*
 * Builds a new DummyTraceLogger on every call and binds under TraceLogger with order 0.
 */
package com.alibaba.securitysdk.logging.api.dummy;

import com.alibaba.securitysdk.logging.api.configurations.LogConfig;
import com.alibaba.securitysdk.logging.api.factories.ILoggerFactory;
import com.alibaba.securitysdk.logging.api.loggers.TraceLogger;

/**
 * A no-op logger factory implementation that returns fixed logger implementation: {@link DummyTraceLogger}.
 *
 */
public class DummyTraceLoggerFactory implements ILoggerFactory<TraceLogger> {
    @Override
    public TraceLogger getLogger(String name) {
        return new DummyTraceLogger(name);
    }

    @Override
    public TraceLogger getLogger(Class<?> clazz) {
        return new DummyTraceLogger(clazz.getSimpleName());
    }

    /**
     * Hands the LogConfig to the logger, whose constructor passes it to the superclass.
     */
    @Override
    public TraceLogger getLogger(String name, LogConfig logConfig) {
        return new DummyTraceLogger(name, logConfig);
    }

    /**
     * Order 0 loses to any factory for the same class with a negative order, and wins a tie only
     * when it is found first.
     */
    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public Class<TraceLogger> getLoggerClass() {
        return TraceLogger.class;
    }
}
