/*
 * Unchecked exception for an unsupported method, created either empty or wrapping a cause
 * throwable.
 */
package com.alibaba.securitysdk.logging.api.exceptions;

/**
 * 不支持的方法错误
 */
public class UnsupportedMethodException extends RuntimeException {
    public UnsupportedMethodException() {
    }


    public UnsupportedMethodException(Throwable throwable) {
        super(throwable);
    }
}
