/*
 * Holds one application's profile: application info, host info, servlet context info and a list of
 * server endpoints. Each part is set or appended separately, and nothing is checked, so any part
 * left unset stays null. The endpoint list is the exception: it starts empty and is never null.
 */
package com.alibaba.securitysdk.logging.api.servlets;

import com.alibaba.securitysdk.logging.api.servlets.profiles.AppInfo;
import com.alibaba.securitysdk.logging.api.servlets.profiles.HostInfo;
import com.alibaba.securitysdk.logging.api.servlets.profiles.ServerEndpoint;
import com.alibaba.securitysdk.logging.api.servlets.profiles.ServletContextInfo;

import java.util.ArrayList;
import java.util.List;

public class AppProfile {
    private AppInfo appInfo;
    private HostInfo hostInfo;
    /**
     * Created eagerly so the add methods never need a null check. The getter hands out this same
     * list, so a caller can change it directly.
     */
    private List<ServerEndpoint> serverEndpoints = new ArrayList<>();
    private ServletContextInfo servletContextInfo;

    public AppProfile() {
    }

    public List<ServerEndpoint> getServerEndpoints() {
        return serverEndpoints;
    }
    public void addServerEndpoint(ServerEndpoint serverEndpoint) {
        serverEndpoints.add(serverEndpoint);
    }
    public void addServerEndpoints(List<ServerEndpoint> serverEndpoints) {
        // Appends in the given order and keeps duplicates. A null argument makes addAll throw a
        // NullPointerException.
        this.serverEndpoints.addAll(serverEndpoints);
    }

    public HostInfo getHostInfo() {
        return hostInfo;
    }
    public void setHostInfo(HostInfo hostInfo) {
        this.hostInfo = hostInfo;
    }

    public ServletContextInfo getServletContextInfo() {
        return servletContextInfo;
    }

    public void setServletContextInfo(ServletContextInfo servletContextInfo) {
        this.servletContextInfo = servletContextInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}
