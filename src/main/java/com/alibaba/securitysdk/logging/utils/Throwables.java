package com.alibaba.securitysdk.logging.utils;

/**
 * Renders stack traces for the appenders.
 */
public class Throwables {

    /**
     * The throwable's own line, then its first topDepth frames, a line telling how many frames
     * were left out, and its last bottomDepth frames. Every frame is written when there are no
     * more than topDepth + bottomDepth.
     */
    public static String stackTraceAsString(Throwable throwable, int topDepth, int bottomDepth) {
        StringBuilder builder = new StringBuilder(throwable.toString());
        StackTraceElement[] frames = throwable.getStackTrace();
        int omitted = frames.length - topDepth - bottomDepth;
        for (int i = 0; i < frames.length; i++) {
            if (omitted > 0 && i == topDepth) {
                builder.append("\n\t... ").append(omitted).append(" frames omitted");
                i += omitted - 1;
            } else {
                builder.append("\n\tat ").append(frames[i]);
            }
        }
        return builder.toString();
    }
}
