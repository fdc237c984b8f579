package com.alibaba.securitysdk.logging.api.configurations;

/**
 * Implement this interface to provide configuration data to be used by loggers needing log config.
 *
 * Each method specified in this interface will be considered as a configurable log setting.
 */
public interface LogConfig {

    /**
     * Whether or not this logger is enabled.
     * @return a boolean value indicating whether this logger is enabled.
     */
    boolean isEnabled();

    /**
     * the target log file name; type: String
     * @return log file name
     */
    String getFileName();

    /**
     * Whether to circuit break logger; type: boolean
     * @return enable circuit breaking ?
     */
    boolean isCircuitBreakingEnabled();

    /**
     * Whether to limit tps on a logger; type: boolean
     * @return enable tps limit ?
     */
    boolean isTpsLimited();

    /**
     * tps specification; type: long
     * @return tps count.
     */
    long getTpsLimitRate();

    /**
     * Whether to enable stack sampling; type: boolean
     * @return enable stack sampling ?
     */
    boolean isStackSamplingEnabled();

    /**
     * stack sampling rate; type: long
     * @return stack sampling rate.
     */
    long getStackSamplingRate();

    /**
     * stack sampling top depth; type: int
     *
     * The number of stack trace elements showed on the top.
     *
     * @return stack sampling top depth.
     */
    int getStackTopDepth();

    /**
     * stack sampling bottom depth; type: int
     *
     * The number of stack trace elements showed on the bottom.
     *
     * @return stack sampling bottom depth.
     */
    int getStackBottomDepth();

    /**
     * domain name; type: String
     * @return domain.
     */
    String getDomain();

    /**
     * log type; type: int
     * @return log type.
     */
    int getLogType();

    /**
     * event type name; type: String
     * @return  event type.
     */
    String getEventType();
}
