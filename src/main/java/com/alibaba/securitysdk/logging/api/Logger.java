package com.alibaba.securitysdk.logging.api;

/**
 * Common base of the logger types; the binder keys its factories by the Logger subtype class.
 */
public interface Logger {
    /**
     *
     * @return get the logger name.
     */
    String getLoggerName();

    /**
     * log content using security type.
     * @param secType security type.
     * @param logModel log model.
     */
    void log(SecType secType, LogModel logModel);

    /**
     * log content using security type.
     * @param secType security type.
     * @param loggingInfo log content.
     */
    void log(SecType secType, String loggingInfo);
}
