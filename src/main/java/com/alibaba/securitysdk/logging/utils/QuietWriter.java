/*
 * Forwards write, flush and close to the wrapped Writer, adding no buffering and keeping no state
 * of its own. Calls are expected in the usual Writer order, with close last.
 */
package com.alibaba.securitysdk.logging.utils;

import java.io.IOException;
import java.io.Writer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Wraps a Writer so that logging never throws: an IOException is reported through
 * java.util.logging and swallowed.
 */
public class QuietWriter {
    /**
     * Failures go to java.util.logging rather than to the SDK's own log, whose writer is the one
     * that failed.
     */
    private static final Logger LOGGER = Logger.getLogger(QuietWriter.class.getName());

    private final Writer writer;

    public QuietWriter(Writer writer) {
        this.writer = writer;
    }

    public void write(String string) {
        try {
            writer.write(string);
        } catch (IOException ex) {
            // The string is lost and the caller is not told; later writes still go to the same
            // writer.
            LOGGER.log(Level.WARNING, "Failed to write log", ex);
        }
    }

    public void flush() {
        try {
            writer.flush();
        } catch (IOException ex) {
            LOGGER.log(Level.WARNING, "Failed to flush log", ex);
        }
    }

    public void close() {
        try {
            writer.close();
        } catch (IOException ex) {
            // Reported like the others, so a caller cannot tell whether the file was closed.
            LOGGER.log(Level.WARNING, "Failed to close log", ex);
        }
    }
}
