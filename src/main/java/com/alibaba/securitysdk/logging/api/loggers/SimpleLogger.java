/*
 * Writes leveled log lines through one Appender chosen at construction: a FileAppender normally,
 * or a DummyAppender when access to the configured file is denied. Every convenience method
 * (error, warn, info, debug, trace, with or without a throwable) funnels into log(level, msg,
 * throwable, args). That method checks the level against a root level shared by all instances
 * before handing the line to the appender. The two SecType overloads write at INFO through the
 * same path.
 */
package com.alibaba.securitysdk.logging.api.loggers;

import com.alibaba.securitysdk.logging.api.Level;
import com.alibaba.securitysdk.logging.api.LogModel;
import com.alibaba.securitysdk.logging.api.SecType;
import com.alibaba.securitysdk.logging.api.configurations.LogConfig;
import com.alibaba.securitysdk.logging.api.exceptions.UnexpectedException;
import com.alibaba.securitysdk.logging.api.loggers.appenders.Appender;
import com.alibaba.securitysdk.logging.api.loggers.appenders.DummyAppender;
import com.alibaba.securitysdk.logging.api.loggers.appenders.FileAppender;

import java.io.IOException;
import java.nio.file.AccessDeniedException;
import java.util.logging.Logger;

public class SimpleLogger extends AbstractConfigurableLogger implements LeveledLogger {
    /**
     * Shared by every instance and not reassigned anywhere in this class, so all SimpleLoggers
     * filter against the same INFO threshold.
     */
    private static Level rootLevel = Level.INFO;
    /**
     * JDK logger used only to report the access-denied fallback, because the appender does not
     * exist yet at that point.
     */
    private static final Logger LOGGER = Logger.getLogger(SimpleLogger.class.getName());

    /**
     * Assigned once in a constructor; all output goes through it.
     */
    private Appender appender;

    public SimpleLogger(String loggerName, LogConfig logConfig) {
        super(loggerName, logConfig);
        // Access denial is tolerated: the logger is still built with a DummyAppender named after
        // the config's file name. Any other I/O failure is rethrown unchecked as
        // UnexpectedException.
        try {
            appender = new FileAppender(loggerName, logConfig);
        } catch (AccessDeniedException ex) {
            LOGGER.warning("Access denied when handling " + logConfig.getFileName());
            appender = new DummyAppender(logConfig.getFileName());
        } catch (IOException e) {
            throw new UnexpectedException(e);
        }
    }

    /**
     * Used when there is no LogConfig: getConfig then returns null. An access-denied error here is
     * not caught separately; it is wrapped in UnexpectedException like any other IOException.
     */
    public SimpleLogger(String loggerName, String fileName) {
        super(loggerName, null);
        try {
            appender = new FileAppender(loggerName, fileName);
        } catch (IOException e) {
            throw new UnexpectedException(e);
        }
    }

    /**
     * 日志类型可控输出方法
     *
     * @param level 日志类型
     * @param msg   日志格式字符串
     * @param args  参数
     */
    @Override
    public void log(Level level, String msg, Throwable error, Object... args) {
        // Filtering happens only here, so every convenience method shares it; error may be null
        // when the caller passes no throwable.
        if (isLevelEnabled(level)) {
            appender.append(level, msg, error, args);
        }
    }

    @Override
    public void log(Level level, String msg, Object... args) {
        // Passes a null throwable so the message goes through the single filtering and appending
        // path.
        log(level, msg, (Throwable) null, args);
    }

    /**
     * Each convenience method below fixes the level and delegates to log, so the level check and
     * the appender call stay in one place.
     */
    @Override
    public void error(String msg, Object... args) {
        log(Level.ERROR, msg, args);
    }

    @Override
    public void error(String msg, Throwable error, Object... args) {
        log(Level.ERROR, msg, error, args);
    }

    @Override
    public void warn(String msg, Object... args) {
        log(Level.WARN, msg, args);
    }

    @Override
    public void warn(String msg, Throwable warn, Object... args) {
        log(Level.WARN, msg, warn, args);
    }

    @Override
    public void info(String msg, Object... args) {
        log(Level.INFO, msg, args);
    }

    @Override
    public void info(String msg, Throwable info, Object... args) {
        log(Level.INFO, msg, info, args);
    }

    @Override
    public void debug(String msg, Object... args) {
        log(Level.DEBUG, msg, args);
    }

    @Override
    public void debug(String msg, Throwable debug, Object... args) {
        log(Level.DEBUG, msg, debug, args);
    }

    @Override
    public void trace(String msg, Object... args) {
        log(Level.TRACE, msg, args);
    }

    @Override
    public void trace(String msg, Throwable trace, Object... args) {
        log(Level.TRACE, msg, trace, args);
    }

    @Override
    public boolean isDebugEnabled() {
        // Lets callers skip building expensive arguments; it applies the same isLevelEnabled check
        // that log uses.
        return isLevelEnabled(Level.DEBUG);
    }

    @Override
    public boolean isWarnEnabled() {
        return isLevelEnabled(Level.WARN);
    }

    /**
     * 重置配置信息
     *
     * @param logConfig 封装的配置相关内容
     */
    @Override
    public void reconfig(LogConfig logConfig) {

    }

    @Override
    public void log(SecType secType, LogModel obj) {
        // A null model is still logged, as a null message at INFO, rather than skipped; secType
        // does not affect the output.
        log(Level.INFO, (obj == null) ? null : obj.getLogInfo());
    }

    @Override
    public void log(SecType secType, String msg) {
        // Writes at INFO regardless of secType.
        log(Level.INFO, msg);
    }

    private boolean isLevelEnabled(Level level) {
        // Enabled when level orders at or before rootLevel: at INFO, FATAL to INFO are written.
        return rootLevel.compareTo(level) >= 0;
    }
}
