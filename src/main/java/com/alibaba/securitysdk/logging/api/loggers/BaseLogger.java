/*
 * Base for Logger implementations that fixes a name at construction and returns it from
 * getLoggerName; the name is final, so it cannot change afterwards.
 */
package com.alibaba.securitysdk.logging.api.loggers;

import com.alibaba.securitysdk.logging.api.Logger;

/**
 * 抽象或者基础日志框架支持名称获取
 *
 */
public abstract class BaseLogger implements Logger {

    private final String loggerName;

    public BaseLogger(String loggerName) {
        this.loggerName = loggerName;
    }

    /**
     * 获取的名称
     *
     * @return log名称 {@link String}
     */
    @Override
    public String getLoggerName() {
        return loggerName;
    }
}
