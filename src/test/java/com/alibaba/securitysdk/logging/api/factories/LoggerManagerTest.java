package com.alibaba.securitysdk.logging.api.factories;

import com.alibaba.securitysdk.logging.api.SecType;
import com.alibaba.securitysdk.logging.api.dummy.DummyStatLogger;
import com.alibaba.securitysdk.logging.api.dummy.DummyTraceLogger;
import com.alibaba.securitysdk.logging.api.loggers.SecurityModifiedLogger;
import com.alibaba.securitysdk.logging.api.loggers.SimpleLogger;
import com.alibaba.securitysdk.logging.api.loggers.StatLogger;
import com.alibaba.securitysdk.logging.api.loggers.TraceLogger;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class LoggerManagerTest {

    static String read(String fileName) throws Exception {
        return new String(Files.readAllBytes(new File(fileName).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void simpleLoggerWritesToSecuritySdkLog() throws Exception {
        SimpleLogger logger = LoggerManager.getLogger(SimpleLogger.class);
        assertSame(logger, LoggerManager.getLogger("SimpleLogger", SimpleLogger.class));
        String marker = "manager " + System.nanoTime();
        logger.info("got {}", marker);
        assertTrue(read("securitysdk.log").contains("INFO (SimpleLogger) - got " + marker + "\n"));
    }

    @Test
    public void statAndTraceLoggersAreNoOps() throws Exception {
        long before = new File("securitysdk.log").length();
        StatLogger statLogger = LoggerManager.getLogger(StatLogger.class);
        assertTrue(statLogger instanceof DummyStatLogger);
        assertEquals("StatLogger", statLogger.getLoggerName());
        statLogger.stat("a", "b").countAndSum(1, 2);
        statLogger.count(SecType.CSRF, "k");
        TraceLogger traceLogger = LoggerManager.getLogger(TraceLogger.class);
        assertTrue(traceLogger instanceof DummyTraceLogger);
        assertEquals("TraceLogger", traceLogger.getLoggerName());
        traceLogger.trace("domain", "event").timestamp(1L).traceBiz("k", "v").logLine();
        traceLogger.log(SecType.SSRF, "info");
        assertEquals(before, new File("securitysdk.log").length());
    }

    @Test
    public void factoryWithLowerOrderReplacesTheProjects() {
        SecurityModifiedLogger logger = LoggerManager.getLogger(SecurityModifiedLogger.class);
        assertTrue(logger instanceof RecordingSecurityModifiedLoggerFactory.RecordingLogger);
        logger.log(SecType.SQL_ESCAPE, "in", "out");
        assertTrue(RecordingSecurityModifiedLoggerFactory.CALLS.contains(
            Arrays.<Object>asList(SecType.SQL_ESCAPE, "in", "out")));
    }
}
