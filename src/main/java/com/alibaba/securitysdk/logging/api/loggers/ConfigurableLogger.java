package com.alibaba.securitysdk.logging.api.loggers;

import com.alibaba.securitysdk.logging.api.Logger;
import com.alibaba.securitysdk.logging.api.configurations.LogConfig;

/**
 * 支持日志相关信息重新配置
 *
 */
public interface ConfigurableLogger extends Logger {

    /**
     * 重置配置信息
     *
     * @param logConfig 封装的配置相关内容
     */
    void reconfig(LogConfig logConfig);

    /**
     * 获取封装的配置相关内容
     *
     * @return The {@link com.alibaba.securitysdk.logging.api.configurations.LogConfig}.
     */
    LogConfig getConfig();
}
