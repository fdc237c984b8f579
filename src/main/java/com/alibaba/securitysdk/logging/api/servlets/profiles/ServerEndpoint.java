/*
 * Plain holder for a scheme, host and port, read and written through getter and setter pairs with
 * no checks.
 */
package com.alibaba.securitysdk.logging.api.servlets.profiles;

/**
 * One address on which the servlet container accepts requests.
 */
public class ServerEndpoint {
    private String scheme;
    private String host;
    /**
     * Primitive int, so it reads 0 until setPort is called.
     */
    private int port;

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
