/*
 * Configurable logger base that also carries a size limit in kilobytes, which defaults to 4096 and
 * is checked once at construction.
 */
package com.alibaba.securitysdk.logging.api.loggers;

import com.alibaba.securitysdk.logging.api.configurations.LogConfig;
import com.alibaba.securitysdk.logging.utils.AssertUtil;

/**
 * 支持日志文件空间最大限制
 *
 */
public abstract class LimitedConfigurableLogger extends AbstractConfigurableLogger {

    private static final int DEFAULT_BUFFER_SIZE_KB = 4096;

    private static final int MINIMUM_LIMITED_SIZE_KB = 128;

    private int limitedSize;

    public LimitedConfigurableLogger(String loggerName, LogConfig logConfig) {
        this(loggerName, logConfig, DEFAULT_BUFFER_SIZE_KB);
    }

    public LimitedConfigurableLogger(String loggerName, LogConfig logConfig, int limitedKB) {
        super(loggerName, logConfig);
        // The bound is strict: a limit of exactly 128 fails the check, while 129 passes, and so
        // does the 4096 default.
        AssertUtil.checkArgument(limitedKB > MINIMUM_LIMITED_SIZE_KB);
        this.limitedSize = limitedKB;
    }

    /**
     * Returns the limit in kilobytes as given, with no unit conversion.
     */
    public int getLimitedSize() {
        return limitedSize;
    }
}
