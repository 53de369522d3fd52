// Stand-in for the outside framework: writes log messages with a level to stderr.
package com.tf.common.debug;

import java.io.PrintStream;
import java.util.Locale;

/**
 * Logging to the standard error stream. Warnings and errors are always written; info, debug
 * and trace messages only when the system property {@code tf.log.level} names that level or a
 * finer one ({@code info}, {@code debug} or {@code trace}).
 */
public final class DebugLog {

    private static final String[] LEVELS = {"TRACE", "DEBUG", "INFO", "WARN", "ERROR"};

    private static final int TRACE = 0;
    private static final int DEBUG = 1;
    private static final int INFO = 2;
    private static final int WARN = 3;
    private static final int ERROR = 4;

    /** The lowest level written. */
    private static final int threshold = thresholdOf(System.getProperty("tf.log.level", "warn"));

    private DebugLog() {
    }

    private static int thresholdOf(String name) {
        int index = java.util.Arrays.asList(LEVELS).indexOf(name.trim().toUpperCase(Locale.ROOT));
        return index < 0 ? WARN : Math.min(index, WARN);
    }

    public static void trace(DebugCategory category, String message) {
        write(TRACE, category, message, null);
    }

    public static void debug(DebugCategory category, String message) {
        write(DEBUG, category, message, null);
    }

    public static void debug(DebugCategory category, String message, Throwable cause) {
        write(DEBUG, category, message, cause);
    }

    public static void info(DebugCategory category, String message) {
        write(INFO, category, message, null);
    }

    public static void warn(DebugCategory category, String message) {
        write(WARN, category, message, null);
    }

    public static void error(DebugCategory category, String message) {
        write(ERROR, category, message, null);
    }

    public static void error(DebugCategory category, String message, Throwable cause) {
        write(ERROR, category, message, cause);
    }

    private static void write(int level, DebugCategory category, String message, Throwable cause) {
        if (level < threshold) {
            return;
        }
        PrintStream err = System.err;
        synchronized (err) {
            err.println("[" + LEVELS[level] + "] " + category + ": " + message);
            if (cause != null) {
                cause.printStackTrace(err);
            }
        }
    }
}
