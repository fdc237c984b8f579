/*
 * A SecurityModifiedLogger that does nothing: every log call discards its arguments. Only the name
 * given at construction is kept, and getLoggerName returns it.
 */
package com.alibaba.securitysdk.logging.api.dummy;

import com.alibaba.securitysdk.logging.api.LogModel;
import com.alibaba.securitysdk.logging.api.SecType;
import com.alibaba.securitysdk.logging.api.loggers.SecurityModifiedLogger;

/**
 * Dummy implementation of {@link SecurityModifiedLogger}
 */
public class DummySecurityModifiedLogger implements SecurityModifiedLogger {

    private String name;

    public DummySecurityModifiedLogger(String name){
        this.name = name;
    }
    /**
     * Input and output are ignored, null arguments included; nothing is recorded.
     */
    @Override
    public void log(SecType secType, Object input, String output) {

    }

    @Override
    public void logBoolean(SecType secType, Object input, boolean output) {

    }

    @Override
    public String getLoggerName() {
        return name;
    }

    @Override
    public void log(SecType secType, LogModel logModel) {

    }

    @Override
    public void log(SecType secType, String loggingInfo) {

    }
}
