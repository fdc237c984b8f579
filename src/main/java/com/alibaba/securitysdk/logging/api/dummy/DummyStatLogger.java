/*
 * A StatLogger built on AbstractConfigurableLogger that does nothing. Every stat overload returns
 * a fresh DummyStatEntry whatever its keys, and count, log and reconfig do nothing. The
 * constructors hand the name and an optional LogConfig to the superclass.
 */
package com.alibaba.securitysdk.logging.api.dummy;

import com.alibaba.securitysdk.logging.api.LogModel;
import com.alibaba.securitysdk.logging.api.SecType;
import com.alibaba.securitysdk.logging.api.configurations.LogConfig;
import com.alibaba.securitysdk.logging.api.loggers.AbstractConfigurableLogger;
import com.alibaba.securitysdk.logging.api.loggers.StatEntry;
import com.alibaba.securitysdk.logging.api.loggers.StatLogger;

import java.util.List;

/**
 * Dummy implementation of {@link StatLogger}
 */
public class DummyStatLogger extends AbstractConfigurableLogger implements StatLogger {

    /**
     * Passes a null config, which matches calling the two-argument constructor with null.
     */
    public DummyStatLogger(String name){
        super(name, null);
    }

    public DummyStatLogger(String name, LogConfig logConfig){
        super(name, logConfig);
    }

    /**
     * Keys are ignored and nothing is cached, so two calls with the same key return two distinct
     * entries.
     */
    @Override
    public StatEntry stat(String key) {
        return new DummyStatEntry();
    }

    @Override
    public StatEntry stat(String key1, String key2) {
        return new DummyStatEntry();
    }

    @Override
    public StatEntry stat(String key1, String key2, String key3) {
        return new DummyStatEntry();
    }

    @Override
    public StatEntry stat(String key1, String key2, String key3, String key4) {
        return new DummyStatEntry();
    }

    @Override
    public StatEntry stat(String key1, String key2, String key3, String key4, String key5) {
        return new DummyStatEntry();
    }

    @Override
    public StatEntry stat(String key1, String key2, String key3, String key4, String key5, String key6) {
        return new DummyStatEntry();
    }

    @Override
    public StatEntry stat(String key1, String key2, String key3, String key4, String key5, String key6, String key7) {
        return new DummyStatEntry();
    }

    @Override
    public StatEntry stat(String key1, String key2, String key3, String key4, String key5, String key6, String key7, String key8) {
        return new DummyStatEntry();
    }

    /**
     * Accepts any number of extra keys, including none; the keys are never read.
     */
    @Override
    public StatEntry stat(String key1, String... moreKeys) {
        return new DummyStatEntry();
    }

    /**
     * The list is never read, so an empty or null list still yields an entry.
     */
    @Override
    public StatEntry stat(List<String> keys) {
        return new DummyStatEntry();
    }

    @Override
    public StatEntry stat(String[] keys) {
        return new DummyStatEntry();
    }

    /**
     * Discards the security type and keys; no counter is incremented.
     */
    @Override
    public void count(SecType secType, String... Keys) {

    }

    /**
     * This override makes no call, so the config passed at construction is not replaced through
     * it.
     */
    @Override
    public void reconfig(LogConfig logConfig) {

    }

    @Override
    public void log(SecType secType, LogModel logModel) {

    }

    @Override
    public void log(SecType secType, String loggingInfo) {

    }
}
