/*
 * Unchecked exception for an operation with no implementation, created either without a message or
 * with one.
 */
package com.alibaba.securitysdk.logging.api.exceptions;

/**
 * 未实现的方法错误
 */
public class UnimplementedException extends RuntimeException {
    public UnimplementedException() {
    }


    public UnimplementedException(String message) {
        super(message);
    }
}
