/*
 * Drives SimpleLogger through LoggerManager with FileLogConfig files in a temporary folder, or
 * through the default securitysdk.log, and checks the written lines by regex. Covers level
 * filtering, {} placeholder filling, stack trace cutting by the configured top and bottom depths,
 * SecType entries, and failure when the file path is a folder.
 */
package com.alibaba.securitysdk.logging.api.loggers;

import com.alibaba.securitysdk.logging.api.Level;
import com.alibaba.securitysdk.logging.api.LogModel;
import com.alibaba.securitysdk.logging.api.SecType;
import com.alibaba.securitysdk.logging.api.configurations.FileLogConfig;
import com.alibaba.securitysdk.logging.api.exceptions.UnexpectedException;
import com.alibaba.securitysdk.logging.api.factories.LoggerManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class SimpleLoggerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each line starts with "SECURITY SDK: " and a time of day with milliseconds, such as
     * 14:03:27.512, then a space.
     */
    private static final String PREFIX = "SECURITY SDK: \\d\\d:\\d\\d:\\d\\d\\.\\d{3} ";

    private static List<String> lines(File file) throws Exception {
        return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
    }

    private static Throwable deepThrowable(int depth) {
        // Each level of recursion adds one deepThrowable frame, so depth 10 gives the exception 11
        // of them above the test's own frames.
        return depth == 0 ? new IllegalStateException("bad") : deepThrowable(depth - 1);
    }

    @Test
    public void leveledLinesGoToTheConfiguredFile() throws Exception {
        // The logs folder does not exist yet, so the logger must create it for the file to appear.
        File file = new File(folder.getRoot(), "logs/levels.log");
        SimpleLogger logger = LoggerManager.getLogger("levels", new FileLogConfig(file.getPath(), 5, 5), SimpleLogger.class);
        logger.log(Level.FATAL, "fatal");
        // Extra arguments are dropped: "a {} b {}" with 1, 2, 3 becomes "a 1 b 2".
        logger.error("a {} b {}", 1, 2, 3);
        // Too few arguments leave the second placeholder as a literal {}.
        logger.warn("x {} y {}", "one");
        logger.info("info");
        logger.debug("debug");
        logger.trace("trace");
        assertTrue(logger.isWarnEnabled());
        // Debug and trace are filtered out, which is why six calls give four lines.
        assertFalse(logger.isDebugEnabled());
        List<String> lines = lines(file);
        assertEquals(4, lines.size());
        assertTrue(lines.get(0).matches(PREFIX + "FATAL \\(levels\\) - fatal"));
        assertTrue(lines.get(1).matches(PREFIX + "ERROR \\(levels\\) - a 1 b 2"));
        assertTrue(lines.get(2).matches(PREFIX + "WARN \\(levels\\) - x one y \\{\\}"));
        assertTrue(lines.get(3).matches(PREFIX + "INFO \\(levels\\) - info"));
    }

    @Test
    public void tracesAreCutToTheConfiguredDepthsOrWrittenWhole() throws Exception {
        Throwable throwable = deepThrowable(10);
        int frames = throwable.getStackTrace().length;

        File file = new File(folder.getRoot(), "cut.log");
        LoggerManager.getLogger("cut", new FileLogConfig(file.getPath(), 2, 1), SimpleLogger.class)
            .error("failed {}", throwable, 7);
        List<String> lines = lines(file);
        // One message line, the exception line, 2 top frames, the omitted line and 1 bottom frame
        // make 6.
        assertEquals(6, lines.size());
        assertTrue(lines.get(0).matches(PREFIX + "ERROR \\(cut\\) - failed 7"));
        assertEquals("java.lang.IllegalStateException: bad", lines.get(1));
        assertEquals("\tat " + throwable.getStackTrace()[1], lines.get(3));
        // Omitted frames are the total minus 2 top and 1 bottom, e.g. 40 frames give "... 37
        // frames omitted".
        assertEquals("\t... " + (frames - 3) + " frames omitted", lines.get(4));
        assertEquals("\tat " + throwable.getStackTrace()[frames - 1], lines.get(5));

        String marker = "whole " + System.nanoTime();
        // This logger has no FileLogConfig, and the test expects its trace written with every
        // frame.
        LoggerManager.getLogger("whole", SimpleLogger.class).warn(marker, throwable);
        List<String> all = lines(new File("securitysdk.log"));
        // The last frames + 2 lines of the shared file are this entry: the message, the exception
        // line and every frame.
        int start = all.size() - frames - 2;
        assertTrue(all.get(start).endsWith("WARN (whole) - " + marker));
        assertEquals("\tat " + throwable.getStackTrace()[frames - 1], all.get(all.size() - 1));
    }

    @Test
    public void securityTypedEntriesAreWrittenAtInfo() throws Exception {
        File file = new File(folder.getRoot(), "sec.log");
        SimpleLogger logger = LoggerManager.getLogger("sec", new FileLogConfig(file.getPath(), 5, 5), SimpleLogger.class);
        // A SecType entry is written at INFO with only its text, and the SecType does not appear
        // in the line.
        logger.log(SecType.XSS_ESCAPE, "escaped");
        logger.log(SecType.SQL_Trim, new LogModel() {
            @Override
            public String getLogInfo() {
                // The model's text is written as given, keeping the double space.
                return String.format("%s  %s", "u1", 42);
            }
        });
        List<String> lines = lines(file);
        assertTrue(lines.get(0).matches(PREFIX + "INFO \\(sec\\) - escaped"));
        assertTrue(lines.get(1).matches(PREFIX + "INFO \\(sec\\) - u1  42"));
    }

    @Test
    public void aFolderAsLogFileIsUnexpected() {
        // The log file path points at an existing folder, which cannot be opened as a file.
        final FileLogConfig config = new FileLogConfig(folder.getRoot().getPath(), 5, 5);
        UnexpectedException ex = assertThrows(UnexpectedException.class, () -> new SimpleLogger("folder", config));
        // The logger's constructor wraps the IOException in UnexpectedException.
        assertTrue(ex.getCause() instanceof java.io.IOException);
    }
}
