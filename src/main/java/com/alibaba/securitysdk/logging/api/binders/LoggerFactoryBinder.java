package com.alibaba.securitysdk.logging.api.binders;

import com.alibaba.securitysdk.logging.api.Logger;
import com.alibaba.securitysdk.logging.api.factories.ILoggerFactory;

/**
 * Binds LoggerFactories dynamically using the service loading framework.
 */
public interface LoggerFactoryBinder {

    /**
     * Discovers every factory and keeps one per logger class.
     */
    void performBindingAll();

    <T extends Logger> ILoggerFactory<T> getLoggerFactory(Class<T> targetLoggerClass);
}
