/*
 * Builds an AppProfile by running one provider per section. The HostInfo it gets is reused to
 * build the endpoint list. Servlet context info is filled only when an event is present.
 */
package com.alibaba.securitysdk.logging.api.servlets;

import com.alibaba.securitysdk.logging.api.servlets.profiles.HostInfo;
import com.alibaba.securitysdk.logging.api.servlets.providers.AppInfoProvider;
import com.alibaba.securitysdk.logging.api.servlets.providers.HostInfoProvider;
import com.alibaba.securitysdk.logging.api.servlets.providers.ServerEndpointsProvider;
import com.alibaba.securitysdk.logging.api.servlets.providers.ServletContextProvider;

import javax.servlet.ServletContextEvent;

public class AppProfileProvider implements ProfileProvider<AppProfile> {
    /**
     * May be null. In that case the profile's servlet context info stays null and the other
     * sections are still filled.
     */
    private ServletContextEvent sce;

    public AppProfileProvider(ServletContextEvent sce) {
        this.sce = sce;
    }
    @Override
    public AppProfile provide() {
        AppProfile appProfile = new AppProfile();

        appProfile.setAppInfo(new AppInfoProvider().provide());

        // host info
        HostInfoProvider hostInfoProvider = new HostInfoProvider();
        // Kept in a local variable because ServerEndpointsProvider below needs this same HostInfo.
        // That means the host lookup must run before the endpoint lookup.
        HostInfo hostInfo = hostInfoProvider.provide();
        appProfile.setHostInfo(hostInfo);

        // end points
        ServerEndpointsProvider serverEndpointsProvider = new ServerEndpointsProvider(hostInfo);
        appProfile.addServerEndpoints(serverEndpointsProvider.provide());

        // others
        if(sce != null)
            appProfile.setServletContextInfo(new ServletContextProvider(sce.getServletContext()).provide());
        return appProfile;
    }
}
