package com.alibaba.securitysdk.logging.api.factories;

import com.alibaba.securitysdk.logging.api.Logger;
import com.alibaba.securitysdk.logging.api.configurations.LogConfig;

/**
 * 每个日志框架的{@code LoggerFactory}为产品级的日志创建{@code Logger}的抽象实现。
 * <p>
 * 扩展LoggerFactory必须实现此接口。
 *
 */
public interface ILoggerFactory<T extends Logger> {
    /**
     * 关联该Logger对应的配置，并且将其在内存中按照name和日志Logger的class对其进行缓存。
     *
     * @param clazz 指定的Logger类型
     * @return 新的Logger对象
     */
    T getLogger(Class<?> clazz);

    /**
     * 关联该Logger对应的配置，并且将其在内存中按照name和日志Logger的class对其进行缓存。
     *
     * @param name   指定的日志名称
     * @param config 该日志的配置文件
     * @return 新的Logger对象
     */
    T getLogger(String name, LogConfig config);

    /**
     * 关联该Logger对应的配置，并且将其在内存中按照name和日志Logger的class对其进行缓存。
     *
     * @param name 指定Logger的名称
     * @return 新的Logger对象
     */
    T getLogger(String name);

    /**
     * 获取当前bind的优先级信息。
     *
     * @return
     */
    int getOrder();

    /**
     * 获取类型信息
     *
     * @return logger class
     */
    Class<T> getLoggerClass();

}
