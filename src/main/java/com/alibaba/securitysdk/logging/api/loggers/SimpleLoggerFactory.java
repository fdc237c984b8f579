/*
 * Creates SimpleLogger instances and caches them by name, so repeated requests for one name return
 * the same logger. Every getLogger overload ends in getLogger(name, config). That method first
 * looks the name up without locking; on a miss it looks again under a class-wide lock before
 * building and storing a new logger. A null config sends output to securitysdk.log through the
 * file-name constructor.
 */
package com.alibaba.securitysdk.logging.api.loggers;

import com.alibaba.securitysdk.logging.api.configurations.LogConfig;
import com.alibaba.securitysdk.logging.api.factories.ILoggerFactory;
import com.alibaba.securitysdk.logging.utils.AssertUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 通用型LoggerFactory创建Logger类
 *
 */
public class SimpleLoggerFactory implements ILoggerFactory<SimpleLogger> {
    /**
     * The logger map
     */
    private Map<String, SimpleLogger> loggerMap;

    public SimpleLoggerFactory() {
        // A concurrent map lets the unlocked first lookup in getLogger run while another thread is
        // inserting.
        loggerMap = new ConcurrentHashMap<String, SimpleLogger>();
    }

    /**
     * 关联该Logger对应的配置，并且将其在内存中按照name和日志Logger的class对其进行缓存。
     *
     * @param name 指定Logger的名称
     * @return 新的Logger对象
     */
    @Override
    public SimpleLogger getLogger(String name) {
        // A null config means a newly created logger writes to securitysdk.log.
        return getLogger(name, null);
    }

    /**
     * 关联该Logger对应的配置，并且将其在内存中按照name和日志Logger的class对其进行缓存。
     *
     * @param clazz 指定的Logger类型
     * @return 新的Logger对象
     */
    @Override
    public SimpleLogger getLogger(Class<?> clazz) {
        // Uses the simple class name, so classes with the same simple name in different packages
        // share one cached logger.
        return getLogger(clazz.getSimpleName());
    }

    /**
     * 关联该Logger对应的配置，并且将其在内存中按照name和日志Logger的class对其进行缓存。
     *
     * @param name   指定Logger的名称
     * @param config 该日志的配置文件
     *               注意：若配置文件为null则使用日志文件securitysdk.log
     * @return 新的Logger对象
     */
    @Override
    public SimpleLogger getLogger(String name, LogConfig config) {
        // The name must be non-null, because ConcurrentHashMap does not accept null keys.
        SimpleLogger simpleLogger = loggerMap.get(AssertUtil.notNull(name));

        if (null == simpleLogger) {
            // The lock is on the class, so it is shared by all factory instances. The second
            // lookup catches a logger that another thread created between the first check and
            // acquiring the lock; without it, two loggers and two appenders could be built for one
            // name.
            synchronized (SimpleLoggerFactory.class) {
                if (null == (simpleLogger = loggerMap.get(name))) {
                    // The config only matters on first creation; later calls with the same name
                    // return the cached logger and ignore whatever config they pass.
                    if (null == config) {
                        simpleLogger = new SimpleLogger(name, "securitysdk.log");
                    } else {
                        simpleLogger = new SimpleLogger(name, config);
                    }
                    loggerMap.put(name, simpleLogger);
                }
            }
        }

        return simpleLogger;
    }

    /**
     * 获取当前bind的优先级信息。
     *
     * @return
     */
    @Override
    public int getOrder() {
        return 0;
    }

    /**
     * 获取类型信息
     *
     * @return logger class
     */
    @Override
    public Class<SimpleLogger> getLoggerClass() {
        return SimpleLogger.class;
    }
}
