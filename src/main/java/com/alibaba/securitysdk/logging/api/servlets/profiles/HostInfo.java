/*
 * Holds the host name and an ordered list of its addresses; addresses only ever grow through
 * addHostAddresses, and duplicates are kept.
 */
package com.alibaba.securitysdk.logging.api.servlets.profiles;

import java.util.ArrayList;
import java.util.List;

/**
 * The local host name and the addresses it resolves to.
 */
public class HostInfo {
    private String hostname;
    /**
     * Starts empty rather than null, so readers can iterate before any address is added.
     */
    private List<String> hostAddresses = new ArrayList<String>();

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    /**
     * Returns the live list, so a caller that changes it changes this HostInfo.
     */
    public List<String> getHostAddresses() {
        return hostAddresses;
    }

    public void addHostAddresses(String hostAddress) {
        hostAddresses.add(hostAddress);
    }
}
