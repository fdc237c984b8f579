/*
 * A fluent TraceEntry that ignores every value. Each builder method returns this same instance so
 * chained calls keep working, and the logLine variants write nothing.
 */
package com.alibaba.securitysdk.logging.api.dummy;

import com.alibaba.securitysdk.logging.api.loggers.TraceEntry;

import java.util.Collection;

/**
 * Dummy implementation of {@link TraceEntry}
 */
public class DummyTraceEntry implements TraceEntry {

    /**
     * Drops the timestamp. Returning this keeps a chain such as trace(d,
     * e).timestamp(t).traceBiz(1, id).logLine() valid.
     */
    @Override
    public TraceEntry timestamp(long date) {
        return this;
    }

    @Override
    public TraceEntry traceBiz(int type, String id) {
        return this;
    }

    @Override
    public TraceEntry traceBiz(String type, String id) {
        return this;
    }

    @Override
    public TraceEntry traceBiz(int type, long id) {
        return this;
    }

    @Override
    public TraceEntry traceBiz(String type, long id) {
        return this;
    }

    /**
     * The ids collection is never iterated, so its contents and size have no effect.
     */
    @Override
    public TraceEntry traceBiz(int type, Collection<String> ids) {
        return this;
    }

    @Override
    public TraceEntry traceBiz(String type, Collection<String> ids) {
        return this;
    }

    @Override
    public TraceEntry traceBizLong(int type, Collection<Long> ids) {
        return this;
    }

    @Override
    public TraceEntry traceBizLong(String type, Collection<Long> ids) {
        return this;
    }

    @Override
    public void logLine() {

    }

    @Override
    public void logLine(String customContent) {

    }

    /**
     * Nothing is escaped, because the content is never written.
     */
    @Override
    public void escapeAndLogLine(String customContent) {

    }
}
