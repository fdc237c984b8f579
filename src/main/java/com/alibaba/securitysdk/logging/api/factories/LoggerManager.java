package com.alibaba.securitysdk.logging.api.factories;

import com.alibaba.securitysdk.logging.api.Logger;
import com.alibaba.securitysdk.logging.api.binders.LoggerBinderSingleton;
import com.alibaba.securitysdk.logging.api.configurations.LogConfig;

/**
 * 使用LoggerManager对外提供日志，定义了{@code Logger}类型的产生规则
 * <p>
 * 获取{@code Logger}
 * <ul>
 * <li>{@code Logger} logger = LoggerManager.getLogger(Logger.class, LogConfig);
 * <li>{@code Logger} logger = LoggerManager.getLogger(Logger.class);
 * </ul>
 *
 */
public class LoggerManager {
    private static final String UNSUCCESSFUL_INIT_MSG =
            "LoggerFactory could not be successfully initialized.";

    /**
     * Volatile so threads outside the lock see the state written inside it. It moves from
     * UNINITIALIZED to ONGOING, then to SUCCESSFUL or FAILED, and never goes back.
     */
    private static volatile InitializationState INITIALIZATION_STATE =
            InitializationState.UNINITIALIZED;

    /**
     * 构造函数私有化
     */
    private LoggerManager() {
    }

    /**
     * 根据{@code Logger}的类型获取{@code Logger}
     *
     * @param clazz   日志类型
     * @param <T> 日志具体类型
     * @return Logger 框架日志
     */
    public static <T extends Logger> T getLogger(Class<T> clazz) {
        // The logger name is the simple class name, e.g. "SimpleLogger", so classes that share a
        // simple name share a logger name.
        return LoggerManager.<T>getLoggerFactory(clazz).getLogger(clazz.getSimpleName());
    }

    /**
     * 根据{@code Logger}的指定名称获取{@code Logger}.
     *
     * @param name    根据名称创建logger
     * @param clazz   日志类型
     * @param <T> 日志具体类型
     * @return Logger 框架日志
     */
    public static <T extends Logger> T getLogger(String name, Class<T> clazz) {
        return LoggerManager.<T>getLoggerFactory(clazz).getLogger(name);
    }

    /**
     * 根据{@code Logger}的类型获取{@code Logger}
     * 优先使用自定义的日志配置
     *
     * @param clazz     日志类型
     * @param logConfig 自定义日志配置信息
     * @param <T>   日志具体类型
     * @return Logger 框架日志
     */
    public static <T extends Logger> T getLogger(Class<T> clazz, LogConfig logConfig) {
        return LoggerManager.<T>getLoggerFactory(clazz).getLogger(clazz.getSimpleName(), logConfig);
    }

    /**
     * 根据{@code Logger}的自定义名字和配置获取{@code Logger}
     * 优先使用自定义的日志配置
     *
     * @param name      指定Logger的名称
     * @param logConfig 自定义日志配置信息
     * @param clazz     日志类型
     * @param <T>   日志具体类型
     * @return Logger 框架日志
     */
    public static <T extends Logger> T getLogger(
            String name,
            LogConfig logConfig,
            Class<T> clazz) {
        return LoggerManager.<T>getLoggerFactory(clazz).getLogger(name, logConfig);
    }

    private enum InitializationState {
        UNINITIALIZED,
        ONGOING_INITIALIZATION,
        FAILED_INITIALIZATION,
        SUCCESSFUL_INITIALIZATION
    }

    private static <T extends Logger> ILoggerFactory<T> getLoggerFactory(Class<T> clazz) {
        if (INITIALIZATION_STATE == InitializationState.UNINITIALIZED
                || INITIALIZATION_STATE == InitializationState.ONGOING_INITIALIZATION) {
            // A thread that finds the binding ONGOING waits here until it ends.
            synchronized (LoggerManager.class) {
                // Rechecked under the lock so only one thread runs the binding.
                if (INITIALIZATION_STATE == InitializationState.UNINITIALIZED) {
                    // Set before binding, so a FAILED written during binding can be told apart
                    // from success.
                    INITIALIZATION_STATE = InitializationState.ONGOING_INITIALIZATION;
                    performInitialization();
                    // 初始化失败时保留FAILED_INITIALIZATION状态
                    if (INITIALIZATION_STATE == InitializationState.ONGOING_INITIALIZATION) {
                        INITIALIZATION_STATE = InitializationState.SUCCESSFUL_INITIALIZATION;
                    }
                }
            }
        }

        // FAILED is permanent: binding is not retried, and every later call throws.
        switch (INITIALIZATION_STATE) {
            case SUCCESSFUL_INITIALIZATION:
                return LoggerBinderSingleton.INSTANCE.getLoggerFactory(clazz);
            case FAILED_INITIALIZATION:
                throw new IllegalStateException(UNSUCCESSFUL_INIT_MSG);
            default:
                throw new IllegalStateException("Unreachable code");
        }
    }

    /**
     * Any Exception from binding is swallowed here and recorded only as FAILED; callers see just
     * the IllegalStateException.
     */
    private static void performInitialization() {
        try {
            LoggerBinderSingleton.INSTANCE.performBindingAll();
        } catch (Exception ex) {
            INITIALIZATION_STATE = InitializationState.FAILED_INITIALIZATION;
        }
    }

}
