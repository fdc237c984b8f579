package com.alibaba.securitysdk.logging.api.loggers.appenders;

import com.alibaba.securitysdk.logging.api.Level;

/**
 *
 * Not any feature logger we have, only used along with the NoneLoggers.
 */
public class DummyAppender implements Appender {

    private final String name;

    public DummyAppender(String name) {
        this.name = name;
    }

    /**
     * Discards every message; only the name is kept, so lookups by name still work for a logger
     * that writes nothing.
     */
    @Override
    public void append(Level level, String format, Throwable throwable, Object[] arguments) {
        // Intentionally left blank
    }

    @Override
    public String getName() {
        return name;
    }
}
