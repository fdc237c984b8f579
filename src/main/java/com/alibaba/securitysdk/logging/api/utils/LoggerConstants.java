/*
 * Fully qualified class names that are tested for on the classpath. Each is a marker for one
 * optional dependency.
 */
package com.alibaba.securitysdk.logging.api.utils;

public abstract class LoggerConstants {
    public static final String EAGLE_EYE_CLASS_NAME = "com.taobao.eagleeye.EagleEye";
    public static final String SERVLET_3_CLASS_NAME = "javax.servlet.ServletContainerInitializer";
    public static final String SPRING_VERSION_CLASS_NAME = "org.springframework.core.SpringVersion";
}
