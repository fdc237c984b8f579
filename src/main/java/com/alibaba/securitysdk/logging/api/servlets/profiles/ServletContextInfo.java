/*
 * Holds the container's Servlet API major and minor version and the effective pair for the
 * application, each set and read on its own with no checks between them.
 */
package com.alibaba.securitysdk.logging.api.servlets.profiles;

/**
 * Servlet API versions of the container and of the application.
 */
public class ServletContextInfo {
    private int majorVersion;
    private int minorVersion;
    /**
     * Ints default to 0, and the listener test shows both effective fields left at 0 when reading
     * them throws UnsupportedOperationException, so 0 here can mean "not read" rather than a real
     * version.
     */
    private int effectiveMajorVersion;
    private int effectiveMinorVersion;

    public int getMajorVersion() {
        return majorVersion;
    }

    public void setMajorVersion(int majorVersion) {
        this.majorVersion = majorVersion;
    }

    public int getMinorVersion() {
        return minorVersion;
    }

    public void setMinorVersion(int minorVersion) {
        this.minorVersion = minorVersion;
    }

    public int getEffectiveMajorVersion() {
        return effectiveMajorVersion;
    }

    public void setEffectiveMajorVersion(int effectiveMajorVersion) {
        this.effectiveMajorVersion = effectiveMajorVersion;
    }

    public int getEffectiveMinorVersion() {
        return effectiveMinorVersion;
    }

    public void setEffectiveMinorVersion(int effectiveMinorVersion) {
        this.effectiveMinorVersion = effectiveMinorVersion;
    }
}
