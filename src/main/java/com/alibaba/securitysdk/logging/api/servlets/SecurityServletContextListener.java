package com.alibaba.securitysdk.logging.api.servlets;

import com.alibaba.fastjson.JSON;
import com.alibaba.securitysdk.logging.api.factories.LoggerManager;
import com.alibaba.securitysdk.logging.api.loggers.SimpleLogger;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.annotation.WebListener;

/**
 * This will be called when the server started.
 * <pre>
 *     - When context initialized :
 *       Create {@link AppProfileProvider} with the {@link ServletContextEvent}
 *
 *     - When context destroyed
 *       nothing is done
 * </pre>
 *
 */
@WebListener
public class SecurityServletContextListener implements ServletContextListener {
    /**
     * Collects the profile once at startup and logs it as JSON. Nothing is released on shutdown.
     */
    private SimpleLogger logger = LoggerManager.getLogger(SimpleLogger.class);
    private AppProfile profile;

    @Override
    public void contextInitialized(ServletContextEvent sce) {
        // collect the profile info
        profile = new AppProfileProvider(sce).provide();
        // log the profile
        logger.info(JSON.toJSONString(profile));
    }

    @Override
    public void contextDestroyed(ServletContextEvent sce) {
    }

    /**
     * Null until contextInitialized has run.
     */
    AppProfile getProfile() {
        return profile;
    }
}
