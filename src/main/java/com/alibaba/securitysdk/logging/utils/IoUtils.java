package com.alibaba.securitysdk.logging.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.file.AccessDeniedException;
import java.nio.file.Files;

/**
 * Opens the log files for the appenders.
 */
public class IoUtils {

    /**
     * Opens the file for writing, creating missing parent folders.
     *
     * @param fileName the file to open
     * @param append   true to append, false to start the file from empty
     * @throws AccessDeniedException when the process may not write the file or create it
     */
    public static FileOutputStream createFileOutputStream(String fileName, boolean append) throws IOException {
        File file = new File(fileName).getAbsoluteFile();
        File parent = file.getParentFile();
        Files.createDirectories(parent.toPath());
        if (file.exists() ? !file.canWrite() : !parent.canWrite()) {
            throw new AccessDeniedException(fileName);
        }
        return new FileOutputStream(file, append);
    }

    public static OutputStreamWriter createOutputStreamWriter(FileOutputStream fileOutputStream, String encoding)
        throws UnsupportedEncodingException {
        return new OutputStreamWriter(fileOutputStream, encoding);
    }
}
