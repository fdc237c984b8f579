/*
 * Checks the size limit that LimitedConfigurableLogger's constructors accept, through a minimal
 * subclass whose methods do nothing.
 */
package com.alibaba.securitysdk.logging.api.loggers;

import com.alibaba.securitysdk.logging.api.LogModel;
import com.alibaba.securitysdk.logging.api.SecType;
import com.alibaba.securitysdk.logging.api.configurations.LogConfig;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class LimitedConfigurableLoggerTest {

    /**
     * Empty overrides make the class concrete, so only the constructors' handling of the limit is
     * tested.
     */
    static class SizedLogger extends LimitedConfigurableLogger {
        SizedLogger() {
            // No config and no limit are given, which should leave the default size.
            super("sized", null);
        }

        SizedLogger(int limitedKB) {
            super("sized", null, limitedKB);
        }

        @Override
        public void reconfig(LogConfig logConfig) {
        }

        @Override
        public void log(SecType secType, LogModel logModel) {
        }

        @Override
        public void log(SecType secType, String loggingInfo) {
        }
    }

    @Test
    public void limitDefaultsTo4096AndMustExceed128() {
        assertEquals(4096, new SizedLogger().getLimitedSize());
        assertEquals(129, new SizedLogger(129).getLimitedSize());
        // The bound is strict: 129 is accepted and 128 is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new SizedLogger(128));
    }
}
