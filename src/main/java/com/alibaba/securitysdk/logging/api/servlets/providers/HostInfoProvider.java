/*
 * Resolves the local hostname and every address that name resolves to, and records both in a
 * HostInfo.
 */
package com.alibaba.securitysdk.logging.api.servlets.providers;

import com.alibaba.securitysdk.logging.api.servlets.ProfileProvider;
import com.alibaba.securitysdk.logging.api.servlets.profiles.HostInfo;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class HostInfoProvider implements ProfileProvider<HostInfo> {
    @Override
    public HostInfo provide() {
        HostInfo hostInfo = new HostInfo();
        try {
            String hostname = InetAddress.getLocalHost().getHostName();
            hostInfo.setHostname(hostname);
            // Resolves the hostname again, which can give several addresses (for example an IPv4
            // and an IPv6 one). Each address is added in textual form.
            InetAddress[] addresses = InetAddress.getAllByName(hostname);
            for(InetAddress address : addresses) {
                hostInfo.addHostAddresses(address.getHostAddress());
            }
        } catch (UnknownHostException e) {
            // The stack trace is printed and the HostInfo is returned as filled so far. If the
            // first lookup fails, the hostname and addresses are left unset; if only the second
            // fails, just the addresses are missing.
            e.printStackTrace();
        }
        return hostInfo;
    }
}
