package com.alibaba.securitysdk.logging.api.loggers.appenders;

import com.alibaba.securitysdk.logging.api.Level;
import com.alibaba.securitysdk.logging.api.configurations.LogConfig;
import com.alibaba.securitysdk.logging.utils.AssertUtil;
import com.alibaba.securitysdk.logging.utils.IoUtils;
import com.alibaba.securitysdk.logging.utils.QuietWriter;
import com.alibaba.securitysdk.logging.utils.Throwables;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

/**
 * The default log appender which wrote the security sdk logs to files.
 */
public class FileAppender implements Appender {

    private static final String DEFAULT_ENCODING = "utf-8";
    private static final boolean DEFAULT_FILE_APPEND = true;
    private static final boolean DEFAULT_IMMEDIATE_WRITE = true;
    /**
     * Writes only the time of day with milliseconds, e.g. 14:05:09.123; the date is not written.
     * Shared by all threads, so it must be thread-safe.
     */
    private static final DateTimeFormatter TIME_FORMATTER = DateTimeFormatter.ofPattern("HH:mm:ss.SSS");
    /**
     * Every entry ends with a fixed \n rather than the platform line separator.
     */
    private static final String LOG_FORMAT = "SECURITY SDK: %s %s\n";
    /**
     * This cap is in bytes: 128 * 1024 * 1024 = 134,217,728 bytes (128 MiB). Once the file reaches
     * it, append drops messages.
     */
    private static final long DEFAULT_MAX_FILE_SIZE_BYTES = 128 * 1024 * 1024;

    private static final int DEFAULT_BUFFER_SIZE = 8 * 1024;

    private QuietWriter quietWriter;
    private LogConfig logConfig;
    private String name;
    protected boolean fileAppend = DEFAULT_FILE_APPEND;
    // The FileName where security logs will be sent
    protected String fileName;

    // If this option is set to true, I/O operations will immediately
    // follow the logging requests. This will slow down logging quite
    // a bit. If it set to false, there is a little risk of losing the last few log statements,
    // in case of abrupt JVM exit.
    private boolean immediateFlush = DEFAULT_IMMEDIATE_WRITE;

    // the default buffer size would be 8K.
    private long bufferSize = DEFAULT_BUFFER_SIZE;

    /**
     * Instantiate a new log file appender with default settings.
     *
     * @param name     the fully qualified name of this appender
     * @param fileName specific the fully qualified name of the this appender, and it should be
     *                 qualified to a file.
     */
    public FileAppender(String name, String fileName) throws IOException {
        this.name = name;
        setFile(fileName, DEFAULT_FILE_APPEND, DEFAULT_IMMEDIATE_WRITE, bufferSize);
    }

    public FileAppender(String name, LogConfig logConfig) throws IOException {
        this.name = name;
        this.logConfig = logConfig;
        setFile(AssertUtil.notNull(logConfig.getFileName()), DEFAULT_FILE_APPEND, DEFAULT_IMMEDIATE_WRITE, bufferSize);

    }

    /**
     * Instantiate a new log file appender with specific configurations.
     *
     * @param name           the fully qualified name of this appender
     * @param fileName       specific the fully qualified name of the this appender, and it should be
     *                       qualified to a file.
     * @param fileAppend     if set true, log operations will append to existing log files. Otherwise, old
     *                       log files will be erased
     * @param immediateFlush if set true, I/O operations will immediately follow logging requests
     * @param bufferSize     specific the size of the logging buffer
     * @param logConfig      provided log config for loader
     * @throws IOException exceptions may be thrown when creating buffers
     */
    public FileAppender(String name, String fileName, boolean fileAppend, boolean immediateFlush, long bufferSize, LogConfig logConfig) throws IOException {

        this.name = name;
        this.logConfig = logConfig;
        setFile(fileName, fileAppend, immediateFlush, bufferSize
        );
    }


    /**
     * Init the file appender with sepecific buffer size, and immediate flush settings.
     *
     * @param fileName       the new logging file name.
     * @param fileAppend     set true to append log to the old log file, otherwise set false if it is another one.
     * @param immediateFlush if true, log every message as soon as received, which will effectively slow site down,
     *                       but is safer to go if the environment is unstable.
     * @param bufferSize     specific the buffer size in bytes.
     * @throws IOException when file operations fail.
     */
    private synchronized void
    setFile(String fileName, boolean fileAppend, boolean immediateFlush, long bufferSize
    ) throws IOException {
        // The stream is opened before any field changes, so if opening throws, the appender keeps
        // its previous file and settings.
        FileOutputStream fileOutputStream = IoUtils.createFileOutputStream(fileName, fileAppend);
        this.quietWriter = new QuietWriter(IoUtils.createOutputStreamWriter(fileOutputStream, DEFAULT_ENCODING));

        this.fileName = fileName;
        this.immediateFlush = immediateFlush;

        this.bufferSize = bufferSize;

    }

