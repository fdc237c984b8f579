/*
 * Finds ILoggerFactory implementations through ServiceLoader and keeps one factory per logger
 * class, choosing the lowest getOrder. Binding runs on the first getLoggerFactory call unless
 * performBindingAll was called earlier. Double-checked locking on the volatile bound flag guards
 * that call, and the result is stored in the shared map.
 */
package com.alibaba.securitysdk.logging.api.binders;

import com.alibaba.securitysdk.logging.api.Logger;
import com.alibaba.securitysdk.logging.api.factories.ILoggerFactory;
import com.alibaba.securitysdk.logging.utils.IteratorUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * LoggerFactoryBinder implementation.
 */
public enum LoggerBinderSingleton implements LoggerFactoryBinder {

    INSTANCE;

    /**
     * Keyed by each factory's getLoggerClass result; stays null until
     * instantiateBindedLoggerFactories runs.
     */
    private Map<Class<? extends Logger>,ILoggerFactory<? extends Logger>> boundLoggerFactories;

    private volatile boolean bound = false;

    /**
     * Binds all implementations of ILoggerFactory.
     * For each logger class the factory with the lowest order wins.
     */
    public void performBindingAll(){
        instantiateBindedLoggerFactories();
        // Loads providers with ILoggerFactory's own class loader, so provider classes must be
        // visible to that loader.
        ServiceLoader<ILoggerFactory> loader = ServiceLoader.load(ILoggerFactory.class, ILoggerFactory.class.getClassLoader());
        List<ILoggerFactory> iLoggerFactories = IteratorUtils.toList(loader.iterator());
        for (ILoggerFactory loggerFactory : iLoggerFactories){
            Class loggerClass = loggerFactory.getLoggerClass();
            // Factories that report a null logger class are skipped and never bound.
            if(loggerClass != null){
                ILoggerFactory<? extends Logger> candidate = boundLoggerFactories.get(loggerClass);
                if(candidate == null){
                    boundLoggerFactories.put(loggerClass, loggerFactory);
                }
                else if (loggerFactory.getOrder() < candidate.getOrder()){
                    boundLoggerFactories.put(loggerClass, loggerFactory);
                }
            }
        }
        bound = true;
    }

    @SuppressWarnings("unchecked")
    public <T extends Logger> ILoggerFactory<T> getLoggerFactory(Class<T> loggerClass){
        if(!bound){
            synchronized (this){
                if(!bound){
                    performBindingAll();
                    bound = true;
                }
            }
        }
        // Returns null when no factory was bound for the class. The cast relies on each factory's
        // getLoggerClass matching its type parameter.
        return (ILoggerFactory<T>)boundLoggerFactories.get(loggerClass);
    }

    private void instantiateBindedLoggerFactories(){
        if(boundLoggerFactories == null){
            synchronized (this){
                if(boundLoggerFactories == null){
                    boundLoggerFactories = new HashMap<Class<? extends Logger>, ILoggerFactory<? extends Logger>>();
                }
            }
        }
    }

    Map<Class<? extends Logger>,ILoggerFactory<? extends Logger>> getBoundLoggerFactories(){
        return boundLoggerFactories;
    }
}
