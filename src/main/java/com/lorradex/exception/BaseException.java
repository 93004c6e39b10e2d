/*
 * A checked exception that carries an int error code and is built from either a message or a
 * wrapped cause.
 */
package com.lorradex.exception;

/** A download error with its code. */
public class BaseException extends Exception {
    private final int errorCode;

    public BaseException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public BaseException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
