/*
 * Tests for optional classes by fully qualified name, using the names in LoggerConstants.
 */
package com.alibaba.securitysdk.logging.api.utils;

import com.alibaba.securitysdk.logging.utils.ClassUtils;

/**
 * Check if required classes are all present
 *
 */
public class ClassPresentUtil {

    public static boolean isAllRequiredClassesPresent() {
        // True only if all three classes load. The checks run left to right and stop at the first
        // one that is missing.
        return isSpringPresent() && isEagleEyePresent() && isServlet3Present();
    }

    public static boolean isSpringPresent() {
        return ClassUtils.isPresent(LoggerConstants.SPRING_VERSION_CLASS_NAME);
    }

    public static boolean isEagleEyePresent() {
        return ClassUtils.isPresent(LoggerConstants.EAGLE_EYE_CLASS_NAME);
    }

    public static boolean isServlet3Present() {
        return ClassUtils.isPresent(LoggerConstants.SERVLET_3_CLASS_NAME);
    }
}
