/*
 * A TraceLogger that does nothing: every trace method returns a new DummyTraceEntry, and every
 * log, logLine and reconfig call is empty. Its constructors are package-private, so code outside
 * this package gets an instance through a class here such as DummyTraceLoggerFactory.
 */
package com.alibaba.securitysdk.logging.api.dummy;

import com.alibaba.securitysdk.logging.api.LogModel;
import com.alibaba.securitysdk.logging.api.SecType;
import com.alibaba.securitysdk.logging.api.configurations.LogConfig;
import com.alibaba.securitysdk.logging.api.loggers.AbstractConfigurableLogger;
import com.alibaba.securitysdk.logging.api.loggers.TraceEntry;
import com.alibaba.securitysdk.logging.api.loggers.TraceLogger;
import com.taobao.eagleeye.RpcContext_inner;

/**
 * No-op implementation of {@link TraceLogger}
 *
 */
public class DummyTraceLogger extends AbstractConfigurableLogger implements TraceLogger {

    DummyTraceLogger(String name){
        super(name, null);
    }

    DummyTraceLogger(String name, LogConfig logConfig){
        super(name, logConfig);
    }

    @Override
    public TraceEntry trace(String domain, String eventType) {
        return new DummyTraceEntry();
    }

    /**
     * Never reads the RPC context, so a null context is accepted.
     */
    @Override
    public TraceEntry traceWithContext(RpcContext_inner rpcContext, String domain, String eventType) {
        return new DummyTraceEntry();
    }

    /**
     * Ignores the trace id, RPC id and log type; the returned entry carries no context.
     */
    @Override
    public TraceEntry traceWithContext(String traceId, String rpcId, int logType, String domain, String eventType) {
        return new DummyTraceEntry();
    }

    /**
     * Nothing is written for any domain, event type or content.
     */
    @Override
    public void logLine(String domain, String eventType, String logContent) {

    }

    @Override
    public void reconfig(LogConfig logConfig) {

    }

    @Override
    public void log(SecType secType, LogModel logModel) {

    }

    @Override
    public void log(SecType secType, String loggingInfo) {

    }
}
