package com.alibaba.securitysdk.logging.api.loggers;

import com.alibaba.securitysdk.logging.api.Level;

/**
 * Level相关表示
 */
public interface LeveledLogger {
    /**
     * 日志类型可控输出方法
     *
     * @param level  日志类型
     * @param format 日志格式字符串
     * @param args   参数
     */
    void log(Level level, String format, Object... args);

    /**
     * 日志等级
     * 日志类型可控输出方法
     *
     * @param level     日志类型
     * @param format    日志格式字符串
     * @param throwable 异常信息
     * @param args      参数
     */
    void log(Level level, String format, Throwable throwable, Object... args);

    /**
     * 打印error日志
     *
     * @param msg  错误消息
     * @param args 占位符
     */
    void error(final String msg, final Object... args);

    /**
     * 打印error日志
     *
     * @param msg  错误消息
     * @param args 占位符
     */
    void error(final String msg, final Throwable error, final Object... args);

    /**
     * 打印warn日志
     *
     * @param msg  错误消息
     * @param args 占位符
     */
    void warn(final String msg, final Object... args);

    /**
     * 打印warn日志
     *
     * @param msg  错误消息
     * @param args 占位符
     */
    void warn(String msg, Throwable warn, final Object... args);

    /**
     * 打印info日志
     *
     * @param msg  错误消息
     * @param args 占位符
     */
    void info(final String msg, final Object... args);

    /**
     * 打印info日志
     *
     * @param msg  错误消息
     * @param args 占位符
     */
    void info(final String msg, final Throwable info, final Object... args);

    /**
     * 打印debug日志
     *
     * @param msg  错误消息
     * @param args 占位符
     */
    void debug(final String msg, final Object... args);

    /**
     * 打印debug日志
     *
     * @param msg  错误消息
     * @param args 占位符
     */
    void debug(final String msg, final Throwable debug, final Object... args);

    /**
     * 打印trace日志
     *
     * @param msg  错误消息
     * @param args 占位符
     */
    void trace(String msg, Object... args);

    /**
     * 打印trace日志
     *
     * @param msg   错误消息
     * @param trace 异常
     * @param args  占位符
     */
    void trace(String msg, Throwable trace, Object... args);

    /**
     * Lets callers skip building arguments for a disabled level. Only DEBUG and WARN have such
     * checks here.
     */
    boolean isDebugEnabled();

    /**
     * In SimpleLogger this is answered from the same static root level that filters every log
     * call.
     */
    boolean isWarnEnabled();
}
