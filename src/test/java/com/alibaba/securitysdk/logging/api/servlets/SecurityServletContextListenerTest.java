/*
 * Starts SecurityServletContextListener against a proxy ServletContext whose answers the test
 * chooses, then reads the last lines of securitysdk.log to check the profile it logs as JSON. Also
 * covers a context that throws on the effective versions, and building the profile with no context
 * at all.
 */
package com.alibaba.securitysdk.logging.api.servlets;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.net.InetAddress;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SecurityServletContextListenerTest {

    private static ServletContextEvent event(InvocationHandler handler) {
        // Every ServletContext call goes to the handler, which answers by method name.
        return new ServletContextEvent((ServletContext) Proxy.newProxyInstance(
            ServletContext.class.getClassLoader(), new Class<?>[]{ServletContext.class}, handler));
    }

    private static List<String> logLines() throws Exception {
        return Files.readAllLines(new File("securitysdk.log").toPath(), StandardCharsets.UTF_8);
    }

    @Test
    public void logsTheProfileAsJsonAtStartUp() throws Exception {
        SecurityServletContextListener listener = new SecurityServletContextListener();
        listener.contextInitialized(event((proxy, method, args) ->
            method.getName().startsWith("getEffective") ? 2 : method.getName().equals("getMajorVersion") ? 3 : 1));

        List<String> lines = logLines();
        // The profile JSON is the last line written.
        String line = lines.get(lines.size() - 1);
        String prefix = "INFO (SimpleLogger) - ";
        assertTrue(line.contains(prefix));
        // The JSON starts right after the "INFO (SimpleLogger) - " prefix.
        JsonNode json = new ObjectMapper().readTree(line.substring(line.indexOf(prefix) + prefix.length()));
        assertEquals(System.getProperty("java.version"), json.at("/appInfo/javaVersion").asText());
        assertEquals("5.3.39", json.at("/appInfo/springVersion").asText());
        assertEquals("-", json.at("/appInfo/secSdkVersion").asText());
        assertFalse(json.at("/hostInfo/hostname").asText().isEmpty());
        // The endpoints field must be an array, which may be empty when no connector MBeans exist.
        assertTrue(json.at("/serverEndpoints").isArray());
        assertEquals(3, json.at("/servletContextInfo/majorVersion").asInt());
        assertEquals(1, json.at("/servletContextInfo/minorVersion").asInt());
        assertEquals(2, json.at("/servletContextInfo/effectiveMinorVersion").asInt());

        AppProfile profile = listener.getProfile();
        assertEquals("5.3.39", profile.getAppInfo().getSpringVersion());
        assertEquals(json.at("/hostInfo/hostname").asText(), profile.getHostInfo().getHostname());
        assertEquals(2, profile.getServletContextInfo().getEffectiveMajorVersion());
    }

    @Test
    public void unsupportedEffectiveVersionsGiveAWarningAndStartUpGoesOn() throws Exception {
        SecurityServletContextListener listener = new SecurityServletContextListener();
        listener.contextInitialized(event((proxy, method, args) -> {
            if (method.getName().startsWith("getEffective")) {
                // Only the effective versions throw; every other call answers 3.
                throw new UnsupportedOperationException("undeclared listener");
            }
            return 3;
        }));

        String log = new String(Files.readAllBytes(new File("securitysdk.log").toPath()), StandardCharsets.UTF_8);
        // The warning's message is the exception's toString, and the full trace follows from the
        // next line.
        assertTrue(log.contains("WARN (SimpleLogger) - java.lang.UnsupportedOperationException: undeclared listener\n"
            + "java.lang.UnsupportedOperationException: undeclared listener\n\tat "));
        List<String> lines = logLines();
        // Start-up goes on after the warning and still logs the profile.
        assertTrue(lines.get(lines.size() - 1).contains("INFO (SimpleLogger) - {"));
        assertEquals(3, listener.getProfile().getServletContextInfo().getMinorVersion());
        // The effective major version keeps the int default of 0 after the failure.
        assertEquals(0, listener.getProfile().getServletContextInfo().getEffectiveMajorVersion());
    }

    @Test
    public void profileWithoutAContainer() throws Exception {
        // With a null context no servlet info is built, and the endpoints come out empty because a
        // plain JVM registers no connectors.
        AppProfile profile = new AppProfileProvider(null).provide();
        assertEquals(System.getProperty("java.version"), profile.getAppInfo().getJavaVersion());
        assertEquals(InetAddress.getLocalHost().getHostName(), profile.getHostInfo().getHostname());
        assertFalse(profile.getHostInfo().getHostAddresses().isEmpty());
        assertTrue(profile.getServerEndpoints().isEmpty());
        assertNull(profile.getServletContextInfo());
    }
}