    /**
     * Set the file output with the specific file and encoding.
     *
     * @param fileName the file name with specified absolute path of the log.
     * @throws IOException
     */
    protected synchronized void setFile(String fileName) throws IOException {

        // Uses the current fileAppend field; the flush and buffer settings are left as they are.
        FileOutputStream fileOutputStream = IoUtils.createFileOutputStream(fileName, fileAppend);
        if (this.quietWriter != null) {
            this.quietWriter.close();
        }
        this.quietWriter = new QuietWriter(IoUtils.createOutputStreamWriter(fileOutputStream, DEFAULT_ENCODING));

        this.fileName = fileName;
    }

    /**
     * Append security messages to specific handle sink.
     *
     * @param level     the level of this log
     * @param format    message format
     * @param throwable optional throwable object
     * @param arguments an array of arguments
     */
    @Override
    public void append(Level level, String format, Throwable throwable, Object[] arguments) {
        // While the file is at or over the cap, messages are dropped silently rather than rotated.
        // The size is read from disk on every call.
        if (isMaxFileSizeReached()) {
            return;
        }

        StringBuilder stringBuffer = new StringBuilder();
        // The body reads "<level> (<name>) - <message>", with any stack trace on the lines after
        // it.
        stringBuffer.append(level).append(" (").append(name).append(") - ");

        replaceBrace(format, stringBuffer, arguments);
        renderThrowable(throwable, stringBuffer);
        printMessage(stringBuffer.toString());
        // Without this flush, text may stay in the writer's buffer and be lost on an abrupt JVM
        // exit.
        if (immediateFlush) {
            this.quietWriter.flush();
        }
    }

    private boolean isMaxFileSizeReached() {
        // File.length() gives 0 for a missing file, so logging goes ahead in that case.
        return (new File(fileName)).length() >= DEFAULT_MAX_FILE_SIZE_BYTES;
    }


    // Replaces each "{}" placeholder in order with the matching argument
    private void replaceBrace(String format, StringBuilder stringBuffer, Object[] arguments) {
        int lastFormatIndex = 0;
        // Each argument takes the next "{}". Arguments beyond the placeholders are ignored and
        // leftover placeholders stay literal: "a {} b {}" with [1] gives "a 1 b {}". A null
        // argument prints as "null", while a null array or format throws.
        for (Object argument : arguments) {
            int nextFormatIndex = format.indexOf("{}", lastFormatIndex);
            if (nextFormatIndex >= 0) {
                stringBuffer.append(format.substring(lastFormatIndex, nextFormatIndex))
                    .append(String.valueOf(argument));
                // Moves past the two characters of "{}" so the next search starts after it.
                lastFormatIndex = nextFormatIndex + 2;
            }
        }
        // Appends the text after the last replaced placeholder, or the whole format if nothing
        // matched.
        stringBuffer.append(format.substring(lastFormatIndex, format.length()));
    }

    private void renderThrowable(Throwable throwable, StringBuilder stringBuffer) {
        if (throwable != null) {
            stringBuffer.append("\n");
            // The trace is cut to the configured top and bottom frame counts; without a
            // logConfig it is written whole.
            int stackTopDepth = this.logConfig == null ? Integer.MAX_VALUE : this.logConfig.getStackTopDepth();
            int stackBottomDepth = this.logConfig == null ? 0 : this.logConfig.getStackBottomDepth();
            stringBuffer.append(Throwables.stackTraceAsString(throwable, stackTopDepth, stackBottomDepth));
        }
    }

    private void printMessage(String msg) {
        // Gives a line like "SECURITY SDK: 14:05:09.123 <message>\n".
        String log = String.format(LOG_FORMAT, TIME_FORMATTER.format(LocalTime.now()), msg);
        if (quietWriter != null) {
            this.quietWriter.write(log);
        }
    }

    @Override
    public String getName() {
        // Returns the file path, not the name field set by the constructor or setName.
        return this.fileName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuietWriter(QuietWriter quietWriter) {
        this.quietWriter = quietWriter;
    }

    public void setLogConfig(LogConfig logConfig) {
        this.logConfig = logConfig;
    }

    public void setFileAppend(boolean fileAppend) {
        this.fileAppend = fileAppend;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setImmediateFlush(boolean immediateFlush) {
        this.immediateFlush = immediateFlush;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public QuietWriter getQuietWriter() {
        return quietWriter;
    }

    public LogConfig getLogConfig() {
        return logConfig;
    }

    public boolean isFileAppend() {
        return fileAppend;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isImmediateFlush() {
        return immediateFlush;
    }

    public long getBufferSize() {
        return bufferSize;
    }
}
