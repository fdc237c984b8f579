/*
 * Checks that ServerEndpointsProvider turns connector MBeans on the JVM's platform MBean server
 * into endpoints, one per host address in HostInfo. The test first confirms that no endpoints
 * appear. It then registers a fake connector, reads the endpoints, and always unregisters the
 * connector afterwards.
 */
package com.alibaba.securitysdk.logging.api.servlets.providers;

import com.alibaba.securitysdk.logging.api.servlets.profiles.HostInfo;
import com.alibaba.securitysdk.logging.api.servlets.profiles.ServerEndpoint;

import java.lang.management.ManagementFactory;
import java.util.List;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.DynamicMBean;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ServerEndpointsProviderTest {

    /**
     * A connector as a servlet container registers it: attributes "port" and "scheme".
     */
    static class Connector implements DynamicMBean {
        @Override
        public Object getAttribute(String attribute) {
            // Returns 8443 for "port" and "https" for every other name, so a "scheme" read yields
            // "https".
            return attribute.equals("port") ? (Object) 8443 : "https";
        }

        @Override
        public void setAttribute(Attribute attribute) {
        }

        @Override
        public AttributeList getAttributes(String[] attributes) {
            return new AttributeList();
        }

        @Override
        public AttributeList setAttributes(AttributeList attributes) {
            return attributes;
        }

        @Override
        public Object invoke(String actionName, Object[] params, String[] signature) {
            return null;
        }

        @Override
        public MBeanInfo getMBeanInfo() {
            // The info declares no attributes; the platform server needs only a non-null MBeanInfo
            // to register the bean.
            return new MBeanInfo(Connector.class.getName(), "connector", new MBeanAttributeInfo[0], null, null, null);
        }
    }

    @Test
    public void oneEndpointPerConnectorAndHostAddress() throws Exception {
        HostInfo hostInfo = new HostInfo();
        hostInfo.addHostAddresses("10.0.0.1");
        hostInfo.addHostAddresses("10.0.0.2");
        // Establishes that the later endpoints come only from the connector registered below.
        assertTrue(new ServerEndpointsProvider(hostInfo).provide().isEmpty());

        MBeanServer mBeanServer = ManagementFactory.getPlatformMBeanServer();
        ObjectName name = new ObjectName("Test:type=Connector,port=8443");
        mBeanServer.registerMBean(new Connector(), name);
        try {
            List<ServerEndpoint> endpoints = new ServerEndpointsProvider(hostInfo).provide();
            // One connector times two host addresses gives 2 endpoints.
            assertEquals(2, endpoints.size());
            assertEquals("https", endpoints.get(0).getScheme());
            assertEquals("10.0.0.1", endpoints.get(0).getHost());
            assertEquals(8443, endpoints.get(0).getPort());
            assertEquals("10.0.0.2", endpoints.get(1).getHost());
        } finally {
            // The platform server is shared by the whole JVM, so a leftover registration would
            // make a rerun's registerMBean fail.
            mBeanServer.unregisterMBean(name);
        }
    }
}
