/*
 * A StatEntry whose recording methods all do nothing and whose key list is always empty. Callers
 * can make stat calls without any backend behind them.
 */
package com.alibaba.securitysdk.logging.api.dummy;

import com.alibaba.securitysdk.logging.api.loggers.StatEntry;

/**
 * Dummy implementation of {@link StatEntry}
 */
public class DummyStatEntry implements StatEntry {
    /**
     * Returns a fresh zero-length array on each call rather than null, so callers can iterate over
     * it without a null check.
     */
    @Override
    public String[] getKeys() {
        return new String[0];
    }

    @Override
    public void count() {

    }

    @Override
    public void count(long count) {

    }

    @Override
    public void countAndSum(long valueToSum) {

    }

    @Override
    public void countAndSum(long count, long valueToSum) {

    }

    @Override
    public void std(long value) {

    }

    @Override
    public void arrayAdd(long... values) {

    }

    @Override
    public void arraySet(long... values) {

    }

    /**
     * No minimum or maximum is tracked.
     */
    @Override
    public void minMax(long candidate) {

    }

    /**
     * The actual value string is discarded as well.
     */
    @Override
    public void minMax(long candidate, String actualValue) {

    }

    @Override
    public void batchAdd(long... valuesToAdd) {

    }

    @Override
    public void perSecondCount() {

    }

    @Override
    public void perSecondAdd(long value) {

    }

    @Override
    public void strArray(String... values) {

    }
}
