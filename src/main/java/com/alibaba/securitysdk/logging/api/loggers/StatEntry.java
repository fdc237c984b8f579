/*
 * Interface for recording numeric and string values against the set of keys returned by getKeys;
 * implementations decide how counts, sums, arrays and per-second values are aggregated.
 */
package com.alibaba.securitysdk.logging.api.loggers;

public interface StatEntry {
    String[] getKeys();

    void count();

    void count(long sum);

    void countAndSum(long amount);

    void countAndSum(long amount, long sum);

    void std(long value);

    void arrayAdd(long... arrays);

    void arraySet(long... arrays);

    void minMax(long value);

    void minMax(long value, String key);

    void batchAdd(long... array);

    void perSecondCount();

    void perSecondAdd(long value);

    void strArray(String... array);
}
