package com.alibaba.securitysdk.logging.utils;

/**
 * Argument checks used by the loggers and the servlet providers.
 */
public class AssertUtil {

    /**
     * @throws IllegalArgumentException when the expression is false
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * @return the reference itself
     * @throws NullPointerException when the reference is null
     */
    public static <T> T notNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
