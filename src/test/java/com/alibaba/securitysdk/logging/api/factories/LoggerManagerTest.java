/*
 * Exercises LoggerManager through its public lookups: the SimpleLogger writing to securitysdk.log
 * in the working directory, the no-op stat and trace loggers, a factory with a lower order winning
 * for its logger class, and two threads asking for a logger while binding is still in progress.
 * The first three tests share the process-wide manager and the log file, so they match a unique
 * marker or compare file lengths instead of assuming an empty log.
 */
package com.alibaba.securitysdk.logging.api.factories;

import com.alibaba.securitysdk.logging.api.SecType;
import com.alibaba.securitysdk.logging.api.dummy.DummyStatLogger;
import com.alibaba.securitysdk.logging.api.dummy.DummyTraceLogger;
import com.alibaba.securitysdk.logging.api.loggers.SecurityModifiedLogger;
import com.alibaba.securitysdk.logging.api.loggers.SimpleLogger;
import com.alibaba.securitysdk.logging.api.loggers.StatLogger;
import com.alibaba.securitysdk.logging.api.loggers.TraceLogger;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class LoggerManagerTest {

    /**
     * Reads the whole log as UTF-8, so the check can span the line ending.
     */
    static String read(String fileName) throws Exception {
        return new String(Files.readAllBytes(new File(fileName).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void simpleLoggerWritesToSecuritySdkLog() throws Exception {
        SimpleLogger logger = LoggerManager.getLogger(SimpleLogger.class);
        // Lookup by the class and by the name "SimpleLogger" must give the same cached instance.
        assertSame(logger, LoggerManager.getLogger("SimpleLogger", SimpleLogger.class));
        // The nanoTime marker singles out this entry in a file that keeps lines from earlier tests
        // and runs.
        String marker = "manager " + System.nanoTime();
        logger.info("got {}", marker);
        // Expects "LEVEL (loggerName) - message" with {} replaced by the argument, ending in a
        // newline.
        assertTrue(read("securitysdk.log").contains("INFO (SimpleLogger) - got " + marker + "\n"));
    }

    @Test
    public void statAndTraceLoggersAreNoOps() throws Exception {
        // The length taken before any call lets the test prove the dummy loggers wrote nothing.
        long before = new File("securitysdk.log").length();
        StatLogger statLogger = LoggerManager.getLogger(StatLogger.class);
        assertTrue(statLogger instanceof DummyStatLogger);
        assertEquals("StatLogger", statLogger.getLoggerName());
        // The chained calls must return objects that accept the next call without writing
        // anything.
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
        // The recording factory returns order -1, and its logger must be chosen over the one the
        // project supplies for this class.
        SecurityModifiedLogger logger = LoggerManager.getLogger(SecurityModifiedLogger.class);
        assertTrue(logger instanceof RecordingSecurityModifiedLoggerFactory.RecordingLogger);
        logger.log(SecType.SQL_ESCAPE, "in", "out");
        // contains rather than equality, because CALLS is static and never cleared, so other tests
        // add to it.
        assertTrue(RecordingSecurityModifiedLoggerFactory.CALLS.contains(
            Arrays.<Object>asList(SecType.SQL_ESCAPE, "in", "out")));
    }

    @Test
    public void aCallDuringBindingWaitsForIt() throws Exception {
        // A fresh copy of the classes, so LoggerManager starts UNINITIALIZED here.
        final URLClassLoader loader = new URLClassLoader(new URL[]{
            LoggerManager.class.getProtectionDomain().getCodeSource().getLocation(),
            LoggerManagerTest.class.getProtectionDomain().getCodeSource().getLocation()}, null);
        // The loader has a null parent, so these classes, and LoggerManager's static state, are
        // separate from the ones the other tests use.
        final Class<?> manager = loader.loadClass(LoggerManager.class.getName());
        // Read by reflection so the test can see the manager's state while the threads are stuck.
        Field state = manager.getDeclaredField("INITIALIZATION_STATE");
        state.setAccessible(true);
        // The binder is the first enum constant; its monitor is taken below to stall the binding.
        Object binder = loader.loadClass("com.alibaba.securitysdk.logging.api.binders.LoggerBinderSingleton")
            .getEnumConstants()[0];
        // One slot per thread, holding either the logger or the exception the call threw.
        final Object[] results = new Object[2];
        Thread[] threads = new Thread[2];
        // Holding the binder's lock stops the first thread inside its binding, at ONGOING.
        synchronized (binder) {
            for (int i = 0; i < 2; i++) {
                final int index = i;
                threads[i] = new Thread() {
                    @Override
                    public void run() {
                        try {
                            results[index] = manager.getMethod("getLogger", Class.class)
                                .invoke(null, loader.loadClass(StatLogger.class.getName()));
                        } catch (Exception ex) {
                            // Method.invoke wraps a failure in InvocationTargetException, so its
                            // cause is what the logger call threw.
                            results[index] = ex.getCause();
                        }
                    }
                };
                threads[i].start();
                // Waits until the thread blocks on a monitor, or stops, before starting the next,
                // so both calls begin while binding is stuck.
                while (threads[i].getState() != Thread.State.BLOCKED && threads[i].isAlive()) {
                    Thread.sleep(1);
                }
                // Checked after each thread, so the second call must find the state still
                // ONGOING_INITIALIZATION.
                assertEquals("ONGOING_INITIALIZATION", String.valueOf(state.get(null)));
            }
        }
        // Joined only after the lock is released, which lets binding finish and both threads
        // return.
        for (Thread thread : threads) {
            thread.join();
        }
        // Compared by simple name, because the logger's class comes from the other loader and so
        // differs from DummyStatLogger.class here.
        assertEquals("DummyStatLogger", results[0].getClass().getSimpleName());
        assertEquals("DummyStatLogger", results[1].getClass().getSimpleName());
        loader.close();
    }
}
