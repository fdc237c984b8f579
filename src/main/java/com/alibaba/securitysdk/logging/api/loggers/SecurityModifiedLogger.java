package com.alibaba.securitysdk.logging.api.loggers;

import com.alibaba.securitysdk.logging.api.Logger;
import com.alibaba.securitysdk.logging.api.SecType;

/**
 * 支持对反馈相关内容的日志输出
 *
 */
public interface SecurityModifiedLogger extends Logger {
    /**
     * A modifiable log function.
     *
     * @param secType 模块类型
     * @param obj     实体对象
     */
    void log(SecType secType, Object obj, String invokeClass);

    /**
     * 监控返回值操作, boolean
     *
     * @param secType
     * @param obj
     * @param val
     */
    void logBoolean(SecType secType, Object obj, boolean val);
}
