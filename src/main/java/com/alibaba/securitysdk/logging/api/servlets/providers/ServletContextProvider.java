/*
 * Reads the container's servlet version and the effective version the web application declares
 * from a ServletContext, and returns them as a ServletContextInfo.
 */
package com.alibaba.securitysdk.logging.api.servlets.providers;

import com.alibaba.securitysdk.logging.api.factories.LoggerManager;
import com.alibaba.securitysdk.logging.api.loggers.SimpleLogger;
import com.alibaba.securitysdk.logging.api.servlets.ProfileProvider;
import com.alibaba.securitysdk.logging.api.servlets.profiles.ServletContextInfo;
import com.alibaba.securitysdk.logging.utils.AssertUtil;

import javax.servlet.ServletContext;

public class ServletContextProvider implements ProfileProvider<ServletContextInfo> {
    private final ServletContext sc;
    private final SimpleLogger logger = LoggerManager.getLogger(SimpleLogger.class);

    public ServletContextProvider(ServletContext sc) {
        // The context is checked once in the constructor, so provide() reads the stored field with
        // no further null handling.
        this.sc = AssertUtil.notNull(sc);
    }

    @Override
    public ServletContextInfo provide() {
        ServletContextInfo servletContextInfo = new ServletContextInfo();
        // The four setters run in order inside one try block. If the container throws
        // UnsupportedOperationException partway, only the values read before that point are set.
        // The rest stay at their defaults and the partial object is still returned.
        try {
            servletContextInfo.setMajorVersion(sc.getMajorVersion());
            servletContextInfo.setMinorVersion(sc.getMinorVersion());
            servletContextInfo.setEffectiveMajorVersion(sc.getEffectiveMajorVersion());
            servletContextInfo.setEffectiveMinorVersion(sc.getEffectiveMinorVersion());
        } catch (UnsupportedOperationException ex) {
            // The exception is logged as a warning with its stack trace and not rethrown.
            logger.warn(ex.toString(), ex);
        }
        return servletContextInfo;
    }
}
