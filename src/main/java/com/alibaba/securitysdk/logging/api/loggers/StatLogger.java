/*
 * Configurable logger interface that hands out a StatEntry for a combination of string keys. The
 * keys can be given as one to eight separate arguments, as a first key plus varargs, as a List or
 * as an array. It also offers a counter keyed by a SecType and extra strings.
 */
package com.alibaba.securitysdk.logging.api.loggers;

import com.alibaba.securitysdk.logging.api.SecType;

import java.util.List;

public interface StatLogger extends ConfigurableLogger {
    StatEntry stat(String biz);

    StatEntry stat(String key1, String key2);

    StatEntry stat(String key1, String key2, String key3);

    StatEntry stat(String key1, String key2, String key3, String key4);

    StatEntry stat(String key1, String key2, String key3, String key4, String key5);

    StatEntry stat(String key1, String key2, String key3, String key4, String key5, String key6);

    StatEntry stat(String key1, String key2, String key3, String key4, String key5, String key6, String key7);

    StatEntry stat(String key1, String key2, String key3, String key4, String key5, String key6, String key7, String key8);

    /**
     * The separate first parameter means this overload always receives at least one key.
     */
    StatEntry stat(String key1, String... keys);

    StatEntry stat(List<String> keys);

    StatEntry stat(String[] keys);

    /**
     * A fast counter
     */
    void count(SecType key1, String... args);
}
