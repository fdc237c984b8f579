/*
 * Logger base that adds a LogConfig to the name kept by BaseLogger; the config is stored as given
 * and returned unchanged by getConfig.
 */
package com.alibaba.securitysdk.logging.api.loggers;

import com.alibaba.securitysdk.logging.api.configurations.LogConfig;

/**
 * 抽象或者基础日志框架支持配置类获取
 *
 */
public abstract class AbstractConfigurableLogger extends BaseLogger implements ConfigurableLogger {

    /**
     * May be null: SimpleLogger passes null when it is built from a bare file name, and subclasses
     * can replace the value directly.
     */
    protected LogConfig logConfig;

    public AbstractConfigurableLogger(String loggerName, LogConfig logConfig) {
        super(loggerName);
        this.logConfig = logConfig;
    }

    /**
     * 获取封装的配置相关内容
     *
     * @return The {@link com.alibaba.securitysdk.logging.api.configurations.LogConfig}.
     */
    @Override
    public LogConfig getConfig() {
        return logConfig;
    }
}
