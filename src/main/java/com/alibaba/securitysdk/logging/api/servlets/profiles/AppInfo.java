/*
 * Plain holder for three version strings, read and written through getter and setter pairs that do
 * no checks, so each field stays null until its setter runs.
 */
package com.alibaba.securitysdk.logging.api.servlets.profiles;

/**
 * Versions of the running application; springVersion stays null without Spring.
 */
public class AppInfo {
    /**
     * Set from the java.version system property, as the profile test checks against that property.
     */
    private String javaVersion;
    private String springVersion;
    private String secSdkVersion;

    public String getJavaVersion() {
        return javaVersion;
    }

    public void setJavaVersion(String javaVersion) {
        this.javaVersion = javaVersion;
    }

    public String getSpringVersion() {
        return springVersion;
    }

    public void setSpringVersion(String springVersion) {
        this.springVersion = springVersion;
    }

    public String getSecSdkVersion() {
        return secSdkVersion;
    }

    public void setSecSdkVersion(String secSdkVersion) {
        this.secSdkVersion = secSdkVersion;
    }
}
