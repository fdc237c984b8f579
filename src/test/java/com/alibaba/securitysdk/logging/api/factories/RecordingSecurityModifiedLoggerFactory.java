/*
 * A test factory whose loggers do no output and instead append each call's arguments, as a list,
 * to one static list that the tests search. Every getLogger call builds a new RecordingLogger
 * named after the class or name given. Its order of -1 makes LoggerManager choose it for
 * SecurityModifiedLogger.
 */
package com.alibaba.securitysdk.logging.api.factories;

import com.alibaba.securitysdk.logging.api.LogModel;
import com.alibaba.securitysdk.logging.api.SecType;
import com.alibaba.securitysdk.logging.api.configurations.LogConfig;
import com.alibaba.securitysdk.logging.api.loggers.SecurityModifiedLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A caller's factory for SecurityModifiedLogger, registered among the test resources with a
 * negative order; its loggers record every (secType, input, output) they are given.
 */
public class RecordingSecurityModifiedLoggerFactory implements ILoggerFactory<SecurityModifiedLogger> {

    /**
     * Static and never cleared, so it holds calls from every test in the run; the synchronized
     * wrapper keeps adds from several threads intact.
     */
    public static final List<List<Object>> CALLS = Collections.synchronizedList(new ArrayList<List<Object>>());

    /**
     * Public and static so tests can check the type of what LoggerManager returns.
     */
    public static class RecordingLogger implements SecurityModifiedLogger {
        private final String name;

        RecordingLogger(String name) {
            this.name = name;
        }

        @Override
        public void log(SecType secType, Object obj, String invokeClass) {
            // Stores whatever string arrives as the third element; the tests pass the method's
            // result there, giving entries like [SQL_ESCAPE, in, out].
            CALLS.add(Arrays.<Object>asList(secType, obj, invokeClass));
        }

        @Override
        public void logBoolean(SecType secType, Object obj, boolean val) {
            // The boolean is boxed, so such entries can be told apart from the string form by
            // element type.
            CALLS.add(Arrays.<Object>asList(secType, obj, val));
        }

        @Override
        public String getLoggerName() {
            return name;
        }

        @Override
        public void log(SecType secType, LogModel logModel) {
            // Only the model's getLogInfo text is kept, read once when the call is made.
            CALLS.add(Arrays.<Object>asList(secType, logModel.getLogInfo()));
        }

        @Override
        public void log(SecType secType, String loggingInfo) {
            CALLS.add(Arrays.<Object>asList(secType, loggingInfo));
        }
    }

    @Override
    public SecurityModifiedLogger getLogger(Class<?> clazz) {
        // Named by the class's simple name, so each call gives a new logger rather than a cached
        // one.
        return new RecordingLogger(clazz.getSimpleName());
    }

    @Override
    public SecurityModifiedLogger getLogger(String name, LogConfig config) {
        // The config is ignored.
        return new RecordingLogger(name);
    }

    @Override
    public SecurityModifiedLogger getLogger(String name) {
        return new RecordingLogger(name);
    }

    @Override
    public int getOrder() {
        // Lower than the project's own factory, which is why this one is picked in
        // LoggerManagerTest.
        return -1;
    }

    @Override
    public Class<SecurityModifiedLogger> getLoggerClass() {
        // Ties this factory to the SecurityModifiedLogger type when factories are looked up.
        return SecurityModifiedLogger.class;
    }
}
