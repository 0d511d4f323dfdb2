/*
 * Prints formatted messages to standard output when the configured level allows. DEBUG prints all
 * three methods, INFO prints info and error, ERROR prints only error, and NONE prints nothing.
 */
package com.garteza.filter;

import java.util.Arrays;
import java.util.List;

public class Logger {

    private static final List<String> LEVELS = Arrays.asList("NONE", "DEBUG", "INFO", "ERROR");

    private final String level;

    Logger(String level) {
        // A level is matched without regard to case, so "debug" becomes DEBUG. Null or unknown
        // text such as "warn" becomes NONE.
        this.level = level != null && LEVELS.contains(level.toUpperCase()) ? level.toUpperCase() : "NONE";
    }

    public void debug(String message, Object... args) {
        if ("DEBUG".equals(level)) {
            // String.format runs only after the level check passes, so suppressed messages are
            // never formatted.
            System.out.println(String.format(message, args));
        }
    }

    public void info(String message, Object... args) {
        if ("DEBUG".equals(level) || "INFO".equals(level)) {
            System.out.println(String.format(message, args));
        }
    }

    public void error(String message, Object... args) {
        if (!"NONE".equals(level)) {
            System.out.println(String.format(message, args));
        }
    }
}
