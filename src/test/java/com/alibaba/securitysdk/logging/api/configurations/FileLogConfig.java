/*
 * Fixed LogConfig for tests: enabled, writing to the given file, with circuit breaking, TPS
 * limiting and stack sampling all off. Only the file name and the two stack depths vary, and the
 * depths decide how many top and bottom frames a logged trace keeps.
 */
package com.alibaba.securitysdk.logging.api.configurations;

/**
 * A caller's LogConfig: a file name and the stack depths; the rest is left at its defaults.
 */
public class FileLogConfig implements LogConfig {
    private final String fileName;
    private final int stackTopDepth;
    private final int stackBottomDepth;

    public FileLogConfig(String fileName, int stackTopDepth, int stackBottomDepth) {
        this.fileName = fileName;
        this.stackTopDepth = stackTopDepth;
        this.stackBottomDepth = stackBottomDepth;
    }

    @Override
    public boolean isEnabled() {
        // Always enabled, so every logger built from this config writes.
        return true;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public boolean isCircuitBreakingEnabled() {
        return false;
    }

    @Override
    public boolean isTpsLimited() {
        return false;
    }

    @Override
    public long getTpsLimitRate() {
        // The rate is 0 while isTpsLimited is false.
        return 0;
    }

    @Override
    public boolean isStackSamplingEnabled() {
        return false;
    }

    @Override
    public long getStackSamplingRate() {
        // Sampling is off, so this rate of 0 should not be used.
        return 0;
    }

    @Override
    public int getStackTopDepth() {
        // With top 2 and bottom 1, SimpleLoggerTest expects the first two frames, an omitted-count
        // line, then the last frame.
        return stackTopDepth;
    }

    @Override
    public int getStackBottomDepth() {
        return stackBottomDepth;
    }

    @Override
    public String getDomain() {
        // Null domain, event type and log type 0 leave these fields unset.
        return null;
    }

    @Override
    public int getLogType() {
        return 0;
    }

    @Override
    public String getEventType() {
        return null;
    }
}
