package com.alibaba.securitysdk.logging.api.annotations;

import com.alibaba.securitysdk.logging.api.SecType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Logger used for security modified method area :
 * Users should mark their method with this annotation.
 */
@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ModifiedMethodLogger {
    // No default, so every use must name a type; RUNTIME retention keeps it readable by
    // reflection.
    SecType secType();
}
