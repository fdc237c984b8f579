/*
 * Unchecked exception that wraps another throwable as its cause, so checked failures can propagate
 * without declaration.
 */
package com.alibaba.securitysdk.logging.api.exceptions;

/**
 * 其他错误
 */
public class UnexpectedException extends RuntimeException {
    public UnexpectedException(Throwable throwable) {
        super(throwable);
    }
}
