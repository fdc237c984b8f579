package com.alibaba.securitysdk.logging.api.loggers.appenders;

import com.alibaba.securitysdk.logging.api.Level;

/**
 * The base interface for all appenders which define where the log goes.
 */
public interface Appender {

    /**
     * Get the name of the appender. Every appender should have a not-null name for the convenience of
     * finding it.
     *
     * @return the name of the appender
     */
    String getName();

    /**
     * The actual method to do appending action, and it must always delegate to specific appenders.
     *
     * @param level     the level of this log
     * @param format    message format
     * @param throwable optional throwable object
     * @param arguments an array of arguments
     */
    void append(Level level, String format, Throwable throwable, Object[] arguments);
}
