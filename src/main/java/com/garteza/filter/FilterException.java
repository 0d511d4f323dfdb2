/*
 * Unchecked exception, so callers need not declare it. It carries an optional message and cause.
 */
package com.garteza.filter;

public class FilterException extends RuntimeException {


    public FilterException() {
    }

    public FilterException(String message) {
        super(message);
    }

    public FilterException(String message, Throwable cause) {
        super(message, cause);
    }
}
