/*
 * Checks FileAppender's opening mode and its size cap by writing to real files and reading them
 * back.
 */
package com.alibaba.securitysdk.logging.api.loggers.appenders;

import com.alibaba.securitysdk.logging.api.Level;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FileAppenderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void appendsOrStartsTheFileAfresh() throws Exception {
        File file = folder.newFile("appender.log");
        Files.write(file.toPath(), "old\n".getBytes(StandardCharsets.UTF_8));

        // The two-argument constructor appends, so the old line stays first.
        new FileAppender("kept", file.getPath()).append(Level.INFO, "kept {}", null, new Object[]{1});
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        assertEquals(2, lines.size());
        assertEquals("old", lines.get(0));
        assertTrue(lines.get(1).endsWith(" INFO (kept) - kept 1"));

        // With false as its third argument the file is truncated, leaving only the new line.
        new FileAppender("fresh", file.getPath(), false, true, 8192, null).append(Level.WARN, "fresh", null, new Object[0]);
        lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        assertEquals(1, lines.size());
        assertTrue(lines.get(0).endsWith(" WARN (fresh) - fresh"));
    }

    @Test
    public void aFileAtTheCapGetsNoNewLine() throws Exception {
        File file = folder.newFile("full.log");
        // The cap is 128 MiB, 134217728 bytes.
        long cap = 128L * 1024 * 1024;
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
        // setLength brings the file to exactly the cap without writing any lines.
        randomAccessFile.setLength(cap);
        randomAccessFile.close();
        new FileAppender("full", file.getPath()).append(Level.ERROR, "dropped", null, new Object[0]);
        // The length stays at the cap, so a file already that large takes no new line.
        assertEquals(cap, file.length());
    }
}
