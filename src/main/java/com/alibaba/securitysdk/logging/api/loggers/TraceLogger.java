/*
 * Configurable logger interface that starts TraceEntry builders from a code and sub-code. These
 * can come from an RpcContext_inner or from an explicit trace id, timestamp and index; a prebuilt
 * entry can also be written directly.
 */
package com.alibaba.securitysdk.logging.api.loggers;

import com.taobao.eagleeye.RpcContext_inner;

/**
 * 支持对链路系统的日志输出
 *
 */
public interface TraceLogger extends ConfigurableLogger {
    TraceEntry trace(String code, String subCode);

    TraceEntry traceWithContext(RpcContext_inner rpcContext, String code, String subCode);

    TraceEntry traceWithContext(String et_trace_id, String timestamp, int idx, String parent_idx, String code);

    void logLine(String et_trace_id, String timestamp, String entry);
}
