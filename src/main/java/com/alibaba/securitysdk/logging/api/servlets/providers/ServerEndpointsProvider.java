/*
 * Turns the platform MBeanServer's connector MBeans into endpoints by pairing each connector's
 * scheme and port with every address held by the given HostInfo. The HostInfo must already be
 * filled when provide runs, because its addresses are read at that moment. Each call queries the
 * server again and builds a new list.
 */
package com.alibaba.securitysdk.logging.api.servlets.providers;

import com.alibaba.securitysdk.logging.api.servlets.ProfileProvider;
import com.alibaba.securitysdk.logging.api.servlets.profiles.HostInfo;
import com.alibaba.securitysdk.logging.api.servlets.profiles.ServerEndpoint;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * Reads the servlet container's connectors from the platform MBeanServer, as Tomcat registers
 * them, and gives one endpoint per connector and host address.
 */
public class ServerEndpointsProvider implements ProfileProvider<List<ServerEndpoint>> {
    /**
     * Addresses are read on every provide call, so addresses added later show up in later results.
     */
    private final HostInfo hostInfo;

    public ServerEndpointsProvider(HostInfo hostInfo) {
        this.hostInfo = hostInfo;
    }

    @Override
    public List<ServerEndpoint> provide() {
        List<ServerEndpoint> serverEndpoints = new ArrayList<ServerEndpoint>();
        MBeanServer mBeanServer = ManagementFactory.getPlatformMBeanServer();
        try {
            // The wildcard domain matches connectors in any JMX domain, and the null query applies
            // no further filter; with no connector MBeans registered, the result is an empty list.
            for (ObjectName connector : mBeanServer.queryNames(new ObjectName("*:type=Connector,*"), null)) {
                String scheme = (String) mBeanServer.getAttribute(connector, "scheme");
                int port = (Integer) mBeanServer.getAttribute(connector, "port");
                // Gives the cross product, e.g. 2 connectors and 3 addresses make 6 endpoints;
                // with no addresses, connectors yield nothing.
                for (String hostAddress : hostInfo.getHostAddresses()) {
                    ServerEndpoint serverEndpoint = new ServerEndpoint();
                    serverEndpoint.setScheme(scheme);
                    serverEndpoint.setHost(hostAddress);
                    serverEndpoint.setPort(port);
                    serverEndpoints.add(serverEndpoint);
                }
            }
        } catch (JMException ex) {
            // Any checked JMX failure, such as a missing attribute, becomes unchecked, and the
            // endpoints gathered so far are discarded.
            throw new IllegalStateException(ex);
        }
        return serverEndpoints;
    }
}
