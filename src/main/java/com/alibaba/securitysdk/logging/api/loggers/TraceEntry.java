/*
 * Fluent builder for one trace line: timestamp and the traceBiz overloads, keyed by an int id or a
 * string and taking a string, a long or a collection, each return a TraceEntry for chaining, and a
 * logLine variant completes the line.
 */
package com.alibaba.securitysdk.logging.api.loggers;

import java.util.Collection;

public interface TraceEntry {

    TraceEntry timestamp(long timestamp);

    TraceEntry traceBiz(int bizIdKey, String bizValue);

    TraceEntry traceBiz(String bizKey, String bizValue);

    TraceEntry traceBiz(int bizIdKey, long bizValue);

    TraceEntry traceBiz(String bizKey, long bizValue);

    TraceEntry traceBiz(int bizIdKey, Collection<String> values);

    TraceEntry traceBiz(String bizKey, Collection<String> values);

    TraceEntry traceBizLong(int bizIdKey, Collection<Long> values);

    TraceEntry traceBizLong(String bizKey, Collection<Long> values);

    void logLine();

    void logLine(String wsb);

    void escapeAndLogLine(String wsb);

}
